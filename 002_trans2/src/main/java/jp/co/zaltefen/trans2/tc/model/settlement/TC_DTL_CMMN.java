package jp.co.zaltefen.trans2.tc.model.settlement;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;

/**
 * コミッション明細
 */
public class TC_DTL_CMMN extends TransferBase implements Cloneable {

	/**
	 * Object.clone makes a shallow copy. The clone shares the same SCHEDULE and offHireLossBean
	 * instances and the same mutable Date objects with the original, so changing one of those
	 * through either object affects both. BigDecimal and String fields are immutable, so sharing
	 * them has no such effect.
	 */
	public TC_DTL_CMMN clone() {
		try {
			// This class implements Cloneable, so Object.clone does not throw
			// CloneNotSupportedException for it.
			return (TC_DTL_CMMN) super.clone();
		} catch (CloneNotSupportedException ex) {
			// This wraps the checked exception so clone can be declared without a throws clause.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * ORG_MEI_SYU
	 */
	public final static class ORG_DTL_TYPE {

		/** 指定なし */
		public static final int NONE = 0;

		/** 傭船料 */
		public static final int HIRE = 1;

		/** オフハイヤー */
		public static final int OFFHIRE = 2;
	}

	/**
	 * Only company, voucher number, detail number and KEY are shown. A detail that has not been
	 * numbered yet prints -1 for dtlID and key, since those are the field defaults.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();

		// A null company or voucher number is appended as the text "null" rather than causing an
		// error.
		sb.append("cmp=").append(KAI_CODE);
		sb.append("/slipNo=").append(VOUCHER_NO);
		sb.append("/dtlID=").append(DTL_NO);
		sb.append("/key=").append(KEY);

		return sb.toString();
	}

	/** 会社 */
	protected String KAI_CODE = null;

	/** 伝票日付 */
	protected Date VOUCHER_DATE = null;

	/** 伝票番号 */
	protected String VOUCHER_NO = null;

	/** 連番 */
	protected int DTL_NO = -1;

	/** コミッション開始日 */
	protected Date CMMN_FROM = null;

	/** コミッション終了日 */
	protected Date CMMN_TO = null;

	/** 傭船料トータル */
	protected BigDecimal HIRE_TOTAL = null;

	/** 係数 */
	protected BigDecimal FACTOR = null;

	/** 計算区分 */
	protected int CALC_KBN = -1;

	/** 借方金額 */
	protected BigDecimal CMMN_DR = null;

	/** 貸方金額 */
	protected BigDecimal CMMN_CR = null;

	/** 換算レート */
	protected BigDecimal CMMN_EX_RATE = null;

	/** 借方邦貨金額 */
	protected BigDecimal CMMN_DR_J = null;

	/** 貸方邦貨金額 */
	protected BigDecimal CMMN_CR_J = null;

	/** コミッション備考 */
	protected String CMMN_REMARKS = null;

	/** 船 */
	protected String VESSEL_CODE = null;

	/** 船名 */
	protected String VESSEL_NAME = null;

	/** 年度 */
	protected int CMMN_KURI_NENDO = -1;

	/** 月度 */
	protected int CMMN_KURI_TUKIDO = -1;

	/** 登録日付 */
	protected Date INP_DATE = null;

	/** 変更日付 */
	protected Date UPD_DATE = null;

	/** 登録プログラムID */
	protected String PRG_ID = null;

	/** 登録ユーザID */
	protected String USR_ID = null;

	/** 明細種類 */
	protected int ORG_MEI_SYU = ORG_DTL_TYPE.NONE;

	/** 元明細番号 */
	protected int ORG_DTL_NO = -1;

	/** COMCVE区分 */
	protected int COMCVE_KBN = -1;

	/** 品名コード */
	protected String ITEM_CODE = null;

	/** 品名 */
	protected String ITEM_NAME = null;

	/** 消費税コード */
	protected String TAX_CODE = null;

	/** 消費税名称 */
	protected String TAX_NAME = null;

	/** 消費税計算区分 */
	protected int TAX_CALC_KBN = -1;

	/** 消費税借方金額 */
	protected BigDecimal CMMN_DR_TAX = null;

	/** 消費税貸方金額 */
	protected BigDecimal CMMN_CR_TAX = null;

	/** 消費税借方邦貨金額 */
	protected BigDecimal CMMN_DR_TAX_J = null;

	/** 消費税貸方邦貨金額 */
	protected BigDecimal CMMN_CR_TAX_J = null;

	/** スケジュール明細 */
	protected TC_CTRT_SCHEDULE_DTL SCHEDULE = null;

	/** オフハイヤーロス */
	protected TC_OFF_HIRE_LOSS offHireLossBean = null;

	/** 識別キー */
	protected int KEY = -1;

	/** 会社(REV) */
	protected String R_KAI_CODE = null;

	/** 伝票番号(REV) */
	protected String R_VOUCHER_NO = null;

	/** 伝票日付(REV) */
	protected Date R_VOUCHER_DATE = null;

	/** 行番号(REV) */
	protected int R_LOSS_SEQ = -1;

	/** 管理コード1 */
	protected String KNR_CODE_1 = null;

	/** 管理コード2 */
	protected String KNR_CODE_2 = null;

	/** 管理コード3 */
	protected String KNR_CODE_3 = null;

	/** 管理コード4 */
	protected String KNR_CODE_4 = null;

	/** 管理コード5 */
	protected String KNR_CODE_5 = null;

	/** 管理コード6 */
	protected String KNR_CODE_6 = null;

	/**
	 * @return KAI_CODE.
	 */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/**
	 * @param KAI_CODE KAI_CODE
	 */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/**
	 * @return VOUCHER_DATE.
	 */
	public Date getVOUCHER_DATE() {
		return VOUCHER_DATE;
	}

	/**
	 * @param VOUCHER_DATE VOUCHER_DATE
	 */
	public void setVOUCHER_DATE(Date VOUCHER_DATE) {
		this.VOUCHER_DATE = VOUCHER_DATE;
	}

	/**
	 * @return VOUCHER_NO.
	 */
	public String getVOUCHER_NO() {
		return VOUCHER_NO;
	}

	/**
	 * @param VOUCHER_NO VOUCHER_NO
	 */
	public void setVOUCHER_NO(String VOUCHER_NO) {
		this.VOUCHER_NO = VOUCHER_NO;
	}

	/**
	 * @return DTL_NO.
	 */
	public int getDTL_NO() {
		return DTL_NO;
	}

	/**
	 * @param DTL_NO DTL_NO
	 */
	public void setDTL_NO(int DTL_NO) {
		// -1 is the field default and marks a detail that has no number yet. The same -1
		// convention applies to the other int fields except ORG_MEI_SYU.
		this.DTL_NO = DTL_NO;
	}

	/**
	 * @return CMMN_FROM.
	 */
	public Date getCMMN_FROM() {
		return CMMN_FROM;
	}

	/**
	 * @param CMMN_FROM CMMN_FROM
	 */
	public void setCMMN_FROM(Date CMMN_FROM) {
		this.CMMN_FROM = CMMN_FROM;
	}

	/**
	 * @return CMMN_TO.
	 */
	public Date getCMMN_TO() {
		return CMMN_TO;
	}

	/**
	 * @param CMMN_TO CMMN_TO
	 */
	public void setCMMN_TO(Date CMMN_TO) {
		this.CMMN_TO = CMMN_TO;
	}

	/**
	 * @return HIRE_TOTAL.
	 */
	public BigDecimal getHIRE_TOTAL() {
		return HIRE_TOTAL;
	}

	/**
	 * @param HIRE_TOTAL HIRE_TOTAL
	 */
	public void setHIRE_TOTAL(BigDecimal HIRE_TOTAL) {
		this.HIRE_TOTAL = HIRE_TOTAL;
	}

	/**
	 * @return FACTOR.
	 */
	public BigDecimal getFACTOR() {
		return FACTOR;
	}

	/**
	 * @param FACTOR FACTOR
	 */
	public void setFACTOR(BigDecimal FACTOR) {
		this.FACTOR = FACTOR;
	}

	/**
	 * @return CALC_KBN.
	 */
	public int getCALC_KBN() {
		return CALC_KBN;
	}

	/**
	 * @param CALC_KBN CALC_KBN
	 */
	public void setCALC_KBN(int CALC_KBN) {
		this.CALC_KBN = CALC_KBN;
	}

	/**
	 * @return CMMN_DR.
	 */
	public BigDecimal getCMMN_DR() {
		return CMMN_DR;
	}

	/**
	 * @param CMMN_DR CMMN_DR
	 */
	public void setCMMN_DR(BigDecimal CMMN_DR) {
		this.CMMN_DR = CMMN_DR;
	}

	/**
	 * @return CMMN_CR.
	 */
	public BigDecimal getCMMN_CR() {
		return CMMN_CR;
	}

	/**
	 * @param CMMN_CR CMMN_CR
	 */
	public void setCMMN_CR(BigDecimal CMMN_CR) {
		this.CMMN_CR = CMMN_CR;
	}

	/**
	 * @return CMMN_EX_RATE.
	 */
	public BigDecimal getCMMN_EX_RATE() {
		return CMMN_EX_RATE;
	}

	/**
	 * @param CMMN_EX_RATE CMMN_EX_RATE
	 */
	public void setCMMN_EX_RATE(BigDecimal CMMN_EX_RATE) {
		this.CMMN_EX_RATE = CMMN_EX_RATE;
	}

	/**
	 * @return CMMN_DR_J.
	 */
	public BigDecimal getCMMN_DR_J() {
		return CMMN_DR_J;
	}

	/**
	 * @param CMMN_DR_J CMMN_DR_J
	 */
	public void setCMMN_DR_J(BigDecimal CMMN_DR_J) {
		this.CMMN_DR_J = CMMN_DR_J;
	}

	/**
	 * @return CMMN_CR_J.
	 */
	public BigDecimal getCMMN_CR_J() {
		return CMMN_CR_J;
	}

	/**
	 * @param CMMN_CR_J CMMN_CR_J
	 */
	public void setCMMN_CR_J(BigDecimal CMMN_CR_J) {
		this.CMMN_CR_J = CMMN_CR_J;
	}

	/**
	 * @return CMMN_REMARKS.
	 */
	public String getCMMN_REMARKS() {
		return CMMN_REMARKS;
	}

	/**
	 * @param CMMN_REMARKS CMMN_REMARKS
	 */
	public void setCMMN_REMARKS(String CMMN_REMARKS) {
		this.CMMN_REMARKS = CMMN_REMARKS;
	}

	/**
	 * @return VESSEL_CODE.
	 */
	public String getVESSEL_CODE() {
		return VESSEL_CODE;
	}

	/**
	 * @param VESSEL_CODE VESSEL_CODE
	 */
	public void setVESSEL_CODE(String VESSEL_CODE) {
		this.VESSEL_CODE = VESSEL_CODE;
	}

	/**
	 * @return VESSEL_NAME.
	 */
	public String getVESSEL_NAME() {
		return VESSEL_NAME;
	}

	/**
	 * @param VESSEL_NAME VESSEL_NAME
	 */
	public void setVESSEL_NAME(String VESSEL_NAME) {
		this.VESSEL_NAME = VESSEL_NAME;
	}

	/**
	 * @return CMMN_KURI_NENDO.
	 */
	public int getCMMN_KURI_NENDO() {
		return CMMN_KURI_NENDO;
	}

	/**
	 * @param CMMN_KURI_NENDO CMMN_KURI_NENDO
	 */
	public void setCMMN_KURI_NENDO(int CMMN_KURI_NENDO) {
		// -1 is the default and means no year has been set.
		this.CMMN_KURI_NENDO = CMMN_KURI_NENDO;
	}

	/**
	 * @return CMMN_KURI_TUKIDO.
	 */
	public int getCMMN_KURI_TUKIDO() {
		return CMMN_KURI_TUKIDO;
	}

	/**
	 * @param CMMN_KURI_TUKIDO CMMN_KURI_TUKIDO
	 */
	public void setCMMN_KURI_TUKIDO(int CMMN_KURI_TUKIDO) {
		// -1 is the default and means no month has been set.
		this.CMMN_KURI_TUKIDO = CMMN_KURI_TUKIDO;
	}

	/**
	 * @return INP_DATE.
	 */
	public Date getINP_DATE() {
		return INP_DATE;
	}

	/**
	 * @param INP_DATE INP_DATE
	 */
	public void setINP_DATE(Date INP_DATE) {
		this.INP_DATE = INP_DATE;
	}

	/**
	 * @return UPD_DATE.
	 */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/**
	 * @param UPD_DATE UPD_DATE
	 */
	public void setUPD_DATE(Date UPD_DATE) {
		this.UPD_DATE = UPD_DATE;
	}

	/**
	 * @return PRG_ID.
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * @param PRG_ID PRG_ID
	 */
	public void setPRG_ID(String PRG_ID) {
		this.PRG_ID = PRG_ID;
	}

	/**
	 * @return USR_ID.
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * @param USR_ID USR_ID
	 */
	public void setUSR_ID(String USR_ID) {
		this.USR_ID = USR_ID;
	}

	/**
	 * @return ORG_MEI_SYU.
	 */
	public int getORG_MEI_SYU() {
		return ORG_MEI_SYU;
	}

	/**
	 * @param ORG_MEI_SYU ORG_MEI_SYU
	 */
	public void setORG_MEI_SYU(int ORG_MEI_SYU) {
		// Any int is accepted. Only the ORG_DTL_TYPE values 0, 1 and 2 are recognised by
		// isHireType, isOffHireType and isNoneType.
		this.ORG_MEI_SYU = ORG_MEI_SYU;
	}

	/**
	 * @return ORG_DTL_NO.
	 */
	public int getORG_DTL_NO() {
		return ORG_DTL_NO;
	}

	/**
	 * @param ORG_DTL_NO ORG_DTL_NO
	 */
	public void setORG_DTL_NO(int ORG_DTL_NO) {
		this.ORG_DTL_NO = ORG_DTL_NO;
	}

	/**
	 * @return COMCVE_KBN.
	 */
	public int getCOMCVE_KBN() {
		return COMCVE_KBN;
	}

	/**
	 * @param COMCVE_KBN COMCVE_KBN
	 */
	public void setCOMCVE_KBN(int COMCVE_KBN) {
		this.COMCVE_KBN = COMCVE_KBN;
	}

	/**
	 * @return ITEM_CODE.
	 */
	public String getITEM_CODE() {
		return ITEM_CODE;
	}

	/**
	 * @param ITEM_CODE ITEM_CODE
	 */
	public void setITEM_CODE(String ITEM_CODE) {
		this.ITEM_CODE = ITEM_CODE;
	}

	/**
	 * @return ITEM_NAME.
	 */
	public String getITEM_NAME() {
		return ITEM_NAME;
	}

	/**
	 * @param ITEM_NAME ITEM_NAME
	 */
	public void setITEM_NAME(String ITEM_NAME) {
		this.ITEM_NAME = ITEM_NAME;
	}

	/**
	 * @return TAX_CODE.
	 */
	public String getTAX_CODE() {
		return TAX_CODE;
	}

	/**
	 * @param TAX_CODE TAX_CODE
	 */
	public void setTAX_CODE(String TAX_CODE) {
		this.TAX_CODE = TAX_CODE;
	}

	/**
	 * @return TAX_NAME.
	 */
	public String getTAX_NAME() {
		return TAX_NAME;
	}

	/**
	 * @param TAX_NAME TAX_NAME
	 */
	public void setTAX_NAME(String TAX_NAME) {
		this.TAX_NAME = TAX_NAME;
	}

	/**
	 * @return TAX_CALC_KBN.
	 */
	public int getTAX_CALC_KBN() {
		return TAX_CALC_KBN;
	}

	/**
	 * @param TAX_CALC_KBN TAX_CALC_KBN
	 */
	public void setTAX_CALC_KBN(int TAX_CALC_KBN) {
		this.TAX_CALC_KBN = TAX_CALC_KBN;
	}

	/**
	 * @return CMMN_DR_TAX.
	 */
	public BigDecimal getCMMN_DR_TAX() {
		return CMMN_DR_TAX;
	}

	/**
	 * @param CMMN_DR_TAX CMMN_DR_TAX
	 */
	public void setCMMN_DR_TAX(BigDecimal CMMN_DR_TAX) {
		this.CMMN_DR_TAX = CMMN_DR_TAX;
	}

	/**
	 * @return CMMN_CR_TAX.
	 */
	public BigDecimal getCMMN_CR_TAX() {
		return CMMN_CR_TAX;
	}

	/**
	 * @param CMMN_CR_TAX CMMN_CR_TAX
	 */
	public void setCMMN_CR_TAX(BigDecimal CMMN_CR_TAX) {
		this.CMMN_CR_TAX = CMMN_CR_TAX;
	}

	/**
	 * @return CMMN_DR_TAX_J.
	 */
	public BigDecimal getCMMN_DR_TAX_J() {
		return CMMN_DR_TAX_J;
	}

	/**
	 * @param CMMN_DR_TAX_J CMMN_DR_TAX_J
	 */
	public void setCMMN_DR_TAX_J(BigDecimal CMMN_DR_TAX_J) {
		this.CMMN_DR_TAX_J = CMMN_DR_TAX_J;
	}

	/**
	 * @return CMMN_CR_TAX_J.
	 */
	public BigDecimal getCMMN_CR_TAX_J() {
		return CMMN_CR_TAX_J;
	}

	/**
	 * @param CMMN_CR_TAX_J CMMN_CR_TAX_J
	 */
	public void setCMMN_CR_TAX_J(BigDecimal CMMN_CR_TAX_J) {
		this.CMMN_CR_TAX_J = CMMN_CR_TAX_J;
	}

	/**
	 * @return SCHEDULE.
	 */
	public TC_CTRT_SCHEDULE_DTL getSCHEDULE() {
		return SCHEDULE;
	}

	/**
	 * @param SCHEDULE SCHEDULE.
	 */
	public void setSCHEDULE(TC_CTRT_SCHEDULE_DTL SCHEDULE) {
		this.SCHEDULE = SCHEDULE;
	}

	/**
	 * @return offHireLossBean.
	 */
	public TC_OFF_HIRE_LOSS getOffHireLossBean() {
		return offHireLossBean;
	}

	/**
	 * @param offHireLossBean 設定する offHireLossBean.
	 */
	public void setOffHireLossBean(TC_OFF_HIRE_LOSS offHireLossBean) {
		// The reference is stored before the null check, so passing null still detaches the
		// current loss bean from this detail.
		this.offHireLossBean = offHireLossBean;

		// On null, R_KAI_CODE, R_VOUCHER_DATE, R_VOUCHER_NO and R_LOSS_SEQ keep whatever they held
		// before. Clearing the bean does not reset them to null or -1.
		if (offHireLossBean == null) {
			return;
		}

		// The four REV fields are copied from the loss bean once, at the moment it is set. Later
		// changes to that bean are not reflected here unless this setter is called again. Values
		// written through setR_KAI_CODE and the other REV setters are overwritten by the next
		// non-null call.
		R_KAI_CODE = offHireLossBean.getKAI_CODE();
		R_VOUCHER_DATE = offHireLossBean.getVOUCHER_DATE();
		R_VOUCHER_NO = offHireLossBean.getVOUCHER_NO();
		R_LOSS_SEQ = offHireLossBean.getDTL_SEQUENCE();
	}

	/**
	 * @return KEY.
	 */
	public int getKEY() {
		return KEY;
	}

	/**
	 * @param KEY KEY
	 */
	public void setKEY(int KEY) {
		this.KEY = KEY;
	}

	/**
	 * @return R_KAI_CODE.
	 */
	public String getR_KAI_CODE() {
		return R_KAI_CODE;
	}

	/**
	 * @param R_KAI_CODE R_KAI_CODE
	 */
	public void setR_KAI_CODE(String R_KAI_CODE) {
		// Values set here are replaced whenever setOffHireLossBean is called with a non-null bean.
		this.R_KAI_CODE = R_KAI_CODE;
	}

	/**
	 * @return R_VOUCHER_NO
	 */
	public String getR_VOUCHER_NO() {
		return R_VOUCHER_NO;
	}

	/**
	 * @param R_VOUCHER_NO R_VOUCHER_NO
	 */
	public void setR_VOUCHER_NO(String R_VOUCHER_NO) {
		this.R_VOUCHER_NO = R_VOUCHER_NO;
	}

	/**
	 * @return R_VOUCHER_DATE
	 */
	public Date getR_VOUCHER_DATE() {
		return R_VOUCHER_DATE;
	}

	/**
	 * @param R_VOUCHER_DATE R_VOUCHER_DATE
	 */
	public void setR_VOUCHER_DATE(Date R_VOUCHER_DATE) {
		this.R_VOUCHER_DATE = R_VOUCHER_DATE;
	}

	/**
	 * @return R_LOSS_SEQ
	 */
	public int getR_LOSS_SEQ() {
		return R_LOSS_SEQ;
	}

	/**
	 * @param R_LOSS_SEQ R_LOSS_SEQ
	 */
	public void setR_LOSS_SEQ(int R_LOSS_SEQ) {
		this.R_LOSS_SEQ = R_LOSS_SEQ;
	}

	/**
	 * @return KNR_CODE_1
	 */
	public String getKNR_CODE_1() {
		return KNR_CODE_1;
	}

	/**
	 * @param KNR_CODE_1 KNR_CODE_1
	 */
	public void setKNR_CODE_1(String KNR_CODE_1) {
		this.KNR_CODE_1 = KNR_CODE_1;
	}

	/**
	 * @return KNR_CODE_2
	 */
	public String getKNR_CODE_2() {
		return KNR_CODE_2;
	}

	/**
	 * @param KNR_CODE_2 KNR_CODE_2
	 */
	public void setKNR_CODE_2(String KNR_CODE_2) {
		this.KNR_CODE_2 = KNR_CODE_2;
	}

	/**
	 * @return KNR_CODE_3
	 */
	public String getKNR_CODE_3() {
		return KNR_CODE_3;
	}

	/**
	 * @param KNR_CODE_3 KNR_CODE_3
	 */
	public void setKNR_CODE_3(String KNR_CODE_3) {
		this.KNR_CODE_3 = KNR_CODE_3;
	}

	/**
	 * @return KNR_CODE_4
	 */
	public String getKNR_CODE_4() {
		return KNR_CODE_4;
	}

	/**
	 * @param KNR_CODE_4 KNR_CODE_4
	 */
	public void setKNR_CODE_4(String KNR_CODE_4) {
		this.KNR_CODE_4 = KNR_CODE_4;
	}

	/**
	 * @return KNR_CODE_5
	 */
	public String getKNR_CODE_5() {
		return KNR_CODE_5;
	}

	/**
	 * @param KNR_CODE_5 KNR_CODE_5
	 */
	public void setKNR_CODE_5(String KNR_CODE_5) {
		this.KNR_CODE_5 = KNR_CODE_5;
	}

	/**
	 * @return KNR_CODE_6
	 */
	public String getKNR_CODE_6() {
		return KNR_CODE_6;
	}

	/**
	 * @param KNR_CODE_6 KNR_CODE_6
	 */
	public void setKNR_CODE_6(String KNR_CODE_6) {
		this.KNR_CODE_6 = KNR_CODE_6;
	}

	/**
	 * 傭船料の明細か
	 * 
	 * @return true:傭船料の明細
	 */
	public boolean isHireType() {
		// Only HIRE (1) gives true. A new instance starts at NONE (0), so this returns false until
		// the type is set.
		if (ORG_DTL_TYPE.HIRE == getORG_MEI_SYU()) {
			return true;
		}

		return false;
	}

	/**
	 * OffHireロスの明細か
	 * 
	 * @return true:OffHireロスの明細
	 */
	public boolean isOffHireType() {
		// Only OFFHIRE (2) gives true. This checks the type code alone, not whether a loss bean
		// has been set, so it can be true while getOffHireLossBean returns null.
		if (ORG_DTL_TYPE.OFFHIRE == getORG_MEI_SYU()) {
			return true;
		}

		return false;
	}

	/**
	 * 指定なしか
	 * 
	 * @return true:指定なし
	 */
	public boolean isNoneType() {
		// This is true for a freshly built detail, because ORG_MEI_SYU defaults to NONE. A value
		// outside 0 to 2, such as 5, makes all three type checks return false.
		if (getORG_MEI_SYU() == ORG_DTL_TYPE.NONE) {
			return true;
		}

		return false;
	}
}
