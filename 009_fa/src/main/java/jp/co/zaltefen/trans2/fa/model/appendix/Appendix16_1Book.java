/*
 * Result book for 別表十六(一) that also carries the search condition it was built from; the condition
 * field stays null until setCondition is called.
 */
package jp.co.zaltefen.trans2.fa.model.appendix;

/**
 * 別表１６シート
 */
public class Appendix16_1Book extends Appendix16Book {

    /** 検索条件 */
    protected Appendix16_1SearchCondition condition = null;

    /**
     * @return condition
     */
    public Appendix16_1SearchCondition getCondition() {
        return condition;
    }

    /**
     * @param condition 設定する condition
     */
    public void setCondition(Appendix16_1SearchCondition condition) {
        this.condition = condition;
    }

}
