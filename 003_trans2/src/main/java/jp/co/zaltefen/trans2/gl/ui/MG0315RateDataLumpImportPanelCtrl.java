/*
 * Imports rate data from one or more Excel files and reports the outcome in the panel's result
 * table. Clicking the import button opens a file chooser. Each chosen file is turned into a list
 * of Rate objects by a server request, and each rate is checked against the currency and rate
 * masters. All rates are then registered with one "entry" request, and one success row is added
 * per file. A TErroneousRateDataException stops the whole batch before anything is registered. It
 * is shown as one error row built from the shared fields fileName and impDate, which
 * btnTaleIn_Click sets for setErrorContents to read.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.common.gui.TFileChooser;
import jp.co.zaltefen.trans2.common.gui.TFileFilter;
import jp.co.zaltefen.trans2.define.ExtensionType;
import jp.co.zaltefen.trans2.define.RateType;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.currency.Rate;
import jp.co.zaltefen.trans2.model.currency.RateConverter;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.currency.RateSearchCondition;
import jp.co.zaltefen.trans2.model.currency.TErroneousRateDataException;
import jp.co.zaltefen.trans2.model.currency.TErroneousRateDataException.RateError;

/**
 * 一括レートデータインポートコントローラー
 */
public class MG0315RateDataLumpImportPanelCtrl extends TController {

    /** 一括レートデータインポートパネル */
    protected MG0315RateDataLumpImportPanel mainView = null;

    /** 取込日 */
    protected Date impDate = null;

    /** ファイル名 */
    protected String fileName = null;

    /**
     * コンストラクタ
     */
    public MG0315RateDataLumpImportPanelCtrl() {
    }

    /**
     * 開始処理
     */
    public void start() {
        // Any failure while building the panel is passed to errorHandler rather than thrown to the
        // caller.
        try {
            createMainView();
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        // Stays null until start has run createMainView.
        return mainView;
    }

    /**
     * 画面クラスを作成
     */
    protected void createMainView() {
        // The panel must exist before addMainViewEvent runs, because that method reaches into
        // mainView for the button.
        mainView = new MG0315RateDataLumpImportPanel();

        // イベント設定
        addMainViewEvent();
    }

    /**
     * イベント設定
     */
    protected void addMainViewEvent() {
        // 取込ボタン押下
        mainView.btnTaleIn.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The wait cursor is set before the import and reset after it. btnTaleIn_Click
                // catches its own exceptions, so the default cursor also comes back after failures
                // it handles.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnTaleIn_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 取込ボタン押下処理
     */
    protected void btnTaleIn_Click() {
        try {
            // 選択ファイル取得
            TFileChooser fc = new TFileChooser();
            // Only .xls and .xlsx files are offered; the filter's caption comes from word C11432.
            TFileFilter filter = new TFileFilter(getWord("C11432"), new ExtensionType[] { ExtensionType.XLS, ExtensionType.XLSX });
            fc.setFileFilter(filter);
            fc.setMultiSelectionEnabled(true);
            // Cancelling or any status other than Selected returns at once, so the previous result
            // table is left untouched.
            if (TFileChooser.FileStatus.Selected != fc.show(mainView)) {
                return;
            }
            File[] file = fc.getSelectedFiles();
            // Remembers the chosen directory through saveFolder, under the program code plus
            // ".chooser".
            saveFolder(fc.getCurrentDirectory(), ".chooser");

            // エラーテーブルの全行クリア
            mainView.tbl.removeRow();

            // 取込日
            impDate = Util.getCurrentDate();

            // 全ファイルのレートデータ
            List<Rate> entryRates = new ArrayList<Rate>();

            // 選択ファイル名
            String[] fileNames = new String[file.length];
            // This inner try turns rate-data errors into a table row, while any other exception
            // reaches the outer catch and errorHandler.
            try {
                // ファイルを読み取り、レートデータリスト生成
                List<Rate> list = null;
                // Files are handled in order, and fileName is updated before each conversion so an
                // error row names the file being read. The first exception from conversion or
                // existenceCheck ends the loop, so no file in the batch is registered. If entry
                // itself fails, fileName still holds the last file.
                for (int i = 0; i < file.length; i++) {
                    fileName = file[i].getName();
                    fileNames[i] = fileName;

                    // ファイルを読み取り、会社別・取引先別兼用レートデータリストを生成
                    list = (List) request(RateConverter.class, "toRateData", new Object[] { file[i], getCompanyCode() });

                    // 登録重複チェック
                    existenceCheck(list);

                    // 存在しない場合、登録対象に追加
                    entryRates.addAll(list);
                }

                // entry
                request(getManagerClass(), "entry", new Object[] { entryRates });

                // 結果テーブル行表示
                String[] names = fileNames;
                // Reached only after entry succeeds, and adds one row per selected file. Each row
                // gets its own current timestamp rather than impDate, plus message I00329.
                for (String name : names) {
                    List<Object> objList = new ArrayList<Object>();
                    Date nowTime = Util.getCurrentDate();
                    objList.add(name);
                    objList.add(DateUtil.toYMDHMSString(nowTime));
                    objList.add(getMessage("I00329"));
                    mainView.tbl.addRow(objList);
                }

            } catch (TErroneousRateDataException e) {
                // Only the single ErrorContent carried by the exception is displayed.
                setErrorContents(e.getError());
            }
        } catch (Exception e) {
            // Any other failure, including a failed entry request, goes to the common error
            // handler.
            errorHandler(e);
        }
    }

    /**
     * 登録重複チェック： 登録されたレートデータがマスター（Rateテーブル）に存在していた場合、登録しない（エラーとする）
     * 
     * @param entryRates 会社別・取引先別兼用レートデータリスト
     * @throws TException
     */
    protected void existenceCheck(List<Rate> entryRates) throws TException {
        // レートデータ毎に検査
        for (int i = 0; i < entryRates.size(); i++) {
            // 通貨マスターに該当データが存在するか検索
            CurrencySearchCondition curCondition = new CurrencySearchCondition();
            // Each rate's currency code must exist in the currency master for the logged-in
            // company.
            curCondition.setCode(entryRates.get(i).getCurrency().getCode());
            curCondition.setCompanyCode(getCompanyCode());
            List<Currency> cur = (List<Currency>) request(CurrencyManager.class, "get", new Object[] { curCondition });
            // ++i turns the zero-based list position into a one-based row number, so the first
            // rate reports row 1. The increment does not disturb the loop because the throw leaves
            // it.
            if (cur == null || cur.isEmpty()) {
                throw error(jp.co.zaltefen.trans2.model.currency.TErroneousRateDataException.RateError.EXISTENCE_DB,
                        jp.co.zaltefen.trans2.model.currency.TErroneousRateDataException.RateError.CURRENCY, ++i);
            }

            // レートマスターに該当データが存在するか検索
            RateSearchCondition rateCondition = new RateSearchCondition();
            // 会社別・取引先別兼用
            RateType rateType = entryRates.get(i).getRateType();
            // Only COMPANY and SETTLEMENT are copied into the condition; any other rate type
            // leaves the condition's rate type unset.
            if (rateType == RateType.COMPANY) {
                rateCondition.setRateType(RateType.COMPANY);
            } else if (rateType == RateType.SETTLEMENT) {
                rateCondition.setRateType(RateType.SETTLEMENT);
            }
            // An existing rate is matched by term start, currency code and company code.
            rateCondition.setTermFrom(entryRates.get(i).getTermFrom());
            rateCondition.setCurrencyCode(entryRates.get(i).getCurrency().getCode());
            rateCondition.setCompanyCode(getCompanyCode());
            List<Rate> rate = (List<Rate>) request(RateManager.class, "get", new Object[] { rateCondition });
            // No matching master record means the rate is new, so checking moves on to the next
            // one.
            if (rate == null || rate.isEmpty()) {
                continue;
            }
            // A match in the rate master is reported with a null detail type, which
            // getRateErrorMessage maps to message I00392.
            throw error(jp.co.zaltefen.trans2.model.currency.TErroneousRateDataException.RateError.EXISTENCE_DB, null, ++i);
        }
    }

    /**
     * エラー作成
     * 
     * @param errorType エラータイプ
     * @param detaType 詳細エラータイプ
     * @param rows 行数
     * @return TErroneousRateDataException
     */
    protected TErroneousRateDataException error(TErroneousRateDataException.RateError errorType,
            TErroneousRateDataException.RateError detaType, int rows) {
        // ErrorContent is an inner class, so it is created through the exception instance that
        // will carry it.
        TErroneousRateDataException err = new TErroneousRateDataException();
        err.setError(err.new ErrorContent(errorType, detaType, rows));
        return err;
    }

    /**
     * マネージャクラス取得
     * 
     * @return Class
     */
    protected Class getManagerClass() {
        // The class that receives the "entry" request is chosen here.
        return RateManager.class;
    }

    /**
     * エラー表示
     * 
     * @param content エラーコンテント
     */
    protected void setErrorContents(jp.co.zaltefen.trans2.model.currency.TErroneousRateDataException.ErrorContent content) {
        List<Object> objList = new ArrayList<Object>();
        // The row uses the shared fields. fileName is the file last being processed, and impDate
        // is the time the button was clicked, not the time of the error.
        objList.add(fileName);
        objList.add(DateUtil.toYMDHMSString(impDate));
        objList.add(getRateErrorMessage(content.getErrorType(), content.getDetaType(), content.getRows()));

        mainView.tbl.addRow(objList);

    }

    /**
     * エラーメッセージ取得
     * 
     * @param errorType エラータイプ
     * @param detaType 詳細エラータイプ
     * @param rows 行数
     * @return エラー表記
     */
    protected String getRateErrorMessage(RateError errorType, RateError detaType, int rows) {

        // The checks run in order and the first match wins. Every case except FILE appends a
        // space, the row number and word C04288; for row 3 that gives message + " 3" + the word.
        if (errorType == RateError.FILE && detaType == null) {
            // ファイルが存在しません。
            return getMessage("I00389");
        }

        // A NULL error takes this message whatever its detail type is.
        if (errorType == RateError.NULL) {
            // {0}が存在しません。{1}行目
            return getMessage("I00393") + " " + rows + getWord("C04288");
        }

        // Here and in the next two cases, the word code naming the bad field is passed as the
        // argument of message I00199.
        if (errorType == RateError.VALUE && detaType == RateError.DIVISION) {
            // {0}が不正です。{1}行目
            return getMessage("I00199", new Object[] { "C00127" }) + " " + rows + getWord("C04288");
        }

        if (errorType == RateError.VALUE && detaType == RateError.TERM_FROM) {
            // {0}が不正です。{1}行目
            return getMessage("I00199", new Object[] { "C00446" }) + " " + rows + getWord("C04288");
        }

        if (errorType == RateError.VALUE && detaType == RateError.RATE) {
            // {0}が不正です。{1}行目
            return getMessage("I00199", new Object[] { "C00556" }) + " " + rows + getWord("C04288");
        }

        if (errorType == RateError.EXISTENCE_DB && detaType == RateError.CURRENCY) {
            // 取引通貨マスタに存在しません。{0}行目
            return getMessage("I00391") + " " + rows + getWord("C04288");
        }

        if (errorType == RateError.EXISTENCE_DB && detaType == null) {
            // レートマスタに存在しています。{0}行目
            return getMessage("I00392") + " " + rows + getWord("C04288");
        }

        if (errorType == RateError.EXISTENCE_FILE) {
            // ファイル内で重複しています。{0}行目
            return getMessage("I00390") + " " + rows + getWord("C04288");
        }

        // Returns null for combinations not listed, such as FILE with a non-null detail or VALUE
        // with another detail.
        return null;
    }

    /**
     * フォルダ設定保持
     * 
     * @param dir フォルダ
     * @param type 拡張子
     */
    protected void saveFolder(File dir, String type) {
        // The file path is the settings directory, a separator, the key name and the type suffix;
        // for example, the program code followed by ".chooser".
        String path = SystemUtil.getAisSettingDir();
        FileUtil.saveObject(dir, path + File.separator + getFolderKeyName() + type);
    }

    /**
     * @return key名
     */
    protected String getFolderKeyName() {
        // The key defaults to the program code.
        return getProgramCode();
    }

}
