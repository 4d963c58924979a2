/*
 * Records on AR_ZAN and AP_ZAN rows which slip line erased them, and builds new balance rows from
 * the receivable and payable lines of posted slips. updateBalance first writes the erasing slip's
 * number, line and date onto each balance row its lines point at, then calls createBalance when
 * the header is in the UPDATE state. createBalance deletes the rows the slip made earlier that
 * nothing has erased yet, and inserts one row per qualifying line. The other public methods clear
 * erasures, read rows into beans by reflection, remove the USR_ID/PRG_ID stamp, and write AP_ZAN
 * rows guarded by UPD_DATE. Every statement goes through exec or MasterReader, which turn
 * TException into TRuntimeException.
 */
package jp.co.zaltefen.trans2.model.balance;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;
import jp.co.zaltefen.trans2.model.item.APType;
import jp.co.zaltefen.trans2.model.item.ARType;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * AP_ZAN: erased by ZAN_SIHA_DEN_NO/ZAN_SIHA_GYO_NO/ZAN_JSK_DATE (the day paid; ZAN_SIHA_DATE stays the payment date due); AR_ZAN: erased by
 * ZAN_KESI_DEN_NO/ZAN_KESI_GYO_NO/ZAN_KESI_DEN_DATE with the erased amounts ZAN_KESI_KIN/ZAN_KESI_IN_KIN.
 * A slip erases at entry; its lines on receivable (KMK_CNT_AR) or payable (KMK_CNT_AP) items that erase nothing
 * create the balance rows (AR: ZAN_SEI_DEN_NO/ZAN_SEI_GYO_NO, AP: ZAN_DEN_NO/ZAN_GYO_NO) once it is updated (posted,
 * SlipState.UPDATE; CloseManager.closeDaily hands the slips it posts here): the books read the slips still entered
 * or approved from the slip tables.
 */
public class BalanceManagerImpl extends TModel implements BalanceManager {

	/** AP_ZAN のキー以外で更新しない列 */
	protected static final String[] AP_KEYS = { "KAI_CODE", "ZAN_DEN_NO", "ZAN_GYO_NO" };

	/**
	 * A null slip does nothing. For each detail, the AP_ZAN or AR_ZAN bean it carries only gives
	 * the key of the row to stamp. The erasing values come from the slip and the line itself, and
	 * AR also takes the line's SWK_KIN/SWK_IN_KIN as the erased amounts.
	 */
	public void updateBalance(Slip slip) {
		if (slip == null) {
			return;
		}
		for (SWK_DTL dtl : slip.getDetails()) {
			AP_ZAN ap = dtl.getAP_ZAN();
			if (ap != null) {
				exec("UPDATE AP_ZAN SET ZAN_SIHA_DEN_NO = ?, ZAN_SIHA_GYO_NO = ?, ZAN_JSK_DATE = ?, UPD_DATE = ?, PRG_ID = ?, USR_ID = ?"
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
		// Erasure is written at every state, but new balance rows are only made once the slip is
		// posted.
		if (slip.getHeader().getSlipState() == SlipState.UPDATE) {
			createBalance(slip);
		}
	}

	/**
	 * 伝票の債権・債務科目の明細 (消込明細を除く) から残高を作る。同じ伝票番号の未消込の残高 (修正前の伝票のもの) は作り直す。
	 * @param slip 登録した伝票
	 */
	protected void createBalance(Slip slip) {
		// Lines without KAI_CODE fall back to the slip's company, and a slip without one falls
		// back to the session company.
		SWK_HDR hdr = slip.getHeader();
		String company = Util.isNullOrEmpty(slip.getCompanyCode()) ? getCompanyCode() : slip.getCompanyCode();
		// Rows left by the previous version of the slip are removed first, in the slip's company
		// and in every other company its lines name. Rows that have since been erased survive this
		// delete, and the count checks below then keep them from being inserted again.
		deleteCreatedBalance(company, slip.getSlipNo());
		for (SWK_DTL dtl : slip.getDetails()) {
			if (!Util.isNullOrEmpty(dtl.getKAI_CODE()) && !dtl.getKAI_CODE().equals(company)) {
				deleteCreatedBalance(dtl.getKAI_CODE(), slip.getSlipNo());
			}
		}
		Date now = getNow();
		// Lines that erase something, by a balance reference or a non-zero SWK_APAR_KESI_KBN,
		// never create a balance.
		for (SWK_DTL dtl : slip.getDetails()) {
			if (dtl.getAR_ZAN() != null || dtl.getAP_ZAN() != null || dtl.getSWK_APAR_KESI_KBN() != 0) {
				continue;
			}
			String kai = Util.isNullOrEmpty(dtl.getKAI_CODE()) ? company : dtl.getKAI_CODE();
			// A line whose item is missing from KMK_MST makes no row.
			String[] item = item(kai, dtl.getSWK_KMK_CODE());
			if (item == null) {
				continue;
			}
			Integer gyo = Integer.valueOf(dtl.getSWK_GYO_NO());
			// Customer code and invoice number come from the line, or from the header when the
			// line's value is null or empty.
			String tri = Util.isNullOrEmpty(dtl.getSWK_TRI_CODE()) ? hdr.getSWK_TRI_CODE() : dtl.getSWK_TRI_CODE();
			String sei = Util.isNullOrEmpty(dtl.getSWK_SEI_NO()) ? hdr.getSWK_SEI_NO() : dtl.getSWK_SEI_NO();
			// The constant is on the left of equals because KMK_CNT_AR may be null. A row already
			// present for this company, slip and line is left as it is.
			if (ARType.AR.value.equals(item[0]) && count("SELECT COUNT(*) FROM AR_ZAN WHERE KAI_CODE = ? AND ZAN_SEI_DEN_NO = ?"
				+ " AND ZAN_SEI_GYO_NO = ?", kai, slip.getSlipNo(), gyo) == 0) {
				// 科目の貸借と逆の明細はマイナスの残高
				boolean plus = String.valueOf(dtl.getSWK_DC_KBN()).equals(item[2]);
				// ZAN_SEI_KIN and ZAN_SEI_IN_KIN are signed by plus. ZAN_AR_DATE falls back to the
				// slip date. INP_DATE and UPD_DATE share one timestamp, and the offset fields
				// start at '0', 0 and 0.
				exec("INSERT INTO AR_ZAN (KAI_CODE, ZAN_DEP_CODE, ZAN_TRI_CODE, ZAN_SEI_NO, ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO,"
					+ " ZAN_DATA_KBN, ZAN_KMK_CODE, ZAN_HKM_CODE, ZAN_UKM_CODE, ZAN_AR_DATE, ZAN_SEI_KIN, ZAN_SEI_IN_KIN, ZAN_CUR_CODE,"
					+ " ZAN_CUR_RATE, ZAN_CBK_CODE, ZAN_SIHA_KBN, ZAN_UTK_NO, ZAN_SOUSAI_FLG, ZAN_NYU_GYO_NO, ZAN_NYU_KESI_KIN, INP_DATE,"
					+ " UPD_DATE, PRG_ID, USR_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '0', 0, 0, ?, ?, ?, ?)", kai,
					dtl.getSWK_DEP_CODE(), tri, sei, slip.getSlipDate(), slip.getSlipNo(), gyo, hdr.getSWK_DATA_KBN(), dtl
						.getSWK_KMK_CODE(), dtl.getSWK_HKM_CODE(), dtl.getSWK_UKM_CODE(), hdr.getSWK_AR_DATE() != null ? hdr
						.getSWK_AR_DATE() : slip.getSlipDate(), signed(dtl.getSWK_KIN(), plus), signed(dtl.getSWK_IN_KIN(), plus), dtl
						.getSWK_CUR_CODE(), dtl.getSWK_CUR_RATE(), hdr.getSWK_CBK_CODE(), hdr.getSWK_SIHA_KBN(), hdr.getSWK_UTK_NO(), now,
					now, getProgramCode(), getUserCode());
			}
			// An item whose KMK_CNT_AR and KMK_CNT_AP both match gets both an AR_ZAN and an AP_ZAN
			// row for the same line.
			if (APType.DEBIT.value.equals(item[1]) && count("SELECT COUNT(*) FROM AP_ZAN WHERE KAI_CODE = ? AND ZAN_DEN_NO = ?"
				+ " AND ZAN_GYO_NO = ?", kai, slip.getSlipNo(), gyo) == 0) {
				// Unlike AR, the amounts go in unsigned with ZAN_DC_KBN beside them. The line
				// number fills both ZAN_GYO_NO and ZAN_SWK_GYO_NO, and ZAN_SIHA_DATE falls back to
				// the slip date. ZAN_NAI_CODE is a scalar subquery on AP_HOH_MST, which gives NULL
				// when no method row matches.
				exec("INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_DATE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_SWK_GYO_NO, ZAN_DEN_SYU, ZAN_SYS_KBN,"
					+ " ZAN_DATA_KBN, ZAN_DEP_CODE, ZAN_KMK_CODE, ZAN_HKM_CODE, ZAN_UKM_CODE, ZAN_SIHA_CODE, ZAN_SEI_NO, ZAN_DC_KBN,"
					+ " ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_KIN, ZAN_IN_SIHA_KIN, ZAN_SIHA_DATE, ZAN_SIHA_KBN, ZAN_HOH_CODE, ZAN_TJK_CODE,"
					+ " ZAN_HORYU_KBN, ZAN_UKE_DEP_CODE, ZAN_UTK_NO, ZAN_TEK_CODE, ZAN_TEK, ZAN_KESAI_KBN, ZAN_LIST_KBN, ZAN_INP_DATE,"
					+ " UPD_DATE, PRG_ID, USR_ID, ZAN_FURI_CBK_CODE, ZAN_NAI_CODE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
					+ " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 0, ?, ?, ?, ?, ?, (SELECT HOH_NAI_CODE FROM AP_HOH_MST"
					+ " WHERE KAI_CODE = ? AND HOH_HOH_CODE = ?))", kai, slip.getSlipDate(), slip.getSlipNo(), gyo, gyo, hdr.getSWK_DEN_SYU(), hdr
					.getSWK_SYS_KBN(), hdr.getSWK_DATA_KBN(), dtl.getSWK_DEP_CODE(), dtl.getSWK_KMK_CODE(), dtl.getSWK_HKM_CODE(), dtl
					.getSWK_UKM_CODE(), tri, sei, Integer.valueOf(dtl.getSWK_DC_KBN()), dtl.getSWK_CUR_CODE(), dtl.getSWK_CUR_RATE(), dtl
					.getSWK_KIN(), dtl.getSWK_IN_KIN(), hdr.getSWK_SIHA_DATE() != null ? hdr.getSWK_SIHA_DATE() : slip.getSlipDate(), hdr
					.getSWK_SIHA_KBN(), hdr.getSWK_HOH_CODE(), hdr.getSWK_TJK_CODE(), Integer.valueOf(hdr.getSWK_HORYU_KBN()), hdr
					.getSWK_UKE_DEP_CODE(), hdr.getSWK_UTK_NO(), dtl.getSWK_GYO_TEK_CODE(), dtl.getSWK_GYO_TEK(), now, now,
					getProgramCode(), getUserCode(), hdr.getSWK_CBK_CODE(), kai, hdr.getSWK_HOH_CODE());
			}
		}
	}

	/**
	 * 伝票が作った未消込の残高を消す (伝票の削除・修正で)
	 * @param companyCode 会社
	 * @param slipNo 伝票番号
	 */
	public static void deleteCreatedBalance(String companyCode, String slipNo) {
		// Only rows not yet erased are deleted, so rows that a later slip has erased stay in
		// place.
		exec("DELETE FROM AR_ZAN WHERE KAI_CODE = ? AND ZAN_SEI_DEN_NO = ? AND ZAN_KESI_DEN_NO IS NULL", companyCode, slipNo);
		// AP rows also stay when ZAN_KESAI_KBN is non-zero; NVL treats a NULL there as 0.
		exec("DELETE FROM AP_ZAN WHERE KAI_CODE = ? AND ZAN_DEN_NO = ? AND ZAN_SIHA_DEN_NO IS NULL AND NVL(ZAN_KESAI_KBN, 0) = 0",
			companyCode, slipNo);
	}

	/** @return 科目の債権区分・債務区分・貸借区分 (科目がなければ null) */
	protected static String[] item(String companyCode, String itemCode) {
		List<Object> p = new ArrayList<Object>();
		p.add(companyCode);
		p.add(itemCode);
		try {
			// The third element is DC_KBN as text. A NULL there reads as "0", because getInt
			// returns 0 for SQL NULL.
			List<String[]> list = MasterReader.select("SELECT KMK_CNT_AR, KMK_CNT_AP, DC_KBN FROM KMK_MST WHERE KAI_CODE = ? AND KMK_CODE = ?",
				p, new MasterReader.RowMapper<String[]>() {
					public String[] map(ResultSet rs) throws SQLException {
						return new String[] { rs.getString(1), rs.getString(2), String.valueOf(rs.getInt(3)) };
					}
				});
			// Only the first matching row is used.
			return list.isEmpty() ? null : list.get(0);
		} catch (TException e) {
			throw new TRuntimeException(e);
		}
	}

	/** @return 件数 */
	protected static int count(String sql, Object... params) {
		try {
			// get(0) is always present, because a COUNT(*) query without GROUP BY returns exactly
			// one row.
			return MasterReader.select(sql, new ArrayList<Object>(Arrays.asList(params)), new MasterReader.RowMapper<Integer>() {
				public Integer map(ResultSet rs) throws SQLException {
					return Integer.valueOf(rs.getInt(1));
				}
			}).get(0).intValue();
		} catch (TException e) {
			throw new TRuntimeException(e);
		}
	}

	/** @return 符号を付けた金額 */
	protected static BigDecimal signed(BigDecimal kin, boolean plus) {
		// A null amount stays null. Example: 1000 with plus false gives -1000.
		return kin == null || plus ? kin : kin.negate();
	}

	public void clearApBalance(BalanceCondition c) {
		StringBuilder sql = new StringBuilder("UPDATE AP_ZAN SET ZAN_SIHA_DEN_NO = NULL, ZAN_SIHA_GYO_NO = NULL, ZAN_JSK_DATE = NULL,"
			+ " UPD_DATE = ?, PRG_ID = ?, USR_ID = ? WHERE KAI_CODE = ? AND ZAN_SIHA_DEN_NO = ?");
		List<Object> p = stamp(c);
		p.add(company(c));
		p.add(c.getEraseSlipNo());
		if (c.getEraseSlipLineNo() > 0) {
			sql.append(" AND ZAN_SIHA_GYO_NO = ?");
			p.add(Integer.valueOf(c.getEraseSlipLineNo()));
		}
		exec(sql.toString(), p.toArray());
	}

	/**
	 * Same shape as clearApBalance, but it also nulls the erased amounts that updateBalance wrote.
	 */
	public void clearArBalance(BalanceCondition c) {
		StringBuilder sql = new StringBuilder("UPDATE AR_ZAN SET ZAN_KESI_DEN_NO = NULL, ZAN_KESI_GYO_NO = NULL, ZAN_KESI_DEN_DATE = NULL,"
			+ " ZAN_KESI_KIN = NULL, ZAN_KESI_IN_KIN = NULL, UPD_DATE = ?, PRG_ID = ?, USR_ID = ? WHERE KAI_CODE = ? AND ZAN_KESI_DEN_NO = ?");
		List<Object> p = stamp(c);
		p.add(company(c));
		p.add(c.getEraseSlipNo());
		if (c.getEraseSlipLineNo() > 0) {
			sql.append(" AND ZAN_KESI_GYO_NO = ?");
			p.add(Integer.valueOf(c.getEraseSlipLineNo()));
		}
		exec(sql.toString(), p.toArray());
	}

	/**
	 * The column names tell select which AP_ZAN columns hold the slip key and which hold the
	 * erasing key.
	 */
	public List<AP_ZAN> getApBalance(BalanceCondition c) {
		return select("AP_ZAN", AP_ZAN.class, c, "ZAN_DEN_NO", "ZAN_GYO_NO", "ZAN_SIHA_DEN_NO", "ZAN_SIHA_GYO_NO");
	}

	public List<AR_ZAN> getArBalance(BalanceCondition c) {
		return select("AR_ZAN", AR_ZAN.class, c, "ZAN_SEI_DEN_NO", "ZAN_SEI_GYO_NO", "ZAN_KESI_DEN_NO", "ZAN_KESI_GYO_NO");
	}

	/**
	 * Only the USR_ID and PRG_ID stamp is cleared. UPD_DATE is left untouched, so an UPD_DATE
	 * check taken earlier still matches.
	 */
	public void unlockApBalance(BalanceCondition c) {
		exec("UPDATE AP_ZAN SET USR_ID = NULL, PRG_ID = NULL WHERE KAI_CODE = ? AND ZAN_DEN_NO = ? AND ZAN_GYO_NO = ?",
			company(c), c.getSlipNo(), Integer.valueOf(c.getSlipLineNo()));
	}

	public void unlockArBalance(BalanceCondition c) {
		exec("UPDATE AR_ZAN SET USR_ID = NULL, PRG_ID = NULL WHERE KAI_CODE = ? AND ZAN_SEI_DEN_NO = ? AND ZAN_SEI_GYO_NO = ?",
			company(c), c.getSlipNo(), Integer.valueOf(c.getSlipLineNo()));
	}

	/**
	 * UPD_DATE and PRG_ID/USR_ID are written exactly as the bean holds them, with no stamping.
	 * Example: columns KAI_CODE and ZAN_DEN_NO give "INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_NO)
	 * VALUES (?, ?)".
	 */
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
			// The key columns only appear in WHERE, and the bean's UPD_DATE is kept for the WHERE
			// check rather than written.
			if (isKey(cols.get(i)) || "UPD_DATE".equals(cols.get(i))) {
				continue;
			}
			sql.append(first ? "" : ", ").append(cols.get(i)).append(" = ?");
			p.add(vals.get(i));
			first = false;
		}
		// The comma is left out when every bean column was skipped, so the SET list is never
		// empty.
		sql.append(first ? "" : ", ").append("UPD_DATE = ?");
		p.add(getNow());
		// SET values are added to p before where appends the key and old UPD_DATE values, which
		// matches the placeholder order.
		return exec(sql.append(where(zan, p)).toString(), p.toArray());
	}

	/**
	 * The affected-row count is dropped, so a row changed by someone else is silently left in
	 * place.
	 */
	public void deleteByUpdateDate(AP_ZAN zan) {
		List<Object> p = new ArrayList<Object>();
		exec("DELETE FROM AP_ZAN" + where(zan, p), p.toArray());
	}

	/** キーと UPD_DATE の条件 */
	protected String where(AP_ZAN zan, List<Object> p) {
		p.add(zan.getKAI_CODE());
		p.add(zan.getZAN_DEN_NO());
		p.add(Integer.valueOf(zan.getZAN_GYO_NO()));
		// A NULL UPD_DATE needs IS NULL, because "= NULL" matches no row in SQL.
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
		// cols and vals are appended in pairs, so index i stays aligned even though getMethods
		// returns methods in no fixed order. Inherited public getters count too, and every
		// selected name becomes a column in the SQL. Example: getZAN_DEN_NO qualifies, while
		// getUpdateDate does not because "UpdateDate" is not upper case.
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
		// The values follow the SET order UPD_DATE, PRG_ID, USR_ID. Each one is taken from the
		// condition when set there, otherwise from the model's own value.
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
		// A line number of 0 or less means any line, because 0 is the unset value of the int
		// fields.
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
		// Rows come back in slip number and line order.
		sql.append(" ORDER BY ").append(noCol).append(", ").append(lineCol);
		try {
			return MasterReader.select(sql.toString(), p, new MasterReader.RowMapper<T>() {
				public T map(ResultSet rs) throws SQLException {
					try {
						T bean = type.newInstance();
						ResultSetMetaData md = rs.getMetaData();
						// Column labels are upper-cased to match the setters. Columns with no
						// matching setter are ignored.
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
			// It looks for a one-argument setXXX whose parameter type it can fill. If an overload
			// has an unsupported type, the loop moves on and tries the next one.
			if (!m.getName().equals("set" + col) || m.getParameterTypes().length != 1) {
				continue;
			}
			Class<?> t = m.getParameterTypes()[0];
			Object v;
			if (t == int.class) {
				// A primitive int gets 0 when the column is SQL NULL. An Integer target checks
				// getObject first so that NULL stays null.
				v = Integer.valueOf(rs.getInt(i));
			} else if (t == Integer.class) {
				v = rs.getObject(i) == null ? null : Integer.valueOf(rs.getInt(i));
			} else if (t == java.math.BigDecimal.class) {
				v = rs.getBigDecimal(i);
			} else if (java.util.Date.class.isAssignableFrom(t)) {
				// Reading through Timestamp keeps the time of day, not just the date.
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
			// Only the first setter that matches is called.
			return;
		}
	}

	/** 更新SQLを実行 (例外は TRuntimeException) */
	protected static int exec(String sql, Object... params) {
		try {
			// The int returned is the affected-row count, which updateByUpdateDate passes on to
			// its caller.
			return MasterReader.execute(sql, params);
		} catch (TException e) {
			throw new TRuntimeException(e);
		}
	}
}
