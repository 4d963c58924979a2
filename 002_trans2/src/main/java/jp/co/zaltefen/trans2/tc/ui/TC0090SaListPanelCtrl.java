/*
 * Drives a screen that searches settlement slips and previews statement-of-account reports for a
 * chosen slip. start builds the panel, wires its listeners and resets its inputs before showing
 * it. A search reads the panel's inputs into a SettlementSlipCondition and sends it to the model's
 * "get" operation, then fills the table, keeping each TC_HDR bean in the first column. The output
 * button reads that bean from the selected row to request "getReport" and opens one PDF preview
 * per returned entry. The panel and the static SEI_KBN_JPN code are state shared by these
 * handlers.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.salist.SaListManager;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.StatementOfAccountCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_HDR;

public class TC0090SaListPanelCtrl extends TController {

	protected TC0090SaListPanel mainView = null;

	/** Pay form code that selects the Japanese statement form (from client config) */
	protected static String SEI_KBN_JPN = null;

	public void start() {
		try {
			createMainView();
			initMainView();
			mainView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Listeners are attached right after the panel is built, so initMainView can rely on a fully
	 * wired view.
	 */
	protected void createMainView() {
		mainView = new TC0090SaListPanel();
		addMainViewEvent();
	}

	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * Both button handlers show a wait cursor during their work; the click methods catch their own
	 * exceptions, so the cursor is always restored.
	 */
	protected void addMainViewEvent() {
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		mainView.btnOutput.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnOutput_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		mainView.ctrlContractType.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				changedContractType();
			}
		});
	}

	/**
	 * Retitles the owner/charterer selector and its table column to match the contract type:
	 * CTC0058 for CHARTERAGE_OUT, CTC0059 for every other type, including no selection.
	 */
	protected void changedContractType() {
		VesselFeeType vesselFeeType = (VesselFeeType)mainView.ctrlContractType.getSelected();
		String label = getWord("CTC0059");
		if (vesselFeeType == VesselFeeType.CHARTERAGE_OUT) {
			label = getWord("CTC0058");
		}
		mainView.ctrlOwnerCharterer.btn.setText(label);
		mainView.tbl.getColumn(TC0090SaListPanel.SC.ownerCharterer).setHeaderValue(label);
		mainView.tbl.repaint();
	}

	protected void initMainView() {
		try {
			// A missing or unreadable property is ignored on purpose, so the screen still opens
			// and Japanese-form output is then never selected.
			SEI_KBN_JPN = ClientConfig.getProperty("trans.TC.SOA.output.lang.form.jpn");
		} catch (Throwable e) {
		}
		// Output stays disabled until a search returns rows.
		setMainButtonEnabled(false);
		mainView.ctrlCompanyVessel.setCompanyEntity(getCompany());
		mainView.ctrlCpDateRange.setValue(null, null);
		mainView.ctrlSlipDateRange.setValue(null, null);
	}

	protected void setMainButtonEnabled(boolean flag) {
		mainView.btnOutput.setEnabled(flag);
	}

	/**
	 * Previous results are cleared and output disabled before querying, so a failed or empty
	 * search never leaves stale rows selectable for output.
	 */
	protected void btnSearch_Click() {
		try {
			if (!isInputRight()) {
				return;
			}
			mainView.tbl.removeRow();
			setMainButtonEnabled(false);
			SettlementSlipCondition condition = getSearchCondition();
			List list = (List)request(getModelClass(), "get", new Object[] { condition });
			if (list == null || list.isEmpty()) {
				showMessage(mainView, "I00022");
				return;
			}
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				TC_HDR bean = (TC_HDR)iter.next();
				mainView.tbl.addRow(getRowData(bean));
			}
			setMainButtonEnabled(true);
			// Selecting the first row lets output work right after a search without a click; the
			// list is known to be non-empty here.
			mainView.tbl.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Each check stops at the first range whose from-value is not smaller than its to-value, shows
	 * I00067 and moves focus so the user can correct it.
	 */
	protected boolean isInputRight() {
		if (!mainView.ctrlCpDateRange.isSmallerFrom()) {
			showMessage(mainView, "I00067");
			mainView.ctrlCpDateRange.dateFrom.requestFocus();
			return false;
		} else if (!mainView.ctrlSlipNoRange.isSmallerFrom()) {
			showMessage(mainView, "I00067");
			mainView.ctrlSlipDateRange.dateFrom.requestFocus();
			return false;
		} else if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			showMessage(mainView, "I00067");
			mainView.ctrlSlipDateRange.dateFrom.requestFocus();
			return false;
		}
		return true;
	}

	protected SettlementSlipCondition getSearchCondition() {
		SettlementSlipCondition condition = new SettlementSlipCondition();
		condition.setVesselFeeType((VesselFeeType)mainView.ctrlContractType.getSelected());
		condition.setCompanyCode(mainView.ctrlCompanyVessel.getCompanyCode());
		condition.setVesselCode(mainView.ctrlCompanyVessel.getVesselCode());
		condition.setChartererCode(mainView.ctrlOwnerCharterer.getCode());
		condition.setBillTypeCode(mainView.ctrlBillType.getCode());
		condition.setContractDateFrom(mainView.ctrlCpDateRange.getValueFrom());
		condition.setContractDateTo(mainView.ctrlCpDateRange.getValueTo());
		condition.setVoucherNoFrom(mainView.ctrlSlipNoRange.getValueFrom());
		condition.setVoucherNoTo(mainView.ctrlSlipNoRange.getValueTo());
		condition.setVoucherDateFrom(mainView.ctrlSlipDateRange.getValueFrom());
		condition.setVoucherDateTo(mainView.ctrlSlipDateRange.getValueTo());
		return condition;
	}

	/**
	 * Column order must match the table's columns; index 0 holds the raw bean, which geSaCondition
	 * reads back through SC.bean.
	 */
	protected List getRowData(TC_HDR bean) {
		List list = new ArrayList();
		list.add(bean);
		list.add(getWord(VesselFeeType.getName(bean.getBR_KBN())));
		list.add(bean.getCHARTERER_NAME());
		list.add(bean.getVESSEL_NAME());
		list.add(DateUtil.toYMDString(bean.getCP_DATE()));
		list.add(bean.getVOUCHER_NO());
		list.add(DateUtil.toYMDString(bean.getVOUCHER_DATE()));
		list.add(bean.getREMARK());
		list.add(getWord(SlipState.getSlipStateName(bean.getSWK_UPD_KBN())));
		list.add(bean.getPAY_FORM_NAME());
		return list;
	}

	protected void btnOutput_Click() {
		try {
			// A selected row is required because geSaCondition reads its bean.
			if (mainView.tbl.getSelectedRow() == -1) {
				showMessage("I00043");
				return;
			}
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}
			StatementOfAccountCondition condition = geSaCondition();
			Map<String, byte[]> map = (Map<String, byte[]>)request(getModelClass(), "getReport",
				new Object[] { condition });
			if (map == null || map.isEmpty()) {
				showMessage(mainView, "I00022");
				return;
			}
			// Each key names a report; its bytes are previewed as a separate PDF titled with the
			// key's translated word, so two report types give two previews.
			for (String key : map.keySet()) {
				TPrinter printer = new TPrinter();
				printer.preview(map.get(key), getWord(key) + ".pdf");
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	protected StatementOfAccountCondition geSaCondition() {
		TC_HDR bean = (TC_HDR)mainView.tbl.getSelectedRowValueAt(TC0090SaListPanel.SC.bean);
		StatementOfAccountCondition condition = new StatementOfAccountCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setVoucherNo(bean.getVOUCHER_NO());
		// True only when the configured code exists and equals the slip's pay form; for example
		// config "1" and PAY_FORM "1" select the Japanese form, while a null config always gives
		// false.
		condition.setSeiKbn(SEI_KBN_JPN != null && SEI_KBN_JPN.equals(bean.getPAY_FORM()));
		return condition;
	}

	protected Class getModelClass() {
		return SaListManager.class;
	}
}
