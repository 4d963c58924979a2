package jp.co.zaltefen.trans2.tc.model.contract;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;

/**
 * 傭船契約ヘッダModelクラス
 */
public class TC_CTRT_HDR extends TransferBase implements Cloneable {

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public TC_CTRT_HDR clone() {
		try {
			// Only super.clone() runs here, so each field is copied by reference unless the
			// superclass does more. The Date fields, paymentSetting and currency are mutable
			// objects, so a change made through the clone to one of them, for example setTime on
			// its LC_FROM, is also seen by this bean. Strings and BigDecimals cannot change, so
			// sharing them has no such effect. The cast relies on super.clone() returning an
			// object of this bean's runtime class, as Object.clone() does.
			TC_CTRT_HDR bean = (TC_CTRT_HDR) super.clone();
			// Returning TC_CTRT_HDR instead of Object lets callers use the copy without a cast.
			return bean;
		} catch (CloneNotSupportedException ex) {
			// CloneNotSupportedException is checked; wrapping it lets clone() declare no throws
			// clause, so callers need no try block. Since this class implements Cloneable,
			// Object.clone() would not throw it, and this branch runs only if a superclass throws
			// it.
			throw new TRuntimeException(ex);
		}
	}

	/** 会社コード */
	protected String KAI_CODE = null;

	/** 契約区分 */
	protected int CNT_TYPE = -1;

	/** 契約No1 */
	protected String CNT_NO = null;

	/** 社コード */
	protected String CMP_CODE = null;

	/** 船コード */
	protected String VSL_CODE = null;

	/** 相手先コード*/
	protected String TRI_CODE = null;

	/** 取引先コード */
	protected String TJK_CODE = null;

	/** 部門コード */
	protected String DEP_CODE = null;

	/** 契約キャンセル日 */
	protected Date CP_DATE = null;

	/** 傭船期間（FROM） */
	protected Date LC_FROM = null;

	/** 傭船期間（TO） */
	protected Date LC_TO = null;

	/** ＣＰ条件 */
	protected String CP_FORM = null;

	/** 受渡港（傭船初） */
	protected String DE_PS = null;

	/** 返船港（傭船終） */
	protected String RE_PS = null;

	/** トレードエリア個数 */
	protected int TM_CNT = -1;

	/** 固定期間 */
	protected BigDecimal FIX_DUR = null;

	/** 固定期間単位 */
	protected int FIX_UNIT = -1;

	/** 固定期間備考 */
	protected String DUR_RMK = null;

	/** 引渡し予定日 */
	protected Date DEL_DATE = null;

	/** 引渡し予定港 */
	protected String DEL_PORT = null;

	/** 引渡しメモ */
	protected String DEL_RMK = null;

	/** 引渡証書No */
	protected String DEL_DEN_NO = null;

	/** 引渡証書発行日 */
	protected Date DEL_DEN_DATE = null;

	/** 再引渡し予定日 */
	protected Date REDEL_DATE = null;

	/** 再引渡し予定港 */
	protected String REDEL_PORT = null;

	/** 再引渡しメモ */
	protected String REDEL_RMK = null;

	/** 再引渡証書No */
	protected String REDEL_DEN_NO = null;

	/** 再引渡証書発行日  */
	protected Date REDEL_DEN_DATE = null;

	/** 支払サイクル */
	protected int CYCLE = -1;

	/** 支払期日 */
	protected int DUE_DATE = -1;

	/** 通貨コード */
	protected String CUR_CODE = null;

	/** 支払条件 */
	protected String PAY_RMK = null;

	/** 傭船料種別 */
	protected int HIRE_TYPE = -1;

	/** 合計傭船料 */
	protected BigDecimal TTL_HIRE = null;

	/** 合計定約傭船料 */
	protected BigDecimal TTL_BBC_HIRE = null;

	/** 合計Sm/Fee */
	protected BigDecimal TTL_SM_FEE = null;

	/** Comm. */
	protected BigDecimal COMM = null;

	/** Comm. 種別 */
	protected int COMM_UNIT = -1;

	/** Comm. 勘定科目 */
	protected String COMM_ITEM = null;

	/** Comm. 勘定科目名 */
	protected String COMM_ITEM_NAME = null;

	/** C.V.E. */
	protected BigDecimal CVE = null;

	/** C.V.E. 種別 */
	protected int CVE_UNIT = -1;

	/** C.V.E. 勘定科目 */
	protected String CVE_ITEM = null;

	/** C.V.E 勘定科目名 */
	protected String CVE_ITEM_NAME = null;

	/** B/D(プラス/マイナス) */
	protected BigDecimal BB = null;

	/** R,BOB(プラス/マイナス) */
	protected BigDecimal RB = null;

	/** I/LOHC(プラス/マイナス)  */
	protected BigDecimal ILOHC = null;

	/** その他備考(プラス/マイナス)*/
	protected String OTH_RMK = null;

	/** (プラス/マイナス) */
	protected BigDecimal OTH_AMT = null;

	/** Dis.Comm */
	protected BigDecimal DIS_COMM = null;

	/** Dis.Comm 種別  */
	protected int DIS_COMM_UNIT = -1;

	/** Dis.Comm 消費税*/
	protected int DIS_COMM_TAX = -1;

	/** 備考 */
	protected String RMK = null;

	/** 共有区分 */
	protected int SHR_KBN = -1;

	/** 共有登録プログラムID */
	protected String SHR_PRG_ID = null;

	/** 共有登録ユーザーID */
	protected String SHR_USR_ID = null;

	/** 登録日 */
	protected Date INP_DATE = null;

	/** 変更日*/
	protected Date UPD_DATE = null;

	/** プログラムID */
	protected String PRG_ID = null;

	/** ユーザーID */
	protected String USR_ID = null;

	/** 表示用：社名*/
	protected String CMP_NAME = null;

	/** 表示用：船*/
	protected String VSL_NAME = null;

	/** 表示用：相手先*/
	protected String TRI_NAME = null;

	/** 表示用：部門*/
	protected String DEP_NAME = null;

	/** 支払条件 */
	protected PaymentSetting paymentSetting = null;

	/** 通貨 */
	protected Currency currency = null;

	/**
	 * 
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return this.KAI_CODE;
	}

	/**
	 * 
	 * @param KAI_CODE
	 */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/**
	 * 
	 * @return CNT_TYPE
	 */
	public int getCNT_TYPE() {
		// Int fields such as CNT_TYPE start at -1 because an int cannot be null, so -1 here means
		// the setter has not been called or was given -1.
		return this.CNT_TYPE;
	}

	/**
	 * 
	 * @param CNT_TYPE
	 */
	public void setCNT_TYPE(int CNT_TYPE) {
		this.CNT_TYPE = CNT_TYPE;
	}

	/**
	 * 
	 * @return CNT_NO
	 */
	public String getCNT_NO() {
		return this.CNT_NO;
	}

	/**
	 * 
	 * @param CNT_NO
	 */
	public void setCNT_NO(String CNT_NO) {
		this.CNT_NO = CNT_NO;
	}

	/**
	 * 
	 * @return CMP_CODE
	 */
	public String getCMP_CODE() {
		return this.CMP_CODE;
	}

	/**
	 * 
	 * @param CMP_CODE
	 */
	public void setCMP_CODE(String CMP_CODE) {
		// CMP_NAME is not updated here; the display name keeps its old value until setCMP_NAME is
		// called. VSL_CODE, TRI_CODE and DEP_CODE behave the same way with their names.
		this.CMP_CODE = CMP_CODE;
	}

	/**
	 * 
	 * @return VSL_CODE
	 */
	public String getVSL_CODE() {
		return this.VSL_CODE;
	}

	/**
	 * 
	 * @param VSL_CODE
	 */
	public void setVSL_CODE(String VSL_CODE) {
		this.VSL_CODE = VSL_CODE;
	}

	/**
	 * 
	 * @return TRI_CODE
	 */
	public String getTRI_CODE() {
		return this.TRI_CODE;
	}

	/**
	 * 
	 * @param TRI_CODE
	 */
	public void setTRI_CODE(String TRI_CODE) {
		this.TRI_CODE = TRI_CODE;
	}

	/**
	 * 
	 * @return TJK_CODE
	 */
	public String getTJK_CODE() {
		return this.TJK_CODE;
	}

	/**
	 * 
	 * @param TJK_CODE
	 */
	public void setTJK_CODE(String TJK_CODE) {
		this.TJK_CODE = TJK_CODE;
	}

	/**
	 * 
	 * @return DEP_CODE
	 */
	public String getDEP_CODE() {
		return this.DEP_CODE;
	}

	/**
	 * 
	 * @param DEP_CODE
	 */
	public void setDEP_CODE(String DEP_CODE) {
		this.DEP_CODE = DEP_CODE;
	}

	/**
	 * 
	 * @return CP_DATE
	 */
	public Date getCP_DATE() {
		// Returns the stored Date itself, not a copy; calling setTime on the result changes this
		// bean.
		return this.CP_DATE;
	}

	/**
	 * 
	 * @param CP_DATE
	 */
	public void setCP_DATE(Date CP_DATE) {
		// Keeps the caller's Date object; if the caller later changes it, this bean's value
		// changes too. The same holds for every Date setter in this class.
		this.CP_DATE = CP_DATE;
	}

	/**
	 * 
	 * @return LC_FROM
	 */
	public Date getLC_FROM() {
		return this.LC_FROM;
	}

	/**
	 * 
	 * @param LC_FROM
	 */
	public void setLC_FROM(Date LC_FROM) {
		// Nothing here checks LC_FROM against LC_TO, or either against CP_DATE; any order, or
		// null, is stored as given.
		this.LC_FROM = LC_FROM;
	}

	/**
	 * 
	 * @return LC_TO
	 */
	public Date getLC_TO() {
		return this.LC_TO;
	}

	/**
	 * 
	 * @param LC_TO
	 */
	public void setLC_TO(Date LC_TO) {
		this.LC_TO = LC_TO;
	}

	/**
	 * 
	 * @return CP_FORM
	 */
	public String getCP_FORM() {
		return this.CP_FORM;
	}

	/**
	 * 
	 * @param CP_FORM
	 */
	public void setCP_FORM(String CP_FORM) {
		this.CP_FORM = CP_FORM;
	}

	/**
	 * 
	 * @return DE_PS
	 */
	public String getDE_PS() {
		return this.DE_PS;
	}

	/**
	 * 
	 * @param DE_PS
	 */
	public void setDE_PS(String DE_PS) {
		this.DE_PS = DE_PS;
	}

	/**
	 * 
	 * @return RE_PS
	 */
	public String getRE_PS() {
		return this.RE_PS;
	}

	/**
	 * 
	 * @param RE_PS
	 */
	public void setRE_PS(String RE_PS) {
		this.RE_PS = RE_PS;
	}

	/**
	 * 
	 * @return TM_CNT
	 */
	public int getTM_CNT() {
		return this.TM_CNT;
	}

	/**
	 * 
	 * @param TM_CNT
	 */
	public void setTM_CNT(int TM_CNT) {
		// TM_CNT starts at -1, so a count read before it is set is negative, not zero.
		this.TM_CNT = TM_CNT;
	}

	/**
	 * 
	 * @return FIX_DUR
	 */
	public BigDecimal getFIX_DUR() {
		return this.FIX_DUR;
	}

	/**
	 * 
	 * @param FIX_DUR
	 */
	public void setFIX_DUR(BigDecimal FIX_DUR) {
		this.FIX_DUR = FIX_DUR;
	}

	/**
	 * 
	 * @return FIX_UNIT
	 */
	public int getFIX_UNIT() {
		return this.FIX_UNIT;
	}

	/**
	 * 
	 * @param FIX_UNIT
	 */
	public void setFIX_UNIT(int FIX_UNIT) {
		this.FIX_UNIT = FIX_UNIT;
	}

	/**
	 * 
	 * @return DUR_RMK
	 */
	public String getDUR_RMK() {
		return this.DUR_RMK;
	}

	/**
	 * 
	 * @param DUR_RMK
	 */
	public void setDUR_RMK(String DUR_RMK) {
		this.DUR_RMK = DUR_RMK;
	}

	/**
	 * 
	 * @return DEL_DATE
	 */
	public Date getDEL_DATE() {
		return this.DEL_DATE;
	}

	/**
	 * 
	 * @param DEL_DATE
	 */
	public void setDEL_DATE(Date DEL_DATE) {
		this.DEL_DATE = DEL_DATE;
	}

	/**
	 * 
	 * @return DEL_PORT
	 */
	public String getDEL_PORT() {
		return this.DEL_PORT;
	}

	/**
	 * 
	 * @param DEL_PORT
	 */
	public void setDEL_PORT(String DEL_PORT) {
		this.DEL_PORT = DEL_PORT;
	}

	/**
	 * 
	 * @return DEL_RMK
	 */
	public String getDEL_RMK() {
		return this.DEL_RMK;
	}

	/**
	 * 
	 * @param DEL_RMK
	 */
	public void setDEL_RMK(String DEL_RMK) {
		this.DEL_RMK = DEL_RMK;
	}

	/**
	 * 
	 * @return DEL_DEN_NO
	 */
	public String getDEL_DEN_NO() {
		return this.DEL_DEN_NO;
	}

	/**
	 * 
	 * @param DEL_DEN_NO
	 */
	public void setDEL_DEN_NO(String DEL_DEN_NO) {
		this.DEL_DEN_NO = DEL_DEN_NO;
	}

	/**
	 * 
	 * @return DEL_DEN_DATE
	 */
	public Date getDEL_DEN_DATE() {
		return this.DEL_DEN_DATE;
	}

	/**
	 * 
	 * @param DEL_DEN_DATE
	 */
	public void setDEL_DEN_DATE(Date DEL_DEN_DATE) {
		this.DEL_DEN_DATE = DEL_DEN_DATE;
	}

	/**
	 * 
	 * @return REDEL_DATE
	 */
	public Date getREDEL_DATE() {
		return this.REDEL_DATE;
	}

	/**
	 * 
	 * @param REDEL_DATE
	 */
	public void setREDEL_DATE(Date REDEL_DATE) {
		this.REDEL_DATE = REDEL_DATE;
	}

	/**
	 * 
	 * @return REDEL_PORT
	 */
	public String getREDEL_PORT() {
		return this.REDEL_PORT;
	}

	/**
	 * 
	 * @param REDEL_PORT
	 */
	public void setREDEL_PORT(String REDEL_PORT) {
		this.REDEL_PORT = REDEL_PORT;
	}

	/**
	 * 
	 * @return REDEL_RMK
	 */
	public String getREDEL_RMK() {
		return this.REDEL_RMK;
	}

	/**
	 * 
	 * @param REDEL_RMK
	 */
	public void setREDEL_RMK(String REDEL_RMK) {
		this.REDEL_RMK = REDEL_RMK;
	}

	/**
	 * 
	 * @return REDEL_DEN_NO
	 */
	public String getREDEL_DEN_NO() {
		return this.REDEL_DEN_NO;
	}

	/**
	 * 
	 * @param REDEL_DEN_NO
	 */
	public void setREDEL_DEN_NO(String REDEL_DEN_NO) {
		this.REDEL_DEN_NO = REDEL_DEN_NO;
	}

	/**
	 * 
	 * @return REDEL_DEN_DATE
	 */
	public Date getREDEL_DEN_DATE() {
		return this.REDEL_DEN_DATE;
	}

	/**
	 * 
	 * @param REDEL_DEN_DATE
	 */
	public void setREDEL_DEN_DATE(Date REDEL_DEN_DATE) {
		this.REDEL_DEN_DATE = REDEL_DEN_DATE;
	}

	/**
	 * 
	 * @return CYCLE
	 */
	public int getCYCLE() {
		return this.CYCLE;
	}

	/**
	 * 
	 * @param CYCLE
	 */
	public void setCYCLE(int CYCLE) {
		this.CYCLE = CYCLE;
	}

	/**
	 * 
	 * @return DUE_DATE
	 */
	public int getDUE_DATE() {
		// DUE_DATE is an int, not a Date, and starts at -1 like the other int fields.
		return this.DUE_DATE;
	}

	/**
	 * 
	 * @param DUE_DATE
	 */
	public void setDUE_DATE(int DUE_DATE) {
		this.DUE_DATE = DUE_DATE;
	}

	/**
	 * 
	 * @return CUR_CODE
	 */
	public String getCUR_CODE() {
		return this.CUR_CODE;
	}

	/**
	 * 
	 * @param CUR_CODE
	 */
	public void setCUR_CODE(String CUR_CODE) {
		// CUR_CODE and currency are set separately. Calling this does not change currency, and
		// setCurrency does not change CUR_CODE, so a caller that updates one must update the other
		// to keep them matching.
		this.CUR_CODE = CUR_CODE;
	}

	/**
	 * 
	 * @return PAY_RMK
	 */
	public String getPAY_RMK() {
		return this.PAY_RMK;
	}

	/**
	 * 
	 * @param PAY_RMK
	 */
	public void setPAY_RMK(String PAY_RMK) {
		this.PAY_RMK = PAY_RMK;
	}

	/**
	 * 
	 * @return HIRE_TYPE
	 */
	public int getHIRE_TYPE() {
		return this.HIRE_TYPE;
	}

	/**
	 * 
	 * @param HIRE_TYPE
	 */
	public void setHIRE_TYPE(int HIRE_TYPE) {
		this.HIRE_TYPE = HIRE_TYPE;
	}

	/**
	 * 
	 * @return TTL_HIRE
	 */
	public BigDecimal getTTL_HIRE() {
		// BigDecimal fields start at null, not zero, so arithmetic on TTL_HIRE or the other
		// amounts must handle null first.
		return this.TTL_HIRE;
	}

	/**
	 * 
	 * @param TTL_HIRE
	 */
	public void setTTL_HIRE(BigDecimal TTL_HIRE) {
		this.TTL_HIRE = TTL_HIRE;
	}

	/**
	 * 
	 * @return TTL_BBC_HIRE
	 */
	public BigDecimal getTTL_BBC_HIRE() {
		return this.TTL_BBC_HIRE;
	}

	/**
	 * 
	 * @param TTL_BBC_HIRE
	 */
	public void setTTL_BBC_HIRE(BigDecimal TTL_BBC_HIRE) {
		this.TTL_BBC_HIRE = TTL_BBC_HIRE;
	}

	/**
	 * 
	 * @return TTL_SM_FEE
	 */
	public BigDecimal getTTL_SM_FEE() {
		return this.TTL_SM_FEE;
	}

	/**
	 * 
	 * @param TTL_SM_FEE
	 */
	public void setTTL_SM_FEE(BigDecimal TTL_SM_FEE) {
		this.TTL_SM_FEE = TTL_SM_FEE;
	}

	/**
	 * 
	 * @return COMM
	 */
	public BigDecimal getCOMM() {
		return this.COMM;
	}

	/**
	 * 
	 * @param COMM
	 */
	public void setCOMM(BigDecimal COMM) {
		this.COMM = COMM;
	}

	/**
	 * 
	 * @return COMM_UNIT
	 */
	public int getCOMM_UNIT() {
		return this.COMM_UNIT;
	}

	/**
	 * 
	 * @param COMM_UNIT
	 */
	public void setCOMM_UNIT(int COMM_UNIT) {
		this.COMM_UNIT = COMM_UNIT;
	}

	/**
	 * 
	 * @return COMM_ITEM
	 */
	public String getCOMM_ITEM() {
		return this.COMM_ITEM;
	}

	/**
	 * 
	 * @param COMM_ITEM
	 */
	public void setCOMM_ITEM(String COMM_ITEM) {
		// COMM_ITEM_NAME is not updated when the code changes; CVE_ITEM and CVE_ITEM_NAME behave
		// the same way.
		this.COMM_ITEM = COMM_ITEM;
	}

	/**
	 * 
	 * @return COMM_ITEM_NAME
	 */
	public String getCOMM_ITEM_NAME() {
		return this.COMM_ITEM_NAME;
	}

	/**
	 * 
	 * @param COMM_ITEM_NAME
	 */
	public void setCOMM_ITEM_NAME(String COMM_ITEM_NAME) {
		this.COMM_ITEM_NAME = COMM_ITEM_NAME;
	}

	/**
	 * 
	 * @return CVE
	 */
	public BigDecimal getCVE() {
		return this.CVE;
	}

	/**
	 * 
	 * @param CVE
	 */
	public void setCVE(BigDecimal CVE) {
		this.CVE = CVE;
	}

	/**
	 * 
	 * @return CVE_UNIT
	 */
	public int getCVE_UNIT() {
		return this.CVE_UNIT;
	}

	/**
	 * 
	 * @param CVE_UNIT
	 */
	public void setCVE_UNIT(int CVE_UNIT) {
		this.CVE_UNIT = CVE_UNIT;
	}

	/**
	 * 
	 * @return CVE_ITEM
	 */
	public String getCVE_ITEM() {
		return this.CVE_ITEM;
	}

	/**
	 * 
	 * @param CVE_ITEM
	 */
	public void setCVE_ITEM(String CVE_ITEM) {
		this.CVE_ITEM = CVE_ITEM;
	}

	/**
	 * 
	 * @return CVE_ITEM_NAME
	 */
	public String getCVE_ITEM_NAME() {
		return this.CVE_ITEM_NAME;
	}

	/**
	 * 
	 * @param CVE_ITEM_NAME
	 */
	public void setCVE_ITEM_NAME(String CVE_ITEM_NAME) {
		this.CVE_ITEM_NAME = CVE_ITEM_NAME;
	}

	/**
	 * 
	 * @return BB
	 */
	public BigDecimal getBB() {
		return this.BB;
	}

	/**
	 * 
	 * @param BB
	 */
	public void setBB(BigDecimal BB) {
		this.BB = BB;
	}

	/**
	 * 
	 * @return RB
	 */
	public BigDecimal getRB() {
		return this.RB;
	}

	/**
	 * 
	 * @param RB
	 */
	public void setRB(BigDecimal RB) {
		this.RB = RB;
	}

	/**
	 * 
	 * @return ILOHC
	 */
	public BigDecimal getILOHC() {
		return this.ILOHC;
	}

	/**
	 * 
	 * @param ILOHC
	 */
	public void setILOHC(BigDecimal ILOHC) {
		this.ILOHC = ILOHC;
	}

	/**
	 * 
	 * @return OTH_RMK
	 */
	public String getOTH_RMK() {
		return this.OTH_RMK;
	}

	/**
	 * 
	 * @param OTH_RMK
	 */
	public void setOTH_RMK(String OTH_RMK) {
		this.OTH_RMK = OTH_RMK;
	}

	/**
	 * 
	 * @return OTH_AMT
	 */
	public BigDecimal getOTH_AMT() {
		return this.OTH_AMT;
	}

	/**
	 * 
	 * @param OTH_AMT
	 */
	public void setOTH_AMT(BigDecimal OTH_AMT) {
		this.OTH_AMT = OTH_AMT;
	}

	/**
	 * 
	 * @return DIS_COMM
	 */
	public BigDecimal getDIS_COMM() {
		return this.DIS_COMM;
	}

	/**
	 * 
	 * @param DIS_COMM
	 */
	public void setDIS_COMM(BigDecimal DIS_COMM) {
		this.DIS_COMM = DIS_COMM;
	}

	/**
	 * 
	 * @return DIS_COMM_UNIT
	 */
	public int getDIS_COMM_UNIT() {
		return this.DIS_COMM_UNIT;
	}

	/**
	 * 
	 * @param DIS_COMM_UNIT
	 */
	public void setDIS_COMM_UNIT(int DIS_COMM_UNIT) {
		this.DIS_COMM_UNIT = DIS_COMM_UNIT;
	}

	/**
	 * 
	 * @return DIS_COMM_TAX
	 */
	public int getDIS_COMM_TAX() {
		return this.DIS_COMM_TAX;
	}

	/**
	 * 
	 * @param DIS_COMM_TAX
	 */
	public void setDIS_COMM_TAX(int DIS_COMM_TAX) {
		this.DIS_COMM_TAX = DIS_COMM_TAX;
	}

	/**
	 * 
	 * @return RMK
	 */
	public String getRMK() {
		return this.RMK;
	}

	/**
	 * 
	 * @param RMK
	 */
	public void setRMK(String RMK) {
		this.RMK = RMK;
	}

	/**
	 * 
	 * @return SHR_KBN
	 */
	public int getSHR_KBN() {
		return this.SHR_KBN;
	}

	/**
	 * 
	 * @param SHR_KBN
	 */
	public void setSHR_KBN(int SHR_KBN) {
		this.SHR_KBN = SHR_KBN;
	}

	/**
	 * 
	 * @return SHR_PRG_ID
	 */
	public String getSHR_PRG_ID() {
		return this.SHR_PRG_ID;
	}

	/**
	 * 
	 * @param SHR_PRG_ID
	 */
	public void setSHR_PRG_ID(String SHR_PRG_ID) {
		this.SHR_PRG_ID = SHR_PRG_ID;
	}

	/**
	 * 
	 * @return SHR_USR_ID
	 */
	public String getSHR_USR_ID() {
		return this.SHR_USR_ID;
	}

	/**
	 * 
	 * @param SHR_USR_ID
	 */
	public void setSHR_USR_ID(String SHR_USR_ID) {
		this.SHR_USR_ID = SHR_USR_ID;
	}

	/**
	 * 
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return this.INP_DATE;
	}

	/**
	 * 
	 * @param INP_DATE
	 */
	public void setINP_DATE(Date INP_DATE) {
		this.INP_DATE = INP_DATE;
	}

	/**
	 * 
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return this.UPD_DATE;
	}

	/**
	 * 
	 * @param UPD_DATE
	 */
	public void setUPD_DATE(Date UPD_DATE) {
		this.UPD_DATE = UPD_DATE;
	}

	/**
	 * 
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return this.PRG_ID;
	}

	/**
	 * 
	 * @param PRG_ID
	 */
	public void setPRG_ID(String PRG_ID) {
		this.PRG_ID = PRG_ID;
	}

	/**
	 * 
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return this.USR_ID;
	}

	/**
	 * 
	 * @param USR_ID
	 */
	public void setUSR_ID(String USR_ID) {
		this.USR_ID = USR_ID;
	}

	/**
	 * 
	 * @return CMP_NAME
	 */
	public String getCMP_NAME() {
		return this.CMP_NAME;
	}

	/**
	 * 
	 * @param CMP_NAME
	 */
	public void setCMP_NAME(String CMP_NAME) {
		this.CMP_NAME = CMP_NAME;
	}

	/**
	 * 
	 * @return VSL_NAME
	 */
	public String getVSL_NAME() {
		return this.VSL_NAME;
	}

	/**
	 * 
	 * @param VSL_NAME
	 */
	public void setVSL_NAME(String VSL_NAME) {
		this.VSL_NAME = VSL_NAME;
	}

	/**
	 * 
	 * @return TRI_NAME
	 */
	public String getTRI_NAME() {
		return this.TRI_NAME;
	}

	/**
	 * 
	 * @param TRI_NAME
	 */
	public void setTRI_NAME(String TRI_NAME) {
		this.TRI_NAME = TRI_NAME;
	}

	/**
	 * 
	 * @return DEP_NAME
	 */
	public String getDEP_NAME() {
		return this.DEP_NAME;
	}

	/**
	 * 
	 * @param DEP_NAME
	 */
	public void setDEP_NAME(String DEP_NAME) {
		this.DEP_NAME = DEP_NAME;
	}

	/**
	 * 支払条件を取得
	 * @return paymentSetting
	 */
	public PaymentSetting getPaymentSetting() {
		return paymentSetting;
	}

	/**
	 * 支払条件を設定
	 * @param paymentSetting
	 */
	public void setPaymentSetting(PaymentSetting paymentSetting) {
		// PAY_RMK and paymentSetting are both headed 支払条件 but are separate fields; setting one
		// leaves the other as it was.
		this.paymentSetting = paymentSetting;
	}

	/**
	 * 通貨を取得
	 * @return currency
	 */
	public Currency getCurrency() {
		return currency;
	}

	/**
	 * 通貨を設定
	 * @param currency
	 */
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}
}
