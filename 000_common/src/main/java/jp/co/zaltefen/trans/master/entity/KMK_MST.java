package jp.co.zaltefen.trans.master.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of KMK_MST.
 */
public class KMK_MST extends TransferBase {

	/** table */
	public static final String TABLE = "KMK_MST";

	/** DC_KBN */
	protected int DC_KBN;

	/** EMP_CODE_FLG */
	protected int EMP_CODE_FLG;

	/** END_DATE */
	protected Date END_DATE;

	/** EXC_FLG */
	protected int EXC_FLG;

	/** HKM_KBN */
	protected int HKM_KBN;

	/** HWR_FLG */
	protected int HWR_FLG;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** KESI_KBN */
	protected int KESI_KBN;

	/** KMK_CNT_AP */
	protected String KMK_CNT_AP;

	/** KMK_CNT_AR */
	protected String KMK_CNT_AR;

	/** KMK_CNT_GL */
	protected String KMK_CNT_GL;

	/** KMK_CNT_SOUSAI */
	protected String KMK_CNT_SOUSAI;

	/** KMK_CODE */
	protected String KMK_CODE;

	/** KMK_NAME */
	protected String KMK_NAME;

	/** KMK_NAME_K */
	protected String KMK_NAME_K;

	/** KMK_NAME_S */
	protected String KMK_NAME_S;

	/** KMK_SHU */
	protected BigDecimal KMK_SHU;

	/** KNR_FLG_1 */
	protected int KNR_FLG_1;

	/** KNR_FLG_2 */
	protected int KNR_FLG_2;

	/** KNR_FLG_3 */
	protected int KNR_FLG_3;

	/** KNR_FLG_4 */
	protected int KNR_FLG_4;

	/** KNR_FLG_5 */
	protected int KNR_FLG_5;

	/** KNR_FLG_6 */
	protected int KNR_FLG_6;

	/** STR_DATE */
	protected Date STR_DATE;

	/** SUM_KBN */
	protected int SUM_KBN;

	/** TRI_CODE_FLG */
	protected int TRI_CODE_FLG;

	/** ZEI_CODE */
	protected String ZEI_CODE;

	/** KOTEI_DEP_CODE */
	protected String KOTEI_DEP_CODE;

	/** MCR_FLG */
	protected int MCR_FLG;

	/** SIR_ZEI_FLG */
	protected int SIR_ZEI_FLG;

	/** URI_ZEI_FLG */
	protected int URI_ZEI_FLG;

	/** @return DC_KBN */
	public int getDC_KBN() {
		return DC_KBN;
	}

	/** @param DC_KBN DC_KBN */
	public void setDC_KBN(int DC_KBN) {
		this.DC_KBN = DC_KBN;
	}

	/** @return EMP_CODE_FLG */
	public int getEMP_CODE_FLG() {
		return EMP_CODE_FLG;
	}

	/** @param EMP_CODE_FLG EMP_CODE_FLG */
	public void setEMP_CODE_FLG(int EMP_CODE_FLG) {
		this.EMP_CODE_FLG = EMP_CODE_FLG;
	}

	/** @return END_DATE */
	public Date getEND_DATE() {
		return END_DATE;
	}

	/** @param END_DATE END_DATE */
	public void setEND_DATE(Date END_DATE) {
		this.END_DATE = END_DATE;
	}

	/** @return EXC_FLG */
	public int getEXC_FLG() {
		return EXC_FLG;
	}

	/** @param EXC_FLG EXC_FLG */
	public void setEXC_FLG(int EXC_FLG) {
		this.EXC_FLG = EXC_FLG;
	}

	/** @return HKM_KBN */
	public int getHKM_KBN() {
		return HKM_KBN;
	}

	/** @param HKM_KBN HKM_KBN */
	public void setHKM_KBN(int HKM_KBN) {
		this.HKM_KBN = HKM_KBN;
	}

	/** @return HWR_FLG */
	public int getHWR_FLG() {
		return HWR_FLG;
	}

	/** @param HWR_FLG HWR_FLG */
	public void setHWR_FLG(int HWR_FLG) {
		this.HWR_FLG = HWR_FLG;
	}

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return KESI_KBN */
	public int getKESI_KBN() {
		return KESI_KBN;
	}

	/** @param KESI_KBN KESI_KBN */
	public void setKESI_KBN(int KESI_KBN) {
		this.KESI_KBN = KESI_KBN;
	}

	/** @return KMK_CNT_AP */
	public String getKMK_CNT_AP() {
		return KMK_CNT_AP;
	}

	/** @param KMK_CNT_AP KMK_CNT_AP */
	public void setKMK_CNT_AP(String KMK_CNT_AP) {
		this.KMK_CNT_AP = KMK_CNT_AP;
	}

	/** @return KMK_CNT_AR */
	public String getKMK_CNT_AR() {
		return KMK_CNT_AR;
	}

	/** @param KMK_CNT_AR KMK_CNT_AR */
	public void setKMK_CNT_AR(String KMK_CNT_AR) {
		this.KMK_CNT_AR = KMK_CNT_AR;
	}

	/** @return KMK_CNT_GL */
	public String getKMK_CNT_GL() {
		return KMK_CNT_GL;
	}

	/** @param KMK_CNT_GL KMK_CNT_GL */
	public void setKMK_CNT_GL(String KMK_CNT_GL) {
		this.KMK_CNT_GL = KMK_CNT_GL;
	}

	/** @return KMK_CNT_SOUSAI */
	public String getKMK_CNT_SOUSAI() {
		return KMK_CNT_SOUSAI;
	}

	/** @param KMK_CNT_SOUSAI KMK_CNT_SOUSAI */
	public void setKMK_CNT_SOUSAI(String KMK_CNT_SOUSAI) {
		this.KMK_CNT_SOUSAI = KMK_CNT_SOUSAI;
	}

	/** @return KMK_CODE */
	public String getKMK_CODE() {
		return KMK_CODE;
	}

	/** @param KMK_CODE KMK_CODE */
	public void setKMK_CODE(String KMK_CODE) {
		this.KMK_CODE = KMK_CODE;
	}

	/** @return KMK_NAME */
	public String getKMK_NAME() {
		return KMK_NAME;
	}

	/** @param KMK_NAME KMK_NAME */
	public void setKMK_NAME(String KMK_NAME) {
		this.KMK_NAME = KMK_NAME;
	}

	/** @return KMK_NAME_K */
	public String getKMK_NAME_K() {
		return KMK_NAME_K;
	}

	/** @param KMK_NAME_K KMK_NAME_K */
	public void setKMK_NAME_K(String KMK_NAME_K) {
		this.KMK_NAME_K = KMK_NAME_K;
	}

	/** @return KMK_NAME_S */
	public String getKMK_NAME_S() {
		return KMK_NAME_S;
	}

	/** @param KMK_NAME_S KMK_NAME_S */
	public void setKMK_NAME_S(String KMK_NAME_S) {
		this.KMK_NAME_S = KMK_NAME_S;
	}

	/** @return KMK_SHU */
	public BigDecimal getKMK_SHU() {
		return KMK_SHU;
	}

	/** @param KMK_SHU KMK_SHU */
	public void setKMK_SHU(BigDecimal KMK_SHU) {
		this.KMK_SHU = KMK_SHU;
	}

	/** @return KNR_FLG_1 */
	public int getKNR_FLG_1() {
		return KNR_FLG_1;
	}

	/** @param KNR_FLG_1 KNR_FLG_1 */
	public void setKNR_FLG_1(int KNR_FLG_1) {
		this.KNR_FLG_1 = KNR_FLG_1;
	}

	/** @return KNR_FLG_2 */
	public int getKNR_FLG_2() {
		return KNR_FLG_2;
	}

	/** @param KNR_FLG_2 KNR_FLG_2 */
	public void setKNR_FLG_2(int KNR_FLG_2) {
		this.KNR_FLG_2 = KNR_FLG_2;
	}

	/** @return KNR_FLG_3 */
	public int getKNR_FLG_3() {
		return KNR_FLG_3;
	}

	/** @param KNR_FLG_3 KNR_FLG_3 */
	public void setKNR_FLG_3(int KNR_FLG_3) {
		this.KNR_FLG_3 = KNR_FLG_3;
	}

	/** @return KNR_FLG_4 */
	public int getKNR_FLG_4() {
		return KNR_FLG_4;
	}

	/** @param KNR_FLG_4 KNR_FLG_4 */
	public void setKNR_FLG_4(int KNR_FLG_4) {
		this.KNR_FLG_4 = KNR_FLG_4;
	}

	/** @return KNR_FLG_5 */
	public int getKNR_FLG_5() {
		return KNR_FLG_5;
	}

	/** @param KNR_FLG_5 KNR_FLG_5 */
	public void setKNR_FLG_5(int KNR_FLG_5) {
		this.KNR_FLG_5 = KNR_FLG_5;
	}

	/** @return KNR_FLG_6 */
	public int getKNR_FLG_6() {
		return KNR_FLG_6;
	}

	/** @param KNR_FLG_6 KNR_FLG_6 */
	public void setKNR_FLG_6(int KNR_FLG_6) {
		this.KNR_FLG_6 = KNR_FLG_6;
	}

	/** @return STR_DATE */
	public Date getSTR_DATE() {
		return STR_DATE;
	}

	/** @param STR_DATE STR_DATE */
	public void setSTR_DATE(Date STR_DATE) {
		this.STR_DATE = STR_DATE;
	}

	/** @return SUM_KBN */
	public int getSUM_KBN() {
		return SUM_KBN;
	}

	/** @param SUM_KBN SUM_KBN */
	public void setSUM_KBN(int SUM_KBN) {
		this.SUM_KBN = SUM_KBN;
	}

	/** @return TRI_CODE_FLG */
	public int getTRI_CODE_FLG() {
		return TRI_CODE_FLG;
	}

	/** @param TRI_CODE_FLG TRI_CODE_FLG */
	public void setTRI_CODE_FLG(int TRI_CODE_FLG) {
		this.TRI_CODE_FLG = TRI_CODE_FLG;
	}

	/** @return ZEI_CODE */
	public String getZEI_CODE() {
		return ZEI_CODE;
	}

	/** @param ZEI_CODE ZEI_CODE */
	public void setZEI_CODE(String ZEI_CODE) {
		this.ZEI_CODE = ZEI_CODE;
	}

	/** @return KOTEI_DEP_CODE */
	public String getKOTEI_DEP_CODE() {
		return KOTEI_DEP_CODE;
	}

	/** @param KOTEI_DEP_CODE KOTEI_DEP_CODE */
	public void setKOTEI_DEP_CODE(String KOTEI_DEP_CODE) {
		this.KOTEI_DEP_CODE = KOTEI_DEP_CODE;
	}

	/** @return MCR_FLG */
	public int getMCR_FLG() {
		return MCR_FLG;
	}

	/** @param MCR_FLG MCR_FLG */
	public void setMCR_FLG(int MCR_FLG) {
		this.MCR_FLG = MCR_FLG;
	}

	/** @return SIR_ZEI_FLG */
	public int getSIR_ZEI_FLG() {
		return SIR_ZEI_FLG;
	}

	/** @param SIR_ZEI_FLG SIR_ZEI_FLG */
	public void setSIR_ZEI_FLG(int SIR_ZEI_FLG) {
		this.SIR_ZEI_FLG = SIR_ZEI_FLG;
	}

	/** @return URI_ZEI_FLG */
	public int getURI_ZEI_FLG() {
		return URI_ZEI_FLG;
	}

	/** @param URI_ZEI_FLG URI_ZEI_FLG */
	public void setURI_ZEI_FLG(int URI_ZEI_FLG) {
		this.URI_ZEI_FLG = URI_ZEI_FLG;
	}
}
