/*
 * Writes a term-interest ledger into one Excel sheet, with one row per loan and one column per
 * fiscal year. getExcel runs createReport and then getBinary. createReport calls createSheet for
 * the headers before writing a row for each detail-type record in every ledger sheet. Unlike the
 * other two exports, the amount cells come straight from the interest list with no derived totals,
 * and the number of year header columns is fixed at eight.
 */
package jp.co.zaltefen.trans2.lm.excel;

import java.math.BigDecimal;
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
 * 期間利息明細年度excel出力
 */
public class TermInterestsYearsExcel extends TExcel {

	/**
	 * @param lang
	 */
	public TermInterestsYearsExcel(String lang) {
		super(lang);
	}

	/**
	 * @param reportData
	 * @param condition
	 * @return byte
	 * @throws TException
	 */
	public byte[] getExcel(TermInterestsBook reportData, TermInterestsGetterCondition condition) throws TException {
		// Any failure while building or serializing is rethrown as TException.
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

		// Headers are added once, before any data row; all ledger sheets then append to this
		// single worksheet.
		TExcelSheet sheetExcel = createSheet(condition);

		for (LedgerSheet sheet : reportData.getSheet()) {

			// 明細部
			List<LedgerSheetDetail> details = sheet.getDetail();

			// 管理会計区分
			List<LoanManagementAngleSearchCondition> angleList = condition.getManagementAngleSearchConditions();

			for (int i = 0; i < details.size(); i++) {

				// The cast assumes every detail is a TermInterestsDetail; any other subtype would
				// throw ClassCastException.
				TermInterestsDetail dData = (TermInterestsDetail) details.get(i);

				if (TermInterestsDetail.RowType.Detail != dData.getRowType()) {

					// 明細行以外は出力しない
					continue; 
				}

				TExcelRow r = sheetExcel.addRow();

				// At least three angle conditions are required. Each check must mirror
				// createSheet, so a NONE angle drops both its header pair and its cell pair.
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

				// 年度
				for (BigDecimal val : dData.getInterest()) {
					// One cell is written per interest value, so rows line up with the eight year
					// headers only when the list holds eight values.
					r.addCell(val, dData.getDecimalPoint());
				}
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
		TExcelSheet sheetExcel = addSheet(getWord("C11314") + "（" + getWord("C02832") + "）");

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

		// These three headers match the loan number, capital type and currency cells written
		// before the yearly amounts.
		sheetExcel.addColumn(getWord("C01895"), 7400);
		sheetExcel.addColumn(getWord("C03055"), 4200);
		sheetExcel.addColumn(getWord("C00371"), 1600);

		// Year headers start at the calendar year of objectYM and count up by one. For 2023 the
		// eight labels run from 2023 through 2030, each followed by the same looked-up word.
		int YYYY = DateUtil.getYear(condition.getObjectYM());
		for (int i = 0; i < 8; i++) {
			sheetExcel.addColumn((YYYY + i) + getWord("C02571"), 7400);
		}

		return sheetExcel;
	}
}
