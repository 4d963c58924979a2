/*
 * Drives the repayment-detail panel of a loan screen: it wires the panel's buttons and detail
 * table to handlers, loads a Loan's header and details into table rows, and turns edited rows back
 * into LoanDetail objects. The Make and Recalculation buttons feed a CalculateCondition to a
 * Calculator and rebuild the table from its result. The Settle button validates the rows and sends
 * a Loan to the registry manager through request. Two fields are shared by nearly every handler:
 * currentLoanHeader, which many checks and calculations dereference, and repaymentSlipIndex, the
 * index of the last row already booked as repaid (-1 when none), at or below which rows are
 * locked. A cell edit triggers local recalculation of flags, totals, day counts, balances and
 * interest for the edited row and the rows after it.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.table.DefaultTableColumnModel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.LMDetailTable;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalAddType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestRateCondition;
import jp.co.zaltefen.trans2.lm.define.loan.InterestRateType;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentTerm;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentType;
import jp.co.zaltefen.trans2.lm.define.loan.UnifyType;
import jp.co.zaltefen.trans2.lm.model.loan.Loan;
import jp.co.zaltefen.trans2.lm.model.loan.LoanDetail;
import jp.co.zaltefen.trans2.lm.model.loan.LoanDetailRow;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeader;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistryManager;
import jp.co.zaltefen.trans2.lm.model.loan.calc.CalculateCondition;
import jp.co.zaltefen.trans2.lm.model.loan.calc.Calculator;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 返済明細Panel 制御
 */
public class LM0011PrincitalDetailPanelCtrl extends TController {

	/** 内部用の利息計算機 */
	public Calculator detailCalculator = null;

	/** 貸付金 / 一般借入金 */
	public ContractType contractType = ContractType.LOAN;

	/** ローンデータ */
	public Loan currentLoan = null;

	/** ヘッダデータ */
	public LoanHeader currentLoanHeader = null;

	/** 返済計上済の配列番号 */
	public int repaymentSlipIndex = -1;

	/** 画面 */
	public LM0011PrincitalDetailPanel panel = null;

	/**
	 * コンストラクタ
	 * 
	 * @param panel
	 */
	public LM0011PrincitalDetailPanelCtrl(LM0011PrincitalDetailPanel panel) {
		// The panel must be assigned before addPanelEvents runs, because that method immediately
		// reads the panel's buttons and table to attach listeners.
		this.panel = panel;
		addPanelEvents();
	}

	/**
	 * イベントを設定します。
	 */
	public void addPanelEvents() {

		// 再計算ボタン 押下
		panel.btnRecalculation.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Each button listener shows the wait cursor around its handler; the handlers that
				// call the calculator or the server catch TException themselves, so the cursor
				// reset still runs after such errors.
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnRecalculation_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 作成ボタン 押下
		panel.btnMake.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnMake_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 明細追加ボタン 押下
		panel.btnAddRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnAddRow_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 一括削除ボタン 押下
		panel.btnDelAll.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDelAll_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 明細削除ボタン 押下
		panel.btnDelRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDelRow_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 確定ボタン 押下
		panel.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// テーブル
		panel.tblDetail.setAdapter(new TTableAdapter() {

			// The column type decides how an edit is compared: date columns are converted with
			// DateUtil.toDateNE and compared as dates, and numeric columns are compared with
			// DecimalUtil.equals only when both sides pass Util.isNumber; every other case falls
			// back to the base comparison.
			@Override
			public boolean isValueChanged(Object before, Object after, int row, int column) {
				// 列の型に応じて値の変更を判定する
				switch (LM0011PrincitalDetailPanel.DETAIL_SC.get(panel.tblDetail.table.convertColumnIndexToModel(column))) {

					// 日付型
					case PaymentCycleDate: // 支払周期日付
					case PaymentDate: // 支払日付
					case From: // 期間 自
					case To: // 期間 至
						// 日付として比較する
						return !DateUtil.equalsAvoidNull(DateUtil.toDateNE(before), DateUtil.toDateNE(after));

					// 数字型
					case OriginLoan: // 元金借入金
					case RepayAmount: // 支払金額
					case LoanBalance: // 貸付金残高
					case BaseInterestRate: // 利率
					case Spread: // 適用利率
					case InterestRate: // 表示用利率
					case DaysShow: // 表示用日数
					case Days: // 内部用日数
					case InterestAmount: // 利息額
					case TotalAmount: // 合計
						// 双方が数字の場合は、数値として比較する
						if (Util.isNumber(Util.avoidNull(before))) {
							if (Util.isNumber(Util.avoidNull(after))) {
								return !DecimalUtil.equals(before, after);
							}
						}
						// Reached when either side is not a number, for example a blank cell, so
						// the base comparison decides.
						break;
				}

				return super.isValueChanged(before, after, row, column);
			}

			// View row and column indexes are converted to model indexes before dispatch, because
			// DETAIL_SC is looked up by model column position and the table may be sorted or have
			// reordered columns.
			public void changedValueAt(Object before, Object after, int row, int column) {
				changedTable(panel.tblDetail.table.convertRowIndexToModel(row), LM0011PrincitalDetailPanel.DETAIL_SC.get(panel.tblDetail.table.convertColumnIndexToModel(column)));
			}

			// セルの編集可否を返します。
			@Override
			public boolean isCellEditable(int row, int column) {
				// A cell is editable only when both the business rules in controlCellEditable and
				// the base adapter allow it.
				if (!controlCellEditable(panel.tblDetail.table.convertRowIndexToModel(row), LM0011PrincitalDetailPanel.DETAIL_SC.get(panel.tblDetail.table.convertColumnIndexToModel(column)))) {
					return false;
				}

				return super.isCellEditable(row, column);
			}

			// カラムヘッダクリック
			public void afterHeaderClicked(int column) {
				// A header click on an empty table, or one with a negative column index, does
				// nothing.
				if (panel.tblDetail.getRowCount() == 0 || column < 0) {
					return;
				}

				table.requestFocus(); // フォーカス移動
				table.setColumnSelectionInterval(column, column); // ヘッダクリック時にカラム選択されるようにする
			}

		});

	}

	/**
	 * 画面初期化
	 */
	public void clearView() {
		// Resetting repaymentSlipIndex to -1 unlocks every row for the checks and editability
		// rules that follow.
		currentLoan = null;
		currentLoanHeader = null;
		repaymentSlipIndex = -1;

		// From shows 0 and To is emptied; dispatchCondition turns a From of 0 into start index 0.
		panel.ctrlModifyNoFrom.setNumber(BigDecimal.ZERO);
		panel.ctrlModifyNoTo.setValue(null);

		panel.chkLatestPaymentDate.setSelected(true);
		controlTablePaste();

		panel.ctrlModifyBaseInterestRate.setNumber(BigDecimal.ZERO); // 変更後利率
		panel.ctrlModifySpread.setNumber(BigDecimal.ZERO); // 変更後適用利率
		panel.ctrlModifyRepayment.setNumber(BigDecimal.ZERO); // 変更後返済金額

		clearSpread();
	}

	/**
	 * スプレッドを初期化します。
	 */
	protected void clearSpread() {
		// Empties the table through removeRow(), then controlButton re-derives the three
		// row-dependent buttons from the resulting row count.
		panel.tblDetail.removeRow();
		controlButton();
	}

	/**
	 * 再計算ボタン押下
	 */
	protected void btnRecalculation_Click() {
		try {
			// The steps run in a fixed order: range check on the From/To fields, read the rows,
			// apply the modification fields, validate with isSettle false (no final-balance
			// check), confirm, then calculate.
			if (!checkReculationInput()) {// 再計算チェック
				return;
			}

			// 現在の値を取得する
			List<LoanDetail> details = reflectDetails();
			// dispatchCondition changes the LoanDetail objects in details in place, so the
			// validation below already sees the overridden rates and amounts.
			dispatchCondition(details); // 条件を詰める

			if (!checkSettleInput(details, false)) {// コンポーネントの入力チェック
				return;
			}

			if (!showConfirmMessage(panel, "Q00032")) {// 再計算してもよろしいですか？
				return;
			}

			Calculator calculator = getCalculator(); // 計算
			// The override below is applied to the object returned by currentLoanHeader.clone(),
			// not to currentLoanHeader itself.
			LoanHeader header = currentLoanHeader.clone();

			BigDecimal repayment = panel.ctrlModifyRepayment.getBigDecimal();

			// 入力されていなかったら、最終明細の返済金額
			if (DecimalUtil.isNullOrZero(repayment) && details != null && !details.isEmpty()) {
				// When the modification amount is blank or zero, the header's LMH_HEN_KIN_9 takes
				// the last row's LMD_HEN_KIN; for example, three rows whose last repayment is
				// 50000 give 50000. A non-zero amount was already written into the rows by
				// dispatchCondition.
				header.setLMH_HEN_KIN_9(details.get(details.size() - 1).getLMD_HEN_KIN());
			}

			CalculateCondition condition = createCalculateCondition();
			condition.setHeader(header);
			condition.setDetails(details);
			condition.setRepaymentSlipIndex(repaymentSlipIndex);
			// Besides header and rows, the condition carries repaymentSlipIndex, the error-row
			// deletion flag and the latest-payment-date checkbox state.
			condition.setDeleteErrorRow(true);
			condition.setLatestPaymentDate(panel.chkLatestPaymentDate.isSelected());

			details = calculator.calculate(condition.clone());

			// The calculator's result replaces the whole table; each returned detail becomes a row
			// through dispatchRow.
			clearSpread();

			// 画面に戻す
			for (LoanDetail detail : details) {
				panel.tblDetail.addRow(createLoanDetailRow(detail).dispatchRow());
			}

			// ボタンの状態を制御
			controlButton();

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 対象No.欄、利率欄、適用利率欄、変更後金額欄の設定した条件を、現在の明細データに反映する
	 * 
	 * @param details 現在の明細データ
	 */
	protected void dispatchCondition(List<LoanDetail> details) {
		if (details == null || details.isEmpty()) {
			return;
		}

		// 画面No.を配列番号に変換
		int from = panel.ctrlModifyNoFrom.getBigDecimal().intValue() + 1;
		int to = panel.ctrlModifyNoTo.getBigDecimal().intValue() + 1;

		// 開始が空白の場合、返済計上済の次の行以降が対象となる
		if (Util.isNullOrEmpty(panel.ctrlModifyNoFrom.getValue())) {
			// A blank From starts right after the booked rows: with repaymentSlipIndex 2 and 10
			// rows, from is 4 and the loop begins at index 3. With every row booked, min caps from
			// at the list size and the booked check skips that row.
			from = Math.min(repaymentSlipIndex + 2, details.size());
		}
		// 終了が空白の場合、明細の最終行が対象となる
		if (Util.isNullOrEmpty(panel.ctrlModifyNoTo.getValue())) {
			// A blank To runs the loop through the last index.
			to = details.size();
		}

		BigDecimal baseInterestRate = panel.ctrlModifyBaseInterestRate.getBigDecimal();// 利率
		BigDecimal spread = panel.ctrlModifySpread.getBigDecimal();// 適用利率
		BigDecimal repayment = panel.ctrlModifyRepayment.getBigDecimal();// 変更後返済金額

		// すべてヌルか0の場合、処理不要
		if (DecimalUtil.isNullOrZero(baseInterestRate) && DecimalUtil.isNullOrZero(spread) && DecimalUtil.isNullOrZero(repayment)) {
			// With all three fields null or zero there is nothing to override.
			return;
		}

		for (int row = from - 1; row < to; row++) {

			// 返済計上済の行を無視する
			if (row <= repaymentSlipIndex) {
				// Booked rows keep their values even when they fall inside the chosen range.
				continue;
			}

			LoanDetail detail = details.get(row);

			// A null or zero field means "leave unchanged", so none of these values can be
			// overridden to exactly zero here.
			if (!DecimalUtil.isNullOrZero(baseInterestRate)) {
				detail.setLMD_RATE(baseInterestRate);// 入力された利率を上書き
			}

			if (!DecimalUtil.isNullOrZero(spread)) {
				detail.setLMD_SPRD_RATE(spread);// 入力された適用利率を上書き
			}

			if (!DecimalUtil.isNullOrZero(repayment)) {
				detail.setLMD_HEN_KIN(repayment);// 入力された返済金額を上書き
			}
		}

	}

	/**
	 * 画面上の全ての明細データを取得する
	 * 
	 * @return LoanDetail list
	 */
	protected List<LoanDetail> reflectDetails() {
		// For an empty table endRow is -1, which yields an empty list.
		return reflectDetails(panel.tblDetail.getRowCount() - 1);
	}

	/**
	 * 対象明細まで画面上の明細データを取得する
	 * 
	 * @param endRow 終了行数
	 * @return LoanDetail list
	 */
	protected List<LoanDetail> reflectDetails(int endRow) {
		List<LoanDetail> details = new ArrayList<LoanDetail>();

		for (int row = 0; row <= endRow; row++) {
			// Each row's cell array is turned into a LoanDetail together with the header, a
			// 1-based row number and whether the row is booked; the list receives the clone of
			// that detail.
			LoanDetail detail = createLoanDetailRow().reflectDetail(getRowData(row), currentLoanHeader, row + 1, row <= repaymentSlipIndex);
			details.add(detail.clone());
		}

		// 最終の返済明細を判定する。
		for (int i = details.size() - 1; i >= 0; i--) {
			if (details.get(i).isRepayment()) {
				details.get(i).setLastRepayment(true);
				break;
			}
		}

		// 最終行の期日返済区分
		if (currentLoanHeader != null && !details.isEmpty()) {

			// 返済期日が設定されていた場合、最終行を期日返済とする。
			if (currentLoanHeader.getLMH_HEN_TERM_DATE() != null) {
				// Only the last row's LMD_HEN_TERM_KBN is set: Term when the header has a
				// repayment term date, Normal otherwise.
				details.get(details.size() - 1).setLMD_HEN_TERM_KBN(RepaymentTerm.Term);
			} else {
				details.get(details.size() - 1).setLMD_HEN_TERM_KBN(RepaymentTerm.Normal);
			}
		}
		return details;
	}

	/**
	 * 指定行の明細の1行データ(Object[] list)を返す
	 * 
	 * @param row 行
	 * @return 画面の1行データ(Object[] list)
	 */
	protected Object[] getRowData(int row) {
		// Values are stored by DETAIL_SC ordinal, so reflectDetail receives them in enum order
		// whatever the on-screen column order.
		Object[] list = new Object[LM0011PrincitalDetailPanel.DETAIL_SC.values().length];

		for (LM0011PrincitalDetailPanel.DETAIL_SC col : LM0011PrincitalDetailPanel.DETAIL_SC.values()) {
			list[col.ordinal()] = panel.tblDetail.getRowValueAt(row, col);
		}

		return list;
	}

	/**
	 * 作成ボタン押下
	 */
	protected void btnMake_Click() {
		try {
			// checkMake is a hook that returns true in this class.
			if (!checkMake()) { // 作成チェック
				return;
			}

			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			Calculator calculator = getCalculator(); // 計算

			CalculateCondition condition = createCalculateCondition();
			condition.setHeader(currentLoanHeader);

			// When booked rows exist, the current rows are passed as details; otherwise details is
			// null and the calculator gets only the header. Unlike Recalculation, no modification
			// fields, slip index or latest-date flag are applied.
			if (repaymentSlipIndex != -1) { // 返済計上済が存在
				condition.setDetails(reflectDetails());

			} else {
				condition.setDetails(null);
			}
			condition.setDeleteErrorRow(true);
			List<LoanDetail> details = calculator.calculate(condition.clone());

			clearSpread(); // 表初期化

			// 画面に戻す
			for (LoanDetail detail : details) {
				panel.tblDetail.addRow(createLoanDetailRow(detail).dispatchRow());
			}

			// ボタンの状態を制御
			controlButton();

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 明細追加ボタン押下
	 */
	protected void btnAddRow_Click() {
		// checkAddRow refuses an insertion at or above a booked row; with no selection the new
		// blank row is appended.
		if (!checkAddRow()) {
			return;
		}

		int selectedRowIndex = panel.tblDetail.getSelectedRow();

		// 行が選択された時
		if (selectedRowIndex >= 0) {
			// 選択行の位置にインサートする
			panel.tblDetail.insertRow(selectedRowIndex, createLoanDetailRow().newRow());

		} else {
			// 最後に追加
			panel.tblDetail.addRow(createLoanDetailRow().newRow());
		}

		// ボタンの状態を制御
		controlButton();
	}

	/**
	 * 一括削除ボタン押下
	 */
	protected void btnDelAll_Click() {
		// Delete All is refused while any row is booked or the loan slip is already created, and
		// it asks for confirmation before emptying the table.
		if (!checkDelAll()) {
			return;
		}

		if (!showConfirmMessage(panel, FocusButton.NO, "Q00007")) {
			return;
		}

		clearSpread();
	}

	/**
	 * 明細削除ボタン押下
	 */
	protected void btnDelRow_Click() {
		if (!checkDelRow()) {
			return;
		}

		if (!showConfirmMessage(panel, FocusButton.NO, "Q00016")) {
			return;
		}

		// Runs only after checkDelRow has confirmed that no selected row is booked or, with a
		// created loan slip, flagged as a loan row.
		panel.tblDetail.removeSelectedRows();

		// ボタンの状態を制御
		controlButton();
	}

	/**
	 * 確定ボタン押下
	 */
	protected void btnSettle_Click() {
		try {

			// 現在の値を取得する
			List<LoanDetail> details = reflectDetails();

			// Passing true adds the final-balance checks; the modification fields are not applied
			// on Settle, so the rows are saved as they stand in the table.
			if (!checkSettleInput(details, true)) {// 入力チェック
				return;
			}

			// The confirmation text joins the word for the panel's capital type with the word for
			// the C00516 key.
			if (!showConfirmMessage(panel, "Q00011", getWord(panel.capitalType.getName()) + getWord("C00516"))) {
				return;
			}

			// 登録（サーバ側）
			Loan loan = createLoan();
			// A fresh Loan carries only this panel's capital type details and is sent to the
			// "entry" method of the class from getManagerClass.
			loan.setDetails(panel.capitalType, details);
			request(getManagerClass(), "entry", new Object[] { loan });

			showMessage("I00013");

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * ボタンの状態を制御
	 */
	protected void controlButton() {
		// Only these three buttons depend on the row count; Make, Add Row and Settle are not
		// touched here.
		panel.btnRecalculation.setEnabled(panel.tblDetail.getRowCount() > 0); // 再計算ボタン
		panel.btnDelAll.setEnabled(panel.tblDetail.getRowCount() > 0); // 一括削除ボタン
		panel.btnDelRow.setEnabled(panel.tblDetail.getRowCount() > 0); // 明細削除ボタン
	}

	/**
	 * 小数点桁数変更の場合、金額系入力の桁数を変更
	 * 
	 * @param decimalPoint
	 */
	public void changedDecimalPoint(int decimalPoint) {

		// Amount fields allow 13 digits plus the decimals; for example, decimalPoint 2 gives a
		// maximum length of 15. Rate fields are not changed.
		int maxLength = 13 + decimalPoint;

		// 数値系
		panel.numOriginLoanAmount.setMaxLength(maxLength, decimalPoint); // 元金借入額
		panel.numPrincitalAndInterest.setMaxLength(maxLength, decimalPoint); // 元利均等支払額
		panel.numRepayAmount.setMaxLength(maxLength, decimalPoint); // 支払金額
		panel.numLoanBalance.setMaxLength(maxLength, decimalPoint); // 貸付金残高
		panel.numInterestAmount.setMaxLength(maxLength, decimalPoint); // 支払利息
		panel.numTotalAmount.setMaxLength(maxLength, decimalPoint); // 合計
		panel.ctrlModifyRepayment.setMaxLength(maxLength, decimalPoint); // 変更後返済金額
	}

	/**
	 * 現在のヘッダ情報を反映する
	 * 
	 * @param header
	 */
	public void changedLoanHeader(LoanHeader header) {
		// The header is stored before the null check, so passing null clears currentLoanHeader but
		// leaves the panel fields as they were.
		currentLoanHeader = header;
		if (header == null) {
			return;
		}

		// 金利条件 ＆ 変更後金利欄 制御
		InterestRateCondition interestRateCondition = header.getLMH_INT_CON();
		panel.ctrlInterestRateCondition.setValue(getShortWord(InterestRateCondition.getName(interestRateCondition)));
		// With Fixed, the base rate field is cleared and locked, so dispatchCondition sees null
		// and keeps each row's LMD_RATE. With Floating, it shows 0, which means "no override"
		// until the user enters a rate.
		switch (interestRateCondition) {
			case Fixed:
				// 固定金利の場合はクリア後、変更不可に
				panel.ctrlModifyBaseInterestRate.clear();
				panel.ctrlModifyBaseInterestRate.setEditable(false);
				break;
			case Floating:
				// 変動金利の場合は0を表示し、変更可に
				panel.ctrlModifyBaseInterestRate.setNumber(BigDecimal.ZERO);
				panel.ctrlModifyBaseInterestRate.setEditable(true);
				break;
		}

		// 返済方法 ＆ 支払金額欄
		RepaymentType repaymentType = header.getLMH_HEN_HOH();
		panel.ctrlRepaymentType.setValue(getShortWord(RepaymentType.getName(repaymentType)));
		// For AtMaturity and PrincipalAndInterestRegular, the repayment field is cleared and
		// locked, so Recalculation falls back to the last row's repayment amount.
		switch (repaymentType) {
			case AtMaturity:
			case PrincipalAndInterestRegular:
				// 満期一括、元利均等の場合はクリア後、変更不可に
				panel.ctrlModifyRepayment.clear();
				panel.ctrlModifyRepayment.setEditable(false);
				break;
			default:
				// 上記以外は0を表示し、変更可に
				panel.ctrlModifyRepayment.setNumber(BigDecimal.ZERO);
				panel.ctrlModifyRepayment.setEditable(true);
				break;
		}

		// 入力伝票
		panel.ctrlLoanSlipDate.setValue(header.getLMH_DEN_DATE()); // 入力伝票 入力日付
		panel.ctrlLoanSlipNo.setValue(header.getLMH_DEN_NO()); // 入力伝票 伝票No
	}

	/**
	 * 現在の契約種類から列見出しを反映させる
	 * 
	 * @param type 契約種類
	 */
	public void changedContractType(ContractType type) {
		// Each header is located by converting the DETAIL_SC ordinal, used as the model column
		// index, to its current view position. The Loan column title follows the contract type's
		// caption, and the other two columns get fixed word keys.
		contractType = type;

		// 契約種類によって、見出しの文言変更
		TTable tbl = panel.tblDetail;
		DefaultTableColumnModel columnModel = (DefaultTableColumnModel) tbl.table.getColumnModel();
		int col = tbl.table.convertColumnIndexToView(LM0011PrincitalDetailPanel.DETAIL_SC.Loan.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord(type.getCaption()));

		col = tbl.table.convertColumnIndexToView(LM0011PrincitalDetailPanel.DETAIL_SC.OriginLoan.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord("CLM0345"));

		col = tbl.table.convertColumnIndexToView(LM0011PrincitalDetailPanel.DETAIL_SC.LoanBalance.ordinal());
		columnModel.getColumn(col).setHeaderValue(getWord("C03094"));

		// Repaints the table so the new header text is shown.
		tbl.repaint();
	}

	/**
	 * ローン情報を明細に反映させる
	 * 
	 * @param loan
	 */
	public void dispatch(Loan loan) {
		currentLoan = loan;
		// Only the header and details for the panel's capitalType are shown.
		this.changedLoanHeader(loan.getHeader(panel.capitalType));

		List<LoanDetail> details = loan.getDetails(panel.capitalType);
		// With null or empty details, the existing rows and repaymentSlipIndex are left as they
		// are.
		if (details != null && !details.isEmpty()) {
			// 明細部
			panel.tblDetail.removeRow();
			// The booked index comes from Calculator.getRepaymentSliplIndex; rows up to and
			// including it are built with toRow(true).
			repaymentSlipIndex = Calculator.getRepaymentSliplIndex(details);

			for (int i = 0; i < details.size(); i++) {

				LoanDetail dtl = details.get(i);
				LoanDetailRow row = createLoanDetailRow(dtl);

				panel.tblDetail.addRow(row.toRow(i <= repaymentSlipIndex));
			}
		}

		// ボタン制御
		controlButton();

		// 再計算条件欄初期化
		if (repaymentSlipIndex != -1) {
			// From is preset just past the booked rows: with index 2 it shows 3, which
			// dispatchCondition converts into start index 3, the first unbooked row.
			panel.ctrlModifyNoFrom.setNumber(new BigDecimal(repaymentSlipIndex + 1));
		} else {
			panel.ctrlModifyNoFrom.setNumber(BigDecimal.ZERO);
		}
		panel.ctrlModifyNoTo.setValue(null);
	}

	/**
	 * ローン情報生成
	 * 
	 * @return ローン情報
	 */
	protected Loan createLoan() {
		// Factory hook that yields an empty Loan for Settle.
		return new Loan();
	}

	/**
	 * ローン明細生成する
	 * 
	 * @return ローン明細
	 */
	protected LoanDetailRow createLoanDetailRow() {
		// A row helper with a null detail is used both for blank new rows and for converting cell
		// arrays through reflectDetail.
		return createLoanDetailRow(null);
	}

	/**
	 * ローン明細生成する
	 * 
	 * @param dtl 明細
	 * @return ローン明細
	 */
	protected LoanDetailRow createLoanDetailRow(LoanDetail dtl) {
		// Every row helper is bound to the panel's company.
		return new LoanDetailRow(getCompany(), dtl);
	}

	/**
	 * 会社情報の取得を行う
	 * 
	 * @return Company 会社情報
	 */
	@Override
	public Company getCompany() {
		return panel.company;
	}

	/**
	 * コンポーネントの使用可否制御
	 * 
	 * @param editable (true:編集可, false:編集不可)
	 */
	public void setEditable(boolean editable) {
		// 入力欄
		panel.ctrlModifyNoFrom.setEditable(editable);
		// Sets every input and all six buttons at once. controlButton later sets three of these
		// buttons from the row count alone, so calling it after this method overrides their state.
		panel.ctrlModifyNoTo.setEditable(editable);
		panel.chkLatestPaymentDate.setEnabled(editable);
		panel.ctrlModifyBaseInterestRate.setEditable(editable);
		panel.ctrlModifySpread.setEditable(editable);
		panel.ctrlModifyRepayment.setEditable(editable);
		// テーブル
		panel.tblDetail.setEnabled(editable);

		// ボタン類
		panel.btnRecalculation.setEnabled(editable);
		panel.btnMake.setEnabled(editable);
		panel.btnAddRow.setEnabled(editable);
		panel.btnDelAll.setEnabled(editable);
		panel.btnDelRow.setEnabled(editable);
		panel.btnSettle.setEnabled(editable);
	}

	/**
	 * ダイアログ内容を取得する
	 * 
	 * @return Container
	 */
	@Override
	public Container getView() {
		// Returns the panel's parent container as the controller's view.
		return panel.getParent();
	}

	/**
	 * 変更後欄入力チェック
	 * 
	 * @return true:OK
	 */
	public boolean checkReculationInput() {
		// 画面上のNo.を配列番号に変換
		int from = panel.ctrlModifyNoFrom.getBigDecimal().intValue() + 1;
		// From and To use the same +1 conversion as dispatchCondition. Their order is compared
		// only when both fields are filled. For example, with 5 rows, From 4 gives from 5, which
		// passes, while From 5 gives 6 > 5, which is rejected.
		int to = panel.ctrlModifyNoTo.getBigDecimal().intValue() + 1;

		// From To入力制御
		if (!Util.isNullOrEmpty(panel.ctrlModifyNoFrom.getValue()) && !Util.isNullOrEmpty(panel.ctrlModifyNoTo.getValue())) {

			// 自・至とも入力されている場合
			if (from > to) {
				showMessage(getMessage("W00177"));
				panel.ctrlModifyNoFrom.requestFocus();
				return false;
			}
		}

		// 存在チェック
		if (from > panel.tblDetail.getRowCount()) {
			showMessage("I00099", "C01142");
			panel.ctrlModifyNoFrom.requestFocus();
			return false;
		}
		if (to > panel.tblDetail.getRowCount()) {
			showMessage("I00099", "C01142");
			panel.ctrlModifyNoTo.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 作成チェック
	 * 
	 * @return false:入力エラー
	 */
	protected boolean checkMake() {
		// Hook for subclasses: it always allows Make here.
		return true;
	}

	/**
	 * 明細追加チェック
	 * 
	 * @return false:選択エラー
	 */
	protected boolean checkAddRow() {
		// A selected row of -1 means no selection, which is allowed and leads to an append.
		int selectedRow = panel.tblDetail.getSelectedRow();

		// 返済計上済を選択してあるかどうかをチェック
		if (repaymentSlipIndex != -1 && selectedRow != -1 && selectedRow <= repaymentSlipIndex) {
			showMessage("I00466");
			return false;
		}
		return true;
	}

	/**
	 * 一括削除チェック
	 * 
	 * @return false:選択エラー
	 */
	protected boolean checkDelAll() {
		// 返済計上済が存在
		if (repaymentSlipIndex != -1) {
			// Checked in this order: booked rows first, then the header's created-loan-slip state.
			showMessage("I00467");
			return false;
		}

		// 伝票作成済
		if (currentLoanHeader.isCreatedLoanSlip()) {
			showMessage("I00468");
			return false;
		}

		return true;
	}

	/**
	 * 明細削除チェック
	 * 
	 * @return false:選択エラー
	 */
	protected boolean checkDelRow() {
		// 選択されていない場合
		int[] selectedRows = panel.tblDetail.getSelectedRows();
		// With nothing selected, the message is shown over the panel and the deletion stops.
		if (selectedRows.length == 0) {
			showMessage(panel, "I00043");
			return false;
		}

		// Every selected row is checked, and the first one that breaks a rule stops the deletion
		// with its message.
		for (int selectedRow : selectedRows) {

			// 返済計上済を選択してあるかどうかをチェック
			if (repaymentSlipIndex != -1 && selectedRow <= repaymentSlipIndex) {
				showMessage("I00469");
				return false;
			}

			// 伝票作成済の貸付行を選択してあるかどうかをチェック
			if (currentLoanHeader.isCreatedLoanSlip()) {
				if (isSelected(selectedRow, LM0011PrincitalDetailPanel.DETAIL_SC.Loan)) {
					showMessage("I00499");
					return false;
				}
			}

		}

		return true;
	}

	/**
	 * 明細の入力チェック
	 * 
	 * @param details 明細のリスト
	 * @param isSettle true=確定時のチェックも行う
	 * @return false:入力エラー
	 */
	public boolean checkSettleInput(List<LoanDetail> details, boolean isSettle) {

		// An empty list fails at once with a message, for both Recalculation and Settle.
		if (details == null || details.isEmpty()) {
			showMessage("I00037", "C00516");
			return false;
		}

		// 日付制御用変数
		Date cycleDate = null;
		Date paymentDate = null;
		Date prevFrom = null;
		Date prevTo = null;

		Date repaymentTermDate = currentLoanHeader.getLMH_HEN_TERM_DATE(); // 返済期日

		// 明細行のループ
		for (int row = 0; row < details.size(); row++) {
			LoanDetail detail = details.get(row);

			if (detail.isCreatedRepaymentSlip()) {

				// 計上済の場合

				// 日付関係のみを取得
				cycleDate = detail.getLMD_SIHA_DATE(); // 支払周期日付
				paymentDate = detail.getLMD_BNK_DATE(); // 支払日付

				prevFrom = detail.getLMD_STR_DATE(); // 期間 自
				prevTo = detail.getLMD_END_DATE(); // 期間 至

			} else {

				// 計上済ではない場合

				LMDetailTable tbl = panel.tblDetail;
				LM0011PrincitalDetailPanel.DETAIL_SC col = null;

				col = LM0011PrincitalDetailPanel.DETAIL_SC.OriginLoan; // 元金借入金
				// A loan row needs a non-zero principal, and a repayment row needs a non-zero
				// repayment amount; focus moves to the offending cell.
				if (detail.isLoan() && DecimalUtil.isNullOrZero(detail.getLMD_KARI_KIN())) {
					showMessage("I00424", "C00516", row + 1, tbl.getColumnTitle(col));
					tbl.requestFocus(row, col);
					return false;
				}

				col = LM0011PrincitalDetailPanel.DETAIL_SC.RepayAmount; // 支払金額
				if (detail.isRepayment() && DecimalUtil.isNullOrZero(detail.getLMD_HEN_KIN())) {
					showMessage("I00424", "C00516", row + 1, tbl.getColumnTitle(col));
					tbl.requestFocus(row, col);
					return false;
				}

				col = LM0011PrincitalDetailPanel.DETAIL_SC.PaymentCycleDate; // 支払周期日付
				if (Util.isNullOrEmpty(detail.getLMD_SIHA_DATE())) {
					showMessage("I00424", "C00516", row + 1, tbl.getColumnTitle(col));
					tbl.requestFocus(row, col);
					return false;
				}
				col = LM0011PrincitalDetailPanel.DETAIL_SC.PaymentDate; // 支払日付
				if (Util.isNullOrEmpty(detail.getLMD_BNK_DATE())) {
					showMessage("I00424", "C00516", row + 1, tbl.getColumnTitle(col));
					tbl.requestFocus(row, col);
					return false;
				}

				// 返済期日を超えていないか
				if (repaymentTermDate != null) {

					// When the header has a repayment term date, each row's payment cycle date and
					// payment date must pass Util.isSmallerThenByYMDNVL against it.
					if (!Util.isSmallerThenByYMDNVL(detail.getLMD_SIHA_DATE(), repaymentTermDate)) {
						col = LM0011PrincitalDetailPanel.DETAIL_SC.PaymentCycleDate;
						showMessage("I00470", "C00516", row + 1, tbl.getColumnTitle(col), "CLM0070");
						tbl.requestFocus(row, col);
						return false;
					}

					if (!Util.isSmallerThenByYMDNVL(detail.getLMD_BNK_DATE(), repaymentTermDate)) {
						col = LM0011PrincitalDetailPanel.DETAIL_SC.PaymentDate;
						showMessage("I00470", "C00516", row + 1, tbl.getColumnTitle(col), "CLM0070");
						tbl.requestFocus(row, col);
						return false;
					}

				}

				// 金利条件
				col = LM0011PrincitalDetailPanel.DETAIL_SC.BaseInterestRate;
				// The base rate is required unless the rate is Fixed. The spread is required in
				// every case, but zero is accepted because only null is rejected.
				if (!InterestRateCondition.Fixed.equals(currentLoanHeader.getLMH_INT_CON()) && detail.getLMD_RATE() == null) {
					showMessage("I00424", "C00516", row + 1, tbl.getColumnTitle(col));
					tbl.requestFocus(row, col);
					return false;
				}
				col = LM0011PrincitalDetailPanel.DETAIL_SC.Spread;
				if (detail.getLMD_SPRD_RATE() == null) {
					showMessage("I00424", "C00516", row + 1, tbl.getColumnTitle(col));
					tbl.requestFocus(row, col);
					return false;
				}

				// 貸付・返済・利息区分どれにも該当しない
				col = LM0011PrincitalDetailPanel.DETAIL_SC.Loan;
				// A row must carry at least one of the loan, repayment or interest flags.
				if (!detail.isLoan() && !detail.isRepayment() && !detail.isInterest()) {
					showMessage(getMessage("W01099", row + 1));
					tbl.requestFocus(row, col);
					return false;
				}

				// 一括の場合、最終行の日付チェックスキップ
				if (UnifyType.Unify.equals(currentLoanHeader.getLMH_IPK_KBN()) && row == details.size() - 1) {
					// do nothing
				} else {

					// 前行と日付の比較
					col = LM0011PrincitalDetailPanel.DETAIL_SC.PaymentCycleDate; // 支払周期日付
					// For a Unify header, the last row skips these two comparisons; every other
					// row must not have dates earlier than the previous row's.
					if (Util.isSmallerThenByYMDNVL(detail.getLMD_SIHA_DATE(), cycleDate)) {
						showMessage("I00471", "C00516", row + 1, tbl.getColumnTitle(col));
						tbl.requestFocus(row, col);
						return false;
					}
					col = LM0011PrincitalDetailPanel.DETAIL_SC.PaymentDate; // 支払日付
					if (Util.isSmallerThenByYMDNVL(detail.getLMD_BNK_DATE(), paymentDate)) {
						showMessage("I00471", "C00516", row + 1, tbl.getColumnTitle(col));
						tbl.requestFocus(row, col);
						return false;
					}
				}

				col = LM0011PrincitalDetailPanel.DETAIL_SC.From; // 期間 自
				// The last index of details equals tbl.getRowCount() - 1 here, because
				// reflectDetails() covers every table row.
				InterestRateType interestRateType = currentLoanHeader.getLMH_INTEREST_RATE_KBN(); // 利息タイミング

				// 前払利息の最終行、後払利息の先頭行は区間チェックを行わない
				if (row == tbl.getRowCount() - 1 && InterestRateType.Advance.equals(interestRateType)) {
					// end
				} else if (row == 0 && InterestRateType.Arrear.equals(interestRateType)) {
					// end
				} else if (detail.isRepayment() || detail.isInterest()) {

					// 期日返済の行は利息計算期間のチェックを行わない。
					if (!detail.isRepaymentTerm()) {
						// Period checks apply to repayment or interest rows other than
						// term-repayment rows. They are skipped for the last row under Advance
						// interest and for the first row under Arrear interest.
						col = LM0011PrincitalDetailPanel.DETAIL_SC.From; // 期間 自
						if (detail.getLMD_STR_DATE() == null) {
							showMessage("I00424", "C00516", row + 1, tbl.getColumnTitle(col));
							tbl.requestFocus(row, col);
							return false;
						}
						col = LM0011PrincitalDetailPanel.DETAIL_SC.To; // 期間 至
						if (detail.getLMD_END_DATE() == null) {
							showMessage("I00424", "C00516", row + 1, tbl.getColumnTitle(col));
							tbl.requestFocus(row, col);
							return false;
						}
						col = LM0011PrincitalDetailPanel.DETAIL_SC.From; // 期間 自
						// The period start must pass Util.isSmallerThenByYMDNVL against the period
						// end.
						if (!Util.isSmallerThenByYMDNVL(detail.getLMD_STR_DATE(), detail.getLMD_END_DATE())) {
							showMessage("I00402", "C00516", row + 1);
							tbl.requestFocus(row, col);
							return false;
						}
					}
				}

				// 前行の期間と重複していないか
				if (Util.isSmallerThenByYMDNVL(detail.getLMD_STR_DATE(), prevFrom)//
					|| (Util.isSmallerThenByYMDNVL(prevFrom, detail.getLMD_STR_DATE()) && Util.isSmallerThenByYMDNVL(detail.getLMD_STR_DATE(), prevTo))) {
					// Overlap is an error when From falls before the previous From, or strictly
					// between the previous From and To. For example, a previous period from day 1
					// to day 30 followed by one starting on day 15 is rejected.
					col = LM0011PrincitalDetailPanel.DETAIL_SC.From;
					showMessage("I00471", "C00516", row + 1, tbl.getColumnTitle(col));
					tbl.requestFocus(row, col);
					return false;
				}

				// The trackers advance only after the row has passed every check.
				cycleDate = detail.getLMD_SIHA_DATE(); // 支払周期日付
				paymentDate = detail.getLMD_BNK_DATE(); // 支払日付
				prevFrom = detail.getLMD_STR_DATE(); // 期間 自
				prevTo = detail.getLMD_END_DATE(); // 期間 至

			}

		}

		// On Settle only, the last row must leave a null or zero balance, and under Unify also a
		// null or zero interest amount.
		if (isSettle) {
			// 最終行チェック、残高が0になっているか
			if (!DecimalUtil.isNullOrZero(details.get(details.size() - 1).getLMD_ZAN_KIN())) {
				showMessage("I00472");
				return false;
			}

			// 一括の場合、利息もチェックする
			if (UnifyType.Unify.equals(currentLoanHeader.getLMH_IPK_KBN())) {
				if (!DecimalUtil.isNullOrZero(details.get(details.size() - 1).getLMD_INTEREST_KIN())) {
					showMessage("I00473");
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * ペーストの可不可
	 */
	protected void controlTablePaste() {
		// isPastable is fixed at true, so every listed table editor allows paste.
		boolean isPastable = true;
		panel.numOriginLoanAmount.setUsePaste(isPastable); // 元金借入額
		panel.numPrincitalAndInterest.setUsePaste(isPastable); // 元利均等支払額
		panel.numRepayAmount.setUsePaste(isPastable); // 支払金額
		panel.numLoanBalance.setUsePaste(isPastable); // 貸付金残高
		panel.numBaseInterestRate.setUsePaste(isPastable); // 利率
		panel.numSpread.setUsePaste(isPastable); // 適用利率
		panel.numInterestRate.setUsePaste(isPastable); // 表示用利率
		panel.numInterestAmount.setUsePaste(isPastable); // 支払利息
		panel.numTotalAmount.setUsePaste(isPastable); // 合計
		panel.dtInputDate.setUsePaste(isPastable); // 入力日付
	}

	/**
	 * 変更結果をチェックし、必要な場合計算を行う
	 * 
	 * @param row 行
	 * @param sc 列
	 */
	protected void changedTable(int row, LM0011PrincitalDetailPanel.DETAIL_SC sc) {
		// Only the columns listed below trigger recalculation; date columns other than From/To,
		// principal and the computed columns trigger nothing.
		switch (sc) {

			case Loan: // 貸付金
				// 連動させ金額を外す
				changedLoanFlag(row);
				break;

			case Repayment: // 返済
				// 連動させ金額を外す
				changedRepaymentFlag(row);
				break;

			case Interest: // 利息
				// 連動させ金額を外す
				changedInterestFlag(row);
				break;

			case RepayAmount: // 返済額
				// 返済フラグ連動・合計・貸付金残高・利息額を再計算
				changedRepaymentAmount(row);
				break;

			case BaseInterestRate: // 基本利率
			case Spread: // 適用利率
				// 表示用利率を再計算
				changedInterestRate(row);
				break;

			case From: // 起算日
			case To: // 終了日
				// 計算日数
				changedFromTo(row);
				break;

			// Passes (true, false): the typed interest amount is kept, and no row's interest is
			// recomputed while balances are updated.
			case InterestAmount: // 利息額
				// 利息フラグ連動・合計・貸付金残高を再計算（利息額の自動計算はしない）
				changedInterestAmount(row, true, false);
				break;

		}
	}

	/**
	 * チェック型表示 貸付金
	 * 
	 * @param row 変更行
	 */
	protected void changedLoanFlag(int row) {
		// Unchecking the loan flag clears the principal amount; checking it leaves the cell as it
		// is. The repayment and interest flags below follow the same rule for their amounts.
		if (!isSelected(row, LM0011PrincitalDetailPanel.DETAIL_SC.Loan)) {
			setRowValueAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.OriginLoan, null);
		}
	}

	/**
	 * チェック型表示 返済
	 * 
	 * @param row 変更行
	 */
	protected void changedRepaymentFlag(int row) {
		if (!isSelected(row, LM0011PrincitalDetailPanel.DETAIL_SC.Repayment)) {
			setRowValueAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.RepayAmount, null);
		}
	}

	/**
	 * チェック型表示 利息
	 * 
	 * @param row 変更行
	 */
	protected void changedInterestFlag(int row) {
		if (!isSelected(row, LM0011PrincitalDetailPanel.DETAIL_SC.Interest)) {
			setRowValueAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.InterestAmount, null);
		}
	}

	/**
	 * 利率の変更を取込む
	 * 
	 * @param row 変更行
	 */
	protected void changedInterestRate(int row) {

		// Non-numeric cells read as 0; for example, base 1.5 and spread 0.25 give a display rate
		// of 1.75. The flags (false, true) then recompute interest on this row and on every later
		// row.
		BigDecimal baseInterestRate = getNumberAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.BaseInterestRate);
		BigDecimal spread = getNumberAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.Spread);
		setRowValueAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.InterestRate, baseInterestRate.add(spread));
		sumLoanBalance(row, false, true);

	}

	/**
	 * 返済額を取り込む。 ※返済額が「0」の場合、返済チェックボックスがOFFになる。
	 * 
	 * @param row 変更行
	 */
	protected void changedRepaymentAmount(int row) {

		// 連動させて、チェックを入れる ※'0'の場合、チェック解消
		setRowValueAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.Repayment, !DecimalUtil.isNullOrZero(getNumberAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.RepayAmount)));

		// 支払利息ならびに合計の再計算
		// 貸付金残高においても再計算を行う
		changedInterestAmount(row, false, true);
	}

	/**
	 * 利息区分・合計の再計算を行い、貸付金残高を計算しなおす
	 * 
	 * @param row 変更行
	 * @param isChangedInterestAmount true:利息額の入力による計算
	 * @param includeInterestCurrentRow true:変更行の利息額も補正する
	 */
	protected void changedInterestAmount(int row, boolean isChangedInterestAmount, boolean includeInterestCurrentRow) {
		// Also used after a repayment edit with (false, true). The interest flag follows whether
		// the interest amount is non-zero, and the total is interest plus repayment; for example,
		// 1200 and 50000 give 51200. Blank cells count as 0.
		BigDecimal interestAmount;
		BigDecimal repaymentAmount;

		// 利息額を取得
		interestAmount = getNumberAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.InterestAmount);

		// 返済額を取得
		repaymentAmount = getNumberAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.RepayAmount);

		// 連動させて、チェックを入れる
		setRowValueAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.Interest, !DecimalUtil.isNullOrZero(interestAmount));

		// 合計を算出して行にセット
		BigDecimal totalAmount = BigDecimal.ZERO;
		totalAmount = totalAmount.add(interestAmount);
		totalAmount = totalAmount.add(repaymentAmount);
		setRowValueAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.TotalAmount, totalAmount);

		// 貸付金残高を計算しなおす
		sumLoanBalance(row, isChangedInterestAmount, includeInterestCurrentRow);
	}

	/**
	 * 変更した行以降の貸付金残高を計算する
	 * 
	 * @param row 変更行
	 * @param isChangedInterestAmount true:利息額の入力による計算
	 * @param includeInterestCurrentRow true:変更行の利息額も補正する
	 */
	protected void sumLoanBalance(int row, boolean isChangedInterestAmount, boolean includeInterestCurrentRow) {
		BigDecimal interestAmount;
		BigDecimal repayAmount;

		// 利息額を取得
		interestAmount = getNumberAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.InterestAmount);

		// 返済額を取得
		repayAmount = getNumberAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.RepayAmount);

		// 明細を取得
		LoanDetail detail = getDetailAt(row);
		// The row's LoanDetail comes from the hidden Bean column; without one, nothing is updated.
		if (detail == null) {
			return; // エラー回避のために抜ける
		}

		// 元の返済額を取得しておく
		BigDecimal originRepayAmount = DecimalUtil.avoidNull(detail.getLMD_HEN_KIN());

		// 元金借入がある場合は元金区分
		if (!DecimalUtil.isNullOrZero(detail.getLMD_KARI_KIN())) {
			// The interest category is Principal whenever the row carries a non-zero LMD_KARI_KIN.
			detail.setLMD_INT_KBN(CapitalAddType.Principal);
		} else {
			detail.setLMD_INT_KBN(CapitalAddType.Other);
		}

		// 入力した利息額を取り込んでおく
		// 返済額を取り込んでおく
		if (isSelected(row, LM0011PrincitalDetailPanel.DETAIL_SC.Interest)) {
			// The Bean takes the cell amounts only when the matching checkbox is set, and zero
			// otherwise.
			detail.setLMD_INTEREST_KIN(interestAmount);
		} else {
			detail.setLMD_INTEREST_KIN(BigDecimal.ZERO);
		}
		if (isSelected(row, LM0011PrincitalDetailPanel.DETAIL_SC.Repayment)) {
			detail.setLMD_HEN_KIN(repayAmount);
		} else {
			detail.setLMD_HEN_KIN(BigDecimal.ZERO);
		}

		// 変更後の返済額と、元々の返済額の差分を算出し、貸付金残高の増減に反映
		BigDecimal repaymentAmountDiff = repayAmount.subtract(originRepayAmount);
		// originRepayAmount was read before the Bean's LMD_HEN_KIN was overwritten, so the
		// difference reflects this edit. For example, old 50000 and new 60000 give a difference of
		// -10000, which lowers the balance of this row and of every later row.
		BigDecimal loanBalanceDiff = BigDecimal.ZERO.subtract(repaymentAmountDiff);

		// The loop starts at the edited row itself, because its own balance shifts too.
		int i = row;
		// 後の貸付金残額を計算し、再描画
		while (i < panel.tblDetail.getRowCount()) {
			detail = getDetailAt(i);
			if (detail == null) {
				return; // エラー回避のために抜ける
			}

			// The balance is written to both the Bean and the cell, so setupInterestAmount reads
			// the updated value from the cell.
			BigDecimal loanBalance = DecimalUtil.avoidNull(detail.getLMD_ZAN_KIN()).add(loanBalanceDiff);
			detail.setLMD_ZAN_KIN(loanBalance);
			setRowValueAt(i, LM0011PrincitalDetailPanel.DETAIL_SC.LoanBalance, loanBalance);

			// 利息額の補正
			if (!(isChangedInterestAmount || (!includeInterestCurrentRow && i == row))) {
				// Interest is recomputed on every row unless the edit was to the interest amount.
				// When includeInterestCurrentRow is false, only the edited row is skipped.
				setupInterestAmount(i);
			}

			i++;
		}
	}

	/**
	 * 変更行の利息額の補正を行う
	 * 
	 * @param row 行
	 */
	protected void setupInterestAmount(int row) {
		// Without a period start, the interest cell is left untouched, but the interest flag is
		// still cleared, because interestAmount stays null.
		BigDecimal loanBalance = getNumberAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.LoanBalance);
		BigDecimal interestAmount = null;

		// 期間 自が入力されている場合
		if (getDateAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.From) != null) {

			if (InterestRateType.Arrear.equals(currentLoanHeader.getLMH_INTEREST_RATE_KBN())) {
				// 後払い利息の場合、返済前の貸付金残高で計算する
				BigDecimal repayAmount = getNumberAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.RepayAmount);
				// With Arrear interest, the repayment is added back to get the balance before
				// repayment; for example, 900000 after a 100000 repayment gives 1000000.
				loanBalance = loanBalance.add(repayAmount);
			}

			// A fresh detail is built from the row's current cells, so the rate and days reflect
			// unsaved edits.
			LoanDetail computeDetail = createLoanDetailRow().reflectDetail(getRowData(row), currentLoanHeader, row + 1, row <= repaymentSlipIndex);

			// The formula runs for level-payment loans, for non-Arrear interest, for rows without
			// a start date, or when the start lies strictly inside the header's interest period.
			// Otherwise interestAmount stays null and the interest cell is cleared.
			if (RepaymentType.PrincipalAndInterestRegular.equals(currentLoanHeader.getLMH_HEN_HOH())
				|| !InterestRateType.Arrear.equals(currentLoanHeader.getLMH_INTEREST_RATE_KBN())//
				|| computeDetail.getLMD_STR_DATE() == null
				|| (Util.isSmallerThenByYMDNVL(currentLoanHeader.getLMH_INTEREST_STR_DATE(), computeDetail.getLMD_STR_DATE()) && Util.isSmallerThenByYMDNVL(computeDetail.getLMD_STR_DATE(), currentLoanHeader
					.getLMH_INTEREST_END_DATE()))) {
				BigDecimal interestRate = Calculator.getInterestRate(computeDetail, currentLoanHeader);// 利率(利率+適用利率)
				BigDecimal dayNumber = Calculator.getDaysNumber(computeDetail, currentLoanHeader); // 日数
				BigDecimal dayDenomi = Calculator.getDaysDenomi(currentLoanHeader);// 計算期間分母

				// Interest is balance × rate × days ÷ denominator, rounded to the header's decimal
				// point with LMH_FRACTION. For example, 1000000 × 0.02 × 30 ÷ 365 = 1643.835...,
				// which becomes 1643.83 or 1643.84 at two decimals depending on that fraction
				// setting.
				interestAmount = Calculator.divide(loanBalance.multiply(interestRate).multiply(dayNumber), dayDenomi, currentLoanHeader.getDecimalPoint(), currentLoanHeader.getLMH_FRACTION());
			}

			setRowValueAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.InterestAmount, interestAmount);

		}
		// 利息区分チェック制御
		setRowValueAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.Interest, (!DecimalUtil.isNullOrZero(interestAmount)));
	}

	/**
	 * 開始日期、終了日期変更時の動作。 ※日数再算出と、利息額の再計算を行う
	 * 
	 * @param row 行
	 */
	protected void changedFromTo(int row) {

		// 日数計算用の明細
		LoanDetail detail = new LoanDetail();
		// A throwaway detail holding only the two dates is enough for Calculator.getDays.
		detail.setLMD_STR_DATE(getDateAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.From));
		detail.setLMD_END_DATE(getDateAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.To));

		// 日数計算
		BigDecimal numDays = Calculator.getDays(detail);

		String days = NumberFormatUtil.formatNumber(numDays);
		// The same formatted day count goes into both the internal Days column and the displayed
		// DaysShow column.
		setRowValueAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.Days, days);
		setRowValueAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.DaysShow, days);

		// 利息額を自動で再計算
		setupInterestAmount(row);
	}

	/**
	 * 入力可不可
	 * 
	 * @param row
	 * @param sc
	 * @return true:入力可
	 */
	protected boolean controlCellEditable(int row, LM0011PrincitalDetailPanel.DETAIL_SC sc) {
		// Checks run in order: table disabled, booked row, then per-column rules. Amount cells
		// need their checkbox set, and the principal also requires that no loan slip has been
		// created. Computed columns are read-only. Columns not listed, such as dates, the spread
		// and the repayment or interest flags, fall through to true.
		if (!panel.tblDetail.isEnabled()) {// テーブル全体の入力可不可
			return false;
		}

		if (row <= repaymentSlipIndex) {// 返済済みの行
			return false;
		}

		LM0011PrincitalDetailPanel.DETAIL_SC checkSC = null;// チェック項目
		boolean flag = true;// 基礎結果

		switch (sc) {

			case Loan:// 貸付金区分
				return !currentLoanHeader.isCreatedLoanSlip();

			case OriginLoan: // 元金借入金
				flag = !currentLoanHeader.isCreatedLoanSlip();
				checkSC = LM0011PrincitalDetailPanel.DETAIL_SC.Loan;
				break;

			case RepayAmount: // 支払金額
				checkSC = LM0011PrincitalDetailPanel.DETAIL_SC.Repayment;
				break;

			case LoanBalance: // 貸付金残高
			case InterestRate: // 表示用利率
			case TotalAmount: // 合計
				return false;

			case BaseInterestRate: // 基本利率
				return !InterestRateCondition.Fixed.equals(currentLoanHeader.getLMH_INT_CON());

			case InterestAmount: // 利息額
				checkSC = LM0011PrincitalDetailPanel.DETAIL_SC.Interest;
				flag = true;
				break;
		}
		// チェック項目がある場合
		if (checkSC != null) {
			if (flag && isSelected(row, checkSC)) {
				return true;
			} else {
				return false;
			}
		}

		// 基礎結果返す
		return flag;
	}

	/**
	 * ヌルか判断
	 * 
	 * @param row 行
	 * @param sc 列
	 * @return true : ヌル
	 */
	protected boolean isRowValueNullAt(int row, LM0011PrincitalDetailPanel.DETAIL_SC sc) {
		// Blank text counts as null as well.
		return Util.isNullOrEmpty(panel.tblDetail.getRowValueAt(row, sc));
	}

	/**
	 * チェックボックスが選択されているかを返す
	 * 
	 * @param row 行
	 * @param sc 列
	 * @return true : 選択済
	 */
	protected boolean isSelected(int row, LM0011PrincitalDetailPanel.DETAIL_SC sc) {
		if (row < 0) {
			return false;
		}
		// The cell must hold a Boolean; a negative row reads as unselected.
		return (Boolean) panel.tblDetail.getRowValueAt(row, sc);
	}

	/**
	 * 指定行の内部明細を返す
	 * 
	 * @param row 行
	 * @return 貸付金明細
	 */
	protected LoanDetail getDetailAt(int row) {
		if (row < 0) {
			return null;
		}
		// Each row keeps its LoanDetail in the Bean column, and sumLoanBalance updates that object
		// in place.
		return (LoanDetail) panel.tblDetail.getRowValueAt(row, LM0011PrincitalDetailPanel.DETAIL_SC.Bean);
	}

	/**
	 * 行と列を指定すると、画面上の値を文字で返す
	 * 
	 * @param row 行
	 * @param sc 列
	 * @return 画面上の文字
	 */
	protected String getRowValueAt(int row, LM0011PrincitalDetailPanel.DETAIL_SC sc) {
		if (row < 0) {
			return null;
		}
		// A negative row gives null; otherwise Util.avoidNull converts the cell value to a string.
		return Util.avoidNull(panel.tblDetail.getRowValueAt(row, sc));
	}

	/**
	 * 行と列を指定すると、画面上の値を日付で返す
	 * 
	 * @param row 行
	 * @param sc 列
	 * @return 画面上の日付
	 */
	protected Date getDateAt(int row, LM0011PrincitalDetailPanel.DETAIL_SC sc) {
		if (row < 0) {
			return null;
		}
		// A negative row gives null; otherwise the cell value is converted with DateUtil.toDateNE.
		return DateUtil.toDateNE(panel.tblDetail.getRowValueAt(row, sc));
	}

	/**
	 * 行と列を指定すると、画面上の数値を取得する（数値以外は0にする）
	 * 
	 * @param row 行
	 * @param sc 列
	 * @return 画面上の数値
	 */
	protected BigDecimal getNumberAt(int row, LM0011PrincitalDetailPanel.DETAIL_SC sc) {
		if (row < 0) {
			return BigDecimal.ZERO;
		}

		Object obj = panel.tblDetail.getRowValueAt(row, sc);

		// Blank or non-numeric cells read as zero, which is why sums and balance updates treat
		// empty amounts as 0.
		if (Util.isNumber(Util.avoidNull(obj))) {
			return DecimalUtil.toBigDecimalNVL(obj);
		} else {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * 行と列を指定して、画面上の値を設定する
	 * 
	 * @param row 行
	 * @param sc 列
	 * @param value セット値
	 */
	protected void setRowValueAt(int row, LM0011PrincitalDetailPanel.DETAIL_SC sc, Object value) {
		// Writes to a negative row are ignored.
		if (row < 0) {
			return;
		}
		panel.tblDetail.setRowValueAt(value, row, sc);
	}

	/**
	 * 明細計算用計算機の取得
	 * 
	 * @return 計算機
	 */
	protected Calculator getDetailCalculator() {
		// The calculator is created once and reused, and it receives the current header on every
		// call.
		if (detailCalculator == null) {
			detailCalculator = createCalculator();
		}
		detailCalculator.setHeader(currentLoanHeader);
		return detailCalculator;
	}

	/**
	 * 計算機の取得
	 * 
	 * @return 計算機
	 */
	protected Calculator getCalculator() {
		// A new calculator is built on each call and given the program info before use.
		Calculator calculator = createCalculator();
		calculator.setProgramInfo(getProgramInfo());
		return calculator;
	}

	/**
	 * 計算条件の生成
	 * 
	 * @return 計算条件
	 */
	protected CalculateCondition createCalculateCondition() {
		// Factory hook that yields a fresh, empty condition for Make and Recalculation to fill.
		CalculateCondition condition = new CalculateCondition();
		return condition;
	}

	/**
	 * @return Calculator
	 */
	protected Calculator createCalculator() {
		// Factory hook used by both getCalculator and getDetailCalculator.
		return new Calculator();
	}

	/**
	 * マネージャクラス取得
	 * 
	 * @return Class
	 */
	protected Class getManagerClass() {
		// Names the server-side class whose "entry" method Settle requests.
		return LoanRegistryManager.class;
	}
}
