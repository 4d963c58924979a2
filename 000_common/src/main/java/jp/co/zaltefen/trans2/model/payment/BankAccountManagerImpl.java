package jp.co.zaltefen.trans2.model.payment;

import jp.co.zaltefen.trans2.model.TModel;

/** BankAccountManagerImpl */
public class BankAccountManagerImpl extends TModel implements BankAccountManager {
}
