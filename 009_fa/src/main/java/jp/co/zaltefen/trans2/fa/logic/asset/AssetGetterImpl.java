/*
 * Loads fixed assets from the database as a tree of Fa, FaBook, FaTradeDtl and FaTradeSubDtl
 * objects and, on request, attaches per-book detail lists read through DAOs. getFaBaseAndTrade
 * runs one SQL statement built by getFabaseAndTradeSql, optionally joined by UNION ALL to a
 * simulation variant, and sorted by getFaBaseAndTradeSortSql. It then folds the sorted rows into
 * the tree by watching key columns change from one row to the next. getFa adds the detail lists to
 * each book and can keep one asset per asset group, getBeforeFa strips each book's current trade
 * and can rerun depreciation, and the other overloads wrap single-asset lookups in a
 * FaSearchConditon. Protected methods such as addColumnForCustomize, createFaBaseDtl and the
 * mapping methods can be overridden to add columns or change the base entity.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.dao.FaAssyukuDtlDao;
import jp.co.zaltefen.trans2.fa.dao.FaBaseDtlDao;
import jp.co.zaltefen.trans2.fa.dao.FaDeprDtlDao;
import jp.co.zaltefen.trans2.fa.dao.FaInterestDtlDao;
import jp.co.zaltefen.trans2.fa.dao.FaJokyoDtlDao;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaAssyukuDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBaseDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaInterestDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaJokyoDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupMst;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMst;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMst;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1Mst;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr2Mst;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3Mst;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Inherits getComponent and getCompany from TModel. Every DAO and the FaManager are fetched
 * through getComponent at the point of use; none is kept in a field.
 */
public class AssetGetterImpl extends TModel implements AssetGetter {

	@Override
	public List<FaBaseDtl> getBaseDtl(FaSearchConditon condition) {

		FaBaseDtlDao dao = (FaBaseDtlDao) getComponent(FaBaseDtlDao.class);

		List<FaBaseDtl> list = dao.getData(condition);

		return list;
	}

	@Override
	public Fa getMaxNoFa(String kaiCode) {
		FaBaseDtlDao dao = (FaBaseDtlDao) getComponent(FaBaseDtlDao.class);
		FaBaseDtl bean = dao.getMaxAssetNo(kaiCode, null);
		Fa fa = new Fa();
		fa.setBase(bean);
		return fa;
	}

	@Override
	public Fa getMaxNoFa(String kaiCode, String assetNo) {
		FaBaseDtlDao dao = (FaBaseDtlDao) getComponent(FaBaseDtlDao.class);
		FaBaseDtl bean = dao.getMaxAssetNo(kaiCode, assetNo);
		Fa fa = new Fa();
		fa.setBase(bean);
		return fa;
	}

	@Override
	public List<Fa> getFa(FaSearchConditon condition) throws Exception {

		// These first reads are overwritten for every book before any lookup uses them.
		String depCode = condition.getDepCode();
		String asstKindCode = condition.getAssetKindCode();

		List<Fa> faList = getFaBaseAndTrade(condition);
		if (faList == null || faList.size() == 0) {
			return null;
		}

		// Four DAO queries per book, or eight under IFRS, so detail loading grows with assets
		// times books.
		if (condition.isDepr()) {

			for (Fa bean : faList) {

				for (FaBook book : bean.getFaBookList()) {

					// isMove is true only when this book's DEPR_METHOD is 15 and the asset's
					// current trade, taken across all books, has TRANSACT_KBN 2 or 3.
					FaTradeDtl dtl = bean.getCurrentTradeFromAll();
					boolean isMove = book.getDEPR_METHOD() == 15
						&& (dtl.getTRANSACT_KBN() == 2 || dtl.getTRANSACT_KBN() == 3);

					// depCode and asstKindCode start from the condition for each book. Any other
					// book clears both.
					depCode = condition.getDepCode();
					asstKindCode = condition.getAssetKindCode();
					// For such a book, a department or asset-kind code missing from the condition
					// is taken from the current trade. For example, an empty condition depCode and
					// a current DEP_CODE of D1 make every lookup for that book filter on D1.
					if (isMove) {
						if (Util.isNullOrEmpty(depCode)) {
							depCode = bean.getCurrentTradeFromAll().getDEP_CODE();
						}

						if (Util.isNullOrEmpty(asstKindCode)) {
							asstKindCode = bean.getCurrentTradeFromAll().getASSETKIND_CODE();
						}

					} else {
						depCode = null;
						asstKindCode = null;
					}

					// CurrencyType.KEY becomes the SwkBookNo filter inside each helper, so these
					// four lists hold key-currency rows only. All four share the same asset, book,
					// year and code filters.
					book.setDeprList(getDepr(bean.getBase().getKAI_CODE(), bean.getBase().getASSET_NO(), bean.getBase()
						.getASSET_SUB_NO(), book.getBookNo(), CurrencyType.KEY, condition.getNendoBefore(), depCode,
						asstKindCode));

					book.setAssyukuList(getAssyuku(bean.getBase().getKAI_CODE(), bean.getBase().getASSET_NO(), bean
						.getBase().getASSET_SUB_NO(), book.getBookNo(), CurrencyType.KEY, condition.getNendoBefore(),
						depCode, asstKindCode));

					book.setJokyoList(getJokyo(bean.getBase().getKAI_CODE(), bean.getBase().getASSET_NO(), bean
						.getBase().getASSET_SUB_NO(), book.getBookNo(), CurrencyType.KEY, condition.getNendoBefore(),
						depCode, asstKindCode));

					book.setInterestList(getInterest(bean.getBase().getKAI_CODE(), bean.getBase().getASSET_NO(), bean
						.getBase().getASSET_SUB_NO(), book.getBookNo(), CurrencyType.KEY, condition.getNendoBefore(),
						depCode, asstKindCode));

					// The functional lists are only loaded when the company's account config
					// reports IFRS use; otherwise the book's func lists are left as they were.
					if (getCompany().getAccountConfig().isUseIfrs()) {
						book.setFuncDeprList(getDepr(bean.getBase().getKAI_CODE(), bean.getBase().getASSET_NO(), bean
							.getBase().getASSET_SUB_NO(), book.getBookNo(), CurrencyType.FUNCTIONAL, condition
							.getNendoBefore(), depCode, asstKindCode));

						book.setFuncAssyukuList(getAssyuku(bean.getBase().getKAI_CODE(), bean.getBase().getASSET_NO(),
							bean.getBase().getASSET_SUB_NO(), book.getBookNo(), CurrencyType.FUNCTIONAL, condition
								.getNendoBefore(), depCode, asstKindCode));

						book.setFuncJokyoList(getJokyo(bean.getBase().getKAI_CODE(), bean.getBase().getASSET_NO(), bean
							.getBase().getASSET_SUB_NO(), book.getBookNo(), CurrencyType.FUNCTIONAL, condition
							.getNendoBefore(), depCode, asstKindCode));

						book.setFuncInterestList(getInterest(bean.getBase().getKAI_CODE(), bean.getBase().getASSET_NO(),
							bean.getBase().getASSET_SUB_NO(), book.getBookNo(), CurrencyType.FUNCTIONAL, condition
								.getNendoBefore(), depCode, asstKindCode));
					}
				}
			}
		}

		// This depends on the ORDER BY putting ASSET_GRP_CODE first when isGroupByAssetGroup is
		// set, so equal codes are adjacent. assetGroupCode starts as null, which no String equals,
		// so the first asset is always kept. For example, group codes A, A, B, A keep the first,
		// third and fourth assets.
		if (condition.isGroupByAssetGroup()) {

			List<Fa> faListGroupByAssetGroup = new ArrayList<Fa>();
			String assetGroupCode = null;

			for (Fa fa : faList) {

				if (!Util.avoidNull(fa.getBase().getAssetGroup().getASSET_GRP_CODE()).equals(assetGroupCode)) {
					faListGroupByAssetGroup.add(fa);
				}

				// Updated for every asset, kept or not, so each asset is compared with the one
				// just before it.
				assetGroupCode = Util.avoidNull(fa.getBase().getAssetGroup().getASSET_GRP_CODE());
			}

			return faListGroupByAssetGroup;
		}

		return faList;
	}

	@Override
	public List<Fa> getBeforeFa(FaSearchConditon condition) throws Exception {

		List<Fa> faList = getFa(condition);

		if (faList == null) {
			return null;
		}

		for (Fa fa : faList) {

			for (FaBook book : fa.getFaBookList()) {
				if (condition.getBookNo() != -1 && condition.getBookNo() != book.getBookNo()) {
					continue;
				}

				// For example, trades T1, T2 and T2 with current trade T2 leave only T1. Trade
				// numbers pass through Util.avoidNull before comparison.
				String tradeNo = Util.avoidNull(book.getCurrentTrade().getTRADE_NO());

				List<FaTradeDtl> newTrade = new ArrayList<FaTradeDtl>();
				List<FaTradeDtl> newFuncTrade = new ArrayList<FaTradeDtl>();

				for (FaTradeDtl trade : book.getTradeList()) {
					if (!((tradeNo).equals(Util.avoidNull(trade.getTRADE_NO())))) {
						newTrade.add(trade);
					}
				}

				// The filtered copy replaces the book's list, so the Fa returned by getFa is
				// changed in place.
				book.setTradeList(newTrade);

				// The functional list is filtered only under IFRS, using the trade number taken
				// from the key list's current trade.
				if (getCompany().getAccountConfig().isUseIfrs()) {
					for (FaTradeDtl funcTrade : book.getFuncTradeList()) {
						if (!((tradeNo).equals(Util.avoidNull(funcTrade.getTRADE_NO())))) {
							newFuncTrade.add(funcTrade);
						}
					}
					book.setFuncTradeList(newFuncTrade);
				}
			}
		}

		// Depreciation is simulated on the pruned trade lists. Assets whose getCurrentTradeFromAll
		// returns null are skipped.
		if (condition.isDepr()) {
			FaManager fm = (FaManager) getComponent(FaManager.class);
			for (Fa fa : faList) {
				if (fa.getCurrentTradeFromAll() != null) {
					fm.simulateDepreciation(fa);
				}
			}
			return faList;
		}
		return faList;
	}

	@Override
	@Deprecated
	public Fa getFa(String kaiCode, String assetNo, String assetSubNo) throws Exception {
		FaSearchConditon condition = new FaSearchConditon();
		condition.setKaiCode(kaiCode);
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(assetSubNo);
		condition.setDepr(true);

		List<Fa> fa = getFa(condition);
		if (fa == null || fa.size() == 0) {
			return null;
		}
		return fa.get(0);
	}

	@Override
	public Fa getFa(String kaiCode, String assetNo, String assetSubNo, int nendo) throws Exception {
		// Same as the full form with no department or asset-kind override.
		return getFa(kaiCode, assetNo, assetSubNo, nendo, null, null);
	}

	@Override
	public Fa getFa(String kaiCode, String assetNo, String assetSubNo, int nendo, String depCode, String assetKindCode)
		throws Exception {
		FaSearchConditon condition = new FaSearchConditon();
		condition.setKaiCode(kaiCode);
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(assetSubNo);
		condition.setNendoBefore(nendo);
		condition.setSimulationWithoutFiscalYear(true);
		condition.setDepr(true);
		condition.setDepCode(depCode);
		condition.setAssetKindCode(assetKindCode);

		List<Fa> fa = getFa(condition);
		if (fa == null || fa.size() == 0) {
			return null;
		}
		return fa.get(0);
	}

	/**
	 * Builds the whole tree in one pass over the rows. Rows must arrive sorted by asset, sub
	 * number, book, swk book, trade and kind, because a new Fa, FaBook or FaTradeDtl starts only
	 * when its key differs from the previous row's. Unsorted rows would split one asset into
	 * several objects.
	 */
	protected List<Fa> getFaBaseAndTrade(FaSearchConditon condition) throws Exception {

		List<Fa> faList = new ArrayList<Fa>();

		Connection con = null;

		try {
			con = DBUtil.getConnection();

			// When simulation is on, a second SELECT built with isSimulation true is appended. The
			// single ORDER BY added afterwards sorts the combined rows, which is why the sort
			// columns are unqualified.
			String sql = getFabaseAndTradeSql(condition, false);
			if (condition.isSimulationWithoutFiscalYear()) {
				sql += " UNION ALL ";
				sql += getFabaseAndTradeSql(condition, true);
			}
			sql += getFaBaseAndTradeSortSql(condition);

			Statement statement = DBUtil.getStatement(con);
			ResultSet rs = DBUtil.select(statement, sql);

			// Keys of the previous row. No String equals the initial null, so the first row always
			// starts a new asset. Because the asset test is part of the book and trade tests, it
			// also starts a new book and trade.
			String assetNo = null;
			String assetSubNo = null;
			int swkBookNo = -1;
			int bookNo = -1;
			String tradeNo = null;
			int transactKbn = -1;
			Fa fa = null;
			FaBook book = null;
			FaTradeDtl tradeDtl = null;

			while (rs.next()) {

				// A new Fa starts whenever the asset number or sub number changes, and its base is
				// mapped from this first row of the asset.
				if (!Util.avoidNull(rs.getString("ASSET_NO")).equals(assetNo)
					|| !Util.avoidNull(rs.getString("ASSET_SUB_NO")).equals(assetSubNo)) {

					fa = new Fa();

					fa.setBase(mappingBase(rs));

					faList.add(fa);
				}

				// A new book starts on an asset change or a BOOK_NO change. The book's settings
				// and DEPR_METHOD come from the first row seen for that book.
				if (!Util.avoidNull(rs.getString("ASSET_NO")).equals(assetNo)
					|| !Util.avoidNull(rs.getString("ASSET_SUB_NO")).equals(assetSubNo)
					|| bookNo != rs.getInt("BOOK_NO")) {

					book = new FaBook();

					book.setBookNo(rs.getInt("BOOK_NO"));
					book.setBookName(rs.getString("BOOK_NAME"));
					book.setJOKYO_USE_KBN(rs.getInt("JOKYO_USE_KBN"));
					book.setASSYUKU_USE_KBN(rs.getInt("ASSYUKU_USE_KBN"));
					book.setGENSON_USE_KBN(rs.getInt("GENSON_USE_KBN"));
					book.setAccountBookDivision(CurrencyType.get(rs.getInt("ACCOUNT_BOOK_FLG")));
					book.setDEPR_METHOD(rs.getInt("DEPR_METHOD"));
					fa.addBook(book);
				}

				// A new trade starts on any change of asset, book, SWK_BOOK_NO, TRADE_NO or
				// TRANSACT_KBN.
				if (!Util.avoidNull(rs.getString("ASSET_NO")).equals(assetNo)
					|| !Util.avoidNull(rs.getString("ASSET_SUB_NO")).equals(assetSubNo)
					|| swkBookNo != rs.getInt("SWK_BOOK_NO")
					|| bookNo != rs.getInt("BOOK_NO")
					|| !Util.avoidNull(rs.getString("TRADE_NO")).equals(tradeNo)
					|| transactKbn != rs.getInt("TRANSACT_KBN")
					|| swkBookNo != rs.getInt("SWK_BOOK_NO")) {

					tradeDtl = mappintTradeDtl(rs);

					// A SWK_BOOK_NO equal to CurrencyType.KEY's value puts the trade in the book's
					// key list; any other value puts it in the functional list.
					if (rs.getInt("SWK_BOOK_NO") == CurrencyType.KEY.value) {
						tradeDtl.setCurType(CurrencyType.KEY);
						book.addTrade(tradeDtl);
					} else {
						tradeDtl.setCurType(CurrencyType.FUNCTIONAL);
						book.addFuncTrade(tradeDtl);
					}
				}

				// Each row adds one sub-detail to the current trade. A trade with three charge
				// departments arrives as three rows and yields one FaTradeDtl with three
				// FaTradeSubDtl.
				tradeDtl.addFaTradeSubDtl(mappingTradeSubDtl(rs));

				// Saved only after mapping, so the next row is compared with this one.
				assetNo = Util.avoidNull(rs.getString("ASSET_NO"));
				assetSubNo = Util.avoidNull(rs.getString("ASSET_SUB_NO"));
				swkBookNo = rs.getInt("SWK_BOOK_NO");
				bookNo = rs.getInt("BOOK_NO");
				tradeNo = Util.avoidNull(rs.getString("TRADE_NO"));
				transactKbn = rs.getInt("TRANSACT_KBN");
			}

			rs.close();
			DBUtil.close(statement);

		} catch (SQLException e) {
			// A database error is passed on to the caller
			throw e;
		} finally {
			// The connection is closed in finally, whether the query succeeds or throws.
			DBUtil.close(con);
		}

		return faList;
	}

	/**
	 * Builds one SELECT over FA_BASE_DTL joined to trades, sub-trades and master tables. Filters
	 * are added only for condition fields that are set: non-empty strings, and for most numbers,
	 * values other than -1. isSimulation true gives the UNION ALL half, which keeps only the
	 * listed trade kinds, skips the NendoBefore year and requires STATUS_KBN 0. Strings go in
	 * through SQLUtil.getParam and numbers through Integer.toString.
	 */
	protected String getFabaseAndTradeSql(FaSearchConditon condition, boolean isSimulation) {

		// The condition's current trade kinds joined with commas, for example [1, 3] gives "1, 3".
		// It stays empty when the list is null or empty.
		String trade = "";

		if (condition.getCurrentTradeKbnList() != null && !condition.getCurrentTradeKbnList().isEmpty()) {
			for (int i = 0; i < condition.getCurrentTradeKbnList().size(); i++) {

				trade += condition.getCurrentTradeKbnList().get(i);

				if (i != condition.getCurrentTradeKbnList().size() - 1) {
					trade += ", ";
				}
			}
		}

		// Both halves of the UNION ALL use this column list, and the mapping methods read these
		// columns by name. addColumnForCustomize's text lands right after base.DEPR_DATE, so any
		// extra columns need a leading comma.
		String sql = " SELECT " + " base.KAI_CODE, " + " env.KAI_NAME, " + " base.ASSET_NO, " + " base.ASSET_SUB_NO, "
			+ " base.ASSET_NAME, " + " base.ASSET_KBN, " + " base.ITEM_1, " + " base.ITEM_2, " + " base.ITEM_3, "
			+ " base.ITEM_4, " + " base.CONS_CODE, " + " cons.CONS_NAME, " + " cons.CONS_NAME_S, " + " base.DET_CODE, "
			+ " det.DET_NAME, " + " det.DET_NAME_S, " + " base.ASSET_GRP_CODE, " + " assetgrp.ASSET_GRP_NAME, "
			+ " assetgrp.ASSET_GRP_NAME_S, " + " base.KNR_CODE_1, " + " knr1.KNR_NAME_1, " + " knr1.KNR_NAME_S_1, "
			+ " base.KNR_CODE_2, " + " knr2.KNR_NAME_2, " + " knr2.KNR_NAME_S_2, " + " base.KNR_CODE_3, "
			+ " knr3.KNR_NAME_3, " + " knr3.KNR_NAME_S_3, " + " base.USE_KBN, " + " base.SYUTOKU_DATE, "
			+ " base.SYUTOKU_COST, " + " trade.TRADE_NO, " + " trade.SWK_BOOK_NO, " + " trade.BOOK_NO, "
			+ " book.BOOK_NAME, " + " trade.DEP_CODE, " + " knrdep.DEP_NAME_S, " + " trade.ASSET_ACT_FLG, "
			+ " trade.NENDO, " + " trade.TUKIDO_T, " + " trade.TUKIDO_S, " + " trade.TRANSACT_DATE, "
			+ " trade.TRANSACT_KBN, " + " trade.DEL_KBN, " + " trade.ASSETKIND_CODE, " + " asskind.ASSETKIND_NAME_S, "
			+ " asskindbook.DEPR_METHOD, " + " asskind.ASSETTYPE, " + " trade.DEPR_RATE, " + " trade.QUANTITY, "
			+ " trade.ESTIMATED_LIFE, " + " trade.CITY_CODE, " + " trade.BUY_TRI_CODE, "
			+ " buytri.TRI_NAME BUY_TRI_NAME, " + " trade.SYUTOKU_ZEI_CODE, " + " trade.SYUTOKU_ZEI_KBN, "
			+ " trade.SYUTOKU_ZEI_KIN, " + " trade.SELL_TRI_CODE, " + " selltri.TRI_NAME SELL_TRI_NAME, "
			+ " trade.JYOBAIKYAKU_KIN, " + " trade.BAIKYAKU_ZEI_CODE, " + " trade.BAIKYAKU_ZEI_KBN, "
			+ " trade.BAIKYAKU_ZEI_KIN, " + " trade.JYOBAIKYAKU_SONEKI_KIN, "
			+ " trade.IDO_BEFORE_ASSETKIND_CODE, " + " trade.IDO_BEFORE_DEP_CODE, " + " trade.VALUE_AMOUNT, "
			+ " trade.GENSON_DEPR_RATE, " + " trade.GENSON_STATUS, " + " trade.GENSON_STATUS_CODE, "
			+ " trade.TEK_CODE, " + " trade.TEK, " + " trade.BEGIN_SYUTOKU_COST, " + " trade.BEGIN_DEPR_COST, "
			+ " trade.BEGIN_GENSON_COST, " + " trade.BEGIN_BOKA_COST, " + " trade.INC_SYUTOKU_COST, "
			+ " trade.INC_DEPR_COST, " + " trade.INC_GENSON_COST, " + " trade.INC_BOKA_COST, "
			+ " trade.DEC_SYUTOKU_COST, " + " trade.DEC_DEPR_COST, " + " trade.DEC_GENSON_COST, "
			+ " trade.DEC_BOKA_COST, " + " trade.INC_BEGIN_BOKA_COST, " + " trade.DEPR_ASSURE_COST, "
			+ " trade.REV_COST, " + " trade.SALVAGE_AMOUNT, " + " trade.DEPR_LIM_AMOUNT, "
			+ " trade.DEN_DATE, " + " trade.DEN_NO, " + " trade.SINKOKU_VALUE_AMOUNT, "
			+ " trade.CHANGE_BEGIN_BOKA_COST, " + " trade.CHANGE_ESTIMATED_LIFE, " + " subtrade.CHARGE_DEP_CODE, "
			+ " chargedep.DEP_NAME_S CHARGE_DEP_NAME_S, " + " subtrade.CHARGE_RATE, " + " base.STATUS_KBN, "
			+ " trade.ESTIMATED_JOKYO, " + " trade.DISCOUNT_CASH_FLOW_RATE, " + " trade.BEGIN_JOKYO_SYUTOKU_COST, "
			+ " trade.INC_JOKYO_SYUTOKU_COST, " + " trade.DEC_JOKYO_SYUTOKU_COST, "
			+ " trade.BEGIN_JOKYO_BOKA_COST, " + " trade.INC_JOKYO_BOKA_COST, " + " trade.DEC_JOKYO_BOKA_COST, "
			+ " trade.INC_BEGIN_JOKYO_BOKA_COST, " + " trade.BEGIN_JOKYO_ZAN, " + " trade.INC_JOKYO_ZAN, "
			+ " trade.DEC_JOKYO_ZAN, " + " trade.BEGIN_JOKYO_PRINCIPAL, " + " trade.INC_JOKYO_PRINCIPAL, "
			+ " trade.DEC_JOKYO_PRINCIPAL," + " trade.REAL_JOKYO_COST, "
			+ " trade.ASSYUKU_METHOD, " + " trade.BEGIN_ASSYUKU_SYUTOKU_RESV, " + " trade.INC_ASSYUKU_SYUTOKU_RESV, "
			+ " trade.DEC_ASSYUKU_SYUTOKU_RESV, " + " trade.BEGIN_ASSYUKU_BOKA_RESV, "
			+ " trade.INC_ASSYUKU_BOKA_RESV, " + " trade.DEC_ASSYUKU_BOKA_RESV, "
			+ " trade.INC_BEGIN_ASSYUKU_BOKA_RESV,"
			+ " trade.REAL_JOKYO_COST, "
			+ " book.JOKYO_USE_KBN, "
			+ " book.ASSYUKU_USE_KBN,"
			+ " book.GENSON_USE_KBN, "
			+ " book.ACCOUNT_BOOK_FLG, "
			+ " base.DEPR_DATE "
			+ addColumnForCustomize()

			+ " FROM "
			+ " FA_BASE_DTL base "
			+ " INNER JOIN FA_TRADE_DTL trade "
			+ " ON	base.KAI_CODE = trade.KAI_CODE "
			+ " AND	base.ASSET_NO = trade.ASSET_NO "
			+ " AND	base.ASSET_SUB_NO = trade.ASSET_SUB_NO ";

		// Trades are kept only when DEL_KBN is 0, unless includeDelTrade is set.
		if (!condition.isIncludeDelTrade()) {
			sql += " AND	trade.DEL_KBN = 0 ";
		}

		// The simulation half filters by trade kind only when the list produced any, then takes
		// every year except NendoBefore.
		if (isSimulation) {
			if (!Util.isNullOrEmpty(trade)) {
				sql += " AND trade.TRANSACT_KBN IN (" + trade + ")";
			}

			sql += " AND trade.NENDO <> " + Integer.toString(condition.getNendoBefore());

		} else if (condition.getNendoBefore() != -1) {
			sql += " AND	trade.NENDO <= " + Integer.toString(condition.getNendoBefore());

			if (condition.getSyoriTukidoBefore() != -1) {
				sql += " AND	NOT (trade.NENDO = " + Integer.toString(condition.getNendoBefore())
					+ " AND	trade.TUKIDO_S > " + Integer.toString(condition.getSyoriTukidoBefore()) + ")";
			}

			if (condition.getTorihikiTukidoBefore() != -1) {
				sql += " AND	NOT (trade.NENDO = " + Integer.toString(condition.getNendoBefore())
					+ " AND	trade.TUKIDO_T > " + Integer.toString(condition.getTorihikiTukidoBefore()) + ")";
			}
		}

		// Keeps only assets that have any trade row in the ExistAtNendo year, whatever its
		// DEL_KBN.
		if (condition.getExistAtNendo() != -1) {
			sql += " AND	EXISTS ( "
				+ " SELECT 1 "
				+ " FROM "
				+ " FA_TRADE_DTL etrade "
				+ " WHERE "
				+ "base.KAI_CODE = etrade.KAI_CODE "
				+ " AND	base.ASSET_NO = etrade.ASSET_NO "
				+ " AND	base.ASSET_SUB_NO = etrade.ASSET_SUB_NO "
				+ " AND	etrade.NENDO = "
				+ Integer.toString(condition.getExistAtNendo()) + " ) ";
		}

		// The derived table picks MAX(NENDO) per asset among undeleted trades of condition's
		// company with NENDO at most NendoBefore. The inner join then keeps only trades of that
		// year.
		if (condition.isSearchFa()) {
			sql += " INNER JOIN "
				+ " (	"
				+ "    SELECT KAI_CODE , ASSET_NO , ASSET_SUB_NO , MAX(NENDO) NENDO FROM FA_TRADE_DTL "
				+ "     WHERE KAI_CODE = " + SQLUtil.getParam(condition.getKaiCode());

			sql += "	  AND	DEL_KBN = 0 " + "	  AND	NENDO <= " + Integer.toString(condition.getNendoBefore());

			sql += "    GROUP BY KAI_CODE , ASSET_NO , ASSET_SUB_NO " + " ) currtrade ";

			sql += " ON " + " trade.KAI_CODE    = currtrade.KAI_CODE " + " AND	trade.ASSET_NO    = currtrade.ASSET_NO "
				+ " AND	trade.ASSET_SUB_NO	= currtrade.ASSET_SUB_NO" + " AND	trade.NENDO    = currtrade.NENDO ";
		}

		// Only the sub-trade join is INNER, so a trade with no FA_TRADE_SUB_DTL row produces no
		// rows. The master joins are LEFT OUTER, so a missing master row leaves its name columns
		// null.
		sql += " LEFT OUTER JOIN ENV_MST env " + " ON trade.KAI_CODE = env.KAI_CODE " + " INNER JOIN FA_TRADE_SUB_DTL subtrade "
			+ " ON trade.KAI_CODE = subtrade.KAI_CODE " + " AND	trade.ASSET_NO = subtrade.ASSET_NO "
			+ " AND	trade.ASSET_SUB_NO = subtrade.ASSET_SUB_NO " + " AND trade.TRADE_NO = subtrade.TRADE_NO "
			+ " AND	trade.SWK_BOOK_NO = subtrade.SWK_BOOK_NO " + " AND	trade.BOOK_NO = subtrade.BOOK_NO "
			+ " AND	trade.TRANSACT_KBN = subtrade.TRANSACT_KBN " + " LEFT OUTER JOIN BMN_MST chargedep "
			+ " ON subtrade.KAI_CODE = chargedep.KAI_CODE " + " AND	subtrade.CHARGE_DEP_CODE = chargedep.DEP_CODE "
			+ " LEFT OUTER JOIN FA_CONS_MST cons " + " ON base.KAI_CODE = cons.KAI_CODE "
			+ " AND	base.CONS_CODE = cons.CONS_CODE " + " LEFT OUTER JOIN FA_DET_MST det "
			+ " ON base.KAI_CODE = det.KAI_CODE " + " AND	base.CONS_CODE = det.CONS_CODE "
			+ " AND	base.DET_CODE = det.DET_CODE " + " LEFT OUTER JOIN FA_ASSKIND_MST asskind "
			+ " ON trade.KAI_CODE = asskind.KAI_CODE " + " AND	trade.ASSETKIND_CODE = asskind.ASSETKIND_CODE "
			+ " LEFT OUTER JOIN FA_ASSKIND_BOOK_MST asskindbook " + " ON trade.KAI_CODE = asskindbook.KAI_CODE "
			+ " AND	trade.ASSETKIND_CODE = asskindbook.ASSETKIND_CODE "
			+ " AND	trade.BOOK_NO = asskindbook.BOOK_NO " + " LEFT OUTER JOIN BMN_MST knrdep "
			+ " ON trade.KAI_CODE = knrdep.KAI_CODE " + " AND	trade.DEP_CODE = knrdep.DEP_CODE "
			+ " LEFT OUTER JOIN FA_ASSET_GRP_MST assetgrp " + " ON base.KAI_CODE = assetgrp.KAI_CODE "
			+ " AND	base.ASSET_GRP_CODE = assetgrp.ASSET_GRP_CODE " + " LEFT OUTER JOIN FA_KNR1_MST knr1 "
			+ " ON base.KAI_CODE = knr1.KAI_CODE " + " AND	base.KNR_CODE_1 = knr1.KNR_CODE_1 "
			+ " LEFT OUTER JOIN FA_KNR2_MST knr2 " + " ON base.KAI_CODE = knr2.KAI_CODE "
			+ " AND	base.KNR_CODE_2 = knr2.KNR_CODE_2 " + " LEFT OUTER JOIN FA_KNR3_MST knr3 "
			+ " ON base.KAI_CODE = knr3.KAI_CODE " + " AND	base.KNR_CODE_3 = knr3.KNR_CODE_3 "
			+ " LEFT OUTER JOIN FA_BOOK_MST book " + " ON trade.KAI_CODE = book.KAI_CODE " + " AND	trade.BOOK_NO = book.BOOK_NO "
			+ " LEFT OUTER JOIN TRI_MST buytri " + " ON trade.KAI_CODE = buytri.KAI_CODE "
			+ " AND	trade.BUY_TRI_CODE = buytri.TRI_CODE " + " LEFT OUTER JOIN TRI_MST selltri "
			+ " ON trade.KAI_CODE = selltri.KAI_CODE "
			+ " AND	trade.SELL_TRI_CODE = selltri.TRI_CODE ";

		// Every query is limited to the condition's company code.
		sql += " WHERE " + " base.KAI_CODE = " + SQLUtil.getParam(condition.getKaiCode());

		if (!Util.isNullOrEmpty(condition.getAcqDateFrom())) {
			sql += " AND	base.SYUTOKU_DATE >= " + SQLUtil.getParam(DateUtil.toYMDString(condition.getAcqDateFrom()));
		}
		if (!Util.isNullOrEmpty(condition.getAcqDateTo())) {
			sql += " AND	base.SYUTOKU_DATE <= " + SQLUtil.getParam(DateUtil.toYMDString(condition.getAcqDateTo()));
		}

		if (!Util.isNullOrEmpty(condition.getAssetNo())) {
			sql += " AND	base.ASSET_NO = " + SQLUtil.getParam(condition.getAssetNo());
		}

		// Applied only when the prefix holds something besides % signs. A % is appended, so A1
		// becomes a LIKE on A1%.
		if (!Util.isNullOrEmpty(condition.getAssetNoFront())
			&& !Util.isNullOrEmpty(condition.getAssetNoFront().replace("%", ""))) {
			sql += " AND	base.ASSET_NO LIKE "
				+ SQLUtil.getParam(condition.getAssetNoFront() + "%");
		}

		if (!Util.isNullOrEmpty(condition.getAssetNoFrom())) {
			sql += " AND	base.ASSET_NO >= " + SQLUtil.getParam(condition.getAssetNoFrom());
		}

		if (!Util.isNullOrEmpty(condition.getAssetNoTo())) {
			sql += " AND	base.ASSET_NO <= " + SQLUtil.getParam(condition.getAssetNoTo());
		}

		if (!Util.isNullOrEmpty(condition.getAssetSubNo())) {
			sql += " AND	base.ASSET_SUB_NO = " + SQLUtil.getParam(condition.getAssetSubNo());
		}

		// Unlike the asset-number prefix, this pattern is used exactly as given, so any wildcards
		// come from the caller.
		if (!Util.isNullOrEmpty(condition.getAssetSubNoFront())
			&& !Util.isNullOrEmpty(condition.getAssetSubNoFront().replace("%", ""))) {
			sql += " AND	base.ASSET_SUB_NO LIKE "
				+ SQLUtil.getParam(condition.getAssetSubNoFront());
		}

		// Lower bound on the pair (ASSET_NO, ASSET_SUB_NO) using AssetNoFrom. For example, from
		// A2/03 keeps A3/01 and A2/05 but drops A2/01.
		if (!Util.isNullOrEmpty(condition.getAssetSubNoFrom())) {
			sql += " AND	(base.ASSET_NO > "
				+ SQLUtil.getParam(condition.getAssetNoFrom()) + " OR	(base.ASSET_NO = "
				+ SQLUtil.getParam(condition.getAssetNoFrom()) + " AND	base.ASSET_SUB_NO >= "
				+ SQLUtil.getParam(condition.getAssetSubNoFrom()) + "))";
		}

		// Matching upper bound using AssetNoTo. For example, to A2/03 keeps A1/09 and A2/02 but
		// drops A2/04.
		if (!Util.isNullOrEmpty(condition.getAssetSubNoTo())) {
			sql += " AND	(base.ASSET_NO < "
				+ SQLUtil.getParam(condition.getAssetNoTo()) + " OR	(base.ASSET_NO = "
				+ SQLUtil.getParam(condition.getAssetNoTo()) + " AND	base.ASSET_SUB_NO <= "
				+ SQLUtil.getParam(condition.getAssetSubNoTo()) + "))";
		}

		// Name pattern used as given, and applied only when it holds more than % signs.
		if (!Util.isNullOrEmpty(condition.getAssetNameLike())
			&& !Util.isNullOrEmpty(condition.getAssetNameLike().replace("%", ""))) {
			sql += " AND	base.ASSET_NAME LIKE "
				+ SQLUtil.getParam(condition.getAssetNameLike());
		}

		// Keeps assets that have a trade with this number in any year or book, whatever its
		// DEL_KBN.
		if (!Util.isNullOrEmpty(condition.getExistsTradeNo())) {
			sql += " AND	EXISTS ( " + " SELECT 1 " + " FROM	FA_TRADE_DTL existsTrade "
				+ " WHERE	base.KAI_CODE = existsTrade.KAI_CODE  " + " AND	base.ASSET_NO = existsTrade.ASSET_NO "
				+ " AND	base.ASSET_SUB_NO = existsTrade.ASSET_SUB_NO " + " AND	existsTrade.TRADE_NO = "
				+ SQLUtil.getParam(condition.getExistsTradeNo()) + " ) ";
		}

		// Current-trade kind filter for the normal half. It is an EXISTS over a derived table
		// called currentTrade holding each asset's latest trade, whose TRANSACT_KBN must be in the
		// list. The EXISTS is closed after the optional impairment-date test.
		if (condition.getCurrentTradeKbnList() != null && !condition.getCurrentTradeKbnList().isEmpty()
			&& !isSimulation) {

			// With a book number, it takes the highest undeleted TRADE_NO per asset and book, up
			// to NendoBefore when set, and that book must be condition's BookNo.
			if (condition.getBookNo() != -1) {

				sql += " AND	EXISTS ( " + " SELECT 1 " + " FROM	" + " ( "
					+ " SELECT	trade.KAI_CODE, " + "			trade.TRADE_NO, "
					+ "			trade.ASSET_NO, " + "			trade.ASSET_SUB_NO, "
					+ "			trade.BOOK_NO, " + "			trade.TRANSACT_KBN, "
					+ "			trade.TRANSACT_DATE " + " FROM " + " FA_TRADE_DTL trade "
					+ " 	INNER JOIN ( "
					+ " SELECT "
					+ " KAI_CODE, "
					+ " MAX(TRADE_NO) TRADE_NO, "
					+ " BOOK_NO, "
					+ " ASSET_NO, "
					+ " ASSET_SUB_NO "
					+ " FROM "
					+ " FA_TRADE_DTL "
					+ " WHERE KAI_CODE = "
					+ SQLUtil.getParam(condition.getKaiCode())
					+ " AND   DEL_KBN = 0 ";

				if (condition.getNendoBefore() != -1) {
					sql += " AND	NENDO <= " + Integer.toString(condition.getNendoBefore());
				}

				sql += " GROUP BY " + " KAI_CODE, " + " BOOK_NO, " + " ASSET_NO, " + " ASSET_SUB_NO   "
					+ " ) currentTrade " + " ON  trade.KAI_CODE = currentTrade.KAI_CODE "
					+ " AND trade.TRADE_NO = currentTrade.TRADE_NO "
					+ " AND trade.BOOK_NO = currentTrade.BOOK_NO "
					+ " AND trade.ASSET_NO = currentTrade.ASSET_NO "
					+ " AND trade.ASSET_SUB_NO = currentTrade.ASSET_SUB_NO " + " ) currentTrade "

					+ " WHERE	base.KAI_CODE = currentTrade.KAI_CODE "
					+ " AND	base.ASSET_NO = currentTrade.ASSET_NO "
					+ " AND	base.ASSET_SUB_NO = currentTrade.ASSET_SUB_NO "
					+ " AND	currentTrade.BOOK_NO = " + Integer.toString(condition.getBookNo());

			} else {

				// When the kind list is exactly "1", it takes the highest undeleted kind-1 trade
				// per asset. This applies only if no later undeleted trade of a kind other than 0
				// exists. No year limit applies in this branch.
				if ("1".equals(trade)) {
					sql += " AND	EXISTS ( " + " SELECT 1 " + " FROM	" + " ( "
						+ " SELECT	trade.KAI_CODE, " + "			trade.TRADE_NO, "
						+ "			trade.ASSET_NO, " + "			trade.ASSET_SUB_NO, "
						+ "			trade.BOOK_NO, " + "			trade.TRANSACT_KBN, "
						+ "			trade.TRANSACT_DATE " + " FROM " + " FA_TRADE_DTL trade "
						+ " 	INNER JOIN ( "
						+ " SELECT "
						+ " KAI_CODE, "
						+ " MIN(BOOK_NO), "
						+ " MAX(TRADE_NO) TRADE_NO, "
						+ " ASSET_NO, "
						+ " ASSET_SUB_NO "
						+ " FROM "
						+ " FA_TRADE_DTL dtl "
						+ " WHERE KAI_CODE = "
						+ SQLUtil.getParam(condition.getKaiCode())
						+ " AND   TRANSACT_KBN = 1 "
						+ " AND   DEL_KBN = 0 ";

					sql += " GROUP BY "
						+ " KAI_CODE, "
						+ " ASSET_NO, "
						+ " ASSET_SUB_NO "
						+ " HAVING NOT EXISTS ( "
						+ "    SELECT 1 "
						+ "    FROM   FA_TRADE_DTL dtl2 "
						+ "    WHERE  dtl2.KAI_CODE = dtl.KAI_CODE "
						+ "    AND    dtl2.ASSET_NO = dtl.ASSET_NO "
						+ "    AND    dtl2.ASSET_SUB_NO = dtl.ASSET_SUB_NO "
						+ "    AND    dtl2.TRADE_NO > MAX(dtl.TRADE_NO) "
						+ "    AND    dtl2.TRANSACT_KBN <> 0 "
						+ "    AND    dtl2.DEL_KBN = 0 "
						+ "  ) "
						+ ") initTrade "
						+ " ON  trade.KAI_CODE = initTrade.KAI_CODE "
						+ " AND trade.TRADE_NO = initTrade.TRADE_NO "
						+ " AND trade.ASSET_NO = initTrade.ASSET_NO "
						+ " AND trade.ASSET_SUB_NO = initTrade.ASSET_SUB_NO "
						+ " ) currentTrade " + " WHERE	base.KAI_CODE = currentTrade.KAI_CODE "
						+ " AND	base.ASSET_NO = currentTrade.ASSET_NO "
						+ " AND	base.ASSET_SUB_NO = currentTrade.ASSET_SUB_NO "
						+ " AND	trade.BOOK_NO = currentTrade.BOOK_NO ";

				} else {

					// Otherwise it takes the highest undeleted trade per asset across all books,
					// up to NendoBefore when set.
					sql += " AND	EXISTS ( " + " SELECT 1 " + " FROM	" + " ( "
						+ " SELECT	trade.KAI_CODE, " + "			trade.TRADE_NO, "
						+ "			trade.ASSET_NO, " + "			trade.ASSET_SUB_NO, "
						+ "			trade.BOOK_NO, " + "			trade.TRANSACT_KBN, "
						+ "			trade.TRANSACT_DATE " + " FROM " + " FA_TRADE_DTL trade "
						+ " 	INNER JOIN ( "
						+ " SELECT "
						+ " KAI_CODE, "
						+ " MIN(BOOK_NO), "
						+ " MAX(TRADE_NO) TRADE_NO, "
						+ " ASSET_NO, "
						+ " ASSET_SUB_NO "
						+ " FROM "
						+ " FA_TRADE_DTL "
						+ " WHERE KAI_CODE = "
						+ SQLUtil.getParam(condition.getKaiCode())
						+ " AND   DEL_KBN = 0 ";

					if (condition.getNendoBefore() != -1) {
						sql += " AND NENDO <= " + Integer.toString(condition.getNendoBefore());
					}

					sql += " GROUP BY " + " KAI_CODE, " + " ASSET_NO, " + " ASSET_SUB_NO    " + " ) currentTrade "
						+ " ON  trade.KAI_CODE = currentTrade.KAI_CODE "
						+ " AND trade.TRADE_NO = currentTrade.TRADE_NO "
						+ " AND trade.ASSET_NO = currentTrade.ASSET_NO "
						+ " AND trade.ASSET_SUB_NO = currentTrade.ASSET_SUB_NO " + " ) currentTrade "
						+ " WHERE	base.KAI_CODE = currentTrade.KAI_CODE "
						+ " AND	base.ASSET_NO = currentTrade.ASSET_NO "
						+ " AND	base.ASSET_SUB_NO = currentTrade.ASSET_SUB_NO "
						+ " AND	trade.BOOK_NO = currentTrade.BOOK_NO ";
				}
			}

			// Optionally, the current trade's TRANSACT_DATE must equal ImpairmentDate, compared
			// through its YMD string.
			if (condition.getImpairmentDate() != null) {
				sql += " AND	currentTrade.TRANSACT_DATE = "
					+ SQLUtil.getParam(DateUtil.toYMDString(condition.getImpairmentDate()));
			}

			// Closes the EXISTS opened above and applies the kind list, for example IN (2, 3).
			sql += " AND	currentTrade.TRANSACT_KBN IN (" + trade + ")) ";
		}

		// Simulation rows come only from assets whose STATUS_KBN is 0.
		if (isSimulation) {
			sql += " AND base.STATUS_KBN = 0 ";
		}

		// ASSET_KBN 1 rows are dropped unless isAsset is set, and ASSET_KBN 2 rows unless
		// isAssetSub is set. Clearing both leaves only other ASSET_KBN values.
		if (!condition.isAsset()) {
			sql += " AND	base.ASSET_KBN <> 1 ";
		}

		if (!condition.isAssetSub()) {
			sql += " AND	base.ASSET_KBN <> 2 ";
		}

		if (!Util.isNullOrEmpty(condition.getAssetGroup())) {
			sql += " AND	base.ASSET_GRP_CODE = " + SQLUtil.getParam(condition.getAssetGroup());
		}

		// Prefix match: the code is given with a % appended.
		if (!Util.isNullOrEmpty(condition.getAssetGroupFront())) {
			sql += " AND	base.ASSET_GRP_CODE LIKE "
				+ SQLUtil.getParam(condition.getAssetGroupFront() + "%");
		}

		// Contains match on the group's short name, with % on both sides.
		if (!Util.isNullOrEmpty(condition.getAssetGroupNamesLike())) {
			sql += " AND	assetgrp.ASSET_GRP_NAME_S LIKE "
				+ SQLUtil.getParam("%" + condition.getAssetGroupNamesLike() + "%");
		}

		// Limits rows to one book; -1 means all books.
		if (condition.getSelectedBookNo() != -1) {
			sql += " AND	" + "trade.BOOK_NO = " + condition.getSelectedBookNo();
		}

		return sql;
	}

	/**
	 * This is the order the grouping in getFaBaseAndTrade depends on. CHARGE_DEP_CODE comes last
	 * so sub-details within a trade are ordered. The columns are unqualified so the ORDER BY
	 * applies to the whole UNION ALL result.
	 */
	protected String getFaBaseAndTradeSortSql(FaSearchConditon condition) {

		String sql = " ORDER BY ";

		if (condition.isGroupByAssetGroup()) {
			sql += " ASSET_GRP_CODE, ";
		}

		sql += " ASSET_NO, "
			+ " ASSET_SUB_NO, "
			+ " BOOK_NO, "
			+ " SWK_BOOK_NO,"
			+ " TRADE_NO, "
			+ " TRANSACT_KBN, "
			+ " CHARGE_DEP_CODE ";

		return sql;
	}

	protected String addColumnForCustomize() {
		// No extra columns by default. An override's text is inserted right after base.DEPR_DATE
		// in every SELECT built here.
		return "";
	}

	/**
	 * Maps the base columns of an asset's first row. It also builds code-and-name copies of the
	 * construction, detail, asset group and three management masters. Each master object is
	 * created even when its LEFT JOIN found nothing, so getAssetGroup() in getFa is non-null for
	 * assets built here.
	 */
	protected FaBaseDtl mappingBase(ResultSet rs) throws Exception {

		FaBaseDtl base = createFaBaseDtl();
		base.setKAI_CODE(rs.getString("KAI_CODE"));
		base.setASSET_NO(rs.getString("ASSET_NO"));
		base.setASSET_SUB_NO(rs.getString("ASSET_SUB_NO"));
		base.setASSET_NAME(rs.getString("ASSET_NAME"));
		base.setASSET_KBN(rs.getInt("ASSET_KBN"));
		base.setITEM_1(rs.getString("ITEM_1"));
		base.setITEM_2(rs.getString("ITEM_2"));
		base.setITEM_3(rs.getString("ITEM_3"));
		base.setITEM_4(rs.getString("ITEM_4"));

		FaConstructionMst cons = new FaConstructionMst();
		cons.setKAI_CODE(rs.getString("KAI_CODE"));
		cons.setCONS_CODE(rs.getString("CONS_CODE"));
		cons.setCONS_NAME(rs.getString("CONS_NAME"));
		cons.setCONS_NAME_S(rs.getString("CONS_NAME_S"));
		base.setCons(cons);

		FaDetailMst det = new FaDetailMst();
		det.setKAI_CODE(rs.getString("KAI_CODE"));
		det.setDET_CODE(rs.getString("DET_CODE"));
		det.setDET_NAME(rs.getString("DET_NAME"));
		det.setDET_NAME_S(rs.getString("DET_NAME_S"));
		base.setDet(det);

		FaAssetGroupMst assetGrp = new FaAssetGroupMst();
		assetGrp.setKAI_CODE(rs.getString("KAI_CODE"));
		assetGrp.setASSET_GRP_CODE(rs.getString("ASSET_GRP_CODE"));
		assetGrp.setASSET_GRP_NAME(rs.getString("ASSET_GRP_NAME"));
		assetGrp.setASSET_GRP_NAME_S(rs.getString("ASSET_GRP_NAME_S"));
		base.setAssetGroup(assetGrp);

		FaKnr1Mst knr1 = new FaKnr1Mst();
		knr1.setKAI_CODE(rs.getString("KAI_CODE"));
		knr1.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
		knr1.setKNR_NAME_1(rs.getString("KNR_NAME_1"));
		knr1.setKNR_NAME_S_1(rs.getString("KNR_NAME_S_1"));
		base.setKnr1(knr1);

		FaKnr2Mst knr2 = new FaKnr2Mst();
		knr2.setKAI_CODE(rs.getString("KAI_CODE"));
		knr2.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
		knr2.setKNR_NAME_2(rs.getString("KNR_NAME_2"));
		knr2.setKNR_NAME_S_2(rs.getString("KNR_NAME_S_2"));
		base.setKnr2(knr2);

		FaKnr3Mst knr3 = new FaKnr3Mst();
		knr3.setKAI_CODE(rs.getString("KAI_CODE"));
		knr3.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
		knr3.setKNR_NAME_3(rs.getString("KNR_NAME_3"));
		knr3.setKNR_NAME_S_3(rs.getString("KNR_NAME_S_3"));
		base.setKnr3(knr3);

		base.setUSE_KBN(rs.getInt("USE_KBN"));
		base.setSYUTOKU_DATE(rs.getDate("SYUTOKU_DATE"));
		base.setSYUTOKU_COST(rs.getBigDecimal("SYUTOKU_COST"));

		base.setSTATUS_KBN(rs.getInt("STATUS_KBN"));

		base.setDEPR_DATE(rs.getDate("DEPR_DATE"));

		return base;
	}

	/**
	 * Factory used by mappingBase; an override can return a subclass for mappingBase to fill.
	 */
	protected FaBaseDtl createFaBaseDtl() {
		return new FaBaseDtl();
	}

	/**
	 * Builds one trade from the current row. SYUTOKU_DATE and DEPR_DATE come from the base table,
	 * and DEPR_METHOD comes from the asset-kind book master joined on the trade's book.
	 */
	protected FaTradeDtl mappintTradeDtl(ResultSet rs) throws Exception {
		FaTradeDtl dtl = new FaTradeDtl();
		dtl.setKAI_CODE(rs.getString("KAI_CODE"));
		dtl.setKAI_NAME(rs.getString("KAI_NAME"));
		dtl.setTRADE_NO(rs.getString("TRADE_NO"));
		dtl.setBOOK_NO(rs.getInt("BOOK_NO"));
		dtl.setASSET_NO(rs.getString("ASSET_NO"));
		dtl.setASSET_SUB_NO(rs.getString("ASSET_SUB_NO"));
		dtl.setASSET_NAME(rs.getString("ASSET_NAME"));
		dtl.setDEP_CODE(rs.getString("DEP_CODE"));
		dtl.setDEP_NAME_S(rs.getString("DEP_NAME_S"));
		dtl.setASSET_ACT_FLG(rs.getInt("ASSET_ACT_FLG"));
		dtl.setNENDO(rs.getInt("NENDO"));
		dtl.setTUKIDO_T(rs.getInt("TUKIDO_T"));
		dtl.setTUKIDO_S(rs.getInt("TUKIDO_S"));
		dtl.setSYUTOKU_DATE(rs.getDate("SYUTOKU_DATE"));
		dtl.setTRANSACT_DATE(rs.getDate("TRANSACT_DATE"));
		dtl.setTRANSACT_KBN(rs.getInt("TRANSACT_KBN"));
		dtl.setDEL_KBN(rs.getInt("DEL_KBN"));
		dtl.setASSETKIND_CODE(rs.getString("ASSETKIND_CODE"));
		dtl.setASSETKIND_NAME_S(rs.getString("ASSETKIND_NAME_S"));
		dtl.setDEPR_METHOD(rs.getInt("DEPR_METHOD"));
		dtl.setDEPR_RATE(rs.getBigDecimal("DEPR_RATE"));
		dtl.setASSETTYPE(rs.getInt("ASSETTYPE"));
		dtl.setQUANTITY(rs.getBigDecimal("QUANTITY"));
		dtl.setESTIMATED_LIFE(rs.getBigDecimal("ESTIMATED_LIFE"));
		dtl.setCITY_CODE(rs.getString("CITY_CODE"));
		dtl.setBUY_TRI_CODE(rs.getString("BUY_TRI_CODE"));
		dtl.setBUY_TRI_NAME(rs.getString("BUY_TRI_NAME"));
		dtl.setSYUTOKU_ZEI_CODE(rs.getString("SYUTOKU_ZEI_CODE"));
		dtl.setSYUTOKU_ZEI_KBN(rs.getInt("SYUTOKU_ZEI_KBN"));
		dtl.setSYUTOKU_ZEI_KIN(rs.getBigDecimal("SYUTOKU_ZEI_KIN"));
		dtl.setSELL_TRI_CODE(rs.getString("SELL_TRI_CODE"));
		dtl.setSELL_TRI_NAME(rs.getString("SELL_TRI_NAME"));
		dtl.setJYOBAIKYAKU_KIN(rs.getBigDecimal("JYOBAIKYAKU_KIN"));
		dtl.setBAIKYAKU_ZEI_CODE(rs.getString("BAIKYAKU_ZEI_CODE"));
		dtl.setBAIKYAKU_ZEI_KBN(rs.getInt("BAIKYAKU_ZEI_KBN"));
		dtl.setBAIKYAKU_ZEI_KIN(rs.getBigDecimal("BAIKYAKU_ZEI_KIN"));
		dtl.setJYOBAIKYAKU_SONEKI_KIN(rs.getBigDecimal("JYOBAIKYAKU_SONEKI_KIN"));
		dtl.setIDO_BEFORE_ASSETKIND_CODE(rs.getString("IDO_BEFORE_ASSETKIND_CODE"));
		dtl.setIDO_BEFORE_DEP_CODE(rs.getString("IDO_BEFORE_DEP_CODE"));
		dtl.setVALUE_AMOUNT(rs.getBigDecimal("VALUE_AMOUNT"));
		dtl.setGENSON_DEPR_RATE(rs.getBigDecimal("GENSON_DEPR_RATE"));
		dtl.setGENSON_STATUS(rs.getInt("GENSON_STATUS"));
		dtl.setGENSON_STATUS_CODE(rs.getString("GENSON_STATUS_CODE"));
		dtl.setTEK_CODE(rs.getString("TEK_CODE"));
		dtl.setTEK(rs.getString("TEK"));
		dtl.setBEGIN_SYUTOKU_COST(rs.getBigDecimal("BEGIN_SYUTOKU_COST"));
		dtl.setBEGIN_DEPR_COST(rs.getBigDecimal("BEGIN_DEPR_COST"));
		dtl.setBEGIN_GENSON_COST(rs.getBigDecimal("BEGIN_GENSON_COST"));
		dtl.setBEGIN_BOKA_COST(rs.getBigDecimal("BEGIN_BOKA_COST"));
		dtl.setINC_SYUTOKU_COST(rs.getBigDecimal("INC_SYUTOKU_COST"));
		dtl.setINC_DEPR_COST(rs.getBigDecimal("INC_DEPR_COST"));
		dtl.setINC_GENSON_COST(rs.getBigDecimal("INC_GENSON_COST"));
		dtl.setINC_BOKA_COST(rs.getBigDecimal("INC_BOKA_COST"));
		dtl.setDEC_SYUTOKU_COST(rs.getBigDecimal("DEC_SYUTOKU_COST"));
		dtl.setDEC_DEPR_COST(rs.getBigDecimal("DEC_DEPR_COST"));
		dtl.setDEC_GENSON_COST(rs.getBigDecimal("DEC_GENSON_COST"));
		dtl.setDEC_BOKA_COST(rs.getBigDecimal("DEC_BOKA_COST"));
		dtl.setINC_BEGIN_BOKA_COST(rs.getBigDecimal("INC_BEGIN_BOKA_COST"));
		dtl.setREV_COST(rs.getBigDecimal("REV_COST"));
		dtl.setDEPR_ASSURE_COST(rs.getBigDecimal("DEPR_ASSURE_COST"));
		dtl.setSALVAGE_AMOUNT(rs.getBigDecimal("SALVAGE_AMOUNT"));
		dtl.setDEPR_LIM_AMOUNT(rs.getBigDecimal("DEPR_LIM_AMOUNT"));
		dtl.setDEN_DATE(rs.getDate("DEN_DATE"));
		dtl.setDEN_NO(rs.getString("DEN_NO"));

		dtl.setSINKOKU_VALUE_AMOUNT(rs.getBigDecimal("SINKOKU_VALUE_AMOUNT"));
		dtl.setCHANGE_BEGIN_BOKA_COST(rs.getBigDecimal("CHANGE_BEGIN_BOKA_COST"));
		dtl.setCHANGE_ESTIMATED_LIFE(rs.getBigDecimal("CHANGE_ESTIMATED_LIFE"));

		dtl.setESTIMATED_JOKYO(rs.getBigDecimal("ESTIMATED_JOKYO"));
		dtl.setDISCOUNT_CASH_FLOW_RATE(rs.getBigDecimal("DISCOUNT_CASH_FLOW_RATE"));
		dtl.setBEGIN_JOKYO_SYUTOKU_COST(rs.getBigDecimal("BEGIN_JOKYO_SYUTOKU_COST"));
		dtl.setINC_JOKYO_SYUTOKU_COST(rs.getBigDecimal("INC_JOKYO_SYUTOKU_COST"));
		dtl.setDEC_JOKYO_SYUTOKU_COST(rs.getBigDecimal("DEC_JOKYO_SYUTOKU_COST"));
		dtl.setBEGIN_JOKYO_BOKA_COST(rs.getBigDecimal("BEGIN_JOKYO_BOKA_COST"));
		dtl.setINC_JOKYO_BOKA_COST(rs.getBigDecimal("INC_JOKYO_BOKA_COST"));
		dtl.setDEC_JOKYO_BOKA_COST(rs.getBigDecimal("DEC_JOKYO_BOKA_COST"));
		dtl.setINC_BEGIN_JOKYO_BOKA_COST(rs.getBigDecimal("INC_BEGIN_JOKYO_BOKA_COST"));
		dtl.setBEGIN_JOKYO_ZAN(rs.getBigDecimal("BEGIN_JOKYO_ZAN"));
		dtl.setINC_JOKYO_ZAN(rs.getBigDecimal("INC_JOKYO_ZAN"));
		dtl.setDEC_JOKYO_ZAN(rs.getBigDecimal("DEC_JOKYO_ZAN"));
		dtl.setBEGIN_JOKYO_PRINCIPAL(rs.getBigDecimal("BEGIN_JOKYO_PRINCIPAL"));
		dtl.setINC_JOKYO_PRINCIPAL(rs.getBigDecimal("INC_JOKYO_PRINCIPAL"));
		dtl.setDEC_JOKYO_PRINCIPAL(rs.getBigDecimal("DEC_JOKYO_PRINCIPAL"));
		dtl.setREAL_JOKYO_COST(rs.getBigDecimal("REAL_JOKYO_COST"));

		dtl.setASSYUKU_METHOD(rs.getInt("ASSYUKU_METHOD"));
		dtl.setBEGIN_ASSYUKU_SYUTOKU_RESV(rs.getBigDecimal("BEGIN_ASSYUKU_SYUTOKU_RESV"));
		dtl.setINC_ASSYUKU_SYUTOKU_RESV(rs.getBigDecimal("INC_ASSYUKU_SYUTOKU_RESV"));
		dtl.setDEC_ASSYUKU_SYUTOKU_RESV(rs.getBigDecimal("DEC_ASSYUKU_SYUTOKU_RESV"));
		dtl.setBEGIN_ASSYUKU_BOKA_RESV(rs.getBigDecimal("BEGIN_ASSYUKU_BOKA_RESV"));
		dtl.setINC_ASSYUKU_BOKA_RESV(rs.getBigDecimal("INC_ASSYUKU_BOKA_RESV"));
		dtl.setDEC_ASSYUKU_BOKA_RESV(rs.getBigDecimal("DEC_ASSYUKU_BOKA_RESV"));
		dtl.setINC_BEGIN_ASSYUKU_BOKA_RESV(rs.getBigDecimal("INC_BEGIN_ASSYUKU_BOKA_RESV"));

		dtl.setDEPR_DATE(rs.getDate("DEPR_DATE"));

		return dtl;
	}

	/**
	 * One sub-detail per row: the charge department, its short name from BMN_MST and the charge
	 * rate.
	 */
	protected FaTradeSubDtl mappingTradeSubDtl(ResultSet rs) throws Exception {

		FaTradeSubDtl dtl = new FaTradeSubDtl();

		dtl.setKAI_CODE(rs.getString("KAI_CODE"));
		dtl.setTRADE_NO(rs.getString("TRADE_NO"));
		dtl.setTRANSACT_KBN(rs.getInt("TRANSACT_KBN"));
		dtl.setBOOK_NO(rs.getInt("BOOK_NO"));
		dtl.setASSET_NO(rs.getString("ASSET_NO"));
		dtl.setASSET_SUB_NO(rs.getString("ASSET_SUB_NO"));
		dtl.setCHARGE_DEP_CODE(rs.getString("CHARGE_DEP_CODE"));
		dtl.setCHARGE_DEP_NAME_S(rs.getString("CHARGE_DEP_NAME_S"));
		dtl.setCHARGE_RATE(rs.getBigDecimal("CHARGE_RATE"));
		return dtl;
	}

	/**
	 * Builds a fresh condition for one asset and book, with SwkBookNo set to the currency type's
	 * value, and returns FaDeprDtlDao.getData's list unchanged. depCode and asstKindCode are
	 * passed on as they are, null included.
	 */
	protected List<FaDeprDtl> getDepr(String kaiCode,
		String assetNo,
		String subAssetNo,
		int bookNo,
		CurrencyType type,
		int nendo,
		String depCode,
		String asstKindCode) {

		FaDeprDtlDao dao = (FaDeprDtlDao) getComponent(FaDeprDtlDao.class);

		FaSearchConditon condition = new FaSearchConditon();
		condition.setKaiCode(kaiCode);
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(subAssetNo);
		condition.setBookNo(bookNo);
		condition.setNendoBefore(nendo);
		condition.setSwkBookNo(type.value);
		condition.setDepCode(depCode);
		condition.setAssetKindCode(asstKindCode);

		List<FaDeprDtl> deprList = dao.getData(condition);

		return deprList;
	}

	/**
	 * Same condition as getDepr, queried through FaAssyukuDtlDao; the list is returned unchanged.
	 */
	protected List<FaAssyukuDtl> getAssyuku(String kaiCode,
		String assetNo,
		String subAssetNo,
		int bookNo,
		CurrencyType type,
		int nendo,
		String depCode,
		String asstKindCode) {

		FaAssyukuDtlDao dao = (FaAssyukuDtlDao) getComponent(FaAssyukuDtlDao.class);

		FaSearchConditon condition = new FaSearchConditon();
		condition.setKaiCode(kaiCode);
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(subAssetNo);
		condition.setBookNo(bookNo);
		condition.setNendoBefore(nendo);
		condition.setSwkBookNo(type.value);
		condition.setDepCode(depCode);
		condition.setAssetKindCode(asstKindCode);

		List<FaAssyukuDtl> deprList = dao.getData(condition);

		return deprList;
	}

	/**
	 * Same condition as getDepr, queried through FaJokyoDtlDao; the list is returned unchanged.
	 */
	protected List<FaJokyoDtl> getJokyo(String kaiCode,
		String assetNo,
		String subAssetNo,
		int bookNo,
		CurrencyType type,
		int nendo,
		String depCode,
		String asstKindCode) {

		FaJokyoDtlDao dao = (FaJokyoDtlDao) getComponent(FaJokyoDtlDao.class);

		FaSearchConditon condition = new FaSearchConditon();
		condition.setKaiCode(kaiCode);
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(subAssetNo);
		condition.setBookNo(bookNo);
		condition.setNendoBefore(nendo);
		condition.setSwkBookNo(type.value);
		condition.setDepCode(depCode);
		condition.setAssetKindCode(asstKindCode);

		List<FaJokyoDtl> deprList = dao.getData(condition);

		return deprList;
	}

	/**
	 * Same condition as getDepr, queried through FaInterestDtlDao; the list is returned unchanged.
	 */
	protected List<FaInterestDtl> getInterest(String kaiCode,
		String assetNo,
		String subAssetNo,
		int bookNo,
		CurrencyType type,
		int nendo,
		String depCode,
		String asstKindCode) {

		FaInterestDtlDao dao = (FaInterestDtlDao) getComponent(FaInterestDtlDao.class);

		FaSearchConditon condition = new FaSearchConditon();
		condition.setKaiCode(kaiCode);
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(subAssetNo);
		condition.setBookNo(bookNo);
		condition.setNendoBefore(nendo);
		condition.setSwkBookNo(type.value);
		condition.setDepCode(depCode);
		condition.setAssetKindCode(asstKindCode);

		List<FaInterestDtl> interestList = dao.getData(condition);

		return interestList;
	}


}
