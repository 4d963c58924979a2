/*
 * Finds open BS lines in SWK_DTL and manages per-line locks in HAITA_CTL under kind BS. get joins
 * each line to its item in KMK_MST and keeps the lines that pass the fixed filters plus the
 * optional customer, department, base date and slip exclusion. Each row is turned into an SWK_DTL
 * by reflection through toDetail and the cached setter map. lock and unlock walk the condition's
 * parallel slip and line number lists index by index. Each method resolves the company through
 * company(), which falls back to the login company.
 */
package jp.co.zaltefen.trans2.model.bs;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.company.MasterReader;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * Reads the BS lines that may be erased from SWK_DTL (lines of the actual book of items with BS erasing,
 * KESI_KBN 1, not erased nor linked to an erasing line, not of a denied slip, not locked by another user) and locks BS lines (slip number, line number) in HAITA_CTL under the kind "BS".
 */
public class BSEraseManagerImpl extends TModel implements BSEraseManager {

	/** 排他区分 */
	protected static final String KIND = "BS";

	public List<SWK_DTL> get(BSEraseCondition condition) throws TException {
		String companyCode = company(condition);
		// COALESCE counts a NULL erase flag as not erased. The NOT EXISTS drops lines locked by
		// another user, while lines locked by the current user stay in the result.
		StringBuilder sql = new StringBuilder("SELECT dtl.* FROM SWK_DTL dtl"
			+ " INNER JOIN KMK_MST kmk ON kmk.KAI_CODE = dtl.SWK_K_KAI_CODE AND kmk.KMK_CODE = dtl.SWK_KMK_CODE"
			+ " WHERE dtl.KAI_CODE = ? AND dtl.SWK_BOOK_NO = 1 AND dtl.SWK_ADJ_KBN IN (0, 1) AND kmk.KESI_KBN = 1"
			+ " AND COALESCE(dtl.SWK_KESI_KBN, 0) = 0 AND dtl.SWK_KESI_DEN_NO IS NULL AND dtl.SWK_SOUSAI_DEN_NO IS NULL"
			+ " AND dtl.SWK_UPD_KBN NOT IN (?, ?)"
			+ " AND NOT EXISTS (SELECT 1 FROM HAITA_CTL h WHERE h.KAI_CODE = dtl.KAI_CODE AND h.HAITA_KBN = ?"
			+ " AND h.TRI_CODE = dtl.SWK_DEN_NO AND h.GYO_NO = dtl.SWK_GYO_NO AND h.USR_ID <> ?)");
		// Parameters must be added in placeholder order: company, the two denied slip states, the
		// lock kind, then the current user. The optional filters below append their own parameters
		// after these.
		List<Object> params = new ArrayList<Object>();
		params.add(companyCode);
		params.add(SlipState.FIELD_DENY.value);
		params.add(SlipState.DENY.value);
		params.add(KIND);
		params.add(getUserCode());
		MasterReader.eq(sql, params, "dtl.SWK_TRI_CODE", condition.getCustomerCode());
		MasterReader.eq(sql, params, "dtl.SWK_DEP_CODE", condition.getDepartmentCode());
		// A null base date or a null current slip number adds no condition. For example, setting
		// only a base date returns just the lines dated on or before it.
		if (condition.getBaseDate() != null) {
			sql.append(" AND dtl.SWK_DEN_DATE <= ?");
			params.add(condition.getBaseDate());
		}
		if (condition.getCurrentSlipNo() != null) {
			sql.append(" AND dtl.SWK_DEN_NO <> ?");
			params.add(condition.getCurrentSlipNo());
		}
		// The sort matches the order the interface promises: slip date, then slip number, then
		// line number.
		sql.append(" ORDER BY dtl.SWK_DEN_DATE, dtl.SWK_DEN_NO, dtl.SWK_GYO_NO");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<SWK_DTL>() {

			public SWK_DTL map(ResultSet rs) throws SQLException {
				return toDetail(rs);
			}
		});
	}

	/**
	 * @param rs row of SWK_DTL
	 * @return the line, its properties set by column name
	 * @throws SQLException
	 */
	protected SWK_DTL toDetail(ResultSet rs) throws SQLException {
		SWK_DTL dtl = new SWK_DTL();
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			// Column labels are upper-cased to match the setter map keys. For example, the label
			// swk_den_no finds a setter named setSWK_DEN_NO or setSwk_den_no.
			Method m = setter(md.getColumnLabel(i).toUpperCase());
			Object v = rs.getObject(i);
			// Columns without a setter and NULL values are skipped, so those fields keep SWK_DTL's
			// defaults.
			if (m == null || v == null) {
				continue;
			}
			Class<?> t = m.getParameterTypes()[0];
			try {
				// Each value is converted to the setter's parameter type. An int accepts any
				// Number or a trimmed numeric string (" 12 " gives 12). A BigDecimal parses
				// non-decimal values through toString. A Date is copied into a plain
				// java.util.Date. Any other parameter type leaves the field unset.
				if (t == int.class) {
					m.invoke(dtl, v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString().trim()));
				} else if (t == BigDecimal.class) {
					m.invoke(dtl, v instanceof BigDecimal ? v : new BigDecimal(v.toString()));
				} else if (t == Date.class) {
					m.invoke(dtl, new Date(((Date) v).getTime()));
				} else if (t == String.class) {
					m.invoke(dtl, v.toString());
				}
			} catch (Exception e) {
				// Reflection and parse failures surface as SQLException, which the row mapper is
				// allowed to throw.
				throw new SQLException(e);
			}
		}
		return dtl;
	}

	/** setters of SWK_DTL by column name */
	private static Map<String, Method> setters;

	/** @return the setter of a column of SWK_DTL (null: none) */
	private static synchronized Method setter(String column) {
		// The map is built on the first call from SWK_DTL's public one-argument set methods.
		// synchronized keeps concurrent first calls from building it at the same time.
		if (setters == null) {
			setters = new HashMap<String, Method>();
			for (Method m : SWK_DTL.class.getMethods()) {
				if (m.getName().startsWith("set") && m.getParameterTypes().length == 1) {
					// The key is the method name after "set" in upper case; for example,
					// setSWK_GYO_NO gives SWK_GYO_NO.
					setters.put(m.getName().substring(3).toUpperCase(), m);
				}
			}
		}
		return setters.get(column);
	}

	public void lock(BSEraseCondition condition) throws TException {
		String companyCode = company(condition);
		// The slip list and the line list are read at the same index; add on the condition keeps
		// them aligned.
		for (int i = 0; i < condition.getSlipNoList().size(); i++) {
			List<Object> params = new ArrayList<Object>();
			params.add(companyCode);
			params.add(KIND);
			params.add(condition.getSlipNoList().get(i));
			params.add(condition.getLineNoList().get(i));
			List<String> users = MasterReader.select("SELECT USR_ID FROM HAITA_CTL WHERE KAI_CODE = ? AND HAITA_KBN = ?"
				+ " AND TRI_CODE = ? AND GYO_NO = ?", params, new MasterReader.RowMapper<String>() {
				public String map(ResultSet rs) throws SQLException {
					return rs.getString(1);
				}
			});
			// Any lock holder other than the current user aborts the call with I00036.
			for (String user : users) {
				if (!user.equals(getUserCode())) {
					// 他ユーザーが排他を取得しています。
					throw new TException("I00036");
				}
			}
			// When the current user already holds the lock, no second row is inserted, so locking
			// the same line twice leaves one row.
			if (users.isEmpty()) {
				MasterReader.execute("INSERT INTO HAITA_CTL (KAI_CODE, HAITA_KBN, TRI_CODE, GYO_NO, USR_ID, PRG_ID, UPD_DATE)"
					+ " VALUES (?, ?, ?, ?, ?, ?, ?)", companyCode, KIND, condition.getSlipNoList().get(i), condition
					.getLineNoList().get(i), getUserCode(), getProgramCode(), new Date());
			}
		}
	}

	public void unlock(BSEraseCondition condition) throws TException {
		String companyCode = company(condition);
		for (int i = 0; i < condition.getSlipNoList().size(); i++) {
			// Including USR_ID in the key means only the current user's locks are removed. Lines
			// locked by others, or not locked at all, are left as they are.
			MasterReader.execute("DELETE FROM HAITA_CTL WHERE KAI_CODE = ? AND HAITA_KBN = ? AND TRI_CODE = ? AND GYO_NO = ? AND USR_ID = ?",
				companyCode, KIND, condition.getSlipNoList().get(i), condition.getLineNoList().get(i), getUserCode());
		}
	}

	/** @return 条件の会社 (なければログイン会社) */
	protected String company(BSEraseCondition condition) {
		return condition.getCompanyCode() != null ? condition.getCompanyCode() : getCompanyCode();
	}
}
