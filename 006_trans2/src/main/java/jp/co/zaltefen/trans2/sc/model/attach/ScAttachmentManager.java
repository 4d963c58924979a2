package jp.co.zaltefen.trans2.sc.model.attach;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder;

/**
 * Attachments of a ship cost order. OrderManagerImpl calls entry on save and delete(kaiCode,
 * orderNo) per order, only when attachments are enabled.
 */
public interface ScAttachmentManager {

	/**
	 * 船費添付ファイルの取得
	 * 
	 * @param bean
	 * @return 船費添付ファイル
	 * @throws TException
	 */
	public List<SC_ATTACH> get(ShipCostOrder bean) throws TException;

	/**
	 * 船費添付ファイルの取得
	 * 
	 * @param kaiCode
	 * @param orderNo
	 * @param seqno
	 * @return 船費添付ファイル
	 * @throws TException
	 */
	public List<SC_ATTACH> get(String kaiCode, String orderNo, int seqno) throws TException;

	/**
	 * 添付ファイル登録
	 * 
	 * @param bean
	 */
	public void entry(ShipCostOrder bean);

	/**
	 * 添付ファイル削除
	 * 
	 * @param bean
	 */
	public void delete(ShipCostOrder bean);

	/**
	 * 添付ファイル削除
	 * 
	 * @param kaiCode
	 * @param orderNo
	 */
	public void delete(String kaiCode, String orderNo);
}
