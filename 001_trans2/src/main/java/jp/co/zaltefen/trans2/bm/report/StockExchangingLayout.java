/*
 * Draws a landscape ledger page of stock valuation rows, grouped by department, vessel and oil
 * type, followed by oil, slip and grand total rows. drawHeader prints the title, company name,
 * slip date, output information and an eleven-column heading row, then rules the page at y 2.6.
 * drawDetail starts at that same y and draws each row 0.4 lower than the last, using the same
 * width constants so header and body columns line up. While it walks the rows it keeps the
 * previous department, vessel and oil codes, so repeated labels are left out and broken lines mark
 * each group change.
 */
package jp.co.zaltefen.trans2.bm.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingBook;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingCondition;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingDetail;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;

/**
 * 帳票のレイアウトクラス
 */
public class StockExchangingLayout extends TReportLayout {

	//--- 各カラム幅 ---//

	protected static double DEP_WIDTH = 3.4;

	/**
	 * Also used as an x offset for separator lines: OIL_WIDTH marks where the vessel column starts
	 * and OIL_WIDTH * 2 = 6.8 where the oil column starts. That only holds while DEP_WIDTH,
	 * VESSEL_WIDTH and OIL_WIDTH all stay 3.4.
	 */
	protected static double OIL_WIDTH = 3.4;

	protected static double VESSEL_WIDTH = 3.4;

	/**
	 * Takes the vessel column's slot in total rows, so it must stay equal to VESSEL_WIDTH for the
	 * later cells to line up with the header.
	 */
	protected static double TOTAL_WIDTH = 3.4;

	/**
	 * All eleven widths add up to 3 × 3.4 + 2.1 + 3.0 + 1.0 + 1.6 + 1.7 + 3 × 3.0 = 28.6, which
	 * fits inside the 28.9-wide frame.
	 */
	protected static double RESIDUALOIL_WIDTH = 2.1;

	protected static double ESTIMATIONBEFORE_WIDTH = 3.0;

	protected static double CUR_WIDTH = 1.0;

	protected static double PRICE_WIDTH = 1.6;

	protected static double RATE_WIDTH = 1.7;

	protected static double ESTIMATIONAFTER_WIDTH = 3.0;

	protected static double REDUCTION_WIDTH = 3.0;

	protected static double REDUCTIONESTIMATION_WIDTH = 3.0;

	/** 伝票日付 */
	protected String slipDate;

	/**
	 * コンストラクタ
	 * 
	 * @param langCode 言語コード
	 * @throws TException
	 */
	public StockExchangingLayout(String langCode) throws TException {
		super(langCode);
	}

	/**
	 * フレームを設定する。
	 */
	@Override
	protected void initFrameSize() {
		// Width 28.9 is greater than height 21.0, which gives a landscape page.
		setFrameSize(28.9, 21.0);
		setFrameLocation(0.45, 1.0);
	}

	/**
	 * @return book
	 */
	protected StockExchangingBook getBook() {
		// Casts the inherited book field, so a book of any other type throws ClassCastException
		// here.
		return (StockExchangingBook) book;
	}

	/**
	 * 言語情報の初期化を行う
	 */
	@Override
	protected void initWord() {
		// なし
	}

	/**
	 * ヘッダー部の出力を行う
	 * 
	 * @param exp ヘッダレコード
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader exp) throws TException {

		// The condition supplies the company name and the key currency shown in the heading area.
		StockExchangingCondition cond = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord("CBM0074"), 0, 0);

		drawer.drawText(leftStyle, cond.getCompany().getName(), 0, 0);

		StockExchangingHeader head1 = (StockExchangingHeader) exp;
		// 伝票日付
		slipDate = "( " + StringUtil.leftBX(head1.getDenDate(), 4) + "/"
			+ StringUtil.rightBX(head1.getDenDate(), 2) + " )";
		// slipDate is built from the left four and right two characters of the header's date
		// value, separated by a slash and wrapped in parentheses.
		drawer.drawText(centerStyle, slipDate, 0, 1);

		// Output information goes at y 0.5 and is tied to the company's key currency.
		drawOutputInformation(drawer, 0, 0.5, cond.getCompany().getAccountConfig().getKeyCurrency());

		// Cells are placed left to right in the order they are added, so this order and these
		// widths must match the cell order in drawDetail.
		LedgerCellTable headerTable = new LedgerCellTable();
		headerTable.addCell(centerStyle, DEP_WIDTH, getWord("C00467")); // 部門
		headerTable.addCell(centerStyle, VESSEL_WIDTH, getWord("C00466")); // 船
		headerTable.addCell(centerStyle, OIL_WIDTH, getWord("CBM0017")); // 油種
		headerTable.addCell(centerStyle, RESIDUALOIL_WIDTH, getWord("CBM0075")); // 残油数量（MT)
		headerTable.addCell(centerStyle, ESTIMATIONBEFORE_WIDTH, getWord("CBM0076")); // 評価額（修正前）
		headerTable.addCell(centerStyle, CUR_WIDTH, getWord("C00371")); // 通貨
		headerTable.addCell(centerStyle, PRICE_WIDTH, getWord("CBM0110")); // 単価
		headerTable.addCell(centerStyle, RATE_WIDTH, getWord("C11316")); // レート
		headerTable.addCell(centerStyle, ESTIMATIONAFTER_WIDTH, getWord("CBM0077")); // 評価額（修正後）
		headerTable.addCell(centerStyle, REDUCTION_WIDTH, getWord("CBM0078")); // 減損額
		headerTable.addCell(centerStyle, REDUCTIONESTIMATION_WIDTH, getWord("CBM0079")); // 評価減損額
		// The heading row sits at y 2.2, just above the rule at 2.6 where drawDetail begins.
		drawer.drawText(headerTable, 0, 2.2);

		// ヘッダ下
		drawer.drawLine(titleLineStyle, 0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);
	}

	/**
	 * 明細部の出力
	 * 
	 * @param details 明細
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> details) throws TException {
		// 初期Y座標
		double y = 2.6;

		// These start empty, so the first detail row prints its labels and separator lines unless
		// its own code is also empty.
		String preDepCode = "";
		String preOilCode = "";
		String preVesCode = "";

		// Holds the row before the current one; only the oil-total branch reads it, to tell
		// whether the total follows a detail row.
		StockExchangingDetail preDtl = null;

		for (int i = 0; i < details.size(); i++) {

			StockExchangingDetail dtl = (StockExchangingDetail) details.get(i);

			if (i != 0) {
				preDtl = (StockExchangingDetail) details.get(i - 1);
			}

			LedgerCellTable detailTable = new LedgerCellTable();

			// Unit price and rate use the row's decimal places, amounts use the base decimal
			// places, and residual quantity is always shown with 3.
			int decimalPoint = dtl.getDecimalPoint();
			int basedecimalPoint = dtl.getBaseDecimalPoint();

			// A blank row adds only vertical space. Because of continue, it does not update the
			// previous codes.
			if (dtl.isBlank()) {
				drawer.drawText(detailTable, 0, y);
				y += 0.4;
				continue;
			}

			if (StockExchangingDetail.RowType.detail == dtl.getRowType()) {

				// A department change draws a broken line across the full width at the top of this
				// row.
				if (!preDepCode.equals(dtl.getBunkerDepCode())) {
					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
					detailTable.addCell(leftStyle, DEP_WIDTH, Util.avoidNull(dtl.getBunkerDepCode()) + " "
						+ Util.avoidNull(dtl.getBunkerDepName()), 23);
				} else {
					detailTable.addCell(leftStyle, DEP_WIDTH);
				}

				// A vessel change draws its line from x 3.4 and clears preOilCode. As a result,
				// the same oil type under a new vessel prints its label again and draws a line
				// from x 6.8.
				if (!preVesCode.equals(dtl.getVesselCode())) {
					drawer.drawLine(brokenLineStyle, VESSEL_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
					detailTable.addCell(leftStyle, VESSEL_WIDTH, Util.avoidNull(dtl.getVesselCode()) + " "
						+ Util.avoidNull(dtl.getVesselName()), 23);
					preOilCode = "";
				} else {
					detailTable.addCell(leftStyle, VESSEL_WIDTH);
				}

				if (!preOilCode.equals(dtl.getOilType())) {
					drawer.drawLine(brokenLineStyle, OIL_WIDTH * 2, y, drawer.getLedgerDoubleWidth(), y);
					detailTable.addCell(leftStyle, OIL_WIDTH, Util.avoidNull(dtl.getOilType()) + " "
						+ Util.avoidNull(dtl.getOil()), 23);
				} else {
					detailTable.addCell(leftStyle, OIL_WIDTH);
				}

				// Detail rows fill all eleven columns.
				detailTable.addCell(rightStyle, RESIDUALOIL_WIDTH, dtl.getResidualOil(), 3);
				detailTable.addCell(rightStyle, ESTIMATIONBEFORE_WIDTH, dtl.getEstimationBefore(), basedecimalPoint);
				detailTable.addCell(centerStyle, CUR_WIDTH, dtl.getCurrencyCode());
				detailTable.addCell(rightStyle, PRICE_WIDTH, dtl.getCost(), decimalPoint);
				detailTable.addCell(rightStyle, RATE_WIDTH, dtl.getRate(), decimalPoint);
				detailTable.addCell(rightStyle, ESTIMATIONAFTER_WIDTH, dtl.getEstimationAfter(), basedecimalPoint);
				detailTable.addCell(rightStyle, REDUCTION_WIDTH, dtl.getReduction(), basedecimalPoint);
				detailTable.addCell(rightStyle, REDUCTIONESTIMATION_WIDTH, dtl.getReductionEstimation(),
					basedecimalPoint);
				drawer.drawText(detailTable, 0, y);
				y += 0.4;
			} else {
				// Picks the label for the total row. Any other row type matches none of the
				// branches below, so it draws nothing and leaves y unchanged.
				String categosum = "";
				if (StockExchangingDetail.RowType.oilSum == dtl.getRowType()) {
					// <油種計>
					categosum = "<" + getWord("CBM0081") + getWord("C01899") + ">";
				} else if (StockExchangingDetail.RowType.allSum == dtl.getRowType()) {
					// < 総計 >
					categosum = "<" + getWord("C01787") + ">";
				} else if (StockExchangingDetail.RowType.denSum == dtl.getRowType()) {
					// < 伝票計 >
					categosum = "<" + getWord("CBM0207") + ">";
				}
				// 前行と同じ集計行ならタイトルを出さず、集計の切替時は罫線を引く
				if (i != 0) {
					// When total rows of one type follow each other, only the first shows the
					// label. A change into a grand or slip total draws a thin full-width rule
					// above it.
					if (dtl.getRowType() == ((StockExchangingDetail) details.get(i - 1)).getRowType()) {
						categosum = "";
					} else {
						if (StockExchangingDetail.RowType.allSum == dtl.getRowType()) {
							drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
						} else if (StockExchangingDetail.RowType.denSum == dtl.getRowType()) {
							drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
						}
					}
				}
				if (StockExchangingDetail.RowType.oilSum == dtl.getRowType()) {
					// 油種計の場合
					detailTable.addCell(leftStyle, DEP_WIDTH); // 部門

					detailTable.addCell(leftStyle, TOTAL_WIDTH, categosum); // <油種合計>
					detailTable.addCell(leftStyle, OIL_WIDTH, Util.avoidNull(dtl.getOilType()) + " "
						+ Util.avoidNull(dtl.getOil()), 23); // 油種／油種名
					// An oil total right after a detail row shows the residual quantity and gets a
					// thin full-width rule. After another total row, the quantity is left blank
					// and a broken line starts at x 3.4.
					if (preDtl != null && preDtl.getRowType() == StockExchangingDetail.RowType.detail) {
						detailTable.addCell(rightStyle, RESIDUALOIL_WIDTH, dtl.getResidualOil(), 3); // 残油数量
						drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
					} else {
						detailTable.addCell(rightStyle, RESIDUALOIL_WIDTH); // 残油数量
						drawer.drawLine(brokenLineStyle, OIL_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
					}

					detailTable.addCell(rightStyle, ESTIMATIONBEFORE_WIDTH, dtl.getEstimationBefore(), basedecimalPoint); // 評価額(修正前)
					detailTable.addCell(centerStyle, CUR_WIDTH, dtl.getCurrencyCode()); // 通貨
					detailTable.addCell(rightStyle, PRICE_WIDTH); // 単価
					detailTable.addCell(rightStyle, RATE_WIDTH); // レート
					detailTable.addCell(rightStyle, ESTIMATIONAFTER_WIDTH, dtl.getEstimationAfter(), basedecimalPoint); // 評価額(修正後)
					detailTable.addCell(rightStyle, REDUCTION_WIDTH, dtl.getReduction(), basedecimalPoint); // 減損額
					detailTable.addCell(rightStyle, REDUCTIONESTIMATION_WIDTH, dtl.getReductionEstimation(),
						basedecimalPoint); // 評価減損額
					drawer.drawText(detailTable, 0, y);
					y += 0.4;
				} else if (StockExchangingDetail.RowType.allSum == dtl.getRowType()) {
					// 総計の場合
					detailTable.addCell(leftStyle, DEP_WIDTH);

					detailTable.addCell(leftStyle, TOTAL_WIDTH, categosum); // <総計>
					// The label is empty only on a repeated grand-total row, so those repeats are
					// split by a broken line from x 3.4. The first grand-total row already got its
					// thin rule above.
					if (Util.isNullOrEmpty(categosum)) {
						drawer.drawLine(brokenLineStyle, OIL_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
					}
					detailTable.addCell(leftStyle, OIL_WIDTH);
					detailTable.addCell(rightStyle, RESIDUALOIL_WIDTH); // 残油数量
					detailTable.addCell(rightStyle, ESTIMATIONBEFORE_WIDTH, dtl.getEstimationBefore(), basedecimalPoint); // 評価額(修正前)
					detailTable.addCell(centerStyle, CUR_WIDTH, dtl.getCurrencyCode()); // 通貨
					detailTable.addCell(rightStyle, PRICE_WIDTH); // 単価
					detailTable.addCell(rightStyle, RATE_WIDTH); // レート
					detailTable.addCell(rightStyle, ESTIMATIONAFTER_WIDTH, dtl.getEstimationAfter(), basedecimalPoint); // 評価額(修正後)
					detailTable.addCell(rightStyle, REDUCTION_WIDTH, dtl.getReduction(), basedecimalPoint); // 減損額
					detailTable.addCell(rightStyle, REDUCTIONESTIMATION_WIDTH, dtl.getReductionEstimation(),
						basedecimalPoint); // 評価減損額
					drawer.drawText(detailTable, 0, y);
					y += 0.4;
				} else if (StockExchangingDetail.RowType.denSum == dtl.getRowType()) {
					// 伝票計の場合
					detailTable.addCell(leftStyle, DEP_WIDTH);

					detailTable.addCell(leftStyle, TOTAL_WIDTH, categosum); // <伝票計>
					if (Util.isNullOrEmpty(categosum)) {
						drawer.drawLine(brokenLineStyle, OIL_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
					}
					detailTable.addCell(leftStyle, OIL_WIDTH);
					detailTable.addCell(rightStyle, RESIDUALOIL_WIDTH); // 残油数量
					// Slip totals show only the currency and the reduction amount; every other
					// value cell is left blank.
					detailTable.addCell(rightStyle, ESTIMATIONBEFORE_WIDTH); // 評価額(修正前)
					detailTable.addCell(centerStyle, CUR_WIDTH, dtl.getCurrencyCode()); // 通貨
					detailTable.addCell(rightStyle, PRICE_WIDTH); // 単価
					detailTable.addCell(rightStyle, RATE_WIDTH); // レート
					detailTable.addCell(rightStyle, ESTIMATIONAFTER_WIDTH); // 評価額(修正後)
					detailTable.addCell(rightStyle, REDUCTION_WIDTH, dtl.getReduction(), basedecimalPoint); // 減損額
					detailTable.addCell(rightStyle, REDUCTIONESTIMATION_WIDTH); // 評価減損額

					drawer.drawText(detailTable, 0, y);
					y += 0.4;
				}

			}

			// Only detail rows update the previous codes, so total rows in between do not force
			// labels to reappear. For example, after an oil total, a detail row with the same
			// department and vessel still leaves those two labels out.
			if (dtl.getRowType() == StockExchangingDetail.RowType.detail) {
				preDepCode = Util.avoidNull(dtl.getBunkerDepCode());
				preOilCode = Util.avoidNull(dtl.getOilType());
				preVesCode = Util.avoidNull(dtl.getVesselCode());
			}
		}
	}
}
