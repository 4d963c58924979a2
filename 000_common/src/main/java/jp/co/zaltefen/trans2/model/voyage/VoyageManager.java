package jp.co.zaltefen.trans2.model.voyage;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the voyages (HW_VOY_MST).
 */
public interface VoyageManager {

	/**
	 * @param condition 検索条件
	 * @return 航海 (コード順)
	 * @throws TException
	 */
	List<Voyage> get(VoyageSearchCondition condition) throws TException;
}
