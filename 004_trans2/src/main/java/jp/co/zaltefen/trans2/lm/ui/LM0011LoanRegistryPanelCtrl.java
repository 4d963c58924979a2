/*
 * Drives the loan registry screen, a Swing panel with a balance table and tabs for the principal
 * and two swap sides, each with a header and a detail view. It builds the panel, attaches
 * listeners, and sends each user action to LoanRegistryManager through request calls ("get",
 * "entry", "delete", "unlock", "unlockAll", "getExcel"). Results come back through dispatch, which
 * fills every panel and then recomputes which tabs, buttons and type controls may be used. The
 * loaded Loan, the list of selected origin loans, the optional other company and the notShipBuild
 * flag are shared by nearly every method. start must run first, because every other method reaches
 * through mainView, which stays null until createMainView.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableColumnModel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.exception.TWarningException;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.define.loan.LongShortType;
import jp.co.zaltefen.trans2.lm.define.loan.RolloverType;
import jp.co.zaltefen.trans2.lm.define.loan.SimulationType;
import jp.co.zaltefen.trans2.lm.define.loan.SwapType;
import jp.co.zaltefen.trans2.lm.define.loan.UnifyType;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.loan.Loan;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeader;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeaderRow;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistryManager;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistrySearchCondition;
import jp.co.zaltefen.trans2.lm.model.loan.calc.Calculator;
import jp.co.zaltefen.trans2.lm.ui.LM0011LoanRegistryPanel.HEADER_SC;
import jp.co.zaltefen.trans2.lm.ui.LM0011LoanRegistryPanel.TAB_IDX;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * 借入登録のメインコントローラー
 */
public class LM0011LoanRegistryPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {

	/** メインデータ */
	public Loan loan = null;

	/** 他社データ参照 */
	public Company otherCompany = null;

	/** 帳票制御情報 */
	public LM_CTL_MST excelControl = null;

	/** 選択された元借入 */
	protected List<LoanHeader> selectedOriginLoan = null;

	/** 画面 */
	protected LM0011LoanRegistryPanel mainView = null;

	/** フラグ：FALSEならメイン画面の各項目は入力不可 */
	protected boolean notShipBuild = true;

	/**
	 * 起動
	 */
	@Override
	public void start() {

		// getLmControl fills the inherited ctl field for the current company, and the null check
		// below depends on it running first.
		try {
			// 会社設定マスタ情報を取得
			getLmControl(getCompanyCode());

			// With no control master, the view is still created and its action buttons disabled
			// before the TWarningException is thrown. The catch sends it to errorHandler, so
			// initMainView and setVisible never run on this path.
			if (ctl == null) {
				// コントロールマスタなければボタン無効
				createMainView();
				mainView.btnNew.setEnabled(false);
				mainView.btnModify.setEnabled(false);
				mainView.btnCopy.setEnabled(false);
				mainView.btnUnify.setEnabled(false);
				mainView.btnSettle.setEnabled(false);

				// 借入・完済登録コントロールマスタが設定されておりません。
				throw new TWarningException("W01124", "C02826");
			}

			// メイン画面作成
			createMainView();

			// 初期表示
			initMainView();

			// Shown only after initMainView, so the first paint already has cleared fields, the
			// first tab selected and the other tabs disabled.
			mainView.setVisible(true);

		} catch (Exception e) {
			// Catches Exception, not only TException, so both the missing-control warning and any
			// other failure during setup go to the same handler.
			errorHandler(e);
		}
	}

	/**
	 * 画面取得
	 * 
	 * @return 画面
	 */
	public LM0011LoanRegistryPanel getView() {
		// Casts the panel returned by getPanel, which is mainView, so this returns null until
		// createMainView has run.
		return (LM0011LoanRegistryPanel) getPanel();
	}

	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * メイン画面生成
	 */
	protected void createMainView() {

		// In other-company reference mode the panel is built for otherCompany. The delete, search,
		// unlock, Excel and balance code makes the same choice when it fills in a company code.
		if (otherCompany != null) {
			// 他社参照モードの場合
			mainView = new LM0011LoanRegistryPanel(otherCompany);
		} else {
			mainView = new LM0011LoanRegistryPanel(getCompany());
		}

		// Listeners are attached to the newly created panel on every call, so a rebuilt view is
		// wired the same way as the first one.
		addMainViewEvent();
	}

	/**
	 * メイン画面表示物初期化
	 */
	protected void initMainView() {

		// Clears first, which also resets the data fields and the tab state, and then passes the
		// caller's program info to the six sub-panels.
		clearView();

		// プログラム情報<br>
		// 呼び出し元画面からプログラム情報を設定
		mainView.ph.setProgramInfo(getProgramInfo());
		mainView.pd.setProgramInfo(getProgramInfo());
		mainView.phd.setProgramInfo(getProgramInfo());
		mainView.pdd.setProgramInfo(getProgramInfo());
		mainView.phc.setProgramInfo(getProgramInfo());
		mainView.pdc.setProgramInfo(getProgramInfo());
	}

	/**
	 * 表示物クリア
	 */
	protected void clearView() {

		// データ
		loan = null;
		// Nulling both fields makes the button and tab checks treat the screen as a new, unsaved
		// entry. Both are tested for null before they are used.
		selectedOriginLoan = null;

		// 表示クリア
		mainView.tblLoanBalance.removeRow();
		// The simulation check box, contract type and swap type become editable only when
		// notShipBuild is true. Otherwise the screen is read-only.
		mainView.chkSimulation.setEnabled(isNotShipBuild());
		mainView.chkSimulation.setSelected(false);
		mainView.ctrlLoanNo.clear();
		mainView.ctrlLoanNo.setEditable(true);
		mainView.ctrlManagementNo.clear();
		mainView.ctrlContractType.setEnabled(isNotShipBuild());
		mainView.ctrlContractType.setSelectON(ContractType.LOAN);
		// Called directly rather than left to the item listener, so labels, table headers and swap
		// controls follow LOAN even if the combo selection did not change. loan is already null
		// here, so its held-data branch is skipped.
		changedContractType();
		mainView.ctrlSwapType.setEnabled(isNotShipBuild());
		mainView.ctrlSwapType.setSelectON(SwapType.NotUse);
		mainView.ctrlRemark.clear();

		// Runs after the balance table has been emptied, so with zero rows the delete-row button
		// always ends disabled.
		controlHeaderRowDeleteButton();

		// 各Viewクリア
		mainView.ph.clearView();
		mainView.pd.clearView();
		mainView.phd.clearView();
		mainView.pdd.clearView();
		mainView.phc.clearView();
		mainView.pdc.clearView();

		// Selects the first tab and disables the rest. controlMainButton then receives false, but
		// its tab switch overrides that value for every tab it lists.
		initTab();
		controlMainButton(false);
		mainView.switchNew();
	}

	/**
	 * タブ初期化
	 */
	protected void initTab() {

		// 先頭のタブ
		mainView.tabMain.setSelectedIndexNI(0);

		// タブ無効
		controlTab(false);
	}

	/**
	 * タブ制御
	 * 
	 * @param enable 有効無効
	 */
	protected void controlTab(boolean enable) {

		// Walks every TAB_IDX value and skips Principal, so the first tab is never disabled here.
		for (TAB_IDX t : TAB_IDX.values()) {
			if (t.equals(TAB_IDX.Principal)) {
				// １番目のタブは常に有効
				continue;
			}

			// Goes through setTabEnabledAt, which ignores indexes at or beyond the tab count.
			setTabEnabledAt(t, enable);
		}
	}

	/**
	 * メインボタン制御
	 * 
	 * @param enable
	 */
	protected void controlMainButton(boolean enable) {

		// EXCEL 登録前の場合は利用不可
		mainView.btnExcel.setEnabled(!mainView.ctrlLoanNo.isEditable());

		// タブ別に、決定ボタンの有効無効制御
		switch (getTabIndex()) {
			// The incoming enable only matters for tabs this switch does not list. Header tabs
			// force true and detail tabs force false, so Settle is never enabled on a detail tab.
			case Principal:
			case SwapDebit:
			case SwapCredit:
				enable = true;
				break;
			case PrincipalDetail:
			case SwapDebitDetail:
			case SwapCreditDetail:
				enable = false;
				break;
		}

		// notShipBuild false turns off Settle, Unify and Delete whatever the tab.
		enable &= notShipBuild;

		// New, Modify and Copy are only disabled here, never re-enabled, so read-only mode keeps
		// them off until a new view is created.
		if (!notShipBuild) {
			mainView.btnNew.setEnabled(false);
			mainView.btnModify.setEnabled(false);
			mainView.btnCopy.setEnabled(false);
		}

		// 決定
		mainView.btnSettle.setEnabled(enable);

		// From here enable narrows further. Unify also needs no loan slip. Delete also needs a
		// saved loan (loan number no longer editable), no loan slip, and no repayment slip among
		// the details (index -1). Example: Principal tab, notShipBuild true, saved loan with no
		// slips gives Settle, Unify and Delete enabled. The same loan on PrincipalDetail gives all
		// three disabled.
		enable &= TAB_IDX.Principal.equals(getTabIndex()); // 元金タブの場合

		// 合併ボタンの有効無効
		// 借入回収伝票作成済みの場合も制御
		mainView.btnUnify.setEnabled(enable && (loan == null || !loan.isCreatedLoanSlip()));

		// 伝票が作成済みの場合は削除不可
		enable &= !mainView.ctrlLoanNo.isEditable() && loan != null && !loan.isCreatedLoanSlip()
			&& Calculator.getRepaymentSliplIndex(loan.getDetails()) == -1;

		// 削除
		mainView.btnDelete.setEnabled(enable);

	}

	/**
	 * @return タブIndexを取得します
	 */
	protected TAB_IDX getTabIndex() {
		// Converts the selected tab position into its TAB_IDX constant. Every tab-dependent branch
		// in this class reads the tab this way.
		return TAB_IDX.get(mainView.tabMain.getSelectedIndex());
	}

	/**
	 * ヘッダー行削除ボタンの有効無効制御
	 */
	protected void controlHeaderRowDeleteButton() {
		// Deleting balance rows is allowed only on the Principal tab with at least one row, no
		// loan slip on the held loan and notShipBuild true.
		boolean enabled = TAB_IDX.Principal.equals(getTabIndex()) && mainView.tblLoanBalance.getRowCount() > 0;

		if (loan != null) {
			enabled &= !loan.isCreatedLoanSlip();
		}

		enabled &= notShipBuild;

		mainView.btnDelRow.setEnabled(enabled);
	}

	/**
	 * メイン画面にイベント追加
	 */
	protected void addMainViewEvent() {

		// 新規
		mainView.btnNew.addActionListener(new ActionListener() {

			// Each button handler runs synchronously on the event thread with the wait cursor set,
			// and restores the default cursor when the handler returns.
			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnNew_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 修正
		mainView.btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnModify_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// コピー
		mainView.btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnCopy_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnDelete_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 決定
		mainView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSettle_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// EXCEL出力
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnExcel_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 合併
		mainView.btnUnify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnUnify_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 借入行削除
		mainView.btnDelRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnDelRow_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 契約区分
		mainView.ctrlContractType.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// Combo boxes also fire a DESELECTED event for the old item. Ignoring it makes
				// changedContractType run once per change.
				if (e.getStateChange() != ItemEvent.SELECTED) return;

				changedContractType();
			}
		});

		// スワップ区分
		mainView.ctrlSwapType.addItemListener(new ItemListener() {

			// Same SELECTED-only filter as for the contract type, so changedSwapType runs once per
			// new selection.
			public void itemStateChanged(ItemEvent e) {

				if (e.getStateChange() != ItemEvent.SELECTED) return;

				changedSwapType();
			}
		});

		// タブ
		mainView.tabMain.addChangeListener(new ChangeListener() {

			// Every tab switch recomputes the buttons and the editability of the shared header
			// fields.
			public void stateChanged(ChangeEvent e) {

				// タブ変更時
				changedTab();
			}
		});
	}

	/**
	 * 取引タブ変更
	 */
	protected void changedTab() {
		// The true argument is overridden by the tab switch inside controlMainButton for the tabs
		// it lists.
		controlMainButton(true);

		// 編集可能は、1番目のタブのみ
		boolean enable = TAB_IDX.Principal.equals(getTabIndex());

		enable &= isNotShipBuild();

		mainView.ctrlManagementNo.setEditable(enable);
		mainView.ctrlRemark.setEditable(enable);
		// Type controls then lock once the held loan has a loan slip or a repayment slip, and the
		// next line also locks them while any origin loans are selected in the balance table.
		enable &= loan == null || !loan.isCreatedLoanSlip()
			&& Calculator.getRepaymentSliplIndex(loan.getDetails()) == -1;
		enable &= selectedOriginLoan == null || selectedOriginLoan.isEmpty();
		mainView.chkSimulation.setEnabled(enable);
		mainView.ctrlContractType.setEnabled(enable);
		// Swap type stays locked unless the contract type is LOAN, which matches changedSwapType
		// forcing NotUse for other types.
		mainView.ctrlSwapType.setEnabled(enable && ContractType.LOAN == mainView.ctrlContractType.getSelected());
		mainView.chkRollOver.setEnabled(enable);

		controlHeaderRowDeleteButton();
	}

	/**
	 * 新規ボタン押下
	 */
	protected void btnNew_Click() {

		try {

			// Declining the confirmation keeps the current data and locks. Otherwise the screen is
			// cleared and the server releases every lock this screen holds.
			if (!showConfirmMessage("Q00018")) {
				return;
			}

			// インスタンス/表示クリア
			clearView();

			// 他画面経由のロックを解除
			unlockAll();

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 修正ボタン押下
	 */
	protected void btnModify_Click() {
		// Modify and Copy share searchData. true loads the loan for editing, so its number stays
		// locked.
		searchData(true);
	}

	/**
	 * コピーボタン押下
	 */
	protected void btnCopy_Click() {
		// false loads a loan as a template that dispatch turns into a new entry by removing its
		// identity fields.
		searchData(false);
	}

	/**
	 * 削除ボタン押下
	 */
	protected void btnDelete_Click() {
		try {

			// 削除してよろしいですか。
			if (!showConfirmMessage(FocusButton.NO, "Q00007")) {
				return;
			}

			// 検索条件
			LoanRegistrySearchCondition condition = createSearchCondition();
			// The loan number comes from the screen field, which is read-only in modify mode, so
			// it is the number of the loaded loan.
			condition.setLoanNo(mainView.ctrlLoanNo.getValue());

			// The other company's code is used in reference mode so the delete targets that
			// company's data.
			if (otherCompany != null) {
				condition.setCompanyCode(otherCompany.getCode());
			} else {
				condition.setCompanyCode(getCompanyCode());
			}

			// 削除処理
			request(getManagerClass(), "delete", condition);

			// 画面クリア
			clearView();

			// 他画面経由のロックを解除
			unlockAll();

			// 削除しました。
			showMessage("I00013");

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 決定ボタン押下
	 */
	protected void btnSettle_Click() {

		// Validation and confirmation both come before reflect, so a rejected input never reaches
		// the server.
		try {

			// 画面上のデータを取得
			CapitalType type = getCapitalType();

			// Validates the common fields and then only the header panel that matches the current
			// tab's capital type.
			if (!checkInput(type)) {
				return;
			}

			// The confirmation text includes the name of the capital type being saved.
			if (!showConfirmMessage(mainView, "Q00011", type.getName())) {
				return;
			}

			// 画面上のデータをフィールドへセット
			Loan loanCommitTarget = reflect(getCapitalType());

			// 登録実行
			loanCommitTarget = (Loan) request(getManagerClass(), "entry", loanCommitTarget);

			// The server returns a Loan holding the saved header for this capital type, and it is
			// taken out by that type.
			LoanHeader commitedHeader = loanCommitTarget.getHeader(type);

			// A first save adopts the returned Loan as a whole. Later saves replace only this
			// type's header, so headers saved from other tabs stay in place.
			if (loan == null) {
				// 新規作成の場合
				loan = loanCommitTarget;
			} else {
				// 既存データを上書きする場合
				loan.setHeader(type, commitedHeader);
			}

			// データほとんど再利用のため、再検索を省略する。
			// 第一引数:true->修正モードで反映
			// 第二引数:true->明細パネルには明細を除いたコピーを反映
			loan.clearResults();
			// Skips a new search. Results are cleared, the screen is redrawn in modify mode, and
			// the detail panels get a copy with no details.
			dispatch(true, true);

			// 登録されました。
			showMessage("I00013");

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 修正/コピーボタン押下時
	 * 
	 * @param isModify TRUE:修正 FALSE:コピー
	 */
	protected void searchData(boolean isModify) {

		// Opens the search dialog filtered by the current contract type. Locks and the screen are
		// only reset after the user confirms a selection.
		try {

			// 検索画面
			LM0011LoanSearchDialogCtrl dialogCtrl = createSearchDialogCtrl(isModify, false);
			dialogCtrl.setContractType((ContractType) mainView.ctrlContractType.getSelected());

			// The dialog returns 1 for OK. Any other value leaves the current data and locks
			// untouched.
			if (1 != dialogCtrl.show()) {
				return; // キャンセル押下
			}

			// 前のデータの解放
			unlockAll();

			// インスタンス/表示クリア
			clearView();

			// データを取得
			List<LoanHeader> list = dialogCtrl.getSelectedRow();
			// Only the first selected header's loan number is used to load the full loan.
			LoanHeader commitTarget = list.get(0);

			// 検索条件
			LoanRegistrySearchCondition condition = createSearchCondition();

			if (otherCompany != null) {
				// 他社参照の場合
				condition.setCompanyCode(otherCompany.getCode());
			} else {
				condition.setCompanyCode(getCompanyCode());
			}

			// Asks for unify information, the company control data, the modify flag and rows
			// locked by other screens.
			condition.setLoanNo(commitTarget.getLMH_KARI_NO());
			condition.setUnify(true); // 合併設定を行う為、TRUEに
			condition.setControl(ctl);
			condition.setModify(isModify);
			condition.setIncludeExclusiveData(true);

			// 借入データの取得
			loan = (Loan) request(getManagerClass(), "get", condition);

			/** 以下、画面反映処理 **/
			if (loan != null) {
				// A null result means no matching loan, and the screen stays cleared.
				dispatch(isModify);

			} else {
				// 該当データないのでメッセージ表示
				showMessage("I00038");
			}

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 取得済みのデータを画面の各所に反映
	 * 
	 * @param isModify TRUE:修正モード FALSE:登録モード
	 */
	public void dispatch(boolean isModify) {
		// Plain dispatch gives the detail panels the held Loan itself, not a copy without details.
		dispatch(isModify, false);
	}

	/**
	 * 取得済みのデータを画面の各所に反映
	 * 
	 * @param isModify TRUE:修正モード FALSE:登録モード
	 * @param isSettleHeader TRUE:決定後処理。明細パネルには明細を除いたコピーを反映する。
	 */
	public void dispatch(boolean isModify, boolean isSettleHeader) {
		// Modify mode locks the loan number and decides whether the type controls may still
		// change.
		if (isModify) {
			mainView.switchModify();
			mainView.ctrlLoanNo.setEditable(false);

			// 借入回収伝票作成済みフラグを判断する
			boolean enableFlag = !loan.isCreatedLoanSlip();

			// A repayment slip counts as a created slip. Setting the flag on the header makes
			// controlMainButton and changedTab lock the same controls later.
			if (Calculator.getRepaymentSliplIndex(loan.getDetails()) != -1) {
				// 完済伝票が存在する場合、作成済みフラグを立てる
				enableFlag = false;

				if (loan.getHeader() != null) {
					loan.getHeader().setCreatedLoanSlip(true);
				}
			}

			// Each control needs both notShipBuild and no slip. Swap type also needs LOAN as the
			// contract type.
			mainView.chkSimulation.setEnabled(isNotShipBuild() && enableFlag);
			mainView.ctrlContractType.setEnabled(isNotShipBuild() && enableFlag);
			mainView.chkRollOver.setEnabled(isNotShipBuild() && enableFlag);
			mainView.ctrlSwapType
				.setEnabled(isNotShipBuild() && enableFlag && ContractType.LOAN == mainView.ctrlContractType.getSelected());

			controlMainButton(true);
		} else {

			// Copy mode removes the loan number, unify number and entry/update dates, resets the
			// original amount to zero and the unify type to Normal, and drops the swap headers,
			// all details, results and slips, so the next Settle creates a new loan.
			LoanHeader header = loan.getHeader();
			header.setLMH_KARI_NO(null);
			header.setLMH_IPK_KARI_NO(null);
			header.setINP_DATE(null);
			header.setUPD_DATE(null);

			// 元借入金額・合併区分・変更期日を初期化
			header.setLMH_ORI_IN_KIN(BigDecimal.ZERO);
			header.setLMH_IPK_KBN(UnifyType.Normal);
			header.setLMH_HEN_TERM_DATE(null);

			loan.clearDetails(CapitalType.Principal);

			loan.setHeader(CapitalType.SwapDebit, null);
			loan.clearDetails(CapitalType.SwapDebit);

			loan.setHeader(CapitalType.SwapCredit, null);
			loan.clearDetails(CapitalType.SwapCredit);

			// 明細
			loan.clearResults();

			loan.synchDetails();
			loan.clearSlip();
		}

		// 画面反映
		LoanHeader header = loan.getHeader();
		// Screen values are taken from the main header after either branch, so copy mode shows an
		// empty loan number and a still-editable field.
		mainView.chkSimulation.setSelected(SimulationType.Simulation.equals(header.getSIMULATION_KBN()));
		mainView.ctrlContractType.setSelectON(header.getCONTRACT_KBN());
		mainView.chkRollOver.setSelected(RolloverType.PrincipalAndInterest.equals(header.getLMH_ROLL_KBN()));
		mainView.ctrlSwapType.setSelectON(header.getLMH_SWAP_KBN());

		mainView.ctrlLoanNo.setValue(header.getLMH_KARI_NO());
		mainView.ctrlManagementNo.setValue(header.getLMH_KNR_NO());
		mainView.ctrlRemark.setValue(header.getLMH_TEK());

		// 借入残高表示
		dispatchLoanBalance(loan.getResults());

		// Runs after the new values are set, so the editability checks see the loaded loan and its
		// slip state.
		changedTab();

		// 明細パネルに反映するデータ
		Loan dispathLoan = null;
		// Only the settle path clones. dispathLoan is what pd, pdd and pdc receive.
		if (isSettleHeader) {
			// 決定後処理の場合、明細を除いたコピーを反映
			dispathLoan = loan.clone();
			dispathLoan.clearDetails();
		} else {
			// 保持しているLoanをそのまま参照
			dispathLoan = loan;
		}

		// 元金
		mainView.ph.dispatch(loan);
		// ph is always given loan itself, while pd gets dispathLoan, which may be the copy without
		// details.
		mainView.pd.dispatch(dispathLoan);

		// 元金明細の有効無効制御
		setTabEnabledAt(TAB_IDX.PrincipalDetail, isModify);

		// スワップ区分によるタブの有効・無効制御
		if (SwapType.NotUse.equals(header.getLMH_SWAP_KBN())) {
			// スワップ区分が利用しない

			// 借入(スワップ)を無効に
			setTabEnabledAt(TAB_IDX.SwapDebit, false);
			// With NotUse every swap tab is disabled, and phd, pdd, phc and pdc receive no data.
			setTabEnabledAt(TAB_IDX.SwapDebitDetail, false);

			// 貸付(スワップ)を無効に
			setTabEnabledAt(TAB_IDX.SwapCredit, false);
			setTabEnabledAt(TAB_IDX.SwapCreditDetail, false);

		} else {
			// スワップ区分が利用する

			mainView.phd.dispatch(loan);
			// The swap panels are filled only when the loan uses swaps, and the detail ones again
			// get dispathLoan.
			mainView.pdd.dispatch(dispathLoan);

			// 借入(スワップ)の有効無効制御
			setTabEnabledAt(TAB_IDX.SwapDebit, loan.getHeader(CapitalType.Principal) != null);

			// A swap detail tab is turned on only in modify mode with a saved header for that
			// side. Otherwise it keeps its state from controlTab or changedSwapType. After these
			// blocks, copy mode also refreshes the balance displays.
			if (isModify) { // 修正モードの場合
				if (loan.getHeader(CapitalType.SwapDebit) != null) {
					setTabEnabledAt(TAB_IDX.SwapDebitDetail, true);
				}
			}

			mainView.phc.dispatch(loan);
			mainView.pdc.dispatch(dispathLoan);

			// 貸付(スワップ)の有効無効制御
			setTabEnabledAt(TAB_IDX.SwapCredit, loan.getHeader(CapitalType.Principal) != null);

			// Same rule for the credit side: its detail tab needs modify mode and a saved
			// SwapCredit header.
			if (isModify) { // 修正モードの場合
				if (loan.getHeader(CapitalType.SwapCredit) != null) {
					setTabEnabledAt(TAB_IDX.SwapCreditDetail, true);
				}
			}
		}

		// コピーの場合
		// 決定後処理の場合は修正モードの為、以下処理はスルー
		if (!isModify) {
			// 借入残高の表示
			changedBalance();
		}
	}

	/**
	 * TABの有効無効制御
	 * 
	 * @param tabIndex タブ
	 * @param enable 有効無効設定
	 */
	protected void setTabEnabledAt(TAB_IDX tabIndex, boolean enable) {

		// 明細TABがない場合など、存在しない添字の場合は、無効制御対象外
		if (tabIndex.value >= mainView.tabMain.getTabCount()) {
			// Out-of-range indexes are skipped, so a layout with fewer tabs never makes
			// setEnabledAt throw.
			return;
		}

		// tabIndex.value is the tab's position in tabMain.
		mainView.tabMain.setEnabledAt(tabIndex.value, enable);
	}

	/**
	 * 入力チェック
	 * 
	 * @param tabIndex 取引区分
	 * @return チェック結果
	 */
	public boolean checkInput(CapitalType tabIndex) {

		// 借入・貸付の入力チェック
		if (mainView.ctrlLoanNo.isEditable() && Util.isNullOrEmpty(mainView.ctrlLoanNo.getValue())) {
			// {0}を入力して下さい。
			showMessage("I00037", mainView.ctrlLoanNo.getLabelText());
			// Focus moves to the field at fault and the save stops.
			mainView.ctrlLoanNo.requestFocus();
			return false;
		}

		// 摘要の入力
		if (mainView.ctrlRemark.isEditable() && Util.isNullOrEmpty(mainView.ctrlRemark.getValue())) {
			// {0}を入力して下さい。
			showMessage("I00037", mainView.ctrlRemark.getLabelText());
			// The remark is required only while editable, and it is editable only on the Principal
			// tab.
			mainView.ctrlRemark.requestFocus();
			return false;
		}

		// getCapitalType maps detail tabs to their header type, so these three cases cover every
		// value it returns.
		switch (tabIndex) {

			case Principal:
				if (!mainView.ph.checkInput()) return false;

				break;

			case SwapDebit:
				if (!mainView.phd.checkInput()) return false;

				break;

			case SwapCredit:
				if (!mainView.phc.checkInput()) return false;

				break;
		}

		return true;

	}

	/**
	 * 画面上のデータ(ヘッダー)をFieldに反映
	 * 
	 * @param tabIndex 取引区分
	 * @return 借入金
	 */
	protected Loan reflect(CapitalType tabIndex) {

		// Builds a new Loan holding only the header of the current type, so each Settle sends a
		// single header to "entry".
		Loan loan = createLoan();
		LoanHeader h = null;

		switch (tabIndex) {
			// Only a Principal save carries the selected origin loans, as results.
			case Principal:
				h = mainView.ph.reflectHeader();

				// 選択元借入のセット
				loan.setResults(selectedOriginLoan);

				break;
			case SwapDebit:
				h = mainView.phd.reflectHeader();

				break;
			case SwapCredit:
				h = mainView.phc.reflectHeader();

				break;
		}

		// These fields are read from the shared controls, not the panel, so every capital type
		// saved gets the same simulation, contract, swap and rollover values.
		h.setSIMULATION_KBN(mainView.chkSimulation.isSelected() ? SimulationType.Simulation : SimulationType.Normal);
		h.setCONTRACT_KBN((ContractType) mainView.ctrlContractType.getSelected());

		h.setLMH_ROLL_KBN(getRolloverType());
		h.setLMH_SWAP_KBN(getSwapType());
		h.setLMH_ROLL_KBN(getRolloverType());
		// Runs after the panel has filled the dates, because the long/short type is derived from
		// them.
		h.setLONG_SHORT_KBN(getLongShortType(h));

		h.setLMH_KARI_NO(mainView.ctrlLoanNo.getValue());
		h.setLMH_KNR_NO(mainView.ctrlManagementNo.getValue());
		h.setLMH_TEK(mainView.ctrlRemark.getValue());

		// The program and user codes are stored on the header and go to the manager as
		// exclusive-control fields.
		h.setLMH_EXCLUSIVE_PRG_ID(getProgramCode());
		h.setLMH_EXCLUSIVE_USR_ID(getUserCode());

		loan.setHeader(tabIndex, h);

		return loan;
	}

	/**
	 * 現在の取引区分を取得
	 * 
	 * @return 取引区分
	 */
	protected CapitalType getCapitalType() {

		// Detail tabs map to the type of their header tab, so Settle on any tab saves the matching
		// header.
		switch (getTabIndex()) {

			// --------------------- 明細が追加になったら修正すること
			case Principal:
			case PrincipalDetail:
				return CapitalType.Principal;

			case SwapDebit:
			case SwapDebitDetail:
				return CapitalType.SwapDebit;

			case SwapCredit:
			case SwapCreditDetail:
				return CapitalType.SwapCredit;
		}

		// Reached only if getTabIndex returns a value none of the cases list. Principal is the
		// fallback.
		return CapitalType.Principal;
	}

	/**
	 * @return コンボボックスからスワップ区分を取得
	 */
	protected SwapType getSwapType() {
		return (SwapType) mainView.ctrlSwapType.getSelected();
	}

	/**
	 * @return ロールオーバーチェックボックスからロールオーバー区分を取得
	 */
	protected RolloverType getRolloverType() {
		// Checked means principal and interest roll over. Unchecked means principal only.
		return mainView.chkRollOver.isSelected() ? RolloverType.PrincipalAndInterest : RolloverType.Principal;
	}

	/**
	 * 期間をチェックし長短区分を返す
	 * 
	 * @param header
	 * @return 長短区分
	 */
	protected LongShortType getLongShortType(LoanHeader header) {
		// 開始日 （借入日、開始日、利息開始日の小さい方）
		Date start = DateUtil.min(header.getLMH_KARI_DATE(), header.getLMH_STR_DATE());
		// start is the earliest of the loan, start and interest start dates, and end the later of
		// the two end dates.
		start = DateUtil.min(start, header.getLMH_INTEREST_STR_DATE());
		// 終了日 （終了日、利息終了日の大きい方）
		Date end = DateUtil.max(header.getLMH_END_DATE(), header.getLMH_INTEREST_END_DATE());

		// Long only when end is strictly after start plus one year. An end exactly one year after
		// start gives Short, and one day later gives Long.
		if (start != null && end != null && end.compareTo(DateUtil.addYear(start, 1)) == 1) return LongShortType.Long;

		// 開始日又は終了日無い場合や・終了日≦開始日+1年の場合は短期
		return LongShortType.Short;
	}

	/** -------------------------------- 以下：機能ロジック部分 -------------------------------- **/

	/**
	 * EXCEL出力
	 */
	protected void btnExcel_Click() {

		try {

			// EXCEL出力してよろしいですか。
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			LoanRegistrySearchCondition condition = getExcelCondition();
			// The manager returns the workbook as bytes, and null or zero length means there is
			// nothing to print.
			byte[] data = (byte[]) request(getManagerClass(), "getExcel", condition);

			if (data == null || data.length == 0) {
				// 印字するデータがありません
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			// The file name is the localized title of the current contract type plus ".xls".
			String fileName = getWord(((ContractType) mainView.ctrlContractType.getSelected()).getTitle()) + ".xls";

			printer.preview(data, fileName);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * EXCEL帳票の検索条件を取得
	 * 
	 * @return 帳票検索条件
	 */
	protected LoanRegistrySearchCondition getExcelCondition() {

		LoanRegistrySearchCondition condition = createSearchCondition();

		// Both the company object and its code are set, the other company's in reference mode.
		if (otherCompany != null) {
			condition.setCompany(otherCompany);
			condition.setCompanyCode(otherCompany.getCode());
		} else {
			condition.setCompany(getCompany());
			condition.setCompanyCode(getCompanyCode());
		}

		condition.setLoanNo(getView().ctrlLoanNo.getValue());

		// A set excelControl takes priority over this company's own control master ctl.
		if (excelControl != null) {
			// 帳票制御情報が指定されている場合
			condition.setControl(excelControl);

		} else {
			// 自社のコントロール情報を利用
			condition.setControl(ctl);
		}

		// 他画面がロック中のデータでもEXCEL出力する
		condition.setIncludeExclusiveData(true);

		// Asks for details of the origin loans in the output as well.
		condition.setIncludeOriginLoanDetails(true); // 元借入状況の表示

		return condition;
	}

	/**
	 * 条件の生成
	 * 
	 * @return 条件
	 */
	public LoanRegistrySearchCondition createSearchCondition() {
		// New conditions are built through this method, so a subclass can supply a different
		// condition type.
		return new LoanRegistrySearchCondition();
	}

	/**
	 * 借入帳合併
	 */
	protected void btnUnify_Click() {

		// Opens the search dialog in modify and unify mode, passing the current contract type,
		// simulation state and origin loans already selected.
		LM0011LoanSearchDialogCtrl dialogCtrl = createSearchDialogCtrl(true, true);
		dialogCtrl.setContractType((ContractType) mainView.ctrlContractType.getSelected());
		dialogCtrl.setNowSimulationType(mainView.chkSimulation.isSelected() ? SimulationType.Simulation
			: SimulationType.Normal);
		dialogCtrl.setNowSelectedList(selectedOriginLoan);

		// 表示中のデータがある場合、その借入番号を渡す
		if (loan != null) {
			LoanHeader h = loan.getHeader();
			dialogCtrl.setNowLoanNo(h.getLMH_KARI_NO());
		}

		// データを取得
		if (1 == dialogCtrl.show()) {
			List<LoanHeader> list = dialogCtrl.getSelectedRow();
			dispatchLoanBalance(list);
		}
	}

	/**
	 * 借入残高の表示
	 * 
	 * @param list 残高リスト
	 */
	protected void dispatchLoanBalance(List<LoanHeader> list) {

		// A null or empty list adds nothing, but the delete-row button and the balance displays
		// are still refreshed.
		if (list != null && !list.isEmpty()) {

			for (LoanHeader header : list) {

				// 明細行作成、反映
				LoanHeaderRow row = createResultRow(header);
				mainView.tblLoanBalance.addRow(row.toSummaryRow());
			}

			// Created on first use and then appended to, so repeated unify selections build up in
			// one list that reflect later sends as results.
			if (selectedOriginLoan == null) {
				selectedOriginLoan = new ArrayList<LoanHeader>();
			}

			// 選択状態保持
			selectedOriginLoan.addAll(list);

			// 行追加されたら各項目変更不可
			mainView.ctrlContractType.setEnabled(false);
			// Once origin loans are attached, the type controls stay locked until every row is
			// deleted again.
			mainView.chkSimulation.setEnabled(false);
			mainView.ctrlSwapType.setEnabled(false);
			mainView.chkRollOver.setEnabled(false);
		}

		controlHeaderRowDeleteButton();

		// 借入残高の表示
		changedBalance();
	}

	/**
	 * 借入残高削除
	 */
	protected void btnDelRow_Click() {

		try {

			// Stops when no row is selected, before any confirmation.
			if (!checkDelRow()) {
				return;
			}

			// 行を削除します。よろしいですか。
			if (!showConfirmMessage(FocusButton.NO, "Q00016")) {
				return;
			}

			// 選択行の取得
			LoanHeader header = (LoanHeader) mainView.tblLoanBalance.getSelectedRowValueAt(HEADER_SC.Bean);

			// ロックの解除
			LoanRegistrySearchCondition condition = createSearchCondition();

			if (otherCompany != null) {
				condition.setCompanyCode(otherCompany.getCode());
			} else {
				condition.setCompanyCode(getCompanyCode());
			}

			condition.setLoanNo(header.getLMH_KARI_NO());

			// Releases the lock on the removed origin loan before the row is removed from the
			// table and the list.
			request(getManagerClass(), "unlock", condition);

			// 行削除
			mainView.tblLoanBalance.removeSelectedRow();

			// 選択リストから除去
			selectedOriginLoan.remove(header);

			controlHeaderRowDeleteButton();

			// 借入残高の表示
			changedBalance();

			// With every origin loan removed, changedTab can enable the type controls again.
			if (selectedOriginLoan.isEmpty()) {
				// 全データ削除されたら、各項目の入力可否を再判定する
				changedTab();
			}

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 行削除チェック処理
	 * 
	 * @return チェック処理
	 */
	protected boolean checkDelRow() {

		// getSelectedRow is negative when no row is selected.
		if (mainView.tblLoanBalance.getSelectedRow() < 0) {
			// 選択行がありません。選択して下さい。
			showMessage("I00327");
			mainView.tblLoanBalance.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 借入残高変更時の処理
	 */
	protected void changedBalance() {

		// 残高表示更新処理
		dispatchBalance(CapitalType.Principal);
		// Refreshes each capital type's header panel in turn, and then lets each panel recalculate
		// with the current selection.
		dispatchBalance(CapitalType.SwapDebit);
		dispatchBalance(CapitalType.SwapCredit);

		mainView.ph.changedBalance(selectedOriginLoan);
		mainView.phd.changedBalance(selectedOriginLoan);
		mainView.phc.changedBalance(selectedOriginLoan);

	}

	/**
	 * 残高の選択状況から、画面の各所に反映を行う。
	 * 
	 * @param type 借入区分
	 */
	protected void dispatchBalance(CapitalType type) {

		LM0011PrincitalPanel viewPrinciPal = getPrincitalPanel(type);

		// With an empty table, currency and customer become editable again and are left as they
		// are.
		if (mainView.tblLoanBalance.getRowCount() == 0) {
			// 選択残高がない場合、通貨・取引先を入力可能にする
			viewPrinciPal.ctrlCurrency.setEditable(true);
			viewPrinciPal.ctrlCustomer.setEditable(true);

			return;
		}

		viewPrinciPal.ctrlCurrency.setEditable(false);
		viewPrinciPal.ctrlCustomer.setEditable(false);

		// 先頭行のデータから項目を反映
		LoanHeader selectedLoan = (LoanHeader) mainView.tblLoanBalance.getRowValueAt(0, HEADER_SC.Bean);

		// Only the first row supplies currency, decimal places, customer and department. With two
		// origin loans, the second row's values are never shown.
		String currencyCode = selectedLoan.getLMH_CUR_CODE();
		int point = selectedLoan.getDecimalPoint();

		viewPrinciPal.dispatchCurrency(currencyCode, point);
		// changedCurrency runs after dispatchCurrency so dependent fields use the new code and
		// decimal places.
		viewPrinciPal.changedCurrency();

		// 取引先
		String companyCode = getCompanyCode();
		// Entities are keyed to the other company's code in reference mode.
		if (otherCompany != null) {
			companyCode = otherCompany.getCode();
		}

		// The customer is built from the header's stored code and names, with no lookup request.
		Customer customer = new Customer();
		customer.setCompanyCode(companyCode);
		customer.setCode(selectedLoan.getLMH_TRI_CODE());
		customer.setName(selectedLoan.getCustomerName());
		customer.setNames(selectedLoan.getCustomerNameS());
		viewPrinciPal.ctrlCustomer.setEntity(customer);

		// 部門
		Department department = new Department();
		// The department is built the same way from the row's stored fields.
		department.setCompanyCode(companyCode);
		department.setCode(selectedLoan.getLMH_BMN_CODE());
		department.setName(selectedLoan.getDepartmentName());
		department.setNames(selectedLoan.getDepartmentNameS());
		viewPrinciPal.ctrlDepartment.setEntity(department);
	}

	/**
	 * Returns the header panel for a capital type, and any unlisted value falls back to ph.
	 */
	protected LM0011PrincitalPanel getPrincitalPanel(CapitalType type) {

		// 取引区分に対応するヘッダーパネル
		switch (type) {
			case Principal:
				return mainView.ph;
			case SwapDebit:
				return mainView.phd;
			case SwapCredit:
				return mainView.phc;
		}
		return mainView.ph;
	}

	/**
	 * 借入帳抽出検索ダイアログの生成
	 * 
	 * @param isModify TRUE:修正 FALSE:コピー
	 * @param isUnify TRUEなら合併指定
	 * @return 抽出ダイアログ
	 */
	protected LM0011LoanSearchDialogCtrl createSearchDialogCtrl(boolean isModify, boolean isUnify) {
		// The dialog searches the other company's data in reference mode.
		Company company = (otherCompany != null ? otherCompany : getCompany());

		// The isModify and isUnify flags go straight to the dialog controller.
		LM0011LoanSearchDialogCtrl dialogCtrl = new LM0011LoanSearchDialogCtrl(mainView, company, isModify, isUnify);

		// プログラム情報<br>
		// 呼び出し元画面からプログラム情報を設定
		dialogCtrl.setProgramInfo(getProgramInfo());

		return dialogCtrl;
	}

	/**
	 * Factory used by reflect, so a subclass can supply its own Loan type.
	 */
	protected Loan createLoan() {
		return new Loan();
	}

	/**
	 * Factory used to turn each origin header into a balance table row.
	 */
	protected LoanHeaderRow createResultRow(LoanHeader bean) {
		return new LoanHeaderRow(bean);
	}

	/**
	 * 契約区分変更時の処理<br>
	 * 契約区分に応じた項目名等の自動変更
	 */
	public void changedContractType() {

		// The swap rules run first, so a non-LOAN type has already forced NotUse before the labels
		// change.
		ContractType ct = (ContractType) mainView.ctrlContractType.getSelected();

		// スワップ区分の項目制御処理
		changedSwapType();
		// 借入コード
		mainView.ctrlLoanNo.setLabelText(getShortWord(ct.getCaption()) + getShortWord("CLM0060"));

		TTable tbl = mainView.tblLoanBalance;
		DefaultTableColumnModel columnModel = (DefaultTableColumnModel) tbl.table.getColumnModel();
		int index;

		// 元借入番号
		index = tbl.table.convertColumnIndexToView(HEADER_SC.OriginLoanNo.ordinal());
		// HEADER_SC ordinals are model indexes. convertColumnIndexToView finds the current view
		// column, so the right header is renamed even after the user reorders columns.
		columnModel.getColumn(index).setHeaderValue(
			getShortWord("CLM0317") + getShortWord(ct.getCaption()) + getShortWord("CLM0060"));

		// {0}残高
		index = tbl.table.convertColumnIndexToView(HEADER_SC.LoanInputBalance.ordinal());
		columnModel.getColumn(index).setHeaderValue(getShortWord(ct.getCaption()) + getShortWord("CLM0076"));
		// Header values changed through the column model are only shown after a repaint.
		tbl.repaint();

		// Each of the six sub-panels gets the new contract type so it can update its own captions.
		mainView.ph.changedContractType(ct);
		mainView.pd.changedContractType(ct);
		mainView.phd.changedContractType(ct);
		mainView.pdd.changedContractType(ct);
		mainView.phc.changedContractType(ct);
		mainView.pdc.changedContractType(ct);
	}

	/**
	 * スワップ区分変更時処理
	 */
	public void changedSwapType() {
		ContractType ct = (ContractType) mainView.ctrlContractType.getSelected();
		// Any contract type other than LOAN forces NotUse, locks the combo and disables all four
		// swap tabs.
		if (ContractType.LOAN != ct) {
			// スワップ区分は常にスワップしない
			mainView.ctrlSwapType.setSelectON(SwapType.NotUse);
			mainView.ctrlSwapType.setEnabled(false);

			// 借入(スワップ)を無効に
			setTabEnabledAt(TAB_IDX.SwapDebit, false);
			setTabEnabledAt(TAB_IDX.SwapDebitDetail, false);

			// 貸付(スワップ)を無効に
			setTabEnabledAt(TAB_IDX.SwapCredit, false);
			setTabEnabledAt(TAB_IDX.SwapCreditDetail, false);
		} else {

			mainView.ctrlSwapType.setEnabled(true);

			// With no held loan header, the swap tabs keep their current state. Otherwise they
			// follow the saved swap type.
			if (loan != null && loan.getHeader() != null) {
				// 画面にデータがある場合、保持データにてタブの有効無効を判定
				if (SwapType.NotUse.equals(loan.getHeader().getLMH_SWAP_KBN())) {
					// スワップ区分が利用しない

					// 借入(スワップ)を無効に
					setTabEnabledAt(TAB_IDX.SwapDebit, false);
					setTabEnabledAt(TAB_IDX.SwapDebitDetail, false);

					// 貸付(スワップ)を無効に
					setTabEnabledAt(TAB_IDX.SwapCredit, false);
					setTabEnabledAt(TAB_IDX.SwapCreditDetail, false);

				} else {

					// 借入(スワップ)の有効無効制御
					setTabEnabledAt(TAB_IDX.SwapDebit, loan.getHeader(CapitalType.Principal) != null);

					// A detail tab is only turned on, never off, here, and only when a header for
					// that side has been saved.
					if (loan.getHeader(CapitalType.SwapDebit) != null) {
						setTabEnabledAt(TAB_IDX.SwapDebitDetail, true);
					}

					// 貸付(スワップ)の有効無効制御
					setTabEnabledAt(TAB_IDX.SwapCredit, loan.getHeader(CapitalType.Principal) != null);

					if (loan.getHeader(CapitalType.SwapCredit) != null) {
						setTabEnabledAt(TAB_IDX.SwapCreditDetail, true);
					}

				}
			}

		}
		// Runs for both branches: when the held loan does not use swaps, the four swap panels are
		// cleared so they show no data.
		if (loan != null && loan.getHeader() != null && SwapType.NotUse.equals(loan.getHeader().getLMH_SWAP_KBN())) {
			// 保持データのスワップ区分が利用しない場合、スワップの画面をクリア
			mainView.phd.clearView();
			mainView.pdd.clearView();
			mainView.phc.clearView();
			mainView.pdc.clearView();

		}
	}

	/** -------------------------------- 以下：排他 -------------------------------- **/

	/**
	 * マネージャクラスのクラス型を取得
	 * 
	 * @return マネージャ
	 */
	public Class getManagerClass() {
		// Every request in this class targets this manager class.
		return LoanRegistryManager.class;
	}

	/**
	 * 全てのロックを解除
	 * 
	 * @throws TException
	 */
	protected void unlockAll() throws TException {
		// Asks the manager to release every lock this screen holds. Used by New, Delete, a
		// confirmed search and cancelExclude.
		request(getManagerClass(), "unlockAll");
	}

	/**
	 * 排他する。
	 */
	public void exclude() {}

	/**
	 * 排他を解除する。
	 * 
	 * @throws TException
	 */
	public void cancelExclude() throws TException {
		// 全てのロックを解除
		unlockAll();
	}

	/**
	 * 排他のメソッドを返す。
	 * 
	 * @return TExclusiveControlMethod
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// This controller acts as its own exclusive-control method object.
		return this;
	}

	/**
	 * @return notShipBuild
	 */
	public boolean isNotShipBuild() {
		// False puts the screen in read-only mode for the checks in this class.
		return notShipBuild;
	}

	/**
	 * @param notShipBuild 設定する notShipBuild
	 */
	public void setNotShipBuild(boolean notShipBuild) {
		// Only read when controls are next evaluated, so set it before start to affect the first
		// display.
		this.notShipBuild = notShipBuild;
	}

}
