/*
 * Deletes AP_DEN_DAT rows whose KAI_CODE and DEN_UTK_NO equal the two arguments, bound in that
 * order.
 */
package jp.co.zaltefen.trans2.ap.dao;

import jp.co.zaltefen.trans2.ap.entity.AP_DEN_DAT;

public interface AP_DEN_DATDao {

	Class BEAN = AP_DEN_DAT.class;

	String delete_QUERY = " KAI_CODE = ? AND DEN_UTK_NO = ?";

	int delete(String kaiCode, String no);
}
