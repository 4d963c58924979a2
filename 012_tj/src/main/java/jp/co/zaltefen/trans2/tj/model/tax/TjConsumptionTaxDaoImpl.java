/*
 * Reads, writes and deletes the links between a company's tax codes in TJ_SZEI_MST and the
 * consumption tax codes in TJ_SHN_MST. get builds a SELECT that can also left-join TJ_SHN_MST and
 * SZEI_MST, and mapping folds consecutive rows with the same ZEI_CODE into one TjConsumptionTax
 * carrying its linked codes. deleteAccountTax removes all links for one company and tax code, and
 * entryAccountTax inserts one row per listed code; TjConsumptionTaxManagerImpl.entry calls them in
 * that order. Each method opens and closes its own connection.
 */
package jp.co.zaltefen.trans2.tj.model.tax;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * 勘定科目消費税マスタのDaoImpl
 */
public class TjConsumptionTaxDaoImpl extends TModel implements TjConsumptionTaxDao {

	/**
	 * @see jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxDao#get(jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxSearchCondition)
	 */
	public List<TjConsumptionTax> get(TjConsumptionTaxSearchCondition searchCondition) throws TException {

		Connection conn = DBUtil.getConnection();

		List<TjConsumptionTax> list = new ArrayList<TjConsumptionTax>();

		try {
			// SQL取得
			String sql = " SELECT ";
			sql += " tj.KAI_CODE, ";
			sql += " tj.ZEI_CODE, ";
			sql += " tj.ZEI_NAME ";
			// 付加情報を取得する場合
			if (searchCondition.isGetAccountTax()) {
				// The SZEI_MST name is aliased to SHN_ZEI_NAME so it does not clash with
				// tj.ZEI_NAME; mapping reads both extra columns only when isGetAccountTax is true,
				// because only then are they selected.
				sql += ",  tk.SHN_ZEI_CODE, ";
				sql += " zei.ZEI_NAME SHN_ZEI_NAME ";
			}
			sql += " FROM ";
			sql += " TJ_SZEI_MST tj ";
			// tj.科目消費税マスタの付加情報
			if (searchCondition.isGetAccountTax()) {
				// The outer joins keep tax codes that have no linked rows; for those rows
				// SHN_ZEI_CODE is null and mapping adds no ConsumptionTax.
				sql += " LEFT OUTER JOIN TJ_SHN_MST tk ";
				sql += " ON	tj.KAI_CODE = tk.KAI_CODE ";
				sql += " AND	tj.ZEI_CODE = tk.ZEI_CODE ";

				sql += " LEFT OUTER JOIN SZEI_MST zei ";
				sql += " ON	tk.KAI_CODE = zei.KAI_CODE ";
				sql += " AND	tk.SHN_ZEI_CODE = zei.ZEI_CODE ";

			}
			// The always-true condition lets each optional filter below begin with AND whether or
			// not an earlier filter was added.
			sql += " WHERE 1 = 1 ";

			// 会社コード
			if (!Util.isNullOrEmpty(searchCondition.getCompany())) {
				sql += " AND	tj.KAI_CODE = " + SQLUtil.getParam(searchCondition.getCompany().getCode());
			}
			// 申告書消費税コード
			if (!Util.isNullOrEmpty(searchCondition.getCodeFrom())) {
				// The filters combine with AND, so a range, an exact code and a LIKE pattern can
				// all narrow the same search.
				sql += " AND 	tj.ZEI_CODE >= " + SQLUtil.getParam(searchCondition.getCodeFrom());
			}
			if (!Util.isNullOrEmpty(searchCondition.getCodeTo())) {
				sql += " AND	tj.ZEI_CODE <= " + SQLUtil.getParam(searchCondition.getCodeTo());
			}
			if (!Util.isNullOrEmpty(searchCondition.getCode())) {
				sql += " AND 	tj.ZEI_CODE = " + SQLUtil.getParam(searchCondition.getCode());
			}
			if (!Util.isNullOrEmpty(searchCondition.getCodeLike())) {
				sql += " AND	tj.ZEI_CODE " + SQLUtil.getLikeStatement(searchCondition.getCodeLike(), 1);
			}

			// 申告書消費税名
			if (!Util.isNullOrEmpty(searchCondition.getNameLike())) {
				sql += " AND	tj.ZEI_NAME " + SQLUtil.getLikeStatement(searchCondition.getNameLike(), 3);
			}

			sql += " ORDER BY ";
			// Sorting by ZEI_CODE is required for mapping, which groups only consecutive rows that
			// share a code.
			sql += " tj.ZEI_CODE ";
			// 付加情報を取得する場合
			if (searchCondition.isGetAccountTax()) {
				sql += ",  tk.SHN_ZEI_CODE ";
			}

			// SQL実行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			list = mapping(rs, searchCondition);
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			try {
				conn.close();
			} catch (SQLException e) {
				throw new TException(e);
			}
		}

		return list;
	}

	/**
	 * @param rs
	 * @param searchCondition
	 *            SQL結果リストを科目消費税リストに変換
	 * @return 科目消費税リスト
	 * @throws Exception
	 */
	protected List<TjConsumptionTax> mapping(ResultSet rs, TjConsumptionTaxSearchCondition searchCondition)
			throws Exception {

		List<TjConsumptionTax> list = new ArrayList<TjConsumptionTax>();

		// キー項目決定
		String key = null;
		TjConsumptionTax bean = null;

		while (rs.next()) {

			// キー項目が前回と異なる場合、科目消費税リスト.add
			String key2 = rs.getString("ZEI_CODE");
			// Because key starts as null, the first row always starts a bean; rows (A,x), (A,y),
			// (B,null) give bean A holding x and y, and bean B with a null list.
			if (!key2.equals(key)) {
				// Beanインスタンス生成
				bean = new TjConsumptionTax();

				// 科目消費税Beanセット
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setTjTaxCode(rs.getString("ZEI_CODE"));
				bean.setTjTaxName(rs.getString("ZEI_NAME"));

				list.add(bean);
			}

			// 付加情報を取得する場合
			if (searchCondition.isGetAccountTax() && !Util.isNullOrEmpty(rs.getString("SHN_ZEI_CODE"))) {

				// Each joined row with a non-empty SHN_ZEI_CODE adds one entry to the bean of the
				// current ZEI_CODE group.
				ConsumptionTax tax = new ConsumptionTax();

				// 税区分Beanにセット
				tax.setCode(rs.getString("SHN_ZEI_CODE"));
				tax.setName(rs.getString("SHN_ZEI_NAME"));
				// 科目消費税Beanにセット
				bean.add(tax);
			}
			// The key is updated after every row, so the next row is compared with this one.
			key = rs.getString("ZEI_CODE");
		}
		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxDao#entryAccountTax(jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTax)
	 */
	public void entryAccountTax(TjConsumptionTax tjTax) throws TException {

		// 対応税区分リストがnull又は空の場合、INSERT文は発行しません
		if (tjTax.getTaxList() == null || tjTax.getTaxList().isEmpty()) {
			// Returning before a connection is opened means that, after the delete in the
			// manager's entry, an empty list leaves the tax code with no links.
			return;
		}

		Connection conn = DBUtil.getConnection();

		try {
			// Each list entry is sent as its own INSERT over the same connection.
			for (ConsumptionTax tax : tjTax.getTaxList()) {

				// 科目消費税登録SQL
				String sql = " INSERT INTO";
				sql += " TJ_SHN_MST";
				sql += " ( ";
				sql += " KAI_CODE, ";
				sql += " ZEI_CODE, ";
				sql += " SHN_ZEI_CODE, ";
				sql += " INP_DATE, ";
				sql += " PRG_ID, ";
				sql += " USR_ID ";
				sql += " ) ";
				sql += "VALUES ( ";
				sql += SQLUtil.getParam(tjTax.getCompanyCode()) + ", ";
				sql += SQLUtil.getParam(tjTax.getTjTaxCode()) + ", ";
				sql += SQLUtil.getParam(tax.getCode()) + ", ";
				// The insert time, program code and user code come from inherited TModel getters.
				sql += SQLUtil.getYMDHMSParam(getNow()) + ", ";
				sql += SQLUtil.getParam(getProgramCode()) + ", ";
				sql += SQLUtil.getParam(getUserCode());
				sql += " ) ";

				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxDao#deleteAccountTax(jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTax)
	 */
	public void deleteAccountTax(TjConsumptionTax tjTax) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			// 科目消費税削除SQL
			String sql = " DELETE";
			sql += " FROM";
			sql += " TJ_SHN_MST ";
			sql += " WHERE";
			sql += "	KAI_CODE = " + SQLUtil.getParam(tjTax.getCompanyCode());
			// All TJ_SHN_MST rows for the company and tax code are removed; TJ_SZEI_MST itself is
			// not touched.
			sql += " AND	ZEI_CODE = " + SQLUtil.getParam(tjTax.getTjTaxCode());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}
}
