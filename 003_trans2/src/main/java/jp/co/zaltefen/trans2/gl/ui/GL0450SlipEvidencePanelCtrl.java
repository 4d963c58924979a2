/*
 * Runs a Swing screen that exports slip reports and slip attachment files into a folder the user
 * picks. start builds the panel, which attaches the listeners, then fills defaults, then shows it.
 * The chosen folder is stored under the settings directory, in a file named from the program code
 * plus ".chooser", and read back on the next start and the next folder dialog. Execution validates
 * and confirms the input, asks SlipEvidenceManager for the matching keys, then writes each key
 * either as a report fetched from SlipManager or as an attachment, into a year-month subfolder.
 * The txtPath field is overwritten by getDataFolder for every key written.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFileChooser;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.gui.TFileChooser;
import jp.co.zaltefen.trans2.gl.define.OutputType;
import jp.co.zaltefen.trans2.gl.model.slipevidence.SlipEvidence;
import jp.co.zaltefen.trans2.gl.model.slipevidence.SlipEvidenceCondition;
import jp.co.zaltefen.trans2.gl.model.slipevidence.SlipEvidenceManager;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 伝票証憑出力コントローラー
 */
public class GL0450SlipEvidencePanelCtrl extends TController {

    /** 画面 */
    protected GL0450SlipEvidencePanel mainView;

    /**
     * Holds the folder path last returned by getDataFolder, always ending with a separator; it
     * starts empty and is reassigned for each exported key.
     */
    public String txtPath = "";

    /**
     * 画面起動
     */
    public void start() {

        // createMainView must run before initMainView because initialisation writes into the
        // components created there; an exception in either skips setVisible and goes to
        // errorHandler.
        try {
            createMainView();

            initMainView();

            // Visible制御
            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 画面部品生成
     */
    protected void createMainView() {
        mainView = new GL0450SlipEvidencePanel();

        // Listeners are attached only here, once per created panel.
        addMainViewEvent();

    }

    /**
     * 画面イベント生成
     */
    protected void addMainViewEvent() {
        // 出力フォルダの選択ボタン
        mainView.btnOutPut.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // マウスカーソルを砂時計にする。
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // btnOutPut_Click catches its own exceptions, so the reset to the default cursor
                // below is still reached when it fails.
                btnOutPut_Click();

                // マウスカーソルをデフォルトにする。
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // 伝票添付ファイルチェックボックス
        mainView.chkSlipAttach.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                // The selection is inverted into a "disabled" flag: checking the attachment box
                // passes false, which enables the only-changes box; unchecking passes true and
                // disables it.
                controlSlipAttachCondition(!mainView.chkSlipAttach.isSelected());
            }

        });

        // 実行ボタン
        mainView.btnExecution.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // マウスカーソルを砂時計にする。
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // btnExecution_Click handles its own exceptions, so the cursor is restored even
                // after a failed export.
                btnExecution_Click();

                // マウスカーソルをデフォルトにする。
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 画面初期化
     */
    protected void initMainView() {
        // Sets the defaults: the saved folder, today's date as all four date bounds, and the slip
        // type list; the only-changes box then starts disabled until the attachment box changes
        // state.
        try {

            // 前回フォルダの表示
            File dir = getPreviousFolder(".chooser");
            // A null result means no folder was saved yet, so the output field is left as it is.
            if (dir != null) {
                mainView.txtOutPut.setValue(dir.getPath());
            }

            // 初期化
            Date dtCurrentDate = Util.getCurrentDate();
            // With both ranges set to today, running straight away selects slips whose input date
            // and slip date are both today.
            mainView.ctrlInputDateRange.dateFrom.setValue(dtCurrentDate);
            mainView.ctrlInputDateRange.dateTo.setValue(dtCurrentDate);
            mainView.ctrlSlipDateRange.dateFrom.setValue(dtCurrentDate);
            mainView.ctrlSlipDateRange.dateTo.setValue(dtCurrentDate);

            // 他システム参照区分
            mainView.ctrlSlipTypeList.getCondition().setReferOtherSystemDivision(false);
            // The list is refreshed after the flag is set to false, so it reloads with
            // other-system slip types excluded.
            mainView.ctrlSlipTypeList.refresh();

            // 変更分のみ出力チェックボックス
            mainView.chkOnlyChange.setEnabled(false);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 前回フォルダの取得
     * 
     * @param type
     * @return 前回フォルダ
     */
    protected File getPreviousFolder(String type) {
        // The key path is the settings directory, a separator, the program code and the suffix,
        // for example <settings>/<code>.chooser.
        String path = SystemUtil.getAisSettingDir();
        // The stored object is cast to File; callers treat a null return as "nothing saved".
        File dir = (File) FileUtil.getObject(path + File.separator + getFolderKeyName() + type);
        return dir;
    }

    /**
     * プロパティファイル保持時の保持キーを返す
     * 
     * @return ファイルを保持する際のキーとなる名称
     */
    protected String getFolderKeyName() {
        // Using the program code keeps each screen's saved folder in a file of its own.
        return getProgramCode();
    }

    /**
     * 出力フォルダの選択ボタンActionListener
     */
    @SuppressWarnings("deprecation")
    protected void btnOutPut_Click() {
        try {
            TFileChooser fc = new TFileChooser();

            // 前回フォルダの表示
            File dir = getPreviousFolder(".chooser");
            if (dir != null) {
                fc.setCurrentDirectory(dir);
            }
            fc.setMultiSelectionEnabled(false);
            // Only directories can be picked, and only one at a time.
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

            fc.setDialogType(JFileChooser.OPEN_DIALOG);

            // 全ファイルの表示はしない
            fc.setAcceptAllFileFilterUsed(false);

            // ダイアログ表示
            if (TFileChooser.FileStatus.Selected != fc.show(mainView)) {
                // Cancelling or closing the dialog leaves the output field and the saved folder
                // unchanged.
                return;
            }

            // The absolute path goes into the output field, which btnExecution_Click later reads
            // as the export root.
            String folderName = fc.getSelectedFile().getAbsolutePath();
            mainView.txtOutPut.setValue(folderName);

            // フォルダの事前保存
            TFile file = fc.getSelectedTFile();

            // レコード毎にファイルのキーをセット
            file.setKey(getFileRecordKey());

            // ↓フォルダの終端に区切り文字を付ける
            String path = file.getFile().getAbsolutePath() + File.separator;

            // A trailing separator is added before saving, so C:\out is stored as C:\out\; the
            // ".chooser" suffix matches the one read in initMainView and on the next dialog.
            saveFolder(new File(path), ".chooser");

        } catch (Exception e) {
            errorHandler(e);

        }
    }

    /**
     * ファイル編集時の保持キーを返す
     * 
     * @return recordKey
     */
    protected String getFileRecordKey() {
        // The record key is the program code as well, the same value used for the folder key.
        return getProgramCode();
    }

    /**
     * フォルダの保存
     * 
     * @param dir
     * @param type
     */
    protected void saveFolder(File dir, String type) {

        // 前回フォルダの保存
        String path = SystemUtil.getAisSettingDir();
        // Saving to the same computed path replaces the folder stored earlier.
        FileUtil.saveObject(dir, path + File.separator + getFolderKeyName() + type);

    }

    /**
     * 伝票添付ファイルチェックボックスによる状態制御
     * 
     * @param disabled
     */
    protected void controlSlipAttachCondition(boolean disabled) {
        // disabled=true disables the only-changes checkbox, and false enables it.
        mainView.chkOnlyChange.setEnabled(!disabled);
    }

    /**
     * 実行ボタンのActionListener
     */
    protected void btnExecution_Click() {
        // The steps run in a fixed order: validation, confirmation, folder check, query, export.
        // Each failure shows a message and returns before anything is written.
        try {

            // 入力チェック
            if (!isInputCorrect()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage()) {
                return;
            }

            // 出力フォルダが存在するかどうかの判断
            if (!ResourceUtil.isFilePathExists(mainView.txtOutPut.getText())) {
                // The folder in the field may have been typed or saved earlier and may no longer
                // exist, so it is checked right before any export.
                showMessage(mainView, "I00600");
                return;
            }

            // 条件取得
            SlipEvidenceCondition condition = getCondition();

            // getKey returns one entry per output item; its output type decides whether a slip
            // report or an attachment is written for it.
            List<SlipEvidence> list = (List<SlipEvidence>) request(getModelClass(), "getKey", condition);

            // A null or empty result shows a no-data message, and no folder or file is created.
            if (list == null || list.isEmpty()) {
                showMessage(mainView, "I00022");
                return;
            }

            // Each key goes into a subfolder named by DateUtil.toYMPlainString of its slip date,
            // so keys whose slips fall in the same month share one subfolder.
            for (SlipEvidence key : list) {

                // create sub-folder
                String destDir = mainView.txtOutPut.getText() + File.separator +
                        DateUtil.toYMPlainString(key.getSlipDate());

                // 伝票の場合
                if (key.getOutputType().equals(OutputType.SLIP)) {
                    // バイナリファイル
                    byte[] file = null;

                    // The report calls take a list of slip numbers, so the single number is
                    // wrapped in a one-element list.
                    List<String> slipNoList = new LinkedList<String>();
                    slipNoList.add(key.getSlipNo());

                    // 伝票Manager
                    AccountConfig ac = getCompany().getAccountConfig();
                    // With group accounting the report is requested by slip numbers alone;
                    // otherwise the current company code is passed with them.
                    if (ac.isUseGroupAccount()) {
                        file = (byte[]) request(SlipManager.class, "getReportBySlipNos", slipNoList);
                    } else {
                        file = (byte[]) request(SlipManager.class, "getReport", getCompanyCode(), slipNoList);
                    }

                    // getDataFolder creates the subfolder if it is missing and returns it with a
                    // trailing separator, so the file name can be appended directly.
                    txtPath = getDataFolder(destDir);

                    // ファイル名
                    String fileName = getSlipFileName(key.getSlipNo());

                    // A write failure is reported for this file only; the loop goes on with the
                    // next key, and the completion message is still shown afterwards.
                    try {
                        // バイナリファイルをファイルに書き込む
                        ResourceUtil.writeBinary(txtPath + fileName, file);
                    } catch (Exception e) {
                        errorHandler(e);
                    }
                }

                // 伝票証憑の場合
                else {
                    // バイナリファイル
                    SlipEvidence file = (SlipEvidence) request(getModelClass(), "getSlipAttach", key);

                    // The key alone is not written: getSlipAttach returns a SlipEvidence that
                    // carries the data and the stored file name used below.
                    txtPath = getDataFolder(destDir);

                    // ファイル名
                    String fileName = getSlipEvidenceFileName(file);

                    // As with reports, a failed attachment write is reported through errorHandler
                    // and the loop continues.
                    try {
                        // バイナリファイルをファイルに書き込む
                        ResourceUtil.writeBinaryInZip(txtPath + fileName, file.getData());
                    } catch (Exception e) {
                        errorHandler(e);
                    }
                }
            }

            // メッセージ
            showMessage(mainView, "I00013");

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * 伝票ファイル名の取得
     * 
     * @param fileName
     * @return String
     */
    protected String getSlipFileName(String fileName) {
        // The slip number becomes the file name as it stands, for example S001 becomes S001.pdf.
        return fileName + ".pdf";
    }

    /**
     * 伝票証憑ファイル名の取得
     * 
     * @param file
     * @return String
     */
    protected String getSlipEvidenceFileName(SlipEvidence file) {
        // Example: slip number A1, sequence 2 and stored name dir/scan.png give A1_2_scan.png, so
        // attachments of one slip do not collide.
        return file.getSlipNo() + "_" + file.getSeq() + "_" + getBaseFileName(file.getFileName());
    }

    /**
     * フォルダ部分を除いたファイル名の取得
     * 
     * @param name ファイル名
     * @return フォルダ部分を除いたファイル名
     */
    private static String getBaseFileName(String name) {
        if (name == null) {
            return name;
        }
        // Either slash counts as a separator and the later one wins, so "a/b\c.txt" gives idx 3
        // and returns "c.txt".
        int idx = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        // With no separator (idx -1) the name is returned unchanged; a null name is returned as
        // null by the check above.
        return idx < 0 ? name : name.substring(idx + 1);
    }

    /**
     * 入力チェック処理
     * 
     * @return true:条件通り false:条件不一致
     */
    protected boolean isInputCorrect() {

        // 出力先フォルダ
        if (Util.isNullOrEmpty(mainView.txtOutPut.getText())) {
            // The checks run in order and stop at the first failure, which shows its message,
            // focuses the offending control and returns false.
            showMessage(mainView, "I00383");
            mainView.btnOutPut.requestFocus();
            return false;
        }

        // 伝票番号
        if (!mainView.ctrlSlipNoRange.isSmallerFrom()) {
            // The same item code is passed twice as the two message arguments, once for each end
            // of the range.
            showMessage(mainView, "I00182", "C00605", "C00605");
            mainView.ctrlSlipNoRange.fieldFrom.requestTextFocus();
            return false;
        }

        // 起票日
        if (!mainView.ctrlInputDateRange.isSmallerFrom()) {
            showMessage(mainView, "I00182", "C00677", "C00677");
            mainView.ctrlInputDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // 伝票日付
        if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
            showMessage(mainView, "I00182", "C00599", "C00599");
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // 出力する証憑
        if (!(mainView.chkSlip.isSelected() || mainView.chkSlipAttach.isSelected())) {
            // At least one of slip export or attachment export must be checked.
            showMessage(mainView, "I00601");
            mainView.chkSlip.requestFocus();
            return false;
        }

        // 伝票状態
        if (mainView.ctrlSlipStateList.getCheckedRowCount() == 0) {
            // At least one slip state row and, below, at least one slip type row must be checked.
            showMessage(mainView, "I00096", "C01069");
            mainView.ctrlSlipStateList.requestFocus();
            return false;
        }

        // 伝票タイプ
        if (mainView.ctrlSlipTypeList.getCheckedRowCount() == 0) {
            showMessage(mainView, "I00096", "C00917");
            mainView.ctrlSlipTypeList.requestFocus();
            return false;
        }

        // 少なくとも一つの条件を入力してください
        if (Util.isNullOrEmpty(mainView.ctrlSlipNoRange.getValueFrom()) &&
                Util.isNullOrEmpty(mainView.ctrlSlipNoRange.getValueTo()) &&
                Util.isNullOrEmpty(mainView.ctrlInputDateRange.getValueFrom()) &&
                Util.isNullOrEmpty(mainView.ctrlInputDateRange.getValueTo()) &&
                Util.isNullOrEmpty(mainView.ctrlSlipDateRange.getValueFrom()) &&
                Util.isNullOrEmpty(mainView.ctrlSlipDateRange.getValueTo())) {
            // All six range bounds blank is rejected, so at least one slip number, input date or
            // slip date bound is required.
            showMessage(mainView, "I00230");
            mainView.ctrlSlipNoRange.getFieldFrom().requestFocus();
            return false;
        }

        return true;

    }

    /**
     * 確認メッセージ
     * 
     * @return boolean
     */
    protected boolean showConfirmMessage() {

        // 範囲条件が全て未入力の場合は専用の確認メッセージを表示する
        if (Util.isNullOrEmpty(mainView.ctrlSlipNoRange.getValueFrom()) &&
                Util.isNullOrEmpty(mainView.ctrlSlipNoRange.getValueTo()) &&
                Util.isNullOrEmpty(mainView.ctrlInputDateRange.getValueFrom()) &&
                Util.isNullOrEmpty(mainView.ctrlInputDateRange.getValueTo()) &&
                Util.isNullOrEmpty(mainView.ctrlSlipDateRange.getValueFrom()) &&
                Util.isNullOrEmpty(mainView.ctrlSlipDateRange.getValueTo())) {
            // Q00058 is asked when all range bounds are blank, and Q00011 otherwise; declining
            // either returns false.
            if (!showConfirmMessage(mainView, "Q00058")) {
                return false;
            }

        } else if (!showConfirmMessage(mainView, "Q00011")) {
            return false;
        }

        return true;
    }

    /**
     * 条件を取得する
     * 
     * @return 検索条件
     */
    public SlipEvidenceCondition getCondition() {

        // Every filter on the screen is copied into the condition, including the only-changes
        // flag, which is read even while its checkbox is disabled.
        SlipEvidenceCondition condition = new SlipEvidenceCondition();

        condition.setCompany(getCompany());
        condition.setSlipNoFrom(mainView.ctrlSlipNoRange.getValueFrom());
        condition.setSlipNoTo(mainView.ctrlSlipNoRange.getValueTo());
        condition.setInputDateFrom(mainView.ctrlInputDateRange.getValueFrom());
        condition.setInputDateTo(mainView.ctrlInputDateRange.getValueTo());
        condition.setSlipDateFrom(mainView.ctrlSlipDateRange.getValueFrom());
        condition.setSlipDateTo(mainView.ctrlSlipDateRange.getValueTo());
        condition.setInputDepartment(mainView.ctrlInputDepEmp.getDepartment());
        condition.setInputEmployee(mainView.ctrlInputDepEmp.getEmployee());
        condition.setSlipStates(mainView.ctrlSlipStateList.getCheckedSlipState());
        condition.setSlipTypes(mainView.ctrlSlipTypeList.getCheckedSlipType());
        condition.setExportSlip(mainView.chkSlip.isSelected());
        condition.setExportSlipAttach(mainView.chkSlipAttach.isSelected());
        condition.setExportSlipOnlyChange(mainView.chkOnlyChange.isSelected());

        return condition;

    }

    /**
     * Manager取得
     * 
     * @return Manager
     */
    public Class getSlipModelClass() {
        // SlipManager is the manager that btnExecution_Click asks for report data.
        return SlipManager.class;
    }

    /**
     * Manager取得
     * 
     * @return Manager
     */
    public Class getModelClass() {
        return SlipEvidenceManager.class;
    }

    /**
     * 出力フォルダの取得（存在しない場合は作成）
     * 
     * @param destDir
     * @return 区切り文字付きのフォルダパス
     */
    public String getDataFolder(String destDir) {

        // If the path is not a directory and does not exist, one folder level is created. Either
        // way the path is returned with a separator and also stored in txtPath.
        File file = new File(destDir);

        // フォルダかどうかの判断
        if (!file.isDirectory()) {
            // フォルダが存在するかどうかの判断
            if (!ResourceUtil.isFilePathExists(destDir)) {
                // フォルダ作成
                File destFile = new File(destDir);
                // mkdir creates only the last level; its parent is the output folder whose
                // existence btnExecution_Click checked.
                destFile.mkdir();
            }

            txtPath = destDir + File.separator;
        } else {
            // Appending the separator to the File uses its path exactly as given in destDir.
            txtPath = file + File.separator;
        }
        return txtPath;
    }

}
