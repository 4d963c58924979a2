/*
 * Renders a fixed-asset ledger book, grouped by asset kind, into the inherited report document,
 * one page per ledger sheet. createDocument creates the JCFlow and, for each sheet, calls
 * drawHeader and then drawDetail. Both rely on the text and line styles that setStyle builds once
 * in the constructor. A configuration flag read when the class loads picks between two column
 * layouts. isJP chooses the three first-column captions in drawHeader, and getAmounts chooses the
 * matching three amounts for each record, so the two must stay in the same order. Every position
 * is an absolute value in centimetres.
 */
package jp.co.zaltefen.trans2.fa.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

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
 * 固定資産残高帳(資産種類別)
 */
public class FA0100LedgerGroupByAssetKindReport extends ReportLayout {

    /**
     * TRUEの場合、日本以外のフォーマット
     */
    protected static final boolean IS_NOT_JP = ServerConfig.isFlagOn("trans.FA0100.not.jp.format");

    /** jc framework */
    protected JCFlow flow = null;

    /** 一般用線スタイル */
    protected JCDrawStyle normalLineStyle;

    /** 中間用線スタイル */
    protected JCDrawStyle middleLineStyle;

    /** 太い線スタイル */
    protected JCDrawStyle boldLineStyle;

    /** タイトル用文字スタイル */
    protected JCTextStyle titleStyle;

    /** 一般項目用文字スタイル(左そろえ) */
    protected JCTextStyle leftStyle;

    /** 一般項目用文字スタイル(右そろえ) */
    protected JCTextStyle rightStyle;

    /** 一般項目用文字スタイル(中そろえ) */
    protected JCTextStyle centerStyle;

    /** 少し小さめの文字スタイル(左そろえ) */
    protected JCTextStyle leftStyleD;

    /** 少し小さめの文字スタイル(右そろえ) */
    protected JCTextStyle rightStyleD;

    /**
     * @param lang
     * @param isDirect
     * @throws TException
     */
    public FA0100LedgerGroupByAssetKindReport(String lang, boolean isDirect) throws TException {
        super(lang, isDirect);

        // Styles are built right after the base report is set up, so every style field is filled
        // before createDocument can draw with it.
        setStyle();
    }

    /**
     * 各種スタイルクリエイト
     *
     */
    protected void setStyle() {

        // 一般部分の文字スタイル
        titleStyle = createCurrentStyle();
        titleStyle.setUnderlining(2);

        // The 9-point styles serve the header. The 8-point D variants are used only for the record
        // rows in drawDetail.
        leftStyle = createLeftStyle(9);
        rightStyle = createRightStyle(9);
        centerStyle = createCenterStyle(9);

        leftStyleD = createLeftStyle(8);
        rightStyleD = createRightStyle(8);

        // 一般線スタイル
        normalLineStyle = createNomalLineStyle();
        // Three line weights: 0.007 cm for separators between records and between amount columns,
        // 0.020 cm for lines above sum rows and for the label/amount divider, and the bold style
        // for the outer frame and header rules.
        normalLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.007));
        middleLineStyle = createNomalLineStyle();
        middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.020));
        boldLineStyle = createBoldLineStyle();
    }

    /**
     * 帳票を生成
     * 
     * @param book 台帳
     * @throws Exception エラー
     */
    public void createDocument(LedgerBook book) throws Exception {

        // 出力ポリシーの設定
        document.setFlushPolicy(2);
        document.setOutputPolicy(2);

        // The flow is kept in a field because drawHeader reads its current frame, so drawHeader
        // depends on this call having run first.
        flow = new JCFlow(document);

        // 帳簿一覧の取得
        List<LedgerSheet> allSheet = book.getSheet();

        // Each sheet gets its own header and record block, and the header cast assumes every sheet
        // carries an FA0100LedgerReportHeader.
        for (int i = 0; i < allSheet.size(); i++) {

            // 帳簿
            LedgerSheet sheet = allSheet.get(i);

            // ヘッダ取得
            FA0100LedgerReportHeader header = (FA0100LedgerReportHeader) sheet.getHeader();

            // ヘッダー部分
            drawHeader(book, header);

            // 明細
            drawDetail(sheet.getDetail());

            // 改ページ
            if (i != allSheet.size() - 1) {
                // No break follows the last sheet, so no page is added after the final content,
                // and an empty book draws nothing.
                flow.newPage();
            }

        }

    }

    /**
     * ヘッダ部分を描画する
     * 
     * @param book 帳簿
     * @param header ヘッダー情報
     * @throws Exception
     */
    protected void drawHeader(LedgerBook book, FA0100LedgerReportHeader header) throws Exception {

        // 基準点の取得
        JCFrame currentFrame = flow.getCurrentFrame();

        // The frame is placed 1 cm in from the top left and sized 27.7 by 21.5 cm before anything
        // is drawn for this sheet.
        currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 1, 1));
        currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 27.7, 21.5));

        // ライター
        LedgerDrawer drawer = new LedgerDrawer(document);

        // タイトルを出力
        LedgerCellTable cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(titleStyle, -256.0, getWord(header.getTitle())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

        // 会社名
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256.0, header.getKaiName()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

        // 伝票日付
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle, -256.0, header.getDenDate()));
        // The company name uses the left style and the document date uses the centre style, but
        // both sit in a single wide cell. The date is drawn at 0.8 cm, below the title and company
        // name at 0 cm.
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.8));

        cellTable = new LedgerCellTable();

        // ページ
        cellTable = new LedgerCellTable();
        // The right-hand block shows the page at 0.9 cm, output date at 1.3, time at 1.7 and key
        // currency at 2.1. Each line is a label cell followed by a 2 cm value cell.
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C01585") + ":"));
        // The value is the document's page count at the moment this header is drawn, so it
        // reflects the pages produced so far.
        cellTable.addCell(new LedgerCell(rightStyle, 2, String.valueOf(document.getPageCount())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.9));

        // 出力日付
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00902") + ":"));
        cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentDate(getLanguageCode())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));

        // 出力時間
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00903") + ":"));
        cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentTime(getLanguageCode())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));

        // 基準通貨
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00360") + ":"));
        cellTable.addCell(new LedgerCell(rightStyle, 2, header.getKeyCurrency()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));

        // 単位
        cellTable = new LedgerCellTable();
        // Unit, increase/decrease and book number use rows 1.3, 1.7 and 2.1, the same rows as the
        // date, time and currency on the right.
        cellTable.addCell(new LedgerCell(leftStyle, -256.0, getWord("C04177") + ":" + header.getOuputUnit()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));

        // 増減選択
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256.0, getWord("C04009") + ":" + header.getIncDec()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));

        // 帳簿番号
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256.0, getWord("C00349") + ":" + header.getBookNo()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));

        // その他
        // 管理１
        if (!Util.isNullOrEmpty(header.getKnr1Caption())) {
            // Each management line is drawn only when its caption is non-empty. A blank 9 cm cell
            // pushes it right, then comes a 3 cm caption, then a full-width colon with code and
            // name. The three lines share rows 1.3, 1.7 and 2.1 with the blocks beside them.
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr1Caption()));
            cellTable.addCell(new LedgerCell(leftStyle, -256.0, ("\uff1a" + header.getKnr1Code() + " " + header.getKnr1Name())));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));
        }

        // 管理２
        if (!Util.isNullOrEmpty(header.getKnr2Caption())) {
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr2Caption()));
            cellTable.addCell(new LedgerCell(leftStyle, -256.0, ("\uff1a" + header.getKnr2Code() + " " + header.getKnr2Name())));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));
        }

        // 管理３
        if (!Util.isNullOrEmpty(header.getKnr3Caption())) {
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr3Caption()));
            cellTable.addCell(new LedgerCell(leftStyle, -256.0, ("\uff1a" + header.getKnr3Code() + " " + header.getKnr3Name())));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));
        }
        // The bold rule at 2.6 cm closes the header. The column heading rows and the vertical
        // frame lines drawn in drawDetail both start from this line.
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 2.6),
                        new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), 2.6));

        // titles[i] captions amounts[i] from getAmounts, which goes on line i+1 of each record.
        // The two layouts share the first entry and differ in the second and third.
        String[] titles = null;
        if (isJP()) {
            titles = new String[] { getShortWord("C03976"),
                    getShortWord("C00198"),
                    getShortWord("C04155") };
        } else {
            titles = new String[] { getShortWord("C03976"),
                    getShortWord("C10741"),
                    getShortWord("C00198") };
        }

        // 項目名称
        cellTable = new LedgerCellTable();
        // Three heading rows, 0.4 cm apart at 2.6, 3.0 and 3.4, mirror the three lines of each
        // record: a wide label cell followed by five 3.5 cm amount columns.
        cellTable.addCell(new LedgerCell(centerStyle, -256.0, getWord("C01103")));
        cellTable.addCell(new LedgerCell(centerStyle, 3.5, StringUtil.leftBX(titles[0], 20)));
        cellTable.addCell(new LedgerCell(centerStyle, 3.5, StringUtil.leftBX(getShortWord("C04156"), 20)));
        cellTable.addCell(new LedgerCell(centerStyle, 3.5, StringUtil.leftBX(getShortWord("C04157"), 20)));
        cellTable.addCell(new LedgerCell(centerStyle, 3.5, StringUtil.leftBX(getShortWord("C04159"), 20)));
        cellTable.addCell(new LedgerCell(centerStyle, 3.5, StringUtil.leftBX(getShortWord("C04174"), 20)));

        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.6));

        // 項目名称
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle, -256.0, getWord("C03990")));
        cellTable.addCell(new LedgerCell(centerStyle, 3.5, StringUtil.leftBX(titles[1], 20)));
        // The 14 cm blank cell spans the remaining four 3.5 cm columns, because the middle line of
        // a record carries only amounts[1].
        cellTable.addCell(new LedgerCell(centerStyle, 14, ""));

        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.0));

        // 項目名称
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle, -256.0, ""));
        cellTable.addCell(new LedgerCell(centerStyle, 3.5, StringUtil.leftBX(titles[2], 20)));
        cellTable.addCell(new LedgerCell(centerStyle, 3.5, getShortWord("C03977")));
        cellTable.addCell(new LedgerCell(centerStyle, 3.5, StringUtil.leftBX(getShortWord("C04158"), 20)));
        cellTable.addCell(new LedgerCell(centerStyle, 3.5, StringUtil.leftBX(getShortWord("C04160"), 20)));
        cellTable.addCell(new LedgerCell(centerStyle, 3.5, StringUtil.leftBX(getShortWord("C04161"), 20)));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.4));

    }

    /**
     * 日本フォーマットで出力するか
     * 
     * @return true:日本フォーマット
     */
    protected boolean isJP() {
        // IS_NOT_JP is static final, so the layout is fixed when the class loads, and later
        // changes to the setting are not seen.
        return !IS_NOT_JP;
    }

    /**
     * 金額取得
     * 
     * @param bean
     * @return 金額の配列
     */
    protected String[] getAmounts(FA0100LedgerReportDetail bean) {
        String[] amounts = null;

        // The element order must match titles in drawHeader: element 0 prints on the first line of
        // a record, element 1 on the second and element 2 on the third.
        if (isJP()) {
            amounts = new String[] {
                                     bean.getSyutokuCost(), // 取得価額
                                     bean.getSalvageAmount(), // 残存価額
                                     bean.getDeprLimAmount() };// 償却限度額
        } else {
            amounts = new String[] {
                                     bean.getSyutokuCost(), // 取得価額
                                     bean.getAssyukuAmount(), // 圧縮額
                                     bean.getSalvageAmount() };// 残存価額
        }
        return amounts;
    }

    /**
     * 詳細部分をΡＤＦに描画する。
     * 
     * @param list 詳細リスト
     * @throws Exception
     */
    protected void drawDetail(List<LedgerSheetDetail> list) throws Exception {

        // ライター
        LedgerDrawer drawer = new LedgerDrawer(document);

        double y = 3.85;

        for (int i = 0; i < list.size(); i++) {

            FA0100LedgerReportDetail bean = (FA0100LedgerReportDetail) list.get(i);

            // A sum row's middle line lands at y + 0.05, the same spot as the thin separator under
            // the previous record, so it thickens that line. The first row is skipped because only
            // headings are above it.
            if (i != 0 && bean.getRowType() == FA0100LedgerReportDetail.RowType.sum) {
                drawer.drawLine(middleLineStyle,
                                new JCUnit.Point(JCUnit.CM, 0, y + 0.05),
                                new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), y + 0.05));
            }

            // 金額取得
            String[] amounts = getAmounts(bean);

            // 第一行
            LedgerCellTable cellTable = new LedgerCellTable();
            // Detail rows show the asset kind code here and the kind name on the second line. Any
            // other row type leaves the code blank and prints getAssetName instead.
            if (bean.getRowType() == FA0100LedgerReportDetail.RowType.detail) {
                cellTable.addCell(new LedgerCell(leftStyleD, -256.0, bean.getAssetKindCode()));
            } else {
                cellTable.addCell(new LedgerCell(leftStyleD, -256.0, ""));
            }
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, amounts[0]));
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getBeginBokaCost())); // 期首簿価
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getDeprAssureCost())); // 償却保証額
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getYtdDeprAmount())); // 当期償却
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getYtdGensonAmount())); // 当期減損
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

            y += 0.35;

            // 第二行
            cellTable = new LedgerCellTable();
            if (bean.getRowType() == FA0100LedgerReportDetail.RowType.detail) {
                cellTable.addCell(new LedgerCell(leftStyleD, -256.0, getWord(bean.getAssetKindName())));
            } else {
                cellTable.addCell(new LedgerCell(leftStyleD, -256.0, getWord(bean.getAssetName())));
            }
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, amounts[1]));
            // This blank matches the 14 cm cell in the 3.0 cm heading row.
            cellTable.addCell(new LedgerCell(centerStyle, 14, ""));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

            y += 0.35;

            // 第三行
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(leftStyleD, -256.0, ""));
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, amounts[2]));
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getNowAmount())); // 当期末簿価
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getRevCost())); // 再評価金額
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getLtdDeprAmount())); // 償却累計
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getLtdGensonAmount())); // 減損累計
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

            y += 0.35;

            // This thin separator sits 0.05 cm below the record's last line, at the same place the
            // next sum row's line will be drawn.
            drawer.drawLine(normalLineStyle,
                            new JCUnit.Point(JCUnit.CM, 0, y + 0.05),
                            new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), y + 0.05));
        }

        // 区切り線
        drawer.drawLine(boldLineStyle,
                        new JCUnit.Point(JCUnit.CM, 0, 3.85),
                        new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), 3.85));

        // A bold rule was just drawn at 3.85 cm between headings and records. Adding 0.05 puts the
        // bottom bold rule exactly on the last record's separator. With an empty list, y goes from
        // 3.85 to 3.90, leaving a closed box with no rows.
        y += 0.05;

        // 区切り線
        drawer.drawLine(boldLineStyle,
                        new JCUnit.Point(JCUnit.CM, 0, y),
                        new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), y));

        // Vertical lines run from the header rule at 2.6 cm down to the bottom rule at y, with the
        // left edge at 0.
        double x = 0;

        // 縦線左端
        drawer.drawLine(boldLineStyle,
                        new JCUnit.Point(JCUnit.CM, x, 2.6),
                        new JCUnit.Point(JCUnit.CM, x, y));

        // The right edge sits at the drawer's full ledger width, the same width the horizontal
        // rules use.
        x = drawer.getLedgerDoubleWidth();

        // 縦線右端
        drawer.drawLine(boldLineStyle,
                        new JCUnit.Point(JCUnit.CM, x, 2.6),
                        new JCUnit.Point(JCUnit.CM, x, y));

        // 縦線項目区切り
        x -= 3.5;
        // Stepping 3.5 cm left from the right edge draws the borders between the five amount
        // columns, and the first four of these lines are thin.
        drawer.drawLine(normalLineStyle,
                        new JCUnit.Point(JCUnit.CM, x, 2.6),
                        new JCUnit.Point(JCUnit.CM, x, y));

        x -= 3.5;
        drawer.drawLine(normalLineStyle,
                        new JCUnit.Point(JCUnit.CM, x, 2.6),
                        new JCUnit.Point(JCUnit.CM, x, y));

        x -= 3.5;
        drawer.drawLine(normalLineStyle,
                        new JCUnit.Point(JCUnit.CM, x, 2.6),
                        new JCUnit.Point(JCUnit.CM, x, y));

        x -= 3.5;
        drawer.drawLine(normalLineStyle,
                        new JCUnit.Point(JCUnit.CM, x, 2.6),
                        new JCUnit.Point(JCUnit.CM, x, y));

        x -= 3.5;
        // The fifth step, 17.5 cm from the right edge, divides the label column from the amounts
        // and uses the middle weight.
        drawer.drawLine(middleLineStyle,
                        new JCUnit.Point(JCUnit.CM, x, 2.6),
                        new JCUnit.Point(JCUnit.CM, x, y));
    }
}
