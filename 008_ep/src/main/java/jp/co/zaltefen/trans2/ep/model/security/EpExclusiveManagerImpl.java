/*
 * Provides a database-backed lock for the pre-close check, kept as rows in BAT_CTL keyed by
 * company and the fixed batch id PRE_CLOSE_EXCLUSIVE_KEY. excludePreClose locks the table without
 * waiting and reads the existing rows for that key. It then either reports a conflict or inserts a
 * row for the calling user and program. cancelExcludePreClose deletes exactly that user and
 * program's row, and each method opens and closes its own connection. A user who already holds the
 * lock for the same program passes again without a second row being written.
 */
package jp.co.zaltefen.trans2.ep.model.security;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 振込排他管理クラス
 * 
 */
public class EpExclusiveManagerImpl extends TModel implements EpExclusiveManager {
	
	/** 事前チェック排他キー */
	final String PRE_CLOSE_EXCLUSIVE_KEY = "EP_PRE_CLS";
	
	/**
	 * 事前チェック
	 * 
	 * @param companyCode
	 * @param userCode
	 * @param programCode
	 */
	public void excludePreClose(String companyCode, String userCode, String programCode) throws TException {
		
		Connection conn = DBUtil.getConnection();
		
		// Holds a conflict found while scanning the rows. It is thrown only after the finally
		// block, so the catch (Exception) below does not wrap it into a generic TException.
		TException ex = null;
		
		try {
			// ロックテーブル
			try {
				// With NOWAIT the statement fails at once if another session holds the table lock,
				// instead of blocking. Any failure here is replaced by the TException with code
				// W01133.
				DBUtil.execute(conn, ("LOCK TABLE BAT_CTL IN SHARE ROW EXCLUSIVE MODE NOWAIT"));
			} catch (TException e) {
				throw new TException("W01133");
			}
			
			// 照会
			String sql = new StringBuilder(" SELECT ")
				.append(" btc.USR_ID, ")
				.append(" btc.PRG_ID, ")
				.append(" prg.PRG_NAME ")
				.append(" FROM ")
				.append(" BAT_CTL btc ")
				.append(" LEFT OUTER JOIN PRG_MST prg ")
				.append(" ON	btc.KAI_CODE = prg.KAI_CODE ")
				.append(" AND	btc.PRG_ID = prg.PRG_CODE ")
				.append(" WHERE	btc.KAI_CODE = ").append(SQLUtil.getParam(companyCode))
				.append(" AND	btc.BAT_ID = ").append(SQLUtil.getParam(PRE_CLOSE_EXCLUSIVE_KEY))
				.append(" ORDER BY ")
				.append(" CASE WHEN btc.PRG_ID = ").append(SQLUtil.getParam(programCode))
				.append(" THEN 0 ELSE 1 END ")
				.toString();

			Statement st = conn.createStatement();
			ResultSet rs = DBUtil.select(st, sql);
			
			boolean isExist = false;
			// The ORDER BY puts rows of the calling program first. For example, with rows (P1,
			// userA) and (P2, userB) and a caller of P1 and userA, the first row sets isExist and
			// the second row raises I00526 with P2's program name.
			while (rs.next()) {
				// A row for the same program but another user gives I00525. A row for any other
				// program gives I00526. Only a row for this user and program marks the lock as
				// already held, and scanning continues.
				if (programCode.equals(rs.getString("PRG_ID")) && !userCode.equals(rs.getString("USR_ID"))) {
					// 現在の事前チェック処理は排他中です。
					ex = new TException("I00525");
					break;
				} else if (!programCode.equals(rs.getString("PRG_ID"))) {
					// 既に他のプログラムで */（*:rs.getString("PRG_NAME")）を実行しています。
					ex = new TException("I00526", new Object[] { rs.getString("PRG_NAME") });
					break;
				} else if (programCode.equals(rs.getString("PRG_ID")) && userCode.equals(rs.getString("USR_ID"))) {
					isExist = true;
				}
			}
			DBUtil.close(rs);
			DBUtil.close(st);
			
			// Inserts a row only when no conflict was found and the caller has no row yet.
			// BAT_STR_DATE takes the date part of getNow and INP_DATE takes the date and time.
			if (ex == null && !isExist) {
				sql = new StringBuilder(" INSERT INTO BAT_CTL ( ")
					.append(" KAI_CODE, ")
					.append(" BAT_ID, ")
					.append(" BAT_STR_DATE, ")
					.append(" INP_DATE, ")
					.append(" PRG_ID, ")
					.append(" USR_ID ")
					.append(" ) VALUES ( ")
					.append(SQLUtil.getParam(companyCode)).append(", ")
					.append(SQLUtil.getParam(PRE_CLOSE_EXCLUSIVE_KEY)).append(", ")
					.append(SQLUtil.getYYYYMMDDParam(getNow())).append(", ")
					.append(SQLUtil.getYMDHMSParam(getNow())).append(", ")
					.append(SQLUtil.getParam(programCode)).append(", ")
					.append(SQLUtil.getParam(userCode)).append(" ) ")
					.toString();
				
				DBUtil.execute(conn, sql);
			}
			
		} catch (Exception e) {
			// Every exception in the block, including the W01133 TException from the lock attempt,
			// is wrapped in a new TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		
		// Reached only when the scan found a conflict, in which case no row was inserted.
		if (ex != null) {
			throw ex;
		}
	}
	
	/**
	 * 排他解除
	 * 
	 * @param companyCode
	 * @param userCode
	 * @param programCode
	 */
	public void cancelExcludePreClose(String companyCode, String userCode, String programCode) throws TException {
		// Deletes only the row matching company, user, program and the pre-close key. The number
		// of deleted rows is not checked, so releasing a lock that is not held raises no error
		// here.
		Connection conn = DBUtil.getConnection();
		
		try {
			String sql = new StringBuilder(" DELETE ")
				.append(" FROM")
				.append("		BAT_CTL ")
				.append(" WHERE")
				.append("		KAI_CODE = ").append(SQLUtil.getParam(companyCode))
				.append(" AND")
				.append("		USR_ID = ").append(SQLUtil.getParam(userCode))
				.append(" AND")
				.append("		PRG_ID = ").append(SQLUtil.getParam(programCode))
				.append(" AND")
				.append("		BAT_ID = ").append(SQLUtil.getParam(PRE_CLOSE_EXCLUSIVE_KEY))
				.toString();
			
			DBUtil.execute(conn, sql);

		} catch (TException e) {
			// A TException passes through unchanged; any other exception is wrapped.
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
