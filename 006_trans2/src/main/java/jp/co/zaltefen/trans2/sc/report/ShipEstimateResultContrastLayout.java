/*
 * Renders a landscape cost report that sets estimated against actual ship costs per cost item
 * group, in three stacked tables: yen-billed amounts, dollar-billed amounts, and amounts totalled
 * in one summary currency. getReport sizes the rows from the first sheet's detail count in two
 * static fields, then hands the book to the base class for drawing. drawHeader reads the header
 * and stores the USD digit count and the summary currency in fields that drawDetail and
 * drawCostItemGrpSum read later, so they depend on drawHeader having run for the same sheet. Each
 * table is a heading block from drawHeaderTableLine followed by one grid row per detail from
 * drawDetailLine, with the running y coordinate passed in and returned by every drawing method.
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
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.sc.define.SumCurrencyDivision;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultContrastBook;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultContrastDetail;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultContrastHeader;

/**
 * 実績対比
 */
public class ShipEstimateResultContrastLayout extends TReportLayout {

    /** 見出し 幅 */
    protected static double HEADER_WIDTH = 6;

    /** 見出し 左詰 幅 */
    protected static double HEADER_WIDTH_LEFT = 1.3;

    /** 見出し 中央 幅 */
    protected static double HEADER_WIDTH_CENTER = 2;

    /** 見出し 右詰 幅 */
    protected static double HEADER_WIDTH_RIGHT = 2.5;

    /** 科目コード 幅 */
    protected static double CODE_WIDTH = 5.7;

    /** １明細分セルの幅 */
    protected static double POTION_WIDTH = 3.1;

    /** １明細分セルの高さ */
    protected static double POTION_HEIGHT = 0.465;

    /** 見出し縦線の高さ */
    protected static double HEADER_VER_LINE_HEIGHT = 1.1;

    /** 明細テーブル 幅 */
    protected static double TABLE_WIDTH = 39.8;

    /** 明細見出し背景スタイル */
    protected JCDrawStyle tableHeaderStyle;

    /** 上部ヘッダ 明細開始位置 */
    protected double headerStartY = 0;

    /** USD 桁数 */
    protected int usdDecimalPoint = 0;

    /** レート 桁数 */
    protected final int decimalPoint = 2;

    /** 最大明細数 */
    protected static int MAX_CNT = 20;

    /** 会社情報 */
    protected Company company = null;

    /** sumCur */
    protected SumCurrencyDivision sumCur = null;

    /** タイトルスタイル センター */
    protected JCTextStyle centerStyleTitle;

    /**
     * コンストラクタ
     * 
     * @param lang
     * @param company 会社
     * @throws TException
     */
    public ShipEstimateResultContrastLayout(String lang, Company company) throws TException {
        super(lang, 3);
        // Kept for drawCostItemGrpSum, which reads the JPY or USD digit count from it, so it must
        // be non-null once the summary table is drawn.
        this.company = company;
    }

    /**
     * 帳票を作成する
     * 
     * @param _book 実績対比
     * @return 帳票
     * @throws TException
     */
    public byte[] getReport(ShipEstimateResultContrastBook _book) throws TException {

        // These static values are shared by every instance, so a report built after a larger one
        // would otherwise keep the previous row count and row height.
        MAX_CNT = 20;
        POTION_HEIGHT = 0.465;

        // Only the first sheet's detail count sizes the rows, so every sheet in the book uses that
        // row height and pads to that count.
        if (_book != null && !_book.isEmpty()) {
            if (_book.getSheetAt(0) != null && _book.getSheetAt(0).getDetail() != null
                && !_book.getSheetAt(0).getDetail().isEmpty()) {
                // MAX_CNT and POTION_HEIGHT are static, so they are reset to the defaults above
                // and set here for each report. When the book or the first sheet's detail list is
                // empty, the default values are used.
                MAX_CNT = _book.getSheetAt(0).getDetail().size();

                // Vertical space for the whole page body, in the same units as setFrameSize, which
                // makes the page 29.7 tall.
                double maxDetailHeight = 26.0;
                // Example: 20 details give 20 * 3 + 11 = 71 rows, and 26 / 71 is about 0.366.
                double rowCount = MAX_CNT * 3 + 11; // 3多重明細のため×3

                // The cap keeps short reports from getting tall rows: 12 details give 47 rows and
                // 26 / 47 is about 0.553, capped to 0.55, while 13 details give 50 rows and 0.52.
                POTION_HEIGHT = Math.min((maxDetailHeight / rowCount), 0.55);
            }
        }

        // 基底クラスのメソッドを呼びます
        return super.getReport(_book);
    }

    /**
     * 用紙サイズをセットする。 <br>
     */
    @Override
    protected void initFrameSize() {

        // A width of 40 holds TABLE_WIDTH 39.8, which equals CODE_WIDTH 5.7 plus eleven value
        // columns of 3.1.
        setFrameSize(40, 29.7);

        // xy
        setFrameLocation(0.5, 0.1);
    }

    /**
     * @return 実績対比
     */
    protected ShipEstimateResultContrastBook getBook() {
        // Casts the book held by the base class; any other book type would fail here with a
        // ClassCastException.
        return (ShipEstimateResultContrastBook) book;
    }

    /**
     * ヘッダ開始位置の初期化
     */
    @Override
    protected void initWord() {
        // Top offset for the header lines, and also the base from which drawDetail works out where
        // the first table starts.
        headerStartY = 0.3;
    }

    /**
     * Sets the style
     */
    @Override
    protected void initStyle() {
        super.initStyle();

        // スタイルの設定
        tableHeaderStyle = new JCDrawStyle();
        // Light green fill for the three-row heading band of each table, drawn before the heading
        // lines and text so that it sits under them.
        tableHeaderStyle.setFillForegroundColor(new Color(204, 255, 204));
        centerStyleTitle = createCenterStyle(12);
    }

    /**
     * ヘッダー部の描画
     * 
     * @param header ヘッダ
     * @throws TException
     */
    protected void drawHeader(LedgerSheetHeader header) throws TException {

        // headerStartYの位置
        double y = headerStartY;
        // Precondition: the sheet header must be a ShipEstimateResultContrastHeader or the cast
        // fails.
        ShipEstimateResultContrastHeader h = (ShipEstimateResultContrastHeader) header;

        // USD桁数の設定
        this.usdDecimalPoint = h.getDecimalPoint();

        // sumCurの設定
        this.sumCur = h.getSumCur();

        // The company and manager names pass through Util.avoidNull before they are joined with
        // the labels and padding spaces.
        LedgerCellTable cellTable = new LedgerCellTable();
        // 会社と[様]
        addCell(cellTable, leftStyle, -256, //
                getWord("CSC259") + Util.avoidNull(h.getKaiName()) + "          " + getWord("CSC260")
                        + Util.avoidNull(h.getManagerName()));

        drawer.drawText(cellTable, 0, y);
        // The title uses a fixed y of 0.5, not headerStartY, so it does not move with the row
        // height.
        drawer.drawText(titleStyle, getWord("CSC059"), 0, 0.5);

        // Header lines step down by POTION_HEIGHT, so they move closer together when getReport
        // shrinks the row height for long detail lists.
        y += POTION_HEIGHT;

        // [船舶]、[期間]
        double x = 1.5;

        cellTable = new LedgerCellTable();
        cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
        addCell(cellTable, leftStyle, HEADER_WIDTH + x, getWord("CSC261") + h.getVesselName());
        addCell(cellTable, rightStyle, HEADER_WIDTH * 2 - x, "");
        addCell(cellTable, rightStyle, -256, "");
        drawer.drawText(cellTable, 0, y);

        // Output information goes at three row heights from the page top, not from headerStartY.
        drawOutputInformation(drawer, 0, POTION_HEIGHT * 3);

        y += POTION_HEIGHT;

        cellTable = new LedgerCellTable();
        cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
        // Period line: start date and end date from the header, both formatted by
        // DateUtil.toYMDString and joined by a wave dash.
        addCell(cellTable, leftStyle, -256,
                getWord("CSC262") + DateUtil.toYMDString(h.getStrDate()) + " ～ "
                        + DateUtil.toYMDString(h.getEndDate()));
        drawer.drawText(cellTable, 0, y);

        y += POTION_HEIGHT;

        cellTable = new LedgerCellTable();
        cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
        addCell(cellTable, rightStyle, HEADER_WIDTH_LEFT, getWord("CSC273"));// 参考レート
        // The reference rate always prints with the fixed two-digit decimalPoint, apart from the
        // USD digit count taken from the header.
        addCell(cellTable, rightStyle, HEADER_WIDTH_CENTER, formatNum(h.getRate(), decimalPoint));// レート
        addCell(cellTable, leftStyle, HEADER_WIDTH_RIGHT, getWord(""));
        addCell(cellTable, rightStyle, -256, "");
        drawer.drawText(cellTable, 0, y);

    }

    /**
     * 明細部の描画
     * 
     * @param list 明細
     * @throws TException
     */
    protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

        // 描画する明細
        List<ShipEstimateResultContrastDetail> itemList = new ArrayList<ShipEstimateResultContrastDetail>();

        // Receives the detail whose group code is TOTAL; the percentage row at the end of
        // drawDetail reads its currency portions.
        ShipEstimateResultContrastDetail total = null;

        // 初期化
        int cnt = 0;

        // 明細データごとの処理
        for (LedgerSheetDetail dtl : list) {

            ShipEstimateResultContrastDetail sercd = (ShipEstimateResultContrastDetail) dtl;
            // cnt counts every detail seen so far, including the current one, so when TOTAL is
            // reached it holds the TOTAL row's position.
            cnt++;

            // TOTALの行
            if ("TOTAL".equals(sercd.getCostItemGrpCode())) {

                total = sercd;

                // Pads with empty details so TOTAL lands at position MAX_CNT. Example: MAX_CNT 20
                // and TOTAL as the fifth detail leaves cnt at 5, adds 15 blanks, and TOTAL becomes
                // the 20th item. If TOTAL is already at MAX_CNT, nothing is added.
                for (; cnt < MAX_CNT; cnt++) {
                    // Blank details have no group code, so the row methods draw only their grid
                    // lines and leave them empty.
                    itemList.add(new ShipEstimateResultContrastDetail());
                }

            }

            // 明細追加
            itemList.add(sercd);
        }

        double x = 0;
        // 円請求分のy座標
        double y = headerStartY + POTION_HEIGHT * 4 + 0.2;

        LedgerCellTable cellTable = new LedgerCellTable();
        cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
        // [円請求分]
        addCell(cellTable, leftStyle, TABLE_WIDTH, getWord("CSC275"));
        addCell(cellTable, rightStyle, -256, "");
        drawer.drawText(cellTable, 0, y);

        // 見出し背景の上端と下端
        double y1 = y + POTION_HEIGHT;
        // The band covers the three heading rows that drawHeaderTableLine draws below the caption
        // row, from one row under y down to four rows under it.
        double y2 = y1 + POTION_HEIGHT * 3;

        drawer.drawRectangles(tableHeaderStyle, 0, y1, TABLE_WIDTH, y2);

        // Returns the top of the third heading row; each row method first moves down one row, so
        // the first detail starts just under the headings.
        y = drawHeaderTableLine(y);

        // 明細データの描画
        for (ShipEstimateResultContrastDetail dtl : itemList) {
            // 円請求分
            y = drawCostItemGrpYen(y, dtl);
        }

        // After the loop y is the top of the last item, normally TOTAL, so this line and the one a
        // row lower frame that row in the thicker title style.
        drawer.drawLine(titleLineStyle, x, y, TABLE_WIDTH, y);// 円請求分線
        y += POTION_HEIGHT;
        x = 0;
        // TOTALの下線
        drawer.drawLine(titleLineStyle, x, y, TABLE_WIDTH, y);

        cellTable = new LedgerCellTable();
        cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
        // The dollar caption sits on the bottom edge of the yen table, so the second table follows
        // directly.
        addCell(cellTable, leftStyle, TABLE_WIDTH, getWord("CSC276"));//ﾄﾞﾙ請求分
        addCell(cellTable, rightStyle, -256, "");
        drawer.drawText(cellTable, 0, y);

        // The next band starts n + 1 rows below the last band's bottom (n detail rows plus the new
        // caption row). Example: 20 items at a row height of 0.366 move it down 21 * 0.366, about
        // 7.69.
        y1 = y2 + POTION_HEIGHT * (itemList.size() + 1);
        y2 = y1 + POTION_HEIGHT * 3;

        drawer.drawRectangles(tableHeaderStyle, 0, y1, TABLE_WIDTH, y2);

        y = drawHeaderTableLine(y);

        // 明細データの描画
        for (ShipEstimateResultContrastDetail dtl : itemList) {
            // ﾄﾞﾙ請求分
            y = drawCostItemGrpDoll(y, dtl);
        }

        drawer.drawLine(titleLineStyle, x, y, TABLE_WIDTH, y);// ﾄﾞﾙ請求分線
        y += POTION_HEIGHT;
        x = 0;
        // TOTALの下線
        drawer.drawLine(titleLineStyle, x, y, TABLE_WIDTH, y);

        cellTable = new LedgerCellTable();
        cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
        // 集計通貨別の合計見出し
        if (sumCur == SumCurrencyDivision.JPY) {
            addCell(cellTable, leftStyle, TABLE_WIDTH, getWord("CSC263"));
        } else {
            addCell(cellTable, leftStyle, TABLE_WIDTH, getWord("CSC265"));
        }
        addCell(cellTable, rightStyle, -256, "");
        drawer.drawText(cellTable, 0, y);

        // Same offset as for the dollar table, since all three tables have the same number of
        // rows.
        y1 = y2 + POTION_HEIGHT * (itemList.size() + 1);
        y2 = y1 + POTION_HEIGHT * 3;

        drawer.drawRectangles(tableHeaderStyle, 0, y1, TABLE_WIDTH, y2);

        y = drawHeaderTableLine(y);

        // 明細データの描画
        for (ShipEstimateResultContrastDetail dtl : itemList) {
            y = drawCostItemGrpSum(y, dtl);
        }

        // 合計線
        drawer.drawLine(titleLineStyle, x, y, TABLE_WIDTH, y);

        // Moves to the bottom edge of the last summary row, where the currency percentage row
        // begins.
        y += POTION_HEIGHT;

        // 通貨比率の行
        drawer.drawLine(titleLineStyle, 0, y, TABLE_WIDTH, y);

        cellTable = new LedgerCellTable();
        cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);

        BigDecimal estPer = null;
        BigDecimal actPer = null;
        String perWord = null;// 比率見出し

        // A JPY summary shows the dollar-billed share and any other summary shows the yen-billed
        // share. Each portion is multiplied by 100, so 0.25 prints as 25.00%.
        if (sumCur == SumCurrencyDivision.JPY) {
            estPer = total.getUsDollPortionEst().multiply(new BigDecimal(100));
            actPer = total.getUsDollPortionAct().multiply(new BigDecimal(100));
            perWord = getWord("CSC264");
        } else {
            estPer = total.getJapaneseYenPortionEst().multiply(new BigDecimal(100));
            actPer = total.getJapaneseYenPortionAct().multiply(new BigDecimal(100));
            perWord = getWord("CSC266");

        }

        //[ドル請求分] or [円請求分]
        addCell(cellTable, rightStyle, CODE_WIDTH + POTION_WIDTH, perWord);
        // Column spans: the caption covers the subject plus the first estimate column (8.8), the
        // estimate share ends at 21.2 under the estimate total column, and the actual share ends
        // at 30.5 under the actual total column.
        addCell(cellTable, rightStyle, POTION_WIDTH * 4, formatNum(estPer, 2) + "%");
        addCell(cellTable, rightStyle, POTION_WIDTH * 3, formatNum(actPer, 2) + "%");
        addCell(cellTable, rightStyle, -256, "");
        drawer.drawText(cellTable, 0, y);

        y += POTION_HEIGHT;
        // The closing line stops at 30.5, the right edge of the actual columns, leaving the ratio
        // columns open.
        drawer.drawLine(thinLineStyle, 0, y, CODE_WIDTH + POTION_WIDTH * 8, y);

    }

    /**
     * for 円請求 Cost item group details.
     * 
     * @param y 数値
     * @param dtl 明細データ
     * @return double
     * @throws TException
     */
    protected double drawCostItemGrpYen(double y, ShipEstimateResultContrastDetail dtl) throws TException {

        // drawDetailLine moves y down one row and draws that row's grid; the returned y is the
        // row's top, used for the text and returned to the caller for the next row.
        y = drawDetailLine(y);

        // 科目グループコードが入っている場合のみ
        if (!Util.isNullOrEmpty(dtl.getCostItemGrpCode())) {

            LedgerCellTable cellTable = new LedgerCellTable();
            cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
            // The TOTAL row shows its code centred over the whole subject column; other rows get a
            // 0.5 indent and then the code and name.
            if (dtl.getCostItemGrpCode().equals("TOTAL")) {

                addCell(cellTable, centerStyle, CODE_WIDTH, dtl.getCostItemGrpCode());
            } else {
                addCell(cellTable, centerStyle, 0.5, "");
                addCell(cellTable, leftStyle, CODE_WIDTH - 0.5, getCostItem(dtl));
            }
            // OW or 当初
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getEstOwYen()));
            // LS
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getEstLsYen()));
            // SM
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getEstShipManagersYen()));
            // 船舶合計
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getEstShipSmTotalYen()));
            // G合計
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getEstGTotalYen()));
            // OW or 当初
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getActOwYen()));
            // SM
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getActSmYen()));
            // 合計
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getActTotalYen()));
            // OW or 当初 % 
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getActPerEstOwYen(), 2) + "%");
            // SM % 
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getActPerEstSmYen(), 2) + "%");
            // 合計% 
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getActPerEstTotalYen(), 2) + "%");
            addCell(cellTable, rightStyle, -256, "");
            drawer.drawText(cellTable, 0, y);

        }

        return y;
    }

    /**
     * for ﾄﾞﾙ請求 Cost item group details.
     * 
     * @param y 数値
     * @param dtl 明細データ
     * @return double
     * @throws TException
     */
    protected double drawCostItemGrpDoll(double y, ShipEstimateResultContrastDetail dtl) throws TException {

        y = drawDetailLine(y);

        // 科目グループコードが入っている場合のみ
        if (!Util.isNullOrEmpty(dtl.getCostItemGrpCode())) {

            LedgerCellTable cellTable = new LedgerCellTable();
            cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
            if (dtl.getCostItemGrpCode().equals("TOTAL")) {

                addCell(cellTable, centerStyle, CODE_WIDTH, dtl.getCostItemGrpCode());
            } else {
                addCell(cellTable, centerStyle, 0.5, "");
                addCell(cellTable, leftStyle, CODE_WIDTH - 0.5, getCostItem(dtl));
            }
            // OW or 当初
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getEstOwDoll(), usdDecimalPoint));
            // LS
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getEstLsDoll(), usdDecimalPoint));
            // SM
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getEstShipManagersDoll(), usdDecimalPoint));
            // 船舶合計
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getEstShipSmTotalDoll(), usdDecimalPoint));
            // G合計
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getEstGTotalDoll(), usdDecimalPoint));
            // OW or 当初
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getActOwDoll(), usdDecimalPoint));
            // SM
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getActSmDoll(), usdDecimalPoint));
            // 合計
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getActTotalDoll(), usdDecimalPoint));
            // OW or 当初 % 
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getActPerEstOwDoll(), 2) + "%");
            // SM % 
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getActPerEstSmDoll(), 2) + "%");
            // 合計% 
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getActPerEstTotalDoll(), 2) + "%");
            addCell(cellTable, rightStyle, -256, "");
            drawer.drawText(cellTable, 0, y);
        }

        return y;
    }

    /**
     * for 合計 Cost item group details.
     * 
     * @param y 数値
     * @param dtl 明細データ
     * @return double
     * @throws TException
     */
    protected double drawCostItemGrpSum(double y, ShipEstimateResultContrastDetail dtl) throws TException {

        y = drawDetailLine(y);

        // 科目グループコードが入っている場合のみ
        if (!Util.isNullOrEmpty(dtl.getCostItemGrpCode())) {

            LedgerCellTable cellTable = new LedgerCellTable();
            // The summary table takes its digit count from the company's JPY or USD setting,
            // chosen by sumCur, not from the sheet header.
            int digits = 0;
            if (sumCur == SumCurrencyDivision.JPY) {
                digits = company.getJPY().getDecimalPoint();
            } else {
                digits = company.getUSD().getDecimalPoint();
            }

            cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
            if (dtl.getCostItemGrpCode().equals("TOTAL")) {

                addCell(cellTable, centerStyle, CODE_WIDTH, dtl.getCostItemGrpCode());
            } else {
                addCell(cellTable, centerStyle, 0.5, "");
                addCell(cellTable, leftStyle, CODE_WIDTH - 0.5, getCostItem(dtl));
            }
            // OW or 当初
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getEstOwSum(), digits));
            // LS
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getEstLsSum(), digits));
            // SM
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getEstShipManagersSum(), digits));
            // 船舶合計
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getEstShipSmTotalSum(), digits));
            // G合計
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getEstGTotalSum(), digits));
            // OW or 当初
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getActOwSum(), digits));
            // SM
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getActSmSum(), digits));
            // 合計
            addCell(cellTable, rightStyle, POTION_WIDTH, formatNum(dtl.getActTotalSum(), digits));
            // OW or 当初
            addCell(cellTable, rightStyle, POTION_WIDTH,
                    formatNum(getProportion(dtl.getActOwSum(), dtl.getEstOwSum()), 2) + "%");
            // SM
            addCell(cellTable, rightStyle, POTION_WIDTH,
                    formatNum(getProportion(dtl.getActSmSum(), dtl.getEstShipSmTotalSum()), 2) + "%");
            // 合計
            addCell(cellTable, rightStyle, POTION_WIDTH,
                    formatNum(getProportion(dtl.getActTotalSum(), dtl.getEstGTotalSum()), 2) + "%");
            addCell(cellTable, rightStyle, -256, "");
            drawer.drawText(cellTable, 0, y);

        }

        return y;
    }

    /**
     * 見積に対する実績の比率(%)を求める
     * 
     * @param act 実績
     * @param est 見積
     * @return BigDecimal
     */
    protected BigDecimal getProportion(BigDecimal act, BigDecimal est) {

        // A null or zero on either side gives 0 instead of dividing, so an empty estimate prints
        // 0.00%, not an error.
        if (DecimalUtil.isNullOrZero(act) || DecimalUtil.isNullOrZero(est)) {
            return BigDecimal.ZERO;
        }

        // Divides through DecimalUtil.divideRound with 6 as its scale argument, then scales to
        // percent. Example: actual 150 against estimate 120 gives 1.25, then 125, shown as
        // 125.00%.
        return DecimalUtil.divideRound(act, est, 6).multiply(new BigDecimal(100));
    }

    /**
     * 科目の表示文字列
     * 
     * @param dtl 明細データ
     * @return String
     */
    protected String getCostItem(ShipEstimateResultContrastDetail dtl) {

        // With no group name, the code stands alone; otherwise the text is the code, a space, then
        // the name.
        if (Util.isNullOrEmpty(dtl.getCostItemGrpName())) {
            return dtl.getCostItemGrpCode();
        }

        return dtl.getCostItemGrpCode() + " " + dtl.getCostItemGrpName();
    }

    /**
     * フォーマット
     * 
     * @param num
     * @param digits
     * @return String
     */
    protected String formatNum(BigDecimal num, int digits) {

        // All number text goes through NumberFormatUtil.formatNumber with the digit count the
        // caller chose.
        return NumberFormatUtil.formatNumber(num, digits);
    }

    /**
     * フォーマット
     * 
     * @param num
     * @return String
     */
    protected String formatNum(BigDecimal num) {

        // The zero-digit default, used for yen amounts.
        return formatNum(num, 0);
    }

    /**
     * 明細の罫線を描く
     * 
     * @param y
     * @return double
     * @throws TException
     */
    protected double drawDetailLine(double y) throws TException {

        // Draws one detail row's grid: a thin line across the row top, thick outer verticals and
        // thin verticals at every inner column edge. The right edge lands at 5.7 + 11 * 3.1 =
        // 39.8, the table width.
        double x = 0;
        // 罫線の描写

        y = y + POTION_HEIGHT;
        // y moves down before drawing, so callers pass the previous row's top and get back the new
        // row's top.
        drawer.drawLine(thinLineStyle, x, y, TABLE_WIDTH, y);

        // 初めの直線
        drawer.drawLine(titleLineStyle, x, y, x, y + POTION_HEIGHT);

        //  科目
        x += CODE_WIDTH;

        // Eleven thin verticals in all: one after the subject column and ten between the value
        // columns.
        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);

        //[現時点見積原価], [OW or 当初], [LS], [SM], [船舶合計],[G合計]
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);
        // [実績原価], [OW or 当初], [SM], [合計]
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);
        // [比率], [OW or 当初], [SM], [合計]
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);
        // 終りの直線
        x += POTION_WIDTH;
        // Thick right edge at TABLE_WIDTH, matching the thick left edge.
        drawer.drawLine(titleLineStyle, x, y, x, y + POTION_HEIGHT);

        return y;
    }

    /**
     * 項目
     * 
     * @param y
     * @return double
     * @throws TException
     */
    protected double drawHeaderTableLine(double y) throws TException {

        // Draws the three heading rows: group captions, column captions, then a third row that
        // splits the three-column estimate block. It returns the top of the third row.
        LedgerCellTable cellTable;
        double x = 0;
        // The first heading row starts one row below the caption line that the caller drew at y.
        y = y + POTION_HEIGHT;

        // 最上に並ぶ線
        drawer.drawLine(titleLineStyle, 0, y, TABLE_WIDTH, y);

        cellTable = new LedgerCellTable();
        cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
        // [科目], [現時点見積原価], [実績原価], [比率]
        addCell(cellTable, centerStyle, CODE_WIDTH, "");
        // Group spans follow the detail columns: five estimate columns, three actual and three
        // ratio.
        addCell(cellTable, centerStyle, POTION_WIDTH * 5, getWord("CSC277"));// [現時点見積原価]
        addCell(cellTable, centerStyle, POTION_WIDTH * 3, getWord("CSC278"));// [実績原価]
        addCell(cellTable, centerStyle, POTION_WIDTH * 3, getWord("CSC279"));// [比率]
        addCell(cellTable, rightStyle, -256, "");
        drawer.drawText(cellTable, 0, y);
        // 直線[1]
        drawer.drawLine(titleLineStyle, x, y, 0, y + POTION_HEIGHT);
        //  科目
        x += CODE_WIDTH;

        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);

        //[現時点見積原価]、[実績原価]
        x += POTION_WIDTH * 5;
        // Edges between the estimate, actual and ratio groups, at 21.2 and 30.5.
        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);
        x += POTION_WIDTH * 3;
        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);

        // 終りの直線
        x += POTION_WIDTH * 3;
        drawer.drawLine(titleLineStyle, x, y, x, y + POTION_HEIGHT);

        y = y + POTION_HEIGHT;
        x = 0;
        // 直線[i]
        drawer.drawLine(titleLineStyle, x, y, 0, y + HEADER_VER_LINE_HEIGHT);

        x = CODE_WIDTH;

        //現時点見積原価 下の線
        drawer.drawLine(thinLineStyle, x, y, TABLE_WIDTH, y);
        drawer.drawLine(thinLineStyle, x, y, x, y + HEADER_VER_LINE_HEIGHT);
        //現時点見積原価
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, 5 * POTION_WIDTH, y);
        drawer.drawLine(thinLineStyle, x, y, x, y + HEADER_VER_LINE_HEIGHT);
        // Skips the three-column block that shares one caption in the second row, so no vertical
        // is drawn inside it at this level.
        x += POTION_WIDTH * 3;
        drawer.drawLine(thinLineStyle, x, y, x, y + HEADER_VER_LINE_HEIGHT);
        //[G合計]
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + HEADER_VER_LINE_HEIGHT);
        // 実績原価
        //[OW or 当初], [SM], [合計]
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + HEADER_VER_LINE_HEIGHT);
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + HEADER_VER_LINE_HEIGHT);
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + HEADER_VER_LINE_HEIGHT);
        // 比率,  [OW or 当初], [SM], [合計]
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + HEADER_VER_LINE_HEIGHT);
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + HEADER_VER_LINE_HEIGHT);
        // 終りの直線
        x += POTION_WIDTH;
        drawer.drawLine(titleLineStyle, x, y, x, y + HEADER_VER_LINE_HEIGHT);

        cellTable = new LedgerCellTable();
        cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
        // [科目], [現時点見積原価], [実績原価], [比率]
        addCell(cellTable, centerStyle, CODE_WIDTH, getWord("CSC006"));// [科目]
        addCell(cellTable, centerStyle, POTION_WIDTH, getWord("CSC280"));// [ＯＷ or 当初]
        // One caption spans three estimate columns; the third heading row divides them.
        addCell(cellTable, centerStyle, POTION_WIDTH * 3, getWord("CSC281"));
        addCell(cellTable, centerStyle, POTION_WIDTH, getWord("CSC282"));
        // The actual and ratio groups repeat the same three column captions.
        addCell(cellTable, centerStyle, POTION_WIDTH, getWord("CSC280"));// [ＯＷ or 当初]
        addCell(cellTable, centerStyle, POTION_WIDTH, getWord("CSC283"));// [ＳＭ]
        addCell(cellTable, centerStyle, POTION_WIDTH, getWord("CSC284"));// [合計]
        addCell(cellTable, centerStyle, POTION_WIDTH, getWord("CSC280"));// [ＯＷ or 当初]
        addCell(cellTable, centerStyle, POTION_WIDTH, getWord("CSC283"));// [ＳＭ]
        addCell(cellTable, centerStyle, POTION_WIDTH, getWord("CSC284"));// [合計]

        addCell(cellTable, rightStyle, -256, "");
        drawer.drawText(cellTable, 0, y);

        y = y + POTION_HEIGHT;
        x = 0;

        // 中見出しの下線
        x = x + CODE_WIDTH + POTION_WIDTH;
        // Underline under the three-column block, from 8.8 to 18.1 (8.8 plus three columns of
        // 3.1).
        drawer.drawLine(thinLineStyle, x, y, x + 9.3, y);

        x += POTION_WIDTH;
        // Inner edges of the split block at 11.9 and 15.0; the first is 0.2 longer than the row.
        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT + 0.2);
        x += POTION_WIDTH;
        drawer.drawLine(thinLineStyle, x, y, x, y + POTION_HEIGHT);

        cellTable = new LedgerCellTable();
        cellTable.setAlign(LedgerCellTable.ALIGN_LEFT);
        addCell(cellTable, centerStyle, CODE_WIDTH, "");
        addCell(cellTable, centerStyle, POTION_WIDTH, "");
        // Sub-captions fill only the second and fourth cells, under the split block; every other
        // cell stays empty.
        addCell(cellTable, centerStyle, POTION_WIDTH, getWord("CSC285"));
        addCell(cellTable, centerStyle, POTION_WIDTH, "");
        addCell(cellTable, centerStyle, POTION_WIDTH, getWord("CSC286"));

        addCell(cellTable, centerStyle, POTION_WIDTH, "");
        addCell(cellTable, centerStyle, POTION_WIDTH, "");
        addCell(cellTable, centerStyle, POTION_WIDTH, "");
        addCell(cellTable, centerStyle, POTION_WIDTH, "");
        addCell(cellTable, centerStyle, POTION_WIDTH, "");
        addCell(cellTable, centerStyle, POTION_WIDTH, "");
        addCell(cellTable, centerStyle, POTION_WIDTH, "");
        addCell(cellTable, rightStyle, -256, "");
        drawer.drawText(cellTable, 0, y);

        // 項目の一番下線
        drawer.drawLine(titleLineStyle, 0, y + POTION_HEIGHT, TABLE_WIDTH, y + POTION_HEIGHT);

        return y;
    }

    /**
     * セルを追加する
     * 
     * @param cellTable
     * @param style
     * @param width
     * @param value
     */
    protected void addCell(LedgerCellTable cellTable, JCTextStyle style, double width, String value) {
        // Every cell on this page is added through this method, so cell handling can be changed
        // for the whole report here.
        cellTable.addCell(style, width, value);
    }

}
