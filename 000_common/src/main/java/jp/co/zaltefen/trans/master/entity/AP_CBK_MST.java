package jp.co.zaltefen.trans.master.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of AP_CBK_MST.
 */
public class AP_CBK_MST extends TransferBase {

	/** table */
	public static final String TABLE = "AP_CBK_MST";

	/** CBK_BNK_CODE */
	protected String CBK_BNK_CODE;

	/** CBK_CBK_CODE */
	protected String CBK_CBK_CODE;

	/** CBK_COU_CODE */
	protected String CBK_COU_CODE;

	/** CBK_DEP_CODE */
	protected String CBK_DEP_CODE;

	/** CBK_EMP_FB_KBN */
	protected int CBK_EMP_FB_KBN;

	/** CBK_HKM_CODE */
	protected String CBK_HKM_CODE;

	/** CBK_IRAI_EMP_CODE */
	protected String CBK_IRAI_EMP_CODE;

	/** CBK_IRAI_NAME */
	protected String CBK_IRAI_NAME;

	/** CBK_IRAI_NAME_E */
	protected String CBK_IRAI_NAME_E;

	/** CBK_IRAI_NAME_J */
	protected String CBK_IRAI_NAME_J;

	/** CBK_KMK_CODE */
	protected String CBK_KMK_CODE;

	/** CBK_NAME */
	protected String CBK_NAME;

	/** CBK_OUT_FB_KBN */
	protected int CBK_OUT_FB_KBN;

	/** CBK_STN_CODE */
	protected String CBK_STN_CODE;

	/** CBK_UKM_CODE */
	protected String CBK_UKM_CODE;

	/** CBK_YKN_KBN */
	protected int CBK_YKN_KBN;

	/** CBK_YKN_NO */
	protected String CBK_YKN_NO;

	/** CUR_CODE */
	protected String CUR_CODE;

	/** END_DATE */
	protected Date END_DATE;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** STR_DATE */
	protected Date STR_DATE;

	/** BNK_NAME_S */
	protected String BNK_NAME_S;

	/** BNK_STN_NAME_S */
	protected String BNK_STN_NAME_S;

	/** @return CBK_BNK_CODE */
	public String getCBK_BNK_CODE() {
		return CBK_BNK_CODE;
	}

	/** @param CBK_BNK_CODE CBK_BNK_CODE */
	public void setCBK_BNK_CODE(String CBK_BNK_CODE) {
		this.CBK_BNK_CODE = CBK_BNK_CODE;
	}

	/** @return CBK_CBK_CODE */
	public String getCBK_CBK_CODE() {
		return CBK_CBK_CODE;
	}

	/** @param CBK_CBK_CODE CBK_CBK_CODE */
	public void setCBK_CBK_CODE(String CBK_CBK_CODE) {
		this.CBK_CBK_CODE = CBK_CBK_CODE;
	}

	/** @return CBK_COU_CODE */
	public String getCBK_COU_CODE() {
		return CBK_COU_CODE;
	}

	/** @param CBK_COU_CODE CBK_COU_CODE */
	public void setCBK_COU_CODE(String CBK_COU_CODE) {
		this.CBK_COU_CODE = CBK_COU_CODE;
	}

	/** @return CBK_DEP_CODE */
	public String getCBK_DEP_CODE() {
		return CBK_DEP_CODE;
	}

	/** @param CBK_DEP_CODE CBK_DEP_CODE */
	public void setCBK_DEP_CODE(String CBK_DEP_CODE) {
		this.CBK_DEP_CODE = CBK_DEP_CODE;
	}

	/** @return CBK_EMP_FB_KBN */
	public int getCBK_EMP_FB_KBN() {
		return CBK_EMP_FB_KBN;
	}

	/** @param CBK_EMP_FB_KBN CBK_EMP_FB_KBN */
	public void setCBK_EMP_FB_KBN(int CBK_EMP_FB_KBN) {
		this.CBK_EMP_FB_KBN = CBK_EMP_FB_KBN;
	}

	/** @return CBK_HKM_CODE */
	public String getCBK_HKM_CODE() {
		return CBK_HKM_CODE;
	}

	/** @param CBK_HKM_CODE CBK_HKM_CODE */
	public void setCBK_HKM_CODE(String CBK_HKM_CODE) {
		this.CBK_HKM_CODE = CBK_HKM_CODE;
	}

	/** @return CBK_IRAI_EMP_CODE */
	public String getCBK_IRAI_EMP_CODE() {
		return CBK_IRAI_EMP_CODE;
	}

	/** @param CBK_IRAI_EMP_CODE CBK_IRAI_EMP_CODE */
	public void setCBK_IRAI_EMP_CODE(String CBK_IRAI_EMP_CODE) {
		this.CBK_IRAI_EMP_CODE = CBK_IRAI_EMP_CODE;
	}

	/** @return CBK_IRAI_NAME */
	public String getCBK_IRAI_NAME() {
		return CBK_IRAI_NAME;
	}

	/** @param CBK_IRAI_NAME CBK_IRAI_NAME */
	public void setCBK_IRAI_NAME(String CBK_IRAI_NAME) {
		this.CBK_IRAI_NAME = CBK_IRAI_NAME;
	}

	/** @return CBK_IRAI_NAME_E */
	public String getCBK_IRAI_NAME_E() {
		return CBK_IRAI_NAME_E;
	}

	/** @param CBK_IRAI_NAME_E CBK_IRAI_NAME_E */
	public void setCBK_IRAI_NAME_E(String CBK_IRAI_NAME_E) {
		this.CBK_IRAI_NAME_E = CBK_IRAI_NAME_E;
	}

	/** @return CBK_IRAI_NAME_J */
	public String getCBK_IRAI_NAME_J() {
		return CBK_IRAI_NAME_J;
	}

	/** @param CBK_IRAI_NAME_J CBK_IRAI_NAME_J */
	public void setCBK_IRAI_NAME_J(String CBK_IRAI_NAME_J) {
		this.CBK_IRAI_NAME_J = CBK_IRAI_NAME_J;
	}

	/** @return CBK_KMK_CODE */
	public String getCBK_KMK_CODE() {
		return CBK_KMK_CODE;
	}

	/** @param CBK_KMK_CODE CBK_KMK_CODE */
	public void setCBK_KMK_CODE(String CBK_KMK_CODE) {
		this.CBK_KMK_CODE = CBK_KMK_CODE;
	}

	/** @return CBK_NAME */
	public String getCBK_NAME() {
		return CBK_NAME;
	}

	/** @param CBK_NAME CBK_NAME */
	public void setCBK_NAME(String CBK_NAME) {
		this.CBK_NAME = CBK_NAME;
	}

	/** @return CBK_OUT_FB_KBN */
	public int getCBK_OUT_FB_KBN() {
		return CBK_OUT_FB_KBN;
	}

	/** @param CBK_OUT_FB_KBN CBK_OUT_FB_KBN */
	public void setCBK_OUT_FB_KBN(int CBK_OUT_FB_KBN) {
		this.CBK_OUT_FB_KBN = CBK_OUT_FB_KBN;
	}

	/** @return CBK_STN_CODE */
	public String getCBK_STN_CODE() {
		return CBK_STN_CODE;
	}

	/** @param CBK_STN_CODE CBK_STN_CODE */
	public void setCBK_STN_CODE(String CBK_STN_CODE) {
		this.CBK_STN_CODE = CBK_STN_CODE;
	}

	/** @return CBK_UKM_CODE */
	public String getCBK_UKM_CODE() {
		return CBK_UKM_CODE;
	}

	/** @param CBK_UKM_CODE CBK_UKM_CODE */
	public void setCBK_UKM_CODE(String CBK_UKM_CODE) {
		this.CBK_UKM_CODE = CBK_UKM_CODE;
	}

	/** @return CBK_YKN_KBN */
	public int getCBK_YKN_KBN() {
		return CBK_YKN_KBN;
	}

	/** @param CBK_YKN_KBN CBK_YKN_KBN */
	public void setCBK_YKN_KBN(int CBK_YKN_KBN) {
		this.CBK_YKN_KBN = CBK_YKN_KBN;
	}

	/** @return CBK_YKN_NO */
	public String getCBK_YKN_NO() {
		return CBK_YKN_NO;
	}

	/** @param CBK_YKN_NO CBK_YKN_NO */
	public void setCBK_YKN_NO(String CBK_YKN_NO) {
		this.CBK_YKN_NO = CBK_YKN_NO;
	}

	/** @return CUR_CODE */
	public String getCUR_CODE() {
		return CUR_CODE;
	}

	/** @param CUR_CODE CUR_CODE */
	public void setCUR_CODE(String CUR_CODE) {
		this.CUR_CODE = CUR_CODE;
	}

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

	/** @return STR_DATE */
	public Date getSTR_DATE() {
		return STR_DATE;
	}

	/** @param STR_DATE STR_DATE */
	public void setSTR_DATE(Date STR_DATE) {
		this.STR_DATE = STR_DATE;
	}

	/** @return BNK_NAME_S */
	public String getBNK_NAME_S() {
		return BNK_NAME_S;
	}

	/** @param BNK_NAME_S BNK_NAME_S */
	public void setBNK_NAME_S(String BNK_NAME_S) {
		this.BNK_NAME_S = BNK_NAME_S;
	}

	/** @return BNK_STN_NAME_S */
	public String getBNK_STN_NAME_S() {
		return BNK_STN_NAME_S;
	}

	/** @param BNK_STN_NAME_S BNK_STN_NAME_S */
	public void setBNK_STN_NAME_S(String BNK_STN_NAME_S) {
		this.BNK_STN_NAME_S = BNK_STN_NAME_S;
	}
}
