/*
 * Draws a depreciation schedule into the document inherited from ReportLayout. createDocument
 * makes one JCFlow and, for each LedgerSheet, draws the header block and then the detail rows,
 * starting a new page between sheets but not after the last one. The constructor builds the text
 * and line styles once through setStyle, and both drawing methods share them, so every style must
 * exist before drawing starts. drawHeader places fixed-offset items and two column-heading rows;
 * drawDetail writes two 0.35 cm text rows per bean from y=3.45 and rules the grid down to the last
 * row.
 */
package jp.co.zaltefen.trans2.fa.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;
import com.klg.jclass.page.JCUnit.Measure;
import com.klg.jclass.page.JCUnit.Point;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerDrawer;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.fa.report.FA0120DepreciationScheduleReportDetail.RowType;

public class FA0120DepreciationScheduleReport extends ReportLayout {

	/** flow **/
	protected JCFlow flow = null;

	/** 罫線 薄 */
	protected JCDrawStyle normalLineStyle;

	/** 罫線 中 */
	protected JCDrawStyle middleLineStyle;

	/** 罫線 太 */
	protected JCDrawStyle boldLineStyle;

	/** 題名style **/
	protected JCTextStyle titleStyle;

	/** 左揃えstyle **/
	protected JCTextStyle leftStyle;

	/** 右揃えstyle **/
	protected JCTextStyle rightStyle;

	/** 中央揃えstyle **/
	protected JCTextStyle centerStyle;

	/** 左揃えstyle **/
	protected JCTextStyle leftStyleD;

	/** 右揃えstyle **/
	protected JCTextStyle rightStyleD;

	/** 中央揃えstyle **/
	protected JCTextStyle centerStyleD;

	/**
	 * Added to drawer.getLedgerDoubleWidth() at every right end, so horizontal rules and the right
	 * border end 0.1 cm past that width. The vertical column lines in drawDetail are measured back
	 * from this same edge, so changing it shifts all of them together.
	 */
	double adjust = 0.1;

	/**
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public FA0120DepreciationScheduleReport(String lang, boolean isDirect) throws TException {
		super(lang, isDirect);
		// Runs right after super so the style fields, which start null, are filled before
		// createDocument can use them.
		setStyle();
	}

	/**
	 * textstyle,drawstyleのセット
	 */
	protected void setStyle() {

		titleStyle = createCurrentStyle();
		titleStyle.setUnderlining(2);

		// Header cells use the 9 argument; the D variants use 8 and appear only in drawDetail.
		leftStyle = createLeftStyle(9);
		rightStyle = createRightStyle(9);
		centerStyle = createCenterStyle(9);

		leftStyleD = createLeftStyle(8);
		rightStyleD = createRightStyle(8);
		centerStyleD = createCenterStyle(8);

		normalLineStyle = createNomalLineStyle();
		// Thin rules are 0.007 cm wide and middle rules are 0.02 cm. The bold style keeps the
		// width createBoldLineStyle gives it.
		normalLineStyle.setLineWidth(new Measure(JCUnit.CM, 0.007));

		middleLineStyle = createNomalLineStyle();
		middleLineStyle.setLineWidth(new Measure(JCUnit.CM, 0.02));

		boldLineStyle = createBoldLineStyle();

	}

	/**
	 * page作成
	 * 
	 * @param book
	 * @throws Exception
	 */
	public void createDocument(LedgerBook book) throws Exception {

		document.setFlushPolicy(2);
		document.setOutputPolicy(2);

		// A fresh flow for each call. drawHeader reads its current frame, and the sheet loop
		// advances it with newPage.
		flow = new JCFlow(document);

		// 帳票シートを取得
		List<LedgerSheet> allSheet = book.getSheet();

		// シート毎に
		for (int i = 0; i < allSheet.size(); i++) {

			// 現在シート情報
			LedgerSheet sheet = allSheet.get(i);
			// The header must be an FA0120DepreciationScheduleReportHeader, or this cast throws
			// ClassCastException.
			FA0120DepreciationScheduleReportHeader sheetHeader = (FA0120DepreciationScheduleReportHeader) sheet
				.getHeader();

			// header部描画
			drawHeader(book, sheetHeader);

			// 明細部描画
			drawDetail(sheet.getDetail());

			// Differentiate sheet
			if (i != allSheet.size() - 1) flow.newPage();

		}

	}

	/**
	 * @param book LedgerBook
	 * @param header FA0120DepreciationScheduleReportHeader
	 * @throws Exception
	 */
	protected void drawHeader(LedgerBook book, FA0120DepreciationScheduleReportHeader header) throws Exception {

		JCFrame currentFrame = flow.getCurrentFrame();
		// Each sheet sets the current frame's location and size again before anything is drawn on
		// it.
		currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 0.89, 1));
		currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 28, 21.5));

		LedgerDrawer drawer = new LedgerDrawer(this.document);

		LedgerCellTable cellTable = new LedgerCellTable();

		// 題名
		cellTable.addCell(new LedgerCell(titleStyle, -256, getWord(header.getTitle())));
		// The title and the company name below are both drawn at y=0 but with different alignment
		// styles, so they share one line.
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, 0d));

		cellTable = new LedgerCellTable();

		// 会社名
		cellTable.addCell(new LedgerCell(leftStyle, -256, getWord(header.getKaiName())));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, 0d));

		cellTable = new LedgerCellTable();

		// (伝票日付：)
		cellTable.addCell(new LedgerCell(centerStyle, -256, "(" + getWord("C00606") + "：" + header.getDenDate() + " )"));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, 0.8));

		cellTable = new LedgerCellTable();

		// ページ：
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C01585") + ":"));
		// The page count is read at the moment the header is drawn.
		cellTable.addCell(new LedgerCell(rightStyle, 2, String.valueOf(document.getPageCount())));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, 0.9));

		// 印刷年月日
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C00902") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentDate(getLanguageCode())));
		// The right-aligned items at y 0.9, 1.3, 1.7 and 2.1 share rows with the left-aligned
		// output unit and book number and with the caption rows.
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, 1.3));

		cellTable = new LedgerCellTable();

		// 印刷時刻
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C00903") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentTime(getLanguageCode())));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, 1.7));

		// 通貨選択(VALUTA TYPE)
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C00360") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2, header.getKeyCurrency()));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, 2.1));

		cellTable = new LedgerCellTable();

		// 出力単位(OUT UNIT)
		cellTable.addCell(new LedgerCell(leftStyle, -256, getWord("C04177") + ":" + header.getOuputUnit()));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, 1.7));

		// 帳簿
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256, getWord("C00349") + ":" + header.getBookNo()));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, 2.1));

		// 一段目
		if (!Util.isNullOrEmpty(header.getKnr1Caption())) {
			// A blank cell 9 wide and a caption cell 3 wide push the code and name to the right.
			// The whole row is skipped when the caption is null or empty, and the same holds for
			// the second and third rows.
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
			cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr1Caption()));
			cellTable.addCell(new LedgerCell(leftStyle, -256, "：" + header.getKnr1Code() + " " + header.getKnr1Name()));
			drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, 1.3));
		}
		// 二段目
		if (!Util.isNullOrEmpty(header.getKnr2Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
			cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr2Caption()));
			cellTable.addCell(new LedgerCell(leftStyle, -256, "：" + header.getKnr2Code() + " " + header.getKnr2Name()));
			drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, 1.7));
		}
		// 三段目
		if (!Util.isNullOrEmpty(header.getKnr3Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
			cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr3Caption()));
			cellTable.addCell(new LedgerCell(leftStyle, -256, "：" + header.getKnr3Code() + " " + header.getKnr3Name()));
			drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, 2.1));
		}

		// 伝票年度
		int denYear = header.getNendo();

		// ------------------------------ケイ◯部と残高部の一番上の罫線----------------------------------
		// 太線の罫線を引く
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0d, 2.6), new Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth()
			+ adjust, 2.6));

		// First heading row at y=2.6, just under the bold rule drawn above. The cell widths 2 and
		// 2.7 match the column lines ruled in drawDetail.
		cellTable = new LedgerCellTable();
		// 見出し名称取得(ケイサン部)
		cellTable.addCell(new LedgerCell(centerStyle, -256, getWord("C01105")));
		cellTable.addCell(new LedgerCell(centerStyle, 2, getShortWord("C01138")));
		cellTable.addCell(new LedgerCell(centerStyle, 2, StringUtil.leftBX(getShortWord("C01165"), 8)));
		cellTable.addCell(new LedgerCell(centerStyle, 2, getShortWord("C00902")));
		for (int i = denYear; i <= denYear + 5; i++) {
			// The loop runs from denYear through denYear+5 inclusive, giving six headings that
			// line up with DEPR_0 to DEPR_5. For example, a fiscal year of 2020 labels columns
			// 2020 to 2025.
			cellTable.addCell(new LedgerCell(centerStyle, 2.7, i + StringUtil.leftBX(getShortWord("C10630"), 10)));
		}

		// y = 2.6が伝票部と残高部の間になる・・・ケイサン部(ケイ◯部)最上部
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, 2.6));

		// Second heading row at y=3.0. The loop repeats the same label six times, once above each
		// of BOKA_0 to BOKA_5, and never uses i.
		cellTable = new LedgerCellTable();
		// 見出し名称取得(残高部)
		cellTable.addCell(new LedgerCell(centerStyle, -256, getWord("C00927")));
		cellTable.addCell(new LedgerCell(centerStyle, 2, getShortWord("C00350")));
		cellTable.addCell(new LedgerCell(centerStyle, 2, StringUtil.leftBX(getShortWord("C01166"), 6)));
		cellTable.addCell(new LedgerCell(centerStyle, 2, getShortWord("C02829")));
		for (int i = denYear; i <= denYear + 5; i++) {
			cellTable.addCell(new LedgerCell(centerStyle, 2.7, StringUtil.leftBX(getShortWord("C10627"), 12)));
		}

		// y = 3.0が伝票部と残高部の間になる・・・残高部最上部
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, 3.0));

	}

	/**
	 * 明細部作成
	 * 
	 * @param detailList List<FA0120DepreciationScheduleReportDetail>
	 * @throws Exception
	 */
	protected void drawDetail(List<LedgerSheetDetail> detailList) throws Exception {

		// The header's drawer is not reused here. Both drawers draw on the same document with
		// absolute centimetre points.
		LedgerDrawer drawer = new LedgerDrawer(this.document);

		LedgerCellTable cellTable = null;

		// ヘッダーの最下部y座標をセット
		double y = 3.45;

		FA0120DepreciationScheduleReportDetail bean = null;

		// ------------------------------(1) 計算処理部(ケイサン部)-----------------------------------
		for (int i = 0; i < detailList.size(); i++) {
			// Every entry must be an FA0120DepreciationScheduleReportDetail, or this cast throws.
			// A sum row that is not the first entry gets a middle-width rule above it.
			bean = (FA0120DepreciationScheduleReportDetail) detailList.get(i);
			// 二行目以降
			if (i != 0) {
				// "計"行は罫線を引く
				if (bean.getRowType() == RowType.sum) {
					// 計の上に太めの薄線を引く
					drawer.drawLine(middleLineStyle, new Point(JCUnit.CM, 0d, y), new Point(JCUnit.CM, drawer
						.getLedgerDoubleWidth()
						+ adjust, y));
				}
			}
			// --------------資産№と資産名称を表示
			cellTable = new LedgerCellTable();
			// "計"行は資産名称だけ表示
			if (bean.getRowType() == RowType.detail) {
				// ブランクの場合は何も表示しない
				if (Util.isNullOrEmpty(bean.getAssetNo())) {
					// A null or empty asset number gives an empty cell.
					cellTable.addCell(new LedgerCell(leftStyleD, -256, ""));
				} else {
					cellTable.addCell(new LedgerCell(leftStyleD, -256, bean.getAssetNo() + "-" + bean.getAssetSubNo()));
				}
			} else {
				// Sum rows put the name in the upper text row; detail rows put it in the lower row
				// instead.
				cellTable.addCell(new LedgerCell(leftStyleD, -256, StringUtil.leftBX(bean.getAssetName(), 38)));
			}

			cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getAcqDate()));

			// 償却法を表示
			cellTable.addCell(new LedgerCell(centerStyleD, 2, StringUtil.leftBX(bean.getDeprMethod(), 13)));

			cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getTransactDate()));

			// The six DEPR values fill the year columns in the same order as the headings, each
			// 2.7 wide and right-aligned.
			cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getDEPR_0_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getDEPR_1_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getDEPR_2_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getDEPR_3_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getDEPR_4_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getDEPR_5_COST()));

			drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, y));

			// Each bean takes 0.7 cm. The first bean writes at 3.45 and 3.80 and leaves y at 4.15;
			// its bottom rule falls at 4.20.
			y += 0.35;

			// --------------残高部の１行目
			cellTable = new LedgerCellTable();

			// "計"行は資産名称だけ表示
			if (bean.getRowType() == RowType.detail) {
				cellTable.addCell(new LedgerCell(leftStyleD, -256, StringUtil.leftBX(bean.getAssetName(), 38)));
			} else {
				cellTable.addCell(new LedgerCell(leftStyleD, -256, ""));
			}

			// 耐用年数を表示
			cellTable.addCell(new LedgerCell(centerStyleD, 2, Util.avoidNull(bean.getEstimatedLifeForPDF()).toString()));
			// 償却率を表示
			cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getDeprRate()));
			// 取引区分を表示
			cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getTransactKbn()));

			// The book values BOKA_0 to BOKA_5 sit under the DEPR values for the same year
			// columns.
			cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getBOKA_0_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getBOKA_1_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getBOKA_2_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getBOKA_3_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getBOKA_4_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.7, bean.getBOKA_5_COST()));

			drawer.drawText(cellTable, new Point(JCUnit.CM, 0d, y));

			y += 0.35;

			// -----------罫線-----------------
			// ケイ◯部の各項目の区切り部分に縦罫線を引く
			double x = drawer.getLedgerDoubleWidth() + adjust;

			// 年度列の区切り部分に縦罫線を引く
			x -= 2.7;

			// Every vertical line starts at the heading top (2.6) and reaches only the current
			// bean's bottom (y+0.05). Lines for later beans therefore extend the earlier ones, and
			// a column break missing for one bean leaves a gap only in that bean's band.
			drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));

			// With right edge W, the thin year lines fall at W-2.7, W-5.4, W-8.1, W-10.8 and
			// W-13.5.
			x -= 2.7;

			drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));

			x -= 2.7;

			drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));

			x -= 2.7;

			drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));

			x -= 2.7;

			drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));

			// 年度列と項目列の境界は中線
			x -= 2.7;

			// W-16.2 separates the year columns from the item columns, so it uses the middle-width
			// style.
			drawer.drawLine(middleLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));

			// 明細行のみ項目列の区切り線を引く
			if (bean.getRowType() == RowType.detail) {

				// The item-column breaks at W-18.2, W-20.2 and W-22.2 are drawn only for detail
				// rows, so a sum row's band stays open across those columns.
				x -= 2.0;

				drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));

				x -= 2.0;

				drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));

				x -= 2.0;

				drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));

			}

			// A thin rule under each bean, 0.05 cm below its last text row.
			drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, 0d, y + 0.05), new Point(JCUnit.CM, drawer
				.getLedgerDoubleWidth()
				+ adjust, y + 0.05));

		}

		// Drawn after the loop, across the full width, between the headings and the first row.
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0d, 3.45), new Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth()
			+ adjust, 3.45));

		// The bottom border at the final y. With an empty list, y stays 3.45, so this border falls
		// at 3.50.
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0d, y + 0.05), new Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth()
			+ adjust, y + 0.05));

		double x = 0d; // 左端の位置

		// The left and right borders span from the heading top to the same bottom as the grid.
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));

		x = drawer.getLedgerDoubleWidth() + adjust; // 右端の位置

		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));

	}

}
