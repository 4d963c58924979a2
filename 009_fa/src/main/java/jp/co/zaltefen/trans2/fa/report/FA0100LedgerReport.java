/*
 * Draws a fixed-asset ledger report onto the pages of a JClass page document. createDocument walks
 * the sheets of a LedgerBook; for each one it draws a header with title, company, dates, page
 * info, column headings and grid lines, then the detail rows. It inserts a page break between
 * sheets. The style fields built in setStyle and the flow field created in createDocument are
 * shared by both drawing methods, so those methods work only after both exist. A server config
 * flag chooses between two column layouts, which changes three heading labels and the amounts
 * placed in the three amount slots.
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

import jp.co.zaltefen.trans.common.config.ServerConfig;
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
 * 固定資産台帳のレポート
 */
public class FA0100LedgerReport extends ReportLayout {

    /** true:日本仕様ではない */
    protected static final boolean IS_NOT_JP = ServerConfig.isFlagOn("trans.FA0100.not.jp.format");

    /** フロー */
    protected JCFlow flow = null;

    /** 通常ラインスタイル */
    protected JCDrawStyle normalLineStyle;

    /** 中ラインスタイル */
    protected JCDrawStyle middleLineStyle;

    /** 太ラインスタイル */
    protected JCDrawStyle boldLineStyle;

    /** タイトル用文字列スタイル */
    protected JCTextStyle titleStyle;

    /** 左寄せ文字列スタイル */
    protected JCTextStyle leftStyle;

    /** 右寄せ文字列スタイル */
    protected JCTextStyle rightStyle;

    /** 中央寄せ文字列スタイル */
    protected JCTextStyle centerStyle;

    /** 左寄せ文字列スタイル(サイズ8) */
    protected JCTextStyle leftStyleD;

    /** 右寄せ文字列スタイル(サイズ8) */
    protected JCTextStyle rightStyleD;

    /** 中央寄せ文字列スタイル(サイズ8) */
    protected JCTextStyle centerStyleD;

    /**
     * @param language
     * @param isDirectPrint 即時印刷
     * @throws TException
     */
    public FA0100LedgerReport(String language, boolean isDirectPrint) throws TException {
        super(language, isDirectPrint);

        // Every style field is null until this runs, and drawHeader and drawDetail read them
        // without checks, so styles must be set before createDocument is called.
        setStyle();
    }

    /**
     * スタイルを設定する
     */
    protected void setStyle() {

        // ------------------------------
        // 文字列スタイル
        // ------------------------------
        // タイトル用
        this.titleStyle = createCurrentStyle();
        // Only the title style gets underlining; every other text style here is built by the
        // size-based helpers.
        this.titleStyle.setUnderlining(2);
        
        // 通常用
        this.leftStyle = createLeftStyle(9);
        // Size 9 styles are used by drawHeader for the header area and the column headings.
        this.rightStyle = createRightStyle(9);
        this.centerStyle = createCenterStyle(9);
        
        // 通常用小
        this.leftStyleD = createLeftStyle(8);
        // The size 8 variants are used only by drawDetail, so detail values print smaller than
        // their headings.
        this.rightStyleD = createRightStyle(8);
        this.centerStyleD = createCenterStyle(8);

        // ------------------------------
        // 線スタイル
        // ------------------------------
        // 普通線
        this.normalLineStyle = createNomalLineStyle();
        // 0.007 cm is the thinnest rule, used for the inner column dividers and the bottom rule
        // under each detail item.
        this.normalLineStyle.setLineWidth(new Measure(JCUnit.CM, 0.007));

        // 中線
        this.middleLineStyle = createNomalLineStyle();
        // The 0.02 cm rule marks the left edge (x 11.7) and right edge (x 24.7) of the amount
        // block and separates a sum row from the item above it.
        this.middleLineStyle.setLineWidth(new Measure(JCUnit.CM, 0.02));

        // 太線
        this.boldLineStyle = createBoldLineStyle();
    }

    /**
     * ドキュメント作成
     * 
     * @param book
     * @throws Exception
     */
    public void createDocument(LedgerBook book) throws Exception {

        document.setFlushPolicy(2);
        document.setOutputPolicy(2);

        // A new flow is created on each call and kept in the field, because drawHeader takes its
        // current frame from it; calling drawHeader before this would fail on the null flow.
        flow = new JCFlow(document);

        // シートの取得
        List<LedgerSheet> allSheet = book.getSheet();
        // With an empty sheet list nothing is drawn: no header, no details and no page break.
        for (int i = 0; i < allSheet.size(); i++) {

            LedgerSheet sheet = allSheet.get(i);

            // ヘッダー
            FA0100LedgerReportHeader header = (FA0100LedgerReportHeader) sheet.getHeader();
            // The sheet header must be a FA0100LedgerReportHeader, or the cast throws
            // ClassCastException.
            drawHeader(book, header);

            // 明細
            List<LedgerSheetDetail> detailList = sheet.getDetail();
            // Each entry must be a FA0100LedgerReportDetail, because drawDetail casts every
            // element.
            drawDetail(detailList);

            // 改ページ
            if (i != (allSheet.size() - 1)) {
                // A page break goes only between sheets, so the last sheet leaves no empty
                // trailing page; for example, 3 sheets give 2 breaks.
                flow.newPage();
            }
        }
    }

    /**
     * ページヘッダの描画
     * 
     * @param book
     * @param header
     * @throws Exception
     */
    protected void drawHeader(LedgerBook book, FA0100LedgerReportHeader header) throws Exception {

        // 開始位置
        JCFrame currentFrame = flow.getCurrentFrame();
        // The frame is placed and sized again for each sheet, at 1 cm, 1 cm with a 27.7 by 21.5 cm
        // area; all later coordinates are in centimetres.
        currentFrame.setLocation(new Point(JCUnit.CM, 1, 1));
        currentFrame.setSize(new Dimension(JCUnit.CM, 27.7, 21.5));

        // ヘッダ部
        LedgerDrawer drawer = new LedgerDrawer(document);

        // ----------------------------------------
        // Row1
        // タイトル
        LedgerCellTable cellTable = new LedgerCellTable();
        String text = getWord(header.getTitle());

        cellTable.addCell(new LedgerCell(titleStyle, -256, text));

        // The title and the company name below are both drawn at y 0 and differ only in style.
        drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 0));

        // ----------------------------------------
        // Row2
        // 会社
        cellTable = new LedgerCellTable();
        text = getWord(header.getKaiName());

        cellTable.addCell(new LedgerCell(leftStyle, -256, text));

        drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 0));

        // ----------------------------------------
        // Row3
        // 伝票日付
        cellTable = new LedgerCellTable();
        text = getWord(header.getDenDate());

        cellTable.addCell(new LedgerCell(centerStyle, -256, text));

        drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 0.8));

        // ----------------------------------------
        // Row4
        // ページ
        cellTable = new LedgerCellTable();

        cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C01585") + ":"));
        // The page number is read when the header is drawn, so it counts the pages the document
        // holds at that moment, not a final total.
        cellTable.addCell(new LedgerCell(rightStyle, 2, String.valueOf(document.getPageCount())));

        drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 0.9));

        // 作成日付
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C00902") + ":"));
        // The book formats the creation date and time for the report's language code.
        cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentDate(getLanguageCode())));
        drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.3));

        // 作成時間
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C00903") + ":"));
        cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentTime(getLanguageCode())));
        drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.7));

        // 通貨
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C00360") + ":"));
        cellTable.addCell(new LedgerCell(rightStyle, 2, header.getKeyCurrency()));
        drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.1));

        // 出力単位
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256,
                getWord("C04177") + ":" + header.getOuputUnit()));
        // The output unit, increase/decrease and book number rows reuse the y values 1.3, 1.7 and
        // 2.1 of the right-aligned date, time and currency rows, but in left-aligned style.
        drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.3));

        // 増えた固定資産／減った固定資産
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256, getWord("C04009") + ":"
                + header.getIncDec()));
        drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.7));

        // 帳簿No
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256, getWord("C00349") + ":"
                + header.getBookNo()));
        drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.1));

        // Each of the three optional caption rows is drawn only when its caption is non-empty; an
        // empty 9 cm cell pushes it right, then a 3 cm caption is followed by a full-width colon,
        // the code and the name.
        if (!Util.isNullOrEmpty(header.getKnr1Caption())) {
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr1Caption()));
            cellTable.addCell(new LedgerCell(leftStyle, -256, "\uFF1A" + header.getKnr1Code() + " "
                    + header.getKnr1Name()));
            drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.3));
        }

        // The second caption row follows the same pattern at y 1.7.
        if (!Util.isNullOrEmpty(header.getKnr2Caption())) {
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr2Caption()));
            cellTable.addCell(new LedgerCell(leftStyle, -256, "\uFF1A" + header.getKnr2Code() + " "
                    + header.getKnr2Name()));
            drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.7));
        }

        // The third caption row follows the same pattern at y 2.1.
        if (!Util.isNullOrEmpty(header.getKnr3Caption())) {
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr3Caption()));
            cellTable.addCell(new LedgerCell(leftStyle, -256, "\uFF1A" + header.getKnr3Code() + " "
                    + header.getKnr3Name()));
            drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.1));
        }

        // The bold rule at y 2.6 is the top of the heading block; every vertical divider here and
        // in drawDetail starts at this same y.
        drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0, 2.6), new Point(JCUnit.CM, drawer.getLedgerDoubleWidth(),
                2.6));

        String[] titles = null;
        // The three labels head the first amount column in rows 5, 6 and 7, in the same order as
        // the values from getAmounts; in the non-Japanese layout the label that is first in the
        // Japanese layout moves to the third slot and a different label takes the middle.
        if (isJP()) {
            titles = new String[] { getShortWord("C03976"), getShortWord("C00198"), getShortWord("C04155") };
        } else {
            titles = new String[] { getShortWord("C03976"), getShortWord("C10741"), getShortWord("C00198") };
        }

        // ----------------------------------------
        // Row5
        cellTable = new LedgerCellTable();
        // The widths 5.6, 2, 2, 2, then five of 2.6 and a rest cell match the detail rows cell for
        // cell, so each heading sits above its value.
        cellTable.addCell(new LedgerCell(centerStyle, 5.6, getWord("C01105")));
        cellTable.addCell(new LedgerCell(centerStyle, 2, getShortWord("C01138")));
        cellTable.addCell(new LedgerCell(centerStyle, 2, getShortWord("C03988")));
        // Long labels pass through StringUtil.leftBX with a per-column count: 10 or 8 for the
        // narrow columns and 15 for the amount columns.
        cellTable.addCell(new LedgerCell(centerStyle, 2, StringUtil.leftBX(getShortWord("C01165"), 10)));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, StringUtil.leftBX(titles[0], 15)));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, StringUtil.leftBX(getShortWord("C04156"), 15)));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, StringUtil.leftBX(getShortWord("C04157"), 15)));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, StringUtil.leftBX(getShortWord("C04159"), 15)));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, StringUtil.leftBX(getShortWord("C04174"), 15)));
        cellTable.addCell(new LedgerCell(centerStyle, -256, getShortWord("C03924")));
        drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.6));

        // ----------------------------------------
        // Row6
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle, 5.6, getWord("C00927")));
        cellTable.addCell(new LedgerCell(centerStyle, 2, getShortWord("C00902")));
        cellTable.addCell(new LedgerCell(centerStyle, 2, StringUtil.leftBX(getShortWord("C04044"), 8)));
        cellTable.addCell(new LedgerCell(centerStyle, 2, getShortWord("C00350")));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, StringUtil.leftBX(titles[1], 15)));
        // The middle heading row labels only the first amount column; its empty rest cell matches
        // the blank 10.4 cm span in detail row 2.
        cellTable.addCell(new LedgerCell(centerStyle, -256, ""));
        drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 3));

        // ----------------------------------------
        // Row7
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle, 5.6, getWord("C01101")));
        cellTable.addCell(new LedgerCell(centerStyle, 2, getShortWord("C02829")));
        cellTable.addCell(new LedgerCell(centerStyle, 2, getShortWord("C04101")));
        cellTable.addCell(new LedgerCell(centerStyle, 2, StringUtil.leftBX(getShortWord("C01166"), 10)));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, StringUtil.leftBX(titles[2], 15)));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, StringUtil.leftBX(getShortWord("C03977"), 15)));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, StringUtil.leftBX(getShortWord("C04158"), 15)));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, StringUtil.leftBX(getShortWord("C04160"), 15)));
        cellTable.addCell(new LedgerCell(centerStyle, 2.6, StringUtil.leftBX(getShortWord("C04161"), 15)));
        cellTable.addCell(new LedgerCell(centerStyle, -256, StringUtil.leftBX(getShortWord("C04164"), 10)));
        drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 3.4));

        // ---- 仕切り線
        double x = 5.7;
        // The dividers run from 2.6 down to 3.85, the bottom of the heading block; x steps 5.7,
        // 7.7, 9.7, then 11.7, then 2.6 cm steps to 24.7.
        double y = 3.85;
        drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));// 資産No
        x += 2;
        drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));// 取得
        x += 2;
        drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));// 数量
        x += 2;
        // The middle-weight line at 11.7 separates the descriptive columns from the amount block.
        drawer.drawLine(middleLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));// 償却方法
        x += 2.6;
        drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));
        x += 2.6;
        drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));
        x += 2.6;
        drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));
        x += 2.6;
        drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));
        x += 2.6;
        drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));
        x += 2.6;
        // The middle-weight line at 24.7 closes the five amount columns and begins the location
        // column.
        drawer.drawLine(middleLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));
    }

    /**
     * @return 日本仕様か
     */
    protected boolean isJP() {
        // IS_NOT_JP is a static final read once when the class is initialised, so a change to the
        // config flag takes effect only on a new load of the class.
        return !IS_NOT_JP;
    }

    /**
     * 金額の取得
     * 
     * @param bean
     * @return String[]
     */
    protected String[] getAmounts(FA0100LedgerReportDetail bean) {

        // The returned array always has three entries, indexed by detail row 1, 2 and 3; the
        // acquisition cost stays first, and the salvage amount moves from slot 1 in the Japanese
        // layout to slot 2 otherwise.
        String[] amounts = null;
        if (isJP()) {
            // 1：取得価格 2：残存価格(日本) 3：償却限度
            amounts = new String[] { bean.getSyutokuCost(), bean.getSalvageAmount(), bean.getDeprLimAmount() };
        } else {
            // 1：取得価格 2：圧縮額 3：残存価格
            amounts = new String[] { bean.getSyutokuCost(), bean.getAssyukuAmount(), bean.getSalvageAmount() };
        }

        return amounts;
    }

    /**
     * 明細データの描画
     * 
     * @param list
     * @throws Exception
     */
    protected void drawDetail(List<LedgerSheetDetail> list) throws Exception {

        // The drawer is separate from the one in drawHeader; they share only the document.
        LedgerDrawer drawer = new LedgerDrawer(document);

        // 明細集計部
        double y = 3.85;
        FA0100LedgerReportDetail bean;
        // y starts at 3.85, the heading block's bottom, and each item uses three 0.35 cm text
        // rows, so item i starts at 3.85 + 1.05 × i; for example, i = 2 starts at 5.95.
        for (int i = 0; i < list.size(); i++) {

            // For a sum row after the first item, a middle-weight rule is drawn at y + 0.05, the
            // same y as the previous item's bottom rule, so it overwrites that rule; for item 0 it
            // is skipped.
            bean = (FA0100LedgerReportDetail) list.get(i);

            // 合計行の場合
            if (i != 0 && bean.getRowType() == FA0100LedgerReportDetail.RowType.sum) {
                // 中線を引く
                drawer.drawLine(middleLineStyle, new Point(JCUnit.CM, 0, y + 0.05), new Point(JCUnit.CM,
                        drawer.getLedgerDoubleWidth(), y + 0.05));
            }

            // 所在地名は２行で表示するため
            List<String> cityName = StringUtil.getParagraphString(bean.getCityName(), 19, 2);
            // Rows 1 and 2 read cityName entries 0 and 1, so the list from getParagraphString must
            // hold at least two entries.
            String[] amounts = getAmounts(bean);
            // ----------------------------------------
            // Row1
            // 資産No～所在地名(1行目)
            LedgerCellTable cellTable = new LedgerCellTable();
            // An empty asset number leaves the cell blank; otherwise number and sub-number are
            // joined with a hyphen, so asset 100 with sub 1 prints "100-1".
            if (Util.isNullOrEmpty(bean.getAssetNo())) {
                cellTable.addCell(new LedgerCell(leftStyleD, 5.6, ""));
            } else {
                cellTable.addCell(new LedgerCell(leftStyleD, 5.6, bean.getAssetNo() + "-" + bean.getAssetSubNo()));
            }
            cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getAcqDate()));
            cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getQuantity()));
            // The depreciation method passes through leftBX with 13, as do the unit name in row 2.
            cellTable.addCell(new LedgerCell(centerStyleD, 2, StringUtil.leftBX(bean.getDeprMethod(), 13)));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, amounts[0]));// 取得価格
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getBeginBokaCost()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getDeprAssureCost())); // 保証Cost
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getYtdDeprAmount()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getYtdGensonAmount()));
            cellTable.addCell(new LedgerCell(leftStyleD, -256, cityName.get(0)));
            drawer.drawText(cellTable, new Point(JCUnit.CM, 0, y));

            // Each text row moves y down by 0.35 cm.
            y += 0.35;
            // ----------------------------------------
            // Row2
            // 資産名～所在地名(2行目)
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(leftStyleD, 5.6, StringUtil.leftBX(bean.getAssetName(), 38)));
            cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getTransactDate()));
            cellTable.addCell(new LedgerCell(centerStyleD, 2, StringUtil.leftBX(bean.getUnitName(), 13)));
            cellTable.addCell(new LedgerCell(centerStyleD, 2, Util.avoidNull(bean.getEstimatedLifeForPDF()).toString()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, amounts[1]));// 残存価格または圧縮額
            // 10.4 cm equals four 2.6 cm amount columns, left blank in the middle row under the
            // unlabelled headings.
            cellTable.addCell(new LedgerCell(rightStyleD, 10.4, ""));
            cellTable.addCell(new LedgerCell(leftStyleD, -256, cityName.get(1)));
            drawer.drawText(cellTable, new Point(JCUnit.CM, 0, y));

            y += 0.35;
            // ----------------------------------------
            // Row3
            // 資産区分～申告償却種類
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(leftStyleD, 5.6, bean.getAssetKbn()));
            cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getTransactKbn()));
            cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getUseKbn()));
            cellTable.addCell(new LedgerCell(centerStyleD, 2, bean.getDeprRate()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, amounts[2]));// 償却限度または残存価格
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getNowAmount()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getRevCost()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getLtdDeprAmount()));
            cellTable.addCell(new LedgerCell(rightStyleD, 2.6, bean.getLtdGensonAmount()));
            // The rest cell of row 3 holds the declared depreciation kind, passed through leftBX
            // with 19.
            cellTable.addCell(new LedgerCell(leftStyleD, -256, StringUtil.leftBX(bean
                    .getSinkokuDeprKind(), 19)));
            drawer.drawText(cellTable, new Point(JCUnit.CM, 0, y));

            // After the third row y is 1.05 cm below the item's start; dividers and the bottom
            // rule end 0.05 cm lower.
            y += 0.35;
            // ---- 仕切り線
            double x = 5.7;
            // The dividers at 5.7, 7.7 and 9.7 are drawn only for detail rows, so sum rows show
            // those descriptive columns unbroken; each line runs from 2.6, so it also redraws the
            // span above.
            if (bean.getRowType() == FA0100LedgerReportDetail.RowType.detail) {
                // 詳細行の場合
                drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));
                x += 2;
                drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));
                x += 2;
                drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));
            }
            // x is reset to 11.7 because the detail-only branch may not have advanced it; the
            // amount-block dividers are drawn for every row type.
            x = 11.7;// 金額列
            drawer.drawLine(middleLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));
            x += 2.6;
            drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));
            x += 2.6;
            drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));
            x += 2.6;
            drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));
            x += 2.6;
            drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));
            x += 2.6;
            // After the closing divider at 24.7, a thin rule under the item spans the full ledger
            // width.
            drawer.drawLine(middleLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y + 0.05));

            // 横線
            drawer.drawLine(normalLineStyle, new Point(JCUnit.CM, 0, y + 0.05), new Point(JCUnit.CM, drawer
                    .getLedgerDoubleWidth(), y + 0.05));
        }

        // 横線
        drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0, 3.85), new Point(JCUnit.CM, drawer
                .getLedgerDoubleWidth(), 3.85));

        // Redrawing bold at 3.85 restores the heading block's bottom over any thinner rule; y then
        // moves to the last item's bottom rule so the closing bold rule overwrites it; with an
        // empty list y becomes 3.9.
        y += 0.05;

        // 横線
        drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0, y), new Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), y));

        // ---- 仕切り線
        double x = 0;
        // The bold left border runs from the top of the heading block to the closing rule.
        drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));

        // The right border uses the same getLedgerDoubleWidth as every horizontal rule, so the box
        // closes at the rules' ends.
        x = drawer.getLedgerDoubleWidth();
        drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, x, 2.6), new Point(JCUnit.CM, x, y));

    }

}
