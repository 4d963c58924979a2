/*
 * Drives the ISO cash-in import screen, which needs no setup beyond building the view and wiring
 * its button. A click reopens the file chooser in the folder saved last time, saves the chosen
 * folder, and tags the file with the program code. It then asks before re-importing a recorded
 * file, clears the table, turns the file into deposit detail rows with the converter, and sends
 * them to the model's entry method. Conversion or entry errors become table rows and end the click
 * before the file is recorded. The model classes, converter, record key and folder key are
 * overridable hooks.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import jp.co.zaltefen.trans2.ar.model.accept.JournalDepositDataManager;
import jp.co.zaltefen.trans2.ar.model.accept.converter.Converter;
import jp.co.zaltefen.trans2.ar.model.accept.converter.MT940ConverterImpl;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.gui.TFileChooser;
import jp.co.zaltefen.trans2.common.model.file.FileManager;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 入金データ取込画面(ISO)のCtrl
 */
public class AR0071CashInDataTakeInPanelCtrl extends TController implements TExclusive {

    /** メイン画面 */
    protected AR0071CashInDataTakeInPanel mainView = null;

    /**
     * 起動
     */
    public void start() {

        try {

            // Only the view is built; no receive policy or other data is loaded at start.
            createMainView();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * MainIew生成 イベント、データ等
     */
    protected void createMainView() {

        // メイン画面
        mainView = new AR0071CashInDataTakeInPanel();

        // 画面イベント追加
        addMainViewEvent();
    }

    /**
     * Viewに対するイベント設定を行う
     */
    protected void addMainViewEvent() {

        mainView.btnTaleIn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Since btnTaleIn_Click catches every Exception, the default cursor comes back
                // after failures too.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnTaleIn_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 取込ボタンクリックイベント
     */
    protected void btnTaleIn_Click() {

        try {
            // ファイル開くダイアログ
            TFileChooser fc = new TFileChooser();

            // 前回選択したフォルダを取得
            File dir = getPreviousFolder(".chooser");
            // A null result leaves the chooser on its default folder.
            if (dir != null) {
                // カレントフォルダに設定
                fc.setCurrentDirectory(dir);
            }

            // Cancelling returns before the folder is saved and before the table is touched.
            if (TFileChooser.FileStatus.Selected != fc.show(this.mainView)) {
                // キャンセルの場合
                return;
            }

            TFile file = fc.getSelectedTFile();
            // With the program code as key, the repeat lookup and recordFile both go by this
            // program's code.
            file.setKey(getFileRecordKey());

            // 選択したフォルダを保存
            saveFolder(fc.getCurrentDirectory(), ".chooser");

            // ファイル単位の重複取込チェック
            if (!confirmRepeatedFileTakeIn(file)) {
                // The folder has already been saved even if the user declines here, and the old
                // results stay on screen.
                return;
            }

            // エラー内容を削除
            mainView.tbl.removeRow();

            // getConverter decides which converter runs, so a subclass can supply a different
            // Converter.
            Converter converter = getConverter();

            List<DepositDataDetail> data = null;

            // Only TErroneousCashInDataException from conversion or entry becomes rows; other
            // exceptions go to the outer catch and errorHandler, and in both cases the file is not
            // recorded.
            try {
                // 入金データを作成
                data = converter.toDepositDataDetails(file);

                // 入金データを登録
                request(getModelClass(), "entry", data);
            } catch (TErroneousCashInDataException err) {
                // 入金データのエラーを画面に出力
                this.setErrorContents(err.getErrorList());
                return;
            }

            // 取込したファイルを記録
            request(getFileModelClass(), "recordFile", file);

            // 成功メッセージを画面に出力
            List<Object> list = new ArrayList<Object>();
            // Six cells in the view's column order: file name, the file's input date rather than a
            // conversion time, three blanks for account, statement number and field name, then the
            // message.
            list.add(file.getFileName());
            list.add(DateUtil.toYMDHMSString(file.getInputDate()));
            list.add("");
            list.add("");
            list.add("");
            // 処理状態は完了を出力する。
            list.add(getMessage("I00329"));

            mainView.tbl.addRow(list);

        } catch (Exception e) {
            errorHandler(e);
            return;
        }
    }

    /**
     * Modelのクラスを返す
     * 
     * @return Modelのクラス
     */
    protected Class getModelClass() {
        // Hook naming the model whose entry method stores the converted details.
        return JournalDepositDataManager.class;
    }

    /**
     * Modelのクラスを返す
     * 
     * @return Modelのクラス
     */
    protected Class getFileModelClass() {
        // Hook used for both getLastRecordFile and recordFile.
        return FileManager.class;
    }

    /**
     * コンバータを返す
     * 
     * @return コンバータ
     */
    protected Converter getConverter() {
        return new MT940ConverterImpl();
    }

    /**
     * 繰返しのファイルの取込を行うかどうかを確認する。
     * 
     * @param file 取り込むファイル
     * @return ture:現在のファイルを取り込む false:現在のファイルを取り込まない
     * @throws TException
     */
    protected boolean confirmRepeatedFileTakeIn(TFile file) throws TException {

        TFile fileRecord = (TFile) request(getFileModelClass(), "getLastRecordFile", file);

        // The prompt, showing the last record's input date, appears only when a record exists;
        // false means the user declined re-importing.
        if (fileRecord != null && !showConfirmMessage(this.mainView, "Q00062", DateUtil.toYMDHMSString(fileRecord
            .getInputDate()))) {
            return false;
        }

        return true;
    }

    /**
     * ファイルレコードに対するキー
     * 
     * @return ファイルレコードに対するキー
     */
    protected String getFileRecordKey() {
        return getProgramCode();
    }

    /**
     * ErrorContentsを画面に出力
     * 
     * @param errorContents
     */
    protected void setErrorContents(List<TErroneousCashInDataException.ErrorContent> errorContents) {
        // Cells match the view's six columns; an empty list adds nothing, so the table stays empty
        // after removeRow.
        for (TErroneousCashInDataException.ErrorContent errorContent : errorContents) {
            List<Object> list = new ArrayList<Object>();
            list.add(errorContent.getFileName());
            list.add(DateUtil.toYMDHMSString(errorContent.getTaleInTime()));
            list.add(errorContent.getAccountNo());
            list.add(errorContent.getStatementNo());
            list.add(errorContent.getFieldName());
            list.add(errorContent.getError());
            mainView.tbl.addRow(list);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
     */
    public TExclusiveControlMethod getExclusiveControlMethod() {
        return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
    }

    /**
     * フォルダ保存のキー名を取得する
     * 
     * @return キー名
     */
    protected String getFolderKeyName() {
        // Each program code gets its own saved-folder file.
        return getProgramCode();
    }

    /**
     * 前回保存したファイルのフォルダを取得する
     * 
     * @param type ".chooser"固定
     * @return 前回保存したフォルダ
     */
    protected File getPreviousFolder(String type) {
        String path = SystemUtil.getTemporaryDir();
        // For program code P and type .chooser the object is read from the temporary directory as
        // P.chooser; the cast expects the File that saveFolder writes there.
        File dir = (File) FileUtil.getObject(path + File.separator + getFolderKeyName() + type);

        return dir;
    }

    /**
     * 選択したファイルのフォルダを保存する
     * 
     * @param dir 選択したフォルダ
     * @param type ".chooser"固定
     */
    protected void saveFolder(File dir, String type) {
        String path = SystemUtil.getTemporaryDir();
        
        // The File object itself is saved to the same path getPreviousFolder reads.
        FileUtil.saveObject(dir, path + File.separator + getFolderKeyName() + type);
    }
}
