package jp.co.zaltefen.trans2.pc.model.ledger.bs;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 貸借対照表Getterインターフェース
 */
public interface PcBalanceSheetGetter {

	/**
	 * 貸借対照表情報を返す
	 * 
	 * @param condition 検索条件
	 * @return 出力対象
	 * @throws TException
	 */
	PcBalanceSheetBook get(PcBalanceSheetGetterCondition condition) throws TException;

}
