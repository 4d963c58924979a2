package jp.co.zaltefen.trans2.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 振込データ作成指示
 */
public class ExternalPaymentBankTransferRequestOutputInstruction implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "AP_HFR_DAT";

	/** 振込日 */
	protected Date hFR_FURI_DATE;

	/** 振込銀行コード */
	protected String hFR_FURI_BNK_CODE;

	/** 振込銀行カナ */
	protected String bNK_KANA_1;

	/** 振込銀行支店コード */
	protected String hFR_FURI_STN_CODE;

	/** 振込銀行支店カナ */
	protected String bNK_STN_KANA_1;

	/** 取引先コード */
	protected String tRI_CODE;

	/** 取引先名 */
	protected String tRI_NAME;

	/** 振込先銀行コード */
	protected String bNK_CODE;

	/** 振込先銀行名 */
	protected String bNK_KANA_2;

	/** 振込先銀行支店コード */
	protected String bNK_STN_CODE;

	/** 振込先銀行支店名 */
	protected String bNK_STN_KANA_2;

	/** 預金区分 */
	protected String yKN_KBN;

	/** 預金口座 */
	protected String yKN_NO;

	/** 口座名カナ */
	protected String yKN_KANA;

	/** 手数料合計*/
	protected BigDecimal sUM_HFR_FURI_TESU_KIN;

	/** 振込金額合計*/
	protected BigDecimal sUM_HFR_FURI_KIN;

	/** 証憑番号 */
	protected String hFR_UTK_NO;

	/** 支払区分 */
	protected String hFR_SIHA_KBN;

	/** 振込依頼人コード */
	protected String hFR_CBK_CODE;

	/** 振込依頼人 */
	protected String cBK_IRAI_NAME;

	/** 依頼人口座種類 */
	protected String cBK_YKN_KBN;

	/** 依頼人口座番号 */
	protected String cBK_YKN_NO;

	/** 振込元銀行名 */
	protected String bNK_NAME_S;

	/** 振込元銀行支店名 */
	protected String bNK_STN_NAME_S;

	/** 集計した振込方法区分値1:円,2:他行,3:他行(同一日付,同一口座)4:ドル */
	protected String hOH_HOH_CODE;

	/** 振込方法名称 */
	protected String hOH_HOH_NAME;

	/**
	 * 振込先銀行コード
	 * @return bNK_CODE を戻します。
	 */
	public String getBNK_CODE() {
		return bNK_CODE;
	}

	/**
	 * 振込先銀行コード
	 * @param bnk_code bNK_CODE を設定します。
	 */
	public void setBNK_CODE(String bnk_code) {
		bNK_CODE = bnk_code;
	}

	/**
	 * カナ銀行
	 * @return bNK_KANA_1 を戻します。
	 */
	public String getBNK_KANA_1() {
		// This pairs with HFR_FURI_BNK_CODE, the transfer bank, not with BNK_CODE. toObjectArray
		// puts those two side by side.
		return bNK_KANA_1;
	}

	/**
	 * カナ銀行
	 * @param bnk_kana_1 bNK_KANA_1 を設定します。
	 */
	public void setBNK_KANA_1(String bnk_kana_1) {
		bNK_KANA_1 = bnk_kana_1;
	}

	/**
	 * 振込先銀行名
	 * @return bNK_KANA_2 を戻します。
	 */
	public String getBNK_KANA_2() {
		// This pairs with BNK_CODE, the destination bank. The _1 name belongs to the transfer
		// bank.
		return bNK_KANA_2;
	}

	/**
	 * 振込先銀行名
	 * @param bnk_kana_2 bNK_KANA_2 を設定します。
	 */
	public void setBNK_KANA_2(String bnk_kana_2) {
		bNK_KANA_2 = bnk_kana_2;
	}

	/**
	 * 振込元銀行名
	 * @return bNK_NAME_S を戻します。
	 */
	public String getBNK_NAME_S() {
		return bNK_NAME_S;
	}

	/**
	 * 振込元銀行名
	 * @param bnk_name_s bNK_NAME_S を設定します。
	 */
	public void setBNK_NAME_S(String bnk_name_s) {
		bNK_NAME_S = bnk_name_s;
	}

	/**
	 * 振込先銀行支店コード
	 * @return bNK_STN_CODE を戻します。
	 */
	public String getBNK_STN_CODE() {
		return bNK_STN_CODE;
	}

	/**
	 * 振込先銀行支店コード
	 * @param bnk_stn_code bNK_STN_CODE を設定します。
	 */
	public void setBNK_STN_CODE(String bnk_stn_code) {
		bNK_STN_CODE = bnk_stn_code;
	}

	/**
	 * カナ銀行支店
	 * @return bNK_STN_KANA_1 を戻します。
	 */
	public String getBNK_STN_KANA_1() {
		// This pairs with HFR_FURI_STN_CODE. bNK_STN_KANA_2 pairs with BNK_STN_CODE.
		return bNK_STN_KANA_1;
	}

	/**
	 * カナ銀行支店
	 * @param bnk_stn_kana_1 bNK_STN_KANA_1 を設定します。
	 */
	public void setBNK_STN_KANA_1(String bnk_stn_kana_1) {
		bNK_STN_KANA_1 = bnk_stn_kana_1;
	}

	/**
	 * 振込先銀行支店名
	 * @return bNK_STN_KANA_2 を戻します。
	 */
	public String getBNK_STN_KANA_2() {
		return bNK_STN_KANA_2;
	}

	/**
	 * 振込先銀行支店名
	 * @param bnk_stn_kana_2 bNK_STN_KANA_2 を設定します。
	 */
	public void setBNK_STN_KANA_2(String bnk_stn_kana_2) {
		bNK_STN_KANA_2 = bnk_stn_kana_2;
	}

	/**
	 * 振込元銀行支店名
	 * @return bNK_STN_NAME_S を戻します。
	 */
	public String getBNK_STN_NAME_S() {
		return bNK_STN_NAME_S;
	}

	/**
	 * 振込元銀行支店名
	 * @param bnk_stn_name_s bNK_STN_NAME_S を設定します。
	 */
	public void setBNK_STN_NAME_S(String bnk_stn_name_s) {
		bNK_STN_NAME_S = bnk_stn_name_s;
	}

	/**
	 * 振込依頼人
	 * @return cBK_IRAI_NAME を戻します。
	 */
	public String getCBK_IRAI_NAME() {
		return cBK_IRAI_NAME;
	}

	/**
	 * 振込依頼人
	 * @param cbk_irai_name cBK_IRAI_NAME を設定します。
	 */
	public void setCBK_IRAI_NAME(String cbk_irai_name) {
		cBK_IRAI_NAME = cbk_irai_name;
	}

	/**
	 * 依頼人口座種類
	 * @return cBK_YKN_KBN を戻します。
	 */
	public String getCBK_YKN_KBN() {
		return cBK_YKN_KBN;
	}

	/**
	 * 依頼人口座種類
	 * @param cbk_ykn_kbn cBK_YKN_KBN を設定します。
	 */
	public void setCBK_YKN_KBN(String cbk_ykn_kbn) {
		cBK_YKN_KBN = cbk_ykn_kbn;
	}

	/**
	 * 依頼人口座番号
	 * @return cBK_YKN_NO を戻します。
	 */
	public String getCBK_YKN_NO() {
		return cBK_YKN_NO;
	}

	/**
	 * 依頼人口座番号
	 * @param cbk_ykn_no cBK_YKN_NO を設定します。
	 */
	public void setCBK_YKN_NO(String cbk_ykn_no) {
		cBK_YKN_NO = cbk_ykn_no;
	}

	/**
	 * コード振込依頼人
	 * @return hFR_CBK_CODE を戻します。
	 */
	public String getHFR_CBK_CODE() {
		return hFR_CBK_CODE;
	}

	/**
	 * コード振込依頼人
	 * @param hfr_cbk_code hFR_CBK_CODE を設定します。
	 */
	public void setHFR_CBK_CODE(String hfr_cbk_code) {
		hFR_CBK_CODE = hfr_cbk_code;
	}

	/**
	 * 振込銀行コード
	 * @return hFR_FURI_BNK_CODE を戻します。
	 */
	public String getHFR_FURI_BNK_CODE() {
		return hFR_FURI_BNK_CODE;
	}

	/**
	 * 振込銀行コード
	 * @param hfr_furi_bnk_code hFR_FURI_BNK_CODE を設定します。
	 */
	public void setHFR_FURI_BNK_CODE(String hfr_furi_bnk_code) {
		hFR_FURI_BNK_CODE = hfr_furi_bnk_code;
	}

	/**
	 * 振込日
	 * @return hFR_FURI_DATE を戻します。
	 */
	public Date getHFR_FURI_DATE() {
		// This returns the stored Date itself, so mutating it changes this object.
		return hFR_FURI_DATE;
	}

	/**
	 * 振込日
	 * @param hfr_furi_date hFR_FURI_DATE を設定します。
	 */
	public void setHFR_FURI_DATE(Date hfr_furi_date) {
		hFR_FURI_DATE = hfr_furi_date;
	}

	/**
	 * 振込銀行支店コード
	 * @return hFR_FURI_STN_CODE を戻します。
	 */
	public String getHFR_FURI_STN_CODE() {
		return hFR_FURI_STN_CODE;
	}

	/**
	 * 振込銀行支店コード
	 * @param hfr_furi_stn_code hFR_FURI_STN_CODE を設定します。
	 */
	public void setHFR_FURI_STN_CODE(String hfr_furi_stn_code) {
		hFR_FURI_STN_CODE = hfr_furi_stn_code;
	}

	/**
	 * 支払区分
	 * @return hFR_SIHA_KBN を戻します。
	 */
	public String getHFR_SIHA_KBN() {
		return hFR_SIHA_KBN;
	}

	/**
	 * 支払区分
	 * @param hfr_siha_kbn hFR_SIHA_KBN を設定します。
	 */
	public void setHFR_SIHA_KBN(String hfr_siha_kbn) {
		hFR_SIHA_KBN = hfr_siha_kbn;
	}

	/**
	 * 証憑番号
	 * @return hFR_UTK_NO を戻します。
	 */
	public String getHFR_UTK_NO() {
		return hFR_UTK_NO;
	}

	/**
	 * 証憑番号
	 * @param hfr_utk_no hFR_UTK_NO を設定します。
	 */
	public void setHFR_UTK_NO(String hfr_utk_no) {
		hFR_UTK_NO = hfr_utk_no;
	}

	/**
	 * 集計した振込方法区分値1:円,2:他行,3:他行(同一日付,同一口座)4:ドル
	 * @return hOH_HOH_CODE を戻します。
	 */
	public String getHOH_HOH_CODE() {
		// The method is held as a String, not a number.
		return hOH_HOH_CODE;
	}

	/**
	 * 集計した振込方法区分値1:円,2:他行,3:他行(同一日付,同一口座)4:ドル
	 * @param hoh_hoh_code hOH_HOH_CODE を設定します。
	 */
	public void setHOH_HOH_CODE(String hoh_hoh_code) {
		hOH_HOH_CODE = hoh_hoh_code;
	}

	/**
	 * 振込方法名称
	 * @return hOH_HOH_NAME を戻します。
	 */
	public String getHOH_HOH_NAME() {
		return hOH_HOH_NAME;
	}

	/**
	 * 振込方法名称
	 * @param hoh_hoh_name hOH_HOH_NAME を設定します。
	 */
	public void setHOH_HOH_NAME(String hoh_hoh_name) {
		hOH_HOH_NAME = hoh_hoh_name;
	}

	/**
	 * 振込金額合計
	 * @return SUM_HFR_FURI_KIN を戻します。
	 */
	public BigDecimal getSUM_HFR_FURI_KIN() {
		// There is no zero default. This stays null until set, so callers summing it must handle
		// null.
		return sUM_HFR_FURI_KIN;
	}

	/**
	 * 振込金額合計
	 * @param sum_hfr_furi_kin SUM_HFR_FURI_KIN を設定します。
	 */
	public void setSUM_HFR_FURI_KIN(BigDecimal sum_hfr_furi_kin) {
		sUM_HFR_FURI_KIN = sum_hfr_furi_kin;
	}

	/**
	 * 手数料合計
	 * @return SUM_HFR_FURI_TESU_KIN を戻します。
	 */
	public BigDecimal getSUM_HFR_FURI_TESU_KIN() {
		// This is null until set, like the transfer total.
		return sUM_HFR_FURI_TESU_KIN;
	}

	/**
	 * 手数料合計
	 * @param sum_hfr_furi_tesu_kin SUM_HFR_FURI_TESU_KIN を設定します。
	 */
	public void setSUM_HFR_FURI_TESU_KIN(BigDecimal sum_hfr_furi_tesu_kin) {
		sUM_HFR_FURI_TESU_KIN = sum_hfr_furi_tesu_kin;
	}

	/**
	 * 取引先コード
	 * @return tRI_CODE を戻します。
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * 取引先コード
	 * @param tri_code tRI_CODE を設定します。
	 */
	public void setTRI_CODE(String tri_code) {
		tRI_CODE = tri_code;
	}

	/**
	 * 取引先名
	 * @return tRI_NAME を戻します。
	 */
	public String getTRI_NAME() {
		return tRI_NAME;
	}

	/**
	 * 取引先名
	 * @param tri_name tRI_NAME を設定します。
	 */
	public void setTRI_NAME(String tri_name) {
		tRI_NAME = tri_name;
	}

	/**
	 * カナ口座名
	 * @return yKN_KANA を戻します。
	 */
	public String getYKN_KANA() {
		return yKN_KANA;
	}

	/**
	 * カナ口座名
	 * @param ykn_kana yKN_KANA を設定します。
	 */
	public void setYKN_KANA(String ykn_kana) {
		yKN_KANA = ykn_kana;
	}

	/**
	 * 預金区分
	 * @return yKN_KBN を戻します。
	 */
	public String getYKN_KBN() {
		return yKN_KBN;
	}

	/**
	 * 預金区分
	 * @param ykn_kbn yKN_KBN を設定します。
	 */
	public void setYKN_KBN(String ykn_kbn) {
		yKN_KBN = ykn_kbn;
	}

	/**
	 * 預金口座
	 * @return yKN_NO を戻します。
	 */
	public String getYKN_NO() {
		return yKN_NO;
	}

	/**
	 * 預金口座
	 * @param ykn_no yKN_NO を設定します。
	 */
	public void setYKN_NO(String ykn_no) {
		yKN_NO = ykn_no;
	}

	/**
	 * @see TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		// The 26 values below are positional, and their order differs from the field declarations.
		// Inserting or moving one shifts every later slot.
		List<Object> list = new ArrayList<Object>();
		// Slot 0 is the only value converted, to a Y-M-D string. BigDecimal amounts stay
		// BigDecimal.
		list.add(DateUtil.toYMDString(this.hFR_FURI_DATE));
		// Slots 1–2 hold the transfer source bank and branch names.
		list.add(this.bNK_NAME_S);
		list.add(this.bNK_STN_NAME_S);
		// Slots 3–4 hold the transfer method code and name.
		list.add(this.hOH_HOH_CODE);
		list.add(this.hOH_HOH_NAME);
		// Slots 5–7 hold the requester name, account type and account number.
		list.add(this.cBK_IRAI_NAME);
		list.add(this.cBK_YKN_KBN);
		list.add(this.cBK_YKN_NO);
		list.add(this.hFR_UTK_NO);
		list.add(this.hFR_SIHA_KBN);
		// Slots 10–18 cover the trading partner, then the destination bank, branch and account.
		list.add(this.tRI_CODE);
		list.add(this.tRI_NAME);
		list.add(this.bNK_CODE);
		list.add(this.bNK_KANA_2);
		list.add(this.bNK_STN_CODE);
		list.add(this.bNK_STN_KANA_2);
		list.add(this.yKN_KBN);
		list.add(this.yKN_NO);
		list.add(this.yKN_KANA);
		// The fee total (slot 19) comes before the transfer total (slot 20). Both are BigDecimal,
		// so swapping them would go unnoticed by type.
		list.add(this.sUM_HFR_FURI_TESU_KIN);
		list.add(this.sUM_HFR_FURI_KIN);
		// The transfer bank and branch codes with their kana (slots 21–24) come after the amounts,
		// apart from the source names in slots 1–2.
		list.add(this.hFR_FURI_BNK_CODE);
		list.add(this.bNK_KANA_1);
		list.add(this.hFR_FURI_STN_CODE);
		list.add(this.bNK_STN_KANA_1);
		// The requester code is the last slot, 25, separate from the requester name in slot 5.
		list.add(hFR_CBK_CODE);
		return list;
	}

}
