/*
 * Runs the fixed-asset construction-type master screen: it builds the panel, searches a code range
 * through FaConstructionInfoManager requests, shows the hits in the ssFaCons table and opens an
 * edit dialog in new, modify or copy mode. start() must run first because every handler works on
 * the panel it creates. Each button that opens the dialog replaces the dialog field with a new
 * instance. The chosen mode is kept in a field so that later validation can read it. Saving and
 * deleting send the record to the server and then re-run the search, which reloads the table and
 * reselects the first row.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionInfoManager;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMst;

/**
 * 固定資産工種マスター画面コントローラ
 */
public class MF0030FaConstructionMasterPanelCtrl extends FACtrl {

    /** 画面 */
    protected MF0030FaConstructionMasterPanel panel;

    /** ダイアログ */
    protected MF0030FaConstructionMasterDialog dialog;

    /** ダイアログ内における処理モード */
    protected Mode mode;

    /**
     * 処理モード.
     */
    protected enum Mode {

        /** 新規登録 */
        NEW,

        /** 編集 */
        MODIFY,

        /** コピー登録 */
        COPY
    }

    /**
     * メイン処理
     */
    public void start() {

        // 画面（タブ）生成
        panel = createPanel();

        // 主画面初期化処理
        initializeMainPanel();
    }

    /**
     * パネル生成
     * 
     * @return Panel
     */
    protected MF0030FaConstructionMasterPanel createPanel() {

        // Subclasses can override this factory to supply another panel; start() stores whatever it
        // returns in the panel field used by every handler.
        return new MF0030FaConstructionMasterPanel(this);
    }

    /**
     * パネル取得
     * 
     * @return Panel
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 主画面初期化処理.
     */
    public void initializeMainPanel() {
        // Edit, copy and delete stay disabled until a search loads rows, because all three act on
        // the table's current row.
        try {

            // 初期値設定
            setMainButtonEnabled(false);

            // 工種を使用しない場合は使用不可
            if (!faControll.isConsUse()) {
                // When construction types are not in use, the notice is shown and every main
                // button, including new, search and Excel, is disabled, locking the screen.
                super.showMessage(panel, "I00347");
                setAllMainButtonEnabled(false);
                return;
            }
        } catch (Exception e) {
            // A failure leaves the row-dependent buttons off and is reported on the panel.
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * 新規登録ボタン押下
     */
    public void btnNew_Click() {

        // 登録ダイアログ生成
        dialog = new MF0030FaConstructionMasterDialog(panel.getParentFrame(), true, this);

        // 初期値設定
        FaConstructionMst bean = getInitialFaConstructionMstValue();

        // 登録ダイアログ初期化
        initializeEditPanel(bean, Mode.NEW);

        // ダイアログを画面の中心に表示
        dialog.setLocationRelativeTo(null);

        // ダイアログ表示
        dialog.setVisible(true);
    }

    /**
     * 条件検索ボタン押下
     */
    public void btnSearch_Click() {
        try {

            // 検索時入力チェック
            if (!isInputRightWhenSearch()) {
                return;
            }

            // 初期状態調整
            setMainButtonEnabled(false);
            // The table is emptied before the query, so a search with zero hits, or one that
            // throws, does not leave the previous result on screen.
            setDataList(new Vector<Vector>());

            // 工種情報取得
            List<FaConstructionMst> list = getConstructionMst(getSearchCondition());

            // 0件の場合、メッセージを表示して返す
            if (list == null || list.size() == 0) {
                // Null and an empty list are treated alike: the notice is shown and the row
                // buttons stay disabled.
                super.showMessage(panel, "I00022");
                return;
            }

            // テーブルに読み込む
            Vector<Vector> cells = getConvertedToVectorData(list);
            setDataList(cells);

            // 先頭行を選択状態にする
            panel.ssFaCons.setRowSelection(0, 0);
            panel.ssFaCons.setCurrentCell(0, 0);

            // Row buttons are enabled only after at least one row is loaded.
            setMainButtonEnabled(true);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * 編集ボタン押下
     */
    public void btnEdit_Click() {
        try {

            // 選択されたレコードの値を取得
            FaConstructionMst bean = getSelectedValue();

            // フォーカス行が無い場合、メッセージを表示して返す
            if (Util.isNullOrEmpty(bean)) {
                // getSelectedValue reads the record again from the server by its code, so a code
                // with no stored record also ends up in this branch.
                super.showMessage(panel, "I00038");
                return;
            }

            // ダイアログ生成
            dialog = new MF0030FaConstructionMasterDialog(panel.getParentFrame(), true, this);

            // ダイアログ初期化
            initializeEditPanel(bean, Mode.MODIFY);

            // ダイアログを画面の中心に表示
            dialog.setLocationRelativeTo(null);

            // ダイアログ表示
            dialog.setVisible(true);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * コピー登録ボタン押下
     */
    public void btnCopy_Click() {
        try {

            // 選択されたレコードの値を取得
            FaConstructionMst bean = getSelectedValue();

            // フォーカス行が無い場合、メッセージを表示して返す
            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "I00038");
                return;
            }

            // ダイアログ生成
            dialog = new MF0030FaConstructionMasterDialog(panel.getParentFrame(), true, this);

            // ダイアログ初期化
            initializeEditPanel(bean, Mode.COPY);

            // ダイアログを画面の中心に表示
            dialog.setLocationRelativeTo(null);

            // ダイアログ表示
            dialog.setVisible(true);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * 削除ボタン押下
     */
    public void btnDelete_Click() {
        // The confirmation is asked before the selected row is read; if it is declined, no server
        // call is made. After deletion the search runs again with the range still entered, which
        // refreshes the list.
        try {

            // 確認メッセージ表示
            if (!showConfirmMessage(panel, FocusButton.NO, "Q00011")) {
                return;
            }

            // 選択されたレコードの値を取得
            FaConstructionMst bean = getSelectedValue();

            // 工種マスター削除
            deleteConstructionMst(bean);

            // 完了メッセージ
            showMessage(panel.getParentFrame(), "I00013");

            // 一覧更新
            btnSearch_Click();

        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * Excel出力ボタン押下
     */
    public void btnExcel_Click() {
        // Excel output uses the same range check and search condition as the table search, so the
        // file covers the range currently entered rather than the rows on screen.
        try {
            // 検索時入力チェック
            if (!isInputRightWhenSearch()) {
                return;
            }

            // 確認メッセージ表示
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // 明細画面条件の取得
            FaConstructionMasterSearchCondition condition = getSearchCondition();

            // EXCEL書き出し処理
            byte[] data = (byte[]) request(FaConstructionInfoManager.class, "doExcel", condition);

            // EXCELプレビュー
            TPrinter printer = new TPrinter();
            // The server returns the finished workbook as a byte array, which TPrinter previews
            // under a localized file name with an .xls suffix.
            printer.preview(data, getWord("C10596") + ".xls");

        } catch (Exception e) {
            // Unlike the other handlers, a failure here leaves the button states unchanged.
            errorHandler(panel, e);
        }
    }

    /**
     * 登録ダイアログの実行ボタン押下
     */
    public void btnExecute_Click() {
        // Validation runs before confirmation, so the user is asked to confirm only input that has
        // passed every check. After a successful save the dialog is hidden first, and then the
        // list is searched again.
        try {
            // 実行時入力チェック
            if (!isInputRightWhenExecute()) {
                return;
            }

            // 確認メッセージ表示
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // パラメータ取得
            FaConstructionMst bean = getParamater();

            // 登録処理
            request(FaConstructionInfoManager.class, "entryFaConstructionInfo", bean);

            // 完了メッセージ表示
            showMessage(panel.getParentFrame(), "I00013");

            // ダイアログ閉じる
            btnClose_Click();

            // 一覧更新
            btnSearch_Click();

        } catch (Exception e) {
            // Errors are reported on the dialog, which is still open, rather than on the panel.
            errorHandler(dialog, e);
        }
    }

    /**
     * 登録ダイアログの閉じるボタン押下
     */
    public void btnClose_Click() {

        // This only hides the dialog. Each button that opens it builds a new instance, so no field
        // values carry over to the next opening.
        dialog.setVisible(false);
    }

    /**
     * ボタン制御
     * 
     * @param bln 有効
     */
    protected void setMainButtonEnabled(boolean bln) {
        // Only the buttons that need a selected row are switched; new, search and Excel are left
        // as they are.
        panel.btnEdit.setEnabled(bln);
        panel.btnCopy.setEnabled(bln);
        panel.btnDelete.setEnabled(bln);
    }

    /**
     * ボタン制御
     * 
     * @param bln 有効
     */
    protected void setAllMainButtonEnabled(boolean bln) {
        // In this controller it is called only to lock the screen when construction types are not
        // in use.
        panel.btnNew.setEnabled(bln);
        panel.btnSearch.setEnabled(bln);
        panel.btnExcel.setEnabled(bln);
        panel.btnEdit.setEnabled(bln);
        panel.btnCopy.setEnabled(bln);
        panel.btnDelete.setEnabled(bln);
    }

    /**
     * 検索範囲(FROM～TO)をチェック
     * 
     * @return true:OK
     */
    protected boolean isInputRightWhenSearch() {

        // isSmallerFrom decides whether the from/to codes form an accepted range. If they do not,
        // focus moves to the from field and a warning naming the field is shown.
        if (!panel.consRangeField.isSmallerFrom()) {
            panel.consRangeField.getFieldFrom().requestFocus();
            super.showMessage(panel, "W00036", "C03937");
            return false;
        }
        return true;
    }

    /**
     * 検索条件の取得
     * 
     * @return 条件値
     */
    protected FaConstructionMasterSearchCondition getSearchCondition() {

        FaConstructionMasterSearchCondition condition = new FaConstructionMasterSearchCondition();

        // The company always comes from the login user, so searches are limited to the login
        // company.
        condition.setKaiCode(super.getLoginUserCompanyCode());
        condition.setCodeFrom(panel.consRangeField.getCodeFrom());
        condition.setCodeTo(panel.consRangeField.getCodeTo());

        return condition;
    }

    /**
     * 工種情報取得
     * 
     * @param condition 条件値
     * @return 工種情報取得
     * @throws Exception 例外発生時
     */
    protected List<FaConstructionMst> getConstructionMst(FaConstructionMasterSearchCondition condition) throws Exception {
        // The server method is called by class and name, and its result is cast without a check.
        List<FaConstructionMst> list = (List<FaConstructionMst>) request(FaConstructionInfoManager.class,
                                                                         "getFaConstructionInfo",
                                                                         condition);

        return list;
    }

    /**
     * 検索結果をJCTable用のデータに変換する
     * 
     * @param list 検索リスト
     * @return Vector
     */
    protected Vector<Vector> getConvertedToVectorData(List<FaConstructionMst> list) {

        Vector<Vector> cells = new Vector<Vector>();

        // 読み込んだ分データを回す
        for (int row = 0; row < list.size(); row++) {
            FaConstructionMst bean = list.get(row);
            Vector<String> rowData = new Vector<String>();

            // 列データ設定
            rowData.add(MF0030FaConstructionMasterPanel.SC.consCode.ordinal(), bean.getCONS_CODE());
            rowData.add(MF0030FaConstructionMasterPanel.SC.consName.ordinal(), bean.getCONS_NAME());
            rowData.add(MF0030FaConstructionMasterPanel.SC.consNames.ordinal(), bean.getCONS_NAME_S());
            rowData.add(MF0030FaConstructionMasterPanel.SC.consNamek.ordinal(), bean.getCONS_NAME_K());
            rowData.add(MF0030FaConstructionMasterPanel.SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
            rowData.add(MF0030FaConstructionMasterPanel.SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));

            // Rows are appended in list order, so table row n shows list element n.
            cells.add(row, rowData);
        }
        return cells;
    }

    /**
     * 一覧のデータリスト設定
     * 
     * @param cells 明細行
     */
    protected void setDataList(Vector<Vector> cells) {
        // JCデータ設定
        JCVectorDataSource ds = new JCVectorDataSource();

        // The column count follows the SC enum and the row count follows the vector, so passing an
        // empty vector clears the table.
        ds.setNumColumns(MF0030FaConstructionMasterPanel.SC.values().length);
        ds.setNumRows(cells.size());

        ds.setCells(cells);

        // Each call replaces the table's data source with a new one instead of updating the old
        // one.
        panel.ssFaCons.setDataSource(ds);
    }

    /**
     * 選択された行のデータを取得する
     * 
     * @return 選択された行のデータ
     * @throws Exception 例外発生時
     */
    protected FaConstructionMst getSelectedValue() throws Exception {

        // Only the code column of the current row is read. The full record is fetched again, so
        // the dialog gets stored values rather than the table's formatted date strings.
        TableDataModel modelDetails = panel.ssFaCons.getDataSource();

        // 選択された行のデータを取得する
        String consCode = (String) modelDetails.getTableDataItem(panel.ssFaCons.getCurrentRow(),
                                                                 MF0030FaConstructionMasterPanel.SC.consCode.ordinal());

        return getConstructionMst(getLoginUserCompanyCode(), consCode);
    }

    /**
     * 工種情報マスター取得
     * 
     * @param kaiCode 会社コード
     * @param consCode 工種コード
     * @return 工種情報
     * @throws Exception 例外発生時
     */
    protected FaConstructionMst getConstructionMst(String kaiCode, String consCode) throws Exception {

        // 条件設定
        FaConstructionMasterSearchCondition condition = new FaConstructionMasterSearchCondition();
        // Setting from and to to the same code turns the range search into a lookup of one code;
        // for code X the condition is X..X under the given company.
        condition.setKaiCode(kaiCode);
        condition.setCodeFrom(consCode);
        condition.setCodeTo(consCode);

        // 工種情報取得
        List<FaConstructionMst> list = getConstructionMst(condition);

        if (list == null || list.size() == 0) {
            return null;
        }

        // If several records come back, only the first is used. A null or empty result becomes
        // null, which callers treat as not found.
        return list.get(0);
    }

    /**
     * 工種情報削除
     * 
     * @param bean 工種情報
     * @throws Exception 例外発生時
     */
    protected void deleteConstructionMst(FaConstructionMst bean) throws Exception {
        request(FaConstructionInfoManager.class, "deleteFaConstructionInfo", bean);
    }

    /**
     * 工種情報値を初期値設定
     * 
     * @return FA工種情報
     */
    protected FaConstructionMst getInitialFaConstructionMstValue() {
        FaConstructionMst bean = new FaConstructionMst();
        // This reads the calendar limits from the dialog, so btnNew_Click must create the dialog
        // before calling it. A new record starts with the widest validity period the calendars
        // allow.
        bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
        bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());
        return bean;
    }

    /**
     * 工種情報値を設定
     * 
     * @param bean FA工種情報
     * @param editMode 編集モード
     */
    protected void initializeEditPanel(FaConstructionMst bean, Mode editMode) {
        // The mode is stored on the controller because isInputRightWhenExecute reads it later to
        // decide whether to look for a duplicate code.
        this.mode = editMode;

        // フォームへセット
        dialog.txConsCode.setValue(bean.getCONS_CODE());
        dialog.txConsName.setValue(bean.getCONS_NAME());
        dialog.txConsNames.setValue(bean.getCONS_NAME_S());
        dialog.txConsNamek.setValue(bean.getCONS_NAME_K());
        dialog.dtBeginDate.setValue(bean.getSTR_DATE());
        dialog.dtEndDate.setValue(bean.getEND_DATE());

        // 新規登録の場合
        if (Mode.NEW == editMode) {
            // The three modes are tested independently. NEW makes the code editable; MODIFY locks
            // it, so the edited record keeps the code it was loaded with.
            dialog.setTitle(getWord("C01698"));
            dialog.txConsCode.setEditable(true); // 工種コード入力可
        }

        // 登録情報編集の場合
        if (Mode.MODIFY == editMode) {
            dialog.setTitle(getWord("C00977"));
            dialog.txConsCode.setEditable(false); // 工種コード入力不可
        }

        // コピー登録の場合
        if (Mode.COPY == editMode) {
            // COPY sets only the title and leaves the code field as the new dialog built it. The
            // form is prefilled from the source record, and saving under the source's code is
            // rejected by the duplicate check at execution.
            dialog.setTitle(getWord("C01738"));
        }
    }

    /**
     * ボタン押下時の入力チェック
     * 
     * @return false:エラーあり
     * @throws Exception 例外発生時
     */
    protected boolean isInputRightWhenExecute() throws Exception {
        // 工種コードの必須チェック
        if (Util.isNullOrEmpty(dialog.txConsCode.getValue())) {
            // Fields are checked top to bottom. The first empty one stops validation, receives
            // focus and is named in the message.
            showMessage(dialog, "I00002", "C03938");
            dialog.txConsCode.requestFocus();
            return false;
        }
        // 工種名の必須チェック
        if (Util.isNullOrEmpty(dialog.txConsName.getValue())) {
            showMessage(dialog, "I00002", "C04203");
            dialog.txConsName.requestFocus();
            return false;
        }
        // 工種名略称の必須チェック
        if (Util.isNullOrEmpty(dialog.txConsNames.getValue())) {
            showMessage(dialog, "I00002", "C03939");
            dialog.txConsNames.requestFocus();
            return false;
        }
        // 工種名略称(検索用)の必須チェック
        if (Util.isNullOrEmpty(dialog.txConsNamek.getValue())) {
            showMessage(dialog, "I00002", "C03940");
            dialog.txConsNamek.requestFocus();
            return false;
        }
        // 開始日の必須チェック
        if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
            showMessage(dialog, "I00002", "C00055");
            dialog.dtBeginDate.requestFocus();
            return false;
        }
        // 終了日の必須チェック
        if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
            showMessage(dialog, "I00002", "C00261");
            dialog.dtEndDate.requestFocus();
            return false;
        }
        // 新規登録またはコピ-登録時且つ、すでに存在しているコードを指定された場合
        if (Mode.NEW == mode || Mode.COPY == mode) {
            // For NEW and COPY, a lookup of the entered code under the login company must find
            // nothing. MODIFY skips this check because its code field is locked to the loaded
            // record's code.
            FaConstructionMst bean = getConstructionMst(getLoginUserCompanyCode(), dialog.txConsCode.getValue());
            if (!Util.isNullOrEmpty(bean)) {
                showMessage(dialog, "I00148", "C03938");
                dialog.txConsCode.requestFocus();
                return false;
            }
        }

        // 開始期日と終了期日のチェック
        if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
            // The date order check runs last, after the duplicate lookup. If isSmallerThenByYMD
            // does not accept the begin date as earlier than the end date, focus goes to the end
            // date.
            showMessage(dialog, "W00035");
            dialog.dtEndDate.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * パラメータの取得
     * 
     * @return 実行パラメータ
     */
    protected FaConstructionMst getParamater() {

        // A fresh bean is built from the dialog fields plus the login company, user ID and program
        // code, so no other value of the loaded record is carried into the save.
        FaConstructionMst bean = new FaConstructionMst();
        bean.setKAI_CODE(getLoginUserCompanyCode());
        bean.setCONS_CODE(dialog.txConsCode.getValue());
        bean.setCONS_NAME(dialog.txConsName.getValue());
        bean.setCONS_NAME_S(dialog.txConsNames.getValue());
        bean.setCONS_NAME_K(dialog.txConsNamek.getValue());
        bean.setSTR_DATE(dialog.dtBeginDate.getValue());
        bean.setEND_DATE(dialog.dtEndDate.getValue());
        bean.setUSR_ID(getLoginUserID());
        bean.setPRG_ID(getProgramCode());

        return bean;
    }

}
