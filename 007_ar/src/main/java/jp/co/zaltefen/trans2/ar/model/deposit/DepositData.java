package jp.co.zaltefen.trans2.ar.model.deposit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.payment.BankAccount;

/**
 * 入金データ
 */
public class DepositData extends TransferBase {

	/** 会社コード */
	protected String companyCode = null;

	/** 受付No */
	protected String acceptNo = null;

	/** 銀行口座 */
	protected BankAccount bankAccount = null;

	/** 入金日付 */
	protected Date cashDate = null;

	/** 入金明細データ */
	protected List<DepositDataDetail> details = null;

	/** ステータス */
	protected DepositStatus status = null;

	/** レート */
	protected BigDecimal rate = null;

	/**
	 * @return bankAccount
	 */
	public BankAccount getBankAccount() {
		return bankAccount;
	}

	/**
	 * @param bankAccount bankAccount を設定
	 */
	public void setBankAccount(BankAccount bankAccount) {
		this.bankAccount = bankAccount;
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode companyCode を設定
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return cashDate
	 */
	public Date getCashDate() {
		return cashDate;
	}

	/**
	 * @param cashDate cashDate を設定
	 */
	public void setCashDate(Date cashDate) {
		this.cashDate = cashDate;
	}

	/**
	 * @param detail detail を追加
	 */
	public void addDetail(DepositDataDetail detail) {

		// The list is created on the first add, so getDetails returns null until a detail has been
		// added.
		if (details == null) {
			details = new ArrayList<DepositDataDetail>();
		}

		details.add(detail);
	}

	/**
	 * @return details
	 */
	public List<DepositDataDetail> getDetails() {
		return details;
	}

	/**
	 * @param details details を設定
	 */
	public void setDetails(List<DepositDataDetail> details) {
		this.details = details;
	}

	/**
	 * @return acceptNo
	 */
	public String getAcceptNo() {
		return acceptNo;
	}

	/**
	 * @param acceptNo acceptNo を設定
	 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}

	/**
	 * @return status
	 */
	public DepositStatus getStatus() {
		return status;
	}

	/**
	 * @param status status を設定
	 */
	public void setStatus(DepositStatus status) {
		this.status = status;
	}

	/**
	 * @return 明細の金額の合計
	 */
	public BigDecimal getSumAmount() {

		// No details sum to zero instead of null, so callers can add the result directly.
		if (details == null || details.isEmpty()) {
			return BigDecimal.ZERO;
		}

		BigDecimal sum = BigDecimal.ZERO;

		for (DepositDataDetail detail : details) {
			// A detail with a null amount makes add throw a NullPointerException.
			sum = sum.add(detail.getAmount());
		}

		return sum;
	}

	/**
	 * @return 明細の実金額の合計
	 */
	public BigDecimal getSumKeyAmount() {

		if (details == null || details.isEmpty()) {
			return BigDecimal.ZERO;
		}

		BigDecimal sum = BigDecimal.ZERO;

		for (DepositDataDetail detail : details) {
			// This sums the actual amount, which can differ from the amount summed by
			// getSumAmount.
			sum = sum.add(detail.getActualAmount());
		}

		return sum;
	}

	/**
	 * @return boolean(true:全て消込、false:未消込の明細あり、または明細なし)
	 */
	public boolean isAllErased() {

		// With no details this returns false, so an empty deposit never counts as fully erased.
		if (details == null || details.isEmpty()) {
			return false;
		}
		for (DepositDataDetail detail : details) {
			if (!detail.isErased()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @return rate
	 */
	public BigDecimal getRate() {
		return rate;
	}

	/**
	 * @param rate rate を設定
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
}
