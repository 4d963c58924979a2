package jp.co.zaltefen.trans2.fa.model.appendix;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 別表第十六 明細書 検索条件
 */
public class Appendix16SearchCondition extends TransferBase {

	/** 出力対象 */
	public enum OutputType {
		/** 資産(個別) */
		Asset,
		/** 資産種類(種類別集計) */
		AssetKind
	}

	/** 会社 */
	protected Company company;

	/** 基準日 */
	protected Date date;

	/** 出力対象 */
	protected OutputType outputType = OutputType.Asset;

	/** 当期の除売却分を含む */
	protected boolean includeCurrentSales = false;

	/**
	 * @return 会社
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return 基準日
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * @param date 基準日
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * @return 出力対象
	 */
	public OutputType getOutputType() {
		return outputType;
	}

	/**
	 * @param outputType 出力対象
	 */
	public void setOutputType(OutputType outputType) {
		this.outputType = outputType;
	}

	/**
	 * @return 当期の除売却分を含むならtrue
	 */
	public boolean isIncludeCurrentSales() {
		return includeCurrentSales;
	}

	/**
	 * @param includeCurrentSales 当期の除売却分を含むならtrue
	 */
	public void setIncludeCurrentSales(boolean includeCurrentSales) {
		this.includeCurrentSales = includeCurrentSales;
	}
}
