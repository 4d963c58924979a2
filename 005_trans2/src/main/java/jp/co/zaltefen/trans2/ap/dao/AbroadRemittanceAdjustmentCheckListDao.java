/*
 * Fetches adjustment check-list rows for one company between two dates. getDetailData_ARGS binds
 * kaiCode, adjDenStartDate and adjDenEndDate to the parameters in that order.
 */
package jp.co.zaltefen.trans2.ap.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans2.ap.entity.AbroadRemittanceAdjustmentCheckList;

public interface AbroadRemittanceAdjustmentCheckListDao {

	Class<AbroadRemittanceAdjustmentCheckList> BEAN = AbroadRemittanceAdjustmentCheckList.class;

	public static final String getDetailData_ARGS = "kaiCode, adjDenStartDate, adjDenEndDate";

	public List<AbroadRemittanceAdjustmentCheckList> getDetailData(String kaiCode, Date adjDenStartDate,
		Date adjDenEndDate);

}
