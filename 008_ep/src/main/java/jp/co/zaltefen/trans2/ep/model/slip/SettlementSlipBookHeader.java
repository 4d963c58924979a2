package jp.co.zaltefen.trans2.ep.model.slip;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;

/**
 * 伝票帳票ヘッダ-
 */
public class SettlementSlipBookHeader extends SlipBookHeader {

	
	/** 支払い日付 */
	protected Date paymentDate;
	
	/** 支払い方法コード */
	protected String paymentMethodCode;
	
	/** 支払い方法名 */
	protected String paymentMethodName;
	
	/** 合計経費 */
	protected BigDecimal totalExpense;
	
	/** 仮払予定通貨コード */
	protected String tmpCurrencyCode;
	
	/** 仮払予定レート */
	protected BigDecimal tmpRate;

	/** 仮払外貨金額 */
	protected BigDecimal tmpInputAmount;

	/** 仮払円金額 */
	protected BigDecimal tempKeyAmount;
	
	/** 決済通貨コード */
	protected String currencyCode;
	
	/** 決済レート */
	protected BigDecimal currencyRate;
	
	/** 決済外貨金額 */
	protected BigDecimal settlementInAmount;
	
	/** 決済円金額 */
	protected BigDecimal settlementKeyAmount;

	/** 銀行名 */
	protected String bankName;

	/** 支店名 */
	protected String branchName;

	/** 預金種目名 */
	protected String depositItem;

	/** 預金口座番号 */
	protected String bankAccountCode;

	/** 小数点以下桁数 */
	protected int decimalPoint = 0;

	/** 支払者コード */
	protected String iraiEmpCode;

	/** 支払者名 */
	protected String iraiEmpName;

	/**
	 * 支払い日付を取得する。
	 * @return 支払い日付
	 */
	public Date getPaymentDate() {
		// Every field starts null except decimalPoint, and setters store values as given with no
		// checks.
		return paymentDate;
	}

	/**
	 * 支払い日付を設定する。
	 * @param paymentDate 支払い日付
	 */
	public void setPaymentDate(Date paymentDate) {
		// The Date reference is stored as is, so later changes by the caller show up here.
		this.paymentDate = paymentDate;
	}

	/**
	 * 支払い方法コードを取得する。
	 * @return 支払い方法コード
	 */
	public String getPaymentMethodCode() {
		return paymentMethodCode;
	}

	/**
	 * 支払い方法コードを設定する。
	 * @param paymentMethodCode 支払い方法コード
	 */
	public void setPaymentMethodCode(String paymentMethodCode) {
		this.paymentMethodCode = paymentMethodCode;
	}

	/**
	 * 支払い方法名を取得する。
	 * @return 支払い方法名
	 */
	public String getPaymentMethodName() {
		return paymentMethodName;
	}

	/**
	 * 支払い方法名を設定する。
	 * @param paymentMethodNames 支払い方法名
	 */
	public void setPaymentMethodName(String paymentMethodNames) {
		// The parameter is named paymentMethodNames but sets the single paymentMethodName field.
		this.paymentMethodName = paymentMethodNames;
	}

	/**
	 * 合計経費を取得する。
	 * @return 合計経費
	 */
	public BigDecimal getTotalExpense() {
		return totalExpense;
	}

	/**
	 * 合計経費を設定する。
	 * @param totalExpense 合計経費
	 */
	public void setTotalExpense(BigDecimal totalExpense) {
		this.totalExpense = totalExpense;
	}

	/**
	 * 仮払予定通貨コードを取得する。
	 * @return 仮払予定通貨コード
	 */
	public String getTmpCurrencyCode() {
		return tmpCurrencyCode;
	}

	/**
	 * 仮払予定通貨コードを設定する。
	 * @param tmpCurrencyCode 仮払予定通貨コード
	 */
	public void setTmpCurrencyCode(String tmpCurrencyCode) {
		// tmpCurrencyCode and tmpRate describe the temporary payment. currencyCode and
		// currencyRate describe the settlement.
		this.tmpCurrencyCode = tmpCurrencyCode;
	}

	/**
	 * 仮払予定レートを取得する。
	 * @return 仮払予定レート
	 */
	public BigDecimal getTmpRate() {
		return tmpRate;
	}

	/**
	 * 仮払予定レートを設定する。
	 * @param tmpRate 仮払予定レート
	 */
	public void setTmpRate(BigDecimal tmpRate) {
		this.tmpRate = tmpRate;
	}

	/**
	 * 仮払外貨金額を取得する。
	 * @return 仮払外貨金額
	 */
	public BigDecimal getTmpInputAmount() {
		return tmpInputAmount;
	}

	/**
	 * 仮払外貨金額を設定する。
	 * @param tmpInputAmount 仮払外貨金額
	 */
	public void setTmpInputAmount(BigDecimal tmpInputAmount) {
		this.tmpInputAmount = tmpInputAmount;
	}

	/**
	 * 仮払円金額を取得する。
	 * @return 仮払円金額
	 */
	public BigDecimal getTempKeyAmount() {
		return tempKeyAmount;
	}

	/**
	 * 仮払円金額を設定する。
	 * @param tmpYen 仮払円金額
	 */
	public void setTempKeyAmount(BigDecimal tmpYen) {
		// The parameter tmpYen is stored in tempKeyAmount. This pair is spelled "Temp" while the
		// other temporary payment members use "Tmp".
		this.tempKeyAmount = tmpYen;
	}

	/**
	 * 決済通貨コードを取得する。
	 * @return 決済通貨コード
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * 決済通貨コードを設定する。
	 * @param payOffCurrencyCode 決済通貨コード
	 */
	public void setCurrencyCode(String payOffCurrencyCode) {
		// The parameter payOffCurrencyCode is stored in currencyCode. The payOff parameter names
		// in the settlement setters all map to fields without that prefix.
		this.currencyCode = payOffCurrencyCode;
	}

	/**
	 * 決済レートを取得する。
	 * @return 決済レート
	 */
	public BigDecimal getCurrencyRate() {
		return currencyRate;
	}

	/**
	 * 決済レートを設定する。
	 * @param payOffRate 決済レート
	 */
	public void setCurrencyRate(BigDecimal payOffRate) {
		this.currencyRate = payOffRate;
	}

	/**
	 * 決済外貨金額を取得する。
	 * @return 決済外貨金額
	 */
	public BigDecimal getSettlementInAmount() {
		return settlementInAmount;
	}

	/**
	 * 決済外貨金額を設定する。
	 * @param payOffInputAmount 決済外貨金額
	 */
	public void setSettlementInAmount(BigDecimal payOffInputAmount) {
		// The settlement in-amount and key amount are set separately, and nothing here checks them
		// against currencyRate.
		this.settlementInAmount = payOffInputAmount;
	}

	/**
	 * 決済円金額を取得する。
	 * @return 決済円金額
	 */
	public BigDecimal getSettlementKeyAmount() {
		return settlementKeyAmount;
	}

	/**
	 * 決済円金額を設定する。
	 * @param payOffYen 決済円金額
	 */
	public void setSettlementKeyAmount(BigDecimal payOffYen) {
		this.settlementKeyAmount = payOffYen;
	}

	/**
	 * 銀行名を取得する
	 * 
	 * @return 銀行名
	 */
	public String getBankName() {
		return bankName;
	}

	/**
	 * 銀行名を設定する
	 * 
	 * @param bankName 銀行名
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	/**
	 * 支店名を取得する
	 * 
	 * @return 支店名
	 */
	public String getBranchName() {
		return branchName;
	}

	/**
	 * 支店名を設定する
	 * 
	 * @param branchName 支店名
	 */
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	/**
	 * 預金種目名を取得する
	 * 
	 * @return 預金種目名
	 */
	public String getDepositItem() {
		return depositItem;
	}

	/**
	 * 預金種目名を設定する
	 * 
	 * @param depositItem 預金種目名
	 */
	public void setDepositItem(String depositItem) {
		this.depositItem = depositItem;
	}

	/**
	 * 預金口座番号を取得する
	 * 
	 * @return 預金口座番号
	 */
	public String getBankAccountCode() {
		return bankAccountCode;
	}

	/**
	 * 預金口座番号を設定する
	 * 
	 * @param bankAccountCode 預金口座番号
	 */
	public void setBankAccountCode(String bankAccountCode) {
		this.bankAccountCode = bankAccountCode;
	}

	/**
	 * 金額桁取得を取得する
	 * 
	 * @return decimalPoint 金額桁取
	 */
	public int getDecimalPoint() {
		// Returns 0 unless setDecimalPoint has been called. Being a primitive, it is never null,
		// unlike the other fields.
		return decimalPoint;
	}

	/**
	 * 金額桁取を設定する
	 * 
	 * @param decimalPoint 金額桁取
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * 支払者コード
	 * @param iraiEmpCode iraiEmpCode
	 */
	public void setIraiEmpCode(String iraiEmpCode) {
		// The iraiEmpCode and iraiEmpName accessors list the setter before the getter, unlike the
		// rest of the class.
		this.iraiEmpCode = iraiEmpCode;
	}

	/**
	 * 支払者コード
	 * @return iraiEmpCode
	 */
	public String getIraiEmpCode() {
		return iraiEmpCode;
	}

	/**
	 * 支払者名称を設定する
	 * @param iraiEmpName iraiEmpName
	 */
	public void setIraiEmpName(String iraiEmpName) {
		this.iraiEmpName = iraiEmpName;
	}

	/**
	 * 支払者名称を取得する
	 * @return iraiEmpName
	 */
	public String getIraiEmpName() {
		return iraiEmpName;
	}		
}
