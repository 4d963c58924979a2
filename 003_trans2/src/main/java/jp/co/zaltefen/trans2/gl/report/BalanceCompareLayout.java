/*
 * Draws a balance-comparison ledger report from a BalanceCompareBook, and every layout choice
 * follows the book's search condition. initFrameSize picks the page frame by whether output is
 * split per currency. initWord builds the header strings and the key currency once, then calls
 * initPoint to set startY. drawHeader places its lower block relative to startY, and drawDetail
 * starts its first row there. So startY is state shared across these methods, and initWord (with
 * initPoint) must run before the header and detail drawing.
 */
package jp.co.zaltefen.trans2.gl.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareBook;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareDetail;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareDetail.RowType;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 残高単位項目比較表(共通)
 */
public class BalanceCompareLayout extends TReportLayout {

    /** 項名幅 */
    protected static double ITEM_WIDTH = 9.3;

    /** 科目名幅 */
    protected static double SUBITEM_WIDTH = 2.5;

    /** 補助科目名幅 */
    protected static double DETAILITEM_WIDTH = 5.0;

    /** 金額幅 */
    protected static double AMOUNT_WIDTH = 2.5;

    /** % 幅 */
    protected static double PER_WIDTH = 1.5;

    /** 通貨項目幅 */
    protected static double CURRENCY_WIDTH = 1.0;

    /** 伝票日付 */
    protected String slipDate;

    /** 下位部門を含む */
    protected String includeLowerDep;

    /** 決算段階 */
    protected String settlementStage;
    
    /** 伝票種別 */
    protected String slipState;

    /** 通貨種別 */
    protected String currencyType;

    /** 集計軸1 */
    protected String managementAngle1;

    /** 集計軸2 */
    protected String managementAngle2;

    /** 集計軸3 */
    protected String managementAngle3;

    /** 基軸通貨オブジェクト */
    protected Currency currency;

    /** Y軸 */
    protected double startY = 0d;

    /**
     * @param lang
     * @throws TException
     */
    public BalanceCompareLayout(String lang) throws TException {
        super(lang);
    }

    /**
     * With per-currency output an extra 1.0-wide currency column is added to the detail rows, so
     * the frame is widened from 27.7 to 28.4 and its left offset is reduced from 1 to 0.65; the
     * height stays 21 in both cases.
     */
    protected void initFrameSize() {

        // 検索条件
        BalanceCompareGetterCondition condition = getBook().getCondition();

        // 通貨別の場合の表示サイズ
        if (condition.isByCurrency()) {
            setFrameSize(28.4, 21);
            setFrameLocation(.65, 1);

        } else {
            // デフォルト
            setFrameSize(27.7, 21);
            setFrameLocation(1, 1);
        }
    }

    /**
     * The inherited book field is cast on every call, so a book of any other type makes the caller
     * fail with a ClassCastException.
     */
    protected BalanceCompareBook getBook() {
        return (BalanceCompareBook) book;
    }

    /**
     * Each header text is resolved here once and kept in fields, so drawHeader can be called for
     * every page without rebuilding them. The management-angle list must hold at least three
     * entries, because indexes 0 to 2 are read without a size check. The key currency fetched here
     * supplies the decimal points and the comparison code that drawDetail uses.
     */
    protected void initWord() {

        // 検索条件
        BalanceCompareGetterCondition condition = getBook().getCondition();

        // 伝票日付
        slipDate = getDateRangeStatement(DateUtil.getFirstDate(condition.getDateFrom()),
                                         DateUtil.getLastDate(condition.getDateTo()));

        // 下位部門を含む
        includeLowerDep = getIncludeUnderDepartmentStatement(condition.getOutputCondition().isIncludeUnder());

        // 決算段階
        settlementStage = getSettlementStageStagement(condition.getSettlementStage());

        // 伝票種別
        slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);

        // 集計軸1-3
        managementAngle1 = getShortWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(0)
                .getManagementAngle(), condition.getCompany()));

        // The names for the second and third angles are resolved even when that angle is NONE;
        // only drawHeader decides whether they are printed.
        managementAngle2 = getShortWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(1)
                .getManagementAngle(), condition.getCompany()));
        managementAngle3 = getShortWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(2)
                .getManagementAngle(), condition.getCompany()));

        // 基軸通貨オブジェクト
        currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

        // initPoint runs last so that startY is reset from 3.6 each time the texts are prepared,
        // instead of being reduced again from an already-shifted value.
        initPoint();
    }

    /**
     * The two checks are independent and each removes 0.4, the spacing between the header's angle
     * rows at 1.7, 2.1 and 2.5. If only the third angle is NONE, startY becomes 3.2. If both are
     * NONE, it becomes 2.8. If the second is NONE but the third is set, it is also 3.2.
     */
    protected void initPoint() {
        // Y軸初期化
        startY = 3.6;

        BalanceCompareGetterCondition condition = getBook().getCondition();

        // 軸3なし
        if (ManagementAngle.NONE == condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {

            // １段目揃えるため減算
            startY = startY - 0.4;
        }

        // 軸2,3なし
        if (ManagementAngle.NONE == condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {

            // １段目揃えるため減算
            startY = startY - 0.4;
        }
    }

    /**
     * Header rows sit at fixed heights (0, 0.8, 1.0, 1.2, 1.7, 2.1, 2.5), while the output
     * information, the column titles and the rule move with startY. The cast means the sheet
     * header passed in must be a BalanceCompareHeader.
     */
    protected void drawHeader(LedgerSheetHeader header) throws TException {

        BalanceCompareHeader h = (BalanceCompareHeader) header;

        // 検索条件
        BalanceCompareGetterCondition condition = getBook().getCondition();

        // 表題
        drawer.drawText(this.titleStyle, getTitleWord(), 0, 0);

        // 会社名
        drawer.drawText(this.leftStyle, condition.getCompany().getName(), 0, 0);

        // 伝票日付
        drawer.drawText(this.centerStyle, slipDate, 0, 1);

        // 科目組織
        drawer.drawText(this.centerStyle, getWord("C00609") + "：" + condition.getItemOrganization().getCode() + " "
                                          + Util.avoidNull(condition.getItemOrganization().getName()), 0, 1.7);

        // The two labels start as the defaults and are swapped for the other word pair only when
        // the output condition is a CompanyOutputCondition.
        String depWord = getShortWord("C01507");
        String subDepWord = getShortWord("C00904");

        if (condition.getOutputCondition() instanceof CompanyOutputCondition) {
            depWord = getShortWord("C01489");
            subDepWord = getShortWord("C01281");
        }

        // 会社・部門・通貨
        LedgerCellTable cellTable = new LedgerCellTable();

        // The first two cells are 3 and 4 wide, matching the cells on the 1.2 row below, so the
        // labels line up in columns; the department cell also passes 27 as an extra argument.
        cellTable.addCell(leftStyle, 3, getShortWord("C00335") + "：" + condition.getOutputCondition().getOrganizationCode());
        cellTable.addCell(leftStyle, 4, depWord + "：" + Util.avoidNull(h.getDepartmentCode()) + " "
                                        + Util.avoidNull(h.getDepartmentName()), 27);

        // A null condition currency falls back to a fixed word, but the code is printed only for
        // per-currency output; otherwise another fixed word is shown in its place.
        String curCode = condition.getCurrency() == null ? getShortWord("C00310") : condition.getCurrency().getCode();
        cellTable.addCell(leftStyle, -256, getShortWord("C10962") + "："
                                           + (condition.isByCurrency() ? curCode : getShortWord("C02099")));

        // This row sits at y 0.8, and the settlement stage and slip state row follows at 1.2.
        drawer.drawText(cellTable, 0, 0.8);

        // 決算段階
        cellTable = new LedgerCellTable();

        cellTable.addCell(leftStyle, 3, subDepWord + "　" + "：" + includeLowerDep);
        cellTable.addCell(leftStyle, 4, getShortWord("C00610") + "：" + settlementStage);
        cellTable.addCell(leftStyle, -256, getShortWord("C01069") + "：" + slipState);

        drawer.drawText(cellTable, 0, 1.2);

        // 集計軸指定
        if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
            cellTable = new LedgerCellTable();
            cellTable.addCell(leftStyle, 1.6, managementAngle1);
            cellTable.addCell(leftStyle,
                              -256,
                              "：" + Util.avoidNull(h.getManagementAngle1Code()) + " "
                                  + Util.avoidNull(h.getManagementAngle1Name()));

            drawer.drawText(cellTable, 0, 1.7);
        }

        if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
            cellTable = new LedgerCellTable();
            cellTable.addCell(leftStyle, 1.6, managementAngle2);
            cellTable.addCell(leftStyle,
                              -256,
                              "：" + Util.avoidNull(h.getManagementAngle2Code()) + " "
                                  + Util.avoidNull(h.getManagementAngle2Name()));

            drawer.drawText(cellTable, 0, 2.1);
        }

        if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
            cellTable = new LedgerCellTable();
            cellTable.addCell(leftStyle, 1.6, managementAngle3);
            cellTable.addCell(leftStyle,
                              -256,
                              "：" + Util.avoidNull(h.getManagementAngle3Code()) + " "
                                  + Util.avoidNull(h.getManagementAngle3Name()));

            drawer.drawText(cellTable, 0, 2.5);
        }

        // With startY at 3.6 the output information lands at 1.0, and with both lower angles NONE
        // (startY 2.8) it lands at 0.2, moving up with the table.
        drawOutputInformation(condition.getAccountBook(),
                              condition.getCurrencyType(),
                              condition.getCompany(),
                              0,
                              this.startY - 2.6);

        // 明細部タイトル
        cellTable = getDetailTitle(condition);
        // The title row is drawn 0.4 above startY, directly over the rule line drawn at startY;
        // drawDetail begins its first row on that same line.
        drawer.drawText(cellTable, 0, this.startY - 0.4);

        // 線の表記
        drawer.drawLine(this.titleLineStyle, 0, this.startY, drawer.getLedgerDoubleWidth(), this.startY); // ───────

    }

    /**
     * タイトル文言の取得
     * 
     * @return 表題文言
     */
    protected String getTitleWord() {
        // 残高単位項目比較表
        return getWord("C02023");
    }

    /**
     * 明細部タイトル行の取得
     * 
     * @param condition 検索条件
     * @return 明細部タイトル行
     */
    protected LedgerCellTable getDetailTitle(BalanceCompareGetterCondition condition) {

        // The cells added here must match drawDetail's cells in order and width. After the item
        // cell and the optional currency cell come four occurrence columns and then four balance
        // columns, each group being three amounts and one percent.
        AccountConfig ac = condition.getCompany().getAccountConfig();

        // タイトル文言起動
        LedgerCellTable cellTable = new LedgerCellTable();

        // 項目
        if (ItemLevel.ITEM == condition.getItemLevel()) {
            // The item heading joins the configured names with " / " down to the chosen item
            // level. An item level outside these three adds no item cell, and every later title
            // moves left.
            cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName());

        } else if (ItemLevel.SUBITEM == condition.getItemLevel()) {
            cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName());

        } else if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
            cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName() + " / "
                                                     + ac.getDetailItemName());
        }

        // 通貨単位（通貨別の場合のみ）
        if (condition.isByCurrency()) {
            // This cell is present only for per-currency output, matching the blank or
            // currency-code cell that drawDetail adds to each row in that mode.
            cellTable.addCell(rightStyle, CURRENCY_WIDTH, getShortWord("C00371"));
        }

        // 発生
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, StringUtil.leftBX(getShortWord("C10905"), 8));
        // The headings are passed through StringUtil.leftBX with lengths 8, 12 and 6, while the
        // word from getWord is used as it is.
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, StringUtil.leftBX(getShortWord("C10906"), 12));
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01571"));
        cellTable.addCell(rightStyle, PER_WIDTH, StringUtil.leftBX(getShortWord("C10907"), 6));

        // 残高
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, StringUtil.leftBX(getShortWord("C10908"), 12));
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, StringUtil.leftBX(getShortWord("C10909"), 12));
        // The same word heads both difference columns, in the occurrence group and in the balance
        // group.
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01571"));
        cellTable.addCell(rightStyle, PER_WIDTH, StringUtil.leftBX(getShortWord("C10907"), 6));

        return cellTable;
    }

    /**
     * 明細部の描画
     * 
     * @param list 描画するリスト
     * @throws TException
     */
    protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

        // 検索条件
        BalanceCompareGetterCondition condition = getBook().getCondition();

        // Y座標
        double y = this.startY;

        // Rows are stacked 0.5 apart from startY, and each row's text is drawn 0.07 below its top
        // line.
        for (int i = 0; i < list.size(); i++) {

            BalanceCompareDetail detail = (BalanceCompareDetail) list.get(i);

            // 1行目以降の場合は罫線を表記
            if (i != 0) {
                // No separator is drawn above the first row because the header rule at startY
                // already bounds it. Later rows get a broken line whose left end shows their
                // depth: 0 for Item, 2.5 for SubItem and 5.0 for DetailItem. Currency rows get
                // none.
                if (RowType.Item == detail.getRowType()) {
                    drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

                } else if (RowType.SubItem == detail.getRowType()) {
                    drawer.drawLine(brokenLineStyle, SUBITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);

                } else if (RowType.DetailItem == detail.getRowType()) {
                    drawer.drawLine(brokenLineStyle, DETAILITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);

                } else if (RowType.KeyCurrency == detail.getRowType()) {
                    // By this point y is the top of the current row, so y - 0.5 is the top of the
                    // previous row. The line starts at ITEM_WIDTH (9.3), leaving the item column
                    // clear.
                    drawer.drawLine(brokenLineStyle, ITEM_WIDTH, y - 0.5, drawer.getLedgerDoubleWidth(), y - 0.5);
                }
            }

            LedgerCellTable cellTable = new LedgerCellTable();

            // 項目単位の場合（全項目）
            if (RowType.Item == detail.getRowType()) {
                cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getItemName());

                // 科目単位の場合（科目）
            } else if (RowType.SubItem == detail.getRowType()) {
                // The blank cell indents the subitem name by 2.5, and the name gets the remaining
                // 9.3 - 2.5 = 6.8 with 47 as the extra argument. Detail items are indented by 5.0
                // and get 4.3 with 29.
                cellTable.addCell(leftStyle, SUBITEM_WIDTH, "");
                cellTable.addCell(leftStyle, ITEM_WIDTH - SUBITEM_WIDTH, detail.getSubItemName(), 47);

                // 補助科目単位の場合（補助科目）
            } else if (RowType.DetailItem == detail.getRowType()) {
                cellTable.addCell(leftStyle, DETAILITEM_WIDTH, "");
                cellTable.addCell(leftStyle, ITEM_WIDTH - DETAILITEM_WIDTH, detail.getDetailItemName(), 29);
            }

            // Currency and KeyCurrency rows have no item cell of their own. For them a single cell
            // of 9.3 + 1.0 = 10.3 spans the item and currency columns, holding the currency code
            // or a blank. Other rows already fill 9.3 and add only a blank 1.0 currency cell.
            if (condition.isByCurrency()) {
                if (RowType.Currency == detail.getRowType()) {
                    cellTable.addCell(rightStyle, ITEM_WIDTH + CURRENCY_WIDTH, detail.getCurrencyCode());

                } else if (RowType.KeyCurrency == detail.getRowType()) {
                    cellTable.addCell(rightStyle, ITEM_WIDTH + CURRENCY_WIDTH, "");

                } else {
                    cellTable.addCell(rightStyle, CURRENCY_WIDTH, "");
                }
            }

            // Currency rows are formatted as text by FormatUtil.foreingAmountFormat using the
            // row's own decimal point. All other rows pass the raw values to addCell with the key
            // currency's decimal point. In both branches a null or empty percent is shown blank;
            // otherwise it is shown with "%" appended.
            if (RowType.Currency == detail.getRowType()) {

                // The currency code of a Currency row must be non-null, because equals is called
                // on it. A row in the key currency gets one blank cell of 2.5 × 7.2 = 18.0, which
                // is exactly the six amount cells (6 × 2.5 = 15.0) plus the two percent cells (2 ×
                // 1.5 = 3.0).
                if (detail.getCurrencyCode().equals(currency.getCode())) {
                    // 基軸通貨と同じ通貨の場合は金額欄を空白
                    cellTable.addCell(rightStyle, AMOUNT_WIDTH * 7.2d);

                } else {
                    // 当月発生
                    cellTable.addCell(rightStyle, AMOUNT_WIDTH,
                                      FormatUtil.foreingAmountFormat(detail.getOccur(), detail.getDecimalPoint()));

                    // 前月発生
                    cellTable.addCell(rightStyle, AMOUNT_WIDTH,
                                      FormatUtil.foreingAmountFormat(detail.getPreOccur(), detail.getDecimalPoint()));

                    // 増減
                    cellTable.addCell(rightStyle, AMOUNT_WIDTH,
                                      FormatUtil.foreingAmountFormat(detail.getOccurDif(), detail.getDecimalPoint()));

                    // ％
                    cellTable.addCell(rightStyle,
                                      PER_WIDTH,
                                      Util.isNullOrEmpty(detail.getOccurDifPer()) ? "" : (detail.getOccurDifPer()
                                                                                                .toString() + "%"));

                    // 当月残高
                    cellTable.addCell(rightStyle, AMOUNT_WIDTH,
                                      FormatUtil.foreingAmountFormat(detail.getBalance(), detail.getDecimalPoint()));

                    // 前月残高
                    cellTable.addCell(rightStyle, AMOUNT_WIDTH,
                                      FormatUtil.foreingAmountFormat(detail.getPreBalance(), detail.getDecimalPoint()));

                    // 増減
                    cellTable.addCell(rightStyle, AMOUNT_WIDTH,
                                      FormatUtil.foreingAmountFormat(detail.getBalanceDif(), detail.getDecimalPoint()));

                    // ％
                    cellTable.addCell(rightStyle,
                                      PER_WIDTH,
                                      Util.isNullOrEmpty(detail.getBalanceDifPer()) ? "" : (detail.getBalanceDifPer()
                                                                                                    .toString() + "%"));
                }

            } else {
                // 当月発生
                cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccur(), currency.getDecimalPoint());

                // 前月発生
                cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreOccur(), currency.getDecimalPoint());

                // 増減
                cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccurDif(), currency.getDecimalPoint());

                // ％
                cellTable.addCell(rightStyle,
                                  PER_WIDTH,
                                  Util.isNullOrEmpty(detail.getOccurDifPer()) ? "" : (detail.getOccurDifPer().toString() + "%"));

                // 当月残高
                cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), currency.getDecimalPoint());

                // 前月残高
                cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreBalance(), currency.getDecimalPoint());

                // 増減
                cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalanceDif(), currency.getDecimalPoint());

                // ％
                cellTable.addCell(rightStyle,
                                  PER_WIDTH,
                                  Util.isNullOrEmpty(detail.getBalanceDifPer()) ? "" : (detail.getBalanceDifPer()
                                                                                               .toString() + "%"));
            }

            // データ表記
            drawer.drawText(cellTable, 0, y + 0.07);
            // y moves to the bottom of the row just drawn, which is where the next row's
            // separator, or the closing line below, is drawn.
            y += 0.5;

            // 最終行の場合は罫線を表記
            if (i == list.size() - 1) {
                // Only after the last row does a full-width broken line close the table. An empty
                // list draws no rows and no closing line.
                drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
            }
        }
    }
}
