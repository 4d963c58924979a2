/*
 * Reads and deletes AP_HMS_DAT rows for one company code and HMS_UTK_NO value. The select uses a
 * WHERE fragment with positional binds; the delete uses full SQL with named binds.
 */
package jp.co.zaltefen.trans2.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans2.ap.entity.AP_HMS_DAT;

public interface AP_HMS_DATDao {

	public static final Class BEAN = AP_HMS_DAT.class;

	public static final String getDataByAPHMSDAT_QUERY = "KAI_CODE = ? AND HMS_UTK_NO = ?";

	List<Object> getDataByAPHMSDAT(String companyCode, String invoiceID);

	/**
	 * delete_ARGS maps kaiCode and utkNo to companyCode and invoiceID, in order.
	 */
	public static final String delete_SQL = "DELETE FROM AP_HMS_DAT WHERE KAI_CODE = /*kaiCode*/ AND HMS_UTK_NO = /*utkNo*/";
	public static final String delete_ARGS = "kaiCode,utkNo";

	int delete(String companyCode, String invoiceID);
}
