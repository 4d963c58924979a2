package jp.co.zaltefen.trans2.bm.model.oilpaymentslip;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * 燃料支払伝票Dao
 */
public interface OilPaymentSlipDao {

	/**
	 * 検索情報取得
	 * 
	 * @param condition 燃料支払伝票情報検索条件
	 * @return 燃料支払伝票情報
	 * @throws TException
	 */
	public List<BM_BUNKER_DTL> get(OilPaymentSearchCondition condition) throws TException;

	/**
	 * 登録処理
	 * 
	 * @param list リスト
	 * @throws TException
	 */
	public void entry(List<BM_BUNKER_DTL> list) throws TException;

	/**
	 * 更新処理
	 * 
	 * @param nos 伝票番号
	 * @param amounts 金額
	 * @param gyoNos 行番号
	 * @param bunkerGyoNos バンカー行番号
	 * @param paymentSlip 支払伝票
	 * @throws TException
	 */
	public void update(List<String> nos, List<BigDecimal> amounts, List<Integer> gyoNos,
		List<Integer> bunkerGyoNos, Slip paymentSlip) throws TException;

	/**
	 * 支払金額を0にして上書き
	 * 
	 * @param nowDate 日付
	 * @param nowProgramId 現在のプログラムID
	 * @param nonSeisan true：未清算燃料データ抽出　false：全燃料データ抽出
	 * @throws TException
	 */
	public void updateCancelSeisan(Date nowDate, String nowProgramId, boolean nonSeisan) throws TException;

	/**
	 * 支払金額を0にして上書き
	 * 
	 * @param nos 伝票番号
	 * @throws TException
	 */
	public void updateCancelSeisan(String nos) throws TException;

	/**
	 * 支払キャンセル処理
	 * 
	 * @param nos 伝票番号
	 * @throws TException
	 */
	public void delete(String nos) throws TException;

	/**
	 * 自動仕訳条件を取得します。
	 * 
	 * @param condition 自動仕訳条件
	 * @return List
	 * @throws TException
	 */
	public List<BM_BUNKER_DTL> getFixPayment(OilPaymentSearchCondition condition) throws TException;

	/**
	 * 登録された燃料支払伝票情報の取得
	 * 
	 * @param slipCondition 燃料支払伝票検索条件
	 * @param bmCtrl BM燃料制御マスタ
	 * @return 燃料支払伝票情報
	 * @throws TException
	 */
	public List<SWK_HDR> getSearchHeader(SlipCondition slipCondition, BMFuelControl bmCtrl) throws TException;

	/**
	 * 取消しての履歴チェック
	 * 
	 * @param slip 伝票情報
	 * @return true:取消し false:取消しでない
	 * @throws TException
	 */
	public boolean isDellHistory(Slip slip) throws TException;
}
