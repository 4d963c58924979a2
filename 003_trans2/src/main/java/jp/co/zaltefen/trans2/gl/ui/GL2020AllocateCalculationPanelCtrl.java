/*
 * Drives the allocation calculation screen. start builds the panel, wires the execute button,
 * seeds the posting date from the fiscal period and shows the panel. Pressing execute checks that
 * a date is entered and builds an AllocationCalculateCondition from the company code, the entered
 * date and the fiscal year and month derived from it. It sends the condition to the manager's
 * execute method through request, then reports completion. mainView and fp are shared by every
 * step, and exclusive control is scoped to company, user and program code.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.gl.model.allocation.AllocationCalculateCondition;
import jp.co.zaltefen.trans2.gl.model.allocation.AllocationCalculateManager;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 振替計算
 */
public class GL2020AllocateCalculationPanelCtrl extends TController implements TExclusive {

    /** メイン画面 */
    protected GL2020AllocateCalculationPanel mainView = null;

    /** 会計期間 */
    protected FiscalPeriod fp = getCompany().getFiscalPeriod();

    /**
     * 起動処理
     */
    public void start() {
        try {
            // createMainView must run first because addMainViewEvent and initMainView both
            // dereference mainView. Without it they would throw a NullPointerException, which
            // errorHandler would catch.
            createMainView();
            addMainViewEvent();
            initMainView();
            mainView.setVisible(true);

        } catch (Exception e) {
            // Any failure during startup ends here, and the panel may never be made visible.
            errorHandler(e);
        }
    }

    /**
     * パネルを取得します。
     * 
     * @return パネル
     */
    @Override
    public TPanelBusiness getPanel() {
        // Returns null until start has created the panel.
        return mainView;
    }

    /**
     * メイン画面を取得する
     * 
     * @return mainView
     */
    @Override
    public GL2020AllocateCalculationPanel getView() {
        return mainView;
    }

    /**
     * メイン画面を作成する
     */
    protected void createMainView() {
        mainView = new GL2020AllocateCalculationPanel();
    }

    /**
     * イベント登録
     */
    protected void addMainViewEvent() {

        // 実行ボタン
        mainView.btnExecute.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // The click handler runs synchronously on this thread between the two cursor
                // changes. btnExecute_Click catches Exception itself, so the default cursor is
                // still restored after a failed run.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnExecute_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 初期化処理
     */
    protected void initMainView() {
        // The posting date defaults to the fiscal period's first date of the closed period.
        mainView.ctrlSlipDate.setValue(fp.getFirstDateOfClosedPeriod());
    }

    /**
     * 実行処理
     */
    protected void btnExecute_Click() {

        try {

            // Validation has already shown its message, so the method just stops before any
            // request is sent.
            if (!isInputCorrect()) {
                return;
            }

            // 検索条件
            AllocationCalculateCondition condition = getSearchCondition();

            // The manager method is named by a string, so a mismatch with the manager class is not
            // caught at compile time. The condition is the single argument.
            request(getManagerClass(), "execute", new Object[] { condition });

            // 実行完了しました
            showMessage("I00013");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 管理クラス取得
     * 
     * @return 管理クラス
     */
    protected Class getManagerClass() {
        // Overridable hook that lets a subclass route execution to a different manager.
        return AllocationCalculateManager.class;
    }

    /**
     * 明細検索条件取得
     * 
     * @return 明細検索条件
     */
    protected AllocationCalculateCondition getSearchCondition() {
        // Built through createCondition so a subclass can supply a condition subtype.
        AllocationCalculateCondition condition = createCondition();

        // 会社コード
        condition.setCompanyCode(getCompanyCode());

        // 計上日
        condition.setSlipDate(DateUtil.getFirstDate(mainView.ctrlSlipDate.getValue()));

        // 会計年度
        condition.setFiscalYear(fp.getFiscalYear(condition.getSlipDate()));

        // 会計期
        condition.setFiscalMonth(fp.getFiscalMonth(condition.getSlipDate()));

        // Fiscal year and month are computed from the slip date already stored on the condition,
        // so setSlipDate must stay ahead of those two calls.
        return condition;
    }

    /**
     * 明細検索条件作成
     * 
     * @return 明細検索条件
     */
    protected AllocationCalculateCondition createCondition() {
        return new AllocationCalculateCondition();
    }

    /**
     * 入力チェック
     * 
     * @return true:入力正常
     */
    protected boolean isInputCorrect() {

        // 計上日
        if (mainView.ctrlSlipDate.getValue() == null) {
            // I00037={0}を入力してください
            this.showMessage("I00037", mainView.ctrlSlipDate.getLabelText());
            // Focus returns to the empty date field so the user can correct it. Returning false
            // stops the execute flow.
            mainView.ctrlSlipDate.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 排他制御方法を取得する
     * 
     * @return 排他制御方法
     */
    public TExclusiveControlMethod getExclusiveControlMethod() {
        // The lock is keyed by company, user and program code.
        return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
    }
}
