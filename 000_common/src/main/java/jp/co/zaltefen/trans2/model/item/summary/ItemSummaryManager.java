package jp.co.zaltefen.trans2.model.item.summary;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Checks of an item organization (KMK_SUM_MST) of the login company against the item master.
 */
public interface ItemSummaryManager {

	/**
	 * @param organizationCode 科目体系コード
	 * @return 科目マスタにない集計科目コード (最小のもの). なければnull
	 * @throws TException
	 */
	String getNotExistItemSum(String organizationCode) throws TException;

	/**
	 * @param organizationCode 科目体系コード
	 * @return 科目マスタにない科目コード (最小のもの). なければnull
	 * @throws TException
	 */
	String getNotExistItem(String organizationCode) throws TException;
}
