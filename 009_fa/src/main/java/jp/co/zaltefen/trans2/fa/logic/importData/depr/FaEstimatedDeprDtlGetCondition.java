package jp.co.zaltefen.trans2.fa.logic.importData.depr;

/**
 * 固定資産管理マスタのビーン(条件)
 * 取込データ
 */
public class FaEstimatedDeprDtlGetCondition {

	/** 会社コード */
	protected String kAI_CODE = null;

	/** 年度 */
	protected int nENDO;

	/** 帳簿番号 */
	protected int bOOK_NO;

	/** 資産番号 */
	protected String aSSET_NO = null;

	/** 資産番号SUB */
	protected String aSSET_SUB_NO = null;

	/** 部門コード */
	protected String dEP_CODE = null;

	/** 資産区分コード */
	protected String aSSETKIND_CODE = null;

	/** 固定資産部門コード */
	protected String cHARGE_DEP_CODE = null;

	/**
	 * @return aSSET_NO
	 */
	public String getASSET_NO() {
		// Asset number and sub number are used together; the import check joins them as
		// "ASSET_NO-ASSET_SUB_NO".
		return this.aSSET_NO;
	}

	/**
	 * @param asset_no
	 */
	public void setASSET_NO(String asset_no) {
		// The value is stored as given, null included, with no trimming or validation.
		this.aSSET_NO = asset_no;
	}

	/**
	 * @return aSSET_SUB_NO
	 */
	public String getASSET_SUB_NO() {
		return this.aSSET_SUB_NO;
	}

	/**
	 * @param asset_sub_no
	 */
	public void setASSET_SUB_NO(String asset_sub_no) {
		this.aSSET_SUB_NO = asset_sub_no;
	}

	/**
	 * @return aSSETKIND_CODE
	 */
	public String getASSETKIND_CODE() {
		return this.aSSETKIND_CODE;
	}

	/**
	 * @param assetkind_code
	 */
	public void setASSETKIND_CODE(String assetkind_code) {
		this.aSSETKIND_CODE = assetkind_code;
	}

	/**
	 * @return bOOK_NO
	 */
	public int getBOOK_NO() {
		// This is an int field, so it reads 0 when never set, while the String fields read null.
		return this.bOOK_NO;
	}

	/**
	 * @param book_no
	 */
	public void setBOOK_NO(int book_no) {
		// Any int is accepted, including 0 and negative values.
		this.bOOK_NO = book_no;
	}

	/**
	 * @return cHARGE_DEP_CODE
	 */
	public String getCHARGE_DEP_CODE() {
		return this.cHARGE_DEP_CODE;
	}

	/**
	 * @param charge_dep_code
	 */
	public void setCHARGE_DEP_CODE(String charge_dep_code) {
		this.cHARGE_DEP_CODE = charge_dep_code;
	}

	/**
	 * @return dEP_CODE
	 */
	public String getDEP_CODE() {
		return this.dEP_CODE;
	}

	/**
	 * @param dep_code
	 */
	public void setDEP_CODE(String dep_code) {
		this.dEP_CODE = dep_code;
	}

	/**
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return this.kAI_CODE;
	}

	/**
	 * @param kai_code
	 */
	public void setKAI_CODE(String kai_code) {
		this.kAI_CODE = kai_code;
	}

	/**
	 * @return nENDO
	 */
	public int getNENDO() {
		// This is also an int, so it reads 0 when never set, not null.
		return this.nENDO;
	}

	/**
	 * @param nendo
	 */
	public void setNENDO(int nendo) {
		this.nENDO = nendo;
	}

}
