package jp.co.zaltefen.trans2.gl.model.allocationrule;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.gl.define.AllocationMethodType;
import jp.co.zaltefen.trans2.gl.define.AllocationTermType;
import jp.co.zaltefen.trans2.gl.define.MakeJournalType;

/**
 * Allocation rule data.
 */
public class AllocationRuleData extends TransferBase {

	/** code */
	protected String code;

	/** companyCode */
	protected String companyCode;

	/** costDriverCode */
	protected String costDriverCode;

	/** costDriverName */
	protected String costDriverName;

	/** detailItemCode */
	protected String detailItemCode;

	/** detailItemName */
	protected String detailItemName;

	/** fromList */
	protected List<AllocationRule> fromList;

	/** inpDate */
	protected Date inpDate;

	/** itemCode */
	protected String itemCode;

	/** itemName */
	protected String itemName;

	/** makeSorting */
	protected MakeJournalType makeSorting;

	/** method */
	protected AllocationMethodType method;

	/** name */
	protected String name;

	/** remarkCode */
	protected String remarkCode;

	/** remarkName */
	protected String remarkName;

	/** settlementPer */
	protected AllocationTermType settlementPer;

	/** stage */
	protected int stage;

	/** subItemCode */
	protected String subItemCode;

	/** subItemName */
	protected String subItemName;

	/** toList */
	protected List<AllocationRule> toList;

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return costDriverCode */
	public String getCostDriverCode() {
		return costDriverCode;
	}

	/** @param costDriverCode costDriverCode */
	public void setCostDriverCode(String costDriverCode) {
		this.costDriverCode = costDriverCode;
	}

	/** @return costDriverName */
	public String getCostDriverName() {
		return costDriverName;
	}

	/** @param costDriverName costDriverName */
	public void setCostDriverName(String costDriverName) {
		this.costDriverName = costDriverName;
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

	/** @return fromList */
	public List<AllocationRule> getFromList() {
		return fromList;
	}

	/** @param fromList fromList */
	public void setFromList(List<AllocationRule> fromList) {
		this.fromList = fromList;
	}

	/** @return inpDate */
	public Date getInpDate() {
		return inpDate;
	}

	/** @param inpDate inpDate */
	public void setInpDate(Date inpDate) {
		this.inpDate = inpDate;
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

	/** @return makeSorting */
	public MakeJournalType getMakeSorting() {
		return makeSorting;
	}

	/** @param makeSorting makeSorting */
	public void setMakeSorting(MakeJournalType makeSorting) {
		this.makeSorting = makeSorting;
	}

	/** @return method */
	public AllocationMethodType getMethod() {
		return method;
	}

	/** @param method method */
	public void setMethod(AllocationMethodType method) {
		this.method = method;
	}

	/** @return name */
	public String getName() {
		return name;
	}

	/** @param name name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return remarkCode */
	public String getRemarkCode() {
		return remarkCode;
	}

	/** @param remarkCode remarkCode */
	public void setRemarkCode(String remarkCode) {
		this.remarkCode = remarkCode;
	}

	/** @return remarkName */
	public String getRemarkName() {
		return remarkName;
	}

	/** @param remarkName remarkName */
	public void setRemarkName(String remarkName) {
		this.remarkName = remarkName;
	}

	/** @return settlementPer */
	public AllocationTermType getSettlementPer() {
		return settlementPer;
	}

	/** @param settlementPer settlementPer */
	public void setSettlementPer(AllocationTermType settlementPer) {
		this.settlementPer = settlementPer;
	}

	/** @return stage */
	public int getStage() {
		return stage;
	}

	/** @param stage stage */
	public void setStage(int stage) {
		this.stage = stage;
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

	/** @return toList */
	public List<AllocationRule> getToList() {
		return toList;
	}

	/** @param toList toList */
	public void setToList(List<AllocationRule> toList) {
		this.toList = toList;
	}
}
