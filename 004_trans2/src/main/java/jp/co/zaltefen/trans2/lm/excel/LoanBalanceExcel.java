/*
 * Builds a one-sheet spreadsheet of loan balances from a LoanBalanceListBook and returns it as
 * bytes. getExcel calls createReport, which first calls createSheet to lay out the headers and
 * then writes one row for each upper detail row of every ledger sheet. Both methods read the same
 * three management-angle conditions, and each angle other than NONE adds a code column and a name
 * column. Headers and cells line up only while both methods test the angles the same way and add
 * columns in the same order.
 */
package jp.co.zaltefen.trans2.lm.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.define.LongShort;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;
import jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListBook;
import jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListCondition;
import jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListDetail;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

public class LoanBalanceExcel extends TExcel {

	public LoanBalanceExcel(String lang) {
		super(lang);
	}

	/**
	 * getBinary runs only after createReport has filled the sheet. Any exception is wrapped in a
	 * new TException, including a TException thrown by createReport.
	 */
	public byte[] getExcel(LoanBalanceListBook book) throws TException {

		try {

			createReport(book);
			return getBinary();

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	public void createReport(LoanBalanceListBook book) throws TException {

		// The header row is laid out first, because the column order it sets decides where each
		// added cell lands.
		TExcelSheet sheet = createSheet(book.getCondition());

		// The list is read at indexes 0 to 2 with no size check. A condition with fewer than three
		// angle conditions throws IndexOutOfBoundsException, which getExcel wraps.
		List<LoanManagementAngleSearchCondition> groups = book.getCondition().getManagementAngleSearchConditions();
		AccountConfig ac = book.getCondition().getCompany().getAccountConfig();

		// Rows from all ledger sheets go into the single spreadsheet sheet, in sheet order and
		// then detail order.
		for (LedgerSheet bookSheet : book.getSheet()) {
			List<LedgerSheetDetail> detail = bookSheet.getDetail();

			for (int i = 0; i < detail.size(); i++) {
				// The cast assumes every detail is a LoanBalanceListDetail. Any other type throws
				// ClassCastException.
				LoanBalanceListDetail row = (LoanBalanceListDetail) detail.get(i);

				// Only upper detail rows are output
				if (LoanBalanceListDetail.RowType.DetailUpper != row.getRowType()) {
					continue;
				}

				TExcelRow newRow = sheet.addRow();

				// For example, if angle 1 is NONE and angles 2 and 3 are set, the row starts with
				// code2, name2, code3, name3. This matches createSheet, which skips the first
				// header pair in the same case.
				if (groups.get(0).getManagementAngle() != LoanManagementAngle.NONE) {
					newRow.addCell(row.getGroupCode1());
					newRow.addCell(row.getGroupName1());
				}

				if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
					newRow.addCell(row.getGroupCode2());
					newRow.addCell(row.getGroupName2());
				}

				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
					newRow.addCell(row.getGroupCode3());
					newRow.addCell(row.getGroupName3());
				}

				newRow.addCell(SimulationDivision.getNameExcel(row.getSimulationKbn()));
				newRow.addCell(row.getLoanNo());
				newRow.addCell(FormatUtil.currencyFormat(ac.getKeyCurrency().getCode(),
						row.getCurrencyCode()), 0);

				// Long-term rows fill the long-term columns and leave the short-term ones blank, and vice versa
				if (LongShort.LONG == row.getLongShort()) {
					// The second argument is 6 for rates, the row's own decimal point for the In
					// balances, and the key currency's decimal point for the other balances and
					// interest.
					newRow.addCell(row.getLongTermLoanRate(), 6);
					newRow.addCell(row.getInLongTermLoanBalance(), row.getDecimalPoint());
					newRow.addCell(row.getLongTermLoanBalance(), ac.getKeyCurrency().getDecimalPoint());
					newRow.addCell(row.getInterestOfLongTerm(), ac.getKeyCurrency().getDecimalPoint());
					newRow.addCell(row.getCurrentInstallmentsOfLongTermLoanRate(), 6);
					newRow.addCell(row.getInCurrentInstallmentsOfLongTermLoanBalance(), row.getDecimalPoint());
					newRow.addCell(row.getCurrentInstallmentsOfLongTermLoanBalance(), ac.getKeyCurrency().getDecimalPoint());
					newRow.addCell(row.getInterestOfCurrentInstallmentsOfLongTerm(), ac.getKeyCurrency().getDecimalPoint());
					// These four blanks fill the short-term columns, so long-term rows reach the
					// full header width.
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
				} else {
					// Any value other than LONG, including null, takes this branch. The eight
					// blanks skip the long-term and current-installment groups.
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell(row.getShortTermLoanRate(), 6);
					newRow.addCell(row.getInShortTermLoanBalance(), row.getDecimalPoint());
					newRow.addCell(row.getShortTermLoanBalance(), ac.getKeyCurrency().getDecimalPoint());
					newRow.addCell(row.getInterestOfShortTerm(), ac.getKeyCurrency().getDecimalPoint());
				}
			}
		}
	}

	protected TExcelSheet createSheet(LoanBalanceListCondition condition) {

		// Titles are built from word codes passed to getWord. Widths are fixed numbers given to
		// addColumn.
		TExcelSheet sheet = addSheet(getWord("C02713"));
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();
		
		if (groups.get(0).getManagementAngle() != LoanManagementAngle.NONE) {
			String management = getWord(LoanManagementAngle.getName(
					groups.get(0).getManagementAngle(),
					condition.getCompany()));
			sheet.addColumn(management + getWord("C00174"), 4200);
			sheet.addColumn(management + getWord("C00518"), 12000);
		}

		if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
			String management = getWord(LoanManagementAngle.getName(
					groups.get(1).getManagementAngle(),
					condition.getCompany()));
			sheet.addColumn(management + getWord("C00174"), 4200);
			sheet.addColumn(management + getWord("C00518"), 12000);
		}

		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			String management = getWord(LoanManagementAngle.getName(
					groups.get(2).getManagementAngle(),
					condition.getCompany()));
			sheet.addColumn(management + getWord("C00174"), 4200);
			sheet.addColumn(management + getWord("C00518"), 12000);
		}

		// After the group columns come three fixed columns, then twelve amount columns in three
		// groups of four. Their order must match the addCell calls in createReport.
		sheet.addColumn("SIM", 2400);
		sheet.addColumn(getWord("C01895"), 8400);
		sheet.addColumn(getWord("C00371"), 2400);
		sheet.addColumn(getWord("C03236") + getWord("C00126"), 6300);
		sheet.addColumn(getWord("C03236") + getWord("C00199"), 6300);
		sheet.addColumn(getWord("C03236") + getWord("C00199") + "(" + getWord("C00907") + ")", 6300);
		sheet.addColumn(getWord("C00235") + "(" + getWord("C11320") + ")", 6300);
		sheet.addColumn(getWord("C11319") + getWord("C03236") + getWord("C00126"), 6300);
		sheet.addColumn(getWord("C11319") + getWord("C03236") + getWord("C00199"), 6300);
		sheet.addColumn(getWord("C11319") + getWord("C03236") + getWord("C00199") + "(" + getWord("C00907") + ")", 6300);
		sheet.addColumn(getWord("C00235") + "(" + getWord("C11320") + ")", 6300);
		sheet.addColumn(getWord("C11321") + getWord("C00126"), 6300);
		sheet.addColumn(getWord("C11321") + getWord("C00199"), 6300);
		sheet.addColumn(getWord("C11321") + getWord("C00199") + "(" + getWord("C00907") + ")", 6300);
		sheet.addColumn(getWord("C00235") + "(" + getWord("C11320") + ")", 6300);

		return sheet;
	}
}
