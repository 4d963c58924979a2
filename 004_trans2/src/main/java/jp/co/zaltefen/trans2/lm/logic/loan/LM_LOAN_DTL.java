package jp.co.zaltefen.trans2.lm.logic.loan;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * LM_LOAN_DTLテーブルクラス
 */
public class LM_LOAN_DTL extends TransferBase {

	/**
	 * @see #getPRG_ID()
	 */
	protected java.lang.String pRG_ID;

	/**
	 * @see #getUPD_DATE()
	 */
	protected java.util.Date uPD_DATE;

	/**
	 * @see #getUSR_ID()
	 */
	protected java.lang.String uSR_ID;

	/**
	 * @see #getINP_DATE()
	 */
	protected java.util.Date iNP_DATE;

	/**
	 * @see #getKAI_CODE()
	 */
	protected java.lang.String kAI_CODE;

	/**
	 * @see #getLMD_BNK_DATE()
	 */
	protected java.util.Date lMD_BNK_DATE;

	/**
	 * @see #getLMD_CALC_FLG()
	 */
	protected int lMD_CALC_FLG;

	/**
	 * @see #getLMD_CAPITAL_KBN()
	 * 元本返済区分
	 */
	protected int lMD_CAPITAL_KBN;

	/**
	 * @see #getLMD_DAYS()
	 */
	protected int lMD_DAYS;

	/**
	 * @see #getLMD_DEL_FLG()
	 */
	protected int lMD_DEL_FLG;

	/**
	 * @see #getLMD_DEN_DATE()
	 */
	protected java.util.Date lMD_DEN_DATE;

	/**
	 * @see #getLMD_DEN_NO()
	 */
	protected java.lang.String lMD_DEN_NO;

	/**
	 * @see #getLMD_END_DATE()
	 */
	protected java.util.Date lMD_END_DATE;

	/**
	 * @see #getLMD_HEN_KIN()
	 */
	protected java.math.BigDecimal lMD_HEN_KIN;

	/**
	 * @see #getLMD_INT_KBN()
	 * 利息計算区分
	 */
	protected int lMD_INT_KBN;

	/**
	 * @see #getLMD_INTEREST_KBN()
	 * 利息返済区分
	 */
	protected int lMD_INTEREST_KBN;

	/**
	 * @see #getLMD_INTEREST_KIN()
	 * 約定利息
	 */
	protected java.math.BigDecimal lMD_INTEREST_KIN;

	/**
	 * @see #getLMD_KARI_KIN()
	 */
	protected java.math.BigDecimal lMD_KARI_KIN;

	/**
	 * @see #getLMD_KARI_NO()
	 */
	protected java.lang.String lMD_KARI_NO;

	/**
	 * @see #getLMD_OUT_KBN()
	 * 返済区分
	 */
	protected int lMD_OUT_KBN;

	/**
	 * @see #getLMD_RATE()
	 */
	protected java.math.BigDecimal lMD_RATE;

	/**
	 * @see #getLMD_SEQ_NO()
	 */
	protected int lMD_SEQ_NO;

	/**
	 * @see #getLMD_SIHA_DATE()
	 */
	protected java.util.Date lMD_SIHA_DATE;

	/**
	 * @see #getLMD_STR_DATE()
	 */
	protected java.util.Date lMD_STR_DATE;

	/**
	 * @see #getLMD_TOTAL_KIN()
	 * 計
	 */
	protected java.math.BigDecimal lMD_TOTAL_KIN;

	/**
	 * @see #getLMD_ZAN_KIN()
	 */
	protected java.math.BigDecimal lMD_ZAN_KIN;

	/** 対象期間終了日 */
	protected java.util.Date endRepayDate;

	/** 金利 */
	protected java.math.BigDecimal interest;

	/** レート */
	protected java.math.BigDecimal rate;

	/** 対象期間開始日 */
	protected java.util.Date startRepayDate;

	/** 期数 */
	protected int termCount;

	/** スワップ期日情報の受取利息 */
	protected BigDecimal swapInterestIn = BigDecimal.ZERO;

	/**
	 * プログラムコードを返す。
	 * 
	 * @return プログラムコード
	 */
	public java.lang.String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * プログラムコードを設定する。
	 * 
	 * @param prg_id プログラムコード
	 */
	public void setPRG_ID(java.lang.String prg_id) {
		pRG_ID = prg_id;
	}

	/**
	 * 更新日付を返す。
	 * 
	 * @return 更新日付
	 */
	public java.util.Date getUPD_DATE() {
		// Returns the stored Date object, not a copy, so changing the result changes this record
		// too.
		return uPD_DATE;
	}

	/**
	 * 更新日付を設定する。
	 * 
	 * @param upd_date 更新日付
	 */
	public void setUPD_DATE(java.util.Date upd_date) {
		// Keeps the caller's Date object, so later changes the caller makes to it show up here.
		uPD_DATE = upd_date;
	}

	/**
	 * ユーザーコードを返す。
	 * 
	 * @return ユーザーコード
	 */
	public java.lang.String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * ユーザーコードを設定する。
	 * 
	 * @param usr_id ユーザーコード
	 */
	public void setUSR_ID(java.lang.String usr_id) {
		uSR_ID = usr_id;
	}

	/**
	 * 登録日付を返す。
	 * 
	 * @return 登録日付
	 */
	public java.util.Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * 登録日付を設定する。
	 * 
	 * @param inp_date 登録日付
	 */
	public void setINP_DATE(java.util.Date inp_date) {
		iNP_DATE = inp_date;
	}

	/**
	 * 会社コードを返す。
	 * 
	 * @return 会社コード
	 */
	public java.lang.String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * 会社コードを設定する。
	 * 
	 * @param kai_code 会社コード
	 */
	public void setKAI_CODE(java.lang.String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * 入金日を返す。
	 * 
	 * @return 入金日
	 */
	public java.util.Date getLMD_BNK_DATE() {
		// Returns the stored Date object, not a copy.
		return lMD_BNK_DATE;
	}

	/**
	 * 入金日を設定する。
	 * 
	 * @param lmd_bnk_date 入金日
	 */
	public void setLMD_BNK_DATE(java.util.Date lmd_bnk_date) {
		lMD_BNK_DATE = lmd_bnk_date;
	}

	/**
	 * 計算フラグを返す。
	 * 
	 * @return 計算フラグ
	 */
	public int getLMD_CALC_FLG() {
		// Zero when never set; the setter takes any int with no range check.
		return lMD_CALC_FLG;
	}

	/**
	 * 計算フラグを設定する。
	 * 
	 * @param lmd_calc_flg 計算フラグ
	 */
	public void setLMD_CALC_FLG(int lmd_calc_flg) {
		lMD_CALC_FLG = lmd_calc_flg;
	}

	/**
	 * 元本返済区分を返す。
	 * 
	 * @return 元本返済区分
	 */
	public int getLMD_CAPITAL_KBN() {
		// Zero when never set; any int is stored, with no check against known kinds.
		return lMD_CAPITAL_KBN;
	}

	/**
	 * 元本返済区分を設定する。
	 * 
	 * @param lmd_capital_kbn 元本返済区分
	 */
	public void setLMD_CAPITAL_KBN(int lmd_capital_kbn) {
		lMD_CAPITAL_KBN = lmd_capital_kbn;
	}

	/**
	 * 期間日数を返す。
	 * 
	 * @return 期間日数
	 */
	public int getLMD_DAYS() {
		// Stored as given, negatives included; nothing here derives it from the start and end
		// dates.
		return lMD_DAYS;
	}

	/**
	 * 期間日数を設定する。
	 * 
	 * @param lmd_days 期間日数
	 */
	public void setLMD_DAYS(int lmd_days) {
		lMD_DAYS = lmd_days;
	}

	/**
	 * 削除フラグを返す。
	 * 
	 * @return 削除フラグ
	 */
	public int getLMD_DEL_FLG() {
		// Zero when never set, so a new record reads as flag value 0.
		return lMD_DEL_FLG;
	}

	/**
	 * 削除フラグを設定する。
	 * 
	 * @param lmd_del_flg 削除フラグ
	 */
	public void setLMD_DEL_FLG(int lmd_del_flg) {
		lMD_DEL_FLG = lmd_del_flg;
	}

	/**
	 * 伝票日を返す。
	 * 
	 * @return 伝票日
	 */
	public java.util.Date getLMD_DEN_DATE() {
		// Returns the stored Date object, not a copy.
		return lMD_DEN_DATE;
	}

	/**
	 * 伝票日を設定する。
	 * 
	 * @param lmd_den_date 伝票日
	 */
	public void setLMD_DEN_DATE(java.util.Date lmd_den_date) {
		lMD_DEN_DATE = lmd_den_date;
	}

	/**
	 * 伝票番号を返す。
	 * 
	 * @return 伝票番号
	 */
	public java.lang.String getLMD_DEN_NO() {
		return lMD_DEN_NO;
	}

	/**
	 * 伝票番号を設定する。
	 * 
	 * @param lmd_den_no 伝票番号
	 */
	public void setLMD_DEN_NO(java.lang.String lmd_den_no) {
		lMD_DEN_NO = lmd_den_no;
	}

	/**
	 * 終了日を返す。
	 * 
	 * @return 終了日
	 */
	public java.util.Date getLMD_END_DATE() {
		// Returns the stored Date object, not a copy.
		return lMD_END_DATE;
	}

	/**
	 * 終了日を設定する。
	 * 
	 * @param lmd_end_date 終了日
	 */
	public void setLMD_END_DATE(java.util.Date lmd_end_date) {
		lMD_END_DATE = lmd_end_date;
	}

	/**
	 * 返済金額を返す。
	 * 
	 * @return 返済金額
	 */
	public java.math.BigDecimal getLMD_HEN_KIN() {
		// Null until set; swapInterestIn is the only amount with a default.
		return lMD_HEN_KIN;
	}

	/**
	 * 返済金額を設定する。
	 * 
	 * @param lmd_hen_kin 返済金額
	 */
	public void setLMD_HEN_KIN(java.math.BigDecimal lmd_hen_kin) {
		lMD_HEN_KIN = lmd_hen_kin;
	}

	/**
	 * 利息計算区分を返す。
	 * 
	 * @return 利息計算区分
	 */
	public int getLMD_INT_KBN() {
		// Zero when never set; any int is accepted.
		return lMD_INT_KBN;
	}

	/**
	 * 利息計算区分を設定する。
	 * 
	 * @param lmd_int_kbn 利息計算区分
	 */
	public void setLMD_INT_KBN(int lmd_int_kbn) {
		lMD_INT_KBN = lmd_int_kbn;
	}

	/**
	 * 利息返済区分を返す。
	 * 
	 * @return 利息返済区分
	 */
	public int getLMD_INTEREST_KBN() {
		return lMD_INTEREST_KBN;
	}

	/**
	 * 利息返済区分を設定する。
	 * 
	 * @param lmd_interest_kbn 利息返済区分
	 */
	public void setLMD_INTEREST_KBN(int lmd_interest_kbn) {
		lMD_INTEREST_KBN = lmd_interest_kbn;
	}

	/**
	 * 約定利息を返す。
	 * 
	 * @return 約定利息
	 */
	public java.math.BigDecimal getLMD_INTEREST_KIN() {
		return lMD_INTEREST_KIN;
	}

	/**
	 * 約定利息を設定する。
	 * 
	 * @param lmd_interest_kin 約定利息
	 */
	public void setLMD_INTEREST_KIN(java.math.BigDecimal lmd_interest_kin) {
		lMD_INTEREST_KIN = lmd_interest_kin;
	}

	/**
	 * 借入金額を返す。
	 * 
	 * @return 借入金額
	 */
	public java.math.BigDecimal getLMD_KARI_KIN() {
		// Null until set, like the other amounts except swapInterestIn.
		return lMD_KARI_KIN;
	}

	/**
	 * 借入金額を設定する。
	 * 
	 * @param lmd_kari_kin 借入金額
	 */
	public void setLMD_KARI_KIN(java.math.BigDecimal lmd_kari_kin) {
		lMD_KARI_KIN = lmd_kari_kin;
	}

	/**
	 * 借入NOを返す。
	 * 
	 * @return 借入NO
	 */
	public java.lang.String getLMD_KARI_NO() {
		return lMD_KARI_NO;
	}

	/**
	 * 借入NOを設定する。
	 * 
	 * @param lmd_kari_no 借入NO
	 */
	public void setLMD_KARI_NO(java.lang.String lmd_kari_no) {
		lMD_KARI_NO = lmd_kari_no;
	}

	/**
	 * 返済区分を返す。
	 * 
	 * @return 返済区分
	 */
	public int getLMD_OUT_KBN() {
		return lMD_OUT_KBN;
	}

	/**
	 * 返済区分を設定する。
	 * 
	 * @param lmd_out_kbn 返済区分
	 */
	public void setLMD_OUT_KBN(int lmd_out_kbn) {
		lMD_OUT_KBN = lmd_out_kbn;
	}

	/**
	 * レートを返す。
	 * 
	 * @return レート
	 */
	public java.math.BigDecimal getLMD_RATE() {
		// Kept apart from getRate; this class does not keep the two in step.
		return lMD_RATE;
	}

	/**
	 * レートを設定する。
	 * 
	 * @param lmd_rate レート
	 */
	public void setLMD_RATE(java.math.BigDecimal lmd_rate) {
		lMD_RATE = lmd_rate;
	}

	/**
	 * 枝番を返す。
	 * 
	 * @return 枝番
	 */
	public int getLMD_SEQ_NO() {
		// An int field, so a branch number never set reads as 0 rather than null.
		return lMD_SEQ_NO;
	}

	/**
	 * 枝番を設定する。
	 * 
	 * @param lmd_seq_no 枝番
	 */
	public void setLMD_SEQ_NO(int lmd_seq_no) {
		lMD_SEQ_NO = lmd_seq_no;
	}

	/**
	 * 仕訳日を返す。
	 * 
	 * @return 仕訳日
	 */
	public java.util.Date getLMD_SIHA_DATE() {
		// Returns the stored Date object, not a copy.
		return lMD_SIHA_DATE;
	}

	/**
	 * 仕訳日を設定する。
	 * 
	 * @param lmd_siha_date 仕訳日
	 */
	public void setLMD_SIHA_DATE(java.util.Date lmd_siha_date) {
		lMD_SIHA_DATE = lmd_siha_date;
	}

	/**
	 * 開始日を返す。
	 * 
	 * @return 開始日
	 */
	public java.util.Date getLMD_STR_DATE() {
		// Returns the stored Date object, not a copy.
		return lMD_STR_DATE;
	}

	/**
	 * 開始日を設定する。
	 * 
	 * @param lmd_str_date 開始日
	 */
	public void setLMD_STR_DATE(java.util.Date lmd_str_date) {
		lMD_STR_DATE = lmd_str_date;
	}

	/**
	 * 計を返す。
	 * 
	 * @return 計
	 */
	public java.math.BigDecimal getLMD_TOTAL_KIN() {
		return lMD_TOTAL_KIN;
	}

	/**
	 * 計を設定する。
	 * 
	 * @param lmd_total_kin 計
	 */
	public void setLMD_TOTAL_KIN(java.math.BigDecimal lmd_total_kin) {
		lMD_TOTAL_KIN = lmd_total_kin;
	}

	/**
	 * 残高を返す。
	 * 
	 * @return 残高
	 */
	public java.math.BigDecimal getLMD_ZAN_KIN() {
		// Null until set; nothing here ties it to the loan or repaid amounts.
		return lMD_ZAN_KIN;
	}

	/**
	 * 残高を設定する。
	 * 
	 * @param lmd_zan_kin 残高
	 */
	public void setLMD_ZAN_KIN(java.math.BigDecimal lmd_zan_kin) {
		lMD_ZAN_KIN = lmd_zan_kin;
	}

	/**
	 * 対象期間終了日を取得する。
	 * 
	 * @return 対象期間終了日
	 */
	public java.util.Date getEndRepayDate() {
		// Separate field from getLMD_END_DATE; this class never copies between them.
		return endRepayDate;
	}

	/**
	 * 対象期間終了日を設定する。
	 * 
	 * @param endRepayDate 対象期間終了日
	 */
	public void setEndRepayDate(java.util.Date endRepayDate) {
		this.endRepayDate = endRepayDate;
	}

	/**
	 * 金利を取得する。
	 * 
	 * @return 金利
	 */
	public java.math.BigDecimal getInterest() {
		// Separate field from getLMD_INTEREST_KIN; setting one never changes the other.
		return interest;
	}

	/**
	 * 金利を設定する。
	 * 
	 * @param interest 金利
	 */
	public void setInterest(java.math.BigDecimal interest) {
		this.interest = interest;
	}

	/**
	 * レートを取得する。
	 * 
	 * @return レート
	 */
	public java.math.BigDecimal getRate() {
		// Separate field from getLMD_RATE; setting one never changes the other.
		return rate;
	}

	/**
	 * レートを設定する。
	 * 
	 * @param rate レート
	 */
	public void setRate(java.math.BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * 対象期間開始日を取得する。
	 * 
	 * @return 対象期間開始日
	 */
	public java.util.Date getStartRepayDate() {
		// Separate field from getLMD_STR_DATE; this class never copies between them.
		return startRepayDate;
	}

	/**
	 * 対象期間開始日を設定する。
	 * 
	 * @param startRepayDate 対象期間開始日
	 */
	public void setStartRepayDate(java.util.Date startRepayDate) {
		this.startRepayDate = startRepayDate;
	}

	/**
	 * 期数を取得する。
	 * 
	 * @return 期数
	 */
	public int getTermCount() {
		// Zero until set; as an int it has no separate unset state.
		return termCount;
	}

	/**
	 * 期数を設定する。
	 * 
	 * @param termCount 期数
	 */
	public void setTermCount(int termCount) {
		this.termCount = termCount;
	}

	/**
	 * スワップ期日情報の受取利息を取得する。
	 * 
	 * @return swapInterestIn スワップ期日情報の受取利息
	 */
	public BigDecimal getSwapInterestIn() {
		// Unlike the other amounts in this class, this starts as zero, so it can be added to
		// without a null check until null is set.
		return swapInterestIn;
	}

	/**
	 * スワップ期日情報の受取利息を設定する。
	 * 
	 * @param swapInterestIn スワップ期日情報の受取利息
	 */
	public void setSwapInterestIn(BigDecimal swapInterestIn) {
		// No null check: passing null replaces the zero default, and later reads return null.
		this.swapInterestIn = swapInterestIn;
	}

}
