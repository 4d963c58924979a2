package jp.co.zaltefen.trans2.tc.model.settlement;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;

/**
 * オフハイヤー船上損失Dtlマスター
 */
public class TC_OFF_HIRE_LOSS extends TransferBase implements Cloneable {

	/**
	 * コピーを返す
	 * 
	 * @return コピー
	 */
	public TC_OFF_HIRE_LOSS clone() {
		try {
			// super.clone makes a shallow copy. OFF_HIRE_FROM, OFF_HIRE_TO, VOUCHER_DATE, INP_DATE
			// and UPD_DATE are Date objects shared with the original. scheduleBean is the same
			// instance in both copies, so changes to it show in both.
			return (TC_OFF_HIRE_LOSS) super.clone();
		} catch (CloneNotSupportedException ex) {
			// The checked exception is rethrown as the unchecked TRuntimeException, so callers of
			// clone need no try block.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * 文字列化
	 */
	public String toString() {
		// Prints only company, voucher number and detail number. Unset values print as "null", or
		// as -1 for DTL_SEQUENCE.
		StringBuilder sb = new StringBuilder();
		sb.append("cmp=").append(KAI_CODE);
		sb.append("/slipNo=").append(VOUCHER_NO);
		sb.append("/seq=").append(DTL_SEQUENCE);
		return sb.toString();
	}

	/** 会社コード */
	protected String KAI_CODE = null;

	/** 証憑日 */
	protected Date VOUCHER_DATE = null;

	/** 証憑番号 */
	protected String VOUCHER_NO = null;

	/** 明細番号 */
	protected int DTL_SEQUENCE = -1;

	/** 控除始め */
	protected Date OFF_HIRE_FROM = null;

	/** 控除終わり */
	protected Date OFF_HIRE_TO = null;

	/** 控除単価 */
	protected BigDecimal OFF_HIRE_RATE = null;

	/** 控除日数 */
	protected BigDecimal OFF_HIRE_DAYS = null;

	/** 通貨金額 */
	protected BigDecimal OFF_HIRE_CUR_AMOUNT = null;

	/** 換算レート */
	protected BigDecimal OFF_HIRE_EX_RATE = null;

	/** 本体金額 */
	protected BigDecimal OFF_HIRE_AMOUNT = null;

	/** 消費税コード */
	protected String TAX_CODE = null;

	/** 消費税計算区分 */
	protected int TAX_CALC_KBN = -1;

	/** 通貨消費税 */
	protected BigDecimal OFF_HIRE_CUR_TAX = null;

	/** 消費税 */
	protected BigDecimal OFF_HIRE_TAX = null;

	/** 摘要 */
	protected String OFF_HIRE_REMARKS = null;

	/** Hire Seq */
	protected int HIRE_SEQ = -1;

	/** ScheduleNo */
	protected int SCHEDULE_NO = -1;

	/** 計上対象会計年度 */
	protected int OFF_HIRE_KURI_NENDO = -1;

	/** 計上対象会計月度 */
	protected int OFF_HIRE_KURI_TUKIDO = -1;

	/** 登録日付 */
	protected Date INP_DATE = null;

	/** 更新日付 */
	protected Date UPD_DATE = null;

	/** プログラムＩＤ */
	protected String PRG_ID = null;

	/** ユーザID */
	protected String USR_ID = null;

	/** スケジュールBean */
	protected TC_CTRT_SCHEDULE_DTL scheduleBean = null;

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/**
	 * @param KAI_CODE セットする KAI_CODE
	 */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/**
	 * @return VOUCHER_DATE
	 */
	public Date getVOUCHER_DATE() {
		return VOUCHER_DATE;
	}

	/**
	 * @param VOUCHER_DATE セットする VOUCHER_DATE
	 */
	public void setVOUCHER_DATE(Date VOUCHER_DATE) {
		this.VOUCHER_DATE = VOUCHER_DATE;
	}

	/**
	 * @return VOUCHER_NO
	 */
	public String getVOUCHER_NO() {
		return VOUCHER_NO;
	}

	/**
	 * @param VOUCHER_NO セットする VOUCHER_NO
	 */
	public void setVOUCHER_NO(String VOUCHER_NO) {
		this.VOUCHER_NO = VOUCHER_NO;
	}

	/**
	 * @return DTL_SEQUENCE
	 */
	public int getDTL_SEQUENCE() {
		// Returns -1 until a detail number is set.
		return DTL_SEQUENCE;
	}

	/**
	 * @param DTL_SEQUENCE セットする DTL_SEQUENCE
	 */
	public void setDTL_SEQUENCE(int DTL_SEQUENCE) {
		this.DTL_SEQUENCE = DTL_SEQUENCE;
	}

	/**
	 * @return OFF_HIRE_FROM
	 */
	public Date getOFF_HIRE_FROM() {
		return OFF_HIRE_FROM;
	}

	/**
	 * @param OFF_HIRE_FROM セットする OFF_HIRE_FROM
	 */
	public void setOFF_HIRE_FROM(Date OFF_HIRE_FROM) {
		this.OFF_HIRE_FROM = OFF_HIRE_FROM;
	}

	/**
	 * @return OFF_HIRE_TO
	 */
	public Date getOFF_HIRE_TO() {
		return OFF_HIRE_TO;
	}

	/**
	 * @param OFF_HIRE_TO セットする OFF_HIRE_TO
	 */
	public void setOFF_HIRE_TO(Date OFF_HIRE_TO) {
		this.OFF_HIRE_TO = OFF_HIRE_TO;
	}

	/**
	 * @return OFF_HIRE_RATE
	 */
	public BigDecimal getOFF_HIRE_RATE() {
		// Returns null until set, as do the days, amounts, exchange rate and tax fields. Check for
		// null before computing with them.
		return OFF_HIRE_RATE;
	}

	/**
	 * @param OFF_HIRE_RATE セットする OFF_HIRE_RATE
	 */
	public void setOFF_HIRE_RATE(BigDecimal OFF_HIRE_RATE) {
		this.OFF_HIRE_RATE = OFF_HIRE_RATE;
	}

	/**
	 * @return OFF_HIRE_DAYS
	 */
	public BigDecimal getOFF_HIRE_DAYS() {
		return OFF_HIRE_DAYS;
	}

	/**
	 * @param OFF_HIRE_DAYS セットする OFF_HIRE_DAYS
	 */
	public void setOFF_HIRE_DAYS(BigDecimal OFF_HIRE_DAYS) {
		this.OFF_HIRE_DAYS = OFF_HIRE_DAYS;
	}

	/**
	 * @return OFF_HIRE_CUR_AMOUNT
	 */
	public BigDecimal getOFF_HIRE_CUR_AMOUNT() {
		return OFF_HIRE_CUR_AMOUNT;
	}

	/**
	 * @param OFF_HIRE_CUR_AMOUNT セットする OFF_HIRE_CUR_AMOUNT
	 */
	public void setOFF_HIRE_CUR_AMOUNT(BigDecimal OFF_HIRE_CUR_AMOUNT) {
		this.OFF_HIRE_CUR_AMOUNT = OFF_HIRE_CUR_AMOUNT;
	}

	/**
	 * @return OFF_HIRE_EX_RATE
	 */
	public BigDecimal getOFF_HIRE_EX_RATE() {
		return OFF_HIRE_EX_RATE;
	}

	/**
	 * @param OFF_HIRE_EX_RATE セットする OFF_HIRE_EX_RATE
	 */
	public void setOFF_HIRE_EX_RATE(BigDecimal OFF_HIRE_EX_RATE) {
		this.OFF_HIRE_EX_RATE = OFF_HIRE_EX_RATE;
	}

	/**
	 * @return OFF_HIRE_AMOUNT
	 */
	public BigDecimal getOFF_HIRE_AMOUNT() {
		return OFF_HIRE_AMOUNT;
	}

	/**
	 * @param OFF_HIRE_AMOUNT セットする OFF_HIRE_AMOUNT
	 */
	public void setOFF_HIRE_AMOUNT(BigDecimal OFF_HIRE_AMOUNT) {
		this.OFF_HIRE_AMOUNT = OFF_HIRE_AMOUNT;
	}

	/**
	 * @return TAX_CODE
	 */
	public String getTAX_CODE() {
		return TAX_CODE;
	}

	/**
	 * @param TAX_CODE セットする TAX_CODE
	 */
	public void setTAX_CODE(String TAX_CODE) {
		this.TAX_CODE = TAX_CODE;
	}

	/**
	 * @return TAX_CALC_KBN
	 */
	public int getTAX_CALC_KBN() {
		// Returns -1 until a calculation class is set.
		return TAX_CALC_KBN;
	}

	/**
	 * @param TAX_CALC_KBN セットする TAX_CALC_KBN
	 */
	public void setTAX_CALC_KBN(int TAX_CALC_KBN) {
		this.TAX_CALC_KBN = TAX_CALC_KBN;
	}

	/**
	 * @return OFF_HIRE_CUR_TAX
	 */
	public BigDecimal getOFF_HIRE_CUR_TAX() {
		return OFF_HIRE_CUR_TAX;
	}

	/**
	 * @param OFF_HIRE_CUR_TAX セットする OFF_HIRE_CUR_TAX
	 */
	public void setOFF_HIRE_CUR_TAX(BigDecimal OFF_HIRE_CUR_TAX) {
		this.OFF_HIRE_CUR_TAX = OFF_HIRE_CUR_TAX;
	}

	/**
	 * @return OFF_HIRE_TAX
	 */
	public BigDecimal getOFF_HIRE_TAX() {
		return OFF_HIRE_TAX;
	}

	/**
	 * @param OFF_HIRE_TAX セットする OFF_HIRE_TAX
	 */
	public void setOFF_HIRE_TAX(BigDecimal OFF_HIRE_TAX) {
		this.OFF_HIRE_TAX = OFF_HIRE_TAX;
	}

	/**
	 * @return OFF_HIRE_REMARKS
	 */
	public String getOFF_HIRE_REMARKS() {
		return OFF_HIRE_REMARKS;
	}

	/**
	 * @param OFF_HIRE_REMARKS セットする OFF_HIRE_REMARKS
	 */
	public void setOFF_HIRE_REMARKS(String OFF_HIRE_REMARKS) {
		this.OFF_HIRE_REMARKS = OFF_HIRE_REMARKS;
	}

	/**
	 * @return HIRE_SEQ
	 */
	public int getHIRE_SEQ() {
		// Returns -1 until it is set, either directly or through setScheduleBean with a non-null
		// bean.
		return HIRE_SEQ;
	}

	/**
	 * @param HIRE_SEQ セットする HIRE_SEQ
	 */
	public void setHIRE_SEQ(int HIRE_SEQ) {
		this.HIRE_SEQ = HIRE_SEQ;
	}

	/**
	 * @return SCHEDULE_NO
	 */
	public int getSCHEDULE_NO() {
		// Returns -1 until it is set, either directly or through setScheduleBean with a non-null
		// bean.
		return SCHEDULE_NO;
	}

	/**
	 * @param SCHEDULE_NO セットする SCHEDULE_NO
	 */
	public void setSCHEDULE_NO(int SCHEDULE_NO) {
		this.SCHEDULE_NO = SCHEDULE_NO;
	}

	/**
	 * @return OFF_HIRE_KURI_NENDO
	 */
	public int getOFF_HIRE_KURI_NENDO() {
		// The fiscal year and the fiscal month in the next getter both default to -1 when no
		// period has been set.
		return OFF_HIRE_KURI_NENDO;
	}

	/**
	 * @param OFF_HIRE_KURI_NENDO セットする OFF_HIRE_KURI_NENDO
	 */
	public void setOFF_HIRE_KURI_NENDO(int OFF_HIRE_KURI_NENDO) {
		this.OFF_HIRE_KURI_NENDO = OFF_HIRE_KURI_NENDO;
	}

	/**
	 * @return OFF_HIRE_KURI_TUKIDO
	 */
	public int getOFF_HIRE_KURI_TUKIDO() {
		return OFF_HIRE_KURI_TUKIDO;
	}

	/**
	 * @param OFF_HIRE_KURI_TUKIDO セットする OFF_HIRE_KURI_TUKIDO
	 */
	public void setOFF_HIRE_KURI_TUKIDO(int OFF_HIRE_KURI_TUKIDO) {
		this.OFF_HIRE_KURI_TUKIDO = OFF_HIRE_KURI_TUKIDO;
	}

	/**
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return INP_DATE;
	}

	/**
	 * @param INP_DATE セットする INP_DATE
	 */
	public void setINP_DATE(Date INP_DATE) {
		this.INP_DATE = INP_DATE;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/**
	 * @param UPD_DATE セットする UPD_DATE
	 */
	public void setUPD_DATE(Date UPD_DATE) {
		this.UPD_DATE = UPD_DATE;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * @param PRG_ID セットする PRG_ID
	 */
	public void setPRG_ID(String PRG_ID) {
		this.PRG_ID = PRG_ID;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * @param USR_ID セットする USR_ID
	 */
	public void setUSR_ID(String USR_ID) {
		this.USR_ID = USR_ID;
	}

	/**
	 * @return scheduleBean
	 */
	public TC_CTRT_SCHEDULE_DTL getScheduleBean() {
		// Returns null unless a bean was set. HIRE_SEQ and SCHEDULE_NO can hold values even when
		// this returns null.
		return scheduleBean;
	}

	/**
	 * スケジュールBeanをセットし、HIRE_SEQとSCHEDULE_NOも合わせる
	 * 
	 * @param scheduleBean セットする scheduleBean
	 */
	public void setScheduleBean(TC_CTRT_SCHEDULE_DTL scheduleBean) {
		this.scheduleBean = scheduleBean;
		// A null bean leaves HIRE_SEQ and SCHEDULE_NO as they were; they are not reset to -1.
		if (scheduleBean != null) {
			// Both numbers are copied once, at call time. If the bean changes later, or
			// setHIRE_SEQ or setSCHEDULE_NO is called directly, the fields and the bean can
			// disagree.
			setHIRE_SEQ(scheduleBean.getHIRE_SEQ());
			setSCHEDULE_NO(scheduleBean.getSCHEDULE_NO());
		}
	}
}
