package jp.co.zaltefen.trans2.model.payment;

import jp.co.zaltefen.trans2.model.TModel;

/** PaymentPolicyManagerImpl */
public class PaymentPolicyManagerImpl extends TModel implements PaymentPolicyManager {
}
