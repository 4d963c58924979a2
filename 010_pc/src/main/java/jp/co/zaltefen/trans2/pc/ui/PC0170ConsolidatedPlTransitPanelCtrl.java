/*
 * Reuses the accrual transit controller with the consolidated P/L panel and tags each condition
 * with item kind PL.
 */
package jp.co.zaltefen.trans2.pc.ui;

import jp.co.zaltefen.trans2.pc.difine.ItemKind;
import jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit.PcAccrualTransitGetterCondition;

/**
 * 連結P/L推移表
 */
public class PC0170ConsolidatedPlTransitPanelCtrl extends PC0150AccrualTransitPanelCtrl {

	@Override
	protected void createMainView() {
		// This does not call super, so it wires the buttons itself.
		mainView = new PC0170ConsolidatedPlTransitPanel();
		addMainViewEvent();
	}

	@Override
	protected PcAccrualTransitGetterCondition getCondition() {
		PcAccrualTransitGetterCondition condition = super.getCondition();
		condition.setItemKind(ItemKind.PL);
		
		return condition;
	}
	
}
