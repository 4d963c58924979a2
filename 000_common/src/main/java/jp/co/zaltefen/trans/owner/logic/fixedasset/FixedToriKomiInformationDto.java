package jp.co.zaltefen.trans.owner.logic.fixedasset;

import java.math.BigDecimal;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * A vessel of a ship build contract taken in as a fixed asset.
 */
public class FixedToriKomiInformationDto extends TransferBase {

	/** kaiCode */
	protected String kaiCode;

	/** kaiName */
	protected String kaiName;

	/** vesselCode */
	protected String vesselCode;

	/** vesselName */
	protected String vesselName;

	/** CONTRACT_PRICE */
	protected BigDecimal CONTRACT_PRICE;

	/** @return kaiCode */
	public String getKaiCode() {
		return kaiCode;
	}

	/** @param kaiCode kaiCode */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/** @return kaiName */
	public String getKaiName() {
		return kaiName;
	}

	/** @param kaiName kaiName */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/** @return vesselCode */
	public String getVesselCode() {
		return vesselCode;
	}

	/** @param vesselCode vesselCode */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/** @return vesselName */
	public String getVesselName() {
		return vesselName;
	}

	/** @param vesselName vesselName */
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	/** @return CONTRACT_PRICE */
	public BigDecimal getCONTRACT_PRICE() {
		return CONTRACT_PRICE;
	}

	/** @param CONTRACT_PRICE CONTRACT_PRICE */
	public void setCONTRACT_PRICE(BigDecimal CONTRACT_PRICE) {
		this.CONTRACT_PRICE = CONTRACT_PRICE;
	}

	/** @return 契約金額 (桁区切り) */
	public String getFormatedCONTRACT_PRICE() {
		return CONTRACT_PRICE == null ? "" : new java.text.DecimalFormat("#,##0.##").format(CONTRACT_PRICE);
	}

}
