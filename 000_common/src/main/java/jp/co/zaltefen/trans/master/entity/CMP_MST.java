package jp.co.zaltefen.trans.master.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of CMP_MST.
 */
public class CMP_MST extends TransferBase {

	/** table */
	public static final String TABLE = "CMP_MST";

	/** CMP_GRP_KBN */
	protected String CMP_GRP_KBN;

	/** CMP_HKM_NAME */
	protected String CMP_HKM_NAME;

	/** CMP_HM_KBN_1 */
	protected int CMP_HM_KBN_1;

	/** CMP_HM_KBN_2 */
	protected int CMP_HM_KBN_2;

	/** CMP_HM_KBN_3 */
	protected int CMP_HM_KBN_3;

	/** CMP_HM_NAME_1 */
	protected String CMP_HM_NAME_1;

	/** CMP_HM_NAME_2 */
	protected String CMP_HM_NAME_2;

	/** CMP_HM_NAME_3 */
	protected String CMP_HM_NAME_3;

	/** CMP_KISYU */
	protected int CMP_KISYU;

	/** CMP_KMK_NAME */
	protected String CMP_KMK_NAME;

	/** CMP_UKM_KBN */
	protected String CMP_UKM_KBN;

	/** CMP_UKM_NAME */
	protected String CMP_UKM_NAME;

	/** CONV_KBN */
	protected int CONV_KBN;

	/** CUR_CODE */
	protected String CUR_CODE;

	/** DEBITNOTE_INFO */
	protected String DEBITNOTE_INFO;

	/** DEBITNOTE_JYU_1 */
	protected String DEBITNOTE_JYU_1;

	/** DEBITNOTE_JYU_2 */
	protected String DEBITNOTE_JYU_2;

	/** DEBITNOTE_JYU_3 */
	protected String DEBITNOTE_JYU_3;

	/** FNC_CUR_CODE */
	protected String FNC_CUR_CODE;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** KB_KBN */
	protected String KB_KBN;

	/** KNR_KBN_1 */
	protected String KNR_KBN_1;

	/** KNR_KBN_2 */
	protected String KNR_KBN_2;

	/** KNR_KBN_3 */
	protected String KNR_KBN_3;

	/** KNR_KBN_4 */
	protected String KNR_KBN_4;

	/** KNR_KBN_5 */
	protected String KNR_KBN_5;

	/** KNR_KBN_6 */
	protected String KNR_KBN_6;

	/** KNR_NAME_1 */
	protected String KNR_NAME_1;

	/** KNR_NAME_2 */
	protected String KNR_NAME_2;

	/** KNR_NAME_3 */
	protected String KNR_NAME_3;

	/** KNR_NAME_4 */
	protected String KNR_NAME_4;

	/** KNR_NAME_5 */
	protected String KNR_NAME_5;

	/** KNR_NAME_6 */
	protected String KNR_NAME_6;

	/** KU_KBN */
	protected String KU_KBN;

	/** RATE_KBN */
	protected int RATE_KBN;

	/** SIGNER_POSITION */
	protected String SIGNER_POSITION;

	/** @return CMP_GRP_KBN */
	public String getCMP_GRP_KBN() {
		return CMP_GRP_KBN;
	}

	/** @param CMP_GRP_KBN CMP_GRP_KBN */
	public void setCMP_GRP_KBN(String CMP_GRP_KBN) {
		this.CMP_GRP_KBN = CMP_GRP_KBN;
	}

	/** @return CMP_HKM_NAME */
	public String getCMP_HKM_NAME() {
		return CMP_HKM_NAME;
	}

	/** @param CMP_HKM_NAME CMP_HKM_NAME */
	public void setCMP_HKM_NAME(String CMP_HKM_NAME) {
		this.CMP_HKM_NAME = CMP_HKM_NAME;
	}

	/** @return CMP_HM_KBN_1 */
	public int getCMP_HM_KBN_1() {
		return CMP_HM_KBN_1;
	}

	/** @param CMP_HM_KBN_1 CMP_HM_KBN_1 */
	public void setCMP_HM_KBN_1(int CMP_HM_KBN_1) {
		this.CMP_HM_KBN_1 = CMP_HM_KBN_1;
	}

	/** @return CMP_HM_KBN_2 */
	public int getCMP_HM_KBN_2() {
		return CMP_HM_KBN_2;
	}

	/** @param CMP_HM_KBN_2 CMP_HM_KBN_2 */
	public void setCMP_HM_KBN_2(int CMP_HM_KBN_2) {
		this.CMP_HM_KBN_2 = CMP_HM_KBN_2;
	}

	/** @return CMP_HM_KBN_3 */
	public int getCMP_HM_KBN_3() {
		return CMP_HM_KBN_3;
	}

	/** @param CMP_HM_KBN_3 CMP_HM_KBN_3 */
	public void setCMP_HM_KBN_3(int CMP_HM_KBN_3) {
		this.CMP_HM_KBN_3 = CMP_HM_KBN_3;
	}

	/** @return CMP_HM_NAME_1 */
	public String getCMP_HM_NAME_1() {
		return CMP_HM_NAME_1;
	}

	/** @param CMP_HM_NAME_1 CMP_HM_NAME_1 */
	public void setCMP_HM_NAME_1(String CMP_HM_NAME_1) {
		this.CMP_HM_NAME_1 = CMP_HM_NAME_1;
	}

	/** @return CMP_HM_NAME_2 */
	public String getCMP_HM_NAME_2() {
		return CMP_HM_NAME_2;
	}

	/** @param CMP_HM_NAME_2 CMP_HM_NAME_2 */
	public void setCMP_HM_NAME_2(String CMP_HM_NAME_2) {
		this.CMP_HM_NAME_2 = CMP_HM_NAME_2;
	}

	/** @return CMP_HM_NAME_3 */
	public String getCMP_HM_NAME_3() {
		return CMP_HM_NAME_3;
	}

	/** @param CMP_HM_NAME_3 CMP_HM_NAME_3 */
	public void setCMP_HM_NAME_3(String CMP_HM_NAME_3) {
		this.CMP_HM_NAME_3 = CMP_HM_NAME_3;
	}

	/** @return CMP_KISYU */
	public int getCMP_KISYU() {
		return CMP_KISYU;
	}

	/** @param CMP_KISYU CMP_KISYU */
	public void setCMP_KISYU(int CMP_KISYU) {
		this.CMP_KISYU = CMP_KISYU;
	}

	/** @return CMP_KMK_NAME */
	public String getCMP_KMK_NAME() {
		return CMP_KMK_NAME;
	}

	/** @param CMP_KMK_NAME CMP_KMK_NAME */
	public void setCMP_KMK_NAME(String CMP_KMK_NAME) {
		this.CMP_KMK_NAME = CMP_KMK_NAME;
	}

	/** @return CMP_UKM_KBN */
	public String getCMP_UKM_KBN() {
		return CMP_UKM_KBN;
	}

	/** @param CMP_UKM_KBN CMP_UKM_KBN */
	public void setCMP_UKM_KBN(String CMP_UKM_KBN) {
		this.CMP_UKM_KBN = CMP_UKM_KBN;
	}

	/** @return CMP_UKM_NAME */
	public String getCMP_UKM_NAME() {
		return CMP_UKM_NAME;
	}

	/** @param CMP_UKM_NAME CMP_UKM_NAME */
	public void setCMP_UKM_NAME(String CMP_UKM_NAME) {
		this.CMP_UKM_NAME = CMP_UKM_NAME;
	}

	/** @return CONV_KBN */
	public int getCONV_KBN() {
		return CONV_KBN;
	}

	/** @param CONV_KBN CONV_KBN */
	public void setCONV_KBN(int CONV_KBN) {
		this.CONV_KBN = CONV_KBN;
	}

	/** @return CUR_CODE */
	public String getCUR_CODE() {
		return CUR_CODE;
	}

	/** @param CUR_CODE CUR_CODE */
	public void setCUR_CODE(String CUR_CODE) {
		this.CUR_CODE = CUR_CODE;
	}

	/** @return DEBITNOTE_INFO */
	public String getDEBITNOTE_INFO() {
		return DEBITNOTE_INFO;
	}

	/** @param DEBITNOTE_INFO DEBITNOTE_INFO */
	public void setDEBITNOTE_INFO(String DEBITNOTE_INFO) {
		this.DEBITNOTE_INFO = DEBITNOTE_INFO;
	}

	/** @return DEBITNOTE_JYU_1 */
	public String getDEBITNOTE_JYU_1() {
		return DEBITNOTE_JYU_1;
	}

	/** @param DEBITNOTE_JYU_1 DEBITNOTE_JYU_1 */
	public void setDEBITNOTE_JYU_1(String DEBITNOTE_JYU_1) {
		this.DEBITNOTE_JYU_1 = DEBITNOTE_JYU_1;
	}

	/** @return DEBITNOTE_JYU_2 */
	public String getDEBITNOTE_JYU_2() {
		return DEBITNOTE_JYU_2;
	}

	/** @param DEBITNOTE_JYU_2 DEBITNOTE_JYU_2 */
	public void setDEBITNOTE_JYU_2(String DEBITNOTE_JYU_2) {
		this.DEBITNOTE_JYU_2 = DEBITNOTE_JYU_2;
	}

	/** @return DEBITNOTE_JYU_3 */
	public String getDEBITNOTE_JYU_3() {
		return DEBITNOTE_JYU_3;
	}

	/** @param DEBITNOTE_JYU_3 DEBITNOTE_JYU_3 */
	public void setDEBITNOTE_JYU_3(String DEBITNOTE_JYU_3) {
		this.DEBITNOTE_JYU_3 = DEBITNOTE_JYU_3;
	}

	/** @return FNC_CUR_CODE */
	public String getFNC_CUR_CODE() {
		return FNC_CUR_CODE;
	}

	/** @param FNC_CUR_CODE FNC_CUR_CODE */
	public void setFNC_CUR_CODE(String FNC_CUR_CODE) {
		this.FNC_CUR_CODE = FNC_CUR_CODE;
	}

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return KB_KBN */
	public String getKB_KBN() {
		return KB_KBN;
	}

	/** @param KB_KBN KB_KBN */
	public void setKB_KBN(String KB_KBN) {
		this.KB_KBN = KB_KBN;
	}

	/** @return KNR_KBN_1 */
	public String getKNR_KBN_1() {
		return KNR_KBN_1;
	}

	/** @param KNR_KBN_1 KNR_KBN_1 */
	public void setKNR_KBN_1(String KNR_KBN_1) {
		this.KNR_KBN_1 = KNR_KBN_1;
	}

	/** @return KNR_KBN_2 */
	public String getKNR_KBN_2() {
		return KNR_KBN_2;
	}

	/** @param KNR_KBN_2 KNR_KBN_2 */
	public void setKNR_KBN_2(String KNR_KBN_2) {
		this.KNR_KBN_2 = KNR_KBN_2;
	}

	/** @return KNR_KBN_3 */
	public String getKNR_KBN_3() {
		return KNR_KBN_3;
	}

	/** @param KNR_KBN_3 KNR_KBN_3 */
	public void setKNR_KBN_3(String KNR_KBN_3) {
		this.KNR_KBN_3 = KNR_KBN_3;
	}

	/** @return KNR_KBN_4 */
	public String getKNR_KBN_4() {
		return KNR_KBN_4;
	}

	/** @param KNR_KBN_4 KNR_KBN_4 */
	public void setKNR_KBN_4(String KNR_KBN_4) {
		this.KNR_KBN_4 = KNR_KBN_4;
	}

	/** @return KNR_KBN_5 */
	public String getKNR_KBN_5() {
		return KNR_KBN_5;
	}

	/** @param KNR_KBN_5 KNR_KBN_5 */
	public void setKNR_KBN_5(String KNR_KBN_5) {
		this.KNR_KBN_5 = KNR_KBN_5;
	}

	/** @return KNR_KBN_6 */
	public String getKNR_KBN_6() {
		return KNR_KBN_6;
	}

	/** @param KNR_KBN_6 KNR_KBN_6 */
	public void setKNR_KBN_6(String KNR_KBN_6) {
		this.KNR_KBN_6 = KNR_KBN_6;
	}

	/** @return KNR_NAME_1 */
	public String getKNR_NAME_1() {
		return KNR_NAME_1;
	}

	/** @param KNR_NAME_1 KNR_NAME_1 */
	public void setKNR_NAME_1(String KNR_NAME_1) {
		this.KNR_NAME_1 = KNR_NAME_1;
	}

	/** @return KNR_NAME_2 */
	public String getKNR_NAME_2() {
		return KNR_NAME_2;
	}

	/** @param KNR_NAME_2 KNR_NAME_2 */
	public void setKNR_NAME_2(String KNR_NAME_2) {
		this.KNR_NAME_2 = KNR_NAME_2;
	}

	/** @return KNR_NAME_3 */
	public String getKNR_NAME_3() {
		return KNR_NAME_3;
	}

	/** @param KNR_NAME_3 KNR_NAME_3 */
	public void setKNR_NAME_3(String KNR_NAME_3) {
		this.KNR_NAME_3 = KNR_NAME_3;
	}

	/** @return KNR_NAME_4 */
	public String getKNR_NAME_4() {
		return KNR_NAME_4;
	}

	/** @param KNR_NAME_4 KNR_NAME_4 */
	public void setKNR_NAME_4(String KNR_NAME_4) {
		this.KNR_NAME_4 = KNR_NAME_4;
	}

	/** @return KNR_NAME_5 */
	public String getKNR_NAME_5() {
		return KNR_NAME_5;
	}

	/** @param KNR_NAME_5 KNR_NAME_5 */
	public void setKNR_NAME_5(String KNR_NAME_5) {
		this.KNR_NAME_5 = KNR_NAME_5;
	}

	/** @return KNR_NAME_6 */
	public String getKNR_NAME_6() {
		return KNR_NAME_6;
	}

	/** @param KNR_NAME_6 KNR_NAME_6 */
	public void setKNR_NAME_6(String KNR_NAME_6) {
		this.KNR_NAME_6 = KNR_NAME_6;
	}

	/** @return KU_KBN */
	public String getKU_KBN() {
		return KU_KBN;
	}

	/** @param KU_KBN KU_KBN */
	public void setKU_KBN(String KU_KBN) {
		this.KU_KBN = KU_KBN;
	}

	/** @return RATE_KBN */
	public int getRATE_KBN() {
		return RATE_KBN;
	}

	/** @param RATE_KBN RATE_KBN */
	public void setRATE_KBN(int RATE_KBN) {
		this.RATE_KBN = RATE_KBN;
	}

	/** @return SIGNER_POSITION */
	public String getSIGNER_POSITION() {
		return SIGNER_POSITION;
	}

	/** @param SIGNER_POSITION SIGNER_POSITION */
	public void setSIGNER_POSITION(String SIGNER_POSITION) {
		this.SIGNER_POSITION = SIGNER_POSITION;
	}
}
