package jp.co.zaltefen.trans2.fa.logic.importData.depr;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;

/**
 * ©čpĶĆ×Š¹ā\ŠūPĖf[^
 */
public class FaEstmDeprDtl extends TransferBase {

	/** ÐR[h */
	protected String kAI_CODE = null;

	/** NO */
	protected int nENDO;
	/** `[NO */
	protected int bOOK_NO;

	/** YÁńsĖ¯Ęptf[^NO */
	protected String aSSET_NO = null;

	/** YÁńsĖ¯Ęptf[^} */
	protected String aSSET_SUB_NO = null;

	/** sR[h */
	protected String dEP_CODE = null;

	/** §č§ R[h */
	protected String aSSETKIND_CODE = null;

	/** ė¹Ņ1 */
	protected BigDecimal dEPR_ESTM_COST_1 = BigDecimal.ZERO;

	/** ė¹Ņ2 */
	protected BigDecimal dEPR_ESTM_COST_2 = BigDecimal.ZERO;

	/** ė¹Ņ3 */
	protected BigDecimal dEPR_ESTM_COST_3 = BigDecimal.ZERO;

	/** ė¹Ņ4 */
	protected BigDecimal dEPR_ESTM_COST_4 = BigDecimal.ZERO;

	/** ė¹Ņ5 */
	protected BigDecimal dEPR_ESTM_COST_5 = BigDecimal.ZERO;

	/** ė¹Ņ6 */
	protected BigDecimal dEPR_ESTM_COST_6 = BigDecimal.ZERO;

	/** ė¹Ņ7 */
	protected BigDecimal dEPR_ESTM_COST_7 = BigDecimal.ZERO;

	/** ė¹Ņ8 */
	protected BigDecimal dEPR_ESTM_COST_8 = BigDecimal.ZERO;

	/** ė¹Ņ9 */
	protected BigDecimal dEPR_ESTM_COST_9 = BigDecimal.ZERO;

	/** ė¹Ņ10 */
	protected BigDecimal dEPR_ESTM_COST_10 = BigDecimal.ZERO;

	/** ė¹Ņ11 */
	protected BigDecimal dEPR_ESTM_COST_11 = BigDecimal.ZERO;

	/** ė¹Ņ12 */
	protected BigDecimal dEPR_ESTM_COST_12 = BigDecimal.ZERO;

	/** æúĆ */
	protected Date iNP_DATE = null;

	/** XVú */
	protected Date uPD_DATE = null;

	/** vOID */
	protected String pRG_ID = null;

	/** [UID */
	protected String uSR_ID = null;

	/** YÁńŧĖ¼Ėļ¤ */
	protected String aSSET_NAME = null;

	/** `[Ė¼Ėļ¤ */
	protected String BOOK_NAME = null;

	/** G[bZ[WR[h */
	protected String eRR_MESSAGE_ID = null;

	/** G[bZ[W1 */
	protected String eRR_MESSAGE_1 = null;

	/** G[bZ[W2 */
	protected String eRR_MESSAGE_2 = null;

	/** Oń»æ*/
	protected BigDecimal bEGIN_COST = BigDecimal.ZERO;

	/**
	 * Ô
	 * 
	 * @return aSSET_NO
	 */
	public String getASSET_NO() {
		return aSSET_NO;
	}

	/**
	 * ĖZbg
	 * 
	 * @param asset_no
	 */
	public void setASSET_NO(String asset_no) {
		aSSET_NO = asset_no;
	}

	/**
	 * Ô
	 * 
	 * @return aSSET_SUB_NO
	 */
	public String getASSET_SUB_NO() {
		return aSSET_SUB_NO;
	}

	/**
	 * ĖZbg
	 * 
	 * @param asset_sub_no
	 */
	public void setASSET_SUB_NO(String asset_sub_no) {
		aSSET_SUB_NO = asset_sub_no;
	}

	/**
	 * Ô
	 * 
	 * @return aSSETKIND_CODE
	 */
	public String getASSETKIND_CODE() {
		return aSSETKIND_CODE;
	}

	/**
	 * ĖZbg
	 * 
	 * @param assetkind_code
	 */
	public void setASSETKIND_CODE(String assetkind_code) {
		aSSETKIND_CODE = assetkind_code;
	}

	/**
	 * Ô
	 * 
	 * @return bOOK_NO
	 */
	public int getBOOK_NO() {
		return bOOK_NO;
	}

	/**
	 * ĖZbg
	 * 
	 * @param book_no
	 */
	public void setBOOK_NO(int book_no) {
		bOOK_NO = book_no;
	}

	/**
	 * Ô
	 * 
	 * @return dEP_CODE
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * ĖZbg
	 * 
	 * @param dep_code
	 */
	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	/**
	 * Ô
	 * 
	 * @return dEPR_ESTM_COST_1
	 */
	public BigDecimal getDEPR_ESTM_COST_1() {
		return dEPR_ESTM_COST_1;
	}

	/**
	 * ĖZbg
	 * 
	 * @param depr_estm_cost_1
	 */
	public void setDEPR_ESTM_COST_1(BigDecimal depr_estm_cost_1) {
		// This and the other eleven cost setters keep the BigDecimal reference as passed, null
		// included. After a null, getEstmCostAt returns null for that month.
		dEPR_ESTM_COST_1 = depr_estm_cost_1;
	}

	/**
	 * Ô
	 * 
	 * @return dEPR_ESTM_COST_10
	 */
	public BigDecimal getDEPR_ESTM_COST_10() {
		return dEPR_ESTM_COST_10;
	}

	/**
	 * ĖZbg
	 * 
	 * @param depr_estm_cost_10
	 */
	public void setDEPR_ESTM_COST_10(BigDecimal depr_estm_cost_10) {
		dEPR_ESTM_COST_10 = depr_estm_cost_10;
	}

	/**
	 * Ô
	 * 
	 * @return dEPR_ESTM_COST_11
	 */
	public BigDecimal getDEPR_ESTM_COST_11() {
		return dEPR_ESTM_COST_11;
	}

	/**
	 * ĖZbg
	 * 
	 * @param depr_estm_cost_11
	 */
	public void setDEPR_ESTM_COST_11(BigDecimal depr_estm_cost_11) {
		dEPR_ESTM_COST_11 = depr_estm_cost_11;
	}

	/**
	 * Ô
	 * 
	 * @return dEPR_ESTM_COST_12
	 */
	public BigDecimal getDEPR_ESTM_COST_12() {
		return dEPR_ESTM_COST_12;
	}

	/**
	 * ĖZbg
	 * 
	 * @param depr_estm_cost_12
	 */
	public void setDEPR_ESTM_COST_12(BigDecimal depr_estm_cost_12) {
		dEPR_ESTM_COST_12 = depr_estm_cost_12;
	}

	/**
	 * Ô
	 * 
	 * @return dEPR_ESTM_COST_2
	 */
	public BigDecimal getDEPR_ESTM_COST_2() {
		return dEPR_ESTM_COST_2;
	}

	/**
	 * ĖZbg
	 * 
	 * @param depr_estm_cost_2
	 */
	public void setDEPR_ESTM_COST_2(BigDecimal depr_estm_cost_2) {
		dEPR_ESTM_COST_2 = depr_estm_cost_2;
	}

	/**
	 * Ô
	 * 
	 * @return dEPR_ESTM_COST_3
	 */
	public BigDecimal getDEPR_ESTM_COST_3() {
		return dEPR_ESTM_COST_3;
	}

	/**
	 * ĖZbg
	 * 
	 * @param depr_estm_cost_3
	 */
	public void setDEPR_ESTM_COST_3(BigDecimal depr_estm_cost_3) {
		dEPR_ESTM_COST_3 = depr_estm_cost_3;
	}

	/**
	 * Ô
	 * 
	 * @return dEPR_ESTM_COST_4
	 */
	public BigDecimal getDEPR_ESTM_COST_4() {
		return dEPR_ESTM_COST_4;
	}

	/**
	 * ĖZbg
	 * 
	 * @param depr_estm_cost_4
	 */
	public void setDEPR_ESTM_COST_4(BigDecimal depr_estm_cost_4) {
		dEPR_ESTM_COST_4 = depr_estm_cost_4;
	}

	/**
	 * Ô
	 * 
	 * @return dEPR_ESTM_COST_5
	 */
	public BigDecimal getDEPR_ESTM_COST_5() {
		return dEPR_ESTM_COST_5;
	}

	/**
	 * ĖZbg
	 * 
	 * @param depr_estm_cost_5
	 */
	public void setDEPR_ESTM_COST_5(BigDecimal depr_estm_cost_5) {
		dEPR_ESTM_COST_5 = depr_estm_cost_5;
	}

	/**
	 * Ô
	 * 
	 * @return dEPR_ESTM_COST_6
	 */
	public BigDecimal getDEPR_ESTM_COST_6() {
		return dEPR_ESTM_COST_6;
	}

	/**
	 * ĖZbg
	 * 
	 * @param depr_estm_cost_6
	 */
	public void setDEPR_ESTM_COST_6(BigDecimal depr_estm_cost_6) {
		dEPR_ESTM_COST_6 = depr_estm_cost_6;
	}

	/**
	 * Ô
	 * 
	 * @return dEPR_ESTM_COST_7
	 */
	public BigDecimal getDEPR_ESTM_COST_7() {
		return dEPR_ESTM_COST_7;
	}

	/**
	 * ĖZbg
	 * 
	 * @param depr_estm_cost_7
	 */
	public void setDEPR_ESTM_COST_7(BigDecimal depr_estm_cost_7) {
		dEPR_ESTM_COST_7 = depr_estm_cost_7;
	}

	/**
	 * Ô
	 * 
	 * @return dEPR_ESTM_COST_8
	 */
	public BigDecimal getDEPR_ESTM_COST_8() {
		return dEPR_ESTM_COST_8;
	}

	/**
	 * ĖZbg
	 * 
	 * @param depr_estm_cost_8
	 */
	public void setDEPR_ESTM_COST_8(BigDecimal depr_estm_cost_8) {
		dEPR_ESTM_COST_8 = depr_estm_cost_8;
	}

	/**
	 * Ô
	 * 
	 * @return dEPR_ESTM_COST_9
	 */
	public BigDecimal getDEPR_ESTM_COST_9() {
		return dEPR_ESTM_COST_9;
	}

	/**
	 * ĖZbg
	 * 
	 * @param depr_estm_cost_9
	 */
	public void setDEPR_ESTM_COST_9(BigDecimal depr_estm_cost_9) {
		dEPR_ESTM_COST_9 = depr_estm_cost_9;
	}

	/**
	 * Ô
	 * 
	 * @return iNP_DATE
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * ĖZbg
	 * 
	 * @param inp_date
	 */
	public void setINP_DATE(Date inp_date) {
		iNP_DATE = inp_date;
	}

	/**
	 * Ô
	 * 
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * ĖZbg
	 * 
	 * @param kai_code
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * Ô
	 * 
	 * @return nENDO
	 */
	public int getNENDO() {
		return nENDO;
	}

	/**
	 * ĖZbg
	 * 
	 * @param nendo
	 */
	public void setNENDO(int nendo) {
		nENDO = nendo;
	}

	/**
	 * Ô
	 * 
	 * @return pRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * ĖZbg
	 * 
	 * @param prg_id
	 */
	public void setPRG_ID(String prg_id) {
		pRG_ID = prg_id;
	}

	/**
	 * Ô
	 * 
	 * @return uPD_DATE
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * ĖZbg
	 * 
	 * @param upd_date
	 */
	public void setUPD_DATE(Date upd_date) {
		uPD_DATE = upd_date;
	}

	/**
	 * Ô
	 * 
	 * @return uSR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * ĖZbg
	 * 
	 * @param usr_id
	 */
	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}

	/**
	 * YÁńŧĖ¼Ėļ¤\
	 * 
	 * @return aSSET_NAME
	 */
	public String getASSET_NAME() {
		return aSSET_NAME;
	}

	/**
	 * YÁńŧĖ¼Ėļ¤ZbglĖ¼Ėļ¤ZbgęĖÄ
	 * 
	 * @param asset_name
	 */
	public void setASSET_NAME(String asset_name) {
		aSSET_NAME = asset_name;
	}

	/**
	 * `[Ė¼Ėļ¤\
	 * 
	 * @return BOOK_NAME
	 */
	public String getBOOK_NAME() {
		return BOOK_NAME;
	}

	/**
	 * `[Ė¼Ėļ¤ZbglĖ¼Ėļ¤ZbgęĖÄ
	 * 
	 * @param book_name
	 */
	public void setBOOK_NAME(String book_name) {
		BOOK_NAME = book_name;
	}

	/**
	 * YĒŻ\Ūéė¹Ņ ŧč·éB îĘ
	 * 
	 * @param tukido N
	 * @param value l
	 */
	public void setEstmCostAt(int tukido, BigDecimal value) {
		// Each tukido from 1 to 12 selects one of the twelve cost fields. Any other value is
		// ignored without error and nothing changes. The value is stored as given, so a null
		// replaces the ZERO default.
		if (tukido == 1) {
			setDEPR_ESTM_COST_1(value);
		}
		if (tukido == 2) {
			setDEPR_ESTM_COST_2(value);
		}
		if (tukido == 3) {
			setDEPR_ESTM_COST_3(value);
		}
		if (tukido == 4) {
			setDEPR_ESTM_COST_4(value);
		}
		if (tukido == 5) {
			setDEPR_ESTM_COST_5(value);
		}
		if (tukido == 6) {
			setDEPR_ESTM_COST_6(value);
		}
		if (tukido == 7) {
			setDEPR_ESTM_COST_7(value);
		}
		if (tukido == 8) {
			setDEPR_ESTM_COST_8(value);
		}
		if (tukido == 9) {
			setDEPR_ESTM_COST_9(value);
		}
		if (tukido == 10) {
			setDEPR_ESTM_COST_10(value);
		}
		if (tukido == 11) {
			setDEPR_ESTM_COST_11(value);
		}
		if (tukido == 12) {
			setDEPR_ESTM_COST_12(value);
		}
	}

	/**
	 * YĒŻ\Ūéė¹Ņ ŧč·éB îĘ
	 * 
	 * @param tukido N
	 * @return ŧču 
	 */
	public BigDecimal getEstmCostAt(int tukido) {
		// This is the read counterpart of setEstmCostAt and uses the same 1 to 12 mapping. For
		// example, getEstmCostAt(3) returns DEPR_ESTM_COST_3.
		if (tukido == 1) {
			return getDEPR_ESTM_COST_1();
		}
		if (tukido == 2) {
			return getDEPR_ESTM_COST_2();
		}
		if (tukido == 3) {
			return getDEPR_ESTM_COST_3();
		}
		if (tukido == 4) {
			return getDEPR_ESTM_COST_4();
		}
		if (tukido == 5) {
			return getDEPR_ESTM_COST_5();
		}
		if (tukido == 6) {
			return getDEPR_ESTM_COST_6();
		}
		if (tukido == 7) {
			return getDEPR_ESTM_COST_7();
		}
		if (tukido == 8) {
			return getDEPR_ESTM_COST_8();
		}
		if (tukido == 9) {
			return getDEPR_ESTM_COST_9();
		}
		if (tukido == 10) {
			return getDEPR_ESTM_COST_10();
		}
		if (tukido == 11) {
			return getDEPR_ESTM_COST_11();
		}
		if (tukido == 12) {
			return getDEPR_ESTM_COST_12();
		}
		// Reached only when tukido is outside 1 to 12. Callers that do arithmetic on the result
		// must check for null.
		return null;

	}
	
	/**
	 * G[bZ[WR[h
	 * 
	 * @return eRR_MESSAGE_ID
	 */
	public String getERR_MESSAGE_ID() {
		return eRR_MESSAGE_ID;
	}

	/**
	 * G[bZ[WR[h
	 * 
	 * @param err_messageId
	 */
	public void setERR_MESSAGE_ID(String err_messageId) {
		eRR_MESSAGE_ID = err_messageId;
	}

	/**
	 * G[bZ[W1
	 * 
	 * @return eRR_MESSAGE_1
	 */
	public String getERR_MESSAGE_1() {
		return eRR_MESSAGE_1;
	}

	/**
	 * G[bZ[W1
	 * 
	 * @param err_message_1
	 */
	public void setERR_MESSAGE_1(String err_message_1) {
		eRR_MESSAGE_1 = err_message_1;
	}

	/**
	 * G[bZ[W2
	 * 
	 * @return eRR_MESSAGE_2
	 */
	public String getERR_MESSAGE_2() {
		return eRR_MESSAGE_2;
	}

	/**
	 * G[bZ[W2
	 * 
	 * @param err_message_2
	 */
	public void setERR_MESSAGE_2(String err_message_2) {
		eRR_MESSAGE_2 = err_message_2;
	}

	/**
	 * Oń»æ
	 * 
	 * @return bEGIN_COST
	 */
	public BigDecimal getBEGIN_COST() {
		return bEGIN_COST;
	}

	/**
	 * Oń»æ
	 * 
	 * @param begin_cost
	 */
	public void setBEGIN_COST(BigDecimal begin_cost) {
		bEGIN_COST = begin_cost;
	}

	/**
	 * YĒŌ§č»ŧ
	 * 
	 * @return dtl
	 */
	public FaDeprDtl convertToDeprDtl() {
		// Only the key fields and the twelve costs are copied. The names, error message fields,
		// BEGIN_COST, dates, program ID and user ID are left on this object.
		FaDeprDtl dtl = new FaDeprDtl();

		dtl.setKAI_CODE(getKAI_CODE());
		dtl.setASSET_NO(getASSET_NO());
		dtl.setASSET_SUB_NO(getASSET_SUB_NO());
		dtl.setASSETKIND_CODE(getASSETKIND_CODE());
		dtl.setDEP_CODE(getDEP_CODE());
		dtl.setBOOK_NO(getBOOK_NO());
		dtl.setNENDO(getNENDO());
		// The currency type is always CurrencyType.KEY, whatever this row holds.
		dtl.setCurType(CurrencyType.KEY);

		// The bounds 1 and 12 match the twelve cost fields exactly, so getEstmCostAt never falls
		// through to its null return here. A null can still arrive only if a setter stored one.
		for (int tukido = 1; tukido <= 12; tukido++) {
			// Cost n is written to riron slot n, so the month order is kept as it is.
			dtl.setRironCostAt(tukido, getEstmCostAt(tukido));
		}

		return dtl;
	}

}
