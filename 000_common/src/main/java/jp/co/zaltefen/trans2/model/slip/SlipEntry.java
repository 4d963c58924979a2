package jp.co.zaltefen.trans2.model.slip;

/** SlipEntry. */
public class SlipEntry extends jp.co.zaltefen.trans2.model.TModel {
}
