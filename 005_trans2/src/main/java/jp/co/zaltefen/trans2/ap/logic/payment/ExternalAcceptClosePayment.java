package jp.co.zaltefen.trans2.ap.logic.payment;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 外貨一回払い入力 締めdao
 */
public interface ExternalAcceptClosePayment {

	/**
	 * AP_CTLを検索
	 * 
	 * @param map
	 * @return 検索結果
	 */
	public List<Object> searchApCtl(Map map);

	/**
	 * インサートモード
	 * 
	 * 支払伝票データにInsertする
	 * 
	 * @param map
	 * @throws TException
	 */
	public void insert(Map map) throws TException;

	/**
	 * アップデートモード
	 * 
	 * 支払伝票データにUpdateする
	 * 
	 * @param map
	 * @throws TException
	 */
	public void update(Map map) throws TException;

	/**
	 * 連続番号でディクリメントを実行します
	 * 
	 * @param kaiCode
	 * @param userKcode
	 * @param fukDate
	 * @param vuchrSNo
	 * @throws TException
	 */
	@Deprecated
	public void procedurelogic(String kaiCode, String userKcode, Date fukDate, String vuchrSNo) throws TException;

	/**
	 * 外貨一回払い明細の締め処理
	 * 
	 * @param date
	 * @param kaiCode
	 * @return 処理結果
	 * @throws TException
	 */
	public int closeExternalAcceptPayment(Date date, String kaiCode) throws TException;
}
