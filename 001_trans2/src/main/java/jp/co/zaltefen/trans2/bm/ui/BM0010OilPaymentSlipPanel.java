/*
 * Specializes the inherited payment slip panel for oil payments. It swaps in a BMSlipDetailPanel
 * wired to the inherited currency, amount and rate fields and the customer control, hides the
 * pattern button, makes the input amount read-only and redefines the tab order.
 */
package jp.co.zaltefen.trans2.bm.ui;

import jp.co.zaltefen.trans2.ap.ui.AP0010PaymentSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.BMSlipDetailPanel;

public class BM0010OilPaymentSlipPanel extends AP0010PaymentSlipPanel {

	public BM0010OilPaymentSlipPanel() {
		super();
	}

	@Override
	public void initComponents() {
		super.initComponents();

		// Created after super.initComponents so the inherited currency, amount, rate and customer
		// controls it is handed already exist; it replaces whatever ctrlDetail the parent
		// assigned.
		ctrlDetail = new BMSlipDetailPanel(this.ctrlCurrency, this.ctrlInputAmount.getField(),
			this.ctrlKeyAmount.getField(), this.ctrlRate.getField());

		((BMSlipDetailPanel) ctrlDetail).setCustomerComponent(this.ctrlCustomer);
		((BMSlipDetailPanel) ctrlDetail).setCurrencyComponent(this.ctrlCurrency);
	}

	@Override
	public void allocateButtons() {
		super.allocateButtons();

		// Hidden after the parent places it, though it still receives the last tab number.
		btnPattern.setVisible(false);
	}

	@Override
	public void allocateSlipHeader() {
		super.allocateSlipHeader();

		ctrlInputAmount.setEditable(false);
	}

	@Override
	public void setTabIndex() {

		int i = 0;
		ctrlSlipDate.setTabControlNo(i++);
		ctrlCloseEntry.setTabControlNo(i++);
		ctrlSlipNo.setTabControlNo(i++);
		ctrlDepartment.setTabControlNo(i++);
		ctrlItem.setTabControlNo(i++);
		ctrlCustomer.setTabControlNo(i++);
		ctrlPaymentSetting.setTabControlNo(i++);
		ctrlPaymentMethod.setTabControlNo(i++);
		ctrlDrawingBank.setTabControlNo(i++);
		ctrlPaymentDay.setTabControlNo(i++);
		chkSuspension.setTabControlNo(i++);
		ctrlEvidenceNo.setTabControlNo(i++);
		ctrlCurrency.setTabControlNo(i++);
		ctrlRate.setTabControlNo(i++);
		ctrlInputAmount.setTabControlNo(i++);
		ctrlKeyAmount.setTabControlNo(i++);

		ctrlSlipRemark.setTabControlNo(i++);
		ctrlPrintStop.setTabControlNo(i++);

		// The detail panel numbers its own controls from i and returns the number to continue
		// with, so the buttons follow on without gaps or clashes.
		i = ctrlDetail.setTabIndex(i);

		btnNew.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnEntry.setTabControlNo(i++);
		btnPattern.setTabControlNo(i++);
	}
}
