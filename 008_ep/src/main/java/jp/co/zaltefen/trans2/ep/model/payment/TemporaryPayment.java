package jp.co.zaltefen.trans2.ep.model.payment;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 仮払金清算
 */
public class TemporaryPayment extends TransferBase {

	// 各プロパティ

	/** 会社コード */
	protected String companyCode;

	/** 伝票番号 */
	protected String slipNo;

	/** 伝票日付 */
	protected Date slipDate;

	/** 社員コード */
	protected String employeeCode;

	/** 部門コード */
	protected String departmentCode;

	/** 部門名称 */
	protected String departmentNames;

	/** 通貨 */
	protected Currency currency;

	/** レート */
	protected BigDecimal rate;

	/** 摘要 */
	protected String remarks;

	/** 仮払金 */
	protected BigDecimal tempInAmount;

	/** 仮払金現地通貨 */
	protected BigDecimal tempAmount;

	/** 清算済 */
	protected BigDecimal settleInAmount;

	/** 清算済現地通貨 */
	protected BigDecimal settleAmount;

	/**
	 * クローン
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public TemporaryPayment clone() {
		try {
			// Shallow copy: currency and slipDate are the same objects in both instances, so
			// changing the Date through setTime shows in both. The BigDecimal and String fields
			// are immutable.
			return (TemporaryPayment) super.clone();
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * @return companyCode 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return slipNo 伝票番号
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipNo 伝票番号
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * @return slipDate 伝票日付
	 */
	public Date getSlipDate() {
		return slipDate;
	}

	/**
	 * @param slipDate 伝票日付
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * @return employeeCode 社員コード
	 */
	public String getEmployeeCode() {
		return employeeCode;
	}

	/**
	 * @param employeeCode 社員コード
	 */
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	/**
	 * @return departmentCode 部門コード
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/**
	 * @param departmentCode 部門コード
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * @return departmentNames 部門名称
	 */
	public String getDepartmentNames() {
		return departmentNames;
	}

	/**
	 * @param departmentNames 部門名称
	 */
	public void setDepartmentNames(String departmentNames) {
		this.departmentNames = departmentNames;
	}

	/**
	 * @return currencyCode 通貨
	 */
	public Currency getCurrency() {
		return currency;
	}

	/**
	 * @param currencyCode 通貨
	 */
	public void setCurrency(Currency currencyCode) {
		this.currency = currencyCode;
	}

	/**
	 * @param rate レート
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * @return rate レート
	 */
	public BigDecimal getRate() {
		return rate;
	}

	/**
	 * @return remarks 摘要
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * @param remarks 摘要
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * @return tempInAmount 仮払金
	 */
	public BigDecimal getTempInAmount() {
		return tempInAmount;
	}

	/**
	 * @param tempInAmount 仮払金
	 */
	public void setTempInAmount(BigDecimal tempInAmount) {
		this.tempInAmount = tempInAmount;
	}

	/**
	 * @return tempAmount 仮払金現地通貨
	 */
	public BigDecimal getTempAmount() {
		return tempAmount;
	}

	/**
	 * @param tempAmount 仮払金現地通貨
	 */
	public void setTempAmount(BigDecimal tempAmount) {
		this.tempAmount = tempAmount;
	}

	/**
	 * @return settleInAmount 清算済
	 */
	public BigDecimal getSettleInAmount() {
		return settleInAmount;
	}

	/**
	 * @param settleInAmount 清算済
	 */
	public void setSettleInAmount(BigDecimal settleInAmount) {
		this.settleInAmount = settleInAmount;
	}

	/**
	 * @return settleAmount 清算済現地通貨
	 */
	public BigDecimal getSettleAmount() {
		return settleAmount;
	}

	/**
	 * @param settleAmount 清算済現地通貨
	 */
	public void setSettleAmount(BigDecimal settleAmount) {
		this.settleAmount = settleAmount;
	}

	/**
	 * 計算値：未清算（明細合計－消込済合計）
	 * 
	 * @return 未清算
	 */
	public BigDecimal getBalanceInAmount() {
		// Example: advanced 10000 and settled 3000 gives 7000. The result turns negative when more
		// has been settled than advanced.
		return DecimalUtil.avoidNull(tempInAmount).subtract(DecimalUtil.avoidNull(settleInAmount));
	}

	/**
	 * 計算値：未清算現地通貨（明細合計－消込済合計）
	 * 
	 * @return 未清算現地通貨
	 */
	public BigDecimal getBalanceAmount() {
		// Same subtraction in local currency, e.g. 9500 minus 2850 gives 6650. The rate plays no
		// part.
		return DecimalUtil.avoidNull(tempAmount).subtract(DecimalUtil.avoidNull(settleAmount));
	}

	/**
	 * @see jp.co.zaltefen.trans.common.dt.TransferBase#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {

		// Subclass instances pass this check, so a subclass object can compare equal to a plain
		// TemporaryPayment.
		if (obj == null || obj instanceof TemporaryPayment == false) {
			return false;
		}

		if (super.equals(obj)) {
			return true;
		}

		// Equality uses only company code and slip number. Two settlements with the same keys are
		// equal even when amounts, dates or currency differ.
		boolean isEquals = Util.avoidNull(companyCode).equals(Util.avoidNull(((TemporaryPayment) obj).getCompanyCode()));
		isEquals &= Util.avoidNull(slipNo).equals(Util.avoidNull(((TemporaryPayment) obj).getSlipNo()));

		return isEquals;
	}
}
