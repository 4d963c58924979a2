/*
 * Deletes AP_HTG_DAT rows whose KAI_CODE and HTG_UTK_NO equal the two arguments, bound in that
 * order.
 */
package jp.co.zaltefen.trans2.ap.dao;

import jp.co.zaltefen.trans2.ap.entity.AP_HTG_DAT;

public interface AP_HTG_DATDao {

	Class BEAN = AP_HTG_DAT.class;

	String delete_QUERY = "KAI_CODE =  ? AND HTG_UTK_NO =  ?";

	int delete(String kaiCode, String no);
}
