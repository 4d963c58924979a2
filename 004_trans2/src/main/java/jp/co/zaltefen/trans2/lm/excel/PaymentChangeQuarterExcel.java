/*
 * Builds the quarterly repayment-detail spreadsheet on top of the monthly report class.
 * createReport first calls createSheet, which writes the header row: up to three optional
 * code/name column pairs for the management groupings, then fixed loan columns, an opening-balance
 * column titled with the target year, and 28 period columns. It then walks the entries of every
 * ledger sheet and writes one row per Detail-type entry, with cells in the same order as the
 * header. The grouping checks in both methods must stay in step, or values shift under the wrong
 * headers. addInterestPay turns raw quarterly interest into seven paid-interest figures adjusted
 * by accrued interest at quarter boundaries.
 */
package jp.co.zaltefen.trans2.lm.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeBook;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeDetail;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeGetterCondition;

/**
 * 返済明細表(四半期)用のExcelを生成する処理
 */
public class PaymentChangeQuarterExcel extends PaymentChangeMonthlyExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public PaymentChangeQuarterExcel(String lang) {
		super(lang);
	}

	/**
	 * Writes all Detail-type entries of every ledger sheet in the book into one sheet; entries of
	 * any other row type produce no row at all.
	 */
	@Override
	public void createReport(PaymentChangeBook book, PaymentChangeGetterCondition condition) {

		PaymentChangeGetterCondition cond = condition;

		// シートの作成
		TExcelSheet sheet = createSheet(cond);

		// 明細単位の処理
		for (LedgerSheet bookSheet : book.getSheet()) {

			List<LedgerSheetDetail> dtl = bookSheet.getDetail();

			// Indices 0 to 2 are read, so the grouping list must hold at least three entries; an
			// entry whose angle is NONE drops its code and name cells, exactly as createSheet
			// drops their headers.
			List<LoanManagementAngleSearchCondition> groups = cond.getManagementAngleSearchConditions();

			for (int i = 0; i < dtl.size(); i++) {

				// Every entry must be a PaymentChangeDetail; any other subtype throws
				// ClassCastException here.
				PaymentChangeDetail detail = (PaymentChangeDetail) dtl.get(i);

				if (PaymentChangeDetail.RowType.Detail == detail.getRowType()) {
					// 明細行の場合

					// 明細行の追加
					TExcelRow newRow = sheet.addRow();

					// 1つ目のグループ
					if (groups.get(0).getManagementAngle() != LoanManagementAngle.NONE) {

						newRow.addCell(detail.getGroupCode1()); // コード
						newRow.addCell(detail.getGroupName1()); // 名称

					}

					// 2つ目のグループ
					if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {

						newRow.addCell(detail.getGroupCode2()); // コード
						newRow.addCell(detail.getGroupName2()); // 名称

					}

					// 3つ目のグループ
					if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {

						newRow.addCell(detail.getGroupCode3()); // コード
						newRow.addCell(detail.getGroupName3()); // 名称

					}

					// 借入コード
					newRow.addCell(detail.getLoanNo());

					// 借入摘要
					newRow.addCell(detail.getTekiyo());

					// 契約種別
					newRow.addCell(getWord(cond.getContractType().getName()));

					// 資本種別
					newRow.addCell(getWord(CapitalType.getName(detail.getCapitalType())));

					// 通貨記号
					newRow.addCell(detail.getCurrencyCode(), 0);

					// 期首残金
					newRow.addCell(detail.getInitialBalance(), detail.getDecimalPoint());

					// 各月の返済金額
					for (BigDecimal value : detail.getRepayment()) {
						// Amount cells are written list by list (repayments, balances, paid sums,
						// accruals), each formatted to the detail's decimal places; together these
						// lists must supply the 28 period headers or later cells fall under the
						// wrong titles.
						newRow.addCell(value, detail.getDecimalPoint());
					}

					// 各月の残高
					for (BigDecimal value : detail.getBalance()) {
						newRow.addCell(value, detail.getDecimalPoint());
					}

					// 各月の支払金額
					for (BigDecimal value : detail.getSumInterest()) {
						newRow.addCell(value, detail.getDecimalPoint());
					}

					// 各月の利息発生額
					for (BigDecimal value : detail.getAccruedInterest()) {
						newRow.addCell(value, detail.getDecimalPoint());
					}

				}
			}

		}

	}

	/**
	 * Derives seven paid-interest cells from getInterest indices 0 to 6, ordered Q1, Q2, Q1-2, Q3,
	 * Q1-3, Q4, Q1-4. It needs at least seven interest values, six current and six past accrual
	 * values, and one next accrual value, or get throws IndexOutOfBoundsException; a null element
	 * throws NullPointerException.
	 */
	protected void addInterestPay(TExcelRow newRow, PaymentChangeDetail detail) {

		// 計算用の利息発生額
		BigDecimal qPastAjustment = detail.getAccruedInterestPast().get(5);
		// Boundary accruals come from accruedInterest indices 0, 1, 3 and 5 as read here, plus
		// index 5 of the previous period's list and index 0 of the next period's list.
		BigDecimal q1Ajustment = detail.getAccruedInterest().get(0);
		BigDecimal q2Ajustment = detail.getAccruedInterest().get(1);
		BigDecimal q3Ajustment = detail.getAccruedInterest().get(3);
		BigDecimal q4Ajustment = detail.getAccruedInterest().get(5);
		BigDecimal qNextAjustment = detail.getAccruedInterestNext().get(0);

		BigDecimal q1 = BigDecimal.ZERO;
		BigDecimal q2 = BigDecimal.ZERO;
		BigDecimal q1and2 = BigDecimal.ZERO;
		BigDecimal q3 = BigDecimal.ZERO;
		BigDecimal q1and2and3 = BigDecimal.ZERO;
		BigDecimal q4 = BigDecimal.ZERO;
		BigDecimal q1and2and3and4 = BigDecimal.ZERO;

		// For rate type 0, each figure adds the accrual before it and subtracts its own; e.g. Q1
		// interest 100, past accrual 10 and Q1 accrual 15 give 100 + 10 - 15 = 95.
		if (detail.getInterestRateKbn() == 0) {
			q1 = detail.getInterest().get(0).add(qPastAjustment).subtract(q1Ajustment);
			q2 = detail.getInterest().get(1).add(q1Ajustment).subtract(q2Ajustment);
			// The cumulative columns subtract only the accrual of their last quarter, and each
			// adds the prior period's last accrual.
			q1and2 = detail.getInterest().get(2).add(qPastAjustment).subtract(q2Ajustment);
			q3 = detail.getInterest().get(3).add(q2Ajustment).subtract(q3Ajustment);
			q1and2and3 = detail.getInterest().get(4).add(qPastAjustment).subtract(q3Ajustment);
			q4 = detail.getInterest().get(5).add(q3Ajustment).subtract(q4Ajustment);
			q1and2and3and4 = detail.getInterest().get(6).add(qPastAjustment).subtract(q4Ajustment);

		} else {
			// Any other rate type shifts the window forward: each quarter adds the following
			// boundary's accrual and subtracts its own, and each cumulative figure subtracts the
			// Q1 accrual; e.g. Q4 interest 80, next accrual 12 and Q4 accrual 5 give 87.
			q1 = detail.getInterest().get(0).add(q2Ajustment).subtract(q1Ajustment);
			q2 = detail.getInterest().get(1).add(q3Ajustment).subtract(q2Ajustment);
			q1and2 = detail.getInterest().get(2).add(q3Ajustment).subtract(q1Ajustment);
			q3 = detail.getInterest().get(3).add(q4Ajustment).subtract(q3Ajustment);
			q1and2and3 = detail.getInterest().get(4).add(q4Ajustment).subtract(q1Ajustment);
			q4 = detail.getInterest().get(5).add(qNextAjustment).subtract(q4Ajustment);
			q1and2and3and4 = detail.getInterest().get(6).add(qNextAjustment).subtract(q1Ajustment);

		}
		// Cells follow the interest list's interleaved order, with each quarter from Q2 on
		// followed by its running total.
		newRow.addCell(q1, detail.getDecimalPoint());
		newRow.addCell(q2, detail.getDecimalPoint());
		newRow.addCell(q1and2, detail.getDecimalPoint());
		newRow.addCell(q3, detail.getDecimalPoint());
		newRow.addCell(q1and2and3, detail.getDecimalPoint());
		newRow.addCell(q4, detail.getDecimalPoint());
		newRow.addCell(q1and2and3and4, detail.getDecimalPoint());
	}

	/**
	 * 返済明細表のシートを作成します。
	 * 
	 * @param condition 条件
	 * @return TExcelSheet
	 */
	@Override
	protected TExcelSheet createSheet(PaymentChangeGetterCondition condition) {

		PaymentChangeGetterCondition cond = condition;

		// The sheet title joins localized words around the contract type text, ending with a
		// parenthesised suffix word.
		TExcelSheet sheetExcel = addSheet(getWord("CLM0084") + getContractTypeStr(cond) + getWord("CLM0085") + "("
			+ getWord("C11315") + ")");

		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// Group code columns use 4200 and group name columns 12000, the currency column the narrow
		// 1600, and every other column 7400.
		final int COL_WIDTH = 7400;
		final int COL_WIDTH_G1 = 4200;
		final int COL_WIDTH_G2 = 12000;
		final int COL_WIDTH_S1 = 1600;

		// 1つ目のグループ
		if (groups.get(0).getManagementAngle() != LoanManagementAngle.NONE) {

			String management = getKnrName(groups.get(0).getManagementAngle(), cond);

			// Each enabled grouping adds a code header and a name header, both prefixed with that
			// grouping's caption; createReport must skip exactly the same groupings.
			sheetExcel.addColumn(management + getWord("C00174"), COL_WIDTH_G1); // コード
			sheetExcel.addColumn(management + getWord("C00518"), COL_WIDTH_G2); // 名称

		}

		// 2つ目のグループ
		if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {

			String management = getKnrName(groups.get(1).getManagementAngle(), cond);

			sheetExcel.addColumn(management + getWord("C00174"), COL_WIDTH_G1); // コード
			sheetExcel.addColumn(management + getWord("C00518"), COL_WIDTH_G2); // 名称

		}

		// 3つ目のグループ
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {

			String management = getKnrName(groups.get(2).getManagementAngle(), cond);

			sheetExcel.addColumn(management + getWord("C00174"), COL_WIDTH_G1); // コード
			sheetExcel.addColumn(management + getWord("C00518"), COL_WIDTH_G2); // 名称

		}

		// 借入コード
		sheetExcel.addColumn(getWord(cond.getContractType().getCaption()) + getWord("CLM0060"), COL_WIDTH);

		// 借入摘要
		sheetExcel.addColumn(getWord("CLM0086"), COL_WIDTH);

		// 契約種別
		sheetExcel.addColumn(getWord("CLM0061"), COL_WIDTH_G1);

		// 資本種別
		sheetExcel.addColumn(getWord("C03055"), COL_WIDTH_G1);

		// 通貨記号
		sheetExcel.addColumn(getWord("C00371"), COL_WIDTH_S1);

		// 期首残金
		int firstYear = DateUtil.getYear(condition.getObjectYM());
		int fiscalMonth = condition.getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
		if (PaymentChangeGetterCondition.OutputType.NextPeriod == cond.getOutputType()) {
			fiscalMonth += 6;
		}
		// The opening-balance header starts with the four-digit year taken from the target month,
		// followed by two localized words.
		sheetExcel.addColumn(Integer.toString(firstYear) + getWord("C02571") + getWord("C02569"), COL_WIDTH);

		// The 28 period headers follow in this fixed order; createReport fills them from the four
		// per-entry lists, so adding or removing one here needs the same change in the row data.
		sheetExcel.addColumn(getWord("CLM0090"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0091"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0094"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0092"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0095"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0093"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0096"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0097"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0098"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0101"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0099"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0102"), COL_WIDTH);

		sheetExcel.addColumn(getWord("CLM0100"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0103"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0104"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0105"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0108"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0106"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0109"), COL_WIDTH);

		sheetExcel.addColumn(getWord("CLM0107"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0110"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0111"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0112"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0115"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0113"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0116"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0114"), COL_WIDTH);
		sheetExcel.addColumn(getWord("CLM0117"), COL_WIDTH);

		return sheetExcel;
	}

}
