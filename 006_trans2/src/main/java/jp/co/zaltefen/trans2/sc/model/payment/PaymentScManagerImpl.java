/*
 * Runs the ship-cost payment input flow: listing, loading a slip with locks, registering it as
 * journal slips, deleting it and releasing locks. Payment rows are read and written through
 * PaymentScDao, fetched from the component container on each call, while locks are spread across
 * the order, ship budget and slip managers as well as the DAO's own header lock. When a
 * condition's doExclude flag is set, loading first releases every lock and then takes fresh ones
 * for the loaded data. entry and checkError build the same Slip from a PaymentSlip, so the slip
 * checked for errors matches the one registered.
 */
package jp.co.zaltefen.trans2.sc.model.payment;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipExclusiveManager;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipLogicFactory;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.parts.JournalDetailCheck;
import jp.co.zaltefen.trans2.model.slip.parts.LossOrProfit;
import jp.co.zaltefen.trans2.sc.model.order.OrderManager;
import jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudgetManager;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudgetSearchCondition;
import jp.co.zaltefen.trans2.sc.model.slip.parts.ScJournalDetailCheck;

/**
 * 請求入力マネージャ
 */
public class PaymentScManagerImpl extends TModel implements PaymentScManager {

	/**
	 * Dao取得
	 * 
	 * @return Dao
	 */
	protected PaymentScDao getDao() {
		PaymentScDao dao = (PaymentScDao) getComponent(PaymentScDao.class);

		return dao;
	}

	@Override
	public List<SC_SIHA_DTL> getScList(PaymentScSearchCondition condition) throws TException {

		return getDao().getScList(condition);

	}

	@Override
	public List<SC_SIHA_DTL> getBudgetList(PaymentScSearchCondition condition) throws TException {

		// Releases all ship budget locks before searching, so locks from an earlier search are not
		// left behind when new ones are taken below.
		if (condition.isDoExclude()) {
			unlockSlipBudgetHeader();
		}

		List<SC_SIHA_DTL> list = getDao().getBudgetList(condition);

		// ロック
		if (condition.isDoExclude() && list != null && !list.isEmpty()) {
			// 船費予算ヘッダのロック

			List<String> chk = new ArrayList<String>();

			// Each owner company and vessel pair is locked once; e.g. three rows for owner A with
			// vessel V1 and one row for A with V2 make two lock calls. Customer code is not part
			// of the key, so a repeated pair uses the first row's customer.
			for (SC_SIHA_DTL dtl : list) {

				String key = dtl.getOwnCode() + "<>" + dtl.getVesselCode();
				if (chk.contains(key)) {
					continue;
				}

				chk.add(key);
				// The year comes from the search condition, not from the row; its default there is
				// -1 when never set.
				lockShipBudget(dtl.getOwnCode(), dtl.getVesselCode(), dtl.getCustCode(), condition.getBudgetYear());

			}

		}

		return list;

	}

	/**
	 * 船費予算のロック
	 * 
	 * @param company
	 * @param vessel
	 * @param customer
	 * @param year
	 * @throws TException
	 */
	protected void lockShipBudget(String company, String vessel, String customer, int year) throws TException {

		// One value is added to each of the four lists, so the lock targets a single owner,
		// vessel, manager company and year.
		ShipBudgetSearchCondition condition = new ShipBudgetSearchCondition();

		condition.addOwnerCompanyList(company);
		condition.addVesselList(vessel);

		condition.addManagerCompanyList(customer);
		condition.addEstYearList(year);

		getShipBudgetManager().lock(condition);
	}

	@Override
	public List<String> getSlipNoList(PaymentScSearchCondition condition) throws TException {

		return getDao().getSlipNoList(condition);
	}

	@Override
	public List<SC_SIHA_HDR> getScSlipList(PaymentScSearchCondition condition) throws TException {

		return getDao().getScSlipList(condition);

	}

	@Override
	public PaymentSlip getScSlipDtl(PaymentScSearchCondition condition) throws TException {

		PaymentScDao dao = getDao();

		// Clears every lock this user holds (orders, payment headers, ship budgets, SC1/SC2 slips)
		// before locking the slip being opened.
		if (condition.isDoExclude()) {
			this.unlockAll();
		}

		PaymentSlip bean = dao.getScSlipDtl(condition);

		// 伝票ヘッダのロック
		if (condition.isDoExclude() && bean != null && bean.getScHdr() != null) {

			// The header lock is keyed by the loaded header's login company code, slip date and
			// slip number, not by the incoming condition.
			PaymentScSearchCondition lockCondition = new PaymentScSearchCondition();

			lockCondition.setKaiCode(bean.getScHdr().getLoginCompanyCode());
			lockCondition.setSlipDate(bean.getScHdr().getSlipDate());
			lockCondition.setSlipNo(bean.getScHdr().getSlipNo());

			this.lock(lockCondition);
		}

		// 受注のロック
		if (condition.isDoExclude() && bean != null && bean.getScPayList() != null && !bean.getScPayList().isEmpty()) {

			ShipCostOrder order = new ShipCostOrder();

			for (SC_SIHA_DTL dtl : bean.getScPayList()) {

				// Rows without an order number are skipped; the order lock below is requested only
				// when at least one number was added.
				if (Util.isNullOrEmpty(dtl.getOrderNo())) {
					continue;
				}

				order.addOwnerCompanyList(dtl.getOwnCode());
				order.addOrderNoList(dtl.getOrderNo());
			}

			if (order.getOrderNoList() != null && !order.getOrderNoList().isEmpty() && order.getOrderNoList().size() > 0) {
				getOrderManager().lock(order);
			}
		}

		// 船費予算ヘッダのロック
		if (condition.isDoExclude() && bean != null) {

			// The budget year is taken from the first detail with a non-empty 年月; year 0 means no
			// detail had one, and then no budget lock is taken.
			int year = 0;

			for (SC_SIHA_DTL dtl : bean.getScPayList()) {

				if (Util.isNullOrEmpty(dtl.getNengetu())) {
					continue;
				}

				year = DateUtil.getYear(dtl.getNengetu());
				break;

			}

			if (year != 0) {
				SC_SIHA_HDR hdr = bean.getScHdr();
				lockShipBudget(hdr.getOwnCode(), hdr.getVesselCode(), hdr.getCustomerCode(), year);
			}

		}

		// 伝票ロック
		if (condition.isDoExclude()) {
			// The slip lock combines the header's own company code and slip kind with the slip
			// number from the incoming condition.
			Slip slip = new Slip();
			slip.getHeader().setKAI_CODE(bean.getScHdr().getOwnCode());
			slip.getHeader().setSWK_DEN_SYU(bean.getScHdr().getDenSyuCode());
			slip.getHeader().setSWK_DEN_NO(condition.getSlipNo());
			getSlipManager().lock(slip);
		}

		CompanyManager cm = (CompanyManager) getComponent(CompanyManager.class);
		// The company attached here is what entry and checkError later read through getCompany to
		// set the working company.
		bean.setCompany(cm.get(bean.getScHdr().getOwnCode()));

		return bean;

	}

	@Override
	public byte[] entry(PaymentSlip ps, boolean isPrint) throws TException {

		// Must run first: getCompany and getCompanyCode used for the print condition depend on it.
		setCompany(ps.getCompany());

		PaymentScDao dao = getDao();

		// A non-empty slip number means an edit: existing payment rows are deleted and ship cost
		// details updated before new slips are built, so re-entry replaces the earlier data.
		if (!Util.isNullOrEmpty(ps.getScHdr().getSlipNo())) {

			// 伝票の連動削除
			PaymentScSearchCondition condition = new PaymentScSearchCondition();
			condition.setKaiCode(ps.getScHdr().getLoginCompanyCode());
			condition.setOwnCode(ps.getScHdr().getOwnCode());
			condition.setSlipNo(ps.getScHdr().getSlipNo());

			dao.deleteSc(condition);

			// 船費更新
			dao.updateShipCostDetail(condition);

		}

		Slip slips = dao.createSlips(ps);

		if (ps.isExFlg()) {
			// 仕訳明細に自動為替差損益を追加する
			slips = addLossOrProfit(slips);
		}

		// buildAndEntry can return several slips; the first one's number is stored on the bean
		// before dao.entry registers the payment data.
		List<Slip> resultSlip = getSlipManager().buildAndEntry(slips);

		ps.setSlipNo(resultSlip.get(0).getHeader().getSWK_DEN_NO());

		dao.entry(ps);

		// 印刷
		List<String> slipNoList = new ArrayList<String>();
		// Removes repeated slip numbers while keeping the order in which they first appear.
		for (Slip result : resultSlip) {

			if (!slipNoList.contains(result.getSlipNo())) {
				slipNoList.add(result.getSlipNo());
			}

		}

		byte[] byteList = null;
		if (isPrint) {
			SlipCondition param = new SlipCondition();

			// Without group accounting, the print search is narrowed to the current company.
			if (!getCompany().getAccountConfig().isUseGroupAccount()) {
				param.setCompanyCode(getCompanyCode());
			}

			param.setSlipNoList(slipNoList.toArray(new String[0]));
			param.setCurrencyType(CurrencyType.KEY);
			List<Slip> reportSlips = getSlipManager().getSlip(param);

			byteList = getSlipManager().getReport(reportSlips);

		}

		return byteList;

	}

	@Override
	public List<Message> checkError(PaymentSlip bean) throws TException {

		setCompany(bean.getCompany());

		// Built the same way as in entry, including the exchange gain/loss step, so the errors
		// reported match what would be registered.
		Slip slip = getDao().createSlips(bean);

		if (bean.isExFlg()) {
			// 仕訳明細に自動為替差損益を追加する
			slip = addLossOrProfit(slip);
		}

		JournalDetailCheck check = (JournalDetailCheck) getComponent(ScJournalDetailCheck.class);

		return check.checkDetail(slip);

	}

	/**
	 * 仕訳明細に自動為替差損益を追加する
	 * 
	 * @param slip_ 伝票情報
	 * @return 伝票に為替差損益を追加された伝票情報
	 */
	protected Slip addLossOrProfit(Slip slip_) {

		Slip cslip = slip_.clone();

		// 自動為替差損益は税込ベースで作るため、消費税額を金額に加算
		for (SWK_DTL dtl : cslip.getDetails()) {
			// 消費税額ある時だけ
			if (!DecimalUtil.isNullOrZero(dtl.getSWK_ZEI_KIN())) {
				// Tax is added so exchange gain/loss is worked out on the tax-included amount;
				// e.g. amount 1000 with tax 100 becomes 1100 for the calculation and is set back
				// to 1000 in the loop below.
				dtl.setSWK_KIN(dtl.getSWK_KIN().add(dtl.getSWK_ZEI_KIN()));
			}
		}

		// 為替差損益追加
		LossOrProfit exchange = (LossOrProfit) getComponent(LossOrProfit.class);
		exchange.addLossOrProfit(cslip, CurrencyType.KEY);

		for (SWK_DTL dtl : cslip.getDetails()) {
			if (!DecimalUtil.isNullOrZero(dtl.getSWK_ZEI_KIN())) {
				// 金額元に戻す
				dtl.setSWK_KIN(dtl.getSWK_KIN().subtract(dtl.getSWK_ZEI_KIN()));
			}
		}

		return cslip;
	}

	/**
	 * 伝票振替ロジック取得
	 * 
	 * @param slipType
	 * @return 伝票振替ロジック
	 * 
	 */
	protected SlipLogic getSlipLogic(String slipType) {
		SlipLogicFactory slipLogicFactory = (SlipLogicFactory) getComponent(SlipLogicFactory.class);

		return slipLogicFactory.getLogic(slipType);
	}

	@Override
	public void delete(PaymentScSearchCondition condition) throws TException {

		// 伝票削除
		SlipCondition slipCond = new SlipCondition();

		// Only the slip number is set here; getSlip adds the company code when group accounting is
		// off.
		slipCond.setSlipNo(condition.getSlipNo());

		// getSlip throws I00167 when the slip no longer exists, which stops the call before the
		// payment rows are deleted.
		Slip slip = getSlip(slipCond);
		getSlipManager().delete(slip);

		PaymentScDao dao = getDao();
		dao.deleteSc(condition);

		// 船費更新
		dao.updateShipCostDetail(condition);

	}

	@Override
	public void unlock(PaymentScSearchCondition condition) throws TException {

		Slip slip = new Slip();

		slip.setCompanyCode(condition.getKaiCode());
		slip.setSlipNo(condition.getSlipNo());
		slip.setSlipType(condition.getSlipType());

		getSlipManager().unlock(slip);

	}

	/**
	 * 指定した伝票ヘッダーキーに該当する伝票を取得します。
	 * 
	 * @param condition 取得条件
	 * @return Slip Instance
	 * @throws TException
	 */
	public Slip getSlip(SlipCondition condition) throws TException {

		// 会計基準グループ通しではない場合会社
		if (!getCompany().getAccountConfig().isUseGroupAccount()) {
			condition.setCompanyCode(getCompanyCode());
		}

		// The first matching header is used; its details are then read in slip number and line
		// number order.
		final List<SWK_HDR> hdrs = this.getSlipManager().getHeader(condition);
		if (hdrs == null || hdrs.isEmpty()) {
			throw new TException("I00167"); // すでにデータが削除されました
		}

		condition.setCurrencyType(CurrencyType.KEY);
		condition.setAutoDivision(0);
		condition.addOrder(new String[] { "SWK_DEN_NO", "SWK_GYO_NO" });
		final Slip slip = this.getSlipManager().getSlip(hdrs.get(0), condition);
		if (slip == null) {
			throw new TException("I00167"); // すでにデータが削除されました
		}

		return slip;
	}

	@Override
	public void lock(PaymentScSearchCondition condition) throws TException {

		PaymentScDao dao = getDao();

		// The check against other users' locks runs before this user's lock is written.
		dao.checkOtherLocked(condition);

		dao.lock(condition);

	}

	@Override
	public void unlockAll() throws TException {

		// Locks are released in turn for orders, payment headers, ship budgets and then slip types
		// SC1 and SC2.
		getOrderManager().unlockAll();

		PaymentScDao dao = getDao();

		dao.unlockAll();

		unlockSlipBudgetHeader();

		// 伝票
		SlipExclusiveManager slipLock = (SlipExclusiveManager) getComponent(SlipExclusiveManager.class);
		List<String> slipTypeList = new ArrayList<String>();
		slipTypeList.add("SC1");
		slipTypeList.add("SC2");
		slipLock.unLockAll(slipTypeList);

	}

	@Override
	public void unlockSlipBudgetHeader() throws TException {
		// Used both by unlockAll and by getBudgetList before a budget search.
		getShipBudgetManager().unlockAll();
	}

	/**
	 * 受注マネージャ取得
	 * 
	 * @return　受注マネージャ
	 */
	protected OrderManager getOrderManager() {
		return (OrderManager) getComponent(OrderManager.class);
	}

	/**
	 * 船費予算マネージャ取得
	 * 
	 * @return　船費予算マネージャ
	 */
	protected ShipBudgetManager getShipBudgetManager() {
		return (ShipBudgetManager) getComponent(ShipBudgetManager.class);
	}

	/**
	 * 伝票マネージャー取得
	 * 
	 * @return　伝票マネージャー
	 */
	protected SlipManager getSlipManager() {
		return (SlipManager) getComponent(SlipManager.class);
	}

}
