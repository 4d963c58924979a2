package jp.co.zaltefen.trans2.ap.model.slip;

import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SWK_HDRDao;

/**
 * 削除伝票Dao
 */
public interface AP_SWK_DEL_HDRDao extends SWK_HDRDao {

	/** BEANクラス */
	public static final Class BEAN = AP_SWK_DEL_HDR.class;

	/** UpdateLock取得SQL */
	public static final String updateLockState_SQL = "";

	/**
	 * 削除伝票ヘッダエンティティ
	 */
	public class AP_SWK_DEL_HDR extends SWK_HDR {

		/** テーブル名 */
		public static final String TABLE = "AP_SWK_DEL_HDR";
	}
}
