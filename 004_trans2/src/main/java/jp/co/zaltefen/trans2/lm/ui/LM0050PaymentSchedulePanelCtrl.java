/*
 * Controls the repayment-schedule output. It builds LM0050PaymentSchedulePanel, wires the preview
 * and Excel buttons to a shared process routine, and passes contract-type changes to the
 * management-angle selector. process validates the input, asks for confirmation and builds a
 * PaymentScheduleLedgerCondition from the screen. It then requests either "getExcel" or
 * "getReport" from PaymentScheduleLedgerManager and previews the returned bytes as an .xls or .pdf
 * file, showing a no-data message when nothing comes back. The report title joins fixed words with
 * a contract-type word chosen by getContractTypeStr.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerCondition;
import jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerManager;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanManagementSelectMultiUnit;

/**
 * 月返返済予定表コントローラ
 */
public class LM0050PaymentSchedulePanelCtrl extends LMController {
    
    /** メインビュー */
    protected LM0050PaymentSchedulePanel mainView = null;
    
    /** 打出し動作 */
    protected enum ProcessType {
        /**
         * Selects which server operation and output format process uses.
         */
        preview, excel
    }
    
    public void start() {
        // The view must exist before initmainView sets its dates, and focus goes to the from-date
        // only after the view is shown; any exception goes to errorHandler.
        try {
            // コントローラを初期化
            createmainView();
            
            // 画面の初期化
            initmainView();
            
            // 表示
            mainView.setVisible(true);
            
            // フォーカス
            mainView.ctrlPaymentDateRange.dateFrom.requestTextFocus();
            
        } catch (Exception e) {
            errorHandler(e);
        }
    }
    
    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }
    
    /**
     * メインパネル初期化
     */
    protected void createmainView() {
        mainView = new LM0050PaymentSchedulePanel();
        
        // イベント処理
        addmainViewEvent();
    }
    
    /**
     * イベント設定
     */
    protected void addmainViewEvent() {
        // 打出
        mainView.btnPreview.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                // The wait cursor covers the handler; process catches its own exceptions, so the
                // default cursor is restored afterwards.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPreview_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            
        });
        
        // Excel出力
        mainView.btnExcel.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            
        });

        // 契約区分
        mainView.ctrlContractTypeSelector.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // Only SELECTED events trigger the update; DESELECTED events are ignored.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    changedContractType();
                }
            }
        });
    }
    
    /**
     * 画面初期化
     */
    protected void initmainView() {
        // 入金予定日は当期初～当期終
        mainView.ctrlPaymentDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
        // The default payment-date range is the current period, from its first day to its last.
        mainView.ctrlPaymentDateRange.getDateTo().setLastDateOfCurrentPeriod();
    }
    
    /**
     * 打出ボタン押下時
     */
    protected void btnPreview_Click() {
        process(ProcessType.preview);
    }
    
    /**
     * Excel出力
     */
    protected void btnExcel_Click() {
        process(ProcessType.excel);
    }
    
    /**
     * 処理分岐
     * 
     * @param type
     */
    protected void process(ProcessType type) {
        // Checks and confirmation come first, so nothing is requested on invalid input or a
        // declined prompt.
        try {
            // 入力チェック
            if (!isInputCorrect()) {
                return;
            }
            
            // 確認メッセージを表示
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }
            
            PaymentScheduleLedgerCondition condition = getCondition();
            
            // 打出し動作は、Excel
            if (ProcessType.excel == type) {
                // データの有無を確認
                byte[] data = (byte[]) request(PaymentScheduleLedgerManager.class, "getExcel", new Object[] { condition });
                
                // Null or zero-length data is treated as no matching data: the no-data message is
                // shown and no file is opened.
                if (data == null || data.length == 0) {
                    showMessage(mainView, "I00022");
                    return;
                }
                
                // 打出し
                TPrinter printer = new TPrinter();
                
                // ファイル名設定（貸付・リースの名称は下で上書きされる）
                String fileName;
                switch (condition.getContractType()) {
                    // 貸付
                    case CREDIT:
                    // リース
                    case LEASE:
                        fileName = getWord("CLM0118") + ".xls";
                        break;
                    // 借入
                    case LOAN:
                    default:
                        break;
                }
                
                fileName = getWord("C02827") + ".xls";
                
                // 打出し処理
                printer.preview(data, fileName);
                // The return keeps the Excel path from going on to the PDF report request below.
                return;
            }
            
            // データ取得
            byte[] data = (byte[]) request(PaymentScheduleLedgerManager.class, "getReport", new Object[] { condition });
            
            // The same no-data rule applies to the report bytes.
            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }
            
            // 打出し
            TPrinter printer = new TPrinter();
            
            // タイトル設定
            String title = getWord("CLM0084") + getContractTypeStr(condition) + getWord("CLM0381");
            
            // The title is the CLM0084 word, the contract-type word and the CLM0381 word joined
            // together; for a LOAN contract the middle part is the CLM0088 word.
            printer.preview(data, title + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 表示用契約区分名称
     * 
     * @param condition
     * @return 表示用契約区分名称
     */
    protected String getContractTypeStr(PaymentScheduleLedgerCondition condition) {
        // 借入
        ContractType contractType = condition.getContractType();
        // Only LOAN gets CLM0088; every other value, including CREDIT, LEASE and a null contract
        // type, gets CLM0089.
        String returnStr = "";
        if (contractType == ContractType.LOAN) {
            returnStr = getWord("CLM0088");
        } else {
            // 貸付及びリースの場合
            returnStr = getWord("CLM0089");
        }
        return returnStr;
    }
    
    /**
     * 入力チェック
     * 
     * @return true:入力OK
     * @throws Exception
     */
    protected boolean isInputCorrect() throws Exception {
        // 入金予定日
        if (!mainView.ctrlPaymentDateRange.isSmallerFrom()) {
            // The from-date must compare smaller per isSmallerFrom; C01098 fills both placeholders
            // of the message, and focus returns to the from-date text.
            showMessage(mainView, "I00182", "C01098", "C01098");
            mainView.ctrlPaymentDateRange.dateFrom.requestTextFocus();
            return false;
        }
        
        // 管理区分
        if (!mainView.ctrlManagementSelectMultiUnit.isEnteredAtTheTop()) {
            // The first management row must be filled in; focus goes to its combo box at index 0.
            showMessage(mainView, "I00180");
            mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
            return false;
        }
        
        int errorIndex = mainView.ctrlManagementSelectMultiUnit.getSameManagementAngleIndex();
        
        // A non-negative index identifies the offending row and is used to focus its combo box; a
        // negative index means the check passed.
        if (errorIndex >= 0) {
            showMessage(mainView, "I00181");
            mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex).cbo.requestFocus();
            return false;
        }
        
        errorIndex = mainView.ctrlManagementSelectMultiUnit.isSmallerFrom();
        
        // Here the index comes from the per-row from/to check; that row's management-angle name,
        // resolved for the company, fills both placeholders, and focus goes to the row's
        // range-from field.
        if (errorIndex >= 0) {
            String message = getWord(LoanManagementAngle.getName(mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex)
                    .getManagementAngle(), getCompany()));
            showMessage(mainView, "I00196", message, message);
            mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex)
                    .getReferenceRangeUnit()
                    .getReferenceRange()
                    .getFieldFrom()
                    .requestTextFocus();
            return false;
        }
        
        return true;
    }
    
    /**
     * 画面条件を取得
     * 
     * @return 画面条件
     * @throws TException
     */
    protected PaymentScheduleLedgerCondition getCondition() throws TException {
        // A new condition is built on each run; besides the screen values, it carries the LM
        // control record looked up by company code.
        PaymentScheduleLedgerCondition condition = new PaymentScheduleLedgerCondition();
        condition.setCompany(getCompany());
        condition.setLmCtl(getLmControl(getCompanyCode()));
        condition.setPaymentDateFrom(mainView.ctrlPaymentDateRange.getValueFrom());
        condition.setPaymentDateTo(mainView.ctrlPaymentDateRange.getValueTo());
        condition.setLoanNo(mainView.ctrlLoanNo.getValue());
        // 管理区分の検索条件
        condition.setManagementAngleSearchConditions(mainView.ctrlManagementSelectMultiUnit.getManagementAngleSearchConditions());
        // シミュレーション
        condition.setSimulationDivision(mainView.ctrlSimulationDivision.getSimulationDivision());
        // 契約区分
        condition.setContractType(mainView.ctrlContractTypeSelector.getContractType());

        return condition;
    }

    /**
     * 契約区分を変更
     */
    protected void changedContractType() {
        TLoanManagementSelectMultiUnit ctrl = mainView.ctrlManagementSelectMultiUnit;
        // Passes the newly selected contract type to the management selector, so both controls
        // hold the same contract type.
        ctrl.setContractType(mainView.ctrlContractTypeSelector.getContractType());
    }
}
