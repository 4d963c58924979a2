/*
 * Drives the agency estimate slip screen: it registers, deletes and unlocks estimate slips, and
 * builds cancel slips that reverse an earlier estimate. The field beforeSlip ties these flows
 * together. It is null for an ordinary entry and holds a clone of the loaded original after
 * doCancel or doCancelDelete. When set, it makes doEntry skip input and expiration checks, print
 * under the cancel name and send the original alongside the new slip. clearView resets beforeSlip
 * and re-enables the controls the cancel flows lock, and both cancel flows call it before loading
 * data.
 */
package jp.co.zaltefen.trans2.pe.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.pe.define.SlipKindType;
import jp.co.zaltefen.trans2.pe.model.agency.PESlipAdvancesDetailCondition;
import jp.co.zaltefen.trans2.pe.model.ui.slip.PEEstimateCancelSlipSearchCtrl;

public class PE0020AgencyEstimateSlipPanelCtrl extends PESlipHeaderPanelCtrl {

	/**
	 * Original slip that a cancel or cancel-delete was built from, or null in normal entry mode;
	 * it is passed to the server on entry and unlocked together with slip.
	 */
	protected Slip beforeSlip = null;
	
	@Override
	protected void createMainView() {
		super.mainView = new PE0020AgencyEstimateSlipPanel(getCompany());
	}
	
	@Override
	protected void addMainViewEvent() {
		super.addMainViewEvent();

		((PE0020AgencyEstimateSlipPanel) mainView).btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doCancel();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		
		((PE0020AgencyEstimateSlipPanel) mainView).btnCancelDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doCancelDelete();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	@Override
	protected void initDetailView() {
		
		super.initDetailView();

		mainView.pnlSlipDetail.setSlipType(slipType);
	}
	
	@Override
	protected String getSlipTypeCode() {
		return SlipKindType.PE2.value;
	}
	
	@Override
	protected String getCancelSlipTypeCode() {
		return SlipKindType.PE3.value;
	}
	
	@Override
	protected void clearView() {

		super.clearView();

		// Without this reset a later entry would still skip validation and be sent as a cancel of
		// the old slip.
		this.beforeSlip = null;
		// Re-enables the date, remark, print-stop and entry controls that doCancelDelete turns
		// off.
		controlCancelDelete(true);

		requestFocusFirst();
	}



	@Override
	protected TSlipSearchCtrl createSlipSearchCtrl(Boolean isModify) {
		// Copy mode is overridden so the dialog forces non-modify mode, offers only the approve
		// and update states in the update division combo, and hides the copy-mode control.
		TSlipSearchCtrl ctrl = new TSlipSearchCtrl(mainView) {

			@Override
			public void switchCopyMode() {

				this.isModify = false;
				dialog.cmbUpdDivision.addTextValueItem(SlipState.APPROVE, getWord(SlipState.APPROVE.getName()));
				dialog.cmbUpdDivision.addTextValueItem(SlipState.UPDATE, getWord(SlipState.UPDATE.getName()));
				dialog.ctrlCopyMode.setVisible(false);
			}
		};

		// Limits the search to this screen's slip type and data kind, and leaves out slips of
		// other systems.
		ctrl.setSlipType(new String[] { slipType.getCode() });
		ctrl.setDataKind(new String[] { slipType.getDataType() });
		ctrl.setIncludeOtherSystem(false);


		return ctrl;
	}

	@Override
	public void doDelete() {

		try {

			if (!showConfirmMessage(FocusButton.NO, "Q00007")) {
				return;
			}

			// A loaded slip whose type equals the cancel type code goes to the cancel-delete
			// request; any other slip is deleted as an estimate.
			if (getCancelSlipTypeCode().equals(slip.getSlipType())) {
				request(getManagerClass(), "deleteEstimateCancel", slip);
			} else {
				request(getManagerClass(), "deleteEstimate", slip);
			}
			clearView();

			showMessage("I00013");

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}
	
	@Override
	public void doEntry() {
		try {
			// Cancel slips are built from an existing slip rather than typed in, so input
			// validation and the expiration check below run only when beforeSlip is null.
			if (beforeSlip == null && !checkInput()) {
				return;
			}

			if (!showConfirmMessage("Q00004")) {
				return;
			}

			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// After doCancel slip is null, so a fresh Slip is created here and filled from the
			// view by reflectSlip.
			if(slip == null) slip = new Slip();
			reflectSlip();
			if (beforeSlip == null && !checkExpirationDate()) {
				return;
			}
			
			// Printing is on unless the print-stop box is ticked; the returned bytes are only used
			// for the preview when printing.
			Boolean isPrint = (!mainView.ctrlPrintStop.isSelected());
			
			List<SWK_DTL> advancesDtl = ((PE0020AgencyEstimateSlipPanel) mainView).pnlSlipDetail.getAdvancesList();
			
 			byte[] bytes = (byte[]) request(getManagerClass(), "entryEstimate", slip, beforeSlip, advancesDtl, isPrint);
 			
 			if (isPrint) {
 				
 				TPrinter printer = new TPrinter();
 				
 				// The preview file name is the print name, or the cancel print name when a cancel
 				// of beforeSlip is being registered.
 				if (beforeSlip == null) {
 					printer.preview(bytes, getPrintName() + ".pdf");
 				} else {
 					printer.preview(bytes, getCancelPrintName() + ".pdf");
 				}
 			}
            
			clearView();
			showMessage("I00013");
			
		} catch (Exception e) {
			errorHandler(e);
		} finally {

			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}

	}
	
	@Override
	protected void unlock() {

		try {

			// A numbered slip is unlocked directly, and beforeSlip is unlocked too only when it
			// has a number that differs from slip's, so one number is not unlocked twice; with no
			// slip number every lock is released instead.
			if (slip != null && !Util.isNullOrEmpty(slip.getSlipNo())) {
				request(getManagerClass(), "unlock", slip);
				if (beforeSlip == null || Util.isNullOrEmpty(beforeSlip.getSlipNo())
						|| slip.getSlipNo().equals(beforeSlip.getSlipNo())) {
					return;
				}
				request(getManagerClass(), "unlock", beforeSlip);
			} else {
				unlockAll();
			}

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	@Override
	protected String getPrintName() {
		return getWord("CPE0020");
	}
	
	@Override
	protected String getCancelPrintName() {
		return getWord("CPE0021");
	}

	@Override
	protected String getUnlockRelativeSlipMsg() {
		return getMessage("Q00069");
	}

	
	protected PEEstimateCancelSlipSearchCtrl createCancelSlipSearchCtrl() {
		PEEstimateCancelSlipSearchCtrl ctrl = new PEEstimateCancelSlipSearchCtrl(mainView);
		ctrl.setSlipType(new String[] { slipType.getCode() });
		ctrl.setDataKind(new String[] { slipType.getDataType() });
		ctrl.setIncludeOtherSystem(false);
		
		return ctrl;
	}
	
	public void doCancel() {

		try {

			PEEstimateCancelSlipSearchCtrl ctrl = createCancelSlipSearchCtrl();

			if (ctrl.show() != TSlipSearchCtrl.OK_OPTION) {

				((PE0020AgencyEstimateSlipPanel) mainView).btnCancel.requestFocus();

				return;
			}
			
			// Read before clearView resets the view and restored after loading, so the cancel
			// keeps the date the user had entered.
			Date slipDate = mainView.ctrlSlipDate.getValue();
			
			clearView();

			SWK_HDR hdr = ctrl.getSelectedRow();

			slip = (Slip) request(getManagerClass(), "getSlip", hdr, true, peCtrl);
			
			// The clone keeps the original intact as beforeSlip before the working copy is
			// stripped and turned into a cancel slip.
			beforeSlip = slip.clone();
			
			// The slip number and the listed per-detail numbers, dates, balances and BS detail are
			// cleared so the copy carries none of the original's identifiers or remaining amounts.
			slip.setSlipNo(null);

			for (SWK_DTL dtl : slip.getDetails()) {
				dtl.setSWK_DEN_NO(null);
				dtl.setSWK_KESI_KBN(0);
				dtl.setSWK_KESI_DATE(null);
				dtl.setSWK_KESI_DEN_NO(null);
				dtl.setSWK_SOUSAI_DATE(null);
				dtl.setSWK_SOUSAI_DEN_NO(null);
				dtl.setAP_ZAN(null);
				dtl.setAR_ZAN(null);
				dtl.setBsDetail(null);
			}
			
			slip = slip.toCancelSlip();

			List<SWK_DTL> advancesDtl = new ArrayList<SWK_DTL>();
			// Advance details are fetched for the original and each amount is negated so the
			// cancel offsets them, for example 1000 becomes -1000; the tax amounts may be null and
			// are negated only when present.
			PESlipAdvancesDetailCondition condition = getSlipAdvancesDetailCondition(beforeSlip,
				      false);
			advancesDtl = (List) request(getManagerClass(), "getAdvancesList", condition);
			
			for (SWK_DTL dtl : advancesDtl) {
				dtl.setSWK_KIN(dtl.getSWK_KIN().negate());
				dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().negate());
			      if (dtl.getSWK_ZEI_KIN() != null) {
			        dtl.setSWK_ZEI_KIN(dtl.getSWK_ZEI_KIN().negate());
			      }
			      if (dtl.getSWK_IN_ZEI_KIN() != null) {
			        dtl.setSWK_IN_ZEI_KIN(dtl.getSWK_IN_ZEI_KIN().negate());
			      }
			}
			
			dispatch(advancesDtl);
			
			// slip is dropped once the view is filled, so doEntry builds a new Slip from what is
			// displayed.
			slip = null;
			
			
			mainView.ctrlSlipDate.setValue(slipDate);
			mainView.ctrlSlipNo.clear();
			
			// New-entry mode with currency, department, customer, evidence number, vessel, voyage,
			// port and the detail grid locked, so only date, remark and print stop remain
			// editable.
			switchNew();

			mainView.ctrlCurrency.setEditable(false);
			
			mainView.ctrlDepartment.setEditable(false);
			mainView.ctrlCustomer.setEditable(false);
			mainView.ctrlEvidenceNo.setEditable(false);

			mainView.ctrlVessel.setEditable(false);
			mainView.ctrlVoyage.setEditable(false);
			mainView.ctrlPort.setEditable(false);
			
			mainView.pnlSlipDetail.setEditFlg(false);
			
			controlCancelDelete(true);

		} catch (Exception ex) {
			errorHandler(ex);
		}
		

	}
	
	public void doCancelDelete() {

		try {

			// The dialog lists only slips of the cancel slip type and data kind.
			TSlipSearchCtrl ctrl = createCancelSlipDeleteSearchCtrl();

			if (ctrl.show() != TSlipSearchCtrl.OK_OPTION) {
				((PE0020AgencyEstimateSlipPanel) mainView).btnCancelDelete.requestFocus();
				return;
			}

			clearView();

			SWK_HDR hdr = ctrl.getSelectedRow();

			slip = (Slip) request(getManagerClass(), "getSlip", hdr, true, peCtrl);
			
			beforeSlip = slip.clone();
			
			// The loaded cancel slip is reversed and converted again, and its advance amounts
			// negated; unlike doCancel, slip keeps its number and the screen goes to modify mode.
			slip = slip.toReverseSlip();

			slip = slip.toCancelSlip();

			List<SWK_DTL> advancesDtl = (List) request(getManagerClass(), "getAdvancesEstimate", slip);
			
			for (SWK_DTL dtl : advancesDtl) {
				dtl.setSWK_KIN(dtl.getSWK_KIN().negate());
				dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().negate());
			      if (dtl.getSWK_ZEI_KIN() != null) {
			        dtl.setSWK_ZEI_KIN(dtl.getSWK_ZEI_KIN().negate());
			      }
			      if (dtl.getSWK_IN_ZEI_KIN() != null) {
			        dtl.setSWK_IN_ZEI_KIN(dtl.getSWK_IN_ZEI_KIN().negate());
			      }
			}
			
			dispatch(advancesDtl);
			
			switchModify();
			
			mainView.ctrlCurrency.setEditable(false);
			
			mainView.ctrlDepartment.setEditable(false);
			mainView.ctrlCustomer.setEditable(false);
			mainView.ctrlEvidenceNo.setEditable(false);

			mainView.ctrlVessel.setEditable(false);
			mainView.ctrlVoyage.setEditable(false);
			mainView.ctrlPort.setEditable(false);
			
			mainView.pnlSlipDetail.setEditFlg(false);
			
			// With entry, date, remark and print stop disabled, the loaded cancel slip cannot be
			// registered again from this state.
			controlCancelDelete(false);

		} catch (Exception ex) {
			errorHandler(ex);
		}
		

	}
	
	/**
	 * Switches the controls that remain usable in cancel mode: true from doCancel and clearView,
	 * false from doCancelDelete.
	 */
	protected void controlCancelDelete(boolean bool) {
		
		mainView.ctrlSlipDate.setEditable(bool);
		mainView.ctrlSlipRemark.setEditable(bool);
		mainView.ctrlSlipRemark.name.setEditable(bool);
		mainView.ctrlPrintStop.setEnabled(bool);
		mainView.btnEntry.setEnabled(bool);
	}

	protected TSlipSearchCtrl createCancelSlipDeleteSearchCtrl() {

		TSlipSearchCtrl ctrl = new TSlipSearchCtrl(mainView);

		ctrl.setSlipType(new String[] { cancelSlipType.getCode() });
		ctrl.setDataKind(new String[] { cancelSlipType.getDataType() });
		ctrl.setIncludeOtherSystem(false);

		return ctrl;
	}

	@Override
	protected String[] getExclusiveSlipType() {
		return new String[] { SlipKindType.PE2.value };
	}
}
