package jp.co.zaltefen.trans.logic.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.ExchangeFraction;

/**
 * Business rules read from the company's settings in the database: the fiscal calendar (CMP_MST),
 * currencies and rates (CUR_MST, RATE_MST), business days (AP_CAL_MST), the automatic journal
 * items (SWK_KMK_MST), numbering (AUTO_CTL) and code locks (HAITA_CTL). It runs on the connection
 * of the current request.
 */
public class BizUtil {

	/** Runs one query with parameters and reads its first row. */
	protected interface Row<T> {
		/** @return the value of the first row, or of no row when rs is null */
		T read(ResultSet rs) throws SQLException;
	}

	/**
	 * @param sql query
	 * @param row reader of the first row (rs null when there is none)
	 * @param params parameters
	 * @return what the reader returns
	 */
	protected static <T> T query(String sql, Row<T> row, Object... params) {
		try {
			Connection conn = DBUtil.getConnection();
			PreparedStatement ps = conn.prepareStatement(sql);
			try {
				for (int i = 0; i < params.length; i++) {
					ps.setObject(i + 1, params[i] instanceof Date && !(params[i] instanceof java.sql.Date)
						? new Timestamp(((Date) params[i]).getTime()) : params[i]);
				}
				ResultSet rs = ps.executeQuery();
				try {
					return row.read(rs.next() ? rs : null);
				} finally {
					rs.close();
				}
			} finally {
				ps.close();
				DBUtil.close(conn);
			}
		} catch (Exception e) {
			throw e instanceof TRuntimeException ? (TRuntimeException) e : new TRuntimeException(e);
		}
	}

	/**
	 * @param sql update
	 * @param params parameters
	 * @return rows changed
	 */
	protected static int update(String sql, Object... params) {
		try {
			Connection conn = DBUtil.getConnection();
			PreparedStatement ps = conn.prepareStatement(sql);
			try {
				for (int i = 0; i < params.length; i++) {
					ps.setObject(i + 1, params[i]);
				}
				return ps.executeUpdate();
			} finally {
				ps.close();
				DBUtil.close(conn);
			}
		} catch (Exception e) {
			throw new TRuntimeException(e);
		}
	}

	// ---------------------------------------------------------------- fiscal calendar

	/**
	 * @param kaiCode company code
	 * @return first month of the company's fiscal year (CMP_MST.CMP_KISYU)
	 */
	public static int getInitialMonth(String kaiCode) {
		return query("SELECT CMP_KISYU FROM CMP_MST WHERE KAI_CODE = ?", new Row<Integer>() {

			public Integer read(ResultSet rs) throws SQLException {
				if (rs == null) {
					throw new TRuntimeException("W01124", "CMP_MST", kaiCode);
				}
				return Integer.valueOf(rs.getInt(1));
			}
		}, kaiCode).intValue();
	}

	/**
	 * @param date date
	 * @param kaiCode company code
	 * @return fiscal year: the calendar year in which the date's fiscal year begins (start month
	 *         4: 2024/03/31 is 2023, 2024/04/01 is 2024)
	 */
	public static int getFiscalYear(Date date, String kaiCode) {
		int year = DateUtil.getYear(date);
		return DateUtil.getMonth(date) >= getInitialMonth(kaiCode) ? year : year - 1;
	}

	/**
	 * @param date date
	 * @param kaiCode company code
	 * @return fiscal month 1-12 (start month 4: April is 1, March is 12)
	 */
	public static int getFiscalMonth(Date date, String kaiCode) {
		return (DateUtil.getMonth(date) - getInitialMonth(kaiCode) + 12) % 12 + 1;
	}

	// ---------------------------------------------------------------- currencies

	/**
	 * @param kaiCode company code
	 * @return key currency of the company (CMP_MST.CUR_CODE)
	 */
	public static String getBaseCurrency(String kaiCode) {
		return query("SELECT CUR_CODE FROM CMP_MST WHERE KAI_CODE = ?", new Row<String>() {

			public String read(ResultSet rs) throws SQLException {
				return rs == null ? null : rs.getString(1);
			}
		}, kaiCode);
	}

	/**
	 * @param curCode currency code
	 * @param kaiCode company code
	 * @return decimals of the currency (CUR_MST.DEC_KETA), null when not in the master
	 */
	public static Integer getCurrencyDigit(String curCode, String kaiCode) {
		return query("SELECT DEC_KETA FROM CUR_MST WHERE KAI_CODE = ? AND CUR_CODE = ?", new Row<Integer>() {

			public Integer read(ResultSet rs) throws SQLException {
				return rs == null ? null : Integer.valueOf(rs.getInt(1));
			}
		}, kaiCode, curCode);
	}

	/**
	 * @param kaiCode company code
	 * @return decimals of the key currency (0 when not in the master)
	 */
	public static int getBaseCurrencyDigit(String kaiCode) {
		Integer digit = getCurrencyDigit(getBaseCurrency(kaiCode), kaiCode);
		return digit == null ? 0 : digit.intValue();
	}

	/**
	 * @param curCode currency code
	 * @param date date of the rate
	 * @param kaiCode company code
	 * @return rate in force on the date (RATE_MST, latest STR_DATE not after it); 1 for the key
	 *         currency; null when none is registered
	 */
	public static BigDecimal getCurrencyRateDecimal(String curCode, Date date, String kaiCode) {
		if (curCode != null && curCode.equals(getBaseCurrency(kaiCode))) {
			return BigDecimal.ONE;
		}
		return query("SELECT CUR_RATE FROM RATE_MST WHERE KAI_CODE = ? AND CUR_CODE = ? AND STR_DATE <= ?"
			+ " ORDER BY STR_DATE DESC", new Row<BigDecimal>() {

				public BigDecimal read(ResultSet rs) throws SQLException {
					return rs == null ? null : rs.getBigDecimal(1);
				}
			}, kaiCode, curCode, DateUtil.truncate(date));
	}

	/**
	 * Converts a foreign amount to the key currency with the company's conversion (multiply or
	 * divide, CMP_MST.CONV_KBN) by the rate scaled up by the currency's rate unit (rate x 10 to the
	 * CUR_MST.RATE_POW, as TCalculator does) and the company's rounding of converted amounts
	 * (CMP_MST.RATE_KBN) at the key currency's decimals.
	 * 
	 * @param amount foreign amount
	 * @param rate rate
	 * @param baseCur key currency
	 * @param cur currency of the amount
	 * @param cmp company
	 * @return key currency amount
	 */
	public static BigDecimal convertToBaseCurrency(BigDecimal amount, double rate, CUR_MST baseCur, CUR_MST cur,
		CMP_MST cmp) {
		BigDecimal r = BigDecimal.valueOf(rate).multiply(BigDecimal.ONE.scaleByPowerOfTen(cur.getRATE_POW()));
		int digits = baseCur.getDEC_KETA();
		ExchangeFraction fraction = ExchangeFraction.getExchangeFraction(cmp.getRATE_KBN());
		RoundingMode mode = fraction == ExchangeFraction.TRUNCATE ? RoundingMode.DOWN
			: fraction == ExchangeFraction.ROUND_UP ? RoundingMode.UP : RoundingMode.HALF_UP;
		if (cmp.getCONV_KBN() == 1) {
			return amount.divide(r, digits, mode);
		}
		return amount.multiply(r).setScale(digits, mode);
	}

	// ---------------------------------------------------------------- automatic journal items

	/**
	 * @param kaiCode company code
	 * @param kmkCnt kind of automatic journal item (SWK_KMK_MST.KMK_CNT)
	 * @return { item, sub item, detail item, department } codes; null when not registered
	 */
	public static String[] getAutoSwkItem(String kaiCode, int kmkCnt) {
		return query("SELECT KMK_CODE, HKM_CODE, UKM_CODE, DEP_CODE FROM SWK_KMK_MST WHERE KAI_CODE = ? AND KMK_CNT = ?",
			new Row<String[]>() {

				public String[] read(ResultSet rs) throws SQLException {
					return rs == null ? null : new String[] { rs.getString(1), rs.getString(2), rs.getString(3),
						rs.getString(4) };
				}
			}, kaiCode, Integer.valueOf(kmkCnt));
	}

	// ---------------------------------------------------------------- business days

	/**
	 * @param kaiCode company code
	 * @param date day
	 * @return whether banks work on the day: not Saturday or Sunday, and not marked as a bank
	 *         holiday (CAL_BNK_KBN '1') in AP_CAL_MST
	 */
	public static boolean isBusinessDay(String kaiCode, Date date) {
		int dow = cal(date).get(Calendar.DAY_OF_WEEK);
		if (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY) {
			return false;
		}
		return query("SELECT 1 FROM AP_CAL_MST WHERE KAI_CODE = ? AND CAL_DATE = ? AND CAL_BNK_KBN = '1'",
			new Row<Boolean>() {

				public Boolean read(ResultSet rs) {
					return Boolean.valueOf(rs == null);
				}
			}, kaiCode, DateUtil.truncate(date)).booleanValue();
	}

	/** @return calendar at the date */
	protected static Calendar cal(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c;
	}

	/**
	 * @param kaiCode company code
	 * @param date base date
	 * @param count which business day (1: the first on or after the base date)
	 * @return the business day
	 */
	public static Date getNextBusinessDay(String kaiCode, Date date, int count) {
		Date day = DateUtil.truncate(date);
		int found = 0;
		while (true) {
			if (isBusinessDay(kaiCode, day) && ++found >= count) {
				return day;
			}
			day = DateUtil.addDay(day, 1);
		}
	}

	/**
	 * @param kaiCode company code
	 * @param date payment date
	 * @param paymentType payment date type (PaymentDateType value)
	 * @return day the transfer reaches the account: the payment date, moved on to the next
	 *         business day when banks do not work on it
	 */
	public static Date getDateTransferToAccount(String kaiCode, Date date, String paymentType) {
		return getNextBusinessDay(kaiCode, date, 1);
	}

	// ---------------------------------------------------------------- numbering

	/**
	 * Issues numbers from the counter of a key (AUTO_CTL, per company).
	 * 
	 * @param kaiCode company code
	 * @param usrCode user issuing
	 * @param key counter key
	 * @param count how many numbers are taken
	 * @return the first number taken
	 */
	public static int nextNumber(String kaiCode, String usrCode, String key, int count) {
		Timestamp now = new Timestamp(System.currentTimeMillis());
		int changed = update("UPDATE AUTO_CTL SET AUTO_NO = AUTO_NO + ?, USR_ID = ?, UPD_DATE = ? WHERE KAI_CODE = ? AND AUTO_KEY = ?",
			Integer.valueOf(count), usrCode, now, kaiCode, key);
		if (changed == 0) {
			update("INSERT INTO AUTO_CTL (KAI_CODE, AUTO_KEY, AUTO_NO, USR_ID, UPD_DATE) VALUES (?, ?, ?, ?, ?)", kaiCode,
				key, Integer.valueOf(count), usrCode, now);
			return 1;
		}
		Integer last = query("SELECT AUTO_NO FROM AUTO_CTL WHERE KAI_CODE = ? AND AUTO_KEY = ?", new Row<Integer>() {

			public Integer read(ResultSet rs) throws SQLException {
				return rs == null ? null : Integer.valueOf(rs.getInt(1));
			}
		}, kaiCode, key);
		return last.intValue() - count + 1;
	}

	/**
	 * @param kaiCode company code
	 * @param usrCode user
	 * @param key counter key
	 * @param count how many numbers are taken
	 * @param digits width of the number
	 * @return the first number taken, zero filled to the width
	 */
	public static String getAutoNumber(String kaiCode, String usrCode, String key, int count, int digits) {
		return String.format("%0" + digits + "d", nextNumber(kaiCode, usrCode, key, count));
	}

	/**
	 * @param kaiCode company code
	 * @param usrCode user
	 * @param depCode department of the slip
	 * @param sysKbn system division of the slip
	 * @param slipDate slip date (yyyy/MM/dd)
	 * @param slipType slip type
	 * @param count how many numbers are taken
	 * @return slip number: the slip date (yyyyMMdd) and a 5 digit number counted per company and
	 *         day
	 */
	public static String getSlipNo(String kaiCode, String usrCode, String depCode, String sysKbn, String slipDate,
		String slipType, int count) {
		String ymd = slipDate.replace("/", "");
		return ymd + getAutoNumber(kaiCode, usrCode, "DEN" + ymd, count, 5);
	}

	/**
	 * @param kaiCode company code
	 * @param usrCode user
	 * @return acceptance number: today (yyyyMMdd) and a 3 digit number counted per company and day
	 */
	public static String getAcceptanceNo(String kaiCode, String usrCode) {
		String ymd = DateUtil.toYMDPlainString(new Date());
		return ymd + getAutoNumber(kaiCode, usrCode, "UTK" + ymd, 1, 3);
	}

	// ---------------------------------------------------------------- code locks

	/**
	 * Locks a code for the user (HAITA_CTL).
	 * 
	 * @param kaiCode company code
	 * @param kind kind of code
	 * @param code code (e.g. slip number)
	 * @param sub sub key (e.g. line)
	 * @param usrCode user
	 * @param prgCode program
	 * @return true when the code is now locked by the user; false when another user holds it
	 */
	public static boolean isCodeLockOn(String kaiCode, String kind, String code, String sub, String usrCode,
		String prgCode) {
		String holder = query("SELECT USR_ID FROM HAITA_CTL WHERE KAI_CODE = ? AND HAITA_KBN = ? AND TRI_CODE = ? AND GYO_NO = ?",
			new Row<String>() {

				public String read(ResultSet rs) throws SQLException {
					return rs == null ? null : rs.getString(1);
				}
			}, kaiCode, kind, code, Integer.valueOf(sub));
		if (holder != null) {
			return holder.equals(usrCode);
		}
		update("INSERT INTO HAITA_CTL (KAI_CODE, HAITA_KBN, TRI_CODE, GYO_NO, USR_ID, PRG_ID, UPD_DATE) VALUES (?, ?, ?, ?, ?, ?, ?)",
			kaiCode, kind, code, Integer.valueOf(sub), usrCode, prgCode, new Timestamp(System.currentTimeMillis()));
		return true;
	}

	/**
	 * Releases the user's code locks taken in a program.
	 * 
	 * @param kaiCode company code
	 * @param prgCode program
	 * @param usrCode user
	 * @return true when locks were released
	 */
	public static boolean isCodeLockOff(String kaiCode, String prgCode, String usrCode) {
		return update("DELETE FROM HAITA_CTL WHERE KAI_CODE = ? AND PRG_ID = ? AND USR_ID = ? AND HAITA_KBN IS NOT NULL",
			kaiCode, prgCode, usrCode) > 0;
	}

	/**
	 * Releases all code locks of the user.
	 * 
	 * @param kaiCode company code
	 * @param usrCode user
	 * @return true when locks were released
	 */
	public static boolean isCodeLockOff(String kaiCode, String usrCode) {
		return update("DELETE FROM HAITA_CTL WHERE KAI_CODE = ? AND USR_ID = ? AND HAITA_KBN IS NOT NULL", kaiCode,
			usrCode) > 0;
	}
}
