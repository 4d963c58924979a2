package jp.co.zaltefen.trans2.model.management;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the Management5 master (KNR5_MST).
 */
public interface Management5Manager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<Management5> get(Management5SearchCondition condition) throws TException;
}
