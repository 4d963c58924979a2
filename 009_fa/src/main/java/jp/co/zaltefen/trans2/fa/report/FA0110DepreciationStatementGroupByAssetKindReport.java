/*
 * Renders a depreciation statement grouped by asset kind into the inherited document, one page per
 * ledger sheet. createDocument creates the shared flow, then for each sheet calls drawHeader and
 * drawDetail in that order, so the flow must exist before either draw method runs. The constructor
 * builds the line and text styles once through setStyle, and both draw methods read them from
 * fields. drawHeader draws the title, the report details, up to three optional condition lines and
 * a three-row column heading that ends with a bold line at 3.85 cm. drawDetail continues from that
 * height with two text lines per item, then draws the vertical grid over heading and body
 * together.
 */
package jp.co.zaltefen.trans2.fa.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;
import com.klg.jclass.page.JCUnit.Dimension;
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

/**
 * 資産種別別減価償却明細レポート
 */
public class FA0110DepreciationStatementGroupByAssetKindReport extends ReportLayout {

	/** 描画 flow */
	protected JCFlow flow = null;

	/** スタイル */
	protected JCDrawStyle normalLineStyle;

	/**
	 * Heavier horizontal rule, drawn above each sum row and as the left edge of the amount
	 * columns.
	 */
	protected JCDrawStyle middleLineStyle;

	protected JCDrawStyle boldLineStyle;

	protected JCDrawStyle dotLineStyle;

	protected JCTextStyle titleStyle;

	protected JCTextStyle leftStyle;

	protected JCTextStyle rightStyle;

	protected JCTextStyle centerStyle;

	/**
	 * The D variants are created with size argument 8 instead of 9 and are used for the column
	 * headings and detail rows. The plain variants are used for the header details.
	 */
	protected JCTextStyle leftStyleD;

	protected JCTextStyle rightStyleD;

	protected JCTextStyle centerStyleD;

	/** 調整ピッチ */
	protected double adjust = 0.1;

	/**
	 * コンストラクタ
	 * 
	 * @param languageCode
	 * @param isUseDirectPaperSetting
	 * @throws TException
	 */
	public FA0110DepreciationStatementGroupByAssetKindReport(String languageCode, boolean isUseDirectPaperSetting)
		throws TException {

		// The superclass must be set up before setStyle, because setStyle builds every style
		// through the inherited create methods.
		super(languageCode, isUseDirectPaperSetting);
		// スタイルセット
		setStyle();
	}

	/**
	 * スタイルをセットする
	 */
	protected void setStyle() {

		// setStyle can be overridden and runs from the constructor, so an override runs before a
		// subclass's own field initializers.
		this.titleStyle = createCurrentStyle();
		titleStyle.setUnderlining(2);

		this.leftStyle = createLeftStyle(9);
		this.rightStyle = createRightStyle(9);
		this.centerStyle = createCenterStyle(9);
		this.leftStyleD = createLeftStyle(8);
		this.rightStyleD = createRightStyle(8);
		this.centerStyleD = createCenterStyle(8);

		this.normalLineStyle = createNomalLineStyle();
		// Normal and middle lines share one base style and differ only in width: 0.007 cm and 0.02
		// cm.
		normalLineStyle.setLineWidth(new Measure(JCUnit.CM, 0.007));
		this.middleLineStyle = createNomalLineStyle();
		middleLineStyle.setLineWidth(new Measure(JCUnit.CM, 0.02));
		this.boldLineStyle = createBoldLineStyle();
		this.dotLineStyle = createBrokenLineStyle();
		dotLineStyle.setDashLength(new Measure(JCUnit.CM, 0.04));
	}

	/**
	 * @param paperSetting LedgerBookBean
	 * @throws Exception
	 */
	public void createDocument(LedgerBook paperSetting) throws Exception {

		// ページバッファリングの設定
		document.setFlushPolicy(2);
		document.setOutputPolicy(2);

		// A fresh flow is created on each call, and drawHeader takes its current frame.
		flow = new JCFlow(document);

		// 帳票の全シートを取得し、リストへセット
		List<LedgerSheet> allSheet = paperSetting.getSheet();

		for (int i = 0; i < allSheet.size(); i++) {

			// 帳票のシート情報の取得
			LedgerSheet sheet = allSheet.get(i);

			// The cast requires every sheet header to be an
			// FA0110DepreciationStatementReportHeader, otherwise a ClassCastException ends the
			// run.
			FA0110DepreciationStatementReportHeader header = (FA0110DepreciationStatementReportHeader) sheet.getHeader();

			// 帳票ヘッダー描画
			drawHeader(paperSetting, header);

			// 明細行描画
			drawDetail(sheet.getDetail());

			// A new page is started only between sheets, so no blank page follows the last one. An
			// empty sheet list draws nothing.
			if (i != allSheet.size() - 1) {
				flow.newPage();
			}
		}
	}

	/**
	 * 帳票ヘッダー描画
	 * 
	 * @param paperSetting
	 * @param header
	 * @throws Exception
	 */
	protected void drawHeader(LedgerBook paperSetting, FA0110DepreciationStatementReportHeader header) throws Exception {

		// All later points are given in centimetres.
		JCFrame frame = flow.getCurrentFrame();
		frame.setLocation(new Point(JCUnit.CM, 1, 1));
		frame.setSize(new Dimension(JCUnit.CM, 27.7, 21.5));

		LedgerDrawer drawer = new LedgerDrawer(document);

		LedgerCellTable cellTable;
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(titleStyle, -256, getWord(header.getTitle())));
		// 見出し描画位置
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 0));

		cellTable = new LedgerCellTable();
		// Drawn at the same point as the title, so the two texts are kept apart only by their
		// styles' alignment.
		cellTable.addCell(new LedgerCell(leftStyle, -256, getWord(header.getKaiName())));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 0));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyle, -256, getWord(header.getDenDate())));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 0.8));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C01585") + ":")); // ページ
		// The document's page count when the header is drawn is printed as the page number.
		cellTable.addCell(new LedgerCell(rightStyle, 2, String.valueOf(document.getPageCount())));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 0.9));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C00902") + ":")); // 出力日：
		cellTable.addCell(new LedgerCell(rightStyle, 2, paperSetting.getCurrentDate(getLanguageCode())));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.3));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C00903") + ":")); // 出力時刻：
		cellTable.addCell(new LedgerCell(rightStyle, 2, paperSetting.getCurrentTime(getLanguageCode())));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.7));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C00360") + ":")); // 通貨
		cellTable.addCell(new LedgerCell(rightStyle, 2, header.getKeyCurrency()));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.1));

		cellTable = new LedgerCellTable();
		// Output unit and book number are left-aligned at 1.7 and 2.1, the same heights as the
		// right-aligned time and currency.
		cellTable.addCell(new LedgerCell(leftStyle, -256, getWord("C04177") + ":" + header.getOuputUnit())); // 出力単位
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.7));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256, getWord("C00349") + ":" + header.getBookNo()));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.1));

		// 任意条件
		if (!Util.isNullOrEmpty(header.getKnr1Caption())) {
			// The empty cell of width 9 and the caption cell of width 3 move the condition text to
			// the right of the left-aligned items. Conditions 1 to 3 go at 1.3, 1.7 and 2.1.
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
			cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr1Caption()));
			cellTable.addCell(new LedgerCell(leftStyle, -256, "：" + header.getKnr1Code()
				+ " "
				+ header.getKnr1Name()));
			drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.3));
		}
		if (!Util.isNullOrEmpty(header.getKnr2Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
			cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr2Caption()));
			cellTable.addCell(new LedgerCell(leftStyle, -256, "：" + header.getKnr2Code()
				+ " "
				+ header.getKnr2Name()));
			drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.7));
		}
		if (!Util.isNullOrEmpty(header.getKnr3Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
			cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr3Caption()));
			cellTable.addCell(new LedgerCell(leftStyle, -256, "：" + header.getKnr3Code()
				+ " "
				+ header.getKnr3Name()));
			drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.1));
		}

		// 枠線
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0, 2.6), new Point(JCUnit.CM, drawer.getLedgerDoubleWidth()
			+ adjust, 2.6));

		// 見出し
		double h = 2.7;
		// First heading row: an empty leading cell, then groups of 2h, h, h, 2h, h and h, which
		// add up to 8h = 21.6 cm, the same width as the eight amount columns below.
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyleD, -256, ""));
		cellTable.addCell(new LedgerCell(centerStyleD, h * 2, getWord("C00104")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, getWord("C04224")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, getWord("C04230")));
		cellTable.addCell(new LedgerCell(centerStyleD, h * 2, getWord("C01784")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, getWord("C03973")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, getWord("C00149")));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.6));

		// Thin line at 3 cm that spans only the 8h amount area ending at the right edge, splitting
		// the two-column groups of the first heading row.
		drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, drawer.getLedgerDoubleWidth() + adjust - h * 8, 3),
			new Point(JCUnit.CM, drawer.getLedgerDoubleWidth() + adjust, 3));

		// Second heading row: a label for the code/name column, then eight h-wide cells. The empty
		// seventh cell matches the empty seventh cell on each item's first line.
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyleD, -256, getWord("C01103")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, getWord("C03976")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, StringUtil.leftBX(getShortWord("C04226"), 16)));
		cellTable.addCell(new LedgerCell(centerStyleD, h, getWord("C03976")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, getWord("C03976")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, getWord("C03976")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, StringUtil.leftBX(getShortWord("C04226"), 16)));
		cellTable.addCell(new LedgerCell(centerStyleD, h, ""));
		cellTable.addCell(new LedgerCell(centerStyleD, h, StringUtil.leftBX(getShortWord("C04229"), 16)));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 3));

		// Third heading row at 3.4 cm, with the same column layout as the row above.
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyleD, -256, getWord("C03990")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, getWord("C04225")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, getShortWord("C04227")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, getWord("C04225")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, getWord("C04225")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, getWord("C04225")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, getShortWord("C04227")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, getWord("C04228")));
		cellTable.addCell(new LedgerCell(centerStyleD, h, StringUtil.leftBX(getShortWord("C04231"), 16)));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 3.4));

		// This bold line at 3.85 is the height at which drawDetail starts its first item.
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0, 3.85), new Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth()
			+ adjust, 3.85));
	}

	/**
	 * 帳票明細行描画
	 * 
	 * @param accountingDetailList
	 * @throws Exception
	 */
	protected void drawDetail(List<LedgerSheetDetail> accountingDetailList) throws Exception {

		LedgerDrawer drawer = new LedgerDrawer(document);

		double detailDH = 0.35;
		// Must equal h in drawHeader, because the body cells and the vertical lines have to match
		// the heading columns.
		double h = 2.7;

		double y = 3.85;

		// 明細行数分回す
		for (int i = 0; i < accountingDetailList.size(); i++) {

			FA0110DepreciationStatementReportDetail obj = (FA0110DepreciationStatementReportDetail) accountingDetailList
				.get(i);

			// The middle rule goes at the same height as the thin line drawn under the previous
			// item, so it draws over that line before a sum row. The first item is skipped because
			// the heading's bold line is already there.
			if (i != 0) {
				if (obj.getRowType() == FA0110DepreciationStatementReportDetail.RowType.sum) {
					drawer.drawLine(middleLineStyle, new Point(JCUnit.CM, 0, y + 0.05), new Point(JCUnit.CM, drawer
						.getLedgerDoubleWidth()
						+ adjust, y + 0.05));
				}
			}

			// First line of an item: the code, then the first six amounts, a blank seventh column
			// and the periodic depreciation amount in the eighth.
			LedgerCellTable cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(leftStyleD, -256, obj.getAssetKindCode())); // コード
			cellTable.addCell(new LedgerCell(rightStyleD, h, obj.getBeginSyutokuCost())); // 取得
			cellTable.addCell(new LedgerCell(rightStyleD, h, obj.getBeginLtdDeprAmount())); // 減価償却累計
			cellTable.addCell(new LedgerCell(rightStyleD, h, obj.getIncSyutokuCost())); // 取得
			cellTable.addCell(new LedgerCell(rightStyleD, h, obj.getDecSyutokuCost())); // 減少
			cellTable.addCell(new LedgerCell(rightStyleD, h, obj.getEndSyutokuCost())); // 取得
			cellTable.addCell(new LedgerCell(rightStyleD, h, obj.getEndLtdDeprAmount())); // 減価償却累計
			cellTable.addCell(new LedgerCell(rightStyleD, h, ""));
			cellTable.addCell(new LedgerCell(rightStyleD, h, obj.getPerDeprAmount()));
			drawer.drawText(cellTable, new Point(JCUnit.CM, 0, y));
			// Each item uses two lines of 0.35 cm, so item k (counting from 0) starts at 3.85 +
			// 0.7k.
			y += detailDH;

			cellTable = new LedgerCellTable();
			// Sum rows show getAssetName and other rows show getAssetKindName, each passed through
			// StringUtil.leftBX with 40.
			if (obj.getRowType() == FA0110DepreciationStatementReportDetail.RowType.sum) {
				cellTable
					.addCell(new LedgerCell(leftStyleD, -256, StringUtil.leftBX(obj.getAssetName(), 40)));
			} else {
				cellTable.addCell(new LedgerCell(leftStyleD, -256, StringUtil.leftBX(obj
					.getAssetKindName(), 40))); // 名称
			}
			cellTable.addCell(new LedgerCell(rightStyleD, h, obj.getBeginBokaCost())); // 帳簿価額
			cellTable.addCell(new LedgerCell(rightStyleD, h, obj.getBeginLtdGensonAmount()));
			cellTable.addCell(new LedgerCell(rightStyleD, h, obj.getIncBokaCost()));
			cellTable.addCell(new LedgerCell(rightStyleD, h, obj.getDecBokaCost()));
			cellTable.addCell(new LedgerCell(rightStyleD, h, obj.getEndBokaCost()));
			cellTable.addCell(new LedgerCell(rightStyleD, h, obj.getEndLtdGensonAmount()));
			cellTable.addCell(new LedgerCell(rightStyleD, h, obj.getYtdGensonAmount()));
			cellTable.addCell(new LedgerCell(rightStyleD, h, obj.getYtdDeprAmount()));
			drawer.drawText(cellTable, new Point(JCUnit.CM, 0, y));
			y += detailDH;

			drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, 0, y + 0.05), new Point(JCUnit.CM, drawer
				.getLedgerDoubleWidth()
				+ adjust, y + 0.05));

		}

		// Draws the heading's bottom bold line again at 3.85, after the body lines.
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0, 3.85), new Point(JCUnit.CM, drawer.getLedgerDoubleWidth()
			+ adjust, 3.85));

		// Example: with two items y ends at 3.85 + 4 × 0.35 = 5.25, so the bottom bold line is
		// drawn at 5.30, over the last item's thin line. With no items it is drawn at 3.90. No
		// page-height check is made here, so all of a sheet's items go on the page its header
		// began.
		y += 0.05;
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0, y), new Point(JCUnit.CM, drawer.getLedgerDoubleWidth()
			+ adjust, y));

		// The outer verticals run from the heading's top bold line at 2.6 down to the bottom line.
		double x = 0;
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));
		x = drawer.getLedgerDoubleWidth() + adjust;
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));

		// Inner lines are placed by stepping left from the right edge in steps of h. They line up
		// with the cells only while the heading and detail rows keep eight h-wide columns that end
		// at that edge.
		x = drawer.getLedgerDoubleWidth() + adjust - h;
		drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));
		x -= h;
		drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));
		x -= h;
		// This line starts at 3 rather than 2.6, below the thin split line, so the 2h heading cell
		// above it spans both columns. The line at R − 7h does the same.
		drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3), new Point(JCUnit.CM, x, y));
		x -= h;
		drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));
		x -= h;
		drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));
		x -= h;
		drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));
		x -= h;
		drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3), new Point(JCUnit.CM, x, y));
		x -= h;
		// The line at R − 8h is the left edge of the amount columns. The code/name column to its
		// left has no inner lines.
		drawer.drawLine(middleLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));
	}

}
