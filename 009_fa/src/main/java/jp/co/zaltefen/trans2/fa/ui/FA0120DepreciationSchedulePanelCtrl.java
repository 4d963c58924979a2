/*
 * Drives the depreciation schedule screen: it creates the panel, fills defaults and turns a
 * preview or Excel click into a server report. Each click runs outputLedger, which validates the
 * inputs, asks for confirmation, copies the panel's fields into a
 * FaDepreciationScheduleSearchCondition and requests getReport or getExcel from
 * FaDepreciationScheduleInfoManager. The returned bytes go to the PDF or Excel output, and any
 * exception on the way ends in errorHandler with the panel.
 */
package jp.co.zaltefen.trans2.fa.ui;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationScheduleInfoManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationScheduleSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;

public class FA0120DepreciationSchedulePanelCtrl extends FACtrl {

	/**
	 * Chooses which server method outputLedger calls and whether the end date is checked and sent.
	 */
	protected enum OutputType {
		preview,
		excel
	}

	protected FA0120DepreciationSchedulePanel panel;

	/**
	 * The panel receives this controller as its back reference; if createPanel throws, panel is
	 * still null when passed to errorHandler.
	 */
	public FA0120DepreciationSchedulePanelCtrl() {
		try {
			panel = createPanel();
			init();

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	protected FA0120DepreciationSchedulePanel createPanel() {
		return new FA0120DepreciationSchedulePanel(this);
	}

	protected void init() {
		// Without faControll both output buttons are disabled and no defaults are set.
		if (faControll == null) {
			showMessage(panel, "W01119", new Object[] { "C04191" });
			panel.btnExcel.setEnabled(false);
			panel.btnPreview.setEnabled(false);
			return;
		}

		panel.dtDateFrom.setValue(getFaCurrentDate());

		// setSelected fires no action event, so rdoStatement_Click does not run here and
		// chkChargeDep keeps its initial enabled state.
		panel.rdoStatement.setSelected(true);

		panel.dtDateFrom.requestFocus();
	}

	public void btnPreview_Click() {
		try {
			outputLedger(OutputType.preview);
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	public void btnExcel_Click() {
		try {
			outputLedger(OutputType.excel);
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	public void rdoStatement_Click() {
		panel.chkChargeDep.setEnabled(true);
	}

	public void rdoKbnSum_Click() {
		// Clearing before disabling stops a tick made under statement output from being sent with
		// a summary request.
		panel.chkChargeDep.setSelected(false);
		panel.chkChargeDep.setEnabled(false);
	}

	protected void outputLedger(OutputType outputType) {
		try {
			if (!isInputRightWhenSearch(outputType)) {
				return;
			}

			// Declining the confirmation returns focus to the start date without building a
			// condition.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011", new Object[] {})) {
				panel.dtDateFrom.requestFocus();
				return;
			}

			FaDepreciationScheduleSearchCondition condition = getSearchCondition(outputType);

			if (outputType == OutputType.preview) {

				byte[] data = (byte[]) request(FaDepreciationScheduleInfoManager.class, "getReport",
					new Object[] { condition });

				printOutPDF(data, getWord("C10629"));
			} else {

				byte[] data = (byte[]) request(FaDepreciationScheduleInfoManager.class, "getExcel",
					new Object[] { condition });

				printOutExcel(data, getWord("C10629"));
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which shows its message, focuses
	 * the offending field and returns false.
	 */
	protected boolean isInputRightWhenSearch(OutputType outputType) {

		if (Util.isNullOrEmpty(panel.dtDateFrom.getValue())) {
			showMessage(panel, "I00037", new Object[] { "C10859" });
			panel.dtDateFrom.requestFocus();
			return false;
		}

		// Only Excel output needs an end date and the From-before-To check; preview never looks at
		// dtDateTo.
		if (OutputType.excel == outputType) {

			if (Util.isNullOrEmpty(panel.dtDateTo.getValue())) {
				showMessage(panel, "I00037", new Object[] { "C10860" });
				panel.dtDateTo.requestFocus();
				return false;
			}

			if (!Util.isSmallerThenByYMD(panel.dtDateFrom.getValue(), panel.dtDateTo.getValue())) {
				super.showMessage(panel, "I00090", new Object[] { "C10859", "C10860" });
				panel.dtDateFrom.requestTextFocus();
				return false;
			}
		}

		if (!panel.tFaAssetNoRangeField.isBeginValueSmallerThanEndValue()) {
			super.showMessage(panel, "W00036", new Object[] { "C01105" });
			panel.tFaAssetNoRangeField.getBeginField().getAssetNoField().requestFocus();
			return false;
		}

		if (!panel.ctrlManagementOptionRangeUnit.isEnteredAtTheTop()) {
			showMessage(panel, "I00180", new Object[] {});
			panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
			return false;
		}

		// A non-negative index names the selector row that repeats a management angle; any
		// negative value passes.
		int errorIndex = panel.ctrlManagementOptionRangeUnit.getSameManagementAngleIndex();
		if (errorIndex >= 0) {
			showMessage(panel, "I00181", new Object[] {});
			panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(errorIndex).cbo.requestFocus();
			return false;
		}

		// isSmallerFrom reports a row index the same way; that row's angle name fills both
		// placeholders of the message.
		errorIndex = panel.ctrlManagementOptionRangeUnit.isSmallerFrom();
		if (errorIndex >= 0) {
			String message = getWord(FaManagementAngle.getName(panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(
				errorIndex).getManagementAngle(),
				faControll));
			showMessage(panel, "I00196", new Object[] { message, message });
			panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(errorIndex).getReferenceRange().getFieldFrom().requestTextFocus();
			return false;
		}

		return true;
	}

	protected FaDepreciationScheduleSearchCondition getSearchCondition(OutputType outputType) {

		FaDepreciationScheduleSearchCondition condition = new FaDepreciationScheduleSearchCondition();
		condition.setKaiCode(getLoginUserCompanyCode());

		condition.setDenDateFrom(panel.dtDateFrom.getValue());
		condition.setDenDateTo(panel.dtDateTo.getValue());
		// For preview the end date is dropped even if one was entered, so the condition carries
		// only the start date.
		if (OutputType.preview == outputType) {
			condition.setDenDateTo(null);
		}

		condition.setBookNo(panel.ctrlLedger.getSelectedBookNo());

		condition.setAssetNoFrom(panel.tFaAssetNoRangeField.getBeginAssetNoValue());
		condition.setAssetNoTo(panel.tFaAssetNoRangeField.getEndAssetNoValue());
		condition.setAssetSubNoFrom(panel.tFaAssetNoRangeField.getBeginAssetSubNoValue());
		condition.setAssetSubNoTo(panel.tFaAssetNoRangeField.getEndAssetSubNoValue());

		condition.setManagementAngleSearchConditions(panel.ctrlManagementOptionRangeUnit.getManagementAngleSearchConditions());

		// 0 when rdoStatement is selected, otherwise 1, which includes the case where neither
		// radio is selected.
		if (panel.rdoStatement.isSelected()) {
			condition.setOutputType(0);
		} else {
			condition.setOutputType(1);
		}

		condition.setChargeDep(panel.chkChargeDep.isSelected());
		condition.setRironBase(panel.chkRiron.isSelected());
		condition.setCurrencyType(panel.ctrlBookCurrencySelector.getCurrencyType());

		condition.setIncludeSimulation(panel.ctrlIncludeSimulation.isInclude());

		return condition;
	}

	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}
}
