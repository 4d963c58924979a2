package jp.co.zaltefen.trans2.common.model.report;

/**
 * Widths (cm) and word ids of the printed slips' header blocks, per slip kind, that the slip
 * layouts take (SlipLayout.setDefine).
 */
public class SlipLayoutDefine {

	/** title cell of the header block */
	protected double headerTitleWidth = 2.5;

	/** value cell of the header block */
	protected double headerDepartmentWidth = 7.5;

	/** cash flow slips: rate */
	protected double headerRateWidth = 2.8;

	/** cash flow slips: amounts */
	protected double headerAmountWidth = 3.1;

	/** cash flow slips: currency */
	protected double headerCurrencyWidth = 1.8;

	/** input cash flow slip: amount */
	protected String headerInputCashflowAmountWord = "C00666";

	/** output cash flow slip: amount */
	protected String headerOutputCashflowAmountWord = "C02387";

	/** purchase slip: payment rate */
	protected double headerPayRateWidth = 2.8;

	/** purchase slip: payment amounts */
	protected double headerPayAmountWidth = 3.1;

	/** purchase slip: payment currency */
	protected double headerPayCurrencyWidth = 1.8;

	/** purchase slip: payment date */
	protected double headerPayDateWidth = 2;

	/** purchase slip: payment condition */
	protected double headerPayDateAndTypeWidth = 1.2;

	/** purchase slip: payee */
	protected String headerPayCustomerWord = "C01690";

	/** purchase slip: payment date and condition */
	protected String headerPayDateAndTypeWord = "C10893";

	/** purchase slip: own account */
	protected String headerPayAccountWord = "C01639";

	/** purchase slip: account name */
	protected String headerPayOwnBankWord = "C01634";

	/** purchase slip: amount */
	protected String headerPayAmountWord = "C00229";

	/** sales slip: rate */
	protected double headerSaleRateWidth = 2.8;

	/** sales slip: amounts */
	protected double headerSaleAmountWidth = 3.1;

	/** sales slip: currency */
	protected double headerSaleCurrencyWidth = 1.8;

	/** sales slip: customer */
	protected String headerSaleCustomerWord = "C00408";

	/** sales slip: receipt date */
	protected String headerSaleDateWord = "C01273";

	/** sales slip: bank account */
	protected String headerSaleBankAccountWord = "C00683";

	/** sales slip: amount */
	protected String headerSaleAmountWord = "C01689";

	/** temporary payment slip: rate */
	protected double headerTempRateWidth = 2.3;

	/** temporary payment slip: amounts */
	protected double headerTempAmountWidth = 3;

	/** temporary payment slip: currency */
	protected double headerTempCurrencyWidth = 0.7;

	/** temporary payment slip: employee */
	protected String headerTempEmployeeWord = "C00246";

	/** temporary payment slip: amount */
	protected String headerTempAmountWord = "C04239";

	/** temporary payment slip: payment date */
	protected String headerTempPaymentDateWord = "C01098";

	/** temporary payment slip: payment method */
	protected String headerTempPaymentMethodWord = "C00233";

	/** temporary payment slip: bank */
	protected String headerTempBankWord = "C01634";

	/** temporary payment slip: due date */
	protected String headerTempDueDateWord = "C04235";

	/** settlement slip: rate */
	protected double headerSettlementRateWidth = 2.3;

	/** settlement slip: amounts */
	protected double headerSettlementAmountWidth = 3;

	/** settlement slip: currency */
	protected double headerSettlementCurrencyWidth = 0.7;

	/** settlement slip: employee */
	protected String headerSettlementEmployeeWord = "C00246";

	/** settlement slip: amount sum */
	protected String headerSettlementAmountSumWord = "C04282";

	/** settlement slip: payment date */
	protected String headerSettlementPaymentDateWord = "C01098";

	/** settlement slip: temporary payment */
	protected String headerSettlementPrevAmountWord = "C04239";

	/** settlement slip: payment method */
	protected String headerSettlementPayMethodWord = "C00233";

	/** settlement slip: amount */
	protected String headerSettlementAmountWord = "C01707";

	/** settlement slip: bank */
	protected String headerSettlementBankWord = "C01634";

	public double getHeaderTitleWidth() {
		return headerTitleWidth;
	}

	public double getHeaderDepartmentWidth() {
		return headerDepartmentWidth;
	}

	public double getHeaderRateWidth() {
		return headerRateWidth;
	}

	public double getHeaderAmountWidth() {
		return headerAmountWidth;
	}

	public double getHeaderCurrencyWidth() {
		return headerCurrencyWidth;
	}

	public String getHeaderInputCashflowAmountWord() {
		return headerInputCashflowAmountWord;
	}

	public String getHeaderOutputCashflowAmountWord() {
		return headerOutputCashflowAmountWord;
	}

	public double getHeaderPayRateWidth() {
		return headerPayRateWidth;
	}

	public double getHeaderPayAmountWidth() {
		return headerPayAmountWidth;
	}

	public double getHeaderPayCurrencyWidth() {
		return headerPayCurrencyWidth;
	}

	public double getHeaderPayDateWidth() {
		return headerPayDateWidth;
	}

	public double getHeaderPayDateAndTypeWidth() {
		return headerPayDateAndTypeWidth;
	}

	public String getHeaderPayCustomerWord() {
		return headerPayCustomerWord;
	}

	public String getHeaderPayDateAndTypeWord() {
		return headerPayDateAndTypeWord;
	}

	public String getHeaderPayAccountWord() {
		return headerPayAccountWord;
	}

	public String getHeaderPayOwnBankWord() {
		return headerPayOwnBankWord;
	}

	public String getHeaderPayAmountWord() {
		return headerPayAmountWord;
	}

	public double getHeaderSaleRateWidth() {
		return headerSaleRateWidth;
	}

	public double getHeaderSaleAmountWidth() {
		return headerSaleAmountWidth;
	}

	public double getHeaderSaleCurrencyWidth() {
		return headerSaleCurrencyWidth;
	}

	public String getHeaderSaleCustomerWord() {
		return headerSaleCustomerWord;
	}

	public String getHeaderSaleDateWord() {
		return headerSaleDateWord;
	}

	public String getHeaderSaleBankAccountWord() {
		return headerSaleBankAccountWord;
	}

	public String getHeaderSaleAmountWord() {
		return headerSaleAmountWord;
	}

	public double getHeaderTempRateWidth() {
		return headerTempRateWidth;
	}

	public double getHeaderTempAmountWidth() {
		return headerTempAmountWidth;
	}

	public double getHeaderTempCurrencyWidth() {
		return headerTempCurrencyWidth;
	}

	public String getHeaderTempEmployeeWord() {
		return headerTempEmployeeWord;
	}

	public String getHeaderTempAmountWord() {
		return headerTempAmountWord;
	}

	public String getHeaderTempPaymentDateWord() {
		return headerTempPaymentDateWord;
	}

	public String getHeaderTempPaymentMethodWord() {
		return headerTempPaymentMethodWord;
	}

	public String getHeaderTempBankWord() {
		return headerTempBankWord;
	}

	public String getHeaderTempDueDateWord() {
		return headerTempDueDateWord;
	}

	public double getHeaderSettlementRateWidth() {
		return headerSettlementRateWidth;
	}

	public double getHeaderSettlementAmountWidth() {
		return headerSettlementAmountWidth;
	}

	public double getHeaderSettlementCurrencyWidth() {
		return headerSettlementCurrencyWidth;
	}

	public String getHeaderSettlementEmployeeWord() {
		return headerSettlementEmployeeWord;
	}

	public String getHeaderSettlementAmountSumWord() {
		return headerSettlementAmountSumWord;
	}

	public String getHeaderSettlementPaymentDateWord() {
		return headerSettlementPaymentDateWord;
	}

	public String getHeaderSettlementPrevAmountWord() {
		return headerSettlementPrevAmountWord;
	}

	public String getHeaderSettlementPayMethodWord() {
		return headerSettlementPayMethodWord;
	}

	public String getHeaderSettlementAmountWord() {
		return headerSettlementAmountWord;
	}

	public String getHeaderSettlementBankWord() {
		return headerSettlementBankWord;
	}
}
