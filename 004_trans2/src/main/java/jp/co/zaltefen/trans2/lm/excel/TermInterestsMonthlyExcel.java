/*
 * Writes a term-interest ledger into one Excel sheet, with one row per loan and one column per
 * fiscal month. getExcel calls createReport and then getBinary. createReport first calls
 * createSheet to lay down the header columns, then appends a row for each detail-type record of
 * every ledger sheet. Both methods read the same three management-angle conditions and add a code
 * and name column pair only for angles that are not NONE, which keeps cells aligned with their
 * headers.
 */
package jp.co.zaltefen.trans2.lm.excel;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsBook;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsDetail;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsGetterCondition;

/**
 * 期間利息明細月次excel出力
 */
public class TermInterestsMonthlyExcel extends TExcel {

	/**
	 * @param lang
	 */
	public TermInterestsMonthlyExcel(String lang) {
		super(lang);
	}

	/**
	 * @param reportData
	 * @param condition
	 * @return byte
	 * @throws TException
	 */
	public byte[] getExcel(TermInterestsBook reportData, TermInterestsGetterCondition condition) throws TException {
		// The report must be fully built before getBinary serializes it; any exception from either
		// step, checked or unchecked, is rethrown wrapped in TException.
		try {
			createReport(reportData, condition);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 期間利息レポート
	 * 
	 * @param reportData
	 * @param condition
	 */
	public void createReport(TermInterestsBook reportData, TermInterestsGetterCondition condition) {

		// Headers are created once, before any data row, and every ledger sheet of the book writes
		// into this same worksheet.
		TExcelSheet sheetExcel = createSheet(condition);

		for (LedgerSheet sheet : reportData.getSheet()) {

			// 明細部
			List<LedgerSheetDetail> details = sheet.getDetail();

			// 管理会計区分
			List<LoanManagementAngleSearchCondition> angleList = condition.getManagementAngleSearchConditions();

			for (int i = 0; i < details.size(); i++) {

				// Each detail is cast to TermInterestsDetail, so the book must hold only that
				// subtype or a ClassCastException stops the report.
				TermInterestsDetail dData = (TermInterestsDetail) details.get(i);

				if (TermInterestsDetail.RowType.Detail != dData.getRowType()) {
					continue;// 明細行以外は出力しない
				}

				TExcelRow r = sheetExcel.addRow();

				// The angle list must hold at least three entries. Each check here mirrors the
				// header check in createSheet, so a NONE angle drops both its header pair and its
				// cell pair.
				if (angleList.get(0).getManagementAngle() != LoanManagementAngle.NONE) {
					r.addCell(dData.getGroupCode1());
					r.addCell(dData.getGroupName1());
				}

				if (angleList.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
					r.addCell(dData.getGroupCode2());
					r.addCell(dData.getGroupName2());
				}

				if (angleList.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
					r.addCell(dData.getGroupCode3());
					r.addCell(dData.getGroupName3());
				}

				// 借入金番号
				r.addCell(dData.getLoanNo());
				// 資本区分
				r.addCell(getWord(CapitalType.getName(dData.getCapitalType())));
				// 通貨コード
				r.addCell(dData.getCurrencyCode(), 0);

				// 当期
				for (int j = 0; j < 6; j++) {
					// Indices 0 to 5 are the first six fiscal months. getInterest must return at
					// least twelve values, because the second loop reads up to index 11.
					r.addCell(dData.getInterest().get(j), dData.getDecimalPoint());
				}

				// 上期合計

				r.addCell(dData.getFirstHalfInterest(), dData.getDecimalPoint());
				
				// 下期
				for (int j = 6; j < 12; j++) {
					r.addCell(dData.getInterest().get(j), dData.getDecimalPoint());
				}

				// 下期計

				r.addCell(dData.getSecondHalfInterest(), dData.getDecimalPoint());

				// 年間合計

				r.addCell(dData.getAnnualInterest(), dData.getDecimalPoint());
			}
		}
	}

	/**
	 * シートと列を作成する。
	 * 
	 * @param condition
	 * @return シート
	 */
	protected TExcelSheet createSheet(TermInterestsGetterCondition condition) {

		// The sheet name is one looked-up word followed by a second word in full-width
		// parentheses; the second word differs between the monthly, quarterly and yearly exports.
		TExcelSheet sheetExcel = addSheet(getWord("C11314") + "（" + getWord("C02833") + "）");

		List<LoanManagementAngleSearchCondition> angleList = condition.getManagementAngleSearchConditions();

		LoanManagementAngle angle1 = angleList.get(0).getManagementAngle();
		if (angle1 != LoanManagementAngle.NONE) {
			String angleName1 = getWord(LoanManagementAngle.getName(angle1, condition.getCompany()));
			sheetExcel.addColumn(angleName1 + getWord("C00174"), 4200);
			sheetExcel.addColumn(angleName1 + getWord("C00518"), 12000);
		}

		LoanManagementAngle angle2 = angleList.get(1).getManagementAngle();
		if (angle2 != LoanManagementAngle.NONE) {
			String angleName2 = getWord(LoanManagementAngle.getName(angle2, condition.getCompany()));
			sheetExcel.addColumn(angleName2 + getWord("C00174"), 4200);
			sheetExcel.addColumn(angleName2 + getWord("C00518"), 12000);
		}

		LoanManagementAngle angle3 = angleList.get(2).getManagementAngle();
		if (angle3 != LoanManagementAngle.NONE) {
			String angleName3 = getWord(LoanManagementAngle.getName(angle3, condition.getCompany()));
			sheetExcel.addColumn(angleName3 + getWord("C00174"), 4200);
			sheetExcel.addColumn(angleName3 + getWord("C00518"), 12000);
		}

		// Three fixed columns follow the angle pairs, matching the loan number, capital type and
		// currency cells written in createReport.
		sheetExcel.addColumn(getWord("C01895"), 7400);
		sheetExcel.addColumn(getWord("C03055"), 4200);
		sheetExcel.addColumn(getWord("C00371"), 1600);

		// Month headers start on day 1 of the fiscal period's first month, in the year of
		// objectYM. Each label is dateFrom plus 0 to 11 months, so year 2023 with a period
		// beginning in month 4 gives labels from month 4 of 2023 through month 3 of 2024.
		int YYYY = DateUtil.getYear(condition.getObjectYM());
		int firstMonth = condition.getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
		Date dateFrom = DateUtil.getDate(YYYY, firstMonth, 1);
		
		// 当期
		for (int i = 0; i < 6; i++) {
			sheetExcel.addColumn(DateUtil.toYMString(DateUtil.addMonth(dateFrom, i)), 7400);
		}
		
		// 上期計
		sheetExcel.addColumn(getWord("C03257") + getWord("C00165"), 7400);
		
		// 下期
		for (int i = 6; i < 12; i++) {
			sheetExcel.addColumn(DateUtil.toYMString(DateUtil.addMonth(dateFrom, i)), 7400);
		}

		// 下期計
		sheetExcel.addColumn(getWord("C03258") + getWord("C00165"), 7400);
		// 年間合計
		sheetExcel.addColumn(getWord("C03254") + getWord("C00165"), 7400);
		
		return sheetExcel;
	}
}
