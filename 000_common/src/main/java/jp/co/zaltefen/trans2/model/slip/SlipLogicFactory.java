package jp.co.zaltefen.trans2.model.slip;

/** SlipLogicFactory. */
public class SlipLogicFactory extends jp.co.zaltefen.trans2.model.TModel {
}
