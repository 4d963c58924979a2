package jp.co.zaltefen.trans2.pc.model.item;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 勘定科目関連Manager
 * 
 */
public interface PcItemManager {

	/**
	 * 科目検索
	 * 
	 * @param condition 検索条件
	 * @return 勘定科目リスト
	 * @throws TException
	 */
	public List<PcItem> get(PcItemSearchCondition condition) throws TException;

	/**
	 * 補助科目検索
	 * 
	 * @param condition 検索条件
	 * @return 勘定科目リスト
	 * @throws TException
	 */
	public List<PcItem> get(PcSubItemSearchCondition condition) throws TException;

	/**
	 * 内訳科目検索
	 * 
	 * @param condition 検索条件
	 * @return 勘定科目リスト
	 * @throws TException
	 */
	public List<PcItem> get(PcDetailItemSearchCondition condition) throws TException;

}
