/*
 * Builds a one-sheet Excel workbook that lists, for each loan detail row, half a fiscal year of
 * repayments, month-end balances, interest burden and accrued interest. getExcel calls
 * createReport, which first has createSheet define the header columns and then appends one row for
 * each Detail-type entry of every ledger sheet in the book; getBinary then serialises the
 * workbook. The header order in createSheet and the cell order in createReport must stay in step,
 * since both are driven by the same three management-angle groups and the output type.
 * PreviousPeriod writes the first six months with first-half totals and an opening balance, while
 * any other type writes months seven to twelve with second-half and annual totals. addInterestPay
 * derives month-adjusted interest by shifting accrued amounts between neighbouring months, and
 * createReport does not call it.
 */
package jp.co.zaltefen.trans2.lm.excel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeBook;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeDetail;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeGetterCondition;

/**
 * 元利金変動集計
 */
public class PaymentChangeMonthlyExcel extends TExcel {

	/**
	 * @param lang 言語コード
	 */
	public PaymentChangeMonthlyExcel(String lang) {
		super(lang);
	}

	/**
	 * Excel生成
	 * 
	 * @param book book元データ
	 * @param condition 検索条件
	 * @return 出力結果Excel
	 * @throws TException Excel生成に失敗した場合
	 */
	public byte[] getExcel(PaymentChangeBook book, PaymentChangeGetterCondition condition) throws TException {

		// Any exception raised while building or serialising is wrapped in TException, including
		// runtime ones such as IndexOutOfBoundsException from a short monthly list or
		// ClassCastException from a foreign detail type.
		try {
			createReport(book, condition);
			// getBinary is called only after createReport, so the serialised bytes contain the
			// filled sheet.
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}

	}

	/**
	 * シート編集
	 * 
	 * @param book book元データ
	 * @param condition 検索条件
	 */
	public void createReport(PaymentChangeBook book, PaymentChangeGetterCondition condition) {

		// cond is only an alias of condition, and the method uses the two names interchangeably.
		PaymentChangeGetterCondition cond = condition;

		// シート作成
		TExcelSheet sheet = createSheet(condition);

		// Rows from every ledger sheet of the book go into the single sheet created above, one
		// ledger sheet after another.
		for (LedgerSheet bookSheet : book.getSheet()) {

			List<LedgerSheetDetail> detail = bookSheet.getDetail();

			// The group list must hold at least three entries, because indices 0 to 2 are read
			// unconditionally. It must also match what createSheet saw, or the cells shift against
			// the headers.
			List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

			// 明細
			for (int i = 0; i < detail.size(); i++) {

				// The cast assumes every detail entry is a PaymentChangeDetail; only entries whose
				// row type is Detail are written, and any other row type is skipped.
				PaymentChangeDetail row = (PaymentChangeDetail) detail.get(i);

				// 詳細行出力
				if (PaymentChangeDetail.RowType.Detail == row.getRowType()) {

					// 行作成
					TExcelRow newRow = sheet.addRow();

					// A group whose angle is NONE contributes no cells. Otherwise it adds a code
					// cell and a name cell, mirroring the two columns createSheet adds for the
					// same group.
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

					// 借入番号
					newRow.addCell(row.getLoanNo());

					// 摘要
					newRow.addCell(row.getTekiyo());

					// 契約区分
					newRow.addCell(getWord(cond.getContractType().getName()));

					// 借入金種類
					newRow.addCell(getWord(CapitalType.getName(row.getCapitalType())));

					// 通貨種類
					newRow.addCell(row.getCurrencyCode(), 0);

					// The accrued-interest list needs at least twelve entries, indexed 0 to 11
					// from the first fiscal month; these are written as-is, without the shifting
					// done in addInterestPay.
					BigDecimal m1 = row.getAccruedInterest().get(0);
					BigDecimal m2 = row.getAccruedInterest().get(1);
					BigDecimal m3 = row.getAccruedInterest().get(2);
					BigDecimal m4 = row.getAccruedInterest().get(3);
					BigDecimal m5 = row.getAccruedInterest().get(4);
					BigDecimal m6 = row.getAccruedInterest().get(5);

					// add treats null as zero. For example, m1=100, m2=null and the rest 0 gives a
					// first-half sum of 100 rather than a NullPointerException.
					BigDecimal monthFirstHalfSum = add(m1, m2, m3, m4, m5, m6);

					BigDecimal m7 = row.getAccruedInterest().get(6);
					BigDecimal m8 = row.getAccruedInterest().get(7);
					BigDecimal m9 = row.getAccruedInterest().get(8);
					BigDecimal m10 = row.getAccruedInterest().get(9);
					BigDecimal m11 = row.getAccruedInterest().get(10);
					BigDecimal m12 = row.getAccruedInterest().get(11);

					BigDecimal monthSecondHalfSum = add(m7, m8, m9, m10, m11, m12);
					// monthSum is computed for both output types but is written only in the
					// second-half branch.
					BigDecimal monthSum = add(monthFirstHalfSum, monthSecondHalfSum);

					// 前期後期で出力項目が異なる
					if (PaymentChangeGetterCondition.OutputType.PreviousPeriod == cond.getOutputType()) {

						// 期首残高
						newRow.addCell(row.getInitialBalance(), row.getDecimalPoint());

						// 返済額
						for (int month = 0; month < 6; month++) {
							// Repayment indices 0 to 5 are the first six fiscal months, matching
							// the six month columns createSheet labels from the period start.
							newRow.addCell(row.getRepayment().get(month), row.getDecimalPoint());
						}

						// 返済額 上期計
						newRow.addCell(row.getFirstHalfRepayment(), row.getDecimalPoint());

						// 期末残高
						for (int month = 0; month < 6; month++) {
							// Balance indices 0 to 5 are the month-end balances for the first
							// half.
							newRow.addCell(row.getBalance().get(month), row.getDecimalPoint());
						}

						// 期末残高 上期末
						newRow.addCell(row.getFirstHalfBalance(), row.getDecimalPoint());

						// 金利負担額
						for (int month = 0; month < 6; month++) {
							// Interest-burden indices 0 to 5 are the first half's monthly values.
							newRow.addCell(row.getSumInterest().get(month), row.getDecimalPoint());
						}

						// 金利負担額 上期計
						newRow.addCell(row.getSumFirstHalfInterest(), row.getDecimalPoint());

						// 金利（上期）
						newRow.addCell(m1, row.getDecimalPoint());
						// Raw accrued interest for the first six months; the cells come out in
						// month order to match the header labels.
						newRow.addCell(m2, row.getDecimalPoint());
						newRow.addCell(m3, row.getDecimalPoint());
						newRow.addCell(m4, row.getDecimalPoint());
						newRow.addCell(m5, row.getDecimalPoint());
						newRow.addCell(m6, row.getDecimalPoint());

						// 金利 上期計
						newRow.addCell(monthFirstHalfSum, row.getDecimalPoint());

					} else {

						// 返済額
						for (int month = 6; month < 12; month++) {
							// Indices 6 to 11 are months seven to twelve; createSheet labels these
							// columns from the period start plus six months when the type is
							// NextPeriod.
							newRow.addCell(row.getRepayment().get(month), row.getDecimalPoint());
						}

						// 返済額 下期計
						newRow.addCell(row.getSecondHalfRepayment(), row.getDecimalPoint());

						// 返済額合計
						newRow.addCell(row.getAnnualRepayment(), row.getDecimalPoint());

						// 期末残高
						for (int month = 6; month < 12; month++) {
							newRow.addCell(row.getBalance().get(month), row.getDecimalPoint());
						}

						// 期末残高 下期末
						newRow.addCell(row.getSecondHalfBalance(), row.getDecimalPoint());

						// 期末残高 通期末
						newRow.addCell(row.getAnnualBalance(), row.getDecimalPoint());

						// 金利負担額
						for (int month = 6; month < 12; month++) {
							newRow.addCell(row.getSumInterest().get(month), row.getDecimalPoint());
						}

						// 金利負担額 下期計
						newRow.addCell(row.getSumSecondHalfInterest(), row.getDecimalPoint());

						// 金利負担額 通期計
						newRow.addCell(row.getSumAnnualInterest(), row.getDecimalPoint());

						// 金利
						newRow.addCell(m7, row.getDecimalPoint());
						// Raw accrued interest for months seven to twelve follows in month order,
						// then the second-half and annual sums.
						newRow.addCell(m8, row.getDecimalPoint());
						newRow.addCell(m9, row.getDecimalPoint());
						newRow.addCell(m10, row.getDecimalPoint());
						newRow.addCell(m11, row.getDecimalPoint());
						newRow.addCell(m12, row.getDecimalPoint());

						// 金利 下期計
						newRow.addCell(monthSecondHalfSum, row.getDecimalPoint());

						// 金利 通期計
						newRow.addCell(monthSum, row.getDecimalPoint());
					}
				}
			}

		}

	}

	/**
	 * NULLを0 として、総和計算
	 * 
	 * @param nums 加算する値
	 * @return null以外の総和
	 */
	protected static BigDecimal add(BigDecimal... nums) {
		// Starting from zero means an empty argument list returns zero.
		BigDecimal total = BigDecimal.ZERO;

		// This guard covers a call that passes an explicit null array instead of varargs.
		if (nums == null) {
			return total;
		}

		for (BigDecimal num : nums) {
			// avoidNull supplies the null-as-zero rule this method documents, so null entries are
			// skipped in the total.
			total = total.add(DecimalUtil.avoidNull(num));
		}

		return total;
	}

	/**
	 * 金利月額セット
	 * 
	 * @param newRow 行
	 * @param detail 出力データ
	 * @param condition 条件
	 */
	protected void addInterestPay(TExcelRow newRow, PaymentChangeDetail detail, PaymentChangeGetterCondition condition) {

		// 前期後期で出力項目が異なる
		if (PaymentChangeGetterCondition.OutputType.PreviousPeriod == condition.getOutputType()) {

			// The carry-in for month 1 is the twelfth accrued entry of the previous period's list,
			// so that list needs twelve entries.
			BigDecimal mPastAjustment = detail.getAccruedInterestPast().get(11);
			BigDecimal m1Ajustment = detail.getAccruedInterest().get(0);
			BigDecimal m2Ajustment = detail.getAccruedInterest().get(1);
			BigDecimal m3Ajustment = detail.getAccruedInterest().get(2);
			BigDecimal m4Ajustment = detail.getAccruedInterest().get(3);
			BigDecimal m5Ajustment = detail.getAccruedInterest().get(4);
			BigDecimal m6Ajustment = detail.getAccruedInterest().get(5);
			BigDecimal m7Ajustment = detail.getAccruedInterest().get(6);

			BigDecimal month1 = BigDecimal.ZERO;
			BigDecimal month2 = BigDecimal.ZERO;
			BigDecimal month3 = BigDecimal.ZERO;
			BigDecimal month4 = BigDecimal.ZERO;
			BigDecimal month5 = BigDecimal.ZERO;
			BigDecimal month6 = BigDecimal.ZERO;
			BigDecimal monthFirstHalfSum = BigDecimal.ZERO;

			// For rate type 0, each month is its interest minus its own accrued amount plus the
			// previous month's. Example: interest 1000, m1 300, past 200 gives 900. For any other
			// type, the next month's accrued amount is added instead: 1000 - 300 + m2 250 = 950.
			if (detail.getInterestRateKbn() == 0) {
				month1 = detail.getInterest().get(0).subtract(m1Ajustment).add(mPastAjustment);
				month2 = detail.getInterest().get(1).subtract(m2Ajustment).add(m1Ajustment);
				month3 = detail.getInterest().get(2).subtract(m3Ajustment).add(m2Ajustment);
				month4 = detail.getInterest().get(3).subtract(m4Ajustment).add(m3Ajustment);
				month5 = detail.getInterest().get(4).subtract(m5Ajustment).add(m4Ajustment);
				month6 = detail.getInterest().get(5).subtract(m6Ajustment).add(m5Ajustment);
				// The six monthly terms telescope, leaving the sum of interest minus m6 plus the
				// carry-in. This matches the sum of month1 to month6 provided getFirstHalfInterest
				// is the sum of the first six interest values.
				monthFirstHalfSum = detail.getFirstHalfInterest().subtract(m6Ajustment).add(mPastAjustment);
			} else {
				month1 = detail.getInterest().get(0).subtract(m1Ajustment).add(m2Ajustment);
				month2 = detail.getInterest().get(1).subtract(m2Ajustment).add(m3Ajustment);
				month3 = detail.getInterest().get(2).subtract(m3Ajustment).add(m4Ajustment);
				month4 = detail.getInterest().get(3).subtract(m4Ajustment).add(m5Ajustment);
				month5 = detail.getInterest().get(4).subtract(m5Ajustment).add(m6Ajustment);
				month6 = detail.getInterest().get(5).subtract(m6Ajustment).add(m7Ajustment);
				// Here the terms telescope the other way, leaving the sum of interest minus m1
				// plus m7.
				monthFirstHalfSum = detail.getFirstHalfInterest().add(m7Ajustment).subtract(m1Ajustment);
			}

			// 金利
			newRow.addCell(month1, detail.getDecimalPoint());
			newRow.addCell(month2, detail.getDecimalPoint());
			newRow.addCell(month3, detail.getDecimalPoint());
			newRow.addCell(month4, detail.getDecimalPoint());
			newRow.addCell(month5, detail.getDecimalPoint());
			newRow.addCell(month6, detail.getDecimalPoint());

			// 金利 上期計
			newRow.addCell(monthFirstHalfSum, detail.getDecimalPoint());

		} else {

			// The second half also reads the first entry of the next period's accrued list, which
			// must therefore be non-empty.
			BigDecimal mPastAjustment = detail.getAccruedInterestPast().get(11);
			BigDecimal m1Ajustment = detail.getAccruedInterest().get(0);
			BigDecimal m6Ajustment = detail.getAccruedInterest().get(5);
			BigDecimal m7Ajustment = detail.getAccruedInterest().get(6);
			BigDecimal m8Ajustment = detail.getAccruedInterest().get(7);
			BigDecimal m9Ajustment = detail.getAccruedInterest().get(8);
			BigDecimal m10Ajustment = detail.getAccruedInterest().get(9);
			BigDecimal m11Ajustment = detail.getAccruedInterest().get(10);
			BigDecimal m12Ajustment = detail.getAccruedInterest().get(11);
			BigDecimal mNextAjustment = detail.getAccruedInterestNext().get(0);

			BigDecimal month7 = BigDecimal.ZERO;
			BigDecimal month8 = BigDecimal.ZERO;
			BigDecimal month9 = BigDecimal.ZERO;
			BigDecimal month10 = BigDecimal.ZERO;
			BigDecimal month11 = BigDecimal.ZERO;
			BigDecimal month12 = BigDecimal.ZERO;
			BigDecimal monthSecondHalfSum = BigDecimal.ZERO;
			BigDecimal monthSum = BigDecimal.ZERO;

			if (detail.getInterestRateKbn() == 0) {
				month7 = detail.getInterest().get(6).subtract(m7Ajustment).add(m6Ajustment);
				month8 = detail.getInterest().get(7).subtract(m8Ajustment).add(m7Ajustment);
				month9 = detail.getInterest().get(8).subtract(m9Ajustment).add(m8Ajustment);
				month10 = detail.getInterest().get(9).subtract(m10Ajustment).add(m9Ajustment);
				month11 = detail.getInterest().get(10).subtract(m11Ajustment).add(m10Ajustment);
				month12 = detail.getInterest().get(11).subtract(m12Ajustment).add(m11Ajustment);
				// Months seven to twelve telescope to the second-half interest minus m12 plus m6.
				// The annual figure below spans all twelve months, so it uses the previous
				// period's carry-in instead of m6.
				monthSecondHalfSum = detail.getSecondHalfInterest().subtract(m12Ajustment).add(m6Ajustment);
				monthSum = detail.getAnnualInterest().subtract(m12Ajustment).add(mPastAjustment);
			} else {
				month7 = detail.getInterest().get(6).subtract(m7Ajustment).add(m8Ajustment);
				month8 = detail.getInterest().get(7).subtract(m8Ajustment).add(m9Ajustment);
				month9 = detail.getInterest().get(8).subtract(m9Ajustment).add(m10Ajustment);
				month10 = detail.getInterest().get(9).subtract(m10Ajustment).add(m11Ajustment);
				month11 = detail.getInterest().get(10).subtract(m11Ajustment).add(m12Ajustment);
				month12 = detail.getInterest().get(11).subtract(m12Ajustment).add(mNextAjustment);
				// With next-month shifting, the second half telescopes to its interest minus m7
				// plus the next period's first entry. The annual figure telescopes to its interest
				// minus m1 plus the same entry.
				monthSecondHalfSum = detail.getSecondHalfInterest().subtract(m7Ajustment).add(mNextAjustment);
				monthSum = detail.getAnnualInterest().subtract(m1Ajustment).add(mNextAjustment);
			}

			// 金利
			newRow.addCell(month7, detail.getDecimalPoint());
			newRow.addCell(month8, detail.getDecimalPoint());
			newRow.addCell(month9, detail.getDecimalPoint());
			newRow.addCell(month10, detail.getDecimalPoint());
			newRow.addCell(month11, detail.getDecimalPoint());
			newRow.addCell(month12, detail.getDecimalPoint());

			// 金利 下期計
			newRow.addCell(monthSecondHalfSum, detail.getDecimalPoint());

			// 金利 通期計
			newRow.addCell(monthSum, detail.getDecimalPoint());
		}
	}

	/**
	 * シート編集
	 * 
	 * @param condition 検索条件
	 * @return シート情報
	 */
	protected TExcelSheet createSheet(PaymentChangeGetterCondition condition) {

		// cond is an alias of condition, used interchangeably below.
		PaymentChangeGetterCondition cond = condition;

		// シート定義取得
		TExcelSheet sheetExcel = addSheet(getWord("CLM0084") + getContractTypeStr(cond) + getWord("CLM0085") + "("
				+ getWord("C02833") + ")");

		// These group indices must line up with the ones createReport reads, so both methods add
		// the same optional column pairs.
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// カラム定義
		if (groups.get(0).getManagementAngle() != LoanManagementAngle.NONE) {
			String management = getKnrName(groups.get(0).getManagementAngle(), cond);
			// Each active group gets a code column followed by a name column, in the same order
			// createReport writes code then name.
			sheetExcel.addColumn(management + getWord("C00174"), 4200);
			sheetExcel.addColumn(management + getWord("C00518"), 12000);
		}
		if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
			String management = getKnrName(groups.get(1).getManagementAngle(), cond);
			sheetExcel.addColumn(management + getWord("C00174"), 4200);
			sheetExcel.addColumn(management + getWord("C00518"), 12000);
		}
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			String management = getKnrName(groups.get(2).getManagementAngle(), cond);
			sheetExcel.addColumn(management + getWord("C00174"), 4200);
			sheetExcel.addColumn(management + getWord("C00518"), 12000);
		}
		// These five fixed columns match the five cells createReport writes after the groups: loan
		// number, description, contract type, capital type and currency.
		sheetExcel.addColumn(getWord(cond.getContractType().getCaption()) + getWord("CLM0060"), 7400);
		sheetExcel.addColumn(getWord("CLM0086"), 7400);
		sheetExcel.addColumn(getWord("CLM0061"), 4200);
		sheetExcel.addColumn(getWord("C03055"), 4200);
		sheetExcel.addColumn(getWord("C00371"), 1600);

		// The header year comes from the object year-month and the start month from the company's
		// fiscal period.
		int firstYear = DateUtil.getYear(condition.getObjectYM());
		int fiscalMonth = condition.getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
		if (PaymentChangeGetterCondition.OutputType.NextPeriod == cond.getOutputType()) {
			// 期首月に6月を加算し、下期始まりに調整
			fiscalMonth += 6;
		}
		// Month columns are labelled from this start date. For an April start, NextPeriod moves
		// the start to October, so the six labels run October to March.
		Date date = DateUtil.getDate(firstYear, fiscalMonth, 1);

		// 前期後期で出力項目が異なる
		if (PaymentChangeGetterCondition.OutputType.PreviousPeriod == cond.getOutputType()) {
			// Only PreviousPeriod has the opening-balance column, matching the initial-balance
			// cell. A PreviousPeriod sheet has 29 columns after the fixed ones (1 + 4 × 7), and
			// any other type has 32 (4 × 8).
			sheetExcel.addColumn(Integer.toString(firstYear) + getWord("C02571") + getWord("C02569"), 7400);
		}

		for (int month = 0; month < 6; month++) {
			sheetExcel.addColumn(DateUtil.toYMString(DateUtil.addMonth(date, month)) + getWord("C11331"), 7400);
		}

		// 前期後期で出力項目が異なる
		if (PaymentChangeGetterCondition.OutputType.PreviousPeriod == cond.getOutputType()) {
			// PreviousPeriod gets one first-half total column; any other type gets a second-half
			// total and an annual total, matching the two totals createReport writes per block.
			sheetExcel.addColumn(getWord("C03257") + getWord("C11331"), 7400);
		} else {
			sheetExcel.addColumn(getWord("C03258") + getWord("C11331"), 7400);
			sheetExcel.addColumn(getWord("C03254") + getWord("C11331"), 7400);
		}

		for (int month = 0; month < 6; month++) {
			// The same six month labels head the balance block.
			sheetExcel.addColumn(DateUtil.toYMString(DateUtil.addMonth(date, month)) + getWord("C00199"), 7400);
		}

		// 前期後期で出力項目が異なる
		if (PaymentChangeGetterCondition.OutputType.PreviousPeriod == cond.getOutputType()) {
			sheetExcel.addColumn(getWord("C03257") + getWord("C00199"), 7400);
		} else {
			sheetExcel.addColumn(getWord("C03258") + getWord("C00199"), 7400);
			sheetExcel.addColumn(getWord("C03254") + getWord("C00199"), 7400);
		}

		for (int month = 0; month < 6; month++) {
			// The same six month labels head the interest-burden block.
			sheetExcel.addColumn(DateUtil.toYMString(DateUtil.addMonth(date, month)) + getWord("C11332"), 7400);
		}

		// 前期後期で出力項目が異なる
		if (PaymentChangeGetterCondition.OutputType.PreviousPeriod == cond.getOutputType()) {
			sheetExcel.addColumn(getWord("C03257") + getWord("C11332"), 7400);
		} else {
			sheetExcel.addColumn(getWord("C03258") + getWord("C11332"), 7400);
			sheetExcel.addColumn(getWord("C03254") + getWord("C11332"), 7400);
		}

		for (int month = 0; month < 6; month++) {
			// The same six month labels head the accrued-interest block, whose totals follow
			// below.
			sheetExcel.addColumn(DateUtil.toYMString(DateUtil.addMonth(date, month)) + getWord("CLM0087"), 7400);
		}

		// 前期後期で出力項目が異なる
		if (PaymentChangeGetterCondition.OutputType.PreviousPeriod == cond.getOutputType()) {
			sheetExcel.addColumn(getWord("C03257") + getWord("利息発生"), 7400);
		} else {
			sheetExcel.addColumn(getWord("C03258") + getWord("利息発生"), 7400);
			sheetExcel.addColumn(getWord("C03254") + getWord("利息発生"), 7400);
		}

		return sheetExcel;

	}

	/**
	 * 名称を取得
	 * 
	 * @param loanManagementAngle 名称区分
	 * @param c 条件
	 * @return 名称
	 */
	protected String getKnrName(LoanManagementAngle loanManagementAngle, PaymentChangeGetterCondition c) {
		// The label is normally derived from the angle and the company.
		String knrName = getWord(LoanManagementAngle.getName(loanManagementAngle, c.getCompany()));
		if (LoanManagementAngle.CUSTOMER == loanManagementAngle) {
			// For CUSTOMER, the label is replaced by the contract type's caption joined with a
			// fixed word, so it follows the contract type rather than the angle.
			knrName = getWord(c.getContractType().getCaption()) + getWord("CLM0066");
		}
		return knrName;
	}

	/**
	 * 証書種類
	 * 
	 * @param condition 検索条件
	 * @return 文字列
	 */
	protected String getContractTypeStr(PaymentChangeGetterCondition condition) {
		// Only LOAN selects the first label; any other value, including null, gets the second.
		ContractType contractType = condition.getContractType();
		String returnStr = "";
		if (contractType == ContractType.LOAN) {
			returnStr = getWord("CLM0088");
		} else {
			returnStr = getWord("CLM0089");
		}
		return returnStr;
	}
}
