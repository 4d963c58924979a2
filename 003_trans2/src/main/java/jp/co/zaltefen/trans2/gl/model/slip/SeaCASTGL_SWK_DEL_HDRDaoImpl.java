/*
 * Copies every journal row of one slip from the GL_SWK_JNL table into the GL_SWK_JNL_DEL table,
 * with both physical table names resolved through SeaCASTConfig. The insert method opens its own
 * connection, builds the INSERT ... SELECT with SQLCreator, runs it and closes the connection in
 * finally.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import java.sql.Connection;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.common.config.SeaCASTConfig;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

public class SeaCASTGL_SWK_DEL_HDRDaoImpl implements GL_SWK_DEL_HDRDao {

	public void updateLockState(SlipCondition param) {
		return;
	}

	public List<SWK_HDR> findByCondition(SlipCondition param) {
		return null;
	}

	public SWK_HDR getLockInfo(String companyCode, String slipNo) {
		return null;
	}

	public void deleteByCondition(SlipCondition param) {
		return;
	}

	public void insert(SWK_HDR header) {

		Connection conn = null;

		try {
			
			//コネクション
			conn = DBUtil.getConnection();
			
			// 削除テーブル
			String tableName     = SeaCASTConfig.getTableName("GL_SWK_JNL_DEL");
			String tableNameFrom = SeaCASTConfig.getTableName("GL_SWK_JNL");

			//SQL作成
			SQLCreator sql = new SQLCreator();
			sql.add("INSERT INTO ").add(tableName);
			// No column list is given, so SELECT * only works while both tables have the same
			// columns in the same order.
			sql.add(" SELECT * FROM ").add(tableNameFrom);
			// Company code, slip date and slip number together pick the slip, and every matching
			// row is copied.
			sql.add(" WHERE KAICODE = ?", header.getKAI_CODE());
			sql.add("   AND SWK_DENDATE = ?", header.getSWK_DEN_DATE());
			sql.add("   AND SWK_DENNO = ?", header.getSWK_DEN_NO());

			// 実行
			DBUtil.execute(conn, sql);

		} catch (TException ex) {
			// Wraps the checked TException so callers of the interface method need not declare it.
			throw new TRuntimeException(ex);

		} finally {
			DBUtil.close(conn);
		}
		
		return;
	}

	public void update(SWK_HDR entity) {
		return;
	}

	public void updateSlipState(SWK_HDR entity) {
		return;
	}
}
