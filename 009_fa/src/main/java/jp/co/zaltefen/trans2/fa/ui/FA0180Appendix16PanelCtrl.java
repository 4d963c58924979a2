/*
 * Controls the Appendix 16 screen. start creates the panel, wires the Excel button, then fills in
 * the default date and output type. A click validates the date, asks for confirmation, and then
 * requests two workbooks from Appendix16Manager in turn. The first is built from getCondition and
 * the second from getCondition2, and each non-empty result is previewed. Subclasses swap the panel
 * in createMainView and extend the two condition builders.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16Manager;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16SearchCondition;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_1SearchCondition;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_2SearchCondition;

/**
 * 付表16出力コントローラ
 */
public class FA0180Appendix16PanelCtrl extends FACtrl {

    /** メイン画面 */
    protected FA0180Appendix16Panel mainView = null;

    /**
     * 画面表示を開始する
     */
    public void start() {
        try {
            // The panel must exist before init, because init writes into mainView's fields.
            createMainView();
            init();
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * @see jp.co.zaltefen.trans.common.gui.TController#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * メイン画面作成
     */
    protected void createMainView() {
        mainView = new FA0180Appendix16Panel();
        addMainViewEvent();
    }

    /**
     * イベント追加
     */
    protected void addMainViewEvent() {
        // Excel出力
        mainView.btnExcel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The wait cursor covers both server requests and previews. btnExcel_Click catches
                // Exception itself, so the default cursor is restored after ordinary failures.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });

    }

    /**
     * 画面初期化
     */
    protected void init() {
        try {
            // 日付
            mainView.dtDate.setValue(getFaCurrentDate());

            // 資産種類毎出力
            mainView.rdoByAssetType.setSelected(true);

        } catch (Exception e) {
            errorHandler(mainView, e);
        }
    }

    /**
     * Excel出力クリック
     */
    protected void btnExcel_Click() {

        try {

            if (!isInputCorrect()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // 1段目のExcelを取得
            Appendix16_1SearchCondition condition = getCondition();
            // request calls getAppendix16_1Excel on the manager with the condition, and its result
            // is cast to the workbook bytes.
            byte[] data = (byte[]) request(Appendix16Manager.class, "getAppendix16_1Excel", condition);

            // An empty first result only shows a message and does not return, so the second
            // workbook is still requested.
            if (data == null || data.length == 0) {
                showMessage(mainView, "I00185", "C10866");
            }

            // Excelプレビュー
            TPrinter printer = new TPrinter();
            // This repeats the null and empty check because the branch above does not leave the
            // method.
            if (data != null && data.length > 0) {
                printer.preview(data, getWord("C10866") + ".xls");
            }

            // 2段目のExcelを取得
            Appendix16_2SearchCondition condition2 = getCondition2();
            data = (byte[]) request(Appendix16Manager.class, "getAppendix16_2Excel", condition2);

            if (data == null || data.length == 0) {
                showMessage(mainView, "I00185", "C10867");
                // An empty second result ends the click after the message, so no preview opens.
                return;
            }

            // Excelプレビュー
            printer.preview(data, getWord("C10867") + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 入力チェック
     * 
     * @return true：正常
     */
    protected boolean isInputCorrect() {

        // 入力チェック
        if (Util.isNullOrEmpty(mainView.dtDate.getValue())) {
            // The message names the date field by the same C00606 word the panel uses as its
            // label, and focus then returns to the date text.
            showMessage(mainView, "I00037", "C00606");
            mainView.dtDate.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 検索条件生成
     * 
     * @return 検索条件
     */
    protected Appendix16_1SearchCondition getCondition() {

        Appendix16_1SearchCondition condition = new Appendix16_1SearchCondition();
        condition.setCompany(getCompany());
        condition.setDate(mainView.dtDate.getValue());

        // 出力対象
        if (mainView.rdoByAsset.isSelected()) {
            // 資産
            condition.setOutputType(Appendix16SearchCondition.OutputType.Asset);
        } else {
            // 資産種類
            condition.setOutputType(Appendix16SearchCondition.OutputType.AssetKind);
        }

        // Any state other than rdoByAsset being selected, including neither button selected, maps
        // to AssetKind.
        return condition;
    }

    /**
     * 検索条件生成
     * 
     * @return 検索条件
     */
    protected Appendix16_2SearchCondition getCondition2() {

        // This sets the same company, date and output type as getCondition, but on a separate
        // second-stage condition object. A new search field has to be added to both builders and
        // to the subclass overrides.
        Appendix16_2SearchCondition condition = new Appendix16_2SearchCondition();

        condition.setCompany(getCompany());
        condition.setDate(mainView.dtDate.getValue());

        // 出力対象
        if (mainView.rdoByAsset.isSelected()) {
            // 資産
            condition.setOutputType(Appendix16SearchCondition.OutputType.Asset);

        } else {
            // 資産種類
            condition.setOutputType(Appendix16SearchCondition.OutputType.AssetKind);
        }

        return condition;
    }

}
