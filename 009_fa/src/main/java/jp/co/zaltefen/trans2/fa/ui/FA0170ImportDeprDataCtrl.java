/*
 * Imports estimated monthly amounts from an XLS or XLSX file and writes them back through a server
 * manager. `start` builds the panel, wires four buttons and shows the panel; each button runs its
 * handler under a wait cursor. The two import handlers pick a file, remember its folder, send the
 * file to `importData` of the depreciation or compression manager, and fill `deprTable` with one
 * row per record. They also set `mode`, which is the shared state telling `btnEntry_Click` which
 * manager's `update` to call. Entry reads the records back from the table's last column, builds a
 * condition from the first row, updates, then clears the table. Delete only clears the table and
 * disables the buttons.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.common.gui.TFileChooser;
import jp.co.zaltefen.trans2.common.gui.TFileFilter;
import jp.co.zaltefen.trans2.define.ExtensionType;
import jp.co.zaltefen.trans2.fa.logic.importData.assyuku.FaAssyukuImportInfoManager;
import jp.co.zaltefen.trans2.fa.logic.importData.assyuku.FaEstmAssyukuDtl;
import jp.co.zaltefen.trans2.fa.logic.importData.depr.FaDeprImportInfoManager;
import jp.co.zaltefen.trans2.fa.logic.importData.depr.FaEstmDeprDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;

/**
 * データ受入 コントロールクラス
 */
public class FA0170ImportDeprDataCtrl extends FACtrl {

    /** パネル */
    protected FA0170ImportDeprDataPanel panel;

    /** モード */
    protected Mode mode;

    /** モード */
    public enum Mode {
        /**
         * `DEPR` marks rows from `FaDeprImportInfoManager` and `ASSYUKU` rows from
         * `FaAssyukuImportInfoManager`.
         */
        DEPR, ASSYUKU;
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.ui.FACtrl#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return this.panel;
    }

    /**
     * 表示
     */
    public void start() {
        // `createMainView` must run first because `initMainView` and the listeners use the panel
        // it creates.
        try {
            // 画面生成
            createMainView();

            // 画面初期化
            initMainView();

            panel.setVisible(true);

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 画面生成
     */
    protected void createMainView() {

        // 画面部品生成
        panel = new FA0170ImportDeprDataPanel(getCompany());

        // イベント追加
        addMainViewEvent();
    }

    /**
     * 画面初期化
     */
    protected void initMainView() {

        // 現在日付
        panel.dtDate.setValue(getFaCurrentDate());
        // The date is display only; the user cannot change it.
        panel.dtDate.setEditable(false);

        // Delete and Entry stay disabled until an import loads at least one row.
        panel.btnDelete.setEnabled(false);
        panel.btnEntry.setEnabled(false);
    }

    /**
     * 画面のイベントを追加します。
     */
    protected void addMainViewEvent() {
        // 取込
        panel.btnImport.addActionListener(new ActionListener() {

            // `btnImport_Click` catches its own exceptions, so the cursor is normally reset after
            // it returns.
            public void actionPerformed(ActionEvent evt) {
                // 処理中ステータス
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnImport_Click();
                // 処理中を解除
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });

        // 取込(集約償却)
        panel.btnAssyukuImport.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // 処理中ステータス
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnAssyukuImport_Click();
                // 処理中を解除
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });

        // 削除
        panel.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // 処理中ステータス
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDelete_Click();
                // 処理中を解除
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });

        // 実行
        panel.btnEntry.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // 処理中ステータス
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEntry_Click();
                // 処理中を解除
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });
    }

    /**
     * 取込 押下時のイベント
     */
    public void btnImport_Click() {
        // Flow: choose a file, save the folder, clear the table, import on the server, fill rows,
        // then set the mode and enable the buttons.
        try {
            // ファイルチューザーの生成
            TFileChooser fc = new TFileChooser();

            // 前に指定したフォルダを表示
            File dir = getPreviousFolder(".chooser");
            // Null when no folder has been saved yet, so the chooser keeps its default directory.
            if (dir != null) {

                fc.setCurrentDirectory(dir);
            }
            // 表示
            TFileFilter filter = new TFileFilter(getWord("C02315"), ExtensionType.XLS, ExtensionType.XLSX);
            fc.setFileFilter(filter);

            // Cancelling returns before the table or the mode changes.
            if (TFileChooser.FileStatus.Selected != fc.show(panel)) {
                return;
            }

            File file = fc.getSelectedFile();

            // 指定したフォルダを保持
            saveFolder(fc.getCurrentDirectory(), ".chooser");

            // Previous rows are discarded as soon as a file is chosen, even if the import then
            // returns nothing.
            panel.deprTable.removeRow();

            if (file == null) {
                // 処理対象のデータが選択されていません
                showMessage(panel, "I00183");
                return;
            }

            // The server parses the file and returns one `FaEstmDeprDtl` per record.
            List<FaEstmDeprDtl> list = (List<FaEstmDeprDtl>) request(FaDeprImportInfoManager.class, "importData", file);

            // A null or empty result shows `I00184` and leaves `mode` unchanged.
            if (list == null || list.size() == 0) {
                // 0件
                showMessage(panel, "I00184");
                return;
            }

            // Each record becomes one row, and the record itself is kept in the row for
            // `btnEntry_Click`.
            for (FaEstmDeprDtl dep : list) {
                panel.deprTable.addRow(getRowData(dep));
            }

            // 処理が完了しました
            showMessage(panel.getParentFrame(), "I00013");

            // モード
            mode = Mode.DEPR;

            // ボタン活性化
            panel.btnDelete.setEnabled(true);
            panel.btnEntry.setEnabled(true);

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 取込 押下時のイベント
     */
    public void btnAssyukuImport_Click() {
        // Same steps as `btnImport_Click`, but it uses `FaAssyukuImportInfoManager` and sets mode
        // `ASSYUKU`. Both imports share the same table and the same `.chooser` folder key.
        try {
            // ファイルチューザーの生成
            TFileChooser fc = new TFileChooser();

            // 前に指定したフォルダを表示
            File dir = getPreviousFolder(".chooser");
            if (dir != null) {

                fc.setCurrentDirectory(dir);
            }
            // 表示
            TFileFilter filter = new TFileFilter(getWord("C02315"), ExtensionType.XLS, ExtensionType.XLSX);
            fc.setFileFilter(filter);

            if (TFileChooser.FileStatus.Selected != fc.show(panel)) {
                return;
            }

            File file = fc.getSelectedFile();

            // 指定したフォルダを保持
            saveFolder(fc.getCurrentDirectory(), ".chooser");

            panel.deprTable.removeRow();

            if (file == null) {
                // 処理対象のデータが選択されていません
                showMessage(panel, "I00183");
                return;
            }

            List<FaEstmAssyukuDtl> list = (List<FaEstmAssyukuDtl>) request(FaAssyukuImportInfoManager.class,
                                                                           "importData",
                                                                           file);

            if (list == null || list.size() == 0) {
                // 0件
                showMessage(panel, "I00184");
                return;
            }

            for (FaEstmAssyukuDtl dep : list) {
                panel.deprTable.addRow(getRowData(dep));
            }

            // 処理が完了しました
            showMessage(panel.getParentFrame(), "I00013");

            // モード
            mode = Mode.ASSYUKU;

            // ボタン活性化
            panel.btnDelete.setEnabled(true);
            panel.btnEntry.setEnabled(true);

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * RowData
     *
     * @param depr
     * @return RowData
     */
    protected List<Object> getRowData(FaEstmDeprDtl depr) {
        // Row layout is: `"assetNo-subNo"` (e.g. `A001` and `2` give `A001-2`), asset name, book
        // name, fiscal year, twelve monthly amounts, then the record object.
        List<Object> list = new ArrayList<Object>();

        list.add(depr.getASSET_NO() + "-" + depr.getASSET_SUB_NO());
        list.add(depr.getASSET_NAME());
        list.add(depr.getBOOK_NAME());
        list.add(depr.getNENDO());

        // Months 1 through 12 inclusive are formatted with the key currency's number of decimal
        // places.
        for (int i = 1; i <= 12; i++) {
            list.add(NumberFormatUtil.zeroToEmptyFormat(depr.getEstmCostAt(i),
                                                        getCompany().getAccountConfig().getKeyCurrency()
                                                            .getDecimalPoint()));
        }

        // The record must sit at the position of column `SC.deprDtl`, since `btnEntry_Click` and
        // `getFaCondition` read it back from there.
        list.add(depr);

        return list;
    }

    /**
     * RowData
     *
     * @param depr
     * @return RowData
     */
    protected List<Object> getRowData(FaEstmAssyukuDtl depr) {
        // Same row layout as the `FaEstmDeprDtl` overload, so both modes share one table.
        List<Object> list = new ArrayList<Object>();

        list.add(depr.getASSET_NO() + "-" + depr.getASSET_SUB_NO());
        list.add(depr.getASSET_NAME());
        list.add(depr.getBOOK_NAME());
        list.add(depr.getNENDO());

        for (int i = 1; i <= 12; i++) {
            list.add(NumberFormatUtil.zeroToEmptyFormat(depr.getEstmCostAt(i),
                                                        getCompany().getAccountConfig().getKeyCurrency()
                                                            .getDecimalPoint()));
        }

        list.add(depr);

        return list;
    }

    /**
     * 削除 押下時のイベント
     */
    public void btnDelete_Click() {
        // No confirmation is shown, and `mode` keeps its last value; re-enabling the buttons
        // requires another import.
        panel.deprTable.removeRow();

        // ボタン非活性化
        panel.btnDelete.setEnabled(false);
        panel.btnEntry.setEnabled(false);
    }

    /**
     * 実行 押下時のイベント
     */
    public void btnEntry_Click() {
        // Entry is enabled only after an import sets `mode`, so the branch below matches the kind
        // of data last imported.
        try {
            // 更新確認メッセージを表示
            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }
            // 減価償却予定データの更新条件を取得する
            FaSearchConditon condition = getFaCondition();
            // One more than the current fiscal period; for example, period 3 passes 4 to `update`.
            int tukido = faControll.getFISCALPERIOD() + 1;

            // Any mode other than `DEPR` takes the compression branch.
            if (mode == Mode.DEPR) {
                List<FaEstmDeprDtl> list = new ArrayList<FaEstmDeprDtl>();
                // Rebuilds the list from the record objects stored in each row, in table order.
                for (int i = 0; i < panel.deprTable.getRowCount(); i++) {
                    list.add((FaEstmDeprDtl) panel.deprTable.getValueAt(i, FA0170ImportDeprDataPanel.SC.deprDtl
                        .ordinal()));
                }

                // 減価償却予定データの更新
                request(FaDeprImportInfoManager.class, "update", list, condition, tukido);

            } else {
                List<FaEstmAssyukuDtl> list = new ArrayList<FaEstmAssyukuDtl>();
                for (int i = 0; i < panel.deprTable.getRowCount(); i++) {
                    list.add((FaEstmAssyukuDtl) panel.deprTable.getValueAt(i, FA0170ImportDeprDataPanel.SC.deprDtl
                        .ordinal()));
                }

                // 圧縮予定データの更新
                request(FaAssyukuImportInfoManager.class, "update", list, condition, tukido);

            }
            // The table is cleared only after `update` returns; if it throws, the rows stay so the
            // user can retry.
            panel.deprTable.removeRow();

            // 処理が完了しました
            showMessage(panel.getParentFrame(), "I00013");

            // ボタン非活性化
            panel.btnDelete.setEnabled(false);
            panel.btnEntry.setEnabled(false);
        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 検索条件
     *
     * @return 検索条件
     */
    protected FaSearchConditon getFaCondition() {
        // The key fields (asset number, sub-number, book number) come from row 0 only, so at least
        // one row must be present. The fiscal year is set as `nendoBefore`.
        FaSearchConditon condition = new FaSearchConditon();
        if (mode == Mode.DEPR) {
            condition.setKaiCode(getCompanyCode()); // 会社コード
            condition.setAssetNo(((FaEstmDeprDtl) panel.deprTable.getValueAt(0, FA0170ImportDeprDataPanel.SC.deprDtl))
                .getASSET_NO());
            condition.setAssetSubNo(((FaEstmDeprDtl) panel.deprTable.getValueAt(0, FA0170ImportDeprDataPanel.SC.deprDtl))
                .getASSET_SUB_NO());
            condition.setSelectedBookNo(((FaEstmDeprDtl) panel.deprTable.getValueAt(0,
                                                                                    FA0170ImportDeprDataPanel.SC.deprDtl))
                .getBOOK_NO());
            condition.setNendoBefore(faControll.getFISCALYEAR());
        } else {
            condition.setKaiCode(getCompanyCode()); // 会社コード
            condition
                .setAssetNo(((FaEstmAssyukuDtl) panel.deprTable.getValueAt(0, FA0170ImportDeprDataPanel.SC.deprDtl))
                    .getASSET_NO());
            condition
                .setAssetSubNo(((FaEstmAssyukuDtl) panel.deprTable.getValueAt(0, FA0170ImportDeprDataPanel.SC.deprDtl))
                    .getASSET_SUB_NO());
            condition.setSelectedBookNo(((FaEstmAssyukuDtl) panel.deprTable.getValueAt(0,
                                                                                       FA0170ImportDeprDataPanel.SC.deprDtl))
                .getBOOK_NO());
            condition.setNendoBefore(faControll.getFISCALYEAR());
        }

        return condition;
    }

    /**
     * 前のフォルダを取得する
     *
     * @param type
     * @return フォルダー
     */
    protected File getPreviousFolder(String type) {
        // The folder is stored as a saved object in the temporary directory under a file named
        // program code plus type, e.g. `<programCode>.chooser`.
        String path = SystemUtil.getTemporaryDir();
        File dir = (File) FileUtil.getObject(path + File.separator + getFolderKeyName() + type);
        return dir;
    }

    /**
     * キー名称取得
     *
     * @return キー名称
     */
    protected String getFolderKeyName() {
        // Keying by program code lets each screen remember its own last folder.
        return getProgramCode();
    }

    /**
     * 指定したフォルダを保持
     *
     * @param dir
     * @param type
     */
    protected void saveFolder(File dir, String type) {
        String path = SystemUtil.getTemporaryDir();
        // Overwrites the folder saved by any earlier selection under the same key.
        FileUtil.saveObject(dir, path + File.separator + getFolderKeyName() + type);
    }

}
