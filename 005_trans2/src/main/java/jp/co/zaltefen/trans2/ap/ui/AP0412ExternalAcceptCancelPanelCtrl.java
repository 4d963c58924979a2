/*
 * Runs the acceptance-cancel screen. start creates the panel, wires its two buttons, and disables
 * execute if the table starts empty. Search reloads the table and enables execute only when rows
 * exist. Execute requires one selected row, asks for confirmation, and calls
 * ExPaymentLogic.unlockAcceptance by name with the company code, the first selected code and the
 * user code, then reloads the table. As a TExclusive, the screen provides a per-program exclusive
 * control method.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * AP0412:受理取消画面コントロール
 */
public class AP0412ExternalAcceptCancelPanelCtrl extends TController implements TExclusive {

    /** メイン画面 */
    protected AP0412ExternalAcceptCancelPanel panel;

    /**
     * プログラム起動
     */
    public void start() {
        // createMainView must run before init, which reads the panel's table.
        try {
            // 画面の生成
            createMainView();
            // 初期化
            init();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * メイン画面の生成
     */
    protected void createMainView() {
        // コンポーネント初期化
        panel = new AP0412ExternalAcceptCancelPanel(this);

        // イベント追加
        addMainViewEvent();
    }

    /**
     * イベント追加
     */
    protected void addMainViewEvent() {

        // 「検索」ボタン
        panel.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                panel.btnSearch.requestFocus();
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doSearch();
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 「抹消実行」ボタン
        panel.btnExecution.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                panel.btnExecution.requestFocus();
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                makingExecution(); // 抹消実行処理
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /** 初期処理 */
    public void init() {

        // This step only disables; when rows exist it changes nothing. lockBtn passes its argument
        // straight to setEnabled, so false disables the execute button.
        if (panel.ssJournal.getRowCount() < 1) { // 画面に表示
            lockBtn(false);
        }

    }

    /*
     * * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 「検索」ボタン押下
     */
    protected void doSearch() {

        // With 0 rows after the reload, message I00051 is shown and execute is disabled. With 1 or
        // more rows, execute is enabled.
        panel.ssJournal.refresh();

        if (panel.ssJournal.getRowCount() < 1) { // 画面に表示
            // 該当データなし
            showMessage(panel, "I00051");
            panel.btnExecution.setEnabled(false);
        } else {
            panel.btnExecution.setEnabled(true);
        }
    }

    /**
     * 「抹消実行」ボタン処理
     */
    public void makingExecution() {

        try {
            // Returns at once while the execute button is disabled. The method is public, so it
            // can be reached without a click.
            if (!panel.btnExecution.isEnabled()) {
                return;
            }

            // 選択状態のエンティティを一件も取得できなかった場合、メッセージを表示し処理を終わる。
            if (!panel.ssJournal.isSelected(panel)) {
                // Returns focus to the table after a failed selection check. The check itself is
                // given the panel.
                panel.ssJournal.requestFocus();
                return;
            }

            // ２件以上選択されているかチェック
            if (!panel.ssJournal.isSelectedOne(panel)) {
                // Same focus handling when the single-selection check fails.
                panel.ssJournal.requestFocus();
                return;
            }

            // 選択された送金形式管理番号
            String[] utkCode = panel.ssJournal.getArrUtkCode();

            // The codes are read before confirmation, but only utkCode[0] is sent to the server.
            if (!this.showConfirmMessage(this.panel, "Q00011")) { // 処理実行確認
                return;
            }

            // 抹消処理
            request(ExPaymentLogic.class, "unlockAcceptance", getCompanyCode(), utkCode[0], getUserCode());

            // メッセージ：「処理を完了しました。」
            super.showMessage(panel, "I00013");

            // 抹消後一覧再表示
            panel.ssJournal.refresh();
            // After the reload, execute is disabled only when no rows remain. Otherwise it stays
            // enabled, as it was when this method started.
            if (panel.ssJournal.getRowCount() == 0) {
                lockBtn(false);
            }

        } catch (Exception e) {
            // Any failure in the checks, the request or the reload is reported against the panel.
            errorHandler(panel, e);

        }

    }

    /**
     * ボタン活性状態設定
     * 
     * @param isLocked
     */
    protected void lockBtn(boolean isLocked) {
        // 抹消実行ボタン
        panel.btnExecution.setEnabled(isLocked);

    }

    // 排他処理
    /*
     * * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
     */
    public TExclusiveControlMethod getExclusiveControlMethod() {
        // Builds a new exclusive control object on each call, keyed by the company, user and
        // program codes.
        return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
    }

}
