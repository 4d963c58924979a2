/*
 * Turns an allocation calculation check list book into a one-sheet workbook. createReport writes
 * 21 headed columns, then one row for each non-blank detail line of every ledger sheet, and
 * getExcel returns the bytes. The row type chooses which columns are filled. Both branches write
 * 21 cells and end with three amounts written with the key currency's decimal places.
 */
package jp.co.zaltefen.trans2.gl.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.gl.model.allocationcalc.AllocationCalcCheckListBook;
import jp.co.zaltefen.trans2.gl.model.allocationcalc.AllocationCalcCheckListDetail;
import jp.co.zaltefen.trans2.gl.model.allocationcalc.AllocationCalcCheckListDetail.RowType;
import jp.co.zaltefen.trans2.gl.model.allocationcalc.AllocationCalcCheckListHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * Allocation calculation check list as Excel: one row per line of the printed list, the
 * allocation date and level of its page repeated on each row.
 */
public class AllocationCalcCheckListExcel extends TExcel {

	/**
	 * @param lang language
	 */
	public AllocationCalcCheckListExcel(String lang) {
		super(lang);
	}

	/**
	 * @param book list data
	 * @return the workbook bytes
	 * @throws TException
	 */
	public byte[] getExcel(AllocationCalcCheckListBook book) throws TException {
		// Any failure while filling or serialising the sheet reaches callers as a TException.
		try {
			createReport(book);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Fills the sheet.
	 * 
	 * @param book list data
	 */
	public void createReport(AllocationCalcCheckListBook book) {
		AccountConfig ac = book.getCondition().getCompany().getAccountConfig();
		// Read once from the company's account config and applied to every amount cell, both
		// totals and line amounts.
		int decimalPoint = ac.getKeyCurrency().getDecimalPoint();

		TExcelSheet sheet = addSheet(getWord("C11620"));
		// The order of these addColumn calls fixes each column's index, and the rows below must
		// match it cell by cell.
		sheet.addColumn(getWord("C00606"), 3600); // allocation date
		sheet.addColumn(getWord("C11621"), 2400); // level
		sheet.addColumn(getWord("C11623"), 4200); // resource code
		sheet.addColumn(getWord("C11624"), 8400); // resource name
		sheet.addColumn(getWord("C11626"), 6000);
		sheet.addColumn(getWord("C11628"), 6000);
		sheet.addColumn(getWord("C11630"), 6000);
		sheet.addColumn(getWord("C11632"), 6000); // cost driver
		sheet.addColumn(getWord("C11633"), 8400); // item
		sheet.addColumn(getWord("C00863"), 6000); // department
		sheet.addColumn(getWord("C00408"), 6000); // customer
		sheet.addColumn(getWord("C00246"), 6000); // employee
		// Management 1–6 headers take the company's own names from the account config rather than
		// word codes.
		sheet.addColumn(ac.getManagement1Name(), 6000);
		sheet.addColumn(ac.getManagement2Name(), 6000);
		sheet.addColumn(ac.getManagement3Name(), 6000);
		sheet.addColumn(ac.getManagement4Name(), 6000);
		sheet.addColumn(ac.getManagement5Name(), 6000);
		sheet.addColumn(ac.getManagement6Name(), 6000);
		sheet.addColumn(getWord("C11674"), 5000);
		sheet.addColumn(getWord("C11676"), 3600);
		sheet.addColumn(getWord("C11678"), 5000);

		for (LedgerSheet ledgerSheet : book.getSheet()) {
			AllocationCalcCheckListHeader header = (AllocationCalcCheckListHeader) ledgerSheet.getHeader();
			for (int i = 0; i < ledgerSheet.getDetail().size(); i++) {
				AllocationCalcCheckListDetail d = (AllocationCalcCheckListDetail) ledgerSheet.getDetail().get(i);
				// Blank lines and lines without a row type write no Excel row.
				if (d.isBlank() || d.getRowType() == null) {
					continue;
				}
				TExcelRow row = sheet.addRow();
				row.addCell(DateUtil.toYMDString(header.getSihaDate()), 0);
				row.addCell(header.getHaihuLevel());
				if (d.getRowType() == RowType.DETAIL_SUM) {
					// the allocation source: resource, its items and cost driver, with the totals
					row.addCell(d.getResourceCode());
					row.addCell(d.getResourceName());
					row.addCell(d.getHaihuKmkName());
					row.addCell(d.getHaihuHkmName());
					row.addCell(d.getHaihuUkmName());
					row.addCell(d.getCostDriverName());
					// After date and level (0–1), six texts fill columns 2–7. Ten empty cells skip
					// 8–17, so the totals land in 18–20.
					for (int j = 0; j < 10; j++) {
						row.addEmptyCell();
					}
					row.addCell(d.getHaihuMotoSum(), decimalPoint);
					row.addCell(d.getConsumptionSum(), decimalPoint);
					row.addCell(d.getHaihuSakiSum(), decimalPoint);
				} else {
					// a source or target line, or the total
					for (int j = 0; j < 6; j++) {
						row.addEmptyCell();
					}
					// With the six empty cells covering 2–7, these ten names fill 8–17 and the
					// amounts fill 18–20, matching the header row.
					row.addCell(d.getKmkHkmUkmName());
					row.addCell(d.getDepName());
					row.addCell(d.getTriName());
					row.addCell(d.getEmpName());
					row.addCell(d.getKnr1Name());
					row.addCell(d.getKnr2Name());
					row.addCell(d.getKnr3Name());
					row.addCell(d.getKnr4Name());
					row.addCell(d.getKnr5Name());
					row.addCell(d.getKnr6Name());
					row.addCell(d.getHaihuMotoKin(), decimalPoint);
					row.addCell(d.getConsumption(), decimalPoint);
					row.addCell(d.getHaihuSakiKin(), decimalPoint);
				}
			}
		}
	}
}
