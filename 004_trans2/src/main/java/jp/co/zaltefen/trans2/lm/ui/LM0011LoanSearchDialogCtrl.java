/*
 * Runs a loan header search dialog and returns the user's pick to the caller. The constructor
 * builds the dialog, shows or hides the linked-mode controls according to isUnify, and wires four
 * buttons. The caller is expected to call setContractType, and in linked mode the setNow… setters,
 * before show(). Search and Excel both run checkInput, build a condition with getCondition, and
 * send it through request to the manager class. Settle gathers the selected rows and checks them
 * with checkSelected. In linked mode it also asks the server to lock them, then sets option and
 * disposes the dialog.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.define.loan.SimulationType;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeader;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeaderRow;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistryManager;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistrySearchCondition;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanManagementSelectUnit;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 明細選択画面
 */
public class LM0011LoanSearchDialogCtrl extends TController {

	/** キャンセルオプション */
	public static final int CANCEL_OPTION = 0;

	/** OKオプション */
	public static final int OK_OPTION = 1;

	/** ボタン選択オプション（初期値はキャンセル） */
	protected int option = CANCEL_OPTION;

	/** 変更時true */
	protected boolean isModify;

	/** 連動時true */
	protected boolean isUnify;

	/** 連動時の連動元資金番号 */
	protected String nowLoanNo;

	/** 連動時通貨コード */
	protected String nowCurrencyCode;

	/** 連動時取引先コード */
	protected String nowCustomerCode;

	/** 連動時供給先コード */
	protected String nowVesselCode;

	/** 連動時の契約区分 */
	protected ContractType contractType;

	/** 選択済みデータ */
	protected List<LoanHeader> nowSelectedList;

	/** 連動時シュミュレーション区分 */
	protected SimulationType nowSimulationType;

	/** コントロール */
	protected LM0011LoanSearchDialog dialog;

	/** 親コントロール */
	protected TMainPanel parent;

	/** 検索条件 */
	protected LoanRegistrySearchCondition baseCondition;

	/** 企業情報 */
	protected Company company;

	/**
	 * 企業情報取得
	 * 
	 * @return company
	 */
	@Override
	public Company getCompany() {
		return company;
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親コントロール
	 * @param company
	 * @param isModify 変更時true
	 * @param isUnify 連動時true
	 */
	public LM0011LoanSearchDialogCtrl(TMainPanel parent, Company company, boolean isModify, boolean isUnify) {
		// Fields are assigned before createView because createView reads parent and getCompany(),
		// and initView reads isUnify; moving these assignments later would pass null or false to
		// those steps.
		this.parent = parent;
		this.isModify = isModify;
		this.isUnify = isUnify;
		this.company = company;

		// Order matters: initView and addViewEvents both work on the dialog that createView has
		// just built.
		createView();

		initView();

		addViewEvents();
	}

	/**
	 * コントロール作成
	 */
	protected void createView() {
		// コントロール
		dialog = new LM0011LoanSearchDialog(parent.getParentFrame(), getCompany());

	}

	/**
	 * 初期表示
	 */
	protected void initView() {
		// 日付欄
		dialog.ctrlLoanDateRange.clear();
		dialog.ctrlRepaymentTermDateRange.clear();

		// 検索結果一覧
		if (isUnify) {
			// 連動の場合は複数選択可
			dialog.tblSearch.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			// With the checkbox hidden, getCondition skips setIncludeCompleted, so in linked mode
			// that setting stays as the base condition has it.
			dialog.chkIncludeCompleted.setVisible(false);
		} else {
			// 鍵残高 入力残高を非表示で幅を調整
			dialog.tblSearch.setColumnWidth(LM0011LoanSearchDialog.SEARCH_SC.LoanKeyBalance, 0);
			dialog.tblSearch.setColumnWidth(LM0011LoanSearchDialog.SEARCH_SC.LoanInputBalance, 0);
			dialog.setWidth(825);

		}

		dialog.ctrlContractType.clear();
		dialog.ctrlSimulationType.clear();
		dialog.ctrlCurrency.clear();
		dialog.ctrlRepaymentTermDate.clear();

		// The linked-only controls are hidden when not linked, but getCondition still reads
		// ctrlCurrency. After the clear above it stays empty unless a setter fills it.
		dialog.ctrlContractType.setVisible(isUnify);
		dialog.ctrlSimulationType.setVisible(isUnify);
		dialog.ctrlCurrency.setVisible(isUnify);
		dialog.ctrlCustomer.setVisible(isUnify);
		dialog.ctrlVessel.setVisible(isUnify);
		dialog.ctrlRepaymentTermDate.setVisible(isUnify);

	}

	/**
	 * ボタンにアクションを追加
	 */
	protected void addViewEvents() {

		// Excelボタン
		dialog.btnExcel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Each button shows the wait cursor on the dialog while its handler runs on the
				// event thread, then puts back the default cursor.
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnExcel_Click();

				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 検索ボタン
		dialog.btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSearch_Click();

				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 決定ボタン
		dialog.btnSettle.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSettle_Click();

				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// キャンセルボタン
		dialog.btnCancel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnCancel_Click();

				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * Excel出力ボタン押下
	 */
	protected void btnExcel_Click() {

		try {

			// 入力チェック
			if (!checkInput()) {
				return;
			}

			// 検索条件の取得
			LoanRegistrySearchCondition condition = getCondition();
			// Unlike search, the Excel request also carries the Company object and asks for
			// exclusive data to be included.
			condition.setCompany(getCompany());
			condition.setCompanyCode(getCompanyCode());
			condition.setControl(LMController.ctl);

			// 書き出し処理
			condition.setIncludeExclusiveData(true);
			// Calls the manager's "getSummaryExcel" by name. A null or zero-length byte array is
			// treated as no matching data.
			byte[] data = (byte[]) request(getManagerClass(), "getSummaryExcel", condition);

			if (data == null || data.length == 0) {
				showMessage(dialog, "I00022");
				dialog.ctrlLoanNoFrom.requestFocus();
				return;
			}

			TPrinter printer = new TPrinter();
			// The file name is the translated contract type title plus ".xls". contractType must
			// already have been set through setContractType, or getTitle is called on null.
			printer.preview(data, getWord(contractType.getTitle()) + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 検索ボタン押下
	 */
	protected void btnSearch_Click() {

		try {

			// 入力チェック
			if (!checkInput()) {
				return;
			}

			// テーブルクリア
			dialog.tblSearch.removeRow();

			// 検索条件の取得
			LoanRegistrySearchCondition condition = getCondition();

			// 検索
			List<LoanHeader> list = (List<LoanHeader>) request(getManagerClass(), "getSummary", condition);

			// No rows from the server gives message I00022 and moves focus back to the first loan
			// number field.
			if (list == null || list.isEmpty()) {
				// 対象データがない場合
				showMessage(dialog, "I00022");
				dialog.ctrlLoanNoFrom.requestFocus();
				return;
			}

			// 画面への表示
			for (LoanHeader bean : list) {

				// Rows already in nowSelectedList are left out, so the table only offers records
				// not yet chosen.
				if (isSkip(bean)) {
					continue;
				}

				LoanHeaderRow row = createResultRow(bean);
				// Each row is built through the createResultRow hook and rendered in the login
				// language.
				dialog.tblSearch.addRow(row.toRow(getLoginLanguage()));
			}

			// A second empty check is needed because every returned row may have been skipped,
			// which leaves the table empty even though the server found data.
			if (dialog.tblSearch.getRowCount() == 0) {
				showMessage(dialog, "I00022");
				dialog.ctrlLoanNoFrom.requestFocus();
				return;
			}

			dialog.tblSearch.requestFocus();
			// The first row is preselected so Settle can be pressed straight away.
			dialog.tblSearch.setRowSelection(0);

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * スキップ条件
	 * 
	 * @param bean スキップ判断対象
	 * @return true:スキップ(不要データ)
	 */
	protected boolean isSkip(LoanHeader bean) {

		// With no earlier selection, nothing is skipped.
		if (nowSelectedList == null || nowSelectedList.isEmpty()) {
			return false;
		}

		for (LoanHeader dtl : nowSelectedList) {
			// 既存選択済み
			if (Util.equals(getKey(dtl), getKey(bean))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 会社コードと番号で一意のキーを作成
	 * 
	 * @param bean
	 * @return KEY
	 */
	protected String getKey(LoanHeader bean) {
		// Example: company "C1" and number "123" give "C1<>123". The separator keeps "A1"+"23" and
		// "A"+"123" apart.
		return bean.getCompanyCode() + "<>" + bean.getLMH_KARI_NO();
	}

	/**
	 * 決定ボタン押下時
	 */
	protected void btnSettle_Click() {

		try {

			// 選択行データの取得
			List<LoanHeader> list = getSelectedRow();

			if (!checkSelected(list)) {
				return;
			}

			// In linked mode the chosen records are locked on the server before closing. If the
			// lock throws TException, errorHandler reports it, option keeps its value and the
			// dialog stays open.
			if (isUnify) {

				// 事前ロック処理
				LoanRegistrySearchCondition condition = createSearchCondition();
				condition.setCompanyCode(getCompanyCode());
				condition.setResultList(list);
				condition.setContractType(contractType);
				condition.setUnify(true);
				condition.setControl(LMController.ctl);
				// The lock condition takes its repayment date from the first row. In linked mode
				// checkSelected has already required every selected row to pass Util.equalsByYMD
				// against one shared date, so the first row stands for all.
				condition.setRepaymentTermDateFrom(list.get(0).getLMH_HEN_TERM_DATE());

				request(getManagerClass(), "lock", condition);
			}

			// OKボタン押下
			option = OK_OPTION;

			// 画面を閉じる
			dialog.dispose();

		} catch (TException e) {
			errorHandler(dialog, e);
		}

	}

	/**
	 * 入力チェック
	 * 
	 * @param list 選択したデータ
	 * @return true:OK false:NG
	 */
	protected boolean checkSelected(List<LoanHeader> list) {

		// 選択データがない場合
		if (list == null || list.isEmpty()) {
			showMessage("I00043");
			dialog.tblSearch.requestFocus();
			return false;
		}

		// 選択データの通貨・取引先・返済期日・シュミュレーション区分が全て同じか
		if (isUnify) {

			// The reference values start from the linked-source setters. The repayment date has no
			// setter, so it starts as null.
			String currencyCode = nowCurrencyCode;
			String customerCode = nowCustomerCode;
			Date repaymentDate = null;
			SimulationType simulationType = nowSimulationType;

			// If rows were already added, the first of them replaces all four reference values, so
			// the new picks must match what is already there.
			if (nowSelectedList != null && !nowSelectedList.isEmpty()) {
				// 連動での対象データ（既に追加したデータ）がある場合

				LoanHeader bean = nowSelectedList.get(0);

				// 通貨
				currencyCode = bean.getLMH_CUR_CODE();

				// 取引先
				customerCode = bean.getLMH_TRI_CODE();

				// 返済期日
				repaymentDate = bean.getLMH_HEN_TERM_DATE();

				// シュミュレーション区分
				simulationType = bean.getSIMULATION_KBN();

			}

			// Any reference that is still null or empty takes its value from the first row
			// checked, so that row passes and later rows must equal it. Example: references empty,
			// row currencies USD, USD, EUR; the reference becomes USD and the third row fails with
			// I00462.
			for (LoanHeader bean : list) {

				// 鍵となるデータ分はチェック省略
				if (Util.isNullOrEmpty(currencyCode)) {
					currencyCode = bean.getLMH_CUR_CODE();
				}

				if (!currencyCode.equals(bean.getLMH_CUR_CODE())) {
					// 通貨の違うデータは同時に選択できません
					showMessage(dialog, "I00462");
					dialog.tblSearch.requestFocus();
					return false;
				}

				// 鍵となるデータ分はチェック省略
				if (Util.isNullOrEmpty(customerCode)) {
					customerCode = bean.getLMH_TRI_CODE();
				}

				if (!customerCode.equals(bean.getLMH_TRI_CODE())) {
					// {0}の違うデータは同時に選択できません
					showMessage(dialog, "I00463", dialog.ctrlContractType.getValue());
					dialog.tblSearch.requestFocus();
					return false;
				}

				// 鍵となるデータ分はチェック省略
				if (repaymentDate == null) {
					repaymentDate = bean.getLMH_HEN_TERM_DATE();
				}

				// 返済期日
				if (!Util.equalsByYMD(repaymentDate, bean.getLMH_HEN_TERM_DATE())) {
					// 返済期日の違うデータは同時に選択できません
					showMessage(dialog, "I00464");
					dialog.tblSearch.requestFocus();
					return false;
				}

				// 鍵となるデータ分はチェック省略
				if (simulationType == null) {
					simulationType = bean.getSIMULATION_KBN();
				}

				// シュミュレーション
				if (!simulationType.equals(bean.getSIMULATION_KBN())) {
					// シミュレーション区分の違うデータは同時に選択できません
					showMessage(dialog, "I00465");
					dialog.tblSearch.requestFocus();
					return false;
				}

			}
		}

		// When not linked, the only rule is that at least one row is selected.
		return true;
	}

	/**
	 * キャンセルボタン押下時
	 */
	protected void btnCancel_Click() {

		// キャンセルボタン押下
		option = CANCEL_OPTION;

		// 画面を閉じる
		dialog.dispose();
	}

	/**
	 * 選択データの返却
	 * 
	 * @return 選択行のデータ
	 */
	protected List<LoanHeader> getSelectedRow() {
		// A new list is built on each call.
		List<LoanHeader> list = new ArrayList<LoanHeader>();

		// 選択行の取得
		int[] targetRow = dialog.tblSearch.getSelectedRows();

		// データ返却
		for (int row : targetRow) {
			// The LoanHeader object is read from the table's Bean column, not rebuilt from the
			// displayed cells.
			LoanHeader bean = (LoanHeader) dialog.tblSearch.getRowValueAt(row, LM0011LoanSearchDialog.SEARCH_SC.Bean);
			list.add(bean);
		}
		return list;
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:OK false:NG
	 */
	protected boolean checkInput() {

		// 資金No開始～終了チェック
		if (!Util.isSmallerThen(dialog.ctrlLoanNoFrom.getValue(), dialog.ctrlLoanNoTo.getValue())) {
			// {0}は{1}以上で入力して下さい。
			showMessage("I00182", "CLM0292");
			// The checks run in a fixed order: loan numbers, loan dates, repayment dates, unit top
			// entry, duplicate units, unit ranges. The first failure shows its message, focuses
			// the offending field and stops.
			dialog.ctrlLoanNoFrom.requestFocus();
			return false;
		}

		// 資金日付開始～終了チェック
		if (!dialog.ctrlLoanDateRange.isSmallerFrom()) {
			// {0}は{1}以上で入力して下さい。
			showMessage("I00182", "CLM0318");
			dialog.ctrlLoanDateRange.requestFocus();
			return false;
		}

		// 返済期日開始～終了チェック
		if (!dialog.ctrlRepaymentTermDateRange.isSmallerFrom()) {
			// {0}は{1}以上で入力して下さい。
			showMessage("I00182", "CLM0070");
			dialog.ctrlRepaymentTermDateRange.requestFocus();
			return false;
		}

		// 管理単位が未設定で管理単位開始～終了の入力があるかチェック
		List<TLoanManagementSelectUnit> units = dialog.ctrlManagementUnit.ctrlManagementSelectUnits;
		// A false result means a range was entered without choosing its management unit, so focus
		// goes to the first unit's combo box.
		if (!dialog.ctrlManagementUnit.isEnteredAtTheTop()) {
			// 管理単位が未設定で、管理単位開始or終了が入力されています。
			showMessage(dialog, "I00180");
			units.get(0).cbo.requestFocus();
			return false;
		}

		// 同一の管理単位が重複して選択されていないかチェック
		int errorIndex = dialog.ctrlManagementUnit.getSameManagementAngleIndex();
		// A negative result means no duplicate. Otherwise it is the index of the unit row to
		// focus.
		if (errorIndex >= 0) {
			// 同一の管理単位は選択できません。
			showMessage(dialog, "I00181");
			units.get(errorIndex).cbo.requestFocus();
			return false;
		}

		// 管理単位の開始～終了チェック
		errorIndex = dialog.ctrlManagementUnit.isSmallerFrom();
		// This isSmallerFrom returns the index of the first unit whose range is reversed, or a
		// negative number when all ranges pass.
		if (errorIndex >= 0) {
			// The message argument is the translated unit name followed by the word C00174, and it
			// fills message I00182.
			String message = getWord(LoanManagementAngle.getName(units.get(errorIndex).getManagementAngle(),
				getCompany()))
				+ getWord("C00174");
			// {0}は{1}以上で入力して下さい。
			showMessage(dialog, "I00182", message);
			units.get(errorIndex).getReferenceRangeUnit().getReferenceRange().getFieldFrom().requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索条件の取得
	 * 
	 * @return 検索条件
	 */
	protected LoanRegistrySearchCondition getCondition() {
		// Starts from clone() of the condition from getSearchCondition, so a subclass that
		// overrides createSearchCondition controls the type and any preset fields.
		LoanRegistrySearchCondition condition = getSearchCondition().clone();

		condition.setCompanyCode(getCompanyCode());
		condition.setControl(LMController.ctl);

		// 画面入力の条件
		condition.setLoanNoFrom(dialog.ctrlLoanNoFrom.getValue());
		condition.setLoanNoTo(dialog.ctrlLoanNoTo.getValue());
		condition.setLoanDateFrom(dialog.ctrlLoanDateRange.getFromDate());
		condition.setLoanDateTo(dialog.ctrlLoanDateRange.getToDate());
		condition.setRepaymentTermDateFrom(dialog.ctrlRepaymentTermDateRange.getFromDate());// 返済期日
		condition.setRepaymentTermDateTo(dialog.ctrlRepaymentTermDateRange.getToDate());

		// 管理単位
		condition.setLoanManagementAngles(dialog.ctrlManagementUnit.getManagementAngleSearchConditions());

		condition.setUnify(isUnify);
		condition.setUnifyLoanNo(nowLoanNo);
		condition.setContractType(contractType);
		// The capital type is always set to principal for this dialog.
		condition.setCapitalType(CapitalType.Principal);
		condition.setSimulationType(nowSimulationType);
		condition.setModify(isModify);

		// Currency is read from the currency control, while customer comes from the
		// nowCustomerCode field, because ctrlCustomer only shows a name.
		condition.setCurrencyCode(dialog.ctrlCurrency.getValue());
		condition.setCustomerCode(nowCustomerCode);

		// 全て含むチェックボックスが選択されているか
		if (dialog.chkIncludeCompleted.isVisible()) {
			condition.setIncludeCompleted(dialog.chkIncludeCompleted.isSelected());
		}

		return condition;
	}

	/**
	 * 検索条件の取得
	 * 
	 * @return 検索条件
	 */
	public LoanRegistrySearchCondition getSearchCondition() {

		// Built once on first use and reused by every later getCondition call.
		if (baseCondition == null) {
			baseCondition = createSearchCondition();
		}

		return baseCondition;
	}

	/**
	 * 検索条件の作成(継承先で毎回生成する型)
	 * 
	 * @return 検索条件
	 */
	protected LoanRegistrySearchCondition createSearchCondition() {
		// Hook for subclasses. btnSettle also calls it directly to build the lock condition,
		// without using baseCondition.
		return new LoanRegistrySearchCondition();
	}

	/**
	 * 結果行クラスの生成(継承先で画面に結果表示する型)
	 * 
	 * @param bean 一行分のデータ
	 * @return 結果行クラス
	 */
	protected LoanHeaderRow createResultRow(LoanHeader bean) {
		// Hook letting a subclass control how a LoanHeader is shown as a table row.
		return new LoanHeaderRow(bean);
	}

	/**
	 * 契約区分のセット
	 * 
	 * @param contractType
	 */
	public void setContractType(ContractType contractType) {

		// Must be called after construction, since it uses dialog. Search, Excel and the lock
		// request all read contractType.
		this.contractType = contractType;

		// 一覧
		TTable tbl = dialog.tblSearch;
		DefaultTableColumnModel columnModel = (DefaultTableColumnModel) tbl.table.getColumnModel();

		// The enum ordinal is the model column index; convertColumnIndexToView maps it to the
		// current view position, so the header lands on the right column even after the user
		// reorders columns.
		int col = tbl.table.convertColumnIndexToView(LM0011LoanSearchDialog.SEARCH_SC.LoanNo.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(contractType.getCaption()) + getWord("CLM0060"));

		col = tbl.table.convertColumnIndexToView(LM0011LoanSearchDialog.SEARCH_SC.Customer.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(contractType.getCaption()) + getWord("CLM0066"));

		col = tbl.table.convertColumnIndexToView(LM0011LoanSearchDialog.SEARCH_SC.LoanKeyBalance.ordinal());// 鍵残高
		columnModel.getColumn(col).setHeaderValue(getWord(contractType.getCaption()) + getWord("CLM0327"));

		col = tbl.table.convertColumnIndexToView(LM0011LoanSearchDialog.SEARCH_SC.LoanInputBalance.ordinal());// 入力残高
		columnModel.getColumn(col).setHeaderValue(getWord(contractType.getCaption()) + getWord("CLM0328"));

		col = tbl.table.convertColumnIndexToView(LM0011LoanSearchDialog.SEARCH_SC.LoanDate.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(contractType.getCaption()) + getWord("CLM0067"));

		// Repaint so the changed headers show at once.
		tbl.repaint();

		// 検索
		dialog.ctrlLoanNoFrom.setLabelText(getWord(contractType.getCaption()) + getWord("CLM0060"));
		dialog.ctrlLoanDateRange.setLabelText(getWord(contractType.getCaption()) + getWord("CLM0067"));
		dialog.ctrlManagementUnit.setContractType(contractType);

		// 契約区分
		dialog.ctrlContractType.setValue(getWord(contractType.getName()));
		dialog.ctrlCustomer.setLabelText(getWord(contractType.getCaption()) + getWord("CLM0066"));
	}

	/**
	 * 選択済みデータ
	 * 
	 * @param nowSelectedList
	 */
	public void setNowSelectedList(List<LoanHeader> nowSelectedList) {

		// The list is stored even when null or empty; in that case the early return leaves the
		// display controls untouched.
		this.nowSelectedList = nowSelectedList;

		if (nowSelectedList == null || nowSelectedList.isEmpty()) {
			return;
		}

		// The first selected row fills the currency, customer, vessel, repayment date and
		// simulation displays. It also overwrites nowCustomerCode and nowVesselCode, so whichever
		// of this method and the code setters runs last wins.
		LoanHeader bean = nowSelectedList.get(0);

		// 通貨
		dialog.ctrlCurrency.setValue(bean.getLMH_CUR_CODE());

		// 取引先
		nowCustomerCode = bean.getLMH_TRI_CODE();
		dialog.ctrlCustomer.setValue(bean.getCustomerNameS());

		// 供給先
		nowVesselCode = bean.getLMH_BMN_CODE();
		dialog.ctrlVessel.setValue(bean.getDepartmentNameS());

		// 返済期日
		dialog.ctrlRepaymentTermDate.setValue(bean.getLMH_HEN_TERM_DATE());

		// シュミュレーション区分
		SimulationType simulationType = bean.getSIMULATION_KBN();
		// A null simulation type is shown as an empty string.
		dialog.ctrlSimulationType.setValue(simulationType == null ? "" : getWord(simulationType.getName()));
	}

	/**
	 * 連動元資金番号セット
	 * 
	 * @param nowLoanNo
	 */
	public void setNowLoanNo(String nowLoanNo) {
		this.nowLoanNo = nowLoanNo;
	}

	/**
	 * 連動元通貨コードセット
	 * 
	 * @param nowCurrencyCode
	 */
	public void setNowCurrencyCode(String nowCurrencyCode) {
		this.nowCurrencyCode = nowCurrencyCode;
		// The value is stored and also shown in the currency control; getCondition reads the
		// control, not this field.
		dialog.ctrlCurrency.setValue(nowCurrencyCode);
	}

	/**
	 * 連動元取引先コードセット
	 * 
	 * @param nowCustomerCode
	 * @param customerNames
	 */
	public void setNowCustomerCode(String nowCustomerCode, String customerNames) {
		this.nowCustomerCode = nowCustomerCode;
		dialog.ctrlCustomer.setValue(customerNames);
	}

	/**
	 * 連動元供給先コードセット
	 * 
	 * @param nowVesselCode
	 * @param vesselNames
	 */
	public void setNowVesselCode(String nowVesselCode, String vesselNames) {
		this.nowVesselCode = nowVesselCode;
		dialog.ctrlVessel.setValue(vesselNames);
	}

	/**
	 * 連動元シュミュレーション区分セット
	 * 
	 * @param nowSimulationType
	 */
	public void setNowSimulationType(SimulationType nowSimulationType) {
		this.nowSimulationType = nowSimulationType;

		// シュミュレーション区分
		dialog.ctrlSimulationType.setValue(nowSimulationType == null ? "" : getWord(nowSimulationType.getName()));
	}

	/**
	 * 明細選択画面を表示
	 * 
	 * @return ボタン選択オプション（OK or CANCEL）
	 */
	public int show() {
		// option is whatever the handlers last set. It keeps CANCEL_OPTION unless Settle
		// completed.
		dialog.setVisible(true);
		return option;
	}

	/**
	 * @return Manager
	 */
	protected Class getManagerClass() {
		// Hook naming the manager class to which every request in this controller is sent.
		return LoanRegistryManager.class;
	}
}
