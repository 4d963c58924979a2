/*
 * Reads and updates AP_CTL control rows, each keyed by KAI_CODE and CNT_UTK_NO. Query fragments,
 * argument lists and SQL strings are paired with the method of matching name. Most selects keep
 * only rows whose CNT_AP_ID starts with G. Each select then picks a different stage by testing
 * which CNT_STR_* date columns are set or still null. The lock and unlock updates take the
 * parameter objects declared in this package.
 */
package jp.co.zaltefen.trans2.ap.dao;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans2.ap.entity.AP_CTL;
import jp.co.zaltefen.trans2.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans2.ap.entity.EmpPayParam;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.PaymentParam;

public interface AP_CTLDao {

	public static final Class BEAN = AP_CTL.class;

	/**
	 * Rows whose CNT_STR_KAKUTEI_DATE is still null, ordered by CNT_UTK_NO only.
	 */
	public static final String getDataByAPCTL_QUERY = "KAI_CODE = ? AND CNT_AP_ID LIKE 'G%' AND CNT_STR_KAKUTEI_DATE IS NULL ORDER BY CNT_UTK_NO";

	List<Object> getDataByAPCTL(String kaiCode);

	/**
	 * Same rows as getDataByAPCTL_QUERY, but sorted by CNT_AP_ID and then CNT_CUR_SIHA_DATE, so
	 * each ID's rows come together in date order.
	 */
	public static final String getPaymentDataByAPCTL_QUERY = "KAI_CODE = ? "
		+ "AND CNT_AP_ID LIKE 'G%' "
		+ "AND CNT_STR_KAKUTEI_DATE IS NULL "
		+ "ORDER BY CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_UTK_NO";

	List<Object> getPaymentDataByAPCTL(String kaiCode);

	/**
	 * Matches one CNT_UTK_NO only when both CNT_STR_DATE and CNT_END_DATE are set. An empty list
	 * means either the row is missing or one of those dates is null.
	 */
	public static final String getPaymentDataupByAPCTL_QUERY = "KAI_CODE = ? "
		+ "AND CNT_UTK_NO = ? "
		+ "AND CNT_STR_DATE IS NOT NULL "
		+ "AND CNT_END_DATE IS NOT NULL";

	List<Object> getPaymentDataupByAPCTL(String kaiCode, BigDecimal invoiceID);

	/**
	 * Looser than the query above: only CNT_END_DATE must be set.
	 */
	public static final String getPaymentupDateByAPCTL_QUERY = "KAI_CODE = ? "
		+ "AND CNT_UTK_NO = ? "
		+ "AND CNT_END_DATE IS NOT NULL";

	List<Object> getPaymentupDateByAPCTL(String kaiCode, BigDecimal invoiceID);

	public static final String getUpDateByAPCTL_QUERY = "KAI_CODE = ? AND CNT_UTK_NO = ?";

	List<Object> getUpDateByAPCTL(String kaiCode, BigDecimal invoiceID);

	/**
	 * Binding names, one per parameter and in parameter order.
	 */
	public static final String getPaymentDataByPK_ARGS = "KAI_CODE, CNT_UTK_NO";

	List<Object> getPaymentDataByPK(String kaiCode, BigDecimal invoiceNo);

	/**
	 * Five names, one for each parameter of getPaymentDataByUpdate and in the same order.
	 * Reordering either side mismatches the bindings.
	 */
	public static final String getPaymentDataByUpdate_ARGS = "CNT_STR_DATE, PRG_ID, USR_ID, KAI_CODE, CNT_UTK_NO";

	List<Object> getPaymentDataByUpdate(Date startDate, String programID, String userID, String kaiCode,
		BigDecimal invoiceID);

	/**
	 * INP_DATE is left out of update, so its stored value is not overwritten.
	 */
	public static final String update_NO_PERSISTENT_PROPS = "INP_DATE";

	int update(AP_CTL control);

	/**
	 * Rows whose AUT, FB and GS_FB start dates are all set while CNT_STR_END_DATE is still null.
	 */
	public static final String getPaymentProcessEndInitData_QUERY = "KAI_CODE = ? "
		+ "AND CNT_AP_ID LIKE 'G%' "
		+ "AND CNT_STR_AUT_DATE IS NOT NULL "
		+ "AND CNT_STR_FB_DATE IS NOT NULL "
		+ "AND CNT_STR_GS_FB_DATE IS NOT NULL "
		+ "AND CNT_STR_END_DATE IS NULL "
		+ "ORDER BY CNT_UTK_NO";

	public List<Object> getPaymentProcessEndInitData(String kaiCode);

	/**
	 * Full SQL with named bind comments. deleteList_ARGS maps kaiCode and utk_No to the two method
	 * parameters in order.
	 */
	public static final String deleteList_SQL = "DELETE FROM AP_CTL WHERE KAI_CODE =/*kaiCode*/ AND CNT_UTK_NO = /*utk_No*/";
	public static final String deleteList_ARGS = "kaiCode,utk_No";

	void deleteList(String kaiCode, BigDecimal invoiceID);

	/**
	 * Rows with CNT_STR_KAKUTEI_DATE set and CNT_STR_AUT_DATE still null. The filter is the same
	 * as getDatForExternalPaymentFBData_QUERY; only the sort order differs.
	 */
	public static final String getDatForAbroadRemittanceRequest_QUERY = "KAI_CODE = ? "
		+ "AND CNT_AP_ID LIKE 'G%' "
		+ "AND CNT_STR_KAKUTEI_DATE IS NOT NULL "
		+ "AND CNT_STR_AUT_DATE IS NULL "
		+ "ORDER BY CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_UTK_NO";

	public List<Object> getDatForAbroadRemittanceRequest(String kaiCode);

	public static final String getDatForExternalPaymentFBData_QUERY = "KAI_CODE = ? "
		+ "AND CNT_AP_ID LIKE 'G%' "
		+ "AND CNT_STR_KAKUTEI_DATE IS NOT NULL "
		+ "AND CNT_STR_AUT_DATE IS NULL "
		+ "ORDER BY CNT_UTK_NO";

	public List<Object> getDatForExternalPaymentFBData(String kaiCode);

	/**
	 * This query and the next both leave out rows whose CNT_STR_FB_DATE is already set.
	 */
	public static final String getListBykaicodeCntapid_QUERY = "KAI_CODE = ? "
		+ "AND CNT_AP_ID = ? "
		+ "AND CNT_STR_FB_DATE IS NULL "
		+ "ORDER BY CNT_UTK_NO";

	public List<Object> getListBykaicodeCntapid(String kaiCode, String apid);

	public static final String getDataBykaicodeCntutkno_QUERY = "KAI_CODE = ? "
		+ "AND CNT_UTK_NO = ? "
		+ "AND CNT_STR_FB_DATE IS NULL "
		+ "ORDER BY CNT_UTK_NO";

	/**
	 * Returns a single AP_CTL rather than a list, and takes CNT_UTK_NO as a String.
	 */
	public AP_CTL getDataBykaicodeCntutkno(String kaiCode, String strtutkno);

	void insert(AP_CTL entity);

	void delete(AP_CTL entity);

	public static final String getPayDetailData_ARGS = "param";

	public List<AP_CTL> getApCtlList(ApCtlParameter param);

	/**
	 * Each lock or unlock update takes one parameter object, bound under the name given in its
	 * _ARGS constant.
	 */
	public static final String updateLockShareByUtkNo_ARGS = "empPayParam";

	void updateLockShareByUtkNo(EmpPayParam empPayParam);

	public static final String updateUnLockShareByUtkNo_ARGS = "empPayParam";

	void updateUnLockShareByUtkNo(EmpPayParam empPayParam);

	public static final String updateExLockByUtkNo_ARGS = "param";

	public void updateExLockByUtkNo(PaymentParam param);

	public static final String updateExUnLockByUtkNo_ARGS = "param";

	public void updateExUnLockByUtkNo(PaymentParam param);
}
