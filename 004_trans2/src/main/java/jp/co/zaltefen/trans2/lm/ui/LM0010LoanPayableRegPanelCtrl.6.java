package jp.co.zaltefen.trans2.lm.ui;

import java.math.BigDecimal;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * Controller for the LM0010 loan payable registration screen. checkPanel validates the header
 * fields first, then only the fields of the tab index it is given, and stops at the first failing
 * field.
 */
public class LM0010LoanPayableRegPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {

    /** 画面 */
    protected LM0010LoanPayableRegPanel panel;

    /** 管理1～管理6の名称 */
    protected String[] mngNames;

    /**
     * 入力チェック.
     * @param tabIndex タブインデックス
     * @return 処理結果
     */
    public boolean checkPanel(int tabIndex) {
        // 共通.
        if (Util.isNullOrEmpty(panel.ctrlBorrowingNo.getValue())) {
            // Checks run in a fixed order, and each one returns at the first failure. A failure
            // shows message I00002 with the field's word code and moves focus to that field, so
            // reordering the checks changes which error and which field the user sees first. These
            // three header fields are required whatever tab index is passed.
            super.showMessage(panel, "I00002", "C01895");
            panel.ctrlBorrowingNo.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(panel.ctrlManagementNumber.getValue())) {
            super.showMessage(panel, "I00002", "C02857");
            panel.ctrlManagementNumber.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(panel.ctrlOutLine.getValue())) {
            super.showMessage(panel, "I00002", "C00384");
            panel.ctrlOutLine.requestTextFocus();
            return false;
        }
        // 画面毎チェック.
        switch (tabIndex) {
            // Only tab indices 0, 2 and 4 have their own checks; any other index passes once the
            // header fields are filled. The three cases follow one pattern, but each reads its own
            // fields and passes 1, 2 or 3 to getPrincipalKbn, getRepayPrincipalKbn and
            // getRepayInterestKbn.
            case 0:
                if (Util.isNullOrEmpty(panel.ctrBorrowingCustomer.code.getValue())) {
                    super.showMessage(panel, "I00002", "C02690");
                    panel.ctrBorrowingCustomer.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlPurpose.code.getValue())) {
                    super.showMessage(panel, "I00002", "C00533");
                    panel.ctrlPurpose.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlBankAccount.code.getValue())) {
                    super.showMessage(panel, "I00002", "C00857");
                    panel.ctrlBankAccount.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlAppropriatingDepartment.code.getValue())) {
                    super.showMessage(panel, "I00002", "C00863");
                    panel.ctrlAppropriatingDepartment.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.dtBorrowedMoneyDay.getValue())) {
                    showMessage(panel, "I00002", "C02815");
                    panel.dtBorrowedMoneyDay.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlExchange.getCurrencyField().getValue())) {
                    super.showMessage(panel, "I00002", "C00371");
                    panel.ctrlExchange.getCurrencyField().requestTextFocus();
                    return false;
                }

                // Only emptiness of the text is tested here, whereas tabs 2 and 4 reject zero at
                // this point. A typed zero on this tab is caught by the 0.0001 lower bound further
                // down, which shows the same message.
                if (Util.isNullOrEmpty(panel.ctrlInterest.getValue())) {
                    super.showMessage(panel, "I00002", "C00126");
                    panel.ctrlInterest.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlExchange.getNumRate().getValue())) {
                    super.showMessage(panel, "I00002", "C00556");
                    panel.ctrlExchange.getNumRate().requestTextFocus();
                    return false;
                }

                // This tab only requires the input amount to be filled. Tabs 2 and 4 also refuse
                // zero and anything below 1.
                if (Util.isNullOrEmpty(panel.ctrlExchange.getNumInputAmount().getValue())) {
                    super.showMessage(panel, "I00002", "C02696");
                    panel.ctrlExchange.getNumInputAmount().requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlExchange.getNumBaseCurrencyAmount().getValue())) {
                    super.showMessage(panel, "I00002", "C02887");
                    panel.ctrlExchange.getNumBaseCurrencyAmount().requestTextFocus();
                    return false;
                }

                // 金利チェック（0.0001以上）
                if (isSmallerThen(panel.ctrlInterest.getBigDecimalValue(), new BigDecimal(0.0001))) {
                    // The interest must be at least 0.0001. Anything below, including zero, reuses
                    // the missing-input message C00126 rather than a range message, so the user
                    // cannot tell an empty rate from an out-of-range one.
                    super.showMessage(panel, "I00002", "C00126");
                    panel.ctrlInterest.requestTextFocus();
                    return false;
                }
                // 金利チェック（99.999999以下）
                if (isSmallerThen(new BigDecimal(99.999999), panel.ctrlInterest.getBigDecimalValue())) {
                    // The limit is passed as the first argument, so this fails when the rate is
                    // above 99.999999. Together with the check above, the accepted band is 0.0001
                    // to 99.999999.
                    super.showMessage(panel, "I00002", "C00126");
                    panel.ctrlInterest.requestTextFocus();
                    return false;
                }

                // 管理1～管理6
                if (ctl.isLM_KNR_KBN_1() && Util.isNullOrEmpty(panel.ctrlManagement1Code.code.getValue())) {
                    // Each management code is required only while its ctl.isLM_KNR_KBN_n() flag is
                    // on. The && short-circuits, so a slot whose flag is off never reads its field
                    // or mngNames. The name in mngNames[n-1] takes the place of a word code in the
                    // message, so mngNames needs six entries (index 0 to 5) whenever the matching
                    // flags can be on.
                    super.showMessage(panel, "I00002", mngNames[0]);
                    panel.ctrlManagement1Code.requestTextFocus();
                    return false;
                }
                if (ctl.isLM_KNR_KBN_2() && Util.isNullOrEmpty(panel.ctrlManagement2Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[1]);
                    panel.ctrlManagement2Code.requestTextFocus();
                    return false;
                }
                if (ctl.isLM_KNR_KBN_3() && Util.isNullOrEmpty(panel.ctrlManagement3Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[2]);
                    panel.ctrlManagement3Code.requestTextFocus();
                    return false;
                }
                if (ctl.isLM_KNR_KBN_4() && Util.isNullOrEmpty(panel.ctrlManagement4Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[3]);
                    panel.ctrlManagement4Code.requestTextFocus();
                    return false;
                }
                if (ctl.isLM_KNR_KBN_5() && Util.isNullOrEmpty(panel.ctrlManagement5Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[4]);
                    panel.ctrlManagement5Code.requestTextFocus();
                    return false;
                }
                if (ctl.isLM_KNR_KBN_6() && Util.isNullOrEmpty(panel.ctrlManagement6Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[5]);
                    panel.ctrlManagement6Code.requestTextFocus();
                    return false;
                }

                // 元本返済条件
                if (getPrincipalKbn(1) != 2) {
                    // A principal kind of 2 skips the return-cycle rules entirely, so the cycle
                    // may then be empty or zero. Otherwise null and zero are refused first, so the
                    // range checks below only ever see a nonzero value.
                    if (DecimalUtil.isNullOrZero((panel.ctrlReturnCycle.getBigDecimalValue()))) {
                        super.showMessage(panel, "I00002", "C02692");
                        panel.ctrlReturnCycle.requestTextFocus();
                        return false;
                    }
                    // Repay principal kind 0 limits the cycle to below 32 and kind 1 to below 13.
                    // Any other kind gets no upper bound here. Example: for kind 0, 31 passes and
                    // 32 fails; for kind 1, 12 passes and 13 fails.
                    if (getRepayPrincipalKbn(1) == 0) {
                        if (!isSmallerThen((panel.ctrlReturnCycle.getBigDecimalValue()), new BigDecimal(32))) {
                            // The allowed range 1 to 31 is passed to W00065 as text and must stay
                            // in step with the 32 above.
                            super.showMessage(panel, "W00065", "1", "31");
                            panel.ctrlReturnCycle.requestTextFocus();
                            return false;
                        }
                    } else if (getRepayPrincipalKbn(1) == 1) {
                        if (!isSmallerThen((panel.ctrlReturnCycle.getBigDecimalValue()), new BigDecimal(13))) {
                            // Same as the day-based rule, but the range 1 to 12 must stay in step
                            // with the 13 above.
                            super.showMessage(panel, "W00065", "1", "12");
                            panel.ctrlReturnCycle.requestTextFocus();
                            return false;
                        }
                    }
                }

                // With the expiration radio selected, the return period start is optional. The end
                // date below is required in both modes.
                if (!panel.rdoExpiration.isSelected()) {
                    if (Util.isNullOrEmpty(panel.dtReturnPeriodBegin.getValue())) {
                        super.showMessage(panel, "I00002", "C03071");
                        panel.dtReturnPeriodBegin.requestTextFocus();
                        return false;
                    }
                }

                if (Util.isNullOrEmpty(panel.dtReturnPeriodEnd.getValue())) {
                    super.showMessage(panel, "I00002", "C03072");
                    panel.dtReturnPeriodEnd.requestTextFocus();
                    return false;
                }

                // The date order rules depend on the radio. Without expiration, the borrowing date
                // is checked against the period start, then the start against the end. With
                // expiration, only the borrowing date is checked against the period end, and focus
                // goes to the borrowing date instead. On this tab the borrowing date is compared
                // before start against end, the reverse of tabs 2 and 4. A screen breaking both
                // rules therefore shows W00149 here but W00035 on the swap tabs.
                if (!panel.rdoExpiration.isSelected()) {
                    // ( 借入日≦返済期間開始 ) の関係を保持する
                    if (!Util.isSmallerThenByYMD(panel.dtBorrowedMoneyDay.getValue(),
                        panel.dtReturnPeriodBegin.getValue())) {
                        showMessage(panel, "W00149", "", "C02815", "C03071");
                        panel.dtReturnPeriodBegin.requestTextFocus();
                        return false;
                    }

                    // ( 返済期間開始≦返済期間終了 ) の関係を保持する
                    if (!Util.isNullOrEmpty(panel.dtReturnPeriodBegin.getValue())
                        && !Util.isNullOrEmpty(panel.dtReturnPeriodEnd.getValue())
                        && !Util.isSmallerThenByYMD(panel.dtReturnPeriodBegin.getValue(),
                            panel.dtReturnPeriodEnd.getValue())) {
                        // In this branch the start date is required and the end date always is, so
                        // both are known to be filled. The outcome rests on the date order alone.
                        super.showMessage(panel, "W00035", "");
                        panel.dtReturnPeriodBegin.requestFocus();
                        return false;
                    }
                } else {
                    // ( 借入日≦返済期間終了 ) の関係を保持する
                    if (!Util.isSmallerThenByYMD(panel.dtBorrowedMoneyDay.getValue(),
                        panel.dtReturnPeriodEnd.getValue())) {
                        showMessage(panel, "W00149", "", "C02815", "C03072");
                        panel.dtBorrowedMoneyDay.requestTextFocus();
                        return false;
                    }
                }

                // 利息支払条件
                if (getPrincipalKbn(1) != 3) {
                    // Principal kind 3 skips all interest payment checks, leaving the interest
                    // cycle and both interest period dates free to stay empty. The cycle limits
                    // use the same 31 and 12 rule as the principal cycle, but the kind comes from
                    // getRepayInterestKbn.
                    if (DecimalUtil.isNullOrZero(panel.ctrlInterestCycle.getBigDecimalValue())) {
                        super.showMessage(panel, "I00002", "C02872");
                        panel.ctrlInterestCycle.requestTextFocus();
                        return false;
                    }
                    if (getRepayInterestKbn(1) == 0) {
                        if (!isSmallerThen((panel.ctrlInterestCycle.getBigDecimalValue()), new BigDecimal(32))) {
                            super.showMessage(panel, "W00065", "1", "31");
                            panel.ctrlInterestCycle.requestTextFocus();
                            return false;
                        }
                    } else if (getRepayInterestKbn(1) == 1) {
                        if (!isSmallerThen((panel.ctrlInterestCycle.getBigDecimalValue()), new BigDecimal(13))) {
                            super.showMessage(panel, "W00065", "1", "12");
                            panel.ctrlInterestCycle.requestTextFocus();
                            return false;
                        }
                    }

                    // Both ends of the interest period are required, whatever the expiration radio
                    // says.
                    if (Util.isNullOrEmpty(panel.dtInterestPeriodBegin.getValue())) {
                        super.showMessage(panel, "I00002", "C11311");
                        panel.dtInterestPeriodBegin.requestTextFocus();
                        return false;
                    }

                    if (Util.isNullOrEmpty(panel.dtInterestPeriodEnd.getValue())) {
                        super.showMessage(panel, "I00002", "C11312");
                        panel.dtInterestPeriodEnd.requestTextFocus();
                        return false;
                    }

                    // ( 利息支払期間開始≦利息支払期間終了 ) の関係を保持する
                    if (!Util.isNullOrEmpty(panel.dtInterestPeriodBegin.getValue())
                        && !Util.isNullOrEmpty(panel.dtInterestPeriodEnd.getValue())
                        && !Util.isSmallerThenByYMD(panel.dtInterestPeriodBegin.getValue(),
                            panel.dtInterestPeriodEnd.getValue())) {
                        // Focus returns to the interest period start when it falls after the end.
                        super.showMessage(panel, "W00035", "");
                        panel.dtInterestPeriodBegin.requestFocus();
                        return false;
                    }

                    // ( 借入日≦利息支払期間開始 ) の関係を保持する
                    if (!Util.isSmallerThenByYMD(panel.dtBorrowedMoneyDay.getValue(),
                        panel.dtInterestPeriodBegin.getValue())) {
                        // Together with the check above, this enforces borrowing date ≦ interest
                        // period start ≦ interest period end. Focus goes to the interest period
                        // start.
                        showMessage(panel, "W00149", "", "C02815", "C11311");
                        panel.dtInterestPeriodBegin.requestTextFocus();
                        return false;
                    }
                }

                break;
            // Swap borrowing tab. It runs the tab 0 sequence on its own fields, adds the nonzero
            // and at-least-1 input amount rule and the last-inning refundment rule, and calls the
            // kind helpers with 2.
            case 2:
                if (Util.isNullOrEmpty(panel.ctrSwapBorrowedMoneyBorrowingCustomer.code.getValue())) {
                    super.showMessage(panel, "I00002", "C02690");
                    panel.ctrSwapBorrowedMoneyBorrowingCustomer.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoenyPurpose.code.getValue())) {
                    super.showMessage(panel, "I00002", "C00533");
                    panel.ctrlSwapBorrowedMoenyPurpose.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyBankAccount.code.getValue())) {
                    super.showMessage(panel, "I00002", "C00857");
                    panel.ctrlSwapBorrowedMoneyBankAccount.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.code.getValue())) {
                    super.showMessage(panel, "I00002", "C00863");
                    panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyBorrowedMoneyday.getValue())) {
                    showMessage(panel, "I00002", "C02815");
                    panel.dtSwapBorrowedMoneyBorrowedMoneyday.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlSwapBExchange.getCurrencyField().getValue())) {
                    super.showMessage(panel, "I00002", "C00371");
                    panel.ctrlSwapBExchange.getCurrencyField().requestTextFocus();
                    return false;
                }

                // Here a zero rate is refused at once with C00126, before the 0.0001 lower bound
                // below is reached.
                if (DecimalUtil.isNullOrZero(panel.ctrlSwapBorrowedMoneyInterest.getBigDecimalValue())) {
                    super.showMessage(panel, "I00002", "C00126");
                    panel.ctrlSwapBorrowedMoneyInterest.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlSwapBExchange.getNumRate().getValue())) {
                    super.showMessage(panel, "I00002", "C00556");
                    panel.ctrlSwapBExchange.getNumRate().requestTextFocus();
                    return false;
                }

                // 入力金額
                if (DecimalUtil.isNullOrZero(panel.ctrlSwapBExchange.getNumInputAmount().getBigDecimalValue())) {
                    // The input amount must be nonzero and then at least 1. Both failures reuse
                    // C02696, so 0.5 shows the same message as an empty field.
                    super.showMessage(panel, "I00002", "C02696");
                    panel.ctrlSwapBExchange.getNumInputAmount().requestTextFocus();
                    return false;
                }
                // 1以上
                if (isSmallerThen(panel.ctrlSwapBExchange.getNumInputAmount().getBigDecimalValue(), new BigDecimal(1))) {
                    // Example: 0.99 passes the nonzero check above and fails here, while 1 passes
                    // both.
                    super.showMessage(panel, "I00002", "C02696");
                    panel.ctrlSwapBExchange.getNumInputAmount().requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().getValue())) {
                    super.showMessage(panel, "I00002", "C02887");
                    panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().requestTextFocus();
                    return false;
                }

                // 金利チェック（スワップ）（0.0001以上）
                if (isSmallerThen(panel.ctrlSwapBorrowedMoneyInterest.getBigDecimalValue(), new BigDecimal(0.0001))) {
                    super.showMessage(panel, "I00002", "C00126");
                    panel.ctrlSwapBorrowedMoneyInterest.requestTextFocus();
                    return false;
                }
                // 金利チェック（スワップ）（99.999999以下）
                if (isSmallerThen(new BigDecimal(99.999999), panel.ctrlSwapBorrowedMoneyInterest.getBigDecimalValue())) {
                    super.showMessage(panel, "I00002", "C00126");
                    panel.ctrlSwapBorrowedMoneyInterest.requestTextFocus();
                    return false;
                }

                // 管理1～管理6
                if (ctl.isLM_KNR_KBN_1() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement1Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[0]);
                    panel.ctrlSwapBorrowedMoneyManagement1Code.requestTextFocus();
                    return false;
                }
                if (ctl.isLM_KNR_KBN_2() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement2Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[1]);
                    panel.ctrlSwapBorrowedMoneyManagement2Code.requestTextFocus();
                    return false;
                }
                if (ctl.isLM_KNR_KBN_3() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement3Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[2]);
                    panel.ctrlSwapBorrowedMoneyManagement3Code.requestTextFocus();
                    return false;
                }
                if (ctl.isLM_KNR_KBN_4() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement4Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[3]);
                    panel.ctrlSwapBorrowedMoneyManagement4Code.requestTextFocus();
                    return false;
                }
                if (ctl.isLM_KNR_KBN_5() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement5Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[4]);
                    panel.ctrlSwapBorrowedMoneyManagement5Code.requestTextFocus();
                    return false;
                }
                if (ctl.isLM_KNR_KBN_6() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement6Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[5]);
                    panel.ctrlSwapBorrowedMoneyManagement6Code.requestTextFocus();
                    return false;
                }

                // 元本返済条件
                if (getPrincipalKbn(2) != 2) {
                    // Same return-cycle rules as tab 0. Kind 2 skips them, and otherwise the cycle
                    // must be nonzero and within 1 to 31 or 1 to 12 according to
                    // getRepayPrincipalKbn(2).
                    if (DecimalUtil.isNullOrZero((panel.ctrlSwapBorrowedMoneyReturnCycle.getBigDecimalValue()))) {
                        super.showMessage(panel, "I00002", "C02692");
                        panel.ctrlSwapBorrowedMoneyReturnCycle.requestTextFocus();
                        return false;
                    }
                    if (getRepayPrincipalKbn(2) == 0) {
                        if (!isSmallerThen((panel.ctrlSwapBorrowedMoneyReturnCycle.getBigDecimalValue()),
                                new BigDecimal(32))) {
                            super.showMessage(panel, "W00065", "1", "31");
                            panel.ctrlSwapBorrowedMoneyReturnCycle.requestTextFocus();
                            return false;
                        }
                    } else if (getRepayPrincipalKbn(2) == 1) {
                        if (!isSmallerThen((panel.ctrlSwapBorrowedMoneyReturnCycle.getBigDecimalValue()),
                                new BigDecimal(13))) {
                            super.showMessage(panel, "W00065", "1", "12");
                            panel.ctrlSwapBorrowedMoneyReturnCycle.requestTextFocus();
                            return false;
                        }
                    }
                }

                if (!panel.rdoSwapBorrowedMoneyExpiration.isSelected()) {
                    if (Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue())) {
                        super.showMessage(panel, "I00002", "C03071");
                        panel.dtSwapBorrowedMoneyReturnPeriodBegin.requestTextFocus();
                        return false;
                    }
                }

                if (Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue())) {
                    super.showMessage(panel, "I00002", "C03072");
                    panel.dtSwapBorrowedMoneyReturnPeriodEnd.requestTextFocus();
                    return false;
                }

                if (!panel.rdoSwapBorrowedMoneyExpiration.isSelected()) {
                    // ( 返済期間開始≦返済期間終了 ) の関係を保持する
                    if (!Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue())
                        && !Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue())
                        && !Util.isSmallerThenByYMD(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue(),
                            panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue())) {
                        // On the swap tabs start against end is checked before borrowing date
                        // against start. Focus then goes to the period start.
                        super.showMessage(panel, "W00035", "");
                        panel.dtSwapBorrowedMoneyReturnPeriodBegin.requestFocus();
                        return false;
                    }

                    // ( 借入日≦返済期間開始 ) の関係を保持する
                    if (!Util.isSmallerThenByYMD(panel.dtSwapBorrowedMoneyBorrowedMoneyday.getValue(),
                        panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue())) {
                        showMessage(panel, "W00149", "", "C02815", "C03071");
                        panel.dtSwapBorrowedMoneyReturnPeriodBegin.requestTextFocus();
                        return false;
                    }
                } else {
                    // ( 借入日≦返済期間終了 ) の関係を保持する
                    if (!Util.isSmallerThenByYMD(panel.dtSwapBorrowedMoneyBorrowedMoneyday.getValue(),
                        panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue())) {
                        showMessage(panel, "W00149", "", "C02815", "C03072");
                        // In the expiration mode there is no start date to blame, so focus moves
                        // to the borrowing date.
                        panel.dtSwapBorrowedMoneyBorrowedMoneyday.requestTextFocus();
                        return false;
                    }
                }

                // Principal kinds 1 and 4 also require a nonzero last-inning refundment on the
                // swap tabs. Tab 0 has no such rule, and other kinds leave this field unchecked.
                if (getPrincipalKbn(2) == 1 || getPrincipalKbn(2) == 4) {
                    // 期末返済額
                    if (DecimalUtil.isNullOrZero(panel.ctrlSwapBorrowedMoneyLastInningRefundment.getBigDecimalValue())) {
                        super.showMessage(panel, "I00002", "C02868");
                        panel.ctrlSwapBorrowedMoneyLastInningRefundment.requestTextFocus();
                        return false;
                    }
                }

                // 利息支払条件
                if (getPrincipalKbn(2) != 3) {
                    // Kind 3 skips the whole interest block here as on tab 0. The cycle bound
                    // follows getRepayInterestKbn(2).
                    if (DecimalUtil.isNullOrZero(panel.ctrlSwapBorrowedMoneyInterestCycle.getBigDecimalValue())) {
                        super.showMessage(panel, "I00002", "C02872");
                        panel.ctrlSwapBorrowedMoneyInterestCycle.requestTextFocus();
                        return false;
                    }
                    if (getRepayInterestKbn(2) == 0) {
                        if (!isSmallerThen((panel.ctrlSwapBorrowedMoneyInterestCycle.getBigDecimalValue()),
                                new BigDecimal(32))) {
                            super.showMessage(panel, "W00065", "1", "31");
                            panel.ctrlSwapBorrowedMoneyInterestCycle.requestTextFocus();
                            return false;
                        }
                    } else if (getRepayInterestKbn(2) == 1) {
                        if (!isSmallerThen((panel.ctrlSwapBorrowedMoneyInterestCycle.getBigDecimalValue()),
                                new BigDecimal(13))) {
                            super.showMessage(panel, "W00065", "1", "12");
                            panel.ctrlSwapBorrowedMoneyInterestCycle.requestTextFocus();
                            return false;
                        }
                    }

                    if (Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyInterestPeriodBegin.getValue())) {
                        super.showMessage(panel, "I00002", "C11311");
                        panel.dtSwapBorrowedMoneyInterestPeriodBegin.requestTextFocus();
                        return false;
                    }

                    if (Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue())) {
                        super.showMessage(panel, "I00002", "C11312");
                        panel.dtSwapBorrowedMoneyInterestPeriodEnd.requestTextFocus();
                        return false;
                    }

                    // ( 利息支払期間開始≦利息支払期間終了 ) の関係を保持する
                    if (!Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyInterestPeriodBegin.getValue())
                        && !Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue())
                        && !Util.isSmallerThenByYMD(panel.dtSwapBorrowedMoneyInterestPeriodBegin.getValue(),
                            panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue())) {
                        super.showMessage(panel, "W00035", "");
                        panel.dtSwapBorrowedMoneyInterestPeriodBegin.requestFocus();
                        return false;
                    }

                    // ( 借入日≦利息支払期間開始 ) の関係を保持する
                    if (!Util.isSmallerThenByYMD(panel.dtSwapBorrowedMoneyBorrowedMoneyday.getValue(),
                        panel.dtSwapBorrowedMoneyInterestPeriodBegin.getValue())) {
                        showMessage(panel, "W00149", "", "C02815", "C11311");
                        panel.dtSwapBorrowedMoneyInterestPeriodBegin.requestTextFocus();
                        return false;
                    }
                }

                break;
            // Swap loan tab. It repeats the swap borrowing sequence step for step on its own
            // fields, with the kind helpers called with 3.
            case 4:
                if (Util.isNullOrEmpty(panel.ctrSwapLoanBorrowingCustomer.code.getValue())) {
                    super.showMessage(panel, "I00002", "C02690");
                    panel.ctrSwapLoanBorrowingCustomer.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlSwapLoanPurpose.code.getValue())) {
                    super.showMessage(panel, "I00002", "C00533");
                    panel.ctrlSwapLoanPurpose.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlSwapLoanBankAccount.code.getValue())) {
                    super.showMessage(panel, "I00002", "C00857");
                    panel.ctrlSwapLoanBankAccount.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlSwapLoanAppropriatingDepartment.code.getValue())) {
                    super.showMessage(panel, "I00002", "C00863");
                    panel.ctrlSwapLoanAppropriatingDepartment.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.dtSwapLoanBorrowedMoneyday.getValue())) {
                    showMessage(panel, "I00002", "C02815");
                    panel.dtSwapLoanBorrowedMoneyday.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlSwapLExchange.getCurrencyField().getValue())) {
                    super.showMessage(panel, "I00002", "C00371");
                    panel.ctrlSwapLExchange.getCurrencyField().requestTextFocus();
                    return false;
                }

                // A zero rate is refused here before the 0.0001 to 99.999999 band checked below.
                if (DecimalUtil.isNullOrZero(panel.ctrlSwapLoanInterest.getBigDecimalValue())) {
                    super.showMessage(panel, "I00002", "C00126");
                    panel.ctrlSwapLoanInterest.requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlSwapLExchange.getNumRate().getValue())) {
                    super.showMessage(panel, "I00002", "C00556");
                    panel.ctrlSwapLExchange.getNumRate().requestTextFocus();
                    return false;
                }

                // 入力金額
                if (DecimalUtil.isNullOrZero(panel.ctrlSwapLExchange.getNumInputAmount().getBigDecimalValue())) {
                    // Nonzero first, then at least 1 below; both failures share C02696.
                    super.showMessage(panel, "I00002", "C02696");
                    panel.ctrlSwapLExchange.getNumInputAmount().requestTextFocus();
                    return false;
                }
                // 1以上
                if (isSmallerThen(panel.ctrlSwapLExchange.getNumInputAmount().getBigDecimalValue(), new BigDecimal(1))) {
                    super.showMessage(panel, "I00002", "C02696");
                    panel.ctrlSwapLExchange.getNumInputAmount().requestTextFocus();
                    return false;
                }

                if (Util.isNullOrEmpty(panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().getValue())) {
                    super.showMessage(panel, "I00002", "C02887");
                    panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().requestTextFocus();
                    return false;
                }

                // 金利チェック（スワップ）（0.0001以上）
                if (isSmallerThen(panel.ctrlSwapLoanInterest.getBigDecimalValue(), new BigDecimal(0.0001))) {
                    super.showMessage(panel, "I00002", "C00126");
                    panel.ctrlSwapLoanInterest.requestTextFocus();
                    return false;
                }
                // 金利チェック（スワップ）（99.999999以下）
                if (isSmallerThen(new BigDecimal(99.999999), panel.ctrlSwapLoanInterest.getBigDecimalValue())) {
                    super.showMessage(panel, "I00002", "C00126");
                    panel.ctrlSwapLoanInterest.requestTextFocus();
                    return false;
                }

                // 管理1～管理6
                if (ctl.isLM_KNR_KBN_1() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement1Code.code.getValue())) {
                    // Each slot is required only while its flag is on, and the slot name comes
                    // from mngNames as on the other tabs.
                    super.showMessage(panel, "I00002", mngNames[0]);
                    panel.ctrlSwapLoanManagement1Code.requestTextFocus();
                    return false;
                }
                if (ctl.isLM_KNR_KBN_2() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement2Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[1]);
                    panel.ctrlSwapLoanManagement2Code.requestTextFocus();
                    return false;
                }
                if (ctl.isLM_KNR_KBN_3() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement3Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[2]);
                    panel.ctrlSwapLoanManagement3Code.requestTextFocus();
                    return false;
                }
                if (ctl.isLM_KNR_KBN_4() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement4Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[3]);
                    panel.ctrlSwapLoanManagement4Code.requestTextFocus();
                    return false;
                }
                if (ctl.isLM_KNR_KBN_5() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement5Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[4]);
                    panel.ctrlSwapLoanManagement5Code.requestTextFocus();
                    return false;
                }
                if (ctl.isLM_KNR_KBN_6() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement6Code.code.getValue())) {
                    super.showMessage(panel, "I00002", mngNames[5]);
                    panel.ctrlSwapLoanManagement6Code.requestTextFocus();
                    return false;
                }

                // 元本返済条件
                if (getPrincipalKbn(3) != 2) {
                    // Kind 2 skips the return-cycle rules. Otherwise the cycle must be nonzero and
                    // bounded by getRepayPrincipalKbn(3).
                    if (DecimalUtil.isNullOrZero((panel.ctrlSwapLoanReturnCycle.getBigDecimalValue()))) {
                        super.showMessage(panel, "I00002", "C02692");
                        panel.ctrlSwapLoanReturnCycle.requestTextFocus();
                        return false;
                    }
                    if (getRepayPrincipalKbn(3) == 0) {
                        if (!isSmallerThen((panel.ctrlSwapLoanReturnCycle.getBigDecimalValue()), new BigDecimal(32))) {
                            super.showMessage(panel, "W00065", "1", "31");
                            panel.ctrlSwapLoanReturnCycle.requestTextFocus();
                            return false;
                        }
                    } else if (getRepayPrincipalKbn(3) == 1) {
                        if (!isSmallerThen((panel.ctrlSwapLoanReturnCycle.getBigDecimalValue()), new BigDecimal(13))) {
                            super.showMessage(panel, "W00065", "1", "12");
                            panel.ctrlSwapLoanReturnCycle.requestTextFocus();
                            return false;
                        }
                    }
                }

                if (!panel.rdoSwapLoanExpiration.isSelected()) {
                    if (Util.isNullOrEmpty(panel.dtSwapLoanReturnPeriodBegin.getValue())) {
                        super.showMessage(panel, "I00002", "C03071");
                        panel.dtSwapLoanReturnPeriodBegin.requestTextFocus();
                        return false;
                    }
                }

                if (Util.isNullOrEmpty(panel.dtSwapLoanReturnPeriodEnd.getValue())) {
                    super.showMessage(panel, "I00002", "C03072");
                    panel.dtSwapLoanReturnPeriodEnd.requestTextFocus();
                    return false;
                }

                if (!panel.rdoSwapLoanExpiration.isSelected()) {
                    // ( 返済期間開始≦返済期間終了 ) の関係を保持する
                    if (!Util.isNullOrEmpty(panel.dtSwapLoanReturnPeriodBegin.getValue())
                        && !Util.isNullOrEmpty(panel.dtSwapLoanReturnPeriodEnd.getValue())
                        && !Util.isSmallerThenByYMD(panel.dtSwapLoanReturnPeriodBegin.getValue(),
                            panel.dtSwapLoanReturnPeriodEnd.getValue())) {
                        super.showMessage(panel, "W00035", "");
                        panel.dtSwapLoanReturnPeriodBegin.requestFocus();
                        return false;
                    }

                    // ( 借入日≦返済期間開始 ) の関係を保持する
                    if (!Util.isSmallerThenByYMD(panel.dtSwapLoanBorrowedMoneyday.getValue(),
                        panel.dtSwapLoanReturnPeriodBegin.getValue())) {
                        showMessage(panel, "W00149", "", "C02815", "C03071");
                        panel.dtSwapLoanReturnPeriodBegin.requestTextFocus();
                        return false;
                    }

                } else {
                    // ( 借入日≦返済期間終了 ) の関係を保持する
                    if (!Util.isSmallerThenByYMD(panel.dtSwapLoanBorrowedMoneyday.getValue(),
                        panel.dtSwapLoanReturnPeriodEnd.getValue())) {
                        showMessage(panel, "W00149", "", "C02815", "C03072");
                        panel.dtSwapLoanBorrowedMoneyday.requestTextFocus();
                        return false;
                    }
                }

                // Kinds 1 and 4 require a nonzero last-inning refundment, the same as on the swap
                // borrowing tab.
                if (getPrincipalKbn(3) == 1 || getPrincipalKbn(3) == 4) {
                    // 期末返済額
                    if (DecimalUtil.isNullOrZero(panel.ctrlSwapLoanLastInningRefundment.getBigDecimalValue())) {
                        super.showMessage(panel, "I00002", "C02868");
                        panel.ctrlSwapLoanLastInningRefundment.requestTextFocus();
                        return false;
                    }
                }

                // 利息支払条件
                if (getPrincipalKbn(3) != 3) {
                    // Kind 3 skips every interest check below. Otherwise the cycle, both interest
                    // dates and their order with the borrowing date are all enforced.
                    if (DecimalUtil.isNullOrZero(panel.ctrlSwapLoanInterestCycle.getBigDecimalValue())) {
                        super.showMessage(panel, "I00002", "C02872");
                        panel.ctrlSwapLoanInterestCycle.requestTextFocus();
                        return false;
                    }
                    if (getRepayInterestKbn(3) == 0) {
                        if (!isSmallerThen((panel.ctrlSwapLoanInterestCycle.getBigDecimalValue()), new BigDecimal(32))) {
                            super.showMessage(panel, "W00065", "1", "31");
                            panel.ctrlSwapLoanInterestCycle.requestTextFocus();
                            return false;
                        }
                    } else if (getRepayInterestKbn(3) == 1) {
                        if (!isSmallerThen((panel.ctrlSwapLoanInterestCycle.getBigDecimalValue()), new BigDecimal(13))) {
                            super.showMessage(panel, "W00065", "1", "12");
                            panel.ctrlSwapLoanInterestCycle.requestTextFocus();
                            return false;
                        }
                    }

                    if (Util.isNullOrEmpty(panel.dtSwapLoanInterestPeriodBegin.getValue())) {
                        super.showMessage(panel, "I00002", "C11311");
                        panel.dtSwapLoanInterestPeriodBegin.requestTextFocus();
                        return false;
                    }

                    if (Util.isNullOrEmpty(panel.dtSwapLoanInterestPeriodEnd.getValue())) {
                        super.showMessage(panel, "I00002", "C11312");
                        panel.dtSwapLoanInterestPeriodEnd.requestTextFocus();
                        return false;
                    }

                    // ( 利息支払期間開始≦利息支払期間終了 ) の関係を保持する
                    if (!Util.isNullOrEmpty(panel.dtSwapLoanInterestPeriodBegin.getValue())
                        && !Util.isNullOrEmpty(panel.dtSwapLoanInterestPeriodEnd.getValue())
                        && !Util.isSmallerThenByYMD(panel.dtSwapLoanInterestPeriodBegin.getValue(),
                            panel.dtSwapLoanInterestPeriodEnd.getValue())) {
                        super.showMessage(panel, "W00035", "");
                        panel.dtSwapLoanInterestPeriodBegin.requestFocus();
                        return false;
                    }

                    // ( 借入日≦利息支払期間開始 ) の関係を保持する
                    if (!Util.isSmallerThenByYMD(panel.dtSwapLoanBorrowedMoneyday.getValue(),
                        panel.dtSwapLoanInterestPeriodBegin.getValue())) {
                        showMessage(panel, "W00149", "", "C02815", "C11311");
                        panel.dtSwapLoanInterestPeriodBegin.requestTextFocus();
                        return false;
                    }
                }

                break;
        }

        // This is reached when the header and every rule of the chosen tab pass, or when the tab
        // index has no case of its own.
        return true;
    }

}
