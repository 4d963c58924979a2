/*
 * Draws one landscape page of the inventory settlement ledger: a header (title, slip year/month,
 * output information, fourteen column captions under a rule) and then one row per detail, each 0.4
 * below the last. The header and detail rows share the column width constants, so both lay out the
 * same fourteen columns. drawHeader also stores the key currency's decimal digits in
 * keyDecimalPoint, which drawDetail uses for every key-currency amount; until drawHeader runs it
 * stays 0. Department, vessel and oil type cells print only when their value changes from the
 * previous drawn row, and oil-type and grand-total summary rows are labelled in the oil type
 * column.
 */
package jp.co.zaltefen.trans2.bm.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSearchCondition;
import jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryBook;
import jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryDetail;
import jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryDetail.RowType;
import jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;

/**
 * BMレポート 在庫決算レポートレイアウト
 */
public class SettleInventoryLayout extends TReportLayout {

	/** 部門幅 */
	protected static double DEPARTMENT_WIDTH = 2.6d;

	/** 船名幅 */
	protected static double VESSEL_WIDTH = 2.6d;

	/** 油種幅 */
	protected static double OILTYPE_WIDTH = 2.6d;

	/** 油種数量幅 */
	protected static double OILSURYO_WIDTH = 1.7d;

	/** 通貨幅 */
	protected static double CURRENCY_WIDTH = 0.8d;

	/** 金額幅 */
	protected static double AMOUNT_WIDTH = 2d;

	/** 基軸通貨金額 */
	protected static double KEY_AMOUNT_WIDTH = 2.7d;

	/** 購入日 */
	protected static double PURCHASEDAY_WIDTH = 1.3d;

	/** 数量 */
	protected static double SURYO_WIDTH = 2d;

	/** 伝票日付 */
	protected String slipDate;

	/** 基軸通貨金額小数点 */
	protected int keyDecimalPoint = 0;

	/**
	 * @param lang ユーザの言語
	 * @throws TException
	 */
	public SettleInventoryLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * 用紙サイズなどを指定
	 */
	protected void initFrameSize() {

		// Landscape 29 by 21 page; the fourteen column widths add up to 28.5 (three 2.6, 1.7, two
		// 0.8, three 2.0, three 2.7, 1.3, 2.0), leaving 0.5 of the frame width unused.
		setFrameSize(29d, 21d);
		setFrameLocation(0.35d, 1.0d);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#getBook()
	 */
	protected SettleInventoryBook getBook() {
		// Casts the inherited book, so a book of any other type fails here with a
		// ClassCastException.
		return (SettleInventoryBook) book;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initWord()
	 */
	protected void initWord() {
		// All three alignment styles use size 6 so that fourteen columns fit across the page.
		leftStyle = createLeftStyle(6);
		centerStyle = createCenterStyle(6);
		rightStyle = createRightStyle(6);
	}

	/**
	 * ヘッダを描写
	 * 
	 * @param header ヘッダ情報
	 * @throws TException
	 */
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		OilPaymentSearchCondition condition = getBook().getCondition();

		// タイトルを描写
		drawer.drawText(titleStyle, getWord("CBM0069"), 0.0d, 0.0d);

		// 伝票日付を描写
		SettleInventoryHeader ssh = (SettleInventoryHeader) header;
		// Builds the slip label from the leading part (leftBX with 4) and the trailing part
		// (rightBX with 2) of the header's den date, joined by a slash and wrapped in parentheses.
		slipDate = new StringBuilder("( ").append(StringUtil.leftBX(ssh.getDenDate(), 4)).append("/")
			.append(StringUtil.rightBX(ssh.getDenDate(), 2)).append(" )").toString();
		// Centred at height 1.0, between the title at 0.0 and the caption row at 2.2.
		drawer.drawText(centerStyle, slipDate, 0.0d, 1.0d);

		// 出力日時及びユーザ描写
		drawOutputInformation(drawer, 0.0d, 0.5d, condition.getCompany().getAccountConfig().getKeyCurrency());

		// Caption cells must stay in the same order and widths as the cells drawDetail adds for
		// each row; a column added or moved in one method must be changed in the other too.
		LedgerCellTable headerTable = new LedgerCellTable();

		// 部門
		headerTable.addCell(centerStyle, DEPARTMENT_WIDTH, getWord("C00467"));
		// 船名
		headerTable.addCell(centerStyle, VESSEL_WIDTH, getWord("C00466"));
		// 油種
		headerTable.addCell(centerStyle, OILTYPE_WIDTH, getWord("CBM0017"));
		// 油種数量
		headerTable.addCell(centerStyle, OILSURYO_WIDTH, getWord("CBM0070"));
		// 前残通貨
		headerTable.addCell(centerStyle, CURRENCY_WIDTH, getWord("C00371"));
		// 前残金額
		headerTable.addCell(centerStyle, AMOUNT_WIDTH, getWord("CBM0071"));
		// 前残基軸金額
		headerTable.addCell(centerStyle, KEY_AMOUNT_WIDTH, getWord("CBM0165"));
		// 購入日
		headerTable.addCell(centerStyle, PURCHASEDAY_WIDTH, getWord("CBM0166"));
		// 計上通貨
		headerTable.addCell(centerStyle, CURRENCY_WIDTH, getWord("C00371"));
		// 計上数量
		headerTable.addCell(centerStyle, SURYO_WIDTH, getWord("CBM0167"));
		// 計上金額
		headerTable.addCell(centerStyle, AMOUNT_WIDTH, getWord("C02482"));
		// 計上基軸金額
		headerTable.addCell(centerStyle, KEY_AMOUNT_WIDTH, getWord("CBM0168"));
		// 移送費
		headerTable.addCell(centerStyle, AMOUNT_WIDTH, getWord("CBM0073"));
		// 移送基軸金額
		headerTable.addCell(centerStyle, KEY_AMOUNT_WIDTH, getWord("CBM0169"));

		drawer.drawText(headerTable, 0, 2.2d);
		// The rule sits at 2.6, the same height where drawDetail draws its first row.
		drawer.drawLine(titleLineStyle, 0, 2.6d, drawer.getLedgerDoubleWidth(), 2.6d);

		// 基軸通貨の小数点桁数保持
		keyDecimalPoint = condition.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
	}

	/**
	 * 明細行を描写
	 * 
	 * @param details
	 * @throws TException
	 */
	protected void drawDetail(List<LedgerSheetDetail> details) throws TException {

		// Every drawn row, blank ones included, adds 0.4, so the third row is drawn at 2.6 + 0.8 =
		// 3.4.
		double height = 2.6d;
		// The previous codes start as empty strings, so a first row whose department code is null
		// (turned into "" by avoidNull) counts as unchanged and gets an empty department cell.
		String preDepCode = "";
		String preVslCode = "";
		String preOilType = "";
		// A null previous detail makes the first row count as following a detail row.
		SettleInventoryDetail preDtl = null;

		for (int i = 0; i < details.size(); i++) {
			SettleInventoryDetail detail = (SettleInventoryDetail) details.get(i);
			String sumStr = "";
			// Only the two summary row types get a label; every other row type keeps sumStr empty
			// and prints its own oil type.
			switch (detail.getRowType()) {
				case oilSum:
					sumStr = "<" + getWord("CBM0017") + "" + getWord("C01899") + ">";
					break;
				case allSum:
					sumStr = "<" + getWord("C01787") + ">";
					break;
			}

			LedgerCellTable detailTable = new LedgerCellTable();
			// The previous-balance decimal digits are used for both the previous balance and the
			// transfer expense of this row.
			int preDecimalPoint = detail.getPreDecimalPoint();
			boolean isPreDetail;

			// Blank rows advance the height but skip the updates at the end of the loop, so
			// grouping by department, vessel and oil type carries on across them.
			if (detail.isBlank()) {
				drawer.drawText(detailTable, 0, height);
				height += 0.4d;

				continue;
			}

			// Overwrites the detail's oil type code with the label and clears its names, so the
			// label is what the oil type column compares and prints.
			if (!Util.isNullOrEmpty(sumStr)) {
				detail.setOilTypeKbn(sumStr);
				detail.setOilTypeNames("");
			}

			// True for the first row or when the previous non-blank row was a detail or postDetail
			// row; false right after a summary row.
			isPreDetail = (preDtl == null || (preDtl.getRowType() == RowType.detail || preDtl.getRowType() == RowType.postDetail));

			// 部門
			String depCode = Util.avoidNull(detail.getDepCode());
			String depName = detail.getDepartment() == null ? "" : Util.avoidNull(detail.getDepartment().getName());

			// 船名
			String vesselCode = Util.avoidNull(detail.getVesselCode());
			String vesselName = detail.getVessel() == null ? "" : Util.avoidNull(detail.getVessel().getName());

			// 油種
			String oilType = Util.avoidNull(detail.getOilTypeKbn());
			String oilTypeName = detail.getOilType() == null ? "" : Util.avoidNull(detail.getOilType().getOilTypeName());

			// 部門
			if (!depCode.equals(preDepCode)) {
				detailTable.addCell(leftStyle, DEPARTMENT_WIDTH, depCode + " " + depName, 23);
				preVslCode = null;
				preOilType = null;
			} else {
				detailTable.addCell(leftStyle, DEPARTMENT_WIDTH);
			}

			// 船名
			if (!vesselCode.equals(preVslCode)) {
				detailTable.addCell(leftStyle, VESSEL_WIDTH, vesselCode + " " + vesselName, 23);
				preOilType = null;
			} else {
				detailTable.addCell(leftStyle, VESSEL_WIDTH);
			}

			// 油種
			if (!oilType.equals(preOilType)) {
				// Detail rows print code and name, while summary rows print only their label and
				// draw a thin rule above themselves to set off the total.
				if (detail.getRowType() == RowType.detail) {
					detailTable.addCell(leftStyle, OILTYPE_WIDTH, oilType + " " + oilTypeName, 23);
				} else {
					detailTable.addCell(leftStyle, OILTYPE_WIDTH, oilType, 23);
					drawer.drawLine(thinLineStyle, 0, height, drawer.getLedgerDoubleWidth(), height);
				}
			} else {
				detailTable.addCell(leftStyle, OILTYPE_WIDTH);
				// A repeated oil type leaves its cell empty and draws a broken rule above the row.
				drawer.drawLine(brokenLineStyle, 0, height, drawer.getLedgerDoubleWidth(), height);
			}

			// 前残の
			// 油種数量
			if (detail.getOilSuryo() != null && detail.getRowType() == RowType.detail) {
				// Oil quantity appears only on detail rows, with three decimals.
				detailTable.addCell(rightStyle, OILSURYO_WIDTH, detail.getOilSuryo(), 3);
			} else {
				detailTable.addCell(rightStyle, OILSURYO_WIDTH);
			}

			// 前残通貨
			if (!Util.isNullOrEmpty(detail.getPreCurrencyCode())) {
				detailTable.addCell(centerStyle, CURRENCY_WIDTH, detail.getPreCurrencyCode());
			} else {
				detailTable.addCell(centerStyle, CURRENCY_WIDTH);
			}

			// 前残金額
			if (detail.getPreBalance() != null) {
				detailTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreBalance(), preDecimalPoint);
			} else {
				detailTable.addCell(rightStyle, AMOUNT_WIDTH);
			}

			// 前残基軸金額
			if (detail.getPreBalanceKey() != null) {
				detailTable.addCell(rightStyle, KEY_AMOUNT_WIDTH, detail.getPreBalanceKey(), keyDecimalPoint);
			} else {
				detailTable.addCell(rightStyle, KEY_AMOUNT_WIDTH);
			}

			// 計上
			if (detail.getRowType() == RowType.oilSum || detail.getRowType() == RowType.allSum) {
				// 購入日
				detailTable.addCell(centerStyle, PURCHASEDAY_WIDTH);

				// 通貨
				if (!Util.isNullOrEmpty(detail.getNextCurrencyCode())) {
					detailTable.addCell(centerStyle, CURRENCY_WIDTH, detail.getNextCurrencyCode());
				} else {
					detailTable.addCell(centerStyle, CURRENCY_WIDTH);
				}

				// 数量
				if (detail.getNextSuryo() != null && detail.getRowType() == RowType.oilSum && isPreDetail) {
					// Summary quantity shows only on an oilSum row that directly follows a detail
					// row; allSum rows and a summary that follows another summary leave it blank.
					detailTable.addCell(rightStyle, SURYO_WIDTH, detail.getNextSuryo(), 3);
				} else {
					detailTable.addCell(rightStyle, SURYO_WIDTH);
				}

				// 計上金額
				if (detail.getPostBalance() != null) {
					detailTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPostBalance(), detail.getPostDecimalPoint());
				} else {
					detailTable.addCell(rightStyle, AMOUNT_WIDTH);
				}

				// 計上基軸金額
				if (detail.getPostBalanceKey() != null) {
					detailTable.addCell(rightStyle, KEY_AMOUNT_WIDTH, detail.getPostBalanceKey(), keyDecimalPoint);
				} else {
					detailTable.addCell(rightStyle, KEY_AMOUNT_WIDTH);
				}
			} else {
				// Without a posting detail, five empty cells keep the transfer columns in their
				// place.
				if (detail.getPostDetail() == null) {
					detailTable.addCell(centerStyle, PURCHASEDAY_WIDTH);
					detailTable.addCell(centerStyle, CURRENCY_WIDTH);
					detailTable.addCell(rightStyle, SURYO_WIDTH);
					detailTable.addCell(rightStyle, AMOUNT_WIDTH);
					detailTable.addCell(rightStyle, KEY_AMOUNT_WIDTH);
				} else {
					// 購入日
					if (detail.getPostDetail().getPurchaseDate() != null) {
						// The purchase date is formatted by DateUtil.toYMDString.
						detailTable.addCell(centerStyle, PURCHASEDAY_WIDTH, DateUtil.toYMDString(detail.getPostDetail()
							.getPurchaseDate()));
					} else {
						detailTable.addCell(centerStyle, PURCHASEDAY_WIDTH);
					}

					// 通貨
					if (!Util.isNullOrEmpty(detail.getPostDetail().getNextCurrencyCode())) {
						detailTable.addCell(centerStyle, CURRENCY_WIDTH, detail.getPostDetail().getNextCurrencyCode());
					} else {
						detailTable.addCell(centerStyle, CURRENCY_WIDTH);
					}

					// 数量
					if (detail.getPostDetail().getNextSuryo() != null
						&& (detail.getRowType() == RowType.detail || isPreDetail)) {
						// Posting quantity shows for detail rows, and for other rows only when
						// they follow a detail row.
						detailTable.addCell(rightStyle, SURYO_WIDTH, detail.getPostDetail().getNextSuryo(), 3);
					} else {
						detailTable.addCell(rightStyle, SURYO_WIDTH);
					}

					// 計上金額
					if (detail.getPostDetail().getPostBalance() != null) {
						detailTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPostDetail().getPostBalance(), detail
							.getPostDetail().getPostDecimalPoint());
					} else {
						detailTable.addCell(rightStyle, AMOUNT_WIDTH);
					}

					// 計上基軸金額
					if (detail.getPostDetail().getPostBalanceKey() != null) {
						detailTable
							.addCell(rightStyle, KEY_AMOUNT_WIDTH, detail.getPostDetail().getPostBalanceKey(), keyDecimalPoint);
					} else {
						detailTable.addCell(rightStyle, KEY_AMOUNT_WIDTH);
					}
				}
			}

			// 振替費
			if (detail.getTransferExpense() != null) {
				// Transfer expense uses the previous-balance currency's decimal digits rather than
				// the posting currency's.
				detailTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getTransferExpense(), preDecimalPoint);
			} else {
				detailTable.addCell(rightStyle, AMOUNT_WIDTH);
			}

			// 振替費基軸金額
			if (detail.getTransferExpenseKey() != null) {
				detailTable.addCell(rightStyle, KEY_AMOUNT_WIDTH, detail.getTransferExpenseKey(), keyDecimalPoint);
			} else {
				detailTable.addCell(rightStyle, KEY_AMOUNT_WIDTH);
			}

			if (isPreDetail) {
				// Rows that follow a detail row, and the first row, get a broken rule above them,
				// drawn at the same height as the row text.
				drawer.drawLine(brokenLineStyle, 0, height, drawer.getLedgerDoubleWidth(), height);
			}

			drawer.drawText(detailTable, 0, height);
			height += 0.4d;

			// Only drawn, non-blank rows become the comparison point for the next row's
			// department, vessel and oil type.
			preDtl = detail;
			preDepCode = depCode;
			preVslCode = vesselCode;
			preOilType = oilType;
		}
	}
}
