package jp.co.zaltefen.trans2.ar.model.deposit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.CharacterType;
import jp.co.zaltefen.trans2.define.ReceiptType;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.payment.BankAccount;

/**
 * 入金データ明細: one line of taken-in deposit data (NYU_DAT), with the receivables it is erased against.
 */
public class DepositDataDetail extends TransferBase {

	/**
	 * @param erasedData 消込データを追加 (the list is made on the first add: getErasedList is null until then)
	 */
	public void addErasedList(ErasedData erasedData) {
		if (erasedList == null) {
			erasedList = new ArrayList<ErasedData>();
		}
		erasedList.add(erasedData);
	}

	/** 会社コード */
	protected String companyCode;

	/** 受付番号 */
	protected String acceptNo;

	/** 取込日 */
	protected Date acceptDate;

	/** 伝票作成日 */
	protected Date slipMakedDate;

	/** 行番号 */
	protected Integer rowNo;

	/** 入金種別 */
	protected ReceiptType receiptType;

	/** 文字種別 */
	protected CharacterType characterType;

	/** 入金データ作成日 */
	protected Date receiptMakedDate;

	/** 入金日(勘定日) */
	protected Date cashDate;

	/** 入金額 */
	protected BigDecimal amount;

	/** 通貨 */
	protected Currency currency;

	/** レート */
	protected BigDecimal rate;

	/** 基軸通貨額 */
	protected BigDecimal keyAmount;

	/** 実レート */
	protected BigDecimal actualRate;

	/** 実入金額(外貨) */
	protected BigDecimal actualForeignAmount;

	/** 実入金額 */
	protected BigDecimal actualAmount;

	/** 依頼人コード */
	protected String clientCode;

	/** 依頼人名 */
	protected String clientName;

	/** 仕向銀行名 */
	protected String bankName;

	/** 仕向支店名 */
	protected String branchName;

	/** 銀行口座コード */
	protected String bankAccountCode;

	/** 銀行口座 */
	protected BankAccount bankAccount;

	/** 手数料 */
	protected BigDecimal feeAmount;

	/** 手数料消費税 */
	protected BigDecimal taxAmount;

	/** 消込済 */
	protected boolean erased;

	/** 除外 */
	protected boolean excluded;

	/** 更新済(伝票作成済) */
	protected boolean update;

	/** 排他中 */
	protected boolean exclusived;

	/** 依頼人名を学習する */
	protected boolean learnClientName;

	/** 取引先コード */
	protected String customerCode;

	/** 取引先名称 */
	protected String customerName;

	/** 取引先略称 */
	protected String customerNames;

	/** 消込データ */
	protected List<ErasedData> erasedList;

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return acceptNo
	 */
	public String getAcceptNo() {
		return acceptNo;
	}

	/**
	 * @param acceptNo acceptNo
	 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}

	/**
	 * @return acceptDate
	 */
	public Date getAcceptDate() {
		return acceptDate;
	}

	/**
	 * @param acceptDate acceptDate
	 */
	public void setAcceptDate(Date acceptDate) {
		this.acceptDate = acceptDate;
	}

	/**
	 * @return slipMakedDate
	 */
	public Date getSlipMakedDate() {
		return slipMakedDate;
	}

	/**
	 * @param slipMakedDate slipMakedDate
	 */
	public void setSlipMakedDate(Date slipMakedDate) {
		this.slipMakedDate = slipMakedDate;
	}

	/**
	 * @return rowNo
	 */
	public Integer getRowNo() {
		return rowNo;
	}

	/**
	 * @param rowNo rowNo
	 */
	public void setRowNo(Integer rowNo) {
		this.rowNo = rowNo;
	}

	/**
	 * @return receiptType
	 */
	public ReceiptType getReceiptType() {
		return receiptType;
	}

	/**
	 * @param receiptType receiptType
	 */
	public void setReceiptType(ReceiptType receiptType) {
		this.receiptType = receiptType;
	}

	/**
	 * @return characterType
	 */
	public CharacterType getCharacterType() {
		return characterType;
	}

	/**
	 * @param characterType characterType
	 */
	public void setCharacterType(CharacterType characterType) {
		this.characterType = characterType;
	}

	/**
	 * @return receiptMakedDate
	 */
	public Date getReceiptMakedDate() {
		return receiptMakedDate;
	}

	/**
	 * @param receiptMakedDate receiptMakedDate
	 */
	public void setReceiptMakedDate(Date receiptMakedDate) {
		this.receiptMakedDate = receiptMakedDate;
	}

	/**
	 * @return cashDate
	 */
	public Date getCashDate() {
		return cashDate;
	}

	/**
	 * @param cashDate cashDate
	 */
	public void setCashDate(Date cashDate) {
		this.cashDate = cashDate;
	}

	/**
	 * @return amount
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * @param amount amount
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * @return currency
	 */
	public Currency getCurrency() {
		return currency;
	}

	/**
	 * @param currency currency
	 */
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	/**
	 * @return rate
	 */
	public BigDecimal getRate() {
		return rate;
	}

	/**
	 * @param rate rate
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * @return keyAmount
	 */
	public BigDecimal getKeyAmount() {
		return keyAmount;
	}

	/**
	 * @param keyAmount keyAmount
	 */
	public void setKeyAmount(BigDecimal keyAmount) {
		this.keyAmount = keyAmount;
	}

	/**
	 * @return actualRate
	 */
	public BigDecimal getActualRate() {
		return actualRate;
	}

	/**
	 * @param actualRate actualRate
	 */
	public void setActualRate(BigDecimal actualRate) {
		this.actualRate = actualRate;
	}

	/**
	 * @return actualForeignAmount
	 */
	public BigDecimal getActualForeignAmount() {
		return actualForeignAmount;
	}

	/**
	 * @param actualForeignAmount actualForeignAmount
	 */
	public void setActualForeignAmount(BigDecimal actualForeignAmount) {
		this.actualForeignAmount = actualForeignAmount;
	}

	/**
	 * @return actualAmount
	 */
	public BigDecimal getActualAmount() {
		return actualAmount;
	}

	/**
	 * @param actualAmount actualAmount
	 */
	public void setActualAmount(BigDecimal actualAmount) {
		this.actualAmount = actualAmount;
	}

	/**
	 * @return clientCode
	 */
	public String getClientCode() {
		return clientCode;
	}

	/**
	 * @param clientCode clientCode
	 */
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	/**
	 * @return clientName
	 */
	public String getClientName() {
		return clientName;
	}

	/**
	 * @param clientName clientName
	 */
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	/**
	 * @return bankName
	 */
	public String getBankName() {
		return bankName;
	}

	/**
	 * @param bankName bankName
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	/**
	 * @return branchName
	 */
	public String getBranchName() {
		return branchName;
	}

	/**
	 * @param branchName branchName
	 */
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	/**
	 * @return bankAccountCode
	 */
	public String getBankAccountCode() {
		return bankAccountCode;
	}

	/**
	 * @param bankAccountCode bankAccountCode
	 */
	public void setBankAccountCode(String bankAccountCode) {
		this.bankAccountCode = bankAccountCode;
	}

	/**
	 * @return bankAccount
	 */
	public BankAccount getBankAccount() {
		return bankAccount;
	}

	/**
	 * @param bankAccount bankAccount
	 */
	public void setBankAccount(BankAccount bankAccount) {
		this.bankAccount = bankAccount;
	}

	/**
	 * @return feeAmount
	 */
	public BigDecimal getFeeAmount() {
		return feeAmount;
	}

	/**
	 * @param feeAmount feeAmount
	 */
	public void setFeeAmount(BigDecimal feeAmount) {
		this.feeAmount = feeAmount;
	}

	/**
	 * @return taxAmount
	 */
	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	/**
	 * @param taxAmount taxAmount
	 */
	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	/**
	 * @return erased
	 */
	public boolean isErased() {
		return erased;
	}

	/**
	 * @param erased erased
	 */
	public void setErased(boolean erased) {
		this.erased = erased;
	}

	/**
	 * @return excluded
	 */
	public boolean isExcluded() {
		return excluded;
	}

	/**
	 * @param excluded excluded
	 */
	public void setExcluded(boolean excluded) {
		this.excluded = excluded;
	}

	/**
	 * @return update
	 */
	public boolean isUpdate() {
		return update;
	}

	/**
	 * @param update update
	 */
	public void setUpdate(boolean update) {
		this.update = update;
	}

	/**
	 * @return exclusived
	 */
	public boolean isExclusived() {
		return exclusived;
	}

	/**
	 * @param exclusived exclusived
	 */
	public void setExclusived(boolean exclusived) {
		this.exclusived = exclusived;
	}

	/**
	 * @return learnClientName
	 */
	public boolean isLearnClientName() {
		return learnClientName;
	}

	/**
	 * @param learnClientName learnClientName
	 */
	public void setLearnClientName(boolean learnClientName) {
		this.learnClientName = learnClientName;
	}

	/**
	 * @return customerCode
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * @param customerCode customerCode
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * @return customerName
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * @param customerName customerName
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * @return customerNames
	 */
	public String getCustomerNames() {
		return customerNames;
	}

	/**
	 * @param customerNames customerNames
	 */
	public void setCustomerNames(String customerNames) {
		this.customerNames = customerNames;
	}

	/**
	 * @return erasedList
	 */
	public List<ErasedData> getErasedList() {
		return erasedList;
	}

	/**
	 * @param erasedList erasedList
	 */
	public void setErasedList(List<ErasedData> erasedList) {
		this.erasedList = erasedList;
	}
}
