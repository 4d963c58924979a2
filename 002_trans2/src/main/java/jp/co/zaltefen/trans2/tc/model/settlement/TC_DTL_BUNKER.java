/*
 * Holds one bunker detail line of a charter settlement voucher. It carries the voucher key
 * (company, date, number, line number), account and tax codes, debit and credit amounts in both
 * the line currency and the booked currency, management and balance codes, and system audit
 * fields. Two setters tie the line to related records: assigning a contract bunker copies its
 * division, type and sequence into the CTRT_* fields, and assigning an off-hire bunker copies its
 * company, voucher date, voucher number and sequence into the R_* fields. ORG_MEI_SYU records
 * whether the line comes from hire, off-hire or neither, and three predicates test it. Unset int
 * fields start at -1 and references start at null.
 */
package jp.co.zaltefen.trans2.tc.model.settlement;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BUNKER;

/**
 * 傭船用伝票バンカー明細Bean
 */
@SuppressWarnings("serial")
public class TC_DTL_BUNKER extends TransferBase implements Cloneable {

	/**
	 * clone実装
	 */
	@Override
	public TC_DTL_BUNKER clone() {
		// Object.clone makes a shallow copy, so the clone shares the BigDecimal, Date and linked
		// bean instances with the original. Date is mutable in Java, so changing a shared Date or
		// linked bean through one copy is visible through the other.
		try {
			return (TC_DTL_BUNKER) super.clone();
			
		} catch (CloneNotSupportedException ex) {
			// The checked exception is wrapped in the unchecked TRuntimeException, so callers of
			// clone need no try block.
			throw new TRuntimeException(ex);
		}
	}
	
	/**
	 * 元明細区分
	 */
	public static final class ORG_DTL_TYPE {

		/**
		 * 未設定
		 */
		public static final int NONE = 0;

		/**
		 * ハイヤーのフラグ
		 */
		public static final int HIRE = 1;

		/**
		 * オフハイヤーのフラグ
		 */
		public static final int OFFHIRE = 2;

	}

	/**
	 * インスタンス内容を文字列化する
	 * 
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("cmp=").append(KAI_CODE);
		sb.append("/slipNo=").append(VOUCHER_NO);
		sb.append("/dtlID=").append(DTL_NO);
		sb.append("/key=").append(KEY);

		return sb.toString();
	}

	/**
	 * 会社コード
	 */
	protected String KAI_CODE = null;

	/**
	 * 伝票日付
	 */
	protected Date VOUCHER_DATE = null;

	/**
	 * 伝票番号
	 */
	protected String VOUCHER_NO = null;

	/**
	 * 明細番号
	 */
	protected int DTL_NO = -1;

	/**
	 * 権利義務者
	 */
	protected String K_KAI_CODE = null;

	/**
	 * 品目コード
	 */
	protected String ITEM_CODE = null;

	/**
	 * 品目名称
	 */
	protected String ITEM_NAME = null;

	/**
	 * 科目コード
	 */
	protected String KMK_CODE = null;

	/**
	 * 科目名称
	 */
	protected String KMK_NAME = null;

	/**
	 * 補助科目コード
	 */
	protected String HKM_CODE = null;

	/**
	 * 補助科目名称
	 */
	protected String HKM_NAME = null;

	/**
	 * 内訳コード
	 */
	protected String UKM_CODE = null;

	/**
	 * 内訳科目名称
	 */
	protected String UKM_NAME = null;

	/**
	 * 債権撤収コード
	 */
	protected String REGISTER_OUT_CODE = null;

	/**
	 * 摘要
	 */
	protected String REMARKS = null;

	/**
	 * 借方金額（明細通貨）
	 */
	protected BigDecimal BUNKER_DR = null;

	/**
	 * 貸方金額（明細通貨）
	 */
	protected BigDecimal BUNKER_CR = null;

	/**
	 * 消費税コード
	 */
	protected String TAX_CODE = null;

	/**
	 * 消費税名称
	 */
	protected String TAX_NAME = null;

	/**
	 * 消費税計算区分
	 */
	protected int TAX_CALC_KBN = -1;

	/**
	 * 借方消費税金額（明細通貨）
	 */
	protected BigDecimal BUNKER_DR_TAX = null;

	/**
	 * 貸方消費税金額（明細通貨）
	 */
	protected BigDecimal BUNKER_CR_TAX = null;

	/**
	 * レート
	 */
	protected BigDecimal BUNKER_EX_RATE = null;

	/**
	 * 借方金額（計上）
	 */
	protected BigDecimal BUNKER_DR_J = null;

	/**
	 * 貸方金額（計上）
	 */
	protected BigDecimal BUNKER_CR_J = null;

	/**
	 * 借方消費税金額（計上）
	 */
	protected BigDecimal BUNKER_DR_TAX_J = null;

	/**
	 * 貸方消費税金額（計上）
	 */
	protected BigDecimal BUNKER_CR_TAX_J = null;

	/**
	 * 管理項目１(部門)コード
	 */
	protected String KNR_CODE_1 = null;

	/**
	 * 管理項目２(プロフィットセンター)コード
	 */
	protected String KNR_CODE_2 = null;

	/**
	 * 管理項目３(社員)コード
	 */
	protected String KNR_CODE_3 = null;

	/**
	 * 管理項目４(取引先２)コード
	 */
	protected String KNR_CODE_4 = null;

	/**
	 * 管理項目５(管理５)コード
	 */
	protected String KNR_CODE_5 = null;

	/**
	 * 管理項目６(管理６)コード
	 */
	protected String KNR_CODE_6 = null;

	/**
	 * 補助残高情報(取引先残高)
	 */
	protected String HM_1 = null;

	/**
	 * 補助残高情報(債権債務残高)
	 */
	protected String HM_2 = null;

	/**
	 * 補助残高情報(従業員残高)
	 */
	protected String HM_3 = null;

	/**
	 * BUNKERクリアリング年度
	 */
	protected int BUNKER_KURI_NENDO = -1;

	/**
	 * BUNKERクリアリング月度
	 */
	protected int BUNKER_KURI_TUKIDO = -1;

	/**
	 * 取引先コード
	 */
	protected String TRI_CODE = null;

	/**
	 * 取引先名称
	 */
	protected String TRI_NAME = null;

	/**
	 * 船舶コード
	 */
	protected String VESSEL_CODE = null;

	/**
	 * 船舶名称
	 */
	protected String VESSEL_NAME = null;

	/**
	 * 元明細区分
	 */
	protected int ORG_MEI_SYU = ORG_DTL_TYPE.NONE;

	/**
	 * 元明細番号
	 */
	protected int ORG_DTL_NO = -1;

	/**
	 * システム項目_登録日
	 */
	protected Date INP_DATE = null;

	/**
	 * システム項目_更新日
	 */
	protected Date UPD_DATE = null;

	/**
	 * システム項目_プロセス名
	 */
	protected String PRG_ID = null;

	/**
	 * システム項目_ユーザーID
	 */
	protected String USR_ID = null;

	/**
	 * Contract bunker record this line was built from. Setting it through setCtrtBunkerBean also
	 * fills CTRT_DIVISION, CTRT_BUNKER_TYPE and CTRT_BUNKER_SEQ.
	 */
	protected TC_CTRT_BUNKER ctrtBunkerBean = null;

	/**
	 * Off-hire bunker record this line refers to. Setting it through setOffHireBunkerBean also
	 * fills R_KAI_CODE, R_VOUCHER_DATE, R_VOUCHER_NO and R_BUNKER_SEQ.
	 */
	protected TC_OFF_HIRE_BUNKER offHireBunkerBean = null;

	/**
	 * 参照キー
	 */
	protected int KEY = -1;

	/**
	 * 参照会社コード
	 */
	protected String R_KAI_CODE = null;

	/**
	 * 参照伝票番号
	 */
	protected String R_VOUCHER_NO = null;

	/**
	 * 参照伝票日付
	 */
	protected Date R_VOUCHER_DATE = null;

	/**
	 * オフハイヤレコードシーケンス
	 */
	protected int R_BUNKER_SEQ = -1;

	/**
	 * 課金項目
	 */
	protected int CTRT_DIVISION = -1;

	/**
	 * 課金項目
	 */
	protected String CTRT_BUNKER_TYPE = null;

	/**
	 * BUNKERレコードシーケンス
	 */
	protected int CTRT_BUNKER_SEQ = -1;

	/** ヘッダ／明細の摘要行のみフラグ */
	protected boolean remarkOnly = false;

	/**
	 * The plain accessors below store and return references exactly as given, with no validation,
	 * trimming or defensive copy of Date values.
	 */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	public void setKAI_CODE(String kAI_CODE) {
		KAI_CODE = kAI_CODE;
	}

	public Date getVOUCHER_DATE() {
		return VOUCHER_DATE;
	}

	public void setVOUCHER_DATE(Date vOUCHER_DATE) {
		VOUCHER_DATE = vOUCHER_DATE;
	}

	public String getVOUCHER_NO() {
		return VOUCHER_NO;
	}

	public void setVOUCHER_NO(String vOUCHER_NO) {
		VOUCHER_NO = vOUCHER_NO;
	}

	public int getDTL_NO() {
		return DTL_NO;
	}

	/**
	 * DTL_NO stays at -1 until a caller assigns a line number, so -1 in toString output shows it
	 * was never set.
	 */
	public void setDTL_NO(int dTL_NO) {
		DTL_NO = dTL_NO;
	}

	public String getK_KAI_CODE() {
		return K_KAI_CODE;
	}

	public void setK_KAI_CODE(String k_KAI_CODE) {
		K_KAI_CODE = k_KAI_CODE;
	}

	public String getITEM_CODE() {
		return ITEM_CODE;
	}

	public void setITEM_CODE(String iTEM_CODE) {
		ITEM_CODE = iTEM_CODE;
	}

	public String getITEM_NAME() {
		return ITEM_NAME;
	}

	public void setITEM_NAME(String iTEM_NAME) {
		ITEM_NAME = iTEM_NAME;
	}

	public String getKMK_CODE() {
		return KMK_CODE;
	}

	public void setKMK_CODE(String kMK_CODE) {
		KMK_CODE = kMK_CODE;
	}

	public String getKMK_NAME() {
		return KMK_NAME;
	}

	public void setKMK_NAME(String kMK_NAME) {
		KMK_NAME = kMK_NAME;
	}

	public String getHKM_CODE() {
		return HKM_CODE;
	}

	public void setHKM_CODE(String hKM_CODE) {
		HKM_CODE = hKM_CODE;
	}

	public String getHKM_NAME() {
		return HKM_NAME;
	}

	public void setHKM_NAME(String hKM_NAME) {
		HKM_NAME = hKM_NAME;
	}

	public String getUKM_CODE() {
		return UKM_CODE;
	}

	public void setUKM_CODE(String uKM_CODE) {
		UKM_CODE = uKM_CODE;
	}

	public String getUKM_NAME() {
		return UKM_NAME;
	}

	public void setUKM_NAME(String uKM_NAME) {
		UKM_NAME = uKM_NAME;
	}

	public String getREGISTER_OUT_CODE() {
		return REGISTER_OUT_CODE;
	}

	public void setREGISTER_OUT_CODE(String rEGISTER_OUT_CODE) {
		REGISTER_OUT_CODE = rEGISTER_OUT_CODE;
	}

	public String getREMARKS() {
		return REMARKS;
	}

	public void setREMARKS(String rEMARKS) {
		REMARKS = rEMARKS;
	}

	public BigDecimal getBUNKER_DR() {
		return BUNKER_DR;
	}

	/**
	 * Debit and credit are kept in separate fields, each starting at null. Code that sums them
	 * must handle a side that was never set.
	 */
	public void setBUNKER_DR(BigDecimal bUNKER_DR) {
		BUNKER_DR = bUNKER_DR;
	}

	public BigDecimal getBUNKER_CR() {
		return BUNKER_CR;
	}

	public void setBUNKER_CR(BigDecimal bUNKER_CR) {
		BUNKER_CR = bUNKER_CR;
	}

	public String getTAX_CODE() {
		return TAX_CODE;
	}

	public void setTAX_CODE(String tAX_CODE) {
		TAX_CODE = tAX_CODE;
	}

	public String getTAX_NAME() {
		return TAX_NAME;
	}

	public void setTAX_NAME(String tAX_NAME) {
		TAX_NAME = tAX_NAME;
	}

	public int getTAX_CALC_KBN() {
		return TAX_CALC_KBN;
	}

	public void setTAX_CALC_KBN(int tAX_CALC_KBN) {
		TAX_CALC_KBN = tAX_CALC_KBN;
	}

	public BigDecimal getBUNKER_DR_TAX() {
		return BUNKER_DR_TAX;
	}

	public void setBUNKER_DR_TAX(BigDecimal bUNKER_DR_TAX) {
		BUNKER_DR_TAX = bUNKER_DR_TAX;
	}

	public BigDecimal getBUNKER_CR_TAX() {
		return BUNKER_CR_TAX;
	}

	public void setBUNKER_CR_TAX(BigDecimal bUNKER_CR_TAX) {
		BUNKER_CR_TAX = bUNKER_CR_TAX;
	}

	public BigDecimal getBUNKER_EX_RATE() {
		return BUNKER_EX_RATE;
	}

	/**
	 * The rate is stored next to the line-currency and booked amounts, but nothing in this class
	 * derives the _J amounts from it. Each amount must be set on its own.
	 */
	public void setBUNKER_EX_RATE(BigDecimal bUNKER_EX_RATE) {
		BUNKER_EX_RATE = bUNKER_EX_RATE;
	}

	public BigDecimal getBUNKER_DR_J() {
		return BUNKER_DR_J;
	}

	public void setBUNKER_DR_J(BigDecimal bUNKER_DR_J) {
		BUNKER_DR_J = bUNKER_DR_J;
	}

	public BigDecimal getBUNKER_CR_J() {
		return BUNKER_CR_J;
	}

	public void setBUNKER_CR_J(BigDecimal bUNKER_CR_J) {
		BUNKER_CR_J = bUNKER_CR_J;
	}

	public BigDecimal getBUNKER_DR_TAX_J() {
		return BUNKER_DR_TAX_J;
	}

	public void setBUNKER_DR_TAX_J(BigDecimal bUNKER_DR_TAX_J) {
		BUNKER_DR_TAX_J = bUNKER_DR_TAX_J;
	}

	public BigDecimal getBUNKER_CR_TAX_J() {
		return BUNKER_CR_TAX_J;
	}

	public void setBUNKER_CR_TAX_J(BigDecimal bUNKER_CR_TAX_J) {
		BUNKER_CR_TAX_J = bUNKER_CR_TAX_J;
	}

	public String getKNR_CODE_1() {
		return KNR_CODE_1;
	}

	public void setKNR_CODE_1(String kNR_CODE_1) {
		KNR_CODE_1 = kNR_CODE_1;
	}

	public String getKNR_CODE_2() {
		return KNR_CODE_2;
	}

	public void setKNR_CODE_2(String kNR_CODE_2) {
		KNR_CODE_2 = kNR_CODE_2;
	}

	public String getKNR_CODE_3() {
		return KNR_CODE_3;
	}

	public void setKNR_CODE_3(String kNR_CODE_3) {
		KNR_CODE_3 = kNR_CODE_3;
	}

	public String getKNR_CODE_4() {
		return KNR_CODE_4;
	}

	public void setKNR_CODE_4(String kNR_CODE_4) {
		KNR_CODE_4 = kNR_CODE_4;
	}

	public String getKNR_CODE_5() {
		return KNR_CODE_5;
	}

	public void setKNR_CODE_5(String kNR_CODE_5) {
		KNR_CODE_5 = kNR_CODE_5;
	}

	public String getKNR_CODE_6() {
		return KNR_CODE_6;
	}

	public void setKNR_CODE_6(String kNR_CODE_6) {
		KNR_CODE_6 = kNR_CODE_6;
	}

	public String getHM_1() {
		return HM_1;
	}

	public void setHM_1(String hM_1) {
		HM_1 = hM_1;
	}

	public String getHM_2() {
		return HM_2;
	}

	public void setHM_2(String hM_2) {
		HM_2 = hM_2;
	}

	public String getHM_3() {
		return HM_3;
	}

	public void setHM_3(String hM_3) {
		HM_3 = hM_3;
	}

	public int getBUNKER_KURI_NENDO() {
		return BUNKER_KURI_NENDO;
	}

	/**
	 * The clearing year and month each start at -1 and accept any int without a range check.
	 */
	public void setBUNKER_KURI_NENDO(int bUNKER_KURI_NENDO) {
		BUNKER_KURI_NENDO = bUNKER_KURI_NENDO;
	}

	public int getBUNKER_KURI_TUKIDO() {
		return BUNKER_KURI_TUKIDO;
	}

	public void setBUNKER_KURI_TUKIDO(int bUNKER_KURI_TUKIDO) {
		BUNKER_KURI_TUKIDO = bUNKER_KURI_TUKIDO;
	}

	public String getTRI_CODE() {
		return TRI_CODE;
	}

	public void setTRI_CODE(String tRI_CODE) {
		TRI_CODE = tRI_CODE;
	}

	public String getTRI_NAME() {
		return TRI_NAME;
	}

	public void setTRI_NAME(String tRI_NAME) {
		TRI_NAME = tRI_NAME;
	}

	public String getVESSEL_CODE() {
		return VESSEL_CODE;
	}

	public void setVESSEL_CODE(String vESSEL_CODE) {
		VESSEL_CODE = vESSEL_CODE;
	}

	public String getVESSEL_NAME() {
		return VESSEL_NAME;
	}

	public void setVESSEL_NAME(String vESSEL_NAME) {
		VESSEL_NAME = vESSEL_NAME;
	}

	public int getORG_MEI_SYU() {
		return ORG_MEI_SYU;
	}

	/**
	 * Any int is accepted here. Only 0, 1 and 2 match ORG_DTL_TYPE, so a value such as 3 makes
	 * isHireType, isOffHireType and isNoneType all return false.
	 */
	public void setORG_MEI_SYU(int oRG_MEI_SYU) {
		ORG_MEI_SYU = oRG_MEI_SYU;
	}

	public int getORG_DTL_NO() {
		return ORG_DTL_NO;
	}

	public void setORG_DTL_NO(int oRG_DTL_NO) {
		ORG_DTL_NO = oRG_DTL_NO;
	}

	public Date getINP_DATE() {
		return INP_DATE;
	}

	public void setINP_DATE(Date iNP_DATE) {
		INP_DATE = iNP_DATE;
	}

	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	public void setUPD_DATE(Date uPD_DATE) {
		UPD_DATE = uPD_DATE;
	}

	public String getPRG_ID() {
		return PRG_ID;
	}

	public void setPRG_ID(String pRG_ID) {
		PRG_ID = pRG_ID;
	}

	public String getUSR_ID() {
		return USR_ID;
	}

	public void setUSR_ID(String uSR_ID) {
		USR_ID = uSR_ID;
	}

	/**
	 * @return ctrtBunkerBean
	 */
	public TC_CTRT_BUNKER getCtrtBunkerBean() {
		return ctrtBunkerBean;
	}

	/**
	 * @param ctrtBunkerBean ctrtBunkerBean
	 */
	public void setCtrtBunkerBean(TC_CTRT_BUNKER ctrtBunkerBean) {
		// The reference is stored before the null check. Passing null clears the link but leaves
		// CTRT_DIVISION, CTRT_BUNKER_TYPE and CTRT_BUNKER_SEQ at whatever they held before.
		this.ctrtBunkerBean = ctrtBunkerBean;

		if (ctrtBunkerBean != null) {
			// The values are copied, not read live, so later changes to the contract bean do not
			// reach these fields until this setter is called again. For example, a bean with
			// division 2 and sequence 5 sets CTRT_DIVISION=2 and CTRT_BUNKER_SEQ=5.
			CTRT_DIVISION = ctrtBunkerBean.getDIVISION();
			CTRT_BUNKER_TYPE = ctrtBunkerBean.getBUNKER_TYPE();
			CTRT_BUNKER_SEQ = ctrtBunkerBean.getBUNKER_SEQ();
		}
	}

	/**
	 * @return offHireBunkerBean
	 */
	public TC_OFF_HIRE_BUNKER getOffHireBunkerBean() {
		return offHireBunkerBean;
	}

	/**
	 * @param offHireBunkerBean offHireBunkerBean
	 */
	public void setOffHireBunkerBean(TC_OFF_HIRE_BUNKER offHireBunkerBean) {
		// As with the contract link, passing null only clears the reference and keeps the
		// previously copied R_* values.
		this.offHireBunkerBean = offHireBunkerBean;

		if (offHireBunkerBean != null) {
			R_KAI_CODE = offHireBunkerBean.getKAI_CODE();
			R_VOUCHER_DATE = offHireBunkerBean.getVOUCHER_DATE();
			R_VOUCHER_NO = offHireBunkerBean.getVOUCHER_NO();
			// The off-hire record's DTL_SEQUENCE becomes R_BUNKER_SEQ. Together with the company,
			// date and voucher number, these four values are the reference key back to that
			// record.
			R_BUNKER_SEQ = offHireBunkerBean.getDTL_SEQUENCE();
		}
	}

	/**
	 * KEY starts at -1 and is shown in toString. Nothing in this class assigns it other than
	 * setKEY.
	 */
	public int getKEY() {
		return KEY;
	}

	public void setKEY(int kEY) {
		KEY = kEY;
	}

	public String getR_KAI_CODE() {
		return R_KAI_CODE;
	}

	/**
	 * The R_* setters write the same fields as setOffHireBunkerBean, so call order matters. Values
	 * set here before linking an off-hire bean are overwritten, while values set afterwards
	 * replace the copied ones.
	 */
	public void setR_KAI_CODE(String r_KAI_CODE) {
		R_KAI_CODE = r_KAI_CODE;
	}

	public String getR_VOUCHER_NO() {
		return R_VOUCHER_NO;
	}

	public void setR_VOUCHER_NO(String r_VOUCHER_NO) {
		R_VOUCHER_NO = r_VOUCHER_NO;
	}

	public Date getR_VOUCHER_DATE() {
		return R_VOUCHER_DATE;
	}

	public void setR_VOUCHER_DATE(Date r_VOUCHER_DATE) {
		R_VOUCHER_DATE = r_VOUCHER_DATE;
	}

	public int getR_BUNKER_SEQ() {
		return R_BUNKER_SEQ;
	}

	public void setR_BUNKER_SEQ(int r_BUNKER_SEQ) {
		R_BUNKER_SEQ = r_BUNKER_SEQ;
	}

	public int getCTRT_DIVISION() {
		return CTRT_DIVISION;
	}

	/**
	 * Like the R_* setters, the CTRT_* setters compete with setCtrtBunkerBean. Whichever is called
	 * last decides the stored value.
	 */
	public void setCTRT_DIVISION(int cTRT_DIVISION) {
		CTRT_DIVISION = cTRT_DIVISION;
	}

	public String getCTRT_BUNKER_TYPE() {
		return CTRT_BUNKER_TYPE;
	}

	public void setCTRT_BUNKER_TYPE(String cTRT_BUNKER_TYPE) {
		CTRT_BUNKER_TYPE = cTRT_BUNKER_TYPE;
	}

	public int getCTRT_BUNKER_SEQ() {
		return CTRT_BUNKER_SEQ;
	}

	public void setCTRT_BUNKER_SEQ(int cTRT_BUNKER_SEQ) {
		CTRT_BUNKER_SEQ = cTRT_BUNKER_SEQ;
	}

	/**
	 * @return remarkOnly
	 */
	public boolean isRemarkOnly() {
		// Starts false. The flag is only stored here, and nothing in this class reads it to change
		// behaviour.
		return remarkOnly;
	}

	/**
	 * @param remarkOnly remarkOnly
	 */
	public void setRemarkOnly(boolean remarkOnly) {
		this.remarkOnly = remarkOnly;
	}

	/**
	 * ハイヤーレコードかどうかを判定する
	 * 
	 * @return ハイヤーレコードの場合、true:
	 */
	public boolean isHireType() {
		// Compares against HIRE (1). A line whose ORG_MEI_SYU was set to 1 returns true, and a new
		// instance, which starts at NONE (0), returns false.
		if (TC_DTL_BUNKER.ORG_DTL_TYPE.HIRE == getORG_MEI_SYU()) {
			return true;
		}

		return false;
	}

	/**
	 * オフハイヤレコードかどうかを判定する
	 * 
	 * @return オフハイヤレコードの場合、true:
	 */
	public boolean isOffHireType() {
		// Compares against OFFHIRE (2). It reads through getORG_MEI_SYU, so a subclass overriding
		// that getter changes the result of all three predicates.
		if (TC_DTL_BUNKER.ORG_DTL_TYPE.OFFHIRE == getORG_MEI_SYU()) {
			return true;
		}

		return false;
	}

	/**
	 * ハイヤー・オフハイヤレコードでないかを判定する
	 * 
	 * @return ハイヤー・オフハイヤレコードでない場合、true:
	 */
	public boolean isNoneType() {
		// True for a new instance, because ORG_MEI_SYU starts at NONE (0). It becomes false once
		// any other value, valid or not, is set.
		if (TC_DTL_BUNKER.ORG_DTL_TYPE.NONE == getORG_MEI_SYU()) {
			return true;
		}

		return false;
	}

}
