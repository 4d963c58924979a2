/*
 * Holds one request-form row over AP_HFR_DAT as fields whose accessors store and return values
 * unchanged and unchecked, so every field starts as null. Most values are Strings, including
 * HFR_G_LICENCE_DATE, which is text and not a Date. Only HFR_FURI_DATE is a Date, HFR_FURI_KIN a
 * BigDecimal and DEC_KETA an Integer. Accessor spelling is mixed: most pairs put a lower-case
 * letter right after get or set, while the HFR_G_SOBA_KBN and HFR_G_YOYAKU_NO pairs keep it upper
 * case, which changes the property names JavaBeans naming derives.
 */
package jp.co.zaltefen.trans2.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * A row of the foreign remittance request form: the remittance (AP_HFR_DAT) with its transfer bank
 * and the drawing account.
 */
public class AbroadRemittanceRequest extends TransferBase {

	/** Table */
	public static final String TABLE = "AP_HFR_DAT";

	/** BNK_NAME_S */
	protected String bNK_NAME_S;

	/** BNK_STN_NAME_S */
	protected String bNK_STN_NAME_S;

	/** CBK_YKN_KBN */
	protected String cBK_YKN_KBN;

	/** CBK_YKN_NO */
	protected String cBK_YKN_NO;

	/** DEC_KETA */
	protected Integer dEC_KETA;

	/** GS_TESU_KBN */
	protected String gS_TESU_KBN;

	/** HFR_CUR_CODE */
	protected String hFR_CUR_CODE;

	/** HFR_FURI_BNK_CODE */
	protected String hFR_FURI_BNK_CODE;

	/** HFR_FURI_DATE */
	protected Date hFR_FURI_DATE;

	/** HFR_FURI_KIN */
	protected BigDecimal hFR_FURI_KIN;

	/** HFR_FURI_STN_CODE */
	protected String hFR_FURI_STN_CODE;

	/** HFR_G_BNK_ADR */
	protected String hFR_G_BNK_ADR;

	/** HFR_G_BNK_NAME */
	protected String hFR_G_BNK_NAME;

	/** HFR_G_IRAI_NAME */
	protected String hFR_G_IRAI_NAME;

	/** HFR_G_KEIYU_BNK_ADR */
	protected String hFR_G_KEIYU_BNK_ADR;

	/** HFR_G_KEIYU_BNK_NAME */
	protected String hFR_G_KEIYU_BNK_NAME;

	/** HFR_G_KEIYU_STN_NAME */
	protected String hFR_G_KEIYU_STN_NAME;

	/** HFR_G_KOZA_NO */
	protected String hFR_G_KOZA_NO;

	/** HFR_G_LICENCE_DATE */
	protected String hFR_G_LICENCE_DATE;

	/** HFR_G_LICENCE_NO */
	protected String hFR_G_LICENCE_NO;

	/** HFR_G_MOKUTEKI_NAME */
	protected String hFR_G_MOKUTEKI_NAME;

	/** HFR_G_MSG */
	protected String hFR_G_MSG;

	/** HFR_G_SIHA_BNK_ADR */
	protected String hFR_G_SIHA_BNK_ADR;

	/** HFR_G_SIHA_BNK_NAME */
	protected String hFR_G_SIHA_BNK_NAME;

	/** HFR_G_SIHA_STN_NAME */
	protected String hFR_G_SIHA_STN_NAME;

	/** HFR_G_SOBA_KBN */
	protected String hFR_G_SOBA_KBN;

	/** HFR_G_STN_NAME */
	protected String hFR_G_STN_NAME;

	/** HFR_G_UKETORI_ADR */
	protected String hFR_G_UKETORI_ADR;

	/** HFR_G_UKETORI_NAME */
	protected String hFR_G_UKETORI_NAME;

	/** HFR_G_YOYAKU_NO */
	protected String hFR_G_YOYAKU_NO;

	/** HFR_UTK_NO */
	protected String hFR_UTK_NO;

	/**
	 * Because the letter after get is lower case, JavaBeans naming turns getbNK_NAME_S into the
	 * property bNK_NAME_S, which matches the field. This holds for each pair here except those for
	 * HFR_G_SOBA_KBN and HFR_G_YOYAKU_NO.
	 */
	public String getbNK_NAME_S() {
		return bNK_NAME_S;
	}

	public void setbNK_NAME_S(String bNK_NAME_S) {
		this.bNK_NAME_S = bNK_NAME_S;
	}

	public String getbNK_STN_NAME_S() {
		return bNK_STN_NAME_S;
	}

	public void setbNK_STN_NAME_S(String bNK_STN_NAME_S) {
		this.bNK_STN_NAME_S = bNK_STN_NAME_S;
	}

	/**
	 * Held here as a String, whereas AcceptData keeps a field of the same name as a primitive int,
	 * so copying between the two classes needs a conversion.
	 */
	public String getcBK_YKN_KBN() {
		return cBK_YKN_KBN;
	}

	public void setcBK_YKN_KBN(String cBK_YKN_KBN) {
		this.cBK_YKN_KBN = cBK_YKN_KBN;
	}

	public String getcBK_YKN_NO() {
		return cBK_YKN_NO;
	}

	public void setcBK_YKN_NO(String cBK_YKN_NO) {
		this.cBK_YKN_NO = cBK_YKN_NO;
	}

	/**
	 * This Integer stays null until set, so unboxing it to int, for example for arithmetic, throws
	 * NullPointerException when it is unset.
	 */
	public Integer getdEC_KETA() {
		return dEC_KETA;
	}

	public void setdEC_KETA(Integer dEC_KETA) {
		this.dEC_KETA = dEC_KETA;
	}

	public String getgS_TESU_KBN() {
		return gS_TESU_KBN;
	}

	public void setgS_TESU_KBN(String gS_TESU_KBN) {
		this.gS_TESU_KBN = gS_TESU_KBN;
	}

	public String gethFR_CUR_CODE() {
		return hFR_CUR_CODE;
	}

	public void sethFR_CUR_CODE(String hFR_CUR_CODE) {
		this.hFR_CUR_CODE = hFR_CUR_CODE;
	}

	public String gethFR_FURI_BNK_CODE() {
		return hFR_FURI_BNK_CODE;
	}

	public void sethFR_FURI_BNK_CODE(String hFR_FURI_BNK_CODE) {
		this.hFR_FURI_BNK_CODE = hFR_FURI_BNK_CODE;
	}

	/**
	 * Returns the stored Date object itself, so calling setTime on the result changes this row's
	 * value too.
	 */
	public Date gethFR_FURI_DATE() {
		return hFR_FURI_DATE;
	}

	/**
	 * Keeps the caller's Date reference rather than a copy, so later changes the caller makes to
	 * that object appear in this row.
	 */
	public void sethFR_FURI_DATE(Date hFR_FURI_DATE) {
		this.hFR_FURI_DATE = hFR_FURI_DATE;
	}

	/**
	 * Stored and returned without rounding, keeping the scale the caller passed: 100 and 100.00
	 * differ under equals, though compareTo returns 0. Nothing in the class ties this amount to
	 * DEC_KETA.
	 */
	public BigDecimal gethFR_FURI_KIN() {
		return hFR_FURI_KIN;
	}

	public void sethFR_FURI_KIN(BigDecimal hFR_FURI_KIN) {
		this.hFR_FURI_KIN = hFR_FURI_KIN;
	}

	public String gethFR_FURI_STN_CODE() {
		return hFR_FURI_STN_CODE;
	}

	public void sethFR_FURI_STN_CODE(String hFR_FURI_STN_CODE) {
		this.hFR_FURI_STN_CODE = hFR_FURI_STN_CODE;
	}

	public String gethFR_G_BNK_ADR() {
		return hFR_G_BNK_ADR;
	}

	public void sethFR_G_BNK_ADR(String hFR_G_BNK_ADR) {
		this.hFR_G_BNK_ADR = hFR_G_BNK_ADR;
	}

	public String gethFR_G_BNK_NAME() {
		return hFR_G_BNK_NAME;
	}

	public void sethFR_G_BNK_NAME(String hFR_G_BNK_NAME) {
		this.hFR_G_BNK_NAME = hFR_G_BNK_NAME;
	}

	public String gethFR_G_IRAI_NAME() {
		return hFR_G_IRAI_NAME;
	}

	public void sethFR_G_IRAI_NAME(String hFR_G_IRAI_NAME) {
		this.hFR_G_IRAI_NAME = hFR_G_IRAI_NAME;
	}

	public String gethFR_G_KEIYU_BNK_ADR() {
		return hFR_G_KEIYU_BNK_ADR;
	}

	public void sethFR_G_KEIYU_BNK_ADR(String hFR_G_KEIYU_BNK_ADR) {
		this.hFR_G_KEIYU_BNK_ADR = hFR_G_KEIYU_BNK_ADR;
	}

	public String gethFR_G_KEIYU_BNK_NAME() {
		return hFR_G_KEIYU_BNK_NAME;
	}

	public void sethFR_G_KEIYU_BNK_NAME(String hFR_G_KEIYU_BNK_NAME) {
		this.hFR_G_KEIYU_BNK_NAME = hFR_G_KEIYU_BNK_NAME;
	}

	public String gethFR_G_KEIYU_STN_NAME() {
		return hFR_G_KEIYU_STN_NAME;
	}

	public void sethFR_G_KEIYU_STN_NAME(String hFR_G_KEIYU_STN_NAME) {
		this.hFR_G_KEIYU_STN_NAME = hFR_G_KEIYU_STN_NAME;
	}

	public String gethFR_G_KOZA_NO() {
		return hFR_G_KOZA_NO;
	}

	public void sethFR_G_KOZA_NO(String hFR_G_KOZA_NO) {
		this.hFR_G_KOZA_NO = hFR_G_KOZA_NO;
	}

	/**
	 * This date is a String, so no parsing or format check happens here, and whatever text the
	 * setter received comes back unchanged.
	 */
	public String gethFR_G_LICENCE_DATE() {
		return hFR_G_LICENCE_DATE;
	}

	public void sethFR_G_LICENCE_DATE(String hFR_G_LICENCE_DATE) {
		this.hFR_G_LICENCE_DATE = hFR_G_LICENCE_DATE;
	}

	public String gethFR_G_LICENCE_NO() {
		return hFR_G_LICENCE_NO;
	}

	public void sethFR_G_LICENCE_NO(String hFR_G_LICENCE_NO) {
		this.hFR_G_LICENCE_NO = hFR_G_LICENCE_NO;
	}

	public String gethFR_G_MOKUTEKI_NAME() {
		return hFR_G_MOKUTEKI_NAME;
	}

	public void sethFR_G_MOKUTEKI_NAME(String hFR_G_MOKUTEKI_NAME) {
		this.hFR_G_MOKUTEKI_NAME = hFR_G_MOKUTEKI_NAME;
	}

	public String gethFR_G_MSG() {
		return hFR_G_MSG;
	}

	public void sethFR_G_MSG(String hFR_G_MSG) {
		this.hFR_G_MSG = hFR_G_MSG;
	}

	public String gethFR_G_SIHA_BNK_ADR() {
		return hFR_G_SIHA_BNK_ADR;
	}

	public void sethFR_G_SIHA_BNK_ADR(String hFR_G_SIHA_BNK_ADR) {
		this.hFR_G_SIHA_BNK_ADR = hFR_G_SIHA_BNK_ADR;
	}

	public String gethFR_G_SIHA_BNK_NAME() {
		return hFR_G_SIHA_BNK_NAME;
	}

	public void sethFR_G_SIHA_BNK_NAME(String hFR_G_SIHA_BNK_NAME) {
		this.hFR_G_SIHA_BNK_NAME = hFR_G_SIHA_BNK_NAME;
	}

	public String gethFR_G_SIHA_STN_NAME() {
		return hFR_G_SIHA_STN_NAME;
	}

	public void sethFR_G_SIHA_STN_NAME(String hFR_G_SIHA_STN_NAME) {
		this.hFR_G_SIHA_STN_NAME = hFR_G_SIHA_STN_NAME;
	}

	/**
	 * This pair and the HFR_G_YOYAKU_NO pair keep the upper-case H after get and set. JavaBeans
	 * naming therefore yields the property HFR_G_SOBA_KBN, not the field name hFR_G_SOBA_KBN, and
	 * code that finds properties by name must use that spelling for these two only.
	 */
	public String getHFR_G_SOBA_KBN() {
		return hFR_G_SOBA_KBN;
	}

	public void setHFR_G_SOBA_KBN(String hFR_G_SOBA_KBN) {
		this.hFR_G_SOBA_KBN = hFR_G_SOBA_KBN;
	}

	public String gethFR_G_STN_NAME() {
		return hFR_G_STN_NAME;
	}

	public void sethFR_G_STN_NAME(String hFR_G_STN_NAME) {
		this.hFR_G_STN_NAME = hFR_G_STN_NAME;
	}

	public String gethFR_G_UKETORI_ADR() {
		return hFR_G_UKETORI_ADR;
	}

	public void sethFR_G_UKETORI_ADR(String hFR_G_UKETORI_ADR) {
		this.hFR_G_UKETORI_ADR = hFR_G_UKETORI_ADR;
	}

	public String gethFR_G_UKETORI_NAME() {
		return hFR_G_UKETORI_NAME;
	}

	public void sethFR_G_UKETORI_NAME(String hFR_G_UKETORI_NAME) {
		this.hFR_G_UKETORI_NAME = hFR_G_UKETORI_NAME;
	}

	/**
	 * JavaBeans naming gives this pair the property HFR_G_YOYAKU_NO, for the same reason as the
	 * HFR_G_SOBA_KBN accessors.
	 */
	public String getHFR_G_YOYAKU_NO() {
		return hFR_G_YOYAKU_NO;
	}

	public void setHFR_G_YOYAKU_NO(String hFR_G_YOYAKU_NO) {
		this.hFR_G_YOYAKU_NO = hFR_G_YOYAKU_NO;
	}

	public String gethFR_UTK_NO() {
		return hFR_UTK_NO;
	}

	public void sethFR_UTK_NO(String hFR_UTK_NO) {
		this.hFR_UTK_NO = hFR_UTK_NO;
	}
}
