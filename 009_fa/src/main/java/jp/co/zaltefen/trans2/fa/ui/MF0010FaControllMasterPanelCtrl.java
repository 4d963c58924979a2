/*
 * Drives a screen that lists each company's fixed-asset control settings in a grid and edits them
 * in a modal dialog. The constructor builds the panel and loads the grid from
 * FaControllInfoManager; edit, delete and Excel actions work on the grid's current row, found by
 * company code. Editing copies a stored or default FaControll into the dialog's controls, and
 * executing validates those controls, rebuilds a FaControll from them and sends it for entry.
 * After every successful delete or entry the grid is reloaded. The main buttons are enabled only
 * while a load has succeeded with data. The grid columns are addressed through the ordinals of the
 * panel's SC enum, so row building and cell reading must follow its declaration order.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.fa.ui.MF0010FaControllMasterPanel.SC;

/**
 * 会社マスタパネルコントローラー
 */
public class MF0010FaControllMasterPanelCtrl extends FACtrl {

    /** メインパネル */
    protected MF0010FaControllMasterPanel panel;

    /** 編集ダイアログ */
    protected MF0010FaControllMasterDialog dialog;

    /**
     * コンストラクタ
     */
    public MF0010FaControllMasterPanelCtrl() {

        // The panel has to exist before initialization, because initializeMainPanel enables the
        // panel's buttons and replaces the data source of its grid.
        panel = createPanel();

        // 初期化処理
        initializeMainPanel();
    }

    /**
     * panelを生成
     * 
     * @return パネル
     */
    protected MF0010FaControllMasterPanel createPanel() {
        // An overridable factory, so a subclass can supply a different panel while the constructor
        // still calls initializeMainPanel.
        return new MF0010FaControllMasterPanel(this);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.ui.FACtrl#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        // Returns the panel built in the constructor, the same instance used for messages and grid
        // access throughout this controller.
        return panel;
    }

    /**
     * メインパネルの初期化
     */
    protected void initializeMainPanel() {
        // Buttons are switched off first, so they stay off whenever the load returns early or
        // fails, and only a non-empty load switches them on. When the list is empty, setDataList
        // is never called, so the grid keeps whatever data source it already had, for example
        // after the last row was deleted.
        try {

            // ボタン状態設定
            setMainButtonEnabled(false);

            // データを取得
            List<FaControll> list = (List<FaControll>) request(FaControllInfoManager.class, "getFaControllInfo");

            // This guard also protects setDataList, which reads the column count from the first
            // row and needs at least one row.
            if (list == null || list.size() == 0) {
                // Shows the no-data warning with an empty parameter and leaves the buttons
                // disabled.
                super.showMessage(panel, "W00100", "");
                return;
            }

            // データリスト設定
            setDataList(getConvertedToVectorData(list));

            // ボタン状態設定
            setMainButtonEnabled(true);
        } catch (Exception e) {
            // ボタン状態設定
            setMainButtonEnabled(false);

            // エラー処理
            errorHandler(e);
        }

    }

    /**
     * 修正ボタン処理
     */
    public void btnEdit_Click() {
        // The dialog is recreated on every click, so each edit starts from fresh controls filled
        // from a bean, and the execute and close handlers act on this newest dialog.
        try {
            // 選択行取得
            FaControll bean = getSelectedFaControll();

            // When the server has no settings for the selected company, a default bean is built
            // from the code and name shown in the grid row, so the dialog opens with values that
            // pass isInputRight.
            if (Util.isNullOrEmpty(bean)) {
                bean = getInitialFaControllValue(getSSValue(SC.kaiCode), getSSValue(SC.kaiName));
            }

            // 編集ダイアログ用モデル
            dialog = new MF0010FaControllMasterDialog(panel.getParentFrame(), true, this);

            // Must run after the dialog is constructed, because it writes directly into the
            // dialog's controls; the dialog is made visible only after it is filled.
            initializeEditPanel(bean);

            // A null owner for setLocationRelativeTo centres the dialog on the screen rather than
            // over the main frame.
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);

        } catch (Exception e) {
            // ボタン状態設定
            setMainButtonEnabled(false);

            // エラー処理
            errorHandler(e);
        }

    }

    /**
     * 削除ボタン処理
     */
    public void btnDelete_Click() {
        // Deletion works on the company code of the grid's current row; after success the grid is
        // reloaded, and any failure disables the main buttons until the next successful load.
        try {

            // FocusButton.NO puts the initial focus on the No button, so pressing Enter by reflex
            // does not delete.
            if (!showConfirmMessage(panel, FocusButton.NO, "Q00011")) {
                return;
            }

            // 選択行取得
            String kaiCode = getSSValue(SC.kaiCode);

            // 削除処理
            request(FaControllInfoManager.class, "deleteFaControllInfo", kaiCode);

            // 完了メッセージ
            showMessage(panel.getParentFrame(), "I00013");

            // 初期化
            initializeMainPanel();

        } catch (Exception e) {
            // ボタン状態設定
            setMainButtonEnabled(false);

            // エラー処理
            errorHandler(e);
        }
    }

    /**
     * このパネルからExcelを作成する.
     */
    public void btnExcel_Click() {
        // Fetches the whole export as a byte array from the server and hands it to the printer
        // preview; unlike the other handlers, a failure here leaves the button state as it was.
        try {
            // The same confirmation message code as delete and execute is reused here, shown over
            // the parent frame.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // Excelを生成する
            byte[] data = (byte[]) request(FaControllInfoManager.class, "getExcel");

            // 取得結果が0件の場合
            if (data == null || data.length == 0) {
                // Both a null result and a zero-length array count as nothing to export.
                showMessage(panel, "I00022");
                return;
            }

            // The file name is built from a word lookup plus the ".xls" extension, so the label
            // text follows the word resources.
            TPrinter printer = new TPrinter();
            // The preview receives the raw bytes; nothing is written by this controller itself.
            printer.preview(data, getWord("C04114") + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 編集パネルの初期化
     * 
     * @param bean
     */
    protected void initializeEditPanel(FaControll bean) {

        // Copies every setting of the bean into the dialog. Coded values are mapped to radio
        // buttons and combo indexes here, and getParamater performs the reverse mapping, so the
        // two methods must change together.
        dialog.ctrlKaiCode.setValue(bean.getKAI_CODE());
        dialog.ctrlKaiName.setValue(bean.getKAI_NAME_S());

        // Exactly one of the auto and manual radios is selected, so a true flag selects Auto and
        // anything else selects Manual.
        if (bean.isTrueAssetNoAuto()) {
            dialog.pnlTrueAsset.rdoAuto.setSelected(true);
        } else {
            dialog.pnlTrueAsset.rdoManual.setSelected(true);
        }
        // The digit count is shown as text; isInputRight later accepts only 1 to 8.
        dialog.pnlTrueAsset.ctrlNumKeta.setValue(Integer.toString(bean.getTRUEASSETNO_LEN()));

        if (bean.isAssetNoAuto()) {
            dialog.pnlAsset.rdoAuto.setSelected(true);
        } else {
            dialog.pnlAsset.rdoManual.setSelected(true);
        }
        dialog.pnlAsset.ctrlNumKeta.setValue(Integer.toString(bean.getASSETNO_LEN()));

        // The fiscal year goes into the calendar's text as a plain year string, such as "2024" for
        // 2024, and getParamater reads it back through the calendar's value and
        // DateUtil.toYString.
        dialog.ctrlNumNendo.getCalendar().setText(Integer.toString(bean.getFISCALYEAR()));
        dialog.ctrlNumTukido.setValue(Integer.toString(bean.getFISCALPERIOD()));

        if (bean.isIssueSlip()) {
            dialog.rdoJournal.setSelected(true);
        } else {
            dialog.rdoJournalNot.setSelected(true);
        }

        // The stored code is used directly as the combo index, so code n selects the n-th entry,
        // and getParamater stores the selected index back as the code; reordering the combo items
        // changes the meaning of stored codes.
        dialog.cboDeprJournal.setSelectedIndex(bean.getDEPRJOURNAL());
        dialog.cboDeprTotalJournal.setSelectedIndex(bean.getDEPR_TOTAL_KBN());
        dialog.chkDeprSettlement.setSelected(bean.isDeprJournalSettltment());

        dialog.cboAssyukuJournal.setSelectedIndex(bean.getASSYUKUJOURNAL());
        dialog.cboAssyukuTotalJournal.setSelectedIndex(bean.getASSYUKU_TOTAL_KBN());
        dialog.chkAssyukuSettlement.setSelected(bean.isAssyukuJournalSettltment());

        // The company code is set on the search condition before the code lookup, so refleshEntity
        // resolves the tax code within this company.
        dialog.taxUri.getSearchCondition().setCompanyCode(bean.getKAI_CODE());
        dialog.taxUri.setCode(bean.getSELL_ZEI_CODE());
        // refleshEntity loads the entity for the code just set, and passing it back to setEntity
        // makes the field show that entity.
        dialog.taxUri.refleshEntity();
        dialog.taxUri.setEntity(dialog.taxUri.getEntity());

        dialog.taxSir.getSearchCondition().setCompanyCode(bean.getKAI_CODE());
        dialog.taxSir.setCode(bean.getBUY_ZEI_CODE());
        dialog.taxSir.refleshEntity();
        dialog.taxSir.setEntity(dialog.taxSir.getEntity());

        dialog.chkYot.setSelected(bean.isConsUse());
        dialog.chkSai.setSelected(bean.isDetUse());

        dialog.chkGroup.setSelected(bean.isAssetGroupUse());

        dialog.chkKnr1.setSelected(bean.isKnrKbn1Use());
        // Each management-category name field is made editable or not to match its checkbox, and
        // cleared when unchecked, before the names are written below; the bean's names are
        // therefore still written into fields whose checkbox is off.
        chkKnr_Click(dialog.ctrlknr1Name, bean.isKnrKbn1Use());
        dialog.chkKnr2.setSelected(bean.isKnrKbn2Use());
        chkKnr_Click(dialog.ctrlknr2Name, bean.isKnrKbn2Use());
        dialog.chkKnr3.setSelected(bean.isKnrKbn3Use());
        chkKnr_Click(dialog.ctrlknr3Name, bean.isKnrKbn3Use());

        // These values are written after chkKnr_Click, so the clearing done there for unchecked
        // categories does not empty these fields.
        dialog.ctrlknr1Name.setValue(bean.getKNR_NAME_1());
        dialog.ctrlknr2Name.setValue(bean.getKNR_NAME_2());
        dialog.ctrlknr3Name.setValue(bean.getKNR_NAME_3());

        // The owner and office details are copied as plain text, apart from the capital amount and
        // the start date, which are passed as values.
        dialog.ctrlOwnerCode.getField().setText(bean.getOWN_CODE());
        dialog.ctrlOwnerName.getField().setText(bean.getOWN_NAME_S());
        dialog.ctrlAddress1.setText(bean.getOWN_ADDRESS());
        dialog.ctrlAddressTel.getField().setText(bean.getOWN_TEL_NO());
        dialog.ctrlAddress2.setText(bean.getOWN_NAME());
        dialog.ctrlHouseNo.getField().setText(bean.getFIRM_NAME());
        dialog.ctrlOfficeType.getField().setText(bean.getWORK_KIND());
        // The capital goes in as a value, while getParamater reads it back from the field's text
        // and parses it into a BigDecimal.
        dialog.ctrlCapitalAmount.getField().setValue(bean.getCAPITAL());
        dialog.ctrlOfficeStartDate.setValue(bean.getWORK_START());
        dialog.ctrlManagerNameTel.getField().setText(bean.getCHARGE_TEL_NO());
        dialog.txtManagerName.setText(bean.getCHARGE_NAME());
        dialog.ctrlTaxName.getField().setText(bean.getTAX_NAME());
        dialog.ctrlTaxTel.getField().setText(bean.getTAX_TEL_NO());

        // Each of these three-way settings uses 1 for Yes, 0 for No and 2 for the Expression
        // option. Any other stored value selects nothing, leaving the radio group as the new
        // dialog created it.
        if (1 == bean.getCUT_ESTIMATE()) {
            dialog.rdoUsefullifeYes.setSelected(true);
        } else if (bean.getCUT_ESTIMATE() == 0) {
            dialog.rdoUsefullifeNo.setSelected(true);
        } else if (2 == bean.getCUT_ESTIMATE()) {
            dialog.rdoUsefullifeExpression.setSelected(true);
        }
        if (1 == bean.getADD_DEPR()) {
            dialog.rdoDepreciationYes.setSelected(true);
        } else if (bean.getADD_DEPR() == 0) {
            dialog.rdoDepreciationNo.setSelected(true);
        } else if (2 == bean.getADD_DEPR()) {
            dialog.rdoDepreciationExpression.setSelected(true);
        }
        if (1 == bean.getNO_TAX()) {
            dialog.rdoNoTaxAssetYes.setSelected(true);
        } else if (bean.getNO_TAX() == 0) {
            dialog.rdoNoTaxAssetNo.setSelected(true);
        } else if (2 == bean.getNO_TAX()) {
            dialog.rdoNoTaxAssetExpression.setSelected(true);
        }
        if (1 == bean.getSPECIAL_TAX()) {
            dialog.rdoTaxLevelYes.setSelected(true);
        } else if (bean.getSPECIAL_TAX() == 0) {
            dialog.rdoTaxLevelNo.setSelected(true);
        } else if (2 == bean.getSPECIAL_TAX()) {
            dialog.rdoTaxLevelExpression.setSelected(true);
        }
        if (1 == bean.getCON_DEPR()) {
            dialog.rdoSpeciallyExtinguishmentYes.setSelected(true);
        } else if (bean.getCON_DEPR() == 0) {
            dialog.rdoSpeciallyExtinguishmentNo.setSelected(true);
        } else if (2 == bean.getCON_DEPR()) {
            dialog.rdoSpeciallyExtinguishmentExpression.setSelected(true);
        }
        // The depreciation method uses different codes from the other groups: 1 selects Amount, 2
        // selects Rate and 9 selects Expression.
        if (1 == bean.getDEPR_METHOD()) {
            dialog.rdoFinanceAccountAmount.setSelected(true);
        } else if (2 == bean.getDEPR_METHOD()) {
            dialog.rdoFinanceAccountRate.setSelected(true);
        } else if (9 == bean.getDEPR_METHOD()) {
            dialog.rdoFinanceAccountExpression.setSelected(true);
        }
        if (1 == bean.getBLUE_STATE()) {
            dialog.rdoTaxReportFormYes.setSelected(true);
        } else if (bean.getBLUE_STATE() == 0) {
            dialog.rdoTaxReportFormNo.setSelected(true);
        } else if (2 == bean.getBLUE_STATE()) {
            dialog.rdoTaxReportFormExpression.setSelected(true);
        }
    }

    /**
     * 「実行」ボタン押したとき
     */
    public void btnExecute_Click() {

        // The order is validate, confirm, build bean, entry request, completion message, hide
        // dialog, reload grid. Returning at the validation or confirmation step leaves the dialog
        // open for corrections.
        try {

            // 内容チェック
            if (!isInputRight()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // 登録値取得
            FaControll bean = getParamater();

            // 処理実行
            request(FaControllInfoManager.class, "entryFaControllInfo", bean);

            // 完了メッセージ
            showMessage(panel.getParentFrame(), "I00013");

            // The dialog is hidden, not disposed; the next edit click creates a new one.
            dialog.setVisible(false);

            // The grid is reloaded so that it shows the settings just entered.
            initializeMainPanel();
        } catch (Exception e) {
            // エラー処理
            errorHandler(panel, e);
            // On failure the dialog is also closed, so the edits typed into it are lost and the
            // user has to reopen the edit dialog.
            dialog.setVisible(false);
        }
    }

    /**
     * 「閉じる」ボタン押したとき
     */
    public void btnClose_Click() {
        // Closes without saving; nothing in the dialog is sent to the server.
        dialog.setVisible(false);
    }

    /**
     * メインパネルボタンの有効/無効を設定する
     * 
     * @param bln
     */
    protected void setMainButtonEnabled(boolean bln) {
        // Edit, delete and Excel are always switched together, because each depends on a
        // successful load of the grid.
        panel.btnEdit.setEnabled(bln);
        panel.btnDelete.setEnabled(bln);
        panel.btnExcel.setEnabled(bln);
    }

    /**
     * 選択行取得
     * 
     * @return FaControll
     * @throws Exception
     */
    protected FaControll getSelectedFaControll() throws Exception {

        // 選択行取得
        String kaiCode = getSSValue(SC.kaiCode);
        // Called with a company code, this request returns a single FaControll, while the call
        // without arguments in initializeMainPanel returns the whole list.
        FaControll bean = (FaControll) request(FaControllInfoManager.class, "getFaControllInfo", kaiCode);

        return bean;
    }

    /**
     * スプレッド向けの値取得
     * 
     * @param column
     * @return SS値
     */
    protected String getSSValue(SC column) {
        // Reads one cell of the grid's current row, taking the column index from the enum
        // constant's ordinal, which matches the positions used in getConvertedToVectorData.
        TableDataModel modelDetails = (TableDataModel) panel.ssFaCtl.getDataSource();
        // The cast to String holds because every cell is built as a String in
        // getConvertedToVectorData.
        String value = (String) modelDetails.getTableDataItem(panel.ssFaCtl.getCurrentRow(), column.ordinal());
        return value;
    }

    /**
     * @param kaiCode
     * @param kaiNames
     * @return 初期値 値オブジェクト
     */
    protected FaControll getInitialFaControllValue(String kaiCode, String kaiNames) {
        // Builds the defaults for a company that has no stored settings, keeping the given code
        // and name.
        FaControll bean = new FaControll();

        bean.setKAI_CODE(kaiCode);
        bean.setKAI_NAME_S(kaiNames);

        // Asset numbers default to category 0 with a length of 1, the smallest length isInputRight
        // accepts.
        bean.setTRUEASSETNO_KBN(0);
        bean.setTRUEASSETNO_LEN(1);

        bean.setASSETNO_KBN(0);
        bean.setASSETNO_LEN(1);

        // The fiscal year defaults to the year of the current date, and the period to 0, which is
        // inside the 0 to 11 range accepted by validation.
        bean.setFISCALYEAR(Integer.parseInt(DateUtil.toYString(Util.getCurrentDate())));
        bean.setFISCALPERIOD(0);
        bean.setJOURNALCONT(0);

        bean.setDEPRJOURNAL(0);
        bean.setDEPR_TOTAL_KBN(0);
        bean.setDeprJournalSettltment(false);

        bean.setASSYUKUJOURNAL(0);
        bean.setASSYUKU_TOTAL_KBN(0);
        bean.setAssyukuJournalSettltment(false);

        bean.setConsUse(false);
        bean.setDetUse(false);

        bean.setAssetGroupUse(false);

        bean.setKnrKbn1Use(false);
        bean.setKnrKbn2Use(false);
        bean.setKnrKbn3Use(false);

        // These three-way settings default to 1, which initializeEditPanel shows as the Yes radio.
        bean.setCUT_ESTIMATE(1);
        bean.setADD_DEPR(1);
        bean.setNO_TAX(1);
        bean.setSPECIAL_TAX(1);
        bean.setCON_DEPR(1);
        // The depreciation method defaults to 2, which initializeEditPanel shows as the Rate
        // radio.
        bean.setDEPR_METHOD(2);
        bean.setBLUE_STATE(1);

        return bean;
    }

    /**
     * 受け取った値をvector形式に変換
     * 
     * @return 変換後のデータ
     * @param list
     */
    protected Vector<Vector> getConvertedToVectorData(List<? extends FaControll> list) {

        // Builds one row of String cells for each bean, in list order.
        Vector<Vector> cells = new Vector<Vector>();

        // Each row gets the same number of cells whether or not settings exist, because
        // setDataList reads the column count from the first row.
        for (int row = 0; row < list.size(); row++) {
            FaControll bean = list.get(row);
            Vector<String> rowData = new Vector<String>();

            // Companies with stored settings get every column filled, with flags turned into
            // display words through getWord. Companies without settings keep their code and name,
            // and all other cells are empty strings.
            if (bean.isExistFaControll()) {
                // 企業コード
                rowData.add(SC.kaiCode.ordinal(), bean.getKAI_CODE());
                // 企業名称
                rowData.add(SC.kaiName.ordinal(), Util.avoidNull(bean.getKAI_NAME()));
                // 資産番号管理（自動／手入力）
                rowData.add(SC.trueAssetNoKbn.ordinal(), getWord(bean.getTrueAssetNoAutoByChar()));
                // 資産番号桁数（管理資産番号）
                rowData.add(SC.trueAssetNoLen.ordinal(), Integer.toString(bean.getTRUEASSETNO_LEN()));
                // 資産番号管理（自動／手入力）
                rowData.add(SC.assetNoKbn.ordinal(), getWord(bean.getAssetNoAutoByChar()));
                // 資産番号桁数（個別資産番号）
                rowData.add(SC.assetNoLen.ordinal(), Integer.toString(bean.getASSETNO_LEN()));
                // 年度
                rowData.add(SC.fiscalYear.ordinal(), Integer.toString(bean.getFISCALYEAR()));
                // 月度
                rowData.add(SC.fiscalPeriod.ordinal(), Integer.toString(bean.getFISCALPERIOD()));
                // 伝票発行区分
                rowData.add(SC.journalCnt.ordinal(), getWord(bean.getIssueSlipByChar()));
                // 償却時伝票発行区分
                rowData.add(SC.deprJournal.ordinal(), getWord(bean.getDeprIssueSlipByChar())
                                                      + getWord(bean.getDeprJournalSettltment())
                                                      + getWord(bean.getDeprTotalKbnName()));
                // 廃棄時伝票発行区分（残除／社内除去）
                rowData.add(SC.assyukuJournal.ordinal(), getWord(bean.getAssyukuIssueSlipByChar())
                                                         + getWord(bean.getAssyukuJournalSettltment())
                                                         + getWord(bean.getAssyukuTotalKbnName()));
                // 売上時消費税区分
                rowData.add(SC.sellZeiCode.ordinal(), bean.getSELL_ZEI_CODE());
                // 売上時消費税区分名称
                rowData.add(SC.sellZeiNames.ordinal(), bean.getSELL_ZEI_NAME_S());
                // 仕入時消費税区分
                rowData.add(SC.buyZeiCode.ordinal(), bean.getBUY_ZEI_CODE());
                // 仕入時消費税区分名称
                rowData.add(SC.buyZeiNames.ordinal(), bean.getBUY_ZEI_NAME_S());
                // 償却使用区分
                rowData.add(SC.consKbn.ordinal(), getWord(bean.getConsUseByChar()));
                // 償却削除区分
                rowData.add(SC.detKbn.ordinal(), getWord(bean.getDetUseByChar()));
                // 資産台帳グループ区分
                rowData.add(SC.assetGroupKbn.ordinal(), getWord(bean.getAssetGroupUseByChar()));
                // 採用する管理区分（管理区分１）
                rowData.add(SC.knrKbn1.ordinal(), getWord(bean.getKnrKbn1UseByChar()));
                // 管理区分１表示名
                rowData.add(SC.knrName1.ordinal(), bean.getKNR_NAME_1());
                // 採用する管理区分（管理区分２）
                rowData.add(SC.knrKbn2.ordinal(), getWord(bean.getKnrKbn2UseByChar()));
                // 管理区分２表示名
                rowData.add(SC.knrName2.ordinal(), bean.getKNR_NAME_2());
                // 採用する管理区分（管理区分３）
                rowData.add(SC.knrKbn3.ordinal(), getWord(bean.getKnrKbn3UseByChar()));
                // 管理区分３表示名
                rowData.add(SC.knrName3.ordinal(), bean.getKNR_NAME_3());
            } else {
                // 企業コード
                rowData.add(SC.kaiCode.ordinal(), bean.getKAI_CODE());
                // 企業名称
                rowData.add(SC.kaiName.ordinal(), Util.avoidNull(bean.getKAI_NAME()));
                // 資産番号管理（自動／手入力）
                rowData.add(SC.trueAssetNoKbn.ordinal(), "");
                // 資産番号桁数（管理資産番号）
                rowData.add(SC.trueAssetNoLen.ordinal(), "");
                // 資産番号管理（自動／手入力）
                rowData.add(SC.assetNoKbn.ordinal(), "");
                // 資産番号桁数（個別資産番号）
                rowData.add(SC.assetNoLen.ordinal(), "");
                // 年度
                rowData.add(SC.fiscalYear.ordinal(), "");
                // 月度
                rowData.add(SC.fiscalPeriod.ordinal(), "");
                // 伝票発行区分
                rowData.add(SC.journalCnt.ordinal(), "");
                // 償却時伝票発行区分
                rowData.add(SC.deprJournal.ordinal(), "");
                // 廃棄時伝票発行区分（残除／社内除去）
                rowData.add(SC.assyukuJournal.ordinal(), "");
                // 売上時消費税区分
                rowData.add(SC.sellZeiCode.ordinal(), "");
                // 売上時消費税区分名称
                rowData.add(SC.sellZeiNames.ordinal(), "");
                // 仕入時消費税区分
                rowData.add(SC.buyZeiCode.ordinal(), "");
                // 仕入時消費税区分名称
                rowData.add(SC.buyZeiNames.ordinal(), "");
                // 償却使用区分
                rowData.add(SC.consKbn.ordinal(), "");
                // 償却削除区分
                rowData.add(SC.detKbn.ordinal(), "");
                // 資産台帳グループ区分
                rowData.add(SC.assetGroupKbn.ordinal(), "");
                // 採用する管理区分（管理区分１）
                rowData.add(SC.knrKbn1.ordinal(), "");
                // 管理区分１表示名
                rowData.add(SC.knrName1.ordinal(), "");
                // 採用する管理区分（管理区分２）
                rowData.add(SC.knrKbn2.ordinal(), "");
                // 管理区分２表示名
                rowData.add(SC.knrName2.ordinal(), "");
                // 採用する管理区分（管理区分３）
                rowData.add(SC.knrKbn3.ordinal(), "");
                // 管理区分３表示名
                rowData.add(SC.knrName3.ordinal(), "");
            }
            // Rows are inserted at their list index, which always equals the current size of
            // cells, so they are simply appended in order.
            cells.add(row, rowData);
        }
        // Within each row, add(index, value) is called with index equal to the current size,
        // because the SC constants are added in their declaration order; adding them out of order
        // would throw IndexOutOfBoundsException.
        return cells;
    }

    /**
     * スプレッドに値をセットする
     * 
     * @param cells
     */
    protected void setDataList(Vector<Vector> cells) {
        // A new data source replaces the grid's whole content on every load.
        JCVectorDataSource ds = new JCVectorDataSource();
        // The column count is taken from the first row, so an empty cells vector would throw;
        // initializeMainPanel never calls this method with an empty list.
        ds.setNumColumns(cells.get(0).size());
        ds.setNumRows(cells.size());
        ds.setCells(cells);
        // Replacing the data source is what makes the grid show the new rows.
        panel.ssFaCtl.setDataSource(ds);

    }

    /**
     * 管理区分名称の入力可否を切り替える
     * 
     * @param field
     * @param tf
     */
    public void chkKnr_Click(TLabelField field, boolean tf) {
        // Toggles whether a management-category name may be typed in.
        field.setEditable(tf);

        // Unchecking clears the name, so getParamater reads an empty name for that category unless
        // text is entered afterwards.
        if (!tf) {
            field.setValue("");
        }
    }

    /**
     * 入力内容チェック
     * 
     * @return true：正常
     * @throws Exception
     */
    protected boolean isInputRight() throws Exception {

        // 管理資産番号桁
        if (Util.isNullOrEmpty(dialog.pnlTrueAsset.ctrlNumKeta.getValue())) {
            // Each check below follows the same pattern: show a message on the dialog, switch to
            // the first tab, focus the offending control and return false, so only the first
            // problem found is reported.
            showMessage(dialog,
                        "I00002",
                        getWord("C01316") + " " + getWord("C01054"));
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.pnlTrueAsset.ctrlNumKeta.requestTextFocus();
            return false;
        }

        // Reaching this line means the field is not empty, so getBigDecimalValue has a value to
        // convert.
        int trueAssetKeta = dialog.pnlTrueAsset.ctrlNumKeta.getBigDecimalValue().intValue();

        // The allowed length range is 1 to 8: a value of 8 passes, while 9 or 0 is rejected.
        if (trueAssetKeta > 8 || trueAssetKeta < 1) {
            showMessage(dialog,
                        "I00187",
                        "C01891");
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.pnlTrueAsset.ctrlNumKeta.requestTextFocus();
            return false;
        }

        // 個別資産番号桁
        if (Util.isNullOrEmpty(dialog.pnlAsset.ctrlNumKeta.getValue())) {
            showMessage(dialog,
                        "I00002",
                        getWord("C04117") + " " + getWord("C01054"));
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.pnlAsset.ctrlNumKeta.requestTextFocus();
            return false;
        }

        // The individual asset number length obeys the same 1 to 8 range as the managed asset
        // number length above.
        int subAssetKeta = dialog.pnlAsset.ctrlNumKeta.getBigDecimalValue().intValue();

        if (subAssetKeta > 8 || subAssetKeta < 1) {
            showMessage(dialog,
                        "I00187",
                        "C01105");
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.pnlAsset.ctrlNumKeta.requestTextFocus();
            return false;
        }

        // 年度
        if (Util.isNullOrEmpty(dialog.ctrlNumNendo.getValue())) {
            showMessage(dialog,
                        "I00002",
                        getWord("C00052"));
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.ctrlNumNendo.requestTextFocus();
            return false;
        }

        // 月度
        if (Util.isNullOrEmpty(dialog.ctrlNumTukido.getValue())) {
            showMessage(dialog,
                        "I00002",
                        getWord("C00752"));
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.ctrlNumTukido.requestTextFocus();
            return false;
        }

        // The period is read only after the empty check above.
        int period = dialog.ctrlNumTukido.getBigDecimalValue().intValue();
        // Periods 0 to 11 are accepted: 11 passes, while 12 or -1 is rejected.
        if (period > 11 || period < 0) {
            showMessage(dialog,
                        "I00188");
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.ctrlNumTukido.requestTextFocus();
            return false;
        }

        // 売上時消費税区分
        if (Util.isNullOrEmpty(dialog.taxUri.getCode())) {
            // Both tax codes are required, and each is checked only through the code held by its
            // lookup field.
            showMessage(dialog,
                        "I00002",
                        getWord("C04122") + getWord("C00174"));
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.taxUri.requestTextFocus();
            return false;
        }

        // 仕入時消費税区分
        if (Util.isNullOrEmpty(dialog.taxSir.getCode())) {
            showMessage(dialog,
                        "I00002",
                        getWord("C04123") + getWord("C00174"));
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.taxSir.requestTextFocus();
            return false;
        }

        // 管理区分１名称
        if (dialog.chkKnr1.isSelected()) {
            // A category name is required only while its checkbox is selected; unchecked
            // categories are skipped.
            if (Util.isNullOrEmpty(dialog.ctrlknr1Name.getValue())) {
                showMessage(dialog,
                            "I00002",
                            getWord("C00893") + " " + getWord("C04121"));
                dialog.tbpnlBase.setSelectedIndex(0);
                dialog.ctrlknr1Name.requestTextFocus();
                return false;
            }
        }

        // 管理区分２名称
        if (dialog.chkKnr2.isSelected()) {
            if (Util.isNullOrEmpty(dialog.ctrlknr2Name.getValue())) {
                showMessage(dialog,
                            "I00002",
                            getWord("C00894") + " " + getWord("C04121"));
                dialog.tbpnlBase.setSelectedIndex(0);
                dialog.ctrlknr2Name.requestTextFocus();
                return false;
            }
        }

        // 管理区分３名称
        if (dialog.chkKnr3.isSelected()) {
            if (Util.isNullOrEmpty(dialog.ctrlknr3Name.getValue())) {
                showMessage(dialog,
                            "I00002",
                            getWord("C00895") + " " + getWord("C04121"));
                dialog.tbpnlBase.setSelectedIndex(0);
                dialog.ctrlknr3Name.requestTextFocus();
                return false;
            }
        }

        // Reached only when every check has passed, which lets btnExecute_Click continue to the
        // confirmation step.
        return true;
    }

    /**
     * @return 値オブジェクト
     */
    protected FaControll getParamater() {
        // Reads every dialog control into a new FaControll, reversing initializeEditPanel, and
        // adds the login user and program code.
        FaControll bean = new FaControll();
        bean.setKAI_CODE(dialog.ctrlKaiCode.getValue());

        bean.setTrueAssetNoAuto(dialog.pnlTrueAsset.rdoAuto.isSelected());
        // getIntValue is safe to call here because isInputRight already confirmed the field is not
        // empty.
        bean.setTRUEASSETNO_LEN(dialog.pnlTrueAsset.ctrlNumKeta.getIntValue());

        bean.setAssetNoAuto(dialog.pnlAsset.rdoAuto.isSelected());
        bean.setASSETNO_LEN(dialog.pnlAsset.ctrlNumKeta.getIntValue());

        // The year is taken from the calendar's value through DateUtil.toYString, not from the
        // text set in initializeEditPanel.
        bean.setFISCALYEAR(Integer.parseInt(DateUtil.toYString(dialog.ctrlNumNendo.getCalendar().getValue())));
        bean.setFISCALPERIOD(dialog.ctrlNumTukido.getIntValue());

        bean.setIssueSlip(dialog.rdoJournal.isSelected());

        // The selected combo index itself is stored as the code, mirroring initializeEditPanel.
        bean.setDEPRJOURNAL(dialog.cboDeprJournal.getSelectedIndex());
        bean.setDEPR_TOTAL_KBN(dialog.cboDeprTotalJournal.getSelectedIndex());
        bean.setDeprJournalSettltment(dialog.chkDeprSettlement.isSelected());

        bean.setASSYUKUJOURNAL(dialog.cboAssyukuJournal.getSelectedIndex());
        bean.setASSYUKU_TOTAL_KBN(dialog.cboAssyukuTotalJournal.getSelectedIndex());
        bean.setAssyukuJournalSettltment(dialog.chkAssyukuSettlement.isSelected());

        bean.setSELL_ZEI_CODE(dialog.taxUri.getCode());
        bean.setBUY_ZEI_CODE(dialog.taxSir.getCode());

        bean.setConsUse(dialog.chkYot.isSelected());
        bean.setDetUse(dialog.chkSai.isSelected());

        bean.setAssetGroupUse(dialog.chkGroup.isSelected());

        bean.setKnrKbn1Use(dialog.chkKnr1.isSelected());
        bean.setKNR_NAME_1(dialog.ctrlknr1Name.getValue());

        bean.setKnrKbn2Use(dialog.chkKnr2.isSelected());
        bean.setKNR_NAME_2(dialog.ctrlknr2Name.getValue());

        bean.setKnrKbn3Use(dialog.chkKnr3.isSelected());
        bean.setKNR_NAME_3(dialog.ctrlknr3Name.getValue());

        bean.setOWN_CODE(dialog.ctrlOwnerCode.getField().getText());
        bean.setOWN_NAME_S(dialog.ctrlOwnerName.getField().getText());
        bean.setOWN_ADDRESS(dialog.ctrlAddress1.getText());
        bean.setOWN_TEL_NO(dialog.ctrlAddressTel.getField().getText());
        bean.setOWN_NAME(dialog.ctrlAddress2.getText());
        bean.setFIRM_NAME(dialog.ctrlHouseNo.getField().getText());
        bean.setWORK_KIND(dialog.ctrlOfficeType.getField().getText());
        // The capital is set only when text is present, so an empty field leaves the bean's
        // default. Text that is not a valid number makes the BigDecimal constructor throw
        // NumberFormatException, which btnExecute_Click catches.
        if(!Util.isNullOrEmpty(dialog.ctrlCapitalAmount.getField().getText())) {
            bean.setCAPITAL(new BigDecimal(dialog.ctrlCapitalAmount.getField().getText()));
        }
        bean.setWORK_START(dialog.ctrlOfficeStartDate.getValue());
        bean.setCHARGE_NAME(dialog.txtManagerName.getText());
        bean.setCHARGE_TEL_NO(dialog.ctrlManagerNameTel.getField().getText());
        bean.setTAX_NAME(dialog.ctrlTaxName.getField().getText());
        bean.setTAX_TEL_NO(dialog.ctrlTaxTel.getField().getText());

        // Each three-way group maps No to 0 and Expression to 2, and falls through to 1 for Yes or
        // when no radio is selected, so a round trip through the dialog keeps the codes 0, 1 and
        // 2.
        if (dialog.rdoUsefullifeNo.isSelected()) {
            bean.setCUT_ESTIMATE(0);
        } else if (dialog.rdoUsefullifeExpression.isSelected()) {
            bean.setCUT_ESTIMATE(2);
        } else {
            bean.setCUT_ESTIMATE(1);
        }
        if (dialog.rdoDepreciationNo.isSelected()) {
            bean.setADD_DEPR(0);
        } else if (dialog.rdoDepreciationExpression.isSelected()) {
            bean.setADD_DEPR(2);
        } else {
            bean.setADD_DEPR(1);
        }
        if (dialog.rdoNoTaxAssetNo.isSelected()) {
            bean.setNO_TAX(0);
        } else if (dialog.rdoNoTaxAssetExpression.isSelected()) {
            bean.setNO_TAX(2);
        } else {
            bean.setNO_TAX(1);
        }
        if (dialog.rdoTaxLevelNo.isSelected()) {
            bean.setSPECIAL_TAX(0);
        } else if (dialog.rdoTaxLevelExpression.isSelected()) {
            bean.setSPECIAL_TAX(2);
        } else {
            bean.setSPECIAL_TAX(1);
        }
        if (dialog.rdoSpeciallyExtinguishmentNo.isSelected()) {
            bean.setCON_DEPR(0);
        } else if (dialog.rdoSpeciallyExtinguishmentExpression.isSelected()) {
            bean.setCON_DEPR(2);
        } else {
            bean.setCON_DEPR(1);
        }
        // The depreciation method maps Rate to 2 and Expression to 9, and falls through to 1 for
        // Amount or when no radio is selected.
        if (dialog.rdoFinanceAccountRate.isSelected()) {
            bean.setDEPR_METHOD(2);
        } else if (dialog.rdoFinanceAccountExpression.isSelected()) {
            bean.setDEPR_METHOD(9);
        } else {
            bean.setDEPR_METHOD(1);
        }
        if (dialog.rdoTaxReportFormNo.isSelected()) {
            bean.setBLUE_STATE(0);
        } else if (dialog.rdoTaxReportFormExpression.isSelected()) {
            bean.setBLUE_STATE(2);
        } else {
            bean.setBLUE_STATE(1);
        }

        // The login user and program code are added to every entry request.
        bean.setUSR_ID(getLoginUserID());
        bean.setPRG_ID(getProgramCode());

        // The bean is built fresh from the dialog, so fields the dialog does not hold, such as the
        // company name, are not copied from the bean that filled it.
        return bean;
    }

}
