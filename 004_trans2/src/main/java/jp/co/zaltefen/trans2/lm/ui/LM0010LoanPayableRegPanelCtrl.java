/*
 * Drives a loan registration screen that has three parallel sets of header and detail tabs:
 * principal, swap borrowing and swap lending. The detail tables are coded 1, 3 and 5, which are
 * also their tab indices, and the header tabs are indices 0, 2 and 4. The get*HeaderData methods
 * gather header fields into an LM_LOAN_HDR that is stored on the panel and read back as a
 * LoanInfo. Rows move between LM_LOAN_DTL lists and an 18-column table through setTableDs and
 * getTableDs, and most server work goes to one servlet chosen by a flag value. Shared state
 * includes oldDate, reFlag and the three long/short codes.
 */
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
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import jp.co.zaltefen.trans.common.util.DateUtil;
import com.klg.jclass.table.JCEditCellAdapter;
import com.klg.jclass.table.JCEditCellEvent;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.util.Util;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.common.gui.TTable;
import java.util.LinkedList;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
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
import com.klg.jclass.cell.editors.JCStringCellEditor;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCEditableVectorDataSource;
import javax.swing.SwingConstants;
import java.util.HashMap;
import java.util.Map;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;
import jp.co.zaltefen.trans2.lm.ui.LM0010LoanPayableRegPanel.TabCondition;

/**
 * Controller for the loan payable registration panel.
 */
public class LM0010LoanPayableRegPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {

    // =========================================================================
    // Fields

    protected static final String TARGET_SERVLET = "LM0010LoanPayableRegServlet";

    /**
     * Servlet used only by getLoanControl, which sends flag "find" and the login company code to
     * it. Every other request in this class names LM0010LoanPayableRegServlet directly as a string
     * literal rather than through a constant.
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


    /**
     * Builds the panel, loads the control master into ctl, and then sets up buttons, combo items,
     * management fields and listeners, in that order. ctl must be set before setControlKnrField
     * runs, because that method and later checkPanel and the header readers all read its
     * management flags. A null master raises a warning exception that skips every later step. Any
     * exception goes to errorHandler, so a constructor that fails part way leaves a controller
     * whose listeners were never registered.
     */
    public LM0010LoanPayableRegPanelCtrl() {

        try {

            // パネル生成
            panel = new LM0010LoanPayableRegPanel(getCompany());
            // The panel is given this controller before any of its components is configured by the
            // calls below.
            panel.allocateComponents(this);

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
            // If the panel constructor itself throws, panel is still null when it is handed to
            // errorHandler here.
            errorHandler(panel, e);
        }
    }

    /**
     * ボタン制御
     */
    protected void lockBtn() {
        // Sets the button state for a fresh entry. Delete stays disabled until doSubmit registers
        // a record, and the former borrowing number field stays read-only until setWriteMode opens
        // it. clearFields and deleteLoanInfo restore this same state with their own calls rather
        // than by calling this method.
        panel.btnNew.setEnabled(true);
        panel.btnModify.setEnabled(true);
        panel.btnCopy.setEnabled(true);
        panel.btnDelete.setEnabled(false);
        panel.btnEnter.setEnabled(true);

        // 前借入金番号
        panel.ctrlFormerBorrowedMoneyNumber.setEditable(false);
        panel.ctrlFormerBorrowedMoneyNumber.setLabelEnabled(false);
    }

    /**
     * タブ制御
     */
    protected void clearTabControl() {
        // Returns the tab states to those of a new entry: the principal header is visible and the
        // header and detail tabs of both swaps are hidden. The principal detail tab is given the
        // value of DETAIL_PRINCIPAL, which is 1. Called by clearFields, clearFieldForDialog and
        // the full delete in deleteLoanInfo.
        panel.getTabCondition().setPriDetailTab(DETAIL_PRINCIPAL);
        panel.getTabCondition().setPriHeaderTab(TabCondition.VISIBLE);

        panel.getTabCondition().setSwapBDetailTab(TabCondition.NOT_VISIBLE);
        panel.getTabCondition().setSwapBHeaderTab(TabCondition.NOT_VISIBLE);

        panel.getTabCondition().setSwapLDetailTab(TabCondition.NOT_VISIBLE);
        panel.getTabCondition().setSwapLHeaderTab(TabCondition.NOT_VISIBLE);
    }

    /**
     * 管理項目の名称を変更する
     */
    protected void setControlKnrField() {
        // A management item is offered only when the company account configuration uses it and the
        // control master ctl also flags it. Each item has one picker on each of the three header
        // tabs, so captions and visibility are set for the three copies together. mngNames holds
        // the company's item names by position 0 to 5, and checkPanel uses them as the field name
        // in its required-item messages.
        AccountConfig config = TLoginInfo.getCompany().getAccountConfig();
        TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();
        mngNames = compInfo.getManageDivNames();

        // 管理１
        if (config.isUseManagement1() && ctl.isLM_KNR_KBN_1()) {
            // The configured item name becomes the language message ID of each picker button, so
            // all three tabs show the same caption for management item 1. The five blocks below
            // repeat this for items 2 to 6.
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
        // Hides the three copies of one management picker. knrNum must be 1 to 6; any other number
        // matches no case and has no effect. Only visibility changes here, so a picker keeps any
        // value it already holds.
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
        // Requests the loan control master for the login company from TARGET_SERVLET_LOAN with
        // flag "find". A false result from request becomes a TRequestException, and an IOException
        // is wrapped in a TException, so callers only have to handle TException. The LM_CTL_MST
        // created first is replaced by the result DTO.
        LM_CTL_MST controlMst = new LM_CTL_MST();
        try {
            this.addSendValues("flag", "find");
            this.addSendValues("kaiCode", this.getLoginUserCompanyCode());
            if (!request(TARGET_SERVLET_LOAN)) {
                throw new TRequestException();
            }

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

        // Picks the listener that setTableDs attaches to a check box. scrKbn PRINCIPAL,
        // DETAIL_SWAP_B and DETAIL_SWAP_L have the values 1, 3 and 5, the same codes the detail
        // tables use everywhere else. repayKbn REPAY (1) selects the listeners used on columns 1,
        // 3 and 4, and INTEREST (2) selects the one used on column 2. Any other pair returns null.
        // Example: (3, 2) returns ssSwapBRepayCbxListener.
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
            // Handles the principal-table boxes that setTableDs wires with repayKbn 1, which are
            // columns 1, 3 and 4. Whichever box changed, it reads column 1 of the current row and
            // clears it unless that row is row 0, so only the first row can keep column 1 ticked.
            // The row selection is set before the -999 test, and a current row of -999 leaves
            // without checking anything.
            int focusRow = panel.ssPrincipalDtl.getCurrentRow();
            panel.ssPrincipalDtl.setRowSelection(focusRow, focusRow);
            if (focusRow == -999) {
                return;
            }

            boolean status = ((TCheckBox)panel.ssPrincipalDtl.getComponent(panel.ssPrincipalDtl.getCurrentRow(), 1))
                .isSelected();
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

        // Handles the repayment box in column 2 of the principal table. A ticked box gives the
        // repayment cell in column 8 the editable style. An unticked box locks that cell, sets it
        // to zero, and recomputes the row's balance in column 9 and its total in column 15 from
        // that zero. All amounts are formatted with the digits of the ctrlExchange currency.
        public void itemStateChanged(ItemEvent e) {
            int focusRow = panel.ssPrincipalDtl.getCurrentRow();
            panel.ssPrincipalDtl.setRowSelection(focusRow, focusRow);
            if (focusRow == -999) {
                return;
            }

            // 元払、利払
            boolean statusRepay = ((TCheckBox)panel.ssPrincipalDtl.getComponent(panel.ssPrincipalDtl.getCurrentRow(),
                                                                                2)).isSelected();

            if (statusRepay) {
                // 編集可
                panel.ssPrincipalDtl.setCellStyle(focusRow, 8, panel.stylePrincipal);
            } else {
                // 編集不可
                int digit = panel.ctrlExchange.getDigit();
                panel.ssPrincipalDtl.setCellStyle(focusRow, 8, panel.styleNotEdit);

                JCVectorDataSource ds = (JCVectorDataSource)panel.ssPrincipalDtl.getDataSource();
                // The repayment is forced to zero first, and the code below reads it back. The
                // balance therefore reduces to the base balance, and the total reduces to the
                // interest alone.
                ds.setCell(focusRow, 8, formatNumber(BigDecimal.ZERO, digit));
                // 借入残高計算
                int column;
                column = 8;
                Vector rowVec = (Vector)ds.getCells().get(focusRow);
                BigDecimal repayment = getBigDecimalFromString((String)rowVec.get(column));

                BigDecimal zanCurrent;

                // For any row after the first, the base is the nearest earlier row whose repayment
                // box is ticked. If no earlier row is ticked, row 0 is used. Setting j to -1 ends
                // the search at the first match. Example: on row 4, with boxes ticked on rows 1
                // and 2, row 2 becomes the base.
                if (focusRow != 0) {

                    // ヘッダー以外の場合、前レコードの残高取得
                    Vector rowLast = (Vector)ds.getCells().get(0);

                    for (int j = focusRow - 1; j >= 0; j--) {
                        if (((TCheckBox)panel.ssPrincipalDtl.getComponent(j, 2)).isSelected()) { // 選択済みチェック
                            rowLast = (Vector)ds.getCells().get(j);
                            j = -1;
                        }
                    }
                    BigDecimal zanLast;
                    // The base balance in column 9 is accepted as null, a BigDecimal or a
                    // formatted String; null counts as zero.
                    if (rowLast.get(9) == null) {
                        zanLast = BigDecimal.ZERO;
                    } else if (rowLast.get(9).getClass() == BigDecimal.class) {
                        zanLast = (BigDecimal)rowLast.get(9);
                    } else {
                        zanLast = getBigDecimalFromString((String)rowLast.get(9));
                    }

                    zanCurrent = zanLast.subtract(repayment);
                    // A zero or empty base balance switches to the base row's loan amount in
                    // column 7. Example: a base balance of 0 with a loan of 500,000 and a zero
                    // repayment gives a current balance of 500,000. A base balance of 800,000
                    // gives 800,000.
                    if (DecimalUtil.isNullOrZero(zanLast)) { // 残高maxのとき、前借入金
                        zanCurrent = getBigDecimalFromString((String)rowLast.get(7)).subtract(repayment);
                    }
                } else {
                    // 貸入残高計算
                    BigDecimal inLoan = getBigDecimalFromString((String)rowVec.get(7));
                    // Row 0 has no earlier row, so its balance is its own loan amount in column 7
                    // minus the repayment, which here equals the loan amount.
                    zanCurrent = inLoan.subtract(repayment);
                }
                // 残高計算の結果
                ds.setCell(focusRow, 9, formatNumber(zanCurrent, digit));

                // 合計計算
                Vector rowVecSum = (Vector)ds.getCells().get(focusRow);
                BigDecimal repaymentPrincipal = getBigDecimalFromString((String)rowVecSum.get(column));
                BigDecimal interest = getBigDecimalFromString((String)rowVec.get(14));
                // The total in column 15 is the interest in column 14 plus the zeroed repayment.
                // Example: an interest of 12,345 gives a total of 12,345.
                BigDecimal totalRepay = interest.add(repaymentPrincipal);
                ds.setCell(focusRow, 15, formatNumber(totalRepay, digit));
            }

        }
    };

    /**
     * イベントAdapter(スワップ（借入）　利払)
     */
    protected ItemListener ssSwapBCbxListener = new ItemListener() {

        // Swap-borrowing version of ssCbxListener. On the swap-borrowing table, a ticked column-1
        // box on any row except row 0 is cleared, whichever of the boxes in columns 1, 3 and 4
        // triggered the call.
        public void itemStateChanged(ItemEvent e) {
            int focusRow = panel.ssSwapBDtl.getCurrentRow();
            panel.ssSwapBDtl.setRowSelection(focusRow, focusRow);
            if (focusRow == -999) {
                return;
            }

            boolean status = ((TCheckBox)panel.ssSwapBDtl.getComponent(panel.ssSwapBDtl.getCurrentRow(), 1))
                .isSelected();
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

        // Swap-borrowing version of ssCbxRepayListener, using styleSwapB for an editable repayment
        // cell and the digits of ctrlSwapBExchange. Here the base balance is found by searching
        // back for the nearest row with its repayment box ticked. This table's afterEditCell
        // handler instead always uses the row directly above.
        public void itemStateChanged(ItemEvent e) {
            int focusRow = panel.ssSwapBDtl.getCurrentRow();
            panel.ssSwapBDtl.setRowSelection(focusRow, focusRow);
            if (focusRow == -999) {
                return;
            }

            // 元払、利払
            boolean statusRepay = ((TCheckBox)panel.ssSwapBDtl.getComponent(panel.ssSwapBDtl.getCurrentRow(), 2))
                .isSelected();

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

                // Same base rule as on the principal table: the nearest earlier ticked row, else
                // row 0. If that row's balance is zero or empty, its loan amount in column 7 is
                // used instead.
                if (focusRow != 0) {

                    // ヘッダー以外の場合、前レコードの残高取得
                    Vector rowLast = (Vector)ds.getCells().get(0);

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

        // Swap-lending version of ssCbxListener: only row 0 of the swap-lending table may keep its
        // column-1 box ticked.
        public void itemStateChanged(ItemEvent e) {
            int focusRow = panel.ssSwapLDtl.getCurrentRow();
            panel.ssSwapLDtl.setRowSelection(focusRow, focusRow);
            if (focusRow == -999) {
                return;
            }

            boolean status = ((TCheckBox)panel.ssSwapLDtl.getComponent(panel.ssSwapLDtl.getCurrentRow(), 1))
                .isSelected();
            if (focusRow != 0 && status) {
                // ヘッダー以外の場合
                ((TCheckBox)panel.ssSwapLDtl.getComponent(panel.ssSwapLDtl.getCurrentRow(), 1)).setSelected(false);
            }
        }
    };

    /** 繰延等/繰延等で振替のチェックボックス */
    protected ItemListener ssSwapLRepayCbxListener = new ItemListener() {

        // Swap-lending version of ssCbxRepayListener, using styleSwapL and the digits of
        // ctrlSwapLExchange. A ticked column 2 opens column 8 for input. An unticked one zeroes
        // column 8 and rebuilds the row's balance and total from that zero.
        @Override
        public void itemStateChanged(ItemEvent e) {

            int focusRow = panel.ssSwapLDtl.getCurrentRow();
            panel.ssSwapLDtl.setRowSelection(focusRow, focusRow);

            // focusRowが-999の場合は処理しない
            if (focusRow == -999) {
                return;
            }

            boolean statusRepay = ((TCheckBox) panel.ssSwapLDtl.getComponent(panel.ssSwapLDtl.getCurrentRow(), 2))
                .isSelected();

            // 返済列は、チェックをつけないと編集できないように変更
            if (statusRepay) {
                panel.ssSwapLDtl.setCellStyle(focusRow, 8, panel.styleSwapL);
            } else {
                // 返済をリセット
                int digit = panel.ctrlSwapLExchange.getDigit();

                panel.ssSwapLDtl.setCellStyle(focusRow, 8, panel.styleNotEdit);

                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();

                // 返済、残高はゼロからの計算となる
                ds.setCell(focusRow, 8, formatNumber(BigDecimal.ZERO, digit));

                // 借入金額から残高算出
                int column = 8;
                @SuppressWarnings("unchecked")
                Vector<Object> rowVec = (Vector<Object>) ds.getCells().get(focusRow);
                BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                BigDecimal zanCurrent;

                if (focusRow != 0) {

                    @SuppressWarnings("unchecked")
                    Vector<Object> rowLast = (Vector<Object>) ds.getCells().get(0);

                    for (int j = focusRow - 1; j >= 0; j--) {

                        // 繰延等で振替を選択しているときのみ
                        if (((TCheckBox) panel.ssSwapLDtl.getComponent(j, 2)).isSelected()) {
                            @SuppressWarnings("unchecked")
                            Vector<Object> row = (Vector<Object>) ds.getCells().get(j);
                            rowLast = row;
                            j = -1;
                        }

                    }

                    // 1つ前の残高を取得
                    BigDecimal zanLast;
                    // The null and BigDecimal tests run in a different order than in the two
                    // sibling listeners, with the same result: a BigDecimal is used as it is, null
                    // counts as zero, and anything else is parsed as a String.
                    if (rowLast.get(9) != null && rowLast.get(9).getClass() == BigDecimal.class) {
                        zanLast = (BigDecimal) rowLast.get(9);
                    } else if (rowLast.get(9) == null) {
                        zanLast = BigDecimal.ZERO;
                    } else {
                        zanLast = getBigDecimalFromString((String) rowLast.get(9));
                    }

                    zanCurrent = zanLast.subtract(repayment);

                    // 前がない場合は、残高＝借入で、前の行を計算
                    if (DecimalUtil.isNullOrZero(zanLast)) {
                        // As on the other tables, a zero base balance makes the base row's loan
                        // amount stand in. Example: a base loan of 300,000 with a zero repayment
                        // gives a balance of 300,000.
                        zanCurrent = getBigDecimalFromString((String) rowLast.get(7)).subtract(repayment);
                    }

                } else {
                    BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(7));
                    zanCurrent = inLoan.subtract(repayment);
                }

                ds.setCell(focusRow, 9, formatNumber(zanCurrent, digit));

                // 合計返済欄組み替え
                @SuppressWarnings("unchecked")
                Vector<Object> rowVecSum = (Vector<Object>) ds.getCells().get(focusRow);
                BigDecimal repaymentPrincipal = getBigDecimalFromString((String) rowVecSum.get(column));
                BigDecimal interest = getBigDecimalFromString((String) rowVec.get(14));
                BigDecimal totalRepay = interest.add(repaymentPrincipal);

                ds.setCell(focusRow, 15, formatNumber(totalRepay, digit));

            }

        }

    };

    /**
     * 字句の設定
     */
    protected void initWord() {
        // Fills six unit-division combo boxes, a return one and an interest one on each of the
        // three header tabs. Each gets values 0, 1 and 2 in that order, labelled with two word
        // lookups joined together. Because items are added in value order, index equals value,
        // which setRepayPrincipalKbn and setRepayInterestKbn rely on when they select by index.
        // checkPanel caps the cycle at 31 for value 0 and at 12 for value 1, and sets no cap for
        // value 2.
        panel.ctrlReturnUnitDivision.getComboBox().addTextValueItem(0, getWord("C00439") + getWord("C00360"));
        panel.ctrlReturnUnitDivision.getComboBox().addTextValueItem(1, getWord("C02782") + getWord("C00360"));
        panel.ctrlReturnUnitDivision.getComboBox().addTextValueItem(2, getWord("C02571") + getWord("C00360"));

        panel.ctrlInterestUnitDivision.getComboBox().addTextValueItem(0, getWord("C00439") + getWord("C00360"));
        panel.ctrlInterestUnitDivision.getComboBox().addTextValueItem(1, getWord("C02782") + getWord("C00360"));
        panel.ctrlInterestUnitDivision.getComboBox().addTextValueItem(2, getWord("C02571") + getWord("C00360"));

        panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox()
            .addTextValueItem(0, getWord("C00439") + getWord("C00360"));
        panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox()
            .addTextValueItem(1, getWord("C02782") + getWord("C00360"));
        panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox()
            .addTextValueItem(2, getWord("C02571") + getWord("C00360"));

        panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox()
            .addTextValueItem(0, getWord("C00439") + getWord("C00360"));
        panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox()
            .addTextValueItem(1, getWord("C02782") + getWord("C00360"));
        panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox()
            .addTextValueItem(2, getWord("C02571") + getWord("C00360"));

        panel.ctrlSwapLoanReturnUnitDivision.getComboBox().addTextValueItem(0, getWord("C00439") + getWord("C00360"));
        panel.ctrlSwapLoanReturnUnitDivision.getComboBox().addTextValueItem(1, getWord("C02782") + getWord("C00360"));
        panel.ctrlSwapLoanReturnUnitDivision.getComboBox().addTextValueItem(2, getWord("C02571") + getWord("C00360"));

        panel.ctrlSwapLoanInterestUnitDivision.getComboBox()
            .addTextValueItem(0, getWord("C00439") + getWord("C00360"));
        panel.ctrlSwapLoanInterestUnitDivision.getComboBox()
            .addTextValueItem(1, getWord("C02782") + getWord("C00360"));
        panel.ctrlSwapLoanInterestUnitDivision.getComboBox()
            .addTextValueItem(2, getWord("C02571") + getWord("C00360"));
    }

    /**
     * 対象日から１日引く
     *
     * @param targetDay
     * @return String 対象日-1
     * @throws ParseException
     */
    protected String subtractionDay(String targetDay) throws ParseException {

        // Parses the date string with DateUtil, moves it back one calendar day and formats it
        // again. Calendar carries the change across month and year ends, so the first day of a
        // month gives the last day of the month before. afterEditCell uses this to end a row's
        // interest period on the day before the next row's period starts. A malformed string
        // raises ParseException to the caller.
        Calendar dateC = dateToCalendar(DateUtil.toYMDDate(targetDay));
        dateC.add(Calendar.DATE, -1);
        Date returnDate = dateC.getTime();

        return DateUtil.toYMDString(returnDate);
    }
    
    /**
     * イベントの初期化
     */
    protected void initEvent() {
        //通貨コンポーネントのコールバックIF
        panel.ctrlExchange.addCurCallControl(new CallBackListener() {
            // Each currency component calls back after a currency change. The callback makes the
            // matching refund fields, cell editor and detail amounts use the new currency's
            // decimal digits.
            public void after() {
                changedPrincipalCurrency();
            }
        });
        //スワップ借入通貨コンポーネントのコールバックIF
        panel.ctrlSwapBExchange.addCurCallControl(new CallBackListener() {
            public void after() {
                changedSwapBCurrency();
            }
        });
        //スワップ貸付通貨コンポーネントのコールバックIF
        panel.ctrlSwapLExchange.addCurCallControl(new CallBackListener() {
            public void after() {
                changedSwapLCurrency();
            }
        });

        //修正ボタンアクション
        panel.btnModify.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	// Each button handler below sets the wait cursor, runs its work synchronously on
            	// the event thread and then restores the default cursor. Many of the work methods
            	// catch their own exceptions and report them through errorHandler.
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                updateDialog();
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //新規ボタンアクション
        panel.btnNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                clearFields();
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //コピーボタンアクション
        panel.btnCopy.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                copyDialog();
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //削除ボタンアクション
        panel.btnDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The selected tab index is passed through unchanged. deleteLoanInfo acts on
                // header tabs 0, 2 and 4; on a detail tab the index matches no case and nothing is
                // deleted.
                deleteLoanInfo(panel.tbpnlBase.getSelectedIndex());
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //Enterボタンアクション
        panel.btnEnter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // doSubmit also expects a header tab index. On a detail tab only checkPanel's
                // three common checks run, then the confirmation is shown with an empty tab name,
                // and the switch matches no case, so nothing is saved.
                doSubmit(panel.tbpnlBase.getSelectedIndex());
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //Excelボタンアクション
        panel.btnExcel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                exportToExcel();
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //元本内訳　元本反映ボタンアクション
        panel.btnBreakDownCapitalReflection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // On the detail tabs the selected index is 1, 3 or 5, which equals the table code
                // that updateRepay, calculate and reCalFromPanel switch on. This principal amount
                // button checks only the change range and the amount, not the header.
                if(checkRepayInputPrincipal(1)){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	updateRepay(panel.tbpnlBase.getSelectedIndex(),1);
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //元本内訳　金利反映ボタンアクション
        panel.btnBreakDownInterestRateReflection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // checkPanel is given detail tab index 1 here, which has no case in its switch.
                // Only the borrowing number, management number and outline checks therefore run
                // before the rate check.
                if(checkPanel(panel.tbpnlBase.getSelectedIndex()) && checkRepayInputPrincipal(2)){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	updateRepay(panel.tbpnlBase.getSelectedIndex(),2);
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //元本内訳　内訳リセットボタンアクション
        panel.btnBreakDownDetailsReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Reset asks for confirmation and validates, then calculate rebuilds the table
                // from a freshly calculated server schedule, which discards any manual row edits.
                if(detailCheck()&&checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	calculate(panel.tbpnlBase.getSelectedIndex());
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //元本内訳　内訳再計算ボタンアクション
        panel.btnBreakDownDetailsRecomputation.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Recompute sends the current rows for a server recalculation with reFlag set, so
                // particularCheck skips the loan-against-repayment sum test for this run.
                if(checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	reCalFromPanel(panel.tbpnlBase.getSelectedIndex());
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        
        //元本内訳　行削除ボタンアクション
        panel.btnBreakDownLightTrivialActDeletion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The current row is passed as it is; deleteRow treats -999 as row 0.
                deleteRow(1,panel.ssPrincipalDtl.getCurrentRow());
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        
        //元本内訳　行追加ボタンアクション
        panel.btnBreakDownLightTrivialActAddition.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // insertRow treats -999 and row 0 alike and puts the new row at the top of the
                // table.
                insertRow(1,panel.ssPrincipalDtl.getCurrentRow());
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        
        //元本内訳　内訳決定ボタンアクション
        panel.btnBreakDownDetailsDecision.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	// Decide runs the full save path in confirmDetail for table code 1:
                	// recalculation, validation, key-currency conversion and update.
                	confirmDetail(1);
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //元本内訳　全内訳削除ボタンアクション
        panel.btnBreakDownAllDetailsDeletion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Delete-all shows its own confirmation and then replaces table 1 with an empty
                // list.
                deleteAll(1);
            	panel.setCursor(Cursor.getDefaultCursor());
            	
            }
        });
        
        
        //スワップ借入金内訳　元本反映ボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	// The swap-borrowing amount button checks its own range and amount fields, then
            	// applies the amount to the rows of table 3 that have their repayment box ticked.
            	if(checkRepayInputSwapB(1)){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	updateRepay(panel.tbpnlBase.getSelectedIndex(),1);
                	panel.setCursor(Cursor.getDefaultCursor());
            	}
            }
        });
        
        //スワップ借入金内訳　金利反映ボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	// This swap-borrowing rate button checks only the range and rate fields. The
            	// principal rate button also runs checkPanel first.
            	if(checkRepayInputSwapB(2)){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	updateRepay(panel.tbpnlBase.getSelectedIndex(),2);
                	panel.setCursor(Cursor.getDefaultCursor());
            	}
            }
        });
        
        //スワップ借入金内訳　内訳リセットボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	// Reset on the swap-borrowing detail tab passes index 3, which calculate maps to
            	// checkPanel(2) and the swap-borrowing header.
            	if(detailCheck()&&checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	calculate(panel.tbpnlBase.getSelectedIndex());
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ借入金内訳　内訳再計算ボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	reCalFromPanel(panel.tbpnlBase.getSelectedIndex());
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ借入金内訳　行削除ボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            	deleteRow(3,panel.ssSwapBDtl.getCurrentRow());
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //スワップ借入金内訳　行追加ボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            	insertRow(3,panel.ssSwapBDtl.getCurrentRow());
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //スワップ借入金内訳　内訳決定ボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	// Decide for table 3 saves the swap-borrowing schedule and updates
                	// longShortKbnSwapBorrowed from the detail dates.
                	confirmDetail(3);
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ借入金内訳　全内訳削除ボタンアクション
        panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            	deleteAll(3);
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        
        
        //スワップ貸付金内訳　元本反映ボタンアクション
        panel.btnSwapLoanDetailsBreakDownCapitalReflection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	if(checkRepayInputSwapL(1)){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	// The swap-lending buttons follow the same pattern with table code 5, and the
                	// tab index passed equals that code.
                	updateRepay(panel.tbpnlBase.getSelectedIndex(),1);
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ貸付金内訳　金利反映ボタンアクション
        panel.btnSwapLoanDetailsBreakDownInterestRateReflection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	if(checkRepayInputSwapL(2)){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	updateRepay(panel.tbpnlBase.getSelectedIndex(),2);
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ貸付金内訳　内訳リセットボタンアクション
        panel.btnSwapLoanDetailsBreakDownDetailsReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	if(detailCheck()&&checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	calculate(panel.tbpnlBase.getSelectedIndex());
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ貸付金内訳　内訳再計算ボタンアクション
        panel.btnSwapLoanDetailsBreakDownDetailsRecomputation.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	reCalFromPanel(panel.tbpnlBase.getSelectedIndex());
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ貸付金内訳　行削除ボタンアクション
        panel.btnSwapLoanDetailsBreakDownLightTrivialActDeletion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // On the swap-lending tab, row deletion is also gated by checkPanel, so an
                // incomplete header blocks it. The other two tables delete rows without that
                // check.
                if(checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	deleteRow(5,panel.ssSwapLDtl.getCurrentRow());
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        //スワップ貸付金内訳　行追加ボタンアクション
        panel.btnSwapLoanDetailsBreakDownLightTrivialActAddition.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            	insertRow(5,panel.ssSwapLDtl.getCurrentRow());
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        //スワップ貸付金内訳　内訳決定ボタンアクション
        panel.btnSwapLoanDetailsBreakDownDetailsDecision.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if(checkPanel(panel.tbpnlBase.getSelectedIndex())){
                	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                	confirmDetail(5);
                	panel.setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        
        
        //スワップ貸付金内訳　全内訳削除ボタンアクション
        panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            	deleteAll(5);
            	panel.setCursor(Cursor.getDefaultCursor());
            }
        });
        
        
        //元本詳細入力
        panel.ssPrincipalDtl.addEditCellListener(new JCEditCellAdapter() {
            
            //セル編集後のイベント
            public void afterEditCell(JCEditCellEvent evt) {
                // Recomputes dependent cells after an edit in the principal table. Column layout
                // as built by setTableDs: 5 and 6 dates, 7 loan, 8 repayment, 9 balance, 10 rate,
                // 11 and 12 interest period, 13 days, 14 interest, 15 total. Column 8 matches two
                // of the blocks below, which run in order: balance first, then total. Only
                // ParseException is caught, so text in an amount cell that BigDecimal cannot parse
                // escapes as a NumberFormatException.
                try {  
                	int digit = panel.ctrlExchange.getDigit();
                	int row = evt.getRow();
                	int column = evt.getColumn();
		            // A new repayment changes only this row's balance. Later rows keep their
		            // balances until the schedule is recalculated.
		            if (column == 8) {
		                //残高の自動セット
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                String strRepayment = (String)rowVec.get(column);
		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
		                BigDecimal zanCurrent;
		                //１行目以外
		                if(row != 0){
		                	// Rows after the first take their base from the nearest earlier row
		                	// with the repayment box ticked, the same search ssCbxRepayListener
		                	// uses. Example: a base balance of 800,000 and a typed repayment of
		                	// 100000 put 700,000 into column 9.
		                	Vector rowLast = (Vector) ds.getCells().get(0);
			                for(int j=row-1;j>=0;j--){
			                	//前の行でチェックボックスが選択されている行を探す
			                	if (((TCheckBox) (panel.ssPrincipalDtl.getComponent(j, 2))).isSelected()) {
					                rowLast = (Vector) ds.getCells().get(j);
					                j=-1;
			                	}
			                }
			                BigDecimal zanLast;
			                //前回残高がnullの場合
			                if(rowLast.get(9) == null){
			                	zanLast = BigDecimal.ZERO;
			                }
			                //前回残高がBigDecimalの場合
			                else if(rowLast.get(9).getClass() == BigDecimal.class){
			                	zanLast = (BigDecimal)rowLast.get(9);
			                }
			                //それ以外
			                else {
			                	zanLast = getBigDecimalFromString((String)rowLast.get(9));
				            }
			                zanCurrent = zanLast.subtract(repayment);
			                //前回残高が0の場合
			                if(DecimalUtil.isNullOrZero(zanLast)){
			                	// A zero or empty base balance means the base row's loan amount in
			                	// column 7 is used instead. Example: a loan of 1,000,000 and a
			                	// repayment of 250,000 give 750,000.
			                	zanCurrent = getBigDecimalFromString((String)rowLast.get(7)).subtract(repayment);
			                }
		                }
		                else {
		                	//借入額
			                BigDecimal inLoan = getBigDecimalFromString((String)rowVec.get(7));
			                zanCurrent = inLoan.subtract(repayment);
		                }
		                ds.setCell(row, 9, formatNumber(zanCurrent,digit));
		            }
		            // An interest edit rebuilds the total as interest plus the repayment in column
		            // 8, then rewrites the interest with the currency's digits so the cell shows
		            // the standard format.
		            if (column == 14) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 利息をもとに利息,返済合計のフォーマット
		                String strInterest = (String)rowVec.get(column);
		                BigDecimal interest = getBigDecimalFromString(strInterest);
		                //元金を取得
		                String strRepayment = (String)rowVec.get(8);
		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
		                BigDecimal totalRepay = interest.add(repayment);
		                ds.setCell(row, 15, formatNumber(totalRepay,digit));
		                ds.setCell(row, column, formatNumber(interest,digit));
		            }
		            // A loan amount edit is only reformatted. Neither the balance in column 9 nor
		            // any total changes.
		            if (column == 7) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 借入をもとに借入のフォーマット
		                String strInLoan = (String)rowVec.get(column);
		                BigDecimal inLoan = getBigDecimalFromString(strInLoan);
		                ds.setCell(row, column, formatNumber(inLoan,digit));
		            }
		            // Rates are always formatted with six decimals, whatever the currency's
		            // digits. Example: 1.5 becomes 1.500000.
		            if (column == 10) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 金利をフォーマット
		                String strRate = (String)rowVec.get(column);
		                BigDecimal interest = getBigDecimalFromString(strRate);
		                ds.setCell(row, column, formatNumber(interest,6));
		            }
		            // Second block for column 8: the total becomes interest plus repayment, and
		            // the repayment is rewritten in the currency format. The balance block above
		            // has already parsed the raw text. getBigDecimalFromString strips commas, so
		            // typed and formatted forms give the same number.
		            if (column == 8) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 元金をもとに利息,返済合計のフォーマット
		                String strRepayment = (String)rowVec.get(column);
		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
		                //利息を取得
		                String strInterest = (String)rowVec.get(14);
		                BigDecimal interest = getBigDecimalFromString(strInterest);
		                BigDecimal totalRepay = interest.add(repayment);
		                ds.setCell(row, 15, formatNumber(totalRepay,digit));
		                ds.setCell(row, column, formatNumber(repayment,digit));
		            }
		            //日付が修正された時、日数をセット
		            if (column == 5 ||
		            	column == 6 ||
		            	column == 11||
		            	column == 12) {
		                // Any date column (5, 6, 11 or 12) must parse as a year-month-day date
		                // within the range isInputDate accepts. Otherwise the text saved by
		                // beforeEditCell is put back and the handler returns without touching
		                // other cells. Valid input is written back as typed.
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                String newDate = (String)rowVec.get(column);
		                //日付チェック＆入力可能かチェック
		                if(!DateUtil.isYMDDate(newDate) 
		                || Util.isNullOrEmpty(newDate) 
		                || !isInputDate(newDate)){
		                    //不正な日付の場合は編集前の値に戻す
		                    ds.setCell(row, column, oldDate);
		                    return;
		                }
		            	ds.setCell(row, column, newDate);
		            	//利息期間開始
		            	if(column == 11){
		                	//利息期間終了
		                	String endDate = (String)rowVec.get(column+1);
		                	// An edit of the interest start fills an empty end date. The end
		                	// becomes the day before the next row's non-empty start; failing that,
		                	// the header's interest period end; failing that, the header's return
		                	// period end. An end date that is already present is kept.
		                	if(Util.isNullOrEmpty(endDate)){
		                		//次行以降の利息期間開始に日付が入っているか
		                		for(int i = row+1;i<ds.getNumRows();i++){
				                	Vector rowNext = (Vector) ds.getCells().get(i);
				                	//次行の開始日
				                	String nextStartDate = (String)rowNext.get(column);
				                	if(!Util.isNullOrEmpty(nextStartDate)){
				                		endDate = subtractionDay(nextStartDate);
				                		// Setting i to the row count stops the loop at the first
				                		// following row that has a start date.
				                		i=ds.getNumRows();
				                	}
		                		}
		                		if(Util.isNullOrEmpty(endDate)){
				                	//利息期間終了にセット
		                			if(panel.dtInterestPeriodEnd.getValue()!=null){
		                				endDate = DateUtil.toYMDString(panel.dtInterestPeriodEnd.getValue());
		                			}
		                			else{
		                				endDate = DateUtil.toYMDString(panel.dtReturnPeriodEnd.getValue());
		                			}
		                		}
		                		ds.setCell(row, column+1, endDate);
		                	}
		                	// The day count in column 13 comes from DateUtil.getDayCountFC over
		                	// the start and end dates, whether the end was typed or just filled
		                	// in. It is stored as a number, not as text.
		                	int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(newDate),DateUtil.toYMDDate(endDate));
		                    ds.setCell(row, column+2, days);
		                }
		            	//利息期間終了
		            	if(column == 12){
		            		//利息期間開始
		            		String stratDate = (String)rowVec.get(column-1);
		                	// An edit of the end date recounts the days from the start date in
		                	// column 11 of the same row and writes them into column 13.
		                	int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(stratDate),DateUtil.toYMDDate(newDate));
		                    ds.setCell(row, column+1, days);
		                }
		            }
                } catch (java.text.ParseException e) {
                    errorHandler(panel, e);
                }
            }

            //セルを編集する前
            public void beforeEditCell(JCEditCellEvent oldevt) {
                int row = oldevt.getRow();
                int column = oldevt.getColumn();
                if (column == 5 ||column == 6 ||column == 11 ||column == 12) {
                    JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                    Vector rowVec = (Vector) ds.getCells().get(row);
                    // Saves the current text of a date cell into the shared oldDate field just
                    // before editing, so afterEditCell can restore it when the new date is
                    // rejected. Edits in other columns leave oldDate as it was.
                    oldDate = (String)rowVec.get(column);
                }
            }
        });
        
        //スワップ借入金詳細入力
        panel.ssSwapBDtl.addEditCellListener(new JCEditCellAdapter() {
            
            //セル編集後のイベント
            public void afterEditCell(JCEditCellEvent evt) {
                try {  
                	// Swap-borrowing version of the principal edit handler. It uses the
                	// ctrlSwapBExchange digits and falls back to the swap-borrowing header dates
                	// for empty interest end dates.
                	int digit = panel.ctrlSwapBExchange.getDigit();
                	int row = evt.getRow();
                	int column = evt.getColumn();
		            if (column == 8) {
		                //残高の自動セット
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                String strRepayment = (String)rowVec.get(column);
		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
		                BigDecimal zanCurrent;
		                //１行目の場合
		                if(row == 0){
		                    BigDecimal inLoan = getBigDecimalFromString((String)rowVec.get(7));
		                    zanCurrent = inLoan.subtract(repayment);
		                }
		                else {
		                	Vector rowLast = (Vector) ds.getCells().get(row-1);
		                	BigDecimal zanLast ;
			                //前回残高がnullの場合
			                if(rowLast.get(9) == null){
			                	zanLast = BigDecimal.ZERO;
			                }
			                //前回残高がBigDecimalの場合
			                else if(rowLast.get(9).getClass() == BigDecimal.class){
			                	zanLast = (BigDecimal)rowLast.get(9);
			                }
			                //それ以外
			                else {
			                	zanLast = getBigDecimalFromString((String)rowLast.get(9));
				            }
		                	zanCurrent = zanLast.subtract(repayment);
			                //前回残高が0の場合
			                if(DecimalUtil.isNullOrZero(zanLast)){
			                	zanCurrent = getBigDecimalFromString((String)rowLast.get(7)).subtract(repayment);
			                }
		                }
		                ds.setCell(row, 9, formatNumber(zanCurrent,digit));
		            }
		            if (column == 14) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 利息をもとに利息,返済合計のフォーマット
		                String strInterest = (String)rowVec.get(column);
		                BigDecimal interest = getBigDecimalFromString(strInterest);
		                //元金を取得
		                String strRepayment = (String)rowVec.get(8);
		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
		                BigDecimal totalRepay = interest.add(repayment);
		                ds.setCell(row, 15, formatNumber(totalRepay,digit));
		                ds.setCell(row, column, formatNumber(interest,digit));
		            }
		            if (column == 8) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 元金をもとに利息,返済合計のフォーマット
		                String strRepayment = (String)rowVec.get(column);
		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
		                //利息を取得
		                String strInterest = (String)rowVec.get(14);
		                BigDecimal interest = getBigDecimalFromString(strInterest);
		                BigDecimal totalRepay = interest.add(repayment);
		                ds.setCell(row, 15, formatNumber(totalRepay,digit));
		                ds.setCell(row, column, formatNumber(repayment,digit));
		            }
		            if (column == 7) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 借入をもとに借入のフォーマット
		                String strInLoan = (String)rowVec.get(column);
		                BigDecimal inLoan = getBigDecimalFromString(strInLoan);
		                ds.setCell(row, column, formatNumber(inLoan,digit));
		            }
		            if (column == 10) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                // 金利をフォーマット
		                String strRate = (String)rowVec.get(column);
		                BigDecimal interest = getBigDecimalFromString(strRate);
		                // Rates on this table are also fixed at six decimals, independent of the
		                // swap currency's digits.
		                ds.setCell(row, column, formatNumber(interest,6));
		             } 
		            //日付が修正された時、日数をセット
		            if (column == 5 ||
		            	column == 6 ||
		            	column == 11||
		            	column == 12) {
		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
		                Vector rowVec = (Vector) ds.getCells().get(row);
		                String newDate = (String)rowVec.get(column);
		                //日付チェック＆入力可能かチェック
		                if(!DateUtil.isYMDDate(newDate) 
		                || Util.isNullOrEmpty(newDate) 
		                || !isInputDate(newDate)){
		                    //不正な日付の場合は編集前の値に戻す
		                    ds.setCell(row, column, oldDate);
		                    return;
		                }
		            	ds.setCell(row, column, newDate);
		            	//利息期間開始
		            	if(column == 11){
		                	//利息期間終了
		                	String endDate = (String)rowVec.get(column+1);
		                	if(Util.isNullOrEmpty(endDate)){
		                		//次行以降の利息期間開始に日付が入っているか
		                		for(int i = row+1;i<ds.getNumRows();i++){
				                	Vector rowNext = (Vector) ds.getCells().get(i);
				                	//次行の開始日
				                	String nextStartDate = (String)rowNext.get(column);
				                	if(!Util.isNullOrEmpty(nextStartDate)){
				                		endDate = subtractionDay(nextStartDate);
				                		i=ds.getNumRows();
				                	}
		                		}
		                		if(Util.isNullOrEmpty(endDate)){
                					// With no later start date, the interest end falls back to the
                					// swap-borrowing header's interest period end, then to its
                					// return period end.
                					if(panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue()!=null){
                						endDate = DateUtil.toYMDString(panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue());
                					}
                					else{
                						endDate = DateUtil.toYMDString(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue());
                					}
                				}
				                ds.setCell(row, column+1, endDate);
		                	}
		                	int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(newDate),DateUtil.toYMDDate(endDate));
		                    ds.setCell(row, column+2, days);
		                }
		            	//利息期間終了
		            	if(column == 12){
		            		//利息期間開始
		            		String stratDate = (String)rowVec.get(column-1);
		                	int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(stratDate),DateUtil.toYMDDate(newDate));
		                    ds.setCell(row, column+1, days);
		                }
		            }
                } catch (java.text.ParseException e) {
                    errorHandler(panel, e);
                }
            }

            //セルを編集する前
            public void beforeEditCell(JCEditCellEvent oldevt) {
                int row = oldevt.getRow();
                int column = oldevt.getColumn();
                // Records the cell text before any edit in every column, not only date columns,
                // into the shared oldDate. The value is read back only when a date edit is
                // rejected.
                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                Vector rowVec = (Vector) ds.getCells().get(row);
                oldDate = (String)rowVec.get(column);
            }
        });
        
        //スワップ貸付金詳細入力
        panel.ssSwapLDtl.addEditCellListener(new JCEditCellAdapter() {
                //セル編集後のイベント
                public void afterEditCell(JCEditCellEvent evt) {
                    try {  
                    	// Swap-lending version, using the ctrlSwapLExchange digits. As on the
                    	// swap-borrowing table, the base balance comes from the row directly
                    	// above.
                    	int digit = panel.ctrlSwapLExchange.getDigit();
                    	int row = evt.getRow();
                    	int column = evt.getColumn();
    		            if (column == 8) {
    		                //残高の自動セット
    		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
    		                Vector rowVec = (Vector) ds.getCells().get(row);
    		                String strRepayment = (String)rowVec.get(column);
    		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
    		                BigDecimal zanCurrent;
    		                //１行目の場合
    		                if(row == 0){
    		                    BigDecimal inLoan = getBigDecimalFromString((String)rowVec.get(7));
    		                    zanCurrent = inLoan.subtract(repayment);
    		                }
    		                else {
    		                	// The row above supplies the base: its balance minus the new
    		                	// repayment, or its loan amount minus the repayment when that
    		                	// balance is zero or empty.
    		                	Vector rowLast = (Vector) ds.getCells().get(row-1);
    		                	BigDecimal zanLast ;
    			                //前回残高がnullの場合
    			                if(rowLast.get(9) == null){
    			                	zanLast = BigDecimal.ZERO;
    			                }
    			                //前回残高がBigDecimalの場合
    			                else if(rowLast.get(9).getClass() == BigDecimal.class){
    			                	zanLast = (BigDecimal)rowLast.get(9);
    			                }
    			                //それ以外
    			                else {
    			                	zanLast = getBigDecimalFromString((String)rowLast.get(9));
    				            }
    		                	zanCurrent = zanLast.subtract(repayment);
    			                //前回残高が0の場合
    			                if(DecimalUtil.isNullOrZero(zanLast)){
    			                	zanCurrent = getBigDecimalFromString((String)rowLast.get(7)).subtract(repayment);
    			                }
    		                }
    		                ds.setCell(row, 9, formatNumber(zanCurrent,digit));
    		            }
    		            if (column == 14) {
    		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
    		                Vector rowVec = (Vector) ds.getCells().get(row);
    		                // 利息をもとに利息,返済合計のフォーマット
    		                String strInterest = (String)rowVec.get(column);
    		                BigDecimal interest = getBigDecimalFromString(strInterest);
    		                //元金を取得
    		                String strRepayment = (String)rowVec.get(8);
    		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
    		                BigDecimal totalRepay = interest.add(repayment);
    		                ds.setCell(row, 15, formatNumber(totalRepay,digit));
    		                ds.setCell(row, column, formatNumber(interest,digit));
    		            }
    		            if (column == 8) {
    		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
    		                Vector rowVec = (Vector) ds.getCells().get(row);
    		                // 元金をもとに利息,返済合計のフォーマット
    		                String strRepayment = (String)rowVec.get(column);
    		                BigDecimal repayment = getBigDecimalFromString(strRepayment);
    		                //利息を取得
    		                String strInterest = (String)rowVec.get(14);
    		                BigDecimal interest = getBigDecimalFromString(strInterest);
    		                BigDecimal totalRepay = interest.add(repayment);
    		                ds.setCell(row, 15, formatNumber(totalRepay,digit));
    		                ds.setCell(row, column, formatNumber(repayment,digit));
    		            }
    		            if (column == 7) {
    		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
    		                Vector rowVec = (Vector) ds.getCells().get(row);
    		                // 借入をもとに借入のフォーマット
    		                String strInLoan = (String)rowVec.get(column);
    		                BigDecimal inLoan = getBigDecimalFromString(strInLoan);
    		                ds.setCell(row, column, formatNumber(inLoan,digit));
    		            }
    		            if (column == 10) {
    		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
    		                Vector rowVec = (Vector) ds.getCells().get(row);
    		                // 金利をフォーマット
    		                String strRate = (String)rowVec.get(column);
    		                BigDecimal interest = getBigDecimalFromString(strRate);
    		                ds.setCell(row, column, formatNumber(interest,6));
    		             } 
		                 //日付が修正された時、日数をセット
    		            if (column == 5 ||
    		            	column == 6 ||
    		            	column == 11||
    		            	column == 12) {
    		                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
    		                Vector rowVec = (Vector) ds.getCells().get(row);
    		                String newDate = (String)rowVec.get(column);
    		                //日付チェック＆入力可能かチェック
    		                if(!DateUtil.isYMDDate(newDate) 
    		                || Util.isNullOrEmpty(newDate) 
    		                || !isInputDate(newDate)){
    		                    //不正な日付の場合は編集前の値に戻す
    		                    ds.setCell(row, column, oldDate);
    		                    return;
    		                }
    		            	ds.setCell(row, column, newDate);
    		            	//利息期間開始
    		            	if(column == 11){
    		                	//利息期間終了
    		                	String endDate = (String)rowVec.get(column+1);
    		                	if(Util.isNullOrEmpty(endDate)){
    		                		//次行以降の利息期間開始に日付が入っているか
    		                		for(int i = row+1;i<ds.getNumRows();i++){
    				                	Vector rowNext = (Vector) ds.getCells().get(i);
    				                	//次行の開始日
    				                	String nextStartDate = (String)rowNext.get(column);
    				                	if(!Util.isNullOrEmpty(nextStartDate)){
    				                		endDate = subtractionDay(nextStartDate);
    				                		i=ds.getNumRows();
    				                	}
    		                		}
    		                		if(Util.isNullOrEmpty(endDate)){
                    					// The end-date fallback uses the swap-lending header's
                    					// interest period end, then its return period end.
                    					if(panel.dtSwapLoanInterestPeriodEnd.getValue()!=null){
                    						endDate = DateUtil.toYMDString(panel.dtSwapLoanInterestPeriodEnd.getValue());
                    					}
                    					else{
                    						endDate = DateUtil.toYMDString(panel.dtSwapLoanReturnPeriodEnd.getValue());
                    					}
                    				}
    				                ds.setCell(row, column+1, endDate);
    		                	}
    		                	int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(newDate),DateUtil.toYMDDate(endDate));
    		                    ds.setCell(row, column+2, days);
    		                }
    		            	//利息期間終了
    		            	if(column == 12){
    		            		//利息期間開始
    		            		String stratDate = (String)rowVec.get(column-1);
    		                	int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(stratDate),DateUtil.toYMDDate(newDate));
    		                    ds.setCell(row, column+1, days);
    		                }
    		            }
                    } catch (java.text.ParseException e) {
                        errorHandler(panel, e);
                    }
                }

                //セルを編集する前
                public void beforeEditCell(JCEditCellEvent oldevt) {
                    int row = oldevt.getRow();
                    int column = oldevt.getColumn();
                    // Same capture as on the swap-borrowing table: the text of any column before
                    // editing goes into oldDate.
                    JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                    Vector rowVec = (Vector) ds.getCells().get(row);
                    oldDate = (String)rowVec.get(column);
                }
        });
        //元本均等法ラジオボタン
        panel.rdoCapitalEquality.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
            	if(panel.rdoCapitalEquality.isSelected()){
            		// Each repayment-method radio applies setPrincipalLock for its tab and method
            		// when it becomes selected. stateChanged also fires for changes other than
            		// selection, and the isSelected test keeps a deselection from applying a lock.
            		// The first argument is header tab index 0, 2 or 4; the second is method code
            		// 1 to 4, as returned by getPrincipalKbn.
            		setPrincipalLock(0,1);
            	}
            }
        });
        
        //期日一括ラジオボタン
        panel.rdoExpiration.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoExpiration.isSelected()){
                	setPrincipalLock(0,2);
                }
            }
        });
        
        //元本利息均等法ラジオボタン
        panel.rdoPrincipalAndInterestEquality.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoPrincipalAndInterestEquality.isSelected()){
                	setPrincipalLock(0,3);
                }
            }
        });
        
        //その他ラジオボタン
        panel.rdoEtc.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoEtc.isSelected()){
                	setPrincipalLock(0,4);
                }
            }
        });
        
        //スワップ借入金元本均等法ラジオボタン
        panel.rdoSwapBorrowedMoneyCapitalEquality.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapBorrowedMoneyCapitalEquality.isSelected()){
                	// The swap-borrowing radios pass tab index 2, which setPrincipalLock maps to
                	// the swap-borrowing fields.
                	setPrincipalLock(2,1);
                }
            }
        });
        
        //スワップ借入金期日一括ラジオボタン
        panel.rdoSwapBorrowedMoneyExpiration.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapBorrowedMoneyExpiration.isSelected()){
                	setPrincipalLock(2,2);
                }
            }
        });
        
        //スワップ借入金元本利息均等法ラジオボタン
        panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.isSelected()){
                	setPrincipalLock(2,3);
                }
            }
        });
        
        //スワップ借入金その他ラジオボタン
        panel.rdoSwapBorrowedMoneyEtc.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapBorrowedMoneyEtc.isSelected()){
                	setPrincipalLock(2,4);
                }
            }
        });
        
        
        //スワップ貸付金元本均等法ラジオボタン
        panel.rdoSwapLoanCapitalEquality.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapLoanCapitalEquality.isSelected()){
                	// The swap-lending radios pass tab index 4, which setPrincipalLock maps to the
                	// swap-lending fields.
                	setPrincipalLock(4,1);
                }
            }
        });
        
        //スワップ貸付金期日一括ラジオボタン
        panel.rdoSwapLoanExpiration.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapLoanExpiration.isSelected()){
                	setPrincipalLock(4,2);
                }
            }
        });
        
        //スワップ貸付金元本利息均等法ラジオボタン
        panel.rdoSwapLoanPrincipalAndInterestEquality.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapLoanPrincipalAndInterestEquality.isSelected()){
                	setPrincipalLock(4,3);
                }
            }
        });
        
      //スワップ貸付金その他ラジオボタン
        panel.rdoSwapLoanEtc.addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent e) {
            	//選択されている場合ロック
                if(panel.rdoSwapLoanEtc.isSelected()){
                	setPrincipalLock(4,4);
                }
            }
        });
	}

	/**
	 * シーケンスソート用.
	 */
	protected class SeqComparator implements Comparator {

		/**
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		@Override
		public int compare(Object o1, Object o2) {
			// Orders detail rows by LMD_SEQ_NO, ascending. insertRow sorts with it after giving
			// the new row and the rows below it their sequence numbers.
			Integer o1Int = ((LM_LOAN_DTL) o1).getLMD_SEQ_NO();
			Integer o2Int = ((LM_LOAN_DTL) o2).getLMD_SEQ_NO();

			return o1Int.compareTo(o2Int);
		}
	}

	/**
	 * 直接入力スクリーンの「元本」明細の修正チェック.
	 * 
	 * @param repayKbn 更新区分 1:元本をチェック 2:利率をチェック
	 * @return true:OK
	 */
	protected boolean checkRepayInputPrincipal(int repayKbn) {

		// 必須チェック
		if (Util.isNullOrEmpty(panel.ctrlModificationObejctNoBegin.getValue())) {
			// Checks the change range and value on the principal detail tab in a fixed order. Both
			// ends must be present and within the row count, neither may be zero, and begin may
			// not exceed end; then the amount (repayKbn 1) or the rate (repayKbn 2) is checked.
			// Each failure shows a message, focuses the offending field and returns false. Range
			// ends are 1-based row numbers.
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlModificationObejctNoBegin.requestTextFocus();

			return false;
		} else if (Util.isNullOrEmpty(panel.ctrlModificationObejctNoEnd.getValue())) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlModificationObejctNoEnd.requestTextFocus();

			return false;
		}

		// Integer.parseInt throws NumberFormatException if a range field holds anything other than
		// an integer. The amount and rate are read through getBigDecimalFromString, which turns an
		// empty field into zero.
		int beginNo = Integer.parseInt(panel.ctrlModificationObejctNoBegin.getValue());
		int endNo = Integer.parseInt(panel.ctrlModificationObejctNoEnd.getValue());
		int rowCount = panel.ssPrincipalDtl.getDataSource().getNumRows();
		BigDecimal principal = getBigDecimalFromString(panel.ctrlRevisionCapitalReturn.getValue());
		BigDecimal interest = getBigDecimalFromString(panel.ctrlRevisionInterestRate.getValue());

		// 明細が更新対象に満たない場合
		if (rowCount < beginNo) {
			// The row count test comes before the zero test, so a begin of 0 passes this test and
			// is rejected just below. Example: with 5 rows and an end of 7, W00149 is shown with
			// the row count 5.
			showMessage(panel, "W00149", new Object[] { "C01142", "C01013", String
				.valueOf(rowCount) });
			panel.ctrlModificationObejctNoBegin.requestTextFocus();

			return false;
		} else if (rowCount < endNo) {
			showMessage(panel, "W00149", new Object[] { "C01142", "C00260", String
				.valueOf(rowCount) });
			panel.ctrlModificationObejctNoEnd.requestTextFocus();

			return false;
		}

		if (beginNo == 0) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlModificationObejctNoBegin.requestTextFocus();

			return false;
		} else if (endNo == 0) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlModificationObejctNoEnd.requestTextFocus();

			return false;
		}

		// 開始＞終了の場合
		if (Integer.parseInt(panel.ctrlModificationObejctNoBegin.getValue().toString()) > Integer.parseInt(panel.ctrlModificationObejctNoEnd
			.getValue().toString())) {
			// Example: a begin of 4 and an end of 2 fail here, and focus goes to the end field.
			super.showMessage(panel, "W01012", new Object[] { "C01142" });
			panel.ctrlModificationObejctNoEnd.requestTextFocus();
			return false;
		}

		if (repayKbn == 1) {
			// 元本のチェック
			if (Util.isNullOrEmpty(panel.ctrlRevisionCapitalReturn.getValue())) {
				super.showMessage(panel, "W00009", new Object[] { "C02879" });
				panel.ctrlRevisionCapitalReturn.requestTextFocus();

				return false;
			} else if (isSmallerThen(principal, new BigDecimal(0.000001))) {
				// 変更金額は0ではない事
				showMessage(panel, "W00009", new Object[] { "C02879" });
				// Reached when the amount is below the double 0.000001. Zero and any negative
				// amount end up here, because isSmallerThen is a strict less-than.
				panel.ctrlRevisionCapitalReturn.requestTextFocus();

				return false;
			}
		} else if (repayKbn == 2) {
			// 利率のチェック
			if (Util.isNullOrEmpty(panel.ctrlRevisionInterestRate.getValue())) {
				super.showMessage(panel, "W00009", new Object[] { "C02876" });
				panel.ctrlRevisionInterestRate.requestTextFocus();
				return false;
			}

			// The same floor applies to the rate: 0.5 passes, while 0 and negative rates fail.
			if (isSmallerThen(interest, new BigDecimal(0.000001))) {
				// 利率は0ではない事
				showMessage(panel, "W00009", new Object[] { "C02876" });
				panel.ctrlRevisionInterestRate.requestTextFocus();
				return false;
			}

		}

		return true;
	}

	/**
	 * ｽﾜｯﾌﾟ画面の「借入」明細の修正チェック.
	 * 
	 * @param repayKbn 更新区分 1:元本をチェック 2:利率をチェック
	 * @return true:OK
	 */
	protected boolean checkRepayInputSwapB(int repayKbn) {

		// 必須チェック
		if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue())) {
			// Same sequence of checks as checkRepayInputPrincipal, applied to the swap-borrowing
			// range, amount and rate fields and to the row count of ssSwapBDtl.
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.requestTextFocus();
			return false;
		} else if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue())) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();
			return false;
		}

		int beginNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue());
		int endNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue());
		int rowCount = panel.ssSwapBDtl.getDataSource().getNumRows();
		BigDecimal principal = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn
			.getValue());
		BigDecimal interest = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.getValue());
			
		// 明細が更新対象に満たない場合
		if (rowCount < beginNo) {
			showMessage(panel, "W00149", new Object[] { "C01142", "C01013", String
				.valueOf(rowCount) });
			panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.requestTextFocus();

			return false;
		} else if (rowCount < endNo) {
			showMessage(panel, "W00149", new Object[] { "C01142", "C00260", String
				.valueOf(rowCount) });
			panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();

			return false;
		}

		if (beginNo == 0) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.requestTextFocus();
			return false;
		} else if (endNo == 0) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();
			return false;
		}

		// 開始＞終了の場合
		if (Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue().toString()) > Integer
			.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue().toString())) {
			super.showMessage(panel, "W01012", new Object[] { "C01142" });
			panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();
			return false;
		}

		if (repayKbn == 1) {
			// 元本のチェック
			if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.getValue())) {
				super.showMessage(panel, "W00009", new Object[] { "C02879" });
				panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.requestTextFocus();

				return false;
			} else if (isSmallerThen(principal, new BigDecimal(0.000001))) {
				// 変更金額は0ではない事
				showMessage(panel, "W00009", new Object[] { "C02879" });
				panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.requestTextFocus();

				return false;
			}
		} else if (repayKbn == 2) {
			// 利率のチェック
			if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.getValue())) {
				super.showMessage(panel, "W00009", new Object[] { "C02876" });
				panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.requestTextFocus();
				return false;
			}

			if (isSmallerThen(interest, new BigDecimal(0.000001))) {
				// 利率は0ではない事
				showMessage(panel, "W00009", new Object[] { "C02876" });
				panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.requestTextFocus();
				return false;
			}

		}

		return true;
	}

	/**
	 * ｽﾜｯﾌﾟ画面の「融資」明細の修正チェック.
	 * 
	 * @param repayKbn 更新区分 1:元本をチェック 2:利率をチェック
	 * @return true:OK
	 */
	protected boolean checkRepayInputSwapL(int repayKbn) {

		// 必須チェック
		if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue())) {
			// Same sequence of checks again, for the swap-lending fields and the row count of
			// ssSwapLDtl.
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapLoanDetailsModificationObejctNoBegin.requestTextFocus();
			return false;
		} else if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue())) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();
			return false;
		}

		int beginNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue());
		int endNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue());
		int rowCount = panel.ssSwapLDtl.getDataSource().getNumRows();
		BigDecimal principal = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionCapitalReturn.getValue());
		BigDecimal interest = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionInterestRate.getValue());

		// 明細が更新対象に満たない場合
		if (rowCount < beginNo) {
			showMessage(panel, "W00149", new Object[] { "C01142", "C01013", String
				.valueOf(rowCount) });
			panel.ctrlSwapLoanDetailsModificationObejctNoBegin.requestTextFocus();

			return false;
		} else if (rowCount < endNo) {
			showMessage(panel, "W00149", new Object[] { "C01142", "C00260", String
				.valueOf(rowCount) });
			panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();

			return false;
		}

		if (beginNo == 0) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapLoanDetailsModificationObejctNoBegin.requestTextFocus();
			return false;
		} else if (endNo == 0) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();
			return false;
		}

		// 開始＞終了の場合
		if (Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue().toString()) > Integer
			.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue().toString())) {
			super.showMessage(panel, "W01012", new Object[] { "C01142" });
			panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();
			return false;
		}

		if (repayKbn == 1) {
			// 元本のチェック
			if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsRevisionCapitalReturn.getValue())) {
				super.showMessage(panel, "W00009", new Object[] { "C02879" });
				panel.ctrlSwapLoanDetailsRevisionCapitalReturn.requestTextFocus();

				return false;
			} else if (isSmallerThen(principal, new BigDecimal(0.000001))) {
				// 変更金額は0ではない事
				showMessage(panel, "W00009", new Object[] { "C02879" });
				panel.ctrlSwapLoanDetailsRevisionCapitalReturn.requestTextFocus();

				return false;
			}
		} else if (repayKbn == 2) {
			// 利率のチェック
			if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsRevisionInterestRate.getValue())) {
				super.showMessage(panel, "W00009", new Object[] { "C02876" });
				panel.ctrlSwapLoanDetailsRevisionInterestRate.requestTextFocus();
				return false;
			}

			if (isSmallerThen(interest, new BigDecimal(0.000001))) {
				// 利率は0ではない事
				showMessage(panel, "W00009", new Object[] { "C02876" });
				panel.ctrlSwapLoanDetailsRevisionInterestRate.requestTextFocus();
				return false;
			}

		}

		return true;
	}

	/**
	 * 直接入力、ｽﾜｯﾌﾟ画面のそれぞれの「一括変更」処理.
	 * 
	 * @param scrKbn 画面区分 1:直接入力 3:ｽﾜｯﾌﾟ借入 5:ｽﾜｯﾌﾟ融資
	 * @param repayKbn 更新区分 1:元本 2:利率
	 */
	protected void updateRepay(int scrKbn, int repayKbn) {
		// Pending cell edits are committed first so that getTableDs reads what the screen shows.
		// Rows beginNo to endNo inclusive, 1-based, are changed: a range of 2 to 4 touches list
		// indices 1, 2 and 3. repayKbn 1 sets LMD_HEN_KIN only on rows whose repayment box is
		// ticked; repayKbn 2 sets LMD_RATE only on rows whose column-3 box is ticked. Balances and
		// totals keep their previous values.
		commitCell(scrKbn);

		try {

			int beginNo = 0;
			int endNo = 0;
			BigDecimal principal = new BigDecimal(0d);
			BigDecimal interest = new BigDecimal(0d);

			// 画面によって取得元を変える
			switch (scrKbn) {
				case 1:
					beginNo = Integer.parseInt(panel.ctrlModificationObejctNoBegin.getValue());
					endNo = Integer.parseInt(panel.ctrlModificationObejctNoEnd.getValue());
					principal = getBigDecimalFromString(panel.ctrlRevisionCapitalReturn.getValue());
					// The principal rate is read through getBigDecimalValue, while the swap tabs
					// parse the text of their rate fields; both give a BigDecimal.
					interest = panel.ctrlRevisionInterestRate.getBigDecimalValue();
					break;

				case 3:
					beginNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue());
					endNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue());
					principal = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn
						.getValue());
					interest = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate
						.getValue());
					break;

				case 5:
					beginNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue());
					endNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue());
					principal = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionCapitalReturn.getValue());
					interest = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionInterestRate.getValue());
					break;
				default:
					// Any code other than 1, 3 or 5 returns here without changing the table,
					// although commitCell has already run.
					return;
			}

			List<LM_LOAN_DTL> list = getTableDs(scrKbn);
			// Relies on the checkRepayInput methods having kept endNo within the row count. A
			// larger endNo would make list.get throw, and the exception would be reported through
			// errorHandler.
			for (int i = beginNo - 1; i < endNo; i++) {
				LM_LOAN_DTL dtl = list.get(i);

				// 元本の変更
				if (repayKbn == 1) {
					if (1 == dtl.getLMD_OUT_KBN()) {
						dtl.setLMD_HEN_KIN(principal);
					}
				}
				else if (repayKbn == 2) {
					// 利息の変更
					if (1 == dtl.getLMD_INTEREST_KBN()) {
						dtl.setLMD_RATE(interest);
					}
				}

				list.set(i, dtl);

			}

			// Rebuilding the table reformats the changed values and resets check boxes, cell
			// styles and button states from the row data.
			setTableDs(list, scrKbn);

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * 直接入力、ｽﾜｯﾌﾟ画面の全行削除.
	 * 
	 * @param scrKbn 画面区分 1:直接入力 3:ｽﾜｯﾌﾟ借入 5:ｽﾜｯﾌﾟ融資
	 */
	protected void deleteAll(int scrKbn) {
		// After confirmation the table is replaced with an empty list. setTableDs then turns off
		// the row-delete, delete-all and recompute buttons of that table. No request is sent to
		// the server here.
		if (!showConfirmMessage(panel, "Q00011", new Object[] { "C11309" })) {
			return;
		}

		setTableDs(new ArrayList(), scrKbn);
	}

	/**
	 * 直接入力、ｽﾜｯﾌﾟ画面の行削除.
	 * 
	 * @param scrKbn 画面区分 1:直接入力 3:ｽﾜｯﾌﾟ借入 5:ｽﾜｯﾌﾟ融資
	 * @param selectedRow 選択行
	 */
	protected void deleteRow(int scrKbn, int selectedRow) {
		// Deletes one detail row. It refuses when the row's column-1 box is ticked while that
		// table's reset button is disabled, and when the row carries a slip number. A current row
		// of -999 is taken as row 0.
		commitCell(scrKbn);

		TTable tblLoan;

		switch (scrKbn) {
			case 1:
				tblLoan = panel.ssPrincipalDtl;
				break;
			case 3:
				tblLoan = panel.ssSwapBDtl;
				break;
			case 5:
				tblLoan = panel.ssSwapLDtl;
				break;
			default:
				tblLoan = panel.ssPrincipalDtl;
		}

		try {

			if (selectedRow == -999) {
				selectedRow = 0;
			}

			// チェック
			boolean increseStatus = ((TCheckBox) tblLoan.getComponent(selectedRow, 1)).isSelected();
			switch (scrKbn) {
				case 1:
					// setTableDs disables the reset button when any row or the header has a slip
					// number. A ticked column-1 row therefore cannot be deleted once slips exist.
					if (increseStatus && panel.btnBreakDownDetailsReset.isEnabled() == false) {
						showMessage(panel, "W01100", new Object[] { getWord("C00516") });
						return;
					}
					break;

				case 3:
					if (increseStatus && panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.isEnabled() == false) {
						showMessage(panel, "W01100", new Object[] { getWord("C00516") });
						return;
					}
					break;

				case 5:
					if (increseStatus && panel.btnSwapLoanDetailsBreakDownDetailsReset.isEnabled() == false) {
						showMessage(panel, "W01100", new Object[] { getWord("C00516") });
						return;
					}
					break;
				default:
					break;
			}

			List<LM_LOAN_DTL> list = getTableDs(scrKbn);

			// A row with a non-empty slip number is refused whatever its check boxes show.
			LM_LOAN_DTL dto = list.get(selectedRow);
			if (!Util.isNullOrEmpty(dto.getLMD_DEN_NO())) {
				// transaction no. が入力されている
				showMessage(panel, "W01100", new Object[] { getWord("C00516") });
				return;
			}

			// 連番振りなおし
			for (int i = selectedRow; i < list.size(); i++) {
				// Sequence numbers from the deleted row downwards are set to their list index
				// before removal, which closes the gap. Example: for rows 1 to 5, deleting index 2
				// renumbers indices 2, 3 and 4 as 2, 3 and 4; removing index 2 then leaves 1, 2,
				// 3, 4.
				list.get(i).setLMD_SEQ_NO(i);
			}

			list.remove(selectedRow);
			setTableDs(list, scrKbn);

			// 選択域
			switch (scrKbn) {
				case 1:
					// The selection moves to the row above. When row 0 was deleted, the selection
					// is left as the new data source sets it.
					if (selectedRow != 0) {
						panel.ssPrincipalDtl.setRowSelection(selectedRow - 1, selectedRow - 1);
						panel.ssPrincipalDtl.setCurrentCell(selectedRow - 1, 0);
					}
					break;

				case 3:
					if (selectedRow != 0) {
						panel.ssSwapBDtl.setRowSelection(selectedRow - 1, selectedRow - 1);
						panel.ssSwapBDtl.setCurrentCell(selectedRow - 1, 0);
					}
					break;

				case 5:
					if (selectedRow != 0) {
						panel.ssSwapLDtl.setRowSelection(selectedRow - 1, selectedRow - 1);
						panel.ssSwapLDtl.setCurrentCell(selectedRow - 1, 0);
					}
					break;
				default:
					break;
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * 直接入力、ｽﾜｯﾌﾟ画面の行追加.
	 * 
	 * @param scrKbn 画面区分 1:直接入力 3:ｽﾜｯﾌﾟ借入 5:ｽﾜｯﾌﾟ融資
	 * @param selectedRow 選択行
	 */
	protected void insertRow(int scrKbn, int selectedRow) {
		// Adds an empty detail row after the current row, or at the top when the current row is
		// -999 or 0. Rows below the insertion point get sequence number index + 2, the new row
		// gets selectedRow + 2, and the list is sorted by sequence. Example: rows 1, 2, 3 with
		// index 1 current: index 2 becomes 4 and the new row 3, giving 1, 2, new, 4.
		commitCell(scrKbn);
		try {
			List<LM_LOAN_DTL> list = getTableDs(scrKbn);

			// Row 0 and -999 both map to -1. Inserting while the first row is current therefore
			// places the new row above it with sequence 1, and renumbers every existing row i as i
			// + 2.
			if (selectedRow == -999 || selectedRow == 0) {
				selectedRow = -1;

				// 連番修正
				for (int i = selectedRow + 1; i < list.size(); i++) {
					list.get(i).setLMD_SEQ_NO(i + 2);
				}
			} else {
				// 連番修正
				for (int i = selectedRow + 1; i < list.size(); i++) {
					list.get(i).setLMD_SEQ_NO(i + 2);
				}
			}

			LM_LOAN_DTL dtl = new LM_LOAN_DTL();
			if (list.size() == 0) {
				// An empty list gives the new row sequence 1 regardless of selectedRow.
				dtl.setLMD_SEQ_NO(1);
			} else {
				dtl.setLMD_SEQ_NO(selectedRow + 2);
			}

			list.add(dtl);

			// Sorting by sequence moves the appended row from the end of the list to its numbered
			// position.
			Collections.sort(list, new SeqComparator());

			setTableDs(list, scrKbn);

			// 選択域
			switch (scrKbn) {
				case 1:
					// After sorting, the new row sits at index selectedRow + 1, so it becomes the
					// selected and current row.
					panel.ssPrincipalDtl.setRowSelection(selectedRow + 1, selectedRow + 1);
					panel.ssPrincipalDtl.setCurrentCell(selectedRow + 1, 0);
					break;
				case 3:
					panel.ssSwapBDtl.setRowSelection(selectedRow + 1, selectedRow + 1);
					panel.ssSwapBDtl.setCurrentCell(selectedRow + 1, 0);
					break;
				case 5:
					panel.ssSwapLDtl.setRowSelection(selectedRow + 1, selectedRow + 1);
					panel.ssSwapLDtl.setCurrentCell(selectedRow + 1, 0);
					break;
				default:
					break;
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * 直接入力、ｽﾜｯﾌﾟ画面のセルを確定させる.
	 * 
	 * @param scrKbn 画面区分 1:直接入力 3:ｽﾜｯﾌﾟ借入 5:ｽﾜｯﾌﾟ融資
	 */
	protected void commitCell(int scrKbn) {

		// Pushes the value of any open cell editor into the data source of table 1, 3 or 5; other
		// codes do nothing. This runs before each operation that reads rows back, so a value still
		// being typed is included.
		switch (scrKbn) {
			case 1:
				panel.ssPrincipalDtl.commitEdit(true);
				break;

			case 3:
				panel.ssSwapBDtl.commitEdit(true);
				break;

			case 5:
				panel.ssSwapLDtl.commitEdit(true);
				break;

			default:
				break;
		}
	}

	protected void confirmDetail(int scrKbn) {
		try {

			// Saves the schedule of one detail table after a confirmation. reFlag is cleared first
			// so that particularCheck also applies the loan-against-repayment sum test.
			// reCalculate then validates the header, sends the rows for recalculation and reloads
			// the table; if it returns false, nothing is saved. The rows saved are read back from
			// that reloaded table.
			reFlag = false;

			LoanInfo info = new LoanInfo();

			// 編集中のセルを確定する
			commitCell(scrKbn);

			// 確認
			if (!showConfirmMessage(panel, "Q00011", new Object[] { "C01019" })) {
				return;
			}

			switch (scrKbn) {
				case 1:
					getPrincipalHeaderData();

					info = panel.getPrincipalInfo();

					// reCalculate reads the header again and shows any failure itself, so this
					// method only returns.
					if (!reCalculate(scrKbn)) {
						return;
					}

					// Rows come from the table as reloaded by reCalculate and are stamped with the
					// update date, program code and user ID.
					info.setPaticulars(setUpdateData(getTableDs(scrKbn), true));

					// 邦貨合計
					// ヘッダーを取得しなおす
					getPrincipalHeaderData();
					// The header is read again because setRepaySum has just written the server's
					// first, second-and-later and last refund amounts into the panel. Only those
					// three amounts are copied onto the header held by info.
					LoanInfo repayInfoP = panel.getPrincipalInfo();
					info.getBaseLoan().setLMH_HEN_KIN_1(repayInfoP.getBaseLoan().getLMH_HEN_KIN_1());
					info.getBaseLoan().setLMH_HEN_KIN_2(repayInfoP.getBaseLoan().getLMH_HEN_KIN_2());
					info.getBaseLoan().setLMH_HEN_KIN_9(repayInfoP.getBaseLoan().getLMH_HEN_KIN_9());

					// The long/short code is recomputed from the span of the detail dates. This
					// also updates longShortKbnOriginal, which doUpdate uses on later plain saves.
					info.setBaseLoan(resetLongShortKbn(1, scrKbn, info.getBaseLoan()));

					break;
				case 3:
					getSwapBHeaderData();

					info = panel.getSwapBrowInfo();

					if (!reCalculate(scrKbn)) {
						return;
					}

					info.setPaticulars(setUpdateData(getTableDs(scrKbn), true));
					// 邦貨合計
					// ヘッダーを取得しなおす
					getSwapBHeaderData();
					LoanInfo repayInfoB = panel.getSwapBrowInfo();
					info.getBaseLoan().setLMH_HEN_KIN_1(repayInfoB.getBaseLoan().getLMH_HEN_KIN_1());
					info.getBaseLoan().setLMH_HEN_KIN_2(repayInfoB.getBaseLoan().getLMH_HEN_KIN_2());
					info.getBaseLoan().setLMH_HEN_KIN_9(repayInfoB.getBaseLoan().getLMH_HEN_KIN_9());

					// Same steps for the swap-borrowing table; the recomputed long/short code goes
					// into longShortKbnSwapBorrowed.
					info.setBaseLoan(resetLongShortKbn(1, scrKbn, info.getBaseLoan()));

					break;
				case 5:
					getSwapLHeaderData();

					info = panel.getSwapLaonInfo();

					if (!reCalculate(scrKbn)) {
						return;
					}

					info.setPaticulars(setUpdateData(getTableDs(scrKbn), true));

					// ヘッダーを取得しなおす
					getSwapLHeaderData();
					// 邦貨合計
					LoanInfo repayInfoL = panel.getSwapLaonInfo();
					info.getBaseLoan().setLMH_HEN_KIN_1(repayInfoL.getBaseLoan().getLMH_HEN_KIN_1());
					info.getBaseLoan().setLMH_HEN_KIN_2(repayInfoL.getBaseLoan().getLMH_HEN_KIN_2());
					info.getBaseLoan().setLMH_HEN_KIN_9(repayInfoL.getBaseLoan().getLMH_HEN_KIN_9());
					// Same steps for the swap-lending table; the recomputed long/short code goes
					// into longShortKbnSwapLoan.
					info.setBaseLoan(resetLongShortKbn(1, scrKbn, info.getBaseLoan()));

					break;

			}

			// 基軸通貨で再計算する
			setKeyCurrencyData(info);

			// マスタを更新
			updateLoanInfo(info);

		} catch (Exception e) {
			// A failure in any step, including the key-currency conversion and the update request,
			// is reported here and leaves the screen as it is.
			errorHandler(panel, e);
		}

	}

	/**
	 * Deletes the record shown on header tab 0, 2 or 4 after a confirmation. Tab 0 removes the
	 * principal header together with every swap header whose tab is in UPDATED state, then resets
	 * the whole screen. Tab 2 or 4 removes only that swap record and returns its tabs to header
	 * visible, detail hidden. Any other index does nothing.
	 */
	protected void deleteLoanInfo(int scrkbn) {

		try {
			List<LoanInfo> infoList = new LinkedList<LoanInfo>();
			switch (scrkbn) {
				case 0:

					if (!showConfirmMessage(panel, "Q00007", new Object[] { getWord("C00093") + ","
							+ getWord("C02891") + "," + getWord("C02892") })) {
						return;
					}

					getPrincipalHeaderData();

					LoanInfo info = panel.getPrincipalInfo();

					infoList.add(info);

					// スワップ
					if (panel.getTabCondition().getSwapBHeaderTab() == TabCondition.UPDATED) {
						getSwapBHeaderData();
						LoanInfo infoB = panel.getSwapBrowInfo();
						infoList.add(infoB);
					}

					if (panel.getTabCondition().getSwapLHeaderTab() == TabCondition.UPDATED) {
						getSwapLHeaderData();
						LoanInfo infoL = panel.getSwapLaonInfo();
						infoList.add(infoL);
					}

					// 元データを削除
					if (deleteLoanInfo(infoList)) {

						// After a successful delete the screen returns to fresh-entry mode. Tabs,
						// headers, tables, swap map, write mode and swap radios are reset, and the
						// former number and rollover controls are locked again after
						// setWriteMode(true) has opened them.
						clearTabControl();
						panel.btnDelete.setEnabled(false);
						panel.btnExcel.setEnabled(false);

						clearPrincipalHeader();
						clearSwapBHeader();
						clearSwapLHeader();
						panel.clearSwapMap();
						setWriteMode(true);
						setSwapUseMode(false);

						panel.ctrlFormerBorrowedMoneyNumber.setValue("");
						panel.ctrlFormerBorrowedMoneyNumber.setEditable(false);
						panel.ctrlFormerBorrowedMoneyNumber.setLabelEnabled(false);
						panel.chkRollOver.setEnabled(false);
					}

					break;
				case 2:
					if (!showConfirmMessage(panel, "Q00007", new Object[] { "C02891" })) {
						return;
					}

					getSwapBHeaderData();
					LoanInfo infoB = panel.getSwapBrowInfo();
					infoList.add(infoB);

					if (deleteLoanInfo(infoList)) {
						// Only the swap-borrowing side is reset, and its LoanInfo is replaced with
						// an empty one; the principal record and its tabs stay as they are.
						panel.getTabCondition().setSwapBHeaderTab(TabCondition.VISIBLE);
						panel.getTabCondition().setSwapBDetailTab(TabCondition.NOT_VISIBLE);

						panel.btnDelete.setEnabled(false);
						panel.btnExcel.setEnabled(false);

						clearSwapBHeader();
						panel.setSwapBrowInfo(new LoanInfo());
					}

					break;
				case 4:
					if (!showConfirmMessage(panel, "Q00007", new Object[] { "C02892" })) {
						return;
					}

					getSwapLHeaderData();
					LoanInfo infoL = panel.getSwapLaonInfo();
					infoList.add(infoL);

					if (deleteLoanInfo(infoList)) {
						// Only the swap-lending side is reset, mirroring the swap-borrowing case
						// above.
						panel.getTabCondition().setSwapLHeaderTab(TabCondition.VISIBLE);
						panel.getTabCondition().setSwapLDetailTab(TabCondition.NOT_VISIBLE);

						panel.btnDelete.setEnabled(false);
						panel.btnExcel.setEnabled(false);

						clearSwapLHeader();
						panel.setSwapLoanInfo(new LoanInfo());

					}
					break;
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * Sends every LoanInfo in the list in one delete request together with the program code.
	 * Returns false after errorHandler when the request fails, and true after the completion
	 * message otherwise. An IOException passes to the caller.
	 */
	protected boolean deleteLoanInfo(List<LoanInfo> infoList) throws IOException {
		// 削除対象をサーブレットに送信
		addSendValues("flag", "delete");
		addSendValues("prgCode", getProgramCode());
		addSendObject(infoList);

		if (!request("LM0010LoanPayableRegServlet")) {
			// 通信エラー
			errorHandler(panel);
			return false;
		}

		showMessage(panel, "I00013");
		return true;
	}

	/**
	 * Sends one LoanInfo with flag "update". On success, a record with the swap radio set to used
	 * has its swap radios locked through setSwapUseMode(true). A failed request is reported and
	 * the method returns without the completion message.
	 */
	protected void updateLoanInfo(LoanInfo info) throws IOException {
		// 更新データをサーブレットに送信
		addSendValues("flag", "update");
		addSendValues("prgCode", getProgramCode());
		addSendObject(info);

		if (!request("LM0010LoanPayableRegServlet")) {
			// 通信エラー
			errorHandler(panel);
			return;
		}

		if (getSwapKbn() == 1) {
			setSwapUseMode(true);
		}

		showMessage(panel, "I00008");
	}

	/**
	 * 明細チェック
	 * @return 続行する場合true
	 */
	public boolean detailCheck() {

		// 続行確認
		if (showConfirmMessage(panel, "Q00011", new Object[] { "C00193" })) {
			// True only when the user accepts the confirmation. The reset buttons call this before
			// calculate replaces the rows.
			return true;
		}

		return false;
	}

	protected void setKeyCurrencyData(LoanInfo info) throws TException {

		// 通貨データの取得
		CurrencySearchCondition condition = new CurrencySearchCondition();
		// Converts each detail row's loan and repayment amounts into the key currency and rebuilds
		// the key balance as a running value. The currency is looked up by company and header
		// currency code, and the first result supplies the rate power; an empty result makes
		// get(0) throw. Rounding, convert type and digits come from the company account
		// configuration, and the rate comes from the header.
		condition.setCompanyCode(info.getBaseLoan().getKAI_CODE());
		condition.setCode(info.getBaseLoan().getLMH_CUR_CODE());

		Currency currency = ((List<Currency>) request(CurrencyManager.class, "get", condition)).get(0);

		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		// 会社情報から取得
		param.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
		param.setConvertType(getCompany().getAccountConfig().getConvertType());
		// 通貨小数点以下桁数
		param.setDigit(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
		// 通貨レート
		param.setRate(info.getBaseLoan().getLMH_CUR_RATE());
		// 通貨べき乗数
		param.setRatePow(currency.getRatePow());

		int i = 0;

		// One TExchangeAmount is reused, and only its foreign amount changes between conversions.
		// Row 0's key balance is key loan minus key repayment. Each later row takes the previous
		// row's key balance minus its own key repayment, and its own key loan is not used.
		// Example: a key loan of 1,000,000 with repayments of 200,000 and 300,000 gives balances
		// of 800,000 and 500,000.
		for (LM_LOAN_DTL dtl : info.getPaticulars()) {
			param.setForeignAmount(dtl.getLMD_KARI_KIN()); // 外貨金額
			dtl.setLMD_KARI_K_KIN(TCalculatorFactory.getCalculator().exchangeKeyAmount(param)); // 基軸金額

			param.setForeignAmount(dtl.getLMD_HEN_KIN()); // 外貨金額
			dtl.setLMD_HEN_K_KIN(TCalculatorFactory.getCalculator().exchangeKeyAmount(param)); // 基軸金額

			if (i == 0) {
				dtl.setLMD_ZAN_K_KIN(dtl.getLMD_KARI_K_KIN().subtract(dtl.getLMD_HEN_K_KIN()));
			} else {

				dtl.setLMD_ZAN_K_KIN(info.getPaticulars().get(i - 1).getLMD_ZAN_K_KIN().subtract(
					dtl.getLMD_HEN_K_KIN()));
			}
			i++;
		}
	}

    /**
     * 入力チェック.
     * @param tabIndex タブインデックス
     * @return 処理結果
     */
    public boolean checkPanel(int tabIndex) {
        // 共通.
        if (Util.isNullOrEmpty(panel.ctrlBorrowingNo.getValue())) {
            // Validates header tab 0, 2 or 4 and stops at the first failure, with a message and
            // focus on that field. Borrowing number, management number and outline are checked for
            // every index, and any other index passes once those three are filled. Checks run in
            // screen order, which is also the order in which the user is prompted.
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
            case 0:
                // Principal header: customer, purpose, bank account, department, borrowing date,
                // currency, rate, exchange rate, input amount and base amount must all be present.
                // Unlike on the swap tabs, the input amount here is only tested for being empty,
                // not for being zero.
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
                    // The rate must not be below the double 0.0001 nor above the double 99.999999.
                    // Example: 5.25 passes, while 0.00005 and 100 fail with the same message.
                    super.showMessage(panel, "I00002", "C00126");
                    panel.ctrlInterest.requestTextFocus();
                    return false;
                }
                // 金利チェック（99.999999以下）
                if (isSmallerThen(new BigDecimal(99.999999), panel.ctrlInterest.getBigDecimalValue())) {
                    super.showMessage(panel, "I00002", "C00126");
                    panel.ctrlInterest.requestTextFocus();
                    return false;
                }

                // 管理1～管理6
                if (ctl.isLM_KNR_KBN_1() && Util.isNullOrEmpty(panel.ctrlManagement1Code.code.getValue())) {
                    // A management code is required only when ctl flags that item. The message
                    // takes the item's name from mngNames by position, so item 1 uses mngNames[0].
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
                    // Unless the method is expiration (code 2), the return cycle must be non-zero
                    // and below 32 for unit value 0, or below 13 for unit value 1; isSmallerThen
                    // is strict. Example: 31 passes and 32 fails for unit 0. Unit value 2 has no
                    // upper limit.
                    if (DecimalUtil.isNullOrZero((panel.ctrlReturnCycle.getBigDecimalValue()))) {
                        super.showMessage(panel, "I00002", "C02692");
                        panel.ctrlReturnCycle.requestTextFocus();
                        return false;
                    }
                    if (getRepayPrincipalKbn(1) == 0) {
                        if (!isSmallerThen((panel.ctrlReturnCycle.getBigDecimalValue()), new BigDecimal(32))) {
                            super.showMessage(panel, "W00065", "1", "31");
                            panel.ctrlReturnCycle.requestTextFocus();
                            return false;
                        }
                    } else if (getRepayPrincipalKbn(1) == 1) {
                        if (!isSmallerThen((panel.ctrlReturnCycle.getBigDecimalValue()), new BigDecimal(13))) {
                            super.showMessage(panel, "W00065", "1", "12");
                            panel.ctrlReturnCycle.requestTextFocus();
                            return false;
                        }
                    }
                }

                if (!panel.rdoExpiration.isSelected()) {
                    // The return period start is required, and is compared with the borrowing
                    // date, only when expiration is not selected. With expiration, only the end
                    // date is compared with the borrowing date.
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
                        // A start date later than the end date fails here. Both dates are known to
                        // be non-empty at this point because of the required checks above.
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
                    // Interest conditions are skipped for principal-and-interest equality (code
                    // 3), because getPrincipalHeaderData copies that interest schedule from the
                    // return side. Otherwise the same cycle limits apply, and the interest period
                    // must be complete, ordered, and start no earlier than the borrowing date.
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
                        super.showMessage(panel, "W00035", "");
                        panel.dtInterestPeriodBegin.requestFocus();
                        return false;
                    }

                    // ( 借入日≦利息支払期間開始 ) の関係を保持する
                    if (!Util.isSmallerThenByYMD(panel.dtBorrowedMoneyDay.getValue(),
                        panel.dtInterestPeriodBegin.getValue())) {
                        showMessage(panel, "W00149", "", "C02815", "C11311");
                        panel.dtInterestPeriodBegin.requestTextFocus();
                        return false;
                    }
                }

                break;
            case 2:
                // Swap-borrowing header: the same field set as on the principal tab, except that
                // the rate must be non-zero and the input amount must be non-zero and at least 1.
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
                    super.showMessage(panel, "I00002", "C02696");
                    panel.ctrlSwapBExchange.getNumInputAmount().requestTextFocus();
                    return false;
                }
                // 1以上
                if (isSmallerThen(panel.ctrlSwapBExchange.getNumInputAmount().getBigDecimalValue(), new BigDecimal(1))) {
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

                // As on the principal tab, the return start is required only when expiration is
                // not selected, though here the period order is checked before the borrowing-date
                // comparison.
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
                        panel.dtSwapBorrowedMoneyBorrowedMoneyday.requestTextFocus();
                        return false;
                    }
                }

                // For methods 1 and 4 the swap tabs also require a non-zero last refund amount.
                // The principal tab does not make this check.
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
            case 4:
                // Swap-lending header: the same rules as on the swap-borrowing tab, applied to the
                // swap-lending fields, with principal method code 3 used for getPrincipalKbn and
                // the unit getters.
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

        return true;
    }

	/**
	 * 計算開始
	 * 
	 */
	public void calculate(int selectedTab) {
		// Asks the server for a fresh schedule for detail table 1, 3 or 5, after checkPanel
		// validates the matching header tab 0, 2 or 4. Only the header is sent, and the returned
		// rows replace the table. For any other value no check runs, an empty LoanInfo is sent,
		// and setTableDs falls back to the principal table. A failed request is reported and
		// leaves the table unchanged.
		try {
			LoanInfo info = new LoanInfo();

			switch (selectedTab) {
			case 1:// 元金タブで利息計算ボタン実行時
				if (!checkPanel(0)) {
					return;
				}

				getPrincipalHeaderData();
				info = panel.getPrincipalInfo();
				break;

			case 3:// ｽﾜｯﾌﾟ借入金
				if (!checkPanel(2)) {
					return;
				}

				getSwapBHeaderData();
				info = panel.getSwapBrowInfo();
				break;

			case 5:// ｽﾜｯﾌﾟ貸出金
				if (!checkPanel(4)) {
					return;
				}

				getSwapLHeaderData();
				info = panel.getSwapLaonInfo();
				break;

			}

			// The flag "calculate" asks for a schedule built from the header alone; reCalculate
			// instead sends the existing rows.
			addSendValues("flag", "calculate");
			addSendObject(info);

			if (!request("LM0010LoanPayableRegServlet")) {
				errorHandler(panel);
				return;
			}

			setTableDs(((LoanInfo) getResultObject()).getPaticulars(), selectedTab);

		} catch (IOException e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 保存以外
	 * 
	 */
	public void reCalFromPanel(int selectedTab) {
		// reFlag is set before the confirmation, so it stays true even when the user cancels,
		// until confirmDetail clears it. While reFlag is true, reCalculate sends reCalc "1" and
		// particularCheck skips the sum test.
		reFlag = true;
		commitCell(selectedTab);

		// 再計算を実行しますが、よろしいですか？
		if (!showConfirmMessage(panel, "Q00032")) {
			return;
		}
		reCalculate(selectedTab);

	}

	/**
	 * 保存以外
	 * 
	 * @param selectedTab
	 * @return true :再計算実行可能
	 */
	public boolean reCalculate(int selectedTab) {
		// Validates the header, sends it together with the current table rows under flag
		// "reCalculate", and loads the returned rows into the table before checking them. Returns
		// false on a failed check, request or exception, and true otherwise. The refund fields of
		// the header tab are updated only when rows came back.
		try {
			LoanInfo info = new LoanInfo();
			switch (selectedTab) {
			case 1:// 元金タブで再計算ボタン実行時
				if (!checkPanel(0)) {
					return false;
				}

				getPrincipalHeaderData();
				info = panel.getPrincipalInfo();
				info.setPaticulars(getTableDs(1));
				break;

			case 3:// ｽﾜｯﾌﾟ借入金
				if (!checkPanel(2)) {
					return false;
				}

				getSwapBHeaderData();
				info = panel.getSwapBrowInfo();
				info.setPaticulars(getTableDs(3));
				break;

			case 5:// ｽﾜｯﾌﾟ貸出金
				if (!checkPanel(4)) {
					return false;
				}

				getSwapLHeaderData();
				info = panel.getSwapLaonInfo();
				info.setPaticulars(getTableDs(5));
				break;
			}

			// The reCalc value tells the server whether the run came from the recompute button
			// ("1") or from a save through confirmDetail ("0").
			if (reFlag) {
				addSendValues("reCalc", "1");
			} else {
				addSendValues("reCalc", "0");
			}

			addSendValues("flag", "reCalculate");
			addSendObject(info);

			if (!request("LM0010LoanPayableRegServlet")) {
				errorHandler(panel);
				return false;
			}

			info = (LoanInfo) getResultObject();
			// The server's rows replace the table even when particularCheck then rejects them, so
			// the user sees the result that failed.
			setTableDs(info.getPaticulars(), selectedTab);

			if (info.getPaticulars() != null && !particularCheck(info.getPaticulars())) {
				return false;
			} else if (info.getPaticulars().size() == 0) {
				return true;
			}

			setRepaySum(info.getBaseLoan(), selectedTab);

			return true;

		} catch (Exception e) {
			errorHandler(panel, e);
			return false;
		}
	}

	/**
	 * 明細が正しく計算されているかチェックを行う。
	 * 
	 * @param list 明細情報
	 * @return true:正しく計算されている false:正しく計算されていない
	 */
	protected boolean particularCheck(List<LM_LOAN_DTL> list) {

		// Rejects a schedule that has any negative balance. Unless reFlag is set, it also rejects
		// one whose repayments on rows with the repayment box ticked do not add up to the loan
		// amount. The loan amount is LMD_KARI_KIN of the last row with column 1 ticked, not a sum.
		// Example: a loan of 1,000,000 with ticked repayments of 400,000 and 600,000 passes.
		BigDecimal loanSum = BigDecimal.ZERO;
		BigDecimal repaySum = BigDecimal.ZERO;

		// 借入金額と各明細の出金区分が1の返済金の合計は同じでなければならない。
		for (int i = 0; i < list.size(); i++) {
			// 出金区分が1の箇所の返済金をすべて足す
			if (list.get(i).getLMD_OUT_KBN() == 1) {
				repaySum = repaySum.add(list.get(i).getLMD_HEN_KIN());
			}

			if (list.get(i).getLMD_INT_KBN() == 1) {
				loanSum = list.get(i).getLMD_KARI_KIN();
			}

			// 残高がマイナスとなる場合
			if (list.get(i).getLMD_ZAN_KIN().compareTo(new BigDecimal("0")) == -1) {
				// W01125=返済の設定が正しくありません。
				showMessage(panel, "W01125");
				return false;
			}
		}

		// The sum test uses BigDecimal.equals, which compares scale as well as value, so 1000000
		// and 1000000.00 count as unequal.
		if (!reFlag) {
			// 借入金額と各明細の出金区分が1の返済金の合計が一致していない場合
			if (!loanSum.equals(repaySum)) {
				// W01020=返済金額の合計が借入金額とあいません。
				showMessage(panel, "W01020");
				return false;
			}
		}

		return true;

	}

	/**
	 * 返済金
	 * 
	 * @param hdr ヘッダ情報
	 * @param scrKbn 1:元金タブ 3:ｽﾜｯﾌﾟ借入金 5:ｽﾜｯﾌﾟ貸出金
	 */
	protected void setRepaySum(LM_LOAN_HDR hdr, int scrKbn) {
		// Copies the server's first, second-and-later and last refund amounts into the refund
		// fields of the tab for table code 1, 3 or 5, showing null as zero. Other codes change
		// nothing.
		switch (scrKbn) {
		case 1:
			// 1回目返済金
			panel.ctrlNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
			// ２回目以降返済金
			panel.ctrlAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
			// 最終回返済金
			panel.ctrlLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
			break;
		case 3:
			// 1回目返済金
			panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
			// ２回目以降返済金
			panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
			// 最終回返済金
			panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
			break;
		case 5:
			// 1回目返済金
			panel.ctrlSwapLoanNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
			// ２回目以降返済金
			panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
			// 最終回返済金
			panel.ctrlSwapLoanLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
			break;
		}
	}

	/**
	 * デフォルトのDB状態にするためのデータを作成して、リストを更新するメソッド
	 * 
	 * @param list リスト
	 * @param updateFlag アップデートフラグ(true:更新,false:登録)
	 * @return 処理済みリスト
	 */
	protected List<LM_LOAN_DTL> setUpdateData(List<LM_LOAN_DTL> list, boolean updateFlag) {

		// Stamps every row in place: the update date when updateFlag is true and the input date
		// otherwise, plus the program code and user ID. The returned list is the same object that
		// was passed in.
		List<LM_LOAN_DTL> reList = list;
		for (LM_LOAN_DTL dtl : reList) {

			if (updateFlag) {
				dtl.setUPD_DATE(Util.getCurrentDate());
			} else {
				dtl.setINP_DATE(Util.getCurrentDate());
			}

			dtl.setPRG_ID(getProgramCode());
			dtl.setUSR_ID(getLoginUserID());
		}
		return reList;
	}

	/**
	 * パネルからヘッダ情報を取得する
	 * 
	 */
	protected void getPrincipalHeaderData() {
		// Builds the principal header from the screen and stores it with
		// panel.setPrincipalHeaderInfo. Callers read it back through panel.getPrincipalInfo, so
		// this must run first. Unlike the swap readers, it also attaches master objects copied
		// from the picker entities for customer, purpose, bank account, department and each
		// flagged management item. The capital code is fixed at 1.
		LM_LOAN_HDR hd = new LM_LOAN_HDR();
		// シミュレーション区分
		hd.setSIMULATION_KBN(getSimulation());

		// 会社コード
		hd.setKAI_CODE(TClientLoginInfo.getInstance().getCompanyCode());

		// 借り入れ番号
		hd.setLMH_KARI_NO(panel.ctrlBorrowingNo.getValue());

		// 管理番号
		hd.setLMH_KNR_NO(panel.ctrlManagementNumber.getValue());

		// 借り換え区分
		hd.setLMH_ROLL_KBN(getRollOver());

		// 摘要
		hd.setLMH_TEK(panel.ctrlOutLine.getValue());

		// スワップ区分
		hd.setLMH_SWAP_KBN(getSwapKbn());

		// 決済区分によって元借入金番号
		if (getRollOver() == 1) {
			// The former borrowing number is set only when rollover is ticked; otherwise the
			// header keeps its default value.
			hd.setLMH_MOTO_NO(panel.ctrlFormerBorrowedMoneyNumber.getValue());
		}

		// 借入先取引先(Object)
		Customer customerBean = panel.ctrBorrowingCustomer.getEntity();

		TRI_MST triMst = new TRI_MST();

		triMst.setTRI_CODE(customerBean.getCode()); // コード
		triMst.setTRI_NAME(customerBean.getName()); // 名称
		triMst.setTRI_NAME_K(customerBean.getNamek()); // 名称カナ
		triMst.setTRI_NAME_S(customerBean.getNames()); // 略称

		// The customer's code and three names travel as a TRI_MST object, and setPrincipalHeader
		// reads them back from the same fields.
		hd.setLMH_TRI_OBJ(triMst);

		// 資金使途(Object)
		Purpose purposeBean = panel.ctrlPurpose.getEntity();

		LM_USE_MST use = new LM_USE_MST();
		use.setUSE_CODE(purposeBean.getCode()); // コード
		use.setUSE_NAME(purposeBean.getName()); // 名称
		use.setUSE_NAME_K(purposeBean.getNamek()); // 名称カナ
		use.setUSE_NAME_S(purposeBean.getNames()); // 略称

		hd.setLMH_USE_OBJ(use);

		// 振込先銀行口座(Object)
		AP_CBK_MST cbk = new AP_CBK_MST();
		BankAccount bankBean = panel.ctrlBankAccount.getEntity();
		cbk.setCBK_CBK_CODE(bankBean.getCode()); // コード
		cbk.setBNK_NAME_S(bankBean.getBankName()); // 金融機関略称
		cbk.setBNK_STN_NAME_S(bankBean.getBranchName());// 支店略称

		hd.setLMH_CBK_OBJ(cbk);

		// 配賦部門(Object)
		BMN_MST bmn = new BMN_MST();
		Department depart = panel.ctrlAppropriatingDepartment.getEntity();
		bmn.setDEP_CODE(depart.getCode()); // コード
		bmn.setDEP_NAME(depart.getName()); // 名称
		bmn.setDEP_NAME_K(depart.getNamek()); // 名称カナ
		bmn.setDEP_NAME_S(depart.getNames());// 略称

		hd.setLMH_BMN_OBJ(bmn);

		// 借入先コード
		hd.setLMH_TRI_CODE(Util.avoidNull(panel.ctrBorrowingCustomer.code.getValue()));

		// 資金使途コード
		hd.setLMH_USE_CODE(Util.avoidNull(panel.ctrlPurpose.code.getValue()));

		// 振込先銀行口座コード
		hd.setLMH_KOZA_CODE(Util.avoidNull(panel.ctrlBankAccount.code.getValue()));

		// 配賦部門コード
		hd.setLMH_BMN_CODE(Util.avoidNull(panel.ctrlAppropriatingDepartment.code.getValue()));

		// 借入日
		hd.setLMH_KARI_DATE(panel.dtBorrowedMoneyDay.getValue());

		// 休日区分
		hd.setLMH_BNK_KBN(getBankHolidayKbn(1));

		// 残り計算区分
		hd.setLMH_BLN_KBN(getBalloonKbn(1));

		// 担保区分
		hd.setLM_TANPO_KBN(getSecurityKbn(1));

		// 通貨コード
		hd.setLMH_CUR_CODE(panel.ctrlExchange.getCurrencyField().getValue());

		// レート
		hd.setLMH_CUR_RATE(panel.ctrlExchange.getNumRate().getBigDecimalValue());

		// 外貨
		hd.setLMH_IN_KIN(panel.ctrlExchange.getNumInputAmount().getBigDecimalValue());

		// 金額
		hd.setLMH_KIN(panel.ctrlExchange.getNumBaseCurrencyAmount().getBigDecimalValue());

		// 利率
		hd.setLMH_RATE(panel.ctrlInterest.getBigDecimalValue());

		// キーレート区分
		hd.setLM_KEY_RATE_KBN(Util.avoidNullAsInt(panel.ctrlKeyRateDivision.getSelectedItemValue()));

		// 利率区分
		hd.setLMH_INTEREST_RATE_KBN(getInterestKbn(1));

		// 計算方法区分
		hd.setLMH_CALC_KBN(getInterestCalKbn(1));

		// 基準
		hd.setLMH_BASE_DAY(getYearsKbn(1));

		// 端数処理
		hd.setLMH_FRACTION(getFractionKbn(1));

		// 利率条件
		hd.setLMH_INT_CON(getRateCondition(1));

		// 管理名称1(Object)
		if (ctl.isLM_KNR_KBN_1()) {
			// Management objects and codes are filled only for items that ctl flags; the other
			// items keep the header's defaults.
			KNR1_MST knr = new KNR1_MST();

			Management1 management = panel.ctrlManagement1Code.getEntity();

			knr.setKNR_CODE_1(management.getCode());// コード
			knr.setKNR_NAME_1(management.getName());// 名称
			knr.setKNR_NAME_K_1(management.getNamek());// 名称カナ
			knr.setKNR_NAME_S_1(management.getNames());// 略称

			hd.setLMH_KNR_OBJ_1(knr);

			// 管理名称1コード
			hd.setLMH_KNR_CODE_1(Util.avoidNull(panel.ctrlManagement1Code.code.getValue()));
		}

		// 管理名称2(Object)
		if (ctl.isLM_KNR_KBN_2()) {

			KNR2_MST knr = new KNR2_MST();

			Management2 management = panel.ctrlManagement2Code.getEntity();

			knr.setKNR_CODE_2(management.getCode());// コード
			knr.setKNR_NAME_2(management.getName());// 名称
			knr.setKNR_NAME_K_2(management.getNamek());// 名称カナ
			knr.setKNR_NAME_S_2(management.getNames());// 略称

			hd.setLMH_KNR_OBJ_2(knr);

			// 管理名称2コード
			hd.setLMH_KNR_CODE_2(Util.avoidNull(panel.ctrlManagement2Code.code.getValue()));
		}

		// 管理名称3(Object)
		if (ctl.isLM_KNR_KBN_3()) {

			KNR3_MST knr = new KNR3_MST();

			Management3 management = panel.ctrlManagement3Code.getEntity();

			knr.setKNR_CODE_3(management.getCode());// コード
			knr.setKNR_NAME_3(management.getName());// 名称
			knr.setKNR_NAME_K_3(management.getNamek());// 名称カナ
			knr.setKNR_NAME_S_3(management.getNames());// 略称

			hd.setLMH_KNR_OBJ_3(knr);

			// 管理名称3コード
			hd.setLMH_KNR_CODE_3(Util.avoidNull(panel.ctrlManagement3Code.code.getValue()));
		}

		// 管理名称4(Object)
		if (ctl.isLM_KNR_KBN_4()) {
			KNR4_MST knr = new KNR4_MST();

			Management4 management = panel.ctrlManagement4Code.getEntity();

			knr.setKNR_CODE_4(management.getCode());// コード
			knr.setKNR_NAME_4(management.getName());// 名称
			knr.setKNR_NAME_K_4(management.getNamek());// 名称カナ
			knr.setKNR_NAME_S_4(management.getNames());// 略称

			hd.setLMH_KNR_OBJ_4(knr);

			// 管理名称4コード
			hd.setLMH_KNR_CODE_4(Util.avoidNull(panel.ctrlManagement4Code.code.getValue()));
		}

		// 管理名称5(Object)
		if (ctl.isLM_KNR_KBN_5()) {
			KNR5_MST knr = new KNR5_MST();

			Management5 management = panel.ctrlManagement5Code.getEntity();

			knr.setKNR_CODE_5(management.getCode());// コード
			knr.setKNR_NAME_5(management.getName());// 名称
			knr.setKNR_NAME_K_5(management.getNamek());// 名称カナ
			knr.setKNR_NAME_S_5(management.getNames());// 略称

			hd.setLMH_KNR_OBJ_5(knr);

			// 管理名称5コード
			hd.setLMH_KNR_CODE_5(Util.avoidNull(panel.ctrlManagement5Code.code.getValue()));
		}

		// 管理名称6(Object)
		if (ctl.isLM_KNR_KBN_6()) {
			KNR6_MST knr = new KNR6_MST();

			Management6 management = panel.ctrlManagement6Code.getEntity();

			knr.setKNR_CODE_6(management.getCode());// コード
			knr.setKNR_NAME_6(management.getName());// 名称
			knr.setKNR_NAME_K_6(management.getNamek());// 名称カナ
			knr.setKNR_NAME_S_6(management.getNames());// 略称

			hd.setLMH_KNR_OBJ_6(knr);

			// 管理名称6コード
			hd.setLMH_KNR_CODE_6(Util.avoidNull(panel.ctrlManagement6Code.code.getValue()));
		}

		// 返済方法
		hd.setLMH_HEN_HOH(getPrincipalKbn(1));

		// 返済金区分
		hd.setLMH_HEN_KBN(getRepayPrincipalKbn(1));

		// 返済期間(FROM)
		hd.setLMH_STR_DATE(panel.dtReturnPeriodBegin.getValue());

		// 返済期間(TO)
		hd.setLMH_END_DATE(panel.dtReturnPeriodEnd.getValue());

		// 利息計算期間(FROM)
		hd.setLMH_INTEREST_STR_DATE(DateUtil.toYMDString(panel.dtInterestPeriodBegin.getValue()));

		// 利息計算期間(TO)
		hd.setLMH_INTEREST_END_DATE(DateUtil.toYMDString(panel.dtInterestPeriodEnd.getValue()));

		// 利息単位区分
		hd.setLMH_INTEREST_UNIT_KBN(getRepayInterestKbn(1));

		// 返済期間(回)
		hd.setLMH_CYCLE(panel.ctrlReturnCycle.getIntValue());

		// 利息計算期間(回)
		hd.setLMH_INTEREST_CYCLE(panel.ctrlInterestCycle.getIntValue());

		// 元金額区分
		hd.setLMH_CAPITAL_KBN(1);

		// 1回目返済金
		hd.setLMH_HEN_KIN_1(panel.ctrlNo1Refundment.getBigDecimalValue());

		// 2回目以降返済金
		hd.setLMH_HEN_KIN_2(panel.ctrlAfter2TimesRefundment.getBigDecimalValue());

		// 最終回返済金
		hd.setLMH_HEN_KIN_9(panel.ctrlLastInningRefundment.getBigDecimalValue());

		// 伝票日付
		hd.setLMH_DEN_DATE(panel.DenDate.getValue());

		// 伝票番号
		hd.setLMH_DEN_NO(panel.DenNo.getText());

		// 返済方法が3の場合、利息単位区分と利息計算期間を返済側の値で上書きする。
		if (getPrincipalKbn(1) == 3) {
			// For principal-and-interest equality, the interest unit, cycle and period are
			// overwritten with the return-side values, whatever the interest fields show on
			// screen.
			hd.setLMH_INTEREST_UNIT_KBN(getRepayPrincipalKbn(1));
			hd.setLMH_INTEREST_CYCLE(panel.ctrlReturnCycle.getIntValue());
			hd.setLMH_INTEREST_STR_DATE(DateUtil.toYMDString(panel.dtReturnPeriodBegin.getValue()));
			hd.setLMH_INTEREST_END_DATE(DateUtil.toYMDString(panel.dtReturnPeriodEnd.getValue()));
		}

		panel.setPrincipalHeaderInfo(hd);

	}

    /**
     * 入力項目をヘッダ情報として取得する（借入金（スワップ元））
     */
    protected void getSwapBHeaderData() {
        // Builds the swap-borrowing header with capital code 2 and stores it with
        // setSwapBrowHeaderInfo. Borrowing number, management number, rollover, outline and swap
        // code come from the shared principal fields, and the rest from the swap-borrowing tab.
        // Only codes, not master objects, are set for customer, purpose, account, department and
        // management items. The base rate comes from the rate field.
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
            hd.setLMH_KNR_CODE_1(Util.avoidNull(this.panel.ctrlSwapBorrowedMoneyManagement1Code.code.getValue()));
        }
        // 管理2
        if (ctl.isLM_KNR_KBN_2()) {
            hd.setLMH_KNR_CODE_2(Util.avoidNull(this.panel.ctrlSwapBorrowedMoneyManagement2Code.code.getValue()));
        }
        // 管理3
        if (ctl.isLM_KNR_KBN_3()) {
            hd.setLMH_KNR_CODE_3(Util.avoidNull(this.panel.ctrlSwapBorrowedMoneyManagement3Code.code.getValue()));
        }
        // 管理4
        if (ctl.isLM_KNR_KBN_4()) {
            hd.setLMH_KNR_CODE_4(Util.avoidNull(this.panel.ctrlSwapBorrowedMoneyManagement4Code.code.getValue()));
        }
        // 管理5
        if (ctl.isLM_KNR_KBN_5()) {
            hd.setLMH_KNR_CODE_5(Util.avoidNull(this.panel.ctrlSwapBorrowedMoneyManagement5Code.code.getValue()));
        }
        // 管理6
        if (ctl.isLM_KNR_KBN_6()) {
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
        if (this.panel.getTabCondition().getPriHeaderTab() != TabCondition.UPDATED) {
            // LONG_SHORT_KBN is forced to 1 while the principal header is in any state other than
            // UPDATED. Otherwise it keeps the header's default, and doUpdate or resetLongShortKbn
            // sets it later.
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

        // Stored on the panel for panel.getSwapBrowInfo; the other swap-borrowing methods read it
        // from there.
        this.panel.setSwapBrowHeaderInfo(hd);

    }

    /**
     * 入力項目をヘッダ情報として取得する（スワップローン）
     */
    protected void getSwapLHeaderData() {
        // Swap-lending header reader with the same shape as getSwapBHeaderData, but with capital
        // code 3 and the swap-lending fields, stored with setSwapLoanHeaderInfo.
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
            hd.setLMH_KNR_CODE_1(Util.avoidNull(this.panel.ctrlSwapLoanManagement1Code.code.getValue()));
        }
        // 管理2
        if (ctl.isLM_KNR_KBN_2()) {
            hd.setLMH_KNR_CODE_2(Util.avoidNull(this.panel.ctrlSwapLoanManagement2Code.code.getValue()));
        }
        // 管理3
        if (ctl.isLM_KNR_KBN_3()) {
            hd.setLMH_KNR_CODE_3(Util.avoidNull(this.panel.ctrlSwapLoanManagement3Code.code.getValue()));
        }
        // 管理4
        if (ctl.isLM_KNR_KBN_4()) {
            hd.setLMH_KNR_CODE_4(Util.avoidNull(this.panel.ctrlSwapLoanManagement4Code.code.getValue()));
        }
        // 管理5
        if (ctl.isLM_KNR_KBN_5()) {
            hd.setLMH_KNR_CODE_5(Util.avoidNull(this.panel.ctrlSwapLoanManagement5Code.code.getValue()));
        }
        // 管理6
        if (ctl.isLM_KNR_KBN_6()) {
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
        if (this.panel.getTabCondition().getPriHeaderTab() != TabCondition.UPDATED) {
            // Same long/short rule as in the swap-borrowing reader: code 1 until the principal
            // header reaches UPDATED.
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
        // 伝票No
        this.panel.DenNoSwapB.setValue("");
        // 伝票Noのバリデータ解除
        this.panel.DenNoSwapB.setValidator(null);
    }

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
        // The swap-lending management pickers are cleared like those on the other two tabs; their
        // visibility, set by setControlKnrField, does not change.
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
        panel.dtSwapLoanReturnPeriodEnd.setValue(null);

        // 利息期間 （開始・終了）
        panel.dtSwapLoanInterestPeriodBegin.setValue(null);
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
        // The change range returns to 1 to 1, and the change amount and rate return to zero, the
        // same defaults the other two clear methods set.
        panel.ctrlSwapLoanDetailsModificationObejctNoEnd.setNumberValue(1);

        // 変更元元本回収予定
        panel.ctrlSwapLoanDetailsRevisionCapitalReturn.setNumberValue(0);

        // 変更元金利計算予定
        panel.ctrlSwapLoanDetailsRevisionInterestRate.setNumberValue(0);

        // 伝票番号/伝票日付
        panel.DenNoSwapL.setValue("");
        panel.DenDateSwapL.setValue(null);

    }

    /**
     * 元本のヘッダ情報をセットする.
     */
    protected void setPrincipalHeader() {
        // Loads the principal tab from the header stored under swap map key 1, the reverse of
        // getPrincipalHeaderData. The customer, purpose, bank and department objects are read
        // without null checks, so the stored header must carry them. Management pickers are set
        // only when the code is non-empty and otherwise keep their old values, so the screen
        // should be cleared first, as clearFieldForDialog does.
        try {

            // スワップMapのキー1の借入情報からヘッダを設定する
            if (panel.getSwapMap().get(1).getBaseLoan() != null) {
                LM_LOAN_HDR dto = panel.getSwapMap().get(1).getBaseLoan();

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
                TRI_MST customer = dto.getLMH_TRI_OBJ();
                bean.setCode(customer.getTRI_CODE());
                bean.setName(customer.getTRI_NAME());
                bean.setNamek(customer.getTRI_NAME_K());
                bean.setNames(customer.getTRI_NAME_S());
                // The picker receives a new Customer built from the stored master object, so
                // editing the picker does not change the stored header.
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
                // After the slip fields, the loaded long/short code is kept in
                // longShortKbnOriginal, which doUpdate writes back on a later save of this tab.
                panel.DenDate.setValue(dto.getLMH_DEN_DATE());

                // オリジナル長短区分を保持
                longShortKbnOriginal = dto.getLONG_SHORT_KBN();

            }
        } catch (ParseException e) {
            // Interest dates are parsed from strings with DateUtil.toYMDDate. A malformed string
            // stops loading at that field and is reported here, leaving the later fields as they
            // were.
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

        // After a principal currency change, the refund fields and the principal cell editor take
        // the new decimal digits, and the input style is reapplied to columns 7 and 14. Each row's
        // column 8 is opened or locked by its repayment box, and every non-empty amount in columns
        // 7, 8, 9, 14 and 15 is reformatted. The open edit is committed first, so it is
        // reformatted as well.
        JCStringCellEditor p = (JCStringCellEditor) panel.stylePrincipal.getCellEditor();
        TNumericPlainDocument doc = (TNumericPlainDocument) p.getDocument();
        doc.setDecimalPoint(digit);

        // 入力セルスタイルにも通貨ごとの小数桁を適応させる
        panel.ssPrincipalDtl.setCellStyle(-997, 7, panel.stylePrincipal);
        panel.ssPrincipalDtl.setCellStyle(-997, 14, panel.stylePrincipal);

        // 金額列
        int[] colList = { 7, 8, 9, 14, 15 };

        // データセット
        JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
        Vector<Vector<String>> data = ds.getCells();

        // 行ループ
        for (int i = 0; i < ds.getNumRows(); i++) {
            // チェックがONの行のみ入力可
            boolean flg = ((TCheckBox) panel.ssPrincipalDtl.getComponent(i, 2)).isSelected();
            // Cell styles are reapplied here because the editable style for column 8 carries the
            // currency's digits.
            panel.ssPrincipalDtl.setCellStyle(i, 8, flg ? panel.stylePrincipal : panel.styleNotEdit);

            // 列ループ
            Vector<String> row = data.get(i);
            for (int j : colList) {
                // 表示データを通貨の小数桁で整形する
                row.set(j, Util.isNullOrEmpty(row.get(j)) ? "" : NumberFormatUtil.formatNumber(row.get(j), digit));
            }
        }

        // DataSet再適用
        ds.setCells(data);
        // The reformatted cells are written back, and the table is reset to the data source so
        // that it repaints them.
        panel.ssPrincipalDtl.resetDataSource(ds);

    }

	/**
	 * スワップ借入：ヘッダ情報のセット
	 */
	protected void setSwapBHeader() {
	     // Loads the swap-borrowing tab from the header under swap map key 2, including the base
	     // rate, and keeps its long/short code in longShortKbnSwapBorrowed. When swap use starts,
	     // doSubmit puts the principal header into this slot, so a new swap-borrowing tab opens
	     // with the principal's values.
	     try{
	          //ベース貸入情報の取得
	         if(panel.getSwapMap().get(2).getBaseLoan() != null){
	             LM_LOAN_HDR hdr = panel.getSwapMap().get(2).getBaseLoan();
	             //借入先情報
	             Customer customerBean=new Customer();
	             TRI_MST triMst = hdr.getLMH_TRI_OBJ();
	             customerBean.setCode(triMst.getTRI_CODE());
	             customerBean.setName(triMst.getTRI_NAME());
	             customerBean.setNamek(triMst.getTRI_NAME_K());
	             customerBean.setNames(triMst.getTRI_NAME_S());
	             panel.ctrSwapBorrowedMoneyBorrowingCustomer.setEntity(customerBean);
	             //借入目的情報
	             Purpose purposeBean = new Purpose();
	             LM_USE_MST use = hdr.getLMH_USE_OBJ();
	             purposeBean.setCode(use.getUSE_CODE());
	             purposeBean.setName(use.getUSE_NAME());
	             purposeBean.setNamek(use.getUSE_NAME_K());
	             purposeBean.setNames(use.getUSE_NAME_S());
	             panel.ctrlSwapBorrowedMoenyPurpose.setEntity(purposeBean);
	             //預入金関係
	             AP_CBK_MST cbk = hdr.getLMH_CBK_OBJ();
	             BankAccount bankBean = new BankAccount();
	             bankBean.setCode(cbk.getCBK_CBK_CODE());
	             bankBean.setBankName(cbk.getBNK_NAME_S());
	             bankBean.setBranchName(cbk.getBNK_STN_NAME_S());
	             panel.ctrlSwapBorrowedMoneyBankAccount.setEntity(bankBean);
	             //入金部門情報
	             BMN_MST bmn = hdr.getLMH_BMN_OBJ();
	             Department depart = new Department();
	             depart.setCode(bmn.getDEP_CODE());
	             depart.setName(bmn.getDEP_NAME());
	             depart.setNamek(bmn.getDEP_NAME_K());
	             depart.setNames(bmn.getDEP_NAME_S());
	             panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.setEntity(depart);
	             //借入日
	             panel.dtSwapBorrowedMoneyBorrowedMoneyday.setValue(hdr.getLMH_KARI_DATE());
	             //銀行休日区分
	             setBankHolidayKbn(hdr.getLMH_BNK_KBN(), 2);
	             //風船
	             setBalloonKbn(hdr.getLMH_BLN_KBN(),2);
	             //担保
	             setSecurityKbn(hdr.getLM_TANPO_KBN(), 2);                                                  
	             //通貨情報
	             panel.ctrlSwapBExchange.getCurrencyField().setValue(hdr.getLMH_CUR_CODE());
	             panel.ctrlSwapBExchange.getNumRate().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE()));
	             panel.ctrlSwapBExchange.getRateField().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE_S()));
	             panel.ctrlSwapBExchange.getNumInputAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_IN_KIN()));
	             panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_KIN()));
	             //金利
	             panel.ctrlSwapBorrowedMoneyInterest.setNumberValue(hdr.getLMH_RATE());  
	             panel.ctrlSwapBorrowedMoneyKeyRateDivision.getComboBox().setSelectedItemValue(hdr.getLM_KEY_RATE_KBN());                                         
	             //金利区分
	             setInterestKbn(hdr.getLMH_INTEREST_RATE_KBN(), 2);
	             //金利計算区分
	             setInterestCalKbn(hdr.getLMH_CALC_KBN(), 2);
	             //金利日数の算出区分
	             setYearsKbn(hdr.getLMH_BASE_DAY(), 2);
	             //端数処理区分
	             setFractionKbn(hdr.getLMH_FRACTION(), 2);
	             //金利条件
	             setRateCondition(hdr.getLMH_INT_CON(), 2);
	             //管理項目
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_1())){
	                 KNR1_MST  knr = hdr.getLMH_KNR_OBJ_1();
	                 Management1 management = new Management1();
	                 management.setCode(knr.getKNR_CODE_1());
	                 management.setName(knr.getKNR_NAME_1());
	                 management.setNamek(knr.getKNR_NAME_K_1());
	                 management.setNames(knr.getKNR_NAME_S_1());
	                 panel.ctrlSwapBorrowedMoneyManagement1Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_2())){
	                 KNR2_MST  knr = hdr.getLMH_KNR_OBJ_2();
	                 Management2 management = new Management2();
	                 management.setCode(knr.getKNR_CODE_2());
	                 management.setName(knr.getKNR_NAME_2());
	                 management.setNamek(knr.getKNR_NAME_K_2());
	                 management.setNames(knr.getKNR_NAME_S_2());
	                 panel.ctrlSwapBorrowedMoneyManagement2Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_3())){
	                 KNR3_MST  knr = hdr.getLMH_KNR_OBJ_3();
	                 Management3 management = new Management3();
	                 management.setCode(knr.getKNR_CODE_3());
	                 management.setName(knr.getKNR_NAME_3());
	                 management.setNamek(knr.getKNR_NAME_K_3());
	                 management.setNames(knr.getKNR_NAME_S_3());
	                 panel.ctrlSwapBorrowedMoneyManagement3Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_4())){
	                 KNR4_MST  knr = hdr.getLMH_KNR_OBJ_4();
	                 Management4 management = new Management4();
	                 management.setCode(knr.getKNR_CODE_4());
	                 management.setName(knr.getKNR_NAME_4());
	                 management.setNamek(knr.getKNR_NAME_K_4());
	                 management.setNames(knr.getKNR_NAME_S_4());
	                 panel.ctrlSwapBorrowedMoneyManagement4Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_5())){
	                 KNR5_MST  knr = hdr.getLMH_KNR_OBJ_5();
	                 Management5 management = new Management5();
	                 management.setCode(knr.getKNR_CODE_5());
	                 management.setName(knr.getKNR_NAME_5());
	                 management.setNamek(knr.getKNR_NAME_K_5());
	                 management.setNames(knr.getKNR_NAME_S_5());
	                 panel.ctrlSwapBorrowedMoneyManagement5Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_6())){
	                 KNR6_MST  knr = hdr.getLMH_KNR_OBJ_6();
	                 Management6 management = new Management6();
	                 management.setCode(knr.getKNR_CODE_6());
	                 management.setName(knr.getKNR_NAME_6());
	                 management.setNamek(knr.getKNR_NAME_K_6());
	                 management.setNames(knr.getKNR_NAME_S_6());
	                 panel.ctrlSwapBorrowedMoneyManagement6Code.setEntity(management);
	             }
	             //元金返済方法区分
	             setPrincipalKbn(hdr.getLMH_HEN_HOH(), 2);
	             //元金返済区分
	             setRepayPrincipalKbn(hdr.getLMH_HEN_KBN(), 2);
	             //金利支払単位区分
	             setRepayInterestKbn(hdr.getLMH_INTEREST_UNIT_KBN(), 2);
	             //返済期間の始期
	             panel.dtSwapBorrowedMoneyReturnPeriodBegin.setValue(hdr.getLMH_STR_DATE());
	             //返済期間の終期
	             panel.dtSwapBorrowedMoneyReturnPeriodEnd.setValue(hdr.getLMH_END_DATE());
	             //利払期間の始期
	             panel.dtSwapBorrowedMoneyInterestPeriodBegin.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_STR_DATE()));
	             //利払期間の終期
	             panel.dtSwapBorrowedMoneyInterestPeriodEnd.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_END_DATE()));
	             //返済周期
	             panel.ctrlSwapBorrowedMoneyReturnCycle.setNumberValue(hdr.getLMH_CYCLE());
	             //利払周期
	             panel.ctrlSwapBorrowedMoneyInterestCycle.setNumberValue(hdr.getLMH_INTEREST_CYCLE());
	             //1回目元金返済額
	             panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
	             //第2回目以降元金返済額
	             panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
	             //最終回元金返済額
	             panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
	             //伝票番号，伝票日付
	             panel.DenDateSwapB.setValue(hdr.getLMH_DEN_DATE());
	             panel.DenNoSwapB.setValue(hdr.getLMH_DEN_NO());
	             //スワップ区分
	             this.longShortKbnSwapBorrowed = hdr.getLONG_SHORT_KBN();
	         }
	     }catch (ParseException e) {
	         errorHandler(panel, e);
	     }
	}

	/**
	 * スワップ借入：通貨変更時の詳細部変更
	 */
	protected void changedSwapBCurrency() {
	     //スワプ借入の詳細変更
	     panel.ssSwapBDtl.commitEdit(true);
	     // Same reformatting as changedPrincipalCurrency, for the swap-borrowing table, using the
	     // digits of ctrlSwapBExchange and styleSwapB.
	     int digit = panel.ctrlSwapBExchange.getDigit();
	     panel.ctrlSwapBorrowedMoneyNo1Refundment.setDecimalPoint(digit);
	     panel.ctrlSwapBorrowedMoneyLastInningRefundment.setDecimalPoint(digit);
	     panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setDecimalPoint(digit);
	     JCStringCellEditor editor =((JCStringCellEditor)panel.styleSwapB.getCellEditor());
	     TNumericPlainDocument doc = (TNumericPlainDocument) editor.getDocument();
	     doc.setDecimalPoint(digit);
	     panel.ssSwapBDtl.setCellStyle(-997, 7, panel.styleSwapB);
	     panel.ssSwapBDtl.setCellStyle(-997, 14, panel.styleSwapB);
	     //指定したカラムにカンマ付加・表示
	     int[] cols = {7,8,9,14,15};
	     //ソースの取得・テーブルへのセット・オブジェクトの設定
	     JCVectorDataSource ds = (JCVectorDataSource)panel.ssSwapBDtl.getDataSource();
	     Vector<Vector<String>> cells = ds.getCells();
	     for(int row = 0; row < ds.getNumRows(); row ++){
	         boolean statusRepay = ((TCheckBox)panel.ssSwapBDtl.getComponent(row, 2)).isSelected();
	         panel.ssSwapBDtl.setCellStyle(row, 8, statusRepay?panel.styleSwapB:panel.styleNotEdit);
	         Vector<String> cell = cells.get(row);
	         for(int col : cols){
	             cell.set(col, (Util.isNullOrEmpty(cell.get(col))?"":NumberFormatUtil.formatNumber(cell.get(col), digit)));
	         }
	     }
	     ds.setCells(cells);
	     panel.ssSwapBDtl.resetDataSource(ds);
	}
	
	/**
	 * スワップ貸入：ヘッダ情報のセット
	 */
	protected void setSwapLHeader() {
	     // Swap-lending loader from swap map key 3. Its long/short code is kept in
	     // longShortKbnSwapLoan for doUpdate.
	     try{
	          //ベース借入情報の取得
	         if(panel.getSwapMap().get(3).getBaseLoan() != null){
	             LM_LOAN_HDR hdr = panel.getSwapMap().get(3).getBaseLoan();
	             //借入先情報
	             Customer customerBean=new Customer();
	             TRI_MST triMst = hdr.getLMH_TRI_OBJ();
	             customerBean.setCode(triMst.getTRI_CODE());
	             customerBean.setName(triMst.getTRI_NAME());
	             customerBean.setNamek(triMst.getTRI_NAME_K());
	             customerBean.setNames(triMst.getTRI_NAME_S());
	             panel.ctrSwapLoanBorrowingCustomer.setEntity(customerBean);
	             //借入目的情報
	             Purpose purposeBean = new Purpose();
	             LM_USE_MST use = hdr.getLMH_USE_OBJ();
	             purposeBean.setCode(use.getUSE_CODE());
	             purposeBean.setName(use.getUSE_NAME());
	             purposeBean.setNamek(use.getUSE_NAME_K());
	             purposeBean.setNames(use.getUSE_NAME_S());
	             panel.ctrlSwapLoanPurpose.setEntity(purposeBean);
	             //預入金関係
	             AP_CBK_MST cbk = hdr.getLMH_CBK_OBJ();
	             BankAccount bankBean = new BankAccount();
	             bankBean.setCode(cbk.getCBK_CBK_CODE());
	             bankBean.setBankName(cbk.getBNK_NAME_S());
	             bankBean.setBranchName(cbk.getBNK_STN_NAME_S());
	             panel.ctrlSwapLoanBankAccount.setEntity(bankBean);
	             //入金部門情報
	             BMN_MST bmn = hdr.getLMH_BMN_OBJ();
	             Department depart = new Department();
	             depart.setCode(bmn.getDEP_CODE());
	             depart.setName(bmn.getDEP_NAME());
	             depart.setNamek(bmn.getDEP_NAME_K());
	             depart.setNames(bmn.getDEP_NAME_S());
	             panel.ctrlSwapLoanAppropriatingDepartment.setEntity(depart);
	             //借入日
	             panel.dtSwapLoanBorrowedMoneyday.setValue(hdr.getLMH_KARI_DATE());
	             //銀行休日区分
	             setBankHolidayKbn(hdr.getLMH_BNK_KBN(), 3);
	             //風船
	             setBalloonKbn(hdr.getLMH_BLN_KBN(),3);
	             //担保
	             setSecurityKbn(hdr.getLM_TANPO_KBN(), 3);                                                  
	             //通貨情報
	             panel.ctrlSwapLExchange.getCurrencyField().setValue(hdr.getLMH_CUR_CODE());
	             panel.ctrlSwapLExchange.getNumRate().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE()));
	             panel.ctrlSwapLExchange.getRateField().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE_S()));
	             panel.ctrlSwapLExchange.getNumInputAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_IN_KIN()));
	             panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_KIN()));
	             //金利
	             panel.ctrlSwapLoanInterest.setNumberValue(hdr.getLMH_RATE());                                           
	             panel.ctrlSwapLoanKeyRateDivision.getComboBox().setSelectedItemValue(hdr.getLM_KEY_RATE_KBN());
	             //金利区分
	             setInterestKbn(hdr.getLMH_INTEREST_RATE_KBN(), 3);
	             //金利計算区分
	             setInterestCalKbn(hdr.getLMH_CALC_KBN(), 3);
	             //金利日数の算出区分
	             setYearsKbn(hdr.getLMH_BASE_DAY(), 3);
	             //端数処理区分
	             setFractionKbn(hdr.getLMH_FRACTION(), 3);
	             //金利条件
	             setRateCondition(hdr.getLMH_INT_CON(), 3);
	             //管理項目
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_1())){
	                 KNR1_MST  knr = hdr.getLMH_KNR_OBJ_1();
	                 Management1 management = new Management1();
	                 management.setCode(knr.getKNR_CODE_1());
	                 management.setName(knr.getKNR_NAME_1());
	                 management.setNamek(knr.getKNR_NAME_K_1());
	                 management.setNames(knr.getKNR_NAME_S_1());
	                 panel.ctrlSwapLoanManagement1Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_2())){
	                 KNR2_MST  knr = hdr.getLMH_KNR_OBJ_2();
	                 Management2 management = new Management2();
	                 management.setCode(knr.getKNR_CODE_2());
	                 management.setName(knr.getKNR_NAME_2());
	                 management.setNamek(knr.getKNR_NAME_K_2());
	                 management.setNames(knr.getKNR_NAME_S_2());
	                 panel.ctrlSwapLoanManagement2Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_3())){
	                 KNR3_MST  knr = hdr.getLMH_KNR_OBJ_3();
	                 Management3 management = new Management3();
	                 management.setCode(knr.getKNR_CODE_3());
	                 management.setName(knr.getKNR_NAME_3());
	                 management.setNamek(knr.getKNR_NAME_K_3());
	                 management.setNames(knr.getKNR_NAME_S_3());
	                 panel.ctrlSwapLoanManagement3Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_4())){
	                 KNR4_MST  knr = hdr.getLMH_KNR_OBJ_4();
	                 Management4 management = new Management4();
	                 management.setCode(knr.getKNR_CODE_4());
	                 management.setName(knr.getKNR_NAME_4());
	                 management.setNamek(knr.getKNR_NAME_K_4());
	                 management.setNames(knr.getKNR_NAME_S_4());
	                 panel.ctrlSwapLoanManagement4Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_5())){
	                 KNR5_MST  knr = hdr.getLMH_KNR_OBJ_5();
	                 Management5 management = new Management5();
	                 management.setCode(knr.getKNR_CODE_5());
	                 management.setName(knr.getKNR_NAME_5());
	                 management.setNamek(knr.getKNR_NAME_K_5());
	                 management.setNames(knr.getKNR_NAME_S_5());
	                 panel.ctrlSwapLoanManagement5Code.setEntity(management);
	             }
	             if(!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_6())){
	                 KNR6_MST  knr = hdr.getLMH_KNR_OBJ_6();
	                 Management6 management = new Management6();
	                 management.setCode(knr.getKNR_CODE_6());
	                 management.setName(knr.getKNR_NAME_6());
	                 management.setNamek(knr.getKNR_NAME_K_6());
	                 management.setNames(knr.getKNR_NAME_S_6());
	                 panel.ctrlSwapLoanManagement6Code.setEntity(management);
	             }
	             //元金返済方法区分
	             setPrincipalKbn(hdr.getLMH_HEN_HOH(), 3);
	             //元金返済区分
	             setRepayPrincipalKbn(hdr.getLMH_HEN_KBN(), 3);
	             //金利支払単位区分
	             setRepayInterestKbn(hdr.getLMH_INTEREST_UNIT_KBN(), 3);
	             //返済期間の始期
	             panel.dtSwapLoanReturnPeriodBegin.setValue(hdr.getLMH_STR_DATE());
	             //返済期間の終期
	             panel.dtSwapLoanReturnPeriodEnd.setValue(hdr.getLMH_END_DATE());
	             //利払期間の始期
	             panel.dtSwapLoanInterestPeriodBegin.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_STR_DATE()));
	             //利払期間の終期
	             panel.dtSwapLoanInterestPeriodEnd.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_END_DATE()));
	             //返済周期
	             panel.ctrlSwapLoanReturnCycle.setNumberValue(hdr.getLMH_CYCLE());
	             //利払周期
	             panel.ctrlSwapLoanInterestCycle.setNumberValue(hdr.getLMH_INTEREST_CYCLE());
	             //1回目元金返済額
	             panel.ctrlSwapLoanNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
	             //第2回目以降元金返済額
	             panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
	             //最終回元金返済額
	             panel.ctrlSwapLoanLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
	             //伝票番号，伝票日付
	             panel.DenNoSwapL.setValue(hdr.getLMH_DEN_NO());
	             panel.DenDateSwapL.setValue(hdr.getLMH_DEN_DATE());
	             //スワップ区分
	             this.longShortKbnSwapLoan = hdr.getLONG_SHORT_KBN();

	         }
	     }catch (ParseException e) {
	         errorHandler(panel, e);
	     }
	}

	/** スワップ貸付品の通貨変更時の処理 */
	protected void changedSwapLCurrency() {

		// 編集中の値を確定
		panel.ssSwapLDtl.commitEdit(true);

		// スワップ貸付品の小数点
		int digit = panel.ctrlSwapLExchange.getDigit();

		// 返済額の小数点設定
		panel.ctrlSwapLoanNo1Refundment.setDecimalPoint(digit);
		// Swap-lending currency change: the same digit update and reformatting as on the other two
		// tables, with styleSwapL and the digits of ctrlSwapLExchange.
		panel.ctrlSwapLoanLastInningRefundment.setDecimalPoint(digit);
		panel.ctrlSwapLoanAfter2TimesRefundment.setDecimalPoint(digit);

		// 明細-金額セルの小数点設定
		JCStringCellEditor editor = (JCStringCellEditor) panel.styleSwapL.getCellEditor();
		((TNumericPlainDocument) editor.getDocument()).setDecimalPoint(digit);
		panel.ssSwapLDtl.setCellStyle(-997, 7, panel.styleSwapL);
		panel.ssSwapLDtl.setCellStyle(-997, 14, panel.styleSwapL);

		// 小数点リセット
		int[] cols = { 7, 8, 9, 14, 15 };
		JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
		Vector<Vector> cells = ds.getCells();
		for (int row = 0; row < ds.getNumRows(); row++) {
			boolean statusRepay = ((TCheckBox) panel.ssSwapLDtl.getComponent(row, 2)).isSelected();
			panel.ssSwapLDtl.setCellStyle(row, 8, statusRepay ? panel.styleSwapL : panel.styleNotEdit);// 返金時のみ返金額を編集可能

			Vector<String> cell = cells.get(row);
			for (int column : cols) {
				cell.set(column, Util.isNullOrEmpty(cell.get(column)) ? ""
						: NumberFormatUtil.formatNumber(cell.get(column), Integer.valueOf(digit)));
			}
		}
		ds.setCells(cells);
		panel.ssSwapLDtl.resetDataSource(ds);
	}

	/**
	 * 各明細テーブルに設定
	 * @param dtoList 明細リスト
	 * @param scrKbn 画面区分
	 */
	protected void setTableDs(List<LM_LOAN_DTL> dtoList, int scrKbn) {

		// Rebuilds a detail table from rows. Each LM_LOAN_DTL becomes an 18-column row, a new data
		// source replaces the old one, and four check boxes are created per row in columns 1 to 4.
		// Layout: 0 sequence, 1 to 4 boxes, 5 and 6 dates, 7 loan, 8 repayment, 9 balance, 10
		// rate, 11 and 12 interest period, 13 days, 14 interest, 15 total, 16 slip date, 17 slip
		// number.
		TTable tblLoan;
		int digit;
		CellStyleModel style;

		// 前提条件纏め
		switch (scrKbn) {
			// 元金情報の場合
			case 1:
				tblLoan = panel.ssPrincipalDtl;
				digit = panel.ctrlExchange.getDigit();
				style = panel.stylePrincipal;
				break;

			// スワップ借入品の場合
			case 3:
				tblLoan = panel.ssSwapBDtl;
				digit = panel.ctrlSwapBExchange.getDigit();
				style = panel.styleSwapB;
				break;

			// スワップ貸付品の場合
			case 5:
				tblLoan = panel.ssSwapLDtl;
				digit = panel.ctrlSwapLExchange.getDigit();
				style = panel.styleSwapL;
				break;

			// その他（存在しない）
			default:
				tblLoan = panel.ssPrincipalDtl;
				// An unknown table code falls back to the principal table with the base currency's
				// digits and the non-editable style.
				digit = baseDigit;
				style = panel.styleNotEdit;
				break;
		}

		Vector<Vector> cells = new Vector<Vector>(dtoList.size());

		for (LM_LOAN_DTL record : dtoList) {
			Vector<String> colum = new Vector<String>(17);
			colum.add(0, String.valueOf(record.getLMD_SEQ_NO()));
			colum.add(1, "");
			colum.add(2, "");
			colum.add(3, "");
			colum.add(4, "");
			colum.add(5, DateUtil.toYMDString(record.getLMD_SIHA_DATE()));
			colum.add(6, DateUtil.toYMDString(record.getLMD_BNK_DATE()));
			// Amounts use the currency's digits and rates use six decimals. formatNumber turns
			// null into an empty string, which getBigDecimalFromString later reads as zero.
			colum.add(7, formatNumber(record.getLMD_KARI_KIN(), digit));
			colum.add(8, formatNumber(record.getLMD_HEN_KIN(), digit));
			colum.add(9, formatNumber(record.getLMD_ZAN_KIN(), digit));
			colum.add(10, formatNumber(record.getLMD_RATE(), 6));
			colum.add(11, DateUtil.toYMDString(record.getLMD_STR_DATE()));
			colum.add(12, DateUtil.toYMDString(record.getLMD_END_DATE()));
			colum.add(13, String.valueOf(record.getLMD_DAYS()));
			colum.add(14, formatNumber(record.getLMD_INTEREST_KIN(), digit));
			colum.add(15, formatNumber(record.getLMD_TOTAL_KIN(), digit));
			colum.add(16, DateUtil.toYMDString(record.getLMD_DEN_DATE()));
			colum.add(17, Util.avoidNull(record.getLMD_DEN_NO()));
			cells.add(colum);
		}

		JCEditableVectorDataSource ds = new JCEditableVectorDataSource();
		ds.setCells(cells);
		ds.setNumColumns(18);
		ds.setNumRows(cells.size());
		// The check boxes below are created after the new data source is set, one set for each of
		// its rows.
		tblLoan.setDataSource(ds);

		// テーブルの有効化設定
		tblLoan.setEnabled(true);

		for (int i = 0; i < cells.size(); i++) {
			// 増加
			TCheckBox increseCheckBox = new TCheckBox();
			increseCheckBox.setOpaque(false);
			increseCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			// Columns 1, 3 and 4 get the repayKbn 1 listener, which keeps column 1 to row 0.
			// Column 2 gets the repayKbn 2 listener, which locks or opens the repayment cell.
			increseCheckBox.addItemListener(getItemListener(scrKbn, 1));
			tblLoan.setComponent(i, 1, increseCheckBox);

			// 返金
			TCheckBox repayCheckBox = new TCheckBox();
			repayCheckBox.setOpaque(false);
			repayCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			repayCheckBox.addItemListener(getItemListener(scrKbn, 2));
			tblLoan.setComponent(i, 2, repayCheckBox);

			// 利払い
			TCheckBox interestCheckBox = new TCheckBox();
			interestCheckBox.setOpaque(false);
			interestCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			interestCheckBox.addItemListener(getItemListener(scrKbn, 1));
			tblLoan.setComponent(i, 3, interestCheckBox);

			// 計算処理の再計算
			TCheckBox reCalCheckBox = new TCheckBox();
			reCalCheckBox.setOpaque(false);
			reCalCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			reCalCheckBox.addItemListener(getItemListener(scrKbn, 1));
			tblLoan.setComponent(i, 4, reCalCheckBox);

		}

		for (int i = 0; i < cells.size(); i++) {

			boolean increse = false;
			// Box states follow the row codes: value 1 ticks columns 1, 2 and 3, and a calculation
			// flag of 0 ticks column 4; getTableDs applies the reverse mapping. The repayment cell
			// in column 8 is editable only on rows whose repayment code is 1.
			if (1 == dtoList.get(i).getLMD_INT_KBN()) {
				increse = true;
			}

			boolean repay = false;
			if (1 == dtoList.get(i).getLMD_OUT_KBN()) {
				repay = true;

				// 返金額セルを編集可能にする
				tblLoan.setCellStyle(i, 8, style);
			} else {
				// 返金額セルを編集不可にする
				tblLoan.setCellStyle(i, 8, panel.styleNotEdit);
			}

			boolean interest = false;
			if (1 == dtoList.get(i).getLMD_INTEREST_KBN()) {
				interest = true;
			}

			boolean reCal = false;
			if (dtoList.get(i).getLMD_CALC_FLG() == 0) {
				reCal = true;
			}

			((TCheckBox) tblLoan.getComponent(i, 1)).setSelected(increse);
			((TCheckBox) tblLoan.getComponent(i, 2)).setSelected(repay);
			((TCheckBox) tblLoan.getComponent(i, 3)).setSelected(interest);
			((TCheckBox) tblLoan.getComponent(i, 4)).setSelected(reCal);

		}

		switch (scrKbn) {
			// 元金情報の場合
			case 1:

				// Buttons follow the rows. With no rows, row delete, delete-all and recompute are
				// off. With rows they are on, but reset and delete-all are turned off again when
				// any row or the header has a slip number, which also makes deleteRow refuse rows
				// with column 1 ticked.
				if (dtoList.size() == 0) {
					panel.btnBreakDownLightTrivialActDeletion.setEnabled(false);
					panel.btnBreakDownAllDetailsDeletion.setEnabled(false);
					panel.btnBreakDownDetailsRecomputation.setEnabled(false);
				} else {
					panel.btnBreakDownLightTrivialActDeletion.setEnabled(true);
					panel.btnBreakDownAllDetailsDeletion.setEnabled(true);
					panel.btnBreakDownDetailsRecomputation.setEnabled(true);
					if (checkSlipData(dtoList) || !Util.isNullOrEmpty(panel.DenNo.getValue())) {
						panel.btnBreakDownDetailsReset.setEnabled(false);
						panel.btnBreakDownAllDetailsDeletion.setEnabled(false);
					} else {
						panel.btnBreakDownDetailsReset.setEnabled(true);
						panel.btnBreakDownAllDetailsDeletion.setEnabled(true);
					}
				}
				break;

			// スワップ借入品の場合
			case 3:

				if (dtoList.size() == 0) {
					panel.btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setEnabled(false);
					panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(false);
					panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setEnabled(false);
				} else {
					panel.btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setEnabled(true);
					panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(true);
					panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setEnabled(true);
					if (checkSlipData(dtoList) || !Util.isNullOrEmpty(panel.DenNoSwapB.getValue())) {
						panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(false);
						panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setEnabled(false);
					} else {
						panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(true);
						panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setEnabled(true);
					}
				}
				break;

			// スワップ品貸付の場合
			case 5:

				if (dtoList.size() == 0) {
					panel.btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setEnabled(false);
					panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(false);
					panel.btnSwapLoanDetailsBreakDownDetailsRecomputation.setEnabled(false);
				} else {
					panel.btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setEnabled(true);
					panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(true);
					panel.btnSwapLoanDetailsBreakDownDetailsRecomputation.setEnabled(true);
					if (checkSlipData(dtoList) || !Util.isNullOrEmpty(panel.DenNoSwapL.getValue())) {
						panel.btnSwapLoanDetailsBreakDownDetailsReset.setEnabled(false);
						panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(false);
					} else {
						panel.btnSwapLoanDetailsBreakDownDetailsReset.setEnabled(true);
						panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(true);
					}
				}
				break;
		}
	}

	/**
	 * 仕訳のチェックを行います。(仕訳が登録されているかチェック)
	 * @param list
	 * @return false:未 True:済
	 */
	protected boolean checkSlipData(List<LM_LOAN_DTL> list) {
		// Returns true as soon as any row has a non-empty slip number. An empty list returns
		// false.
		for (LM_LOAN_DTL loanDtl : list) {
			if (!Util.isNullOrEmpty(loanDtl.getLMD_DEN_NO())) {
				return true;
			}
		}
		return false;

	}

	/**
	 * 各明細テーブルから設定
	 * @param scrKbn 画面区分
	 * @return dtoList
	 * @throws ParseException 
	 * @throws NumberFormatException 
	 * 
	 */
	protected List<LM_LOAN_DTL> getTableDs(int scrKbn) throws NumberFormatException, ParseException {

		// Reads a detail table back into new LM_LOAN_DTL rows. Each box maps to code 1 when ticked
		// and 2 when not, except column 4, where ticked gives calculation flag 0 and unticked
		// gives 1. Every cell is read with toString, so no cell may be null. Each row also gets
		// the borrowing number, the company code and capital code 1, 2 or 3 for table 1, 3 or 5.
		TTable tblLoan;
		int principalKbn;

		// 前提条件纏め
		switch (scrKbn) {
			// 元金情報の場合
			case 1:
				tblLoan = panel.ssPrincipalDtl;
				principalKbn = 1;
				break;

			// スワップ借入品の場合
			case 3:
				tblLoan = panel.ssSwapBDtl;
				principalKbn = 2;
				break;

			// スワップ貸付品の場合
			case 5:
				tblLoan = panel.ssSwapLDtl;
				principalKbn = 3;
				break;

			// その他（存在しない）
			default:
				tblLoan = panel.ssPrincipalDtl;
				principalKbn = 1;
				break;
		}
		// テーブルのデータソース
		TableDataModel model = tblLoan.getDataSource();

		List<LM_LOAN_DTL> list = new LinkedList<LM_LOAN_DTL>();

		for (int i = 0; i < model.getNumRows(); i++) {
			LM_LOAN_DTL dtl = new LM_LOAN_DTL();
			// 増加
			boolean increseStatus = ((TCheckBox) tblLoan.getComponent(i, 1)).isSelected();
			// 返金
			boolean decreseStatus = ((TCheckBox) tblLoan.getComponent(i, 2)).isSelected();
			// 利払い
			boolean interestStatus = ((TCheckBox) tblLoan.getComponent(i, 3)).isSelected();
			// 計算処理の再計算
			boolean reCalStatus = ((TCheckBox) tblLoan.getComponent(i, 4)).isSelected();

			if (increseStatus) {
				dtl.setLMD_INT_KBN(1);
			} else {
				dtl.setLMD_INT_KBN(2);
			}

			if (decreseStatus) {
				dtl.setLMD_OUT_KBN(1);
			} else {
				dtl.setLMD_OUT_KBN(2);
			}

			if (interestStatus) {
				dtl.setLMD_INTEREST_KBN(1);
			} else {
				dtl.setLMD_INTEREST_KBN(2);
			}

			if (reCalStatus) {
				dtl.setLMD_CALC_FLG(0);
			} else {
				dtl.setLMD_CALC_FLG(1);
			}

			// Dates go through DateUtil.toYMDDate and amounts through getBigDecimalFromString. A
			// malformed date raises ParseException and malformed numeric text raises
			// NumberFormatException, and both are declared to the caller.
			dtl.setLMD_SEQ_NO(Integer.valueOf(model.getTableDataItem(i, 0).toString()));
			dtl.setLMD_SIHA_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 5).toString()));
			dtl.setLMD_BNK_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 6).toString()));
			dtl.setLMD_KARI_KIN(getBigDecimalFromString(model.getTableDataItem(i, 7).toString()));
			dtl.setLMD_HEN_KIN(getBigDecimalFromString(model.getTableDataItem(i, 8).toString()));
			dtl.setLMD_ZAN_KIN(getBigDecimalFromString(model.getTableDataItem(i, 9).toString()));
			dtl.setLMD_RATE(getBigDecimalFromString(model.getTableDataItem(i, 10).toString()));
			dtl.setLMD_STR_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 11).toString()));
			dtl.setLMD_END_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 12).toString()));
			// Column 13 holds a String from setTableDs or a number written by afterEditCell;
			// toString reads either before Integer.valueOf parses it.
			dtl.setLMD_DAYS(Integer.valueOf(model.getTableDataItem(i, 13).toString()));
			dtl.setLMD_INTEREST_KIN(getBigDecimalFromString(model.getTableDataItem(i, 14).toString()));
			dtl.setLMD_TOTAL_KIN(getBigDecimalFromString(model.getTableDataItem(i, 15).toString()));
			dtl.setLMD_DEN_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 16).toString()));
			dtl.setLMD_DEN_NO(model.getTableDataItem(i, 17).toString());

			// The borrowing number comes from the shared header field, not from the table, so
			// every row carries the value currently on screen.
			dtl.setLMD_KARI_NO(panel.ctrlBorrowingNo.getValue());
			dtl.setLMD_CAPITAL_KBN(principalKbn);
			dtl.setKAI_CODE(TClientLoginInfo.getInstance().getCompanyCode());

			list.add(dtl);
		}

		return list;
	}

	/**
	 * Turns table or field text into a BigDecimal. Null or empty text gives zero; otherwise
	 * surrounding spaces and every comma are removed before parsing. Example: " 1,234.50 " gives
	 * 1234.50. Text that is still not a number throws NumberFormatException.
	 */
	protected BigDecimal getBigDecimalFromString(String string) {
		BigDecimal bigDecimal;
		if (Util.isNullOrEmpty(string)) {
			bigDecimal = BigDecimal.ZERO;
		} else {
			String plainString = Util.avoidNull(string).trim().replace(",", "");
			bigDecimal = new BigDecimal(plainString);
		}
		return bigDecimal;
	}

	/**
	 * 選択された情報を元に登録/更新処理を行う。
	 *
	 * @param header 選択タブのインデックス
	 */
	protected void doSubmit(int header) {
		// Saves the header on tab 0, 2 or 4 after checkPanel and a confirmation. A tab already in
		// UPDATED state goes through doUpdate. Otherwise the header is inserted with long/short
		// code 1, the tab becomes UPDATED, its detail tab becomes visible, and delete and export
		// are enabled. Exceptions from either path, including insert failures, end in
		// errorHandler.
		try {
			// 入力チェック
			if (!checkPanel(header)) {
				return;
			}
			// 確認メッセージ
			if (!confilmData(header)) {
				return;
			}
			switch (header) {
				case 0:
					// 元金情報
					if (panel.getTabCondition().getPriHeaderTab() == TabCondition.UPDATED) {
						doUpdate(header);
						// When the principal header is updated with swap use selected and both
						// swap headers still hidden, the swap tabs are opened now, prefilled from
						// the principal header, and the swap radios are locked. Once either swap
						// header is visible, this step is skipped.
						if (getSwapKbn() == 1
								&& panel.getTabCondition().getSwapBHeaderTab() == TabCondition.NOT_VISIBLE
								&& panel.getTabCondition().getSwapLHeaderTab() == TabCondition.NOT_VISIBLE) {
							panel.getSwapMap().get(2).setBaseLoan(panel
									.getPrincipalInfo().getBaseLoan());
							panel.getSwapMap().get(3).setBaseLoan(panel
									.getPrincipalInfo().getBaseLoan());
							panel.getTabCondition().setSwapBHeaderTab(TabCondition.VISIBLE);
							panel.getTabCondition().setSwapLHeaderTab(TabCondition.VISIBLE);
							setSwapBHeader();
							setSwapLHeader();
							setSwapUseMode(true);// スワップタグ設定
						}
					} else {
						getPrincipalHeaderData();
						LoanInfo info = panel.getPrincipalInfo();
						// A first save always gets long/short code 1; confirmDetail recomputes it
						// from the detail dates later.
						info.setBaseLoan(resetLongShortKbn(0, -1, info.getBaseLoan()));
						if (insertLoanInfo(info)) {
							panel.getTabCondition().setPriHeaderTab(TabCondition.UPDATED);
							panel.getTabCondition().setPriDetailTab(TabCondition.VISIBLE);
							// After the first principal save, the borrowing number, rollover box
							// and former number become read-only.
							setWriteMode(false);
							if (getSwapKbn() == 1) {
								// The inserted principal header object is placed in swap map slots
								// 2 and 3 and then loaded into both swap tabs, so they start with
								// the principal's values.
								panel.getSwapMap().get(2).setBaseLoan(info
										.getBaseLoan());
								panel.getSwapMap().get(3).setBaseLoan(info.getBaseLoan());
								panel.getTabCondition().setSwapBHeaderTab(TabCondition.VISIBLE);
								panel.getTabCondition().setSwapLHeaderTab(TabCondition.VISIBLE);
								setSwapBHeader();
								setSwapLHeader();
								setSwapUseMode(true);// スワップタグ設定
							}
							panel.btnExcel.setEnabled(true);
							panel.btnDelete.setEnabled(true);
							showMessage(panel, "I00008", new Object[0]);
						}
					}
					break;
				case 2:
					// スワップ借入品情報
					if (panel.getTabCondition().getSwapBHeaderTab() == TabCondition.UPDATED) {
						doUpdate(header);
					} else {
						getSwapBHeaderData();
						LoanInfo infoB = panel.getSwapBrowInfo();
						infoB.setBaseLoan(resetLongShortKbn(0, -1, infoB.getBaseLoan()));
						// insertLoanInfo either returns true or throws, so this block runs on
						// every request that does not fail.
						if (insertLoanInfo(infoB)) {
							panel.getTabCondition().setSwapBHeaderTab(TabCondition.UPDATED);
							panel.getTabCondition().setSwapBDetailTab(TabCondition.VISIBLE);
							panel.btnExcel.setEnabled(true);
							panel.btnDelete.setEnabled(true);
							showMessage(panel, "I00008", new Object[0]);
						}
					}
					break;
				case 4:
					// スワップ貸付品情報
					if (panel.getTabCondition().getSwapLHeaderTab() == TabCondition.UPDATED) {
						doUpdate(header);
					} else {
						getSwapLHeaderData();
						LoanInfo infoL = panel.getSwapLaonInfo();
						infoL.setBaseLoan(resetLongShortKbn(0, -1, infoL.getBaseLoan()));
						if (insertLoanInfo(infoL)) {
							panel.getTabCondition().setSwapLHeaderTab(TabCondition.UPDATED);
							panel.getTabCondition().setSwapLDetailTab(TabCondition.VISIBLE);
							panel.btnExcel.setEnabled(true);
							panel.btnDelete.setEnabled(true);
							showMessage(panel, "I00008", new Object[0]);
						}
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 選択されたタブの借入情報を更新する
	 *
	 * @param header 選択タブのインデックス
	 * @throws ParseException
	 * @throws NumberFormatException
	 * @throws TException
	 * @throws IOException
	 */
	protected void doUpdate(int header)
			throws NumberFormatException, ParseException, IOException, TException {

		// Collects the header and table rows of tab 0, 2 or 4 and stamps the rows with the update
		// date, program code and user ID. It sets the long/short code kept from loading or from
		// the last confirmDetail, converts amounts to the key currency and sends the update.
		// Exceptions pass to the caller.
		LoanInfo info = new LoanInfo();

		switch (header) {
			case 0:
				getPrincipalHeaderData();
				info = panel.getPrincipalInfo();
				info.setPaticulars(setUpdateData(getTableDs(1), true));
				info.getBaseLoan().setLONG_SHORT_KBN(longShortKbnOriginal);
				break;
			case 2:
				getSwapBHeaderData();
				info = panel.getSwapBrowInfo();
				info.setPaticulars(setUpdateData(getTableDs(3), true));
				info.getBaseLoan().setLONG_SHORT_KBN(longShortKbnSwapBorrowed);
				break;
			case 4:
				getSwapLHeaderData();
				info = panel.getSwapLaonInfo();
				info.setPaticulars(setUpdateData(getTableDs(5), true));
				info.getBaseLoan().setLONG_SHORT_KBN(longShortKbnSwapLoan);
				break;
			default:
				break;
		}

		// キー通貨情報を設定
		setKeyCurrencyData(info);

		updateLoanInfo(info);
	}

    /**
     * 変更時に操作可能できるようパネルの状態を強制的に変更
     *
     * @param isInsert true:新規時の状態
     */
    protected void setWriteMode(boolean isInsert) {

        // true opens the borrowing number, rollover box and former number for a new entry; false
        // locks them once the principal is saved. clearFields and the full delete lock the former
        // number and rollover again right after calling this with true.
        panel.ctrlBorrowingNo.setEditable(isInsert);
        panel.chkRollOver.setEnabled(isInsert);
        panel.ctrlFormerBorrowedMoneyNumber.setEditable(isInsert);
        panel.ctrlFormerBorrowedMoneyNumber.setLabelEnabled(isInsert);

    }

    /**
     * 変更時に操作可能できるようパネルの状態を強制的に変更
     *
     * @param isUse true:処理実行済みの状態
     */
    protected void setSwapUseMode(boolean isUse) {

        // Swap use cannot be switched once it is in use: true disables both swap radios, and false
        // enables them again.
        panel.rdoUsed.setEnabled(!isUse);
        panel.rdoUnUsed.setEnabled(!isUse);

    }

    /**
     * 借入金登録データを登録(INSERT)する
     * 
     * @param info 借入金情報
     * @return true:成功
     * @throws IOException
     * @throws TException
     */
    protected boolean insertLoanInfo(LoanInfo info) throws IOException, TException {

        // クライアントサイドのみに必要なデータの設定
        addSendValues("flag", "insert");
        // Sends one new LoanInfo with flag "insert", the program code, the login company code, and
        // an input date set on the header only. It never returns false. A failed request throws
        // TException W00005 with C01895 when the server left an error message, and S00002
        // otherwise.
        addSendValues("prgCode", getProgramCode());

        TUserInfo userInfo = TClientLoginInfo.getInstance();
        info.setCompanyCode(userInfo.getCompanyCode());

        // 入力日設定
        info.getBaseLoan().setINP_DATE(Util.getCurrentDate());

        // パラメタ化
        addSendObject(info);

        // 送信
        if (!request("LM0010LoanPayableRegServlet")) {
            // エラーメッセージがある場合はC01895をメッセージパラメータに設定しW00005を表示
            if (!Util.isNullOrEmpty(getErrorMessage())) {
                throw new TException("W00005", new Object[] { "C01895" });
            }

            throw new TException("S00002");
        }

        return true;
    }

    /**
     * 排他データ削除
     *
     * @throws IOException
     * @throws TException
     */
    protected void delHaita() throws IOException, TException {

        // Asks the server to drop all exclusive-lock records for the login user and company under
        // this program code. A failed request throws TException S00002. Called when the screen is
        // cleared and by cancelExclude.
        addSendValues("prgCode", getProgramCode());
        addSendValues("flag", "delAllHaita");
        addSendValues("usrCode", getLoginUserID());
        addSendValues("kaiCode", getLoginUserCompanyCode());
        if (!request("LM0010LoanPayableRegServlet")) {
            throw new TException("S00002");
        }
    }

    /**
     * クリアボタンクリック時の処理
     */
    protected void clearFields() {

        // After confirmation, lock records are dropped first; if that throws, nothing on screen is
        // cleared. Then tabs, buttons, all three headers and tables, and the swap map are reset,
        // and write mode is reopened. The former number and rollover are locked again, which must
        // come after setWriteMode(true) because that call opens them.
        try {
            // 確認メッセージを表示
            if (showConfirmMessage(panel, "Q00018", new Object[0])) {
                // 排他データ削除
                delHaita();
                clearTabControl();

                panel.btnDelete.setEnabled(false);
                panel.btnExcel.setEnabled(false);

                this.clearPrincipalHeader();
                this.clearSwapBHeader();
                this.clearSwapLHeader();

                this.panel.clearSwapMap();

                setWriteMode(true);
                setSwapUseMode(false);

                panel.ctrlFormerBorrowedMoneyNumber.setEditable(false);
                panel.ctrlFormerBorrowedMoneyNumber.setLabelEnabled(false);
                // The first tab is selected so that the next Enter acts on the principal header.
                panel.tbpnlBase.setSelectedIndex(0); //先頭のタブを選択
                panel.chkRollOver.setEnabled(false);            // ロールオーバーを無効化します

            }
        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 検索ダイアログ用
     */
    protected void clearFieldForDialog() {

        // Lighter reset used by the search dialog: the first tab is selected and tabs, headers and
        // swap map are cleared. There is no confirmation, no lock release and no change to write
        // mode or buttons.
        panel.tbpnlBase.selectFirstTab();
        clearTabControl();

        this.clearPrincipalHeader();
        this.clearSwapBHeader();
        this.clearSwapLHeader();

        this.panel.clearSwapMap();

    }

    /**
     * エクセルへのエクスポート
     */
    protected void exportToExcel() {

        // After confirmation, asks the server with flag "checkExcel" whether data exists for the
        // borrowing number. A true result starts the download with flag "excel"; false shows
        // W00100. Any exception, including a result that is not a Boolean, ends in errorHandler.
        if (!showConfirmMessage(panel, "Q00011", new Object[0])) { // 処理を実行してもよろしいですか？
            return;
        }

        try {
            // ダウンロード条件確認の為、サーバ呼び出し
            addSendValues("flag", "checkExcel");
            addSendValues("loanNum", panel.ctrlBorrowingNo.getValue());
            if (!request("LM0010LoanPayableRegServlet")) {
                errorHandler(panel);
            }

            // 結果取得
            boolean result = (Boolean) getResultObject();

            if (result) {

                // ダウンロード条件設定
                Map sendValues = new HashMap();
                sendValues.put("flag", "excel");
                sendValues.put("loanNum", panel.ctrlBorrowingNo.getValue());

                download(panel, "LM0010LoanPayableRegServlet", sendValues);// ダウンロード実行

            } else {
                showMessage(panel, "W00100", new Object[0]);// ダウンロードデータがありません
            }

        } catch (Exception ex) {
            errorHandler(panel, ex);
        }
    }

    /**
     * 更新検索ダイアログ表示
     */
    public void updateDialog() {

        // Opens the search dialog on this panel with the program code. updateDialog and copyDialog
        // differ only in the second constructor argument, 2 here and 3 there.
        LM0010LoanPayableRegSearchDialogCtrl dialog = new LM0010LoanPayableRegSearchDialogCtrl(panel.getParentFrame(),
            2, panel, getProgramCode());
        dialog.show();
    }

    /**
     * コピー検索ダイアログ表示
     */
    public void copyDialog() {

        LM0010LoanPayableRegSearchDialogCtrl dialog = new LM0010LoanPayableRegSearchDialogCtrl(panel.getParentFrame(),
            3, panel, getProgramCode());
        dialog.show();
    }

    /**
     * 編集タブのデータを累積計上するかどうかを確認する
     *
     * @param selectedIndex タブのindex:2:利息スワップの為、C02891を表示
     * @return true:累積計上
     */
    public boolean confilmData(int selectedIndex) {

        String tab = "";

        // Maps tab 0, 2 or 4 to the word ID of its name for the confirmation message; any other
        // index passes an empty name. Returns the user's answer.
        switch (selectedIndex) {
            // 返済スケジュールの場合
            case 0:
                tab = "C00093";
                break;
            // 利息スワップの場合
            case 2:
                tab = "C02891";
                break;
            // 元本スワップの場合
            case 4:
                tab = "C02892";
                break;
            default:
                break;
        }

        // 既に追加または編集したデータを累積計上しますか？
        if (showConfirmMessage(panel, "Q00004", new Object[] { tab })) {
            return true;
        }

        return false;

    }

    /**
     * シミュレーション根拠
     *
     * @param simulationKbn 1:表示
     */
    protected void setSimulation(int simulationKbn) {

        // Ticks the simulation box for 1, clears it for 0, and leaves it unchanged for any other
        // value. getSimulation returns 1 when ticked and 0 otherwise.
        if (simulationKbn == 0) {
            panel.chkSimulation.setSelected(false);
        } else if (simulationKbn == 1) {
            panel.chkSimulation.setSelected(true);
        }
    }

    /**
     * シミュレーション根拠:getter
     * 
     * @return simulationKbn
     */
    protected int getSimulation() {

        int simulationKbn = 0;

        if (panel.chkSimulation.isSelected()) {
            simulationKbn = 1;
        }

        return simulationKbn;
    }

    /**
     * ロールオーバーを登録
     * @param rollKbn
     */
    protected void setRollOver(int rollKbn){

        // Same 0/1 mapping for rollover. getRollOver returns 1 only when the box is ticked, and
        // only then do the header readers copy the former number.
        if(rollKbn == 0){
            panel.chkRollOver.setSelected(false);
        }else if(rollKbn == 1){
            panel.chkRollOver.setSelected(true);
        }
    }

    /**
     * ロールオーバー の取得
     * 
     * @return rollKbn
     */
    protected int getRollOver(){

        int rollKbn = 0;
        if (panel.chkRollOver.isSelected()) {
            rollKbn = 1;
        }

        return rollKbn;
    }

    /**
     * スワップ区分ラジオボタン設定
     *
     * @param swapKbn 1：使用する
     */
    protected void setSwapKbn(int swapKbn) {

        // 0 selects the unused radio and 1 the used one. getSwapKbn returns 1 only when used is
        // selected, and that value is what opens the swap tabs in doSubmit and locks the radios in
        // updateLoanInfo.
        if (swapKbn == 0) {
            panel.rdoUnUsed.setSelected(true);
        } else if (swapKbn == 1) {
            panel.rdoUsed.setSelected(true);
        }

    }

    /**
     * スワップ区分ラジオボタン取得
     * 
     * @return swapKbn 1：使用する
     */
    protected int getSwapKbn() {

        int swapKbn = 0;
        if (panel.rdoUsed.isSelected()) {
            swapKbn = 1;
        }

        return swapKbn;

    }

    /**
     * 銀行休業日区分
     *
     * @param holidayKbn 1:NextDay
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setBankHolidayKbn(int holidayKbn, int swap) {

        // Each set/get pair below takes code 1 for the principal header, 2 for swap borrowing and
        // 3 for swap lending. Holiday code 0 selects day-before and 1 selects next-day; other
        // values change nothing. The getter returns 0 only when day-before is selected, so 1 is
        // the default.
        switch (swap) {
            case 1:
                if (holidayKbn == 0) {
                    panel.rdoDayBefore.setSelected(true);
                } else if (holidayKbn == 1) {
                    panel.rdoNextDay.setSelected(true);
                }
                break;
            case 2:
                if (holidayKbn == 0) {
                    panel.rdoSwapBorrowedMoneyDayBefore.setSelected(true);
                } else if (holidayKbn == 1) {
                    panel.rdoSwapBorrowedMoneyNextDay.setSelected(true);
                }
                break;
            case 3:
                if (holidayKbn == 0) {
                    panel.rdoSwapLoanDayBefore.setSelected(true);
                } else if (holidayKbn == 1) {
                    panel.rdoSwapLoanNextDay.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 銀行休業日区分
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return holiday 1:NextDay
     */
    protected int getBankHolidayKbn(int swap) {

        int holiday = 1;
        switch (swap) {
            case 1:
                if (panel.rdoDayBefore.isSelected()) {
                    holiday = 0;
                }
                break;
            case 2:
                if (panel.rdoSwapBorrowedMoneyDayBefore.isSelected()) {
                    holiday = 0;
                }
                break;
            case 3:
                if (panel.rdoSwapLoanDayBefore.isSelected()) {
                    holiday = 0;
                }
                break;
            default:
                break;
        }

        return holiday;
    }

    /**
     * バルーン設定
     *
     * @param blKbn 1:True
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setBalloonKbn(int blKbn, int swap) {

        // Balloon code 0 clears the box and 1 ticks it; other values change nothing. The getter
        // returns 1 only when the box is ticked.
        switch (swap) {
            case 1:
                if (blKbn == 0) {
                    panel.chkBalloon.setSelected(false);
                } else if (blKbn == 1) {
                    panel.chkBalloon.setSelected(true);
                }
                break;
            case 2:
                if (blKbn == 0) {
                    panel.chkSwapBorrowedMoneyBalloon.setSelected(false);
                } else if (blKbn == 1) {
                    panel.chkSwapBorrowedMoneyBalloon.setSelected(true);
                }
                break;
            case 3:
                if (blKbn == 0) {
                    panel.chkSwapLoanBalloon.setSelected(false);
                } else if (blKbn == 1) {
                    panel.chkSwapLoanBalloon.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * バルーン設定
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return balloonKbn 1:True
     */
    protected int getBalloonKbn(int swap) {

        int ball = 0;
        switch (swap) {
            case 1:
                if (panel.chkBalloon.isSelected()) {
                    ball = 1;
                }
                break;
            case 2:
                if (panel.chkSwapBorrowedMoneyBalloon.isSelected()) {
                    ball = 1;
                }
                break;
            case 3:
                if (panel.chkSwapLoanBalloon.isSelected()) {
                    ball = 1;
                }
                break;
            default:
                break;
        }

        return ball;
    }

    /**
     * 担保処理方法:true→包括根担保 false→根担保なし
     *
     * @param blKbn 1:True
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setSecurityKbn(int blKbn, int swap) {

        // Security code follows the same 0/1 mapping as balloon, on the security box of the chosen
        // header.
        switch (swap) {
            case 1:
                if (blKbn == 0) {
                    panel.chkSecurity.setSelected(false);
                } else if (blKbn == 1) {
                    panel.chkSecurity.setSelected(true);
                }
                break;
            case 2:
                if (blKbn == 0) {
                    panel.chkSwapBorrowedMoneySecurity.setSelected(false);
                } else if (blKbn == 1) {
                    panel.chkSwapBorrowedMoneySecurity.setSelected(true);
                }
                break;
            case 3:
                if (blKbn == 0) {
                    panel.chkSwapLoanSecurity.setSelected(false);
                } else if (blKbn == 1) {
                    panel.chkSwapLoanSecurity.setSelected(true);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 担保処理方法:true→包括根担保 false→根担保なし
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return secKbn 1:True
     */
    protected int getSecurityKbn(int swap) {

        int sec = 0;

        switch (swap) {
            case 1:
                if (panel.chkSecurity.isSelected()) {
                    sec = 1;
                }
                break;
            case 2:
                if (panel.chkSwapBorrowedMoneySecurity.isSelected()) {
                    sec = 1;
                }
                break;
            case 3:
                if (panel.chkSwapLoanSecurity.isSelected()) {
                    sec = 1;
                }
                break;
            default:
                break;
        }

        return sec;
    }

    /**
     * 初回入金区分
     *
     * @param kbn 1:payLater
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setInterestKbn(int kbn, int swap) {

        // Code 0 selects pay-first and 1 selects pay-later. The getter returns 0 only for
        // pay-first and 1 otherwise.
        switch (swap) {
            case 1:
                if (kbn == 0) {
                    panel.rdoPayFirst.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoPayLater.setSelected(true);
                }
                break;
            case 2:
                if (kbn == 0) {
                    panel.rdoSwapBorrowedMoneyPayFirst.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapBorrowedMoneyPayLater.setSelected(true);
                }
                break;
            case 3:
                if (kbn == 0) {
                    panel.rdoSwapLoanPayFirst.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapLoanPayLater.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初回入金区分
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return interest 1:payLater
     */
    protected int getInterestKbn(int swap) {

        int interest = 1;
        switch (swap) {
            case 1:
                if (panel.rdoPayFirst.isSelected()) {
                    interest = 0;
                }
                break;
            case 2:
                if (panel.rdoSwapBorrowedMoneyPayFirst.isSelected()) {
                    interest = 0;
                }
                break;
            case 3:
                if (panel.rdoSwapLoanPayFirst.isSelected()) {
                    interest = 0;
                }
                break;
            default:
                break;
        }

        return interest;
    }

    /**
     * 利息計算区分
     *
     * @param kbn 0:bothEnds 1:oneEnd 2:one Start
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setInterestCalKbn(int kbn, int swap) {

        // Code 0 selects both-ends and 1 selects one-end; any other value, not only 2, selects
        // one-start. The getter returns 1 or 2 for those two radios and 0 otherwise.
        switch (swap) {
            case 1:
                if (kbn == 0) {
                    panel.rdoBothEnds.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoOneEnd.setSelected(true);
                } else {
                    panel.rdoOneStart.setSelected(true);
                }
                break;
            case 2:
                if (kbn == 0) {
                    panel.rdoSwapBorrowedMoneyBothEnds.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapBorrowedMoneyOneEnd.setSelected(true);
                } else {
                    panel.rdoSwapBorrowedMoneyOneStart.setSelected(true);
                }
                break;
            case 3:
                if (kbn == 0) {
                    panel.rdoSwapLoanBothEnds.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapLoanOneEnd.setSelected(true);
                } else {
                    panel.rdoSwapLoanOneStart.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 利息計算区分
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return cal 0:bothEnds 1:oneEnd 2:one Start
     */
    protected int getInterestCalKbn(int swap) {

        int cal = 0;
        switch (swap) {
            case 1:
                if (panel.rdoOneEnd.isSelected()) {
                    cal = 1;
                } else if (panel.rdoOneStart.isSelected()) {
                    cal = 2;
                }
                break;
            case 2:
                if (panel.rdoSwapBorrowedMoneyOneEnd.isSelected()) {
                    cal = 1;
                } else if (panel.rdoSwapBorrowedMoneyOneStart.isSelected()) {
                    cal = 2;
                }
                break;
            case 3:
                if (panel.rdoSwapLoanOneEnd.isSelected()) {
                    cal = 1;
                } else if (panel.rdoSwapLoanOneStart.isSelected()) {
                    cal = 2;
                }
                break;
            default:
                break;
        }

        return cal;
    }

    /**
     * 利息計算基準区分
     *
     * @param kbn 1:365,2:360
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setYearsKbn(int kbn, int swap) {

        // Code 1 selects the 365 radio and 2 selects the 360 radio. The getter returns 1 only for
        // 365 and 2 otherwise.
        switch (swap) {
            case 1:
                if (kbn == 1) {
                    panel.rdo365.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdo360.setSelected(true);
                }
                break;
            case 2:
                if (kbn == 1) {
                    panel.rdoSwapBorrowedMoney365.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapBorrowedMoney360.setSelected(true);
                }
                break;
            case 3:
                if (kbn == 1) {
                    panel.rdoSwapLoan365.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapLoan360.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 利息計算基準区分
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return year 1:365,2:360
     */
    protected int getYearsKbn(int swap) {

        int year = 2;
        switch (swap) {
            case 1:
                if (panel.rdo365.isSelected()) {
                    year = 1;
                }
                break;
            case 2:
                if (panel.rdoSwapBorrowedMoney365.isSelected()) {
                    year = 1;
                }
                break;
            case 3:
                if (panel.rdoSwapLoan365.isSelected()) {
                    year = 1;
                }
                break;
            default:
                break;
        }

        return year;
    }

    /**
     * 端数処理区分
     *
     * @param kbn 0:rounddown 1:roundUp 2:halfAdjust
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setFractionKbn(int kbn, int swap) {

        // Codes 0, 1 and 2 select round-down, round-up and half-adjust. The getter returns 1 or 2
        // for the last two and 0 otherwise.
        switch (swap) {
            case 1:
                if (kbn == 0) {
                    panel.rdoRoundDown.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoRoundUp.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoHalfAdjust.setSelected(true);
                }
                break;
            case 2:
                if (kbn == 0) {
                    panel.rdoSwapBorrowedMoneyRoundDown.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapBorrowedMoneyRoundUp.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapBorrowedMoneyHalfAdjust.setSelected(true);
                }
                break;
            case 3:
                if (kbn == 0) {
                    panel.rdoSwapLoanRoundDown.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapLoanRoundUp.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapLoanHalfAdjust.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 端数処理区分
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return fraction 0:rounddown 1:roundUp 2:halfAdjust
     */
    protected int getFractionKbn(int swap) {

        int fraction = 0;
        switch (swap) {
            case 1:
                if (panel.rdoRoundUp.isSelected()) {
                    fraction = 1;
                } else if (panel.rdoHalfAdjust.isSelected()) {
                    fraction = 2;
                }
                break;
            case 2:
                if (panel.rdoSwapBorrowedMoneyRoundUp.isSelected()) {
                    fraction = 1;
                } else if (panel.rdoSwapBorrowedMoneyHalfAdjust.isSelected()) {
                    fraction = 2;
                }
                break;
            case 3:
                if (panel.rdoSwapLoanRoundUp.isSelected()) {
                    fraction = 1;
                } else if (panel.rdoSwapLoanHalfAdjust.isSelected()) {
                    fraction = 2;
                }
                break;
            default:
                break;
        }

        return fraction;
    }

    /**
     * 金利条件
     *
     * @param kbn 0:固定 1:変動 2:利率選択
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setRateCondition(int kbn, int swap) {

        // Codes 0, 1 and 2 select fixation, change and interest-rate choice. The getter returns 0
        // or 2 for the first and last and 1 otherwise.
        switch (swap) {
            case 1:
                if (kbn == 0) {
                    panel.rdoFixation.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoChange.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoInterestRateChoice.setSelected(true);
                }
                break;
            case 2:
                if (kbn == 0) {
                    panel.rdoSwapBorrowedMoneyFixation.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapBorrowedMoneyChange.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapBorrowedMoneyInterestRateChoice.setSelected(true);
                }
                break;
            case 3:
                if (kbn == 0) {
                    panel.rdoSwapLoanFixation.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapLoanChange.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapLoanInterestRateChoice.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 金利条件
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return rate 0:固定 1:変動 2:利率選択
     */
    protected int getRateCondition(int swap) {

        int rate = 1;
        switch (swap) {
            case 1:
                if (panel.rdoFixation.isSelected()) {
                    rate = 0;
                } else if (panel.rdoInterestRateChoice.isSelected()) {
                    rate = 2;
                }
                break;
            case 2:
                if (panel.rdoSwapBorrowedMoneyFixation.isSelected()) {
                    rate = 0;
                } else if (panel.rdoSwapBorrowedMoneyInterestRateChoice.isSelected()) {
                    rate = 2;
                }
                break;
            case 3:
                if (panel.rdoSwapLoanFixation.isSelected()) {
                    rate = 0;
                } else if (panel.rdoSwapLoanInterestRateChoice.isSelected()) {
                    rate = 2;
                }
                break;
            default:
                break;
        }

        return rate;
    }

    /**
     * 元金のパターン
     * 
     * @param kbn 1:capitalequality 2:expiration 3:principal and interest equality 4:etc
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setPrincipalKbn(int kbn, int swap) {

        // Codes 1 to 4 select capital equality, expiration, principal-and-interest equality and
        // other. Selecting a radio reaches the change listeners registered in initEvent, so
        // loading a header through this method also applies setPrincipalLock for the loaded
        // method.
        switch (swap) {
            case 1:
                if (kbn == 1) {
                    panel.rdoCapitalEquality.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoExpiration.setSelected(true);
                } else if (kbn == 3) {
                    panel.rdoPrincipalAndInterestEquality.setSelected(true);
                } else if (kbn == 4) {
                    panel.rdoEtc.setSelected(true);
                }
                break;
            case 2:
                if (kbn == 1) {
                    panel.rdoSwapBorrowedMoneyCapitalEquality.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapBorrowedMoneyExpiration.setSelected(true);
                } else if (kbn == 3) {
                    panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.setSelected(true);
                } else if (kbn == 4) {
                    panel.rdoSwapBorrowedMoneyEtc.setSelected(true);
                }
                break;
            case 3:
                if (kbn == 1) {
                    panel.rdoSwapLoanCapitalEquality.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapLoanExpiration.setSelected(true);
                } else if (kbn == 3) {
                    panel.rdoSwapLoanPrincipalAndInterestEquality.setSelected(true);
                } else if (kbn == 4) {
                    panel.rdoSwapLoanEtc.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

	/**
	 * ラジオボタンから区分設定
	 *
	 * @param swap 画面タイプ
	 * @return 区分
	 */
	protected int getPrincipalKbn(int swap) {

		// 初期値
		int principal = 1;

		// Returns 2, 3 or 4 for expiration, principal-and-interest equality and other, and 1
		// otherwise, including for an unknown tab code. checkPanel and the header readers branch
		// on 2 and 3.
		switch (swap) {
			// 新規
			case 1:
				if (panel.rdoExpiration.isSelected()) {
					// 満期一括返済：満期
					principal = 2;
				} else if (panel.rdoPrincipalAndInterestEquality.isSelected()) {
					// 元利均等
					principal = 3;
				} else if (panel.rdoEtc.isSelected()) {
					// その他
					principal = 4;
				}
				break;
			// 借入金
			case 2:
				if (panel.rdoSwapBorrowedMoneyExpiration.isSelected()) {
					// 満期一括返済：満期
					principal = 2;
				} else if (panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.isSelected()) {
					// 元利均等
					principal = 3;
				}else if (panel.rdoSwapBorrowedMoneyEtc.isSelected()) {
					// その他
					principal = 4;
				}
				break;
			// 貸付金
			case 3:
				if (panel.rdoSwapLoanExpiration.isSelected()) {
					// 満期一括返済：満期
					principal = 2;
				} else if (panel.rdoSwapLoanPrincipalAndInterestEquality.isSelected()) {
					// 元利均等
					principal = 3;
				}else if (panel.rdoSwapLoanEtc.isSelected()) {
					// その他
					principal = 4;
				}
				break;
		}
		return principal;
	}

	/**
	 * 区分によりLOCKをかける。
	 *
	 * @param scrKbn 画面タイプ
	 * @param btnKbn 区分
	 */
	protected void setPrincipalLock(int scrKbn, int btnKbn) {

		// Opens and fills header fields for a repayment method on tab 0, 2 or 4. Expiration (2)
		// locks the return unit, sets the cycle to 1, zeroes and locks the three refunds, and
		// clears and locks the return start. Principal-and-interest equality (3) copies the return
		// unit, cycle and period into the interest fields, locks them and zeroes the refunds.
		// Codes 1 and 4 open every field.
		switch (scrKbn) {
		case 0:
			if (2 == btnKbn) {
				panel.ctrlReturnUnitDivision.setEnabled(false);
				panel.ctrlReturnCycle.setEditable(false);
				panel.ctrlReturnCycle.setNumberValue(1);

				panel.ctrlNo1Refundment.setEditable(false);
				panel.ctrlAfter2TimesRefundment.setEditable(false);
				panel.ctrlLastInningRefundment.setEditable(false);
				panel.ctrlNo1Refundment.setNumberValue(0);
				panel.ctrlAfter2TimesRefundment.setNumberValue(0);
				panel.ctrlLastInningRefundment.setNumberValue(0);

				panel.ctrlInterestUnitDivision.setEnabled(true);
				panel.ctrlInterestCycle.setEditable(true);
				panel.dtInterestPeriodBegin.setEditable(true);
				panel.dtInterestPeriodEnd.setEditable(true);

				panel.dtReturnPeriodBegin.setEditable(false);
				panel.dtReturnPeriodBegin.setValue((Date) null);

			// 元利均等の場合、利払周期単位区分・利払周期・利払期間を元本返済側に合わせて無効化
			} else if (3 == btnKbn) {
				// The interest side is copied once, when the radio is selected, and later
				// return-side edits are not mirrored on screen. getPrincipalHeaderData applies the
				// return values again when it builds the header.
				setRepayInterestKbn(getRepayPrincipalKbn(1), 1);
				panel.ctrlInterestUnitDivision.setEnabled(false);
				panel.ctrlInterestCycle.setEditable(false);
				panel.ctrlInterestCycle.setNumberValue(panel.ctrlReturnCycle.getIntValue());

				panel.dtInterestPeriodBegin.setEditable(false);
				panel.dtInterestPeriodEnd.setEditable(false);
				panel.dtInterestPeriodBegin.setValue(panel.dtReturnPeriodBegin.getValue());
				panel.dtInterestPeriodEnd.setValue(panel.dtReturnPeriodEnd.getValue());

				panel.ctrlNo1Refundment.setEditable(false);
				panel.ctrlAfter2TimesRefundment.setEditable(false);
				panel.ctrlLastInningRefundment.setEditable(false);
				panel.ctrlNo1Refundment.setNumberValue(0);
				panel.ctrlAfter2TimesRefundment.setNumberValue(0);
				panel.ctrlLastInningRefundment.setNumberValue(0);

				panel.ctrlReturnUnitDivision.setEnabled(true);
				panel.ctrlReturnCycle.setEditable(true);
				panel.dtReturnPeriodBegin.setEditable(true);

			} else {
				// Opening fields does not restore values zeroed by an earlier lock, so the refunds
				// stay 0 until they are edited.
				panel.ctrlReturnUnitDivision.setEnabled(true);
				panel.ctrlReturnCycle.setEditable(true);
				panel.ctrlInterestUnitDivision.setEnabled(true);
				panel.ctrlInterestCycle.setEditable(true);
				panel.dtInterestPeriodBegin.setEditable(true);
				panel.dtInterestPeriodEnd.setEditable(true);
				panel.ctrlNo1Refundment.setEditable(true);
				panel.ctrlAfter2TimesRefundment.setEditable(true);
				panel.ctrlLastInningRefundment.setEditable(true);
				panel.dtReturnPeriodBegin.setEditable(true);
			}
			break;

		// 借入金用
		case 2:
			if (2 == btnKbn) {
				// The swap-borrowing tab gets the same three behaviours, applied to its own
				// fields.
				panel.ctrlSwapBorrowedMoneyReturnUnitDivision.setEnabled(false);
				panel.ctrlSwapBorrowedMoneyReturnCycle.setEditable(false);
				panel.ctrlSwapBorrowedMoneyReturnCycle.setNumberValue(1);

				panel.ctrlSwapBorrowedMoneyNo1Refundment.setEditable(false);
				panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setEditable(false);
				panel.ctrlSwapBorrowedMoneyLastInningRefundment.setEditable(false);
				panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(0);
				panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(0);
				panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(0);

				panel.ctrlSwapBorrowedMoneyInterestUnitDivision.setEnabled(true);
				panel.ctrlSwapBorrowedMoneyInterestCycle.setEditable(true);
				panel.dtSwapBorrowedMoneyInterestPeriodBegin.setEditable(true);
				panel.dtSwapBorrowedMoneyInterestPeriodEnd.setEditable(true);

				panel.dtSwapBorrowedMoneyReturnPeriodBegin.setEditable(false);
				panel.dtSwapBorrowedMoneyReturnPeriodBegin.setValue((Date) null);

			// 元利均等の場合、利払周期単位区分・利払周期・利払期間を元本返済側に合わせて無効化
			} else if (3 == btnKbn) {
				setRepayInterestKbn(getRepayPrincipalKbn(2), 2);
				panel.ctrlSwapBorrowedMoneyInterestUnitDivision.setEnabled(false);
				panel.ctrlSwapBorrowedMoneyInterestCycle.setEditable(false);
				panel.ctrlSwapBorrowedMoneyInterestCycle.setNumberValue(panel.ctrlSwapBorrowedMoneyReturnCycle.getIntValue());

				panel.ctrlSwapBorrowedMoneyNo1Refundment.setEditable(false);
				panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setEditable(false);
				panel.ctrlSwapBorrowedMoneyLastInningRefundment.setEditable(false);
				panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(0);
				panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(0);
				panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(0);

				panel.dtSwapBorrowedMoneyInterestPeriodBegin.setEditable(false);
				panel.dtSwapBorrowedMoneyInterestPeriodEnd.setEditable(false);
				panel.dtSwapBorrowedMoneyInterestPeriodBegin.setValue(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue());
				panel.dtSwapBorrowedMoneyInterestPeriodEnd.setValue(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue());

				panel.ctrlSwapBorrowedMoneyReturnUnitDivision.setEnabled(true);
				panel.ctrlSwapBorrowedMoneyReturnCycle.setEditable(true);
				panel.dtSwapBorrowedMoneyReturnPeriodBegin.setEditable(true);

			} else {
				panel.ctrlSwapBorrowedMoneyInterestUnitDivision.setEnabled(true);
				panel.ctrlSwapBorrowedMoneyInterestCycle.setEditable(true);
				panel.ctrlSwapBorrowedMoneyNo1Refundment.setEditable(true);
				panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setEditable(true);
				panel.ctrlSwapBorrowedMoneyLastInningRefundment.setEditable(true);
				panel.dtSwapBorrowedMoneyInterestPeriodBegin.setEditable(true);
				panel.dtSwapBorrowedMoneyInterestPeriodEnd.setEditable(true);

				panel.ctrlSwapBorrowedMoneyReturnUnitDivision.setEnabled(true);
				panel.ctrlSwapBorrowedMoneyReturnCycle.setEditable(true);
				panel.dtSwapBorrowedMoneyReturnPeriodBegin.setEditable(true);
			}
			break;

		// 貸付金用
		case 4:
			if (2 == btnKbn) {
				// The swap-lending tab gets the same three behaviours, applied to its own fields.
				panel.ctrlSwapLoanReturnUnitDivision.setEnabled(false);
				panel.ctrlSwapLoanReturnCycle.setEditable(false);
				panel.ctrlSwapLoanReturnCycle.setNumberValue(1);

				panel.ctrlSwapLoanNo1Refundment.setEditable(false);
				panel.ctrlSwapLoanAfter2TimesRefundment.setEditable(false);
				panel.ctrlSwapLoanLastInningRefundment.setEditable(false);
				panel.ctrlSwapLoanNo1Refundment.setNumberValue(0);
				panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(0);
				panel.ctrlSwapLoanLastInningRefundment.setNumberValue(0);

				panel.ctrlSwapLoanInterestUnitDivision.setEnabled(true);
				panel.ctrlSwapLoanInterestCycle.setEditable(true);
				panel.dtSwapLoanInterestPeriodBegin.setEditable(true);
				panel.dtSwapLoanInterestPeriodEnd.setEditable(true);

				panel.dtSwapLoanReturnPeriodBegin.setEditable(false);
				panel.dtSwapLoanReturnPeriodBegin.setValue((Date) null);

			// 元利均等の場合、利払周期単位区分・利払周期・利払期間を元本返済側に合わせて無効化
			} else if (3 == btnKbn) {
				setRepayInterestKbn(getRepayPrincipalKbn(3), 3);
				panel.ctrlSwapLoanInterestUnitDivision.setEnabled(false);
				panel.ctrlSwapLoanInterestCycle.setEditable(false);
				panel.ctrlSwapLoanInterestCycle.setNumberValue(panel.ctrlSwapLoanReturnCycle.getIntValue());

				panel.dtSwapLoanInterestPeriodBegin.setEditable(false);
				panel.dtSwapLoanInterestPeriodEnd.setEditable(false);
				panel.dtSwapLoanInterestPeriodBegin.setValue(panel.dtSwapLoanReturnPeriodBegin.getValue());
				panel.dtSwapLoanInterestPeriodEnd.setValue(panel.dtSwapLoanReturnPeriodEnd.getValue());

				panel.ctrlSwapLoanNo1Refundment.setEditable(false);
				panel.ctrlSwapLoanAfter2TimesRefundment.setEditable(false);
				panel.ctrlSwapLoanLastInningRefundment.setEditable(false);
				panel.ctrlSwapLoanNo1Refundment.setNumberValue(0);
				panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(0);
				panel.ctrlSwapLoanLastInningRefundment.setNumberValue(0);

				panel.ctrlSwapLoanReturnUnitDivision.setEnabled(true);
				panel.ctrlSwapLoanReturnCycle.setEditable(true);
				panel.dtSwapLoanReturnPeriodBegin.setEditable(true);

			} else {
				panel.ctrlSwapLoanReturnUnitDivision.setEnabled(true);
				panel.ctrlSwapLoanReturnCycle.setEditable(true);
				panel.ctrlSwapLoanInterestUnitDivision.setEnabled(true);
				panel.ctrlSwapLoanInterestCycle.setEditable(true);
				panel.dtSwapLoanInterestPeriodBegin.setEditable(true);
				panel.dtSwapLoanInterestPeriodEnd.setEditable(true);
				panel.ctrlSwapLoanNo1Refundment.setEditable(true);
				panel.ctrlSwapLoanAfter2TimesRefundment.setEditable(true);
				panel.ctrlSwapLoanLastInningRefundment.setEditable(true);
				panel.dtSwapLoanReturnPeriodBegin.setEditable(true);
			}
			break;
		}
	}

	/**
	 * 区分を元本返済のコンボボックスに設定
	 *
	 * @param kbn 区分
	 * @param scrKbn 画面タイプ
	 */
	protected void setRepayPrincipalKbn(int kbn, int scrKbn) {

		switch (scrKbn) {
			case 1:
				// Selects by index, which equals the value because initWord added items 0, 1 and 2
				// in order. Unknown tab codes do nothing.
				panel.ctrlReturnUnitDivision.getComboBox().setSelectedIndex(kbn);
				break;
			case 2:
				panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox().setSelectedIndex(kbn);
				break;
			case 3:
				panel.ctrlSwapLoanReturnUnitDivision.getComboBox().setSelectedIndex(kbn);
				break;
		}
	}

	/**
	 * 元本返済区分取得
	 *
	 * @param scrKbn 画面種別
	 * @return 返済区分
	 */
	protected int getRepayPrincipalKbn(int scrKbn) {
		// Returns the selected item's value as an Integer; tab codes other than 1 to 3 return 1.
		int repay = 1;
		switch (scrKbn) {
			case 1:
				repay = (Integer) panel.ctrlReturnUnitDivision.getComboBox().getSelectedItemValue();
				break;
			case 2:
				repay = (Integer) panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox().getSelectedItemValue();
				break;
			case 3:
				repay = (Integer) panel.ctrlSwapLoanReturnUnitDivision.getComboBox().getSelectedItemValue();
				break;
		}
		return repay;
	}

	/**
	 * 区分を利払のコンボボックスに設定
	 *
	 * @param kbn 区分
	 * @param scrKbn 画面タイプ
	 */
	protected void setRepayInterestKbn(int kbn, int scrKbn) {
		switch (scrKbn) {
			case 1: // 新規
				// The interest unit boxes follow the same rule: index equals value.
				panel.ctrlInterestUnitDivision.getComboBox().setSelectedIndex(kbn);
				break;
			case 2: // 借入金用
				panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox().setSelectedIndex(kbn);
				break;
			case 3: // 貸付金用
				panel.ctrlSwapLoanInterestUnitDivision.getComboBox().setSelectedIndex(kbn);
				break;
		}
	}

	/**
	 * 利払区分取得
	 *
	 * @param scrKbn 画面タイプ
	 * @return 区分
	 */
	protected int getRepayInterestKbn(int scrKbn) {
		// Returns the interest unit value of the selected item, or 1 for an unknown tab code.
		int interest = 1;

		switch (scrKbn) {
			case 1: // 新規
				interest = (Integer) panel.ctrlInterestUnitDivision.getComboBox().getSelectedItemValue();
				break;
			case 2: // 借入金用
				interest = (Integer) panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox().getSelectedItemValue();
				break;
			case 3: // 貸付金用
				interest = (Integer) panel.ctrlSwapLoanInterestUnitDivision.getComboBox().getSelectedItemValue();
				break;
		}
		return interest;
	}

	/**
	 * 数値をTransの標準フォーマット(引数：数値,小数点以下桁数)に変換
	 *
	 * @param bigDecimal 数値
	 * @param minority 小数点以下桁数
	 * @return String 変換後の文字列
	 */
	protected String formatNumber(BigDecimal bigDecimal, int minority) {
		
		// Returns an empty string for null; otherwise NumberFormatUtil's text with the given
		// number of decimals.
		BigDecimal checkCurrency = bigDecimal;

		if (bigDecimal == null) {
			return "";
		}

		return NumberFormatUtil.formatNumber(checkCurrency, minority);
	}

	/**
	 * 日付→Calendar
	 *
	 * @param date Date
	 * @return @see{java.util.Calendar}
	 */
	protected Calendar dateToCalendar(Date date) {

		// Wraps a Date in a Calendar with seconds, minutes, milliseconds and the HOUR field
		// cleared. subtractionDay uses it only for whole-day arithmetic.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.clear(Calendar.SECOND);
		cal.clear(Calendar.MINUTE);
		cal.clear(Calendar.MILLISECOND);
		cal.clear(Calendar.HOUR);

		return cal;
	}

	/**
	 * 小さいか
	 *
	 * @param x x
	 * @param y y
	 * @return 判断結果
	 */
	protected boolean isSmallerThen(BigDecimal x, BigDecimal y) {
		// Strict less-than: true only when x compares below y. Example: (31, 32) gives true and
		// (32, 32) gives false. A null argument throws NullPointerException.
		int result = x.compareTo(y);

		if (result == 1 || result == 0) {
			return false;

		} else {
			return true;
		}
	}

	/**
	 * 入力值が日付になっているチェック
	 *
	 * @param date 日付
	 * @return 入力值が日付になっているチェック
	 */
	public boolean isInputDate(String date) {
		// True when the text parses as a year-month-day date within the fixed lower and upper
		// bounds built with DateUtil.getDate. Text that does not parse gives false instead of an
		// exception.
		try {
			Date tmpDate = DateUtil.toYMDDate(date);
			// 1900/01/01より小さすぎないチェック
			if (!Util.isSmallerThenByYMD(DateUtil.getDate(1900, 1, 1), tmpDate)) {
				return false;
			}

			// 2099/12/31より大きすぎないチェック
			if (!Util.isSmallerThenByYMD(tmpDate, DateUtil.getDate(2099, 12, 31))) {
				return false;
			}
			return true;
		} catch (ParseException ex) {
			return false;
		}
	}

	/**
	 * 長短借入金区分再設定
	 *
	 * @param changeFlg 0:区分を1に設定 1:明細の期間から再設定
	 * @param scrKbn 画面区分
	 * @param entity @see{jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR}
	 * @return entity @see{jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR}
	 */
	protected LM_LOAN_HDR resetLongShortKbn(int changeFlg, int scrKbn, LM_LOAN_HDR entity) {
		// changeFlg 0 sets code 1. changeFlg 1 compares the last detail date with the first date
		// plus one year, using bank dates when the control master settles on the actual payment
		// date and scheduled dates otherwise. Earlier gives 1 and equal or later gives 2, and the
		// result is also kept in that table's field. An empty table gives 1 and leaves the fields
		// unchanged.
		try {
			if (changeFlg == 0) {
				entity.setLONG_SHORT_KBN(1);
			} else if (changeFlg == 1) {
				if (getTableDs(scrKbn).size() != 0) {
					Date startDate = null;
					Date endDate = null;
					// 明細の先頭・最終日付取得
					if (ctl.getSettlementBaseDateType() == SettlementBaseDateType.PAYMENT_ACTUAL_DATE) {
						startDate = getTableDs(scrKbn).get(0).getLMD_BNK_DATE();
						endDate = getTableDs(scrKbn).get(getTableDs(scrKbn).size() - 1).getLMD_BNK_DATE();
					} else {
						startDate = getTableDs(scrKbn).get(0).getLMD_SIHA_DATE();
						endDate = getTableDs(scrKbn).get(getTableDs(scrKbn).size() - 1).getLMD_SIHA_DATE();
					}
					// Example: a last date one day short of a year after the first gives 1. A last
					// date exactly one year after compares equal and gives 2.
					if (endDate.compareTo(DateUtil.addYear(startDate, 1)) == -1) {
						entity.setLONG_SHORT_KBN(1);
						switch (scrKbn) {
							case 1:
								longShortKbnOriginal = 1;
								break;
							case 3:
								longShortKbnSwapBorrowed = 1;
								break;
							case 5:
								longShortKbnSwapLoan = 1;
								break;
						}

					} else {
						entity.setLONG_SHORT_KBN(2);
						switch (scrKbn) {
							case 1:
								longShortKbnOriginal = 2;
								break;
							case 3:
								longShortKbnSwapBorrowed = 2;
								break;
							case 5:
								longShortKbnSwapLoan = 2;
								break;
						}
					}

				} else {
					entity.setLONG_SHORT_KBN(1);
				}
			}
		} catch (Exception e) {
			// On an exception the entity is returned with whatever code it already had.
			errorHandler(panel, e);

		}
		return entity;
	}

	/**
	 * The controller acts as its own exclusive-control handler.
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		return this;
	}

	/**
	 * Releasing the lock drops all lock records through delHaita; an IOException is rethrown as a
	 * TException.
	 */
	public void cancelExclude() throws TException {
		try {
			delHaita();
		} catch (IOException e) {
			throw new TException(e);
		}
	}

	/**
	 * Acquiring the lock takes no action here.
	 */
	public void exclude() {
	}

}
