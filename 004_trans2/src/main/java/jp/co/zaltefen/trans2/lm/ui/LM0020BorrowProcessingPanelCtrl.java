/*
 * Drives a Swing screen that lists borrowing detail records and creates or deletes journal slips
 * for the rows the user checks. start builds the panel, wires the listeners, sets the default date
 * range and hides unused management fields before showing the panel. Search turns the panel inputs
 * into a BorrowSearchCondition and sends it to the manager's "get". It fills the table with one
 * row per LoanInfo, keeping the LoanInfo itself in the LOAN_INFO column, and enables create or
 * delete according to the creation-state filter. Create and delete read those LoanInfo objects
 * back from checked rows and send them to the manager, and create may also preview a PDF and
 * search again. Cancelling exclusive control releases every loan registry lock.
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
import jp.co.zaltefen.trans2.lm.model.borrow.BorrowManager;
import jp.co.zaltefen.trans2.lm.model.borrow.BorrowSearchCondition;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistryManager;
import jp.co.zaltefen.trans2.lm.ui.LM0020BorrowProcessingPanel.SC_LM0020;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * 借入金伝票処理コントローラ
 */
public class LM0020BorrowProcessingPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {

	/**
	 * Created in createMainView, and every other method reads or writes its controls, so
	 * createMainView must run before init or any event handler.
	 */
	protected LM0020BorrowProcessingPanel panel;

	/** 管理項目名称 配列 */
	protected String[] mngNames;

	/**
	 * createMainView must come before init because init dereferences panel. Any exception,
	 * including a TException while reading the control master, goes to errorHandler and the panel
	 * is not shown.
	 */
	public void start() {
		try {
			createMainView();
			init();
			// 伝表処理(借入金伝票処理)画面を表示
			panel.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 初期化
	 */
	protected void init() {
		// 計上日 (From) 会計期首、(To) 期末
		panel.ctrlBorrowedDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
		// From and To default to the first and last dates of the current fiscal period, so a
		// search run straight away covers the whole period.
		panel.ctrlBorrowedDateRange.getDateTo().setLastDateOfCurrentPeriod();

		// 管理区分
		setControlKnrField();

		// 選択チェックボックス
		panel.ssJournal.addCheckBoxColumn(SC_LM0020.SELECT.ordinal());
		// The checkbox column at the SELECT ordinal is the value isChecked reads.
		// Multiple-interval selection lets non-adjacent rows be highlighted together.
		panel.ssJournal.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

	}

	/**
	 * メインView作成
	 * 
	 * @throws TException 例外処理
	 */
	protected void createMainView() throws TException {

		// The company's control master is passed to the panel constructor, and the panel is built
		// from it.
		LM_CTL_MST LMconfig = getLmControl(getCompanyCode()); // 管理区分表示区分取得

		panel = new LM0020BorrowProcessingPanel(getCompany(), LMconfig);

		// Listeners are attached once, right after each panel is built, so they always act on the
		// current panel.
		addMainViewEvent();
	}

	/**
	 * 管理項目の表示制限をかけ、レイアウトを整える
	 */
	protected void setControlKnrField() {

		// config decides whether the company uses each management item and supplies its caption;
		// compInfo supplies the names kept in mngNames.
		AccountConfig config = TLoginInfo.getCompany().getAccountConfig();
		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

		// 管理項目
		mngNames = compInfo.getManageDivNames();

		// 部件パネル配置座標
		int x = panel.ctrlManagement1.getX();
		// x and y start at the first management control's position. Each visible control is placed
		// at the current y, and y then grows by its height, so visible controls stack with no
		// gaps.
		int y = panel.ctrlManagement1.getY();

		// 消す管理区分の数
		int count = 0;

		// 管理区分1
		if (config.isUseManagement1() && ctl.isLM_KNR_KBN_1()) {
			// Item 1 shows only when the company uses it and the ctl flag for item 1 is set. It
			// keeps its original position, so only its height moves y down.
			panel.ctrlManagement1.btn.setLangMessageID(config.getManagement1Name());
			y += panel.ctrlManagement1.getHeight();
		} else {
			panel.ctrlManagement1.setVisible(false);
			// Each hidden item adds one to count, and count later shrinks the header.
			count++;
		}

		// 管理区分2
		if (config.isUseManagement2() && ctl.isLM_KNR_KBN_2()) {
			panel.ctrlManagement2.btn.setLangMessageID(config.getManagement2Name());
			// The control is moved to the current y. For example, if item 2 is hidden and item 3
			// is shown, item 3 moves up into item 2's slot.
			panel.ctrlManagement2.setLocation(x, y);
			y += panel.ctrlManagement2.getHeight();
		} else {
			panel.ctrlManagement2.setVisible(false);
			count++;
		}

		// 管理区分3
		if (config.isUseManagement3() && ctl.isLM_KNR_KBN_3()) {
			panel.ctrlManagement3.btn.setLangMessageID(config.getManagement3Name());
			panel.ctrlManagement3.setLocation(x, y);
			y += panel.ctrlManagement3.getHeight();
		} else {
			panel.ctrlManagement3.setVisible(false);
			count++;
		}

		// 管理区分4
		if (config.isUseManagement4() && ctl.isLM_KNR_KBN_4()) {
			panel.ctrlManagement4.btn.setLangMessageID(config.getManagement4Name());
			panel.ctrlManagement4.setLocation(x, y);
			y += panel.ctrlManagement4.getHeight();
		} else {
			panel.ctrlManagement4.setVisible(false);
			count++;
		}

		// 管理区分5
		if (config.isUseManagement5() && ctl.isLM_KNR_KBN_5()) {
			panel.ctrlManagement5.btn.setLangMessageID(config.getManagement5Name());
			panel.ctrlManagement5.setLocation(x, y);
			y += panel.ctrlManagement5.getHeight();
		} else {
			panel.ctrlManagement5.setVisible(false);
			count++;
		}

		// 管理区分6
		if (config.isUseManagement6() && ctl.isLM_KNR_KBN_6()) {
			panel.ctrlManagement6.btn.setLangMessageID(config.getManagement6Name());
			panel.ctrlManagement6.setLocation(x, y);
			y += panel.ctrlManagement6.getHeight();
		} else {
			panel.ctrlManagement6.setVisible(false);
			count++;
		}

		// 検索パネル高を変更
		int pnlHeadHeight = panel.pnlBodyHeader.getHeight() - panel.ctrlManagement1.getHeight() * count;
		// Height never goes below 105. With all six hidden, 200 - 6*20 = 80 is raised to 105.
		if (pnlHeadHeight < 105) {
			pnlHeadHeight = 105;
		}

		TGuiUtil.setComponentSize(panel.pnlBodyHeader, new Dimension(0, pnlHeadHeight));
	}

	/**
	 * イベント
	 */
	protected void addMainViewEvent() {

		// 検索
		panel.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The wait cursor is set before a synchronous handler and reset after it. Each
				// handler catches its own exceptions, so the default cursor comes back once it
				// returns.
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Focus moves to the button before the handler runs, taking it away from whichever
				// input field held it.
				panel.btnSearch.grabFocus();
				btnSearch_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 起票
		panel.btnEnterSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				panel.btnEnterSlip.grabFocus();
				btnEntrySlip_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除
		panel.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				panel.btnDelete.grabFocus();
				btnDelete_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 契約区分変更
		panel.ctrlContractType.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// A selection change fires DESELECTED for the old item and SELECTED for the new
				// one. Filtering on SELECTED relabels only once per change.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					changedContractType();
				}
			}
		});

	}

	/**
	 * 契約区分の選択変更時に呼び出し
	 */
	public void changedContractType() {
		// The selected contract type's caption becomes part of the From-date label and of several
		// column headers.
		ContractType type = (ContractType) panel.ctrlContractType.getSelected();

		// 計上日 从
		panel.ctrlBorrowedDateRange.getDateFrom().getLabel()
			.setText(getWord(type.getCaption()) + getWord("CLM0067"));

		TTable tbl = panel.ssJournal;
		// Headers are found by model index through convertColumnIndexToView, so each label lands
		// on the right column even after the user drags columns into a new order.
		DefaultTableColumnModel columnModel = (DefaultTableColumnModel) tbl.table.getColumnModel();

		// 借入金NO
		int col = tbl.table.convertColumnIndexToView(SC_LM0020.KARI_NO.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(getWord(type.getCaption())) + getWord("CLM0060"));

		// 取引先コード
		col = tbl.table.convertColumnIndexToView(SC_LM0020.TRI_CODE.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(getWord(type.getCaption())) + getWord("CLM0121"));

		// 取引先
		col = tbl.table.convertColumnIndexToView(SC_LM0020.TRI_NAME.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(getWord(type.getCaption())) + getWord("CLM0066"));

		// 計上日
		col = tbl.table.convertColumnIndexToView(SC_LM0020.KARI_DATE.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(getWord(type.getCaption())) + getWord("CLM0067"));

		// 金額
		col = tbl.table.convertColumnIndexToView(SC_LM0020.KIN.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(getWord(type.getCaption())) + getWord("CLM0375"));

		// 基準通貨金額
		col = tbl.table.convertColumnIndexToView(SC_LM0020.IN_KIN.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(getWord(type.getCaption())) + getWord("CLM0075"));

		// 元金NO
		col = tbl.table.convertColumnIndexToView(SC_LM0020.MOTO_NO.ordinal());
		// These two headers put a fixed word before the caption, while the ones above put the
		// caption first.
		columnModel.getColumn(col).setHeaderValue(
			getWord("CLM0317") + getWord((type.getCaption())) + getWord("CLM0060"));

		// 借入金額
		col = tbl.table.convertColumnIndexToView(SC_LM0020.KARI_KIN.ordinal());
		columnModel.getColumn(col).setHeaderValue(
			getWord("CLM0011") + getWord((type.getCaption())) + getWord("CLM0075"));

		// Repainting makes the new header text visible without reloading the rows.
		tbl.repaint();
	}

	/**
	 * 検索
	 */
	public void btnSearch_Click() {

		try {
			// 入力チェック(借入金計上日)
			if (!checkPanel()) {
				return;
			}

			// テーブル(借入金一覧)、ボタン(起票/削除)をクリア
			clearView();

			// 検索条件
			BorrowSearchCondition condition = createSearchCondition();
			// 借入金伝票情報リスト
			@SuppressWarnings("unchecked")
			List<LoanInfo> list = (List<LoanInfo>) request(getManagerClass(), "get", new Object[] { condition });

			// 表示データなしの場合
			if (list == null || list.isEmpty()) {
				// With no results the table stays cleared, both buttons stay disabled and focus
				// returns to the From date.
				showMessage(panel, "I00022");
				panel.ctrlBorrowedDateRange.getDateFrom().requestFocus();
				return;
			}

			// 一覧表示
			setTableData(list);

			// 伝票起票後状態により、起票/削除ボタンを活性化
			switch ((CreateType) panel.ctrlCreateType.getSelected()) {
				// Buttons follow the creation-state filter, not the rows. "Not created" results
				// enable only create, "Created" results enable only delete, and any other state
				// leaves both disabled.
				case None: // 未起票
					panel.btnEnterSlip.setEnabled(true);
					break;
				case Created: // 起票済
					panel.btnDelete.setEnabled(true);
					break;
				default:
					break;
			}

		} catch (Exception ex) {
			errorHandler(panel, ex);
		}
	}

	/**
	 * 検索条件作成
	 * 
	 * @return BorrowSearchCondition 借入金伝票処理クラス
	 */
	protected BorrowSearchCondition createSearchCondition() {

		// Codes are read from all six management controls, including hidden ones.
		BorrowSearchCondition condition = new BorrowSearchCondition();
		condition.setCompanyCode(getCompanyCode()); // 会社コード
		condition.setFromDate(panel.ctrlBorrowedDateRange.getValueFrom());// 計上日
		condition.setToDate(panel.ctrlBorrowedDateRange.getValueTo());
		condition.setContractType((ContractType) panel.ctrlContractType.getSelected());// 契約区分
		condition.setCreateType((CreateType) panel.ctrlCreateType.getSelected());// 伝票起票後状態
		condition.setDepartmentCode(panel.ctrlDepartment.getCode()); // 部門
		condition.setManagement1Code(panel.ctrlManagement1.getCode()); // 管理項目１
		condition.setManagement2Code(panel.ctrlManagement2.getCode());
		condition.setManagement3Code(panel.ctrlManagement3.getCode());
		condition.setManagement4Code(panel.ctrlManagement4.getCode());
		condition.setManagement5Code(panel.ctrlManagement5.getCode());
		condition.setManagement6Code(panel.ctrlManagement6.getCode()); // 管理項目６

		return condition;
	}

	/**
	 * 起票
	 */
	public void btnEntrySlip_Click() {

		try {
			// Requires a processing division to be chosen and at least one row to be checked.
			if (!checkEnterSlip()) {
				return;
			}

			// 起票しますか？
			if (!showConfirmMessage(panel, "Q00004")) {
				return;
			}

			// 仕訳データリスト
			List<LoanInfo> loanList = getSelectedList();
			// Print and update are separate flags and may both be true.
			boolean isPrint = panel.ctrlProcessingDivision.isJournalPrint();
			boolean isUpdate = panel.ctrlProcessingDivision.isDataUpdate();

			// 更新かつ締め期間外チェック
			if (isUpdate && !checkLoanSlipDate(loanList)) {
				// The closing-period date check runs only when data will be updated. A print-only
				// run skips it.
				return;
			}

			// The manager receives the checked LoanInfo objects and both flags. The returned bytes
			// are previewed only when printing was requested and data came back.
			byte[] data = (byte[]) request(getManagerClass(), "entrySlip",
				new Object[] { loanList, isPrint, isUpdate });

			// プリント
			if (isPrint && data != null) {
				TPrinter printer = new TPrinter();
				printer.preview(data, getWord("C02814") + ".pdf");
			}

			// 起票しました
			showMessage(panel, "I00008");

			// After an update the list is searched again, so rows show their new creation state.
			// btnSearch_Click clears the table and sets the buttons again.
			if (panel.ctrlProcessingDivision.isDataUpdate()) {
				// 検索実行
				btnSearch_Click();
			}

		} catch (Exception ex) {
			super.errorHandler(panel, ex);
		}
	}

	/**
	 * 削除
	 */
	public void btnDelete_Click() {

		try {
			// 行が選択されてない場合
			if (panel.ssJournal.getCheckedRowCount(SC_LM0020.SELECT) == 0) {
				// Delete counts checked rows in the SELECT column itself instead of going through
				// checkEnterSlip.
				showMessage(panel, "I00043");
				return;
			}

			// 削除確認
			if (!showConfirmMessage(panel, FocusButton.NO, "Q00007")) {
				// FocusButton.NO puts initial focus on the No button of the confirmation.
				return;
			}

			List<LoanInfo> loanList = getSelectedList(); // 仕訳データリスト

			// 削除
			request(getManagerClass(), "delete", new Object[] { loanList });

			// 削除しました
			showMessage(panel, "I00008");
			// After deleting, the table is emptied instead of searched again, so the user must
			// search to see the remaining rows.
			clearView();

		} catch (Exception ex) {
			super.errorHandler(panel, ex);
		}
	}

	/**
	 * 選択仕訳の借入金計上日をチェックする。<br>
	 * 事前締日より後のものがあればNGとし、<br>
	 * 会計期首より前のものがあれば起票するかを問う。
	 * 
	 * @param loanList 選択した借入明細
	 * @return true:OK、false:NG
	 */
	protected boolean checkLoanSlipDate(List<LoanInfo> loanList) {

		// PriorOverDate is the upper limit for a detail date, and the start of the current period
		// is the point below which confirmation is needed.
		Date PriorOverDate = getCompany().getFiscalPeriod().getPriorOverDate();// 事前締日
		Date closeDate = getCompany().getFiscalPeriod().getFirstDateOfCurrentPeriod();// 会計期首
		// Records whether any row falls before the period start. The loop keeps checking, so a
		// later row past PriorOverDate still rejects the batch, and only then is one confirmation
		// shown with the period start date.
		boolean isExistCloseDate = false;

		for (LoanInfo bean : loanList) {

			LM_LOAN_DTL dtl = bean.getPaticular();
			// The date tested is the detail's LMD_BNK_DATE, not a header date.
			Date slipDateT = dtl.getLMD_BNK_DATE();// 計上日

			// 事前初期化締処理月度のチェック（事前締日より後だった場合はＮＧ）
			if (slipDateT.compareTo(PriorOverDate) > 0) {
				// The first row dated after PriorOverDate ends the check with a message and no
				// confirmation, so nothing is created.
				showMessage("I00336");
				return false;
			}

			// 会計期首チェック
			if (slipDateT.compareTo(closeDate) < 0) {
				// 会計期首より小さい日付のものが存在する場合はその旨を通知
				isExistCloseDate = true;
			}
		}

		// 会計期首より小さい日付のものが存在する場合
		if (isExistCloseDate) {
			// 会計期首より前の日付のものも含めて起票するかを確認
			return showConfirmMessage("Q00064", DateUtil.toYMDString(closeDate), DateUtil.toYMDString(closeDate));
		}

		// Reached only when every row is within PriorOverDate and none precedes the period start.
		return true;
	}

	/**
	 * 起票後状態などの変更時にクリアする
	 */
	protected void clearView() {
		// Emptying the list and disabling both buttons together keeps the buttons from acting on
		// rows that are gone.
		panel.ssJournal.removeRow();
		panel.btnEnterSlip.setEnabled(false);
		panel.btnDelete.setEnabled(false);
	}

	/**
	 * 借入金計上日(From）＞借入金計上日(To)の場合、エラーとする
	 * 
	 * @return false：エラー
	 */
	public boolean checkPanel() {

		// When the From date is not before To according to isSmallerFrom, the search is refused
		// and focus goes to the From date.
		if (!panel.ctrlBorrowedDateRange.isSmallerFrom()) {
			// 開始日付が終了日付より後に設定されています。
			showMessage(panel, "I00067");
			panel.ctrlBorrowedDateRange.getDateFrom().requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 処理区分、一覧table 選択チェック
	 * 
	 * @return false：エラー
	 */
	public boolean checkEnterSlip() {

		// 起票・処理区分が選択されていません。
		if (!panel.ctrlProcessingDivision.isOneSelected()) {
			// C02829 is passed as the word filled into message I00041.
			showMessage("I00041", "C02829");
			panel.ctrlProcessingDivision.chkConfirmationDetailsPrint.requestFocus();
			return false;
		}

		// 対象データが選択されていません。
		for (int nomRow = 0; nomRow < panel.ssJournal.getRowCount(); nomRow++) {
			// Returns at the first checked row; with no rows the loop is skipped and the message
			// below is shown.
			if (isChecked(nomRow)) {
				return true;
			}
		}

		showMessage(panel, "I00043");
		return false;
	}

	/**
	 * 取得されたLoanInfoリストで、tableを設定
	 * 
	 * @param list 借入明細レコードリスト
	 */
	public void setTableData(List<LoanInfo> list) {

		AccountConfig ac = getCompany().getAccountConfig();
		// The company key currency's decimal places, used for the KIN column.
		int keyDecimalPoint = ac.getKeyCurrency().getDecimalPoint(); // 会社デシマル

		// table にデータをセットする
		for (LoanInfo bean : list) {

			LM_LOAN_HDR hdr = bean.getBaseLoan();
			LM_LOAN_DTL dtl = bean.getPaticular();

			// 基準通貨かチェック
			boolean isKeyCurrency = hdr.getLMH_CUR_CODE().equals(ac.getKeyCurrency().getCode());

			// 表示データ
			Vector<Object> colum = new Vector<Object>();

			// 伝票通貨の小数点桁数
			int digit = hdr.getCUR_DIGIT();

			// 資本区分
			CapitalType capitalType = CapitalType.getCapitalType(dtl.getLMD_CAPITAL_KBN());

			// 契約区分
			ContractType contractType = ContractType.getContractType(hdr.getCONTRACT_KBN());

			// 行追加
			colum.add(SC_LM0020.SELECT.ordinal(), false);
			// Vector.add(index, value) throws when index is larger than the current size, so each
			// ordinal here must equal the number of values already added; the adds must follow
			// SC_LM0020 order with no gaps.
			colum.add(SC_LM0020.KAI_CODE.ordinal(), hdr.getKAI_CODE()); // 会社コード
			colum.add(SC_LM0020.KAI_NAME.ordinal(), hdr.getKAI_NAME()); // 会社名
			colum.add(SC_LM0020.KARI_NO.ordinal(), hdr.getLMH_KARI_NO()); // 借入金NO
			colum.add(SC_LM0020.CAPITAL_KBN.ordinal(), getWord(CapitalType.getName(capitalType))); // 資本区分
			colum.add(SC_LM0020.CONTRACT_KBN.ordinal(), getWord(ContractType.getCaption(contractType))); // 契約区分
			colum.add(SC_LM0020.TRI_CODE.ordinal(), hdr.getLMH_TRI_CODE()); // 取引先コード
			colum.add(SC_LM0020.TRI_NAME.ordinal(), hdr.getTRI_NAME()); // 取引先
			colum.add(SC_LM0020.USE_CODE.ordinal(), hdr.getLMH_USE_CODE());// 用途コード
			colum.add(SC_LM0020.USE_NAME.ordinal(), hdr.getUSE_NAME());// 用途
			colum.add(SC_LM0020.DEP_CODE.ordinal(), hdr.getLMH_BMN_CODE());// 部門
			colum.add(SC_LM0020.DEP_NAME.ordinal(), hdr.getDEP_NAME());
			colum.add(SC_LM0020.KNR1_CODE.ordinal(), hdr.getLMH_KNR_CODE_1());// 管理１
			colum.add(SC_LM0020.KNR1_NAME.ordinal(), hdr.getKNR_NAME_1());
			colum.add(SC_LM0020.KNR2_CODE.ordinal(), hdr.getLMH_KNR_CODE_2());// 管理２
			colum.add(SC_LM0020.KNR2_NAME.ordinal(), hdr.getKNR_NAME_2());
			colum.add(SC_LM0020.KNR3_CODE.ordinal(), hdr.getLMH_KNR_CODE_3());// 管理３
			colum.add(SC_LM0020.KNR3_NAME.ordinal(), hdr.getKNR_NAME_3());
			colum.add(SC_LM0020.KNR4_CODE.ordinal(), hdr.getLMH_KNR_CODE_4());// 管理４
			colum.add(SC_LM0020.KNR4_NAME.ordinal(), hdr.getKNR_NAME_4());
			colum.add(SC_LM0020.KNR5_CODE.ordinal(), hdr.getLMH_KNR_CODE_5());// 管理５
			colum.add(SC_LM0020.KNR5_NAME.ordinal(), hdr.getKNR_NAME_5());
			colum.add(SC_LM0020.KNR6_CODE.ordinal(), hdr.getLMH_KNR_CODE_6());// 管理６
			colum.add(SC_LM0020.KNR6_NAME.ordinal(), hdr.getKNR_NAME_6());
			colum.add(SC_LM0020.KARI_DATE.ordinal(), DateUtil.toYMDString(hdr.getLMH_KARI_DATE()));// 計上日
			colum.add(SC_LM0020.CUR_CODE.ordinal(), hdr.getLMH_CUR_CODE());// 通貨
			// Key-currency rows show a blank rate; other rows show the rate with four decimals.
			colum.add(SC_LM0020.CUR_RATE.ordinal(), isKeyCurrency ? "" : NumberFormatUtil.formatNumber(
					hdr.getLMH_CUR_RATE(), 4));// レート
			colum.add(SC_LM0020.KIN.ordinal(), NumberFormatUtil.formatNumber(hdr.getLMH_KIN(), keyDecimalPoint));// 金額
			// IN_KIN and KARI_KIN use the slip currency's digit count, while KIN above uses the
			// company key-currency decimals.
			colum.add(SC_LM0020.IN_KIN.ordinal(), NumberFormatUtil.formatNumber(hdr.getLMH_IN_KIN(), digit));// 基準通貨額
			colum.add(SC_LM0020.MOTO_NO.ordinal(), hdr.getLMH_MOTO_NO());// 元金NO
			colum.add(SC_LM0020.BNK_DATE.ordinal(), DateUtil.toYMDString(dtl.getLMD_BNK_DATE()));// 借入金計上日
			colum.add(SC_LM0020.KARI_KIN.ordinal(), NumberFormatUtil.formatNumber(dtl.getLMD_KARI_KIN(), digit));// 借入金額
			colum.add(SC_LM0020.SLIP_DATE.ordinal(), DateUtil.toYMDString(hdr.getLMH_DEN_DATE()));// 計上日
			colum.add(SC_LM0020.SLIP_NO.ordinal(), hdr.getLMH_DEN_NO());// 伝票番号
			// The LoanInfo object itself is stored so getSelectedList can hand it to the manager
			// without fetching it again.
			colum.add(SC_LM0020.LOAN_INFO.ordinal(), bean);// 仕訳情報

			panel.ssJournal.addRow(colum);
		}
	}

	/**
	 * チェックされたデータを取得する
	 * 
	 * @return 条件に合った仕訳データ
	 */
	protected List<LoanInfo> getSelectedList() {

		List<LoanInfo> loanList = new ArrayList<LoanInfo>();
		for (int nomRow = 0; nomRow < panel.ssJournal.getRowCount(); nomRow++) { // チェックの判定
			if (isChecked(nomRow)) {
				// Returns the LoanInfo objects that setTableData stored, in table row order.
				LoanInfo loan = (LoanInfo) panel.ssJournal.getRowValueAt(nomRow, SC_LM0020.LOAN_INFO);
				loanList.add(loan);
			}
		}
		return loanList;
	}

	/**
	 * @param row 行番号
	 * @return true:選択されている
	 */
	public boolean isChecked(int row) {
		// The SELECT value starts as false from setTableData and is unboxed from Boolean here.
		final boolean isCheck = (Boolean) panel.ssJournal.getRowValueAt(row, SC_LM0020.SELECT);
		return isCheck;
	}

	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * @return BorrowManagerクラス
	 */
	@SuppressWarnings("rawtypes")
	protected Class getManagerClass() {
		// Search, create and delete all send their requests to this class; unlockAll uses
		// LoanRegistryManager instead.
		return BorrowManager.class;
	}

	/**
	 * 借入金登録の全ロック解除
	 * 
	 * @throws TException 例外処理
	 */
	protected void unlockAll() throws TException {
		// 全ロック解除
		request(LoanRegistryManager.class, "unlockAll");
	}

	/**
	 * Taking the exclusive lock needs no action on this screen.
	 */
	public void exclude() {
		// 処理なし
	}

	public void cancelExclude() throws TException {
		// Cancelling releases all locks held through the loan registry manager.
		unlockAll();
	}

	public TExclusiveControlMethod getExclusiveControlMethod() {
		// The controller itself serves as its exclusive-control method, so exclude and
		// cancelExclude above are the ones called.
		return this;
	}

}
