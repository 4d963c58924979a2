/*
 * Drives a screen that loads payment rows for an acceptance number and bank account, lets the user
 * enter actual-day rates and amounts, and then settles or deletes those rows. start builds the
 * panel, attaches the listeners and clears the view. A search validates the two inputs and stores
 * a condition in the condition field. It then requests "get" from the manager class and fills the
 * table. Editing the rate or input amount recomputes the actual key amount, which in turn
 * recomputes profit or loss. Delete and settle reuse the condition from the last search, so they
 * depend on a search having run first.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadAdjustment;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadAdjustmentCondition;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadAdjustmentManager;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadAdjustmentRow;
import jp.co.zaltefen.trans2.ap.ui.AP0420AbroadAdjustmentInputPanel.PANEL_SC;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 為替調整処理 入力パネルコントローラ
 */
public class AP0420AbroadAdjustmentInputPanelCtrl extends TController implements TExclusive {

	/** 会社設定マスタ */
	protected AccountConfig ac = getCompany().getAccountConfig();

	/** 基軸通貨 */
	protected Currency keyCurrency = ac.getKeyCurrency();

	/** 基軸通貨の小数点 */
	protected int keyDecimalPoint = ac.getKeyCurrency().getDecimalPoint();

	/** 端数処理 */
	protected ExchangeFraction exchangeFraction = ac.getExchangeFraction();

	/** 検索条件 */
	protected AbroadAdjustmentCondition condition = null;

	/** mainパネル */
	protected AP0420AbroadAdjustmentInputPanel mainView;

	/**
	 * 画面オープン処理
	 */
	public void start() {

		// The order matters: addEvent attaches listeners to controls of mainView, so the panel
		// must exist first, and initMainView then clears the view those listeners act on.
		try {
			// パネル
			mainView = createMainView();

			// ボタンイベント
			addEvent();

			// パネル初期化
			initMainView();

		} catch (Exception e) {
			// Any failure while building or wiring the panel goes to errorHandler instead of
			// propagating out of start.
			errorHandler(e);
		}

	}

	/**
	 * 画面開発用
	 * 
	 * @return mainパネル
	 */
	protected AP0420AbroadAdjustmentInputPanel createMainView() {
		// This is an overridable factory, so a subclass can supply a different panel while keeping
		// the same listeners and logic.
		return new AP0420AbroadAdjustmentInputPanel();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * ボタンイベント
	 */
	protected void addEvent() {
		// 検索
		mainView.btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				// The handler runs synchronously inside actionPerformed, so the wait cursor shows
				// for the whole search and is restored when btnSearch_Click returns.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSearch_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		// 削除
		mainView.btnDelete.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnDelete_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		// 決済
		mainView.btnSettle.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSettle_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		// テーブルイベント
		mainView.tbl.setAdapter(new TTableAdapter() {

			@Override
			public boolean isValueChanged(Object before, Object after, int row, int column) {

				// The view column index is converted to the model index, so the right PANEL_SC is
				// found even if the user has reordered columns.
				PANEL_SC panelSC = PANEL_SC.get(mainView.tbl.table.convertColumnIndexToModel(column));

				switch (panelSC) {

					case ActualRate:
					case ActualInputAmount:
					case ActualKeyAmount:
						// For these three numeric columns, DecimalUtil.equals decides whether the
						// value changed, and only a reported change leads to changedValueAt and
						// the recalculation chain.
						return !DecimalUtil.equals(before, after);

					default:
						return super.isValueChanged(before, after, row, column);
				}

			}

			// The row and column are both converted to model indexes, so recalculation hits the
			// intended record even when the table is sorted.
			public void changedValueAt(Object before, Object after, int row, int column) {

				// 値変更時の処理
				changedTable(mainView.tbl.table.convertRowIndexToModel(row),
					PANEL_SC.get(mainView.tbl.table.convertColumnIndexToModel(column)));

			}

			@Override
			public boolean isCellEditable(int row, int column) {

				// セルの編集可否チェック
				if (!controlCellEditable(row, PANEL_SC.get(mainView.tbl.table.convertColumnIndexToModel(column)))) {
					// controlCellEditable can veto an edit based on the row's currencies, and only
					// cells it allows fall through to the adapter's default rule.
					return false;
				}

				return super.isCellEditable(row, column);
			}

		});

		// 受信番号
		mainView.ctrlAcceptNo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean flag) {

				// A false flag means the lookup did not complete, so the bank account control
				// keeps its current state.
				if (!flag) {
					return;
				}

				changedAcceptNo();
			}
		});

	}

	/**
	 * セルの編集可否チェック
	 * 
	 * @param row
	 * @param column
	 * @return true:編集可
	 */
	protected boolean controlCellEditable(int row, PANEL_SC column) {

		// avoidNull is applied to both codes so that the equals comparisons below work on blank
		// cells.
		String paymentCurrencyCode = Util.avoidNull(mainView.tbl.getRowValueAt(row,
			PANEL_SC.PaymentCurrencyCode));

		String accountCurrencyCode = Util.avoidNull(mainView.tbl.getRowValueAt(row,
			PANEL_SC.AccountCurrencyCode));

		switch (column) {

		// 実際日レート
			case ActualRate:
				// The rate is editable only when the account currency differs from the company's
				// key currency.
				return !keyCurrency.getCode().equals(accountCurrencyCode);

			case ActualInputAmount:
				return true;

			case ActualKeyAmount:
				// The key amount is editable only when all three currencies differ, for example
				// payment USD, account EUR and key JPY; with payment USD and account JPY it stays
				// locked.
				return !(paymentCurrencyCode.equals(accountCurrencyCode)
					|| keyCurrency.getCode().equals(paymentCurrencyCode) || keyCurrency.getCode().equals(
					accountCurrencyCode));

			default:
				return true;
		}

	}

	/**
	 * パネル初期化
	 */
	protected void initMainView() {

		// 口座帳簿の初期化
		mainView.ctrlBankAccount.clear();
		// The bank account stays locked until changedAcceptNo receives a non-empty acceptance
		// number and unlocks it.
		mainView.ctrlBankAccount.setEditable(false);

		// 画面初期化
		clearView();
	}

	/**
	 * 検索ボタン押下
	 */
	protected void btnSearch_Click() {

		try {
			// 入力チェック
			if (!checkSearch()) {
				// A failed check has already shown its message and moved focus, so the table keeps
				// its current contents.
				return;
			}

			// 画面初期化
			clearView();

			// 検索条件作成
			condition = createCondition();
			// The condition is stored in a field rather than a local, because delete and settle
			// later send this same object to the manager.
			condition.setCompanyCode(getCompanyCode());

			condition.setAcceptNo(mainView.ctrlAcceptNo.getCode());
			condition.setBankAccountCode(mainView.ctrlBankAccount.getCode());
			// Both the code and the selected entity are passed, so the manager receives the
			// account details along with its key.
			condition.setBankAccount(mainView.ctrlBankAccount.getEntity());

			// The manager is called by its class and the method name "get", and the result is cast
			// without a check to a list of AbroadAdjustment.
			List<AbroadAdjustment> list = (List<AbroadAdjustment>) request(getModelClass(), "get", condition);

			// The table was already cleared above, so an empty result leaves an empty table and
			// both buttons disabled, although the new condition stays stored.
			if (list == null || list.isEmpty()) {
				// 対象データがありません
				showMessage(mainView, "I00022");
				return;
			}

			// 画面表示
			dispatch(list);

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 削除ボタン押下
	 */
	protected void btnDelete_Click() {

		// The delete request passes the condition from the last search and no table data.
		try {
			// 確認メッセージ
			if (!showConfirmMessage("Q00011")) {
				return;
			}

			// 削除
			request(getModelClass(), "delete", getCondition());

			// 画面初期化
			clearView();

			// 完了メッセージ
			showMessage(mainView, "I00013");

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 決済ボタン押下
	 */
	protected void btnSettle_Click() {

		// Rows are collected and validated before the confirmation dialog, so the user is only
		// asked to confirm data that passed the checks.
		try {
			// 画面表示情報収集
			List<AbroadAdjustment> list = reflect();

			// 決済入力チェック
			if (!checkSettle(list)) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage("Q00011")) {
				return;
			}

			// 決済
			request(getModelClass(), "update", getCondition(), list);

			// 画面初期化
			clearView();

			// 完了メッセージ
			showMessage(mainView, "I00013");

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 画面クリア
	 */
	protected void clearView() {

		// テーブル初期化
		mainView.tbl.removeRow();

		// ボタン制御
		controlMainButton(false);

	}

	/**
	 * ボタン制御
	 * 
	 * @param isAdjustmentCreated 調整済データを含むか
	 */
	protected void controlMainButton(boolean isAdjustmentCreated) {

		// 削除ボタン
		mainView.btnDelete.setEnabled(mainView.tbl.getRowCount() != 0 && isAdjustmentCreated);

		// 決済ボタン
		mainView.btnSettle.setEnabled(mainView.tbl.getRowCount() != 0);

	}

	/**
	 * 検索入力チェック
	 * 
	 * @return true:チェックOK
	 */
	protected boolean checkSearch() {

		// 受信番号
		if (Util.isNullOrEmpty(mainView.ctrlAcceptNo.getCode())) {
			// 入力されていません。
			showMessage("I00037", mainView.ctrlAcceptNo.btn.getText());
			// Focus moves to the missing field so the user can type straight away.
			mainView.ctrlAcceptNo.requestTextFocus();
			return false;
		}

		// 口座帳簿
		if (Util.isNullOrEmpty(mainView.ctrlBankAccount.getCode())) {
			// 入力されていません。
			showMessage("I00037", mainView.ctrlBankAccount.btn.getText());
			mainView.ctrlBankAccount.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 決済入力チェック
	 * 
	 * @param list データ
	 * @return true:チェックOK
	 */
	protected boolean checkSettle(List<AbroadAdjustment> list) {

		// Checking stops at the first failing cell, and row + 1 gives the one-based row number
		// shown in the message.
		for (int row = 0; row < list.size(); row++) {

			AbroadAdjustment bean = list.get(row);

			// 実際日入金金額
			BigDecimal spotInputAmount = DecimalUtil.avoidNull(bean.getADJ_ACT_IN_KIN());
			PANEL_SC key = PANEL_SC.ActualInputAmount;

			// A zero is treated the same as a blank, so a row with a zero input amount cannot be
			// settled.
			if (DecimalUtil.isNullOrZero(spotInputAmount)) {
				// 行目の{0}を入力して下さい。
				showMessage("I00424", "C00516", row + 1, mainView.tbl.getColumnTitle(key));
				mainView.tbl.requestFocus(row, key);
				return false;
			}

			// 実際日レート
			BigDecimal spotRate = DecimalUtil.avoidNull(bean.getADJ_ACT_RATE());
			// The same key variable is reused so that the message and the focus both point at the
			// column being checked.
			key = PANEL_SC.ActualRate;
			if (DecimalUtil.isNullOrZero(spotRate)) {
				// 行目の{0}を入力して下さい。
				showMessage("I00424", "C00516", row + 1, mainView.tbl.getColumnTitle(key));
				mainView.tbl.requestFocus(row, key);
				return false;
			}

			// 実際日基軸金額
			BigDecimal spotKeyAmount = DecimalUtil.avoidNull(bean.getADJ_ACT_KIN());
			key = PANEL_SC.ActualKeyAmount;
			if (DecimalUtil.isNullOrZero(spotKeyAmount)) {
				// 行目の{0}を入力して下さい。
				showMessage("I00424", "C00516", row + 1, mainView.tbl.getColumnTitle(key));
				mainView.tbl.requestFocus(row, key);
				return false;
			}

		}

		return true;

	}

	/**
	 * テーブルにデータを表示する
	 * 
	 * @param list データ
	 */
	protected void dispatch(List<AbroadAdjustment> list) {

		// 調整済を含むフラグ
		boolean isAdjustmentCreated = false;

		// Rows are added in list order, and the flag collects whether any row is already adjusted.
		for (AbroadAdjustment bean : list) {
			mainView.tbl.addRow(createRow(bean).toRow());
			// The decimal point is set on each iteration, so after the loop the last bean's value
			// is the one in effect.
			mainView.numActualInputAmount.setDecimalPoint(bean.getActDecimalPoint());

			// 1件でも調整済ならtrue
			isAdjustmentCreated |= bean.isAdjustmentCreated();
		}

		// 調整済を含むかどうかで削除ボタンとの活性非活性を分ける。
		controlMainButton(isAdjustmentCreated);

	}

	/**
	 * 画面表示に登録されているデータを取得する
	 * 
	 * @return データ
	 */
	protected List<AbroadAdjustment> reflect() {

		// A new list is built from the current cell values, so any edits the user made are
		// included in what gets settled.
		List<AbroadAdjustment> list = new ArrayList<AbroadAdjustment>();

		AbroadAdjustment bean;
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {

			// A row model with a null bean is built to convert the displayed cell array back into
			// an AbroadAdjustment.
			bean = createRow().reflect(getRowData(i));
			list.add(bean);
		}

		return list;
	}

	/**
	 * テーブル表示しているデータ一覧
	 * 
	 * @param row 行
	 * @return データ一覧
	 */
	protected Object[] getRowData(int row) {

		// The array is indexed by ordinal, so its order matches the declaration order of PANEL_SC
		// that reflect receives.
		Object[] rowData = new Object[PANEL_SC.values().length];

		for (PANEL_SC column : PANEL_SC.values()) {
			rowData[column.ordinal()] = mainView.tbl.getRowValueAt(row, column);
		}

		return rowData;
	}

	/**
	 * テーブル1行分の情報をもつ
	 * 
	 * @return 行のModelクラス
	 */
	protected AbroadAdjustmentRow createRow() {
		// Passing null gives an empty row model that is used only for reflect.
		return createRow(null);
	}

	/**
	 * テーブル1行分の情報をもつ
	 * 
	 * @param bean 行単位で持つbean
	 * @return 行のModelクラス
	 */
	protected AbroadAdjustmentRow createRow(AbroadAdjustment bean) {
		return new AbroadAdjustmentRow(bean);
	}

	/**
	 * 受信番号の変更
	 */
	protected void changedAcceptNo() {

		String acceptNo = mainView.ctrlAcceptNo.getCode();
		if (Util.isNullOrEmpty(acceptNo)) {

			// 各コントロールのクリア
			mainView.ctrlBankAccount.clear();
			mainView.ctrlBankAccount.setEditable(false);

			return;
		}

		// The previous acceptance number is read before the setter below overwrites it, because it
		// is needed for the comparison.
		String prevAcceptNo = mainView.ctrlBankAccount.getSearchCondition().getAcceptNo();

		// コントロールの編集可能化
		mainView.ctrlBankAccount.setEditable(true);

		// 受信番号の値のセットアップ
		mainView.ctrlBankAccount.getSearchCondition().setAcceptNo(acceptNo);

		// The bank account is cleared only when the acceptance number actually changed, so
		// confirming the same number keeps the user's current choice.
		if (!Util.equals(acceptNo, prevAcceptNo)) {
			// 口座帳簿の各コントロールのクリア
			mainView.ctrlBankAccount.clear();
		}

	}

	/**
	 * テーブルの値変更の処理
	 * 
	 * @param row 行
	 * @param column 列
	 */
	protected void changedTable(int row, PANEL_SC column) {

		// Only the three editable amount columns trigger recalculation, and edits to any other
		// column are ignored.
		switch (column) {
		// 実際日レート
			case ActualRate:
				changedSpotRate(row);
				break;

			// 実際日入金金額
			case ActualInputAmount:
				changedSpotInputAmount(row);
				break;

			// 実際日基軸金額
			case ActualKeyAmount:
				changedSpotKeyAmount(row);
				break;

		}

	}

	/**
	 * 実際日入金金額変更時
	 * 
	 * @param row 行
	 */
	protected void changedSpotInputAmount(int row) {
		// The key amount depends on both the rate and the input amount, so a change to either one
		// runs the same recalculation.
		changedSpotRate(row);
	}

	/**
	 * 実際日レート変更時
	 * 
	 * @param row 行
	 */
	protected void changedSpotRate(int row) {

		// If either input is blank, the key amount is cleared rather than computed from partial
		// data.
		if (isRowValueNullAt(row, PANEL_SC.ActualRate) || isRowValueNullAt(row, PANEL_SC.ActualInputAmount)) {
			setRowValueAt(row, PANEL_SC.ActualKeyAmount, null);

		} else {

			// データ
			AbroadAdjustment bean = (AbroadAdjustment) mainView.tbl.getRowValueAt(row, PANEL_SC.Bean);

			// 実際日レート
			BigDecimal spotRate = getRowValueAt(row, PANEL_SC.ActualRate);

			// 実際日入金金額
			BigDecimal spotInputAmount = getRowValueAt(row, PANEL_SC.ActualInputAmount);

			// 実際日基軸金額
			BigDecimal spotKeyAmount = exchangeKeyAmount(spotInputAmount,
				spotRate,
				bean.getADJ_ACT_CUR_RATE_POW(),
				keyDecimalPoint);

			// The computed value replaces any key amount the user typed earlier in this row.
			setRowValueAt(row, PANEL_SC.ActualKeyAmount, spotKeyAmount);
		}

		// This runs in both branches, so profit or loss always follows the latest key amount.
		changedSpotKeyAmount(row);

	}

	/**
	 * 実際日基軸金額変更時
	 * 
	 * @param row 行
	 */
	protected void changedSpotKeyAmount(int row) {

		// Profit or loss is cleared only when both key amounts are blank, and if just one is
		// present the subtraction still runs.
		if (isRowValueNullAt(row, PANEL_SC.PaymentKeyAmount) && isRowValueNullAt(row, PANEL_SC.ActualKeyAmount)) {
			setRowValueAt(row, PANEL_SC.ProfitOrLoss, null);
		} else {

			// 支払日基軸金額
			BigDecimal paymentKeyAmount = getRowValueAt(row, PANEL_SC.PaymentKeyAmount);

			// 実際日基軸
			BigDecimal spotKeyAmount = getRowValueAt(row, PANEL_SC.ActualKeyAmount);

			// 差損益
			BigDecimal profitOrLoss = fraction(paymentKeyAmount.subtract(spotKeyAmount));

			// The result is stored as a formatted string at key-currency precision, for example
			// payment 10000 minus actual 9800 gives 200 formatted to keyDecimalPoint places.
			String format = NumberFormatUtil.formatNumber(profitOrLoss, keyDecimalPoint);

			setRowValueAt(row, PANEL_SC.ProfitOrLoss, format);
		}

	}

	/**
	 * Row値の有無
	 * 
	 * @param row 行
	 * @param column 列
	 * @return true:空白
	 */
	protected boolean isRowValueNullAt(int row, PANEL_SC column) {
		// A null value or an empty value both count as blank here.
		return Util.isNullOrEmpty(mainView.tbl.getRowValueAt(row, column));
	}

	/**
	 * Row値取得
	 * 
	 * @param row 行
	 * @param column 列
	 * @return 値
	 */
	protected BigDecimal getRowValueAt(int row, PANEL_SC column) {

		// A negative row, meaning no model row, yields zero without reading the table.
		if (row < 0) {
			return BigDecimal.ZERO;
		}

		return DecimalUtil.toBigDecimalNVL(mainView.tbl.getRowValueAt(row, column));
	}

	/**
	 * Row値セット
	 * 
	 * @param row 行
	 * @param column 列
	 * @param value 値
	 */
	protected void setRowValueAt(int row, PANEL_SC column, Object value) {

		// A negative row is ignored, so a failed index conversion does not write into the table.
		if (row < 0) {
			return;
		}

		mainView.tbl.setRowValueAt(value, row, column);
	}

	/**
	 * 外貨金額を邦貨金額として計算
	 * 
	 * @param foreignMoney 外貨金額
	 * @param rate レート
	 * @param pow 通貨単位
	 * @param decimalPoint 小数点以下桁数
	 * @return 邦貨金額
	 */
	protected BigDecimal exchangeKeyAmount(BigDecimal foreignMoney, BigDecimal rate, int pow, int decimalPoint) {

		// A zero or missing rate or amount returns zero, which also keeps the divide branch below
		// from dividing by zero.
		if (DecimalUtil.isNullOrZero(rate) || DecimalUtil.isNullOrZero(foreignMoney)) {
			return BigDecimal.ZERO;
		}

		// The rounding mode must be known before any amount can be converted.
		if (exchangeFraction == null) {
			// 端数処理区分が取得できませんでした。
			throw new TRuntimeException("I00117");
		}

		BigDecimal amount = BigDecimal.ZERO;
		// This is 10 raised to the power pow, so a pow of 2 gives 100 as the rate unit multiplier.
		BigDecimal ratePow = BigDecimal.ONE.scaleByPowerOfTen(pow);

		// In multiplying mode the result is amount × rate × 10^pow, and it is then rounded to
		// decimalPoint places according to the company's fraction setting.
		if (ac.getConvertType() == ConvertType.MULTIPLICATION) {
			// 会社設定の換算区分がかけるの時

			amount = foreignMoney.multiply(rate.multiply(ratePow));

			switch (exchangeFraction) {

				case TRUNCATE:
					// 切捨て
					return DecimalUtil.truncateNum(amount, decimalPoint);

				case ROUND_UP:
					// 切上げ
					return DecimalUtil.ceilingNum(amount, decimalPoint);

				case ROUND_OFF:
					// 四捨五入
					return DecimalUtil.roundNum(amount, decimalPoint);

				// Any other fraction value returns the product without rounding.
				default:
					return amount;
			}

		} else {
			// 会社設定の換算区分が割るの時

			amount = foreignMoney.abs();

			switch (exchangeFraction) {
				case TRUNCATE:
					// 切捨て
					amount = amount.divide(rate.multiply(ratePow), decimalPoint, RoundingMode.FLOOR);
					break;

				case ROUND_UP:
					// 切上げ
					amount = amount.divide(rate.multiply(ratePow), decimalPoint, RoundingMode.CEILING);
					break;

				// HALF_UP is used for ROUND_OFF and for any other value, so 100 divided by 1.3 at
				// scale 0 gives 77, whereas FLOOR would give 76.
				default:
					// 四捨五入
					amount = amount.divide(rate.multiply(ratePow), decimalPoint, RoundingMode.HALF_UP);
					break;
			}

			return foreignMoney.signum() == -1 ? amount.negate() : amount;

		}

	}

	/**
	 * 基軸通貨の端数処理
	 * 
	 * @param amount 金額
	 * @return 端数処理された値
	 */
	protected BigDecimal fraction(BigDecimal amount) {

		// 会社設定の端数処理
		switch (exchangeFraction) {
			// Profit and loss are rounded at key-currency precision with the same company fraction
			// setting used for conversion.
			case ROUND_UP:
				// 切り上げ
				return DecimalUtil.ceilingNum(amount, keyDecimalPoint);

			case ROUND_OFF:
				// 四捨五入
				return DecimalUtil.roundNum(amount, keyDecimalPoint);

			// TRUNCATE and any value not listed above fall to truncation.
			default:
				// 切り捨て
				return DecimalUtil.truncateNum(amount, keyDecimalPoint);
		}

	}

	/**
	 * 条件クラス取得
	 * 
	 * @return 条件クラス
	 */
	protected AbroadAdjustmentCondition getCondition() {
		// This returns the condition stored by the last search, and it is null until a search
		// runs.
		return condition;
	}

	/**
	 * 条件クラス生成
	 * 
	 * @return 条件クラス
	 */
	protected AbroadAdjustmentCondition createCondition() {
		return new AbroadAdjustmentCondition();
	}

	/**
	 * 対称Classを返す
	 * 
	 * @return AbroadAdjustmentManager
	 */
	protected Class getModelClass() {
		// The request calls for get, delete and update are all sent to this class.
		return AbroadAdjustmentManager.class;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
	 */
	@Override
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// Exclusive control is keyed on the combination of company, user and program code.
		return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}

}
