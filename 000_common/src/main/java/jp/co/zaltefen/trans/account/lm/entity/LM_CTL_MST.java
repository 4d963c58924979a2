package jp.co.zaltefen.trans.account.lm.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of LM_CTL_MST.
 */
public class LM_CTL_MST extends TransferBase {

	/** table */
	public static final String TABLE = "LM_CTL_MST";

	/** INP_DATE */
	protected Date INP_DATE;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** LM_KNR_KBN_1 */
	protected boolean LM_KNR_KBN_1;

	/** LM_KNR_KBN_2 */
	protected boolean LM_KNR_KBN_2;

	/** LM_KNR_KBN_3 */
	protected boolean LM_KNR_KBN_3;

	/** LM_KNR_KBN_4 */
	protected boolean LM_KNR_KBN_4;

	/** LM_KNR_KBN_5 */
	protected boolean LM_KNR_KBN_5;

	/** LM_KNR_KBN_6 */
	protected boolean LM_KNR_KBN_6;

	/** LM_PRE_ACC_FRACTION */
	protected int LM_PRE_ACC_FRACTION;

	/** LM_STD_DAY */
	protected int LM_STD_DAY;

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

	/** @return LM_KNR_KBN_1 */
	public boolean isLM_KNR_KBN_1() {
		return LM_KNR_KBN_1;
	}

	/** @param LM_KNR_KBN_1 LM_KNR_KBN_1 */
	public void setLM_KNR_KBN_1(boolean LM_KNR_KBN_1) {
		this.LM_KNR_KBN_1 = LM_KNR_KBN_1;
	}

	/** @return LM_KNR_KBN_2 */
	public boolean isLM_KNR_KBN_2() {
		return LM_KNR_KBN_2;
	}

	/** @param LM_KNR_KBN_2 LM_KNR_KBN_2 */
	public void setLM_KNR_KBN_2(boolean LM_KNR_KBN_2) {
		this.LM_KNR_KBN_2 = LM_KNR_KBN_2;
	}

	/** @return LM_KNR_KBN_3 */
	public boolean isLM_KNR_KBN_3() {
		return LM_KNR_KBN_3;
	}

	/** @param LM_KNR_KBN_3 LM_KNR_KBN_3 */
	public void setLM_KNR_KBN_3(boolean LM_KNR_KBN_3) {
		this.LM_KNR_KBN_3 = LM_KNR_KBN_3;
	}

	/** @return LM_KNR_KBN_4 */
	public boolean isLM_KNR_KBN_4() {
		return LM_KNR_KBN_4;
	}

	/** @param LM_KNR_KBN_4 LM_KNR_KBN_4 */
	public void setLM_KNR_KBN_4(boolean LM_KNR_KBN_4) {
		this.LM_KNR_KBN_4 = LM_KNR_KBN_4;
	}

	/** @return LM_KNR_KBN_5 */
	public boolean isLM_KNR_KBN_5() {
		return LM_KNR_KBN_5;
	}

	/** @param LM_KNR_KBN_5 LM_KNR_KBN_5 */
	public void setLM_KNR_KBN_5(boolean LM_KNR_KBN_5) {
		this.LM_KNR_KBN_5 = LM_KNR_KBN_5;
	}

	/** @return LM_KNR_KBN_6 */
	public boolean isLM_KNR_KBN_6() {
		return LM_KNR_KBN_6;
	}

	/** @param LM_KNR_KBN_6 LM_KNR_KBN_6 */
	public void setLM_KNR_KBN_6(boolean LM_KNR_KBN_6) {
		this.LM_KNR_KBN_6 = LM_KNR_KBN_6;
	}

	/** @return LM_PRE_ACC_FRACTION */
	public int getLM_PRE_ACC_FRACTION() {
		return LM_PRE_ACC_FRACTION;
	}

	/** @param LM_PRE_ACC_FRACTION LM_PRE_ACC_FRACTION */
	public void setLM_PRE_ACC_FRACTION(int LM_PRE_ACC_FRACTION) {
		this.LM_PRE_ACC_FRACTION = LM_PRE_ACC_FRACTION;
	}

	/** @return LM_STD_DAY */
	public int getLM_STD_DAY() {
		return LM_STD_DAY;
	}

	/** @param LM_STD_DAY LM_STD_DAY */
	public void setLM_STD_DAY(int LM_STD_DAY) {
		this.LM_STD_DAY = LM_STD_DAY;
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
