/*
 * Result book for 別表十六(二) that also carries the search condition it was built from; the condition
 * field stays null until setCondition is called.
 */
package jp.co.zaltefen.trans2.fa.model.appendix;

/**
 * 別表１６(二)
 */
public class Appendix16_2Book extends Appendix16Book {

    /** 検索条件 */
    protected Appendix16_2SearchCondition condition = null;

    /**
     * @return condition
     */
    public Appendix16_2SearchCondition getCondition() {
        return condition;
    }

    /**
     * @param condition 設定する condition
     */
    public void setCondition(Appendix16_2SearchCondition condition) {
        this.condition = condition;
    }

}
