/*
 * Renders a ShipEstimateResultScheduleBook into an Excel workbook built from a bundled template
 * and returns its bytes. getExcel stores the book, loads the template and runs createReport. For
 * each ledger sheet, createReport clones template sheet 0 into the shared sheet field, then lets
 * drawHeader and drawDetail write into it. drawDetail fills four row blocks, each holding three
 * side-by-side tables of a label column plus twelve month columns. The isFirstDelete flag makes
 * the template trimming happen once per instance, so the first page's currency decides which
 * template survives.
 */
package jp.co.zaltefen.trans2.sc.excel;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultScheduleBook;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultScheduleDetail;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultScheduleHeader;

/**
 * Relies on members inherited from TExcel (workBook, readTempFile, getBinary, getWord, isExcelXml,
 * evaluateAll) for template loading, word lookup and output.
 */
public class ShipEstimateResultScheduleExcel extends TExcel {

	/**
	 * Set by getExcel before createReport runs; createReport iterates its sheets, so calling
	 * createReport directly needs this assigned first.
	 */
	protected ShipEstimateResultScheduleBook book = null;

	/**
	 * Target of every drawHeader and drawDetail write; createReport replaces it for each page, so
	 * those methods always draw on the most recently cloned sheet.
	 */
	protected TExcelSheet sheet = null;

	protected TExcelSheet sheet2 = null;

	/**
	 * Left edge of each of the three tables; each spans a label plus 12 months, so 13 columns:
	 * 0–12, 16–28 and 32–44.
	 */
	protected static int START_COL_1 = 0;

	protected static int START_COL_2 = 16;

	protected static int START_COL_3 = 32;

	/**
	 * Caps the written detail rows per block; 12 rows from START_ROW_1 fill rows 8–19, staying
	 * clear of the next heading at row 23.
	 */
	protected static int MAX_ITEM_COUNT = 12;

	/**
	 * First data row of each block; blocks repeat every 16 rows, each directly under its heading
	 * row.
	 */
	protected static int START_ROW_1 = 8;

	protected static int START_ROW_2 = 24;

	protected static int START_ROW_3 = 40;

	protected static int START_ROW_4 = 56;

	/**
	 * Month-heading row of each block, always one row above the matching START_ROW value.
	 */
	protected static int START_ROW_HEADER_1 = 7;

	protected static int START_ROW_HEADER_2 = 23;

	protected static int START_ROW_HEADER_3 = 39;

	protected static int START_ROW_HEADER_4 = 55;

	/** 不要なひな形シートを削除済みか */
	protected boolean isFirstDelete = false;

	/**
	 * コンストラクタ
	 * @param lang
	 */
	public ShipEstimateResultScheduleExcel(String lang) {
		super(lang);
	}

	/**
	 * ExcelバイナリのgetExcel
	 * @param book_
	 * @return ExcelバイナリのgetExcel
	 * @throws TException
	 */
	public byte[] getExcel(ShipEstimateResultScheduleBook book_) throws TException {

		try {
			// Must be stored before createReport, which reads the field rather than taking a
			// parameter.
			this.book = book_;

			// ひな形読込
			readTempFile(ShipEstimateResultScheduleExcel.class, getFilename());

			// create file
			createReport();

			return getBinary();

		} catch (Exception e) {
			// Any failure, including runtime exceptions from template loading or drawing, is
			// rethrown wrapped in TException.
			throw new TException(e);
		}
	}

	/**
	 * 出力ファイル名
	 * @return String
	 */
	protected String getFilename() {
		// The template extension follows the inherited workbook format flag, so the loaded file
		// matches the binary that getBinary produces.
		if (isExcelXml()) {
			return "SC0050-2.xlsx";
		}
		return "SC0050-2.xls";
	}

	/**
	 * MEMO excelファイル作って行く
	 */
	public void createReport() {

		// Starts at 1 because, after trimming, the one remaining template sits at index 0 and each
		// clone is appended after it: first clone at 1, second at 2, and so on.
		int sheetIndex = 1;
		for (LedgerSheet page : book.getSheet()) {

			ShipEstimateResultScheduleHeader hdr = (ShipEstimateResultScheduleHeader) page.getHeader();

			sheet = new TExcelSheet(this);

			// Only the first page's currency takes effect: with JPY the template at index 1 is
			// dropped and index 0 kept, otherwise index 0 is dropped and the former index 1 shifts
			// to 0.
			if (hdr.getSumRate().equals("JPY")) {

				if (!isFirstDelete) {
					// 集計通貨がJPYのとき、2つ目のシートを消す
					workBook.removeSheetAt(1);
					isFirstDelete = true;
				}

			} else {

				if (!isFirstDelete) {
					// それ以外のとき、1つ目のシートを消す
					workBook.removeSheetAt(0);
					isFirstDelete = true;
				}
			}

			// MEMO 0のシートをクローンする。0はひな形として残し、最後に消す。
			sheet.sheet = workBook.cloneSheet(0);

			// Names the new clone "owner_vessel_manager" from the header codes; sheetIndex tracks
			// the clone's position.
			workBook.setSheetName(sheetIndex, hdr.getOwnerCode() + "_" + hdr.getVesselCode() + "_"
			        + hdr.getManagerCode());

			sheet.setZoom(85, 100);

			drawHeader(hdr);

			drawDetail(page);
			// Advances in step with the clones so the next setSheetName targets the sheet just
			// appended.
			sheetIndex++;
		}

		// MEMO 0のシートを消す
		workBook.removeSheetAt(0);

		// 1枚目のシートを開く
		workBook.getSheetAt(0).setSelected(true);

		// Runs after all pages are drawn and the template removed, so formulas in the cloned
		// sheets are computed against the written values.
		evaluateAll(workBook);
	}

	/**
	 * 帳票のヘッダ部出力
	 * @param h シートヘッダ
	 */
	protected void drawHeader(ShipEstimateResultScheduleHeader h) {

		// 行を取得
		TExcelRow row = sheet.getRow(1);

		// 船主・管理者
		String ownerCompany = getWord("CSC259") + Util.avoidNull(h.getOwnerName());
		String managerCompany = getWord("CSC260") + Util.avoidNull(h.getManagerName());// 管理者名称
		// Owner and manager labels share one cell in column 0, joined by a fixed run of spaces;
		// null names become empty text via avoidNull.
		row.setCellValueWithDefaultStyle(START_COL_1, ownerCompany + "          " + managerCompany);

		// 船(名称)
		row = sheet.getRow(2);
		String vesselName = Util.avoidNull(h.getVesselName());
		// Each table has the value one column right of its left edge, so vessel name and period go
		// to columns 1, 17 and 33.
		row.setCellValueWithDefaultStyle(START_COL_1 + 1, vesselName);
		row.setCellValueWithDefaultStyle(START_COL_2 + 1, vesselName);
		row.setCellValueWithDefaultStyle(START_COL_3 + 1, vesselName);

		// 期間
		row = sheet.getRow(3);
		String period = DateUtil.toYMDString(h.getStrDate()) + getWord("C01333") + DateUtil.toYMDString(h.getEndDate());
		row.setCellValueWithDefaultStyle(START_COL_1 + 1, period);
		row.setCellValueWithDefaultStyle(START_COL_2 + 1, period);
		row.setCellValueWithDefaultStyle(START_COL_3 + 1, period);

		// 船レート
		row = sheet.getRow(4);
		int decimalPoint = h.getDecimalPoint();
		// Rate is printed with the header's own decimal-place count; it sits two columns in, at 2,
		// 18 and 34.
		String rate = formatNum(h.getRate(), decimalPoint);
		row.setCellValueWithDefaultStyle(START_COL_1 + 2, rate);
		row.setCellValueWithDefaultStyle(START_COL_2 + 2, rate);
		row.setCellValueWithDefaultStyle(START_COL_3 + 2, rate);

		// 各表の月見出し処理
		row = sheet.getRow(START_ROW_HEADER_1);
		// The same month headings are repeated on all four heading rows for each of the three
		// tables, twelve calls in total.
		drawHeaderMonth(row, START_COL_1, h);
		drawHeaderMonth(row, START_COL_2, h);
		drawHeaderMonth(row, START_COL_3, h);

		row = sheet.getRow(START_ROW_HEADER_2);
		drawHeaderMonth(row, START_COL_1, h);
		drawHeaderMonth(row, START_COL_2, h);
		drawHeaderMonth(row, START_COL_3, h);

		row = sheet.getRow(START_ROW_HEADER_3);
		drawHeaderMonth(row, START_COL_1, h);
		drawHeaderMonth(row, START_COL_2, h);
		drawHeaderMonth(row, START_COL_3, h);

		row = sheet.getRow(START_ROW_HEADER_4);
		drawHeaderMonth(row, START_COL_1, h);
		drawHeaderMonth(row, START_COL_2, h);
		drawHeaderMonth(row, START_COL_3, h);
	}

	/**
	 * 小数点以下の制限をかける。
	 * @param num
	 * @param digits
	 * @return String
	 */
	protected String formatNum(BigDecimal num, int digits) {
		// Delegates to NumberFormatUtil with the requested digit count.
		return NumberFormatUtil.formatNumber(num, digits);
	}

	/**
	 * 期別(固定)と1 2 3 4 5 6 7 8 9 10 11 12出力処理
	 * @param row
	 * @param col
	 * @param header
	 */
	protected void drawHeaderMonth(TExcelRow row, int col, ShipEstimateResultScheduleHeader header) {

		// Writes the period label at col and months 1–12 at col+1 to col+12; for col 16 that is
		// columns 16 through 28.
		int column = col;
		row.setCellValueWithDefaultStyle(column++, getWord("CSC006")); // 期
		row.setCellValueWithDefaultStyle(column++, header.getMonth01());
		row.setCellValueWithDefaultStyle(column++, header.getMonth02());
		row.setCellValueWithDefaultStyle(column++, header.getMonth03());
		row.setCellValueWithDefaultStyle(column++, header.getMonth04());
		row.setCellValueWithDefaultStyle(column++, header.getMonth05());
		row.setCellValueWithDefaultStyle(column++, header.getMonth06());
		row.setCellValueWithDefaultStyle(column++, header.getMonth07());
		row.setCellValueWithDefaultStyle(column++, header.getMonth08());
		row.setCellValueWithDefaultStyle(column++, header.getMonth09());
		row.setCellValueWithDefaultStyle(column++, header.getMonth10());
		row.setCellValueWithDefaultStyle(column++, header.getMonth11());
		row.setCellValueWithDefaultStyle(column++, header.getMonth12());
	}

	/**
	 * 帳票の明細部出力
	 * @param page
	 */
	protected void drawDetail(LedgerSheet page) {

		// 予算現地の取込処理
		int startRow = START_ROW_1;
		// Counts only written rows; skipped TOTAL rows do not use up the 12-row cap.
		int count = 0;
		// Each of the four blocks rescans the whole detail list from the start, so the same cost
		// groups appear in the same order in every block.
		for (LedgerSheetDetail detail : page.getDetail()) {
			ShipEstimateResultScheduleDetail dtl = (ShipEstimateResultScheduleDetail) detail;

			// 合計行は出力しない
			if ("TOTAL".equals(dtl.getCostItemGrpCode())) {
				continue;
			}

			TExcelRow row = sheet.getRow(startRow);

			int col = START_COL_1;
			row.setCellValueWithDefaultStyle(col++, dtl.getCostItemGrpCode() + ":" + dtl.getCostItemGrpName());

			for (int i = 0; i < 12; i++) {
				// Empty or null month values leave the template cell untouched while col still
				// advances, keeping later months aligned; each list must hold at least 12 entries.
				if (!Util.isNullOrEmpty(dtl.getEstYenList().get(i))) {
					row.setCellValueWithDefaultStyle(col, dtl.getEstYenList().get(i));
				}
				col++;
			}

			// 邦貨
			col = START_COL_2;
			row.setCellValueWithDefaultStyle(col++, dtl.getCostItemGrpCode() + ":" + dtl.getCostItemGrpName());
			for (int i = 0; i < 12; i++) {
				if (!Util.isNullOrEmpty(dtl.getEstDollList().get(i))) {
					row.setCellValueWithDefaultStyle(col, dtl.getEstDollList().get(i));
				}
				col++;
			}

			// 合計
			col = START_COL_3;
			row.setCellValueWithDefaultStyle(col++, dtl.getCostItemGrpCode() + ":" + dtl.getCostItemGrpName());
			for (int i = 0; i < 12; i++) {
				if (!Util.isNullOrEmpty(dtl.getEstSumList().get(i))) {
					row.setCellValueWithDefaultStyle(col, dtl.getEstSumList().get(i));
				}
				col++;
			}

			startRow++;
			count++;

			// After the 12th written row the block stops, so later cost groups are not shown.
			if (count >= MAX_ITEM_COUNT)
				break;
		}

		// 決算現地の取り込み
		startRow = START_ROW_2;
		count = 0;
		// Same layout as the first block, starting at row 24 and reading the Ow lists.
		for (LedgerSheetDetail detail : page.getDetail()) {
			ShipEstimateResultScheduleDetail dtl = (ShipEstimateResultScheduleDetail) detail;

			// 合計行は出力しない
			if ("TOTAL".equals(dtl.getCostItemGrpCode())) {
				continue;
			}

			TExcelRow row = sheet.getRow(startRow);

			int col = START_COL_1;
			row.setCellValueWithDefaultStyle(col++, dtl.getCostItemGrpCode() + ":" + dtl.getCostItemGrpName());

			for (int i = 0; i < 12; i++) {
				if (!Util.isNullOrEmpty(dtl.getOwYenList().get(i))) {
					row.setCellValueWithDefaultStyle(col, dtl.getOwYenList().get(i));
				}
				col++;
			}
			// 邦貨
			col = START_COL_2;
			row.setCellValueWithDefaultStyle(col++, dtl.getCostItemGrpCode() + ":" + dtl.getCostItemGrpName());
			for (int i = 0; i < 12; i++) {
				if (!Util.isNullOrEmpty(dtl.getOwDollList().get(i))) {
					row.setCellValueWithDefaultStyle(col, dtl.getOwDollList().get(i));
				}
				col++;
			}

			// 合計
			col = START_COL_3;
			row.setCellValueWithDefaultStyle(col++, dtl.getCostItemGrpCode() + ":" + dtl.getCostItemGrpName());
			for (int i = 0; i < 12; i++) {
				if (!Util.isNullOrEmpty(dtl.getOwSumList().get(i))) {
					row.setCellValueWithDefaultStyle(col, dtl.getOwSumList().get(i));
				}
				col++;
			}

			startRow++;
			count++;

			if (count >= MAX_ITEM_COUNT)
				break;
		}

		// 積増現地の取り込み
		startRow = START_ROW_3;
		count = 0;
		// Same layout starting at row 40, reading the Sm lists.
		for (LedgerSheetDetail detail : page.getDetail()) {
			ShipEstimateResultScheduleDetail dtl = (ShipEstimateResultScheduleDetail) detail;

			// 合計行は出力しない
			if ("TOTAL".equals(dtl.getCostItemGrpCode())) {
				continue;
			}

			TExcelRow row = sheet.getRow(startRow);

			int col = START_COL_1;
			row.setCellValueWithDefaultStyle(col++, dtl.getCostItemGrpCode() + ":" + dtl.getCostItemGrpName());

			for (int i = 0; i < 12; i++) {
				if (!Util.isNullOrEmpty(dtl.getSmYenList().get(i))) {
					row.setCellValueWithDefaultStyle(col, dtl.getSmYenList().get(i));
				}
				col++;
			}

			col = START_COL_2;
			// 邦貨
			row.setCellValueWithDefaultStyle(col++, dtl.getCostItemGrpCode() + ":" + dtl.getCostItemGrpName());
			for (int i = 0; i < 12; i++) {
				if (!Util.isNullOrEmpty(dtl.getSmDollList().get(i))) {
					row.setCellValueWithDefaultStyle(col, dtl.getSmDollList().get(i));
				}
				col++;
			}

			// 合計
			col = START_COL_3;
			row.setCellValueWithDefaultStyle(col++, dtl.getCostItemGrpCode() + ":" + dtl.getCostItemGrpName());
			for (int i = 0; i < 12; i++) {
				if (!Util.isNullOrEmpty(dtl.getSmSumList().get(i))) {
					row.setCellValueWithDefaultStyle(col, dtl.getSmSumList().get(i));
				}
				col++;
			}

			startRow++;
			count++;

			if (count >= MAX_ITEM_COUNT)
				break;
		}

		// 予実合計　処理
		startRow = START_ROW_4;
		count = 0;
		// Same layout starting at row 56, reading the Total lists; with the cap its rows end at 67
		// at most.
		for (LedgerSheetDetail detail : page.getDetail()) {
			ShipEstimateResultScheduleDetail dtl = (ShipEstimateResultScheduleDetail) detail;

			// 合計行は出力しない
			if ("TOTAL".equals(dtl.getCostItemGrpCode())) {
				continue;
			}

			TExcelRow row = sheet.getRow(startRow);

			int col = START_COL_1;
			row.setCellValueWithDefaultStyle(col++, dtl.getCostItemGrpCode() + ":" + dtl.getCostItemGrpName());

			for (int i = 0; i < 12; i++) {
				if (!Util.isNullOrEmpty(dtl.getTotalYenList().get(i))) {
					row.setCellValueWithDefaultStyle(col, dtl.getTotalYenList().get(i));
				}
				col++;
			}
			col = START_COL_2;
			// 邦貨
			row.setCellValueWithDefaultStyle(col++, dtl.getCostItemGrpCode() + ":" + dtl.getCostItemGrpName());
			for (int i = 0; i < 12; i++) {
				if (!Util.isNullOrEmpty(dtl.getTotalDollList().get(i))) {
					row.setCellValueWithDefaultStyle(col, dtl.getTotalDollList().get(i));
				}
				col++;
			}

			// 合計
			col = START_COL_3;
			row.setCellValueWithDefaultStyle(col++, dtl.getCostItemGrpCode() + ":" + dtl.getCostItemGrpName());
			for (int i = 0; i < 12; i++) {
				if (!Util.isNullOrEmpty(dtl.getTotalSumList().get(i))) {
					row.setCellValueWithDefaultStyle(col, dtl.getTotalSumList().get(i));
				}
				col++;
			}

			startRow++;
			count++;

			if (count >= MAX_ITEM_COUNT)
				break;
		}
	}
}
