package jp.co.zaltefen.trans2.tj.model.balance;

import jp.co.zaltefen.trans2.tj.model.build.BuildCondition;

/**
 * 損益計算書の取得条件: 会社と基準日
 */
public class ProfitAndLossStatementGetterCondition extends BuildCondition {
}
