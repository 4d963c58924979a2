package jp.co.zaltefen.trans2.model.slip;

/** TempTableNameGetterSetting. */
public class TempTableNameGetterSetting extends jp.co.zaltefen.trans2.model.TModel {
}
