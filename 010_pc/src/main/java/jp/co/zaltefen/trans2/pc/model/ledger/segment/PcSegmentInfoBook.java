package jp.co.zaltefen.trans2.pc.model.ledger.segment;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * パワーコラボ 管理資料
 */
public class PcSegmentInfoBook extends LedgerBook {

	/** 条件 */
	protected PcSegmentInfoGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public PcSegmentInfoBook() {
		// The constructor always sets the title, so every book from the extract carries it.
		setTitle("C11347"); // 管理資料
	}

	/**
	 * 条件取得
	 * 
	 * @return 条件
	 */
	public PcSegmentInfoGetterCondition getCondition() {
		return condition;
	}

	/**
	 * 条件設定
	 * 
	 * @param condition 条件
	 */
	public void setCondition(PcSegmentInfoGetterCondition condition) {
		// mapping sets the same condition instance it extracted with, before any header or detail
		// is added.
		this.condition = condition;
	}

}
