package jp.co.zaltefen.trans2.model.remittance;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * Remittance purpose (AP_PURPOSE_MST) with its international balance item code (AP_MKT_MST).
 */
public class Remittance extends TransferBase implements TReferable {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** names */
	protected String names;

	/** namek */
	protected String namek;

	/** 国際収支項目コード */
	protected String balanceCode;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return names */
	public String getNames() {
		return names;
	}

	/** @param names names */
	public void setNames(String names) {
		this.names = names;
	}

	/** @return namek */
	public String getNamek() {
		return namek;
	}

	/** @param namek namek */
	public void setNamek(String namek) {
		this.namek = namek;
	}

	/** @return 国際収支項目コード */
	public String getBalanceCode() {
		return balanceCode;
	}

	/** @param balanceCode 国際収支項目コード */
	public void setBalanceCode(String balanceCode) {
		this.balanceCode = balanceCode;
	}
}
