package jp.co.zaltefen.trans2.tc.model.owner;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 船主検索条件
 */
public class TCOwnerCondition extends TransferBase {
    
    /** 会社コード */
    protected String companyCode;
    
    /** 船主コード */
    protected String ownerCode;
    
    /** 船主会社コード */
    protected String ownerCompanyCode;
    
     
	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		// None of the three fields has an initializer, so each getter returns null until its
		// setter runs, and the setters also accept null.
		return companyCode;
	}

	/**
	 * @param companyCode セットする companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return ownerCode
	 */
	public String getOwnerCode() {
		return ownerCode;
	}

	/**
	 * @param ownerCode セットする ownerCode
	 */
	public void setOwnerCode(String ownerCode) {
		this.ownerCode = ownerCode;
	}

	/**
	 * @return ownerCompanyCode
	 */
	public String getOwnerCompanyCode() {
		return ownerCompanyCode;
	}

	/**
	 * @param ownerCompanyCode セットする ownerCompanyCode
	 */
	public void setOwnerCompanyCode(String ownerCompanyCode) {
		this.ownerCompanyCode = ownerCompanyCode;
	}

}
