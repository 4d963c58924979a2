/*
 * Thrown when the lock update changes no row; it always passes the fixed string W00239 to
 * TException.
 */
package jp.co.zaltefen.trans2.vs.model.excluding;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 排他例外
 */
public class TExcludedException extends TException {

	/**
	 * コンストラクタ.
	 */
	public TExcludedException() {
		super("W00239");
	}

}
