/*
 * Drives the closing-entry screen. start builds LM0040ClosingPanel, wires its entry button,
 * presets the recording date and hides the settlement-stage control when the fiscal period's
 * maximum settlement stage is 0. Pressing the button runs doEntry, which validates the inputs and
 * asks for confirmation. It then packs the screen state into a ClosingEntryCondition and sends it
 * to the "entry" operation of the class returned by getManagerClass. Any returned bytes are
 * previewed as a PDF, and the controller also supplies a program-level exclusive-control method
 * built from the company, user and program codes.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.lm.model.close.ClosingEntryCondition;
import jp.co.zaltefen.trans2.lm.model.close.ClosingManager;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 決算仕訳・月次洗替
 */
public class LM0040ClosingPanelCtrl extends TController implements TExclusive {
    
    /** メインビュー */
    protected LM0040ClosingPanel mainView = null;
    
    public void start() {
        // Order matters: the view must exist before initMainView touches its controls, and focus
        // is requested only after the view is made visible; any exception on the way goes to
        // errorHandler.
        try {
            // コントローラを初期化
            createMainView();
            
            // 画面の初期化
            initMainView();
            
            // 表示
            mainView.setVisible(true);
            
            // フォーカス
            mainView.ctrlDate.requestTextFocus();
            
        } catch (Exception e) {
            errorHandler(e);
        }
    }
    
    public TPanelBusiness getPanel() {
        return mainView;
    }
    
    /**
     * メインパネル初期化
     */
    protected void createMainView() {
        // The view is created before events are attached, because addMainViewEvent dereferences
        // mainView's entry button.
        mainView = new LM0040ClosingPanel();
        
        addMainViewEvent();
    }
    
    /**
     * イベント設定
     */
    protected void addMainViewEvent() {
        mainView.btnEntry.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                // The wait cursor covers the whole doEntry run; doEntry catches its own
                // exceptions, so control returns here and the default cursor is restored.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doEntry();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            
        });
    }
    
    /**
     * 画面の初期化
     */
    protected void initMainView() {
        // 計上日は当期の最終年月日
        mainView.ctrlDate.setLastDateOfCurrentPeriodOfSettlement();
        // When the fiscal period's maximum settlement stage is 0, the stage control is hidden;
        // getCondition applies the same test and sends stage 0 instead of reading the hidden
        // control.
        if (getCompany().getFiscalPeriod().getMaxSettlementStage() == 0) {
            mainView.ctrlCloseEntry.setVisible(false);
        }
    }
    
    /**
     * Managerクラスを取得する
     * 
     * @return Managerクラス
     */
    protected Class getManagerClass() {
        // doEntry calls request against whatever class this returns, so a subclass can override it
        // to route the same screen to a different manager.
        return ClosingManager.class;
    }
    
    /**
     * 実行
     */
    protected void doEntry() {
        
        // Steps run in a fixed order: validation, confirmation, condition building, the server
        // call, an optional preview and the completion message; a failed check or a declined
        // confirmation returns before anything is sent.
        try {
            // 入力チェック
            if (!isInputCorrect()) {
                return;
            }
            
            // 確認メッセージ表示
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }
            
            ClosingEntryCondition condition = getCondition();
            
            // 実行
            byte[] data = (byte[]) request(getManagerClass(), "entry", new Object[] { condition });
            
            // With printing selected, a null or empty result counts as no data: the no-data
            // message is shown and the completion message is skipped.
            if (condition.isPrint()) {
                if (data == null || data.length == 0) {
                    showMessage("I00022");
                    return;
                }
            }
            
            // プレビュー
            if (data != null && data.length != 0) {
                // The preview runs whenever bytes come back, even if printing was not selected;
                // the file name is the word for C02821 plus ".pdf".
                TPrinter printer = new TPrinter();
                printer.preview(data, getWord("C02821") + ".pdf");
            }
            
            // 仕訳生成完了
            showMessage("I00013");
            
        } catch (Exception e) {
            // Failures from the checks, the server request or the preview are reported here
            // instead of propagating to the button listener.
            errorHandler(e);
        }
    }
    
    /**
     * 検索条件 を返す
     * 
     * @return 検索条件
     */
    protected ClosingEntryCondition getCondition() {
        // A new condition is built on each run from the current screen state; for example, with a
        // maximum stage of 3 and stage 2 selected it sends 2, and with a maximum of 0 it sends 0.
        ClosingEntryCondition condition = new ClosingEntryCondition();
        
        condition.setCompany(getCompany());
        condition.setDate(mainView.ctrlDate.getLastDate());
        if (getCompany().getFiscalPeriod().getMaxSettlementStage() == 0) {
            condition.setStage(0);
        } else {
            condition.setStage(mainView.ctrlCloseEntry.getStage());
        }
        condition.setLongShortEntry(mainView.chkLongShort.isSelected());
        condition.setInterestEntry(mainView.chkPaymentInterest.isSelected());
        condition.setPrint(mainView.chkPrint.isSelected());
        condition.setEntry(mainView.chkEntrySlip.isSelected());
        
        return condition;
    }
    
    /**
     * 入力チェック
     * 
     * @return 入力OKの時、true
     * @throws Exception
     */
    protected boolean isInputCorrect() throws Exception {
        // 計上日範囲チェック
        if (mainView.ctrlDate.isPriorOver()) {
            // Each failing check shows one message, moves focus to the offending control and
            // returns false, so only the first problem found is reported.
            showMessage("I00194");
            mainView.ctrlDate.requestFocus();
            return false;
        }
        
        // 計上日がクローズ範囲内にあるかチェック→月次、決算共用
        if (mainView.ctrlDate.isClosed(mainView.ctrlCloseEntry.getStage())) {
            showMessage("I00161");
            mainView.ctrlDate.requestFocus();
            return false;
        }
        
        // 決算フラグが立っていて、決算修正がクローズされている場合はNG
        if (mainView.ctrlCloseEntry.isSelected() && mainView.ctrlDate.isClosed(mainView.ctrlCloseEntry.getStage())) {
            // The stage selection is reset before focus moves to its checkbox.
            showMessage("I00132");
            mainView.ctrlCloseEntry.resetStage();
            mainView.ctrlCloseEntry.chk.requestFocus();
            return false;
        }
        
        // 決算フラグが立っていて、計上日が決算期の最終日で無いならNG
        if (mainView.ctrlCloseEntry.isSelected() && (!mainView.ctrlDate.isSettlementDate())) {
            showMessage("I00337");
            mainView.ctrlDate.requestFocus();
            return false;
        }
        
        // 決算訂正回数指定時は
        if (mainView.ctrlCloseEntry.num.isEditable()) {
            // The stage number is checked only while its field is editable: it must be present and
            // lie in 1..maxNum, so with maxNum 3, entering 0 or 4 fails and 1 to 3 pass.
            if (mainView.ctrlCloseEntry.num.isEmpty()) {
                showMessage("I00037", "C00718");
                mainView.ctrlCloseEntry.num.requestFocus();
                return false;
            }
            
            int num = mainView.ctrlCloseEntry.num.getInt();
            int maxNum = getCompany().getFiscalPeriod().getMaxSettlementStage();
            
            if (num <= 0 || maxNum < num) {
                showMessage("I00247", "C00718", 1, maxNum);
                mainView.ctrlCloseEntry.num.requestFocus();
                return false;
            }
        }
        
        // なんの設定もしていないのはNG
        if (!mainView.chkLongShort.isSelected() && !mainView.chkPaymentInterest.isSelected()) {
            // At least one of the two entry types, long/short or payment interest, must be
            // selected.
            showMessage("I00041", "C02830");
            mainView.chkLongShort.requestFocus();
            return false;
        }
        
        // なんの設定もしていないのはNG
        if (!mainView.chkPrint.isSelected() && !mainView.chkEntrySlip.isSelected()) {
            // At least one output must be selected: printing or slip entry.
            showMessage("I00041", "C02829");
            mainView.chkPrint.requestFocus();
            return false;
        }
        
        return true;
    }
    
    /**
     * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
     */
    public TExclusiveControlMethod getExclusiveControlMethod() {
        // The lock is scoped to the company, user and program codes held by this controller.
        return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
    }
}
