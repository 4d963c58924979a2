package jp.co.zaltefen.trans2.lm.ui;

import com.klg.jclass.cell.editors.JCStringCellEditor;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Vector;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.management.Management1;
import jp.co.zaltefen.trans2.model.management.Management2;
import jp.co.zaltefen.trans2.model.management.Management3;
import jp.co.zaltefen.trans2.model.management.Management4;
import jp.co.zaltefen.trans2.model.management.Management5;
import jp.co.zaltefen.trans2.model.management.Management6;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * Controller for the loan payable registration panel. It fills, clears and reformats the principal
 * and swap-L sections and takes part in exclusive control. The book currency code is read once
 * from the login info when the controller is created, and the swap-L clear resets the currency to
 * it. Division setters take 1 for the principal section in setPrincipalHeader and 3 for the swap-L
 * section in clearSwapLHeader.
 */
public class LM0010LoanPayableRegPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {

    /** パネル */
    protected LM0010LoanPayableRegPanel panel;

    /** 帳簿通貨コード */
    protected String baseCurrencyCode = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode();

    /** 元の長短区分 */
    protected int longShortKbnOriginal = 1;

    /**
     * 借入金明細欄の初期化（スワップL）
     */
    protected void clearSwapLHeader() {

        // 明細内訳リセットボタン活性化
        panel.btnSwapLoanDetailsBreakDownDetailsReset.setEnabled(true);

        // 借入先
        panel.ctrSwapLoanBorrowingCustomer.clear();

        // 使途
        panel.ctrlSwapLoanPurpose.clear();

        // 口座
        panel.ctrlSwapLoanBankAccount.clear();

        // 配賦部門
        panel.ctrlSwapLoanAppropriatingDepartment.clear();

        // 入金日
        panel.dtSwapLoanBorrowedMoneyday.setValue(null);

        // 祝日処理区分
        setBankHolidayKbn(1, 3);

        // 一括返済区分
        setBalloonKbn(0, 3);

        // 担保区分
        setSecurityKbn(0, 3);

        // 通貨
        panel.ctrlSwapLExchange.getCurrencyField().setValue(baseCurrencyCode);

        // レート
        panel.ctrlSwapLExchange.getRateField().setNumberValue(BigDecimal.ZERO);

        // 入力金額
        panel.ctrlSwapLExchange.getNumInputAmount().setNumberValue(BigDecimal.ZERO);

        // 帳簿金額
        panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().setNumberValue(BigDecimal.ZERO);

        // 利率
        panel.ctrlSwapLoanInterest.setNumberValue(BigDecimal.ZERO);

        // キーレート区分
        panel.ctrlSwapLoanKeyRateDivision.setSelectedIndex(0);

        // 金利区分
        setInterestKbn(1, 3);

        // 利息日数計算区分
        setInterestCalKbn(2, 3);

        // 年日数区分
        setYearsKbn(2, 3);

        // 端数区分
        setFractionKbn(0, 3);

        // 金利条件
        setRateCondition(1, 3);

        // 管理1 ～ 管理6
        panel.ctrlSwapLoanManagement1Code.clear();
        // Management 1 to 6 are all cleared, unlike the principal load, which only sets the codes
        // that are present.
        panel.ctrlSwapLoanManagement2Code.clear();
        panel.ctrlSwapLoanManagement3Code.clear();
        panel.ctrlSwapLoanManagement4Code.clear();
        panel.ctrlSwapLoanManagement5Code.clear();
        panel.ctrlSwapLoanManagement6Code.clear();

        // 返済分割区分
        setPrincipalKbn(1, 3);

        // 元金返済区分
        setRepayPrincipalKbn(1, 3);

        // 返済期間 (開始・終了)
        panel.dtSwapLoanReturnPeriodBegin.setValue(null);
        // Both ends of the repayment period are left empty, so a new period must be entered before
        // the schedule has a range.
        panel.dtSwapLoanReturnPeriodEnd.setValue(null);

        // 利息期間 （開始・終了）
        panel.dtSwapLoanInterestPeriodBegin.setValue(null);
        // The interest period is emptied the same way as the repayment period.
        panel.dtSwapLoanInterestPeriodEnd.setValue(null);

        // 利息単位区分
        setRepayInterestKbn(1, 3);

        // 返済間隔
        panel.ctrlSwapLoanReturnCycle.setNumberValue(1);

        // 利息計算間隔
        panel.ctrlSwapLoanInterestCycle.setNumberValue(1);

        // 1回目返済金
        panel.ctrlSwapLoanNo1Refundment.setNumberValue(BigDecimal.ZERO);

        // 2回目以降返済金
        panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(BigDecimal.ZERO);

        // 最終回返済金
        panel.ctrlSwapLoanLastInningRefundment.setNumberValue(BigDecimal.ZERO);

        // 分割返済テーブル
        setTableDs(new ArrayList<>(), 5);

        // 変更対象NO 開始・終了
        panel.ctrlSwapLoanDetailsModificationObejctNoBegin.setNumberValue(1);
        // Begin and end of the modification target both return to 1, a one-row range starting at
        // the first instalment.
        panel.ctrlSwapLoanDetailsModificationObejctNoEnd.setNumberValue(1);

        // 変更元元本回収予定
        panel.ctrlSwapLoanDetailsRevisionCapitalReturn.setNumberValue(0);

        // 変更元金利計算予定
        panel.ctrlSwapLoanDetailsRevisionInterestRate.setNumberValue(0);

        // 伝票番号/伝票日付
        panel.DenNoSwapL.setValue("");
        // Slip number and date are cleared together, so the swap-L section shows no slip after a
        // reset.
        panel.DenDateSwapL.setValue(null);

    }

    /**
     * 元本のヘッダ情報をセットする.
     */
    protected void setPrincipalHeader() {
        // The header is filled only when entry 1 of the swap map has a base loan; otherwise every
        // principal control keeps its current value. Only ParseException is caught here, and it
        // goes to errorHandler; fields already set before the failure stay as they are.
        try {

            // スワップMapのキー1の借入情報からヘッダを設定する
            if (((LoanInfo) panel.getSwapMap().get(1)).getBaseLoan() != null) {
                // The same entry 1 is read again here, and its base loan is the source for every
                // field below.
                LM_LOAN_HDR dto = ((LoanInfo) panel.getSwapMap().get(1)).getBaseLoan();

                // シミュレーション区分を設定
                setSimulation(dto.getSIMULATION_KBN());
                // 借入管理番号
                panel.ctrlBorrowingNo.setValue(dto.getLMH_KARI_NO());

                // 管理No
                panel.ctrlManagementNumber.setValue(dto.getLMH_KNR_NO());

                // ロールオーバー区分を設定
                setRollOver(dto.getLMH_ROLL_KBN());

                // 摘要
                panel.ctrlOutLine.setValue(dto.getLMH_TEK());

                // スワップ区分を設定
                setSwapKbn(dto.getLMH_SWAP_KBN());

                // 元借入金管理番号
                panel.ctrlFormerBorrowedMoneyNumber.setValue(dto.getLMH_MOTO_NO());

                // 借入先コード
                Customer bean = new Customer();
                // The customer, purpose, account and department objects are dereferenced without
                // checks, so the loan header must carry all four. Each is copied into a fresh bean
                // before it is handed to its control.
                TRI_MST customer = dto.getLMH_TRI_OBJ();
                bean.setCode(customer.getTRI_CODE());
                bean.setName(customer.getTRI_NAME());
                bean.setNamek(customer.getTRI_NAME_K());
                bean.setNames(customer.getTRI_NAME_S());
                panel.ctrBorrowingCustomer.setEntity(bean);

                // 使途
                Purpose purposeBean = new Purpose();
                LM_USE_MST useMst = dto.getLMH_USE_OBJ();
                purposeBean.setCode(useMst.getUSE_CODE());
                purposeBean.setName(useMst.getUSE_NAME());
                purposeBean.setNamek(useMst.getUSE_NAME_K());
                purposeBean.setNames(useMst.getUSE_NAME_S());
                panel.ctrlPurpose.setEntity(purposeBean);

                // 口座
                AP_CBK_MST bankEntity = dto.getLMH_CBK_OBJ();
                // Only the short bank and branch names are copied into the account bean.
                BankAccount bankBean = new BankAccount();
                bankBean.setCode(bankEntity.getCBK_CBK_CODE());
                bankBean.setBankName(bankEntity.getBNK_NAME_S());
                bankBean.setBranchName(bankEntity.getBNK_STN_NAME_S());
                panel.ctrlBankAccount.setEntity(bankBean);

                // 配賦部門
                BMN_MST bmn = dto.getLMH_BMN_OBJ();
                Department depart = new Department();
                depart.setCode(bmn.getDEP_CODE());
                depart.setName(bmn.getDEP_NAME());
                depart.setNamek(bmn.getDEP_NAME_K());
                depart.setNames(bmn.getDEP_NAME_S());
                panel.ctrlAppropriatingDepartment.setEntity(depart);

                // 借入金 入金日
                panel.dtBorrowedMoneyDay.setValue(dto.getLMH_KARI_DATE());

                // 祝日処理区分
                setBankHolidayKbn(dto.getLMH_BNK_KBN(), 1);

                // 一括返済区分
                setBalloonKbn(dto.getLMH_BLN_KBN(), 1);

                // 担保区分
                setSecurityKbn(dto.getLM_TANPO_KBN(), 1);

                // 通貨
                panel.ctrlExchange.getCurrencyField().setValue(dto.getLMH_CUR_CODE());

                // レート
                panel.ctrlExchange.getNumRate().setNumberValue(DecimalUtil.avoidNull(dto.getLMH_CUR_RATE()));

                // 入力金額
                panel.ctrlExchange.getNumInputAmount().setNumberValue(DecimalUtil.avoidNull(dto.getLMH_IN_KIN()));

                // 帳簿金額
                panel.ctrlExchange.getNumBaseCurrencyAmount().setNumberValue(DecimalUtil.avoidNull(dto.getLMH_KIN()));

                // 利率
                panel.ctrlInterest.setNumberValue(DecimalUtil.avoidNull(dto.getLMH_RATE()));

                // キーレート区分
                panel.ctrlKeyRateDivision.getComboBox().setSelectedItemValue(dto.getLM_KEY_RATE_KBN());

                // 金利区分
                setInterestKbn(dto.getLMH_INTEREST_RATE_KBN(), 1);

                // 利息日数計算区分
                setInterestCalKbn(dto.getLMH_CALC_KBN(), 1);

                // 年日数区分
                setYearsKbn(dto.getLMH_BASE_DAY(), 1);

                // 端数区分
                setFractionKbn(dto.getLMH_FRACTION(), 1);

                // 金利条件
                setRateCondition(dto.getLMH_INT_CON(), 1);

                // 各管理
                if (!Util.isNullOrEmpty(dto.getLMH_KNR_CODE_1())) {
                    // A management control is set only when its code is non-empty. Otherwise it is
                    // not cleared here and keeps whatever it showed before.
                    KNR1_MST kn = dto.getLMH_KNR_OBJ_1();
                    Management1 management = new Management1();
                    management.setCode(kn.getKNR_CODE_1());
                    management.setName(kn.getKNR_NAME_1());
                    management.setNamek(kn.getKNR_NAME_K_1());
                    management.setNames(kn.getKNR_NAME_S_1());
                    panel.ctrlManagement1Code.setEntity(management);
                }
                if (!Util.isNullOrEmpty(dto.getLMH_KNR_CODE_2())) {
                    KNR2_MST kn = dto.getLMH_KNR_OBJ_2();
                    Management2 management = new Management2();
                    management.setCode(kn.getKNR_CODE_2());
                    management.setName(kn.getKNR_NAME_2());
                    management.setNamek(kn.getKNR_NAME_K_2());
                    management.setNames(kn.getKNR_NAME_S_2());
                    panel.ctrlManagement2Code.setEntity(management);
                }
                if (!Util.isNullOrEmpty(dto.getLMH_KNR_CODE_3())) {
                    KNR3_MST kn = dto.getLMH_KNR_OBJ_3();
                    Management3 management = new Management3();
                    management.setCode(kn.getKNR_CODE_3());
                    management.setName(kn.getKNR_NAME_3());
                    management.setNamek(kn.getKNR_NAME_K_3());
                    management.setNames(kn.getKNR_NAME_S_3());
                    panel.ctrlManagement3Code.setEntity(management);
                }
                if (!Util.isNullOrEmpty(dto.getLMH_KNR_CODE_4())) {
                    KNR4_MST kn = dto.getLMH_KNR_OBJ_4();
                    Management4 management = new Management4();
                    management.setCode(kn.getKNR_CODE_4());
                    management.setName(kn.getKNR_NAME_4());
                    management.setNamek(kn.getKNR_NAME_K_4());
                    management.setNames(kn.getKNR_NAME_S_4());
                    panel.ctrlManagement4Code.setEntity(management);
                }
                if (!Util.isNullOrEmpty(dto.getLMH_KNR_CODE_5())) {
                    KNR5_MST kn = dto.getLMH_KNR_OBJ_5();
                    Management5 management = new Management5();
                    management.setCode(kn.getKNR_CODE_5());
                    management.setName(kn.getKNR_NAME_5());
                    management.setNamek(kn.getKNR_NAME_K_5());
                    management.setNames(kn.getKNR_NAME_S_5());
                    panel.ctrlManagement5Code.setEntity(management);
                }
                if (!Util.isNullOrEmpty(dto.getLMH_KNR_CODE_6())) {
                    KNR6_MST kn = dto.getLMH_KNR_OBJ_6();
                    Management6 management = new Management6();
                    management.setCode(kn.getKNR_CODE_6());
                    management.setName(kn.getKNR_NAME_6());
                    management.setNamek(kn.getKNR_NAME_K_6());
                    management.setNames(kn.getKNR_NAME_S_6());
                    panel.ctrlManagement6Code.setEntity(management);
                }

                // 返済分割方法区分
                setPrincipalKbn(dto.getLMH_HEN_HOH(), 1);

                // 元金返済区分
                setRepayPrincipalKbn(dto.getLMH_HEN_KBN(), 1);

                // 返済期間 開始
                panel.dtReturnPeriodBegin.setValue(dto.getLMH_STR_DATE());

                // 利息単位区分
                setRepayInterestKbn(dto.getLMH_INTEREST_UNIT_KBN(), 1);

                // 返済期間 終了
                panel.dtReturnPeriodEnd.setValue(dto.getLMH_END_DATE());

                // 元金利息期間開始
                panel.dtInterestPeriodBegin.setValue(DateUtil.toYMDDate(dto.getLMH_INTEREST_STR_DATE()));

                // 元金利息期間終了
                panel.dtInterestPeriodEnd.setValue(DateUtil.toYMDDate(dto.getLMH_INTEREST_END_DATE()));

                // 返済間隔
                panel.ctrlReturnCycle.setNumberValue(dto.getLMH_CYCLE());

                // 利息計算間隔
                panel.ctrlInterestCycle.setNumberValue(dto.getLMH_INTEREST_CYCLE());

                // 1回目返済金
                panel.ctrlNo1Refundment.setNumberValue(DecimalUtil.avoidNull(dto.getLMH_HEN_KIN_1()));

                // 2回目以降返済金
                panel.ctrlAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(dto.getLMH_HEN_KIN_2()));

                // 最終回返済金
                panel.ctrlLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(dto.getLMH_HEN_KIN_9()));

                // 伝票番号、伝票日付
                panel.DenNo.setValue(dto.getLMH_DEN_NO());
                // Slip number and date come straight from the header; the original long/short
                // division is kept after this for later comparison. It stays 1 until a header has
                // been loaded.
                panel.DenDate.setValue(dto.getLMH_DEN_DATE());

                // オリジナル長短区分を保持
                longShortKbnOriginal = dto.getLONG_SHORT_KBN();

            }
        } catch (ParseException e) {
            errorHandler(panel, e);
        }

    }

    /**
     * 元本部分の通貨変更時動作
     */
    protected void changedPrincipalCurrency() {

        // 入力中の編集確定
        panel.ssPrincipalDtl.commitEdit(true);

        // 通貨の小数桁数
        int digit = panel.ctrlExchange.getDigit();

        // 1回目返済金
        panel.ctrlNo1Refundment.setDecimalPoint(digit);
        // 最終回返済金
        panel.ctrlLastInningRefundment.setDecimalPoint(digit);
        // 2回目以降返済金
        panel.ctrlAfter2TimesRefundment.setDecimalPoint(digit);

        // Set the digit count on the principal style's editor document so typed amounts keep the
        // currency's decimal places. Both casts need that style's editor to be a
        // JCStringCellEditor holding a TNumericPlainDocument, or a ClassCastException is thrown.
        JCStringCellEditor p = (JCStringCellEditor) panel.stylePrincipal.getCellEditor();
        TNumericPlainDocument doc = (TNumericPlainDocument) p.getDocument();
        doc.setDecimalPoint(digit);

        // 入力セルスタイルにも通貨ごとの小数桁を適応させる
        panel.ssPrincipalDtl.setCellStyle(-997, 7, panel.stylePrincipal);
        // Columns 7 and 14 get the principal style again, so input there follows the digit count
        // just set on its document.
        panel.ssPrincipalDtl.setCellStyle(-997, 14, panel.stylePrincipal);

        // 金額列
        int[] colList = { 7, 8, 9, 14, 15 };

        // データセット
        JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
        // The row vectors are edited in place, then written back to the data source below.
        Vector<Vector<String>> data = ds.getCells();

        // 行ループ
        for (int i = 0; i < ds.getNumRows(); i++) {
            // チェックがONの行のみ入力可
            boolean flg = ((TCheckBox) panel.ssPrincipalDtl.getComponent(i, 2)).isSelected();
            // Column 8 is editable only on rows whose column 2 checkbox is selected; every other
            // row gets the read-only style. This is redone on each currency change, and each row
            // must hold a TCheckBox in column 2 or the cast fails.
            panel.ssPrincipalDtl.setCellStyle(i, 8, flg ? panel.stylePrincipal : panel.styleNotEdit);

            // 列ループ
            Vector<String> row = data.get(i);
            // Every amount column is reformatted to the new currency's digit count, so
            // already-entered values match the new scale. Null or empty cells become "" instead of
            // being passed to the formatter.
            for (int j : colList) {
                // 表示データを通貨の小数桁で整形する
                row.set(j, Util.isNullOrEmpty(row.get(j)) ? "" : NumberFormatUtil.formatNumber(row.get(j), digit));
            }
        }

        // DataSet再適用
        ds.setCells(data);
        // Reset after setCells so the table redraws with the reformatted values and the styles set
        // above.
        panel.ssPrincipalDtl.resetDataSource(ds);

    }
}
