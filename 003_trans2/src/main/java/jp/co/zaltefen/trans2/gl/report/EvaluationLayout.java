/*
 * Draws a landscape ledger page that lists foreign-currency balances with their rates, balances
 * before and after, and loss and gain, grouped by department and up to three management-item
 * pairs. initWord sets the column width, the cb value, the pair captions and the reporting
 * currency, and drawHeader and drawDetail both read these fields, so it must run before either
 * one. drawHeader prints the title, the company, the date, the item lines and one caption row.
 * drawDetail then walks the rows: each detail takes an upper row and a lower row, and each sum row
 * takes a single row with a caption.
 */
package jp.co.zaltefen.trans2.gl.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationBook;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationDetail;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationDetail.RowType;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationGetterCondition;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;

public class EvaluationLayout extends TReportLayout {

	/**
	 * Width of each column in the management area, set by initWord; the count of pair columns
	 * shown follows the same use flags it checks.
	 */
	protected double managementWidth = 0;

	/**
	 * Total width of the management area; sum rows use it as one caption cell that spans the area.
	 * Being static, it is shared by every instance.
	 */
	protected static double MANAGEMENT_WIDTH = 11.5;

	/**
	 * Width of each of the five amount columns, in the same units as the frame size.
	 */
	protected static double AMOUNT_WIDTH = 2.8;

	/**
	 * Caption for the first pair column; when both items are used it reads "name1/name2", and when
	 * only item 2 is used it begins with "/".
	 */
	protected String management12Caption = "";

	protected String management34Caption = "";

	protected String management56Caption = "";

	protected Currency currency = null;

	/**
	 * Fourth argument to addCell for every management-area cell in detail rows, chosen together
	 * with managementWidth.
	 */
	protected int cb = 0;

	public EvaluationLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		setFrameSize(27.7, 21.0);
		setFrameLocation(1.0, 1.0);
	}

	/**
	 * Casts the inherited book, so a book of any other type fails here with a ClassCastException.
	 */
	protected EvaluationBook getBook() {
		return (EvaluationBook) book;
	}

	@Override
	protected void initWord() {
		EvaluationGetterCondition condition = getBook().getCondition();
		AccountConfig ac = condition.getCompany().getAccountConfig();
		// The department column and the pair columns share MANAGEMENT_WIDTH. The first true branch
		// wins, so with item 5 or 6 in use the width is 11.5 / 4 = 2.875, with item 3 or 4 it is
		// 11.5 / 3 ≈ 3.83, and with item 1 or 2 it is 5.75. cb shrinks with the width and is passed
		// with every cell in that area.
		managementWidth = MANAGEMENT_WIDTH;
		cb = 80;
		if (ac.isUseManagement5() || ac.isUseManagement6()) {
			managementWidth /= 4;
			cb = 19;
		} else if (ac.isUseManagement3() || ac.isUseManagement4()) {
			managementWidth /= 3;
			cb = 26;
		} else if (ac.isUseManagement1() || ac.isUseManagement2()) {
			managementWidth /= 2;
			cb = 39;
		}

		if (ac.isUseManagement1()) {
			management12Caption = ac.getManagement1Name();
		}
		if (ac.isUseManagement2()) {
			management12Caption += "/" + ac.getManagement2Name();
		}
		if (ac.isUseManagement3()) {
			management34Caption = ac.getManagement3Name();
		}
		if (ac.isUseManagement4()) {
			management34Caption += "/" + ac.getManagement4Name();
		}
		if (ac.isUseManagement5()) {
			management56Caption = ac.getManagement5Name();
		}
		if (ac.isUseManagement6()) {
			management56Caption += "/" + ac.getManagement6Name();
		}

		// Reporting currency picked by the condition's currency type; drawDetail formats all
		// non-foreign amounts with its decimal point.
		currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		EvaluationHeader h = (EvaluationHeader) header;
		EvaluationGetterCondition condition = getBook().getCondition();
		AccountConfig ac = condition.getCompany().getAccountConfig();

		drawer.drawText(titleStyle, getWord("C02420"), 0.0, 0.0);
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0.0, 0.0);
		drawer.drawText(centerStyle, "( " + DateUtil.toYMDString(condition.getDate()) + getWord("C01784") + ")", 0.0,
			1.0);
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0, 0);
		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 1.8, ac.getItemName());
		cellTable.addCell(leftStyle, -256, "：" + Util.avoidNull(h.getItemName()));
		drawer.drawText(cellTable, 0.0, 0.8);

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 1.8, ac.getSubItemName());
		cellTable.addCell(leftStyle, -256, "：" + Util.avoidNull(h.getSubItemName()));
		drawer.drawText(cellTable, 0.0, 1.2);

		// The detail-item line is drawn only when that item is in use; otherwise the space at 1.6
		// stays empty.
		if (ac.isUseDetailItem()) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 1.8, ac.getDetailItemName());
			cellTable.addCell(leftStyle, -256, "：" + Util.avoidNull(h.getDetailItemName()));
			drawer.drawText(cellTable, 0.0, 1.6);
		}

		cellTable = new LedgerCellTable();
		// Department column caption, cut by leftBX to 16; it spans one managementWidth, like the
		// department cells below it.
		cellTable.addCell(new LedgerCell(leftStyle, managementWidth, StringUtil.leftBX(getShortWord("C11063"), 16)));
		// Pair captions are added under the same flags drawDetail uses, so header and detail
		// columns line up.
		if (ac.isUseManagement1() || ac.isUseManagement2()) {
			cellTable.addCell(leftStyle, managementWidth, management12Caption);
		}
		if (ac.isUseManagement3() || ac.isUseManagement4()) {
			cellTable.addCell(leftStyle, managementWidth, management34Caption);
		}
		if (ac.isUseManagement5() || ac.isUseManagement6()) {
			cellTable.addCell(leftStyle, managementWidth, management56Caption);
		}
		// Currency/rate column caption, then five amount captions in the same order as the amounts
		// in detail rows.
		cellTable.addCell(centerStyle, -256, getShortWord("C11069"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01778"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, StringUtil.leftBX(getShortWord("C10944"), 10));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, StringUtil.leftBX(getShortWord("C10945"), 10));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01782"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01783"));

		drawer.drawText(cellTable, 0.0, 2.2);

		// The rule sits at 2.6, which is the y where drawDetail starts its first row.
		drawer.drawLine(titleLineStyle, 0.0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);

	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		EvaluationGetterCondition condition = getBook().getCondition();
		AccountConfig ac = condition.getCompany().getAccountConfig();

		// Rows are 0.5 apart and text is drawn 0.07 below each row's top; with 20 rows the last
		// one starts at 2.6 + 19 × 0.5 = 12.1.
		double y = 2.6;
		for (int i = 0; i < list.size(); i++) {
			EvaluationDetail detail = (EvaluationDetail) list.get(i);
			LedgerCellTable cellTable = new LedgerCellTable();

			// Upper row: department and the odd-numbered management names, the currency code, and
			// five empty amount cells so the column count matches the lower row.
			if (RowType.DetailUpper == detail.getRowType()) {
				cellTable.addCell(leftStyle, managementWidth, detail.getDepartmentName(), cb);
				if (ac.isUseManagement1() || ac.isUseManagement2()) {
					cellTable.addCell(leftStyle, managementWidth, detail.getManagement1Name(), cb);
				}
				if (ac.isUseManagement3() || ac.isUseManagement4()) {
					cellTable.addCell(leftStyle, managementWidth, detail.getManagement3Name(), cb);
				}
				if (ac.isUseManagement5() || ac.isUseManagement6()) {
					cellTable.addCell(leftStyle, managementWidth, detail.getManagement5Name(), cb);
				}
				cellTable.addCell(centerStyle, -256, detail.getCurrencyCode());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				
			} else if (RowType.DetailLower == detail.getRowType()) {
				cellTable.addCell(leftStyle, managementWidth,
					Util.avoidNull(detail.getCustomerName()) + Util.avoidNull(detail.getEmployeeName()), cb);
				if (ac.isUseManagement1() || ac.isUseManagement2()) {
					cellTable.addCell(leftStyle, managementWidth, detail.getManagement2Name(), cb);
				}
				if (ac.isUseManagement3() || ac.isUseManagement4()) {
					cellTable.addCell(leftStyle, managementWidth, detail.getManagement4Name(), cb);
				}
				if (ac.isUseManagement5() || ac.isUseManagement6()) {
					cellTable.addCell(leftStyle, managementWidth, detail.getManagement6Name(), cb);
				}
				cellTable.addCell(centerStyle, -256, FormatUtil.rateFormat(detail.getRate()));
				// The foreign balance uses the row's own decimal point; the other four use the
				// reporting currency's.
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					FormatUtil.foreingAmountFormat(detail.getForeignBalance(), detail.getDecimalPoint()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBeforeKeyBalance(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getAfterKeyBalance(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getExchangeLoss(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getExchangeGain(), currency.getDecimalPoint());

				// A broken line at y + 0.5 closes the upper and lower pair at the bottom of the
				// lower row.
				drawer.drawLine(brokenLineStyle, 0.0, y + 0.5, drawer.getLedgerDoubleWidth(), y + 0.5);
			} else {

				// Sum rows get a rule above them, except the first row. After a lower row it runs
				// across the full width; after another sum row it starts at x 10.0, so an ItemSum
				// followed by a Sum is set apart by a shorter line.
				if (i != 0) {
					EvaluationDetail preDetail = (EvaluationDetail) list.get(i - 1);
					if (RowType.DetailLower == preDetail.getRowType()) {
						drawer.drawLine(thinLineStyle, 0.0, y, drawer.getLedgerDoubleWidth(), y);
					} else {
						drawer.drawLine(thinLineStyle, 10.0, y, drawer.getLedgerDoubleWidth(), y);
					}
				}

				// Caption for any row type other than ItemSum and Sum; those two replace it below.
				String caption = "<" + getWord("C01785") + ">";
				if (RowType.ItemSum == detail.getRowType()) {
					caption = "<" + ac.getItemName() + getWord("C01899") + ">";
				} else if (RowType.Sum == detail.getRowType()) {
					caption = "<" + getWord("C01787") + ">";
				}
				// One right-aligned caption spans the whole management area, with no cb argument.
				cellTable.addCell(rightStyle, MANAGEMENT_WIDTH, caption);
				cellTable.addCell(centerStyle, -256, detail.getCurrencyCode());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					FormatUtil.foreingAmountFormat(detail.getForeignBalance(), detail.getDecimalPoint()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBeforeKeyBalance(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getAfterKeyBalance(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getExchangeLoss(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getExchangeGain(), currency.getDecimalPoint());
			}
			// Every row type reaches this draw; only the step between rows moves y.
			drawer.drawText(cellTable, 0.0, y + 0.07);
			y += 0.5;
		}
	}
}
