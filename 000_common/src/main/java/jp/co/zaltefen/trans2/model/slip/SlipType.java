package jp.co.zaltefen.trans2.model.slip;

import jp.co.zaltefen.trans2.model.TReferableBase;
import jp.co.zaltefen.trans2.define.SlipState;

/**
 * A slip type (DEN_SYU_MST): code, names, system and data division, whether a new slip number is
 * taken, the entry state (SWK_IN_KBN) and the type of its reversing slips.
 */
public class SlipType extends TReferableBase {

	protected String companyCode;
	protected String systemDiv;
	protected String dataType;
	protected boolean takeNewSlipNo;
	protected SlipState slipState;
	protected boolean anotherSystemDivision;
	/** Whether the lines default to tax inclusive calculation (UTI_ZEI_KBN 1) */
	protected boolean innerConsumptionTaxCalculation;
	protected String reversingCode;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getSystemDiv() {
		return systemDiv;
	}

	public void setSystemDiv(String systemDiv) {
		this.systemDiv = systemDiv;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public boolean isTakeNewSlipNo() {
		return takeNewSlipNo;
	}

	public void setTakeNewSlipNo(boolean takeNewSlipNo) {
		this.takeNewSlipNo = takeNewSlipNo;
	}

	public SlipState getSlipState() {
		return slipState;
	}

	public void setSlipState(SlipState slipState) {
		this.slipState = slipState;
	}

	public boolean isAnotherSystemDivision() {
		return anotherSystemDivision;
	}

	public void setAnotherSystemDivision(boolean anotherSystemDivision) {
		this.anotherSystemDivision = anotherSystemDivision;
	}

	public String getReversingCode() {
		return reversingCode;
	}

	public void setReversingCode(String reversingCode) {
		this.reversingCode = reversingCode;
	}

	/** @return the state the slips of this type are entered in (SWK_IN_KBN), as getSlipState() */
	public SlipState getJounalIfDivision() {
		return slipState;
	}

	public boolean isInnerConsumptionTaxCalculation() {
		return innerConsumptionTaxCalculation;
	}

	public void setInnerConsumptionTaxCalculation(boolean innerConsumptionTaxCalculation) {
		this.innerConsumptionTaxCalculation = innerConsumptionTaxCalculation;
	}
}
