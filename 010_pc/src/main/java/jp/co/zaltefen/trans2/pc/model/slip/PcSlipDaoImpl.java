package jp.co.zaltefen.trans2.pc.model.slip;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.pc.difine.Category;

/**
 * The consolidation slips (PC_SWK_HDR with their lines in PC_SWK_DTL, keyed by company, slip date
 * and slip number): headers with the category of their remark code (PC_TEK_MST), lines with the
 * names of their masters and the debit/credit side of their item (PC_KMK_MST). The settlement
 * stage is the header's SWK_KSN_KBN (0 slips taken over from the companies, 1 slips made here);
 * the lines of a taken over slip are those of its company (SWK_KAI_CODE).
 */
public class PcSlipDaoImpl extends TModel implements PcSlipDao {

	public List<PcSlip> findSlipByCondition(PcSlipCondition condition) {
		List<Object> args = new ArrayList<Object>();
		String where = where(condition, args);

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT hdr.*, tek.TEK_NAME, tek.TEK_KBN FROM PC_SWK_HDR hdr");
		sql.append(" LEFT OUTER JOIN PC_TEK_MST tek ON hdr.KAI_CODE = tek.KAI_CODE AND hdr.SWK_TEK_CODE = tek.TEK_CODE");
		sql.append(" WHERE EXISTS (SELECT 1 FROM PC_SWK_DTL dtl WHERE ").append(JOIN).append(where).append(")");

		Connection conn = null;
		try {
			conn = DBUtil.getConnection();
			// slips by header key, in the order of their lines
			Map<String, PC_SWK_HDR> headers = new HashMap<String, PC_SWK_HDR>();
			Map<String, Map<String, Object>> tek = new HashMap<String, Map<String, Object>>();
			for (Map<String, Object> row : select(conn, sql.toString(), args)) {
				PC_SWK_HDR hdr = fill(new PC_SWK_HDR(), row);
				headers.put(key(hdr.getKAI_CODE(), hdr.getSWK_KAI_CODE(), hdr.getSWK_DEN_DATE(), hdr.getSWK_DEN_NO(),
					hdr.getSWK_KSN_KBN()), hdr);
				tek.put(key(hdr.getKAI_CODE(), hdr.getSWK_KAI_CODE(), hdr.getSWK_DEN_DATE(), hdr.getSWK_DEN_NO(),
					hdr.getSWK_KSN_KBN()), row);
			}

			sql = new StringBuilder();
			sql.append("SELECT dtl.*, hdr.SWK_KAI_CODE HDR_KAI_CODE, hdr.SWK_KSN_KBN HDR_KSN_KBN,");
			sql.append(" kmk.KMK_NAME SWK_KMK_NAME, kmk.KMK_NAME_S SWK_KMK_NAME_S,");
			sql.append(" hkm.HKM_NAME SWK_HKM_NAME, hkm.HKM_NAME_S SWK_HKM_NAME_S,");
			sql.append(" ukm.UKM_NAME SWK_UKM_NAME, ukm.UKM_NAME_S SWK_UKM_NAME_S,");
			sql.append(" ddep.DEP_NAME SWK_DEP_NAME, ddep.DEP_NAME_S SWK_DEP_NAME_S,");
			sql.append(" tri.TRI_NAME SWK_TRI_NAME, tri.TRI_NAME_S SWK_TRI_NAME_S,");
			sql.append(" set1.KNR_NAME_1 SWK_KNR_NAME_1, set1.KNR_NAME_S_1 SWK_KNR_NAME_S_1,");
			sql.append(" set2.KNR_NAME_2 SWK_KNR_NAME_2, set2.KNR_NAME_S_2 SWK_KNR_NAME_S_2,");
			sql.append(" set3.KNR_NAME_3 SWK_KNR_NAME_3, set3.KNR_NAME_S_3 SWK_KNR_NAME_S_3,");
			sql.append(" cur.DEC_KETA CUR_DEC_KETA, cur.RATE_POW CUR_RATE_POW, kmk.DC_KBN ITEM_DC_KBN");
			sql.append(" FROM PC_SWK_HDR hdr INNER JOIN PC_SWK_DTL dtl ON ").append(JOIN);
			sql.append(" LEFT OUTER JOIN PC_KMK_MST kmk ON dtl.KAI_CODE = kmk.KAI_CODE AND dtl.SWK_KMK_CODE = kmk.KMK_CODE");
			sql.append(" LEFT OUTER JOIN PC_HKM_MST hkm ON dtl.KAI_CODE = hkm.KAI_CODE AND dtl.SWK_KMK_CODE = hkm.KMK_CODE");
			sql.append(" AND dtl.SWK_HKM_CODE = hkm.HKM_CODE");
			sql.append(" LEFT OUTER JOIN PC_UKM_MST ukm ON dtl.KAI_CODE = ukm.KAI_CODE AND dtl.SWK_KMK_CODE = ukm.KMK_CODE");
			sql.append(" AND dtl.SWK_HKM_CODE = ukm.HKM_CODE AND dtl.SWK_UKM_CODE = ukm.UKM_CODE");
			sql.append(" LEFT OUTER JOIN PC_BMN_MST ddep ON dtl.KAI_CODE = ddep.KAI_CODE AND dtl.SWK_DEP_CODE = ddep.DEP_CODE");
			sql.append(" LEFT OUTER JOIN PC_TRI_MST tri ON dtl.KAI_CODE = tri.KAI_CODE AND dtl.SWK_TRI_CODE = tri.TRI_CODE");
			sql.append(" LEFT OUTER JOIN PC_SET1_MST set1 ON dtl.KAI_CODE = set1.KAI_CODE AND dtl.SWK_KNR_CODE_1 = set1.KNR_CODE_1");
			sql.append(" LEFT OUTER JOIN PC_SET2_MST set2 ON dtl.KAI_CODE = set2.KAI_CODE AND dtl.SWK_KNR_CODE_2 = set2.KNR_CODE_2");
			sql.append(" LEFT OUTER JOIN PC_SET3_MST set3 ON dtl.KAI_CODE = set3.KAI_CODE AND dtl.SWK_KNR_CODE_3 = set3.KNR_CODE_3");
			sql.append(" LEFT OUTER JOIN CUR_MST cur ON dtl.KAI_CODE = cur.KAI_CODE AND dtl.SWK_CUR_CODE = cur.CUR_CODE");
			sql.append(" WHERE 1 = 1").append(where).append(order(condition));

			Map<String, PcSlip> slips = new LinkedHashMap<String, PcSlip>();
			for (Map<String, Object> row : select(conn, sql.toString(), args)) {
				PC_SWK_DTL dtl = fill(new PC_SWK_DTL(), row);
				// the side of the item, not the value stored on the line
				if (row.get("ITEM_DC_KBN") != null) {
					dtl.setKMK_DC_KBN(((Number) row.get("ITEM_DC_KBN")).intValue());
				}
				String key = key(dtl.getKAI_CODE(), (String) row.get("HDR_KAI_CODE"), dtl.getSWK_DEN_DATE(), dtl
					.getSWK_DEN_NO(), toInt(row.get("HDR_KSN_KBN")));
				PcSlip slip = slips.get(key);
				if (slip == null) {
					slip = toSlip(headers.get(key), tek.get(key));
					slips.put(key, slip);
				}
				slip.addDetail(dtl);
			}
			return new ArrayList<PcSlip>(slips.values());
		} catch (Exception e) {
			throw new TRuntimeException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/** Lines of a header: same key; a taken over slip (stage 0) only those of its company */
	protected static final String JOIN = "dtl.KAI_CODE = hdr.KAI_CODE AND dtl.SWK_DEN_DATE = hdr.SWK_DEN_DATE"
		+ " AND dtl.SWK_DEN_NO = hdr.SWK_DEN_NO AND dtl.SWK_KSN_KBN = hdr.SWK_KSN_KBN"
		+ " AND (hdr.SWK_KSN_KBN <> 0 OR dtl.SWK_KAI_CODE = hdr.SWK_KAI_CODE)";

	/**
	 * @param condition condition
	 * @param args takes the values of the '?'
	 * @return the conditions on hdr and dtl (each starting with AND)
	 */
	protected String where(PcSlipCondition condition, List<Object> args) {
		StringBuilder sb = new StringBuilder();
		cmp(sb, args, "hdr.KAI_CODE =", condition.getCompanyCode());
		cmp(sb, args, "hdr.SWK_DEN_NO =", condition.getSlipNo());
		cmp(sb, args, "hdr.SWK_DEN_NO >=", condition.getSlipNoFrom());
		cmp(sb, args, "hdr.SWK_DEN_NO <=", condition.getSlipNoTo());
		cmp(sb, args, "hdr.SWK_DEN_DATE >=", condition.getSlipDateFrom());
		cmp(sb, args, "hdr.SWK_DEN_DATE <=", condition.getSlipDateTo());
		// the slips made here carry no request date: the request date range is the input date's
		cmp(sb, args, "TRUNC(hdr.INP_DATE) >=", condition.getRequestDateFrom());
		cmp(sb, args, "TRUNC(hdr.INP_DATE) <=", condition.getRequestDateTo());
		in(sb, args, "hdr.SWK_DEN_NO", condition.getSlipNoList());
		in(sb, args, "hdr.SWK_TEK_CODE", condition.getSlipTekList());
		in(sb, args, "dtl.SWK_DEP_CODE", condition.getSlipPcCompanyList());
		AccountBook[] books = condition.getAccountBook();
		if (books != null) {
			Object[] values = new Object[books.length];
			for (int i = 0; i < books.length; i++) {
				values[i] = Integer.valueOf(books[i].value);
			}
			in(sb, args, "dtl.SWK_ADJ_KBN", values);
		}
		if (condition.getCurrencyType() != null) {
			cmp(sb, args, "dtl.SWK_BOOK_NO =", Integer.valueOf(condition.getCurrencyType().value));
		}
		cmp(sb, args, "hdr.SWK_KSN_KBN =", Integer.valueOf(condition.getSettlementStage()));
		return sb.toString();
	}

	/**
	 * @param condition condition
	 * @return ORDER BY of the condition's columns (plain ones are the line's), else by key and row
	 */
	protected String order(PcSlipCondition condition) {
		List<String> columns = condition.getOrder();
		if (columns == null || columns.isEmpty()) {
			return " ORDER BY dtl.KAI_CODE, dtl.SWK_DEN_DATE, dtl.SWK_DEN_NO, dtl.SWK_GYO_NO";
		}
		StringBuilder sb = new StringBuilder();
		for (String column : columns) {
			sb.append(sb.length() == 0 ? " ORDER BY " : ", ").append(column.indexOf('.') < 0 ? "dtl." + column : column);
		}
		return sb.toString();
	}

	/**
	 * @param hdr header
	 * @param row its row (remark name and kind)
	 * @return the slip of the header
	 */
	protected PcSlip toSlip(PC_SWK_HDR hdr, Map<String, Object> row) {
		PcSlip slip = new PcSlip(hdr);
		if (getCompany() != null && Util.avoidNull(hdr.getKAI_CODE()).equals(getCompanyCode())) {
			slip.setCompany(getCompany());
		}
		String kbn = (String) row.get("TEK_KBN");
		slip.setPcSwkTekCode(hdr.getSWK_TEK_CODE());
		slip.setPcSwkTekName((String) row.get("TEK_NAME"));
		slip.setPcSwkTekKbn(kbn);
		slip.setCategory(Category.get(kbn));
		return slip;
	}

	/** @return the key of a slip */
	protected static String key(String kaiCode, String swkKaiCode, Date date, String slipNo, int stage) {
		return kaiCode + "\t" + (stage == 0 ? swkKaiCode : "") + "\t" + (date == null ? "" : date.getTime()) + "\t"
			+ slipNo + "\t" + stage;
	}

	private static void cmp(StringBuilder sb, List<Object> args, String column, Object value) {
		if (!Util.isNullOrEmpty(value)) {
			sb.append(" AND ").append(column).append(" ?");
			args.add(value);
		}
	}

	private static void in(StringBuilder sb, List<Object> args, String column, Object[] values) {
		if (values == null || values.length == 0) {
			return;
		}
		sb.append(" AND ").append(column).append(" IN (");
		for (int i = 0; i < values.length; i++) {
			sb.append(i == 0 ? "?" : ", ?");
			args.add(values[i]);
		}
		sb.append(')');
	}

	/**
	 * @return the rows of the query, each a map of its column labels (upper case) to the values
	 */
	protected static List<Map<String, Object>> select(Connection conn, String sql, List<Object> args) throws Exception {
		PreparedStatement ps = DBUtil.createPreparedStatement(conn, sql);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		try {
			for (int i = 0; i < args.size(); i++) {
				Object v = args.get(i);
				ps.setObject(i + 1, v instanceof Date && !(v instanceof Timestamp) ? new Timestamp(((Date) v).getTime()) : v);
			}
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				Map<String, Object> row = new HashMap<String, Object>();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					row.put(md.getColumnLabel(i).toUpperCase(), rs.getObject(i));
				}
				rows.add(row);
			}
			DBUtil.close(rs);
		} finally {
			DBUtil.close(ps);
		}
		return rows;
	}

	/**
	 * Sets the properties of a bean from the columns of the same names.
	 * 
	 * @param bean bean
	 * @param row row
	 * @return the bean
	 */
	protected static <T> T fill(T bean, Map<String, Object> row) throws Exception {
		for (Method m : bean.getClass().getMethods()) {
			if (!m.getName().startsWith("set") || m.getParameterTypes().length != 1) {
				continue;
			}
			String column = m.getName().substring(3).toUpperCase();
			Object v = row.get(column);
			if (v == null) {
				continue;
			}
			Class<?> t = m.getParameterTypes()[0];
			if (t == int.class || t == Integer.class) {
				v = v instanceof Number || v.toString().trim().length() > 0 ? Integer.valueOf(toInt(v)) : null;
			} else if (t == BigDecimal.class) {
				v = v instanceof BigDecimal ? v : new BigDecimal(v.toString().trim());
			} else if (t == String.class) {
				v = v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString();
			} else if (t == Date.class) {
				v = v instanceof Date ? new Date(((Date) v).getTime()) : null;
			} else if (t == boolean.class) {
				v = Boolean.valueOf(toInt(v) != 0);
			} else if (!t.isInstance(v)) {
				continue;
			}
			if (v != null) {
				m.invoke(bean, v);
			}
		}
		return bean;
	}

	/** @return a number column (or a text of digits) as an int, 0 for null */
	private static int toInt(Object v) {
		if (v == null) {
			return 0;
		}
		return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString().trim());
	}
}
