/*
 * Draws the monthly expense ledger on a landscape page: a header with title, company, slip date,
 * output information and eleven column captions, then one row per detail line, each 0.4 below the
 * last. drawHeader sets slipDate and keyDecimalPoint, and drawDetail reads keyDecimalPoint, so key
 * amounts use zero decimals until a header has been drawn. drawDetail carries the previous row's
 * codes, quantities and row type through the loop. It uses them to blank repeated values and to
 * choose which separator line goes above each row. Subtotal and total rows get a bracketed label
 * written into the detail object itself.
 */
package jp.co.zaltefen.trans2.bm.report;

import com.klg.jclass.page.JCDrawStyle;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseBook;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseCondition;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseDetail;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseDetail.RowType;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;

public class MonthlyExpenseLayout extends TReportLayout {

	/**
	 * Column widths in page units, shared by the header captions and the detail cells in the same
	 * order; the eleven widths add up to 28.8, just inside the 28.9 frame width, and as static
	 * non-final fields a change here affects every instance.
	 */
	protected static double DEP_WIDTH = 3.8;

	protected static double VESSEL_WIDTH = 3.8;

	protected static double OIL_WIDTH = 3.3;

	protected static double INVENTORYOIL_WIDTH = 2.6;

	protected static double ENDOIL_WIDTH = 2.6;

	protected static double CONSUMPTION_WIDTH = 2.6;

	protected static double PRICE_WIDTH = 2.0;

	protected static double AMOUNT_WIDTH = 2.6;

	protected static double CUR_WIDTH = 1.0;

	protected static double RATE_WIDTH = 1.7;

	protected static double KEY_AMOUNT_WIDTH = 2.8;

	/**
	 * Not a column: an indent that makes short separators start at 3.8 + 3.8 + 0.3 = 7.9, just
	 * past the vessel column.
	 */
	protected static double BRANK_WIDTH = 0.3;

	/**
	 * Starts as the condition's end slip date in parentheses; drawHeader replaces it when a header
	 * carries its own date, and later headers without one keep the replaced text.
	 */
	protected String slipDate;

	/**
	 * Decimal places of the company's key currency, set in drawHeader and used only for the
	 * key-amount column.
	 */
	protected int keyDecimalPoint = 0;

	public MonthlyExpenseLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		// The 28.9 by 21.0 frame fits the eleven columns, whose widths total 28.8.
		setFrameSize(28.9, 21.0);
		setFrameLocation(0.45, 1.0);
	}

	/**
	 * The inherited book must be a MonthlyExpenseBook, or this cast throws ClassCastException.
	 */
	protected MonthlyExpenseBook getBook() {
		return (MonthlyExpenseBook) book;
	}

	@Override
	protected void initWord() {

		MonthlyExpenseCondition condition = getBook().getCondition();

		slipDate = "( " + DateUtil.toYMDString(condition.getSlipDateTo()) + " )";
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		MonthlyExpenseCondition condition = getBook().getCondition();
		drawer.drawText(titleStyle, getWord("CBM0208"), 0, 0);
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		MonthlyExpenseHeader exp = (MonthlyExpenseHeader) header;

		// The header's slip date overrides the condition's date when present
		if (!Util.isNullOrEmpty(exp.getDenDate())) {
			slipDate = "( " + exp.getDenDate() + " )";
		}

		drawer.drawText(centerStyle, slipDate, 0, 1.0);

		drawOutputInformation(drawer, 0, 0.5, condition.getCompany().getAccountConfig().getKeyCurrency());

		LedgerCellTable cellTable = new LedgerCellTable();

		cellTable.addCell(centerStyle, DEP_WIDTH, getWord("C00863"));
		cellTable.addCell(centerStyle, VESSEL_WIDTH, getWord("C00466"));
		cellTable.addCell(centerStyle, OIL_WIDTH, getWord("CBM0017"));
		cellTable.addCell(centerStyle, INVENTORYOIL_WIDTH, getWord("CBM0048"));
		cellTable.addCell(centerStyle, ENDOIL_WIDTH, getWord("CBM0049"));
		cellTable.addCell(centerStyle, CONSUMPTION_WIDTH, getWord("CBM0050"));
		cellTable.addCell(centerStyle, CUR_WIDTH, getWord("C00371"));
		cellTable.addCell(centerStyle, PRICE_WIDTH, getWord("CBM0051"));
		cellTable.addCell(centerStyle, AMOUNT_WIDTH, getWord("CBM0206"));
		cellTable.addCell(centerStyle, RATE_WIDTH, getWord("C11316"));
		cellTable.addCell(centerStyle, KEY_AMOUNT_WIDTH, getWord("CBM0211"));

		// Captions sit at y 2.2, above the title line at 2.6, which is also where drawDetail
		// starts its first row.
		drawer.drawText(cellTable, 0, 2.2);

		drawer.drawLine(titleLineStyle, 0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);

		keyDecimalPoint = condition.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// y moves down 0.4 per row.
		double y = 2.6;

		// State of the previous row; the empty and zero starting values mean the first row's
		// values are printed unless they are themselves empty or zero.
		String preDepCode = "";
		String preVesCode = "";
		String preOilType = "";
		BigDecimal preZanOil = BigDecimal.ZERO;
		BigDecimal preLastOil = BigDecimal.ZERO;
		BigDecimal preUseOil = BigDecimal.ZERO;
		RowType preRowType = null;

		JCDrawStyle lineStyle = null;
		String title = "";

		for (int row = 0; row < list.size(); row++) {

			MonthlyExpenseDetail detail = (MonthlyExpenseDetail) list.get(row);

			LedgerCellTable cellTable = new LedgerCellTable();
			int decimalPoint = detail.getDecimalPoint();

			// Subtotal and total rows get a label in place of their code
			switch (detail.getRowType()) {
				case detail:
					title = "";
					break;
				case depSum:
					title = "<" + getWord("CBM0109") + getWord("C01899") + ">";
					break;
				case oilSum:
					title = "<" + getWord("CBM0017") + getWord("C01899") + ">";
					break;
				case allSum:
					title = "<" + getWord("C01787") + ">";
					break;
				default:
					break;
			}

			// Separator line above the row
			if (row != 0) {
				MonthlyExpenseDetail preDetail = (MonthlyExpenseDetail) list.get(row - 1);

				if (detail.getRowType() == preDetail.getRowType()) {

					lineStyle = brokenLineStyle;

					if ((detail.getRowType() == RowType.detail) || (detail.getRowType() == RowType.oilSum)) {
						// preVesCode already holds any label written into the previous row, while
						// this row's label is substituted only after this check, so both sides are
						// compared as stored.
						if (!Util.avoidNull(preVesCode).equals(Util.avoidNull(detail.getVesselCode()))) {
							drawer.drawLine(brokenLineStyle, DEP_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
						} else {
							drawer.drawLine(lineStyle,
								DEP_WIDTH + VESSEL_WIDTH + BRANK_WIDTH,
								y,
								drawer.getLedgerDoubleWidth(),
								y);
						}
					}

					if (detail.getRowType() == RowType.depSum) {
						drawer.drawLine(lineStyle, DEP_WIDTH + VESSEL_WIDTH + BRANK_WIDTH, y, drawer
							.getLedgerDoubleWidth(), y);
					}
				} else {
					if (!preDepCode.equals(detail.getDepartmentCode())) {
						drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
					}

					if (detail.getRowType() == RowType.depSum) {
						drawer.drawLine(thinLineStyle, DEP_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
					}
					lineStyle = thinLineStyle;
				}
			}

			// Changes the detail in the list: a department subtotal puts its label in the vessel
			// column, while oil and grand totals put theirs in the department column.
			if (!Util.isNullOrEmpty(title)) {
				if (RowType.depSum == detail.getRowType()) {
					detail.setVesselCode(title);
					detail.setVesselName("");
				} else {
					detail.setDepartmentCode(title);
					detail.setDepartmentName("");
				}
			}

			// Values repeated from the previous row are left blank
			if (!Util.avoidNull(preDepCode).equals(detail.getDepartmentCode())) {
				cellTable.addCell(leftStyle, DEP_WIDTH, Util.avoidNull(detail.getDepartmentCode()) + " "
					+ Util.avoidNull(detail.getDepartmentName()), 25);
			} else {
				cellTable.addCell(leftStyle, DEP_WIDTH);
			}

			if (!Util.avoidNull(preVesCode).equals(detail.getVesselCode())) {
				cellTable.addCell(leftStyle, VESSEL_WIDTH, Util.avoidNull(detail.getVesselCode()) + " "
					+ Util.avoidNull(detail.getVesselName()), 25);
			} else {
				cellTable.addCell(leftStyle, VESSEL_WIDTH);
			}

			// Oil type is blanked only when both the oil type and the row type match the previous
			// row, so a subtotal following a detail of the same oil still shows it.
			if (Util.avoidNull(preOilType).equals(detail.getOilTypeKbn()) && preRowType == detail.getRowType()) {
				cellTable.addCell(leftStyle, OIL_WIDTH);
			} else {
				cellTable.addCell(leftStyle, OIL_WIDTH, Util.avoidNull(detail.getOilTypeKbn()) + " "
					+ Util.avoidNull(detail.getOilTypeName()), 22);
			}

			// Quantities are blanked only when department, vessel, oil type and all three
			// quantities equal the previous row. BigDecimal.equals also compares scale, so 1.0
			// after 1.00 is printed again.
			if (RowType.depSum == detail.getRowType()) {

				if (Util.avoidNull(preDepCode).equals(detail.getDepartmentCode())
					&& Util.avoidNull(preVesCode).equals(detail.getVesselCode())
					&& Util.avoidNull(preOilType).equals(detail.getOilTypeKbn())
					&& (preZanOil.equals(detail.getInventoryOil()) && preLastOil.equals(detail.getEndMonthOil()) && preUseOil
						.equals(detail.getConsumption()))) {
					cellTable.addCell(rightStyle, INVENTORYOIL_WIDTH);
					cellTable.addCell(rightStyle, ENDOIL_WIDTH);
					cellTable.addCell(rightStyle, CONSUMPTION_WIDTH);
				} else {
					cellTable.addCell(rightStyle, INVENTORYOIL_WIDTH, detail.getInventoryOil(), 3);
					cellTable.addCell(rightStyle, ENDOIL_WIDTH, detail.getEndMonthOil(), 3);
					cellTable.addCell(rightStyle, CONSUMPTION_WIDTH, detail.getConsumption(), 3);
				}
			}
			else if (RowType.oilSum == detail.getRowType()) {

				if (Util.avoidNull(preDepCode).equals(detail.getDepartmentCode())
					&& Util.avoidNull(preVesCode).equals(detail.getVesselCode())
					&& Util.avoidNull(preOilType).equals(detail.getOilTypeKbn())
					&& (preZanOil.equals(detail.getInventoryOil()) && preLastOil.equals(detail.getEndMonthOil()) && preUseOil
						.equals(detail.getConsumption()))) {
					cellTable.addCell(rightStyle, INVENTORYOIL_WIDTH);
					cellTable.addCell(rightStyle, ENDOIL_WIDTH);
					cellTable.addCell(rightStyle, CONSUMPTION_WIDTH);
				} else {
					cellTable.addCell(rightStyle, INVENTORYOIL_WIDTH, detail.getInventoryOil(), 3);
					cellTable.addCell(rightStyle, ENDOIL_WIDTH, detail.getEndMonthOil(), 3);
					cellTable.addCell(rightStyle, CONSUMPTION_WIDTH, detail.getConsumption(), 3);
				}

			}
			else if (RowType.allSum == detail.getRowType()) {

				// For the grand total only the department is compared, and it now holds the total
				// label, so quantities blank only when the previous row carried the same label.
				if (Util.avoidNull(preDepCode).equals(detail.getDepartmentCode())) {
					cellTable.addCell(rightStyle, INVENTORYOIL_WIDTH);
					cellTable.addCell(rightStyle, ENDOIL_WIDTH);
					cellTable.addCell(rightStyle, CONSUMPTION_WIDTH);
				} else {
					cellTable.addCell(rightStyle, INVENTORYOIL_WIDTH, detail.getInventoryOil(), 3);
					cellTable.addCell(rightStyle, ENDOIL_WIDTH, detail.getEndMonthOil(), 3);
					cellTable.addCell(rightStyle, CONSUMPTION_WIDTH, detail.getConsumption(), 3);
				}

			}

			else {
				if (Util.avoidNull(preDepCode).equals(detail.getDepartmentCode())
					&& Util.avoidNull(preVesCode).equals(detail.getVesselCode())
					&& Util.avoidNull(preOilType).equals(detail.getOilTypeKbn())
					&& (preZanOil.equals(detail.getInventoryOil()) && preLastOil.equals(detail.getEndMonthOil()) && preUseOil
						.equals(detail.getConsumption()))) {
					cellTable.addCell(rightStyle, INVENTORYOIL_WIDTH);
					cellTable.addCell(rightStyle, ENDOIL_WIDTH);
					cellTable.addCell(rightStyle, CONSUMPTION_WIDTH);
				} else {
					cellTable.addCell(rightStyle, INVENTORYOIL_WIDTH, detail.getInventoryOil(), 3);
					cellTable.addCell(rightStyle, ENDOIL_WIDTH, detail.getEndMonthOil(), 3);
					cellTable.addCell(rightStyle, CONSUMPTION_WIDTH, detail.getConsumption(), 3);
				}
			}

			// Currency is centred when present; an empty cell keeps the column width so later
			// cells stay aligned.
			if (!Util.isNullOrEmpty(detail.getCurrencyCode())) {
				cellTable.addCell(centerStyle, CUR_WIDTH, detail.getCurrencyCode());
			} else {
				cellTable.addCell(rightStyle, CUR_WIDTH);
			}

			// Price and amount use this row's own decimal places, the rate always two, and the key
			// amount the key currency's places set by drawHeader.
			if (!Util.isNullOrEmpty(detail.getProvisionalPrice())) {
				cellTable.addCell(rightStyle, PRICE_WIDTH, detail.getProvisionalPrice(), decimalPoint);
			} else {
				cellTable.addCell(rightStyle, PRICE_WIDTH);
			}

			if (!Util.isNullOrEmpty(detail.getTransferFuelExpense())) {
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getTransferFuelExpense(), decimalPoint);
			} else {
				cellTable.addCell(rightStyle, AMOUNT_WIDTH);
			}

			if (!Util.isNullOrEmpty(detail.getRate())) {
				cellTable.addCell(rightStyle, RATE_WIDTH, detail.getRate(), 2);
			} else {
				cellTable.addCell(rightStyle, RATE_WIDTH);
			}

			if (!Util.isNullOrEmpty(detail.getTransferFuelExpenseKey())) {
				cellTable.addCell(rightStyle, KEY_AMOUNT_WIDTH, detail.getTransferFuelExpenseKey(), keyDecimalPoint);
			} else {
				cellTable.addCell(rightStyle, KEY_AMOUNT_WIDTH);
			}

			// Saved after the label substitution, with null text turned into empty strings and
			// null quantities into zero, so the next row compares against what was drawn.
			preDepCode = Util.avoidNull(detail.getDepartmentCode());
			preVesCode = Util.avoidNull(detail.getVesselCode());
			preOilType = Util.avoidNull(detail.getOilTypeKbn());
			preZanOil = DecimalUtil.avoidNull(detail.getInventoryOil());
			preLastOil = DecimalUtil.avoidNull(detail.getEndMonthOil());
			preUseOil = DecimalUtil.avoidNull(detail.getConsumption());
			preRowType = detail.getRowType();

			// The row is drawn at the current y, below the separator drawn at that same y.
			drawer.drawText(cellTable, 0, y);
			y += 0.4;
		}
	}
}
