package jp.co.zaltefen.trans2.model.balance;

import java.math.BigDecimal;
import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * AR balance row (AR_ZAN).
 */
public class AR_ZAN extends TransferBase {

	/** ZAN_SOUSAI_FLG */
	protected int ZAN_SOUSAI_FLG;

	/** @return ZAN_SOUSAI_FLG */
	public int getZAN_SOUSAI_FLG() {
		return ZAN_SOUSAI_FLG;
	}

	/** @param ZAN_SOUSAI_FLG ZAN_SOUSAI_FLG */
	public void setZAN_SOUSAI_FLG(int ZAN_SOUSAI_FLG) {
		this.ZAN_SOUSAI_FLG = ZAN_SOUSAI_FLG;
	}

	/** KAI_CODE */
	protected String KAI_CODE;

	/** ZAN_TRI_CODE */
	protected String ZAN_TRI_CODE;

	/** ZAN_SEI_DEN_DATE */
	protected Date ZAN_SEI_DEN_DATE;

	/** ZAN_SEI_DEN_NO */
	protected String ZAN_SEI_DEN_NO;

	/** ZAN_SEI_GYO_NO */
	protected Integer ZAN_SEI_GYO_NO;

	/** ZAN_SEI_NO */
	protected String ZAN_SEI_NO;

	/** ZAN_KMK_CODE */
	protected String ZAN_KMK_CODE;

	/** ZAN_HKM_CODE */
	protected String ZAN_HKM_CODE;

	/** ZAN_UKM_CODE */
	protected String ZAN_UKM_CODE;

	/** ZAN_AR_DATE */
	protected Date ZAN_AR_DATE;

	/** ZAN_CUR_CODE */
	protected String ZAN_CUR_CODE;

	/** ZAN_CUR_RATE */
	protected BigDecimal ZAN_CUR_RATE;

	/** ZAN_DEP_CODE */
	protected String ZAN_DEP_CODE;

	/** ZAN_KESI_DEN_NO */
	protected String ZAN_KESI_DEN_NO;

	/** ZAN_KESI_GYO_NO */
	protected int ZAN_KESI_GYO_NO;

	/** ZAN_CBK_CODE */
	protected String ZAN_CBK_CODE;

	/** ZAN_DATA_KBN */
	protected String ZAN_DATA_KBN;

	/** ZAN_KESI_IN_KIN */
	protected BigDecimal ZAN_KESI_IN_KIN;

	/** ZAN_KESI_KIN */
	protected BigDecimal ZAN_KESI_KIN;

	/** ZAN_NYU_GYO_NO */
	protected Integer ZAN_NYU_GYO_NO;

	/** ZAN_NYU_KESI_KIN */
	protected BigDecimal ZAN_NYU_KESI_KIN;

	/** ZAN_NYU_UTK_NO */
	protected String ZAN_NYU_UTK_NO;

	/** ZAN_SEI_IN_KIN */
	protected BigDecimal ZAN_SEI_IN_KIN;

	/** ZAN_SEI_KIN */
	protected BigDecimal ZAN_SEI_KIN;

	/** ZAN_SIHA_KBN */
	protected String ZAN_SIHA_KBN;

	/** ZAN_SOUSAI_DATE */
	protected Date ZAN_SOUSAI_DATE;

	/** ZAN_TRI_NAME */
	protected String ZAN_TRI_NAME;

	/** ZAN_UTK_NO */
	protected String ZAN_UTK_NO;

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return ZAN_TRI_CODE */
	public String getZAN_TRI_CODE() {
		return ZAN_TRI_CODE;
	}

	/** @param ZAN_TRI_CODE ZAN_TRI_CODE */
	public void setZAN_TRI_CODE(String ZAN_TRI_CODE) {
		this.ZAN_TRI_CODE = ZAN_TRI_CODE;
	}

	/** @return ZAN_SEI_DEN_DATE */
	public Date getZAN_SEI_DEN_DATE() {
		return ZAN_SEI_DEN_DATE;
	}

	/** @param ZAN_SEI_DEN_DATE ZAN_SEI_DEN_DATE */
	public void setZAN_SEI_DEN_DATE(Date ZAN_SEI_DEN_DATE) {
		this.ZAN_SEI_DEN_DATE = ZAN_SEI_DEN_DATE;
	}

	/** @return ZAN_SEI_DEN_NO */
	public String getZAN_SEI_DEN_NO() {
		return ZAN_SEI_DEN_NO;
	}

	/** @param ZAN_SEI_DEN_NO ZAN_SEI_DEN_NO */
	public void setZAN_SEI_DEN_NO(String ZAN_SEI_DEN_NO) {
		this.ZAN_SEI_DEN_NO = ZAN_SEI_DEN_NO;
	}

	/** @return ZAN_SEI_GYO_NO */
	public Integer getZAN_SEI_GYO_NO() {
		return ZAN_SEI_GYO_NO;
	}

	/** @param ZAN_SEI_GYO_NO ZAN_SEI_GYO_NO */
	public void setZAN_SEI_GYO_NO(Integer ZAN_SEI_GYO_NO) {
		this.ZAN_SEI_GYO_NO = ZAN_SEI_GYO_NO;
	}

	/** @return ZAN_SEI_NO */
	public String getZAN_SEI_NO() {
		return ZAN_SEI_NO;
	}

	/** @param ZAN_SEI_NO ZAN_SEI_NO */
	public void setZAN_SEI_NO(String ZAN_SEI_NO) {
		this.ZAN_SEI_NO = ZAN_SEI_NO;
	}

	/** @return ZAN_KMK_CODE */
	public String getZAN_KMK_CODE() {
		return ZAN_KMK_CODE;
	}

	/** @param ZAN_KMK_CODE ZAN_KMK_CODE */
	public void setZAN_KMK_CODE(String ZAN_KMK_CODE) {
		this.ZAN_KMK_CODE = ZAN_KMK_CODE;
	}

	/** @return ZAN_HKM_CODE */
	public String getZAN_HKM_CODE() {
		return ZAN_HKM_CODE;
	}

	/** @param ZAN_HKM_CODE ZAN_HKM_CODE */
	public void setZAN_HKM_CODE(String ZAN_HKM_CODE) {
		this.ZAN_HKM_CODE = ZAN_HKM_CODE;
	}

	/** @return ZAN_UKM_CODE */
	public String getZAN_UKM_CODE() {
		return ZAN_UKM_CODE;
	}

	/** @param ZAN_UKM_CODE ZAN_UKM_CODE */
	public void setZAN_UKM_CODE(String ZAN_UKM_CODE) {
		this.ZAN_UKM_CODE = ZAN_UKM_CODE;
	}

	/** @return ZAN_AR_DATE */
	public Date getZAN_AR_DATE() {
		return ZAN_AR_DATE;
	}

	/** @param ZAN_AR_DATE ZAN_AR_DATE */
	public void setZAN_AR_DATE(Date ZAN_AR_DATE) {
		this.ZAN_AR_DATE = ZAN_AR_DATE;
	}

	/** @return ZAN_CUR_CODE */
	public String getZAN_CUR_CODE() {
		return ZAN_CUR_CODE;
	}

	/** @param ZAN_CUR_CODE ZAN_CUR_CODE */
	public void setZAN_CUR_CODE(String ZAN_CUR_CODE) {
		this.ZAN_CUR_CODE = ZAN_CUR_CODE;
	}

	/** @return ZAN_CUR_RATE */
	public BigDecimal getZAN_CUR_RATE() {
		return ZAN_CUR_RATE;
	}

	/** @param ZAN_CUR_RATE ZAN_CUR_RATE */
	public void setZAN_CUR_RATE(BigDecimal ZAN_CUR_RATE) {
		this.ZAN_CUR_RATE = ZAN_CUR_RATE;
	}

	/** @return ZAN_DEP_CODE */
	public String getZAN_DEP_CODE() {
		return ZAN_DEP_CODE;
	}

	/** @param ZAN_DEP_CODE ZAN_DEP_CODE */
	public void setZAN_DEP_CODE(String ZAN_DEP_CODE) {
		this.ZAN_DEP_CODE = ZAN_DEP_CODE;
	}

	/** @return ZAN_KESI_DEN_NO */
	public String getZAN_KESI_DEN_NO() {
		return ZAN_KESI_DEN_NO;
	}

	/** @param ZAN_KESI_DEN_NO ZAN_KESI_DEN_NO */
	public void setZAN_KESI_DEN_NO(String ZAN_KESI_DEN_NO) {
		this.ZAN_KESI_DEN_NO = ZAN_KESI_DEN_NO;
	}

	/** @return ZAN_KESI_GYO_NO */
	public int getZAN_KESI_GYO_NO() {
		return ZAN_KESI_GYO_NO;
	}

	/** @param ZAN_KESI_GYO_NO ZAN_KESI_GYO_NO */
	public void setZAN_KESI_GYO_NO(int ZAN_KESI_GYO_NO) {
		this.ZAN_KESI_GYO_NO = ZAN_KESI_GYO_NO;
	}

	/** @return ZAN_CBK_CODE */
	public String getZAN_CBK_CODE() {
		return ZAN_CBK_CODE;
	}

	/** @param ZAN_CBK_CODE ZAN_CBK_CODE */
	public void setZAN_CBK_CODE(String ZAN_CBK_CODE) {
		this.ZAN_CBK_CODE = ZAN_CBK_CODE;
	}

	/** @return ZAN_DATA_KBN */
	public String getZAN_DATA_KBN() {
		return ZAN_DATA_KBN;
	}

	/** @param ZAN_DATA_KBN ZAN_DATA_KBN */
	public void setZAN_DATA_KBN(String ZAN_DATA_KBN) {
		this.ZAN_DATA_KBN = ZAN_DATA_KBN;
	}

	/** @return ZAN_KESI_IN_KIN */
	public BigDecimal getZAN_KESI_IN_KIN() {
		return ZAN_KESI_IN_KIN;
	}

	/** @param ZAN_KESI_IN_KIN ZAN_KESI_IN_KIN */
	public void setZAN_KESI_IN_KIN(BigDecimal ZAN_KESI_IN_KIN) {
		this.ZAN_KESI_IN_KIN = ZAN_KESI_IN_KIN;
	}

	/** @return ZAN_KESI_KIN */
	public BigDecimal getZAN_KESI_KIN() {
		return ZAN_KESI_KIN;
	}

	/** @param ZAN_KESI_KIN ZAN_KESI_KIN */
	public void setZAN_KESI_KIN(BigDecimal ZAN_KESI_KIN) {
		this.ZAN_KESI_KIN = ZAN_KESI_KIN;
	}

	/** @return ZAN_NYU_GYO_NO */
	public Integer getZAN_NYU_GYO_NO() {
		return ZAN_NYU_GYO_NO;
	}

	/** @param ZAN_NYU_GYO_NO ZAN_NYU_GYO_NO */
	public void setZAN_NYU_GYO_NO(Integer ZAN_NYU_GYO_NO) {
		this.ZAN_NYU_GYO_NO = ZAN_NYU_GYO_NO;
	}

	/** @return ZAN_NYU_KESI_KIN */
	public BigDecimal getZAN_NYU_KESI_KIN() {
		return ZAN_NYU_KESI_KIN;
	}

	/** @param ZAN_NYU_KESI_KIN ZAN_NYU_KESI_KIN */
	public void setZAN_NYU_KESI_KIN(BigDecimal ZAN_NYU_KESI_KIN) {
		this.ZAN_NYU_KESI_KIN = ZAN_NYU_KESI_KIN;
	}

	/** @return ZAN_NYU_UTK_NO */
	public String getZAN_NYU_UTK_NO() {
		return ZAN_NYU_UTK_NO;
	}

	/** @param ZAN_NYU_UTK_NO ZAN_NYU_UTK_NO */
	public void setZAN_NYU_UTK_NO(String ZAN_NYU_UTK_NO) {
		this.ZAN_NYU_UTK_NO = ZAN_NYU_UTK_NO;
	}

	/** @return ZAN_SEI_IN_KIN */
	public BigDecimal getZAN_SEI_IN_KIN() {
		return ZAN_SEI_IN_KIN;
	}

	/** @param ZAN_SEI_IN_KIN ZAN_SEI_IN_KIN */
	public void setZAN_SEI_IN_KIN(BigDecimal ZAN_SEI_IN_KIN) {
		this.ZAN_SEI_IN_KIN = ZAN_SEI_IN_KIN;
	}

	/** @return ZAN_SEI_KIN */
	public BigDecimal getZAN_SEI_KIN() {
		return ZAN_SEI_KIN;
	}

	/** @param ZAN_SEI_KIN ZAN_SEI_KIN */
	public void setZAN_SEI_KIN(BigDecimal ZAN_SEI_KIN) {
		this.ZAN_SEI_KIN = ZAN_SEI_KIN;
	}

	/** @return ZAN_SIHA_KBN */
	public String getZAN_SIHA_KBN() {
		return ZAN_SIHA_KBN;
	}

	/** @param ZAN_SIHA_KBN ZAN_SIHA_KBN */
	public void setZAN_SIHA_KBN(String ZAN_SIHA_KBN) {
		this.ZAN_SIHA_KBN = ZAN_SIHA_KBN;
	}

	/** @return ZAN_SOUSAI_DATE */
	public Date getZAN_SOUSAI_DATE() {
		return ZAN_SOUSAI_DATE;
	}

	/** @param ZAN_SOUSAI_DATE ZAN_SOUSAI_DATE */
	public void setZAN_SOUSAI_DATE(Date ZAN_SOUSAI_DATE) {
		this.ZAN_SOUSAI_DATE = ZAN_SOUSAI_DATE;
	}

	/** @return ZAN_TRI_NAME */
	public String getZAN_TRI_NAME() {
		return ZAN_TRI_NAME;
	}

	/** @param ZAN_TRI_NAME ZAN_TRI_NAME */
	public void setZAN_TRI_NAME(String ZAN_TRI_NAME) {
		this.ZAN_TRI_NAME = ZAN_TRI_NAME;
	}

	/** @return ZAN_UTK_NO */
	public String getZAN_UTK_NO() {
		return ZAN_UTK_NO;
	}

	/** @param ZAN_UTK_NO ZAN_UTK_NO */
	public void setZAN_UTK_NO(String ZAN_UTK_NO) {
		this.ZAN_UTK_NO = ZAN_UTK_NO;
	}

}
