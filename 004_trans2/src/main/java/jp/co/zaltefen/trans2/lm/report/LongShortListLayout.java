/*
 * Draws a report page that lists balance, one-year and long-term amounts per borrowing, grouped
 * under up to three management-angle columns taken from the book's search condition. initWord
 * builds the heading and sum-row labels into fields. drawHeader and drawDetail then read those
 * fields, so initWord has to run before either of them draws. drawHeader prints the title block
 * and column headings and ends with a rule at startY, and drawDetail prints one 0.4 cm row per
 * detail starting from that same y. Both size the group area the same way, as three, two or one
 * columns depending on which later groups are NONE, and all three layouts total 15.3 cm.
 */
package jp.co.zaltefen.trans2.lm.report;

import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortBook;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortDetail;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortGetterCondition;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortHeader;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;

public class LongShortListLayout extends TReportLayout {

    /**
     * Width in cm of the first group column; the three group widths together (15.3) also give the
     * blank span of sum rows and the x where sum-to-sum separators start.
     */
    protected static double KNR1_WIDTH = 5.1;

    protected static double KNR2_WIDTH = 5.1;

    protected static double KNR3_WIDTH = 5.1;

    /**
     * Width of the borrowing-number column, which holds the sum label instead on sum rows.
     */
    protected static double KARI_NO_WIDTH = 3.0;

    protected static double ZAN_KIN_WIDTH = 3.4;

    protected static double ONE_YEAR_KIN_WIDTH = 3.4;

    protected static double LONG_TERM_WIDTH = 3.4;

    /**
     * Base date as a year-month in parentheses, set by initWord and printed centred under the
     * title.
     */
    protected String yM = null;

    /**
     * Top of the detail area in cm: drawHeader draws the heading rule here and drawDetail places
     * its first row here.
     */
    protected double startY = 3.2;

    protected String currencyName = null;

    protected String sumName = null;

    protected String knrName1 = null;

    protected String knrName2 = null;

    protected String knrName3 = null;

    /**
     * Label for Item1Sum rows, built from the first group's name; the two fields below do the same
     * for Item12Sum and Item123Sum with the second and third names.
     */
    protected String knr1SumName = null;

    protected String knr12SumName = null;

    protected String knr123SumName = null;

    /**
     * Separates a group code from its name in detail cells.
     */
    protected static final String HALF_SPACE = " ";

    public LongShortListLayout(String lang) throws TException {
        super(lang);
    }

    @Override
    protected void initFrameSize() {
        setFrameSize(28.7, 21.0);
        setFrameLocation(0.5, 1.0);
    }

    @Override
    protected LongShortBook getBook() {
        // The book must be a LongShortBook, or this cast throws ClassCastException.
        return (LongShortBook) book;
    }

    protected void initWord() {
        LongShortGetterCondition condition = getBook().getCondition();
        // Indexes 0 to 2 are read, so the list needs at least three entries; unused groups are
        // expected as entries whose angle is NONE.
        List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();
        yM = "(" + DateUtil.toYMString(condition.getBaseDate()) + ")";

        currencyName = getWord("C02695") + ":";
        sumName = "<" + getWord("C01787") + ">";
        knrName1 = getKnrName(groups.get(0).getManagementAngle(), condition);
        knrName2 = getKnrName(groups.get(1).getManagementAngle(), condition);
        knrName3 = getKnrName(groups.get(2).getManagementAngle(), condition);
        // Each sum label passes its group name through StringUtil.leftBX with 7, appends a word
        // and wraps the result in angle brackets.
        knr1SumName = "<" + StringUtil.leftBX(knrName1, 7) + getWord("C01899") + ">";
        knr12SumName = "<" + StringUtil.leftBX(knrName2, 7) + getWord("C01899") + ">";
        knr123SumName = "<" + StringUtil.leftBX(knrName3, 7) + getWord("C01899") + ">";
    }

    @Override
    protected void drawHeader(LedgerSheetHeader header) throws TException {

        LongShortHeader h = (LongShortHeader) header;

        LongShortGetterCondition condition = getBook().getCondition();
        List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

        // Title block rows sit at y 0, 0.6, 1.2 and 1.7 cm.
        drawer.drawText(titleStyle, getWord(getBook().getTitle()), 0, 0);
        drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0.6);
        drawer.drawText(centerStyle, this.yM, 0, 1.2);
        drawer.drawText(leftStyle, getWord("CLM0061") + " : " + getWord(condition.getContractType().getName()), 0, 1.7);
        double x = 0;
        double y = 0.6;
        drawOutputInformation(drawer, x, y);

        LedgerCellTable cellTable = new LedgerCellTable();

        cellTable.addCell(new LedgerCell(rightStyle, -256, currencyName));
        cellTable.addCell(new LedgerCell(rightStyle, 2, h.getCurrencyCode()));
        // The currency label and code go at the same x as the output information, 1.2 cm below it.
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y + 1.2));

        // Column headings: the group columns share the combined width of the three group slots
        cellTable = new LedgerCellTable();
        // If the third group is set, the headings use three 5.1 cm columns. If only the second is
        // set, they use two. Otherwise one heading spans all 15.3 cm.
        if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
            cellTable.addCell(leftStyle, KNR1_WIDTH, knrName1);
            cellTable.addCell(leftStyle, KNR2_WIDTH, knrName2);
            cellTable.addCell(leftStyle, KNR3_WIDTH, knrName3);

        } else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
            // (5.1 + 5.1 + 5.1) / 2 gives two 7.65 cm columns.
            double width = (KNR1_WIDTH + KNR2_WIDTH + KNR3_WIDTH) / 2;
            cellTable.addCell(leftStyle, width, knrName1);
            cellTable.addCell(leftStyle, width, knrName2);
        } else {
            cellTable.addCell(leftStyle, KNR1_WIDTH + KNR2_WIDTH + KNR3_WIDTH, knrName1);
        }
        cellTable.addCell(leftStyle, KARI_NO_WIDTH, getShortWord(condition.getContractType().getCaption()) + getShortWord("CLM0060"));
        cellTable.addCell(rightStyle, ZAN_KIN_WIDTH, getShortWord("C00199"));
        cellTable.addCell(rightStyle, ONE_YEAR_KIN_WIDTH, getShortWord("C03235"), 20);
        String contractTypeStrLong = getShortWord("CLM0034") + getShortWord(condition.getContractType().getName());
        // The long-term heading gets the CLM0081 suffix for every contract type except LEASE.
        if (condition.getContractType() != ContractType.LEASE) {
            contractTypeStrLong += getShortWord("CLM0081");
        }
        cellTable.addCell(rightStyle, LONG_TERM_WIDTH, contractTypeStrLong);
        drawer.drawText(cellTable, 0, 2.8);
        // Heading rule across the full ledger width at startY, which is also the top of the first
        // detail row.
        drawer.drawLine(titleLineStyle, 0, this.startY, drawer.getLedgerDoubleWidth(), this.startY);
    }

    @Override
    protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

        LongShortGetterCondition condition = getBook().getCondition();
        List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();
        double y = this.startY;

        // Last printed code per group column. They start empty, so the first row with a non-empty
        // code prints it, and Util.avoidNull makes a null code compare equal to "".
        String knr1Code = "";
        String knr2Code = "";
        String knr3Code = "";

        for (int i = 0; i < list.size(); i++) {

            LongShortDetail detail = (LongShortDetail) list.get(i);

            // Separator line between rows; consecutive sum rows leave the group columns undivided
            if (i != 0) {

                LongShortDetail preDetail = (LongShortDetail) list.get(i - 1);

                // Detail after detail gets a broken line. Detail after sum, or sum after detail,
                // gets a full-width thin line.
                if (LongShortDetail.RowType.Detail == detail.getRowType()) {
                    if (LongShortDetail.RowType.Detail == preDetail.getRowType()) {
                        drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
                    } else {
                        drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
                    }
                } else {
                    if (LongShortDetail.RowType.Detail == preDetail.getRowType()) {
                        drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
                    } else {
                        // Sum after sum starts the thin line at x = 15.3, so stacked sum rows
                        // share one undivided group area.
                        drawer.drawLine(thinLineStyle, KNR1_WIDTH + KNR2_WIDTH + KNR3_WIDTH, y, drawer
                            .getLedgerDoubleWidth(), y);
                    }
                }
            }

            LedgerCellTable cellTable = new LedgerCellTable();

            // Group code and name are printed only when they change from the previous row
            if (LongShortDetail.RowType.Detail == detail.getRowType()) {
                if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
                    // Each column is compared only with its own last printed code, so column 2 is
                    // reprinted only when code 2 itself changes, not when code 1 does.
                    if (!knr1Code.equals(Util.avoidNull(detail.getGroupCode1()))) {
                        String value = Util.isNullOrEmpty(detail.getGroupCode1()) ? "" : detail.getGroupCode1() + HALF_SPACE +
                            detail.getGroupName1();
                        // The trailing number grows with the column width: 34, 51 and 102 for 5.1,
                        // 7.65 and 15.3 cm.
                        cellTable.addCell(leftStyle, KNR1_WIDTH, value, 34);
                        knr1Code = Util.avoidNull(detail.getGroupCode1());
                    } else {
                        cellTable.addCell(leftStyle, KNR1_WIDTH, "");
                    }
                    if (!knr2Code.equals(Util.avoidNull(detail.getGroupCode2()))) {
                        String value = Util.isNullOrEmpty(detail.getGroupCode2()) ? "" : detail.getGroupCode2() + HALF_SPACE +
                            detail.getGroupName2();
                        cellTable.addCell(leftStyle, KNR2_WIDTH, value, 34);
                        knr2Code = Util.avoidNull(detail.getGroupCode2());
                    } else {
                        cellTable.addCell(leftStyle, KNR2_WIDTH, "");
                    }
                    if (!knr3Code.equals(Util.avoidNull(detail.getGroupCode3()))) {
                        String value = Util.isNullOrEmpty(detail.getGroupCode3()) ? "" : detail.getGroupCode3() + HALF_SPACE +
                            detail.getGroupName3();
                        cellTable.addCell(leftStyle, KNR3_WIDTH, value, 34);
                        knr3Code = Util.avoidNull(detail.getGroupCode3());
                    } else {
                        cellTable.addCell(leftStyle, KNR3_WIDTH, "");
                    }
                } else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
                    double width = (KNR1_WIDTH + KNR2_WIDTH + KNR3_WIDTH) / 2;
                    if (!knr1Code.equals(Util.avoidNull(detail.getGroupCode1()))) {
                        String value = Util.isNullOrEmpty(detail.getGroupCode1()) ? "" : detail.getGroupCode1() + HALF_SPACE +
                            detail.getGroupName1();
                        cellTable.addCell(leftStyle, width, value, 51);
                        knr1Code = Util.avoidNull(detail.getGroupCode1());
                    } else {
                        cellTable.addCell(leftStyle, width, "");
                    }
                    if (!knr2Code.equals(Util.avoidNull(detail.getGroupCode2()))) {
                        String value = Util.isNullOrEmpty(detail.getGroupCode2()) ? "" : detail.getGroupCode2() + HALF_SPACE +
                            detail.getGroupName2();
                        cellTable.addCell(leftStyle, width, value, 51);
                        knr2Code = Util.avoidNull(detail.getGroupCode2());
                    } else {
                        cellTable.addCell(leftStyle, width, "");
                    }
                } else {
                    if (!knr1Code.equals(Util.avoidNull(detail.getGroupCode1()))) {
                        String value = Util.isNullOrEmpty(detail.getGroupCode1()) ? "" : detail.getGroupCode1() + HALF_SPACE +
                            detail.getGroupName1();
                        cellTable.addCell(leftStyle, KNR1_WIDTH + KNR2_WIDTH + KNR3_WIDTH, value, 102);
                        knr1Code = Util.avoidNull(detail.getGroupCode1());
                    } else {
                        cellTable.addCell(leftStyle, KNR1_WIDTH + KNR2_WIDTH + KNR3_WIDTH, "");
                    }
                }
            } else {
                // Sum rows blank the whole group area and leave the trackers alone. A detail that
                // follows a sum row therefore prints its group code only if that code differs from
                // the last one printed before the sum.
                cellTable.addCell(leftStyle, KNR1_WIDTH + KNR2_WIDTH + KNR3_WIDTH, "");
            }
            // The sum label depends on the row type. Detail rows show the borrowing number
            // instead.
            if (LongShortDetail.RowType.Item123Sum == detail.getRowType()) {
                cellTable.addCell(leftStyle, KARI_NO_WIDTH, this.knr123SumName);
            } else if (LongShortDetail.RowType.Item12Sum == detail.getRowType()) {
                cellTable.addCell(leftStyle, KARI_NO_WIDTH, this.knr12SumName);
            } else if (LongShortDetail.RowType.Item1Sum == detail.getRowType()) {
                cellTable.addCell(leftStyle, KARI_NO_WIDTH, this.knr1SumName);
            } else if (LongShortDetail.RowType.Sum == detail.getRowType()) {
                cellTable.addCell(leftStyle, KARI_NO_WIDTH, this.sumName);
            } else {
                cellTable.addCell(leftStyle, KARI_NO_WIDTH, detail.getBorrowNo());
            }
            // All three amounts are formatted with the detail's own decimal-point value.
            cellTable.addCell(rightStyle, ZAN_KIN_WIDTH, detail.getBalanceAmount(), detail.getDecimalPoint());
            cellTable.addCell(rightStyle, ONE_YEAR_KIN_WIDTH, detail.getOneYearAmount(), detail.getDecimalPoint());
            cellTable.addCell(rightStyle, LONG_TERM_WIDTH, detail.getLongTermAmount(), detail.getDecimalPoint());
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
            // Fixed 0.4 cm row pitch: the n-th row (0-based) is drawn at 3.2 + 0.4·n cm.
            y += 0.4;
        }
    }

    protected String getKnrName(LoanManagementAngle loanManagementAngle, LongShortGetterCondition condition) {
        // Looks up the angle's display name for the company and shortens it through getShortWord.
        String knrName = getShortWord(LoanManagementAngle.getName(loanManagementAngle, condition.getCompany()));

        // For the CUSTOMER angle, the name is replaced by the contract type's caption followed by
        // the CLM0066 word.
        if ((LoanManagementAngle.CUSTOMER == loanManagementAngle) && (LoanManagementAngle.CUSTOMER == loanManagementAngle)) {
            knrName = getShortWord(condition.getContractType().getCaption()) + getShortWord("CLM0066");
        }
        return knrName;
    }

    protected String getContractTypeStr(LongShortGetterCondition condition) {
        ContractType contractType = condition.getContractType();
        String returnStr = "";
        // LOAN maps to CLM0088. Every other contract type, lease included, maps to CLM0089.
        if (contractType == ContractType.LOAN) {
            returnStr = getShortWord("CLM0088");
        } else {
            returnStr = getShortWord("CLM0089");
        }

        return returnStr;
    }
}
