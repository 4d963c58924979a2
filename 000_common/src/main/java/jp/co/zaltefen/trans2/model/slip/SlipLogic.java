package jp.co.zaltefen.trans2.model.slip;

/** SlipLogic. */
public abstract class SlipLogic extends jp.co.zaltefen.trans2.model.TModel {
}
