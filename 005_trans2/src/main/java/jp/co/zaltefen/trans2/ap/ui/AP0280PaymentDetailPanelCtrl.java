/*
 * Runs the payment detail list screen. start builds the panel, wires its search, preview and Excel
 * buttons, and enables the two output buttons only when the ssJournal table has rows. Search
 * reloads the table and applies the same button rule, adding the no-data message when the table is
 * empty. Preview and Excel share one flow: check for a selection, ask for confirmation, build a
 * PaymentDetailCondition from the panel, request a byte array from PaymentDetailManager, and open
 * it through TPrinter as a PDF or XLS named after word C02548. The panel field is assigned in
 * createMainView, and every other method reads it.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetailCondition;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetailManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;

/**
 * 支払明細一覧表
 */
public class AP0280PaymentDetailPanelCtrl extends TController {

    /** メイン画面 */
    protected AP0280PaymentDetailPanel panel;

    /**
     * createMainView must run before initView, because initView reads the panel it creates. An
     * exception from either step goes to errorHandler without a panel argument.
     */
    public void start() {
        try {
            // 画面の生成
            createMainView();
            
            // 初期化
            initView();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * メイン画面の生成
     */
    protected void createMainView() {
        // コンポーネント初期化
        panel = new AP0280PaymentDetailPanel(this);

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
                // The wait cursor is set before the work and reset after it. doPreview and doExcel
                // catch their own exceptions, so the reset line still runs after they fail.
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doSearch();
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 「プレビュー」ボタン
        panel.btnPreview.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doPreview();
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        
        // 「EXCEL」ボタン
        panel.btnExcel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doExcel();
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    public TPanelBusiness getPanel() {
        // Returns the field assigned in createMainView, so it is null until start has run.
        return panel;
    }
    
    /**
     * 初期処理
     */
    protected void init() {

        // Called after a search. Unlike initView, it also shows the no-data message I00051 when
        // the reloaded table is empty. For example, 0 rows gives the message and both output
        // buttons disabled, while 3 rows enables both.
        panel.inOffice.setSelected(true);

        if (panel.ssJournal.getRowCount() < 1) {
            showMessage(panel, "I00051"); //該当データなし
            panel.btnPreview.setEnabled(false);
            panel.btnExcel.setEnabled(false);

        } else {
            panel.btnPreview.setEnabled(true);
            panel.btnExcel.setEnabled(true);
        }
    }
    
    /**
     * 初期処理
     */
    protected void initView() {

        // Runs once at start and sets the same button state as init but shows no message, so
        // opening the screen with an empty table brings up no dialog.
        panel.inOffice.setSelected(true);
        if (panel.ssJournal.getRowCount() < 1) {
            panel.btnPreview.setEnabled(false);
            panel.btnExcel.setEnabled(false);

        } else {
            panel.btnPreview.setEnabled(true);
            panel.btnExcel.setEnabled(true);
        }
    }

    /**
     * 「検索」ボタン押下
     */
    protected void doSearch() {
        // The refresh must come first, because init decides the button state from the row count
        // after the reload.
        panel.ssJournal.refresh();
        init();
    }
    
    /**
     * 「プレビュー」ボタン押下
     */
    void doPreview() {
        try {
            // Returns when the table's selection check fails. That check is given the panel.
            if (!isSelected()) {
                return;
            }
            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }

            // The condition is built only after the user confirms, from the panel's state at that
            // moment.
            PaymentDetailCondition condition = getSearchCondition();

            // The model method is named by the string "getReport", and the result is cast to
            // byte[].
            byte[] data = (byte[]) request(getModelClass(), "getReport", condition);

            // Both a null array and an empty array count as no data, so no empty preview is
            // opened.
            if (data == null || data.length == 0) {
                // 該当データなし
                showMessage(panel, "I00051");
                return;
            }

            // ﾌﾟﾚﾋﾞｭｰﾀﾞｲｱﾛｸﾞを表示します
            TPrinter printer = new TPrinter();
            // The file name is word C02548 in the user's language plus ".pdf", so a Japanese user
            // gets that word in Japanese. doExcel uses the same word with ".xls".
            printer.preview(data, MessageUtil.getWord(getUser().getLanguage(), "C02548") + ".pdf");
        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }
    
    /**
     * 「EXCEL」ボタン押下
     */
    void doExcel() {
        try {

            if (!isSelected()) {
                return;
            }

            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }

            PaymentDetailCondition condition = getSearchCondition();

            // Follows the same steps as doPreview but calls "getExcel" on the same model class.
            byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

            if (data == null || data.length == 0) {
                // 該当データなし
                showMessage(panel, "I00051");
                return;
            }

            // ﾌﾟﾚﾋﾞｭｰﾀﾞｲｱﾛｸﾞを表示します
            TPrinter printer = new TPrinter();
            printer.preview(data, MessageUtil.getWord(getUser().getLanguage(), "C02548") + ".xls");

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }
    
    /**
     * データが選択されているかチェック
     * 
     * @return 選択されている場合true
     */
    boolean isSelected() {

        // Returns the table's own selection check, which is given the panel.
        if (!panel.ssJournal.isSelected(panel)) {
            return false;
        }

        return true;
    }
    
    /**
     * 検索条件作成
     * 
     * @return 検索条件
     */
    protected PaymentDetailCondition getSearchCondition() {

        // 検索条件
        PaymentDetailCondition condition = new PaymentDetailCondition();

        // The save flag comes from the inOfficeSave check box, which is separate from the inOffice
        // box that init and initView select. The code list comes from the table.
        condition.setSave(panel.inOfficeSave.isSelected());

        // 送金形式管理番号リスト
        condition.setUkeCodeList(panel.ssJournal.getUtkCodeList());

        return condition;
    }
    
    /**
     * Modelクラスの取得
     * 
     * @return Modelクラス
     */
    protected Class getModelClass() {
        // Both request calls in this class target this class, so overriding this method changes
        // where both preview and Excel data come from.
        return PaymentDetailManager.class;
    }
}
