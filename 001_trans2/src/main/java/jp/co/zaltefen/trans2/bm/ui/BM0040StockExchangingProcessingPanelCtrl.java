/*
 * Drives the stock handover processing screen: it builds the panel, wires its four buttons, and
 * hands user input to server-side managers through request(). A search reads the target date and
 * department from the screen. It fills the table with detail rows and writes two sets of totals,
 * split into JPY and all other currencies. Preview and Excel ask the report manager for file bytes
 * and pass them to TPrinter. Execute first validates every checked row, then sends one slip entry
 * request per checked row, optionally prints the resulting journal check list and a stock report,
 * and clears the screen. mainView must be created before initMainView or any handler runs, since
 * every method reads it.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.BM_BOM_DTL;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingCondition;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingDetail;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingDetail.RowType;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingManager;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingSlipManager;
import jp.co.zaltefen.trans2.bm.ui.BM0040StockExchangingProcessingPanel.SC;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckList;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 在庫引継ぎ処理のコントロールクラス
 */
public class BM0040StockExchangingProcessingPanelCtrl extends TController implements TExclusive {

	/** メイン画面 */
	protected BM0040StockExchangingProcessingPanel mainView = null;

	/**
	 * Holds the fuel control record fetched for the most recent row in checkError; each checked
	 * row overwrites it, and it is read only to test whether a fuel date exists.
	 */
	protected BMFuelControl bmCtrl = null;

	/** 基軸通貨の小数点桁数 */
	protected int keyDigit = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

	/** 会社会計期間 */
	protected FiscalPeriod period;
	{
		// 会社会計期間
		period = getCompany().getFiscalPeriod();
	}

	/**
	 * 初期化処理
	 */
	@Override
	public void start() {
		// 画面作成
		createMainView();

		// 画面設定
		initMainView();

		// 画面表示
		mainView.setVisible(true);

		// 焦点
		mainView.ctrlDepartmentReference.code.requestFocus();

	}

	/**
	 * Returns null until createMainView has run.
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面を作成する
	 */
	protected void createMainView() {
		// 画面生成
		mainView = new BM0040StockExchangingProcessingPanel();

		// イベント登録
		addMainViewEvent();

	}

	/**
	 * 画面イベントの設定
	 */
	protected void addMainViewEvent() {

		// 検索ボタン押下
		mainView.btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The click handlers run synchronously, so the wait cursor stays visible for the
				// whole server round trip and is reset afterwards.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 処理実行
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// プレビューボタン押下
		mainView.btnPreview.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 処理実行
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excel出力ボタン押下
		mainView.btnExcel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 処理実行
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 実行ボタン押下
		mainView.btnExecute.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 処理実行
				btnExecute_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * 初期表示
	 */
	protected void initMainView() {
		// 金額入力コンポーネントの小数点桁数を基軸通貨桁数で設定

		mainView.ctrlEstimationBefore.setDecimalPoint(keyDigit);
		// The non-JPY total fields also use the key currency precision rather than a precision of
		// their own.
		mainView.ctrlEstimationBeforeUSD.setDecimalPoint(keyDigit);
		mainView.ctrlEstimationAfter.setDecimalPoint(keyDigit);
		mainView.ctrlEstimationAfterUSD.setDecimalPoint(keyDigit);
		mainView.ctrlReduction.setDecimalPoint(keyDigit);
		mainView.ctrlReductionUSD.setDecimalPoint(keyDigit);
		mainView.ctrlReductionEstimation.setDecimalPoint(keyDigit);
		mainView.ctrlReductionEstimationUSD.setDecimalPoint(keyDigit);

		// Clearing here also disables the output and execute buttons, so none of them can be used
		// until a search has filled the table.
		clearView();

	}

	/**
	 * クリア
	 */
	protected void clearView() {
		// ボタン
		setMainButtonEnable(false);

		mainView.ctrlEstimationBefore.clear();
		mainView.ctrlEstimationBeforeUSD.clear();

		mainView.ctrlEstimationAfter.clear();
		mainView.ctrlEstimationAfterUSD.clear();

		mainView.ctrlReduction.clear();
		mainView.ctrlReductionUSD.clear();

		mainView.ctrlReductionEstimation.clear();
		mainView.ctrlReductionEstimationUSD.clear();

		// 一覧
		mainView.tbl.removeRow();

	}

	/**
	 * ボタンの活性制御
	 * 
	 * @param enable
	 */
	protected void setMainButtonEnable(boolean enable) {
		// All three actions depend on table contents, so they are always enabled or disabled
		// together.
		mainView.btnPreview.setEnabled(enable);
		mainView.btnExcel.setEnabled(enable);
		mainView.btnExecute.setEnabled(enable);

	}

	/**
	 * 検索ボタン押下
	 * 
	 */
	protected void btnSearch_Click() {

		// The screen is cleared before the request, so a failed or empty search leaves an empty
		// table and disabled buttons instead of stale rows.
		try {
			// 初期化
			clearView();

			// 検索条件取得
			StockExchangingCondition condition = getCondition();

			// 画面データ取得
			List<StockExchangingDetail> list = (List<StockExchangingDetail>) request(getReportManagerClass(),
				"getSearch", new Object[] { condition });

			// With no rows, the info message is shown and the buttons stay disabled from the
			// earlier clearView.
			if (list == null || list.isEmpty()) {
				showMessage(mainView, "I00022");
				return;
			}

			// 画面データ設定
			dispatch(list);

			// ボタン
			setMainButtonEnable(mainView.tbl.getRowCount() != 0);

		} catch (Exception e) {
			// Any exception, including a failed cast of the response, goes to the common error
			// handler.
			errorHandler(e);
		}

	}

	/**
	 * データを画面に設定する
	 * 
	 * @param detailList
	 */
	protected void dispatch(List<StockExchangingDetail> detailList) {

		// Running totals for the footer, kept separately for JPY rows and for rows in any other
		// currency.
		BigDecimal before = BigDecimal.ZERO;
		BigDecimal after = BigDecimal.ZERO;
		BigDecimal reduction = BigDecimal.ZERO;
		BigDecimal reductionEstimation = BigDecimal.ZERO;

		BigDecimal beforeUSD = BigDecimal.ZERO;
		BigDecimal afterUSD = BigDecimal.ZERO;
		BigDecimal reductionUSD = BigDecimal.ZERO;
		BigDecimal reductionEstimationUSD = BigDecimal.ZERO;

		// Rows whose type is not detail (headers) are skipped, so they add to neither the table
		// nor the totals.
		for (int i = 0; i < detailList.size(); i++) {
			StockExchangingDetail bean = detailList.get(i);

			// 小数点の有効桁数
			int digit = bean.getDecimalPoint();

			if (RowType.detail == bean.getRowType()) {

				// 明細
				List<Object> list = new ArrayList<Object>();

				// 画面表示以外の為の情報
				list.add(bean);

				// The bean sits at position 0 so it can be read back later via SC.bean, and the
				// remaining values must be appended in the same order as the SC columns; the
				// checkbox is inserted at the check column's ordinal and starts unchecked.
				list.add(SC.check.ordinal(), false); // チェックボックス
				list.add(bean.getSlipDate());// 伝票日付
				// Only values 0 and 1 name a state explicitly, and checkError later rejects any
				// other value, so rows shown as confirmed can be displayed but not executed.
				if (0 == bean.getUpdateKbn()) {// 未処理
					list.add(getWord("C01749"));
				} else if (1 == bean.getUpdateKbn()) {// 仮処理
					list.add(getWord("C01258"));
				} else {// それ以外は確定処理
					list.add(getWord("C01168"));
				}
				list.add(bean.getBunkerDepCode()); // 部門コード
				list.add(bean.getBunkerDepName()); // 部門
				list.add(bean.getVesselCode()); // 船コード
				list.add(bean.getVesselName()); // 船
				list.add(bean.getOilType()); // 油種
				list.add(bean.getOil());// 油
				// Residual quantity is always shown with 3 decimals, key currency amounts use
				// keyDigit, and cost and rate use the row's own decimalPoint.
				list.add(NumberFormatUtil.formatNumber(bean.getResidualOil(), 3)); // 残油（数量）3桁固定で表示
				list.add(NumberFormatUtil.formatNumber(bean.getEstimationBefore(), keyDigit)); // 見積（引継前）
				list.add(bean.getCurrencyCode()); // 通貨コード
				list.add(NumberFormatUtil.formatNumber(bean.getCost(), digit)); // コスト
				list.add(NumberFormatUtil.formatNumber(bean.getRate(), digit)); // レート
				list.add(NumberFormatUtil.formatNumber(bean.getEstimationAfter(), keyDigit)); // 見積（引継後）
				list.add(NumberFormatUtil.formatNumber(bean.getReduction(), keyDigit)); // 在庫減
				list.add(NumberFormatUtil.formatNumber(bean.getReductionEstimation(), keyDigit)); // 在庫減値

				// フッター
				if ("JPY".equals(bean.getCurrencyCode())) {
					// Only an exact "JPY" currency code goes to the first set of totals; any other
					// code, including null, adds to the USD set. For example, a JPY row with
					// estimation 100 and an EUR row with 50 give before = 100 and beforeUSD = 50.
					before = before.add(DecimalUtil.avoidNull(bean.getEstimationBefore()));
					after = after.add(DecimalUtil.avoidNull(bean.getEstimationAfter()));
					reduction = reduction.add(DecimalUtil.avoidNull(bean.getReduction()));
					reductionEstimation = reductionEstimation.add(DecimalUtil.avoidNull(bean.getReductionEstimation()));
				} else {
					beforeUSD = beforeUSD.add(DecimalUtil.avoidNull(bean.getEstimationBefore()));
					afterUSD = afterUSD.add(DecimalUtil.avoidNull(bean.getEstimationAfter()));
					reductionUSD = reductionUSD.add(DecimalUtil.avoidNull(bean.getReduction()));
					reductionEstimationUSD = reductionEstimationUSD.add(DecimalUtil.avoidNull(bean.getReductionEstimation()));
				}

				// The row list is handed to the table only after the totals for it have been
				// added.
				mainView.tbl.addRow(list);

			} else {
				// ヘッダ
				continue;
			}

		}

		// Totals are written only after the loop, and each field's precision is set to keyDigit
		// again just before its value is set.
		mainView.ctrlEstimationBefore.setDecimalPoint(keyDigit); // 見積（引継前）
		mainView.ctrlEstimationBefore.setNumber(before);
		mainView.ctrlEstimationBeforeUSD.setDecimalPoint(keyDigit); // 見積（引継前）
		mainView.ctrlEstimationBeforeUSD.setNumber(beforeUSD);

		mainView.ctrlEstimationAfter.setDecimalPoint(keyDigit); // 見積（引継後）
		mainView.ctrlEstimationAfter.setNumber(after);
		mainView.ctrlEstimationAfterUSD.setDecimalPoint(keyDigit); // 見積（引継後）
		mainView.ctrlEstimationAfterUSD.setNumber(afterUSD);

		mainView.ctrlReduction.setDecimalPoint(keyDigit); // 在庫減
		mainView.ctrlReduction.setNumber(reduction);
		mainView.ctrlReductionUSD.setDecimalPoint(keyDigit); // 在庫減
		mainView.ctrlReductionUSD.setNumber(reductionUSD);

		mainView.ctrlReductionEstimation.setDecimalPoint(keyDigit); // 在庫減値
		mainView.ctrlReductionEstimation.setNumber(reductionEstimation);
		mainView.ctrlReductionEstimationUSD.setDecimalPoint(keyDigit); // 在庫減値
		mainView.ctrlReductionEstimationUSD.setNumber(reductionEstimationUSD);

	}

	/**
	 * プレビューボタン クリック
	 */
	protected void btnPreview_Click() {
		// Preview and Excel rebuild the condition from the current input fields rather than from
		// the table, so inputs changed after the search take effect.
		try {
			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件取得
			StockExchangingCondition condition = getCondition();

			// The PDF preview request uses a row limit of 40, whereas the Excel request passes 0.
			condition.setMaxRowCount(40);

			// レポート取得
			byte[] data = (byte[]) request(getReportManagerClass(), "getStockReport", new Object[] { condition });

			// A null or empty byte array means there is nothing to print, and the same no-data
			// message as the search is shown.
			if (data == null || data.length == 0) {
				showMessage("I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			// The file name is the localized word CBM0074 with a .pdf extension; the Excel path
			// reuses this word with .xls.
			printer.preview(data, getWord("CBM0074") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excel出力ボタン クリック
	 */
	protected void btnExcel_Click() {
		try {
			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件取得
			StockExchangingCondition condition = getCondition();

			// Same condition as the preview but with a max row count of 0 and the Excel report
			// method.
			condition.setMaxRowCount(0);

			// レポート取得
			byte[] data = (byte[]) request(getReportManagerClass(), "getStockExcel", new Object[] { condition });

			if (data == null || data.length == 0) {
				showMessage("I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			// TPrinter.preview also opens the Excel bytes, here under an .xls name.
			printer.preview(data, getWord("CBM0074") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 実行ボタン押下
	 * 
	 */
	protected void btnExecute_Click() {
		// Nothing is sent to the server until three gates pass in order: at least one checked row,
		// user confirmation, and checkError over all checked rows.
		try {
			// 未選択時チェック
			if (mainView.tbl.getCheckedRowCount(SC.check) == 0) {
				showMessage("I00043");
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			if (!checkError()) {
				return;
			}

			// 印刷するかどうか
			boolean isPrint = !mainView.ctrlPrintStop.isSelected();

			// Used only when printing, to carry the stock report condition built after the loop.
			StockExchangingCondition stkCondition = new StockExchangingCondition();

			List<StockExchangingDetail> dataList = new ArrayList<StockExchangingDetail>();
			List<String> slipNoList = new ArrayList<String>();
			List<String> slipNoTemp = new ArrayList<String>();

			// Each checked row gets its own condition and its own entry request, so an exception
			// part way through stops the loop after earlier rows' requests have already been sent.
			for (int i = 0; i < mainView.tbl.getRowCount(); i++) {

				// チェックONのみ
				if (!(Boolean) mainView.tbl.getRowValueAt(i, SC.check)) {
					continue;
				}

				// 条件取得
				StockExchangingCondition condition = getConditionExecute(i);

				// 印刷する場合の明細
				if (isPrint) {

					// When printing, only the slip date, department, vessel and oil type of the
					// row are copied into a new detail for the stock report.
					StockExchangingDetail detail = (StockExchangingDetail) mainView.tbl.getRowValueAt(i, SC.bean);
					StockExchangingDetail data = new StockExchangingDetail();
					data.setSlipDate(detail.getSlipDate());// 伝票日付
					data.setBunkerDepCode(detail.getBunkerDepCode()); // 部門コード
					data.setVesselCode(Util.avoidNull(detail.getVesselCode())); // 船コード
					data.setOilType(detail.getOilType()); // 油種

					dataList.add(data);
				}

				// 実行
				slipNoTemp = (List<String>) request(getSlipManagerClass(), "entry", new Object[] { condition });

				// Slip numbers from every row are collected so that a single journal check list
				// covers the whole run.
				if (!slipNoTemp.isEmpty()) {
					slipNoList.addAll(slipNoTemp);
				}

			}

			// 印刷 ----------------------------------
			if (isPrint) {
				// Stays null when no entry returned a slip number, and in that case the check list
				// preview is skipped.
				byte[] slipData = null;

				// 伝票バッチ出力
				if (!slipNoList.isEmpty()) {
					// The check list is requested for both account books in key currency.
					JournalizingCheckListCondition jnlCondition = new JournalizingCheckListCondition();
					jnlCondition.setCompany(getCompany());
					jnlCondition.setSlipNoList(slipNoList);
					jnlCondition.setAccountBook(AccountBook.BOTH);
					jnlCondition.setCurrencyType(CurrencyType.KEY);

					// 印刷データ作成
					slipData = (byte[]) request(JournalizingCheckList.class, "getReport", new Object[] { jnlCondition });
				}

				// The stock report is built from the copied rows in dataList, with the same 40 row
				// limit as the preview button, and it goes straight to StockExchangingManager
				// instead of through getReportManagerClass.
				stkCondition.setCompany(getCompany());
				stkCondition.setForSlip(false);
				stkCondition.setMaxRowCount(40);
				stkCondition.setDataList(dataList);

				// レポート取得
				byte[] stkData = (byte[]) request(StockExchangingManager.class, "getStockReport",
					new Object[] { stkCondition });

				TPrinter printer = new TPrinter();

				// The slip check list opens first, then the stock report, and each is opened only
				// if its data is non-empty.
				if (slipData != null && slipData.length != 0) {
					printer.preview(slipData, getWord("C01091") + ".pdf");
				}

				if (stkData != null && stkData.length != 0) {
					printer.preview(stkData, getWord("CBM0074") + ".pdf");
				}
			}
			// -----------------------------------------

			showMessage(mainView, "I00013");

			// 画面初期化
			clearView();

		} catch (TException e) {
			// On a TException the success message and clearView are skipped, so the table keeps
			// its rows.
			errorHandler(e);

		} catch (ParseException e) {
			// A date parse failure is only printed; no message is shown and the screen is not
			// cleared.
			e.printStackTrace();
		}
	}

	/**
	 * 実行条件の取得
	 * 
	 * @param i 行番号
	 * @return StockExchangingCondition
	 * @throws ParseException
	 */
	protected StockExchangingCondition getConditionExecute(int i) throws ParseException {
		// The condition comes from the overridable factory, and every field is taken from the
		// row's bean rather than from the input fields.
		StockExchangingCondition condition = createSearchCondition();
		condition.setCompany(getCompany());

		StockExchangingDetail detail = (StockExchangingDetail) mainView.tbl.getRowValueAt(i, SC.bean);
		condition.setSlipDateTo(DateUtil.getLastDate(DateUtil.toDate(detail.getSlipDate())));
		condition.setDepartmentCode(Util.avoidNull(detail.getBunkerDepCode()));
		condition.setVesselCode(Util.avoidNull(detail.getVesselCode()));
		condition.setOilKbn(Util.avoidNull(detail.getOilType()));
		// True when the estimation before handover is less than or equal to the reduction
		// estimation; for example 100 against 100 gives true, and 120 against 100 gives false.
		condition.setEqualEstimation(DecimalUtil.avoidNull(detail.getEstimationBefore()).compareTo(
			DecimalUtil.avoidNull(detail.getReductionEstimation())) <= 0);

		return condition;
	}

	/**
	 * チェック
	 * 
	 * @return 判定結果
	 * @throws TException
	 * @throws ParseException
	 */
	protected boolean checkError() throws TException, ParseException {

		// Checked rows are examined in table order, and the first failing row stops the check with
		// a message and false; row numbers in messages are 1-based (row + 1).
		Date closedDate = getCompany().getFiscalPeriod().getLastDateOfClosedPeriod();
		int closeStage = getCompany().getFiscalPeriod().getSettlementStage();

		for (int row = 0; row < mainView.tbl.getRowCount(); row++) {
			if (!(Boolean) mainView.tbl.getRowValueAt(row, SC.check)) {
				continue;
			}

			StockExchangingDetail detail = (StockExchangingDetail) mainView.tbl.getRowValueAt(row, SC.bean);

			Date denDate = DateUtil.getLastDate(DateUtil.toYMDDateYYYYMMString(detail.getSlipDate()));
			String msgDate = DateUtil.toYMString(denDate);

			// 日付大小チェック
			if (closedDate.compareTo(denDate) > 0) {
				showMessage(mainView, "I00612", msgDate, row + 1);
				return false;
			} else if (closedDate.compareTo(denDate) == 0 && closeStage >= 0) {
				showMessage(mainView, "I00612", msgDate, row + 1);
				return false;
			}

			// 処理区分チェック
			if (detail.getUpdateKbn() != 0 && detail.getUpdateKbn() != 1) {
				showMessage(mainView, "I00478");
				return false;
			}

			// 四半期チェック
			int beginMonth = period.getMonthBeginningOfPeriod();
			// The slip date must fall on a quarterly settlement month counted from the period's
			// beginning month.
			if (!period.isSettlementMonth(DateUtil.toDate(detail.getSlipDate()), SettlementTerm.QUARTER, beginMonth)) {
				showMessage(mainView, "I00476");
				return false;
			}

			// 締チェック
			BM_BOM_DTL bean = createBM_BOM_DTL();
			// The lookup key uses the oil type kind, not the oil type shown in the table.
			bean.setVesselCode(detail.getVesselCode());
			bean.setOilType(detail.getOilTypeKbn());
			bmCtrl = (BMFuelControl) request(BMFuelControlManager.class, "get",
				new Object[] { getCompany().getCode(), bean });

			// A fuel control record without a fuel date fails the row.
			if (bmCtrl.getFuelDate() == null) {
				showMessage(mainView, "I00477");
				return false;
			}

		}

		// Reached only when every checked row passed all four checks; unchecked rows are never
		// examined.
		return true;

	}

	/**
	 * 検索条件の取得
	 * 
	 * @return StockExchangingCondition
	 */
	protected StockExchangingCondition getCondition() {
		// Shared by search, preview and Excel, so all three use the same target date and
		// department from the screen.
		StockExchangingCondition condition = new StockExchangingCondition();

		condition.setCompany(getCompany());
		condition.setSlipDateTo(mainView.ctrlTargetDate.getValue());
		condition.setDepartmentCode(mainView.ctrlDepartmentReference.getCode());

		return condition;
	}

	/**
	 * Protected hooks so a subclass can route the entry and report requests to other manager
	 * classes.
	 */
	protected Class getSlipManagerClass() {
		return StockExchangingSlipManager.class;
	}

	protected Class getReportManagerClass() {
		return StockExchangingManager.class;
	}


	@Override
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// Exclusive control is keyed on company, user and program code.
		return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}

	/**
	 * Factory used by getConditionExecute, so a subclass can supply its own condition type.
	 */
	protected StockExchangingCondition createSearchCondition() {
		return new StockExchangingCondition();
	}

	/**
	 * Factory for the fuel control lookup key used in checkError.
	 */
	protected BM_BOM_DTL createBM_BOM_DTL() {
		return new BM_BOM_DTL();
	}
}
