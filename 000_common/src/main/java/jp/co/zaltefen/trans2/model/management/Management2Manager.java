package jp.co.zaltefen.trans2.model.management;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the Management2 master (KNR2_MST).
 */
public interface Management2Manager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<Management2> get(Management2SearchCondition condition) throws TException;
}
