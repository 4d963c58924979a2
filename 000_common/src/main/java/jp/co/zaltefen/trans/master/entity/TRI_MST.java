package jp.co.zaltefen.trans.master.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of TRI_MST.
 */
public class TRI_MST extends TransferBase {

	/** table */
	public static final String TABLE = "TRI_MST";

	/** END_DATE */
	protected Date END_DATE;

	/** IRAI_NAME */
	protected String IRAI_NAME;

	/** JIG_NAME */
	protected String JIG_NAME;

	/** JYU_1 */
	protected String JYU_1;

	/** JYU_2 */
	protected String JYU_2;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** SIIRE_KBN */
	protected int SIIRE_KBN;

	/** STR_DATE */
	protected Date STR_DATE;

	/** SUM_CODE */
	protected String SUM_CODE;

	/** TOKUI_KBN */
	protected int TOKUI_KBN;

	/** TRI_CODE */
	protected String TRI_CODE;

	/** TRI_NAME */
	protected String TRI_NAME;

	/** TRI_NAME_K */
	protected String TRI_NAME_K;

	/** TRI_NAME_S */
	protected String TRI_NAME_S;

	/** TRI_TYPE_BANK_FLG */
	protected int TRI_TYPE_BANK_FLG;

	/** @return END_DATE */
	public Date getEND_DATE() {
		return END_DATE;
	}

	/** @param END_DATE END_DATE */
	public void setEND_DATE(Date END_DATE) {
		this.END_DATE = END_DATE;
	}

	/** @return IRAI_NAME */
	public String getIRAI_NAME() {
		return IRAI_NAME;
	}

	/** @param IRAI_NAME IRAI_NAME */
	public void setIRAI_NAME(String IRAI_NAME) {
		this.IRAI_NAME = IRAI_NAME;
	}

	/** @return JIG_NAME */
	public String getJIG_NAME() {
		return JIG_NAME;
	}

	/** @param JIG_NAME JIG_NAME */
	public void setJIG_NAME(String JIG_NAME) {
		this.JIG_NAME = JIG_NAME;
	}

	/** @return JYU_1 */
	public String getJYU_1() {
		return JYU_1;
	}

	/** @param JYU_1 JYU_1 */
	public void setJYU_1(String JYU_1) {
		this.JYU_1 = JYU_1;
	}

	/** @return JYU_2 */
	public String getJYU_2() {
		return JYU_2;
	}

	/** @param JYU_2 JYU_2 */
	public void setJYU_2(String JYU_2) {
		this.JYU_2 = JYU_2;
	}

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return SIIRE_KBN */
	public int getSIIRE_KBN() {
		return SIIRE_KBN;
	}

	/** @param SIIRE_KBN SIIRE_KBN */
	public void setSIIRE_KBN(int SIIRE_KBN) {
		this.SIIRE_KBN = SIIRE_KBN;
	}

	/** @return STR_DATE */
	public Date getSTR_DATE() {
		return STR_DATE;
	}

	/** @param STR_DATE STR_DATE */
	public void setSTR_DATE(Date STR_DATE) {
		this.STR_DATE = STR_DATE;
	}

	/** @return SUM_CODE */
	public String getSUM_CODE() {
		return SUM_CODE;
	}

	/** @param SUM_CODE SUM_CODE */
	public void setSUM_CODE(String SUM_CODE) {
		this.SUM_CODE = SUM_CODE;
	}

	/** @return TOKUI_KBN */
	public int getTOKUI_KBN() {
		return TOKUI_KBN;
	}

	/** @param TOKUI_KBN TOKUI_KBN */
	public void setTOKUI_KBN(int TOKUI_KBN) {
		this.TOKUI_KBN = TOKUI_KBN;
	}

	/** @return TRI_CODE */
	public String getTRI_CODE() {
		return TRI_CODE;
	}

	/** @param TRI_CODE TRI_CODE */
	public void setTRI_CODE(String TRI_CODE) {
		this.TRI_CODE = TRI_CODE;
	}

	/** @return TRI_NAME */
	public String getTRI_NAME() {
		return TRI_NAME;
	}

	/** @param TRI_NAME TRI_NAME */
	public void setTRI_NAME(String TRI_NAME) {
		this.TRI_NAME = TRI_NAME;
	}

	/** @return TRI_NAME_K */
	public String getTRI_NAME_K() {
		return TRI_NAME_K;
	}

	/** @param TRI_NAME_K TRI_NAME_K */
	public void setTRI_NAME_K(String TRI_NAME_K) {
		this.TRI_NAME_K = TRI_NAME_K;
	}

	/** @return TRI_NAME_S */
	public String getTRI_NAME_S() {
		return TRI_NAME_S;
	}

	/** @param TRI_NAME_S TRI_NAME_S */
	public void setTRI_NAME_S(String TRI_NAME_S) {
		this.TRI_NAME_S = TRI_NAME_S;
	}

	/** @return TRI_TYPE_BANK_FLG */
	public int getTRI_TYPE_BANK_FLG() {
		return TRI_TYPE_BANK_FLG;
	}

	/** @param TRI_TYPE_BANK_FLG TRI_TYPE_BANK_FLG */
	public void setTRI_TYPE_BANK_FLG(int TRI_TYPE_BANK_FLG) {
		this.TRI_TYPE_BANK_FLG = TRI_TYPE_BANK_FLG;
	}
}
