package jp.co.zaltefen.trans2.ar.model.slip;

import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SWK_HDRDao;

/**
 * 売上伝票ヘッダの Dao
 */
public interface AR_SWK_HDRDao extends SWK_HDRDao {

	/** BEANクラス */
	public static final Class BEAN = AR_SWK_HDR.class;

	/**
	 * 売上伝票ヘッダの Bean クラス
	 */
	static class AR_SWK_HDR extends SWK_HDR {

		/** テーブル名 */
		public static final String TABLE = "AR_SWK_HDR";

	}

}
