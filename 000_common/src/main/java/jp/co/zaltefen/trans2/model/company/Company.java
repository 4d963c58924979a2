package jp.co.zaltefen.trans2.model.company;

import jp.co.zaltefen.trans2.model.TReferableBase;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * Company (ENV_MST) with its account settings (CMP_MST) and fiscal period.
 */
public class Company extends TReferableBase {

	/** zip */
	protected String zip;

	/** address1 */
	protected String address1;

	/** address2 */
	protected String address2;

	/** addressKana */
	protected String addressKana;

	/** phoneNo */
	protected String phoneNo;

	/** faxNo */
	protected String faxNo;

	/** KAI_NAME_ENG */
	protected String KAI_NAME_ENG;

	/** JYU_1_ENG */
	protected String JYU_1_ENG;

	/** JYU_2_ENG */
	protected String JYU_2_ENG;

	/** accountConfig */
	protected AccountConfig accountConfig;

	/** fiscalPeriod */
	protected FiscalPeriod fiscalPeriod;

	/** JPY */
	protected Currency JPY;

	/** USD */
	protected Currency USD;

	/** @return zip */
	public String getZip() {
		return zip;
	}

	/** @param zip zip */
	public void setZip(String zip) {
		this.zip = zip;
	}

	/** @return address1 */
	public String getAddress1() {
		return address1;
	}

	/** @param address1 address1 */
	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	/** @return address2 */
	public String getAddress2() {
		return address2;
	}

	/** @param address2 address2 */
	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	/** @return addressKana */
	public String getAddressKana() {
		return addressKana;
	}

	/** @param addressKana addressKana */
	public void setAddressKana(String addressKana) {
		this.addressKana = addressKana;
	}

	/** @return phoneNo */
	public String getPhoneNo() {
		return phoneNo;
	}

	/** @param phoneNo phoneNo */
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	/** @return faxNo */
	public String getFaxNo() {
		return faxNo;
	}

	/** @param faxNo faxNo */
	public void setFaxNo(String faxNo) {
		this.faxNo = faxNo;
	}

	/** @return KAI_NAME_ENG */
	public String getKAI_NAME_ENG() {
		return KAI_NAME_ENG;
	}

	/** @param KAI_NAME_ENG KAI_NAME_ENG */
	public void setKAI_NAME_ENG(String KAI_NAME_ENG) {
		this.KAI_NAME_ENG = KAI_NAME_ENG;
	}

	/** @return JYU_1_ENG */
	public String getJYU_1_ENG() {
		return JYU_1_ENG;
	}

	/** @param JYU_1_ENG JYU_1_ENG */
	public void setJYU_1_ENG(String JYU_1_ENG) {
		this.JYU_1_ENG = JYU_1_ENG;
	}

	/** @return JYU_2_ENG */
	public String getJYU_2_ENG() {
		return JYU_2_ENG;
	}

	/** @param JYU_2_ENG JYU_2_ENG */
	public void setJYU_2_ENG(String JYU_2_ENG) {
		this.JYU_2_ENG = JYU_2_ENG;
	}

	/** @return accountConfig */
	public AccountConfig getAccountConfig() {
		return accountConfig;
	}

	/** @param accountConfig accountConfig */
	public void setAccountConfig(AccountConfig accountConfig) {
		this.accountConfig = accountConfig;
	}

	/** @return fiscalPeriod */
	public FiscalPeriod getFiscalPeriod() {
		return fiscalPeriod;
	}

	/** @param fiscalPeriod fiscalPeriod */
	public void setFiscalPeriod(FiscalPeriod fiscalPeriod) {
		this.fiscalPeriod = fiscalPeriod;
	}

	/** @return JPY */
	public Currency getJPY() {
		return JPY;
	}

	/** @param JPY JPY */
	public void setJPY(Currency JPY) {
		this.JPY = JPY;
	}

	/** @return USD */
	public Currency getUSD() {
		return USD;
	}

	/** @param USD USD */
	public void setUSD(Currency USD) {
		this.USD = USD;
	}

}
