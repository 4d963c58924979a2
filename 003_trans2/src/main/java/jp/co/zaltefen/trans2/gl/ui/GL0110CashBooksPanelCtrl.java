/*
 * Drives the cash-book screen: it builds the panel, hooks its three buttons to an on-screen
 * search, a PDF preview and an Excel export, and turns the filter values into a
 * CashBooksGetterCondition sent to the manager class through request. start must run first,
 * because every handler reads mainView. Each action validates with isInputCorrect, builds a fresh
 * condition with getCondition, calls the manager by method name and shows I00022 when nothing
 * comes back. The protected factory methods and isUseCompanyOrganizationUnit let a subclass swap
 * the condition, manager, viewer layout and organization unit.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksBook;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksGetterCondition;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksManager;
import jp.co.zaltefen.trans2.gl.viewer.CashBooksViewerLayout;

public class GL0110CashBooksPanelCtrl extends TController {

	/**
	 * Set by createMainView and null until start runs, so getPanel and the handlers depend on
	 * start having been called.
	 */
	protected GL0110CashBooksPanel mainView = null;

	public void start() {

		try {

			// The panel must exist before events are added or defaults set, and focus is requested
			// only after the panel is visible; any exception from these steps goes to
			// errorHandler.
			createMainView();

			addMainViewEvent();

			initMainView();

			mainView.setVisible(true);

			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {

		return mainView;
	}

	protected void createMainView() {
		mainView = new GL0110CashBooksPanel();

		// This flag picks the visible organization unit, and getCondition reads the same flag, so
		// the visible unit is the one whose output condition is sent. The controls must already
		// exist when the panel constructor returns, because they are used right away.
		if (isUseCompanyOrganizationUnit()) {
			mainView.ctrlCompanyOrganizationUnit.setVisible(true);
			mainView.ctrlDepartmentOrganizationUnit.setVisible(false);
		} else {
			mainView.ctrlCompanyOrganizationUnit.setVisible(false);
			mainView.ctrlDepartmentOrganizationUnit.setVisible(true);
		}
	}

	public boolean isUseCompanyOrganizationUnit() {
		// Always false here, so the department unit is used; a subclass can return true to switch
		// to the company unit.
		return false;
	}

	protected void addMainViewEvent() {

		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor stays while the handler runs on this thread; each handler
				// catches its own exceptions, so the default cursor comes back once it returns.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	protected void initMainView() {
		// Clicking the false radio leaves rdoTrue unselected at the start, so getCondition sends
		// byCurrency as false until the user changes it.
		mainView.ctrlCurrencySelector.rdoFalse.doClick();

		// Sets the cash flag on the search condition of every item lookup: the from and to
		// lookups, plus the optional selector's item, sub-item and detail lookups.
		mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupFrom.getSearchCondition().setCash(true);
		mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupTo.getSearchCondition().setCash(true);
		mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupOptionalSelector.getSearchCondition().setCash(true);
		mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupOptionalSelector.getSubItemSearchCondition().setCash(true);
		mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupOptionalSelector.getDetailItemSearchCondition().setCash(true);
	}

	protected void btnSearch_Click() {
		try {

			if (!isInputCorrect()) {
				return;
			}

			CashBooksGetterCondition param = getCondition();
			// The on-screen viewer uses page row number 0, the PDF preview uses 20, and the Excel
			// export leaves whatever createCondition gives.
			param.setPageRowNo(0);

			CashBooksBook book = (CashBooksBook) request(getCashBooksManagerClass(), "get", param);

			// A null or empty book means no match: I00022 is shown and no viewer opens.
			if (book == null || book.isEmpty()) {
				showMessage(mainView, "I00022");
				return;
			}

			// The title is passed through getWord before display.
			book.setTitle(getWord(book.getTitle()));

			CashBooksViewerLayout viewerLayout = getViewerLayout();

			TViewer viewer = TViewerFactory.getViewer();
			viewer.show(book, viewerLayout);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	protected void btnPreview_Click() {
		try {

			if (!isInputCorrect()) {
				return;
			}

			// The user must confirm Q00011 before the report is built; declining returns without
			// any request.
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			CashBooksGetterCondition param = getCondition();

			param.setPageRowNo(20);

			// The manager's getReport returns the report as bytes; null or zero length means no
			// data, and otherwise the bytes are previewed under word C10928 plus ".pdf".
			byte[] data = (byte[]) request(getCashBooksManagerClass(), "getReport", param);

			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C10928") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	protected void btnExcel_Click() {
		try {
			if (!isInputCorrect()) {
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			CashBooksGetterCondition param = getCondition();

			// Same flow as the preview, but getExcel is called and the bytes are previewed with a
			// ".xls" name.
			byte[] data = (byte[]) request(getCashBooksManagerClass(), "getExcel", param);

			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C10928") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	protected CashBooksViewerLayout getViewerLayout() {
		return new CashBooksViewerLayout();
	}

	/**
	 * A subclass can override this to route all three requests to another manager class.
	 */
	protected Class getCashBooksManagerClass() {
		return CashBooksManager.class;
	}

	/**
	 * The checks run in a fixed order and stop at the first failure, which shows a message and
	 * moves focus to the field at fault; true is returned only when every check passes.
	 */
	protected boolean isInputCorrect() {

		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			showMessage(mainView, "I00037", "C11041");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			showMessage(mainView, "I00037", "C11042");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		// Fails when isSmallerFrom reports false for the date range; the start date then gets
		// focus.
		if (mainView.ctrlSlipDateRange.isSmallerFrom() == false) {

			showMessage(mainView, "I00182", "C00599", "C00599");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {

			showMessage(mainView, "I00162", "C00599");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		if (!mainView.ctrlItemUnit.ctrlItemRange.isSmallerFrom()) {
			// The caption comes from the company's account config and fills both placeholders of
			// I00196.
			String caption = getCompany().getAccountConfig().getItemName();
			showMessage(mainView, "I00196", caption, caption);
			mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupFrom.ctrlItemReference
				.requestTextFocus();
			return false;
		}

		if (!mainView.ctrlSettlementStageSelector.isCorrect()) {
			showMessage(mainView, "I00037", "C00718");
			mainView.ctrlSettlementStageSelector.nmSettlementLevel.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * A new condition is built from the current control values on each call, so no state carries
	 * over between requests.
	 */
	protected CashBooksGetterCondition getCondition() {
		CashBooksGetterCondition param = createCondition();
		param.setCompany(getCompany());

		param.setDateFrom(mainView.ctrlSlipDateRange.dateFrom.getValue());
		param.setDateTo(mainView.ctrlSlipDateRange.dateTo.getValue());

		if (isUseCompanyOrganizationUnit()) {
			param.setOutputCondition(mainView.ctrlCompanyOrganizationUnit.getCompanyOutputCondition());
		} else {
			param.setOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
		}

		param.setItemLevel(mainView.ctrlItemUnit.ctrlItemLevelChooser.getItemLevel());
		param.setItemOrganization(mainView.ctrlItemUnit.ctrlItemOrganization.getEntity());
		param.setItemFrom(mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupFrom.getEntity());
		param.setItemTo(mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupTo.getEntity());
		param.setOptionalItems(mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupOptionalSelector.getEntities());

		param.setEntry(mainView.ctrlSlipStateSelector.isEntry());
		param.setApprove(mainView.ctrlSlipStateSelector.isApprove());

		param.setSettlementStage(mainView.ctrlSettlementStageSelector.getSettlementStage());

		// byCurrency is true only when the true radio is selected.
		param.setByCurrency(mainView.ctrlCurrencySelector.rdoTrue.isSelected());
		param.setCurrency(mainView.ctrlCurrencySelector.currencyReference.getEntity());

		param.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

		param.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		return param;
	}

	protected CashBooksGetterCondition createCondition() {
		return new CashBooksGetterCondition();
	}
}
