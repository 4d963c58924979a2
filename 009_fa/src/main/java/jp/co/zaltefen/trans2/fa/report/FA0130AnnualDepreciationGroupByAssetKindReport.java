/*
 * Renders a depreciation listing grouped by asset kind onto the paged document inherited from
 * ReportLayout. The constructor builds shared text and line styles through setStyle, and both
 * drawing methods read them. createDocument creates the JCFlow and then walks every LedgerSheet of
 * the LedgerBook, calling drawHeader and then drawDetail for each one. drawHeader uses the flow to
 * size the current frame, so it can only run after createDocument has set the flow. Each detail
 * bean fills two text lines under a two-line header, with six month columns, then a total column,
 * on each line.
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
import jp.co.zaltefen.trans2.fa.report.FA0130AnnualDepreciationReportDetail.RowType;

/**
 * 減価償却一覧表（資産種別）
 */
public class FA0130AnnualDepreciationGroupByAssetKindReport extends ReportLayout {

	/** フロー */
	protected JCFlow flow = null;

	/** ドロースタイル定義 */
	protected JCDrawStyle normalLineStyle;

	/**
	 * Rule 0.02 cm wide, used above sum rows and for the vertical line between the name column and
	 * the first month column.
	 */
	protected JCDrawStyle middleLineStyle;

	/**
	 * Bold rule used for the outer frame and for the rules above and below the header rows.
	 */
	protected JCDrawStyle boldLineStyle;

	/** 帳票の文字列スタイル定義 */
	protected JCTextStyle titleStyle;

	/**
	 * Header text styles; the D variants below are built with 8 rather than 9, and only drawDetail
	 * uses them.
	 */
	protected JCTextStyle leftStyle;

	protected JCTextStyle rightStyle;

	protected JCTextStyle centerStyle;

	protected JCTextStyle leftStyleD;

	protected JCTextStyle rightStyleD;

	/** 調整用 */
	double adjust = 0.1;

	/**
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public FA0130AnnualDepreciationGroupByAssetKindReport(String lang, boolean isDirect) throws TException {
		super(lang, isDirect);
		// Styles are built here, so they exist before createDocument can draw anything.
		setStyle();
	}

	/**
	 * style
	 */
	protected void setStyle() {
		titleStyle = createCurrentStyle();
		// The title style is the only one given underlining.
		titleStyle.setUnderlining(2);

		leftStyle = createLeftStyle(9);
		rightStyle = createRightStyle(9);
		centerStyle = createCenterStyle(9);

		leftStyleD = createLeftStyle(8);
		rightStyleD = createRightStyle(8);

		normalLineStyle = createNomalLineStyle();
		// Thin rule, 0.007 cm, used between detail rows and for the inner vertical lines between
		// month columns.
		normalLineStyle.setLineWidth(new Measure(JCUnit.CM, 0.007));

		middleLineStyle = createNomalLineStyle();
		middleLineStyle.setLineWidth(new Measure(JCUnit.CM, 0.02));

		// The bold style keeps whatever width createBoldLineStyle gives it.
		boldLineStyle = createBoldLineStyle();
	}

	/**
	 * Each sheet gets its own header and detail block; an empty sheet list creates the flow but
	 * draws nothing.
	 */
	public void createDocument(LedgerBook book) throws Exception {

		// フラッシュ ポリシー
		document.setFlushPolicy(2);

		// 出力ポリシー
		document.setOutputPolicy(2);

		// レポート クラスの初期化
		flow = new JCFlow(document);

		// 複数シート出力対応
		List<LedgerSheet> allSheet = book.getSheet();

		// newPage is called only between sheets: with 3 sheets it runs after i=0 and i=1, so no
		// blank page follows the last one.
		for (int i = 0; i < allSheet.size(); i++) {

			// ページごとのLedgerSheet取得
			LedgerSheet sheet = allSheet.get(i);

			// The header must be an FA0130AnnualDepreciationReportHeader, or this cast throws
			// ClassCastException.
			FA0130AnnualDepreciationReportHeader header = (FA0130AnnualDepreciationReportHeader) sheet.getHeader();

			// 印刷ヘッダ部
			drawHeader(book, header);

			// 印刷明細部
			drawDetail(sheet.getDetail());

			// 次ページに移動
			if (i != allSheet.size() - 1) {
				flow.newPage();
			}
		}
	}

	/**
	 * ヘッダ
	 * 
	 * @param book
	 * @param header
	 * @throws Exception
	 */
	protected void drawHeader(LedgerBook book, FA0130AnnualDepreciationReportHeader header) throws Exception {

		// フレーム（用紙設定）
		JCFrame currentFrame = flow.getCurrentFrame();
		// The frame is placed at 1 cm, 1 cm and sized 27.7 × 21.5 cm again for every sheet, since
		// each page starts here.
		currentFrame.setLocation(new Point(JCUnit.CM, 1.0, 1.0));
		currentFrame.setSize(new Dimension(JCUnit.CM, 27.7, 21.5));

		LedgerDrawer drawer = new LedgerDrawer(document);

		LedgerCellTable cellTable;

		// タイトル
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(titleStyle, -256.0, getWord(header.getTitle())));
		// The title and the company name below both use y 0; their different styles keep them
		// apart on the line.
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 0d));

		// 会社名
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256.0, header.getKaiName()));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 0d));

		// 伝票期間
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyle, -256.0, header.getDenDate()));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 0.8));

		// ページ
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C01585") + ":"));
		// The page number is the document's page count at drawing time, so it counts the page
		// being drawn.
		cellTable.addCell(new LedgerCell(rightStyle, 2, String.valueOf(document.getPageCount())));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 0.9));

		// 印刷日付
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00902") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentDate(getLanguageCode())));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.3));

		// 印刷時間
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00903") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentTime(getLanguageCode())));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.7));

		// 通貨名
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00360") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2, header.getKeyCurrency()));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.1));

		// 出力単位
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256.0, getWord("C04177") + ":"
			+ header.getOuputUnit()));
		// The output unit shares y 1.7 with the print time but is left-aligned, so the two sit at
		// opposite ends of the line.
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.7));

		// 帳簿
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256.0, getWord("C00349") + ":"
			+ header.getBookNo()));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.1));

		// 管理項目1
		if (!Util.isNullOrEmpty(header.getKnr1Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
			cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr1Caption()));
			cellTable.addCell(new LedgerCell(leftStyle, -256.0, "：" + header.getKnr1Code() + " "
				+ header.getKnr1Name()));
			drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.3));
		}

		// 管理項目2
		if (!Util.isNullOrEmpty(header.getKnr2Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
			cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr2Caption()));
			cellTable.addCell(new LedgerCell(leftStyle, -256.0, "：" + header.getKnr2Code() + " "
				+ header.getKnr2Name()));
			drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.7));
		}

		// 管理項目3
		if (!Util.isNullOrEmpty(header.getKnr3Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
			cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr3Caption()));
			cellTable.addCell(new LedgerCell(leftStyle, -256.0, "：" + header.getKnr3Code() + " "
				+ header.getKnr3Name()));
			drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.1));
		}

		// 線
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0, 2.6), new Point(JCUnit.CM, drawer.getLedgerDoubleWidth()
			+ adjust, 2.6));

		// 月見出し（前半6か月）
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyle, -256.0, getWord("C01103")));

		for (int mon = 0; mon < 6; mon++) {
			// Months count on from getKisyu() and wrap past 12: with getKisyu()=4 this row reads
			// 4–9, and the second row reads 10, 11, 12, 1, 2, 3 (4+5+6=15 becomes 3).
			int month = header.getKisyu() + mon;
			if (month > 12) {
				month = month - 12;
			}
			cellTable.addCell(new LedgerCell(centerStyle, 2.5, month + StringUtil.leftBX(getShortWord("C10626"), 12)));
		}

		// The closing column of each header row sits above the total column of the matching detail
		// line: getYearDeprCost on the first, getEndBokaCost on the second.
		cellTable.addCell(new LedgerCell(centerStyle, 2.5, StringUtil.leftBX(getShortWord("C04159"), 12)));
		// The two header rows sit at 2.6 and 3.0, just above the detail start at 3.45.
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.6));

		// 月見出し（後半6か月）
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyle, -256.0, getWord("C03990")));

		for (int mon = 0; mon < 6; mon++) {
			int month = header.getKisyu() + mon + 6;
			if (month > 12) {
				month = month - 12;
			}
			cellTable.addCell(new LedgerCell(centerStyle, 2.5, month + StringUtil.leftBX(getShortWord("C10626"), 12)));
		}

		cellTable.addCell(new LedgerCell(centerStyle, 2.5, StringUtil.leftBX(getShortWord("C10621"), 12)));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 3.0));
	}

	/**
	 * 明細部
	 * 
	 * @param list
	 * @throws Exception
	 */
	protected void drawDetail(List<LedgerSheetDetail> list) throws Exception {

		// Detail rows start at y 3.45, the same height as the bold rule drawn after the loop under
		// the header.
		LedgerDrawer drawer = new LedgerDrawer(document);

		// 行位置
		double y = 3.45;

		for (int i = 0; i < list.size(); i++) {

			FA0130AnnualDepreciationReportDetail bean = (FA0130AnnualDepreciationReportDetail) list.get(i);

			// 線
			if (i != 0 && bean.getRowType() == RowType.sum) {
				drawer.drawLine(middleLineStyle, new Point(JCUnit.CM, 0, y + 0.05), new Point(JCUnit.CM, drawer
					.getLedgerDoubleWidth()
					+ adjust, y + 0.05));
			}

			LedgerCellTable cellTable = new LedgerCellTable();

			// 明細の情報(資産)
			if (bean.getRowType() == RowType.detail) {
				// 資産種別
				cellTable.addCell(new LedgerCell(leftStyleD, -256.0, bean.getAssetKindCode()));
			} else {
				// 名称
				cellTable.addCell(new LedgerCell(leftStyleD, -256.0, bean.getAssetName()));

			}

			// These cells take the first six month amounts and then the yearly amount, in the same
			// column order as the first header row.
			cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost1()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost2()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost3()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost4()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost5()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost6()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getYearDeprCost()));

			drawer.drawText(cellTable, new Point(JCUnit.CM, 0, y));

			// Each bean uses 0.7 cm, in two steps of 0.35: after three beans y is 3.45 + 2.1 =
			// 5.55.
			y = y + 0.35;

			cellTable = new LedgerCellTable();

			// 明細の情報(資産)
			if (bean.getRowType() == RowType.detail) {

				// 資産種別
				cellTable.addCell(new LedgerCell(leftStyleD, -256.0, bean.getAssetKindName()));
			} else {
				// 空欄
				cellTable.addCell(new LedgerCell(leftStyleD, -256.0, ""));
			}

			// The second line takes months seven to twelve and then getEndBokaCost, matching the
			// second header row.
			cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost7()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost8()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost9()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost10()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost11()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getDeprCost12()));
			cellTable.addCell(new LedgerCell(rightStyleD, 2.5, bean.getEndBokaCost()));

			drawer.drawText(cellTable, new Point(JCUnit.CM, 0, y));

			y = y + 0.35;

			// A thin rule goes 0.05 below each two-line bean.
			drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, 0, y + 0.05), new Point(JCUnit.CM, drawer
				.getLedgerDoubleWidth()
				+ adjust, y + 0.05));
		}

		// ヘッダ下線
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0, 3.45), new Point(JCUnit.CM, drawer.getLedgerDoubleWidth()
			+ adjust, 3.45));

		// The closing bold rule lands exactly on the last thin rule: with one bean y is 4.15, and
		// both rules fall at 4.20.
		y = y + 0.05;

		// 線
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0, y), new Point(JCUnit.CM, drawer.getLedgerDoubleWidth()
			+ adjust, y));

		// 左端の縦線
		double x = 0.0;
		// Vertical lines run from 2.6, the top header rule, down to the closing rule, so they also
		// cross the header rows.
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));

		// 右端の縦線
		x = drawer.getLedgerDoubleWidth() + adjust;
		// The right edge uses the same width plus adjust as the horizontal rules, so corners meet.
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));

		// 月、期末線
		x = x - 2.5;
		// Stepping left 2.5 cm at a time matches the 2.5-wide amount cells; seven steps fence off
		// seven amount columns.
		drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));

		// 月・6月線
		x = x - 2.5;
		drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));

		// 月・5月線
		x = x - 2.5;
		drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));

		// 月・4月線
		x = x - 2.5;
		drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));

		// 月・3月線
		x = x - 2.5;
		drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));

		// 月・2月線
		x = x - 2.5;
		drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));

		// 科目線
		x = x - 2.5;
		// After seven steps x is the right edge minus 17.5, the border between the name column and
		// the first month column, so it gets the middle-weight rule.
		drawer.drawLine(middleLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));
	}
}
