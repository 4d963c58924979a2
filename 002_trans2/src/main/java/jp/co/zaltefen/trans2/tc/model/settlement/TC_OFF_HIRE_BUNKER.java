package jp.co.zaltefen.trans2.tc.model.settlement;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * オフハイヤーバンカリングDtlマスター
 */
public class TC_OFF_HIRE_BUNKER extends TransferBase implements Cloneable {

	/**
	 * コピーを返す
	 * 
	 * @return コピー
	 */
	public TC_OFF_HIRE_BUNKER clone() {
		// super.clone makes a shallow copy. The BigDecimal and String fields are immutable, so
		// sharing them is harmless. The Date fields VOUCHER_DATE, INP_DATE and UPD_DATE are shared
		// with the original, though, so changing one of them in place changes both objects.
		try {
			return (TC_OFF_HIRE_BUNKER) super.clone();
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
		// Only the key fields are printed: company, voucher number and detail number. An unset
		// String prints as "null" and an unset DTL_SEQUENCE prints as -1.
		StringBuilder sb = new StringBuilder();
		sb.append("cmp=").append(KAI_CODE);
		sb.append("/slipNo=").append(VOUCHER_NO);
		sb.append("/dtlID=").append(DTL_SEQUENCE);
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

	/** 燃料種別 */
	protected String BUNKER_TYPE = null;

	/** 単価 */
	protected BigDecimal PRICE = null;

	/** 数量 */
	protected BigDecimal QUANTITY = null;

	/** 数量単位 */
	protected int UNIT = -1;

	/** 通貨金額 */
	protected BigDecimal CUR_AMOUNT = null;

	/** 換算レート */
	protected BigDecimal RATE = null;

	/** 本体金額 */
	protected BigDecimal AMOUNT = null;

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
	protected int OFF_HIRE_BUNKER_KURI_NENDO = -1;

	/** 計上対象会計月度 */
	protected int OFF_HIRE_BUNKER_KURI_TUKIDO = -1;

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
		// Returns -1 until a detail number is set, because an int field cannot hold null.
		return DTL_SEQUENCE;
	}

	/**
	 * @param DTL_SEQUENCE セットする DTL_SEQUENCE
	 */
	public void setDTL_SEQUENCE(int DTL_SEQUENCE) {
		this.DTL_SEQUENCE = DTL_SEQUENCE;
	}

	/**
	 * @return BUNKER_TYPE
	 */
	public String getBUNKER_TYPE() {
		return BUNKER_TYPE;
	}

	/**
	 * @param BUNKER_TYPE セットする BUNKER_TYPE
	 */
	public void setBUNKER_TYPE(String BUNKER_TYPE) {
		this.BUNKER_TYPE = BUNKER_TYPE;
	}

	/**
	 * @return PRICE
	 */
	public BigDecimal getPRICE() {
		// Returns null until set, as do all BigDecimal fields here. Callers that do arithmetic
		// with price, quantity, rate, amounts or tax must check for null first.
		return PRICE;
	}

	/**
	 * @param PRICE セットする PRICE
	 */
	public void setPRICE(BigDecimal PRICE) {
		this.PRICE = PRICE;
	}

	/**
	 * @return QUANTITY
	 */
	public BigDecimal getQUANTITY() {
		return QUANTITY;
	}

	/**
	 * @param QUANTITY セットする QUANTITY
	 */
	public void setQUANTITY(BigDecimal QUANTITY) {
		this.QUANTITY = QUANTITY;
	}

	/**
	 * @return UNIT
	 */
	public int getUNIT() {
		// Returns -1 until a unit is set.
		return UNIT;
	}

	/**
	 * @param UNIT セットする UNIT
	 */
	public void setUNIT(int UNIT) {
		this.UNIT = UNIT;
	}

	/**
	 * @return CUR_AMOUNT
	 */
	public BigDecimal getCUR_AMOUNT() {
		return CUR_AMOUNT;
	}

	/**
	 * @param CUR_AMOUNT セットする CUR_AMOUNT
	 */
	public void setCUR_AMOUNT(BigDecimal CUR_AMOUNT) {
		this.CUR_AMOUNT = CUR_AMOUNT;
	}

	/**
	 * @return RATE
	 */
	public BigDecimal getRATE() {
		return RATE;
	}

	/**
	 * @param RATE セットする RATE
	 */
	public void setRATE(BigDecimal RATE) {
		this.RATE = RATE;
	}

	/**
	 * @return AMOUNT
	 */
	public BigDecimal getAMOUNT() {
		return AMOUNT;
	}

	/**
	 * @param AMOUNT セットする AMOUNT
	 */
	public void setAMOUNT(BigDecimal AMOUNT) {
		this.AMOUNT = AMOUNT;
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
	 * @return OFF_HIRE_BUNKER_KURI_NENDO
	 */
	public int getOFF_HIRE_BUNKER_KURI_NENDO() {
		// The fiscal year and the fiscal month in the next getter are separate ints that both
		// default to -1. An unset period therefore reads as -1 and -1, not as null.
		return OFF_HIRE_BUNKER_KURI_NENDO;
	}

	/**
	 * @param OFF_HIRE_BUNKER_KURI_NENDO セットする OFF_HIRE_BUNKER_KURI_NENDO
	 */
	public void setOFF_HIRE_BUNKER_KURI_NENDO(int OFF_HIRE_BUNKER_KURI_NENDO) {
		this.OFF_HIRE_BUNKER_KURI_NENDO = OFF_HIRE_BUNKER_KURI_NENDO;
	}

	/**
	 * @return OFF_HIRE_BUNKER_KURI_TUKIDO
	 */
	public int getOFF_HIRE_BUNKER_KURI_TUKIDO() {
		return OFF_HIRE_BUNKER_KURI_TUKIDO;
	}

	/**
	 * @param OFF_HIRE_BUNKER_KURI_TUKIDO セットする OFF_HIRE_BUNKER_KURI_TUKIDO
	 */
	public void setOFF_HIRE_BUNKER_KURI_TUKIDO(int OFF_HIRE_BUNKER_KURI_TUKIDO) {
		this.OFF_HIRE_BUNKER_KURI_TUKIDO = OFF_HIRE_BUNKER_KURI_TUKIDO;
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
		// Returns null until set. PRG_ID, INP_DATE and UPD_DATE also stay null until the caller
		// fills them.
		return USR_ID;
	}

	/**
	 * @param USR_ID セットする USR_ID
	 */
	public void setUSR_ID(String USR_ID) {
		this.USR_ID = USR_ID;
	}
}
