package jp.co.zaltefen.trans2.ap.model.slip;

import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SWK_HDRDao;

/**
 * 伝票ヘッダDao
 */
public interface AP_SWK_HDRDao extends SWK_HDRDao {

	/** BEANクラス */
	public static final Class BEAN = AP_SWK_HDR.class;

	/**
	 * 伝票ヘッダエンティティ
	 */
	public class AP_SWK_HDR extends SWK_HDR {

		/** テーブル名 */
		public static final String TABLE = "AP_SWK_HDR";
	}
}
