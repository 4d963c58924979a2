package jp.co.zaltefen.trans2.model.slip.parts;

/** SlipNoCreator. */
public class SlipNoCreator extends jp.co.zaltefen.trans2.model.TModel {
}
