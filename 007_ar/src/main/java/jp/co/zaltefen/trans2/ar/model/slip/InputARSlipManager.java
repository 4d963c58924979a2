package jp.co.zaltefen.trans2.ar.model.slip;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * AR slip operations built on the GL slip manager: fetching, entering and printing slips, plus
 * entering or deleting erasing slips linked to AR_KAI_DAT rows. Entry stamps the row with the new
 * slip's date and number; delete removes the slip and clears them again.
 */
public interface InputARSlipManager extends InputGLSlipManager {

	/**
	 * ヘッダの条件で伝票取得
	 *
	 * @param companyCode 会社コード
	 * @param slipNo 伝票番号
	 * @param doLock true:ロックをかける
	 * @return 伝票
	 * @throws TException
	 */
	public Slip getSlip(String companyCode, String slipNo, Boolean doLock) throws TException;

	/**
	 * 仕訳情報を登録
	 * @param slip 仕訳情報
	 * @return 登録後の仕訳情報
	 * @throws TException
	 */
	public Slip entry(Slip slip) throws TException;

	/**
	 * 画面印刷出力.
	 *
	 * @param regSlip 印刷対象の情報
	 * @param isSlipPrint
	 * @param isBillPrint
	 * @return 画面印刷出力結果
	 * @throws TException
	 */
	public Map<String, byte[]> print(Slip regSlip, Boolean isSlipPrint, Boolean isBillPrint) throws TException;

	/**
	 * 条件により掲示データを取得する
	 * @param param
	 * @return 掲示データList
	 */
	public List<AR_KAI_DAT> getErasingList(CollectDataCondition param);

	/**
	 * 消込エントリの場合、伝票と消込データを登録する
	 * @param slip 画面の入力した伝票
	 * @param kaiDat 消込データ
	 * @param isPrint true：印刷する false：印刷しない
	 * @return 消込の帳票
	 * @throws TException
	 */
	public byte[] entryErasingSlip(Slip slip, AR_KAI_DAT kaiDat, Boolean isPrint) throws TException;

	/**
	 * 消込エントリの場合、消込先の伝票を削除そして、明細にある消込情報を消す
	 * @param slip 画面の入力した伝票
	 * @param kaiDat 消込データ
	 */
	public void deleteErasingSlip(Slip slip, AR_KAI_DAT kaiDat);

	/**
	 * 画面の消込データについてチェックし、問題なければ排他をかける。
	 * @param kaiDat
	 * @throws TException
	 */
	public void excludeErasedData(AR_KAI_DAT kaiDat) throws TException;

	/**
	 * ARより明細情報を出す
	 * @param slip
	 * @return 明細情報のByte配列
	 * @throws TException
	 */
	public byte[] getExcel(Slip slip) throws TException;

	/**
	 * 消込リストのエクセル帳票を取得
	 * @param param
	 * @return 帳票
	 * @throws TException
	 */
	public byte[] getExcel(CollectDataCondition param) throws TException;

}
