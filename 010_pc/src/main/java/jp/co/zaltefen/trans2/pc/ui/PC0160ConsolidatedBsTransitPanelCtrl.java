/*
 * Reuses the balance transit controller with the consolidated B/S panel and tags each condition
 * with item kind DC.
 */
package jp.co.zaltefen.trans2.pc.ui;

import jp.co.zaltefen.trans2.pc.difine.ItemKind;
import jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit.PcBalanceTransitGetterCondition;

/**
 * 連結B/S推移表
 */
public class PC0160ConsolidatedBsTransitPanelCtrl extends PC0140BalanceTransitPanelCtrl {

	@Override
	protected void createMainView() {
		// This does not call super, so it wires the buttons itself.
		mainView = new PC0160ConsolidatedBsTransitPanel();
		addMainViewEvent();
	}

	@Override
	protected PcBalanceTransitGetterCondition getCondition() {
		PcBalanceTransitGetterCondition condition = super.getCondition();
		condition.setItemKind(ItemKind.DC);
		
		return condition;
	}
	
}
