package jp.co.zaltefen.trans2.vs.model.securities;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;

/**
 * 有価証券基本情報 (one row of VS_BASE_DTL).
 */
public class VsBaseDtl extends TransferBase {

	/** 会社コード */
	protected String companyCode;

	/** 証券ID */
	protected String code;

	/** 銘柄 */
	protected String name;

	/** 証券種類 */
	protected SecuritiesCategory securitiesKind;

	/** 取扱証券会社 */
	protected Customer brokerageCompany;

	/** 部門 */
	protected Department department;

	/** 取引通貨 */
	protected Currency currency;

	/** 長短区分 */
	protected TermDivision termDivision;

	/** 償還日 */
	protected Date redemptionDate;

	/** 備考1 */
	protected String remarks_1;

	/** 備考2 */
	protected String remarks_2;

	/** 備考3 */
	protected String remarks_3;

	/** 備考4 */
	protected String remarks_4;

	/** @return 会社コード */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode 会社コード */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return 証券ID */
	public String getCode() {
		return code;
	}

	/** @param code 証券ID */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return 銘柄 */
	public String getName() {
		return name;
	}

	/** @param name 銘柄 */
	public void setName(String name) {
		this.name = name;
	}

	/** @return 証券種類 */
	public SecuritiesCategory getSecuritiesKind() {
		return securitiesKind;
	}

	/** @param securitiesKind 証券種類 */
	public void setSecuritiesKind(SecuritiesCategory securitiesKind) {
		this.securitiesKind = securitiesKind;
	}

	/** @return 取扱証券会社 */
	public Customer getBrokerageCompany() {
		return brokerageCompany;
	}

	/** @param brokerageCompany 取扱証券会社 */
	public void setBrokerageCompany(Customer brokerageCompany) {
		this.brokerageCompany = brokerageCompany;
	}

	/** @return 部門 */
	public Department getDepartment() {
		return department;
	}

	/** @param department 部門 */
	public void setDepartment(Department department) {
		this.department = department;
	}

	/** @return 取引通貨 */
	public Currency getCurrency() {
		return currency;
	}

	/** @param currency 取引通貨 */
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	/** @return 長短区分 */
	public TermDivision getTermDivision() {
		return termDivision;
	}

	/** @param termDivision 長短区分 */
	public void setTermDivision(TermDivision termDivision) {
		this.termDivision = termDivision;
	}

	/** @return 償還日 */
	public Date getRedemptionDate() {
		return redemptionDate;
	}

	/** @param redemptionDate 償還日 */
	public void setRedemptionDate(Date redemptionDate) {
		this.redemptionDate = redemptionDate;
	}

	/** @return 備考1 */
	public String getRemarks_1() {
		return remarks_1;
	}

	/** @param remarks_1 備考1 */
	public void setRemarks_1(String remarks_1) {
		this.remarks_1 = remarks_1;
	}

	/** @return 備考2 */
	public String getRemarks_2() {
		return remarks_2;
	}

	/** @param remarks_2 備考2 */
	public void setRemarks_2(String remarks_2) {
		this.remarks_2 = remarks_2;
	}

	/** @return 備考3 */
	public String getRemarks_3() {
		return remarks_3;
	}

	/** @param remarks_3 備考3 */
	public void setRemarks_3(String remarks_3) {
		this.remarks_3 = remarks_3;
	}

	/** @return 備考4 */
	public String getRemarks_4() {
		return remarks_4;
	}

	/** @param remarks_4 備考4 */
	public void setRemarks_4(String remarks_4) {
		this.remarks_4 = remarks_4;
	}
}
