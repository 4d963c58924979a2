/*
 * Drives the cash-in data import screen: start builds the view, wires the import button, then
 * loads the company's receive policy. A click picks a file, tags it with a record key, asks before
 * re-importing a file already on record, and clears the result table. It then converts the file
 * with a converter carrying the current user and the loaded policy, and has the deposit service
 * store the result. Conversion errors become table rows and end the click before the file is
 * recorded; success records the file and adds one row.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import jp.co.zaltefen.trans2.ar.model.deposit.CommonDepositDataConverter;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositServiceManager;
import jp.co.zaltefen.trans2.ar.model.deposit.OtherSystemDepositData;
import jp.co.zaltefen.trans2.ar.model.deposit.OtherSystemDepositDataConverter;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.gui.TFileChooser;
import jp.co.zaltefen.trans2.common.model.file.FileManager;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicy;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicyManager;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 入金データ取込画面のCtrl
 */
public class AR0070CashInDataTakeInPanelCtrl extends TController implements TExclusive {

    /** メイン画面 */
    protected AR0070CashInDataTakeInPanel mainView = null;

    /** 会社情報を拡張した内容 */
    protected ReceivePolicy receivePolicy = null;

    /**
     * 起動
     */
    public void start() {

        // createMainView must come first because init shows its warning on mainView; any Exception
        // from either step goes to errorHandler instead of leaving start.
        try {
            createMainView();
            init();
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
        mainView = new AR0070CashInDataTakeInPanel();

        // 画面イベント追加
        addMainViewEvent();
    }

    /**
     * 画面初期化
     * 
     * @throws TException
     */
    protected void init() throws TException {

        // The policy is fetched by company code through ReceivePolicyManager's get method;
        // getConverter later hands this field to every converter it builds.
        this.receivePolicy = (ReceivePolicy) request(ReceivePolicyManager.class, "get", getCompanyCode());
        if (this.receivePolicy == null) {
            // Only a warning: the screen stays usable and receivePolicy stays null, which is then
            // the value getConverter passes on.
            this.showMessage(this.mainView, "W00174");
        }
    }

    /**
     * Viewに対するイベント設定を行う
     */
    protected void addMainViewEvent() {

        this.mainView.btnTaleIn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // btnTaleIn_Click catches every Exception itself, so the default cursor is
                // restored after failed imports too.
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

            // Any status other than Selected ends the click before the table is cleared, so
            // earlier results remain on screen.
            if (TFileChooser.FileStatus.Selected != fc.show(this.mainView)) {
                // キャンセルの場合
                return;
            }

            TFile file = fc.getSelectedTFile();
            // The key is set before the repeat check so getLastRecordFile and the later recordFile
            // both see the same key.
            file.setKey(getFileRecordKey());

            // ファイル単位の重複取込チェック
            if (!confirmRepeatedFileTakeIn(file)) {
                return;
            }

            // エラー内容を削除
            mainView.tbl.removeRow();

            // 他システム入金データコンバータ
            OtherSystemDepositDataConverter converter = getConverter();

            OtherSystemDepositData data = null;

            // Only TErroneousCashInDataException is handled here; any other failure in conversion
            // or storage reaches the outer catch and errorHandler, also without recording the
            // file.
            try {
                // 他システム入金データを取得
                data = converter.toOtherSystemDepositData(getCompanyCode(), file);

                // データ単位の重複取込チェック
                if (!confirmRepeatedDataTakeIn(data)) {
                    // confirmRepeatedDataTakeIn in this class always returns true, so this exit is
                    // taken only when a subclass overrides it.
                    return;
                }

                // 取込したデータをDBに登録
                request(DepositServiceManager.class, "takeInCashData", data);

            } catch (TErroneousCashInDataException e) {
                // Each error becomes a row, and returning here skips recordFile, so this click
                // does not record the failed file.
                this.setErrorContents(e.getErrorList());
                return;
            }

            // 取込したファイルを記録
            request(FileManager.class, "recordFile", file);

            // 成功メッセージを画面に出力
            List<Object> objList = new ArrayList<Object>();
            // Cells follow the order used by setErrorContents: file name, time, a blank row
            // number, then the I00329 message text.
            objList.add(file.getFileName());
            objList.add(DateUtil.toYMDHMSString(data.getTakenInDate()));
            objList.add("");
            objList.add(getMessage("I00329"));
            mainView.tbl.addRow(objList);

        } catch (Exception e) {
            errorHandler(e);
            return;
        }
    }

    /**
     * 繰返しのファイルの取込を行うかどうかを確認する。
     * 
     * @param file 取り込むファイル
     * @return ture:現在のファイルを取り込む false:現在のファイルを取り込まない
     * @throws TException
     */
    protected boolean confirmRepeatedFileTakeIn(TFile file) throws TException {

        TFile fileRecord = (TFile) request(FileManager.class, "getLastRecordFile", file);

        // && short-circuits, so the prompt appears only when a record exists and shows that
        // record's input date; false comes back only when a record exists and the user declines.
        if (fileRecord != null && !showConfirmMessage(this.mainView, "Q00062", DateUtil.toYMDHMSString(fileRecord
            .getInputDate()))) {
            return false;
        }

        return true;
    }

    /**
     * 繰返しのデータの取込を行うかどうかを確認する。
     * 
     * @param data 取り込むデータ
     * @return ture:現在のデータを取り込む false:現在のデータを取り込まない
     * @throws TException
     */
    protected boolean confirmRepeatedDataTakeIn(OtherSystemDepositData data) throws TException {
        return true;
    }

    /**
     * ファイルレコードに対するキー
     * 
     * @return ファイルレコードに対するキー
     */
    protected String getFileRecordKey() {
        // Every file imported through this class is looked up and recorded under this one fixed
        // key.
        return "CASHIN_FB";
    }

    /**
     * ErrorContentsを画面に出力
     * 
     * @param errorContents
     */
    protected void setErrorContents(List<TErroneousCashInDataException.ErrorContent> errorContents) {
        // One row per error in list order: file name, import time, row number as a decimal string,
        // error text; an empty list adds nothing, leaving the table empty after removeRow.
        for (TErroneousCashInDataException.ErrorContent errorContent : errorContents) {
            List<Object> objList = new ArrayList<Object>();
            objList.add(errorContent.getFileName());
            objList.add(DateUtil.toYMDHMSString(errorContent.getTaleInTime()));
            objList.add(Integer.toString(errorContent.getRowNo()));
            objList.add(errorContent.getError());

            mainView.tbl.addRow(objList);
        }
    }

    /**
     * コンバータ
     * 
     * @return コンバータ
     */
    protected OtherSystemDepositDataConverter getConverter() {
        // A new converter is built per click, so it carries the user and the receivePolicy value
        // current at that click.
        CommonDepositDataConverter converter = new CommonDepositDataConverter();
        converter.setUser(getUser());
        converter.setReceivePolicy(receivePolicy);
        return converter;
    }

    /**
     * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
     */
    public TExclusiveControlMethod getExclusiveControlMethod() {
        return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
    }
}
