package jp.co.zaltefen.trans2.pc.model.journal;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.pc.model.balance.Balance;

/**
 * 自動消込データ
 */
public class AutomaticErasingData extends TransferBase {

	/** 消込済みか否か true:消込済み */
	protected boolean hasErased;

	/** 会社コード */
	protected String companyCode;

	/** 会社名 */
	protected String companyName;

	/** 取引先コード */
	protected String customerCode;

	/** 起票部門コード */
	protected String placeCompanyCode;

	/** 起票部門名 */
	protected String placeCompanyName;

	/** 科目コード */
	protected String consItemCode;

	/** 科目名 */
	protected String consItemName;

	/** 補助科目コード */
	protected String consSubItemCode;

	/** 補助科目名 */
	protected String consSubItemName;

	/** 内訳科目コード */
	protected String consBdItemCode;

	/** 内訳科目名 */
	protected String consBdItemName;

	/** セグメント1コード */
	protected String segment1Code;

	/** セグメント1名 */
	protected String segment1Name;

	/** セグメント2コード */
	protected String segment2Code;

	/** セグメント2名 */
	protected String segment2Name;

	/** セグメント3コード */
	protected String segment3Code;

	/** セグメント3名 */
	protected String segment3Name;

	/** 借方貸方区分 */
	protected Dc dc;

	/**  通貨コード */
	protected String currencyCode;

	/** 通貨小数点桁数 */
	protected String curDecKeta;

	/** 基軸通貨金額 */
	protected BigDecimal baseAmount;

	/** 残高 */
	protected BigDecimal balanceAmount;

	/** 伝票日付 */
	protected Date denDate = null;

	/**  伝票番号 */
	protected String denNo = null;

	/** 行摘要 */
	protected String gyoTek = null;

	/** 仕訳行番号 */
	protected int gyoNo = -1;

	/** 通貨区分 */
	protected CurrencyType currencyType = null;

	/** 帳簿区分 */
	protected AccountBook accountBook = null;

	/** 取引先名 */
	protected String CustomerName = null;

	/** レート */
	protected BigDecimal rate = null;

	/** 計上行番号 */
	protected String keijoGyoNo = null;

	/**
	 * @return balanceAmount
	 */
	public BigDecimal getBalanceAmount() {
		// Kept apart from baseAmount; reflectFromConnectionBalance fills both from their matching
		// getters on Balance.
		return balanceAmount;
	}

	/**
	 * @param balanceAmount セットする balanceAmount
	 */
	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode セットする companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return companyName
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * @param companyName セットする companyName
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * @return consBdItemCode
	 */
	public String getConsBdItemCode() {
		return consBdItemCode;
	}

	/**
	 * @param consBkItemCode セットする consBdItemCode
	 */
	public void setConsBdItemCode(String consBkItemCode) {
		// The parameter is named consBkItemCode, but this stores consBdItemCode, the field the
		// getter returns.
		this.consBdItemCode = consBkItemCode;
	}

	/**
	 * @return consBdItemName
	 */
	public String getConsBdItemName() {
		return consBdItemName;
	}

	/**
	 * @param consBkItemName セットする consBdItemName
	 */
	public void setConsBdItemName(String consBkItemName) {
		this.consBdItemName = consBkItemName;
	}

	/**
	 * @return consItemCode
	 */
	public String getConsItemCode() {
		return consItemCode;
	}

	/**
	 * @param consItemCode セットする consItemCode
	 */
	public void setConsItemCode(String consItemCode) {
		this.consItemCode = consItemCode;
	}

	/**
	 * @return consItemName
	 */
	public String getConsItemName() {
		return consItemName;
	}

	/**
	 * @param consItemName セットする consItemName
	 */
	public void setConsItemName(String consItemName) {
		this.consItemName = consItemName;
	}

	/**
	 * @return consSubItemCode
	 */
	public String getConsSubItemCode() {
		return consSubItemCode;
	}

	/**
	 * @param consSubItemCode セットする consSubItemCode
	 */
	public void setConsSubItemCode(String consSubItemCode) {
		this.consSubItemCode = consSubItemCode;
	}

	/**
	 * @return consSubItemName
	 */
	public String getConsSubItemName() {
		return consSubItemName;
	}

	/**
	 * @param consSubItemName セットする consSubItemName
	 */
	public void setConsSubItemName(String consSubItemName) {
		this.consSubItemName = consSubItemName;
	}

	/**
	 * @return customerCode
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * @param customerCode セットする customerCode
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * @return hasErased
	 */
	public boolean hasErased() {
		// A primitive boolean, so a new instance reports false until setErased is called.
		return hasErased;
	}

	/**
	 * @param hasErased セットする hasErased
	 */
	public void setErased(boolean hasErased) {
		this.hasErased = hasErased;
	}

	/**
	 * @return placeCompanyCode
	 */
	public String getPlaceCompanyCode() {
		return placeCompanyCode;
	}

	/**
	 * @param placeCompanyCode セットする placeCompanyCode
	 */
	public void setPlaceCompanyCode(String placeCompanyCode) {
		this.placeCompanyCode = placeCompanyCode;
	}

	/**
	 * @return placeCompanyName
	 */
	public String getPlaceCompanyName() {
		return placeCompanyName;
	}

	/**
	 * @param placeCompanyName セットする placeCompanyName
	 */
	public void setPlaceCompanyName(String placeCompanyName) {
		this.placeCompanyName = placeCompanyName;
	}

	/**
	 * @return segment1Code
	 */
	public String getSegment1Code() {
		return segment1Code;
	}

	/**
	 * @param segment1Code セットする segment1Code
	 */
	public void setSegment1Code(String segment1Code) {
		this.segment1Code = segment1Code;
	}

	/**
	 * @return segment1Name
	 */
	public String getSegment1Name() {
		return segment1Name;
	}

	/**
	 * @param segment1Name セットする segment1Name
	 */
	public void setSegment1Name(String segment1Name) {
		this.segment1Name = segment1Name;
	}

	/**
	 * @return segment2Code
	 */
	public String getSegment2Code() {
		return segment2Code;
	}

	/**
	 * @param segment2Code セットする segment2Code
	 */
	public void setSegment2Code(String segment2Code) {
		this.segment2Code = segment2Code;
	}

	/**
	 * @return segment2Name
	 */
	public String getSegment2Name() {
		return segment2Name;
	}

	/**
	 * @param segment2Name セットする segment2Name
	 */
	public void setSegment2Name(String segment2Name) {
		this.segment2Name = segment2Name;
	}

	/**
	 * @return segment3Code
	 */
	public String getSegment3Code() {
		return segment3Code;
	}

	/**
	 * @param segment3Code セットする segment3Code
	 */
	public void setSegment3Code(String segment3Code) {
		this.segment3Code = segment3Code;
	}

	/**
	 * @return segment3Name
	 */
	public String getSegment3Name() {
		return segment3Name;
	}

	/**
	 * @param segment3Name セットする segment3Name
	 */
	public void setSegment3Name(String segment3Name) {
		this.segment3Name = segment3Name;
	}

	/**
	 * @return dc
	 */
	public Dc getDc() {
		// Not filled by reflectFromConnectionBalance; it stays null unless setDc is called.
		return dc;
	}

	/**
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode セットする currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return curDecKeta
	 */
	public String getCurDecKeta() {
		// Kept as a String rather than a number, just as it is copied from Balance.
		return curDecKeta;
	}

	/**
	 * @param curDecKeta セットする curDecKeta
	 */
	public void setCurDecKeta(String curDecKeta) {
		this.curDecKeta = curDecKeta;
	}

	/**
	 * @return baseAmount
	 */
	public BigDecimal getBaseAmount() {
		return baseAmount;
	}

	/**
	 * @param baseAmount セットする baseAmount
	 */
	public void setBaseAmount(BigDecimal baseAmount) {
		// Paired with balanceAmount; callers read each one separately.
		this.baseAmount = baseAmount;
	}

	/**
	 * @param dc セットする dc
	 */
	public void setDc(Dc dc) {
		this.dc = dc;
	}

	/**
	 * 残高データから値を反映
	 * 
	 * @param balance
	 */
	public void reflectFromConnectionBalance(Balance balance) {
		// Copies only the company, customer, department, item, segment, currency and amount
		// fields. dc, hasErased, denDate, denNo, gyoTek, gyoNo, currencyType, accountBook,
		// CustomerName, rate and keijoGyoNo keep their earlier values and must be set separately.
		// balance must not be null.
		this.companyCode = balance.getCompanyCode();
		this.companyName = balance.getCompanyName();
		this.customerCode = balance.getCustomerCode();
		this.placeCompanyCode = balance.getPlaceCompanyCode();
		this.placeCompanyName = balance.getPlaceCompanyName();

		// 科目
		this.consItemCode = balance.getConsItemCode();
		this.consItemName = balance.getConsItemName();
		this.consSubItemCode = balance.getConsSubItemCode();
		this.consSubItemName = balance.getConsSubItemName();
		this.consBdItemCode = balance.getConsBdItemCode();
		this.consBdItemName = balance.getConsBdItemName();

		// セグメント
		this.segment1Code = balance.getSegment1Code();
		this.segment1Name = balance.getSegment1Name();
		this.segment2Code = balance.getSegment2Code();
		this.segment2Name = balance.getSegment2Name();
		this.segment3Code = balance.getSegment3Code();
		this.segment3Name = balance.getSegment3Name();

		// 通貨関連
		this.currencyCode = balance.getCurrencyCode();
		this.curDecKeta = balance.getCurDecKeta();

		// 金額
		this.baseAmount = balance.getBaseAmount();
		this.balanceAmount = balance.getBalanceAmount();

	}

	/**
	 * @return rate
	 */
	public BigDecimal getRate() {
		// Null until set; Balance does not supply it.
		return rate;
	}

	/**
	 * @param rate セットする rate
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * @return CustomerName
	 */
	public String getCustomerName() {
		// The field name starts with a capital letter. reflectFromConnectionBalance fills
		// customerCode but not this name.
		return CustomerName;
	}

	/**
	 * @param CustomerName セットする CustomerName
	 */
	public void setCustomerName(String CustomerName) {
		this.CustomerName = CustomerName;
	}

	/**
	 * @return accountBook
	 */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * @param accountBook セットする accountBook
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * @return currencyType
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * @param currencyType セットする currencyType
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return gyoNo
	 */
	public int getGyoNo() {
		// Starts at -1, not 0, until setGyoNo is called.
		return gyoNo;
	}

	/**
	 * @param gyoNo セットする gyoNo
	 */
	public void setGyoNo(int gyoNo) {
		this.gyoNo = gyoNo;
	}

	/**
	 * @return denDate
	 */
	public Date getDenDate() {
		// Null until set; not supplied by Balance.
		return denDate;
	}

	/**
	 * @param denDate セットする denDate
	 */
	public void setDenDate(Date denDate) {
		this.denDate = denDate;
	}

	/**
	 * @return denNo
	 */
	public String getDenNo() {
		return denNo;
	}

	/**
	 * @param denNo セットする denNo
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * @return gyoTek
	 */
	public String getGyoTek() {
		return gyoTek;
	}

	/**
	 * @param gyoTek セットする gyoTek
	 */
	public void setGyoTek(String gyoTek) {
		this.gyoTek = gyoTek;
	}

	/**
	 * @return keijoGyoNo
	 */
	public String getKeijoGyoNo() {
		// Held as a String, unlike gyoNo, which is an int.
		return keijoGyoNo;
	}

	/**
	 * @param keijoGyoNo セットする keijoGyoNo
	 */
	public void setKeijoGyoNo(String keijoGyoNo) {
		this.keijoGyoNo = keijoGyoNo;
	}
}
