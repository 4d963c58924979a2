/*
 * Drives the oil payment slip search dialog. searchList validates input with checkInput, builds a
 * SlipCondition with getCondition, requests "getSearchHeader" on OilPaymentSlipManager with that
 * condition and bmCtrl, then turns each returned header into a table row via getRow. checkInput
 * also rewrites compact payment-date input into slash form before checking its format.
 * createDialog assigns the dialog field that every other method reads.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSlipManager;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchDialog;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

public class BM0010OilPaymentSlipSearchCtrl extends TSlipSearchCtrl {

	protected BM0010OilPaymentSlipSearchDialog dialog;

	/**
	 * Stays null until setBmCtrl is called and is passed to the manager request as-is.
	 */
	protected BMFuelControl bmCtrl = null;

	public BM0010OilPaymentSlipSearchCtrl(TPanel mainView) {
		super(mainView);
	}

	@Override
	protected List<Object> getRow(SWK_HDR hdr) {

		// The seven values match the dialog's column order: bean, slip number, slip date, payment
		// date, vendor, remarks, update state.
		List<Object> ssList = new ArrayList<Object>(7);

		// The header object itself is changed, so the bean stored in the first column also carries
		// the substituted remarks text.
		if (Util.isNullOrEmpty(hdr.getSWK_TEK())) {
			hdr.setSWK_TEK(getWord("CBM0127"));
		}

		ssList.add(hdr);
		ssList.add(hdr.getSWK_DEN_NO());
		ssList.add(DateUtil.toYMDString(hdr.getSWK_DEN_DATE()));
		ssList.add(DateUtil.toYMDString(hdr.getSWK_SIHA_DATE()));
		ssList.add(hdr.getSWK_TRI_NAME());
		ssList.add(hdr.getSWK_TEK());

		// An update flag of 0 shows the ENTRY state name; any other value is looked up through
		// getSlipStateName.
		if (hdr.getSWK_UPD_KBN() == 0) {
			ssList.add(getWord(SlipState.ENTRY.getName()));
		} else {
			ssList.add(getWord(SlipState.getSlipStateName(hdr.getSWK_UPD_KBN())));
		}

		return ssList;
	}

	@Override
	protected TSlipSearchDialog createDialog(TPanel mainView) {
		dialog = new BM0010OilPaymentSlipSearchDialog(mainView);

		return dialog;
	}

	@Override
	protected void searchList() {
		try {
			if (!checkInput()) {
				return;
			}

			// Clears earlier results so a repeated search replaces rows instead of appending.
			dialog.tbl.removeRow();

			@SuppressWarnings("unchecked")
			List<SWK_HDR> list = (List<SWK_HDR>) request(getManagerClass(), "getSearchHeader", new Object[] {
					getCondition(), bmCtrl });

			for (SWK_HDR hdr : list) {
				dialog.tbl.addRow(getRow(hdr));
			}

			// Enter is enabled only when at least one header came back.
			dialog.btnEnter.setEnabled(!list.isEmpty());

			if (list.isEmpty()) {
				showMessage(dialog, "I00022");

				dialog.txtSlipNo.requestFocus();
				return;
			}

			// On a hit, the first row is selected and focused so Enter can act on it at once.
			dialog.tbl.setRowSelection(0);
			dialog.tbl.requestFocus();

		} catch (Exception e) {
			// Any failure, including one from the manager request, goes to errorHandler after the
			// table may already have been cleared.
			errorHandler(e);
		}
	}

	@Override
	protected Class getManagerClass() {

		return OilPaymentSlipManager.class;
	}

	@Override
	protected void addEvent() {
		super.addEvent();

		// The two fields added by this dialog get the same key listener the parent attaches to its
		// own fields.
		dialog.txtPaymentDate.addKeyListener(txtListener);
		dialog.txtPaymentVendor.addKeyListener(txtListener);
	}


	@Override
	protected boolean checkInput() {

		if (!super.checkInput()) {
			return false;
		}

		// A 6-character entry abcdef becomes abcd/ef, and an 8-character abcdefgh becomes
		// abcd/ef/gh. The text is replaced only if the slashed form is valid.
		if (!dialog.txtPaymentDate.isEmpty()) {
			String txtDate = dialog.txtPaymentDate.getText().toString();
			int length = txtDate.length();

			String txtYMDate = "";
			String txtYMDDate = "";

			switch (length) {
				case 6:
					txtYMDate = txtDate.substring(0, 4) + '/' + txtDate.substring(4, 6);

					if (DateUtil.isYMDate(txtYMDate)) {
						dialog.txtPaymentDate.setText(txtYMDate);
					}

					break;
				case 8:
					txtYMDDate = txtDate.substring(0, 4) + '/' + txtDate.substring(4, 6) + '/'
							+ txtDate.substring(6, 8);
					if (DateUtil.isYMDDate(txtYMDDate)) {
						dialog.txtPaymentDate.setText(txtYMDDate);
					}
					break;
				// Other lengths are left as typed for the format check below.
				default:
					break;
			}
		}

		// Non-empty text that still fails the date format blocks the search and returns focus to
		// the field.
		if (!dialog.txtPaymentDate.isEmpty() && (!dialog.txtPaymentDate.isDateFormat())) {
			showMessage(dialog, "I00113", new Object[] {});
			dialog.txtPaymentDate.requestFocus();
			return false;
		}

		return true;
	}

	@Override
	protected SlipCondition getCondition() {

		SlipCondition condition = super.getCondition();

		// The condition's payment-day bounds come from the field's start and end dates, and the
		// vendor text becomes the customer-name match.
		condition.setPaymentDayFrom(dialog.txtPaymentDate.getStartDate());
		condition.setPaymentDayTo(dialog.txtPaymentDate.getEndDate());
		condition.setCustmorNamesLike(dialog.txtPaymentVendor.getText());

		return condition;
	}

	public void setBmCtrl(BMFuelControl bmCtrl) {
		this.bmCtrl = bmCtrl;
	}

}
