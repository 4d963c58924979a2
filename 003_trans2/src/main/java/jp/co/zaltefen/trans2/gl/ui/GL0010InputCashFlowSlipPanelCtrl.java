/*
 * Binds the cash receipt/payment slip panel to the base slip controller with slip type "011", the
 * cash-flow input type, InputGLSlipManager and a print name from word C00419. The item field's
 * search condition is marked as cash.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipAddPartsPanelCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;

/**
 * 入金／出金伝票コントローラ
 */
public class GL0010InputCashFlowSlipPanelCtrl extends TSlipAddPartsPanelCtrl {

	/**
	 * メイン画面
	 */
	protected GL0010InputCashFlowSlipPanel mainView;

	@Override
	protected TSlipPanel createMainView() {
		mainView = new GL0010InputCashFlowSlipPanel();
		return mainView;
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		// This runs after the base initialisation, so the cash flag is added on top of whatever
		// the base sets for the item search condition.
		mainView.ctrlItem.getItemSearchCondition().setCash(true);
	}

	@Override
	protected String getSlipTypeNo() {
		return "011";
	}

	@Override
	protected ItemSearchCondition.SlipInputType getSlipInputType() {
		return ItemSearchCondition.SlipInputType.InputCashFlowSlip;
	}

	@Override
	protected Class getManagerClass() {
		return InputGLSlipManager.class;
	}

	@Override
	protected String getPrintName() {
		return getWord("C00419");
	}
}
