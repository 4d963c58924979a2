/*
 * Runs the amortized-cost adjustment screen. A search fills the main table with securities in a
 * code range, with the amortized-only flag set. From a selected row the user either opens an input
 * dialog to register an adjustment, or cancels that security's latest trade. Both actions first
 * fetch the security through VsExcludingManager into selectedVs, and releaseExclusion hands it
 * back on rejection, close, settle or delete. In the dialog, input verifiers convert the
 * trade-currency amount to the key currency at the entered rate and then recompute the totals that
 * validation and registration read.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TWindowListener;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.entity.VsBaseInfo;
import jp.co.zaltefen.trans2.vs.entity.VsBook;
import jp.co.zaltefen.trans2.vs.logic.ValuableSecuritiesGetter;
import jp.co.zaltefen.trans2.vs.logic.VsSearchCondition;
import jp.co.zaltefen.trans2.vs.manager.amortization.VsAmortizationManager;
import jp.co.zaltefen.trans2.vs.model.action.AmortizedAction;
import jp.co.zaltefen.trans2.vs.model.excluding.ExcludedData;
import jp.co.zaltefen.trans2.vs.model.excluding.VsExcludingManager;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;
import jp.co.zaltefen.trans2.vs.util.VsUtil;

/**
 * 償却原価調整入力画面のコントロール
 */
public class VS0030InputAmortizingCostPanelCtrl extends TController {

	/** 選択有価証券 */
	ValuableSecurities selectedVs;

	/** メイン画面 */
	protected VS0030InputAmortizingCostPanel mainView = null;

	/** 入力ダイアログ */
	protected VS0030InputAmortizingCostDialog editView = null;

	/**
	 * 開始
	 */
	@Override
	public void start() {
		// createMainView must run before initMainView and the visibility call, because both
		// dereference mainView, which is null until it is built. Any failure in this sequence goes
		// to errorHandler instead of leaving start.
		try {
			// 入力パネル
			createMainView();

			initMainView();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null if start has not yet created the panel.
		return mainView;
	}

	/**
	 * 画面作成
	 */
	protected void createMainView() {
		mainView = new VS0030InputAmortizingCostPanel();
		// Listeners read the buttons of mainView, so they can only be attached after the
		// assignment above.
		addMainViewEvent(); // イベント追加
	}

	/**
	 * イベント追加
	 */
	protected void addMainViewEvent() {
		// 検索ボタン押下
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The handler runs synchronously on the event thread, so the wait cursor stays up
				// for the whole search and is reset once the handler returns.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// 償却原価調整ボタン押下
		mainView.btnAmortise.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnAmortise_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});


		// 取消ボタン押下
		mainView.btnDelete.addActionListener(new ActionListener() {

			// Follows the same wait-cursor pattern as search. btnDelete_Click refreshes the table
			// itself after deleting.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDelete_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});


	}

	/**
	 * 初期化
	 */
	protected void initMainView() {

		// ボタン初期化
		setMainButtonEnabled(false);


	}

	/**
	 * 一覧に検索結果をセット
	 */
	@SuppressWarnings("unchecked")
	protected void btnSearch_Click() {
		// The table is cleared and both action buttons are disabled before validation. A rejected
		// range, an empty result or an error therefore leaves an empty or partial list with
		// Amortise and Delete unusable; they come back only after every row has been added.
		try {
			// 表をクリア
			mainView.tbl.removeRow();

			// ボタンを無効化
			setMainButtonEnabled(false);

			// 検索項目をチェック
			if (!isInputCorrectWhenSearch()) {
				return;
			}

			// 検索条件生成
			VsSearchCondition condition = new VsSearchCondition();
			condition.setCompanyCode(getCompanyCode());
			condition.setVsIDFrom(mainView.vsRange.getCodeFrom());
			condition.setVsIDTo(mainView.vsRange.getCodeTo());
			// Only the amortized-only flag separates this query from a plain range search; the
			// getter applies it, not this method.
			condition.setAmortizedOnly(true);

			// 検索
			List<ValuableSecurities> list = (List<ValuableSecurities>) request(ValuableSecuritiesGetter.class, "get",
					new Object[] { condition });

			// エラーチェック
			if (list == null || list.isEmpty()) {
				// A null result and an empty list are handled the same way: an info message is
				// shown and the method returns with the buttons still disabled.
				showMessage(mainView.getParentFrame(), "I00022");
				return;
			}

			// 表に追加
			for (ValuableSecurities vs : list) {
				// The last column of each row holds the VsBook, which getExcludedVs later reads
				// back from the selected row.
				mainView.tbl.addRow(getRowData(vs));
			}

			// ボタンを有効化
			setMainButtonEnabled(true);

			// 先頭行を選択
			mainView.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			// A failure partway through keeps the buttons disabled, because their re-enable step
			// comes after the loop.
			errorHandler(e);
		}
	}

	/**
	 * 検索項目をチェック
	 * 
	 * @return true:OK
	 */
	protected boolean isInputCorrectWhenSearch() {

		// When the range reports that its from code is not the smaller one, the search is refused
		// and focus returns to the from field.
		if (!mainView.vsRange.isSmallerFrom()) {
			showMessage(editView, "I00068");
			mainView.vsRange.getFieldFrom().requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 償却原価調整ボタン押下
	 */
	protected void btnAmortise_Click() {

		// 調整日が空欄でないか (checked before the lock is taken)
		if (mainView.amortizingDateField.getValue() == null) {
			// The same date is later compared in checkTradeDate and copied into the read-only date
			// field of the dialog.
			showMessage("\u8abf\u6574\u65e5\u3092\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002");
			mainView.amortizingDateField.requestFocus();
			return;
		}

		try {

			// selectedVs is replaced on each press. Every later check, the dialog setup and
			// releaseExclusion use this freshly fetched instance, not the table row.
			selectedVs = getExcludedVs();

		} catch (TException ex) {
			// The fetch itself failed, so no release is attempted here.
			errorHandler(ex);
			return;
		}

		// ①選択した行データの有価証券が前回取引日より新しい日付かチェック
		if (!checkTradeDate()) {
			// Each rejection after a successful fetch releases the exclusion before returning,
			// because no dialog will open to release it later.
			releaseExclusion();
			return;
		}

		// ②過去に減損処理を行なったことがあるかチェック
		if (selectedVs.checkImpaired()) {
			showMessage("\u904e\u53bb\u306b\u6e1b\u640d\u51e6\u7406\u3092\u884c\u306a\u3063\u3066\u3044\u308b\u305f\u3081\u3001\u511f\u5374\u539f\u4fa1\u8abf\u6574\u5bfe\u8c61\u5916\u3067\u3059\u3002");
			releaseExclusion();
			return;
		}

		// ③選択した行データの有価証券の残存口数・株数が0より大きいか
		if (selectedVs.getBook(1).getCurrentLot().compareTo(BigDecimal.ZERO) <= 0) {
			showMessage("\u6b8b\u5b58\u53e3\u6570\u30fb\u682a\u6570\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
			releaseExclusion();
			return;
		}

		// 入力ダイアログ作成
		createEditView();

		// 入力ダイアログ初期化
		initEditView();

		// 入力ダイアログ表示
		editView.setLocationRelativeTo(null);
		// From here the exclusion is released by the close button, by the window-closing listener
		// or by a settle attempt.
		editView.setVisible(true);
	}

	/**
	 * 入力ダイアログ作成
	 */
	protected void createEditView() {

		// A new dialog is built on each press, and addEditViewEvent attaches its listeners to this
		// instance only.
		editView = new VS0030InputAmortizingCostDialog(getCompany(), mainView.getParentFrame(), true);

		addEditViewEvent(); // イベント

	}

	/**
	 * 入力ダイアログ初期化
	 */
	protected void initEditView() {

		// selectedVs must already be set by btnAmortise_Click before this runs.
		VsBaseInfo baseInfo = selectedVs.getBaseInfo();

		// ---------------------------------
		// 基本情報
		// ---------------------------------

		initBaseInfoFields(baseInfo);

		// ---------------------------------
		// 償却原価処理
		// ---------------------------------

		VsBook book = selectedVs.getBook(1);
		// Currencies are compared by code. When the trade currency is the company key currency,
		// the rate is fixed at 1 and both the rate and the key-currency adjustment fields become
		// read-only.
		boolean isKeyCurrency = baseInfo.getTradeCurrency().getCode()
				.equals(getCompany().getAccountConfig().getKeyCurrency().getCode());

		editView.setTitle("\u511f\u5374\u539f\u4fa1\u8abf\u6574\u5165\u529b\u753b\u9762");

		editView.bookValueInTradeCurField.setNumber(book.getCurrentBookValue()); // 取引・簿価
		editView.bookValueInKeyCurField.setNumber(book.getCurrentBookValueInKeyCur()); // 会社基準・簿価
		editView.amortizingDateField.setEditable(false);
		// The date is set before the rate line below because getSettleRate reads it from this
		// dialog field.
		editView.amortizingDateField.setValue(mainView.amortizingDateField.getValue()); // 償却日
		// For a foreign currency the settlement rate for the trade currency on the adjustment date
		// is loaded. On a lookup error getSettleRate reports it and the field receives null.
		editView.rateField.setNumber(isKeyCurrency ? BigDecimal.ONE : getSettleRate());

		editView.rateField.setEditable(!isKeyCurrency);
		editView.bookValueInTradeCurField.setEditable(false);
		editView.bookValueInKeyCurField.setEditable(false);
		// Totals are never typed; summary fills them from the book value plus the adjustment.
		editView.totalValueInTradeCurField.setEditable(false);
		editView.totalValueInKeyCurField.setEditable(false);

		// Key-currency fields use the key currency's decimal places, so a key currency with 0
		// decimals shows those three fields as whole numbers.
		int keyDecimalPoint = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
		editView.bookValueInKeyCurField.setDecimalPoint(keyDecimalPoint);
		editView.amortizingCostInKeyCurField.setDecimalPoint(keyDecimalPoint);
		editView.totalValueInKeyCurField.setDecimalPoint(keyDecimalPoint);

		// Trade-currency fields use the decimal places of the security's own currency instead.
		int tradeDecPoint = baseInfo.getTradeCurrency().getDecimalPoint();
		editView.bookValueInTradeCurField.setDecimalPoint(tradeDecPoint);
		editView.amortizingCostInTradeCurField.setDecimalPoint(tradeDecPoint);
		editView.totalValueInTradeCurField.setDecimalPoint(tradeDecPoint);

		// In the key-currency case this field is filled only by converting the trade amount at
		// rate 1 in the trade field's verifier.
		editView.amortizingCostInKeyCurField.setEditable(!isKeyCurrency);
	}

	/**
	 * @param baseInfo
	 */
	private void initBaseInfoFields(VsBaseInfo baseInfo) {
		// Each identity field is filled from the base info and then locked, so the dialog shows
		// the security but cannot change it.
		editView.securitiesIDField.setValue(baseInfo.getVsID()); // 有価証券ID
		editView.securitiesIDField.setEditable(false);

		editView.securitiesNameField.setValue(baseInfo.getName()); // 有価証券名称
		editView.securitiesNameField.setEditable(false);

		editView.securitiesCategoryRef.setEntity(baseInfo.getSecuritiesKind()); // 区分
		editView.securitiesCategoryRef.setEditable(false);

		editView.brokerageCompanyRef.setEntity(baseInfo.getBrokerageCompany()); // 証券会社
		editView.brokerageCompanyRef.setEditable(false);

		editView.departmentRef.setEntity(baseInfo.getDepartment()); // 部門
		editView.departmentRef.setEditable(false);

		editView.redemptionDateFeild.setValue(baseInfo.getRedemptionDate()); // 償還日
		editView.redemptionDateFeild.setEditable(false);

		// changedRate, convertKeyAmount and getFunctionalCurrencyRate read this currency back from
		// the reference field.
		editView.currencyRef.setEntity(baseInfo.getTradeCurrency()); // 通貨
		editView.currencyRef.setEditable(false);
	}

	/**
	 * Requires a selected row. It rebuilds a condition from the row's VsBook and asks
	 * VsExcludingManager.getExcludedVsData for that single security.
	 */
	private ValuableSecurities getExcludedVs() throws TException {

		ValuableSecurities selected;

		VsBook selectedBase = (VsBook) mainView.tbl.getSelectedRowValueAt(VS0030InputAmortizingCostPanel.SC.entity);
		VsSearchCondition condition = new VsSearchCondition();
		// The company code comes from the row's book rather than from getCompanyCode.
		condition.setCompanyCode(selectedBase.getBaseInfo().getCompanyCode());
		condition.setVsID(selectedBase.getBaseInfo().getVsID());

		// 排他をかけて有価証券データを取得
		selected = (ValuableSecurities) request(VsExcludingManager.class, "getExcludedVsData", new Object[] { condition });

		return selected;
	}

	/**
	 * ①選択した行データの有価証券が前回取引日より新しい日付かチェック
	 * 
	 * @return true=OK
	 */
	private boolean checkTradeDate() {
		VsTradeDtl currentTradeDate = selectedVs.getCurrentTrade();
		// Only a date strictly earlier than the latest transaction date is rejected, so a date
		// equal to it passes.
		if (mainView.amortizingDateField.getValue().compareTo(currentTradeDate.getTRANSACT_DATE()) < 0) {

			// The message appends the latest trade's date as a year-month-day string and the name
			// of its trade kind.
			showMessage("\u9061\u3063\u3066\u51e6\u7406\u306f\u3067\u304d\u307e\u305b\u3093\u3002\n" + DateUtil.toYMDString(currentTradeDate.getTRANSACT_DATE()) + "\u306b"
					+ currentTradeDate.getTRADE_KBN().name + "\u51e6\u7406\u304c\u884c\u308f\u308c\u3066\u3044\u307e\u3059\u3002");
			return false;
		}
		return true;
	}

	/**
	 * 取消ボタン押下 選択した行データの最新取引が償却原価調整の場合のみ取り消す
	 */
	protected void btnDelete_Click() {
		try {
			// Fetched the same way as for an adjustment, so the exclusion must be released on
			// every exit below.
			selectedVs = getExcludedVs();
		} catch (TException ex) {
			errorHandler(ex);
			return;
		}
		VsTradeDtl deletedDtl = selectedVs.getCurrentTrade();
		// Only a latest trade of kind Amortizing can be cancelled; any other kind releases the
		// exclusion and stops.
		if (!deletedDtl.getTRADE_KBN().equals(TransactionDivision.Amortizing)) {
			showMessage("\u511f\u5374\u539f\u4fa1\u8abf\u6574\u5165\u529b\u51e6\u7406\u4ee5\u5916\u306e\u53d6\u6d88\u306f\u3067\u304d\u307e\u305b\u3093\u3002");
			releaseExclusion();
			return;
		}

		if (!showConfirmMessage("\u51e6\u7406\u3092\u5b9f\u884c\u3057\u307e\u3059\u304b\uff1f")) {
			releaseExclusion();
			return;
		}

		try {
			// The finally block releases the exclusion whether the delete succeeds or fails.
			deleteTrade(deletedDtl);
			showMessage("\u6b63\u5e38\u306b\u51e6\u7406\u3092\u5b9f\u884c\u3057\u307e\u3057\u305f\u3002");
		} catch (Exception e) {
			errorHandler(e);
		} finally {
			releaseExclusion();
		}

		// The row index is saved before btnSearch_Click clears the table and selects row 0, and
		// the selection is restored afterwards.
		int selectedRow = mainView.tbl.getSelectedRow();
		btnSearch_Click();
		mainView.tbl.setRowSelection(selectedRow);
	}

	/**
	 * @param deletedDtl
	 * @throws TException
	 */
	private void deleteTrade(VsTradeDtl deletedDtl) throws TException {
		// The whole trade detail is sent to VsAmortizationManager.delete.
		request(VsAmortizationManager.class, "delete", new Object[] { deletedDtl });
	}

	/**
	 * イベント追加
	 */
	protected void addEditViewEvent() {

		// 精算ボタン押下
		editView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// 閉じるボタン押下
		editView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});


		//-----------------------------------
		//  Verifier（値の入力チェック）
		//-----------------------------------
		editView.rateField.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {

				// Every branch of these verifiers returns true, so focus is never held on a field.
				// An unchanged value skips the recalculation.
				if (!editView.rateField.isValueChanged2()) {
					return true;
				}

				// changedRate must run before summary, because summary reads the key amount that
				// it writes.
				changedRate();
				summary();
				return true;

			}
		});

		//-----------------------------------
		//  Verifier（値の入力チェック）
		//-----------------------------------
		editView.amortizingCostInTradeCurField.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {

				if (!editView.amortizingCostInTradeCurField.isValueChanged2()) {
					return true;
				}

				// A new trade amount is converted at the current rate before the totals are
				// recomputed.
				changedInputAmount();
				summary();
				return true;

			}
		});

		//-----------------------------------
		//  Verifier（値の入力チェック）
		//-----------------------------------
		editView.amortizingCostInKeyCurField.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {

				if (!editView.amortizingCostInKeyCurField.isValueChanged2()) {
					return true;
				}

				// A key amount typed by hand is kept as entered; only the totals are refreshed.
				summary();
				return true;

			}
		});

		// 閉じるボタン押下 or ×
		editView.addWindowListener(new TWindowListener(editView) {

			@Override
			public void windowClosing(WindowEvent evt) {
				// Closing the window with the frame control releases the exclusion just as the
				// close button does.
				releaseExclusion();

				super.windowClosing(evt);
			}

		});


	}

	/**
	 * 精算ボタン押下 償却原価調整を登録し、再検索して画面をリフレッシュする
	 */
	protected void btnSettle_Click() {
		// A failed check or a declined confirmation returns with the dialog still open and the
		// exclusion still held.
		if (!isInputCorrect()) {
			return;
		}

		if (!showConfirmMessage("\u51e6\u7406\u3092\u5b9f\u884c\u3057\u307e\u3059\u304b\uff1f")) {
			return;
		}

		try {
			// The finally block releases the exclusion after the insert attempt, whether or not it
			// succeeded.
			insertTrade();
			showMessage("\u6b63\u5e38\u306b\u51e6\u7406\u3092\u5b9f\u884c\u3057\u307e\u3057\u305f\u3002");
		} catch (Exception e) {
			errorHandler(e);
		} finally {
			releaseExclusion();
		}

		// The dialog is hidden and the list refreshed even when the insert reported an error.
		editView.setVisible(false);

		int selectedRow = mainView.tbl.getSelectedRow();
		btnSearch_Click();
		mainView.tbl.setRowSelection(selectedRow);
	}

	/**
	 * 入力チェック
	 * 
	 * @return true：OK
	 */
	protected boolean isInputCorrect() {

		// 償却原価調整 会社基準 が０以外
		if (editView.amortizingCostInKeyCurField.getBigDecimalValue().compareTo(BigDecimal.ZERO) == 0) {
			// Only zero is rejected, so a negative adjustment that lowers the book value is
			// accepted.
			showMessage("\u511f\u5374\u539f\u4fa1\u8abf\u6574\u984d\u3092\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002");
			editView.amortizingCostInTradeCurField.requestFocus();
			return false;
		}

		// 計が０より大きいか
		if ((editView.totalValueInTradeCurField.getBigDecimal().compareTo(BigDecimal.ZERO) <= 0)
				|| (editView.totalValueInKeyCurField.getBigDecimal().compareTo(BigDecimal.ZERO) <= 0)) {
			// Both totals must be above zero. For example, a book value of 1000 with an adjustment
			// of -1000 gives 0 and is rejected. The totals reflect the last verifier run.
			showMessage("\u51e6\u7406\u5f8c\u306e\u7c3f\u4fa1\u3092\uff10\u4ee5\u4e0b\u306b\u3067\u304d\u307e\u305b\u3093\u3002");
			editView.totalValueInTradeCurField.requestFocus();
			return false;
		}

		// 摘要 が空欄でないか
		if (editView.tekRef.getNames().isEmpty()) {
			// The summary name must be non-empty; focus moves to its name field.
			showMessage("\u6458\u8981\u3092\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044");
			editView.tekRef.name.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 償却原価調整を登録
	 * 
	 * @throws TException
	 */
	private void insertTrade() throws TException {
		// Builds the action from the dialog and sends it to VsAmortizationManager.amortise.
		AmortizedAction action = getNewEntryEditedInfoFromDialog();

		//償却原価調整処理を実行
		request(VsAmortizationManager.class, "amortise", new Object[] { action });

	}

	/**
	 * @return 償却原価調整入力を登録するエンティティを取得 
	 * @throws TException
	 */
	private AmortizedAction getNewEntryEditedInfoFromDialog() throws TException {

		// 登録するデータを生成
		AmortizedAction action = new AmortizedAction(selectedVs.getBook(1));

		// 償却原価処理
		action.setAmortizingDate(editView.amortizingDateField.getValue()); // 償却日
		
		BigDecimal tradeAmount = editView.amortizingCostInTradeCurField.getBigDecimal();
		// This may be null when the currency or date is empty. The null value is passed on
		// unchanged. A failed lookup is thrown, so nothing is registered.
		BigDecimal functionalRate = getFunctionalCurrencyRate();
		
		// Key and functional amounts are both derived from this trade-currency figure. The key
		// amount is read from its field, which a user may have overwritten.
		action.setAmortizingCost(tradeAmount); // 取引通貨での償却原価調整
		action.setAmortizingCostInKeyCur(editView.amortizingCostInKeyCurField.getBigDecimal()); // 会社基準通貨での償却原価調整
		// The functional amount is computed here by VsUtil from the trade amount and the
		// functional rate, not read from a field.
		action.setAmortizingCostInFuncCur(convertFuncAmount(tradeAmount,functionalRate)); // ファンクション通貨での償却原価調整

		action.setRate(editView.rateField.getBigDecimal()); // 当社レート
		action.setFuncRate(functionalRate); // ファンクション通貨レート

		// Both the code and the names of the summary reference are stored.
		action.setTekCode(editView.tekRef.getCode()); // 摘要
		action.setTekiyou(editView.tekRef.getNames()); // 摘要

		return action;
	}

	/**
	 * @param tradeAmount
	 * @param functionalRate
	 * @return ファンクション通貨に変換
	 */
	private BigDecimal convertFuncAmount(BigDecimal tradeAmount, BigDecimal functionalRate) {
		// Delegates to VsUtil with the current company.
		BigDecimal funcAmount = VsUtil.convertFuncAmount(getCompany(), tradeAmount, functionalRate);
		return funcAmount;
	}

	/**
	 * @return ファンクションレート
	 * @throws TException
	 */
	private BigDecimal getFunctionalCurrencyRate() throws TException {
		try {
			Currency currency = editView.currencyRef.getEntity();
			if(currency == null){
				return null;
			}
			// When the trade currency is the functional currency, the rate is 1 and no server
			// request is made.
			if (currency.getCode().equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
				return BigDecimal.ONE;
			} else {
				Date date = editView.amortizingDateField.getValue();
				if (date == null) {
					return null;
				} else {
					// Otherwise the rate comes from RateManager for the currency and the
					// adjustment date.
					return (BigDecimal) request(RateManager.class, "getFunctionalRate", new Object[] { currency, date });
				}
			}
		} catch (TException ex) {
			// A failed lookup stops the registration; the settle button shows the error.
			throw ex;
		}
	}

	/**
	 * 閉じるボタン押下 入力ダイアログを消す
	 */
	protected void btnClose_Click() {
		// The exclusion is released before the dialog is hidden.
		releaseExclusion();
		editView.setVisible(false);
	}

	/**
	 * 選択有価証券の排他を解除
	 */
	private void releaseExclusion() {
		try {
			// Requires selectedVs to be set. The target is identified by company code and security
			// ID, and errors are reported rather than thrown, so the callers carry on.
			VsBaseInfo baseInfo = selectedVs.getBaseInfo();
			ExcludedData target = new ExcludedData(baseInfo.getCompanyCode(), baseInfo.getVsID());
			request(VsExcludingManager.class, "releaseExclusion", new Object[] { target });
		} catch (TException ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 行にデータセット
	 * 
	 * @param vs ValuableSecurities
	 * @return 行データ
	 */
	protected List<Object> getRowData(ValuableSecurities vs) {

		// Column order: ID, name, kind code, kind name, latest trade kind name, latest trade date,
		// and the VsBook itself as the entity column.
		VsBook book = vs.getBook(1);

		List<Object> list = new ArrayList<Object>();
		list.add(book.getBaseInfo().getVsID());
		list.add(book.getBaseInfo().getName());
		list.add(book.getBaseInfo().getSecuritiesKind().getCode());
		list.add(book.getBaseInfo().getSecuritiesKind().getName());
		list.add(book.getCurrentTrade().getTRADE_KBN().name);
		list.add(DateUtil.toYMDString(book.getCurrentTrade().getTRANSACT_DATE()));
		list.add(book);
		return list;
	}

	/**
	 * ボタンの状態セット
	 * 
	 * @param bln
	 */
	protected void setMainButtonEnabled(boolean bln) {
		// Amortise and Delete are always switched together.
		mainView.btnAmortise.setEnabled(bln);
		mainView.btnDelete.setEnabled(bln);
	}

	/**
	 * 通貨、現地金額が入っている時レートが変更になったら処理
	 */
	private void changedRate() {

		Currency currency = editView.currencyRef.getEntity();
		// Without a currency or a trade amount, the key amount is left as it is.
		if (currency == null || editView.amortizingCostInTradeCurField.isEmpty()) {
			return;
		}

		BigDecimal inAmount = editView.amortizingCostInTradeCurField.getBigDecimal();
		editView.amortizingCostInKeyCurField.setNumber(convertKeyAmount(inAmount));
	}

	/**
	 * 会社基準金額を計算
	 * 
	 * @param inAmount 現地金額
	 * @return 会社基準金額
	 */
	private BigDecimal convertKeyAmount(BigDecimal inAmount) {

		// A null or zero amount, or a missing company or currency, gives zero instead of calling
		// the calculator.
		if (DecimalUtil.isNullOrZero(inAmount)) {
			return BigDecimal.ZERO;
		}

		// レート
		BigDecimal rate = editView.rateField.getBigDecimal();

		Company kcompany = getCompany();
		Currency currency = editView.currencyRef.getEntity();

		if (kcompany == null || currency == null) {
			return BigDecimal.ZERO;
		}

		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		param.setExchangeFraction(kcompany.getAccountConfig().getExchangeFraction());
		param.setConvertType(kcompany.getAccountConfig().getConvertType());
		// Rounding digits come from the key currency, so the result matches the decimal places set
		// on the key field in initEditView.
		param.setDigit(kcompany.getAccountConfig().getKeyCurrency().getDecimalPoint());

		param.setForeignAmount(inAmount); // 現地金額
		param.setRate(rate); // レート
		// The currency's rate step is passed along with the rate. The calculator applies these
		// together with the company's fraction and conversion settings.
		param.setRatePow(currency.getRatePow()); // レート刻み

		// 会社基準換算
		return TCalculatorFactory.getCalculator().exchangeKeyAmount(param);
	}


	/**
	 * 現地金額変更による会社金額算出
	 * 
	 */
	private void changedInputAmount() {
		// This path has no guard of its own; convertKeyAmount returns zero for an empty amount or
		// a missing currency.
		BigDecimal result = convertKeyAmount(editView.amortizingCostInTradeCurField.getBigDecimal());
		editView.amortizingCostInKeyCurField.setNumber(result);
	}

	/**
	 * 償却日の為替レートを取得
	 * 
	 * @return 為替レート
	 */
	private BigDecimal getSettleRate() {
		try {
			// Looks up the trade currency's settlement rate on the date held by the dialog.
			return (BigDecimal) request(RateManager.class, "getSettlementRate", new Object[] {
				selectedVs.getBaseInfo().getTradeCurrency(), editView.amortizingDateField.getValue() });

		} catch (TException ex) {
			// The error is reported and null is returned, so the caller's rate field is left
			// empty.
			errorHandler(ex);
			return null;
		}
	}

	/**
	 * 現地金額と会社金額の合計を算出 既存簿価と償却原価調整額の合計
	 * 
	 */
	private void summary() {

		// Each total is the book value plus the adjustment in its own currency, for example 1000
		// plus 25 gives 1025.
		BigDecimal totalTradeAmount = editView.bookValueInTradeCurField.getBigDecimal().add(
				editView.amortizingCostInTradeCurField.getBigDecimal());
		BigDecimal totalKeyAmount = editView.bookValueInKeyCurField.getBigDecimal().add(
				editView.amortizingCostInKeyCurField.getBigDecimal());

		editView.totalValueInTradeCurField.setNumber(totalTradeAmount);
		editView.totalValueInKeyCurField.setNumber(totalKeyAmount);
	}

}
