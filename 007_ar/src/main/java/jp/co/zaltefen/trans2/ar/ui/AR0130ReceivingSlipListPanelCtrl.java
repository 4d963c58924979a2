/*
 * Drives the receiving slip list screen: start builds the panel, wires the search and preview
 * buttons, then shows it. A search checks the two deposit dates, asks ReceivingSlipListManager
 * "get" for slips of the current company in that range, and fills the table with one row per slip.
 * Each row keeps its ReceivingSlipList object in its last column. A preview reads the slip numbers
 * back out of those objects for every checked row and requests a PDF from "getReport". All methods
 * share mainView, which stays null until createMainView has run.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.slip.ReceivingSlipList;
import jp.co.zaltefen.trans2.ar.model.slip.ReceivingSlipListManager;
import jp.co.zaltefen.trans2.ar.model.slip.ReceivingSlipListSeachCondition;
import jp.co.zaltefen.trans2.ar.ui.AR0130ReceivingSlipListPanel.SC;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;

/**
 * 入金伝票一覧
 */
public class AR0130ReceivingSlipListPanelCtrl extends TController {

    /** メイン画面 */
    protected AR0130ReceivingSlipListPanel mainView = null;

    /**
     *  初期起動
     */
    public void start() {

        // Any exception from building or setting up the panel goes to errorHandler, and the panel
        // is then never made visible.
        try {
            // 画面展開
            createMainView();

            // 画面設定
            initMainView();

            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * 画面取得
     * 
     * @return パネル
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * フレーム展開
     */
    protected void createMainView() {
        // Must run before initMainView and getPanel, since both read mainView.
        mainView = new AR0130ReceivingSlipListPanel();
        // Listeners are attached as soon as the panel exists, so the buttons respond from the
        // moment it is shown.
        addMainViewEvent();
    }

    /**
     * フレーム設定
     */
    protected void initMainView() {
        this.mainView.ctrlFrom.requestTextFocus();
    }

    /**
     * 各種イベントを設定
     */
    protected void addMainViewEvent() {
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The cursor reset runs only after the handler returns; there is no finally, so it
                // depends on btnSearch_Click catching its own exceptions.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Same cursor handling as search, relying on btnPreview_Click catching its own
                // exceptions.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPreview_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 検索ボタンイベント
     */
    protected void btnSearch_Click() {

        // The table is cleared before validation, so a failed input check or an empty result
        // leaves no rows from an earlier search.
        try {
            // 検索ボタンを押下処理行削除
            mainView.tbl.removeRow();
            // 入力チェック処理
            if (!isInputRight()) {
                return;
            }

            // 検索条件取得
            ReceivingSlipListSeachCondition condition = getSearchCondition();

            // データ取得
            List<ReceivingSlipList> list = getSlip(condition);

            // データが存在しません
            if (list == null || list.isEmpty()) {
                // Both null and an empty list give the same no-data message, shown on the parent
                // frame, and the table stays empty.
                showMessage(this.mainView.getParentFrame(), "I00022");
                return;
            }

            // Rows are added in the order the manager returned them, each built by getRowData.
            for (ReceivingSlipList slipList : list) {
                mainView.tbl.addRow(getRowData(slipList));
            }

        } catch (Exception e) {
            super.errorHandler(e);
        }
    }

    /**
     * プレビューボタンイベント
     */
    protected void btnPreview_Click() {

        // Preview needs at least one checked row; otherwise the no-selection message is shown and
        // nothing is requested.
        try {
            // チェック無し
            if (mainView.tbl.getCheckedRowCount(SC.CHK_BOX) == 0) {
                // データが選択されていません。
                showMessage(this.mainView.getParentFrame(), "I00043");
                return;
            }

            // プレビュー確認メッセージ表示
            if (!showConfirmMessage(mainView, "Q00011")) {
                // If the user declines the confirmation, no request is sent.
                return;
            }
            // パラメータ取得
            JournalizingCheckListCondition condition = getCondition();

            // データ取得
            byte[] data = (byte[]) request(ReceivingSlipListManager.class, "getReport", condition);

            // データが存在しません
            if (data == null || data.length == 0) {
                // An empty byte array is treated the same as null: no data, nothing to preview.
                showMessage(mainView, "I00022");
                return;
            }

            // プレビュー
            TPrinter t = new TPrinter();
            // The PDF file name is the word for "C11284" with ".pdf" added.
            t.preview(data, getWord("C11284") + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 入金伝票一覧を取得
     * 
     * @param condition
     * @return List<ReceivingSlipList>オブジェクト
     * @throws Exception
     */
    protected List<ReceivingSlipList> getSlip(ReceivingSlipListSeachCondition condition) throws Exception {

        // request returns Object, so the cast to a list is unchecked; if an element is not a
        // ReceivingSlipList, the failure only appears when btnSearch_Click reads it.
        @SuppressWarnings("unchecked")
        List<ReceivingSlipList> list = (List<ReceivingSlipList>) request(ReceivingSlipListManager.class, "get",
                condition);

        return list;
    }

    /**
     * 入金伝票一覧 条件取得
     * 
     * @return 条件
     */
    protected ReceivingSlipListSeachCondition getSearchCondition() {
        // The dates are passed exactly as the controls return them; isInputRight has already
        // checked that both are present and in order.
        ReceivingSlipListSeachCondition condition = new ReceivingSlipListSeachCondition();

        condition.setCompany(getCompany());

        condition.setDepositDateFrom(mainView.ctrlFrom.getValue());

        condition.setDepositDateTo(mainView.ctrlTo.getValue());

        return condition;
    }

    /**
     * パラメータ取得 條件取得
     * 
     * @return 条件
     */
    protected JournalizingCheckListCondition getCondition() {

        // Collects the slip numbers of every checked row into one flat list for the report
        // request.
        JournalizingCheckListCondition condition = new JournalizingCheckListCondition();
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < mainView.tbl.getRowCount(); i++) {
            // 入金伝票別の伝票一覧
            boolean bl = ((Boolean) mainView.tbl.getValueAt(i, SC.CHK_BOX)).booleanValue();
            if (bl == true) {
                // 選択している入金伝票番号
                ReceivingSlipList slipList = (ReceivingSlipList) mainView.tbl.getRowValueAt(i, SC.ENTITY);
                // Slip numbers are appended in row order and duplicates are kept: checked rows
                // holding [A, B] and [C] give [A, B, C].
                for (int n = 0; n < slipList.getSlipNoList().size(); n++) {
                    list.add((String) slipList.getSlipNoList().get(n));
                }
            }
        }

        condition.setSlipNoList(list);
        condition.setCompany(getCompany());
        // The currency type is always CurrencyType.KEY; the screen offers no choice.
        condition.setCurrencyType(CurrencyType.KEY);
        return condition;
    }

    /**
     * 入金伝票検索結果から、一覧１行を表示するデータ配列を作成
     * 
     * @param slipList
     * @return 一覧１行を表示するデータ
     */
    protected Object[] getRowData(ReceivingSlipList slipList) {
        // The cell order must match the SC.CHK_BOX and SC.ENTITY positions that getCondition reads
        // back; row[4] holds the whole entity so its slip number list can be reached later.
        Object[] row = new Object[5];

        row[0] = false;
        row[1] = slipList.getUtkNo();
        row[2] = DateUtil.toYMDString(slipList.getPaymentDate());
        row[3] = slipList.getAccountName();
        row[4] = slipList;

        return row;
    }

    /**
     * 入力チェック
     * 
     * @return true:OK
     */
    protected boolean isInputRight() {

        // 入金日
        if (Util.isNullOrEmpty(mainView.ctrlFrom.getValue())) {
            // {0}を入力してください。
            showMessage(mainView, "I00037", "C01691");
            // Focus goes to whichever date field is empty, from-date first.
            mainView.ctrlFrom.requestTextFocus();
            return false;
        }
        if (Util.isNullOrEmpty(mainView.ctrlTo.getValue())) {
            // {0}を入力してください。
            showMessage(mainView, "I00037", "C01691");
            mainView.ctrlTo.requestTextFocus();
            return false;
        }
        // Runs only when both dates are present; if Util.isSmallerThenByYMD rejects the pair, the
        // range message is shown and focus returns to the from-date.
        if (!Util.isSmallerThenByYMD(mainView.ctrlFrom.getValue(), mainView.ctrlTo.getValue())) {

            // 開始日と終了日のデータ範囲を間違いました。
            showMessage(mainView, "I00182");
            mainView.ctrlFrom.requestFocus();
            return false;
        }

        // Reaching this point means both dates are set and their order passed.
        return true;
    }

}
