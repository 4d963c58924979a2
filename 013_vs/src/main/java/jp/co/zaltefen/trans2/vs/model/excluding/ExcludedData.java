package jp.co.zaltefen.trans2.vs.model.excluding;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 排他対象情報
 */
public class ExcludedData extends TransferBase {

	/** 会社コード */
	protected String companyCode = "";

	/** 有価証券ID */
	protected String vsID = "";

	/**
	 * コンストラクタ
	 * 
	 * @param companyCode
	 * @param vsID
	 */
	public ExcludedData(String companyCode, String vsID) {
		// The values are stored as given, including null. This is the only constructor, so the ""
		// field defaults are always replaced.
		super();
		this.companyCode = companyCode;
		this.vsID = vsID;
	}

	/**
	 * 会社コード
	 * 
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * 会社コード
	 * 
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * 有価証券ID
	 * 
	 * @return vsID
	 */
	public String getVsID() {
		return vsID;
	}

	/**
	 * 有価証券ID
	 * 
	 * @param vsID
	 */
	public void setVsID(String vsID) {
		this.vsID = vsID;
	}

}
