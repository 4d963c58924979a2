/*
 * Holds one asset's record for a year: identifying keys (company, year, book numbers, asset number
 * and sub-number, department and kind codes), three parallel groups of twelve monthly BigDecimal
 * amounts (RIRON, KEIJYO and JISSEKI), and audit fields for dates, program and user. Each
 * twelve-slot group can be read and written through its per-field getters and setters, or through
 * month-indexed set and get methods that map a month number from 1 to 12 onto the matching field.
 * setCurType keeps curType and sWK_BOOK_NO in step by copying the type's value into the output
 * book number. fullDepriciated reads the twelve RIRON amounts back through getRironInterestAt and
 * reports whether all of them are zero. clone returns a copy made by the superclass clone.
 */
package jp.co.zaltefen.trans2.fa.entity.asset;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.define.CurrencyType;

/** 償却明細作成用固定資産マスター */
public class FaInterestDtl extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String kAI_CODE = null;

	/** 年度 */
	protected int nENDO;

	/** 出力用帳簿No */
	protected int sWK_BOOK_NO = 0;

	/** 通貨区分 : 出力用帳簿Noより */
	protected CurrencyType curType = null;

	/** 帳簿番号 */
	protected int bOOK_NO;

	/** 資産NO */
	protected String aSSET_NO = null;

	/** 資産サブNo */
	protected String aSSET_SUB_NO = null;

	/** 部門コード */
	protected String dEP_CODE = null;

	/** 資産種別コード */
	protected String aSSETKIND_CODE = null;

	/** 負担部門コード */
	protected String cHARGE_DEP_CODE = null;

	/** 1～12ヶ月の償却理論額 */
	protected BigDecimal jOKYO_RIRON_INTEREST_1 = BigDecimal.ZERO;

	/**
	 * Slots 2 through 12 of the RIRON group follow slot 1. Like every slot, they start at
	 * BigDecimal.ZERO rather than null, so a new instance reads as zero for every month.
	 * getRironInterestAt(n) returns slot n, and fullDepriciated tests all twelve slots.
	 */
	protected BigDecimal jOKYO_RIRON_INTEREST_2 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_RIRON_INTEREST_3 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_RIRON_INTEREST_4 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_RIRON_INTEREST_5 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_RIRON_INTEREST_6 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_RIRON_INTEREST_7 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_RIRON_INTEREST_8 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_RIRON_INTEREST_9 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_RIRON_INTEREST_10 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_RIRON_INTEREST_11 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_RIRON_INTEREST_12 = BigDecimal.ZERO;

	/** 1～12ヶ月の償却計上額 */
	protected BigDecimal jOKYO_KEIJYO_INTEREST_1 = BigDecimal.ZERO;

	/**
	 * Slots 2 through 12 of the KEIJYO group, reached by month through setKeijyoInterestAt and
	 * getKeijyoInterestAt. Like the other groups, they start at BigDecimal.ZERO, and
	 * fullDepriciated never looks at them.
	 */
	protected BigDecimal jOKYO_KEIJYO_INTEREST_2 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_KEIJYO_INTEREST_3 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_KEIJYO_INTEREST_4 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_KEIJYO_INTEREST_5 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_KEIJYO_INTEREST_6 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_KEIJYO_INTEREST_7 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_KEIJYO_INTEREST_8 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_KEIJYO_INTEREST_9 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_KEIJYO_INTEREST_10 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_KEIJYO_INTEREST_11 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_KEIJYO_INTEREST_12 = BigDecimal.ZERO;

	/** 1～12ヶ月の償却実績額 */
	protected BigDecimal jOKYO_JISSEKI_INTEREST_1 = BigDecimal.ZERO;

	/**
	 * Slots 2 through 12 of the JISSEKI group, reached by month through setJissekiInterestAt and
	 * getJissekiInterestAt. They also start at BigDecimal.ZERO and are not read by
	 * fullDepriciated.
	 */
	protected BigDecimal jOKYO_JISSEKI_INTEREST_2 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_JISSEKI_INTEREST_3 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_JISSEKI_INTEREST_4 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_JISSEKI_INTEREST_5 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_JISSEKI_INTEREST_6 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_JISSEKI_INTEREST_7 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_JISSEKI_INTEREST_8 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_JISSEKI_INTEREST_9 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_JISSEKI_INTEREST_10 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_JISSEKI_INTEREST_11 = BigDecimal.ZERO;

	protected BigDecimal jOKYO_JISSEKI_INTEREST_12 = BigDecimal.ZERO;

	/** 登録日 */
	protected Date iNP_DATE = null;

	/** 更新日 */
	protected Date uPD_DATE = null;

	/** プログラムID */
	protected String pRG_ID = null;

	/** ユーザID */
	protected String uSR_ID = null;

	/**
	 * クローンを生成する
	 * @return クローン
	 */
	@Override
	public FaInterestDtl clone() {
		// The checked CloneNotSupportedException is caught here, so callers of clone need no try
		// block. The class implements Cloneable, which is what Object.clone checks before it
		// copies.
		try {
			// The copy comes entirely from super.clone, and no field is reassigned afterwards.
			// Whether the Date fields iNP_DATE and uPD_DATE end up shared with the original
			// therefore depends on that call. BigDecimal and String values are immutable, so
			// sharing those cannot let one copy change the other.
			FaInterestDtl dtl = (FaInterestDtl) super.clone();
			return dtl;
		} catch (CloneNotSupportedException ex) {
			// Turns the checked exception into an unchecked TRuntimeException that carries the
			// original exception as its cause.
			throw new TRuntimeException(ex);
		}

	}

	/**
	 * @return aSSET_NO
	 */
	public String getASSET_NO() {
		// Returns the stored reference, which is null until setASSET_NO is called because the
		// field starts null.
		return aSSET_NO;
	}

	/**
	 * @param asset_no セットする aSSET_NO
	 */
	public void setASSET_NO(String asset_no) {
		// Setters in this class store what they are given without checks, so null or empty strings
		// pass through unchanged.
		this.aSSET_NO = asset_no;
	}

	/**
	 * @return aSSET_SUB_NO
	 */
	public String getASSET_SUB_NO() {
		return aSSET_SUB_NO;
	}

	/**
	 * @param asset_sub_no セットする aSSET_SUB_NO
	 */
	public void setASSET_SUB_NO(String asset_sub_no) {
		this.aSSET_SUB_NO = asset_sub_no;
	}

	/**
	 * @return aSSETKIND_CODE
	 */
	public String getASSETKIND_CODE() {
		return aSSETKIND_CODE;
	}

	/**
	 * @param assetkind_code セットする aSSETKIND_CODE
	 */
	public void setASSETKIND_CODE(String assetkind_code) {
		this.aSSETKIND_CODE = assetkind_code;
	}

	/**
	 * @return bOOK_NO
	 */
	public int getBOOK_NO() {
		return bOOK_NO;
	}

	/**
	 * @param book_no セットする bOOK_NO
	 */
	public void setBOOK_NO(int book_no) {
		// bOOK_NO is a separate field from sWK_BOOK_NO. setCurType and setSWK_BOOK_NO change only
		// sWK_BOOK_NO, never this one.
		this.bOOK_NO = book_no;
	}

	/**
	 * @return cHARGE_DEP_CODE
	 */
	public String getCHARGE_DEP_CODE() {
		return cHARGE_DEP_CODE;
	}

	/**
	 * @param charge_dep_code セットする cHARGE_DEP_CODE
	 */
	public void setCHARGE_DEP_CODE(String charge_dep_code) {
		this.cHARGE_DEP_CODE = charge_dep_code;
	}

	/**
	 * @return dEP_CODE
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * @param dep_code セットする dEP_CODE
	 */
	public void setDEP_CODE(String dep_code) {
		this.dEP_CODE = dep_code;
	}

	/**
	 * @return iNP_DATE
	 */
	public Date getINP_DATE() {
		// Returns the stored Date object itself, so a caller that mutates it also changes this
		// record.
		return iNP_DATE;
	}

	/**
	 * @param inp_date セットする iNP_DATE
	 */
	public void setINP_DATE(Date inp_date) {
		// Stores the caller's Date reference rather than a copy, so later changes to that Date
		// object show up here.
		this.iNP_DATE = inp_date;
	}

	/**
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kai_code セットする kAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		this.kAI_CODE = kai_code;
	}

	/**
	 * @return nENDO
	 */
	public int getNENDO() {
		// nENDO is a primitive int, so an instance whose year was never set reports 0.
		return nENDO;
	}

	/**
	 * @param nendo_value セットする nENDO
	 */
	public void setNENDO(int nendo_value) {
		// Any int is accepted, including 0 or a negative number; nothing here ties it to a
		// calendar year.
		this.nENDO = nendo_value;
	}

	/**
	 * @return pRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param prg_id セットする pRG_ID
	 */
	public void setPRG_ID(String prg_id) {
		this.pRG_ID = prg_id;
	}

	/**
	 * @return uPD_DATE
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @param upd_date セットする uPD_DATE
	 */
	public void setUPD_DATE(Date upd_date) {
		// Stores the reference in the same way as setINP_DATE. Nothing in this class fills either
		// date automatically.
		this.uPD_DATE = upd_date;
	}

	/**
	 * @return uSR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param usr_id セットする uSR_ID
	 */
	public void setUSR_ID(String usr_id) {
		this.uSR_ID = usr_id;
	}

	/**
	 * @return 返す jOKYO_JISSEKI_INTEREST_1。
	 */
	public BigDecimal getJOKYO_JISSEKI_INTEREST_1() {
		// Like every amount getter, this can return null if null was set, even though the field
		// starts at BigDecimal.ZERO.
		return jOKYO_JISSEKI_INTEREST_1;
	}

	/**
	 * @param jokyo_jisseki_interest_1 セットする jOKYO_JISSEKI_INTEREST_1。
	 */
	public void setJOKYO_JISSEKI_INTEREST_1(BigDecimal jokyo_jisseki_interest_1) {
		this.jOKYO_JISSEKI_INTEREST_1 = jokyo_jisseki_interest_1;
	}

	/**
	 * @return 返す jOKYO_JISSEKI_INTEREST_10。
	 */
	public BigDecimal getJOKYO_JISSEKI_INTEREST_10() {
		return jOKYO_JISSEKI_INTEREST_10;
	}

	/**
	 * @param jokyo_jisseki_interest_10 セットする jOKYO_JISSEKI_INTEREST_10。
	 */
	public void setJOKYO_JISSEKI_INTEREST_10(BigDecimal jokyo_jisseki_interest_10) {
		this.jOKYO_JISSEKI_INTEREST_10 = jokyo_jisseki_interest_10;
	}

	/**
	 * @return 返す jOKYO_JISSEKI_INTEREST_11。
	 */
	public BigDecimal getJOKYO_JISSEKI_INTEREST_11() {
		return jOKYO_JISSEKI_INTEREST_11;
	}

	/**
	 * @param jokyo_jisseki_interest_11 セットする jOKYO_JISSEKI_INTEREST_11。
	 */
	public void setJOKYO_JISSEKI_INTEREST_11(BigDecimal jokyo_jisseki_interest_11) {
		this.jOKYO_JISSEKI_INTEREST_11 = jokyo_jisseki_interest_11;
	}

	/**
	 * @return 返す jOKYO_JISSEKI_INTEREST_12。
	 */
	public BigDecimal getJOKYO_JISSEKI_INTEREST_12() {
		return jOKYO_JISSEKI_INTEREST_12;
	}

	/**
	 * @param jokyo_jisseki_interest_12 セットする jOKYO_JISSEKI_INTEREST_12。
	 */
	public void setJOKYO_JISSEKI_INTEREST_12(BigDecimal jokyo_jisseki_interest_12) {
		this.jOKYO_JISSEKI_INTEREST_12 = jokyo_jisseki_interest_12;
	}

	/**
	 * @return 返す jOKYO_JISSEKI_INTEREST_2。
	 */
	public BigDecimal getJOKYO_JISSEKI_INTEREST_2() {
		return jOKYO_JISSEKI_INTEREST_2;
	}

	/**
	 * @param jokyo_jisseki_interest_2 セットする jOKYO_JISSEKI_INTEREST_2。
	 */
	public void setJOKYO_JISSEKI_INTEREST_2(BigDecimal jokyo_jisseki_interest_2) {
		this.jOKYO_JISSEKI_INTEREST_2 = jokyo_jisseki_interest_2;
	}

	/**
	 * @return 返す jOKYO_JISSEKI_INTEREST_3。
	 */
	public BigDecimal getJOKYO_JISSEKI_INTEREST_3() {
		return jOKYO_JISSEKI_INTEREST_3;
	}

	/**
	 * @param jokyo_jisseki_interest_3 セットする jOKYO_JISSEKI_INTEREST_3。
	 */
	public void setJOKYO_JISSEKI_INTEREST_3(BigDecimal jokyo_jisseki_interest_3) {
		this.jOKYO_JISSEKI_INTEREST_3 = jokyo_jisseki_interest_3;
	}

	/**
	 * @return 返す jOKYO_JISSEKI_INTEREST_4。
	 */
	public BigDecimal getJOKYO_JISSEKI_INTEREST_4() {
		return jOKYO_JISSEKI_INTEREST_4;
	}

	/**
	 * @param jokyo_jisseki_interest_4 セットする jOKYO_JISSEKI_INTEREST_4。
	 */
	public void setJOKYO_JISSEKI_INTEREST_4(BigDecimal jokyo_jisseki_interest_4) {
		this.jOKYO_JISSEKI_INTEREST_4 = jokyo_jisseki_interest_4;
	}

	/**
	 * @return 返す jOKYO_JISSEKI_INTEREST_5。
	 */
	public BigDecimal getJOKYO_JISSEKI_INTEREST_5() {
		return jOKYO_JISSEKI_INTEREST_5;
	}

	/**
	 * @param jokyo_jisseki_interest_5 セットする jOKYO_JISSEKI_INTEREST_5。
	 */
	public void setJOKYO_JISSEKI_INTEREST_5(BigDecimal jokyo_jisseki_interest_5) {
		this.jOKYO_JISSEKI_INTEREST_5 = jokyo_jisseki_interest_5;
	}

	/**
	 * @return 返す jOKYO_JISSEKI_INTEREST_6。
	 */
	public BigDecimal getJOKYO_JISSEKI_INTEREST_6() {
		return jOKYO_JISSEKI_INTEREST_6;
	}

	/**
	 * @param jokyo_jisseki_interest_6 セットする jOKYO_JISSEKI_INTEREST_6。
	 */
	public void setJOKYO_JISSEKI_INTEREST_6(BigDecimal jokyo_jisseki_interest_6) {
		this.jOKYO_JISSEKI_INTEREST_6 = jokyo_jisseki_interest_6;
	}

	/**
	 * @return 返す jOKYO_JISSEKI_INTEREST_7。
	 */
	public BigDecimal getJOKYO_JISSEKI_INTEREST_7() {
		return jOKYO_JISSEKI_INTEREST_7;
	}

	/**
	 * @param jokyo_jisseki_interest_7 セットする jOKYO_JISSEKI_INTEREST_7。
	 */
	public void setJOKYO_JISSEKI_INTEREST_7(BigDecimal jokyo_jisseki_interest_7) {
		this.jOKYO_JISSEKI_INTEREST_7 = jokyo_jisseki_interest_7;
	}

	/**
	 * @return 返す jOKYO_JISSEKI_INTEREST_8。
	 */
	public BigDecimal getJOKYO_JISSEKI_INTEREST_8() {
		return jOKYO_JISSEKI_INTEREST_8;
	}

	/**
	 * @param jokyo_jisseki_interest_8 セットする jOKYO_JISSEKI_INTEREST_8。
	 */
	public void setJOKYO_JISSEKI_INTEREST_8(BigDecimal jokyo_jisseki_interest_8) {
		this.jOKYO_JISSEKI_INTEREST_8 = jokyo_jisseki_interest_8;
	}

	/**
	 * @return 返す jOKYO_JISSEKI_INTEREST_9。
	 */
	public BigDecimal getJOKYO_JISSEKI_INTEREST_9() {
		return jOKYO_JISSEKI_INTEREST_9;
	}

	/**
	 * @param jokyo_jisseki_interest_9 セットする jOKYO_JISSEKI_INTEREST_9。
	 */
	public void setJOKYO_JISSEKI_INTEREST_9(BigDecimal jokyo_jisseki_interest_9) {
		this.jOKYO_JISSEKI_INTEREST_9 = jokyo_jisseki_interest_9;
	}

	/**
	 * @return 返す jOKYO_KEIJYO_INTEREST_1。
	 */
	public BigDecimal getJOKYO_KEIJYO_INTEREST_1() {
		return jOKYO_KEIJYO_INTEREST_1;
	}

	/**
	 * @param jokyo_keijyo_interest_1 セットする jOKYO_KEIJYO_INTEREST_1。
	 */
	public void setJOKYO_KEIJYO_INTEREST_1(BigDecimal jokyo_keijyo_interest_1) {
		// The slot setters appear out of month order (1, 10, 11, 12, 2 and so on), but each one
		// writes only its own numbered field.
		this.jOKYO_KEIJYO_INTEREST_1 = jokyo_keijyo_interest_1;
	}

	/**
	 * @return 返す jOKYO_KEIJYO_INTEREST_10。
	 */
	public BigDecimal getJOKYO_KEIJYO_INTEREST_10() {
		return jOKYO_KEIJYO_INTEREST_10;
	}

	/**
	 * @param jokyo_keijyo_interest_10 セットする jOKYO_KEIJYO_INTEREST_10。
	 */
	public void setJOKYO_KEIJYO_INTEREST_10(BigDecimal jokyo_keijyo_interest_10) {
		this.jOKYO_KEIJYO_INTEREST_10 = jokyo_keijyo_interest_10;
	}

	/**
	 * @return 返す jOKYO_KEIJYO_INTEREST_11。
	 */
	public BigDecimal getJOKYO_KEIJYO_INTEREST_11() {
		return jOKYO_KEIJYO_INTEREST_11;
	}

	/**
	 * @param jokyo_keijyo_interest_11 セットする jOKYO_KEIJYO_INTEREST_11。
	 */
	public void setJOKYO_KEIJYO_INTEREST_11(BigDecimal jokyo_keijyo_interest_11) {
		this.jOKYO_KEIJYO_INTEREST_11 = jokyo_keijyo_interest_11;
	}

	/**
	 * @return 返す jOKYO_KEIJYO_INTEREST_12。
	 */
	public BigDecimal getJOKYO_KEIJYO_INTEREST_12() {
		return jOKYO_KEIJYO_INTEREST_12;
	}

	/**
	 * @param jokyo_keijyo_interest_12 セットする jOKYO_KEIJYO_INTEREST_12。
	 */
	public void setJOKYO_KEIJYO_INTEREST_12(BigDecimal jokyo_keijyo_interest_12) {
		this.jOKYO_KEIJYO_INTEREST_12 = jokyo_keijyo_interest_12;
	}

	/**
	 * @return 返す jOKYO_KEIJYO_INTEREST_2。
	 */
	public BigDecimal getJOKYO_KEIJYO_INTEREST_2() {
		return jOKYO_KEIJYO_INTEREST_2;
	}

	/**
	 * @param jokyo_keijyo_interest_2 セットする jOKYO_KEIJYO_INTEREST_2。
	 */
	public void setJOKYO_KEIJYO_INTEREST_2(BigDecimal jokyo_keijyo_interest_2) {
		this.jOKYO_KEIJYO_INTEREST_2 = jokyo_keijyo_interest_2;
	}

	/**
	 * @return 返す jOKYO_KEIJYO_INTEREST_3。
	 */
	public BigDecimal getJOKYO_KEIJYO_INTEREST_3() {
		return jOKYO_KEIJYO_INTEREST_3;
	}

	/**
	 * @param jokyo_keijyo_interest_3 セットする jOKYO_KEIJYO_INTEREST_3。
	 */
	public void setJOKYO_KEIJYO_INTEREST_3(BigDecimal jokyo_keijyo_interest_3) {
		this.jOKYO_KEIJYO_INTEREST_3 = jokyo_keijyo_interest_3;
	}

	/**
	 * @return 返す jOKYO_KEIJYO_INTEREST_4。
	 */
	public BigDecimal getJOKYO_KEIJYO_INTEREST_4() {
		return jOKYO_KEIJYO_INTEREST_4;
	}

	/**
	 * @param jokyo_keijyo_interest_4 セットする jOKYO_KEIJYO_INTEREST_4。
	 */
	public void setJOKYO_KEIJYO_INTEREST_4(BigDecimal jokyo_keijyo_interest_4) {
		this.jOKYO_KEIJYO_INTEREST_4 = jokyo_keijyo_interest_4;
	}

	/**
	 * @return 返す jOKYO_KEIJYO_INTEREST_5。
	 */
	public BigDecimal getJOKYO_KEIJYO_INTEREST_5() {
		return jOKYO_KEIJYO_INTEREST_5;
	}

	/**
	 * @param jokyo_keijyo_interest_5 セットする jOKYO_KEIJYO_INTEREST_5。
	 */
	public void setJOKYO_KEIJYO_INTEREST_5(BigDecimal jokyo_keijyo_interest_5) {
		this.jOKYO_KEIJYO_INTEREST_5 = jokyo_keijyo_interest_5;
	}

	/**
	 * @return 返す jOKYO_KEIJYO_INTEREST_6。
	 */
	public BigDecimal getJOKYO_KEIJYO_INTEREST_6() {
		return jOKYO_KEIJYO_INTEREST_6;
	}

	/**
	 * @param jokyo_keijyo_interest_6 セットする jOKYO_KEIJYO_INTEREST_6。
	 */
	public void setJOKYO_KEIJYO_INTEREST_6(BigDecimal jokyo_keijyo_interest_6) {
		this.jOKYO_KEIJYO_INTEREST_6 = jokyo_keijyo_interest_6;
	}

	/**
	 * @return 返す jOKYO_KEIJYO_INTEREST_7。
	 */
	public BigDecimal getJOKYO_KEIJYO_INTEREST_7() {
		return jOKYO_KEIJYO_INTEREST_7;
	}

	/**
	 * @param jokyo_keijyo_interest_7 セットする jOKYO_KEIJYO_INTEREST_7。
	 */
	public void setJOKYO_KEIJYO_INTEREST_7(BigDecimal jokyo_keijyo_interest_7) {
		this.jOKYO_KEIJYO_INTEREST_7 = jokyo_keijyo_interest_7;
	}

	/**
	 * @return 返す jOKYO_KEIJYO_INTEREST_8。
	 */
	public BigDecimal getJOKYO_KEIJYO_INTEREST_8() {
		return jOKYO_KEIJYO_INTEREST_8;
	}

	/**
	 * @param jokyo_keijyo_interest_8 セットする jOKYO_KEIJYO_INTEREST_8。
	 */
	public void setJOKYO_KEIJYO_INTEREST_8(BigDecimal jokyo_keijyo_interest_8) {
		this.jOKYO_KEIJYO_INTEREST_8 = jokyo_keijyo_interest_8;
	}

	/**
	 * @return 返す jOKYO_KEIJYO_INTEREST_9。
	 */
	public BigDecimal getJOKYO_KEIJYO_INTEREST_9() {
		return jOKYO_KEIJYO_INTEREST_9;
	}

	/**
	 * @param jokyo_keijyo_interest_9 セットする jOKYO_KEIJYO_INTEREST_9。
	 */
	public void setJOKYO_KEIJYO_INTEREST_9(BigDecimal jokyo_keijyo_interest_9) {
		this.jOKYO_KEIJYO_INTEREST_9 = jokyo_keijyo_interest_9;
	}

	/**
	 * @return 返す jOKYO_RIRON_INTEREST_1。
	 */
	public BigDecimal getJOKYO_RIRON_INTEREST_1() {
		// The indexed getRironInterestAt calls these per-month getters rather than reading the
		// fields. Overriding one of them in a subclass therefore also changes the indexed lookup
		// and the result of fullDepriciated.
		return jOKYO_RIRON_INTEREST_1;
	}

	/**
	 * @param jokyo_riron_interest_1 セットする jOKYO_RIRON_INTEREST_1。
	 */
	public void setJOKYO_RIRON_INTEREST_1(BigDecimal jokyo_riron_interest_1) {
		// Storing null here is allowed, but fullDepriciated would then throw a
		// NullPointerException when it calls compareTo on this month's value. The same holds for
		// every RIRON slot.
		this.jOKYO_RIRON_INTEREST_1 = jokyo_riron_interest_1;
	}

	/**
	 * @return 返す jOKYO_RIRON_INTEREST_10。
	 */
	public BigDecimal getJOKYO_RIRON_INTEREST_10() {
		return jOKYO_RIRON_INTEREST_10;
	}

	/**
	 * @param jokyo_riron_interest_10 セットする jOKYO_RIRON_INTEREST_10。
	 */
	public void setJOKYO_RIRON_INTEREST_10(BigDecimal jokyo_riron_interest_10) {
		this.jOKYO_RIRON_INTEREST_10 = jokyo_riron_interest_10;
	}

	/**
	 * @return 返す jOKYO_RIRON_INTEREST_11。
	 */
	public BigDecimal getJOKYO_RIRON_INTEREST_11() {
		return jOKYO_RIRON_INTEREST_11;
	}

	/**
	 * @param jokyo_riron_interest_11 セットする jOKYO_RIRON_INTEREST_11。
	 */
	public void setJOKYO_RIRON_INTEREST_11(BigDecimal jokyo_riron_interest_11) {
		this.jOKYO_RIRON_INTEREST_11 = jokyo_riron_interest_11;
	}

	/**
	 * @return 返す jOKYO_RIRON_INTEREST_12。
	 */
	public BigDecimal getJOKYO_RIRON_INTEREST_12() {
		return jOKYO_RIRON_INTEREST_12;
	}

	/**
	 * @param jokyo_riron_interest_12 セットする jOKYO_RIRON_INTEREST_12。
	 */
	public void setJOKYO_RIRON_INTEREST_12(BigDecimal jokyo_riron_interest_12) {
		this.jOKYO_RIRON_INTEREST_12 = jokyo_riron_interest_12;
	}

	/**
	 * @return 返す jOKYO_RIRON_INTEREST_2。
	 */
	public BigDecimal getJOKYO_RIRON_INTEREST_2() {
		return jOKYO_RIRON_INTEREST_2;
	}

	/**
	 * @param jokyo_riron_interest_2 セットする jOKYO_RIRON_INTEREST_2。
	 */
	public void setJOKYO_RIRON_INTEREST_2(BigDecimal jokyo_riron_interest_2) {
		this.jOKYO_RIRON_INTEREST_2 = jokyo_riron_interest_2;
	}

	/**
	 * @return 返す jOKYO_RIRON_INTEREST_3。
	 */
	public BigDecimal getJOKYO_RIRON_INTEREST_3() {
		return jOKYO_RIRON_INTEREST_3;
	}

	/**
	 * @param jokyo_riron_interest_3 セットする jOKYO_RIRON_INTEREST_3。
	 */
	public void setJOKYO_RIRON_INTEREST_3(BigDecimal jokyo_riron_interest_3) {
		this.jOKYO_RIRON_INTEREST_3 = jokyo_riron_interest_3;
	}

	/**
	 * @return 返す jOKYO_RIRON_INTEREST_4。
	 */
	public BigDecimal getJOKYO_RIRON_INTEREST_4() {
		return jOKYO_RIRON_INTEREST_4;
	}

	/**
	 * @param jokyo_riron_interest_4 セットする jOKYO_RIRON_INTEREST_4。
	 */
	public void setJOKYO_RIRON_INTEREST_4(BigDecimal jokyo_riron_interest_4) {
		this.jOKYO_RIRON_INTEREST_4 = jokyo_riron_interest_4;
	}

	/**
	 * @return 返す jOKYO_RIRON_INTEREST_5。
	 */
	public BigDecimal getJOKYO_RIRON_INTEREST_5() {
		return jOKYO_RIRON_INTEREST_5;
	}

	/**
	 * @param jokyo_riron_interest_5 セットする jOKYO_RIRON_INTEREST_5。
	 */
	public void setJOKYO_RIRON_INTEREST_5(BigDecimal jokyo_riron_interest_5) {
		this.jOKYO_RIRON_INTEREST_5 = jokyo_riron_interest_5;
	}

	/**
	 * @return 返す jOKYO_RIRON_INTEREST_6。
	 */
	public BigDecimal getJOKYO_RIRON_INTEREST_6() {
		return jOKYO_RIRON_INTEREST_6;
	}

	/**
	 * @param jokyo_riron_interest_6 セットする jOKYO_RIRON_INTEREST_6。
	 */
	public void setJOKYO_RIRON_INTEREST_6(BigDecimal jokyo_riron_interest_6) {
		this.jOKYO_RIRON_INTEREST_6 = jokyo_riron_interest_6;
	}

	/**
	 * @return 返す jOKYO_RIRON_INTEREST_7。
	 */
	public BigDecimal getJOKYO_RIRON_INTEREST_7() {
		return jOKYO_RIRON_INTEREST_7;
	}

	/**
	 * @param jokyo_riron_interest_7 セットする jOKYO_RIRON_INTEREST_7。
	 */
	public void setJOKYO_RIRON_INTEREST_7(BigDecimal jokyo_riron_interest_7) {
		this.jOKYO_RIRON_INTEREST_7 = jokyo_riron_interest_7;
	}

	/**
	 * @return 返す jOKYO_RIRON_INTEREST_8。
	 */
	public BigDecimal getJOKYO_RIRON_INTEREST_8() {
		return jOKYO_RIRON_INTEREST_8;
	}

	/**
	 * @param jokyo_riron_interest_8 セットする jOKYO_RIRON_INTEREST_8。
	 */
	public void setJOKYO_RIRON_INTEREST_8(BigDecimal jokyo_riron_interest_8) {
		this.jOKYO_RIRON_INTEREST_8 = jokyo_riron_interest_8;
	}

	/**
	 * @return 返す jOKYO_RIRON_INTEREST_9。
	 */
	public BigDecimal getJOKYO_RIRON_INTEREST_9() {
		return jOKYO_RIRON_INTEREST_9;
	}

	/**
	 * @param jokyo_riron_interest_9 セットする jOKYO_RIRON_INTEREST_9。
	 */
	public void setJOKYO_RIRON_INTEREST_9(BigDecimal jokyo_riron_interest_9) {
		this.jOKYO_RIRON_INTEREST_9 = jokyo_riron_interest_9;
	}

	/**
	 * 月に対応する償却理論額を設定する<br>
	 * @param tukido
	 * @param value
	 */
	public void setRironInterestAt(int tukido, BigDecimal value) {

		// All twelve tests run on every call because there is no else, but only one can match. A
		// tukido of 3 stores value in jOKYO_RIRON_INTEREST_3. A tukido of 0, 13 or any negative
		// number matches none, and the call returns without changing anything and without an
		// error.
		if (tukido == 1) this.setJOKYO_RIRON_INTEREST_1(value);
		if (tukido == 2) this.setJOKYO_RIRON_INTEREST_2(value);
		if (tukido == 3) this.setJOKYO_RIRON_INTEREST_3(value);
		if (tukido == 4) this.setJOKYO_RIRON_INTEREST_4(value);
		if (tukido == 5) this.setJOKYO_RIRON_INTEREST_5(value);
		if (tukido == 6) this.setJOKYO_RIRON_INTEREST_6(value);
		if (tukido == 7) this.setJOKYO_RIRON_INTEREST_7(value);
		if (tukido == 8) this.setJOKYO_RIRON_INTEREST_8(value);
		if (tukido == 9) this.setJOKYO_RIRON_INTEREST_9(value);
		if (tukido == 10) this.setJOKYO_RIRON_INTEREST_10(value);
		if (tukido == 11) this.setJOKYO_RIRON_INTEREST_11(value);
		if (tukido == 12) this.setJOKYO_RIRON_INTEREST_12(value);

	}

	/**
	 * 月に対応する償却理論額を取得する<br>
	 * @param tukido
	 * @return value
	 */
	public BigDecimal getRironInterestAt(int tukido) {
		// Months are tested in order and the first match returns. For example,
		// getRironInterestAt(12) passes through eleven failed tests before it reads
		// jOKYO_RIRON_INTEREST_12.
		if (tukido == 1) {
			return this.getJOKYO_RIRON_INTEREST_1();
		}
		if (tukido == 2) {
			return this.getJOKYO_RIRON_INTEREST_2();
		}
		if (tukido == 3) {
			return this.getJOKYO_RIRON_INTEREST_3();
		}
		if (tukido == 4) {
			return this.getJOKYO_RIRON_INTEREST_4();
		}
		if (tukido == 5) {
			return this.getJOKYO_RIRON_INTEREST_5();
		}
		if (tukido == 6) {
			return this.getJOKYO_RIRON_INTEREST_6();
		}
		if (tukido == 7) {
			return this.getJOKYO_RIRON_INTEREST_7();
		}
		if (tukido == 8) {
			return this.getJOKYO_RIRON_INTEREST_8();
		}
		if (tukido == 9) {
			return this.getJOKYO_RIRON_INTEREST_9();
		}
		if (tukido == 10) {
			return this.getJOKYO_RIRON_INTEREST_10();
		}
		if (tukido == 11) {
			return this.getJOKYO_RIRON_INTEREST_11();
		}
		if (tukido == 12) {
			return this.getJOKYO_RIRON_INTEREST_12();
		}
		// A month outside 1 to 12 yields null instead of an exception. Callers that go on to call
		// a BigDecimal method on the result must keep tukido between 1 and 12.
		return null;
	}

	/**
	 * 月に対応する償却計上額を設定する<br>
	 * @param tukido
	 * @param value
	 */
	public void setKeijyoInterestAt(int tukido, BigDecimal value) {

		// Uses the same month-to-field mapping as setRironInterestAt, but for the KEIJYO fields. A
		// tukido of 7 writes jOKYO_KEIJYO_INTEREST_7, and any value outside 1 to 12 is silently
		// ignored.
		if (tukido == 1) this.setJOKYO_KEIJYO_INTEREST_1(value);
		if (tukido == 2) this.setJOKYO_KEIJYO_INTEREST_2(value);
		if (tukido == 3) this.setJOKYO_KEIJYO_INTEREST_3(value);
		if (tukido == 4) this.setJOKYO_KEIJYO_INTEREST_4(value);
		if (tukido == 5) this.setJOKYO_KEIJYO_INTEREST_5(value);
		if (tukido == 6) this.setJOKYO_KEIJYO_INTEREST_6(value);
		if (tukido == 7) this.setJOKYO_KEIJYO_INTEREST_7(value);
		if (tukido == 8) this.setJOKYO_KEIJYO_INTEREST_8(value);
		if (tukido == 9) this.setJOKYO_KEIJYO_INTEREST_9(value);
		if (tukido == 10) this.setJOKYO_KEIJYO_INTEREST_10(value);
		if (tukido == 11) this.setJOKYO_KEIJYO_INTEREST_11(value);
		if (tukido == 12) this.setJOKYO_KEIJYO_INTEREST_12(value);

	}

	/**
	 * 月に対応する償却計上額を取得する<br>
	 * @param tukido
	 * @return value
	 */
	public BigDecimal getKeijyoInterestAt(int tukido) {

		// A one-line form of the same lookup as getRironInterestAt: the first matching month
		// returns its KEIJYO field.
		if (tukido == 1) return this.getJOKYO_KEIJYO_INTEREST_1();
		if (tukido == 2) return this.getJOKYO_KEIJYO_INTEREST_2();
		if (tukido == 3) return this.getJOKYO_KEIJYO_INTEREST_3();
		if (tukido == 4) return this.getJOKYO_KEIJYO_INTEREST_4();
		if (tukido == 5) return this.getJOKYO_KEIJYO_INTEREST_5();
		if (tukido == 6) return this.getJOKYO_KEIJYO_INTEREST_6();
		if (tukido == 7) return this.getJOKYO_KEIJYO_INTEREST_7();
		if (tukido == 8) return this.getJOKYO_KEIJYO_INTEREST_8();
		if (tukido == 9) return this.getJOKYO_KEIJYO_INTEREST_9();
		if (tukido == 10) return this.getJOKYO_KEIJYO_INTEREST_10();
		if (tukido == 11) return this.getJOKYO_KEIJYO_INTEREST_11();
		if (tukido == 12) return this.getJOKYO_KEIJYO_INTEREST_12();

		// As with the other indexed getters, null here means either that the month was outside 1
		// to 12 or that the slot was explicitly set to null. The return value cannot tell the two
		// cases apart.
		return null;
	}

	/**
	 * 月に対応する償却実績額を設定する<br>
	 * @param tukido
	 * @param value
	 */
	public void setJissekiInterestAt(int tukido, BigDecimal value) {

		// The JISSEKI counterpart of setRironInterestAt: it writes slot tukido when tukido is 1 to
		// 12 and does nothing otherwise.
		if (tukido == 1) this.setJOKYO_JISSEKI_INTEREST_1(value);
		if (tukido == 2) this.setJOKYO_JISSEKI_INTEREST_2(value);
		if (tukido == 3) this.setJOKYO_JISSEKI_INTEREST_3(value);
		if (tukido == 4) this.setJOKYO_JISSEKI_INTEREST_4(value);
		if (tukido == 5) this.setJOKYO_JISSEKI_INTEREST_5(value);
		if (tukido == 6) this.setJOKYO_JISSEKI_INTEREST_6(value);
		if (tukido == 7) this.setJOKYO_JISSEKI_INTEREST_7(value);
		if (tukido == 8) this.setJOKYO_JISSEKI_INTEREST_8(value);
		if (tukido == 9) this.setJOKYO_JISSEKI_INTEREST_9(value);
		if (tukido == 10) this.setJOKYO_JISSEKI_INTEREST_10(value);
		if (tukido == 11) this.setJOKYO_JISSEKI_INTEREST_11(value);
		if (tukido == 12) this.setJOKYO_JISSEKI_INTEREST_12(value);

	}

	/**
	 * 月に対応する償却実績額を取得する<br>
	 * @param tukido
	 * @return value
	 */
	public BigDecimal getJissekiInterestAt(int tukido) {

		// Returns the JISSEKI field for the month. For example, getJissekiInterestAt(1) on a new
		// instance yields BigDecimal.ZERO from the field initializer.
		if (tukido == 1) return this.getJOKYO_JISSEKI_INTEREST_1();
		if (tukido == 2) return this.getJOKYO_JISSEKI_INTEREST_2();
		if (tukido == 3) return this.getJOKYO_JISSEKI_INTEREST_3();
		if (tukido == 4) return this.getJOKYO_JISSEKI_INTEREST_4();
		if (tukido == 5) return this.getJOKYO_JISSEKI_INTEREST_5();
		if (tukido == 6) return this.getJOKYO_JISSEKI_INTEREST_6();
		if (tukido == 7) return this.getJOKYO_JISSEKI_INTEREST_7();
		if (tukido == 8) return this.getJOKYO_JISSEKI_INTEREST_8();
		if (tukido == 9) return this.getJOKYO_JISSEKI_INTEREST_9();
		if (tukido == 10) return this.getJOKYO_JISSEKI_INTEREST_10();
		if (tukido == 11) return this.getJOKYO_JISSEKI_INTEREST_11();
		if (tukido == 12) return this.getJOKYO_JISSEKI_INTEREST_12();

		// The fallback for months outside 1 to 12, matching the null fallback of the other two
		// indexed getters.
		return null;
	}

	/**
	 * @return curType
	 */
	public CurrencyType getCurType() {
		// Null until setCurType is called; setSWK_BOOK_NO never sets it.
		return curType;
	}

	/**
	 * @param curType セットする curType
	 */
	public void setCurType(CurrencyType curType) {
		// Assigning the type also rewrites the output book number from it, so the two fields agree
		// right after a successful call.
		this.curType = curType;
		// The book number is taken from the type's value field. Passing null leaves this.curType
		// already set to null by the line above, then throws a NullPointerException here with
		// sWK_BOOK_NO unchanged.
		this.sWK_BOOK_NO = curType.value;
	}

	/**
	 * @return sWK_BOOK_NO
	 */
	public int getSWK_BOOK_NO() {
		// Holds whichever value was written last: the number copied by setCurType or one passed to
		// setSWK_BOOK_NO. It starts at 0.
		return sWK_BOOK_NO;
	}

	/**
	 * @param swk_book_no セットする sWK_BOOK_NO
	 */
	public void setSWK_BOOK_NO(int swk_book_no) {
		// Writes the number alone, so curType keeps its earlier value, and the two disagree if
		// this is called after setCurType with a different number.
		this.sWK_BOOK_NO = swk_book_no;
	}

	/**
	 * @return 償却完了かどうか
	 */
	public boolean fullDepriciated() {
		// Starts true so the loop can only clear it. With all twelve RIRON slots still at their
		// initial BigDecimal.ZERO, the method returns true.
		boolean fullDepriciated = true;

		// Covers exactly months 1 to 12, the range getRironInterestAt maps, so its null fallback
		// for other months is never reached from here.
		for (int i = 1; i <= 12; i++) {
			// compareTo ignores scale, so 0.00 counts as zero where equals would not. The &=
			// operator does not short-circuit, so every month is read even after a nonzero one.
			// Example: with months 1 to 11 at zero and month 12 at 500, the flag stays true eleven
			// times, then turns false, and the method returns false.
			fullDepriciated &= getRironInterestAt(i).compareTo(BigDecimal.ZERO) == 0;
		}

		// Only the RIRON amounts decide the result; KEIJYO and JISSEKI values have no effect. A
		// negative RIRON amount is also nonzero and makes the result false.
		return fullDepriciated;
	}
}
