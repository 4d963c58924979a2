/*
 * Lays out a general ledger report: a header block per ledger sheet, and two printed rows per
 * journal line. initWord reads the book's getter condition once and caches the title, the
 * condition statements, the item-level names, the report currency and the three management-angle
 * labels in fields. It then calls initPoint, which sets startY. drawHeader and drawDetail both
 * read those fields, so initWord must run before either of them draws. startY sets the position of
 * the column headings, their underline and the first detail row, and the static flags read from
 * ServerConfig decide which clearing mark and slip number go into each detail's second row.
 */
package jp.co.zaltefen.trans2.gl.report;

import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerBook;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerGetterCondition;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 総勘定元帳レイアウト
 */
public class GeneralLedgerLayout extends TReportLayout {

    /** BS勘定消込を使用するか */
    public static boolean isUseBS = ServerConfig.isFlagOn("trans.slip.use.bs");

    /** BS勘定消込マークを全て出力するか */
    public static boolean isShowAllBs = ServerConfig.isFlagOn("trans.slip.use.bs.sousai.mark");

    /** AP消込マークを出力しないか */
    public static boolean isNotUseAP = ServerConfig.isFlagOn("trans.slip.disable.ap.zan");

    /** AR消込マークを出力しないか */
    public static boolean isNotUseAR = ServerConfig.isFlagOn("trans.slip.disable.ar.zan");

    /** 日付幅 */
    protected static double DEN_DATE_WIDTH = 1.6d;

    /** 伝票番号幅 */
    protected static double DEN_NO_WIDTH = 2.4d;

    /** 部門名称幅 */
    protected static double DEP_NAME_WIDTH = 2.8d;

    /** 取引先・補助名称幅 */
    protected static double TRI_NAME_WIDTH = 2.8d;

    /** 通貨コード幅 */
    protected static double CUR_CODE_WIDTH = 1.6d;

    /** 金額幅 */
    protected static double AMOUNT_WIDTH = 2.6d;

    /** 整理番号幅 */
    protected static double SEI_NO_WIDTH = 1.8d;

    /** 伝票種別名称幅 */
    protected static double DEN_SYU_NAME_WIDTH = 1.6d;

    /** 更新区分幅 */
    protected static double UPD_KBN_WIDTH = 1.4d;

    /** 通貨 */
    protected Currency currency;

    /** タイトル */
    protected String title;

    /** 日付ステートメント */
    protected String date;

    /** 下位部門内集計ステートメント */
    protected String includeUnderDepartment;

    /** 決算区分ステートメント */
    protected String settlementStage;

    /** 伝票状態ステートメント */
    protected String slipState;

    /** 科目レベルステートメント */
    protected String slipLevel = "";

    /** 管理１Word */
    protected String managementAngle1;

    /** 管理２Word */
    protected String managementAngle2;

    /** 管理３Word */
    protected String managementAngle3;

    /** 開始座標 */
    protected double startY = 0d;

    /**
     * コンストラクタ
     * 
     * @param lang
     * @throws TException
     */
    public GeneralLedgerLayout(String lang) throws TException {
        super(lang);
    }

    /**
     * フレーム縦横ﾎﾟｲﾝﾄｻｲｽﾞ初期化
     */
    @Override
    protected void initFrameSize() {
        // These frame dimensions bound every coordinate used below, from the header lines at 0 to
        // 2.8 down to the detail rows that start at startY.
        this.setFrameSize(28.7d, 21d);
        this.setFrameLocation(0.5d, 1d);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.report.TReportLayout#getBook()
     */
    @Override
    protected GeneralLedgerBook getBook() {
        // This narrowing cast needs the book given to this layout to be a GeneralLedgerBook; any
        // other book type throws ClassCastException on first use.
        return (GeneralLedgerBook) this.book;
    }

    /**
     * Word初期化
     */
    @Override
    protected void initWord() {
        // Every value below comes from this one condition and is stored in a field, so drawing a
        // header or detail never has to build the statements again.
        GeneralLedgerGetterCondition cond = this.getBook().getCondition();

        // タイトル
        this.title = this.getWord("C02414");
        // Word C02414 is kept only at ItemLevel.ITEM; the SUBITEM and DETAILITEM levels, and any
        // other level, switch to word C02415.
        if (ItemLevel.ITEM != cond.getItemLevel()) {
            this.title = this.getWord("C02415");
        }

        // 日付
        this.date = this.getDateRangeStatement(cond.getDateFrom(), cond.getDateTo());

        // 下位部門内集計
        this.includeUnderDepartment = this.getIncludeUnderDepartmentStatement(cond.getOutputCondition()
            .isIncludeUnder());

        // 決算
        this.settlementStage = this.getSettlementStageStagement(cond.getSettlementStage());

        // 伝票状態
        this.slipState = this.getSlipStateStagement(cond.isEntry(), cond.isApprove(), true);

        // slipLevel joins the account config's level names with spaces, one more name per level.
        // SUBITEM gives item name + " " + sub-item name. A level that matches none of the three
        // branches leaves the "" set at declaration.
        AccountConfig ac = cond.getCompany().getAccountConfig();
        // 科目レベル
        if (cond.getItemLevel() == ItemLevel.ITEM) {
            this.slipLevel = ac.getItemName();
        } else if (cond.getItemLevel() == ItemLevel.SUBITEM) {
            this.slipLevel = ac.getItemName() + " " + ac.getSubItemName();
        } else if (cond.getItemLevel() == ItemLevel.DETAILITEM) {
            this.slipLevel = ac.getItemName() + " " + ac.getSubItemName() + " "
                + ac.getDetailItemName();
        }

        // 通貨
        this.currency = cond.getCompany().getAccountConfig().getKeyCurrency();
        // Key currency is the default and FUNCTIONAL switches to the functional currency.
        // drawDetail passes this currency's code to each FormatUtil call together with the row's
        // own currency code, and uses its decimal point for the base-amount cells.
        if (CurrencyType.FUNCTIONAL == cond.getCurrencyType()) {
            this.currency = cond.getCompany().getAccountConfig().getFunctionalCurrency();
        }

        // 管理
        this.managementAngle1 = this.getWord(ManagementAngle.getName(cond.getManagementAngleSearchConditions()
            .get(0)
            .getManagementAngle(), cond.getCompany()));
        // The search-condition list is read at indexes 0, 1 and 2, so it must hold at least three
        // entries. A label is looked up even when the angle is NONE; drawHeader then skips that
        // row.
        this.managementAngle2 = this.getWord(ManagementAngle.getName(cond.getManagementAngleSearchConditions()
            .get(1)
            .getManagementAngle(), cond.getCompany()));
        this.managementAngle3 = this.getWord(ManagementAngle.getName(cond.getManagementAngleSearchConditions()
            .get(2)
            .getManagementAngle(), cond.getCompany()));

        // Called last, so startY is worked out from the same condition that the words above came
        // from.
        this.initPoint();
    }

    /**
     * 座標初期化
     */
    protected void initPoint() {
        // 3.7 is the start when the header needs its lowest management line. Each check below is
        // independent and takes off 0.4. For example, management 3 NONE at ItemLevel.SUBITEM gives
        // 3.3, and management 3 and 2 both NONE at ItemLevel.ITEM gives 2.9.
        this.startY = 3.7d;

        GeneralLedgerGetterCondition cond = this.getBook().getCondition();

        // 管理3
        if (ManagementAngle.NONE == cond.getManagementAngleSearchConditions().get(2).getManagementAngle()
            && ItemLevel.DETAILITEM != cond.getItemLevel()) {
            // A DETAILITEM condition keeps the full height even when management 3 is NONE.
            this.startY -= 0.4d;
        }

        // 管理2
        if (ManagementAngle.NONE == cond.getManagementAngleSearchConditions().get(1).getManagementAngle()
            && ItemLevel.ITEM == cond.getItemLevel()) {
            // This shift needs only management 2 to be NONE at ItemLevel.ITEM; it does not look at
            // management 3.
            this.startY -= 0.4d;
        }
    }

    /**
     * ヘッダー描画実装
     */
    @Override
    protected void drawHeader(LedgerSheetHeader header) throws TException {
        // The header must be a GeneralLedgerHeader, or this cast throws.
        GeneralLedgerHeader h = (GeneralLedgerHeader) header;

        GeneralLedgerGetterCondition cond = this.getBook().getCondition();

        // タイトル
        this.drawer.drawText(this.titleStyle, this.title, 0d, 0d);

        // 会社名
        this.drawer.drawText(this.leftStyle, cond.getCompany().getName(), 0d, 0d);

        // 日付
        this.drawer.drawText(this.centerStyle, this.date, 0d, 1d);

        // 科目コード
        this.drawer.drawText(this.centerStyle, Util.avoidNull(h.getItemCode()) + " " + Util.avoidNull(h.getItemName()),
                             0d, 1.7d);
        // The sub-item and detail-item lines are drawn at every item level. Util.avoidNull is
        // applied to each code and name before they are joined, so missing values go into the text
        // as whatever avoidNull returns rather than as "null".
        this.drawer.drawText(this.centerStyle,
                             Util.avoidNull(h.getSubItemCode()) + " " + Util.avoidNull(h.getSubItemName()),
                             0d,
                             2.1d);
        this.drawer.drawText(this.centerStyle,
                             Util.avoidNull(h.getDetailItemCode()) + " " + Util.avoidNull(h.getDetailItemName()),
                             0d,
                             2.5d);

        LedgerCellTable cellTable = new LedgerCellTable();

        // These default labels are replaced by words C01489 and C01281 when the output condition
        // is a CompanyOutputCondition. The department line and the sub-department condition line
        // both use the result.
        String depWord = this.getShortWord("C01507");
        String subDepWord = this.getShortWord("C00904");
        if (cond.getOutputCondition() instanceof CompanyOutputCondition) {
            depWord = this.getShortWord("C01489");
            subDepWord = this.getShortWord("C01281");
        }

        // 部門
        cellTable = new LedgerCellTable();
        // The organization code comes from the output condition, not the header, so it is the same
        // on every sheet of the book.
        cellTable.addCell(this.leftStyle, 3d, this.getShortWord("C00335") + "："
                                              + cond.getOutputCondition().getOrganizationCode());
        cellTable.addCell(this.leftStyle,
                          -256d,
                          depWord + "：" + Util.avoidNull(h.getDepartmentCode()) + " "
                              + Util.avoidNull(h.getDepartmentName()));
        this.drawer.drawText(cellTable, 0d, 0.8d);

        // 出力条件
        cellTable = new LedgerCellTable();
        // Row 1.2 joins the three statements cached by initWord. Only the department, item and
        // management values change from sheet to sheet.
        cellTable.addCell(this.leftStyle, 3.0d, subDepWord + "　" + "：" + this.includeUnderDepartment);
        cellTable.addCell(this.leftStyle, 3.0d, this.getShortWord("C00610") + "：" + this.settlementStage);
        cellTable.addCell(this.leftStyle,
                          -256d,
                          this.getShortWord("C01069") + "：" + this.slipState);
        this.drawer.drawText(cellTable, 0d, 1.2d);

        // 科目レベル
        cellTable = new LedgerCellTable();
        cellTable.addCell(this.leftStyle, -256d, this.getShortWord("C00906") + "：" + this.slipLevel);
        this.drawer.drawText(cellTable, 0d, 1.6d);

        // 管理１
        if (ManagementAngle.NONE != cond.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
            // A management row is built only when its angle is not NONE: the label cell is 1.6
            // wide, and the second cell holds "：" followed by the header's code and name.
            cellTable = new LedgerCellTable();
            cellTable.addCell(this.leftStyle, 1.6d, this.managementAngle1);
            cellTable.addCell(this.leftStyle,
                              -256d,
                              "："
                                  + Util.avoidNull(h.getManagementAngle1Code()) + " "
                                  + Util.avoidNull(h.getManagementAngle1Name()));
            this.drawer.drawText(cellTable, 0d, 2.0d);
        }

        // 管理２
        if (ManagementAngle.NONE != cond.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
            // Management 2 uses the same two-cell layout at 2.4.
            cellTable = new LedgerCellTable();
            cellTable.addCell(this.leftStyle, 1.6d, this.managementAngle2);
            cellTable.addCell(this.leftStyle,
                              -256d,
                              "："
                                  + Util.avoidNull(h.getManagementAngle2Code()) + " "
                                  + Util.avoidNull(h.getManagementAngle2Name()));
            this.drawer.drawText(cellTable, 0d, 2.4d);
        }

        // 管理３
        if (ManagementAngle.NONE != cond.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
            // Management 3 uses the same two-cell layout at 2.8, the lowest line that initPoint
            // allows for.
            cellTable = new LedgerCellTable();
            cellTable.addCell(this.leftStyle, 1.6d, this.managementAngle3);
            cellTable.addCell(this.leftStyle,
                              -256d,
                              "："
                                  + Util.avoidNull(h.getManagementAngle3Code()) + " "
                                  + Util.avoidNull(h.getManagementAngle3Name()));
            this.drawer.drawText(cellTable, 0d, 2.8d);
        }

        // The output information is placed relative to startY, so it moves up with the headings.
        // With startY 3.7 it lands at 1.1, and with 2.9 at 0.3.
        drawOutputInformation(cond.getAccountBook(), cond.getCurrencyType(), cond.getCompany(), 0d, this.startY - 2.6d);

        // 項目見出し
        cellTable = new LedgerCellTable();
        // There are thirteen heading cells. drawDetail adds its cells with the same width
        // constants in the same order for both of its rows, so any change to a width or to the
        // order has to be made in all three places to keep the columns lined up.
        cellTable.addCell(this.leftStyle, DEN_DATE_WIDTH, getWord("C00599"));
        cellTable.addCell(this.leftStyle, DEN_NO_WIDTH, getWord("C00605"));
        cellTable.addCell(this.leftStyle, DEP_NAME_WIDTH, this.getShortWord("C11067"));
        cellTable.addCell(this.leftStyle, TRI_NAME_WIDTH, getWord("C00408"));
        cellTable.addCell(this.centerStyle, CUR_CODE_WIDTH, getWord("C00371"));
        cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, getWord("C00080"));
        cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, getWord("C00068"));
        cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, getWord("C00199"));
        // This 0.1-wide blank cell is a spacer between the amount columns and the text column;
        // both detail rows add the same spacer.
        cellTable.addCell(this.rightStyle, 0.1d, "");
        cellTable.addCell(this.leftStyle, -256d, getWord("C00119"));
        cellTable.addCell(this.leftStyle, SEI_NO_WIDTH, getWord("C01178"));
        cellTable.addCell(this.leftStyle, DEN_SYU_NAME_WIDTH, getWord("C00917"));
        cellTable.addCell(this.leftStyle, UPD_KBN_WIDTH, getShortWord("C01069"));
        // The headings sit one 0.4 row above startY, and the underline drawn next lies on startY
        // itself, where the first detail row starts.
        this.drawer.drawText(cellTable, 0d, this.startY - 0.4d);

        // 見出し下罫線
        this.drawer.drawLine(this.titleLineStyle,
                             0d,
                             this.startY,
                             this.drawer.getLedgerDoubleWidth(),
                             this.startY);
    }

    /**
     * 詳細情報印字
     */
    @Override
    protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

        GeneralLedgerGetterCondition cond = this.getBook().getCondition();

        // Each detail takes two 0.4 rows, so detail i starts at startY + 0.8 × i. With startY 3.7,
        // the third detail (i = 2) starts at 5.3.
        double y = this.startY;
        for (int i = 0; i < list.size(); i++) {

            GeneralLedgerDetail detail = (GeneralLedgerDetail) list.get(i);

            // 上罫線
            if (i != 0) {
                GeneralLedgerDetail preDetail = (GeneralLedgerDetail) list.get(i - 1);

                // A detail row following another detail gets a broken line. A change between a
                // detail row and any other row type gets a full-width thin line. Two non-detail
                // rows in a row get a thin line that starts at x 9.5 instead of 0.
                if (GeneralLedgerDetail.RowType.Detail == detail.getRowType()) {
                    if (GeneralLedgerDetail.RowType.Detail == preDetail.getRowType()) {
                        this.drawer.drawLine(this.brokenLineStyle,
                                             0d,
                                             y,
                                             this.drawer.getLedgerDoubleWidth(),
                                             y);
                    } else {
                        this.drawer.drawLine(this.thinLineStyle, 0d, y, this.drawer.getLedgerDoubleWidth(), y);
                    }
                } else {
                    if (GeneralLedgerDetail.RowType.Detail == preDetail.getRowType()) {
                        this.drawer.drawLine(this.thinLineStyle, 0d, y, this.drawer.getLedgerDoubleWidth(), y);
                    } else {
                        this.drawer.drawLine(this.thinLineStyle,
                                             9.5d,
                                             y,
                                             this.drawer.getLedgerDoubleWidth(),
                                             y);
                    }
                }
            }

            // Each text is split with a size limit and a count of 2. Index 0 fills the first row
            // and index 1 fills the same column in the second row, so every split list must hold
            // at least two entries.
            List<String> paraCode = StringUtil.getParagraphString(Util.avoidNull(detail.getCustomerName()), 18, 2);
            // The remark goes through getWord before it is split, so a remark held as a word code
            // prints in the report language.
            List<String> paraShortText = StringUtil.getParagraphString(Util.avoidNull(this.getWord(detail.getRemark())),
                                                                      32,
                                                                      2);
            List<String> paraNoSei = StringUtil.getParagraphString(Util.avoidNull(detail.getVoucherNo()), 11, 2);
            List<String> paraName = StringUtil.getParagraphString(Util.avoidNull(detail.getSlipTypeName()), 9, 2);
            // The slip state is turned into a state name, then into a word, and the word is split
            // like the other texts; its first piece goes under the update heading.
            List<String> paraSlipState = StringUtil.getParagraphString(this.getWord(SlipState.getSlipStateName(detail.getSlipState())),
                                                                       8,
                                                                       2);

            LedgerCellTable cellTable = new LedgerCellTable();

            // 伝票日付
            cellTable.addCell(this.leftStyle, DEN_DATE_WIDTH, DateUtil.toYMDString(detail.getSlipDate()));

            // 伝票番号
            cellTable.addCell(this.leftStyle, DEN_NO_WIDTH, detail.getSlipNo());

            // 部門名
            cellTable.addCell(this.leftStyle, DEP_NAME_WIDTH, detail.getDepartmentName(), 18);

            // 取引先
            cellTable.addCell(this.leftStyle, TRI_NAME_WIDTH, paraCode.get(0));

            // 通貨
            if (GeneralLedgerDetail.RowType.KeyCurrencyPreBalance == detail.getRowType()
                || GeneralLedgerDetail.RowType.KeyCurrencyBalance == detail.getRowType()) {
                cellTable.addCell(this.centerStyle, CUR_CODE_WIDTH, "");
            } else {
                cellTable.addCell(this.centerStyle,
                                  CUR_CODE_WIDTH,
                                  FormatUtil.currencyFormat(this.currency.getCode(),
                                                            detail.getCurrencyCode()));
            }

            // 借方
            // 貸方
            if (GeneralLedgerDetail.RowType.Detail == detail.getRowType()
                || GeneralLedgerDetail.RowType.OccurSum == detail.getRowType()) {
                cellTable.addCell(this.rightStyle,
                                  AMOUNT_WIDTH,
                                  FormatUtil.foreingAmountFormat(this.currency.getCode(),
                                                                 detail.getCurrencyCode(),
                                                                 detail.getDebitForeignAmount(),
                                                                 detail.getDecimalPoint()));
                cellTable.addCell(this.rightStyle,
                                  AMOUNT_WIDTH,
                                  FormatUtil.foreingAmountFormat(this.currency.getCode(),
                                                                 detail.getCurrencyCode(),
                                                                 detail.getCreditForeignAmount(),
                                                                 detail.getDecimalPoint()));
            } else {
                cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, "");
                cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, "");
            }

            // 残高(外貨)
            if (GeneralLedgerDetail.RowType.KeyCurrencyPreBalance == detail.getRowType()
                || GeneralLedgerDetail.RowType.KeyCurrencyBalance == detail.getRowType() || !cond.isByCurrency()) {
                cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, "");
            } else {
                cellTable.addCell(this.rightStyle,
                                  AMOUNT_WIDTH,
                                  FormatUtil.foreingAmountFormat(this.currency.getCode(),
                                                                 detail.getCurrencyCode(),
                                                                 detail.getForeignBalance(),
                                                                 detail.getDecimalPoint()));
            }

            // This spacer mirrors the 0.1 heading cell, so the remark column starts at the same x
            // as its heading.
            cellTable.addCell(this.rightStyle, 0.1d, "");

            // 摘要
            cellTable.addCell(this.leftStyle, -256d, paraShortText.get(0));

            // 整理番号
            cellTable.addCell(this.leftStyle, SEI_NO_WIDTH, paraNoSei.get(0));

            // 伝票種別
            cellTable.addCell(this.leftStyle, DEN_SYU_NAME_WIDTH, paraName.get(0));

            // 更新区分
            cellTable.addCell(this.centerStyle, UPD_KBN_WIDTH, paraSlipState.get(0));

            // The first row is drawn at y, and y then moves down one 0.4 row for the second row.
            this.drawer.drawText(cellTable, 0d, y);

            y = y + 0.4d;

            cellTable = new LedgerCellTable();

            // The AP/AR clearing code is only used when BS clearing is off.
            int aparKbn = detail.getSWK_APAR_KESI_KBN();

            String mark = "";
            String slipNo = "";

            // When BS clearing is on, the AP/AR codes are ignored entirely. With isShowAllBs,
            // every row shows its BS slip number or an empty string, and a mark only if the
            // original or opposite flag is set. Otherwise only rows with a BS erase row number get
            // a mark and slip number: C03191 for the original, C11766 for anything else.
            if (isUseBS) {
                // 全て表示
                if (isShowAllBs) {
                    if (detail.isBsEraseOriginal()) {
                        mark = getWord("C03191");
                    } else if (detail.isBsEraseOppt()) {
                        mark = getWord("C11766");
                    }
                    slipNo = Util.avoidNull(detail.getBsEraseSlipNo());
                } else if (detail.getBsEraseRowNo() != null) {
                    if (detail.isBsEraseOriginal()) {
                        mark = getWord("C03191");
                    } else {
                        mark = getWord("C11766");
                    }
                    slipNo = detail.getBsEraseSlipNo();
                }
            } else {
                // AP消込区分(1, 2)またはAR消込区分(3, 4)によりマークを付ける
                if (!isNotUseAP && (aparKbn == 1 || aparKbn == 2)) {
                    if (aparKbn == 1) {
                        mark = getWord("C03191");
                    } else {
                        mark = getWord("C11766");
                    }
                    slipNo = detail.getSWK_APAR_DEN_NO();
                } else if (!isNotUseAR && (aparKbn == 3 || aparKbn == 4)) {
                    if (aparKbn == 3) {
                        mark = getWord("C03191");
                    } else {
                        mark = getWord("C11766");
                    }
                    slipNo = detail.getSWK_APAR_DEN_NO();
                }
            }

            // 消込欄
            // 消込伝票
            cellTable.addCell(this.leftStyle, DEN_DATE_WIDTH, mark);
            cellTable.addCell(this.leftStyle, DEN_NO_WIDTH, slipNo);

            // 相手科目
            cellTable.addCell(this.leftStyle, DEP_NAME_WIDTH, detail.getOtherItemName(), 18);
            // 取引先(2行目)
            cellTable.addCell(this.leftStyle, TRI_NAME_WIDTH, paraCode.get(1));
            // 為替
            cellTable.addCell(this.centerStyle,
                              CUR_CODE_WIDTH,
                              FormatUtil.rateFormat(this.currency.getCode(),
                                                    detail.getCurrencyCode(),
                                                    detail.getRate()));

            // 借方
            // 貸方
            if (GeneralLedgerDetail.RowType.Detail == detail.getRowType()
                || GeneralLedgerDetail.RowType.OccurSum == detail.getRowType()) {
                // Base-currency amounts use the report currency's decimal point, not the row's
                // decimal point used for the foreign amounts above.
                cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, detail.getDebitAmount(), this.currency.getDecimalPoint());
                cellTable.addCell(this.rightStyle,
                                  AMOUNT_WIDTH,
                                  detail.getCreditAmount(),
                                  this.currency.getDecimalPoint());
            } else {
                cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, "");
                cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, "");
            }
            // The base balance is printed for every row type, including the balance rows whose
            // debit and credit cells are blank.
            cellTable.addCell(this.rightStyle,
                              AMOUNT_WIDTH,
                              detail.getBalance(),
                              this.currency.getDecimalPoint());
            
            cellTable.addCell(this.rightStyle, 0.1d, "");

            // The second pieces of the remark, reference number and slip type fill the lower row,
            // matching the columns of the first pieces above.
            cellTable.addCell(this.leftStyle, -256d, paraShortText.get(1));

            // 整理番号
            cellTable.addCell(this.leftStyle, SEI_NO_WIDTH, paraNoSei.get(1));

            // 伝票種別
            cellTable.addCell(this.leftStyle, DEN_SYU_NAME_WIDTH, paraName.get(1));

            // 決算区分
            cellTable.addCell(this.centerStyle,
                              UPD_KBN_WIDTH,
                              this.getSettlementStageStagement(detail.getSettlementStage(), true),
                              8);

            this.drawer.drawText(cellTable, 0d, y);

            // After the second row, y moves down again, so the next detail's top line lands 0.8
            // below this detail's first row.
            y = y + 0.4d;
        }

    }

}
