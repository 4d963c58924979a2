package jp.co.zaltefen.trans2.model.payment;

import jp.co.zaltefen.trans2.model.TModel;

/** PaymentMethodManagerImpl */
public class PaymentMethodManagerImpl extends TModel implements PaymentMethodManager {
}
