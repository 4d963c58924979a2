/*
 * Runs ship-cost order operations by getting an OrderDao from the component container on each call
 * and passing the work to it, with extra steps around some calls. Entry and modify run the
 * delivery-date check first and, when the attachment setting is on, save attachments before the
 * order itself is written. Delete reloads the orders, which also locks them, and refuses if
 * nothing is found or if any order already has a slip number; only then are attachments and orders
 * removed. Export builds an Excel workbook in the user's language, and import stamps the input
 * date and returns the imported rows.
 */
package jp.co.zaltefen.trans2.sc.model.order;

import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.sc.excel.OrderExcel;
import jp.co.zaltefen.trans2.sc.model.attach.ScAttachmentManager;

/**
 * 発注管理
 */
public class OrderManagerImpl extends TModel implements OrderManager {

	/** 船費で添付ファイルを利用するか */
	public static boolean isScUseAttachment = false;
	
	static {
		// Read once in the static initializer, so every instance shares the same setting.
		isScUseAttachment = ServerConfig.isFlagOn("trans.shipcost.use.attachment");
	}

	protected OrderDao getDao() {
		OrderDao dao = (OrderDao) getComponent(OrderDao.class);
		return dao;
	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.order.OrderManager#entry(jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder)
	 */
	@Override
	public void entry(ShipCostOrder bean) throws TException {
		
		// The check comes first, so if it throws, neither the attachments nor the order row are
		// written.
		checkDeliveryDate(bean);
		
		if(isScUseAttachment){
			// 添付ファイル登録・削除
			ScAttachmentManager attachment = (ScAttachmentManager) getComponent(ScAttachmentManager.class);
			// Attachments are saved with the same bean before the order row, inside the same call.
			attachment.entry(bean);
		}
		OrderDao dao = getDao();
		dao.entry(bean);

	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.order.OrderManager#getlist(jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder)
	 */
	@Override
	public List<ShipCostOrder> getlist(ShipCostOrder bean) throws TException {
		OrderDao dao = getDao();

		List<ShipCostOrder> list = dao.getlist(bean);

		// Rows are locked only when owner companies were selected; a null or empty list just
		// returns the query result.
		if (bean.getOwnerCompanyList() != null && !bean.getOwnerCompanyList().isEmpty()) {
			lock(bean);
		}

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.order.OrderManager#getDenNoCnt(String, String)
	 */
	@Override
	public int getDenNoCnt(String comp, String OrderNo) throws TException {
		OrderDao dao = getDao();

		int getDenNoCnt = dao.getDenNoCnt(comp, OrderNo);

		return getDenNoCnt;
	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.order.OrderManager#getEntryCheck(jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder)
	 */
	@Override
	public ShipCostOrder getEntryCheck(ShipCostOrder bean) throws TException {

		OrderDao dao = getDao();

		return dao.getEntryCheck(bean);

	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.order.OrderManager#getDeleteCheck(jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder)
	 */
	@Override
	public ShipCostOrder getDeleteCheck(ShipCostOrder bean) throws TException {

		OrderDao dao = getDao();

		return dao.getDeleteCheck(bean);

	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.order.OrderManager#getSlipMaxRow(String, String)
	 */
	@Override
	public Integer getSlipMaxRow(String comp, String OrderNo) throws TException {
		OrderDao dao = getDao();

		return dao.getSlipMaxRow(comp, OrderNo);

	}

	/**
	 * エクスポートデータの取得
	 * 
	 * @param bean
	 * @return エクスポートデータ
	 * @throws TException
	 */
	public List<ShipCostOrder> getExpdata(ShipCostOrder bean) throws TException {
		OrderDao dao = getDao();

		return dao.getExpdata(bean);
	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.order.OrderManager#get(jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder)
	 */
	@Override
	public ShipCostOrder get(ShipCostOrder bean) throws TException {
		OrderDao dao = getDao();

		return dao.get(bean);
	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.order.OrderManager#modify(jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder)
	 */
	@Override
	public void modify(ShipCostOrder bean) throws TException {
		
		checkDeliveryDate(bean);
		
		if(isScUseAttachment){
			// 添付ファイル登録・削除
			ScAttachmentManager attachment = (ScAttachmentManager) getComponent(ScAttachmentManager.class);
			attachment.entry(bean);
		}
		
		OrderDao dao = getDao();

		dao.modify(bean);
	}
	
	/**
	 * 船費データの入庫日チェック
	 * @param bean
	 * @throws TException
	 */
	public void checkDeliveryDate(ShipCostOrder bean) throws TException {
		
		// チェック対象外の指定がある場合は行わない
		if(!bean.isExcludeDeliveryDateCheck()){
			OrderDao dao = getDao();
			dao.checkDeliveryDate(bean);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.order.OrderManager#delete(jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder)
	 */
	@Override
	public void delete(ShipCostOrder bean) throws TException {
		// Reloading through getlist also locks the selected orders before the checks below; an
		// empty result ends with message I00193.
		List<ShipCostOrder> list = getlist(bean);
		if (list == null || list.isEmpty()) {
			throw new TException("I00193");
		}

		if (bean.getOwnerCompanyList() != null && !bean.getOwnerCompanyList().isEmpty()) {
			// The owner company and order number lists are read in parallel by index. For example,
			// companies [A, B] with orders [1, 2] are checked as (A, 1) and then (B, 2). The first
			// pair whose delete check returns a slip number throws I00582, so nothing is deleted.
			for (int i = 0; i < bean.getOwnerCompanyList().size(); i++) {

				String own = bean.getOwnerCompanyList().get(i);
				String orderNo = bean.getOrderNoList().get(i);

				ShipCostOrder order = new ShipCostOrder();
				order.setOwnercode(own);
				order.setOrderno(orderNo);

				ShipCostOrder list_chk = getDeleteCheck(order);

				if (!Util.isNullOrEmpty(list_chk.getSlipNo())) {
					throw new TException("I00582");
				}

			}

		}
		
		if(isScUseAttachment){
			// 添付ファイル削除
			ScAttachmentManager attachment = (ScAttachmentManager) getComponent(ScAttachmentManager.class);
			// Attachments are removed for each company and order pair before the order rows are
			// deleted.
			for (int i = 0; i < bean.getOwnerCompanyList().size(); i++) {
				attachment.delete(bean.getOwnerCompanyList().get(i), bean.getOrderNoList().get(i));
			}
		}
		
		OrderDao dao = getDao();

		dao.delete(bean);

	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.order.OrderManager#Exp(jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder)
	 */
	@Override
	public byte[] Exp(ShipCostOrder bean) throws TException {

		List<ShipCostOrder> orderlist = getExpdata(bean);

		if (orderlist == null || orderlist.isEmpty()) {

			// Returns null rather than an empty array when there is nothing to export, so callers
			// must check for null.
			return null;
		}

		OrderExcel layout = new OrderExcel(getUser().getLanguage());

		byte[] by = layout.getExcel(orderlist);

		return by;
	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.order.OrderManager#Imp(jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder)
	 */
	@Override
	public List<ShipCostOrder> Imp(ShipCostOrder bean) throws TException {

		OrderDao dao = getDao();

		// The server's current time is set on the bean first, because the same bean is then used
		// both for the import and for reading back its results.
		bean.setInpdate(getNow());

		dao.Imp(bean);

		List<ShipCostOrder> list = dao.getImplist(bean);

		return list;
	}

	/**
	 * @param bean
	 * @throws TException
	 */
	@Override
	public void lock(ShipCostOrder bean) throws TException {
		OrderDao dao = (OrderDao) getComponent(OrderDao.class);

		// Fails if another user already holds a lock, and only then takes the lock for this bean.
		dao.checkOtherLocked(bean);
		dao.lock(bean);
	}

	/**
	 * @throws TException
	 */
	@Override
	public void unlockAll() throws TException {
		OrderDao dao = (OrderDao) getComponent(OrderDao.class);

		dao.unlockAll();
	}
}
