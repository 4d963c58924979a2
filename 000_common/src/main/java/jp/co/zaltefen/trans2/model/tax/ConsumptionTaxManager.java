package jp.co.zaltefen.trans2.model.tax;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the ConsumptionTax master (SZEI_MST).
 */
public interface ConsumptionTaxManager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<ConsumptionTax> get(ConsumptionTaxSearchCondition condition) throws TException;
}
