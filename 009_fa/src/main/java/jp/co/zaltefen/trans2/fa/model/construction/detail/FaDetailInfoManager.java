package jp.co.zaltefen.trans2.fa.model.construction.detail;

import java.util.List;

/**
 * 内訳マスタ登録インターフェース
 */
public interface FaDetailInfoManager {

	/**
	 * 条件によるデータ検索( MasterMaintenanceReference使用 )
	 * 
	 * @param condition FaDetailMasterSearchCondition
	 * @return FaDetailMstのリスト
	 * @throws Exception
	 */
	public List<FaDetailMst> getFaDetailInfo(FaDetailMasterSearchCondition condition) throws Exception;

    /**
	 * 内訳情報の取得
	 * 
	 * @param kaiCode 会社コード
	 * @param consCode 工事コード
	 * @param detCode 内訳コード
	 * @return FaDetailMst
	 * @throws Exception
	 */
	public FaDetailMst getFaDetailInfo(String kaiCode, String consCode, String detCode)
		throws Exception;

	/**
	 * 内訳情報の削除
	 * 
	 * @param bean FaDetailMst
	 * @throws Exception
	 */
	public void deleteFaDetailInfo(FaDetailMst bean) throws Exception;

	/**
	 * 内訳情報の登録
	 * 
	 * @param bean FaDetailMst
	 * @throws Exception
	 */
	public void entryFaDetailInfo(FaDetailMst bean) throws Exception;

	/**
	 * 内訳Excel業務処理
	 * 
	 * @param cond FaDetailMasterSearchCondition
	 * @return Excelデータ
	 * @throws Exception
	 */
	public byte[] doExcel(FaDetailMasterSearchCondition cond) throws Exception;
}
