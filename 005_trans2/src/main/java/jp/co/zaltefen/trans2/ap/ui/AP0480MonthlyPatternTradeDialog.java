package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Frame;

import jp.co.zaltefen.trans2.ap.model.ui.TAPPatternJobReferenceRange;
import jp.co.zaltefen.trans2.gl.ui.GL0430MonthlyPatternTransferSlipTradeDialog;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * Trade list dialog of the monthly pattern payment slips (AP0480): the GL0430 dialog with the
 * pattern job range of the payables.
 */
public class AP0480MonthlyPatternTradeDialog extends GL0430MonthlyPatternTransferSlipTradeDialog {

	/**
	 * @param company company
	 * @param mainView parent frame
	 * @param modal modal
	 */
	public AP0480MonthlyPatternTradeDialog(Company company, Frame mainView, boolean modal) {
		super(company, mainView, modal);
	}

	@Override
	public void initComponents() {
		super.initComponents();
		ctrlPatternJobRange = new TAPPatternJobReferenceRange();
	}
}
