/*
 * Drives a Swing screen that searches fuel inventory details for a target date and department,
 * lays them out in a grouped table with carried-forward purchase lines, and registers the ticked
 * groups through requests to the model class. start builds the view, loads the slip type for
 * getSlipTypeCode and clears the screen. A search fills the table through dispatch, totals the
 * key-currency columns in sumAll and enables preview, Excel and execute; clearing disables them
 * again. The bmCtrl field is shared: clearMainView loads it, checkError replaces it per checked
 * row, and btnExecute_Click reloads it before building the registration condition.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.BM_BOM_DTL;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSearchCondition;
import jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryDetail;
import jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryManager;
import jp.co.zaltefen.trans2.bm.ui.BM0030SettlementFuelInventoryProcessingPanel.DETAIL_SC;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;

/**
 * 燃料消費月報 決算整理在庫処理
 */
public class BM0030SettlementFuelInventoryProcessingPanelCtrl extends TController implements TExclusive {

	/** メイン画面 */
	protected BM0030SettlementFuelInventoryProcessingPanel mainView = null;

	/** システム連携制御 */
	protected BMFuelControl bmCtrl = null;

	/** 決算整理在庫処理 */
	protected final String SETTLEMENT_FUEL = "BMK";

	/** 月報振替(加油) */
	protected final String MONTHLY_EXPENSE = "BMG";

	/** 伝票区分 */
	protected SlipType slipType = null;

	/** 更新区分 */
	protected Integer updKbn = null;

	/** 会計期間 */
	protected FiscalPeriod period = getCompany().getFiscalPeriod();

	/** 基軸通貨小数点桁数 */
	protected int keyDecimalPoint = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

	/**
	 * 起動
	 */
	public void start() {
		// Any TException from building or initialising the view, including a missing slip type
		// from setSlipType, lands in the catch below, which leaves search, preview, Excel and
		// execute disabled.
		try {
			createMainView();
			initMainView();

			mainView.setVisible(true);
		} catch (TException e) {

			errorHandler(e);
			// Search is disabled separately because ctrlMainButton covers only the preview, Excel
			// and execute buttons.
			mainView.btnSearch.setEnabled(false);
			ctrlMainButton(false);
		}
	}

	/**
	 * Returns the panel built by createMainView; it is null until start has run.
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面表示
	 */
	protected void createMainView() {
		mainView = new BM0030SettlementFuelInventoryProcessingPanel();
		// The listeners reference mainView, so they are registered only after it is assigned
		// above.
		addMainViewEvent();
	}

	/**
	 * イベント設定
	 */
	protected void addMainViewEvent() {

		// 検索ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The handler runs on the event thread, so the wait cursor stays until it returns
				// and the default cursor is restored.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); // Wait Cursor
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // Default Cursor
			}

		});

		// 出力ボタン
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); // Wait Cursor
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // Default Cursor
			}

		});

		// Excel
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); // Wait Cursor
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // Default Cursor
			}

		});

		// 処理ボタン
		mainView.btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); // Wait Cursor
				btnExecute_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // Default Cursor
			}

		});

		// 編集不可セル
		mainView.tbl.setAdapter(new TTableAdapter() {

			@Override
			public boolean isCellEditable(int row, int column) {
				// テーブルのコンバータを考慮して各列のIndexを取得
				boolean result = isTableCellEditable(row, table.convertColumnIndexToModel(column));
				// Only cells the row rule allows fall through to the adapter's own check; every
				// other cell is locked.
				if (result) {
					return super.isCellEditable(row, column);
				}
				return false;
			}
		});

	}

	protected boolean isTableCellEditable(int row, int col) {

		// チェックボックスは編集可否フラグに従う
		if (col == BM0030SettlementFuelInventoryProcessingPanel.DETAIL_SC.check.ordinal()) {
			// This is the Boolean that dispatch stores for each row: true only on the first row of
			// a date, department, vessel and oil-type group, so only group heads can be ticked.
			boolean editable = (Boolean) mainView.tbl.getRowValueAt(row,
				BM0030SettlementFuelInventoryProcessingPanel.DETAIL_SC.editable);

			return editable;
		}

		// チェックボックス以外は制限しない
		return true;
	}

	/**
	 * UI表示内容を全クリアする
	 */
	protected void clearMainView() {

		// 表クリア
		mainView.tbl.removeRow();

		// UI表合計クリア
		mainView.ctrlInventoryBook.clear();
		mainView.ctrlNextMonthTransfer.clear();
		mainView.ctrlInventoryTransfer.clear();

		// bmCtrl再取得
		initBMControl();

		// 出力/実行ボタン制御
		ctrlMainButton(false);

	}

	/**
	 * 燃料システム連携制御の情報取得
	 */
	protected void initBMControl() {

		try {
			// The control record is selected by company code alone; getCondition passes it to the
			// server. On failure the error is reported and bmCtrl keeps its previous value, which
			// is null on first start.
			bmCtrl = (BMFuelControl) request(BMFuelControlManager.class, "getIncludeTaxInfo", new Object[] { getCompany()
				.getCode() });
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面の初期化
	 * 
	 * @throws TException
	 */
	protected void initMainView() throws TException {

		// スプレッド初期化
		initSprd();

		// デフォルトのslipTpeSet
		setSlipType();

		// 表示内容をクリアする
		clearMainView();

	}

	/**
	 * 月報振替伝票作成有無判定
	 * 
	 * @return true:作成有り
	 * @throws TException
	 */
	protected boolean isMonthlyTransferSlip() throws TException {
		// The slip date comes from bmCtrl, so bmCtrl must be loaded first; getSlip returns null
		// for a null date.
		Slip slip = getSlip(getCompany(), bmCtrl.getSlipDate(), MONTHLY_EXPENSE);

		if (null == slip) {
			return false;
		}
		// 伝票ステータスチェック
		if (SlipState.UPDATE != slip.getHeader().getSlipState()) {
			// A slip found in any state other than UPDATE counts as not created.
			return false;
		}

		return true;
	}

	/**
	 * 検索処理
	 */
	protected void btnSearch_Click() {
		// Clearing first disables the output and execute buttons, so an empty or failed search
		// leaves them disabled.
		try {
			// 表示内容をクリアする
			clearMainView();

			// 抽出条件取得
			OilPaymentSearchCondition condition = getCondition();

			// 検索処理
			List<SettleInventoryDetail> list = (List<SettleInventoryDetail>) request(getModelClass(), "getSearch",
				new Object[] { condition });

			// ポップアップ表示
			if (list == null || list.isEmpty()) {
				// Returning here skips ctrlMainButton(true), keeping the buttons off.
				showMessage(mainView, "I00022");
				return;
			}

			// 取得データ設定
			dispatch(list);

			// 出力/実行ボタン制御
			ctrlMainButton(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 取得データ設定
	 * 
	 * @param list 取得データ
	 */
	protected void dispatch(List<SettleInventoryDetail> list) {

		// The grid is rebuilt in two passes: the first adds one row per item that is not
		// postDetail, the second writes each row's post list into existing rows or inserts extra
		// rows for it.
		mainView.tbl.removeRow();

		List<Object> listRow = new ArrayList<Object>();
		// The previous group key starts empty, so the first item always opens a group.
		String preDate = "";
		String preDepCode = "";
		String preVesselCode = "";
		String preOilTypeKbn = "";

		for (int i = 0; i < list.size(); i++) {

			SettleInventoryDetail detail = list.get(i);

			// Items typed postDetail get no row of their own; carried-forward data is written in
			// the second pass from each row bean's getPostList.
			if (SettleInventoryDetail.RowType.postDetail == detail.getRowType()) {
				continue;
			}
			listRow = new ArrayList<Object>();

			// The value order must match the columns added in initSprd, 23 values in all, with the
			// bean first.
			listRow.add(detail);

			// A row opens a new group when slip date, department, vessel or oil type differs from
			// the previous row; two items sharing all four give one group head followed by one
			// continuation row.
			if (!preDate.equals(detail.getSlipDate()) || !preDepCode.equals(detail.getDepCode())
				|| !preVesselCode.equals(detail.getVesselCode()) || !preOilTypeKbn.equals(detail.getOilTypeKbn())) {
				// The check value is inserted at the check column's ordinal; the next add is the
				// editable flag, true only for a group head.
				listRow.add(DETAIL_SC.check.ordinal(), false);
				listRow.add(true);
			} else {
				listRow.add(DETAIL_SC.check.ordinal(), false);
				listRow.add(false);
			}

			listRow.add(detail.getSlipDate());

			// Update categories 0 and 1 each get their own label; any other value gets a third
			// label, and checkError rejects such rows when ticked.
			if (detail.getUpdateKbn() == 0) {
				listRow.add(getWord("C01749"));
			} else if (detail.getUpdateKbn() == 1) {
				listRow.add(getWord("C01258"));
			} else {
				listRow.add(getWord("C01168"));
			}
			// Same key test as above: only a group head shows department, vessel and oil-type
			// codes and names. Continuation rows get blanks, which btnExecute_Click relies on to
			// find a group's rows.
			if (!preDate.equals(detail.getSlipDate()) || !preDepCode.equals(detail.getDepCode())
				|| !preVesselCode.equals(detail.getVesselCode()) || !preOilTypeKbn.equals(detail.getOilTypeKbn())) {
				listRow.add(detail.getDepCode());
				listRow.add(detail.getDepNames());
				listRow.add(detail.getVesselCode());
				listRow.add(detail.getVesselNames());
				listRow.add(detail.getOilTypeKbn());
				listRow.add(detail.getOilTypeNames());

				// The previous key moves only when a group opens; otherwise it already equals the
				// current key.
				preDate = detail.getSlipDate();
				preDepCode = detail.getDepCode();
				preVesselCode = detail.getVesselCode();
				preOilTypeKbn = detail.getOilTypeKbn();
			} else {
				listRow.add("");
				listRow.add("");
				listRow.add("");
				listRow.add("");
				listRow.add("");
				listRow.add("");
			}

			// Fuel quantity always uses three decimals, balances use the item's own currency
			// decimals, and the Key columns use the key currency's decimals.
			listRow.add(NumberFormatUtil.formatNumber(detail.getOilSuryo(), 3));
			listRow.add(detail.getPreCurrencyCode());
			listRow.add(NumberFormatUtil.formatNumber(detail.getPreBalance(), detail.getPreDecimalPoint()));
			listRow.add(NumberFormatUtil.formatNumber(detail.getPreBalanceKey(), keyDecimalPoint));
			// Purchase date and next currency start blank and the next four carried-forward cells
			// null; the second pass fills them.
			listRow.add("");
			listRow.add("");
			listRow.add(null);
			listRow.add(null);
			listRow.add(null);
			listRow.add(null);
			listRow.add(NumberFormatUtil.formatNumber(detail.getTransferExpense(), detail.getPreDecimalPoint()));
			listRow.add(NumberFormatUtil.formatNumber(detail.getTransferExpenseKey(), keyDecimalPoint));

			mainView.tbl.addRow(listRow);

		}

		// The second pass inserts rows while walking the grid, so getRowCount is re-read each
		// iteration and i is moved past each inserted row.
		preDate = "";
		preDepCode = "";
		preVesselCode = "";
		preOilTypeKbn = "";
		// j counts the posts already placed for the current row and offsets inserts; it is 0 at
		// the top of each outer iteration, so the bean below is read from row i.
		int j = 0;
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {
			boolean isExist = false;
			boolean isLastExist = false;
			SettleInventoryDetail detail = (SettleInventoryDetail) mainView.tbl.getRowValueAt(i + j,
				BM0030SettlementFuelInventoryProcessingPanel.DETAIL_SC.bean);

			// k is the next existing row to receive a post whose key matches the following row.
			int k = i;
			for (SettleInventoryDetail post : detail.getPostList()) {

				// A row other than the last compares each post against the row after i, which is
				// still the next original row because i moves past any inserted row.
				if (i + 1 != mainView.tbl.getRowCount()) {

					SettleInventoryDetail nextDetail = (SettleInventoryDetail) mainView.tbl.getRowValueAt(i + 1,
						BM0030SettlementFuelInventoryProcessingPanel.DETAIL_SC.bean);

					// When the following row has the same date, department, vessel and oil type as
					// the post, the post is written into existing rows from i downward, one per
					// post, instead of a new row.
					if (nextDetail.getSlipDate().equals(post.getSlipDate())
						&& nextDetail.getDepCode().equals(post.getDepCode())
						&& nextDetail.getVesselCode().equals(post.getVesselCode())
						&& nextDetail.getOilTypeKbn().equals(post.getOilTypeKbn())) {

						mainView.tbl.setRowValueAt(DateUtil.toYMDString(post.getPurchaseDate()), k,
							DETAIL_SC.purchaseDate);

						mainView.tbl.setRowValueAt(post.getNextCurrencyCode(), k, DETAIL_SC.nextCurrencyCode);
						mainView.tbl.setRowValueAt(post.getNextSuryo(), k, DETAIL_SC.nextSuryo);

						setPostDetail(post, k);

						k++;
						j++;

						continue;
					}
					// The first post that does not match fills row i's own empty carried-forward
					// cells.
					if (!isExist) {
						mainView.tbl.setRowValueAt(DateUtil.toYMDString(post.getPurchaseDate()), i, DETAIL_SC.purchaseDate);

						mainView.tbl.setRowValueAt(post.getNextCurrencyCode(), i, DETAIL_SC.nextCurrencyCode);
						mainView.tbl.setRowValueAt(NumberFormatUtil.formatNumber(post.getNextSuryo(), 3), i,
							DETAIL_SC.nextSuryo);

						setPostDetail(post, i);

						isExist = true;
						j++;
						continue;
					}
					// Each further post gets an inserted row holding the same bean, an unticked
					// non-editable box and blank group columns. With three non-matching posts on
					// row 0, the first fills row 0 and j becomes 1, the second is inserted at 1
					// and i becomes 1, the third at i + j = 2 and i becomes 2, so the next outer
					// step reaches row 3, the next original row.
					listRow = new ArrayList<Object>();
					listRow.add(detail);
					listRow.add(DETAIL_SC.check.ordinal(), false);
					listRow.add(false);
					listRow.add(detail.getSlipDate());

					if (detail.getUpdateKbn() == 0) {
						listRow.add(getWord("C01749"));
					} else if (detail.getUpdateKbn() == 1) {
						listRow.add(getWord("C01258"));
					} else {
						listRow.add(getWord("C01168"));
					}
					listRow.add("");
					listRow.add("");
					listRow.add("");
					listRow.add("");
					listRow.add("");
					listRow.add("");
					// Null, blank, null, null occupy the quantity, currency and both prior balance
					// cells; six carried-forward values and two null transfer cells then complete
					// the 23 columns.
					listRow.add(null);
					listRow.add("");
					listRow.add(null);
					listRow.add(null);

					listRow.add(DateUtil.toYMDString(post.getPurchaseDate()));

					listRow.add(post.getNextCurrencyCode());
					listRow.add(NumberFormatUtil.formatNumber(post.getNextSuryo(), 3));
					listRow.add(NumberFormatUtil.formatNumber(post.getCost(), post.getPostDecimalPoint()));
					listRow.add(NumberFormatUtil.formatNumber(post.getPostBalance(), post.getPostDecimalPoint()));
					listRow.add(NumberFormatUtil.formatNumber(post.getPostBalanceKey(), keyDecimalPoint));
					listRow.add(null);
					listRow.add(null);

					// Inserted at i + j, directly below the rows already holding this group's
					// posts.
					mainView.tbl.insertRow(i + j, listRow);
					// Advancing i makes the outer loop skip the inserted row.
					i++;
				} else if (!isLastExist) {

					// On the last grid row the first post fills the row itself; isLastExist keeps
					// later posts from overwriting it.
					mainView.tbl.setRowValueAt(DateUtil.toYMDString(post.getPurchaseDate()), i, DETAIL_SC.purchaseDate);

					mainView.tbl.setRowValueAt(post.getNextCurrencyCode(), i, DETAIL_SC.nextCurrencyCode);
					mainView.tbl.setRowValueAt(NumberFormatUtil.formatNumber(post.getNextSuryo(), 3), i,
						DETAIL_SC.nextSuryo);

					setPostDetail(post, i);

					isLastExist = true;
					continue;
				} else {
					// Further posts of the last row are appended at the end, which is directly
					// below it.
					listRow = new ArrayList<Object>();
					listRow.add(detail);
					listRow.add(DETAIL_SC.check.ordinal(), false);
					listRow.add(false);
					listRow.add(detail.getSlipDate());

					if (detail.getUpdateKbn() == 0) {
						listRow.add(getWord("C01749"));
					} else if (detail.getUpdateKbn() == 1) {
						listRow.add(getWord("C01258"));
					} else {
						listRow.add(getWord("C01168"));
					}
					listRow.add("");
					listRow.add("");
					listRow.add("");
					listRow.add("");
					listRow.add("");
					listRow.add("");
					listRow.add(null);
					listRow.add("");
					listRow.add(null);
					listRow.add(null);

					listRow.add(DateUtil.toYMDString(post.getPurchaseDate()));

					listRow.add(post.getNextCurrencyCode());
					listRow.add(NumberFormatUtil.formatNumber(post.getNextSuryo(), 3));
					listRow.add(NumberFormatUtil.formatNumber(post.getCost(), post.getPostDecimalPoint()));
					listRow.add(NumberFormatUtil.formatNumber(post.getPostBalance(), post.getPostDecimalPoint()));
					listRow.add(NumberFormatUtil.formatNumber(post.getPostBalanceKey(), keyDecimalPoint));
					listRow.add(null);
					listRow.add(null);
					mainView.tbl.addRow(listRow);
					i++;
				}

			}
			// Reset so the next outer iteration reads its bean from row i.
			j = 0;
		}

		// 合計計算
		sumAll();

	}

	/** 繰越詳細明細 */
	protected void setPostDetail(SettleInventoryDetail post, int i) {
		// Cost and carried-forward balance use the post's own decimals; the key-currency balance
		// uses keyDecimalPoint.
		mainView.tbl.setRowValueAt(NumberFormatUtil.formatNumber(post.getCost(), post.getPostDecimalPoint()), i,
			DETAIL_SC.cost);
		mainView.tbl.setRowValueAt(NumberFormatUtil.formatNumber(post.getPostBalance(), post.getPostDecimalPoint()), i,
			DETAIL_SC.postBalance);
		mainView.tbl.setRowValueAt(NumberFormatUtil.formatNumber(post.getPostBalanceKey(), keyDecimalPoint), i,
			DETAIL_SC.postBalanceKey);

	}

	/**
	 * 合計計算
	 */
	protected void sumAll() {

		// Only the three key-currency columns are summed, so rows in different currencies can be
		// added; preBalanceKey cells of 100 and 25 give an inventory-book total of 125.
		BigDecimal pre = BigDecimal.ZERO;
		BigDecimal post = BigDecimal.ZERO;
		BigDecimal transfer = BigDecimal.ZERO;

		for (int row = 0; row < mainView.tbl.getRowCount(); row++) {

			// Cell text formatted by dispatch is parsed back into BigDecimal, and each parsed
			// value passes through DecimalUtil.avoidNull before it is added, since many cells are
			// blank or null.
			pre = pre.add(DecimalUtil.avoidNull(DecimalUtil.toBigDecimal(mainView.tbl.getRowValueAt(row,
				DETAIL_SC.preBalanceKey))));

			post = post.add(DecimalUtil.avoidNull(DecimalUtil.toBigDecimal(mainView.tbl.getRowValueAt(row,
				DETAIL_SC.postBalanceKey))));

			transfer = transfer.add(DecimalUtil.avoidNull(DecimalUtil.toBigDecimal(mainView.tbl.getRowValueAt(row,
				DETAIL_SC.transferExpenseKey))));

		}
		// All three totals display with the key currency's decimals.
		mainView.ctrlInventoryBook.setNumberValue(pre);
		mainView.ctrlInventoryBook.setDecimalPoint(keyDecimalPoint);
		mainView.ctrlNextMonthTransfer.setNumberValue(post);
		mainView.ctrlNextMonthTransfer.setDecimalPoint(keyDecimalPoint);
		mainView.ctrlInventoryTransfer.setNumberValue(transfer);
		mainView.ctrlInventoryTransfer.setDecimalPoint(keyDecimalPoint);
	}

	/**
	 * 出力ボタン・実行ボタン制御
	 * 
	 * @param isEnabled 有効・無効
	 */
	protected void ctrlMainButton(boolean isEnabled) {

		// プレビューボタン
		mainView.btnPreview.setEnabled(isEnabled);

		// Excelボタン
		mainView.btnExcel.setEnabled(isEnabled);

		// 実行ボタン
		mainView.btnExecute.setEnabled(isEnabled);

	}

	/**
	 * 抽出条件作成
	 * 
	 * @return 抽出条件
	 */
	protected OilPaymentSearchCondition getCondition() {

		// 抽出条件インスタンスを生成
		OilPaymentSearchCondition condition = createSearchCondition();

		condition.setCompany(getCompany());
		condition.setBmCtrl(bmCtrl);
		// Target date and department are read from the screen at call time, so changing them after
		// a search changes what preview, Excel and execute send.
		condition.setSlipDate(mainView.ctrlTargetDate.getValue());
		condition.setDepartmentCode(mainView.ctrlDepartmentReference.getCode());
		condition.setSlipType(slipType);

		return condition;
	}

	/**
	 * プレビュー処理
	 */
	protected void btnPreview_Click() {
		try {
			// Cancelling the confirmation ends the click before anything is sent to the server.
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 抽出条件取得
			OilPaymentSearchCondition condition = getCondition();
			// The preview report is limited to 40 detail rows through the condition; the Excel
			// handler passes 0 instead.
			condition.setSettleInventoryMaxRowCount(40);

			// The server returns the rendered report as bytes; null or empty means nothing
			// matched.
			byte[] data = (byte[]) request(getModelClass(), "getReport", new Object[] { condition });

			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();

			printer.preview(data, getPrintOutName() + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * @return プレビュー時に使うファイル名
	 */
	protected String getPrintOutName() {
		// This word names the preview and Excel files and the slip PDF returned by execute.
		return getWord("CBM0069");
	}

	/**
	 * スプレッド初期化
	 */
	protected void initSprd() {
		// Columns are added in DETAIL_SC order so the lists built in dispatch line up; the bean
		// and editable columns get widths 0 and -1.
		mainView.tbl.addColumn(DETAIL_SC.bean, "BEAN", 0);
		mainView.tbl.addColumn(DETAIL_SC.check, "C00324", 30, TCheckBox.class);
		mainView.tbl.addColumn(DETAIL_SC.editable, "", -1); // 編集可否フラグ
		mainView.tbl.addColumn(DETAIL_SC.date, "C00425", 60, SwingConstants.CENTER);
		mainView.tbl.addColumn(DETAIL_SC.updateKbn, "C01069", 80, SwingConstants.CENTER);
		mainView.tbl.addColumn(DETAIL_SC.departmentCode, "C00571", 100);
		mainView.tbl.addColumn(DETAIL_SC.departmentNames, "C00863", 100);
		mainView.tbl.addColumn(DETAIL_SC.vesselCode, "CBM0014", 100);
		mainView.tbl.addColumn(DETAIL_SC.vesselNames, "C00466", 100);
		mainView.tbl.addColumn(DETAIL_SC.oilType, "CBM0017", 100);
		mainView.tbl.addColumn(DETAIL_SC.oilNames, "CBM0081", 100);
		mainView.tbl.addColumn(DETAIL_SC.oilSuryo, "CBM0070", 120, SwingConstants.RIGHT);
		mainView.tbl.addColumn(DETAIL_SC.preCurrencyCode, "C00665", 60, SwingConstants.CENTER);
		mainView.tbl.addColumn(DETAIL_SC.preBalance, "CBM0071", 120, SwingConstants.RIGHT);
		mainView.tbl.addColumn(DETAIL_SC.preBalanceKey, "CBM0165", 140, SwingConstants.RIGHT);
		mainView.tbl.addColumn(DETAIL_SC.purchaseDate, "CBM0166", 100, SwingConstants.CENTER);
		mainView.tbl.addColumn(DETAIL_SC.nextCurrencyCode, "C00665", 100, SwingConstants.CENTER);
		mainView.tbl.addColumn(DETAIL_SC.nextSuryo, "CBM0167", 120, SwingConstants.RIGHT);
		mainView.tbl.addColumn(DETAIL_SC.cost, "CBM0110", 100, SwingConstants.RIGHT);
		mainView.tbl.addColumn(DETAIL_SC.postBalance, "CBM0072", 120, SwingConstants.RIGHT);
		mainView.tbl.addColumn(DETAIL_SC.postBalanceKey, "CBM0168", 120, SwingConstants.RIGHT);
		mainView.tbl.addColumn(DETAIL_SC.transferExpense, "CBM0073", 120, SwingConstants.RIGHT);
		mainView.tbl.addColumn(DETAIL_SC.transferExpenseKey, "CBM0169", 120, SwingConstants.RIGHT);
		// Called last, after every column exists.
		mainView.tbl.restoreComponent();

	}

	/**
	 * Excelボタン処理
	 */
	protected void btnExcel_Click() {
		try {
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 抽出条件取得
			OilPaymentSearchCondition condition = getCondition();
			// 明細無制限出力
			condition.setSettleInventoryMaxRowCount(0);

			// Same condition as preview apart from the row limit of 0; the result opens under a
			// .xls name.
			byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });

			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();

			printer.preview(data, getPrintOutName() + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 実行ボタン処理
	 */
	protected void btnExecute_Click() {

		try {

			// 入力チェック
			if (mainView.tbl.getCheckedRowCount(DETAIL_SC.check) == 0) {
				// With nothing ticked the checks and server calls are skipped.
				showMessage("I00043");
				return;
			}

			// 確認メッセージ表示
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// checkError shows its own message on failure. It also replaces bmCtrl with a
			// per-vessel record, which is why bmCtrl is reloaded by initBMControl right after it
			// passes.
			if (!checkError()) {
				return;
			}

			// bmCtrlの再取得
			initBMControl();

			// データ作成
			List<SettleInventoryDetail> dataList = new ArrayList<SettleInventoryDetail>();

			// 抽出条件取得
			OilPaymentSearchCondition condition = getCondition();

			// 印刷停止
			Boolean isPrint = !mainView.ctrlPrintStop.isSelected();

			// 選択している行のみ出力対象
			for (int i = 0; i < mainView.tbl.getRowCount(); i++) {

				// Only group heads can be ticked, so a ticked row collects its own bean plus each
				// following row whose department code is blank, its continuation and inserted post
				// rows, stopping at the next group head or the end of the grid.
				if ((Boolean) mainView.tbl.getRowValueAt(i, DETAIL_SC.check)) {
					SettleInventoryDetail detail = (SettleInventoryDetail) mainView.tbl.getRowValueAt(i,
						BM0030SettlementFuelInventoryProcessingPanel.DETAIL_SC.bean);
					dataList.add(detail);

					for (int j = i + 1; j < mainView.tbl.getRowCount()
						&& Util.isNullOrEmpty(mainView.tbl.getRowValueAt(j, DETAIL_SC.departmentCode)); j++) {

						SettleInventoryDetail nextdetail = (SettleInventoryDetail) mainView.tbl.getRowValueAt(j,
							BM0030SettlementFuelInventoryProcessingPanel.DETAIL_SC.bean);
						dataList.add(nextdetail);
					}
				}
			}

			// These repeat what getCondition set, with bmCtrl already reloaded; the data list is
			// what entryData registers.
			condition.setCompany(getCompany());
			condition.setBmCtrl(bmCtrl);
			condition.setSlipType(slipType);
			condition.setDataList(dataList);
			// 登録処理
			@SuppressWarnings("unchecked")
			Map<String, byte[]> reportMap = (Map<String, byte[]>) request(getModelClass(), "entryData", new Object[] {
				condition, isPrint });

			// Each returned report is previewed only when present and non-empty; the slip uses
			// getPrintOutName and the check list its own word as file name.
			if (!Util.isNullOrEmpty(reportMap.get("slip")) && reportMap.containsKey("slip")) {
				TPrinter printer = new TPrinter();
				printer.preview(reportMap.get("slip"), getPrintOutName() + ".pdf");
			}

			if (!Util.isNullOrEmpty(reportMap.get("checkList")) && reportMap.containsKey("checkList")) {
				TPrinter printer = new TPrinter();
				printer.preview(reportMap.get("checkList"), getWord("C01091") + ".pdf");
			}

			// 完了メッセージ
			showMessage(mainView, "I00013");

			// 表示内容をクリアする
			clearMainView();

		} catch (TException e) {
			// A TException from checking, registering or printing is reported and the grid is left
			// as it was.
			errorHandler(e);
		}

	}

	/**
	 * 取込チェック
	 * 
	 * @return true:エラーなし
	 * @throws TException
	 */
	protected boolean checkError() throws TException {

		// Only ticked rows are checked; the first failing check shows its message and returns
		// false.
		for (int row = 0; row < mainView.tbl.getRowCount(); row++) {

			if ((Boolean) mainView.tbl.getRowValueAt(row, DETAIL_SC.check)) {
				SettleInventoryDetail detail = (SettleInventoryDetail) mainView.tbl.getRowValueAt(row,
					BM0030SettlementFuelInventoryProcessingPanel.DETAIL_SC.bean);

				if (detail.getUpdateKbn() != 0 && detail.getUpdateKbn() != 1) {
					showMessage(mainView, "I00490");
					return false;
				}

				// The slip date must fall in a quarterly settlement month counted from the fiscal
				// period's first month.
				int beginMonth = period.getMonthBeginningOfPeriod();

				if (!period.isSettlementMonth(DateUtil.toDateNE(detail.getSlipDate()), SettlementTerm.QUARTER,
					beginMonth)) {
					showMessage(mainView, "I00476");
					return false;
				}
				
				// The control record is looked up per vessel and oil type through a BM_BOM_DTL
				// key, replacing the shared bmCtrl field.
				BM_BOM_DTL bean = createBM_BOM_DTL();
				bean.setVesselCode(detail.getVesselCode());
				bean.setOilTypeKbn(detail.getOilTypeKbn());
				
				bmCtrl = (BMFuelControl) request(BMFuelControlManager.class, "get", new Object[] { getCompany().getCode(), bean });

				// A control record without a monthly date fails the row.
				if (bmCtrl.getMonthlyDate() == null) {
					showMessage(mainView, "I00493");
					return false;
				}
				
				// Both server counts must be zero: first the non-updated slips, then the
				// non-settled ones.
				int slipCount = (Integer) request(getModelClass(), "isNonUpdateSlip", new Object[] { getCompany(),
					detail });

				// 未更新伝票チェック
				if (slipCount > 0) {
					showMessage(mainView, "W00201");
					return false;
				}

				int count = (Integer) request(getModelClass(), "isNonSettleSlip", new Object[] { getCompany(), detail });

				if (count > 0) {
					showMessage(mainView, "I00491");
					return false;
				}

			}
		}

		return true;
	}

	/**
	 * 伝票取得
	 * 
	 * @param company 会社情報
	 * @param date 伝票日付
	 * @param code 伝票種別コード
	 * @return Slip
	 */
	@SuppressWarnings("unchecked")
	protected Slip getSlip(Company company, Date date, String code) throws TException {

		// Any null or empty argument returns null without a server call.
		if (Util.isNullOrEmpty(company) || Util.isNullOrEmpty(date) || Util.isNullOrEmpty(code)) {
			return null;
		}

		List<Slip> slips = (List<Slip>) request(getModelClass(), "getSlip", new Object[] { company, date, code });

		if (slips == null || slips.isEmpty()) {
			return null;
		}

		// Only the first slip of the returned list is used.
		return slips.get(0);

	}

	/**
	 * Modelクラス取得
	 * 
	 * @return ModelクラスClass
	 */
	protected Class getModelClass() {
		// Protected so a subclass can direct every model request in this class to another class.
		return SettleInventoryManager.class;
	}

	/**
	 * @return slipTypeCode
	 */
	protected String getSlipTypeCode() {
		// Read by setSlipType at start to load the slip type sent with each condition.
		return SETTLEMENT_FUEL;
	}

	/**
	 * 伝票区分を設定する.
	 * 
	 * @throws TException
	 */
	protected void setSlipType() throws TException {
		String code = getSlipTypeCode();

		// 伝票タイプ取得.
		SlipTypeSearchCondition condition = new SlipTypeSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCode(new String[] { code });

		// The first matching slip type is kept; if none is found I00128 is thrown with the code,
		// which start reports before disabling the buttons.
		List<SlipType> typeList = (List<SlipType>) request(SlipTypeManager.class, "get", new Object[] { condition });

		if (typeList != null && !typeList.isEmpty()) {
			slipType = typeList.get(0);
		} else {
			throw new TException("I00128", new Object[] { code });
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// Exclusive control is keyed by company, user and program code.
		return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}
	
	/**
	 * @return BM_BOM_DTL
	 */
	protected BM_BOM_DTL createBM_BOM_DTL() {
		// Factory methods like this one and createSearchCondition let a subclass supply its own
		// bean or condition type.
		return new BM_BOM_DTL();
	}

	/**
	 * @return 抽出条件インスタンス
	 */
	protected OilPaymentSearchCondition createSearchCondition() {
		return new OilPaymentSearchCondition();
	}

}
