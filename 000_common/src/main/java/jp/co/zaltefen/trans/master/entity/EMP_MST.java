package jp.co.zaltefen.trans.master.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of EMP_MST.
 */
public class EMP_MST extends TransferBase {

	/** table */
	public static final String TABLE = "EMP_MST";

	/** EMP_CODE */
	protected String EMP_CODE;

	/** EMP_FURI_BNK_CODE */
	protected String EMP_FURI_BNK_CODE;

	/** EMP_FURI_STN_CODE */
	protected String EMP_FURI_STN_CODE;

	/** EMP_KOZA_KBN */
	protected int EMP_KOZA_KBN;

	/** EMP_NAME */
	protected String EMP_NAME;

	/** EMP_NAME_S */
	protected String EMP_NAME_S;

	/** EMP_YKN_KANA */
	protected String EMP_YKN_KANA;

	/** EMP_YKN_NO */
	protected String EMP_YKN_NO;

	/** END_DATE */
	protected Date END_DATE;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** STR_DATE */
	protected Date STR_DATE;

	/** @return EMP_CODE */
	public String getEMP_CODE() {
		return EMP_CODE;
	}

	/** @param EMP_CODE EMP_CODE */
	public void setEMP_CODE(String EMP_CODE) {
		this.EMP_CODE = EMP_CODE;
	}

	/** @return EMP_FURI_BNK_CODE */
	public String getEMP_FURI_BNK_CODE() {
		return EMP_FURI_BNK_CODE;
	}

	/** @param EMP_FURI_BNK_CODE EMP_FURI_BNK_CODE */
	public void setEMP_FURI_BNK_CODE(String EMP_FURI_BNK_CODE) {
		this.EMP_FURI_BNK_CODE = EMP_FURI_BNK_CODE;
	}

	/** @return EMP_FURI_STN_CODE */
	public String getEMP_FURI_STN_CODE() {
		return EMP_FURI_STN_CODE;
	}

	/** @param EMP_FURI_STN_CODE EMP_FURI_STN_CODE */
	public void setEMP_FURI_STN_CODE(String EMP_FURI_STN_CODE) {
		this.EMP_FURI_STN_CODE = EMP_FURI_STN_CODE;
	}

	/** @return EMP_KOZA_KBN */
	public int getEMP_KOZA_KBN() {
		return EMP_KOZA_KBN;
	}

	/** @param EMP_KOZA_KBN EMP_KOZA_KBN */
	public void setEMP_KOZA_KBN(int EMP_KOZA_KBN) {
		this.EMP_KOZA_KBN = EMP_KOZA_KBN;
	}

	/** @return EMP_NAME */
	public String getEMP_NAME() {
		return EMP_NAME;
	}

	/** @param EMP_NAME EMP_NAME */
	public void setEMP_NAME(String EMP_NAME) {
		this.EMP_NAME = EMP_NAME;
	}

	/** @return EMP_NAME_S */
	public String getEMP_NAME_S() {
		return EMP_NAME_S;
	}

	/** @param EMP_NAME_S EMP_NAME_S */
	public void setEMP_NAME_S(String EMP_NAME_S) {
		this.EMP_NAME_S = EMP_NAME_S;
	}

	/** @return EMP_YKN_KANA */
	public String getEMP_YKN_KANA() {
		return EMP_YKN_KANA;
	}

	/** @param EMP_YKN_KANA EMP_YKN_KANA */
	public void setEMP_YKN_KANA(String EMP_YKN_KANA) {
		this.EMP_YKN_KANA = EMP_YKN_KANA;
	}

	/** @return EMP_YKN_NO */
	public String getEMP_YKN_NO() {
		return EMP_YKN_NO;
	}

	/** @param EMP_YKN_NO EMP_YKN_NO */
	public void setEMP_YKN_NO(String EMP_YKN_NO) {
		this.EMP_YKN_NO = EMP_YKN_NO;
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
}
