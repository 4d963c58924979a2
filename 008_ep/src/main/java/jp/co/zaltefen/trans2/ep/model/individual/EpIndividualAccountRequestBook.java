/*
 * Ledger book for the employee individual AP request output; the constructor sets its title key,
 * and the book keeps the getter condition that produced it so later steps can read it.
 */
package jp.co.zaltefen.trans2.ep.model.individual;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 社員個別AP請求書 クラス
 */
public class EpIndividualAccountRequestBook extends LedgerBook {

	/**
	 * 条件
	 */
	protected EpIndividualAccountRequestGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public EpIndividualAccountRequestBook() {
		setTitle("C11825");
	}

	/**
	 * 条件取得
	 * 
	 * @return 条件
	 */
	public EpIndividualAccountRequestGetterCondition getCondition() {
		return condition;
	}

	/**
	 * 条件設定
	 * 
	 * @param condition 条件
	 */
	public void setCondition(EpIndividualAccountRequestGetterCondition condition) {
		this.condition = condition;
	}
}
