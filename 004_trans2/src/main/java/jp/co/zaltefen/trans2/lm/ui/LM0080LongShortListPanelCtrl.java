/*
 * Drives the long/short balance list screen. start builds the panel, wires its buttons and
 * contract-type selector, and sets a default year-month. Both buttons run through process: it
 * validates, asks for confirmation, builds a LongShortGetterCondition and previews the returned
 * bytes as .xls or .pdf. From one year-month input the condition derives a base date and a
 * twelve-month window after it. mainView is shared by most methods, so start must run before any
 * of them.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortGetterCondition;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortManager;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanManagementSelectMultiUnit;

/**
 * LM0080:長短区分別残高一覧 コントローラー
 */
public class LM0080LongShortListPanelCtrl extends TController {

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
    protected LM0080LongShortListPanel mainView = null;

    /**
     * 起動
     */
    public void start() {
        // The panel must exist before initMainView and the focus request touch it; any Exception
        // from these steps goes to errorHandler.
        try {
            createMainView();
            initMainView();
            mainView.setVisible(true);
            mainView.ctrlObjectYM.requestTextFocus();
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 画面作成
     */
    protected void createMainView() {
        mainView = new LM0080LongShortListPanel(getCompany());
        addMainViewEvent();
    }

    /**
     * イベント追加
     */
    protected void addMainViewEvent() {

        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The default cursor comes back after the handler returns; process catches every
                // Exception, so a failed request does not leave the wait cursor on.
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
                // Only SELECTED events act, so the DESELECTED event from the same change does not
                // trigger a second update.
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

            if (!isInputCorrect()) {
                return;
            }

            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }
            LongShortGetterCondition condition = getCondition();

            // This branch returns before setSum is reached, so the Excel request is sent without
            // setSum being called, while the report request below always asks for sums.
            if (ProcessType.excel == type) {
                // 照会
                byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

                // A null or empty byte array counts as no data: a message is shown and nothing is
                // previewed.
                if (data == null || data.length == 0) {
                    showMessage(mainView, "I00022");
                    return;
                }

                // 印刷
                TPrinter printer = new TPrinter();
                // Both outputs share the base name given by the word for C02823 and differ only in
                // extension.
                printer.preview(data, getWord("C02823") + ".xls");
                return;
            }

            // 照会
            condition.setSum(true);

            byte[] data = (byte[]) request(getModelClass(), "getReport", condition);

            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            // 印刷
            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C02823") + ".pdf");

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
        // process passes this class and a method name to request, so a subclass can swap the model
        // used by both outputs.
        return LongShortManager.class;
    }

    /**
     * 入力チェック
     * 
     * @return true:OK
     */
    protected boolean isInputCorrect() {
        // X.年月
        if (mainView.ctrlObjectYM.isEmpty()) {
            // Checks stop at the first failure; each shows one message, moves focus to the
            // offending control and returns false.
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
        // A non-negative index identifies the offending unit; a negative value means this check
        // passed.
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
            // The item's display name fills both message placeholders, and focus then moves to the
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
    protected LongShortGetterCondition getCondition() {
        // For target month M, the base date is the last day of M, and the range runs from the
        // first day of M+1 to the last day of M+12, covering the twelve whole months after the
        // base date. Each of the three dates is derived from a separate getValue call on the same
        // control.
        LongShortGetterCondition condition = new LongShortGetterCondition();

        // 会社
        condition.setCompany(getCompany());
        // 年月の最終日付
        condition.setBaseDate(DateUtil.getLastDate(mainView.ctrlObjectYM.getValue()));
        // 対象年月の翌月の初日
        condition.setStrDate(DateUtil.getFirstDate(DateUtil.addMonth(mainView.ctrlObjectYM.getValue(), 1)));
        // 対象年月から12カ月後の月の最終日
        condition.setEndDate(DateUtil.getLastDate(DateUtil.addMonth(mainView.ctrlObjectYM.getValue(), 12)));

        condition.setManagementAngleSearchConditions(
            mainView.ctrlManagementSelectMultiUnit.getManagementAngleSearchConditions());
        // The contract type is read from the selector when the request is built, not from the
        // value last pushed into the selection unit.
        condition.setContractType(mainView.ctrlContractTypeSelector.getContractType());

        return condition;
    }

    protected void changedContractType() {
        TLoanManagementSelectMultiUnit ctrlManagementSelectMultiUnit = mainView.ctrlManagementSelectMultiUnit;
        // Pushes the selector's current contract type into the multi-selection unit.
        ctrlManagementSelectMultiUnit.setContractType(mainView.ctrlContractTypeSelector.getContractType());
    }

}
