package jp.co.zaltefen.trans.account.lm.entity;

import java.math.BigDecimal;
import java.util.Date;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of LM_LOAN_HDR.
 */
public class LM_LOAN_HDR extends TransferBase {

	/** table */
	public static final String TABLE = "LM_LOAN_HDR";

	/** CBK_DEP_CODE */
	protected String CBK_DEP_CODE;

	/** CBK_DEP_NAME */
	protected String CBK_DEP_NAME;

	/** CBK_HKM_CODE */
	protected String CBK_HKM_CODE;

	/** CBK_KMK_CODE */
	protected String CBK_KMK_CODE;

	/** CBK_UKM_CODE */
	protected String CBK_UKM_CODE;

	/** CONTRACT_KBN */
	protected int CONTRACT_KBN;

	/** CUR_DIGIT */
	protected int CUR_DIGIT;

	/** DEP_NAME */
	protected String DEP_NAME;

	/** INP_DATE */
	protected Date INP_DATE;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** KAI_NAME */
	protected String KAI_NAME;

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

	/** LMH_BASE_DAY */
	protected int LMH_BASE_DAY;

	/** LMH_BLN_KBN */
	protected int LMH_BLN_KBN;

	/** LMH_BMN_CODE */
	protected String LMH_BMN_CODE;

	/** LMH_BNK_KBN */
	protected int LMH_BNK_KBN;

	/** LMH_CALC_KBN */
	protected int LMH_CALC_KBN;

	/** LMH_CAPITAL_KBN */
	protected int LMH_CAPITAL_KBN;

	/** LMH_CUR_CODE */
	protected String LMH_CUR_CODE;

	/** LMH_CUR_RATE */
	protected BigDecimal LMH_CUR_RATE;

	/** LMH_CUR_RATE_S */
	protected BigDecimal LMH_CUR_RATE_S;

	/** LMH_CYCLE */
	protected int LMH_CYCLE;

	/** LMH_DEL_FLG */
	protected int LMH_DEL_FLG;

	/** LMH_DEN_DATE */
	protected Date LMH_DEN_DATE;

	/** LMH_DEN_NO */
	protected String LMH_DEN_NO;

	/** LMH_END_DATE */
	protected Date LMH_END_DATE;

	/** LMH_EXCLUSIVE_PRG_ID */
	protected String LMH_EXCLUSIVE_PRG_ID;

	/** LMH_EXCLUSIVE_USR_ID */
	protected String LMH_EXCLUSIVE_USR_ID;

	/** LMH_FRACTION */
	protected int LMH_FRACTION;

	/** LMH_HEN_HOH */
	protected int LMH_HEN_HOH;

	/** LMH_HEN_KBN */
	protected int LMH_HEN_KBN;

	/** LMH_HEN_KIN_1 */
	protected BigDecimal LMH_HEN_KIN_1;

	/** LMH_HEN_KIN_2 */
	protected BigDecimal LMH_HEN_KIN_2;

	/** LMH_HEN_KIN_9 */
	protected BigDecimal LMH_HEN_KIN_9;

	/** LMH_HEN_TERM_DATE */
	protected Date LMH_HEN_TERM_DATE;

	/** LMH_INTEREST_BMN_CODE */
	protected String LMH_INTEREST_BMN_CODE;

	/** LMH_INTEREST_BMN_NAME */
	protected String LMH_INTEREST_BMN_NAME;

	/** LMH_INTEREST_CYCLE */
	protected int LMH_INTEREST_CYCLE;

	/** LMH_INTEREST_END_DATE */
	protected String LMH_INTEREST_END_DATE;

	/** LMH_INTEREST_RATE_KBN */
	protected int LMH_INTEREST_RATE_KBN;

	/** LMH_INTEREST_STR_DATE */
	protected String LMH_INTEREST_STR_DATE;

	/** LMH_INTEREST_UNIT_KBN */
	protected int LMH_INTEREST_UNIT_KBN;

	/** LMH_INT_CON */
	protected int LMH_INT_CON;

	/** LMH_INT_TERM_DATE */
	protected Date LMH_INT_TERM_DATE;

	/** LMH_IN_KIN */
	protected BigDecimal LMH_IN_KIN;

	/** LMH_IPK_KARI_NO */
	protected String LMH_IPK_KARI_NO;

	/** LMH_IPK_KBN */
	protected int LMH_IPK_KBN;

	/** LMH_KARI_DATE */
	protected Date LMH_KARI_DATE;

	/** LMH_KARI_NO */
	protected String LMH_KARI_NO;

	/** LMH_KIN */
	protected BigDecimal LMH_KIN;

	/** LMH_KNR_CODE_1 */
	protected String LMH_KNR_CODE_1;

	/** LMH_KNR_CODE_2 */
	protected String LMH_KNR_CODE_2;

	/** LMH_KNR_CODE_3 */
	protected String LMH_KNR_CODE_3;

	/** LMH_KNR_CODE_4 */
	protected String LMH_KNR_CODE_4;

	/** LMH_KNR_CODE_5 */
	protected String LMH_KNR_CODE_5;

	/** LMH_KNR_CODE_6 */
	protected String LMH_KNR_CODE_6;

	/** LMH_KNR_NO */
	protected String LMH_KNR_NO;

	/** LMH_KOZA_CODE */
	protected String LMH_KOZA_CODE;

	/** LMH_MEMO */
	protected String LMH_MEMO;

	/** LMH_MOTO_NO */
	protected String LMH_MOTO_NO;

	/** LMH_ORI_IN_KIN */
	protected BigDecimal LMH_ORI_IN_KIN;

	/** LMH_RATE */
	protected BigDecimal LMH_RATE;

	/** LMH_ROLL_KBN */
	protected int LMH_ROLL_KBN;

	/** LMH_SPRD_RATE */
	protected BigDecimal LMH_SPRD_RATE;

	/** LMH_STR_DATE */
	protected Date LMH_STR_DATE;

	/** LMH_SWAP_KBN */
	protected int LMH_SWAP_KBN;

	/** LMH_TEK */
	protected String LMH_TEK;

	/** LMH_TRI_CODE */
	protected String LMH_TRI_CODE;

	/** LMH_USE_CODE */
	protected String LMH_USE_CODE;

	/** LM_KEY_RATE_KBN */
	protected int LM_KEY_RATE_KBN;

	/** LM_TANPO_KBN */
	protected int LM_TANPO_KBN;

	/** LONG_SHORT_KBN */
	protected int LONG_SHORT_KBN;

	/** PRG_ID */
	protected String PRG_ID;

	/** SIMULATION_KBN */
	protected int SIMULATION_KBN;

	/** TRI_NAME */
	protected String TRI_NAME;

	/** UPD_DATE */
	protected Date UPD_DATE;

	/** USE_NAME */
	protected String USE_NAME;

	/** USR_ID */
	protected String USR_ID;

	/** LMH_TRI_OBJ */
	protected TRI_MST LMH_TRI_OBJ;

	/** LMH_USE_OBJ */
	protected LM_USE_MST LMH_USE_OBJ;

	/** LMH_BMN_OBJ */
	protected BMN_MST LMH_BMN_OBJ;

	/** LMH_CBK_OBJ */
	protected AP_CBK_MST LMH_CBK_OBJ;

	/** LMH_KNR_OBJ_1 */
	protected KNR1_MST LMH_KNR_OBJ_1;

	/** LMH_KNR_OBJ_2 */
	protected KNR2_MST LMH_KNR_OBJ_2;

	/** LMH_KNR_OBJ_3 */
	protected KNR3_MST LMH_KNR_OBJ_3;

	/** LMH_KNR_OBJ_4 */
	protected KNR4_MST LMH_KNR_OBJ_4;

	/** LMH_KNR_OBJ_5 */
	protected KNR5_MST LMH_KNR_OBJ_5;

	/** LMH_KNR_OBJ_6 */
	protected KNR6_MST LMH_KNR_OBJ_6;

	/** DEC_KETA */
	protected int DEC_KETA;

	/** SIMULATION */
	protected String SIMULATION;

	/** @return CBK_DEP_CODE */
	public String getCBK_DEP_CODE() {
		return CBK_DEP_CODE;
	}

	/** @param CBK_DEP_CODE CBK_DEP_CODE */
	public void setCBK_DEP_CODE(String CBK_DEP_CODE) {
		this.CBK_DEP_CODE = CBK_DEP_CODE;
	}

	/** @return CBK_DEP_NAME */
	public String getCBK_DEP_NAME() {
		return CBK_DEP_NAME;
	}

	/** @param CBK_DEP_NAME CBK_DEP_NAME */
	public void setCBK_DEP_NAME(String CBK_DEP_NAME) {
		this.CBK_DEP_NAME = CBK_DEP_NAME;
	}

	/** @return CBK_HKM_CODE */
	public String getCBK_HKM_CODE() {
		return CBK_HKM_CODE;
	}

	/** @param CBK_HKM_CODE CBK_HKM_CODE */
	public void setCBK_HKM_CODE(String CBK_HKM_CODE) {
		this.CBK_HKM_CODE = CBK_HKM_CODE;
	}

	/** @return CBK_KMK_CODE */
	public String getCBK_KMK_CODE() {
		return CBK_KMK_CODE;
	}

	/** @param CBK_KMK_CODE CBK_KMK_CODE */
	public void setCBK_KMK_CODE(String CBK_KMK_CODE) {
		this.CBK_KMK_CODE = CBK_KMK_CODE;
	}

	/** @return CBK_UKM_CODE */
	public String getCBK_UKM_CODE() {
		return CBK_UKM_CODE;
	}

	/** @param CBK_UKM_CODE CBK_UKM_CODE */
	public void setCBK_UKM_CODE(String CBK_UKM_CODE) {
		this.CBK_UKM_CODE = CBK_UKM_CODE;
	}

	/** @return CONTRACT_KBN */
	public int getCONTRACT_KBN() {
		return CONTRACT_KBN;
	}

	/** @param CONTRACT_KBN CONTRACT_KBN */
	public void setCONTRACT_KBN(int CONTRACT_KBN) {
		this.CONTRACT_KBN = CONTRACT_KBN;
	}

	/** @return CUR_DIGIT */
	public int getCUR_DIGIT() {
		return CUR_DIGIT;
	}

	/** @param CUR_DIGIT CUR_DIGIT */
	public void setCUR_DIGIT(int CUR_DIGIT) {
		this.CUR_DIGIT = CUR_DIGIT;
	}

	/** @return DEP_NAME */
	public String getDEP_NAME() {
		return DEP_NAME;
	}

	/** @param DEP_NAME DEP_NAME */
	public void setDEP_NAME(String DEP_NAME) {
		this.DEP_NAME = DEP_NAME;
	}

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

	/** @return KAI_NAME */
	public String getKAI_NAME() {
		return KAI_NAME;
	}

	/** @param KAI_NAME KAI_NAME */
	public void setKAI_NAME(String KAI_NAME) {
		this.KAI_NAME = KAI_NAME;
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

	/** @return LMH_BASE_DAY */
	public int getLMH_BASE_DAY() {
		return LMH_BASE_DAY;
	}

	/** @param LMH_BASE_DAY LMH_BASE_DAY */
	public void setLMH_BASE_DAY(int LMH_BASE_DAY) {
		this.LMH_BASE_DAY = LMH_BASE_DAY;
	}

	/** @return LMH_BLN_KBN */
	public int getLMH_BLN_KBN() {
		return LMH_BLN_KBN;
	}

	/** @param LMH_BLN_KBN LMH_BLN_KBN */
	public void setLMH_BLN_KBN(int LMH_BLN_KBN) {
		this.LMH_BLN_KBN = LMH_BLN_KBN;
	}

	/** @return LMH_BMN_CODE */
	public String getLMH_BMN_CODE() {
		return LMH_BMN_CODE;
	}

	/** @param LMH_BMN_CODE LMH_BMN_CODE */
	public void setLMH_BMN_CODE(String LMH_BMN_CODE) {
		this.LMH_BMN_CODE = LMH_BMN_CODE;
	}

	/** @return LMH_BNK_KBN */
	public int getLMH_BNK_KBN() {
		return LMH_BNK_KBN;
	}

	/** @param LMH_BNK_KBN LMH_BNK_KBN */
	public void setLMH_BNK_KBN(int LMH_BNK_KBN) {
		this.LMH_BNK_KBN = LMH_BNK_KBN;
	}

	/** @return LMH_CALC_KBN */
	public int getLMH_CALC_KBN() {
		return LMH_CALC_KBN;
	}

	/** @param LMH_CALC_KBN LMH_CALC_KBN */
	public void setLMH_CALC_KBN(int LMH_CALC_KBN) {
		this.LMH_CALC_KBN = LMH_CALC_KBN;
	}

	/** @return LMH_CAPITAL_KBN */
	public int getLMH_CAPITAL_KBN() {
		return LMH_CAPITAL_KBN;
	}

	/** @param LMH_CAPITAL_KBN LMH_CAPITAL_KBN */
	public void setLMH_CAPITAL_KBN(int LMH_CAPITAL_KBN) {
		this.LMH_CAPITAL_KBN = LMH_CAPITAL_KBN;
	}

	/** @return LMH_CUR_CODE */
	public String getLMH_CUR_CODE() {
		return LMH_CUR_CODE;
	}

	/** @param LMH_CUR_CODE LMH_CUR_CODE */
	public void setLMH_CUR_CODE(String LMH_CUR_CODE) {
		this.LMH_CUR_CODE = LMH_CUR_CODE;
	}

	/** @return LMH_CUR_RATE */
	public BigDecimal getLMH_CUR_RATE() {
		return LMH_CUR_RATE;
	}

	/** @param LMH_CUR_RATE LMH_CUR_RATE */
	public void setLMH_CUR_RATE(BigDecimal LMH_CUR_RATE) {
		this.LMH_CUR_RATE = LMH_CUR_RATE;
	}

	/** @return LMH_CUR_RATE_S */
	public BigDecimal getLMH_CUR_RATE_S() {
		return LMH_CUR_RATE_S;
	}

	/** @param LMH_CUR_RATE_S LMH_CUR_RATE_S */
	public void setLMH_CUR_RATE_S(BigDecimal LMH_CUR_RATE_S) {
		this.LMH_CUR_RATE_S = LMH_CUR_RATE_S;
	}

	/** @return LMH_CYCLE */
	public int getLMH_CYCLE() {
		return LMH_CYCLE;
	}

	/** @param LMH_CYCLE LMH_CYCLE */
	public void setLMH_CYCLE(int LMH_CYCLE) {
		this.LMH_CYCLE = LMH_CYCLE;
	}

	/** @return LMH_DEL_FLG */
	public int getLMH_DEL_FLG() {
		return LMH_DEL_FLG;
	}

	/** @param LMH_DEL_FLG LMH_DEL_FLG */
	public void setLMH_DEL_FLG(int LMH_DEL_FLG) {
		this.LMH_DEL_FLG = LMH_DEL_FLG;
	}

	/** @return LMH_DEN_DATE */
	public Date getLMH_DEN_DATE() {
		return LMH_DEN_DATE;
	}

	/** @param LMH_DEN_DATE LMH_DEN_DATE */
	public void setLMH_DEN_DATE(Date LMH_DEN_DATE) {
		this.LMH_DEN_DATE = LMH_DEN_DATE;
	}

	/** @return LMH_DEN_NO */
	public String getLMH_DEN_NO() {
		return LMH_DEN_NO;
	}

	/** @param LMH_DEN_NO LMH_DEN_NO */
	public void setLMH_DEN_NO(String LMH_DEN_NO) {
		this.LMH_DEN_NO = LMH_DEN_NO;
	}

	/** @return LMH_END_DATE */
	public Date getLMH_END_DATE() {
		return LMH_END_DATE;
	}

	/** @param LMH_END_DATE LMH_END_DATE */
	public void setLMH_END_DATE(Date LMH_END_DATE) {
		this.LMH_END_DATE = LMH_END_DATE;
	}

	/** @return LMH_EXCLUSIVE_PRG_ID */
	public String getLMH_EXCLUSIVE_PRG_ID() {
		return LMH_EXCLUSIVE_PRG_ID;
	}

	/** @param LMH_EXCLUSIVE_PRG_ID LMH_EXCLUSIVE_PRG_ID */
	public void setLMH_EXCLUSIVE_PRG_ID(String LMH_EXCLUSIVE_PRG_ID) {
		this.LMH_EXCLUSIVE_PRG_ID = LMH_EXCLUSIVE_PRG_ID;
	}

	/** @return LMH_EXCLUSIVE_USR_ID */
	public String getLMH_EXCLUSIVE_USR_ID() {
		return LMH_EXCLUSIVE_USR_ID;
	}

	/** @param LMH_EXCLUSIVE_USR_ID LMH_EXCLUSIVE_USR_ID */
	public void setLMH_EXCLUSIVE_USR_ID(String LMH_EXCLUSIVE_USR_ID) {
		this.LMH_EXCLUSIVE_USR_ID = LMH_EXCLUSIVE_USR_ID;
	}

	/** @return LMH_FRACTION */
	public int getLMH_FRACTION() {
		return LMH_FRACTION;
	}

	/** @param LMH_FRACTION LMH_FRACTION */
	public void setLMH_FRACTION(int LMH_FRACTION) {
		this.LMH_FRACTION = LMH_FRACTION;
	}

	/** @return LMH_HEN_HOH */
	public int getLMH_HEN_HOH() {
		return LMH_HEN_HOH;
	}

	/** @param LMH_HEN_HOH LMH_HEN_HOH */
	public void setLMH_HEN_HOH(int LMH_HEN_HOH) {
		this.LMH_HEN_HOH = LMH_HEN_HOH;
	}

	/** @return LMH_HEN_KBN */
	public int getLMH_HEN_KBN() {
		return LMH_HEN_KBN;
	}

	/** @param LMH_HEN_KBN LMH_HEN_KBN */
	public void setLMH_HEN_KBN(int LMH_HEN_KBN) {
		this.LMH_HEN_KBN = LMH_HEN_KBN;
	}

	/** @return LMH_HEN_KIN_1 */
	public BigDecimal getLMH_HEN_KIN_1() {
		return LMH_HEN_KIN_1;
	}

	/** @param LMH_HEN_KIN_1 LMH_HEN_KIN_1 */
	public void setLMH_HEN_KIN_1(BigDecimal LMH_HEN_KIN_1) {
		this.LMH_HEN_KIN_1 = LMH_HEN_KIN_1;
	}

	/** @return LMH_HEN_KIN_2 */
	public BigDecimal getLMH_HEN_KIN_2() {
		return LMH_HEN_KIN_2;
	}

	/** @param LMH_HEN_KIN_2 LMH_HEN_KIN_2 */
	public void setLMH_HEN_KIN_2(BigDecimal LMH_HEN_KIN_2) {
		this.LMH_HEN_KIN_2 = LMH_HEN_KIN_2;
	}

	/** @return LMH_HEN_KIN_9 */
	public BigDecimal getLMH_HEN_KIN_9() {
		return LMH_HEN_KIN_9;
	}

	/** @param LMH_HEN_KIN_9 LMH_HEN_KIN_9 */
	public void setLMH_HEN_KIN_9(BigDecimal LMH_HEN_KIN_9) {
		this.LMH_HEN_KIN_9 = LMH_HEN_KIN_9;
	}

	/** @return LMH_HEN_TERM_DATE */
	public Date getLMH_HEN_TERM_DATE() {
		return LMH_HEN_TERM_DATE;
	}

	/** @param LMH_HEN_TERM_DATE LMH_HEN_TERM_DATE */
	public void setLMH_HEN_TERM_DATE(Date LMH_HEN_TERM_DATE) {
		this.LMH_HEN_TERM_DATE = LMH_HEN_TERM_DATE;
	}

	/** @return LMH_INTEREST_BMN_CODE */
	public String getLMH_INTEREST_BMN_CODE() {
		return LMH_INTEREST_BMN_CODE;
	}

	/** @param LMH_INTEREST_BMN_CODE LMH_INTEREST_BMN_CODE */
	public void setLMH_INTEREST_BMN_CODE(String LMH_INTEREST_BMN_CODE) {
		this.LMH_INTEREST_BMN_CODE = LMH_INTEREST_BMN_CODE;
	}

	/** @return LMH_INTEREST_BMN_NAME */
	public String getLMH_INTEREST_BMN_NAME() {
		return LMH_INTEREST_BMN_NAME;
	}

	/** @param LMH_INTEREST_BMN_NAME LMH_INTEREST_BMN_NAME */
	public void setLMH_INTEREST_BMN_NAME(String LMH_INTEREST_BMN_NAME) {
		this.LMH_INTEREST_BMN_NAME = LMH_INTEREST_BMN_NAME;
	}

	/** @return LMH_INTEREST_CYCLE */
	public int getLMH_INTEREST_CYCLE() {
		return LMH_INTEREST_CYCLE;
	}

	/** @param LMH_INTEREST_CYCLE LMH_INTEREST_CYCLE */
	public void setLMH_INTEREST_CYCLE(int LMH_INTEREST_CYCLE) {
		this.LMH_INTEREST_CYCLE = LMH_INTEREST_CYCLE;
	}

	/** @return LMH_INTEREST_END_DATE */
	public String getLMH_INTEREST_END_DATE() {
		return LMH_INTEREST_END_DATE;
	}

	/** @param LMH_INTEREST_END_DATE LMH_INTEREST_END_DATE */
	public void setLMH_INTEREST_END_DATE(String LMH_INTEREST_END_DATE) {
		this.LMH_INTEREST_END_DATE = LMH_INTEREST_END_DATE;
	}

	/** @return LMH_INTEREST_RATE_KBN */
	public int getLMH_INTEREST_RATE_KBN() {
		return LMH_INTEREST_RATE_KBN;
	}

	/** @param LMH_INTEREST_RATE_KBN LMH_INTEREST_RATE_KBN */
	public void setLMH_INTEREST_RATE_KBN(int LMH_INTEREST_RATE_KBN) {
		this.LMH_INTEREST_RATE_KBN = LMH_INTEREST_RATE_KBN;
	}

	/** @return LMH_INTEREST_STR_DATE */
	public String getLMH_INTEREST_STR_DATE() {
		return LMH_INTEREST_STR_DATE;
	}

	/** @param LMH_INTEREST_STR_DATE LMH_INTEREST_STR_DATE */
	public void setLMH_INTEREST_STR_DATE(String LMH_INTEREST_STR_DATE) {
		this.LMH_INTEREST_STR_DATE = LMH_INTEREST_STR_DATE;
	}

	/** @return LMH_INTEREST_UNIT_KBN */
	public int getLMH_INTEREST_UNIT_KBN() {
		return LMH_INTEREST_UNIT_KBN;
	}

	/** @param LMH_INTEREST_UNIT_KBN LMH_INTEREST_UNIT_KBN */
	public void setLMH_INTEREST_UNIT_KBN(int LMH_INTEREST_UNIT_KBN) {
		this.LMH_INTEREST_UNIT_KBN = LMH_INTEREST_UNIT_KBN;
	}

	/** @return LMH_INT_CON */
	public int getLMH_INT_CON() {
		return LMH_INT_CON;
	}

	/** @param LMH_INT_CON LMH_INT_CON */
	public void setLMH_INT_CON(int LMH_INT_CON) {
		this.LMH_INT_CON = LMH_INT_CON;
	}

	/** @return LMH_INT_TERM_DATE */
	public Date getLMH_INT_TERM_DATE() {
		return LMH_INT_TERM_DATE;
	}

	/** @param LMH_INT_TERM_DATE LMH_INT_TERM_DATE */
	public void setLMH_INT_TERM_DATE(Date LMH_INT_TERM_DATE) {
		this.LMH_INT_TERM_DATE = LMH_INT_TERM_DATE;
	}

	/** @return LMH_IN_KIN */
	public BigDecimal getLMH_IN_KIN() {
		return LMH_IN_KIN;
	}

	/** @param LMH_IN_KIN LMH_IN_KIN */
	public void setLMH_IN_KIN(BigDecimal LMH_IN_KIN) {
		this.LMH_IN_KIN = LMH_IN_KIN;
	}

	/** @return LMH_IPK_KARI_NO */
	public String getLMH_IPK_KARI_NO() {
		return LMH_IPK_KARI_NO;
	}

	/** @param LMH_IPK_KARI_NO LMH_IPK_KARI_NO */
	public void setLMH_IPK_KARI_NO(String LMH_IPK_KARI_NO) {
		this.LMH_IPK_KARI_NO = LMH_IPK_KARI_NO;
	}

	/** @return LMH_IPK_KBN */
	public int getLMH_IPK_KBN() {
		return LMH_IPK_KBN;
	}

	/** @param LMH_IPK_KBN LMH_IPK_KBN */
	public void setLMH_IPK_KBN(int LMH_IPK_KBN) {
		this.LMH_IPK_KBN = LMH_IPK_KBN;
	}

	/** @return LMH_KARI_DATE */
	public Date getLMH_KARI_DATE() {
		return LMH_KARI_DATE;
	}

	/** @param LMH_KARI_DATE LMH_KARI_DATE */
	public void setLMH_KARI_DATE(Date LMH_KARI_DATE) {
		this.LMH_KARI_DATE = LMH_KARI_DATE;
	}

	/** @return LMH_KARI_NO */
	public String getLMH_KARI_NO() {
		return LMH_KARI_NO;
	}

	/** @param LMH_KARI_NO LMH_KARI_NO */
	public void setLMH_KARI_NO(String LMH_KARI_NO) {
		this.LMH_KARI_NO = LMH_KARI_NO;
	}

	/** @return LMH_KIN */
	public BigDecimal getLMH_KIN() {
		return LMH_KIN;
	}

	/** @param LMH_KIN LMH_KIN */
	public void setLMH_KIN(BigDecimal LMH_KIN) {
		this.LMH_KIN = LMH_KIN;
	}

	/** @return LMH_KNR_CODE_1 */
	public String getLMH_KNR_CODE_1() {
		return LMH_KNR_CODE_1;
	}

	/** @param LMH_KNR_CODE_1 LMH_KNR_CODE_1 */
	public void setLMH_KNR_CODE_1(String LMH_KNR_CODE_1) {
		this.LMH_KNR_CODE_1 = LMH_KNR_CODE_1;
	}

	/** @return LMH_KNR_CODE_2 */
	public String getLMH_KNR_CODE_2() {
		return LMH_KNR_CODE_2;
	}

	/** @param LMH_KNR_CODE_2 LMH_KNR_CODE_2 */
	public void setLMH_KNR_CODE_2(String LMH_KNR_CODE_2) {
		this.LMH_KNR_CODE_2 = LMH_KNR_CODE_2;
	}

	/** @return LMH_KNR_CODE_3 */
	public String getLMH_KNR_CODE_3() {
		return LMH_KNR_CODE_3;
	}

	/** @param LMH_KNR_CODE_3 LMH_KNR_CODE_3 */
	public void setLMH_KNR_CODE_3(String LMH_KNR_CODE_3) {
		this.LMH_KNR_CODE_3 = LMH_KNR_CODE_3;
	}

	/** @return LMH_KNR_CODE_4 */
	public String getLMH_KNR_CODE_4() {
		return LMH_KNR_CODE_4;
	}

	/** @param LMH_KNR_CODE_4 LMH_KNR_CODE_4 */
	public void setLMH_KNR_CODE_4(String LMH_KNR_CODE_4) {
		this.LMH_KNR_CODE_4 = LMH_KNR_CODE_4;
	}

	/** @return LMH_KNR_CODE_5 */
	public String getLMH_KNR_CODE_5() {
		return LMH_KNR_CODE_5;
	}

	/** @param LMH_KNR_CODE_5 LMH_KNR_CODE_5 */
	public void setLMH_KNR_CODE_5(String LMH_KNR_CODE_5) {
		this.LMH_KNR_CODE_5 = LMH_KNR_CODE_5;
	}

	/** @return LMH_KNR_CODE_6 */
	public String getLMH_KNR_CODE_6() {
		return LMH_KNR_CODE_6;
	}

	/** @param LMH_KNR_CODE_6 LMH_KNR_CODE_6 */
	public void setLMH_KNR_CODE_6(String LMH_KNR_CODE_6) {
		this.LMH_KNR_CODE_6 = LMH_KNR_CODE_6;
	}

	/** @return LMH_KNR_NO */
	public String getLMH_KNR_NO() {
		return LMH_KNR_NO;
	}

	/** @param LMH_KNR_NO LMH_KNR_NO */
	public void setLMH_KNR_NO(String LMH_KNR_NO) {
		this.LMH_KNR_NO = LMH_KNR_NO;
	}

	/** @return LMH_KOZA_CODE */
	public String getLMH_KOZA_CODE() {
		return LMH_KOZA_CODE;
	}

	/** @param LMH_KOZA_CODE LMH_KOZA_CODE */
	public void setLMH_KOZA_CODE(String LMH_KOZA_CODE) {
		this.LMH_KOZA_CODE = LMH_KOZA_CODE;
	}

	/** @return LMH_MEMO */
	public String getLMH_MEMO() {
		return LMH_MEMO;
	}

	/** @param LMH_MEMO LMH_MEMO */
	public void setLMH_MEMO(String LMH_MEMO) {
		this.LMH_MEMO = LMH_MEMO;
	}

	/** @return LMH_MOTO_NO */
	public String getLMH_MOTO_NO() {
		return LMH_MOTO_NO;
	}

	/** @param LMH_MOTO_NO LMH_MOTO_NO */
	public void setLMH_MOTO_NO(String LMH_MOTO_NO) {
		this.LMH_MOTO_NO = LMH_MOTO_NO;
	}

	/** @return LMH_ORI_IN_KIN */
	public BigDecimal getLMH_ORI_IN_KIN() {
		return LMH_ORI_IN_KIN;
	}

	/** @param LMH_ORI_IN_KIN LMH_ORI_IN_KIN */
	public void setLMH_ORI_IN_KIN(BigDecimal LMH_ORI_IN_KIN) {
		this.LMH_ORI_IN_KIN = LMH_ORI_IN_KIN;
	}

	/** @return LMH_RATE */
	public BigDecimal getLMH_RATE() {
		return LMH_RATE;
	}

	/** @param LMH_RATE LMH_RATE */
	public void setLMH_RATE(BigDecimal LMH_RATE) {
		this.LMH_RATE = LMH_RATE;
	}

	/** @return LMH_ROLL_KBN */
	public int getLMH_ROLL_KBN() {
		return LMH_ROLL_KBN;
	}

	/** @param LMH_ROLL_KBN LMH_ROLL_KBN */
	public void setLMH_ROLL_KBN(int LMH_ROLL_KBN) {
		this.LMH_ROLL_KBN = LMH_ROLL_KBN;
	}

	/** @return LMH_SPRD_RATE */
	public BigDecimal getLMH_SPRD_RATE() {
		return LMH_SPRD_RATE;
	}

	/** @param LMH_SPRD_RATE LMH_SPRD_RATE */
	public void setLMH_SPRD_RATE(BigDecimal LMH_SPRD_RATE) {
		this.LMH_SPRD_RATE = LMH_SPRD_RATE;
	}

	/** @return LMH_STR_DATE */
	public Date getLMH_STR_DATE() {
		return LMH_STR_DATE;
	}

	/** @param LMH_STR_DATE LMH_STR_DATE */
	public void setLMH_STR_DATE(Date LMH_STR_DATE) {
		this.LMH_STR_DATE = LMH_STR_DATE;
	}

	/** @return LMH_SWAP_KBN */
	public int getLMH_SWAP_KBN() {
		return LMH_SWAP_KBN;
	}

	/** @param LMH_SWAP_KBN LMH_SWAP_KBN */
	public void setLMH_SWAP_KBN(int LMH_SWAP_KBN) {
		this.LMH_SWAP_KBN = LMH_SWAP_KBN;
	}

	/** @return LMH_TEK */
	public String getLMH_TEK() {
		return LMH_TEK;
	}

	/** @param LMH_TEK LMH_TEK */
	public void setLMH_TEK(String LMH_TEK) {
		this.LMH_TEK = LMH_TEK;
	}

	/** @return LMH_TRI_CODE */
	public String getLMH_TRI_CODE() {
		return LMH_TRI_CODE;
	}

	/** @param LMH_TRI_CODE LMH_TRI_CODE */
	public void setLMH_TRI_CODE(String LMH_TRI_CODE) {
		this.LMH_TRI_CODE = LMH_TRI_CODE;
	}

	/** @return LMH_USE_CODE */
	public String getLMH_USE_CODE() {
		return LMH_USE_CODE;
	}

	/** @param LMH_USE_CODE LMH_USE_CODE */
	public void setLMH_USE_CODE(String LMH_USE_CODE) {
		this.LMH_USE_CODE = LMH_USE_CODE;
	}

	/** @return LM_KEY_RATE_KBN */
	public int getLM_KEY_RATE_KBN() {
		return LM_KEY_RATE_KBN;
	}

	/** @param LM_KEY_RATE_KBN LM_KEY_RATE_KBN */
	public void setLM_KEY_RATE_KBN(int LM_KEY_RATE_KBN) {
		this.LM_KEY_RATE_KBN = LM_KEY_RATE_KBN;
	}

	/** @return LM_TANPO_KBN */
	public int getLM_TANPO_KBN() {
		return LM_TANPO_KBN;
	}

	/** @param LM_TANPO_KBN LM_TANPO_KBN */
	public void setLM_TANPO_KBN(int LM_TANPO_KBN) {
		this.LM_TANPO_KBN = LM_TANPO_KBN;
	}

	/** @return LONG_SHORT_KBN */
	public int getLONG_SHORT_KBN() {
		return LONG_SHORT_KBN;
	}

	/** @param LONG_SHORT_KBN LONG_SHORT_KBN */
	public void setLONG_SHORT_KBN(int LONG_SHORT_KBN) {
		this.LONG_SHORT_KBN = LONG_SHORT_KBN;
	}

	/** @return PRG_ID */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/** @param PRG_ID PRG_ID */
	public void setPRG_ID(String PRG_ID) {
		this.PRG_ID = PRG_ID;
	}

	/** @return SIMULATION_KBN */
	public int getSIMULATION_KBN() {
		return SIMULATION_KBN;
	}

	/** @param SIMULATION_KBN SIMULATION_KBN */
	public void setSIMULATION_KBN(int SIMULATION_KBN) {
		this.SIMULATION_KBN = SIMULATION_KBN;
	}

	/** @return TRI_NAME */
	public String getTRI_NAME() {
		return TRI_NAME;
	}

	/** @param TRI_NAME TRI_NAME */
	public void setTRI_NAME(String TRI_NAME) {
		this.TRI_NAME = TRI_NAME;
	}

	/** @return UPD_DATE */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/** @param UPD_DATE UPD_DATE */
	public void setUPD_DATE(Date UPD_DATE) {
		this.UPD_DATE = UPD_DATE;
	}

	/** @return USE_NAME */
	public String getUSE_NAME() {
		return USE_NAME;
	}

	/** @param USE_NAME USE_NAME */
	public void setUSE_NAME(String USE_NAME) {
		this.USE_NAME = USE_NAME;
	}

	/** @return USR_ID */
	public String getUSR_ID() {
		return USR_ID;
	}

	/** @param USR_ID USR_ID */
	public void setUSR_ID(String USR_ID) {
		this.USR_ID = USR_ID;
	}

	/** @return LMH_TRI_OBJ */
	public TRI_MST getLMH_TRI_OBJ() {
		return LMH_TRI_OBJ;
	}

	/** @param LMH_TRI_OBJ LMH_TRI_OBJ */
	public void setLMH_TRI_OBJ(TRI_MST LMH_TRI_OBJ) {
		this.LMH_TRI_OBJ = LMH_TRI_OBJ;
	}

	/** @return LMH_USE_OBJ */
	public LM_USE_MST getLMH_USE_OBJ() {
		return LMH_USE_OBJ;
	}

	/** @param LMH_USE_OBJ LMH_USE_OBJ */
	public void setLMH_USE_OBJ(LM_USE_MST LMH_USE_OBJ) {
		this.LMH_USE_OBJ = LMH_USE_OBJ;
	}

	/** @return LMH_BMN_OBJ */
	public BMN_MST getLMH_BMN_OBJ() {
		return LMH_BMN_OBJ;
	}

	/** @param LMH_BMN_OBJ LMH_BMN_OBJ */
	public void setLMH_BMN_OBJ(BMN_MST LMH_BMN_OBJ) {
		this.LMH_BMN_OBJ = LMH_BMN_OBJ;
	}

	/** @return LMH_CBK_OBJ */
	public AP_CBK_MST getLMH_CBK_OBJ() {
		return LMH_CBK_OBJ;
	}

	/** @param LMH_CBK_OBJ LMH_CBK_OBJ */
	public void setLMH_CBK_OBJ(AP_CBK_MST LMH_CBK_OBJ) {
		this.LMH_CBK_OBJ = LMH_CBK_OBJ;
	}

	/** @return LMH_KNR_OBJ_1 */
	public KNR1_MST getLMH_KNR_OBJ_1() {
		return LMH_KNR_OBJ_1;
	}

	/** @param LMH_KNR_OBJ_1 LMH_KNR_OBJ_1 */
	public void setLMH_KNR_OBJ_1(KNR1_MST LMH_KNR_OBJ_1) {
		this.LMH_KNR_OBJ_1 = LMH_KNR_OBJ_1;
	}

	/** @return LMH_KNR_OBJ_2 */
	public KNR2_MST getLMH_KNR_OBJ_2() {
		return LMH_KNR_OBJ_2;
	}

	/** @param LMH_KNR_OBJ_2 LMH_KNR_OBJ_2 */
	public void setLMH_KNR_OBJ_2(KNR2_MST LMH_KNR_OBJ_2) {
		this.LMH_KNR_OBJ_2 = LMH_KNR_OBJ_2;
	}

	/** @return LMH_KNR_OBJ_3 */
	public KNR3_MST getLMH_KNR_OBJ_3() {
		return LMH_KNR_OBJ_3;
	}

	/** @param LMH_KNR_OBJ_3 LMH_KNR_OBJ_3 */
	public void setLMH_KNR_OBJ_3(KNR3_MST LMH_KNR_OBJ_3) {
		this.LMH_KNR_OBJ_3 = LMH_KNR_OBJ_3;
	}

	/** @return LMH_KNR_OBJ_4 */
	public KNR4_MST getLMH_KNR_OBJ_4() {
		return LMH_KNR_OBJ_4;
	}

	/** @param LMH_KNR_OBJ_4 LMH_KNR_OBJ_4 */
	public void setLMH_KNR_OBJ_4(KNR4_MST LMH_KNR_OBJ_4) {
		this.LMH_KNR_OBJ_4 = LMH_KNR_OBJ_4;
	}

	/** @return LMH_KNR_OBJ_5 */
	public KNR5_MST getLMH_KNR_OBJ_5() {
		return LMH_KNR_OBJ_5;
	}

	/** @param LMH_KNR_OBJ_5 LMH_KNR_OBJ_5 */
	public void setLMH_KNR_OBJ_5(KNR5_MST LMH_KNR_OBJ_5) {
		this.LMH_KNR_OBJ_5 = LMH_KNR_OBJ_5;
	}

	/** @return LMH_KNR_OBJ_6 */
	public KNR6_MST getLMH_KNR_OBJ_6() {
		return LMH_KNR_OBJ_6;
	}

	/** @param LMH_KNR_OBJ_6 LMH_KNR_OBJ_6 */
	public void setLMH_KNR_OBJ_6(KNR6_MST LMH_KNR_OBJ_6) {
		this.LMH_KNR_OBJ_6 = LMH_KNR_OBJ_6;
	}

	/** @return DEC_KETA */
	public int getDEC_KETA() {
		return DEC_KETA;
	}

	/** @param DEC_KETA DEC_KETA */
	public void setDEC_KETA(int DEC_KETA) {
		this.DEC_KETA = DEC_KETA;
	}

	/** @return SIMULATION */
	public String getSIMULATION() {
		return SIMULATION;
	}

	/** @param SIMULATION SIMULATION */
	public void setSIMULATION(String SIMULATION) {
		this.SIMULATION = SIMULATION;
	}
}
