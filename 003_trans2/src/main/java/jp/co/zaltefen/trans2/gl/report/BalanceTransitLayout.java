/*
 * Lays out one page type of an account balance transition report: the frame size, a header block
 * with the selection conditions and period captions, and one row of amounts per account,
 * sub-account, breakdown or currency line. Every drawing decision reads the
 * BalanceTransitGetterCondition held by the book. initWord caches the header wording and, through
 * initPoint, sets startY. drawHeader and drawDetail both depend on startY, so initWord must run
 * before either of them; until then the wording fields are null and startY is 0. The header's
 * bottom rule sits at startY and the detail rows start there, each 0.5 tall.
 */
package jp.co.zaltefen.trans2.gl.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitBook;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitDetail;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitDetail.RowType;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 勘定推移残高レイアウトクラス
 */
public class BalanceTransitLayout extends TReportLayout {

    /** 勘定科目コード項目名幅 */
    protected static double ITEM_WIDTH = 9.4;

    /** 補助科目コード項目名幅 */
    protected static double SUBITEM_WIDTH = 2.5;

    /** 内訳科目コード項目名幅 */
    protected static double DETAILITEM_WIDTH = 5;

    /** 通貨コード項目名幅 */
    protected static double CURRENCY_WIDTH = 1.0;

    /** 月推移列幅 */
    protected static double MONTH_WIDTH = 2.6;

    /** 四半期推移列幅 */
    protected static double QUARTER_WIDTH = 3.64;

    /** 半期推移列幅 */
    protected static double HALF_WIDTH = 6.06;

    /** 年推移列幅 */
    protected static double YEAR_WIDTH = 9.1;

    /** 下位部門を含むか */
    protected String includeLowerDep;

    /** 決算段階 */
    protected String settlementStage;

    /** 伝票状態 */
    protected String slipState;

    /** 通貨タイプ */
    protected String currencyType;

    /** 管理1 */
    protected String managementAngle1;

    /** 管理2 */
    protected String managementAngle2;

    /** 管理3 */
    protected String managementAngle3;

    /** 通貨 */
    protected Currency currency;

    /** 初期Y軸値 */
    protected double startY = 0;

    /**
     * コンストラクタ.
     * 
     * @param lang
     * @throws TException
     */
    public BalanceTransitLayout(String lang) throws TException {
        super(lang);
    }

    /**
     * 
     * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
     */
    @Override
    protected void initFrameSize() {
        // The frame size and origin depend only on whether output is split by currency.
        BalanceTransitGetterCondition param = getBook().getCondition();

        if (param.isByCurrency()) {
            // By-currency output makes the frame 1.0 wider (28.7 against 27.7), which is exactly
            // CURRENCY_WIDTH, the extra column drawn in that mode. It also moves the frame 0.5
            // further left, so the wider frame fits.
            setFrameSize(28.7, 21.0);
            setFrameLocation(0.5, 1.0);
        } else {
            setFrameSize(27.7, 21.0);
            setFrameLocation(1.0, 1.0);
        }
    }

    /**
     * @return book
     */
    @Override
    protected BalanceTransitBook getBook() {
        // The base class stores the book untyped, so this cast throws ClassCastException if the
        // layout is given any book other than a BalanceTransitBook.
        return (BalanceTransitBook) book;
    }

    /**
     * 文字列初期化
     */
    protected void initWord() {

        // 条件情報
        BalanceTransitGetterCondition param = getBook().getCondition();

        // These labels are resolved once here and reused for each header drawn, rather than
        // rebuilt on every page.
        includeLowerDep = getIncludeUnderDepartmentStatement(param.getOutputCondition().isIncludeUnder());
        settlementStage = getSettlementStageStagement(param.getSettlementStage());

        slipState = getSlipStateStagement(param.isEntry(), param.isApprove(), true);
        // The three management conditions are read as fixed indices 0 to 2, so the list must hold
        // at least three entries, even ones set to NONE; a shorter list throws
        // IndexOutOfBoundsException.
        managementAngle1 = getShortWord(ManagementAngle.getName(param.getManagementAngleSearchConditions().get(0)
            .getManagementAngle(), param.getCompany()));
        managementAngle2 = getShortWord(ManagementAngle.getName(param.getManagementAngleSearchConditions().get(1)
            .getManagementAngle(), param.getCompany()));
        managementAngle3 = getShortWord(ManagementAngle.getName(param.getManagementAngleSearchConditions().get(2)
            .getManagementAngle(), param.getCompany()));

        // The currency chosen by the condition's currency type does two jobs in drawDetail. Its
        // decimal places format every row except currency rows. Its code identifies the currency
        // row whose amounts are left blank.
        currency = param.getCompany().getAccountConfig().getCurrency(param.getCurrencyType());

        // 初期描画点設定
        initPoint();
    }

    /**
     * 初期描画点設定
     */
    protected void initPoint() {
        // startY starts at 3.6 and drops 0.4 for each of management angles 3 and 2 that is NONE;
        // angle 1 is never checked. With both unused, 3.6 - 0.4 - 0.4 = 2.8. The header also draws
        // the ledger and currency type information at startY - 2.6, which is 1.0 normally and 0.2
        // in that case.
        startY = 3.6;
        BalanceTransitGetterCondition param = getBook().getCondition();
        if (ManagementAngle.NONE == param.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
            startY = startY - 0.4;
        }
        if (ManagementAngle.NONE == param.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
            startY = startY - 0.4;
        }
    }

    /**
     * 
     * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawHeader(LedgerSheetHeader)
     */
    @Override
    protected void drawHeader(LedgerSheetHeader header) throws TException {

        // The header passed in must be a BalanceTransitHeader, or the cast throws.
        BalanceTransitHeader head = (BalanceTransitHeader) header;

        BalanceTransitGetterCondition param = getBook().getCondition();

        // タイトル
        drawer.drawText(titleStyle, getTitle(), 0.0, 0.0);

        // 会社名
        drawer.drawText(leftStyle, param.getCompany().getName(), 0.0, 0.0);

        // 年度
        drawer.drawText(centerStyle, getWord("C10305") + "：" + head.getYear(), 0.0, 1.0);

        // 組織
        drawer.drawText(centerStyle, getWord("C00609") + "：" + param.getItemOrganization().getCode() + " "
            + Util.avoidNull(param.getItemOrganization().getName()), 0.0, 1.7);

        LedgerCellTable fTable = new LedgerCellTable();

        // 部門
        String depWord = getShortWord("C01507");// 部門
        String subDepWord = getShortWord("C00904");// 下位部門
        // When the output condition is company based, the organization labels change from
        // department and lower department to company and lower company; the values printed beside
        // them are unchanged.
        if (param.getOutputCondition() instanceof CompanyOutputCondition) {
            depWord = getShortWord("C01489");// 会社
            subDepWord = getShortWord("C01281");// 下位会社
        }

        fTable = new LedgerCellTable();
        // Each header line is a cell table: fixed-width cells on the left and a final cell
        // carrying the remaining text. Rows are stacked at y 0.8 and 1.2.
        fTable.addCell(leftStyle, 3, getShortWord("C00335") + "：" + param.getOutputCondition().getOrganizationCode());
        fTable.addCell(leftStyle, -256, depWord + "："
            + Util.avoidNull(head.getDepartmentCode())
            + " "
            + Util.avoidNull(head.getDepartmentName()));
        drawer.drawText(fTable, 0.0, 0.8);

        fTable = new LedgerCellTable();
        fTable.addCell(leftStyle, 3, subDepWord + "　" + "：" + includeLowerDep);
        fTable.addCell(leftStyle, 3, getShortWord("C00610") + "：" + settlementStage);
        fTable.addCell(leftStyle, -256, getShortWord("C01069") + "：" + slipState);
        drawer.drawText(fTable, 0.0, 1.2);

        // 管理1
        if (ManagementAngle.NONE != param.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
            // Each management row is drawn only when its angle is not NONE, at fixed y positions
            // 1.7, 2.1 and 2.5, 0.4 apart. That 0.4 spacing is the same step initPoint removes for
            // each unused angle 2 or 3.
            fTable = new LedgerCellTable();
            fTable.addCell(leftStyle, 1.6, managementAngle1);
            fTable.addCell(leftStyle, -256, "：" + Util.avoidNull(head.getManagementAngle1Code()) + " "
                + Util.avoidNull(head.getManagementAngle1Name()));
            drawer.drawText(fTable, 0.0, 1.7);
        }

        // 管理2
        if (ManagementAngle.NONE != param.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
            fTable = new LedgerCellTable();
            fTable.addCell(leftStyle, 1.6, managementAngle2);
            fTable.addCell(leftStyle, -256, "：" + Util.avoidNull(head.getManagementAngle2Code()) + " "
                + Util.avoidNull(head.getManagementAngle2Name()));
            drawer.drawText(fTable, 0.0, 2.1);
        }

        // 管理3
        if (ManagementAngle.NONE != param.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
            fTable = new LedgerCellTable();
            fTable.addCell(leftStyle, 1.6, managementAngle3);
            fTable.addCell(leftStyle, -256, "：" + Util.avoidNull(head.getManagementAngle3Code()) + " "
                + Util.avoidNull(head.getManagementAngle3Name()));
            drawer.drawText(fTable, 0.0, 2.5);
        }
        // 台帳区分/通貨タイプ
        drawOutputInformation(param.getAccountBook(),
            param.getCurrencyType(),
            param.getCompany(),
            0.0,
            startY - 2.6);

        // 明細ヘッダ
        AccountConfig ac = param.getCompany().getAccountConfig();
        // The caption of the name column follows the item level, joining the account, sub-account
        // and breakdown names with " / ". An item level other than these three adds no name cell,
        // so the period captions start at the left edge.
        fTable = new LedgerCellTable();
        if (ItemLevel.ITEM == param.getItemLevel()) {
            fTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName());
        } else if (ItemLevel.SUBITEM == param.getItemLevel()) {
            fTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName());
        } else if (ItemLevel.DETAILITEM == param.getItemLevel()) {
            fTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName() + " / "
                + ac.getDetailItemName());
        }

        // 通貨別出力の場合
        if (param.isByCurrency()) {
            // This caption cell only appears in by-currency mode, matching the extra frame width
            // set in initFrameSize.
            fTable.addCell(rightStyle, CURRENCY_WIDTH, getWord("C00371"));
        }

        // 決算期間
        if (SettlementTerm.MONTH == param.getSettlementTerm()) {
            // 前残
            if (head.isFirstHalf()) {
                // In monthly mode, the previous balance caption appears only on the first-half
                // page; the second-half page puts a blank cell there so the six month captions
                // stay in the same columns. head.getMonth() must have at least six entries.
                fTable.addCell(rightStyle, MONTH_WIDTH, getWord("C02569"));
            } else {
                fTable.addCell(rightStyle, MONTH_WIDTH, " ");
            }
            // The amount area has about the same width in every term: 7 × 2.6 = 18.2 for months, 5
            // × 3.64 = 18.2 for quarters, 3 × 6.06 = 18.18 for halves and 2 × 9.1 = 18.2 for the
            // year.
            for (int i = 0; i <= 5; i++) {
                fTable.addCell(rightStyle, MONTH_WIDTH, head.getMonth()[i]);
            }
        } else if (SettlementTerm.QUARTER == param.getSettlementTerm()) {
            // 前残
            fTable.addCell(rightStyle, QUARTER_WIDTH, getWord("C02569"));
            // 四半期
            fTable.addCell(rightStyle, QUARTER_WIDTH, getShortWord("C10918"));
            fTable.addCell(rightStyle, QUARTER_WIDTH, getShortWord("C10919"));
            fTable.addCell(rightStyle, QUARTER_WIDTH, getShortWord("C10920"));
            fTable.addCell(rightStyle, QUARTER_WIDTH, getShortWord("C10921"));
        } else if (SettlementTerm.HALF == param.getSettlementTerm()) {
            // 前残
            fTable.addCell(rightStyle, HALF_WIDTH, getWord("C02569"));
            // 上期
            fTable.addCell(rightStyle, HALF_WIDTH, getShortWord("C02834"));
            // 下期
            fTable.addCell(rightStyle, HALF_WIDTH, getShortWord("C02835"));
        } else if (SettlementTerm.YEAR == param.getSettlementTerm()) {
            // 前残
            fTable.addCell(rightStyle, YEAR_WIDTH, getWord("C02569"));
            // 年間計
            fTable.addCell(rightStyle, YEAR_WIDTH, getWord("C10917"));
        }

        // Captions are drawn one line above startY, and the rule under them is drawn at startY
        // itself, across the full ledger width.
        drawer.drawText(fTable, 0.0, startY - 0.4);

        drawer.drawLine(titleLineStyle, 0.0, startY, this.drawer.getLedgerDoubleWidth(), startY);
    }

    /**
     * タイトル出力
     * 
     * @return タイトル
     */
    protected String getTitle() {
        // Protected so a subclass can put another title on the same layout.
        return getWord("C01987");
    }

    /**
     * 
     * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawDetail(List)
     */
    @Override
    protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

        BalanceTransitGetterCondition param = getBook().getCondition();

        // The first row starts on the header rule at startY, and y moves down 0.5 per row, so the
        // row count per page is bounded by the page length left below startY.
        double y = startY;

        for (int i = 0; i < list.size(); i++) {

            BalanceTransitDetail detail = (BalanceTransitDetail) list.get(i);

            // The first row gets no separator because the header rule is already drawn at startY.
            if (i != 0) {

                // The separator's left start shows the row's level. Item rows span the full width,
                // sub-item rows start at 2.5, and breakdown rows start at 5. Key currency rows
                // start at 9.4 and are drawn at y - 0.5, the top of the previous row. Currency
                // rows get no separator.
                if (RowType.Item == detail.getRowType()) {
                    drawer.drawLine(brokenLineStyle, 0, y, this.drawer.getLedgerDoubleWidth(), y);
                } else if (RowType.SubItem == detail.getRowType()) {
                    drawer.drawLine(brokenLineStyle, SUBITEM_WIDTH, y, this.drawer.getLedgerDoubleWidth(), y);
                } else if (RowType.DetailItem == detail.getRowType()) {
                    drawer.drawLine(brokenLineStyle, DETAILITEM_WIDTH, y, this.drawer.getLedgerDoubleWidth(), y);
                } else if (RowType.KeyCurrency == detail.getRowType()) {
                    drawer.drawLine(brokenLineStyle, ITEM_WIDTH, y - 0.5, this.drawer.getLedgerDoubleWidth(), y - 0.5);
                }
            }

            LedgerCellTable fTable = new LedgerCellTable();

            // 明細
            if (RowType.Item == detail.getRowType()) {
                fTable.addCell(leftStyle, ITEM_WIDTH, detail.getItemName());
            } else if (RowType.SubItem == detail.getRowType()) {
                fTable.addCell(leftStyle, SUBITEM_WIDTH, "");
                // Lower levels are indented by a blank cell, and the name gets the rest of the
                // item column: 9.4 - 2.5 = 6.9 for sub-items and 9.4 - 5 = 4.4 for breakdowns,
                // each with its own extra argument (47 and 30).
                fTable.addCell(leftStyle, ITEM_WIDTH - SUBITEM_WIDTH, detail.getSubItemName(), 47);
            } else if (RowType.DetailItem == detail.getRowType()) {
                fTable.addCell(leftStyle, DETAILITEM_WIDTH, "");
                fTable.addCell(leftStyle, ITEM_WIDTH - DETAILITEM_WIDTH, detail.getDetailItemName(), 30);
            }

            // 通貨別出力の場合
            if (param.isByCurrency()) {
                if (RowType.Currency == detail.getRowType()) {
                    // Currency and key currency rows have no name cell, so one cell 9.4 + 1.0 =
                    // 10.4 wide covers both the name and currency columns. In that cell a currency
                    // row shows its right-aligned currency code, and a key currency row shows
                    // nothing. Other rows add only the blank 1.0-wide currency cell after their
                    // name.
                    fTable.addCell(rightStyle, ITEM_WIDTH + CURRENCY_WIDTH, detail.getCurrencyCode());
                } else if (RowType.KeyCurrency == detail.getRowType()) {
                    fTable.addCell(rightStyle, ITEM_WIDTH + CURRENCY_WIDTH, "");
                } else {
                    fTable.addCell(rightStyle, CURRENCY_WIDTH, "");
                }
            }

            if (RowType.Currency == detail.getRowType()) {
                // A currency row whose code equals the condition currency gets a single empty cell
                // of 2.6 × 7 = 18.2, the full amount-area width, so its amounts are not printed.
                // detail.getCurrencyCode() must not be null here.
                if (detail.getCurrencyCode().equals(currency.getCode())) {
                    fTable.addCell(rightStyle, MONTH_WIDTH * 7);

                } else {
                    if (SettlementTerm.MONTH == param.getSettlementTerm()) {
                        // 金額(前残)
                        if (detail.isFirstHalf()) {
                            // Currency rows for other currencies are formatted through
                            // foreingAmountFormat with the row's own decimal places, not the
                            // condition currency's.
                            fTable.addCell(rightStyle, MONTH_WIDTH, FormatUtil.foreingAmountFormat(detail
                                .getPreBalance(), detail.getDecimalPoint()));
                        } else {
                            fTable.addCell(rightStyle, MONTH_WIDTH, " ");
                        }
                        // 金額(月)
                        if (detail.isFirstHalf()) {
                            // The first-half page shows amount indices 0 to 5 and the second-half
                            // page shows 6 to 11. For example, the third column of a second-half
                            // page is getAmount()[8]. The amount array therefore needs twelve
                            // entries.
                            for (int k = 0; k < 6; k++) {
                                fTable.addCell(rightStyle, MONTH_WIDTH, FormatUtil.foreingAmountFormat(detail
                                    .getAmount()[k], detail.getDecimalPoint()));
                            }
                        } else {
                            for (int k = 6; k < 12; k++) {
                                fTable.addCell(rightStyle, MONTH_WIDTH, FormatUtil.foreingAmountFormat(detail
                                    .getAmount()[k], detail.getDecimalPoint()));
                            }
                        }
                    } else if (SettlementTerm.QUARTER == param.getSettlementTerm()) {
                        // 金額(前残)
                        fTable.addCell(rightStyle, QUARTER_WIDTH, FormatUtil.foreingAmountFormat(detail
                            .getPreBalance(), detail.getDecimalPoint()));
                        // 金額(四半期)
                        for (int k = 1; k <= 4; k++) {
                            // Quarter amounts are fetched by position 1 to 4, not by array index.
                            fTable.addCell(rightStyle, QUARTER_WIDTH, FormatUtil.foreingAmountFormat(detail
                                .getQuoterAmountAt(k), detail.getDecimalPoint()));
                        }
                    } else if (SettlementTerm.HALF == param.getSettlementTerm()) {
                        // 金額(前残)
                        fTable.addCell(rightStyle, HALF_WIDTH,
                            FormatUtil.foreingAmountFormat(detail.getPreBalance(), detail.getDecimalPoint()));
                        // 金額(上期)
                        fTable.addCell(rightStyle, HALF_WIDTH,
                            FormatUtil.foreingAmountFormat(detail.getFirstHalfAmount(), detail.getDecimalPoint()));
                        // 金額(下期)
                        fTable.addCell(rightStyle, HALF_WIDTH,
                            FormatUtil.foreingAmountFormat(detail.getSecondHalfAmount(), detail.getDecimalPoint()));
                    } else if (SettlementTerm.YEAR == param.getSettlementTerm()) {
                        // 金額(前残)
                        fTable.addCell(rightStyle, YEAR_WIDTH,
                            FormatUtil.foreingAmountFormat(detail.getPreBalance(), detail.getDecimalPoint()));
                        // 金額(年間計)
                        fTable.addCell(rightStyle, YEAR_WIDTH,
                            FormatUtil.foreingAmountFormat(detail.getAmount()[11], detail.getDecimalPoint()));
                    }
                }
            } else {
                // Every row other than a currency row, including key currency and account rows,
                // passes the raw amount and the condition currency's decimal places to addCell.
                if (SettlementTerm.MONTH == param.getSettlementTerm()) {
                    // 金額(前残)
                    if (detail.isFirstHalf()) {
                        // As in the header, the previous balance appears only on first-half pages,
                        // and a blank cell keeps the month columns aligned on second-half pages.
                        fTable.addCell(rightStyle, MONTH_WIDTH, detail.getPreBalance(), currency.getDecimalPoint());
                    } else {
                        fTable.addCell(rightStyle, MONTH_WIDTH, " ");
                    }
                    // 金額(月)
                    if (detail.isFirstHalf()) {
                        for (int k = 0; k < 6; k++) {
                            fTable.addCell(rightStyle, MONTH_WIDTH, detail.getAmount()[k], currency.getDecimalPoint());
                        }
                    } else {
                        for (int k = 6; k < 12; k++) {
                            fTable.addCell(rightStyle, MONTH_WIDTH, detail.getAmount()[k], currency.getDecimalPoint());
                        }
                    }
                } else if (SettlementTerm.QUARTER == param.getSettlementTerm()) {
                    // 金額(前残)
                    fTable.addCell(rightStyle, QUARTER_WIDTH, detail.getPreBalance(), currency.getDecimalPoint());
                    // 金額(四半期)
                    for (int k = 1; k <= 4; k++) {
                        fTable.addCell(rightStyle, QUARTER_WIDTH, detail.getQuoterAmountAt(k), currency
                            .getDecimalPoint());
                    }
                } else if (SettlementTerm.HALF == param.getSettlementTerm()) {
                    // 金額(前残)
                    fTable.addCell(rightStyle, HALF_WIDTH, detail.getPreBalance(), currency.getDecimalPoint());
                    // 金額(上期)
                    fTable.addCell(rightStyle, HALF_WIDTH, detail.getFirstHalfAmount(), currency.getDecimalPoint());
                    // 金額(下期)
                    fTable.addCell(rightStyle, HALF_WIDTH, detail.getSecondHalfAmount(), currency.getDecimalPoint());
                } else if (SettlementTerm.YEAR == param.getSettlementTerm()) {
                    // 金額(前残)
                    fTable.addCell(rightStyle, YEAR_WIDTH, detail.getPreBalance(), currency.getDecimalPoint());
                    // 金額(年間計)
                    fTable.addCell(rightStyle, YEAR_WIDTH, detail.getAmount()[11], currency.getDecimalPoint());
                }
            }

            // Text is drawn 0.07 below the row's top line, so it sits inside the row rather than
            // on the separator.
            drawer.drawText(fTable, 0.0, y + 0.07);

            // 描画点をずらす
            y += 0.5;

            // Only after the last row is a full-width closing line drawn at its bottom edge. An
            // empty list draws nothing, not even this line.
            if (i == list.size() - 1) {
                drawer.drawLine(brokenLineStyle, 0, y, this.drawer.getLedgerDoubleWidth(), y);
            }
        }
    }

}
