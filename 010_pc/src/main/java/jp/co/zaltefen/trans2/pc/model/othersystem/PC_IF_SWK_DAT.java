package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.math.BigDecimal;
import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Journal line taken in from another system (PC_IF_SWK_DAT row).
 */
public class PC_IF_SWK_DAT extends TransferBase {

	/** KAI_CODE */
	protected String KAI_CODE;

	/** SWK_DEN_DATE */
	protected Date SWK_DEN_DATE;

	/** SWK_DEN_NO */
	protected String SWK_DEN_NO;

	/** SWK_UKE_DATE */
	protected Date SWK_UKE_DATE;

	/** SWK_NENDO */
	protected int SWK_NENDO;

	/** SWK_TUKIDO */
	protected int SWK_TUKIDO;

	/** SWK_UPD_KBN */
	protected int SWK_UPD_KBN;

	/** SWK_KSN_KBN */
	protected int SWK_KSN_KBN;

	/** SWK_DEP_CODE */
	protected String SWK_DEP_CODE;

	/** SWK_KMK_CODE */
	protected String SWK_KMK_CODE;

	/** SWK_HKM_CODE */
	protected String SWK_HKM_CODE;

	/** SWK_UKM_CODE */
	protected String SWK_UKM_CODE;

	/** SWK_TRI_CODE */
	protected String SWK_TRI_CODE;

	/** SWK_CUR_CODE */
	protected String SWK_CUR_CODE;

	/** SWK_DC_KBN */
	protected int SWK_DC_KBN;

	/** SWK_KNR_CODE_1 */
	protected String SWK_KNR_CODE_1;

	/** SWK_KNR_CODE_2 */
	protected String SWK_KNR_CODE_2;

	/** SWK_KNR_CODE_3 */
	protected String SWK_KNR_CODE_3;

	/** SWK_KNR_CODE_4 */
	protected String SWK_KNR_CODE_4;

	/** SWK_KNR_CODE_5 */
	protected String SWK_KNR_CODE_5;

	/** SWK_KNR_CODE_6 */
	protected String SWK_KNR_CODE_6;

	/** SWK_KIN */
	protected BigDecimal SWK_KIN;

	/** SWK_BOOK_NO */
	protected int SWK_BOOK_NO;

	/** SWK_ADJ_KBN */
	protected int SWK_ADJ_KBN;

	/** SWK_GYO_TEK */
	protected String SWK_GYO_TEK;

	/** SWK_GYO_TEK_CODE */
	protected String SWK_GYO_TEK_CODE;

	/** SWK_AT_KMK_CODE */
	protected String SWK_AT_KMK_CODE;

	/** SWK_AT_HKM_CODE */
	protected String SWK_AT_HKM_CODE;

	/** SWK_AT_UKM_CODE */
	protected String SWK_AT_UKM_CODE;

	/** SWK_IN_KIN */
	protected BigDecimal SWK_IN_KIN;

	/** SWK_CUR_RATE */
	protected BigDecimal SWK_CUR_RATE;

	/** SWK_KESI_KBN */
	protected String SWK_KESI_KBN;

	/** SWK_GYO_NO */
	protected String SWK_GYO_NO;

	/** table name */
	public static final String TABLE = "PC_IF_SWK_DAT";


	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return SWK_DEN_DATE */
	public Date getSWK_DEN_DATE() {
		return SWK_DEN_DATE;
	}

	/** @param SWK_DEN_DATE SWK_DEN_DATE */
	public void setSWK_DEN_DATE(Date SWK_DEN_DATE) {
		this.SWK_DEN_DATE = SWK_DEN_DATE;
	}

	/** @return SWK_DEN_NO */
	public String getSWK_DEN_NO() {
		return SWK_DEN_NO;
	}

	/** @param SWK_DEN_NO SWK_DEN_NO */
	public void setSWK_DEN_NO(String SWK_DEN_NO) {
		this.SWK_DEN_NO = SWK_DEN_NO;
	}

	/** @return SWK_UKE_DATE */
	public Date getSWK_UKE_DATE() {
		return SWK_UKE_DATE;
	}

	/** @param SWK_UKE_DATE SWK_UKE_DATE */
	public void setSWK_UKE_DATE(Date SWK_UKE_DATE) {
		this.SWK_UKE_DATE = SWK_UKE_DATE;
	}

	/** @return SWK_NENDO */
	public int getSWK_NENDO() {
		return SWK_NENDO;
	}

	/** @param SWK_NENDO SWK_NENDO */
	public void setSWK_NENDO(int SWK_NENDO) {
		this.SWK_NENDO = SWK_NENDO;
	}

	/** @return SWK_TUKIDO */
	public int getSWK_TUKIDO() {
		return SWK_TUKIDO;
	}

	/** @param SWK_TUKIDO SWK_TUKIDO */
	public void setSWK_TUKIDO(int SWK_TUKIDO) {
		this.SWK_TUKIDO = SWK_TUKIDO;
	}

	/** @return SWK_UPD_KBN */
	public int getSWK_UPD_KBN() {
		return SWK_UPD_KBN;
	}

	/** @param SWK_UPD_KBN SWK_UPD_KBN */
	public void setSWK_UPD_KBN(int SWK_UPD_KBN) {
		this.SWK_UPD_KBN = SWK_UPD_KBN;
	}

	/** @return SWK_KSN_KBN */
	public int getSWK_KSN_KBN() {
		return SWK_KSN_KBN;
	}

	/** @param SWK_KSN_KBN SWK_KSN_KBN */
	public void setSWK_KSN_KBN(int SWK_KSN_KBN) {
		this.SWK_KSN_KBN = SWK_KSN_KBN;
	}

	/** @return SWK_DEP_CODE */
	public String getSWK_DEP_CODE() {
		return SWK_DEP_CODE;
	}

	/** @param SWK_DEP_CODE SWK_DEP_CODE */
	public void setSWK_DEP_CODE(String SWK_DEP_CODE) {
		this.SWK_DEP_CODE = SWK_DEP_CODE;
	}

	/** @return SWK_KMK_CODE */
	public String getSWK_KMK_CODE() {
		return SWK_KMK_CODE;
	}

	/** @param SWK_KMK_CODE SWK_KMK_CODE */
	public void setSWK_KMK_CODE(String SWK_KMK_CODE) {
		this.SWK_KMK_CODE = SWK_KMK_CODE;
	}

	/** @return SWK_HKM_CODE */
	public String getSWK_HKM_CODE() {
		return SWK_HKM_CODE;
	}

	/** @param SWK_HKM_CODE SWK_HKM_CODE */
	public void setSWK_HKM_CODE(String SWK_HKM_CODE) {
		this.SWK_HKM_CODE = SWK_HKM_CODE;
	}

	/** @return SWK_UKM_CODE */
	public String getSWK_UKM_CODE() {
		return SWK_UKM_CODE;
	}

	/** @param SWK_UKM_CODE SWK_UKM_CODE */
	public void setSWK_UKM_CODE(String SWK_UKM_CODE) {
		this.SWK_UKM_CODE = SWK_UKM_CODE;
	}

	/** @return SWK_TRI_CODE */
	public String getSWK_TRI_CODE() {
		return SWK_TRI_CODE;
	}

	/** @param SWK_TRI_CODE SWK_TRI_CODE */
	public void setSWK_TRI_CODE(String SWK_TRI_CODE) {
		this.SWK_TRI_CODE = SWK_TRI_CODE;
	}

	/** @return SWK_CUR_CODE */
	public String getSWK_CUR_CODE() {
		return SWK_CUR_CODE;
	}

	/** @param SWK_CUR_CODE SWK_CUR_CODE */
	public void setSWK_CUR_CODE(String SWK_CUR_CODE) {
		this.SWK_CUR_CODE = SWK_CUR_CODE;
	}

	/** @return SWK_DC_KBN */
	public int getSWK_DC_KBN() {
		return SWK_DC_KBN;
	}

	/** @param SWK_DC_KBN SWK_DC_KBN */
	public void setSWK_DC_KBN(int SWK_DC_KBN) {
		this.SWK_DC_KBN = SWK_DC_KBN;
	}

	/** @return SWK_KNR_CODE_1 */
	public String getSWK_KNR_CODE_1() {
		return SWK_KNR_CODE_1;
	}

	/** @param SWK_KNR_CODE_1 SWK_KNR_CODE_1 */
	public void setSWK_KNR_CODE_1(String SWK_KNR_CODE_1) {
		this.SWK_KNR_CODE_1 = SWK_KNR_CODE_1;
	}

	/** @return SWK_KNR_CODE_2 */
	public String getSWK_KNR_CODE_2() {
		return SWK_KNR_CODE_2;
	}

	/** @param SWK_KNR_CODE_2 SWK_KNR_CODE_2 */
	public void setSWK_KNR_CODE_2(String SWK_KNR_CODE_2) {
		this.SWK_KNR_CODE_2 = SWK_KNR_CODE_2;
	}

	/** @return SWK_KNR_CODE_3 */
	public String getSWK_KNR_CODE_3() {
		return SWK_KNR_CODE_3;
	}

	/** @param SWK_KNR_CODE_3 SWK_KNR_CODE_3 */
	public void setSWK_KNR_CODE_3(String SWK_KNR_CODE_3) {
		this.SWK_KNR_CODE_3 = SWK_KNR_CODE_3;
	}

	/** @return SWK_KNR_CODE_4 */
	public String getSWK_KNR_CODE_4() {
		return SWK_KNR_CODE_4;
	}

	/** @param SWK_KNR_CODE_4 SWK_KNR_CODE_4 */
	public void setSWK_KNR_CODE_4(String SWK_KNR_CODE_4) {
		this.SWK_KNR_CODE_4 = SWK_KNR_CODE_4;
	}

	/** @return SWK_KNR_CODE_5 */
	public String getSWK_KNR_CODE_5() {
		return SWK_KNR_CODE_5;
	}

	/** @param SWK_KNR_CODE_5 SWK_KNR_CODE_5 */
	public void setSWK_KNR_CODE_5(String SWK_KNR_CODE_5) {
		this.SWK_KNR_CODE_5 = SWK_KNR_CODE_5;
	}

	/** @return SWK_KNR_CODE_6 */
	public String getSWK_KNR_CODE_6() {
		return SWK_KNR_CODE_6;
	}

	/** @param SWK_KNR_CODE_6 SWK_KNR_CODE_6 */
	public void setSWK_KNR_CODE_6(String SWK_KNR_CODE_6) {
		this.SWK_KNR_CODE_6 = SWK_KNR_CODE_6;
	}

	/** @return SWK_KIN */
	public BigDecimal getSWK_KIN() {
		return SWK_KIN;
	}

	/** @param SWK_KIN SWK_KIN */
	public void setSWK_KIN(BigDecimal SWK_KIN) {
		this.SWK_KIN = SWK_KIN;
	}

	/** @return SWK_BOOK_NO */
	public int getSWK_BOOK_NO() {
		return SWK_BOOK_NO;
	}

	/** @param SWK_BOOK_NO SWK_BOOK_NO */
	public void setSWK_BOOK_NO(int SWK_BOOK_NO) {
		this.SWK_BOOK_NO = SWK_BOOK_NO;
	}

	/** @return SWK_ADJ_KBN */
	public int getSWK_ADJ_KBN() {
		return SWK_ADJ_KBN;
	}

	/** @param SWK_ADJ_KBN SWK_ADJ_KBN */
	public void setSWK_ADJ_KBN(int SWK_ADJ_KBN) {
		this.SWK_ADJ_KBN = SWK_ADJ_KBN;
	}

	/** @return SWK_GYO_TEK */
	public String getSWK_GYO_TEK() {
		return SWK_GYO_TEK;
	}

	/** @param SWK_GYO_TEK SWK_GYO_TEK */
	public void setSWK_GYO_TEK(String SWK_GYO_TEK) {
		this.SWK_GYO_TEK = SWK_GYO_TEK;
	}

	/** @return SWK_GYO_TEK_CODE */
	public String getSWK_GYO_TEK_CODE() {
		return SWK_GYO_TEK_CODE;
	}

	/** @param SWK_GYO_TEK_CODE SWK_GYO_TEK_CODE */
	public void setSWK_GYO_TEK_CODE(String SWK_GYO_TEK_CODE) {
		this.SWK_GYO_TEK_CODE = SWK_GYO_TEK_CODE;
	}

	/** @return SWK_AT_KMK_CODE */
	public String getSWK_AT_KMK_CODE() {
		return SWK_AT_KMK_CODE;
	}

	/** @param SWK_AT_KMK_CODE SWK_AT_KMK_CODE */
	public void setSWK_AT_KMK_CODE(String SWK_AT_KMK_CODE) {
		this.SWK_AT_KMK_CODE = SWK_AT_KMK_CODE;
	}

	/** @return SWK_AT_HKM_CODE */
	public String getSWK_AT_HKM_CODE() {
		return SWK_AT_HKM_CODE;
	}

	/** @param SWK_AT_HKM_CODE SWK_AT_HKM_CODE */
	public void setSWK_AT_HKM_CODE(String SWK_AT_HKM_CODE) {
		this.SWK_AT_HKM_CODE = SWK_AT_HKM_CODE;
	}

	/** @return SWK_AT_UKM_CODE */
	public String getSWK_AT_UKM_CODE() {
		return SWK_AT_UKM_CODE;
	}

	/** @param SWK_AT_UKM_CODE SWK_AT_UKM_CODE */
	public void setSWK_AT_UKM_CODE(String SWK_AT_UKM_CODE) {
		this.SWK_AT_UKM_CODE = SWK_AT_UKM_CODE;
	}

	/** @return SWK_IN_KIN */
	public BigDecimal getSWK_IN_KIN() {
		return SWK_IN_KIN;
	}

	/** @param SWK_IN_KIN SWK_IN_KIN */
	public void setSWK_IN_KIN(BigDecimal SWK_IN_KIN) {
		this.SWK_IN_KIN = SWK_IN_KIN;
	}

	/** @return SWK_CUR_RATE */
	public BigDecimal getSWK_CUR_RATE() {
		return SWK_CUR_RATE;
	}

	/** @param SWK_CUR_RATE SWK_CUR_RATE */
	public void setSWK_CUR_RATE(BigDecimal SWK_CUR_RATE) {
		this.SWK_CUR_RATE = SWK_CUR_RATE;
	}

	/** @return SWK_KESI_KBN */
	public String getSWK_KESI_KBN() {
		return SWK_KESI_KBN;
	}

	/** @param SWK_KESI_KBN SWK_KESI_KBN */
	public void setSWK_KESI_KBN(String SWK_KESI_KBN) {
		this.SWK_KESI_KBN = SWK_KESI_KBN;
	}

	/** @return SWK_GYO_NO */
	public String getSWK_GYO_NO() {
		return SWK_GYO_NO;
	}

	/** @param SWK_GYO_NO SWK_GYO_NO */
	public void setSWK_GYO_NO(String SWK_GYO_NO) {
		this.SWK_GYO_NO = SWK_GYO_NO;
	}

}
