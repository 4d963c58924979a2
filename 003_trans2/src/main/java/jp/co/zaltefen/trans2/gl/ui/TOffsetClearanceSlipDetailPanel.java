package jp.co.zaltefen.trans2.gl.ui;

import java.util.List;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanelCtrl;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * Detail input of the offset clearance slip: the slip detail panel driven by
 * TOffsetClearanceSlipDetailPanelCtrl (currency fixed, AP/AR balances erased against the line).
 */
public class TOffsetClearanceSlipDetailPanel extends TSlipDetailPanel {

	@Override
	protected TSlipDetailPanelCtrl createController() {
		return new TOffsetClearanceSlipDetailPanelCtrl(this);
	}

	/**
	 * @return the controller
	 */
	public TOffsetClearanceSlipDetailPanelCtrl getController() {
		return (TOffsetClearanceSlipDetailPanelCtrl) controller;
	}

	/**
	 * Shows a journal line.
	 * 
	 * @param bean journal line
	 */
	public void setJornal(SWK_DTL bean) {
		getController().setJornal(bean);
	}

	/**
	 * @return the journal line built from the input
	 */
	public SWK_DTL getJornal() {
		return getController().getJornal();
	}

	/**
	 * @param currency the currency of the lines (set before init)
	 */
	public void setCurrency(Currency currency) {
		getController().setCurrency(currency);
	}

	/**
	 * @param apEraseList payable balances already erased on the slip
	 */
	public void setApEraseList(List<AP_ZAN> apEraseList) {
		getController().setApEraseList(apEraseList);
	}

	/**
	 * @param arEraseList receivable balances already erased on the slip
	 */
	public void setArEraseList(List<AR_ZAN> arEraseList) {
		getController().setArEraseList(arEraseList);
	}
}
