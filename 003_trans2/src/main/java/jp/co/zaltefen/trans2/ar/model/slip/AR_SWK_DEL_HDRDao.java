package jp.co.zaltefen.trans2.ar.model.slip;

import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SWK_HDRDao;

/**
 * 売上伝票ヘッダの削除管理 Dao
 */
public interface AR_SWK_DEL_HDRDao extends SWK_HDRDao {

	/** BEANクラス */
	public static final Class BEAN = AR_SWK_DEL_HDR.class;

	/** ロック状態更新用SQL */
	public static final String updateLockState_SQL = "";

	/**
	 * 削除データセット用クラス
	 */
	static class AR_SWK_DEL_HDR extends SWK_HDR {

		/** テーブル名 */
		public static final String TABLE = "AR_SWK_DEL_HDR";

	}

}
