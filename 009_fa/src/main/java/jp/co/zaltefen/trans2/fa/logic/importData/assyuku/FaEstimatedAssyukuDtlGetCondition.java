package jp.co.zaltefen.trans2.fa.logic.importData.assyuku;

/**
 * 圧縮見積明細取得条件クラス
 * 
 */
public class FaEstimatedAssyukuDtlGetCondition {

	/** 会社コード */
	protected String kAI_CODE = null;

	/** 年度 */
	protected int nENDO;

	/** 帳簿番号 */
	protected int bOOK_NO;

	/** 資産番号 */
	protected String aSSET_NO = null;

	/** 枝番 */
	protected String aSSET_SUB_NO = null;

	/** 部門 */
	protected String dEP_CODE = null;

	
	/**
	 * 資産番号
	 * 
	 * @return String
	 */
	public String getASSET_NO() {
		// Returns null when never set, unlike the int fields, which default to 0.
		return aSSET_NO;
	}

	/**
	 * 資産番号
	 * 
	 * @param asset_no
	 */
	public void setASSET_NO(String asset_no) {
		aSSET_NO = asset_no;
	}

	/**
	 * 枝番
	 * 
	 * @return String
	 */
	public String getASSET_SUB_NO() {
		return aSSET_SUB_NO;
	}

	/**
	 * 枝番
	 * 
	 * @param asset_sub_no
	 */
	public void setASSET_SUB_NO(String asset_sub_no) {
		aSSET_SUB_NO = asset_sub_no;
	}

	/**
	 * 帳簿番号
	 * 
	 * @return int
	 */
	public int getBOOK_NO() {
		// Likewise 0 when never set, not null.
		return bOOK_NO;
	}

	/**
	 * 帳簿番号
	 * 
	 * @param book_no
	 */
	public void setBOOK_NO(int book_no) {
		bOOK_NO = book_no;
	}

	/**
	 * 部門
	 * 
	 * @return String
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * 部門
	 * 
	 * @param dep_code
	 */
	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	/**
	 * 会社コード
	 * 
	 * @return String
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * 会社コード
	 * 
	 * @param kai_code
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * 年度
	 * 
	 * @return int
	 */
	public int getNENDO() {
		// The field is a primitive int, so this returns 0 when never set and an unset year cannot
		// be told from year 0.
		return nENDO;
	}

	/**
	 * 年度
	 * 
	 * @param nendo
	 */
	public void setNENDO(int nendo) {
		nENDO = nendo;
	}
}
