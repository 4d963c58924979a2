/*
 * Drives a schedule ledger report screen: it builds its FA0150ScheduleLedgerPanel, fills in a
 * default date range, and on Preview or Excel runs input checks and a confirmation dialog. It then
 * copies the panel values into a FaScheduleLedgerSearchCondition and sends it to
 * FaScheduleLedgerInfoManager's doPreview or doExcel, handing the returned bytes to PDF or Excel
 * output. The From date that is checked and sent is not the raw field: getDateFrom keeps only its
 * year and sets month and day to the first day of the company's period start month. When
 * faControll is null at startup, both output buttons are disabled and no defaults are set.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.logic.info.FaScheduleLedgerInfoManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaScheduleLedgerSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;

/**
 * 減価償却計画表Controller
 */
public class FA0150ScheduleLedgerPanelCtrl extends FACtrl {

    /** パネル */
    protected FA0150ScheduleLedgerPanel panel;

    /**
     * コンストラクタ
     */
    public FA0150ScheduleLedgerPanelCtrl() {

        try {
            // createMainView must run before init, because init and every handler read the panel
            // field; a failure in either goes to errorHandler with whatever panel is set, which is
            // null if createMainView itself threw.
            this.panel = createMainView();
            init();

        } catch (Exception e) {
            errorHandler(panel, e);
        }

    }

    /**
     * 初期化処理
     */
    protected void init() {

        // FAコントロール取得
        if (faControll == null) {
            // Without FA control data no fiscal year is known, so the warning is shown, both
            // output buttons are disabled and the date defaults are skipped.
            showMessage(panel, "W01119", new Object[] { "C04191" });

            panel.btnExcel.setEnabled(false);
            panel.btnPreview.setEnabled(false);
            return;
        }

        // 計画日Fromを算出
        // 起動年度の1月1日
        Date initDate = DateUtil.getDate(faControll.getFISCALYEAR(), 1, 1);

        // 期待初期日を設定
        panel.dtDateFrom.setValue(initDate);
        // From defaults to January 1 of the control's fiscal year and To to getFaCurrentDate();
        // only From's year matters later, because getDateFrom rebuilds its month and day.
        panel.dtDateTo.setValue(getFaCurrentDate());

        panel.dtDateFrom.requestFocus();
    }

    /**
     * 【プレビュー】ボタン押下時処理
     */
    public void btnPreview_Click() {

        // Validation runs first, then confirmation, and only then the server request; cancelling
        // the confirmation returns focus to From and requests nothing, and any exception from
        // request or printOutPDF is shown through errorHandler.
        try {
            // 入力チェック
            if (!isInputRight()) {
                return;
            }

            // 確認メッセージ表示
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                panel.dtDateFrom.requestFocus();
                return;
            }

            FaScheduleLedgerSearchCondition condition = getSearchCondition();

            // 貼出データ取得
            byte[] data = (byte[]) request(FaScheduleLedgerInfoManager.class, "doPreview", condition);
            // The server returns the finished document as a byte array, which is passed with the
            // word for C10597 to the PDF output.
            printOutPDF(data, getWord("C10597"));

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 「EXCEL」ボタン押下処理
     */
    public void btnExcel_Click() {

        // Same sequence as btnPreview_Click, but it calls doExcel and passes the bytes to
        // printOutExcel.
        try {
            // 入力チェック
            if (!isInputRight()) {
                return;
            }

            // 確認メッセージ表示
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                panel.dtDateFrom.requestFocus();
                return;
            }

            // 検索条件取得
            FaScheduleLedgerSearchCondition condition = getSearchCondition();

            // 貼出データ取得
            byte[] data = (byte[]) request(FaScheduleLedgerInfoManager.class, "doExcel", condition);

            // Excel出力処理
            printOutExcel(data, getWord("C10597"));

        } catch (Exception e) {

            errorHandler(panel, e);
        }
    }

    /**
     * 入力チェック。
     *
     * @return true ：入力値問題なし
     */
    protected boolean isInputRight() {

        // 日付From、日付To
        if (getDateFrom() != null && panel.dtDateTo.getValue() != null) {
            // Compares the adjusted From, which is day 1 of the period start month in From's year,
            // with To; for example, with a period start month of 4 it checks day 1 of month 4 of
            // that year, not the date as typed. The check is skipped when either date is empty.
            if (!Util.isSmallerThenByYMD(getDateFrom(), panel.dtDateTo.getValue())) {

                // 計画日From,計画日To
                super.showMessage(panel, "I00090", "C10859", "C10860");
                panel.dtDateFrom.requestTextFocus();
                return false;
            }
        }

        // 資産番号From,資産番号To
        if (!panel.tFaAssetNoRangeField.isBeginValueSmallerThanEndValue()) {
            // The asset number range is rejected as a whole, and focus goes to the begin field's
            // asset number box.
            super.showMessage(panel, "W00036", "C01105");
            panel.tFaAssetNoRangeField.getBeginField().getAssetNoField().requestFocus();

            return false;
        }

        // 資産番号From,資産番号To
        if (!panel.tFaAssetNoRangeField.isBeginValueSmallerThanEndValue()) {
            super.showMessage(panel, "W00036", "C01105");
            panel.tFaAssetNoRangeField.getBeginField().getAssetNoField().requestFocus();

            return false;
        }

        // 一番上の「管理項目」ComboBoxは選択必須とすること
        if (!panel.ctrlManagementOptionRangeUnit.isEnteredAtTheTop()) {
            // Only the first management combo box must be chosen; the later ones may stay empty.
            showMessage(panel, "I00180");
            panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
            return false;
        }

        // 「管理項目」ComboBox は同じ管理項目を重複して選択不可とすること
        int errorIndex = panel.ctrlManagementOptionRangeUnit.getSameManagementAngleIndex();
        // getSameManagementAngleIndex returns the index of the unit that repeats an item, or a
        // negative value when there is none; that index picks the combo box that gets focus.
        if (errorIndex >= 0) {
            showMessage(panel, "I00181");
            panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(errorIndex).cbo.requestFocus();
            return false;
        }

        // 管理項目From ＞ 管理項目Toの場合 はエラーとすること
        errorIndex = panel.ctrlManagementOptionRangeUnit.isSmallerFrom();
        // isSmallerFrom returns a unit index here, negative when every range passes; the failing
        // unit's management angle is turned into its display word through
        // FaManagementAngle.getName with faControll, and that word fills both message arguments.
        if (errorIndex >= 0) {
            String message = getWord(FaManagementAngle.getName(
                panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(errorIndex).getManagementAngle(),
                faControll));
            showMessage(panel,
                "I00196",
                new Object[] { message, message });
            panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(errorIndex)
                .getReferenceRange()
                .getFieldFrom()
                .requestTextFocus();
            return false;
        }

        // The checks run in order and stop at the first failure, so the user sees only one message
        // at a time.
        return true;
    }

    /**
     * 計画表検索条件オブジェクトを取得
     *
     * @return FaScheduleLedgerSearchCondition
     */
    protected FaScheduleLedgerSearchCondition getSearchCondition() {

        // Every condition object comes from createSearchCondition, so overriding that method
        // changes the object this method fills.
        FaScheduleLedgerSearchCondition condition = createSearchCondition();

        condition.setKaiCode(getLoginUserCompanyCode()); // 会社コード
        // This is the adjusted period-start date, or null when From is empty, while To is sent as
        // entered.
        condition.setDenDateFrom(getDateFrom()); // 計画日From
        condition.setDenDateTo(panel.dtDateTo.getValue()); // 計画日To
        condition.setBookNo(panel.ctrlLedger.getSelectedBookNo()); // 台帳
        condition.setAssetNoFrom(panel.tFaAssetNoRangeField.getBeginAssetNoValue());// 資産番号From
        condition.setAssetNoTo(panel.tFaAssetNoRangeField.getEndAssetNoValue());// 資産番号To
        condition.setAssetSubNoFrom(panel.tFaAssetNoRangeField.getBeginAssetSubNoValue());// 枝番From
        condition.setAssetSubNoTo(panel.tFaAssetNoRangeField.getEndAssetSubNoValue());// 枝番To
        condition.setManagementAngleSearchConditions(panel.ctrlManagementOptionRangeUnit.getManagementAngleSearchConditions());// 管理項目
        // Both checkbox states are passed as plain booleans.
        condition.setRironBase(panel.chkRiron.isSelected());
        condition.setCalculateTrueAssetTerminateNendo(panel.chkCalculateTerminateNendo.isSelected());
        condition.setCurrencyType(panel.ctrlBookCurrencySelector.getCurrencyType());// 通貨
        condition.setIncludeSimulation(panel.ctrlIncludeSimulation.isInclude());// シミュレーションを含める

        return condition;
    }

    /**
     * 計画表検索条件オブジェクトを作成
     *
     * @return FaScheduleLedgerSearchCondition
     */
    protected FaScheduleLedgerSearchCondition createSearchCondition() {

        return new FaScheduleLedgerSearchCondition();
    }

    @Override
    public TPanelBusiness getPanel() {

        return panel;
    }

    /**
     * 期首月の初日を取得
     *
     * @return 期首月の初日。開始日未入力の場合はnull
     */
    protected Date getDateFrom() {
        // An empty From gives null, which also makes isInputRight skip the date order check.
        if (Util.isNullOrEmpty(panel.dtDateFrom.getValue())) {
            return null;
        }

        // 開始日年度 + 期首月の初日
        int year = DateUtil.getYear(panel.dtDateFrom.getValue());

        // Only the year of the entered date is kept; for example, any date in year Y with a period
        // start month of 10 gives day 1 of month 10 of Y.
        int month = getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();

        return DateUtil.getDate(year, month, 1);
    }

    /**
     * パネルを生成
     *
     * @return FA0150ScheduleLedgerPanel
     */
    protected FA0150ScheduleLedgerPanel createMainView() {
        // Called once from the constructor, before init; the panel is given this controller.
        return new FA0150ScheduleLedgerPanel(this);
    }
}
