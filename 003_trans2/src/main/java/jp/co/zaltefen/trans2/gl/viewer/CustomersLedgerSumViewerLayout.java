/*
 * Builds and fills the customer receivables balance viewer: a header panel that echoes the search
 * condition, and a table of balances split into a total and five date-range buckets. init must run
 * first. It reads the CustomersLedgerCondition from the book, which initComponent needs to decide
 * whether sub-item columns appear and to compute the bucket date labels. It then places the
 * components on the viewer's panels and creates the controller. drawHeader and drawDetail are then
 * called with ledger data; drawDetail clears the table and adds one row per display line, merging
 * each upper and lower detail pair into one row.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerBook;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerCondition;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerHeader;

/**
 * 売掛残高明細の表示.
 */
public class CustomersLedgerSumViewerLayout extends TViewerLayout {

	/**
	 * Column keys for tbl. The order of values drawDetail adds to each row follows the order in
	 * which initComponent adds these columns, and SUB_ITEM_CODE and SUB_ITEM_NAME exist only when
	 * the condition enables sub-item level.
	 */
	public enum SC {
		CUSTOMER_CODE, CUSTOMER_NAME, ITEM_CODE, ITEM_NAME, SUB_ITEM_CODE, SUB_ITEM_NAME, CURRENCY_CODE, BALANCE_SUM,
		BALANCE_1, BALANCE_2, BALANCE_3, BALANCE_4, BALANCE_5, ROW_TYPE;
	}

	public TLabelField ctrlDepartmentCode;

	public TTextField ctrlDepartmentName;

	public TLabelField ctrlOrganizationCode;

	public TLabelField ctrlDepCode;

	public TLabelField ctrlUpdate;

	/**
	 * Read-only display of the condition's slip date, the base date from which the bucket columns
	 * are counted back.
	 */
	public TLabelPopupCalendar ctrlSlipDate;

	public TLabelField ctrlAccounting;

	public TLabelField ctrlItemLevel;

	public TLabelField ctrlKinLevel;

	public JSeparator sep;

	/**
	 * Balance table whose column set is built once in initComponent; drawDetail only clears and
	 * refills rows and never changes the columns.
	 */
	public TTable tbl;

	/**
	 * Search condition taken from the book in init and read by initComponent, drawHeader and
	 * drawDetail.
	 */
	public CustomersLedgerCondition condition;

	public CustomersLedgerSumViewerLayoutController controller;

	/**
	 * 初期化
	 * 
	 * @param viewer
	 */
	public void init(TFrameViewer viewer) {

		// Must be read before initComponent, which dereferences condition for the sub-item flag
		// and the bucket dates and would throw NullPointerException without it.
		condition = ((CustomersLedgerBook) getBook()).getCondition();

		initComponent();

		allocateComponent(viewer);

		// Created last, after the table and header exist; its constructor obtains the layout
		// through viewer.controller rather than from this object.
		controller = new CustomersLedgerSumViewerLayoutController(viewer, condition);

	}

	/**
	 * コンポーネントの初期化
	 */
	protected void initComponent() {

		ctrlDepartmentCode = new TLabelField();
		ctrlDepartmentName = new TTextField();
		ctrlOrganizationCode = new TLabelField();
		ctrlDepCode = new TLabelField();
		ctrlUpdate = new TLabelField();
		ctrlSlipDate = new TLabelPopupCalendar(2);
		ctrlAccounting = new TLabelField();
		ctrlItemLevel = new TLabelField();
		ctrlKinLevel = new TLabelField();
		sep = new JSeparator();

		tbl = new TTable();
		tbl.setRowLabelNumber(false);
		tbl.setRowHeight(35);

		tbl.addColumn(SC.CUSTOMER_CODE, getWord("C00786"), 80);// 取引先コード
		tbl.addColumn(SC.CUSTOMER_NAME, getWord("C00830"), 150);// 取引先略称
		tbl.addColumn(SC.ITEM_CODE, getWord("C00572"), 60);// 科目コード
		tbl.addColumn(SC.ITEM_NAME, getWord("C00700"), 150);// 科目名称
		// Sub-item columns are added only at sub-item level, and drawDetail checks the same flag,
		// so each row's value count matches the columns.
		if (condition.getSubItemLevel()) {
			tbl.addColumn(SC.SUB_ITEM_CODE, getWord("C00602"), 100);// 補助コード
			tbl.addColumn(SC.SUB_ITEM_NAME, getWord("C00701"), 150);// 補助科目名称
		}
		tbl.addColumn(SC.CURRENCY_CODE, getWord("C00371"), 60, SwingConstants.CENTER);// 通貨
		// Each bucket start date is the first day of the month that lies getSumN months before the
		// slip date's month; for example, with the slip date in month M, sum1 = 2 and sum2 = 4,
		// date1 is the first day of M-2 and date2 the first day of M-4.
		Date date1 = DateUtil.getFirstDate(DateUtil.addMonth(condition.getSlipDate(), -condition.getSum1()));
		Date date2 = DateUtil.getFirstDate(DateUtil.addMonth(condition.getSlipDate(), -condition.getSum2()));
		Date date3 = DateUtil.getFirstDate(DateUtil.addMonth(condition.getSlipDate(), -condition.getSum3()));
		Date date4 = DateUtil.getFirstDate(DateUtil.addMonth(condition.getSlipDate(), -condition.getSum4()));
		// Bucket 1 runs from date1 to the last day of the slip month, and each later bucket ends
		// on the last day of the month before the previous bucket's start; with the example above,
		// bucket 1 covers M-2 through M and bucket 2 covers M-4 through the end of M-3, so the
		// buckets do not overlap.
		String slipDate1 = StringUtil.getHtmlString(Font.PLAIN, DateUtil.toYMDString(date1) + " - ", DateUtil
			.toYMDString(DateUtil.getLastDate(condition.getSlipDate())));
		String slipDate2 = StringUtil.getHtmlString(Font.PLAIN, DateUtil.toYMDString(date2) + " - ", DateUtil
			.toYMDString(DateUtil.getLastDate(DateUtil.addMonth(date1, -1))));
		String slipDate3 = StringUtil.getHtmlString(Font.PLAIN, DateUtil.toYMDString(date3) + " - ", DateUtil
			.toYMDString(DateUtil.getLastDate(DateUtil.addMonth(date2, -1))));
		String slipDate4 = StringUtil.getHtmlString(Font.PLAIN, DateUtil.toYMDString(date4) + " - ", DateUtil
			.toYMDString(DateUtil.getLastDate(DateUtil.addMonth(date3, -1))));

		tbl.addColumn(SC.BALANCE_SUM, getWord("C00199"), 120, SwingConstants.RIGHT);// 合計
		tbl.addColumn(SC.BALANCE_1, slipDate1, 120, SwingConstants.RIGHT);// 残高1
		tbl.addColumn(SC.BALANCE_2, slipDate2, 120, SwingConstants.RIGHT);// 残高2
		tbl.addColumn(SC.BALANCE_3, slipDate3, 120, SwingConstants.RIGHT);// 残高3
		tbl.addColumn(SC.BALANCE_4, slipDate4, 120, SwingConstants.RIGHT);// 残高4
		// The last bucket's header has no end date: it is the text of date4 followed by word
		// C10176.
		tbl.addColumn(SC.BALANCE_5, DateUtil.toYMDString(date4) + "- " + getWord("C10176"), 120, SwingConstants.RIGHT);// 残高5
		// Hidden column (width -1, flag false) for which drawDetail supplies no value, since its
		// row values stop at BALANCE_5.
		tbl.addColumn(SC.ROW_TYPE, "", -1, false);
	}

	/**
	 * コンポーネント配置
	 * 
	 * @param viewer
	 */
	protected void allocateComponent(TFrameViewer viewer) {

		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(0, 0, 0, 10);
		gc.weightx = 1;
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.EAST;

		/* ヘッダー部 */
		// 起動条件の表示
		viewer.pnlHeader.setLayout(null);
		// The header uses absolute positioning, so every control below is placed with setLocation;
		// the 80-pixel height fits three rows of controls at y = 10, 30 and 50.
		TGuiUtil.setComponentSize(viewer.pnlHeader, new Dimension(0, 80));
		viewer.pnlHeader.setBackground(new Color(250, 250, 250));

		// Every header control is read-only and transparent so the light panel background shows
		// through; drawHeader sets their text later.
		ctrlDepartmentCode.setEditable(false);
		ctrlDepartmentCode.setOpaque(false);
		ctrlDepartmentCode.getField().setOpaque(false);
		ctrlDepartmentCode.setLabelSize(75);
		ctrlDepartmentCode.setFieldSize(80);
		ctrlDepartmentCode.setLangMessageID("C00467");
		ctrlDepartmentCode.setLocation(10, 10);
		viewer.pnlHeader.add(ctrlDepartmentCode);

		ctrlDepartmentName.setEditable(false);
		ctrlDepartmentName.setOpaque(false);
		ctrlDepartmentName.setSize(150, 20);
		// Placed directly after the code control, so its x follows that control's current width;
		// resizing the code control first shifts this field.
		ctrlDepartmentName.setLocation(ctrlDepartmentCode.getX() + ctrlDepartmentCode.getWidth(), 10);
		viewer.pnlHeader.add(ctrlDepartmentName);

		ctrlSlipDate.setEditable(false);
		ctrlSlipDate.setOpaque(false);
		ctrlSlipDate.setLabelSize(75);
		// The width is a 150-pixel base plus getCalendarSize() plus a 5-pixel gap.
		ctrlSlipDate.setSize(150 + ctrlSlipDate.getCalendarSize() + 5, 20);
		ctrlSlipDate.setLocation(288, 10);
		ctrlSlipDate.setLangMessageID("C11715");
		viewer.pnlHeader.add(ctrlSlipDate);

		// 決算仕訳
		ctrlAccounting.setEditable(false);
		ctrlAccounting.setOpaque(false);
		ctrlAccounting.getField().setOpaque(false);
		ctrlAccounting.setFieldSize(48);
		ctrlAccounting.setLabelSize(65);
		ctrlAccounting.setLangMessageID("C00610");
		ctrlAccounting.setLocation(517, 10);
		viewer.pnlHeader.add(ctrlAccounting);

		// 組織
		ctrlOrganizationCode.setEditable(false);
		ctrlOrganizationCode.setOpaque(false);
		ctrlOrganizationCode.getField().setOpaque(false);
		ctrlOrganizationCode.setFieldSize(230);
		ctrlOrganizationCode.setLabelSize(75);
		ctrlOrganizationCode.setLangMessageID("C00335");
		ctrlOrganizationCode.setLocation(10, 30);
		viewer.pnlHeader.add(ctrlOrganizationCode);

		// 更新区分
		ctrlUpdate.setEditable(false);
		ctrlUpdate.setOpaque(false);
		ctrlUpdate.getField().setOpaque(false);
		ctrlUpdate.setFieldSize(230);
		ctrlUpdate.setLabelSize(75);
		ctrlUpdate.setLangMessageID("C01069");
		ctrlUpdate.setLocation(325, 30);
		viewer.pnlHeader.add(ctrlUpdate);

		// 組織階層
		ctrlDepCode.setEditable(false);
		ctrlDepCode.setOpaque(false);
		ctrlDepCode.getField().setOpaque(false);
		ctrlDepCode.setFieldSize(175);
		ctrlDepCode.setLabelSize(75);
		ctrlDepCode.setLangMessageID("C00904");
		ctrlDepCode.setLocation(10, 50);
		viewer.pnlHeader.add(ctrlDepCode);

		// 明細科目
		ctrlItemLevel.setEditable(false);
		ctrlItemLevel.setOpaque(false);
		ctrlItemLevel.getField().setOpaque(false);
		ctrlItemLevel.setFieldSize(60);
		ctrlItemLevel.setLabelSize(75);
		ctrlItemLevel.setLangMessageID("C01300");
		ctrlItemLevel.setLocation(325, 50);
		viewer.pnlHeader.add(ctrlItemLevel);

		// 表示区分
		ctrlKinLevel.setEditable(false);
		ctrlKinLevel.setOpaque(false);
		ctrlKinLevel.getField().setOpaque(false);
		ctrlKinLevel.setFieldSize(180);
		ctrlKinLevel.setLabelSize(75);
		ctrlKinLevel.setLangMessageID("C11719");
		ctrlKinLevel.setLocation(507, 50);
		viewer.pnlHeader.add(ctrlKinLevel);

		/* 詳細部 */
		viewer.pnlDetail.setLayout(new GridBagLayout());

		// テーブルを設定
		tbl.setSortOff();
		tbl.setTableKeyName(getWord("C11708"));

		// A fresh constraint set for the table; it fills both directions with weight 1 so the
		// table takes all spare room in the detail panel.
		gc = new GridBagConstraints();
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.gridy = 1;
		gc.insets = new Insets(10, 20, 10, 20);
		gc.fill = GridBagConstraints.BOTH;

		viewer.pnlDetail.add(tbl, gc);
		// 初期テーブル情報復元
		tbl.restoreTable();
	}

	/**
	 * 表示上部
	 * 
	 * @param header
	 */
	public void drawHeader(LedgerSheetHeader header) {
		// Expects a CustomersLedgerHeader, and any other LedgerSheetHeader fails this cast with
		// ClassCastException. Only the department code and name come from the header; every other
		// field is taken from condition.
		CustomersLedgerHeader head = (CustomersLedgerHeader) header;

		// ヘッダの設定
		ctrlDepartmentCode.setValue(head.getDepartmentCode());
		ctrlDepartmentName.setValue(head.getDepartmentName());
		ctrlOrganizationCode.setValue(condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());
		if (condition.getDepartmentOutputCondition().isIncludeUnderDepartment()) {
			ctrlDepCode.setValue(getWord("C00461"));// 選択部門以下
		} else {
			ctrlDepCode.setValue(getWord("C00460"));// 選択部門のみ
		}
		ctrlSlipDate.setValue(condition.getSlipDate());

		// A nonzero settlement stage shows as its number followed by short word C00373, so stage 2
		// shows "2" plus that word; zero shows C00372 instead.
		if (condition.getSettlementStage() != 0) {
			ctrlAccounting.setValue(Integer.toString(condition.getSettlementStage()) + getShortWord("C00373"));// 回
		} else {
			ctrlAccounting.setValue(getShortWord("C00372"));// 通常
		}

		// The four cases of the approve and entry flags are exclusive. Each text ends with word
		// C00169, with the words joined by full-width spaces, and when both flags are off only
		// C00169 is shown.
		if (condition.isApprove() && !condition.isEntry()) {
			ctrlUpdate.setValue(getWord("C01168") + "　" + getWord("C00169"));
		} else if (condition.isEntry() && !condition.isApprove()) {
			ctrlUpdate.setValue(getWord("C01258") + "　" + getWord("C00169"));
		} else if (condition.isApprove() && condition.isEntry()) {
			ctrlUpdate.setValue(getWord("C01258") + "　" + getWord("C01168") + "　" + getWord("C00169"));
		} else {
			ctrlUpdate.setValue(getWord("C00169"));
		}

		if (condition.getItemLevel()) {
			ctrlItemLevel.setValue(getWord("C00077"));// 科目
		} else {
			ctrlItemLevel.setValue(getWord("C00487"));// 合計
		}
		// Key-currency base is tested first, so if both flags were set the key-currency label is
		// shown; the foreign flag is the same one drawDetail uses to choose two-part amount cells.
		if (condition.getKeyCurBase()) {
			ctrlKinLevel.setValue(getWord("C11716")); // 基軸通貨ベース
		} else if (condition.getForeignCurBase()) {
			ctrlKinLevel.setValue(getWord("C11717")); // 基軸通貨＆外貨通貨ベース
		} else {
			ctrlKinLevel.setValue(getWord("C11718")); // 外貨通貨ベース
		}
	}

	/**
	 * 表示下部
	 * 
	 * @param detail
	 * @throws TException
	 */
	public void drawDetail(List<LedgerSheetDetail> detail) throws TException {
		// Clears existing rows and restores the saved table settings, so each call replaces the
		// previous contents instead of appending to them.
		tbl.removeRow();
		tbl.restoreTable();

		// Every key-currency amount is formatted with the key currency's decimal places, whatever
		// the row's own currency.
		int keyDecPoint = condition.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
		String keyCur = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

		// rowUpper carries over between iterations, and a DETIL_DOWN row uses the most recent
		// DETAIL_UP row, so the list must present each upper row directly before its lower row.
		CustomersLedgerDetail rowUpper = null;
		CustomersLedgerDetail rowUnder = null;

		for (int i = 0; i < detail.size(); i++) {
			CustomersLedgerDetail row = (CustomersLedgerDetail) detail.get(i);
			// 上段行は保持して次の下段行と合わせて表示
			if (row.getRowType() == CustomersLedgerDetail.RowType.DETAIL_UP) {
				rowUpper = row;
				continue;
			}

			if (row.getRowType() == CustomersLedgerDetail.RowType.DETIL_DOWN) {
				rowUnder = row;
			}

			List<Object> list = new ArrayList<Object>();
			// In a merged row, the codes, the currency code and the foreign amounts come from the
			// upper row, while the names and the key-currency amounts come from the lower row.
			if (row.getRowType() == CustomersLedgerDetail.RowType.DETIL_DOWN) {
				list.add(rowUpper.getTriCode());// 取引先コード
				list.add(rowUnder.getTriName());// 取引先略称
				list.add(rowUpper.getItemCode());// 科目コード
				list.add(rowUnder.getItemName());// 科目名称
				if (condition.getSubItemLevel()) {
					list.add(rowUpper.getSubItemCode());// 補助コード
					list.add(rowUnder.getSubItemName());// 補助科目名称
				}
				list.add(rowUpper.getCurCode());// 通貨
				// In foreign mode each amount cell joins two texts, right-aligned through
				// StringUtil.getHtmlString: the foreign amount, formatted by FormatUtil with the
				// upper row's decimal places, and the key-currency amount. The sum and the five
				// buckets all follow this pattern.
				if (condition.getForeignCurBase()) {
					String keyZan = NumberFormatUtil.formatNumber(rowUnder.getBalanceSum(), keyDecPoint);

					String zan = StringUtil.getHtmlString(SwingConstants.RIGHT, FormatUtil.foreingAmountFormat(keyCur, rowUnder
						.getCurCode(), rowUpper.getBalanceInSum(), rowUpper.getDecimalPoint()), keyZan);
					list.add(zan);// 外貨（基軸）

					String keySum1 = NumberFormatUtil.formatNumber(rowUnder.getBalance1(), keyDecPoint);

					String sum1 = StringUtil.getHtmlString(SwingConstants.RIGHT, FormatUtil.foreingAmountFormat(keyCur, rowUnder
						.getCurCode(), rowUpper.getBalanceIn1(), rowUpper.getDecimalPoint()), keySum1);
					list.add(sum1);// 外貨（基軸）

					String keySum2 = NumberFormatUtil.formatNumber(rowUnder.getBalance2(), keyDecPoint);

					String sum2 = StringUtil.getHtmlString(SwingConstants.RIGHT, FormatUtil.foreingAmountFormat(keyCur, rowUnder
						.getCurCode(), rowUpper.getBalanceIn2(), rowUpper.getDecimalPoint()), keySum2);
					list.add(sum2);// 外貨（基軸）

					String keySum3 = NumberFormatUtil.formatNumber(rowUnder.getBalance3(), keyDecPoint);

					String sum3 = StringUtil.getHtmlString(SwingConstants.RIGHT, FormatUtil.foreingAmountFormat(keyCur, rowUnder
						.getCurCode(), rowUpper.getBalanceIn3(), rowUpper.getDecimalPoint()), keySum3);
					list.add(sum3);// 外貨（基軸）

					String keySum4 = NumberFormatUtil.formatNumber(rowUnder.getBalance4(), keyDecPoint);

					String sum4 = StringUtil.getHtmlString(SwingConstants.RIGHT, FormatUtil.foreingAmountFormat(keyCur, rowUnder
						.getCurCode(), rowUpper.getBalanceIn4(), rowUpper.getDecimalPoint()), keySum4);
					list.add(sum4);// 外貨（基軸）

					String keySum5 = NumberFormatUtil.formatNumber(rowUnder.getBalance5(), keyDecPoint);

					String sum5 = StringUtil.getHtmlString(SwingConstants.RIGHT, FormatUtil.foreingAmountFormat(keyCur, rowUnder
						.getCurCode(), rowUpper.getBalanceIn5(), rowUpper.getDecimalPoint()), keySum5);
					list.add(sum5);// 外貨（基軸）
				} else {
					// Otherwise only key-currency amounts are added: six values, for the sum and
					// the five buckets.
					list.add(NumberFormatUtil.formatNumber(rowUnder.getBalanceSum(), keyDecPoint));// 合計
					list.add(NumberFormatUtil.formatNumber(rowUnder.getBalance1(), keyDecPoint));// 残高1
					list.add(NumberFormatUtil.formatNumber(rowUnder.getBalance2(), keyDecPoint));// 残高2
					list.add(NumberFormatUtil.formatNumber(rowUnder.getBalance3(), keyDecPoint));// 残高3
					list.add(NumberFormatUtil.formatNumber(rowUnder.getBalance4(), keyDecPoint));// 残高4
					list.add(NumberFormatUtil.formatNumber(rowUnder.getBalance5(), keyDecPoint));// 残高5
				}
			} else {
				// Rows that are neither upper nor lower, such as sum rows, are shown as they are.
				// ITEM_SUM rows are the exception: they are dropped entirely when the item level
				// flag is set.
				if (row.getRowType() == CustomersLedgerDetail.RowType.ITEM_SUM && condition.getItemLevel()) {
					continue;
				}
				list.add(row.getTriCode());// 取引先コード
				list.add(row.getTriName());// 取引先略称
				list.add(row.getItemCode());// 科目コード
				list.add(row.getItemName());// 科目名称
				if (condition.getSubItemLevel()) {
					list.add(row.getSubItemCode());// 補助コード
					list.add(row.getSubItemName());// 補助科目名称
				}
				list.add(row.getCurCode());// 通貨
				// Same cell layout as the merged case, but every value comes from this single row,
				// including its own decimal places.
				if (condition.getForeignCurBase()) {
					String keyZan = NumberFormatUtil.formatNumber(row.getBalanceSum(), keyDecPoint);

					String zan = StringUtil.getHtmlString(SwingConstants.RIGHT, FormatUtil.foreingAmountFormat(keyCur, row
						.getCurCode(), row.getBalanceInSum(), row.getDecimalPoint()), keyZan);
					list.add(zan);// 外貨（基軸）

					String keySum1 = NumberFormatUtil.formatNumber(row.getBalance1(), keyDecPoint);

					String sum1 = StringUtil.getHtmlString(SwingConstants.RIGHT, FormatUtil.foreingAmountFormat(keyCur, row
						.getCurCode(), row.getBalanceIn1(), row.getDecimalPoint()), keySum1);
					list.add(sum1);// 外貨（基軸）

					String keySum2 = NumberFormatUtil.formatNumber(row.getBalance2(), keyDecPoint);

					String sum2 = StringUtil.getHtmlString(SwingConstants.RIGHT, FormatUtil.foreingAmountFormat(keyCur, row
						.getCurCode(), row.getBalanceIn2(), row.getDecimalPoint()), keySum2);
					list.add(sum2);// 外貨（基軸）

					String keySum3 = NumberFormatUtil.formatNumber(row.getBalance3(), keyDecPoint);

					String sum3 = StringUtil.getHtmlString(SwingConstants.RIGHT, FormatUtil.foreingAmountFormat(keyCur, row
						.getCurCode(), row.getBalanceIn3(), row.getDecimalPoint()), keySum3);
					list.add(sum3);// 外貨（基軸）

					String keySum4 = NumberFormatUtil.formatNumber(row.getBalance4(), keyDecPoint);

					String sum4 = StringUtil.getHtmlString(SwingConstants.RIGHT, FormatUtil.foreingAmountFormat(keyCur, row
						.getCurCode(), row.getBalanceIn4(), row.getDecimalPoint()), keySum4);
					list.add(sum4);// 外貨（基軸）

					String keySum5 = NumberFormatUtil.formatNumber(row.getBalance5(), keyDecPoint);

					String sum5 = StringUtil.getHtmlString(SwingConstants.RIGHT, FormatUtil.foreingAmountFormat(keyCur, row
						.getCurCode(), row.getBalanceIn5(), row.getDecimalPoint()), keySum5);
					list.add(sum5);// 外貨（基軸）
				} else {
					list.add(NumberFormatUtil.formatNumber(row.getBalanceSum(), keyDecPoint));// 合計
					list.add(NumberFormatUtil.formatNumber(row.getBalance1(), keyDecPoint));// 残高1
					list.add(NumberFormatUtil.formatNumber(row.getBalance2(), keyDecPoint));// 残高2
					list.add(NumberFormatUtil.formatNumber(row.getBalance3(), keyDecPoint));// 残高3
					list.add(NumberFormatUtil.formatNumber(row.getBalance4(), keyDecPoint));// 残高4
					list.add(NumberFormatUtil.formatNumber(row.getBalance5(), keyDecPoint));// 残高5
				}
			}

			// Adds one table row per lower detail row or shown sum row; upper rows and skipped
			// ITEM_SUM rows add nothing.
			tbl.addRow(list);
		}
	}
}
