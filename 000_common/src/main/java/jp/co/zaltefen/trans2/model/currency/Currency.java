package jp.co.zaltefen.trans2.model.currency;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * Currency master row (CUR_MST).
 */
public class Currency extends TransferBase implements TReferable {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** name */
	protected String name;

	/** names */
	protected String names;

	/** namek */
	protected String namek;

	/** decimalPoint */
	protected int decimalPoint;

	/** ratePow */
	protected int ratePow;

	/** dateFrom */
	protected Date dateFrom;

	/** dateTo */
	protected Date dateTo;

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

	/** @return name */
	public String getName() {
		return name;
	}

	/** @param name name */
	public void setName(String name) {
		this.name = name;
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

	/** @return decimalPoint */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/** @param decimalPoint decimalPoint */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/** @return ratePow */
	public int getRatePow() {
		return ratePow;
	}

	/** @param ratePow ratePow */
	public void setRatePow(int ratePow) {
		this.ratePow = ratePow;
	}

	/** @return dateFrom */
	public Date getDateFrom() {
		return dateFrom;
	}

	/** @param dateFrom dateFrom */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/** @return dateTo */
	public Date getDateTo() {
		return dateTo;
	}

	/** @param dateTo dateTo */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * @param other 通貨
	 * @return 同じ通貨コードか (nullはfalse)
	 */
	public boolean equalsCode(Currency other) {
		return other != null && code != null && code.equals(other.getCode());
	}
}
