/*
 * Reads and writes rows of the PC_TRI_MST table over JDBC. Each public method opens its own
 * connection from DBUtil and builds one SQL string by concatenation, with values formatted through
 * SQLUtil. It runs that string, closes the connection in finally, and wraps any failure in
 * TException. get adds one filter per condition field that is set, orders by TRI_CODE and turns
 * each row into a PcCustomer through mapping. entry and modify also stamp the time, program code
 * and user code inherited from TModel, while modify and delete locate the row by company code plus
 * customer code.
 */
package jp.co.zaltefen.trans2.pc.model.customer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 連結取引先
 */
public class PcCustomerManagerImpl extends TModel implements PcCustomerManager {

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.customer.PcCustomerManager#get(jp.co.zaltefen.trans2.pc.model.customer.PcCustomerSearchCondition)
	 */
	public List<PcCustomer> get(PcCustomerSearchCondition condition) throws TException {
		// The connection is obtained before the try, so a failure here is not wrapped by the catch
		// below; once it is open, finally closes it on every path.
		Connection conn = DBUtil.getConnection();

		List<PcCustomer> list = new ArrayList<PcCustomer>();

		try {
			// WHERE 1 = 1 lets every optional filter below begin with AND whether or not an
			// earlier one was added; with no filter set, all rows come back.
			String sql = " SELECT " + " tri.KAI_CODE, " + " tri.TRI_CODE, " + " tri.TRI_NAME, " + " tri.TRI_NAME_S, "
					+ " tri.TRI_NAME_K, " + " tri.TRI_KBN, " + " tri.STR_DATE, " + " tri.END_DATE " + " FROM "
					+ " PC_TRI_MST tri " + " WHERE 1 = 1 ";

			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql += " AND	tri.KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode());
			}

			if (!Util.isNullOrEmpty(condition.getCode())) {
				sql += " AND	tri.TRI_CODE = " + SQLUtil.getParam(condition.getCode());
			}

			if (!Util.isNullOrEmpty(condition.getCodeLike())) {
				sql += " AND	tri.TRI_CODE " + SQLUtil.getLikeStatement(condition.getCodeLike(), 1);
			}

			if (!Util.isNullOrEmpty(condition.getNamesLike())) {
				sql += " AND	tri.TRI_NAME_S " + SQLUtil.getLikeStatement(condition.getNamesLike(), 3);
			}

			if (!Util.isNullOrEmpty(condition.getNamekLike())) {
				sql += " AND	tri.TRI_NAME_K " + SQLUtil.getLikeStatement(condition.getNamekLike(), 3);
			}

			// The bounds are inclusive and either may be given alone, so codeFrom "100" with
			// codeTo "199" keeps TRI_CODE values from "100" through "199" as the database orders
			// them.
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				sql += " AND	tri.TRI_CODE >= " + SQLUtil.getParam(condition.getCodeFrom());
			}

			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sql += " AND	tri.TRI_CODE <= " + SQLUtil.getParam(condition.getCodeTo());
			}

			// A row matches when the given day lies between STR_DATE and END_DATE, both ends
			// included, so a row ending on that very day still matches.
			if (!Util.isNullOrEmpty(condition.getValidTerm())) {
				sql += " AND	tri.STR_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getValidTerm())
						+ " AND	tri.END_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getValidTerm());
			}
 
			// The type code is appended as a bare number, for example EQUITY adds TRI_KBN = 1.
			if (!Util.isNullOrEmpty(condition.getType())) {
				sql += " AND tri.TRI_KBN = " + condition.getType().getValue();
			}

			sql += " ORDER BY " + " tri.TRI_CODE ";

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// An empty result gives an empty list, not null.
			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);
			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.customer.PcCustomerManager#entry(jp.co.zaltefen.trans2.pc.model.customer.PcCustomer)
	 */
	public void entry(PcCustomer customer) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			// TRI_KBN is written from the getTriKbn value, not from tradeType, and get later
			// derives tradeType from the stored number; INP_DATE, PRG_ID and USR_ID come from the
			// inherited getNow, getProgramCode and getUserCode.
			String sql = " INSERT INTO PC_TRI_MST ( " + " KAI_CODE, " + " TRI_CODE, " + " TRI_NAME, "
					+ " TRI_NAME_S, " + " TRI_NAME_K, " + " TRI_KBN, " + " STR_DATE, " + " END_DATE, "
					+ " INP_DATE, " + " PRG_ID, " + " USR_ID " + " ) VALUES (" + SQLUtil.getParam(customer
							.getCompanyCode())
					+ ", " + SQLUtil.getParam(customer.getCode()) + ", " + SQLUtil.getParam(customer.getName()) + ", "
					+ SQLUtil.getParam(customer.getNames()) + ", " + SQLUtil.getParam(customer.getNamek()) + ", "
					+ customer.getTriKbn() + ", " + SQLUtil.getYYYYMMDDParam(customer.getDateFrom()) + ", "
					+ SQLUtil.getYYYYMMDDParam(customer.getDateTo()) + ", " + SQLUtil.getYMDHMSParam(getNow()) + ", "
					+ SQLUtil.getParam(getProgramCode()) + ", " + SQLUtil.getParam(getUserCode()) + " ) ";

			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.customer.PcCustomerManager#modify(jp.co.zaltefen.trans2.pc.model.customer.PcCustomer)
	 */
	public void modify(PcCustomer customer) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			// The key columns are set to the same values the WHERE clause matches, so this cannot
			// move a customer to another company or code. UPD_DATE is stamped rather than
			// INP_DATE, and the affected row count is not checked here.
			String sql = " UPDATE PC_TRI_MST " + " SET " + " KAI_CODE = "
					+ SQLUtil.getParam(customer.getCompanyCode()) + ", " + " TRI_CODE = "
					+ SQLUtil.getParam(customer.getCode()) + ", " + " TRI_NAME = "
					+ SQLUtil.getParam(customer.getName()) + ", " + " TRI_NAME_S = "
					+ SQLUtil.getParam(customer.getNames()) + ", " + " TRI_NAME_K = "
					+ SQLUtil.getParam(customer.getNamek()) + ", " + " TRI_KBN  = " + customer.getTriKbn() + ", "
					+ " STR_DATE = " + SQLUtil.getYYYYMMDDParam(customer.getDateFrom()) + ", " + " END_DATE = "
					+ SQLUtil.getYYYYMMDDParam(customer.getDateTo()) + ", " + " UPD_DATE = "
					+ SQLUtil.getYMDHMSParam(getNow()) + ", " + " PRG_ID = " + SQLUtil.getParam(getProgramCode()) + ", "
					+ " USR_ID = " + SQLUtil.getParam(getUserCode()) + " WHERE KAI_CODE = "
					+ SQLUtil.getParam(customer.getCompanyCode()) + " AND	TRI_CODE = "
					+ SQLUtil.getParam(customer.getCode());

			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.customer.PcCustomerManager#delete(jp.co.zaltefen.trans2.pc.model.customer.PcCustomer)
	 */
	public void delete(PcCustomer customer) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			// Only company code and customer code are used; the other fields of the bean are
			// ignored.
			String sql = " DELETE FROM PC_TRI_MST " + " WHERE KAI_CODE = "
					+ SQLUtil.getParam(customer.getCompanyCode()) + " AND	TRI_CODE = "
					+ SQLUtil.getParam(customer.getCode());

			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * ResultSetの内容をBeanにmappingする
	 * 
	 * @param rs リザルトセット
	 * @return 該当データがあればBean
	 * @throws Exception 例外
	 */
	protected PcCustomer mapping(ResultSet rs) throws Exception {
		PcCustomer bean = new PcCustomer();

		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setCode(rs.getString("TRI_CODE"));
		bean.setName(rs.getString("TRI_NAME"));
		bean.setNames(rs.getString("TRI_NAME_S"));
		bean.setNamek(rs.getString("TRI_NAME_K"));
		bean.setTriKbn(rs.getInt("TRI_KBN"));
		// TRI_KBN 0 maps to CONAOLIDATED and 1 to EQUITY; any other value, such as 9 or 5, falls
		// through to EX_GROUP, and an SQL NULL reads as 0 through getInt, so it becomes
		// CONAOLIDATED.
		if (PcTradeType.CONAOLIDATED.value == rs.getInt("TRI_KBN")) {
			bean.setTradeType(PcTradeType.CONAOLIDATED);
		} else if (PcTradeType.EQUITY.value == rs.getInt("TRI_KBN")) {
			bean.setTradeType(PcTradeType.EQUITY);
		} else {
			bean.setTradeType(PcTradeType.EX_GROUP);
		}
		// getDate yields a java.sql.Date holding only the date part, or null when the column is
		// NULL.
		bean.setDateFrom(rs.getDate("STR_DATE"));
		bean.setDateTo(rs.getDate("END_DATE"));

		return bean;
	}

}
