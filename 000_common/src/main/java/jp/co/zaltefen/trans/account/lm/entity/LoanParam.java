package jp.co.zaltefen.trans.account.lm.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search parameter of the loans: company, capital kind, loan number and date ranges.
 */
public class LoanParam extends TransferBase {

	/** KAI_CODE */
	protected String KAI_CODE;

	/** LMH_CAPITAL_KBN */
	protected int LMH_CAPITAL_KBN;

	/** LMH_KARI_NO_STR */
	protected String LMH_KARI_NO_STR;

	/** LMH_KARI_NO_END */
	protected String LMH_KARI_NO_END;

	/** LMH_KARI_DATE_STR */
	protected Date LMH_KARI_DATE_STR;

	/** LMH_KARI_DATE_END */
	protected Date LMH_KARI_DATE_END;

	/** @return KAI_CODE */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/** @param KAI_CODE KAI_CODE */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/** @return LMH_CAPITAL_KBN */
	public int getLMH_CAPITAL_KBN() {
		return LMH_CAPITAL_KBN;
	}

	/** @param LMH_CAPITAL_KBN LMH_CAPITAL_KBN */
	public void setLMH_CAPITAL_KBN(int LMH_CAPITAL_KBN) {
		this.LMH_CAPITAL_KBN = LMH_CAPITAL_KBN;
	}

	/** @return LMH_KARI_NO_STR */
	public String getLMH_KARI_NO_STR() {
		return LMH_KARI_NO_STR;
	}

	/** @param LMH_KARI_NO_STR LMH_KARI_NO_STR */
	public void setLMH_KARI_NO_STR(String LMH_KARI_NO_STR) {
		this.LMH_KARI_NO_STR = LMH_KARI_NO_STR;
	}

	/** @return LMH_KARI_NO_END */
	public String getLMH_KARI_NO_END() {
		return LMH_KARI_NO_END;
	}

	/** @param LMH_KARI_NO_END LMH_KARI_NO_END */
	public void setLMH_KARI_NO_END(String LMH_KARI_NO_END) {
		this.LMH_KARI_NO_END = LMH_KARI_NO_END;
	}

	/** @return LMH_KARI_DATE_STR */
	public Date getLMH_KARI_DATE_STR() {
		return LMH_KARI_DATE_STR;
	}

	/** @param LMH_KARI_DATE_STR LMH_KARI_DATE_STR */
	public void setLMH_KARI_DATE_STR(Date LMH_KARI_DATE_STR) {
		this.LMH_KARI_DATE_STR = LMH_KARI_DATE_STR;
	}

	/** @return LMH_KARI_DATE_END */
	public Date getLMH_KARI_DATE_END() {
		return LMH_KARI_DATE_END;
	}

	/** @param LMH_KARI_DATE_END LMH_KARI_DATE_END */
	public void setLMH_KARI_DATE_END(Date LMH_KARI_DATE_END) {
		this.LMH_KARI_DATE_END = LMH_KARI_DATE_END;
	}
}
