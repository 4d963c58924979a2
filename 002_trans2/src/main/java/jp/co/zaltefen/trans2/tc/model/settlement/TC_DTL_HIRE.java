/*
 * A mutable value holder for one detail row of a settlement voucher. The row is identified by
 * company code, voucher number, detail number and KEY, and it carries a period, a rate, a day
 * count, debit and credit amounts with tax and _J counterparts, vessel and item data, and six free
 * code slots. Reference fields start as null and int fields as -1 to mean "not set", except
 * DTL_TYPE. Only setSCHEDULE does more than assign: it derives TC_HIRE_SEQ and TC_SCHDL_NO from
 * the linked schedule. clone makes a shallow copy, and toString prints the identifying fields.
 */
package jp.co.zaltefen.trans2.tc.model.settlement;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.tc.define.TCHireDtlType;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;

/**
 * Implements Cloneable so that super.clone() in clone() can copy the fields of this class without
 * throwing.
 */
public class TC_DTL_HIRE extends TransferBase implements Cloneable {

	@Override
	public TC_DTL_HIRE clone() {
		try {
			return (TC_DTL_HIRE) super.clone();
		} catch (CloneNotSupportedException ex) {
			// Object.clone throws this only when Cloneable is missing. It is wrapped in the
			// unchecked TRuntimeException so that callers need no checked-exception handling.
			throw new TRuntimeException(ex);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("cmp=").append(KAI_CODE);
		sb.append("/slipNo=").append(VOUCHER_NO);
		sb.append("/dtlID=").append(DTL_NO);
		sb.append("/key=").append(KEY);
		return sb.toString();
	}

	protected String KAI_CODE = null;

	protected Date VOUCHER_DATE = null;

	protected String VOUCHER_NO = null;

	/**
	 * Primitive ints cannot be null, so -1 marks an unset detail number. The same convention
	 * applies to every other int field here except DTL_TYPE.
	 */
	protected int DTL_NO = -1;

	/**
	 * Unlike the other ints, a new row starts with the HIRE code from TCHireDtlType, not -1, so
	 * callers must overwrite it for other detail types.
	 */
	protected int DTL_TYPE = TCHireDtlType.HIRE.code;

	protected Date HIRE_FROM = null;

	protected Date HIRE_TO = null;

	/**
	 * All BigDecimal amounts start as null rather than zero, so arithmetic on an unset amount
	 * throws NullPointerException unless the caller checks first.
	 */
	protected BigDecimal HIRE_RATE = null;

	protected BigDecimal HIRE_DAYS = null;

	protected BigDecimal HIRE_DR = null;

	protected BigDecimal HIRE_CR = null;

	protected BigDecimal HIRE_EX_RATE = null;

	protected BigDecimal HIRE_DR_J = null;

	protected BigDecimal HIRE_CR_J = null;

	protected String HIRE_REMARKS = null;

	protected String VESSEL_CODE = null;

	protected String VESSEL_NAME = null;

	protected int HIRE_KURI_NENDO = -1;

	protected int HIRE_KURI_TUKIDO = -1;

	/**
	 * TC_HIRE_SEQ and TC_SCHDL_NO are overwritten by setSCHEDULE. Setting them directly afterwards
	 * can leave them out of step with SCHEDULE.
	 */
	protected int TC_HIRE_SEQ = -1;

	protected int TC_SCHDL_NO = -1;

	protected Date INP_DATE = null;

	protected Date UPD_DATE = null;

	protected String PRG_ID = null;

	protected String USR_ID = null;

	protected String ITEM_CODE = null;

	protected String ITEM_NAME = null;

	protected String TAX_CODE = null;

	protected String TAX_NAME = null;

	protected int TAX_CALC_KBN = -1;

	protected BigDecimal HIRE_DR_TAX = null;

	protected BigDecimal HIRE_CR_TAX = null;

	protected BigDecimal HIRE_DR_TAX_J = null;

	protected BigDecimal HIRE_CR_TAX_J = null;

	/**
	 * This reference is shared with every clone of the row.
	 */
	protected TC_CTRT_SCHEDULE_DTL SCHEDULE = null;

	/**
	 * KEY defaults to -1 and is one of the four fields that toString prints.
	 */
	protected int KEY = -1;
	
	/**
	 * KNR_CODE_1 to KNR_CODE_6 are plain strings that are stored and returned without any checks.
	 */
	protected String KNR_CODE_1 = null;
	
	protected String KNR_CODE_2 = null;
	
	protected String KNR_CODE_3 = null;
	
	protected String KNR_CODE_4 = null;
	
	protected String KNR_CODE_5 = null;
	
	protected String KNR_CODE_6 = null;

	public String getKAI_CODE() {
		return this.KAI_CODE;
	}

	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	public Date getVOUCHER_DATE() {
		return this.VOUCHER_DATE;
	}

	/**
	 * Stores the caller's Date object itself, so a later setTime on that object changes this row
	 * too.
	 */
	public void setVOUCHER_DATE(Date VOUCHER_DATE) {
		this.VOUCHER_DATE = VOUCHER_DATE;
	}

	public String getVOUCHER_NO() {
		return this.VOUCHER_NO;
	}

	public void setVOUCHER_NO(String VOUCHER_NO) {
		this.VOUCHER_NO = VOUCHER_NO;
	}

	public int getDTL_NO() {
		return this.DTL_NO;
	}

	public void setDTL_NO(int DTL_NO) {
		this.DTL_NO = DTL_NO;
	}

	public int getDTL_TYPE() {
		return this.DTL_TYPE;
	}

	public void setDTL_TYPE(int DTL_TYPE) {
		this.DTL_TYPE = DTL_TYPE;
	}

	public Date getHIRE_FROM() {
		return this.HIRE_FROM;
	}

	public void setHIRE_FROM(Date HIRE_FROM) {
		this.HIRE_FROM = HIRE_FROM;
	}

	public Date getHIRE_TO() {
		return this.HIRE_TO;
	}

	public void setHIRE_TO(Date HIRE_TO) {
		this.HIRE_TO = HIRE_TO;
	}

	public BigDecimal getHIRE_RATE() {
		return this.HIRE_RATE;
	}

	public void setHIRE_RATE(BigDecimal HIRE_RATE) {
		this.HIRE_RATE = HIRE_RATE;
	}

	public BigDecimal getHIRE_DAYS() {
		return this.HIRE_DAYS;
	}

	public void setHIRE_DAYS(BigDecimal HIRE_DAYS) {
		this.HIRE_DAYS = HIRE_DAYS;
	}

	public BigDecimal getHIRE_DR() {
		return this.HIRE_DR;
	}

	public void setHIRE_DR(BigDecimal HIRE_DR) {
		this.HIRE_DR = HIRE_DR;
	}

	public BigDecimal getHIRE_CR() {
		return this.HIRE_CR;
	}

	public void setHIRE_CR(BigDecimal HIRE_CR) {
		this.HIRE_CR = HIRE_CR;
	}

	public BigDecimal getHIRE_EX_RATE() {
		return this.HIRE_EX_RATE;
	}

	public void setHIRE_EX_RATE(BigDecimal HIRE_EX_RATE) {
		this.HIRE_EX_RATE = HIRE_EX_RATE;
	}

	public BigDecimal getHIRE_DR_J() {
		return this.HIRE_DR_J;
	}

	public void setHIRE_DR_J(BigDecimal HIRE_DR_J) {
		this.HIRE_DR_J = HIRE_DR_J;
	}

	public BigDecimal getHIRE_CR_J() {
		return this.HIRE_CR_J;
	}

	public void setHIRE_CR_J(BigDecimal HIRE_CR_J) {
		this.HIRE_CR_J = HIRE_CR_J;
	}

	public String getHIRE_REMARKS() {
		return this.HIRE_REMARKS;
	}

	public void setHIRE_REMARKS(String HIRE_REMARKS) {
		this.HIRE_REMARKS = HIRE_REMARKS;
	}

	public String getVESSEL_CODE() {
		return this.VESSEL_CODE;
	}

	public void setVESSEL_CODE(String VESSEL_CODE) {
		this.VESSEL_CODE = VESSEL_CODE;
	}

	public String getVESSEL_NAME() {
		return this.VESSEL_NAME;
	}

	public void setVESSEL_NAME(String VESSEL_NAME) {
		this.VESSEL_NAME = VESSEL_NAME;
	}

	public int getHIRE_KURI_NENDO() {
		return this.HIRE_KURI_NENDO;
	}

	public void setHIRE_KURI_NENDO(int HIRE_KURI_NENDO) {
		this.HIRE_KURI_NENDO = HIRE_KURI_NENDO;
	}

	public int getHIRE_KURI_TUKIDO() {
		return this.HIRE_KURI_TUKIDO;
	}

	public void setHIRE_KURI_TUKIDO(int HIRE_KURI_TUKIDO) {
		this.HIRE_KURI_TUKIDO = HIRE_KURI_TUKIDO;
	}

	public int getTC_HIRE_SEQ() {
		return this.TC_HIRE_SEQ;
	}

	public void setTC_HIRE_SEQ(int TC_HIRE_SEQ) {
		this.TC_HIRE_SEQ = TC_HIRE_SEQ;
	}

	public int getTC_SCHDL_NO() {
		return this.TC_SCHDL_NO;
	}

	public void setTC_SCHDL_NO(int TC_SCHDL_NO) {
		this.TC_SCHDL_NO = TC_SCHDL_NO;
	}

	public Date getINP_DATE() {
		return this.INP_DATE;
	}

	public void setINP_DATE(Date INP_DATE) {
		this.INP_DATE = INP_DATE;
	}

	public Date getUPD_DATE() {
		return this.UPD_DATE;
	}

	public void setUPD_DATE(Date UPD_DATE) {
		this.UPD_DATE = UPD_DATE;
	}

	public String getPRG_ID() {
		return this.PRG_ID;
	}

	public void setPRG_ID(String PRG_ID) {
		this.PRG_ID = PRG_ID;
	}

	public String getUSR_ID() {
		return this.USR_ID;
	}

	public void setUSR_ID(String USR_ID) {
		this.USR_ID = USR_ID;
	}

	public String getITEM_CODE() {
		return this.ITEM_CODE;
	}

	public void setITEM_CODE(String ITEM_CODE) {
		this.ITEM_CODE = ITEM_CODE;
	}

	public String getITEM_NAME() {
		return this.ITEM_NAME;
	}

	public void setITEM_NAME(String ITEM_NAME) {
		this.ITEM_NAME = ITEM_NAME;
	}

	public String getTAX_CODE() {
		return this.TAX_CODE;
	}

	public void setTAX_CODE(String TAX_CODE) {
		this.TAX_CODE = TAX_CODE;
	}

	public String getTAX_NAME() {
		return this.TAX_NAME;
	}

	public void setTAX_NAME(String TAX_NAME) {
		this.TAX_NAME = TAX_NAME;
	}

	public int getTAX_CALC_KBN() {
		return this.TAX_CALC_KBN;
	}

	public void setTAX_CALC_KBN(int TAX_CALC_KBN) {
		this.TAX_CALC_KBN = TAX_CALC_KBN;
	}

	public BigDecimal getHIRE_DR_TAX_J() {
		return this.HIRE_DR_TAX_J;
	}

	public void setHIRE_DR_TAX_J(BigDecimal HIRE_DR_TAX_J) {
		this.HIRE_DR_TAX_J = HIRE_DR_TAX_J;
	}

	public BigDecimal getHIRE_CR_TAX_J() {
		return this.HIRE_CR_TAX_J;
	}

	public void setHIRE_CR_TAX_J(BigDecimal HIRE_CR_TAX_J) {
		this.HIRE_CR_TAX_J = HIRE_CR_TAX_J;
	}

	public BigDecimal getHIRE_DR_TAX() {
		return this.HIRE_DR_TAX;
	}

	public void setHIRE_DR_TAX(BigDecimal HIRE_DR_TAX) {
		this.HIRE_DR_TAX = HIRE_DR_TAX;
	}

	public BigDecimal getHIRE_CR_TAX() {
		return this.HIRE_CR_TAX;
	}

	public void setHIRE_CR_TAX(BigDecimal HIRE_CR_TAX) {
		this.HIRE_CR_TAX = HIRE_CR_TAX;
	}

	public TC_CTRT_SCHEDULE_DTL getSCHEDULE() {
		return this.SCHEDULE;
	}

	/**
	 * After storing the reference, copies the schedule's HIRE_SEQ and SCHEDULE_NO into this row.
	 * For example, a schedule with HIRE_SEQ 2 and SCHEDULE_NO 5 sets TC_HIRE_SEQ=2 and
	 * TC_SCHDL_NO=5. Passing null resets both to -1.
	 */
	public void setSCHEDULE(TC_CTRT_SCHEDULE_DTL SCHEDULE) {
		this.SCHEDULE = SCHEDULE;

		// keep the schedule keys in step with the linked schedule
		if (this.SCHEDULE != null) {
			// The values are copied once at this call. If the schedule's sequence or number
			// changes afterwards, this row keeps the old values until setSCHEDULE is called again.
			setTC_HIRE_SEQ(this.SCHEDULE.getHIRE_SEQ());
			setTC_SCHDL_NO(this.SCHEDULE.getSCHEDULE_NO());

		} else {
			// Resetting to -1 restores the field defaults, so a row with no schedule looks the
			// same as a newly constructed one.
			setTC_HIRE_SEQ(-1);
			setTC_SCHDL_NO(-1);
		}
	}

	public int getKEY() {
		return this.KEY;
	}

	/**
	 * No uniqueness check is made here, so any duplicate keys must be caught by the caller.
	 */
	public void setKEY(int KEY) {
		this.KEY = KEY;
	}

	public String getKNR_CODE_1() {
		return KNR_CODE_1;
	}

	public void setKNR_CODE_1(String KNR_CODE_1) {
		this.KNR_CODE_1 = KNR_CODE_1;
	}

	public String getKNR_CODE_2() {
		return KNR_CODE_2;
	}

	public void setKNR_CODE_2(String KNR_CODE_2) {
		this.KNR_CODE_2 = KNR_CODE_2;
	}

	public String getKNR_CODE_3() {
		return KNR_CODE_3;
	}

	public void setKNR_CODE_3(String KNR_CODE_3) {
		this.KNR_CODE_3 = KNR_CODE_3;
	}

	public String getKNR_CODE_4() {
		return KNR_CODE_4;
	}

	public void setKNR_CODE_4(String KNR_CODE_4) {
		this.KNR_CODE_4 = KNR_CODE_4;
	}

	public String getKNR_CODE_5() {
		return KNR_CODE_5;
	}

	public void setKNR_CODE_5(String KNR_CODE_5) {
		this.KNR_CODE_5 = KNR_CODE_5;
	}

	/**
	 * The last of the six code slots. Like the others it accepts null or any string unchanged.
	 */
	public String getKNR_CODE_6() {
		return KNR_CODE_6;
	}

	public void setKNR_CODE_6(String KNR_CODE_6) {
		this.KNR_CODE_6 = KNR_CODE_6;
	}

}
