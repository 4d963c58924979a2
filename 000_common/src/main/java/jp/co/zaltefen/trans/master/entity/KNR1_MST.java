package jp.co.zaltefen.trans.master.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of KNR1_MST.
 */
public class KNR1_MST extends TransferBase {

	/** table */
	public static final String TABLE = "KNR1_MST";

	/** END_DATE */
	protected Date END_DATE;

	/** INP_DATE */
	protected Date INP_DATE;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** KNR_CODE_1 */
	protected String KNR_CODE_1;

	/** KNR_NAME_1 */
	protected String KNR_NAME_1;

	/** KNR_NAME_K_1 */
	protected String KNR_NAME_K_1;

	/** KNR_NAME_S_1 */
	protected String KNR_NAME_S_1;

	/** PRG_ID */
	protected String PRG_ID;

	/** STR_DATE */
	protected Date STR_DATE;

	/** UPD_DATE */
	protected Date UPD_DATE;

	/** USR_ID */
	protected String USR_ID;

	/** @return END_DATE */
	public Date getEND_DATE() {
		return END_DATE;
	}

	/** @param END_DATE END_DATE */
	public void setEND_DATE(Date END_DATE) {
		this.END_DATE = END_DATE;
	}

	/** @return INP_DATE */
	public Date getINP_DATE() {
		return INP_DATE;
	}

	/** @param INP_DATE INP_DATE */
	public void setINP_DATE(Date INP_DATE) {
		this.INP_DATE = INP_DATE;
	}

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return KNR_CODE_1 */
	public String getKNR_CODE_1() {
		return KNR_CODE_1;
	}

	/** @param KNR_CODE_1 KNR_CODE_1 */
	public void setKNR_CODE_1(String KNR_CODE_1) {
		this.KNR_CODE_1 = KNR_CODE_1;
	}

	/** @return KNR_NAME_1 */
	public String getKNR_NAME_1() {
		return KNR_NAME_1;
	}

	/** @param KNR_NAME_1 KNR_NAME_1 */
	public void setKNR_NAME_1(String KNR_NAME_1) {
		this.KNR_NAME_1 = KNR_NAME_1;
	}

	/** @return KNR_NAME_K_1 */
	public String getKNR_NAME_K_1() {
		return KNR_NAME_K_1;
	}

	/** @param KNR_NAME_K_1 KNR_NAME_K_1 */
	public void setKNR_NAME_K_1(String KNR_NAME_K_1) {
		this.KNR_NAME_K_1 = KNR_NAME_K_1;
	}

	/** @return KNR_NAME_S_1 */
	public String getKNR_NAME_S_1() {
		return KNR_NAME_S_1;
	}

	/** @param KNR_NAME_S_1 KNR_NAME_S_1 */
	public void setKNR_NAME_S_1(String KNR_NAME_S_1) {
		this.KNR_NAME_S_1 = KNR_NAME_S_1;
	}

	/** @return PRG_ID */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/** @param PRG_ID PRG_ID */
	public void setPRG_ID(String PRG_ID) {
		this.PRG_ID = PRG_ID;
	}

	/** @return STR_DATE */
	public Date getSTR_DATE() {
		return STR_DATE;
	}

	/** @param STR_DATE STR_DATE */
	public void setSTR_DATE(Date STR_DATE) {
		this.STR_DATE = STR_DATE;
	}

	/** @return UPD_DATE */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/** @param UPD_DATE UPD_DATE */
	public void setUPD_DATE(Date UPD_DATE) {
		this.UPD_DATE = UPD_DATE;
	}

	/** @return USR_ID */
	public String getUSR_ID() {
		return USR_ID;
	}

	/** @param USR_ID USR_ID */
	public void setUSR_ID(String USR_ID) {
		this.USR_ID = USR_ID;
	}
}
