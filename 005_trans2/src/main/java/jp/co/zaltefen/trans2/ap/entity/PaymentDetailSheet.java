/*
 * Holds one row of payment detail sheet data: dates, payee and remitter text fields, BigDecimal
 * amounts, an int decimal-digit count and bank codes. Callers read and write the data through
 * plain accessors that do no checking. The TABLE constant gives callers the table name. toString
 * and toObjectArray read the same 37 fields in the same order, turning the three Date fields into
 * text with DateUtil.toYMDString and passing every other field through unchanged, so a row's text
 * form and its list form line up column for column.
 */
package jp.co.zaltefen.trans2.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 支払明細シート用エンティティ
 * 
 */
public class PaymentDetailSheet implements TInterfaceHasToObjectArray {

	/** 支払明細シートのテーブル名 */
	public static final String TABLE = "AP_HMS_DAT";

	/** 確定日 */
	protected Date cNT_STR_KAKUTEI_DATE;

	/** 相手先郵便番号 */
	protected String zIP;

	/** 送金先住所１ */
	protected String jYU_1;

	/** 送り先住所２ */
	protected String jYU_2;

	/** 相手先正式名称 */
	protected String tRI_NAME;

	/** 支払要求番号 */
	protected String hSK_UTK_NO;

	/** 支払先コード */
	protected String hMS_SIHA_CODE;

	/** 銀行口座コード */
	protected String hMS_CBK_CODE;

	/** 銀行名 */
	protected String bNK_NAME_S;

	/** 支店名 */
	protected String bNK_STN_NAME_S;

	/** 支払日 */
	protected Date hMS_SIHA_DATE;

	/** 前残金額 */
	protected BigDecimal zEN_ZAN_KIN;

	/** 請求金額 */
	protected BigDecimal sEI_KYU_KIN;

	/** 相殺・減金等 */
	protected BigDecimal sOUSAI_KIN;

	/** 輸送費 */
	protected BigDecimal yUSO_KIN;

	/** 振込手数料 */
	protected BigDecimal fURI_KIN;

	/** 源泉金額 */
	protected BigDecimal gEN_KIN;

	/** その他 */
	protected BigDecimal oTHER_KIN;

	/** 次月繰越し */
	protected BigDecimal nEXT_ZENZAN_KIN;

	/** 部門名 */
	protected String dEP_NAME;

	/** 伝票日付 */
	protected Date hMS_DEN_DATE;

	/** 伝票番号 */
	protected String hMS_DEN_NO;

	/** 摘要 */
	protected String hMS_TEK;

	/** 請求書番号 */
	protected String hMS_SEI_NO;

	/** 金額 */
	protected BigDecimal kIN;

	/** 送金方法 */
	protected String hSK_SIHA_KBN;

	/** 通貨コード */
	protected String hMS_CUR_CODE;

	/** 依頼人名 */
	protected String cBK_IRAI_NAME_J;

	/**
	 * Has no label of its own and is set and read only through its accessors; it is the 29th value
	 * in both outputs, between cBK_IRAI_NAME_J and bNK1_NAME_S.
	 */
	protected String jIG_NAME;

	/** 銀行名（依頼元） */
	protected String bNK1_NAME_S;

	/** 支店名（依頼元） */
	protected String bNK1_STN_NAME_S;

	/** 口座番号（依頼元） */
	protected String yKN_NO;

	/**
	 * 口座区分（依頼元)<br>
	 * <br>
	 * 1.普通預金<br>
	 * 2.当座預金<br>
	 */
	protected String yKN_KBN;

	/** 金額小数点以下 */
	protected int dEC_KETA;

	/** 伝票銀行コード */
	protected String bNK_CODE;

	/** 伝票支店コード */
	protected String bNK_STN_CODE;

	/**
	 * Last of the 37 values written by toString and toObjectArray, right after bNK_STN_CODE, so a
	 * new field appended after it leaves every earlier position unchanged.
	 */
	protected String tJK_CODE;

	/**
	 * @return bNK_NAME_S
	 */
	public String getBNK_NAME_S() {
		return bNK_NAME_S;
	}

	/**
	 * @param bnk_name_s
	 */
	public void setBNK_NAME_S(String bnk_name_s) {
		bNK_NAME_S = bnk_name_s;
	}

	/**
	 * @return bNK_STN_NAME_S
	 */
	public String getBNK_STN_NAME_S() {
		return bNK_STN_NAME_S;
	}

	/**
	 * @param bnk_stn_name_s
	 */
	public void setBNK_STN_NAME_S(String bnk_stn_name_s) {
		bNK_STN_NAME_S = bnk_stn_name_s;
	}

	/**
	 * @return bNK1_NAME_S
	 */
	public String getBNK1_NAME_S() {
		return bNK1_NAME_S;
	}

	/**
	 * @param bnk1_name_s
	 */
	public void setBNK1_NAME_S(String bnk1_name_s) {
		bNK1_NAME_S = bnk1_name_s;
	}

	/**
	 * @return bNK1_STN_NAME_S
	 */
	public String getBNK1_STN_NAME_S() {
		return bNK1_STN_NAME_S;
	}

	/**
	 * @param bnk1_stn_name_s
	 */
	public void setBNK1_STN_NAME_S(String bnk1_stn_name_s) {
		bNK1_STN_NAME_S = bnk1_stn_name_s;
	}

	/**
	 * @return cBK_IRAI_NAME_J
	 */
	public String getCBK_IRAI_NAME_J() {
		return cBK_IRAI_NAME_J;
	}

	/**
	 * @param cbk_irai_name_j
	 */
	public void setCBK_IRAI_NAME_J(String cbk_irai_name_j) {
		cBK_IRAI_NAME_J = cbk_irai_name_j;
	}

	/**
	 * @return cNT_STR_KAKUTEI_DATE
	 */
	public Date getCNT_STR_KAKUTEI_DATE() {
		return cNT_STR_KAKUTEI_DATE;
	}

	/**
	 * @param cnt_str_kakutei_date
	 */
	public void setCNT_STR_KAKUTEI_DATE(Date cnt_str_kakutei_date) {
		// Stored as given; the date becomes text only in toString and toObjectArray, through
		// DateUtil.toYMDString.
		cNT_STR_KAKUTEI_DATE = cnt_str_kakutei_date;
	}

	/**
	 * @return dEP_NAME
	 */
	public String getDEP_NAME() {
		return dEP_NAME;
	}

	/**
	 * @param dep_name
	 */
	public void setDEP_NAME(String dep_name) {
		dEP_NAME = dep_name;
	}

	/**
	 * @return fURI_KIN
	 */
	public BigDecimal getFURI_KIN() {
		return fURI_KIN;
	}

	/**
	 * @param furi_kin
	 */
	public void setFURI_KIN(BigDecimal furi_kin) {
		fURI_KIN = furi_kin;
	}

	/**
	 * @return gEN_KIN
	 */
	public BigDecimal getGEN_KIN() {
		return gEN_KIN;
	}

	/**
	 * @param gen_kin
	 */
	public void setGEN_KIN(BigDecimal gen_kin) {
		gEN_KIN = gen_kin;
	}

	/**
	 * @return hMS_CBK_CODE
	 */
	public String getHMS_CBK_CODE() {
		return hMS_CBK_CODE;
	}

	/**
	 * @param hms_cbk_code
	 */
	public void setHMS_CBK_CODE(String hms_cbk_code) {
		hMS_CBK_CODE = hms_cbk_code;
	}

	/**
	 * @return hMS_CUR_CODE
	 */
	public String getHMS_CUR_CODE() {
		return hMS_CUR_CODE;
	}

	/**
	 * @param hms_cur_code
	 */
	public void setHMS_CUR_CODE(String hms_cur_code) {
		hMS_CUR_CODE = hms_cur_code;
	}

	/**
	 * @return hMS_DEN_DATE
	 */
	public Date getHMS_DEN_DATE() {
		return hMS_DEN_DATE;
	}

	/**
	 * @param hms_den_date
	 */
	public void setHMS_DEN_DATE(Date hms_den_date) {
		hMS_DEN_DATE = hms_den_date;
	}

	/**
	 * @return hMS_DEN_NO
	 */
	public String getHMS_DEN_NO() {
		return hMS_DEN_NO;
	}

	/**
	 * @param hms_den_no
	 */
	public void setHMS_DEN_NO(String hms_den_no) {
		hMS_DEN_NO = hms_den_no;
	}

	/**
	 * @return hMS_SEI_NO
	 */
	public String getHMS_SEI_NO() {
		return hMS_SEI_NO;
	}

	/**
	 * @param hms_sei_no
	 */
	public void setHMS_SEI_NO(String hms_sei_no) {
		hMS_SEI_NO = hms_sei_no;
	}

	/**
	 * @return hMS_SIHA_CODE
	 */
	public String getHMS_SIHA_CODE() {
		return hMS_SIHA_CODE;
	}

	/**
	 * @param hms_siha_code
	 */
	public void setHMS_SIHA_CODE(String hms_siha_code) {
		hMS_SIHA_CODE = hms_siha_code;
	}

	/**
	 * @return hMS_SIHA_DATE
	 */
	public Date getHMS_SIHA_DATE() {
		return hMS_SIHA_DATE;
	}

	/**
	 * @param hms_siha_date
	 */
	public void setHMS_SIHA_DATE(Date hms_siha_date) {
		// Like the other two Date fields, this one is formatted by DateUtil.toYMDString in both
		// output methods and is the 11th value in each.
		hMS_SIHA_DATE = hms_siha_date;
	}

	/**
	 * @return hMS_TEK
	 */
	public String getHMS_TEK() {
		return hMS_TEK;
	}

	/**
	 * @param hms_tek
	 */
	public void setHMS_TEK(String hms_tek) {
		hMS_TEK = hms_tek;
	}

	/**
	 * @return hSK_SIHA_KBN
	 */
	public String getHSK_SIHA_KBN() {
		return hSK_SIHA_KBN;
	}

	/**
	 * @param hsk_siha_kbn
	 */
	public void setHSK_SIHA_KBN(String hsk_siha_kbn) {
		hSK_SIHA_KBN = hsk_siha_kbn;
	}

	/**
	 * @return hSK_UTK_NO
	 */
	public String getHSK_UTK_NO() {
		return hSK_UTK_NO;
	}

	/**
	 * @param hsk_utk_no
	 */
	public void setHSK_UTK_NO(String hsk_utk_no) {
		hSK_UTK_NO = hsk_utk_no;
	}

	/**
	 * @return jIG_NAME
	 */
	public String getJIG_NAME() {
		return jIG_NAME;
	}

	/**
	 * @param jig_name
	 */
	public void setJIG_NAME(String jig_name) {
		jIG_NAME = jig_name;
	}

	/**
	 * @return jYU_1
	 */
	public String getJYU_1() {
		return jYU_1;
	}

	/**
	 * @param jyu_1
	 */
	public void setJYU_1(String jyu_1) {
		jYU_1 = jyu_1;
	}

	/**
	 * @return jYU_2
	 */
	public String getJYU_2() {
		return jYU_2;
	}

	/**
	 * @param jyu_2
	 */
	public void setJYU_2(String jyu_2) {
		jYU_2 = jyu_2;
	}

	/**
	 * @return kIN
	 */
	public BigDecimal getKIN() {
		return kIN;
	}

	/**
	 * @param kin
	 */
	public void setKIN(BigDecimal kin) {
		// No rounding or scaling by dEC_KETA happens in this class; the amount goes out in both
		// outputs exactly as stored, with the scale its BigDecimal already carries.
		kIN = kin;
	}

	/**
	 * @return nEXT_ZENZAN_KIN
	 */
	public BigDecimal getNEXT_ZENZAN_KIN() {
		return nEXT_ZENZAN_KIN;
	}

	/**
	 * @param next_zenzan_kin
	 */
	public void setNEXT_ZENZAN_KIN(BigDecimal next_zenzan_kin) {
		nEXT_ZENZAN_KIN = next_zenzan_kin;
	}

	/**
	 * @return oTHER_KIN
	 */
	public BigDecimal getOTHER_KIN() {
		return oTHER_KIN;
	}

	/**
	 * @param other_kin
	 */
	public void setOTHER_KIN(BigDecimal other_kin) {
		oTHER_KIN = other_kin;
	}

	/**
	 * @return sEI_KYU_KIN
	 */
	public BigDecimal getSEI_KYU_KIN() {
		return sEI_KYU_KIN;
	}

	/**
	 * @param sei_kyu_kin
	 */
	public void setSEI_KYU_KIN(BigDecimal sei_kyu_kin) {
		sEI_KYU_KIN = sei_kyu_kin;
	}

	/**
	 * @return sOUSAI_KIN
	 */
	public BigDecimal getSOUSAI_KIN() {
		return sOUSAI_KIN;
	}

	/**
	 * @param sousai_kin
	 */
	public void setSOUSAI_KIN(BigDecimal sousai_kin) {
		sOUSAI_KIN = sousai_kin;
	}

	/**
	 * @return tRI_NAME
	 */
	public String getTRI_NAME() {
		return tRI_NAME;
	}

	/**
	 * @param tri_name
	 */
	public void setTRI_NAME(String tri_name) {
		tRI_NAME = tri_name;
	}

	/**
	 * @return yKN_KBN
	 */
	public String getYKN_KBN() {
		return yKN_KBN;
	}

	/**
	 * @param ykn_kbn
	 */
	public void setYKN_KBN(String ykn_kbn) {
		// Any string is accepted; the values 1 and 2 listed on the field are not checked here.
		yKN_KBN = ykn_kbn;
	}

	/**
	 * @return yKN_NO
	 */
	public String getYKN_NO() {
		return yKN_NO;
	}

	/**
	 * @param ykn_no
	 */
	public void setYKN_NO(String ykn_no) {
		yKN_NO = ykn_no;
	}

	/**
	 * @return yUSO_KIN
	 */
	public BigDecimal getYUSO_KIN() {
		return yUSO_KIN;
	}

	/**
	 * @param yuso_kin
	 */
	public void setYUSO_KIN(BigDecimal yuso_kin) {
		yUSO_KIN = yuso_kin;
	}

	/**
	 * @return zEN_ZAN_KIN
	 */
	public BigDecimal getZEN_ZAN_KIN() {
		return zEN_ZAN_KIN;
	}

	/**
	 * @param zen_zan_kin
	 */
	public void setZEN_ZAN_KIN(BigDecimal zen_zan_kin) {
		zEN_ZAN_KIN = zen_zan_kin;
	}

	/**
	 * @return zIP
	 */
	public String getZIP() {
		return zIP;
	}

	/**
	 * @param zip
	 */
	public void setZIP(String zip) {
		zIP = zip;
	}

	/**
	 * @return dEC_KETA
	 */
	public int getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @param dec_keta
	 */
	public void setDEC_KETA(int dec_keta) {
		// A primitive int, so it reads as 0 until set and can never be null, unlike every other
		// field.
		dEC_KETA = dec_keta;
	}

	/**
	 * @return tJK_CODE
	 */
	public String getTJK_CODE() {
		return tJK_CODE;
	}

	/**
	 * @param tJK_CODE 設定する tJK_CODE
	 */
	public void setTJK_CODE(String tJK_CODE) {
		// Uses this. because the parameter has exactly the field's name, while the older setters
		// use lower-cased parameter names that do not shadow their fields.
		this.tJK_CODE = tJK_CODE;
	}

	/**
	 * Builds one slash-separated line from all 37 fields. A null String or BigDecimal field prints
	 * as the literal text null, because StringBuffer.append writes that for a null argument. For
	 * example, if zIP is "1000001" and jYU_1 is null, the second and third values read
	 * 1000001/null.
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		// The first value has no slash in front of it, and every later append puts "/" before its
		// value, so 37 values always give 36 separators unless a value itself contains a slash.
		buff.append("").append(DateUtil.toYMDString(cNT_STR_KAKUTEI_DATE));
		buff.append("/").append(zIP);
		buff.append("/").append(jYU_1);
		buff.append("/").append(jYU_2);
		buff.append("/").append(tRI_NAME);
		buff.append("/").append(hSK_UTK_NO);
		buff.append("/").append(hMS_SIHA_CODE);
		buff.append("/").append(hMS_CBK_CODE);
		buff.append("/").append(bNK_NAME_S);
		buff.append("/").append(bNK_STN_NAME_S);
		buff.append("/").append(DateUtil.toYMDString(hMS_SIHA_DATE));
		// From here through nEXT_ZENZAN_KIN the amounts are appended through BigDecimal.toString,
		// so a large or small value may show in exponent notation rather than plain digits.
		buff.append("/").append(zEN_ZAN_KIN);
		buff.append("/").append(sEI_KYU_KIN);
		buff.append("/").append(sOUSAI_KIN);
		buff.append("/").append(yUSO_KIN);
		buff.append("/").append(fURI_KIN);
		buff.append("/").append(gEN_KIN);
		buff.append("/").append(oTHER_KIN);
		buff.append("/").append(nEXT_ZENZAN_KIN);
		buff.append("/").append(dEP_NAME);
		buff.append("/").append(DateUtil.toYMDString(hMS_DEN_DATE));
		buff.append("/").append(hMS_DEN_NO);
		buff.append("/").append(hMS_TEK);
		buff.append("/").append(hMS_SEI_NO);
		buff.append("/").append(kIN);
		buff.append("/").append(hSK_SIHA_KBN);
		buff.append("/").append(hMS_CUR_CODE);
		buff.append("/").append(cBK_IRAI_NAME_J);
		buff.append("/").append(jIG_NAME);
		buff.append("/").append(bNK1_NAME_S);
		buff.append("/").append(bNK1_STN_NAME_S);
		buff.append("/").append(yKN_NO);
		buff.append("/").append(yKN_KBN);
		// The int is appended as its decimal digits, so an unset count shows as 0 rather than
		// null.
		buff.append("/").append(dEC_KETA);
		buff.append("/").append(bNK_CODE);
		buff.append("/").append(bNK_STN_CODE);
		buff.append("/").append(tJK_CODE);
		buff.append("");
		return buff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	@Override
	public List<Object> toObjectArray() {

		// A new list is made on every call, so a caller can change the returned list without
		// affecting the entity or later calls.
		List<Object> list = new ArrayList<Object>();

		// Dates go in as the strings from DateUtil.toYMDString, while the amounts below stay
		// BigDecimal objects, so consumers get mixed element types. Null fields go in as null
		// elements, since ArrayList accepts null.
		list.add(DateUtil.toYMDString(cNT_STR_KAKUTEI_DATE));
		list.add(zIP);
		list.add(jYU_1);
		list.add(jYU_2);
		list.add(tRI_NAME);
		list.add(hSK_UTK_NO);
		list.add(hMS_SIHA_CODE);
		list.add(hMS_CBK_CODE);
		list.add(bNK_NAME_S);
		list.add(bNK_STN_NAME_S);
		list.add(DateUtil.toYMDString(hMS_SIHA_DATE));
		// Amounts are added as BigDecimal objects, not formatted text, so the consumer decides how
		// to render them.
		list.add(zEN_ZAN_KIN);
		list.add(sEI_KYU_KIN);
		list.add(sOUSAI_KIN);
		list.add(yUSO_KIN);
		list.add(fURI_KIN);
		list.add(gEN_KIN);
		list.add(oTHER_KIN);
		list.add(nEXT_ZENZAN_KIN);
		list.add(dEP_NAME);
		list.add(DateUtil.toYMDString(hMS_DEN_DATE));
		list.add(hMS_DEN_NO);
		list.add(hMS_TEK);
		list.add(hMS_SEI_NO);
		list.add(kIN);
		list.add(hSK_SIHA_KBN);
		list.add(hMS_CUR_CODE);
		list.add(cBK_IRAI_NAME_J);
		list.add(jIG_NAME);
		list.add(bNK1_NAME_S);
		list.add(bNK1_STN_NAME_S);
		list.add(yKN_NO);
		list.add(yKN_KBN);
		// Autoboxed to an Integer, so this element is never null.
		list.add(dEC_KETA);
		list.add(bNK_CODE);
		list.add(bNK_STN_CODE);
		list.add(tJK_CODE);

		// The list always holds 37 elements in the same order as toString. A new field has to be
		// added at the same position in both methods, or the two forms stop lining up.
		return list;
	}

	/**
	 * @return bNK_CODE
	 */
	public String getBNK_CODE() {
		return bNK_CODE;
	}

	/**
	 * @param bnk_code 設定する bnk code
	 */
	public void setBNK_CODE(String bnk_code) {
		// Although these accessors are declared after toObjectArray, bNK_CODE is still the 35th
		// value in both outputs.
		bNK_CODE = bnk_code;
	}

	/**
	 * @return bNK_STN_CODE
	 */
	public String getBNK_STN_CODE() {
		return bNK_STN_CODE;
	}

	/**
	 * @param bnk_stn_code 設定する bnk stn code
	 */
	public void setBNK_STN_CODE(String bnk_stn_code) {
		// bNK_STN_CODE is written as the 36th value, just before tJK_CODE, in both toString and
		// toObjectArray.
		bNK_STN_CODE = bnk_stn_code;
	}
}
