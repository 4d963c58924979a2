package jp.co.zaltefen.trans.common.server;

import java.util.List;

/**
 * A row that gives its values in a fixed order (for reports and files).
 */
public interface TInterfaceHasToObjectArray {

	/**
	 * @return the values in order
	 */
	List<Object> toObjectArray();
}
