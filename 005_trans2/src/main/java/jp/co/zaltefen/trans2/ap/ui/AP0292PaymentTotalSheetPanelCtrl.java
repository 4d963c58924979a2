/*
 * Runs the payment total sheet screen. start creates the panel and wires its buttons, sets the
 * table's ApCtlParameter filter, and then enables preview and Excel only when the table has rows.
 * Search reloads the table and applies the same rule, with a no-data message when it is empty.
 * Preview and Excel each check the selection, confirm, build a PaymentTotalSheetSearchCondition
 * from the company and the table's code list, request bytes from PaymentTotalSheetManager by
 * method name, and open them through TPrinter. The mainView field, assigned in createMainView, is
 * shared by every step.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans2.ap.logic.payment.PaymentTotalSheetManager;
import jp.co.zaltefen.trans2.ap.logic.payment.PaymentTotalSheetSearchCondition;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;

/**
 * 支払集計表
 */
public class AP0292PaymentTotalSheetPanelCtrl extends TController {

    /** メイン画面 */
    protected AP0292PaymentTotalSheetPanel mainView;

    /**
     * プログラム起動
     */
    public void start() {
        // The order matters: createMainView creates mainView, initMainView configures its table,
        // and initView reads the table's row count.
        try {
            // 画面の生成
            createMainView();

            // コンポーネント初期化
            initMainView();

            // 初期化
            initView();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /*
     * * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    public TPanelBusiness getPanel() {
        // Returns mainView, which is null until createMainView has run.
        return mainView;
    }

    /**
     * メイン画面の生成
     */
    protected void createMainView() {
        // コンポーネント初期化
        mainView = new AP0292PaymentTotalSheetPanel();

        // イベント追加
        addMainViewEvent();
    }

    /**
     * 画面の初期化
     */
    protected void initMainView() {
        // テーブルコントロール初期化条件設定
        ApCtlParameter param = new ApCtlParameter();

        // The filter uses table date div 1, the current company code and a LIKE value of "G" on
        // the remittance ID. Rows are sorted by CNT_CUR_SIHA_DATE, then by CNT_UTK_NO.
        param.setTableDateDiv(1);
        param.setKaiCode(getCompanyCode()); // 会社コード
        param.setLikeSihaID("G"); // 送金ID
        param.addSort("CNT_CUR_SIHA_DATE");
        param.addSort("CNT_UTK_NO"); // 送金形式管理番号

        // The parameter is given to the table before initView reads its row count.
        mainView.ssJournal.setApCtlParameter(param);
    }

    /**
     * 初期処理
     */
    protected void init() {
        // One or more rows counts as data. When there is none, message I00051 is shown, and the
        // flag then sets both output buttons.
        boolean isDataExists = mainView.ssJournal.getRowCount() >= 1;

        if (!isDataExists) {
            super.showMessage(mainView, "I00051");
        }
        // 「プレビュー」 ボタン
        mainView.btnPreview.setEnabled(isDataExists);

        // 「Excel」 ボタン
        mainView.btnExcel.setEnabled(isDataExists);
    }

    /**
     * 初期処理
     */
    protected void initView() {
        // Uses the same flag as init but shows no message. It is called once, from start.
        boolean isDataExists = mainView.ssJournal.getRowCount() >= 1;
        // 「プレビュー」 ボタン
        mainView.btnPreview.setEnabled(isDataExists);

        // 「Excel」 ボタン
        mainView.btnExcel.setEnabled(isDataExists);
    }

    /**
     * イベント追加
     */
    protected void addMainViewEvent() {

        // 「検索」ボタン
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The wait cursor is reset after the handler returns. All three click methods
                // catch their own exceptions, so the reset still runs after a failure.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 「プレビュー」ボタン
        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPreview_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 「Excel」ボタン
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 「検索」 ボタン押下
     */
    protected void btnSearch_Click() {
        // The reload comes before init, so the button state matches the new row count. Failures
        // are reported against mainView.
        try {
            // 再検索
            mainView.ssJournal.refresh();

            // 初期処理
            init();

        } catch (Exception e) {
            errorHandler(mainView, e);
        }
    }

    /**
     * 「プレビュー」 ボタン押下
     */
    protected void btnPreview_Click() {
        try {
            // １件或いは複数選択時選択状態をチェックする
            if (!isSelected()) {
                return;
            }

            // 処理実行確認
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // The condition is read from the table only after the user confirms.
            PaymentTotalSheetSearchCondition condition = getCondition();

            // レポート出力します
            byte[] data = (byte[]) request(getPaymentTotalSheetManagerClass(), "getReport", condition);

            // A null or empty result shows message I00022. This is a different ID from the I00051
            // used when the table itself is empty.
            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            // ﾌﾟﾚﾋﾞｭｰﾀﾞｲｱﾛｸﾞを表示します
            TPrinter printer = new TPrinter();
            // The file name is word C02549 plus ".pdf". The Excel path uses the same word with
            // ".xls".
            printer.preview(data, getWord("C02549") + ".pdf");
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 「Excel」 ボタン押下
     */
    protected void btnExcel_Click() {
        try {
            // １件或いは複数選択時選択状態をチェックする
            if (!isSelected()) {
                return;
            }

            // 処理実行確認
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            PaymentTotalSheetSearchCondition condition = getCondition();

            // Excel出力します
            byte[] data = (byte[]) request(getPaymentTotalSheetManagerClass(), "getExcel", condition);

            if (data == null || data.length == 0) {
                // Same empty-result handling as preview, using message I00022.
                showMessage(mainView, "I00022");
                return;
            }

            // ﾌﾟﾚﾋﾞｭｰﾀﾞｲｱﾛｸﾞを表示します
            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C02549") + ".xls");
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Modelクラスを取得<br>
     * 
     * @return Modelクラス
     */
    protected Class getPaymentTotalSheetManagerClass() {
        // Target class of both request calls, "getReport" and "getExcel".
        return PaymentTotalSheetManager.class;
    }

    /**
     * データが選択されているかチェック
     * 
     * @return 選択されている場合true
     */
    boolean isSelected() {

        // Returns the table's own selection check, which is given mainView.
        if (!mainView.ssJournal.isSelected(mainView)) {
            return false;
        }

        return true;
    }

    /**
     * 検索条件作成
     * 
     * @return 検索条件
     */
    protected PaymentTotalSheetSearchCondition getCondition() {
        // 検索条件
        PaymentTotalSheetSearchCondition condition = new PaymentTotalSheetSearchCondition();

        // The company comes from the controller, and the code list comes from the table's current
        // selection state.
        condition.setCompany(getCompany());

        // 送金形式管理番号リスト
        condition.setUtkCodeList(mainView.ssJournal.getUtkCodeList());

        return condition;
    }
}
