/*
 * Drives a Swing screen that lists unsettled monthly pattern slips for a chosen slip date, prints
 * a check list for the ticked ones, and settles them. It also opens a trade dialog for searching,
 * creating, modifying, copying and deleting pattern headers. start builds mainView, wires its
 * buttons and sets its initial state; the trade dialog is rebuilt on each Trade click. Every
 * handler builds a condition from the screen and passes it to request(managerClass, methodName,
 * args). Table rows are lists whose last column holds the entity, which later handlers read back
 * by row index, so mainView and tradeMainDialog are the only shared state.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.GL_SWK_MPTN_HDR;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlip;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlipCondition;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternTransferSlipManager;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternTransferTradeManager;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 月次パターン振替伝票画面
 */
public class GL0430MonthlyPatternTransferSlipPanelCtrl extends TController implements TExclusive {

    /** 画面Bean */
    protected GL0430MonthlyPatternTransferSlipPanel mainView = null;

    /** トレード画面 */
    protected GL0430MonthlyPatternTransferSlipTradeDialog tradeMainDialog = null;

    /**
     * 初期化
     */
    public void start() {
        // The order matters: createMainView assigns mainView and attaches its listeners before
        // initMainView touches its controls. Any exception goes to errorHandler, and the panel is
        // then never made visible.
        try {
            createMainView();
            initMainView();
            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Returns null until start (or createMainView) has assigned mainView.
     */
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 画面作成
     */
    protected void createMainView() {
        mainView = new GL0430MonthlyPatternTransferSlipPanel();
        // Listeners are attached right after construction, so every button is wired before
        // initMainView sets the enabled state.
        addMainViewEvent();
    }

    /**
     * 画面イベント作成
     */
    protected void addMainViewEvent() {

        // 検索
        mainView.btnSearch.addActionListener(new ActionListener() {

            // Each listener brackets its handler with a wait cursor and a default cursor. Each
            // handler catches Exception itself, so the cursor is restored after ordinary failures
            // too.
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // トレード
        mainView.btnTrade.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnTrade_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // リスト印刷
        mainView.btnCheckList.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCheckList_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 確定
        mainView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 画面項目の初期化
     */
    protected void initMainView() {
        // 起票日
        mainView.ctrlSlipDate.setLastDateOfCurrentPeriodOfSettlement();

        // 決算処理の表示
        setVisibleCloseEntry();

        // Check List and Settle stay disabled until a search has put at least one row in the
        // table.
        setEnabledMainButton(false);
    }

    /**
     * 決算処理は決算期を設定している場合のみ表示されます.
     */
    protected void setVisibleCloseEntry() {
        // A maximum settlement stage of 0 hides the close-entry control whatever the date.
        // Otherwise the control shows only when isSettlementMonth accepts the current slip date.
        if (getCompany().getFiscalPeriod().getMaxSettlementStage() == 0) {
            mainView.ctrlCloseEntry.setVisible(false);
            return;
        }

        if (getCompany().getFiscalPeriod().isSettlementMonth(mainView.ctrlSlipDate.getValue())) {
            mainView.ctrlCloseEntry.setVisible(true);

        } else {
            mainView.ctrlCloseEntry.setVisible(false);
        }
    }
    
    /**
	 * ボタンの使用可能制御
	 * 
	 * @param isEnabled
	 */
	protected void setEnabledMainButton(boolean isEnabled) {
		// Only Check List and Settle are toggled; Search and Trade are never disabled here.
		mainView.btnCheckList.setEnabled(isEnabled);
		mainView.btnSettle.setEnabled(isEnabled);
	}

    /**
     * 「検索」ボタン押下
     */
    protected void btnSearch_Click() {

        // The date is checked first, and the table is cleared and the buttons disabled before the
        // request. A failed or empty search therefore leaves an empty list with both buttons off.
        try {
            // 起票日のチェック
            if (!isInputSlipDate()) {
                return;
            }

            // 一覧の初期化
            mainView.tblJob.removeRow();
            setEnabledMainButton(false);
            // 決算処理の表示
            setVisibleCloseEntry();

            // Each search builds a fresh condition from the current date, so rows always match the
            // date as it was at this click.
            MonthlyPatternSlipCondition condition = getCondition();

            // 対象データを取得して表示
            List<MonthlyPatternSlip> list = (List<MonthlyPatternSlip>) request(getManagerClass(),
                                                                               "getSlipList",
                                                                               new Object[] { condition });

            if (list.isEmpty()) {
                showMessage(mainView, "I00022");
                return;
            }

            for (MonthlyPatternSlip mpSlip : list) {
                mainView.tblJob.addRow(getRowData(mpSlip));
            }
            
            // The buttons are re-enabled only on this path, after at least one row was added.
            setEnabledMainButton(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * マネージャの取得
     * 
     * @return マネージャークラス
     */
    protected Class getManagerClass() {
        // Protected so that a subclass can send the same method names (getSlipList, getCheckList,
        // entrySlips) to another manager class.
        return MonthlyPatternTransferSlipManager.class;
    }

    /**
     * 行データの編集
     * 
     * @param mpSlip 行データ
     * @return 行データ
     */
    protected List getRowData(MonthlyPatternSlip mpSlip) {

        // Builds the seven columns in order: the checkbox seeded false, job number, remarks, start
        // year-month, settlement term word, division text, and the slip object itself. isChecked
        // and getCheckedSlip read these back.
        List<Object> addList = new ArrayList<Object>(7);

        // add(index, value) on an empty list works only when the checkBox ordinal is 0; any other
        // ordinal throws IndexOutOfBoundsException.
        addList.add(GL0430MonthlyPatternTransferSlipPanel.SC.checkBox.ordinal(), false);
        addList.add(mpSlip.getJobNo());
        addList.add(mpSlip.getRemarks());
        addList.add(DateUtil.toYMString(mpSlip.getStrDate()));
        addList.add(getWord(SettlementTerm.getSettlementTermName(mpSlip.getDivisionSite())));
        // A division number of 2 with a count of 12 is shown as "2／12".
        addList.add(mpSlip.getDivNo() + "／" + mpSlip.getDivCount());
        addList.add(mpSlip);

        return addList;
    }

    /**
     * 起票日のチェック
     * 
     * @return true:起票日が入力されている false:起票日未入力
     */
    protected boolean isInputSlipDate() {

        // Shared by the search and chkEntry. An empty date shows a message and moves focus to the
        // date text, and the caller then aborts.
        if (Util.isNullOrEmpty(mainView.ctrlSlipDate.getValue())) {
            // 起票日を入力してください。
            showMessage(mainView, "I00037", new Object[] { "C00606" });
            mainView.ctrlSlipDate.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 「トレード」ボタン押下
     */
    protected void btnTrade_Click() {

        // Each click builds a new dialog and listeners, replacing the previous tradeMainDialog.
        // Modify, Copy and Delete start disabled until the dialog's search returns rows.
        try {
            createTradeMainDialog();
            setEnabledTradeMainDialogButton(false);

            // 画面タイトルを設定します。
            tradeMainDialog.setTitle(getWord("C11201"));

            // 先頭コードにフォーカスを当てます。
            tradeMainDialog.ctrlPatternJobRange.ctrlPatternJobReferenceFrom.code.requestFocus();

            tradeMainDialog.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 「リスト印刷」ボタン押下
     */
    protected void btnCheckList_Click() {

        // Collects job numbers of ticked rows in table order; for example, ticks on rows 0 and 2
        // give [job of row 0, job of row 2].
        try {
            // 選択されたデータの取得
            List<String> checkList = new ArrayList<String>();

            for (int i = 0; i < mainView.tblJob.getRowCount(); i++) {
                if (isChecked(i)) { // チェックのある場合、チェックリスト用に追加
                    checkList.add(getCheckedSlip(i).getJobNo());
                }
            }

            // チェックされたデータが存在しない場合アラートを出して戻ります。
            if (checkList.isEmpty()) {
                showMessage(mainView, "I00043");
                mainView.tblJob.requestFocus();
                return;
            }

            // リスト印刷
            if (!showConfirmMessage(mainView, "Q00011")) {
                // 処理を中止します。
                return;
            }

            // Carries the same company and date as the search plus the ticked job numbers; null or
            // empty bytes give a message instead of a preview.
            MonthlyPatternSlipCondition condition = getCondition();
            condition.setSwkJobNo(checkList);
            // 一覧情報
            byte[] bytes = (byte[]) request(getManagerClass(), "getCheckList", new Object[] { condition });

            if (bytes == null || bytes.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            // PDFによる印刷処理を実行します。
            TPrinter printer = new TPrinter();
            // The preview file name is the word text for C11202 followed by ".pdf".
            printer.preview(bytes, getWord("C11202") + ".pdf");

        } catch (Exception e) {
            errorHandler(e);

        }
    }

    /**
     * 「確定」ボタン押下
     */
    protected void btnSettle_Click() {

        // The steps run in order: collect ticked rows, run chkEntry, confirm, then call
        // entrySlips. A failure at any step stops before the server is called.
        try {
            // チェックしたデータが存在するかを判断する
            List<String> entryList = new ArrayList<String>();

            for (int i = 0; i < mainView.tblJob.getRowCount(); i++) {
                if (isChecked(i)) { // チェックのある場合、確定リスト用に追加します。
                    entryList.add(getCheckedSlip(i).getJobNo());
                }
            }

            // チェックされたデータが存在しない場合はアラートを出して戻ります。
            if (entryList.isEmpty()) {
                showMessage(mainView, "I00043");
                mainView.tblJob.requestFocus();
                return;
            }

            // 確定処理のチェック
            if (!chkEntry()) {
                return;
            }

            // 確定処理の確認メッセージ
            if (!showConfirmMessage(mainView, "Q00004")) {
                // 処理を中止します。
                return;
            }

            // 伝票を印刷するかを判断します。
            boolean isPrint = !mainView.ctrlPrintStop.isSelected();

            // isPrint is true when the print-stop box is unticked, and is sent with the condition
            // so the manager knows whether to return PDF bytes.
            MonthlyPatternSlipCondition condition = getCondition();
            condition.setSwkJobNo(entryList);
            // 確定処理を呼び出します。
            byte[] bytes = (byte[]) request(getManagerClass(), "entrySlips", new Object[] { condition, isPrint });

            // The returned bytes are used only when printing was requested.
            if (isPrint) {// 印刷の実行
                // PDFによる印刷処理を実行します。
                TPrinter printer = new TPrinter();
                printer.preview(bytes, getWord("C11203") + ".pdf");
            }

            // 一覧の再表示
            mainView.tblJob.removeRow();
            setEnabledMainButton(false);
            List<MonthlyPatternSlip> list = (List<MonthlyPatternSlip>) request(getManagerClass(),
                                                                               "getSlipList",
                                                                               new Object[] { getCondition() });
            if (!list.isEmpty()) {
                for (MonthlyPatternSlip mpSlip : list) {
                    mainView.tblJob.addRow(getRowData(mpSlip));
                }
                
                setEnabledMainButton(true);
            }

            // 確定完了しました。
            showMessage(mainView, "I00013");

        } catch (Exception e) {
            errorHandler(e);
        }
    }
    
    /**
	 * チェックがついているか.
	 * 
	 * @param row 行番号
	 * @return true:チェックあり
	 */
	protected boolean isChecked(int row) {
		// Reads the checkbox column of a model row, which getRowData always seeds with false.
		return (Boolean) mainView.tblJob.getModelValueAt(row, GL0430MonthlyPatternTransferSlipPanel.SC.checkBox);
	}

    /**
     * 行の伝票データ取得.
     * 
     * @param row 行番号
     * @return 伝票
     */
    protected MonthlyPatternSlip getCheckedSlip(int row) {
        // 伝票
        MonthlyPatternSlip mpSlip = (MonthlyPatternSlip) mainView.tblJob.getModelValueAt(row,
                                                                                         GL0430MonthlyPatternTransferSlipPanel.SC.entity);
        // Returns the entity stored in the given row, whether or not that row is ticked.
        return mpSlip;
    }

    /**
     * 確定するデータのチェック
     * 
     * @return true:OK false:NG
     */
    protected boolean chkEntry() {
        // 起票日のチェック
        if (!isInputSlipDate()) {
            return false;
        }

        // 一覧のデータが現在の起票日のものかをチェックします。
        for (int i = 0; i < mainView.tblJob.getRowCount(); i++) {
            // Every row is checked, not only the ticked ones, so any listed slip from another date
            // blocks settling.
            MonthlyPatternSlip mpSlip = getCheckedSlip(i);

            if (mpSlip == null) {
                continue;
            }

            // Example: the user searches with a date in one month, then edits the date to another
            // month. getLastDate no longer equals the stored slip date, so settling is refused
            // until Search is run again.
            if (!mainView.ctrlSlipDate.getLastDate().equals(mpSlip.getSlipDate())) {
                // 現在の一覧条件データは別起票日のデータな為、確定出来ません。
                showMessage("I00251");
                mainView.btnSearch.requestFocus();
                return false;
            }
        }

        // 締めのチェック
        if (mainView.ctrlSlipDate.isClosed()) {
            // The closed check runs before the prior-over check; each shows its own message and
            // returns focus to the date.
            showMessage("W00139");
            mainView.ctrlSlipDate.requestFocus();
            return false;
        }

        if (mainView.ctrlSlipDate.isPriorOver()) {
            showMessage("I00130");
            mainView.ctrlSlipDate.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 検索条件を作成します.
     * 
     * @return 条件
     */
    protected MonthlyPatternSlipCondition getCondition() {
        // A new object is built on each call, so callers can add job numbers without affecting
        // later searches.
        MonthlyPatternSlipCondition condition = new MonthlyPatternSlipCondition();

        condition.setCompanyCode(getCompany().getCode());
        // Uses getLastDate, the same value chkEntry compares against each row's slip date.
        condition.setSlipDate(mainView.ctrlSlipDate.getLastDate()); // 起票日
        condition.setExecute(false); // 未確定

        return condition;
    }

    /**
     * トレード画面の作成
     */
    protected void createTradeMainDialog() {

        // Built with the company, the main view's parent frame and true; the dialog is replaced on
        // every Trade click.
        tradeMainDialog = new GL0430MonthlyPatternTransferSlipTradeDialog(getCompany(),
                                                                           mainView.getParentFrame(),
                                                                           true);
        addTradeMainDialogEvent();
    }

    /**
     * トレードボタン制御
     * 
     * @param isEnabled
     */
    protected void setEnabledTradeMainDialogButton(boolean isEnabled) {
        // New, Search and Close are never toggled, so a new header can be made even when the table
        // is empty.
        tradeMainDialog.btnModify.setEnabled(isEnabled);
        tradeMainDialog.btnCopy.setEnabled(isEnabled);
        tradeMainDialog.btnDelete.setEnabled(isEnabled);
    }

    /**
     * トレード画面イベント作成
     */
    protected void addTradeMainDialogEvent() {

        // 新規ボタンの制御
        tradeMainDialog.btnNew.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The trade listeners set the cursor on mainView, not on the dialog.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                tradeMainDialog_btnNew_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 検索ボタンの制御
        tradeMainDialog.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                tradeMainDialog_btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 修正ボタンの制御
        tradeMainDialog.btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                tradeMainDialog_btnModify_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 複写ボタンの制御
        tradeMainDialog.btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                tradeMainDialog_btnCopy_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 削除ボタンの制御
        tradeMainDialog.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                tradeMainDialog_btnDelete_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 閉じるボタンの制御
        tradeMainDialog.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                tradeMainDialog_btnClose_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * 新規ボタン押下
     */
    protected void tradeMainDialog_btnNew_Click() {

        try {
            entryTrade(GL0430MonthlyPatternTransferTradePanelCtrl.Mode.NEW);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索ボタン押下
     */
    protected void tradeMainDialog_btnSearch_Click() {
        // isSmallerFrom rejects a From code above the To code; focus then returns to the From code
        // and no request is made.
        try {
            // コード範囲チェック
            if (!tradeMainDialog.ctrlPatternJobRange.isSmallerFrom()) {

                // コード範囲を正しく指定してください。
                showMessage(tradeMainDialog, "I00068");

                // 先頭コードにフォーカスを当てます。
                tradeMainDialog.ctrlPatternJobRange.ctrlPatternJobReferenceFrom.code.requestFocus();
                return;
            }

            MonthlyPatternSlipCondition condition = getSearchCondition();
            // The table is cleared and the row buttons disabled before the request, so an empty or
            // failed search leaves nothing selectable.
            tradeMainDialog.tbl.removeRow();
            setEnabledTradeMainDialogButton(false);

            List<GL_SWK_MPTN_HDR> list = (List<GL_SWK_MPTN_HDR>) request(getTradeManagerClass(),
                                                                         "get",
                                                                         new Object[] { condition });
            if (list == null || list.isEmpty()) {
                showMessage(tradeMainDialog, "I00022");
                return;
            }

            for (GL_SWK_MPTN_HDR bean : list) {
                tradeMainDialog.tbl.addRow(getRowData(bean));
            }
            setEnabledTradeMainDialogButton(true);
            // Selecting row 0 gives Modify, Copy and Delete a target right after a search.
            tradeMainDialog.tbl.setRowSelection(0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 行データの編集
     * 
     * @param bean
     * @return 行データ
     */
    protected List getRowData(GL_SWK_MPTN_HDR bean) {

        // Builds eight entries: job number, SWK_TEK, start year-month, term word derived from
        // SWK_DIV_KBN, SWK_DIV_CNT, a word chosen by SWK_KSN_KBN, SWK_SEI_NO, and the header bean
        // last for getSelectedRowValueAt. The capacity of 9 is only a size hint.
        List<Object> addList = new ArrayList<Object>(9);

        addList.add(bean.getSWK_JOB_NO());
        addList.add(bean.getSWK_TEK());
        addList.add(DateUtil.toYMString(bean.getSWK_STR_DATE()));
        addList.add(getWord(SettlementTerm.getSettlementTermName(SettlementTerm.getSettlementTerm(bean.getSWK_DIV_KBN()))));
        addList.add(bean.getSWK_DIV_CNT());
        // A SWK_KSN_KBN of 0 shows word C00372; any other value shows C00142.
        addList.add(bean.getSWK_KSN_KBN() == 0 ? getWord("C00372") : getWord("C00142"));
        addList.add(bean.getSWK_SEI_NO());
        addList.add(bean);

        return addList;
    }

    /**
     * 条件取得
     * 
     * @return 条件
     */
    protected MonthlyPatternSlipCondition getSearchCondition() {
        // Holds only the company and the job number range, with no slip date or execute flag as in
        // getCondition.
        MonthlyPatternSlipCondition condition = new MonthlyPatternSlipCondition();

        condition.setCompanyCode(getCompany().getCode());
        condition.setSwkJobNoFrom(tradeMainDialog.ctrlPatternJobRange.getCodeFrom());
        condition.setSwkJobNoTo(tradeMainDialog.ctrlPatternJobRange.getCodeTo());

        return condition;
    }

    /**
     * 修正ボタン押下
     */
    protected void tradeMainDialog_btnModify_Click() {

        try {
            entryTrade(GL0430MonthlyPatternTransferTradePanelCtrl.Mode.MODIFY);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 複写ボタン押下
     */
    protected void tradeMainDialog_btnCopy_Click() {

        try {
            entryTrade(GL0430MonthlyPatternTransferTradePanelCtrl.Mode.COPY);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 新規修正複写処理用の呼び出し
     * 
     * @param mode 処理内容
     * @throws TException
     */
    protected void entryTrade(GL0430MonthlyPatternTransferTradePanelCtrl.Mode mode) throws TException {

        // NEW and any unlisted mode start from an empty header. MODIFY and COPY reuse the selected
        // row's header and stop with a message when nothing is selected.
        GL_SWK_MPTN_HDR hdr = null;

        switch (mode) {
            case NEW:
                hdr = new GL_SWK_MPTN_HDR();
                break;

            case MODIFY:
            case COPY:
                // 選択されたデータを取得します
                hdr = (GL_SWK_MPTN_HDR) tradeMainDialog.tbl.getSelectedRowValueAt(GL0430MonthlyPatternTransferSlipTradeDialog.TRADE_SC.entity);

                // もし選択が出来ない場合はアラートを出して戻ります。
                if (hdr == null) {
                    // 対象のレコードを選択してください。
                    showMessage(tradeMainDialog, "I00043");
                    return;
                }
                break;

            default:
                hdr = new GL_SWK_MPTN_HDR();
                break;
        }

        // The entry controller gets the selected or new header and this screen's program info.
        GL0430MonthlyPatternTransferTradePanelCtrl ctrl = createTradeEntryController(hdr);

        // ダイアログ表示
        int response = ctrl.show(mainView.getParentFrame(), mode);
        // A response of 0 leaves the table as it is; any other value triggers a reload.
        if (response == 0) {
            return;
        }

        // 一覧情報の再取得を行います。
        tradeMainDialog.tbl.removeRow();
        setEnabledTradeMainDialogButton(false);
        MonthlyPatternSlipCondition condition = getSearchCondition();

        List<GL_SWK_MPTN_HDR> list = (List<GL_SWK_MPTN_HDR>) request(getTradeManagerClass(), "get", new Object[] { condition });
        if (list == null || list.isEmpty()) {
            return;
        }

        for (GL_SWK_MPTN_HDR bean : list) {
            tradeMainDialog.tbl.addRow(getRowData(bean));
        }

        setEnabledTradeMainDialogButton(true);
        tradeMainDialog.tbl.setRowSelection(0);
    }

    /**
     * 新規修正複写処理用コントローラクリエイト
     * 
     * @param hdr
     * @return コントローラ
     */
    protected GL0430MonthlyPatternTransferTradePanelCtrl createTradeEntryController(GL_SWK_MPTN_HDR hdr) {
        GL0430MonthlyPatternTransferTradePanelCtrl ctrl = new GL0430MonthlyPatternTransferTradePanelCtrl(hdr);
        ctrl.setProgramInfo(getProgramInfo());
        return ctrl;
    }

    /**
     * 削除ボタン押下
     */
    protected void tradeMainDialog_btnDelete_Click() {

        // The delete goes ahead only with a selected row and a confirm dialog whose default button
        // is NO.
        try {
            // 選択されたデータを取得します
            GL_SWK_MPTN_HDR hdr = (GL_SWK_MPTN_HDR) tradeMainDialog.tbl.getSelectedRowValueAt(GL0430MonthlyPatternTransferSlipTradeDialog.TRADE_SC.entity);

            // もし選択が出来ない場合はアラートを出して戻ります。
            if (hdr == null) {
                // 対象のレコードを選択してください。
                showMessage(tradeMainDialog, "I00043");
                return;
            }

            // 削除しますか・・・
            if (!showConfirmMessage(tradeMainDialog, FocusButton.NO, "Q00007")) {
                return;
            }

            // The manager's delete takes a MonthlyPatternSlip, so the header is wrapped in a new
            // one.
            MonthlyPatternSlip mpSlip = new MonthlyPatternSlip();
            mpSlip.setHeader(hdr);
            request(getTradeManagerClass(), "delete", new Object[] { mpSlip });

            // Only the selected row is removed locally, with no new query. The buttons are
            // disabled once the table is empty.
            tradeMainDialog.tbl.removeSelectedRow();

            if (tradeMainDialog.tbl.getRowCount() == 0) {
                setEnabledTradeMainDialogButton(false);
            }

            // 削除しました。
            showMessage(tradeMainDialog, "I00008");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 閉じるボタン押下
     */
    protected void tradeMainDialog_btnClose_Click() {
        // Only hides the dialog; the next Trade click builds a new one rather than reusing it.
        tradeMainDialog.setVisible(false);
    }

    /**
     * トレードマネージャの取得
     * 
     * @return マネージャークラス
     */
    protected Class getTradeManagerClass() {
        return MonthlyPatternTransferTradeManager.class;
    }

    public TExclusiveControlMethod getExclusiveControlMethod() {
        // The exclusive-control key is made from the company, user and program codes.
        return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
    }
}
