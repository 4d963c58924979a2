package jp.co.zaltefen.trans2.ap.logic.payment;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払合計表取得Getter
 */
public interface PaymentTotalSheetGetter {

	/**
	 * 帳票情報（一覧）を取得する
	 * 
	 * @param condition 検索条件
	 * @return 支払合計表帳票用ベースクラス
	 * @throws TException
	 */
	public PaymentTotalSheetBook get(PaymentTotalSheetSearchCondition condition) throws TException;
}
