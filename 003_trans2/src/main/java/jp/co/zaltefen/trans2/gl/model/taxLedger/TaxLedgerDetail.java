package jp.co.zaltefen.trans2.gl.model.taxLedger;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;

/**
 * Tax ledger detail.
 */
public class TaxLedgerDetail extends LedgerSheetDetail {

	public enum RowType { Detail, ItemSum, Sum, Balance }

	/** creditAmount */
	protected BigDecimal creditAmount;

	/** creditTaxAmount */
	protected BigDecimal creditTaxAmount;

	/** dc */
	protected Dc dc;

	/** debitAmount */
	protected BigDecimal debitAmount;

	/** debitTaxAmount */
	protected BigDecimal debitTaxAmount;

	/** detailItemCode */
	protected String detailItemCode;

	/** detailItemName */
	protected String detailItemName;

	/** itemCode */
	protected String itemCode;

	/** itemName */
	protected String itemName;

	/** remark */
	protected String remark;

	/** remarkCode */
	protected String remarkCode;

	/** rowType */
	protected RowType rowType;

	/** slipDate */
	protected Date slipDate;

	/** slipNo */
	protected String slipNo;

	/** slipState */
	protected SlipState slipState;

	/** subItemCode */
	protected String subItemCode;

	/** subItemName */
	protected String subItemName;

	/** @return creditAmount */
	public BigDecimal getCreditAmount() {
		return creditAmount;
	}

	/** @param creditAmount creditAmount */
	public void setCreditAmount(BigDecimal creditAmount) {
		this.creditAmount = creditAmount;
	}

	/** @return creditTaxAmount */
	public BigDecimal getCreditTaxAmount() {
		return creditTaxAmount;
	}

	/** @param creditTaxAmount creditTaxAmount */
	public void setCreditTaxAmount(BigDecimal creditTaxAmount) {
		this.creditTaxAmount = creditTaxAmount;
	}

	/** @return dc */
	public Dc getDc() {
		return dc;
	}

	/** @param dc dc */
	public void setDc(Dc dc) {
		this.dc = dc;
	}

	/** @return debitAmount */
	public BigDecimal getDebitAmount() {
		return debitAmount;
	}

	/** @param debitAmount debitAmount */
	public void setDebitAmount(BigDecimal debitAmount) {
		this.debitAmount = debitAmount;
	}

	/** @return debitTaxAmount */
	public BigDecimal getDebitTaxAmount() {
		return debitTaxAmount;
	}

	/** @param debitTaxAmount debitTaxAmount */
	public void setDebitTaxAmount(BigDecimal debitTaxAmount) {
		this.debitTaxAmount = debitTaxAmount;
	}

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

	/** @return remark */
	public String getRemark() {
		return remark;
	}

	/** @param remark remark */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/** @return remarkCode */
	public String getRemarkCode() {
		return remarkCode;
	}

	/** @param remarkCode remarkCode */
	public void setRemarkCode(String remarkCode) {
		this.remarkCode = remarkCode;
	}

	/** @return rowType */
	public RowType getRowType() {
		return rowType;
	}

	/** @param rowType rowType */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/** @return slipDate */
	public Date getSlipDate() {
		return slipDate;
	}

	/** @param slipDate slipDate */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/** @return slipNo */
	public String getSlipNo() {
		return slipNo;
	}

	/** @param slipNo slipNo */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/** @return slipState */
	public SlipState getSlipState() {
		return slipState;
	}

	/** @param slipState slipState */
	public void setSlipState(SlipState slipState) {
		this.slipState = slipState;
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
}
