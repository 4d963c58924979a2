/*
 * Controls the overseas remittance request screen, where the user searches a payment control
 * table, selects rows, and gets the request as a PDF preview or an Excel file. start creates the
 * panel, wires three buttons, gives the table its query parameter, and enables preview and Excel
 * only when rows exist. Each button sets a wait cursor around doSearch, doPreview or doExcel.
 * Preview and Excel share one flow: require a selection, confirm, build a condition from the
 * company and the selected codes, ask ExternalPayBankTrsfManager for bytes, and hand those bytes
 * to TPrinter.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPayBankTrsfCondition;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPayBankTrsfManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;

/**
 * AP0220 海外送金依頼画面のコントローラクラス
 */
public class AP0220ExtPayBankTransferReqPanelCtrl extends TController {

    /** メインパネル */
    protected AP0220ExtPayBankTransferReqPanel panel;

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#start()
     */
    public void start() {
        // Order matters: the panel must exist before initMainView sets the table parameter, and
        // initView then reads the row count.
        try {
            createMainView(); // パネル生成
            initMainView(); // 主要なコンポーネント初期化
            initView(); // 入力不可のコンポーネントの設定
        } catch (Exception e) {
            errorHandler(e); // 例外処理
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * パネル生成
     */
    protected void createMainView() {
        // パネルの生成
        panel = new AP0220ExtPayBankTransferReqPanel();
        // Listeners are attached as soon as the panel exists, before the table has its parameter.
        addMainViewEvent(); // 画面イベント設定
    }

    /**
     * 画面イベント設定
     */
    protected void addMainViewEvent() {

        // 検索ボタン
        panel.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                doSearch(); // 検索
                
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 表示ボタン
        panel.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                doPreview(); // プレビュー

                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // EXCELボタン
        panel.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                doExcel(); // Excel

                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 主要なコンポーネント初期化
     */
    protected void initMainView() {

        // The table loads the login company's rows with the "G" method filter and fixed division
        // values, sorted first by CNT_CUR_SIHA_DATE and then by CNT_UTK_NO.
        ApCtlParameter param = new ApCtlParameter();
        // 集計区分
        param.setTableDateDiv(1);
        // 会社コード
        param.setKaiCode(getCompanyCode());
        // 支払方法分類ID
        param.setLikeSihaID("G");
        // 確定日状態Like区分
        param.setKakuteiDateDiv(2);
        // 出発日FB日付区分
        param.setAutDateDiv(1);
        // ソート：集計.支払予定日、受頭.受頭番号
        param.addSort("CNT_CUR_SIHA_DATE");
        param.addSort("CNT_UTK_NO");
        // 伝票一覧表ｺﾝｸﾞﾘｯﾄ
        panel.ssJournal.setApCtlParameter(param);
    }

    /**
     * 入力不可のコンポーネントの設定
     */
    protected void init() {

        // データ有無
        boolean isDataExists = (panel.ssJournal.getRowCount() >= 1);

        // データがない場合
        if (!isDataExists) {
            // 処理データがありません
            super.showMessage(panel, "I00051");
        }

        // 表示ボタン、EXCELボタン：データ有で使用可、無で使用不可
        panel.btnPreview.setEnabled(isDataExists);
        // Both buttons follow one flag; for example, a refresh that returns zero rows shows I00051
        // and disables both, while a single row enables both.
        panel.btnExcel.setEnabled(isDataExists);
    }

    /**
     * 入力不可のコンポーネントの設定
     */
    protected void initView() {

        // データ有無
        boolean isDataExists = (panel.ssJournal.getRowCount() >= 1);

        // 表示ボタン、EXCELボタン：データ有で使用可、無で使用不可
        panel.btnPreview.setEnabled(isDataExists);
        // Same button rule as init but with no message, for use at start-up.
        panel.btnExcel.setEnabled(isDataExists);
    }

    /**
     * 「検索」処理
     */
    protected void doSearch() {

        // A failure in the refresh goes to errorHandler, and init is skipped, so the buttons keep
        // their previous states.
        try {
            // 再表示
            panel.ssJournal.refresh();
            // データ有無によるボタン設定
            init();
        } catch (Exception e) {
            // 異常終了しました
            errorHandler(panel, e);
        }
    }

    /**
     * [表示]ボタン押下
     */
    protected void doPreview() {

        try {
            // 選択有無チェック
            if (!isSelected()) {
                // The table shows the no-selection message, so this step just stops.
                return;
            }

            // 確認メッセージを表示
            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }

            // 依頼データを取得
            ExternalPayBankTrsfCondition condition = getSearchCondition();
            // A null or empty result counts as no data and shows I00051 instead of opening a blank
            // preview.
            byte[] data = (byte[]) request(ExternalPayBankTrsfManager.class, "getReport", condition);
            if (data == null || data.length == 0) {
                // 処理データがありません
                showMessage(panel, "I00051");
                return;
            }

            // プレビュー
            TPrinter printer = new TPrinter();
            // The file name is the word for C02543 in the user's language, with ".pdf" appended.
            printer.preview(data, MessageUtil.getWord(getUser().getLanguage(), "C02543") + ".pdf");

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * [EXCEL]ボタン押下
     */
    protected void doExcel() {

        try {
            // 選択有無チェック
            if (!isSelected()) {
                return;
            }

            // 確認メッセージを表示
            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }

            // 依頼データを取得
            ExternalPayBankTrsfCondition condition = getSearchCondition();
            // Same flow as doPreview but calls getExcel, and the bytes open through the same
            // TPrinter preview under an ".xls" name.
            byte[] data = (byte[]) request(ExternalPayBankTrsfManager.class, "getExcel", condition);
            if (data == null || data.length == 0) {
                // 処理データがありません
                showMessage(panel, "I00051");
                return;
            }

            // プレビュー
            TPrinter printer = new TPrinter();
            printer.preview(data, MessageUtil.getWord(getUser().getLanguage(), "C02543") + ".xls");

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 伝票選択
     * 
     * @return true:OK/false:NG
     */
    boolean isSelected() {

        // Only the selection check is made, with no single-row limit, so several selected rows go
        // forward together.
        if (!panel.ssJournal.isSelected(panel)) {
            return false;
        }

        return true;
    }

    /**
     * 検索条件取得
     * 
     * @return 検索条件
     */
    protected ExternalPayBankTrsfCondition getSearchCondition() {

        // The condition carries the login company and the code list that getUtkCodeList reads from
        // the table when the button is pressed.
        ExternalPayBankTrsfCondition condition = new ExternalPayBankTrsfCondition();
        condition.setCompany(getCompany());
        condition.setUkeCodeList(panel.ssJournal.getUtkCodeList());

        return condition;
    }
}
