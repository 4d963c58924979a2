package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.List;

/**
 * グループテーブル名 Dao
 */
public interface GRP_TBLDao {

	/** JavaBean名 */
	public static final Class BEAN = GRP_TBL.class;

	// 抽出

	/** getGrpData：引数 */
	public static final String getGrpData_ARGS = "grpCode";

	/**
	 * グループテーブル名取得
	 * 
	 * @param grpCode
	 * @return グループデータ
	 */
	public List getGrpData(String grpCode);

}
