package jp.co.zaltefen.trans2.model.slip.parts;

/** SlipHeaderError. */
public class SlipHeaderError extends jp.co.zaltefen.trans2.model.TModel {
}
