/*
 * Runs a Swing screen that pairs incoming deposit records with receivable balances and saves the
 * pairings. start() builds the view, attaches listeners, sets defaults and loads the company's
 * receive policy. A search then fills two tables: tblCashIn, addressed by view row, and tblAr,
 * addressed by model row because a sorter filters it. Every row carries a Status that moves from
 * notErased to manualErased (tentatively paired) to erased (confirmed). Ticking rows, or the
 * automatic matcher, marks rows manualErased, and the manual-erase step promotes them once the
 * balance is zero. Receivable rows point at their deposit row through the acceptNo and
 * depositRowNo columns, which setMatchInformation fills in. Settling turns every deposit row and
 * its erased receivable rows into DepositDataDetail objects with ErasedData lists, sends them to
 * matchCashInData and searches again.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.RowFilter;
import javax.swing.table.TableRowSorter;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalance;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceManager;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataSearchCondition;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositServiceManager;
import jp.co.zaltefen.trans2.ar.model.deposit.ErasedData;
import jp.co.zaltefen.trans2.ar.ui.AR0100CashInDataErasingPanel.SC_AR;
import jp.co.zaltefen.trans2.ar.ui.AR0100CashInDataErasingPanel.SC_CASHIN;
import jp.co.zaltefen.trans2.ar.ui.AR0100CashInDataErasingPanel.Status;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicy;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicyManager;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TTaxCalculation;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 入金データ消込のコントローラ
 *
 */
public class AR0100CashInDataErasingPanelCtrl extends TController {

	/** メインビュー */
	protected AR0100CashInDataErasingPanel mainView;

	/** 債権処理情報 */
	protected ReceivePolicy receivePolicy = null;

	/**
	 * The views are created, wired, initialised and shown in that order. Listeners are attached
	 * before any defaults are set.
	 */
	public void start() {

		try {

			// メイン画面の生成
			createMainView();

			// メイン画面のイベント追加
			addMainViewEvent();

			// メイン画面の初期化
			initMainView();

			// メイン画面を表示
			mainView.setVisible(true);

		} catch (Exception e) {
			// A failure in any step is reported here, and setVisible is then skipped because it is
			// the last statement in the try block.
			errorHandler(e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		// Returns null until createMainView has run.
		return mainView;
	}

	/**
	 * メイン画面の生成
	 */
	protected void createMainView() {
		// Protected so that a subclass can supply its own view before addMainViewEvent wires its
		// components.
		mainView = new AR0100CashInDataErasingPanel();
	}

	/**
	 * メイン画面の初期化
	 *
	 * @throws TException
	 */
	protected void initMainView() throws TException {

		// 入金受付番号の検索条件を設定
		DepositDataSearchCondition condition = mainView.ctrlCashInAcceptNoReference.getCondition();
		// The reference control's lookup leaves out deposit data already made into slips.
		// getDepositDataSearchCondition sets the same flags, so the lookup and the search agree.
		condition.setMakedSlip(false);
		// Data flagged as excluded from erasing is also left out of the lookup.
		condition.setExcludedData(false);

		// 入金日をクリア
		mainView.dtCashInDate.clear();

		// 消込未済をデフォルト表示する
		mainView.chkNotErased.setSelected(true);

		// 「得意先名順」をデフォルト選択する
		mainView.rdoSort1.setSelected(true);

		// 自動消込についてのチェックボックス、デフォルト全部選択する
		mainView.chkErase1.setSelected(true);
		// With all three boxes ticked, the automatic matcher needs the client name, the cash-in
		// date and the bank account to be equal.
		mainView.chkErase2.setSelected(true);
		mainView.chkErase3.setSelected(true);

		// コンボボックス初期化
		setComboBoxValue(null, null, null);

		// ボタン初期化
		setMainButtonEnabled(false);

		// 債権処理取得処理
		receivePolicy = (ReceivePolicy) request(ReceivePolicyManager.class, "get", getCompanyCode());
		// request returns null when the company has no receive policy. The screen still opens
		// without one.
		if (receivePolicy == null) {
			// The fee range check in btnManualErase_Click and the fee tax calculation in
			// getResultDepositDataDetail both read receivePolicy.
			showMessage(mainView, "W00174");
			return;
		}
	}

	/**
	 * イベント追加
	 */
	protected void addMainViewEvent() {

		// 検索ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {
			// Every button handler below uses the same pattern: show a wait cursor, run the
			// handler, restore the cursor.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				// Each click handler catches its own exceptions, so the cursor is restored after a
				// failed action as well.
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 手動消込ボタン
		mainView.btnManualErase.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnManualErase_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 自動消込ボタン
		mainView.btnAutoErase.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnAutoErase_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// ドリルダウン
		mainView.btnDrillDown.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDrillDown_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 決定
		mainView.btnSettle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 得意先
		mainView.cboClient.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Changes to any of the three combos rebuild the receivable table's row filter.
				cboClient_Changed();
			}
		});

		// 請求先
		mainView.cboCustomer.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cboCustomer_Changed();
			}
		});

		// 部門
		mainView.cboDepartment.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cboDepartment_Changed();
			}
		});

		// 「入金データ」行選択
		mainView.chkCashInSelect.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The checkbox is the cell editor of the selection column. Its handler reads the
				// edited row index from it.
				chkCashInSelect_Click();
			}
		});

		// 「得意先」行選択
		mainView.chkArSelect.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chkArSelect_Click();
			}
		});

		// 手数料変更
		mainView.ctrlFee.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				// Always passes. The verifier is used only to recalculate totals when the fee
				// field commits.
				return ctrlFee_Verify();
			}
		});

		// 消込金額変更
		mainView.ctrlEraseAmount.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				// Always passes. It recalculates the receivable totals when an erase amount
				// commits.
				return ctrlEraseAmount_Verify();
			}
		});

		// 「入金データ」行編集
		mainView.tblCashIn.setAdapter(new TTableAdapter() {
			@Override
			public boolean isCellEditable(int row, int column) {
				// Editability depends on the row's Status, so the adapter hands each call to the
				// controller.
				return tblCashIn_isCellEditable(row, column);
			}
		});

		// 「得意先」行編集
		mainView.tblAr.setAdapter(new TTableAdapter() {
			@Override
			public boolean isCellEditable(int row, int column) {
				return tblAr_isCellEditable(row, column);
			}
		});

	}

	/**
	 * 入力チェック、データ検索
	 */
	protected void btnSearch_Click() {

		// The search clears both tables and loads deposit rows, then receivable rows. It enables
		// the action buttons only when both lists are non-empty.
		try {

			// 入力チェック
			if (!isInputCorrect()) {
				// Invalid input leaves the tables and buttons as they were.
				return;
			}

			// テーブル初期化
			mainView.tblCashIn.removeRow();
			// Both tables are emptied first, so rows from an earlier search never mix with the new
			// ones.
			mainView.tblAr.removeRow();

			// ボタン制御
			setMainButtonEnabled(false);

			// 入金データ検索
			DepositDataSearchCondition condition = getDepositDataSearchCondition();
			List<? extends DepositDataDetail> cashInDataList = (List<? extends DepositDataDetail>) request(
				DepositServiceManager.class, "getDepositDetailData", condition);

			// 入金データなし
			if (cashInDataList == null || cashInDataList.isEmpty()) {
				// 入金データがありません
				showMessage(mainView, "I00330", "C10103");
				// With no deposit data, the receivable table stays empty and the buttons stay
				// disabled.
				return;
			}

			for (DepositDataDetail depo : cashInDataList) {
				// Rows are added in list order, so view and model order start out equal in the
				// deposit table.
				mainView.tblCashIn.addRow(toCashInRowData(depo));
			}

			// 債権データ検索
			AccountReceivableBalanceGetterCondition arConditon = getBalanceCondition();
			List<? extends AccountReceivableBalance> arList = (List<? extends AccountReceivableBalance>) request(
				AccountReceivableBalanceManager.class, "getAccountReceivableBalance", arConditon);

			// 債権データなし
			if (arList == null || arList.isEmpty()) {
				// データがありません
				showMessage(mainView, "I00330", "C10091");
				// Deposit rows stay visible here, but the action buttons remain disabled.
				return;
			}

			// The combos are rebuilt from this result before the receivable rows are added.
			setArList(arList);

			for (AccountReceivableBalance ar : arList) {
				// Insertion order is the order requested in getBalanceCondition, and the
				// cumulative auto-match later sums balances in this model order.
				mainView.tblAr.addRow(toArRowData(ar));
			}

			// 選択された入金データ総額と「手数料」総額
			setCashInTotalAmount();

			// 選択された債権データ総額と「消込金額」総額
			setArTotalAmount();

			// ボタン復活
			setMainButtonEnabled(true);

		} catch (Exception e) {
			// Any failure during loading leaves the buttons disabled, because enabling is the last
			// step of the try block.
			errorHandler(e);
		}
	}

	/**
	 * 画面の手動消込情報を保存
	 */
	protected void btnManualErase_Click() {

		// The manual erase checks the paired deposit rows, then the paired receivable rows, then
		// the balance. Only when all pass does it promote every checked manualErased row in both
		// tables to erased.
		try {

			// ==========入金データチェック==========
			// 手数料の範囲チェック
			boolean isManual = false;

			// View rows are scanned here, so only deposit rows visible in the table are
			// considered.
			for (int i = 0; i < mainView.tblCashIn.getRowCount(); i++) {

				AR0100CashInDataErasingPanel.Status status = (AR0100CashInDataErasingPanel.Status) mainView.tblCashIn
					.getRowValueAt(i, SC_CASHIN.status);

				if (AR0100CashInDataErasingPanel.Status.manualErased != status) {
					continue;
				}

				// A null or zero fee skips the range check entirely.
				BigDecimal feeAmount = mainView.tblCashIn.getRowDecimalValueAt(i, SC_CASHIN.feeAmount);

				if (!DecimalUtil.isNullOrZero(feeAmount)) {
					// The bounds are inclusive. With a range of 100 to 500, a fee of 500 passes
					// and 600 is rejected.
					if (feeAmount.compareTo(receivePolicy.getFeeFrom()) < 0
						|| feeAmount.compareTo(receivePolicy.getFeeTo()) > 0) {

						// 手数料の入力範囲が{0}～{1}の間を正しく入力してください。
						showMessage(mainView, "I00331", receivePolicy.getFeeFrom().toString(), receivePolicy
							.getFeeTo().toString());
						return;
					}
				}

				// 手動消込済の入金データあり
				isManual = true;
				// The loop stops at the first manualErased deposit row, so that row's fee is the
				// one range-checked.
				break;
			}

			if (!isManual) {
				// {0}を選択してください
				showMessage(mainView, "I00332", "C10103");
				// Stops when no deposit row is in manualErased state.
				return;
			}

			// ==========債権データチェック==========
			// 手動消込済のデータの消込金額をチェックする。

			for (int arRow = 0; arRow < mainView.tblAr.getModelRowCount(); arRow++) {
				// Model rows are scanned, so receivable rows hidden by the combo filter are
				// validated too.
				AR0100CashInDataErasingPanel.Status status = (AR0100CashInDataErasingPanel.Status) mainView.tblAr
					.getModelValueAt(arRow, SC_AR.status);

				if (AR0100CashInDataErasingPanel.Status.manualErased == status) {

					// 手動消込済の債権データあり
					isManual = true;

					BigDecimal balanceAmount = mainView.tblAr.getModelDecimalValueAt(arRow, SC_AR.balanceAmount);
					BigDecimal eraseAmount = mainView.tblAr.getModelDecimalValueAt(arRow, SC_AR.eraseAmount);

					// 消込金額の必須チェック、マイナス不可、バランス以内
					if (DecimalUtil.isNullOrZero(eraseAmount)) {
						// {0}を入力してください
						showMessage(mainView, "I00037", "C10126");
						// A paired receivable row must have a nonzero erase amount.
						return;
					}
					// Negative amounts are rejected separately, because isNullOrZero does not
					// catch them.
					if (eraseAmount.compareTo(BigDecimal.ZERO) < 0) {
						// {0}は{1}以上の値を入力してください
						showMessage(mainView, "I00091", "C10126", "0");
						return;
					}
					// The erase amount may equal the balance but not exceed it. With a balance of
					// 1000, 1000 passes and 1200 fails.
					if (eraseAmount.compareTo(balanceAmount) > 0) {
						// {0}は{1}以下の値を入力してください
						showMessage(mainView, "I00090", "C10126", "C10381");
						return;
					}
				}
			}

			if (!isManual) {
				// {0}を選択してください。
				showMessage(mainView, "I00332", "C10091");
				return;
			}

			// ==========バランス==========
			// ＃１のバランスが０となること
			if (!mainView.ctrlBalance.isZero()) {
				// バランスが0ではないです。
				showMessage(mainView, "I00333");
				// ctrlBalance holds the checked deposit amounts plus fees minus the checked erase
				// amounts, as set by setBalance. For example, 10000 + 440 - 10440 = 0 passes,
				// while any remainder stops here.
				return;
			}

			// ==========消込状態の確定==========
			// 入金データ
			for (int cashRow = 0; cashRow < mainView.tblCashIn.getRowCount(); cashRow++) {

				// Only rows that are both checked and manualErased are promoted. Rows already
				// erased keep their state.
				Boolean isChecked = (Boolean) mainView.tblCashIn.getRowValueAt(cashRow, SC_CASHIN.check);
				AR0100CashInDataErasingPanel.Status status = (AR0100CashInDataErasingPanel.Status) mainView.tblCashIn
					.getRowValueAt(cashRow, SC_CASHIN.status);

				// The check column is unboxed, so it must hold a Boolean in every row;
				// toCashInRowData always stores one.
				if (isChecked && AR0100CashInDataErasingPanel.Status.manualErased == status) {
					// 状態が「手動消込済」→消込済に状態を変更する
					mainView.tblCashIn.setRowValueAt(AR0100CashInDataErasingPanel.Status.erased, cashRow,
						SC_CASHIN.status.ordinal());

				}
			}

			// 債権データ
			for (int arRow = 0; arRow < mainView.tblAr.getModelRowCount(); arRow++) {

				Boolean isChecked = (Boolean) mainView.tblAr.getModelValueAt(arRow, SC_AR.check);
				AR0100CashInDataErasingPanel.Status status = (AR0100CashInDataErasingPanel.Status) mainView.tblAr
					.getModelValueAt(arRow, SC_AR.status);

				// The promoted receivable rows keep the acceptNo and depositRowNo that
				// setMatchInformation wrote while they were manualErased.
				if (isChecked && AR0100CashInDataErasingPanel.Status.manualErased == status) {
					// 状態が「手動消込済」→消込済に状態を変更する
					mainView.tblAr.setModelValueAt(AR0100CashInDataErasingPanel.Status.erased, arRow, SC_AR.status
						.ordinal());
				}
			}

			// The statuses were written into the models, so the tables are repainted to show them.
			mainView.tblCashIn.repaint();
			mainView.tblAr.repaint();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 自動消込処理
	 */
	protected void btnAutoErase_Click() {

		// Two passes run. The first pairs one deposit row with one receivable row of equal
		// balance. The second pairs one deposit row with a run of receivable rows whose balances
		// add up to it. Rows paired by the first pass are checked and so are skipped by the
		// second.
		try {

			// *************************** 自動消込01：1件ずつ一致 *****************************
			// 下記チェックにチェック済のものは除く
			for (int i = 0; i < mainView.tblCashIn.getRowCount(); i++) {
				// 入金データテーブル
				// 選択済みレコードは除外する
				Boolean isChecked = (Boolean) mainView.tblCashIn.getRowValueAt(i, SC_CASHIN.check);
				// Deposit rows that are already checked, whether erased or paired, are not matched
				// again.
				if (isChecked) {
					continue;
				}
				// 選択済みレコードでない場合
				String clientName = Util.avoidNull(mainView.tblCashIn.getRowValueAt(i, SC_CASHIN.clientName));
				// Dates are compared as the strings shown in the table, not as dates.
				String cashDate = Util.avoidNull(mainView.tblCashIn.getRowValueAt(i, SC_CASHIN.cashDate));
				String accountCode = Util.avoidNull(mainView.tblCashIn.getRowValueAt(i, SC_CASHIN.bankAccountCode));
				BigDecimal cashInAmount = DecimalUtil.avoidNull(mainView.tblCashIn.getRowDecimalValueAt(i,
					SC_CASHIN.amount));
				// The target amount is the deposit amount plus its fee. For example, 10000 plus a
				// fee of 440 must meet a balance of 10440.
				cashInAmount = cashInAmount.add(DecimalUtil.avoidNull(mainView.tblCashIn.getRowDecimalValueAt(i,
					SC_CASHIN.feeAmount)));

				// Receivable rows are scanned in model order, including rows hidden by the combo
				// filter.
				for (int j = 0; j < mainView.tblAr.getModelRowCount(); j++) {
					// 得意先データテーブル
					// 選択済みレコードは除外する
					Boolean isArChecked = (Boolean) mainView.tblAr.getModelValueAt(j, SC_AR.check);
					// Receivable rows that are already checked are never reused for another
					// deposit row.
					if (isArChecked) {
						continue;
					}
					// 選択済みレコードでない場合
					String clientNameAr = Util.avoidNull(mainView.tblAr.getModelValueAt(j, SC_AR.clientName));
					String cashDateAr = Util.avoidNull(mainView.tblAr.getModelValueAt(j, SC_AR.cashDate));
					// Each criterion whose box is ticked must match exactly. With all three boxes
					// unticked, every unchecked receivable row is a candidate.
					String accountCodeAr = Util.avoidNull(mainView.tblAr.getModelValueAt(j, SC_AR.bankAccountCode));

					// 自動消込ボタンで、入金データの得意先、入金日、銀行口座と一致する得意先データテーブルを選択する
					// チェック1：得意先が一致する
					if (mainView.chkErase1.isSelected() && !clientName.equals(clientNameAr)) {
						continue;
					}
					// チェック2：入金日が一致する
					if (mainView.chkErase2.isSelected() && !cashDate.equals(cashDateAr)) {
						continue;
					}
					// チェック3：銀行口座が一致する
					if (mainView.chkErase3.isSelected() && !accountCode.equals(accountCodeAr)) {
						continue;
					}

					// A missing balance counts as zero.
					BigDecimal arAmount =
						DecimalUtil.avoidNull(mainView.tblAr.getModelDecimalValueAt(j, SC_AR.balanceAmount));
					// 「入金データ」の金額＋手数料が、「得意先」-「バランス」と同じである
					if (cashInAmount.compareTo(arAmount) == 0) {
						// 「得意先」-「バランス」を「消込金額」に設定する
						mainView.tblCashIn.setRowValueAt(true, i, SC_CASHIN.check.ordinal());
						mainView.tblCashIn.setRowValueAt(AR0100CashInDataErasingPanel.Status.manualErased, i,
							SC_CASHIN.status.ordinal());
						// The whole balance becomes the erase amount, which the manual erase check
						// allows because it does not exceed the balance.
						mainView.tblAr.setModelValueAt(arAmount, j, SC_AR.eraseAmount.ordinal());
						mainView.tblAr.setModelValueAt(true, j, SC_AR.check.ordinal());
						mainView.tblAr.setModelValueAt(AR0100CashInDataErasingPanel.Status.manualErased, j,
							SC_AR.status.ordinal());
						// 選択された入金データ総額と「手数料」総額
						setCashInTotalAmount();
						// 選択された債権データ総額と「消込金額」総額
						setArTotalAmount();
						// 「自動消込情報」の更新
						setMatchInformation();
						// 「手動消込」処理を呼び出す
						btnManualErase_Click();
						// The manual erase call above validates and promotes every manualErased
						// row in both tables, not just this pair. The break then moves on to the
						// next deposit row, so a deposit row is paired with at most one receivable
						// row in this pass.
						break;
					}
				}
			}

			// *************************** 自動消込02：累計で一致 *****************************

			// 下記チェックにチェック済のものは除く
			for (int i = 0; i < mainView.tblCashIn.getRowCount(); i++) {
				// The second pass re-reads the check column, so deposit rows paired in the first
				// pass are skipped.
				Boolean isChecked = (Boolean) mainView.tblCashIn.getRowValueAt(i, SC_CASHIN.check);
				// 選択済みレコードは除外する
				if (isChecked) {
					continue;
				}
				// 選択済みレコードでない場合
				String clientName = Util.avoidNull(mainView.tblCashIn.getRowValueAt(i, SC_CASHIN.clientName));
				String cashDate = Util.avoidNull(mainView.tblCashIn.getRowValueAt(i, SC_CASHIN.cashDate));
				String accountCode = Util.avoidNull(mainView.tblCashIn.getRowValueAt(i, SC_CASHIN.bankAccountCode));
				BigDecimal cashInAmount = DecimalUtil.avoidNull(mainView.tblCashIn.getRowDecimalValueAt(i,
					SC_CASHIN.amount));
				// The target is again the amount plus fee, built the same way as in the first
				// pass.
				cashInAmount = cashInAmount.add(DecimalUtil.avoidNull(mainView.tblCashIn.getRowDecimalValueAt(i,
					SC_CASHIN.feeAmount)));

				// 消込金額累計
				BigDecimal arTotalAmount = BigDecimal.ZERO;

				// The running total is kept per deposit row and restarts at zero for the next one.
				for (int j = 0; j < mainView.tblAr.getModelRowCount(); j++) {
					// 選択済みレコードは除外する
					Boolean isArChecked = (Boolean) mainView.tblAr.getModelValueAt(j, SC_AR.check);
					// Checked receivable rows are left out of the sum.
					if (isArChecked) {
						continue;
					}
					// 選択済みレコードでない場合
					String clientNameAr = Util.avoidNull(mainView.tblAr.getModelValueAt(j, SC_AR.clientName));
					String cashDateAr = Util.avoidNull(mainView.tblAr.getModelValueAt(j, SC_AR.cashDate));
					String accountCodeAr = Util.avoidNull(mainView.tblAr.getModelValueAt(j, SC_AR.bankAccountCode));

					// 自動消込ボタンで、入金データの得意先、入金日、銀行口座と一致する得意先データテーブルを選択
					if (mainView.chkErase1.isSelected() && !clientName.equals(clientNameAr)) {
						continue;
					}
					if (mainView.chkErase2.isSelected() && !cashDate.equals(cashDateAr)) {
						continue;
					}
					if (mainView.chkErase3.isSelected() && !accountCode.equals(accountCodeAr)) {
						// Only rows passing the same criteria as the first pass are added to the
						// running total.
						continue;
					}

					BigDecimal arAmount =
						DecimalUtil.avoidNull(mainView.tblAr.getModelDecimalValueAt(j, SC_AR.balanceAmount));
					// 入金データの金額＋手数料が、得意先-バランスの累計と同じ
					arTotalAmount = arTotalAmount.add(arAmount);
					// Candidates are summed in model order without skipping any. With a target of
					// 3000, balances 1000 and 2000 match at the second row, but balances 1000,
					// 5000 and 2000 never match.
					if (cashInAmount.compareTo(arTotalAmount) == 0) {
						// 入金データのチェックボックスにチェックを入れ、状態を手動消込済に変更
						mainView.tblCashIn.setRowValueAt(true, i, SC_CASHIN.check.ordinal());
						// The deposit row is marked paired before its receivable rows are. All of
						// them are then confirmed together by the manual erase call.
						mainView.tblCashIn.setRowValueAt(AR0100CashInDataErasingPanel.Status.manualErased, i,
							SC_CASHIN.status.ordinal());

						// 累計が一致した行までの対象行に対して、消込金額に「バランス」金額投入
						for (int k = 0; k <= j; k++) {
							// 選択済みレコードは除外する
							Boolean isArChecked2 = (Boolean) mainView.tblAr.getModelValueAt(k, SC_AR.check);
							// Rows 0 to j are walked again with the same exclusions and criteria,
							// so exactly the rows that made up the running total are marked.
							if (isArChecked2) {
								continue;
							}
							// 選択済みレコードでない場合
							String clientNameAr2 = Util.avoidNull(mainView.tblAr.getModelValueAt(k, SC_AR.clientName));
							String cashDateAr2 = Util.avoidNull(mainView.tblAr.getModelValueAt(k, SC_AR.cashDate));
							String accountCodeAr2 =
								Util.avoidNull(mainView.tblAr.getModelValueAt(k, SC_AR.bankAccountCode));

							// 入金データの得意先、入金日、銀行口座と一致するものだけ対象
							if (mainView.chkErase1.isSelected() && !clientName.equals(clientNameAr2)) {

								continue;
							}
							if (mainView.chkErase2.isSelected() && !cashDate.equals(cashDateAr2)) {

								continue;
							}
							if (mainView.chkErase3.isSelected() && !accountCode.equals(accountCodeAr2)) {

								continue;
							}

							BigDecimal arAmount2 =
								DecimalUtil.avoidNull(mainView.tblAr.getModelDecimalValueAt(k, SC_AR.balanceAmount));
							// 「得意先」-「バランス」を「消込金額」に設定する
							mainView.tblAr.setModelValueAt(arAmount2, k, SC_AR.eraseAmount.ordinal());
							// Each summed row receives its full balance as erase amount, so the
							// erase total equals the deposit amount plus fee and the balance
							// becomes zero.
							mainView.tblAr.setModelValueAt(true, k, SC_AR.check.ordinal());
							mainView.tblAr.setModelValueAt(AR0100CashInDataErasingPanel.Status.manualErased, k,
								SC_AR.status.ordinal());

						}

						// 選択された入金データ総額と「手数料」総額
						setCashInTotalAmount();
						// 選択された債権データ総額と「消込金額」総額
						setArTotalAmount();
						// 「自動消込情報」の更新
						setMatchInformation();
						// 「手動消込」処理を呼び出す
						btnManualErase_Click();
						// One run of receivable rows is paired per deposit row. Scanning then
						// continues with the next deposit row.
						break;
					}
				}
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * ドリルダウン
	 */
	protected void btnDrillDown_Click() {
		try {

			// Reads the slip number of the row currently selected in the receivable table.
			String slipNo = (String) mainView.tblAr.getSelectedRowValueAt(SC_AR.slipNo);

			if (Util.isNullOrEmpty(slipNo)) {
				// {0}を選択してください。
				showMessage(mainView, "I00041", "C10091");
				// With no row selected, or a row without a slip number, the user is asked to
				// choose a row.
				return;
			}

			TDrillDown drillDown = new TDrillDown();
			// The drill-down opens the slip for the current company.
			drillDown.show(getCompanyCode(), slipNo);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入金データの消込処理を行う。
	 */
	protected void btnSettle_Click() {

		try {

			// チェック処理
			if (!isInputCorrectWhenSettle()) {
				// Stops when the user declines to continue with unconfirmed manualErased rows.
				return;
			}

			// After this confirmation, every deposit row, paired or not, is sent to
			// matchCashInData. The search then reloads both tables from the saved state, which
			// also discards any selections not yet saved.
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 画面表示から入金データを取得、消込の入金データをList<DepositDataDetail>形式に保存
			List<? extends DepositDataDetail> resultList = getResultDepositDataDetail();

			// 入金データのマッチ処理
			request(DepositServiceManager.class, "matchCashInData", resultList);

			// {0}が完了しました。
			showMessage(mainView.getParentFrame(), "I00013");

			// 検索ボタン押下
			btnSearch_Click();

		} catch (Exception e) {
			// A failure in the save or the reload is reported here. The tables then keep whatever
			// state the failed step left.
			errorHandler(e);
		}

	}

	/**
	 * 「得意先」コンボボックス変更
	 */
	protected void cboClient_Changed() {

		try {

			filterArTable();

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 「請求先」コンボボックス変更
	 */
	protected void cboCustomer_Changed() {

		try {

			filterArTable();

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 「部門」コンボボックス変更
	 */
	protected void cboDepartment_Changed() {

		try {

			filterArTable();

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 「入金データ」行選択
	 */
	protected void chkCashInSelect_Click() {

		try {

			// A deposit row can only be ticked while no other deposit row is manualErased. This
			// keeps setMatchInformation's choice of deposit row to a single candidate.
			if (mainView.chkCashInSelect.isSelected()) {
				for (int i = 0; i < mainView.tblCashIn.getRowCount(); i++) {
					AR0100CashInDataErasingPanel.Status status = (AR0100CashInDataErasingPanel.Status) mainView.tblCashIn
						.getRowValueAt(i, SC_CASHIN.status);

					if (AR0100CashInDataErasingPanel.Status.manualErased == status) {
						// 手動消込済のデータが既にあるため選択できない
						showMessage(mainView.getParentFrame(), "I00334");

						// 選択不可にする
						mainView.chkCashInSelect.setSelected(false);
						// The tick is taken back and nothing else changes.
						return;
					}
				}
			}

			// The index is a view row, matching the row addressing used for the deposit table
			// everywhere else.
			int index = mainView.chkCashInSelect.getIndex();

			if (mainView.chkCashInSelect.isSelected()) {

				// 状態が「手動消込済」に設定する
				mainView.tblCashIn.setRowValueAt(AR0100CashInDataErasingPanel.Status.manualErased, index,
					SC_CASHIN.status.ordinal());

			} else {

				// 未選択に戻す
				AR0100CashInDataErasingPanel.Status status = (AR0100CashInDataErasingPanel.Status) mainView.tblCashIn
					.getRowValueAt(index, SC_CASHIN.status.ordinal());

				// 画面の状態を消込だとその消込を取り消す。
				if (AR0100CashInDataErasingPanel.Status.erased == status) {

					// Unticking a confirmed row undoes its whole pairing: cancelErased uses the
					// deposit entity's accept number and row number to reset this row and every
					// receivable row linked to it.
					DepositDataDetail depo = (DepositDataDetail) mainView.tblCashIn.getRowValueAt(index,
						SC_CASHIN.entity.ordinal());
					cancelErased(depo.getAcceptNo(), depo.getRowNo());
				}

				// 選択を外した場合、状態は「未消込」に設定する
				mainView.tblCashIn.setRowValueAt(AR0100CashInDataErasingPanel.Status.notErased, index,
					SC_CASHIN.status.ordinal());

			}

			// 「自動消込情報」の更新
			setMatchInformation();
			// 選択された入金データ総額と「手数料」総額
			setCashInTotalAmount();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「得意先」行選択
	 */
	protected void chkArSelect_Click() {

		try {

			// The model index is used because the receivable table can be sorted and filtered.
			int modelIndex = mainView.chkArSelect.getModelIndex();

			if (mainView.chkArSelect.isSelected()) {

				// A ticked receivable row becomes manualErased and counts toward the erase total.
				mainView.tblAr.setModelValueAt(AR0100CashInDataErasingPanel.Status.manualErased, modelIndex, SC_AR.status
					.ordinal());
				// 選択時、消込金額が未入力の場合、バランスをセット
				BigDecimal eraseAmount =
					mainView.tblAr.getModelDecimalValueAt(modelIndex, SC_AR.eraseAmount.ordinal());
				// An empty or zero erase amount defaults to the full balance. A row with a balance
				// of 5000 and no amount entered gets 5000.
				if (DecimalUtil.isNullOrZero(eraseAmount)) {
					BigDecimal balanceAmount =
						mainView.tblAr.getModelDecimalValueAt(modelIndex, SC_AR.balanceAmount.ordinal());
					mainView.tblAr.setModelValueAt(balanceAmount, modelIndex, SC_AR.eraseAmount.ordinal());
				}
			} else {

				// 未選択に戻す
				AR0100CashInDataErasingPanel.Status status = (AR0100CashInDataErasingPanel.Status) mainView.tblAr
					.getModelValueAt(modelIndex, SC_AR.status.ordinal());

				// 画面の状態を消込だとその消込を取り消す。
				if (AR0100CashInDataErasingPanel.Status.erased == status) {
					String acceptNo = (String) mainView.tblAr.getModelValueAt(modelIndex, SC_AR.acceptNo.ordinal());
					// The row number is unboxed when passed to cancelErased. Erased rows loaded by
					// a search carry it from getCashInDataRowNo.
					Integer rowNo = (Integer) mainView.tblAr.getModelValueAt(modelIndex, SC_AR.depositRowNo.ordinal());
					cancelErased(acceptNo, rowNo);
				}

				// 選択を外した場合、消込金額をクリアし、状態は「未消込」に設定する
				mainView.tblAr.setModelValueAt(BigDecimal.ZERO, modelIndex, SC_AR.eraseAmount.ordinal());
				mainView.tblAr.setModelValueAt(AR0100CashInDataErasingPanel.Status.notErased, modelIndex, SC_AR.status
					.ordinal());

			}

			// 「自動消込情報」の更新
			setMatchInformation();
			// 選択された債権データ総額と「消込金額」総額
			setArTotalAmount();

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 手数料変更
	 *
	 * @return true:OK
	 */
	protected boolean ctrlFee_Verify() {

		try {

			// 選択された入金データ総額と「手数料」総額
			setCashInTotalAmount();

		} catch (Exception e) {
			errorHandler(e);
		}
		// Always returns true, so focus is never held in the fee field.
		return true;
	}

	/**
	 * 消込金額変更
	 *
	 * @return true:OK
	 */
	protected boolean ctrlEraseAmount_Verify() {

		try {

			// 選択された債権データ総額と「消込金額」総額
			setArTotalAmount();

		} catch (Exception e) {
			errorHandler(e);
		}
		return true;
	}

	/**
	 * 「入金データ」テーブルの行編集可能
	 *
	 * @param row 行NO
	 * @param column 列NO
	 * @return true:OK
	 */
	protected boolean tblCashIn_isCellEditable(int row, int column) {

		try {
			// The view column is converted to a model column because the columns can be reordered.
			int modelColumn = mainView.tblCashIn.table.convertColumnIndexToModel(column);

			// 選択列と「学習」列は常に編集可
			if (modelColumn == SC_CASHIN.check.ordinal() || modelColumn == SC_CASHIN.learning.ordinal()) {
				// The selection and learning columns stay editable even on erased rows. Unticking
				// an erased row is how a confirmed pairing is cancelled.
				return true;
			}

			// 消込済以外は編集可
			Status status = (Status) mainView.tblCashIn.getRowValueAt(row, SC_CASHIN.status);
			// Every other cell can be edited unless the row is erased.
			if (AR0100CashInDataErasingPanel.Status.erased != status) {
				return true;
			}

			// Erased rows are read-only apart from the two columns above.
			return false;

		} catch (Exception e) {
			errorHandler(e);
			// If reading the row fails, the cell is treated as not editable.
			return false;
		}

	}

	/**
	 * 「得意先」テーブルの行編集可能
	 *
	 * @param row 行NO
	 * @param column 列NO
	 * @return true:OK
	 */
	protected boolean tblAr_isCellEditable(int row, int column) {

		try {
			int modelColumn = mainView.tblAr.table.convertColumnIndexToModel(column);
			// The view row is converted to a model row because the receivable table's sorter can
			// reorder and hide rows.
			int modelRow = mainView.tblAr.table.convertRowIndexToModel(row);
			// 選択列は常に編集可
			if (modelColumn == SC_AR.check.ordinal()) {
				// Only the selection column stays editable on erased receivable rows.
				return true;
			}

			// 消込済以外は編集可
			Status status = (Status) mainView.tblAr.getModelValueAt(modelRow, SC_AR.status);
			// Rows that are notErased or manualErased can be edited in any column, including the
			// erase amount.
			if (AR0100CashInDataErasingPanel.Status.erased != status) {
				return true;
			}

			return false;

		} catch (Exception e) {
			errorHandler(e);
			return false;
		}

	}

	/**
	 * データ検索前に、入力チェック
	 *
	 * @return true:入力OK
	 */
	protected boolean isInputCorrect() {

		// 「入金受付番号」
		if (Util.isNullOrEmpty(mainView.ctrlCashInAcceptNoReference.getCode())) {
			// {0}を入力してください。
			showMessage(mainView, "I00037", "C02438");
			// 入金受付番号
			mainView.ctrlCashInAcceptNoReference.requestTextFocus();
			// An accept number is required because both the deposit search and the erased
			// receivable lookup use it.
			return false;
		}

		// 「消込未済・済」未選択
		if (!mainView.chkNotErased.isSelected() && !mainView.chkErased.isSelected()) {
			// {0}を選択してください。
			showMessage(mainView, "I00096", "C01173");
			mainView.chkNotErased.requestFocus();
			// At least one of the two erased-state boxes must be ticked, so
			// getDepositDataSearchCondition never sees both unticked.
			return false;
		}

		return true;

	}

	/**
	 * 「入金受付番号」取得条件を作成
	 *
	 * @return 入金受付番号取得条件
	 */
	protected DepositDataSearchCondition getDepositDataSearchCondition() {

		// The erased filter follows the two boxes. With only one ticked, setErased(false) or
		// setErased(true) is called. With both ticked, setErased is not called and the condition
		// keeps its default.
		DepositDataSearchCondition condition = new DepositDataSearchCondition();
		// 会社
		condition.setCompany(getCompany());
		// 画面から「消込対象外含む」入金データを取得しない
		condition.setExcludedData(false);
		// 伝票化済フラグ
		condition.setMakedSlip(false);
		// 画面の入金受付番号
		condition.setAcceptNumber(mainView.ctrlCashInAcceptNoReference.getCode());
		// 画面の消込済を取得する(消込未済・済)
		if (mainView.chkNotErased.isSelected() && !mainView.chkErased.isSelected()) {
			// 未済のみ選択された場合、消込未済を取得する
			condition.setErased(false);
		} else if (!mainView.chkNotErased.isSelected() && mainView.chkErased.isSelected()) {
			// 済のみ選択された場合、消込済を取得する
			condition.setErased(true);
		}
		// 通貨（基軸）
		condition.setCurrencyCode(getCompany().getAccountConfig().getKeyCurrency().getCode());

		// Only data in the company's key currency is requested.
		return condition;
	}

	/**
	 * 「債権データ」取得条件を作成
	 *
	 * @return 債権データ取得条件
	 */
	protected AccountReceivableBalanceGetterCondition getBalanceCondition() {

		// Unmatched and matched balances are requested according to the two boxes. The accept
		// number is added only when matched ones are wanted.
		AccountReceivableBalanceGetterCondition condition = new AccountReceivableBalanceGetterCondition();

		// 会社
		condition.setCompanyCode(getCompanyCode());
		// 「消込未済」チェックボックス
		condition.setUnMatched(mainView.chkNotErased.isSelected());
		// 「消込済」チェックボックス
		condition.setMatched(mainView.chkErased.isSelected());
		// 「消込済」選択時、入金受付番号を指定
		if (mainView.chkErased.isSelected()) {
			// Limits matched balances to those erased against the accept number being searched.
			condition.setAcceptNo(mainView.ctrlCashInAcceptNoReference.getCode());
		}
		// 指定入金日　〜
		condition.setCashInDateTo(mainView.dtCashInDate.getValue());
		// 指定部門コード
		condition.setDepartmentCode(mainView.ctrlDepartmentReference.getCode());

		// ソート順番の設定
		if (mainView.rdoSort1.isSelected()) {// 1：得意先名
			// Each radio choice sets three primary keys in its own order. Slip date and slip
			// number are always appended as the last tie-breakers.
			condition.addSortOrder(AccountReceivableBalanceGetterCondition.SortOrder.clientName);
			condition.addSortOrder(AccountReceivableBalanceGetterCondition.SortOrder.cashInDate);
			condition.addSortOrder(AccountReceivableBalanceGetterCondition.SortOrder.amount);
		} else if (mainView.rdoSort2.isSelected()) {// 2：入金日
			condition.addSortOrder(AccountReceivableBalanceGetterCondition.SortOrder.cashInDate);
			condition.addSortOrder(AccountReceivableBalanceGetterCondition.SortOrder.amount);
			condition.addSortOrder(AccountReceivableBalanceGetterCondition.SortOrder.clientName);
		} else if (mainView.rdoSort3.isSelected()) {// 3：入金額
			condition.addSortOrder(AccountReceivableBalanceGetterCondition.SortOrder.amount);
			condition.addSortOrder(AccountReceivableBalanceGetterCondition.SortOrder.clientName);
			condition.addSortOrder(AccountReceivableBalanceGetterCondition.SortOrder.cashInDate);
		}
		// With no radio selected, slip date and slip number are the only sort keys.
		condition.addSortOrder(AccountReceivableBalanceGetterCondition.SortOrder.slipDate);
		condition.addSortOrder(AccountReceivableBalanceGetterCondition.SortOrder.slipNo);

		// 通貨コード
		condition.setCurrencyCode(getCompany().getAccountConfig().getKeyCurrency().getCode());

		// The resulting order is the model order of the receivable table, so it decides how the
		// cumulative auto-match adds up balances.
		return condition;
	}

	/**
	 * コンボボックス設定
	 *
	 * @param clientName 「得意先」
	 * @param customerName 「請求先」
	 * @param departmentName 「部門」
	 */
	protected void setComboBoxValue(List<Object> clientName, List<Object> customerName, List<Object> departmentName) {
		// Each combo is refilled with a leading word item at index 0, which filterArTable treats
		// as no filter.
		mainView.cboClient.removeAllItems();
		mainView.cboClient.addItem(getWord("C02514"));
		// A null or empty list leaves only the leading item, as after initialisation.
		if (clientName != null && !clientName.isEmpty()) {
			mainView.cboClient.addItemList(clientName);
		}

		mainView.cboCustomer.removeAllItems();
		mainView.cboCustomer.addItem(getWord("C02515"));
		if (customerName != null && !customerName.isEmpty()) {
			mainView.cboCustomer.addItemList(customerName);
		}

		mainView.cboDepartment.removeAllItems();
		mainView.cboDepartment.addItem(getWord("C02516"));
		if (departmentName != null && !departmentName.isEmpty()) {
			mainView.cboDepartment.addItemList(departmentName);
		}
	}

	/**
	 * 「入金データ」の行データを作成
	 *
	 * @param depo 入金データ
	 * @return 行データ
	 */
	protected List<Object> toCashInRowData(DepositDataDetail depo) {

		// The column order must follow the SC_CASHIN ordinals, because cells are read back by
		// those positions.
		List<Object> list = new ArrayList<Object>();

		// 消込済み
		list.add(depo.isErased());
		// 学習
		list.add(false);
		// 得意先
		list.add(depo.getClientName());
		// 金額
		list.add(NumberFormatUtil.formatNumber(depo.getAmount(), depo.getCurrency().getDecimalPoint()));
		// 手数料
		list.add(depo.getFeeAmount());
		// 入金日
		list.add(DateUtil.toYMDString(depo.getCashDate()));
		// 銀行口座コード
		list.add(depo.getBankAccount().getCode());
		// 銀行口座名称
		list.add(depo.getBankAccount().getName());
		// 銀行
		list.add(depo.getBankName());
		// 支店
		list.add(depo.getBranchName());
		// 請求先コード
		list.add(depo.getCustomerCode());
		// 請求先名称
		list.add(depo.getCustomerNames());
		// 状態
		if (depo.isErased()) {
			// Deposit data already erased starts out checked and erased, so it counts toward the
			// totals right after a search.
			list.add(AR0100CashInDataErasingPanel.Status.erased);
		} else {
			list.add(AR0100CashInDataErasingPanel.Status.notErased);
		}
		// 入金データ(画面の項目以外)
		list.add(depo);

		// The last element is the DepositDataDetail itself. getResultDepositDataDetail and
		// cancelErased read it back.
		return list;
	}

	/**
	 * 「得意先」の行データを作成
	 *
	 * @param ar 債権バランス
	 * @return List<Object>行データ
	 */
	protected List<Object> toArRowData(AccountReceivableBalance ar) {

		// The column order must follow the SC_AR ordinals. A row counts as already erased when it
		// has a cash-in accept number.
		List<Object> list = new ArrayList<Object>();

		// 済
		list.add(!Util.isNullOrEmpty(ar.getCashInAcceptNo()));
		// 得意先
		list.add(ar.getBankClientName());
		// 請求先コード
		list.add(ar.getCustomerCode());
		// 請求先名称
		list.add(ar.getCustomerNames());
		// バランス
		list.add(NumberFormatUtil.formatNumber(ar.getForeignBalanceAmount(), ar.getDecimalPoint()));
		// 消込金額
		list.add(NumberFormatUtil.formatNumber(ar.getMatchAmount(), ar.getDecimalPoint()));
		// 入金日
		list.add(DateUtil.toYMDString(ar.getCashInDate()));
		// 部門
		list.add(ar.getDepartmentCode());
		// 部門名称
		list.add(ar.getDepartmentNames());
		// 証憑
		list.add(ar.getVoucherNo());
		// 伝票日付
		list.add(DateUtil.toYMDString(ar.getArSlipDate()));
		// 伝票番号
		list.add(ar.getArSlipNo());
		// 行
		list.add(ar.getArSlipRowNo());
		// 科目
		list.add(ar.getItemCode());
		// 科目名称
		list.add(ar.getItemNames());
		// 銀行口座コード
		list.add(ar.getBankAccountCode());
		// 銀行口座名称
		list.add(ar.getBankAccountName());

		// 状態
		if (!Util.isNullOrEmpty(ar.getCashInAcceptNo())) {
			// Erased rows also carry their accept number and row number, so cancelErased and
			// getResultDepositDataDetail can find their deposit row.
			list.add(AR0100CashInDataErasingPanel.Status.erased);
		} else {
			list.add(AR0100CashInDataErasingPanel.Status.notErased);
		}
		// 入金受付番号
		list.add(ar.getCashInAcceptNo());
		// 入金データ行番号
		list.add(ar.getCashInDataRowNo());
		// 通貨コード
		list.add(ar.getCurrencyCode());
		// 補助科目
		list.add(ar.getSubItemCode());
		// 内訳科目
		list.add(ar.getDetailItemCode());

		// The erase column shows the stored match amount, so erased rows count toward the erase
		// total right after a search.
		return list;
	}

	/**
	 * 債権データリストに存在する得意先、請求先、部門をコンボボックスに設定する
	 *
	 * @param list 債権残高
	 */
	protected void setArList(List<? extends AccountReceivableBalance> list) {
		// コンボボックス表示を準備
		Map mapClient = new TreeMap();
		// Customers are keyed by code but show names, so one name under two codes appears twice.
		// The entries are ordered by code.
		Map mapCustomer = new TreeMap();
		Map mapDepartment = new TreeMap();

		for (AccountReceivableBalance ar : list) {
			// Clients are keyed and valued by name, which removes duplicates and orders the list
			// alphabetically.
			mapClient.put(Util.avoidNull(ar.getBankClientName()), Util.avoidNull(ar.getBankClientName()));
			mapCustomer.put(Util.avoidNull(ar.getCustomerCode()), Util.avoidNull(ar.getCustomerNames()));
			// Nulls are replaced before put because a TreeMap with natural ordering rejects null
			// keys.
			mapDepartment.put(Util.avoidNull(ar.getDepartmentCode()), Util.avoidNull(ar.getDepartmentNames()));
		}

		// The values come out in key order and fill the three combos after the leading item.
		setComboBoxValue(new ArrayList(mapClient.values()), new ArrayList(mapCustomer.values()), new ArrayList(
			mapDepartment.values()));
	}

	/**
	 * ボタン活性制御
	 *
	 * @param enabled ボタンの活性制御
	 */
	protected void setMainButtonEnabled(boolean enabled) {
		// All four action buttons are switched together, so none can be used before a search has
		// loaded both tables.
		mainView.btnAutoErase.setEnabled(enabled);
		mainView.btnDrillDown.setEnabled(enabled);
		mainView.btnManualErase.setEnabled(enabled);
		mainView.btnSettle.setEnabled(enabled);
	}

	/**
	 * 「自動消込情報」を更新する
	 */
	protected void setMatchInformation() {

		// Finds the deposit row now in manualErased state, if any, and links every manualErased
		// receivable row to it.
		DepositDataDetail depo = null;

		for (int i = 0; i < mainView.tblCashIn.getRowCount(); i++) {
			AR0100CashInDataErasingPanel.Status status = (AR0100CashInDataErasingPanel.Status) mainView.tblCashIn
				.getRowValueAt(i, SC_CASHIN.status);

			if (AR0100CashInDataErasingPanel.Status.manualErased == status) {
				// The loop does not stop, so if several deposit rows were manualErased, the last
				// one would be used.
				depo = (DepositDataDetail) mainView.tblCashIn.getRowValueAt(i, SC_CASHIN.entity);
			}
		}

		for (int j = 0; j < mainView.tblAr.getModelRowCount(); j++) {
			AR0100CashInDataErasingPanel.Status arStatus = (AR0100CashInDataErasingPanel.Status) mainView.tblAr
				.getModelValueAt(j, SC_AR.status);

			// With no manualErased deposit row, manualErased receivable rows keep whatever link
			// they had.
			if (AR0100CashInDataErasingPanel.Status.manualErased == arStatus && depo != null) {
				mainView.tblAr.setModelValueAt(depo.getAcceptNo(), j, SC_AR.acceptNo.ordinal());
				mainView.tblAr.setModelValueAt(depo.getRowNo(), j, SC_AR.depositRowNo.ordinal());

			} else if (AR0100CashInDataErasingPanel.Status.notErased == arStatus) {
				// 未消込の場合、NULLに設定
				mainView.tblAr.setModelValueAt(null, j, SC_AR.acceptNo.ordinal());
				// Unpaired rows lose their link. Erased rows keep theirs so that cancelErased can
				// still find them.
				mainView.tblAr.setModelValueAt(null, j, SC_AR.depositRowNo.ordinal());
			}
		}

	}

	/**
	 * 選択された入金データ総額と「手数料」総額を設定する
	 */
	protected void setCashInTotalAmount() {
		mainView.tblCashIn.repaint();
		if (mainView.tblCashIn.isEditing()) {
			// The cell being edited is committed first, so a fee still being typed is included in
			// the totals.
			mainView.tblCashIn.stopCellEditing();
		}
		// 入金データ総額
		BigDecimal eraseAmount = BigDecimal.ZERO;
		// 手数料総額
		BigDecimal feeAmount = BigDecimal.ZERO;

		for (int i = 0; i < mainView.tblCashIn.getRowCount(); i++) {
			Boolean isChecked = (Boolean) mainView.tblCashIn.getRowValueAt(i, SC_CASHIN.check);

			// Only checked rows count, whether they are erased or manualErased.
			if (isChecked) {
				eraseAmount =
					eraseAmount.add(DecimalUtil.avoidNull(mainView.tblCashIn.getRowDecimalValueAt(i, SC_CASHIN.amount)));
				feeAmount =
					feeAmount.add(DecimalUtil.avoidNull(mainView.tblCashIn.getRowDecimalValueAt(i, SC_CASHIN.feeAmount)));
			}
		}
		mainView.ctrlSumCashInAmount.setNumber(eraseAmount);
		mainView.ctrlSumFee.setNumber(feeAmount);
		// The grand total is amount plus fee. For example, 10000 + 440 = 10440 is what setBalance
		// compares against the erase total.
		mainView.ctrlSumAmount.setNumber(eraseAmount.add(feeAmount));

		setBalance();
	}

	/**
	 * 選択された債権データ総額と「消込金額」総額を設定する
	 */
	protected void setArTotalAmount() {
		mainView.tblAr.repaint();
		if (mainView.tblAr.isEditing()) {
			// An erase amount still being edited is committed before summing.
			mainView.tblAr.stopCellEditing();
		}
		// 消込金額総額
		BigDecimal eraseAmount = BigDecimal.ZERO;

		// Model rows are summed, so checked rows hidden by the combo filter still count.
		for (int i = 0; i < mainView.tblAr.getModelRowCount(); i++) {
			Boolean isChecked = (Boolean) mainView.tblAr.getModelValueAt(i, SC_AR.check);

			if (isChecked) {
				eraseAmount =
					eraseAmount.add(DecimalUtil.avoidNull(mainView.tblAr.getModelDecimalValueAt(i, SC_AR.eraseAmount)));
			}
		}
		// The total is stored in the control, and setBalance reads it back from there.
		mainView.ctrlSumEraseAmount.setNumber(eraseAmount);

		setBalance();
	}

	/**
	 * ＃１のバランス設定する
	 */
	protected void setBalance() {

		// The balance is the deposit grand total minus the erase total, read from the two sum
		// controls. For example, 10440 - 10000 = 440.
		BigDecimal balanceAmount = DecimalUtil.avoidNull(mainView.ctrlSumAmount.getBigDecimal());

		balanceAmount = balanceAmount.subtract(DecimalUtil.avoidNull(mainView.ctrlSumEraseAmount.getBigDecimal()));

		// btnManualErase_Click only proceeds when this value is zero.
		mainView.ctrlBalance.setNumber(balanceAmount);

	}

	/**
	 * 画面の表示から入金データ(List<DepositDataDetail>)を取得する. <br/>
	 * 「入金データー」と「債権情報」を一体化に、画面を保存する。
	 *
	 * @return 入金データ
	 * @throws Exception Exception
	 */
	protected List<? extends DepositDataDetail> getResultDepositDataDetail() throws Exception {

		List<DepositDataDetail> list = new ArrayList<DepositDataDetail>();

		// Every deposit row is returned. erased is true only for rows in erased state, so
		// manualErased rows are sent as not erased.
		for (int i = 0; i < mainView.tblCashIn.getRowCount(); i++) {
			// 「入金データ」テーブルのEntityデータを取得
			DepositDataDetail depo =
				(DepositDataDetail) mainView.tblCashIn.getRowValueAt(i, SC_CASHIN.entity.ordinal());
			// The entity stays in the row after a settle that is not followed by a new search, so
			// the erasures of an earlier settle are dropped before this one's are added.
			depo.setErasedList(null);

			// 状態が「消込済」の場合、true;「未消込」「手動消込済」の場合false
			depo
				.setErased(AR0100CashInDataErasingPanel.Status.erased == (AR0100CashInDataErasingPanel.Status) mainView.tblCashIn
					.getRowValueAt(i, SC_CASHIN.status.ordinal()));
			// 消込済みの場合のみ、学習を設定
			if (depo.isErased()) {
				// The learning flag is set only on erased rows.
				depo.setLearnClientName((Boolean) mainView.tblCashIn.getRowValueAt(i, SC_CASHIN.learning.ordinal()));
			}
			// 手数料
			depo.setFeeAmount(
				DecimalUtil.avoidNull(mainView.tblCashIn.getRowDecimalValueAt(i, SC_CASHIN.feeAmount.ordinal())));

			// Tax is computed only for a nonzero fee. The fee is treated as tax-inclusive, at the
			// policy's tax rate, with zero decimal places and the company's rounding functions for
			// receiving and paying.
			if (!DecimalUtil.isNullOrZero(depo.getFeeAmount())) {
				// 消費税を計算する
				AccountConfig kconf = getCompany().getAccountConfig();
				TTaxCalculation param = TCalculatorFactory.createTaxCalculation();
				TCalculator calculator = TCalculatorFactory.getCalculator();

				// 内税
				param.setInside(true);
				// 計算する金額
				param.setAmount(depo.getFeeAmount());
				// 消費税率
				param.setTax(receivePolicy.getTax());
				// 小数点桁数
				param.setDigit(0);
				// 端数処理（受取）
				param.setReceivingFunction(kconf.getReceivingFunction());
				// 端数処理（支払）
				param.setPaymentFunction(kconf.getPaymentFunction());
				// The tax is stored on the deposit entity next to its fee.
				depo.setTaxAmount(calculator.calculateTax(param));
			}

			// 「得意先」テーブルでEntityデータを設定
			TTable tblAr = mainView.tblAr;
			for (int j = 0; j < tblAr.getModelRowCount(); j++) {
				String acceptNo = (String) tblAr.getModelValueAt(j, SC_AR.acceptNo);
				// A receivable row belongs to this deposit row when its accept number matches, its
				// state is erased and its deposit row number matches.
				Status status = (Status) tblAr.getModelValueAt(j, SC_AR.status.ordinal());

				// 得意先テーブルで選択された消込データで、Entityデータと一致する債権データ(ErasedData)を取得する
				if (depo.getAcceptNo().equals(acceptNo) && AR0100CashInDataErasingPanel.Status.erased == status) {
					// 「得意先」テーブルの「入金データ行番号」
					int rowNo = (Integer) tblAr.getModelValueAt(j, SC_AR.depositRowNo);

					// Each matching receivable row adds one ErasedData entry. A deposit row with
					// none is still sent, carrying an empty erased list.
					if (depo.getRowNo().intValue() == rowNo) {
						// The entry is built from the receivable row's columns. The erase amount
						// is used for both the erased amount and the input amount.
						ErasedData erase = new ErasedData();
						// 会社
						erase.setCompanyCode(getCompanyCode());
						// 部門
						erase.setDepartmentCode((String) tblAr.getModelValueAt(j, SC_AR.departmentCode));
						// 請求先
						erase.setCustomerCode((String) tblAr.getModelValueAt(j, SC_AR.customerCode));
						// 科目
						erase.setItemCode((String) tblAr.getModelValueAt(j, SC_AR.itemCode));
						// 証憑
						erase.setEvidenceNo((String) tblAr.getModelValueAt(j, SC_AR.voucherNo));
						// 伝票
						erase.setSlipNo((String) tblAr.getModelValueAt(j, SC_AR.slipNo));
						// 伝票行
						erase.setSlipRowNo((Integer) tblAr.getModelValueAt(j, SC_AR.slipRowNo));
						// 伝票日付
						erase.setSlipDate(DateUtil.toYMDDate((String) tblAr.getModelValueAt(j, SC_AR.slipDate)));
						// 入金日
						erase.setPaymentDate(DateUtil.toYMDDate((String) tblAr.getModelValueAt(j, SC_AR.cashDate)));
						// 消込金額
						erase.setErasedAmount(tblAr.getModelDecimalValueAt(j, SC_AR.eraseAmount));
						// 消込入力金額
						erase.setErasedInputAmount(tblAr.getModelDecimalValueAt(j, SC_AR.eraseAmount));
						// 通貨コード
						erase.setCurrencyCode((String) tblAr.getModelValueAt(j, SC_AR.currencyCode));
						// 補助科目
						erase.setSubItemCode((String) tblAr.getModelValueAt(j, SC_AR.subItemCode));
						// 内訳科目
						erase.setDetailItemCode((String) tblAr.getModelValueAt(j, SC_AR.detailItemCode));
						// データ区分
						erase.setDataKind("32");

						// 入金データで、消し込みのデータを追加する
						depo.addErasedList(erase);
					}
				}
			}

			// The entity object from the table row is added itself, so the changes made above
			// remain on the row's entity.
			list.add(depo);
		}

		return list;
	}

	/**
	 * 消込解除
	 *
	 * @param acceptNo 入金受付番号
	 * @param rowNo 入金データ行番号
	 */
	protected void cancelErased(String acceptNo, int rowNo) {
		// 入金データ
		for (int i = 0; i < mainView.tblCashIn.getRowCount(); i++) {
			// The entity column is read from every deposit row.
			DepositDataDetail depo = (DepositDataDetail) mainView.tblCashIn.getRowValueAt(i, SC_CASHIN.entity);

			// The deposit row matching both the accept number and the row number is unticked and
			// set back to notErased.
			if (depo.getAcceptNo().equals(acceptNo) && depo.getRowNo().intValue() == rowNo) {
				// 入金データテーブルの関連消込情報を未消込に設定
				mainView.tblCashIn.setRowValueAt(false, i, SC_CASHIN.check.ordinal());
				mainView.tblCashIn.setRowValueAt(AR0100CashInDataErasingPanel.Status.notErased, i, SC_CASHIN.status
					.ordinal());
			}
		}

		// 得意先
		for (int i = 0; i < mainView.tblAr.getModelRowCount(); i++) {
			String acceptNoAtArTbl = (String) mainView.tblAr.getModelValueAt(i, SC_AR.acceptNo);
			// The row number is unboxed only after the accept numbers match. Rows with no link
			// have a null accept number and stop at the equals test before reaching intValue.
			Integer rowNoAtArTbl = (Integer) mainView.tblAr.getModelValueAt(i, SC_AR.depositRowNo);

			// 関連データを未消込に修正する
			if (acceptNo.equals(acceptNoAtArTbl) && rowNo == rowNoAtArTbl.intValue()) {

				mainView.tblAr.setModelValueAt(false, i, SC_AR.check.ordinal());
				mainView.tblAr.setModelValueAt(AR0100CashInDataErasingPanel.Status.notErased, i, SC_AR.status.ordinal());
				mainView.tblAr.setModelValueAt(null, i, SC_AR.acceptNo.ordinal());
				mainView.tblAr.setModelValueAt(null, i, SC_AR.depositRowNo.ordinal());
				// Linked receivable rows are unticked, unlinked and have their erase amount
				// zeroed, which removes them from the erase total.
				mainView.tblAr.setModelValueAt(BigDecimal.ZERO, i, SC_AR.eraseAmount.ordinal());
			}
		}
		// The tables are repainted and both totals recalculated, so the balance reflects the
		// cancelled pairing.
		mainView.tblCashIn.repaint();
		mainView.tblAr.repaint();
		// 選択された入金データ総額と「手数料」総額
		setCashInTotalAmount();
		// 選択された債権データ総額と「消込金額」総額
		setArTotalAmount();
	}

	/**
	 * 債権データテーブルをフィルタリングする
	 */
	protected void filterArTable() {

		try {

			TableRowSorter sorter = mainView.tblAr.getSorter();

			// The old filter is removed first, so leaving all three combos at index 0 shows every
			// row.
			sorter.setRowFilter(null);
			if (mainView.cboClient.getSelectedIndex() != 0 || mainView.cboCustomer.getSelectedIndex() != 0
				|| mainView.cboDepartment.getSelectedIndex() != 0) {

				List<RowFilter<Object, Object>> filters = new ArrayList<RowFilter<Object, Object>>();

				// A combo adds a condition only when something other than the leading item is
				// selected and its value is not null.
				if (mainView.cboClient.getSelectedIndex() != 0 && mainView.cboClient.getSelectedItemValue() != null) {
					// regexFilter matches anywhere in the cell, so selecting a client such as ABC
					// also keeps rows for ABC Trading.
					filters.add(RowFilter.regexFilter(changeEscape((String) mainView.cboClient.getSelectedItemValue()),
						SC_AR.clientName.ordinal()));
				}

				if (mainView.cboCustomer.getSelectedIndex() != 0 && mainView.cboCustomer.getSelectedItemValue() != null) {
					// Customers and departments are matched on their name columns, because the
					// combos hold names.
					filters.add(RowFilter.regexFilter(changeEscape((String) mainView.cboCustomer.getSelectedItemValue()),
						SC_AR.customerNames.ordinal()));
				}

				if (mainView.cboDepartment.getSelectedIndex() != 0 && mainView.cboDepartment.getSelectedItemValue() != null) {
					filters.add(RowFilter.regexFilter(changeEscape((String) mainView.cboDepartment.getSelectedItemValue()),
						SC_AR.departmentNames.ordinal()));
				}

				// andFilter keeps only rows that meet every selected condition.
				sorter.setRowFilter(RowFilter.andFilter(filters));
			}
			mainView.tblAr.repaint();

		} catch (Exception e) {
			// A failure while filtering is reported, and the filter may stay cleared.
			errorHandler(e);
		}
	}

	/**
	 * 決定の場合、入力チェックを行う
	 *
	 * @return true:OK
	 */
	protected boolean isInputCorrectWhenSettle() {

		// Looks for deposit or receivable rows still in manualErased state, which would be saved
		// as not erased.
		boolean isExistNotSettledData = false;
		for (int i = 0; i < mainView.tblCashIn.getRowCount(); i++) {
			if (AR0100CashInDataErasingPanel.Status.manualErased == (AR0100CashInDataErasingPanel.Status) mainView.tblCashIn
				.getRowValueAt(i, SC_CASHIN.status.ordinal())) {
				isExistNotSettledData = true;
				break;
			}
		}

		// The receivable table is checked only when no deposit row is pending.
		if (!isExistNotSettledData) {
			for (int i = 0; i < mainView.tblAr.getModelRowCount(); i++) {
				if (AR0100CashInDataErasingPanel.Status.manualErased == (AR0100CashInDataErasingPanel.Status) mainView.tblAr
					.getModelValueAt(i, SC_AR.status.ordinal())) {
					isExistNotSettledData = true;
					break;
				}
			}
		}

		if (isExistNotSettledData) {
			// 未確定の手動消込データがある場合、続行を確認する
			if (!showConfirmMessage(mainView, "Q00063")) {
				return false;
			}
		}
		// Returns true when nothing is pending or the user agrees to continue.
		return true;
	}

	/**
	 * 入力フィルターをエスケープする
	 *
	 * @param filterString フィルター
	 * @return エスケープフィルター
	 */
	protected String changeEscape(String filterString) {

		String escapeString = null;

		// Backslashes are doubled first, so the backslashes added by the later replacements are
		// not doubled again.
		escapeString = filterString.replace("\\", "\\\\");
		escapeString = escapeString.replace("(", "\\(");
		escapeString = escapeString.replace(")", "\\)");
		escapeString = escapeString.replace("[", "\\[");
		escapeString = escapeString.replace("{", "\\{");
		escapeString = escapeString.replace("|", "\\|");
		escapeString = escapeString.replace("*", "\\*");
		escapeString = escapeString.replace("?", "\\?");
		escapeString = escapeString.replace("+", "\\+");
		escapeString = escapeString.replace(".", "\\.");
		escapeString = escapeString.replace("^", "\\^");
		escapeString = escapeString.replace("$", "\\$");

		// The value is then taken literally by regexFilter. For example, A(B) becomes A\(B\).
		return escapeString;
	}

}
