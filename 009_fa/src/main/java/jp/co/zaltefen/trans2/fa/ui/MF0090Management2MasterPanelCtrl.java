/*
 * Drives the 管理２ master maintenance screen: a list panel with a code-range search, plus a modal
 * dialog for entering one record. start builds the panel, and initializeMainPanel disables
 * everything when faControll is missing or isKnrKbn2Use() is false. A search loads rows into the
 * ssFaKnr2 table through request calls to FaKnr2InfoManager. New, modify and copy each create a
 * fresh dialog, fill it through initializeEditPanel and record the mode. Execute checks the dialog
 * against that mode, sends the record, hides the dialog and runs the search again, with panel,
 * dialog and mode as the shared state linking these handlers.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr2InfoManager;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr2MasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr2Mst;

/**
 * 管理２コードマスタ入力画面
 */
public class MF0090Management2MasterPanelCtrl extends FACtrl {

    /**
     * The list screen built in start; every handler reads it, so start must run before any button
     * handler.
     */
    protected MF0090Management2MasterPanel panel;

    /**
     * Replaced by a new dialog on each new, modify or copy click; the execute, close and
     * validation methods all read whichever dialog was created last.
     */
    protected MF0090Management2MasterDialog dialog;

    /** モード */
    protected Mode mode;

    /**
     * モード
     */
    protected static enum Mode {
        /** 新規 */
        NEW,
        /** 修正 */
        MODIFY,
        /** Copy */
        COPY;
    }

    /**
     * パネルを構築して初期化する
     */
    public void start() {
        // The panel must exist before initializeMainPanel, which enables or disables its
        // components.
        panel = createPanel();
        initializeMainPanel();
    }

    /**
     * パネル生成
     * 
     * @return パネル
     */
    protected MF0090Management2MasterPanel createPanel() {
        return new MF0090Management2MasterPanel(this);
    }

    /**
     * 画面を戻す
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * パネル部初期化
     */
    public void initializeMainPanel() {
        // When both checks pass, new and search stay usable, but edit, copy and delete stay
        // disabled until a search returns rows; an exception gets the same row-button lock before
        // the error is shown.
        try {
            // 会社情報コントロールのインスタンスが存在しないとき
            if (faControll == null) {
                // メッセージ表示
                super.showMessage(panel, "I00190");// 会社情報を取得できませんでした。
                // 全Component無効
                setAllEnabled(false);
                return;
            }
            // 管理区分２を使用しないとき
            if (!faControll.isKnrKbn2Use()) {
                setAllEnabled(false);
                super.showMessage(panel, "I00347");
                return;
            }

            // ボタン初期化
            setMainButtonEnabled(false);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * 新規ボタンを押下する
     */
    public void btnNew_Click() {
        // The dialog has to be created first, because getInitialFaKnr2MstValue reads the calendar
        // limits from its date pickers.
        dialog = createDialog();

        FaKnr2Mst bean = getInitialFaKnr2MstValue();
        initializeEditPanel(bean, Mode.NEW);

        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    /**
     * ダイアログの生成
     * 
     * @return ダイアログ
     */
    protected MF0090Management2MasterDialog createDialog() {
        // Opens the dialog with its modal flag set to true over the panel's parent frame, with
        // this controller as the target of its buttons.
        return new MF0090Management2MasterDialog(panel.getParentFrame(), true, this);
    }

    /**
     * 検索ボタンを押下する
     */
    public void btnSearch_Click() {
        try {
            // A rejected range returns here, before the table is cleared, so the previous results
            // stay shown.
            if (!isInputRightWhenSearch()) {
                return;
            }

            // The row buttons stay disabled unless this search ends with at least one row; both
            // the empty-result return and the catch leave them off.
            setMainButtonEnabled(false);

            // リストの初期化
            setDataList(new Vector());

            // 管理２一覧の取得
            List<FaKnr2Mst> list = getKnr2Mst(getSearchCondition());
            // The table was already emptied above, so a search that finds nothing leaves an empty
            // list rather than the old rows.
            if (list == null || list.size() == 0) {
                // 指定のデータが存在しない場合
                super.showMessage(panel, "I00022");// 該当データなし
                return;
            }
            // リストに設定
            setDataList(getConvertedToVectorData(list));

            // 先頭行にフォーカス
            panel.ssFaKnr2.setRowSelection(0, 0);
            // 先頭セルにフォーカス
            panel.ssFaKnr2.setCurrentCell(0, 0);

            setMainButtonEnabled(true);

        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * 修正ボタンを押下する
     */
    public void btnEdit_Click() {
        try {
            // The selected row's code is read again from the server, so the dialog shows the
            // stored record, and a row that no longer exists gives null and the message below.
            FaKnr2Mst bean = getSelectedValue();
            // 選択された行が存在しない場合
            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "I00038");// 選択された行が存在しません。
                return;
            }
            dialog = createDialog();
            initializeEditPanel(bean, Mode.MODIFY);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * Copyボタンを押下する
     */
    public void btnCopy_Click() {
        try {
            FaKnr2Mst bean = getSelectedValue();
            // 選択された行が存在しない場合
            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "I00038");// 選択された行が存在しません。
                return;
            }
            dialog = createDialog();
            // Copy passes the selected record unchanged, code included, so the duplicate-code
            // check in isInputRightWhenExecute rejects it until a different code is entered.
            initializeEditPanel(bean, Mode.COPY);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 削除ボタンを押下する
     */
    public void btnDelete_Click() {
        try {
            // メッセージ表示
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }
            FaKnr2Mst bean = getSelectedValue();
            // 選択された行が存在しない場合
            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "I00038");// 選択された行が存在しません。
                return;
            }
            // The bean sent is the freshly read record, not the table row. The search then runs
            // again with the current range, so the deleted row leaves the list.
            request(FaKnr2InfoManager.class, "deleteFaKnr2Info", new Object[] { bean });

            showMessage(panel.getParentFrame(), "I00013");
            btnSearch_Click();
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * 一覧出力ボタンを押下する
     */
    public void btnListOutput_Click() {
        try {
            if (!isInputRightWhenSearch()) {
                return;
            }

            // メッセージ表示
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }
            FaKnr2MasterSearchCondition condition = getSearchCondition();
            // Uses the same range condition as a search, with the name from faControll added
            // before it is sent to getExcel.
            condition.setKnrName(faControll.getKNR_NAME_2());
            // getExcel returns the sheet as a byte array, and TPrinter previews it under a name
            // built from a looked-up word plus the .xls suffix.
            byte[] data = (byte[]) request(FaKnr2InfoManager.class, "getExcel", new Object[] { condition });
            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C02344") + ".xls");

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 詳細ボタンを有効・無効
     * 
     * @param bln 有効・無効
     */
    protected void setMainButtonEnabled(boolean bln) {
        // Only the three buttons that need a selected row are switched; new, search and list
        // output are left as they are.
        panel.btnEdit.setEnabled(bln);
        panel.btnCopy.setEnabled(bln);
        panel.btnDelete.setEnabled(bln);

    }

    /**
     * 全コンポーネントの有効・無効を切り替え
     * 
     * @param bln 有効非有効
     */
    protected void setAllEnabled(boolean bln) {
        // Switches the whole screen, the range field included, for the cases where it cannot be
        // used at all.
        panel.btnNew.setEnabled(bln); // 新規ボタン
        panel.btnSearch.setEnabled(bln); // 検索ボタン
        panel.btnEdit.setEnabled(bln);
        panel.btnCopy.setEnabled(bln);
        panel.btnDelete.setEnabled(bln);
        panel.btnListOutput.setEnabled(bln);
        panel.knr2RangeField.setEnabled(bln);
    }

    /**
     * 検索時、入力チェックを行う
     * 
     * @return true:入力チェックOK
     */
    protected boolean isInputRightWhenSearch() {
        // 範囲指定チェック
        if (!panel.knr2RangeField.isSmallerFrom()) {
            // isSmallerFrom on the range field decides whether the range is valid. On failure the
            // message is filled with the faControll name and focus goes back to the From field.
            super.showMessage(panel, "W00036", faControll.getKNR_NAME_2());// {0}の指定に誤りがあります。
            panel.knr2RangeField.getFieldFrom().requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 検索条件を取得
     * 
     * @return 検索条件
     */
    protected FaKnr2MasterSearchCondition getSearchCondition() {
        // 管理コードマスタの検索条件
        FaKnr2MasterSearchCondition condition = new FaKnr2MasterSearchCondition();
        // 会社コード
        condition.setKaiCode(getLoginUserCompanyCode());
        // 2 コード範囲
        condition.setCodeFrom(panel.knr2RangeField.getCodeFrom());
        // The company code comes from the login user, so only that company's rows are searched;
        // the From and To codes are passed exactly as the range field gives them.
        condition.setCodeTo(panel.knr2RangeField.getCodeTo());

        return condition;
    }

    /**
     * 管理２マスタを取得
     * 
     * @param condition 2マスタの検索条件
     * @return 2マスタリスト
     * @throws Exception
     */
    protected List<FaKnr2Mst> getKnr2Mst(FaKnr2MasterSearchCondition condition) throws Exception {
        // The server call goes through request with the manager class and a method name, and the
        // result is cast unchecked to the list type.
        List<FaKnr2Mst> list = (List<FaKnr2Mst>) request(FaKnr2InfoManager.class, "getFaKnr2Info",
                new Object[] { condition });

        return list;
    }

    /**
     * 管理２マスタをVectorデータに変換
     * 
     * @param list 管理２マスタリスト
     * @return Vectorデータ
     */
    protected Vector<Vector> getConvertedToVectorData(List<FaKnr2Mst> list) {
        // Builds one row per record, copying the four text columns as they are and formatting the
        // two dates with DateUtil.toYMDString.
        Vector<Vector> cells = new Vector();
        for (int row = 0; row < list.size(); row++) {
            FaKnr2Mst bean = list.get(row);
            Vector<String> rowData = new Vector();
            // Vector.add(index, value) throws when the index is larger than the current size, so
            // these six adds must run in ascending SC ordinal order starting at 0 with no gaps.
            rowData.add(MF0090Management2MasterPanel.SC.knr2Code.ordinal(), bean.getKNR_CODE_2());// 2コード
            rowData.add(MF0090Management2MasterPanel.SC.knr2Name.ordinal(), bean.getKNR_NAME_2());// 2名
            rowData.add(MF0090Management2MasterPanel.SC.knr2Names.ordinal(), bean.getKNR_NAME_S_2());// 2略称
            rowData.add(MF0090Management2MasterPanel.SC.knr2Namek.ordinal(), bean.getKNR_NAME_K_2());// 2検索名
            rowData.add(MF0090Management2MasterPanel.SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));// 開始日
            rowData.add(MF0090Management2MasterPanel.SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));// 終了日
            cells.add(row, rowData);
        }

        return cells;
    }

    /**
     * 明細部にリストを設定する
     * 
     * @param cells リスト
     */
    protected void setDataList(Vector<Vector> cells) {
        JCVectorDataSource ds = new JCVectorDataSource();
        // The column count comes from the SC enum and the row count from the list, so passing an
        // empty Vector clears the table and keeps its columns.
        ds.setNumColumns(MF0090Management2MasterPanel.SC.values().length);
        ds.setNumRows(cells.size());
        ds.setCells(cells);
        panel.ssFaKnr2.setDataSource(ds);
    }

    /**
     * 選択された明細行の情報を取得
     * 
     * @return 選択行の管理２マスタ
     * @throws Exception
     */
    protected FaKnr2Mst getSelectedValue() throws Exception {
        // 明細部リストの行データを取得
        TableDataModel modelDetails = panel.ssFaKnr2.getDataSource();
        // Reads only the code column of the current row; the full record is then fetched by that
        // code.
        String Knr2Code = (String) modelDetails.getTableDataItem(panel.ssFaKnr2.getCurrentRow(),
                MF0090Management2MasterPanel.SC.knr2Code.ordinal());

        return getKnr2Mst(getLoginUserCompanyCode(), Knr2Code);

    }

    /**
     * 2マスタの情報を取得
     * 
     * @param kaiCode 会社コード
     * @param Knr2Code 管理コード
     * @return 2マスタの情報
     * @throws Exception
     */
    protected FaKnr2Mst getKnr2Mst(String kaiCode, String Knr2Code) throws Exception {
        FaKnr2MasterSearchCondition condition = new FaKnr2MasterSearchCondition();
        condition.setKaiCode(kaiCode);
        // From and To hold the same code, so the range covers only that code. When several rows
        // come back only the first is used, and none gives null.
        condition.setCodeFrom(Knr2Code);
        condition.setCodeTo(Knr2Code);
        List<FaKnr2Mst> list = getKnr2Mst(condition);

        // 存在しない場合
        if (list == null || list.size() == 0) {
            return null;
        }

        return list.get(0);
    }

    /**
     * 管理２マスタの初期値
     * 
     * @return 管理２マスタのBean
     */
    protected FaKnr2Mst getInitialFaKnr2MstValue() {
        FaKnr2Mst bean = new FaKnr2Mst();
        // A new record starts with the widest span the date pickers allow, from the calendar's
        // minimum date to its maximum.
        bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
        bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());

        return bean;
    }

    /**
     * 入力画面を表示
     * 
     * @param bean 表示対象
     * @param editMode モード
     */
    protected void initializeEditPanel(FaKnr2Mst bean, Mode editMode) {
        // The mode is stored in the field so that isInputRightWhenExecute can later tell whether
        // to run the duplicate-code check.
        mode = editMode;
        dialog.ctrlManagementCode.setValue(bean.getKNR_CODE_2());
        dialog.ctrlManagementName.setValue(bean.getKNR_NAME_2());
        dialog.ctrlManagementAbbreviationName.setValue(bean.getKNR_NAME_S_2());
        dialog.ctrlManagementNameForSearch.setValue(bean.getKNR_NAME_K_2());
        dialog.dtBeginDate.setValue(bean.getSTR_DATE());
        dialog.dtEndDate.setValue(bean.getEND_DATE());

        // New keeps the code editable and modify locks it, so a modify always sends back the code
        // that was read. Copy leaves the fresh dialog's editability unchanged.
        if (Mode.NEW == editMode) {
            dialog.setTitle(getWord("C01698"));// 新規
            dialog.ctrlManagementCode.setEditable(true);// 2コードは入力可能
        }
        if (Mode.MODIFY == editMode) {
            dialog.setTitle(getWord("C00977"));// 修正
            dialog.ctrlManagementCode.setEditable(false);// 2コードは入力不可
        }
        if (Mode.COPY == editMode) {
            dialog.setTitle(getWord("C01738"));// コピー
        }
    }

    /**
     * 実行ボタン押下処理
     */
    public void btnExecute_Click() {
        try {
            // 入力チェック
            if (!isInputRightWhenExecute()) {
                return;
            }

            // メッセージ表示
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // 実行パラメータ
            FaKnr2Mst bean = getParamater();

            // The same entryFaKnr2Info request is used for every mode; the mode itself is not part
            // of the bean.
            request(FaKnr2InfoManager.class, "entryFaKnr2Info", new Object[] { bean });
            showMessage(panel.getParentFrame(), "I00013");
            // The dialog is hidden first, then the list is searched again with the panel's current
            // range, so the saved record appears if it falls in that range.
            btnClose_Click();

            // 再検索
            btnSearch_Click();

        } catch (Exception e) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 閉じるボタン押下処理
     */
    public void btnClose_Click() {
        dialog.setVisible(false);
    }

    /**
     * 実行時入力チェック
     * 
     * @return true:入力チェックOK
     * @throws Exception
     */
    protected boolean isInputRightWhenExecute() throws Exception {
        // The checks run in screen order and stop at the first failure, which shows a message
        // naming that field's label and moves focus to it.
        if (Util.isNullOrEmpty(dialog.ctrlManagementCode.getValue())) {
            showMessage(dialog, "I00002", new Object[] { dialog.ctrlManagementCode.getLabelText() });
            dialog.ctrlManagementCode.requestTextFocus();
            return false;
        }

        // New and copy must use an unused code, so a record already found under it for the login
        // company blocks the save. Modify skips this check because its code field is locked.
        if (Mode.NEW == mode || Mode.COPY == mode) {
            FaKnr2Mst bean = getKnr2Mst(getLoginUserCompanyCode(), dialog.ctrlManagementCode.getValue());

            if (!Util.isNullOrEmpty(bean)) {
                showMessage(dialog, "W00005", new Object[] { dialog.ctrlManagementCode.getLabelText() });
                dialog.ctrlManagementCode.requestTextFocus();
                return false;
            }
        }

        if (Util.isNullOrEmpty(dialog.ctrlManagementName.getValue())) {
            showMessage(dialog, "I00002", new Object[] { dialog.ctrlManagementName.getLabelText() });
            dialog.ctrlManagementName.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.ctrlManagementAbbreviationName.getValue())) {
            showMessage(dialog, "I00002", new Object[] { dialog.ctrlManagementAbbreviationName.getLabelText() });
            dialog.ctrlManagementAbbreviationName.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.ctrlManagementNameForSearch.getValue())) {
            showMessage(dialog, "I00002", new Object[] { dialog.ctrlManagementNameForSearch.getLabelText() });
            dialog.ctrlManagementNameForSearch.requestTextFocus();
            return false;
        }
        if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
            showMessage(dialog, "I00002", new Object[] { dialog.dtBeginDate.getLabelText() });
            dialog.dtBeginDate.requestFocus();
            return false;
        }
        if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
            showMessage(dialog, "I00002", new Object[] { dialog.dtEndDate.getLabelText() });
            dialog.dtEndDate.requestFocus();
            return false;
        }
        // Both dates are known to be present by now; a begin date that fails
        // Util.isSmallerThenByYMD against the end date blocks the save and returns focus to the
        // begin date.
        if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
            showMessage(dialog, "W00035");
            dialog.dtBeginDate.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 実行処理パラメータを返す
     * 
     * @return 実行処理パラメータ
     */
    protected FaKnr2Mst getParamater() {
        FaKnr2Mst bean = new FaKnr2Mst();

        // The company comes from the login user, not from the dialog, and the user and program IDs
        // are stamped on every save.
        bean.setKAI_CODE(getLoginUserCompanyCode());
        bean.setKNR_CODE_2(dialog.ctrlManagementCode.getValue());
        bean.setKNR_NAME_2(dialog.ctrlManagementName.getValue());
        bean.setKNR_NAME_S_2(dialog.ctrlManagementAbbreviationName.getValue());
        bean.setKNR_NAME_K_2(dialog.ctrlManagementNameForSearch.getValue());
        bean.setSTR_DATE(dialog.dtBeginDate.getValue());
        bean.setEND_DATE(dialog.dtEndDate.getValue());
        bean.setUSR_ID(getLoginUserID());
        bean.setPRG_ID(getProgramCode());

        return bean;
    }
}
