/*
 * Drives a Swing screen that assembles rows for an overseas remittance request file and saves that
 * file to a configured folder. The New and Remake buttons open a file-selection dialog filled from
 * the model's "getFileList". Its Make button loads "getDetailList" for the chosen entry and fills
 * the main panel's header, footer and one 57-column table row per detail. The detail dialog edits
 * the selected row and can preview PDF or Excel output, and Save validates every row, sends
 * "update" and writes the bytes from "getFBText". The selected* fields hold the keys of the last
 * successful make for later output and update, and errItem carries the failed field from
 * checkValues to errItemFocus.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_MKT_MST;
import jp.co.zaltefen.trans2.ap.entity.Ap0450DetailData;
import jp.co.zaltefen.trans2.ap.entity.Ap0450FileData;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDataMakingCondition;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDataMakingManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;

/**
 * 外貨送金依頼データ作成 NtsFormat
 */
public class AP0450AbroadRemittanceReqDataMakingPanelCtrl extends TController {

    /** メイン画面 */
    protected AP0450AbroadRemittanceReqDataMakingPanel mainView = null;

    /** ファイル選択画面 */
    protected AP0450AbroadRemittanceReqDataMakingFileDialog fileView = null;

    /** 詳細画面 */
    protected AP0450AbroadRemittanceReqDataMakingEditDialog editView = null;

    /** 外貨送金目的名称 */
    protected List<AP_MKT_MST> combo = null;

    /** 外貨送金目的(編集可能) */
    protected List<String> editableMkts = null;

    /** エラー項目 */
    protected String errItem = "";

    /** 支払依頼番号 */
    protected String selectedAccpNo;

    /** 銀行口座コード */
    protected String selectedBankAccountCode;

    /** 支払区分コード */
    protected String selectedPaymentMethodCode;

    /** 送金期日 */
    private String selectedRemitDate;

    /** ファイル保存パス */
    protected static String savePath = "";

    static {

        // Runs once when the class loads; any failure reading the output folder is rethrown
        // unchecked, so the class cannot initialize without that property.
        try {
            // The value is later joined to the file name by plain concatenation, so any separator
            // between folder and name has to be part of this property.
            savePath = ClientConfig.getProperty("trans.AP0450.output.dir");

        } catch (Exception e) {

            throw new TRuntimeException(e);
        }
    }

    /**
     * 初期化
     */
    public void start() {
        // Order matters: createMainView builds the panel that initMainView then touches, and
        // initEditableMkts fills the list isEditableMkt reads; any exception here is passed to
        // errorHandler instead of escaping start.
        try {

            createMainView();

            initMainView();
            initEditableMkts();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * メイン画面生成
     */
    protected void createMainView() {
        // A new panel replaces any earlier one, and listeners are attached only to this instance.
        mainView = new AP0450AbroadRemittanceReqDataMakingPanel();

        // イベント登録
        addMainViewEvent();
    }

    /**
     * メイン画面イベント登録
     */
    protected void addMainViewEvent() {

        // Each of the four main buttons shows a wait cursor around its handler; every handler
        // catches Exception itself, so the reset to the default cursor runs after a failure as
        // well.
        mainView.btnNewFile.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnNewFile_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Remake differs from New only in the TYPE passed on, which controls the dialog title, the
        // model's new-file flag and columns 12 and 25 of the built rows.
        mainView.btnRemakeFile.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnRemakeFile_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Opens the detail dialog for the selected main-table row.
        mainView.btnEditDataItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEditDataItem_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Validates all rows, sends the update and writes the output file.
        mainView.btnSaveFile.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSaveFile_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * メイン画面初期化
     */
    protected void initMainView() {

        // Edit and Save stay disabled until a make has filled the table; btnMake_Click turns them
        // back on after rows are added.
        mainView.btnEditDataItem.setEnabled(false);
        mainView.btnSaveFile.setEnabled(false);

        mainView.btnNewFile.requestFocus();
    }

    @Override
    public TPanelBusiness getPanel() {
        // Returns null until start has created the panel.
        return mainView;
    }

    /**
     * 新規作成ボタン押下
     */
    protected void btnNewFile_Click() {
        // Builds a fresh file-selection dialog and loads it; initFileView shows the dialog only
        // when the model returns entries.
        try {

            createFileView(TYPE.NEW);

            initFileView(TYPE.NEW);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 再作成ボタン押下
     */
    protected void btnRemakeFile_Click() {
        // Same flow as New but with REMAKE, so the dialog lists entries for regeneration and rows
        // keep their stored values in columns 12 and 25.
        try {

            createFileView(TYPE.REMAKE);

            initFileView(TYPE.REMAKE);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * ファイル選択画面生成
     */
    protected void createFileView(TYPE type) {
        // Each press creates a new dialog object, replacing fileView; listeners from earlier
        // dialogs stay on those old objects.
        fileView = new AP0450AbroadRemittanceReqDataMakingFileDialog(mainView.getParentFrame(), true);

        // イベント登録
        addFileViewEvent(type);
    }

    /**
     * ファイル選択画面イベント登録
     * @param type
     */
    protected void addFileViewEvent(final TYPE type) {

        // The final type is captured here, so Make always uses the mode of the button that opened
        // this particular dialog.
        fileView.btnMake.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                fileView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnMake_Click(type);
                fileView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Hides the dialog without touching the main panel or the selected* fields.
        fileView.btnCancel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                fileView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnfileViewCancel_Click();
                fileView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * ファイル選択画面作成ボタン押下
     * @param type
     */
    protected void btnMake_Click(TYPE type) {

        try {

            // A selection is required because the condition keys and the header values below are
            // all read from the selected file-list row.
            if (fileView.ssJournal.getSelectedRow() < 0) { // 対象データが選択されていません
                showMessage(mainView, "W00215");
                return;
            }

            // The condition carries the company, the mode flag and the three keys of the chosen
            // entry to the model's "getDetailList".
            AbroadRemittanceReqDataMakingCondition condition = new AbroadRemittanceReqDataMakingCondition();

            condition.setCompanyCode(getCompanyCode());

            condition.setNewFileFlg(type == TYPE.NEW);

            // 支払依頼番号
            condition.setAccpNo((String) fileView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingFileDialog.SC.accpNo));

            // 銀行口座コード
            condition.setBankAcctCd((String) fileView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingFileDialog.SC.bankAcctCd));

            // 支払区分コード
            condition.setPayMethodCode((String) fileView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingFileDialog.SC.payMethodCd));

            // The model is called by method name through request and the result is cast to the
            // expected list type.
            List<Ap0450DetailData> list = (List<Ap0450DetailData>) request(getModelClass(), "getDetailList", condition);

            // An empty result returns before anything changes, so the earlier table, buttons and
            // selected* keys remain and the dialog stays open.
            if (list == null || list.isEmpty()) { // 対象データが存在しません。
                showMessage(mainView, "I00051");
                return;
            }

            // The keys are saved only after details were found; getOutputCondition and
            // getUpdateCondition reuse them, so they always describe the last successful make.
            selectedAccpNo = condition.getAccpNo();
            selectedBankAccountCode = condition.getBankAcctCd();
            selectedPaymentMethodCode = condition.getPayMethodCode();
            selectedRemitDate = (String) fileView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingFileDialog.SC.trsfDate);

            // Clears the previous make's rows and disables the buttons before refilling, so a
            // failure part way leaves Edit and Save off.
            mainView.ssJournal.removeRow();
            mainView.btnEditDataItem.setEnabled(false);
            mainView.btnSaveFile.setEnabled(false);

            // Hiding does not discard the dialog's table, which is still read below for the header
            // values.
            fileView.setVisible(false);

            // The name joins the word for key C02589, bank account code, company code, dispatch
            // bank name and payment request number, then ".txt"; for parts "W", "001", "C1", "BK"
            // and "77" the result is "W001C1BK77.txt".
            String fileName = getWord("C02589")
                              + (String) fileView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingFileDialog.SC.bankAcctCd)
                              + getCompanyCode()
                              + (String) fileView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingFileDialog.SC.dispatchBankName)
                              + (String) fileView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingFileDialog.SC.accpNo) + ".txt";

            // This text is used both as the saved file name in btnSaveFile_Click and as the file
            // name sent in the update condition.
            mainView.txtFileName.setText(fileName);

            // Fixed header values set on every make regardless of the chosen entry; they are
            // passed on unchanged by getUpdateCondition.
            mainView.txtCodeDivision.setText("0");
            mainView.txtTypeCode.setText("35");
            mainView.txtDataDivision.setText("1");
            // Requester code and name come from the chosen file-list row rather than from the
            // detail records.
            mainView.txtRemittanceRequesterCode.setText((String) fileView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingFileDialog.SC.payerCd));
            mainView.txtRemittanceRequesterName.setText((String) fileView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingFileDialog.SC.payerName));

            String remitDate = (String) fileView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingFileDialog.SC.trsfDate);

            // A null or empty date leaves the field's previous text untouched; otherwise the value
            // is split on "/" and only the second and third parts are kept, so a date whose parts
            // are y, 03 and 15 becomes "0315".
            if (remitDate != null && !remitDate.equals("")) {

                String[] ymd = StringUtil.split(remitDate, "/");

                mainView.txtRemittanceDate.setText(ymd[1] + ymd[2]);
            }

            // Receiving bank and branch code and name are copied as text from the same file-list
            // row.
            mainView.txtIncomingBankCode.setText((String) fileView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingFileDialog.SC.sendingBankCd));
            mainView.txtIncomingBankName.setText((String) fileView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingFileDialog.SC.dispatchBankName));
            mainView.txtIncomingBranchCode.setText((String) fileView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingFileDialog.SC.sendingBranchCd));
            mainView.txtIncomingBranchName.setText((String) fileView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingFileDialog.SC.dispatchBranchName));

            // One main-table row per detail, built by getRowData with the current mode.
            for (Ap0450DetailData bean : list) {
                mainView.ssJournal.addRow(getRowData(bean, type));
            }

            // Fixed footer values, sent later in the update condition.
            mainView.txtFooterDataDivision.setText("8");
            mainView.txtFooterDataDivision1.setText("9");

            // The data count is three times the number of details and the body count equals it, so
            // four details give 12 and 4.
            mainView.txtDataNumber.setText(String.valueOf(list.size() * 3));
            mainView.txtBodyNumber.setText(String.valueOf(list.size()));

            // Buttons are enabled only after rows exist, which the empty check above guarantees.
            mainView.btnEditDataItem.setEnabled(true);
            mainView.btnSaveFile.setEnabled(true);

            // Selecting the first row lets Edit work at once without a manual selection.
            mainView.ssJournal.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Builds one main-table row of 57 string cells; the column indexes here are the ones
     * setMainViewValue writes back and the SC constants read, so changing a position means
     * changing all of them.
     */
    protected String[] getRowData(Ap0450DetailData bean, TYPE type) {

        // Cells 41 and 42 are filled last, after the variable items they summarize are known.
        String[] data = new String[57];

        // Most bean values go through Util.avoidNull so cells hold text rather than null; the
        // fixed strings in several columns are constant layout values.
        data[0] = Util.avoidNull(bean.getHFR_SIHA_CODE());
        data[1] = Util.avoidNull(bean.getHFR_SIHA_NAME());
        data[2] = Util.avoidNull(bean.getHFR_TJK_CODE());
        data[3] = "2";
        data[4] = "01";
        data[5] = Util.avoidNull(bean.getHFR_G_SEQ());
        data[6] = Util.avoidNull(bean.getHFR_G_TRI_NO());
        data[7] = Util.avoidNull(bean.getHFR_CUR_CODE());
        data[8] = Util.avoidNull(bean.getDEC_KETA());
        // The transfer amount is formatted with the number of decimal digits taken from DEC_KETA;
        // the same formatted value goes into column 28 as well.
        data[9] = NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean.getHFR_FURI_KIN()), // AP_HFR_MSTの振込金額
                Util.avoidNullAsInt(Integer.valueOf(bean.getDEC_KETA())));
        data[10] = "";
        data[11] = "";

        // Column 12 is the remittance kind: a new file always starts with "1", while a remake
        // keeps the stored value.
        switch (type) {

            case NEW:
                data[12] = "1";
                break;

            default:
                data[12] = Util.avoidNull(bean.getHFR_G_SOKIN_SYU());
                break;
        }

        data[13] = "";
        data[14] = "1";
        data[15] = Util.avoidNull(bean.getHFR_G_TESURYO_KBN());
        data[16] = Util.avoidNull(bean.getHFR_G_MOKUTEKI_CODE());
        data[17] = Util.avoidNull(bean.getHFR_G_MOKUTEKI_NAME());
        data[18] = Util.avoidNull(bean.getHFR_G_LICENCE_NO());
        data[19] = Util.avoidNull(bean.getHFR_G_LICENCE_DATE());
        data[20] = "2";
        data[21] = "01";
        data[22] = "01";
        data[23] = "01";
        data[24] = "01";

        // Column 25 is the quotation division that checkValues later cross-checks against the two
        // currencies.
        switch (type) {

            case NEW: // 送金通貨とAP_CBK_MST.CUR_CODE比較処理を行う
                // Compares the remittance currency with the currency code from the bank-account
                // side: USD and USD give "03", JPY and JPY give "04", USD and JPY give "01"; these
                // defaults always satisfy the currency rules in checkValues.
                if (Util.avoidNull(bean.getHFR_CUR_CODE()).equals(Util.avoidNull(bean.getCUR_CODE()))) { // 同じ場合

                    if (Util.avoidNull(bean.getHFR_CUR_CODE()).equals("JPY")) { // AP_HFR_MSTの通貨コードが”JPY”の場合

                        data[25] = "04";

                    } else {

                        data[25] = "03"; // NOEX
                    }

                } else { // 違う場合

                    data[25] = "01";
                }
                break;
            default:
                // A remake keeps the stored division, which may fail the currency check at save if
                // the currencies no longer match it.
                data[25] = Util.avoidNull(bean.getHFR_G_SOBA_KBN());
                break;
        }

        // Columns 26 to 28 repeat the currency, digit count and formatted amount of columns 7 to
        // 9.
        data[26] = Util.avoidNull(bean.getHFR_CUR_CODE());
        data[27] = Util.avoidNull(bean.getDEC_KETA());
        data[28] = NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean.getHFR_FURI_KIN()), // AP_HFR_MSTの振込金額
                Util.avoidNullAsInt(Integer.valueOf(bean.getDEC_KETA())));
        data[29] = "";
        data[30] = "";
        data[31] = "";
        // Column 32 is the reservation number that checkValues requires for division "02" and
        // forbids for "03".
        data[32] = Util.avoidNull(bean.getHFR_G_YOYAKU_NO());
        data[33] = Util.avoidNull(bean.getCUR_CODE());

        // Column 34 is "2" only when CBK_YKN_KBN is exactly "2"; null, empty and any other value
        // give "1".
        if (Util.avoidNull(bean.getCBK_YKN_KBN()).equals("2")) {

            data[34] = "2";

        } else {

            data[34] = "1";
        }

        data[35] = Util.avoidNull(bean.getCBK_YKN_NO());
        data[36] = "";
        data[37] = "2";
        data[38] = "03";
        data[39] = "0001";
        data[40] = "0001";

        // Columns 43 to 56 are the variable text items; they are the only ones counted for cells
        // 41 and 42 and the ones setMainViewValue overwrites from the edit dialog.
        data[43] = Util.avoidNull(bean.getHFR_G_UKETORI_NAME());
        data[44] = Util.avoidNull(bean.getHFR_G_UKETORI_ADR());
        data[45] = Util.avoidNull(bean.getHFR_G_KOZA_NO());
        data[46] = Util.avoidNull(bean.getHFR_G_BNK_NAME());
        data[47] = Util.avoidNull(bean.getHFR_G_STN_NAME());
        data[48] = Util.avoidNull(bean.getHFR_G_BNK_ADR());
        data[49] = Util.avoidNull(bean.getHFR_G_IRAI_NAME());
        data[50] = Util.avoidNull(bean.getHFR_G_MSG());
        data[51] = Util.avoidNull(bean.getHFR_G_SIHA_BNK_NAME());
        data[52] = Util.avoidNull(bean.getHFR_G_SIHA_STN_NAME());
        data[53] = Util.avoidNull(bean.getHFR_G_SIHA_BNK_ADR());
        data[54] = Util.avoidNull(bean.getHFR_G_KEIYU_BNK_NAME());
        data[55] = Util.avoidNull(bean.getHFR_G_KEIYU_STN_NAME());
        data[56] = Util.avoidNull(bean.getHFR_G_KEIYU_BNK_ADR());

        // 内訳データの件数とバイト数
        // 明細データの計上数をチェックし、１つ以上値を保持している場合
        int cnt = 0;

        // Running total of characters over the non-empty variable items, used for cell 42.
        int bytesCnt = 0;

        // Counts the non-empty entries among the variable items 43 to 56 (payee name to
        // intermediary bank address) and sums their lengths. data[41] gets the count, and
        // data[42] gets the length sum plus 6 per entry. For example, three non-empty entries of
        // lengths 4, 1 and 2 give data[41] = 3 and data[42] = 7 + 3 * 6 = 25.
        for (int i = 43; i < 57; i++) {

            if (data[i] != null && !data[i].equals("")) {

                cnt++;

                bytesCnt += data[i].length();
            }
        }

        // With no non-empty variable items both cells become the text of 0.
        data[41] = Util.avoidNull(cnt);
        data[42] = Util.avoidNull(bytesCnt + (cnt * 6));

        return data;
    }

    /**
     * ファイル選択画面閉じるボタン押下処理
     */
    protected void btnfileViewCancel_Click() {
        // Only hides the dialog; nothing is reset, and the next New or Remake builds a new one.
        fileView.setVisible(false);
    }

    /**
     * ファイル選択画面初期化
     * @param type
     * @throws TException
     */
    protected void initFileView(TYPE type) throws TException {

        // The title word key depends on the mode.
        fileView.setTitle(getWord(type == TYPE.NEW ? "C10231" : "C10166"));

        // Rows are cleared and Make disabled first, so an empty result leaves a dialog with
        // nothing to make from.
        fileView.ssJournal.removeRow();

        fileView.btnMake.setEnabled(false);

        AbroadRemittanceReqDataMakingCondition condition = new AbroadRemittanceReqDataMakingCondition();

        condition.setCompanyCode(getCompanyCode());
        condition.setNewFileFlg(type == TYPE.NEW);

        // Lists candidate entries for the company; the new-file flag lets the model return
        // different sets for New and Remake.
        List<Ap0450FileData> list = (List<Ap0450FileData>) request(getModelClass(), "getFileList", condition);

        // Each entry becomes a 12-column row for the selection table.
        for (Ap0450FileData bean : list) {
            fileView.ssJournal.addRow(getRowData(bean));
        }

        // 対象データが存在しません
        if (list == null || list.isEmpty()) {
            // With no entries the dialog is never shown and Make stays disabled.
            showMessage(mainView, "I00022");
            return;
        }

        fileView.btnMake.setEnabled(true);

        // Pre-selecting row 0 means Make has a selection even if the user picks nothing.
        fileView.ssJournal.setRowSelectionInterval(0, 0);

        // 画面中央に表示
        fileView.setLocationRelativeTo(null);
        // The dialog is centered on screen before it is shown.
        fileView.setVisible(true);
    }

    /**
     * Builds a 12-cell row for the selection table; the transfer date is turned to text by
     * DateUtil, and btnMake_Click later splits that date text on "/".
     */
    protected String[] getRowData(Ap0450FileData bean) {

        String[] data = new String[12];

        data[0] = bean.getCNT_UTK_NO();
        data[1] = bean.getHFR_CBK_CODE();
        data[2] = DateUtil.toYMDString(bean.getCNT_FURI_DATE());

        // The label in cell 3 is chosen by whether CNT_AP_ID equals "GRN": word C00555 if so,
        // C00380 otherwise.
        if (bean.getCNT_AP_ID().equals("GRN")) {

            data[3] = getWord("C00555");

        } else {

            data[3] = getWord("C00380");
        }

        // The count is the only cell passed through avoidNull; the other cells take the bean
        // values as they are.
        data[4] = Util.avoidNull(bean.getCOUNT());
        data[5] = bean.getCBK_IRAI_EMP_CODE();
        data[6] = bean.getCBK_IRAI_NAME();
        data[7] = bean.getCBK_BNK_CODE();
        data[8] = bean.getBNK_KANA();
        data[9] = bean.getCBK_STN_CODE();
        data[10] = bean.getBNK_STN_KANA();
        data[11] = bean.getHFR_HOH_CODE();

        return data;
    }

    /**
     * 詳細ボタン押下
     */
    protected void btnEditDataItem_Click() {
        try {

            // After a make, row 0 is selected, so this check stops the user only when the
            // selection was cleared.
            if (mainView.ssJournal.getSelectedRow() < 0) { // 対象データが選択されていません

                showMessage(mainView, "W00215");
                return;
            }

            // A new edit dialog is built each time from the currently selected row, so unsettled
            // edits from an earlier opening are gone.
            createEditView();

            // 画面中央に表示
            editView.setLocationRelativeTo(null);
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 詳細画面生成
     * @throws TException
     */
    protected void createEditView() throws TException {
        // Values are filled first, then the purpose combo, which may override the purpose text,
        // and listeners last, so filling the combo does not run comboRemittancePurposeCodeChanged.
        editView = new AP0450AbroadRemittanceReqDataMakingEditDialog(mainView.getParentFrame(), true);

        setEditViewValue();

        setEditViewCombo();

        // イベント登録
        addEditViewEvent();
    }

    /**
     * Copies the selected row into the dialog by SC column; only some of these fields are written
     * back by setMainViewValue, while the rest are read by getOutputCondition for preview and
     * Excel.
     */
    protected void setEditViewValue() {

        // The title word key is fixed for this dialog.
        editView.setTitle(getWord("C00977"));

        editView.txtBodyInfoDataDivision.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.dataDiv1));
        editView.txtBodyInfoDataRecordDivision.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.recordDiv1));
        editView.txtBodyInfoProcessingNo.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.procSequenceNo));
        editView.txtCustomerReferNumber.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.referenceNo));
        editView.txtHeaderRemittanceAmountCurrency.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.remitCurType));
        editView.txtHeaderRemittanceAmountDecimalPoint.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.decimalPointPosition1));
        editView.txtHeaderRemittanceAmount.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.remitAmt));
        editView.txtHeaderTranslateAmountCurrency.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.conversionCurType));
        editView.txtHeaderTranslateAmount.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.baseCurCntVal1));
        editView.txtRemittanceKind.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.remitType));
        editView.txtTeleKind.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.telegraphType));
        editView.txtPaymentDivision.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.payDiv));
        editView.txtCommissionDivision.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.commPaidPayDiv));
        editView.txtLicenceNo.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.licenseNo));
        editView.txtLicenceDate.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.licenseDate));
        editView.txtAccountProcessingBreakDownDataDivision.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.dataDiv2));
        editView.txtAccountProcessingBreakDownDataRecordDivision.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.recordDiv2));
        editView.txtAccountProcessingBreakDownDataRecordNumber.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.noOfRecords1));
        editView.txtAccountProcessingBreakDownDataRecordNo.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.recordNo1));
        editView.txtAccountBreakdownNumber.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.dividedAcctSortedNo));
        editView.txtQuotationDivision.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.marketRatesDiv));
        editView.txtDetailRemittanceAmountCurrency.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.trscDtlCurType));
        editView.txtDetailRemittanceAmountDecimalPoint.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.decimalPointPosition2));
        editView.txtDetailRemittanceAmount.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.trscDtlAmt));
        editView.txtDetailTranslateAmountCurrency.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.dummy1));
        editView.txtDetailTranslateDecimalPoint.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.dummy2));
        editView.txtDetailTranslateAmount.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.baseCurCntVal2));
        editView.txtReservationNumber.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.reservationNo));
        editView.txtHiotAccountRecordCode.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.drawingAcctCurType));
        editView.txtHiotAccountDeposit.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.depositType));
        editView.txtHiotAccountHiotNumber.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.acctNo1));
        editView.txtRemittanceOrderBreakDownDataDivision.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.dataDiv3));
        editView.txtRemittanceOrderBreakDownRecordDivision.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.recordDiv3));
        editView.txtRemittanceOrderBreakDownRecordNumber.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.noOfRecords2));
        editView.txtRemittanceOrderBreakDownRecordNo.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.recordNo2));
        editView.txtChangeItemNumber.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.noOfVariableItems));
        editView.txtChangeItemNumberDigits.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.noOfValidDigits));
        // The composite ctrl fields take their values through setValue rather than setText.
        editView.ctrlRecipientName.setValue((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.payeeName));
        editView.ctrlRecipientAddress.setValue((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.payeeAddr));
        editView.ctrlAccountNumber.setValue((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.acctNo2));
        editView.ctrlIncomingBank.setValue((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.bankName));
        editView.ctrlBranchName.setValue((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.branchName));
        editView.ctrlBankAddress.setValue((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.bankAddr));
        editView.ctrlRequesterName.setValue((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.payerName));
        editView.ctrlMessage.setValue((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.message));
        editView.ctrlPaymentBank.setValue((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.payBankName));
        editView.ctrlPaymentBranchName.setValue((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.payBranchName));
        editView.ctrlPaymentBankAddress.setValue((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.payingBankAddr));
        editView.ctrlViaBank.setValue((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.intmBankName));
        editView.ctrlViaBranchName.setValue((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.intmBranchName));
        editView.ctrViaBankAddress.setValue((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.intmBankAddr));

    }

    /**
     * 外貨送金目的コンボボックス
     * @throws TException
     */
    protected void setEditViewCombo() throws TException {

        // The purpose list is loaded from the model on every opening and kept in the combo field
        // for later code-to-name lookups.
        combo = (List<AP_MKT_MST>) request(getModelClass(), "getCombo");

        // With no master rows the warning is shown and the dialog still opens, with an empty combo
        // and an empty purpose text.
        if (combo == null || combo.isEmpty()) {

            showMessage(mainView, "W00219", "AP_MKT_MST");
            return;
        }

        boolean flg = false;

        // Each code is added at its list index; when it equals the row's stored purpose code that
        // item is selected and its master name shown, and with duplicate codes the last match
        // wins.
        for (int i = 0; i < combo.size(); i++) {

            AP_MKT_MST bean = combo.get(i);

            editView.cmbRemittancePurposeCode.addTextValueItem(i, bean.getMKT_CODE());

            if (((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.internationalBalItem)).equals(bean.getMKT_CODE())) {

                editView.cmbRemittancePurposeCode.setSelectedItemValue(i);
                editView.txtRemittancePurpose.setText(bean.getMKT_NAME());

                flg = true;
            }
        }

        // A stored code missing from the master leaves no selection and a blank purpose name.
        if (!flg) {
            editView.cmbRemittancePurposeCode.setSelectedItem(null);
            editView.txtRemittancePurpose.setText("");
        }

        // For codes listed as editable, the row's own purpose text replaces the master name and
        // the text field becomes editable; for other codes its editable state is left as the
        // dialog created it.
        if (isEditableMkt((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.internationalBalItem))) {
            editView.txtRemittancePurpose.setText((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.remitPurpose));
            editView.txtRemittancePurpose.setEditable(true);
        }
    }

    /**
     * 詳細画面イベント登録
     */
    protected void addEditViewEvent() {

        // The edit dialog buttons run without a wait cursor, unlike the main panel buttons.
        editView.btnPreview.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnPreviewActionPerformed();
            }
        });

        editView.btnExcel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnExcelActionPerformed();
            }
        });

        // Settle writes the edits into the main table; nothing is stored until Save.
        editView.btnSettle.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });

        // Cancel hides the dialog and leaves the main table untouched, discarding the edits.
        editView.btnCancel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed();
            }
        });

        // 外貨送金目的コンボボックスイベント
        editView.cmbRemittancePurposeCode.addItemListener(new ItemListener() {

            // Any selection change refreshes the purpose name and whether it can be edited.
            @Override
            public void itemStateChanged(ItemEvent e) {
                comboRemittancePurposeCodeChanged();
            }
        });
    }

    /**
     * プレビューボタン押下
     */
    protected void btnPreviewActionPerformed() {

        // Validation runs on the dialog's current values, then the user confirms, then the model
        // renders the report from getOutputCondition; any exception shows error E00009 over the
        // dialog.
        try {

            // Row -1 makes checkValues use its dialog message variants instead of row-numbered
            // ones.
            if (!checkValues(getCheckEditValue(), editView, -1)) {
                errItemFocus();
                return;
            }

            if (!showConfirmMessage(editView, "Q00011")) { // 処理を実行しますか？
                return;
            }

            AbroadRemittanceReqDataMakingCondition condition = getOutputCondition();

            // The report bytes come back from the model; null or zero length is treated as no
            // data.
            byte[] data = (byte[]) request(getModelClass(), "getReport", condition);

            if (data == null || data.length == 0) {
                showMessage(mainView, "I00051");
                return;
            }

            TPrinter printer = new TPrinter();

            // The preview file name is the user-language word for C02574 with ".pdf".
            printer.preview(data, MessageUtil.getWord(getUser().getLanguage(), "C02574") + ".pdf");

        } catch (Exception e) {
            errorHandler(editView, e, "E00009"); // 帳票出力に失敗しました。
        }
    }

    /**
     * Excelボタン押下
     */
    protected void btnExcelActionPerformed() {

        // Same steps as the preview but the model's "getExcel" is called and the bytes are shown
        // as ".xls".
        try {

            if (!checkValues(getCheckEditValue(), editView, -1)) {
                errItemFocus();
                return;
            }

            if (!showConfirmMessage(editView, "Q00011")) { // 処理を実行しますか？
                return;
            }

            AbroadRemittanceReqDataMakingCondition condition = getOutputCondition();

            byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

            if (data == null || data.length == 0) {
                showMessage(mainView, "I00051");
                return;
            }

            TPrinter printer = new TPrinter();

            printer.preview(data, MessageUtil.getWord(getUser().getLanguage(), "C02574") + ".xls");

        } catch (Exception e) {
            errorHandler(editView, e, "E00009"); // 帳票出力に失敗しました。
        }
    }

    /**
     * 確定ボタン押下
     */
    protected void btnSettleActionPerformed() {

        // Unlike preview and Excel there is no confirmation and no try block; failed validation
        // keeps the dialog open with focus on the bad field.
        if (!checkValues(getCheckEditValue(), editView, -1)) {
            errItemFocus();
            return;
        }

        // Writes back first and hides afterwards, so the row is updated before control returns to
        // the main panel.
        setMainViewValue();
        editView.setVisible(false);
    }

    /**
     * 取消ボタン押下
     */
    protected void btnCancelActionPerformed() {

        // No values are copied, so the main row keeps what it had before the dialog opened.
        editView.setVisible(false);
    }

    /**
     * 外貨送金目的コンボイベント
     */
    protected void comboRemittancePurposeCodeChanged() {

        // Looks the newly selected code up in the master list and shows its name; if no code
        // matches, the previous text stays.
        for (int i = 0; i < combo.size(); i++) {
            AP_MKT_MST bean = combo.get(i);

            if (editView.cmbRemittancePurposeCode.getSelectedItem().equals(bean.getMKT_CODE())) {
                editView.txtRemittancePurpose.setText(bean.getMKT_NAME());
            }
        }

        // Editability follows the selected code, with a null selection passed through avoidNull
        // before the lookup.
        if (isEditableMkt(Util.avoidNull(editView.cmbRemittancePurposeCode.getSelectedItem()))) {
            editView.txtRemittancePurpose.setEditable(true);
        } else {
            editView.txtRemittancePurpose.setEditable(false);
        }

    }

    /**
     * 入力チェック
     * @param bean Ap0450DetailData
     * @param parent Component
     * @param row 行番号
     * @return
     */
    protected boolean checkValues(Ap0450DetailData bean, Component parent, int row) {

        // Reset first so a pass leaves no stale key for errItemFocus; checks run in a fixed order
        // and the first failure shows one message, records its field key and returns false.
        errItem = "";

        // chkText treats null as empty, which passes, so optional fields fail only on characters
        // outside the allowed set.
        if (!chkText(bean.getHFR_G_TRI_NO())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_TRI_NO()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_TRI_NO()));
            }

            errItem = "triNo";
            return false;
        }

        // The remittance kind is required, then checked for allowed characters under the same
        // field key.
        if (Util.isNullOrEmpty(bean.getHFR_G_SOKIN_SYU())) { // n行目の「{0}」を入力してください

            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10248");
            } else {
                showMessage(parent, "I00002", "C10248");
            }

            errItem = "sokinSyu";
            return false;
        }

        if (!chkText(bean.getHFR_G_SOKIN_SYU())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_SOKIN_SYU()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_SOKIN_SYU()));
            }

            errItem = "sokinSyu";
            return false;
        }

        // The commission division must be present and exactly "1" or "2"; both failures give the
        // same message.
        if (Util.isNullOrEmpty(bean.getHFR_G_TESURYO_KBN())) {

            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10224");
            } else {
                showMessage(parent, "I00002", "C10224");
            }

            errItem = "tesuryoKbn";
            return false;
        }

        if (!bean.getHFR_G_TESURYO_KBN().equals("1") && !bean.getHFR_G_TESURYO_KBN().equals("2")) {

            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10224");
            } else {
                showMessage(parent, "I00002", "C10224");
            }

            errItem = "tesuryoKbn";
            return false;
        }

        // Only the purpose code is required here; its name is checked below only when the flag is
        // set.
        if (Util.isNullOrEmpty(bean.getHFR_G_MOKUTEKI_CODE())) {

            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C00793");
            } else {
                showMessage(parent, "I00002", "C00793");
            }

            errItem = "mokutekiCode";
            return false;
        }

        // From the edit dialog the flag is the purpose field's editability; from Save it is always
        // false, so saving never checks the purpose name.
        if (bean.isMokuteki_Flag()) {

            if (bean.getHFR_G_MOKUTEKI_NAME().equals("")) {

                if (row >= 0) {
                    showMessage(parent, "I00081", row + 1, "C00947");
                } else {
                    showMessage(parent, "I00002", "C00947");
                }

                errItem = "mokutekiName";
                return false;
            }

            if (!chkText(bean.getHFR_G_MOKUTEKI_NAME())) { // データ中ルール

                if (row >= 0) {
                    showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_MOKUTEKI_NAME()));
                } else {
                    showMessage(parent, "W00014", getErrStr(bean.getHFR_G_MOKUTEKI_NAME()));
                }

                errItem = "mokutekiName";
                return false;
            }
        }

        // Licence number and date are optional and only checked for allowed characters.
        if (!chkText(bean.getHFR_G_LICENCE_NO())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_LICENCE_NO()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_LICENCE_NO()));
            }

            errItem = "licenceNo";
            return false;
        }

        if (!chkText(bean.getHFR_G_LICENCE_DATE())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_LICENCE_DATE()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_LICENCE_DATE()));
            }

            errItem = "licenceDate";
            return false;
        }

        // The quotation division must be present and one of "01", "02", "03" or "04".
        if (Util.isNullOrEmpty(bean.getHFR_G_SOBA_KBN())) {

            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10242");
            } else {
                showMessage(parent, "I00002", "C10242");
            }

            errItem = "sobaKbn";
            return false;
        }

        if (!bean.getHFR_G_SOBA_KBN().equals("01") && !bean.getHFR_G_SOBA_KBN().equals("02") && !bean.getHFR_G_SOBA_KBN().equals("03") && !bean.getHFR_G_SOBA_KBN().equals("04")) {

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_SOBA_KBN()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_SOBA_KBN()));
            }

            errItem = "sobaKbn";
            return false;
        }

        // Division "03" needs the account currency to equal the remittance currency, so USD with
        // JPY and "03" fails.
        if (bean.getHFR_G_SOBA_KBN().equals("03")) { // 通貨が異なる時、「NOEX」を設定することはできません

            if (!bean.getCUR_CODE().equals(bean.getHFR_CUR_CODE())) {

                if (row >= 0) {
                    showMessage(parent, "W01019", row + 1, getWord("C10242") + "03:NOEX");
                } else {
                    showMessage(parent, "W00014", getWord("C10242") + "03:NOEX");
                }

                errItem = "sobaKbn";
                return false;
            }

        } else {

            // Any division other than "03" fails when both currencies are equal and not JPY: USD
            // and USD with "01" fail, while JPY and JPY with "04" pass.
            if (!bean.getCUR_CODE().equals("JPY") && bean.getCUR_CODE().equals(bean.getHFR_CUR_CODE())) { // 通貨が同じ時、JPY以外は「NOEX」以外を設定することはできません

                if (row >= 0) {
                    showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_SOBA_KBN()));
                } else {
                    // The dialog form of this failure uses message I00037 with the division word
                    // and "03:NOEX".
                    showMessage(parent, "I00037", getWord("C10242") + "03:NOEX");
                }

                errItem = "sobaKbn";
                return false;
            }
        }

        // The reservation number is required for "02", must be empty for "03" and is free for "01"
        // and "04".
        if (bean.getHFR_G_SOBA_KBN().equals("02")) {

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

            if (bean.getHFR_G_SOBA_KBN().equals("03")) { // 外国為替相場区分が3の場合、当欄は空のみ可能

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

        // Whatever the division, a present reservation number must use only allowed characters.
        if (!chkText(bean.getHFR_G_YOYAKU_NO())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_YOYAKU_NO()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_YOYAKU_NO()));
            }

            errItem = "yoyakuNo";
            return false;
        }

        // Payee name, payee address, account number and receiving bank name are each required and
        // then character-checked, in that order.
        if (Util.isNullOrEmpty(bean.getHFR_G_UKETORI_NAME())) {

            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10226");
            } else {
                showMessage(parent, "I00002", "C10226");
            }

            errItem = "uketoriName";
            return false;
        }

        if (!chkText(bean.getHFR_G_UKETORI_NAME())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_UKETORI_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_UKETORI_NAME()));
            }

            errItem = "uketoriName";
            return false;
        }

        if (Util.isNullOrEmpty(bean.getHFR_G_UKETORI_ADR())) {

            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10225");
            } else {
                showMessage(parent, "I00002", "C10225");
            }

            errItem = "uketoriAdr";
            return false;
        }

        if (!chkText(bean.getHFR_G_UKETORI_ADR())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_UKETORI_ADR()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_UKETORI_ADR()));
            }

            errItem = "uketoriAdr";
            return false;
        }

        if (Util.isNullOrEmpty(bean.getHFR_G_KOZA_NO())) {

            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10196");
            } else {
                showMessage(parent, "I00002", "C10196");
            }

            errItem = "kozaNo";
            return false;
        }

        if (!chkText(bean.getHFR_G_KOZA_NO())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_KOZA_NO()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_KOZA_NO()));
            }

            errItem = "kozaNo";
            return false;
        }

        if (Util.isNullOrEmpty(bean.getHFR_G_BNK_NAME())) {

            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10262");
            } else {
                showMessage(parent, "I00002", "C10262");
            }

            errItem = "bnkName";
            return false;
        }

        if (!chkText(bean.getHFR_G_BNK_NAME())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_BNK_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_BNK_NAME()));
            }

            errItem = "bnkName";
            return false;
        }

        // The branch name and bank address may each be empty but not both; this failure focuses
        // the branch name.
        if (Util.isNullOrEmpty(bean.getHFR_G_STN_NAME()) && Util.isNullOrEmpty(bean.getHFR_G_BNK_ADR())) {

            if (row >= 0) {
                showMessage(parent, "I00081", row + 1, "C10208");
            } else {
                showMessage(parent, "I00002", "C10208");
            }

            errItem = "stnName";
            return false;
        }

        if (!chkText(bean.getHFR_G_STN_NAME())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_STN_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_STN_NAME()));
            }

            errItem = "stnName";
            return false;
        }

        // The bank address is checked for characters separately, so its failure focuses the
        // address field.
        if (!chkText(bean.getHFR_G_BNK_ADR())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_BNK_ADR()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_BNK_ADR()));
            }

            errItem = "bnkAdr";
            return false;
        }

        // Requester name, message and the paying and intermediary bank fields are optional and
        // only character-checked.
        if (!chkText(bean.getHFR_G_IRAI_NAME())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_IRAI_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_IRAI_NAME()));
            }

            errItem = "iraiName";
            return false;
        }

        if (!chkText(bean.getHFR_G_MSG())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_MSG()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_MSG()));
            }

            errItem = "msg";
            return false;
        }

        if (!chkText(bean.getHFR_G_SIHA_BNK_NAME())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_SIHA_BNK_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_SIHA_BNK_NAME()));
            }

            errItem = "sihaBnkName";
            return false;
        }

        if (!chkText(bean.getHFR_G_SIHA_STN_NAME())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_SIHA_STN_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_SIHA_STN_NAME()));
            }

            errItem = "sihaStnName";
            return false;
        }

        if (!chkText(bean.getHFR_G_SIHA_BNK_ADR())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_SIHA_BNK_ADR()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_SIHA_BNK_ADR()));
            }

            errItem = "sihaBnkAdr";
            return false;
        }

        if (!chkText(bean.getHFR_G_KEIYU_BNK_NAME())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_KEIYU_BNK_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_KEIYU_BNK_NAME()));
            }

            errItem = "keiyuBnkName";
            return false;
        }

        if (!chkText(bean.getHFR_G_KEIYU_STN_NAME())) { // データ中ルール

            if (row >= 0) {
                showMessage(parent, "W01019", row + 1, getErrStr(bean.getHFR_G_KEIYU_STN_NAME()));
            } else {
                showMessage(parent, "W00014", getErrStr(bean.getHFR_G_KEIYU_STN_NAME()));
            }

            errItem = "keiyuStnName";
            return false;
        }

        if (!chkText(bean.getHFR_G_KEIYU_BNK_ADR())) { // データ中ルール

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
     * Snapshots the dialog fields into a bean for checkValues; the flag is the purpose text
     * field's editable state.
     */
    private Ap0450DetailData getCheckEditValue() {

        Ap0450DetailData bean = new Ap0450DetailData();

        bean.setHFR_G_TRI_NO(editView.txtCustomerReferNumber.getText());
        bean.setHFR_G_SOKIN_SYU(editView.txtRemittanceKind.getText());
        bean.setHFR_G_TESURYO_KBN(editView.txtCommissionDivision.getText());
        // The selected combo item is cast to String and may be null when nothing is selected.
        bean.setHFR_G_MOKUTEKI_CODE((String) editView.cmbRemittancePurposeCode.getSelectedItem());
        bean.setHFR_G_MOKUTEKI_NAME(editView.txtRemittancePurpose.getText());
        bean.setMokuteki_Flag(editView.txtRemittancePurpose.isEditable());
        bean.setHFR_G_LICENCE_NO(editView.txtLicenceNo.getText());
        bean.setHFR_G_LICENCE_DATE(editView.txtLicenceDate.getText());
        bean.setHFR_G_SOBA_KBN(editView.txtQuotationDivision.getText());
        bean.setCUR_CODE(editView.txtHiotAccountRecordCode.getText());
        bean.setHFR_CUR_CODE(editView.txtHeaderRemittanceAmountCurrency.getText());
        bean.setHFR_G_YOYAKU_NO(editView.txtReservationNumber.getText());
        bean.setHFR_G_UKETORI_NAME(editView.ctrlRecipientName.getValue());
        bean.setHFR_G_UKETORI_ADR(editView.ctrlRecipientAddress.getValue());
        bean.setHFR_G_KOZA_NO(editView.ctrlAccountNumber.getValue());
        bean.setHFR_G_BNK_NAME(editView.ctrlIncomingBank.getValue());
        bean.setHFR_G_STN_NAME(editView.ctrlBranchName.getValue());
        bean.setHFR_G_BNK_ADR(editView.ctrlBankAddress.getValue());
        bean.setHFR_G_IRAI_NAME(editView.ctrlRequesterName.getValue());
        bean.setHFR_G_MSG(editView.ctrlMessage.getValue());
        bean.setHFR_G_SIHA_BNK_NAME(editView.ctrlPaymentBank.getValue());
        bean.setHFR_G_SIHA_STN_NAME(editView.ctrlPaymentBranchName.getValue());
        bean.setHFR_G_SIHA_BNK_ADR(editView.ctrlPaymentBankAddress.getValue());
        bean.setHFR_G_KEIYU_BNK_NAME(editView.ctrlViaBank.getValue());
        bean.setHFR_G_KEIYU_STN_NAME(editView.ctrlViaBranchName.getValue());
        bean.setHFR_G_KEIYU_BNK_ADR(editView.ctrViaBankAddress.getValue());

        return bean;
    }

    /**
     * エラー箇所フォーカス移動
     */
    private void errItemFocus() {
        // Maps the key left by checkValues to the field to focus; an empty or unknown key does
        // nothing.
        if (Util.isNullOrEmpty(errItem)) {
            return;
        }

        if (errItem.equals("triNo")) {
            editView.txtCustomerReferNumber.requestFocus();
            return;

        } else if (errItem.equals("sokinSyu")) {
            editView.txtRemittanceKind.requestFocus();
            return;
        } else if (errItem.equals("tesuryoKbn")) {
            editView.txtCommissionDivision.requestFocus();
            return;
        } else if (errItem.equals("mokutekiCode")) {
            editView.cmbRemittancePurposeCode.requestFocus();
            return;
        } else if (errItem.equals("mokutekiName")) {
            editView.txtRemittancePurpose.requestFocus();
            return;
        } else if (errItem.equals("licenceNo")) {
            editView.txtLicenceNo.requestFocus();
            return;
        } else if (errItem.equals("licenceDate")) {
            editView.txtLicenceDate.requestFocus();
            return;
        } else if (errItem.equals("sobaKbn")) {
            editView.txtQuotationDivision.requestFocus();
            return;
        } else if (errItem.equals("hcurCode")) {
            editView.txtHiotAccountRecordCode.requestFocus();
            return;
        } else if (errItem.equals("curCode")) {
            editView.txtHeaderRemittanceAmountCurrency.requestFocus();
            return;
        } else if (errItem.equals("yoyakuNo")) {
            editView.txtReservationNumber.requestFocus();
            return;
        } else if (errItem.equals("uketoriName")) {
            // The composite ctrl fields are focused through requestTextFocus instead of
            // requestFocus.
            editView.ctrlRecipientName.requestTextFocus();
            return;
        } else if (errItem.equals("uketoriAdr")) {
            editView.ctrlRecipientAddress.requestTextFocus();
            return;
        } else if (errItem.equals("kozaNo")) {
            editView.ctrlAccountNumber.requestTextFocus();
            return;
        } else if (errItem.equals("bnkName")) {
            editView.ctrlIncomingBank.requestTextFocus();
            return;
        } else if (errItem.equals("stnName")) {
            editView.ctrlBranchName.requestTextFocus();
            return;
        } else if (errItem.equals("bnkAdr")) {
            editView.ctrlBankAddress.requestTextFocus();
            return;
        } else if (errItem.equals("iraiName")) {
            editView.ctrlRequesterName.requestTextFocus();
            return;
        } else if (errItem.equals("msg")) {
            editView.ctrlMessage.requestTextFocus();
            return;
        } else if (errItem.equals("sihaBnkName")) {
            editView.ctrlPaymentBank.requestTextFocus();
            return;
        } else if (errItem.equals("sihaStnName")) {
            editView.ctrlPaymentBranchName.requestTextFocus();
            return;
        } else if (errItem.equals("sihaBnkAdr")) {
            editView.ctrlPaymentBankAddress.requestTextFocus();
            return;
        } else if (errItem.equals("keiyuBnkName")) {
            editView.ctrlViaBank.requestTextFocus();
            return;
        } else if (errItem.equals("keiyuStnName")) {
            editView.ctrlViaBranchName.requestTextFocus();
            return;
        } else if (errItem.equals("keiyuBnkAdr")) {
            editView.ctrViaBankAddress.requestTextFocus();
            return;
        }
    }

    /**
     * 帳票/Excel出力時の条件Bean設定
     * @return
     */
    protected AbroadRemittanceReqDataMakingCondition getOutputCondition() {

        // The selected* fields, the remittance date included, come from the last successful make.
        AbroadRemittanceReqDataMakingCondition condition = new AbroadRemittanceReqDataMakingCondition();

        // Apart from the keys and remittance date, every value comes from the dialog's current
        // text, so preview and Excel reflect edits that have not been settled.
        condition.setCompanyCode(getCompanyCode());

        // 支払依頼番号
        condition.setAccpNo(selectedAccpNo);

        // 銀行口座コード
        condition.setBankAcctCd(selectedBankAccountCode);

        // 支払区分コード
        condition.setPayMethodCode(selectedPaymentMethodCode);

        // 送金期日
        condition.setRemitDate(selectedRemitDate);

        // 送金の種類
        condition.setRemittanceKind(editView.txtRemittanceKind.getText());

        // 手数料区分
        condition.setCommissionDivision(editView.txtCommissionDivision.getText());

        // 送金金額
        condition.setDetailRemittanceAmount(editView.txtHeaderRemittanceAmount.getText());

        // 送金金額小数点位置
        condition.setDetailRemittanceAmountDecimalPoint(editView.txtHeaderRemittanceAmountDecimalPoint.getText());

        // 送金金額通貨
        condition.setDetailRemittanceAmountCurrency(editView.txtHeaderRemittanceAmountCurrency.getText());

        // 依頼人名
        condition.setRequesterName(editView.ctrlRequesterName.getValue());

        // 受取銀行名
        condition.setIncomingBank(editView.ctrlIncomingBank.getValue());

        // 受取支店名
        condition.setBranchName(editView.ctrlBranchName.getValue());

        // 銀行所在地
        condition.setBankAddress(editView.ctrlBankAddress.getValue());

        // 口座番号
        condition.setAccountNumber(editView.ctrlAccountNumber.getValue());

        // 受取人名
        condition.setRecipientName(editView.ctrlRecipientName.getValue());

        // 受取人住所
        condition.setRecipientAddress(editView.ctrlRecipientAddress.getValue());

        // 外貨送金目的
        condition.setRemittancePurpose(editView.txtRemittancePurpose.getText());

        // 許可証番号
        condition.setLicenceNo(editView.txtLicenceNo.getText());

        // 許可証年月日
        condition.setLicenceDate(editView.txtLicenceDate.getText());

        // 支払銀行名
        condition.setPaymentBank(editView.ctrlPaymentBank.getValue());

        // 支払銀行支店名
        condition.setPaymentBranchName(editView.ctrlPaymentBranchName.getValue());

        // 支払銀行所在地
        condition.setPaymentBankAddress(editView.ctrlPaymentBankAddress.getValue());

        // 経由銀行名
        condition.setViaBank(editView.ctrlViaBank.getValue());

        // 経由銀行支店名
        condition.setViaBranchName(editView.ctrlViaBranchName.getValue());

        // 経由銀行所在地
        condition.setViaBankAddress(editView.ctrViaBankAddress.getValue());

        // The setters named for the detail amount receive the dialog's header amount, its decimal
        // position and currency.
        return condition;
    }

    /**
     * メイン画面に値を設定
     */
    protected void setMainViewValue() {

        // Writes to the row currently selected in the main table, by the column indexes getRowData
        // uses; avoidNull keeps every written cell non-null.
        int selectedRow = mainView.ssJournal.getSelectedRow();

        // 当事者の取引を識別する為の照合用番号
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.txtCustomerReferNumber.getText()), selectedRow, 6);

        // 送金の種類
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.txtRemittanceKind.getText()), selectedRow, 12);

        // 手数料区分
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.txtCommissionDivision.getText()), selectedRow, 15);

        // 外貨送金目的コード
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.cmbRemittancePurposeCode.getSelectedItem()), selectedRow, 16);

        // 外貨送金目的
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.txtRemittancePurpose.getText()), selectedRow, 17);

        // 許可証番号
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.txtLicenceNo.getText()), selectedRow, 18);

        // 許可証年月日
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.txtLicenceDate.getText()), selectedRow, 19);

        // 外国為替相場区分
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.txtQuotationDivision.getText()), selectedRow, 25);

        // 予約番号
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.txtReservationNumber.getText()), selectedRow, 32);

        // 受取人名
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.ctrlRecipientName.getValue()), selectedRow, 43);

        // 受取人所在地
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.ctrlRecipientAddress.getValue()), selectedRow, 44);

        // 受取人口座番号
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.ctrlAccountNumber.getValue()), selectedRow, 45);

        // 受取人銀行名
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.ctrlIncomingBank.getValue()), selectedRow, 46);

        // 受取人銀行支店名
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.ctrlBranchName.getValue()), selectedRow, 47);

        // 受取人銀行所在地
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.ctrlBankAddress.getValue()), selectedRow, 48);

        // 依頼人名
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.ctrlRequesterName.getValue()), selectedRow, 49);

        // 電信送金の場合における依頼人による受取人向けメッセージ
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.ctrlMessage.getValue()), selectedRow, 50);

        // 支払銀行名
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.ctrlPaymentBank.getValue()), selectedRow, 51);

        // 支払銀行支店名
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.ctrlPaymentBranchName.getValue()), selectedRow, 52);

        // 支払銀行所在地
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.ctrlPaymentBankAddress.getValue()), selectedRow, 53);

        // 中継銀行名
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.ctrlViaBank.getValue()), selectedRow, 54);

        // 中継銀行支店名
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.ctrlViaBranchName.getValue()), selectedRow, 55);

        // 中継銀行所在地
        mainView.ssJournal.setValueAt(Util.avoidNull(editView.ctrViaBankAddress.getValue()), selectedRow, 56);

    }

    /**
     * 保存ボタン押下
     */
    protected void btnSaveFile_Click() {
        // Validates every row, then checks the folder, sends the update and writes the file; any
        // exception is passed to errorHandler.
        try {

            // The current selection is saved so it can be restored after the per-row validation
            // changes it.
            int row = mainView.ssJournal.getSelectedRow();

            for (int i = 0; i < mainView.ssJournal.getRowCount(); i++) {

                // getCheckMainValue reads the selected row, so each row is selected in turn before
                // it is checked.
                mainView.ssJournal.setRowSelection(i);

                // The first failing row stays selected and the message names it as line i + 1; the
                // earlier selection is not restored in that case.
                if (!checkValues(getCheckMainValue(), mainView, i)) {
                    return;
                }
            }

            // Reached only when every row passed.
            mainView.ssJournal.setRowSelection(row);

            // The folder is checked after validation but before any model call, so a missing
            // folder leaves the model untouched.
            if (!ResourceUtil.isFilePathExists(savePath)) { // ファイル保存不可
                showMessage(mainView, "I00057");
                return;
            }

            AbroadRemittanceReqDataMakingCondition condition = getUpdateCondition();

            // The update is sent before the text is fetched and written, so a failure in either
            // later step happens after the update request.
            request(getModelClass(), "update", condition);

            // The same condition is sent again to obtain the file bytes.
            byte[] buff = (byte[]) request(getModelClass(), "getFBText", condition);

            // Folder and name are concatenated directly, so no separator is added between them.
            ResourceUtil.writeBinary(savePath + Util.avoidNull(mainView.txtFileName.getText()), buff);

            // 保存しました。
            showMessage(mainView, "I00013");

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * Reads the selected main-table row into a bean for checkValues; setting the flag to false
     * skips the purpose-name checks at save.
     */
    private Ap0450DetailData getCheckMainValue() {

        Ap0450DetailData bean = new Ap0450DetailData();

        bean.setHFR_G_TRI_NO((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.referenceNo));
        bean.setHFR_G_SOKIN_SYU((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.remitType));
        bean.setHFR_G_TESURYO_KBN((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.commPaidPayDiv));

        bean.setHFR_G_MOKUTEKI_CODE((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.internationalBalItem));
        bean.setHFR_G_MOKUTEKI_NAME((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.remitPurpose));
        bean.setMokuteki_Flag(false);

        bean.setHFR_G_LICENCE_NO((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.licenseNo));
        bean.setHFR_G_LICENCE_DATE((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.licenseDate));
        bean.setHFR_G_SOBA_KBN((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.marketRatesDiv));

        bean.setCUR_CODE((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.drawingAcctCurType));
        bean.setHFR_CUR_CODE((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.remitCurType));

        bean.setHFR_G_YOYAKU_NO((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.reservationNo));
        bean.setHFR_G_UKETORI_NAME((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.payeeName));
        bean.setHFR_G_UKETORI_ADR((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.payeeAddr));

        bean.setHFR_G_KOZA_NO((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.acctNo2));

        bean.setHFR_G_BNK_NAME((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.bankName));
        bean.setHFR_G_STN_NAME((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.branchName));
        bean.setHFR_G_BNK_ADR((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.bankAddr));

        bean.setHFR_G_IRAI_NAME((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.payerName));
        bean.setHFR_G_MSG((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.message));

        bean.setHFR_G_SIHA_BNK_NAME((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.payBankName));
        bean.setHFR_G_SIHA_STN_NAME((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.payBranchName));
        bean.setHFR_G_SIHA_BNK_ADR((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.payingBankAddr));

        bean.setHFR_G_KEIYU_BNK_NAME((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.intmBankName));
        bean.setHFR_G_KEIYU_STN_NAME((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.intmBranchName));
        bean.setHFR_G_KEIYU_BNK_ADR((String) mainView.ssJournal.getSelectedRowValueAt(AP0450AbroadRemittanceReqDataMakingPanel.SC.intmBankAddr));

        return bean;
    }

    /**
     * Combines the keys of the last make with the header and footer text of the main panel and
     * every table row.
     */
    private AbroadRemittanceReqDataMakingCondition getUpdateCondition() {

        AbroadRemittanceReqDataMakingCondition condition = new AbroadRemittanceReqDataMakingCondition();

        condition.setCompanyCode(getCompanyCode());

        // 支払依頼番号
        condition.setAccpNo(selectedAccpNo);

        // 銀行口座コード
        condition.setBankAcctCd(selectedBankAccountCode);

        // 支払区分コード
        condition.setPayMethodCode(selectedPaymentMethodCode);

        condition.setFileName(mainView.txtFileName.getText());
        condition.setDataDivision(mainView.txtDataDivision.getText());
        condition.setTypeCode(mainView.txtTypeCode.getText());
        condition.setCodeDivision(mainView.txtCodeDivision.getText());
        condition.setRemittanceRequesterCode(mainView.txtRemittanceRequesterCode.getText());
        condition.setRemittanceRequesterName(mainView.txtRemittanceRequesterName.getText());
        // The remittance date sent here is the header's four-character month-day text, not the
        // full date kept in selectedRemitDate.
        condition.setRemittanceDate(mainView.txtRemittanceDate.getText());
        condition.setIncomingBankCode(mainView.txtIncomingBankCode.getText());
        condition.setIncomingBankName(mainView.txtIncomingBankName.getText());
        condition.setIncomingBranchCode(mainView.txtIncomingBranchCode.getText());
        condition.setIncomingBranchName(mainView.txtIncomingBranchName.getText());
        condition.setMainList(makeMainList());
        condition.setFooterDataDivision(mainView.txtFooterDataDivision.getText());
        condition.setFooterDataDivision1(mainView.txtFooterDataDivision1.getText());
        condition.setDataNumber(mainView.txtDataNumber.getText());
        condition.setBodyNumber(mainView.txtBodyNumber.getText());

        return condition;
    }

    /**
     * マトリクス→文字列配列へ変換
     * @return
     */
    protected List<String[]> makeMainList() {

        // Copies each table row into a String array sized to the current column count, reading
        // cells by row and column index so the selection is not touched.
        List<String[]> list = new ArrayList<String[]>();

        for (int i = 0; i < mainView.ssJournal.getRowCount(); i++) {

            String[] data = new String[mainView.ssJournal.getTableColumn().size()];

            for (int j = 0; j < data.length; j++) {

                data[j] = (String) mainView.ssJournal.getRowValueAt(i, j);
            }

            list.add(data);
        }

        return list;
    }

    /**
     * 半角英大文字、数字、記号( /-?:().,'+)のみを許可する<br>
     * このメソッドに与えられた文字列がフォーマットに一致するかを調べる。
     * @param text 文字列
     * @return true:一致、false:非一致
     */
    protected boolean chkText(String text) {
        if (text == null)
            text = "";

        // The whole string must contain only A to Z, 0 to 9, space and / - ? : ( ) . , ' +; "ABC
        // 123" and "" match, while "abc" does not.
        Pattern pattern = Pattern.compile("[A-Z0-9 /\\-?:().,'+]*");
        Matcher matcher = pattern.matcher(text);
        boolean bResult = matcher.matches();

        return bResult;
    }

    /**
     * NG項目を抜きだす
     */
    protected String getErrStr(String text) {
        // Returns the first run of consecutive disallowed characters, so "AB#$C%" gives "#$"; it
        // is only called after chkText returned false, which never happens for null, so text is
        // never null here.
        Pattern pattern = Pattern.compile("([^A-Z0-9 /\\-?:().,'+])+");
        Matcher matcher = pattern.matcher(text);

        if (matcher.find()) {
            return matcher.group();
        }

        return "";
    }

    /**
     * プロパティファイルから編集可能な「外貨送金目的」のコードを取得する
     */
    protected void initEditableMkts() {
        // The list is rebuilt each call from a list property; any exception while reading it
        // leaves "1100" as the only editable code.
        editableMkts = new ArrayList<String>();

        try {
            String[] codes = ClientConfig.getProperties("trans.AP0450.editable.mkts");
            for (String code : codes) {
                editableMkts.add(code);
            }

        } catch (Exception e) { // プロパティが設定されていない場合、「1100」だけとする
            editableMkts.add("1100");
        }
    }

    /**
     * @param mktCode
     * @return true:編集可能
     */
    protected boolean isEditableMkt(String mktCode) {
        // Before initEditableMkts runs the list is null and only "1100" counts as editable; a null
        // code is never found in the list.
        if (editableMkts != null) {
            return editableMkts.contains(mktCode);
        }

        return "1100".equals(mktCode);
    }

    /**
     * Every request call in this controller sends its method name to this manager class, and
     * subclasses can override it to use another model.
     */
    protected Class getModelClass() {
        return AbroadRemittanceReqDataMakingManager.class;
    }

    /**
     * 作成区分
     */
    protected static enum TYPE {
        /** 新規 */
        NEW,
        /** 再作成 */
        REMAKE;
    }

}
