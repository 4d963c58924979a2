package jp.co.zaltefen.trans2.vs.model.category;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.TReferable;
import jp.co.zaltefen.trans2.vs.difine.AmortizedCostMethod;
import jp.co.zaltefen.trans2.vs.difine.Classification;
import jp.co.zaltefen.trans2.vs.difine.MarketValueAccountingDivision;
import jp.co.zaltefen.trans2.vs.difine.TaxEffect;

/**
 * 証券種類 (VS_KIND_MST) with its settings per book (VS_KIND_BOOK_MST), keyed by book number.
 */
public class SecuritiesCategory extends TransferBase implements TReferable {

	/** 会社コード */
	protected String companyCode;

	/** 証券種類コード */
	protected String code;

	/** 名称 */
	protected String name;

	/** 略称 */
	protected String names;

	/** 検索名称 */
	protected String namek;

	/** 償却原価法 */
	protected AmortizedCostMethod amortizedCostMethod;

	/** 有価証券分類 */
	protected Classification classification;

	/** 開始日 */
	protected Date dateFrom;

	/** 終了日 */
	protected Date dateTo;

	/** 帳簿別設定 (キー: 帳簿番号) */
	protected Map<Integer, SecuritiesCategoryConfigByBook> bookConfig = new TreeMap<Integer, SecuritiesCategoryConfigByBook>();

	/**
	 * @return true: 償還期限あり (償却原価法が「償還期限なし」以外)
	 */
	public boolean isRedeemable() {
		return amortizedCostMethod != null && amortizedCostMethod != AmortizedCostMethod.None;
	}

	/**
	 * @param bookNo 帳簿番号
	 * @return 課税分配金のB/S計上区分 (設定なしはnull)
	 */
	public TaxEffect getTaxEffect(int bookNo) {
		SecuritiesCategoryConfigByBook config = bookConfig.get(bookNo);
		return config == null ? null : config.getTaxEffect();
	}

	/**
	 * @param bookNo 帳簿番号
	 * @return 負債率(％) (設定なしはnull)
	 */
	public BigDecimal getTaxRate(int bookNo) {
		SecuritiesCategoryConfigByBook config = bookConfig.get(bookNo);
		return config == null ? null : config.getTaxRate();
	}

	/**
	 * @param bookNo 帳簿番号
	 * @return 評価損益区分 (設定なしはnull)
	 */
	public MarketValueAccountingDivision getValuatedType(int bookNo) {
		SecuritiesCategoryConfigByBook config = bookConfig.get(bookNo);
		return config == null ? null : config.getValuatedType();
	}

	/** @return 帳簿別設定 */
	public Map<Integer, SecuritiesCategoryConfigByBook> getBookConfig() {
		return bookConfig;
	}

	/** @param bookConfig 帳簿別設定 */
	public void setBookConfig(Map<Integer, SecuritiesCategoryConfigByBook> bookConfig) {
		this.bookConfig = bookConfig;
	}

	/** @return 会社コード */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode 会社コード */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return 証券種類コード */
	public String getCode() {
		return code;
	}

	/** @param code 証券種類コード */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return 名称 */
	public String getName() {
		return name;
	}

	/** @param name 名称 */
	public void setName(String name) {
		this.name = name;
	}

	/** @return 略称 */
	public String getNames() {
		return names;
	}

	/** @param names 略称 */
	public void setNames(String names) {
		this.names = names;
	}

	/** @return 検索名称 */
	public String getNamek() {
		return namek;
	}

	/** @param namek 検索名称 */
	public void setNamek(String namek) {
		this.namek = namek;
	}

	/** @return 償却原価法 */
	public AmortizedCostMethod getAmortizedCostMethod() {
		return amortizedCostMethod;
	}

	/** @param amortizedCostMethod 償却原価法 */
	public void setAmortizedCostMethod(AmortizedCostMethod amortizedCostMethod) {
		this.amortizedCostMethod = amortizedCostMethod;
	}

	/** @return 有価証券分類 */
	public Classification getClassification() {
		return classification;
	}

	/** @param classification 有価証券分類 */
	public void setClassification(Classification classification) {
		this.classification = classification;
	}

	/** @return 開始日 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/** @param dateFrom 開始日 */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/** @return 終了日 */
	public Date getDateTo() {
		return dateTo;
	}

	/** @param dateTo 終了日 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}
}
