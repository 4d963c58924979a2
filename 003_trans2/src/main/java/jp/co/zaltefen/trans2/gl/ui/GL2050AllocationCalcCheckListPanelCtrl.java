/*
 * Controller for the allocation calculation journal check list. start creates the panel, wires its
 * two buttons, and fills the level fields from the stages of the company's allocation rules.
 * Preview and Excel both validate, confirm, and build an AllocationCalcCheckListSearchCondition.
 * They then request "getReport" or "getExcel" from AllocationCalcCheckListManager and open the
 * bytes through TPrinter. The mainView field set by createMainView is shared by all methods.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.gl.model.allocationcalc.AllocationCalcCheckListManager;
import jp.co.zaltefen.trans2.gl.model.allocationcalc.AllocationCalcCheckListSearchCondition;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleData;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleManager;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleSearchCondition;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

/**
 * 振替計算仕訳チェックリスト (Controller)
 */
public class GL2050AllocationCalcCheckListPanelCtrl extends TController {

    /** メインパネル */
    protected GL2050AllocationCalcCheckListPanel mainView;

    /**
     * 初期化
     */
    public void start() {

        try {

            // メインビュー作成
            createMainView();

            // メインビュー初期化
            initMainView();

            // メインビュー可視化
            mainView.setVisible(true);

        } catch (Exception e) {
            // エラー処理
            errorHandler(e);
        }
    }

    /**
     * メインパネルの取得
     * 
     * @return 初期表示パネル
     */
    public TPanelBusiness getPanel() {
        // Returns null until start has created the panel.
        return mainView;
    }

    /**
     * メインビュー作成
     */
    protected void createMainView() {
        // メインビュー生成
        mainView = new GL2050AllocationCalcCheckListPanel();

        // イベント追加
        addMainViewEvent();
    }

    /**
     * メインビュー初期化
     */
    protected void initMainView() {
        // 日付コントローラ初期化
        mainView.ctrlSlipDate.initSlipDate();

        // 振替階層の範囲を設定
        int levelStart = 0;
        int levelEnd = 0;

        // Index 0 holds the start level and index 1 holds the end level.
        int[] level = getAllocationLevel();

        levelStart = level[0];
        levelEnd = level[1];

        // 振替階層コントローラSTART・END設定
        mainView.numAllocationLevelStart.setNumber(levelStart);
        // Values of 0 arrive here when no rules were found, and isInputCorrect rejects them until
        // the user types a level.
        mainView.numAllocationLevelEnd.setNumber(levelEnd);

    }

    /**
     * 振替ルールから開始、終了の階層を取得します。
     * 
     * @return level（0:開始、1:終了）
     */
    protected int[] getAllocationLevel() {

        int[] level = new int[2];

        // 振替ルール検索条件
        AllocationRuleSearchCondition condition = new AllocationRuleSearchCondition();

        // 会社コード
        condition.setCompanyCode(getCompany().getCode());

        // 振替ルールリストの取得
        List<AllocationRuleData> allocationRuleData = new ArrayList<AllocationRuleData>();

        try {
            // On a TException the error is reported and allocationRuleData stays the empty list,
            // so the method goes on and returns {0, 0}.
            allocationRuleData = (List) request(AllocationRuleManager.class, "getList", condition);
        } catch (TException e) {
            errorHandler(e);
        }

        // 階層の開始、終了を取得
        if (allocationRuleData != null) {
            // With an empty list the loop does not run, so start and end stay 0. Only a null list
            // reaches the {1, 1} branch.
            int start = 0;
            int end = 0;
            for (int i = 0; i < allocationRuleData.size(); i++) {
                int max = 0;
                if (i == 0) {
                    // start is the stage of the first rule in the order getList returns them.
                    start = allocationRuleData.get(i).getStage();
                    end = allocationRuleData.get(i).getStage();
                    max = allocationRuleData.get(i).getStage();
                }
                if (allocationRuleData.get(i).getStage() > max) {
                    end = allocationRuleData.get(i).getStage();
                }
                max = allocationRuleData.get(i).getStage();
            }

            level[0] = start;
            level[1] = end;

            return level;

        } else {
            // A null result from getList yields levels 1 to 1.
            level[0] = 1;
            level[1] = 1;

            return level;
        }
    }

    /**
     * イベント初期化
     */
    protected void addMainViewEvent() {

        // プレビューボタン押下
        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // btnPreview_Click catches Exception itself, so the cursor reset below still runs
                // after a failure.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // プレビューボタン押下
                btnPreview_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // Excelボタン押下
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Excelボタン押下
                btnExcel_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

    }

    /**
     * プレビューボタン押下処理
     */
    protected void btnPreview_Click() {

        try {

            // 入力チェック
            if (!isInputCorrect()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // 振替計算仕訳チェックリスト条件セット
            AllocationCalcCheckListSearchCondition condition = getCondition();
            // The condition goes straight to "getReport". Null or empty bytes show I00022 instead
            // of opening a file.
            byte[] data = (byte[]) request(getModelClass(), "getReport", condition);

            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            // 振替計算仕訳チェックリストへ出力
            TPrinter printer = new TPrinter();
            // PDF and Excel share the label C11620 as the base name and differ only in the
            // extension.
            printer.preview(data, getWord("C11620") + ".pdf");

        } catch (Exception e) {

            errorHandler(e);
        }
    }

    /**
     * Excelボタン押下処理
     */
    protected void btnExcel_Click() {

        try {

            // 入力チェック
            if (!isInputCorrect()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // 振替計算仕訳チェックリスト条件セット
            AllocationCalcCheckListSearchCondition condition = getCondition();
            byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            // 振替計算仕訳チェックリストへ出力
            TPrinter printer = new TPrinter();
            // Excel output is opened through the same TPrinter.preview call, with a ".xls" name.
            printer.preview(data, getWord("C11620") + ".xls");

        } catch (Exception e) {

            errorHandler(e);
        }
    }

    /**
     * 画面から抽出条件取得
     * 
     * @return 振替計算仕訳チェックリスト条件
     */
    protected AllocationCalcCheckListSearchCondition getCondition() {

        // 振替計算仕訳チェックリスト条件
        AllocationCalcCheckListSearchCondition condition = new AllocationCalcCheckListSearchCondition();

        // 会社
        condition.setCompany(getCompany());

        // 対象伝票日付
        condition.setSlipDate(mainView.ctrlSlipDate.getValue());

        // 対象期
        FiscalPeriod fp = getCompany().getFiscalPeriod();
        // Fiscal year and month are derived from the slip date through the company's FiscalPeriod.
        // Callers run isInputCorrect first, so the date is non-null here.
        condition.setYear(fp.getFiscalYear(mainView.ctrlSlipDate.getValue()));
        condition.setMonth(fp.getFiscalMonth(mainView.ctrlSlipDate.getValue()));

        // 振替階層
        condition.setNumAllocationLavelStart(mainView.numAllocationLevelStart.getIntValue());
        // getIntValue reads the same one-digit fields that isInputCorrect has already checked as
        // non-empty and non-zero.
        condition.setNumAllocationLavelEnd(mainView.numAllocationLevelEnd.getIntValue());

        // 振替ルール集計区分範囲Fromセット
        condition.setResourceFrom(mainView.ctrlTAllocationRuleReferRangeUnit.ctrlAllocationRuleReferenceRange.getFieldFrom()
            .getEntity());
        // 振替ルール集計区分範囲Toセット
        condition.setResourceTo(mainView.ctrlTAllocationRuleReferRangeUnit.ctrlAllocationRuleReferenceRange.getFieldTo()
            .getEntity());
        // 振替ルール集計区分リストセット
        condition.setReSource(mainView.ctrlTAllocationRuleReferRangeUnit.getOptionalSelector().getCodeList());

        // The resource From and To entities come from the range fields. The code list comes from
        // the optional selector of the same unit.
        return condition;
    }

    /**
     * 振替計算仕訳チェックリストManager取得
     * 
     * @return 振替計算仕訳チェックリストManager
     */
    protected Class getModelClass() {
        return AllocationCalcCheckListManager.class;
    }

    /**
     * 入力チェック
     * 
     * @return true:OK,false:NG
     */
    protected boolean isInputCorrect() {

        // 抽出対象日付
        if (mainView.ctrlSlipDate.getValue() == null) {
            // A missing slip date is reported against the date label C00606.
            showMessage(mainView, "I00037", "C00606");
            mainView.ctrlSlipDate.requestTextFocus();
            return false;
        }

        // 振替階層FromTo
        if (Util.isNullOrEmpty(mainView.numAllocationLevelStart.getValue())) {
            // 振替階層を入力してください
            showMessage(mainView, "I00037", "C01013");
            mainView.numAllocationLevelStart.requestTextFocus();
            return false;
        } else if (mainView.numAllocationLevelStart.getValue().equals("0")) {
            // 1～9のみ入力可能です。
            showMessage(mainView, "I00447");
            // An empty start shows I00037 with C01013, and "0" shows I00447. With one digit and
            // positive-only input, only 1 to 9 pass.
            mainView.numAllocationLevelStart.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(mainView.numAllocationLevelEnd.getValue())) {
            // 終了を入力してください
            showMessage(mainView, "I00037", "C00260");
            mainView.numAllocationLevelEnd.requestTextFocus();
            return false;
        } else if (mainView.numAllocationLevelEnd.getValue().equals("0")) {
            // 1～9のみ入力可能です。
            showMessage(mainView, "I00448");
            // The end level gets the same checks, with C00260 and I00448.
            mainView.numAllocationLevelEnd.requestTextFocus();
            return false;
        }

        // 振替階層FromTo大小チェック
        if (mainView.numAllocationLevelStart.getValue().compareTo(mainView.numAllocationLevelEnd.getValue()) > 0) {
            // String compareTo orders single digits correctly. Start "7" against end "3" is
            // positive and rejected, "3" against "7" passes, and equal levels pass. Here focus
            // moves before the message is shown.
            mainView.numAllocationLevelStart.requestTextFocus();
            // 開始が終了を超えています。
            showMessage(mainView, "I00449");
            return false;
        }

        // True only after the date and both levels pass.
        return true;
    }
}
