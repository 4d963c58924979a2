package jp.co.zaltefen.trans2.model.currency;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 通貨マスタ (CUR_MST) の検索.
 */
public interface CurrencyManager {

	/**
	 * @param condition 検索条件
	 * @return 通貨リスト
	 * @throws TException
	 */
	List<Currency> get(CurrencySearchCondition condition) throws TException;
}
