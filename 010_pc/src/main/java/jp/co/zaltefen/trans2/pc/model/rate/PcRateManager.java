package jp.co.zaltefen.trans2.pc.model.rate;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 開発案件用取引通貨マスタインターフェース
 */
public interface PcRateManager {

	/**
	 * 一覧取得<br>
	 * 取引間為替レートを取得する。
	 * @param condition 抽出条件
	 * @return 取引間為替レートリスト
	 * @throws TException
	 */
	public List<PcRate> get(PcRateSearchCondition condition) throws TException;

	/**
	 * 登録処理<br>
	 * 取引間為替レートを登録する。
	 * @param dto 為替レート
	 * @throws TException
	 */
	public void entry(PcRate dto) throws TException;

	/**
	 * 登録処理（一括）<br>
	 * 取引間為替レートを登録する。
	 * @param dto 為替レートリスト
	 * @throws TException
	 */
	public void entry(List<PcRate> dto) throws TException;

	/**
	 * 修正処理<br>
	 * 取引間為替レートの修正を行う。
	 * @param dto 為替レート
	 * @throws TException
	 */
	public void modify(PcRate dto) throws TException;

	/**
	 * 削除処理<br>
	 * 取引間為替レートの削除を行う。
	 * @param dto 為替レート
	 * @throws TException
	 */
	public void delete(PcRate dto) throws TException;

	/**
	 * ドメインを設定します。
	 * @param company
	 */
	public void setCompany(Company company);

	/**
	 * 指定された取引通貨かつ会社為替の為替レートを取得<br>
	 * 適用日付において、有効な為替レートを取得する。
	 * @param currencyCode 通貨コード
	 * @param date 取得日付
	 * @return 為替レート
	 * @throws TException
	 */
	public BigDecimal getRate(String currencyCode, Date date) throws TException;

	/**
	 * 指定された取引通貨かつ会社為替の為替レートを取得<br>
	 * 適用日付において、有効な為替レートを取得する。
	 * @param currency
	 * @param date 取得日付
	 * @return 為替レート
	 * @throws TException
	 */
	public BigDecimal getRate(Currency currency, Date date) throws TException;

	/**
	 * 指定された取引の会社為替の為替レートを取得<br>
	 * 適用日付において、有効な為替レートを取得する。
	 * @param pcRate 会社コード・通貨コード
	 * @param date 取得日付
	 * @return 為替レート
	 * @throws TException
	 */
	public BigDecimal getRate(PcRate pcRate, Date date) throws TException;

	/**
	 * 任意のテーブルの為替レートを取得<br>
	 * 適用日付において、有効な為替レートを取得する。
	 * @param companyCode 会社コード
	 * @param currencyCode 通貨コード
	 * @param date 取得日付
	 * @param tableName テーブル名
	 * @return 為替レート
	 * @throws TException
	 */
	public BigDecimal getRate(String companyCode, String currencyCode, Date date, String tableName) throws TException;

	/**
	 * 指定された取引通貨かつ機能通貨の為替レートを取得<br>
	 * 適用日付において、有効な為替レートを取得する。
	 * @param currency 通貨
	 * @param date 取得日付
	 * @return 為替レート
	 * @throws TException
	 */
	public BigDecimal getFunctionalRate(Currency currency, Date date) throws TException;

	/**
	 * 指定された取引通貨かつ機能通貨の為替レートを取得<br>
	 * 適用日付において、有効な為替レートを取得する。
	 * @param currencyCode 通貨コード
	 * @param date 取得日付
	 * @return 為替レート
	 * @throws TException
	 */
	public BigDecimal getFunctionalRate(String currencyCode, Date date) throws TException;

	/**
	 * 指定された取引の機能通貨の為替レートを取得<br>
	 * 適用日付において、有効な為替レートを取得する。
	 * @param pcRate 会社コード・通貨コード
	 * @param date 取得日付
	 * @return 為替レート
	 * @throws TException
	 */
	public BigDecimal getFunctionalRate(PcRate pcRate, Date date) throws TException;

	/**
	 * 指定された取引通貨かつ決済為替の為替レートを取得<br>
	 * 適用日付において、有効な為替レートを取得する。
	 * @param currencyCode
	 * @param date 取得日付
	 * @return 為替レート
	 * @throws TException
	 */
	public BigDecimal getSettlementRate(String currencyCode, Date date) throws TException;

	/**
	 * 指定された取引通貨かつ決済為替の為替レートを取得<br>
	 * 適用日付において、有効な為替レートを取得する。
	 * @param currency
	 * @param date 取得日付
	 * @return 為替レート
	 * @throws TException
	 */
	public BigDecimal getSettlementRate(Currency currency, Date date) throws TException;

	/**
	 * 指定された取引の決済為替の為替レートを取得<br>
	 * 適用日付において、有効な為替レートを取得する。
	 * @param pcRate 会社コード・通貨コード
	 * @param date 取得日付
	 * @return 為替レート
	 * @throws TException
	 */
	public BigDecimal getSettlementRate(PcRate pcRate, Date date) throws TException;

	/**
	 * 決済機能通貨の為替レートを取得します。
	 * @param currencyCode
	 * @param date
	 * @return レート
	 * @throws TException
	 */
	public BigDecimal getFunctionalSettlementRate(String currencyCode, Date date) throws TException;

	/**
	 * 決済機能通貨の為替タイプの為替レートを取得<br>
	 * 適用日付において、有効な為替レートを取得する。
	 * @param pcRate
	 * @param date
	 * @return レート
	 * @throws TException
	 */
	public BigDecimal getFunctionalSettlementRate(PcRate pcRate, Date date) throws TException;

	/**
	 * 決済機能通貨の為替タイプの為替レートを取得<br>
	 * 適用日付において、有効な為替レートを取得する。
	 * @param currency
	 * @param date
	 * @return レート
	 * @throws TException
	 */
	public BigDecimal getFunctionalSettlementRate(Currency currency, Date date) throws TException;

	/**
	 * EXCELを出力します。
	 * @param condition
	 * @return byte列
	 * @throws TException
	 */
	public byte[] getExcel(PcRateSearchCondition condition) throws TException;

}
