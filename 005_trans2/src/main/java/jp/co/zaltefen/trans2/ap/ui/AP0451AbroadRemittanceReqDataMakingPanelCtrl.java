/*
 * Builds a remittance request text file from a Swing screen. A selection dialog lists slips from
 * the model. The chosen slip's detail rows fill the main table, with fixed header and footer
 * values around them. An edit dialog changes one row at a time. The save action checks every row,
 * asks the model to update and render the text, and writes the bytes into an output folder. The
 * edit and file dialogs are rebuilt on each opening and work on the main table's selected row. The
 * slip keys are kept in fields for requests made after the file dialog closes. A configuration
 * flag, read once, chooses between a purpose lookup control and a combo box filled from
 * AP_MKT_MST.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.bizui.FolderSelectListener;
import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_MKT_MST;
import jp.co.zaltefen.trans2.ap.entity.Ap0450DetailData;
import jp.co.zaltefen.trans2.ap.entity.Ap0450FileData;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDataMakingCondition;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDataMakingManager;
import jp.co.zaltefen.trans2.ap.ui.AP0451AbroadRemittanceReqDataMakingFileDialog.FILE_SC;
import jp.co.zaltefen.trans2.ap.ui.AP0451AbroadRemittanceReqDataMakingPanel.PANEL_SC;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.payment.PaymentPolicy;
import jp.co.zaltefen.trans2.model.payment.PaymentPolicyManager;
import jp.co.zaltefen.trans2.model.remittance.RemittanceSearchCondition;

/**
 * 海外送金依頼データ制御クラス
 */
public class AP0451AbroadRemittanceReqDataMakingPanelCtrl extends TController {

    /** 保存ファイルパス */
    protected String savePath = "";

    /** メイン画面 */
    protected AP0451AbroadRemittanceReqDataMakingPanel mainView = null;

    /** 伝票一覧画面 */
    protected AP0451AbroadRemittanceReqDataMakingFileDialog fileView = null;

    /** 変更画面 */
    protected AP0451AbroadRemittanceReqDataMakingEditDialog editView = null;

    /** コンボ格納用List */
    protected List<AP_MKT_MST> combo = null;

    /** 送金目的の入力箇所制限解除のマスタリスト */
    protected List<String> editableMkts = null;

    /** エラー項目 */
    protected String errItem = "";

    /** フィールド格納用 */
    protected String selectedAccpNo, selectedBankAccountCode, selectedPaymentMethodCode, selectedRemitDate;

    /**
     * 新送金(新仕様)マスタを使用するか
     * <code>true:使用
     * <code>false:未使用
     */
    protected static final boolean isUseNewRemittance = ClientConfig.isFlagOn("trans.new.mp0100.use");

    /**
     * 送金目的コード
     */
    protected String remittanceCode = "";

    /**
     * 初期化
     */
    public void start() {
        // The order of these steps matters. The panel must exist before getFolderPath fills its
        // folder fields. The first exception skips the remaining steps and goes to errorHandler.
        // For example, a failing policy request leaves initMainView unrun and editableMkts null,
        // and isEditableMkt then falls back to comparing codes with 1100.
        try {
            // 画面生成
            createMainView();

            // 保存先フォルダパスの設定を取得
            getFolderPath();

            // 初期化
            initMainView();

            // 入力項目制限対象コードの設定を取得
            initEditableMkts();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 画面生成
     */
    protected void createMainView() {

        // The main panel is created once per controller, and every handler below assumes mainView
        // is set. addMainViewEvent then binds the panel's buttons to this controller's handlers.
        mainView = new AP0451AbroadRemittanceReqDataMakingPanel();

        // イベント生成
        addMainViewEvent();
    }

    /**
     * イベント生成
     */
    protected void addMainViewEvent() {

        // Newファイル作成
        mainView.btnNewFile.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // Each main button shows the wait cursor around its handler. Every handler catches
                // Exception itself and reports it through errorHandler, so the default cursor is
                // restored after the call returns.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnNewFile_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Remakeファイル作成
        mainView.btnRemakeFile.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnRemakeFile_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 変更
        mainView.btnEditDataItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEditDataItem_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // テキスト保存
        mainView.btnSaveFile.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // Saving runs row validation, the model requests and the file write within this
                // one listener call, so the wait cursor stays until the file is written or a check
                // stops it.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSaveFile_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.folderSettingButton.setFolderSelectListener(new FolderSelectListener() {

            public void folderSelected(int status) {

                // The chosen folder is saved for any status value the chooser reports. It is
                // stored under the program code with the .chooser suffix, which is the same name
                // getPreviousFolder reads on the next start.
                saveFolder(mainView.folderSettingButton.getSelectedFile(), ".chooser");
            }
        });

    }

    /**
     * 画面初期化
     */
    protected void initMainView() {

        // 項目制御
        mainView.btnEditDataItem.setEnabled(false);
        // Edit and save stay disabled until btnMake_Click has filled the table, because both act
        // on a selected row of it and on the slip keys it stores.
        mainView.btnSaveFile.setEnabled(false);

        // フォーカス
        mainView.btnNewFile.requestFocus();
    }

    /**
     * Hands the main panel to the hosting framework. The panel is null until start has run
     * createMainView.
     */
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * <code>Enum</code> 変更タイプ.
     */
    protected static enum TYPE {
        /** NEW 新規 */
        NEW,
        /** REMAKE 再発行 */
        REMAKE
    }

    /**
     * Newファイル作成.
     */
    protected void btnNewFile_Click() {
        // A new file dialog is built on every click, with listeners that capture the NEW type.
        // That type sets newFileFlg for both model queries and decides how getRowData fills each
        // row.
        try {
            // 画面生成
            createFileView(TYPE.NEW);

            // 初期化
            initFileView(TYPE.NEW);

        } catch (Exception e) {
            // A failure before initFileView reaches setVisible leaves the dialog unshown. The main
            // table keeps its previous contents.
            errorHandler(e);
        }
    }

    /**
     * Remakeファイル作成.
     */
    protected void btnRemakeFile_Click() {
        // This follows the same flow as the new-file button with REMAKE. newFileFlg becomes false,
        // and getRowData copies the stored remittance type and market-rate division from each bean
        // instead of deriving them.
        try {
            // 画面生成
            createFileView(TYPE.REMAKE);

            // 初期化
            initFileView(TYPE.REMAKE);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 画面生成
     * 
     * @param type 変更タイプ.
     */
    protected void createFileView(TYPE type) {

        // The dialog is parented to the main panel's frame. The type passed on here is captured by
        // the select button's listener and used when the detail rows are built.
        fileView = new AP0451AbroadRemittanceReqDataMakingFileDialog(mainView.getParentFrame(), true);

        // イベント生成
        addFileViewEvent(type);
    }

    /**
     * ヘッダ部実行イベント
     * 
     * @param type 変更タイプ.
     */
    protected void addFileViewEvent(final TYPE type) {

        // 選択
        fileView.btnMake.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                fileView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The captured type is forwarded unchanged, so a dialog opened from the NEW button
                // always builds NEW rows and one opened from REMAKE always builds REMAKE rows.
                btnMake_Click(type);
                fileView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // キャンセル
        fileView.btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                fileView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Cancel only hides the dialog. The main table, its buttons and the kept slip keys
                // are left as they were.
                btnfileViewCancel_Click();
                fileView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * ［選択］ボタンクリック.
     * 
     * @param type 変更タイプ.
     */
    protected void btnMake_Click(TYPE type) {
        try {
            // The row index only guards against an empty selection. The key values below are read
            // through getValue, which takes them from the dialog table's current selection.
            int selectedRow = fileView.ssJournal.getSelectedRow();

            // 伝票未選択時は処理しない
            if (selectedRow < 0) {
                showMessage(mainView, "W00215");
                return;
            }

            // This condition carries company code, the type flag and the three keys of the
            // selected slip. It asks getDetailList for the rows of that one slip, with the same
            // flag that initFileView sent to getFileList.
            AbroadRemittanceReqDataMakingCondition condition = createReqDataMakingCondition();

            condition.setCompanyCode(getCompanyCode());
            condition.setNewFileFlg(type == TYPE.NEW);
            condition.setAccpNo(getValue(fileView.ssJournal, FILE_SC.accpNo)); // 振込元預金口座が使用する受付番号
            condition.setBankAcctCd(getValue(fileView.ssJournal, FILE_SC.bankAcctCd)); // 振込元預金口座
            condition.setPayMethodCode(getValue(fileView.ssJournal, FILE_SC.payMethodCd)); // 支払通貨が結びついている支払手段コード

            // The model is called by method name, and the unchecked cast assumes the manager
            // returns a list of Ap0450DetailData.
            List<Ap0450DetailData> list = (List<Ap0450DetailData>) request(
                getModelClass(),
                "getDetailList",
                new Object[] { condition });

            if (list == null || list.isEmpty()) {
                // With no detail rows, the method returns while the file dialog is still visible
                // and the main table is untouched, so the user can pick another slip.
                showMessage(mainView, "I00051");
                return;
            }

            // These keys and the transfer date are kept because getOutputCondition and
            // getUpdateCondition build new conditions later, after the file dialog has been hidden.
            selectedAccpNo = condition.getAccpNo();
            // These fields are overwritten only after a non-empty detail list came back, so a
            // selection that yields nothing keeps the keys of the data already on screen.
            selectedBankAccountCode = condition.getBankAcctCd();
            selectedPaymentMethodCode = condition.getPayMethodCode();
            selectedRemitDate = getValue(fileView.ssJournal, FILE_SC.trsfDate);

            // 初期化
            mainView.ssJournal.removeRow();
            // The previous rows are cleared and both buttons disabled before the new rows are
            // added. If building a row throws, the buttons stay disabled and the catch reports the
            // failure.
            mainView.btnEditDataItem.setEnabled(false);
            mainView.btnSaveFile.setEnabled(false);
            // The dialog is only hidden, so its selected row stays readable for the header values
            // below.
            fileView.setVisible(false);

            // ファイル名
            String fileName = getWord("C02589")
                + getValue(fileView.ssJournal, FILE_SC.bankAcctCd) // 振込元預金口座コード
                + getCompanyCode() // 会社コード
                + getValue(fileView.ssJournal, FILE_SC.dispatchBankName) // 送金する銀行名称
                + getValue(fileView.ssJournal, FILE_SC.accpNo) // 受付番号
                + ".txt";
            // The file name joins a word looked up by code, the bank account code, the company
            // code, the sending bank name and the acceptance number, then .txt. The same text
            // later names the written file and is sent as the file name in getUpdateCondition.
            mainView.txtFileName.setText(fileName);

            // ヘッダー情報
            mainView.txtCodeDivision.setText("0");
            // The code division, type code and data division are constants. getUpdateCondition
            // reads them back from these text fields rather than from constants.
            mainView.txtTypeCode.setText("35");
            mainView.txtDataDivision.setText("1");
            // The requester code and name come from the selected dialog row. Like the other header
            // fields, they are later read back from these text fields by getUpdateCondition.
            mainView.txtRemittanceRequesterCode.setText(getValue(fileView.ssJournal, FILE_SC.payerCd)); // 依頼人コード(振り元コード)
            mainView.txtRemittanceRequesterName.setText(getValue(fileView.ssJournal, FILE_SC.payerName)); // 依頼人名(振り元名称)

            // 振込日
            String remitDate = getValue(fileView.ssJournal, FILE_SC.trsfDate);
            if (!Util.isNullOrEmpty(remitDate)) {

                String[] ymd = StringUtil.split(remitDate, "/");
                // Only month and day are kept. The date is split on slashes and the second and
                // third parts are joined, so a value shaped yyyy/MM/dd becomes MMdd. A value with
                // fewer than three parts makes the indexing throw, and the catch below reports it
                // after the dialog has already been hidden.
                mainView.txtRemittanceDate.setText(ymd[1] + ymd[2]);
            }

            // The sending bank and branch codes and names are copied from the dialog row. They are
            // sent unchanged as header values by getUpdateCondition.
            mainView.txtIncomingBankCode.setText(getValue(fileView.ssJournal, FILE_SC.sendingBankCd)); // 送金する銀行コード(振込元銀行コード)
            mainView.txtIncomingBankName.setText(getValue(fileView.ssJournal, FILE_SC.dispatchBankName)); // 送金する銀行名称(振込元銀行名称)
            mainView.txtIncomingBranchCode.setText(getValue(fileView.ssJournal, FILE_SC.sendingBranchCd)); // 送金する支店コード(振込元支店コード)
            mainView.txtIncomingBranchName.setText(getValue(fileView.ssJournal, FILE_SC.dispatchBranchName)); // 送金する支店名称(振込元支店名称)

            // データ順にRowを追加
            for (Ap0450DetailData bean : list) {

                // Rows are added in the order the model returned them. Each row carries all three
                // record blocks that getRowData builds for one detail.
                mainView.ssJournal.addRow(getRowData(bean, type));
            }

            // フッター情報
            mainView.txtFooterDataDivision.setText("8");
            // The two footer divisions are constants. They are sent together with the data and
            // body counts through getUpdateCondition.
            mainView.txtFooterDataDivision1.setText("9");

            // The data count is three per detail row, one for each data-division block in
            // getRowData. For example, 4 detail rows give a data count of 12 and a body count of
            // 4.
            mainView.txtDataNumber.setText(String.valueOf(list.size() * 3));
            mainView.txtBodyNumber.setText(String.valueOf(list.size()));

            // ボタン活性化
            mainView.btnEditDataItem.setEnabled(true);
            // Both buttons are enabled only here, after every row was added. Row 0 is then
            // selected so the edit button and getValue have a row; the list is known to be
            // non-empty at this point, so index 0 exists.
            mainView.btnSaveFile.setEnabled(true);

            // Rowの1行目を選択
            mainView.ssJournal.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            // A failure after the dialog was hidden can leave the main table partly filled, with
            // both buttons still disabled, because they are only enabled at the end of the try
            // block.
            errorHandler(e);
        }
    }

    /**
     * テーブルSS_Journalに表示する編集データを取得する.
     * 
     * @param bean 海外送金依頼データ主要情報抜粋
     * @param type 変更タイプ.
     * @return テーブルSS_Journalに表示する編集データ
     */
    protected String[] getRowData(Ap0450DetailData bean, TYPE type) {

        // The array is sized to the PANEL_SC enum, and each cell is addressed by its constant's
        // ordinal. The enum's order therefore fixes the table's column order, and any cell not
        // assigned below stays null.
        String[] data = new String[PANEL_SC.values().length];

        data[PANEL_SC.triCode.ordinal()] = Util.avoidNull(bean.getHFR_SIHA_CODE()); // 支払先コード
        data[PANEL_SC.triName.ordinal()] = Util.avoidNull(bean.getHFR_SIHA_NAME()); // 支払先名称
        data[PANEL_SC.tjkCode.ordinal()] = Util.avoidNull(bean.getHFR_TJK_CODE()); // 摘要コード
        // Each detail row holds three record blocks. Each block opens with a data division and
        // record division pair: 2 with 01, 2 with 01, and 2 with 03. btnMake_Click counts three
        // data records per row to match.
        data[PANEL_SC.dataDiv1.ordinal()] = "2"; // データ区分[トランザクション明細情報]
        data[PANEL_SC.recordDiv1.ordinal()] = "01"; // レコード区分[一次]
        data[PANEL_SC.procSequenceNo.ordinal()] = Util.avoidNull(bean.getHFR_G_SEQ()); // 処理シーケンス番号
        data[PANEL_SC.referenceNo.ordinal()] = Util.avoidNull(bean.getHFR_G_TRI_NO()); // お客様参照番号
        data[PANEL_SC.remitCurType.ordinal()] = Util.avoidNull(bean.getHFR_CUR_CODE()); // 送金金額通貨種別コード
        data[PANEL_SC.decimalPointPosition1.ordinal()] = Util.avoidNull(bean.getDEC_KETA()); // 送金金額桁位置値
        // The amount is formatted with the number of decimal places given by DEC_KETA. A missing
        // amount or a missing digit count passes through DecimalUtil.avoidNull and
        // Util.avoidNullAsInt before formatting.
        data[PANEL_SC.remitAmt.ordinal()] = NumberFormatUtil.formatNumber(
            DecimalUtil.avoidNull(bean.getHFR_FURI_KIN()),
            Util.avoidNullAsInt(bean.getDEC_KETA())); // 送金金額
        data[PANEL_SC.conversionCurType.ordinal()] = ""; // 換算通貨種別コード
        data[PANEL_SC.baseCurCntVal1.ordinal()] = ""; // 基準通貨換算数値

        switch (type) {

        // New
            case NEW:
                // NEW always writes remittance type 1. The default branch, reached only by REMAKE,
                // copies the stored type from the bean.
                data[PANEL_SC.remitType.ordinal()] = "1"; // 送金種類
                break;

            // Remake
            default:
                data[PANEL_SC.remitType.ordinal()] = Util.avoidNull(bean.getHFR_G_SOKIN_SYU()); // 送金種類
                break;
        }

        // The telegraph type is left empty and the payment division is fixed at 1. The record
        // count, record number and divided-account number of the second block are also constants,
        // so those cells never vary between rows.
        data[PANEL_SC.telegraphType.ordinal()] = ""; // 電信送金種類
        data[PANEL_SC.payDiv.ordinal()] = "1"; // 支払種別[固定]
        data[PANEL_SC.commPaidPayDiv.ordinal()] = Util.avoidNull(bean.getHFR_G_TESURYO_KBN()); // 手数料支払区分
        data[PANEL_SC.internationalBalItem.ordinal()] = Util.avoidNull(bean.getHFR_G_MOKUTEKI_CODE()); // 国際収支項目(送金目的コード)
        data[PANEL_SC.remitPurpose.ordinal()] = Util.avoidNull(bean.getHFR_G_MOKUTEKI_NAME()); // 送金目的
        data[PANEL_SC.purposeCode.ordinal()] = Util.avoidNull(bean.getHFR_G_PURPOSE_CODE()); // 目的コード
        data[PANEL_SC.licenseNo.ordinal()] = Util.avoidNull(bean.getHFR_G_LICENCE_NO()); // 外貨資金繰表 免許書No.
        data[PANEL_SC.licenseDate.ordinal()] = Util.avoidNull(bean.getHFR_G_LICENCE_DATE()); // 外貨資金繰表 年月
        data[PANEL_SC.dataDiv2.ordinal()] = "2"; // データ区分[トランザクション明細情報]
        data[PANEL_SC.recordDiv2.ordinal()] = "01"; // レコード区分[二次]
        data[PANEL_SC.noOfRecords1.ordinal()] = "01"; // 連なるレコードの数
        data[PANEL_SC.recordNo1.ordinal()] = "01"; // レコード番号
        data[PANEL_SC.dividedAcctSortedNo.ordinal()] = "01"; // 分割口座明細番号

        // For NEW, the market-rate division is derived from the remittance currency HFR_CUR_CODE
        // and the drawing account currency CUR_CODE. USD with USD gives 03, and JPY with JPY gives
        // 04. USD sent from a JPY account gives 01, and JPY sent from a USD account gives 11. The
        // checks in checkValues accept each of these derived values.
        switch (type) {

        // New
            case NEW:
                // 通貨コードが振込先口座と支払通貨が一致
                if (Util.avoidNull(bean.getHFR_CUR_CODE()).equals(Util.avoidNull(bean.getCUR_CODE()))) {

                    // 通貨コードが円の場合
                    if (Util.avoidNull(bean.getHFR_CUR_CODE()).equals("JPY")) {
                        // その他
                        data[PANEL_SC.marketRatesDiv.ordinal()] = "04";

                        // 通貨コードが外貨の場合
                    } else {
                        // NOEX
                        data[PANEL_SC.marketRatesDiv.ordinal()] = "03";
                    }

                    // 通貨コードが通貨不一致
                } else {
                    // 引出口座が外貨の場合
                    if (!Util.avoidNull(bean.getCUR_CODE()).equals("JPY")) {
                        data[PANEL_SC.marketRatesDiv.ordinal()] = "11";

                        // 引出口座が円の場合
                    } else {
                        // スポット
                        data[PANEL_SC.marketRatesDiv.ordinal()] = "01";
                    }
                }
                break;

            // Remake
            default:
                // REMAKE copies the stored division as it is. checkValues later rejects it unless
                // it is one of the seven listed codes and fits the currency rules.
                data[PANEL_SC.marketRatesDiv.ordinal()] = Util.avoidNull(bean.getHFR_G_SOBA_KBN()); // 相場区分
                break;
        }

        // The transaction detail block repeats the header block's currency, digit position and
        // formatted amount, so both amounts show the same value when the row is built.
        data[PANEL_SC.trscDtlCurType.ordinal()] = Util.avoidNull(bean.getHFR_CUR_CODE()); // 取引明細金額通貨種別コード
        data[PANEL_SC.decimalPointPosition2.ordinal()] = Util.avoidNull(bean.getDEC_KETA()); // 取引明細金額桁位置値
        data[PANEL_SC.trscDtlAmt.ordinal()] = NumberFormatUtil.formatNumber(
            DecimalUtil.avoidNull(bean.getHFR_FURI_KIN()),
            Util.avoidNullAsInt(bean.getDEC_KETA())); // 取引明細金額
        data[PANEL_SC.dummy1.ordinal()] = ""; // 金額通貨種別コード
        data[PANEL_SC.dummy2.ordinal()] = ""; // 桁位置値
        data[PANEL_SC.baseCurCntVal2.ordinal()] = ""; // 基準通貨換算数値
        data[PANEL_SC.reservationNo.ordinal()] = Util.avoidNull(bean.getHFR_G_YOYAKU_NO()); // 為替予約番号(商流取扱証No.)
        data[PANEL_SC.drawingAcctCurType.ordinal()] = Util.avoidNull(bean.getCUR_CODE()); // 引出口座レコード通貨種別コード
        // 預金種別
        if (Util.avoidNull(bean.getCBK_YKN_KBN()).equals("2")) {
            // Only deposit kind 2 is carried through. Any other value, including an empty one, is
            // written as 1.
            data[PANEL_SC.depositType.ordinal()] = "2"; // 貯蓄
        } else {
            data[PANEL_SC.depositType.ordinal()] = "1"; // 普通
        }
        data[PANEL_SC.acctNo1.ordinal()] = Util.avoidNull(bean.getCBK_YKN_NO()); // 口座番号
        data[PANEL_SC.dummy3.ordinal()] = ""; // 振込依頼人名漢字
        data[PANEL_SC.dataDiv3.ordinal()] = "2"; // データ区分[送金依頼明細情報]
        data[PANEL_SC.recordDiv3.ordinal()] = "03"; // レコード区分[三次]
        data[PANEL_SC.noOfRecords2.ordinal()] = "0001"; // 連なるレコードの数
        data[PANEL_SC.recordNo2.ordinal()] = "0001"; // レコード番号
        // The variable fields from payee name to intermediary bank address are copied as stored.
        // The counting loop below measures these same cells, so an edit that changes them alters
        // the counts only when a row is rebuilt.
        data[PANEL_SC.payeeName.ordinal()] = Util.avoidNull(bean.getHFR_G_UKETORI_NAME()); // 受取人名
        data[PANEL_SC.payeeAddr.ordinal()] = Util.avoidNull(bean.getHFR_G_UKETORI_ADR()); // 受取人住所
        data[PANEL_SC.acctNo2.ordinal()] = Util.avoidNull(bean.getHFR_G_KOZA_NO()); // 口座番号
        data[PANEL_SC.bankName.ordinal()] = Util.avoidNull(bean.getHFR_G_BNK_NAME()); // 銀行名
        data[PANEL_SC.branchName.ordinal()] = Util.avoidNull(bean.getHFR_G_STN_NAME()); // 支店名
        data[PANEL_SC.bankAddr.ordinal()] = Util.avoidNull(bean.getHFR_G_BNK_ADR()); // 銀行の住所
        data[PANEL_SC.payerName.ordinal()] = Util.avoidNull(bean.getHFR_G_IRAI_NAME()); // 振込依頼人名
        data[PANEL_SC.message.ordinal()] = Util.avoidNull(bean.getHFR_G_MSG()); // メッセージ
        data[PANEL_SC.payBankName.ordinal()] = Util.avoidNull(bean.getHFR_G_SIHA_BNK_NAME()); // 支払銀行名
        data[PANEL_SC.payBranchName.ordinal()] = Util.avoidNull(bean.getHFR_G_SIHA_STN_NAME()); // 支払支店名
        data[PANEL_SC.payingBankAddr.ordinal()] = Util.avoidNull(bean.getHFR_G_SIHA_BNK_ADR()); // 支払銀行の住所
        data[PANEL_SC.intmBankName.ordinal()] = Util.avoidNull(bean.getHFR_G_KEIYU_BNK_NAME()); // 経由銀行名
        data[PANEL_SC.intmBranchName.ordinal()] = Util.avoidNull(bean.getHFR_G_KEIYU_STN_NAME()); // 経由支店名
        data[PANEL_SC.intmBankAddr.ordinal()] = Util.avoidNull(bean.getHFR_G_KEIYU_BNK_ADR()); // 経由銀行の住所

        // 受取人名～経由銀行の住所のうち値のある項目の数と文字数を集計
        int notNullCnt = 0;
        int bytesCnt = 0;
        // Counts the filled cells among the variable fields from payeeName to intmBankAddr and
        // adds up their character lengths. The range follows the PANEL_SC ordinals of those two
        // fields. Example: three filled cells of lengths 4, 10 and 2 give notNullCnt 3 and
        // bytesCnt 16.
        for (int i = PANEL_SC.payeeName.ordinal(); i <= PANEL_SC.intmBankAddr.ordinal(); i++) {
            if (data[i] != null && !data[i].equals("")) {
                bytesCnt += data[i].length();
                notNullCnt++;
            }
        }

        // The int counts are converted to text for the String cells of the row.
        data[PANEL_SC.noOfVariableItems.ordinal()] = Util.avoidNull(notNullCnt); // 可変項目数
        // Valid digits add six per filled field to the total length. The loop's example of three
        // filled cells holding 16 characters gives 16 + 3 * 6 = 34. A range with no filled cells
        // gives 0 items and 0 digits.
        data[PANEL_SC.noOfValidDigits.ordinal()] = Util.avoidNull(bytesCnt + notNullCnt * 6); // 有効桁数
        return data;
    }

    /**
     * 「キャンセル」押下処理.
     */
    protected void btnfileViewCancel_Click() {
        // 画面終了処理
        fileView.setVisible(false);

    }

    /**
     * 画面初期化
     * 
     * @param type 変更タイプ.
     * @throws TException
     */
    protected void initFileView(TYPE type) throws TException {

        // The title word depends on the type. The table is emptied and the select button disabled
        // first, so if the model call throws or returns nothing, the dialog offers no selection.
        fileView.setTitle(getWord(type == TYPE.NEW ? "C10231" : "C10166")); // 選択 New / 選択 Remake
        fileView.ssJournal.removeRow();

        fileView.btnMake.setEnabled(false);

        AbroadRemittanceReqDataMakingCondition condition = createReqDataMakingCondition();

        condition.setCompanyCode(getCompanyCode());
        condition.setNewFileFlg(type == TYPE.NEW);

        // The list query sends only company code and the type flag. The keys that pick one slip
        // are taken from the selected row later, in btnMake_Click.
        List<Ap0450FileData> list = (List<Ap0450FileData>) request(getModelClass(), "getFileList", new Object[] { condition });

        if (list == null || list.isEmpty()) {
            // On an empty list, the method returns before setVisible, so the dialog is never shown
            // and the user stays on the main panel.
            showMessage(mainView, "I00022");
            return;
        }

        for (Ap0450FileData bean : list) {

            // Each row uses the 11-cell layout from getRowData(Ap0450FileData). The overloaded
            // call is chosen by the bean's type.
            fileView.ssJournal.addRow(getRowData(bean));
        }

        fileView.btnMake.setEnabled(true);
        // The first row is preselected so that Select works without a click. The select button is
        // enabled only once rows exist.
        fileView.ssJournal.setRowSelectionInterval(0, 0);

        fileView.setLocationRelativeTo(null);
        // The dialog is centred and shown only after its rows, selection and button state are in
        // place.
        fileView.setVisible(true);
    }

    /**
     * テーブルSS_Journalに表示する編集データを取得する.
     * 
     * @param bean 海外送金依頼データ伝票情報抜粋
     * @return テーブルSS_Journalに表示する編集データ
     */
    protected String[] getRowData(Ap0450FileData bean) {

        // Cell positions 0 to 10 form the file dialog's column order. btnMake_Click reads the same
        // cells back through FILE_SC constants, so the two must stay aligned. Only the count
        // passes through avoidNull; the other values go in as returned, so a missing bean value
        // gives a null cell.
        String[] data = new String[11];

        data[0] = bean.getCNT_UTK_NO(); // 受付番号
        data[1] = bean.getHFR_CBK_CODE(); // 振込元預金口座
        data[2] = DateUtil.toYMDString(bean.getCNT_FURI_DATE()); // 振込日
        data[3] = Util.avoidNull(bean.getCOUNT()); // 件数
        data[4] = bean.getCBK_IRAI_EMP_CODE(); // 依頼人コード
        data[5] = bean.getCBK_IRAI_NAME(); // 依頼人名
        data[6] = bean.getCBK_BNK_CODE(); // 送金する銀行コード
        data[7] = bean.getBNK_KANA(); // 送金する銀行名称
        data[8] = bean.getCBK_STN_CODE(); // 送金する支店コード
        data[9] = bean.getBNK_STN_KANA(); // 送金する支店名称
        data[10] = bean.getHFR_HOH_CODE(); // 支払方法コード

        return data;
    }

    /**
     * ［変更］ボタンクリック.
     */
    protected void btnEditDataItem_Click() {

        try {

            int selectedRow = mainView.ssJournal.getSelectedRow();
            // This guards the edit dialog. setEditViewValue copies every field from the selected
            // main-table row, so without a selection there is nothing to copy.
            if (selectedRow < 0) {
                showMessage(mainView, "W00215");
                return;
            }

            // 画面生成
            createEditView();

            // A new dialog is built on each click from the row's current values. Closing it
            // without Settle leaves the table unchanged, and the next click starts again from the
            // table.
            editView.setLocationRelativeTo(null);
            editView.setVisible(true);

        } catch (Exception e) {
            // Errors while building or filling the edit dialog are reported here, and the dialog
            // is not shown.
            errorHandler(e);
        }
    }

    /**
     * 変更画面生成
     * 
     * @throws TException
     */
    protected void createEditView() throws TException {

        // The build order is values first, then the purpose control setup, then listeners. Because
        // addEditViewEvent runs last, filling the fields and preselecting the combo here do not
        // reach the item listener.
        editView = new AP0451AbroadRemittanceReqDataMakingEditDialog(mainView.getParentFrame(), true);

        setEditViewValue();

        // In new-purpose mode, the name becomes editable only when the row's balance item is in
        // the editable list; otherwise it keeps the control's own default. The combo box is filled
        // only in the old mode.
        if (isUseNewRemittance) {
            if (isEditableMkt(getValue(mainView.ssJournal, PANEL_SC.internationalBalItem))) {
                editView.ctrlRemittance.name.setEditable(true);
            }
        } else {
            setEditViewCombo();
        }

        addEditViewEvent();
    }

    /**
     * 画面変更イベント実行
     */
    protected void setEditViewValue() {

        // Copies the selected main-table row into the dialog field by field. The row must still be
        // selected, because getValue reads the current selection.
        editView.setTitle(getWord("C00977")); // 変更

        // ヘッダ部 明細部
        editView.txtBodyInfoDataDivision.setText(getValue(mainView.ssJournal, PANEL_SC.dataDiv1)); // データ区分
        editView.txtBodyInfoDataRecordDivision.setText(getValue(mainView.ssJournal, PANEL_SC.recordDiv1)); // データ
                                                                                                           // 区分
        editView.txtBodyInfoProcessingNo.setText(getValue(mainView.ssJournal, PANEL_SC.procSequenceNo)); // 処理
                                                                                                         // シーケンス
                                                                                                         // 番号
        editView.txtCustomerReferNumber.setText(getValue(mainView.ssJournal, PANEL_SC.referenceNo)); // お客様
                                                                                                     // 参照
                                                                                                     // 番号
        editView.txtHeaderRemittanceAmountCurrency.setText(getValue(mainView.ssJournal, PANEL_SC.remitCurType)); // 送金金額
                                                                                                                 // 通貨
                                                                                                                 // 種別
                                                                                                                 // コード
        editView.txtHeaderRemittanceAmountDecimalPoint.setText(getValue(mainView.ssJournal, PANEL_SC.decimalPointPosition1)); // 送金金額
                                                                                                                             // 桁
                                                                                                                             // 位置
                                                                                                                             // 値
        editView.txtHeaderRemittanceAmount.setText(getValue(mainView.ssJournal, PANEL_SC.remitAmt)); // 送金金額
        editView.txtHeaderTranslateAmountCurrency.setText(getValue(mainView.ssJournal, PANEL_SC.conversionCurType)); // 換算
                                                                                                                     // 通貨
                                                                                                                     // 種別
                                                                                                                     // コード
        editView.txtHeaderTranslateAmount.setText(getValue(mainView.ssJournal, PANEL_SC.baseCurCntVal1)); // 基準
                                                                                                         // 通貨
                                                                                                         // 換算
                                                                                                         // 数値
        editView.txtRemittanceKind.setText(getValue(mainView.ssJournal, PANEL_SC.remitType)); // 送金種類
        editView.txtTeleKind.setText(getValue(mainView.ssJournal, PANEL_SC.telegraphType)); // 電信
                                                                                            // 送金種類
        editView.txtPaymentDivision.setText(getValue(mainView.ssJournal, PANEL_SC.payDiv)); // 支払種別
        editView.txtCommissionDivision.setText(getValue(mainView.ssJournal, PANEL_SC.commPaidPayDiv)); // 手数料支払
                                                                                                       // 区分
        editView.txtLicenceNo.setText(getValue(mainView.ssJournal, PANEL_SC.licenseNo)); // 免許番号
        editView.txtLicenceDate.setText(getValue(mainView.ssJournal, PANEL_SC.licenseDate)); // 年月
        editView.txtAccountProcessingBreakDownDataDivision.setText(getValue(mainView.ssJournal, PANEL_SC.dataDiv2)); // 口座
                                                                                                                     // 処理
                                                                                                                     // 明細
                                                                                                                     // データ
                                                                                                                     // 区分
        editView.txtAccountProcessingBreakDownDataRecordDivision.setText(getValue(mainView.ssJournal, PANEL_SC.recordDiv2)); // 口座
                                                                                                                             // 処理
                                                                                                                             // 明細
                                                                                                                             // データ
                                                                                                                             // レコード
                                                                                                                             // 区分
        editView.txtAccountProcessingBreakDownDataRecordNumber.setText(getValue(mainView.ssJournal, PANEL_SC.noOfRecords1));// 口座
                                                                                                                           // 処理
                                                                                                                           // 明細
                                                                                                                           // データ
                                                                                                                           // レコード
                                                                                                                           // 番号
        editView.txtAccountProcessingBreakDownDataRecordNo.setText(getValue(mainView.ssJournal, PANEL_SC.recordNo1)); // 口座
                                                                                                                     // 処理
                                                                                                                     // 明細
                                                                                                                     // データ
                                                                                                                     // 数
        editView.txtAccountBreakdownNumber.setText(getValue(mainView.ssJournal, PANEL_SC.dividedAcctSortedNo)); // 口座
                                                                                                                 // 明細
                                                                                                                 // 番号
        editView.txtQuotationDivision.setText(getValue(mainView.ssJournal, PANEL_SC.marketRatesDiv)); // 相場区分
        editView.txtDetailRemittanceAmountCurrency.setText(getValue(mainView.ssJournal, PANEL_SC.trscDtlCurType)); // 取引明細
                                                                                                                   // 金額
                                                                                                                   // 通貨
                                                                                                                   // 種別
                                                                                                                   // コード
        editView.txtDetailRemittanceAmountDecimalPoint.setText(getValue(mainView.ssJournal, PANEL_SC.decimalPointPosition2)); // 取引明細
                                                                                                                             // 金額
                                                                                                                             // 桁位置値
        editView.txtDetailRemittanceAmount.setText(getValue(mainView.ssJournal, PANEL_SC.trscDtlAmt)); // 取引明細送金金額
        editView.txtDetailTranslateAmountCurrency.setText(getValue(mainView.ssJournal, PANEL_SC.dummy1)); // 換算
                                                                                                          // 通貨
                                                                                                          // 種別
                                                                                                          // コード
        editView.txtDetailTranslateDecimalPoint.setText(getValue(mainView.ssJournal, PANEL_SC.dummy2)); // 換算
                                                                                                        // 桁
                                                                                                        // 位置
                                                                                                        // 値
        editView.txtDetailTranslateAmount.setText(getValue(mainView.ssJournal, PANEL_SC.baseCurCntVal2)); // 基準
                                                                                                          // 通貨
                                                                                                          // 換算
                                                                                                          // 数値
        editView.txtReservationNumber.setText(getValue(mainView.ssJournal, PANEL_SC.reservationNo)); // 為替予約番号(商流取扱証の場合はNo.)
        editView.txtHiotAccountRecordCode.setText(getValue(mainView.ssJournal, PANEL_SC.drawingAcctCurType)); // 引出
                                                                                                               // 口座
                                                                                                               // レコード
                                                                                                               // 通貨
                                                                                                               // 種別
                                                                                                               // コード
        editView.txtHiotAccountDeposit.setText(getValue(mainView.ssJournal, PANEL_SC.depositType)); // 引出口座
                                                                                                    // 預金種別
        editView.txtHiotAccountHiotNumber.setText(getValue(mainView.ssJournal, PANEL_SC.acctNo1)); // 引出口座
                                                                                                   // 口座番号
        editView.txtRemittanceOrderBreakDownDataDivision.setText(getValue(mainView.ssJournal, PANEL_SC.dataDiv3)); // 送金
                                                                                                                   // 依頼
                                                                                                                   // 明細
                                                                                                                   // データ
                                                                                                                   // 区分
        editView.txtRemittanceOrderBreakDownRecordDivision.setText(getValue(mainView.ssJournal, PANEL_SC.recordDiv3)); // 送金
                                                                                                                       // 依頼
                                                                                                                       // 明細
                                                                                                                       // データ
                                                                                                                       // レコード
                                                                                                                       // 区分
        editView.txtRemittanceOrderBreakDownRecordNumber.setText(getValue(mainView.ssJournal, PANEL_SC.noOfRecords2)); // 送金
                                                                                                                       // 依頼
                                                                                                                       // 明細
                                                                                                                       // データ
                                                                                                                       // レコード
                                                                                                                       // 数
        editView.txtRemittanceOrderBreakDownRecordNo.setText(getValue(mainView.ssJournal, PANEL_SC.recordNo2)); // 送金
                                                                                                                 // 依頼
                                                                                                                 // 明細
                                                                                                                 // データ
                                                                                                                 // 番号
        editView.txtChangeItemNumber.setText(getValue(mainView.ssJournal, PANEL_SC.noOfVariableItems)); // 項目数
        editView.txtChangeItemNumberDigits.setText(getValue(mainView.ssJournal, PANEL_SC.noOfValidDigits)); // 有効
                                                                                                            // 桁数
        editView.ctrlRecipientName.setValue(getValue(mainView.ssJournal, PANEL_SC.payeeName)); // 受取人名
        editView.ctrlRecipientAddress.setValue(getValue(mainView.ssJournal, PANEL_SC.payeeAddr)); // 受取人住所
        editView.ctrlAccountNumber.setValue(getValue(mainView.ssJournal, PANEL_SC.acctNo2)); // 口座番号(受取先口座)
        editView.ctrlIncomingBank.setValue(getValue(mainView.ssJournal, PANEL_SC.bankName)); // 受取銀行名
        editView.ctrlBranchName.setValue(getValue(mainView.ssJournal, PANEL_SC.branchName)); // 支店名
        editView.ctrlBankAddress.setValue(getValue(mainView.ssJournal, PANEL_SC.bankAddr)); // 銀行の住所
        editView.ctrlRequesterName.setValue(getValue(mainView.ssJournal, PANEL_SC.payerName)); // 振込依頼人名
        editView.ctrlPaymentBank.setValue(getValue(mainView.ssJournal, PANEL_SC.payBankName)); // 支払銀行名
        editView.ctrlPaymentBranchName.setValue(getValue(mainView.ssJournal, PANEL_SC.payBranchName)); // 支払支店名
        editView.ctrlPaymentBankAddress.setValue(getValue(mainView.ssJournal, PANEL_SC.payingBankAddr)); // 支払銀行の住所
        editView.ctrlViaBank.setValue(getValue(mainView.ssJournal, PANEL_SC.intmBankName)); // 経由銀行名
        editView.ctrlViaBranchName.setValue(getValue(mainView.ssJournal, PANEL_SC.intmBranchName)); // 経由支店名
        editView.ctrViaBankAddress.setValue(getValue(mainView.ssJournal, PANEL_SC.intmBankAddr)); // 経由銀行の住所

        // In new-purpose mode, an empty message is prefilled with the row's remittance purpose
        // text, and balance code, purpose code and name fill the lookup control. In the old mode,
        // the message is copied as stored, even when it is empty.
        if (isUseNewRemittance) {
            // 送金目的(新コード)
            editView.ctrlRemittance.balanceCode.setValue(getValue(mainView.ssJournal, PANEL_SC.internationalBalItem));
            editView.ctrlRemittance.code.setValue(getValue(mainView.ssJournal, PANEL_SC.purposeCode));
            editView.ctrlRemittance.name.setValue(getValue(mainView.ssJournal, PANEL_SC.remitPurpose));
            // メッセージ(空の場合は送金目的を利用する)
            if (!Util.isNullOrEmpty(getValue(mainView.ssJournal, PANEL_SC.message))) {
                editView.ctrlMessage.setValue(getValue(mainView.ssJournal, PANEL_SC.message));
            } else {
                editView.ctrlMessage.setValue(getValue(mainView.ssJournal, PANEL_SC.remitPurpose));
            }
        } else {
            editView.ctrlMessage.setValue(getValue(mainView.ssJournal, PANEL_SC.message)); // メッセージ
        }
    }

    /**
     * 送金目的の検索条件を生成する.
     * 
     * @return 検索条件
     */
    protected RemittanceSearchCondition createSearchCondition() {
        return new RemittanceSearchCondition();
    }

    /**
     * 国際収支項目のコンボボックスをセットする.<br>
     * 
     * @throws TException
     */
    protected void setEditViewCombo() throws TException {

        // DBより値を抽出
        combo = (List<AP_MKT_MST>) request(getModelClass(), "getCombo", new Object[] {});

        // チェック
        if (combo == null || combo.isEmpty()) {
            // With no master rows, the combo stays empty and the method returns, passing the table
            // name as the message argument. The combo field is replaced on every call, so
            // comboRemittancePurposeCodeChanged always sees the list loaded for the current
            // dialog.
            showMessage(mainView, "W00219", "AP_MKT_MST");
            return;
        }

        boolean flg = false;
        // Each master code is added with its list index as its value. The entry whose code equals
        // the row's balance item is selected and its name shown. If codes repeat, the last match
        // wins, and without any match the selection and purpose text are cleared.
        for (int i = 0; i < combo.size(); i++) {

            AP_MKT_MST bean = combo.get(i);
            editView.cmbRemittancePurposeCode.addTextValueItem(i, bean.getMKT_CODE());

            if (getValue(mainView.ssJournal, PANEL_SC.internationalBalItem).equals(bean.getMKT_CODE())) {

                editView.cmbRemittancePurposeCode.setSelectedItemValue(i);
                editView.txtRemittancePurpose.setText(bean.getMKT_NAME());
                flg = true;
            }
        }

        // 送金目的のコンボボックス内に同一のものが存在しなかった場合
        if (!flg) {

            // 選択を解除する
            editView.cmbRemittancePurposeCode.setSelectedItem(null);

            // 送金目的をクリアする
            editView.txtRemittancePurpose.setText("");
        }

        // 送金目的の入力制限を解除するマスタ
        if (isEditableMkt(getValue(mainView.ssJournal, PANEL_SC.internationalBalItem))) {
            // For an editable code, the row's own purpose text replaces the master name and the
            // field opens for typing. getCheckEditValue reports that editable state as the flag
            // that turns on the purpose-name checks in checkValues.
            editView.txtRemittancePurpose.setText(getValue(mainView.ssJournal, PANEL_SC.remitPurpose));
            editView.txtRemittancePurpose.setEditable(true);
        }
    }

    /**
     * イベント追加
     */
    protected void addEditViewEvent() {

        // The dialog buttons delegate to the handlers below. Preview and Excel only produce output
        // from the dialog's values, Settle writes back to the table, and Cancel only hides the
        // dialog.
        editView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnPreviewActionPerformed();
            }
        });

        // Excel
        editView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnExcelActionPerformed();
            }
        });

        editView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });

        editView.btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed();
            }
        });

        // 送金目的(組み合わせボックス変更)
        editView.cmbRemittancePurposeCode.addItemListener(new ItemListener() {

            // This listener is bound after setEditViewCombo has made its initial selection, so
            // only selection changes made later reach comboRemittancePurposeCodeChanged.
            public void itemStateChanged(ItemEvent e) {
                comboRemittancePurposeCodeChanged();
            }
        });

        // 新コード入力補助イベント
        editView.ctrlRemittance.addCallBackListener(new TCallBackListener() {

            public void after(boolean flag) {
                // A false flag from the lookup leaves the message and the name's editability as
                // they are. Only a true flag copies the name into the message and recomputes
                // editability from the balance code.
                if (!flag) {
                    return;
                }

                ctrlRemittanceReference_after();

            }
        });

        // 新コードアウトフォーカス
        editView.ctrlRemittance.name.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // 値が変更されていれば、名称変更処理をする
                if (editView.ctrlRemittance.name.isValueChanged2()) {
                    changedPurposeName();
                }

                return true;
            }
        });
    }

    /**
     * 新送金マスタ入力補助コールバック.<br>
     */
    protected void ctrlRemittanceReference_after() {

        // 送金目的(新コード)を「差込」
        editView.ctrlMessage.setValue(editView.ctrlRemittance.name.getText());

        // 国際収支項目が変更可能なパターンか確認する
        if (isEditableMkt(Util.avoidNull(editView.ctrlRemittance.balanceCode.getText()))) {
            // 変更可能なら送金目的の入力ができるようにする。
            editView.ctrlRemittance.name.setEditable(true);
        } else {
            // そうでないなら入力不可
            editView.ctrlRemittance.name.setEditable(false);
        }
    }

    /**
     * 送金目的名称変更時.<br>
     */
    protected void changedPurposeName() {

        // 名称の値を取得
        String purposeName = editView.ctrlRemittance.name.getText();

        // 入力された送金目的(新コード)を「差込」
        editView.ctrlMessage.setValue(purposeName);
    }

    /**
     * ［ﾌﾟﾚﾋﾞｭｰ］ボタンクリック
     */
    protected void btnPreviewActionPerformed() {

        try {
            // メインチェック
            if (!checkValues(getCheckEditValue(), editView, -1)) {
                // エラーフォーカス処理
                errItemFocus();
                return;
            }

            // プレビューの確認
            if (!showConfirmMessage(editView, "Q00011")) {
                return;
            }

            // getOutputCondition combines the slip keys and transfer date kept by btnMake_Click
            // with the dialog's current fields.
            AbroadRemittanceReqDataMakingCondition condition = getOutputCondition();

            byte[] data = (byte[]) request(getModelClass(), "getReport", new Object[] { condition });

            if (data == null || data.length == 0) {
                // A missing or empty report shows a message on the main panel, and nothing is
                // previewed.
                showMessage(mainView, "I00051");
                return;
            }

            // The report bytes go to TPrinter under a name built from a looked-up word and .pdf.
            TPrinter printer = new TPrinter();
            // 「プレビュー/海外送金依頼書」
            printer.preview(data, MessageUtil.getWord(getUser().getLanguage(), "C02574") + ".pdf");

        } catch (Exception e) {

            errorHandler(e);
        }
    }

    /**
     * ［EXCEL］ボタンクリック
     */
    protected void btnExcelActionPerformed() {

        try {
            // メインチェック
            if (!checkValues(getCheckEditValue(), editView, -1)) {
                // エラーフォーカス処理
                errItemFocus();
                return;
            }

            // Excel出力の確認
            if (!showConfirmMessage(editView, "Q00011")) {
                return;
            }

            AbroadRemittanceReqDataMakingCondition condition = getOutputCondition();

            // This follows the same steps as the preview, including the same confirmation code,
            // but requests getExcel and names the output .xls.
            byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });

            if (data == null || data.length == 0) {
                showMessage(mainView, "I00051");
                return;
            }

            TPrinter printer = new TPrinter();
            // 「プレビュー/海外送金依頼書」
            printer.preview(data, MessageUtil.getWord(getUser().getLanguage(), "C02574") + ".xls");

        } catch (Exception e) {

            errorHandler(e);
        }
    }

    /**
     * ［決定］ボタンクリック
     */
    protected void btnSettleActionPerformed() {
        // メインチェック
        if (!checkValues(getCheckEditValue(), editView, -1)) {
            // エラーフォーカス処理
            errItemFocus();
            // On a failed check the dialog stays open, with focus on the field named by errItem.
            // Only a passing check reaches setMainViewValue and then hides the dialog.
            return;
        }

        // 設定処理
        setMainViewValue();

        // 画面非表示
        editView.setVisible(false);
    }

    /**
     * ［取消］ボタンクリック
     */
    protected void btnCancelActionPerformed() {
        // Hides the dialog without writing back. The next edit builds a new dialog from the table,
        // so changes made here are dropped.
        editView.setVisible(false);
    }

    /**
     * 送金目的コードコンボボックス変更時.<br>
     */
    protected void comboRemittancePurposeCodeChanged() {

        // 選択されたコードの名称をtxtRemittancePurposeにセットする
        for (int i = 0; i < combo.size(); i++) {

            // Looks up the selected code in the master list loaded by setEditViewCombo and shows
            // its name. Without a match, the previous text stays in the purpose field.
            AP_MKT_MST bean = combo.get(i);

            if (editView.cmbRemittancePurposeCode.getSelectedItem().equals(bean.getMKT_CODE())) {
                editView.txtRemittancePurpose.setText(bean.getMKT_NAME());
            }
        }

        // Editability follows the selected code: a code in the editable list opens the purpose
        // field, and any other code closes it. getCheckEditValue passes that state on as the flag
        // that checkValues tests.
        if (isEditableMkt(Util.avoidNull(editView.cmbRemittancePurposeCode.getSelectedItem()))) {
            editView.txtRemittancePurpose.setEditable(true);
        } else {
            editView.txtRemittancePurpose.setEditable(false);
        }
    }

    /**
     * 入力項目エラーチェック処理
     * 
     * @param bean 海外送金依頼データ主要情報抜粋
     * @param parent 親画面
     * @param row 行数
     * @return true:正常 false:エラー
     */
    protected boolean checkValues(Ap0450DetailData bean, Component parent, int row) {
        // errItem is cleared first so that errItemFocus acts only on a failure from this call. The
        // checks run in a fixed order, and the first failure sets errItem, shows one message and
        // returns. A row of -1 uses single-entry message codes. A row of 0 or more uses per-row
        // codes with row + 1, so table row index 2 is reported as row 3.
        errItem = "";

        // お客様参照番号
        if (!chkText(bean.getHFR_G_TRI_NO())) {
            // chkText accepts null and empty text, so the reference number is optional but limited
            // to the allowed characters when present. getErrStr runs only after chkText has
            // failed, so it never receives null here.
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_TRI_NO()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_TRI_NO()));
            }
            errItem = "triNo";
            return false;
        }

        // 送金種類
        if (Util.isNullOrEmpty(bean.getHFR_G_SOKIN_SYU())) {
            // Required fields are tested for emptiness before their character check, so an empty
            // remittance type gets the required-field message rather than the character message.
            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10248");
            } else {
                showMessage(parent, "I00002", "C10248"); // もし空だったら確認メッセージ
            }
            errItem = "sokinSyu";
            return false;

        } else if (!chkText(bean.getHFR_G_SOKIN_SYU())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_SOKIN_SYU()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_SOKIN_SYU()));
            }
            errItem = "sokinSyu";
            return false;
        }

        // 手数料支払区分
        if (Util.isNullOrEmpty(bean.getHFR_G_TESURYO_KBN())) {
            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10224");
            } else {
                showMessage(parent, "I00002", "C10224");
            }
            errItem = "tesuryoKbn";
            return false;

        } else if (!bean.getHFR_G_TESURYO_KBN().equals("1") && !bean.getHFR_G_TESURYO_KBN().equals("2")) {
            // The commission division must be exactly 1 or 2. Any other value gets the same
            // required-field message as an empty one.
            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10224");
            } else {
                showMessage(parent, "I00002", "C10224");
            }
            errItem = "tesuryoKbn";
            return false;
        }

        // 国際収支項目
        if (Util.isNullOrEmpty(bean.getHFR_G_MOKUTEKI_CODE())) {
            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C00793");
            } else {
                showMessage(parent, "I00002", "C00793");
            }
            errItem = "mokutekiCode";
            return false;
        }

        // 送金目的が入力可能な場合
        if (bean.isMokuteki_Flag()) {

            // 空の場合
            if (bean.getHFR_G_MOKUTEKI_NAME().equals("")) {
                // The purpose name is checked only when the flag is set. getCheckEditValue takes
                // the flag from the field's editability, while getCheckMainValue always sets it
                // false, so the save loop never tests the name.
                if (row >= 0) {
                    showMessage(parent, "I00081", row + 1, "C00947");
                } else {
                    showMessage(parent, "I00002", "C00947");
                }
                errItem = "mokutekiName";
                return false;
            }

            // 送金目的名称
            if (!chkText(bean.getHFR_G_MOKUTEKI_NAME())) {
                if (row >= 0) {
                    showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_MOKUTEKI_NAME()));
                } else {
                    showMessage(parent, "W00014", getErrStr(bean.getHFR_G_MOKUTEKI_NAME()));
                }
                errItem = "mokutekiName";
                return false;
            }
        }

        // 免許番号
        if (!chkText(bean.getHFR_G_LICENCE_NO())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_LICENCE_NO()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_LICENCE_NO()));
            }
            errItem = "licenceNo";
            return false;
        }

        // 年月
        if (!chkText(bean.getHFR_G_LICENCE_DATE())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_LICENCE_DATE()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_LICENCE_DATE()));
            }
            errItem = "licenceDate";
            return false;
        }

        // 相場区分
        if (Util.isNullOrEmpty(bean.getHFR_G_SOBA_KBN())) {
            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10242");
            } else {
                showMessage(parent, "I00002", "C10242");
            }
            errItem = "sobaKbn";
            return false;

        } else if (!bean.getHFR_G_SOBA_KBN().equals("01") && // スポット
            !bean.getHFR_G_SOBA_KBN().equals("02") && // 予約 or レポ
            !bean.getHFR_G_SOBA_KBN().equals("03") && // NOEX
            !bean.getHFR_G_SOBA_KBN().equals("04") && // その他
            !bean.getHFR_G_SOBA_KBN().equals("11") && // アコ
            !bean.getHFR_G_SOBA_KBN().equals("12") && // ミラー
            !bean.getHFR_G_SOBA_KBN().equals("99")) {// 不明
            // Only the seven listed division codes pass this check. The currency rules below apply
            // only to a code that passed it.
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_SOBA_KBN()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_SOBA_KBN()));
            }
            errItem = "sobaKbn";
            return false;

        } else if (bean.getHFR_G_SOBA_KBN().equals("03")) {// NOEX
            // Division 03 requires the drawing account currency to equal the remittance currency.
            // For example, a JPY account sending USD with 03 fails.
            if (!bean.getCUR_CODE().equals(bean.getHFR_CUR_CODE())) {
                if (row >= 0) {
                    showMessage(parent, "W01019", row + 1, getWord("C10242") + "03:NOEX");
                } else {
                    showMessage(parent, "W00014", getWord("C10242") + "03:NOEX");
                }
                errItem = "sobaKbn";
                return false;
            }

        } else if (!bean.getCUR_CODE().equals("JPY")) {// 円以外
            // This is reached only for a division other than 03 with a non-JPY drawing account. If
            // both currencies match, 03 is the only accepted division, so a USD account sending
            // USD with 01 fails. The single-entry path uses its own message code here.
            if (bean.getCUR_CODE().equals(bean.getHFR_CUR_CODE())) {
                if (row >= 0) {
                    showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_SOBA_KBN()));
                } else {
                    // 「相場区分」と「03:NOEX」は必須です。
                    showMessage(parent, "I00037", getWord("C10242") + "03:NOEX");
                }
                errItem = "sobaKbn";
                return false;
            }
        }

        // 為替予約NO
        if (bean.getHFR_G_SOBA_KBN().equals("02")) {// 予約レポ

            // Division 02 needs a reservation number, 03 must have none, and the other divisions
            // leave it optional. The character check below runs for every division.
            if (bean.getHFR_G_YOYAKU_NO().equals("")) {
                if (row >= 0) {
                    showMessage(parent, "I00081", row + 1, "C10273");
                } else {
                    showMessage(parent, "I00002", "C10273");
                }
                errItem = "yoyakuNo";
                return false;
            }

        } else {

            if (bean.getHFR_G_SOBA_KBN().equals("03")) {// NOEX
                if (!bean.getHFR_G_YOYAKU_NO().equals("")) {
                    if (row >= 0) {
                        showMessage(parent, "W01019", row + 1, "C10273");
                    } else {
                        showMessage(parent, "W00014", "C10273");
                    }
                    errItem = "yoyakuNo";
                    return false;
                }

            }
        }

        // This runs for every division, so an empty reservation number passes here because chkText
        // accepts empty text.
        if (!chkText(bean.getHFR_G_YOYAKU_NO())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_YOYAKU_NO()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_YOYAKU_NO()));
            }
            errItem = "yoyakuNo";
            return false;
        }

        // 受取人名
        if (Util.isNullOrEmpty(bean.getHFR_G_UKETORI_NAME())) {
            // Each field from payee name through bank name is required and is then checked for
            // allowed characters, in that order.
            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10226");
            } else {
                showMessage(parent, "I00002", "C10226");
            }
            errItem = "uketoriName";
            return false;
        }
        if (!chkText(bean.getHFR_G_UKETORI_NAME())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_UKETORI_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_UKETORI_NAME()));
            }
            errItem = "uketoriName";
            return false;
        }

        // 受取人住所
        if (Util.isNullOrEmpty(bean.getHFR_G_UKETORI_ADR())) {
            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10225");
            } else {
                showMessage(parent, "I00002", "C10225");
            }
            errItem = "uketoriAdr";
            return false;

        }
        if (!chkText(bean.getHFR_G_UKETORI_ADR())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_UKETORI_ADR()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_UKETORI_ADR()));
            }
            errItem = "uketoriAdr";
            return false;
        }

        // 口座番号
        if (Util.isNullOrEmpty(bean.getHFR_G_KOZA_NO())) {
            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10196");
            } else {
                showMessage(parent, "I00002", "C10196");
            }
            errItem = "kozaNo";
            return false;
        }
        if (!chkText(bean.getHFR_G_KOZA_NO())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_KOZA_NO()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_KOZA_NO()));
            }
            errItem = "kozaNo";
            return false;
        }

        // 銀行名
        if (Util.isNullOrEmpty(bean.getHFR_G_BNK_NAME())) {
            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10262");
            } else {
                showMessage(parent, "I00002", "C10262");
            }
            errItem = "bnkName";
            return false;

        }
        if (!chkText(bean.getHFR_G_BNK_NAME())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_BNK_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_BNK_NAME()));
            }
            errItem = "bnkName";
            return false;
        }

        // 支店名 銀行の住所
        if (Util.isNullOrEmpty(bean.getHFR_G_STN_NAME()) && Util.isNullOrEmpty(bean.getHFR_G_BNK_ADR())) {
            // Branch name and bank address are required as a pair: at least one of them must be
            // filled. That failure focuses the branch name. Each of the two is then
            // character-checked on its own, with empty text accepted.
            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10208");
            } else {
                showMessage(parent, "I00002", "C10208");
            }
            errItem = "stnName";
            return false;
        }
        // 支店名
        if (!chkText(bean.getHFR_G_STN_NAME())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_STN_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_STN_NAME()));
            }
            errItem = "stnName";
            return false;
        }
        if (!chkText(bean.getHFR_G_BNK_ADR())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_BNK_ADR()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_BNK_ADR()));
            }
            errItem = "bnkAdr";
            return false;
        }

        // 振込依頼者名チェック
        if (!chkText(bean.getHFR_G_IRAI_NAME())) {
            // The remaining fields are optional. Each is checked only for allowed characters, in
            // the order below, and the first failure decides which field is focused.
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_IRAI_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_IRAI_NAME()));
            }
            errItem = "iraiName";
            return false;
        }

        // メッセージチェック
        if (!chkText(bean.getHFR_G_MSG())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_MSG()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_MSG()));
            }
            errItem = "msg";
            return false;
        }

        // 支払銀行名
        if (!chkText(bean.getHFR_G_SIHA_BNK_NAME())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_SIHA_BNK_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_SIHA_BNK_NAME()));
            }
            errItem = "sihaBnkName";
            return false;
        }

        // 支払支店名
        if (!chkText(bean.getHFR_G_SIHA_STN_NAME())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_SIHA_STN_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_SIHA_STN_NAME()));
            }
            errItem = "sihaStnName";
            return false;
        }

        // 支払銀行の住所
        if (!chkText(bean.getHFR_G_SIHA_BNK_ADR())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_SIHA_BNK_ADR()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_SIHA_BNK_ADR()));
            }
            errItem = "sihaBnkAdr";
            return false;
        }

        // 経由銀行名
        if (!chkText(bean.getHFR_G_KEIYU_BNK_NAME())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_KEIYU_BNK_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_KEIYU_BNK_NAME()));
            }
            errItem = "keiyuBnkName";
            return false;
        }

        // 経由支店名
        if (!chkText(bean.getHFR_G_KEIYU_STN_NAME())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_KEIYU_STN_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_KEIYU_STN_NAME()));
            }
            errItem = "keiyuStnName";
            return false;
        }

        // 経由銀行の住所
        if (!chkText(bean.getHFR_G_KEIYU_BNK_ADR())) {
            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_KEIYU_BNK_ADR()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_KEIYU_BNK_ADR()));
            }
            errItem = "keiyuBnkAdr";
            return false;
        }

        // Reached only when every check above passed, with errItem still empty.
        return true;
    }

    /**
     * 入力項目保持Beanを取得する.
     * 
     * @return 入力項目保持Bean
     */
    protected Ap0450DetailData getCheckEditValue() {

        // The bean is built from the edit dialog's current contents, not from the table, so
        // checkValues sees the unsaved edits.
        Ap0450DetailData bean = createDetail();

        // ヘッダ部 明細部
        bean.setHFR_G_TRI_NO(editView.txtCustomerReferNumber.getText()); // お客様参照番号
        bean.setHFR_G_SOKIN_SYU(editView.txtRemittanceKind.getText()); // 送金種類
        bean.setHFR_G_TESURYO_KBN(editView.txtCommissionDivision.getText()); // 手数料支払区分

        if (isUseNewRemittance) {
            // 送金目的
            bean.setHFR_G_MOKUTEKI_CODE(editView.ctrlRemittance.balanceCode.getText()); // 国際収支項目
            bean.setHFR_G_MOKUTEKI_NAME(editView.ctrlRemittance.name.getText()); // 送金目的
            bean.setHFR_G_PURPOSE_CODE(editView.ctrlRemittance.code.getText()); // 目的コード
            // The flag mirrors whether the name field is editable, and it turns on the
            // purpose-name checks in checkValues. Each call also stores the current purpose code
            // in remittanceCode.
            bean.setMokuteki_Flag(editView.ctrlRemittance.name.isEditable()); // 入力の可・不可
            // コードを保持する。
            remittanceCode = editView.ctrlRemittance.code.getText();
        } else {
            // In the old mode, the balance item is the combo's selected item, cast to String.
            bean.setHFR_G_MOKUTEKI_CODE((String) editView.cmbRemittancePurposeCode.getSelectedItem()); // 国際収支項目
            bean.setHFR_G_MOKUTEKI_NAME(editView.txtRemittancePurpose.getText()); // 送金目的
            bean.setMokuteki_Flag(editView.txtRemittancePurpose.isEditable()); // 入力の可・不可

        }

        bean.setHFR_G_LICENCE_NO(editView.txtLicenceNo.getText()); // 外貨資金繰表 免許書No.
        bean.setHFR_G_LICENCE_DATE(editView.txtLicenceDate.getText()); // 外貨資金繰表 年月

        bean.setHFR_G_SOBA_KBN(editView.txtQuotationDivision.getText()); // 相場区分
        // Both currency codes are read from the dialog, so the division rules in checkValues
        // compare the values shown there.
        bean.setCUR_CODE(editView.txtHiotAccountRecordCode.getText()); // 引出口座レコード
                                                                       // 通貨種別
        bean.setHFR_CUR_CODE(editView.txtHeaderRemittanceAmountCurrency.getText()); // 送金金額
                                                                                    // 通貨種別
                                                                                    // コード
        bean.setHFR_G_YOYAKU_NO(editView.txtReservationNumber.getText()); // 為替予約番号(商流取扱証の場合はNo.)
        bean.setHFR_G_UKETORI_NAME(editView.ctrlRecipientName.getValue()); // 受取人名
        bean.setHFR_G_UKETORI_ADR(editView.ctrlRecipientAddress.getValue()); // 受取人住所
        bean.setHFR_G_KOZA_NO(editView.ctrlAccountNumber.getValue()); // 口座番号(受取先口座)
        bean.setHFR_G_BNK_NAME(editView.ctrlIncomingBank.getValue()); // 受取銀行名
        bean.setHFR_G_STN_NAME(editView.ctrlBranchName.getValue()); // 支店名
        bean.setHFR_G_BNK_ADR(editView.ctrlBankAddress.getValue()); // 銀行の住所
        bean.setHFR_G_IRAI_NAME(editView.ctrlRequesterName.getValue()); // 振込依頼人名(振り先名称)
        bean.setHFR_G_MSG(editView.ctrlMessage.getValue()); // メッセージ(送金目的)
        bean.setHFR_G_SIHA_BNK_NAME(editView.ctrlPaymentBank.getValue()); // 支払銀行名
        bean.setHFR_G_SIHA_STN_NAME(editView.ctrlPaymentBranchName.getValue()); // 支払支店名
        bean.setHFR_G_SIHA_BNK_ADR(editView.ctrlPaymentBankAddress.getValue()); // 支払銀行の住所
        bean.setHFR_G_KEIYU_BNK_NAME(editView.ctrlViaBank.getValue()); // 経由銀行名
        bean.setHFR_G_KEIYU_STN_NAME(editView.ctrlViaBranchName.getValue()); // 経由支店名
        bean.setHFR_G_KEIYU_BNK_ADR(editView.ctrViaBankAddress.getValue()); // 経由銀行の住所

        return bean;
    }

    /**
     * エラー項目に合わせたフォーカス処理
     */
    protected void errItemFocus() {
        // 要素なしの場合処理終了
        if (Util.isNullOrEmpty(errItem)) {
            // Does nothing after a passing check, because checkValues leaves errItem empty. Each
            // key that checkValues sets maps to one field here. The two purpose keys pick either
            // the lookup control or the combo and text field, depending on the mode.
            return;
        }
        // お客様参照番号
        if (errItem.equals("triNo")) {
            editView.txtCustomerReferNumber.requestFocus();

            // 送金種類
        } else if (errItem.equals("sokinSyu")) {
            editView.txtRemittanceKind.requestFocus();

            // 手数料支払区分
        } else if (errItem.equals("tesuryoKbn")) {
            editView.txtCommissionDivision.requestFocus();

            // 国際収支項目コード
        } else if (errItem.equals("mokutekiCode")) {
            if (isUseNewRemittance) {
                // In new-purpose mode, a missing balance item moves focus to the lookup control's
                // button rather than to a text field.
                editView.ctrlRemittance.btn.requestFocus();
            } else {
                editView.cmbRemittancePurposeCode.requestFocus();
            }

            // 送金目的名称
        } else if (errItem.equals("mokutekiName")) {
            if (isUseNewRemittance) {
                editView.ctrlRemittance.name.requestFocus();
            } else {
                editView.txtRemittancePurpose.requestFocus();
            }

            // 免許番号
        } else if (errItem.equals("licenceNo")) {
            editView.txtLicenceNo.requestFocus();
            // 年月
        } else if (errItem.equals("licenceDate")) {
            editView.txtLicenceDate.requestFocus();

            // 相場区分
        } else if (errItem.equals("sobaKbn")) {
            editView.txtQuotationDivision.requestFocus();

            // 引出口座レコード通貨種別コード
        } else if (errItem.equals("hcurCode")) {
            editView.txtHiotAccountRecordCode.requestFocus();

            // 送金金額通貨種別コード
        } else if (errItem.equals("curCode")) {
            editView.txtHeaderRemittanceAmountCurrency.requestFocus();

            // 為替予約番号
        } else if (errItem.equals("yoyakuNo")) {
            editView.txtReservationNumber.requestFocus();

            // 受取人名
        } else if (errItem.equals("uketoriName")) {
            editView.ctrlRecipientName.requestTextFocus();

            // 受取人住所
        } else if (errItem.equals("uketoriAdr")) {
            editView.ctrlRecipientAddress.requestTextFocus();

            // 口座番号
        } else if (errItem.equals("kozaNo")) {
            editView.ctrlAccountNumber.requestTextFocus();

            // 銀行名
        } else if (errItem.equals("bnkName")) {
            editView.ctrlIncomingBank.requestTextFocus();

            // 支店名
        } else if (errItem.equals("stnName")) {
            editView.ctrlBranchName.requestTextFocus();

            // 銀行住所
        } else if (errItem.equals("bnkAdr")) {
            editView.ctrlBankAddress.requestTextFocus();

            // 振込依頼人名
        } else if (errItem.equals("iraiName")) {
            editView.ctrlRequesterName.requestTextFocus();

            // メッセージ
        } else if (errItem.equals("msg")) {
            editView.ctrlMessage.requestTextFocus();

            // 支払銀行名
        } else if (errItem.equals("sihaBnkName")) {
            editView.ctrlPaymentBank.requestTextFocus();

            // 支払支店名
        } else if (errItem.equals("sihaStnName")) {
            editView.ctrlPaymentBranchName.requestTextFocus();

            // 支払銀行の住所
        } else if (errItem.equals("sihaBnkAdr")) {
            editView.ctrlPaymentBankAddress.requestTextFocus();

            // 経由名称
        } else if (errItem.equals("keiyuBnkName")) {
            editView.ctrlViaBank.requestTextFocus();

            // 経由支店名
        } else if (errItem.equals("keiyuStnName")) {
            editView.ctrlViaBranchName.requestTextFocus();

            // 経由銀行の住所
        } else if (errItem.equals("keiyuBnkAdr")) {
            editView.ctrViaBankAddress.requestTextFocus();
        }
    }

    /**
     * 出力条件Beanを取得する処理
     * 
     * @return 出力条件Bean
     */
    protected AbroadRemittanceReqDataMakingCondition getOutputCondition() {

        // Builds the preview and Excel request from the slip keys and transfer date kept by
        // btnMake_Click, plus the edit dialog's current fields. Nothing here reads the main table.
        AbroadRemittanceReqDataMakingCondition condition = createReqDataMakingCondition();

        condition.setCompanyCode(getCompanyCode());
        condition.setAccpNo(selectedAccpNo);
        condition.setBankAcctCd(selectedBankAccountCode);
        condition.setPayMethodCode(selectedPaymentMethodCode);
        // The transfer date is the one kept when the current data was built.
        condition.setRemitDate(selectedRemitDate);

        // ヘッダ部 明細部
        condition.setRemittanceKind(editView.txtRemittanceKind.getText()); // 送金種類
        condition.setCommissionDivision(editView.txtCommissionDivision.getText()); // 手数料支払区分
        condition.setDetailRemittanceAmount(editView.txtHeaderRemittanceAmount.getText()); // 送金金額
        condition.setDetailRemittanceAmountDecimalPoint(editView.txtHeaderRemittanceAmountDecimalPoint.getText()); // 送金金額
                                                                                                                   // 桁位置値
        condition.setDetailRemittanceAmountCurrency(editView.txtHeaderRemittanceAmountCurrency.getText()); // 送金金額
                                                                                                           // 通貨種別コード
        condition.setRequesterName(editView.ctrlRequesterName.getValue()); // 振込依頼人名(振り先名称)
        condition.setIncomingBank(editView.ctrlIncomingBank.getValue()); // 受取銀行名
        condition.setBranchName(editView.ctrlBranchName.getValue()); // 支店名
        condition.setBankAddress(editView.ctrlBankAddress.getValue()); // 銀行の住所
        condition.setAccountNumber(editView.ctrlAccountNumber.getValue()); // 口座番号
        condition.setReservationNumber(editView.txtReservationNumber.getText()); // 為替予約番号(商流取扱証の場合はNo.)
        condition.setRecipientName(editView.ctrlRecipientName.getValue()); // 受取人名
        condition.setRecipientAddress(editView.ctrlRecipientAddress.getValue()); // 受取人住所
        if (isUseNewRemittance) {
            // The purpose text comes from whichever control the configured mode uses.
            condition.setRemittancePurpose(editView.ctrlRemittance.name.getText()); // 送金目的
        } else {
            condition.setRemittancePurpose(editView.txtRemittancePurpose.getText()); // 送金目的
        }
        condition.setLicenceNo(editView.txtLicenceNo.getText()); // 外貨資金繰表 免許書No.
        condition.setLicenceDate(editView.txtLicenceDate.getText()); // 年月
        condition.setPaymentBank(editView.ctrlPaymentBank.getValue()); // 支払銀行名
        condition.setPaymentBranchName(editView.ctrlPaymentBranchName.getValue()); // 支払支店名
        condition.setPaymentBankAddress(editView.ctrlPaymentBankAddress.getValue()); // 支払銀行の住所
        condition.setViaBank(editView.ctrlViaBank.getValue()); // 経由銀行名
        condition.setViaBranchName(editView.ctrlViaBranchName.getValue()); // 経由支店名
        condition.setViaBankAddress(editView.ctrViaBankAddress.getValue()); // 経由銀行の住所
        condition.setMessage(editView.ctrlMessage.getValue()); // メッセージ
        condition.setQuotationDivision(editView.txtQuotationDivision.getValue()); // 相場区分

        return condition;
    }

    /**
     * 変更画面のヘッダ・明細部に張り付け.
     */
    protected void setMainViewValue() {

        // Writes the dialog fields into the currently selected row, which is the row the dialog
        // was opened from unless the selection has moved since. The literal indices are fixed
        // table columns. getRowData places cells by PANEL_SC ordinal, so a change in column order
        // needs these numbers changed as well.
        int selectedRow = mainView.ssJournal.getSelectedRow();

        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.txtCustomerReferNumber.getText()), selectedRow, 6); // お客様参照番号
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.txtRemittanceKind.getText()), selectedRow, 12); // 送金種類
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.txtCommissionDivision.getText()), selectedRow, 15); // 手数料支払区分

        if (isUseNewRemittance) {
            // 新送金マスタの値を設定
            mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlRemittance.balanceCode.getText()), selectedRow, 16);
            mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlRemittance.name.getText()), selectedRow, 17);
            mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlRemittance.code.getText()), selectedRow, 57);
        } else {
            mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.cmbRemittancePurposeCode.getSelectedItem()), selectedRow, 16); // 国際収支項目
            mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.txtRemittancePurpose.getText()), selectedRow, 17); // 送金目的
        }
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.txtLicenceNo.getText()), selectedRow, 18); // 外貨資金繰表
                                                                                                           // 免許書No.
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.txtLicenceDate.getText()), selectedRow, 19); // 外貨資金繰表
                                                                                                             // 年月

        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.txtQuotationDivision.getText()), selectedRow, 25); // 相場区分
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.txtReservationNumber.getText()), selectedRow, 32); // 為替予約番号(商流取扱証の場合はNo.)
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlRecipientName.getValue()), selectedRow, 43); // 受取人名
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlRecipientAddress.getValue()), selectedRow, 44); // 受取人住所
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlAccountNumber.getValue()), selectedRow, 45); // 口座番号
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlIncomingBank.getValue()), selectedRow, 46); // 受取銀行名
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlBranchName.getValue()), selectedRow, 47); // 支店名
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlBankAddress.getValue()), selectedRow, 48); // 銀行の住所
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlRequesterName.getValue()), selectedRow, 49); // 振込依頼人名
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlMessage.getValue()), selectedRow, 50); // メッセージ
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlPaymentBank.getValue()), selectedRow, 51); // 支払銀行名
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlPaymentBranchName.getValue()), selectedRow, 52); // 支払支店名
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlPaymentBankAddress.getValue()), selectedRow, 53); // 支払銀行の住所
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlViaBank.getValue()), selectedRow, 54); // 経由銀行名
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrlViaBranchName.getValue()), selectedRow, 55); // 経由支店名
        mainView.ssJournal.setRowValueAt(Util.avoidNull(editView.ctrViaBankAddress.getValue()), selectedRow, 56); // 経由銀行の住所
    }

    /**
     * テキスト保存ボタンクリック
     */
    protected void btnSaveFile_Click() {

        // The save runs in a fixed order: check every row, resolve the folder, confirm it exists,
        // send update, fetch the text bytes, write them, and finally remember the chooser folder.
        // A failure at any step stops the steps after it.
        try {
            // フォーカスを当てた行を変数として保持
            int row = mainView.ssJournal.getSelectedRow();

            // チェック 明細部
            for (int i = 0; i < mainView.ssJournal.getRowCount(); i++) {

                // Each row is selected in turn because getCheckMainValue reads the selected row.
                // On the first failing row, the save stops with that row still selected and its
                // 1-based number in the message.
                mainView.ssJournal.setRowSelection(i);

                if (!checkValues(getCheckMainValue(), mainView, i)) {
                    return;
                }
            }

            // 保存先フォルダパスの設定を取得
            PaymentPolicy paymentPolicy = (PaymentPolicy) request(getPaymentPolicyModelClass(), "getFolderPass");
            String checkDirPath = null;
            // The folder field used matches the one getFolderPath left visible: the read-only
            // label when the policy has a path, otherwise the chooser button. The policy is
            // requested again here, at save time.
            if (!Util.isNullOrEmpty(paymentPolicy.getRemmitanceOutputPath())) {
                checkDirPath = mainView.folderSettingLabel.getField().getText();
                // A separator is appended so the file name can be concatenated directly onto
                // savePath.
                savePath = mainView.folderSettingLabel.getField().getValue() + File.separator;
            } else {
                checkDirPath = mainView.folderSettingButton.getField().getText();
                savePath = mainView.folderSettingButton.getField().getValue() + File.separator;
            }

            // checkDirPath is the displayed text, and savePath is the field value plus a separator
            // so the file name can follow it directly. Empty display text stops the save, leaving
            // the last checked row selected.
            if (Util.isNullOrEmpty(checkDirPath)) {
                showMessage(mainView, "I00116", "C02912");
                return;
            }

            // フォーカスを当てた行を保持
            mainView.ssJournal.setRowSelection(row);

            // The row that was selected before the check loop has just been selected again. The
            // existence check then runs on savePath with its trailing separator.
            if (!ResourceUtil.isFilePathExists(savePath)) {
                showMessage(mainView, "I00325");
                return;
            }

            // update is sent before getFBText with the same condition, so the text is requested
            // only after update has returned. If either request throws, nothing is written and
            // errorHandler reports the error.
            AbroadRemittanceReqDataMakingCondition condition = getUpdateCondition();

            // 出力条件のヘッダ情報からTEXTファイル情報を取得
            request(getModelClass(), "update", new Object[] { condition });
            byte[] buff = (byte[]) request(getModelClass(), "getFBText", new Object[] { condition });

            // FolderSettingButtonの選択したパス＋テキストファイル名に対して保存する
            ResourceUtil.writeBinary(savePath + Util.avoidNull(mainView.txtFileName.getText()), buff);
            // 保存先のフォルダパスが未だない場合のみ保存
            if (Util.isNullOrEmpty(paymentPolicy.getRemmitanceOutputPath())) {
                // フォルダパスの保存
                saveFolder(mainView.folderSettingButton.getSelectedFile(), ".chooser");
            }

            // The chooser folder is remembered only when the policy has no path, and only after a
            // successful write. The success message is shown last, after the write and that
            // optional save.
            showMessage(mainView, "I00013");

        } catch (Exception e) {

            errorHandler(e);
        }
    }

    /**
     * 「明細部」のRowに入力されている値を取得
     * 
     * @return 主要情報抜粋
     */
    protected Ap0450DetailData getCheckMainValue() {

        // Reads the main table's selected row; btnSaveFile_Click selects each row before calling
        // this. Mokuteki_Flag is false, so checkValues skips the purpose-name checks for table
        // rows.
        Ap0450DetailData bean = createDetail();

        // ヘッダ部 明細部
        bean.setHFR_G_TRI_NO(getValue(mainView.ssJournal, PANEL_SC.referenceNo)); // お客様参照番号
        bean.setHFR_G_SOKIN_SYU(getValue(mainView.ssJournal, PANEL_SC.remitType)); // 送金種類
        bean.setHFR_G_TESURYO_KBN(getValue(mainView.ssJournal, PANEL_SC.commPaidPayDiv)); // 手数料支払区分

        bean.setHFR_G_MOKUTEKI_CODE(getValue(mainView.ssJournal, PANEL_SC.internationalBalItem)); // 国際収支項目
        bean.setHFR_G_MOKUTEKI_NAME(getValue(mainView.ssJournal, PANEL_SC.remitPurpose)); // 送金目的
        bean.setMokuteki_Flag(false);

        bean.setHFR_G_LICENCE_NO(getValue(mainView.ssJournal, PANEL_SC.licenseNo)); // 外貨資金繰表
                                                                                    // 免許書No.
        bean.setHFR_G_LICENCE_DATE(getValue(mainView.ssJournal, PANEL_SC.licenseDate)); // 外貨資金繰表
                                                                                        // 年月

        bean.setHFR_G_SOBA_KBN(getValue(mainView.ssJournal, PANEL_SC.marketRatesDiv)); // 相場区分
        bean.setCUR_CODE(getValue(mainView.ssJournal, PANEL_SC.drawingAcctCurType)); // 引出口座レコード
                                                                                     // 通貨種別
        bean.setHFR_CUR_CODE(getValue(mainView.ssJournal, PANEL_SC.remitCurType)); // 送金金額通貨種別コード
        bean.setHFR_G_YOYAKU_NO(getValue(mainView.ssJournal, PANEL_SC.reservationNo)); // 為替予約番号(商流取扱証の場合はNo.)
        bean.setHFR_G_UKETORI_NAME(getValue(mainView.ssJournal, PANEL_SC.payeeName)); // 受取人名
        bean.setHFR_G_UKETORI_ADR(getValue(mainView.ssJournal, PANEL_SC.payeeAddr)); // 受取人住所
        bean.setHFR_G_KOZA_NO(getValue(mainView.ssJournal, PANEL_SC.acctNo2)); // 口座番号
        bean.setHFR_G_BNK_NAME(getValue(mainView.ssJournal, PANEL_SC.bankName)); // 受取銀行名
        bean.setHFR_G_STN_NAME(getValue(mainView.ssJournal, PANEL_SC.branchName)); // 支店名
        bean.setHFR_G_BNK_ADR(getValue(mainView.ssJournal, PANEL_SC.bankAddr)); // 銀行の住所
        bean.setHFR_G_IRAI_NAME(getValue(mainView.ssJournal, PANEL_SC.payerName)); // 振込依頼人名(振り元名称)
        bean.setHFR_G_MSG(getValue(mainView.ssJournal, PANEL_SC.message)); // メッセージ(送金目的)
        bean.setHFR_G_SIHA_BNK_NAME(getValue(mainView.ssJournal, PANEL_SC.payBankName)); // 支払銀行名
        bean.setHFR_G_SIHA_STN_NAME(getValue(mainView.ssJournal, PANEL_SC.payBranchName)); // 支払支店名
        bean.setHFR_G_SIHA_BNK_ADR(getValue(mainView.ssJournal, PANEL_SC.payingBankAddr)); // 支払銀行の住所
        bean.setHFR_G_KEIYU_BNK_NAME(getValue(mainView.ssJournal, PANEL_SC.intmBankName)); // 経由銀行名
        bean.setHFR_G_KEIYU_STN_NAME(getValue(mainView.ssJournal, PANEL_SC.intmBranchName)); // 経由支店名
        bean.setHFR_G_KEIYU_BNK_ADR(getValue(mainView.ssJournal, PANEL_SC.intmBankAddr)); // 経由銀行の住所
        return bean;
    }

    /**
     * 海外送金依頼データ主要情報抜粋を取得
     * 
     * @return 海外送金依頼データ主要情報抜粋
     */
    protected Ap0450DetailData createDetail() {
        return new Ap0450DetailData();
    }

    /**
     * 更新条件Beanを取得する
     * 
     * @return 出力条件を返す
     */
    protected AbroadRemittanceReqDataMakingCondition getUpdateCondition() {

        // Carries the slip keys kept by btnMake_Click, the header and footer fields as currently
        // shown, and every table row through makeMainList. The file name sent here is the same
        // text used for the written file.
        AbroadRemittanceReqDataMakingCondition condition = createReqDataMakingCondition();

        condition.setCompanyCode(getCompanyCode());
        condition.setAccpNo(selectedAccpNo);
        condition.setBankAcctCd(selectedBankAccountCode);
        condition.setPayMethodCode(selectedPaymentMethodCode);
        condition.setFileName(mainView.txtFileName.getText()); // ファイル名
        condition.setDataDivision(mainView.txtDataDivision.getText()); // データ区分[ヘッダレコード]
        condition.setTypeCode(mainView.txtTypeCode.getText()); // 種別コード
        condition.setCodeDivision(mainView.txtCodeDivision.getText()); // コード区分
        condition.setRemittanceRequesterCode(mainView.txtRemittanceRequesterCode.getText()); // 依頼人コード(振り元コード)
        condition.setRemittanceRequesterName(mainView.txtRemittanceRequesterName.getText()); // 依頼人名(振り元名称)
        condition.setRemittanceDate(mainView.txtRemittanceDate.getText()); // 振込日
        condition.setIncomingBankCode(mainView.txtIncomingBankCode.getText()); // 送金する銀行コード(振込元銀行コード)
        condition.setIncomingBankName(mainView.txtIncomingBankName.getText()); // 送金する銀行名称(振込元銀行名称)
        condition.setIncomingBranchCode(mainView.txtIncomingBranchCode.getText()); // 送金する支店コード(振込元支店コード)
        condition.setIncomingBranchName(mainView.txtIncomingBranchName.getText()); // 送金する支店名称(振込元支店名称)
        condition.setMainList(makeMainList()); // 明細部
        condition.setFooterDataDivision(mainView.txtFooterDataDivision.getText()); // データ区分[フッタレコード]
        condition.setFooterDataDivision1(mainView.txtFooterDataDivision1.getText()); // フッタデータ区分
        condition.setDataNumber(mainView.txtDataNumber.getText()); // データの数
        condition.setBodyNumber(mainView.txtBodyNumber.getText()); // 件数
        return condition;
    }

    /**
     * 出力条件Beanを生成
     * 
     * @return 出力条件Bean
     */
    protected AbroadRemittanceReqDataMakingCondition createReqDataMakingCondition() {
        return new AbroadRemittanceReqDataMakingCondition();
    }

    /**
     * 明細部Rowに入力された文字列リストを取得する.
     * 
     * @return 明細部Rowに入力された文字列リスト
     */
    protected List<String[]> makeMainList() {

        List<String[]> list = new ArrayList<String[]>();

        for (int i = 0; i < mainView.ssJournal.getRowCount(); i++) {

            // Each row becomes an array as wide as the table's column list and is copied cell by
            // cell with a cast to String. The list therefore mirrors the table, including cells
            // changed through Settle and any cells left null.
            String[] data = new String[mainView.ssJournal.getTableColumn().size()];

            for (int j = 0; j < data.length; j++) {
                data[j] = (String) mainView.ssJournal.getRowValueAt(i, j);
            }

            list.add(data);
        }

        return list;
    }

    /**
     * 正規表現【半角英大文字・数字、記号（スペース / - ? : ( ) . , ' +）のみ】のチェック
     * 
     * @param text
     * @return boolean
     */
    protected boolean chkText(String text) {

        // Null is treated as empty, and the pattern ends in *, so empty text passes. Any character
        // other than A to Z, digits, space and / - ? : ( ) . , ' + makes the whole text fail,
        // because matches tests the full string. For example, ABC-12 passes and Abc fails.
        if (text == null) {
            text = "";
        }

        Pattern pattern = Pattern.compile("[A-Z0-9 /\\-?:().,'+]*");
        Matcher matcher = pattern.matcher(text);

        boolean bResult = matcher.matches();

        return bResult;
    }

    /**
     * 正規表現【半角英大文字・数字、記号（スペース / - ? : ( ) . , ' +）以外】の文字取得
     * 
     * @param text
     * @return 使用できない文字列
     */
    protected String getErrStr(String text) {

        // Returns the first run of disallowed characters. For example, Ab-cd yields b, because the
        // hyphen is allowed and ends the run. Text with no disallowed character yields empty. The
        // text must not be null; checkValues calls this only after chkText has failed on a
        // non-null value.
        Pattern pattern = Pattern.compile("([^A-Z0-9 /\\-?:().,'+])+");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            return matcher.group();
        }

        return "";
    }

    /**
     * モデルクラス
     * 
     * @return モデルクラス
     */
    protected Class getModelClass() {
        // This is the manager class that request calls by method name for getFileList,
        // getDetailList, getCombo, getReport, getExcel, update and getFBText.
        return AbroadRemittanceReqDataMakingManager.class;
    }

    /**
     * 保存ファイルパスを取得し、未登録の場合は登録させる
     * 
     * @return 支払方針
     * @throws Exception
     */
    protected PaymentPolicy getFolderPath() throws Exception {

        // 保存先フォルダパスの設定を取得
        PaymentPolicy paymentPolicy = (PaymentPolicy) request(getPaymentPolicyModelClass(), "getFolderPass");

        // Without a policy path, the chooser is used and the last remembered folder is restored.
        // With one, the chooser button is hidden and the label shows the policy path read-only.
        // btnSaveFile_Click picks between the same two fields by testing the policy again.
        if (Util.isNullOrEmpty(paymentPolicy.getRemmitanceOutputPath())) {
            // フォルダパスの設定＆取得
            setPath();
        } else {
            // 支払方針のフォルダパスを表示(変更不可)
            mainView.folderSettingButton.setVisible(false);
            mainView.folderSettingLabel.getField().setEditable(false);
            mainView.folderSettingLabel.getField().setValue(paymentPolicy.getRemmitanceOutputPath());

        }
        return paymentPolicy;
    }

    /**
     * 支払などの方針情報を操作するmanager
     * 
     * @return PAYMENT_POLICY情報を操作するmanager
     */
    protected Class getPaymentPolicyModelClass() {
        // 支払_方針情報Managerを設定
        return PaymentPolicyManager.class;
    }

    /**
     * 支払方針にフォルダパスの設定がない際の処理
     */
    protected void setPath() {

        // ラベルを非表示
        mainView.folderSettingLabel.setVisible(false);

        // Restores the folder stored by saveFolder under this program's key. With none stored,
        // both the field and savePath are cleared. savePath here has no trailing separator, but
        // btnSaveFile_Click recomputes it before writing.
        File dir = getPreviousFolder(".chooser");
        if (dir != null) {
            mainView.folderSettingButton.getField().setValue(dir);
            savePath = dir.getAbsolutePath();
        } else {
            mainView.folderSettingButton.getField().setValue(null);
            savePath = null;
        }
    }

    /**
     * 保存しているデータを読み込むKeyを取得する
     * 
     * @return プログラムコードを返す
     */
    protected String getFolderKeyName() {

        // The program code keys the remembered folder, so each program keeps its own stored
        // choice.
        return getProgramCode();
    }

    /**
     * 保存しているFolderを取得する.
     * 
     * @param type 拡張子
     * @return 保存しているFolder
     */
    protected File getPreviousFolder(String type) {
        // The file name is the temporary directory, the program code and the given suffix, which
        // is the same name saveFolder writes. The pair stays matched only while both are given the
        // same suffix.
        String path = SystemUtil.getTemporaryDir();

        File dir = (File) FileUtil.getObject(path + File.separator + getFolderKeyName() + type);

        return dir;
    }

    /**
     * 選択したFolderを保存する.
     * 
     * @param dir 保存するフォルダ
     * @param type 拡張子
     */
    protected void saveFolder(File dir, String type) {
        // Stores the File object under the name that getPreviousFolder reads back on a later
        // start.
        String path = SystemUtil.getTemporaryDir();

        FileUtil.saveObject(dir, path + File.separator + getFolderKeyName() + type);
    }

    /**
     * 入力項目エラーを無視してコードの入力を可能にするマスタを初期化.<br>
     * trans.AP0450.editable.mkts
     */
    protected void initEditableMkts() {

        // リスト生成
        editableMkts = new ArrayList<String>();
        // Codes from trans.AP0450.editable.mkts are copied in order. If reading the setting
        // throws, 1100 is added instead, and any codes copied before the exception stay in the
        // list beside it.
        try {
            // 設定されたコードを追加
            for (String code : ClientConfig.getProperties("trans.AP0450.editable.mkts")) {
                editableMkts.add(code);
            }
        } catch (Exception e) {
            // 指定がない場合は、国際収支1100にする。
            editableMkts.add("1100");
        }
    }

    /**
     * 入力項目エラーを無視してコードの入力を可能にするか否か<br>
     * 
     * @param mktCode 対象のコード
     * @return true：可能 false：不可能
     */
    protected boolean isEditableMkt(String mktCode) {

        // A null list occurs only before initEditableMkts has run, and it falls back to comparing
        // with 1100. Otherwise membership is an exact string match, so a code with extra spaces
        // does not match.
        if (editableMkts != null) {
            // リストがあるのなら、その中に含まれているか
            return editableMkts.contains(mktCode);
        } else {
            // リストが生成できていない場合は、1100が条件内容と一致するか
            return "1100".equals(mktCode);
        }
    }

    /**
     * 画面の項目値
     * 
     * @param table テーブル
     * @param col 列
     * @return value 項目値
     */
    protected String getValue(TTable table, Enum col) {

        // Reads the given column from the table's selected row, so every caller depends on the
        // current selection. The cast assumes the cell holds a String.
        return (String) table.getSelectedRowValueAt(col);
    }
}
