/*
 * Renders a fixed-asset depreciation ledger book as pages of text tables and ruled lines, laid out
 * in centimetres. The constructor builds the text and line styles once. createDocument creates the
 * flow and walks the sheets; for each sheet drawHeader places the page header and a three-row
 * column heading grid, and drawDetail then draws the sheet's rows and closes the outer frame. Both
 * drawing methods share one column grid: a left column, three 2 cm columns, then eight 2.2 cm
 * amount columns ending at the ledger width plus adjust. Because both methods step their rules
 * from that right edge with the same widths, header and row rules line up.
 */
package jp.co.zaltefen.trans2.fa.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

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
 * FA0110_固定資産償却費明細表のレポート出力プログラム
 */
public class FA0110DepreciationStatementReport extends ReportLayout {

	/** Flow */
	protected JCFlow flow = null;

	/** 線: 標準 */
	protected JCDrawStyle normalLineStyle;

	/** 線: 中 */
	protected JCDrawStyle middleLineStyle;

	/** 線: 太 */
	protected JCDrawStyle boldLineStyle;

	/** 線: 破線 */
	protected JCDrawStyle dotLineStyle;

	/** タイトルスタイル */
	protected JCTextStyle titleStyle;

	/** 左寄せスタイル9 */
	protected JCTextStyle leftStyle;

	/** 右寄せスタイル9 */
	protected JCTextStyle rightStyle;

	/** 中寄せスタイル9 */
	protected JCTextStyle centerStyle;

	/** 左寄せスタイル8 */
	protected JCTextStyle leftStyleD;

	/** 右寄せスタイル8 */
	protected JCTextStyle rightStyleD;

	/** 中寄せスタイル8 */
	protected JCTextStyle centerStyleD;

	/** 線調整値 */
	protected double adjust = 0.1d;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public FA0110DepreciationStatementReport(String lang, boolean isDirect) throws TException {
		super(lang, isDirect);

		// Styles exist before createDocument runs and are reused for every sheet. Because the call
		// is made from the constructor, an override of setStyle runs before a subclass's own field
		// initializers.
		setStyle();
	}

	/**
	 * スタイル設定
	 */
	protected void setStyle() {
		titleStyle = createCurrentStyle();
		titleStyle.setUnderlining(2);

		// The size 9 styles serve the page header fields. The size 8 variants ending in D serve
		// the column headings and the detail rows.
		leftStyle = createLeftStyle(9);
		rightStyle = createRightStyle(9);
		centerStyle = createCenterStyle(9);
		leftStyleD = createLeftStyle(8);
		rightStyleD = createRightStyle(8);
		centerStyleD = createCenterStyle(8);

		// The normal and middle lines share one base style and differ only in width, 0.007 cm
		// against 0.02 cm. The middle width marks separators before sum rows and the left edge of
		// the amount block.
		normalLineStyle = createNomalLineStyle();
		normalLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.007));

		middleLineStyle = createNomalLineStyle();
		middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.02));

		boldLineStyle = createBoldLineStyle();

		// The dotted style is used only for the rule under each detail bean.
		dotLineStyle = createBrokenLineStyle();
		dotLineStyle.setDashLength(new JCUnit.Measure(JCUnit.CM, 0.04));
	}

	/**
	 * PDF
	 * 
	 * @param book
	 * @throws Exception
	 */
	public void createDocument(LedgerBook book) throws Exception {

		document.setFlushPolicy(2);
		document.setOutputPolicy(2);

		// Kept in a field because drawHeader reads its current frame and the loop calls newPage on
		// it, so drawHeader must not run before this assignment.
		flow = new JCFlow(document);

		List<LedgerSheet> allSheet = book.getSheet();

		for (int i = 0; i < allSheet.size(); i++) {
			LedgerSheet sheet = allSheet.get(i);

			// Every sheet must carry this report's header type, or the cast throws
			// ClassCastException. drawHeader runs before drawDetail on each sheet, since it places
			// the frame that the rows are drawn into.
			FA0110DepreciationStatementReportHeader header = (FA0110DepreciationStatementReportHeader) sheet
				.getHeader();

			// ヘッダ
			drawHeader(book, header);

			// 明細行
			drawDetail(sheet.getDetail());

			// A page break goes only between sheets, so n sheets give n pages with no trailing
			// blank page. An empty book draws nothing.
			if (i != allSheet.size() - 1) {
				flow.newPage();
			}
		}
	}

	/**
	 * ヘッダの作成
	 * 
	 * @param book 台帳データ
	 * @param header 台帳ヘッダー
	 * @throws Exception 例外
	 */
	protected void drawHeader(LedgerBook book, FA0110DepreciationStatementReportHeader header)
		throws Exception {
		// The frame's position and size are set again for each sheet, before anything is drawn on
		// that page.
		JCFrame currentFrame = flow.getCurrentFrame();
		currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 1, 1));
		currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 27.7, 21.5));

		// getLedgerDoubleWidth on this drawer is the right-hand reference for every rule and
		// column edge, always shifted by adjust.
		LedgerDrawer drawer = new LedgerDrawer(document);
		LedgerCellTable cellTable;

		// タイトル
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(titleStyle, -256, getWord(header.getTitle())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

		// 会社
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256, getWord(header.getKaiName())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

		// 伝票日付
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyle, -256, getWord(header.getDenDate())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 0.8));

		// ページ
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C01585") + ":"));
		// The number is document.getPageCount() read at the moment the header is drawn, so it
		// depends on the pages the flow has created before this sheet.
		cellTable.addCell(new LedgerCell(rightStyle, 2, String.valueOf(document.getPageCount())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 0.9));

		// 作成日付
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C00902") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentDate(getLanguageCode())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 1.3));

		// 作成時間
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C00903") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentTime(getLanguageCode())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 1.7));

		// 通貨
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C00360") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2, header.getKeyCurrency()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 2.1));

		// 出力単位
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256, getWord("C04177") + ":"
			+ header.getOuputUnit()));
		// This shares y 1.7 with the right-aligned creation time and the second management item.
		// Only alignment and the management item's 9 + 3 leading cells keep them apart.
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 1.7));

		// 帳簿
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256,
			getWord("C00349") + ":" + header.getBookNo()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 2.1));

		// 管理1
		if (!Util.isNullOrEmpty(header.getKnr1Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
			cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr1Caption()));
			cellTable.addCell(new LedgerCell(leftStyle, -256, "：" + header.getKnr1Code() + " "
				+ header.getKnr1Name()));
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 1.3));
		}

		// 管理2
		if (!Util.isNullOrEmpty(header.getKnr2Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
			cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr2Caption()));
			cellTable.addCell(new LedgerCell(leftStyle, -256, "：" + header.getKnr2Code() + " "
				+ header.getKnr2Name()));
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 1.7));
		}

		// 管理3
		if (!Util.isNullOrEmpty(header.getKnr3Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
			cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr3Caption()));
			cellTable.addCell(new LedgerCell(leftStyle, -256, "：" + header.getKnr3Code() + " "
				+ header.getKnr3Name()));
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 2.1));
		}

		// 太枠線
		drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 2.6), new JCUnit.Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth()
			+ adjust, 2.6));

		// This must equal the amountWidth in drawDetail, because both methods step the same eight
		// amount columns from the right edge.
		double amountWidth = 2.2d;

		// The first heading row covers the amount block with six cells, two double-width groups
		// and four single ones: 4.4 + 2.2 + 2.2 + 4.4 + 2.2 + 2.2 = 17.6 cm. It has no 2-wide
		// cells, so its leading cell lies over the left and narrow columns.
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyleD, -256, ""));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth * 2, getWord("C00104")));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, StringUtil.leftBX(getWord("C04224"), 8)));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, StringUtil.leftBX(getWord("C04230"), 8)));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth * 2, getWord("C01784")));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, getWord("C03973")));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, getWord("C00149")));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.6));

		// 実線
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth() - amountWidth * 8
			+ adjust, 3.0), new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth() + adjust, 3.0));

		// The rule drawn at y 3.0 just above starts at W − 8 × 2.2 + adjust, so it spans only the
		// amount block. This row and the next fill the full grid: a left cell, three 2-wide cells
		// and eight amount cells. The seventh amount cell is blank in this row and labelled in the
		// next.
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyleD, -256, getWord("C01105")));
		cellTable.addCell(new LedgerCell(centerStyleD, 2, getShortWord("C01138")));
		cellTable.addCell(new LedgerCell(centerStyleD, 2, StringUtil.leftBX(getShortWord("C01165"), 13)));
		cellTable.addCell(new LedgerCell(centerStyleD, 2, getShortWord("C00902")));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, StringUtil.leftBX(getShortWord("C03976"), 14)));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, StringUtil.leftBX(getShortWord("C04226"), 14)));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, StringUtil.leftBX(getShortWord("C03976"), 14)));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, StringUtil.leftBX(getShortWord("C03976"), 14)));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, StringUtil.leftBX(getShortWord("C03976"), 14)));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, StringUtil.leftBX(getShortWord("C04226"), 14)));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, ""));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, StringUtil.leftBX(getShortWord("C04229"), 14)));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.0));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyleD, -256, getWord("C00927")));
		cellTable.addCell(new LedgerCell(centerStyleD, 2, getShortWord("C00350")));
		cellTable.addCell(new LedgerCell(centerStyleD, 2, StringUtil.leftBX(getShortWord("C01166"), 13)));
		cellTable.addCell(new LedgerCell(centerStyleD, 2, getShortWord("C02829")));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, getShortWord("C04225")));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, StringUtil.leftBX(getShortWord("C04227"), 14)));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, getShortWord("C04225")));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, getShortWord("C04225")));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, getShortWord("C04225")));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, StringUtil.leftBX(getShortWord("C04227"), 14)));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, StringUtil.leftBX(getShortWord("C04228"), 14)));
		cellTable.addCell(new LedgerCell(centerStyleD, amountWidth, StringUtil.leftBX(getShortWord("C04231"), 14)));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.4));

		// 太枠線
		drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 3.85), new JCUnit.Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth()
			+ adjust, 3.85));

		// 縦罫線

		// 11
		double x = drawer.getLedgerDoubleWidth() + adjust - amountWidth;
		// Vertical rules are drawn right to left, starting at W + adjust − 2.2 and stepping one
		// amountWidth each, and all end at the bold rule at 3.85.
		double y = 3.85;

		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

		// 10
		x = x - amountWidth;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

		// 9
		x = x - amountWidth;
		// Rule 9, at W + 0.1 − 6.6, falls inside the second double-width group of the first
		// heading row. It therefore starts at 3.0, below that row, not at 2.6.
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.0), new JCUnit.Point(JCUnit.CM, x, y));

		// 8
		x = x - amountWidth;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

		// 7
		x = x - amountWidth;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

		// 6
		x = x - amountWidth;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

		// 5
		x = x - amountWidth;
		// Rule 5, at W + 0.1 − 15.4, falls inside the first double-width group and starts at 3.0
		// for the same reason as rule 9.
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.0), new JCUnit.Point(JCUnit.CM, x, y));

		// 4
		x = x - amountWidth;
		// Rule 4, at W + 0.1 − 17.6, is the left edge of the amount block and uses the middle
		// weight. The following three rules step 2.0 cm for the narrow columns.
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

		// 3
		x = x - 2.0d;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

		// 2
		x = x - 2.0d;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

		// 1
		x = x - 2.0d;
		// Rule 1 lands at W + 0.1 − 23.6. No rule is drawn at x 0 or at the right edge here,
		// because drawDetail adds both outer bold edges once the bottom of the rows is known.
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));
	}

	/**
	 * 明細行の作成
	 * 
	 * @param list 明細行データ
	 * @throws Exception 例外
	 */
	protected void drawDetail(List<LedgerSheetDetail> list) throws Exception {

		LedgerDrawer drawer = new LedgerDrawer(document);
		LedgerCellTable cellTable;

		double amountWidth = 2.2d;
		// y starts at the bold heading rule and advances 0.35 cm per text line, two lines per
		// bean, so each bean is 0.7 cm tall. For example, after three beans y is 3.85 + 2.1 =
		// 5.95. No page break is taken inside this loop.
		double y = 3.85;
		double x;

		for (int i = 0; i < list.size(); i++) {
			// Every detail must be this report's detail type, or the cast throws
			// ClassCastException.
			FA0110DepreciationStatementReportDetail bean = (FA0110DepreciationStatementReportDetail) list.get(i);

			// The first bean gets no separator because the bold heading rule lies just above it.
			// Later beans get a middle rule before a sum row and a normal rule before a detail
			// row, drawn over the previous bean's dotted rule at the same y + 0.05. For any other
			// row type, only that dotted rule remains.
			if (i != 0) {
				// 合計行の場合
				if (bean.getRowType() == FA0110DepreciationStatementReportDetail.RowType.sum) {
					drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, y + 0.05d), new JCUnit.Point(
						JCUnit.CM, drawer.getLedgerDoubleWidth() + adjust, y + 0.05d));
				}

				// 明細行の場合
				if (bean.getRowType() == FA0110DepreciationStatementReportDetail.RowType.detail) {
					drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, 0, y + 0.05d), new JCUnit.Point(
						JCUnit.CM, drawer.getLedgerDoubleWidth() + adjust, y + 0.05d));
				}
			}

			// 1段目
			cellTable = new LedgerCellTable();
			// The cell widths repeat the second heading row, so each value sits under its label,
			// including the blank seventh amount cell.
			cellTable.addCell(new LedgerCell(leftStyleD, -256, bean.getAssetNo()));
			cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getAcqDate()));
			cellTable.addCell(new LedgerCell(centerStyleD, 2, StringUtil.leftBX(bean.getDeprMethod(), 13)));
			cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getTransactDate()));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, bean.getBeginSyutokuCost()));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, bean.getBeginLtdDeprAmount()));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, bean.getIncSyutokuCost()));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, bean.getDecSyutokuCost()));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, bean.getEndSyutokuCost()));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, bean.getEndLtdDeprAmount()));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, ""));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, bean.getPerDeprAmount()));

			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
			y = y + 0.35d;

			// 2段目
			cellTable = new LedgerCellTable();
			// The second line repeats the widths of the third heading row. Here the seventh amount
			// cell carries a value.
			cellTable.addCell(new LedgerCell(leftStyleD, -256, StringUtil.leftBX(bean.getAssetName(),
				26)));
			cellTable.addCell(new LedgerCell(centerStyleD, 2, Util.avoidNull(bean.getEstimatedLifeForPDF()).toString()));
			cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getDeprRate()));
			cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getTransactKbn()));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, bean.getBeginBokaCost()));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, bean.getBeginLtdGensonAmount()));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, bean.getIncBokaCost()));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, bean.getDecBokaCost()));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, bean.getEndBokaCost()));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, bean.getEndLtdGensonAmount()));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, bean.getYtdGensonAmount()));
			cellTable.addCell(new LedgerCell(rightStyleD, amountWidth, bean.getYtdDeprAmount()));
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

			y = y + 0.35d;

			// After both lines, y is the bean's bottom, so y − 0.7 is its top. Each rule runs from
			// there down to y + 0.05, the level of the separators, using the same x steps as
			// header rules 11 to 4. No group cells exist here, so all of these rules run the
			// bean's full height.
			x = drawer.getLedgerDoubleWidth() + adjust - amountWidth;

			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y - 0.7), new JCUnit.Point(JCUnit.CM, x,
				y + 0.05d));

			x = x - amountWidth;
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y - 0.7), new JCUnit.Point(JCUnit.CM, x,
				y + 0.05d));

			x = x - amountWidth;
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y - 0.7), new JCUnit.Point(JCUnit.CM, x,
				y + 0.05d));

			x = x - amountWidth;
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y - 0.7), new JCUnit.Point(JCUnit.CM, x,
				y + 0.05d));

			x = x - amountWidth;
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y - 0.7), new JCUnit.Point(JCUnit.CM, x,
				y + 0.05d));

			x = x - amountWidth;
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y - 0.7), new JCUnit.Point(JCUnit.CM, x,
				y + 0.05d));

			x = x - amountWidth;
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y - 0.7), new JCUnit.Point(JCUnit.CM, x,
				y + 0.05d));

			x = x - amountWidth;
			// As in the header, the amount block's left edge uses the middle weight.
			drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, y - 0.7), new JCUnit.Point(JCUnit.CM, x,
				y + 0.05d));

			// 合計行以外は左側の縦罫線も引く
			if (bean.getRowType() != FA0110DepreciationStatementReportDetail.RowType.sum) {
				// x continues from the amount block's left edge, so these three rules land where
				// header rules 3, 2 and 1 are. Skipping them leaves the left part of a sum row
				// without column divisions.
				x = x - 2.0d;
				drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y - 0.7), new JCUnit.Point(JCUnit.CM,
					x, y + 0.05d));

				x = x - 2.0d;
				drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y - 0.7), new JCUnit.Point(JCUnit.CM,
					x, y + 0.05d));

				x = x - 2.0d;
				drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y - 0.7), new JCUnit.Point(JCUnit.CM,
					x, y + 0.05d));
			}

			// This dotted rule shares y + 0.05 with the next bean's solid separator, so it stays
			// visible only when the next bean is neither a sum nor a detail row. After the last
			// bean, the closing bold rule covers it.
			drawer.drawLine(dotLineStyle, new JCUnit.Point(JCUnit.CM, 0, y + 0.05d), new JCUnit.Point(JCUnit.CM,
				drawer.getLedgerDoubleWidth() + adjust, y + 0.05d));

		}

		// 明細行に太い罫線

		drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 3.85), new JCUnit.Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth()
			+ adjust, 3.85));

		// The heading rule at 3.85 was just redrawn over the rule ends of the first bean. The
		// bottom edge goes at the last bean's y + 0.05, matching the separators: 3.9 for an empty
		// list and 3.85 + 0.7n + 0.05 for n beans.
		y = y + 0.05d;
		drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, y), new JCUnit.Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth()
			+ adjust, y));

		// The left and right edges run from the header's top bold rule at 2.6 down to this bottom
		// edge. They depend on the final y, which is why they are drawn here and not in
		// drawHeader.
		x = 0.00d;
		drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

		// The right edge sits at W + adjust, the same x where every horizontal rule ends.
		x = drawer.getLedgerDoubleWidth() + adjust;
		drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));
	}
}
