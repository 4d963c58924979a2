/*
 * Lays out an agreement cost report for a vessel. It has a header block, a summary of up to ten
 * rows with yearly yen and dollar amounts, and two grids with twelve month rows each, one in yen
 * and one in dollars. The base TReportLayout supplies the drawer, the shared text and line styles
 * and the word lookup, and this class overrides its hooks for frame size, styles, header and
 * detail. drawDetail relies on drawHeader having run first, because drawHeader copies the decimal
 * places and the twelve month labels into fields that the grids print. drawDetail then reshapes
 * the detail rows into a twelve-column list and a ten-row sorted list. It draws every block from
 * one running y coordinate, so changing the height of one block moves every block below it.
 */
package jp.co.zaltefen.trans2.sc.report;

import com.klg.jclass.page.JCDrawStyle;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementBook;
import jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementDetail;
import jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementHeader;

/**
 * 受託料一覧帳票処理(報告書)
 */
public class ShipEstimateAgreementLayout extends TReportLayout {

    // =========================================== 位置・サイズの初期値

    /** 0:可変幅固定幅 **/
    protected static double portion_WIDTH = 3.15;

    /** 0:可変幅固定高 **/
    protected static double portion_HEIGHT = 0.5;

    /** ヘッダーの罫線幅 **/
    protected static double HEADER_WIDTH = 5;

    /** Output項目の罫線幅 **/
    protected static double MANAGEMENT_COMPANY_WIDTH = 4;

    /** Month項目の罫線幅 **/
    protected static double MONTH_WIDTH = 1.7;

    // =========================================== ヘッダー・フッター位置・大きさ
    /** ヘッダー左 **/
    protected double headerStartY = 0d;

    /** 為替レート **/
    protected BigDecimal rate = null;

    /** Month date format **/
    protected String m1 = null;

    /**
     * m2 to m12, like m1, are filled from the header in drawHeader and printed as the label cell
     * of the matching month row in both the yen grid and the dollar grid.
     */
    protected String m2 = null;

    protected String m3 = null;

    protected String m4 = null;

    protected String m5 = null;

    protected String m6 = null;

    protected String m7 = null;

    protected String m8 = null;

    protected String m9 = null;

    protected String m10 = null;

    protected String m11 = null;

    /**
     * m12 labels the last month row of each grid; the total row under it uses the CSC029 word
     * instead of a month field.
     */
    protected String m12 = null;

    // =========================================== 文字、罫線風格

    /** 為替レート枠 **/
    protected JCDrawStyle rateStyle = null;

    /** TOTAL **/
    protected JCDrawStyle totalStyleStyle = null;

    // =========================================== その他

    /**
     * 小数点以下桁数
     */
    protected int decimalPoint = 0;

    /**
     * TOTAL(A)までの列数
     */
    protected final int LUMPSUM_0_MAX = 9;

    /** TOTAL(A)以降、TOTALまでの列数 */
    protected final int LUMPSUM_1_MAX = 3;

    /** 上部一覧の行数 */
    protected final int MAX_CNT = 10;

    /**
     * コンストラクタ
     * 
     * @param langCode 言語コード
     * @throws TException
     */
    public ShipEstimateAgreementLayout(String langCode) throws TException {
        // Sets the frame origin to 0.5, 1 and the frame height to 21, clears flow and starts page
        // numbering at 1; initFrameSize later passes its own size and location values to the base
        // class.
        super(langCode, 3);

        // 部品の座標間隔
        flow = null;
        // 開始座標
        frameLoacationX = 0.5;
        frameLoacationY = 1;
        frameHeight = 21;
        // 現在ページ番号
        currentPageNo = 1;

    }

    /**
     * フレームのサイズを設定します
     */
    @Override
    protected void initFrameSize() {
        // The grids in drawDetail span MONTH_WIDTH + 12 × portion_WIDTH = 1.7 + 37.8 = 39.5 units
        // across, just under the width of 40 set here.
        setFrameSize(40, 40);
        setFrameLocation(0.8, 1);
    }

    /**
     * 帳表のデータを取得
     * 
     * @return 帳表情報
     */
    protected ShipEstimateAgreementBook getBook() {
        // Casts the inherited book, so this layout works only with ShipEstimateAgreementBook data;
        // a book of another type throws ClassCastException at the first call.
        return (ShipEstimateAgreementBook) this.book;
    }

    /**
     * 用語の初期化
     */
    @Override
    protected void initWord() {
        // Only headerStartY is set here, to 2.95; drawHeader positions its own lines from y = 0
        // and does not read this field.
        headerStartY = 2.95d;

    }

    /**
     * スタイルの初期化
     */
    @Override
    protected void initStyle() {

        // Base styles are set up first, then two fill styles are added: pale yellow (FF, FF, 99)
        // behind the exchange rate cell in the header and light orange (FF, CC, 99) behind the
        // CSC029 yearly total row of each grid.
        super.initStyle();

        // rate
        rateStyle = new JCDrawStyle();
        rateStyle.setFillForegroundColor(new Color(0xFF, 0xFF, 0x99));

        // total
        totalStyleStyle = new JCDrawStyle();
        totalStyleStyle.setFillForegroundColor(new Color(0xFF, 0xCC, 0x99));
    }

    /**
     * ヘッダー部の印刷処理
     *
     * @param ledgerSheetHeader
     * @throws TException
     */
    @Override
    protected void drawHeader(LedgerSheetHeader ledgerSheetHeader) throws TException {
        // y is the top of the current header line; each step of 0.5 equals portion_HEIGHT, one
        // text row.
        double y = 0d;

        // The cast requires a ShipEstimateAgreementHeader. Its decimal places go into decimalPoint
        // at once, because every dollar amount that drawDetail prints is formatted with that
        // field.
        ShipEstimateAgreementHeader header = (ShipEstimateAgreementHeader) ledgerSheetHeader;

        // 小数点以下
        decimalPoint = header.getDecimalPoint();

        /**
         * 表題1
         */
        // タイトル
        // CSC163 に{0}対費用負担リスト
        String titleYear = Util.avoidNull(getBook().getCondition().getYear());
        // The title is the year from the book's search condition, passed through avoidNull,
        // followed by the CSC163 word, drawn at the top left (0, 0).
        drawer.drawText(leftStyle, titleYear + getWord("CSC163"), 0d, y);

        /**
         * 表題2
         */
        y += 0.5d;

        // Second line at y = 0.5: the vessel name in a cell HEADER_WIDTH (5.0) wide, then the
        // vessel type in the cell after it.
        LedgerCellTable lct1 = new LedgerCellTable();
        lct1.setAlign(LedgerCellTable.ALIGN_LEFT);

        // CSC164 船名
        // CSC165 船種
        lct1.addCell(leftStyle, HEADER_WIDTH, getWord("CSC164") + Util.avoidNull(header.getVesselName()), 34);
        lct1.addCell(leftStyle, -256.0, getWord("CSC165") + header.getVesselType());
        drawer.drawText(lct1, 0d, y);

        y += 0.5d;
        // Thin rule from x = 0 to 10 at y = 1.0; the owner line below is drawn at that same y.
        drawer.drawLine(thinLineStyle, 0d, y, 10.0d, y);

        // CSC166 貸船先
        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, -256.0, getWord("CSC166") + header.getOwnerCompany());
        drawer.drawText(lct1, 0d, y);

        // CSC167 管理会社
        lct1 = new LedgerCellTable();
        // The manager line is built first and drawn only after y moves down to 1.5.
        lct1.addCell(leftStyle, -256.0, getWord("CSC167") + header.getManagerCompany());
        y += 0.5d;
        drawer.drawText(lct1, 0d, y);

        // Rate line at y = 2.0: the CSC168 word plus the rate formatted to the header's decimal
        // places, centred in a 5.0 cell, followed by an empty cell.
        lct1 = new LedgerCellTable();
        // CSC168 　為替レート
        lct1.addCell(centerStyle, HEADER_WIDTH,
                getWord("CSC168") + NumberFormatUtil.formatNumber(header.getRate(), header.getDecimalPoint()));

        lct1.addCell(rightStyle, -256.0, "");
        y += 0.5d;

        double x = 0;
        // The highlight covers the first rate cell exactly: HEADER_WIDTH (5.0) wide and
        // portion_HEIGHT (0.5) high at the same y as the text. It is filled before the text so
        // the fill does not hide the rate.
        drawer.drawRectangles(rateStyle, x, y, x + HEADER_WIDTH, y + portion_HEIGHT);
        drawer.drawText(lct1, 0d, y);

        /**
         * Create Date, User, Page
         */
        y = 1.5d;
        x = 0;
        // drawOutputInformation is inherited; it gets the fixed point (0, 1.5) and not the running
        // y of the lines above.
        drawOutputInformation(drawer, x, y);

        /**
         * MonthsSearch
         */
        rate = header.getRate();
        // These fields carry header values over to drawDetail. m1 to m12 become the labels of the
        // twelve month rows in both grids.
        m1 = header.getMonth01();
        m2 = header.getMonth02();
        m3 = header.getMonth03();
        m4 = header.getMonth04();
        m5 = header.getMonth05();
        m6 = header.getMonth06();
        m7 = header.getMonth07();
        m8 = header.getMonth08();
        m9 = header.getMonth09();
        m10 = header.getMonth10();
        m11 = header.getMonth11();
        m12 = header.getMonth12();

    }

    /**
     * 明細部の印刷処理
     *
     * @param list
     * @throws TException
     */
    @Override
    protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

        // rowList becomes the twelve columns of both monthly grids. Indices 0–7 hold the rows
        // before TOTAL(A) plus blank padding, 8 is TOTAL(A), 9–10 hold the rows after it plus
        // padding, and 11 is TOTAL. Padding entries are new ShipEstimateAgreementDetail objects,
        // and the drawing loops print an empty cell for any entry whose name is null or empty.
        List<ShipEstimateAgreementDetail> rowList = new ArrayList<ShipEstimateAgreementDetail>();
        // total is shared by both loops; whatever it holds at the end is appended below the sorted
        // summary rows.
        ShipEstimateAgreementDetail total = null;
        int cnt = 0;

        // lumpSum
        for (LedgerSheetDetail detail : list) {

            ShipEstimateAgreementDetail infoDetail = (ShipEstimateAgreementDetail) detail;

            // cnt includes the current row, so when the current row is TOTAL(A) it is one more
            // than the number of rows before it.
            cnt++;

            // Names are matched exactly, so any row named differently is treated as an ordinary
            // column.
            if ("TOTAL(A)".equals(infoDetail.getKyoteishoName())) {
                total = infoDetail;

                // Example: five rows before TOTAL(A) make cnt 6 here, and the loop adds three
                // blanks (cnt 6 to 9). That gives 5 + 3 = 8 columns, and TOTAL(A) is then appended
                // at index 8. With eight or more rows before it, nothing is added and TOTAL(A)
                // lands at a later index, away from its fixed heading.
                while (cnt < LUMPSUM_0_MAX) {
                    rowList.add(new ShipEstimateAgreementDetail());
                    cnt++;
                }

                // Restarting the count lets the TOTAL branch measure only the rows after TOTAL(A).
                cnt = 0;

            } else if ("TOTAL".equals(infoDetail.getKyoteishoName())) {
                total = infoDetail;

                // Example: one row after TOTAL(A) makes cnt 2 at TOTAL, so one blank is added.
                // That row is index 9, the blank is index 10 and TOTAL is index 11. The grids read
                // get(11), so rowList must reach at least twelve entries or an
                // IndexOutOfBoundsException is thrown.
                while (cnt < LUMPSUM_1_MAX) {
                    rowList.add(new ShipEstimateAgreementDetail());
                    cnt++;
                }
            }

            // Both total rows are appended after their own padding, so each ends its block.
            rowList.add(infoDetail);
        }

        // lumpSum
        List<ShipEstimateAgreementDetail> rowListHeader = new ArrayList<ShipEstimateAgreementDetail>();

        // The second pass builds the summary list. It leaves out TOTAL(A), takes rows in input
        // order up to TOTAL, and pads the list to nine rows before the total is added. If the list
        // has no TOTAL row, every other row is kept, no padding is added and total keeps what the
        // first loop set: the TOTAL(A) row, or null when neither row exists.
        cnt = 0;
        for (LedgerSheetDetail detail : list) {

            ShipEstimateAgreementDetail infoDetail = (ShipEstimateAgreementDetail) detail;

            // TOTAL(A) is skipped before cnt is incremented, so it neither counts toward the ten
            // rows nor appears in the summary.
            if ("TOTAL(A)".equals(infoDetail.getKyoteishoName())) {
                continue;
            }
            cnt++;

            // TOTAL品目が含まれている場合は終了
            if ("TOTAL".equals(infoDetail.getKyoteishoName())) {
                total = infoDetail;

                // Example: six ordinary rows before TOTAL make cnt 7 here, and three blanks are
                // added (cnt 7 to 10). That gives 6 + 3 = 9 rows, and the total appended after
                // sorting makes ten.
                while (cnt < MAX_CNT) {
                    rowListHeader.add(new ShipEstimateAgreementDetail());
                    cnt++;
                }

                // TOTAL is not added in this loop, and any rows after it are ignored; it is
                // appended after sorting so it stays last.
                break;
            }

            rowListHeader.add(infoDetail);

        }

        // sort順に並び替え
        Collections.sort(rowListHeader, new Comparator() {

            @Override
            public int compare(Object arg0, Object arg1) {
                // Orders rows by ascending sort number, computed as the difference of the two int
                // values. A pair in which either sort number is null compares as equal.
                ShipEstimateAgreementDetail row0 = (ShipEstimateAgreementDetail) arg0;
                ShipEstimateAgreementDetail row1 = (ShipEstimateAgreementDetail) arg1;

                if (row0.getKyoteishoSortNo() == null || row1.getKyoteishoSortNo() == null) {
                    return 0;
                }

                return row0.getKyoteishoSortNo().intValue() - row1.getKyoteishoSortNo().intValue();

            }
        });

        // The total row goes last, after sorting, so it always ends the summary.
        rowListHeader.add(total);

        double x = 0;
        // The summary block starts at y = 2. Rules at 2.5 and 3.0 span 4 ×
        // MANAGEMENT_COMPANY_WIDTH = 16 units and frame the heading row drawn at 2.5.
        double y = 2d;

        LedgerCellTable lct1 = new LedgerCellTable();

        // 横線

        drawer.drawLine(thinLineStyle, x, y + portion_HEIGHT, x + MANAGEMENT_COMPANY_WIDTH * 4,
                y + portion_HEIGHT);
        y = y + 0.5d;
        drawer.drawLine(thinLineStyle, x, y + portion_HEIGHT, x + MANAGEMENT_COMPANY_WIDTH * 4,
                y + portion_HEIGHT);

        lct1 = new LedgerCellTable();
        lct1.setAlign(LedgerCellTable.ALIGN_LEFT);

        // CSC169 回付費用枠
        // \ $ 合計
        lct1.addCell(centerStyle, MANAGEMENT_COMPANY_WIDTH, getWord("CSC169"));
        // The Java literal "J\\" prints J followed by one backslash. The four 4.0-wide headings
        // are the CSC169 label, yen, dollar, and yen plus dollar, matching the four cells of each
        // row below.
        lct1.addCell(centerStyle, MANAGEMENT_COMPANY_WIDTH, "J\\");
        lct1.addCell(centerStyle, MANAGEMENT_COMPANY_WIDTH, "$");
        lct1.addCell(centerStyle, MANAGEMENT_COMPANY_WIDTH, "J\\ + $");
        lct1.addCell(centerStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);
        x = x + MANAGEMENT_COMPANY_WIDTH * 3;

        // Each summary row moves y down 0.5 before drawing, so ten rows sit at y = 3.0 to 7.5.
        for (ShipEstimateAgreementDetail detail : rowListHeader) {
            y += portion_HEIGHT;
            lct1 = new LedgerCellTable();
            lct1.setAlign(LedgerCellTable.ALIGN_LEFT);
            lct1.addCell(leftStyle, MANAGEMENT_COMPANY_WIDTH, detail.getKyoteishoName());

            // Padding rows have no name, so their three amount cells are left empty instead of
            // being formatted.
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, MANAGEMENT_COMPANY_WIDTH, "");
                lct1.addCell(rightStyle, MANAGEMENT_COMPANY_WIDTH, "");
                lct1.addCell(rightStyle, MANAGEMENT_COMPANY_WIDTH, "");
                lct1.addCell(rightStyle, -256.0, "");
            } else {
                // The yearly yen amount is formatted without a decimal argument and given a
                // backslash prefix; both dollar amounts use decimalPoint from the header and a $
                // prefix.
                lct1.addCell(rightStyle, MANAGEMENT_COMPANY_WIDTH, "\\" + NumberFormatUtil.formatNumber(detail.getAmountYenYear()));
                lct1.addCell(rightStyle, MANAGEMENT_COMPANY_WIDTH, "$" + NumberFormatUtil.formatNumber(detail.getAmountUsdYear(), decimalPoint));
                lct1.addCell(rightStyle, MANAGEMENT_COMPANY_WIDTH, "$" + NumberFormatUtil.formatNumber(detail.getUsdSumYear(), decimalPoint));
                lct1.addCell(rightStyle, -256.0, "");
            }

            drawer.drawText(lct1, 0d, y);
        }

        // Gap of 1.0 below the last summary row; with ten summary rows the yen grid starts at y =
        // 8.5.
        y += 1d;

        x = 0;
        // Vertical rules for the yen grid: titleLineStyle at x = 0, then thin rules at 1.7 after
        // the label column and after each of the twelve 3.15 columns, ending at 39.5. Each rule is
        // 16 × 0.5 = 8.0 high: two heading rows, the code row, twelve month rows and the total
        // row.
        drawer.drawLine(titleLineStyle, x, y, x, y + 16d * portion_HEIGHT);
        x += MONTH_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + 16d * portion_HEIGHT);
        for (int i = 1; i <= 12; i++) {
            x += portion_WIDTH;
            drawer.drawLine(thinLineStyle, x, y, x, y + 16d * portion_HEIGHT);
        }
        drawer.drawLine(titleLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        lct1 = new LedgerCellTable();
        lct1.setAlign(LedgerCellTable.ALIGN_LEFT);
        // CSC268 回付費用枠
        lct1.addCell(leftStyle, MONTH_WIDTH, getWord("CSC268"));
        // Heading row one: names of rowList entries 0–7, then the CSC269 word and the CSC270 word
        // twice over columns 8–10, and the name of entry 11 over the last column. These fixed
        // indices depend on the padding done in the first loop.
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(0).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(1).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(2).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(3).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(4).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(5).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(6).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(7).getKyoteishoName());

        // CSC269 運航経費
        lct1.addCell(leftStyle, portion_WIDTH, getWord("CSC269"));

        // CSC270 運航外経費
        lct1.addCell(leftStyle, portion_WIDTH, getWord("CSC270"));

        // CSC270 運航外経費
        lct1.addCell(leftStyle, portion_WIDTH, getWord("CSC270"));

        // TOTAL
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(11).getKyoteishoName());

        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += 0.5d;

        lct1 = new LedgerCellTable();
        lct1.setAlign(LedgerCellTable.ALIGN_LEFT);
        // Heading row two leaves the label cell and the first eight columns empty and writes the
        // names of entries 8–10 under the three words above; the twelfth column stays empty.
        lct1.addCell(leftStyle, MONTH_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(8).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(9).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(10).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += 0.5d;

        // This thin rule starts at MONTH_WIDTH, so the label column has no rule between the
        // heading rows and the code row.
        drawer.drawLine(thinLineStyle, MONTH_WIDTH, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        lct1 = new LedgerCellTable();
        lct1.setAlign(LedgerCellTable.ALIGN_LEFT);
        lct1.addCell(leftStyle, MONTH_WIDTH, "");
        // Every rowList entry gets a code cell here, including the padding entries; a list longer
        // than twelve would run past the ruled columns.
        for (ShipEstimateAgreementDetail detail : rowList) {
            lct1.addCell(leftStyle, portion_WIDTH, detail.getCfpSubjectCode());
        }
        lct1.addCell(leftStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        // Rule under the code row, at grid top + 1.5, where the month rows begin.
        drawer.drawLine(titleLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        lct1 = new LedgerCellTable();
        lct1.setAlign(LedgerCellTable.ALIGN_LEFT);
        // First month row: label m1, then each column's month-1 yen amount with a backslash
        // prefix, with padding columns left blank. The following eleven blocks repeat this with
        // m2–m12 and getAmountYen2–12, each one 0.5 lower and each with a thin rule along its top.
        lct1.addCell(leftStyle, MONTH_WIDTH, m1);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "\\" + NumberFormatUtil.formatNumber(detail.getAmountYen1()));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        lct1 = new LedgerCellTable();
        lct1.setAlign(LedgerCellTable.ALIGN_LEFT);
        lct1.addCell(leftStyle, MONTH_WIDTH, m2);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "\\" + NumberFormatUtil.formatNumber(detail.getAmountYen2()));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        lct1 = new LedgerCellTable();
        lct1.setAlign(LedgerCellTable.ALIGN_LEFT);
        lct1.addCell(leftStyle, MONTH_WIDTH, m3);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "\\" + NumberFormatUtil.formatNumber(detail.getAmountYen3()));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        // From the m4 row on, setAlign is not called, so these tables keep LedgerCellTable's
        // default alignment.
        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m4);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "\\" + NumberFormatUtil.formatNumber(detail.getAmountYen4()));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m5);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "\\" + NumberFormatUtil.formatNumber(detail.getAmountYen5()));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m6);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "\\" + NumberFormatUtil.formatNumber(detail.getAmountYen6()));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m7);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "\\" + NumberFormatUtil.formatNumber(detail.getAmountYen7()));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m8);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "\\" + NumberFormatUtil.formatNumber(detail.getAmountYen8()));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m9);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "\\" + NumberFormatUtil.formatNumber(detail.getAmountYen9()));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m10);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "\\" + NumberFormatUtil.formatNumber(detail.getAmountYen10()));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m11);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "\\" + NumberFormatUtil.formatNumber(detail.getAmountYen11()));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        lct1 = new LedgerCellTable();
        // The m12 row sits at grid top + 7.0, the last month before the total row.
        lct1.addCell(leftStyle, MONTH_WIDTH, m12);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "\\" + NumberFormatUtil.formatNumber(detail.getAmountYen12()));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(titleLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        // Total band at grid top + 7.5. The fill is drawn after the rule and could cover it, so
        // the rule is drawn again on top, and the vertical rules for this half row are redrawn
        // below for the same reason.
        drawer.drawRectangles(totalStyleStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y + portion_HEIGHT);
        drawer.drawLine(titleLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        x = 0d;
        drawer.drawLine(titleLineStyle, x, y, x, y + portion_HEIGHT);
        x += MONTH_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + portion_HEIGHT);
        for (int i = 1; i <= 12; i++) {
            x += portion_WIDTH;
            drawer.drawLine(thinLineStyle, x, y, x, y + portion_HEIGHT);
        }

        lct1 = new LedgerCellTable();
        // The CSC029 row shows each column's yearly yen amount, again leaving padding columns
        // blank.
        lct1.addCell(leftStyle, MONTH_WIDTH, getWord("CSC029"));

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "\\" + NumberFormatUtil.formatNumber(detail.getAmountYenYear()));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        // Closing rule at grid top + 8.0, where the 8.0-high vertical rules end.
        drawer.drawLine(titleLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        // ドル建て明細
        y = y + 1;

        // The dollar grid starts 1.0 below the yen grid and repeats its geometry: the same column
        // rules, heading rows and sixteen half rows.
        x = 0;
        drawer.drawLine(titleLineStyle, x, y, x, y + 16d * portion_HEIGHT);
        x += MONTH_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + 16d * portion_HEIGHT);
        for (int i = 1; i <= 12; i++) {
            x += portion_WIDTH;
            drawer.drawLine(thinLineStyle, x, y, x, y + 16d * portion_HEIGHT);
        }
        drawer.drawLine(titleLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        lct1 = new LedgerCellTable();
        lct1.setAlign(LedgerCellTable.ALIGN_LEFT);
        // CSC271 回付費用枠
        lct1.addCell(leftStyle, MONTH_WIDTH, getWord("CSC271"));
        // Same heading layout as the yen grid, under the CSC271 label, with the same fixed rowList
        // indices.
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(0).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(1).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(2).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(3).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(4).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(5).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(6).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(7).getKyoteishoName());

        // CSC269 運航経費
        lct1.addCell(leftStyle, portion_WIDTH, getWord("CSC269"));

        // CSC270 運航外経費
        lct1.addCell(leftStyle, portion_WIDTH, getWord("CSC270"));

        // CSC270 運航外経費
        lct1.addCell(leftStyle, portion_WIDTH, getWord("CSC270"));

        // TOTAL
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(11).getKyoteishoName());

        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += 0.5d;

        lct1 = new LedgerCellTable();
        lct1.setAlign(LedgerCellTable.ALIGN_LEFT);
        lct1.addCell(leftStyle, MONTH_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(8).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(9).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(10).getKyoteishoName());
        lct1.addCell(leftStyle, portion_WIDTH, "");
        lct1.addCell(leftStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += 0.5d;

        drawer.drawLine(thinLineStyle, MONTH_WIDTH, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        lct1 = new LedgerCellTable();
        lct1.setAlign(LedgerCellTable.ALIGN_LEFT);
        lct1.addCell(leftStyle, MONTH_WIDTH, "");
        // Unlike the yen grid, codes are read only for entries 0–10, and the last column shows the
        // CSC272 word instead of the code of entry 11.
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(0).getCfpSubjectCode());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(1).getCfpSubjectCode());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(2).getCfpSubjectCode());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(3).getCfpSubjectCode());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(4).getCfpSubjectCode());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(5).getCfpSubjectCode());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(6).getCfpSubjectCode());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(7).getCfpSubjectCode());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(8).getCfpSubjectCode());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(9).getCfpSubjectCode());
        lct1.addCell(leftStyle, portion_WIDTH, rowList.get(10).getCfpSubjectCode());
        lct1.addCell(leftStyle, portion_WIDTH, getWord("CSC272"));
        lct1.addCell(leftStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(titleLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        lct1 = new LedgerCellTable();
        lct1.setAlign(LedgerCellTable.ALIGN_LEFT);
        // Dollar month rows follow the yen rows but format getAmountUsd1–12 with decimalPoint and
        // a $ prefix; as before, blocks from m4 on leave the default alignment.
        lct1.addCell(leftStyle, MONTH_WIDTH, m1);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "$" + NumberFormatUtil.formatNumber(detail.getAmountUsd1(), decimalPoint));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        lct1 = new LedgerCellTable();
        lct1.setAlign(LedgerCellTable.ALIGN_LEFT);
        lct1.addCell(leftStyle, MONTH_WIDTH, m2);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "$" + NumberFormatUtil.formatNumber(detail.getAmountUsd2(), decimalPoint));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        lct1 = new LedgerCellTable();
        lct1.setAlign(LedgerCellTable.ALIGN_LEFT);
        lct1.addCell(leftStyle, MONTH_WIDTH, m3);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "$" + NumberFormatUtil.formatNumber(detail.getAmountUsd3(), decimalPoint));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m4);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "$" + NumberFormatUtil.formatNumber(detail.getAmountUsd4(), decimalPoint));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m5);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "$" + NumberFormatUtil.formatNumber(detail.getAmountUsd5(), decimalPoint));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m6);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "$" + NumberFormatUtil.formatNumber(detail.getAmountUsd6(), decimalPoint));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m7);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "$" + NumberFormatUtil.formatNumber(detail.getAmountUsd7(), decimalPoint));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m8);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "$" + NumberFormatUtil.formatNumber(detail.getAmountUsd8(), decimalPoint));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m9);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "$" + NumberFormatUtil.formatNumber(detail.getAmountUsd9(), decimalPoint));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m10);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "$" + NumberFormatUtil.formatNumber(detail.getAmountUsd10(), decimalPoint));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        lct1 = new LedgerCellTable();
        lct1.addCell(leftStyle, MONTH_WIDTH, m11);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "$" + NumberFormatUtil.formatNumber(detail.getAmountUsd11(), decimalPoint));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(thinLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        lct1 = new LedgerCellTable();
        // The m12 row is again at grid top + 7.0, directly above the total band.
        lct1.addCell(leftStyle, MONTH_WIDTH, m12);

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "$" + NumberFormatUtil.formatNumber(detail.getAmountUsd12(), decimalPoint));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        drawer.drawLine(titleLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);
        // Same fill-then-redraw order as the yen total band, so the rules stay visible over the
        // light orange fill.
        drawer.drawRectangles(totalStyleStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y + portion_HEIGHT);
        drawer.drawLine(titleLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

        x = 0d;
        drawer.drawLine(titleLineStyle, x, y, x, y + portion_HEIGHT);
        x += MONTH_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + portion_HEIGHT);
        for (int i = 1; i <= 12; i++) {
            x += portion_WIDTH;
            drawer.drawLine(thinLineStyle, x, y, x, y + portion_HEIGHT);
        }

        lct1 = new LedgerCellTable();
        // The CSC029 row shows each column's yearly dollar amount, formatted with decimalPoint.
        lct1.addCell(leftStyle, MONTH_WIDTH, getWord("CSC029"));

        for (ShipEstimateAgreementDetail detail : rowList) {
            if (Util.isNullOrEmpty(detail.getKyoteishoName())) {
                lct1.addCell(rightStyle, portion_WIDTH, "");
            } else {
                lct1.addCell(rightStyle, portion_WIDTH, "$" + NumberFormatUtil.formatNumber(detail.getAmountUsdYear(), decimalPoint));
            }
        }
        lct1.addCell(rightStyle, -256.0, "");
        drawer.drawText(lct1, 0d, y);

        y += portion_HEIGHT;
        // Bottom rule of the dollar grid at its top + 8.0; nothing further is drawn after it.
        drawer.drawLine(titleLineStyle, 0d, y, MONTH_WIDTH + 12d * portion_WIDTH, y);

    }

}
