package jp.co.zaltefen.trans2.model.management;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the Management4 master (KNR4_MST).
 */
public interface Management4Manager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<Management4> get(Management4SearchCondition condition) throws TException;
}
