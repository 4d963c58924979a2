/*
 * Drives a report screen for the compression schedule ledger. The constructor builds the panel and
 * runs `init`, which either disables both output buttons or seeds the date range. The Preview and
 * Excel buttons share one path: `isInputRight` validates, the user confirms, and
 * `getSearchCondition` builds the condition. `FaAssyukuScheduleLedgerInfoManager` then returns the
 * file bytes, which are shown as PDF or Excel. `getDateFrom` normalizes the entered from date, and
 * both validation and the search condition use that normalized value.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.logic.info.FaAssyukuScheduleLedgerInfoManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaAssyukuScheduleLedgerSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;

/**
 * 帳票制御クラス
 */
public class FA0160AssyukuScheduleLedgerPanelCtrl extends FACtrl {

    /** パネル */
    protected FA0160AssyukuScheduleLedgerPanel panel;

    /**
     * コンストラクタ
     */
    public FA0160AssyukuScheduleLedgerPanelCtrl() {
        // Exceptions from panel creation or initialization go to `errorHandler` instead of
        // escaping the constructor.
        try {
            // パネルの生成
            panel = createPanel();

            // 初期処理
            init();

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 画面の生成
     *
     * @return 画面
     */
    protected FA0160AssyukuScheduleLedgerPanel createPanel() {
        return new FA0160AssyukuScheduleLedgerPanel(this);
    }

    /**
     * 初期化
     */
    protected void init() {
        // Without `faControll` there is no fiscal year to seed the dates, so the date fields stay
        // unset and no report can be started.
        if (faControll == null) {
            showMessage(panel, "W01119", new Object[] { "C04191" });
            panel.btnExcel.setEnabled(false);
            panel.btnPreview.setEnabled(false);
            return;
        }

        // 会計年度の1月1日
        Date initDate = DateUtil.getDate(faControll.getFISCALYEAR(), 1, 1);
        // Only the year of this field reaches the search, because `getDateFrom` replaces month and
        // day with the first day of the period's beginning month.
        panel.dtDateFrom.setValue(initDate);

        // 現在日付
        panel.dtDateTo.setValue(getFaCurrentDate());

        panel.dtDateFrom.requestFocus();
    }

    /**
     * プレビュー表示
     */
    public void btnPreview_Click() {
        try {
            // 入力チェック
            if (!isInputRight()) {
                return;
            }

            // Declining the confirmation sends focus back to the from date and builds no
            // condition.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                panel.dtDateFrom.requestFocus();
                return;
            }

            // 検索条件の作成
            FaAssyukuScheduleLedgerSearchCondition condition = getSearchCondition();

            // プレビューの生成
            byte[] data = (byte[]) request(FaAssyukuScheduleLedgerInfoManager.class, "doPreview", condition);

            // プレビュー表示
            printOutPDF(data, getWord("C10740"));
        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * Excel表示
     */
    public void btnExcel_Click() {
        // Same steps as `btnPreview_Click`, except the server method is `doExcel` and the bytes go
        // to `printOutExcel`; both use word `C10740` as the title.
        try {
            // 入力チェック
            if (!isInputRight()) {
                return;
            }

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                panel.dtDateFrom.requestFocus();
                return;
            }

            // 検索条件の作成
            FaAssyukuScheduleLedgerSearchCondition condition = getSearchCondition();

            // Excelの生成
            byte[] data = (byte[]) request(FaAssyukuScheduleLedgerInfoManager.class, "doExcel", condition);

            // エクセル表示
            printOutExcel(data, getWord("C10740"));
        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 入力チェック
     *
     * @return true チェックＯＫ
     */
    protected boolean isInputRight() {

        // （期間at以上dt以下）
        if (getDateFrom() != null && panel.dtDateTo.getValue() != null
                && !Util.isSmallerThenByYMD(getDateFrom(), panel.dtDateTo.getValue())) {
            // The compared from date is the normalized one from `getDateFrom`, not the raw field.
            // Example: a period starting in April with 2023-08-15 entered compares 2023-04-01. The
            // check is skipped when either date is empty.
            super.showMessage(panel, "I00090", "C10859", "C10860");
            panel.dtDateFrom.requestTextFocus();
            return false;
        }

        // (資産コード上[from]<資産コード上[to])
        if (!panel.tFaAssetNoRangeField.isBeginValueSmallerThanEndValue()) {
            super.showMessage(panel, "W00036", "C01105");
            panel.tFaAssetNoRangeField.getBeginField().getAssetNoField().requestFocus();
            return false;
        }

        // 管理網が必ず一番目から入る
        if (!panel.ctrlManagementOptionRangeUnit.isEnteredAtTheTop()) {
            // The checks run in a fixed order; the first failure shows its message, focuses the
            // offending field and returns false.
            showMessage(panel, "I00180");
            panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
            return false;
        }

        // 管理網の重複に関するチェック
        int errorIndex = panel.ctrlManagementOptionRangeUnit.getSameManagementAngleIndex();
        // A negative index means no management angle is chosen twice; otherwise it is the slot to
        // focus.
        if (errorIndex >= 0) {
            showMessage(panel, "I00181");
            panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(errorIndex).cbo.requestFocus();
            return false;
        }

        // 管理網にてFromToチェック
        errorIndex = panel.ctrlManagementOptionRangeUnit.isSmallerFrom();
        if (errorIndex >= 0) {
            // The angle's display word fills both placeholders of message `I00196`.
            String errorMsg = getWord(FaManagementAngle.getName(
                    panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(errorIndex)
                            .getManagementAngle(), faControll));
            showMessage(panel, "I00196", errorMsg, errorMsg);
            panel.ctrlManagementOptionRangeUnit.ctrlManagementSelectUnits.get(errorIndex).getReferenceRange()
                    .getFieldFrom().requestTextFocus();
            return false;
        }

        // Reached only when all five checks pass.
        return true;
    }

    /**
     * 検索条件の取得
     *
     * @return 検索条件
     */
    protected FaAssyukuScheduleLedgerSearchCondition getSearchCondition() {
        FaAssyukuScheduleLedgerSearchCondition condition = new FaAssyukuScheduleLedgerSearchCondition();
        condition.setKaiCode(getLoginUserCompanyCode());// 会社コード
        // The from date is normalized to the period's start month, while the to date is passed as
        // entered.
        condition.setDenDateFrom(getDateFrom());// 対象伝票日付from
        condition.setDenDateTo(panel.dtDateTo.getValue());// 対象伝票日付to
        condition.setBookNo(panel.ctrlLedger.getSelectedBookNo()); // 帳簿コード
        condition.setAssetNoFrom(panel.tFaAssetNoRangeField.getBeginAssetNoValue());// 資産コードfrom
        condition.setAssetNoTo(panel.tFaAssetNoRangeField.getEndAssetNoValue());// 資産コードto
        condition.setAssetSubNoFrom(panel.tFaAssetNoRangeField.getBeginAssetSubNoValue());// 枝番from
        condition.setAssetSubNoTo(panel.tFaAssetNoRangeField.getEndAssetSubNoValue());// 枝番to
        condition.setManagementAngleSearchConditions(panel.ctrlManagementOptionRangeUnit
                .getManagementAngleSearchConditions()); // 管理網
        condition.setRironBase(panel.chkRiron.isSelected());// 理論取得フラグ
        condition.setCalculateTrueAssetTerminateNendo(panel.chkCalculateTerminateNendo.isSelected()); // 「真数計算で計算した資産の年度全月償却額を表示する」チェック
        condition.setCurrencyType(panel.ctrlBookCurrencySelector.getCurrencyType()); // 通貨区分
        condition.setIncludeSimulation(panel.ctrlIncludeSimulation.isInclude());// シミュレーションを含む
        return condition;
    }

    /**
     * ＠see jp.co.zaltefen.trans2.fa.ui.FACtrl#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 対象伝票日付Fromを期首月の1日に変換
     *
     * @return 対象伝票日付From
     */
    protected Date getDateFrom() {
        // An empty from field yields null, which skips the date-order check and leaves
        // `denDateFrom` unset.
        if (Util.isNullOrEmpty(panel.dtDateFrom.getValue())) {
            return null;
        }
        int year = DateUtil.getYear(panel.dtDateFrom.getValue());
        // For example, with year 2023 and a period beginning in month 4, the result is 2023-04-01.
        int month = getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
        return DateUtil.getDate(year, month, 1);
    }
}
