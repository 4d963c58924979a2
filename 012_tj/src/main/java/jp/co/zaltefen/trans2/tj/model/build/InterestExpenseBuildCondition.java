/*
 * Adds nothing to the inherited build condition, and its constructor is empty.
 */
package jp.co.zaltefen.trans2.tj.model.build;

public class InterestExpenseBuildCondition extends BuildCondition {

	/**
	 * コンストラクタ
	 */
	public InterestExpenseBuildCondition() {
	}

}
