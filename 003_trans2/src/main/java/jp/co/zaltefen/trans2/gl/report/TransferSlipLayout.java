/*
 * Slip report template that adds nothing to SlipLayout. Its constructor only passes the language
 * message to the superclass.
 */
package jp.co.zaltefen.trans2.gl.report;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;

/**
 * 振替伝票入力 帳票テンプレート
 */
public class TransferSlipLayout extends SlipLayout {

	/**
	 * コンストラクタ
	 * 
	 * @param langMessage
	 * @throws TException
	 */
	public TransferSlipLayout(String langMessage) throws TException {
		super(langMessage);
	}

}
