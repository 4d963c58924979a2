package jp.co.zaltefen.trans2.model.vessel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the Vessel master (CM_VESSEL_MST).
 */
public interface VesselManager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<Vessel> get(VesselSearchCondition condition) throws TException;

	/**
	 * @param companyCode 会社コード
	 * @param code 船舶コード
	 * @return 船舶 (無ければ null)
	 * @throws TException
	 */
	Vessel get(String companyCode, String code) throws TException;
}
