package jp.co.zaltefen.trans2.model.customer;

import java.util.Date;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.model.TMasterBase;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;

/**
 * Customer master row (TRI_MST).
 */
public class Customer extends TMasterBase {

	/** type */
	protected CustomerType type;

	/** bankAccountCode */
	protected String bankAccountCode;

	/** bankAccount */
	protected BankAccount bankAccount;

	/** paymentSetting */
	protected PaymentSetting paymentSetting;

	/** closeDay */
	protected int closeDay;

	/** balanceMonth */
	protected int balanceMonth;

	/** balanceDay */
	protected int balanceDay;

	/** @return type */
	public CustomerType getType() {
		return type;
	}

	/** @param type type */
	public void setType(CustomerType type) {
		this.type = type;
	}

	/** @return bankAccountCode */
	public String getBankAccountCode() {
		return bankAccountCode;
	}

	/** @param bankAccountCode bankAccountCode */
	public void setBankAccountCode(String bankAccountCode) {
		this.bankAccountCode = bankAccountCode;
	}

	/** @return bankAccount */
	public BankAccount getBankAccount() {
		return bankAccount;
	}

	/** @param bankAccount bankAccount */
	public void setBankAccount(BankAccount bankAccount) {
		this.bankAccount = bankAccount;
	}

	/** @return paymentSetting */
	public PaymentSetting getPaymentSetting() {
		return paymentSetting;
	}

	/** @param paymentSetting paymentSetting */
	public void setPaymentSetting(PaymentSetting paymentSetting) {
		this.paymentSetting = paymentSetting;
	}

	/** @return closeDay */
	public int getCloseDay() {
		return closeDay;
	}

	/** @param closeDay closeDay */
	public void setCloseDay(int closeDay) {
		this.closeDay = closeDay;
	}

	/** @return balanceMonth */
	public int getBalanceMonth() {
		return balanceMonth;
	}

	/** @param balanceMonth balanceMonth */
	public void setBalanceMonth(int balanceMonth) {
		this.balanceMonth = balanceMonth;
	}

	/** @return balanceDay */
	public int getBalanceDay() {
		return balanceDay;
	}

	/** @param balanceDay balanceDay */
	public void setBalanceDay(int balanceDay) {
		this.balanceDay = balanceDay;
	}

	/**
	 * 締日と入金月・日から入金予定日を求める
	 * @param slipDate 伝票日付
	 * @return 入金予定日
	 */
	public Date getBalanceDate(Date slipDate) {
		if (slipDate == null) {
			return null;
		}
		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.setTime(slipDate);
		if (closeDay > 0 && closeDay < 99 && cal.get(java.util.Calendar.DAY_OF_MONTH) > closeDay) {
			cal.add(java.util.Calendar.MONTH, 1);
		}
		cal.set(java.util.Calendar.DAY_OF_MONTH, 1);
		cal.add(java.util.Calendar.MONTH, balanceMonth);
		int last = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
		cal.set(java.util.Calendar.DAY_OF_MONTH, balanceDay <= 0 || balanceDay > last ? last : balanceDay);
		return cal.getTime();
	}

	/** 郵便番号 */
	protected String zipCode;

	/** 住所カナ */
	protected String addressKana;

	/** 住所1 */
	protected String address;

	/** 住所2 */
	protected String address2;

	/** 電話番号 */
	protected String tel;

	/** FAX番号 */
	protected String fax;

	/** 集計先取引先名称 */
	protected String sumName;

	/** 事業所名 */
	protected String officeName;

	/** 依頼人名 */
	protected String clientName;

	/** @return 郵便番号 */
	public String getZipCode() {
		return zipCode;
	}

	/** @param zipCode 郵便番号 */
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	/** @return 住所カナ */
	public String getAddressKana() {
		return addressKana;
	}

	/** @param addressKana 住所カナ */
	public void setAddressKana(String addressKana) {
		this.addressKana = addressKana;
	}

	/** @return 住所1 */
	public String getAddress() {
		return address;
	}

	/** @param address 住所1 */
	public void setAddress(String address) {
		this.address = address;
	}

	/** @return 住所2 */
	public String getAddress2() {
		return address2;
	}

	/** @param address2 住所2 */
	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	/** @return 電話番号 */
	public String getTel() {
		return tel;
	}

	/** @param tel 電話番号 */
	public void setTel(String tel) {
		this.tel = tel;
	}

	/** @return FAX番号 */
	public String getFax() {
		return fax;
	}

	/** @param fax FAX番号 */
	public void setFax(String fax) {
		this.fax = fax;
	}

	/** @return 集計先取引先名称 */
	public String getSumName() {
		return sumName;
	}

	/** @param sumName 集計先取引先名称 */
	public void setSumName(String sumName) {
		this.sumName = sumName;
	}

	/** @return 事業所名 */
	public String getOfficeName() {
		return officeName;
	}

	/** @param officeName 事業所名 */
	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	/** @return 依頼人名 */
	public String getClientName() {
		return clientName;
	}

	/** @param clientName 依頼人名 */
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	/** @return 入金月 (締日の翌月からの月数) */
	public int getNextMonth() {
		return balanceMonth;
	}

	/** @return 入金日 */
	public int getCashDay() {
		return balanceDay;
	}

	/** @return 取引先区分 */
	public CustomerType getCustomerType() {
		return type;
	}
}
