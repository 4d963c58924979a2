/*
 * Carries one slip header's key, its state before and after, its update count and its approver
 * between callers, with only getters and setters and no logic of its own. Each field and accessor
 * takes the name of a slip header column.
 */
package jp.co.zaltefen.trans2.model.slip;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/** A slip to approve, deny or take back: its key, the state before and after and its update count. */
public class SlipDen extends TransferBase {

	protected String kAI_CODE;
	protected String sWK_DEN_NO;
	protected Date sWK_DEN_DATE;
	/**
	 * Slip number that the slip had before, kept next to the current one in SWK_DEN_NO.
	 */
	protected String sWK_BEFORE_DEN_NO;
	/**
	 * State division now, held as the int value of a slip state; SlipCondition.toWhere compares
	 * the same column in its IN list.
	 */
	protected int sWK_UPD_KBN;
	/**
	 * State division before the change, so the two states can be compared.
	 */
	protected int sWK_BEFORE_UPD_KBN;
	/**
	 * Update count of the header; SlipLogic.buildBaseSlip raises the same header column by one
	 * each time a stored slip is rebuilt.
	 */
	protected int sWK_UPD_CNT;
	protected int sWK_KSN_KBN;
	protected String sWK_DATA_KBN;
	protected String sWK_DEN_SYU;
	protected String sWK_SYS_KBN;
	protected String sWK_CUR_CODE;
	protected String sWK_TEK;
	protected String sWK_IRAI_EMP_CODE;
	/**
	 * Approver code; on headers SlipLogic.buildBaseSlip clears this column and SWK_SYO_DATE unless
	 * the state is APPROVE or UPDATE.
	 */
	protected String sWK_SYO_EMP_CODE;
	protected Date sWK_SYO_DATE;

	public String getKAI_CODE() {
		return kAI_CODE;
	}

	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	public String getSWK_DEN_NO() {
		return sWK_DEN_NO;
	}

	public void setSWK_DEN_NO(String sWK_DEN_NO) {
		this.sWK_DEN_NO = sWK_DEN_NO;
	}

	public Date getSWK_DEN_DATE() {
		return sWK_DEN_DATE;
	}

	public void setSWK_DEN_DATE(Date sWK_DEN_DATE) {
		this.sWK_DEN_DATE = sWK_DEN_DATE;
	}

	public String getSWK_BEFORE_DEN_NO() {
		return sWK_BEFORE_DEN_NO;
	}

	public void setSWK_BEFORE_DEN_NO(String sWK_BEFORE_DEN_NO) {
		this.sWK_BEFORE_DEN_NO = sWK_BEFORE_DEN_NO;
	}

	public int getSWK_UPD_KBN() {
		return sWK_UPD_KBN;
	}

	public void setSWK_UPD_KBN(int sWK_UPD_KBN) {
		this.sWK_UPD_KBN = sWK_UPD_KBN;
	}

	public int getSWK_BEFORE_UPD_KBN() {
		return sWK_BEFORE_UPD_KBN;
	}

	public void setSWK_BEFORE_UPD_KBN(int sWK_BEFORE_UPD_KBN) {
		this.sWK_BEFORE_UPD_KBN = sWK_BEFORE_UPD_KBN;
	}

	public int getSWK_UPD_CNT() {
		return sWK_UPD_CNT;
	}

	public void setSWK_UPD_CNT(int sWK_UPD_CNT) {
		this.sWK_UPD_CNT = sWK_UPD_CNT;
	}

	public int getSWK_KSN_KBN() {
		return sWK_KSN_KBN;
	}

	public void setSWK_KSN_KBN(int sWK_KSN_KBN) {
		this.sWK_KSN_KBN = sWK_KSN_KBN;
	}

	public String getSWK_DATA_KBN() {
		return sWK_DATA_KBN;
	}

	public void setSWK_DATA_KBN(String sWK_DATA_KBN) {
		this.sWK_DATA_KBN = sWK_DATA_KBN;
	}

	public String getSWK_DEN_SYU() {
		return sWK_DEN_SYU;
	}

	public void setSWK_DEN_SYU(String sWK_DEN_SYU) {
		this.sWK_DEN_SYU = sWK_DEN_SYU;
	}

	public String getSWK_SYS_KBN() {
		return sWK_SYS_KBN;
	}

	public void setSWK_SYS_KBN(String sWK_SYS_KBN) {
		this.sWK_SYS_KBN = sWK_SYS_KBN;
	}

	public String getSWK_CUR_CODE() {
		return sWK_CUR_CODE;
	}

	public void setSWK_CUR_CODE(String sWK_CUR_CODE) {
		this.sWK_CUR_CODE = sWK_CUR_CODE;
	}

	public String getSWK_TEK() {
		return sWK_TEK;
	}

	public void setSWK_TEK(String sWK_TEK) {
		this.sWK_TEK = sWK_TEK;
	}

	public String getSWK_IRAI_EMP_CODE() {
		return sWK_IRAI_EMP_CODE;
	}

	public void setSWK_IRAI_EMP_CODE(String sWK_IRAI_EMP_CODE) {
		this.sWK_IRAI_EMP_CODE = sWK_IRAI_EMP_CODE;
	}

	public String getSWK_SYO_EMP_CODE() {
		return sWK_SYO_EMP_CODE;
	}

	public void setSWK_SYO_EMP_CODE(String sWK_SYO_EMP_CODE) {
		this.sWK_SYO_EMP_CODE = sWK_SYO_EMP_CODE;
	}

	public Date getSWK_SYO_DATE() {
		return sWK_SYO_DATE;
	}

	public void setSWK_SYO_DATE(Date sWK_SYO_DATE) {
		this.sWK_SYO_DATE = sWK_SYO_DATE;
	}

}
