/*
 * Copies accounts-payable journal header rows into a deletion table. Only insert reaches the
 * database: one INSERT ... SELECT statement moves the matching rows from the table configured for
 * AP_SWK_JNL into the one configured for AP_SWK_JNL_DEL. It opens its own connection and closes it
 * in finally.
 */
package jp.co.zaltefen.trans2.ap.model.slip;

import java.sql.Connection;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.common.config.SeaCASTConfig;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 *　買掛元帳削除用のDao実装
 */
public class SeaCASTAP_SWK_DEL_HDRDaoImpl implements AP_SWK_DEL_HDRDao {

	@Override
	public void updateLockState(SlipCondition param) {
	}

	@Override
	public List<SWK_HDR> findByCondition(SlipCondition param) {
		return null;
	}

	@Override
	public SWK_HDR getLockInfo(String companyCode, String slipNo) {
		return null;
	}

	@Override
	public void deleteByCondition(SlipCondition param) {
		
	}

	@Override
	public void insert(SWK_HDR entity) {
		Connection conn = null;

		try {
			conn = DBUtil.getConnection();

			// Physical table names are resolved through SeaCASTConfig. The delete table is the
			// target and the live journal table is the source.
			String tableName = SeaCASTConfig.getTableName("AP_SWK_JNL_DEL");
			String tableNameFrom = SeaCASTConfig.getTableName("AP_SWK_JNL");

			SQLCreator sql = new SQLCreator();
			sql.add("INSERT INTO ").add(tableName);
			// With SELECT * and no column list, the two tables must have the same columns in the
			// same order for the insert to succeed.
			sql.add(" SELECT *");
			sql.add(" FROM ").add(tableNameFrom);
			// All three keys must match. Every source row with this company, slip date and slip
			// number is copied.
			sql.add(" WHERE KAICODE = ?", entity.getKAI_CODE());
			sql.add("   AND SWK_DENDATE = ?", entity.getSWK_DEN_DATE());
			sql.add("   AND SWK_DENNO = ?", entity.getSWK_DEN_NO());

			DBUtil.execute(conn, sql);

		} catch (TException ex) {
			// The checked TException is rethrown unchecked, and the finally block still closes the
			// connection.
			throw new TRuntimeException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public void update(SWK_HDR entity) {
	}

	@Override
	public void updateSlipState(SWK_HDR entity) {
		// 何もしない。
	}

}
