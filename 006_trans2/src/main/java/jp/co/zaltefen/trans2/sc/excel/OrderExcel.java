/*
 * Builds a one-sheet spreadsheet of ship-cost orders and returns it as bytes. getExcel runs
 * createReport and then the base class's getBinary, and turns any exception into a TException.
 * createReport writes a header block taken from the first order, sets widths for 29 columns,
 * declares merged cells, writes two heading rows and then one 29-cell row per order. Rows are
 * appended one after another, so the steps must run in this order: the merge ranges assume the
 * heading rows land at row indexes 4 and 5.
 */
package jp.co.zaltefen.trans2.sc.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelCellStyleManager;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;
import jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder;

/**
 * 船費発注Excel発注画面ブレークダウンリスト
 */
public class OrderExcel extends TExcel {

	/**
	 * Only forwards the language to TExcel; this class keeps no fields of its own.
	 */
	public OrderExcel(String lang) {
		super(lang);
	}

	/**
	 * 船費発注Excel発注画面ブレークダウンリスト
	 * 
	 * @param orderList
	 * @return 船費発注Excel発注画面.xlsファイル
	 * @throws TException
	 */
	public byte[] getExcel(List<ShipCostOrder> orderList) throws TException {

		// Any exception from building or serializing reaches the caller only as a TException. This
		// includes the IndexOutOfBoundsException an empty list raises in createReport.
		try {

			createReport(orderList);

			// getBinary must come after createReport so the returned bytes contain the finished
			// sheet.
			return getBinary();

		} catch (Exception e) {

			throw new TException(e);
		}

	}

	/**
	 * getExcelファイル作成
	 * 
	 * @param orderList
	 */
	public void createReport(List<ShipCostOrder> orderList) {
		// One sheet, named by the CSC143 word; the style manager taken from its book supplies
		// every styled cell below.
		TExcelSheet sheet = addSheet(getWord("CSC143")); // 発注画面
		TExcelCellStyleManager csm = sheet.book.getCellStyleManager();

		// ①ヘッダ
		TExcelRow newRow = sheet.getRow(0);
		// Row 0 is fetched rather than added, and gets a single title cell in column A.
		newRow.addCell(getWord("CSC144"), csm.getLeftStyleNoneBorder()); // 船費発注
		// Header values come from the first order only, so an empty list throws
		// IndexOutOfBoundsException here. Vessel, owner and sckbn values of later orders are not
		// compared with it.
		ShipCostOrder orderhdr = orderList.get(0);
		// Row index 1: two empty cells push the vessel label to C, so the code lands in D and the
		// name in E. E is merged with the empty F by the E2:F2 range below, and the owner label,
		// code and name follow in G to I.
		TExcelRow newRow1 = sheet.addRow();
		newRow1.addCell("", csm.getCenterStyleNoneBorder());
		newRow1.addCell("", csm.getCenterStyleNoneBorder());
		newRow1.addCell(getWord("CSC145"), csm.getCenterStyleNoneBorder()); // 船舶コード
		newRow1.addCell(orderhdr.getVesselcode(), csm.getCenterStyleNoneBorder()); // 船舶コード
		newRow1.addCell(orderhdr.getVesselnames(), csm.getLeftStyleNoneBorder()); // 船舶名称
		newRow1.addCell("", csm.getCenterStyleNoneBorder());
		newRow1.addCell(getWord("CSC146"), csm.getCenterStyleNoneBorder()); // オーナーコード
		newRow1.addCell(orderhdr.getOwnercode(), csm.getCenterStyleNoneBorder()); // オーナーコード
		newRow1.addCell(orderhdr.getOwnernames(), csm.getCenterStyleNoneBorder()); // オーナー名称

		TExcelRow newRow2 = sheet.addRow();
		newRow2.addCell("", csm.getCenterStyleNoneBorder());
		newRow2.addCell("", csm.getCenterStyleNoneBorder());
		newRow2.addCell(getWord("CSC147"), csm.getCenterStyleNoneBorder()); // 計上年月
		newRow2.addCell("", csm.getCenterStyleNoneBorder());
		newRow2.addCell("", csm.getCenterStyleNoneBorder());
		newRow2.addCell("", csm.getCenterStyleNoneBorder());
		newRow2.addCell(getWord("CSC148"), csm.getCenterStyleNoneBorder()); // 支出分類
		newRow2.addCell(orderhdr.getSckbn(), csm.getCenterStyleNoneBorder()); // 支出分類コード
		// The sckbn code is mapped through ShipCostType.get and getNameForExcel to a word key, and
		// getWord turns that key into the text shown.
		newRow2.addCell(
				getWord(ShipCostType.getNameForExcel(ShipCostType.get(orderhdr.getSckbn()))),
				csm.getCenterStyleNoneBorder()); // ヘッダ支出分類名称
		newRow2.addCell(getWord("CSC149"), csm.getLeftStyleNoneBorder()); // 燃料原単価費用
		// This blank row (index 3) separates the header from the headings. Without it the headings
		// would not start at index 4, the row every merge range below expects.
		sheet.addRow();

		// 幅指定
		sheet.setColumnWidth(0, 5000); // A：参照番号
		// Widths cover column indexes 0 to 28, the same 29 columns that each heading row and
		// detail row fills.
		sheet.setColumnWidth(1, 5000); // B：発注番号
		sheet.setColumnWidth(2, 3500); // C：# 連番
		sheet.setColumnWidth(3, 3500); // D：大分類
		sheet.setColumnWidth(4, 3500); // E：コード
		sheet.setColumnWidth(5, 3500); // F：コード
		sheet.setColumnWidth(6, 5000); // G：大分類名称
		sheet.setColumnWidth(7, 3500); // H：英名
		sheet.setColumnWidth(8, 5000); // I：適用内容
		sheet.setColumnWidth(9, 3500); // J：部門
		sheet.setColumnWidth(10, 5000); // K：部門
		sheet.setColumnWidth(11, 3500); // L：発注日

		sheet.setColumnWidth(12, 3500); // M：経費レート単価
		sheet.setColumnWidth(13, 1500); // N：/
		sheet.setColumnWidth(14, 3500); // O：経費レート単価
		sheet.setColumnWidth(15, 3500); // P：経費レート単価
		sheet.setColumnWidth(16, 3500); // Q：経費レート単価
		sheet.setColumnWidth(17, 3500); // R：経費レート単価
		sheet.setColumnWidth(18, 3500); // S：経費レート単価

		sheet.setColumnWidth(19, 1500); // T：/
		sheet.setColumnWidth(20, 3500); // U：確定単価
		sheet.setColumnWidth(21, 3500); // V：確定単価
		sheet.setColumnWidth(22, 3500); // W：確定単価
		sheet.setColumnWidth(23, 3500); // X：確定単価
		sheet.setColumnWidth(24, 3500); // Y：確定単価
		sheet.setColumnWidth(25, 3500); // Z：確定単価
		sheet.setColumnWidth(26, 5000); // AA：港
		sheet.setColumnWidth(27, 5000); // AB：支払期日
		sheet.setColumnWidth(28, 3500); // AC：月次確定日
		// マージ範囲作成
		// E2:F2
		sheet.addMergedRegion(1, 4, 1, 5);
		// J5:K5
		sheet.addMergedRegion(4, 9, 4, 10);
		// L5:M5
		sheet.addMergedRegion(4, 11, 4, 12);
		// N5:Q5
		sheet.addMergedRegion(4, 13, 4, 16);
		// R5:S5
		sheet.addMergedRegion(4, 17, 4, 18);
		// T5:W5
		sheet.addMergedRegion(4, 19, 4, 22);
		// Y5:AC5
		sheet.addMergedRegion(4, 24, 4, 28);
		// A5:A6
		sheet.addMergedRegion(4, 0, 5, 0);
		// B5:B6
		sheet.addMergedRegion(4, 1, 5, 1);
		// C5:C6
		sheet.addMergedRegion(4, 2, 5, 2);
		// D5:D6
		sheet.addMergedRegion(4, 3, 5, 3);
		// E5:E6
		sheet.addMergedRegion(4, 4, 5, 4);
		// F5:F6
		sheet.addMergedRegion(4, 5, 5, 5);
		// G5:G6
		sheet.addMergedRegion(4, 6, 5, 6);
		// H5:H6
		sheet.addMergedRegion(4, 7, 5, 7);
		// I5:I6
		sheet.addMergedRegion(4, 8, 5, 8);

		// ②適用内容
		TExcelRow newRow3 = sheet.addRow();
		newRow3.addCell(getShortWord("CSC019"), csm.getCenterStyleBorder());
		newRow3.addCell(getShortWord("CSC014"), csm.getCenterStyleBorder());
		newRow3.addCell(getShortWord("CSC048"), csm.getCenterStyleBorder());
		newRow3.addCell(getShortWord("CSC176"), csm.getCenterStyleBorder());
		newRow3.addCell(getShortWord("CSC177"), csm.getCenterStyleBorder());
		newRow3.addCell(getShortWord("CSC178"), csm.getCenterStyleBorder());
		newRow3.addCell(getShortWord("CSC179"), csm.getCenterStyleBorder());
		newRow3.addCell(getShortWord("CSC180"), csm.getCenterStyleBorder());
		newRow3.addCell(getShortWord("CSC181"), csm.getCenterStyleBorder());
		newRow3.addCell(getShortWord("CSC182"), csm.getCenterStyleBorder());
		newRow3.addCell(null, csm.getCenterStyleBorder()); // 結合セルなのでセル作成
		newRow3.addCell(getShortWord("CSC183"), csm.getCenterStyleBorder());
		newRow3.addCell(null, csm.getCenterStyleBorder()); // 結合セルなのでセル作成
		newRow3.addCell(getShortWord("CSC184"), csm.getCenterStyleBorder());
		newRow3.addCell(null, csm.getCenterStyleBorder()); // 結合セルなのでセル作成
		newRow3.addCell(null, csm.getCenterStyleBorder()); // 結合セルなのでセル作成
		newRow3.addCell(null, csm.getCenterStyleBorder()); // 結合セルなのでセル作成
		newRow3.addCell(getShortWord("CSC185"), csm.getCenterStyleBorder());
		newRow3.addCell(null, csm.getCenterStyleBorder()); // 結合セルなのでセル作成
		newRow3.addCell(getShortWord("CSC186"), csm.getCenterStyleBorder());
		newRow3.addCell(null, csm.getCenterStyleBorder()); // 結合セルなのでセル作成
		newRow3.addCell(null, csm.getCenterStyleBorder()); // 結合セルなのでセル作成
		newRow3.addCell(null, csm.getCenterStyleBorder()); // 結合セルなのでセル作成
		newRow3.addCell(null, csm.getCenterStyleBorder()); // 結合セルなのでセル作成
		newRow3.addCell(getShortWord("CSC187"), csm.getCenterStyleBorder());
		newRow3.addCell(null, csm.getCenterStyleBorder()); // 結合セルなのでセル作成
		newRow3.addCell(null, csm.getCenterStyleBorder()); // 結合セルなのでセル作成
		newRow3.addCell(null, csm.getCenterStyleBorder()); // 結合セルなのでセル作成
		newRow3.addCell(null, csm.getCenterStyleBorder()); // 結合セルなのでセル作成

		// ③金額
		TExcelRow newRow4 = sheet.addRow();
		// Row index 5 repeats row 4's labels in A to I, but those cells sit under the vertical
		// merges, which display only the row-4 value. From J onward each cell is a separate
		// sub-heading beneath the merged blocks.
		newRow4.addCell(getShortWord("CSC019"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC014"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC048"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC176"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC177"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC178"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC179"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC180"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC181"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC176"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC188"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC189"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC190"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("C01372"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC208"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC191"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC192"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC189"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC193"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("C01372"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC209"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC194"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC195"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC196"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC197"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC008"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC198"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC199"), csm.getCenterStyleBorder());
		newRow4.addCell(getShortWord("CSC200"), csm.getCenterStyleBorder());

		// Each order yields one row of exactly 29 cells. Each currency branch below adds exactly
		// ten cells so the trailing columns stay under their headings.
		for (ShipCostOrder order : orderList) {

			TExcelRow newRow_dtl = sheet.addRow();

			newRow_dtl.addCell(order.getRefno()); // 参照番号
			newRow_dtl.addCell(order.getOrderno()); // 発注番号
			newRow_dtl.addCell(order.getSeq()); // #
			newRow_dtl.addCell(order.getGrpcode()); // 大分類コード
			// Column E holds the item code passed through StringUtil.rightBX with argument 3, and
			// column F holds the unchanged code.
			newRow_dtl.addCell(StringUtil.rightBX(order.getItemcode(), 3)); // コード
			newRow_dtl.addCell(order.getItemcode()); // コード
			newRow_dtl.addCell(order.getGrpname()); // 大分類名称
			newRow_dtl.addCell(order.getItemname()); // 英名
			newRow_dtl.addCell(order.getOrderdtl()); // 適用内容
			newRow_dtl.addCell(order.getDepCode()); // 部門コード
			newRow_dtl.addCell(order.getDepNames()); // 部門名称
			newRow_dtl.addCell(order.getOrderdate()); // 発注日
			newRow_dtl.addCell(order.getContractorder()); // 契約支払か否か

			// curCode must not be null, because equals is called on it; a null throws
			// NullPointerException, which getExcel wraps.
			if (order.getCurCode().equals("JPY")) { // 経費レート通貨がJPYの場合
				// JPY writes the estimate twice without a digit argument and then a zero with 2,
				// and repeats that pattern for the actual amount after the date and port.
				newRow_dtl.addCell(order.getCurCode(), 0); // 経費レート単価 通貨コード
				newRow_dtl.addCell(order.getEstamt()); // 見積金額
				newRow_dtl.addCell(order.getEstamt()); // 換算レート
				newRow_dtl.addCell(BigDecimal.ZERO, 2); // 経費レート単価
														// 小数点以下の桁数で出力
				newRow_dtl.addCell(order.getDeldate()); // 寄港地日付
				newRow_dtl.addCell(order.getPort()); // ポート
				newRow_dtl.addCell(order.getCurCode(), 0); // 確定通貨コード
				newRow_dtl.addCell(order.getActamt()); // 経費レート単価
				newRow_dtl.addCell(order.getActamt()); // 換算レート
				newRow_dtl.addCell(BigDecimal.ZERO, 2); // 経費レート単価
														// 小数点以下の桁数で出力
			} else if (order.getCurCode().equals("USD")) { // 経費レート通貨がUSDの場合
				// USD writes the estimate with 2 digits in the first and third amount cells and a
				// zero with 0 digits between them; the actual amount follows the same layout.
				newRow_dtl.addCell(order.getCurCode(), 0); // 経費レート単価 通貨コード
				newRow_dtl.addCell(order.getEstamt(), 2); // 見積金額
				newRow_dtl.addCell(BigDecimal.ZERO, 0); // 換算レート
														// 小数点以下の桁数で出力
				newRow_dtl.addCell(order.getEstamt(), 2); // 経費レート単価
				newRow_dtl.addCell(order.getDeldate()); // 寄港地日付
				newRow_dtl.addCell(order.getPort()); // ポート
				newRow_dtl.addCell(order.getCurCode(), 0); // 確定通貨コード
				newRow_dtl.addCell(order.getActamt(), 2); // 経費レート単価
				newRow_dtl.addCell(BigDecimal.ZERO, 0); // 換算レート
														// 小数点以下の桁数で出力
				newRow_dtl.addCell(order.getActamt(), 2); // 経費レート単価
			} else {
				// Any other currency uses the order's own getDecPoint for the estimate and actual
				// and zeros in the other two cells. For example, curCode EUR with decPoint 2 and
				// estamt 150.5 gives EUR, 150.5 at 2 digits, 0 at 0 digits and 0 at 2 digits.
				newRow_dtl.addCell(order.getCurCode(), 0); // 経費レート単価 通貨コード
				newRow_dtl.addCell(order.getEstamt(), order.getDecPoint()); // 見積金額
				newRow_dtl.addCell(BigDecimal.ZERO, 0); // 換算レート
														// 小数点以下の桁数で出力
				newRow_dtl.addCell(BigDecimal.ZERO, 2); // 経費レート単価
				newRow_dtl.addCell(order.getDeldate()); // 寄港地日付
				newRow_dtl.addCell(order.getPort()); // ポート
				newRow_dtl.addCell(order.getCurCode(), 0); // 確定通貨コード
				newRow_dtl.addCell(order.getActamt(), order.getDecPoint()); // 経費レート単価
				newRow_dtl.addCell(BigDecimal.ZERO, 0); // 換算レート
														// 小数点以下の桁数で出力
				newRow_dtl.addCell(BigDecimal.ZERO, 2); // 経費レート単価
			}
			// The last six cells fill X to AC, after the ten currency-branch cells in N to W.
			newRow_dtl.addCell(order.getDuedate()); // 支払期日
			newRow_dtl.addCell(order.getActduedate()); // 月次確定日
			newRow_dtl.addCell(order.getOdcode()); // 代理店コード
			newRow_dtl.addCell(order.getCustomercode()); // 仕入先コード
			newRow_dtl.addCell(order.getCustomernames()); // 仕入先名称
			// Status 01 and 02 map to localized words, and any other value writes an empty cell,
			// so the row still ends at AC.
			if (Util.avoidNull(order.getStatus()).equals("01")) {
				newRow_dtl.addCell(getShortWord("CSC201")); // 発注済
			} else if (Util.avoidNull(order.getStatus()).equals("02")) {
				newRow_dtl.addCell(getShortWord("CSC202")); // 仕入済
			} else {
				newRow_dtl.addCell(""); // 発注戻し
			}

		}
	}

}
