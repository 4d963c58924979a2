/*
 * Holds one detail row over AP_HFR_DAT and flattens it into a positional list through
 * toObjectArray, the TInterfaceHasToObjectArray method. Every field is a String except
 * HFR_FURI_KIN, a BigDecimal, and mokuteki_Flag, a boolean that starts false. DEC_KETA is a String
 * here, though it is an Integer in AbroadRemittanceRequest. The accessors store values with no
 * checks, so the list reflects whatever was set last, nulls included. HFR_SIHA_CODE,
 * HFR_SIHA_NAME, HFR_TJK_CODE, HFR_G_PURPOSE_CODE and mokuteki_Flag are never added to it.
 */
package jp.co.zaltefen.trans2.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * A detail row of the foreign remittance request data (AP0450/AP0451): the remittance (AP_HFR_DAT)
 * with its foreign remittance items and the drawing account.
 */
public class Ap0450DetailData extends TransferBase implements TInterfaceHasToObjectArray {

	/** Table */
	public static final String TABLE = "AP_HFR_DAT";

	/** HFR_SIHA_CODE */
	protected String hFR_SIHA_CODE;

	/** HFR_SIHA_NAME */
	protected String hFR_SIHA_NAME;

	/** HFR_TJK_CODE */
	protected String hFR_TJK_CODE;

	/** HFR_G_SEQ */
	protected String hFR_G_SEQ;

	/** HFR_G_TRI_NO */
	protected String hFR_G_TRI_NO;

	/** HFR_CUR_CODE */
	protected String hFR_CUR_CODE;

	/** DEC_KETA */
	protected String dEC_KETA;

	/** HFR_FURI_KIN */
	protected BigDecimal hFR_FURI_KIN;

	/** HFR_G_SOKIN_SYU */
	protected String hFR_G_SOKIN_SYU;

	/** HFR_G_TESURYO_KBN */
	protected String hFR_G_TESURYO_KBN;

	/** HFR_G_MOKUTEKI_CODE */
	protected String hFR_G_MOKUTEKI_CODE;

	/** HFR_G_MOKUTEKI_NAME */
	protected String hFR_G_MOKUTEKI_NAME;

	/** HFR_G_LICENCE_NO */
	protected String hFR_G_LICENCE_NO;

	/** HFR_G_LICENCE_DATE */
	protected String hFR_G_LICENCE_DATE;

	/** HFR_G_SOBA_KBN */
	protected String hFR_G_SOBA_KBN;

	/** HFR_G_YOYAKU_NO */
	protected String hFR_G_YOYAKU_NO;

	/** CUR_CODE */
	protected String cUR_CODE;

	/** CBK_YKN_KBN */
	protected String cBK_YKN_KBN;

	/** CBK_YKN_NO */
	protected String cBK_YKN_NO;

	/** HFR_G_UKETORI_NAME */
	protected String hFR_G_UKETORI_NAME;

	/** HFR_G_UKETORI_ADR */
	protected String hFR_G_UKETORI_ADR;

	/** HFR_G_KOZA_NO */
	protected String hFR_G_KOZA_NO;

	/** HFR_G_BNK_NAME */
	protected String hFR_G_BNK_NAME;

	/** HFR_G_STN_NAME */
	protected String hFR_G_STN_NAME;

	/** HFR_G_BNK_ADR */
	protected String hFR_G_BNK_ADR;

	/** HFR_G_IRAI_NAME */
	protected String hFR_G_IRAI_NAME;

	/** HFR_G_MSG */
	protected String hFR_G_MSG;

	/** HFR_G_SIHA_BNK_NAME */
	protected String hFR_G_SIHA_BNK_NAME;

	/** HFR_G_SIHA_STN_NAME */
	protected String hFR_G_SIHA_STN_NAME;

	/** HFR_G_SIHA_BNK_ADR */
	protected String hFR_G_SIHA_BNK_ADR;

	/** HFR_G_KEIYU_BNK_NAME */
	protected String hFR_G_KEIYU_BNK_NAME;

	/** HFR_G_KEIYU_STN_NAME */
	protected String hFR_G_KEIYU_STN_NAME;

	/** HFR_G_KEIYU_BNK_ADR */
	protected String hFR_G_KEIYU_BNK_ADR;

	/** HFR_G_PURPOSE_CODE */
	protected String hFR_G_PURPOSE_CODE;

	public String getHFR_SIHA_CODE() {
		return hFR_SIHA_CODE;
	}

	public void setHFR_SIHA_CODE(String hFR_SIHA_CODE) {
		this.hFR_SIHA_CODE = hFR_SIHA_CODE;
	}

	public String getHFR_SIHA_NAME() {
		return hFR_SIHA_NAME;
	}

	public void setHFR_SIHA_NAME(String hFR_SIHA_NAME) {
		this.hFR_SIHA_NAME = hFR_SIHA_NAME;
	}

	public String getHFR_TJK_CODE() {
		return hFR_TJK_CODE;
	}

	public void setHFR_TJK_CODE(String hFR_TJK_CODE) {
		this.hFR_TJK_CODE = hFR_TJK_CODE;
	}

	public String getHFR_G_SEQ() {
		return hFR_G_SEQ;
	}

	public void setHFR_G_SEQ(String hFR_G_SEQ) {
		this.hFR_G_SEQ = hFR_G_SEQ;
	}

	public String getHFR_G_TRI_NO() {
		return hFR_G_TRI_NO;
	}

	public void setHFR_G_TRI_NO(String hFR_G_TRI_NO) {
		this.hFR_G_TRI_NO = hFR_G_TRI_NO;
	}

	public String getHFR_CUR_CODE() {
		return hFR_CUR_CODE;
	}

	public void setHFR_CUR_CODE(String hFR_CUR_CODE) {
		this.hFR_CUR_CODE = hFR_CUR_CODE;
	}

	/**
	 * Returned as the String it was set to, so any conversion to a number is left to the caller. A
	 * non-numeric or empty string is kept and exported as is.
	 */
	public String getDEC_KETA() {
		return dEC_KETA;
	}

	public void setDEC_KETA(String dEC_KETA) {
		this.dEC_KETA = dEC_KETA;
	}

	public BigDecimal getHFR_FURI_KIN() {
		return hFR_FURI_KIN;
	}

	public void setHFR_FURI_KIN(BigDecimal hFR_FURI_KIN) {
		this.hFR_FURI_KIN = hFR_FURI_KIN;
	}

	public String getHFR_G_SOKIN_SYU() {
		return hFR_G_SOKIN_SYU;
	}

	public void setHFR_G_SOKIN_SYU(String hFR_G_SOKIN_SYU) {
		this.hFR_G_SOKIN_SYU = hFR_G_SOKIN_SYU;
	}

	public String getHFR_G_TESURYO_KBN() {
		return hFR_G_TESURYO_KBN;
	}

	public void setHFR_G_TESURYO_KBN(String hFR_G_TESURYO_KBN) {
		this.hFR_G_TESURYO_KBN = hFR_G_TESURYO_KBN;
	}

	public String getHFR_G_MOKUTEKI_CODE() {
		return hFR_G_MOKUTEKI_CODE;
	}

	public void setHFR_G_MOKUTEKI_CODE(String hFR_G_MOKUTEKI_CODE) {
		this.hFR_G_MOKUTEKI_CODE = hFR_G_MOKUTEKI_CODE;
	}

	public String getHFR_G_MOKUTEKI_NAME() {
		return hFR_G_MOKUTEKI_NAME;
	}

	public void setHFR_G_MOKUTEKI_NAME(String hFR_G_MOKUTEKI_NAME) {
		this.hFR_G_MOKUTEKI_NAME = hFR_G_MOKUTEKI_NAME;
	}

	public String getHFR_G_LICENCE_NO() {
		return hFR_G_LICENCE_NO;
	}

	public void setHFR_G_LICENCE_NO(String hFR_G_LICENCE_NO) {
		this.hFR_G_LICENCE_NO = hFR_G_LICENCE_NO;
	}

	public String getHFR_G_LICENCE_DATE() {
		return hFR_G_LICENCE_DATE;
	}

	public void setHFR_G_LICENCE_DATE(String hFR_G_LICENCE_DATE) {
		this.hFR_G_LICENCE_DATE = hFR_G_LICENCE_DATE;
	}

	public String getHFR_G_SOBA_KBN() {
		return hFR_G_SOBA_KBN;
	}

	public void setHFR_G_SOBA_KBN(String hFR_G_SOBA_KBN) {
		this.hFR_G_SOBA_KBN = hFR_G_SOBA_KBN;
	}

	public String getHFR_G_YOYAKU_NO() {
		return hFR_G_YOYAKU_NO;
	}

	public void setHFR_G_YOYAKU_NO(String hFR_G_YOYAKU_NO) {
		this.hFR_G_YOYAKU_NO = hFR_G_YOYAKU_NO;
	}

	public String getCUR_CODE() {
		return cUR_CODE;
	}

	public void setCUR_CODE(String cUR_CODE) {
		this.cUR_CODE = cUR_CODE;
	}

	public String getCBK_YKN_KBN() {
		return cBK_YKN_KBN;
	}

	public void setCBK_YKN_KBN(String cBK_YKN_KBN) {
		this.cBK_YKN_KBN = cBK_YKN_KBN;
	}

	public String getCBK_YKN_NO() {
		return cBK_YKN_NO;
	}

	public void setCBK_YKN_NO(String cBK_YKN_NO) {
		this.cBK_YKN_NO = cBK_YKN_NO;
	}

	public String getHFR_G_UKETORI_NAME() {
		return hFR_G_UKETORI_NAME;
	}

	public void setHFR_G_UKETORI_NAME(String hFR_G_UKETORI_NAME) {
		this.hFR_G_UKETORI_NAME = hFR_G_UKETORI_NAME;
	}

	public String getHFR_G_UKETORI_ADR() {
		return hFR_G_UKETORI_ADR;
	}

	public void setHFR_G_UKETORI_ADR(String hFR_G_UKETORI_ADR) {
		this.hFR_G_UKETORI_ADR = hFR_G_UKETORI_ADR;
	}

	public String getHFR_G_KOZA_NO() {
		return hFR_G_KOZA_NO;
	}

	public void setHFR_G_KOZA_NO(String hFR_G_KOZA_NO) {
		this.hFR_G_KOZA_NO = hFR_G_KOZA_NO;
	}

	public String getHFR_G_BNK_NAME() {
		return hFR_G_BNK_NAME;
	}

	public void setHFR_G_BNK_NAME(String hFR_G_BNK_NAME) {
		this.hFR_G_BNK_NAME = hFR_G_BNK_NAME;
	}

	public String getHFR_G_STN_NAME() {
		return hFR_G_STN_NAME;
	}

	public void setHFR_G_STN_NAME(String hFR_G_STN_NAME) {
		this.hFR_G_STN_NAME = hFR_G_STN_NAME;
	}

	public String getHFR_G_BNK_ADR() {
		return hFR_G_BNK_ADR;
	}

	public void setHFR_G_BNK_ADR(String hFR_G_BNK_ADR) {
		this.hFR_G_BNK_ADR = hFR_G_BNK_ADR;
	}

	public String getHFR_G_IRAI_NAME() {
		return hFR_G_IRAI_NAME;
	}

	public void setHFR_G_IRAI_NAME(String hFR_G_IRAI_NAME) {
		this.hFR_G_IRAI_NAME = hFR_G_IRAI_NAME;
	}

	public String getHFR_G_MSG() {
		return hFR_G_MSG;
	}

	public void setHFR_G_MSG(String hFR_G_MSG) {
		this.hFR_G_MSG = hFR_G_MSG;
	}

	public String getHFR_G_SIHA_BNK_NAME() {
		return hFR_G_SIHA_BNK_NAME;
	}

	public void setHFR_G_SIHA_BNK_NAME(String hFR_G_SIHA_BNK_NAME) {
		this.hFR_G_SIHA_BNK_NAME = hFR_G_SIHA_BNK_NAME;
	}

	public String getHFR_G_SIHA_STN_NAME() {
		return hFR_G_SIHA_STN_NAME;
	}

	public void setHFR_G_SIHA_STN_NAME(String hFR_G_SIHA_STN_NAME) {
		this.hFR_G_SIHA_STN_NAME = hFR_G_SIHA_STN_NAME;
	}

	public String getHFR_G_SIHA_BNK_ADR() {
		return hFR_G_SIHA_BNK_ADR;
	}

	public void setHFR_G_SIHA_BNK_ADR(String hFR_G_SIHA_BNK_ADR) {
		this.hFR_G_SIHA_BNK_ADR = hFR_G_SIHA_BNK_ADR;
	}

	public String getHFR_G_KEIYU_BNK_NAME() {
		return hFR_G_KEIYU_BNK_NAME;
	}

	public void setHFR_G_KEIYU_BNK_NAME(String hFR_G_KEIYU_BNK_NAME) {
		this.hFR_G_KEIYU_BNK_NAME = hFR_G_KEIYU_BNK_NAME;
	}

	public String getHFR_G_KEIYU_STN_NAME() {
		return hFR_G_KEIYU_STN_NAME;
	}

	public void setHFR_G_KEIYU_STN_NAME(String hFR_G_KEIYU_STN_NAME) {
		this.hFR_G_KEIYU_STN_NAME = hFR_G_KEIYU_STN_NAME;
	}

	public String getHFR_G_KEIYU_BNK_ADR() {
		return hFR_G_KEIYU_BNK_ADR;
	}

	public void setHFR_G_KEIYU_BNK_ADR(String hFR_G_KEIYU_BNK_ADR) {
		this.hFR_G_KEIYU_BNK_ADR = hFR_G_KEIYU_BNK_ADR;
	}

	public String getHFR_G_PURPOSE_CODE() {
		return hFR_G_PURPOSE_CODE;
	}

	public void setHFR_G_PURPOSE_CODE(String hFR_G_PURPOSE_CODE) {
		this.hFR_G_PURPOSE_CODE = hFR_G_PURPOSE_CODE;
	}

	/** Whether the remittance purpose may be edited (not a column) */
	protected boolean mokuteki_Flag;

	/**
	 * A primitive boolean, so it reads false until setMokuteki_Flag(true) is called. It lives only
	 * on the instance and is left out of toObjectArray.
	 */
	public boolean isMokuteki_Flag() {
		return mokuteki_Flag;
	}

	public void setMokuteki_Flag(boolean mokuteki_Flag) {
		this.mokuteki_Flag = mokuteki_Flag;
	}

	/**
	 * The values for the FB file in their fixed order: 0 sequence, 1 customer reference, 2..4
	 * currency, decimal places and amount, 5..12 remittance kind, commission, purpose, licence,
	 * rate division and reservation number, 13..15 the drawing account (currency, deposit kind,
	 * number), 16..29 the payee, banks and message.
	 *
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		// Each call builds a new ArrayList, so callers can add to or reorder the result without
		// affecting the bean. The elements are the bean's own field values.
		List<Object> list = new ArrayList<Object>();
		// Each add appends one field, so a value's index equals the number of adds before it.
		// Inserting or removing a line here shifts every later index by one, and a consumer that
		// reads by position would then take the wrong value. The list always has 30 entries, from
		// index 0 to 29.
		list.add(hFR_G_SEQ);
		list.add(hFR_G_TRI_NO);
		list.add(hFR_CUR_CODE);
		// DEC_KETA goes in at index 3 as the stored String, unconverted, right after the currency
		// code at index 2.
		list.add(dEC_KETA);
		// The amount is added as the BigDecimal object with its own scale, and nothing here rounds
		// it to DEC_KETA. A value set as 1500.5 with DEC_KETA "0" still appears as 1500.5 at index
		// 4.
		list.add(hFR_FURI_KIN);
		list.add(hFR_G_SOKIN_SYU);
		list.add(hFR_G_TESURYO_KBN);
		// Index 7 holds HFR_G_MOKUTEKI_CODE and index 8 HFR_G_MOKUTEKI_NAME. HFR_G_PURPOSE_CODE is
		// a separate field that is never added, so setting only that field leaves index 7 null.
		list.add(hFR_G_MOKUTEKI_CODE);
		list.add(hFR_G_MOKUTEKI_NAME);
		list.add(hFR_G_LICENCE_NO);
		// HFR_G_LICENCE_DATE is added at index 10 as the text it was set to, with no date
		// formatting.
		list.add(hFR_G_LICENCE_DATE);
		list.add(hFR_G_SOBA_KBN);
		list.add(hFR_G_YOYAKU_NO);
		// Index 13 takes CUR_CODE, not HFR_CUR_CODE from index 2. The two fields are set
		// independently and can hold different values.
		list.add(cUR_CODE);
		// CBK_YKN_KBN is a String in this class, so it goes in as text at index 14, followed by
		// CBK_YKN_NO at 15.
		list.add(cBK_YKN_KBN);
		list.add(cBK_YKN_NO);
		// Indices 16 to 29 follow the declaration order of the fields from HFR_G_UKETORI_NAME to
		// HFR_G_KEIYU_BNK_ADR. Each of the three bank groups takes bank name, branch name and
		// address in that order: 19 to 21, 24 to 26, and 27 to 29.
		list.add(hFR_G_UKETORI_NAME);
		list.add(hFR_G_UKETORI_ADR);
		list.add(hFR_G_KOZA_NO);
		list.add(hFR_G_BNK_NAME);
		list.add(hFR_G_STN_NAME);
		list.add(hFR_G_BNK_ADR);
		list.add(hFR_G_IRAI_NAME);
		list.add(hFR_G_MSG);
		list.add(hFR_G_SIHA_BNK_NAME);
		list.add(hFR_G_SIHA_STN_NAME);
		list.add(hFR_G_SIHA_BNK_ADR);
		list.add(hFR_G_KEIYU_BNK_NAME);
		list.add(hFR_G_KEIYU_STN_NAME);
		list.add(hFR_G_KEIYU_BNK_ADR);
		// A bean with nothing set still yields a list of 30 nulls, not an empty list.
		return list;
	}
}
