/*
 * Drives the cash flow statement screen and its increase/decrease reason edit dialog. The main
 * panel validates a slip date range and sends a condition built from its date, book, currency and
 * organisation selectors to the server, which returns PDF or Excel bytes for preview. The dialog,
 * built anew from the main panel's edit button, searches detail rows for its own date range but
 * takes book and currency from the main panel, so both mainView and reasonEditView are shared
 * state. Users assign cash flow items, split or delete rows and edit amounts; edits set a per-row
 * change flag on every row sharing a cash slip number, and saving sends only flagged rows after
 * the totals check.
 */
package jp.co.zaltefen.trans2.pc.ui;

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
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.OccurDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowItem;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowManager;
import jp.co.zaltefen.trans2.pc.ui.PC0310IncAndDecReasonEditDialog.SC;

/**
 * 資金繰表のコントローラ
 */
public class PC0310CashFlowPanelCtrl extends TController {

    /** メイン画面 */
    protected PC0310CashFlowPanel mainView = null;

    /** 増減理由編集ダイアログ */
    protected PC0310IncAndDecReasonEditDialog reasonEditView = null;

    /**
     * コンストラクター
     */
    public PC0310CashFlowPanelCtrl() {
        super();
    }

    /**
     * 開始
     */
    public void start() {

        // Events are wired inside createMainView before initMainView sets the default period, and
        // the panel is shown last; any exception goes to errorHandler instead of leaving start.
        try {
            createMainView();
            initMainView();

            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * パネル取得
     * @return Panel
     */
    @Override
    public TPanelBusiness getPanel() {
        // Returns null until createMainView has run, so callers need start to have been called
        // first.
        return mainView;
    }

    /**
     * 資金繰表作成。
     */
    protected void createMainView() {
        // A fresh panel replaces any earlier one, and its button listeners are attached right away
        // so the buttons respond as soon as it is shown.
        mainView = new PC0310CashFlowPanel();
        addMainViewEvent();
    }

    /**
     * 資金繰表画面イベント追加。
     */
    protected void addMainViewEvent() {
        // Each handler sets the wait cursor, runs the click method and then restores the default
        // cursor; the click methods catch Exception themselves, so ordinary failures still reach
        // the restore line.
        mainView.btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEdit_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // Preview handler, same cursor pattern as the edit button.
        mainView.btnPerview.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPerview_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // Excel handler, same cursor pattern as the edit button.
        mainView.btnExcel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 資金繰表画面初期化。
     */
    protected void initMainView() {
        // 伝票日付FROM
        mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
        // 伝票日付TO
        mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();
    }

    /**
     * 編集ボタンイベント
     */
    protected void btnEdit_Click() {
        // A new dialog is built on every click, so rows, amounts and dates from a previous opening
        // are not carried over.
        try {
            createReasonEditView();
            // Passing null centres the dialog on the screen rather than over a component.
            reasonEditView.setLocationRelativeTo(null);
            reasonEditView.setVisible(true);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * プレビューボタンイベント
     */
    protected void btnPerview_Click() {
        try {
            // Output stops here if any date check fails; isInputCorrect has already shown the
            // message and moved focus.
            if (!isInputCorrect()) {
                return;
            }
            PcCashFlowGetterCondition condition = getMainOutputCondition();
            // The getter class and the method name "getReport" are handed to request with the
            // condition as the only argument, and the reply is taken as raw report bytes.
            byte[] data = (byte[]) request(getCashFlowGetterClass(), "getReport", new Object[] { condition });

            // A null or zero-length reply means nothing matched the condition, so message I00022
            // is shown and no preview is opened.
            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }
            TPrinter printer = new TPrinter();
            // The preview file name is the text of word C02570 with a .pdf suffix.
            printer.preview(data, getWord("C02570") + ".pdf");
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * エクセルボタンイベント
     */
    protected void btnExcel_Click() {
        try {
            if (!isInputCorrect()) {
                return;
            }
            PcCashFlowGetterCondition condition = getMainOutputCondition();
            // Same flow as preview, but the server method is "getExcel" and the bytes are opened
            // under an .xls name.
            byte[] data = (byte[]) request(getCashFlowGetterClass(), "getExcel", new Object[] { condition });

            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }
            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C02570") + ".xls");
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 増減理由編集ダイアログ作成。
     */
    protected void createReasonEditView() {
        // The dialog is parented to the main panel's frame and given the current company.
        reasonEditView = new PC0310IncAndDecReasonEditDialog(getCompany(), mainView.getParentFrame(), true);

        // Listeners are attached before initialisation; initReasonEditView then reads the main
        // panel's currency selector, so mainView must already exist.
        addReasonEditViewEvent();
        initReasonEditView();
    }

    /**
     * 増減理由編集ダイアログイベント追加。
     */
    protected void addReasonEditViewEvent() {

        // 増減理由編集ダイアログ-検索ボタンイベント
        reasonEditView.btnSearch.addActionListener(new ActionListener() {

            // Passing true makes an empty search result show message I00022.
            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEditSearch_Click(true);
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // 増減理由編集ダイアログ-伝票参照ボタンイベント
        reasonEditView.btnDrillDown.addActionListener(new ActionListener() {

            // Slip drill-down handler, same cursor pattern.
            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDrillDown_Click();
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // 増減理由編集ダイアログ-入出金参照ボタンイベント
        reasonEditView.btnCashDrillDown.addActionListener(new ActionListener() {

            // Cash slip drill-down handler, same cursor pattern.
            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCashDrillDown_Click();
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // 増減理由編集ダイアログ-Excelボタンイベント
        reasonEditView.btnDialogExcel.addActionListener(new ActionListener() {

            // Detail Excel handler, same cursor pattern.
            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDialogExcel_Click();
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // 増減理由編集ダイアログ-明細保存ボタンイベント
        reasonEditView.btnSettle.addActionListener(new ActionListener() {

            // Save handler, same cursor pattern.
            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // 増減理由編集ダイアログ-閉じるボタンイベント
        reasonEditView.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Only hides the dialog; the controller keeps its reference in reasonEditView.
                btnClose_Click(reasonEditView);
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // 増減理由編集ダイアログ-明細変更ボタンイベント
        reasonEditView.btnIncDecSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnIncDecSettle_Click();
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // 増減理由編集ダイアログ-選択明細のクリアボタンイベント
        reasonEditView.btnClear.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnClear_Click();
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // 増減理由編集ダイアログ-行追加ボタンイベント
        reasonEditView.btnAddRow.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The dialog is passed explicitly so the row methods can work on any dialog of
                // this type.
                btnAddRow_Click(reasonEditView);
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 増減理由編集ダイアログ-行削除ボタンイベント
        reasonEditView.btnDeleteRow.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDeleteRow_Click(reasonEditView);
                reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // 増減理由編集ダイアログ-増加コンポーネントイベント
        reasonEditView.ctrlIncrease.setInputVerifier(new TInputVerifier() {

            // Commits any pending cell edit, flags changed rows and recalculates the totals; it
            // returns true so focus is not held in the field.
            public boolean verifyCommit(JComponent comp) {
                return ctrlIncrease_Verify();
            }
        });

        // 増減理由編集ダイアログ-減少コンポーネントイベント
        reasonEditView.ctrlDecrease.setInputVerifier(new TInputVerifier() {

            // Same as the increase verifier, but for the decrease field.
            public boolean verifyCommit(JComponent comp) {
                return ctrlDecrease_Verify();
            }
        });
    }

    /**
     * 増減理由編集ダイアログ初期化。
     */
    protected void initReasonEditView() {

        // 通貨種別と小数点桁数の判断
        int dec = 0;
        // Only the currency type of this condition is used here, to pick the number of decimal
        // places.
        PcCashFlowGetterCondition condition = getCondition();
        // The key currency's decimal places apply when the main panel selects CurrencyType.KEY,
        // otherwise the functional currency's; for example 2 places gives the format made by
        // makeNumberFormat(2) for every amount field below.
        if (condition.getCurrencyType().equals(CurrencyType.KEY)) {
            dec = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
        } else {
            dec = getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint();
        }
        String format = NumberFormatUtil.makeNumberFormat(dec);
        // '対象通貨'コントロール
        reasonEditView.ctrlPreBalance.setNumericFormat(format);
        reasonEditView.ctrlBalance.setNumericFormat(format);
        reasonEditView.ctrlIncAndDec.setNumericFormat(format);
        // '増減内訳金額合計'コントロール
        reasonEditView.ctrlTotalIncrease.setNumericFormat(format);
        reasonEditView.ctrlTotalDecrease.setNumericFormat(format);
        reasonEditView.ctrlTotalIncAndDec.setNumericFormat(format);
        // The increase and decrease table columns get the same decimal places as the amount
        // fields, so cell values and totals round alike.
        reasonEditView.tbl.setDecimalPoint(SC.INCREASE_AMOUNT, dec);
        reasonEditView.tbl.setDecimalPoint(SC.DECREASE_AMOUNT, dec);

        // 伝票日付FROM、TOを初期化
        reasonEditView.ctrlSlipDateRange.dateFrom.setValue(Util.getCurrentDate());
        reasonEditView.ctrlSlipDateRange.dateTo.setValue(Util.getCurrentDate());

        // '増減内訳明細'の各ボタンを無効化
        setReasonEditViewMainButtonEnabled(false);

        // 資金繰項目リファレンス初期化
        reasonEditView.ctrlCashFlowReference.getSearchCondition().setOnlyInput(true);

        // '増減内訳金額合計'コントロールを初期化
        reasonEditView.ctrlTotalIncrease.getField().setValue(BigDecimal.ZERO);
        reasonEditView.ctrlTotalDecrease.setValue(BigDecimal.ZERO);
        reasonEditView.ctrlTotalIncAndDec.getField().setValue(BigDecimal.ZERO);
    }

    /**
     * 増減理由編集ダイアログ-'検索'ボタンイベント
     * @param isShowMsg 該当データがない場合にメッセージを表示するかどうか
     */
    protected void btnEditSearch_Click(boolean isShowMsg) {
        try {
            // Searching stops on the first failing date check; nothing is cleared in that case.
            if (!isInputCorrectWhenSearch()) {
                return;
            }
            // Clearing first empties the balance fields and disables the detail buttons, so every
            // early return below leaves them disabled.
            clearReasonEditView();

            // 前日残高、対象残高、増減(対象-前日)を取得
            BigDecimal[] cashDetail = getCashBalance();
            // A null reply shows zero for the previous balance, the target balance and their
            // difference.
            if (cashDetail == null) {
                reasonEditView.ctrlPreBalance.setNumber(BigDecimal.ZERO);
                reasonEditView.ctrlBalance.setNumber(BigDecimal.ZERO);
                reasonEditView.ctrlIncAndDec.setNumber(BigDecimal.ZERO);
            } else {
                // The array is read as previous-day balance, target balance and the difference
                // between them, in that order.
                reasonEditView.ctrlPreBalance.setNumber(cashDetail[0]);
                reasonEditView.ctrlBalance.setNumber(cashDetail[1]);
                reasonEditView.ctrlIncAndDec.setNumber(cashDetail[2]);
            }

            PcCashFlowGetterCondition condition = getCondition();
            // Details are fetched with the same dialog condition; the reply is cast unchecked to a
            // list of OccurDetail.
            List<OccurDetail> list = (List<OccurDetail>) request(getCashFlowGetterClass(), "getOccur",
                                                                        new Object[] { condition });

            // With no details the totals are reset to zero and the buttons stay disabled; the
            // message appears only when isShowMsg is true.
            if (list == null || list.isEmpty()) {
                reasonEditView.ctrlTotalIncrease.getField().setValue(BigDecimal.ZERO);
                reasonEditView.ctrlTotalDecrease.setValue(BigDecimal.ZERO);
                reasonEditView.ctrlTotalIncAndDec.getField().setValue(BigDecimal.ZERO);

                if (isShowMsg) {
                    showMessage(reasonEditView, "I00022");
                }
                return;
            }

            // テーブル値をセット
            for (OccurDetail data : list) {
                // Each detail becomes one table row through getRow, starting with its change flag
                // set to false.
                reasonEditView.tbl.addRow(getRow(data));
            }

            // Totals are summed from the table just filled, not from the server reply.
            calculateTotal(reasonEditView);

            // '増減内訳明細'の各ボタンを有効化
            setReasonEditViewMainButtonEnabled(true);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 伝票参照ボタン押下
     */
    protected void btnDrillDown_Click() {
        // Only the first selected row is used, even when several are selected.
        try {
            // 対象行があるかどうかをチェック
            List<OccurDetail> list = getSelectedRows(reasonEditView);
            if (list.isEmpty()) {
                showMessage(reasonEditView, "I00043");
                reasonEditView.tbl.requestFocus();
                return;
            }

            String slipNo = list.get(0).getSlipNo();
            // The detail's department code is passed to TDrillDown as the company code.
            String companyCode = list.get(0).getDepartmentCode();
            // A row without a slip number returns quietly with no message.
            if (Util.isNullOrEmpty(slipNo)) {
                return;
            }

            TDrillDown d = new TDrillDown();
            d.show(companyCode, slipNo);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 入出金参照ボタン押下
     */
    protected void btnCashDrillDown_Click() {
        try {
            // 対象行があるかどうかをチェック
            List<OccurDetail> list = getSelectedRows(reasonEditView);
            if (list.isEmpty()) {
                showMessage(reasonEditView, "I00043");
                reasonEditView.tbl.requestFocus();
                return;
            }

            // Same as the slip drill-down, but opens the row's cash slip number.
            String slipNo = list.get(0).getCashSlipNo();
            String companyCode = list.get(0).getDepartmentCode();// 仕訳入力会社コード
            if (Util.isNullOrEmpty(slipNo)) {
                return;
            }

            TDrillDown d = new TDrillDown();
            d.show(companyCode, slipNo);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Excelボタン押下
     */
    protected void btnDialogExcel_Click() {
        try {
            // The export runs only if the user confirms message Q00011.
            if (!showConfirmMessage(reasonEditView, "Q00011")) {
                return;
            }

            PcCashFlowGetterCondition condition = getCondition();
            // Amounts are taken from the table, so unsaved edits are included in the Excel output.
            List<OccurDetail> list = convertTableDateToOccurDetail();
            byte[] data = (byte[]) request(getCashFlowGetterClass(), "getDetailExcel",
                                                   new Object[] { condition, list });

            if (data == null || data.length == 0) {
                showMessage(reasonEditView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // The file name joins words C02594 and C10935 with an .xls suffix.
            printer.preview(data, getWord("C02594") + getWord("C10935") + ".xls");
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * テーブルデータをOccurDetailリストに移す
     * @return OccurDetailリスト
     */
    protected List<OccurDetail> convertTableDateToOccurDetail() {
        // Walks every row in table order, copies the increase and decrease cells onto the row's
        // stored OccurDetail and collects those details.
        List<OccurDetail> list = new LinkedList<OccurDetail>();

        for (int i = 0; i < reasonEditView.tbl.getRowCount(); i++) {
            OccurDetail dtl = (OccurDetail) reasonEditView.tbl.getRowValueAt(i, SC.ENTITY);

            BigDecimal increase = reasonEditView.tbl.getRowDecimalValueAt(i, SC.INCREASE_AMOUNT.ordinal());
            BigDecimal decrease = reasonEditView.tbl.getRowDecimalValueAt(i, SC.DECREASE_AMOUNT.ordinal());

            dtl.setIncrease(increase);
            dtl.setDecrease(decrease);

            list.add(dtl);
        }

        return list;
    }

    /**
     * 増減理由編集ダイアログ-'明細保存'ボタンイベント
     */
    protected void btnSettle_Click() {
        try {
            // Saving needs the balance check and the per-row amount checks in
            // isInputCorrectWhenSettle to pass, and then the Q00011 confirmation.
            if (!isInputCorrectWhenSettle()) {
                return;
            }

            if (!showConfirmMessage(reasonEditView, "Q00011")) {
                return;
            }

            // Only rows whose change flag is true are sent; the list comes first and the condition
            // second in this server call.
            List<OccurDetail> list = getChangedRows();
            PcCashFlowGetterCondition condition = getCondition();
            request(getCashFlowGetterClass(), "setCashFlowItem", new Object[] { list, condition });

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 閉じるボタンイベント
     * @param dialog
     */
    protected void btnClose_Click(TDialog dialog) {
        dialog.setVisible(false);
    }

    /**
     * 増減理由編集ダイアログ-[選択明細へ変更]ボタン押下
     */
    protected void btnIncDecSettle_Click() {

        try {
            // Assigning an item needs at least one selected row and a code in the cash flow item
            // reference.
            List<OccurDetail> list = getSelectedRows(reasonEditView);

            if (list.isEmpty()) {
                showMessage(reasonEditView, "I00043");
                reasonEditView.tbl.requestFocus();
                return;
            }

            // 資金繰項目テキスト'コードが未入力の場合
            if (Util.isNullOrEmpty(reasonEditView.ctrlCashFlowReference.getCode())) {
                // Message I00002 names the missing field with word C00627, and focus moves to the
                // reference's text box.
                showMessage(reasonEditView, "I00002", new String[] { "C00627" });
                reasonEditView.ctrlCashFlowReference.requestTextFocus();
                return;
            }

            PcCashFlowItem cfItem = reasonEditView.ctrlCashFlowReference.getEntity();
            // The entity behind the reference is written to every selected row.
            setCashFlowItemToSelectedRows(list, cfItem);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 増減理由編集ダイアログ-[選択明細のクリア]ボタンイベント
     */
    protected void btnClear_Click() {

        try {
            List<OccurDetail> list = getSelectedRows(reasonEditView);

            if (list.isEmpty()) {
                showMessage(reasonEditView, "I00043");
                reasonEditView.tbl.requestFocus();
                return;
            }

            // A null item blanks the cash flow code and name of the selected rows and still marks
            // them changed.
            setCashFlowItemToSelectedRows(list, null);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 増減理由編集ダイアログ-[行追加]ボタン押下
     * @param reasonEditViewRf
     */
    protected void btnAddRow_Click(PC0310IncAndDecReasonEditDialog reasonEditViewRf) {

        try {
            // 行あるかどうかをチェック
            List<OccurDetail> list = getSelectedRows(reasonEditViewRf);

            if (list.isEmpty()) {
                showMessage(reasonEditViewRf, "I00043");
                reasonEditViewRf.tbl.requestFocus();
                return;
            }

            OccurDetail newOd = getNewOccurDetail(list.get(0));
            // The copy is inserted just below the row given by getSelectedRow; its change flag
            // starts false, but it shares the cash slip number, so the next amount or item change
            // on it flags the whole group.
            reasonEditViewRf.tbl.insertRow(reasonEditViewRf.tbl.getSelectedRow() + 1, getRow(newOd));

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 増減理由編集ダイアログ-[行削除]ボタン押下
     * @param reasonEditViewRf
     */
    protected void btnDeleteRow_Click(PC0310IncAndDecReasonEditDialog reasonEditViewRf) {

        try {
            // 行あるかどうかをチェック
            List<OccurDetail> list = getSelectedRows(reasonEditViewRf);
            // A row must be selected before deleting.
            if (list.isEmpty()) {
                showMessage(reasonEditViewRf, "I00043");
                reasonEditViewRf.tbl.requestFocus();
                return;
            }

            // 選択明細の入出金番号と同じ入出金番号を持つ明細が一件だけの場合
            if (getSameCashSlipNoRows(reasonEditViewRf) <= 1) {
                String messageInfo = getMessage("I00244") + "\n" + getMessage("I00245");
                showMessage(reasonEditViewRf, "I00001", new Object[] { messageInfo });
                reasonEditViewRf.tbl.requestFocus();
                return;
            }

            // Rows sharing the cash slip number are flagged before removal, because removing first
            // would lose the selection that fireRowChangeStatus reads.
            fireRowChangeStatus(reasonEditViewRf);
            reasonEditViewRf.tbl.removeSelectedRow();
            // Totals are recalculated without the removed row's amounts.
            calculateTotal(reasonEditViewRf);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 増減理由編集ダイアログ-増加コンポーネントイベント
     * @return boolean
     */
    protected boolean ctrlIncrease_Verify() {
        try {
            // Any open cell editor is stopped so the typed value is committed before the change
            // check and the totals read it.
            reasonEditView.tbl.repaint();

            if (reasonEditView.tbl.isEditing()) {
                reasonEditView.tbl.stopCellEditing();
            }

            // 値が変更された場合
            if (reasonEditView.ctrlIncrease.isValueChanged2()) {
                fireRowChangeStatus(reasonEditView);
            }

            calculateTotal(reasonEditView);
        } catch (Exception e) {
            errorHandler(e);
        }
        // Always true, even after an exception, so the verifier never keeps focus in the field.
        return true;
    }

    /**
     * 増減理由編集ダイアログ-減少コンポーネントイベント
     * @return boolean
     */
    protected boolean ctrlDecrease_Verify() {
        try {
            // Same sequence as ctrlIncrease_Verify, applied to the decrease field.
            reasonEditView.tbl.repaint();

            if (reasonEditView.tbl.isEditing()) {
                reasonEditView.tbl.stopCellEditing();
            }

            // 値が変更された場合
            if (reasonEditView.ctrlDecrease.isValueChanged2()) {
                fireRowChangeStatus(reasonEditView);
            }

            calculateTotal(reasonEditView);
        } catch (Exception e) {
            errorHandler(e);
        }
        // Always true, as in the increase verifier.
        return true;
    }

    /**
     * 増減理由編集ダイアログの'増減内訳明細'の各ボタンを有効化または無効化
     * @param bln true又はfalse
     */
    protected void setReasonEditViewMainButtonEnabled(boolean bln) {
        // Toggles the seven detail buttons together; search, save and close are not affected.
        reasonEditView.btnIncDecSettle.setEnabled(bln);
        reasonEditView.btnClear.setEnabled(bln);
        reasonEditView.btnDrillDown.setEnabled(bln);
        reasonEditView.btnCashDrillDown.setEnabled(bln);
        reasonEditView.btnAddRow.setEnabled(bln);
        reasonEditView.btnDeleteRow.setEnabled(bln);
        reasonEditView.btnDialogExcel.setEnabled(bln);
    }

    /**
     * 増減理由編集ダイアログ-'検索'ボタン押下の場合 入力チェック
     * @return 処理結果
     */
    protected boolean isInputCorrectWhenSearch() {

        // Checks run in order and stop at the first failure: empty from, empty to, from after to,
        // then a range across fiscal years, each showing its message and focusing a date field.
        if (Util.isNullOrEmpty(reasonEditView.ctrlSlipDateRange.dateFrom.getValue())) {
            // 日付（FROM）が未入力の場合
            showMessage(reasonEditView, "I00037", new String[] { "C11198" });
            reasonEditView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(reasonEditView.ctrlSlipDateRange.dateTo.getValue())) {
            // 日付（TO）が未入力の場合
            showMessage(reasonEditView, "I00037", new String[] { "C11199" });
            reasonEditView.ctrlSlipDateRange.dateTo.requestTextFocus();
            return false;
        }

        // When isSmallerFrom is false the range is reversed and message I00090 names both date
        // words.
        if (!reasonEditView.ctrlSlipDateRange.isSmallerFrom()) {
            // 日付（FROM）が日付（TO）より後の場合
            showMessage(reasonEditView, "I00090", new String[] { "C11198", "C11199" });
            reasonEditView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // A range that crosses a fiscal year is refused with I00162 and word C00921.
        if (reasonEditView.ctrlSlipDateRange.isOverFiscalYear()) {
            // 年度を超えている場合
            showMessage(reasonEditView, "I00162", new String[] { "C00921" });
            reasonEditView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 増減理由編集ダイアログクリア処理
     */
    protected void clearReasonEditView() {
        // Called at the start of each search, before the balance fields are emptied.
        reasonEditView.tbl.removeRow();

        // クリア
        reasonEditView.ctrlPreBalance.getField().setValue(null);
        reasonEditView.ctrlBalance.getField().setValue(null);
        reasonEditView.ctrlIncAndDec.getField().setValue(null);

        // Buttons stay disabled until a search returns at least one detail.
        setReasonEditViewMainButtonEnabled(false);
    }

    /**
     * 選択明細行のOccurDetailのリスト取得。
     * @param reasonEditViewRf
     * @return OccurDetailのリスト
     */
    protected List<OccurDetail> getSelectedRows(PC0310IncAndDecReasonEditDialog reasonEditViewRf) {
        // The list keeps the order of the selected row indices, so position i matches the i-th
        // selected row; with no selection it is empty, which every caller checks.
        int[] rows = reasonEditViewRf.tbl.getSelectedRows();
        List<OccurDetail> list = new LinkedList<OccurDetail>();

        for (int i = 0; i < rows.length; i++) {
            OccurDetail dtl = (OccurDetail) reasonEditViewRf.tbl.getRowValueAt(rows[i], SC.ENTITY);
            list.add(dtl);
        }

        return list;
    }

    /**
     * テーブルから選択された行の入出金番号と同じ入出金番号を持つ明細件数を取得
     * @param reasonEditViewRf
     * @return 同じ入出金番号を持つ明細件数
     */
    protected int getSameCashSlipNoRows(PC0310IncAndDecReasonEditDialog reasonEditViewRf) {
        int rt = 0;

        // Reads the cash slip number of the row from getSelectedRow and counts every table row
        // with an equal number.
        String cashSlipNo = (String) reasonEditViewRf.tbl.getRowValueAt(reasonEditViewRf.tbl.getSelectedRow(),
                                                                        SC.CASH_SLIP_NO);

        for (int i = 0; i < reasonEditViewRf.tbl.getRowCount(); i++) {
            String rowCashSlipNo = (String) reasonEditViewRf.tbl.getRowValueAt(i, SC.CASH_SLIP_NO);

            if (cashSlipNo.equals(rowCashSlipNo)) {
                rt++;
            }
        }

        return rt;
    }

    /**
     * 変化行のOccurDetailのリスト取得。
     * @return OccurDetailのリスト
     */
    protected List<OccurDetail> getChangedRows() {
        // Collects only rows whose change flag reads as true when its text is passed to
        // BooleanUtil.toBoolean.
        List<OccurDetail> list = new LinkedList<OccurDetail>();

        for (int i = 0; i < reasonEditView.tbl.getRowCount(); i++) {
            if (!BooleanUtil.toBoolean(reasonEditView.tbl.getRowValueAt(i, SC.IS_CHANGE).toString())) {
                continue;
            }
            OccurDetail dtl = (OccurDetail) reasonEditView.tbl.getRowValueAt(i, SC.ENTITY);

            // 伝票番号が空の場合、行番号をセット
            String slipNo = (String) reasonEditView.tbl.getRowValueAt(i, SC.SLIP_NO);
            // For a row with no slip number, the zero-based table index at save time is stored as
            // its row number, so the number depends on row order when saving.
            if (Util.isNullOrEmpty(slipNo)) {
                dtl.setRowNo(i);
            }

            list.add(dtl);
        }

        return list;
    }

    /**
     * 選択された行に資金繰項目をセットして、行の状態を'変更'にする。
     * @param list
     * @param cfItem 資金繰項目
     */
    protected void setCashFlowItemToSelectedRows(List<OccurDetail> list, PcCashFlowItem cfItem) {
        // The list must come from getSelectedRows with the same selection, because list.get(i) is
        // paired with rows[i] by position.
        int[] rows = reasonEditView.tbl.getSelectedRows();

        for (int i = 0; i < rows.length; i++) {
            // コード
            reasonEditView.tbl.setRowValueAt(cfItem == null ? "" : cfItem.getCflCode(), rows[i],
                SC.CFL_CODE.ordinal());
            // 名称
            reasonEditView.tbl.setRowValueAt(cfItem == null ? "" : cfItem.getCflName(), rows[i],
                SC.CFL_NAME.ordinal());
            // The code and name are written to the stored detail as well as the visible cells, and
            // the detail is put back in the entity column.
            list.get(i).setCashflowCode(cfItem == null ? "" : cfItem.getCflCode());
            list.get(i).setCashflowName(cfItem == null ? "" : cfItem.getCflName());
            reasonEditView.tbl.setRowValueAt(list.get(i), rows[i], SC.ENTITY.ordinal());
        }

        // 行状態の変更
        fireRowChangeStatus(reasonEditView);
    }

    /**
     * 増減内訳金額合計を計算
     * @param reasonEditViewRf
     */
    private void calculateTotal(PC0310IncAndDecReasonEditDialog reasonEditViewRf) {
        // Sums every row, with empty cells counted as zero through avoidNull; for rows with
        // increase 100, decrease 30 and decrease 20, the totals are 100 and 50, and the net is 100
        // - 50 = 50.
        BigDecimal inc = BigDecimal.ZERO;
        BigDecimal dec = BigDecimal.ZERO;
        for (int i = 0; i < reasonEditViewRf.tbl.getRowCount(); i++) {
            inc = inc.add(DecimalUtil.toBigDecimal(Util.avoidNull(reasonEditViewRf.tbl.getRowValueAt(i,
                                                                                                     SC.INCREASE_AMOUNT))));
            dec = dec.add(DecimalUtil.toBigDecimal(Util.avoidNull(reasonEditViewRf.tbl.getRowValueAt(i,
                                                                                                     SC.DECREASE_AMOUNT))));

        }
        // The net total is increase minus decrease, the figure isInputCorrectWhenSettle compares
        // with the balance difference.
        reasonEditViewRf.ctrlTotalIncrease.getField().setValue(inc);
        reasonEditViewRf.ctrlTotalDecrease.setValue(dec);
        reasonEditViewRf.ctrlTotalIncAndDec.getField().setValue(inc.subtract(dec));
    }

    /**
     * ダイアログの'増減内訳明細'の1行分の列の値を格納する
     * @param dtl
     * @return 1行
     */
    protected List<Object> getRow(OccurDetail dtl) {
        // Builds the 17 row values in the column order the SC constants read by, so any reordering
        // here must match those columns.
        List<Object> list = new ArrayList<Object>();

        list.add(DateUtil.toYMDString(dtl.getSlipDate())); // 伝票日付
        list.add(dtl.getSlipNo()); // 伝票番号
        list.add(dtl.getRemark()); // 摘要
        list.add(dtl.getIncrease()); // 増加金額
        list.add(dtl.getDecrease()); // 減少金額
        list.add(dtl.getCashflowCode()); // 資金繰項目コード
        list.add(dtl.getCashflowName()); // 資金繰項目名

        list.add(dtl.getItemCode()); // 勘定科目コード
        list.add(dtl.getItemName()); // 勘定科目名
        list.add(dtl.getSubItemCode()); // 補助科目コード
        list.add(dtl.getSubItemName()); // 補助科目名
        list.add(dtl.getDetailItemCode()); // 内訳科目コード
        list.add(dtl.getDetailItemName()); // 内訳科目名

        list.add(DateUtil.toYMDString(dtl.getCashSlipDate())); // 入出金日付
        list.add(dtl.getCashSlipNo()); // 入出金番号

        // The detail object itself is held in the row so handlers can recover it through the
        // entity column.
        list.add(dtl);// OccurDetail

        // Every row starts unchanged; fireRowChangeStatus is what sets this flag to true.
        list.add(false);// 行状態

        return list;
    }

    /**
     * 資金繰表 - 出力時の入力チェック
     * @return 処理結果
     */
    protected boolean isInputCorrect() {

        // Same date checks as the dialog's search check, but against the main panel's range and
        // messages.
        if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
            // 日付（FROM）が未入力の場合
            showMessage(mainView, "I00037", new String[] { "C11198" });
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
            // 日付（TO）が未入力の場合
            showMessage(mainView, "I00037", new String[] { "C11199" });
            mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
            return false;
        }

        if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
            // 日付（FROM）が日付（TO）より後の場合
            showMessage(mainView, "I00090", new String[] { "C11198", "C11199" });
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
            // 年度を超えている場合
            showMessage(mainView, "I00162", new String[] { "C00921" });
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 編集画面から検索条件を作成する
     * @return 検索条件
     */
    protected PcCashFlowGetterCondition getCondition() {

        // Dates come from the dialog, while book and currency are read from the main panel at each
        // call, so a changed main selection affects the next search or save; no organisation
        // condition is set here.
        PcCashFlowGetterCondition condition = new PcCashFlowGetterCondition();

        // 会社情報
        condition.setCompany(getCompany());

        // 日付
        condition.setDateFrom(DateUtil.getFirstDate(reasonEditView.ctrlSlipDateRange.getValueFrom()));
        condition.setDateTo(DateUtil.getLastDate(reasonEditView.ctrlSlipDateRange.getValueTo()));

        // 帳簿
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

        // 通貨
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

        return condition;
    }

    /**
     * メイン画面から出力条件を作成する。
     * @return 検索条件
     */
    protected PcCashFlowGetterCondition getMainOutputCondition() {

        // Unlike getCondition, the dates come from the main panel and the organisation unit output
        // condition is included.
        PcCashFlowGetterCondition condition = new PcCashFlowGetterCondition();

        condition.setCompany(getCompany());
        condition.setDateFrom(DateUtil.getFirstDate(mainView.ctrlSlipDateRange.dateFrom.getValue()));
        condition.setDateTo(DateUtil.getLastDate(mainView.ctrlSlipDateRange.dateTo.getValue()));

        // 出力条件
        condition.setPcCompanyOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getPcCompanyOutputCondition());

        // 帳簿
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

        // 通貨
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

        return condition;
    }

    /**
     * 前日残高、対象残高、増減(対象-前日)を取得
     * @return 以下(前日残高、対象残高、増減(対象-前日))の構成によるBigDecimal配列
     * @throws TException
     */
    protected BigDecimal[] getCashBalance() throws TException {

        // Dates come from the dialog, while book, currency and organisation come from the main
        // panel.
        BalanceGetterCondition condition = new BalanceGetterCondition();
        condition.setCompany(getCompany());

        condition.setDateFrom(DateUtil.getFirstDate(reasonEditView.ctrlSlipDateRange.getValueFrom()));
        condition.setDateTo(DateUtil.getLastDate(reasonEditView.ctrlSlipDateRange.getValueTo()));

        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

        condition.setPcCompanyOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getPcCompanyOutputCondition());
        // Occurrence details are not requested, and the two consolidation flags are set to true
        // for this balance query.
        condition.setDetailOccurGet(false);
        condition.setConSwk(true);
        condition.setConsoliAccrualAmount(true);

        // PcCashFlowManager is named directly rather than through getCashFlowGetterClass, so
        // overriding that method does not redirect this call.
        BigDecimal[] cbd = (BigDecimal[]) request(PcCashFlowManager.class, "getCashBalance", new Object[] { condition });

        return cbd;
    }

    /**
     * 変更行の状態に変更する。
     * @param reasonEditViewRf
     */
    protected void fireRowChangeStatus(PC0310IncAndDecReasonEditDialog reasonEditViewRf) {
        // For each selected row the stored detail gets a side and key amount: a nonzero increase
        // gives CREDIT with that amount, otherwise DEBIT with the decrease; for example increase 0
        // and decrease 500 give DEBIT with 500.
        int[] rows = reasonEditViewRf.tbl.getSelectedRows();

        for (int i = 0; i < rows.length; i++) {
            // 入出金番号
            String cashSlipNo = (String) reasonEditViewRf.tbl.getRowValueAt(rows[i],
                                                                            SC.CASH_SLIP_NO.ordinal());
            // 行OccurDetail
            OccurDetail od = (OccurDetail) reasonEditViewRf.tbl.getRowValueAt(rows[i],
                                                                              SC.ENTITY.ordinal());

            BigDecimal keyAmount = reasonEditViewRf.tbl.getRowDecimalValueAt(rows[i],
                                                                                 SC.INCREASE_AMOUNT.ordinal());

            od.setDc(Dc.CREDIT);

            if (DecimalUtil.isNullOrZero(keyAmount)) {
                keyAmount = reasonEditViewRf.tbl.getRowDecimalValueAt(rows[i],
                                                                          SC.DECREASE_AMOUNT.ordinal());
                od.setDc(Dc.DEBIT);
            }

            // 画面値-金額
            od.setKeyAmount(keyAmount);

            // Every row with the same cash slip number as the selected row is flagged changed, so
            // a cash slip's rows are saved together.
            for (int j = 0; j < reasonEditViewRf.tbl.getRowCount(); j++) {
                String rowCashSlipNo = (String) reasonEditViewRf.tbl.getRowValueAt(j,
                                                                                   SC.CASH_SLIP_NO.ordinal());

                if (cashSlipNo.equals(rowCashSlipNo)) {
                    reasonEditViewRf.tbl.setRowValueAt(true, j, SC.IS_CHANGE.ordinal());
                }
            }
        }
    }

    /**
     * 選択行のOccurDetailをクローンして、新たなOccurDetailを生成
     * @param od 選択行のOccurDetail
     * @return 新たなOccurDetail
     */
    protected OccurDetail getNewOccurDetail(OccurDetail od) {
        // The copy keeps the original's slip, account and cash slip fields, which is why the new
        // row joins the same cash slip group.
        OccurDetail newOd = od.clone();

        // 増加・減少クリア
        newOd.setIncrease(null);
        newOd.setDecrease(null);
        // 増減項目コード取消
        newOd.setCashflowCode(null);

        return newOd;
    }

    /**
     * 増減理由編集ダイアログ-[明細保存]ボタン押下の場合 入力チェック
     * @return 処理結果
     */
    protected boolean isInputCorrectWhenSettle() {

        // 増減(対象-前日)
        BigDecimal beforeAmount = DecimalUtil.avoidNull(reasonEditView.ctrlIncAndDec.getBigDecimal());
        // 増減内訳金額合計
        BigDecimal afterAmount = DecimalUtil.avoidNull(reasonEditView.ctrlTotalIncAndDec.getBigDecimal());

        // 「増減内訳金額合計」と「増減(対象-前日)」の値が一致しなければ、エラー
        if (beforeAmount.compareTo(afterAmount) != 0) {
            // Empty values count as zero; for example a balance difference of 1000 against a
            // detail net total of 950 is refused with I00239 and nothing is saved.
            showMessage(reasonEditView, "I00239");
            return false;
        }

        // Each row must carry exactly one nonzero amount: increase 0 and decrease 0 gives I00037
        // with three joined words, increase 10 and decrease 5 gives I00246, and the first
        // offending row is selected.
        for (int i = 0; i < reasonEditView.tbl.getRowCount(); i++) {
            BigDecimal increase = reasonEditView.tbl.getRowDecimalValueAt(i, SC.INCREASE_AMOUNT.ordinal());
            BigDecimal decrease = reasonEditView.tbl.getRowDecimalValueAt(i, SC.DECREASE_AMOUNT.ordinal());

            if (DecimalUtil.isNullOrZero(increase) && DecimalUtil.isNullOrZero(decrease)) {
                // 増加・減少が共に未入力の場合
                showMessage(reasonEditView, "I00037", new Object[] { getWord("C00328") + getWord("C01611")
                        + getWord("C00161") });
                reasonEditView.tbl.setRowSelection(i);
                return false;
            }
            if (!(DecimalUtil.isNullOrZero(increase)) && !(DecimalUtil.isNullOrZero(decrease))) {
                // 増加・減少の両方が入力されている場合
                showMessage(reasonEditView, "I00246");
                reasonEditView.tbl.setRowSelection(i);
                return false;
            }

        }
        return true;
    }

    /**
     * 資金繰表取得クラスを返す
     * @return 資金繰表取得クラス
     */
    @SuppressWarnings("rawtypes")
    protected Class getCashFlowGetterClass() {
        // Target class for the report, Excel, detail, detail Excel and save requests;
        // getCashBalance does not use it.
        return PcCashFlowManager.class;
    }

}
