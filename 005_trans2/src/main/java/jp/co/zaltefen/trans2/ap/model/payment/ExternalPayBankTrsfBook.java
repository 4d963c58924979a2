/*
 * Holds one ledger book of transfer request sheets, together with the search condition it was
 * built from, which the DAO sets on each book.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 外部支払指図振込依頼書データ
 */
public class ExternalPayBankTrsfBook extends LedgerBook {

	/** ブックコンディション */
	protected ExternalPayBankTrsfCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public ExternalPayBankTrsfBook() {
		// The title is fixed at construction for every book.
		setTitle("C02543");
	}

	/**
	 * ブックコンディションを取得する
	 * 
	 * @return ブックコンディション
	 */
	public ExternalPayBankTrsfCondition getCondition() {
		return condition;
	}

	/**
	 * ブックコンディションを設定する
	 * 
	 * @param condition
	 */
	public void setCondition(ExternalPayBankTrsfCondition condition) {
		this.condition = condition;
	}

}
