package jp.co.zaltefen.trans2.pe.model.item;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.TReferable;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * PE勘定科目コード
 */
public class PEItem extends TransferBase implements Cloneable, TReferable {

	/** 会社コード */
	protected String companyCode;

	/** 科目コード */
	protected String code;

	/** PE科目名 */
	protected String names;

	/** 補助科目コード */
	protected String subItemCode;

	/** PE補助科目名 */
	protected String subNames;

	/** 内訳科目コード */
	protected String detailItemCode;

	/** PE内訳科目名 */
	protected String detailNames;

	/** 登録日 */
	protected Date inpDate;

	/** 更新日 */
	protected Date updDate;

	/** 科目 */
	public Item item;

	/** 消費税CODE */
	public String taxCode;

	/** 消費税率 */
	public BigDecimal taxRate;

	/** 消費税情報 */
	public ConsumptionTax tax;

	/**
	 * @param item
	 */
	public void setItem(Item item) {
		// Only the reference is stored, so later changes to the passed Item are visible through
		// this object.
		this.item = item;
	}

	/**
	 * @return item
	 */
	public Item getItem() {
		return item;
	}

	/**
	 * @param taxCode
	 */
	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	/**
	 * @return taxCode
	 */
	public String getTaxCode() {
		return taxCode;
	}

	/**
	 * @param taxRate
	 */
	public void setTaxRate(BigDecimal taxRate) {
		// The rate is stored as given, with no scale or rounding applied here.
		this.taxRate = taxRate;
	}

	/**
	 * @return taxRate
	 */
	public BigDecimal getTaxRate() {
		return taxRate;
	}

	/**
	 * @param tax
	 */
	public void setTax(ConsumptionTax tax) {
		this.tax = tax;
	}

	/**
	 * @return tax
	 */
	public ConsumptionTax getTax() {
		return tax;
	}

	/**
	 * 会社コードを取得する
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * 会社コードを設定する
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * 科目コードを取得する
	 * @return 科目コード
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 科目コードを設定する
	 * @param code 科目コード
	 */
	public void setCode(String code) {
		// Together with companyCode, subItemCode and detailItemCode, this is the key that
		// PEItemManager.isExist and getItem take.
		this.code = code;
	}

	/**
	 * PE科目名を取得する
	 * @return PE科目名
	 */
	public String getNames() {
		return names;
	}

	/**
	 * PE科目名を設定する
	 * @param names PE科目名
	 */
	public void setNames(String names) {
		this.names = names;
	}

	/**
	 * 補助科目コードを取得する
	 * @return 補助科目コード
	 */
	public String getSubItemCode() {
		return subItemCode;
	}

	/**
	 * 補助科目コードを設定する
	 * @param subItemCode 補助科目コード
	 */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/**
	 * PE補助科目名を取得する
	 * @return PE補助科目名
	 */
	public String getSubNames() {
		return subNames;
	}

	/**
	 * PE補助科目名を設定する
	 * @param subNames PE補助科目名
	 */
	public void setSubItemNames(String subNames) {
		// This setter is named setSubItemNames while the getter is getSubNames. Tools that pair
		// accessors by name therefore see two separate properties.
		this.subNames = subNames;
	}

	/**
	 * 内訳科目コードを取得する
	 * @return 内訳科目コード
	 */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/**
	 * 内訳科目コードを設定する
	 * @param detailItemCode 内訳科目コード
	 */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/**
	 * PE内訳科目名を取得する
	 * @return PE内訳科目名
	 */
	public String getDetailNames() {
		return detailNames;
	}

	/**
	 * PE内訳科目名を設定する
	 * @param detailNames PE内訳科目名
	 */
	public void setDetailItemNames(String detailNames) {
		// This setter is named setDetailItemNames while the getter is getDetailNames. Name-based
		// accessor pairing therefore treats them as different properties.
		this.detailNames = detailNames;
	}

	/**
	 * 登録日を取得する
	 * @return 登録日
	 */
	public Date getInpDate() {
		return inpDate;
	}

	/**
	 * 登録日を設定する
	 * @param inpDate 登録日
	 */
	public void setInpDate(Date inpDate) {
		this.inpDate = inpDate;
	}

	/**
	 * 更新日を取得する
	 * @return 更新日
	 */
	public Date getUpdDate() {
		return updDate;
	}

	/**
	 * 更新日を設定する
	 * @param updDate 更新日
	 */
	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}

}
