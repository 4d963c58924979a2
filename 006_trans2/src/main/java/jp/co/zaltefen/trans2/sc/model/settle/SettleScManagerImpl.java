/*
 * Searches settlement rows and turns the selected rows into accounting slips. The search runs the
 * DAO's base query and then passes its result to the per-item query. entry sets a rate and a
 * key-currency difference on every detail, groups the details by manager, vessel and currency into
 * cloned beans, and registers slips for each group. It then stores the settlement data under the
 * new slip number and returns one report covering every slip created. delete locks the slip tables
 * first, then removes the slips once per slip number. rateMap lives as long as the instance, so
 * cached rates carry over between calls.
 */
package jp.co.zaltefen.trans2.sc.model.settle;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.parts.LossOrProfit;

/**
 * Beanクラス（用船費精算）Manager
 */
public class SettleScManagerImpl extends TModel implements SettleScManager {

	/** レートマップ（通貨コード＋取引日） */
	protected Map<String, BigDecimal> rateMap = new HashMap<String, BigDecimal>();

	/** 計算機能 */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	@Override
	public List<SC_SETTLE_DTL> search(SettleShipCostCondition condition) throws TException {
		List<SC_SETTLE_DTL> stlList = new ArrayList<SC_SETTLE_DTL>();

		stlList = getDao().search(condition);
		// The per-item search takes the base search result as input, so the two calls must run in
		// this order.
		stlList = getDao().searchByItm(condition, stlList);

		return stlList;
	}

	@Override
	public void delete(SettleSc sc) throws TException {

		// 伝票番号単位にSLIP削除
		List<String> deletedList = new ArrayList<String>();
		// Both tables are locked before anything is deleted, so a lock failure leaves the data
		// unchanged.
		lockTables();

		for (SC_SETTLE_DTL dtl : sc.getDtlList()) {

			// Details that share a slip number delete it only once: slip numbers A, A, B lead to
			// two deletions.
			if (deletedList.contains(dtl.getSlipNo())) {
				continue;
			}
			deletedList.add(dtl.getSlipNo());

			SlipManager sm = (SlipManager) getComponent(SlipManager.class);
			Slip slip = new Slip();

			SWK_HDR hdr = slip.getHeader();
			hdr.setKAI_CODE(dtl.getOwnerCode());
			hdr.setSWK_DEN_SYU(sc.getSlipType().getCode());
			hdr.setSWK_DEN_NO(dtl.getSlipNo());

			sm.delete(slip);

			SettleScDao dao = (SettleScDao) getComponent(SettleScDao.class);

			dao.deleteStl(sc);
		}
	}

	/**
	 * テーブルをロックする。ロックできない場合は排他エラーとする
	 * 
	 * @throws TException
	 */
	protected void lockTables() throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			// NOWAIT makes the statement fail at once if another session holds the lock. A failure
			// on either table is rethrown as the same message code.
			DBUtil.execute(conn, "LOCK TABLE GL_SWK_HDR IN SHARE ROW EXCLUSIVE MODE NOWAIT");
			DBUtil.execute(conn, "LOCK TABLE SWK_DTL IN SHARE ROW EXCLUSIVE MODE NOWAIT");
		} catch (TException e) {
			throw new TException("W01133");
		}
	}

	@Override
	public byte[] entry(SettleSc bean) throws TException {
		SlipManager sm = (SlipManager) getComponent(SlipManager.class);
		SettleScDao dao = getDao();

		// レートと基軸金額の設定
		List<String> keyList = new ArrayList<String>();
		// Every detail is updated in place. Its exRate and diffBase are overwritten here, before
		// grouping.
		for (SC_SETTLE_DTL dtl : bean.getDtlList()) {

			Company owner = getCompany(dtl.getOwnerCode());
			BigDecimal rate = getRate(owner, dtl, bean.getSlipDate());
			dtl.setExRate(rate);
			dtl.setDiffBase(calculateKeyAmount(owner, dtl.getDiffInp(), rate));

			// 管理者、船、通貨コードでリスト作成
			String key = dtl.getManagerCode() + "<>" + dtl.getVesselCode() + "<>" + dtl.getCurCode();

			// keyList keeps each manager/vessel/currency combination once, in first-seen order.
			if (!keyList.contains(key)) {
				keyList.add(key);
			}
		}

		List<String> slipNoList = new ArrayList<String>();  // 伝票No
		List<SettleSc> scList = new ArrayList<SettleSc>();
		// 同じ管理者、船、通貨コードのリストを作成
		for (String storedKey : keyList) {
			// clone gives sc its own list holding the same detail objects, so removals here leave
			// bean's list intact while keeping the rates set above.
			SettleSc sc = bean.clone();
			// Removing from the end keeps the indices still to be visited valid. With keys K1, K1,
			// K2, the K1 clone keeps details 0 and 1.
			for (int i = sc.getDtlList().size() - 1; i >= 0; i--) {
				SC_SETTLE_DTL dtl = sc.getDtlList().get(i);
				String key = dtl.getManagerCode() + "<>" + dtl.getVesselCode() + "<>" + dtl.getCurCode();
				if (!storedKey.equals(key)) {
					sc.getDtlList().remove(i);
				}
			}

			if (sc.getDtlList().size() > 0) {
				scList.add(sc);
			}
		}

		for (SettleSc sc : scList) {
			Slip slips = dao.createSlips(sc);
			slips = addLossOrProfit(slips);
			List<Slip> resultSlip = sm.buildAndEntry(slips);

			// The slip number is taken from the first registered slip and set on sc before
			// dao.entry, so the stored settlement data refers to it.
			String slipNo = resultSlip.get(0).getHeader().getSWK_DEN_NO();
			sc.setSlipNo(slipNo);

			dao.entry(sc);
			// Distinct slip numbers are collected so the report lists each slip once.
			if (!slipNoList.contains(slipNo)) {
				slipNoList.add(slipNo);
			}
		}

		// 帳票用パラメータ
		SlipCondition param = new SlipCondition();
		param.setCompanyCode(getCompanyCode());
		param.setSlipNoList(slipNoList.toArray(new String[0]));
		param.setCurrencyType(CurrencyType.KEY);

		List<Slip> reportSlips = sm.getSlip(param);

		return sm.getReport(reportSlips);

	}

	/**
	 * 会社情報を取得する
	 * 
	 * @param ownerCode
	 * @return Company
	 * @throws TException
	 */
	protected Company getCompany(String ownerCode) throws TException {
		CompanyManager manager = (CompanyManager) getComponent(CompanyManager.class);
		return manager.get(ownerCode);
	}

	/**
	 * 基準金額計算
	 * 
	 * @param owner
	 * @param amount
	 * @param rate
	 * @return BigDecimal
	 */
	protected BigDecimal calculateKeyAmount(Company owner, BigDecimal amount, BigDecimal rate) {

		// A null or zero amount or rate gives zero without calling the calculator.
		if (DecimalUtil.isNullOrZero(amount) || DecimalUtil.isNullOrZero(rate)) {
			return BigDecimal.ZERO;
		}

		// 基軸換算
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		param.setAccountConfig(owner.getAccountConfig());
		param.setCurrency(owner.getAccountConfig().getKeyCurrency());
		param.setRate(rate);
		param.setForeignAmount(amount);

		// 計算機能の再取得
		calculator = TCalculatorFactory.getCalculator();
		return calculator.exchangeKeyAmount(param);
	}

	/**
	 * 為替レートの取得
	 * 
	 * @param owner
	 * @param dtl
	 * @param slipDate
	 * @return rate
	 * @throws TException
	 */
	protected BigDecimal getRate(Company owner, SC_SETTLE_DTL dtl, Date slipDate) throws TException {

		// The key is the currency code, the owner's key currency and the slip date. A cached
		// result is reused only for owners with the same key currency.
		String key = dtl.getCurCode() + "<>" + owner.getAccountConfig().getKeyCurrency().getCode() + "<>"
			+ DateUtil.toYMDString(slipDate);

		// Keying on the owner's key currency stops a rate cached for one owner from being reused
		// for an owner with a different key currency.
		if (rateMap.containsKey(key)) {
			return rateMap.get(key);
		}

		// 為替レートの取得
		BigDecimal rate = BigDecimal.ONE;
		// When the detail currency equals the owner's key currency, the rate stays 1 and no lookup
		// is made.
		if (!owner.getAccountConfig().getKeyCurrency().getCode().equals(dtl.getCurCode())) {

			RateManager rateManager = (RateManager) getComponent(RateManager.class);
			rate = rateManager.getRate(dtl.getCurCode(), slipDate);
		}

		rateMap.put(key, DecimalUtil.avoidNull(rate));

		return rate;

	}

	/**
	 * @return Dao
	 */
	protected SettleScDao getDao() {
		return (SettleScDao) getComponent(SettleScDao.class);
	}

	/**
	 * 損益を計算する
	 * 
	 * @param slip
	 * @return Slip
	 */
	protected Slip addLossOrProfit(Slip slip) {
		// The changes are made on a clone, so the caller's slip is not modified.
		Slip cslip = slip.clone();

		// Tax is added to SWK_KIN so the loss/profit is computed on tax-inclusive amounts: 1000
		// with tax 100 becomes 1100 for the calculation.
		for (SWK_DTL dtl : cslip.getDetails()) {
			if (!DecimalUtil.isNullOrZero(dtl.getSWK_ZEI_KIN())) {
				dtl.setSWK_KIN(dtl.getSWK_KIN().add(dtl.getSWK_ZEI_KIN()));
			}
		}
		LossOrProfit exchange = (LossOrProfit) getComponent(LossOrProfit.class);
		exchange.addLossOrProfit(cslip, CurrencyType.KEY);

		// The same tax is subtracted again, so the 1100 from the example goes back to 1000.
		for (SWK_DTL dtl : cslip.getDetails()) {
			if (!DecimalUtil.isNullOrZero(dtl.getSWK_ZEI_KIN())) {
				dtl.setSWK_KIN(dtl.getSWK_KIN().subtract(dtl.getSWK_ZEI_KIN()));
			}
		}

		return cslip;
	}

}
