/*
 * Runs the screen for the evaluation item list report (評価科目一覧表), offered as a PDF preview or as an
 * Excel file. start builds the view, wires the two buttons, and limits the item lookups to
 * evaluation items. Both button handlers share one path: check the input, ask for confirmation,
 * build an EvaluationGetterCondition from the view, then request the report bytes from the model
 * class. If bytes come back, TPrinter opens them. Every method works through the mainView field,
 * so createMainView must run before anything else touches it.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationGetterCondition;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationManager;

/**
 * 評価科目一覧表のコントローラ
 */
public class GL0290EvaluationListPanelCtrl extends TController {

    /** 画面 */
    protected GL0290EvaluationListPanel mainView = null;

    @Override
    public void start() {
        try {
            // createMainView must come before initMainView, because initialisation dereferences
            // the fields of the new view; any failure here goes to errorHandler and the screen is
            // not shown.
            createMainView();
            initMainView();
            mainView.setVisible(true);
            mainView.ctrlSlipDate.requestTextFocus();
        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 画面の作成
     */
    protected void createMainView() {
        // The listeners added next read this field when they fire, so they act on whichever view
        // it holds at that time.
        mainView = new GL0290EvaluationListPanel();
        addMainViewEvent();
    }

    /**
     * イベントの設定
     */
    protected void addMainViewEvent() {
        // プレビューボタン
        mainView.btnPreview.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The wait cursor is set on the event thread before the synchronous handler call.
                // The default cursor is restored after it, and that line is reached because
                // btnPreview_Click catches its own exceptions.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPreview_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // エクセルボタン
        mainView.btnExcel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * 画面の初期化
     */
    protected void initMainView() {
        mainView.ctrlSlipDate.setLastDateOfCurrentPeriodOfSettlement();
        // 評価科目のみを検索対象にする
        mainView.ctrlItemReferenceRangeUnit.ctrlItemReferenceRange.ctrlItemReferenceFrom.getSearchCondition()
            .setEvaluation(true);
        // The From lookup, the To lookup and the optional selector each hold their own search
        // condition, so all three must get the evaluation flag for the filter to apply everywhere.
        mainView.ctrlItemReferenceRangeUnit.ctrlItemReferenceRange.ctrlItemReferenceTo.getSearchCondition()
            .setEvaluation(true);
        mainView.ctrlItemReferenceRangeUnit.ctrlItemOptionalSelector.getSearchCondition().setEvaluation(true);
    }

    /**
     *  プレビューボタン押下時の処理
     */
    protected void btnPreview_Click() {
        try {

            // 入力チェック
            if (!isInputCorrect()) {
                // Each early return skips the model request; isInputCorrect has already shown its
                // message and moved the focus.
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // The condition is built only after validation, so the date read in getCondition is
            // never empty here.
            EvaluationGetterCondition condition = getCondition();

            // プレビュー
            byte[] report = (byte[]) request(getModelClass(), "getReport", condition);

            // PDF
            if (report == null || report.length == 0) {
                // 対象データはありません
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // タイトル -> 評価科目一覧表
            printer.preview(report, getWord("C02420") + ".pdf");

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     *  エクセルボタン押下時の処理
     */
    protected void btnExcel_Click() {
        try {

            // 入力チェック
            if (!isInputCorrect()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            EvaluationGetterCondition condition = getCondition();

            // エクセル
            byte[] report = (byte[]) request(getModelClass(), "getExcel", condition);

            if (report == null || report.length == 0) {
                // 対象データはありません
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // タイトル -> 評価科目一覧表
            printer.preview(report, getWord("C02420") + ".xls");

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * @return 帳票情報などをサーバへRequestするModelのクラス
     */
    protected Class getModelClass() {
        // Overriding this changes the model class that both the preview and Excel handlers send
        // their requests to.
        return EvaluationManager.class;
    }

    /**
     * @return 抽出条件
     */
    protected EvaluationGetterCondition getCondition() {
        EvaluationGetterCondition cond = new EvaluationGetterCondition();
        cond.setCompany(getCompany());
        // The date passes through DateUtil.getLastDate before it is stored in the condition.
        cond.setDate(DateUtil.getLastDate(mainView.ctrlSlipDate.getValue()));
        // The From item, the To item and the optional code list all come from the same range unit,
        // so the condition matches what the filtered lookups allow.
        cond.setItemFrom(mainView.ctrlItemReferenceRangeUnit.getEntityFrom());
        cond.setItemTo(mainView.ctrlItemReferenceRangeUnit.getEntityTo());
        cond.setOptionalItems(mainView.ctrlItemReferenceRangeUnit.getOptionalSelector().getCodeList());
        cond.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
        cond.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

        return cond;
    }

    /**
     * 実行時に入力チェックする
     *
     * @return true:OK
     * @throws Exception
     */
    protected boolean isInputCorrect() throws Exception {

        // The empty-date check runs first; it shows message I00037 naming word C01255 and returns
        // focus to the date field.
        if (Util.isNullOrEmpty(mainView.ctrlSlipDate.getValue())) {
            showMessage(mainView, "I00037", (Object) "C01255"); // 対象日
            mainView.ctrlSlipDate.requestTextFocus();
            return false;
        }

        // 科目範囲From,Toの大小チェック
        if (!mainView.ctrlItemReferenceRangeUnit.ctrlItemReferenceRange.isSmallerFrom()) {
            // {0}コード（自）に（至）{1}コードより小さい値は入力できません。
            String itemCaption = getCompany().getAccountConfig().getItemName();
            // The same item caption from the company's account settings fills both placeholders of
            // I00196, and focus then moves to the From field.
            showMessage(mainView, "I00196", itemCaption, itemCaption);
            mainView.ctrlItemReferenceRangeUnit.ctrlItemReferenceRange.ctrlItemReferenceFrom.requestTextFocus();
            return false;
        }

        // The method returns true only when the date is present and the From/To order check
        // passes.
        return true;
    }

}
