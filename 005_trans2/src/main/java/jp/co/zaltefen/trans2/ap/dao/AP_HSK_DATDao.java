/*
 * Reads and deletes AP_HSK_DAT rows for one company code and HSK_UTK_NO value. The select uses a
 * WHERE fragment with positional binds; the delete uses full SQL with named binds.
 */
package jp.co.zaltefen.trans2.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans2.ap.entity.AP_HSK_DAT;

public interface AP_HSK_DATDao {

	public static final Class BEAN = AP_HSK_DAT.class;

	public static final String getDataByAPHSKDAT_QUERY = "KAI_CODE = ? AND HSK_UTK_NO = ?";

	List<Object> getDataByAPHSKDAT(String companyCode, String invoiceID);

	/**
	 * delete_ARGS maps kaiCode and UtkNo to companyCode and invoiceID, in order.
	 */
	public static final String delete_SQL = "DELETE FROM AP_HSK_DAT WHERE KAI_CODE = /*kaiCode*/ AND HSK_UTK_NO = /*UtkNo*/";
	public static final String delete_ARGS = "kaiCode,UtkNo";

	int delete(String companyCode, String invoiceID);
}
