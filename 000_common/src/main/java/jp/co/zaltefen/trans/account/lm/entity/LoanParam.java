package jp.co.zaltefen.trans.account.lm.entity;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search parameter of the loans: company, capital kind, loan number and date ranges, and the code
 * ranges (_STR, _END) and code lists (_LIST) of the management angles.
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

	/** LMH_TRI_CODE_STR */
	protected String LMH_TRI_CODE_STR;

	/** LMH_TRI_CODE_END */
	protected String LMH_TRI_CODE_END;

	/** LMH_TRI_CODE_LIST */
	protected List<String> LMH_TRI_CODE_LIST;

	/** USE_GROUP_KBN_STR */
	protected String USE_GROUP_KBN_STR;

	/** USE_GROUP_KBN_END */
	protected String USE_GROUP_KBN_END;

	/** USE_GROUP_KBN_LIST */
	protected List<String> USE_GROUP_KBN_LIST;

	/** LMH_USE_CODE_STR */
	protected String LMH_USE_CODE_STR;

	/** LMH_USE_CODE_END */
	protected String LMH_USE_CODE_END;

	/** LMH_USE_CODE_LIST */
	protected List<String> LMH_USE_CODE_LIST;

	/** LMH_KOZA_CODE_STR */
	protected String LMH_KOZA_CODE_STR;

	/** LMH_KOZA_CODE_END */
	protected String LMH_KOZA_CODE_END;

	/** LMH_KOZA_CODE_LIST */
	protected List<String> LMH_KOZA_CODE_LIST;

	/** LMH_BMN_CODE_STR */
	protected String LMH_BMN_CODE_STR;

	/** LMH_BMN_CODE_END */
	protected String LMH_BMN_CODE_END;

	/** LMH_BMN_CODE_LIST */
	protected List<String> LMH_BMN_CODE_LIST;

	/** LMH_KNR_CODE_1_STR */
	protected String LMH_KNR_CODE_1_STR;

	/** LMH_KNR_CODE_1_END */
	protected String LMH_KNR_CODE_1_END;

	/** LMH_KNR_CODE_1_LIST */
	protected List<String> LMH_KNR_CODE_1_LIST;

	/** LMH_KNR_CODE_2_STR */
	protected String LMH_KNR_CODE_2_STR;

	/** LMH_KNR_CODE_2_END */
	protected String LMH_KNR_CODE_2_END;

	/** LMH_KNR_CODE_2_LIST */
	protected List<String> LMH_KNR_CODE_2_LIST;

	/** LMH_KNR_CODE_3_STR */
	protected String LMH_KNR_CODE_3_STR;

	/** LMH_KNR_CODE_3_END */
	protected String LMH_KNR_CODE_3_END;

	/** LMH_KNR_CODE_3_LIST */
	protected List<String> LMH_KNR_CODE_3_LIST;

	/** LMH_KNR_CODE_4_STR */
	protected String LMH_KNR_CODE_4_STR;

	/** LMH_KNR_CODE_4_END */
	protected String LMH_KNR_CODE_4_END;

	/** LMH_KNR_CODE_4_LIST */
	protected List<String> LMH_KNR_CODE_4_LIST;

	/** LMH_KNR_CODE_5_STR */
	protected String LMH_KNR_CODE_5_STR;

	/** LMH_KNR_CODE_5_END */
	protected String LMH_KNR_CODE_5_END;

	/** LMH_KNR_CODE_5_LIST */
	protected List<String> LMH_KNR_CODE_5_LIST;

	/** LMH_KNR_CODE_6_STR */
	protected String LMH_KNR_CODE_6_STR;

	/** LMH_KNR_CODE_6_END */
	protected String LMH_KNR_CODE_6_END;

	/** LMH_KNR_CODE_6_LIST */
	protected List<String> LMH_KNR_CODE_6_LIST;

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

	/** @return LMH_TRI_CODE_STR */
	public String getLMH_TRI_CODE_STR() {
		return LMH_TRI_CODE_STR;
	}

	/** @param LMH_TRI_CODE_STR LMH_TRI_CODE_STR */
	public void setLMH_TRI_CODE_STR(String LMH_TRI_CODE_STR) {
		this.LMH_TRI_CODE_STR = LMH_TRI_CODE_STR;
	}

	/** @return LMH_TRI_CODE_END */
	public String getLMH_TRI_CODE_END() {
		return LMH_TRI_CODE_END;
	}

	/** @param LMH_TRI_CODE_END LMH_TRI_CODE_END */
	public void setLMH_TRI_CODE_END(String LMH_TRI_CODE_END) {
		this.LMH_TRI_CODE_END = LMH_TRI_CODE_END;
	}

	/** @return LMH_TRI_CODE_LIST */
	public List<String> getLMH_TRI_CODE_LIST() {
		return LMH_TRI_CODE_LIST;
	}

	/** @param LMH_TRI_CODE_LIST LMH_TRI_CODE_LIST */
	public void setLMH_TRI_CODE_LIST(List<String> LMH_TRI_CODE_LIST) {
		this.LMH_TRI_CODE_LIST = LMH_TRI_CODE_LIST;
	}

	/** @return USE_GROUP_KBN_STR */
	public String getUSE_GROUP_KBN_STR() {
		return USE_GROUP_KBN_STR;
	}

	/** @param USE_GROUP_KBN_STR USE_GROUP_KBN_STR */
	public void setUSE_GROUP_KBN_STR(String USE_GROUP_KBN_STR) {
		this.USE_GROUP_KBN_STR = USE_GROUP_KBN_STR;
	}

	/** @return USE_GROUP_KBN_END */
	public String getUSE_GROUP_KBN_END() {
		return USE_GROUP_KBN_END;
	}

	/** @param USE_GROUP_KBN_END USE_GROUP_KBN_END */
	public void setUSE_GROUP_KBN_END(String USE_GROUP_KBN_END) {
		this.USE_GROUP_KBN_END = USE_GROUP_KBN_END;
	}

	/** @return USE_GROUP_KBN_LIST */
	public List<String> getUSE_GROUP_KBN_LIST() {
		return USE_GROUP_KBN_LIST;
	}

	/** @param USE_GROUP_KBN_LIST USE_GROUP_KBN_LIST */
	public void setUSE_GROUP_KBN_LIST(List<String> USE_GROUP_KBN_LIST) {
		this.USE_GROUP_KBN_LIST = USE_GROUP_KBN_LIST;
	}

	/** @return LMH_USE_CODE_STR */
	public String getLMH_USE_CODE_STR() {
		return LMH_USE_CODE_STR;
	}

	/** @param LMH_USE_CODE_STR LMH_USE_CODE_STR */
	public void setLMH_USE_CODE_STR(String LMH_USE_CODE_STR) {
		this.LMH_USE_CODE_STR = LMH_USE_CODE_STR;
	}

	/** @return LMH_USE_CODE_END */
	public String getLMH_USE_CODE_END() {
		return LMH_USE_CODE_END;
	}

	/** @param LMH_USE_CODE_END LMH_USE_CODE_END */
	public void setLMH_USE_CODE_END(String LMH_USE_CODE_END) {
		this.LMH_USE_CODE_END = LMH_USE_CODE_END;
	}

	/** @return LMH_USE_CODE_LIST */
	public List<String> getLMH_USE_CODE_LIST() {
		return LMH_USE_CODE_LIST;
	}

	/** @param LMH_USE_CODE_LIST LMH_USE_CODE_LIST */
	public void setLMH_USE_CODE_LIST(List<String> LMH_USE_CODE_LIST) {
		this.LMH_USE_CODE_LIST = LMH_USE_CODE_LIST;
	}

	/** @return LMH_KOZA_CODE_STR */
	public String getLMH_KOZA_CODE_STR() {
		return LMH_KOZA_CODE_STR;
	}

	/** @param LMH_KOZA_CODE_STR LMH_KOZA_CODE_STR */
	public void setLMH_KOZA_CODE_STR(String LMH_KOZA_CODE_STR) {
		this.LMH_KOZA_CODE_STR = LMH_KOZA_CODE_STR;
	}

	/** @return LMH_KOZA_CODE_END */
	public String getLMH_KOZA_CODE_END() {
		return LMH_KOZA_CODE_END;
	}

	/** @param LMH_KOZA_CODE_END LMH_KOZA_CODE_END */
	public void setLMH_KOZA_CODE_END(String LMH_KOZA_CODE_END) {
		this.LMH_KOZA_CODE_END = LMH_KOZA_CODE_END;
	}

	/** @return LMH_KOZA_CODE_LIST */
	public List<String> getLMH_KOZA_CODE_LIST() {
		return LMH_KOZA_CODE_LIST;
	}

	/** @param LMH_KOZA_CODE_LIST LMH_KOZA_CODE_LIST */
	public void setLMH_KOZA_CODE_LIST(List<String> LMH_KOZA_CODE_LIST) {
		this.LMH_KOZA_CODE_LIST = LMH_KOZA_CODE_LIST;
	}

	/** @return LMH_BMN_CODE_STR */
	public String getLMH_BMN_CODE_STR() {
		return LMH_BMN_CODE_STR;
	}

	/** @param LMH_BMN_CODE_STR LMH_BMN_CODE_STR */
	public void setLMH_BMN_CODE_STR(String LMH_BMN_CODE_STR) {
		this.LMH_BMN_CODE_STR = LMH_BMN_CODE_STR;
	}

	/** @return LMH_BMN_CODE_END */
	public String getLMH_BMN_CODE_END() {
		return LMH_BMN_CODE_END;
	}

	/** @param LMH_BMN_CODE_END LMH_BMN_CODE_END */
	public void setLMH_BMN_CODE_END(String LMH_BMN_CODE_END) {
		this.LMH_BMN_CODE_END = LMH_BMN_CODE_END;
	}

	/** @return LMH_BMN_CODE_LIST */
	public List<String> getLMH_BMN_CODE_LIST() {
		return LMH_BMN_CODE_LIST;
	}

	/** @param LMH_BMN_CODE_LIST LMH_BMN_CODE_LIST */
	public void setLMH_BMN_CODE_LIST(List<String> LMH_BMN_CODE_LIST) {
		this.LMH_BMN_CODE_LIST = LMH_BMN_CODE_LIST;
	}

	/** @return LMH_KNR_CODE_1_STR */
	public String getLMH_KNR_CODE_1_STR() {
		return LMH_KNR_CODE_1_STR;
	}

	/** @param LMH_KNR_CODE_1_STR LMH_KNR_CODE_1_STR */
	public void setLMH_KNR_CODE_1_STR(String LMH_KNR_CODE_1_STR) {
		this.LMH_KNR_CODE_1_STR = LMH_KNR_CODE_1_STR;
	}

	/** @return LMH_KNR_CODE_1_END */
	public String getLMH_KNR_CODE_1_END() {
		return LMH_KNR_CODE_1_END;
	}

	/** @param LMH_KNR_CODE_1_END LMH_KNR_CODE_1_END */
	public void setLMH_KNR_CODE_1_END(String LMH_KNR_CODE_1_END) {
		this.LMH_KNR_CODE_1_END = LMH_KNR_CODE_1_END;
	}

	/** @return LMH_KNR_CODE_1_LIST */
	public List<String> getLMH_KNR_CODE_1_LIST() {
		return LMH_KNR_CODE_1_LIST;
	}

	/** @param LMH_KNR_CODE_1_LIST LMH_KNR_CODE_1_LIST */
	public void setLMH_KNR_CODE_1_LIST(List<String> LMH_KNR_CODE_1_LIST) {
		this.LMH_KNR_CODE_1_LIST = LMH_KNR_CODE_1_LIST;
	}

	/** @return LMH_KNR_CODE_2_STR */
	public String getLMH_KNR_CODE_2_STR() {
		return LMH_KNR_CODE_2_STR;
	}

	/** @param LMH_KNR_CODE_2_STR LMH_KNR_CODE_2_STR */
	public void setLMH_KNR_CODE_2_STR(String LMH_KNR_CODE_2_STR) {
		this.LMH_KNR_CODE_2_STR = LMH_KNR_CODE_2_STR;
	}

	/** @return LMH_KNR_CODE_2_END */
	public String getLMH_KNR_CODE_2_END() {
		return LMH_KNR_CODE_2_END;
	}

	/** @param LMH_KNR_CODE_2_END LMH_KNR_CODE_2_END */
	public void setLMH_KNR_CODE_2_END(String LMH_KNR_CODE_2_END) {
		this.LMH_KNR_CODE_2_END = LMH_KNR_CODE_2_END;
	}

	/** @return LMH_KNR_CODE_2_LIST */
	public List<String> getLMH_KNR_CODE_2_LIST() {
		return LMH_KNR_CODE_2_LIST;
	}

	/** @param LMH_KNR_CODE_2_LIST LMH_KNR_CODE_2_LIST */
	public void setLMH_KNR_CODE_2_LIST(List<String> LMH_KNR_CODE_2_LIST) {
		this.LMH_KNR_CODE_2_LIST = LMH_KNR_CODE_2_LIST;
	}

	/** @return LMH_KNR_CODE_3_STR */
	public String getLMH_KNR_CODE_3_STR() {
		return LMH_KNR_CODE_3_STR;
	}

	/** @param LMH_KNR_CODE_3_STR LMH_KNR_CODE_3_STR */
	public void setLMH_KNR_CODE_3_STR(String LMH_KNR_CODE_3_STR) {
		this.LMH_KNR_CODE_3_STR = LMH_KNR_CODE_3_STR;
	}

	/** @return LMH_KNR_CODE_3_END */
	public String getLMH_KNR_CODE_3_END() {
		return LMH_KNR_CODE_3_END;
	}

	/** @param LMH_KNR_CODE_3_END LMH_KNR_CODE_3_END */
	public void setLMH_KNR_CODE_3_END(String LMH_KNR_CODE_3_END) {
		this.LMH_KNR_CODE_3_END = LMH_KNR_CODE_3_END;
	}

	/** @return LMH_KNR_CODE_3_LIST */
	public List<String> getLMH_KNR_CODE_3_LIST() {
		return LMH_KNR_CODE_3_LIST;
	}

	/** @param LMH_KNR_CODE_3_LIST LMH_KNR_CODE_3_LIST */
	public void setLMH_KNR_CODE_3_LIST(List<String> LMH_KNR_CODE_3_LIST) {
		this.LMH_KNR_CODE_3_LIST = LMH_KNR_CODE_3_LIST;
	}

	/** @return LMH_KNR_CODE_4_STR */
	public String getLMH_KNR_CODE_4_STR() {
		return LMH_KNR_CODE_4_STR;
	}

	/** @param LMH_KNR_CODE_4_STR LMH_KNR_CODE_4_STR */
	public void setLMH_KNR_CODE_4_STR(String LMH_KNR_CODE_4_STR) {
		this.LMH_KNR_CODE_4_STR = LMH_KNR_CODE_4_STR;
	}

	/** @return LMH_KNR_CODE_4_END */
	public String getLMH_KNR_CODE_4_END() {
		return LMH_KNR_CODE_4_END;
	}

	/** @param LMH_KNR_CODE_4_END LMH_KNR_CODE_4_END */
	public void setLMH_KNR_CODE_4_END(String LMH_KNR_CODE_4_END) {
		this.LMH_KNR_CODE_4_END = LMH_KNR_CODE_4_END;
	}

	/** @return LMH_KNR_CODE_4_LIST */
	public List<String> getLMH_KNR_CODE_4_LIST() {
		return LMH_KNR_CODE_4_LIST;
	}

	/** @param LMH_KNR_CODE_4_LIST LMH_KNR_CODE_4_LIST */
	public void setLMH_KNR_CODE_4_LIST(List<String> LMH_KNR_CODE_4_LIST) {
		this.LMH_KNR_CODE_4_LIST = LMH_KNR_CODE_4_LIST;
	}

	/** @return LMH_KNR_CODE_5_STR */
	public String getLMH_KNR_CODE_5_STR() {
		return LMH_KNR_CODE_5_STR;
	}

	/** @param LMH_KNR_CODE_5_STR LMH_KNR_CODE_5_STR */
	public void setLMH_KNR_CODE_5_STR(String LMH_KNR_CODE_5_STR) {
		this.LMH_KNR_CODE_5_STR = LMH_KNR_CODE_5_STR;
	}

	/** @return LMH_KNR_CODE_5_END */
	public String getLMH_KNR_CODE_5_END() {
		return LMH_KNR_CODE_5_END;
	}

	/** @param LMH_KNR_CODE_5_END LMH_KNR_CODE_5_END */
	public void setLMH_KNR_CODE_5_END(String LMH_KNR_CODE_5_END) {
		this.LMH_KNR_CODE_5_END = LMH_KNR_CODE_5_END;
	}

	/** @return LMH_KNR_CODE_5_LIST */
	public List<String> getLMH_KNR_CODE_5_LIST() {
		return LMH_KNR_CODE_5_LIST;
	}

	/** @param LMH_KNR_CODE_5_LIST LMH_KNR_CODE_5_LIST */
	public void setLMH_KNR_CODE_5_LIST(List<String> LMH_KNR_CODE_5_LIST) {
		this.LMH_KNR_CODE_5_LIST = LMH_KNR_CODE_5_LIST;
	}

	/** @return LMH_KNR_CODE_6_STR */
	public String getLMH_KNR_CODE_6_STR() {
		return LMH_KNR_CODE_6_STR;
	}

	/** @param LMH_KNR_CODE_6_STR LMH_KNR_CODE_6_STR */
	public void setLMH_KNR_CODE_6_STR(String LMH_KNR_CODE_6_STR) {
		this.LMH_KNR_CODE_6_STR = LMH_KNR_CODE_6_STR;
	}

	/** @return LMH_KNR_CODE_6_END */
	public String getLMH_KNR_CODE_6_END() {
		return LMH_KNR_CODE_6_END;
	}

	/** @param LMH_KNR_CODE_6_END LMH_KNR_CODE_6_END */
	public void setLMH_KNR_CODE_6_END(String LMH_KNR_CODE_6_END) {
		this.LMH_KNR_CODE_6_END = LMH_KNR_CODE_6_END;
	}

	/** @return LMH_KNR_CODE_6_LIST */
	public List<String> getLMH_KNR_CODE_6_LIST() {
		return LMH_KNR_CODE_6_LIST;
	}

	/** @param LMH_KNR_CODE_6_LIST LMH_KNR_CODE_6_LIST */
	public void setLMH_KNR_CODE_6_LIST(List<String> LMH_KNR_CODE_6_LIST) {
		this.LMH_KNR_CODE_6_LIST = LMH_KNR_CODE_6_LIST;
	}
}
