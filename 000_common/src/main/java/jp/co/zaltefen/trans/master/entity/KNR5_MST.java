package jp.co.zaltefen.trans.master.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of KNR5_MST.
 */
public class KNR5_MST extends TransferBase {

	/** table */
	public static final String TABLE = "KNR5_MST";

	/** END_DATE */
	protected Date END_DATE;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** KNR_CODE_5 */
	protected String KNR_CODE_5;

	/** KNR_NAME_5 */
	protected String KNR_NAME_5;

	/** KNR_NAME_S_5 */
	protected String KNR_NAME_S_5;

	/** STR_DATE */
	protected Date STR_DATE;

	/** KNR_NAME_K_5 */
	protected String KNR_NAME_K_5;

	/** @return END_DATE */
	public Date getEND_DATE() {
		return END_DATE;
	}

	/** @param END_DATE END_DATE */
	public void setEND_DATE(Date END_DATE) {
		this.END_DATE = END_DATE;
	}

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return KNR_CODE_5 */
	public String getKNR_CODE_5() {
		return KNR_CODE_5;
	}

	/** @param KNR_CODE_5 KNR_CODE_5 */
	public void setKNR_CODE_5(String KNR_CODE_5) {
		this.KNR_CODE_5 = KNR_CODE_5;
	}

	/** @return KNR_NAME_5 */
	public String getKNR_NAME_5() {
		return KNR_NAME_5;
	}

	/** @param KNR_NAME_5 KNR_NAME_5 */
	public void setKNR_NAME_5(String KNR_NAME_5) {
		this.KNR_NAME_5 = KNR_NAME_5;
	}

	/** @return KNR_NAME_S_5 */
	public String getKNR_NAME_S_5() {
		return KNR_NAME_S_5;
	}

	/** @param KNR_NAME_S_5 KNR_NAME_S_5 */
	public void setKNR_NAME_S_5(String KNR_NAME_S_5) {
		this.KNR_NAME_S_5 = KNR_NAME_S_5;
	}

	/** @return STR_DATE */
	public Date getSTR_DATE() {
		return STR_DATE;
	}

	/** @param STR_DATE STR_DATE */
	public void setSTR_DATE(Date STR_DATE) {
		this.STR_DATE = STR_DATE;
	}

	/** @return KNR_NAME_K_5 */
	public String getKNR_NAME_K_5() {
		return KNR_NAME_K_5;
	}

	/** @param KNR_NAME_K_5 KNR_NAME_K_5 */
	public void setKNR_NAME_K_5(String KNR_NAME_K_5) {
		this.KNR_NAME_K_5 = KNR_NAME_K_5;
	}
}
