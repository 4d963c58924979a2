/*
 * Drives the payment-interest detail list screen. start builds the panel, wires its buttons and
 * contract-type selector, and sets a default year-month. Both buttons run through process: it
 * validates the input, asks for confirmation, builds a PayIntsDtlGetterCondition from the panel,
 * requests bytes from the model class by method name, and hands them to TPrinter as an .xls or
 * .pdf whose name begins with a contract-type title. mainView is the shared state, and most
 * methods dereference it, so start must run first.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlGetterCondition;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlManager;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanManagementSelectMultiUnit;

/**
 * LM0070:支払利息明細表 コントローラー
 */
public class LM0070PayIntsDtlListPanelCtrl extends TController {

    /**
     * 処理区分
     */
    protected enum ProcessType {
        /** プレビュー */
        preview,
        /** Excel出力 */
        excel,
    }

    /** 画面 */
    protected LM0070PayIntsDtlListPanel mainView = null;

    /**
     * 起動
     */
    public void start() {
        // createMainView must come first because initMainView and the focus request both use
        // mainView; any Exception, including one thrown while building the panel, goes to
        // errorHandler instead of leaving start.
        try {
            createMainView();
            initMainView();
            mainView.setVisible(true);
            mainView.ctrlObjectYM.requestTextFocus();
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Returns null until start has created the panel.
     */
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 画面作成
     */
    protected void createMainView() {
        mainView = new LM0070PayIntsDtlListPanel(getCompany());
        // Listeners are attached right after construction, before initMainView and before the
        // panel becomes visible.
        addMainViewEvent();
    }

    /**
     * イベント追加
     */
    protected void addMainViewEvent() {

        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The default cursor is restored after the handler returns; process catches every
                // Exception itself, so a failed request does not leave the wait cursor showing.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnPreview_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnExcel_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.ctrlContractTypeSelector.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // Filtering to SELECTED ignores DESELECTED events, so one change of contract type
                // updates the selection unit once.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    changedContractType();
                }
            }
        });

    }

    /**
     * 画面初期化
     */
    protected void initMainView() {
        mainView.ctrlObjectYM.setFirstDateOfCurrentPeriod();
    }

    /**
     * プレビューボタン押下
     */
    protected void btnPreview_Click() {
        process(ProcessType.preview);
    }

    /**
     * Excel出力ボタン押下
     */
    protected void btnExcel_Click() {
        process(ProcessType.excel);
    }

    /**
     * 処理。<br>
     * 
     * @param type 処理区分
     */
    @SuppressWarnings("unchecked")
    protected void process(ProcessType type) {
        try {

            // Validation and the confirmation dialog can each end the flow early; isInputCorrect
            // has already shown its message and moved focus, so nothing more is shown here.
            if (!isInputCorrect()) {
                return;
            }

            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            PayIntsDtlGetterCondition condition = getCondition();
            String title = getContractTypeStrForTitle(condition.getContractType());

            // The Excel and preview paths differ only in the model method name and the file
            // extension; this branch returns so the report request below runs only for preview.
            if (ProcessType.excel == type) {
                // 照会
                byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

                // A null or zero-length result counts as no data: a message is shown and nothing
                // is previewed.
                if (data == null || data.length == 0) {
                    showMessage(mainView, "I00022");
                    return;
                }

                // 印刷
                TPrinter printer = new TPrinter();
                // The file name is the contract-type title, then the word for CLM0293, then the
                // extension.
                printer.preview(data, title + getWord("CLM0293") + ".xls");
                return;
            }

            // 照会
            byte[] data = (byte[]) request(getModelClass(), "getReport", condition);

            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            // 印刷
            TPrinter printer = new TPrinter();
            printer.preview(data, title + getWord("CLM0293") + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * データアクセスをするクラスを返す
     * 
     * @return クラス
     */
    protected Class getModelClass() {
        // process passes this class together with a method name to request, so overriding it
        // redirects both the Excel call and the report call.
        return PayIntsDtlManager.class;
    }

    /**
     * 入力チェック
     * 
     * @return true:OK
     */
    protected boolean isInputCorrect() {

        // X.年月
        if (mainView.ctrlObjectYM.isEmpty()) {
            // Checks run in order and stop at the first failure; each shows one message, moves
            // focus to the offending control and returns false.
            showMessage(mainView, "I00037", "C00606");
            mainView.ctrlObjectYM.requestFocus();
            return false;
        }

        // Y.選択項目
        int index;
        // (1)未入力
        if (!mainView.ctrlManagementSelectMultiUnit.isEnteredAtTheTop()) {
            showMessage(mainView, "I00180");
            // Unit 0 is the top selection row, which must be filled in.
            mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
            return false;
        }
        // (2)選択項目の重複
        index = mainView.ctrlManagementSelectMultiUnit.getSameManagementAngleIndex();
        // A non-negative index identifies the offending unit in ctrlManagementSelectMultiUnit; a
        // negative value means this check passed.
        if (index >= 0) {
            showMessage(mainView, "I00181");
            mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(index).cbo.requestFocus();
            return false;
        }
        // (3)数値入力項目の大小
        index = mainView.ctrlManagementSelectMultiUnit.isSmallerFrom();
        if (index >= 0) {
            String message = getWord(LoanManagementAngle.getName(
                mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(index).getManagementAngle(),
                getCompany()));
            // The item's display name fills both message placeholders, and focus then goes to the
            // From field of that unit's range.
            showMessage(mainView, "I00196", message, message);
            mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(index)
                .getReferenceRangeUnit()
                .getReferenceRange()
                .getFieldFrom()
                .requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 入力条件取得
     * 
     * @return 入力条件
     */
    protected PayIntsDtlGetterCondition getCondition() {
        // Sum and slip-issued inclusion are always true for both output types; the year-month,
        // selection conditions, key-currency choice and contract type come from the screen, and
        // the company comes from the controller.
        PayIntsDtlGetterCondition condition = new PayIntsDtlGetterCondition();

        // 会社
        condition.setCompany(getCompany());
        // 年月
        condition.setDate(mainView.ctrlObjectYM.getValue());
        // XX毎の条件
        condition.setManagementAngleSearchConditions(
            mainView.ctrlManagementSelectMultiUnit.getManagementAngleSearchConditions());
        // 合計
        condition.setSum(true);
        // 伝票発行済を含む
        condition.setIncludeSlipIssued(true);
        // 基軸通貨で出力
        condition.setOutputKeyCurrency(mainView.ctrlCurrencySelector.isKeyCurrencySelected());

        // 契約区分
        condition.setContractType(mainView.ctrlContractTypeSelector.getContractType());

        return condition;
    }

    protected String getContractTypeStrForTitle(ContractType contractType) {
        String returnStr = "";
        // Only ContractType.LOAN selects the CLM0088 word; every other value, null included, falls
        // through to CLM0388.
        if (contractType == ContractType.LOAN) {
            returnStr = getWord("CLM0088");
        } else {
            returnStr = getWord("CLM0388");
        }

        return returnStr;
    }

    protected void changedContractType() {
        TLoanManagementSelectMultiUnit ctrlManagementSelectMultiUnit = mainView.ctrlManagementSelectMultiUnit;
        // Pushes the selector's current contract type into the multi-selection unit; getCondition
        // later reads the contract type from the selector directly.
        ctrlManagementSelectMultiUnit.setContractType(mainView.ctrlContractTypeSelector.getContractType());
    }

}
