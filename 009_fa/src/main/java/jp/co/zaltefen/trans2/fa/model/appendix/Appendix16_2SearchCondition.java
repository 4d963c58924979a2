package jp.co.zaltefen.trans2.fa.model.appendix;

/**
 * 別表第十六(二)明細書 検索条件
 */
public class Appendix16_2SearchCondition extends Appendix16SearchCondition {
}
