/*
 * Reads and writes the AR slip journal table that SeaCASTConfig names for the key "AR_SWK_JNL",
 * and treats each row as an SWK_HDR. Each working method opens its own connection from DBUtil,
 * builds parameterised SQL with SQLCreator, runs it, and closes the connection in finally. Checked
 * failures are rethrown wrapped in TRuntimeException. Locking is split: updateLockState writes the
 * lock flag SWK_SHR_KBN together with program and user, and getLockInfo reads that flag back with
 * SWK_UPD_KBN. findByCondition turns each row into a bean through mapping.
 */
package jp.co.zaltefen.trans2.ar.model.slip;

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

/**
 * AR伝票ヘッダDAO（SeaCAST用）
 */
public class SeaCASTAR_SWK_HDRDaoImpl implements AR_SWK_HDRDao {

	@Override
	public void insert(SWK_HDR entity) {

	}

	@Override
	public void update(SWK_HDR entity) {

	}

	/**
	 * A lock state of 1 locks one slip; any other value releases locks, matched by the program and
	 * user that hold them. One UPDATE runs per call and no row count is checked here.
	 */
	@Override
	public void updateLockState(SlipCondition param) {

		Connection conn = null;

		try {
			conn = DBUtil.getConnection();

			// SQL作成
			SQLCreator sql = new SQLCreator();

			// 更新
			sql.add("UPDATE " + SeaCASTConfig.getTableName("AR_SWK_JNL") + " hdr ");

			// セット
			sql.add(" SET ");
			// The flag, program and user are written together so that a later release can match
			// rows on the same program and user.
			sql.add("  SWK_SHR_KBN = ? ", param.getLockState());
			sql.add(" ,PRGID = ? ", param.getProgramCode());
			sql.add(" ,USRID = ? ", param.getUserCode());
			sql.add(" WHERE ");

			// 他会社に同一伝票番号（SWK_TUKED_KBN = 0）が存在する場合は対象外
			sql.add("   NOT EXISTS ( ");
			// A slip number that also exists under another company with SWK_TUKED_KBN = 0 is left
			// untouched. The outer update is limited to the company.
			sql.add("     SELECT 1 FROM " + SeaCASTConfig.getTableName("AR_SWK_JNL"));
			sql.add("     WHERE KAICODE <> ? ", param.getCompanyCode());
			sql.add("       AND SWK_TUKED_KBN = 0 ");
			sql.add("       AND SWK_DENNO = hdr.SWK_DENNO ");
			sql.add("    ) ");
			// The company code is always bound here, not optional as it is in findByCondition.
			sql.add("   AND hdr.KAICODE = ? ", param.getCompanyCode());

			// 排他処理
			if (1 == param.getLockState()) {
				// When locking, only the slip with the given number is targeted.
				sql.add("     AND SWK_DENNO = ? ", param.getSlipNo());
			} else {
				// 解除
				sql.add("     AND PRGID = ? ", param.getProgramCode());
				sql.add("     AND USRID = ? ", param.getUserCode());
				// On release an empty slip number drops this filter, so every row of the company
				// held by this program and user is released in one statement.
				if (!Util.isNullOrEmpty(param.getSlipNo())) {
					sql.add(" AND SWK_DENNO = ? ", param.getSlipNo());
				}
			}

			DBUtil.execute(conn, sql);

		} catch (TException ex) {
			// Only TException is caught and rethrown unchecked; the connection is still closed in
			// finally either way.
			throw new TRuntimeException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public void updateSlipState(SWK_HDR entity) {

	}

	@Override
	public List<SWK_HDR> findByCondition(SlipCondition param) {

		Connection conn = null;

		// The method returns this list, so the result is empty rather than null when no row
		// matches.
		List<SWK_HDR> list = new ArrayList<SWK_HDR>();

		try {
			conn = DBUtil.getConnection();

			// SQL作成
			SQLCreator sql = new SQLCreator();

			sql.add("SELECT * ");
			sql.add("FROM " + SeaCASTConfig.getTableName("AR_SWK_JNL") + " hdr ");
			// WHERE 1 = 1 lets each optional filter start with AND; with both codes empty, every
			// row of the table is returned.
			sql.add("WHERE 1 = 1");

			if (!Util.isNullOrEmpty(param.getCompanyCode())) {
				sql.add("  AND hdr.KAICODE = ? ", param.getCompanyCode());
			}
			if (!Util.isNullOrEmpty(param.getSlipNo())) {
				sql.add("  AND hdr.SWK_DENNO = ? ", param.getSlipNo());
			}

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Each row is converted by mapping, so the SELECT * result must contain every column
			// that mapping reads.
			while (rs.next()) {
				list.add(mapping(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;
		} catch (Exception ex) {
			// Here any Exception, including SQLException from the ResultSet, is wrapped.
			throw new TRuntimeException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * マッピング
	 * 
	 * @param rs
	 * @return SWK_HDR
	 * @throws Exception
	 */
	protected SWK_HDR mapping(ResultSet rs) throws Exception {
		// Columns are read by name, so their order in SELECT * does not matter; for the getInt
		// columns a SQL NULL becomes 0.
		SWK_HDR bean = new SWK_HDR();
		bean.setKAI_CODE(rs.getString("KAICODE"));
		bean.setSWK_DEN_DATE(rs.getDate("SWK_DENDATE"));
		bean.setSWK_DEN_NO(rs.getString("SWK_DENNO"));
		bean.setSWK_SEI_NO(rs.getString("SWK_SNO"));
		bean.setSWK_SEI_KBN(rs.getString("SWK_SEI_KBN"));
		bean.setSWK_KMK_CODE(rs.getString("SWK_KMKCODE"));
		bean.setSWK_HKM_CODE(rs.getString("SWK_HKMCODE"));
		bean.setSWK_UKM_CODE(rs.getString("SWK_UKMCODE"));
		bean.setSWK_DEP_CODE(rs.getString("SWK_DEPCODE"));
		bean.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
		bean.setSWK_EMP_CODE(rs.getString("SWK_EMP_CODE"));
		bean.setSWK_KIN(rs.getBigDecimal("SWK_KIN"));
		bean.setSWK_AR_DATE(rs.getDate("SWK_AR_DATE"));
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
		bean.setSWK_CBK_CODE(rs.getString("SWK_CBK_CODE"));
		// SWK_TUKED_KBN, the column that updateLockState checks for 0, is stored through
		// setSWK_TUKE_KBN.
		bean.setSWK_TUKE_KBN(rs.getInt("SWK_TUKED_KBN"));

		return bean;
	}

	@Override
	public SWK_HDR getLockInfo(String companyCode, String slipNo) {

		Connection conn = null;

		// Stays null when no row matches, so callers get null rather than an empty bean.
		SWK_HDR hdr = null;

		try {
			conn = DBUtil.getConnection();

			// SQL作成
			SQLCreator sql = new SQLCreator();

			sql.add("SELECT SWK_SHR_KBN, SWK_UPD_KBN ");
			sql.add("FROM " + SeaCASTConfig.getTableName("AR_SWK_JNL") + " hdr ");
			sql.add("WHERE 1 = 1");

			if (!Util.isNullOrEmpty(companyCode)) {
				sql.add("  AND hdr.KAICODE = ? ", companyCode);
			}
			if (!Util.isNullOrEmpty(slipNo)) {
				sql.add("  AND hdr.SWK_DENNO = ? ", slipNo);
			}

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// If several rows match, for example when companyCode is empty and the slip number
			// exists in two companies, each row overwrites hdr and the last one read is returned.
			while (rs.next()) {
				hdr = new SWK_HDR();
				hdr.setSWK_SHR_KBN(rs.getInt("SWK_SHR_KBN"));
				hdr.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);

			return hdr;
		} catch (Exception ex) {
			throw new TRuntimeException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public void deleteByCondition(SlipCondition param) {

		Connection conn = null;

		try {
			conn = DBUtil.getConnection();

			// SQL作成
			SQLCreator sql = new SQLCreator();

			// 削除
			sql.add("DELETE FROM " + SeaCASTConfig.getTableName("AR_SWK_JNL") + " ");
			sql.add(" WHERE ");
			// The slip number is always bound; an empty company code deletes that slip number from
			// every company.
			sql.add("       SWK_DENNO = ? ", param.getSlipNo());
			if (!Util.isNullOrEmpty(param.getCompanyCode())) {
				sql.add("     AND KAICODE = ? ", param.getCompanyCode());
			}
			DBUtil.execute(conn, sql);

		} catch (TException ex) {
			throw new TRuntimeException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}
}
