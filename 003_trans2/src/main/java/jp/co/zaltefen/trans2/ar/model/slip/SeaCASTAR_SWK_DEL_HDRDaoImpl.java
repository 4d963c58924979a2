/*
 * Implements the sales delete-header DAO for the SeaCAST journal tables, where only insert does
 * any work: it copies one slip's journal rows into the delete table. The lookup methods return
 * null, and the lock, update and delete methods have no effect. Callers therefore get no rows, no
 * lock information and no state change from this DAO.
 */
package jp.co.zaltefen.trans2.ar.model.slip;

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
 * 売上伝票の管理 Daoの実体
 */
public class SeaCASTAR_SWK_DEL_HDRDaoImpl implements AR_SWK_DEL_HDRDao {

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SWK_HDRDao#updateLockState(jp.co.zaltefen.trans2.model.slip.SlipCondition)
	 */
	public void updateLockState(SlipCondition param) {
		// なにもしない
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SWK_HDRDao#findByCondition(jp.co.zaltefen.trans2.model.slip.SlipCondition)
	 */
	public List<SWK_HDR> findByCondition(SlipCondition param) {
		// Returns null, not an empty list, so callers that iterate over the result must check for
		// null first.
		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SWK_HDRDao#getLockInfo(java.lang.String, java.lang.String)
	 */
	public SWK_HDR getLockInfo(String companyCode, String slipNo) {
		// Returns null for any company and slip number.
		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SWK_HDRDao#deleteByCondition(jp.co.zaltefen.trans2.model.slip.SlipCondition)
	 */
	public void deleteByCondition(SlipCondition param) {
		// なにもしない
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SWK_HDRDao#insert(jp.co.zaltefen.trans2.model.slip.SWK_HDR)
	 */
	public void insert(SWK_HDR header) {
		Connection conn = null;

		try {

			conn = DBUtil.getConnection();
			// Both names come from SeaCASTConfig, and the SELECT * copy depends on the delete
			// table having the same columns, in the same order, as the journal table.
			String tableName = SeaCASTConfig.getTableName("AR_SWK_JNL_DEL");
			String tableNameFrom = SeaCASTConfig.getTableName("AR_SWK_JNL");

			SQLCreator sql = new SQLCreator();

			sql.add("INSERT INTO ").add(tableName);
			sql.add(" SELECT * FROM ").add(tableNameFrom);

			// Rows are matched on company code, slip date and slip number together; every matching
			// journal row is copied, and zero matches copy nothing.
			sql.add(" WHERE KAICODE = ?", header.getKAI_CODE());
			sql.add("   AND SWK_DENDATE = ?", header.getSWK_DEN_DATE());
			sql.add("   AND SWK_DENNO = ?", header.getSWK_DEN_NO());

			// The source rows stay in the journal table; this method only copies them.
			DBUtil.execute(conn, sql);

		} catch (TException ex) {
			// The DAO interface methods declare no checked exceptions, so a TException is wrapped
			// as an unchecked TRuntimeException.
			throw new TRuntimeException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SWK_HDRDao#update(jp.co.zaltefen.trans2.model.slip.SWK_HDR)
	 */
	public void update(SWK_HDR entity) {
		// なにもしない
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SWK_HDRDao#updateSlipState(jp.co.zaltefen.trans2.model.slip.SWK_HDR)
	 */
	public void updateSlipState(SWK_HDR entity) {
		// なにもしない
	}

}
