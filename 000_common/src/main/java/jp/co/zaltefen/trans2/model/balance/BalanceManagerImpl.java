package jp.co.zaltefen.trans2.model.balance;

import jp.co.zaltefen.trans2.model.TModel;

/** BalanceManagerImpl */
public class BalanceManagerImpl extends TModel implements BalanceManager {
}
