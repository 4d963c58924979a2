/*
 * Drives the securities mark-to-market screen. A search fills the main table with one row per
 * security. Each row action first fetches that security under an exclusive lock into selected,
 * checks dates and trade kinds, and then opens the valuation dialog, deletes a valuation, or
 * registers or cancels a reversal. Every path that takes the lock releases it through
 * releaseExclusionAndErrorHandling: on a failed check, in a finally block, or when a dialog is
 * closed. The valuation dialog works on the per-book actions in map, built by initMtMActionMap and
 * recomputed by reflectValues. A successful server request is followed by a fresh search and by
 * reselecting the earlier row.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TWindowListener;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.vs.difine.AmortizedCostMethod;
import jp.co.zaltefen.trans2.vs.difine.ImpairmentDivision;
import jp.co.zaltefen.trans2.vs.difine.MarketValueAccountingDivision;
import jp.co.zaltefen.trans2.vs.difine.ReverseMode;
import jp.co.zaltefen.trans2.vs.difine.TaxEffect;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.entity.VsBaseInfo;
import jp.co.zaltefen.trans2.vs.entity.VsBook;
import jp.co.zaltefen.trans2.vs.logic.ValuableSecuritiesGetter;
import jp.co.zaltefen.trans2.vs.logic.VsSearchCondition;
import jp.co.zaltefen.trans2.vs.manager.markToMarket.VsMarkToMarketManager;
import jp.co.zaltefen.trans2.vs.model.action.MarkToMarketAction;
import jp.co.zaltefen.trans2.vs.model.action.MarkToMarketActionMap;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryConfigByBook;
import jp.co.zaltefen.trans2.vs.model.config.ValuableSecuritiesConfig;
import jp.co.zaltefen.trans2.vs.model.excluding.ExcludedData;
import jp.co.zaltefen.trans2.vs.model.excluding.VsExcludingManager;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;

/**
 * 有価証券時価評価
 */
public class VS0020MarkingToMarketPanelCtrl extends TController {

	/** アクション：仕訳作成用 */
	MarkToMarketActionMap map = new MarkToMarketActionMap();

	/** 有価証券設定 */
	ValuableSecuritiesConfig vsConfig;

	/** メインパネル */
	protected VS0020MarkingToMarketPanel mainView = null;

	/** 編集パネル */
	protected VS0020MarkingToMarketDialog editView = null;

	/** 振戻日入力画面 */
	protected VS0020InputReverseDateDialog reverseDateDialog = null;

	/** 排他処理するために。選択行のValuableSecuritiesを保持 */
	private ValuableSecurities selected;

	/**
	 * 初期起動
	 */
	public void start() {

		try {
			// createMainView must run first because it assigns mainView and vsConfig, which
			// initMainView and every handler read.
			createMainView();
			initMainView();
			// The panel is shown only after the listeners and the initial disabled button state
			// are in place.
			mainView.setVisible(true);
		} catch (Exception e) {
			// Any failure while building the screen goes to the shared error handler, and the
			// panel is not shown.
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until start has created the panel.
		return mainView;
	}

	/**
	 * 画面生成
	 */
	protected void createMainView() {
		mainView = new VS0020MarkingToMarketPanel();
		// vsConfig supplies the reverse mode, which decides whether the valuation dialog prefills
		// and enables a reverse date.
		vsConfig = new ValuableSecuritiesConfig();
		// Listeners are attached once, to the buttons of the panel just created, so the panel must
		// exist before this call.
		addMainViewEvent();
	}

	/**
	 * メイン画面のイベント生成
	 */
	protected void addMainViewEvent() {

		// 仕訳作成ボタン
		mainView.btnMarkingToMarket.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor covers the whole synchronous handler, including its server
				// requests; each button below follows the same pattern.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnMarkingToMarket_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 検索ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSearch_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除ボタン
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnDelete_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 洗替仕訳入力ボタン
		mainView.btnReverseInput.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnReverseInput_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 洗替取消ボタン
		mainView.btnReverseCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnReverseCancel_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 初期表示
	 */
	protected void initMainView() {

		// ボタン使用不可
		setMainButtonEnabled(false);
	}

	/**
	 * 時価評価ボタン
	 */
	protected void btnMarkingToMarket_Click() {

		// 入力チェック
		if (!isInputCorrectWhenMTM()) {
			// Valuation is allowed only when the chosen month is a settlement month; no lock has
			// been taken yet, so nothing needs releasing.
			return;
		}

		try {
			// Re-reads the selected security from the server under an exclusive lock; from here
			// on, every exit must release that lock.
			selected = getExcludedVsCurrentData();
		} catch (TException ex) {
			errorHandler(ex);
			// The locked fetch failed, so selected keeps its previous value and the method stops.
			return;
		}

		// The latest trade decides whether a valuation at the settlement date would be out of
		// order.
		VsTradeDtl currentTrade = selected.getCurrentTrade();
		Date transact_date = currentTrade.getTRANSACT_DATE();
		TransactionDivision trade_kbn = currentTrade.getTRADE_KBN();

		// チェック１：決算日が、有価証券の最新取引日付より前日付の場合、エラー
		Date settleDate = getSettleDate();
		// Rejects a settlement date earlier than the latest trade, so a valuation is never
		// inserted behind a trade recorded after month end.
		if (settleDate.compareTo(transact_date) < 0) {

			String msg = "遡って処理はできません。\n" + DateUtil.toYMDString(transact_date) //
				+ "に" + trade_kbn.name + "処理が行われています。";

			showMessage(msg);

			// 排他解除
			releaseExclusionAndErrorHandling();

			return;
		}

		// チェック２：対象の有価証券が同じ日付（決算日）で時価評価処理が既に行われている。
		else if (settleDate.compareTo(transact_date) == 0) {
			// A latest trade on the settlement date itself blocks the run only when it is already
			// a valuation gain, loss or impairment; any other trade kind on that day may come
			// before the valuation.
			if (trade_kbn.equalsAny(
				TransactionDivision.MTM_LOSS,
				TransactionDivision.MTM_PROFIT,
				TransactionDivision.Impairment)) {

				// 既に時価評価処理は行われています。
				showMessage("既に時価評価処理は行われています。");

				// 排他解除
				releaseExclusionAndErrorHandling();

				return;
			}
		}
		// 償却原価法（定額法・利息法）で最新取引が償却原価調整でない場合、続行を確認
		AmortizedCostMethod amortizedCostMethod = selected.getBaseInfo().getSecuritiesKind().getAmortizedCostMethod();
		// The confirmation is shown only for straight-line or interest amortization when the
		// latest trade is not an amortization adjustment; declining it releases the lock.
		if (!trade_kbn.equals(TransactionDivision.Amortizing)
			&& amortizedCostMethod.equalsAny(AmortizedCostMethod.StraightLine, AmortizedCostMethod.Intesret)
			&& !showConfirmMessage("償却原価調整額入力が行われていません。\n処理を続行しますか？")) {

			// 排他解除
			releaseExclusionAndErrorHandling();

			return;
		}

		try {

			// 為替を取得
			Currency tradeCurrency = selected.getBaseInfo().getTradeCurrency();
			BigDecimal settleRate = BigDecimal.ONE; // 決算レート
			// When the trade currency equals the company key currency, no conversion is needed and
			// the rate stays one; otherwise the settlement-date rate is fetched from the server.
			boolean isKey = tradeCurrency.getCode().equals(getCompany().getAccountConfig().getKeyCurrency().getCode());
			if (isKey) {
				settleRate = BigDecimal.ONE;
			} else {
				settleRate = getSettleRate(settleDate); // 決算日の為替レート
			}

			// アクションマップ初期化
			initMtMActionMap(selected, settleDate, settleRate);
			// getBookForMTM reads from map, so the map must be filled first. A remaining lot of
			// zero or less means nothing is left to value.
			MarkToMarketAction book = getBookForMTM();
			if (book.getLot().compareTo(BigDecimal.ZERO) <= 0) {
				showMessage("残存口数・株数がありません。");

				// 排他解除
				releaseExclusionAndErrorHandling();

				return;
			}

			// 時価評価入力画面起動
			createEditView();
			// A new dialog with its own listeners is built on every run; fields are first made
			// read-only, then filled.
			initEditView(selected);
			setDataToDialog();

			// 画面を表示
			editView.setLocationRelativeTo(null);
			// The lock stays held while the dialog is open; btnSettle_Click, btnClose_Click or
			// closing the window releases it.
			editView.setVisible(true);
		} catch (Exception e) {
			// 排他解除
			releaseExclusionAndErrorHandling();

			// A failure while preparing the dialog releases the lock before the error is reported.
			errorHandler(e);
		}
	}

	/**
	 * 時価評価画面生成
	 */
	protected void createEditView() {
		// The dialog is built for the current company and owned by the main panel's frame;
		// addEditViewEvent must follow because it reads editView.
		editView = new VS0020MarkingToMarketDialog(getCompany(), mainView.getParentFrame(), true);
		addEditViewEvent();// イベント追加
	}

	/**
	 * 時価評価画面初期化
	 *
	 * @param vs
	 */
	protected void initEditView(ValuableSecurities vs) {
		// 当月の月末日
		Date settleDate = DateUtil.getLastDate(mainView.settlementMonthField.getValue());
		Currency tradeCurrency = vs.getBaseInfo().getTradeCurrency();
		// A key-currency security needs neither a rate nor a separately entered key-currency
		// market value, so those two fields are editable only for foreign currencies.
		boolean isKey = tradeCurrency.getCode().equals(getCompany().getAccountConfig().getKeyCurrency().getCode());

		// 証券番号
		editView.securitiesIDField.setEditable(false);

		// 証券名称
		editView.securitiesNameField.setEditable(false);

		// 証券種類
		editView.securitiesCategoryRef.setEditable(false);

		// 決算日
		editView.settleDateField.setEditable(false);
		// The settlement date shown is the last day of the chosen month, the same date that
		// getSettleDate returns.
		editView.settleDateField.setValue(settleDate);

		// 帳簿名称
		editView.bookNameField.setEditable(false);

		// 洗替日
		if (vsConfig.getReverseMode().equals(ReverseMode.Reverse)) {
			// 洗替モードの場合、初期値セット
			editView.reverseDateField.setValue(DateUtil.addDay(settleDate, 1));
		} else {
			// Outside reverse mode the reverse date stays empty and disabled, so isInputCorrect
			// skips its reverse-date check.
			editView.reverseDateField.setValue(null);
		}
		editView.reverseDateField.setEnabled(vsConfig.getReverseMode().equals(ReverseMode.Reverse));

		// 通貨
		editView.currencyRef.setEditable(false);

		// レートフィールド
		editView.rateField.setEditable(!isKey);

		// 時価（基準通貨）
		editView.marketValueInKeyCurField.setEditable(!isKey);

		// 残存口数株数
		editView.lotField.setEditable(false);
		// 取得原価（取引通貨）、取得原価（基準通貨）
		editView.acquisitionValueInTradeCurField.setEditable(false);
		editView.acquisitionValueInKeyCurField.setEditable(false);
		// 帳簿原価（取引通貨）、帳簿原価（基準通貨）、帳簿原価（単価）
		editView.bookValueInTradeCurField.setEditable(false);
		editView.bookValueInKeyCurField.setEditable(false);
		editView.unitValueOfBookField.setEditable(false);
		// 評価差額（取引通貨）、評価差額（基準通貨）
		editView.appraisedDifferenceInTradeCurField.setEditable(false);
		editView.appraisedDifferenceInKeyCurField.setEditable(false);
		// 下落率
		editView.downRateField.setEditable(false);
		// 減損金額（取引通貨）、減損金額（基準通貨）
		editView.impairedValueInTradeCurField.setEditable(false);
		editView.impairedValueInKeyCurField.setEditable(false);
		// 税効果額(取引通貨）
		editView.taxEffectAmountInTradeCurField.setEditable(false);
		// 税率
		editView.taxRateField.setEditable(false);
		// 評価損計上オプションチェックボタン
		editView.appraisedChkBox.setEnabled(false);
		// The impairment option starts unticked and disabled; reflectValues enables it later only
		// for optional impairment divisions.
		editView.appraisedChkBox.setSelected(false);

	}

	/**
	 * 時価評価画面にデータセット
	 */
	protected void setDataToDialog() {

		// Fills the dialog from the action of the market-value book, so initMtMActionMap must
		// already have run for the current selection.
		MarkToMarketAction book = getBookForMTM();

		// 税率
		editView.taxRateField.setNumber(book.getBook().getTaxRate());
		// 税効果額（基準通貨）
		editView.taxEffectAmountInKeyCurField.setEditable(false);
		// 税効果チェックボタン
		editView.taxEffectChkBox.setEnabled(false);
		// The tax-effect box only mirrors the book's setting and cannot be changed here.
		editView.taxEffectChkBox.setSelected(book.getBook().getTaxEffect().equals(TaxEffect.Apply));

		// 取引通貨
		Currency tradeCurrency = selected.getBaseInfo().getTradeCurrency();
		// Each amount field below is paired with the decimal places of the currency it is in:
		// trade currency or key currency.
		int decimalPoint = tradeCurrency.getDecimalPoint(); // 取引通貨の小数点桁
		int keyDecPoint = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint(); // 基準通貨の小数点桁

		// 証券番号
		editView.securitiesIDField.setValue(book.getBaseInfo().getVsID());
		// 証券名称
		editView.securitiesNameField.setValue(book.getBaseInfo().getName());
		// 帳簿名称
		editView.bookNameField.setValue(book.getBook().getBookName());

		// 証券種類
		editView.securitiesCategoryRef.setEntity(book.getBaseInfo().getSecuritiesKind());
		editView.securitiesCategoryRef.refleshEntity();
		// 取引通貨
		editView.currencyRef.setEntity(book.getBaseInfo().getTradeCurrency());
		// 残存口数・株数
		editView.lotField.setNumber(book.getLot());
		// 取得原価（取引通貨）
		editView.acquisitionValueInTradeCurField.setNumberValue(book.getAcquisitionValue());
		editView.acquisitionValueInTradeCurField.setDecimalPoint(decimalPoint);
		// 取得原価（基準通貨）
		editView.acquisitionValueInKeyCurField.setNumberValue(book.getAcquisitonValueInKeyCur());
		editView.acquisitionValueInKeyCurField.setDecimalPoint(keyDecPoint);
		// 帳簿原価（取引通貨）
		editView.bookValueInTradeCurField.setNumberValue(book.getBookValue());
		// The unit book value below is read back from these fields as book value divided by lot,
		// rounded to 4 places. For example, 1,000,000 over 3 units gives 333333.3333.
		editView.bookValueInTradeCurField.setDecimalPoint(decimalPoint);
		// 帳簿原価（単価）
		editView.unitValueOfBookField.setNumberValue(DecimalUtil.divideRound(editView.bookValueInTradeCurField
			.getBigDecimal(), editView.lotField.getBigDecimal(), 4));
		// 帳簿原価（基準通貨）
		editView.bookValueInKeyCurField.setNumberValue(book.getBookValueInKeyCur());
		editView.bookValueInKeyCurField.setDecimalPoint(keyDecPoint);
		// 時価（取引通貨）
		editView.marketValueInTradeCurField.setNumberValue(book.getBookValue());
		// Market value starts equal to book value in both currencies. The difference, impairment
		// and tax figures are not filled until reflectValues runs after an edit.
		editView.marketValueInTradeCurField.setDecimalPoint(decimalPoint);
		// 時価（基準通貨）
		editView.marketValueInKeyCurField.setNumberValue(book.getBookValueInKeyCur());
		// The unit market value below is also derived from the book value, so both unit fields
		// start with the same figure.
		editView.marketValueInKeyCurField.setDecimalPoint(keyDecPoint);
		// 時価（単価）
		editView.unitValueOfMarketField.setNumberValue(DecimalUtil.divideRound(editView.bookValueInTradeCurField
			.getBigDecimal(), editView.lotField.getBigDecimal(), 4));

		// 評価差額（取引通貨）
		editView.appraisedDifferenceInTradeCurField.setDecimalPoint(decimalPoint); // 取引通貨の小数点桁
		// 評価差額（基準通貨）
		editView.appraisedDifferenceInKeyCurField.setDecimalPoint(keyDecPoint); // 基準通貨の小数点桁

		// 減損金額（取引通貨）
		editView.impairedValueInTradeCurField.setDecimalPoint(decimalPoint); // 取引通貨の小数点桁
		// 減損金額（基準通貨）
		editView.impairedValueInKeyCurField.setDecimalPoint(keyDecPoint); // 基準通貨の小数点桁

		// 税効果額(取引通貨）
		editView.taxEffectAmountInTradeCurField.setDecimalPoint(decimalPoint); // 取引通貨の小数点桁
		// 税効果額（基準通貨）
		editView.taxEffectAmountInKeyCurField.setDecimalPoint(keyDecPoint); // 基準通貨の小数点桁

		// レートフィールド
		if (tradeCurrency.getCode().equals(getCompany().getAccountConfig().getKeyCurrency().getCode())) {
			// Key-currency securities show a rate of one. Others show the settlement-date rate for
			// the dialog's settlement date, looked up again rather than taken from the action map.
			editView.rateField.setNumber(BigDecimal.ONE);
		} else {
			editView.rateField.setNumber(getSettleRate(editView.settleDateField.getValue()));
		}

	}

	/**
	 * 時価評価処理の入力チェック
	 *
	 * @return false NG
	 */
	protected boolean isInputCorrectWhenMTM() {

		// 当月が決算月でない場合、メッセージを出して処理を停止
		if (!mainView.settlementMonthField.isSettlementDate()) {
			// Checks only that the month is a settlement month; ordering against trades is checked
			// after the lock is taken.
			showMessage("当月は決算月でないため、実行できません。");
			mainView.settlementMonthField.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索ボタン
	 */
	protected void btnSearch_Click() {

		// Clearing the table and disabling the buttons first means a failed or empty search leaves
		// no stale row to act on.
		try {
			// テーブルをクリアする
			mainView.tbl.removeRow();
			setMainButtonEnabled(false);

			// 入力チェック
			if (!isInputCorrectWhenSearch()) {
				return;
			}

			// 検索条件
			VsSearchCondition condition = getSearchCondition();

			// 有価証券データを取得
			List<ValuableSecurities> list = (List<ValuableSecurities>) request(ValuableSecuritiesGetter.class, "get",
				condition);

			// チェック　データなし
			if (list == null || list.isEmpty()) {
				// An empty result shows the no-data message and leaves the buttons disabled.
				showMessage(mainView.getParentFrame(), "I00022");
				return;
			}

			// テーブルに設定
			for (ValuableSecurities base : list) {
				// Each row carries its VsBook in the last column, which getExcludedVsCurrentData
				// later reads back to identify the security.
				mainView.tbl.addRow(getRowData(base));
			}

			// ボタン有効化
			setMainButtonEnabled(true);

			// 先頭行を選択
			mainView.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 検索フィールドのentryチェック
	 *
	 * @return チェック結果 false： エラーあり
	 */
	protected boolean isInputCorrectWhenSearch() {

		// 決算月チェック
		if (!mainView.settlementMonthField.isSettlementDate()) {
			// Searching also requires a settlement month, the same condition the valuation button
			// checks again.
			showMessage("決算月を指定して下さい。");
			mainView.settlementMonthField.requestFocus();
			return false;
		}

		// 証券コード
		if (!mainView.vsRange.isSmallerFrom()) {
			// A start security code that is not before the end code is rejected, and focus returns
			// to the start field.
			showMessage(editView, "I00068");
			mainView.vsRange.getFieldFrom().requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索条件
	 *
	 * @return 検索条件
	 */
	private VsSearchCondition getSearchCondition() {

		// Limits the search to the company, the code range, trades up to the last day of the
		// chosen month, and securities subject to market valuation.
		VsSearchCondition condition = new VsSearchCondition();
		condition.setCompanyCode(getCompanyCode()); // 会社コード
		condition.setVsIDFrom(mainView.vsRange.getCodeFrom()); // 証券コードFrom
		condition.setVsIDTo(mainView.vsRange.getCodeTo()); // 証券コードTo
		condition.setDateTo(DateUtil.getLastDate(mainView.settlementMonthField.getValue())); // 当月の月末
		condition.setMarkingToMarketOnly(true); // 時価評価対象のみ

		return condition;
	}

	/**
	 * 削除ボタン：選択行の削除
	 */
	protected void btnDelete_Click() {

		try {
			selected = getExcludedVsCurrentData();
		} catch (TException ex) {
			errorHandler(ex);
			return;
		}

		// deletedTrade is the trade in effect at the settlement date, which is the valuation to
		// remove; the latest trade may come after it.
		VsTradeDtl deletedTrade = selected.getCurrentTradeAtDate(getSettleDate()); // 削除する側の詳細
		TransactionDivision trade_kbn = deletedTrade.getTRADE_KBN();
		VsTradeDtl currentTrade = selected.getCurrentTrade(); // 最新取引

		// 1.画面表示行の証券に対し、最新取引の取引日付が決算日より後ろの場合、エラー
		if (getSettleDate().compareTo(currentTrade.getTRANSACT_DATE()) < 0
		// ※最新取引が対象取引の振戻取引の場合は除く
			&& !currentTrade.getTRADE_NO().equals(deletedTrade.getREVERSE_TRADE_NO())) {

			// A trade later than the settlement date blocks deletion, unless that later trade is
			// the reverse trade recorded on the valuation being deleted.
			String msg = "遡って処理はできません。\n" + DateUtil.toYMDString(currentTrade.getTRANSACT_DATE()) //
				+ "に" + currentTrade.getTRADE_KBN().name + "処理が行われています。";

			showMessage(msg);

			// 排他解除
			releaseExclusionAndErrorHandling();

			return;
		}

		// チェック２：対象の取引が時価評価・減損以外の場合は取消不可
		if (!trade_kbn.equalsAny(TransactionDivision.MTM_PROFIT, TransactionDivision.MTM_LOSS,
			TransactionDivision.Impairment)) {

			// 時価評価・減損以外の取引の取消はできません。
			showMessage("時価評価・減損以外の取引の取消はできません。");

			// 排他解除
			releaseExclusionAndErrorHandling();

			return;
		}

		// 削除確認
		if (!showConfirmMessage("取消処理を実行しますか？")) {
			// 排他解除
			releaseExclusionAndErrorHandling();

			return;
		}

		// The lock is released in finally, whether the delete request succeeds or fails.
		try {

			// 時価評価仕訳削除
			request(VsMarkToMarketManager.class, "delete", deletedTrade);

			// 処理が完了しましたメッセージ
			showMessage("処理を実行しました。");

			// The row index is read before the re-search because btnSearch_Click clears and
			// refills the table; afterwards the same index is selected again.
			int selectedRow = mainView.tbl.getSelectedRow();
			// 再検索
			btnSearch_Click();

			// 行選択状態の復元
			mainView.tbl.setRowSelection(selectedRow);

		} catch (TException ex) {

			errorHandler(ex);
		} finally {

			// 排他解除
			releaseExclusionAndErrorHandling();
		}
	}

	/**
	 * 洗替仕訳入力
	 */
	protected void btnReverseInput_Click() {
		try {
			selected = getExcludedVsCurrentData();
		} catch (TException ex) {
			errorHandler(ex);
			return;
		}

		// The latest trade must not be after the settlement date; unlike deletion, there is no
		// exception for a reverse trade here.
		VsTradeDtl currentTrade = selected.getCurrentTrade(); // 現在の有価証券データの状態

		// 選択日付より現在の最新取引が未来の場合、エラーにする
		if (getSettleDate().compareTo(currentTrade.getTRANSACT_DATE()) < 0) {

			String msg = "遡って処理はできません。\n" + DateUtil.toYMDString(currentTrade.getTRANSACT_DATE()) //
				+ "に" + currentTrade.getTRADE_KBN().name + "処理が行われています。";

			showMessage(msg);

			// 排他解除
			releaseExclusionAndErrorHandling();

			return;
		}

		// 決算日時点の取引
		VsTradeDtl tradeAtSelectedDate = selected.getCurrentTradeAtDate(getSettleDate());
		// Only a valuation gain or loss at the settlement date can get a reversal; impairments and
		// other kinds are rejected.
		TransactionDivision trade_kbn = tradeAtSelectedDate.getTRADE_KBN();
		if (!trade_kbn.equalsAny(TransactionDivision.MTM_PROFIT, TransactionDivision.MTM_LOSS)) {
			// 時価評価以外の取引の振戻入力はできません。
			showMessage("時価評価以外の取引の振戻入力はできません。");

			// 排他解除
			releaseExclusionAndErrorHandling();

			return;
		}

		// 既に登録されている場合
		if (tradeAtSelectedDate.getREVERSE_DATE() != null) {

			// 既に振戻処理が登録されています。
			showMessage("既に振戻処理が登録されています。");

			// 排他解除
			releaseExclusionAndErrorHandling();

			return;
		}

		// The lock stays held while the reverse-date dialog is open; btnReverseSettle,
		// btnReverseClose or closing the window releases it.
		initReverseDateDialog();

	}

	/**
	 * 振戻日入力画面初期化
	 */
	private void initReverseDateDialog() {

		// A new dialog with fresh listeners is created each time, owned by the main frame.
		reverseDateDialog = new VS0020InputReverseDateDialog(getCompany(), mainView.getParentFrame(), true);
		addEventReverseDialog();
		reverseDateDialog.setLocationRelativeTo(null);// 画面中央に表示
		reverseDateDialog.setVisible(true);
	}

	/**
	 * 振戻日入力画面のイベント生成
	 */
	private void addEventReverseDialog() {

		// 処理実行ボタン
		reverseDateDialog.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnReverseSettle(); // 処理を実行

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じるボタン
		reverseDateDialog.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnReverseClose(); // 閉じる

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Closing the window releases the lock on selected before the shared listener handles the
		// close.
		reverseDateDialog.addWindowListener(new TWindowListener(editView) {

			@Override
			public void windowClosing(WindowEvent evt) {

				// 排他解除
				releaseExclusionAndErrorHandling();

				super.windowClosing(evt);
			}
		});

	}

	/**
	 * 入力された振戻日で振戻取引を作成し保存する。
	 */
	private void btnReverseSettle() {

		try {
			// The entered reverse date must be strictly after the latest trade date; an equal date
			// is also rejected.
			VsTradeDtl currentTradeDate = selected.getCurrentTrade(); // 最新取引

			Date transact_date = currentTradeDate.getTRANSACT_DATE();
			// 入力した振戻日が最新取引日以前の場合、エラーにする。
			if (reverseDateDialog.reverseDateField.getValue().compareTo(transact_date) <= 0) {

				String msg = "遡って処理はできません。\n" + DateUtil.toYMDString(transact_date) //
					+ "に" + currentTradeDate.getTRADE_KBN().name + "処理が行われています。";

				showMessage(msg);

				// Returning here keeps both the lock and the dialog open, so another date can be
				// entered.
				return;
			}

			if (!showConfirmMessage("処理を実行しますか？")) {
				return;
			}

			// 振戻取引リスト
			List<VsTradeDtl> list = new ArrayList<VsTradeDtl>();
			// Every book of the security gets the same reverse date on its current trade and adds
			// one reverse trade, so all books are sent together in a single request.
			for (VsBook book : selected.getBookList()) {

				// 現在取引を取得
				VsTradeDtl trade = book.getCurrentTrade();

				// 振戻日を保持
				Date reverseDate = reverseDateDialog.reverseDateField.getValue();
				// The reverse date is set on the original trade before createReverseDtl, so the
				// reverse detail is created from a trade that already carries it.
				trade.setREVERSE_DATE(reverseDate);

				// 振戻取引を作成
				VsTradeDtl reverseTrade = trade.createReverseDtl();
				list.add(reverseTrade);
			}

			try {

				// 振戻処理
				request(VsMarkToMarketManager.class, "reverse", list);

				// 正常に処理を実行しました。
				showMessage("正常に処理を実行しました。");

			} catch (TException ex) {
				// A failed request goes to the no-argument handler; the code below still closes
				// the dialog and searches again.
				errorHandler();
			} finally {
				// 排他解除
				releaseExclusionAndErrorHandling();
			}

			// 入力画面を閉じる
			reverseDateDialog.setVisible(false);

			// The row index is read before the re-search, which rebuilds the table, and is then
			// reselected.
			int selectedRow = mainView.tbl.getSelectedRow();
			// 再検索
			btnSearch_Click();

			// 行選択状態の復元
			mainView.tbl.setRowSelection(selectedRow);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 振戻日入力画面を閉じる
	 */
	private void btnReverseClose() {

		// 排他解除
		releaseExclusionAndErrorHandling();

		reverseDateDialog.setVisible(false);
	}

	/**
	 * 洗替仕訳取消
	 */
	protected void btnReverseCancel_Click() {

		try {
			selected = getExcludedVsCurrentData();
		} catch (TException ex) {
			errorHandler(ex);
			return;
		}

		// 決算日時点の取引
		VsTradeDtl tradeAtSelectedDate = selected.getCurrentTradeAtDate(getSettleDate());
		// 最新取引を取得
		VsTradeDtl currentTrade = selected.getCurrentTrade();

		// まだ振戻処理を実行していない場合はエラー
		if (tradeAtSelectedDate.getREVERSE_DATE() == null) {

			// 振戻処理が登録されていません。
			showMessage("振戻処理が登録されていません。");

			// 排他解除
			releaseExclusionAndErrorHandling();

			return;
		}

		// A reverse date on the settlement-date trade was required above. Its reverse trade number
		// marks the one later trade that may exist without blocking the cancellation.
		String reverse_trade_no = tradeAtSelectedDate.getREVERSE_TRADE_NO();

		// 選択日付より現在の最新取引が未来の場合、エラーにする
		// 「ただし、最新取引が該当の振戻取引の場合は取消可」
		if (currentTrade.getTRANSACT_DATE().compareTo(getSettleDate()) > 0
			&& !reverse_trade_no.equals(currentTrade.getTRADE_NO())) {

			// For example, a valuation at the settlement date is followed by its reversal on the
			// next day. The reversal is the latest trade and matches reverse_trade_no, so
			// cancelling proceeds; any other later trade stops it.
			String msg = "遡って処理はできません。\n" + DateUtil.toYMDString(currentTrade.getTRANSACT_DATE()) //
				+ "に" + currentTrade.getTRADE_KBN().name + "処理が行われています。";

			showMessage(msg);

			// 排他解除
			releaseExclusionAndErrorHandling();

			return;
		}

		TransactionDivision trade_kbn = tradeAtSelectedDate.getTRADE_KBN();
		// Only valuation gains or losses carry reversals, so impairments and other trade kinds are
		// rejected.
		if (!trade_kbn.equalsAny(TransactionDivision.MTM_PROFIT, TransactionDivision.MTM_LOSS)) {
			// 処理区分：時価評価処理を選択して下さい。
			showMessage("処理区分：時価評価処理を選択して下さい。");

			// 排他解除
			releaseExclusionAndErrorHandling();

			return;
		}

		if (!showConfirmMessage("処理を実行しますか？")) {
			// 排他解除
			releaseExclusionAndErrorHandling();

			return;
		}

		try {

			// 洗替取消
			request(VsMarkToMarketManager.class, "cancelReverse", tradeAtSelectedDate);

			// 正常に処理を実行しました。
			showMessage("正常に処理を実行しました。");

			// The lock is released in finally after the cancel request, whether it succeeds or
			// fails.
			int selectedRow = mainView.tbl.getSelectedRow();

			// 再検索
			btnSearch_Click();

			// 行選択状態の復元
			mainView.tbl.setRowSelection(selectedRow);

		} catch (Exception e) {
			errorHandler(e);
			return;
		} finally {
			// 排他解除
			releaseExclusionAndErrorHandling();
		}
	}

	/**
	 * 決算日を取得する。<br>
	 *
	 * @return 決算日
	 */
	private Date getSettleDate() {
		// The settlement date is the last day of the month in the main panel's field, so every
		// check uses that month even while a dialog is open.
		return mainView.settlementMonthField.getLastDate();
	}

	/**
	 * 時価評価画面のイベント生成
	 */
	protected void addEditViewEvent() {

		// 処理実行ボタン
		editView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor is set on the dialog, not the main panel, while its handlers
				// run.
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSettle_Click(); // 処理を実行

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じるボタン
		editView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnClose_Click(); // 閉じる

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 時価（取引通貨）
		editView.marketValueInTradeCurField.setInputVerifier(new TInputVerifier() {

			@Override
			public boolean verifyCommit(JComponent comp) {

				// isValueChanged2 skips recomputation when focus leaves without a change.
				// Otherwise the key-currency value is reconverted from the trade value and the
				// totals are refreshed; the verifier always accepts the input.
				if (!editView.marketValueInTradeCurField.isValueChanged2()) {
					return true;
				}

				editView.marketValueInKeyCurField.setNumber(convertKeyAmount(editView.marketValueInTradeCurField
					.getBigDecimal()));

				reflectValues();

				return true;
			}
		});

		// 時価（基準通貨）
		editView.marketValueInKeyCurField.setInputVerifier(new TInputVerifier() {

			@Override
			public boolean verifyCommit(JComponent comp) {

				// An edited key-currency market value is taken as entered, without changing the
				// trade-currency value.
				if (!editView.marketValueInKeyCurField.isValueChanged2()) {
					return true;
				}

				reflectValues();

				return true;
			}
		});

		// 時価（単価）
		editView.unitValueOfMarketField.setInputVerifier(new TInputVerifier() {

			@Override
			public boolean verifyCommit(JComponent comp) {

				if (!editView.unitValueOfMarketField.isValueChanged2()) {
					return true;
				}

				// The unit price is turned into a total and then converted to key currency, so all
				// three market fields agree.
				editView.marketValueInTradeCurField.setNumber(getMarketValueByUnitValue());
				editView.marketValueInKeyCurField.setNumber(convertKeyAmount(editView.marketValueInTradeCurField
					.getBigDecimal()));

				reflectValues();

				return true;
			}

			/**
			 * @return BigDecimal 時価
			 */
			private Number getMarketValueByUnitValue() {

				// Total market value is unit value times lot, rounded to the trade currency's
				// decimal places. For example, 12.5 × 40 = 500.0 becomes 500 for a currency with 0
				// places.
				BigDecimal result = editView.unitValueOfMarketField.getBigDecimal().multiply(
					editView.lotField.getBigDecimal());

				result = DecimalUtil.roundNum(result, editView.currencyRef.getEntity().getDecimalPoint());

				return result;
			}
		});

		// レート
		editView.rateField.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// 変更がない場合は何もしない
				if (!editView.rateField.isValueChanged2()) {
					return true;
				}

				// 時価（基準通貨）
				editView.marketValueInKeyCurField.setNumber(convertKeyAmount(editView.marketValueInTradeCurField
					.getBigDecimal()));

				// アクションマップに設定
				initMtMActionMap(selected, editView.settleDateField.getLastDate(), editView.rateField.getBigDecimal());

				// A new rate rebuilds every book's action with that rate, so reflectValues
				// recomputes key-currency figures from it; the key market value was already
				// reconverted above.
				reflectValues();

				return true;
			}
		});

		// 損失発生チェックボックス
		editView.appraisedChkBox.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// The option is stored before reflectValues, which writes it again and may then
				// tick or untick the box from the recomputed loss.
				map.setOptionalImpaired(editView.appraisedChkBox.isSelected());

				reflectValues();
			}
		});

		// Closing the valuation window releases the lock before the shared listener handles the
		// close.
		editView.addWindowListener(new TWindowListener(editView) {

			@Override
			public void windowClosing(WindowEvent evt) {

				// 排他解除
				releaseExclusionAndErrorHandling();

				super.windowClosing(evt);
			}
		});

	}

	/**
	 * 画面の編集値を、ヘルパに取り込む
	 */
	private void reflectValues() {

		// 時価　取引通貨・基準通貨
		map.setMarketValueInTradeCur(editView.marketValueInTradeCurField.getBigDecimal());
		// Both market values and the option are pushed into map before getBookForMTM, so the
		// returned action reflects the current edit.
		map.setMarketValueInKeyCur(editView.marketValueInKeyCurField.getBigDecimal());

		// 損失発生チェックボックスの状態
		map.setOptionalImpaired(editView.appraisedChkBox.isSelected());

		// 今の編集値を計算
		MarkToMarketAction book_status = getBookForMTM();

		// 帳簿原価　取引通貨・基準通貨
		editView.bookValueInTradeCurField.setNumber(book_status.getBookValue());
		editView.bookValueInKeyCurField.setNumber(book_status.getBookValueInKeyCur());
		// 評価差額　取引通貨・基準通貨
		editView.appraisedDifferenceInTradeCurField.setNumber(book_status.getAppraisedDifferenceInTradeCur());
		// The fall rate is shown in percent below, e.g. an action value of 0.35 displays as 35.
		editView.appraisedDifferenceInKeyCurField.setNumber(book_status.getAppraisedDifferenceInKeyCur());
		// 下落率（％）
		editView.downRateField.setNumber(book_status.getDownRate().multiply(new BigDecimal(100)));
		// 損失発生チェックボックス
		editView.appraisedChkBox.setSelected(book_status.getImpairmentLossInKeyCur().compareTo(BigDecimal.ZERO) > 0);
		// The box is ticked whenever the key-currency impairment loss is positive, and can be
		// changed only for optional impairment divisions.
		editView.appraisedChkBox.setEnabled(book_status.getImpairmentDivision().equalsAny( //
			ImpairmentDivision.Optional, ImpairmentDivision.OptionalDownValue));
		// 減損 取引通貨・基準通貨
		editView.impairedValueInTradeCurField.setNumber(book_status.getImpairmentLossInTradeCur());
		editView.impairedValueInKeyCurField.setNumber(book_status.getImpairmentLossInKeyCur());
		// 税効果額　基準通貨・取引通貨
		editView.taxEffectAmountInKeyCurField.setNumber(book_status.getTaxEffectValueInKeyCur());
		editView.taxEffectAmountInTradeCurField.setNumber(book_status.getTaxEffectValueInTradeCur());

		// 振戻日
		if (book_status.getImpairmentLossInKeyCur().compareTo(BigDecimal.ZERO) != 0) {
			// A non-zero impairment clears and locks the reverse date. With no impairment in
			// reverse mode, the date is reopened and reset to the day after the settlement date,
			// replacing any date typed earlier.
			editView.reverseDateField.clear();
			editView.reverseDateField.setEditable(false);
		} else if (vsConfig.getReverseMode().equals(ReverseMode.Reverse)) {
			editView.reverseDateField.setEditable(true);

			// 減損がない場合は振戻日を決算日の翌日に設定
			editView.reverseDateField.setValue(DateUtil.addDay(editView.settleDateField.getValue(), 1));
		}

	}

	/**
	 * アクションマップを初期化
	 *
	 * @param vs
	 * @param settleDate
	 * @param settleRate
	 */
	private void initMtMActionMap(ValuableSecurities vs, Date settleDate, BigDecimal settleRate) {

		// 帳簿ごとのアクション
		for (VsBook book : vs.getBookList()) {
			// Each book gets its own action keyed by book number, built from the given settlement
			// date and rate.
			MarkToMarketAction action = new MarkToMarketAction(book, getCompany(), settleDate, settleRate);

			map.put(book.getBookNo(), action);
		}
	}

	/**
	 * 時価会計適用の帳簿のアクションを取得する
	 *
	 * @return MarkToMarketAction アクション（該当なしの場合null）
	 */
	private MarkToMarketAction getBookForMTM() {
		// Walks the security kind's per-book configuration and returns the map action of a book
		// set to apply market-value accounting, or null when none is.
		Collection<SecuritiesCategoryConfigByBook> values = selected.getBaseInfo().getSecuritiesKind().getBookConfig()
			.values();
		for (SecuritiesCategoryConfigByBook config : values) {
			if (config.getValuatedType().equals(MarketValueAccountingDivision.apply)) {
				return map.get(config.getBookNo());
			}
		}
		return null;
	}

	/**
	 * 決算日の為替を取得
	 *
	 * @param settleDate
	 * @return settleRate
	 */
	private BigDecimal getSettleRate(Date settleDate) {
		try {
			// 為替を取得
			Currency tradeCurrency = selected.getBaseInfo().getTradeCurrency();

			// 決算レート
			return (BigDecimal) request(RateManager.class, "getSettlementRate", tradeCurrency, settleDate);

		} catch (TException ex) {
			// A failed rate lookup is reported here and null is returned, so callers get no rate
			// instead of an exception.
			errorHandler(ex);
			return null;
		}
	}

	/**
	 * 「処理実行」ボタン
	 */
	protected void btnSettle_Click() {

		try {
			// 入力チェック
			if (!isInputCorrect()) {
				// A failed check or a declined confirmation returns with the dialog still open and
				// the lock still held.
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage("処理を実行しますか？")) {
				return;
			}

			// ・追加項目の決算日・洗替日・レートのセット
			map.setSettleDate(editView.settleDateField.getValue());
			// The settlement date, reverse date and rate are copied from the dialog into map just
			// before saving, so the values sent are those on screen now.
			map.setReverseDate(editView.reverseDateField.getValue());
			map.setSettleRate(editView.rateField.getBigDecimal());

			// 摘要
			map.setTekCode(editView.tekField.getCode());
			map.setTekiyou(editView.tekField.getNames());

			// 基軸通貨
			BigDecimal functionalRate = getFunctionalCurrencyRate();
			// The functional-currency rate is stored before caluculateFunctionalValues, so that
			// calculation runs with it.
			map.setFuncRate(functionalRate);

			map.caluculateFunctionalValues();

			try {

				// 時価評価仕訳作成・保存
				request(VsMarkToMarketManager.class, "settleMarkingToMarket", map);

				// 正常処理完了
				showMessage("正常に処理を実行しました。");

				// On success the dialog is hidden first; then the table is refreshed and the
				// earlier row index is selected again.
				editView.setVisible(false);

				int selectedRow = mainView.tbl.getSelectedRow();

				// 再検索
				btnSearch_Click();

				// 行選択状態の復元
				mainView.tbl.setRowSelection(selectedRow);

			} catch (TException ex) {
				// A failed save leaves the dialog open, while finally still releases the lock.
				errorHandler(ex);
			} finally {
				// 排他解除
				releaseExclusionAndErrorHandling();
			}
		} catch (Exception e) {
			// Failures before the save, such as a rate lookup error, are reported without
			// releasing the lock here; closing the dialog releases it.
			errorHandler(e);
		}
	}

	/**
	 * 「閉じる」ボタン
	 */
	protected void btnClose_Click() {

		// 排他解除
		releaseExclusionAndErrorHandling();

		editView.setVisible(false);
	}

	/**
	 * 検索結果一行設定
	 *
	 * @param vs
	 * @return テーブルに設定する行
	 */
	protected List<Object> getRowData(ValuableSecurities vs) {

		// Row values come from the security's first book, so the list must hold at least one. Its
		// current trade supplies the kind, date and reverse date shown.
		VsBook book = vs.getBookList().get(0);

		List<Object> list = new ArrayList<Object>();

		// 証券ID
		list.add(book.getBaseInfo().getVsID());

		// 証券名
		list.add(book.getBaseInfo().getName());

		// 証券種類コード
		list.add(book.getBaseInfo().getSecuritiesKind().getCode());

		// 証券種類名
		list.add(book.getBaseInfo().getSecuritiesKind().getName());

		// 処理区分
		list.add(book.getCurrentTrade().getTRADE_KBN().name);
		// 処理日付
		list.add(DateUtil.toYMDString(book.getCurrentTrade().getTRANSACT_DATE()));
		// 振戻日
		if (!Util.isNullOrEmpty(book.getCurrentTrade().getREVERSE_DATE())) {
			list.add(DateUtil.toYMDString(book.getCurrentTrade().getREVERSE_DATE()));
		} else {
			// A missing reverse date shows as an empty cell.
			list.add("");
		}

		// 帳簿
		list.add(book);

		return list;
	}

	/**
	 * 各ボタンの使用を設定
	 *
	 * @param bln true:使用可能 false:使用不可
	 */
	protected void setMainButtonEnabled(boolean bln) {

		// 仕訳作成
		mainView.btnMarkingToMarket.setEnabled(bln);

		// 削除
		mainView.btnDelete.setEnabled(bln);

		// 洗替仕訳取消
		mainView.btnReverseCancel.setEnabled(bln);
		// 洗替仕訳入力
		mainView.btnReverseInput.setEnabled(bln);

	}

	/**
	 * 選択された行の内容から、排他をかけて有価証券を取得する
	 *
	 * @return ValuableSecurities
	 * @throws TException
	 */
	private ValuableSecurities getExcludedVsCurrentData() throws TException {
		// 選択行の帳簿の取得
		VsBook selectedBase = (VsBook) mainView.tbl.getSelectedRowValueAt(VS0020MarkingToMarketPanel.SC.entity);

		// 検索条件
		VsSearchCondition condition = new VsSearchCondition();
		// Only the company code and security ID are taken from the row's book; the locking request
		// fetches the full security again.
		condition.setCompanyCode(selectedBase.getBaseInfo().getCompanyCode()); // 会社コード
		condition.setVsID(selectedBase.getBaseInfo().getVsID()); // 有価証券ID
		condition.setMarkingToMarketOnly(true); // 時価評価対象のみ
		// 有価証券データを取得
		ValuableSecurities result = null;
		result = (ValuableSecurities) request(VsExcludingManager.class, "getExcludedVsData", condition);

		return result;
	}

	/**
	 * 排他を解除する
	 */
	private void releaseExclusionAndErrorHandling() {
		// The lock is identified by the company code and security ID of selected, so this must run
		// while selected still refers to the locked security.
		try {
			// 有価証券情報
			VsBaseInfo baseInfo = selected.getBaseInfo();
			ExcludedData target = new ExcludedData(baseInfo.getCompanyCode(), baseInfo.getVsID());

			// 排他解除
			request(VsExcludingManager.class, "releaseExclusion", target);

		} catch (Exception ex) {
			// Release failures are only reported, never thrown, so every exit path can call this.
			errorHandler(ex);
		}

	}

	/**
	 * 時価評価入力画面の入力チェック
	 *
	 * @return false if ng
	 */
	protected boolean isInputCorrect() {

		// The reverse date may be empty. When present it must be strictly after the settlement
		// date, so the settlement date itself is rejected.
		Date reverseDate = editView.reverseDateField.getValue();
		Date settleDate = editView.settleDateField.getValue();
		// 1．入力された振戻日が決算日以前の場合エラーとする。
		if (reverseDate != null && reverseDate.compareTo(settleDate) <= 0) {
			showMessage("振戻日は決算日より後を指定して下さい。");
			editView.reverseDateField.requestFocus();
			return false;
		}

		// ２．時価が０以下の場合エラーとする。
		if (editView.marketValueInTradeCurField.getBigDecimal().compareTo(BigDecimal.ZERO) <= 0
			|| editView.marketValueInKeyCurField.getBigDecimal().compareTo(BigDecimal.ZERO) <= 0) {
			showMessage("時価を０以下にできません。");
			editView.marketValueInTradeCurField.requestFocus();
			return false;
		}

		// A summary name must be entered before saving.
		if (editView.tekField.getNames().isEmpty()) {
			showMessage("摘要を入力して下さい");
			editView.tekField.name.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 取引通貨の時価を基準通貨の時価に変換
	 *
	 * @param inAmount 取引通貨時価
	 * @return 基準通貨の時価
	 */
	private BigDecimal convertKeyAmount(BigDecimal inAmount) {
		// Null or zero input returns zero without reading the rate, and so does a missing company
		// or currency.
		if (DecimalUtil.isNullOrZero(inAmount)) {
			return BigDecimal.ZERO;
		}

		BigDecimal rate = editView.rateField.getBigDecimal(); // 為替レート
		Company kcompany = getCompany();
		Currency currency = editView.currencyRef.getEntity();
		if (kcompany == null || currency == null) {
			return BigDecimal.ZERO;
		}

		// 計算
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();

		// 外貨から換算
		param.setExchangeFraction(kcompany.getAccountConfig().getExchangeFraction()); // 為替端数区分
		param.setConvertType(kcompany.getAccountConfig().getConvertType()); // 換算区分
		// Rounding follows the company's fraction setting and the key currency's decimal places;
		// the currency's rate power is passed to the calculator together with the rate.
		param.setDigit(kcompany.getAccountConfig().getKeyCurrency().getDecimalPoint()); // 小数点以下の有効桁数
		param.setForeignAmount(inAmount); // 外貨
		param.setRate(rate); // 為替レート
		param.setRatePow(currency.getRatePow()); // 為替レートのべき乗

		return TCalculatorFactory.getCalculator().exchangeKeyAmount(param);

	}

	/**
	 * 取引通貨から基軸通貨への決算レートを取得
	 *
	 * @return 基軸通貨への換算レート
	 * @throws TException
	 */
	private BigDecimal getFunctionalCurrencyRate() throws TException {
		try {

			// 取引通貨
			Currency currency = editView.currencyRef.getEntity();

			// 取引通貨entityチェック
			if (currency == null) {
				// Without a currency or a settlement date the rate is null. When the trade
				// currency is the functional currency it is one; otherwise the server is asked for
				// the settlement-date rate.
				return null;
			}
			// 基軸通貨=通貨の場合
			if (currency.getCode().equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
				// 基軸レート１
				return BigDecimal.ONE;
			}

			// 決算日
			Date date = editView.settleDateField.getValue();
			// 決算日入力状態
			if (date == null) {
				return null;
			}

			// 決算日基軸レート
			return (BigDecimal) request(RateManager.class, "getFunctionalSettlementRate", currency, date);

		} catch (TException ex) {
			// A failed lookup stops the registration; the settle button shows the error.
			throw ex;
		}
	}
}
