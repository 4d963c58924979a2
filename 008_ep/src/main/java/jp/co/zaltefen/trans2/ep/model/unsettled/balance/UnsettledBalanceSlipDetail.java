package jp.co.zaltefen.trans2.ep.model.unsettled.balance;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 未払（仮払）残高一覧
 */
public class UnsettledBalanceSlipDetail extends LedgerSheetDetail {

	/**
	 * ROW_TYPE
	 */
	public enum ROW_TYPE {
		/** 明細 */
		DETAIL,
		/** 社員小計 */
		EMPLOYEE_SUM,
		/** 社員空白行 */
		EMPLOYEE_BLANK,
		/** 部門小計 */
		DEPARTMENT_SUM,
		/** 総合計 */
		TOTAL_SUM

	}

	/** 作業部門コード */
	protected String sWK_DEP_CODE;

	/** 部門名称 */
	protected String dEP_NAME;

	/** 作業社員コード */
	protected String sWK_EMP_CODE;

	/** 社員名称 */
	protected String eMP_NAME;

	/** 作業通貨コード */
	protected String sWK_CUR_CODE;

	/** 仮払金額 */
	protected BigDecimal sWK_IN_KARI_KIN;

	/** 本位通貨仮払金額 */
	protected BigDecimal sWK_KARI_KIN;

	/** 伝票日付 */
	protected Date sWK_DEN_DATE;

	/** 支払日付 */
	protected Date sWK_SIHA_DATE;

	/** 申請日付 */
	protected Date sWK_SSY_DATE;

	/** 伝票番号 */
	protected String sWK_DEN_NO;

	/** 承認番号 */
	protected String sWK_SEI_NO;

	/** 作業伝票摘要 */
	protected String sWK_TEK;

	/** 外貨小数点桁数 */
	protected int dEC_KETA;

	/** 行種別 */
	protected ROW_TYPE rowType;

	/**
	 * @return sWK_DEP_CODE
	 */
	public String getSWK_DEP_CODE() {
		return sWK_DEP_CODE;
	}

	/**
	 * @param swk_dep_code 設定する sWK_DEP_CODE
	 */
	public void setSWK_DEP_CODE(String swk_dep_code) {
		sWK_DEP_CODE = swk_dep_code;
	}

	/**
	 * @return dEP_NAME
	 */
	public String getDEP_NAME() {
		return dEP_NAME;
	}

	/**
	 * @param dep_name 設定する dEP_NAME
	 */
	public void setDEP_NAME(String dep_name) {
		dEP_NAME = dep_name;
	}

	/**
	 * @return sWK_EMP_CODE
	 */
	public String getSWK_EMP_CODE() {
		return sWK_EMP_CODE;
	}

	/**
	 * @param swk_emp_code 設定する sWK_EMP_CODE
	 */
	public void setSWK_EMP_CODE(String swk_emp_code) {
		sWK_EMP_CODE = swk_emp_code;
	}

	/**
	 * @return eMP_NAME
	 */
	public String getEMP_NAME() {
		return eMP_NAME;
	}

	/**
	 * @param emp_name 設定する eMP_NAME
	 */
	public void setEMP_NAME(String emp_name) {
		eMP_NAME = emp_name;
	}

	/**
	 * @return sWK_CUR_CODE
	 */
	public String getSWK_CUR_CODE() {
		return sWK_CUR_CODE;
	}

	/**
	 * @param swk_cur_code 設定する sWK_CUR_CODE
	 */
	public void setSWK_CUR_CODE(String swk_cur_code) {
		sWK_CUR_CODE = swk_cur_code;
	}

	/**
	 * @return sWK_IN_KARI_KIN
	 */
	public BigDecimal getSWK_IN_KARI_KIN() {
		return sWK_IN_KARI_KIN;
	}

	/**
	 * @param swk_in_kari_kin 設定する sWK_IN_KARI_KIN
	 */
	public void setSWK_IN_KARI_KIN(BigDecimal swk_in_kari_kin) {
		// Stored as given, with no rounding or scaling, and may be null. See getDEC_KETA for the
		// digit count.
		sWK_IN_KARI_KIN = swk_in_kari_kin;
	}

	/**
	 * @return sWK_KARI_KIN
	 */
	public BigDecimal getSWK_KARI_KIN() {
		return sWK_KARI_KIN;
	}

	/**
	 * @param swk_kari_kin 設定する sWK_KARI_KIN
	 */
	public void setSWK_KARI_KIN(BigDecimal swk_kari_kin) {
		// Stored as given, with no rounding, and may be null. This is a separate figure from
		// sWK_IN_KARI_KIN and is not derived from it here.
		sWK_KARI_KIN = swk_kari_kin;
	}

	/**
	 * @return sWK_DEN_DATE
	 */
	public Date getSWK_DEN_DATE() {
		return sWK_DEN_DATE;
	}

	/**
	 * @param swk_den_date 設定する sWK_DEN_DATE
	 */
	public void setSWK_DEN_DATE(Date swk_den_date) {
		// The Date is kept by reference, so later changes to the caller's object show up here. The
		// same holds for the other date setters.
		sWK_DEN_DATE = swk_den_date;
	}

	/**
	 * @return sWK_SIHA_DATE
	 */
	public Date getSWK_SIHA_DATE() {
		return sWK_SIHA_DATE;
	}

	/**
	 * @param swk_siha_date 設定する sWK_SIHA_DATE
	 */
	public void setSWK_SIHA_DATE(Date swk_siha_date) {
		sWK_SIHA_DATE = swk_siha_date;
	}

	/**
	 * @return sWK_SSY_DATE
	 */
	public Date getSWK_SSY_DATE() {
		return sWK_SSY_DATE;
	}

	/**
	 * @param swk_ssy_date 設定する sWK_SSY_DATE
	 */
	public void setSWK_SSY_DATE(Date swk_ssy_date) {
		sWK_SSY_DATE = swk_ssy_date;
	}

	/**
	 * @return sWK_DEN_NO
	 */
	public String getSWK_DEN_NO() {
		return sWK_DEN_NO;
	}

	/**
	 * @param swk_den_no 設定する sWK_DEN_NO
	 */
	public void setSWK_DEN_NO(String swk_den_no) {
		sWK_DEN_NO = swk_den_no;
	}

	/**
	 * @return sWK_SEI_NO
	 */
	public String getSWK_SEI_NO() {
		return sWK_SEI_NO;
	}

	/**
	 * @param swk_sei_no 設定する sWK_SEI_NO
	 */
	public void setSWK_SEI_NO(String swk_sei_no) {
		sWK_SEI_NO = swk_sei_no;
	}

	/**
	 * @return sWK_TEK
	 */
	public String getSWK_TEK() {
		return sWK_TEK;
	}

	/**
	 * @param swk_tek 設定する sWK_TEK
	 */
	public void setSWK_TEK(String swk_tek) {
		sWK_TEK = swk_tek;
	}

	/**
	 * @return dEC_KETA
	 */
	public int getDEC_KETA() {
		// This is a primitive int, so it reads 0 when never set, while the unset object fields
		// read null.
		return dEC_KETA;
	}

	/**
	 * @param dec_keta 設定する dEC_KETA
	 */
	public void setDEC_KETA(int dec_keta) {
		dEC_KETA = dec_keta;
	}

	/**
	 * @return rowType
	 */
	public ROW_TYPE getRowType() {
		// This is null until set. A null row type matches none of the ROW_TYPE constants, so such
		// a row falls into no branch.
		return rowType;
	}

	/**
	 * @param rowType 設定する rowType
	 */
	public void setRowType(ROW_TYPE rowType) {
		this.rowType = rowType;
	}

}
