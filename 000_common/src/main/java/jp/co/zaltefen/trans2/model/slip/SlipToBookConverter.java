package jp.co.zaltefen.trans2.model.slip;

/** SlipToBookConverter. */
public abstract class SlipToBookConverter {
}
