/*
 * Holds one imported row of monthly estimated cost figures for an asset and turns it into an
 * FaAssyukuDtl entity. The row is keyed by company, year, book, asset and sub-number. The twelve
 * cost fields can be reached through their own accessors or through setEstmCostAt and
 * getEstmCostAt, which map an index from 1 to 12 onto the matching field. convertToAssyukuDtl
 * reads the key fields and all twelve slots through those same getters, so a row should be fully
 * filled before it is converted. Asset name, book name, the two dates, program id and user id are
 * carried on the row but are not copied into the entity.
 */
package jp.co.zaltefen.trans2.fa.logic.importData.assyuku;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaAssyukuDtl;

/**
 * Plain mutable holder with no validation: every setter stores its argument as given, including
 * null, and nENDO and bOOK_NO are primitive ints that read as 0 until set.
 */
public class FaEstmAssyukuDtl extends TransferBase {

	protected String kAI_CODE = null;

	protected int nENDO;

	protected int bOOK_NO;

	protected String aSSET_NO = null;

	protected String aSSET_SUB_NO = null;

	protected String dEP_CODE = null;

	protected String aSSETKIND_CODE = null;

	/**
	 * The twelve slots start at BigDecimal.ZERO, so a month that is never set reads as zero rather
	 * than null and is passed on as zero by convertToAssyukuDtl.
	 */
	protected BigDecimal aSS_ESTM_COST_1 = BigDecimal.ZERO;

	protected BigDecimal aSS_ESTM_COST_2 = BigDecimal.ZERO;

	protected BigDecimal aSS_ESTM_COST_3 = BigDecimal.ZERO;

	protected BigDecimal aSS_ESTM_COST_4 = BigDecimal.ZERO;

	protected BigDecimal aSS_ESTM_COST_5 = BigDecimal.ZERO;

	protected BigDecimal aSS_ESTM_COST_6 = BigDecimal.ZERO;

	protected BigDecimal aSS_ESTM_COST_7 = BigDecimal.ZERO;

	protected BigDecimal aSS_ESTM_COST_8 = BigDecimal.ZERO;

	protected BigDecimal aSS_ESTM_COST_9 = BigDecimal.ZERO;

	protected BigDecimal aSS_ESTM_COST_10 = BigDecimal.ZERO;

	protected BigDecimal aSS_ESTM_COST_11 = BigDecimal.ZERO;

	protected BigDecimal aSS_ESTM_COST_12 = BigDecimal.ZERO;

	protected Date iNP_DATE = null;

	protected Date uPD_DATE = null;

	protected String pRG_ID = null;

	protected String uSR_ID = null;

	protected String aSSET_NAME = null;

	protected String BOOK_NAME = null;

	public String getASSET_NO() {
		return aSSET_NO;
	}

	public void setASSET_NO(String asset_no) {
		aSSET_NO = asset_no;
	}

	public String getASSET_SUB_NO() {
		return aSSET_SUB_NO;
	}

	public void setASSET_SUB_NO(String asset_sub_no) {
		aSSET_SUB_NO = asset_sub_no;
	}

	public String getASSETKIND_CODE() {
		return aSSETKIND_CODE;
	}

	public void setASSETKIND_CODE(String assetkind_code) {
		aSSETKIND_CODE = assetkind_code;
	}

	public int getBOOK_NO() {
		return bOOK_NO;
	}

	public void setBOOK_NO(int book_no) {
		bOOK_NO = book_no;
	}

	public String getDEP_CODE() {
		return dEP_CODE;
	}

	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	public BigDecimal getASS_ESTM_COST_1() {
		return aSS_ESTM_COST_1;
	}

	public void setASS_ESTM_COST_1(BigDecimal ass_estm_cost_1) {
		aSS_ESTM_COST_1 = ass_estm_cost_1;
	}

	public BigDecimal getASS_ESTM_COST_10() {
		return aSS_ESTM_COST_10;
	}

	public void setASS_ESTM_COST_10(BigDecimal ass_estm_cost_10) {
		aSS_ESTM_COST_10 = ass_estm_cost_10;
	}

	public BigDecimal getASS_ESTM_COST_11() {
		return aSS_ESTM_COST_11;
	}

	public void setASS_ESTM_COST_11(BigDecimal ass_estm_cost_11) {
		aSS_ESTM_COST_11 = ass_estm_cost_11;
	}

	public BigDecimal getASS_ESTM_COST_12() {
		return aSS_ESTM_COST_12;
	}

	public void setASS_ESTM_COST_12(BigDecimal ass_estm_cost_12) {
		aSS_ESTM_COST_12 = ass_estm_cost_12;
	}

	public BigDecimal getASS_ESTM_COST_2() {
		return aSS_ESTM_COST_2;
	}

	public void setASS_ESTM_COST_2(BigDecimal ass_estm_cost_2) {
		aSS_ESTM_COST_2 = ass_estm_cost_2;
	}

	public BigDecimal getASS_ESTM_COST_3() {
		return aSS_ESTM_COST_3;
	}

	public void setASS_ESTM_COST_3(BigDecimal ass_estm_cost_3) {
		aSS_ESTM_COST_3 = ass_estm_cost_3;
	}

	public BigDecimal getASS_ESTM_COST_4() {
		return aSS_ESTM_COST_4;
	}

	public void setASS_ESTM_COST_4(BigDecimal ass_estm_cost_4) {
		aSS_ESTM_COST_4 = ass_estm_cost_4;
	}

	public BigDecimal getASS_ESTM_COST_5() {
		return aSS_ESTM_COST_5;
	}

	public void setASS_ESTM_COST_5(BigDecimal ass_estm_cost_5) {
		aSS_ESTM_COST_5 = ass_estm_cost_5;
	}

	public BigDecimal getASS_ESTM_COST_6() {
		return aSS_ESTM_COST_6;
	}

	public void setASS_ESTM_COST_6(BigDecimal ass_estm_cost_6) {
		aSS_ESTM_COST_6 = ass_estm_cost_6;
	}

	public BigDecimal getASS_ESTM_COST_7() {
		return aSS_ESTM_COST_7;
	}

	public void setASS_ESTM_COST_7(BigDecimal ass_estm_cost_7) {
		aSS_ESTM_COST_7 = ass_estm_cost_7;
	}

	public BigDecimal getASS_ESTM_COST_8() {
		return aSS_ESTM_COST_8;
	}

	public void setASS_ESTM_COST_8(BigDecimal ass_estm_cost_8) {
		aSS_ESTM_COST_8 = ass_estm_cost_8;
	}

	public BigDecimal getASS_ESTM_COST_9() {
		return aSS_ESTM_COST_9;
	}

	public void setASS_ESTM_COST_9(BigDecimal ass_estm_cost_9) {
		aSS_ESTM_COST_9 = ass_estm_cost_9;
	}

	public Date getINP_DATE() {
		return iNP_DATE;
	}

	public void setINP_DATE(Date inp_date) {
		iNP_DATE = inp_date;
	}

	public String getKAI_CODE() {
		return kAI_CODE;
	}

	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	public int getNENDO() {
		return nENDO;
	}

	public void setNENDO(int nendo) {
		nENDO = nendo;
	}

	public String getPRG_ID() {
		return pRG_ID;
	}

	public void setPRG_ID(String prg_id) {
		pRG_ID = prg_id;
	}

	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	public void setUPD_DATE(Date upd_date) {
		uPD_DATE = upd_date;
	}

	public String getUSR_ID() {
		return uSR_ID;
	}

	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}

	public String getASSET_NAME() {
		return aSSET_NAME;
	}

	public void setASSET_NAME(String asset_name) {
		aSSET_NAME = asset_name;
	}

	public String getBOOK_NAME() {
		return BOOK_NAME;
	}

	public void setBOOK_NAME(String book_name) {
		BOOK_NAME = book_name;
	}

	/**
	 * Stores value in the slot for month index tukido, where 1 selects ASS_ESTM_COST_1 and 12
	 * selects ASS_ESTM_COST_12; an index outside 1 to 12 matches none of the independent checks,
	 * so the call changes nothing and raises no error.
	 */
	public void setEstmCostAt(int tukido, BigDecimal value) {
		if (tukido == 1) {
			setASS_ESTM_COST_1(value);
		}
		if (tukido == 2) {
			setASS_ESTM_COST_2(value);
		}
		if (tukido == 3) {
			setASS_ESTM_COST_3(value);
		}
		if (tukido == 4) {
			setASS_ESTM_COST_4(value);
		}
		if (tukido == 5) {
			setASS_ESTM_COST_5(value);
		}
		if (tukido == 6) {
			setASS_ESTM_COST_6(value);
		}
		if (tukido == 7) {
			setASS_ESTM_COST_7(value);
		}
		if (tukido == 8) {
			setASS_ESTM_COST_8(value);
		}
		if (tukido == 9) {
			setASS_ESTM_COST_9(value);
		}
		if (tukido == 10) {
			setASS_ESTM_COST_10(value);
		}
		if (tukido == 11) {
			setASS_ESTM_COST_11(value);
		}
		if (tukido == 12) {
			setASS_ESTM_COST_12(value);
		}
	}

	/**
	 * Returns the slot for month index tukido, using the same 1 to 12 mapping as setEstmCostAt;
	 * for example, 3 returns ASS_ESTM_COST_3.
	 */
	public BigDecimal getEstmCostAt(int tukido) {
		if (tukido == 1) {
			return getASS_ESTM_COST_1();
		}
		if (tukido == 2) {
			return getASS_ESTM_COST_2();
		}
		if (tukido == 3) {
			return getASS_ESTM_COST_3();
		}
		if (tukido == 4) {
			return getASS_ESTM_COST_4();
		}
		if (tukido == 5) {
			return getASS_ESTM_COST_5();
		}
		if (tukido == 6) {
			return getASS_ESTM_COST_6();
		}
		if (tukido == 7) {
			return getASS_ESTM_COST_7();
		}
		if (tukido == 8) {
			return getASS_ESTM_COST_8();
		}
		if (tukido == 9) {
			return getASS_ESTM_COST_9();
		}
		if (tukido == 10) {
			return getASS_ESTM_COST_10();
		}
		if (tukido == 11) {
			return getASS_ESTM_COST_11();
		}
		if (tukido == 12) {
			return getASS_ESTM_COST_12();
		}
		// Any index outside 1 to 12 yields null rather than an exception, so a caller looping from
		// 0 or past 12 gets null for those indexes.
		return null;
	}

	/**
	 * Builds a new FaAssyukuDtl on each call: the key fields are copied through the getters, the
	 * currency type is fixed to CurrencyType.KEY whatever the row holds, and the monthly figures
	 * are handed over one month at a time.
	 */
	public FaAssyukuDtl convertToAssyukuDtl() {
		FaAssyukuDtl asyk = new FaAssyukuDtl();
		asyk.setKAI_CODE(this.getKAI_CODE());
		asyk.setASSET_NO(this.getASSET_NO());
		asyk.setASSET_SUB_NO(this.getASSET_SUB_NO());
		asyk.setASSETKIND_CODE(this.getASSETKIND_CODE());
		asyk.setDEP_CODE(this.getDEP_CODE());
		asyk.setBOOK_NO(this.getBOOK_NO());
		asyk.setNENDO(this.getNENDO());
		asyk.setCurType(CurrencyType.KEY);
		// The loop covers exactly months 1 to 12, the range getEstmCostAt maps, so each value
		// passed to setRironCostAt comes from a real slot; a slot explicitly set to null is passed
		// on as null.
		for (int tukido = 1; tukido <= 12; tukido++) {
			asyk.setRironCostAt(tukido, this.getEstmCostAt(tukido));
		}
		return asyk;
	}
}
