package jp.co.zaltefen.trans2.ar.model.slip;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.Dc;

/**
 * 債権掲示データ
 */
public class AR_KAI_DAT extends TransferBase {

	/** 会社コード */
	protected String kAI_CODE;

	/** 伝票日付 */
	protected Date kAI_DEN_DATE;

	/** 伝票番号 */
	protected String kAI_DEN_NO;

	/** 行番号 */
	protected int kAI_GYO_NO;

	/** DC区分 */
	protected int kAI_DC_KBN;

	/** 科目コード */
	protected String kAI_KMK_CODE;

	/** 補助科目コード */
	protected String kAI_HKM_CODE;

	/** 内訳科目コード */
	protected String kAI_UKM_CODE;

	/** 部門コード */
	protected String kAI_DEP_CODE;

	/** 部門名称 */
	protected String dEP_NAME;

	/** 部門略称 */
	protected String dEP_NAME_S;

	/** 金額 */
	protected BigDecimal kAI_KIN;

	/** 取引先コード */
	protected String kAI_TRI_CODE;

	/** 取引先名 */
	protected String kAI_TRI_NAME;

	/** 取引先名称 */
	protected String tRI_NAME;

	/** 取引先略称 */
	protected String tRI_NAME_S;

	/** データ区分 */
	protected String kAI_DATA_KBN;

	/** 消込日付 */
	protected Date kAI_KESI_DEN_DATE;

	/** 消込番号 */
	protected String kAI_KESI_DEN_NO;

	/** 入力日付 */
	protected Date kAI_INP_DATE;

	/** 更新日付 */
	protected Date uPD_DATE;

	/** プログラムID */
	protected String pRG_ID;

	/** ユーザーID */
	protected String uSR_ID;

	/** 通貨コード */
	protected String kAI_CUR_CODE;

	/** レート */
	protected BigDecimal kAI_CUR_RATE;

	/** 通貨小数点桁数 */
	protected int cUR_DEC_KETA;

	/** 入金金額 */
	protected BigDecimal kAI_IN_KIN;

	/** 摘要コード */
	protected String kAI_GYO_TEK_CODE;

	/** 摘要 */
	protected String kAI_GYO_TEK;

	/**
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		// Company code of the row; excludeErasedData does not take it from here but uses the
		// logged-in company when it searches for the row.
		return kAI_CODE;
	}

	/**
	 * @param kai_code
	 */
	public void setKAI_CODE(String kai_code) {
		this.kAI_CODE = kai_code;
	}

	/**
	 * @return kAI_CUR_CODE
	 */
	public String getKAI_CUR_CODE() {
		return kAI_CUR_CODE;
	}

	/**
	 * @param kai_cur_code
	 */
	public void setKAI_CUR_CODE(String kai_cur_code) {
		this.kAI_CUR_CODE = kai_cur_code;
	}

	/**
	 * @return kAI_CUR_RATE
	 */
	public BigDecimal getKAI_CUR_RATE() {
		return kAI_CUR_RATE;
	}

	/**
	 * @param kai_cur_rate
	 */
	public void setKAI_CUR_RATE(BigDecimal kai_cur_rate) {
		// No default is set, so a new object returns null until a rate is assigned.
		this.kAI_CUR_RATE = kai_cur_rate;
	}

	/**
	 * @return kAI_DATA_KBN
	 */
	public String getKAI_DATA_KBN() {
		return kAI_DATA_KBN;
	}

	/**
	 * @param kai_data_kbn
	 */
	public void setKAI_DATA_KBN(String kai_data_kbn) {
		this.kAI_DATA_KBN = kai_data_kbn;
	}

	/**
	 * @return kAI_DC_KBN
	 */
	public int getKAI_DC_KBN() {
		// Raw DC code as stored; isDR resolves it through Dc.getDc instead of comparing the int
		// directly.
		return kAI_DC_KBN;
	}

	/**
	 * @param kai_dc_kbn
	 */
	public void setKAI_DC_KBN(int kai_dc_kbn) {
		this.kAI_DC_KBN = kai_dc_kbn;
	}

	/**
	 * @return kAI_DEN_DATE
	 */
	public Date getKAI_DEN_DATE() {
		return kAI_DEN_DATE;
	}

	/**
	 * @param kai_den_date
	 */
	public void setKAI_DEN_DATE(Date kai_den_date) {
		this.kAI_DEN_DATE = kai_den_date;
	}

	/**
	 * @return kAI_DEN_NO
	 */
	public String getKAI_DEN_NO() {
		return kAI_DEN_NO;
	}

	/**
	 * @param kai_den_no
	 */
	public void setKAI_DEN_NO(String kai_den_no) {
		this.kAI_DEN_NO = kai_den_no;
	}

	/**
	 * @return kAI_DEP_CODE
	 */
	public String getKAI_DEP_CODE() {
		return kAI_DEP_CODE;
	}

	/**
	 * @param kai_dep_code
	 */
	public void setKAI_DEP_CODE(String kai_dep_code) {
		this.kAI_DEP_CODE = kai_dep_code;
	}

	/**
	 * @return kAI_GYO_NO
	 */
	public int getKAI_GYO_NO() {
		// Together with KAI_DEN_NO this line number is the key excludeErasedData searches on and
		// locks; an unset value is 0.
		return kAI_GYO_NO;
	}

	/**
	 * @param kai_gyo_no
	 */
	public void setKAI_GYO_NO(int kai_gyo_no) {
		this.kAI_GYO_NO = kai_gyo_no;
	}

	/**
	 * @return kAI_GYO_TEK
	 */
	public String getKAI_GYO_TEK() {
		return kAI_GYO_TEK;
	}

	/**
	 * @param kai_gyo_tek
	 */
	public void setKAI_GYO_TEK(String kai_gyo_tek) {
		this.kAI_GYO_TEK = kai_gyo_tek;
	}

	/**
	 * @return kAI_GYO_TEK_CODE
	 */
	public String getKAI_GYO_TEK_CODE() {
		return kAI_GYO_TEK_CODE;
	}

	/**
	 * @param kai_gyo_tek_code
	 */
	public void setKAI_GYO_TEK_CODE(String kai_gyo_tek_code) {
		this.kAI_GYO_TEK_CODE = kai_gyo_tek_code;
	}

	/**
	 * @return kAI_HKM_CODE
	 */
	public String getKAI_HKM_CODE() {
		return kAI_HKM_CODE;
	}

	/**
	 * @param kai_hkm_code
	 */
	public void setKAI_HKM_CODE(String kai_hkm_code) {
		this.kAI_HKM_CODE = kai_hkm_code;
	}

	/**
	 * @return kAI_IN_KIN
	 */
	public BigDecimal getKAI_IN_KIN() {
		return kAI_IN_KIN;
	}

	/**
	 * @param kai_in_kin
	 */
	public void setKAI_IN_KIN(BigDecimal kai_in_kin) {
		this.kAI_IN_KIN = kai_in_kin;
	}

	/**
	 * @return kAI_INP_DATE
	 */
	public Date getKAI_INP_DATE() {
		return kAI_INP_DATE;
	}

	/**
	 * @param kai_inp_date
	 */
	public void setKAI_INP_DATE(Date kai_inp_date) {
		this.kAI_INP_DATE = kai_inp_date;
	}

	/**
	 * @return kAI_KESI_DEN_DATE
	 */
	public Date getKAI_KESI_DEN_DATE() {
		// Null after clearErasingSlip; set to the entered erasing slip's date by entryErasingSlip.
		return kAI_KESI_DEN_DATE;
	}

	/**
	 * @param kai_kesi_den_date
	 */
	public void setKAI_KESI_DEN_DATE(Date kai_kesi_den_date) {
		this.kAI_KESI_DEN_DATE = kai_kesi_den_date;
	}

	/**
	 * @return kAI_KESI_DEN_NO
	 */
	public String getKAI_KESI_DEN_NO() {
		// A non-empty value marks the row as already erased; excludeErasedData sends that state as
		// existsData when it looks the row up again.
		return kAI_KESI_DEN_NO;
	}

	/**
	 * @param kai_kesi_den_no
	 */
	public void setKAI_KESI_DEN_NO(String kai_kesi_den_no) {
		// Cleared to null, not to an empty string, when the erasing slip is deleted.
		this.kAI_KESI_DEN_NO = kai_kesi_den_no;
	}

	/**
	 * @return kAI_KIN
	 */
	public BigDecimal getKAI_KIN() {
		return kAI_KIN;
	}

	/**
	 * @param kai_kin
	 */
	public void setKAI_KIN(BigDecimal kai_kin) {
		this.kAI_KIN = kai_kin;
	}

	/**
	 * @return kAI_KMK_CODE
	 */
	public String getKAI_KMK_CODE() {
		return kAI_KMK_CODE;
	}

	/**
	 * @param kai_kmk_code
	 */
	public void setKAI_KMK_CODE(String kai_kmk_code) {
		this.kAI_KMK_CODE = kai_kmk_code;
	}

	/**
	 * @return kAI_TRI_CODE
	 */
	public String getKAI_TRI_CODE() {
		return kAI_TRI_CODE;
	}

	/**
	 * @param kai_tri_code
	 */
	public void setKAI_TRI_CODE(String kai_tri_code) {
		this.kAI_TRI_CODE = kai_tri_code;
	}

	/**
	 * @return kAI_UKM_CODE
	 */
	public String getKAI_UKM_CODE() {
		return kAI_UKM_CODE;
	}

	/**
	 * @param kai_ukm_code
	 */
	public void setKAI_UKM_CODE(String kai_ukm_code) {
		this.kAI_UKM_CODE = kai_ukm_code;
	}

	/**
	 * @return pRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param prg_id
	 */
	public void setPRG_ID(String prg_id) {
		this.pRG_ID = prg_id;
	}

	/**
	 * @return uPD_DATE
	 */
	public Date getUPD_DATE() {
		// Overwritten with the current time before every update made through CollectDataLogicImpl,
		// so a value set by the caller is not kept.
		return uPD_DATE;
	}

	/**
	 * @param upd_date
	 */
	public void setUPD_DATE(Date upd_date) {
		this.uPD_DATE = upd_date;
	}

	/**
	 * @return uSR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param usr_id
	 */
	public void setUSR_ID(String usr_id) {
		this.uSR_ID = usr_id;
	}

	/**
	 * @return 部門名称
	 */
	public String getDEP_NAME() {
		// Separate from KAI_DEP_CODE; this setter does not check that the name belongs to that
		// code.
		return dEP_NAME;
	}

	/**
	 * @param kai_dep_name 部門名称
	 */
	public void setDEP_NAME(String kai_dep_name) {
		this.dEP_NAME = kai_dep_name;
	}

	/**
	 * @return 部門略称
	 */
	public String getDEP_NAME_S() {
		return dEP_NAME_S;
	}

	/**
	 * @param kai_dep_name_s 部門略称
	 */
	public void setDEP_NAME_S(String kai_dep_name_s) {
		this.dEP_NAME_S = kai_dep_name_s;
	}

	/**
	 * @return 通貨の小数点桁数
	 */
	public int getCUR_DEC_KETA() {
		// Defaults to 0 when never set.
		return cUR_DEC_KETA;
	}

	/**
	 * @param kai_cur_dec_keta 通貨の小数点桁数
	 */
	public void setCUR_DEC_KETA(int kai_cur_dec_keta) {
		this.cUR_DEC_KETA = kai_cur_dec_keta;
	}

	/**
	 * @return 取引先名
	 */
	public String getKAI_TRI_NAME() {
		// Kept apart from TRI_NAME; setting one never changes the other.
		return kAI_TRI_NAME;
	}

	/**
	 * @param kai_tri_name 取引先名
	 */
	public void setKAI_TRI_NAME(String kai_tri_name) {
		this.kAI_TRI_NAME = kai_tri_name;
	}

	/**
	 * @return 取引先名称
	 */
	public String getTRI_NAME() {
		return tRI_NAME;
	}

	/**
	 * @param tri_name 取引先名称
	 */
	public void setTRI_NAME(String tri_name) {
		tRI_NAME = tri_name;
	}

	/**
	 * @return 取引先略称
	 */
	public String getTRI_NAME_S() {
		return tRI_NAME_S;
	}

	/**
	 * @param tri_name_s 取引先略称
	 */
	public void setTRI_NAME_S(String tri_name_s) {
		tRI_NAME_S = tri_name_s;
	}

	/**
	 * @return true:借方 false:貸方
	 */
	public boolean isDR() {
		// Only a code that Dc.getDc resolves to Dc.DEBIT counts as debit; every other resolved
		// value returns false.
		if (Dc.getDc(kAI_DC_KBN) == Dc.DEBIT) {
			return true;
		}
		return false;
	}
}
