/*
 * Sets and clears a lock flag on one securities row in VS_BASE_DTL using conditional UPDATE
 * statements. Each method takes a connection from DBUtil, builds the statement with SQLCreator and
 * closes the connection in finally. SQLCreator binds values in the order of the ? markers. Each
 * method changes the flag only from the opposite state, so the returned row count shows whether
 * the change took effect: zero rows means the row was already in the target state or no row
 * matches the key.
 */
package jp.co.zaltefen.trans2.vs.model.excluding;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.vs.difine.ExclusiveFlag;

/**
 * 排他管理
 */
public class VsExcludingDaoImpl extends TModel implements VsExcludingDao {

	/**
	 * @see jp.co.zaltefen.trans2.vs.model.excluding.VsExcludingDao#exclude(jp.co.zaltefen.trans2.vs.model.excluding.ExcludedData)
	 */
	@Override
	public void exclude(ExcludedData target) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			// SQL作成
			SQLCreator sql = new SQLCreator();

			sql.add("UPDATE VS_BASE_DTL SET");
			sql.add("EXCLUDED_FLG = ?,", ExclusiveFlag.Excluded.value);
			sql.addYMDHMS("UPD_DATE = ?,", getNow());
			sql.add("USR_ID = ?,", getUserCode());
			sql.add("PRG_ID = ?", getProgramCode());
			sql.add("WHERE KAI_CODE = ?", target.getCompanyCode());
			sql.add("AND VS_ID = ?", target.getVsID());
			// Matching only rows still marked Available makes the update a test-and-set, so it
			// changes nothing when the flag is already set.
			sql.add("AND EXCLUDED_FLG = ?", ExclusiveFlag.Available.value);

			// 実行
			int count = DBUtil.execute(conn, sql);

			// Zero updated rows means the row is already excluded or does not exist.
			if (count == 0) {
				throw new TExcludedException();
			}

		} catch (TExcludedException e) {
			// The TExcludedException thrown above reaches callers as itself.
			throw e;
		} catch (Exception e) {
			// Any other failure, such as an SQL error while building or running the statement, is
			// wrapped in a plain TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.vs.model.excluding.VsExcludingDao#release(jp.co.zaltefen.trans2.vs.model.excluding.ExcludedData)
	 */
	@Override
	public void release(ExcludedData target) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			// SQL作成
			SQLCreator sql = new SQLCreator();

			sql.add("UPDATE VS_BASE_DTL SET");
			sql.add("EXCLUDED_FLG = ?,", ExclusiveFlag.Available.value);
			sql.addYMDHMS("UPD_DATE = ?,", getNow());
			sql.add("USR_ID = ?,", getUserCode());
			sql.add("PRG_ID = ?", getProgramCode());
			sql.add("WHERE KAI_CODE = ?", target.getCompanyCode());
			sql.add("AND VS_ID = ?", target.getVsID());
			// This mirrors exclude: only a row currently marked Excluded is reset to Available.
			sql.add("AND EXCLUDED_FLG = ?", ExclusiveFlag.Excluded.value);

			// 実行
			int count = DBUtil.execute(conn, sql);

			// Zero rows means the row is not currently excluded or does not match the key.
			if (count == 0) {
				// 既に排他解除されています。
				throw new TException("既に排他解除されています。");
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

}
