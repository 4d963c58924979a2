/*
 * Holds one record of amounts for an asset, identified by fields such as kAI_CODE, nENDO, bOOK_NO
 * and aSSET_NO, as plain fields with getters and setters. Three series of twelve BigDecimal
 * months, RIRON, KEIJYO and JISSEKI, start at BigDecimal.ZERO. They can be reached either through
 * the named per-month accessors or through the indexed getXxxCostAt and setXxxCostAt methods,
 * which route a month number from 1 to 12 to the matching named accessor. setCurType copies the
 * currency's value into sWK_BOOK_NO, so the two agree only until setSWK_BOOK_NO is called with
 * another number. fullDepriciated reads the RIRON series through getRironCostAt to test whether
 * every month equals zero.
 */
package jp.co.zaltefen.trans2.fa.entity.asset;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * 資産減価償却明細Entityクラス
 */
public class FaAssyukuDtl extends TransferBase implements Cloneable {

    /** 会社コード */
    protected String kAI_CODE = null;

    /** 年度 */
    protected int nENDO;

    /** 仕訳帳簿番号 */
    protected int sWK_BOOK_NO = 0;

    /** 執行通貨 */
    protected CurrencyType curType = null;

    /** 帳簿番号 */
    protected int bOOK_NO;

    /** 資産番号 */
    protected String aSSET_NO = null;

    /** 資産管理番号 */
    protected String aSSET_SUB_NO = null;

    /** 部門コード */
    protected String dEP_CODE = null;

    /** 資産科目コード */
    protected String aSSETKIND_CODE = null;

    /** 負担部門コード */
    protected String cHARGE_DEP_CODE = null;

    /** 月度別理論償却額 1月 */
    protected BigDecimal aSSYUKU_RIRON_COST_1 = BigDecimal.ZERO;

    /** 月度別理論償却額 2月 */
    protected BigDecimal aSSYUKU_RIRON_COST_2 = BigDecimal.ZERO;

    /** 月度別理論償却額 3月 */
    protected BigDecimal aSSYUKU_RIRON_COST_3 = BigDecimal.ZERO;

    /** 月度別理論償却額 4月 */
    protected BigDecimal aSSYUKU_RIRON_COST_4 = BigDecimal.ZERO;

    /** 月度別理論償却額 5月 */
    protected BigDecimal aSSYUKU_RIRON_COST_5 = BigDecimal.ZERO;

    /** 月度別理論償却額 6月 */
    protected BigDecimal aSSYUKU_RIRON_COST_6 = BigDecimal.ZERO;

    /** 月度別理論償却額 7月 */
    protected BigDecimal aSSYUKU_RIRON_COST_7 = BigDecimal.ZERO;

    /** 月度別理論償却額 8月 */
    protected BigDecimal aSSYUKU_RIRON_COST_8 = BigDecimal.ZERO;

    /** 月度別理論償却額 9月 */
    protected BigDecimal aSSYUKU_RIRON_COST_9 = BigDecimal.ZERO;

    /** 月度別理論償却額 10月 */
    protected BigDecimal aSSYUKU_RIRON_COST_10 = BigDecimal.ZERO;

    /** 月度別理論償却額 11月 */
    protected BigDecimal aSSYUKU_RIRON_COST_11 = BigDecimal.ZERO;

    /** 月度別理論償却額 12月 */
    protected BigDecimal aSSYUKU_RIRON_COST_12 = BigDecimal.ZERO;

    /** 月度別計上済償却額 1月 */
    protected BigDecimal aSSYUKU_KEIJYO_COST_1 = BigDecimal.ZERO;

    /** 月度別計上済償却額 2月 */
    protected BigDecimal aSSYUKU_KEIJYO_COST_2 = BigDecimal.ZERO;

    /** 月度別計上済償却額 3月 */
    protected BigDecimal aSSYUKU_KEIJYO_COST_3 = BigDecimal.ZERO;

    /** 月度別計上済償却額 4月 */
    protected BigDecimal aSSYUKU_KEIJYO_COST_4 = BigDecimal.ZERO;

    /** 月度別計上済償却額 5月 */
    protected BigDecimal aSSYUKU_KEIJYO_COST_5 = BigDecimal.ZERO;

    /** 月度別計上済償却額 6月 */
    protected BigDecimal aSSYUKU_KEIJYO_COST_6 = BigDecimal.ZERO;

    /** 月度別計上済償却額 7月 */
    protected BigDecimal aSSYUKU_KEIJYO_COST_7 = BigDecimal.ZERO;

    /** 月度別計上済償却額 8月 */
    protected BigDecimal aSSYUKU_KEIJYO_COST_8 = BigDecimal.ZERO;

    /** 月度別計上済償却額 9月 */
    protected BigDecimal aSSYUKU_KEIJYO_COST_9 = BigDecimal.ZERO;

    /** 月度別計上済償却額 10月 */
    protected BigDecimal aSSYUKU_KEIJYO_COST_10 = BigDecimal.ZERO;

    /** 月度別計上済償却額 11月 */
    protected BigDecimal aSSYUKU_KEIJYO_COST_11 = BigDecimal.ZERO;

    /** 月度別計上済償却額 12月 */
    protected BigDecimal aSSYUKU_KEIJYO_COST_12 = BigDecimal.ZERO;

    /** 月度別累計償却額 1月 */
    protected BigDecimal aSSYUKU_JISSEKI_COST_1 = BigDecimal.ZERO;

    /** 月度別累計償却額 2月 */
    protected BigDecimal aSSYUKU_JISSEKI_COST_2 = BigDecimal.ZERO;

    /** 月度別累計償却額 3月 */
    protected BigDecimal aSSYUKU_JISSEKI_COST_3 = BigDecimal.ZERO;

    /** 月度別累計償却額 4月 */
    protected BigDecimal aSSYUKU_JISSEKI_COST_4 = BigDecimal.ZERO;

    /** 月度別累計償却額 5月 */
    protected BigDecimal aSSYUKU_JISSEKI_COST_5 = BigDecimal.ZERO;

    /** 月度別累計償却額 6月 */
    protected BigDecimal aSSYUKU_JISSEKI_COST_6 = BigDecimal.ZERO;

    /** 月度別累計償却額 7月 */
    protected BigDecimal aSSYUKU_JISSEKI_COST_7 = BigDecimal.ZERO;

    /** 月度別累計償却額 8月 */
    protected BigDecimal aSSYUKU_JISSEKI_COST_8 = BigDecimal.ZERO;

    /** 月度別累計償却額 9月 */
    protected BigDecimal aSSYUKU_JISSEKI_COST_9 = BigDecimal.ZERO;

    /** 月度別累計償却額 10月 */
    protected BigDecimal aSSYUKU_JISSEKI_COST_10 = BigDecimal.ZERO;

    /** 月度別累計償却額 11月 */
    protected BigDecimal aSSYUKU_JISSEKI_COST_11 = BigDecimal.ZERO;

    /** 月度別累計償却額 12月 */
    protected BigDecimal aSSYUKU_JISSEKI_COST_12 = BigDecimal.ZERO;

    /** 入力日付 */
    protected Date iNP_DATE = null;

    /** 更新時間 */
    protected Date uPD_DATE = null;

    /** プログラムID */
    protected String pRG_ID = null;

    /** 社員ID */
    protected String uSR_ID = null;

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public FaAssyukuDtl clone() {
        // The copy is made entirely by super.clone() and nothing declared in this class is copied
        // again afterwards. Whether the mutable Date fields iNP_DATE and uPD_DATE end up shared
        // between the original and the copy therefore depends on what super.clone() does; the
        // immutable BigDecimal amounts need no copying.
        try {
            FaAssyukuDtl cloned = (FaAssyukuDtl) super.clone();

            // The covariant return type FaAssyukuDtl lets callers use the copy without a cast of
            // their own.
            return cloned;
        } catch (CloneNotSupportedException ex) {
            // The checked CloneNotSupportedException is wrapped in the unchecked TRuntimeException
            // and passed to its constructor, so clone() declares no checked exception and callers
            // need no try block around it.
            throw new TRuntimeException(ex);
        }
    }

    /**
     * 資産番号を取得する
     * 
     * @return 資産番号
     */
    public String getASSET_NO() {
        // The field starts as null, so this returns null until setASSET_NO is called. The same
        // holds for every String and Date getter in this class, while the BigDecimal month getters
        // start at ZERO.
        return this.aSSET_NO;
    }

    /**
     * 資産番号
     * 
     * @param asset_no
     */
    public void setASSET_NO(String asset_no) {
        // No check is made on the value: null, an empty string or a duplicate number is stored
        // exactly as given.
        this.aSSET_NO = asset_no;
    }

    /**
     * 資産管理番号を取得する
     * 
     * @return 資産管理番号
     */
    public String getASSET_SUB_NO() {
        // Kept apart from aSSET_NO; nothing in this class derives one from the other or checks
        // that they belong together.
        return this.aSSET_SUB_NO;
    }

    /**
     * 資産管理番号
     * 
     * @param asset_sub_no
     */
    public void setASSET_SUB_NO(String asset_sub_no) {
        this.aSSET_SUB_NO = asset_sub_no;
    }

    /**
     * 資産科目コードを取得する
     * 
     * @return 資産科目コード
     */
    public String getASSETKIND_CODE() {
        return this.aSSETKIND_CODE;
    }

    /**
     * 資産科目コード
     * 
     * @param assetkind_code
     */
    public void setASSETKIND_CODE(String assetkind_code) {
        this.aSSETKIND_CODE = assetkind_code;
    }

    /**
     * 帳簿番号を取得する
     * 
     * @return 帳簿番号
     */
    public int getBOOK_NO() {
        // bOOK_NO has no initializer, so it reads 0 until set. It is a separate field from
        // sWK_BOOK_NO, which setCurType changes, and neither setter touches the other.
        return this.bOOK_NO;
    }

    /**
     * 帳簿番号
     * 
     * @param book_no
     */
    public void setBOOK_NO(int book_no) {
        // Any int is accepted, including 0 and negative numbers; there is no range check.
        this.bOOK_NO = book_no;
    }

    /**
     * 負担部門を取得する
     * 
     * @return 負担部門
     */
    public String getCHARGE_DEP_CODE() {
        // Independent of dEP_CODE: setting one never changes the other, so a record can carry two
        // different department codes.
        return this.cHARGE_DEP_CODE;
    }

    /**
     * 負担部門コード
     * 
     * @param charge_dep_code
     */
    public void setCHARGE_DEP_CODE(String charge_dep_code) {
        this.cHARGE_DEP_CODE = charge_dep_code;
    }

    /**
     * 部門コードを取得する
     * 
     * @return 部門コード
     */
    public String getDEP_CODE() {
        // Returns null on a new instance, since dEP_CODE has no other default.
        return this.dEP_CODE;
    }

    /**
     * 部門コード
     * 
     * @param dep_code
     */
    public void setDEP_CODE(String dep_code) {
        this.dEP_CODE = dep_code;
    }

    /**
     * 月度別累計償却額 1月を取得する
     * 
     * @return 月度別累計償却額 1月
     */
    public BigDecimal getASSYUKU_JISSEKI_COST_1() {
        // Returns the stored reference: BigDecimal.ZERO on a new instance, or null if a caller has
        // stored null through the setter or through setJissekiCostAt(1, null).
        return this.aSSYUKU_JISSEKI_COST_1;
    }

    /**
     * 月度別累計償却額 1月
     * 
     * @param depr_jisseki_cost_1
     */
    public void setASSYUKU_JISSEKI_COST_1(BigDecimal depr_jisseki_cost_1) {
        // Accepts null. A null month here makes getJissekiCostAt(1) return null, which a caller
        // cannot tell apart from the null returned for a month outside 1 to 12.
        this.aSSYUKU_JISSEKI_COST_1 = depr_jisseki_cost_1;
    }

    /**
     * 月度別累計償却額 10月を取得する
     * 
     * @return 月度別累計償却額 10月
     */
    public BigDecimal getASSYUKU_JISSEKI_COST_10() {
        // getJissekiCostAt(10) reaches this getter; the named and indexed paths read the same
        // field.
        return this.aSSYUKU_JISSEKI_COST_10;
    }

    /**
     * 月度別累計償却額 10月
     * 
     * @param depr_jisseki_cost_10
     */
    public void setASSYUKU_JISSEKI_COST_10(BigDecimal depr_jisseki_cost_10) {
        // setJissekiCostAt(10, value) lands here, so both paths write one and the same field.
        this.aSSYUKU_JISSEKI_COST_10 = depr_jisseki_cost_10;
    }

    /**
     * 月度別累計償却額 11月を取得する
     * 
     * @return 月度別累計償却額 11月
     */
    public BigDecimal getASSYUKU_JISSEKI_COST_11() {
        return this.aSSYUKU_JISSEKI_COST_11;
    }

    /**
     * 月度別累計償却額 11月
     * 
     * @param depr_jisseki_cost_11
     */
    public void setASSYUKU_JISSEKI_COST_11(BigDecimal depr_jisseki_cost_11) {
        this.aSSYUKU_JISSEKI_COST_11 = depr_jisseki_cost_11;
    }

    /**
     * 月度別累計償却額 12月を取得する
     * 
     * @return 月度別累計償却額 12月
     */
    public BigDecimal getASSYUKU_JISSEKI_COST_12() {
        return this.aSSYUKU_JISSEKI_COST_12;
    }

    /**
     * 月度別累計償却額 12月
     * 
     * @param depr_jisseki_cost_12
     */
    public void setASSYUKU_JISSEKI_COST_12(BigDecimal depr_jisseki_cost_12) {
        this.aSSYUKU_JISSEKI_COST_12 = depr_jisseki_cost_12;
    }

    /**
     * 月度別累計償却額 2月を取得する
     * 
     * @return 月度別累計償却額 2月
     */
    public BigDecimal getASSYUKU_JISSEKI_COST_2() {
        return this.aSSYUKU_JISSEKI_COST_2;
    }

    /**
     * 月度別累計償却額 2月
     * 
     * @param depr_jisseki_cost_2
     */
    public void setASSYUKU_JISSEKI_COST_2(BigDecimal depr_jisseki_cost_2) {
        this.aSSYUKU_JISSEKI_COST_2 = depr_jisseki_cost_2;
    }

    /**
     * 月度別累計償却額 3月を取得する
     * 
     * @return 月度別累計償却額 3月
     */
    public BigDecimal getASSYUKU_JISSEKI_COST_3() {
        return this.aSSYUKU_JISSEKI_COST_3;
    }

    /**
     * 月度別累計償却額 3月
     * 
     * @param depr_jisseki_cost_3
     */
    public void setASSYUKU_JISSEKI_COST_3(BigDecimal depr_jisseki_cost_3) {
        this.aSSYUKU_JISSEKI_COST_3 = depr_jisseki_cost_3;
    }

    /**
     * 月度別累計償却額 4月を取得する
     * 
     * @return 月度別累計償却額 4月
     */
    public BigDecimal getASSYUKU_JISSEKI_COST_4() {
        return this.aSSYUKU_JISSEKI_COST_4;
    }

    /**
     * 月度別累計償却額 4月
     * 
     * @param depr_jisseki_cost_4
     */
    public void setASSYUKU_JISSEKI_COST_4(BigDecimal depr_jisseki_cost_4) {
        this.aSSYUKU_JISSEKI_COST_4 = depr_jisseki_cost_4;
    }

    /**
     * 月度別累計償却額 5月を取得する
     * 
     * @return 月度別累計償却額 5月
     */
    public BigDecimal getASSYUKU_JISSEKI_COST_5() {
        return this.aSSYUKU_JISSEKI_COST_5;
    }

    /**
     * 月度別累計償却額 5月
     * 
     * @param depr_jisseki_cost_5
     */
    public void setASSYUKU_JISSEKI_COST_5(BigDecimal depr_jisseki_cost_5) {
        this.aSSYUKU_JISSEKI_COST_5 = depr_jisseki_cost_5;
    }

    /**
     * 月度別累計償却額 6月を取得する
     * 
     * @return 月度別累計償却額 6月
     */
    public BigDecimal getASSYUKU_JISSEKI_COST_6() {
        return this.aSSYUKU_JISSEKI_COST_6;
    }

    /**
     * 月度別累計償却額 6月
     * 
     * @param depr_jisseki_cost_6
     */
    public void setASSYUKU_JISSEKI_COST_6(BigDecimal depr_jisseki_cost_6) {
        this.aSSYUKU_JISSEKI_COST_6 = depr_jisseki_cost_6;
    }

    /**
     * 月度別累計償却額 7月を取得する
     * 
     * @return 月度別累計償却額 7月
     */
    public BigDecimal getASSYUKU_JISSEKI_COST_7() {
        return this.aSSYUKU_JISSEKI_COST_7;
    }

    /**
     * 月度別累計償却額 7月
     * 
     * @param depr_jisseki_cost_7
     */
    public void setASSYUKU_JISSEKI_COST_7(BigDecimal depr_jisseki_cost_7) {
        this.aSSYUKU_JISSEKI_COST_7 = depr_jisseki_cost_7;
    }

    /**
     * 月度別累計償却額 8月を取得する
     * 
     * @return 月度別累計償却額 8月
     */
    public BigDecimal getASSYUKU_JISSEKI_COST_8() {
        return this.aSSYUKU_JISSEKI_COST_8;
    }

    /**
     * 月度別累計償却額 8月
     * 
     * @param depr_jisseki_cost_8
     */
    public void setASSYUKU_JISSEKI_COST_8(BigDecimal depr_jisseki_cost_8) {
        this.aSSYUKU_JISSEKI_COST_8 = depr_jisseki_cost_8;
    }

    /**
     * 月度別累計償却額 9月を取得する
     * 
     * @return 月度別累計償却額 9月
     */
    public BigDecimal getASSYUKU_JISSEKI_COST_9() {
        return this.aSSYUKU_JISSEKI_COST_9;
    }

    /**
     * 月度別累計償却額 9月
     * 
     * @param depr_jisseki_cost_9
     */
    public void setASSYUKU_JISSEKI_COST_9(BigDecimal depr_jisseki_cost_9) {
        this.aSSYUKU_JISSEKI_COST_9 = depr_jisseki_cost_9;
    }

    /**
     * 月度別計上済償却額 1月を取得する
     * 
     * @return 月度別計上済償却額 1月
     */
    public BigDecimal getASSYUKU_KEIJYO_COST_1() {
        // Starts as BigDecimal.ZERO, so a new record reads zero for every KEIJYO month rather than
        // null.
        return this.aSSYUKU_KEIJYO_COST_1;
    }

    /**
     * 月度別計上済償却額 1月
     * 
     * @param depr_keijyo_cost_1
     */
    public void setASSYUKU_KEIJYO_COST_1(BigDecimal depr_keijyo_cost_1) {
        // Accepts null, which then comes back from getKeijyoCostAt(1) looking the same as an
        // out-of-range month.
        this.aSSYUKU_KEIJYO_COST_1 = depr_keijyo_cost_1;
    }

    /**
     * 月度別計上済償却額 10月を取得する
     * 
     * @return 月度別計上済償却額 10月
     */
    public BigDecimal getASSYUKU_KEIJYO_COST_10() {
        return this.aSSYUKU_KEIJYO_COST_10;
    }

    /**
     * 月度別計上済償却額 10月
     * 
     * @param depr_keijyo_cost_10
     */
    public void setASSYUKU_KEIJYO_COST_10(BigDecimal depr_keijyo_cost_10) {
        this.aSSYUKU_KEIJYO_COST_10 = depr_keijyo_cost_10;
    }

    /**
     * 月度別計上済償却額 11月を取得する
     * 
     * @return 月度別計上済償却額 11月
     */
    public BigDecimal getASSYUKU_KEIJYO_COST_11() {
        return this.aSSYUKU_KEIJYO_COST_11;
    }

    /**
     * 月度別計上済償却額 11月
     * 
     * @param depr_keijyo_cost_11
     */
    public void setASSYUKU_KEIJYO_COST_11(BigDecimal depr_keijyo_cost_11) {
        this.aSSYUKU_KEIJYO_COST_11 = depr_keijyo_cost_11;
    }

    /**
     * 月度別計上済償却額 12月を取得する
     * 
     * @return 月度別計上済償却額 12月
     */
    public BigDecimal getASSYUKU_KEIJYO_COST_12() {
        return this.aSSYUKU_KEIJYO_COST_12;
    }

    /**
     * 月度別計上済償却額 12月
     * 
     * @param depr_keijyo_cost_12
     */
    public void setASSYUKU_KEIJYO_COST_12(BigDecimal depr_keijyo_cost_12) {
        this.aSSYUKU_KEIJYO_COST_12 = depr_keijyo_cost_12;
    }

    /**
     * 月度別計上済償却額 2月を取得する
     * 
     * @return 月度別計上済償却額 2月
     */
    public BigDecimal getASSYUKU_KEIJYO_COST_2() {
        return this.aSSYUKU_KEIJYO_COST_2;
    }

    /**
     * 月度別計上済償却額 2月
     * 
     * @param depr_keijyo_cost_2
     */
    public void setASSYUKU_KEIJYO_COST_2(BigDecimal depr_keijyo_cost_2) {
        this.aSSYUKU_KEIJYO_COST_2 = depr_keijyo_cost_2;
    }

    /**
     * 月度別計上済償却額 3月を取得する
     * 
     * @return 月度別計上済償却額 3月
     */
    public BigDecimal getASSYUKU_KEIJYO_COST_3() {
        return this.aSSYUKU_KEIJYO_COST_3;
    }

    /**
     * 月度別計上済償却額 3月
     * 
     * @param depr_keijyo_cost_3
     */
    public void setASSYUKU_KEIJYO_COST_3(BigDecimal depr_keijyo_cost_3) {
        this.aSSYUKU_KEIJYO_COST_3 = depr_keijyo_cost_3;
    }

    /**
     * 月度別計上済償却額 4月を取得する
     * 
     * @return 月度別計上済償却額 4月
     */
    public BigDecimal getASSYUKU_KEIJYO_COST_4() {
        return this.aSSYUKU_KEIJYO_COST_4;
    }

    /**
     * 月度別計上済償却額 4月
     * 
     * @param depr_keijyo_cost_4
     */
    public void setASSYUKU_KEIJYO_COST_4(BigDecimal depr_keijyo_cost_4) {
        this.aSSYUKU_KEIJYO_COST_4 = depr_keijyo_cost_4;
    }

    /**
     * 月度別計上済償却額 5月を取得する
     * 
     * @return 月度別計上済償却額 5月
     */
    public BigDecimal getASSYUKU_KEIJYO_COST_5() {
        return this.aSSYUKU_KEIJYO_COST_5;
    }

    /**
     * 月度別計上済償却額 5月
     * 
     * @param depr_keijyo_cost_5
     */
    public void setASSYUKU_KEIJYO_COST_5(BigDecimal depr_keijyo_cost_5) {
        this.aSSYUKU_KEIJYO_COST_5 = depr_keijyo_cost_5;
    }

    /**
     * 月度別計上済償却額 6月を取得する
     * 
     * @return 月度別計上済償却額 6月
     */
    public BigDecimal getASSYUKU_KEIJYO_COST_6() {
        return this.aSSYUKU_KEIJYO_COST_6;
    }

    /**
     * 月度別計上済償却額 6月
     * 
     * @param depr_keijyo_cost_6
     */
    public void setASSYUKU_KEIJYO_COST_6(BigDecimal depr_keijyo_cost_6) {
        this.aSSYUKU_KEIJYO_COST_6 = depr_keijyo_cost_6;
    }

    /**
     * 月度別計上済償却額 7月を取得する
     * 
     * @return 月度別計上済償却額 7月
     */
    public BigDecimal getASSYUKU_KEIJYO_COST_7() {
        return this.aSSYUKU_KEIJYO_COST_7;
    }

    /**
     * 月度別計上済償却額 7月
     * 
     * @param depr_keijyo_cost_7
     */
    public void setASSYUKU_KEIJYO_COST_7(BigDecimal depr_keijyo_cost_7) {
        this.aSSYUKU_KEIJYO_COST_7 = depr_keijyo_cost_7;
    }

    /**
     * 月度別計上済償却額 8月を取得する
     * 
     * @return 月度別計上済償却額 8月
     */
    public BigDecimal getASSYUKU_KEIJYO_COST_8() {
        return this.aSSYUKU_KEIJYO_COST_8;
    }

    /**
     * 月度別計上済償却額 8月
     * 
     * @param depr_keijyo_cost_8
     */
    public void setASSYUKU_KEIJYO_COST_8(BigDecimal depr_keijyo_cost_8) {
        this.aSSYUKU_KEIJYO_COST_8 = depr_keijyo_cost_8;
    }

    /**
     * 月度別計上済償却額 9月を取得する
     * 
     * @return 月度別計上済償却額 9月
     */
    public BigDecimal getASSYUKU_KEIJYO_COST_9() {
        return this.aSSYUKU_KEIJYO_COST_9;
    }

    /**
     * 月度別計上済償却額 9月
     * 
     * @param depr_keijyo_cost_9
     */
    public void setASSYUKU_KEIJYO_COST_9(BigDecimal depr_keijyo_cost_9) {
        this.aSSYUKU_KEIJYO_COST_9 = depr_keijyo_cost_9;
    }

    /**
     * 月度別理論償却額 1月を取得する
     * 
     * @return 月度別理論償却額 1月
     */
    public BigDecimal getASSYUKU_RIRON_COST_1() {
        // fullDepriciated reads this value through getRironCostAt(1), so whatever is stored here
        // takes part in that test.
        return this.aSSYUKU_RIRON_COST_1;
    }

    /**
     * 月度別理論償却額 1月
     * 
     * @param depr_riron_cost_1
     */
    public void setASSYUKU_RIRON_COST_1(BigDecimal depr_riron_cost_1) {
        // Storing null here makes fullDepriciated throw NullPointerException, because it calls
        // compareTo on every RIRON month it reads.
        this.aSSYUKU_RIRON_COST_1 = depr_riron_cost_1;
    }

    /**
     * 月度別理論償却額 10月を取得する
     * 
     * @return 月度別理論償却額 10月
     */
    public BigDecimal getASSYUKU_RIRON_COST_10() {
        return this.aSSYUKU_RIRON_COST_10;
    }

    /**
     * 月度別理論償却額 10月
     * 
     * @param depr_riron_cost_10
     */
    public void setASSYUKU_RIRON_COST_10(BigDecimal depr_riron_cost_10) {
        this.aSSYUKU_RIRON_COST_10 = depr_riron_cost_10;
    }

    /**
     * 月度別理論償却額 11月を取得する
     * 
     * @return 月度別理論償却額 11月
     */
    public BigDecimal getASSYUKU_RIRON_COST_11() {
        return this.aSSYUKU_RIRON_COST_11;
    }

    /**
     * 月度別理論償却額 11月
     * 
     * @param depr_riron_cost_11
     */
    public void setASSYUKU_RIRON_COST_11(BigDecimal depr_riron_cost_11) {
        this.aSSYUKU_RIRON_COST_11 = depr_riron_cost_11;
    }

    /**
     * 月度別理論償却額 12月を取得する
     * 
     * @return 月度別理論償却額 12月
     */
    public BigDecimal getASSYUKU_RIRON_COST_12() {
        return this.aSSYUKU_RIRON_COST_12;
    }

    /**
     * 月度別理論償却額 12月
     * 
     * @param depr_riron_cost_12
     */
    public void setASSYUKU_RIRON_COST_12(BigDecimal depr_riron_cost_12) {
        // Month 12 is the last index that setRironCostAt and getRironCostAt recognise; 13 or above
        // reaches no field.
        this.aSSYUKU_RIRON_COST_12 = depr_riron_cost_12;
    }

    /**
     * 月度別理論償却額 2月を取得する
     * 
     * @return 月度別理論償却額 2月
     */
    public BigDecimal getASSYUKU_RIRON_COST_2() {
        return this.aSSYUKU_RIRON_COST_2;
    }

    /**
     * 月度別理論償却額 2月
     * 
     * @param depr_riron_cost_2
     */
    public void setASSYUKU_RIRON_COST_2(BigDecimal depr_riron_cost_2) {
        this.aSSYUKU_RIRON_COST_2 = depr_riron_cost_2;
    }

    /**
     * 月度別理論償却額 3月を取得する
     * 
     * @return 月度別理論償却額 3月
     */
    public BigDecimal getASSYUKU_RIRON_COST_3() {
        return this.aSSYUKU_RIRON_COST_3;
    }

    /**
     * 月度別理論償却額 3月
     * 
     * @param depr_riron_cost_3
     */
    public void setASSYUKU_RIRON_COST_3(BigDecimal depr_riron_cost_3) {
        this.aSSYUKU_RIRON_COST_3 = depr_riron_cost_3;
    }

    /**
     * 月度別理論償却額 4月を取得する
     * 
     * @return 月度別理論償却額 4月
     */
    public BigDecimal getASSYUKU_RIRON_COST_4() {
        return this.aSSYUKU_RIRON_COST_4;
    }

    /**
     * 月度別理論償却額 4月
     * 
     * @param depr_riron_cost_4
     */
    public void setASSYUKU_RIRON_COST_4(BigDecimal depr_riron_cost_4) {
        this.aSSYUKU_RIRON_COST_4 = depr_riron_cost_4;
    }

    /**
     * 月度別理論償却額 5月を取得する
     * 
     * @return 月度別理論償却額 5月
     */
    public BigDecimal getASSYUKU_RIRON_COST_5() {
        return this.aSSYUKU_RIRON_COST_5;
    }

    /**
     * 月度別理論償却額 5月
     * 
     * @param depr_riron_cost_5
     */
    public void setASSYUKU_RIRON_COST_5(BigDecimal depr_riron_cost_5) {
        this.aSSYUKU_RIRON_COST_5 = depr_riron_cost_5;
    }

    /**
     * 月度別理論償却額 6月を取得する
     * 
     * @return 月度別理論償却額 6月
     */
    public BigDecimal getASSYUKU_RIRON_COST_6() {
        return this.aSSYUKU_RIRON_COST_6;
    }

    /**
     * 月度別理論償却額 6月
     * 
     * @param depr_riron_cost_6
     */
    public void setASSYUKU_RIRON_COST_6(BigDecimal depr_riron_cost_6) {
        this.aSSYUKU_RIRON_COST_6 = depr_riron_cost_6;
    }

    /**
     * 月度別理論償却額 7月を取得する
     * 
     * @return 月度別理論償却額 7月
     */
    public BigDecimal getASSYUKU_RIRON_COST_7() {
        return this.aSSYUKU_RIRON_COST_7;
    }

    /**
     * 月度別理論償却額 7月
     * 
     * @param depr_riron_cost_7
     */
    public void setASSYUKU_RIRON_COST_7(BigDecimal depr_riron_cost_7) {
        this.aSSYUKU_RIRON_COST_7 = depr_riron_cost_7;
    }

    /**
     * 月度別理論償却額 8月を取得する
     * 
     * @return 月度別理論償却額 8月
     */
    public BigDecimal getASSYUKU_RIRON_COST_8() {
        return this.aSSYUKU_RIRON_COST_8;
    }

    /**
     * 月度別理論償却額 8月
     * 
     * @param depr_riron_cost_8
     */
    public void setASSYUKU_RIRON_COST_8(BigDecimal depr_riron_cost_8) {
        this.aSSYUKU_RIRON_COST_8 = depr_riron_cost_8;
    }

    /**
     * 月度別理論償却額 9月を取得する
     * 
     * @return 月度別理論償却額 9月
     */
    public BigDecimal getASSYUKU_RIRON_COST_9() {
        return this.aSSYUKU_RIRON_COST_9;
    }

    /**
     * 月度別理論償却額 9月
     * 
     * @param depr_riron_cost_9
     */
    public void setASSYUKU_RIRON_COST_9(BigDecimal depr_riron_cost_9) {
        this.aSSYUKU_RIRON_COST_9 = depr_riron_cost_9;
    }

    /**
     * 入力日付を取得する
     * 
     * @return 入力日付
     */
    public Date getINP_DATE() {
        // Returns the stored Date object itself, not a copy, so changing the returned object also
        // changes this record's iNP_DATE.
        return this.iNP_DATE;
    }

    /**
     * 入力日付
     * 
     * @param inp_date
     */
    public void setINP_DATE(Date inp_date) {
        // Stores the caller's Date reference; later changes the caller makes to that Date object
        // show through this record.
        this.iNP_DATE = inp_date;
    }

    /**
     * 会社コードを取得する
     * 
     * @return 会社コード
     */
    public String getKAI_CODE() {
        // Returns null until set, since kAI_CODE starts as null.
        return this.kAI_CODE;
    }

    /**
     * 会社コード
     * 
     * @param kai_code
     */
    public void setKAI_CODE(String kai_code) {
        this.kAI_CODE = kai_code;
    }

    /**
     * 年度を取得する
     * 
     * @return 年度
     */
    public int getNENDO() {
        // nENDO has no initializer, so a new instance reports 0 until setNENDO is called.
        return this.nENDO;
    }

    /**
     * 年度
     * 
     * @param nendo
     */
    public void setNENDO(int nendo) {
        // Any int is stored as given; no range or format check is made on the year value.
        this.nENDO = nendo;
    }

    /**
     * プログラムIDを取得する
     * 
     * @return プログラムID
     */
    public String getPRG_ID() {
        // Returns null on a new instance, since pRG_ID starts as null.
        return this.pRG_ID;
    }

    /**
     * プログラムID
     * 
     * @param prg_id
     */
    public void setPRG_ID(String prg_id) {
        this.pRG_ID = prg_id;
    }

    /**
     * 更新時間を取得する
     * 
     * @return 更新時間
     */
    public Date getUPD_DATE() {
        // Like getINP_DATE, this hands out the stored Date reference, so changes to the returned
        // object change uPD_DATE.
        return this.uPD_DATE;
    }

    /**
     * 更新時間
     * 
     * @param upd_date
     */
    public void setUPD_DATE(Date upd_date) {
        // The caller's Date object is kept by reference, not copied.
        this.uPD_DATE = upd_date;
    }

    /**
     * 社員IDを取得する
     * 
     * @return 社員ID
     */
    public String getUSR_ID() {
        return this.uSR_ID;
    }

    /**
     * 社員ID
     * 
     * @param usr_id
     */
    public void setUSR_ID(String usr_id) {
        // No check on the value; null is stored as given.
        this.uSR_ID = usr_id;
    }

    /**
     * 月度に応じた金額をセットする
     * 
     * @param tukido 月度
     * @param value セットする金額
     */
    public void setRironCostAt(int tukido, BigDecimal value) {
        // Each month is tested with its own if rather than else-if, but tukido can equal only one
        // of 1 to 12, so at most one setter runs. For example, setRironCostAt(4, 1200) calls only
        // setASSYUKU_RIRON_COST_4. A tukido outside the range, such as 0 or 13, matches nothing
        // and the call silently leaves every month unchanged.
        if (tukido == 1) {
            // Goes through the public named setter rather than the field, so a subclass override
            // of that setter also takes effect here.
            setASSYUKU_RIRON_COST_1(value);
        }
        if (tukido == 2) {
            setASSYUKU_RIRON_COST_2(value);
        }
        if (tukido == 3) {
            setASSYUKU_RIRON_COST_3(value);
        }
        if (tukido == 4) {
            setASSYUKU_RIRON_COST_4(value);
        }
        if (tukido == 5) {
            setASSYUKU_RIRON_COST_5(value);
        }
        if (tukido == 6) {
            setASSYUKU_RIRON_COST_6(value);
        }
        if (tukido == 7) {
            setASSYUKU_RIRON_COST_7(value);
        }
        if (tukido == 8) {
            setASSYUKU_RIRON_COST_8(value);
        }
        if (tukido == 9) {
            setASSYUKU_RIRON_COST_9(value);
        }
        if (tukido == 10) {
            setASSYUKU_RIRON_COST_10(value);
        }
        if (tukido == 11) {
            setASSYUKU_RIRON_COST_11(value);
        }
        if (tukido == 12) {
            setASSYUKU_RIRON_COST_12(value);
        }
    }

    /**
     * 月度に応じた理論償却金額を返す
     * 
     * @param tukido 月度
     * @return 月度に応じた理論償却金額
     */
    public BigDecimal getRironCostAt(int tukido) {
        // Returns at the first match; for example, tukido 7 fails the six earlier tests and then
        // returns getASSYUKU_RIRON_COST_7().
        if (tukido == 1) {
            return getASSYUKU_RIRON_COST_1();
        }
        if (tukido == 2) {
            return getASSYUKU_RIRON_COST_2();
        }
        if (tukido == 3) {
            return getASSYUKU_RIRON_COST_3();
        }
        if (tukido == 4) {
            return getASSYUKU_RIRON_COST_4();
        }
        if (tukido == 5) {
            return getASSYUKU_RIRON_COST_5();
        }
        if (tukido == 6) {
            return getASSYUKU_RIRON_COST_6();
        }
        if (tukido == 7) {
            return getASSYUKU_RIRON_COST_7();
        }
        if (tukido == 8) {
            return getASSYUKU_RIRON_COST_8();
        }
        if (tukido == 9) {
            return getASSYUKU_RIRON_COST_9();
        }
        if (tukido == 10) {
            return getASSYUKU_RIRON_COST_10();
        }
        if (tukido == 11) {
            return getASSYUKU_RIRON_COST_11();
        }
        if (tukido == 12) {
            return getASSYUKU_RIRON_COST_12();
        }
        // Reached for any tukido outside 1 to 12. Callers that compute with the result, as
        // fullDepriciated does with compareTo, must keep to 1 to 12 or handle the null.
        return null;
    }

    /**
     * 月度に応じた金額をセットする
     * 
     * @param tukido 月度
     * @param value セットする金額
     */
    public void setKeijyoCostAt(int tukido, BigDecimal value) {
        // Same dispatch as setRironCostAt, but for the KEIJYO series: only 1 to 12 match, and any
        // other tukido changes nothing and raises no error.
        if (tukido == 1) {
            setASSYUKU_KEIJYO_COST_1(value);
        }
        if (tukido == 2) {
            setASSYUKU_KEIJYO_COST_2(value);
        }
        if (tukido == 3) {
            setASSYUKU_KEIJYO_COST_3(value);
        }
        if (tukido == 4) {
            setASSYUKU_KEIJYO_COST_4(value);
        }
        if (tukido == 5) {
            setASSYUKU_KEIJYO_COST_5(value);
        }
        if (tukido == 6) {
            setASSYUKU_KEIJYO_COST_6(value);
        }
        if (tukido == 7) {
            setASSYUKU_KEIJYO_COST_7(value);
        }
        if (tukido == 8) {
            setASSYUKU_KEIJYO_COST_8(value);
        }
        if (tukido == 9) {
            setASSYUKU_KEIJYO_COST_9(value);
        }
        if (tukido == 10) {
            setASSYUKU_KEIJYO_COST_10(value);
        }
        if (tukido == 11) {
            setASSYUKU_KEIJYO_COST_11(value);
        }
        if (tukido == 12) {
            setASSYUKU_KEIJYO_COST_12(value);
        }
    }

    /**
     * 月度に応じた計上済償却金額を返す
     * 
     * @param tukido 月度
     * @return 月度に応じた計上済償却金額
     */
    public BigDecimal getKeijyoCostAt(int tukido) {
        // Returns on the first match, so getKeijyoCostAt(12) runs all twelve tests before it
        // returns.
        if (tukido == 1) {
            return getASSYUKU_KEIJYO_COST_1();
        }
        if (tukido == 2) {
            return getASSYUKU_KEIJYO_COST_2();
        }
        if (tukido == 3) {
            return getASSYUKU_KEIJYO_COST_3();
        }
        if (tukido == 4) {
            return getASSYUKU_KEIJYO_COST_4();
        }
        if (tukido == 5) {
            return getASSYUKU_KEIJYO_COST_5();
        }
        if (tukido == 6) {
            return getASSYUKU_KEIJYO_COST_6();
        }
        if (tukido == 7) {
            return getASSYUKU_KEIJYO_COST_7();
        }
        if (tukido == 8) {
            return getASSYUKU_KEIJYO_COST_8();
        }
        if (tukido == 9) {
            return getASSYUKU_KEIJYO_COST_9();
        }
        if (tukido == 10) {
            return getASSYUKU_KEIJYO_COST_10();
        }
        if (tukido == 11) {
            return getASSYUKU_KEIJYO_COST_11();
        }
        if (tukido == 12) {
            return getASSYUKU_KEIJYO_COST_12();
        }
        // Any tukido outside 1 to 12 gives null here instead of an exception.
        return null;
    }

    /**
     * 月度に応じた金額をセットする
     * 
     * @param tukido 月度
     * @param value セットする金額
     */
    public void setJissekiCostAt(int tukido, BigDecimal value) {
        // Same dispatch for the JISSEKI series. For example, setJissekiCostAt(3, value) calls only
        // setASSYUKU_JISSEKI_COST_3, and tukido 0 or 13 changes nothing.
        if (tukido == 1) {
            setASSYUKU_JISSEKI_COST_1(value);
        }
        if (tukido == 2) {
            setASSYUKU_JISSEKI_COST_2(value);
        }
        if (tukido == 3) {
            setASSYUKU_JISSEKI_COST_3(value);
        }
        if (tukido == 4) {
            setASSYUKU_JISSEKI_COST_4(value);
        }
        if (tukido == 5) {
            setASSYUKU_JISSEKI_COST_5(value);
        }
        if (tukido == 6) {
            setASSYUKU_JISSEKI_COST_6(value);
        }
        if (tukido == 7) {
            setASSYUKU_JISSEKI_COST_7(value);
        }
        if (tukido == 8) {
            setASSYUKU_JISSEKI_COST_8(value);
        }
        if (tukido == 9) {
            setASSYUKU_JISSEKI_COST_9(value);
        }
        if (tukido == 10) {
            setASSYUKU_JISSEKI_COST_10(value);
        }
        if (tukido == 11) {
            setASSYUKU_JISSEKI_COST_11(value);
        }
        if (tukido == 12) {
            setASSYUKU_JISSEKI_COST_12(value);
        }
    }

    /**
     * 月度に応じた累計償却金額を返す
     * 
     * @param tukido 月度
     * @return 月度に応じた累計償却金額
     */
    public BigDecimal getJissekiCostAt(int tukido) {
        // Reads through the named getters, so a subclass override of those getters also shapes
        // what this returns.
        if (tukido == 1) {
            return getASSYUKU_JISSEKI_COST_1();
        }
        if (tukido == 2) {
            return getASSYUKU_JISSEKI_COST_2();
        }
        if (tukido == 3) {
            return getASSYUKU_JISSEKI_COST_3();
        }
        if (tukido == 4) {
            return getASSYUKU_JISSEKI_COST_4();
        }
        if (tukido == 5) {
            return getASSYUKU_JISSEKI_COST_5();
        }
        if (tukido == 6) {
            return getASSYUKU_JISSEKI_COST_6();
        }
        if (tukido == 7) {
            return getASSYUKU_JISSEKI_COST_7();
        }
        if (tukido == 8) {
            return getASSYUKU_JISSEKI_COST_8();
        }
        if (tukido == 9) {
            return getASSYUKU_JISSEKI_COST_9();
        }
        if (tukido == 10) {
            return getASSYUKU_JISSEKI_COST_10();
        }
        if (tukido == 11) {
            return getASSYUKU_JISSEKI_COST_11();
        }
        if (tukido == 12) {
            return getASSYUKU_JISSEKI_COST_12();
        }
        // null here covers months outside 1 to 12; a month in range returns null only if null was
        // stored there.
        return null;
    }

    /**
     * 執行通貨を取得します。
     * 
     * @return 執行通貨
     */
    public CurrencyType getCurType() {
        // null until setCurType is called; in that state sWK_BOOK_NO keeps its initial 0 unless
        // setSWK_BOOK_NO was used.
        return curType;
    }

    /**
     * 執行通貨を設定します。仕訳帳簿番号も通貨の値で更新します。
     * 
     * @param curType 執行通貨
     */
    public void setCurType(CurrencyType curType) {
        // curType is stored before its value is read. A null argument is therefore stored, and the
        // next line then throws NullPointerException, leaving sWK_BOOK_NO as it was.
        this.curType = curType;
        // Overwrites any number set earlier through setSWK_BOOK_NO. For example, setSWK_BOOK_NO(5)
        // followed by setCurType(c) leaves sWK_BOOK_NO equal to c.value. The reverse order keeps
        // 5, which then need not match curType.
        this.sWK_BOOK_NO = curType.value;
    }

    /**
     * 仕訳帳簿番号を取得します。
     * 
     * @return 仕訳帳簿番号
     */
    public int getSWK_BOOK_NO() {
        // Reads the field directly, so it reflects whichever of setCurType or setSWK_BOOK_NO ran
        // last.
        return sWK_BOOK_NO;
    }

    /**
     * 仕訳帳簿番号を設定します。
     * 
     * @param swkBookNo セットする 仕訳帳簿番号
     */
    public void setSWK_BOOK_NO(int swkBookNo) {
        // Does not touch curType, so after this call getCurType() and getSWK_BOOK_NO() can
        // disagree until setCurType is called again.
        this.sWK_BOOK_NO = swkBookNo;
    }

    /**
     * 全ての月度の理論償却額が0ならtrue
     * 
     * @return true:全ての月度の理論償却額が0
     */
    public boolean fullDepriciated() {
        // Starts as true so that the loop can only clear it; a new instance, with every RIRON
        // month at BigDecimal.ZERO, returns true.
        boolean fullDepriciated = true;
        // Walks months 1 to 12 through getRironCostAt, so it sees exactly what the indexed getter
        // returns and never reaches its null branch for out-of-range months.
        for (int i = 1; i <= 12; i++) {
            // compareTo ignores scale, unlike equals: 0.00 counts as zero even though new
            // BigDecimal("0.00").equals(BigDecimal.ZERO) is false. The &= operator does not
            // short-circuit, so all twelve months are read even after a nonzero one, and any null
            // month throws NullPointerException. Example: with month 3 at 1500 and the rest at 0,
            // the flag stays true for i=1 and 2, turns false at i=3 and stays false. A negative
            // month also gives false.
            fullDepriciated &= this.getRironCostAt(i).compareTo(BigDecimal.ZERO) == 0;
        }
        // true only if all twelve RIRON months compared equal to zero; the KEIJYO and JISSEKI
        // series play no part in the result.
        return fullDepriciated;
    }

}
