/*
 * Drives the monthly fuel expense transfer screen. start builds the panel, wires its four buttons,
 * reads the fuel control settings and clears the screen. A search asks MonthlyExpenseManager for
 * rows; dispatch puts them in the table, grouping adjacent rows of the same month, update type,
 * department, vessel and oil type, and sumAll fills the total fields. Each table row holds its
 * BM_BOM_DTL bean and its group size in the columns named by DETAIL_SC, and the check, total,
 * print and settle steps all read those columns back, so the grouping must be in place before they
 * run. Preview and Excel send every shown row. Register re-reads the fuel control settings and
 * settles only the checked groups.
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

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.BM_BOM_DTL;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseCondition;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseManager;
import jp.co.zaltefen.trans2.bm.ui.BM0020MonthlyExpenseTransferInputPanel.DETAIL_SC;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.gui.table.NumberCellValue;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 燃料関連費振替（月次）コントローラ: extracts the monthly fuel consumption rows
 * (MonthlyExpenseManager.getSearch), shows them with totals, prints them (preview / Excel) and
 * settles the checked rows (entryData: monthly transfer slips, BM_BOM_DTL, fuel control), showing
 * the slip report and the check list it returns.
 */
public class BM0020MonthlyExpenseTransferInputPanelCtrl extends TController implements TExclusive {

	/** 金額の最大桁数 */
	protected static final int MAX_LENGTH = 17;

	/** メイン画面 */
	protected BM0020MonthlyExpenseTransferInputPanel mainView = null;

	/** システム連携制御 */
	protected BMFuelControl bmCtrl = null;

	/** 基軸通貨小数点桁数 */
	protected int keyDecimalPoint = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

	/**
	 * 起動
	 */
	public void start() {
		// If building or initialising fails, the error is shown and the Search, Preview, Excel and
		// Register buttons are all disabled.
		try {
			createMainView();
			initMainView();

			mainView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
			mainView.btnSearch.setEnabled(false);
			ctrlMainButton(false);
		}
	}

	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面作成
	 */
	protected void createMainView() {
		mainView = new BM0020MonthlyExpenseTransferInputPanel();
		addMainViewEvent();
	}

	/**
	 * イベント設定
	 */
	protected void addMainViewEvent() {

		// 抽出ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {

			// Each handler sets the wait cursor around its click method. The four click methods
			// catch Exception themselves, so the cursor goes back to the default after a failure
			// as well.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// プレビューボタン
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// エクセルボタン
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 登録ボタン
		mainView.btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExecute_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 選択列は各グループ先頭行のみ編集可、他の列は編集不可
		mainView.tbl.setAdapter(new TTableAdapter() {

			@Override
			public boolean isCellEditable(int row, int column) {
				// Only the check column is editable, and only on a group's first row (count above
				// 0), so one tick selects a whole group. The view column is converted to its model
				// index so that a moved column still matches.
				if (table.convertColumnIndexToModel(column) != DETAIL_SC.check.ordinal()) {
					return false;
				}
				return getGroupCount(row) > 0;
			}
		});
	}

	/**
	 * 画面初期化
	 */
	protected void initMainView() {
		// The fuel control settings are read first because getCondition puts bmCtrl into every
		// condition it builds.
		initBMControl();
		clearMainView();
	}

	/**
	 * 燃料システム連携制御の情報取得（失敗時はエラーを表示し、以前の値のまま）
	 */
	protected void initBMControl() {
		try {
			// request calls the named manager method with the company code. On failure bmCtrl
			// keeps its former value, which is null on the first start.
			bmCtrl = (BMFuelControl) request(BMFuelControlManager.class, "getIncludeTaxInfo", getCompany().getCode());
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 表示内容をクリアする
	 */
	protected void clearMainView() {
		// Empties the table and the totals and disables Preview, Excel and Register, so those
		// buttons are enabled only after a search that found rows.
		mainView.tbl.removeRow();

		mainView.ctrlPreInventoryOil.clear();
		mainView.ctrlPurchaseOil.clear();
		mainView.ctrlInventoryOil.clear();
		mainView.ctrlEndMonthOil.clear();
		mainView.ctrlConsumption.clear();
		mainView.ctrlTransferFuelExpenseJPY.clear();
		mainView.ctrlTransferFuelExpenseUSD.clear();
		mainView.ctrlKeyTransferFuelExpense.clear();
		mainView.ctrlTransferStockExpenseJPY.clear();
		mainView.ctrlTransferStockExpenseUSD.clear();
		mainView.ctrlKeyTransferStockExpense.clear();

		ctrlMainButton(false);
	}

	/**
	 * プレビュー・エクセル・登録ボタン制御
	 * 
	 * @param isEnabled 有効・無効
	 */
	protected void ctrlMainButton(boolean isEnabled) {
		mainView.btnPreview.setEnabled(isEnabled);
		mainView.btnExcel.setEnabled(isEnabled);
		mainView.btnExecute.setEnabled(isEnabled);
	}

	/**
	 * 抽出ボタン押下
	 */
	@SuppressWarnings("unchecked")
	protected void btnSearch_Click() {
		try {
			clearMainView();

			List<BM_BOM_DTL> list = (List<BM_BOM_DTL>) request(getModelClass(), "getSearch", getCondition());

			// When nothing is found, I00022 is shown and focus goes to the target date. The
			// buttons stay disabled, as clearMainView left them.
			if (list == null || list.isEmpty()) {
				showMessage(mainView, "I00022");
				mainView.ctrlTargetDate.requestTextFocus();
				return;
			}

			dispatch(list);

			ctrlMainButton(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 取得データを明細に設定する. Rows of one month, update type, department, vessel and oil type
	 * (one per currency and price) form a group: its first row carries the check box and the
	 * group's row count.
	 * 
	 * @param list 取得データ
	 */
	protected void dispatch(List<BM_BOM_DTL> list) {

		mainView.tbl.removeRow();

		// Only adjacent rows are grouped, so the manager's row order decides the groups. With rows
		// A, A, B, A: row 0 starts a group and counts forward to 2; row 1 matches the row before
		// it and gets 0; row 2 starts a group of 1; row 3 differs from B and starts a new group of
		// 1.
		for (int i = 0; i < list.size(); i++) {
			BM_BOM_DTL detail = list.get(i);

			int count = 0;
			if (i == 0 || !isSameGroup(list.get(i - 1), detail)) {
				count = 1;
				while (i + count < list.size() && isSameGroup(detail, list.get(i + count))) {
					count++;
				}
			}
			mainView.tbl.addRow(getRowData(detail, count));
		}

		sumAll();
	}

	/**
	 * @param a 明細
	 * @param b 明細
	 * @return true: 同じ月・更新区分・部門・船・油種
	 */
	protected boolean isSameGroup(BM_BOM_DTL a, BM_BOM_DTL b) {
		// Currency and price are not compared, so rows that differ only in those fields share a
		// group. Each detail must have a department, vessel and oil type object.
		return Util.avoidNull(a.getDenDate()).equals(Util.avoidNull(b.getDenDate()))
			&& a.getUpdateKbn() == b.getUpdateKbn()
			&& Util.avoidNull(a.getDepartment().getCode()).equals(Util.avoidNull(b.getDepartment().getCode()))
			&& Util.avoidNull(a.getVessel().getCode()).equals(Util.avoidNull(b.getVessel().getCode()))
			&& Util.avoidNull(a.getOilType().getOilType()).equals(Util.avoidNull(b.getOilType().getOilType()));
	}

	/**
	 * 1行分のデータ
	 * 
	 * @param detail 明細
	 * @param count グループの行数（先頭行以外は0）
	 * @return 行データ
	 */
	protected List<Object> getRowData(BM_BOM_DTL detail, int count) {
		// The values follow the order of the table's columns, since the table reads them back
		// through DETAIL_SC (bean, check, detailCount).
		List<Object> row = new ArrayList<Object>();
		int decimalPoint = detail.getDecimalPoint();

		row.add(detail); // Bean
		row.add(false); // 選択
		row.add(detail.getDenDate()); // 処理日
		row.add(getUpdateKbnWord(detail.getUpdateKbn())); // 更新区分
		row.add(detail.getDepartment().getCode()); // 部門コード
		row.add(detail.getDepartment().getNames()); // 部門名称
		row.add(detail.getVessel().getCode()); // 船コード
		row.add(detail.getVessel().getNames()); // 船名称
		row.add(detail.getOilType().getOilType()); // 油種区分
		row.add(detail.getOilType().getOilTypeNames()); // 油種
		row.add(detail.getLastSupply()); // 在庫数量
		row.add(detail.getTouSupply()); // 受入数量
		row.add(detail.getBeforeBom()); // 払出数量
		row.add(detail.getBom()); // 在庫数量（月末）
		row.add(detail.getConsumption()); // 消費数量
		row.add(detail.getCurrencyCode()); // 通貨コード
		// Amounts in the row's own currency use the row's decimal places, and key-currency amounts
		// use keyDecimalPoint.
		row.add(n(detail.getCost(), decimalPoint)); // 暫定価格
		row.add(n(detail.getFuelExpense(), decimalPoint)); // 振替燃料対価
		row.add(detail.getRate()); // レート
		row.add(n(detail.getKeyFuelExpense(), keyDecimalPoint)); // 振替燃料対価（基軸通貨）
		row.add(n(detail.getStockExpense(), decimalPoint)); // 振替貯蔵品費用
		row.add(n(detail.getKeyStockExpense(), keyDecimalPoint)); // 振替貯蔵品費用（基軸通貨）
		// The row's decimal places are also kept, as a number cell with no decimals.
		row.add(n(new BigDecimal(decimalPoint), 0)); // 小数点位置
		row.add(count); // 選択行数
		return row;
	}

	/**
	 * @param updateKbn 更新区分
	 * @return 表示文言
	 */
	protected String getUpdateKbnWord(int updateKbn) {
		// 0 gives word C01749, 1 gives C01258, and any other value gives C01168.
		if (updateKbn == 0) {
			return getWord("C01749");
		} else if (updateKbn == 1) {
			return getWord("C01258");
		}
		return getWord("C01168");
	}

	/**
	 * 金額セルの値
	 * 
	 * @param number 金額
	 * @param decimalPoint 小数点桁数
	 * @return セルの値
	 */
	protected NumberCellValue n(BigDecimal number, int decimalPoint) {
		NumberCellValue value = new NumberCellValue();
		// Every amount cell allows at most MAX_LENGTH (17) digits.
		value.setMaxLength(MAX_LENGTH);
		value.setDecimalPoint(decimalPoint);
		value.setNumber(number);
		return value;
	}

	/**
	 * @param row 行
	 * @return グループの行数（先頭行以外は0）
	 */
	protected int getGroupCount(int row) {
		Object count = mainView.tbl.getRowValueAt(row, DETAIL_SC.detailCount);
		// Any value that is not an Integer counts as 0, so such a row is treated as a non-first
		// row: it cannot be ticked and is left out of the quantity totals.
		return count instanceof Integer ? (Integer) count : 0;
	}

	/**
	 * @param row 行
	 * @return 行の明細
	 */
	protected BM_BOM_DTL getDetail(int row) {
		return (BM_BOM_DTL) mainView.tbl.getRowValueAt(row, DETAIL_SC.bean);
	}

	/**
	 * 合計計算: quantities once per group, amounts per row (JPY and the other currencies apart)
	 */
	protected void sumAll() {
		BigDecimal preInventory = BigDecimal.ZERO;
		BigDecimal purchase = BigDecimal.ZERO;
		BigDecimal inventory = BigDecimal.ZERO;
		BigDecimal endMonth = BigDecimal.ZERO;
		BigDecimal consumption = BigDecimal.ZERO;
		BigDecimal fuelJPY = BigDecimal.ZERO;
		BigDecimal fuelUSD = BigDecimal.ZERO;
		BigDecimal fuelKey = BigDecimal.ZERO;
		BigDecimal stockJPY = BigDecimal.ZERO;
		BigDecimal stockUSD = BigDecimal.ZERO;
		BigDecimal stockKey = BigDecimal.ZERO;

		// Rows whose currency code equals the company's JPY code add to the JPY totals. Every
		// other currency, not only USD, adds to the USD totals. Key-currency totals take every
		// row.
		String jpy = getCompany().getJPY().getCode();

		for (int row = 0; row < mainView.tbl.getRowCount(); row++) {
			BM_BOM_DTL detail = getDetail(row);

			// Quantities are added only on a group's first row, while amounts are added on every
			// row. A group of two rows therefore adds the first row's consumption once, but adds
			// both rows' fuel expense.
			if (getGroupCount(row) > 0) {
				preInventory = preInventory.add(DecimalUtil.avoidNull(detail.getLastSupply()));
				purchase = purchase.add(DecimalUtil.avoidNull(detail.getTouSupply()));
				inventory = inventory.add(DecimalUtil.avoidNull(detail.getBeforeBom()));
				endMonth = endMonth.add(DecimalUtil.avoidNull(detail.getBom()));
				consumption = consumption.add(DecimalUtil.avoidNull(detail.getConsumption()));
			}

			if (jpy.equals(detail.getCurrencyCode())) {
				fuelJPY = fuelJPY.add(DecimalUtil.avoidNull(detail.getFuelExpense()));
				stockJPY = stockJPY.add(DecimalUtil.avoidNull(detail.getStockExpense()));
			} else {
				fuelUSD = fuelUSD.add(DecimalUtil.avoidNull(detail.getFuelExpense()));
				stockUSD = stockUSD.add(DecimalUtil.avoidNull(detail.getStockExpense()));
			}
			fuelKey = fuelKey.add(DecimalUtil.avoidNull(detail.getKeyFuelExpense()));
			stockKey = stockKey.add(DecimalUtil.avoidNull(detail.getKeyStockExpense()));
		}

		mainView.ctrlPreInventoryOil.setNumberValue(preInventory);
		mainView.ctrlPurchaseOil.setNumberValue(purchase);
		mainView.ctrlInventoryOil.setNumberValue(inventory);
		mainView.ctrlEndMonthOil.setNumberValue(endMonth);
		mainView.ctrlConsumption.setNumberValue(consumption);
		mainView.ctrlTransferFuelExpenseJPY.setNumberValue(fuelJPY);
		mainView.ctrlTransferFuelExpenseUSD.setNumberValue(fuelUSD);
		mainView.ctrlKeyTransferFuelExpense.setNumberValue(fuelKey);
		mainView.ctrlTransferStockExpenseJPY.setNumberValue(stockJPY);
		mainView.ctrlTransferStockExpenseUSD.setNumberValue(stockUSD);
		mainView.ctrlKeyTransferStockExpense.setNumberValue(stockKey);
	}

	/**
	 * 抽出条件作成
	 * 
	 * @return 抽出条件
	 */
	protected MonthlyExpenseCondition getCondition() {
		MonthlyExpenseCondition condition = createCondition();
		condition.setCompany(getCompany());
		condition.setBmCtrl(bmCtrl);
		// The target date and the department reference are the only screen inputs in the
		// condition.
		condition.setSlipDate(mainView.ctrlTargetDate.getValue());
		condition.setDepartmentCode(mainView.ctrlDepartmentReference.getCode());
		return condition;
	}

	/**
	 * 表示中の明細から帳票の条件を作成する（期間は明細の年月の月初〜月末）
	 * 
	 * @param list 明細
	 * @param maxRowCount ページ行数（0:無制限）
	 * @return 条件
	 */
	protected MonthlyExpenseCondition getPrintCondition(List<BM_BOM_DTL> list, int maxRowCount) {
		MonthlyExpenseCondition condition = getCondition();
		Date from = null;
		Date to = null;
		// The period runs from the earliest first day of a month to the latest last day of a month
		// among the rows. Rows dated in March and April give 1 March to 30 April.
		for (BM_BOM_DTL detail : list) {
			Date date = DateUtil.toDateNE(detail.getDenDate());
			from = DateUtil.min(DateUtil.getFirstDate(date), from);
			to = DateUtil.max(DateUtil.getLastDate(date), to);
		}
		condition.setSlipDateFrom(from);
		condition.setSlipDateTo(to);
		// Preview passes 40 rows per page. Excel passes 0, which means no page limit.
		condition.setMaxRowCount(maxRowCount);
		condition.setDataList(list);
		return condition;
	}

	/**
	 * @return 表示中の全明細
	 */
	protected List<BM_BOM_DTL> getAllDetails() {
		List<BM_BOM_DTL> list = new ArrayList<BM_BOM_DTL>();
		for (int row = 0; row < mainView.tbl.getRowCount(); row++) {
			list.add(getDetail(row));
		}
		return list;
	}

	/**
	 * @return 選択されたグループの全明細（グループ内の行は隣り合う）
	 */
	protected List<BM_BOM_DTL> getCheckedDetails() {
		List<BM_BOM_DTL> list = new ArrayList<BM_BOM_DTL>();
		for (int row = 0; row < mainView.tbl.getRowCount(); row++) {
			// Only first rows can be ticked, so a ticked row starts a group, and it and the rows
			// that follow it, up to its count, are taken. A tick on row 3 with count 2 takes rows
			// 3 and 4.
			if (!Boolean.TRUE.equals(mainView.tbl.getRowValueAt(row, DETAIL_SC.check))) {
				continue;
			}
			int count = getGroupCount(row);
			for (int i = row; i < row + count; i++) {
				list.add(getDetail(i));
			}
		}
		return list;
	}

	/**
	 * プレビューボタン押下
	 */
	protected void btnPreview_Click() {
		try {
			// Nothing is requested unless the user confirms Q00011.
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			List<BM_BOM_DTL> list = getAllDetails();
			// The report covers every row shown, checked or not.
			byte[] data = (byte[]) request(getModelClass(), "getReport", list, getPrintCondition(list, 40));

			// A null or empty result shows I00022 instead of a preview.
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
	 * エクセルボタン押下
	 */
	protected void btnExcel_Click() {
		try {
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			List<BM_BOM_DTL> list = getAllDetails();
			// The same request as the preview, but for a workbook with no page limit, shown as an
			// .xls file.
			byte[] data = (byte[]) request(getModelClass(), "getExcel", list, getPrintCondition(list, 0));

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
	 * 登録ボタン押下: the checked groups are settled (transfer slips entered, consumption and fuel
	 * control updated); the slip report and the check list are shown unless printing is stopped.
	 */
	@SuppressWarnings("unchecked")
	protected void btnExecute_Click() {
		try {
			// With no ticked row, I00043 is shown and nothing is sent.
			if (mainView.tbl.getCheckedRowCount(DETAIL_SC.check) == 0) {
				showMessage(mainView, "I00043");
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 燃料システム連携制御の再取得
			initBMControl();
			// If the reread fails, the error is shown and settling goes on with the value from an
			// earlier read. It stops only when no value was ever read.
			if (bmCtrl == null) {
				return;
			}

			MonthlyExpenseCondition condition = getCondition();
			// Only the checked groups go into the condition's data list.
			condition.setDataList(getCheckedDetails());

			// 印刷停止
			boolean isPrint = !mainView.ctrlPrintStop.isSelected();

			// isPrint is false when Print Stop is ticked. Each returned report, "slip" and
			// "checkList", is shown only when it is present and not empty.
			Map<String, byte[]> reportMap = (Map<String, byte[]>) request(getModelClass(), "entryData", condition,
				isPrint);

			if (reportMap != null && !Util.isNullOrEmpty(reportMap.get("slip"))) {
				TPrinter printer = new TPrinter();
				printer.preview(reportMap.get("slip"), getPrintOutName() + ".pdf");
			}

			if (reportMap != null && !Util.isNullOrEmpty(reportMap.get("checkList"))) {
				TPrinter printer = new TPrinter();
				printer.preview(reportMap.get("checkList"), getWord("C01091") + ".pdf");
			}

			// 完了メッセージ
			showMessage(mainView, "I00013");

			// After a successful settle the screen is cleared, so a new search is needed before
			// anything else can be done.
			clearMainView();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @return 帳票のファイル名
	 */
	protected String getPrintOutName() {
		return getWord("CBM0208");
	}

	/**
	 * @return モデルクラス
	 */
	protected Class getModelClass() {
		return MonthlyExpenseManager.class;
	}

	/**
	 * @return 抽出条件インスタンス
	 */
	protected MonthlyExpenseCondition createCondition() {
		return new MonthlyExpenseCondition();
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// Exclusive control is keyed by company, user and program code.
		return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}
}
