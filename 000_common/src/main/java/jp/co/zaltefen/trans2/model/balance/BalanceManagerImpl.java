package jp.co.zaltefen.trans2.model.balance;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * AP_ZAN: erased by ZAN_SIHA_DEN_NO/ZAN_SIHA_GYO_NO/ZAN_SIHA_DATE; AR_ZAN: erased by
 * ZAN_KESI_DEN_NO/ZAN_KESI_GYO_NO/ZAN_KESI_DEN_DATE with the erased amounts ZAN_KESI_KIN/ZAN_KESI_IN_KIN.
 */
public class BalanceManagerImpl extends TModel implements BalanceManager {

	/** AP_ZAN のキー以外で更新しない列 */
	protected static final String[] AP_KEYS = { "KAI_CODE", "ZAN_DEN_NO", "ZAN_GYO_NO" };

	public void updateBalance(Slip slip) {
		if (slip == null) {
			return;
		}
		for (SWK_DTL dtl : slip.getDetails()) {
			AP_ZAN ap = dtl.getAP_ZAN();
			if (ap != null) {
				exec("UPDATE AP_ZAN SET ZAN_SIHA_DEN_NO = ?, ZAN_SIHA_GYO_NO = ?, ZAN_SIHA_DATE = ?, UPD_DATE = ?, PRG_ID = ?, USR_ID = ?"
					+ " WHERE KAI_CODE = ? AND ZAN_DEN_NO = ? AND ZAN_GYO_NO = ?", slip.getSlipNo(), Integer.valueOf(dtl
					.getSWK_GYO_NO()), slip.getSlipDate(), getNow(), getProgramCode(), getUserCode(), ap.getKAI_CODE(), ap
					.getZAN_DEN_NO(), Integer.valueOf(ap.getZAN_GYO_NO()));
			}
			AR_ZAN ar = dtl.getAR_ZAN();
			if (ar != null) {
				exec("UPDATE AR_ZAN SET ZAN_KESI_DEN_NO = ?, ZAN_KESI_GYO_NO = ?, ZAN_KESI_DEN_DATE = ?, ZAN_KESI_KIN = ?,"
					+ " ZAN_KESI_IN_KIN = ?, UPD_DATE = ?, PRG_ID = ?, USR_ID = ? WHERE KAI_CODE = ? AND ZAN_SEI_DEN_NO = ?"
					+ " AND ZAN_SEI_GYO_NO = ?", slip.getSlipNo(), Integer.valueOf(dtl.getSWK_GYO_NO()), slip.getSlipDate(), dtl
					.getSWK_KIN(), dtl.getSWK_IN_KIN(), getNow(), getProgramCode(), getUserCode(), ar.getKAI_CODE(), ar
					.getZAN_SEI_DEN_NO(), Integer.valueOf(ar.getZAN_SEI_GYO_NO()));
			}
		}
	}

	public void clearApBalance(BalanceCondition c) {
		StringBuilder sql = new StringBuilder("UPDATE AP_ZAN SET ZAN_SIHA_DEN_NO = NULL, ZAN_SIHA_GYO_NO = NULL, ZAN_SIHA_DATE = NULL,"
			+ " UPD_DATE = ?, PRG_ID = ?, USR_ID = ? WHERE KAI_CODE = ? AND ZAN_SIHA_DEN_NO = ?");
		List<Object> p = stamp(c);
		p.add(c.getCompanyCode());
		p.add(c.getEraseSlipNo());
		if (c.getEraseSlipLineNo() > 0) {
			sql.append(" AND ZAN_SIHA_GYO_NO = ?");
			p.add(Integer.valueOf(c.getEraseSlipLineNo()));
		}
		exec(sql.toString(), p.toArray());
	}

	public void clearArBalance(BalanceCondition c) {
		StringBuilder sql = new StringBuilder("UPDATE AR_ZAN SET ZAN_KESI_DEN_NO = NULL, ZAN_KESI_GYO_NO = NULL, ZAN_KESI_DEN_DATE = NULL,"
			+ " ZAN_KESI_KIN = NULL, ZAN_KESI_IN_KIN = NULL, UPD_DATE = ?, PRG_ID = ?, USR_ID = ? WHERE KAI_CODE = ? AND ZAN_KESI_DEN_NO = ?");
		List<Object> p = stamp(c);
		p.add(c.getCompanyCode());
		p.add(c.getEraseSlipNo());
		if (c.getEraseSlipLineNo() > 0) {
			sql.append(" AND ZAN_KESI_GYO_NO = ?");
			p.add(Integer.valueOf(c.getEraseSlipLineNo()));
		}
		exec(sql.toString(), p.toArray());
	}

	public List<AP_ZAN> getApBalance(BalanceCondition c) {
		return select("AP_ZAN", AP_ZAN.class, c, "ZAN_DEN_NO", "ZAN_GYO_NO", "ZAN_SIHA_DEN_NO", "ZAN_SIHA_GYO_NO");
	}

	public List<AR_ZAN> getArBalance(BalanceCondition c) {
		return select("AR_ZAN", AR_ZAN.class, c, "ZAN_SEI_DEN_NO", "ZAN_SEI_GYO_NO", "ZAN_KESI_DEN_NO", "ZAN_KESI_GYO_NO");
	}

	public void unlockApBalance(BalanceCondition c) {
		exec("UPDATE AP_ZAN SET USR_ID = NULL, PRG_ID = NULL WHERE KAI_CODE = ? AND ZAN_DEN_NO = ? AND ZAN_GYO_NO = ?",
			company(c), c.getSlipNo(), Integer.valueOf(c.getSlipLineNo()));
	}

	public void unlockArBalance(BalanceCondition c) {
		exec("UPDATE AR_ZAN SET USR_ID = NULL, PRG_ID = NULL WHERE KAI_CODE = ? AND ZAN_SEI_DEN_NO = ? AND ZAN_SEI_GYO_NO = ?",
			company(c), c.getSlipNo(), Integer.valueOf(c.getSlipLineNo()));
	}

	public void insertByUpdateDate(AP_ZAN zan) {
		List<String> cols = new ArrayList<String>();
		List<Object> vals = new ArrayList<Object>();
		properties(zan, cols, vals);
		StringBuilder sql = new StringBuilder("INSERT INTO AP_ZAN (");
		StringBuilder q = new StringBuilder();
		for (int i = 0; i < cols.size(); i++) {
			sql.append(i == 0 ? "" : ", ").append(cols.get(i));
			q.append(i == 0 ? "?" : ", ?");
		}
		exec(sql.append(") VALUES (").append(q).append(")").toString(), vals.toArray());
	}

	public int updateByUpdateDate(AP_ZAN zan) {
		List<String> cols = new ArrayList<String>();
		List<Object> vals = new ArrayList<Object>();
		properties(zan, cols, vals);
		StringBuilder sql = new StringBuilder("UPDATE AP_ZAN SET ");
		List<Object> p = new ArrayList<Object>();
		boolean first = true;
		for (int i = 0; i < cols.size(); i++) {
			if (isKey(cols.get(i)) || "UPD_DATE".equals(cols.get(i))) {
				continue;
			}
			sql.append(first ? "" : ", ").append(cols.get(i)).append(" = ?");
			p.add(vals.get(i));
			first = false;
		}
		sql.append(first ? "" : ", ").append("UPD_DATE = ?");
		p.add(getNow());
		return exec(sql.append(where(zan, p)).toString(), p.toArray());
	}

	public void deleteByUpdateDate(AP_ZAN zan) {
		List<Object> p = new ArrayList<Object>();
		exec("DELETE FROM AP_ZAN" + where(zan, p), p.toArray());
	}

	/** キーと UPD_DATE の条件 */
	protected String where(AP_ZAN zan, List<Object> p) {
		p.add(zan.getKAI_CODE());
		p.add(zan.getZAN_DEN_NO());
		p.add(Integer.valueOf(zan.getZAN_GYO_NO()));
		if (zan.getUPD_DATE() == null) {
			return " WHERE KAI_CODE = ? AND ZAN_DEN_NO = ? AND ZAN_GYO_NO = ? AND UPD_DATE IS NULL";
		}
		p.add(zan.getUPD_DATE());
		return " WHERE KAI_CODE = ? AND ZAN_DEN_NO = ? AND ZAN_GYO_NO = ? AND UPD_DATE = ?";
	}

	/** @return キー列か */
	protected static boolean isKey(String col) {
		for (String k : AP_KEYS) {
			if (k.equals(col)) {
				return true;
			}
		}
		return false;
	}

	/** Bean の getXXX (列名の大文字) を列と値にする */
	protected static void properties(Object bean, List<String> cols, List<Object> vals) {
		for (Method m : bean.getClass().getMethods()) {
			String n = m.getName();
			if (n.startsWith("get") && m.getParameterTypes().length == 0 && n.length() > 3 && n.substring(3).equals(n.substring(3).toUpperCase())
				&& !"getClass".equals(n)) {
				try {
					Object v = m.invoke(bean);
					cols.add(n.substring(3));
					vals.add(v);
				} catch (Exception e) {
					throw new TRuntimeException(e);
				}
			}
		}
	}

	/** 更新者の値 (UPD_DATE, PRG_ID, USR_ID) */
	protected List<Object> stamp(BalanceCondition c) {
		List<Object> p = new ArrayList<Object>();
		p.add(c.getUpdateDate() != null ? c.getUpdateDate() : getNow());
		p.add(c.getProgramCode() != null ? c.getProgramCode() : getProgramCode());
		p.add(c.getUserCode() != null ? c.getUserCode() : getUserCode());
		return p;
	}

	/** @return 条件の会社 (なければログイン会社) */
	protected String company(BalanceCondition c) {
		return c.getCompanyCode() != null ? c.getCompanyCode() : getCompanyCode();
	}

	/** 条件の伝票/消込伝票で残高を読む */
	protected <T> List<T> select(String table, final Class<T> type, BalanceCondition c, String noCol, String lineCol,
		String eraseNoCol, String eraseLineCol) {
		StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table).append(" WHERE KAI_CODE = ?");
		List<Object> p = new ArrayList<Object>();
		p.add(company(c));
		MasterReader.eq(sql, p, noCol, c.getSlipNo());
		if (c.getSlipLineNo() > 0) {
			MasterReader.eq(sql, p, lineCol, Integer.valueOf(c.getSlipLineNo()));
		}
		MasterReader.eq(sql, p, eraseNoCol, c.getEraseSlipNo());
		if (c.getEraseSlipLineNo() > 0) {
			MasterReader.eq(sql, p, eraseLineCol, Integer.valueOf(c.getEraseSlipLineNo()));
		}
		sql.append(" ORDER BY ").append(noCol).append(", ").append(lineCol);
		try {
			return MasterReader.select(sql.toString(), p, new MasterReader.RowMapper<T>() {
				public T map(ResultSet rs) throws SQLException {
					try {
						T bean = type.newInstance();
						ResultSetMetaData md = rs.getMetaData();
						for (int i = 1; i <= md.getColumnCount(); i++) {
							set(bean, md.getColumnLabel(i).toUpperCase(), rs, i);
						}
						return bean;
					} catch (InstantiationException e) {
						throw new SQLException(e);
					} catch (IllegalAccessException e) {
						throw new SQLException(e);
					}
				}
			});
		} catch (TException e) {
			throw new TRuntimeException(e);
		}
	}

	/** 列の値を setXXX に入れる (型は引数に合わせる) */
	protected static void set(Object bean, String col, ResultSet rs, int i) throws SQLException {
		for (Method m : bean.getClass().getMethods()) {
			if (!m.getName().equals("set" + col) || m.getParameterTypes().length != 1) {
				continue;
			}
			Class<?> t = m.getParameterTypes()[0];
			Object v;
			if (t == int.class) {
				v = Integer.valueOf(rs.getInt(i));
			} else if (t == java.math.BigDecimal.class) {
				v = rs.getBigDecimal(i);
			} else if (java.util.Date.class.isAssignableFrom(t)) {
				java.sql.Timestamp ts = rs.getTimestamp(i);
				v = ts == null ? null : new java.util.Date(ts.getTime());
			} else if (t == String.class) {
				v = rs.getString(i);
			} else {
				continue;
			}
			try {
				m.invoke(bean, v);
			} catch (Exception e) {
				throw new SQLException(e);
			}
			return;
		}
	}

	/** 更新SQLを実行 (例外は TRuntimeException) */
	protected static int exec(String sql, Object... params) {
		try {
			return MasterReader.execute(sql, params);
		} catch (TException e) {
			throw new TRuntimeException(e);
		}
	}
}
