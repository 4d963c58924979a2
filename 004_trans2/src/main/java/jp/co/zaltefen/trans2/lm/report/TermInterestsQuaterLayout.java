/*
 * Reuses the monthly layout's header and detail drawing but fills the eight amount columns with
 * quarterly figures. initWord puts quarter and half-year labels on the top header row and blanks
 * the bottom one. setInterestDataUP fills each detail's top row with quarter, half-year, running
 * and annual amounts, while setInterestDataDown gives the bottom row eight empty cells. Because
 * drawHeader and drawDetail are inherited, each row must keep exactly eight amount cells so the
 * cells line up with the header and the vertical rules.
 */
package jp.co.zaltefen.trans2.lm.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsDetail;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsGetterCondition;

/**
 * 預金利息計算書（四半期別） レイアウト
 */
public class TermInterestsQuaterLayout extends TermInterestsMonthlyLayout {

    /**
     * コンストラクタ
     * 
     * @param lang
     * @throws TException
     */
    public TermInterestsQuaterLayout(String lang) throws TException {
        super(lang);
    }

    @Override
    protected void initWord() {

        // Same label and wrap-width setup as the parent, but no fiscal start month is read because
        // no month names are built.
        TermInterestsGetterCondition condition = getBook().getCondition();
        List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

        yM = DateUtil.getYear(condition.getObjectYM());
        term = "( " + Integer.toString(yM) + getWord("C01940") + ")";

        this.currencyName = getWord("C02695") + ":";// 通貨
        this.sumName = "<" + getWord("C01787") + ">"; // 合計
        knr1Name = getShortWord(LoanManagementAngle.getName(groups.get(0).getManagementAngle(), condition.getCompany()));
        knr2Name = getShortWord(LoanManagementAngle.getName(groups.get(1).getManagementAngle(), condition.getCompany()));
        knr3Name = getShortWord(LoanManagementAngle.getName(groups.get(2).getManagementAngle(), condition.getCompany()));
        knr1SumName = "<" + knr1Name + getWord("C01899") + ">";
        knr12SumName = "<" + knr2Name + getWord("C01899") + ">";
        knr123SumName = "<" + knr3Name + getWord("C01899") + ">";
        titleName = getWord("C11314") + "（" + getWord("C11315") + "）";

        // 利息表示補助用項目
        columnUpName[0] = getShortWord("C10918");
        columnUpName[1] = getShortWord("C10919");
        columnUpName[2] = getShortWord("C03257") + getShortWord("C00165");
        columnUpName[3] = getShortWord("C10920");
        columnUpName[4] = getShortWord("CLM0299");
        columnUpName[5] = getShortWord("C10921");
        columnUpName[6] = getShortWord("C03258") + getWord("C00165");
        columnUpName[7] = getShortWord("C03254");

        // Bottom labels are blank because the bottom row of each detail carries no figures.
        columnDownName[0] = "";
        columnDownName[1] = "";
        columnDownName[2] = "";
        columnDownName[3] = "";
        columnDownName[4] = "";
        columnDownName[5] = "";
        columnDownName[6] = "";
        columnDownName[7] = "";

        // 名称の折り返し文字数
        if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
            // Same wrap widths as the parent: 12, 19 or 40, by how many grouping levels are set.
            mByte = 12;
        } else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
            mByte = 19;
        } else {
            mByte = 40;
        }

    }

    /**
     * Puts all eight figures on the top row. The fifth cell is computed here as first half plus
     * third quarter, the running total of three quarters; for example a first half of 300 and a
     * third quarter of 150 give 450. The first-half value must be non-null for add to be called on
     * it.
     */
    @Override
    protected LedgerCellTable setInterestDataUP(LedgerCellTable cellTable, TermInterestsDetail detail) {

        // 第1四半期
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getFirstQuaterInterest(), detail.getDecimalPoint());
        // 第2四半期
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getSecondQuaterInterest(), detail.getDecimalPoint());
        // 上期
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getFirstHalfInterest(), detail.getDecimalPoint());
        // 第3四半期
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getThirdQuaterInterest(), detail.getDecimalPoint());
        // 計
        cellTable.addCell(rightStyle,
            AMOUNT_WIDTH,
            detail.getFirstHalfInterest().add(detail.getThirdQuaterInterest()),
            detail.getDecimalPoint());
        // 第4四半期
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getForthQuaterInterest(), detail.getDecimalPoint());
        // 下期
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getSecondHalfInterest(), detail.getDecimalPoint());
        // 年間利息
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getAnnualInterest(), detail.getDecimalPoint());
        return cellTable;
    }

    /**
     * Eight empty cells keep the second row at the header's column count, so the rules drawn in
     * drawDetail still fall between cells; the decimal point is passed even though the text is
     * empty.
     */
    @Override
    protected LedgerCellTable setInterestDataDown(LedgerCellTable cellTable, TermInterestsDetail detail) {
        // 第1四半期
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
        // 第2四半期
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
        // 上期
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
        // 第3四半期
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
        // 計
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
        // 第4四半期
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
        // 下期
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
        // 年間利息
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
        return cellTable;
    }

}
