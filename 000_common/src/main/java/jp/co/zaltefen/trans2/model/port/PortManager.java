package jp.co.zaltefen.trans2.model.port;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the Port master (CM_PORT_MST).
 */
public interface PortManager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<Port> get(PortSearchCondition condition) throws TException;
}
