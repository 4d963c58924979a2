package jp.co.zaltefen.trans2.fa.model.construction;

import java.util.List;

/**
 * 工事マスタ
 */
public interface FaConstructionInfoManager {

	/**
	 * 工事データ取得
	 * 
	 * @param condition
	 * @return 工事
	 * @throws Exception
	 */
	public List<FaConstructionMst> getFaConstructionInfo(FaConstructionMasterSearchCondition condition)
		throws Exception;

	/**
	 * 工事データ取得
	 * 
	 * @param kaiCode 会社コード
	 * @param consCode 工事コード
	 * @return 工事
	 * @throws Exception
	 */
	public FaConstructionMst getFaConstructionInfo(String kaiCode, String consCode) throws Exception;

	/**
	 * 工事削除
	 * 
	 * @param bean 工事削除
	 * @throws Exception
	 */
	public void deleteFaConstructionInfo(FaConstructionMst bean) throws Exception;

	/**
	 * 工事登録
	 * 
	 * @param bean 工事登録
	 * @throws Exception
	 */
	public void entryFaConstructionInfo(FaConstructionMst bean) throws Exception;

	/**
	 * Excel出力
	 * 
	 * @param condition 検索条件
	 * @return Excelデータ
	 * @throws Exception
	 */
	public byte[] doExcel(FaConstructionMasterSearchCondition condition) throws Exception;
}
