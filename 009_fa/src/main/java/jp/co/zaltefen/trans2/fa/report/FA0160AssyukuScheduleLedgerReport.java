/*
 * Draws the compression schedule ledger PDF on top of TReportLayout. drawHeader prints the title,
 * company, page, date, time, currency, period and four lines of search conditions. It then prints
 * two column-heading rows between bold rules at 3.3 cm and 3.9 cm. drawDetail prints one 0.4 cm
 * row per detail bean starting at 3.9 cm and closes the grid with borders and column dividers.
 * Both methods build their own LedgerDrawer on the inherited document and use the styles the
 * constructor sets up through setStyle, while a static FaConfig read from the Seasar container at
 * class load decides whether the header shows the depreciation date condition.
 */
package jp.co.zaltefen.trans2.fa.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerDrawer;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.fa.model.util.FaConfig;
import jp.co.zaltefen.trans2.fa.model.util.FaConfigManager;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 圧縮スケジュール元帳(PDF)
 */
public class FA0160AssyukuScheduleLedgerReport extends TReportLayout {

    /** 普通線のスタイル */
    protected JCDrawStyle normalLineStyle;

    /** 太線のスタイル */
    protected JCDrawStyle boldLineStyle;

    /** 中サイズで中央寄せ文字のスタイル */
    protected JCTextStyle centerStyleD;

    /** 小サイズで左寄せ文字のスタイル */
    protected JCTextStyle leftStyleS;

    /** 小サイズで右寄せ文字のスタイル */
    protected JCTextStyle rightStyleS;

    /** 小サイズで中央寄せ文字のスタイル */
    protected JCTextStyle centerStyleS;

    /** 資産番号の幅 */
    protected static double ASSET_NO_WIDTH = 1.6;

    /** 資産名称の幅 */
    protected static double ASSET_NAME_WIDTH = -256d;

    /** 摘要の幅 */
    protected static double TEK_WIDTH = 1.0;

    /** 日付の幅 */
    protected static double DATE_WIDTH = 1.6;

    /** 償却方法の幅 */
    protected static double DepMETHOD_WIDTH = 1.6;

    /** 耐用年数の幅 */
    protected static double EstLIFE_WIDTH = 0.9;

    /** その他の幅 */
    protected static double COST_WIDTH = 1.8;

    /** 微調整 */
    protected double adjust = 0.1;

    /** FAConfig */
    protected static FaConfig config = null;

    static {
        // Runs once when the class is initialised. The FaConfig fetched here is held in a static
        // field and shared by every report instance, and drawHeader reads its isDeprDate flag for
        // the fourth condition line.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaConfigManager fm = (FaConfigManager) container.getComponent(FaConfigManager.class);
        FA0160AssyukuScheduleLedgerReport.config = fm.getFaConfig();
    }

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     * @throws TException
     */
    public FA0160AssyukuScheduleLedgerReport(String lang) throws TException {
        // The parent constructor runs first with the language, then setStyle builds the text and
        // line styles. Header and detail drawing both read these fields, so an override of
        // setStyle must still assign all six.
        super(lang);
        setStyle();
    }

    /**
     * スタイルを設定する
     */
    protected void setStyle() {
        // Headings use 7-point centred text (the D style), while condition lines and detail cells
        // use the 6-point S styles; the sizes go straight to the parent's create*Style helpers.
        centerStyleD = createCenterStyle(7);
        leftStyleS = createLeftStyle(6);
        rightStyleS = createRightStyle(6);
        centerStyleS = createCenterStyle(6);

        normalLineStyle = createNomalLineStyle();
        // Replaces the default width from createNomalLineStyle with a 0.007 cm stroke. This thin
        // rule is used for detail underlines and for most column dividers.
        normalLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.007));
        boldLineStyle = createBoldLineStyle();
    }

    /**
     * ヘッダーを作成する
     * 
     * @param header ヘッダー
     * @throws TException
     */
    @Override
    protected void drawHeader(LedgerSheetHeader header) throws TException {

        // The header bean must be a FA0160AssyukuScheduleLedgerReportHeader; any other
        // LedgerSheetHeader subtype fails here with a ClassCastException.
        FA0160AssyukuScheduleLedgerReportHeader h = (FA0160AssyukuScheduleLedgerReportHeader) header;

        // Places the current frame 0.4 cm from the left and 1 cm from the top, sized 28.9 by 21.5
        // cm. All later offsets in this method and in drawDetail are measured inside this frame.
        JCFrame currentFrame = flow.getCurrentFrame();
        currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 0.4, 1));
        currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 28.9, 21.5));

        // Binds a fresh drawer to the inherited document before anything is drawn; drawDetail
        // builds its own drawer in the same way.
        drawer = new LedgerDrawer(document);

        // 帳票名
        LedgerCellTable cellTable = new LedgerCellTable();
        // The title and the company name share the origin point and differ only in style: the
        // title uses titleStyle and the company name uses leftStyle.
        cellTable.addCell(new LedgerCell(titleStyle, -256d, getWord(h.getTitle())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

        // 会社名
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256d, h.getKaiName()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

        // ページ
        cellTable = new LedgerCellTable();
        // The right-hand block stacks label/value pairs 0.4 cm apart: page at 1.5, date at 1.9,
        // time at 2.3 and currency at 2.7. Each value sits in a 2 cm cell after its label.
        cellTable.addCell(new LedgerCell(rightStyle, -256d, getWord("C01585") + ":"));
        // Prints the document's page count at the moment this header is drawn.
        cellTable.addCell(new LedgerCell(rightStyle, 2d, String.valueOf(document.getPageCount())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.5));

        // 日付
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256d, getWord("C00902") + ":"));
        cellTable.addCell(new LedgerCell(rightStyle, 2d, book.getCurrentDate(getLanguageCode())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.9));

        // 時間
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256d, getWord("C00903") + ":"));
        cellTable.addCell(new LedgerCell(rightStyle, 2d, book.getCurrentTime(getLanguageCode())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.3));

        // 計算基準通貨
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256d, getWord("C00360") + ":"));
        cellTable.addCell(new LedgerCell(rightStyle, 2d, h.getKeyCurrency()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.7));

        // 期間
        String denDate = "（" + getWord("C00898") + h.getDateFrom() + " ～" + getWord("C00899") + h.getDateTo() + "）";
        // The period text joins the two date strings as the header bean returns them, wraps them
        // in full-width brackets and is centred at 1 cm.
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle, -256d, denDate));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1));

        // 以下、検索条件

        // *一行目*
        cellTable = new LedgerCellTable();
        // Search conditions sit on rows at 1.6, 2.0, 2.4 and 2.8 cm, in a 5 cm cell, an 8 cm cell
        // and further cells. Each code and its name are joined with a space and passed through
        // StringUtil.leftBX with 45 for the first cell and 74 for the second.
        cellTable.addCell(new LedgerCell(leftStyleS, 5d, StringUtil
            .leftBX(getWord("C01103") + "：" + h.getAssetKindCode() + " " + h.getAssetKindName(), 45)));
        cellTable.addCell(new LedgerCell(leftStyleS, 8d, StringUtil
            .leftBX(getWord("C10591") + ":" + h.getTrueAssetNo() + " " + h.getTrueAssetName(), 74)));
        cellTable.addCell(new LedgerCell(leftStyleS, -256d, getWord("C01165") + "："
            + h.getTrueDeprMethod()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.6));

        // *二行目*
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyleS, 5d, StringUtil.leftBX(getWord("C03942") + "：" + h.getKnrDepCode()
            + " " + h.getKnrDepName(), 45)));
        cellTable
            .addCell(new LedgerCell(leftStyleS, 8d, StringUtil.leftBX(getWord("C03937") + "：" + h.getTrueConsCode()
                + " " + h.getTrueConsName(), 74)));
        // Only the estimated life goes through Util.avoidNull; the other condition values are
        // concatenated as they are.
        cellTable.addCell(new LedgerCell(leftStyleS, 5d, getWord("C00350") + "：" + Util.avoidNull(h.getTrueEstimatedLife())));
        cellTable.addCell(new LedgerCell(leftStyleS, -256d, getWord("C10614") + "："
            + h.getTrueAssetDeprTerminateNendo()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2));

        // *三行目*
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyleS, 5d, getWord("C04178") + ":" + h.getBookName()));
        cellTable.addCell(new LedgerCell(leftStyleS, 8d, StringUtil.leftBX(getWord("C03932") + "：" + h.getTrueDetCode()
            + " " + h.getTrueDetName(), 74)));
        cellTable.addCell(new LedgerCell(leftStyleS, -256d, getWord("C04182") + "："
            + h.getTrueDeprRate()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.4));

        // *四行目*
        cellTable = new LedgerCellTable();
        // An empty 5 cm cell keeps the asset group condition aligned under the second cell of the
        // lines above.
        cellTable.addCell(new LedgerCell(leftStyleS, 5d, ""));
        cellTable.addCell(new LedgerCell(leftStyleS, 8d, StringUtil
            .leftBX(getWord("C03923") + "：" + h.getTrueAssetGroupCode() + " " + h.getTrueAssetGroupName(), 74)));
        cellTable.addCell(new LedgerCell(leftStyleS, 5d, getWord("C10615") + "：" + h.getTrueSyutokuDate()));
        // With the depreciation-date option on, the last cell shows the depreciation date.
        // Otherwise a cell with null text is added, so the line keeps the same four cells.
        if (config.isDeprDate()) {
            cellTable.addCell(new LedgerCell(leftStyleS, -256d, getWord("C11926") + "："
                + h.getTrueDeprDate()));
        } else {
            cellTable.addCell(new LedgerCell(leftStyleS, -256d, null));
        }
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.8));

        // *データ行目*
        LedgerCellTable cellTable1 = new LedgerCellTable();
        LedgerCellTable cellTable2 = new LedgerCellTable();

        // Column headings are two stacked tables, cellTable1 at 3.25 cm and cellTable2 at 3.5 cm.
        // Each column adds one cell to both with the same width, so the n-th cells line up into a
        // two-line heading.
        cellTable1.addCell(new LedgerCell(centerStyleD, ASSET_NO_WIDTH, ""));
        cellTable2.addCell(new LedgerCell(centerStyleD, ASSET_NO_WIDTH, getWord("C01105")));

        cellTable1.addCell(new LedgerCell(centerStyleD, ASSET_NAME_WIDTH, ""));
        cellTable2.addCell(new LedgerCell(centerStyleD, ASSET_NAME_WIDTH, getWord("C00927")));

        cellTable1.addCell(new LedgerCell(centerStyleD, TEK_WIDTH, ""));
        cellTable2.addCell(new LedgerCell(centerStyleD, TEK_WIDTH, StringUtil.leftBX(getWord("C10618"), 4)));

        cellTable1.addCell(new LedgerCell(centerStyleD, DATE_WIDTH, ""));
        cellTable2.addCell(new LedgerCell(centerStyleD, DATE_WIDTH, StringUtil.leftBX(getWord("C10617"), 8)));

        cellTable1.addCell(new LedgerCell(centerStyleD, DepMETHOD_WIDTH, ""));
        cellTable2.addCell(new LedgerCell(centerStyleD, DepMETHOD_WIDTH, StringUtil.leftBX(getWord("C01165"), 8)));

        // Where the upper row is blank, the lower row alone names the column; the life column and
        // several amount columns put text in both rows.
        cellTable1.addCell(new LedgerCell(centerStyleD, EstLIFE_WIDTH, StringUtil.leftBX(getWord("C10660"), 4)));
        cellTable2.addCell(new LedgerCell(centerStyleD, EstLIFE_WIDTH, StringUtil.leftBX(getWord("C10664"), 4)));

        // Nine COST_WIDTH columns follow. They match the nine amount cells written per row in
        // drawDetail and the nine dividers drawn from the right edge there.
        cellTable1.addCell(new LedgerCell(centerStyleD, COST_WIDTH, ""));
        cellTable2.addCell(new LedgerCell(centerStyleD, COST_WIDTH, StringUtil.leftBX(getWord("C10741"), 6)));

        cellTable1.addCell(new LedgerCell(centerStyleD, COST_WIDTH, ""));
        cellTable2.addCell(new LedgerCell(centerStyleD, COST_WIDTH, StringUtil.leftBX(getWord("C10785"), 10)));

        cellTable1.addCell(new LedgerCell(centerStyleD, COST_WIDTH, StringUtil.leftBX(getWord("C10662"), 6)));
        cellTable2.addCell(new LedgerCell(centerStyleD, COST_WIDTH, StringUtil.leftBX(getWord("C10741"), 6)));

        cellTable1.addCell(new LedgerCell(centerStyleD, COST_WIDTH, getShortWord("C00104")));
        cellTable2.addCell(new LedgerCell(centerStyleD, COST_WIDTH, StringUtil.leftBX(getWord("C10784"), 10)));

        cellTable1.addCell(new LedgerCell(centerStyleD, COST_WIDTH, getWord("C10663")));
        cellTable2.addCell(new LedgerCell(centerStyleD, COST_WIDTH, StringUtil.leftBX(getWord("C10783"), 10)));

        cellTable1.addCell(new LedgerCell(centerStyleD, COST_WIDTH, getWord("C10663")));
        cellTable2.addCell(new LedgerCell(centerStyleD, COST_WIDTH, StringUtil.leftBX(getWord("C11050"), 10)));

        cellTable1.addCell(new LedgerCell(centerStyleD, COST_WIDTH, StringUtil.leftBX(getWord("C10785"), 10)));
        cellTable2.addCell(new LedgerCell(centerStyleD, COST_WIDTH, StringUtil.leftBX(getWord("C10784"), 10)));

        cellTable1.addCell(new LedgerCell(centerStyleD, COST_WIDTH, getWord("C01784")));
        cellTable2.addCell(new LedgerCell(centerStyleD, COST_WIDTH, StringUtil.leftBX(getWord("C10784"), 10)));

        cellTable1.addCell(new LedgerCell(centerStyleD, COST_WIDTH, ""));
        cellTable2.addCell(new LedgerCell(centerStyleD, COST_WIDTH, StringUtil.leftBX(getWord("C10748"), 10)));

        drawer.drawText(cellTable1, new JCUnit.Point(JCUnit.CM, 0, 3.25));
        drawer.drawText(cellTable2, new JCUnit.Point(JCUnit.CM, 0, 3.5));

        // Bold rules at 3.3 and 3.9 cm frame the heading rows. They extend 0.1 cm past
        // getLedgerDoubleWidth, the same margin drawDetail adds through adjust.
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 3.3), new JCUnit.Point(JCUnit.CM, drawer
            .getLedgerDoubleWidth()
            + 0.1, 3.3));
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 3.9), new JCUnit.Point(JCUnit.CM, drawer
            .getLedgerDoubleWidth()
            + 0.1, 3.9));

    }

    /**
     * 詳細行を書く
     * 
     * @param list 行リスト
     * @throws TException
     */
    @Override
    protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
        // Starts a new drawer and places the first row at 3.9 cm, directly under the heading's
        // lower bold rule.
        this.drawer = new LedgerDrawer(document);
        double y = 3.9;

        // Row i is drawn at 3.9 + 0.4 × i cm. For example, the third row (i = 2) sits at 4.7 cm
        // and its underline at 5.1 cm.
        for (int i = 0; i < list.size(); i++) {

            FA0160AssyukuScheduleLedgerReportDetail bean = (FA0160AssyukuScheduleLedgerReportDetail) list.get(i);

            // 小計など
            if (i != 0 && FA0160AssyukuScheduleLedgerReportDetail.RowType.sum == bean.getRowType()) {
                // A sum row other than the first gets a middle-weight rule above it to separate it
                // from the rows before. For the first row, the heading's bold rule at 3.9 cm
                // already serves.
                drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, y), new JCUnit.Point(JCUnit.CM,
                    drawer.getLedgerDoubleWidth() + 0.1, y));
            }

            LedgerCellTable cellTable = new LedgerCellTable();

            // Only detail rows show the asset number, written as number and sub-number joined by a
            // hyphen. Sum and other rows leave this cell blank.
            if (FA0160AssyukuScheduleLedgerReportDetail.RowType.detail == bean.getRowType()) {
                cellTable.addCell(new LedgerCell(leftStyleS, ASSET_NO_WIDTH, bean.getAssetNo() + "-"
                    + bean.getAssetSubNo()));
            } else {
                cellTable.addCell(new LedgerCell(leftStyleS, ASSET_NO_WIDTH, ""));
            }

            // Cells are added in the same column order and widths as the heading. Changing a width
            // or the order here needs the same change in drawHeader and in the divider positions
            // below.
            cellTable.addCell(new LedgerCell(leftStyleS, ASSET_NAME_WIDTH, StringUtil.leftBX(bean.getAssetName(), 36)));

            cellTable.addCell(new LedgerCell(leftStyleS, TEK_WIDTH, StringUtil.leftBX(bean.getTransactKbn(), 8)));

            cellTable.addCell(new LedgerCell(centerStyleS, DATE_WIDTH, bean.getTransactDate()));

            cellTable.addCell(new LedgerCell(leftStyleS, DepMETHOD_WIDTH, StringUtil.leftBX(bean.getDeprMethod(), 13)));

            String estLife = null;
            // Estimated life is formatted with zero decimal places only when present. Null or
            // empty leaves the cell text null rather than a formatted zero.
            if (!Util.isNullOrEmpty(bean.getEstimatedLife())) {
                estLife = NumberFormatUtil.formatNumber(bean.getEstimatedLife(), 0);
            }
            cellTable.addCell(new LedgerCell(centerStyleS, EstLIFE_WIDTH, estLife));

            // The nine amount values are placed right-aligned exactly as the bean returns them,
            // with no formatting here.
            cellTable.addCell(new LedgerCell(rightStyleS, COST_WIDTH, bean.getAssyukuCost()));

            cellTable.addCell(new LedgerCell(rightStyleS, COST_WIDTH, bean.getIncDecAssyukuCost()));

            cellTable.addCell(new LedgerCell(rightStyleS, COST_WIDTH, bean.getAfterAssyukuCost()));

            cellTable.addCell(new LedgerCell(rightStyleS, COST_WIDTH, bean.getBeginAssyukuBoka()));

            cellTable.addCell(new LedgerCell(rightStyleS, COST_WIDTH, bean.getAnnDeprAmount()));

            cellTable.addCell(new LedgerCell(rightStyleS, COST_WIDTH, bean.getYtdDeprAmount()));

            cellTable.addCell(new LedgerCell(rightStyleS, COST_WIDTH, bean.getIncDecAssyukuBoka()));

            cellTable.addCell(new LedgerCell(rightStyleS, COST_WIDTH, bean.getNowAssyukuBoka()));

            cellTable.addCell(new LedgerCell(rightStyleS, COST_WIDTH, bean.getLtdDeprAmount()));

            // 本行
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0d, y));
            // Advances y after drawing, so after n rows y ends at 3.9 + 0.4 × n cm, e.g. 7.9 cm
            // for ten rows. The closing rules below use that value.
            y += 0.4;

            // 罫線
            if (FA0160AssyukuScheduleLedgerReportDetail.RowType.detail == bean.getRowType()) {
                // Detail rows are underlined with the thin normal rule, and every other row type
                // with the middle rule.
                drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, 0, y), new JCUnit.Point(JCUnit.CM,
                    drawer.getLedgerDoubleWidth() + adjust, y));
            } else {
                drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, y), new JCUnit.Point(JCUnit.CM,
                    drawer.getLedgerDoubleWidth() + adjust, y));
            }
        }

        // Draws the top rule at 3.3 cm again and a bold bottom rule at the final y to close the
        // table. With an empty list y stays 3.9, so the box covers only the heading.
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 3.3), new JCUnit.Point(JCUnit.CM, drawer
            .getLedgerDoubleWidth()
            + adjust, 3.3));
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, y), new JCUnit.Point(JCUnit.CM, drawer
            .getLedgerDoubleWidth()
            + adjust, y));

        // Left and right bold borders run from the heading top down to the last row.
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 3.3), new JCUnit.Point(JCUnit.CM, 0, y));
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth() + adjust, 3.3),
            new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth() + adjust, y));

        // The first divider sits after the asset number column, measured from the left at 1.6 cm.
        double x = ASSET_NO_WIDTH;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3), new JCUnit.Point(JCUnit.CM, x, y));

        // 以下、線を引く
        x = drawer.getLedgerDoubleWidth() + adjust - COST_WIDTH;
        // The remaining dividers are measured leftwards from the right border W =
        // getLedgerDoubleWidth() + adjust. Each amount column takes one COST_WIDTH step of 1.8 cm:
        // W - 1.8, W - 3.6 and so on down to W - 16.2.
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3), new JCUnit.Point(JCUnit.CM, x, y));

        x -= COST_WIDTH;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3), new JCUnit.Point(JCUnit.CM, x, y));

        x -= COST_WIDTH;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3), new JCUnit.Point(JCUnit.CM, x, y));

        x -= COST_WIDTH;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3), new JCUnit.Point(JCUnit.CM, x, y));

        x -= COST_WIDTH;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3), new JCUnit.Point(JCUnit.CM, x, y));

        x -= COST_WIDTH;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3), new JCUnit.Point(JCUnit.CM, x, y));

        x -= COST_WIDTH;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3), new JCUnit.Point(JCUnit.CM, x, y));

        x -= COST_WIDTH;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3), new JCUnit.Point(JCUnit.CM, x, y));

        x -= COST_WIDTH;
        // The ninth step, at W - 16.2, separates the amount block from the text columns and uses
        // the middle rule instead of the thin one.
        drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3), new JCUnit.Point(JCUnit.CM, x, y));

        // Subtracting the life column gives the next divider at W - 17.1.
        x -= EstLIFE_WIDTH;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3), new JCUnit.Point(JCUnit.CM, x, y));

        // The depreciation method step takes an extra 0.1 cm, which puts this divider at W - 18.8;
        // the date column then gives W - 20.4.
        x = x - DepMETHOD_WIDTH - 0.1;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3), new JCUnit.Point(JCUnit.CM, x, y));

        x -= DATE_WIDTH;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3), new JCUnit.Point(JCUnit.CM, x, y));

        // The last divider, at W - 21.4, closes the remarks column. The asset name column has
        // width -256d rather than a length, so its span is what lies between this line and the one
        // at 1.6 cm.
        x -= TEK_WIDTH;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3), new JCUnit.Point(JCUnit.CM, x, y));
    }
}
