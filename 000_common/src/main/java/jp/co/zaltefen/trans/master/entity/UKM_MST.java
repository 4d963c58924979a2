package jp.co.zaltefen.trans.master.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of UKM_MST.
 */
public class UKM_MST extends TransferBase {

	/** table */
	public static final String TABLE = "UKM_MST";

	/** EMP_CODE_FLG */
	protected int EMP_CODE_FLG;

	/** END_DATE */
	protected Date END_DATE;

	/** EXC_FLG */
	protected int EXC_FLG;

	/** HKM_CODE */
	protected String HKM_CODE;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** KMK_CODE */
	protected String KMK_CODE;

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

	/** TRI_CODE_FLG */
	protected int TRI_CODE_FLG;

	/** UKM_CODE */
	protected String UKM_CODE;

	/** UKM_NAME */
	protected String UKM_NAME;

	/** UKM_NAME_K */
	protected String UKM_NAME_K;

	/** UKM_NAME_S */
	protected String UKM_NAME_S;

	/** ZEI_CODE */
	protected String ZEI_CODE;

	/** MCR_FLG */
	protected int MCR_FLG;

	/** SIR_ZEI_FLG */
	protected int SIR_ZEI_FLG;

	/** URI_ZEI_FLG */
	protected int URI_ZEI_FLG;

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

	/** @return HKM_CODE */
	public String getHKM_CODE() {
		return HKM_CODE;
	}

	/** @param HKM_CODE HKM_CODE */
	public void setHKM_CODE(String HKM_CODE) {
		this.HKM_CODE = HKM_CODE;
	}

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return KMK_CODE */
	public String getKMK_CODE() {
		return KMK_CODE;
	}

	/** @param KMK_CODE KMK_CODE */
	public void setKMK_CODE(String KMK_CODE) {
		this.KMK_CODE = KMK_CODE;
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

	/** @return TRI_CODE_FLG */
	public int getTRI_CODE_FLG() {
		return TRI_CODE_FLG;
	}

	/** @param TRI_CODE_FLG TRI_CODE_FLG */
	public void setTRI_CODE_FLG(int TRI_CODE_FLG) {
		this.TRI_CODE_FLG = TRI_CODE_FLG;
	}

	/** @return UKM_CODE */
	public String getUKM_CODE() {
		return UKM_CODE;
	}

	/** @param UKM_CODE UKM_CODE */
	public void setUKM_CODE(String UKM_CODE) {
		this.UKM_CODE = UKM_CODE;
	}

	/** @return UKM_NAME */
	public String getUKM_NAME() {
		return UKM_NAME;
	}

	/** @param UKM_NAME UKM_NAME */
	public void setUKM_NAME(String UKM_NAME) {
		this.UKM_NAME = UKM_NAME;
	}

	/** @return UKM_NAME_K */
	public String getUKM_NAME_K() {
		return UKM_NAME_K;
	}

	/** @param UKM_NAME_K UKM_NAME_K */
	public void setUKM_NAME_K(String UKM_NAME_K) {
		this.UKM_NAME_K = UKM_NAME_K;
	}

	/** @return UKM_NAME_S */
	public String getUKM_NAME_S() {
		return UKM_NAME_S;
	}

	/** @param UKM_NAME_S UKM_NAME_S */
	public void setUKM_NAME_S(String UKM_NAME_S) {
		this.UKM_NAME_S = UKM_NAME_S;
	}

	/** @return ZEI_CODE */
	public String getZEI_CODE() {
		return ZEI_CODE;
	}

	/** @param ZEI_CODE ZEI_CODE */
	public void setZEI_CODE(String ZEI_CODE) {
		this.ZEI_CODE = ZEI_CODE;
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
