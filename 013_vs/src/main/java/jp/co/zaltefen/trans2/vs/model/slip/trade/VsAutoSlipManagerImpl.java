/*
 * Finds trade detail rows that still need a journal slip and turns them into slips, optionally
 * registering them. getTradeDataForSlip runs one joined query and mapping turns each row into a
 * VsTradeDtlForSlip. createSlips asks VsSlipIssuerFactory for an issuer matching each trade's
 * transaction division and builds one slip per trade. When isEntry is true, the whole list is
 * checked before any slip is registered. Each registered slip's date and number are then written
 * back to its trade row through VsTradeDtlManager. VsTradeSlipPair keeps each trade beside its own
 * slip so that write-back uses the matching slip.
 */
package jp.co.zaltefen.trans2.vs.model.slip.trade;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.vs.difine.AccountLinkDivision;
import jp.co.zaltefen.trans2.vs.difine.DeleteFlag;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtlForSlip;
import jp.co.zaltefen.trans2.vs.model.securities.manager.VsTradeDtlManager;
import jp.co.zaltefen.trans2.vs.model.slip.VsSlipIssuer;
import jp.co.zaltefen.trans2.vs.model.slip.VsSlipIssuerFactory;
import jp.co.zaltefen.trans2.vs.model.slip.VsSlipManager;

/**
 * 証券伝票管理
 */
public class VsAutoSlipManagerImpl extends VsSlipManager implements VsAutoSlipManager {

	@Override
	public List<VsTradeDtlForSlip> getTradeDataForSlip(VsTradeSearchCondition searchCond) throws TException {
		// The connection is closed in the finally block whether the query succeeds or fails.
		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();
		try {
			sql.add("SELECT");
			sql.add(" trade.KAI_CODE,");
			sql.add(" trade.VS_ID,");
			sql.add(" trade.BOOK_NO,");
			sql.add(" book.ACC_LINK_KBN,");
			sql.add(" trade.TRADE_NO,");
			sql.add(" trade.TRANSACT_DATE,");
			sql.add(" trade.SWK_DATE,");
			sql.add(" trade.SWK_DEN_NO,");
			sql.add(" trade.TRADE_KBN,");
			sql.add(" trade.DEL_FLG,");
			sql.add(" trade.CUR_RATE,");
			sql.add(" trade.FUNC_RATE,");
			sql.add(" trade.INC_DEC_BOOK_VALUE_T,");
			sql.add(" trade.INC_DEC_BOOK_VALUE_K,");
			sql.add(" trade.INC_DEC_BOOK_VALUE_F,");
			sql.add(" trade.DEF_TAX_ASSET_T,");
			sql.add(" trade.DEF_TAX_ASSET_K,");
			sql.add(" trade.DEF_TAX_ASSET_F,");
			sql.add(" trade.DEF_TAX_LIABI_T,");
			sql.add(" trade.DEF_TAX_LIABI_K,");
			sql.add(" trade.DEF_TAX_LIABI_F,");
			sql.add(" trade.IMPAIR_LOSS_T,");
			sql.add(" trade.IMPAIR_LOSS_K,");
			sql.add(" trade.IMPAIR_LOSS_F,");
			sql.add(" trade.TEK_CODE,");
			sql.add(" trade.TEK,");
			sql.add(" base.VS_KIND_CODE,");
			sql.add(" base.CUR_CODE,");
			sql.add(" cur.DEC_KETA,");
			sql.add(" base.VS_DEP_CODE,");
			sql.add(" bmn.DEP_NAME,");
			sql.add(" base.VS_TRI_CODE,");
			sql.add(" tri.TRI_NAME,");
			sql.add(" base.TERM_KBN,");
			sql.add(" base.REDM_DATE,");
			sql.add(" trade.ORIGINAL_DATE");
			sql.add("FROM VS_TRADE_DTL trade");
			sql.add("LEFT OUTER JOIN VS_BASE_DTL base");
			sql.add("ON trade.KAI_CODE = base.KAI_CODE");
			sql.add("AND trade.VS_ID = base.VS_ID");
			sql.add("LEFT OUTER JOIN VS_BOOK_MST book");
			sql.add("ON trade.KAI_CODE = book.KAI_CODE");
			sql.add("AND trade.BOOK_NO = book.BOOK_NO");
			sql.add("LEFT OUTER JOIN BMN_MST bmn");
			sql.add("ON base.KAI_CODE = bmn.KAI_CODE");
			sql.add("AND base.VS_DEP_CODE = bmn.DEP_CODE");
			sql.add("LEFT OUTER JOIN TRI_MST tri");
			sql.add("ON base.KAI_CODE = tri.KAI_CODE");
			sql.add("AND base.VS_TRI_CODE = tri.TRI_CODE");
			sql.add("LEFT OUTER JOIN CUR_MST cur");
			sql.add("ON base.KAI_CODE = cur.KAI_CODE");
			sql.add("AND base.CUR_CODE = cur.CUR_CODE");
			// Restricts to the search company and to transaction dates from DateUtil.getFirstDate
			// to DateUtil.getLastDate of the search date, both ends inclusive.
			sql.add("WHERE trade.KAI_CODE = ?", searchCond.getCompany().getCode());
			sql.add("AND trade.TRANSACT_DATE >= ?", DateUtil.getFirstDate(searchCond.getDate()));
			sql.add("AND trade.TRANSACT_DATE <= ?", DateUtil.getLastDate(searchCond.getDate()));
			// The transaction division filter is added only when divisions are given; an empty
			// list selects every division.
			if (searchCond.getTransactKbn().size() != 0) {
				sql.add("AND trade.TRADE_KBN IN ").addIntInStatement(searchCond.getTransactKbnList()).add("");
			}
			// Rows whose book link division is None are excluded. A trade with no matching book
			// row has a NULL ACC_LINK_KBN, and NULL <> ? is not true in SQL, so such trades are
			// dropped as well.
			sql.add("AND ACC_LINK_KBN <> ?", AccountLinkDivision.None.value);
			// Keeps only rows not yet journaled: entries without a slip number, or cancellations
			// without a cancellation slip number.
			sql.add("AND (");
			sql.add("    (trade.DEL_FLG = ?", DeleteFlag.Entry.value);
			sql.add("    AND trade.SWK_DEN_NO IS NULL)");
			sql.add("    OR ");
			sql.add("    (trade.DEL_FLG = ? ", DeleteFlag.CANCELING.value);
			sql.add("    AND trade.CANCEL_SWK_DEN_NO IS NULL)");
			sql.add(")");
			// Rows whose book-value change is zero in all three amounts produce no slip and are
			// skipped.
			sql.add("AND (trade.INC_DEC_BOOK_VALUE_T <> 0");
			sql.add("    OR trade.INC_DEC_BOOK_VALUE_K <> 0");
			sql.add("    OR trade.INC_DEC_BOOK_VALUE_F <> 0)");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			List<VsTradeDtlForSlip> list = new ArrayList<VsTradeDtlForSlip>();
			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			// Any failure, including SQLException from the query or the mapping, is rethrown
			// wrapped in a TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Copies one row into a VsTradeDtlForSlip. Numeric columns read with getInt become 0 when they
	 * are NULL, for example DEC_KETA when no currency row joins, while missing strings and dates
	 * stay null.
	 */
	private VsTradeDtlForSlip mapping(ResultSet rs) throws SQLException {
		VsTradeDtlForSlip dtl = new VsTradeDtlForSlip();
		dtl.setKAI_CODE(rs.getString("KAI_CODE"));
		dtl.setBOOK_NO(rs.getInt("BOOK_NO"));
		dtl.setVS_ID(rs.getString("VS_ID"));
		dtl.setTRADE_NO(rs.getString("TRADE_NO"));
		dtl.setTRANSACT_DATE(rs.getDate("TRANSACT_DATE"));
		dtl.setDEL_FLG(DeleteFlag.getType(rs.getInt("DEL_FLG")));
		dtl.setSWK_DATE(rs.getDate("SWK_DATE"));
		dtl.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
		dtl.setTRADE_KBN(TransactionDivision.getType(rs.getInt("TRADE_KBN")));
		dtl.setCUR_RATE(rs.getBigDecimal("CUR_RATE"));
		dtl.setFUNC_RATE(rs.getBigDecimal("FUNC_RATE"));
		dtl.setINC_DEC_BOOK_VALUE_T(rs.getBigDecimal("INC_DEC_BOOK_VALUE_T"));
		dtl.setINC_DEC_BOOK_VALUE_K(rs.getBigDecimal("INC_DEC_BOOK_VALUE_K"));
		dtl.setINC_DEC_BOOK_VALUE_F(rs.getBigDecimal("INC_DEC_BOOK_VALUE_F"));
		dtl.setDEF_TAX_ASSET_T(rs.getBigDecimal("DEF_TAX_ASSET_T"));
		dtl.setDEF_TAX_ASSET_K(rs.getBigDecimal("DEF_TAX_ASSET_K"));
		dtl.setDEF_TAX_ASSET_F(rs.getBigDecimal("DEF_TAX_ASSET_F"));
		dtl.setDEF_TAX_LIABI_T(rs.getBigDecimal("DEF_TAX_LIABI_T"));
		dtl.setDEF_TAX_LIABI_K(rs.getBigDecimal("DEF_TAX_LIABI_K"));
		dtl.setDEF_TAX_LIABI_F(rs.getBigDecimal("DEF_TAX_LIABI_F"));
		dtl.setIMPAIR_LOSS_T(rs.getBigDecimal("IMPAIR_LOSS_T"));
		dtl.setIMPAIR_LOSS_K(rs.getBigDecimal("IMPAIR_LOSS_K"));
		dtl.setIMPAIR_LOSS_F(rs.getBigDecimal("IMPAIR_LOSS_F"));
		dtl.setTEK_CODE(rs.getString("TEK_CODE"));
		dtl.setTEK(rs.getString("TEK"));
		dtl.setVsCategoryCode(rs.getString("VS_KIND_CODE"));
		dtl.setAccLinkDivision(AccountLinkDivision.getType(rs.getInt("ACC_LINK_KBN")));
		dtl.setCurCode(rs.getString("CUR_CODE"));
		dtl.setCurDecKeta(rs.getInt("DEC_KETA"));
		dtl.setDepCode(rs.getString("VS_DEP_CODE"));
		dtl.setDepName(rs.getString("DEP_NAME"));
		dtl.setTriCode(rs.getString("VS_TRI_CODE"));
		dtl.setTriName(rs.getString("TRI_NAME"));
		dtl.setRedemptionDate(rs.getDate("REDM_DATE"));
		dtl.setTermDivision(TermDivision.getType(rs.getInt("TERM_KBN")));
		dtl.setORIGINAL_DATE(rs.getDate("ORIGINAL_DATE"));

		return dtl;
	}

	/**
	 * A new factory and issuer are made for each trade. Every slip is built before any
	 * registration happens.
	 */
	@Override
	public List<Slip> createSlips(List<VsTradeDtlForSlip> vsTradeDtls, Company slipCondition, boolean isEntry)
		throws TException {
		List<Slip> resultSlips = new ArrayList<Slip>();
		List<VsTradeSlipPair> tempList = new ArrayList<VsTradeSlipPair>();
		for (VsTradeDtlForSlip vsTradeDtl : vsTradeDtls) {
			VsSlipIssuerFactory factory = new VsSlipIssuerFactory();

			// The issuer is chosen by the trade's TRADE_KBN and receives this manager's company,
			// user and current time.
			VsSlipIssuer issuer = factory.create(vsTradeDtl.getTRADE_KBN(), getCompany(), getUser(), getNow());

			Slip slip = issuer.createSlip(vsTradeDtl, slipCondition);

			slip.buildSlip();

			tempList.add(new VsTradeSlipPair(vsTradeDtl, slip));
			resultSlips.add(slip);
		}

		// With isEntry false, the built slips are returned unregistered and no trade row is
		// changed.
		if (isEntry) {
			// The check runs over all slips first, so registration starts only after the whole
			// batch has been checked.
			checkSlip(resultSlips);
			for (VsTradeSlipPair tmp : tempList) {
				entryVsSlip(tmp.getVsTradeDtlForSlip(), tmp.getSlip());
			}
			return resultSlips;
		}

		return resultSlips;
	}

	/**
	 * 仕訳伝票登録＆変更VS_TRADE_DTLステータス
	 *
	 * @param trade vs
	 * @param slip 仕訳
	 * @throws TException
	 */
	private void entryVsSlip(VsTradeDtlForSlip trade, Slip slip) throws TException {
		// The slip is registered first; only then are its date and number copied onto the trade
		// row.
		entrySlip(slip);

		// Only a CANCELING flag leads to the cancellation update; every other flag is recorded as
		// an entry.
		if (trade.getDEL_FLG().equals(DeleteFlag.CANCELING)) {
			changStatusToCanceled(trade, slip);
		} else {
			changStatusToEntried(trade, slip);
		}
	}

	/**
	 * VS_TRADE_DTLステータス変更（新規）
	 *
	 * @param trade vs
	 * @param slip 仕訳
	 * @throws TException
	 */
	private void changStatusToEntried(VsTradeDtl trade, Slip slip) throws TException {

		// The trade manager is obtained as a component on each call.
		VsTradeDtlManager tm = (VsTradeDtlManager) getComponent(VsTradeDtlManager.class);

		String tradeNo = trade.getTRADE_NO();
		String companyCode = trade.getKAI_CODE();
		Date swkDate = slip.getSlipDate();
		String swkDenNo = slip.getSlipNo();
		int bookNo = trade.getBOOK_NO();
		String vsID = trade.getVS_ID();

		// The trade row is identified by company, VS id, trade number and book number, and
		// receives the slip date and slip number.
		tm.updateSlipInfoToEntried(companyCode, vsID, tradeNo, bookNo, swkDate, swkDenNo);
	}

	/**
	 * VS_TRADE_DTLステータス変更（キャンセル）
	 *
	 * @param trade vs
	 * @param slip 仕訳
	 * @throws TException
	 */
	private void changStatusToCanceled(VsTradeDtlForSlip trade, Slip slip) throws TException {

		VsTradeDtlManager tm = (VsTradeDtlManager) getComponent(VsTradeDtlManager.class);

		String tradeNo = trade.getTRADE_NO();
		String companyCode = trade.getKAI_CODE();
		Date swkDate = slip.getSlipDate();
		String swkDenNo = slip.getSlipNo();
		int bookNo = trade.getBOOK_NO();
		String vsID = trade.getVS_ID();

		// Same key as the entry update, but the cancellation status and its slip date and number
		// are recorded.
		tm.updateSlipInfoToCanceled(companyCode, vsID, tradeNo, bookNo, swkDate, swkDenNo);
	}

	/**
	 * 伝票と同時にリターンする為、クラス作っとく。
	 */
	private class VsTradeSlipPair {
		/**
		 * Set once in the constructor and only read afterwards.
		 */
		private VsTradeDtlForSlip vsTradeDtlForSlip;
		private Slip slip;

		VsTradeSlipPair(VsTradeDtlForSlip dtl, Slip s) {
			vsTradeDtlForSlip = dtl;
			slip = s;
		}

		public Slip getSlip() {
			return slip;
		}

		public VsTradeDtlForSlip getVsTradeDtlForSlip() {
			return vsTradeDtlForSlip;
		}
	}

}
