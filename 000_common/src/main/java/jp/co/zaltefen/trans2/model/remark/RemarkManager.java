package jp.co.zaltefen.trans2.model.remark;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the Remark master (TEK_MST).
 */
public interface RemarkManager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<Remark> get(RemarkSearchCondition condition) throws TException;
}
