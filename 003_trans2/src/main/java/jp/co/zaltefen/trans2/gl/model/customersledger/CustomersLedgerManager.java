package jp.co.zaltefen.trans2.gl.model.customersledger;

import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 得意先元帳のマネージャ <br>
 * Manager <br>
 * 元帳データの取得・設定を行う
 */
public interface CustomersLedgerManager {

	/**
	 * 得意先元帳データ保存<BR>
	 * 
	 * @param condition 条件
	 * @throws TException
	 */
	public void setBook(CustomersLedgerCondition condition) throws TException;

	/**
	 * 得意先元帳データ参照<BR>
	 * Mapにキーと得意先元帳を格納し取得する<BR>
	 * @param condition 条件
	 * @param water 前スペ、後ゼロの設定
	 * @param isKaigyo 中間行の空行の有無
	 * @return 得意先元帳
	 * @throws TException 
	 */
	public Map<String, CustomersLedgerBook> getViewer(CustomersLedgerCondition condition, boolean water, boolean isKaigyo)
		throws TException;

	/**
	 * 得意先元帳データ帳票共通<BR>
	 * Mapにキーと帳票データを格納し取得<BR>
	 * @param condition 条件
	 * @param water 前スペ、後ゼロの設定
	 * @param isKaigyo 中間行の空行の有無
	 * @return 帳票データ
	 * @throws TException 
	 */
	public Map<String, byte[]> getReport(CustomersLedgerCondition condition, boolean water, boolean isKaigyo)
		throws TException;

	/**
	 * 得意先元帳データ取得<BR>
	 * Excel出力用に帳票データを取得<BR>
	 * @param condition 条件
	 * @param water 前スペ、後ゼロの設定
	 * @param isKaigyo 中間行の空行の有無
	 * @return 作成したバイト配列
	 * @throws TException 
	 */
	public byte[] getExcel(CustomersLedgerCondition condition, boolean water, boolean isKaigyo) throws TException;

}
