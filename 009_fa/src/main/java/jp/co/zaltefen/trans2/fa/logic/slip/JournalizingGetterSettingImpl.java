package jp.co.zaltefen.trans2.fa.logic.slip;

import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSettingImpl;

/**
 * Work table names of the journal export: each work table is an ordinary table of its own name, as for the GL
 * balances.
 */
public class JournalizingGetterSettingImpl extends BalanceGetterSettingImpl implements JournalizingGetterSetting {
}
