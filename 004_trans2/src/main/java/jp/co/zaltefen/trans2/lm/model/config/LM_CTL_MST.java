/*
 * Holds one company's loan-management settings as LmInfoManagerImpl reads them from and writes
 * them to the LM_CTL_MST table: a company code, six on/off flags and two enum settings. The flags
 * start false and the enums start null, so a bean built when no row exists keeps those values.
 * LmInfoManagerImpl.entry reads the value of both enums, so both must be set before the bean is
 * saved.
 */
package jp.co.zaltefen.trans2.lm.model.config;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;

/**
 * 借入金管理マスタ
 */
public class LM_CTL_MST extends TransferBase {

    /** 会社コード */
    protected String kAI_CODE;

    /** 借入金実行申請 */
    protected boolean lm_KNR_KBN_1 = false;

    /** 貸付金実行申請 */
    protected boolean lm_KNR_KBN_2 = false;

    /** リース債務実行申請 */
    protected boolean lm_KNR_KBN_3 = false;

    /** 利息仕訳申請 */
    protected boolean lm_KNR_KBN_4 = false;

    /** 期末振替伝票起票申請 */
    protected boolean lm_KNR_KBN_5 = false;

    /** 原資金等戻し仕訳作成申請 */
    protected boolean lm_KNR_KBN_6 = false;

    /** 決済利息端数区分 */
    protected ExchangeFraction settlementInterestFraction = null;

    /** 決済基準日タイプ */
    protected SettlementBaseDateType settlementBaseDateType = null;

    /**
     * @return 会社コード
     */
    public String getKAI_CODE() {
        // This stays null on a new bean until setKAI_CODE is called, because only the setter
        // passes the value through Util.avoidNull.
        return kAI_CODE;
    }

    /**
     * @param kai_code 会社コード
     */
    public void setKAI_CODE(String kai_code) {
        // The argument goes through Util.avoidNull before it is stored, so the getter returns that
        // result rather than the raw argument.
        this.kAI_CODE = Util.avoidNull(kai_code);
    }

    /**
     * @param lm_knr_kbn_1 借入金実行申請
     */
    public void setLM_KNR_KBN_1(boolean lm_knr_kbn_1) {
        // LmInfoManagerImpl stores each of the six flags as 1 or 0 and reads a flag back as true
        // only when the stored value is 1.
        this.lm_KNR_KBN_1 = lm_knr_kbn_1;
    }

    /**
     * @return 借入金実行申請
     */
    public boolean isLM_KNR_KBN_1() {
        return lm_KNR_KBN_1;
    }

    /**
     * @return 貸付金実行申請
     */
    public boolean isLM_KNR_KBN_2() {
        return lm_KNR_KBN_2;
    }

    /**
     * @param lm_knr_kbn_2 貸付金実行申請
     */
    public void setLM_KNR_KBN_2(boolean lm_knr_kbn_2) {
        this.lm_KNR_KBN_2 = lm_knr_kbn_2;
    }

    /**
     * @return リース債務実行申請
     */
    public boolean isLM_KNR_KBN_3() {
        return lm_KNR_KBN_3;
    }

    /**
     * @param lm_knr_kbn_3 リース債務実行申請
     */
    public void setLM_KNR_KBN_3(boolean lm_knr_kbn_3) {
        this.lm_KNR_KBN_3 = lm_knr_kbn_3;
    }

    /**
     * @return 利息仕訳申請
     */
    public boolean isLM_KNR_KBN_4() {
        return lm_KNR_KBN_4;
    }

    /**
     * @param lm_knr_kbn_4 利息仕訳申請
     */
    public void setLM_KNR_KBN_4(boolean lm_knr_kbn_4) {
        this.lm_KNR_KBN_4 = lm_knr_kbn_4;
    }

    /**
     * @return 期末振替伝票起票申請
     */
    public boolean isLM_KNR_KBN_5() {
        return lm_KNR_KBN_5;
    }

    /**
     * @param lm_knr_kbn_5 期末振替伝票起票申請
     */
    public void setLM_KNR_KBN_5(boolean lm_knr_kbn_5) {
        this.lm_KNR_KBN_5 = lm_knr_kbn_5;
    }

    /**
     * @return 原資金等戻し仕訳作成申請
     */
    public boolean isLM_KNR_KBN_6() {
        return lm_KNR_KBN_6;
    }

    /**
     * @param lm_knr_kbn_6 原資金等戻し仕訳作成申請
     */
    public void setLM_KNR_KBN_6(boolean lm_knr_kbn_6) {
        this.lm_KNR_KBN_6 = lm_knr_kbn_6;
    }

    /**
     * @return settlementBaseDateType 決済基準日タイプ
     */
    public SettlementBaseDateType getSettlementBaseDateType() {
        // This is null unless set. LmInfoManagerImpl.entry writes its value field to the
        // LM_STD_DAY column.
        return settlementBaseDateType;
    }

    /**
     * @param settlementBaseDateType セットする settlementBaseDateType
     */
    public void setSettlementBaseDateType(SettlementBaseDateType settlementBaseDateType) {
        this.settlementBaseDateType = settlementBaseDateType;
    }

    /**
     * @return 決済利息端数区分
     */
    public ExchangeFraction getSettlementInterestFraction() {
        // This is null unless set. LmInfoManagerImpl.entry writes its value field to
        // LM_PRE_ACC_FRACTION, and mapping rebuilds the enum with
        // ExchangeFraction.getExchangeFraction.
        return settlementInterestFraction;
    }

    /**
     * @param settlementInterestFraction 決済利息端数区分
     */
    public void setSettlementInterestFraction(ExchangeFraction settlementInterestFraction) {
        this.settlementInterestFraction = settlementInterestFraction;
    }
}
