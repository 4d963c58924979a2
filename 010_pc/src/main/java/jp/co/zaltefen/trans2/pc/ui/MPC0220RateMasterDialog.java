/*
 * Declares the fields of the single-rate edit dialog and fills them through the overrides of the
 * base TDialog, while the constructor itself only passes the company, owner and modality up.
 * initComponents only creates the instances, allocateComponents sizes and places them in the
 * header and body panels, and setTabIndex numbers them.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.model.format.RateFormat;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.define.RateType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * Edit dialog of one consolidation exchange rate: rate type, currency, start date and rate.
 */
public class MPC0220RateMasterDialog extends TDialog {

	public TButton btnSettle;

	public TButton btnClose;

	/** rate type (company, settlement, functional company, functional settlement, in this order) */
	public TLabelComboBox cboRateType;

	public TCurrencyReference ctrlCurrency;

	/** start date */
	public TLabelPopupCalendar dtBeginDate;

	/** rate */
	public TLabelNumericField ctrlRate;

	/**
	 * @param company company
	 * @param parent owner
	 * @param modal modal
	 */
	public MPC0220RateMasterDialog(Company company, Frame parent, boolean modal) {
		super(company, parent, modal);
	}

	/**
	 * Only creates the instances; allocateComponents relies on them existing, since it sizes and
	 * places each one.
	 */
	@Override
	public void initComponents() {
		btnSettle = new TButton();
		btnClose = new TButton();
		cboRateType = new TLabelComboBox();
		ctrlCurrency = new TCurrencyReference();
		dtBeginDate = new TLabelPopupCalendar();
		ctrlRate = new TLabelNumericField();
	}

	@Override
	public void allocateComponents() {
		setSize(420, 240);

		btnSettle.setLangMessageID("C01019");
		// F8 settles and F12 closes, the same keys on each button as in the header of the dialog.
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(170, 10);
		pnlHeader.add(btnSettle);

		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(285, 10);
		pnlHeader.add(btnClose);

		TPanel pnl = new TPanel();
		pnl.setLayout(null);
		// The inner panel fills all free space of pnlBody through the inherited constraints gc.
		gc.fill = java.awt.GridBagConstraints.BOTH;
		gc.weightx = 1d;
		gc.weighty = 1d;
		pnlBody.add(pnl, gc);

		cboRateType.setLangMessageID("C00883");
		cboRateType.setLabelSize(85);
		cboRateType.setComboSize(200);
		// The items go in with the RateType as value and its word as text, in the fixed order
		// documented on cboRateType, so combo index 0 is the company rate and index 3 is the
		// functional settlement rate.
		for (RateType type : new RateType[] { RateType.COMPANY, RateType.SETTLEMENT, RateType.FNC_COMPANY, RateType.FNC_SETTLEMENT }) {
			cboRateType.addTextValueItem(type, getWord(RateType.getName(type)));
		}
		cboRateType.setLocation(20, 20);
		pnl.add(cboRateType);

		ctrlCurrency.setLocation(20, 50);
		pnl.add(ctrlCurrency);

		dtBeginDate.setLangMessageID("C03741");
		dtBeginDate.setLabelSize(85);
		dtBeginDate.setLocation(20, 80);
		pnl.add(dtBeginDate);

		ctrlRate.setLangMessageID("C00556");
		ctrlRate.setLabelSize(85);
		ctrlRate.setFieldSize(150);
		// Length limit of 13 with the decimal places taken from RateFormat, and only positive
		// values accepted, so zero and negative rates cannot be typed.
		ctrlRate.setMaxLength(13, RateFormat.getRateDecimalPoint());
		ctrlRate.setPositiveOnly(true);
		ctrlRate.setLocation(20, 110);
		pnl.add(ctrlRate);
	}

	@Override
	public void setTabIndex() {
		// The four input fields come first and the two buttons last, numbered from 1 to 6.
		int i = 1;
		cboRateType.setTabControlNo(i++);
		ctrlCurrency.setTabControlNo(i++);
		dtBeginDate.setTabControlNo(i++);
		ctrlRate.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}
}
