/*
 * Carries the cash flow comparison's headers and details together with the condition that produced
 * them. The constructor sets a fixed title key, and the getter sets the condition and the maximum
 * row count when it maps the result rows.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * PC キャッシュフロー計算書比較表(直接、前期比較)
 */
public class PcDirectCompareCashFlowBook extends LedgerBook {

	/** 条件 */
	protected PcDirectCompareCashFlowGetterCondition condition = null;

	/**
	 * コンストラクタ
	 */
	public PcDirectCompareCashFlowBook() {
		setTitle("C11358"); // キャッシュフロー計算書比較表
	}

	/**
	 * 条件を取得します
	 * 
	 * @return 条件
	 */
	public PcDirectCompareCashFlowGetterCondition getCondition() {
		return condition;
	}

	/**
	 * 条件を設定します
	 * 
	 * @param condition 条件
	 */
	public void setCondition(PcDirectCompareCashFlowGetterCondition condition) {
		this.condition = condition;
	}

}
