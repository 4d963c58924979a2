package jp.co.zaltefen.trans2.model.slip;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Names the temporary work table a report fills for one condition. The database holds one
 * ordinary table per name and serves one request at a time, so the name is the table's own.
 */
public class TempTableNameGetterSetting {

	/**
	 * @param bean condition of the report
	 * @param tableName name of the work table (e.g. T_SC_ESTIMATE_RATE)
	 * @return the work table to use
	 */
	public String getTemporaryWorkTableName(TransferBase bean, String tableName) {
		return tableName;
	}
}
