package jp.co.zaltefen.trans2.ap.model.foreign;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AP_MKT_MST;
import jp.co.zaltefen.trans.master.entity.BNK_MST;
import jp.co.zaltefen.trans2.ap.entity.Ap0450DetailData;
import jp.co.zaltefen.trans2.ap.entity.Ap0450FileData;

/**
 * 外貨送金依頼データロジッククラス。
 * 
 */
public interface AbroadRemittanceRequestDataLogic {

	/**
	 * 条件にあうファイルを取得(表)
	 * 
	 * @param condition
	 * @return List<Ap0450FileData>
	 */
	public List<Ap0450FileData> getFileData(AbroadRemittanceReqDataMakingCondition condition);

	/**
	 * 条件にあうファイルを取得(明細)
	 * 
	 * @param condition
	 * @return List<Ap0450DetailData>
	 */
	public List<Ap0450DetailData> getDetailData(AbroadRemittanceReqDataMakingCondition condition);

	/**
	 * 外貨送金依頼データ作成
	 * 
	 * @param condition
	 * @throws TException 
	 */
	public void updateFile(AbroadRemittanceReqDataMakingCondition condition) throws TException;

	/**
	 * コンボ初期化用(業務分類)
	 * 
	 * @return List<AP_MKT_MST>
	 */
	public List<AP_MKT_MST> getCombo();

	/**
	 * 送金依頼書データ取得
	 * 
	 * @param condition
	 * @return String
	 */
	public String getFBFile(AbroadRemittanceReqDataMakingCondition condition);

	/**
	 * 口座マスター取得
	 * @param KAI_CODE
	 * @param CBK_NO
	 * @return AP_CBK_MST
	 */
	public AP_CBK_MST getCbkMst(String KAI_CODE, String CBK_NO);

	/**
	 * 送金先銀行マスター取得
	 * @param KAI_CODE
	 * @param CBK_NO
	 * @return BNK_MST
	 */
	public BNK_MST getBnkMst(String KAI_CODE, String CBK_NO);
	
	/**
	 * 送金目的マスター取得
	 * @param KAI_CODE
	 * @return String
	 */
	public String getRemittancePurpose(String KAI_CODE);
}
