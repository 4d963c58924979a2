package jp.co.zaltefen.trans2.ow.model.version;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Budget versions (OW_VERSION_MST).
 */
public interface VersionManager {

	/**
	 * @return 全バージョン (コード順)
	 * @throws TException
	 */
	List<Version> getList() throws TException;
}
