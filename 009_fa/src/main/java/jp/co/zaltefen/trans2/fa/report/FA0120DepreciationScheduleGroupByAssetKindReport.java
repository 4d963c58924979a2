/*
 * Draws a fixed-asset depreciation schedule from a LedgerBook into the page document. Each sheet
 * gets a header block and then a detail grid, and a new page is started between sheets but not
 * after the last one. The styles built once by setStyle during construction are shared by both
 * drawing methods. createDocument must run first because it creates the flow that drawHeader reads
 * its frame from. The header captions six consecutive years, and drawDetail prints two text lines
 * per row under those six 3.5 cm columns before framing the whole grid.
 */
package jp.co.zaltefen.trans2.fa.report;

import static com.klg.jclass.page.JCUnit.CM;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;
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

/**
 * 固定資産償却予定リスト帳票
 */
public class FA0120DepreciationScheduleGroupByAssetKindReport extends ReportLayout {

	/** flow */
	protected JCFlow flow = null;

	/** 細線スタイル */
	protected JCDrawStyle normalLineStyle;

	/** 中線スタイル */
	protected JCDrawStyle middleLineStyle;

	/** 太線スタイル */
	protected JCDrawStyle boldLineStyle;

	/** タイトルスタイル */
	protected JCTextStyle titleStyle;

	/** 左寄せスタイル(文字サイズは9) */
	protected JCTextStyle leftStyle;

	/** 右寄せスタイル(文字サイズは9) */
	protected JCTextStyle rightStyle;

	/** 中央寄せスタイル(文字サイズは9) */
	protected JCTextStyle centerStyle;

	/** 左寄せスタイル(文字サイズは8) */
	protected JCTextStyle leftStyleD;

	/** 右寄せスタイル(文字サイズは8) */
	protected JCTextStyle rightStyleD;

	/** 調整値 */
	double adjust = 0.1d;

	/**
	 * コンストラクタ
	 *
	 * @param lang 言語コード
	 * @param isDirect 直接出力フラグ
	 * @throws TException 
	 */
	public FA0120DepreciationScheduleGroupByAssetKindReport(String lang, boolean isDirect) throws TException {
		// The base constructor must run first, because setStyle builds every style through
		// ReportLayout's createXxxStyle helpers, and both drawing methods read these fields.
		super(lang, isDirect);
		
		setStyle();
	}

	/**
	 * スタイルを設定
	 */
	protected void setStyle() {
		titleStyle = createCurrentStyle();
		titleStyle.setUnderlining(2);

		leftStyle = createLeftStyle(9);
		rightStyle = createRightStyle(9);
		centerStyle = createCenterStyle(9);

		leftStyleD = createLeftStyle(8);
		rightStyleD = createRightStyle(8);

		normalLineStyle = createNomalLineStyle();
		// Only the line widths differ: the thin rules are 0.007 cm wide, the middle rules are 0.02
		// cm wide, and the bold style keeps whatever createBoldLineStyle gives it.
		normalLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.007));

		middleLineStyle = createNomalLineStyle();
		middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.02));

		boldLineStyle = createBoldLineStyle();
	}

	/**
	 * 帳簿情報から帳票ドキュメントを作成する。
	 * 
	 * @param book LedgerBook
	 * @throws Exception
	 */
	public void createDocument(LedgerBook book) throws Exception {
		// ページの生成/出力ポリシーを設定
		document.setFlushPolicy(2);
		document.setOutputPolicy(2);

		// drawHeader reads its frame from this flow, so drawHeader would hit a null flow if it
		// were called before createDocument.
		flow = new JCFlow(document);

		// シート毎に処理
		List<LedgerSheet> allSheet = book.getSheet();

		// A book with no sheets draws nothing, and a single sheet never triggers newPage.
		for (int i = 0; i < allSheet.size(); i++) {
			LedgerSheet sheet = allSheet.get(i);

			// The cast requires every sheet header to be an
			// FA0120DepreciationScheduleReportHeader, otherwise a ClassCastException stops the
			// whole document.
			FA0120DepreciationScheduleReportHeader header = (FA0120DepreciationScheduleReportHeader) sheet.getHeader();

			// ヘッダー
			drawHeader(book, header);

			// 明細
			drawDetail(sheet.getDetail());

			// 最後以外は改ページ
			if (i != (allSheet.size() - 1)) {
				flow.newPage();
			}
		}
	}

	/**
	 * ヘッダー部の出力
	 * 
	 * @param book 帳簿情報
	 * @param header ヘッダー情報
	 * @throws Exception
	 */
	protected void drawHeader(LedgerBook book, FA0120DepreciationScheduleReportHeader header) throws Exception {

		JCFrame currentFrame = flow.getCurrentFrame();
		// The frame is reset to a 27.7 by 21.5 cm area at 1 cm from the top-left for every sheet,
		// and all the y values below are measured within it.
		currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 1.0, 1.0));
		currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 27.7, 21.5));

		LedgerDrawer drawer = new LedgerDrawer(document);

		LedgerCellTable cellTable;

		// タイトル
		cellTable = new LedgerCellTable();
		// The leading cell of every row uses the same -256.0 width value, and any fixed-width
		// cells added after it take fixed sizes in cm.
		cellTable.addCell(new LedgerCell(titleStyle, -256.0, getWord(header.getTitle())));
		drawer.drawText(cellTable, new Point(CM, 0.0, 0.0));

		// 会社名
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256.0, getWord(header.getKaiName())));
		drawer.drawText(cellTable, new Point(CM, 0.0, 0.0));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyle, -256.0, "(" + getWord("C00606") + "：" + header.getDenDate()
			+ " )"));
		drawer.drawText(cellTable, new Point(CM, 0.0, 0.8));

		cellTable = new LedgerCellTable();
		// The right-hand block stacks label and value pairs at y 0.9, 1.3, 1.7 and 2.1 cm, each
		// value in a 2.0 cm right-aligned cell.
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C01585") + ":"));
		// The page number is read when the header is drawn, so it counts the pages created so far,
		// including this one.
		cellTable.addCell(new LedgerCell(rightStyle, 2.0, String.valueOf(document.getPageCount())));
		drawer.drawText(cellTable, new Point(CM, 0.0, 0.9));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00902") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2.0, book.getCurrentDate(getLanguageCode())));
		drawer.drawText(cellTable, new Point(CM, 0.0d, 1.3d));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00903") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2.0, book.getCurrentTime(getLanguageCode())));
		drawer.drawText(cellTable, new Point(CM, 0.0, 1.7));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00360") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2.0, header.getKeyCurrency()));
		drawer.drawText(cellTable, new Point(CM, 0.0, 2.1));

		// 抽出条件(単位)
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256.0, getWord("C04177") + ":" + header.getOuputUnit()));
		// These left-aligned conditions share the 1.7 and 2.1 cm lines with the right-aligned date
		// and currency entries, and alignment keeps them apart.
		drawer.drawText(cellTable, new Point(CM, 0.0, 1.7));

		// 抽出条件(帳簿番号)
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256.0, getWord("C00349") + ":" + header.getBookNo()));
		drawer.drawText(cellTable, new Point(CM, 0.0, 2.1));

		// 管理項目1
		if (!Util.isNullOrEmpty(header.getKnr1Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(rightStyle, 9.0, ""));
			cellTable.addCell(new LedgerCell(rightStyle, 3.0, header.getKnr1Caption()));
			cellTable.addCell(new LedgerCell(leftStyle, -256.0, "：" + header.getKnr1Code() + " "
				+ header.getKnr1Name()));
			drawer.drawText(cellTable, new Point(CM, 0.0, 1.3));
		}

		// 管理項目2
		if (!Util.isNullOrEmpty(header.getKnr2Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(rightStyle, 9.0, ""));
			cellTable.addCell(new LedgerCell(rightStyle, 3.0, header.getKnr2Caption()));
			cellTable.addCell(new LedgerCell(leftStyle, -256.0, "：" + header.getKnr2Code() + " "
				+ header.getKnr2Name()));
			drawer.drawText(cellTable, new Point(CM, 0.0, 1.7));
		}

		// 管理項目3
		if (!Util.isNullOrEmpty(header.getKnr3Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(rightStyle, 9.0, ""));
			cellTable.addCell(new LedgerCell(rightStyle, 3.0, header.getKnr3Caption()));
			cellTable.addCell(new LedgerCell(leftStyle, -256.0, "：" + header.getKnr3Code() + " "
				+ header.getKnr3Name()));
			drawer.drawText(cellTable, new Point(CM, 0.0, 2.1));
		}
		
		int denYear = header.getNendo();
		
		// The top border at 2.6 cm runs past the ledger width by adjust (0.1 cm), and every
		// horizontal and right vertical rule in this class uses that same right end.
		drawer.drawLine(boldLineStyle, new Point(CM, 0.0, 2.6), new Point(CM, drawer.getLedgerDoubleWidth() + adjust, 2.6));
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyle, -256.0, getWord("C01103")));
		// The range is inclusive, so it makes six year columns. For example, a year of 10 gives
		// captions for 10 through 15, matching the six DEPR and BOKA values per detail row.
		for(int i = denYear; i <= denYear + 5; i++) {
			cellTable.addCell(new LedgerCell(centerStyle, 3.5d, i + StringUtil.leftBX(getShortWord("C10630"), 16)));
		}
		
		drawer.drawText(cellTable, new Point(CM, 0, 2.6));
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyle, -256.0, getWord("C03990")));
		for(int i = denYear; i <= denYear + 5; i++) {
			cellTable.addCell(new LedgerCell(centerStyle, 3.5d, StringUtil.leftBX(getShortWord("C10627"), 20)));
		}
		
		// The second caption line sits 0.4 cm below the first, and the detail rows start below it
		// at 3.45 cm.
		drawer.drawText(cellTable, new Point(CM, 0, 3.0));
	}

	/**
	 * 明細部の出力
	 * 
	 * @param list 表示要素
	 * @throws Exception
	 */
	protected void drawDetail(List<LedgerSheetDetail> list) throws Exception {

		LedgerDrawer drawer = new LedgerDrawer(document);
		LedgerCellTable cellTable;

		// 基準値(Y座標)
		double y = 3.45;

		// y advances 0.7 cm per row, so three rows end at 3.45 + 2.1 = 5.55 cm. No page break is
		// made here, so a long list keeps drawing downwards.
		for (int i = 0; i < list.size(); i++) {

			FA0120DepreciationScheduleReportDetail bean = (FA0120DepreciationScheduleReportDetail) list.get(i);

			// A sum row gets a middle-width rule 0.05 cm above its text, except when it is the
			// first row, where the bold header rule already closes the top.
			if (i != 0 && bean.getRowType() == RowType.sum) {
				drawer.drawLine(middleLineStyle, new Point(CM, 0.0, y + 0.05), new Point(CM, drawer
					.getLedgerDoubleWidth() + adjust, y + 0.05));
			}

			cellTable = new LedgerCellTable();

			// Detail rows show the asset kind code on the first line and its name on the second.
			// Every other row type shows the asset name on the first line and leaves the second
			// line blank.
			if (bean.getRowType() == RowType.detail) {
				cellTable.addCell(new LedgerCell(leftStyleD, -256.0, bean.getAssetKindCode()));
			} else {
				cellTable.addCell(new LedgerCell(leftStyleD, -256.0, bean.getAssetName()));
			}

			// The six DEPR values go on the first line and the six BOKA values on the second, in
			// the same six 3.5 cm columns.
			cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getDEPR_0_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getDEPR_1_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getDEPR_2_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getDEPR_3_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getDEPR_4_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getDEPR_5_COST()));

			drawer.drawText(cellTable, new Point(CM, 0.0, y));

			y = y + 0.35;
			cellTable = new LedgerCellTable();

			if (bean.getRowType() == RowType.detail) {
				cellTable.addCell(new LedgerCell(leftStyleD, -256.0, bean.getAssetKindName()));
			} else {
				cellTable.addCell(new LedgerCell(leftStyleD, -256.0, ""));
			}

			cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getBOKA_0_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getBOKA_1_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getBOKA_2_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getBOKA_3_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getBOKA_4_COST()));
			cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getBOKA_5_COST()));

			drawer.drawText(cellTable, new Point(CM, 0.0, y));
			y = y + 0.35;

			// A thin rule is drawn 0.05 cm below each row to separate it from the next one.
			drawer.drawLine(normalLineStyle, new Point(CM, 0.0, y + 0.05), new Point(CM, drawer.getLedgerDoubleWidth()
				+ adjust, y + 0.05));
		}

		// The bold rule under the captions is drawn after the loop, at the fixed 3.45 cm start of
		// the detail area.
		drawer.drawLine(boldLineStyle, new Point(CM, 0.0, 3.45), new Point(CM, drawer.getLedgerDoubleWidth() + adjust, 3.45));

		// The bottom border lands on the same y as the last row's thin rule and covers it. With an
		// empty list it falls at 3.5 cm.
		y = y + 0.05;
		drawer.drawLine(boldLineStyle, new Point(CM, 0.0, y), new Point(CM, drawer.getLedgerDoubleWidth() + adjust, y));

		double x = 0.0;
		// The vertical rules run from the top border at 2.6 cm down to the bottom border at y.
		drawer.drawLine(boldLineStyle, new Point(CM, x, 2.6), new Point(CM, x, y));
		
		x = drawer.getLedgerDoubleWidth() + adjust;
		drawer.drawLine(boldLineStyle, new Point(CM, x, 2.6), new Point(CM, x, y));
		
		// The separators are placed from right to left in 3.5 cm steps. For a width W, thin lines
		// fall at W + 0.1 − 3.5 through W + 0.1 − 17.5.
		x -= 3.5;
		drawer.drawLine(normalLineStyle, new Point(CM, x, 2.6), new Point(CM, x, y));
		
		x -= 3.5;
		drawer.drawLine(normalLineStyle, new Point(CM, x, 2.6), new Point(CM, x, y));

		x -= 3.5;
		drawer.drawLine(normalLineStyle, new Point(CM, x, 2.6), new Point(CM, x, y));

		x -= 3.5;
		drawer.drawLine(normalLineStyle, new Point(CM, x, 2.6), new Point(CM, x, y));

		x -= 3.5;
		drawer.drawLine(normalLineStyle, new Point(CM, x, 2.6), new Point(CM, x, y));

		x -= 3.5;
		// The sixth step, at W + 0.1 − 21.0, uses the middle style and marks where the label
		// column ends and the six amount columns begin.
		drawer.drawLine(middleLineStyle, new Point(CM, x, 2.6), new Point(CM, x, y));
	}

}
