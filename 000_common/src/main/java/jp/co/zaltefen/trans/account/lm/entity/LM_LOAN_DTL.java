package jp.co.zaltefen.trans.account.lm.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of LM_LOAN_DTL.
 */
public class LM_LOAN_DTL extends TransferBase {

	/** table */
	public static final String TABLE = "LM_LOAN_DTL";

	/** INP_DATE */
	protected Date INP_DATE;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** LMD_BNK_DATE */
	protected Date LMD_BNK_DATE;

	/** LMD_CALC_FLG */
	protected int LMD_CALC_FLG;

	/** LMD_CAPITAL_KBN */
	protected int LMD_CAPITAL_KBN;

	/** LMD_DAYS */
	protected int LMD_DAYS;

	/** LMD_DEL_FLG */
	protected int LMD_DEL_FLG;

	/** LMD_DEN_DATE */
	protected Date LMD_DEN_DATE;

	/** LMD_DEN_NO */
	protected String LMD_DEN_NO;

	/** LMD_END_DATE */
	protected Date LMD_END_DATE;

	/** LMD_HEN_KIN */
	protected BigDecimal LMD_HEN_KIN;

	/** LMD_HEN_K_KIN */
	protected BigDecimal LMD_HEN_K_KIN;

	/** LMD_HEN_TERM_KBN */
	protected int LMD_HEN_TERM_KBN;

	/** LMD_INTEREST_KBN */
	protected int LMD_INTEREST_KBN;

	/** LMD_INTEREST_KIN */
	protected BigDecimal LMD_INTEREST_KIN;

	/** LMD_INT_KBN */
	protected int LMD_INT_KBN;

	/** LMD_KARI_KIN */
	protected BigDecimal LMD_KARI_KIN;

	/** LMD_KARI_K_KIN */
	protected BigDecimal LMD_KARI_K_KIN;

	/** LMD_KARI_NO */
	protected String LMD_KARI_NO;

	/** LMD_OUT_KBN */
	protected int LMD_OUT_KBN;

	/** LMD_RATE */
	protected BigDecimal LMD_RATE;

	/** LMD_SEQ_NO */
	protected int LMD_SEQ_NO;

	/** LMD_SIHA_DATE */
	protected Date LMD_SIHA_DATE;

	/** LMD_SPRD_RATE */
	protected BigDecimal LMD_SPRD_RATE;

	/** LMD_STR_DATE */
	protected Date LMD_STR_DATE;

	/** LMD_TOTAL_KIN */
	protected BigDecimal LMD_TOTAL_KIN;

	/** LMD_ZAN_KIN */
	protected BigDecimal LMD_ZAN_KIN;

	/** LMD_ZAN_K_KIN */
	protected BigDecimal LMD_ZAN_K_KIN;

	/** PRG_ID */
	protected String PRG_ID;

	/** UPD_DATE */
	protected Date UPD_DATE;

	/** USR_ID */
	protected String USR_ID;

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

	/** @return LMD_BNK_DATE */
	public Date getLMD_BNK_DATE() {
		return LMD_BNK_DATE;
	}

	/** @param LMD_BNK_DATE LMD_BNK_DATE */
	public void setLMD_BNK_DATE(Date LMD_BNK_DATE) {
		this.LMD_BNK_DATE = LMD_BNK_DATE;
	}

	/** @return LMD_CALC_FLG */
	public int getLMD_CALC_FLG() {
		return LMD_CALC_FLG;
	}

	/** @param LMD_CALC_FLG LMD_CALC_FLG */
	public void setLMD_CALC_FLG(int LMD_CALC_FLG) {
		this.LMD_CALC_FLG = LMD_CALC_FLG;
	}

	/** @return LMD_CAPITAL_KBN */
	public int getLMD_CAPITAL_KBN() {
		return LMD_CAPITAL_KBN;
	}

	/** @param LMD_CAPITAL_KBN LMD_CAPITAL_KBN */
	public void setLMD_CAPITAL_KBN(int LMD_CAPITAL_KBN) {
		this.LMD_CAPITAL_KBN = LMD_CAPITAL_KBN;
	}

	/** @return LMD_DAYS */
	public int getLMD_DAYS() {
		return LMD_DAYS;
	}

	/** @param LMD_DAYS LMD_DAYS */
	public void setLMD_DAYS(int LMD_DAYS) {
		this.LMD_DAYS = LMD_DAYS;
	}

	/** @return LMD_DEL_FLG */
	public int getLMD_DEL_FLG() {
		return LMD_DEL_FLG;
	}

	/** @param LMD_DEL_FLG LMD_DEL_FLG */
	public void setLMD_DEL_FLG(int LMD_DEL_FLG) {
		this.LMD_DEL_FLG = LMD_DEL_FLG;
	}

	/** @return LMD_DEN_DATE */
	public Date getLMD_DEN_DATE() {
		return LMD_DEN_DATE;
	}

	/** @param LMD_DEN_DATE LMD_DEN_DATE */
	public void setLMD_DEN_DATE(Date LMD_DEN_DATE) {
		this.LMD_DEN_DATE = LMD_DEN_DATE;
	}

	/** @return LMD_DEN_NO */
	public String getLMD_DEN_NO() {
		return LMD_DEN_NO;
	}

	/** @param LMD_DEN_NO LMD_DEN_NO */
	public void setLMD_DEN_NO(String LMD_DEN_NO) {
		this.LMD_DEN_NO = LMD_DEN_NO;
	}

	/** @return LMD_END_DATE */
	public Date getLMD_END_DATE() {
		return LMD_END_DATE;
	}

	/** @param LMD_END_DATE LMD_END_DATE */
	public void setLMD_END_DATE(Date LMD_END_DATE) {
		this.LMD_END_DATE = LMD_END_DATE;
	}

	/** @return LMD_HEN_KIN */
	public BigDecimal getLMD_HEN_KIN() {
		return LMD_HEN_KIN;
	}

	/** @param LMD_HEN_KIN LMD_HEN_KIN */
	public void setLMD_HEN_KIN(BigDecimal LMD_HEN_KIN) {
		this.LMD_HEN_KIN = LMD_HEN_KIN;
	}

	/** @return LMD_HEN_K_KIN */
	public BigDecimal getLMD_HEN_K_KIN() {
		return LMD_HEN_K_KIN;
	}

	/** @param LMD_HEN_K_KIN LMD_HEN_K_KIN */
	public void setLMD_HEN_K_KIN(BigDecimal LMD_HEN_K_KIN) {
		this.LMD_HEN_K_KIN = LMD_HEN_K_KIN;
	}

	/** @return LMD_HEN_TERM_KBN */
	public int getLMD_HEN_TERM_KBN() {
		return LMD_HEN_TERM_KBN;
	}

	/** @param LMD_HEN_TERM_KBN LMD_HEN_TERM_KBN */
	public void setLMD_HEN_TERM_KBN(int LMD_HEN_TERM_KBN) {
		this.LMD_HEN_TERM_KBN = LMD_HEN_TERM_KBN;
	}

	/** @return LMD_INTEREST_KBN */
	public int getLMD_INTEREST_KBN() {
		return LMD_INTEREST_KBN;
	}

	/** @param LMD_INTEREST_KBN LMD_INTEREST_KBN */
	public void setLMD_INTEREST_KBN(int LMD_INTEREST_KBN) {
		this.LMD_INTEREST_KBN = LMD_INTEREST_KBN;
	}

	/** @return LMD_INTEREST_KIN */
	public BigDecimal getLMD_INTEREST_KIN() {
		return LMD_INTEREST_KIN;
	}

	/** @param LMD_INTEREST_KIN LMD_INTEREST_KIN */
	public void setLMD_INTEREST_KIN(BigDecimal LMD_INTEREST_KIN) {
		this.LMD_INTEREST_KIN = LMD_INTEREST_KIN;
	}

	/** @return LMD_INT_KBN */
	public int getLMD_INT_KBN() {
		return LMD_INT_KBN;
	}

	/** @param LMD_INT_KBN LMD_INT_KBN */
	public void setLMD_INT_KBN(int LMD_INT_KBN) {
		this.LMD_INT_KBN = LMD_INT_KBN;
	}

	/** @return LMD_KARI_KIN */
	public BigDecimal getLMD_KARI_KIN() {
		return LMD_KARI_KIN;
	}

	/** @param LMD_KARI_KIN LMD_KARI_KIN */
	public void setLMD_KARI_KIN(BigDecimal LMD_KARI_KIN) {
		this.LMD_KARI_KIN = LMD_KARI_KIN;
	}

	/** @return LMD_KARI_K_KIN */
	public BigDecimal getLMD_KARI_K_KIN() {
		return LMD_KARI_K_KIN;
	}

	/** @param LMD_KARI_K_KIN LMD_KARI_K_KIN */
	public void setLMD_KARI_K_KIN(BigDecimal LMD_KARI_K_KIN) {
		this.LMD_KARI_K_KIN = LMD_KARI_K_KIN;
	}

	/** @return LMD_KARI_NO */
	public String getLMD_KARI_NO() {
		return LMD_KARI_NO;
	}

	/** @param LMD_KARI_NO LMD_KARI_NO */
	public void setLMD_KARI_NO(String LMD_KARI_NO) {
		this.LMD_KARI_NO = LMD_KARI_NO;
	}

	/** @return LMD_OUT_KBN */
	public int getLMD_OUT_KBN() {
		return LMD_OUT_KBN;
	}

	/** @param LMD_OUT_KBN LMD_OUT_KBN */
	public void setLMD_OUT_KBN(int LMD_OUT_KBN) {
		this.LMD_OUT_KBN = LMD_OUT_KBN;
	}

	/** @return LMD_RATE */
	public BigDecimal getLMD_RATE() {
		return LMD_RATE;
	}

	/** @param LMD_RATE LMD_RATE */
	public void setLMD_RATE(BigDecimal LMD_RATE) {
		this.LMD_RATE = LMD_RATE;
	}

	/** @return LMD_SEQ_NO */
	public int getLMD_SEQ_NO() {
		return LMD_SEQ_NO;
	}

	/** @param LMD_SEQ_NO LMD_SEQ_NO */
	public void setLMD_SEQ_NO(int LMD_SEQ_NO) {
		this.LMD_SEQ_NO = LMD_SEQ_NO;
	}

	/** @return LMD_SIHA_DATE */
	public Date getLMD_SIHA_DATE() {
		return LMD_SIHA_DATE;
	}

	/** @param LMD_SIHA_DATE LMD_SIHA_DATE */
	public void setLMD_SIHA_DATE(Date LMD_SIHA_DATE) {
		this.LMD_SIHA_DATE = LMD_SIHA_DATE;
	}

	/** @return LMD_SPRD_RATE */
	public BigDecimal getLMD_SPRD_RATE() {
		return LMD_SPRD_RATE;
	}

	/** @param LMD_SPRD_RATE LMD_SPRD_RATE */
	public void setLMD_SPRD_RATE(BigDecimal LMD_SPRD_RATE) {
		this.LMD_SPRD_RATE = LMD_SPRD_RATE;
	}

	/** @return LMD_STR_DATE */
	public Date getLMD_STR_DATE() {
		return LMD_STR_DATE;
	}

	/** @param LMD_STR_DATE LMD_STR_DATE */
	public void setLMD_STR_DATE(Date LMD_STR_DATE) {
		this.LMD_STR_DATE = LMD_STR_DATE;
	}

	/** @return LMD_TOTAL_KIN */
	public BigDecimal getLMD_TOTAL_KIN() {
		return LMD_TOTAL_KIN;
	}

	/** @param LMD_TOTAL_KIN LMD_TOTAL_KIN */
	public void setLMD_TOTAL_KIN(BigDecimal LMD_TOTAL_KIN) {
		this.LMD_TOTAL_KIN = LMD_TOTAL_KIN;
	}

	/** @return LMD_ZAN_KIN */
	public BigDecimal getLMD_ZAN_KIN() {
		return LMD_ZAN_KIN;
	}

	/** @param LMD_ZAN_KIN LMD_ZAN_KIN */
	public void setLMD_ZAN_KIN(BigDecimal LMD_ZAN_KIN) {
		this.LMD_ZAN_KIN = LMD_ZAN_KIN;
	}

	/** @return LMD_ZAN_K_KIN */
	public BigDecimal getLMD_ZAN_K_KIN() {
		return LMD_ZAN_K_KIN;
	}

	/** @param LMD_ZAN_K_KIN LMD_ZAN_K_KIN */
	public void setLMD_ZAN_K_KIN(BigDecimal LMD_ZAN_K_KIN) {
		this.LMD_ZAN_K_KIN = LMD_ZAN_K_KIN;
	}

	/** @return PRG_ID */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/** @param PRG_ID PRG_ID */
	public void setPRG_ID(String PRG_ID) {
		this.PRG_ID = PRG_ID;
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
