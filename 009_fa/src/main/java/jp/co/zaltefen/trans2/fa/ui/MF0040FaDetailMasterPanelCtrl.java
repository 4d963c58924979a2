/*
 * Drives a fixed-asset model (型式) master screen. On the main panel the user picks an asset, enters
 * a model code range and searches; a dialog is used to create, edit or copy one record. Searches,
 * single-record lookups, deletes, saves and the Excel export all go through request calls to
 * FaDetailInfoManager, and search results become Vector rows for a JClass table. The panel, the
 * current dialog and the dialog mode are shared fields. Each New, Edit or Copy click replaces the
 * dialog and sets the mode, and btnExecute_Click and its checks later read both. After a delete or
 * a save, the search is rerun so the table matches the server.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailInfoManager;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMst;
import jp.co.zaltefen.trans2.fa.model.ui.TFaDetailReference;

/**
 * 固定資産−型式マスタ コントローラ
 */
public class MF0040FaDetailMasterPanelCtrl extends FACtrl {

    /** メインパネル */
    protected MF0040FaDetailMasterPanel panel;

    /** ダイアログ */
    protected MF0040FaDetailMasterDialog dialog;

    /** ダイアログモード */
    protected Mode mode;

    /**
     * ダイアログモード
     */
    protected enum Mode {
        /** 新規モード */
        NEW,
        /** 更新モード */
        MODIFY,
        /** コピーモード */
        COPY
    }

    /**
     * 画面を起動します。
     */
    @Override
    public void start() {
        // The panel must exist before initialization and listener registration, because both read
        // its fields directly.
        panel = createPanel();

        initializeMainPanel();
        addEvent();
    }

    /**
     * パネルインスタンスを生成します. <br>
     * @return 固定資産−型式マスタ メインパネル
     */
    protected MF0040FaDetailMasterPanel createPanel() {
        // This factory is protected, so a subclass can return its own panel; start() stores the
        // result in the field that every other method reads.
        return new MF0040FaDetailMasterPanel(this);
    }

    /**
     * addEvent.
     */
    protected void addEvent() {

        // Each button handler shows the wait cursor, runs the matching *_Click method on the same
        // thread, and restores the default cursor once that method returns normally.
        panel.btnNew.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnNew_Click();
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });
        panel.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        panel.btnEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEdit_Click();
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        panel.btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCopy_Click();
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        panel.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDelete_Click();
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });
        panel.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // 資産 事後
        panel.consField.addCallBackListener(new TCallBackListener() {

            public void after() {

                // A chosen asset unlocks the model range and writes its code into the search
                // conditions of both the from and the to reference field, so their lookups are
                // limited to that asset.
                if (panel.consField.getEntity() != null) {
                    panel.detailRange.setEditable(true);
                    ((TFaDetailReference) panel.detailRange.getFieldFrom()).getSearchCondition().setConsCode(
                        panel.consField.getCode());
                    ((TFaDetailReference) panel.detailRange.getFieldTo()).getSearchCondition().setConsCode(
                        panel.consField.getCode());
                } else {
                    // Clearing before locking keeps a range chosen for an earlier asset out of
                    // getSearchCondition, which reads the range codes directly.
                    panel.detailRange.clear();
                    panel.detailRange.setEditable(false);
                }

            }

        });
    }

    /**
     * 親パネルを取得する。
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * Initializing Main Panel.
     */
    public void initializeMainPanel() {
        try {
            // Edit, copy and delete stay off until a search yields rows, because each of them acts
            // on the table's current row.
            setMainButtonEnabled(false);

            // When models are not managed, the screen is shut down: every button is disabled and
            // the asset field is hidden, so nothing can be searched or edited.
            if (!faControll.isDetUse()) {
                super.showMessage(panel, "I00347"); // 型式の管理を行っていない為、使用できません
                setAllMainButtonEnabled(false);
                return;
            }

            // The model range starts locked; only the asset field's callback unlocks it, once an
            // asset is chosen.
            panel.detailRange.setEditable(false);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * 新規Buttonが押下された時の処理。
     */
    public void btnNew_Click() {
        // The dialog must be created before the initial bean, because getInitialFaDetailMstValue
        // reads the dialog's date fields; in the other order it would read the previous dialog, or
        // null on the first click.
        dialog = new MF0040FaDetailMasterDialog(panel.getParentFrame(), true, this);
        FaDetailMst bean = getInitialFaDetailMstValue();
        initializeEditPanel(bean, Mode.NEW);
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    /**
     * 照会Buttonが押下された時の処理。
     */
    public void btnSearch_Click() {
        try {
            // An invalid range stops the search before the table is cleared, so the earlier
            // results stay visible.
            if (!isInputRightWhenSearch()) {
                return;
            }

            // Row buttons are disabled and the table emptied first, so that if the fetch returns
            // nothing or throws, no stale row can be edited or deleted.
            setMainButtonEnabled(false);

            // 表の中身をクリアします
            setDataList(new Vector<Vector>());

            List<FaDetailMst> list = getDetailMst(getSearchCondition());

            // ０件の場合、メッセージを表示します。
            if (list == null || list.size() == 0) {
                // With zero rows the method returns here, leaving the table empty and the row
                // buttons disabled.
                super.showMessage(panel, "I00022");
                return;
            }

            // サーチ実行後、データを表示します。
            setDataList(getConvertedToVectorData(list));

            // 表の一行目を選択にします。
            panel.ssFaDet.setRowSelection(0, 0);
            // Selecting cell (0, 0) gives getSelectedValue a current row, so edit, copy and delete
            // act on the first record until the user picks another.
            panel.ssFaDet.setCurrentCell(0, 0);
            setMainButtonEnabled(true);

        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }

    }

    /**
     * 表示Buttonが押下された時の処理。
     */
    public void btnEdit_Click() {
        try {
            // The record is fetched again from the server by the model code in the current row
            // instead of being read from the table cells, so the dialog shows the stored values.
            FaDetailMst bean = getSelectedValue();
            // A null result means the row's code no longer matches any record, for example because
            // it was deleted after the search; message I00038 is shown and no dialog opens.
            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "I00038");
                return;
            }
            dialog = new MF0040FaDetailMasterDialog(panel.getParentFrame(), true, this);
            // MODIFY locks the code field, so the save sends the same code the record was loaded
            // with.
            initializeEditPanel(bean, Mode.MODIFY);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * Copy Buttonが押下された時の処理。
     */
    public void btnCopy_Click() {
        try {
            // Copy uses the same lookup as edit, so the dialog opens filled with the source
            // record, code included. The duplicate check in isInputRightWhenExecute then rejects
            // the save until the code is changed to an unused one.
            FaDetailMst bean = getSelectedValue();
            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "I00038");
                return;
            }
            dialog = new MF0040FaDetailMasterDialog(panel.getParentFrame(), true, this);
            initializeEditPanel(bean, Mode.COPY);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * 削除Buttonが押下された時の処理。
     */
    public void btnDelete_Click() {
        try {
            // The confirmation is shown with FocusButton.NO; declining returns before anything is
            // sent to the server.
            if (!showConfirmMessage(panel, FocusButton.NO, "Q00011")) {
                return;
            }
            // The freshly fetched bean, not the table row, is what is sent to deleteFaDetailInfo.
            FaDetailMst bean = getSelectedValue();
            deleteConstructionMst(bean);
            // 完了メッセージ
            showMessage(panel.getParentFrame(), "I00013");

            // Rerunning the search with the unchanged conditions refreshes the table; if the
            // deleted row was the last match, the table ends empty with the row buttons off.
            btnSearch_Click();
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * Excel Buttonが押下された時の処理。
     */
    public void btnExcel_Click() {
        try {
            // The export uses the same range check and conditions as the search, so the file holds
            // what a search would return now, whatever the table currently shows.
            if (!isInputRightWhenSearch()) {
                return;
            }

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            FaDetailMasterSearchCondition condition = getSearchCondition();

            // The server builds the workbook and returns its bytes; preview receives them with a
            // file name made of the localized word C10595 plus ".xls".
            byte[] data = (byte[]) request(FaDetailInfoManager.class, "doExcel", new Object[] { condition });

            // 表示する
            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C10595") + ".xls");

        } catch (Exception e) {
            // Unlike the other handlers, a failure here leaves the button states as they were.
            errorHandler(panel, e);
        }

    }

    /**
     * 主要Buttonの活性制御を行います。
     * @param bln 活性/非活性
     */
    protected void setMainButtonEnabled(boolean bln) {
        // Only the buttons that act on a selected row are switched; New, Search and Excel stay
        // usable.
        panel.btnEdit.setEnabled(bln);
        panel.btnCopy.setEnabled(bln);
        panel.btnDelete.setEnabled(bln);
    }

    /**
     * すべての主要Buttonの活性制御を行います。
     * @param bln 活性/非活性
     */
    protected void setAllMainButtonEnabled(boolean bln) {
        // In this class it is called only from initializeMainPanel; besides all six buttons, it
        // also shows or hides the asset field.
        panel.btnNew.setEnabled(bln);
        panel.btnSearch.setEnabled(bln);
        panel.btnExcel.setEnabled(bln);

        panel.btnEdit.setEnabled(bln);
        panel.btnCopy.setEnabled(bln);
        panel.btnDelete.setEnabled(bln);

        panel.consField.setVisible(bln);
    }

    /**
     * 照会処理前に入力された条件をチェックします。 <br>
     * @return result
     */
    protected boolean isInputRightWhenSearch() {
        // 型式範囲の開始は終了より小さい又は等しくなければいけません。
        if (!panel.detailRange.isSmallerFrom()) {
            // On a reversed range, for example from B002 to B001, focus goes to the start field
            // and warning W00036 gets the word code C03932 as its parameter; the caller then does
            // nothing.
            panel.detailRange.getFieldFrom().requestFocus();
            super.showMessage(panel, "W00036", new Object[] { "C03932" });
            return false;
        }

        return true;
    }

    /**
     * get the search parameter.
     * @return search condition
     */
    protected FaDetailMasterSearchCondition getSearchCondition() {
        // Every search and the Excel export are scoped to the logged-in user's company as well as
        // the chosen asset.
        FaDetailMasterSearchCondition condition = new FaDetailMasterSearchCondition();
        condition.setKaiCode(getLoginUserCompanyCode());
        condition.setConsCode(panel.consField.getCode());
        condition.setCodeFrom(panel.detailRange.getCodeFrom());
        condition.setCodeTo(panel.detailRange.getCodeTo());

        return condition;
    }

    /**
     * 型式固定資産情報の取得
     * @param condition
     * @return list
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    protected List<FaDetailMst> getDetailMst(FaDetailMasterSearchCondition condition) throws Exception {

        // The untyped server result is cast to a list; callers treat both null and an empty list
        // as no match.
        List<FaDetailMst> list = (List<FaDetailMst>) request(FaDetailInfoManager.class, "getFaDetailInfo",
            new Object[] { condition });

        return list;

    }

    /**
     * 画面検索結果をVectorDataSourceのフォーマットに変換します。
     * @param list DBからの検索結果。
     * @return Vector<Vector> 画面に表示データ
     */
    protected Vector<Vector> getConvertedToVectorData(List<FaDetailMst> list) {
        // Rows keep the list's order, so the table shows records in the order the server returned
        // them.
        Vector<Vector> cells = new Vector<Vector>();
        for (int row = 0; row < list.size(); row++) {
            FaDetailMst bean = list.get(row);

            Vector<String> rowData = new Vector<String>();
            // Vector.add(index, value) inserts at index and throws ArrayIndexOutOfBoundsException
            // when index exceeds the current size. For each value to land in its column, its SC
            // ordinal must equal the number of values already added, so these adds must follow the
            // SC declaration order.
            rowData.add(MF0040FaDetailMasterPanel.SC.consCode.ordinal(), bean.getCONS_CODE()); // コード
            rowData.add(MF0040FaDetailMasterPanel.SC.consNames.ordinal(), bean.getCONS_NAME_S());// 略称
            rowData.add(MF0040FaDetailMasterPanel.SC.detCode.ordinal(), bean.getDET_CODE());// 型式コード
            rowData.add(MF0040FaDetailMasterPanel.SC.detName.ordinal(), bean.getDET_NAME());// 型式名称
            rowData.add(MF0040FaDetailMasterPanel.SC.detNames.ordinal(), bean.getDET_NAME_S());// 略称
            rowData.add(MF0040FaDetailMasterPanel.SC.detNamek.ordinal(), bean.getDET_NAME_K());// カナ
            // Estimated life and dates become display strings here; edit and copy re-read the
            // record from the server rather than parsing these cells.
            rowData.add(MF0040FaDetailMasterPanel.SC.estimatedLife.ordinal(),
                NumberFormatUtil.formatNumber(bean.getDET_ESTIMATED_LIFE()));// 予定使用年数
            rowData.add(MF0040FaDetailMasterPanel.SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));// 適用開始日付
            rowData.add(MF0040FaDetailMasterPanel.SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));// 適用終了日付

            // Because row always equals the current size, this insert simply appends.
            cells.add(row, rowData);
        }
        return cells;
    }

    /**
     * Creating the search datasource.
     * @param cells
     */
    protected void setDataList(Vector<Vector> cells) {
        // テーブルのデータを生成
        JCVectorDataSource ds = new JCVectorDataSource();

        // The column count comes from the size of the SC enum, so adding a column means changing
        // SC and getConvertedToVectorData together.
        ds.setNumColumns(MF0040FaDetailMasterPanel.SC.values().length);
        // A new data source replaces the old one on each call; passing an empty Vector gives a
        // table with zero rows, which is how the search clears the table.
        ds.setNumRows(cells.size());
        ds.setCells(cells);

        // データソースを設定する。
        panel.ssFaDet.setDataSource(ds);
    }

    /**
     * Getting the selected row values.
     * @return FaDetailMst
     * @throws Exception
     */
    protected FaDetailMst getSelectedValue() throws Exception {
        // The model code comes from the detCode column of the table's current row.
        TableDataModel modelDetails = panel.ssFaDet.getDataSource();
        String detCode = (String) modelDetails.getTableDataItem(panel.ssFaDet.getCurrentRow(),
            MF0040FaDetailMasterPanel.SC.detCode.ordinal());
        // This lookup filters by company and code only, not by asset, and uses the first match.
        return getDetailMst(getLoginUserCompanyCode(), detCode);
    }

    /**
     * Get the fixed asset information
     * @param kaiCode
     * @param detCode
     * @return FaDetailMst
     * @throws Exception
     */
    protected FaDetailMst getDetailMst(String kaiCode, String detCode) throws Exception {

        // 抽出条件の設定
        FaDetailMasterSearchCondition condition = new FaDetailMasterSearchCondition();
        // Setting both range ends to the same code turns the range search into an exact match, for
        // example from A01 to A01.
        condition.setKaiCode(kaiCode);
        condition.setCodeFrom(detCode);
        condition.setCodeTo(detCode);
        List<FaDetailMst> list = getDetailMst(condition);

        // Null or empty means no record; otherwise only the first element is returned and any
        // further matches are ignored.
        if (list == null || list.size() == 0) {
            return null;
        }

        return list.get(0);
    }

    /**
     * 固定資産の削除を行う<br>
     * @param bean 削除する型式の情報
     * @throws Exception
     */
    protected void deleteConstructionMst(FaDetailMst bean) throws Exception {
        request(FaDetailInfoManager.class, "deleteFaDetailInfo", new Object[] { bean });
    }

    /**
     * Get the initial value for the new dialog.
     * @return initial value
     */
    protected FaDetailMst getInitialFaDetailMstValue() {
        FaDetailMst bean = new FaDetailMst();
        // A new record starts with the widest validity period the dialog's date fields allow: the
        // calendar's minimum date as start and its maximum as end.
        bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
        bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());

        return bean;
    }

    /**
     * 型式マスタの情報をDialogにセットします。
     * @param bean the data
     * @param editMode dialog mode
     */
    protected void initializeEditPanel(FaDetailMst bean, Mode editMode) {

        // The mode is kept in the shared field because isInputRightWhenExecute, which runs later
        // from the dialog, uses it to decide whether to check for a duplicate code.
        mode = editMode;

        // For a new record only the two dates were set on the bean; the other fields get whatever
        // a newly built FaDetailMst holds.
        dialog.consField.setCode(bean.getCONS_CODE());
        dialog.consField.setNames(bean.getCONS_NAME_S());
        dialog.txDetCode.setValue(bean.getDET_CODE());
        dialog.txDetName.setValue(bean.getDET_NAME());
        dialog.txDetNames.setValue(bean.getDET_NAME_S());
        dialog.txDetNamek.setValue(bean.getDET_NAME_K());
        dialog.numEstimatedLife.setNumber(bean.getDET_ESTIMATED_LIFE());
        dialog.dtBeginDate.setValue(bean.getSTR_DATE());
        dialog.dtEndDate.setValue(bean.getEND_DATE());

        if (Mode.NEW == editMode) {
            // 新規登録ダイアログ
            dialog.setTitle(getWord("C01698"));
            dialog.txDetCode.setEditable(true);
        }

        if (Mode.MODIFY == editMode) {
            // ヘッダーに「変更」を表示
            dialog.setTitle(getWord("C00977"));
            // Locking the code in MODIFY keeps the saved record on the key it was loaded with.
            dialog.txDetCode.setEditable(false);
        }

        // COPY does not set the code field's editability, so it stays as the freshly built dialog
        // sets it.
        if (Mode.COPY == editMode) {
            // コピー登録ダイアログ
            dialog.setTitle(getWord("C01738"));
        }
    }

    /**
     * 実行Buttonが押下された時の処理。
     */
    public void btnExecute_Click() {
        try {
            // Validation runs before the confirmation, so the user is asked only about input that
            // has passed every check.
            if (!isInputRightWhenExecute()) {
                return;
            }

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // データ登録
            FaDetailMst bean = getParamater();
            // entryFaDetailInfo is called in all three modes; the mode changes only validation,
            // the title and the code field. Afterwards the dialog is hidden and the main search
            // reruns with the panel's current conditions, so the saved record appears only if it
            // falls inside them.
            request(FaDetailInfoManager.class, "entryFaDetailInfo", new Object[] { bean });

            // 完了メッセージ
            showMessage(panel.getParentFrame(), "I00013");

            // ダイアログを閉じる
            btnClose_Click();

            // 再検索する
            btnSearch_Click();

        } catch (Exception e) {
            // Every step that can fail here comes before the dialog is hidden, so the dialog stays
            // open with the user's input and the error is shown against it.
            errorHandler(dialog, e);
        }
    }

    /**
     * 戻るButtonが押下された時の処理。
     */
    public void btnClose_Click() {
        // The dialog is only hidden; the field keeps pointing to it until the next New, Edit or
        // Copy builds a new one.
        dialog.setVisible(false);
    }

    /**
     * 実行処理前に入力されたデータをチェックします。 <br>
     * @return result
     * @throws Exception
     */
    protected boolean isInputRightWhenExecute() throws Exception {

        // Checks run in field order and stop at the first failure, which shows its message on the
        // dialog and moves focus to that field.
        if (Util.isNullOrEmpty(dialog.consField.getCode())) {
            // I00002 {0}を選択してください
            showMessage(dialog, "I00002", new Object[] { "C03938" });
            dialog.consField.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.txDetCode.getValue())) {
            // 型式コードを入力してください。
            showMessage(dialog, "I00002", new Object[] { "C03933" });
            dialog.txDetCode.requestFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.txDetName.getValue())) {
            // I00002 {0}を選択してください
            showMessage(dialog, "I00002", new Object[] { "C04204" });
            dialog.txDetName.requestFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.txDetNames.getValue())) {
            // I00002 {0}を選択してください
            showMessage(dialog, "I00002", new Object[] { "C03934" });
            dialog.txDetNames.requestFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.txDetNamek.getValue())) {
            // I00002 {0}を選択してください
            showMessage(dialog, "I00002", new Object[] { "C03935" });
            dialog.txDetNamek.requestFocus();
            return false;
        }

        // A value of zero passes and -1 is rejected with W00231; text that Integer.parseInt cannot
        // read as a whole number throws NumberFormatException, which goes to btnExecute_Click's
        // error handler.
        if (Util.isNullOrEmpty(dialog.numEstimatedLife.getValue())) {
            // 予定使用年数を入力してください。
            showMessage(dialog, "I00002", new Object[] { "C00350" });
            dialog.numEstimatedLife.requestFocus();
            return false;
        } else if (Integer.parseInt(dialog.numEstimatedLife.getValue()) < 0) {
            // W00231 {0}に{1}以上の数値を入力してください
            showMessage(dialog, "W00231", new Object[] { "C00350", "0" });
            dialog.numEstimatedLife.requestFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
            // 開始日を入力してください。
            showMessage(dialog, "I00002", new Object[] { "C00055" });
            dialog.dtBeginDate.requestFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
            // 完了日を入力してください。
            showMessage(dialog, "I00002", new Object[] { "C00261" });
            dialog.dtEndDate.requestFocus();
            return false;
        }

        // 新規・コピーの場合だけコードをチェックする
        if (Mode.NEW == mode || Mode.COPY == mode) {
            // 型式固定資産.コードはすでに存在しています。
            FaDetailMst bean = getDetailMst(getLoginUserCompanyCode(), dialog.txDetCode.getValue());
            // The lookup uses company and code only, so a code already used under any asset of the
            // company counts as taken; MODIFY skips this check because the code belongs to the
            // record itself.
            if (!Util.isNullOrEmpty(bean)) {
                showMessage(dialog, "I00148", new Object[] { "C03933" });
                dialog.txDetCode.requestFocus();
                return false;
            }
        }

        // 開始日と完了日を比較します。開始日<=完了日
        if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
            // 開始日は完了日よりも小さい又は等しくなければなりません。
            showMessage(dialog, "W00035");
            // The date order check runs last, so it fires only once every field is filled and the
            // code is free; focus goes to the end date.
            dialog.dtEndDate.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * get bean paramater
     * @return bean
     */
    protected FaDetailMst getParamater() {
        // The save bean is built from the dialog fields plus the login company, user ID and
        // program code; values from the bean loaded for edit or copy reach it only through the
        // dialog.
        FaDetailMst bean = new FaDetailMst();
        bean.setKAI_CODE(getLoginUserCompanyCode());
        bean.setCONS_CODE(dialog.consField.getCode());
        bean.setDET_CODE(dialog.txDetCode.getValue());
        bean.setDET_NAME(dialog.txDetName.getValue());
        bean.setDET_NAME_S(dialog.txDetNames.getValue());
        bean.setDET_NAME_K(dialog.txDetNamek.getValue());
        // Estimated life is read here as a BigDecimal, while validation parsed the same field's
        // text as an int.
        bean.setDET_ESTIMATED_LIFE(dialog.numEstimatedLife.getBigDecimal());
        bean.setSTR_DATE(dialog.dtBeginDate.getValue());
        bean.setEND_DATE(dialog.dtEndDate.getValue());
        bean.setUSR_ID(getLoginUserID());
        bean.setPRG_ID(getProgramCode());

        return bean;
    }
}
