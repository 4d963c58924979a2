package jp.co.zaltefen.trans2.bm.model.oilpaymentslip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * 燃油未払い更新
 */
public interface OilPaymentSlipManager {

	/**
	 * 該当燃油明細を取得します。（燃油未払い伝票作成用）
	 * 
	 * @param conditions 該当燃油条件
	 * @return List<BM_BUNKER_DTL>
	 * @throws TException
	 */
	public List<BM_BUNKER_DTL> get(OilPaymentSearchCondition conditions) throws TException;

	/**
	 * 燃油支払明細を取得します。 データ区分= "支払"のみ取得
	 * 
	 * @param kaisyaCode 会社コード
	 * @param yearMonth 年月
	 * @return 燃油情報明細
	 * @throws TException
	 */
	public List<BM_BUNKER_DTL> getPaymentList(String kaisyaCode, int yearMonth) throws TException;

	/**
	 * 固定価額燃油情報取込ボタン押下時にDBから取得
	 * 
	 * @param conditions 該当燃油条件
	 * @return List<BM_BUNKER_DTL>
	 * @throws TException
	 */
	public List<BM_BUNKER_DTL> getFixCostList(OilPaymentSearchCondition conditions) throws TException;

	/**
	 * 伝票を取得する
	 * 
	 * @param hdr ヘッダ情報
	 * @param withLock 取得時にロックするか
	 * @return 伝票
	 * @throws TException
	 */
	public Slip getSlip(SWK_HDR hdr, Boolean withLock) throws TException;

	/**
	 * 伝票のアンロックをする
	 * 
	 * @param slip 伝票
	 * @throws TException
	 */
	public void unlock(Slip slip) throws TException;

	/**
	 * 伝票のアンロック一括処理をする
	 * 
	 * @param KAI_CODE 会社コード
	 * @throws TException
	 */
	public void unlockAll(String KAI_CODE) throws TException;

	/**
	 * 伝票のアンロック一括処理をする
	 * 
	 * @throws TException
	 */
	public void unlockAll(List<String> errorMsgs) throws TException;

	/**
	 * 消費税チェック、貸借バランスチェック、入力日付の仕訳日付範囲内チェックをします。
	 * 
	 * @param slip
	 * @return エラーメッセージコレクション。エラーがない場合は空のコレクションが返ります。
	 * @throws TException
	 */
	public List<Message> checkError(Slip slip) throws TException;

	/**
	 * 伝票を登録します
	 * 
	 * @param detailList 残高明細
	 * @param updDetailList 更新用残高明細
	 * @param bmSlip 更新後の伝票明細
	 * @param serviceFlg 出力処理か、燃油未払い处理かのflg
	 * @return 結果データ
	 * @throws TException
	 */
	public byte[] entrySlip(List<BM_BUNKER_DTL> detailList, List<BM_BUNKER_DTL> updDetailList, Slip bmSlip, boolean serviceFlg) throws TException;

	/**
	 * 伝票を登録します（直接登録)
	 * 
	 * @param detailList 残高明細
	 * @param updDetailList 更新用残高明細
	 * @param slip 既存伝票明細
	 * @return 結果データ
	 * @throws TException
	 */
	public byte[] entryNonSlip(List<BM_BUNKER_DTL> detailList, List<BM_BUNKER_DTL> updDetailList, Slip slip) throws TException;

	/**
	 * 伝票を削除します
	 * 
	 * @param bmSlip 配賦した伝票明細
	 * @throws TException
	 */
	public void delete(Slip bmSlip) throws TException;

	/**
	 * 燃油の残高明細をロックします
	 * 
	 * @param details 残高明細
	 * @throws TException
	 */
	public void lockBM(List<BM_BUNKER_DTL> details) throws TException;

	/**
	 * 燃油の残高明細をアンロックします
	 * 
	 * @param details 残高明細
	 * @throws TException
	 */
	public void unlockBM(List<BM_BUNKER_DTL> details) throws TException;

	/**
	 * 燃油の残高明細をアンロック一括処理 をします
	 * 
	 * @throws TException
	 */
	public void unlockAllBM() throws TException;

	/**
	 * 履歴伝票のリスト取得
	 * 
	 * @param searchCondition
	 * @return 伝票ヘッダリスト
	 * @throws TException
	 */
	public List<SWK_HDR> getSearchHeader(SlipCondition searchCondition, BMFuelControl bmCtl) throws TException;

	/**
	 * 伝票を取得する(履歴用)
	 * 
	 * @param bmSlipHistory 履歴伝票
	 * @return 伝票
	 * @throws TException
	 */
	public Slip getSlipRireki(Slip bmSlipHistory) throws TException;
}
