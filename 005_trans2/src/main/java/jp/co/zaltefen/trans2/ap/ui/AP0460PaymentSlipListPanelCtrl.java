/*
 * Drives the payment slip list screen: start builds the panel, wires its buttons and puts focus on
 * the From date. Search validates the date range, asks PaymentSlipListManager for slips through
 * request("getList") and fills the table with one row per slip, storing each slip object in its
 * ENTITY column. Preview requires exactly one checked row, reads that row's slip object and
 * requests a PDF report through "getReport", which TPrinter then previews. Both handlers catch
 * Exception and pass it to errorHandler.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSlipList;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSlipListManager;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSlipListSeachCondition;
import jp.co.zaltefen.trans2.ap.ui.AP0460PaymentSlipListPanel.SC;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;

public class AP0460PaymentSlipListPanelCtrl extends TController {

    /** MainViewオブジェクト */
    protected AP0460PaymentSlipListPanel mainView = null;

    @Override
    public void start() {
        try {
            // createMainView also attaches the button listeners, so they are in place before
            // setVisible shows the panel.
            createMainView();

            initMainView();

            mainView.setVisible(true);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * MainViewの生成
     */
    protected void createMainView() {

        mainView = new AP0460PaymentSlipListPanel();

        addMainViewEvent();
    }

    /**
     * MainViewの初期化
     */
    protected void initMainView() {

        mainView.ctrlDateFrom.requestTextFocus();
    }

    /**
     * イベントの追加
     */
    protected void addMainViewEvent() {
        // 検索ボタン押下
        mainView.btnSearch.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                // The wait cursor shows during the search. btnSearch_Click catches Exception
                // itself, so such failures still reach the cursor reset.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

        // Previewボタン押下
        mainView.btnPreview.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPreview_Click();
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });
    }

    /**
     * 【検索ボタン】ClickEvent
     */
    protected void btnSearch_Click() {
        try {
            // The table is cleared before validation, so a failed check or an empty result leaves
            // no stale rows.
            mainView.ctrlTbl.removeRow();

            if (!isInputRight()) {
                return;
            }

            PaymentSlipListSeachCondition condition = getSearchCondition();

            List<PaymentSlipList> list = getExPayment(condition);

            // Null and empty results are treated alike: message I00022 is shown and the table
            // stays empty.
            if (list == null || list.isEmpty()) {
                showMessage(mainView.getParentFrame(), "I00022");
                return;
            }

            for (PaymentSlipList document : list) {
                Object[] rowData = getRowData(document);
                mainView.ctrlTbl.addRow(rowData);
            }
        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * 【プレビューボタン】ClickEvent
     */
    protected void btnPreview_Click() {
        try {
            // Preview needs exactly one checked row: zero rows gives I00043 and more than one
            // gives I00044. The user must then confirm Q00011 before the report is requested.
            if (mainView.ctrlTbl.getCheckedRowCount(SC.CHK_BOX) == 0) {
                showMessage(mainView.getParentFrame(), "I00043");// チェックボタンを選択してください。
                return;
            }

            if (mainView.ctrlTbl.getCheckedRowCount(SC.CHK_BOX) > 1) {
                showMessage(mainView.getParentFrame(), "I00044");// チェックボタンを一つだけ選択してください。
                return;
            }

            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }
            // getCondition reads the first checked row, which by the checks above is the only one.
            JournalizingCheckListCondition condition = getCondition();
            // レポート取得
            byte[] data = (byte[]) request(PaymentSlipListManager.class, "getReport", condition);

            // A null or zero-length report array counts as no data, so nothing is previewed.
            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            // プレビュー
            TPrinter printer = new TPrinter();

            // The preview file name is the text getWord returns for C11283, with a .pdf suffix.
            printer.preview(data, getWord("C11283") + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * 支払伝票検索条件の取得
     * 
     * @return SearchCondition
     */
    protected PaymentSlipListSeachCondition getSearchCondition() {

        PaymentSlipListSeachCondition condition = new PaymentSlipListSeachCondition();

        // The condition carries the company plus the two date values. isInputRight has already
        // rejected empty dates and a From/To pair it judges out of order.
        condition.setCompany(getCompany());

        // 根据画面条件，设置初期值

        // 起票日付From
        condition.setPaymentDateFrom(mainView.ctrlDateFrom.getValue());
        // 起票日付To
        condition.setPaymentDateTo(mainView.ctrlDateTo.getValue());

        return condition;
    }

    /**
     * 画面情報を使用して、条件格納
     * 
     * @return JournalizingCheckListCondition
     */
    protected JournalizingCheckListCondition getCondition() {

        JournalizingCheckListCondition condition = new JournalizingCheckListCondition();

        // The ENTITY cell holds the PaymentSlipList that getRowData put there. Its slip-number
        // list becomes the report's slip list, and the company and CurrencyType.KEY are added to
        // it.
        PaymentSlipList slip = (PaymentSlipList) mainView.ctrlTbl.getRowValueAt(mainView.ctrlTbl.getFirstCheckedRowIndex(SC.CHK_BOX),
                                                                                SC.ENTITY);

        condition.setSlipNoList(slip.getPaymentSlipNoList());// 伝票番号

        condition.setCompany(getCompany());// 会社

        condition.setCurrencyType(CurrencyType.KEY);// 通貨キー

        return condition;
    }

    /**
     * 支払伝票情報の取得
     * 
     * @param condition 検索条件
     * @return 支払伝票リスト
     * @throws Exception
     */
    protected List<PaymentSlipList> getExPayment(PaymentSlipListSeachCondition condition) throws Exception {

        // Sends the condition to PaymentSlipListManager's getList through request and casts the
        // result without a check. A null result is possible, and the caller handles it.
        List<PaymentSlipList> list = (List<PaymentSlipList>) request(PaymentSlipListManager.class, "getList", condition);

        return list;
    }

    /**
     * 伝票情報を行データに変更する処理
     * 
     * @param document 精算情報
     * @return 行データ
     */
    protected Object[] getRowData(PaymentSlipList document) {

        // Values follow the SC column order: an unchecked box, the accept number, the payment date
        // formatted by DateUtil.toYMDString, and the slip itself for later retrieval.
        Object[] rowData = new Object[] { false, // チェックボックス
            document.getAcceptNo(), // 伝票番号
            DateUtil.toYMDString(document.getPaymentDate()), // 起票日
            document };

        return rowData;
    }

    /**
     * 画面上の入力チェックを実施する。
     * 
     * @return true:入力チェック成功
     */
    protected boolean isInputRight() {

        // 【エラーチェック】「起票日From」未入力
        if (Util.isNullOrEmpty(mainView.ctrlDateFrom.getValue())) {
            // {0}を入力してください
            showMessage(mainView, "I00037", "C01098");
            // The checks run in this order: From empty, To empty, then the range. The first
            // failure shows its message, moves focus to the field concerned and returns false.
            mainView.ctrlDateFrom.requestTextFocus();
            return false;
        }

        // 【エラーチェック】「起票日To」未入力
        if (Util.isNullOrEmpty(mainView.ctrlDateTo.getValue())) {
            // {0}を入力してください
            showMessage(mainView, "I00037", "C01098");
            mainView.ctrlDateTo.requestTextFocus();
            return false;
        }

        // 【エラーチェック】「起票日From」＞「起票日To」
        if (!Util.isSmallerThenByYMD(mainView.ctrlDateFrom.getValue(), mainView.ctrlDateTo.getValue())) {
            // When isSmallerThenByYMD rejects the From/To pair, I00182 is shown and focus returns
            // to the From field.
            showMessage(mainView, "I00182");
            mainView.ctrlDateFrom.requestFocus();
            return false;
        }

        return true;
    }

}
