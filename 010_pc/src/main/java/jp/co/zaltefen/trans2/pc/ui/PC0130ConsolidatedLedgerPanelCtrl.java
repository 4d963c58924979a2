/*
 * Runs a report screen that reads a slip date range and item settings from
 * PC0130ConsolidatedLedgerPanel and asks PcGeneralLedgerManager for a report as PDF or Excel.
 * start builds the panel, fills in its defaults and shows it. The button listeners are attached on
 * a later event-queue turn. Each button validates the inputs, asks for confirmation and builds a
 * condition from the panel's controls. It sends that condition through request and passes the
 * returned bytes to the PDF or Excel output, titled by item level.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerManager;

public class PC0130ConsolidatedLedgerPanelCtrl extends PCController {

	/**
	 * Set by createMainView. Every other method reads its controls, so it must exist before
	 * initMainView or any click handler runs.
	 */
	protected PC0130ConsolidatedLedgerPanel mainView = null;

	public void start() {
		try {

			createMainView();

			initMainView();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}


	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	protected void createMainView() {
		mainView = new PC0130ConsolidatedLedgerPanel();

		// The listeners are registered inside invokeLater. They attach only when the event queue
		// reaches this runnable, after createMainView has returned, so the buttons have no
		// listeners until then.
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				addMainViewEvent();
			}
		});
	}

	protected void initMainView() {
		try {

            // The range defaults to the first and last dates of the current period, and the item
            // organization to its base one. This method catches its own exception, so start still
            // shows the panel after a failure here.
            mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();

            mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();

            mainView.ctrlItemOrganizationReference.setBaseItemOrganization();

		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	protected void addMainViewEvent() {
		mainView.btnPreview.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

			    // The default cursor comes back after any Exception, because the click handler
			    // catches Exception itself.
			    mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			    btnPreview_Click();

			    mainView.setCursor(Cursor.getDefaultCursor());
			}
		});


		mainView.btnExcel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

			    mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			    btnExcel_Click();

			    mainView.setCursor(Cursor.getDefaultCursor());
			}
		});
	}

	protected void btnPreview_Click() {
		try {

			// Validation runs before the confirmation prompt, so input that fails a check never
			// reaches the question. Declining Q00011 returns without sending a request.
			if (!isInputCorrect()) {
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			byte[] data = null;

			PcGeneralLedgerGetterCondition condition = createCondition();
			data = (byte[]) request(PcGeneralLedgerManager.class, "getReport",
					new Object[] { condition });

			printOutPDF(data, getTitle());

		} catch (Exception e) {
			errorHandler(mainView, e);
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

			byte[] data = null;

			PcGeneralLedgerGetterCondition condition = createCondition();
			// Only the Excel path sets this flag. Apart from it, the preview and Excel conditions
			// are built the same way by createCondition.
			condition.setGetKesiDenNoList(true);
			data = (byte[]) request(PcGeneralLedgerManager.class, "getExcel",
					new Object[] { condition });

			printOutExcel(data, getTitle());

		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	protected boolean isInputCorrect() {

		// The checks stop at the first failure, which shows its message and moves focus to its
		// control. In order, they catch a missing start date, a missing end date, a start that
		// isSmallerFrom rejects, a range that crosses the fiscal year, and an empty item
		// organization code.
		if (mainView.ctrlSlipDateRange.dateFrom.getValue() == null) {
			super.showMessage(mainView, "W00034", "C10398");
			mainView.ctrlSlipDateRange.dateFrom.requestFocus();
            return false;
        }

        if (mainView.ctrlSlipDateRange.dateTo.getValue() == null) {
        	super.showMessage(mainView, "W00034", "C10399");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
            return false;
        }

        if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
        	super.showMessage(mainView, "W00035", "C00606");
			mainView.ctrlSlipDateRange.dateFrom.requestFocus();
            return false;

        }

        if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
            showMessage(mainView, "W00082");
			mainView.ctrlSlipDateRange.dateFrom.requestFocus();
			return false;
		}

		if (Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
			showMessage(mainView, "I00037", "C00609");
			mainView.ctrlItemOrganizationReference.requestTextFocus();
			return false;
		}

		return true;
	}

	protected PcGeneralLedgerGetterCondition createCondition() {
		PcGeneralLedgerGetterCondition condition = new PcGeneralLedgerGetterCondition();

		condition.setCompany(getCompany());
		condition.setPcAccountConfig(pcAccountConfig);

		Date strStrDate = mainView.ctrlSlipDateRange.getDateFrom().getValue();

		condition.setDateFrom(strStrDate);

		Date strEndDate = mainView.ctrlSlipDateRange.getDateTo().getValue();
		// The end date goes through DateUtil.getLastDate rather than being used as entered. The
		// start date is sent unchanged.
		condition.setDateTo(DateUtil.getLastDate(strEndDate));

		condition.setPcCompanyOutputCondition(mainView.ctrlPcCompanyOrganizationUnit
            .getPcCompanyOutputCondition());

		condition.setPcItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());

		condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());

		condition.setConSwk(mainView.ctrlAdjustJournalSelector.isSelectedInclude());

		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		condition.setItemFrom(mainView.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupFrom.getEntity());
		condition.setItemTo(mainView.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupTo.getEntity());

		condition.setOptionalItems(mainView.ctrlItemRange.ctrlItemGroupOptionalSelector.getEntities());

		// The page row count is fixed at 20 for both the preview and the Excel request.
		int l_rec = 20;
		condition.setPageRowNo(l_rec);

		return condition;
	}

	protected String getTitle() {

		// The title becomes the output name for both formats. ITEM level uses word C11361, and
		// every other level uses C11362.
		if (ItemLevel.ITEM == mainView.ctrlItemLevelChooser.getItemLevel()) {

			return getWord("C11361");
		}

		return getWord("C11362");
	}

}
