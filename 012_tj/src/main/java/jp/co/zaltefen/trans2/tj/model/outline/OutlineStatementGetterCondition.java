package jp.co.zaltefen.trans2.tj.model.outline;

import jp.co.zaltefen.trans2.tj.model.build.BuildCondition;

/**
 * 概況書の取得条件: 会社と基準日
 */
public class OutlineStatementGetterCondition extends BuildCondition {
}
