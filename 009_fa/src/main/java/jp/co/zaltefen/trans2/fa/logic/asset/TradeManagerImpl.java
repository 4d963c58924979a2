/*
 * Records, reverses and prepares fixed-asset trade history rows (FA_TRADE_DTL with sub rows in
 * FA_TRADE_SUB_DTL), and looks up company control and config data through getComponent. A cancel
 * reads the matching rows, writes each original back through updateCancelTrade, then reuses the
 * same object as a reversal row with a new trade number and negated amounts, and inserts it
 * through addTrade. The getDepreciationTrade, getAssyukuTrade, getInterestTrade and getJokyoTrade
 * methods read a month's rows for a slip date and number them into groups. setSlip later writes
 * slip data back, choosing a detail table by TRANSACT_KBN. deleteForwardTrdeDtl removes an asset's
 * history after a given fiscal year across six tables on one connection.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.fa.dao.FaAssyukuDtlDao;
import jp.co.zaltefen.trans2.fa.dao.FaDeprDtlDao;
import jp.co.zaltefen.trans2.fa.dao.FaInterestDtlDao;
import jp.co.zaltefen.trans2.fa.dao.FaJokyoDtlDao;
import jp.co.zaltefen.trans2.fa.dao.FaTradeDtlDao;
import jp.co.zaltefen.trans2.fa.dao.FaTradeSubDtlDao;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.model.close.FaCloseManager;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.fa.model.trade.FaTradeSearchConditon;
import jp.co.zaltefen.trans2.fa.model.util.FaConfig;
import jp.co.zaltefen.trans2.fa.model.util.FaConfigManager;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 取引履歴Manager
 */
public class TradeManagerImpl extends TModel implements TradeManager {

	/**
	 * 取引履歴追加
	 * 
	 * @param trade
	 */
	@Override
	public void addTrade(FaTradeDtl trade) {
		// The header row is inserted first. Its sub rows are then given the header's keys, so
		// callers need not fill them in.
		FaTradeDtlDao tradeDao = (FaTradeDtlDao) getComponent(FaTradeDtlDao.class);
		tradeDao.insertData(trade);

		FaTradeSubDtlDao tradeSubDao = (FaTradeSubDtlDao) getComponent(FaTradeSubDtlDao.class);
		// A null sub list inserts the header alone.
		if (trade.getTradeSubDtlList() != null){
			for (FaTradeSubDtl subTrade : trade.getTradeSubDtlList()) {
				// The key fields are copied from the header so that each sub row carries the same
				// KAI_CODE, TRADE_NO, ASSET_NO and ASSET_SUB_NO. The EXISTS delete in
				// deleteForwardTrdeDtl joins on exactly these columns.
				subTrade.setKAI_CODE(trade.getKAI_CODE());
				subTrade.setTRADE_NO(trade.getTRADE_NO());
				subTrade.setTRANSACT_KBN(trade.getTRANSACT_KBN());
				subTrade.setSWK_BOOK_NO(trade.getSWK_BOOK_NO());
				subTrade.setBOOK_NO(trade.getBOOK_NO());
				subTrade.setASSET_NO(trade.getASSET_NO());
				subTrade.setASSET_SUB_NO(trade.getASSET_SUB_NO());
				subTrade.setINP_DATE(trade.getINP_DATE());
				subTrade.setPRG_ID(trade.getPRG_ID());
				subTrade.setUSR_ID(trade.getUSR_ID());
				tradeSubDao.insertData(subTrade);
			}
		}
		return;
	}

	/**
	 * 取消取引
	 * 
	 * @param fa
	 * @throws TException
	 */
	@Override
	public void cancelTrade(Fa fa) throws TException {
		// The current trade's number goes in as tradeNo, with no fromTradeNo and no asset filter,
		// and its summary code and text are reused for the reversal.
		FaTradeDtl trade = fa.getCurrentTradeFromAll();
		cancelTrade(fa.getBase().getKAI_CODE(), trade.getTRADE_NO(), null, null, null, trade.getTEK_CODE(), trade.getTEK());

		return;
	}

	/**
	 * 取得取引を打ち消す
	 * 
	 * @param fa
	 * @throws TException
	 */
	@Override
	public void cancelAcquisitionTrade(Fa fa) throws TException {
		FiscalPeriod fp = getCompany().getFiscalPeriod();
		// The acquisition date is mapped to a fiscal year, and the current trade of that year is
		// the one reversed. If there is no such trade, nothing happens.
		int nendo = fp.getFiscalYear(fa.getBase().getSYUTOKU_DATE());

		FaTradeDtl trade = fa.getCurrentTradeFromAll(nendo);
		if (trade != null) {
			String tradeNo = trade.getTRADE_NO();
			String assetNo = trade.getASSET_NO();
			String assetSubNo = trade.getASSET_SUB_NO();
			// Here the trade number is passed as the fromTradeNo argument together with the asset
			// number and sub number, while tradeNo is null.
			cancelTrade(fa.getBase().getKAI_CODE(), null, tradeNo, assetNo, assetSubNo, trade.getTEK_CODE(), trade.getTEK());
		}

		return;
	}

	/**
	 * 取消取引
	 * 
	 * @param kaiCode 会社コード
	 * @param tradeNo 取引番号
	 * @param fromTradeNo この取引番号から取消を行う
	 * @param assetNo 資産番号
	 * @param assetSubNo 資産枝番
	 * @param tekCode 摘要コード
	 * @param tek 摘要
	 * @throws TException
	 */
	protected void cancelTrade(String kaiCode, String tradeNo, String fromTradeNo, String assetNo, String assetSubNo, String tekCode, String tek)
	        throws TException {

		// This throws TException when kaiCode is empty, or when tradeNo and fromTradeNo are both
		// empty.
		List<FaTradeDtl> tradeList = getTrade(kaiCode, tradeNo, fromTradeNo, assetNo, assetSubNo);

		FaTradeDtlDao tradeDao = (FaTradeDtlDao) getComponent(FaTradeDtlDao.class);
		FaCloseManager cm = (FaCloseManager) getComponent(FaCloseManager.class);
		// The company's current month is read once and stamped as TUKIDO_S only on rows that match
		// the compare key.
		int tukidoS = cm.getCurrentTukido(kaiCode);

		String currentTradeNo = null;
		String cancelTradeNo = null;

		for (FaTradeDtl trade : tradeList) {
			// A new reversal number is drawn, using the row's own NENDO, whenever TRADE_NO differs
			// from the previous row's. Consecutive rows that share a trade number therefore share
			// one reversal number: rows A, A, B get two numbers, while A, B, A get three.
			if (Util.isNullOrEmpty(currentTradeNo) || !currentTradeNo.equals(trade.getTRADE_NO())) {
				cancelTradeNo = getTradeNo(kaiCode, trade.getNENDO());
				currentTradeNo = trade.getTRADE_NO();
			}
			String slipNo = null;
			// For TRANSACT_KBN 1, the compare key at the tukido step becomes fromTradeNo when one
			// is given. The original slip number is kept so the reversal can carry it.
			if (trade.getTRANSACT_KBN() == 1) {
				tradeNo = Util.isNullOrEmpty(fromTradeNo) ? tradeNo : fromTradeNo;
				slipNo = trade.getDEN_NO();
			}

			// 取消履歴に変更
			boolean isSlip = true;
			// An original row without a slip number is stored as "CANCEL", and isSlip=false makes
			// the reversal keep "CANCEL" and its slip date.
			if(Util.isNullOrEmpty(trade.getDEN_NO())){
				trade.setDEN_NO("CANCEL");
				isSlip = false;
			}
			
			// 未発行履歴に変更
			boolean isIssue = true;
			if("NOTISSUE".equals(trade.getDEN_NO())) {
				trade.setDEN_NO("NOTISSUE");
				isIssue = false;
			}

			// The original row is stamped and updated while the object still holds its own
			// TRADE_NO and amounts. Every later setter turns this same object into the reversal,
			// so this update must come before them.
			trade.setUPD_DATE(getNow());
			tradeDao.updateCancelTrade(trade);

			// Only when a TRANSACT_KBN 1 row has run with a non-empty fromTradeNo does this
			// compare against fromTradeNo instead of the caller's tradeNo.
			if (tradeNo.equals(trade.getTRADE_NO())) {
				trade.setTUKIDO_S(tukidoS);
			}

			// The reversal gets the new number and DEL_KBN 1. Its other key fields stay as in the
			// original.
			trade.setTRADE_NO(cancelTradeNo);
			trade.setDEL_KBN(1);

			// The quantity is negated only when present. The amounts below go through negate,
			// which replaces a null before flipping the sign, so a null amount does not throw.
			if (trade.getQUANTITY() != null) {
				trade.setQUANTITY(trade.getQUANTITY().negate());
			}

			trade.setSYUTOKU_ZEI_KIN(negate(trade.getSYUTOKU_ZEI_KIN()));
			trade.setJYOBAIKYAKU_KIN(negate(trade.getJYOBAIKYAKU_KIN()));
			trade.setBAIKYAKU_ZEI_KIN(negate(trade.getBAIKYAKU_ZEI_KIN()));
			trade.setJYOBAIKYAKU_SONEKI_KIN(negate(trade.getJYOBAIKYAKU_SONEKI_KIN()));
			// VALUE_AMOUNT keeps its sign; only a null value is replaced.
			trade.setVALUE_AMOUNT(DecimalUtil.avoidNull(trade.getVALUE_AMOUNT()));

			// 期首
			trade.setBEGIN_SYUTOKU_COST(negate(trade.getBEGIN_SYUTOKU_COST()));
			trade.setBEGIN_DEPR_COST(negate(trade.getBEGIN_DEPR_COST()));
			trade.setBEGIN_GENSON_COST(negate(trade.getBEGIN_GENSON_COST()));
			trade.setBEGIN_BOKA_COST(negate(trade.getBEGIN_BOKA_COST()));

			// 増加
			trade.setINC_SYUTOKU_COST(negate(trade.getINC_SYUTOKU_COST()));
			trade.setINC_DEPR_COST(negate(trade.getINC_DEPR_COST()));
			trade.setINC_GENSON_COST(negate(trade.getINC_GENSON_COST()));
			trade.setINC_BOKA_COST(negate(trade.getINC_BOKA_COST()));

			// 減少
			trade.setDEC_SYUTOKU_COST(negate(trade.getDEC_SYUTOKU_COST()));
			trade.setDEC_DEPR_COST(negate(trade.getDEC_DEPR_COST()));
			trade.setDEC_GENSON_COST(negate(trade.getDEC_GENSON_COST()));
			trade.setDEC_BOKA_COST(negate(trade.getDEC_BOKA_COST()));

			// The summary code and text come from the caller, not from the original row.
			trade.setTEK_CODE(tekCode);
			trade.setTEK(tek);

			trade.setUSR_ID(getUserCode());
			trade.setPRG_ID(getProgramCode());

			// The update date is cleared and the input date set because the reversal is a fresh
			// insert, not an update.
			trade.setUPD_DATE(null);
			trade.setINP_DATE(Util.getCurrentDate());

			// 除去関連
			trade.setESTIMATED_JOKYO(negate(trade.getESTIMATED_JOKYO()));

			// 期首・増加・減少（帳簿価額）
			trade.setBEGIN_JOKYO_BOKA_COST(negate(trade.getBEGIN_JOKYO_BOKA_COST()));
			trade.setINC_JOKYO_BOKA_COST(negate(trade.getINC_JOKYO_BOKA_COST()));
			trade.setDEC_JOKYO_BOKA_COST(negate(trade.getDEC_JOKYO_BOKA_COST()));

			// 期首・増加・減少（取得価額）
			trade.setBEGIN_JOKYO_SYUTOKU_COST(negate(trade.getBEGIN_JOKYO_SYUTOKU_COST()));
			trade.setINC_JOKYO_SYUTOKU_COST(negate(trade.getINC_JOKYO_SYUTOKU_COST()));
			trade.setDEC_JOKYO_SYUTOKU_COST(negate(trade.getDEC_JOKYO_SYUTOKU_COST()));

			// 期首・増加・減少（残高）
			trade.setBEGIN_JOKYO_ZAN(negate(trade.getBEGIN_JOKYO_ZAN()));
			trade.setINC_JOKYO_ZAN(negate(trade.getINC_JOKYO_ZAN()));
			trade.setDEC_JOKYO_ZAN(negate(trade.getDEC_JOKYO_ZAN()));

			// 期首・増加・減少（元本）
			trade.setBEGIN_JOKYO_PRINCIPAL(negate(trade.getBEGIN_JOKYO_PRINCIPAL()));
			trade.setINC_JOKYO_PRINCIPAL(negate(trade.getINC_JOKYO_PRINCIPAL()));
			trade.setDEC_JOKYO_PRINCIPAL(negate(trade.getDEC_JOKYO_PRINCIPAL()));

			// 期首・増加・減少（圧縮・帳簿価額）
			trade.setBEGIN_ASSYUKU_BOKA_RESV(negate(trade.getBEGIN_ASSYUKU_BOKA_RESV()));
			trade.setINC_ASSYUKU_BOKA_RESV(negate(trade.getINC_ASSYUKU_BOKA_RESV()));
			trade.setDEC_ASSYUKU_BOKA_RESV(negate(trade.getDEC_ASSYUKU_BOKA_RESV()));

			// 期首・増加・減少（圧縮・取得価額）
			trade.setBEGIN_ASSYUKU_SYUTOKU_RESV(negate(trade.getBEGIN_ASSYUKU_SYUTOKU_RESV()));
			trade.setINC_ASSYUKU_SYUTOKU_RESV(negate(trade.getINC_ASSYUKU_SYUTOKU_RESV()));
			trade.setDEC_ASSYUKU_SYUTOKU_RESV(negate(trade.getDEC_ASSYUKU_SYUTOKU_RESV()));

			// For rows that had a slip, the reversal carries slipNo with no slip date. slipNo is
			// the original DEN_NO for TRANSACT_KBN 1 and null for any other kind.
			if (isSlip) {
				trade.setDEN_NO(slipNo);
				trade.setDEN_DATE(null);
			}

			if (! isIssue) {
				trade.setDEN_NO("NOTISSUE");
			}

			// addTrade inserts the reversal and copies its new trade number and keys onto any sub
			// rows attached to it.
			addTrade(trade);
		}
	}

	/**
	 * 符号反転
	 * 
	 * @param num
	 * @return
	 */
	protected static BigDecimal negate(BigDecimal num) {
		// Flips the sign after replacing a null, for example 1500 becomes -1500.
		return DecimalUtil.avoidNull(num).negate();
	}

	/**
	 * 取引番号の取得
	 * 
	 * @param kaiCode
	 * @return 取引番号
	 */
	@Override
	public String getTradeNo(String kaiCode) {
		TradeNoManager tnm = (TradeNoManager) getComponent(TradeNoManager.class);
		// The number is produced by TradeNoManager; this class only passes it through.
		return tnm.getTradeNo(kaiCode);
	}

	/**
	 * 取引番号の取得
	 * 
	 * @param kaiCode 会社コード
	 * @param nendo 年度
	 * @return 取引番号
	 */
	@Override
	public String getTradeNo(String kaiCode, int nendo) {
		TradeNoManager tnm = (TradeNoManager) getComponent(TradeNoManager.class);
		// Same as the overload above but for a given fiscal year; cancelTrade uses this one with
		// each row's NENDO.
		return tnm.getTradeNo(kaiCode, nendo);
	}

	/**
	 * 取引IDより指定の取引情報を取得
	 * 
	 * @param kaiCode
	 * @param tradeNo
	 * @return 対象取引履歴データ
	 * @throws TException
	 */
	@Override
	public List<FaTradeDtl> getTrade(String kaiCode, String tradeNo) throws TException {
		// Looks up by trade number alone, with no range start and no asset filter.
		return getTrade(kaiCode, tradeNo, null, null, null);
	}

	/**
	 * 取引IDより指定の取引情報を取得
	 * 
	 * @param kaiCode
	 * @param tradeNo
	 * @param fromTradeNo
	 * @param assetNo
	 * @param assetSubNo
	 * @return 対象取引履歴データ
	 * @throws TException
	 */
	public List<FaTradeDtl> getTrade(String kaiCode, String tradeNo, String fromTradeNo, String assetNo, String assetSubNo) throws TException {

		// && binds tighter than ||, so this rejects an empty company code, or a call with neither
		// trade number set.
		if ((Util.isNullOrEmpty(tradeNo)) && Util.isNullOrEmpty(fromTradeNo) || Util.isNullOrEmpty(kaiCode)) {
			throw new TException();
		}

		FaTradeSearchConditon condition = new FaTradeSearchConditon();
		condition.setKaiCode(kaiCode);
		condition.setTradeNo(tradeNo);
		condition.setFromTradeNo(fromTradeNo);
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(assetSubNo);

		// Asset fields left null are passed on unchanged to the DAO condition.
		return getTrade(condition);
	}

	/**
	 * 条件にあてはまる取引情報を返す
	 * 
	 * @param condition
	 * @return 条件にあてはまる取引情報
	 */
	@Override
	public List<FaTradeDtl> getTrade(FaTradeSearchConditon condition) {
		FaTradeDtlDao dao = (FaTradeDtlDao) getComponent(FaTradeDtlDao.class);
		return dao.getData(condition);
	}

	/**
	 * 償却の取引データ取得
	 * 
	 * @param kaiCode 会社コード
	 * @param denDate 伝票日付
	 * @return 取引データ
	 */
	@Override
	public List<FaTradeDtl> getDepreciationTrade(String kaiCode, Date denDate) {
		// The fiscal year and month are derived from the slip date for this company.
		int nendo = BizUtil.getFiscalYear(denDate, kaiCode);
		int tukido = BizUtil.getFiscalMonth(denDate, kaiCode);

		FaTradeDtlDao dao = (FaTradeDtlDao) getComponent(FaTradeDtlDao.class);
		FaControll faControl = getFaControll(kaiCode);
		List<FaTradeDtl> list = null;
		// 帳簿毎
		if (faControl.getDEPR_TOTAL_KBN() == 0) {
			list = dao.getDepreciationData(kaiCode, nendo, tukido);
		} else {
			list = dao.getDepreciationTotalData(kaiCode, nendo, tukido);
		}

		// Group numbers start at 1 because bookNo -1 forces an increment on the first row. A
		// change in BOOK_NO or asset kind from the previous row starts a new group: (book 1, K1),
		// (1, K1), (1, K2), (2, K2) give 1, 1, 2, 3.
		int tradeNo = 0;
		int bookNo = -1;
		String assetKind = null;

		for (FaTradeDtl trade : list) {
			if (trade.getBOOK_NO() != bookNo || !Util.avoidNull(trade.getASSETKIND_CODE()).equals(assetKind)) {
				tradeNo++;
			}
			trade.setTRANSACT_DATE(denDate);
			// Kind 10 is what setSlip dispatches on to update the depreciation detail table.
			trade.setTRANSACT_KBN(10);
			trade.setTRADE_NO(Integer.toString(tradeNo));
			// Rows of the slip's fiscal year get its month; rows from any other year are stamped
			// as month 12.
			if (nendo == trade.getNENDO()) {
				trade.setTUKIDO_T(tukido);
			} else {
				trade.setTUKIDO_T(12);
			}
			bookNo = trade.getBOOK_NO();
			assetKind = Util.avoidNull(trade.getASSETKIND_CODE());
		}
		return list;
	}

	/**
	 * 圧縮の取引データ取得
	 * 
	 * @param kaiCode 会社コード
	 * @param denDate 伝票日付
	 * @return 取引データ
	 */
	@Override
	public List<FaTradeDtl> getAssyukuTrade(String kaiCode, Date denDate) {
		int nendo = BizUtil.getFiscalYear(denDate, kaiCode);
		int tukido = BizUtil.getFiscalMonth(denDate, kaiCode);
		FaControll faControl = getFaControll(kaiCode);

		FaTradeDtlDao dao = (FaTradeDtlDao) getComponent(FaTradeDtlDao.class);
		List<FaTradeDtl> list = null;
		// 帳簿毎
		if (faControl.getASSYUKU_TOTAL_KBN() == 0) {
			list = dao.getAssyukuResvTrade(kaiCode, nendo, tukido);
		} else {
			list = dao.getAssyukuResvTradeTotal(kaiCode, nendo, tukido);
		}

		// The config decides whether each of the three management codes counts toward the grouping
		// key.
		FaConfig config = getFaConfig();

		int tradeNo = 0;
		int bookNo = -1;
		String asestNo = null;
		String asestSubNo = null;
		String assetKind = null;
		String depCode = null;
		String chargeDepCode = null;
		String knr1Code = null;
		String knr2Code = null;
		String knr3Code = null;

		for (FaTradeDtl trade : list) {
			// A new group starts when any key field differs from the previous row. A management
			// code counts only if its slip link is on, so with link 1 off, rows differing only in
			// KNR_CODE_1 share a number.
			if (trade.getBOOK_NO() != bookNo ||
				!Util.avoidNull(trade.getASSET_NO()).equals(asestNo) ||
				!Util.avoidNull(trade.getASSET_SUB_NO()).equals(asestSubNo) ||
				!Util.avoidNull(trade.getASSETKIND_CODE()).equals(assetKind) ||
				!Util.avoidNull(trade.getDEP_CODE()).equals(depCode) ||
				!Util.avoidNull(trade.getCHARGE_DEP_CODE()).equals(chargeDepCode) ||
				(!Util.avoidNull(trade.getKNR_CODE_1()).equals(knr1Code) && config.isSlipManagement1Link()) ||
				(!Util.avoidNull(trade.getKNR_CODE_2()).equals(knr2Code) && config.isSlipManagement2Link()) ||
				(!Util.avoidNull(trade.getKNR_CODE_3()).equals(knr3Code) && config.isSlipManagement3Link())) {
				tradeNo++;
			}
			trade.setTRANSACT_DATE(denDate);
			// Kind 12 routes these rows to the compression detail table in setSlip.
			trade.setTRANSACT_KBN(12);
			trade.setTRADE_NO(Integer.toString(tradeNo));
			// Unlike depreciation, every row gets the slip month regardless of its fiscal year.
			trade.setTUKIDO_T(tukido);
			bookNo = trade.getBOOK_NO();
			asestNo = Util.avoidNull(trade.getASSET_NO());
			asestSubNo = Util.avoidNull(trade.getASSET_SUB_NO());
			assetKind = Util.avoidNull(trade.getASSETKIND_CODE());
			depCode = Util.avoidNull(trade.getDEP_CODE());
			chargeDepCode = Util.avoidNull(trade.getCHARGE_DEP_CODE());
			knr1Code = Util.avoidNull(trade.getKNR_CODE_1());
			knr2Code = Util.avoidNull(trade.getKNR_CODE_2());
			knr3Code = Util.avoidNull(trade.getKNR_CODE_3());
		}
		return list;
	}

	/**
	 * 利息の取引データ取得
	 * 
	 * @param kaiCode 会社コード
	 * @param denDate 伝票日付
	 * @return 取引データ
	 */
	@Override
	public List<FaTradeDtl> getInterestTrade(String kaiCode, Date denDate) {
		int nendo = BizUtil.getFiscalYear(denDate, kaiCode);
		int tukido = BizUtil.getFiscalMonth(denDate, kaiCode);

		FaTradeDtlDao dao = (FaTradeDtlDao) getComponent(FaTradeDtlDao.class);
		// Interest rows use the same grouping rules as compression but have no per-row or totalled
		// switch.
		List<FaTradeDtl> list = dao.getInterestTrade(kaiCode, nendo, tukido);

		FaConfig config = getFaConfig();

		int tradeNo = 0;
		int bookNo = -1;
		String asestNo = null;
		String asestSubNo = null;
		String assetKind = null;
		String depCode = null;
		String chargeDepCode = null;
		String knr1Code = null;
		String knr2Code = null;
		String knr3Code = null;

		for (FaTradeDtl trade : list) {
			if (trade.getBOOK_NO() != bookNo ||
				!Util.avoidNull(trade.getASSET_NO()).equals(asestNo) ||
				!Util.avoidNull(trade.getASSET_SUB_NO()).equals(asestSubNo) ||
				!Util.avoidNull(trade.getASSETKIND_CODE()).equals(assetKind) ||
				!Util.avoidNull(trade.getDEP_CODE()).equals(depCode) ||
				!Util.avoidNull(trade.getCHARGE_DEP_CODE()).equals(chargeDepCode) ||
				(!Util.avoidNull(trade.getKNR_CODE_1()).equals(knr1Code) && config.isSlipManagement1Link()) ||
				(!Util.avoidNull(trade.getKNR_CODE_2()).equals(knr2Code) && config.isSlipManagement2Link()) ||
				(!Util.avoidNull(trade.getKNR_CODE_3()).equals(knr3Code) && config.isSlipManagement3Link())) {
				tradeNo++;
			}
			trade.setTRANSACT_DATE(denDate);
			// Kind 16 routes these rows to the interest detail table in setSlip.
			trade.setTRANSACT_KBN(16);
			trade.setTRADE_NO(Integer.toString(tradeNo));
			trade.setTUKIDO_T(tukido);
			bookNo = trade.getBOOK_NO();
			asestNo = Util.avoidNull(trade.getASSET_NO());
			asestSubNo = Util.avoidNull(trade.getASSET_SUB_NO());
			assetKind = Util.avoidNull(trade.getASSETKIND_CODE());
			depCode = Util.avoidNull(trade.getDEP_CODE());
			chargeDepCode = Util.avoidNull(trade.getCHARGE_DEP_CODE());
			knr1Code = Util.avoidNull(trade.getKNR_CODE_1());
			knr2Code = Util.avoidNull(trade.getKNR_CODE_2());
			knr3Code = Util.avoidNull(trade.getKNR_CODE_3());
		}
		return list;
	}

	/**
	 * 除去の取引データ取得
	 * 
	 * @param kaiCode 会社コード
	 * @param denDate 伝票日付
	 * @return 取引データ
	 */
	@Override
	public List<FaTradeDtl> getJokyoTrade(String kaiCode, Date denDate) {
		int nendo = BizUtil.getFiscalYear(denDate, kaiCode);
		int tukido = BizUtil.getFiscalMonth(denDate, kaiCode);

		FaTradeDtlDao dao = (FaTradeDtlDao) getComponent(FaTradeDtlDao.class);
		// Removal rows are read and grouped exactly like interest rows.
		List<FaTradeDtl> list = dao.getJokyoTrade(kaiCode, nendo, tukido);

		FaConfig config = getFaConfig();

		int tradeNo = 0;
		int bookNo = -1;
		String asestNo = null;
		String asestSubNo = null;
		String assetKind = null;
		String depCode = null;
		String chargeDepCode = null;
		String knr1Code = null;
		String knr2Code = null;
		String knr3Code = null;

		for (FaTradeDtl trade : list) {
			if (trade.getBOOK_NO() != bookNo ||
				!Util.avoidNull(trade.getASSET_NO()).equals(asestNo) ||
				!Util.avoidNull(trade.getASSET_SUB_NO()).equals(asestSubNo) ||
				!Util.avoidNull(trade.getASSETKIND_CODE()).equals(assetKind) ||
				!Util.avoidNull(trade.getDEP_CODE()).equals(depCode) ||
				!Util.avoidNull(trade.getCHARGE_DEP_CODE()).equals(chargeDepCode) ||
				(!Util.avoidNull(trade.getKNR_CODE_1()).equals(knr1Code) && config.isSlipManagement1Link()) ||
				(!Util.avoidNull(trade.getKNR_CODE_2()).equals(knr2Code) && config.isSlipManagement2Link()) ||
				(!Util.avoidNull(trade.getKNR_CODE_3()).equals(knr3Code) && config.isSlipManagement3Link())) {
				tradeNo++;
			}
			trade.setTRANSACT_DATE(denDate);
			// Kind 15 routes these rows to the removal detail table in setSlip.
			trade.setTRANSACT_KBN(15);
			trade.setTRADE_NO(Integer.toString(tradeNo));
			trade.setTUKIDO_T(tukido);
			bookNo = trade.getBOOK_NO();
			asestNo = Util.avoidNull(trade.getASSET_NO());
			asestSubNo = Util.avoidNull(trade.getASSET_SUB_NO());
			assetKind = Util.avoidNull(trade.getASSETKIND_CODE());
			depCode = Util.avoidNull(trade.getDEP_CODE());
			chargeDepCode = Util.avoidNull(trade.getCHARGE_DEP_CODE());
			knr1Code = Util.avoidNull(trade.getKNR_CODE_1());
			knr2Code = Util.avoidNull(trade.getKNR_CODE_2());
			knr3Code = Util.avoidNull(trade.getKNR_CODE_3());
		}
		return list;
	}

	/**
	 * 償却結果を反映
	 * 
	 * @param trade
	 */
	@Override
	public void setDeprResult(FaTradeDtl trade) {
		FaTradeDtlDao dao = (FaTradeDtlDao) getComponent(FaTradeDtlDao.class);
		// This writes the depreciation result through the DAO's dedicated update instead of
		// inserting a row.
		dao.updateDeprResult(trade);
		return;
	}

	/**
	 * 指定の取引IDの取引情報に伝票情報をセット
	 * 
	 * @param tradeList
	 * @param slip
	 * @throws Exception
	 */
	@Override
	public void setSlip(List<FaTradeDtl> tradeList, Slip slip) throws Exception {

		FaTradeDtlDao tradeDdao = (FaTradeDtlDao) getComponent(FaTradeDtlDao.class);
		FaDeprDtlDao deprDao = (FaDeprDtlDao) getComponent(FaDeprDtlDao.class);
		FaAssyukuDtlDao assyukuDao = (FaAssyukuDtlDao) getComponent(FaAssyukuDtlDao.class);
		FaJokyoDtlDao jokyoDao = (FaJokyoDtlDao) getComponent(FaJokyoDtlDao.class);
		FaInterestDtlDao interestDao = (FaInterestDtlDao) getComponent(FaInterestDtlDao.class);

		// Control data is read once, from the first row's company, so the list must not be empty;
		// get(0) throws on an empty list.
		FaControll faControl = getFaControll(tradeList.get(0).getKAI_CODE());
		for (FaTradeDtl trade : tradeList) {

			// Each row is stamped with the update date, user and program before any detail update,
			// so every path below sees them.
			trade.setUPD_DATE(Util.getCurrentDate());
			trade.setUSR_ID(getUserCode());
			trade.setPRG_ID(getProgramCode());

			// 償却時
			if (10 == trade.getTRANSACT_KBN()) {
				if (faControl.getDEPR_TOTAL_KBN() == 0) {
					deprDao.updateSlipInfo(trade);
				} else {
					deprDao.updateSlipInfoTotalClear(trade);
					deprDao.updateSlipInfoTotal(trade);
				}
				// 圧縮時
			} else if (12 == trade.getTRANSACT_KBN()) {
				if (faControl.getASSYUKU_TOTAL_KBN() == 0) {
					assyukuDao.updateSlipInfo(trade);
				} else {
					assyukuDao.updateSlipInfoTotalClear(trade);
					assyukuDao.updateSlipInfoTotal(trade);
				}
				// 除去時
			} else if (15 == trade.getTRANSACT_KBN()) {
				jokyoDao.updateSlipInfo(trade);
			} else if (16 == trade.getTRANSACT_KBN()) {
				// 利息時
				interestDao.updateSlipInfo(trade);
			} else {
				// Every other kind takes the slip header's date and number into the trade row
				// itself.
				trade.setDEN_DATE(slip.getHeader().getSWK_DEN_DATE());
				trade.setDEN_NO(slip.getHeader().getSWK_DEN_NO());
				tradeDdao.updateSlipInfo(trade);
			}
		}
		return;
	}
	
	/**
	 * 固定資産の環境設定を取得
	 * 
	 * @return 環境設定
	 */
	protected FaConfig getFaConfig() {
		// Config is fetched on each call; this class keeps no copy.
		FaConfigManager fm = (FaConfigManager) getComponent(FaConfigManager.class);
		FaConfig config = fm.getFaConfig();
		return config;
	}
	
	/**
	 * 固定資産の管理データを取得
	 * 
	 * @param kaiCode 会社コード
	 * @return 管理データ
	 */
	public FaControll getFaControll(String kaiCode) {
		FaControllInfoManager fm = (FaControllInfoManager) getComponent(FaControllInfoManager.class);
		// The control info is looked up per call by company code.
		FaControll faControll = fm.getFaControllInfo(kaiCode);
		return faControll;
	}

	/**
	 * 指定年度より後の取引関連情報を削除（年度が-1なら全年度）
	 * 
	 * @param kaiCode 会社コード
	 * @param assetNo 資産番号
	 * @param assetSubNo 資産枝番
	 * @param nendo 対象年度
	 * @throws TException
	 */
	@Override
	public void deleteForwardTrdeDtl(String kaiCode, String assetNo, String assetSubNo, int nendo) throws TException {

		// All six deletes run on one connection, which is closed in finally even when a delete
		// throws.
		Connection con = null;

		try {
			con = DBUtil.getConnection();
			SQLCreator s = new SQLCreator();

			// FA_TRADE_SUB_DTL削除（EXISTS句）
			s.add("DELETE FROM FA_TRADE_SUB_DTL");
			s.add("WHERE EXISTS (");
			s.add("SELECT 1 FROM FA_TRADE_DTL t");
			s.add("WHERE t.KAI_CODE = FA_TRADE_SUB_DTL.KAI_CODE");
			s.add("AND t.TRADE_NO = FA_TRADE_SUB_DTL.TRADE_NO");
			s.add("AND t.ASSET_NO = FA_TRADE_SUB_DTL.ASSET_NO");
			s.add("AND t.ASSET_SUB_NO = FA_TRADE_SUB_DTL.ASSET_SUB_NO");
			s.add("AND t.KAI_CODE = ?", kaiCode);
			s.add("AND t.ASSET_NO = ?", assetNo);
			s.add("AND t.ASSET_SUB_NO = ?", assetSubNo);
			// nendo -1 drops the year filter and deletes every year for the asset; otherwise only
			// strictly later years go, so nendo 5 removes NENDO 6 and up and keeps 5.
			if (nendo != -1) {
				s.add("AND t.NENDO > ?", nendo);
			}
			s.add(")");
			DBUtil.execute(con, s);
			s.clear();

			// FA_TRADE_DTL削除
			s.add("DELETE FROM FA_TRADE_DTL");
			s.add("WHERE KAI_CODE = ?", kaiCode);
			s.add("AND ASSET_NO = ?", assetNo);
			s.add("AND ASSET_SUB_NO = ?", assetSubNo);
			if (nendo != -1) {
				s.add("AND NENDO > ?", nendo);
			}
			DBUtil.execute(con, s);
			s.clear();

			// FA_DEPR_DTL削除
			s.add("DELETE FROM FA_DEPR_DTL");
			s.add("WHERE KAI_CODE = ?", kaiCode);
			s.add("AND ASSET_NO = ?", assetNo);
			s.add("AND ASSET_SUB_NO = ?", assetSubNo);
			if (nendo != -1) {
				s.add("AND NENDO > ?", nendo);
			}
			DBUtil.execute(con, s);
			s.clear();

			// FA_ASSYUKU_DTL削除
			s.add("DELETE FROM FA_ASSYUKU_DTL");
			s.add("WHERE KAI_CODE = ?", kaiCode);
			s.add("AND ASSET_NO = ?", assetNo);
			s.add("AND ASSET_SUB_NO = ?", assetSubNo);
			if (nendo != -1) {
				s.add("AND NENDO > ?", nendo);
			}
			DBUtil.execute(con, s);
			s.clear();

			// FA_JOKYO_DTL削除
			s.add("DELETE FROM FA_JOKYO_DTL");
			s.add("WHERE KAI_CODE = ?", kaiCode);
			s.add("AND ASSET_NO = ?", assetNo);
			s.add("AND ASSET_SUB_NO = ?", assetSubNo);
			if (nendo != -1) {
				s.add("AND NENDO > ?", nendo);
			}
			DBUtil.execute(con, s);
			s.clear();

			// FA_INTEREST_DTL削除
			s.add("DELETE FROM FA_INTEREST_DTL");
			s.add("WHERE KAI_CODE = ?", kaiCode);
			s.add("AND ASSET_NO = ?", assetNo);
			s.add("AND ASSET_SUB_NO = ?", assetSubNo);
			if (nendo != -1) {
				s.add("AND NENDO > ?", nendo);
			}
			DBUtil.execute(con, s);

		} catch (TException e) {
			// TException is rethrown unchanged; the finally block still closes the connection.
			throw e;

		} finally {
			DBUtil.close(con);
		}
	}

}
