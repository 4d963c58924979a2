package jp.co.zaltefen.trans2.tc.model.settlement;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * オフハイヤーその他控除Dtlマスター
 */
public class TC_OFF_HIRE_OTHERS extends TransferBase implements Cloneable {

	/**
	 * コピーを返す
	 * 
	 * @return コピー
	 */
	public TC_OFF_HIRE_OTHERS clone() {
		try {
			// super.clone makes a shallow copy. VOUCHER_DATE, INP_DATE and UPD_DATE are Date
			// objects shared with the original, so changing one in place changes both.
			return (TC_OFF_HIRE_OTHERS) super.clone();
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
		// Prints company, voucher number, voucher date and detail number. The date is printed with
		// Date.toString, and unset values print as "null" or -1.
		StringBuilder sb = new StringBuilder();
		sb.append("cmp=").append(KAI_CODE);
		sb.append("/slipNo=").append(VOUCHER_NO);
		sb.append("/dtlID=").append(VOUCHER_DATE);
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

	/** 科目 */
	protected String ITEM_CODE = null;

	/** 通貨借方金額 */
	protected BigDecimal CUR_DR = null;

	/** 通貨貸方金額 */
	protected BigDecimal CUR_CR = null;

	/** 本体借方金額 */
	protected BigDecimal BASE_DR = null;

	/** 本体貸方金額 */
	protected BigDecimal BASE_CR = null;

	/** 換算レート */
	protected BigDecimal RATE = null;

	/** 消費税コード */
	protected String TAX_CODE = null;

	/** 消費税計算区分 */
	protected int TAX_CALC_KBN = -1;

	/** 通貨消費税 */
	protected BigDecimal CUR_TAX = null;

	/** 消費税 */
	protected BigDecimal TAX = null;

	/** 摘要 */
	protected String REMARKS = null;

	/** 計上対象会計年度 */
	protected int OFF_HIRE_OTHERS_KURI_NENDO = -1;

	/** 計上対象会計月度 */
	protected int OFF_HIRE_OTHERS_KURI_TUKIDO = -1;

	/** 登録日付 */
	protected Date INP_DATE = null;

	/** 更新日付 */
	protected Date UPD_DATE = null;

	/** プログラムＩＤ */
	protected String PRG_ID = null;

	/** ユーザID */
	protected String USR_ID = null;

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
	 * @return ITEM_CODE
	 */
	public String getITEM_CODE() {
		return ITEM_CODE;
	}

	/**
	 * @param ITEM_CODE セットする ITEM_CODE
	 */
	public void setITEM_CODE(String ITEM_CODE) {
		this.ITEM_CODE = ITEM_CODE;
	}

	/**
	 * @return CUR_DR
	 */
	public BigDecimal getCUR_DR() {
		// Debit and credit are kept in separate fields, both in the transaction currency and in
		// the base amount. Each is null until set, so a line that fills only one side has null,
		// not zero, on the other.
		return CUR_DR;
	}

	/**
	 * @param CUR_DR セットする CUR_DR
	 */
	public void setCUR_DR(BigDecimal CUR_DR) {
		this.CUR_DR = CUR_DR;
	}

	/**
	 * @return CUR_CR
	 */
	public BigDecimal getCUR_CR() {
		return CUR_CR;
	}

	/**
	 * @param CUR_CR セットする CUR_CR
	 */
	public void setCUR_CR(BigDecimal CUR_CR) {
		this.CUR_CR = CUR_CR;
	}

	/**
	 * @return BASE_DR
	 */
	public BigDecimal getBASE_DR() {
		return BASE_DR;
	}

	/**
	 * @param BASE_DR セットする BASE_DR
	 */
	public void setBASE_DR(BigDecimal BASE_DR) {
		this.BASE_DR = BASE_DR;
	}

	/**
	 * @return BASE_CR
	 */
	public BigDecimal getBASE_CR() {
		return BASE_CR;
	}

	/**
	 * @param BASE_CR セットする BASE_CR
	 */
	public void setBASE_CR(BigDecimal BASE_CR) {
		this.BASE_CR = BASE_CR;
	}

	/**
	 * @return RATE
	 */
	public BigDecimal getRATE() {
		// Returns null until set. Check for null before converting between currency and base
		// amounts.
		return RATE;
	}

	/**
	 * @param RATE セットする RATE
	 */
	public void setRATE(BigDecimal RATE) {
		this.RATE = RATE;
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
	 * @return CUR_TAX
	 */
	public BigDecimal getCUR_TAX() {
		return CUR_TAX;
	}

	/**
	 * @param CUR_TAX セットする CUR_TAX
	 */
	public void setCUR_TAX(BigDecimal CUR_TAX) {
		this.CUR_TAX = CUR_TAX;
	}

	/**
	 * @return TAX
	 */
	public BigDecimal getTAX() {
		return TAX;
	}

	/**
	 * @param TAX セットする TAX
	 */
	public void setTAX(BigDecimal TAX) {
		this.TAX = TAX;
	}

	/**
	 * @return REMARKS
	 */
	public String getREMARKS() {
		return REMARKS;
	}

	/**
	 * @param REMARKS セットする REMARKS
	 */
	public void setREMARKS(String REMARKS) {
		this.REMARKS = REMARKS;
	}

	/**
	 * @return OFF_HIRE_OTHERS_KURI_NENDO
	 */
	public int getOFF_HIRE_OTHERS_KURI_NENDO() {
		// The fiscal year and the fiscal month in the next getter are separate ints that both
		// default to -1. An unset period reads as -1 and -1.
		return OFF_HIRE_OTHERS_KURI_NENDO;
	}

	/**
	 * @param OFF_HIRE_OTHERS_KURI_NENDO セットする OFF_HIRE_OTHERS_KURI_NENDO
	 */
	public void setOFF_HIRE_OTHERS_KURI_NENDO(int OFF_HIRE_OTHERS_KURI_NENDO) {
		this.OFF_HIRE_OTHERS_KURI_NENDO = OFF_HIRE_OTHERS_KURI_NENDO;
	}

	/**
	 * @return OFF_HIRE_OTHERS_KURI_TUKIDO
	 */
	public int getOFF_HIRE_OTHERS_KURI_TUKIDO() {
		return OFF_HIRE_OTHERS_KURI_TUKIDO;
	}

	/**
	 * @param OFF_HIRE_OTHERS_KURI_TUKIDO セットする OFF_HIRE_OTHERS_KURI_TUKIDO
	 */
	public void setOFF_HIRE_OTHERS_KURI_TUKIDO(int OFF_HIRE_OTHERS_KURI_TUKIDO) {
		this.OFF_HIRE_OTHERS_KURI_TUKIDO = OFF_HIRE_OTHERS_KURI_TUKIDO;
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
}
