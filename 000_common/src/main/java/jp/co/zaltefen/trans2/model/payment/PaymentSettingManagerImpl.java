package jp.co.zaltefen.trans2.model.payment;

import jp.co.zaltefen.trans2.model.TModel;

/** PaymentSettingManagerImpl */
public class PaymentSettingManagerImpl extends TModel implements PaymentSettingManager {
}
