/*
 * Runs a Swing cash-flow report screen and its edit dialog for increase/decrease reasons. The main
 * panel collects a slip date range, book, currency and department. Its preview and Excel buttons
 * send a condition to a server-side manager through request and open the returned bytes. Each
 * press of the edit button builds a fresh dialog that loads occurrence details and cash balance
 * figures for the dialog's own date range, shows them in a table whose hidden columns hold each
 * row's entity and a changed flag, lets the user edit that table, and sends the changed rows on
 * settle. Both views are held in fields, and the dialog's conditions read book and currency from
 * the main panel, so the main panel must exist first.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowGetterCondition;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItem;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowManager;
import jp.co.zaltefen.trans2.gl.model.cashflow.OccurDetail;
import jp.co.zaltefen.trans2.gl.model.cashflow.factor.CashFlowFactorSearchCondition;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceDetail;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceManager;
import jp.co.zaltefen.trans2.gl.ui.GL0401IncAndDecReasonDirectMethodEditDialog.SC;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 資金収支移動表 panel
 */
public class GL0401CashFlowDirectMethodPanelCtrl extends TController implements TExclusive {

    /** メイン画面 */
    protected GL0401CashFlowDirectMethodPanel mainView = null;

    /** 直接法_増減要因移動編集ダイアログ */
    protected GL0401IncAndDecReasonDirectMethodEditDialog reasonEditView = null;

    /**
     * start
     */
    public void start() {

        // createMainView has to run before initMainView because initialisation reads controls on
        // the mainView field. If either step throws, errorHandler receives the exception and
        // setVisible is never reached.
        try {

            createMainView();
            initMainView();
            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Returns null until start has run createMainView.
     */
    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * メイン画面作成
     */
    protected void createMainView() {

        // Each call builds a new panel and stores it in the field before wiring listeners. The
        // anonymous listeners read the mainView field when they fire, not when they are created.
        mainView = new GL0401CashFlowDirectMethodPanel();

        addMainViewEvent();
    }

    /**
     * イベント
     */
    protected void addMainViewEvent() {

        // 計算表の増減を編集ボタン
        mainView.btnEdit.addActionListener(new ActionListener() {

            // Every listener uses the same pattern: wait cursor, run the handler, default cursor.
            // Each handler catches Exception itself and passes it to errorHandler, so the cursor
            // is restored after a failed action too.
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEdit_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // プレビューボタン
        mainView.btnPerview.addActionListener(new ActionListener() {

            // Same cursor pattern as the edit button; the handler validates input before it
            // requests anything.
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPerview_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Excelボタン
        mainView.btnExcel.addActionListener(new ActionListener() {

            // Same cursor pattern; only the server method and the file extension differ from
            // preview.
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * 初期表示
     */
    protected void initMainView() {

        // 伝票期間FROM
        mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();

        // 伝票期間TO
        mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();
    }

    /**
     * 計算表の増減を編集ボタンクリック処理
     */
    protected void btnEdit_Click() {
        // A new dialog replaces any earlier one on every press, so table rows, totals and flags
        // from a previous session are discarded. setLocationRelativeTo(null) centres the dialog on
        // the screen.
        try {
            // 増減要因参照編集画面
            createReasonEditView();

            reasonEditView.setLocationRelativeTo(null);
            reasonEditView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * プレビューボタンクリック処理
     */
    protected void btnPerview_Click() {
        // Nothing is requested if validation fails, because isInputCorrect has already shown a
        // message and moved focus. The server class comes from getCashFlowGetterClass, so a
        // subclass can redirect the call. A null or zero-length byte array is treated as no data.
        try {

            // 入力チェック
            if (!isInputCorrect()) {
                return;
            }
            // 検索条件をセットする
            CashFlowGetterCondition condition = getMainOutputCondition();

            // 報告書取得
            byte[] data = (byte[]) request(getCashFlowGetterClass(), "getReport", new Object[] { condition });

            // データが存在しない場合
            if (data == null || data.length == 0) {
                // 対象データがありません。
                showMessage(mainView, "I00022");
                return;
            }

            // 開く
            TPrinter printer = new TPrinter();
            // The file name is the text for word key C00113 plus ".pdf"; the Excel button uses the
            // same base name with ".xls".
            printer.preview(data, getWord("C00113") + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Excelボタンクリック処理
     */
    protected void btnExcel_Click() {
        // Mirrors btnPerview_Click step for step, but calls getExcel and names the result with
        // ".xls".
        try {

            // 入力チェック
            if (!isInputCorrect()) {
                return;
            }
            // 検索条件をセットする
            CashFlowGetterCondition condition = getMainOutputCondition();

            // 報告書取得
            byte[] data = (byte[]) request(getCashFlowGetterClass(), "getExcel", new Object[] { condition });

            // データが存在しない場合
            if (data == null || data.length == 0) {
                // 対象データがありません。
                showMessage(mainView, "I00022");
                return;
            }

            // 開く
            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C00113") + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 増減要因参照編集画面作成
     */
    protected void createReasonEditView() {

        // 増減要因参照編集画面
        reasonEditView = new GL0401IncAndDecReasonDirectMethodEditDialog(getCompany(), mainView.getParentFrame(), true);

        // イベント
        addReasonEditViewEvent();

        // 初期表示
        initReasonEditView();
    }

    /**
     * イベント
     */
    protected void addReasonEditViewEvent() {

        // 検索処理
        reasonEditView.btnSearch.addActionListener(new ActionListener() {

            // Passes true so that an empty result shows the no-data message. The parameter is
            // there so a caller can run the search without that message.
            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEditSearch_Click(true);
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 伝票詳細参照のボタンクリック
        reasonEditView.btnDrillDown.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDrillDown_Click();
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 現金伝票詳細ボタンクリック処理
        reasonEditView.btnCashDrillDown.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCashDrillDown_Click();
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Excelボタンクリック処理
        reasonEditView.btnDialogExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDialogExcel_Click();
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 確定ボタン
        reasonEditView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 閉じるボタン
        reasonEditView.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Close receives the dialog as an argument and only hides it, so the instance
                // stays in the field until the next edit press replaces it.
                btnClose_Click(reasonEditView);
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 要因増減編集ボタンクリック処理
        reasonEditView.btnIncDecSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnIncDecSettle_Click();
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // クリアボタンクリック処理
        reasonEditView.btnClear.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnClear_Click();
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 行追加ボタンクリック処理
        reasonEditView.btnAddRow.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnAddRow_Click(reasonEditView);
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 行削除ボタンクリック処理
        reasonEditView.btnDeleteRow.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDeleteRow_Click(reasonEditView);
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 参照
        reasonEditView.btnReference.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnReference_Click();
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 転記
        reasonEditView.btnTransfer.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnTransfer_Click();
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // コントロールの入力チェック
        reasonEditView.ctrlIncrease.setInputVerifier(new TInputVerifier() {

            // verifyCommit delegates to ctrlIncrease_Verify. That method always returns true, so
            // focus is never held in the control; the verifier serves only to commit table edits,
            // flag changes and refresh totals when focus leaves.
            public boolean verifyCommit(JComponent comp) {
                return ctrlIncrease_Verify();
            }
        });
        reasonEditView.ctrlDecrease.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                return ctrlDecrease_Verify();
            }
        });
    }

    /**
     * 初期表示
     */
    protected void initReasonEditView() {

        // Only the currency type of this condition is used here. The dialog's date fields are set
        // to today further down, after this condition has been built.
        CashFlowGetterCondition condition = getCondition();

        int dec = 0;
        // Decimal places follow the key currency when the main panel's currency type is KEY, and
        // the functional currency otherwise. For example, with a decimal point of 2, all six
        // amount controls and both table amount columns share the format built from 2, so row
        // amounts and totals show the same precision.
        if (condition.getCurrencyType().equals(CurrencyType.KEY)) {
            dec = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
        } else {
            dec = getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint();
        }

        String format = NumberFormatUtil.makeNumberFormat(dec);
        reasonEditView.ctrlPreBalance.setNumericFormat(format);
        reasonEditView.ctrlBalance.setNumericFormat(format);
        reasonEditView.ctrlIncAndDec.setNumericFormat(format);
        reasonEditView.ctrlTotalIncrease.setNumericFormat(format);
        reasonEditView.ctrlTotalDecrease.setNumericFormat(format);
        reasonEditView.ctrlTotalIncAndDec.setNumericFormat(format);

        // テーブルの桁数設定
        reasonEditView.tbl.setDecimalPoint(SC.INCREASE_AMOUNT, dec);
        reasonEditView.tbl.setDecimalPoint(SC.DECREASE_AMOUNT, dec);

        // 伝票期間FROM
        reasonEditView.ctrlSlipDateRange.dateFrom.setValue(Util.getCurrentDate());

        // 伝票期間TO
        reasonEditView.ctrlSlipDateRange.dateTo.setValue(Util.getCurrentDate());

        // The row-level buttons stay disabled until a search returns at least one row;
        // btnEditSearch_Click turns them on.
        setReasonEditViewMainButtonEnabled(false);

        reasonEditView.ctrlCashFlowReference.getSearchCondition().setOnlyInput(true);

        // Totals start at zero so the settle check compares against a number even before any
        // search.
        reasonEditView.ctrlTotalIncrease.getField().setValue(BigDecimal.ZERO);
        reasonEditView.ctrlTotalDecrease.setValue(BigDecimal.ZERO);
        reasonEditView.ctrlTotalIncAndDec.getField().setValue(BigDecimal.ZERO);
    }

    /**
     * 増減要因参照編集画面、検索ボタンクリック処理
     * 
     * @param isShowMsg データが無い場合にメッセージを表示するか
     */
    protected void btnEditSearch_Click(boolean isShowMsg) {
        // Validates first, then clears the table and disables the row buttons before any request.
        // If a later request throws, the dialog is left empty with those buttons off instead of
        // showing stale rows.
        try {
            // 入力チェック
            if (!isInputCorrectWhenSearch()) {
                return;
            }
            // 画面情報クリア
            clearReasonEditView();
            CashBalanceDetail cbd = getCashBalance();

            // A null balance from the server is shown as zero in all three balance fields.
            if (cbd == null) {
                reasonEditView.ctrlPreBalance.setNumber(BigDecimal.ZERO);
                reasonEditView.ctrlBalance.setNumber(BigDecimal.ZERO);
                reasonEditView.ctrlIncAndDec.setNumber(BigDecimal.ZERO);
            } else {
                reasonEditView.ctrlPreBalance.setNumber(cbd.getPreviousBalance());
                reasonEditView.ctrlBalance.setNumber(cbd.getBalance());
                // ctrlIncAndDec holds the server's occur amount for the period;
                // isInputCorrectWhenSettle compares the edited table net against this figure.
                reasonEditView.ctrlIncAndDec.setNumber(cbd.getOccur());
            }

            CashFlowGetterCondition condition = getCondition();
            List<OccurDetail> list = (List<OccurDetail>) request(getCashFlowGetterClass(), "getOccur",
                                                                 new Object[] { condition });
            // With no details, totals are reset to zero and the buttons stay disabled from
            // clearReasonEditView; the message appears only when isShowMsg is true.
            if (list == null || list.isEmpty()) {
                reasonEditView.ctrlTotalIncrease.getField().setValue(BigDecimal.ZERO);
                reasonEditView.ctrlTotalDecrease.setValue(BigDecimal.ZERO);
                reasonEditView.ctrlTotalIncAndDec.getField().setValue(BigDecimal.ZERO);

                if (isShowMsg) {
                    // 対象データがありません。
                    showMessage(reasonEditView, "I00022");
                }

                return;
            }

            // One table row per detail, in the order the server returned them; getRow fixes the
            // column layout.
            for (OccurDetail data : list) {
                reasonEditView.tbl.addRow(getRow(data));
            }

            // Totals are computed from the freshly loaded rows before the buttons are enabled, so
            // the settle check starts with table net equal to the loaded amounts.
            calculateTotal(reasonEditView);
            setReasonEditViewMainButtonEnabled(true);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 伝票詳細ボタンクリック処理
     */
    protected void btnDrillDown_Click() {
        // Only the first selected entity is used, even when several rows are selected.
        try {
            List<OccurDetail> list = getSelectedRowsEntity(reasonEditView);

            if (list.isEmpty()) {
                // 選択されたデータがありません。
                showMessage(reasonEditView, "I00043");
                reasonEditView.tbl.requestFocus();
                return;
            }

            String slipNo = list.get(0).getSlipNo();

            // A blank slip number returns with no message. Rows from btnAddRow hit this case,
            // because getNewOccurDetail does not copy a slip number.
            if (Util.isNullOrEmpty(slipNo)) {
                return;
            }

            TDrillDown d = new TDrillDown();
            d.show(getCompanyCode(), slipNo);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 現金伝票詳細ボタンクリック処理
     */
    protected void btnCashDrillDown_Click() {
        try {
            List<OccurDetail> list = getSelectedRowsEntity(reasonEditView);

            if (list.isEmpty()) {
                // 選択されたデータがありません。
                showMessage(reasonEditView, "I00043");
                reasonEditView.tbl.requestFocus();
                return;
            }

            // Uses the cash slip number instead of the slip number. getNewOccurDetail copies this
            // field, so cash drill-down also works on added rows.
            String slipNo = list.get(0).getCashSlipNo();

            if (Util.isNullOrEmpty(slipNo)) {
                return;
            }

            TDrillDown d = new TDrillDown();
            d.show(getCompanyCode(), slipNo);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * excelボタンクリック処理
     */
    protected void btnDialogExcel_Click() {
        // Asks for confirmation before exporting. The whole table is sent, not only the selected
        // rows, with the amounts as currently edited.
        try {
            // 確認メッセージ
            if (!showConfirmMessage(reasonEditView, "Q00011")) {
                return;
            }
            CashFlowGetterCondition condition = getCondition();
            List<OccurDetail> list = convertTableDateToOccurDetail();
            // 報告書取得
            byte[] data = (byte[]) request(getCashFlowGetterClass(), "getDetailExcel", new Object[] { condition, list });

            // データが存在しない場合
            if (data == null || data.length == 0) {
                // 対象データがありません。
                showMessage(reasonEditView, "I00022");
                return;
            }

            // 開く
            TPrinter printer = new TPrinter();
            // The export file name uses word key C10935, which is different from the main panel's
            // report name.
            printer.preview(data, getWord("C10935") + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * テーブルデートをOccurDetailに転換
     * 
     * @return OccurDetailリスト
     */
    protected List<OccurDetail> convertTableDateToOccurDetail() {
        // Writes each row's edited increase and decrease back into the entity stored in that row,
        // so the entities in the table are changed in place, and the amounts stay on them after
        // the export. The list follows table row order.
        List<OccurDetail> list = new LinkedList<OccurDetail>();

        for (int i = 0; i < reasonEditView.tbl.getRowCount(); i++) {
            OccurDetail dtl = (OccurDetail) reasonEditView.tbl.getRowValueAt(i, SC.ENTITY);
            // 増加金額
            BigDecimal increase = reasonEditView.tbl.getRowDecimalValueAt(i, SC.INCREASE_AMOUNT.ordinal());
            // 減少金額
            BigDecimal decrease = reasonEditView.tbl.getRowDecimalValueAt(i, SC.DECREASE_AMOUNT.ordinal());
            dtl.setIncrease(increase);
            dtl.setDecrease(decrease);
            list.add(dtl);
        }

        return list;
    }

    /**
     * 確定ボタンクリック処理
     */
    protected void btnSettle_Click() {
        // The input check comes before the confirmation, so the user is asked only when the data
        // would be accepted.
        try {
            // 入力チェック
            if (!isInputCorrectWhenSettle()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(reasonEditView, "Q00011")) {
                return;
            }

            // 変更された行集合を取得
            List<OccurDetail> list = getChangedRows();
            CashFlowGetterCondition condition = getCondition();
            try {
                request(getCashFlowGetterClass(), "setCashFlowItem", new Object[] { list, condition });
            } catch (Exception ex) {
                // If the server call fails, the flags cleared by getChangedRows are set back
                // before the exception goes on to errorHandler, so a retry sends the same rows. On
                // success the flags stay cleared and the table is not reloaded.
                restoreChangeStatus(list);
                throw ex;
            }

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 指定エンティティの行を変更状態に戻す
     * 
     * @param list 対象エンティティ集合
     */
    private void restoreChangeStatus(List<OccurDetail> list) {
        // Matches by reference (==) between the list and each row's entity cell. This works
        // because getChangedRows put those same objects into the list. The cost is rows × list
        // size comparisons.
        for (int i = 0; i < reasonEditView.tbl.getRowCount(); i++) {
            Object entity = reasonEditView.tbl.getRowValueAt(i, SC.ENTITY);
            for (OccurDetail dtl : list) {
                if (dtl == entity) {
                    reasonEditView.tbl.setRowValueAt(true, i, SC.IS_CHANGE.ordinal());
                }
            }
        }
    }

    /**
     * 閉じるボタンクリック処理
     * 
     * @param dialog ダイアログ
     */
    protected void btnClose_Click(TDialog dialog) {
        // Only hides the dialog; it does not dispose it or clear the field.
        dialog.setVisible(false);
    }

    /**
     * 要因:増減編集ボタンクリック処理
     */
    protected void btnIncDecSettle_Click() {
        // Needs at least one selected row and a code in the cash flow reference control. That
        // control's item is then applied to every selected row, and those rows and their cash-slip
        // siblings are flagged as changed.
        try {
            List<OccurDetail> list = getSelectedRowsEntity(reasonEditView);

            if (list.isEmpty()) {
                // 選択されたデータがありません。
                showMessage(reasonEditView, "I00043");
                reasonEditView.tbl.requestFocus();
                return;
            }

            // コード未入力の場合、フォーカスを移動
            if (Util.isNullOrEmpty(reasonEditView.ctrlCashFlowReference.getCode())) {
                // {0}が未入力です。
                showMessage(reasonEditView, "I00002", new Object[] { "C00627" });
                reasonEditView.ctrlCashFlowReference.requestTextFocus();
                return;
            }

            CashFlowItem cfItem = reasonEditView.ctrlCashFlowReference.getEntity();

            setCashFlowItemToSelectedRows(list, cfItem);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * クリアボタンクリック処理
     */
    protected void btnClear_Click() {
        // Same path as assigning an item but with null, which writes empty strings into the code
        // and name cells and into the entities.
        try {
            List<OccurDetail> list = getSelectedRowsEntity(reasonEditView);

            if (list.isEmpty()) {
                // 選択されたデータがありません。
                showMessage(reasonEditView, "I00043");
                reasonEditView.tbl.requestFocus();
                return;
            }

            setCashFlowItemToSelectedRows(list, null);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 行追加ボタンクリック処理
     * 
     * @param reasonEditViewRf 行追加ボタンのviewパラメータ
     */
    protected void btnAddRow_Click(GL0401IncAndDecReasonDirectMethodEditDialog reasonEditViewRf) {
        // The new row copies its cash slip, company, currency, book and department from the first
        // selected entity. It is inserted just after the row returned by getSelectedRow. The new
        // row starts with an unset changed flag and empty amounts, and totals are not recalculated
        // here; fireRowChangeStatus flags it once an amount is entered or an item is set.
        try {
            List<OccurDetail> list = getSelectedRowsEntity(reasonEditViewRf);

            if (list.isEmpty()) {
                // 選択されたデータがありません。
                showMessage(reasonEditViewRf, "I00043");
                reasonEditViewRf.tbl.requestFocus();
                return;
            }

            OccurDetail newOd = getNewOccurDetail(list.get(0));

            reasonEditViewRf.tbl.insertRow(reasonEditViewRf.tbl.getSelectedRow() + 1, getRow(newOd));

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 行削除ボタンクリック処理
     * 
     * @param reasonEditViewRf 行削除ボタンのviewパラメータ
     */
    protected void btnDeleteRow_Click(GL0401IncAndDecReasonDirectMethodEditDialog reasonEditViewRf) {
        // A row can be deleted only if its cash slip number appears in at least two rows, so every
        // cash slip keeps one row. For example, if cash slip rows 2 and 3 share a number, the
        // count is 2 and deletion goes ahead; a lone row gives 1 and is refused.
        try {
            List<OccurDetail> list = getSelectedRowsEntity(reasonEditViewRf);

            if (list.isEmpty()) {
                // 選択されたデータがありません。
                showMessage(reasonEditViewRf, "I00043");
                reasonEditViewRf.tbl.requestFocus();
                return;
            }

            // 同じ現金伝票の行が一行しか無い場合は削除不可
            if (getSameCashSlipNoRows(reasonEditViewRf) <= 1) {
                // Message I00001 is filled with two other messages joined by a line break.
                showMessage(reasonEditViewRf, "I00001", new Object[] { getMessage("I00244")
                    + "\n" + getMessage("I00245") });
                reasonEditViewRf.tbl.requestFocus();
                return;
            }

            // Flags are set before removal because fireRowChangeStatus reads the selected row's
            // cash slip number, which is gone after removeSelectedRow. The remaining sibling rows
            // therefore stay flagged and are sent on settle.
            fireRowChangeStatus(reasonEditViewRf);

            reasonEditViewRf.tbl.removeSelectedRow();

            calculateTotal(reasonEditViewRf);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 参照ボタンクリック処理
     */
    protected void btnReference_Click() {
        // Builds a factor search from the first selected row and shows the factor dialog only when
        // doSearch returns true.
        try {
            List<OccurDetail> list = getSelectedRowsEntity(reasonEditView);

            if (list.isEmpty()) {
                // 選択されたデータがありません。
                showMessage(reasonEditView, "I00043");
                reasonEditView.tbl.requestFocus();
                return;
            }

            CashFlowFactorSearchCondition condition = getCashFlowFactorSearchCondition();
            GL0401CashFlowFactorDialogCtrl dialog = new GL0401CashFlowFactorDialogCtrl(reasonEditView, mainView);
            dialog.setProgramInfo(getProgramInfo());

            if (dialog.doSearch(condition)) {
                dialog.show();
            }

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 要因マスタ検索条件取得
     * 
     * @return 要因マスタ検索条件
     */
    protected CashFlowFactorSearchCondition getCashFlowFactorSearchCondition() {
        // Precondition: at least one row is selected; otherwise get(0) throws. The caller checks
        // this first. Row-level keys come from the entity, while book and currency come from the
        // main panel, not the dialog.
        CashFlowFactorSearchCondition condition = new CashFlowFactorSearchCondition();
        OccurDetail occurDetail = getSelectedRowsEntity(reasonEditView).get(0);
        condition.setCompanyCode(occurDetail.getCompanyCode());
        condition.setSlipNo(occurDetail.getSlipNo());
        condition.setSlipGyoNo(occurDetail.getRowNo());
        condition.setItemCode(occurDetail.getItemCode());
        condition.setSubItemCode(occurDetail.getSubItemCode());
        condition.setDetailItemCode(occurDetail.getDetailItemCode());
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
        condition.setApType(occurDetail.getApType());
        condition.setArType(occurDetail.getArType());
        condition.setItemType(occurDetail.getItemType());
        return condition;
    }

    /**
     * 転記ボタンクリック処理
     */
    protected void btnTransfer_Click() {
        // Sends the selected entities to getTransferCashFlow on CashFlowManager directly, not
        // through getCashFlowGetterClass.
        try {
            List<OccurDetail> list = getSelectedRowsEntity(reasonEditView);

            if (list.isEmpty()) {
                // 選択されたデータがありません。
                showMessage(reasonEditView, "I00043");
                reasonEditView.tbl.requestFocus();
                return;
            }

            list = (List<OccurDetail>) request(CashFlowManager.class, "getTransferCashFlow", new Object[] { list });

            // Returned entries are paired with selected rows by position, so the server list must
            // be the same length and order as the selection; a shorter list makes get(i) throw.
            // Each row's entity cell is replaced by the returned object, and changed flags are set
            // afterwards.
            int[] rows = reasonEditView.tbl.getSelectedRows();
            for (int i = 0; i < rows.length; i++) {
                reasonEditView.tbl.setRowValueAt(list.get(i).getCashflowCode(), rows[i], SC.CFL_CODE.ordinal());
                reasonEditView.tbl.setRowValueAt(list.get(i).getCashflowName(), rows[i], SC.CFL_NAME.ordinal());
                reasonEditView.tbl.setRowValueAt(list.get(i).getItemCode(), rows[i], SC.ITEM_CODE.ordinal());
                reasonEditView.tbl.setRowValueAt(list.get(i).getItemName(), rows[i], SC.ITEM_NAME.ordinal());
                reasonEditView.tbl.setRowValueAt(list.get(i).getSubItemCode(), rows[i], SC.SUBITEM_CODE.ordinal());
                reasonEditView.tbl.setRowValueAt(list.get(i).getSubItemName(), rows[i], SC.SUBITEM_NAME.ordinal());
                reasonEditView.tbl.setRowValueAt(list.get(i).getDetailItemCode(), rows[i], SC.DETAILITEM_CODE.ordinal());
                reasonEditView.tbl.setRowValueAt(list.get(i).getDetailItemName(), rows[i], SC.DETAILITEM_NAME.ordinal());
                reasonEditView.tbl.setRowValueAt(list.get(i), rows[i], SC.ENTITY.ordinal());
            }
            fireRowChangeStatus(reasonEditView);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 増加コントロールのverify
     * 
     * @return 常にtrue
     */
    protected boolean ctrlIncrease_Verify() {
        // Ends any cell edit in progress so the typed value is in the table model before totals
        // are summed. Rows are flagged only when the control reports a changed value, but totals
        // are recalculated every time. The method always returns true.
        try {
            reasonEditView.tbl.repaint();

            if (reasonEditView.tbl.isEditing()) {
                reasonEditView.tbl.stopCellEditing();
            }

            if (reasonEditView.ctrlIncrease.isValueChanged2()) { // 値が変更された場合
                fireRowChangeStatus(reasonEditView);
            }

            calculateTotal(reasonEditView);

        } catch (Exception e) {
            errorHandler(e);
        }

        return true;
    }

    /**
     * 減少コントロールのverify
     * 
     * @return 常にtrue
     */
    protected boolean ctrlDecrease_Verify() {
        // Same sequence as ctrlIncrease_Verify, applied to the decrease control.
        try {
            reasonEditView.tbl.repaint();

            if (reasonEditView.tbl.isEditing()) {
                reasonEditView.tbl.stopCellEditing();
            }

            if (reasonEditView.ctrlDecrease.isValueChanged2()) { // 値が変更された場合
                fireRowChangeStatus(reasonEditView);
            }

            calculateTotal(reasonEditView);

        } catch (Exception e) {
            errorHandler(e);
        }

        return true;
    }

    /**
     * 増減要因参照編集画面の主ボタンのenalbledをセット
     * 
     * @param bln 有効にするか
     */
    protected void setReasonEditViewMainButtonEnabled(boolean bln) {
        // Toggles the nine row-level buttons together. Search, settle and close are not affected
        // and stay usable.
        reasonEditView.btnIncDecSettle.setEnabled(bln);
        reasonEditView.btnClear.setEnabled(bln);
        reasonEditView.btnDrillDown.setEnabled(bln);
        reasonEditView.btnCashDrillDown.setEnabled(bln);
        reasonEditView.btnAddRow.setEnabled(bln);
        reasonEditView.btnDeleteRow.setEnabled(bln);
        reasonEditView.btnDialogExcel.setEnabled(bln);
        reasonEditView.btnReference.setEnabled(bln);
        reasonEditView.btnTransfer.setEnabled(bln);
    }

    /**
     * 増減要因参照編集画面、検索の入力チェック
     * 
     * @return true = 入力OK
     */
    protected boolean isInputCorrectWhenSearch() {

        // 伝票日付からを入力してください
        if (Util.isNullOrEmpty(reasonEditView.ctrlSlipDateRange.dateFrom.getValue())) {
            // {0}を入力してください。
            showMessage(reasonEditView, "I00037", new Object[] { "C11198" });
            // 伝票日付からＴＥＸＴフィールド
            reasonEditView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // 伝票日付までを入力してください
        if (Util.isNullOrEmpty(reasonEditView.ctrlSlipDateRange.dateTo.getValue())) {
            // {0}を入力してください。
            showMessage(reasonEditView, "I00037", new Object[] { "C11199" });
            // 伝票日付までＴＥＸＴフィールド
            reasonEditView.ctrlSlipDateRange.dateTo.requestTextFocus();
            return false;
        }

        // 伝票日付FROMは、伝票日付TOより以前でなければいけません
        if (!reasonEditView.ctrlSlipDateRange.isSmallerFrom()) {
            // {1}は{0}以降を指定して下さい。
            showMessage(reasonEditView, "I00090", new Object[] { "C11198", "C11199" });
            // 伝票日付FROMＴＥＸＴフィールド
            reasonEditView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // 伝票期間は会計期間を超えてはいけません
        if (reasonEditView.ctrlSlipDateRange.isOverFiscalYear()) {
            // {0}が会計期間を超えています。
            showMessage(reasonEditView, "I00162", new Object[] { "C00921" });
            // 伝票日付FROMＴＥＸＴフィールド
            reasonEditView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            // The checks run in a fixed order: from date, to date, ordering, then fiscal year. The
            // first failure shows its message, moves focus to the matching field and stops.
            return false;
        }

        return true;
    }

    /**
     * 増減要因参照編集画面、画面情報クリア
     */
    protected void clearReasonEditView() {
        // The balance fields are set to null here, not zero; the search fills them right after,
        // with zero when the server returns no balance.
        reasonEditView.tbl.removeRow();
        reasonEditView.ctrlPreBalance.getField().setValue(null);
        reasonEditView.ctrlBalance.getField().setValue(null);
        reasonEditView.ctrlIncAndDec.getField().setValue(null);

        setReasonEditViewMainButtonEnabled(false);
    }

    /**
     * 選択された行のエンティティーを取得
     * 
     * @param reasonEditViewRf 選択された行のエンティティー取得パラメータ
     * @return 選択された行のエンティティー集合
     */
    protected List<OccurDetail> getSelectedRowsEntity(GL0401IncAndDecReasonDirectMethodEditDialog reasonEditViewRf) {
        // Returns one entity per selected row index, in the order of getSelectedRows. With no
        // selection the list is empty, and every caller checks for that before using element 0.
        int[] rows = reasonEditViewRf.tbl.getSelectedRows();
        List<OccurDetail> list = new LinkedList<OccurDetail>();
        for (int i = 0; i < rows.length; i++) {
            OccurDetail dtl = (OccurDetail) reasonEditViewRf.tbl.getRowValueAt(rows[i], SC.ENTITY);
            list.add(dtl);
        }
        return list;
    }

    /**
     * 選択された行の現金伝票ＮＯと同じ行数を返す
     * 
     * @param reasonEditViewRf 選択された行の現金伝票ＮＯと同じ行数取得パラメータ
     * @return 選択された行の現金伝票ＮＯと同じ行数
     */
    protected int getSameCashSlipNoRows(GL0401IncAndDecReasonDirectMethodEditDialog reasonEditViewRf) {
        // Counts rows, including the selected one, whose cash slip number equals that of the row
        // returned by getSelectedRow. A null number on that row makes equals throw, and the
        // caller's catch passes that to errorHandler. A non-String cell prints the row index and
        // raises UnsupportedOperationException.
        int rt = 0;

        String cashSlipNo = (String) reasonEditViewRf.tbl
            .getRowValueAt(reasonEditViewRf.tbl.getSelectedRow(), SC.CASH_SLIP_NO);

        for (int i = 0; i < reasonEditViewRf.tbl.getRowCount(); i++) {
            try {
                String rowCashSlipNo = (String) reasonEditViewRf.tbl.getRowValueAt(i, SC.CASH_SLIP_NO);

                if (cashSlipNo.equals(rowCashSlipNo)) {
                    rt++;
                }
            } catch (ClassCastException e) {
                System.out.println(i);
                throw new UnsupportedOperationException();
            }
        }

        return rt;
    }

    /**
     * 変更された行集合を取得
     * 
     * @return 変更された行集合
     */
    protected List<OccurDetail> getChangedRows() {
        // A row is collected when its IS_CHANGE cell's text parses as true, and its flag is reset
        // to false in the same pass. Added rows have no slip number, so they take their current
        // table index as row number; for example, a row inserted at index 4 is sent with row
        // number 4.
        List<OccurDetail> list = new LinkedList<OccurDetail>();
        for (int i = 0; i < reasonEditView.tbl.getRowCount(); i++) {
            if (BooleanUtil.toBoolean(reasonEditView.tbl.getRowValueAt(i, SC.IS_CHANGE).toString())) {
                OccurDetail dtl = (OccurDetail) reasonEditView.tbl.getRowValueAt(i, SC.ENTITY);
                String slipNo = (String) reasonEditView.tbl.getRowValueAt(i, SC.SLIP_NO);
                if (Util.isNullOrEmpty(slipNo)) {
                    dtl.setRowNo(i);
                }
                list.add(dtl);

                reasonEditView.tbl.setRowValueAt(false, i, SC.IS_CHANGE.ordinal());
            }
        }

        return list;
    }

    /**
     * 資金収支項目を選択された行に設定する
     * 
     * @param list 選択された行のエンティティー集合
     * @param cfItem 資金収支項目(nullの場合はクリア)
     */
    protected void setCashFlowItemToSelectedRows(List<OccurDetail> list, CashFlowItem cfItem) {
        // Entry i of the list is paired with selected row rows[i], so the list must come from
        // getSelectedRowsEntity under the same selection. The code and name go into both the table
        // and the entity, and the entity is stored back in its cell before the rows are flagged.
        int[] rows = reasonEditView.tbl.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            reasonEditView.tbl.setRowValueAt(cfItem == null ? "" : cfItem.getCflCode(), rows[i], SC.CFL_CODE.ordinal());
            reasonEditView.tbl.setRowValueAt(cfItem == null ? "" : cfItem.getCflName(), rows[i], SC.CFL_NAME.ordinal());
            list.get(i).setCashflowCode(cfItem == null ? "" : cfItem.getCflCode());
            list.get(i).setCashflowName(cfItem == null ? "" : cfItem.getCflName());
            reasonEditView.tbl.setRowValueAt(list.get(i), rows[i], SC.ENTITY.ordinal());
        }
        fireRowChangeStatus(reasonEditView);
    }

    /**
     * 合計を計算
     * 
     * @param reasonEditViewRf 対象ダイアログ
     */
    private void calculateTotal(GL0401IncAndDecReasonDirectMethodEditDialog reasonEditViewRf) {
        // Sums both amount columns over all rows, with empty cells passed through avoidNull before
        // conversion. For example, rows (100, 0), (0, 30) and (empty, empty) give increase 100,
        // decrease 30 and a net of 70, which is the figure the settle check compares.
        BigDecimal inc = BigDecimal.ZERO;
        BigDecimal dec = BigDecimal.ZERO;

        for (int i = 0; i < reasonEditViewRf.tbl.getRowCount(); i++) {
            inc = inc.add(DecimalUtil.toBigDecimal(Util.avoidNull(reasonEditViewRf.tbl.getRowValueAt(i, SC.INCREASE_AMOUNT))));
            dec = dec.add(DecimalUtil.toBigDecimal(Util.avoidNull(reasonEditViewRf.tbl.getRowValueAt(i, SC.DECREASE_AMOUNT))));
        }

        reasonEditViewRf.ctrlTotalIncrease.getField().setValue(inc);
        reasonEditViewRf.ctrlTotalDecrease.setValue(dec);
        reasonEditViewRf.ctrlTotalIncAndDec.getField().setValue(inc.subtract(dec));
    }

    /**
     * テーブルに表示するＬｉｓｔを戻る
     * 
     * @param dtl OccurDetail
     * @return テーブルに表示するＬｉｓｔ
     */
    protected List<Object> getRow(OccurDetail dtl) {
        // Other methods read and write cells by SC constants, so the order here has to agree with
        // SC's ordinals. The entity sits in the second-to-last cell and the changed flag, starting
        // false, in the last.
        List<Object> list = new ArrayList<Object>();

        list.add(DateUtil.toYMDString(dtl.getSlipDate()));// 伝票日付
        list.add(dtl.getSlipNo());// 伝票番号
        list.add(dtl.getRemark());// 摘要
        list.add(dtl.getIncrease());// 増加
        list.add(dtl.getDecrease());// 減少
        list.add(dtl.getCashflowCode());// 資金収支コード
        list.add(dtl.getCashflowName());// 資金収支名称
        list.add(dtl.getItemCode());// 勘定科目コード
        list.add(dtl.getItemName());// 勘定科目名称
        list.add(dtl.getSubItemCode());// 補助科目コード
        list.add(dtl.getSubItemName());// 補助科目名称
        list.add(dtl.getDetailItemCode());// 内訳科目コード
        list.add(dtl.getDetailItemName());// 内訳科目名称
        list.add(DateUtil.toYMDString(dtl.getCashSlipDate()));// 現金伝票日付
        list.add(dtl.getCashSlipNo());// 現金伝票ＮＯ
        list.add(dtl.formatSlipType());// 伝票種別
        list.add(dtl);
        list.add(false);// 状態

        return list;
    }

    /**
     * メイン画面の入力チェック
     * 
     * @return true = 入力OK
     */
    protected boolean isInputCorrect() {

        // 伝票日付FROMを入力してください
        if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
            // {0}を入力してください。
            showMessage(mainView, "I00037", new Object[] { "C10859" });
            // 伝票日付FROMＴＥＸＴフィールド
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // 伝票日付TOを入力してください
        if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
            // {0}を入力してください。
            showMessage(mainView, "I00037", new Object[] { "C10860" });
            // 伝票日付TOＴＥＸＴフィールド
            mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
            return false;
        }

        // 伝票日付FROMは、伝票日付TOより以前でなければいけません
        if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
            // {1}は{0}以降を指定して下さい。
            showMessage(mainView, "I00090", new Object[] { "C10859", "C10860" });
            // 伝票日付FROMＴＥＸＴフィールド
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // 伝票期間は会計期間を超えてはいけません
        if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
            // {0}が会計期間を超えています。
            showMessage(mainView, "I00162", new Object[] { "C00606" });
            // 伝票日付FROMＴＥＸＴフィールド
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }
        // True only when all four checks pass; the order and focus handling match the dialog's
        // search check, but with the main panel's word keys.
        return true;
    }

    /**
     * 増減要因参照編集画面の検索条件を取得
     * 
     * @return 検索条件
     */
    protected CashFlowGetterCondition getCondition() {
        // 検索条件をセットする
        CashFlowGetterCondition condition = new CashFlowGetterCondition();
        // Uses the dialog's own date range and adds no department condition, unlike
        // getMainOutputCondition and getCashBalance.
        condition.setCompany(getCompany());
        condition.setDateFrom(reasonEditView.ctrlSlipDateRange.getValueFrom());// 伝票期間
        condition.setDateTo(reasonEditView.ctrlSlipDateRange.getValueTo());// 伝票期間
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

        return condition;
    }

    /**
     * 資金収支コンディション
     * 
     * @return 資金収支コンディション
     */
    protected CashFlowGetterCondition getMainOutputCondition() {
        // 検索条件をセットする
        CashFlowGetterCondition condition = new CashFlowGetterCondition();
        condition.setCompany(getCompany());
        // The main panel's dates go through DateUtil.getFirstDate and getLastDate before being
        // sent, and the department condition is included here.
        condition.setDateFrom(DateUtil.getFirstDate(mainView.ctrlSlipDateRange.dateFrom.getValue()));// 伝票期間
        condition.setDateTo(DateUtil.getLastDate(mainView.ctrlSlipDateRange.dateTo.getValue()));// 伝票期間
        condition.setDepartmentOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

        return condition;
    }

    /**
     * 残高詳細エンティティを取得する
     * 
     * @return 残高詳細エンティティ
     * @throws TException
     */
    protected CashBalanceDetail getCashBalance() throws TException {

        // Besides the dialog dates and the main panel's book, currency and department, this adds
        // the fiscal period's maximum settlement stage. The server may return null, which
        // btnEditSearch_Click shows as zeros.
        CashBalanceGetterCondition condition = new CashBalanceGetterCondition();

        condition.setCompany(getCompany());// 会社情報
        condition.setDateFrom(reasonEditView.ctrlSlipDateRange.getValueFrom());// 伝票日付 FROM
        condition.setDateTo(reasonEditView.ctrlSlipDateRange.getValueTo());// 伝票日付 TO
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());// 帳簿
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());// 通貨
        condition.setDepartmentOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());// 部門出力条件
        condition.setSettlementStage(getCompany().getFiscalPeriod().getMaxSettlementStage());// 決算段階

        // 現金預金明細データを取得
        CashBalanceDetail cbd = (CashBalanceDetail) request(CashBalanceManager.class, "getCashBalance",
                                                            new Object[] { condition });
        return cbd;
    }

    /**
     * 選択行の金額・貸借を更新し、同じ現金伝票の行を変更状態にする
     * 
     * @param reasonEditViewRf 対象ダイアログ
     */
    protected void fireRowChangeStatus(GL0401IncAndDecReasonDirectMethodEditDialog reasonEditViewRf) {
        // For each selected row, stores a key amount and debit/credit side on its entity. A
        // nonzero increase gives CREDIT with that amount; otherwise the decrease is used with
        // DEBIT. For example, increase 0 and decrease 500 give 500 and DEBIT, while increase 200
        // gives 200 and CREDIT. Then every row sharing the cash slip number, including the row
        // itself, is flagged as changed.
        int[] rows = reasonEditViewRf.tbl.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            String cashSlipNo = (String) reasonEditViewRf.tbl.getRowValueAt(rows[i], SC.CASH_SLIP_NO.ordinal());

            OccurDetail od = (OccurDetail) reasonEditViewRf.tbl.getRowValueAt(rows[i], SC.ENTITY.ordinal());

            // 貸方の場合
            BigDecimal keyAmount = reasonEditViewRf.tbl.getRowDecimalValueAt(rows[i], SC.INCREASE_AMOUNT.ordinal());
            od.setDc(Dc.CREDIT);

            // 貸方がゼロの場合、借方の値を取得する
            if (DecimalUtil.isNullOrZero(keyAmount)) {
                keyAmount = reasonEditViewRf.tbl.getRowDecimalValueAt(rows[i], SC.DECREASE_AMOUNT.ordinal());
                od.setDc(Dc.DEBIT);
            }
            od.setKeyAmount(keyAmount);
            for (int j = 0; j < reasonEditViewRf.tbl.getRowCount(); j++) {
                String rowCashSlipNo = (String) reasonEditViewRf.tbl.getRowValueAt(j, SC.CASH_SLIP_NO.ordinal());
                if (cashSlipNo.equals(rowCashSlipNo)) {
                    reasonEditViewRf.tbl.setRowValueAt(true, j, SC.IS_CHANGE.ordinal());
                }
            }
        }
    }

    /**
     * 新しい仕訳明細を戻る
     * 
     * @param od 元の仕訳明細
     * @return 新しい仕訳明細
     */
    protected OccurDetail getNewOccurDetail(OccurDetail od) {
        // Only six fields are copied, so the new row's slip number, amounts and item codes stay
        // unset until the user fills them.
        OccurDetail newOd = new OccurDetail();

        newOd.setCompanyCode(od.getCompanyCode());
        newOd.setCashSlipDate(od.getCashSlipDate());
        newOd.setCashSlipNo(od.getCashSlipNo());
        newOd.setCurrencyType(od.getCurrencyType());
        newOd.setAccountBook(od.getAccountBook());
        newOd.setDepartmentCode(od.getDepartmentCode());
        return newOd;
    }

    /**
     * 確定の入力チェック
     * 
     * @return true = 入力OK
     */
    protected boolean isInputCorrectWhenSettle() {

        // Empty controls count as zero. The edited net must equal the occur amount loaded by the
        // search; for example, a loaded 70 against a table net of 80 fails with I00239.
        BigDecimal beforeAmount = DecimalUtil.avoidNull(reasonEditView.ctrlIncAndDec.getBigDecimal());

        BigDecimal afterAmount = DecimalUtil.avoidNull(reasonEditView.ctrlTotalIncAndDec.getBigDecimal());

        // 集計後の金額と、編集前の金額が一致しません。
        if (beforeAmount.compareTo(afterAmount) != 0) {
            showMessage(reasonEditView, "I00239");
            return false;
        }

        // Each row must then carry exactly one nonzero amount. The first row with neither, or with
        // both, is selected and the check stops.
        for (int i = 0; i < reasonEditView.tbl.getRowCount(); i++) {
            BigDecimal increase = reasonEditView.tbl.getRowDecimalValueAt(i, SC.INCREASE_AMOUNT.ordinal());

            BigDecimal decrease = reasonEditView.tbl.getRowDecimalValueAt(i, SC.DECREASE_AMOUNT.ordinal());

            // 増と減の金額が無しの場合
            if (DecimalUtil.isNullOrZero(increase) && DecimalUtil.isNullOrZero(decrease)) {
                showMessage(reasonEditView, "W01025", new Object[] { "C00328", "C00161" });
                reasonEditView.tbl.setRowSelection(i);
                return false;
            }

            // 増と減の金額が両方とも入力されている場合
            if (!DecimalUtil.isNullOrZero(increase) && !DecimalUtil.isNullOrZero(decrease)) {
                showMessage(reasonEditView, "I00246");
                reasonEditView.tbl.setRowSelection(i);
                return false;
            }

        }

        return true;
    }

    /**
     * 
     * @return 実処理クラス
     */
    protected Class<?> getCashFlowGetterClass() {
        // Preview, Excel, the dialog search, the dialog export and settle all send their requests
        // to the class returned here. The transfer button sends to CashFlowManager directly
        // instead.
        return CashFlowManager.class;
    }

    /**
     * Exclusive control is keyed by company code, user code and program code together.
     */
    public TExclusiveControlMethod getExclusiveControlMethod() {
        return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
    }
}
