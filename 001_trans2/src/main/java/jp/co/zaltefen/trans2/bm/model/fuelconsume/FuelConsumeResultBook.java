package jp.co.zaltefen.trans2.bm.model.fuelconsume;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 燃料消費量確認表のデータを格納するコンテナオブジェクト
 */
public class FuelConsumeResultBook extends LedgerBook {

	/** 燃料消費量確認表の検索条件 */
	protected FuelConsumeSearchCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public FuelConsumeResultBook() {
		// タイトルにデータを設定
		setTitle("CBM0011");
	}

	/**
	 * 燃料消費量確認表の検索条件を取得する
	 * 
	 * @return 燃料消費量確認表の検索条件
	 */
	public FuelConsumeSearchCondition getCondition() {
		return condition;
	}

	/**
	 * 燃料消費量確認表の検索条件を設定する
	 * 
	 * @param condition 燃料消費量確認表の検索条件
	 */
	public void setCondition(FuelConsumeSearchCondition condition) {
		// Stores the reference as given, so later changes to that condition object also show
		// through getCondition.
		this.condition = condition;
	}

}
