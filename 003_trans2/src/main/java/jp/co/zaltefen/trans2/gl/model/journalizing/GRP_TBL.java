package jp.co.zaltefen.trans2.gl.model.journalizing;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * グループ（勘定科目セット）名 Bean
 */
public class GRP_TBL extends TransferBase {

	/** テーブル名 */
	public static final String TABLE = "GRP_TBL";

	/** グループコード */
	protected String GRP_CODE;

	/** グループテーブル名 */
	protected String GRP_TBL_NAME;

	/** グループ名称 */
	protected String GRP_NAME;

	/**
	 * @return grpCode
	 */
	public String getGRP_CODE() {
		// Accessor names keep the upper-case field names as written. Renaming them changes the
		// property names this bean exposes for GRP_TBL data.
		return this.GRP_CODE;
	}

	/**
	 * @param GRP_CODE 設定する grpCode
	 */
	public void setGRP_CODE(String GRP_CODE) {
		this.GRP_CODE = GRP_CODE;
	}

	/**
	 * @return grpName
	 */
	public String getGRP_NAME() {
		return this.GRP_NAME;
	}

	/**
	 * @param GRP_NAME 設定する grpName
	 */
	public void setGRP_NAME(String GRP_NAME) {
		this.GRP_NAME = GRP_NAME;
	}

	/**
	 * @return grpTblName
	 */
	public String getGRP_TBL_NAME() {
		return this.GRP_TBL_NAME;
	}

	/**
	 * @param GRP_TBL_NAME 設定する grpTblName
	 */
	public void setGRP_TBL_NAME(String GRP_TBL_NAME) {
		this.GRP_TBL_NAME = GRP_TBL_NAME;
	}

}
