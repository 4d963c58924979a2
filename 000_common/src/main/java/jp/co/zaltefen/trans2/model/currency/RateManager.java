package jp.co.zaltefen.trans2.model.currency;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * レート (RATE_MST 社定, RATE_KSN_MST 決算, FNC_RATE_MST / FNC_RATE_KSN_MST 機能通貨) の取得.
 */
public interface RateManager {

	/** @param company 対象会社 (未設定はログイン会社) */
	void setCompany(Company company);

	/** @return 社定レート (基準日以前の最新) */
	BigDecimal getRate(String currencyCode, Date date) throws TException;

	/** @return 社定レート */
	BigDecimal getRate(Currency currency, Date date) throws TException;

	/** @return 指定表のレート */
	BigDecimal getRate(String companyCode, String currencyCode, Date date, String tableName) throws TException;

	/** @return 決算レート */
	BigDecimal getSettlementRate(String currencyCode, Date date) throws TException;

	/** @return 決算レート */
	BigDecimal getSettlementRate(Currency currency, Date date) throws TException;

	/** @return 機能通貨の社定レート */
	BigDecimal getFunctionalRate(String currencyCode, Date date) throws TException;

	/** @return 機能通貨の社定レート */
	BigDecimal getFunctionalRate(Currency currency, Date date) throws TException;

	/** @return 機能通貨の決算レート */
	BigDecimal getFunctionalSettlementRate(String currencyCode, Date date) throws TException;

	/** @return 機能通貨の決算レート */
	BigDecimal getFunctionalSettlementRate(Currency currency, Date date) throws TException;

	/** @return from通貨 → to通貨のクロスレート (社定レートの比) */
	BigDecimal getCrossRate(String fromCurrencyCode, String toCurrencyCode, Date date) throws TException;

	/**
	 * @param condition 会社 (なければログイン会社), 通貨, レート種別 (null:全種別), 適用開始日
	 * @return 該当するレート
	 * @throws TException
	 */
	List<Rate> get(RateSearchCondition condition) throws TException;

	/**
	 * レートを種別の表に登録
	 * @param rates レート
	 * @throws TException
	 */
	void entry(List<Rate> rates) throws TException;
}
