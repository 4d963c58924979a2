package jp.co.zaltefen.trans2.vs.model.category;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 伝票自動起票用科目群設定のインターフェース
 */
public interface VsItemGroupManager {

	/**
	 * 1件取得
	 * 
	 * @param compnayCode
	 * @param categoryCode
	 * @return VsItemGroup
	 * @throws TException
	 */
	public VsItemGroupForSlip get(String compnayCode, String categoryCode) throws TException;

	/**
	 * 1件登録
	 * 
	 * @param entryItemGroup
	 * @throws TException
	 */
	public void entry(VsItemGroupForSlip entryItemGroup) throws TException;
	
	/**
	 * Excel取得
	 * 
	 * @param condition
	 * @return byte[]
	 * @throws TException 
	 */
	public byte[] getExcel(VsItemGoupSearchCondition condition) throws TException;
}
