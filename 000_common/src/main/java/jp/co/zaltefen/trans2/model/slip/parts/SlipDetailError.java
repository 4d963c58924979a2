package jp.co.zaltefen.trans2.model.slip.parts;

/** SlipDetailError. */
public class SlipDetailError extends jp.co.zaltefen.trans2.model.TModel {
}
