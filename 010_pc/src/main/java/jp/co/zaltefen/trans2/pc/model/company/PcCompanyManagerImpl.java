/*
 * Reads and writes department rows of PC_BMN_MST, lists the distinct organization codes of a
 * company from EVK_MST, and reads the company account settings row of PC_CMP_MST that is valid
 * today. Each public method opens its own connection from DBUtil, builds SQL text, runs it and
 * closes the connection in a finally block. get builds a SELECT whose extra columns, join and
 * filters depend on the search condition, then passes each row to mapping. mapping must read back
 * exactly the optional columns the query included, so both methods compute the join rule with the
 * same expression. The read methods wrap any exception in TException.
 */
package jp.co.zaltefen.trans2.pc.model.company;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.difine.CompanySegmentType;

/**
 * 会社マネージャ実装
 */
public class PcCompanyManagerImpl extends TModel implements PcCompanyManager {

	/**
	 * Returns departments ordered by DEP_CODE, or an empty list when nothing matches; every filter
	 * is added only when its condition value is set.
	 */
	@Override
	public List<PcCompany> get(PcCompanySearchCondition condition) throws TException {

		// Opened before the try so that the finally block closes it on every path after this
		// point, including when building SQL or mapping throws.
		Connection conn = DBUtil.getConnection();

		List<PcCompany> list = new ArrayList<PcCompany>();

		try {
			// 条件にレベル、組織情報がいずれかが存在する場合、EVK_MSTテーブルを利用
			boolean isJoinDpkMst = !Util.isNullOrEmpty(condition.getOrganizationCode())
				|| condition.getLevel() >= 0;
			// SELECT
			String sql;
			sql = " SELECT " +
				" bmn.KAI_CODE, " +
				" bmn.DEP_CODE, " +
				" bmn.DEP_NAME, " +
				" bmn.DEP_NAME_S, " +
				" bmn.DEP_NAME_K, " +
				" bmn.STR_DATE, " +
				" bmn.END_DATE, " +
				" bmn.HSN_SGM_KBN_1, " +
				" bmn.HSN_SGM_KBN_2, " +
				" bmn.HSN_SGM_KBN_3, " +
				" bmn.PC_TRI_CODE, " +
				" bmn.DEP_KBN ";
			// 組織、レベル情報を取得する場合
			if (isJoinDpkMst) {
				// The join is on when an organization code is given or the level is zero or more.
				// For example, level 0 with no organization code still joins and adds these two
				// columns, while level -1 with no organization code skips the join entirely.
				sql = sql + ", " + " evk.DPK_SSK, " + " evk.DPK_LVL ";
				// レベル > 0の場合、上位部門を特定するためのカラムを取得
				if (condition.getLevel() > 0) {
					// For level 3 this selects evk.DPK_LVL_2 under the alias SUPERIOR_DEP_CODE.
					// Level > 0 implies level >= 0, so this branch only runs when the join is on.
					sql = sql + ", " + " evk.DPK_LVL_" + Integer.toString(condition.getLevel() - 1)
						+ " SUPERIOR_DEP_CODE ";
				}
			}

			// FROM
			sql = sql + " FROM " + " PC_BMN_MST bmn ";

			// 組織情報はINNER JOIN
			if (isJoinDpkMst) {
				// Because this is an inner join, any department with no matching EVK_MST row for
				// the same company and department code is left out of the result. The organization
				// and level filters below go into this ON clause, which for an inner join filters
				// the same way as WHERE.
				sql = sql + " INNER JOIN EVK_MST evk " + " ON 	bmn.KAI_CODE = evk.KAI_CODE "
					+ " AND	bmn.DEP_CODE = evk.DPK_DEP_CODE ";
				// 組織コード指定
				if (!Util.isNullOrEmpty(condition.getOrganizationCode())) {
					sql = sql + " AND	evk.DPK_SSK = " + SQLUtil.getParam(condition.getOrganizationCode());
				}
				// レベル指定
				if (condition.getLevel() >= 0) {
					// When the join comes only from an organization code and the level is
					// negative, no level filter is added.
					sql = sql + " AND	evk.DPK_LVL = " + Integer.toString(condition.getLevel());
				}
				// 上位部門コード指定
				if (!Util.isNullOrEmpty(condition.getSuperiorCompanyCode()) && condition.getLevel() > 0) {
					// This is appended only inside the join branch, so a superior code is ignored
					// unless a level above 0 is also set. It uses the same level
					// minus one column as the select; level 2 compares DPK_LVL_1.
					sql = sql + " AND	evk.DPK_LVL_" + Integer.toString(condition.getLevel() - 1) + " = "
							+ SQLUtil.getParam(condition.getSuperiorCompanyCode());
				}
			}

			
			// 以下、PC_BMN_MSTの条件
			// WHERE
			sql = sql + " WHERE 1 = 1 ";

			// 会社コードが存在すれば
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				// 比較
				sql = sql + " AND	bmn.KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode());
			}

			// 部門コードが存在すれば
			if (!Util.isNullOrEmpty(condition.getCode())) {
				// 比較
				sql = sql + " AND	bmn.DEP_CODE = " + SQLUtil.getParam(condition.getCode());
			}

			// 部門コード(From)が存在すれば
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				// 比較
				sql = sql + " AND	bmn.DEP_CODE >= " + SQLUtil.getParam(condition.getCodeFrom());
			}

			// 部門コード(To)が存在すれば
			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				// 比較
				sql = sql + " AND	bmn.DEP_CODE <= " + SQLUtil.getParam(condition.getCodeTo());
			}

			// 部門コード部分一致が存在すれば
			if (!Util.isNullOrEmpty(condition.getCodeLike())) {
				// 比較
				sql = sql + " AND	bmn.DEP_CODE " + SQLUtil.getLikeStatement(condition.getCodeLike(), 1);
			}

			// 部門略称部分一致が存在すれば
			if (!Util.isNullOrEmpty(condition.getNamesLike())) {
				// 比較(部分一致)
				sql = sql + " AND	bmn.DEP_NAME_S " + SQLUtil.getLikeStatement(condition.getNamesLike(), 3);
			}

			// 部門カナ名部分一致が存在すれば
			if (!Util.isNullOrEmpty(condition.getNamekLike())) {
				// 比較(部分一致)
				sql = sql + " AND	bmn.DEP_NAME_K " + SQLUtil.getLikeStatement(condition.getNamekLike(), 3);
			}
			
			// 集計会社を含まない
			if (!condition.isSumCompany()) {
				// Keeps only rows whose DEP_KBN is 0, the same value that mapping turns into
				// sumDepartment false.
				sql = sql + " AND	bmn.DEP_KBN = 0 ";
			}

			if (!Util.isNullOrEmpty(condition.getValidTerm())) {
				// A row is kept when the given term falls within STR_DATE to END_DATE, inclusive
				// at both ends.
				sql = sql + " AND	bmn.STR_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getValidTerm())
						+ " AND	bmn.END_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getValidTerm());
			}

			// The not-in list must not be null, because isEmpty is called on it; an empty list
			// adds no filter.
			if (!condition.getNotInCodeList().isEmpty()) {
				sql = sql + " AND	bmn.DEP_CODE NOT IN " + SQLUtil.getInStatement(condition.getNotInCodeList());
			}

			// ORDER BY
			sql = sql + " ORDER BY " + " bmn.DEP_CODE ";

			// 結果取得用
			Statement statement = DBUtil.getStatement(conn);

			// 部門情報を検索
			ResultSet rs = DBUtil.select(statement, sql);

			// 取得結果部門情報リスト作成
			while (rs.next()) {
				// The condition is passed along so that mapping knows which of the optional joined
				// columns this query selected.
				PcCompany bean = this.mapping(rs, condition);
				// 部門情報リストに追加する
				list.add(bean);
			}

			// 終了処理
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Every failure in building, running or mapping is rethrown as TException; the
			// connection is still closed by the finally block.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * Writes eight columns only, so the segment columns and PC_TRI_CODE that get reads are not set
	 * by this insert. DEP_KBN comes from isSumDepartment.
	 */
	@Override
	public void entry(PcCompany department) throws TException {
		// SQL文(INSERT)
		String sql = " INSERT INTO PC_BMN_MST (" + " KAI_CODE, " + " DEP_CODE, " + " DEP_NAME, "
				+ " DEP_NAME_S, " + " DEP_NAME_K, " + " STR_DATE, " + " END_DATE, " + " DEP_KBN "
				+ " ) VALUES (" + SQLUtil.getParam(department.getCompanyCode())
				+ ", " + SQLUtil.getParam(department.getCode()) + ", " + SQLUtil.getParam(department.getName()) + ", "
				+ SQLUtil.getParam(department.getNames()) + ", " + SQLUtil.getParam(department.getNamek()) + ", "
				+ SQLUtil.getYYYYMMDDParam(department.getDateFrom()) + ", "
				+ SQLUtil.getYYYYMMDDParam(department.getDateTo()) + ", "
				+ SQLUtil.getParam(department.isSumDepartment()) + " ) ";

		Connection conn = DBUtil.getConnection();

		try {
			// SQL文実行
			DBUtil.execute(conn, sql);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Matches one row by company code and department code and rewrites its names and validity
	 * dates. DEP_KBN, the segment columns and PC_TRI_CODE are left unchanged.
	 */
	@Override
	public void modify(PcCompany department) throws TException {
		// SQL文(UPDATE)
		String sql = " UPDATE PC_BMN_MST " + " SET " + " DEP_NAME = " + SQLUtil.getParam(department.getName()) + ", "
				+ " DEP_NAME_S = " + SQLUtil.getParam(department.getNames()) + ", " + " DEP_NAME_K = "
				+ SQLUtil.getParam(department.getNamek()) + ", " + " STR_DATE = "
				+ SQLUtil.getYYYYMMDDParam(department.getDateFrom()) + ", " + " END_DATE = "
				+ SQLUtil.getYYYYMMDDParam(department.getDateTo())
				+ " WHERE KAI_CODE = " + SQLUtil.getParam(department.getCompanyCode())
				+ " AND	DEP_CODE = " + SQLUtil.getParam(department.getCode());

		Connection conn = DBUtil.getConnection();

		try {
			// SQL文実行
			DBUtil.execute(conn, sql);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Only the company code and department code of the given bean are used to pick the row.
	 */
	@Override
	public void delete(PcCompany department) throws TException {
		// SQL文(DELETE)
		String sql = " DELETE FROM PC_BMN_MST " + " WHERE KAI_CODE = " + SQLUtil.getParam(department.getCompanyCode())
				+ " AND	DEP_CODE = " + SQLUtil.getParam(department.getCode());

		Connection conn = DBUtil.getConnection();

		try {
			// SQL文実行
			DBUtil.execute(conn, sql);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * resultSetを部門情報Beanにマッピング
	 * 
	 * @param rs
	 * @param condition
	 * @return 部門情報Bean
	 * @throws Exception
	 */
	protected PcCompany mapping(ResultSet rs, PcCompanySearchCondition condition) throws Exception {
		PcCompany bean = new PcCompany();
		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setCode(rs.getString("DEP_CODE"));
		bean.setName(rs.getString("DEP_NAME"));
		bean.setNames(rs.getString("DEP_NAME_S"));
		bean.setNamek(rs.getString("DEP_NAME_K"));
		bean.setDateFrom(rs.getDate("STR_DATE"));
		bean.setDateTo(rs.getDate("END_DATE"));
		bean.setSumDepartment(rs.getInt("DEP_KBN") != 0);
		// ResultSet.getInt returns 0 for SQL NULL, so a NULL segment column is looked up as 0.
		bean.setSegment1(CompanySegmentType.get(rs.getInt("HSN_SGM_KBN_1")));
		bean.setSegment2(CompanySegmentType.get(rs.getInt("HSN_SGM_KBN_2")));
		bean.setSegment3(CompanySegmentType.get(rs.getInt("HSN_SGM_KBN_3")));
		bean.setCustomerCode(rs.getString("PC_TRI_CODE"));

		// 組織、レベル条件を設定した場合のみ結果セットで取得される項目
		boolean isJoinDpkMst = !Util.isNullOrEmpty(condition.getOrganizationCode())
			|| condition.getLevel() >= 0;
		// Recomputes the same rule that get used. If the two differ, reading a column the query
		// did not select makes getString fail.
		if (isJoinDpkMst) {
			bean.setOrganizationCode(rs.getString("DPK_SSK"));
			bean.setLevel(rs.getInt("DPK_LVL"));
		}
		if (condition.getLevel() > 0) {
			// SUPERIOR_DEP_CODE is the alias get adds for the level-minus-one column whenever the
			// level is above 0.
			bean.setSuperiorDepartmentCode(rs.getString("SUPERIOR_DEP_CODE"));
		}

		return bean;
	}

	/**
	 * Returns one entry per distinct organization code of the company. The query has no ORDER BY,
	 * so the order is whatever the database returns, and the list is empty when no rows match.
	 */
	@Override
	public List<PcCompanyOrganization> getPcCompanyOrganization(PcCompanyOrganizationSearchCondition condition)
			throws TException {

		Connection conn = DBUtil.getConnection();

		// 組織リスト
		List<PcCompanyOrganization> list = new ArrayList<PcCompanyOrganization>();

		try {

			String sql;
			// The column keeps the name DPK_SSK so that mappingDepOrg can read it by that name.
			sql = " SELECT DISTINCT(DPK_SSK) DPK_SSK " + " FROM EVK_MST " + " WHERE KAI_CODE = "
					+ SQLUtil.getParam(condition.getCompanyCode());

			// 結果取得用
			Statement statement = DBUtil.getStatement(conn);

			// 組織情報を検索
			ResultSet rs = DBUtil.select(statement, sql);

			// 取得結果組織情報リスト作成
			while (rs.next()) {
				PcCompanyOrganization bean = this.mappingDepOrg(rs);
				// 組織情報リストに追加する
				list.add(bean);
			}

			// 終了処理
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	protected PcCompanyOrganization mappingDepOrg(ResultSet rs) throws Exception {
		PcCompanyOrganization bean = new PcCompanyOrganization();
		bean.setCode(rs.getString("DPK_SSK"));
		return bean;
	}

	/**
	 * Returns null when no PC_CMP_MST row for the company is valid on the current date.
	 */
	@Override
	public PcAccountConfig getAccountConfig(String companyCode) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();
			sql.add("SELECT ");
			sql.add("  KAI_CODE,");
			sql.add("  KAI_NAME,");
			sql.add("  CMP_HKM_KBN,");
			sql.add("  CMP_HKM_NAME,");
			sql.add("  CMP_UKM_KBN,");
			sql.add("  CMP_UKM_NAME,");
			sql.add("  KNR_KBN_1,");
			sql.add("  KNR_KBN_2,");
			sql.add("  KNR_KBN_3,");
			sql.add("  KNR_NAME_1,");
			sql.add("  KNR_NAME_2,");
			sql.add("  KNR_NAME_3,");
			sql.add("  CUR_CODE,");
			sql.add("  KSN_NYU_KBN,");
			sql.add("  STR_DATE,");
			sql.add("  END_DATE,");
			sql.add("  PRG_ID,");
			sql.add("  USR_ID");
			sql.add("FROM PC_CMP_MST");
			sql.add("WHERE KAI_CODE = ?", companyCode);
			// The validity window is inclusive at both ends and is compared with getNowYMD().
			sql.add("  AND STR_DATE <= ?", getNowYMD());
			sql.add("  AND END_DATE >= ?", getNowYMD());

			// 結果取得用
			Statement statement = DBUtil.getStatement(conn);

			// 会社勘定設定を検索
			ResultSet rs = DBUtil.select(statement, sql);
			PcAccountConfig bean = null;
			// 取得結果をマッピング
			if (rs.next()) {
				// Only the first row is mapped. With several valid rows and no ORDER BY, which one
				// is used depends on the database.
				bean = this.mappingAccountConfig(rs);
			}

			// 終了処理
			DBUtil.close(rs);
			DBUtil.close(statement);

			return bean;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * ResultSetを会社勘定科目Beanにマッピング
	 * 
	 * @param rs
	 * @return ResultSetを会社勘定科目Bean
	 * @throws Exception
	 */
	protected PcAccountConfig mappingAccountConfig(ResultSet rs) throws Exception {
		// PRG_ID and USR_ID are selected but not copied into the bean. The settlement type is
		// resolved from the integer KSN_NYU_KBN through SettlementTerm.
		PcAccountConfig bean = new PcAccountConfig();
		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setCompnayName(rs.getString("KAI_NAME"));
		bean.setUseSubItem(rs.getBoolean("CMP_HKM_KBN"));
		bean.setSubItemName(rs.getString("CMP_HKM_NAME"));
		bean.setUseDetailItem(rs.getBoolean("CMP_UKM_KBN"));
		bean.setDetailItemName(rs.getString("CMP_UKM_NAME"));
		bean.setUseSegment1(rs.getBoolean("KNR_KBN_1"));
		bean.setUseSegment2(rs.getBoolean("KNR_KBN_2"));
		bean.setUseSegment3(rs.getBoolean("KNR_KBN_3"));
		bean.setSegment1Name(rs.getString("KNR_NAME_1"));
		bean.setSegment2Name(rs.getString("KNR_NAME_2"));
		bean.setSegment3Name(rs.getString("KNR_NAME_3"));
		bean.setSettlementType(SettlementTerm.getSettlementTerm(rs.getInt("KSN_NYU_KBN")));
		bean.setCurCode(rs.getString("CUR_CODE"));
		bean.setStartDate(rs.getDate("STR_DATE"));
		bean.setEndDate(rs.getDate("END_DATE"));
		return bean;
	}
}
