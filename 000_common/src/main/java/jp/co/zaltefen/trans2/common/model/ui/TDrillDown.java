package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.SlipBooks;

/**
 * Drill down to a slip: shows the printed slip (by company and slip no, or prepared slip books).
 */
public class TDrillDown {

	/** controller */
	public TDrillDownController ctrl;

	public TDrillDown() {
		ctrl = new TDrillDownController();
	}

	/**
	 * @param companyCode company of the slip
	 * @param slipNo slip no
	 * @throws TException
	 */
	public void show(String companyCode, String slipNo) throws TException {
		ctrl.show(companyCode, slipNo);
	}

	/**
	 * @param books printed slips with their layouts
	 * @throws TException
	 */
	public void show(SlipBooks books) throws TException {
		ctrl.show(books);
	}
}
