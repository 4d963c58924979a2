package jp.co.zaltefen.trans2.model.management;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the Management1 master (KNR1_MST).
 */
public interface Management1Manager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<Management1> get(Management1SearchCondition condition) throws TException;
}
