package jp.co.zaltefen.trans2.pc.model.ledger.ledger;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * Consolidated general ledger: sheet header (company, item, segments).
 */
public class PcGeneralLedgerHeader extends LedgerSheetHeader {

	/** companyCode */
	protected String companyCode;

	/** companyName */
	protected String companyName;

	/** itemCode */
	protected String itemCode;

	/** itemName */
	protected String itemName;

	/** subItemCode */
	protected String subItemCode;

	/** subItemName */
	protected String subItemName;

	/** detailItemCode */
	protected String detailItemCode;

	/** detailItemName */
	protected String detailItemName;

	/** segment1Code */
	protected String segment1Code;

	/** segment1Name */
	protected String segment1Name;

	/** segment2Code */
	protected String segment2Code;

	/** segment2Name */
	protected String segment2Name;

	/** segment3Code */
	protected String segment3Code;

	/** segment3Name */
	protected String segment3Name;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return companyName */
	public String getCompanyName() {
		return companyName;
	}

	/** @param companyName companyName */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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

	/** @return segment1Code */
	public String getSegment1Code() {
		return segment1Code;
	}

	/** @param segment1Code segment1Code */
	public void setSegment1Code(String segment1Code) {
		this.segment1Code = segment1Code;
	}

	/** @return segment1Name */
	public String getSegment1Name() {
		return segment1Name;
	}

	/** @param segment1Name segment1Name */
	public void setSegment1Name(String segment1Name) {
		this.segment1Name = segment1Name;
	}

	/** @return segment2Code */
	public String getSegment2Code() {
		return segment2Code;
	}

	/** @param segment2Code segment2Code */
	public void setSegment2Code(String segment2Code) {
		this.segment2Code = segment2Code;
	}

	/** @return segment2Name */
	public String getSegment2Name() {
		return segment2Name;
	}

	/** @param segment2Name segment2Name */
	public void setSegment2Name(String segment2Name) {
		this.segment2Name = segment2Name;
	}

	/** @return segment3Code */
	public String getSegment3Code() {
		return segment3Code;
	}

	/** @param segment3Code segment3Code */
	public void setSegment3Code(String segment3Code) {
		this.segment3Code = segment3Code;
	}

	/** @return segment3Name */
	public String getSegment3Name() {
		return segment3Name;
	}

	/** @param segment3Name segment3Name */
	public void setSegment3Name(String segment3Name) {
		this.segment3Name = segment3Name;
	}

}
