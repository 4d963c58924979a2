/*
 * Searches accounting slip headers using number, date and cash-day ranges plus checked state and
 * type filters, lists them in a table, and applies field-state approval, denial or approval
 * cancellation to the selected rows through remote requests to the slip manager. start builds the
 * view, wires the listeners, clears the date ranges and disables the action buttons. A successful
 * search fills the rows and enables the buttons. Each action sends one slip per request inside a
 * progress dialog and writes the returned update kind back into the row. The header object stored
 * in each row's BEAN column is the state shared by getHeaderAt, getDen, reflectAttachmentFlag and
 * dispathSlipStatus.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TProgressDialog;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDownCallBackListener;
import jp.co.zaltefen.trans2.define.SlipKind;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipDen;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * GL0055 現場承認入力画面のコントローラ
 */
public class GL0055SiteApprovalInputPanelCtrl extends TController {

    /** メイン画面 */
    protected GL0055SiteApprovalInputPanel mainView;

    /** true:処理完了のメッセージを出さない */
    public static boolean isCompletionNotMessage = ClientConfig.isFlagOn("trans.GL0055.show.completion.not.message");

    /** true:進捗バーを表示する */
    public static boolean isShowProgressBar = ClientConfig.isFlagOn("trans.GL0055.show.progress.bar");

    /**
     * 開始処理
     */
    public void start() {
        // The order matters: createMainView must run before initMainView, because initialization
        // touches fields of mainView. Any exception from building or initializing goes to
        // errorHandler, and the view is not made visible.
        try {
            createMainView();

            initMainView();

            mainView.setVisible(true);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        // Returns null until createMainView has run.
        return mainView;
    }

    /**
     * メイン画面生成
     */
    protected void createMainView() {
        // The view must exist before addMainViewEvent, because every listener it adds reads
        // buttons and the table from mainView.
        mainView = new GL0055SiteApprovalInputPanel();

        addMainViewEvent();
    }

    /**
     * メイン画面初期化
     */
    protected void initMainView() {
        // The action buttons stay disabled until a search returns rows; doSearch re-enables them
        // only in that case.
        setHeaderButtonEnabled(false);

        // Only the two date ranges are cleared here; the slip number range is left as it is.
        mainView.slipDateRange.clear();
        mainView.dateRange.clear();
    }

    /**
     * メイン画面イベント追加
     */
    protected void addMainViewEvent() {

        // Each listener shows the wait cursor for the duration of its handler and then restores
        // the default cursor. doSearch, doApprove, doDeny, doCancel and doDrillDown catch
        // Exception themselves, so those exceptions do not skip the cursor reset.
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doSearch();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnApprove.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doApprove();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnDeny.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doDeny();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doCancel();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnAllSelect.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doAllCheck();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnDrillDown.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doDrillDown();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Only the attachment column is reported read-only; every other column, including the text
        // columns, is reported editable.
        mainView.tbl.setAdapter(new TTableAdapter() {

            @Override
            public boolean isCellEditable(int row, int column) {
                if (column == GL0055SiteApprovalInputPanel.PANEL_SC.SLIP_ATTACHMENT.ordinal()) {
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * 検索
     */
    protected void doSearch() {
        try {
            // When validation fails, the previous result rows and button states are kept.
            if (!isInputCorrect()) {
                return;
            }

            // Clearing the rows and disabling the buttons before the request means a failed or
            // empty search leaves an empty table with the actions disabled.
            mainView.tbl.removeRow();
            setHeaderButtonEnabled(false);

            SlipCondition condition = getCondition();

            // The manager method is called by name. The cast is unchecked, so the element types
            // are not verified here.
            List<SWK_HDR> list = (List<SWK_HDR>) request(getSlipManagerClass(), "getHeader", condition);

            // A null or empty result shows an information message and returns, so the buttons stay
            // disabled.
            if (list == null || list.isEmpty()) {
                showMessage(mainView, "I00022");
                return;
            }

            for (SWK_HDR slipBook : list) {
                mainView.tbl.addRow(getRow(slipBook));
            }

            setHeaderButtonEnabled(true);

            mainView.tbl.requestFocus();
            // Selecting the first row gives the batch actions a default target right after a
            // search.
            mainView.tbl.setRowSelection(0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 承認
     */
    protected void doApprove() {
        try {
            // If the company uses approval and any selected row is in the denied state, the whole
            // batch is refused before any request is sent.
            if (isErrState()) {
                return;
            }

            // The selected indices are captured once, so the dialog works on a fixed snapshot.
            // With no selection, rows.length is 0: the loop does nothing, and the completion
            // message is still shown unless isCompletionNotMessage is set.
            final int[] rows = getSelectedRows();

            // run() processes the captured rows one at a time and reports progress through the
            // dialog.
            TProgressDialog pro = new TProgressDialog(mainView.getParentFrame(), true) {

                @Override
                public void run() {
                    try {
                        List<SlipDen> slipDen = new ArrayList<SlipDen>();

                        for (int i = 0; i < rows.length; i++) {

                            // Cancellation is checked before each row. Rows already sent keep
                            // their new state, and the remaining rows are not sent.
                            if (canceled()) {
                                return;
                            }
                            // Progress is a 1-based count. For 3 selected rows the values are 1, 2
                            // and 3, matching init(3).
                            setProgressValue(i + 1);

                            // The same list is cleared and reused so that each request carries
                            // exactly one slip. If the request for the third row fails, the first
                            // two rows are already updated.
                            slipDen.clear();
                            slipDen.add(getDen(rows[i]));

                            // The first element of the returned list carries the slip's new update
                            // kind, which dispathSlipStatus writes back into the row.
                            List<SlipDen> slipList = (List<SlipDen>) request(getSlipManagerClass(),
                                                                             "approveSlipForFieldState",
                                                                             slipDen);

                            // 画面分配
                            dispathSlipStatus(slipList.get(0), rows[i]);
                            // Each processed row is added back to the table selection.
                            mainView.tbl.addRowSelection(rows[i]);
                        }

                        progressEnd();
                    } catch (Throwable e) {
                        // Any Throwable stops the loop at the current row and is stored on the
                        // dialog. It is reported after the dialog returns.
                        setException(e);
                        progressEnd();
                    }
                }
            };

            pro.setMessage(getWord(mainView.btnApprove.getLangMessageID()));
            pro.init(rows.length);
            // The argument is true when the progress-bar flag is off.
            pro.startSilence(!isShowProgressBar);

            // The dialog is disposed before its stored exception is read; getException is still
            // read afterward.
            pro.dispose();

            // エラー表示
            if (pro.getException() != null) {
                // An error is reported, but the completion message below still follows unless
                // isCompletionNotMessage is set, so a failed batch can show both messages.
                errorHandler(getView(), pro.getException());
            }
            if (!isCompletionNotMessage) {
                showMessage(mainView, "I00013");
            }

            mainView.tbl.requestFocus();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 否認
     */
    protected void doDeny() {
        try {
            if (isErrState()) {
                return;
            }

            // Same flow as doApprove: the selection snapshot, one slip per request, cancellation
            // and progress handling all behave identically.
            final int[] rows = getSelectedRows();

            TProgressDialog pro = new TProgressDialog(mainView.getParentFrame(), true) {

                @Override
                public void run() {

                    try {
                        List<SlipDen> slipDen = new ArrayList<SlipDen>();

                        for (int i = 0; i < rows.length; i++) {

                            if (canceled()) {
                                return;
                            }
                            setProgressValue(i + 1);

                            slipDen.clear();
                            slipDen.add(getDen(rows[i]));

                            // Only the manager method differs from approval; the server returns
                            // the denied state, which is written back to the row.
                            List<SlipDen> slipList = (List<SlipDen>) request(getSlipManagerClass(),
                                                                             "denySlipForFieldState",
                                                                             slipDen);

                            // 画面分配
                            dispathSlipStatus(slipList.get(0), rows[i]);
                            mainView.tbl.addRowSelection(rows[i]);
                        }

                        progressEnd();
                    } catch (Throwable e) {
                        setException(e);
                        progressEnd();
                    }
                }
            };

            pro.setMessage(getWord(mainView.btnDeny.getLangMessageID()));
            pro.init(rows.length);
            // The argument is true when the progress-bar flag is off, as in doApprove.
            pro.startSilence(!isShowProgressBar);

            pro.dispose();

            // エラー表示
            if (pro.getException() != null) {
                // As in doApprove, the completion message can follow this error report.
                errorHandler(getView(), pro.getException());
            }

            if (!isCompletionNotMessage) {
                showMessage(mainView, "I00013");
            }
            mainView.tbl.requestFocus();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 解除
     */
    protected void doCancel() {
        try {
            if (isErrState()) {
                return;
            }

            // Same flow as doApprove, including the denied-row check in isErrState that runs
            // before this line.
            final int[] rows = getSelectedRows();

            TProgressDialog pro = new TProgressDialog(mainView.getParentFrame(), true) {

                @Override
                public void run() {

                    try {
                        List<SlipDen> slipDen = new ArrayList<SlipDen>();

                        for (int i = 0; i < rows.length; i++) {

                            if (canceled()) {
                                return;
                            }
                            setProgressValue(i + 1);

                            slipDen.clear();
                            slipDen.add(getDen(rows[i]));

                            // This request cancels a previous field approval; the update kind it
                            // returns replaces the row's state label.
                            List<SlipDen> slipList = (List<SlipDen>) request(getSlipManagerClass(),
                                                                             "cancelApproveSlipForFieldState",
                                                                             slipDen);

                            // 画面分配
                            dispathSlipStatus(slipList.get(0), rows[i]);
                            mainView.tbl.addRowSelection(rows[i]);
                        }

                        progressEnd();
                    } catch (Throwable e) {
                        setException(e);
                        progressEnd();
                    }
                }
            };

            pro.setMessage(getWord(mainView.btnCancel.getLangMessageID()));
            pro.init(rows.length);
            pro.startSilence(!isShowProgressBar);

            pro.dispose();

            // エラー表示
            if (pro.getException() != null) {
                // As in doApprove, the completion message can follow this error report.
                errorHandler(getView(), pro.getException());
            }

            if (!isCompletionNotMessage) {
                showMessage(mainView, "I00013");
            }
            mainView.tbl.requestFocus();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 明細全チェック
     */
    protected void doAllCheck() {
        // The batch actions read the table selection, so selecting all rows makes the next action
        // apply to every listed slip.
        mainView.tbl.selectAll();
    }

    /**
     * ドリルダウン ※伝票再表示
     */
    protected void doDrillDown() {
        try {
            // Does nothing when no row is selected.
            if (!mainView.tbl.isSelectedRow()) {
                return;
            }

            // Only the single row returned by getSelectedRow is opened, even when several rows are
            // selected.
            SWK_HDR hdr = getHeaderAt(mainView.tbl.getSelectedRow());

            TDrillDown drillDown = new TDrillDown();
            // The slip is identified by company code and slip number only.
            drillDown.show(hdr.getKAI_CODE(), hdr.getSWK_DEN_NO());

            // The listener is added after show. When the opened slip's header changes, only its
            // attachment flag is copied into the list; other changed fields are not refreshed.
            drillDown.ctrl.addCallBackListener(new TDrillDownCallBackListener() {

                public void changedSlipHeader(SWK_HDR changedHdr) {
                    reflectAttachmentFlag(changedHdr);
                }
            });

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 変更された伝票の添付有無を一覧に反映する
     * 
     * @param newHdr
     */
    protected void reflectAttachmentFlag(SWK_HDR newHdr) {
        String newCompanyCode = newHdr.getKAI_CODE();
        String newSlipNo = newHdr.getSWK_DEN_NO();

        // Rows are matched on both company code and slip number. The first match is updated and
        // the loop stops; if nothing matches, the table is unchanged.
        for (int i = 0; i < mainView.tbl.getRowCount(); i++) {
            SWK_HDR hdr = (SWK_HDR) mainView.tbl.getRowValueAt(i, GL0055SiteApprovalInputPanel.PANEL_SC.BEAN);

            if (!hdr.getKAI_CODE().equals(newCompanyCode) || !hdr.getSWK_DEN_NO().equals(newSlipNo)) {
                continue;
            }

            // The value written is a plain boolean taken from isExistAttachment.
            boolean attachFlg = false;
            if (newHdr.isExistAttachment()) {
                attachFlg = true;
            }

            mainView.tbl.setRowValueAt(attachFlg, i, GL0055SiteApprovalInputPanel.PANEL_SC.SLIP_ATTACHMENT);
            break;
        }
    }

    /**
     * ヘッダ行形成
     * 
     * @param hdr ヘッダ
     * @return 行
     */
    protected List<Object> getRow(SWK_HDR hdr) {
        // Values are added in table column order. The first element is the header object itself,
        // which getHeaderAt and getDen read back through PANEL_SC.BEAN.
        List<Object> list = new ArrayList<Object>();

        list.add(hdr);
        // The state label is looked up from the update kind and then translated with getWord.
        list.add(getWord(SlipState.getSlipStateName(hdr.getSWK_UPD_KBN())));
        list.add(hdr.getSWK_DEN_NO());
        list.add(hdr.getSWK_UPD_CNT());
        list.add(DateUtil.toYMDString(hdr.getSWK_DEN_DATE()));
        list.add(hdr.getSWK_SEI_NO());
        list.add(hdr.getSWK_IRAI_DEP_NAME_S());
        // avoidNull is applied only to some text values; the department name and slip number are
        // added as they are.
        list.add(Util.avoidNull(hdr.getSWK_IRAI_EMP_NAME_S()));
        list.add(Util.avoidNull(hdr.getSWK_TEK()));
        list.add(Util.avoidNull(hdr.getSWK_DEN_SYU_NAME_S()));

        // 決算処理用項目
        list.add(FormatUtil.settlementLevelFormat(hdr.getSWK_KSN_KBN(), getLoginLanguage()));

        // The four conditions are mutually exclusive and cover every case, so exactly one name
        // cell is added. For example, customer "A" with employee "B" gives "A・B", employee only
        // gives "B", and neither gives "".
        if (Util.isNullOrEmpty(hdr.getSWK_TRI_NAME_S()) && Util.isNullOrEmpty(hdr.getSWK_EMP_NAME_S())) {
            list.add("");
        }
        if (!Util.isNullOrEmpty(hdr.getSWK_TRI_NAME_S()) && Util.isNullOrEmpty(hdr.getSWK_EMP_NAME_S())) {
            list.add(hdr.getSWK_TRI_NAME_S());
        }
        if (Util.isNullOrEmpty(hdr.getSWK_TRI_NAME_S()) && !Util.isNullOrEmpty(hdr.getSWK_EMP_NAME_S())) {
            list.add(hdr.getSWK_EMP_NAME_S());
        }
        if (!Util.isNullOrEmpty(hdr.getSWK_TRI_NAME_S()) && !Util.isNullOrEmpty(hdr.getSWK_EMP_NAME_S())) {
            list.add(hdr.getSWK_TRI_NAME_S() + "・" + hdr.getSWK_EMP_NAME_S());
        }

        list.add(Util.avoidNull(hdr.getSWK_CUR_CODE()));

        // The purchase and sales branches compare this kind, which comes from the data kind; the
        // other branches compare hdr.getSlipKind().
        SlipKind slipKind = SlipKind.get(hdr.getSWK_DATA_KBN());

        if (SlipKind.PURCHASE == slipKind) {
            // Purchase uses the payment amount and payment date. Sales uses the input amount and
            // receivable date. Input cash flow uses the input amount and receivable date. Output
            // cash flow uses the input amount and payment date. Employee uses the payment amount
            // and payment date.
            list.add(NumberFormatUtil.formatNumber(hdr.getSWK_IN_SIHA_KIN(), hdr.getSWK_CUR_DEC_KETA()));
            list.add(DateUtil.toYMDString(hdr.getSWK_SIHA_DATE()));
            list.add(hdr.getSWK_CBK_NAME());
        } else if (SlipKind.SALES == slipKind) {
            list.add(NumberFormatUtil.formatNumber(hdr.getSWK_IN_KIN(), hdr.getSWK_CUR_DEC_KETA()));
            list.add(DateUtil.toYMDString(hdr.getSWK_AR_DATE()));
            list.add(hdr.getSWK_CBK_NAME());
        } else if (SlipKind.INPUT_CASH_FLOW == hdr.getSlipKind()) {
            list.add(NumberFormatUtil.formatNumber(hdr.getSWK_IN_KIN(), hdr.getSWK_CUR_DEC_KETA()));
            list.add(DateUtil.toYMDString(hdr.getSWK_AR_DATE()));
            list.add(hdr.getSWK_CBK_NAME());
        } else if (SlipKind.OUTPUT_CASH_FLOW == hdr.getSlipKind()) {
            list.add(NumberFormatUtil.formatNumber(hdr.getSWK_IN_KIN(), hdr.getSWK_CUR_DEC_KETA()));
            list.add(DateUtil.toYMDString(hdr.getSWK_SIHA_DATE()));
            list.add(hdr.getSWK_CBK_NAME());
        } else if (SlipKind.EMPLOYEE == hdr.getSlipKind()) {
            list.add(NumberFormatUtil.formatNumber(hdr.getSWK_IN_SIHA_KIN(), hdr.getSWK_CUR_DEC_KETA()));
            list.add(DateUtil.toYMDString(hdr.getSWK_SIHA_DATE()));
            list.add(hdr.getSWK_CBK_NAME());
        } else {
            // Three empty cells keep the column count the same for any other slip kind.
            list.add("");
            list.add("");
            list.add("");
        }

        // 支払方法
        list.add(Util.avoidNull(hdr.getSWK_HOH_NAME()));

        // 添付有無は所定の列位置に挿入
        list.add(GL0055SiteApprovalInputPanel.PANEL_SC.SLIP_ATTACHMENT.ordinal(), hdr.isExistAttachment());

        return list;
    }

    /**
     * エラー状態チェック
     * 
     * @return true:エラー
     */
    protected boolean isErrState() {

        // The denied-state check runs only when the company's account settings use approval;
        // otherwise it always returns false.
        if (getCompany().getAccountConfig().isUseApprove()) {

            int[] rows = getSelectedRows();

            for (int i = 0; i < rows.length; i++) {

                SWK_HDR slipBook = getHeaderAt(rows[i]);

                // The first denied row found shows the message and blocks the whole selection.
                if (slipBook.getSlipState().equals(SlipState.DENY)) {
                    showMessage(mainView, "I00231");
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 選択行を取得
     * 
     * @return 選択行
     */
    protected int[] getSelectedRows() {
        return mainView.tbl.getSelectedRows();
    }

    /**
     * 選択行の伝票IDを取得
     * 
     * @return 選択行の伝票ID
     */
    protected List<SlipDen> getSelectedSlipDen() {
        // Builds one SlipDen per selected row, in selection order, using getDen.
        int[] rows = getSelectedRows();

        List<SlipDen> list = new ArrayList<SlipDen>();

        for (int i = 0; i < rows.length; i++) {
            list.add(getDen(rows[i]));
        }

        return list;
    }

    /**
     * 選択行のHDRを取得
     * 
     * @return 選択行のHDR
     */
    protected List<SWK_HDR> getSelectedSWK_HDR() {
        // Returns the header objects of the selected rows, in selection order, read from the BEAN
        // column.
        int[] rows = getSelectedRows();

        List<SWK_HDR> list = new ArrayList<SWK_HDR>();

        for (int i = 0; i < rows.length; i++) {
            list.add(getHeaderAt(rows[i]));
        }

        return list;
    }

    /**
     * 伝票マネージャクラスを返す
     * 
     * @return 伝票マネージャクラス
     */
    protected Class getSlipManagerClass() {
        // Every request in this class targets the class returned here.
        return SlipManager.class;
    }

    /**
     * 行のHDRから伝票IDを取得
     * 
     * @param row 行
     * @return 伝票ID
     */
    protected SlipDen getDen(int row) {
        // Both the before-update kind and the update kind start as the row's current update kind,
        // so the server receives the state the list shows. The update count is carried along with
        // the other identifying fields.
        SWK_HDR hdr = (SWK_HDR) mainView.tbl.getRowValueAt(row, GL0055SiteApprovalInputPanel.PANEL_SC.BEAN);

        SlipDen bean = new SlipDen();
        bean.setKAI_CODE(hdr.getKAI_CODE());
        bean.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE());
        bean.setSWK_DEN_NO(hdr.getSWK_DEN_NO());
        bean.setSWK_BEFORE_DEN_NO(hdr.getSWK_BEFORE_DEN_NO());
        bean.setSWK_BEFORE_UPD_KBN(hdr.getSWK_UPD_KBN());
        bean.setSWK_DATA_KBN(hdr.getSWK_DATA_KBN());
        bean.setSWK_UPD_KBN(hdr.getSWK_UPD_KBN());
        bean.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE());
        bean.setSWK_IRAI_EMP_CODE(hdr.getSWK_IRAI_EMP_CODE());
        bean.setSWK_TEK(hdr.getSWK_TEK());
        bean.setSWK_DEN_SYU(hdr.getSWK_DEN_SYU());
        bean.setSWK_CUR_CODE(hdr.getSWK_CUR_CODE());
        bean.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT());
        bean.setSWK_KSN_KBN(hdr.getSWK_KSN_KBN());

        return bean;
    }

    /**
     * 画面チェック
     * 
     * @return true：正常
     */
    protected boolean isInputCorrect() {
        // The checks run in this order: slip number range, slip date range, cash-day range, at
        // least one checked state, at least one checked type. The first failure shows a message,
        // focuses the offending field and returns false.
        if (!mainView.slipNoRange.isSmallerFrom()) {
            showMessage(mainView, "I00182", "C00605", "C00605"); // 伝票番号の大小チェック
            mainView.slipNoRange.getFieldFrom().requestTextFocus();
            return false;
        }

        if (!mainView.slipDateRange.isSmallerFrom()) {
            showMessage(mainView, "I00182", "C00599", "C00599"); // 伝票日付の大小チェック
            mainView.slipDateRange.getDateFrom().requestTextFocus();
            return false;
        }

        if (!mainView.dateRange.isSmallerFrom()) {
            showMessage(mainView, "I00182", "C11191", "C11191"); // 日付範囲の大小チェック
            mainView.dateRange.getDateFrom().requestTextFocus();
            return false;
        }

        if (mainView.tblSlipState.getCheckedRowCount() == 0) {
            showMessage(mainView, "I00096", "C01069");
            mainView.tblSlipState.requestFocus();
            return false;
        }

        if (mainView.tblSlipType.getCheckedRowCount() == 0) {
            showMessage(mainView, "I00096", "C00917");
            mainView.tblSlipType.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 検索条件取得
     * 
     * @return 検索条件
     */
    protected SlipCondition getCondition() {

        // The condition object comes from createCondition, then is filled with company, ranges,
        // requester and the checked filters.
        SlipCondition condition = createCondition();

        condition.setCompanyCode(getCompany().getCode());
        condition.setSlipNoFrom(mainView.slipNoRange.getValueFrom());
        condition.setSlipNoTo(mainView.slipNoRange.getValueTo());
        condition.setSlipDateFrom(mainView.slipDateRange.getValueFrom());
        condition.setSlipDateTo(mainView.slipDateRange.getValueTo());
        condition.setCashDayFrom(mainView.dateRange.getValueFrom());
        condition.setCashDayTo(mainView.dateRange.getValueTo());
        condition.setRequestDeptCode(mainView.ctrlSlipRefAuthorityUnit.getDepartmentCode());
        condition.setRequestEmpCode(mainView.ctrlSlipRefAuthorityUnit.getEmployeeCode());
        condition.setSlipStateList(mainView.tblSlipState.getCheckedSlipState());
        condition.setSlipTypeList(mainView.tblSlipType.getCheckedSlipType());

        // Group accounting division 0 is set only when the company uses group accounting;
        // otherwise the condition is left without it.
        if (getCompany().getAccountConfig().isUseGroupAccount()) {
            // グループ会計区分を指定
            condition.setGroupAccountDivision(0);
        }

        // Results are ordered by slip date, then by slip number.
        condition.addOrder("SWK_DEN_DATE");
        condition.addOrder("SWK_DEN_NO");

        return condition;
    }

    /**
     * 条件生成
     * 
     * @return 検索条件
     */
    protected SlipCondition createCondition() {
        return new SlipCondition();
    }

    /**
     * ボタンEnabled設定
     * 
     * @param isEnabled true:有効
     */
    protected void setHeaderButtonEnabled(boolean isEnabled) {
        // All five action buttons are switched together; the search button is not affected.
        mainView.btnApprove.setEnabled(isEnabled);
        mainView.btnDeny.setEnabled(isEnabled);
        mainView.btnAllSelect.setEnabled(isEnabled);
        mainView.btnDrillDown.setEnabled(isEnabled);
        mainView.btnCancel.setEnabled(isEnabled);
    }

    /**
     * 伝票単位で画面に分配
     * 
     * @param row 行
     * @param list 伝票
     */
    protected void setRow(int row, List<Object> list) {
        // Each list element is written to the column at the same index, so the list must follow
        // the order built by getRow.
        for (int col = 0; col < list.size(); col++) {
            Object data = list.get(col);
            mainView.tbl.setRowValueAt(data, row, col);
        }
    }

    /**
     * 指定行のヘッダを取得
     * 
     * @param row 行番号
     * @return ヘッダ
     */
    protected SWK_HDR getHeaderAt(int row) {
        return (SWK_HDR) mainView.tbl.getRowValueAt(row, GL0055SiteApprovalInputPanel.PANEL_SC.BEAN);
    }

    /**
     * 画面分配
     * 
     * @param rows 行
     * @param slipBooks 伝票
     */
    protected void dispatchHeader(int[] rows, List<SWK_HDR> slipBooks) {
        // rows[i] is paired with slipBooks.get(i), so both must have the same length and order.
        // Each row is rebuilt completely and then re-selected.
        for (int i = 0; i < rows.length; i++) {
            setRow(rows[i], getRow(slipBooks.get(i)));
            mainView.tbl.addRowSelection(rows[i]);
        }
    }

    /**
     * 画面分配
     * 
     * @param dtl
     * @param row 行
     */
    protected void dispathSlipStatus(SlipDen dtl, int row) {
        String word = "";

        // The label comes from the update kind returned by the server, not from the old row value.
        word = getWord(SlipState.getSlipStateName(dtl.getSWK_UPD_KBN()));

        // ヘッダの更新区分を更新
        SWK_HDR hdr = (SWK_HDR) mainView.tbl.getRowValueAt(row, GL0055SiteApprovalInputPanel.PANEL_SC.BEAN);
        // The header object in the row is changed in place, so a later getDen call for this row
        // sends the new update kind. Only the state column is redrawn; the other cells keep their
        // old text.
        hdr.setSWK_UPD_KBN(dtl.getSWK_UPD_KBN());

        // 状態列を更新
        mainView.tbl.setRowValueAt(word, row, GL0055SiteApprovalInputPanel.PANEL_SC.SLIP_STATE);
    }

}
