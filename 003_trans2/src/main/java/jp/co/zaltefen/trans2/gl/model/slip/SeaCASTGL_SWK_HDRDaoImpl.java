/*
 * Reads, locks and deletes slip header rows held in the GL_SWK_JNL table, whose name is resolved
 * through SeaCASTConfig. Each working method opens its own connection through DBUtil, builds bound
 * SQL with SQLCreator, runs it and closes the connection in finally, turning failures into
 * TRuntimeException. The lock lives in the row itself: SWK_SHR_KBN holds the lock state, and PRGID
 * and USRID record who set it. updateLockState writes those columns and getLockInfo reads the lock
 * state back. Calls share no state, so they may run in any order.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.config.SeaCASTConfig;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

public class SeaCASTGL_SWK_HDRDaoImpl implements GL_SWK_HDRDao {

	public void updateLockState(SlipCondition param) {

		Connection conn = null;

		try {
			// コネクション
			conn = DBUtil.getConnection();

			// SQL作成
			SQLCreator sql = new SQLCreator();

			// 更新
			sql.add("UPDATE " + SeaCASTConfig.getTableName("GL_SWK_JNL") + " hdr ");

			// セット内容
			sql.add(" SET ");
			// The same program and user codes are later used as match conditions in the release
			// branch.
			sql.add("  SWK_SHR_KBN = ? ", param.getLockState());
			sql.add(" ,PRGID = ? ", param.getProgramCode());
			sql.add(" ,USRID = ? ", param.getUserCode());

			// WHERE
			sql.add(" WHERE ");
			// A row is updated only if no row with the same slip number under another company code
			// has SWK_TUKED_KBN = 0. The inner table has no alias, so hdr.SWK_DENNO ties it to the
			// outer row.
			sql.add("   NOT EXISTS ( ");
			sql.add("     SELECT 1 FROM " + SeaCASTConfig.getTableName("GL_SWK_JNL"));
			sql.add("     WHERE KAICODE <> ? ", param.getCompanyCode());
			sql.add("       AND SWK_TUKED_KBN = 0 ");
			sql.add("       AND SWK_DENNO = hdr.SWK_DENNO ");
			sql.add("    ) ");
			sql.add("   AND hdr.KAICODE = ? ", param.getCompanyCode());

			// 行ロック
			if (1 == param.getLockState()) {
				sql.add("     AND SWK_DENNO = ? ", param.getSlipNo());

				// 全ロック解除
			} else {
				// These compare the row's current PRGID and USRID, so only locks taken by this
				// program and user are released. For example, state 0 with an empty slip number
				// releases all of the company's rows held by that pair.
				sql.add("     AND PRGID = ? ", param.getProgramCode());
				sql.add("     AND USRID = ? ", param.getUserCode());

				// SLIP_NO指定の場合は条件加える
				if (!Util.isNullOrEmpty(param.getSlipNo())) {
					// With a slip number, only that one slip is released.
					sql.add(" AND SWK_DENNO = ? ", param.getSlipNo());
				}
			}

			// 実行
			DBUtil.execute(conn, sql);

		} catch (TException ex) {
			throw new TRuntimeException(ex);

		} finally {
			DBUtil.close(conn);
		}

		return;
	}

	/**
	 * A null or empty company code or slip number drops that filter, so with both empty every row
	 * of the table is returned. If nothing matches, the result is an empty list, not null.
	 */
	public List<SWK_HDR> findByCondition(SlipCondition param) {

		Connection conn = null;
		List<SWK_HDR> list = new ArrayList<SWK_HDR>();

		try {
			// コネクション
			conn = DBUtil.getConnection();

			// SQL作成
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT * ");
			sql.add("FROM " + SeaCASTConfig.getTableName("GL_SWK_JNL") + " hdr ");

			// WHERE
			sql.add("WHERE 1 = 1");

			// 会社コード
			if (!Util.isNullOrEmpty(param.getCompanyCode())) {
				// "WHERE 1 = 1" lets each optional filter start with AND.
				sql.add("  AND hdr.KAICODE = ? ", param.getCompanyCode());
			}

			// ロック単位文字列
			if (!Util.isNullOrEmpty(param.getSlipNo())) {
				sql.add("  AND hdr.SWK_DENNO = ? ", param.getSlipNo());
			}

			// SQL実行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// 結果格納Listを生成
			while (rs.next()) {
				list.add(mapping(rs));
			}

			// リソース解放
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception ex) {
			// Catches Exception rather than TException because rs.next() and mapping also throw
			// SQLException.
			throw new TRuntimeException(ex);

		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * Beanへのマッピングを行います。
	 *
	 * @param rs ResultSet
	 * @return SWK_HDR
	 * @throws Exception
	 */
	protected SWK_HDR mapping(ResultSet rs) throws Exception {

		// Columns are read by name, so column order in SELECT * does not matter. Under JDBC,
		// getInt yields 0 for SQL NULL, while getString, getDate and getBigDecimal yield null.
		SWK_HDR bean = new SWK_HDR();

		bean.setKAI_CODE(rs.getString("KAICODE"));
		bean.setSWK_DEN_DATE(rs.getDate("SWK_DENDATE"));
		bean.setSWK_DEN_NO(rs.getString("SWK_DENNO"));
		// The column and property names differ here, for example SWK_SNO maps to SWK_SEI_NO.
		bean.setSWK_SEI_NO(rs.getString("SWK_SNO"));
		bean.setSWK_KMK_CODE(rs.getString("SWK_KMKCODE"));
		bean.setSWK_HKM_CODE(rs.getString("SWK_HKMCODE"));
		bean.setSWK_UKM_CODE(rs.getString("SWK_UKMCODE"));
		bean.setSWK_DEP_CODE(rs.getString("SWK_DEPCODE"));
		bean.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
		bean.setSWK_EMP_CODE(rs.getString("SWK_EMP_CODE"));
		bean.setSWK_KIN(rs.getBigDecimal("SWK_KIN"));
		bean.setSWK_DATA_KBN(rs.getString("SWK_DATA_KBN"));
		bean.setSWK_UKE_DEP_CODE(rs.getString("SWK_UKE_DEPCODE"));
		bean.setSWK_TEK_CODE(rs.getString("SWK_TEKCODE"));
		bean.setSWK_TEK(rs.getString("SWK_TEK"));
		bean.setSWK_BEFORE_DEN_NO(rs.getString("SWK_BEFORE_DENNO"));
		bean.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
		bean.setSWK_SYO_EMP_CODE(rs.getString("SWK_SYO_EMP_CODE"));
		bean.setSWK_SYO_DATE(rs.getDate("SWK_SYO_DATE"));
		bean.setSWK_IRAI_EMP_CODE(rs.getString("SWK_IRAI_EMP_CODE"));
		bean.setSWK_IRAI_DEP_CODE(rs.getString("SWK_IRAI_DEPCODE"));
		bean.setSWK_IRAI_DATE(rs.getDate("SWK_IRAI_DATE"));
		bean.setSWK_SHR_KBN(rs.getInt("SWK_SHR_KBN"));
		bean.setSWK_KSN_KBN(rs.getInt("SWK_KSN_KBN"));
		bean.setINP_DATE(rs.getDate("INPDATE"));
		bean.setUPD_DATE(rs.getDate("UPDDATE"));
		bean.setPRG_ID(rs.getString("PRGID"));
		bean.setUSR_ID(rs.getString("USRID"));
		bean.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));
		bean.setSWK_CUR_RATE(rs.getBigDecimal("SWK_CUR_RATE"));
		bean.setSWK_IN_KIN(rs.getBigDecimal("SWK_IN_KIN"));
		bean.setSWK_SYS_KBN(rs.getString("SWK_SYS_KBN"));
		bean.setSWK_DEN_SYU(rs.getString("SWK_DEN_SYU"));
		bean.setSWK_UPD_CNT(rs.getInt("SWK_UPD_CNT"));
		// Column SWK_TUKED_KBN is stored through setSWK_TUKE_KBN.
		bean.setSWK_TUKE_KBN(rs.getInt("SWK_TUKED_KBN"));

		return bean;
	}

	/**
	 * Returns null when no row matches. Only SWK_SHR_KBN and SWK_UPD_KBN are set on the result.
	 */
	public SWK_HDR getLockInfo(String companyCode, String slipNo) {

		Connection conn = null;
		SWK_HDR hdr = null;

		try {

			// コネクション
			conn = DBUtil.getConnection();

			// SQL作成
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT SWK_SHR_KBN, SWK_UPD_KBN ");
			sql.add("FROM " + SeaCASTConfig.getTableName("GL_SWK_JNL") + " hdr ");

			// WHERE
			sql.add("WHERE 1 = 1");

			// 会社コード
			if (!Util.isNullOrEmpty(companyCode)) {
				sql.add("  AND hdr.KAICODE = ? ", companyCode);
			}

			// ロック単位文字列
			if (!Util.isNullOrEmpty(slipNo)) {
				sql.add("  AND hdr.SWK_DENNO = ? ", slipNo);
			}

			// SQL実行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// 結果格納
			while (rs.next()) {
				// Each row replaces hdr, so when several rows match (for example with an empty
				// slip number) the last row read is returned.
				hdr = new SWK_HDR();
				hdr.setSWK_SHR_KBN(rs.getInt("SWK_SHR_KBN"));
				hdr.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
			}

			// リソース解放
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception ex) {
			throw new TRuntimeException(ex);

		} finally {
			DBUtil.close(conn);
		}

		return hdr;

	}

	/**
	 * The slip number is always bound, while the company code is optional. With an empty company
	 * code, rows with that slip number are deleted across all companies.
	 */
	public void deleteByCondition(SlipCondition param) {

		Connection conn = null;

		try {
			// コネクション
			conn = DBUtil.getConnection();

			// SQL作成
			SQLCreator sql = new SQLCreator();
			sql.add("DELETE FROM " + SeaCASTConfig.getTableName("GL_SWK_JNL") + " ");

			// 条件
			sql.add(" WHERE ");
			sql.add("       SWK_DENNO = ? ", param.getSlipNo());

			// 会社コード
			if (!Util.isNullOrEmpty(param.getCompanyCode())) {
				sql.add("     AND KAICODE = ? ", param.getCompanyCode());
			}

			// 実行
			DBUtil.execute(conn, sql);

		} catch (TException ex) {
			throw new TRuntimeException(ex);

		} finally {
			DBUtil.close(conn);
		}

		return;
	}

	public void insert(SWK_HDR entity) {
		return;
	}

	public void update(SWK_HDR entity) {
		return;
	}

	public void updateSlipState(SWK_HDR entity) {
		return;
	}
}
