package jp.co.zaltefen.trans2.model.balance;

import java.math.BigDecimal;
import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * AP balance row (AP_ZAN).
 */
public class AP_ZAN extends TransferBase {

	/** ZAN_YUSO_TESU_KBN */
	protected int ZAN_YUSO_TESU_KBN;

	/** @return ZAN_YUSO_TESU_KBN */
	public int getZAN_YUSO_TESU_KBN() {
		return ZAN_YUSO_TESU_KBN;
	}

	/** @param ZAN_YUSO_TESU_KBN ZAN_YUSO_TESU_KBN */
	public void setZAN_YUSO_TESU_KBN(int ZAN_YUSO_TESU_KBN) {
		this.ZAN_YUSO_TESU_KBN = ZAN_YUSO_TESU_KBN;
	}

	/** ZAN_YUSO_KBN */
	protected int ZAN_YUSO_KBN;

	/** @return ZAN_YUSO_KBN */
	public int getZAN_YUSO_KBN() {
		return ZAN_YUSO_KBN;
	}

	/** @param ZAN_YUSO_KBN ZAN_YUSO_KBN */
	public void setZAN_YUSO_KBN(int ZAN_YUSO_KBN) {
		this.ZAN_YUSO_KBN = ZAN_YUSO_KBN;
	}

	/** ZAN_TEG_KAGEN_KBN */
	protected int ZAN_TEG_KAGEN_KBN;

	/** @return ZAN_TEG_KAGEN_KBN */
	public int getZAN_TEG_KAGEN_KBN() {
		return ZAN_TEG_KAGEN_KBN;
	}

	/** @param ZAN_TEG_KAGEN_KBN ZAN_TEG_KAGEN_KBN */
	public void setZAN_TEG_KAGEN_KBN(int ZAN_TEG_KAGEN_KBN) {
		this.ZAN_TEG_KAGEN_KBN = ZAN_TEG_KAGEN_KBN;
	}

	/** ZAN_SIHA_KAGEN_KBN */
	protected int ZAN_SIHA_KAGEN_KBN;

	/** @return ZAN_SIHA_KAGEN_KBN */
	public int getZAN_SIHA_KAGEN_KBN() {
		return ZAN_SIHA_KAGEN_KBN;
	}

	/** @param ZAN_SIHA_KAGEN_KBN ZAN_SIHA_KAGEN_KBN */
	public void setZAN_SIHA_KAGEN_KBN(int ZAN_SIHA_KAGEN_KBN) {
		this.ZAN_SIHA_KAGEN_KBN = ZAN_SIHA_KAGEN_KBN;
	}

	/** ZAN_LIST_KBN */
	protected int ZAN_LIST_KBN;

	/** @return ZAN_LIST_KBN */
	public int getZAN_LIST_KBN() {
		return ZAN_LIST_KBN;
	}

	/** @param ZAN_LIST_KBN ZAN_LIST_KBN */
	public void setZAN_LIST_KBN(int ZAN_LIST_KBN) {
		this.ZAN_LIST_KBN = ZAN_LIST_KBN;
	}

	/** ZAN_KIN */
	protected java.math.BigDecimal ZAN_KIN;

	/** @return ZAN_KIN */
	public java.math.BigDecimal getZAN_KIN() {
		return ZAN_KIN;
	}

	/** @param ZAN_KIN ZAN_KIN */
	public void setZAN_KIN(java.math.BigDecimal ZAN_KIN) {
		this.ZAN_KIN = ZAN_KIN;
	}

	/** ZAN_KESAI_KBN */
	protected int ZAN_KESAI_KBN;

	/** @return ZAN_KESAI_KBN */
	public int getZAN_KESAI_KBN() {
		return ZAN_KESAI_KBN;
	}

	/** @param ZAN_KESAI_KBN ZAN_KESAI_KBN */
	public void setZAN_KESAI_KBN(int ZAN_KESAI_KBN) {
		this.ZAN_KESAI_KBN = ZAN_KESAI_KBN;
	}

	/** ZAN_IN_SIHA_KIN */
	protected java.math.BigDecimal ZAN_IN_SIHA_KIN;

	/** @return ZAN_IN_SIHA_KIN */
	public java.math.BigDecimal getZAN_IN_SIHA_KIN() {
		return ZAN_IN_SIHA_KIN;
	}

	/** @param ZAN_IN_SIHA_KIN ZAN_IN_SIHA_KIN */
	public void setZAN_IN_SIHA_KIN(java.math.BigDecimal ZAN_IN_SIHA_KIN) {
		this.ZAN_IN_SIHA_KIN = ZAN_IN_SIHA_KIN;
	}

	/** ZAN_HORYU_KBN */
	protected int ZAN_HORYU_KBN;

	/** @return ZAN_HORYU_KBN */
	public int getZAN_HORYU_KBN() {
		return ZAN_HORYU_KBN;
	}

	/** @param ZAN_HORYU_KBN ZAN_HORYU_KBN */
	public void setZAN_HORYU_KBN(int ZAN_HORYU_KBN) {
		this.ZAN_HORYU_KBN = ZAN_HORYU_KBN;
	}

	/** ZAN_FURI_TESU_KBN */
	protected int ZAN_FURI_TESU_KBN;

	/** @return ZAN_FURI_TESU_KBN */
	public int getZAN_FURI_TESU_KBN() {
		return ZAN_FURI_TESU_KBN;
	}

	/** @param ZAN_FURI_TESU_KBN ZAN_FURI_TESU_KBN */
	public void setZAN_FURI_TESU_KBN(int ZAN_FURI_TESU_KBN) {
		this.ZAN_FURI_TESU_KBN = ZAN_FURI_TESU_KBN;
	}

	/** ZAN_FURI_KAGEN_KBN */
	protected int ZAN_FURI_KAGEN_KBN;

	/** @return ZAN_FURI_KAGEN_KBN */
	public int getZAN_FURI_KAGEN_KBN() {
		return ZAN_FURI_KAGEN_KBN;
	}

	/** @param ZAN_FURI_KAGEN_KBN ZAN_FURI_KAGEN_KBN */
	public void setZAN_FURI_KAGEN_KBN(int ZAN_FURI_KAGEN_KBN) {
		this.ZAN_FURI_KAGEN_KBN = ZAN_FURI_KAGEN_KBN;
	}

	/** ZAN_DC_KBN */
	protected int ZAN_DC_KBN;

	/** @return ZAN_DC_KBN */
	public int getZAN_DC_KBN() {
		return ZAN_DC_KBN;
	}

	/** @param ZAN_DC_KBN ZAN_DC_KBN */
	public void setZAN_DC_KBN(int ZAN_DC_KBN) {
		this.ZAN_DC_KBN = ZAN_DC_KBN;
	}

	/** KAI_CODE */
	protected String KAI_CODE;

	/** ZAN_DEN_NO */
	protected String ZAN_DEN_NO;

	/** ZAN_GYO_NO */
	protected int ZAN_GYO_NO;

	/** ZAN_DEN_DATE */
	protected Date ZAN_DEN_DATE;

	/** ZAN_SIHA_CODE */
	protected String ZAN_SIHA_CODE;

	/** ZAN_SEI_NO */
	protected String ZAN_SEI_NO;

	/** ZAN_KMK_CODE */
	protected String ZAN_KMK_CODE;

	/** ZAN_HKM_CODE */
	protected String ZAN_HKM_CODE;

	/** ZAN_UKM_CODE */
	protected String ZAN_UKM_CODE;

	/** ZAN_SIHA_DATE */
	protected Date ZAN_SIHA_DATE;

	/** ZAN_CUR_CODE */
	protected String ZAN_CUR_CODE;

	/** ZAN_CUR_RATE */
	protected BigDecimal ZAN_CUR_RATE;

	/** ZAN_DEP_CODE */
	protected String ZAN_DEP_CODE;

	/** ZAN_SIHA_GYO_NO */
	protected int ZAN_SIHA_GYO_NO;

	/** UPD_DATE */
	protected Date UPD_DATE;

	/** ZAN_INP_DATE */
	protected Date ZAN_INP_DATE;

	/** PRG_ID */
	protected String PRG_ID;

	/** USR_ID */
	protected String USR_ID;

	/** ZAN_DATA_KBN */
	protected String ZAN_DATA_KBN;

	/** ZAN_DEN_SYU */
	protected String ZAN_DEN_SYU;

	/** ZAN_FURI_BNK_CODE */
	protected String ZAN_FURI_BNK_CODE;

	/** ZAN_FURI_CBK_CODE */
	protected String ZAN_FURI_CBK_CODE;

	/** ZAN_FURI_STN_CODE */
	protected String ZAN_FURI_STN_CODE;

	/** ZAN_HOH_CODE */
	protected String ZAN_HOH_CODE;

	/** ZAN_NAI_CODE */
	protected String ZAN_NAI_CODE;

	/** ZAN_SIHA_DEN_NO */
	protected String ZAN_SIHA_DEN_NO;

	/** ZAN_SIHA_KBN */
	protected String ZAN_SIHA_KBN;

	/** ZAN_SWK_GYO_NO */
	protected int ZAN_SWK_GYO_NO;

	/** ZAN_SYS_KBN */
	protected String ZAN_SYS_KBN;

	/** ZAN_TEG_BNK_CODE */
	protected String ZAN_TEG_BNK_CODE;

	/** ZAN_TEG_CBK_CODE */
	protected String ZAN_TEG_CBK_CODE;

	/** ZAN_TEG_STN_CODE */
	protected String ZAN_TEG_STN_CODE;

	/** ZAN_TEK */
	protected String ZAN_TEK;

	/** ZAN_TEK_CODE */
	protected String ZAN_TEK_CODE;

	/** ZAN_TJK_CODE */
	protected String ZAN_TJK_CODE;

	/** ZAN_UKE_DEP_CODE */
	protected String ZAN_UKE_DEP_CODE;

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

	/** @return ZAN_DEN_NO */
	public String getZAN_DEN_NO() {
		return ZAN_DEN_NO;
	}

	/** @param ZAN_DEN_NO ZAN_DEN_NO */
	public void setZAN_DEN_NO(String ZAN_DEN_NO) {
		this.ZAN_DEN_NO = ZAN_DEN_NO;
	}

	/** @return ZAN_GYO_NO */
	public int getZAN_GYO_NO() {
		return ZAN_GYO_NO;
	}

	/** @param ZAN_GYO_NO ZAN_GYO_NO */
	public void setZAN_GYO_NO(int ZAN_GYO_NO) {
		this.ZAN_GYO_NO = ZAN_GYO_NO;
	}

	/** @return ZAN_DEN_DATE */
	public Date getZAN_DEN_DATE() {
		return ZAN_DEN_DATE;
	}

	/** @param ZAN_DEN_DATE ZAN_DEN_DATE */
	public void setZAN_DEN_DATE(Date ZAN_DEN_DATE) {
		this.ZAN_DEN_DATE = ZAN_DEN_DATE;
	}

	/** @return ZAN_SIHA_CODE */
	public String getZAN_SIHA_CODE() {
		return ZAN_SIHA_CODE;
	}

	/** @param ZAN_SIHA_CODE ZAN_SIHA_CODE */
	public void setZAN_SIHA_CODE(String ZAN_SIHA_CODE) {
		this.ZAN_SIHA_CODE = ZAN_SIHA_CODE;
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

	/** @return ZAN_SIHA_DATE */
	public Date getZAN_SIHA_DATE() {
		return ZAN_SIHA_DATE;
	}

	/** @param ZAN_SIHA_DATE ZAN_SIHA_DATE */
	public void setZAN_SIHA_DATE(Date ZAN_SIHA_DATE) {
		this.ZAN_SIHA_DATE = ZAN_SIHA_DATE;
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

	/** @return ZAN_SIHA_GYO_NO */
	public int getZAN_SIHA_GYO_NO() {
		return ZAN_SIHA_GYO_NO;
	}

	/** @param ZAN_SIHA_GYO_NO ZAN_SIHA_GYO_NO */
	public void setZAN_SIHA_GYO_NO(int ZAN_SIHA_GYO_NO) {
		this.ZAN_SIHA_GYO_NO = ZAN_SIHA_GYO_NO;
	}

	/** @return UPD_DATE */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/** @param UPD_DATE UPD_DATE */
	public void setUPD_DATE(Date UPD_DATE) {
		this.UPD_DATE = UPD_DATE;
	}

	/** @return ZAN_INP_DATE */
	public Date getZAN_INP_DATE() {
		return ZAN_INP_DATE;
	}

	/** @param ZAN_INP_DATE ZAN_INP_DATE */
	public void setZAN_INP_DATE(Date ZAN_INP_DATE) {
		this.ZAN_INP_DATE = ZAN_INP_DATE;
	}

	/** @return PRG_ID */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/** @param PRG_ID PRG_ID */
	public void setPRG_ID(String PRG_ID) {
		this.PRG_ID = PRG_ID;
	}

	/** @return USR_ID */
	public String getUSR_ID() {
		return USR_ID;
	}

	/** @param USR_ID USR_ID */
	public void setUSR_ID(String USR_ID) {
		this.USR_ID = USR_ID;
	}

	/** @return ZAN_DATA_KBN */
	public String getZAN_DATA_KBN() {
		return ZAN_DATA_KBN;
	}

	/** @param ZAN_DATA_KBN ZAN_DATA_KBN */
	public void setZAN_DATA_KBN(String ZAN_DATA_KBN) {
		this.ZAN_DATA_KBN = ZAN_DATA_KBN;
	}

	/** @return ZAN_DEN_SYU */
	public String getZAN_DEN_SYU() {
		return ZAN_DEN_SYU;
	}

	/** @param ZAN_DEN_SYU ZAN_DEN_SYU */
	public void setZAN_DEN_SYU(String ZAN_DEN_SYU) {
		this.ZAN_DEN_SYU = ZAN_DEN_SYU;
	}

	/** @return ZAN_FURI_BNK_CODE */
	public String getZAN_FURI_BNK_CODE() {
		return ZAN_FURI_BNK_CODE;
	}

	/** @param ZAN_FURI_BNK_CODE ZAN_FURI_BNK_CODE */
	public void setZAN_FURI_BNK_CODE(String ZAN_FURI_BNK_CODE) {
		this.ZAN_FURI_BNK_CODE = ZAN_FURI_BNK_CODE;
	}

	/** @return ZAN_FURI_CBK_CODE */
	public String getZAN_FURI_CBK_CODE() {
		return ZAN_FURI_CBK_CODE;
	}

	/** @param ZAN_FURI_CBK_CODE ZAN_FURI_CBK_CODE */
	public void setZAN_FURI_CBK_CODE(String ZAN_FURI_CBK_CODE) {
		this.ZAN_FURI_CBK_CODE = ZAN_FURI_CBK_CODE;
	}

	/** @return ZAN_FURI_STN_CODE */
	public String getZAN_FURI_STN_CODE() {
		return ZAN_FURI_STN_CODE;
	}

	/** @param ZAN_FURI_STN_CODE ZAN_FURI_STN_CODE */
	public void setZAN_FURI_STN_CODE(String ZAN_FURI_STN_CODE) {
		this.ZAN_FURI_STN_CODE = ZAN_FURI_STN_CODE;
	}

	/** @return ZAN_HOH_CODE */
	public String getZAN_HOH_CODE() {
		return ZAN_HOH_CODE;
	}

	/** @param ZAN_HOH_CODE ZAN_HOH_CODE */
	public void setZAN_HOH_CODE(String ZAN_HOH_CODE) {
		this.ZAN_HOH_CODE = ZAN_HOH_CODE;
	}

	/** @return ZAN_NAI_CODE */
	public String getZAN_NAI_CODE() {
		return ZAN_NAI_CODE;
	}

	/** @param ZAN_NAI_CODE ZAN_NAI_CODE */
	public void setZAN_NAI_CODE(String ZAN_NAI_CODE) {
		this.ZAN_NAI_CODE = ZAN_NAI_CODE;
	}

	/** @return ZAN_SIHA_DEN_NO */
	public String getZAN_SIHA_DEN_NO() {
		return ZAN_SIHA_DEN_NO;
	}

	/** @param ZAN_SIHA_DEN_NO ZAN_SIHA_DEN_NO */
	public void setZAN_SIHA_DEN_NO(String ZAN_SIHA_DEN_NO) {
		this.ZAN_SIHA_DEN_NO = ZAN_SIHA_DEN_NO;
	}

	/** @return ZAN_SIHA_KBN */
	public String getZAN_SIHA_KBN() {
		return ZAN_SIHA_KBN;
	}

	/** @param ZAN_SIHA_KBN ZAN_SIHA_KBN */
	public void setZAN_SIHA_KBN(String ZAN_SIHA_KBN) {
		this.ZAN_SIHA_KBN = ZAN_SIHA_KBN;
	}

	/** @return ZAN_SWK_GYO_NO */
	public int getZAN_SWK_GYO_NO() {
		return ZAN_SWK_GYO_NO;
	}

	/** @param ZAN_SWK_GYO_NO ZAN_SWK_GYO_NO */
	public void setZAN_SWK_GYO_NO(int ZAN_SWK_GYO_NO) {
		this.ZAN_SWK_GYO_NO = ZAN_SWK_GYO_NO;
	}

	/** @return ZAN_SYS_KBN */
	public String getZAN_SYS_KBN() {
		return ZAN_SYS_KBN;
	}

	/** @param ZAN_SYS_KBN ZAN_SYS_KBN */
	public void setZAN_SYS_KBN(String ZAN_SYS_KBN) {
		this.ZAN_SYS_KBN = ZAN_SYS_KBN;
	}

	/** @return ZAN_TEG_BNK_CODE */
	public String getZAN_TEG_BNK_CODE() {
		return ZAN_TEG_BNK_CODE;
	}

	/** @param ZAN_TEG_BNK_CODE ZAN_TEG_BNK_CODE */
	public void setZAN_TEG_BNK_CODE(String ZAN_TEG_BNK_CODE) {
		this.ZAN_TEG_BNK_CODE = ZAN_TEG_BNK_CODE;
	}

	/** @return ZAN_TEG_CBK_CODE */
	public String getZAN_TEG_CBK_CODE() {
		return ZAN_TEG_CBK_CODE;
	}

	/** @param ZAN_TEG_CBK_CODE ZAN_TEG_CBK_CODE */
	public void setZAN_TEG_CBK_CODE(String ZAN_TEG_CBK_CODE) {
		this.ZAN_TEG_CBK_CODE = ZAN_TEG_CBK_CODE;
	}

	/** @return ZAN_TEG_STN_CODE */
	public String getZAN_TEG_STN_CODE() {
		return ZAN_TEG_STN_CODE;
	}

	/** @param ZAN_TEG_STN_CODE ZAN_TEG_STN_CODE */
	public void setZAN_TEG_STN_CODE(String ZAN_TEG_STN_CODE) {
		this.ZAN_TEG_STN_CODE = ZAN_TEG_STN_CODE;
	}

	/** @return ZAN_TEK */
	public String getZAN_TEK() {
		return ZAN_TEK;
	}

	/** @param ZAN_TEK ZAN_TEK */
	public void setZAN_TEK(String ZAN_TEK) {
		this.ZAN_TEK = ZAN_TEK;
	}

	/** @return ZAN_TEK_CODE */
	public String getZAN_TEK_CODE() {
		return ZAN_TEK_CODE;
	}

	/** @param ZAN_TEK_CODE ZAN_TEK_CODE */
	public void setZAN_TEK_CODE(String ZAN_TEK_CODE) {
		this.ZAN_TEK_CODE = ZAN_TEK_CODE;
	}

	/** @return ZAN_TJK_CODE */
	public String getZAN_TJK_CODE() {
		return ZAN_TJK_CODE;
	}

	/** @param ZAN_TJK_CODE ZAN_TJK_CODE */
	public void setZAN_TJK_CODE(String ZAN_TJK_CODE) {
		this.ZAN_TJK_CODE = ZAN_TJK_CODE;
	}

	/** @return ZAN_UKE_DEP_CODE */
	public String getZAN_UKE_DEP_CODE() {
		return ZAN_UKE_DEP_CODE;
	}

	/** @param ZAN_UKE_DEP_CODE ZAN_UKE_DEP_CODE */
	public void setZAN_UKE_DEP_CODE(String ZAN_UKE_DEP_CODE) {
		this.ZAN_UKE_DEP_CODE = ZAN_UKE_DEP_CODE;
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
