package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.List;

import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;

/**
 * Year-month field of a consolidation settlement month: tells whether the month entered is a
 * settlement month of the consolidation settings.
 */
public class TPcSettlementDate extends TSlipDate {

	/** controller */
	protected TPcSettlementDateController controller;

	public TPcSettlementDate() {
		super(2);
		controller = new TPcSettlementDateController(this);
	}

	/**
	 * @return true when the month entered is a settlement month
	 */
	public boolean isSettlementMonth() {
		return controller.isSettlementMonth();
	}

	/**
	 * @return the settlement months (after isSettlementMonth)
	 */
	public List<Integer> getMonthList() {
		return controller.getMonthList();
	}
}
