package jp.co.zaltefen.trans2.fa.model.appendix;

/**
 * 別表第十六(一)・(二)明細書
 */
public class Appendix16_1SearchCondition extends Appendix16SearchCondition {
}
