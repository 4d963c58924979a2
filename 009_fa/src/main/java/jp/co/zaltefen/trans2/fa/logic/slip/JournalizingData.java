package jp.co.zaltefen.trans2.fa.logic.slip;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 仕訳データBean
 */
public class JournalizingData extends TransferBase {

	/** 会社コード */
	protected String KAI_CODE = null;

	/** 伝票日付 */
	protected Date IF_DEN_DATE = null;

	/** 伝票番号 */
	protected String IF_DEN_NO = null;

	/** 伝票摘要 */
	protected String IF_GYO_TEK = null;

	/** 勘定科目 */
	protected String IF_KMK_CODE = null;

	/** 取引先/顧客 */
	protected String IF_TRI_CODE = null;

	/** 船名/次航 */
	protected String IF_KNR_CODE = null;

	/** 通貨（外貨） */
	protected String IF_CUR_CODE = null;

	/** 金額 */
	protected BigDecimal IF_IN_KIN = null;

	/** レートタイプ */
	protected String IF_RATE_TYPE = null;

	/** レート認識日 */
	protected Date IF_RATE_DATE = null;

	/** 為替レート */
	protected String IF_RATE = null;

	/** 金額(基本通貨) */
	protected BigDecimal IF_KIN = null;

	/** GST Type */
	protected String IF_GST_TYPE = null;

	/** 仮勘定キー */
	protected String IF_OPEN_ITEM_KEY = null;

	/** 取引先/顧客2 */
	protected String IF_TRI_CODE2 = null;

	/** USER */
	protected String IF_USR_ID = null;

	/** 部門 */
	protected String IF_DEP_CODE = null;

	/** 小数点桁数 */
	protected int DEC_KETA = 0;

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		// The field names match the work-table columns, and mapping reads each one by the same
		// name, so renaming a field means changing the SQL too.
		return KAI_CODE;
	}

	/**
	 * @param KAI_CODE セットする KAI_CODE
	 */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/**
	 * @return IF_DEN_DATE
	 */
	public Date getIF_DEN_DATE() {
		// KAI_CODE, IF_DEN_DATE and IF_DEN_NO together are the key that getFaIfCtl copies into
		// FA_IF_CTL. The diff query tests that same key.
		return IF_DEN_DATE;
	}

	/**
	 * @param IF_DEN_DATE セットする IF_DEN_DATE
	 */
	public void setIF_DEN_DATE(Date IF_DEN_DATE) {
		// Only the reference is stored, so the bean and the caller share the same mutable Date.
		this.IF_DEN_DATE = IF_DEN_DATE;
	}

	/**
	 * @return IF_DEN_NO
	 */
	public String getIF_DEN_NO() {
		return IF_DEN_NO;
	}

	/**
	 * @param IF_DEN_NO セットする IF_DEN_NO
	 */
	public void setIF_DEN_NO(String IF_DEN_NO) {
		this.IF_DEN_NO = IF_DEN_NO;
	}

	/**
	 * @return IF_GYO_TEK
	 */
	public String getIF_GYO_TEK() {
		return IF_GYO_TEK;
	}

	/**
	 * @param IF_GYO_TEK セットする IF_GYO_TEK
	 */
	public void setIF_GYO_TEK(String IF_GYO_TEK) {
		this.IF_GYO_TEK = IF_GYO_TEK;
	}

	/**
	 * @return IF_KMK_CODE
	 */
	public String getIF_KMK_CODE() {
		return IF_KMK_CODE;
	}

	/**
	 * @param IF_KMK_CODE セットする IF_KMK_CODE
	 */
	public void setIF_KMK_CODE(String IF_KMK_CODE) {
		this.IF_KMK_CODE = IF_KMK_CODE;
	}

	/**
	 * @return IF_TRI_CODE
	 */
	public String getIF_TRI_CODE() {
		return IF_TRI_CODE;
	}

	/**
	 * @param IF_TRI_CODE セットする IF_TRI_CODE
	 */
	public void setIF_TRI_CODE(String IF_TRI_CODE) {
		this.IF_TRI_CODE = IF_TRI_CODE;
	}

	/**
	 * @return IF_KNR_CODE
	 */
	public String getIF_KNR_CODE() {
		return IF_KNR_CODE;
	}

	/**
	 * @param IF_KNR_CODE セットする IF_KNR_CODE
	 */
	public void setIF_KNR_CODE(String IF_KNR_CODE) {
		this.IF_KNR_CODE = IF_KNR_CODE;
	}

	/**
	 * @return IF_CUR_CODE
	 */
	public String getIF_CUR_CODE() {
		return IF_CUR_CODE;
	}

	/**
	 * @param IF_CUR_CODE セットする IF_CUR_CODE
	 */
	public void setIF_CUR_CODE(String IF_CUR_CODE) {
		this.IF_CUR_CODE = IF_CUR_CODE;
	}

	/**
	 * @return IF_IN_KIN
	 */
	public BigDecimal getIF_IN_KIN() {
		return IF_IN_KIN;
	}

	/**
	 * @param IF_IN_KIN セットする IF_IN_KIN
	 */
	public void setIF_IN_KIN(BigDecimal IF_IN_KIN) {
		this.IF_IN_KIN = IF_IN_KIN;
	}

	/**
	 * @return IF_RATE_TYPE
	 */
	public String getIF_RATE_TYPE() {
		return IF_RATE_TYPE;
	}

	/**
	 * @param IF_RATE_TYPE セットする IF_RATE_TYPE
	 */
	public void setIF_RATE_TYPE(String IF_RATE_TYPE) {
		this.IF_RATE_TYPE = IF_RATE_TYPE;
	}

	/**
	 * @return IF_RATE_DATE
	 */
	public Date getIF_RATE_DATE() {
		return IF_RATE_DATE;
	}

	/**
	 * @param IF_RATE_DATE セットする IF_RATE_DATE
	 */
	public void setIF_RATE_DATE(Date IF_RATE_DATE) {
		this.IF_RATE_DATE = IF_RATE_DATE;
	}

	/**
	 * @return IF_RATE
	 */
	public String getIF_RATE() {
		// The exchange rate is held as text, not as a number, exactly as read with getString.
		return IF_RATE;
	}

	/**
	 * @param IF_RATE セットする IF_RATE
	 */
	public void setIF_RATE(String IF_RATE) {
		this.IF_RATE = IF_RATE;
	}

	/**
	 * @return IF_KIN
	 */
	public BigDecimal getIF_KIN() {
		return IF_KIN;
	}

	/**
	 * @param IF_KIN セットする IF_KIN
	 */
	public void setIF_KIN(BigDecimal IF_KIN) {
		this.IF_KIN = IF_KIN;
	}

	/**
	 * @return IF_GST_TYPE
	 */
	public String getIF_GST_TYPE() {
		return IF_GST_TYPE;
	}

	/**
	 * @param IF_GST_TYPE セットする IF_GST_TYPE
	 */
	public void setIF_GST_TYPE(String IF_GST_TYPE) {
		this.IF_GST_TYPE = IF_GST_TYPE;
	}

	/**
	 * @return IF_OPEN_ITEM_KEY
	 */
	public String getIF_OPEN_ITEM_KEY() {
		return IF_OPEN_ITEM_KEY;
	}

	/**
	 * @param IF_OPEN_ITEM_KEY セットする IF_OPEN_ITEM_KEY
	 */
	public void setIF_OPEN_ITEM_KEY(String IF_OPEN_ITEM_KEY) {
		this.IF_OPEN_ITEM_KEY = IF_OPEN_ITEM_KEY;
	}

	/**
	 * @return IF_TRI_CODE2
	 */
	public String getIF_TRI_CODE2() {
		return IF_TRI_CODE2;
	}

	/**
	 * @param IF_TRI_CODE2 セットする IF_TRI_CODE2
	 */
	public void setIF_TRI_CODE2(String IF_TRI_CODE2) {
		this.IF_TRI_CODE2 = IF_TRI_CODE2;
	}

	/**
	 * @return IF_USR_ID
	 */
	public String getIF_USR_ID() {
		return IF_USR_ID;
	}

	/**
	 * @param IF_USR_ID セットする IF_USR_ID
	 */
	public void setIF_USR_ID(String IF_USR_ID) {
		this.IF_USR_ID = IF_USR_ID;
	}

	/**
	 * @return IF_DEP_CODE
	 */
	public String getIF_DEP_CODE() {
		return IF_DEP_CODE;
	}

	/**
	 * @param IF_DEP_CODE セットする IF_DEP_CODE
	 */
	public void setIF_DEP_CODE(String IF_DEP_CODE) {
		this.IF_DEP_CODE = IF_DEP_CODE;
	}

	/**
	 * @return DEC_KETA
	 */
	public int getDEC_KETA() {
		// Decimal places of the currency from CUR_MST. It is 0 when the currency had no master
		// row, because getInt turns NULL into 0.
		return DEC_KETA;
	}

	/**
	 * @param DEC_KETA セットする DEC_KETA
	 */
	public void setDEC_KETA(int DEC_KETA) {
		this.DEC_KETA = DEC_KETA;
	}

}
