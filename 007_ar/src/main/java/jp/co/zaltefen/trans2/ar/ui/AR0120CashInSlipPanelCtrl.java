/*
 * Drives the cash-in slip print screen: it loads deposit data that has no slip yet into the main
 * table, prints slips for the checked rows, and opens a dialog for adjusting the exchange
 * difference on one deposit. Every server call goes through request() against the class from
 * getModelClass(), naming a method and passing its arguments. Searching fills the table and
 * enables the print and adjust buttons only when rows come back. The adjust flow keeps the
 * re-fetched deposit in adjustingDepositData from dialog setup until the settle button writes the
 * edited table values back and sends them.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositData;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataSearchCondition;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositServiceManager;
import jp.co.zaltefen.trans2.ar.ui.AR0120CashInSlipDialog.DIALOG_SC;
import jp.co.zaltefen.trans2.ar.ui.AR0120CashInSlipPanel.SC;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 入金伝票印刷画面コントローラ
 * 
 */
public class AR0120CashInSlipPanelCtrl extends TController implements TExclusive {

	/** メイン画面 */
	protected AR0120CashInSlipPanel mainView = null;

	/** 差額調整画面 */
	protected AR0120CashInSlipDialog adjustView = null;

	/** 差額調整中の入金データ */
	protected DepositData adjustingDepositData = null;

	/** 計算処理 */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	@Override
	public void start() {
		// The main view must exist before initMainView, which searches and fills its table.
		try {
			createMainView();
			initMainView();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * メイン画面作成
	 */
	protected void createMainView() {
		mainView = new AR0120CashInSlipPanel();
		addMainViewEvent();
	}

	/**
	 * イベントを設定する.
	 */
	protected void addMainViewEvent() {

		// 検索ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The handlers catch their own exceptions, so the cursor is set back to default
				// once the click work ends.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 入金伝票印刷ボタン
		mainView.btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExecute_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 差額調整ボタン
		mainView.btnAdjust.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnAdjust_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * メイン画面の初期化を行う.
	 */
	protected void initMainView() {
		// 入金データ検索
		listSeach();
	}

	/**
	 * 検索ボタン押す時
	 */
	protected void btnSearch_Click() {
		try {
			// Rows and buttons are cleared first, so a failed or empty search leaves an empty
			// table with print and adjust disabled.
			mainView.tbl.removeRow();

			setMainButtonEnabled(false);

			// 入力条件取得
			DepositDataSearchCondition condition = getCondition();

			// Serverリクエスト
			List<DepositData> depoList = (List<DepositData>) request(getModelClass(), "getDepositData", condition);

			if (depoList != null && !depoList.isEmpty()) {
				for (DepositData depo : depoList) {
					mainView.tbl.addRow(toRowData(depo));
				}
			} else {
				showMessage(mainView, "I00022"); // 該当データがありません。
				return;
			}

			setMainButtonEnabled(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入金伝票印刷ボタン押す時
	 */
	protected void btnExecute_Click() {

		try {
			// Rejects the print when no row is checked or a checked deposit's cash date is outside
			// the open period.
			if (!isInpurCorrectWhenBtnExcuteClick()) {
				return;
			}

			// 実行確認
			if (!showConfirmMessage(adjustView, "Q00011")) {
				return;
			}

			List<DepositData> depoList = getCheckedDepositDataList();
			// Print-stop checked means the report is still built and the finish message shown, but
			// no preview opens.
			boolean isPrint = !mainView.ctrlPrintStop.isSelected();

			// 帳票作成リクエスト
			byte[] data = (byte[]) request(getModelClass(), "getReport", getCompany(), getUser(), depoList);

			// ※PDFダウンロードチェック
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022"); // データがありません。
				return;
			}

			// 帳票印刷/プレビュー
			if (isPrint) {
				TPrinter printer = new TPrinter();
				printer.preview(data, getWord("C11284") + ".pdf");
			}

			// 処理終了メッセージ
			showMessage(mainView.getParentFrame(), "I00013");

			// 明細検索
			listSeach();

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 入金データ検索
	 */
	protected void listSeach() {
		try {
			// Same flow as btnSearch_Click, but an empty result shows no message, so it also suits
			// the first load at start-up.
			mainView.tbl.removeRow();

			setMainButtonEnabled(false);

			// 入力条件取得
			DepositDataSearchCondition condition = getCondition();

			// Serverリクエスト
			List<DepositData> depoList = (List<DepositData>) request(getModelClass(), "getDepositData", condition);

			if (depoList != null && !depoList.isEmpty()) {
				for (DepositData depo : depoList) {
					mainView.tbl.addRow(toRowData(depo));
				}
			} else {
				return;
			}

			setMainButtonEnabled(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 差額調整ボタン押す時
	 */
	protected void btnAdjust_Click() {

		try {
			// At least one row must be checked; initAdjustView then uses only the first checked
			// row.
			if (!isInputCorrectWhenBtnAdjustClick()) {
				return;
			}

			// 差額調整画面作成
			createAdjustView();

			// 差額調整画面初期化
			if (!initAdjustView()) {
				return;
			}

			adjustView.setLocationRelativeTo(null);
			adjustView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	protected boolean isInputCorrectWhenBtnAdjustClick() {

		if (this.mainView.tbl.getCheckedRowCount(SC.checkBox) == 0) {
			// 選択されていません。
			showMessage(this.mainView, "I00043");
			return false;
		}

		return true;
	}

	/**
	 * Returns false after showing a message on the first check that fails, so one message appears
	 * per click.
	 */
	protected boolean isInpurCorrectWhenBtnExcuteClick() {

		if (this.mainView.tbl.getCheckedRowCount(SC.checkBox) == 0) {
			// 選択されていません。
			showMessage(this.mainView, "I00043");
			return false;
		}

		List<DepositData> depoList = getCheckedDepositDataList();
		FiscalPeriod fp = getCompany().getFiscalPeriod();
		Date closedDate = fp.getLastDateOfClosedPeriod();
		Date priorOverDate = fp.getPriorOverDate();

		// A cash date is accepted only if it is strictly after the last closed date and no later
		// than the prior-over date; a date equal to the closed date fails the first test.
		for (DepositData depo : depoList) {
			// 発生日が期首～過去期末経過日の間でなければエラー
			if (closedDate.compareTo(depo.getCashDate()) >= 0) {
				showMessage(mainView, "I00320", "C01579");
				return false;
			}

			if (priorOverDate.compareTo(depo.getCashDate()) < 0) {
				showMessage(mainView, "I00321", "C01579");
				return false;
			}
		}

		return true;
	}

	/**
	 * 差額調整画面の作成
	 */
	protected void createAdjustView() {
		// A new dialog is built on each adjust click, so listeners and table rows from an earlier
		// dialog are not reused.
		adjustView = new AR0120CashInSlipDialog(mainView.getParentFrame(), true);
		addAdjustViewEvent();
	}

	/**
	 * 差額調整画面にイベントを設定する.
	 */
	protected void addAdjustViewEvent() {

		// 決定ボタン
		adjustView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じるボタン
		adjustView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 外貨金額
		adjustView.ctrlExchangeUnit.ctrlForeignAmount.setInputVerifier(new TInputVerifier() {

			// Input verifiers run when focus leaves the amount field; both here always return
			// true, so focus is never held.
			public boolean verifyCommit(JComponent comp) {
				return ctrlForeignAmount_verify(comp);
			}

		});

		// 決済金額
		adjustView.ctrlExchangeUnit.ctrlKeyAmount.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return ctrlKeyAmount_verify(comp);
			}

		});
	}

	/**
	 * 決定ボタン押す時
	 */
	protected void btnSettle_Click() {

		try {
			// 実行確認
			if (!showConfirmMessage(adjustView, "Q00011")) {
				return;
			}

			// Copies the dialog table's amounts into the deposit details before sending them to
			// the server.
			DepositData depo = getAdjustedDepositData();

			// 入金データ差額調整リクエスト
			request(getModelClass(), "adjustDepositData", depo);

			// The dialog closes only when the request returns without an exception; on failure it
			// stays open for another try.
			adjustView.setVisible(false);
			adjustView.dispose();

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 閉じるボタン押す時
	 */
	protected void btnClose_Click() {

		try {
			adjustView.setVisible(false);
			adjustView.dispose();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 外貨金額が変更する時
	 * 
	 * @param comp
	 * @return 常にtrue
	 */
	protected boolean ctrlForeignAmount_verify(JComponent comp) {

		try {
			// コントロールの値変更されていない場合、検証されない
			if (adjustView.ctrlExchangeUnit.ctrlForeignAmount.isValueChanged2()) {
				// 外貨金額を表に反映
				adjustView.tbl.setValueAt(adjustView.ctrlExchangeUnit.ctrlForeignAmount.getBigDecimal(), adjustView.tbl
						.getSelectedRow(), DIALOG_SC.actualForeignAmount.ordinal());
				// 決済金額を表に反映
				adjustView.tbl.setValueAt(adjustView.ctrlExchangeUnit.ctrlKeyAmount.getBigDecimal(), adjustView.tbl
						.getSelectedRow(), DIALOG_SC.actualKeyAmount.ordinal());
				// 差損益更新
				setExchangeGainAndLoss();
			}

		} catch (Exception e) {
			errorHandler(e);
		}

		return true;
	}

	/**
	 * 決済金額が変更する時
	 * 
	 * @param comp
	 * @return 常にtrue
	 */
	protected boolean ctrlKeyAmount_verify(JComponent comp) {

		try {
			// 差損益更新
			setExchangeGainAndLoss();

		} catch (Exception e) {
			errorHandler(e);
		}

		return true;
	}

	/**
	 * 差損益を設定
	 */
	protected void setExchangeGainAndLoss() {

		// selected row data in table
		BigDecimal keyAmount = adjustView.tbl.getDecimalValueAt(adjustView.tbl.getSelectedRow(), DIALOG_SC.keyAmount
				.ordinal());
		// Gain or loss is the entered key amount, empty counted as zero, minus the selected row's
		// key amount: 10500 entered against 10000 gives 500, formatted to the key currency's
		// decimal places.
		BigDecimal exchangeGainAndLoss = DecimalUtil.avoidNull(adjustView.ctrlExchangeUnit.ctrlKeyAmount
				.getBigDecimal()).subtract(keyAmount);
		adjustView.tbl.setValueAt(NumberFormatUtil.formatNumber(exchangeGainAndLoss, getCompany()
				.getAccountConfig().getKeyCurrency().getDecimalPoint()), adjustView.tbl.getSelectedRow(),
				DIALOG_SC.exchangeGainAndLoss.ordinal());
	}

	/**
	 * 差額調整(パネル)画面の初期化
	 * 
	 * @return true:成功
	 * @throws TException
	 */
	protected boolean initAdjustView() throws TException {

		// 選択されたデータ
		adjustingDepositData = getSelectedDepositData();

		// 入金データなし
		if (adjustingDepositData == null) {

			// データがありません。
			showMessage(mainView, "I00322");
			return false;
		}

		// 入金データ明細がない
		if (adjustingDepositData.getDetails() == null || adjustingDepositData.getDetails().isEmpty()) {
			// I00323 = 外貨明細がありません。
			showMessage(mainView, "I00323");
			return false;
		}

		// 通貨が全て同じ
		String accountCurrencyCode = adjustingDepositData.getBankAccount().getCurrencyCode();
		boolean isExistsDifferentCurrency = false;
		for (DepositDataDetail detail : adjustingDepositData.getDetails()) {
			if (!accountCurrencyCode.equals(detail.getCurrency().getCode())) {
				isExistsDifferentCurrency = true;
				break;
			}
		}

		if (!isExistsDifferentCurrency) {
			// I00324 = 外貨金額がありません。
			showMessage(mainView, "I00324");
			return false;
		}

		adjustView.setTitle(getWord("C11269"));

		// 入金番号
		adjustView.ctrlAcceptNo.setValue(adjustingDepositData.getAcceptNo());

		// 預金口座
		adjustView.ctrlAccountCode.setValue(adjustingDepositData.getBankAccount().getCode());
		adjustView.ctrlAccountName.setValue(adjustingDepositData.getBankAccount().getName());

		// 明細
		for (DepositDataDetail detail : adjustingDepositData.getDetails()) {
			adjustView.tbl.addRow(toAdjustRowData(adjustingDepositData, detail));
		}

		// 通貨(Detail)
		Currency currency = new Currency();
		currency.setCode(adjustingDepositData.getBankAccount().getCurrencyCode());
		currency.setDecimalPoint(adjustingDepositData.getBankAccount().getDecimalPoint());

		adjustView.ctrlExchangeUnit.setCurrency(currency);
		adjustView.tbl.setDecimalPointAt(DIALOG_SC.actualForeignAmount, currency.getDecimalPoint());

		// レート
		adjustView.ctrlExchangeUnit.ctrlRate.setNumber(adjustingDepositData.getRate());

		return true;
	}

	/**
	 * 選択された入金データを取得する
	 * 
	 * @return 選択された入金データ
	 * @throws TException
	 */
	protected DepositData getSelectedDepositData() throws TException {

		// 選択された実行データ
		int index = mainView.tbl.getFirstCheckedRowIndex(SC.checkBox);

		DepositData entity = (DepositData) mainView.tbl.getValueAt(index, SC.entity);

		// 選択されたデータを再取得
		DepositDataSearchCondition condition = new DepositDataSearchCondition();
		// The query is narrowed by company, accept number, bank account and cash date, and the
		// first result is taken.
		condition.setCompany(getCompany());
		condition.setAcceptNumber(entity.getAcceptNo());
		condition.setBankAccountCode(entity.getBankAccount().getCode());
		condition.setCashDate(entity.getCashDate());

		List<DepositData> data = (List<DepositData>) request(getModelClass(), "getDepositData", condition);

		if (data != null && !data.isEmpty()) {
			return data.get(0);
		}

		return null;
	}

	/**
	 * モデルクラスを取得する.
	 * 
	 * @return Class
	 */
	protected Class getModelClass() {
		return DepositServiceManager.class;
	}

	/**
	 * メイン画面のボタンの有効化/無効化を設定する
	 * 
	 * @param bln
	 */
	protected void setMainButtonEnabled(boolean bln) {
		// Print and adjust are switched together; search stays enabled.
		mainView.btnExecute.setEnabled(bln);
		mainView.btnAdjust.setEnabled(bln);
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 検索条件
	 */
	protected DepositDataSearchCondition getCondition() {

		DepositDataSearchCondition condition = new DepositDataSearchCondition();
		condition.setCompany(getCompany());

		condition.setMakedSlip(false); // 未作成分のみ
		condition.setExcludedData(false); // 受入後相殺は除く
		condition.setGetErased(true); // 相殺済データ取得

		return condition;
	}

	/**
	 * 表の行データに変換
	 * 
	 * @param depo ターゲット
	 * @return 行データ
	 */
	protected List<Object> toRowData(DepositData depo) {

		// Values are added in table column order; the first is a Boolean that
		// getCheckedDepositDataList casts, and the last is the entity that getSelectedDepositData
		// and getCheckedDepositDataList read back.
		List<Object> list = new ArrayList<Object>();
		list.add(false); // チェックボックス
		list.add(depo.getAcceptNo()); // 入金番号
		list.add(DateUtil.toYMDString(depo.getCashDate())); // 入金日(発生日)
		list.add(depo.getBankAccount().getName()); // 預金口座
		list.add(NumberFormatUtil.formatNumber(depo.getSumAmount(), depo.getBankAccount().getDecimalPoint())); // 金額
		// 相殺状態
		if (depo.isAllErased()) {
			list.add(getWord("C10125"));
		} else {
			list.add(getWord("C01319"));
		}
		list.add(DateUtil.toYMDString(depo.getStatus().getDepositDataTakenInDate())); // 受入日時
		list.add(depo); // エンティティ

		return list;
	}

	/**
	 * 排他制御キーを取得
	 * 
	 * @return TExclusiveControlMethod 排他制御キー取得
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// The lock key combines company, user and program codes.
		return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}

	/**
	 * 表の行データに変換
	 * 
	 * @param depo ターゲット
	 * @param detail 明細
	 * @return 行データ
	 * @throws TException
	 */
	protected List<Object> toAdjustRowData(DepositData depo, DepositDataDetail detail) throws TException {

		List<Object> list = new ArrayList<Object>();
		list.add(DateUtil.toYMDString(detail.getCashDate())); // 発生日
		list.add(detail.getClientName()); // 取引先
		list.add(detail.getCurrency().getCode()); // 通貨
		list.add(NumberFormatUtil.formatNumber(detail.getAmount(), detail.getCurrency().getDecimalPoint())); // 外貨金額
		list.add(depo.getBankAccount().getCurrencyCode()); // 決済通貨
		list.add(FormatUtil.rateFormat(detail.getActualRate())); // 実勘レート

		// 実勘外貨金額が未設定かつ口座と同じ通貨の場合は外貨金額を表示
		if (DecimalUtil.isNullOrZero(detail.getActualForeignAmount())
				&& detail.getCurrency().getCode().equals(depo.getBankAccount().getCurrencyCode())) {
			list.add(NumberFormatUtil.formatNumber(detail.getAmount(), detail.getCurrency().getDecimalPoint())); // 実勘外貨金額
		} else {
			list.add(NumberFormatUtil.formatNumber(detail.getActualForeignAmount(), depo.getBankAccount()
					.getDecimalPoint())); // 実勘外貨金額
		}
		list.add(detail.getActualAmount()); // 実勘決済金額
		// Gain or loss is the actual amount minus the key amount, empty values counted as zero:
		// actual 1200 against key 1000 gives 200.
		list.add(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(detail.getActualAmount()).subtract(
				DecimalUtil.avoidNull(detail.getKeyAmount())), getCompany().getAccountConfig().getKeyCurrency()
				.getDecimalPoint())); // 差損益
		list.add(detail.getKeyAmount()); // 決済金額
		list.add(detail); // エンティティ

		return list;
	}

	/**
	 * 差額修正後の入金データを取得する
	 * 
	 * @return 調整後入金データ
	 */
	protected DepositData getAdjustedDepositData() {

		// Details are cleared and rebuilt from the dialog rows in row order, and the entities are
		// changed in place.
		adjustingDepositData.setDetails(null);
		for (int row = 0; row < adjustView.tbl.getRowCount(); row++) {
			DepositDataDetail detail = (DepositDataDetail) adjustView.tbl.getValueAt(row, DIALOG_SC.entity);
			detail.setActualForeignAmount(adjustView.tbl.getDecimalValueAt(row, DIALOG_SC.actualForeignAmount));
			detail.setActualAmount(adjustView.tbl.getDecimalValueAt(row, DIALOG_SC.actualKeyAmount));
			adjustingDepositData.addDetail(detail);
		}

		return adjustingDepositData;
	}

	/**
	 * 選択された入金データを取得する
	 * 
	 * @return 選択された入金データ
	 */
	protected List<DepositData> getCheckedDepositDataList() {

		List<DepositData> list = new ArrayList<DepositData>();
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {
			// Rows are read in table order, so the list keeps the table's display order.
			if ((Boolean) mainView.tbl.getValueAt(i, SC.checkBox)) {
				list.add((DepositData) mainView.tbl.getValueAt(i, SC.entity));
			}
		}
		return list;
	}
}
