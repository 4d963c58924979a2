/*
 * Writes a term-interest ledger into one Excel sheet, with one row per loan and quarterly interest
 * columns, each half-year total placed after its quarters. getExcel builds the report with
 * createReport and then serializes it with getBinary. createReport calls createSheet first for the
 * headers, then adds a row for each detail-type record in every ledger sheet. Both methods add up
 * to three management-angle code and name column pairs under the same NONE checks, keeping cells
 * under their headers.
 */
package jp.co.zaltefen.trans2.lm.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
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
 * 期間利息明細四半期excel出力
 */
public class TermInterestsQuaterExcel extends TExcel {

	/**
	 * @param lang
	 */
	public TermInterestsQuaterExcel(String lang) {
		super(lang);
	}

	/**
	 * @param reportData
	 * @param condition
	 * @return byte
	 * @throws TException
	 */
	public byte[] getExcel(TermInterestsBook reportData, TermInterestsGetterCondition condition) throws TException {
		// Building has to finish before getBinary runs; any exception from either call is wrapped
		// in TException.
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

		TExcelSheet sheetExcel = createSheet(condition);

		// All ledger sheets in the book share the single worksheet made above, so their rows
		// follow one another.
		for (LedgerSheet sheet : reportData.getSheet()) {

			// 明細部
			List<LedgerSheetDetail> details = sheet.getDetail();

			// 管理会計区分
			List<LoanManagementAngleSearchCondition> angleList = condition.getManagementAngleSearchConditions();

			for (int i = 0; i < details.size(); i++) {

				TermInterestsDetail dData = (TermInterestsDetail) details.get(i);

				// Only rows of type Detail are written, so the other row types in the ledger
				// detail list never reach the worksheet.
				if (TermInterestsDetail.RowType.Detail != dData.getRowType()) {
					continue;// 明細行以外は出力しない
				}

				// Each row carries eight amount cells after the fixed columns, all formatted with
				// the row's decimal point. In order they are: first quarter, second quarter, first
				// half, third quarter, the running total through the third quarter, fourth
				// quarter, second half and annual. The running total is computed here as first
				// half plus third quarter, for example 100 + 40 = 140.
				TExcelRow r = sheetExcel.addRow();

				// Reading indices 0 to 2 requires at least three angle conditions. These checks
				// must match createSheet, or cells shift under the wrong headers.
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
				// 第1四半期
				r.addCell(dData.getFirstQuaterInterest(), dData.getDecimalPoint());
				// 第2四半期
				r.addCell(dData.getSecondQuaterInterest(), dData.getDecimalPoint());
				// 上期合計
				r.addCell(dData.getFirstHalfInterest(), dData.getDecimalPoint());
				// 第3四半期
				r.addCell(dData.getThirdQuaterInterest(), dData.getDecimalPoint());
				// 当期累計
				r.addCell(dData.getFirstHalfInterest().add(dData.getThirdQuaterInterest()), dData.getDecimalPoint());
				// 第4四半期
				r.addCell(dData.getForthQuaterInterest(), dData.getDecimalPoint());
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

		// The sheet title pairs a shared word with a variant word in full-width parentheses, the
		// same pattern the monthly and yearly exports use.
		TExcelSheet sheetExcel = addSheet(getWord("C11314") + "（" + getWord("C11315") + "）");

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

		// The eight amount headers follow these three columns, in the same order createReport
		// writes its amount cells.
		sheetExcel.addColumn(getWord("C01895"), 7400);
		sheetExcel.addColumn(getWord("C03055"), 4200);
		sheetExcel.addColumn(getWord("C00371"), 1600);

		// 当期
		// 第1四半期
		sheetExcel.addColumn(getWord("C10918"), 7400);
		// 第2四半期
		sheetExcel.addColumn(getWord("C10919"), 7400);
		// 上期計
		sheetExcel.addColumn(getWord("C03257") + getWord("C00165"), 7400);
		// 第3四半期
		sheetExcel.addColumn(getWord("C10920"), 7400);
		// 当期累計
		sheetExcel.addColumn(getWord("C01614"), 7400);
		// 第4四半期
		sheetExcel.addColumn(getWord("C10921"), 7400);
		// 下期計
		sheetExcel.addColumn(getWord("C03258")+ getWord("C00165"), 7400);
		// 年間合計
		sheetExcel.addColumn(getWord("C03254"), 7400);

		return sheetExcel;
	}
}
