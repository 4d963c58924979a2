package jp.co.zaltefen.trans2.tj.model.balance;

import jp.co.zaltefen.trans2.tj.model.build.BuildCondition;

/**
 * 連結貸借対照表の取得条件: 会社と基準日
 */
public class BalanceSheetGetterCondition extends BuildCondition {
}
