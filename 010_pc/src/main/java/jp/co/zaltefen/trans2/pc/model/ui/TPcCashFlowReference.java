/*
 * Single-selection reference field for cash flow items. It hands its search condition and
 * looked-up entity over to the controller it builds in its constructor.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowItem;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowItemSearchCondition;

/**
 * キャッシュフロー項目検索 単一選択フィールド
 */
public class TPcCashFlowReference extends TReference {

	/** Serialize UID*/
	private static final long serialVersionUID = 6380044260658661264L;

	/** コントローラ */
	protected TPcCashFlowReferenceController controller;

	/**
	 * コンストラクタ
	 */
	public TPcCashFlowReference() {
		super();
		// getController, getSearchCondition and getEntity all use this field, so it is set right
		// after super().
		this.controller = new TPcCashFlowReferenceController(this);
	}

	@Override
	public TReferenceController getController() {
		return controller;
	}

	/**
	 * 詳細検索用条件の取得
	 * 
	 * @return 条件
	 */
	public PcCashFlowItemSearchCondition getSearchCondition() {
		// Returns the controller's stored condition object itself, the one later searches start
		// from.
		return controller.getCondition();
	}

	/**
	 * 取得エンティティの取得
	 * 
	 * @return PcCashFlowItem
	 * */
	public PcCashFlowItem getEntity() {
		return controller.getEntity();
	}

}
