/*
 * Reads valuable securities together with their books and trade rows through one outer-joined
 * query, and shapes them into object trees. get assembles the SQL from a VsSearchCondition and
 * hands the sorted ResultSet to mapping. mapping walks the rows once and groups them into
 * ValuableSecurities, then a VsBook per book number, then one VsTradeDtl per row. get then drops
 * holdings whose remaining lot is zero or less unless their current trade's date matches the
 * company's fiscal period term through isAccountTermEqual. getOne runs get and keeps its first
 * element.
 */
package jp.co.zaltefen.trans2.vs.logic;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.vs.difine.AccountLinkDivision;
import jp.co.zaltefen.trans2.vs.difine.AmortizedCostMethod;
import jp.co.zaltefen.trans2.vs.difine.Classification;
import jp.co.zaltefen.trans2.vs.difine.DeleteFlag;
import jp.co.zaltefen.trans2.vs.difine.MarketValueAccountingDivision;
import jp.co.zaltefen.trans2.vs.difine.TaxEffect;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.entity.VsBook;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryConfigByBook;
import jp.co.zaltefen.trans2.vs.model.securities.VsBaseDtl;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;

public class ValuableSecuritiesGetterImpl extends TModel implements ValuableSecuritiesGetter {

	@Override
	public List<ValuableSecurities> get(VsSearchCondition condition) throws TException {

		SQLCreator sql = new SQLCreator();
		Connection conn = DBUtil.getConnection();
		// Receives only the securities that pass the remaining-lot check below; the mapped list
		// itself is not returned.
		List<ValuableSecurities> excludeZeroList = new ArrayList<ValuableSecurities>();
		try {
			sql.add("SELECT");
			sql.add("	base.KAI_CODE,");
			sql.add("	base.VS_ID,");
			sql.add("	base.VS_NAME,");
			sql.add("	base.VS_KIND_CODE,");
			sql.add("	kind.VS_KIND_NAME,");
			sql.add("	kind.VS_KIND_NAME_S,");
			sql.add("	kind.VS_KIND_NAME_K,");
			
			// These three columns come from the kind-per-book table, so they can differ between
			// books of the same security.
			sql.add("	bk.VALUATED_FLG,");
			sql.add("	bk.TAX_EFFECT_FLG,");
			sql.add("	bk.TAX_RATE,");
			sql.add("	kind.AMORTIZED_FLG,");
			sql.add("	kind.VS_CLASS_KBN,");
			sql.add("	base.VS_TRI_CODE,");
			sql.add("	tri.TRI_NAME,");
			sql.add("	tri.TRI_NAME_S,");
			sql.add("	tri.TRI_NAME_K,");
			sql.add("	base.VS_DEP_CODE,");
			sql.add("	dep.DEP_NAME,");
			sql.add("	dep.DEP_NAME_S,");
			sql.add("	dep.DEP_NAME_K,");
			sql.add("	base.REDM_DATE,");
			sql.add("	base.REMARKS_1,");
			sql.add("	base.REMARKS_2,");
			sql.add("	base.REMARKS_3,");
			sql.add("	base.REMARKS_4,");
			sql.add("	base.CUR_CODE,");
			sql.add("	cur.CUR_NAME,");
			sql.add("	cur.CUR_NAME_S,");
			sql.add("	cur.CUR_NAME_K,");
			sql.add("	cur.DEC_KETA,");
			sql.add("	cur.RATE_POW,");
			sql.add("	base.TERM_KBN,");
			
			// Only book.BOOK_NO is selected, so every BOOK_NO read from the ResultSet, including
			// the one stored on each trade, is the book table's value.
			sql.add("	book.BOOK_NO,");
			sql.add("	book.BOOK_NAME,");
			sql.add("	book.ACC_LINK_KBN,");
			
			// trade.KAI_CODE shares its label with base.KAI_CODE; JDBC lookup by name returns the
			// first matching column, so reads of KAI_CODE get the base value, which the join makes
			// equal anyway.
			sql.add("	trade.KAI_CODE,");
			sql.add("	trade.TRADE_NO,");
			sql.add("	trade.TRANSACT_DATE,");
			sql.add("	trade.TRADE_DATE,");
			sql.add("	trade.DELIVERY_DATE,");
			sql.add("	trade.TRADE_KBN,");
			sql.add("	trade.CUR_RATE,");
			sql.add("	trade.FUNC_RATE,");
			sql.add("	trade.INC_DEC_LOT,");
			sql.add("	trade.INC_DEC_ACQ_VALUE_T,");
			sql.add("	trade.INC_DEC_ACQ_VALUE_K,");
			sql.add("	trade.INC_DEC_ACQ_VALUE_F,");
			sql.add("	trade.PRE_BOOK_VALUE_T,");
			sql.add("	trade.PRE_BOOK_VALUE_K,");
			sql.add("	trade.PRE_BOOK_VALUE_F,");
			sql.add("	trade.INC_DEC_BOOK_VALUE_T,");
			sql.add("	trade.INC_DEC_BOOK_VALUE_K,");
			sql.add("	trade.INC_DEC_BOOK_VALUE_F,");
			sql.add("	trade.MARKET_VALUE_T,");
			sql.add("	trade.MARKET_VALUE_K,");
			sql.add("	trade.MARKET_VALUE_F,");
			sql.add("	trade.DEF_TAX_ASSET_T,");
			sql.add("	trade.DEF_TAX_ASSET_K,");
			sql.add("	trade.DEF_TAX_ASSET_F,");
			sql.add("	trade.DEF_TAX_LIABI_T,");
			sql.add("	trade.DEF_TAX_LIABI_K,");
			sql.add("	trade.DEF_TAX_LIABI_F,");
			sql.add("	trade.IMPAIR_LOSS_K,");
			sql.add("	trade.IMPAIR_LOSS_T,");
			sql.add("	trade.IMPAIR_LOSS_F,");
			sql.add("	trade.REVERSE_DATE,");
			sql.add("	trade.REVERSE_TRADE_NO,");
			sql.add("	trade.SWK_DATE,");
			sql.add("	trade.SWK_DEN_NO,");
			sql.add("	trade.TEK");
			sql.add("FROM VS_BASE_DTL base");
			// Books join on company code alone, so each security row is repeated once for every
			// book of its company before trades are matched by security and book number.
			sql.add("LEFT OUTER JOIN VS_BOOK_MST book");
			sql.add("ON base.KAI_CODE = book.KAI_CODE");
			sql.add("LEFT OUTER JOIN VS_TRADE_DTL trade");
			sql.add("ON base.KAI_CODE = trade.KAI_CODE");
			sql.add("AND base.VS_ID = trade.VS_ID");
			sql.add("AND book.BOOK_NO = trade.BOOK_NO");
			sql.add("LEFT OUTER JOIN VS_KIND_MST kind");
			sql.add("ON base.KAI_CODE = kind.KAI_CODE");
			sql.add("AND base.VS_KIND_CODE = kind.VS_KIND_CODE");
			// Settings per kind and book; a missing row yields NULLs, which getInt later reads as
			// 0.
			sql.add("LEFT OUTER JOIN VS_KIND_BOOK_MST bk");
			sql.add("ON base.KAI_CODE = bk.KAI_CODE");
			sql.add("AND base.VS_KIND_CODE = bk.VS_KIND_CODE");
			sql.add("AND book.BOOK_NO = bk.BOOK_NO");
			sql.add("LEFT OUTER JOIN TRI_MST tri");
			sql.add("ON base.KAI_CODE = tri.KAI_CODE");
			sql.add("AND base.VS_TRI_CODE = tri.TRI_CODE");
			sql.add("LEFT OUTER JOIN BMN_MST dep");
			sql.add("ON base.KAI_CODE = dep.KAI_CODE");
			sql.add("AND base.VS_DEP_CODE = dep.DEP_CODE");
			sql.add("LEFT OUTER JOIN CUR_MST cur");
			sql.add("ON base.KAI_CODE = cur.KAI_CODE");
			sql.add("AND base.CUR_CODE = cur.CUR_CODE");
			// An always-true start lets every optional filter below begin with AND.
			sql.add("WHERE 1 = 1");
			// Each filter is added only when its value is non-empty, so an empty condition selects
			// across all companies and securities.
			if (Util.isNullOrEmpty(condition.getCompanyCode()) == false) {
				sql.add("AND base.KAI_CODE = ?", condition.getCompanyCode());
			}
			if (Util.isNullOrEmpty(condition.getVsID()) == false) {
				sql.add("AND base.VS_ID = ?", condition.getVsID());
			}
			if (Util.isNullOrEmpty(condition.getVsIDFrom()) == false) {
				sql.add("AND base.VS_ID >= ?", condition.getVsIDFrom());
			}
			if (Util.isNullOrEmpty(condition.getVsIDTo()) == false) {
				sql.add("AND base.VS_ID <= ?", condition.getVsIDTo());
			}
			if (Util.isNullOrEmpty(condition.getVsIDLike()) == false) {
				sql.addLikeFront("AND base.VS_ID ?", condition.getVsIDLike());
			}
			if (Util.isNullOrEmpty(condition.getNameLike()) == false) {
				sql.addNLikeAmbi("AND base.VS_NAME ?", condition.getNameLike());
			}
			if (Util.isNullOrEmpty(condition.getDateTo()) == false) {
				sql.add("AND trade.TRANSACT_DATE <= ?", condition.getDateTo());
			}
			if (condition.isMarkingToMarketOnly()) {
				sql.add("AND bk.VALUATED_FLG = ?", MarketValueAccountingDivision.apply.value);
			}
			// Keeps only kinds using either of the two amortized cost methods, StraightLine or
			// Intesret, written as an IN list.
			if (condition.isAmortizedOnly()) {
				sql.add("AND kind.AMORTIZED_FLG IN ");
				sql.addIntInStatement(new int[] { AmortizedCostMethod.StraightLine.value,
						AmortizedCostMethod.Intesret.value });
				sql.add("");
			}
			// Because this test on a trade column sits in WHERE, a security and book pair with no
			// trade row gives NULL here and is filtered out, so every row reaching mapping carries
			// a trade.
			sql.add("AND trade.DEL_FLG = ?", DeleteFlag.Entry.value);
			// mapping depends on this order: it starts a new security when VS_ID changes and a new
			// book when BOOK_NO changes, so unsorted rows would split one security into several
			// objects; trades within a book arrive by transaction date, then trade number.
			sql.add("ORDER BY base.KAI_CODE, base.VS_ID, trade.BOOK_NO,");
			sql.add("	 trade.TRANSACT_DATE, trade.TRADE_NO");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			List<ValuableSecurities> list = new ArrayList<ValuableSecurities>();
			list = mapping(rs);
			for (ValuableSecurities vs : list) {
				// The current trade's transaction date decides whether an emptied holding is still
				// kept.
				Date allSelledDate = vs.getCurrentTrade().getTRANSACT_DATE();
				// Book 1 is checked first and book 2 only when book 1 is absent; the lot test uses
				// whichever is found.
				VsBook book = vs.getBook(1);
				if (book == null) {
					book = vs.getBook(2);
				}
				// 残数量がゼロ以下で、最終取引が当期でないものは除外
				if (book.getCurrentLot().compareTo(BigDecimal.ZERO) <= 0
						&& !getCompany().getFiscalPeriod().isAccountTermEqual(allSelledDate)) {
					// For example, a lot of 0 whose date falls in the current term stays in the
					// list, the same lot dated in an earlier term is skipped, and a lot of 100
					// stays regardless of date.
					continue;
				}
				excludeZeroList.add(vs);
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
			return excludeZeroList;
		} catch (Exception ex) {
			// Any failure, SQL or runtime, is rethrown wrapped in TException; the connection is
			// still closed in the finally block.
			throw new TException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Turns the ordered rows into a tree in one forward pass, comparing each row's VS_ID and
	 * BOOK_NO with those of the previous row.
	 */
	private List<ValuableSecurities> mapping(ResultSet rs) throws SQLException {
		List<ValuableSecurities> result = new ArrayList<ValuableSecurities>();
		// Previous-row keys start as null and 0, so the first row always opens a new security and
		// a new book.
		String vsID = null;
		int bookNo = 0;
		ValuableSecurities vs = null;
		VsBook book = null;
		while (rs.next()) {
			// Base detail is read only from the first row of each security; later rows for it
			// contribute books and trades only.
			if (!rs.getString("VS_ID").equals(vsID)) {
				vs = new ValuableSecurities();
				result.add(vs);
				VsBaseDtl baseDtl = mappingBaseDtl(rs);
				vs.setBaseDtlInfo(baseDtl);
			}
			// 帳簿新規作成の場合
			if (!rs.getString("VS_ID").equals(vsID) || rs.getInt("BOOK_NO") != bookNo) {
				book = vs.createBook(rs.getInt("BOOK_NO"));
				book.setBookName(rs.getString("BOOK_NAME"));
				book.setAccLinkDivision(AccountLinkDivision.getType(rs.getInt("ACC_LINK_KBN")));
				// Per-book valuation, tax effect and tax rate are stored under this book number in
				// the book config map of the securities kind reached through the book's base info.
				SecuritiesCategoryConfigByBook bookConfig = new SecuritiesCategoryConfigByBook(vs.getBaseInfo()
						.getSecuritiesKind(), rs.getInt("BOOK_NO"));
				bookConfig.setValuatedType(MarketValueAccountingDivision.getType(rs.getInt("VALUATED_FLG")));
				bookConfig.setTaxEffect(TaxEffect.getType(rs.getInt("TAX_EFFECT_FLG")));
				bookConfig.setTaxRate(rs.getBigDecimal("TAX_RATE"));
				book.getBaseInfo().getSecuritiesKind().getBookConfig().put(rs.getInt("BOOK_NO"), bookConfig);
				vs.addBook(book);
			}
			// Every row adds exactly one trade to the current book, so a book holds as many trades
			// as it had rows.
			VsTradeDtl tradeDtl = mappingTradeDtl(rs);
			book.addTrade(tradeDtl);

			// Stored after processing so the next row is compared with this one.
			vsID = rs.getString("VS_ID");
			bookNo = rs.getInt("BOOK_NO");
		}
		return result;
	}

	/**
	 * Builds the base detail with its kind, broker customer, department and currency, each given
	 * the security's company code; a missing master row leaves names null and numeric fields 0.
	 */
	private VsBaseDtl mappingBaseDtl(ResultSet rs) throws SQLException {
		VsBaseDtl baseDtl = new VsBaseDtl();
		baseDtl.setCompanyCode(rs.getString("KAI_CODE"));
		baseDtl.setCode(rs.getString("VS_ID"));
		baseDtl.setName(rs.getString("VS_NAME"));
		SecuritiesCategory vsKind = new SecuritiesCategory();
		vsKind.setCompanyCode(rs.getString("KAI_CODE"));
		vsKind.setCode(rs.getString("VS_KIND_CODE"));
		vsKind.setName(rs.getString("VS_KIND_NAME"));
		vsKind.setNames(rs.getString("VS_KIND_NAME_S"));
		vsKind.setNamek(rs.getString("VS_KIND_NAME_K"));
		vsKind.setAmortizedCostMethod(AmortizedCostMethod.getType(rs.getInt("AMORTIZED_FLG")));
		vsKind.setClassification(Classification.getType(rs.getInt("VS_CLASS_KBN")));
		baseDtl.setSecuritiesKind(vsKind);
		Customer customer = new Customer();
		customer.setCompanyCode(rs.getString("KAI_CODE"));
		customer.setCode(rs.getString("VS_TRI_CODE"));
		customer.setName(rs.getString("TRI_NAME"));
		customer.setNames(rs.getString("TRI_NAME_S"));
		customer.setNamek(rs.getString("TRI_NAME_K"));
		baseDtl.setBrokerageCompany(customer);
		Department department = new Department();
		department.setCompanyCode(rs.getString("KAI_CODE"));
		department.setCode(rs.getString("VS_DEP_CODE"));
		department.setName(rs.getString("DEP_NAME"));
		department.setNames(rs.getString("DEP_NAME_S"));
		department.setNamek(rs.getString("DEP_NAME_K"));
		baseDtl.setDepartment(department);
		baseDtl.setRedemptionDate(rs.getDate("REDM_DATE"));
		baseDtl.setRemarks_1(rs.getString("REMARKS_1"));
		baseDtl.setRemarks_2(rs.getString("REMARKS_2"));
		baseDtl.setRemarks_3(rs.getString("REMARKS_3"));
		baseDtl.setRemarks_4(rs.getString("REMARKS_4"));
		Currency currency = new Currency();
		currency.setCompanyCode(rs.getString("KAI_CODE"));
		currency.setCode(rs.getString("CUR_CODE"));
		currency.setName(rs.getString("CUR_NAME"));
		currency.setNames(rs.getString("CUR_NAME_S"));
		currency.setNamek(rs.getString("CUR_NAME_K"));
		currency.setDecimalPoint(rs.getInt("DEC_KETA"));
		currency.setRatePow(rs.getInt("RATE_POW"));
		baseDtl.setCurrency(currency);
		baseDtl.setTermDivision(TermDivision.getType(rs.getInt("TERM_KBN")));
		return baseDtl;
	}

	/**
	 * Copies one row's trade columns into a VsTradeDtl, turning TRADE_KBN into a
	 * TransactionDivision; amount columns that are NULL stay null since getBigDecimal returns null
	 * for them.
	 */
	private VsTradeDtl mappingTradeDtl(ResultSet rs) throws SQLException {
		VsTradeDtl trade = new VsTradeDtl();
		trade.setKAI_CODE(rs.getString("KAI_CODE"));
		trade.setBOOK_NO(rs.getInt("BOOK_NO"));
		trade.setVS_ID(rs.getString("VS_ID"));
		trade.setTRADE_NO(rs.getString("TRADE_NO"));
		trade.setTRANSACT_DATE(rs.getDate("TRANSACT_DATE"));
		trade.setTRADE_DATE(rs.getDate("TRADE_DATE"));
		trade.setDELIVERY_DATE(rs.getDate("DELIVERY_DATE"));
		trade.setTRADE_KBN(TransactionDivision.getType(rs.getInt("TRADE_KBN")));
		trade.setCUR_RATE(rs.getBigDecimal("CUR_RATE"));
		trade.setFUNC_RATE(rs.getBigDecimal("FUNC_RATE"));
		trade.setINC_DEC_LOT(rs.getBigDecimal("INC_DEC_LOT"));
		trade.setINC_DEC_ACQ_VALUE_T(rs.getBigDecimal("INC_DEC_ACQ_VALUE_T"));
		trade.setINC_DEC_ACQ_VALUE_K(rs.getBigDecimal("INC_DEC_ACQ_VALUE_K"));
		trade.setINC_DEC_ACQ_VALUE_F(rs.getBigDecimal("INC_DEC_ACQ_VALUE_F"));
		trade.setPRE_BOOK_VALUE_T(rs.getBigDecimal("PRE_BOOK_VALUE_T"));
		trade.setPRE_BOOK_VALUE_K(rs.getBigDecimal("PRE_BOOK_VALUE_K"));
		trade.setPRE_BOOK_VALUE_F(rs.getBigDecimal("PRE_BOOK_VALUE_F"));
		trade.setINC_DEC_BOOK_VALUE_T(rs.getBigDecimal("INC_DEC_BOOK_VALUE_T"));
		trade.setINC_DEC_BOOK_VALUE_K(rs.getBigDecimal("INC_DEC_BOOK_VALUE_K"));
		trade.setINC_DEC_BOOK_VALUE_F(rs.getBigDecimal("INC_DEC_BOOK_VALUE_F"));
		trade.setMARKET_VALUE_T(rs.getBigDecimal("MARKET_VALUE_T"));
		trade.setMARKET_VALUE_K(rs.getBigDecimal("MARKET_VALUE_K"));
		trade.setMARKET_VALUE_F(rs.getBigDecimal("MARKET_VALUE_F"));
		trade.setDEF_TAX_ASSET_T(rs.getBigDecimal("DEF_TAX_ASSET_T"));
		trade.setDEF_TAX_ASSET_K(rs.getBigDecimal("DEF_TAX_ASSET_K"));
		trade.setDEF_TAX_ASSET_F(rs.getBigDecimal("DEF_TAX_ASSET_F"));
		trade.setDEF_TAX_LIABI_T(rs.getBigDecimal("DEF_TAX_LIABI_T"));
		trade.setDEF_TAX_LIABI_K(rs.getBigDecimal("DEF_TAX_LIABI_K"));
		trade.setDEF_TAX_LIABI_F(rs.getBigDecimal("DEF_TAX_LIABI_F"));
		trade.setIMPAIR_LOSS_T(rs.getBigDecimal("IMPAIR_LOSS_T"));
		trade.setIMPAIR_LOSS_K(rs.getBigDecimal("IMPAIR_LOSS_K"));
		trade.setIMPAIR_LOSS_F(rs.getBigDecimal("IMPAIR_LOSS_F"));
		trade.setREVERSE_DATE(rs.getDate("REVERSE_DATE"));
		trade.setREVERSE_TRADE_NO(rs.getString("REVERSE_TRADE_NO"));
		trade.setSWK_DATE(rs.getDate("SWK_DATE"));
		trade.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
		trade.setTEK(rs.getString("TEK"));
		return trade;
	}

	@Override
	public ValuableSecurities getOne(VsSearchCondition condition) throws TException {

		// Runs the full query and mapping, then takes the first element, the lowest company code
		// and security ID in sort order that survived the filter, or null when nothing matched.
		List<ValuableSecurities> list = get(condition);
		ValuableSecurities one = list.isEmpty() ? null : list.get(0);
		return one;
	}

}
