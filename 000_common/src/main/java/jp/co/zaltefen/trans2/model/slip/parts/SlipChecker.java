package jp.co.zaltefen.trans2.model.slip.parts;

/** SlipChecker. */
public class SlipChecker extends jp.co.zaltefen.trans2.model.TModel {
}
