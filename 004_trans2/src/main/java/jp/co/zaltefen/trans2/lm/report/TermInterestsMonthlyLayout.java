/*
 * Lays out a yearly interest statement with one column per month. initWord builds the labels, the
 * header column split and the name wrap width from the search condition. drawHeader draws the
 * title block and two header rows, and drawDetail draws each detail as two 0.4-high rows followed
 * by the page's vertical rules. Each detail row ends in eight AMOUNT_WIDTH cells, filled by
 * setInterestDataUP and setInterestDataDown, which sit under the eight labels in columnUpName and
 * columnDownName. The drawing methods read fields that initWord sets, and every method that reads
 * the condition takes grouping entries 0, 1 and 2 without a size check.
 */
package jp.co.zaltefen.trans2.lm.report;

import com.klg.jclass.page.JCUnit;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsBook;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsDetail;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsGetterCondition;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsHeader;

/**
 * 預金利息計算書（月別） レイアウト
 */
public class TermInterestsMonthlyLayout extends TReportLayout {

    /** C、R、Nの幅 */
    protected static double MANAGEMENT_WIDTH = 1.95;

    /** 預金番号の幅 */
    protected static double LOANNO_WIDTH = 2.25;

    /** 利息の幅 */
    protected static double AMOUNT_WIDTH = 2.55;

    /**
     * 年度
     */
    protected int yM = 0;

    /**
     * 年度表示
     */
    protected String term = null;

    /**
     * データの基準Y位置を取得
     */
    protected double startY = 3.000;

    /**
     * 通貨コード
     */
    protected String currencyName = null;

    /**
     * 合計
     */
    protected String sumName = null;

    /**
     * KNR1名称
     */
    protected String knr1Name = null;

    /**
     * KNR2名称
     */
    protected String knr2Name = null;

    /**
     * KNR3名称
     */
    protected String knr3Name = null;

    /**
     * KNR1集計
     */
    protected String knr1SumName = null;

    /**
     * KNR1(2)集計
     */
    protected String knr12SumName = null;

    /**
     * KNR1(2)(3)集計
     */
    protected String knr123SumName = null;

    /** KNR1 */
    protected String groupCode1 = "";

    /** KNR2 */
    protected String groupCode2 = "";

    /** KNR3 */
    protected String groupCode3 = "";

    /**
     * タイトル名
     */
    protected String titleName = "";

    /**
     * 利息表示補助用項目
     */
    protected String[] columnUpName = new String[8];

    /**
     * 利息表示補助用項目
     */
    protected String[] columnDownName = new String[8];

    /**
     * 全角数
     */
    protected int mByte = 0;

    /**
     * コンストラクタ
     * 
     * @param lang
     * @throws TException
     */
    public TermInterestsMonthlyLayout(String lang) throws TException {
        super(lang);
    }

    @Override
    protected void initFrameSize() {
        // The fixed columns add up to 3 × 1.95 + 2.25 + 8 × 2.55 = 28.5, just inside the 28.7
        // frame width set here.
        setFrameSize(28.7, 21.0);
        setFrameLocation(0.5, 1);
    }

    /**
     * @return 帳票Book
     */
    protected TermInterestsBook getBook() {
        // Narrows the inherited book field, so a book of any other type raises ClassCastException
        // here.
        return (TermInterestsBook) book;
    }

    @Override
    protected void initWord() {

        // Entries 0, 1 and 2 are read without a check, so the condition must carry at least three;
        // a level that is not used holds LoanManagementAngle.NONE, and that value drives the
        // column split and the wrap width.
        TermInterestsGetterCondition condition = getBook().getCondition();
        List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

        // Only the year of the target year-month is kept; it heads the term label and, together
        // with the fiscal start month, fixes the first month column.
        yM = DateUtil.getYear(condition.getObjectYM());
        term = "( " + Integer.toString(yM) + getWord("C01940") + " )";

        this.currencyName = getWord("C00371");// 通貨
        this.sumName = "<" + getWord("C01787") + ">"; // 合計
        knr1Name = getShortWord(LoanManagementAngle.getName(groups.get(0).getManagementAngle(), condition.getCompany()));
        knr2Name = getShortWord(LoanManagementAngle.getName(groups.get(1).getManagementAngle(), condition.getCompany()));
        knr3Name = getShortWord(LoanManagementAngle.getName(groups.get(2).getManagementAngle(), condition.getCompany()));
        knr1SumName = "<" + knr1Name + getWord("C01899") + ">";
        // Each subtotal label uses the name of the level it closes: drawDetail shows knr12SumName
        // on Item12Sum rows and knr123SumName on Item123Sum rows.
        knr12SumName = "<" + knr2Name + getWord("C01899") + ">";
        knr123SumName = "<" + knr3Name + getWord("C01899") + ">";
        titleName = getWord("C11314") + "（" + getWord("C02833") + "）";

        // 期間の取得
        int fiscalMonth = condition.getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
        // First day of the fiscal start month in year yM; with a start month of 4 the top row gets
        // labels for months 4 to 9 and the bottom row months 10 to 3, because addMonth carries
        // into the following year.
        Date date = DateUtil.getDate(yM, fiscalMonth, 1);

        // 利息表示補助用項目
        for (int i = 0; i < columnUpName.length; i++) {
            // Indices 0 to 5 put month i on top and month i + 6 below it, matching the interest
            // indices 0 to 5 and 6 to 11 that setInterestDataUP and setInterestDataDown write into
            // the same columns.
            if (i < 6) {
                columnUpName[i] = DateUtil.getMonthShortWord(getLanguageCode(), DateUtil.getMonth(DateUtil.addMonth(
                    date,
                    i)));
                columnDownName[i] = DateUtil
                    .getMonthShortWord(getLanguageCode(), DateUtil.getMonth(DateUtil.addMonth(date, i + 6)));
            } else if (i == 6) {
                // Column 6 holds the two half-year labels, padded by leftBX to 17; they sit over
                // the first-half total on the top row and the second-half total on the bottom row.
                columnUpName[i] = StringUtil.leftBX(getShortWord("C03257"), 17);
                columnDownName[i] = StringUtil.leftBX(getShortWord("C03258"), 17);
            } else {
                // Column 7 is blank on top, where setInterestDataUP adds an empty cell, and
                // labelled below, over the annual interest.
                columnUpName[i] = "";
                columnDownName[i] = getShortWord("C03254");
            }
        }

        // 名称の折り返し文字数
        if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
            // Fewer grouping levels give wider name columns, so the wrap width grows: 12 with
            // three levels, 19 with two and 40 with one; drawDetail passes it to
            // getParagraphString.
            mByte = 12;
        } else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
            mByte = 19;
        } else {
            mByte = 40;
        }

    }

    @Override
    protected void drawHeader(LedgerSheetHeader header) throws TException {

        TermInterestsHeader h = (TermInterestsHeader) header;

        TermInterestsGetterCondition condition = getBook().getCondition();
        List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

        // タイトル
        drawer.drawText(titleStyle, titleName, 0, 0);

        // 会社名
        drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0.6);

        // 通貨コード
        drawer.drawText(leftStyle, getWord("C02731") + "：" + h.getCurrencyCode(), 0, 1.2);

        // 期間
        drawer.drawText(centerStyle, term, 0, 1.2);

        // 出力日時・ページ
        double x = 0;
        double y = 0.6;
        // Output date and page are drawn from (0, 0.6); the currency cell table below reuses x and
        // y and lands at y 1.8.
        drawOutputInformation(drawer, x, y);

        // 通貨種別
        LedgerCellTable cellTable = new LedgerCellTable();
        // The second cell, 2 wide, shows the company's key currency code when isOutputKeyCurrency
        // is set, and the sheet's own currency code otherwise.
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, currencyName));
        cellTable.addCell(new LedgerCell(rightStyle, 2, condition.isOutputKeyCurrency() ? condition.getCompany()
            .getAccountConfig()
            .getKeyCurrency()
            .getCode() : h.getCurrencyCode()));

        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y + 1.2));

        // ヘッダー行1
        cellTable = new LedgerCellTable();
        // The group columns share 3 × MANAGEMENT_WIDTH = 5.85: three cells of 1.95, two of 2.925
        // or one of 5.85, depending on whether entry 2 or entry 1 is not NONE. drawDetail repeats
        // the same split so its codes and names line up under these labels.
        if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
            // E、F、G
            cellTable.addCell(centerStyle, MANAGEMENT_WIDTH, knr1Name);
            cellTable.addCell(centerStyle, MANAGEMENT_WIDTH, knr2Name);
            cellTable.addCell(centerStyle, MANAGEMENT_WIDTH, knr3Name);
        } else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
            // E、F
            double width = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2;
            cellTable.addCell(centerStyle, width, knr1Name);
            cellTable.addCell(centerStyle, width, knr2Name);
        } else {
            // E
            cellTable.addCell(centerStyle, (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH), knr1Name);
        }

        // H
        cellTable.addCell(centerStyle, LOANNO_WIDTH, getWord("C01895"));

        // Eight labels, one for each AMOUNT_WIDTH column; this count must match the eight cells
        // that each setInterestData method adds.
        for (int i = 0; i <= 7; i++) {
            cellTable.addCell(centerStyle, AMOUNT_WIDTH, columnUpName[i]);
        }

        // Header row 1 is at y 2.2 and row 2 at 2.6; the rule at startY (3.0) closes the header
        // and marks where drawDetail starts.
        drawer.drawText(cellTable, 0, 2.2);

        // ヘッダー行2
        cellTable = new LedgerCellTable();

        // C、R、N
        cellTable.addCell(centerStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, "");

        // 預金番号
        cellTable.addCell(centerStyle, LOANNO_WIDTH, "");

        for (int i = 0; i <= 7; i++) {
            cellTable.addCell(centerStyle, AMOUNT_WIDTH, columnDownName[i]);
        }

        drawer.drawText(cellTable, 0, 2.6);

        // The rule at 2.2 is also the top end of every vertical line drawn in drawDetail.
        drawer.drawLine(titleLineStyle, 0, 2.2, drawer.getLedgerDoubleWidth(), 2.2);
        drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);

        // 縦線
        double headerX = MANAGEMENT_WIDTH + 0.1;// C+margin
        if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
            headerX = headerX + MANAGEMENT_WIDTH;// C + R + margin
            headerX = headerX + MANAGEMENT_WIDTH;// C + R + N + margin
        } else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
            // E、F
            headerX = (0.10 + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2;
        }
        headerX = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) + 0.10;// C + R + N
    }

    @Override
    protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

        TermInterestsGetterCondition condition = getBook().getCondition();
        List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

        // データ出力開始位置
        double y = startY;

        groupCode1 = "";
        groupCode2 = "";
        groupCode3 = "";

        // Start of the dashed line between a detail's two rows: 3 × 1.95 + 2.25 + 0.12 = 8.22. The
        // dash therefore runs only under the amount columns and leaves the name and deposit number
        // cells undivided.
        double lineStartX = (MANAGEMENT_WIDTH * 3) + LOANNO_WIDTH + 0.12;
        for (int i = 0; i < list.size(); i++) {

            TermInterestsDetail detail = (TermInterestsDetail) list.get(i);

            // Row 1
            LedgerCellTable cellTable = new LedgerCellTable();

            // Detail rows show the group codes, split as in the header, plus the deposit number
            // padded to 12. Any other row type blanks the group area and puts a right-aligned
            // total label in the deposit number column.
            if (TermInterestsDetail.RowType.Detail == detail.getRowType()) {

                if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
                    // E、F、G
                    cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, detail.getGroupCode1());
                    cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, detail.getGroupCode2());
                    cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, detail.getGroupCode3());
                } else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
                    // E、F
                    double width = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2;
                    cellTable.addCell(leftStyle, width, detail.getGroupCode1());
                    cellTable.addCell(leftStyle, width, detail.getGroupCode2());
                } else {
                    // E
                    cellTable.addCell(leftStyle,
                        (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH),
                        detail.getGroupCode1());
                }

                // 預金番号
                cellTable.addCell(leftStyle, LOANNO_WIDTH, StringUtil.leftBX(detail.getLoanNo(), 12));

            } else {
                // E、F、G
                cellTable.addCell(leftStyle, (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH), "");

                // The label is chosen by row type; the Sum row gets the grand total label.
                if (TermInterestsDetail.RowType.Item123Sum == detail.getRowType()) {
                    cellTable.addCell(rightStyle, LOANNO_WIDTH, knr123SumName);
                } else if (TermInterestsDetail.RowType.Item12Sum == detail.getRowType()) {
                    cellTable.addCell(rightStyle, LOANNO_WIDTH, knr12SumName);
                } else if (TermInterestsDetail.RowType.Item1Sum == detail.getRowType()) {
                    cellTable.addCell(rightStyle, LOANNO_WIDTH, knr1SumName);
                } else if (TermInterestsDetail.RowType.Sum == detail.getRowType()) {
                    cellTable.addCell(rightStyle, LOANNO_WIDTH, sumName);
                }
            }

            // 利息（上段）
            setInterestDataUP(cellTable, detail);

            // Each row is 0.4 high, so one detail advances y by 0.8.
            drawer.drawText(cellTable, 0, y);

            y = y + 0.4;

            drawer.drawLine(brokenLineStyle, lineStartX, y, drawer.getLedgerDoubleWidth(), y);

            // Row 1b
            cellTable = new LedgerCellTable();

            // 名称（複数行）
            List<String> group1Name = StringUtil.getParagraphString(detail.getGroupName1(), mByte, 2);
            // Names are wrapped at mByte, but only the first element of each result is drawn, so a
            // longer name shows only its first line.
            List<String> group2Name = StringUtil.getParagraphString(detail.getGroupName2(), mByte, 2);
            List<String> group3Name = StringUtil.getParagraphString(detail.getGroupName3(), mByte, 2);

            // The second row mirrors the first, with names under their codes and the capital type
            // in parentheses in the deposit number column. Total rows stay blank across all these
            // columns so that their amounts keep their columns.
            if (TermInterestsDetail.RowType.Detail == detail.getRowType()) {

                if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
                    // E、F、G
                    cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, group1Name.get(0));
                    cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, group2Name.get(0));
                    cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, group3Name.get(0));
                } else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
                    // E、F
                    double width = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2;
                    cellTable.addCell(leftStyle, width, group1Name.get(0));
                    cellTable.addCell(leftStyle, width, group2Name.get(0));
                } else {
                    // E
                    cellTable.addCell(leftStyle,
                        (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH),
                        group1Name.get(0));
                }

                // 資金区分
                cellTable.addCell(leftStyle,
                    LOANNO_WIDTH,
                    "(" + getShortWord(CapitalType.getName(detail.getCapitalType())) + ")",
                    14);
            } else {
                // E、F、G、H
                cellTable.addCell(leftStyle,
                    (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + LOANNO_WIDTH),
                    "");
            }

            // 利息（下段）
            setInterestDataDown(cellTable, detail);

            drawer.drawText(cellTable, 0, y);

            y = y + 0.4;

            // A thin full-width rule closes each detail.
            drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

        }

        // Vertical rules are drawn right to left from the right edge W, from 2.2 down to the last
        // y. With an empty list y is still 3.0, so only the header area is ruled.
        double x = drawer.getLedgerDoubleWidth();

        // このページの最後まで縦線をひく
        drawer.drawLine(titleLineStyle, x, 2.2, x, y);

        // 利息部分 縦線を引く
        for (int i = 0; i < 7; i++) {
            x = x - AMOUNT_WIDTH;// 利息+Margin
            // Seven inner boundaries between the eight amount columns, at W − 2.55 through W −
            // 17.85.
            drawer.drawLine(thinLineStyle, x, 2.2, x, y);
        }

        // 年間利息枠 線引く
        x = x - AMOUNT_WIDTH;// 利息+Margin
        // At W − 20.4, the left edge of the first amount column, drawn with the middle line style.
        drawer.drawLine(middleLineStyle, x, 2.2, x, y);

        // 預金番号列
        x = x - (LOANNO_WIDTH + 0.1);
        // Left edge of the deposit number column, a further 2.35 to the left (2.25 width plus
        // 0.1).
        drawer.drawLine(thinLineStyle, x, 2.2, x, y);

        if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
            // E、F、G
            x = x - MANAGEMENT_WIDTH;
            drawer.drawLine(thinLineStyle, x, 2.2, x, y);
            x = x - MANAGEMENT_WIDTH;
            drawer.drawLine(thinLineStyle, x, 2.2, x, y);
        } else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
            // E、F
            x = x - (MANAGEMENT_WIDTH * 1.5);
            drawer.drawLine(thinLineStyle, x, 2.2, x, y);
        }

        // 左側と下にも線引く
        drawer.drawLine(titleLineStyle, 0, 2.2, 0, y);
        // Left border and the closing bottom rule at the final y.
        drawer.drawLine(titleLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

    }

    /**
     * 利息（上段）設定
     * 
     * @param cellTable テーブル
     * @param detail 詳細データ
     * @return LedgerCellTable
     */
    protected LedgerCellTable setInterestDataUP(LedgerCellTable cellTable, TermInterestsDetail detail) {
        // Monthly interest indices 0 to 5 fill the top row; getInterest() must hold at least 12
        // entries, because setInterestDataDown reads 6 to 11.
        for (int i = 0; i < 6; i++) {
            cellTable.addCell(rightStyle,
                AMOUNT_WIDTH,
                detail.getInterest().get(i),
                detail.getDecimalPoint());
        }

        // 上期
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getFirstHalfInterest(), detail.getDecimalPoint());
        // 空列
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
        // Returns the same table it received, now longer by eight cells.
        return cellTable;
    }

    /**
     * 利息（下段）設定
     * 
     * @param cellTable テーブル
     * @param detail 詳細データ
     * @return LedgerCellTable
     */
    protected LedgerCellTable setInterestDataDown(LedgerCellTable cellTable, TermInterestsDetail detail) {

        // Indices 6 to 11 sit under indices 0 to 5, so each column pairs months six apart.
        for (int i = 6; i < 12; i++) {
            cellTable.addCell(rightStyle,
                AMOUNT_WIDTH,
                detail.getInterest().get(i),
                detail.getDecimalPoint());
        }

        // 下期
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getSecondHalfInterest(), detail.getDecimalPoint());
        // 年間利息
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getAnnualInterest(), detail.getDecimalPoint());
        return cellTable;
    }

}
