package jp.co.zaltefen.trans2.lm.ui;

import java.math.BigDecimal;
import java.util.ArrayList;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * 借入情報登録パネルのコントローラ
 */
public class LM0010LoanPayableRegPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {

    /** 元画面 */
    protected LM0010LoanPayableRegPanel panel;

    /**
     * Read once when the controller is created. The clear methods reset the currency field to this
     * code rather than to an empty value.
     */
    protected String baseCurrencyCode = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode();

    /**
     * 入力項目をヘッダ情報として取得する（借入金（スワップ元））
     */
    protected void getSwapBHeaderData() {
        // Builds a fresh swap-source header from the swap-source tab each time it is called. The
        // argument 2 passed to the get...Kbn helpers matches LMH_CAPITAL_KBN here, and
        // clearSwapBHeader resets the same helpers with 2. The principal-method block near the end
        // must stay after the interest fields are filled, because it overwrites them. Moving it
        // earlier would let the interest-panel values win.
        LM_LOAN_HDR hd = new LM_LOAN_HDR();

        // シミュレーション
        hd.setSIMULATION_KBN(getSimulation());
        // 会社コード
        hd.setKAI_CODE(TClientLoginInfo.getInstance().getCompanyCode());
        // 資金区分
        hd.setLMH_CAPITAL_KBN(2);
        // 借入No.
        hd.setLMH_KARI_NO(panel.ctrlBorrowingNo.getValue());
        // 管理番号
        hd.setLMH_KNR_NO(panel.ctrlManagementNumber.getValue());
        // 借換有無
        hd.setLMH_ROLL_KBN(getRollOver());
        // The former borrowing number is copied only when rollover is 1. For any other value the
        // field's text is ignored, even if the user typed something.
        if (getRollOver() == 1) {
            // 元借入No.
            hd.setLMH_MOTO_NO(panel.ctrlFormerBorrowedMoneyNumber.getValue());
        }
        // 摘要
        hd.setLMH_TEK(panel.ctrlOutLine.getValue());
        // スワップ区分
        hd.setLMH_SWAP_KBN(getSwapKbn());
        // 借入先コード
        hd.setLMH_TRI_CODE(Util.avoidNull(this.panel.ctrSwapBorrowedMoneyBorrowingCustomer.code.getValue()));
        // 目的コード
        hd.setLMH_USE_CODE(Util.avoidNull(this.panel.ctrlSwapBorrowedMoenyPurpose.code.getValue()));
        // 口座コード
        hd.setLMH_KOZA_CODE(Util.avoidNull(this.panel.ctrlSwapBorrowedMoneyBankAccount.code.getValue()));
        // 振当部門
        hd.setLMH_BMN_CODE(Util.avoidNull(this.panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.code.getValue()));
        // 借入日
        hd.setLMH_KARI_DATE(this.panel.dtSwapBorrowedMoneyBorrowedMoneyday.getValue());
        // 銀行休日指定基準
        hd.setLMH_BNK_KBN(getBankHolidayKbn(2));
        // 返済日自動調整
        hd.setLMH_BLN_KBN(getBalloonKbn(2));
        // 担保指定
        hd.setLM_TANPO_KBN(getSecurityKbn(2));

        // 通貨コード
        hd.setLMH_CUR_CODE(this.panel.ctrlSwapBExchange.getCurrencyField().getValue());
        // レート
        hd.setLMH_CUR_RATE(this.panel.ctrlSwapBExchange.getNumRate().getBigDecimalValue());
        // ベースレート
        hd.setLMH_CUR_RATE_S(this.panel.ctrlSwapBExchange.getRateField().getBigDecimalValue());
        // 入力金額
        hd.setLMH_IN_KIN(this.panel.ctrlSwapBExchange.getNumInputAmount().getBigDecimalValue());
        // 金額
        hd.setLMH_KIN(this.panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().getBigDecimalValue());

        // 利息率
        hd.setLMH_RATE(panel.ctrlSwapBorrowedMoneyInterest.getBigDecimalValue());
        // キーレート区分
        hd.setLM_KEY_RATE_KBN(Util.avoidNullAsInt(panel.ctrlSwapBorrowedMoneyKeyRateDivision.getSelectedItemValue()));
        // 利息レートサフィックス
        hd.setLMH_INTEREST_RATE_KBN(getInterestKbn(2));
        // 計算サフィックス
        hd.setLMH_CALC_KBN(getInterestCalKbn(2));
        // 年日数サフィックス
        hd.setLMH_BASE_DAY(getYearsKbn(2));
        // 端数処理サフィックス
        hd.setLMH_FRACTION(getFractionKbn(2));
        // レート条件区分
        hd.setLMH_INT_CON(getRateCondition(2));

        // 管理1
        if (ctl.isLM_KNR_KBN_1()) {
            // Each management code is copied only when the matching company setting on ctl is on.
            // Disabled slots are left as the fresh header has them, not set from the screen. This
            // applies to slots 1 to 6.
            hd.setLMH_KNR_CODE_1(Util.avoidNull(this.panel.ctrlSwapBorrowedMoneyManagement1Code.code.getValue()));
        }
        // 管理2
        if (ctl.isLM_KNR_KBN_2()) {
            // Copied only while management slot 2 is enabled.
            hd.setLMH_KNR_CODE_2(Util.avoidNull(this.panel.ctrlSwapBorrowedMoneyManagement2Code.code.getValue()));
        }
        // 管理3
        if (ctl.isLM_KNR_KBN_3()) {
            // Copied only while management slot 3 is enabled.
            hd.setLMH_KNR_CODE_3(Util.avoidNull(this.panel.ctrlSwapBorrowedMoneyManagement3Code.code.getValue()));
        }
        // 管理4
        if (ctl.isLM_KNR_KBN_4()) {
            // Copied only while management slot 4 is enabled.
            hd.setLMH_KNR_CODE_4(Util.avoidNull(this.panel.ctrlSwapBorrowedMoneyManagement4Code.code.getValue()));
        }
        // 管理5
        if (ctl.isLM_KNR_KBN_5()) {
            // Copied only while management slot 5 is enabled.
            hd.setLMH_KNR_CODE_5(Util.avoidNull(this.panel.ctrlSwapBorrowedMoneyManagement5Code.code.getValue()));
        }
        // 管理6
        if (ctl.isLM_KNR_KBN_6()) {
            // Copied only while management slot 6 is enabled.
            hd.setLMH_KNR_CODE_6(Util.avoidNull(this.panel.ctrlSwapBorrowedMoneyManagement6Code.code.getValue()));
        }

        // 変動方法
        hd.setLMH_HEN_HOH(getPrincipalKbn(2));
        // 変動回数
        hd.setLMH_HEN_KBN(getRepayPrincipalKbn(2));
        // 返済期間開始日
        hd.setLMH_STR_DATE(this.panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue());
        // 返済期間終了日
        hd.setLMH_END_DATE(this.panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue());
        // 利息期間開始日
        hd.setLMH_INTEREST_STR_DATE(DateUtil.toYMDString(this.panel.dtSwapBorrowedMoneyInterestPeriodBegin.getValue()));
        // 利息期間終了日
        hd.setLMH_INTEREST_END_DATE(DateUtil.toYMDString(this.panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue()));
        // 利息変動回数
        hd.setLMH_INTEREST_UNIT_KBN(getRepayInterestKbn(2));
        // 変動サイクル(期)
        hd.setLMH_CYCLE(this.panel.ctrlSwapBorrowedMoneyReturnCycle.getIntValue());
        // 利息変動サイクル
        hd.setLMH_INTEREST_CYCLE(this.panel.ctrlSwapBorrowedMoneyInterestCycle.getIntValue());
        // 変動1回目返済元本
        hd.setLMH_HEN_KIN_1(this.panel.ctrlSwapBorrowedMoneyNo1Refundment.getBigDecimalValue());
        // 変動2回目以降返済元本
        hd.setLMH_HEN_KIN_2(this.panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.getBigDecimalValue());
        // 変動最終回返済元本
        hd.setLMH_HEN_KIN_9(this.panel.ctrlSwapBorrowedMoneyLastInningRefundment.getBigDecimalValue());
        // 伝票日付
        hd.setLMH_DEN_DATE(panel.DenDateSwapB.getValue());
        // 伝票No
        hd.setLMH_DEN_NO(panel.DenNoSwapB.getText());

        // ヘッダタブが3以外の場合、長短区分を1とする
        if (this.panel.getTabCondition().getPriHeaderTab() != 3) {
            // When the header tab is 3, this setter is skipped and the long/short flag keeps
            // whatever the new header starts with. The repayment dates are passed through as date
            // values. The interest dates above and in the override are converted with toYMDString,
            // so the two kinds of period fields must keep their separate types.
            hd.setLONG_SHORT_KBN(1);
        }

        // 変動方法が3の場合、利息の条件を元本の条件に合わせる
        if (this.getPrincipalKbn(2) == 3) {
            // 利息変動回数
            hd.setLMH_INTEREST_UNIT_KBN(getRepayPrincipalKbn(2));
            // 利息変動サイクル
            hd.setLMH_INTEREST_CYCLE(this.panel.ctrlSwapBorrowedMoneyReturnCycle.getIntValue());
            // 利息期間開始日
            hd.setLMH_INTEREST_STR_DATE(DateUtil.toYMDString(this.panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue()));
            // 利息期間終了日
            hd.setLMH_INTEREST_END_DATE(DateUtil.toYMDString(this.panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue()));
        }

        // The header is handed to the panel instead of being returned, so callers read it from
        // there. The principal-method override above must already have run, because the panel
        // receives the final values. For example, an interest cycle field of 6 with a return cycle
        // of 3 under principal method 3 reaches the panel as interest cycle 3.
        this.panel.setSwapBrowHeaderInfo(hd);

    }

    /**
     * 入力項目をヘッダ情報として取得する（スワップローン）
     */
    protected void getSwapLHeaderData() {
        // Same build as the swap-source header, but for the swap-loan tab. LMH_CAPITAL_KBN is 3
        // and every get...Kbn helper takes 3 to match. As in the swap-source method, the
        // principal-method block must stay after the interest fields, since it replaces them.
        LM_LOAN_HDR hd = new LM_LOAN_HDR();

        // シミュレーション
        hd.setSIMULATION_KBN(getSimulation());
        // 会社コード
        hd.setKAI_CODE(TClientLoginInfo.getInstance().getCompanyCode());
        // 資金区分
        hd.setLMH_CAPITAL_KBN(3);
        // 借入れNo.
        hd.setLMH_KARI_NO(this.panel.ctrlBorrowingNo.getValue());
        // 管理番号
        hd.setLMH_KNR_NO(this.panel.ctrlManagementNumber.getValue());
        // 借換有無
        hd.setLMH_ROLL_KBN(getRollOver());
        // The former borrowing number is copied only when rollover is 1. Otherwise the text in the
        // field does not reach the header.
        if (getRollOver() == 1) {

            // 元借入No.
            hd.setLMH_MOTO_NO(this.panel.ctrlFormerBorrowedMoneyNumber.getValue());
        }
        // 摘要
        hd.setLMH_TEK(this.panel.ctrlOutLine.getValue());
        // スワップ区分
        hd.setLMH_SWAP_KBN(getSwapKbn());
        // 借入先コード
        hd.setLMH_TRI_CODE(Util.avoidNull(this.panel.ctrSwapLoanBorrowingCustomer.code.getValue()));
        // 目的コード
        hd.setLMH_USE_CODE(Util.avoidNull(this.panel.ctrlSwapLoanPurpose.code.getValue()));
        // 口座コード
        hd.setLMH_KOZA_CODE(Util.avoidNull(this.panel.ctrlSwapLoanBankAccount.code.getValue()));
        // 振当部門
        hd.setLMH_BMN_CODE(Util.avoidNull(this.panel.ctrlSwapLoanAppropriatingDepartment.code.getValue()));
        // 借入日
        hd.setLMH_KARI_DATE(this.panel.dtSwapLoanBorrowedMoneyday.getValue());
        // 銀行休日指定基準
        hd.setLMH_BNK_KBN(getBankHolidayKbn(3));
        // 返済日自動調整
        hd.setLMH_BLN_KBN(getBalloonKbn(3));
        // 担保指定
        hd.setLM_TANPO_KBN(getSecurityKbn(3));

        // 通貨コード
        hd.setLMH_CUR_CODE(this.panel.ctrlSwapLExchange.getCurrencyField().getValue());
        // レート
        hd.setLMH_CUR_RATE(this.panel.ctrlSwapLExchange.getNumRate().getBigDecimalValue());
        // ベースレート
        hd.setLMH_CUR_RATE_S(this.panel.ctrlSwapLExchange.getRateField().getBigDecimalValue());
        // 入力金額
        hd.setLMH_IN_KIN(this.panel.ctrlSwapLExchange.getNumInputAmount().getBigDecimalValue());
        // 金額
        hd.setLMH_KIN(this.panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().getBigDecimalValue());

        // 利息率
        hd.setLMH_RATE(this.panel.ctrlSwapLoanInterest.getBigDecimalValue());
        // キーレート区分
        hd.setLM_KEY_RATE_KBN(Util.avoidNullAsInt(this.panel.ctrlSwapLoanKeyRateDivision.getSelectedItemValue()));
        // 利息レートサフィックス
        hd.setLMH_INTEREST_RATE_KBN(getInterestKbn(3));
        // 計算サフィックス
        hd.setLMH_CALC_KBN(getInterestCalKbn(3));
        // 年日数サフィックス
        hd.setLMH_BASE_DAY(getYearsKbn(3));
        // 端数処理サフィックス
        hd.setLMH_FRACTION(getFractionKbn(3));
        // レート条件区分
        hd.setLMH_INT_CON(getRateCondition(3));

        // 管理1
        if (ctl.isLM_KNR_KBN_1()) {
            // The swap-loan management codes follow the same rule as the swap-source ones. A slot
            // disabled on ctl is not copied from the screen.
            hd.setLMH_KNR_CODE_1(Util.avoidNull(this.panel.ctrlSwapLoanManagement1Code.code.getValue()));
        }
        // 管理2
        if (ctl.isLM_KNR_KBN_2()) {
            // Copied only while management slot 2 is enabled.
            hd.setLMH_KNR_CODE_2(Util.avoidNull(this.panel.ctrlSwapLoanManagement2Code.code.getValue()));
        }
        // 管理3
        if (ctl.isLM_KNR_KBN_3()) {
            // Copied only while management slot 3 is enabled.
            hd.setLMH_KNR_CODE_3(Util.avoidNull(this.panel.ctrlSwapLoanManagement3Code.code.getValue()));
        }
        // 管理4
        if (ctl.isLM_KNR_KBN_4()) {
            // Copied only while management slot 4 is enabled.
            hd.setLMH_KNR_CODE_4(Util.avoidNull(this.panel.ctrlSwapLoanManagement4Code.code.getValue()));
        }
        // 管理5
        if (ctl.isLM_KNR_KBN_5()) {
            // Copied only while management slot 5 is enabled.
            hd.setLMH_KNR_CODE_5(Util.avoidNull(this.panel.ctrlSwapLoanManagement5Code.code.getValue()));
        }
        // 管理6
        if (ctl.isLM_KNR_KBN_6()) {
            // Copied only while management slot 6 is enabled.
            hd.setLMH_KNR_CODE_6(Util.avoidNull(this.panel.ctrlSwapLoanManagement6Code.code.getValue()));
        }

        // 変動方法
        hd.setLMH_HEN_HOH(getPrincipalKbn(3));
        // 変動回数
        hd.setLMH_HEN_KBN(getRepayPrincipalKbn(3));
        // 返済期間開始日
        hd.setLMH_STR_DATE(this.panel.dtSwapLoanReturnPeriodBegin.getValue());
        // 返済期間終了日
        hd.setLMH_END_DATE(this.panel.dtSwapLoanReturnPeriodEnd.getValue());
        // 利息期間開始日
        hd.setLMH_INTEREST_STR_DATE(DateUtil.toYMDString(this.panel.dtSwapLoanInterestPeriodBegin.getValue()));
        // 利息期間終了日
        hd.setLMH_INTEREST_END_DATE(DateUtil.toYMDString(this.panel.dtSwapLoanInterestPeriodEnd.getValue()));
        // 利息変動回数
        hd.setLMH_INTEREST_UNIT_KBN(getRepayInterestKbn(3));
        // 変動サイクル(期)
        hd.setLMH_CYCLE(this.panel.ctrlSwapLoanReturnCycle.getIntValue());
        // 利息変動サイクル
        hd.setLMH_INTEREST_CYCLE(this.panel.ctrlSwapLoanInterestCycle.getIntValue());
        // 変動1回目返済元本
        hd.setLMH_HEN_KIN_1(this.panel.ctrlSwapLoanNo1Refundment.getBigDecimalValue());
        // 変動2回目以降返済元本
        hd.setLMH_HEN_KIN_2(this.panel.ctrlSwapLoanAfter2TimesRefundment.getBigDecimalValue());
        // 変動最終回返済元本
        hd.setLMH_HEN_KIN_9(this.panel.ctrlSwapLoanLastInningRefundment.getBigDecimalValue());
        // 伝票No
        hd.setLMH_DEN_NO(panel.DenNoSwapL.getText());
        // 伝票日付
        hd.setLMH_DEN_DATE(panel.DenDateSwapL.getValue());

        // ヘッダタブが3以外の場合、長短区分を1とする
        if (this.panel.getTabCondition().getPriHeaderTab() != 3) {
            // When the header tab is 3 the long/short flag is not touched here. Only the other
            // tabs force it to 1.
            hd.setLONG_SHORT_KBN(1);
        }

        // 変動方法が3の場合、利息の条件を元本の条件に合わせる
        if (this.getPrincipalKbn(3) == 3) {
            // 利息変動回数
            hd.setLMH_INTEREST_UNIT_KBN(getRepayPrincipalKbn(3));
            // 利息変動サイクル
            hd.setLMH_INTEREST_CYCLE(this.panel.ctrlSwapLoanReturnCycle.getIntValue());
            // 利息期間開始日
            hd.setLMH_INTEREST_STR_DATE(DateUtil.toYMDString(this.panel.dtSwapLoanReturnPeriodBegin.getValue()));
            // 利息期間終了日
            hd.setLMH_INTEREST_END_DATE(DateUtil.toYMDString(this.panel.dtSwapLoanReturnPeriodEnd.getValue()));
        }
        // The final header, with any principal-method override applied, is stored on the panel.
        // The voucher number and date are set in the opposite order from the swap-source method,
        // which makes no difference because they are independent setters.
        this.panel.setSwapLoanHeaderInfo(hd);

    }

    /**
     * ヘッダ情報をクリアする（借入金）
     */
    protected void clearPrincipalHeader() {

        // 詳細リセットボタン
        this.panel.btnBreakDownDetailsReset.setEnabled(true);
        // シミュレーション
        setSimulation(0);
        // 借入No.
        this.panel.ctrlBorrowingNo.setValue("");
        // 管理番号
        this.panel.ctrlManagementNumber.setValue("");
        // 借換有無
        setRollOver(0);
        // 摘要
        this.panel.ctrlOutLine.setValue("");
        // スワップ区分
        setSwapKbn(0);
        // 元借入No.
        this.panel.ctrlFormerBorrowedMoneyNumber.setValue("");
        // 借入先コード
        this.panel.ctrBorrowingCustomer.clear();
        // 目的コード
        this.panel.ctrlPurpose.clear();
        // 口座コード
        this.panel.ctrlBankAccount.clear();
        // 振当部門
        this.panel.ctrlAppropriatingDepartment.clear();
        // 借入日
        this.panel.dtBorrowedMoneyDay.setValue(null);
        // 銀行休日指定基準
        setBankHolidayKbn(1, 1);
        // 返済日自動調整
        setBalloonKbn(0, 1);
        // 担保指定
        setSecurityKbn(0, 1);
        // 通貨コード
        this.panel.ctrlExchange.getCurrencyField().setValue(baseCurrencyCode);
        // 入力金額
        this.panel.ctrlExchange.getNumInputAmount().setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));
        // 金額
        this.panel.ctrlExchange.getNumBaseCurrencyAmount().setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));
        // 利息率
        this.panel.ctrlInterest.setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));
        // キーレート区分
        this.panel.ctrlKeyRateDivision.setSelectedIndex(0);
        // 利息レートサフィックス
        setInterestKbn(1, 1);
        // 計算サフィックス
        setInterestCalKbn(2, 1);
        // 年日数サフィックス
        setYearsKbn(2, 1);
        // 端数処理サフィックス
        setFractionKbn(0, 1);
        // レート条件区分
        setRateCondition(1, 1);
        // 管理1
        this.panel.ctrlManagement1Code.clear();
        // 管理2
        this.panel.ctrlManagement2Code.clear();
        // 管理3
        this.panel.ctrlManagement3Code.clear();
        // 管理4
        this.panel.ctrlManagement4Code.clear();
        // 管理5
        this.panel.ctrlManagement5Code.clear();
        // 管理6
        this.panel.ctrlManagement6Code.clear();
        // 変動方法
        setPrincipalKbn(1, 1);
        // 変動回数
        setRepayPrincipalKbn(1, 1);
        // 返済期間開始日
        this.panel.dtReturnPeriodBegin.setValue(null);
        // 返済期間終了日
        this.panel.dtReturnPeriodEnd.setValue(null);
        // 利息期間開始日
        this.panel.dtInterestPeriodBegin.setValue(null);
        // 利息期間終了日
        this.panel.dtInterestPeriodEnd.setValue(null);
        // 利息変動回数
        setRepayInterestKbn(1, 1);
        // 変動サイクル(期)
        this.panel.ctrlReturnCycle.setNumberValue(1);
        // 利息変動サイクル
        this.panel.ctrlInterestCycle.setNumberValue(1);
        // 変動1回目返済元本
        this.panel.ctrlNo1Refundment.setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));
        // 変動2回目以降返済元本
        this.panel.ctrlAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));
        // 変動最終回返済元本
        this.panel.ctrlLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));
        // 伝票日付
        this.panel.DenDate.setValue(null);
        // 伝票No
        this.panel.DenNo.setValue("");

        // 借入テーブル
        this.setTableDs(new ArrayList<>(), 1);
        // 修正対象回数（開始）
        this.panel.ctrlModificationObejctNoBegin.setNumberValue(1);
        // 修正対象回数（終了）
        this.panel.ctrlModificationObejctNoEnd.setNumberValue(1);
        // 元本返済
        this.panel.ctrlRevisionCapitalReturn.setNumberValue(0);
        // 利率修正
        this.panel.ctrlRevisionInterestRate.setNumberValue(0);

        // 借換チェック
        this.panel.chkRollOver.setEnabled(false);

    }

    /**
     * ヘッダ情報をクリアする（借入金（スワップ元））
     */
    protected void clearSwapBHeader() {

        // 詳細リセットボタン
        this.panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setEnabled(true);
        // 借入先コード
        this.panel.ctrSwapBorrowedMoneyBorrowingCustomer.clear();
        // 目的コード
        this.panel.ctrlSwapBorrowedMoenyPurpose.clear();
        // 口座コード
        this.panel.ctrlSwapBorrowedMoneyBankAccount.clear();
        // 振当部門
        this.panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.clear();
        // 借入日
        this.panel.dtSwapBorrowedMoneyBorrowedMoneyday.setValue(null);
        // 銀行休日指定基準
        setBankHolidayKbn(1, 2);
        // 返済日自動調整
        setBalloonKbn(0, 2);
        // 担保指定
        setSecurityKbn(0, 2);

        // 通貨コード
        this.panel.ctrlSwapBExchange.getCurrencyField().setValue(baseCurrencyCode);
        // レート
        this.panel.ctrlSwapBExchange.getRateField().setNumberValue(BigDecimal.ZERO);
        // 入力金額
        this.panel.ctrlSwapBExchange.getNumInputAmount().setNumberValue(BigDecimal.ZERO);
        // 金額
        this.panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().setNumberValue(BigDecimal.ZERO);
        // 利息率
        this.panel.ctrlSwapBorrowedMoneyInterest.setNumberValue(BigDecimal.ZERO);
        // キーレート区分
        this.panel.ctrlSwapBorrowedMoneyKeyRateDivision.setSelectedIndex(0);
        // 利息レートサフィックス
        setInterestKbn(1, 2);
        // 計算サフィックス
        setInterestCalKbn(2, 2);
        // 年日数サフィックス
        setYearsKbn(2, 2);
        // 端数処理サフィックス
        setFractionKbn(0, 2);
        // レート条件区分
        setRateCondition(1, 2);
        // 管理1
        this.panel.ctrlSwapBorrowedMoneyManagement1Code.clear();
        // 管理2
        this.panel.ctrlSwapBorrowedMoneyManagement2Code.clear();
        // 管理3
        this.panel.ctrlSwapBorrowedMoneyManagement3Code.clear();
        // 管理4
        this.panel.ctrlSwapBorrowedMoneyManagement4Code.clear();
        // 管理5
        this.panel.ctrlSwapBorrowedMoneyManagement5Code.clear();
        // 管理6
        this.panel.ctrlSwapBorrowedMoneyManagement6Code.clear();
        // 変動方法
        setPrincipalKbn(1, 2);
        // 変動回数
        setRepayPrincipalKbn(1, 2);
        // 返済期間開始日
        this.panel.dtSwapBorrowedMoneyReturnPeriodBegin.setValue(null);
        // 返済期間終了日
        this.panel.dtSwapBorrowedMoneyReturnPeriodEnd.setValue(null);
        // 利息期間開始日
        this.panel.dtSwapBorrowedMoneyInterestPeriodBegin.setValue(null);
        // 利息期間終了日
        this.panel.dtSwapBorrowedMoneyInterestPeriodEnd.setValue(null);
        // 利息変動回数
        setRepayInterestKbn(1, 2);
        // 変動サイクル(期)
        this.panel.ctrlSwapBorrowedMoneyReturnCycle.setNumberValue(1);
        // 利息変動サイクル
        this.panel.ctrlSwapBorrowedMoneyInterestCycle.setNumberValue(1);
        // 変動1回目返済元本
        this.panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(BigDecimal.ZERO);
        // 変動2回目以降返済元本
        this.panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(BigDecimal.ZERO);
        // 変動最終回返済元本
        this.panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(BigDecimal.ZERO);

        // 借入テーブル
        this.setTableDs(new ArrayList<>(), 3);
        // 修正対象回数（開始）
        this.panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setNumberValue(1);
        // 修正対象回数（終了）
        this.panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setNumberValue(1);
        // 元本返済
        this.panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setNumberValue(0);
        // 利率修正
        this.panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setNumberValue(0);

        // 伝票日付
        this.panel.DenDateSwapB.setValue(null);
        // 伝票Noのバリデータ解除
        this.panel.DenNoSwapB.setValidator(null);
    }
}
