/*
 * Cash-flow item lookup field that creates its own TCashFlowReferenceController when constructed
 * and delegates to it. getSearchCondition returns the controller's condition object itself, not a
 * copy, so changes made through it affect later dialog searches. getEntity returns the last
 * CashFlowItem the controller resolved.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItem;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItemSearchCondition;

/**
 * キャッシュフロー項目参照コンポーネント
 */
public class TCashFlowReference extends TReference {
	
	/** シリアル */
	private static final long serialVersionUID = 6380044260658661264L;
	
	/** コントローラ */
	protected TCashFlowReferenceController controller = new TCashFlowReferenceController(this);

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReference#getController()
	 */
	@Override
	public TReferenceController getController() {
		return controller;
	}
	
	/** 
	 * 検索条件取得
	 * @return 検索条件
	 */
	public CashFlowItemSearchCondition getSearchCondition() {
		// Null until the controller's init has built the condition.
		return controller.getCondition();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReference#getEntity()
	 */
	public CashFlowItem getEntity() {
		return controller.getEntity();
	}
	
}
