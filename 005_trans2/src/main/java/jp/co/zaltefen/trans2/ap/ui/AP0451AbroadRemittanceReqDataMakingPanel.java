/*
 * Lays out a screen for creating overseas remittance request data. The screen has four buttons in
 * a header row, a folder setting strip, a block of header fields, a journal table whose columns
 * are keyed by the PANEL_SC enum, and a footer of counts. initComponents creates every component
 * and registers the table columns. allocateComponents then sizes and positions them and adds them
 * to the inherited pnlHeader and pnlBody, and setTabIndex numbers the focus order. Both later
 * methods dereference fields that only initComponents assigns, so it must run first or they throw
 * a NullPointerException. All fifteen text fields are set non-editable, kept out of tab order and
 * numbered -1 in setTabIndex.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.bizui.TFolderSettingField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 * 海外送金依頼データ作成のMainパネル作成
 */
public class AP0451AbroadRemittanceReqDataMakingPanel extends TMainPanel {

    /** 新規ボタン */
    public TButton btnNewFile;

    /** 編集ボタン */
    public TButton btnEditDataItem;

    /** 再作成ボタン */
    public TButton btnRemakeFile;

    /** 保存ボタン */
    public TButton btnSaveFile;

    /** フォルダ設定ボタン */
    public TFolderSettingField folderSettingButton;

    /** フォルダ設定ラベル */
    public TLabelField folderSettingLabel;

    /** 上枠 */
    public TPanel pnlBodyTop;

    /** 中枠 */
    public TPanel pnlBodyMiddle;

    /** 下枠 */
    public TPanel pnlBodyBottom;

    /** ファイル名ラベル */
    public TLabel lblFileName;

    /** ファイル名テキスト */
    public TTextField txtFileName;

    /** 本文件数ラベル */
    public TLabel lblBodyNumber;

    /** コードラベル */
    public TLabel lblCode;

    /** データ件数ラベル */
    public TLabel lblDataNumber;

    /** 送金銀行コード */
    public TLabel lblIncomingBankCode;

    /** 送金銀行 */
    public TLabel lblIncomingBankName;

    /** 送金支店コード */
    public TLabel lblIncomingBranchCode;

    /** 送金支店 */
    public TLabel lblIncomingBranchName;

    /** 送金日 */
    public TLabel lblRemittanceDate;

    /** 送金依頼人名 */
    public TLabel lblRemittanceRequesterName;

    /** 下部 */
    public TPanel pnDetail2;

    /** ボタンパネル */
    public TPanel pnlButton;

    /** 上枠 */
    public TPanel pnlDetail1;

    /** 境界パネル */
    public TPanel pnlDetail3;

    /** 下枠 */
    public TPanel pnlFooter;

    /** 上枠 */
    public TPanel pnlBodyHeader;

    /** 仕訳パネル */
    public TPanel pnlJournal;

    /** セパレータ */
    public JSeparator sprHeadderButton;

    /** 海外送金依頼データ仕訳一覧テーブル */
    public TTable ssJournal;

    /** 本文件数フィールド */
    public TTextField txtBodyNumber;

    /** コード区分フィールド */
    public TTextField txtCodeDivision;

    /** データ区分フィールド */
    public TTextField txtDataDivision;

    /** データ件数フィールド */
    public TTextField txtDataNumber;

    /** データ区分フィールド */
    public TTextField txtFooterDataDivision;

    /** データ区分フィールド */
    public TTextField txtFooterDataDivision1;

    /** 送金銀行コード */
    public TTextField txtIncomingBankCode;

    /** 送金銀行 */
    public TTextField txtIncomingBankName;

    /** 送金支店コード */
    public TTextField txtIncomingBranchCode;

    /** 送金支店 */
    public TTextField txtIncomingBranchName;

    /** 送金日 */
    public TTextField txtRemittanceDate;

    /** 送金者コード */
    public TTextField txtRemittanceRequesterCode;

    /** 送金依頼人名 */
    public TTextField txtRemittanceRequesterName;

    /** 種別コード */
    public TTextField txtTypeCode;

    // ssJournalカラム
    public enum PANEL_SC {
        // 外為システムヘッダレコード
        /** 取引銀行コード */
        triCode, // NOT NULL NUMBER(4)
        /** 取引銀行支店コード */
        triName, // CHAR(3)
        /** 取引先コード */
        tjkCode, // CHAR(3)
        /** データ区分 */
        dataDiv1, // NUMBER(1)
        /** レコード区分 */
        recordDiv1, // CHAR(1)
        /** 処理通番 */
        procSequenceNo, // CHAR(4)
        /** 整理・照会番号 */
        referenceNo, // CHAR(10)
        /** 送金通貨種別 */
        remitCurType, // CHAR(3)
        /** 送金通貨小数点位置 */
        decimalPointPosition1, // CHAR(1)英字(A-H)
        /** 送金金額 */
        remitAmt, // NUMBER(12)
        /** 円転後通貨種別 */
        conversionCurType, // CHAR(3)
        /** 基準通貨換算値 */
        baseCurCntVal1, // NUMBER(13)小数点以下14桁目から15桁
        /** 送金区分 */
        remitType, // CHAR(1)
        /** 電信種別 */
        telegraphType, // CHAR(2)
        /** ＣＯＭＭ立替払／自社払区分 */
        payDiv, // CHAR(1)[0:立替払,1:自社払]
        /** 調整払い区分 */
        commPaidPayDiv, // CHAR(1){0:立替払,1:自社払}
        /** 国際収支項目 */
        internationalBalItem, // CHAR(3)
        /** 送金目的 */
        remitPurpose, // CHAR(40)
        /** ライセンス番号／承認番号 */
        licenseNo, // CHAR(50)
        /** ライセンス年月日 */
        licenseDate, // CHAR(8)YYYYMMDD

        // 取引明細レコード
        dataDiv2, // NUMBER(1) 1:ヘッダ 2:本文 3:フッタ
        /**
         * Numeric suffixes, such as the 2 here and the 1 on the next two keys, keep each record
         * group's keys distinct. The detail and notification groups repeat fields like data
         * division, record division, record count and record number, so each copy needs its own
         * constant.
         */
        recordDiv2, // CHAR(1) E
        noOfRecords1, // CHAR(10)レコード数
        recordNo1, // CHAR(10)レコード番号
        /** 分割勘定照合番号 */
        dividedAcctSortedNo, // CHAR(20)
        /** 市況レート区分 */
        marketRatesDiv, // CHAR(1){0:市況レート,1:ユーザー設定レート}
        /** 取引明細通貨種別 */
        trscDtlCurType, // CHAR(3)
        /** 取引内訳通貨小数点位置 */
        decimalPointPosition2, // CHAR(1)英字(A-H)
        /** 取引明細金額 */
        trscDtlAmt, // NUMBER(12)
        /**
         * These are padding fields of the detail record. Each still becomes its own table column
         * in initComponents, and dummy1, dummy2 and dummy3 all use message C10355 as their
         * heading.
         */
        dummy1, // 以下ダミー
        dummy2,
        /** 基準通貨換算値 */
        baseCurCntVal2, // NUMBER(13)小数点以下14桁目から15桁
        /** 帳簿価格照合番号 */
        reservationNo, // CHAR(20)
        /** 勘定金額通貨種別 */
        drawingAcctCurType, // CHAR(3)
        /** 決済区分 */
        depositType, // CHAR(1){0:自社預金,1:COMM立替金決済}
        /** 自社預金口座番号 */
        acctNo1, // NUMBER(15)決済区分0の場合有効
        /**
         * This is the last padding field of the detail record. Its column is given width 100,
         * while dummy1 and dummy2 get 60 each.
         */
        dummy3,

        // 支払通知レコード
        dataDiv3, // NUMBER(1) 1:ヘッダ 2:本文 3:フッタ
        /**
         * The notification group uses suffix 3 for its division keys but suffix 2 for record count
         * and record number, because those two keys first appear in the detail group with suffix
         * 1.
         */
        recordDiv3, // CHAR(1) P
        noOfRecords2, // CHAR(10)レコード数
        recordNo2, // CHAR(10)レコード番号
        /** 可変項目数データ項目数 */
        noOfVariableItems, // NUMBER(3)
        /** 通知項目行数 */
        noOfValidDigits, // CHAR(1){0:無,0以上の数値:有}
        /** 受取人 */
        payeeName, // CHAR(70)
        /** 受取人住所 */
        payeeAddr, // CHAR(70)
        /** 口座番号 */
        acctNo2, // CHAR(36)
        /** 銀行名 */
        bankName, // CHAR(30)
        /** 支店名 */
        branchName, // CHAR(30)
        /** 銀行所在地 */
        bankAddr, // CHAR(70)
        /** 送金依頼人 */
        payerName, // CHAR(70)
        /** 通知情報 */
        message, // CHAR(70)

        /** 支払銀行 */
        payBankName, //　CHAR（３０）
        /** 支店名 */
        payBranchName, //　CHAR（３０）
        /** 銀行所在地 */
        payingBankAddr,//　CHAR（７０）

        /** 中継銀行 */
        intmBankName, //　CHAR（７０）
        /** 支店名 */
        intmBranchName, //　CHAR（７０）
        /** 銀行所在地 */
        intmBankAddr, //　CHAR（７０）

        /** 目的コード */
        purposeCode;
    }

    /**
     * Creates every component the panel holds and registers the journal table's columns;
     * allocateComponents and setTabIndex read these fields, so this method has to run before
     * either. Each addColumn call passes a PANEL_SC key, a heading message ID, a width and, for
     * some, a SwingConstants alignment. The calls follow the enum's declaration order one to one,
     * so a new constant's call belongs at the matching place.
     */
    public void initComponents() {
        // ボタン
        btnNewFile = new TButton();
        // The creation order here does not set screen order; allocateComponents places the buttons
        // new, re-create, edit, save from left to right.
        btnRemakeFile = new TButton();
        btnEditDataItem = new TButton();
        btnSaveFile = new TButton();
        // 上枠
        pnlBodyTop = new TPanel();
        // The folder setting button and label are created here but are placed by
        // allocateComponents on a panel it builds locally, not on pnlBodyTop.
        folderSettingButton = new TFolderSettingField();
        folderSettingLabel = new TLabelField();
        lblFileName = new TLabel();
        txtFileName = new TTextField();
        pnlDetail1 = new TPanel();
        lblCode = new TLabel();
        lblRemittanceRequesterName = new TLabel();
        lblRemittanceDate = new TLabel();
        txtRemittanceDate = new TTextField();
        txtRemittanceRequesterName = new TTextField();
        txtRemittanceRequesterCode = new TTextField();
        txtCodeDivision = new TTextField();
        txtTypeCode = new TTextField();
        txtDataDivision = new TTextField();
        pnDetail2 = new TPanel();
        lblIncomingBankName = new TLabel();
        txtIncomingBankCode = new TTextField();
        txtIncomingBankName = new TTextField();
        txtIncomingBranchCode = new TTextField();
        lblIncomingBranchCode = new TLabel();
        lblIncomingBranchName = new TLabel();
        txtIncomingBranchName = new TTextField();
        lblIncomingBankCode = new TLabel();
        pnlDetail3 = new TPanel();
        // 中枠
        pnlBodyMiddle = new TPanel();
        // 下枠
        pnlBodyBottom = new TPanel();
        pnlJournal = new TPanel();
        pnlFooter = new TPanel();
        // These footer fields are two data-division fields plus the data and body counts, all laid
        // out later in pnlBodyBottom.
        txtFooterDataDivision = new TTextField();
        txtDataNumber = new TTextField();
        txtFooterDataDivision1 = new TTextField();
        txtBodyNumber = new TTextField();
        lblDataNumber = new TLabel();
        lblBodyNumber = new TLabel();
        // 仕訳一覧カラム
        ssJournal = new TTable();
        /******************************* 外為システムヘッダレコード *******************************/
        // 取引銀行コード
        ssJournal.addColumn(PANEL_SC.triCode, "C00786", 80);
        // 取引銀行支店コード
        ssJournal.addColumn(PANEL_SC.triName, "C00830", 160);
        // 取引先コード
        ssJournal.addColumn(PANEL_SC.tjkCode, "C00672", 90);
        // データ区分
        ssJournal.addColumn(PANEL_SC.dataDiv1, "C00567", 70, SwingConstants.CENTER);
        // レコード区分
        ssJournal.addColumn(PANEL_SC.recordDiv1, "C02451", 80, SwingConstants.CENTER);
        // 処理通番
        ssJournal.addColumn(PANEL_SC.procSequenceNo, "C02452", 80);
        // 整理・照会番号
        ssJournal.addColumn(PANEL_SC.referenceNo, "C02453", 160);
        // 送金通貨種別
        ssJournal.addColumn(PANEL_SC.remitCurType, "C02454", 80, SwingConstants.CENTER);
        // 送金通貨小数点位置
        ssJournal.addColumn(PANEL_SC.decimalPointPosition1, "C02455", 80);
        // 送金金額
        ssJournal.addColumn(PANEL_SC.remitAmt, "C10245", 150, SwingConstants.RIGHT);
        // 円転後通貨種別
        ssJournal.addColumn(PANEL_SC.conversionCurType, "C02456", 80, SwingConstants.CENTER);
        // 基準通貨換算値
        ssJournal.addColumn(PANEL_SC.baseCurCntVal1, "C10182", 150, SwingConstants.RIGHT);
        // 送金区分
        ssJournal.addColumn(PANEL_SC.remitType, "C10248", 60);
        // 電信種別
        ssJournal.addColumn(PANEL_SC.telegraphType, "C10259", 60);
        // ＣＯＭＭ立替払／自社払区分
        ssJournal.addColumn(PANEL_SC.payDiv, "C00682", 60, SwingConstants.CENTER);
        // 調整払い区分
        ssJournal.addColumn(PANEL_SC.commPaidPayDiv, "C10348", 120, SwingConstants.CENTER);
        // 国際収支項目
        ssJournal.addColumn(PANEL_SC.internationalBalItem, "C10349", 90);
        // 送金目的
        ssJournal.addColumn(PANEL_SC.remitPurpose, "C00947", 220);
        // ライセンス番号／承認番号
        ssJournal.addColumn(PANEL_SC.licenseNo, "C10173", 220);
        // ライセンス年月日
        ssJournal.addColumn(PANEL_SC.licenseDate, "C10174", 90, SwingConstants.CENTER);

        /******************************* 取引明細レコード *******************************/
        // データ区分
        ssJournal.addColumn(PANEL_SC.dataDiv2, "C00567", 80, SwingConstants.CENTER);
        // レコード区分
        ssJournal.addColumn(PANEL_SC.recordDiv2, "C02451", 80, SwingConstants.CENTER);
        // レコード数
        ssJournal.addColumn(PANEL_SC.noOfRecords1, "C10351", 80);
        // レコード番号
        ssJournal.addColumn(PANEL_SC.recordNo1, "C10352", 80);
        // 分割勘定照合番号
        ssJournal.addColumn(PANEL_SC.dividedAcctSortedNo, "C10264", 160);
        // 市況レート区分
        ssJournal.addColumn(PANEL_SC.marketRatesDiv, "C10242", 60, SwingConstants.CENTER);
        // 取引明細通貨種別
        ssJournal.addColumn(PANEL_SC.trscDtlCurType, "C10353", 100, SwingConstants.CENTER);
        // 取引明細小数点位置
        ssJournal.addColumn(PANEL_SC.decimalPointPosition2, "C02455", 80);
        // 取引明細金額
        ssJournal.addColumn(PANEL_SC.trscDtlAmt, "C10354", 150, SwingConstants.RIGHT);
        // ダミー
        ssJournal.addColumn(PANEL_SC.dummy1, "C10355", 60);
        ssJournal.addColumn(PANEL_SC.dummy2, "C10355", 60);
        // 基準通貨換算値
        ssJournal.addColumn(PANEL_SC.baseCurCntVal2, "C10182", 150, SwingConstants.RIGHT);
        // 帳簿価格照合番号
        ssJournal.addColumn(PANEL_SC.reservationNo, "C10273", 160);
        // 勘定金額通貨種別
        ssJournal.addColumn(PANEL_SC.drawingAcctCurType, "C10356", 100, SwingConstants.CENTER);
        // 決済区分
        ssJournal.addColumn(PANEL_SC.depositType, "C10357", 60);
        // 自社預金口座番号
        ssJournal.addColumn(PANEL_SC.acctNo1, "C00794", 100);
        // ダミー
        ssJournal.addColumn(PANEL_SC.dummy3, "C10355", 100);

        /******************************* 送金通知レコード *******************************/
        // データ区分
        ssJournal.addColumn(PANEL_SC.dataDiv3, "C00567", 80, SwingConstants.CENTER);
        // レコード区分
        ssJournal.addColumn(PANEL_SC.recordDiv3, "C02451", 80, SwingConstants.CENTER);
        // レコード数
        ssJournal.addColumn(PANEL_SC.noOfRecords2, "C10351", 80);
        // レコード番号
        ssJournal.addColumn(PANEL_SC.recordNo2, "C10352", 80);
        // 可変項目数データ項目数
        ssJournal.addColumn(PANEL_SC.noOfVariableItems, "C10358", 80);
        // 通知項目行数
        ssJournal.addColumn(PANEL_SC.noOfValidDigits, "C10359", 60);
        // 受取人
        ssJournal.addColumn(PANEL_SC.payeeName, "C10360", 300);
        // 受取人住所
        ssJournal.addColumn(PANEL_SC.payeeAddr, "C00805", 300);
        // 口座番号
        ssJournal.addColumn(PANEL_SC.acctNo2, "C00794", 240);
        // 銀行名
        ssJournal.addColumn(PANEL_SC.bankName, "C10361", 250);
        // 支店名
        ssJournal.addColumn(PANEL_SC.branchName, "C10362", 250);
        // 銀行所在地
        ssJournal.addColumn(PANEL_SC.bankAddr, "C10363", 300);
        // 送金依頼人
        ssJournal.addColumn(PANEL_SC.payerName, "C10367", 300);
        // 通知情報
        ssJournal.addColumn(PANEL_SC.message, "C10364", 300);

        // 支払銀行名
        ssJournal.addColumn(PANEL_SC.payBankName, "C00948", 250);
        // 支店名
        ssJournal.addColumn(PANEL_SC.payBranchName, "C00949", 250);
        // 銀行所在地
        ssJournal.addColumn(PANEL_SC.payingBankAddr, "C00801", 300);
        // 中継銀行名
        ssJournal.addColumn(PANEL_SC.intmBankName, "C00950", 300);
        // 中継支店名
        ssJournal.addColumn(PANEL_SC.intmBranchName, "C00951", 300);
        // 中継銀行所在地
        ssJournal.addColumn(PANEL_SC.intmBankAddr, "C00804", 300);
        // 目的コード
        ssJournal.addColumn(PANEL_SC.purposeCode, "C00804", 0);
    }

    /**
     * Sizes, positions and adds the components from initComponents. Buttons go into the inherited
     * pnlHeader at absolute positions, and four panels go into the inherited pnlBody through
     * GridBagConstraints: the folder strip at the default grid position, then gridy 1, 2 and 3 for
     * the top block, the table and the footer. Only the middle row gets weighty 1 and fill BOTH,
     * so under a grid bag layout any extra height goes to the table. The top and bottom blocks
     * keep their fixed heights of 130 and 70.
     */
    public void allocateComponents() {

        // ヘッダ
        // 新規
        btnNewFile.setLangMessageID("C10231");
        // The four buttons take F2, F3, F4 and F8 through setShortcutKey, one key each.
        btnNewFile.setShortcutKey(KeyEvent.VK_F2);
        btnNewFile.setSize(25, 155);
        // The first button is placed at x 30, and each later button derives its x from the one
        // before it.
        btnNewFile.setLocation(30, 10);
        pnlHeader.add(btnNewFile);

        // 再作成ボタン
        btnRemakeFile.setLangMessageID("C10166");
        btnRemakeFile.setShortcutKey(KeyEvent.VK_F3);
        btnRemakeFile.setSize(25, 155);
        // x is the new-file button's x plus its reported width plus a 5-pixel gap: with getWidth()
        // returning w, that is 30 + w + 5. The new-file button must therefore be sized and located
        // before this line.
        btnRemakeFile.setLocation(btnNewFile.getX() + btnNewFile.getWidth() + 5, 10);
        pnlHeader.add(btnRemakeFile);

        // 編集
        btnEditDataItem.setLangMessageID("C03088");
        btnEditDataItem.setShortcutKey(KeyEvent.VK_F4);
        btnEditDataItem.setSize(25, 155);
        // The same chain continues: the edit button starts 5 pixels past the re-create button's
        // right edge, so it depends on that button's size and location being set first.
        btnEditDataItem.setLocation(btnRemakeFile.getX() + btnRemakeFile.getWidth() + 5, 10);
        pnlHeader.add(btnEditDataItem);
        // Links the edit button to the journal table through the table's
        // addSpreadSheetSelectChange; ssJournal must already exist from initComponents.
        ssJournal.addSpreadSheetSelectChange(btnEditDataItem);

        // 保存ボタン
        btnSaveFile.setLangMessageID("C03089");
        btnSaveFile.setShortcutKey(KeyEvent.VK_F8);
        btnSaveFile.setSize(25, 155);
        // This closes the chain: the save button sits 5 pixels right of the edit button.
        // Reordering the four blocks changes the x of every later button.
        btnSaveFile.setLocation(btnEditDataItem.getX() + btnEditDataItem.getWidth() + 5, 10);
        pnlHeader.add(btnSaveFile);

        // フォルダ設定パネル
        TPanel pnlBodyFolder = new TPanel();
        // With a null layout, children keep the absolute setLocation and setSize values given
        // below.
        pnlBodyFolder.setLayout(null);
        pnlBodyFolder.setMaximumSize(new Dimension(550, 60));
        pnlBodyFolder.setMinimumSize(new Dimension(550, 60));
        // Setting maximum, minimum and preferred size to the same 550 by 60 pins the strip at that
        // size for any layout that honors those hints.
        pnlBodyFolder.setPreferredSize(new Dimension(550, 60));
        // A fresh GridBagConstraints starts from defaults, so no gridx, gridy, weight or insets
        // from an earlier add carry over. The same is done before each later pnlBody add.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyFolder, gc);

        // フォルダ設定ボタン
        folderSettingButton.setLangMessageID("C11400");
        folderSettingButton.setLocation(10, 5);
        folderSettingButton.setSize(550, 60);
        pnlBodyFolder.add(folderSettingButton);

        // フォルダ設定ラベル
        folderSettingLabel.setLangMessageID("C11400");
        folderSettingLabel.setLocation(-40, 4);
        folderSettingLabel.setFieldSize(400);
        folderSettingLabel.setSize(550, 60);
        pnlBodyFolder.add(folderSettingLabel);

        // 上側パネル
        pnlBodyTop.setLayout(null);
        // TGuiUtil.setComponentSize fixes the top block at 800 by 130. Its six rows of
        // 20-pixel-high components start at y 0, 20, 40, 60, 80 and 100, so the last row ends at
        // 120, inside that height.
        TGuiUtil.setComponentSize(pnlBodyTop, new Dimension(800, 130));
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        // The 30-pixel left inset indents the top block; the bottom block uses the same inset so
        // the two line up, while the table uses 15.
        gc.insets = new Insets(0, 30, 0, 0);
        pnlBody.add(pnlBodyTop, gc);

        // ファイル名
        lblFileName.setLangMessageID("C10018");
        lblFileName.setSize(100, 20);
        lblFileName.setLocation(0, 0);
        pnlBodyTop.add(lblFileName);
        // The file name shows in a 550-wide field under its label and holds up to 255 characters.
        // Like every text field here, it is non-editable and out of the tab order.
        txtFileName.setEnabled(true);
        txtFileName.setEditable(false);
        txtFileName.setSize(550, 20);
        txtFileName.setLocation(0, 20);
        txtFileName.setMaxLength(255);
        txtFileName.setTabEnabled(false);
        pnlBodyTop.add(txtFileName);

        // コード
        lblCode.setLangMessageID("C00174");
        lblCode.setSize(50, 20);
        // Labels in row y 40 sit above the fields they title in row y 60: the code label at x 85
        // over the requester code, the name label at 205 over the requester name, and the date
        // label at 615 over the date.
        lblCode.setLocation(85, 40);
        pnlBodyTop.add(lblCode);

        // 送金依頼人名
        lblRemittanceRequesterName.setLangMessageID("C10244");
        lblRemittanceRequesterName.setSize(150, 20);
        lblRemittanceRequesterName.setLocation(205, 40);
        pnlBodyTop.add(lblRemittanceRequesterName);

        // 送金日
        lblRemittanceDate.setLangMessageID("C10249");
        lblRemittanceDate.setSize(60, 20);
        lblRemittanceDate.setLocation(615, 40);
        pnlBodyTop.add(lblRemittanceDate);

        // データ区分
        txtDataDivision.setEnabled(true);
        txtDataDivision.setEditable(false);
        txtDataDivision.setMaxLength(1);
        txtDataDivision.setSize(25, 20);
        // Row y 60 is a chain of touching fields where each x equals the previous x plus width:
        // data division 0 to 25, type code 25 to 60, code division 60 to 85, requester code 85 to
        // 205, requester name 205 to 615 and date 615 to 670. Changing one width means shifting
        // every later x.
        txtDataDivision.setLocation(0, 60);
        txtDataDivision.setTabEnabled(false);
        pnlBodyTop.add(txtDataDivision);

        // 種別コード
        txtTypeCode.setEnabled(true);
        txtTypeCode.setEditable(false);
        txtTypeCode.setMaxLength(2);
        txtTypeCode.setSize(35, 20);
        txtTypeCode.setLocation(25, 60);
        txtTypeCode.setTabEnabled(false);
        pnlBodyTop.add(txtTypeCode);

        // コード区分
        txtCodeDivision.setEnabled(true);
        txtCodeDivision.setEditable(false);
        txtCodeDivision.setMaxLength(1);
        txtCodeDivision.setSize(25, 20);
        txtCodeDivision.setLocation(60, 60);
        txtCodeDivision.setTabEnabled(false);
        pnlBodyTop.add(txtCodeDivision);

        // 送金依頼人コード
        txtRemittanceRequesterCode.setEnabled(true);
        txtRemittanceRequesterCode.setEditable(false);
        txtRemittanceRequesterCode.setMaxLength(10);
        txtRemittanceRequesterCode.setSize(120, 20);
        txtRemittanceRequesterCode.setLocation(85, 60);
        txtRemittanceRequesterCode.setTabEnabled(false);
        pnlBodyTop.add(txtRemittanceRequesterCode);

        // 送金依頼人名
        txtRemittanceRequesterName.setEnabled(true);
        txtRemittanceRequesterName.setEditable(false);
        txtRemittanceRequesterName.setMaxLength(40);
        txtRemittanceRequesterName.setSize(410, 20);
        txtRemittanceRequesterName.setLocation(205, 60);
        txtRemittanceRequesterName.setTabEnabled(false);
        pnlBodyTop.add(txtRemittanceRequesterName);

        // 送金日
        txtRemittanceDate.setEnabled(true);
        txtRemittanceDate.setEditable(false);
        txtRemittanceDate.setSize(55, 20);
        txtRemittanceDate.setLocation(615, 60);
        txtRemittanceDate.setMaxLength(4);
        txtRemittanceDate.setTabEnabled(false);
        pnlBodyTop.add(txtRemittanceDate);

        // 送金銀行コード
        lblIncomingBankCode.setLangMessageID("C00174");
        lblIncomingBankCode.setSize(50, 20);
        // Labels in row y 80 line up with the fields in row y 100: code at 0, bank name at 50,
        // branch code at 175 and branch name at 220.
        lblIncomingBankCode.setLocation(0, 80);
        pnlBodyTop.add(lblIncomingBankCode);

        // 送金銀行
        lblIncomingBankName.setLangMessageID("C10206");
        lblIncomingBankName.setSize(110, 20);
        lblIncomingBankName.setLocation(50, 80);
        pnlBodyTop.add(lblIncomingBankName);

        // 送金支店コード
        lblIncomingBranchCode.setLangMessageID("C00174");
        lblIncomingBranchCode.setSize(50, 20);
        lblIncomingBranchCode.setLocation(175, 80);
        pnlBodyTop.add(lblIncomingBranchCode);

        // 送金支店
        lblIncomingBranchName.setLangMessageID("C10207");
        lblIncomingBranchName.setSize(120, 20);
        lblIncomingBranchName.setLocation(220, 80);
        pnlBodyTop.add(lblIncomingBranchName);

        // 送金銀行コード
        txtIncomingBankCode.setEnabled(true);
        txtIncomingBankCode.setEditable(false);
        // The bank code and, below it, the branch code are the only two fields here given
        // setImeMode(false).
        txtIncomingBankCode.setImeMode(false);
        // The bank code allows 4 characters in a 50-wide field ending at x 50, where the bank name
        // begins. The branch code allows 3 characters in a 45-wide field from 175 to 220, where
        // the branch name begins and runs to 345.
        txtIncomingBankCode.setMaxLength(4);
        txtIncomingBankCode.setSize(50, 20);
        txtIncomingBankCode.setLocation(0, 100);
        txtIncomingBankCode.setTabEnabled(false);
        pnlBodyTop.add(txtIncomingBankCode);

        // 送金銀行名
        txtIncomingBankName.setEnabled(true);
        txtIncomingBankName.setEditable(false);
        txtIncomingBankName.setMaxLength(30);
        txtIncomingBankName.setSize(125, 20);
        txtIncomingBankName.setLocation(50, 100);
        txtIncomingBankName.setTabEnabled(false);
        pnlBodyTop.add(txtIncomingBankName);

        // 送金支店コード
        txtIncomingBranchCode.setEnabled(true);
        txtIncomingBranchCode.setEditable(false);
        txtIncomingBranchCode.setImeMode(false);
        txtIncomingBranchCode.setMaxLength(3);
        txtIncomingBranchCode.setSize(45, 20);
        txtIncomingBranchCode.setLocation(175, 100);
        txtIncomingBranchCode.setTabEnabled(false);
        pnlBodyTop.add(txtIncomingBranchCode);

        // 送金支店名
        txtIncomingBranchName.setEnabled(true);
        txtIncomingBranchName.setEditable(false);
        txtIncomingBranchName.setMaxLength(30);
        txtIncomingBranchName.setSize(125, 20);
        txtIncomingBranchName.setLocation(220, 100);
        txtIncomingBranchName.setTabEnabled(false);
        pnlBodyTop.add(txtIncomingBranchName);

        // 中側パネル
        pnlBodyMiddle.setLayout(new GridBagLayout());
        // The middle panel gets its own GridBagLayout so that the table inside it can be placed
        // with grid bag constraints.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(0, 15, 0, 0);
        pnlBody.add(pnlBodyMiddle, gc);
        // The same gc, with gridy 2, weight 1 and fill BOTH, is reused for the table inside
        // pnlBodyMiddle. The 15-pixel left inset therefore applies once to the panel within
        // pnlBody and again to the table within the panel, 30 pixels in all.
        pnlBodyMiddle.add(ssJournal, gc);

        // 下側パネル
        TGuiUtil.setComponentSize(pnlBodyBottom, new Dimension(800, 70));
        // The bottom block is fixed at 800 by 70, with labels at y 0, a field row at y 20, and a
        // second data-division field at y 45 ending at 65.
        pnlBodyBottom.setLayout(null);
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 3;
        gc.weightx = 1;
        gc.weighty = 0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(0, 30, 0, 0);
        pnlBody.add(pnlBodyBottom, gc);

        // データ件数 ラベル
        lblDataNumber.setLangMessageID("C10162");
        lblDataNumber.setSize(120, 20);
        // The count labels at x 20 and 140 sit over the data count field (20 to 140) and the body
        // count field (140 to 260). The 20-wide data-division field fills x 0 to 20 to their left.
        lblDataNumber.setLocation(20, 0);
        pnlBodyBottom.add(lblDataNumber);

        // 本文件数 ラベル
        lblBodyNumber.setLangMessageID("C10268");
        lblBodyNumber.setSize(120, 20);
        lblBodyNumber.setLocation(140, 0);
        pnlBodyBottom.add(lblBodyNumber);

        // データ区分
        txtFooterDataDivision.setEnabled(true);
        txtFooterDataDivision.setEditable(false);
        txtFooterDataDivision.setMaxLength(1);
        txtFooterDataDivision.setSize(20, 20);
        txtFooterDataDivision.setLocation(0, 20);
        txtFooterDataDivision.setTabEnabled(false);
        pnlBodyBottom.add(txtFooterDataDivision);

        // データ件数
        txtDataNumber.setEnabled(true);
        txtDataNumber.setEditable(false);
        txtDataNumber.setMaxLength(10);
        txtDataNumber.setSize(120, 20);
        txtDataNumber.setLocation(20, 20);
        txtDataNumber.setTabEnabled(false);
        pnlBodyBottom.add(txtDataNumber);

        // 本文件数
        txtBodyNumber.setEnabled(true);
        txtBodyNumber.setEditable(false);
        txtBodyNumber.setMaxLength(10);
        txtBodyNumber.setSize(120, 20);
        txtBodyNumber.setLocation(140, 20);
        txtBodyNumber.setTabEnabled(false);
        pnlBodyBottom.add(txtBodyNumber);

        // データ区分
        txtFooterDataDivision1.setEnabled(true);
        txtFooterDataDivision1.setEditable(false);
        txtFooterDataDivision1.setMaxLength(1);
        txtFooterDataDivision1.setSize(20, 20);
        // The second footer data-division field sits alone on its own row at y 45, directly below
        // the first one at x 0.
        txtFooterDataDivision1.setLocation(0, 45);
        txtFooterDataDivision1.setTabEnabled(false);
        pnlBodyBottom.add(txtFooterDataDivision1);
    }

    /**
     * Sets the focus order. i starts at 1 and is post-incremented, so the table gets 1, the new,
     * re-create, edit and save buttons get 2 to 5, and the folder setting button gets 6. Inserting
     * a control anywhere in this sequence renumbers every control after it with no other edits.
     */
    public void setTabIndex() {
        int i = 1;
        ssJournal.setTabControlNo(i++);
        btnNewFile.setTabControlNo(i++);
        btnRemakeFile.setTabControlNo(i++);
        btnEditDataItem.setTabControlNo(i++);
        btnSaveFile.setTabControlNo(i++);
        folderSettingButton.setTabControlNo(i++);
        // Every text field gets -1, matching the setTabEnabled(false) each one receives in
        // allocateComponents. The two settings go together for all fifteen fields.
        txtFileName.setTabControlNo(-1);
        txtRemittanceDate.setTabControlNo(-1);
        txtRemittanceRequesterName.setTabControlNo(-1);
        txtRemittanceRequesterCode.setTabControlNo(-1);
        txtCodeDivision.setTabControlNo(-1);
        txtTypeCode.setTabControlNo(-1);
        txtDataDivision.setTabControlNo(-1);
        txtIncomingBankCode.setTabControlNo(-1);
        txtIncomingBankName.setTabControlNo(-1);
        txtIncomingBranchCode.setTabControlNo(-1);
        txtIncomingBranchName.setTabControlNo(-1);
        txtFooterDataDivision.setTabControlNo(-1);
        txtDataNumber.setTabControlNo(-1);
        txtFooterDataDivision1.setTabControlNo(-1);
        txtBodyNumber.setTabControlNo(-1);
    }
}
