/*
 * Holds a monthly pattern check list report. The constructor sets its title, and the search
 * condition it was built from travels with the book, staying null until set.
 */
package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 月次伝票チェックリスト出力
 */
public class MonthlyPatternCheckListBook extends LedgerBook {

	/** 検索条件 */
	protected MonthlyPatternCheckListCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public MonthlyPatternCheckListBook() {
		setTitle("C11126"); // 月次伝票チェックリスト
	}

	/**
	 * @return 検索条件を戻します。
	 */
	public MonthlyPatternCheckListCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 検索条件を設定します。
	 */
	public void setCondition(MonthlyPatternCheckListCondition condition) {
		this.condition = condition;
	}
}
