package jp.co.zaltefen.trans2.fa.entity.asset;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * 固定資産台帳詳細
 */
public class FaDeprDtl extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String kAI_CODE = null;

	/** 会計年度 */
	protected int nENDO;

	/** 通貨区分 */
	protected int sWK_BOOK_NO = 0;

	/** 通貨区分 */
	protected CurrencyType curType = null;

	/** 帳簿区分 */
	protected int bOOK_NO;

	/** 固定資産番号 */
	protected String aSSET_NO = null;

	/** 固定資産番号子番号 */
	protected String aSSET_SUB_NO = null;

	/** 所属コード */
	protected String dEP_CODE = null;

	/** 資産種類コード */
	protected String aSSETKIND_CODE = null;

	/** 原価部門コード */
	protected String cHARGE_DEP_CODE = null;

	/** 理論原価1月 理論償却原価 */
	protected BigDecimal dEPR_RIRON_COST_1 = BigDecimal.ZERO;

	/** 理論原価2月 */
	protected BigDecimal dEPR_RIRON_COST_2 = BigDecimal.ZERO;

	/** 理論原価3月 */
	protected BigDecimal dEPR_RIRON_COST_3 = BigDecimal.ZERO;

	/** 理論原価4月 */
	protected BigDecimal dEPR_RIRON_COST_4 = BigDecimal.ZERO;

	/** 理論原価5月 */
	protected BigDecimal dEPR_RIRON_COST_5 = BigDecimal.ZERO;

	/** 理論原価6月 */
	protected BigDecimal dEPR_RIRON_COST_6 = BigDecimal.ZERO;

	/** 理論原価7月 */
	protected BigDecimal dEPR_RIRON_COST_7 = BigDecimal.ZERO;

	/** 理論原価8月 */
	protected BigDecimal dEPR_RIRON_COST_8 = BigDecimal.ZERO;

	/** 理論原価9月 */
	protected BigDecimal dEPR_RIRON_COST_9 = BigDecimal.ZERO;

	/** 理論原価10月 */
	protected BigDecimal dEPR_RIRON_COST_10 = BigDecimal.ZERO;

	/** 理論原価11月 */
	protected BigDecimal dEPR_RIRON_COST_11 = BigDecimal.ZERO;

	/** 理論原価12月 */
	protected BigDecimal dEPR_RIRON_COST_12 = BigDecimal.ZERO;

	/** 経上原価1月 経上償却原価 */
	protected BigDecimal dEPR_KEIJYO_COST_1 = BigDecimal.ZERO;

	/** 経上原価2月 */
	protected BigDecimal dEPR_KEIJYO_COST_2 = BigDecimal.ZERO;

	/** 経上原価3月 */
	protected BigDecimal dEPR_KEIJYO_COST_3 = BigDecimal.ZERO;

	/** 経上原価4月 */
	protected BigDecimal dEPR_KEIJYO_COST_4 = BigDecimal.ZERO;

	/** 経上原価5月 */
	protected BigDecimal dEPR_KEIJYO_COST_5 = BigDecimal.ZERO;

	/** 経上原価6月 */
	protected BigDecimal dEPR_KEIJYO_COST_6 = BigDecimal.ZERO;

	/** 経上原価7月 */
	protected BigDecimal dEPR_KEIJYO_COST_7 = BigDecimal.ZERO;

	/** 経上原価8月 */
	protected BigDecimal dEPR_KEIJYO_COST_8 = BigDecimal.ZERO;

	/** 経上原価9月 */
	protected BigDecimal dEPR_KEIJYO_COST_9 = BigDecimal.ZERO;

	/** 経上原価10月 */
	protected BigDecimal dEPR_KEIJYO_COST_10 = BigDecimal.ZERO;

	/** 経上原価11月 */
	protected BigDecimal dEPR_KEIJYO_COST_11 = BigDecimal.ZERO;

	/** 経上原価12月 */
	protected BigDecimal dEPR_KEIJYO_COST_12 = BigDecimal.ZERO;

	/** 実績原価1月 実績償却原価 */
	protected BigDecimal dEPR_JISSEKI_COST_1 = BigDecimal.ZERO;

	/** 実績原価2月 */
	protected BigDecimal dEPR_JISSEKI_COST_2 = BigDecimal.ZERO;

	/** 実績原価3月 */
	protected BigDecimal dEPR_JISSEKI_COST_3 = BigDecimal.ZERO;

	/** 実績原価4月 */
	protected BigDecimal dEPR_JISSEKI_COST_4 = BigDecimal.ZERO;

	/** 実績原価5月 */
	protected BigDecimal dEPR_JISSEKI_COST_5 = BigDecimal.ZERO;

	/** 実績原価6月 */
	protected BigDecimal dEPR_JISSEKI_COST_6 = BigDecimal.ZERO;

	/** 実績原価7月 */
	protected BigDecimal dEPR_JISSEKI_COST_7 = BigDecimal.ZERO;

	/** 実績原価8月 */
	protected BigDecimal dEPR_JISSEKI_COST_8 = BigDecimal.ZERO;

	/** 実績原価9月 */
	protected BigDecimal dEPR_JISSEKI_COST_9 = BigDecimal.ZERO;

	/** 実績原価10月 */
	protected BigDecimal dEPR_JISSEKI_COST_10 = BigDecimal.ZERO;

	/** 実績原価11月 */
	protected BigDecimal dEPR_JISSEKI_COST_11 = BigDecimal.ZERO;

	/** 実績原価12月 */
	protected BigDecimal dEPR_JISSEKI_COST_12 = BigDecimal.ZERO;

	/** 登録日付 */
	protected Date iNP_DATE = null;

	/** 更新日付 */
	protected Date uPD_DATE = null;

	/** プログラムID */
	protected String pRG_ID = null;

	/** ユーザーID */
	protected String uSR_ID = null;

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FaDeprDtl clone() {
		try {
			// super.clone copies fields shallowly. String and BigDecimal are immutable, so sharing
			// them carries no changes between copies. The two Date fields and curType refer to the
			// same objects in both copies, so mutating a Date through one copy shows in the other.
			FaDeprDtl dtl = (FaDeprDtl) super.clone();

			return dtl;

		} catch (CloneNotSupportedException ex) {
			// Converts the checked exception to TRuntimeException so that callers of clone need no
			// catch or throws clause.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * @return Returns the aSSET_NO.
	 */
	public String getASSET_NO() {
		return aSSET_NO;
	}

	/**
	 * @param asset_no The aSSET_NO to set.
	 */
	public void setASSET_NO(String asset_no) {
		aSSET_NO = asset_no;
	}

	/**
	 * @return Returns the aSSET_SUB_NO.
	 */
	public String getASSET_SUB_NO() {
		return aSSET_SUB_NO;
	}

	/**
	 * @param asset_sub_no The aSSET_SUB_NO to set.
	 */
	public void setASSET_SUB_NO(String asset_sub_no) {
		aSSET_SUB_NO = asset_sub_no;
	}

	/**
	 * @return Returns the aSSETKIND_CODE.
	 */
	public String getASSETKIND_CODE() {
		return aSSETKIND_CODE;
	}

	/**
	 * @param assetkind_code The aSSETKIND_CODE to set.
	 */
	public void setASSETKIND_CODE(String assetkind_code) {
		aSSETKIND_CODE = assetkind_code;
	}

	/**
	 * @return Returns the bOOK_NO.
	 */
	public int getBOOK_NO() {
		// bOOK_NO is a separate field from sWK_BOOK_NO. setCurType updates only sWK_BOOK_NO, never
		// this one.
		return bOOK_NO;
	}

	/**
	 * @param book_no The bOOK_NO to set.
	 */
	public void setBOOK_NO(int book_no) {
		bOOK_NO = book_no;
	}

	/**
	 * @return Returns the cHARGE_DEP_CODE.
	 */
	public String getCHARGE_DEP_CODE() {
		return cHARGE_DEP_CODE;
	}

	/**
	 * @param charge_dep_code The cHARGE_DEP_CODE to set.
	 */
	public void setCHARGE_DEP_CODE(String charge_dep_code) {
		cHARGE_DEP_CODE = charge_dep_code;
	}

	/**
	 * @return Returns the dEP_CODE.
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * @param dep_code The dEP_CODE to set.
	 */
	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	/**
	 * @return Returns the dEPR_JISSEKI_COST_1.
	 */
	public BigDecimal getDEPR_JISSEKI_COST_1() {
		return dEPR_JISSEKI_COST_1;
	}

	/**
	 * @param depr_jisseki_cost_1 The dEPR_JISSEKI_COST_1 to set.
	 */
	public void setDEPR_JISSEKI_COST_1(BigDecimal depr_jisseki_cost_1) {
		dEPR_JISSEKI_COST_1 = depr_jisseki_cost_1;
	}

	/**
	 * @return Returns the dEPR_JISSEKI_COST_10.
	 */
	public BigDecimal getDEPR_JISSEKI_COST_10() {
		return dEPR_JISSEKI_COST_10;
	}

	/**
	 * @param depr_jisseki_cost_10 The dEPR_JISSEKI_COST_10 to set.
	 */
	public void setDEPR_JISSEKI_COST_10(BigDecimal depr_jisseki_cost_10) {
		dEPR_JISSEKI_COST_10 = depr_jisseki_cost_10;
	}

	/**
	 * @return Returns the dEPR_JISSEKI_COST_11.
	 */
	public BigDecimal getDEPR_JISSEKI_COST_11() {
		return dEPR_JISSEKI_COST_11;
	}

	/**
	 * @param depr_jisseki_cost_11 The dEPR_JISSEKI_COST_11 to set.
	 */
	public void setDEPR_JISSEKI_COST_11(BigDecimal depr_jisseki_cost_11) {
		dEPR_JISSEKI_COST_11 = depr_jisseki_cost_11;
	}

	/**
	 * @return Returns the dEPR_JISSEKI_COST_12.
	 */
	public BigDecimal getDEPR_JISSEKI_COST_12() {
		return dEPR_JISSEKI_COST_12;
	}

	/**
	 * @param depr_jisseki_cost_12 The dEPR_JISSEKI_COST_12 to set.
	 */
	public void setDEPR_JISSEKI_COST_12(BigDecimal depr_jisseki_cost_12) {
		dEPR_JISSEKI_COST_12 = depr_jisseki_cost_12;
	}

	/**
	 * @return Returns the dEPR_JISSEKI_COST_2.
	 */
	public BigDecimal getDEPR_JISSEKI_COST_2() {
		return dEPR_JISSEKI_COST_2;
	}

	/**
	 * @param depr_jisseki_cost_2 The dEPR_JISSEKI_COST_2 to set.
	 */
	public void setDEPR_JISSEKI_COST_2(BigDecimal depr_jisseki_cost_2) {
		dEPR_JISSEKI_COST_2 = depr_jisseki_cost_2;
	}

	/**
	 * @return Returns the dEPR_JISSEKI_COST_3.
	 */
	public BigDecimal getDEPR_JISSEKI_COST_3() {
		return dEPR_JISSEKI_COST_3;
	}

	/**
	 * @param depr_jisseki_cost_3 The dEPR_JISSEKI_COST_3 to set.
	 */
	public void setDEPR_JISSEKI_COST_3(BigDecimal depr_jisseki_cost_3) {
		dEPR_JISSEKI_COST_3 = depr_jisseki_cost_3;
	}

	/**
	 * @return Returns the dEPR_JISSEKI_COST_4.
	 */
	public BigDecimal getDEPR_JISSEKI_COST_4() {
		return dEPR_JISSEKI_COST_4;
	}

	/**
	 * @param depr_jisseki_cost_4 The dEPR_JISSEKI_COST_4 to set.
	 */
	public void setDEPR_JISSEKI_COST_4(BigDecimal depr_jisseki_cost_4) {
		dEPR_JISSEKI_COST_4 = depr_jisseki_cost_4;
	}

	/**
	 * @return Returns the dEPR_JISSEKI_COST_5.
	 */
	public BigDecimal getDEPR_JISSEKI_COST_5() {
		return dEPR_JISSEKI_COST_5;
	}

	/**
	 * @param depr_jisseki_cost_5 The dEPR_JISSEKI_COST_5 to set.
	 */
	public void setDEPR_JISSEKI_COST_5(BigDecimal depr_jisseki_cost_5) {
		dEPR_JISSEKI_COST_5 = depr_jisseki_cost_5;
	}

	/**
	 * @return Returns the dEPR_JISSEKI_COST_6.
	 */
	public BigDecimal getDEPR_JISSEKI_COST_6() {
		return dEPR_JISSEKI_COST_6;
	}

	/**
	 * @param depr_jisseki_cost_6 The dEPR_JISSEKI_COST_6 to set.
	 */
	public void setDEPR_JISSEKI_COST_6(BigDecimal depr_jisseki_cost_6) {
		dEPR_JISSEKI_COST_6 = depr_jisseki_cost_6;
	}

	/**
	 * @return Returns the dEPR_JISSEKI_COST_7.
	 */
	public BigDecimal getDEPR_JISSEKI_COST_7() {
		return dEPR_JISSEKI_COST_7;
	}

	/**
	 * @param depr_jisseki_cost_7 The dEPR_JISSEKI_COST_7 to set.
	 */
	public void setDEPR_JISSEKI_COST_7(BigDecimal depr_jisseki_cost_7) {
		dEPR_JISSEKI_COST_7 = depr_jisseki_cost_7;
	}

	/**
	 * @return Returns the dEPR_JISSEKI_COST_8.
	 */
	public BigDecimal getDEPR_JISSEKI_COST_8() {
		return dEPR_JISSEKI_COST_8;
	}

	/**
	 * @param depr_jisseki_cost_8 The dEPR_JISSEKI_COST_8 to set.
	 */
	public void setDEPR_JISSEKI_COST_8(BigDecimal depr_jisseki_cost_8) {
		dEPR_JISSEKI_COST_8 = depr_jisseki_cost_8;
	}

	/**
	 * @return Returns the dEPR_JISSEKI_COST_9.
	 */
	public BigDecimal getDEPR_JISSEKI_COST_9() {
		return dEPR_JISSEKI_COST_9;
	}

	/**
	 * @param depr_jisseki_cost_9 The dEPR_JISSEKI_COST_9 to set.
	 */
	public void setDEPR_JISSEKI_COST_9(BigDecimal depr_jisseki_cost_9) {
		dEPR_JISSEKI_COST_9 = depr_jisseki_cost_9;
	}

	/**
	 * @return Returns the dEPR_KEIJYO_COST_1.
	 */
	public BigDecimal getDEPR_KEIJYO_COST_1() {
		return dEPR_KEIJYO_COST_1;
	}

	/**
	 * @param depr_keijyo_cost_1 The dEPR_KEIJYO_COST_1 to set.
	 */
	public void setDEPR_KEIJYO_COST_1(BigDecimal depr_keijyo_cost_1) {
		dEPR_KEIJYO_COST_1 = depr_keijyo_cost_1;
	}

	/**
	 * @return Returns the dEPR_KEIJYO_COST_10.
	 */
	public BigDecimal getDEPR_KEIJYO_COST_10() {
		return dEPR_KEIJYO_COST_10;
	}

	/**
	 * @param depr_keijyo_cost_10 The dEPR_KEIJYO_COST_10 to set.
	 */
	public void setDEPR_KEIJYO_COST_10(BigDecimal depr_keijyo_cost_10) {
		dEPR_KEIJYO_COST_10 = depr_keijyo_cost_10;
	}

	/**
	 * @return Returns the dEPR_KEIJYO_COST_11.
	 */
	public BigDecimal getDEPR_KEIJYO_COST_11() {
		return dEPR_KEIJYO_COST_11;
	}

	/**
	 * @param depr_keijyo_cost_11 The dEPR_KEIJYO_COST_11 to set.
	 */
	public void setDEPR_KEIJYO_COST_11(BigDecimal depr_keijyo_cost_11) {
		dEPR_KEIJYO_COST_11 = depr_keijyo_cost_11;
	}

	/**
	 * @return Returns the dEPR_KEIJYO_COST_12.
	 */
	public BigDecimal getDEPR_KEIJYO_COST_12() {
		return dEPR_KEIJYO_COST_12;
	}

	/**
	 * @param depr_keijyo_cost_12 The dEPR_KEIJYO_COST_12 to set.
	 */
	public void setDEPR_KEIJYO_COST_12(BigDecimal depr_keijyo_cost_12) {
		dEPR_KEIJYO_COST_12 = depr_keijyo_cost_12;
	}

	/**
	 * @return Returns the dEPR_KEIJYO_COST_2.
	 */
	public BigDecimal getDEPR_KEIJYO_COST_2() {
		return dEPR_KEIJYO_COST_2;
	}

	/**
	 * @param depr_keijyo_cost_2 The dEPR_KEIJYO_COST_2 to set.
	 */
	public void setDEPR_KEIJYO_COST_2(BigDecimal depr_keijyo_cost_2) {
		dEPR_KEIJYO_COST_2 = depr_keijyo_cost_2;
	}

	/**
	 * @return Returns the dEPR_KEIJYO_COST_3.
	 */
	public BigDecimal getDEPR_KEIJYO_COST_3() {
		return dEPR_KEIJYO_COST_3;
	}

	/**
	 * @param depr_keijyo_cost_3 The dEPR_KEIJYO_COST_3 to set.
	 */
	public void setDEPR_KEIJYO_COST_3(BigDecimal depr_keijyo_cost_3) {
		dEPR_KEIJYO_COST_3 = depr_keijyo_cost_3;
	}

	/**
	 * @return Returns the dEPR_KEIJYO_COST_4.
	 */
	public BigDecimal getDEPR_KEIJYO_COST_4() {
		return dEPR_KEIJYO_COST_4;
	}

	/**
	 * @param depr_keijyo_cost_4 The dEPR_KEIJYO_COST_4 to set.
	 */
	public void setDEPR_KEIJYO_COST_4(BigDecimal depr_keijyo_cost_4) {
		dEPR_KEIJYO_COST_4 = depr_keijyo_cost_4;
	}

	/**
	 * @return Returns the dEPR_KEIJYO_COST_5.
	 */
	public BigDecimal getDEPR_KEIJYO_COST_5() {
		return dEPR_KEIJYO_COST_5;
	}

	/**
	 * @param depr_keijyo_cost_5 The dEPR_KEIJYO_COST_5 to set.
	 */
	public void setDEPR_KEIJYO_COST_5(BigDecimal depr_keijyo_cost_5) {
		dEPR_KEIJYO_COST_5 = depr_keijyo_cost_5;
	}

	/**
	 * @return Returns the dEPR_KEIJYO_COST_6.
	 */
	public BigDecimal getDEPR_KEIJYO_COST_6() {
		return dEPR_KEIJYO_COST_6;
	}

	/**
	 * @param depr_keijyo_cost_6 The dEPR_KEIJYO_COST_6 to set.
	 */
	public void setDEPR_KEIJYO_COST_6(BigDecimal depr_keijyo_cost_6) {
		dEPR_KEIJYO_COST_6 = depr_keijyo_cost_6;
	}

	/**
	 * @return Returns the dEPR_KEIJYO_COST_7.
	 */
	public BigDecimal getDEPR_KEIJYO_COST_7() {
		return dEPR_KEIJYO_COST_7;
	}

	/**
	 * @param depr_keijyo_cost_7 The dEPR_KEIJYO_COST_7 to set.
	 */
	public void setDEPR_KEIJYO_COST_7(BigDecimal depr_keijyo_cost_7) {
		dEPR_KEIJYO_COST_7 = depr_keijyo_cost_7;
	}

	/**
	 * @return Returns the dEPR_KEIJYO_COST_8.
	 */
	public BigDecimal getDEPR_KEIJYO_COST_8() {
		return dEPR_KEIJYO_COST_8;
	}

	/**
	 * @param depr_keijyo_cost_8 The dEPR_KEIJYO_COST_8 to set.
	 */
	public void setDEPR_KEIJYO_COST_8(BigDecimal depr_keijyo_cost_8) {
		dEPR_KEIJYO_COST_8 = depr_keijyo_cost_8;
	}

	/**
	 * @return Returns the dEPR_KEIJYO_COST_9.
	 */
	public BigDecimal getDEPR_KEIJYO_COST_9() {
		return dEPR_KEIJYO_COST_9;
	}

	/**
	 * @param depr_keijyo_cost_9 The dEPR_KEIJYO_COST_9 to set.
	 */
	public void setDEPR_KEIJYO_COST_9(BigDecimal depr_keijyo_cost_9) {
		dEPR_KEIJYO_COST_9 = depr_keijyo_cost_9;
	}

	/**
	 * @return Returns the dEPR_RIRON_COST_1.
	 */
	public BigDecimal getDEPR_RIRON_COST_1() {
		return dEPR_RIRON_COST_1;
	}

	/**
	 * @param depr_riron_cost_1 The dEPR_RIRON_COST_1 to set.
	 */
	public void setDEPR_RIRON_COST_1(BigDecimal depr_riron_cost_1) {
		// Accepts null. A null RIRON cost in any month makes fullDepriciated throw
		// NullPointerException, because every month is compared against zero.
		dEPR_RIRON_COST_1 = depr_riron_cost_1;
	}

	/**
	 * @return Returns the dEPR_RIRON_COST_10.
	 */
	public BigDecimal getDEPR_RIRON_COST_10() {
		return dEPR_RIRON_COST_10;
	}

	/**
	 * @param depr_riron_cost_10 The dEPR_RIRON_COST_10 to set.
	 */
	public void setDEPR_RIRON_COST_10(BigDecimal depr_riron_cost_10) {
		dEPR_RIRON_COST_10 = depr_riron_cost_10;
	}

	/**
	 * @return Returns the dEPR_RIRON_COST_11.
	 */
	public BigDecimal getDEPR_RIRON_COST_11() {
		return dEPR_RIRON_COST_11;
	}

	/**
	 * @param depr_riron_cost_11 The dEPR_RIRON_COST_11 to set.
	 */
	public void setDEPR_RIRON_COST_11(BigDecimal depr_riron_cost_11) {
		dEPR_RIRON_COST_11 = depr_riron_cost_11;
	}

	/**
	 * @return Returns the dEPR_RIRON_COST_12.
	 */
	public BigDecimal getDEPR_RIRON_COST_12() {
		return dEPR_RIRON_COST_12;
	}

	/**
	 * @param depr_riron_cost_12 The dEPR_RIRON_COST_12 to set.
	 */
	public void setDEPR_RIRON_COST_12(BigDecimal depr_riron_cost_12) {
		dEPR_RIRON_COST_12 = depr_riron_cost_12;
	}

	/**
	 * @return Returns the dEPR_RIRON_COST_2.
	 */
	public BigDecimal getDEPR_RIRON_COST_2() {
		return dEPR_RIRON_COST_2;
	}

	/**
	 * @param depr_riron_cost_2 The dEPR_RIRON_COST_2 to set.
	 */
	public void setDEPR_RIRON_COST_2(BigDecimal depr_riron_cost_2) {
		dEPR_RIRON_COST_2 = depr_riron_cost_2;
	}

	/**
	 * @return Returns the dEPR_RIRON_COST_3.
	 */
	public BigDecimal getDEPR_RIRON_COST_3() {
		return dEPR_RIRON_COST_3;
	}

	/**
	 * @param depr_riron_cost_3 The dEPR_RIRON_COST_3 to set.
	 */
	public void setDEPR_RIRON_COST_3(BigDecimal depr_riron_cost_3) {
		dEPR_RIRON_COST_3 = depr_riron_cost_3;
	}

	/**
	 * @return Returns the dEPR_RIRON_COST_4.
	 */
	public BigDecimal getDEPR_RIRON_COST_4() {
		return dEPR_RIRON_COST_4;
	}

	/**
	 * @param depr_riron_cost_4 The dEPR_RIRON_COST_4 to set.
	 */
	public void setDEPR_RIRON_COST_4(BigDecimal depr_riron_cost_4) {
		dEPR_RIRON_COST_4 = depr_riron_cost_4;
	}

	/**
	 * @return Returns the dEPR_RIRON_COST_5.
	 */
	public BigDecimal getDEPR_RIRON_COST_5() {
		return dEPR_RIRON_COST_5;
	}

	/**
	 * @param depr_riron_cost_5 The dEPR_RIRON_COST_5 to set.
	 */
	public void setDEPR_RIRON_COST_5(BigDecimal depr_riron_cost_5) {
		dEPR_RIRON_COST_5 = depr_riron_cost_5;
	}

	/**
	 * @return Returns the dEPR_RIRON_COST_6.
	 */
	public BigDecimal getDEPR_RIRON_COST_6() {
		return dEPR_RIRON_COST_6;
	}

	/**
	 * @param depr_riron_cost_6 The dEPR_RIRON_COST_6 to set.
	 */
	public void setDEPR_RIRON_COST_6(BigDecimal depr_riron_cost_6) {
		dEPR_RIRON_COST_6 = depr_riron_cost_6;
	}

	/**
	 * @return Returns the dEPR_RIRON_COST_7.
	 */
	public BigDecimal getDEPR_RIRON_COST_7() {
		return dEPR_RIRON_COST_7;
	}

	/**
	 * @param depr_riron_cost_7 The dEPR_RIRON_COST_7 to set.
	 */
	public void setDEPR_RIRON_COST_7(BigDecimal depr_riron_cost_7) {
		dEPR_RIRON_COST_7 = depr_riron_cost_7;
	}

	/**
	 * @return Returns the dEPR_RIRON_COST_8.
	 */
	public BigDecimal getDEPR_RIRON_COST_8() {
		return dEPR_RIRON_COST_8;
	}

	/**
	 * @param depr_riron_cost_8 The dEPR_RIRON_COST_8 to set.
	 */
	public void setDEPR_RIRON_COST_8(BigDecimal depr_riron_cost_8) {
		dEPR_RIRON_COST_8 = depr_riron_cost_8;
	}

	/**
	 * @return Returns the dEPR_RIRON_COST_9.
	 */
	public BigDecimal getDEPR_RIRON_COST_9() {
		return dEPR_RIRON_COST_9;
	}

	/**
	 * @param depr_riron_cost_9 The dEPR_RIRON_COST_9 to set.
	 */
	public void setDEPR_RIRON_COST_9(BigDecimal depr_riron_cost_9) {
		dEPR_RIRON_COST_9 = depr_riron_cost_9;
	}

	/**
	 * @return Returns the iNP_DATE.
	 */
	public Date getINP_DATE() {
		// Returns the stored Date object itself, so changing it through the caller changes this
		// record, and any clone that shares it.
		return iNP_DATE;
	}

	/**
	 * @param inp_date The iNP_DATE to set.
	 */
	public void setINP_DATE(Date inp_date) {
		// Keeps the caller's Date object rather than a copy, so later changes made to it by the
		// caller show up here.
		iNP_DATE = inp_date;
	}

	/**
	 * @return Returns the kAI_CODE.
	 */
	public String getKAI_CODE() {
		// Starts as null until set. No check is made here, so callers must handle a missing
		// company code.
		return kAI_CODE;
	}

	/**
	 * @param kai_code The kAI_CODE to set.
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * @return Returns the nENDO.
	 */
	public int getNENDO() {
		return nENDO;
	}

	/**
	 * @param nendo The nENDO to set.
	 */
	public void setNENDO(int nendo) {
		// nENDO is a primitive int, so an instance whose year was never set reads 0 here rather
		// than null.
		nENDO = nendo;
	}

	/**
	 * @return Returns the pRG_ID.
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param prg_id The pRG_ID to set.
	 */
	public void setPRG_ID(String prg_id) {
		pRG_ID = prg_id;
	}

	/**
	 * @return Returns the uPD_DATE.
	 */
	public Date getUPD_DATE() {
		// Returns the stored Date object itself, shared with any clone, so changing it through the
		// caller changes this record.
		return uPD_DATE;
	}

	/**
	 * @param upd_date The uPD_DATE to set.
	 */
	public void setUPD_DATE(Date upd_date) {
		// Keeps the caller's Date object rather than a copy, so later changes made to it by the
		// caller show up here.
		uPD_DATE = upd_date;
	}

	/**
	 * @return Returns the uSR_ID.
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param usr_id The uSR_ID to set.
	 */
	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}

	/**
	 * @param tukido
	 * @param value <code>BigDecimal</code>
	 */
	public void setRironCostAt(int tukido, BigDecimal value) {
		// tukido is a month slot from 1 to 12. Any other value, including 0 and 13, matches no
		// branch, and the call does nothing without any error. The value is stored as given, null
		// included.
		if (tukido == 1) setDEPR_RIRON_COST_1(value);
		if (tukido == 2) setDEPR_RIRON_COST_2(value);
		if (tukido == 3) setDEPR_RIRON_COST_3(value);
		if (tukido == 4) setDEPR_RIRON_COST_4(value);
		if (tukido == 5) setDEPR_RIRON_COST_5(value);
		if (tukido == 6) setDEPR_RIRON_COST_6(value);
		if (tukido == 7) setDEPR_RIRON_COST_7(value);
		if (tukido == 8) setDEPR_RIRON_COST_8(value);
		if (tukido == 9) setDEPR_RIRON_COST_9(value);
		if (tukido == 10) setDEPR_RIRON_COST_10(value);
		if (tukido == 11) setDEPR_RIRON_COST_11(value);
		if (tukido == 12) setDEPR_RIRON_COST_12(value);
	}

	/**
	 * @param tukido
	 * @return <code>BigDecimal</code>
	 */
	public BigDecimal getRironCostAt(int tukido) {
		// Returns null for any tukido outside 1 to 12, and also when the slot itself holds null,
		// so a null result does not tell the two cases apart.
		if (tukido == 1) return getDEPR_RIRON_COST_1();
		if (tukido == 2) return getDEPR_RIRON_COST_2();
		if (tukido == 3) return getDEPR_RIRON_COST_3();
		if (tukido == 4) return getDEPR_RIRON_COST_4();
		if (tukido == 5) return getDEPR_RIRON_COST_5();
		if (tukido == 6) return getDEPR_RIRON_COST_6();
		if (tukido == 7) return getDEPR_RIRON_COST_7();
		if (tukido == 8) return getDEPR_RIRON_COST_8();
		if (tukido == 9) return getDEPR_RIRON_COST_9();
		if (tukido == 10) return getDEPR_RIRON_COST_10();
		if (tukido == 11) return getDEPR_RIRON_COST_11();
		if (tukido == 12) return getDEPR_RIRON_COST_12();
		return null;
	}

	/**
	 * @param tukido
	 * @param value <code>BigDecimal</code>
	 */
	public void setKeijyoCostAt(int tukido, BigDecimal value) {
		// Same month mapping as setRironCostAt. A tukido outside 1 to 12 is ignored without error.
		if (tukido == 1) setDEPR_KEIJYO_COST_1(value);
		if (tukido == 2) setDEPR_KEIJYO_COST_2(value);
		if (tukido == 3) setDEPR_KEIJYO_COST_3(value);
		if (tukido == 4) setDEPR_KEIJYO_COST_4(value);
		if (tukido == 5) setDEPR_KEIJYO_COST_5(value);
		if (tukido == 6) setDEPR_KEIJYO_COST_6(value);
		if (tukido == 7) setDEPR_KEIJYO_COST_7(value);
		if (tukido == 8) setDEPR_KEIJYO_COST_8(value);
		if (tukido == 9) setDEPR_KEIJYO_COST_9(value);
		if (tukido == 10) setDEPR_KEIJYO_COST_10(value);
		if (tukido == 11) setDEPR_KEIJYO_COST_11(value);
		if (tukido == 12) setDEPR_KEIJYO_COST_12(value);
	}

	/**
	 * @param tukido
	 * @return <code>BigDecimal</code>
	 */
	public BigDecimal getKeijyoCostAt(int tukido) {
		// Same mapping as getRironCostAt. A null result means either an out-of-range tukido or a
		// stored null.
		if (tukido == 1) return getDEPR_KEIJYO_COST_1();
		if (tukido == 2) return getDEPR_KEIJYO_COST_2();
		if (tukido == 3) return getDEPR_KEIJYO_COST_3();
		if (tukido == 4) return getDEPR_KEIJYO_COST_4();
		if (tukido == 5) return getDEPR_KEIJYO_COST_5();
		if (tukido == 6) return getDEPR_KEIJYO_COST_6();
		if (tukido == 7) return getDEPR_KEIJYO_COST_7();
		if (tukido == 8) return getDEPR_KEIJYO_COST_8();
		if (tukido == 9) return getDEPR_KEIJYO_COST_9();
		if (tukido == 10) return getDEPR_KEIJYO_COST_10();
		if (tukido == 11) return getDEPR_KEIJYO_COST_11();
		if (tukido == 12) return getDEPR_KEIJYO_COST_12();
		return null;
	}

	/**
	 * @param tukido
	 * @param value <code>BigDecimal</code>
	 */
	public void setJissekiCostAt(int tukido, BigDecimal value) {
		// Same month mapping as setRironCostAt. A tukido outside 1 to 12 is ignored without error.
		if (tukido == 1) setDEPR_JISSEKI_COST_1(value);
		if (tukido == 2) setDEPR_JISSEKI_COST_2(value);
		if (tukido == 3) setDEPR_JISSEKI_COST_3(value);
		if (tukido == 4) setDEPR_JISSEKI_COST_4(value);
		if (tukido == 5) setDEPR_JISSEKI_COST_5(value);
		if (tukido == 6) setDEPR_JISSEKI_COST_6(value);
		if (tukido == 7) setDEPR_JISSEKI_COST_7(value);
		if (tukido == 8) setDEPR_JISSEKI_COST_8(value);
		if (tukido == 9) setDEPR_JISSEKI_COST_9(value);
		if (tukido == 10) setDEPR_JISSEKI_COST_10(value);
		if (tukido == 11) setDEPR_JISSEKI_COST_11(value);
		if (tukido == 12) setDEPR_JISSEKI_COST_12(value);
	}

	/**
	 * @param tukido
	 * @return <code>BigDecimal</code>
	 */
	public BigDecimal getJissekiCostAt(int tukido) {
		// Same mapping as getRironCostAt. A null result means either an out-of-range tukido or a
		// stored null.
		if (tukido == 1) return getDEPR_JISSEKI_COST_1();
		if (tukido == 2) return getDEPR_JISSEKI_COST_2();
		if (tukido == 3) return getDEPR_JISSEKI_COST_3();
		if (tukido == 4) return getDEPR_JISSEKI_COST_4();
		if (tukido == 5) return getDEPR_JISSEKI_COST_5();
		if (tukido == 6) return getDEPR_JISSEKI_COST_6();
		if (tukido == 7) return getDEPR_JISSEKI_COST_7();
		if (tukido == 8) return getDEPR_JISSEKI_COST_8();
		if (tukido == 9) return getDEPR_JISSEKI_COST_9();
		if (tukido == 10) return getDEPR_JISSEKI_COST_10();
		if (tukido == 11) return getDEPR_JISSEKI_COST_11();
		if (tukido == 12) return getDEPR_JISSEKI_COST_12();
		return null;
	}

	/**
	 * @return curType
	 */
	public CurrencyType getCurType() {
		return curType;
	}

	/**
	 * @param curType setCurType.
	 */
	public void setCurType(CurrencyType curType) {
		// curType is assigned before its value is read. A null argument therefore leaves curType
		// null and then throws NullPointerException on the next line, with sWK_BOOK_NO left at its
		// old value.
		this.curType = curType;
		// Keeps sWK_BOOK_NO in step with curType. This is the only place the two are linked.
		// Changing one without the other leaves them out of step.
		this.sWK_BOOK_NO = curType.value;
	}

	/**
	 * @return Returns the sWK_BOOK_NO.
	 */
	public int getSWK_BOOK_NO() {
		return sWK_BOOK_NO;
	}

	/**
	 * @param swk_book_no The sWK_BOOK_NO to set.
	 */
	public void setSWK_BOOK_NO(int swk_book_no) {
		// Does not touch curType, so after this call getCurType and getSWK_BOOK_NO may disagree.
		sWK_BOOK_NO = swk_book_no;
	}

	/**
	 * 償却済みかどうか
	 * @return false:未償却資産
	 */
	public boolean fullDepriciated() {

		// Starts true so that the result stays true only if all twelve months pass. A new
		// instance, whose cost fields start at BigDecimal.ZERO, reports true. For example, months
		// 1 to 11 at 0 and month 12 at 1500 gives false.
		boolean fullDepriciated = true;

		// Covers exactly months 1 to 12, the range getRironCostAt maps. Only the RIRON costs are
		// checked; the KEIJYO and JISSEKI costs play no part in the result.
		for (int i = 1; i <= 12; i++) {
			// compareTo ignores scale, so 0, 0.00 and 0E+2 all count as zero here, where equals
			// would reject 0.00. A negative amount is not zero and keeps the result false. The &=
			// operator does not short-circuit, so every month is still read after a non-zero one
			// is found. A null stored in any month through a setter therefore throws
			// NullPointerException, even when an earlier month already decided the answer.
			fullDepriciated &= getRironCostAt(i).compareTo(BigDecimal.ZERO) == 0;
		}

		return fullDepriciated;
	}
}
