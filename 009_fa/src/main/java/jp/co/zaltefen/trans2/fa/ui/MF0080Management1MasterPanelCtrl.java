/*
 * Drives the management-1 master screen: it gates the screen on faControll settings, searches
 * records by code range into the ssFaKnr1 table, and opens MF0080Management1MasterDialog to
 * create, modify or copy a record. It also deletes and exports through FaKnr1InfoManager requests.
 * Search rebuilds the table from server beans and enables Edit/Copy/Delete only when rows come
 * back. Edit, Copy and Delete fetch the selected row's record again by its code instead of using
 * the table text. The dialog and mode fields are shared state: each New/Edit/Copy creates a fresh
 * dialog and sets mode, and the register check later reads mode to decide whether to test for a
 * duplicate code.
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
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1InfoManager;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1MasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1Mst;
import jp.co.zaltefen.trans2.fa.ui.MF0080Management1MasterPanel.SC;

/**
 * 固定資産の管理1マスター登録画面コントロール
 */
public class MF0080Management1MasterPanelCtrl extends FACtrl {

    /** パネル */
    protected MF0080Management1MasterPanel panel;
    
    /** Dialog */
    protected MF0080Management1MasterDialog dialog;

    /** 明細の編集状態(新規か修正か) */
    protected Mode mode;
    
    /**
     * Edit mode of the current dialog. NEW and COPY register a code that must not already exist,
     * and MODIFY keeps the code field read-only.
     */
    protected enum Mode {
        /** 新規 */
        NEW, /** 修正 */
        MODIFY, /** コピー */
        COPY
    }

    /**
     * 初期化<br>
     */
    @Override
    public void start() {
        // パネル作成
        panel = createPanel();
        
        // 画面初期化
        initializeMainPanel();
    }
    
    /**
     * パネル作成
     * 
     * @return MF0080Management1MasterPanel
     */
    protected MF0080Management1MasterPanel createPanel() {
        return new MF0080Management1MasterPanel(this);
    }
    
    /**
     * パネルを取得します。
     *
     * @return パネル
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * メイン画面を初期化する<br>
     */
    public void initializeMainPanel() {
        // The whole screen is disabled when faControll is missing or management 1 is not used,
        // which also keeps New from opening a dialog whose labels need faControll. Otherwise only
        // Edit/Copy/Delete stay off until a search returns rows.
        try {
            if (faControll == null) {
                super.showMessage(panel, "I00190");
                setAllEnabled(false);
                return;
            }

            // 管理1を利用しない場合は操作不可
            if (!faControll.isKnrKbn1Use()) {

                setAllEnabled(false);

                super.showMessage(panel, "I00347");
                return;
            }

            setMainButtonEnabled(false);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * 「新規」ボタンクリック<br>
     */
    public void btnNew_Click() {
        // The dialog must exist before getInitialFaKnr1MstValue runs, because that method reads
        // the limits of the dialog's begin and end calendars.
        dialog = createDialog();
        
        // 初期値
        FaKnr1Mst faKnr1MstBean = getInitialFaKnr1MstValue();

        // 新規用Dialog初期化
        initializeEditPanel(faKnr1MstBean, Mode.NEW);

        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    /**
     * 創建Dialog
     * @return dialog
     */
    protected MF0080Management1MasterDialog createDialog() {
        return new MF0080Management1MasterDialog(panel.getParentFrame(), true, this);
    }
    
    /**
     * 「検索」ボタンクリック<br>
     */
    public void btnSearch_Click() {

        try {

            // 検索条件に対してのチェック
            if (!isInputRightWhenSearch()) {
                return;
            }

            // The main buttons go off and the table is emptied first, so a search that finds
            // nothing or throws leaves no stale rows to act on.
            setMainButtonEnabled(false);

            // データ検索結果
            setDataList(new Vector<Vector>());
            List<FaKnr1Mst> list = getKnr1Mst(getSearchCondition());

            // 検索結果なし
            if (list == null || list.size() == 0) {
                // When nothing matches, message I00022 is shown and Edit/Copy/Delete stay
                // disabled.
                super.showMessage(panel, "I00022");
                return;
            }

            // 画面にセット
            setDataList(getConvertedToVectorData(list));
            // The first row is selected and made current, so Edit, Copy and Delete, which act on
            // the current row, have a target at once.
            panel.ssFaKnr1.setRowSelection(0, 0);
            panel.ssFaKnr1.setCurrentCell(0, 0);

            setMainButtonEnabled(true);

        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * 「修正」ボタンクリック<br>
     */
    public void btnEdit_Click() {

        try {

            // 選択明細取得
            FaKnr1Mst bean = getSelectedValue();

            // getSelectedValue returns null when no record matches the selected code;
            // Util.isNullOrEmpty decides whether to stop here with I00038 instead of opening a
            // dialog.
            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "I00038");
                return;
            }

            dialog = createDialog();

            // 修正用Dialog初期化
            initializeEditPanel(bean, Mode.MODIFY);

            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);

        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * 「コピー」ボタンクリック<br>
     */
    public void btnCopy_Click() {

        try {

            // 選択明細取得
            FaKnr1Mst bean = getSelectedValue();

            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "I00038");
                return;
            }

            dialog = createDialog();

            // コピー用Dialog初期化
            initializeEditPanel(bean, Mode.COPY);

            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);

        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * 「削除」ボタンクリック<br>
     */
    public void btnDelete_Click() {

        try {

            // 削除の確認
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // 選択明細取得
            FaKnr1Mst bean = getSelectedValue();

            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "I00038");
                return;
            }

            // 削除
            request(FaKnr1InfoManager.class, "deleteFaKnr1Info", new Object[] { bean });

            // 完了メッセージを表示
            showMessage(panel.getParentFrame(), "I00013");

            // Searching again with the current range removes the deleted row from the table; if it
            // was the only match, the no-result message appears and the main buttons are disabled.
            btnSearch_Click();

        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, e);
        }
    }

    /**
     * 「リスト出力」ボタンクリック<br>
     */
    public void btnListOutput_Click() {
        try {
            // 検索条件に対してのチェック
            if (!isInputRightWhenSearch()) {
                return;
            }

            // 出力の確認
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            FaKnr1MasterSearchCondition param = getSearchCondition();
            // The export condition carries the same company code and range as a search, plus the
            // management-1 name from faControll.
            param.setKnrName(faControll.getKNR_NAME_1());

            // Excelの出力
            byte[] data = (byte[]) request(FaKnr1InfoManager.class, "getExcel", new Object[] { param });

            // The server returns the workbook as bytes, and TPrinter previews them under a file
            // name built from word C02343 followed by .xls.
            TPrinter tPrinter = new TPrinter();
            tPrinter.preview(data, getWord("C02343") + ".xls");

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 主ボタン参照
     * 
     * @param bln
     */
    protected void setMainButtonEnabled(boolean bln) {
        // Changes Edit, Copy and Delete only; New, Search, List output and the range field keep
        // their current state.
        panel.btnEdit.setEnabled(bln);
        panel.btnCopy.setEnabled(bln);
        panel.btnDelete.setEnabled(bln);
    }

    /**
     * 全系ボタン参照
     * 
     * @param bln
     */
    protected void setAllEnabled(boolean bln) {
        panel.btnNew.setEnabled(bln);
        panel.btnSearch.setEnabled(bln);
        panel.btnEdit.setEnabled(bln);
        panel.btnCopy.setEnabled(bln);
        panel.btnDelete.setEnabled(bln);
        panel.btnListOutput.setEnabled(bln);
        panel.knr1RangeField.setEnabled(bln);
    }

    // ---------------------------------------------------------
    // 以下、サブ
    // ---------------------------------------------------------
    /**
     * 検索条件に対して入力チェック
     * 
     * @return boolean true:チェックOK
     */
    protected boolean isInputRightWhenSearch() {

        // isSmallerFrom on the range field decides whether From and To form an accepted range. On
        // failure, warning W00036 names the management-1 item and focus returns to From.
        if (!panel.knr1RangeField.isSmallerFrom()) {
            super.showMessage(panel, "W00036", faControll.getKNR_NAME_1());
            panel.knr1RangeField.getFieldFrom().requestFocus();
            return false;
        }

        return true;
    }

    /**
     * From -To
     * 
     * @return FaKnr1MasterSearchCondition
     */
    protected FaKnr1MasterSearchCondition getSearchCondition() {

        // The company comes from the logged-in user, so searches are limited to that company; From
        // and To come straight from the range field.
        FaKnr1MasterSearchCondition param = new FaKnr1MasterSearchCondition();

        // クライアント会社コード
        param.setKaiCode(getLoginUserCompanyCode());

        // From-To
        param.setCodeFrom(panel.knr1RangeField.getCodeFrom());
        param.setCodeTo(panel.knr1RangeField.getCodeTo());

        return param;
    }

    /**
     * 検索条件により、管理1マスタを検索する。
     * 
     * @param param
     * @return List<FaKnr1Mst>
     * @throws Exception
     */
    protected List<FaKnr1Mst> getKnr1Mst(FaKnr1MasterSearchCondition param) throws Exception {

        List<FaKnr1Mst> list = (List<FaKnr1Mst>) request(FaKnr1InfoManager.class, "getFaKnr1Info", new Object[] { param });

        return list;
    }

    /**
     * テーブルに表示するため、Vector にする<br>
     * 
     * @param list
     * @return Vector<Vector>
     */
    protected Vector<Vector> getConvertedToVectorData(List<FaKnr1Mst> list) {

        Vector<Vector> cells = new Vector<Vector>();

        // Each bean becomes one row of strings. Vector.add(index, value) needs index <= current
        // size, so the adds must run in SC ordinal order. For example, a bean with code A01
        // becomes the row [A01, name, short name, search name, begin, end], with both dates
        // formatted by DateUtil.toYMDString.
        for (int i = 0; i < list.size(); i++) {

            FaKnr1Mst bean = list.get(i);

            Vector<String> line = new Vector<String>();
            line.add(SC.knr1Code.ordinal(), bean.getKNR_CODE_1());
            line.add(SC.knr1Name.ordinal(), bean.getKNR_NAME_1());
            line.add(SC.knr1Names.ordinal(), bean.getKNR_NAME_S_1());
            line.add(SC.knr1Namek.ordinal(), bean.getKNR_NAME_K_1());
            line.add(SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
            line.add(SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));
            cells.add(i, line);
        }

        return cells;
    }

    /**
     * Vectorをテーブルにセット<br>
     * 
     * @param cells
     */
    protected void setDataList(Vector<Vector> cells) {
        // The column count comes from the SC enum and the row count from cells, so an empty Vector
        // gives a table with zero rows; each call replaces the previous data source.
        JCVectorDataSource ds = new JCVectorDataSource();
        ds.setNumColumns(SC.values().length);
        ds.setNumRows(cells.size());
        ds.setCells(cells);
        panel.ssFaKnr1.setDataSource(ds);
    }

    /**
     * 選択した明細取得<br>
     * 
     * @return FaKnr1Mst
     * @throws Exception
     */
    protected FaKnr1Mst getSelectedValue() throws Exception {

        TableDataModel modelDetails = panel.ssFaKnr1.getDataSource();

        // Only the code is read from the current row. The full record is then fetched again from
        // the server, so the dialog shows stored values, and a record removed since the search
        // gives null.
        String Knr1Code = (String) modelDetails.getTableDataItem(panel.ssFaKnr1.getCurrentRow(), SC.knr1Code.ordinal());
        return getKnr1Mst(getLoginUserCompanyCode(), Knr1Code);
    }
    
    /**
     * 会社コードと管理1コードにより、管理1マスタを検索する。
     * @param company_code
     * @param Knr1Code
     * @return FaKnr1Mst
     * @throws Exception
     */
    protected FaKnr1Mst getKnr1Mst(String company_code, String Knr1Code) throws Exception {

        // From and To are both the given code, so the range is that single code. For example, code
        // A01 searches A01 to A01 and returns the first bean, or null when the list is null or
        // empty.
        FaKnr1MasterSearchCondition par = new FaKnr1MasterSearchCondition();
        par.setKaiCode(company_code);
        par.setCodeFrom(Knr1Code);
        par.setCodeTo(Knr1Code);
        
        List<FaKnr1Mst> list = getKnr1Mst(par);
        
        if (list == null || list.size() == 0) {
            return null;
        }

        return list.get(0);
    }
    
    /**
     * initial value
     * 
     * @return FaKnr1Mst
     */
    protected FaKnr1Mst getInitialFaKnr1MstValue() {
        // Code and names stay unset, while begin and end default to the earliest and latest dates
        // the dialog's calendars allow; this is why dialog must already be created.
        FaKnr1Mst initialBean = new FaKnr1Mst();

        initialBean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
        initialBean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());

        return initialBean;
    }
    
    /**
     * 明細の初期化
     * 
     * @param faKnr1MstBean
     * @param editMode
     */
    protected void initializeEditPanel(FaKnr1Mst faKnr1MstBean, Mode editMode) {

        // mode is stored here and read later by isInputRightWhenExecute when the user registers.
        mode = editMode;

        // コード
        dialog.ctrlManagementCode.setValue(faKnr1MstBean.getKNR_CODE_1());
        // 名称
        dialog.ctrlManagementName.setValue(faKnr1MstBean.getKNR_NAME_1());
        // 略称
        dialog.ctrlManagementAbbreviationName.setValue(faKnr1MstBean.getKNR_NAME_S_1());
        // 検索名称
        dialog.ctrlManagementNameForSearch.setValue(faKnr1MstBean.getKNR_NAME_K_1());
        // 開始日付入力フィールド
        dialog.dtBeginDate.setValue(faKnr1MstBean.getSTR_DATE());
        // 終了日付入力フィールド
        dialog.dtEndDate.setValue(faKnr1MstBean.getEND_DATE());

        // Only NEW makes the code field editable and only MODIFY locks it; COPY sets just the
        // title and leaves the code field's editability as the new dialog created it.
        if (Mode.NEW == editMode) {// 新規

            // 新規用のタイトルを設定する
            dialog.setTitle(getWord("C01698"));
            // コード入力フィールドを入力可能にさせる
            dialog.ctrlManagementCode.setEditable(true);

        }

        if (Mode.MODIFY == editMode) {// 修正

            // 修正用のタイトルを設定する
            dialog.setTitle(getWord("C00977"));
            // コード入力フィールドを入力不可能にさせる
            dialog.ctrlManagementCode.setEditable(false);

        }

        if (Mode.COPY == editMode) {// コピー
            // コピー用のタイトルを設定する
            dialog.setTitle(getWord("C01738"));
        }

    }
    
    /**
     * 「登録」ボタンクリック<br>
     */
    public void btnExecute_Click() {

        try {

            // 登録前のチェック
            if (!isInputRightWhenExecute()) {
                return;
            }

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            FaKnr1Mst bean = getParamater();

            // 登録
            request(FaKnr1InfoManager.class, "entryFaKnr1Info", new Object[] { bean });

            // 完了メッセージを表示
            showMessage(panel.getParentFrame(), "I00013");

            // The dialog is hidden first, then the table is refreshed from the current search
            // range; the refresh re-enables Edit/Copy/Delete if rows come back.
            btnClose_Click();
            btnSearch_Click();

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }
    
    /**
     * 「閉じる」ボタンクリック<br>
     */
    public void btnClose_Click() {
        dialog.setVisible(false);
    }

    /**
     * 「登録」ボタンを押す時、ルートチェック<br>
     * 
     * @return boolean
     * @throws Exception
     */
    protected boolean isInputRightWhenExecute() throws Exception {

        // Checks run in field order and stop at the first failure, naming the field by its label
        // and moving focus to it, so the user fixes one field per attempt.
        if (Util.isNullOrEmpty(dialog.ctrlManagementCode.getValue())) {
            showMessage(dialog, "I00002", dialog.ctrlManagementCode.getLabelText());
            dialog.ctrlManagementCode.requestTextFocus();
            return false;
        }

        // 新規・コピー時は同じコードが登録済みでないかチェック
        if (Mode.NEW == mode || Mode.COPY == mode) {
            FaKnr1Mst bean = getKnr1Mst(getLoginUserCompanyCode(), dialog.ctrlManagementCode.getValue());
            if (!Util.isNullOrEmpty(bean)) {
                showMessage(dialog, "W00005", dialog.ctrlManagementCode.getLabelText());
                dialog.ctrlManagementCode.requestTextFocus();
                return false;
            }
        }

        if (Util.isNullOrEmpty(dialog.ctrlManagementName.getValue())) {
            showMessage(dialog, "I00002", dialog.ctrlManagementName.getLabelText());
            dialog.ctrlManagementName.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.ctrlManagementAbbreviationName.getValue())) {
            showMessage(dialog, "I00002", dialog.ctrlManagementAbbreviationName.getLabelText());
            dialog.ctrlManagementAbbreviationName.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.ctrlManagementNameForSearch.getValue())) {
            showMessage(dialog, "I00002", dialog.ctrlManagementNameForSearch.getLabelText());
            dialog.ctrlManagementNameForSearch.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
            showMessage(dialog, "I00002", dialog.dtBeginDate.getLabelText());
            dialog.dtBeginDate.requestFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
            showMessage(dialog, "I00002", dialog.dtEndDate.getLabelText());
            dialog.dtEndDate.requestFocus();
            return false;
        }

        // 開始日付と終了日付の大小チェック
        if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
            showMessage(dialog, "W00035");
            dialog.dtBeginDate.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * POJOをとる
     * 
     * @return FaKnr1Mst
     */
    protected FaKnr1Mst getParamater() {
        // Builds the bean for the entry request from the values as entered, plus the company code,
        // user ID and program code taken from the login context.
        FaKnr1Mst bean = new FaKnr1Mst();

        // 会社コード
        bean.setKAI_CODE(getLoginUserCompanyCode());

        // コード
        bean.setKNR_CODE_1(dialog.ctrlManagementCode.getValue());

        // 名称
        bean.setKNR_NAME_1(dialog.ctrlManagementName.getValue());

        // 略称
        bean.setKNR_NAME_S_1(dialog.ctrlManagementAbbreviationName.getValue());

        // 検索名称
        bean.setKNR_NAME_K_1(dialog.ctrlManagementNameForSearch.getValue());

        // 開始日付
        bean.setSTR_DATE(dialog.dtBeginDate.getValue());

        // 終了日付
        bean.setEND_DATE(dialog.dtEndDate.getValue());

        // ユーザID
        bean.setUSR_ID(getLoginUserID());

        // プログラムID
        bean.setPRG_ID(getProgramCode());

        return bean;
    }
}
