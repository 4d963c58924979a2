/*
 * Controller for the repayment-processing screen: it builds the panel, lays out up to six
 * management-code filters, and searches repayment details through the manager returned by
 * getManagerClass. It shows the results in a table with a checkbox column and sends slip entry or
 * slip deletion for the checked rows. A search first clears the table and disables both action
 * buttons. After a non-empty result it enables the entry button for the None creation type or the
 * delete button for Created, so the actions are reachable only after a successful search. Each row
 * stores its LoanInfo in the LOAN_INFO column, and getSelectedList reads it back to build the
 * request payloads. The exclusive-control hooks release locks through the loan registry manager.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CreateType;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_DTL;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistryManager;
import jp.co.zaltefen.trans2.lm.model.repay.RepayManager;
import jp.co.zaltefen.trans2.lm.model.repay.RepaySearchCondition;
import jp.co.zaltefen.trans2.lm.ui.LM0030RepayProcessingPanel.SC_LM0030;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * 返済処理パネルコントローラー
 */
public class LM0030RepayProcessingPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {

	/** 画面 */
	protected LM0030RepayProcessingPanel panel;

	/** 管理1～6の名称 */
	protected String[] mngNames;

	/**
	 * 画面起動
	 */
	public void start() {
		// Order matters: createMainView creates the panel and attaches listeners, and init then
		// sets defaults on that panel. Any failure goes to errorHandler and leaves the panel
		// hidden.
		try {
			createMainView();// メイン画面作成
			init();
			panel.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面作成
	 *
	 * @throws TException
	 */
	protected void createMainView() throws TException {
		// The loan-management control settings for the current company are read first because the
		// panel constructor takes them.
		LM_CTL_MST LMconfig = getLmControl(getCompanyCode());

		panel = new LM0030RepayProcessingPanel(getCompany(), LMconfig);

		// Listeners are attached once here, right after the panel is constructed.
		addMainViewEvent();
	}

	/**
	 * 画面、初期値設定<br>
	 */
	protected void setControlKnrField() {
		// The account config decides which management levels the company uses, and mngNames is
		// filled from the client company info.
		AccountConfig config = TLoginInfo.getCompany().getAccountConfig();
        TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();
        mngNames = compInfo.getManageDivNames();

        // x and y start at management control 1. Each shown control is moved to the current y, and
        // y then advances by its height, so the visible controls stack with no gaps; for example,
        // if 2 is hidden, control 3 moves up into 2's slot.
        int x = panel.ctrlManagement1.getX();
		int y = panel.ctrlManagement1.getY();
		int count = 0;

		// A level is shown only when the account config uses it and the matching ctl flag is set.
		// Control 1 is never moved, only relabelled or hidden.
		if (config.isUseManagement1() && ctl.isLM_KNR_KBN_1()) {
		    panel.ctrlManagement1.btn.setLangMessageID(config.getManagement1Name());
			y += panel.ctrlManagement1.getHeight();
		} else {
			panel.ctrlManagement1.setVisible(false);
			// count tallies hidden levels so the header can shrink by that many rows below.
			count++;
		}
		if (config.isUseManagement2() && ctl.isLM_KNR_KBN_2()) {
		    panel.ctrlManagement2.btn.setLangMessageID(config.getManagement2Name());
		    panel.ctrlManagement2.setLocation(x, y);
		    y += panel.ctrlManagement2.getHeight();
		} else {
			panel.ctrlManagement2.setVisible(false);
			count++;
		}
		if (config.isUseManagement3() && ctl.isLM_KNR_KBN_3()) {
		    panel.ctrlManagement3.btn.setLangMessageID(config.getManagement3Name());
		    panel.ctrlManagement3.setLocation(x, y);
		    y += panel.ctrlManagement3.getHeight();
		} else {
			panel.ctrlManagement3.setVisible(false);
			count++;
		}
		if (config.isUseManagement4() && ctl.isLM_KNR_KBN_4()) {
		    panel.ctrlManagement4.btn.setLangMessageID(config.getManagement4Name());
		    panel.ctrlManagement4.setLocation(x, y);
		    y += panel.ctrlManagement4.getHeight();
		} else {
			panel.ctrlManagement4.setVisible(false);
			count++;
		}
		if (config.isUseManagement5() && ctl.isLM_KNR_KBN_5()) {
		    panel.ctrlManagement5.btn.setLangMessageID(config.getManagement5Name());
		    panel.ctrlManagement5.setLocation(x, y);
		    y += panel.ctrlManagement5.getHeight();
		} else {
			panel.ctrlManagement5.setVisible(false);
			count++;
		}
		if (config.isUseManagement6() && ctl.isLM_KNR_KBN_6()) {
		    panel.ctrlManagement6.btn.setLangMessageID(config.getManagement6Name());
		    panel.ctrlManagement6.setLocation(x, y);
		    y += panel.ctrlManagement6.getHeight();
		} else {
			panel.ctrlManagement6.setVisible(false);
			count++;
		}
		// The header loses one control-1 height per hidden level. For example, a 250-pixel header
		// with 20-pixel controls and 4 hidden gives 170; the result is raised to 105 if it falls
		// below.
		int pnlHeadHeight = panel.pnlBodyHeader.getHeight() - (panel.ctrlManagement1.getHeight() * count);
		if (pnlHeadHeight < 105) {
			pnlHeadHeight = 105;// 表示部が切れないように
		}
		TGuiUtil.setComponentSize(panel.pnlBodyHeader, new Dimension(0, pnlHeadHeight));
	}

	/**
	 * イベント追加
	 */
	protected void addMainViewEvent() {
		// 検索ボタン押下
		panel.btnSearch.addActionListener(new ActionListener() {

			// The handler runs synchronously under a wait cursor. btnSearch_Click catches
			// Exception itself, so the default cursor is restored after both success and handled
			// failures.
			public void actionPerformed(ActionEvent evt) {
				// カーソル設定
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				panel.btnSearch.grabFocus();
				btnSearch_Click();
				// カーソル復帰
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 伝票入力ボタン押下
		panel.btnEnterSlip.addActionListener(new ActionListener() {

			// This follows the same cursor and focus pattern as search; btnEntrySlip_Click handles
			// its own exceptions.
			public void actionPerformed(ActionEvent evt) {
				// カーソル設定
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				panel.btnEnterSlip.grabFocus();
				btnEntrySlip_Click();
				// カーソル復帰
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 伝票削除ボタン押下
		panel.btnDelete.addActionListener(new ActionListener() {

			// This follows the same cursor and focus pattern; btnDelete_Click handles its own
			// exceptions.
			public void actionPerformed(ActionEvent evt) {
				// カーソル設定
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				panel.btnDelete.grabFocus();
				btnDelete_Click();
				// カーソル復帰
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 借入区分選択時
		panel.ctrlContractType.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// ItemListener fires for both deselection and selection, and filtering on SELECTED
				// updates the headers once per change.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					changedContractType();
				}
			}
		});
	}

	/**
	 * 借入区分変更時、明細の列見出しを変更する<br>
	 */
	public void changedContractType() {
		// The selected type's caption word prefixes each header. The SC_LM0030 ordinal is a model
		// index, so convertColumnIndexToView finds the right column even after the user reorders
		// columns; for example, KARI_NO becomes caption word + CLM0060 word.
		ContractType type = (ContractType) panel.ctrlContractType.getSelected();

		TTable tbl = panel.ssJournal;
		DefaultTableColumnModel columnModel = (DefaultTableColumnModel) tbl.table.getColumnModel();
		int col;
		col = tbl.table.convertColumnIndexToView(SC_LM0030.KARI_NO.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(type.getCaption()) + getWord("CLM0060"));
		col = tbl.table.convertColumnIndexToView(SC_LM0030.TRI_CODE.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(type.getCaption()) + getWord("CLM0121"));
		col = tbl.table.convertColumnIndexToView(SC_LM0030.TRI_NAME.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(type.getCaption()) + getWord("CLM0066"));
		col = tbl.table.convertColumnIndexToView(SC_LM0030.KARI_DATE.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(type.getCaption()) + getWord("CLM0067"));
		col = tbl.table.convertColumnIndexToView(SC_LM0030.KIN.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(type.getCaption()) + getWord("CLM0375"));
		col = tbl.table.convertColumnIndexToView(SC_LM0030.IN_KIN.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(type.getCaption()) + getWord("CLM0075"));
		col = tbl.table.convertColumnIndexToView(SC_LM0030.MOTO_NO.ordinal());
		// MOTO_NO and KARI_KIN place the caption between two words instead of leading with it.
		columnModel.getColumn(col).setHeaderValue(getWord("CLM0317") + getWord(type.getCaption()) + getWord("CLM0060"));

		col = tbl.table.convertColumnIndexToView(SC_LM0030.KARI_KIN.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord("CLM0011") + getWord(type.getCaption()) + getWord("CLM0075"));
		col = tbl.table.convertColumnIndexToView(SC_LM0030.KARI_ZAN.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(type.getCaption()) + getWord("CLM0076"));

		// Changing a header value does not redraw by itself, so the table is repainted to show the
		// new text.
		tbl.repaint();
	}

	/**
	 * 初期表示<br>
	 */
	protected void init() {
		// The default payment-date range is the first to the last date of the current period.
		panel.ctrlPayDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
		panel.ctrlPayDateRange.getDateTo().setLastDateOfCurrentPeriod();

		// 管理1～6の項目
		setControlKnrField();

		// The SELECT column becomes a checkbox. setTableData seeds it with false, and isChecked
		// casts it to Boolean.
		panel.ssJournal.addCheckBoxColumn(SC_LM0030.SELECT.ordinal());

		// Multiple-interval selection allows non-adjacent rows; the action buttons act on checked
		// boxes, not on selected rows.
		panel.ssJournal.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	/**
	 * 検索ボタン押下
	 */
	public void btnSearch_Click() {
		try {
			// A failed range check returns before clearView, so earlier results and button states
			// stay as they were.
			if (!checkPanel()) {
				return;
			}

			// テーブル初期化
			clearView();

			// 検索条件
			RepaySearchCondition condition = createSearchCondition();

			// 検索
			List<LoanInfo> list = (List<LoanInfo>) request(getManagerClass(), "get", condition);

			// Null and empty results are treated alike: the table stays cleared, both buttons stay
			// disabled, and focus goes back to the From date.
			if (list == null || list.isEmpty()) {
				showMessage(panel, "I00022");
				panel.ctrlPayDateRange.getDateFrom().requestFocus();
				return;
			}

			// 画面表示
			setTableData(list);

			// CreateType values other than None and Created enable neither button.
			switch ((CreateType) panel.ctrlCreateType.getSelected()) {
				case None:
					panel.btnEnterSlip.setEnabled(true);
					break;
				case Created:
					panel.btnDelete.setEnabled(true);
					break;
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 検索条件生成
	 * 
	 * @return 検索条件
	 */
	protected RepaySearchCondition createSearchCondition() {

		// The codes of hidden management controls are read as well, so the condition always
		// carries all six fields.
		RepaySearchCondition condition = new RepaySearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setFromDate(panel.ctrlPayDateRange.getValueFrom());
		condition.setToDate(panel.ctrlPayDateRange.getValueTo());
		condition.setContractType((ContractType) panel.ctrlContractType.getSelected());
		condition.setCreateType((CreateType) panel.ctrlCreateType.getSelected());
		condition.setDepartmentCode(panel.ctrlDepartment.getCode());
		condition.setInterestDepartmentCode(panel.ctrlInterestDepartment.getCode());
		condition.setManagement1Code(panel.ctrlManagement1.getCode());
		condition.setManagement2Code(panel.ctrlManagement2.getCode());
		condition.setManagement3Code(panel.ctrlManagement3.getCode());
		condition.setManagement4Code(panel.ctrlManagement4.getCode());
		condition.setManagement5Code(panel.ctrlManagement5.getCode());
		condition.setManagement6Code(panel.ctrlManagement6.getCode());
		return condition;
	}

	/**
	 * 伝票入力ボタン(支払)クリック時処理
	 */
	public void btnEntrySlip_Click() {
		// The steps run in this order: option and row checks, confirmation, gathering the checked
		// rows, and a date check that runs only when data is updated. Cancelling at any step sends
		// no request.
		try {
			if (!checkEnterSlip()) {
				return;
			}

			if (!showConfirmMessage(panel, "Q00004")) {
				return;
			}

			// 選択内容を取得
			List<LoanInfo> loanList = getSelectedList();

			// 確認明細印刷
			boolean isPrint = panel.ctrlProcessingDivision.isJournalPrint();
			// データ処理
			boolean isUpdate = panel.ctrlProcessingDivision.isDataUpdate();

			// 選択内容の支払日チェック
			if (isUpdate && !checkRepaySlipDate(loanList)) {
				// A date violation or a declined confirmation stops here, before entrySlip is
				// requested.
				return;
			}

			// 返済処理伝票入力
			byte[] data = (byte[]) request(getManagerClass(), "entrySlip", loanList, isPrint, isUpdate);

			// 確認明細印刷
			if (isPrint && data != null) {
				// entrySlip returns PDF bytes for the confirmation list, which are previewed only
				// when printing was chosen and data came back.
				TPrinter printer = new TPrinter();
				printer.preview(data, getWord("C02825") + ".pdf");
			}

			// The same completion message is shown whether the run printed, updated, or did both.
			showMessage(panel, "I00008");

			// 再度検索を実行
			if (panel.ctrlProcessingDivision.isDataUpdate()) {
				// The search runs again only after an update so rows reflect their new state; a
				// print-only run leaves the table as it was.
				btnSearch_Click();
			}

		} catch (Exception e) {
			super.errorHandler(panel, e);
		}
	}

	/**
	 * 伝票削除ボタン押下
	 */
	public void btnDelete_Click() {
		try {
			// Deletion needs at least one checked SELECT box; selected rows alone do not count.
			if (panel.ssJournal.getCheckedRowCount(SC_LM0030.SELECT) == 0) {
				showMessage(panel, "I00043");
				return;
			}

			// FocusButton.NO puts the default focus on No, so pressing Enter by accident does not
			// delete.
			if (!showConfirmMessage(panel, FocusButton.NO, "Q00007")) {
				return;
			}

			// 選択内容を取得
			List<LoanInfo> loanList = getSelectedList();

			// 返済処理伝票削除
			request(getManagerClass(), "delete", loanList);

			// After deletion the table is cleared rather than searched again, so the user must
			// search to see the new state.
			showMessage(panel, "I00008");

			// 画面表示クリア
			clearView();

		} catch (Exception e) {
			super.errorHandler(panel, e);
		}
	}

	/**
	 * 選択内容の支払日チェック
	 * 
	 * @param loanList
	 * @return true(OKの場合)
	 */
	protected boolean checkRepaySlipDate(List<LoanInfo> loanList) {

		// PriorOverDate is the upper limit for the bank date, and closeDate is the start of the
		// current period.
		Date PriorOverDate = getCompany().getFiscalPeriod().getPriorOverDate();
		Date closeDate = getCompany().getFiscalPeriod().getFirstDateOfCurrentPeriod();

		boolean isExistCloseDate = false;
		// The bank date (LMD_BNK_DATE) is checked, not the payment date. The first row past
		// PriorOverDate aborts at once, while rows before closeDate only set a flag.
		for (LoanInfo bean : loanList) {
			LM_LOAN_DTL dtl = bean.getPaticular();
			Date slipDateT = dtl.getLMD_BNK_DATE();

			// 選択内容の支払日が先行入力可能日を超える場合エラー
			if (slipDateT.compareTo(PriorOverDate) > 0) {
				showMessage("I00336");
				return false;
			}

			// 選択内容の支払日に当期開始日より前の日付が存在するかチェック
			if (slipDateT.compareTo(closeDate) < 0) {
				// For example, any checked row dated the day before the period starts sets the
				// flag. The user then confirms once for all such rows, and that answer becomes the
				// result.
				isExistCloseDate = true;
			}
		}

		// 当期開始日より前の日付が存在時
		if (isExistCloseDate) {
			// 確認メッセージ
			return showConfirmMessage("Q00064", DateUtil.toYMDString(closeDate), DateUtil.toYMDString(closeDate));
		}

		return true;
	}

	/**
	 * テーブルに明細データをセットする
	 *
	 * @param list
	 */
	public void setTableData(List<LoanInfo> list) {

		// KIN is formatted with the key currency's decimal places. Other amounts use each header's
		// CUR_DIGIT, the exchange rate uses 4 places, and the interest rate uses 6.
		AccountConfig ac = getCompany().getAccountConfig();
		int keyDecimalPoint = ac.getKeyCurrency().getDecimalPoint();

		// 要素数分繰り返し
		for (LoanInfo bean : list) {

			LM_LOAN_HDR hdr = bean.getBaseLoan();
			LM_LOAN_DTL dtl = bean.getPaticular();

			// キー通貨かチェック
			boolean isKeyCurrency = hdr.getLMH_CUR_CODE().equals(ac.getKeyCurrency().getCode());

			// 計算桁数
			int digit = hdr.getCUR_DIGIT();

			CapitalType capitalType = CapitalType.getCapitalType(dtl.getLMD_CAPITAL_KBN());
			ContractType contractType = ContractType.getContractType(hdr.getCONTRACT_KBN());

			// Vector.add(index, value) throws when the index exceeds the current size, so these
			// adds must follow SC_LM0030 order with no gaps.
			Vector colum = new Vector();

			colum.add(SC_LM0030.SELECT.ordinal(), false);
			colum.add(SC_LM0030.KAI_CODE.ordinal(), hdr.getKAI_CODE());
			colum.add(SC_LM0030.KAI_NAME.ordinal(), hdr.getKAI_NAME());
			colum.add(SC_LM0030.KARI_NO.ordinal(), hdr.getLMH_KARI_NO());
			colum.add(SC_LM0030.CAPITAL_KBN.ordinal(), getWord(CapitalType.getName(capitalType)));
			colum.add(SC_LM0030.CONTRACT_KBN.ordinal(), getWord(ContractType.getCaption(contractType)));
			colum.add(SC_LM0030.TRI_CODE.ordinal(), hdr.getLMH_TRI_CODE());
			colum.add(SC_LM0030.TRI_NAME.ordinal(), hdr.getTRI_NAME());
			colum.add(SC_LM0030.USE_CODE.ordinal(), hdr.getLMH_USE_CODE());
			colum.add(SC_LM0030.USE_NAME.ordinal(), hdr.getUSE_NAME());
			colum.add(SC_LM0030.DEP_CODE.ordinal(), hdr.getLMH_BMN_CODE());
			colum.add(SC_LM0030.DEP_NAME.ordinal(), hdr.getDEP_NAME());
			colum.add(SC_LM0030.KNR1_CODE.ordinal(), hdr.getLMH_KNR_CODE_1());
			colum.add(SC_LM0030.KNR1_NAME.ordinal(), hdr.getKNR_NAME_1());
			colum.add(SC_LM0030.KNR2_CODE.ordinal(), hdr.getLMH_KNR_CODE_2());
			colum.add(SC_LM0030.KNR2_NAME.ordinal(), hdr.getKNR_NAME_2());
			colum.add(SC_LM0030.KNR3_CODE.ordinal(), hdr.getLMH_KNR_CODE_3());
			colum.add(SC_LM0030.KNR3_NAME.ordinal(), hdr.getKNR_NAME_3());
			colum.add(SC_LM0030.KNR4_CODE.ordinal(), hdr.getLMH_KNR_CODE_4());
			colum.add(SC_LM0030.KNR4_NAME.ordinal(), hdr.getKNR_NAME_4());
			colum.add(SC_LM0030.KNR5_CODE.ordinal(), hdr.getLMH_KNR_CODE_5());
			colum.add(SC_LM0030.KNR5_NAME.ordinal(), hdr.getKNR_NAME_5());
			colum.add(SC_LM0030.KNR6_CODE.ordinal(), hdr.getLMH_KNR_CODE_6());
			colum.add(SC_LM0030.KNR6_NAME.ordinal(), hdr.getKNR_NAME_6());
			colum.add(SC_LM0030.KARI_DATE.ordinal(), DateUtil.toYMDString(hdr.getLMH_KARI_DATE()));
			colum.add(SC_LM0030.CUR_CODE.ordinal(), hdr.getLMH_CUR_CODE());
			colum.add(SC_LM0030.CUR_RATE.ordinal(), isKeyCurrency ? "" : NumberFormatUtil
					.formatNumber(hdr.getLMH_CUR_RATE(), 4));
			colum.add(SC_LM0030.KIN.ordinal(), NumberFormatUtil.formatNumber(hdr.getLMH_KIN(), keyDecimalPoint));
			colum.add(SC_LM0030.IN_KIN.ordinal(), NumberFormatUtil.formatNumber(hdr.getLMH_IN_KIN(), digit));
			colum.add(SC_LM0030.MOTO_NO.ordinal(), hdr.getLMH_MOTO_NO());
			colum.add(SC_LM0030.SIHA_DATE.ordinal(), DateUtil.toYMDString(dtl.getLMD_SIHA_DATE()));
			colum.add(SC_LM0030.BNK_DATE.ordinal(), DateUtil.toYMDString(dtl.getLMD_BNK_DATE()));
			colum.add(SC_LM0030.KARI_KIN.ordinal(), NumberFormatUtil.formatNumber(dtl.getLMD_KARI_KIN(), digit));
			colum.add(SC_LM0030.RETURN_KIN.ordinal(), NumberFormatUtil.formatNumber(dtl.getLMD_HEN_KIN(), digit));
			colum.add(SC_LM0030.KARI_ZAN.ordinal(), NumberFormatUtil.formatNumber(dtl.getLMD_ZAN_KIN(), digit));
			colum.add(SC_LM0030.INTEREST_RATE.ordinal(), NumberFormatUtil.formatNumber(dtl.getLMD_RATE(), 6));
			colum.add(SC_LM0030.TERM_FROM.ordinal(), DateUtil.toYMDString(dtl.getLMD_STR_DATE()));
			colum.add(SC_LM0030.TERM_TO.ordinal(), DateUtil.toYMDString(dtl.getLMD_END_DATE()));
			colum.add(SC_LM0030.DAYS.ordinal(), dtl.getLMD_DAYS());
			colum.add(SC_LM0030.INTEREST.ordinal(), NumberFormatUtil.formatNumber(dtl.getLMD_INTEREST_KIN(), digit));
			colum.add(SC_LM0030.SUM.ordinal(), NumberFormatUtil.formatNumber(dtl.getLMD_TOTAL_KIN(), digit));
			colum.add(SC_LM0030.SLIP_DATE.ordinal(), DateUtil.toYMDString(dtl.getLMD_DEN_DATE()));
			colum.add(SC_LM0030.SLIP_NO.ordinal(), dtl.getLMD_DEN_NO());

			// The whole LoanInfo rides in the row so getSelectedList can pass the original objects
			// to the manager.
			colum.add(SC_LM0030.LOAN_INFO.ordinal(), bean);// 貸付情報

			panel.ssJournal.addRow(colum);
		}

	}

	/**
	 * テーブルクリア
	 */
	protected void clearView() {
		// Both buttons are disabled with the rows cleared, so neither action can run against an
		// empty or stale table.
		panel.ssJournal.removeRow();
		panel.btnEnterSlip.setEnabled(false);
		panel.btnDelete.setEnabled(false);
	}

	/**
	 * 伝票入力ボタンを押下可能かチェック
	 * 
	 * @return true(OKの場合)
	 */
	public boolean checkEnterSlip() {

		// 1つオプションが選択されているかチェック
		if (!panel.ctrlProcessingDivision.isOneSelected()) {
			// At least one option under the processing division (print or update) must be chosen;
			// focus goes to the print checkbox.
			showMessage("I00041", "C02829");
			panel.ctrlProcessingDivision.chkConfirmationDetailsPrint.requestFocus();
			return false;
		}

		// 対象のデータが選択されているか
		for (int nomRow = 0; nomRow < panel.ssJournal.getRowCount(); nomRow++) {

			// The check stops at the first checked row; only when none is checked is I00043 shown.
			if (isChecked(nomRow)) {
				// 選択されているデータが存在する場合、処理実施してOK
				return true;
			}
		}

		showMessage(panel, "I00043");
		return false;
	}

	/**
	 * パネルチェック.<br>
	 * 
	 * @return true(OKの場合)
	 */
	public boolean checkPanel() {

		// A failed range check keeps the search from running and returns focus to the From date.
		if (!panel.ctrlPayDateRange.isSmallerFrom()) {
			showMessage(panel, "I00067");
			panel.ctrlPayDateRange.getDateFrom().requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 選択内容を取得<br>
	 * 
	 * @return 選択内容を格納したListリスト
	 */
	protected List<LoanInfo> getSelectedList() {

		List<LoanInfo> loanList = new ArrayList<LoanInfo>();

		// 選択内容を取得
		for (int nomRow = 0; nomRow < panel.ssJournal.getRowCount(); nomRow++) {

			// 選択
			if (isChecked(nomRow)) {
				// Rows are scanned top to bottom, so the list keeps table order and holds only
				// checked rows.
				LoanInfo loan = (LoanInfo) panel.ssJournal.getRowValueAt(nomRow, SC_LM0030.LOAN_INFO);

				loanList.add(loan);
			}
		}
		return loanList;
	}

	/**
	 * 画面を返す
	 * 
	 * @return 画面
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * チェック状態取得
	 * 
	 * @param row 行
	 * @return チェック状態
	 */
	public boolean isChecked(int row) {

		// The SELECT cell is unboxed from Boolean, relying on setTableData having stored a Boolean
		// there.
		boolean isCheck = (Boolean) panel.ssJournal.getRowValueAt(row, SC_LM0030.SELECT);
		return isCheck;
	}

	/**
	 * 画面で使用するManagerのクラスを返します.
	 * 
	 * @return Class
	 */
	protected Class getManagerClass() {
		// Search, entrySlip and delete all go through this class; unlockAll addresses
		// LoanRegistryManager directly instead.
		return RepayManager.class;
	}

	/**
	 * ロックを外す.
	 * 
	 * @throws TException
	 */
	protected void unlockAll() throws TException {
		// Locks are released through the loan registry manager, not through the repayment manager.
		request(LoanRegistryManager.class, "unlockAll");
	}

	/**
	 * 排他処理
	 */
	public void exclude() {
		// 何もしない.
	}

	/**
	 * 排他解除
	 * 
	 * @throws TException
	 */
	public void cancelExclude() throws TException {
		// exclude takes no lock, but cancelling still releases all loan-registry locks.
		unlockAll();
	}

	/**
	 * 排他制御メソッドを返す
	 * 
	 * @return 排他制御メソッド
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// The controller serves as its own exclusive-control method, so exclude and cancelExclude
		// above are the ones used.
		return this;
	}
}
