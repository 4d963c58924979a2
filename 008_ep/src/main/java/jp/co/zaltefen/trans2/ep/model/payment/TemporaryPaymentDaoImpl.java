/*
 * Reads temporary payments (entered but not yet settled) from the AP slip header table, joined
 * with the department and currency masters, and turns each row into a TemporaryPayment holding a
 * nested Currency. get builds the SQL from the condition, runs it on a connection it opens itself,
 * hands the result set to mapping, and closes the connection in finally. Only unsettled,
 * untransferred employee advance-payment slips of the given company are returned. An optional
 * employee code and either a slip number or a settlement slip number narrow the result, which is
 * ordered by company, slip date and slip number.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 仮払（エントリ済み未決済）のデータソースDAOクラス
 */
public class TemporaryPaymentDaoImpl implements TemporaryPaymentDao {

	/**
	 * Returns an empty list when nothing matches. Any SQLException raised while running or reading
	 * the query is wrapped in a TException, and the connection is released on both the normal and
	 * the failing path.
	 */
	public List<TemporaryPayment> get(TemporaryPaymentCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT");
			sql.add("  tmp.KAI_CODE         KAI_CODE,");
			sql.add("  tmp.SWK_DEN_DATE     SWK_DEN_DATE,");
			sql.add("  tmp.SWK_DEN_NO       SWK_DEN_NO,");
			sql.add("  tmp.SWK_EMP_CODE     SWK_EMP_CODE,");
			sql.add("  tmp.SWK_DEP_CODE     SWK_DEP_CODE,");
			sql.add("  dep.DEP_NAME_S       SWK_DEP_NAME_S,");
			sql.add("  tmp.SWK_CUR_CODE     SWK_CUR_CODE,");
			sql.add("  cur.DEC_KETA         CUR_DEC_KETA,");
			sql.add("  tmp.SWK_CUR_RATE     SWK_CUR_RATE,");
			sql.add("  tmp.SWK_TEK          SWK_TEK,");
			sql.add("  tmp.SWK_IN_KARI_KIN  TMP_IN_KIN,");
			sql.add("  tmp.SWK_KARI_KIN     TMP_KIN");
			sql.add("FROM AP_SWK_HDR tmp");
			// Outer joins keep a header whose department or currency is missing from the masters,
			// so such a row comes back with a null department name and a null decimal-place
			// column.
			sql.add("  LEFT OUTER JOIN BMN_MST dep ON dep.KAI_CODE = tmp.KAI_CODE");
			sql.add("                             AND dep.DEP_CODE = tmp.SWK_DEP_CODE");
			sql.add("  LEFT OUTER JOIN CUR_MST cur ON cur.KAI_CODE = tmp.KAI_CODE");
			sql.add("                             AND cur.CUR_CODE = tmp.SWK_CUR_CODE");
			sql.add("WHERE tmp.KAI_CODE = ?", condition.getCompanyCode());
			sql.add("  AND tmp.SWK_UPD_KBN = 4"); // 未決済
			sql.add("  AND tmp.SWK_DATA_KBN = '21'"); // 21:仮払い＆出張旅費
			sql.add("  AND tmp.SWK_TUKE_KBN = '0' "); // 0:社員
			sql.add("  AND tmp.SWK_SHR_KBN = '0'"); // 0:未振込
			// A null or empty employee code adds no filter, so payments of every employee of the
			// company are returned.
			if (!Util.isNullOrEmpty(condition.getEmployeeCode())) {
				sql.add("  AND tmp.SWK_EMP_CODE = ?", condition.getEmployeeCode());
			}
			// 振替元でデータを持っている場合
			if (!Util.isNullOrEmpty(condition.getSlipNo())) {
				// 仮払伝票番号と合致するデータ
				sql.add("  AND tmp.SWK_DEN_NO = ?", condition.getSlipNo());
			}
			// 新規の場合
			else {
				// 仮払未使用＋決済未実行
				sql.add("  AND (tmp.SWK_KARI_CR_DEN_NO = ?", condition.getSettlementSlipNo());
				// With the previous fragment, this admits rows not yet linked to any settlement
				// slip as well as the row already linked to the settlement being edited. If the
				// settlement slip number is null, only the IS NULL arm can match, because an
				// equality test against NULL is never true in SQL.
				sql.add("       OR tmp.SWK_KARI_CR_DEN_NO IS NULL)");
			}
			// Sorts on the column aliases from the SELECT list, which all carry the tmp values.
			sql.add("ORDER BY");
			sql.add("  KAI_CODE,");
			sql.add("  SWK_DEN_DATE,");
			sql.add("  SWK_DEN_NO");

			// mapping must read every row before the result set and statement are closed on the
			// lines below.
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			List<TemporaryPayment> list = mapping(rs);
			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (SQLException ex) {
			throw new TException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Builds one TemporaryPayment per row, in cursor order. When a currency is missing from
	 * CUR_MST, CUR_DEC_KETA is null and getInt returns 0, so that payment's currency gets 0
	 * decimal places.
	 */
	private List<TemporaryPayment> mapping(ResultSet rs) throws SQLException {

		List<TemporaryPayment> list = new ArrayList<TemporaryPayment>();
		while (rs.next()) {
			
			TemporaryPayment entity = createTemporaryPaymentAmount();
			entity.setCompanyCode(rs.getString("KAI_CODE"));
			entity.setSlipDate(rs.getDate("SWK_DEN_DATE"));
			entity.setSlipNo(rs.getString("SWK_DEN_NO"));
			entity.setEmployeeCode(rs.getString("SWK_EMP_CODE"));
			entity.setDepartmentCode(rs.getString("SWK_DEP_CODE"));
			entity.setDepartmentNames(rs.getString("SWK_DEP_NAME_S"));
			// The rate and both amounts are read as BigDecimal, so a null column stays null
			// instead of becoming zero.
			entity.setRate(rs.getBigDecimal("SWK_CUR_RATE"));
			entity.setRemarks(rs.getString("SWK_TEK"));
			entity.setTempInAmount(rs.getBigDecimal("TMP_IN_KIN"));
			entity.setTempAmount(rs.getBigDecimal("TMP_KIN"));
			Currency currency = new Currency();
			currency.setCode(rs.getString("SWK_CUR_CODE"));
			currency.setDecimalPoint(rs.getInt("CUR_DEC_KETA"));
			entity.setCurrency(currency);
			list.add(entity);
		}

		return list;
	}

	/**
	 * Called once per row, so every list entry is a separate instance.
	 */
	private TemporaryPayment createTemporaryPaymentAmount() {
		return new TemporaryPayment();
	}
}
