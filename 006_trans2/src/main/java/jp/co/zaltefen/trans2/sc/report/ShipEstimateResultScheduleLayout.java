/*
 * Draws a two-part comparison report: a header block, then four stacked tables, each with a title
 * row, a month header row and one row per cost item group, followed by a difference row.
 * drawHeader must run before drawDetail, because it stores the decimal settings, sumRate and the
 * twelve month labels m1 to m12 that later drawing reads. drawDetail repacks the details, sets
 * rate from them, and then walks the same list four times; each pass shows a different value list
 * (estList, owList, smList, totalList). Every row method takes a y coordinate and returns the next
 * one, so the tables stack by threading y through each call. The value of rate picks both the
 * title wording and the number of decimal places in every cell.
 */
package jp.co.zaltefen.trans2.sc.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCTextStyle;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultScheduleBook;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultScheduleDetail;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultScheduleHeader;

/**
 * 計画実績比較表
 */
public class ShipEstimateResultScheduleLayout extends TReportLayout {

	/**
	 * Used only as HEADER_WIDTH * 3, giving each table title cell a width of 9.0.
	 */
	protected static double HEADER_WIDTH = 3.0; // タイトル横幅

	/**
	 * Width of each label cell in header rows 2 and 3, so the vessel name and the cargo label sit
	 * side by side.
	 */
	protected static double HEADER_WIDTH_LEFT = 6.0; // タイトル横幅

	protected static double CODE_WIDTH = 1.7; // コード横幅

	/**
	 * Width of one value column; the full grid is the code column plus 14 of these (12 months, the
	 * closing column, and the difference column of the superMajor table).
	 */
	protected static double POTION_WIDTH = 1.31; // 各自項目横幅

	/**
	 * Height of every row; each drawn row advances y by exactly this amount.
	 */
	protected static double POTION_HEIGHT = 0.4; // 各自項目縦幅

	protected static double HARF1_X_START = 0.2; // pdf開始座標

	/**
	 * Worked value: 0.2 + 1.7 + 1.31 × 14 = 20.24, the right edge of the widest table. Tables
	 * without the difference column stop one column short, at 20.24 + 0.03 - 1.31 = 18.96.
	 */
	protected static double HARF1_X_END = HARF1_X_START + CODE_WIDTH + (POTION_WIDTH * 14); // pdf終了座標

	/** 偶数行背景色 */
	protected JCDrawStyle evenStyle;

	/** 合計行背景色 */
	protected JCDrawStyle totalStyle;

	/** テーブルヘッダ背景色 */
	protected JCDrawStyle tableHeaderStyle;

	/** ヘッダ開始Y座標 */
	protected double headerStartY = 0d;

	/** 小数点桁数 */
	protected int decimalPoint = 0;

	/** 小数点桁数（換算） */
	protected int sumDecimalPoint = 0;

	/** 余白 */
	protected double MARGINE = 0.03d;

	/** 期末 文字 */
	protected String m1 = null;

	/** 期末 文字 */
	protected String m2 = null;

	/** 期末 文字 */
	protected String m3 = null;

	/** 期末 文字 */
	protected String m4 = null;

	/** 期末 文字 */
	protected String m5 = null;

	/** 期末 文字 */
	protected String m6 = null;

	/** 期末 文字 */
	protected String m7 = null;

	/** 期末 文字 */
	protected String m8 = null;

	/** 期末 文字 */
	protected String m9 = null;

	/** 期末 文字 */
	protected String m10 = null;

	/** 期末 文字 */
	protected String m11 = null;

	/** 期末 文字 */
	protected String m12 = null;

	/** superMajor */
	protected final boolean IS_SM = true;

	/** 偶数行 */
	protected final int EVEN_ROW = 0;

	/** 単数行 */
	protected final int ODD_ROW = 1;

	/** 合計行 */
	protected final int TOTAL_ROW = 2;

	/** 明細行 最大数 */
	protected final int MAX_CNT = 13;

	/** レート */
	protected String rate = null;

	/** 換算レート */
	protected String sumRate = null;

	/** 右詰(金) */
	protected JCTextStyle kinRightStyle;

	/** 右詰(率) */
	protected JCTextStyle rateRightStyle;

	/**
	 * @param lang 言語
	 * @throws TException
	 */
	public ShipEstimateResultScheduleLayout(String lang) throws TException {
		// The frame fields set after the super call overwrite whatever the base constructor left
		// in them.
		super(lang, 2);

		flow = null;
		frameLoacationX = 0;
		frameLoacationY = 1;
		frameHeight = 21d;
		currentPageNo = 1;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	protected void initFrameSize() {
		// デフォルト値を用紙サイズに合わせて再設定
		setFrameSize(20.5, 31);
		setFrameLocation(0, 0.5);
	}

	/**
	 * @return book
	 */
	protected ShipEstimateResultScheduleBook getBook() {
		// The book is expected to be a ShipEstimateResultScheduleBook; any other type fails here
		// with a ClassCastException.
		return (ShipEstimateResultScheduleBook) book;
	}

	/**
	 * 言語を初期化します
	 */
	protected void initWord() {
		// Loads no words; it only sets headerStartY. Labels are fetched with getWord at draw time.
		headerStartY = 1d;
	}

	/**
	 * スタイル初期化
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initStyle()
	 */
	@Override
	protected void initStyle() {
		// The base styles are set up first, so the assignments below replace leftStyle and
		// centerStyle and add the two extra right-aligned styles on top of them.
		super.initStyle();

		setFrameLoacationX(HARF1_X_START);

		leftStyle = createLeftStyle(8);
		centerStyle = createCenterStyle(7);
		// kinRightStyle is used for every amount cell and for the spacer cells; rateRightStyle is
		// used only on the contract rate line of the header.
		kinRightStyle = createRightStyle(5);
		rateRightStyle = createRightStyle(8);

		// テーブルヘッダ背景色
		tableHeaderStyle = new JCDrawStyle();
		// tableHeaderStyle and totalStyle share this fill, so month header rows and TOTAL rows
		// look alike, while even rows get the lighter fill below.
		tableHeaderStyle.setFillForegroundColor(new Color(200, 200, 200)); // 灰色

		// 偶数行背景色
		evenStyle = new JCDrawStyle();
		evenStyle.setFillForegroundColor(new Color(230, 230, 230)); // 淡い灰色

		// 合計行背景色
		totalStyle = new JCDrawStyle();
		totalStyle.setFillForegroundColor(new Color(200, 200, 200)); // 灰色
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawHeader(jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader)
	 */
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// Header rows fall at y = 0.8, 1.2, 1.6 and 2.0, stepping by POTION_HEIGHT; the title is
		// drawn separately at the origin.
		double y = 0.8;

		// The decimal settings and sumRate are set before sumDecimalPoint, because getDecimalPoint
		// reads both decimalPoint and sumRate.
		ShipEstimateResultScheduleHeader h = (ShipEstimateResultScheduleHeader) header;

		// 小数点設定
		decimalPoint = h.getDecimalPoint();

		// 換算レート
		sumRate = Util.avoidNull(h.getSumRate());

		// 換算小数点
		sumDecimalPoint = getDecimalPoint();

		// 1行目 船主 配船担当
		LedgerCellTable cellTable = new LedgerCellTable();
		// A blank leading cell of width HARF1_X_START acts as a left margin, so the text starts at
		// the same x as the tables.
		addCell(cellTable, leftStyle, HARF1_X_START, "");
		addCell(cellTable, leftStyle, -256d, getWord("CSC259"/* 船主： */) + Util.avoidNull(h.getOwnerName()) + "          "
			+ getWord("CSC260"/* 配船担当： */) + Util.avoidNull(h.getManagerName()));
		// The cell table is drawn at x 0, and its own spacer cell supplies the offset.
		drawer.drawText(cellTable, 0d, y);

		// 1行目 タイトル
		drawer.drawText(titleStyle, getWord("CSC060"/* 計画実績比較表 */), 0d, 0d);

		// 2行目 船名 出力情報
		y = y + POTION_HEIGHT;

		cellTable = new LedgerCellTable();
		cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
		addCell(cellTable, leftStyle, HARF1_X_START, "");
		addCell(cellTable, leftStyle, HEADER_WIDTH_LEFT, getWord("CSC287"/* 船名： */) + h.getVesselName());
		addCell(cellTable, leftStyle, HEADER_WIDTH_LEFT, getWord("CSC288"/* 荷量（MT）： */));
		addCell(cellTable, rightStyle, -256d, "");
		// The base class output information is drawn on the same line as the vessel name row.
		drawOutputInformation(drawer, 0d, y);
		drawer.drawText(cellTable, 0d, y);

		// 3行目 期間
		y = y + POTION_HEIGHT;
		cellTable = new LedgerCellTable();
		cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
		addCell(cellTable, leftStyle, HARF1_X_START, "");
		addCell(cellTable, leftStyle, HEADER_WIDTH_LEFT, getWord("CSC262"/* シップ　期間： */)
			+ DateUtil.toYMDString(h.getStrDate()) + "～" + DateUtil.toYMDString(h.getEndDate()));
		addCell(cellTable, rightStyle, -256.0, "");
		drawer.drawText(cellTable, 0d, y);

		// 4行目 契約レート
		y = y + POTION_HEIGHT;
		cellTable = new LedgerCellTable();
		cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
		addCell(cellTable, rateRightStyle, 2d, getWord("CSC273"/* 契約レート： */));
		// The contract rate always uses the header's decimalPoint, not the rate-dependent digit
		// choice used in the tables.
		addCell(cellTable, rateRightStyle, 2d, formatNum(h.getRate(), decimalPoint));
		addCell(cellTable, leftStyle, 2.5d, getWord("CSC274"/* ドル＝￥ */));
		addCell(cellTable, rightStyle, -256d, "");
		drawer.drawText(cellTable, 0d, y);

		// 期末 文字
		m1 = h.getMonth01();
		// Month labels are cached for drawMonthLine; if drawDetail ran first, every month header
		// cell would be null.
		m2 = h.getMonth02();
		m3 = h.getMonth03();
		m4 = h.getMonth04();
		m5 = h.getMonth05();
		m6 = h.getMonth06();
		m7 = h.getMonth07();
		m8 = h.getMonth08();
		m9 = h.getMonth09();
		m10 = h.getMonth10();
		m11 = h.getMonth11();
		m12 = h.getMonth12();
	}

	/**
	 * 数値フォーマット
	 * @param num 数値
	 * @param digits 小数点以下の表示桁数
	 * @return 文字列
	 */
	protected String formatNum(BigDecimal num, int digits) {
		// Plain formatting with no ▲ handling, unlike showBigDecimal.
		return NumberFormatUtil.formatNumber(num, digits);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawDetail(java.util.List)
	 */
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// Holds the details in input order, with blank details inserted before the TOTAL row.
		List<ShipEstimateResultScheduleDetail> itemList = new ArrayList<ShipEstimateResultScheduleDetail>();
		ShipEstimateResultScheduleDetail total = null;
		// Counts positions in itemList, including inserted blanks, so the padding loop knows how
		// many rows already exist.
		int cnt = 0;

		// 明細を詰め替え
		for (LedgerSheetDetail dtl : list) {
			ShipEstimateResultScheduleDetail sercd = (ShipEstimateResultScheduleDetail) dtl;
			cnt++;

			// トータル
			if ("TOTAL".equals(sercd.getCostItemGrpCode())) {
				// When TOTAL is met, blank details are added until cnt reaches MAX_CNT. For
				// example, if TOTAL is the 5th detail, cnt is 5, eight blanks are added, and TOTAL
				// becomes the 13th row. If TOTAL comes after 13 or more rows, nothing is added.
				// The final difference row reads this captured detail, so the input is expected to
				// contain a TOTAL row.
				total = sercd;
				// 合計行の前を空行で埋める
				while (cnt < MAX_CNT) {
					itemList.add(new ShipEstimateResultScheduleDetail());
					cnt++;
				}
			}
			// Details after TOTAL are appended without padding. rate is overwritten on every
			// iteration, so the last detail's rate drives all titles and decimal choices below.
			itemList.add(sercd);
			// レート
			rate = Util.avoidNull(sercd.getRate());
		}

		// With 13 rows per table, the titles start at y = 2.7, 9.1, 15.5 and 21.9. Each table
		// takes one title row, one month row and 13 data rows. The difference row lands at 28.3
		// and the closing line at 28.7.
		double y = 2.3 + POTION_HEIGHT;

		// 金額 予定（Estimate） Title
		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
		// The spacer includes MARGINE, so the title aligns with the table's drawn left edge at
		// 0.23.
		addCell(cellTable, leftStyle, HARF1_X_START + MARGINE, "");

		// The title is chosen in this order: rate "A_JPY", then rate "B_USD", then sumRate "JPY",
		// then the default. The same four-way pattern repeats for every table with different word
		// codes.
		if (rate.equals("A_JPY")) {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC289"/* 「運賃」 */));
		} else if (rate.equals("B_USD")) {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC290"/* （各月の值が計画値に100万US$を加算した場合の推定損益） */));
		} else if (sumRate.equals("JPY")) {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC291"/* （各月の値が計画値に100万円を加算した場合の推定損益） */));
		} else {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC292"/* （各月の値が計画値に1円を加算した場合の推定損益） */));
		}
		addCell(cellTable, rightStyle, -256.0, "");
		drawer.drawText(cellTable, 0d, y);
		
		// 期末
		y = y + POTION_HEIGHT;
		// Passing !IS_SM draws the narrow header that ends at 18.96 and has no difference column.
		y = drawMonthLine(y, !IS_SM);

		// rowCnt restarts for each table, so the shading matches across all four. The TOTAL test
		// comes before the parity test, so the TOTAL row always gets the total fill, never the
		// even fill.
		int rowCnt = 0;
		for (ShipEstimateResultScheduleDetail dtl : itemList) {
			rowCnt++;

			// トータル
			if ("TOTAL".equals(dtl.getCostItemGrpCode())) {
				// Blank padding rows have no cost item group code, so only their background and
				// vertical lines are drawn.
				y = drawCostItemGrpEst(dtl, y, TOTAL_ROW);
			} else if (rowCnt % 2 == 0) {
				// 偶数行
				y = drawCostItemGrpEst(dtl, y, EVEN_ROW);
			} else {
				// 単数行
				y = drawCostItemGrpEst(dtl, y, ODD_ROW);
			}
		}

		// Line
		drawer.drawLine(titleLineStyle, HARF1_X_START + MARGINE, y - POTION_HEIGHT, HARF1_X_END
			+ MARGINE - POTION_WIDTH, y - POTION_HEIGHT);
		// With the previous line at y - POTION_HEIGHT, these two lines frame the last row, which
		// is the TOTAL row when the padding placed it last.
		drawer.drawLine(titleLineStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE - POTION_WIDTH, y);

		// 金額 予定（Owner） Title
		y = y + POTION_HEIGHT;
		// The second table repeats the first table's structure, but its rows show owList values.
		cellTable = new LedgerCellTable();
		cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
		addCell(cellTable, leftStyle, HARF1_X_START + MARGINE, "");
		if (rate.equals("A_JPY")) {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC293"/* 「傭船費」 */));
		} else if (rate.equals("B_USD")) {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC294"/* （各月の値が計画値に100万US$を加算した場合の推定損益） */));
		} else if (sumRate.equals("JPY")) {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC295"/* （各月の値が計画値に100万円を加算した場合の推定損益） */));
		} else {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC296"/* （各月の値が計画値に1円を加算した場合の推定損益） */));
		}
		addCell(cellTable, rightStyle, -256.0, "");
		drawer.drawText(cellTable, 0d, y);

		// 期末
		y = y + POTION_HEIGHT;
		y = drawMonthLine(y, !IS_SM);

		rowCnt = 0;
		for (ShipEstimateResultScheduleDetail dtl : itemList) {
			rowCnt++;

			// トータル
			if ("TOTAL".equals(dtl.getCostItemGrpCode())) {
				y = drawCostItemGrpOw(dtl, y, TOTAL_ROW);
			} else if (rowCnt % 2 == 0) {
				// 偶数行
				y = drawCostItemGrpOw(dtl, y, EVEN_ROW);
			} else {
				// 単数行
				y = drawCostItemGrpOw(dtl, y, ODD_ROW);
			}
		}

		// Line
		drawer.drawLine(titleLineStyle, HARF1_X_START + MARGINE, y - POTION_HEIGHT, HARF1_X_END
			+ MARGINE - POTION_WIDTH, y - POTION_HEIGHT);
		drawer.drawLine(titleLineStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE - POTION_WIDTH, y);

		// 金額 実績（superMajor） Title
		y = y + POTION_HEIGHT;
		cellTable = new LedgerCellTable();
		cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
		addCell(cellTable, leftStyle, HARF1_X_START + MARGINE, "");
		if (rate.equals("A_JPY")) {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC297"/* 「アダプト・ツー収支」 */));
		} else if (rate.equals("B_USD")) {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC298"/* （各月の値が計画値に100万US$を加算した場合の推定損益） */));
		} else if (sumRate.equals("JPY")) {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC299"/* （各月の値が計画値に100万円を加算した場合の推定損益） */));
		} else {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC300"/* （各月の値が計画値に1円を加算した場合の推定損益） */));
		}
		addCell(cellTable, rightStyle, -256.0, "");
		drawer.drawText(cellTable, 0d, y);
		
		// 期末
		y = y + POTION_HEIGHT;
		// Passing IS_SM gives the full-width header with the extra difference column, matching
		// drawCostItemGrpSm.
		y = drawMonthLine(y, IS_SM);

		rowCnt = 0;
		for (ShipEstimateResultScheduleDetail dtl : itemList) {
			rowCnt++;

			// トータル
			if ("TOTAL".equals(dtl.getCostItemGrpCode())) {
				y = drawCostItemGrpSm(dtl, y, TOTAL_ROW);
			} else if (rowCnt % 2 == 0) {
				// 偶数行
				y = drawCostItemGrpSm(dtl, y, EVEN_ROW);
			} else {
				// 単数行
				y = drawCostItemGrpSm(dtl, y, ODD_ROW);
			}
		}

		// Line
		drawer.drawLine(titleLineStyle, HARF1_X_START + MARGINE, y - POTION_HEIGHT, HARF1_X_END
			+ MARGINE, y - POTION_HEIGHT);
		// These lines reach HARF1_X_END + MARGINE because this table has the extra column.
		drawer.drawLine(titleLineStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE, y);

		// 金額 Total Title
		y = y + POTION_HEIGHT;
		cellTable = new LedgerCellTable();
		cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
		addCell(cellTable, leftStyle, HARF1_X_START + MARGINE, "");

		if (rate.equals("A_JPY")) {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC301"/*  「貨物費」 */));
		} else if (rate.equals("B_USD")) {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC302"/*  （各月の値が計画値に100万US$を加算した場合の推定損益） */));
		} else if (sumRate.equals("JPY")) {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC303"/*  （各月の値が計画値に100万円を加算した場合の推定損益） */));
		} else {
			addCell(cellTable, leftStyle, HEADER_WIDTH * 3, getWord("CSC304"/*  （各月の値が計画値に1円を加算した場合の推定損益） */));
		}
		addCell(cellTable, rightStyle, -256.0, "");
		drawer.drawText(cellTable, 0d, y);

		// 期末
		y = y + POTION_HEIGHT;
		y = drawMonthLine(y, !IS_SM);

		rowCnt = 0;
		for (ShipEstimateResultScheduleDetail dtl : itemList) {
			rowCnt++;

			// トータル
			if ("TOTAL".equals(dtl.getCostItemGrpCode())) {
				// The fourth table shows totalList values with the same narrow layout as the first
				// two.
				y = drawCostItemGrpTotal(dtl, y, TOTAL_ROW);
			} else if (rowCnt % 2 == 0) {
				// 偶数行
				y = drawCostItemGrpTotal(dtl, y, EVEN_ROW);
			} else {
				// 単数行
				y = drawCostItemGrpTotal(dtl, y, ODD_ROW);
			}
		}

		// Line
		drawer.drawLine(titleLineStyle, HARF1_X_START + MARGINE, y - POTION_HEIGHT, HARF1_X_END
			+ MARGINE - POTION_WIDTH, y - POTION_HEIGHT);
		drawer.drawLine(titleLineStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE - POTION_WIDTH, y);

		// Total 行 （予定（Estimate） - superMajor）
		y = y + POTION_HEIGHT;
		// Only the background and vertical lines are drawn here; the returned y is not used,
		// because drawCostItemGrpLine does not advance y, and the text goes on the same line.
		drawCostItemGrpLine(y, !IS_SM, TOTAL_ROW);

		cellTable = new LedgerCellTable();
		cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
		addCell(cellTable, kinRightStyle, HARF1_X_START, "");
		// The code column holds a fixed label instead of a cost item group code.
		addCell(cellTable, centerStyle, CODE_WIDTH, "1) - 3)");
		// For each of the 13 columns, the value is the TOTAL detail's est minus its sm. Under
		// "A_JPY" the result has 0 decimals.
		if (rate.equals("A_JPY")) {
			for (int i = 0; i < MAX_CNT; i++) {
				// The cell is left blank when the estimate is empty, even if sm has a value at
				// that index.
				if (!Util.isNullOrEmpty(total.getEstList().get(i))) {
					addCell(cellTable, kinRightStyle, POTION_WIDTH, getEstMinusSM(total.getEstList().get(i),
						total.getSmList().get(i), 0));
				} else {
					addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
				}
			}
		} else if (rate.equals("B_USD")) {
			for (int i = 0; i < MAX_CNT; i++) {
				if (!Util.isNullOrEmpty(total.getEstList().get(i))) {
					addCell(cellTable, kinRightStyle, POTION_WIDTH, getEstMinusSM(total.getEstList().get(i),
						total.getSmList().get(i), decimalPoint));
				} else {
					addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
				}
			}
		} else {
			// For the remaining rates, the digit count is sumDecimalPoint: decimalPoint when
			// sumRate is "USD", otherwise 0.
			for (int i = 0; i < MAX_CNT; i++) {
				if (!Util.isNullOrEmpty(total.getEstList().get(i))) {
					addCell(cellTable, kinRightStyle, POTION_WIDTH, getEstMinusSM(total.getEstList().get(i),
						total.getSmList().get(i), sumDecimalPoint));
				} else {
					addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
				}
			}
		}

		// A blank 14th cell follows the 13 differences; the closing lines stop at the narrow right
		// edge.
		addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
		addCell(cellTable, kinRightStyle, -256d, "");
		drawer.drawText(cellTable, 0d, y);
		// Line
		drawer.drawLine(titleLineStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE - POTION_WIDTH, y);

		// 下線
		y = y + POTION_HEIGHT;
		// Line
		drawer.drawLine(titleLineStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE - POTION_WIDTH, y);

	}

	/**
	 * 1・3行目の線
	 * @param y 縦座標
	 * @param isSm superMajor
	 * @return 縦座標
	 * @throws TException
	 */
	protected double drawMonthLine(double y, boolean isSm) throws TException {

		// The superMajor header's grey fill and top border span the full width; the other tables
		// stop one column short.
		if (isSm) {
			// 1行目
			drawer.drawRectangles(tableHeaderStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE, y
				+ POTION_HEIGHT);
			drawer.drawLine(titleLineStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE, y);
		} else {
			// 1行目
			drawer.drawRectangles(tableHeaderStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE
				- POTION_WIDTH, y + POTION_HEIGHT);
			drawer
				.drawLine(titleLineStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE - POTION_WIDTH, y);
		}

		// Vertical line x positions are 0.23, 1.93 (after the code column), 17.65 (after 12
		// months), 18.96, and, for superMajor only, 20.27.
		double x = HARF1_X_START + MARGINE; // 開始縦線座標

		drawer.drawLine(titleLineStyle, x, y, x, y + POTION_HEIGHT);
		x += CODE_WIDTH; // コードの縦線

		drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);
		// Jumps over all 12 month columns in one step, so no lines are drawn between the months.
		x += 12 * POTION_WIDTH; // 金額と合計の間の縦線

		drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);
		x += POTION_WIDTH;

		// 終了縦線座標
		drawer.drawLine(titleLineStyle, x, y, x, y + POTION_HEIGHT);

		// Closes the extra difference column, which only the superMajor table has.
		if (isSm) {
			drawer.drawLine(titleLineStyle, x + POTION_WIDTH, y, x + POTION_WIDTH, y + POTION_HEIGHT);
		}

		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
		// A spacer of width HARF1_X_START lines the text up with the grid, as in the header rows.
		addCell(cellTable, kinRightStyle, HARF1_X_START, "");
		addCell(cellTable, centerStyle, CODE_WIDTH, getWord("CSC006"/* 期首 */));
		addCell(cellTable, centerStyle, POTION_WIDTH, m1);
		addCell(cellTable, centerStyle, POTION_WIDTH, m2);
		addCell(cellTable, centerStyle, POTION_WIDTH, m3);
		addCell(cellTable, centerStyle, POTION_WIDTH, m4);
		addCell(cellTable, centerStyle, POTION_WIDTH, m5);
		addCell(cellTable, centerStyle, POTION_WIDTH, m6);
		addCell(cellTable, centerStyle, POTION_WIDTH, m7);
		addCell(cellTable, centerStyle, POTION_WIDTH, m8);
		addCell(cellTable, centerStyle, POTION_WIDTH, m9);
		addCell(cellTable, centerStyle, POTION_WIDTH, m10);
		addCell(cellTable, centerStyle, POTION_WIDTH, m11);
		addCell(cellTable, centerStyle, POTION_WIDTH, m12);
		// The 13th value column holds the closing entry, index 12 of each list.
		addCell(cellTable, centerStyle, POTION_WIDTH, getWord("CSC170"/* 期末 */));
		if (isSm) {
			// Labels the extra column whose values drawCostItemGrpSm fills with est minus sm.
			addCell(cellTable, centerStyle, POTION_WIDTH, "1) - 3)");
		} else {
			addCell(cellTable, centerStyle, POTION_WIDTH, "");
		}

		addCell(cellTable, kinRightStyle, -256d, "");
		drawer.drawText(cellTable, 0d, y);

		// Returns the top of the first data row below this header.
		y += POTION_HEIGHT;
		return y;
	}

	/**
	 * 2・4・5・6行目の線
	 * @param y 縦座標
	 * @param isSm superMajor
	 * @param rowType 行種別
	 * @return 縦座標
	 * @throws TException
	 */
	protected double drawCostItemGrpLine(double y, boolean isSm, int rowType) throws TException {

		// ODD_ROW gets no fill. EVEN_ROW gets the light fill. TOTAL_ROW gets the grey fill plus a
		// thin line along its top.
		if (isSm) {
			if (rowType == EVEN_ROW) {
				// 偶数行背景色
				drawer.drawRectangles(evenStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE, y
					+ POTION_HEIGHT);
			} else if (rowType == TOTAL_ROW) {
				// 合計行背景色
				drawer.drawRectangles(totalStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE, y
					+ POTION_HEIGHT);
				// Line
				drawer.drawLine(thinLineStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE, y);
			}
		} else {
			if (rowType == EVEN_ROW) {
				// 偶数行背景色
				drawer.drawRectangles(evenStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE
					- POTION_WIDTH, y + POTION_HEIGHT);
			} else if (rowType == TOTAL_ROW) {
				// 合計行背景色
				drawer.drawRectangles(totalStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE
					- POTION_WIDTH, y + POTION_HEIGHT);
				// Line
				drawer.drawLine(thinLineStyle, HARF1_X_START + MARGINE, y, HARF1_X_END + MARGINE - POTION_WIDTH, y);
			}
		}

		// These are the same vertical line positions as drawMonthLine, so the data rows line up
		// under the header columns.
		double x = HARF1_X_START + MARGINE; // 開始縦線座標

		drawer.drawLine(titleLineStyle, x, y, x, y + POTION_HEIGHT);
		x += CODE_WIDTH; // コードの縦線

		drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);
		x += 12 * POTION_WIDTH; // 金額と合計の間の縦線

		drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);
		x += POTION_WIDTH;
		// 終了縦線座標

		drawer.drawLine(titleLineStyle, x, y, x, y + POTION_HEIGHT);

		if (isSm) {
			drawer.drawLine(titleLineStyle, x + POTION_WIDTH, y, x + POTION_WIDTH, y + POTION_HEIGHT);
		}

		// y is returned unchanged; each caller advances y itself after drawing text.
		return y;
	}

	/**
	 * 原価区分cd 部分（予定（Estimate））
	 * @param detail 表示情報
	 * @param y 縦座標
	 * @param rowType 行種別
	 * @return 縦座標
	 * @throws TException
	 */
	protected double drawCostItemGrpEst(ShipEstimateResultScheduleDetail detail, double y, int rowType)
		throws TException {

		// The fill is drawn before the text, so the numbers appear on top of the background.
		drawCostItemGrpLine(y, !IS_SM, rowType);
		// Padding rows have no code, so they get background and lines but no text.
		if (!Util.isNullOrEmpty(detail.getCostItemGrpCode())) {
			LedgerCellTable cellTable = new LedgerCellTable();
			cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
			addCell(cellTable, kinRightStyle, HARF1_X_START, "");
			addCell(cellTable, centerStyle, CODE_WIDTH, detail.getCostItemGrpCode());

			// Under "A_JPY" the one-argument showBigDecimal is used, which shows 0 decimals.
			if (rate.equals("A_JPY")) {
				for (int i = 0; i < MAX_CNT; i++) {
					if (!Util.isNullOrEmpty(detail.getEstList().get(i))) {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, showBigDecimal(detail.getEstList().get(i)));
					} else {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
					}
				}
			} else if (rate.equals("B_USD")) {
				for (int i = 0; i < MAX_CNT; i++) {
					if (!Util.isNullOrEmpty(detail.getEstList().get(i))) {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, showBigDecimal(detail.getEstList().get(i),
							decimalPoint));
					} else {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
					}
				}
			} else {
				for (int i = 0; i < MAX_CNT; i++) {
					if (!Util.isNullOrEmpty(detail.getEstList().get(i))) {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, showBigDecimal(detail.getEstList().get(i),
							sumDecimalPoint));
					} else {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
					}
				}
			}

			// The 14th column is blank here; only the superMajor table fills it.
			addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
			addCell(cellTable, kinRightStyle, -256d, "");
			drawer.drawText(cellTable, 0d, y);
		}
		// y advances even for blank padding rows, so every row takes its full height.
		y += POTION_HEIGHT;
		return y;
	}

	/**
	 * 原価区分cd 部分（予定（Owner））
	 * @param detail 表示情報
	 * @param y 縦座標
	 * @param rowType 行種別
	 * @return 縦座標
	 * @throws TException
	 */
	protected double drawCostItemGrpOw(ShipEstimateResultScheduleDetail detail, double y, int rowType) throws TException {

		// Same as drawCostItemGrpEst, but it reads owList.
		drawCostItemGrpLine(y, !IS_SM, rowType);
		if (!Util.isNullOrEmpty(detail.getCostItemGrpCode())) {
			LedgerCellTable cellTable = new LedgerCellTable();
			cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
			addCell(cellTable, kinRightStyle, HARF1_X_START, "");
			addCell(cellTable, centerStyle, CODE_WIDTH, detail.getCostItemGrpCode());

			if (rate.equals("A_JPY")) {
				for (int i = 0; i < MAX_CNT; i++) {
					if (!Util.isNullOrEmpty(detail.getOwList().get(i))) {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, showBigDecimal(detail.getOwList().get(i)));
					} else {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
					}
				}
			} else if (rate.equals("B_USD")) {
				for (int i = 0; i < MAX_CNT; i++) {
					if (!Util.isNullOrEmpty(detail.getOwList().get(i))) {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, showBigDecimal(detail.getOwList().get(i),
							decimalPoint));
					} else {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
					}
				}
			} else {
				for (int i = 0; i < MAX_CNT; i++) {
					if (!Util.isNullOrEmpty(detail.getOwList().get(i))) {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, showBigDecimal(detail.getOwList().get(i),
							sumDecimalPoint));
					} else {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
					}
				}
			}
			addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
			addCell(cellTable, kinRightStyle, -256d, "");
			drawer.drawText(cellTable, 0d, y);
		}

		y += POTION_HEIGHT;
		return y;
	}

	/**
	 * 原価区分cd 部分（実績（superMajor））
	 * @param detail 表示情報
	 * @param y 縦座標
	 * @param rowType 行種別
	 * @return 縦座標
	 * @throws TException
	 */
	protected double drawCostItemGrpSm(ShipEstimateResultScheduleDetail detail, double y, int rowType) throws TException {

		// The superMajor row uses the full width, with the extra column closed by a line.
		drawCostItemGrpLine(y, IS_SM, rowType);
		if (!Util.isNullOrEmpty(detail.getCostItemGrpCode())) {
			LedgerCellTable cellTable = new LedgerCellTable();
			cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
			addCell(cellTable, kinRightStyle, HARF1_X_START, "");
			addCell(cellTable, centerStyle, CODE_WIDTH, detail.getCostItemGrpCode());

			if (rate.equals("A_JPY")) {
				for (int i = 0; i < MAX_CNT; i++) {
					if (!Util.isNullOrEmpty(detail.getSmList().get(i))) {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, showBigDecimal(detail.getSmList().get(i)));
					} else {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
					}
				}

				// The extra column shows the closing entry's difference. For example, est(12) =
				// 1500 and sm(12) = 2000 give -500, shown as ▲500.
				addCell(cellTable, kinRightStyle, POTION_WIDTH, getEstMinusSM(detail.getEstList().get(12),
					detail.getSmList().get(12), 0));
			} else if (rate.equals("B_USD")) {
				for (int i = 0; i < MAX_CNT; i++) {
					if (!Util.isNullOrEmpty(detail.getSmList().get(i))) {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, showBigDecimal(detail.getSmList().get(i),
							decimalPoint));
					} else {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
					}
				}

				addCell(cellTable, kinRightStyle, POTION_WIDTH, getEstMinusSM(detail.getEstList().get(12),
					detail.getSmList().get(12), decimalPoint));
			} else {
				for (int i = 0; i < MAX_CNT; i++) {
					if (!Util.isNullOrEmpty(detail.getSmList().get(i))) {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, showBigDecimal(detail.getSmList().get(i),
							sumDecimalPoint));
					} else {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
					}
				}
				addCell(cellTable, kinRightStyle, POTION_WIDTH, getEstMinusSM(detail.getEstList().get(12),
					detail.getSmList().get(12), sumDecimalPoint));
			}
			// There is no blank 14th cell here, because the difference already fills that column.
			addCell(cellTable, kinRightStyle, -256d, "");
			drawer.drawText(cellTable, 0d, y);
		}

		y += POTION_HEIGHT;
		return y;
	}

	/**
	 * 原価区分cd 部分（アダトプ（Adopt））
	 * @param detail 表示情報
	 * @param y 縦座標
	 * @param rowType 行種別
	 * @return 縦座標
	 * @throws TException
	 */
	protected double drawCostItemGrpTotal(ShipEstimateResultScheduleDetail detail, double y, int rowType)
		throws TException {

		// Same as drawCostItemGrpEst, but it reads totalList.
		drawCostItemGrpLine(y, !IS_SM, rowType);
		if (!Util.isNullOrEmpty(detail.getCostItemGrpCode())) {
			LedgerCellTable cellTable = new LedgerCellTable();
			cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
			addCell(cellTable, kinRightStyle, HARF1_X_START, "");
			addCell(cellTable, centerStyle, CODE_WIDTH, detail.getCostItemGrpCode());

			if (rate.equals("A_JPY")) {
				for (int i = 0; i < MAX_CNT; i++) {
					if (!Util.isNullOrEmpty(detail.getTotalList().get(i))) {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, showBigDecimal(detail.getTotalList().get(i)));
					} else {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
					}
				}
			} else if (rate.equals("B_USD")) {
				for (int i = 0; i < MAX_CNT; i++) {
					if (!Util.isNullOrEmpty(detail.getTotalList().get(i))) {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, showBigDecimal(detail.getTotalList().get(i),
							decimalPoint));
					} else {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
					}
				}
			} else {
				for (int i = 0; i < MAX_CNT; i++) {
					if (!Util.isNullOrEmpty(detail.getTotalList().get(i))) {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, showBigDecimal(detail.getTotalList().get(i),
							sumDecimalPoint));
					} else {
						addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
					}
				}
			}
			addCell(cellTable, kinRightStyle, POTION_WIDTH, "");
			addCell(cellTable, kinRightStyle, -256d, "");
			drawer.drawText(cellTable, 0d, y);
		}

		y += POTION_HEIGHT;
		return y;
	}

	/**
	 * 予定 - superMajor
	 * @param est 表示情報
	 * @param sm 表示情報
	 * @param decimalPointForEstMinusSM 桁
	 * @return 予定 - superMajor
	 */
	protected String getEstMinusSM(BigDecimal est, BigDecimal sm, int decimalPointForEstMinusSM) {
		// Both values pass through DecimalUtil.avoidNull before subtracting, and the difference is
		// formatted with showBigDecimal, so negatives get the ▲ prefix.
		BigDecimal estMinusSm = DecimalUtil.avoidNull(est).subtract(DecimalUtil.avoidNull(sm));
		return showBigDecimal(estMinusSm, decimalPointForEstMinusSM);
	}

	/**
	 * 負の数には「▲」を加算して表示する
	 * @param value 表示情報
	 * @return 表示情報
	 */
	protected String showBigDecimal(BigDecimal value) {
		return showBigDecimal(value, 0);
	}

	/**
	 * 負の数には「▲」を加算して表示する
	 * @param value 表示情報
	 * @param decimalPointForShowString 桁
	 * @return 表示情報
	 */
	protected String showBigDecimal(BigDecimal value, int decimalPointForShowString) {
		// Negative values are shown by negating them and prefixing ▲ instead of a minus sign. For
		// example, -1234.5 becomes ▲ plus formatNumber(1234.5). Zero and positive values are
		// formatted unchanged.
		value = DecimalUtil.avoidNull(value);
		String returnStr = null;
		if (value.compareTo(BigDecimal.ZERO) < 0) {
			returnStr = "▲" + NumberFormatUtil.formatNumber((value.multiply(new BigDecimal(-1))), decimalPointForShowString);
		} else {
			returnStr = NumberFormatUtil.formatNumber(value, decimalPointForShowString);
		}
		return returnStr;
	}

	/**
	 * セル追加
	 * @param cellTable 部品
	 * @param style スタイル
	 * @param width 横幅
	 * @param value 値
	 */
	protected void addCell(LedgerCellTable cellTable, JCTextStyle style, double width, String value) {
		// Passes straight to LedgerCellTable, so cells appear left to right in call order.
		cellTable.addCell(style, width, value);
	}

	/**
	 * 小数点桁数
	 * @return 小数点桁数
	 */
	protected int getDecimalPoint() {
		// Returns decimalPoint only when sumRate is "USD"; every other sumRate gives 0. It must be
		// called after sumRate is set, as drawHeader does.
		int decimal = 0;
		if (sumRate.equals("USD")) {
			decimal = decimalPoint;
		}
		return decimal;
	}

}
