package jp.co.zaltefen.trans2.gl.model.taxLedger;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * Tax sum ledger detail.
 */
public class TaxSumLedgerDetail extends LedgerSheetDetail {

	public enum RowType { Detail, ReceiveSum, PaymentSum, Balance, Sum }

	/** detailItemCode */
	protected String detailItemCode;

	/** detailItemName */
	protected String detailItemName;

	/** inAmount */
	protected BigDecimal inAmount;

	/** inTaxAmount */
	protected BigDecimal inTaxAmount;

	/** itemCode */
	protected String itemCode;

	/** itemName */
	protected String itemName;

	/** outAmount */
	protected BigDecimal outAmount;

	/** outTaxAmount */
	protected BigDecimal outTaxAmount;

	/** rowType */
	protected RowType rowType;

	/** subItemCode */
	protected String subItemCode;

	/** subItemName */
	protected String subItemName;

	/** sumAmount */
	protected BigDecimal sumAmount;

	/** sumTaxAmount */
	protected BigDecimal sumTaxAmount;

	/** taxCode */
	protected String taxCode;

	/** taxName */
	protected String taxName;

	/** taxRate */
	protected BigDecimal taxRate;

	/** @return detailItemCode */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/** @param detailItemCode detailItemCode */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/** @return detailItemName */
	public String getDetailItemName() {
		return detailItemName;
	}

	/** @param detailItemName detailItemName */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	/** @return inAmount */
	public BigDecimal getInAmount() {
		return inAmount;
	}

	/** @param inAmount inAmount */
	public void setInAmount(BigDecimal inAmount) {
		this.inAmount = inAmount;
	}

	/** @return inTaxAmount */
	public BigDecimal getInTaxAmount() {
		return inTaxAmount;
	}

	/** @param inTaxAmount inTaxAmount */
	public void setInTaxAmount(BigDecimal inTaxAmount) {
		this.inTaxAmount = inTaxAmount;
	}

	/** @return itemCode */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode itemCode */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return itemName */
	public String getItemName() {
		return itemName;
	}

	/** @param itemName itemName */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/** @return outAmount */
	public BigDecimal getOutAmount() {
		return outAmount;
	}

	/** @param outAmount outAmount */
	public void setOutAmount(BigDecimal outAmount) {
		this.outAmount = outAmount;
	}

	/** @return outTaxAmount */
	public BigDecimal getOutTaxAmount() {
		return outTaxAmount;
	}

	/** @param outTaxAmount outTaxAmount */
	public void setOutTaxAmount(BigDecimal outTaxAmount) {
		this.outTaxAmount = outTaxAmount;
	}

	/** @return rowType */
	public RowType getRowType() {
		return rowType;
	}

	/** @param rowType rowType */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/** @return subItemCode */
	public String getSubItemCode() {
		return subItemCode;
	}

	/** @param subItemCode subItemCode */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/** @return subItemName */
	public String getSubItemName() {
		return subItemName;
	}

	/** @param subItemName subItemName */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/** @return sumAmount */
	public BigDecimal getSumAmount() {
		return sumAmount;
	}

	/** @param sumAmount sumAmount */
	public void setSumAmount(BigDecimal sumAmount) {
		this.sumAmount = sumAmount;
	}

	/** @return sumTaxAmount */
	public BigDecimal getSumTaxAmount() {
		return sumTaxAmount;
	}

	/** @param sumTaxAmount sumTaxAmount */
	public void setSumTaxAmount(BigDecimal sumTaxAmount) {
		this.sumTaxAmount = sumTaxAmount;
	}

	/** @return taxCode */
	public String getTaxCode() {
		return taxCode;
	}

	/** @param taxCode taxCode */
	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	/** @return taxName */
	public String getTaxName() {
		return taxName;
	}

	/** @param taxName taxName */
	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	/** @return taxRate */
	public BigDecimal getTaxRate() {
		return taxRate;
	}

	/** @param taxRate taxRate */
	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}
}
