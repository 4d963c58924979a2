package jp.co.zaltefen.trans2.ap.model.foreign;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.AP_MKT_MST;
import jp.co.zaltefen.trans2.ap.entity.Ap0450DetailData;
import jp.co.zaltefen.trans2.ap.entity.Ap0450FileData;

/**
 * 送金依頼データ作成画面Managerインターフェイス
 */
public interface AbroadRemittanceReqDataMakingManager {

	/**
	 * チェック処理_一覧情報取得
	 * @param iCon 条件Condition
	 * @return List<Ap0450FileData>
	 * @throws TException
	 */
	public List<Ap0450FileData> getFileList(AbroadRemittanceReqDataMakingCondition iCon) throws TException;

	/**
	 * チェック処理_明細情報取得
	 * @param iCon 条件Condition
	 * @return List<Ap0450DetailData>
	 * @throws TException
	 */
	public List<Ap0450DetailData> getDetailList(AbroadRemittanceReqDataMakingCondition iCon) throws TException;

	/**
	 * コンボ用マスタ情報取得
	 * @return List<AP_MKT_MST> 
	 * @throws TException
	 */
	public List<AP_MKT_MST> getCombo() throws TException;

	/**
	 * ﾚﾎﾟｰﾄの取得
	 * @param iCon 条件Condition
	 * @return byte[]
	 * @throws TException 
	 */
	public byte[] getReport(AbroadRemittanceReqDataMakingCondition iCon) throws TException;

	/**
	 * Excelの取得
	 * @param iCon 条件Condition
	 * @return byte[]
	 * @throws TException 
	 */
	public byte[] getExcel(AbroadRemittanceReqDataMakingCondition iCon) throws TException;

	/**
	 * ファイル更新処理
	 * @param iCon 条件Condition
	 * @throws TException 
	 */
	public void update(AbroadRemittanceReqDataMakingCondition iCon) throws TException;

	/**
	 * FBテキストの取得
	 * @param iCon 条件Condition
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getFBText(AbroadRemittanceReqDataMakingCondition iCon) throws TException;
}
