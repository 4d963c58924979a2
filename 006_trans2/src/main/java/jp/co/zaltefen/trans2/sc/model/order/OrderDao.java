package jp.co.zaltefen.trans2.sc.model.order;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Persistence for ship cost orders, addressed by owner code and order number. OrderManagerImpl
 * calls checkDeliveryDate before entry and modify unless the bean excludes that check, stops
 * delete when getDeleteCheck returns a slip number, and calls checkOtherLocked just before lock.
 * Imp stores imported data, and getImplist is then called with the same bean after the manager has
 * set its input date. getOrderNo issues a number from company, owner and last slip number.
 */
public interface OrderDao {

	/**
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void entry(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void checkDeliveryDate(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @param bean
	 * @return シップコストHDR <br>
	 *         シップコストDTL
	 * @throws TException
	 */
	public List<ShipCostOrder> getlist(ShipCostOrder bean) throws TException;

	/**
	 * 参照付け伝票明細
	 * 
	 * @param own
	 * @param orderno
	 * @return 船費DTL
	 * @throws TException
	 */
	public int getDenNoCnt(String own, String orderno) throws TException;

	/**
	 * 
	 * @param bean
	 * @return エラー区分
	 */
	public ShipCostOrder getEntryCheck(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @param bean
	 * @return エラー区分
	 */
	public ShipCostOrder getDeleteCheck(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @param bean
	 * @return エクセルチェック
	 */
	public List<ShipCostOrder> getExcelChklist(ShipCostOrder bean) throws TException;

	/**
	 * 発注SLIP(Detail)NO
	 * 
	 * @param own
	 * @param orderno
	 * @return 発注SLIP(Detail)NO
	 * @throws TException
	 */
	public Integer getSlipMaxRow(String own, String orderno) throws TException;

	/**
	 * 発注ヘッダチェック
	 * 
	 * @param own
	 * @param orderno
	 * @return 発注ヘッダチェック
	 * @throws TException
	 */
	public ShipCostOrder getHdrChk(String own, String orderno) throws TException;

	/**
	 * 発注DTLチェック
	 * 
	 * @param own
	 * @param orderno
	 * @param exslipno
	 * @param slipno
	 * @return 発注SLIP(Detail)
	 * @throws TException
	 */
	public ShipCostOrder getDtlChk(String own, String orderno, String exslipno, String slipno) throws TException;

	/**
	 * 発注番号採番
	 * 
	 * @param kaisyacode
	 * @param ownercode
	 * @param lastslipno
	 * @return 発注番号
	 * @throws TException
	 */
	public String getOrderNo(String kaisyacode, String ownercode, String lastslipno) throws TException;

	/**
	 * @param bean
	 * @return シップコストHDR
	 * @throws TException
	 */
	public ShipCostOrder get(ShipCostOrder bean) throws TException;

	/**
	 * @param bean
	 * @throws TException
	 */
	public void modify(ShipCostOrder bean) throws TException;

	/**
	 * @param bean
	 * @throws TException
	 */
	public void delete(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @param bean
	 * @return エクスポートデータ
	 * @throws TException
	 */
	public List<ShipCostOrder> getExpdata(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void Imp(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @param bean
	 * @return インポート結果
	 * @throws TException
	 */
	public List<ShipCostOrder> getImplist(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void checkOtherLocked(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void lock(ShipCostOrder bean) throws TException;

	/**
	 * 
	 * @throws TException
	 */
	public void unlockAll() throws TException;
}
