package jp.co.zaltefen.trans2.tc.model.tcitem;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.tc.define.DebitCreditType;
import jp.co.zaltefen.trans2.tc.define.ItemControlType;
import jp.co.zaltefen.trans2.tc.define.RegisterOut;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * TC科目マスタ (time charter item: the journal items it posts to, debit/partner side, deferred items and taxes)
 */
public class TCItem extends TransferBase {

	/** CompanyCode */
	protected String companyCode;
	/** CompanyName */
	protected String companyName;
	/** CompanyNameS */
	protected String companyNameS;
	/** DebitCreditType */
	protected DebitCreditType debitCreditType;
	/** DeferredDetailItemCode */
	protected String deferredDetailItemCode;
	/** DeferredDetailItemName */
	protected String deferredDetailItemName;
	/** DeferredDetailItemNameS */
	protected String deferredDetailItemNameS;
	/** DeferredItem */
	protected Item deferredItem;
	/** DeferredItemCode */
	protected String deferredItemCode;
	/** DeferredItemName */
	protected String deferredItemName;
	/** DeferredItemNameS */
	protected String deferredItemNameS;
	/** DeferredItemTax */
	protected ConsumptionTax deferredItemTax;
	/** DeferredItemTaxCode */
	protected String deferredItemTaxCode;
	/** DeferredItemTaxName */
	protected String deferredItemTaxName;
	/** DeferredItemTaxNameS */
	protected String deferredItemTaxNameS;
	/** DeferredSubItemCode */
	protected String deferredSubItemCode;
	/** DeferredSubItemName */
	protected String deferredSubItemName;
	/** DeferredSubItemNameS */
	protected String deferredSubItemNameS;
	/** DetailItemCode */
	protected String detailItemCode;
	/** DetailItemName */
	protected String detailItemName;
	/** DetailItemNameS */
	protected String detailItemNameS;
	/** EndDate */
	protected Date endDate;
	/** EstimateType */
	protected TCSlipType estimateType;
	/** Item */
	protected Item item;
	/** ItemCode */
	protected String itemCode;
	/** ItemControlType */
	protected ItemControlType itemControlType;
	/** ItemName */
	protected String itemName;
	/** ItemNameS */
	protected String itemNameS;
	/** ItemTax */
	protected ConsumptionTax itemTax;
	/** ItemTaxCode */
	protected String itemTaxCode;
	/** ItemTaxName */
	protected String itemTaxName;
	/** ItemTaxNameS */
	protected String itemTaxNameS;
	/** LoginDate */
	protected Date loginDate;
	/** PartnerDeferredDetailItemCode */
	protected String partnerDeferredDetailItemCode;
	/** PartnerDeferredDetailItemName */
	protected String partnerDeferredDetailItemName;
	/** PartnerDeferredDetailItemNameS */
	protected String partnerDeferredDetailItemNameS;
	/** PartnerDeferredItem */
	protected Item partnerDeferredItem;
	/** PartnerDeferredItemCode */
	protected String partnerDeferredItemCode;
	/** PartnerDeferredItemName */
	protected String partnerDeferredItemName;
	/** PartnerDeferredItemNameS */
	protected String partnerDeferredItemNameS;
	/** PartnerDeferredItemTax */
	protected ConsumptionTax partnerDeferredItemTax;
	/** PartnerDeferredItemTaxCode */
	protected String partnerDeferredItemTaxCode;
	/** PartnerDeferredItemTaxName */
	protected String partnerDeferredItemTaxName;
	/** PartnerDeferredItemTaxNameS */
	protected String partnerDeferredItemTaxNameS;
	/** PartnerDeferredSubItemCode */
	protected String partnerDeferredSubItemCode;
	/** PartnerDeferredSubItemName */
	protected String partnerDeferredSubItemName;
	/** PartnerDeferredSubItemNameS */
	protected String partnerDeferredSubItemNameS;
	/** PartnerDetailItemCode */
	protected String partnerDetailItemCode;
	/** PartnerDetailItemName */
	protected String partnerDetailItemName;
	/** PartnerDetailItemNameS */
	protected String partnerDetailItemNameS;
	/** PartnerItem */
	protected Item partnerItem;
	/** PartnerItemCode */
	protected String partnerItemCode;
	/** PartnerItemName */
	protected String partnerItemName;
	/** PartnerItemNameS */
	protected String partnerItemNameS;
	/** PartnerItemTax */
	protected ConsumptionTax partnerItemTax;
	/** PartnerItemTaxCode */
	protected String partnerItemTaxCode;
	/** PartnerItemTaxName */
	protected String partnerItemTaxName;
	/** PartnerItemTaxNameS */
	protected String partnerItemTaxNameS;
	/** PartnerSubItemCode */
	protected String partnerSubItemCode;
	/** PartnerSubItemName */
	protected String partnerSubItemName;
	/** PartnerSubItemNameS */
	protected String partnerSubItemNameS;
	/** ProgramId */
	protected String programId;
	/** RegusterOutType */
	protected RegisterOut regusterOutType;
	/** Remarks */
	protected String remarks;
	/** StartDate */
	protected Date startDate;
	/** SubItemCode */
	protected String subItemCode;
	/** SubItemName */
	protected String subItemName;
	/** SubItemNameS */
	protected String subItemNameS;
	/** TCItemCode */
	protected String tCItemCode;
	/** TCItemName */
	protected String tCItemName;
	/** TCItemNamek */
	protected String tCItemNamek;
	/** TCItemNames */
	protected String tCItemNames;
	/** UpdateDate */
	protected Date updateDate;
	/** UserId */
	protected String userId;
	/** VesselExpensesType */
	protected VesselFeeType vesselExpensesType;

	/** @return CompanyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode CompanyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return CompanyName */
	public String getCompanyName() {
		return companyName;
	}

	/** @param companyName CompanyName */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/** @return CompanyNameS */
	public String getCompanyNameS() {
		return companyNameS;
	}

	/** @param companyNameS CompanyNameS */
	public void setCompanyNameS(String companyNameS) {
		this.companyNameS = companyNameS;
	}

	/** @return DebitCreditType */
	public DebitCreditType getDebitCreditType() {
		return debitCreditType;
	}

	/** @param debitCreditType DebitCreditType */
	public void setDebitCreditType(DebitCreditType debitCreditType) {
		this.debitCreditType = debitCreditType;
	}

	/** @return DeferredDetailItemCode */
	public String getDeferredDetailItemCode() {
		return deferredDetailItemCode;
	}

	/** @param deferredDetailItemCode DeferredDetailItemCode */
	public void setDeferredDetailItemCode(String deferredDetailItemCode) {
		this.deferredDetailItemCode = deferredDetailItemCode;
	}

	/** @return DeferredDetailItemName */
	public String getDeferredDetailItemName() {
		return deferredDetailItemName;
	}

	/** @param deferredDetailItemName DeferredDetailItemName */
	public void setDeferredDetailItemName(String deferredDetailItemName) {
		this.deferredDetailItemName = deferredDetailItemName;
	}

	/** @return DeferredDetailItemNameS */
	public String getDeferredDetailItemNameS() {
		return deferredDetailItemNameS;
	}

	/** @param deferredDetailItemNameS DeferredDetailItemNameS */
	public void setDeferredDetailItemNameS(String deferredDetailItemNameS) {
		this.deferredDetailItemNameS = deferredDetailItemNameS;
	}

	/** @return DeferredItem */
	public Item getDeferredItem() {
		return deferredItem;
	}

	/** @param deferredItem DeferredItem */
	public void setDeferredItem(Item deferredItem) {
		this.deferredItem = deferredItem;
	}

	/** @return DeferredItemCode */
	public String getDeferredItemCode() {
		return deferredItemCode;
	}

	/** @param deferredItemCode DeferredItemCode */
	public void setDeferredItemCode(String deferredItemCode) {
		this.deferredItemCode = deferredItemCode;
	}

	/** @return DeferredItemName */
	public String getDeferredItemName() {
		return deferredItemName;
	}

	/** @param deferredItemName DeferredItemName */
	public void setDeferredItemName(String deferredItemName) {
		this.deferredItemName = deferredItemName;
	}

	/** @return DeferredItemNameS */
	public String getDeferredItemNameS() {
		return deferredItemNameS;
	}

	/** @param deferredItemNameS DeferredItemNameS */
	public void setDeferredItemNameS(String deferredItemNameS) {
		this.deferredItemNameS = deferredItemNameS;
	}

	/** @return DeferredItemTax */
	public ConsumptionTax getDeferredItemTax() {
		return deferredItemTax;
	}

	/** @param deferredItemTax DeferredItemTax */
	public void setDeferredItemTax(ConsumptionTax deferredItemTax) {
		this.deferredItemTax = deferredItemTax;
	}

	/** @return DeferredItemTaxCode */
	public String getDeferredItemTaxCode() {
		return deferredItemTaxCode;
	}

	/** @param deferredItemTaxCode DeferredItemTaxCode */
	public void setDeferredItemTaxCode(String deferredItemTaxCode) {
		this.deferredItemTaxCode = deferredItemTaxCode;
	}

	/** @return DeferredItemTaxName */
	public String getDeferredItemTaxName() {
		return deferredItemTaxName;
	}

	/** @param deferredItemTaxName DeferredItemTaxName */
	public void setDeferredItemTaxName(String deferredItemTaxName) {
		this.deferredItemTaxName = deferredItemTaxName;
	}

	/** @return DeferredItemTaxNameS */
	public String getDeferredItemTaxNameS() {
		return deferredItemTaxNameS;
	}

	/** @param deferredItemTaxNameS DeferredItemTaxNameS */
	public void setDeferredItemTaxNameS(String deferredItemTaxNameS) {
		this.deferredItemTaxNameS = deferredItemTaxNameS;
	}

	/** @return DeferredSubItemCode */
	public String getDeferredSubItemCode() {
		return deferredSubItemCode;
	}

	/** @param deferredSubItemCode DeferredSubItemCode */
	public void setDeferredSubItemCode(String deferredSubItemCode) {
		this.deferredSubItemCode = deferredSubItemCode;
	}

	/** @return DeferredSubItemName */
	public String getDeferredSubItemName() {
		return deferredSubItemName;
	}

	/** @param deferredSubItemName DeferredSubItemName */
	public void setDeferredSubItemName(String deferredSubItemName) {
		this.deferredSubItemName = deferredSubItemName;
	}

	/** @return DeferredSubItemNameS */
	public String getDeferredSubItemNameS() {
		return deferredSubItemNameS;
	}

	/** @param deferredSubItemNameS DeferredSubItemNameS */
	public void setDeferredSubItemNameS(String deferredSubItemNameS) {
		this.deferredSubItemNameS = deferredSubItemNameS;
	}

	/** @return DetailItemCode */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/** @param detailItemCode DetailItemCode */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/** @return DetailItemName */
	public String getDetailItemName() {
		return detailItemName;
	}

	/** @param detailItemName DetailItemName */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	/** @return DetailItemNameS */
	public String getDetailItemNameS() {
		return detailItemNameS;
	}

	/** @param detailItemNameS DetailItemNameS */
	public void setDetailItemNameS(String detailItemNameS) {
		this.detailItemNameS = detailItemNameS;
	}

	/** @return EndDate */
	public Date getEndDate() {
		return endDate;
	}

	/** @param endDate EndDate */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/** @return EstimateType */
	public TCSlipType getEstimateType() {
		return estimateType;
	}

	/** @param estimateType EstimateType */
	public void setEstimateType(TCSlipType estimateType) {
		this.estimateType = estimateType;
	}

	/** @return Item */
	public Item getItem() {
		return item;
	}

	/** @param item Item */
	public void setItem(Item item) {
		this.item = item;
	}

	/** @return ItemCode */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode ItemCode */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return ItemControlType */
	public ItemControlType getItemControlType() {
		return itemControlType;
	}

	/** @param itemControlType ItemControlType */
	public void setItemControlType(ItemControlType itemControlType) {
		this.itemControlType = itemControlType;
	}

	/** @return ItemName */
	public String getItemName() {
		return itemName;
	}

	/** @param itemName ItemName */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/** @return ItemNameS */
	public String getItemNameS() {
		return itemNameS;
	}

	/** @param itemNameS ItemNameS */
	public void setItemNameS(String itemNameS) {
		this.itemNameS = itemNameS;
	}

	/** @return ItemTax */
	public ConsumptionTax getItemTax() {
		return itemTax;
	}

	/** @param itemTax ItemTax */
	public void setItemTax(ConsumptionTax itemTax) {
		this.itemTax = itemTax;
	}

	/** @return ItemTaxCode */
	public String getItemTaxCode() {
		return itemTaxCode;
	}

	/** @param itemTaxCode ItemTaxCode */
	public void setItemTaxCode(String itemTaxCode) {
		this.itemTaxCode = itemTaxCode;
	}

	/** @return ItemTaxName */
	public String getItemTaxName() {
		return itemTaxName;
	}

	/** @param itemTaxName ItemTaxName */
	public void setItemTaxName(String itemTaxName) {
		this.itemTaxName = itemTaxName;
	}

	/** @return ItemTaxNameS */
	public String getItemTaxNameS() {
		return itemTaxNameS;
	}

	/** @param itemTaxNameS ItemTaxNameS */
	public void setItemTaxNameS(String itemTaxNameS) {
		this.itemTaxNameS = itemTaxNameS;
	}

	/** @return LoginDate */
	public Date getLoginDate() {
		return loginDate;
	}

	/** @param loginDate LoginDate */
	public void setLoginDate(Date loginDate) {
		this.loginDate = loginDate;
	}

	/** @return PartnerDeferredDetailItemCode */
	public String getPartnerDeferredDetailItemCode() {
		return partnerDeferredDetailItemCode;
	}

	/** @param partnerDeferredDetailItemCode PartnerDeferredDetailItemCode */
	public void setPartnerDeferredDetailItemCode(String partnerDeferredDetailItemCode) {
		this.partnerDeferredDetailItemCode = partnerDeferredDetailItemCode;
	}

	/** @return PartnerDeferredDetailItemName */
	public String getPartnerDeferredDetailItemName() {
		return partnerDeferredDetailItemName;
	}

	/** @param partnerDeferredDetailItemName PartnerDeferredDetailItemName */
	public void setPartnerDeferredDetailItemName(String partnerDeferredDetailItemName) {
		this.partnerDeferredDetailItemName = partnerDeferredDetailItemName;
	}

	/** @return PartnerDeferredDetailItemNameS */
	public String getPartnerDeferredDetailItemNameS() {
		return partnerDeferredDetailItemNameS;
	}

	/** @param partnerDeferredDetailItemNameS PartnerDeferredDetailItemNameS */
	public void setPartnerDeferredDetailItemNameS(String partnerDeferredDetailItemNameS) {
		this.partnerDeferredDetailItemNameS = partnerDeferredDetailItemNameS;
	}

	/** @return PartnerDeferredItem */
	public Item getPartnerDeferredItem() {
		return partnerDeferredItem;
	}

	/** @param partnerDeferredItem PartnerDeferredItem */
	public void setPartnerDeferredItem(Item partnerDeferredItem) {
		this.partnerDeferredItem = partnerDeferredItem;
	}

	/** @return PartnerDeferredItemCode */
	public String getPartnerDeferredItemCode() {
		return partnerDeferredItemCode;
	}

	/** @param partnerDeferredItemCode PartnerDeferredItemCode */
	public void setPartnerDeferredItemCode(String partnerDeferredItemCode) {
		this.partnerDeferredItemCode = partnerDeferredItemCode;
	}

	/** @return PartnerDeferredItemName */
	public String getPartnerDeferredItemName() {
		return partnerDeferredItemName;
	}

	/** @param partnerDeferredItemName PartnerDeferredItemName */
	public void setPartnerDeferredItemName(String partnerDeferredItemName) {
		this.partnerDeferredItemName = partnerDeferredItemName;
	}

	/** @return PartnerDeferredItemNameS */
	public String getPartnerDeferredItemNameS() {
		return partnerDeferredItemNameS;
	}

	/** @param partnerDeferredItemNameS PartnerDeferredItemNameS */
	public void setPartnerDeferredItemNameS(String partnerDeferredItemNameS) {
		this.partnerDeferredItemNameS = partnerDeferredItemNameS;
	}

	/** @return PartnerDeferredItemTax */
	public ConsumptionTax getPartnerDeferredItemTax() {
		return partnerDeferredItemTax;
	}

	/** @param partnerDeferredItemTax PartnerDeferredItemTax */
	public void setPartnerDeferredItemTax(ConsumptionTax partnerDeferredItemTax) {
		this.partnerDeferredItemTax = partnerDeferredItemTax;
	}

	/** @return PartnerDeferredItemTaxCode */
	public String getPartnerDeferredItemTaxCode() {
		return partnerDeferredItemTaxCode;
	}

	/** @param partnerDeferredItemTaxCode PartnerDeferredItemTaxCode */
	public void setPartnerDeferredItemTaxCode(String partnerDeferredItemTaxCode) {
		this.partnerDeferredItemTaxCode = partnerDeferredItemTaxCode;
	}

	/** @return PartnerDeferredItemTaxName */
	public String getPartnerDeferredItemTaxName() {
		return partnerDeferredItemTaxName;
	}

	/** @param partnerDeferredItemTaxName PartnerDeferredItemTaxName */
	public void setPartnerDeferredItemTaxName(String partnerDeferredItemTaxName) {
		this.partnerDeferredItemTaxName = partnerDeferredItemTaxName;
	}

	/** @return PartnerDeferredItemTaxNameS */
	public String getPartnerDeferredItemTaxNameS() {
		return partnerDeferredItemTaxNameS;
	}

	/** @param partnerDeferredItemTaxNameS PartnerDeferredItemTaxNameS */
	public void setPartnerDeferredItemTaxNameS(String partnerDeferredItemTaxNameS) {
		this.partnerDeferredItemTaxNameS = partnerDeferredItemTaxNameS;
	}

	/** @return PartnerDeferredSubItemCode */
	public String getPartnerDeferredSubItemCode() {
		return partnerDeferredSubItemCode;
	}

	/** @param partnerDeferredSubItemCode PartnerDeferredSubItemCode */
	public void setPartnerDeferredSubItemCode(String partnerDeferredSubItemCode) {
		this.partnerDeferredSubItemCode = partnerDeferredSubItemCode;
	}

	/** @return PartnerDeferredSubItemName */
	public String getPartnerDeferredSubItemName() {
		return partnerDeferredSubItemName;
	}

	/** @param partnerDeferredSubItemName PartnerDeferredSubItemName */
	public void setPartnerDeferredSubItemName(String partnerDeferredSubItemName) {
		this.partnerDeferredSubItemName = partnerDeferredSubItemName;
	}

	/** @return PartnerDeferredSubItemNameS */
	public String getPartnerDeferredSubItemNameS() {
		return partnerDeferredSubItemNameS;
	}

	/** @param partnerDeferredSubItemNameS PartnerDeferredSubItemNameS */
	public void setPartnerDeferredSubItemNameS(String partnerDeferredSubItemNameS) {
		this.partnerDeferredSubItemNameS = partnerDeferredSubItemNameS;
	}

	/** @return PartnerDetailItemCode */
	public String getPartnerDetailItemCode() {
		return partnerDetailItemCode;
	}

	/** @param partnerDetailItemCode PartnerDetailItemCode */
	public void setPartnerDetailItemCode(String partnerDetailItemCode) {
		this.partnerDetailItemCode = partnerDetailItemCode;
	}

	/** @return PartnerDetailItemName */
	public String getPartnerDetailItemName() {
		return partnerDetailItemName;
	}

	/** @param partnerDetailItemName PartnerDetailItemName */
	public void setPartnerDetailItemName(String partnerDetailItemName) {
		this.partnerDetailItemName = partnerDetailItemName;
	}

	/** @return PartnerDetailItemNameS */
	public String getPartnerDetailItemNameS() {
		return partnerDetailItemNameS;
	}

	/** @param partnerDetailItemNameS PartnerDetailItemNameS */
	public void setPartnerDetailItemNameS(String partnerDetailItemNameS) {
		this.partnerDetailItemNameS = partnerDetailItemNameS;
	}

	/** @return PartnerItem */
	public Item getPartnerItem() {
		return partnerItem;
	}

	/** @param partnerItem PartnerItem */
	public void setPartnerItem(Item partnerItem) {
		this.partnerItem = partnerItem;
	}

	/** @return PartnerItemCode */
	public String getPartnerItemCode() {
		return partnerItemCode;
	}

	/** @param partnerItemCode PartnerItemCode */
	public void setPartnerItemCode(String partnerItemCode) {
		this.partnerItemCode = partnerItemCode;
	}

	/** @return PartnerItemName */
	public String getPartnerItemName() {
		return partnerItemName;
	}

	/** @param partnerItemName PartnerItemName */
	public void setPartnerItemName(String partnerItemName) {
		this.partnerItemName = partnerItemName;
	}

	/** @return PartnerItemNameS */
	public String getPartnerItemNameS() {
		return partnerItemNameS;
	}

	/** @param partnerItemNameS PartnerItemNameS */
	public void setPartnerItemNameS(String partnerItemNameS) {
		this.partnerItemNameS = partnerItemNameS;
	}

	/** @return PartnerItemTax */
	public ConsumptionTax getPartnerItemTax() {
		return partnerItemTax;
	}

	/** @param partnerItemTax PartnerItemTax */
	public void setPartnerItemTax(ConsumptionTax partnerItemTax) {
		this.partnerItemTax = partnerItemTax;
	}

	/** @return PartnerItemTaxCode */
	public String getPartnerItemTaxCode() {
		return partnerItemTaxCode;
	}

	/** @param partnerItemTaxCode PartnerItemTaxCode */
	public void setPartnerItemTaxCode(String partnerItemTaxCode) {
		this.partnerItemTaxCode = partnerItemTaxCode;
	}

	/** @return PartnerItemTaxName */
	public String getPartnerItemTaxName() {
		return partnerItemTaxName;
	}

	/** @param partnerItemTaxName PartnerItemTaxName */
	public void setPartnerItemTaxName(String partnerItemTaxName) {
		this.partnerItemTaxName = partnerItemTaxName;
	}

	/** @return PartnerItemTaxNameS */
	public String getPartnerItemTaxNameS() {
		return partnerItemTaxNameS;
	}

	/** @param partnerItemTaxNameS PartnerItemTaxNameS */
	public void setPartnerItemTaxNameS(String partnerItemTaxNameS) {
		this.partnerItemTaxNameS = partnerItemTaxNameS;
	}

	/** @return PartnerSubItemCode */
	public String getPartnerSubItemCode() {
		return partnerSubItemCode;
	}

	/** @param partnerSubItemCode PartnerSubItemCode */
	public void setPartnerSubItemCode(String partnerSubItemCode) {
		this.partnerSubItemCode = partnerSubItemCode;
	}

	/** @return PartnerSubItemName */
	public String getPartnerSubItemName() {
		return partnerSubItemName;
	}

	/** @param partnerSubItemName PartnerSubItemName */
	public void setPartnerSubItemName(String partnerSubItemName) {
		this.partnerSubItemName = partnerSubItemName;
	}

	/** @return PartnerSubItemNameS */
	public String getPartnerSubItemNameS() {
		return partnerSubItemNameS;
	}

	/** @param partnerSubItemNameS PartnerSubItemNameS */
	public void setPartnerSubItemNameS(String partnerSubItemNameS) {
		this.partnerSubItemNameS = partnerSubItemNameS;
	}

	/** @return ProgramId */
	public String getProgramId() {
		return programId;
	}

	/** @param programId ProgramId */
	public void setProgramId(String programId) {
		this.programId = programId;
	}

	/** @return RegusterOutType */
	public RegisterOut getRegusterOutType() {
		return regusterOutType;
	}

	/** @param regusterOutType RegusterOutType */
	public void setRegusterOutType(RegisterOut regusterOutType) {
		this.regusterOutType = regusterOutType;
	}

	/** @return Remarks */
	public String getRemarks() {
		return remarks;
	}

	/** @param remarks Remarks */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/** @return StartDate */
	public Date getStartDate() {
		return startDate;
	}

	/** @param startDate StartDate */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/** @return SubItemCode */
	public String getSubItemCode() {
		return subItemCode;
	}

	/** @param subItemCode SubItemCode */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/** @return SubItemName */
	public String getSubItemName() {
		return subItemName;
	}

	/** @param subItemName SubItemName */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/** @return SubItemNameS */
	public String getSubItemNameS() {
		return subItemNameS;
	}

	/** @param subItemNameS SubItemNameS */
	public void setSubItemNameS(String subItemNameS) {
		this.subItemNameS = subItemNameS;
	}

	/** @return TCItemCode */
	public String getTCItemCode() {
		return tCItemCode;
	}

	/** @param tCItemCode TCItemCode */
	public void setTCItemCode(String tCItemCode) {
		this.tCItemCode = tCItemCode;
	}

	/** @return TCItemName */
	public String getTCItemName() {
		return tCItemName;
	}

	/** @param tCItemName TCItemName */
	public void setTCItemName(String tCItemName) {
		this.tCItemName = tCItemName;
	}

	/** @return TCItemNamek */
	public String getTCItemNamek() {
		return tCItemNamek;
	}

	/** @param tCItemNamek TCItemNamek */
	public void setTCItemNamek(String tCItemNamek) {
		this.tCItemNamek = tCItemNamek;
	}

	/** @return TCItemNames */
	public String getTCItemNames() {
		return tCItemNames;
	}

	/** @param tCItemNames TCItemNames */
	public void setTCItemNames(String tCItemNames) {
		this.tCItemNames = tCItemNames;
	}

	/** @return UpdateDate */
	public Date getUpdateDate() {
		return updateDate;
	}

	/** @param updateDate UpdateDate */
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	/** @return UserId */
	public String getUserId() {
		return userId;
	}

	/** @param userId UserId */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/** @return VesselExpensesType */
	public VesselFeeType getVesselExpensesType() {
		return vesselExpensesType;
	}

	/** @param vesselExpensesType VesselExpensesType */
	public void setVesselExpensesType(VesselFeeType vesselExpensesType) {
		this.vesselExpensesType = vesselExpensesType;
	}
}
