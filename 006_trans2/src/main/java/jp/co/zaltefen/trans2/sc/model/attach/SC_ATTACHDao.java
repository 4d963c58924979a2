package jp.co.zaltefen.trans2.sc.model.attach;

/**
 * 船費添付ファイル DAOクラス インターフェース
 */
public interface SC_ATTACHDao {

	/** BEAN */
	public static final Class BEAN = SC_ATTACH.class;

	/** delete引数 */
	static final String delete_ARGS = "kAI_CODE, oRDER_NO, sEQ, fILE_FLG";

	/** updateSeq引数 */
	static final String updateSeq_ARGS = "kAI_CODE, oRDER_NO";

	/**
	 * @param bean
	 * @return 処理件数
	 */
	public int insert(SC_ATTACH bean);

	/**
	 * 削除
	 * 
	 * @param kaiCode
	 * @param orderNo
	 * @return 削除数
	 */
	public int delete(String kaiCode, String orderNo);

	/**
	 * SEQの更新
	 * 
	 * @param kaiCode
	 * @param orderNo
	 * @param seq
	 * @return 件数
	 */
	public int updateSeq(String kaiCode, String orderNo, int seq);
}
