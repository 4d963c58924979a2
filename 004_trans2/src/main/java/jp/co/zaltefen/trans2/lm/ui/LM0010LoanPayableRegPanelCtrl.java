package jp.co.zaltefen.trans2.lm.ui;

import com.klg.jclass.table.data.JCVectorDataSource;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Vector;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.exception.TWarningException;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * Controller for the loan payable registration panel.
 */
public class LM0010LoanPayableRegPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {

    // =========================================================================
    // Fields

    protected static final String TARGET_SERVLET = "LM0010LoanPayableRegServlet";

    /**
     * This servlet serves the control master lookup in getLoanControl.
     */
    protected static final String TARGET_SERVLET_LOAN = "ML0010BorrowedMoneyBasicsSetMstServlet";

    /** 借入金 */
    public static final int PRINCIPAL = 1;

    /** スワップ（借入） */
    public static final int SWAP_B = 2;

    /** スワップ（貸付） */
    public static final int SWAP_L = 3;

    /** 借入金/ヘッダ */
    protected static final int HEADER_PRINCIPAL = 0;

    /** 借入金/明細 */
    protected static final int DETAIL_PRINCIPAL = 1;

    /** スワップ（借入）/ヘッダ */
    protected static final int HEADER_SWAP_B = 2;

    /** スワップ（借入）/明細 */
    protected static final int DETAIL_SWAP_B = 3;

    /** スワップ（貸付）/ヘッダ */
    protected static final int HEADER_SWAP_L = 4;

    /** スワップ（貸付）/明細 */
    protected static final int DETAIL_SWAP_L = 5;

    /** 利払 */
    protected static final int REPAY = 1;

    /** 元払 */
    protected static final int INTEREST = 2;

    /** 完済区分：Not Repay */
    protected static final int NOT_REPAY = 1;

    /** 完済区分：In Repayment */
    protected static final int IN_REPAY = 2;

    /** パネル */
    protected LM0010LoanPayableRegPanel panel;

    /** 前回入力値 */
    protected String oldDate;

    /** 基軸通貨コード */
    protected String baseCurrencyCode = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode();

    /** 基軸通貨小数点桁数 */
    protected int baseDigit = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyDigit();

    /** 管理区分名称 */
    protected String[] mngNames;

    /** 再計算フラグ */
    protected boolean reFlag = false;

    /** オリジナル部売買区分 */
    protected int longShortKbnOriginal = 1;

    /** スワップ（借入）売買区分 */
    protected int longShortKbnSwapBorrowed = 1;

    /** スワップ（貸付）売買区分 */
    protected int longShortKbnSwapLoan = 1;


    /**
     * パネルを返す
     */
    public TPanelBusiness getPanel() {
        return panel;
    }


    public LM0010LoanPayableRegPanelCtrl() {

        try {

            // パネル生成
            panel = new LM0010LoanPayableRegPanel(getCompany());
            // Components must be allocated before lockBtn and the caption and visibility setup
            // touch panel fields.
            panel.allocateComponents(this);

            // The control master must exist before setControlKnrField reads its flags. If it is
            // missing, the warning is raised and the remaining setup steps are skipped.
            ctl = super.getLmControl(getCompanyCode());
            if (ctl == null) {
                throw new TWarningException("W01124", "C02826");
            }

            // ボタン制御
            lockBtn();

            // 項目キャプション設定
            initWord();

            // 管理項目表示設定
            setControlKnrField();

            // 画面表示に関するイベントを登録
            initEvent();

        } catch (Exception e) {
            // Any failure during construction, including the missing control master, ends here.
            // The panel is still created, but buttons, captions and events may be left unset.
            errorHandler(panel, e);
        }
    }

    /**
     * ボタン制御
     */
    protected void lockBtn() {
        panel.btnNew.setEnabled(true);
        panel.btnModify.setEnabled(true);
        panel.btnCopy.setEnabled(true);
        // Delete starts disabled while the other action buttons start enabled.
        panel.btnDelete.setEnabled(false);
        panel.btnEnter.setEnabled(true);

        // 前借入金番号
        panel.ctrlFormerBorrowedMoneyNumber.setEditable(false);
        // The former borrowed money number is display-only on this screen.
        panel.ctrlFormerBorrowedMoneyNumber.setLabelEnabled(false);
    }

    /**
     * タブ制御
     */
    protected void clearTabControl() {
        panel.getTabCondition().setPriDetailTab(DETAIL_PRINCIPAL);
        // The principal header tab is set to 2, while both swap header tabs are set to 1.
        panel.getTabCondition().setPriHeaderTab(2);

        panel.getTabCondition().setSwapBDetailTab(1);
        panel.getTabCondition().setSwapBHeaderTab(1);

        panel.getTabCondition().setSwapLDetailTab(1);
        panel.getTabCondition().setSwapLHeaderTab(1);
    }

    /**
     * 管理項目の名称を変更する
     */
    protected void setControlKnrField() {
        // A management item is shown only when both the company configuration and the control
        // master enable it. Otherwise it is hidden on the principal and both swap tabs.
        AccountConfig config = TLoginInfo.getCompany().getAccountConfig();
        TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();
        mngNames = compInfo.getManageDivNames();

        // 管理１
        if (config.isUseManagement1() && ctl.isLM_KNR_KBN_1()) {
            panel.ctrlManagement1Code.btn.setLangMessageID(config.getManagement1Name());
            panel.ctrlSwapBorrowedMoneyManagement1Code.btn.setLangMessageID(config.getManagement1Name());
            panel.ctrlSwapLoanManagement1Code.btn.setLangMessageID(config.getManagement1Name());
        } else {
            // 未使用の管理項目の制御
            setDisableManagemantField(1);
        }

        // 管理２
        if (config.isUseManagement2() && ctl.isLM_KNR_KBN_2()) {
            panel.ctrlManagement2Code.btn.setLangMessageID(config.getManagement2Name());
            panel.ctrlSwapBorrowedMoneyManagement2Code.btn.setLangMessageID(config.getManagement2Name());
            panel.ctrlSwapLoanManagement2Code.btn.setLangMessageID(config.getManagement2Name());
        } else {
            setDisableManagemantField(2);
        }

        // 管理３
        if (config.isUseManagement3() && ctl.isLM_KNR_KBN_3()) {
            panel.ctrlManagement3Code.btn.setLangMessageID(config.getManagement3Name());
            panel.ctrlSwapBorrowedMoneyManagement3Code.btn.setLangMessageID(config.getManagement3Name());
            panel.ctrlSwapLoanManagement3Code.btn.setLangMessageID(config.getManagement3Name());
        } else {
            setDisableManagemantField(3);
        }

        // 管理４
        if (config.isUseManagement4() && ctl.isLM_KNR_KBN_4()) {
            panel.ctrlManagement4Code.btn.setLangMessageID(config.getManagement4Name());
            panel.ctrlSwapBorrowedMoneyManagement4Code.btn.setLangMessageID(config.getManagement4Name());
            panel.ctrlSwapLoanManagement4Code.btn.setLangMessageID(config.getManagement4Name());
        } else {
            setDisableManagemantField(4);
        }

        // 管理５
        if (config.isUseManagement5() && ctl.isLM_KNR_KBN_5()) {
            panel.ctrlManagement5Code.btn.setLangMessageID(config.getManagement5Name());
            panel.ctrlSwapBorrowedMoneyManagement5Code.btn.setLangMessageID(config.getManagement5Name());
            panel.ctrlSwapLoanManagement5Code.btn.setLangMessageID(config.getManagement5Name());
        } else {
            setDisableManagemantField(5);
        }

        // 管理６
        if (config.isUseManagement6() && ctl.isLM_KNR_KBN_6()) {
            panel.ctrlManagement6Code.btn.setLangMessageID(config.getManagement6Name());
            panel.ctrlSwapBorrowedMoneyManagement6Code.btn.setLangMessageID(config.getManagement6Name());
            panel.ctrlSwapLoanManagement6Code.btn.setLangMessageID(config.getManagement6Name());
        } else {
            setDisableManagemantField(6);
        }
    }

    /**
     * 未使用の管理項目の制御
     *
     * @param knrNum
     */
    protected void setDisableManagemantField(int knrNum) {
        // Numbers outside 1 to 6 change nothing.
        switch (knrNum) {
            case 1:
                panel.ctrlManagement1Code.setVisible(false);
                panel.ctrlSwapBorrowedMoneyManagement1Code.setVisible(false);
                panel.ctrlSwapLoanManagement1Code.setVisible(false);
                break;
            case 2:
                panel.ctrlManagement2Code.setVisible(false);
                panel.ctrlSwapBorrowedMoneyManagement2Code.setVisible(false);
                panel.ctrlSwapLoanManagement2Code.setVisible(false);
                break;
            case 3:
                panel.ctrlManagement3Code.setVisible(false);
                panel.ctrlSwapBorrowedMoneyManagement3Code.setVisible(false);
                panel.ctrlSwapLoanManagement3Code.setVisible(false);
                break;
            case 4:
                panel.ctrlManagement4Code.setVisible(false);
                panel.ctrlSwapBorrowedMoneyManagement4Code.setVisible(false);
                panel.ctrlSwapLoanManagement4Code.setVisible(false);
                break;
            case 5:
                panel.ctrlManagement5Code.setVisible(false);
                panel.ctrlSwapBorrowedMoneyManagement5Code.setVisible(false);
                panel.ctrlSwapLoanManagement5Code.setVisible(false);
                break;
            case 6:
                panel.ctrlManagement6Code.setVisible(false);
                panel.ctrlSwapBorrowedMoneyManagement6Code.setVisible(false);
                panel.ctrlSwapLoanManagement6Code.setVisible(false);
                break;
        }
    }

    /**
     * 貸出借入コントロールマスタ情報を取得する.
     *
     * @return LoanControlデータ
     * @throws TException
     */
    protected LM_CTL_MST getLoanControl() throws TException {
        LM_CTL_MST controlMst = new LM_CTL_MST();
        try {
            // The lookup is keyed by the login user's company code.
            this.addSendValues("flag", "find");
            this.addSendValues("kaiCode", this.getLoginUserCompanyCode());
            // A false result from the request is raised as TRequestException; I/O failures are
            // wrapped in TException.
            if (!request(TARGET_SERVLET_LOAN)) {
                throw new TRequestException();
            }

            // The result DTO replaces the empty instance created above.
            controlMst = (LM_CTL_MST)this.getResultDto(LM_CTL_MST.class);

            return controlMst;
        } catch (IOException e) {
            throw new TException(e);
        }
    }

    /**
     * イベントAdapter取得
     *
     * @param scrKbn
     * @param repayKbn
     * @return ItemListener
     */
    protected ItemListener getItemListener(int scrKbn, int repayKbn) {

        // Only the detail screen codes 1, 3 and 5 are matched; PRINCIPAL shares the value 1 with
        // DETAIL_PRINCIPAL. Any other scrKbn, or a repayKbn other than REPAY or INTEREST, returns
        // null, so callers must handle a null listener.
        if (repayKbn == REPAY) {

            switch (scrKbn) {
                case PRINCIPAL:
                    return ssCbxListener;

                case DETAIL_SWAP_B:
                    return ssSwapBCbxListener;

                case DETAIL_SWAP_L:
                    return ssSwapLCbxListener;

                default:
                    break;
            }
        }

        if (repayKbn == INTEREST) {

            switch (scrKbn) {
                case PRINCIPAL:
                    return ssCbxRepayListener;

                case DETAIL_SWAP_B:
                    return ssSwapBRepayCbxListener;

                case DETAIL_SWAP_L:
                    return ssSwapLRepayCbxListener;

                default:
                    break;
            }
        }

        return null;
    }

    /**
     * イベントAdapter(借入金　利払)
     */
    protected ItemListener ssCbxListener = new ItemListener() {

        public void itemStateChanged(ItemEvent e) {
            int focusRow = panel.ssPrincipalDtl.getCurrentRow();
            panel.ssPrincipalDtl.setRowSelection(focusRow, focusRow);
            // -999 means there is no current row; the handler then does nothing more.
            if (focusRow == -999) {
                return;
            }

            boolean status = ((TCheckBox)panel.ssPrincipalDtl.getComponent(panel.ssPrincipalDtl.getCurrentRow(), 1))
                .isSelected();
            // On every row except row 0, checking column 1 is undone at once, so only the header
            // row can keep that checkbox set.
            if (focusRow != 0 && status) {
                // ヘッダー以外の場合
                ((TCheckBox)panel.ssPrincipalDtl.getComponent(panel.ssPrincipalDtl.getCurrentRow(), 1))
                    .setSelected(false);
            }

        }
    };

    /**
     * イベントAdapter(借入金　元払)
     */
    protected ItemListener ssCbxRepayListener = new ItemListener() {

        public void itemStateChanged(ItemEvent e) {
            int focusRow = panel.ssPrincipalDtl.getCurrentRow();
            panel.ssPrincipalDtl.setRowSelection(focusRow, focusRow);
            if (focusRow == -999) {
                return;
            }

            // 元払、利払
            boolean statusRepay = ((TCheckBox)panel.ssPrincipalDtl.getComponent(panel.ssPrincipalDtl.getCurrentRow(),
                                                                                2)).isSelected();

            // Column 8 is editable only while the column-2 checkbox is checked. Unchecking locks
            // it, zeroes it and recomputes the balance (column 9) and the total (column 15).
            if (statusRepay) {
                // 編集可
                panel.ssPrincipalDtl.setCellStyle(focusRow, 8, panel.stylePrincipal);
            } else {
                // 編集不可
                int digit = panel.ctrlExchange.getDigit();
                // The exchange control's digit count sets the scale of every amount this handler
                // writes.
                panel.ssPrincipalDtl.setCellStyle(focusRow, 8, panel.styleNotEdit);

                JCVectorDataSource ds = (JCVectorDataSource)panel.ssPrincipalDtl.getDataSource();
                ds.setCell(focusRow, 8, formatNumber(BigDecimal.ZERO, digit));
                // 借入残高計算
                int column;
                column = 8;
                Vector rowVec = (Vector)ds.getCells().get(focusRow);
                // This reads back the zero just written to column 8, so the unchecked row repays
                // nothing. Its balance therefore carries the earlier balance forward: a previous
                // 1,000 stays 1,000.
                BigDecimal repayment = getBigDecimalFromString((String)rowVec.get(column));

                BigDecimal zanCurrent;

                if (focusRow != 0) {

                    // ヘッダー以外の場合、前レコードの残高取得
                    Vector rowLast = (Vector)ds.getCells().get(0);

                    // Walks back from the row above the current one and stops at the nearest row
                    // whose column-2 checkbox is checked (setting j to -1 ends the loop). If none
                    // is checked, rowLast stays at row 0.
                    for (int j = focusRow - 1; j >= 0; j--) {
                        if (((TCheckBox)panel.ssPrincipalDtl.getComponent(j, 2)).isSelected()) { // 選択済みチェック
                            rowLast = (Vector)ds.getCells().get(j);
                            j = -1;
                        }
                    }
                    BigDecimal zanLast;
                    // Column 9 may hold null, a BigDecimal or a formatted String, so each form is
                    // read separately; null counts as zero.
                    if (rowLast.get(9) == null) {
                        zanLast = BigDecimal.ZERO;
                    } else if (rowLast.get(9).getClass() == BigDecimal.class) {
                        zanLast = (BigDecimal)rowLast.get(9);
                    } else {
                        zanLast = getBigDecimalFromString((String)rowLast.get(9));
                    }

                    zanCurrent = zanLast.subtract(repayment);
                    // When the earlier row's balance is null or zero, the balance is taken from
                    // that row's column 7 instead. For example, a column 7 of 5,000 and a
                    // repayment of 0 give 5,000.
                    if (DecimalUtil.isNullOrZero(zanLast)) { // 残高maxのとき、前借入金
                        zanCurrent = getBigDecimalFromString((String)rowLast.get(7)).subtract(repayment);
                    }
                } else {
                    // 貸入残高計算
                    BigDecimal inLoan = getBigDecimalFromString((String)rowVec.get(7));
                    // The header row has no earlier row, so its balance is its own column 7 less
                    // the repayment. For example, 5,000 - 0 = 5,000.
                    zanCurrent = inLoan.subtract(repayment);
                }
                // 残高計算の結果
                ds.setCell(focusRow, 9, formatNumber(zanCurrent, digit));

                // 合計計算
                Vector rowVecSum = (Vector)ds.getCells().get(focusRow);
                // Column 15 is column 14 (interest) plus column 8 (principal repayment). With
                // column 8 forced to zero, 50 interest gives a total of 50.
                BigDecimal repaymentPrincipal = getBigDecimalFromString((String)rowVecSum.get(column));
                BigDecimal interest = getBigDecimalFromString((String)rowVec.get(14));
                BigDecimal totalRepay = interest.add(repaymentPrincipal);
                ds.setCell(focusRow, 15, formatNumber(totalRepay, digit));
            }

        }
    };

    /**
     * イベントAdapter(スワップ（借入）　利払)
     */
    protected ItemListener ssSwapBCbxListener = new ItemListener() {

        public void itemStateChanged(ItemEvent e) {
            int focusRow = panel.ssSwapBDtl.getCurrentRow();
            panel.ssSwapBDtl.setRowSelection(focusRow, focusRow);
            if (focusRow == -999) {
                return;
            }

            boolean status = ((TCheckBox)panel.ssSwapBDtl.getComponent(panel.ssSwapBDtl.getCurrentRow(), 1))
                .isSelected();
            // Only row 0 of the swap (borrowed) grid may keep column 1 checked.
            if (focusRow != 0 && status) {
                // ヘッダー以外の場合
                ((TCheckBox)panel.ssSwapBDtl.getComponent(panel.ssSwapBDtl.getCurrentRow(), 1)).setSelected(false);
            }
        }
    };

    /**
     * イベントAdapter(スワップ（借入）　元払)
     */
    protected ItemListener ssSwapBRepayCbxListener = new ItemListener() {

        public void itemStateChanged(ItemEvent e) {
            int focusRow = panel.ssSwapBDtl.getCurrentRow();
            panel.ssSwapBDtl.setRowSelection(focusRow, focusRow);
            if (focusRow == -999) {
                return;
            }

            // 元払、利払
            boolean statusRepay = ((TCheckBox)panel.ssSwapBDtl.getComponent(panel.ssSwapBDtl.getCurrentRow(), 2))
                .isSelected();

            // Same rules as the principal handler, applied to ssSwapBDtl with digits from
            // ctrlSwapBExchange.
            if (statusRepay) {
                // 編集可
                panel.ssSwapBDtl.setCellStyle(focusRow, 8, panel.styleSwapB);

            } else {
                // 編集不可
                int digit = panel.ctrlSwapBExchange.getDigit();
                panel.ssSwapBDtl.setCellStyle(focusRow, 8, panel.styleNotEdit);

                JCVectorDataSource ds = (JCVectorDataSource)panel.ssSwapBDtl.getDataSource();
                ds.setCell(focusRow, 8, formatNumber(BigDecimal.ZERO, digit));
                // 借入残高計算
                int column;
                column = 8;
                Vector rowVec = (Vector)ds.getCells().get(focusRow);
                BigDecimal repayment = getBigDecimalFromString((String)rowVec.get(column));

                BigDecimal zanCurrent;

                if (focusRow != 0) {

                    // ヘッダー以外の場合、前レコードの残高取得
                    Vector rowLast = (Vector)ds.getCells().get(0);

                    // Finds the nearest earlier row with column 2 checked, falling back to row 0.
                    for (int j = focusRow - 1; j >= 0; j--) {
                        if (((TCheckBox)panel.ssSwapBDtl.getComponent(j, 2)).isSelected()) { // 選択済みチェック
                            rowLast = (Vector)ds.getCells().get(j);
                            j = -1;
                        }
                    }
                    BigDecimal zanLast;
                    if (rowLast.get(9) == null) {
                        zanLast = BigDecimal.ZERO;
                    } else if (rowLast.get(9).getClass() == BigDecimal.class) {
                        zanLast = (BigDecimal)rowLast.get(9);
                    } else {
                        zanLast = getBigDecimalFromString((String)rowLast.get(9));
                    }

                    zanCurrent = zanLast.subtract(repayment);
                    // A null or zero earlier balance falls back to that row's column 7.
                    if (DecimalUtil.isNullOrZero(zanLast)) { // 残高maxのとき、前借入金
                        zanCurrent = getBigDecimalFromString((String)rowLast.get(7)).subtract(repayment);
                    }
                } else {
                    // 貸入残高計算
                    BigDecimal inLoan = getBigDecimalFromString((String)rowVec.get(7));
                    zanCurrent = inLoan.subtract(repayment);
                }
                // 残高計算の結果
                ds.setCell(focusRow, 9, formatNumber(zanCurrent, digit));

                // 合計計算
                Vector rowVecSum = (Vector)ds.getCells().get(focusRow);
                BigDecimal repaymentPrincipal = getBigDecimalFromString((String)rowVecSum.get(column));
                BigDecimal interest = getBigDecimalFromString((String)rowVec.get(14));
                BigDecimal totalRepay = interest.add(repaymentPrincipal);
                ds.setCell(focusRow, 15, formatNumber(totalRepay, digit));

            }

        }
    };

    /**
     * イベントAdapter(スワップ（貸付）　利払)
     */
    protected ItemListener ssSwapLCbxListener = new ItemListener() {

        public void itemStateChanged(ItemEvent e) {
            int focusRow = panel.ssSwapLDtl.getCurrentRow();
            panel.ssSwapLDtl.setRowSelection(focusRow, focusRow);
            if (focusRow == -999) {
                return;
            }

            boolean status = ((TCheckBox)panel.ssSwapLDtl.getComponent(panel.ssSwapLDtl.getCurrentRow(), 1))
                .isSelected();
            // Only row 0 of the swap (loan) grid may keep column 1 checked.
            if (focusRow != 0 && status) {
                // ヘッダー以外の場合
                ((TCheckBox)panel.ssSwapLDtl.getComponent(panel.ssSwapLDtl.getCurrentRow(), 1)).setSelected(false);
            }
        }
    };

}
