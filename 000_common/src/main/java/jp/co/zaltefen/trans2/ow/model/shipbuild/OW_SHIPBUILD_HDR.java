package jp.co.zaltefen.trans2.ow.model.shipbuild;

import java.math.BigDecimal;
import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Ship build contract header (OW_SHIPBUILD_HDR).
 */
public class OW_SHIPBUILD_HDR extends TransferBase {

	/** KAI_CODE */
	protected String KAI_CODE;

	/** VESSEL_CODE */
	protected String VESSEL_CODE;

	/** BUILT_DATE */
	protected Date BUILT_DATE;

	/** CAPACITY */
	protected BigDecimal CAPACITY;

	/** SHIP_FLAG */
	protected String SHIP_FLAG;

	/** SHIP_TYPE */
	protected String SHIP_TYPE;

	/** SHIP_TYPE_NAME */
	protected String SHIP_TYPE_NAME;

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return VESSEL_CODE */
	public String getVESSEL_CODE() {
		return VESSEL_CODE;
	}

	/** @param VESSEL_CODE VESSEL_CODE */
	public void setVESSEL_CODE(String VESSEL_CODE) {
		this.VESSEL_CODE = VESSEL_CODE;
	}

	/** @return BUILT_DATE */
	public Date getBUILT_DATE() {
		return BUILT_DATE;
	}

	/** @param BUILT_DATE BUILT_DATE */
	public void setBUILT_DATE(Date BUILT_DATE) {
		this.BUILT_DATE = BUILT_DATE;
	}

	/** @return CAPACITY */
	public BigDecimal getCAPACITY() {
		return CAPACITY;
	}

	/** @param CAPACITY CAPACITY */
	public void setCAPACITY(BigDecimal CAPACITY) {
		this.CAPACITY = CAPACITY;
	}

	/** @return SHIP_FLAG */
	public String getSHIP_FLAG() {
		return SHIP_FLAG;
	}

	/** @param SHIP_FLAG SHIP_FLAG */
	public void setSHIP_FLAG(String SHIP_FLAG) {
		this.SHIP_FLAG = SHIP_FLAG;
	}

	/** @return SHIP_TYPE */
	public String getSHIP_TYPE() {
		return SHIP_TYPE;
	}

	/** @param SHIP_TYPE SHIP_TYPE */
	public void setSHIP_TYPE(String SHIP_TYPE) {
		this.SHIP_TYPE = SHIP_TYPE;
	}

	/** @return SHIP_TYPE_NAME */
	public String getSHIP_TYPE_NAME() {
		return SHIP_TYPE_NAME;
	}

	/** @param SHIP_TYPE_NAME SHIP_TYPE_NAME */
	public void setSHIP_TYPE_NAME(String SHIP_TYPE_NAME) {
		this.SHIP_TYPE_NAME = SHIP_TYPE_NAME;
	}

}
