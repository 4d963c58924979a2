package jp.co.zaltefen.trans2.lm.model.loan;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalAddType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalRepayType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.define.loan.DeleteFlag;
import jp.co.zaltefen.trans2.lm.define.loan.InterestType;
import jp.co.zaltefen.trans2.lm.define.loan.RecalculationFlag;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentTerm;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;

/**
 * 借入明細情報
 */
public class LoanDetail extends TransferBase implements Cloneable {

	/**
	 * クローンを作成する
	 * 
	 * @return クローン
	 */
	@Override
	public LoanDetail clone() {
		try {
			// Nothing is copied or replaced after super.clone(), so the clone holds exactly what
			// that call produced. If that copy is shallow, both objects share the same Date
			// instances, and changing one in place shows through the other. Sharing BigDecimal
			// values is harmless because they are immutable.
			LoanDetail clone = (LoanDetail) super.clone();

			return clone;

		} catch (CloneNotSupportedException ex) {
			// The checked exception is wrapped as unchecked so clone() can leave it out of its
			// signature. The class implements Cloneable, so this is reached only if a superclass
			// refuses to clone.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * 返済伝票が作成済みかの判定
	 * 
	 * @return 判定
	 */
	public boolean isCreatedRepaymentSlip() {
		// 伝票番号が無い場合、返済伝票は未作成
		return !Util.isNullOrEmpty(this.getLMD_DEN_NO());
	}

	/** 借入 */
	protected boolean loan = false;

	/** 返済 */
	protected boolean repayment = false;

	/** 利息 */
	protected boolean interest = false;

	/** 再計算 */
	protected boolean calculation = false;

	/** 最終返済 */
	protected boolean lastRepayment = false;

	/** 会社コード */
	protected String companyCode = null;

	/** 融資番号 */
	protected String lMD_KARI_NO = null;

	/** 元本区分 */
	protected CapitalType lMD_CAPITAL_KBN = null;

	/** 連番 */
	protected int lMD_SEQ_NO = -1;

	/** 加算区分 */
	protected CapitalAddType lMD_INT_KBN = null;

	/** 返済区分 */
	protected CapitalRepayType lMD_OUT_KBN = null;

	/** 金利区分 */
	protected InterestType lMD_INTEREST_KBN = null;

	/** 支払予定日 */
	protected Date lMD_SIHA_DATE = null;

	/** 銀行日付 */
	protected Date lMD_BNK_DATE = null;

	/** 借入金額 */
	protected BigDecimal lMD_KARI_KIN = null;

	/** 返済金額 */
	protected BigDecimal lMD_HEN_KIN = null;

	/** 残高金額 */
	protected BigDecimal lMD_ZAN_KIN = null;

	/** 借入金利 */
	protected BigDecimal lMD_RATE = null;

	/** 開始日 */
	protected Date lMD_STR_DATE = null;

	/** 終了日 */
	protected Date lMD_END_DATE = null;

	/** 日数 */
	protected BigDecimal lMD_DAYS = null;

	/** 金利計算金額 */
	protected BigDecimal lMD_INTEREST_KIN = null;

	/** 合計金額 */
	protected BigDecimal lMD_TOTAL_KIN = null;

	/** 仕訳作成日 */
	protected Date lMD_DEN_DATE = null;

	/** 伝票番号 */
	protected String lMD_DEN_NO = null;

	/** 削除フラグ */
	protected DeleteFlag lMD_DEL_FLG = null;

	/** 再計算フラグ */
	protected RecalculationFlag lMD_CALC_FLG = null;

	/** 借入累計借入金額 */
	protected BigDecimal lMD_KARI_K_KIN = null;

	/** 返済累計借入金額 */
	protected BigDecimal lMD_HEN_K_KIN = null;

	/** 残高累計借入金額 */
	protected BigDecimal lMD_ZAN_K_KIN = null;

	/** スプレッド */
	protected BigDecimal lMD_SPRD_RATE = null;

	/** 登録日付 */
	protected Date iNP_DATE = null;

	/** 更新日付 */
	protected Date uPD_DATE = null;

	/** 登録プログラム */
	protected String pRG_ID = null;

	/** ユーザーID */
	protected String uSR_ID = null;

	/** 利息仕訳金額 */
	protected BigDecimal interestAmount = null;

	/** 削除フラグ */
	protected boolean deleted = false;

	/** 金利改定日 */
	protected Date lMH_INT_TERM_DATE = null;

	/** 返済期間区分 */
	protected RepaymentTerm lMD_HEN_TERM_KBN = null;

	/**
	 * @return loan
	 */
	public boolean isLoan() {
		return loan;
	}

	/**
	 * @param loan 設定する loan
	 */
	public void setLoan(boolean loan) {
		this.loan = loan;
	}

	/**
	 * @return repayment
	 */
	public boolean isRepayment() {
		return repayment;
	}

	/**
	 * @param repayment 設定する repayment
	 */
	public void setRepayment(boolean repayment) {
		this.repayment = repayment;
	}

	/**
	 * @return interest
	 */
	public boolean isInterest() {
		return interest;
	}

	/**
	 * @param interest 設定する interest
	 */
	public void setInterest(boolean interest) {
		this.interest = interest;
	}

	/**
	 * @return calculation
	 */
	public boolean isCalculation() {
		return calculation;
	}

	/**
	 * @param calculation 設定する calculation
	 */
	public void setCalculation(boolean calculation) {
		this.calculation = calculation;
	}

	/**
	 * @return lastRepayment
	 */
	public boolean isLastRepayment() {
		return lastRepayment;
	}

	/**
	 * @param lastRepayment 設定する lastRepayment
	 */
	public void setLastRepayment(boolean lastRepayment) {
		this.lastRepayment = lastRepayment;
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 設定する companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return lMD_KARI_NO
	 */
	public String getLMD_KARI_NO() {
		return lMD_KARI_NO;
	}

	/**
	 * @param lmdKariNo 設定する lMD_KARI_NO
	 */
	public void setLMD_KARI_NO(String lmdKariNo) {
		lMD_KARI_NO = lmdKariNo;
	}

	/**
	 * @return lMD_CAPITAL_KBN
	 */
	public CapitalType getLMD_CAPITAL_KBN() {
		return lMD_CAPITAL_KBN;
	}

	/**
	 * @param lmdCapitalKbn 設定する lMD_CAPITAL_KBN
	 */
	public void setLMD_CAPITAL_KBN(CapitalType lmdCapitalKbn) {
		lMD_CAPITAL_KBN = lmdCapitalKbn;
	}

	/**
	 * @return lMD_SEQ_NO
	 */
	public int getLMD_SEQ_NO() {
		// This returns -1 until setLMD_SEQ_NO is called, because that is the field's initial
		// value.
		return lMD_SEQ_NO;
	}

	/**
	 * @param lmdSeqNo 設定する lMD_SEQ_NO
	 */
	public void setLMD_SEQ_NO(int lmdSeqNo) {
		lMD_SEQ_NO = lmdSeqNo;
	}

	/**
	 * @return lMD_INT_KBN
	 */
	public CapitalAddType getLMD_INT_KBN() {
		return lMD_INT_KBN;
	}

	/**
	 * @param lmdIntKbn 設定する lMD_INT_KBN
	 */
	public void setLMD_INT_KBN(CapitalAddType lmdIntKbn) {
		lMD_INT_KBN = lmdIntKbn;
	}

	/**
	 * @return lMD_OUT_KBN
	 */
	public CapitalRepayType getLMD_OUT_KBN() {
		return lMD_OUT_KBN;
	}

	/**
	 * @param lmdOutKbn 設定する lMD_OUT_KBN
	 */
	public void setLMD_OUT_KBN(CapitalRepayType lmdOutKbn) {
		lMD_OUT_KBN = lmdOutKbn;
	}

	/**
	 * @return lMD_INTEREST_KBN
	 */
	public InterestType getLMD_INTEREST_KBN() {
		return lMD_INTEREST_KBN;
	}

	/**
	 * @param lmdInterestKbn 設定する lMD_INTEREST_KBN
	 */
	public void setLMD_INTEREST_KBN(InterestType lmdInterestKbn) {
		lMD_INTEREST_KBN = lmdInterestKbn;
	}

	/**
	 * @return lMD_SIHA_DATE
	 */
	public Date getLMD_SIHA_DATE() {
		return lMD_SIHA_DATE;
	}

	/**
	 * @param lmdSihaDate 設定する lMD_SIHA_DATE
	 */
	public void setLMD_SIHA_DATE(Date lmdSihaDate) {
		// getBaseDate returns this date for every other settlement base date type, including an
		// unset one.
		lMD_SIHA_DATE = lmdSihaDate;
	}

	/**
	 * @return lMD_BNK_DATE
	 */
	public Date getLMD_BNK_DATE() {
		return lMD_BNK_DATE;
	}

	/**
	 * @param lmdBnkDate 設定する lMD_BNK_DATE
	 */
	public void setLMD_BNK_DATE(Date lmdBnkDate) {
		// getBaseDate returns this date only when the settlement base date type is
		// PAYMENT_ACTUAL_DATE.
		lMD_BNK_DATE = lmdBnkDate;
	}

	/**
	 * @return lMD_KARI_KIN
	 */
	public BigDecimal getLMD_KARI_KIN() {
		return lMD_KARI_KIN;
	}

	/**
	 * @param lmdKariKin 設定する lMD_KARI_KIN
	 */
	public void setLMD_KARI_KIN(BigDecimal lmdKariKin) {
		lMD_KARI_KIN = lmdKariKin;
	}

	/**
	 * @return lMD_HEN_KIN
	 */
	public BigDecimal getLMD_HEN_KIN() {
		return lMD_HEN_KIN;
	}

	/**
	 * @param lmdHenKin 設定する lMD_HEN_KIN
	 */
	public void setLMD_HEN_KIN(BigDecimal lmdHenKin) {
		lMD_HEN_KIN = lmdHenKin;
	}

	/**
	 * @return lMD_ZAN_KIN
	 */
	public BigDecimal getLMD_ZAN_KIN() {
		return lMD_ZAN_KIN;
	}

	/**
	 * @param lmdZanKin 設定する lMD_ZAN_KIN
	 */
	public void setLMD_ZAN_KIN(BigDecimal lmdZanKin) {
		lMD_ZAN_KIN = lmdZanKin;
	}

	/**
	 * @return lMD_RATE
	 */
	public BigDecimal getLMD_RATE() {
		return lMD_RATE;
	}

	/**
	 * @param lmdRate 設定する lMD_RATE
	 */
	public void setLMD_RATE(BigDecimal lmdRate) {
		lMD_RATE = lmdRate;
	}

	/**
	 * @return lMD_STR_DATE
	 */
	public Date getLMD_STR_DATE() {
		return lMD_STR_DATE;
	}

	/**
	 * @param lmdStrDate 設定する lMD_STR_DATE
	 */
	public void setLMD_STR_DATE(Date lmdStrDate) {
		lMD_STR_DATE = lmdStrDate;
	}

	/**
	 * @return lMD_END_DATE
	 */
	public Date getLMD_END_DATE() {
		return lMD_END_DATE;
	}

	/**
	 * @param lmdEndDate 設定する lMD_END_DATE
	 */
	public void setLMD_END_DATE(Date lmdEndDate) {
		lMD_END_DATE = lmdEndDate;
	}

	/**
	 * @return lMD_DAYS
	 */
	public BigDecimal getLMD_DAYS() {
		return lMD_DAYS;
	}

	/**
	 * @param lmdDays 設定する lMD_DAYS
	 */
	public void setLMD_DAYS(BigDecimal lmdDays) {
		lMD_DAYS = lmdDays;
	}

	/**
	 * @return lMD_INTEREST_KIN
	 */
	public BigDecimal getLMD_INTEREST_KIN() {
		return lMD_INTEREST_KIN;
	}

	/**
	 * @param lmdInterestKin 設定する lMD_INTEREST_KIN
	 */
	public void setLMD_INTEREST_KIN(BigDecimal lmdInterestKin) {
		lMD_INTEREST_KIN = lmdInterestKin;
	}

	/**
	 * @return lMD_TOTAL_KIN
	 */
	public BigDecimal getLMD_TOTAL_KIN() {
		return lMD_TOTAL_KIN;
	}

	/**
	 * @param lmdTotalKin 設定する lMD_TOTAL_KIN
	 */
	public void setLMD_TOTAL_KIN(BigDecimal lmdTotalKin) {
		lMD_TOTAL_KIN = lmdTotalKin;
	}

	/**
	 * @return lMD_DEN_DATE
	 */
	public Date getLMD_DEN_DATE() {
		return lMD_DEN_DATE;
	}

	/**
	 * @param lmdDenDate 設定する lMD_DEN_DATE
	 */
	public void setLMD_DEN_DATE(Date lmdDenDate) {
		lMD_DEN_DATE = lmdDenDate;
	}

	/**
	 * @return lMD_DEN_NO
	 */
	public String getLMD_DEN_NO() {
		return lMD_DEN_NO;
	}

	/**
	 * @param lmdDenNo 設定する lMD_DEN_NO
	 */
	public void setLMD_DEN_NO(String lmdDenNo) {
		// isCreatedRepaymentSlip depends on this value. Null or an empty string means no repayment
		// slip has been created; any other value means one has.
		lMD_DEN_NO = lmdDenNo;
	}

	/**
	 * @return lMD_DEL_FLG
	 */
	public DeleteFlag getLMD_DEL_FLG() {
		return lMD_DEL_FLG;
	}

	/**
	 * @param lmdDelFlg 設定する lMD_DEL_FLG
	 */
	public void setLMD_DEL_FLG(DeleteFlag lmdDelFlg) {
		// This flag and the boolean deleted are stored separately. Setting one never changes the
		// other, and isDeleted() reads only the boolean.
		lMD_DEL_FLG = lmdDelFlg;
	}

	/**
	 * @return lMD_CALC_FLG
	 */
	public RecalculationFlag getLMD_CALC_FLG() {
		return lMD_CALC_FLG;
	}

	/**
	 * @param lmdCalcFlg 設定する lMD_CALC_FLG
	 */
	public void setLMD_CALC_FLG(RecalculationFlag lmdCalcFlg) {
		lMD_CALC_FLG = lmdCalcFlg;
	}

	/**
	 * @return lMD_KARI_K_KIN
	 */
	public BigDecimal getLMD_KARI_K_KIN() {
		return lMD_KARI_K_KIN;
	}

	/**
	 * @param lmdKariKKin 設定する lMD_KARI_K_KIN
	 */
	public void setLMD_KARI_K_KIN(BigDecimal lmdKariKKin) {
		lMD_KARI_K_KIN = lmdKariKKin;
	}

	/**
	 * @return lMD_HEN_K_KIN
	 */
	public BigDecimal getLMD_HEN_K_KIN() {
		return lMD_HEN_K_KIN;
	}

	/**
	 * @param lmdHenKKin 設定する lMD_HEN_K_KIN
	 */
	public void setLMD_HEN_K_KIN(BigDecimal lmdHenKKin) {
		lMD_HEN_K_KIN = lmdHenKKin;
	}

	/**
	 * @return lMD_ZAN_K_KIN
	 */
	public BigDecimal getLMD_ZAN_K_KIN() {
		return lMD_ZAN_K_KIN;
	}

	/**
	 * @param lmdZanKKin 設定する lMD_ZAN_K_KIN
	 */
	public void setLMD_ZAN_K_KIN(BigDecimal lmdZanKKin) {
		lMD_ZAN_K_KIN = lmdZanKKin;
	}

	/**
	 * @return lMD_SPRD_RATE
	 */
	public BigDecimal getLMD_SPRD_RATE() {
		return lMD_SPRD_RATE;
	}

	/**
	 * @param lmdSprdRate 設定する lMD_SPRD_RATE
	 */
	public void setLMD_SPRD_RATE(BigDecimal lmdSprdRate) {
		lMD_SPRD_RATE = lmdSprdRate;
	}

	/**
	 * @return iNP_DATE
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * @param inpDate 設定する iNP_DATE
	 */
	public void setINP_DATE(Date inpDate) {
		iNP_DATE = inpDate;
	}

	/**
	 * @return uPD_DATE
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @param updDate 設定する uPD_DATE
	 */
	public void setUPD_DATE(Date updDate) {
		uPD_DATE = updDate;
	}

	/**
	 * @return pRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param prgId 設定する pRG_ID
	 */
	public void setPRG_ID(String prgId) {
		pRG_ID = prgId;
	}

	/**
	 * @return uSR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param usrId 設定する uSR_ID
	 */
	public void setUSR_ID(String usrId) {
		uSR_ID = usrId;
	}

	/**
	 * 利息仕訳金額を取得します。
	 * 
	 * @return 利息仕訳金額
	 */
	public BigDecimal getInterestAmount() {
		return interestAmount;
	}

	/**
	 * 利息仕訳金額を設定します。
	 * 
	 * @param interestAmount 利息仕訳金額
	 */
	public void setInterestAmount(BigDecimal interestAmount) {
		this.interestAmount = interestAmount;
	}

	/**
	 * @return 削除フラグ true：削除
	 */
	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * @param deleted 設定する deleted。true：削除
	 */
	public void setDeleted(boolean deleted) {
		// This is independent of lMD_DEL_FLG; neither setter updates the other field.
		this.deleted = deleted;
	}

	/**
	 * 金利改定日の取得
	 * 
	 * @return 金利改定日
	 */
	public Date getLMH_INT_TERM_DATE() {
		return lMH_INT_TERM_DATE;
	}

	/**
	 * 金利改定日の設定
	 * 
	 * @param lMH_INT_TERM_DATE 金利改定日
	 */
	public void setLMH_INT_TERM_DATE(Date lMH_INT_TERM_DATE) {
		this.lMH_INT_TERM_DATE = lMH_INT_TERM_DATE;
	}

	/**
	 * 返済期間区分の取得
	 * 
	 * @return 返済期間区分
	 */
	public RepaymentTerm getLMD_HEN_TERM_KBN() {
		return lMD_HEN_TERM_KBN;
	}

	/**
	 * 返済期間区分の設定
	 * 
	 * @param lMD_HEN_TERM_KBN 返済期間区分
	 */
	public void setLMD_HEN_TERM_KBN(RepaymentTerm lMD_HEN_TERM_KBN) {
		// isRepaymentTerm reads this value, and only RepaymentTerm.Term makes it return true.
		this.lMD_HEN_TERM_KBN = lMD_HEN_TERM_KBN;
	}

	/**
	 * 期間返済かどうかを判定します。
	 * 
	 * @return 判定
	 */
	public boolean isRepaymentTerm() {
		// Comparing from the constant side means an unset repayment term kbn gives false instead
		// of throwing.
		return RepaymentTerm.Term.equals(getLMD_HEN_TERM_KBN());
	}

	/**
	 * 残高を追加するかどうか
	 * 
	 * @param ctl 管理マスタ情報
	 * @return true:加算
	 */
	public boolean isCapitalAdd(LM_CTL_MST ctl) {
		// 常に加算しない
		return false;
	}

	/**
	 * 設定に対応した基準日を取得します。
	 * 
	 * @param ctl 設定情報
	 * @return 基準日
	 */
	public Date getBaseDate(LM_CTL_MST ctl) {
		// ctl must not be null, or this throws NullPointerException. Comparing from the constant
		// side means a null settlement base date type does not throw; it falls through to the
		// scheduled payment date.
		if (SettlementBaseDateType.PAYMENT_ACTUAL_DATE.equals(ctl.getSettlementBaseDateType())) {
			// The bank date is returned as it is, even when it is null. There is no fallback to
			// the scheduled payment date.
			return getLMD_BNK_DATE();
		}

		// Every settlement base date type other than PAYMENT_ACTUAL_DATE, including null, selects
		// this date. The result is null if it was never set.
		return getLMD_SIHA_DATE();
	}

}
