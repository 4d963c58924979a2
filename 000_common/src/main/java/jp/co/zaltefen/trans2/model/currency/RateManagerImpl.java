/*
 * Looks up exchange rates per company from four rate tables, and reads or inserts rate rows by
 * rate type. The single-rate getters pick a table and go through get, which returns 1 for the base
 * currency and otherwise asks select for the newest rate not after the date. The company comes
 * from setCompany, or else the login company. get(RateSearchCondition) and entry map each RateType
 * to its table through table.
 */
package jp.co.zaltefen.trans2.model.currency;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.RateType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * レートの取得: 基準日以前で最新の適用開始日 (STR_DATE) の CUR_RATE. 基軸通貨は1.
 */
public class RateManagerImpl extends TModel implements RateManager {

	/** 対象会社 */
	protected Company company;

	public void setCompany(Company company) {
		this.company = company;
	}

	/** @return 対象会社 */
	protected Company targetCompany() {
		// A company set by setCompany overrides the login company for the lookups that go through
		// get.
		return company != null ? company : getCompany();
	}

	public BigDecimal getRate(String currencyCode, Date date) throws TException {
		return get(currencyCode, date, "RATE_MST", false);
	}

	public BigDecimal getRate(Currency currency, Date date) throws TException {
		return currency == null ? null : getRate(currency.getCode(), date);
	}

	/**
	 * Unlike the other getters, this takes the company and table directly and skips the
	 * base-currency shortcut.
	 */
	public BigDecimal getRate(String companyCode, String currencyCode, Date date, String tableName) throws TException {
		return select(companyCode, currencyCode, date, tableName);
	}

	public BigDecimal getSettlementRate(String currencyCode, Date date) throws TException {
		return get(currencyCode, date, "RATE_KSN_MST", false);
	}

	public BigDecimal getSettlementRate(Currency currency, Date date) throws TException {
		return currency == null ? null : getSettlementRate(currency.getCode(), date);
	}

	public BigDecimal getFunctionalRate(String currencyCode, Date date) throws TException {
		return get(currencyCode, date, "FNC_RATE_MST", true);
	}

	public BigDecimal getFunctionalRate(Currency currency, Date date) throws TException {
		return currency == null ? null : getFunctionalRate(currency.getCode(), date);
	}

	public BigDecimal getFunctionalSettlementRate(String currencyCode, Date date) throws TException {
		return get(currencyCode, date, "FNC_RATE_KSN_MST", true);
	}

	public BigDecimal getFunctionalSettlementRate(Currency currency, Date date) throws TException {
		return currency == null ? null : getFunctionalSettlementRate(currency.getCode(), date);
	}

	public BigDecimal getCrossRate(String fromCurrencyCode, String toCurrencyCode, Date date) throws TException {
		BigDecimal from = getRate(fromCurrencyCode, date);
		BigDecimal to = getRate(toCurrencyCode, date);
		if (from == null || to == null || to.signum() == 0) {
			return null;
		}
		// A missing rate on either side, or a zero divisor, gives null. Otherwise the ratio is
		// rounded to 10 decimals HALF_UP and then stripped, so 150 / 120 gives 1.25 and 100 / 3
		// gives 33.3333333333.
		return from.divide(to, 10, RoundingMode.HALF_UP).stripTrailingZeros();
	}

	/**
	 * @param currencyCode 通貨コード
	 * @param date 基準日
	 * @param table レート表
	 * @param functional 機能通貨のレートか (機能通貨そのものは1)
	 * @return レート (なければnull)
	 * @throws TException
	 */
	protected BigDecimal get(String currencyCode, Date date, String table, boolean functional) throws TException {
		Company c = targetCompany();
		// The shortcut needs a company with an account config and a non-null code. Otherwise the
		// table is queried even for the base currency.
		if (c != null && c.getAccountConfig() != null && currencyCode != null) {
			Currency base = functional ? c.getAccountConfig().getFunctionalCurrency() : c.getAccountConfig().getKeyCurrency();
			if (base != null && currencyCode.equals(base.getCode())) {
				return BigDecimal.ONE;
			}
		}
		return select(c == null ? getCompanyCode() : c.getCode(), currencyCode, date, table);
	}

	/** 表から基準日以前で最新のレート */
	protected BigDecimal select(String companyCode, String currencyCode, Date date, String table) throws TException {
		// The table name is concatenated into the SQL, so only names of capital letters and
		// underscores are accepted. Any other name returns null without a query.
		if (!table.matches("[A-Z_]+")) {
			return null;
		}
		List<Object> params = new ArrayList<Object>();
		params.add(companyCode);
		params.add(currencyCode);
		params.add(new java.sql.Date(date.getTime()));
		List<BigDecimal> list = MasterReader.select("SELECT CUR_RATE FROM " + table
			+ " WHERE KAI_CODE = ? AND CUR_CODE = ? AND STR_DATE <= ? ORDER BY STR_DATE DESC", params,
			new MasterReader.RowMapper<BigDecimal>() {
				public BigDecimal map(ResultSet rs) throws SQLException {
					return rs.getBigDecimal(1);
				}
			});
		// Rows come newest first, so the first row is the rate in force on date. With start dates
		// D1 < D2 <= date < D3, the D2 row is returned.
		return list.isEmpty() ? null : list.get(0);
	}

	public List<Rate> get(RateSearchCondition condition) throws TException {
		final String companyCode = condition.getCompanyCode() != null ? condition.getCompanyCode() : getCompanyCode();
		List<Rate> result = new ArrayList<Rate>();
		for (final RateType type : RateType.values()) {
			// A null rate type queries the table of every type in enum order and concatenates the
			// results. Each part is sorted by currency and start date.
			if (condition.getRateType() != null && condition.getRateType() != type) {
				continue;
			}
			StringBuilder sql = new StringBuilder("SELECT CUR_CODE, CUR_RATE, STR_DATE FROM " + table(type) + " WHERE 1 = 1");
			List<Object> params = new ArrayList<Object>();
			MasterReader.eq(sql, params, "KAI_CODE", companyCode);
			MasterReader.eq(sql, params, "CUR_CODE", condition.getCurrencyCode());
			if (condition.getTermFrom() != null) {
				sql.append(" AND STR_DATE = ?");
				params.add(new java.sql.Date(condition.getTermFrom().getTime()));
			}
			sql.append(" ORDER BY CUR_CODE, STR_DATE");
			result.addAll(MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Rate>() {
				public Rate map(ResultSet rs) throws SQLException {
					Currency currency = new Currency();
					currency.setCompanyCode(companyCode);
					currency.setCode(rs.getString("CUR_CODE"));
					Rate rate = new Rate();
					rate.setCompanyCode(companyCode);
					rate.setCurrency(currency);
					rate.setRateType(type);
					rate.setTermFrom(rs.getDate("STR_DATE"));
					rate.setRate(rs.getBigDecimal("CUR_RATE"));
					return rate;
				}
			}));
		}
		return result;
	}

	/**
	 * Each rate becomes one INSERT into the table of its type. A rate without a company code is
	 * stored under the login company, and its currency and start date must be non-null.
	 */
	public void entry(List<Rate> rates) throws TException {
		for (Rate rate : rates) {
			MasterReader.execute("INSERT INTO " + table(rate.getRateType()) + " (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) VALUES (?, ?, ?, ?)",
				rate.getCompanyCode() != null ? rate.getCompanyCode() : getCompanyCode(), rate.getCurrency().getCode(),
				new java.sql.Date(rate.getTermFrom().getTime()), rate.getRate());
		}
	}

	/** @return レート種別の表 */
	protected static String table(RateType type) {
		// A null type throws NullPointerException at this switch. Every type not listed here maps
		// to RATE_MST.
		switch (type) {
			case SETTLEMENT:
				return "RATE_KSN_MST";
			case FNC_COMPANY:
				return "FNC_RATE_MST";
			case FNC_SETTLEMENT:
				return "FNC_RATE_KSN_MST";
			default:
				return "RATE_MST";
		}
	}
}
