package jp.co.zaltefen.trans2.vs.model.category;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.vs.difine.ItemDivisionForSlip;

/**
 * 伝票自動起票入力用勘定科目群管理のDAO
 */
public interface VsItemGroupDao {

	/**
	 * 1件取得
	 * 
	 * @param companyCode
	 * @param categoryCode
	 * @return itemGroup
	 * @throws TException
	 */
	public VsItemGroupForSlip get(String companyCode, String categoryCode) throws TException;

	/**
	 * リスト取得
	 * 
	 * @param condition VsItemGoupSearchCondition
	 * @return itemGroup List<VsItemGroupForSlip>
	 * @throws TException
	 */
	public List<VsItemGroupForSlip> get(VsItemGoupSearchCondition condition) throws TException;
	
	/**
	 * 1件更新
	 * 
	 * @param division
	 * @param itemGroup
	 * @throws TException
	 */
	public void update(ItemDivisionForSlip division, VsItemGroupForSlip itemGroup) throws TException;
	
	/**
	 * 1件削除
	 * 
	 * @param division
	 * @param itemGroup
	 * @throws TException
	 */
	public void delete(ItemDivisionForSlip division, VsItemGroupForSlip itemGroup) throws TException;
	
	/**
	 * 1件登録
	 * 
	 * @param division
	 * @param itemGroup
	 * @throws TException
	 */
	public void entryItem(ItemDivisionForSlip division, VsItemGroupForSlip itemGroup) throws TException;
}
