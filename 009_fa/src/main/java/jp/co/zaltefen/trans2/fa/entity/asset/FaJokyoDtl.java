/*
 * Holds one row of per-asset monthly figures as a mutable bean: key fields (company, year, two
 * book numbers, asset number and sub number, department codes), three series of twelve BigDecimal
 * amounts, and audit fields. The index accessors map a month number from 1 to 12 onto the matching
 * fixed field. Out-of-range months are ignored on set and give null on get. setCurType stores the
 * currency and also copies its value into sWK_BOOK_NO, so the two stay in step unless
 * setSWK_BOOK_NO is called afterwards. fullDepriciated reads the 理論簿価 series through
 * getJokyoRironCostAt and reports whether all twelve months are zero.
 */
package jp.co.zaltefen.trans2.fa.entity.asset;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * 固定資産毎の明細、取得・償却情報テーブルEntity
 */
public class FaJokyoDtl extends TransferBase implements Cloneable {

    /**
     * 会社コード
     */
    protected String kAI_CODE = null;

    /**
     * 年度
     */
    protected int nENDO;

    /**
     * 科目区分
     */
    protected int sWK_BOOK_NO = 0;

    /**
     * 通貨
     */
    protected CurrencyType curType = null;

    /**
     * 会社番号( 0:日本会計基準 1:米国会計基準 等) {@link FaKaikeiKijyunKbn}
     */
    protected int bOOK_NO;

    /**
     * 固定資産番号
     */
    protected String aSSET_NO = null;

    /**
     * 枝番
     */
    protected String aSSET_SUB_NO = null;

    /**
     * 部門コード
     */
    protected String dEP_CODE = null;

    /**
     * 資産種類コード
     */
    protected String aSSETKIND_CODE = null;

    /**
     * 負担部門コード
     */
    protected String cHARGE_DEP_CODE = null;

    /**
     * 資産理論簿価(1～12月)
     */
    protected BigDecimal jOKYO_RIRON_COST_1 = BigDecimal.ZERO;

    /**
     * Month 2 of the 理論簿価 series, reached through index 2 of getJokyoRironCostAt and
     * setJokyoRironCostAt. Like every monthly field it starts at BigDecimal.ZERO, so a fresh
     * instance counts as fully depreciated until a non-zero value is set.
     */
    protected BigDecimal jOKYO_RIRON_COST_2 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_RIRON_COST_3 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_RIRON_COST_4 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_RIRON_COST_5 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_RIRON_COST_6 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_RIRON_COST_7 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_RIRON_COST_8 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_RIRON_COST_9 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_RIRON_COST_10 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_RIRON_COST_11 = BigDecimal.ZERO;

    /**
     * Month 12 of the 理論簿価 series and the last field fullDepriciated checks; its loop runs from
     * index 1 through 12.
     */
    protected BigDecimal jOKYO_RIRON_COST_12 = BigDecimal.ZERO;

    /**
     * 資産経費計上(1～12月)
     */
    protected BigDecimal jOKYO_KEIJYO_COST_1 = BigDecimal.ZERO;

    /**
     * Month 2 of the 経費計上 series, reached through index 2 of getJokyoKeijyoCostAt and
     * setJokyoKeijyoCostAt; starts at zero, not null.
     */
    protected BigDecimal jOKYO_KEIJYO_COST_2 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_KEIJYO_COST_3 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_KEIJYO_COST_4 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_KEIJYO_COST_5 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_KEIJYO_COST_6 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_KEIJYO_COST_7 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_KEIJYO_COST_8 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_KEIJYO_COST_9 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_KEIJYO_COST_10 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_KEIJYO_COST_11 = BigDecimal.ZERO;

    /**
     * Month 12 of the 経費計上 series; no index above 12 is mapped, so month 13 never reaches a field.
     */
    protected BigDecimal jOKYO_KEIJYO_COST_12 = BigDecimal.ZERO;

    /**
     * 資産実績(1～12月)
     */
    protected BigDecimal jOKYO_JISSEKI_COST_1 = BigDecimal.ZERO;

    /**
     * Month 2 of the 実績 series, reached through index 2 of getJokyoJissekiCostAt and
     * setJokyoJissekiCostAt; starts at zero, not null.
     */
    protected BigDecimal jOKYO_JISSEKI_COST_2 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_JISSEKI_COST_3 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_JISSEKI_COST_4 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_JISSEKI_COST_5 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_JISSEKI_COST_6 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_JISSEKI_COST_7 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_JISSEKI_COST_8 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_JISSEKI_COST_9 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_JISSEKI_COST_10 = BigDecimal.ZERO;

    protected BigDecimal jOKYO_JISSEKI_COST_11 = BigDecimal.ZERO;

    /**
     * Month 12 of the 実績 series and the last field in the group of twelve.
     */
    protected BigDecimal jOKYO_JISSEKI_COST_12 = BigDecimal.ZERO;

    /**
     * 登録日
     */
    protected Date iNP_DATE = null;

    /**
     * 更新日
     */
    protected Date uPD_DATE = null;

    /**
     * プログラムID
     */
    protected String pRG_ID = null;

    /**
     * ユーザID
     */
    protected String uSR_ID = null;

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public FaJokyoDtl clone() {
        // Object.clone makes a field-by-field copy: BigDecimal, String and CurrencyType references
        // are shared, and so are the two Date objects, so changing a Date through one copy shows
        // up in the other.
        try {
            // The cast is needed because super.clone returns Object. This override narrows the
            // return type to FaJokyoDtl, so callers need no cast of their own.
            FaJokyoDtl clone = (FaJokyoDtl) super.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            // The checked CloneNotSupportedException is wrapped in the unchecked
            // TRuntimeException, which lets this override leave out a throws clause.
            throw new TRuntimeException(e);
        }
    }

    /**
     * @return aSSET_NO
     */
    public String getASSET_NO() {
        // Returns the stored reference as it is. It is null until setASSET_NO runs, because the
        // field starts at null.
        return aSSET_NO;
    }

    /**
     * @param asset_no セットする aSSET_NO
     */
    public void setASSET_NO(String asset_no) {
        // Stores the value with no check, so null or an empty string is kept as given.
        aSSET_NO = asset_no;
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
        aSSET_SUB_NO = asset_sub_no;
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
        aSSETKIND_CODE = assetkind_code;
    }

    /**
     * @return bOOK_NO
     */
    public int getBOOK_NO() {
        // bOOK_NO is a separate field from sWK_BOOK_NO. setCurType updates only sWK_BOOK_NO and
        // never changes this value.
        return bOOK_NO;
    }

    /**
     * @param book_no セットする bOOK_NO
     */
    public void setBOOK_NO(int book_no) {
        // Plain assignment; there is no range check against any 会計基準 code.
        bOOK_NO = book_no;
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
        cHARGE_DEP_CODE = charge_dep_code;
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
        dEP_CODE = dep_code;
    }

    /**
     * @return iNP_DATE
     */
    public Date getINP_DATE() {
        // Returns the same Date object that is stored, not a copy, so a caller that changes it
        // changes this entity.
        return iNP_DATE;
    }

    /**
     * @param inp_date セットする iNP_DATE
     */
    public void setINP_DATE(Date inp_date) {
        // Keeps the caller's Date reference. Later changes the caller makes to that Date appear
        // here, and in any clone made after this call.
        iNP_DATE = inp_date;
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
        kAI_CODE = kai_code;
    }

    /**
     * @return nENDO
     */
    public int getNENDO() {
        // Primitive int, so an unset year reads as 0, not null.
        return nENDO;
    }

    /**
     * @param nendo セットする nENDO
     */
    public void setNENDO(int nendo) {
        nENDO = nendo;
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
        pRG_ID = prg_id;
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
        // Same reference behaviour as setINP_DATE: the Date is stored, not copied.
        uPD_DATE = upd_date;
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
        uSR_ID = usr_id;
    }

    /**
     * @return jOKYO_JISSEKI_COST_1
     */
    public BigDecimal getJOKYO_JISSEKI_COST_1() {
        // Never null on a new instance; null only if a setter stored null.
        return jOKYO_JISSEKI_COST_1;
    }

    /**
     * @param jokyo_jisseki_cost_1 セットする jOKYO_JISSEKI_COST_1
     */
    public void setJOKYO_JISSEKI_COST_1(BigDecimal jokyo_jisseki_cost_1) {
        // Accepts null. For this series that affects only later readers, because fullDepriciated
        // reads only the 理論簿価 series.
        jOKYO_JISSEKI_COST_1 = jokyo_jisseki_cost_1;
    }

    /**
     * @return jOKYO_JISSEKI_COST_10
     */
    public BigDecimal getJOKYO_JISSEKI_COST_10() {
        return jOKYO_JISSEKI_COST_10;
    }

    /**
     * @param jokyo_jisseki_cost_10 セットする jOKYO_JISSEKI_COST_10
     */
    public void setJOKYO_JISSEKI_COST_10(BigDecimal jokyo_jisseki_cost_10) {
        jOKYO_JISSEKI_COST_10 = jokyo_jisseki_cost_10;
    }

    /**
     * @return jOKYO_JISSEKI_COST_11
     */
    public BigDecimal getJOKYO_JISSEKI_COST_11() {
        return jOKYO_JISSEKI_COST_11;
    }

    /**
     * @param jokyo_jisseki_cost_11 セットする jOKYO_JISSEKI_COST_11
     */
    public void setJOKYO_JISSEKI_COST_11(BigDecimal jokyo_jisseki_cost_11) {
        jOKYO_JISSEKI_COST_11 = jokyo_jisseki_cost_11;
    }

    /**
     * @return jOKYO_JISSEKI_COST_12
     */
    public BigDecimal getJOKYO_JISSEKI_COST_12() {
        return jOKYO_JISSEKI_COST_12;
    }

    /**
     * @param jokyo_jisseki_cost_12 セットする jOKYO_JISSEKI_COST_12
     */
    public void setJOKYO_JISSEKI_COST_12(BigDecimal jokyo_jisseki_cost_12) {
        jOKYO_JISSEKI_COST_12 = jokyo_jisseki_cost_12;
    }

    /**
     * @return jOKYO_JISSEKI_COST_2
     */
    public BigDecimal getJOKYO_JISSEKI_COST_2() {
        return jOKYO_JISSEKI_COST_2;
    }

    /**
     * @param jokyo_jisseki_cost_2 セットする jOKYO_JISSEKI_COST_2
     */
    public void setJOKYO_JISSEKI_COST_2(BigDecimal jokyo_jisseki_cost_2) {
        jOKYO_JISSEKI_COST_2 = jokyo_jisseki_cost_2;
    }

    /**
     * @return jOKYO_JISSEKI_COST_3
     */
    public BigDecimal getJOKYO_JISSEKI_COST_3() {
        return jOKYO_JISSEKI_COST_3;
    }

    /**
     * @param jokyo_jisseki_cost_3 セットする jOKYO_JISSEKI_COST_3
     */
    public void setJOKYO_JISSEKI_COST_3(BigDecimal jokyo_jisseki_cost_3) {
        jOKYO_JISSEKI_COST_3 = jokyo_jisseki_cost_3;
    }

    /**
     * @return jOKYO_JISSEKI_COST_4
     */
    public BigDecimal getJOKYO_JISSEKI_COST_4() {
        return jOKYO_JISSEKI_COST_4;
    }

    /**
     * @param jokyo_jisseki_cost_4 セットする jOKYO_JISSEKI_COST_4
     */
    public void setJOKYO_JISSEKI_COST_4(BigDecimal jokyo_jisseki_cost_4) {
        jOKYO_JISSEKI_COST_4 = jokyo_jisseki_cost_4;
    }

    /**
     * @return jOKYO_JISSEKI_COST_5
     */
    public BigDecimal getJOKYO_JISSEKI_COST_5() {
        return jOKYO_JISSEKI_COST_5;
    }

    /**
     * @param jokyo_jisseki_cost_5 セットする jOKYO_JISSEKI_COST_5
     */
    public void setJOKYO_JISSEKI_COST_5(BigDecimal jokyo_jisseki_cost_5) {
        jOKYO_JISSEKI_COST_5 = jokyo_jisseki_cost_5;
    }

    /**
     * @return jOKYO_JISSEKI_COST_6
     */
    public BigDecimal getJOKYO_JISSEKI_COST_6() {
        return jOKYO_JISSEKI_COST_6;
    }

    /**
     * @param jokyo_jisseki_cost_6 セットする jOKYO_JISSEKI_COST_6
     */
    public void setJOKYO_JISSEKI_COST_6(BigDecimal jokyo_jisseki_cost_6) {
        jOKYO_JISSEKI_COST_6 = jokyo_jisseki_cost_6;
    }

    /**
     * @return jOKYO_JISSEKI_COST_7
     */
    public BigDecimal getJOKYO_JISSEKI_COST_7() {
        return jOKYO_JISSEKI_COST_7;
    }

    /**
     * @param jokyo_jisseki_cost_7 セットする jOKYO_JISSEKI_COST_7
     */
    public void setJOKYO_JISSEKI_COST_7(BigDecimal jokyo_jisseki_cost_7) {
        jOKYO_JISSEKI_COST_7 = jokyo_jisseki_cost_7;
    }

    /**
     * @return jOKYO_JISSEKI_COST_8
     */
    public BigDecimal getJOKYO_JISSEKI_COST_8() {
        return jOKYO_JISSEKI_COST_8;
    }

    /**
     * @param jokyo_jisseki_cost_8 セットする jOKYO_JISSEKI_COST_8
     */
    public void setJOKYO_JISSEKI_COST_8(BigDecimal jokyo_jisseki_cost_8) {
        jOKYO_JISSEKI_COST_8 = jokyo_jisseki_cost_8;
    }

    /**
     * @return jOKYO_JISSEKI_COST_9
     */
    public BigDecimal getJOKYO_JISSEKI_COST_9() {
        return jOKYO_JISSEKI_COST_9;
    }

    /**
     * @param jokyo_jisseki_cost_9 セットする jOKYO_JISSEKI_COST_9
     */
    public void setJOKYO_JISSEKI_COST_9(BigDecimal jokyo_jisseki_cost_9) {
        jOKYO_JISSEKI_COST_9 = jokyo_jisseki_cost_9;
    }

    /**
     * @return jOKYO_KEIJYO_COST_1
     */
    public BigDecimal getJOKYO_KEIJYO_COST_1() {
        return jOKYO_KEIJYO_COST_1;
    }

    /**
     * @param jokyo_keijyo_cost_1 セットする jOKYO_KEIJYO_COST_1
     */
    public void setJOKYO_KEIJYO_COST_1(BigDecimal jokyo_keijyo_cost_1) {
        // Accepts null without a check. getJokyoKeijyoCostAt(1) then returns null, which looks the
        // same as the out-of-range result.
        jOKYO_KEIJYO_COST_1 = jokyo_keijyo_cost_1;
    }

    /**
     * @return jOKYO_KEIJYO_COST_10
     */
    public BigDecimal getJOKYO_KEIJYO_COST_10() {
        return jOKYO_KEIJYO_COST_10;
    }

    /**
     * @param jokyo_keijyo_cost_10 セットする jOKYO_KEIJYO_COST_10
     */
    public void setJOKYO_KEIJYO_COST_10(BigDecimal jokyo_keijyo_cost_10) {
        jOKYO_KEIJYO_COST_10 = jokyo_keijyo_cost_10;
    }

    /**
     * @return jOKYO_KEIJYO_COST_11
     */
    public BigDecimal getJOKYO_KEIJYO_COST_11() {
        return jOKYO_KEIJYO_COST_11;
    }

    /**
     * @param jokyo_keijyo_cost_11 セットする jOKYO_KEIJYO_COST_11
     */
    public void setJOKYO_KEIJYO_COST_11(BigDecimal jokyo_keijyo_cost_11) {
        jOKYO_KEIJYO_COST_11 = jokyo_keijyo_cost_11;
    }

    /**
     * @return jOKYO_KEIJYO_COST_12
     */
    public BigDecimal getJOKYO_KEIJYO_COST_12() {
        return jOKYO_KEIJYO_COST_12;
    }

    /**
     * @param jokyo_keijyo_cost_12 セットする jOKYO_KEIJYO_COST_12
     */
    public void setJOKYO_KEIJYO_COST_12(BigDecimal jokyo_keijyo_cost_12) {
        jOKYO_KEIJYO_COST_12 = jokyo_keijyo_cost_12;
    }

    /**
     * @return jOKYO_KEIJYO_COST_2
     */
    public BigDecimal getJOKYO_KEIJYO_COST_2() {
        return jOKYO_KEIJYO_COST_2;
    }

    /**
     * @param jokyo_keijyo_cost_2 セットする jOKYO_KEIJYO_COST_2
     */
    public void setJOKYO_KEIJYO_COST_2(BigDecimal jokyo_keijyo_cost_2) {
        jOKYO_KEIJYO_COST_2 = jokyo_keijyo_cost_2;
    }

    /**
     * @return jOKYO_KEIJYO_COST_3
     */
    public BigDecimal getJOKYO_KEIJYO_COST_3() {
        return jOKYO_KEIJYO_COST_3;
    }

    /**
     * @param jokyo_keijyo_cost_3 セットする jOKYO_KEIJYO_COST_3
     */
    public void setJOKYO_KEIJYO_COST_3(BigDecimal jokyo_keijyo_cost_3) {
        jOKYO_KEIJYO_COST_3 = jokyo_keijyo_cost_3;
    }

    /**
     * @return jOKYO_KEIJYO_COST_4
     */
    public BigDecimal getJOKYO_KEIJYO_COST_4() {
        return jOKYO_KEIJYO_COST_4;
    }

    /**
     * @param jokyo_keijyo_cost_4 セットする jOKYO_KEIJYO_COST_4
     */
    public void setJOKYO_KEIJYO_COST_4(BigDecimal jokyo_keijyo_cost_4) {
        jOKYO_KEIJYO_COST_4 = jokyo_keijyo_cost_4;
    }

    /**
     * @return jOKYO_KEIJYO_COST_5
     */
    public BigDecimal getJOKYO_KEIJYO_COST_5() {
        return jOKYO_KEIJYO_COST_5;
    }

    /**
     * @param jokyo_keijyo_cost_5 セットする jOKYO_KEIJYO_COST_5
     */
    public void setJOKYO_KEIJYO_COST_5(BigDecimal jokyo_keijyo_cost_5) {
        jOKYO_KEIJYO_COST_5 = jokyo_keijyo_cost_5;
    }

    /**
     * @return jOKYO_KEIJYO_COST_6
     */
    public BigDecimal getJOKYO_KEIJYO_COST_6() {
        return jOKYO_KEIJYO_COST_6;
    }

    /**
     * @param jokyo_keijyo_cost_6 セットする jOKYO_KEIJYO_COST_6
     */
    public void setJOKYO_KEIJYO_COST_6(BigDecimal jokyo_keijyo_cost_6) {
        jOKYO_KEIJYO_COST_6 = jokyo_keijyo_cost_6;
    }

    /**
     * @return jOKYO_KEIJYO_COST_7
     */
    public BigDecimal getJOKYO_KEIJYO_COST_7() {
        return jOKYO_KEIJYO_COST_7;
    }

    /**
     * @param jokyo_keijyo_cost_7 セットする jOKYO_KEIJYO_COST_7
     */
    public void setJOKYO_KEIJYO_COST_7(BigDecimal jokyo_keijyo_cost_7) {
        jOKYO_KEIJYO_COST_7 = jokyo_keijyo_cost_7;
    }

    /**
     * @return jOKYO_KEIJYO_COST_8
     */
    public BigDecimal getJOKYO_KEIJYO_COST_8() {
        return jOKYO_KEIJYO_COST_8;
    }

    /**
     * @param jokyo_keijyo_cost_8 セットする jOKYO_KEIJYO_COST_8
     */
    public void setJOKYO_KEIJYO_COST_8(BigDecimal jokyo_keijyo_cost_8) {
        jOKYO_KEIJYO_COST_8 = jokyo_keijyo_cost_8;
    }

    /**
     * @return jOKYO_KEIJYO_COST_9
     */
    public BigDecimal getJOKYO_KEIJYO_COST_9() {
        return jOKYO_KEIJYO_COST_9;
    }

    /**
     * @param jokyo_keijyo_cost_9 セットする jOKYO_KEIJYO_COST_9
     */
    public void setJOKYO_KEIJYO_COST_9(BigDecimal jokyo_keijyo_cost_9) {
        jOKYO_KEIJYO_COST_9 = jokyo_keijyo_cost_9;
    }

    /**
     * @return jOKYO_RIRON_COST_1
     */
    public BigDecimal getJOKYO_RIRON_COST_1() {
        // Read by fullDepriciated through getJokyoRironCostAt(1), which calls compareTo on the
        // result.
        return jOKYO_RIRON_COST_1;
    }

    /**
     * @param jokyo_riron_cost_1 セットする jOKYO_RIRON_COST_1
     */
    public void setJOKYO_RIRON_COST_1(BigDecimal jokyo_riron_cost_1) {
        // Storing null here makes a later fullDepriciated call throw NullPointerException when it
        // reaches month 1, because it calls compareTo on the returned value.
        jOKYO_RIRON_COST_1 = jokyo_riron_cost_1;
    }

    /**
     * @return jOKYO_RIRON_COST_10
     */
    public BigDecimal getJOKYO_RIRON_COST_10() {
        return jOKYO_RIRON_COST_10;
    }

    /**
     * @param jokyo_riron_cost_10 セットする jOKYO_RIRON_COST_10
     */
    public void setJOKYO_RIRON_COST_10(BigDecimal jokyo_riron_cost_10) {
        jOKYO_RIRON_COST_10 = jokyo_riron_cost_10;
    }

    /**
     * @return jOKYO_RIRON_COST_11
     */
    public BigDecimal getJOKYO_RIRON_COST_11() {
        return jOKYO_RIRON_COST_11;
    }

    /**
     * @param jokyo_riron_cost_11 セットする jOKYO_RIRON_COST_11
     */
    public void setJOKYO_RIRON_COST_11(BigDecimal jokyo_riron_cost_11) {
        jOKYO_RIRON_COST_11 = jokyo_riron_cost_11;
    }

    /**
     * @return jOKYO_RIRON_COST_12
     */
    public BigDecimal getJOKYO_RIRON_COST_12() {
        return jOKYO_RIRON_COST_12;
    }

    /**
     * @param jokyo_riron_cost_12 セットする jOKYO_RIRON_COST_12
     */
    public void setJOKYO_RIRON_COST_12(BigDecimal jokyo_riron_cost_12) {
        jOKYO_RIRON_COST_12 = jokyo_riron_cost_12;
    }

    /**
     * @return jOKYO_RIRON_COST_2
     */
    public BigDecimal getJOKYO_RIRON_COST_2() {
        return jOKYO_RIRON_COST_2;
    }

    /**
     * @param jokyo_riron_cost_2 セットする jOKYO_RIRON_COST_2
     */
    public void setJOKYO_RIRON_COST_2(BigDecimal jokyo_riron_cost_2) {
        jOKYO_RIRON_COST_2 = jokyo_riron_cost_2;
    }

    /**
     * @return jOKYO_RIRON_COST_3
     */
    public BigDecimal getJOKYO_RIRON_COST_3() {
        return jOKYO_RIRON_COST_3;
    }

    /**
     * @param jokyo_riron_cost_3 セットする jOKYO_RIRON_COST_3
     */
    public void setJOKYO_RIRON_COST_3(BigDecimal jokyo_riron_cost_3) {
        jOKYO_RIRON_COST_3 = jokyo_riron_cost_3;
    }

    /**
     * @return jOKYO_RIRON_COST_4
     */
    public BigDecimal getJOKYO_RIRON_COST_4() {
        return jOKYO_RIRON_COST_4;
    }

    /**
     * @param jokyo_riron_cost_4 セットする jOKYO_RIRON_COST_4
     */
    public void setJOKYO_RIRON_COST_4(BigDecimal jokyo_riron_cost_4) {
        jOKYO_RIRON_COST_4 = jokyo_riron_cost_4;
    }

    /**
     * @return jOKYO_RIRON_COST_5
     */
    public BigDecimal getJOKYO_RIRON_COST_5() {
        return jOKYO_RIRON_COST_5;
    }

    /**
     * @param jokyo_riron_cost_5 セットする jOKYO_RIRON_COST_5
     */
    public void setJOKYO_RIRON_COST_5(BigDecimal jokyo_riron_cost_5) {
        jOKYO_RIRON_COST_5 = jokyo_riron_cost_5;
    }

    /**
     * @return jOKYO_RIRON_COST_6
     */
    public BigDecimal getJOKYO_RIRON_COST_6() {
        return jOKYO_RIRON_COST_6;
    }

    /**
     * @param jokyo_riron_cost_6 セットする jOKYO_RIRON_COST_6
     */
    public void setJOKYO_RIRON_COST_6(BigDecimal jokyo_riron_cost_6) {
        jOKYO_RIRON_COST_6 = jokyo_riron_cost_6;
    }

    /**
     * @return jOKYO_RIRON_COST_7
     */
    public BigDecimal getJOKYO_RIRON_COST_7() {
        return jOKYO_RIRON_COST_7;
    }

    /**
     * @param jokyo_riron_cost_7 セットする jOKYO_RIRON_COST_7
     */
    public void setJOKYO_RIRON_COST_7(BigDecimal jokyo_riron_cost_7) {
        jOKYO_RIRON_COST_7 = jokyo_riron_cost_7;
    }

    /**
     * @return jOKYO_RIRON_COST_8
     */
    public BigDecimal getJOKYO_RIRON_COST_8() {
        return jOKYO_RIRON_COST_8;
    }

    /**
     * @param jokyo_riron_cost_8 セットする jOKYO_RIRON_COST_8
     */
    public void setJOKYO_RIRON_COST_8(BigDecimal jokyo_riron_cost_8) {
        jOKYO_RIRON_COST_8 = jokyo_riron_cost_8;
    }

    /**
     * @return jOKYO_RIRON_COST_9
     */
    public BigDecimal getJOKYO_RIRON_COST_9() {
        return jOKYO_RIRON_COST_9;
    }

    /**
     * @param jokyo_riron_cost_9 セットする jOKYO_RIRON_COST_9
     */
    public void setJOKYO_RIRON_COST_9(BigDecimal jokyo_riron_cost_9) {
        jOKYO_RIRON_COST_9 = jokyo_riron_cost_9;
    }

    /**
     * 指定月度(1～12)の資産理論簿価を設定する。範囲外の月度は無視する。
     *
     * @param tukido 月度
     * @param value 値
     */
    public void setJokyoRironCostAt(int tukido, BigDecimal value) {
        // Each test is a separate if, not else-if. A month number can equal only one constant, so
        // at most one setter runs. Values such as 0, 13 or -1 match none, and the call returns
        // without any effect or error.
        if (tukido == 1) {
            // Goes through the public setter, not the field, so a subclass that overrides
            // setJOKYO_RIRON_COST_1 is also used by the indexed path.
            setJOKYO_RIRON_COST_1(value);
        }
        if (tukido == 2) {
            setJOKYO_RIRON_COST_2(value);
        }
        if (tukido == 3) {
            setJOKYO_RIRON_COST_3(value);
        }
        if (tukido == 4) {
            setJOKYO_RIRON_COST_4(value);
        }
        if (tukido == 5) {
            setJOKYO_RIRON_COST_5(value);
        }
        if (tukido == 6) {
            setJOKYO_RIRON_COST_6(value);
        }
        if (tukido == 7) {
            setJOKYO_RIRON_COST_7(value);
        }
        if (tukido == 8) {
            setJOKYO_RIRON_COST_8(value);
        }
        if (tukido == 9) {
            setJOKYO_RIRON_COST_9(value);
        }
        if (tukido == 10) {
            setJOKYO_RIRON_COST_10(value);
        }
        if (tukido == 11) {
            setJOKYO_RIRON_COST_11(value);
        }
        if (tukido == 12) {
            // Index 12 is the top of the range. Example: setJokyoRironCostAt(12, x) stores x in
            // jOKYO_RIRON_COST_12, while setJokyoRironCostAt(13, x) changes nothing.
            setJOKYO_RIRON_COST_12(value);
        }
    }

    /**
     * 指定月度(1～12)の資産理論簿価を返す。
     *
     * @param tukido 月度
     * @return 値。範囲外の月度はnull
     */
    public BigDecimal getJokyoRironCostAt(int tukido) {
        // Returns on the first matching month. Each check calls the matching getter, so a subclass
        // override of a single-month getter also applies here.
        if (tukido == 1) {
            return getJOKYO_RIRON_COST_1();
        }
        if (tukido == 2) {
            return getJOKYO_RIRON_COST_2();
        }
        if (tukido == 3) {
            return getJOKYO_RIRON_COST_3();
        }
        if (tukido == 4) {
            return getJOKYO_RIRON_COST_4();
        }
        if (tukido == 5) {
            return getJOKYO_RIRON_COST_5();
        }
        if (tukido == 6) {
            return getJOKYO_RIRON_COST_6();
        }
        if (tukido == 7) {
            return getJOKYO_RIRON_COST_7();
        }
        if (tukido == 8) {
            return getJOKYO_RIRON_COST_8();
        }
        if (tukido == 9) {
            return getJOKYO_RIRON_COST_9();
        }
        if (tukido == 10) {
            return getJOKYO_RIRON_COST_10();
        }
        if (tukido == 11) {
            return getJOKYO_RIRON_COST_11();
        }
        if (tukido == 12) {
            return getJOKYO_RIRON_COST_12();
        }
        // Out-of-range months return null, the same result as an in-range month whose field was
        // set to null. Callers cannot tell the two apart, and calling compareTo on either result
        // throws NullPointerException.
        return null;
    }

    /**
     * 指定月度(1～12)の資産経費計上を設定する。範囲外の月度は無視する。
     *
     * @param tukido 月度
     * @param value 値
     */
    public void setJokyoKeijyoCostAt(int tukido, BigDecimal value) {
        // Same dispatch as setJokyoRironCostAt, for the 経費計上 series: one independent if per month.
        // Any value outside 1 to 12 is silently ignored.
        if (tukido == 1) {
            setJOKYO_KEIJYO_COST_1(value);
        }
        if (tukido == 2) {
            setJOKYO_KEIJYO_COST_2(value);
        }
        if (tukido == 3) {
            setJOKYO_KEIJYO_COST_3(value);
        }
        if (tukido == 4) {
            setJOKYO_KEIJYO_COST_4(value);
        }
        if (tukido == 5) {
            setJOKYO_KEIJYO_COST_5(value);
        }
        if (tukido == 6) {
            setJOKYO_KEIJYO_COST_6(value);
        }
        if (tukido == 7) {
            setJOKYO_KEIJYO_COST_7(value);
        }
        if (tukido == 8) {
            setJOKYO_KEIJYO_COST_8(value);
        }
        if (tukido == 9) {
            setJOKYO_KEIJYO_COST_9(value);
        }
        if (tukido == 10) {
            setJOKYO_KEIJYO_COST_10(value);
        }
        if (tukido == 11) {
            setJOKYO_KEIJYO_COST_11(value);
        }
        if (tukido == 12) {
            // Example: setJokyoKeijyoCostAt(7, v) matches only the tukido == 7 test and stores v
            // in jOKYO_KEIJYO_COST_7; the other eleven fields are untouched.
            setJOKYO_KEIJYO_COST_12(value);
        }
    }

    /**
     * 指定月度(1～12)の資産経費計上を返す。
     *
     * @param tukido 月度
     * @return 値。範囲外の月度はnull
     */
    public BigDecimal getJokyoKeijyoCostAt(int tukido) {
        // Mirrors setJokyoKeijyoCostAt, so a value written at month n can be read back at month n
        // for n from 1 to 12.
        if (tukido == 1) {
            return getJOKYO_KEIJYO_COST_1();
        }
        if (tukido == 2) {
            return getJOKYO_KEIJYO_COST_2();
        }
        if (tukido == 3) {
            return getJOKYO_KEIJYO_COST_3();
        }
        if (tukido == 4) {
            return getJOKYO_KEIJYO_COST_4();
        }
        if (tukido == 5) {
            return getJOKYO_KEIJYO_COST_5();
        }
        if (tukido == 6) {
            return getJOKYO_KEIJYO_COST_6();
        }
        if (tukido == 7) {
            return getJOKYO_KEIJYO_COST_7();
        }
        if (tukido == 8) {
            return getJOKYO_KEIJYO_COST_8();
        }
        if (tukido == 9) {
            return getJOKYO_KEIJYO_COST_9();
        }
        if (tukido == 10) {
            return getJOKYO_KEIJYO_COST_10();
        }
        if (tukido == 11) {
            return getJOKYO_KEIJYO_COST_11();
        }
        if (tukido == 12) {
            return getJOKYO_KEIJYO_COST_12();
        }

        // Reached only when tukido is outside 1 to 12, for example 0 or 13.
        return null;
    }

    /**
     * 指定月度(1～12)の資産実績を設定する。範囲外の月度は無視する。
     *
     * @param tukido 月度
     * @param value 値
     */
    public void setJokyoJissekiCostAt(int tukido, BigDecimal value) {
        // Same dispatch for the 実績 series. Nothing checks or changes the value, and null is stored
        // if given.
        if (tukido == 1) {
            setJOKYO_JISSEKI_COST_1(value);
        }
        if (tukido == 2) {
            setJOKYO_JISSEKI_COST_2(value);
        }
        if (tukido == 3) {
            setJOKYO_JISSEKI_COST_3(value);
        }
        if (tukido == 4) {
            setJOKYO_JISSEKI_COST_4(value);
        }
        if (tukido == 5) {
            setJOKYO_JISSEKI_COST_5(value);
        }
        if (tukido == 6) {
            setJOKYO_JISSEKI_COST_6(value);
        }
        if (tukido == 7) {
            setJOKYO_JISSEKI_COST_7(value);
        }
        if (tukido == 8) {
            setJOKYO_JISSEKI_COST_8(value);
        }
        if (tukido == 9) {
            setJOKYO_JISSEKI_COST_9(value);
        }
        if (tukido == 10) {
            setJOKYO_JISSEKI_COST_10(value);
        }
        if (tukido == 11) {
            setJOKYO_JISSEKI_COST_11(value);
        }
        if (tukido == 12) {
            // Month 12 is the last mapped index; larger values fall through every test and do
            // nothing.
            setJOKYO_JISSEKI_COST_12(value);
        }
    }

    /**
     * 指定月度(1～12)の資産実績を返す。
     *
     * @param tukido 月度
     * @return 値。範囲外の月度はnull
     */
    public BigDecimal getJokyoJissekiCostAt(int tukido) {
        // Mirrors setJokyoJissekiCostAt index for index. Each matching branch returns at once, so
        // later tests are not evaluated.
        if (tukido == 1) {
            return getJOKYO_JISSEKI_COST_1();
        }
        if (tukido == 2) {
            return getJOKYO_JISSEKI_COST_2();
        }
        if (tukido == 3) {
            return getJOKYO_JISSEKI_COST_3();
        }
        if (tukido == 4) {
            return getJOKYO_JISSEKI_COST_4();
        }
        if (tukido == 5) {
            return getJOKYO_JISSEKI_COST_5();
        }
        if (tukido == 6) {
            return getJOKYO_JISSEKI_COST_6();
        }
        if (tukido == 7) {
            return getJOKYO_JISSEKI_COST_7();
        }
        if (tukido == 8) {
            return getJOKYO_JISSEKI_COST_8();
        }
        if (tukido == 9) {
            return getJOKYO_JISSEKI_COST_9();
        }
        if (tukido == 10) {
            return getJOKYO_JISSEKI_COST_10();
        }
        if (tukido == 11) {
            return getJOKYO_JISSEKI_COST_11();
        }
        if (tukido == 12) {
            return getJOKYO_JISSEKI_COST_12();
        }

        // Null here means the month was outside 1 to 12, or that the field itself held null.
        return null;
    }

    /**
     * @return curType
     */
    public CurrencyType getCurType() {
        // Null until setCurType runs. Calling setSWK_BOOK_NO does not set it.
        return curType;
    }

    /**
     * @param curType セットする curType
     */
    public void setCurType(CurrencyType curType) {
        // The field is assigned before the next line reads it. A null argument is therefore
        // stored, and then the next line throws NullPointerException, which leaves sWK_BOOK_NO at
        // its old value.
        this.curType = curType;
        // Copies the currency's value into sWK_BOOK_NO so the two fields agree. Example: a
        // CurrencyType whose value is 2 makes getSWK_BOOK_NO return 2. Calling setSWK_BOOK_NO
        // afterwards overrides this, and then the two fields can disagree.
        this.sWK_BOOK_NO = curType.value;
    }

    /**
     * @return sWK_BOOK_NO
     */
    public int getSWK_BOOK_NO() {
        // Starts at 0. It reflects whichever of setCurType or setSWK_BOOK_NO ran last.
        return sWK_BOOK_NO;
    }

    /**
     * @param swk_book_no セットする sWK_BOOK_NO
     */
    public void setSWK_BOOK_NO(int swk_book_no) {
        // Writes only the number; curType keeps whatever it held before.
        sWK_BOOK_NO = swk_book_no;
    }

    /**
     * 償却済みか
     *
     * @return true:償却済み
     */
    public boolean fullDepriciated() {

        // Starts at true so that the loop below can only switch it off. The result is true only if
        // every month compares equal to zero.
        boolean fullDepriciated = true;
        // Covers months 1 through 12 inclusive, which is the full range getJokyoRironCostAt maps
        // to fields. Because the loop stays inside that range, the getter never returns the
        // out-of-range null.
        for (int i = 1; i <= 12; i++) {
            // The non-short-circuit &= evaluates all twelve months even after a non-zero one is
            // found, so a null stored in any month throws NullPointerException. compareTo ignores
            // scale, so 0.00 counts as zero. Example: months 1 to 11 at 0 and month 12 at 1500
            // give true for eleven steps and then false.
            fullDepriciated &= getJokyoRironCostAt(i).compareTo(BigDecimal.ZERO) == 0;
        }

        // Reports only the 理論簿価 series; the 経費計上 and 実績 amounts have no effect on the result.
        return fullDepriciated;
    }

}
