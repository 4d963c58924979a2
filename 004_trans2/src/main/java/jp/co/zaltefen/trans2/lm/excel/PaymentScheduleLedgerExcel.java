/*
 * Builds a single-sheet Excel workbook that lists repayment schedule lines for lease, credit or
 * loan contracts. getExcel runs createReport and then serializes the workbook with getBinary,
 * wrapping any exception in TException. createReport first defines the columns: fixed ones, then
 * up to six optional management code/name pairs gated by LM_CTL_MST flags, then the schedule
 * columns. It then writes one row per detail line, repeating that line's sheet header fields. Each
 * addColumn has a matching addCell in the same order, so changing one side means changing the
 * other.
 */
package jp.co.zaltefen.trans2.lm.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.lm.define.BaseDays;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.FractionType;
import jp.co.zaltefen.trans2.lm.define.InterestCalculationType;
import jp.co.zaltefen.trans2.lm.define.InterestCondition;
import jp.co.zaltefen.trans2.lm.define.InterestRateType;
import jp.co.zaltefen.trans2.lm.define.InterestUnit;
import jp.co.zaltefen.trans2.lm.define.PaymentMethod;
import jp.co.zaltefen.trans2.lm.define.PaymentUnit;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerBook;
import jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerCondition;
import jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerDetail;
import jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 返済予定表出力 Excel作成
 */
public class PaymentScheduleLedgerExcel extends TExcel {

	/**
	 * @param langCode 言語コード
	 */
	public PaymentScheduleLedgerExcel(String langCode) {
		super(langCode);
	}

	/**
	 * Excel出力
	 * 
	 * @param book 返済予定
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getExcel(PaymentScheduleLedgerBook book) throws TException {
		try {
			createReport(book);
			// getBinary must come after createReport, since it serializes whatever sheets and rows
			// have been added by then.
			return getBinary();
		} catch (Exception ex) {
			// Catches every Exception, including runtime ones such as a failed cast in
			// createReport, so callers see only TException.
			throw new TException(ex);
		}
	}

	/**
	 * レポート出力
	 * 
	 * @param book 返済予定
	 */
	public void createReport(PaymentScheduleLedgerBook book) {
		// The condition supplies the contract type, the company account settings and the LM
		// control flags, and is used for both the column headers and the row cells.
		PaymentScheduleLedgerCondition condition = book.getCondition();
		// 会社マスタ
		AccountConfig ac = condition.getCompany().getAccountConfig();
		LM_CTL_MST lmAc = condition.getLmCtl();

		TExcelSheet sheet;
		// LEASE and CREDIT share one sheet title, while LOAN and any other value share another;
		// the default branch also gives sheet a definite value for the compiler.
		switch (condition.getContractType()) {
			case LEASE:
				sheet = addSheet(getWord("CLM0118"));
				break;
			case CREDIT:
				sheet = addSheet(getWord("CLM0118"));
				break;
			case LOAN:
				sheet = addSheet(getWord("C02827"));
				break;
			default:
				sheet = addSheet(getWord("C02827"));
				break;
		}

		// The second argument is the column width. The 29 columns from here through CLM0395 line
		// up one-to-one with the 29 header cells written at the start of each row below.
		sheet.addColumn(getWord(condition.getContractType().getCaption()) + getWord("CLM0060"), 8400);

		sheet.addColumn(getWord("C03055"), 4200);

		sheet.addColumn(getWord("CLM0061"), 8400);

		sheet.addColumn(getWord("C02857"), 8400);

		sheet.addColumn(getWord(condition.getContractType().getCaption()) + getWord("CLM0119"), 3600);

		sheet.addColumn(getWord(condition.getContractType().getCaption()) + getWord("CLM0120"), 8400);

		sheet.addColumn(getWord("C03241"), 4200);

		sheet.addColumn(getWord("C00384"), 16800);

		sheet.addColumn(getWord(condition.getContractType().getCaption()) + getWord("CLM0121"), 4200);

		sheet.addColumn(getWord(condition.getContractType().getCaption()) + getWord("CLM0122"), 8400);

		sheet.addColumn(getWord("C00478"), 3600);

		sheet.addColumn(getWord("C00650"), 4200);

		sheet.addColumn(getWord("C02806"), 8400);

		sheet.addColumn(getWord("C01879"), 4200);

		sheet.addColumn(getWord("C02145"), 8400);

		sheet.addColumn(getWord("C00698"), 4200);

		sheet.addColumn(getWord("C00723"), 8400);

		sheet.addColumn(getWord("C01041"), 4200);

		sheet.addColumn(getWord("C03242"), 5000);

		sheet.addColumn(getWord("C01039"), 4200);

		sheet.addColumn(getWord("C03243"), 6000);

		sheet.addColumn(getWord("C01042"), 4200);

		sheet.addColumn(getWord("C01312"), 4200);

		sheet.addColumn(getWord("C02903"), 6000);

		sheet.addColumn(getWord("C02692"), 6000);

		sheet.addColumn(getWord("C02902"), 6000);

		sheet.addColumn(getWord("C02872"), 6000);

		sheet.addColumn(getWord("CLM0394"), 6000);

		sheet.addColumn(getWord("CLM0395"), 8400);

		// 管理1
		if (lmAc.isLM_KNR_KBN_1()) {
			sheet.addColumn(getWord(ac.getManagement1Name()) + getWord("C00174"), 4200);

			sheet.addColumn(getWord(ac.getManagement1Name()) + getWord("C00518"), 8400);
		}
		// 管理2
		if (lmAc.isLM_KNR_KBN_2()) {
			sheet.addColumn(getWord(ac.getManagement2Name()) + getWord("C00174"), 4200);

			sheet.addColumn(getWord(ac.getManagement2Name()) + getWord("C00518"), 8400);

		}
		// 管理3
		if (lmAc.isLM_KNR_KBN_3()) {
			sheet.addColumn(getWord(ac.getManagement3Name()) + getWord("C00174"), 4200);

			sheet.addColumn(getWord(ac.getManagement3Name()) + getWord("C00518"), 8400);

		}
		// 管理4
		if (lmAc.isLM_KNR_KBN_4()) {
			sheet.addColumn(getWord(ac.getManagement4Name()) + getWord("C00174"), 4200);

			sheet.addColumn(getWord(ac.getManagement4Name()) + getWord("C00518"), 8400);

		}
		// 管理5
		if (lmAc.isLM_KNR_KBN_5()) {
			sheet.addColumn(getWord(ac.getManagement5Name()) + getWord("C00174"), 4200);

			sheet.addColumn(getWord(ac.getManagement5Name()) + getWord("C00518"), 8400);

		}
		// 管理6
		if (lmAc.isLM_KNR_KBN_6()) {
			sheet.addColumn(getWord(ac.getManagement6Name()) + getWord("C00174"), 4200);

			sheet.addColumn(getWord(ac.getManagement6Name()) + getWord("C00518"), 8400);

		}

		// From here on, the 17 columns match the per-line schedule cells. C00483 and C02702 also
		// serve as the marker text for principal and interest lines, and C02702 heads the interest
		// amount column too.
		sheet.addColumn(getWord("C03096"), 2400);

		sheet.addColumn(getWord(condition.getContractType().getCaption()), 2400);

		sheet.addColumn(getWord("C00483"), 2400);

		sheet.addColumn(getWord("C02702"), 2400);

		sheet.addColumn(getWord("C11333"), 4200);

		// The header is prefixed by getContractTypeStr, which gives one word for LOAN and another
		// for every other contract type.
		sheet.addColumn(getContractTypeStr(condition) + getWord("CLM0067"), 4200);

		sheet.addColumn(getWord("C00126"), 4200);

		sheet.addColumn(getWord("C01936"), 4200);

		sheet.addColumn(getWord("C01937"), 4200);

		sheet.addColumn(getWord("C00416"), 3600);

		sheet.addColumn(getWord("C01933"), 8400);

		sheet.addColumn(getWord("C02702"), 8400);

		sheet.addColumn(getWord("C02761"), 8400);

		sheet.addColumn(getWord("CLM0123"), 8400);

		sheet.addColumn(getWord("C00199"), 8400);

		sheet.addColumn(getWord("C00605"), 8400);

		sheet.addColumn(getWord("C00599"), 4200);

		// 帳票内容
		for (LedgerSheet bookSheet : book.getSheet()) {
			PaymentScheduleLedgerHeader header = (PaymentScheduleLedgerHeader) bookSheet.getHeader();
			List<LedgerSheetDetail> detail = bookSheet.getDetail();

			for (int i = 0; i < detail.size(); i++) {
				PaymentScheduleLedgerDetail row = (PaymentScheduleLedgerDetail) detail.get(i);

				// Only Detail rows produce Excel rows; every other row type is skipped without
				// adding a row.
				if (PaymentScheduleLedgerDetail.RowType.Detail != row.getRowType()) {
					continue;
				}

				// Each row repeats its sheet header fields, so every Excel row can be read on its
				// own.
				TExcelRow newRow = sheet.addRow();

				newRow.addCell(header.getLoanNo());

				newRow.addCell(getWord(CapitalType.getName(header.getCapitalType())));

				newRow.addCell(getWord(condition.getContractType().getName()));

				newRow.addCell(header.getManagementNo());

				newRow.addCell(header.getCurrencyCode(), 0);

				// The header loan amount uses the header's decimal point, while the amounts
				// further along use each detail line's own decimal point.
				newRow.addCell(header.getLoanAmount(), header.getDecimalPoint());

				newRow.addCell(header.getHenTermDate());

				newRow.addCell(header.getRemark());

				newRow.addCell(header.getCustomerCode());

				newRow.addCell(header.getCustomerName());

				newRow.addCell(getWord(UseGroup.getName(header.getUseGroup())));

				newRow.addCell(header.getUseCode());

				newRow.addCell(header.getUseName());

				newRow.addCell(header.getBankAccountCode());

				newRow.addCell(header.getBankAccountName());

				newRow.addCell(header.getDepartmentCode());

				newRow.addCell(header.getDepartmentName());

				newRow.addCell(getWord(InterestRateType.getName(header.getInterestRateType())));

				newRow.addCell(getWord(InterestCalculationType.getName(header.getInterestCalculationType())));

				newRow.addCell(getWord(BaseDays.getBaseDays(header.getBaseDays())));

				newRow.addCell(getWord(FractionType.getName(header.getFractionType())));

				newRow.addCell(getWord(InterestCondition.getName(header.getInterestCondition())));

				newRow.addCell(getWord(PaymentMethod.getName(header.getPaymentMethod())));

				newRow.addCell(getWord(PaymentUnit.getName(header.getPaymentUnit())));

				newRow.addCell(header.getPaymentCycle());

				newRow.addCell(getWord(InterestUnit.getName(header.getInterestUnit())));

				newRow.addCell(header.getInterestCycle());

				newRow.addCell(header.getInterestDepartmentCode());

				newRow.addCell(header.getInterestDepartmentName());

				// 管理1
				if (lmAc.isLM_KNR_KBN_1()) {
					newRow.addCell(header.getManagement1Code());

					newRow.addCell(header.getManagement1Name());
				}
				// 管理2
				if (lmAc.isLM_KNR_KBN_2()) {
					newRow.addCell(header.getManagement2Code());

					newRow.addCell(header.getManagement2Name());

				}
				// 管理3
				if (lmAc.isLM_KNR_KBN_3()) {
					newRow.addCell(header.getManagement3Code());

					newRow.addCell(header.getManagement3Name());

				}
				// 管理4
				if (lmAc.isLM_KNR_KBN_4()) {
					newRow.addCell(header.getManagement4Code());

					newRow.addCell(header.getManagement4Name());

				}
				// 管理5
				if (lmAc.isLM_KNR_KBN_5()) {
					newRow.addCell(header.getManagement5Code());

					newRow.addCell(header.getManagement5Name());

				}
				// 管理6
				if (lmAc.isLM_KNR_KBN_6()) {
					newRow.addCell(header.getManagement6Code());

					newRow.addCell(header.getManagement6Name());

				}

				newRow.addCell(row.getNo());

				newRow.addCell(row.getLoan());

				// Marker cells hold the principal or interest word when that part is repaid on
				// this line, and an empty string otherwise.
				newRow.addCell(row.isRepaymentPrincipal() ? getWord("C00483") : "");

				newRow.addCell(row.isRepaymentInterest() ? getWord("C02702") : "");

				newRow.addCell(row.getPaymentDate());

				newRow.addCell(row.getBankPaymentDate());

				// The displayed rate is spread plus interest rate, written with 6 decimals. For
				// example, a spread of 0.5 and a rate of 1.25 give 1.75.
				if (row.isRepaymentInterest()) {
					BigDecimal rate = row.getSpreadRate().add(row.getInterestRate());
					newRow.addCell(rate, 6);

					newRow.addCell(row.getInterestDateFrom());

					newRow.addCell(row.getInterestDateTo());

					newRow.addCell(row.getInterestDays(), 0);

				} else {
					// Four empty cells keep the rate, interest-from, interest-to and days columns
					// aligned on lines without interest repayment.
					newRow.addCell("");

					newRow.addCell("");

					newRow.addCell("");

					newRow.addCell("");

				}

				// The principal amount is written only on principal lines; otherwise an empty cell
				// holds its column position.
				if (row.isRepaymentPrincipal()) {
					newRow.addCell(row.getPrincipalRepaymentAmount(), row.getDecimalPoint());

				} else {
					newRow.addCell("");

				}

				// The interest amount is written only on interest lines, under the second C02702
				// column.
				if (row.isRepaymentInterest()) {
					newRow.addCell(row.getInterestAmount(), row.getDecimalPoint());

				} else {
					newRow.addCell("");

				}

				// The total appears when either principal or interest is repaid. A line with
				// neither flag leaves it blank but still shows adjustment and balance.
				if (row.isRepaymentPrincipal() || row.isRepaymentInterest()) {
					newRow.addCell(row.getTotalRepeymentAmount(), row.getDecimalPoint());

				} else {
					newRow.addCell("");

				}

				// Adjustment and loan amount are written on every detail line, whatever its
				// repayment flags.
				newRow.addCell(row.getAjustment(), row.getDecimalPoint());

				newRow.addCell(row.getLoanAmount(), row.getDecimalPoint());

				newRow.addCell(row.getSlipNo());

				newRow.addCell(row.getSlipDate());

			}
		}
	}

	/** 契約取得*/
	protected String getContractTypeStr(PaymentScheduleLedgerCondition condition) {
		// Returns the CLM0088 word for LOAN and the CLM0089 word for any other contract type.
		// createReport uses the result as the prefix of one column header.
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
