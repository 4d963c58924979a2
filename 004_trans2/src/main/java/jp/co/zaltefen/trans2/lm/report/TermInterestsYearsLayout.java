/*
 * Turns the monthly term-interest ledger layout into a per-year one by overriding three hooks of
 * TermInterestsMonthlyLayout. initWord reads the book's condition to fill the inherited header
 * fields, including one column header per year. For each detail row, the upper line gets the
 * interest amounts and the lower line gets blank cells.
 */
package jp.co.zaltefen.trans2.lm.report;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsDetail;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsGetterCondition;

public class TermInterestsYearsLayout extends TermInterestsMonthlyLayout {

	public TermInterestsYearsLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initWord() {

		TermInterestsGetterCondition condition = getBook().getCondition();
		List<LoanManagementAngleSearchCondition> knrs = condition.getManagementAngleSearchConditions();

		// Column headers count up from this year, so header i shows yM + i; with yM as Y, the
		// first three read Y, Y+1 and Y+2, each followed by the C02571 word.
		yM = DateUtil.getYear(condition.getObjectYM());
		term = "";
		currencyName = getWord("C02695") + ":";
		sumName = "<" + getWord("C01787") + ">";
		// Assumes the condition holds at least three angle search conditions; with fewer, get(1)
		// or get(2) throws IndexOutOfBoundsException.
		knr1Name = getShortWord(LoanManagementAngle.getName(knrs.get(0).getManagementAngle(), condition.getCompany()));
		knr2Name = getShortWord(LoanManagementAngle.getName(knrs.get(1).getManagementAngle(), condition.getCompany()));
		knr3Name = getShortWord(LoanManagementAngle.getName(knrs.get(2).getManagementAngle(), condition.getCompany()));
		knr1SumName = "<" + knr1Name + getWord("C01899") + ">";
		knr12SumName = "<" + knr2Name + getWord("C01899") + ">";
		knr123SumName = "<" + knr3Name + getWord("C01899") + ">";

		titleName = getWord("C11314") + "（" + getWord("C02832") + "）";

		for (int i = 0; i < columnUpName.length; i++) {
			columnUpName[i] = (yM + i) + getWord("C02571");
			columnDownName[i] = "";
		}

		// Checked from the third angle down: 12 when the third is not NONE, otherwise 19 when the
		// second is not NONE, otherwise 40.
		if (knrs.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			mByte = 12;
		} else if (knrs.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
			mByte = 19;
		} else {
			mByte = 40;
		}
	}

	@Override
	protected LedgerCellTable setInterestDataUP(LedgerCellTable cellTable, TermInterestsDetail detail) {

		// Writes one right-aligned cell per value in getInterest, in list order, so the row width
		// follows the list size.
		for (BigDecimal d : detail.getInterest()) {
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, d, detail.getDecimalPoint());
		}
		return cellTable;
	}

	@Override
	protected LedgerCellTable setInterestDataDown(LedgerCellTable cellTable, TermInterestsDetail detail) {
		// This layout puts no amounts on the lower line; it gets eight empty cells of the same
		// style and width.
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, "", detail.getDecimalPoint());
		return cellTable;
	}

}
