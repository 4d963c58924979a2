package jp.co.zaltefen.trans2.tc.model.tcitem;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.tc.define.ItemControlType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * TC等請求項目マスタManager
 */
public interface TCItemManager {

	/**
	 * 検索
	 * 
	 * @param tCItemCondition
	 * @return TCItem等請求項目マスタ一覧
	 * @throws TException
	 */
	public List<TCItem> get(TCItemCondition tCItemCondition) throws TException;

	/**
	 * 検索
	 * 
	 * @param itemControlType
	 * @param vesselFeeType
	 * @param slipType
	 * @param dc
	 * @return TCItem等請求項目マスタ
	 * @throws TException
	 */
	public TCItem get(ItemControlType itemControlType, VesselFeeType vesselFeeType, TCSlipType slipType, Dc dc)
		throws TException;

	/**
	 * 科目が存在するかを返す
	 * 
	 * @param companyCode
	 * @param tCItemCode
	 * @return true 存在する/false:存在しない
	 * @throws TException
	 */
	public boolean isExist(String companyCode, String tCItemCode) throws TException;

	/**
	 * TCItemの取得(Join無し)
	 * 
	 * @param companyCode
	 * @param tCItemCode
	 * 
	 * @return TCItem
	 * @throws TException
	 */
	public TCItem getWithoutJoin(String companyCode, String tCItemCode) throws TException;

	/**
	 * TCItemの取得(Join無し)
	 * 
	 * @param tCItemCondition
	 * 
	 * @return TCItem
	 * @throws TException
	 */
	public TCItem getWithoutJoin(TCItemCondition tCItemCondition) throws TException;

	/**
	 * TCItemリストの取得(Join無し)
	 * 
	 * @param tCItemCondition
	 * @return TCItemList
	 * @throws TException
	 */
	public List<TCItem> getWithoutJoinList(TCItemCondition tCItemCondition) throws TException;

	/**
	 * 登録処理
	 * 
	 * @param tCItem
	 * @return TCItem
	 * @throws TException
	 */
	public TCItem setup(TCItem tCItem) throws TException;

	/**
	 * 登録処理
	 * 
	 * @param tCItem
	 * @throws TException
	 */
	public void insert(TCItem tCItem) throws TException;

	/**
	 * 更新処理
	 * 
	 * @param tCItem
	 * @throws TException
	 */
	public void update(TCItem tCItem) throws TException;

	/**
	 * 削除処理
	 * 
	 * @param tCItemCondition
	 * @throws TException
	 */
	public void delete(TCItemCondition tCItemCondition) throws TException;

	/**
	 * EXCELをダウンロード
	 * 
	 * @param tCItemCondition
	 * @param userID
	 * @return EXCEL
	 * @throws Exception
	 */
	public byte[] getExcel(TCItemCondition tCItemCondition, String userID) throws Exception;
}
