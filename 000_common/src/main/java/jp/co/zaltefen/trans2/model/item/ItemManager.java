package jp.co.zaltefen.trans2.model.item;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 科目 (KMK_MST), 補助科目 (HKM_MST), 内訳科目 (UKM_MST) の検索.
 */
public interface ItemManager {

	/**
	 * @return 科目 (補助・内訳つき). なければnull
	 * @throws TException
	 */
	Item getItem(String companyCode, String itemCode, String subItemCode, String detailItemCode) throws TException;

	/** @return 科目リスト */
	List<Item> get(ItemSearchCondition condition) throws TException;

	/** @return 補助科目つき科目のリスト */
	List<Item> get(SubItemSearchCondition condition) throws TException;

	/** @return 内訳科目つき科目のリスト */
	List<Item> get(DetailItemSearchCondition condition) throws TException;

	/**
	 * @param companyCode 会社コード
	 * @return 会社の科目体系 (KMK_SUM_MST.KMT_CODE, コード順)
	 * @throws TException
	 */
	List<ItemOrganization> getItemOrganizations(String companyCode) throws TException;

	/**
	 * @param companyCode 会社コード
	 * @return 基本科目体系 (KMT_CODE '00'). なければnull
	 * @throws TException
	 */
	ItemOrganization getBaseItemOrganization(String companyCode) throws TException;
}
