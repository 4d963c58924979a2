package jp.co.zaltefen.trans2.model.management;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the Management3 master (KNR3_MST).
 */
public interface Management3Manager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<Management3> get(Management3SearchCondition condition) throws TException;
}
