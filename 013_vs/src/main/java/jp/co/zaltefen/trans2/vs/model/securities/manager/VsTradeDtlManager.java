/*
 * Keeps the trade lines of VS_TRADE_DTL in step with the life of a trade and its journal slip.
 * insert stores one line; updateSlipInfoToEntried and updateSlipInfoToCanceled copy the entry and
 * cancel slip date and number onto a line; cancelTradeDtl sets the delete flag to one of two
 * values depending on whether a slip number is already stored; updateReverseTradeNo and
 * deleteReverseMemo set and clear the reverse link; checkMakedSlip reports whether a VS has any
 * line with a slip. Each call opens and closes its own connection and wraps failures in
 * TException, so callers that need several changes together get no shared transaction from this
 * class.
 */
package jp.co.zaltefen.trans2.vs.model.securities.manager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.vs.difine.DeleteFlag;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;

public class VsTradeDtlManager extends TModel {

	/**
	 * 取引明細情報を1件追加する
	 * 
	 * @param tradeInfo
	 * @throws TException
	 */
	public void insert(VsTradeDtl tradeInfo) throws TException {
		// The connection is opened before the try and closed in finally whether the insert
		// succeeds or fails.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add("INSERT INTO VS_TRADE_DTL (");
			sql.add("	KAI_CODE,");
			sql.add("	VS_ID,");
			sql.add("	BOOK_NO,");
			sql.add("	TRADE_NO,");
			sql.add("	TRANSACT_DATE,");	
			sql.add("	SWK_DATE,");
			sql.add("	TRADE_DATE,");
			sql.add("	DELIVERY_DATE,");
			sql.add("	TRADE_KBN,");
			sql.add("	DEL_FLG,");
			sql.add("	CUR_RATE,");
			sql.add("	FUNC_RATE,");
			sql.add("	INC_DEC_LOT,");
			sql.add("	INC_DEC_ACQ_VALUE_T,");
			sql.add("	INC_DEC_ACQ_VALUE_K,");
			sql.add("	INC_DEC_ACQ_VALUE_F,");
			sql.add("	PRE_BOOK_VALUE_T,");
			sql.add("	PRE_BOOK_VALUE_K,");
			sql.add("	PRE_BOOK_VALUE_F,");
			sql.add("	INC_DEC_BOOK_VALUE_T,");
			sql.add("	INC_DEC_BOOK_VALUE_K,");
			sql.add("	INC_DEC_BOOK_VALUE_F,");
			sql.add("	MARKET_VALUE_T,");
			sql.add("	MARKET_VALUE_K,");
			sql.add("	MARKET_VALUE_F,");
			sql.add("	DEF_TAX_ASSET_T,");
			sql.add("	DEF_TAX_ASSET_K,");
			sql.add("	DEF_TAX_ASSET_F,");
			sql.add("	DEF_TAX_LIABI_T,");
			sql.add("	DEF_TAX_LIABI_K,");
			sql.add("	DEF_TAX_LIABI_F,");
			sql.add("	IMPAIR_LOSS_T,");
			sql.add("	IMPAIR_LOSS_K,");
			sql.add("	IMPAIR_LOSS_F,");
			sql.add("	REVERSE_DATE,");
			sql.add("	ORIGINAL_DATE,");
			sql.add("	TEK_CODE,");
			sql.add("	TEK,");
			sql.add("	INP_DATE,");
			sql.add("	PRG_ID,");
			sql.add("	USR_ID");
			sql.add(") VALUES (");
			// Values are bound in the same order as the columns listed above, so adding or moving
			// a column needs the matching value moved too. SWK_DEN_NO is not in the list, so a new
			// line has no slip number until updateSlipInfoToEntried writes one.
			sql.add("	?,", tradeInfo.getKAI_CODE());
			sql.add("	?,", tradeInfo.getVS_ID());
			sql.add("	?,", tradeInfo.getBOOK_NO());
			sql.add("	?,", tradeInfo.getTRADE_NO());
			sql.add("	?,", tradeInfo.getTRANSACT_DATE());
			sql.add("	?,", tradeInfo.getSWK_DATE());
			sql.add("	?,", tradeInfo.getTRADE_DATE());
			sql.add("	?,", tradeInfo.getDELIVERY_DATE());
			// The trade and delete divisions are stored through their value field; a null division
			// throws inside the try and becomes a TException.
			sql.add("	?,", tradeInfo.getTRADE_KBN().value);
			sql.add("	?,", tradeInfo.getDEL_FLG().value);
			sql.add("	?,", tradeInfo.getCUR_RATE());
			sql.add("	?,", tradeInfo.getFUNC_RATE());
			sql.add("	?,", tradeInfo.getINC_DEC_LOT());
			sql.add("	?,", tradeInfo.getINC_DEC_ACQ_VALUE_T());
			sql.add("	?,", tradeInfo.getINC_DEC_ACQ_VALUE_K());
			sql.add("	?,", tradeInfo.getINC_DEC_ACQ_VALUE_F());
			sql.add("	?,", tradeInfo.getPRE_BOOK_VALUE_T());
			sql.add("	?,", tradeInfo.getPRE_BOOK_VALUE_K());
			sql.add("	?,", tradeInfo.getPRE_BOOK_VALUE_F());
			sql.add("	?,", tradeInfo.getINC_DEC_BOOK_VALUE_T());
			sql.add("	?,", tradeInfo.getINC_DEC_BOOK_VALUE_K());
			sql.add("	?,", tradeInfo.getINC_DEC_BOOK_VALUE_F());
			sql.add("	?,", tradeInfo.getMARKET_VALUE_T());
			sql.add("	?,", tradeInfo.getMARKET_VALUE_K());
			sql.add("	?,", tradeInfo.getMARKET_VALUE_F());
			sql.add("	?,", tradeInfo.getDEF_TAX_ASSET_T());
			sql.add("	?,", tradeInfo.getDEF_TAX_ASSET_K());
			sql.add("	?,", tradeInfo.getDEF_TAX_ASSET_F());
			sql.add("	?,", tradeInfo.getDEF_TAX_LIABI_T());
			sql.add("	?,", tradeInfo.getDEF_TAX_LIABI_K());
			sql.add("	?,", tradeInfo.getDEF_TAX_LIABI_F());
			sql.add("	?,", tradeInfo.getIMPAIR_LOSS_T());
			sql.add("	?,", tradeInfo.getIMPAIR_LOSS_K());
			sql.add("	?,", tradeInfo.getIMPAIR_LOSS_F());
			sql.add("	?,", tradeInfo.getREVERSE_DATE());
			sql.add("	?,", tradeInfo.getORIGINAL_DATE());
			sql.add("	?,", tradeInfo.getTEK_CODE());
			sql.add("	?,", tradeInfo.getTEK());
			// The current time from getNow() is written as INP_DATE, and the program and user
			// codes come from the TModel context.
			sql.addYMDHMS("	?,", getNow());
			sql.add("	?,", getProgramCode());
			sql.add("	?", getUserCode());
			sql.add(")");

			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
	
	
	/**
	 * VS取引明細の削除フラグを建てる。仕訳伝票番号が存在している場合は取消中にする。
	 * 
	 * @param companyCode
	 * @param vsID
	 * @param tradeNo
	 * @throws TException
	 */
	public void cancelTradeDtl(String companyCode, String vsID, String tradeNo)
			throws TException {
		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();
		try {
			sql.add("UPDATE VS_TRADE_DTL SET");
			// The flag is chosen per row by the database: a line with SWK_DEN_NO null becomes
			// DELETED, and a line that already has a slip number becomes CANCELING. For example, a
			// trade posted by updateSlipInfoToEntried is marked CANCELING here, not DELETED.
			sql.add("DEL_FLG = CASE WHEN SWK_DEN_NO IS NULL THEN ? ", DeleteFlag.DELETED.value);
			sql.add("	ELSE ? END,", DeleteFlag.CANCELING.value);
			// UPD_DATE, PRG_ID and USR_ID are refreshed on every matched row so the change can be
			// traced.
			sql.addYMDHMS("UPD_DATE = ?,", this.getNow());
			sql.add("PRG_ID = ?,", getProgramCode());
			sql.add("USR_ID = ?", getUserCode());
			sql.add("WHERE KAI_CODE = ?", companyCode);
			sql.add("AND VS_ID = ?", vsID);
			sql.add("AND TRADE_NO = ?", tradeNo);
			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
	
	/**
	 * VS取引明細に取引伝票情報を転記する。
	 * 
	 * @param companyCode
	 * @param vsID
	 * @param tradeNo
	 * @param bookNo
	 * @param swkDate
	 * @param swkDenNo
	 * @throws TException
	 */
	public void updateSlipInfoToEntried(String companyCode, String vsID, String tradeNo, int bookNo, Date swkDate,
			String swkDenNo)
			throws TException {
		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();
		try {
			sql.add("UPDATE VS_TRADE_DTL SET");
			// Copies the entry slip's date and number onto the line; once SWK_DEN_NO is set,
			// cancelTradeDtl chooses CANCELING and checkMakedSlip counts the line.
			sql.add("SWK_DATE = ?,", swkDate);
			sql.add("SWK_DEN_NO = ?,", swkDenNo);
			sql.addYMDHMS("UPD_DATE = ?,", this.getNow());
			sql.add("PRG_ID = ?,", getProgramCode());
			sql.add("USR_ID = ?", getUserCode());
			sql.add("WHERE KAI_CODE = ?", companyCode);
			sql.add("AND VS_ID = ?", vsID);
			sql.add("AND TRADE_NO = ?", tradeNo);
			// BOOK_NO is part of the match here, so only the line of the given book is stamped,
			// while cancelTradeDtl matches every book of the trade number.
			sql.add("AND BOOK_NO = ?", bookNo);
			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
	
	/**
	 * VS取引明細に取消取引伝票情報を転記する。
	 * 
	 * @param companyCode
	 * @param vsID
	 * @param tradeNo
	 * @param bookNo
	 * @param swkDate
	 * @param swkDenNo
	 * @throws TException
	 */
	public void updateSlipInfoToCanceled(String companyCode, String vsID, String tradeNo, int bookNo, Date swkDate,
			String swkDenNo)
			throws TException {
		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();
		try {
			sql.add("UPDATE VS_TRADE_DTL SET");
			// Writes the cancel slip into its own columns, leaving SWK_DATE and SWK_DEN_NO of the
			// entry slip unchanged.
			sql.add("CANCEL_SWK_DATE = ?,", swkDate);
			sql.add("CANCEL_SWK_DEN_NO = ?,", swkDenNo);
			sql.addYMDHMS("UPD_DATE = ?,", this.getNow());
			sql.add("PRG_ID = ?,", getProgramCode());
			sql.add("USR_ID = ?", getUserCode());
			sql.add("WHERE KAI_CODE = ?", companyCode);
			sql.add("AND VS_ID = ?", vsID);
			sql.add("AND TRADE_NO = ?", tradeNo);
			sql.add("AND BOOK_NO = ?", bookNo);
			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
	
	/**
	 * VS取引明細本体の逆噴取引番号、逆噴転記日を更新する。
	 * 
	 * @param companyCode
	 * @param tradeNo
	 * @param reverseTradeNo
	 * @param reverseDate
	 * @throws TException
	 */
	public void updateReverseTradeNo(String companyCode, String tradeNo, String reverseTradeNo, Date reverseDate)
			throws TException {
		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();
		try {
			sql.add("UPDATE VS_TRADE_DTL SET");
			sql.add("REVERSE_TRADE_NO = ?,", reverseTradeNo);
			// With a null reverseDate the REVERSE_DATE clause is left out, so the stored date
			// stays as it was instead of being cleared; each optional clause ends in a comma, so
			// leaving it out keeps the statement well formed.
			if(reverseDate != null){
				sql.add("REVERSE_DATE = ?,", reverseDate);
			}
			sql.addYMDHMS("UPD_DATE = ?,", this.getNow());
			sql.add("PRG_ID = ?,", getProgramCode());
			sql.add("USR_ID = ?", getUserCode());
			sql.add("WHERE KAI_CODE = ?", companyCode);
			// Rows are matched on company code and trade number only, with no VS ID, so every line
			// with that trade number in the company is updated.
			sql.add("AND TRADE_NO = ?", tradeNo);
			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
	
	/**
	 * VS取引明細本体の逆噴取引番号、逆噴転記日をクリアする。
	 * 
	 * @param kai_code
	 * @param vs_id
	 * @param trade_no
	 * @throws TException
	 */
	public void deleteReverseMemo(String kai_code, String vs_id, String trade_no)
			throws TException {
		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();
		try {
			sql.add("UPDATE VS_TRADE_DTL SET");
			// Both reverse columns are set to NULL together, undoing what updateReverseTradeNo
			// wrote, but only for the line matching company, VS ID and trade number.
			sql.add("REVERSE_TRADE_NO = NULL,");
			sql.add("REVERSE_DATE = NULL,");
			sql.addYMDHMS("UPD_DATE = ?,", this.getNow());
			sql.add("PRG_ID = ?,", getProgramCode());
			sql.add("USR_ID = ?", getUserCode());
			sql.add("WHERE KAI_CODE = ?", kai_code);
			sql.add("AND VS_ID = ?", vs_id);
			sql.add("AND TRADE_NO = ?", trade_no);
			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
	
	/**
	 * 伝票作成済みのVS取引明細が存在するかを判定する。
	 * 
	 * @param deleted
	 * @return true:伝票作成済みの明細あり
	 * @throws TException
	 */
	public boolean checkMakedSlip(ValuableSecurities deleted)
			throws TException {
		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();
		boolean b = false;
		try {
			sql.add("SELECT ");
			sql.add(" * ");
			sql.add("FROM VS_TRADE_DTL");
			sql.add("WHERE KAI_CODE = ?", deleted.getBaseInfo().getCompanyCode());
			sql.add("AND VS_ID = ?", deleted.getBaseInfo().getVsID());
			// A line counts as having a slip exactly when SWK_DEN_NO holds a value, the same test
			// cancelTradeDtl uses to choose between DELETED and CANCELING.
			sql.add("AND SWK_DEN_NO IS NOT NULL");
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			// The loop sets b to true for each row found, so the result is true when at least one
			// row matches and stays false when the query returns no rows.
			while (rs.next()) {
				b = true;
			}
			return b;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
