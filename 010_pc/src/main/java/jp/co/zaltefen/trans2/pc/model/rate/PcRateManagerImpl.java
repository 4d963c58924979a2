/*
 * Reads and maintains project-level exchange rates kept in four rate tables, one per rate type:
 * company, settlement, functional-currency and functional-currency settlement. Listing reads a
 * combined view joined with the currency master, while insert, update and delete pick the target
 * table from the DTO's rate type through getTableName. Each single-rate lookup overload only
 * decides the company code, currency code and table, then delegates to the four-argument getRate,
 * which returns the rate in force on a given date. Every method opens its own connection and
 * closes it in a finally block, wrapping any failure in a TException.
 */
package jp.co.zaltefen.trans2.pc.model.rate;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.RateType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.excel.PcRateExcel;

/**
 * 開発案件用為替マスタ
 */
public class PcRateManagerImpl extends TModel implements PcRateManager {

	@Override
	public List<PcRate> get(PcRateSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();

		List<PcRate> list = new ArrayList<PcRate>();

		try {
			// The view is left-joined to the currency master, so a rate whose currency has no
			// master row is still listed, with a null short name. The "1 = 1" condition lets each
			// optional filter below be appended with a leading AND.
			String sql = " SELECT "
				+ " rate.KAI_CODE, "
				+ " rate.CUR_CODE, "
				+ " rate.CUR_RATE, "
				+ " rate.STR_DATE, "
				+ " rate.RATE_TYPE, "
				+ " cur.CUR_NAME_S "
				+ " FROM "
				+ " PC_RATE_MST_VIEW rate "
				+ " LEFT OUTER JOIN CUR_MST cur "
				+ " ON "
				+ " rate.KAI_CODE = cur.KAI_CODE "
				+ " AND "
				+ " rate.CUR_CODE = cur.CUR_CODE "
				+ " WHERE 1 = 1 ";

			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql += " AND\trate.KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode());
			}

			if (!Util.isNullOrEmpty(condition.getCurrencyCode())) {
				sql += " AND\trate.CUR_CODE = " + SQLUtil.getParam(condition.getCurrencyCode());
			}

			// termFrom matches one exact start date, while dateFrom and dateTo bound a range, and
			// both kinds can be combined.
			if (!Util.isNullOrEmpty(condition.getTermFrom())) {
				sql += " AND\trate.STR_DATE = " + SQLUtil.getYYYYMMDDParam(condition.getTermFrom());
			}

			if (!Util.isNullOrEmpty(condition.getDateFrom())) {
				sql += " AND\trate.STR_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getDateFrom());
			}

			if (!Util.isNullOrEmpty(condition.getDateTo())) {
				sql += " AND\trate.STR_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getDateTo());
			}
			
			if (!Util.isNullOrEmpty(condition.getCurrencyCodeFrom())) {
				sql += " AND\trate.CUR_CODE >= " + SQLUtil.getParam(condition.getCurrencyCodeFrom());
			}

			if (!Util.isNullOrEmpty(condition.getCurrencyCodeTo())) {
				sql += " AND\trate.CUR_CODE <= " + SQLUtil.getParam(condition.getCurrencyCodeTo());
			}

			// A single rate type narrows the query with an equality test here, and that type is
			// also added to the IN list below, so the two conditions always agree.
			if (condition.getRateType() != null) {
				sql += " AND\trate.RATE_TYPE = " + Integer.toString(condition.getRateType().value);
			}

			// The IN list merges the checkbox-style flags with the single rate type. With the
			// company and settlement flags set and no single type, the list holds those two
			// values. With no flags and no type, it stays empty and rate types are not filtered.
			List<Integer> rateTypeList = new ArrayList<Integer>();

			if (condition.isCompanyRate() || condition.getRateType() == RateType.COMPANY) { // 会社為替
				rateTypeList.add(RateType.COMPANY.value);
			}
			if (condition.isSettlementRate() || condition.getRateType() == RateType.SETTLEMENT) { // 決済為替
				rateTypeList.add(RateType.SETTLEMENT.value);
			}
			if (condition.isFuncCompanyRate() || condition.getRateType() == RateType.FNC_COMPANY) { // 機能通貨
				rateTypeList.add(RateType.FNC_COMPANY.value);
			}
			if (condition.isFuncSettlementRate() || condition.getRateType() == RateType.FNC_SETTLEMENT) { // 機能通貨決済
				rateTypeList.add(RateType.FNC_SETTLEMENT.value);
			}

			if (!rateTypeList.isEmpty()) {
				sql += " AND\trate.RATE_TYPE IN " + SQLUtil.getIntInStatement(rateTypeList);
			}

			// Rows are grouped by rate type and then currency, with the newest start date first
			// within each currency.
			sql += " ORDER BY " + " rate.RATE_TYPE, " + " rate.CUR_CODE, " + " rate.STR_DATE DESC ";

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * The row is written to the table matching the DTO's rate type. The insert time becomes
	 * INP_DATE and UPD_DATE starts as NULL, while the program and user codes come from the model
	 * context.
	 */
	@Override
	public void entry(PcRate dto) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			// 登録先の取得
			String tableName = getTableName(dto.getRateType());

			String sql = " INSERT INTO " + tableName + " ( " + " KAI_CODE, " + " CUR_CODE, " + " CUR_RATE, "
				+ " STR_DATE, " + " INP_DATE, " + " UPD_DATE, " + " PRG_ID, " + " USR_ID " + " ) VALUES (" + SQLUtil.getParam(dto.getCompanyCode())
				+ ", " + SQLUtil.getParam(dto.getCurrency().getCode()) + ", " + SQLUtil.getParam(dto.getCurrencyRate()) + ", "
				+ SQLUtil.getYYYYMMDDParam(dto.getTermFrom()) + ", " + SQLUtil.getYMDHMSParam(getNow()) + ", " + " NULL, "
				+ SQLUtil.getParam(getProgramCode()) + ", " + SQLUtil.getParam(getUserCode()) + " ) ";

			DBUtil.execute(conn, sql);// 実行

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public void entry(List<PcRate> dto) throws TException {
		// The connection is taken before the empty check, so a null or empty list still opens one
		// connection and closes it in the finally block.
		Connection conn = DBUtil.getConnection();

		try {
			if (dto == null || dto.size() == 0) {
				return;
			}

			// Each element picks its own table from its own rate type, so one call can write to
			// several tables. Every insert runs on the same connection, and the first failure
			// stops the loop.
			for (PcRate singleData : dto) {

				// 登録先の取得
				String tableName = getTableName(singleData.getRateType());

				String sql = " INSERT INTO " + tableName + " ( " + " KAI_CODE, " + " CUR_CODE, " + " CUR_RATE, "
					+ " STR_DATE, " + " INP_DATE, " + " UPD_DATE, " + " PRG_ID, " + " USR_ID " + " ) VALUES ("
					+ SQLUtil.getParam(singleData.getCompanyCode()) + ", " + SQLUtil.getParam(singleData.getCurrency().getCode()) + ", "
					+ SQLUtil.getParam(singleData.getCurrencyRate()) + ", " + SQLUtil.getYYYYMMDDParam(singleData.getTermFrom()) + ", "
					+ SQLUtil.getYMDHMSParam(getNow()) + ", " + " NULL, " + SQLUtil.getParam(getProgramCode()) + ", "
					+ SQLUtil.getParam(getUserCode()) + " ) ";

				DBUtil.execute(conn, sql);// 実行
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Only the rate and the audit columns change. The row is found by company, currency and start
	 * date, and the rate type only chooses the table. Changing a start date therefore needs a
	 * delete followed by an entry.
	 */
	@Override
	public void modify(PcRate dto) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			// 登録先の取得
			String tableName = getTableName(dto.getRateType());

			String sql = " UPDATE " + tableName + " SET " + " CUR_RATE = "
				+ SQLUtil.getParam(dto.getCurrencyRate()) + ", " + " UPD_DATE = "
				+ SQLUtil.getYMDHMSParam(getNow()) + ", " + " PRG_ID = " + SQLUtil.getParam(getProgramCode()) + ", "
				+ " USR_ID = " + SQLUtil.getParam(getUserCode()) + " WHERE KAI_CODE = "
				+ SQLUtil.getParam(dto.getCompanyCode()) + " AND\tCUR_CODE = " + SQLUtil.getParam(dto.getCurrency().getCode())
				+ " AND\tSTR_DATE = " + SQLUtil.getYYYYMMDDParam(dto.getTermFrom());

			DBUtil.execute(conn, sql);// 実行

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public void delete(PcRate dto) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			// 登録先の取得
			String tableName = getTableName(dto.getRateType());

			String sql = " DELETE FROM " + tableName + " WHERE KAI_CODE = " + SQLUtil.getParam(dto.getCompanyCode())
				+ " AND\tCUR_CODE = " + SQLUtil.getParam(dto.getCurrency().getCode()) + " AND\tSTR_DATE = "
				+ SQLUtil.getYYYYMMDDParam(dto.getTermFrom());

			DBUtil.execute(conn, sql);// 実行

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 為替タイプより、登録先テーブル名取得
	 * @param rateType 為替タイプ
	 * @return テーブル名
	 */
	protected String getTableName(RateType rateType) {

		String tableName = null;

		// Returns null when the rate type is null or none of the four known types.
		if (RateType.COMPANY == rateType) { // 会社為替
			tableName = "PC_RATE_MST";
		} else if (RateType.SETTLEMENT == rateType) { // 決済為替
			tableName = "PC_RATE_KSN_MST";
		} else if (RateType.FNC_COMPANY == rateType) { // 機能通貨
			tableName = "PC_FNC_RATE_MST";
		} else if (RateType.FNC_SETTLEMENT == rateType) { // 機能通貨決済
			tableName = "PC_FNC_RATE_KSN_MST";
		}

		return tableName;

	}

	/**
	 * マッピング<br>
	 * SQLの検索結果をDTOにマッピングする。
	 * @param rs SQLの結果セット
	 * @return 為替レートDTO
	 * @throws Exception
	 */
	protected PcRate mapping(ResultSet rs) throws Exception {

		// The currency is built only from the code and short name the list query returns.
		// RATE_TYPE is an integer column, and RateType.getRateType turns it back into the enum.
		PcRate dto = new PcRate();

		dto.setCompanyCode(rs.getString("KAI_CODE"));
		dto.setRateType(RateType.getRateType(rs.getInt("RATE_TYPE")));
		dto.setCurrencyRate(rs.getBigDecimal("CUR_RATE"));
		dto.setTermFrom(rs.getDate("STR_DATE"));

		Currency currency = new Currency();
		currency.setCode(rs.getString("CUR_CODE"));
		currency.setNames(rs.getString("CUR_NAME_S"));
		dto.setCurrency(currency);

		return dto;
	}

	/**
	 * The PcRate overloads take the company code from the DTO. The String overloads use this
	 * manager's own company code, and the Currency overloads use the currency's company code.
	 */
	@Override
	public BigDecimal getRate(PcRate pcRate, Date date) throws TException {
		return getRate(pcRate.getCompanyCode(), //
				pcRate.getCurrency().getCode(), //
				date, //
				"PC_RATE_MST"); // 会社為替
	}

	@Override
	public BigDecimal getFunctionalRate(PcRate pcRate, Date date) throws TException {
		return getRate(pcRate.getCompanyCode(), //
				pcRate.getCurrency().getCode(), //
				date, //
				"PC_FNC_RATE_MST"); // 機能通貨
	}

	@Override
	public BigDecimal getSettlementRate(PcRate pcRate, Date date) throws TException {
		return getRate(pcRate.getCompanyCode(), //
				pcRate.getCurrency().getCode(), //
				date, //
				"PC_RATE_KSN_MST"); // 決済為替
	}

	@Override
	public BigDecimal getFunctionalSettlementRate(PcRate pcRate, Date date) throws TException {
		return getRate(pcRate.getCompanyCode(), //
				pcRate.getCurrency().getCode(), //
				date, //
				"PC_FNC_RATE_KSN_MST"); // 機能通貨決済
	}

	@Override
	public BigDecimal getRate(Currency currency, Date date) throws TException {
		return getRate(currency.getCompanyCode(), //
				currency.getCode(), //
				date, //
				"PC_RATE_MST"); // 会社為替
	}

	@Override
	public BigDecimal getRate(String currencyCode, Date date) throws TException {
		return getRate(getCompanyCode(), //
				currencyCode, //
				date, //
				"PC_RATE_MST"); // 会社為替
	}

	@Override
	public BigDecimal getFunctionalRate(Currency currency, Date date) throws TException {
		return getRate(currency.getCompanyCode(), //
				currency.getCode(), //
				date, //
				"PC_FNC_RATE_MST"); // 機能通貨
	}

	@Override
	public BigDecimal getFunctionalRate(String currencyCode, Date date) throws TException {
		return getRate(getCompanyCode(), //
				currencyCode, //
				date, //
				"PC_FNC_RATE_MST");// 機能通貨
	}

	@Override
	public BigDecimal getSettlementRate(String currencyCode, Date date) throws TException {
		return getRate(getCompanyCode(), //
				currencyCode, //
				date, //
				"PC_RATE_KSN_MST");// 決済為替
	}

	@Override
	public BigDecimal getSettlementRate(Currency currency, Date date) throws TException {
		// This uses currency.getCompanyCode() rather than this manager's company code.
		return getRate(currency.getCompanyCode(), //
				currency.getCode(), //
				date, //
				"PC_RATE_KSN_MST"); // 決済為替
	}

	@Override
	public BigDecimal getFunctionalSettlementRate(String currencyCode, Date date) throws TException {
		return getRate(getCompanyCode(), //
				currencyCode, //
				date, //
				"PC_FNC_RATE_KSN_MST");// 機能通貨決済
	}

	@Override
	public BigDecimal getFunctionalSettlementRate(Currency currency, Date date) throws TException {
		return getRate(currency.getCompanyCode(), //
				currency.getCode(), //
				date, //
				"PC_FNC_RATE_KSN_MST"); // 機能通貨決済
	}

	/**
	 * The inner query finds the latest start date on or before the given date for this company and
	 * currency. The outer query reads the rate stored at that date. For example, with rates
	 * starting on the 1st and the 15th of a month, a lookup for the 10th finds the 1st and returns
	 * that rate. A lookup on the 15th itself returns the 15th's rate.
	 */
	@Override
	public BigDecimal getRate(String companyCode, String currencyCode, Date date, String tableName)
			throws TException {
		Connection conn = DBUtil.getConnection();

		try {

			// 適用日付時点で有効な為替レートを取得するSQL文の作成
			String sql = " SELECT "
				+ " CUR_RATE "
				+ " FROM "
				+ tableName
				+ " WHERE KAI_CODE = "
				+ SQLUtil.getParam(companyCode)
				+ "   AND CUR_CODE = "
				+ SQLUtil.getParam(currencyCode)
				+ "   AND STR_DATE = ( "
				+ " SELECT MAX(STR_DATE) FROM "
				+ tableName
				+ " WHERE KAI_CODE = "
				+ SQLUtil.getParam(companyCode)
				+ "   AND CUR_CODE = "
				+ SQLUtil.getParam(currencyCode)
				+ "   AND STR_DATE <= "
				+ SQLUtil.getYYYYMMDDParam(date)
				+ "   )";

			// SQLの実行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Stays null when no rate starts on or before the date, and callers get that null
			// back.
			BigDecimal ret = null;

			// 結果セットの取得
			if (rs.next()) {
				ret = rs.getBigDecimal("CUR_RATE");
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return ret;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * Uses the same filters and ordering as get. It returns null instead of a workbook when no
	 * rows match, and the sheet is built in the current user's language.
	 */
	@Override
	public byte[] getExcel(PcRateSearchCondition condition) throws TException {
		try {
			List<PcRate> list = get(condition);

			if (list == null || list.isEmpty()) {
				return null;
			}

			PcRateExcel exl = new PcRateExcel(getUser().getLanguage());
			return exl.getExcel(list);

		} catch (Exception e) {
			throw new TException(e);
		}
	}
}
