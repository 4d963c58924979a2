package jp.co.zaltefen.trans2.model.bill;

import jp.co.zaltefen.trans2.model.TModel;

/** ReceivePolicyManagerImpl */
public class ReceivePolicyManagerImpl extends TModel implements ReceivePolicyManager {
}
