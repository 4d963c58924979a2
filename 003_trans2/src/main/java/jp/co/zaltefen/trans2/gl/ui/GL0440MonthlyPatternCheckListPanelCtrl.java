/*
 * Controller for the monthly pattern check list screen: it builds the panel, wires its Excel
 * button, fills default values and validates input before asking the server-side manager for a
 * spreadsheet. On a click, btnExcel_Click runs check, asks for confirmation, builds a condition
 * with getSearchCondition and calls request with getManagerClass and the method name "getExcel".
 * The returned bytes go to a print preview, or an info message is shown when there are none. The
 * mainView field is shared by every method, and every method that dereferences it needs start (or
 * createMainView) to have run first.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl;
import jp.co.zaltefen.trans2.common.model.ui.TManagementSelectUnit;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListCondition;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListManager;

/**
 * Controller of the monthly pattern check list screen (GL0440)
 */
public class GL0440MonthlyPatternCheckListPanelCtrl extends TController implements IManagementCtrl {

	/** Main view */
	protected GL0440MonthlyPatternCheckListPanel mainView = null;

	/**
	 * Starts the screen
	 */
	public void start() {
		try {
			// createMainView must run before initMainView, because initialization reads the
			// controls that creation makes; any exception stops the sequence and the view is not
			// shown.
			createMainView();

			initMainView();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl#getPanel()
	 */
	public TPanelBusiness getPanel() {
		// Returns null until createMainView has assigned the view.
		return mainView;
	}

	/**
	 * Creates the main view
	 */
	protected void createMainView() {
		mainView = new GL0440MonthlyPatternCheckListPanel();
		// Listeners are attached right after construction, so the button already responds when
		// start makes the view visible.
		addMainViewEvent();
	}

	/**
	 * Registers the main view events
	 */
	protected void addMainViewEvent() {

		// Excel button
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// btnExcel_Click catches Exception itself, which lets the following reset line
				// restore the default cursor after a failed request as well.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * Initializes the main view
	 */
	protected void initMainView() {

		// Default date range is the current fiscal period
		mainView.ctrlDateRange.getDateFrom().setValue(getCompany().getFiscalPeriod().getDateBeginningOfPeriod());
		// Both ends come from the company's current fiscal period.
		mainView.ctrlDateRange.getDateTo().setValue(getCompany().getFiscalPeriod().getDateEndOfPeriod());

		mainView.ctrlDateRange.dateFrom.requestFocus();

		// Restore the saved management settings
		mainView.ctrlManagementSelectMultiUnit.setSaveKey(getManagementSaveKey());
		// The save key has to be set before restoring, so the settings are read under this
		// screen's key.
		restoreManagementSetting();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl#getManagementSaveKey()
	 */
	public String getManagementSaveKey() {
		// Keying by program code keeps this screen's saved management settings apart from other
		// screens.
		return getProgramCode();
	}

	/**
	 * Restores the management settings
	 */
	public void restoreManagementSetting() {
		mainView.ctrlManagementSelectMultiUnit.restoreManagementSetting();
	}

	/**
	 * Saves the management settings
	 */
	public void saveManagementSetting() {
		mainView.ctrlManagementSelectMultiUnit.saveManagementSetting();
	}

	/**
	 * Requests the Excel data from {@link GL0440MonthlyPatternCheckListManager} and shows its preview.
	 */
	protected void btnExcel_Click() {

		try {

			// Validation, then confirmation, then the request; an early return sends nothing to
			// the server.
			if (!check()) {
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			MonthlyPatternCheckListCondition condition = getSearchCondition();

			// The manager class and the method name select the server-side call, and the result
			// comes back untyped.
			Object o = request(getManagerClass(), "getExcel", condition);

			byte[] bs = null;
			if (o != null) {
				bs = (byte[]) o;
			}

			// A null result and an empty byte array are both treated as no data.
			if (bs == null || bs.length == 0) {

				// No data
				showMessage(mainView, "I00022");

			} else {

				TPrinter printer = new TPrinter();
				// The preview file name is the looked-up word plus an .xls extension.
				printer.preview(bs, getWord("C11043") + ".xls");
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Checks the input
	 * 
	 * @return true if the input is valid
	 */
	protected boolean check() {

		// Focus goes back to the from-date so the user can correct the range.
		if (!mainView.ctrlDateRange.isSmallerFrom()) {
			showMessage(mainView, "I00090", "C10954", "C11044");
			mainView.ctrlDateRange.dateFrom.requestFocus();
			return false;
		}

		// The date range must be shorter than 12 months
		if (DateUtil.getMonthCount(mainView.ctrlDateRange.getValueFrom(),
			mainView.ctrlDateRange.getValueTo()) >= 12) {
			// The month count is taken over the entered from and to values; any count of 12 or
			// more is rejected.
			showMessage(mainView, "I00198", "C00921");
			mainView.ctrlDateRange.dateFrom.requestFocus();
			return false;
		}

		// Pattern job and department code ranges are checked the same way, each focusing its own
		// from-code field.
		if (!mainView.ctrlPatternJobRange.isSmallerFrom()) {
			showMessage(mainView, "I00068", "C10977");
			mainView.ctrlPatternJobRange.ctrlPatternJobReferenceFrom.code.requestFocus();
			return false;
		}

		if (!mainView.ctrlDepartmentRange.isSmallerFrom()) {
			showMessage(mainView, "I00068", "C10978");
			mainView.ctrlDepartmentRange.ctrlDepartmentReferenceFrom.code.requestFocus();
			return false;
		}

		// Management selection
		if (!mainView.ctrlManagementSelectMultiUnit.isEnteredAtTheTop()) {
			// Focus goes to the combo of the first unit, index 0.
			showMessage(mainView, "I00180");
			((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0)).cbo.requestFocus();
			return false;
		}
		// A non-negative index marks the unit that repeats an angle already chosen.
		int index = mainView.ctrlManagementSelectMultiUnit.getSameManagementAngleIndex();
		if (index >= 0) {
			showMessage(mainView, "I00181");
			((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(index)).cbo.requestFocus();
			return false;
		}
		// Unlike the date range, this isSmallerFrom returns the index of the failing unit, or a
		// negative value when all units pass.
		index = mainView.ctrlManagementSelectMultiUnit.isSmallerFrom();
		if (index >= 0) {
			String angleName = ManagementAngle.getName(((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(index))
				.getManagementAngle(), getCompany());
			// The angle name is passed twice to fill both parameters of the message.
			showMessage(mainView, "I00196", angleName, angleName);
			((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(index)).getReferenceRangeUnit()
				.getReferenceRange().getFieldFrom().requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * Builds the search condition from the screen
	 * 
	 * @return search condition
	 */
	protected MonthlyPatternCheckListCondition getSearchCondition() {

		MonthlyPatternCheckListCondition condition = new MonthlyPatternCheckListCondition();

		condition.setCompany(getCompany());
		// The condition carries both the company object and its code.
		condition.setCompanyCode(getCompany().getCode());
		condition.setSlipDateFrom(mainView.ctrlDateRange.getValueFrom());
		// The to-date passes through DateUtil.getLastDate, while the from-date is used as entered.
		condition.setSlipDateTo(DateUtil.getLastDate(mainView.ctrlDateRange.getValueTo()));
		condition.setJobNoFrom(mainView.ctrlPatternJobRange.getCodeFrom());
		condition.setJobNoTo(mainView.ctrlPatternJobRange.getCodeTo());
		condition.setDepCodeFrom(mainView.ctrlDepartmentRange.getCodeFrom());
		condition.setDepCodeTo(mainView.ctrlDepartmentRange.getCodeTo());

		// Management conditions
		condition.setManagementAngleSearchConditions(mainView.ctrlManagementSelectMultiUnit.getManagementAngleSearchConditions());

		return condition;
	}

	/**
	 * Returns the manager class
	 * 
	 * @return manager class
	 */
	protected Class getManagerClass() {
		// Subclasses can override this to send the request to a different manager.
		return MonthlyPatternCheckListManager.class;
	}

}
