/*
 * Deletes AP_ADJ_DAT rows whose KAI_CODE and ADJ_UTK_NO equal the two arguments, bound in that
 * order.
 */
package jp.co.zaltefen.trans2.ap.dao;

import jp.co.zaltefen.trans2.ap.entity.AP_ADJ_DAT;

public interface AP_ADJ_DATDao {

	Class BEAN = AP_ADJ_DAT.class;

	String delete_QUERY = " KAI_CODE = ? AND ADJ_UTK_NO = ?";

	int delete(String companyCode, String invoiceID);
}
