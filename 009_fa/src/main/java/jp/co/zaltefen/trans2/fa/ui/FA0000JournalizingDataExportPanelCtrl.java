/*
 * Drives a journal data export screen whose start method builds the panel, wires its listeners,
 * puts it in its initial state and shows it. Two radio buttons choose between not-linked output,
 * with both range fields cleared and locked, and linked output, with the range fields editable.
 * Search checks the slip date and slip number ranges, calls "get" on FaIfCtlManager through
 * request, and fills the list with unchecked rows. Excel export builds a condition from the radio
 * choice and, in linked mode, from the checked rows. It then calls "getExcel" on
 * JournalizingDataExportManager and previews the returned bytes as an .xls file.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.fa.logic.slip.FaIfCtl;
import jp.co.zaltefen.trans2.fa.logic.slip.FaIfCtlManager;
import jp.co.zaltefen.trans2.fa.logic.slip.FaIfCtlSearchCondition;
import jp.co.zaltefen.trans2.fa.logic.slip.JournalizingDataExportManager;
import jp.co.zaltefen.trans2.fa.logic.slip.JournalizingDataGetterCondition;

/**
 * 仕訳データ出力パネルコントローラ
 */
public class FA0000JournalizingDataExportPanelCtrl extends TController {

    /** mainView */
    protected FA0000JournalizingDataExportPanel mainView = null;

    /**
     * 開始
     */
    public void start() {

        // The order matters: listeners need the panel from createMainView, and initMainView needs
        // both. Any exception goes to errorHandler and skips setVisible, so a failed start never
        // shows the panel.
        try {

            // パネル作成
            createMainView();

            // イベント追加
            addMainViewEvent();

            // 画面状態設定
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
        return mainView;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getView()
     */
    @Override
    public FA0000JournalizingDataExportPanel getView() {
        return mainView;
    }

    /**
     * パネルの作成
     */
    protected void createMainView() {
        this.mainView = new FA0000JournalizingDataExportPanel();
    }

    /**
     * イベント追加
     */
    protected void addMainViewEvent() {

        // 検索ボタン
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // btnSearch_Click catches its own exceptions, so the default cursor comes back
                // after both successful and failed searches.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // 検索実行
                btnSearch_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Excel出力
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // btnExcel_Click also catches its own exceptions, so the wait cursor is always
                // reset here.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Excel出力ボタン Click
                btnExcel_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 未連携指定
        mainView.rdoOutputIncomplete.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent arg0) {
                // Both radio listeners call the same method, which reads the current selection
                // rather than the event, so repeated calls leave the same state.
                changedTargetItem();
            }

        });

        // 連携済指定
        mainView.rdoOutputComplete.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent arg0) {
                changedTargetItem();
            }

        });

    }

    /**
     * 画面初期化
     */
    protected void initMainView() {
        // Listeners are already attached at this point, so selecting the radio can also trigger
        // changedTargetItem, which produces the same locked, empty ranges.
        mainView.rdoOutputIncomplete.setSelected(true);
        mainView.ctrlSlipDateRange.clear();
        mainView.ctrlSlipDateRange.setEditable(false);
        mainView.ctrlSlipNoRange.clear();
        mainView.ctrlSlipNoRange.setEditable(false);
    }

    /**
     * 指定選択変更時処理
     * 
     */
    protected void changedTargetItem() {
        // Both checks run on every call; only the currently selected mode's branch has any effect.
        if (mainView.rdoOutputIncomplete.isSelected()) {
            // "未連携"の場合
            mainView.ctrlSlipDateRange.clear();
            mainView.ctrlSlipDateRange.setEditable(false);
            mainView.ctrlSlipNoRange.clear();
            mainView.ctrlSlipNoRange.setEditable(false);
            // Search is only allowed in linked mode, so switching to not-linked also drops any
            // rows and their check marks.
            mainView.ssJournalDataList.removeRow();
        }
        if (mainView.rdoOutputComplete.isSelected()) {
            // "連携済の場合"
            mainView.ctrlSlipDateRange.setEditable(true);
            mainView.ctrlSlipNoRange.setEditable(true);
        }
    }

    /**
     * 検索ボタン Click
     */
    protected void btnSearch_Click() {

        try {

            // 入力チェック
            if (!isSearchInputCorrect()) {
                // Validation shows its own message, and this return happens before the buttons are
                // disabled, so they stay enabled.
                return;
            }

            // 一覧表示部クリア
            mainView.ssJournalDataList.removeRow();

            // ボタン制御
            setHeaderButtonEnabled(false);

            // 検索条件作成
            FaIfCtlSearchCondition condition = getFaIfCtlSearchCondition();

            // サーバ連携
            List<FaIfCtl> list = (List) request(getFaIfCtlManagerClass(), "get", new Object[] { condition });

            // 検索結果が0件の時
            if (list == null || list.isEmpty()) {
                // An empty or null result shows a message, adds no rows, and re-enables the
                // buttons before returning.
                showMessage(mainView.getParentFrame(), "I00022");
                setHeaderButtonEnabled(true);
                return;
            }

            for (FaIfCtl csv : list) {
                // Rows are appended in the order the server returned them, each starting unchecked
                // (see getRowData).
                mainView.ssJournalDataList.addRow(getRowData(csv));
            }

            // ボタン制御
            setHeaderButtonEnabled(true);

        } catch (Exception e) {
            // The buttons are re-enabled here too, so a failed request never leaves both buttons
            // disabled.
            setHeaderButtonEnabled(true);
            errorHandler(e);
        }
    }

    /**
     * Excel出力ボタン Click
     */
    protected void btnExcel_Click() {

        try {

            // 入力チェック
            if (!isExcelInputCorrect()) {
                return;
            }

            // If the user declines the confirmation, nothing is sent to the server.
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // 検索条件作成
            JournalizingDataGetterCondition condition = getJournalizingSearchCondition();

            // サーバ連携
            byte[] outData = (byte[]) request(getManagerClass(), "getExcel", new Object[] { condition });

            // A null result shows a message and opens no preview.
            if (outData == null) {
                showMessage(mainView, "I00022");
                return;
            }

            boolean isFirst = true;

            TPrinter printer = new TPrinter();
            // The file name comes from the same title placed in the condition, with parentheses
            // replaced; for example "A(B)" becomes "A B .xls".
            printer.preview(outData, avoid(getTitleName()) + ".xls");

            if (isFirst) {
                Thread.sleep(1000);
                isFirst = false;
            }

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * @param titleName
     * @return 回避後文字列
     */
    protected String avoid(String titleName) {
        // The patterns are escaped regexes, so each "(" and ")" becomes one space and the string
        // length stays the same.
        return titleName.replaceAll("\\(", " ").replaceAll("\\)", " ");
    }

    /**
     * @return 出力タイトル
     */
    protected String getTitleName() {
        return getWord("CFA037");
    }

    /**
     * @return Managerのクラスを返す
     */
    protected Class getManagerClass() {
        return JournalizingDataExportManager.class;
    }

    /**
     * 仕訳データ出力
     * 
     * @return 仕訳データ出力条件
     */
    protected JournalizingDataGetterCondition getJournalizingSearchCondition() {

        // 条件作成
        JournalizingDataGetterCondition condition = createJournalizingCondition();

        // The title is also used by btnExcel_Click to build the preview file name.
        condition.setTitle(getTitleName());

        // 出力対象
        if (mainView.rdoOutputComplete.isSelected()) {

            // 連携済の場合
            condition.setOutputTarget("1");

            // Dates and numbers go into parallel lists, so index i in each refers to the same
            // checked row.
            List<Date> denDateList = new LinkedList<Date>();
            List<String> denNoList = new LinkedList<String>();

            // 取得したデータ数分ループ
            for (int i = 0; i < mainView.ssJournalDataList.getRowCount(); i++) {

                // チェックしているデータのみ条件に含める
                Boolean isChecked = (Boolean) mainView.ssJournalDataList.getRowValueAt(i,
                    FA0000JournalizingDataExportPanel.SC_JOURNALDATALABEL.check);
                // Only rows whose check column is true add their slip date and slip number;
                // unchecked rows are skipped.
                if (isChecked) {

                    denDateList.add((Date) mainView.ssJournalDataList.getRowValueAt(i,
                        FA0000JournalizingDataExportPanel.SC_JOURNALDATALABEL.glDate));

                    denNoList.add((String) mainView.ssJournalDataList.getRowValueAt(i,
                        FA0000JournalizingDataExportPanel.SC_JOURNALDATALABEL.slipNo));

                }
            }

            // 選択伝票日付条件設定
            condition.setSelectDenDate(denDateList);

            // 選択伝票番号条件設定
            condition.setSelectDenNo(denNoList);

            // Linked mode sends output target "1" together with the two selection lists.
            return condition;

        } else {

            // 未連携の場合
            condition.setOutputTarget("0");

            // Not-linked mode sends only output target "0"; the list rows and range fields are not
            // used.
            return condition;
        }

    }

    /**
     * 仕訳データ出力用条件作成
     * 
     * @return JournalizingDataGetterCondition
     */
    protected JournalizingDataGetterCondition createJournalizingCondition() {
        return new JournalizingDataGetterCondition();
    }

    /**
     * 検索時チェック
     * 
     * @return true:ok
     */
    protected boolean isSearchInputCorrect() {

        // Search only runs in linked mode; in not-linked mode it shows a message and stops.
        if (!mainView.rdoOutputComplete.isSelected()) {
            showMessage("I00096", "CFA039");
            return false;
        }

        // 連携済データから検索する場合
        if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.getValueFrom())
            && Util.isNullOrEmpty(mainView.ctrlSlipDateRange.getValueTo())
            && Util.isNullOrEmpty(mainView.ctrlSlipNoRange.getValueFrom())
            && Util.isNullOrEmpty(mainView.ctrlSlipNoRange.getValueTo())) {
            // At least one of the four bounds must be filled; otherwise focus moves to the date
            // From field.
            showMessage("I00037", "C01060");
            mainView.ctrlSlipDateRange.getDateFrom().requestTextFocus();
            return false;

        }

        // 伝票日付 From ※To で調べる
        if (!Util.isNullOrEmpty(mainView.ctrlSlipDateRange.getValueFrom()) && Util.isNullOrEmpty(mainView.ctrlSlipDateRange.getValueTo())) {
            // A slip date From without a To is rejected and focus moves to the To field.
            showMessage("I00642", "C01013", "C00260");
            mainView.ctrlSlipDateRange.getDateTo().requestTextFocus();
            return false;
        }

        // 伝票日付 To ※From で調べる
        if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.getValueFrom()) && !Util.isNullOrEmpty(mainView.ctrlSlipDateRange.getValueTo())) {
            // A To without a From is rejected the same way, so by this point a date range has both
            // ends or neither.
            showMessage("I00642", "C01013", "C00260");
            mainView.ctrlSlipDateRange.getDateFrom().requestTextFocus();
            return false;
        }

        // 伝票日付範囲チェック
        if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
            // The range control's own From/To ordering check decides this; on failure focus goes
            // back to From.
            showMessage(mainView, "I00182", "C00599", "C00599");
            mainView.ctrlSlipDateRange.getDateFrom().requestTextFocus();
            return false;
        }

        // 伝票No From ※To で調べる
        if (!Util.isNullOrEmpty(mainView.ctrlSlipNoRange.getValueFrom()) && Util.isNullOrEmpty(mainView.ctrlSlipNoRange.getValueTo())) {
            // Slip numbers follow the same both-or-neither rule as dates.
            showMessage("I00642", "C01013", "C00260");
            mainView.ctrlSlipNoRange.getFieldTo().requestTextFocus();
            return false;
        }

        // 伝票No To ※From で調べる
        if (Util.isNullOrEmpty(mainView.ctrlSlipNoRange.getValueFrom()) && !Util.isNullOrEmpty(mainView.ctrlSlipNoRange.getValueTo())) {
            showMessage("I00642", "C01013", "C00260");
            mainView.ctrlSlipNoRange.getFieldFrom().requestTextFocus();
            return false;
        }

        // 伝票No範囲チェック
        if (!mainView.ctrlSlipNoRange.isSmallerFrom()) {
            // This is the ordering check for the slip number range, reported the same way as the
            // date range.
            showMessage(mainView, "I00182", "C00605", "C00605");
            mainView.ctrlSlipNoRange.getFieldFrom().requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * Excel時チェック
     * 
     * @return true:ok
     */
    protected boolean isExcelInputCorrect() {
        // Only linked mode needs at least one checked row; not-linked export needs no selection.
        if (mainView.rdoOutputComplete.isSelected()) {
            int selectCount = mainView.ssJournalDataList
                .getCheckedRowCount(FA0000JournalizingDataExportPanel.SC_JOURNALDATALABEL.check);
            if (selectCount == 0) {
                showMessage("I00043");
                return false;
            }
        }

        return true;
    }

    /**
     * ボタン状態設定
     * 
     * @param isEnabled
     */
    protected void setHeaderButtonEnabled(boolean isEnabled) {
        // ボタン活性制御
        mainView.btnSearch.setEnabled(isEnabled);
        // Search and Excel are always switched together, so neither can start while a search is
        // running.
        mainView.btnExcel.setEnabled(isEnabled);
    }

    /**
     * 仮伝 検索処理向け条件作成
     * 
     * @return 仮伝用検索条件
     */
    protected FaIfCtlSearchCondition getFaIfCtlSearchCondition() {
        FaIfCtlSearchCondition condition = new FaIfCtlSearchCondition();
        // The range bounds are copied as they are, and isSearchInputCorrect has already made each
        // pair either complete or empty.
        condition.setKaiCode(getCompany().getCode());
        condition.setCntDenDateFrom(mainView.ctrlSlipDateRange.getValueFrom());
        condition.setCntDenDateTo(mainView.ctrlSlipDateRange.getValueTo());
        condition.setCntDenNoFrom(mainView.ctrlSlipNoRange.getValueFrom());
        condition.setCntDenNoTo(mainView.ctrlSlipNoRange.getValueTo());
        return condition;
    }

    /**
     * @return FaIfCtlManagerのクラスを返す
     */
    protected Class getFaIfCtlManagerClass() {
        return FaIfCtlManager.class;
    }

    /**
     * @param faIfCtl
     * @return 行形式作成
     */
    protected Object[] getRowData(FaIfCtl faIfCtl) {
        // The leading false fills the check column, so new rows start unchecked.
        // getJournalizingSearchCondition reads the check, glDate and slipNo columns back from
        // these rows, so this order must match those labels.
        return new Object[] { false, faIfCtl.getCNT_DEN_DATE(), faIfCtl.getCNT_DEN_NO(), faIfCtl.getCNT_TEK() };
    }
}
