/*
 * Holds one tax code of a company with its name, together with the list of ConsumptionTax entries
 * linked to it. The list starts as null and is created on the first call to add.
 * TjConsumptionTaxDaoImpl fills the list while reading, and reads it back to write the linked
 * rows.
 */
package jp.co.zaltefen.trans2.tj.model.tax;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * 勘定科目消費税マスタ
 */
public class TjConsumptionTax extends TransferBase {

	/** 会社コード */
	protected String companyCode = null;

	/** 消費税コード */
	protected String tjTaxCode = null;

	/** 消費税名 */
	protected String tjTaxName = null;

	/** 消費税リスト */
	public List<ConsumptionTax> taxList = null;

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return taxList
	 */
	public List<ConsumptionTax> getTaxList() {
		return taxList;
	}

	/**
	 * @param taxList
	 */
	public void setTaxList(List<ConsumptionTax> taxList) {
		// The given list object itself is stored, so later calls to add append to that same list.
		this.taxList = taxList;
	}

	/**
	 * @return tjTaxCode
	 */
	public String getTjTaxCode() {
		return tjTaxCode;
	}

	/**
	 * @param tjTaxCode
	 */
	public void setTjTaxCode(String tjTaxCode) {
		this.tjTaxCode = tjTaxCode;
	}

	/**
	 * @return tjTaxName
	 */
	public String getTjTaxName() {
		return tjTaxName;
	}

	/**
	 * @param tjTaxName
	 */
	public void setTjTaxName(String tjTaxName) {
		this.tjTaxName = tjTaxName;
	}

	/**
	 * 消費税を追加する。
	 * 
	 * @param consumptionTax
	 */
	public void add(ConsumptionTax consumptionTax) {

		// Until add or setTaxList is called, getTaxList returns null; this is why entryAccountTax
		// checks for both null and empty.
		if (taxList == null) {
			taxList = new ArrayList<ConsumptionTax>();
		}

		// Nothing checks for duplicates, so adding the same code twice stores it twice and later
		// writes two rows.
		taxList.add(consumptionTax);
	}
}
