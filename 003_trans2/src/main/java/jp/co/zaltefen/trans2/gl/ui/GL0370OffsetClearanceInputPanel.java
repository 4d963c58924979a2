/*
 * Builds the Swing layout of an offset/clearance input screen. Its fields hold the controls:
 * function-key header buttons, slip date and number, customer, payment and receive condition
 * panels, an editable table with row buttons, and read-only footer totals. initComponents creates
 * every control. allocateComponents sizes and places them with absolute coordinates inside
 * null-layout panels, then puts those panels into the inherited pnlBody grid; setTabIndex numbers
 * them for focus order. Every field starts null, so initComponents must run before the other two.
 * Footer 3 takes its x positions from footer 2's fields, so footer 2 must be placed first.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerClosedDaySetting;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentSettingReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipNo;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPrintStopCheck;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 消込入力パネル
 */
public class GL0370OffsetClearanceInputPanel extends TMainPanel {

    /** 本文Panel1 */
    public TPanel pnlBodyHdr = null;
    /** 本文Panel2 */
    public TPanel pnlPaymentInfo = null;
    /** 本文Panel2 */
    public TPanel pnlReceiveInfo = null;
    /** 本文Panel3 */
    public TPanel pnlRowBtn = null;

    /** 本文Panel4 */
    public TPanel pnlFooter1 = null;
    /** 本文Panel5 */
    public TPanel pnlFooter2 = null;
    /** 本文Panel6 */
    public TPanel pnlFooter3 = null;

    /** 検索ボタン */
    public TButton btnSearch;

    /** 関連ボタン */
    public TButton btnDrillDown;

    /** 修正ボタン */
    public TImageButton btnModify;

    /** 削除ボタン */
    public TImageButton btnDelete;

    /** 伝票出力ボタン */
    public TButton btnOutput;

    /** 決算ボタン */
    public TImageButton btnSettle;

    /** 伝票日付 */
    public TSlipDate ctrlSlipDate;

    /** 補助月 */
    public TLabelPopupCalendar ctrlClosedDate;

    /** 取引先参照 */
    public TCustomerReference ctrlCustomer;

    /** 伝票番号 */
    public TSlipNo ctrlSlipNo;

    /** 伝票出力チェック */
    public TSlipPrintStopCheck ctrlPrintStop;

    /** 支払条件 */
    public TPaymentSettingReference ctrlPaymentSetting;

    /** 支払締条件 */
    public TCustomerClosedDaySetting ctrlPaymentCondition;

    /** 支払方法 */
    public TPaymentMethodReference ctrlPaymentMethod;

    /** 支払口座 */
    public TBankAccountReference ctrlPaymentBankAccount;

    /** 支払日 */
    public TPaymentDate ctrlPaymentDay;

    /** 入金条件 */
    public TCustomerClosedDaySetting ctrlReceiveCondition;

    /** 入金口座 */
    public TBankAccountReference ctrlReceiveBankAccount;

    /** 入金予定日 */
    public TLabelPopupCalendar ctrlReceiveDay;

    /** スプレッドシート */
    public TTable tbl;

    /** 行追加ボタン */
    public TButton btnRowNew;

    /** 行コピーボタン */
    public TButton btnRowCopy;

    /** 行編集ボタン */
    public TButton btnRowModify;

    /** 行削除ボタン */
    public TButton btnRowDelete;

    /** ラベル（該当） サイズ：75 */
    public TLabel lblCustomer = null;

    /** ラベル（消込） サイズ：105 */
    public TLabel lblInputAmount = null;

    /** ラベル（為替レート） サイズ：80 */
    public TLabel lblRate = null;

    /** ラベル（該当/本位） サイズ：120 */
    public TLabel lblBaseAmount = null;

    /** セパレータ サイズ：760 */
    public JSeparator sep1 = null;

    /** セパレータ サイズ：760 */
    public JSeparator sep2 = null;

    /** ラベル（合計） サイズ：75 */
    public TLabel lblTotalAmount = null;

    /** コントロール*／ 消込取引通貨 */
    public TTextField clearanceCurrency;

    /** コントロール／ 消込外貨建借方残高 */
    public TNumericField clearanceForeignDebit;

    /** コントロール／ 消込外貨建貸方残高 */
    public TNumericField clearanceForeignCredit;

    /** コントロール／ 消込借方金額 */
    public TNumericField clearanceDebit;

    /** コントロール／ 消込貸方金額 */
    public TNumericField clearanceCredit;

    /** コントロール*／ 該当取引通貨 */
    public TTextField offsetCurrency;

    /** コントロール／ 該当外貨建借方残高 */
    public TNumericField offsetForeignDebit;

    /** コントロール／ 該当外貨建貸方残高 */
    public TNumericField offsetForeignCredit;

    /** コントロール／ 該当為替レート */
    public TNumericField ctrlRate;

    /** コントロール／ 該当借方残高 */
    public TNumericField offsetDebit;

    /** コントロール／ 該当貸方残高 */
    public TNumericField offsetCredit;

    /** コントロール／ 為替差損益借方合計 */
    public TNumericField exchangeDebit;

    /** コントロール／ 為替差損益貸方合計 */
    public TNumericField exchangeCredit;

    /** コントロール／ 差引残借方合計 */
    public TNumericField balanceDebit;

    /** コントロール／ 差引残貸方合計 */
    public TNumericField balanceCredit;

    /** 為替差損益ラベル サイズ：105 */
    public TLabel lblForeignExchange = null;

    /** 差引残ラベル サイズ：105 */
    public TLabel lblBalanceAmount = null;

    /** ラベル（消込） サイズ：110 */
    public TLabel lblAmount = null;

    /**
     * Width of every footer amount field in footer panels 2 and 3. Debit and credit fields sit
     * side by side with no gap, so one shared width keeps the columns of all lines aligned.
     */
    public final int AMOUNT_WIDTH = 130;

    /**
     * Width of the rate field on footer 2's second line. The first line adds this width plus 10 as
     * an empty gap, so its base-currency columns start where the second line's do after the rate.
     */
    public final int RATE_WIDTH = 110;

    /**
     * Fixed width of both horizontal separators, used as their minimum, preferred and maximum
     * width.
     */
    public final int SEP_WIDTH = 760;

    /**
     * コンストラクタ
     */
    public GL0370OffsetClearanceInputPanel() {
        // 処理なし
    }

    /**
     * コンポーネントを初期化します.
     */
    public void initComponents() {
        // Each component field is null until this runs, and allocateComponents and setTabIndex
        // call methods on them directly. All buttons are created before the table, because the
        // table setup below needs btnDrillDown to exist.
        btnSearch = new TButton();

        btnDrillDown = new TButton();

        // Image buttons get their icon type at construction; plain TButtons get only a message ID
        // and shortcut later, in allocateComponents.
        btnModify = new TImageButton(IconType.EDIT);

        btnDelete = new TImageButton(IconType.DELETE);

        btnOutput = new TButton();

        btnSettle = new TImageButton(IconType.SETTLE);

        ctrlSlipDate = new TSlipDate();

        // Declared as TLabelPopupCalendar but built as a TSlipDate, so TSlipDate must be a
        // subtype; later calls go through the declared calendar type.
        ctrlClosedDate = new TSlipDate();

        ctrlCustomer = new TCustomerReference();

        ctrlSlipNo = new TSlipNo();

        ctrlPrintStop = new TSlipPrintStopCheck();

        // For several reference and setting controls the only difference between instances is the
        // boolean constructor argument; the payment-side TCustomerClosedDaySetting gets true and
        // the receive-side one gets false.
        ctrlPaymentSetting = new TPaymentSettingReference(true);

        ctrlPaymentCondition = new TCustomerClosedDaySetting(true);

        ctrlPaymentMethod = new TPaymentMethodReference();

        ctrlPaymentBankAccount = new TBankAccountReference(true);

        ctrlPaymentDay = new TPaymentDate();

        ctrlReceiveCondition = new TCustomerClosedDaySetting(false);

        ctrlReceiveBankAccount = new TBankAccountReference(true);

        ctrlReceiveDay = new TLabelPopupCalendar();

        tbl = new TTable();

        // Hands btnDrillDown to the table's selection-change hook. This depends on the button
        // having been created on an earlier line; reordering creation could pass null here.
        tbl.addSpreadSheetSelectChange(btnDrillDown);

        // With header reordering off, users cannot drag columns around, so view column indexes
        // stay equal to model column indexes for any code that reads cells by index.
        tbl.getTableHeader().setReorderingAllowed(false);

        btnRowNew = new TButton();

        btnRowCopy = new TButton();

        btnRowModify = new TButton();

        btnRowDelete = new TButton();

        clearanceCurrency = new TTextField();

        clearanceForeignDebit = new TNumericField();

        clearanceForeignCredit = new TNumericField();

        clearanceDebit = new TNumericField();

        clearanceCredit = new TNumericField();

        offsetCurrency = new TTextField();

        offsetForeignDebit = new TNumericField();

        offsetForeignCredit = new TNumericField();

        ctrlRate = new TNumericField();

        offsetDebit = new TNumericField();

        offsetCredit = new TNumericField();

        exchangeDebit = new TNumericField();

        exchangeCredit = new TNumericField();

        balanceDebit = new TNumericField();

        balanceCredit = new TNumericField();

        // Panels, labels and separators are only instantiated here; their layout, sizes and parent
        // containers are all set in allocateComponents.
        pnlBodyHdr = new TPanel();

        pnlPaymentInfo = new TPanel();

        pnlReceiveInfo = new TPanel();

        pnlRowBtn = new TPanel();

        pnlFooter1 = new TPanel();

        lblCustomer = new TLabel();

        lblInputAmount = new TLabel();

        lblRate = new TLabel();

        lblBaseAmount = new TLabel();

        sep1 = new JSeparator();

        pnlFooter2 = new TPanel();

        sep2 = new JSeparator();

        pnlFooter3 = new TPanel();

        lblForeignExchange = new TLabel();

        lblBalanceAmount = new TLabel();

        lblAmount = new TLabel();

        lblTotalAmount = new TLabel();
    }

    /**
     * コンポーネントを配置します.
     */
    public void allocateComponents() {
        // x and y act as a running cursor. x moves right by each component's width plus a small
        // gap, and both are reset when a new line or panel starts. Each grid cell gets a freshly
        // built GridBagConstraints in the inherited gc field, so gridwidth, fill, insets or
        // weights set for one cell never carry into the next.
        int x;
        int y;

        // ヘッダー ////////////////////////////////////////////////////////////////////////////////
        x = 10;
        // Header buttons form one row starting at (10, 10); each later button starts 5 pixels past
        // the previous button's width.
        y = 10;

        // 検索ボタン
        btnSearch.setLangMessageID("C02672");
        // The six header buttons take F1, F2, F3, F5, F8 and F9 in layout order.
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setSize(25, 120);
        btnSearch.setLocation(x, y);
        pnlHeader.add(btnSearch);
        x = x + btnSearch.getWidth() + 5;

        // 関連ボタン
        btnDrillDown.setLangMessageID("C10017");
        btnDrillDown.setShortcutKey(KeyEvent.VK_F2);
        btnDrillDown.setSize(25, 120);
        btnDrillDown.setLocation(x, y);
        pnlHeader.add(btnDrillDown);
        x = x + btnDrillDown.getWidth() + 5;

        // 修正ボタン
        btnModify.setLangMessageID("C01760");
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setSize(25, 130);
        btnModify.setLocation(x, y);
        pnlHeader.add(btnModify);
        x = x + btnModify.getWidth() + 5;

        // 削除ボタン
        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 120);
        btnDelete.setLocation(x, y);
        pnlHeader.add(btnDelete);
        x = x + btnDelete.getWidth() + 5;

        // 伝票出力ボタン
        btnOutput.setLangMessageID("C10985");
        btnOutput.setShortcutKey(KeyEvent.VK_F8);
        btnOutput.setSize(25, 120);
        btnOutput.setLocation(x, y);
        pnlHeader.add(btnOutput);
        x = x + btnOutput.getWidth() + 5;

        // 決算ボタン
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F9);
        btnSettle.setSize(25, 120);
        btnSettle.setLocation(x, y);
        // The last header button does not advance x, because the next block resets the cursor.
        pnlHeader.add(btnSettle);

        // 本文ヘッダパネル ////////////////////////////////////////////////////////////////////////
        pnlBodyHdr.setLayout(null);
        pnlBodyHdr.setMaximumSize(new Dimension(800, 55));
        pnlBodyHdr.setMinimumSize(new Dimension(800, 55));
        pnlBodyHdr.setPreferredSize(new Dimension(800, 55));
        // pnlBody grid rows, top to bottom: 0 body header, 1 payment and receive panels side by
        // side, 2 table, 3 row buttons, 4 column captions, 5 separator, 6 clearance and offset
        // totals, 7 separator, 8 exchange and balance totals. Every row except 1 spans both
        // columns.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.gridwidth = 2;
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyHdr, gc);

        x = 17;
        y = 5;

        // 伝票日付
        ctrlSlipDate.setAllowableBlank(false);
        ctrlSlipDate.setLangMessageID("C01203");
        ctrlSlipDate.setLabelSize(75);
        ctrlSlipDate.setLocation(x, y);
        ctrlSlipDate.setPanelSize();
        pnlBodyHdr.add(ctrlSlipDate);
        x = x + ctrlSlipDate.getWidth();

        // 補助月
        ctrlClosedDate.setEditable(false);
        ctrlClosedDate.setAllowableBlank(false);
        ctrlClosedDate.setLabelText(getWord("C00244"));
        ctrlClosedDate.setLabelSize(60);
        ctrlClosedDate.setLocation(x, y);
        ctrlClosedDate.setPanelSize();
        pnlBodyHdr.add(ctrlClosedDate);
        // The cursor returns to the left margin and drops by ctrlSlipDate's height, so the
        // customer line sits directly below the date line.
        x = 17;
        y = y + ctrlSlipDate.getHeight();

        // 該当ラベル
        lblCustomer.setLangMessageID("C00408");
        lblCustomer.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCustomer.setSize(75, 20);
        lblCustomer.setLocation(x, y);
        pnlBodyHdr.add(lblCustomer);
        x = x + lblCustomer.getWidth() + 5;

        // 該当コード名称
        ctrlCustomer.setEditable(false);
        // The reference's button is hidden and resize is called before the width is read. The slip
        // number's x below therefore depends on the resized width.
        ctrlCustomer.btn.setVisible(false);
        ctrlCustomer.resize();
        ctrlCustomer.setLocation(x, y);
        pnlBodyHdr.add(ctrlCustomer);
        x = x + ctrlCustomer.getWidth();
        // y returns to 5, so ctrlSlipNo and ctrlPrintStop share the first line. Their x continues
        // from the end of the customer line, 17 + 75 + 5 = 97 plus the customer reference's width,
        // so they sit to the right of both lines.
        y = 5;

        // 伝票番号
        ctrlSlipNo.setEditable(false);
        ctrlSlipNo.setLocation(x, y);
        pnlBodyHdr.add(ctrlSlipNo);
        x = x + ctrlSlipNo.getWidth() + 10;

        // 伝票出力有無(P,Q)
        ctrlPrintStop.setLocation(x, y);
        pnlBodyHdr.add(ctrlPrintStop);

        // 支払明細パネル ////////////////////////////////////////////////////////////////////////
        pnlPaymentInfo.setLayout(null);
        // Border titles come from getWord, like the other captions resolved from message IDs in
        // this method.
        pnlPaymentInfo.setBorder(TBorderFactory.createTitledBorder(getWord("C01095")));
        pnlPaymentInfo.setMaximumSize(new Dimension(395, 130));
        pnlPaymentInfo.setMinimumSize(new Dimension(395, 130));
        pnlPaymentInfo.setPreferredSize(new Dimension(395, 130));
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.insets = new Insets(0, 10, 0, 0);
        pnlBody.add(pnlPaymentInfo, gc);

        x = 7;
        y = 20;

        // 支払条件
        ctrlPaymentSetting.setLocation(x, y);
        pnlPaymentInfo.add(ctrlPaymentSetting);
        y = y + ctrlPaymentSetting.getHeight();

        // 支払締条件
        ctrlPaymentCondition.setLocation(x, y);
        pnlPaymentInfo.add(ctrlPaymentCondition);
        y = y + ctrlPaymentCondition.getHeight();

        // 支払方法
        ctrlPaymentMethod.setLocation(x, y);
        pnlPaymentInfo.add(ctrlPaymentMethod);
        y = y + ctrlPaymentMethod.getHeight();

        // 支払口座
        ctrlPaymentBankAccount.setLocation(x, y);
        pnlPaymentInfo.add(ctrlPaymentBankAccount);
        y = y + ctrlPaymentMethod.getHeight();

        // 支払日
        ctrlPaymentDay.setLocation(x, y);
        pnlPaymentInfo.add(ctrlPaymentDay);

        // 入金明細パネル ////////////////////////////////////////////////////////////////////////
        pnlReceiveInfo.setLayout(null);
        pnlReceiveInfo.setBorder(TBorderFactory.createTitledBorder(getWord("C01270")));
        pnlReceiveInfo.setMaximumSize(new Dimension(400, 130));
        pnlReceiveInfo.setMinimumSize(new Dimension(400, 130));
        pnlReceiveInfo.setPreferredSize(new Dimension(400, 130));
        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
        pnlBody.add(pnlReceiveInfo, gc);

        x = 12;
        y = 20;

        // 入金条件
        ctrlReceiveCondition.setLocation(x, y);
        pnlReceiveInfo.add(ctrlReceiveCondition);
        y = y + ctrlReceiveCondition.getHeight();

        // 入金口座
        ctrlReceiveBankAccount.setLocation(x, y);
        pnlReceiveInfo.add(ctrlReceiveBankAccount);
        y = y + ctrlReceiveBankAccount.getHeight();

        // 入金予定日
        ctrlReceiveDay.setLangMessageID("C01273");
        ctrlReceiveDay.setLabelSize(80);
        setSize(new Dimension(ctrlReceiveDay.getCalendarSize() + 60 + 5, 20));
        ctrlReceiveDay.setLocation(x - 5, y);
        pnlReceiveInfo.add(ctrlReceiveDay);

        // 自由入力行
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
        gc.gridwidth = 2;
        gc.anchor = GridBagConstraints.WEST;
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 1.0;
        gc.weighty = 1.0;
        gc.insets = new Insets(0, 12, 0, 0);
        pnlBody.add(tbl, gc);

        // 自由入力行操作ボタンパネル /////////////////////////////////////////////////////////////
        pnlRowBtn.setLayout(null);
        pnlRowBtn.setMaximumSize(new Dimension(800, 30));
        pnlRowBtn.setMinimumSize(new Dimension(800, 30));
        pnlRowBtn.setPreferredSize(new Dimension(800, 30));
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 3;
        gc.gridwidth = 2;
        gc.insets = new Insets(0, 0, 5, 0);
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlRowBtn, gc);

        x = 300;
        y = 5;

        // 行追加ボタン
        btnRowNew.setLangMessageID("C01744");
        // Row buttons use Ctrl with F2 through F5, keeping them distinct from the plain function
        // keys bound to the header buttons.
        btnRowNew.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2);
        btnRowNew.setSize(25, 120);
        btnRowNew.setLocation(x, y);
        pnlRowBtn.add(btnRowNew);
        x = x + btnRowNew.getWidth() + 5;

        // コピーボタン
        btnRowCopy.setLangMessageID("C01745");
        btnRowCopy.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F3);
        btnRowCopy.setSize(25, 120);
        btnRowCopy.setLocation(x, y);
        pnlRowBtn.add(btnRowCopy);
        x = x + btnRowCopy.getWidth() + 5;

        // 編集ボタン
        btnRowModify.setLangMessageID("C10986");
        btnRowModify.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
        btnRowModify.setSize(25, 120);
        btnRowModify.setLocation(x, y);
        pnlRowBtn.add(btnRowModify);
        x = x + btnRowModify.getWidth() + 5;

        // 削除ボタン
        btnRowDelete.setLangMessageID("C01071");
        btnRowDelete.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
        btnRowDelete.setSize(25, 120);
        btnRowDelete.setLocation(x, y);
        pnlRowBtn.add(btnRowDelete);

        // フッターパネル1 ///////////////////////////////////////////////////////////////////////
        pnlFooter1.setLayout(null);
        pnlFooter1.setMaximumSize(new Dimension(800, 20));
        pnlFooter1.setMinimumSize(new Dimension(800, 20));
        pnlFooter1.setPreferredSize(new Dimension(800, 20));
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 4;
        gc.gridwidth = 2;
        gc.insets = new Insets(0, 0, 0, 0);
        gc.anchor = GridBagConstraints.WEST;
        pnlBody.add(pnlFooter1, gc);

        x = 262;
        y = 0;

        // 消込ラベル
        lblInputAmount.setText(getWord("C01129"));
        lblInputAmount.setSize(105, 20);
        lblInputAmount.setLocation(x, y);
        pnlFooter1.add(lblInputAmount);
        x += lblInputAmount.getWidth() + 95;

        // 為替レートラベル
        lblRate.setText(getWord("C01024"));
        lblRate.setSize(80, 20);
        lblRate.setLocation(x, y);
        pnlFooter1.add(lblRate);
        x += lblRate.getWidth() + 100;

        // 該当/本位ラベル
        lblBaseAmount.setText(getWord("C00576"));
        lblBaseAmount.setSize(120, 20);
        lblBaseAmount.setLocation(x, y);
        pnlFooter1.add(lblBaseAmount);

        // 横セパレータ1 ////////////////////////////////////////////////////////////////////////
        sep1.setMaximumSize(new Dimension(SEP_WIDTH, 5));
        sep1.setMinimumSize(new Dimension(SEP_WIDTH, 5));
        sep1.setPreferredSize(new Dimension(SEP_WIDTH, 5));
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 5;
        gc.gridwidth = 2;
        gc.insets = new Insets(0, 40, 0, 0);
        gc.anchor = GridBagConstraints.WEST;
        pnlBody.add(sep1, gc);

        // フッターパネル2 ///////////////////////////////////////////////////////////////////////
        pnlFooter2.setLayout(null);
        pnlFooter2.setMaximumSize(new Dimension(800, 45));
        pnlFooter2.setMinimumSize(new Dimension(800, 45));
        pnlFooter2.setPreferredSize(new Dimension(800, 45));
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 6;
        gc.gridwidth = 2;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 0, 0, 0);
        pnlBody.add(pnlFooter2, gc);

        x = 40;
        y = 0;

        // 合計ラベル
        lblTotalAmount.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotalAmount.setLangMessageID("C02682");
        lblTotalAmount.setSize(75, 20);
        lblTotalAmount.setLocation(x, y);
        pnlFooter2.add(lblTotalAmount);
        x += lblTotalAmount.getWidth() + 5;

        // 消込通貨コード
        clearanceCurrency.setSize(30, 20);
        // Currency codes sit centered in a 30-pixel field. Every footer field is set non-editable,
        // so footer values can only be set from code, not typed by the user.
        clearanceCurrency.setHorizontalAlignment(SwingConstants.CENTER);
        clearanceCurrency.setLocation(x, y);
        clearanceCurrency.setEditable(false);
        pnlFooter2.add(clearanceCurrency);
        // "+ +5" applies unary plus to 5, so x simply advances by the width plus 5.
        x += clearanceCurrency.getWidth() + +5;

        // 消込借方残高
        clearanceForeignDebit.setSize(AMOUNT_WIDTH, 20);
        clearanceForeignDebit.setLocation(x, y);
        clearanceForeignDebit.setEditable(false);
        pnlFooter2.add(clearanceForeignDebit);
        x += clearanceForeignDebit.getWidth();

        // 消込貸方残高
        clearanceForeignCredit.setSize(AMOUNT_WIDTH, 20);
        clearanceForeignCredit.setLocation(x, y);
        clearanceForeignCredit.setEditable(false);
        pnlFooter2.add(clearanceForeignCredit);
        x += clearanceForeignCredit.getWidth() + RATE_WIDTH + 10;

        // 消込借方残高(本位)
        clearanceDebit.setSize(AMOUNT_WIDTH, 20);
        clearanceDebit.setLocation(x, y);
        clearanceDebit.setEditable(false);
        pnlFooter2.add(clearanceDebit);
        x += clearanceDebit.getWidth();

        // 消込貸方残高(本位)
        clearanceCredit.setSize(AMOUNT_WIDTH, 20);
        clearanceCredit.setLocation(x, y);
        clearanceCredit.setEditable(false);
        pnlFooter2.add(clearanceCredit);

        x = 5;
        y = 20;

        // 消込ラベル
        lblAmount.setHorizontalAlignment(SwingConstants.RIGHT);
        lblAmount.setLangMessageID("C02683");
        lblAmount.setSize(110, 20);
        lblAmount.setLocation(x, y);
        pnlFooter2.add(lblAmount);
        x += lblAmount.getWidth() + +5;

        // 該当通貨コード
        offsetCurrency.setSize(30, 20);
        offsetCurrency.setHorizontalAlignment(SwingConstants.CENTER);
        offsetCurrency.setLocation(x, y);
        offsetCurrency.setEditable(false);
        pnlFooter2.add(offsetCurrency);
        x += offsetCurrency.getWidth() + 5;

        // 該当外貨残高(借方)
        offsetForeignDebit.setSize(AMOUNT_WIDTH, 20);
        offsetForeignDebit.setLocation(x, y);
        offsetForeignDebit.setEditable(false);
        pnlFooter2.add(offsetForeignDebit);
        x += offsetForeignDebit.getWidth();

        // 該当外貨残高(貸方)
        offsetForeignCredit.setSize(AMOUNT_WIDTH, 20);
        offsetForeignCredit.setLocation(x, y);
        offsetForeignCredit.setEditable(false);
        pnlFooter2.add(offsetForeignCredit);
        x += offsetForeignCredit.getWidth() + 5;

        // レート
        ctrlRate.setSize(RATE_WIDTH, 20);
        ctrlRate.setLocation(x, y);
        ctrlRate.setEditable(false);
        pnlFooter2.add(ctrlRate);
        x += ctrlRate.getWidth() + 5;

        // 該当借方残高(本位)
        offsetDebit.setSize(AMOUNT_WIDTH, 20);
        offsetDebit.setLocation(x, y);
        offsetDebit.setEditable(false);
        pnlFooter2.add(offsetDebit);
        x += offsetDebit.getWidth();

        // 該当貸方残高(本位)
        offsetCredit.setSize(AMOUNT_WIDTH, 20);
        offsetCredit.setLocation(x, y);
        offsetCredit.setEditable(false);
        pnlFooter2.add(offsetCredit);

        // 横セパレータ2 ////////////////////////////////////////////////////////////////////////
        sep2.setMaximumSize(new Dimension(SEP_WIDTH, 5));
        sep2.setMinimumSize(new Dimension(SEP_WIDTH, 5));
        sep2.setPreferredSize(new Dimension(SEP_WIDTH, 5));
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 7;
        gc.gridwidth = 2;
        gc.insets = new Insets(0, 40, 0, 0);
        gc.anchor = GridBagConstraints.WEST;
        pnlBody.add(sep2, gc);

        // フッターパネル3 ///////////////////////////////////////////////////////////////////////
        pnlFooter3.setLayout(null);
        pnlFooter3.setMaximumSize(new Dimension(800, 45));
        pnlFooter3.setMinimumSize(new Dimension(800, 45));
        pnlFooter3.setPreferredSize(new Dimension(800, 45));
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 8;
        gc.gridwidth = 2;
        gc.insets = new Insets(0, 0, 0, 0);
        gc.anchor = GridBagConstraints.WEST;
        pnlBody.add(pnlFooter3, gc);

        // Footer 3 aligns to footer 2 by reading offsetDebit and offsetCredit positions, so this
        // block must stay after footer 2's placement; run earlier, it would read default x values.
        // With offsetDebit at 535, the label starts at 420 and its 105 width ends 10 pixels before
        // the amount column.
        x = offsetDebit.getX() - 115;
        y = 0;

        // 為替差損益
        lblForeignExchange.setLangMessageID("C00995");
        lblForeignExchange.setHorizontalAlignment(SwingConstants.RIGHT);
        lblForeignExchange.setSize(105, 20);
        lblForeignExchange.setLocation(x, y);
        pnlFooter3.add(lblForeignExchange);
        x = offsetDebit.getX();

        // 為替差損益(借方)
        exchangeDebit.setSize(AMOUNT_WIDTH, 20);
        exchangeDebit.setLocation(x, y);
        exchangeDebit.setEditable(false);
        pnlFooter3.add(exchangeDebit);
        x = offsetCredit.getX();

        // 為替差損益(貸方)
        exchangeCredit.setSize(AMOUNT_WIDTH, 20);
        exchangeCredit.setLocation(x, y);
        exchangeCredit.setEditable(false);
        pnlFooter3.add(exchangeCredit);

        // 差引残
        x = lblForeignExchange.getX();
        y = 20;
        lblBalanceAmount.setHorizontalAlignment(SwingConstants.RIGHT);
        lblBalanceAmount.setLangMessageID("C01227");
        lblBalanceAmount.setSize(105, 20);
        lblBalanceAmount.setLocation(x, y);
        pnlFooter3.add(lblBalanceAmount);
        x = offsetDebit.getX();

        // 差引残(借方)
        balanceDebit.setSize(AMOUNT_WIDTH, 20);
        balanceDebit.setLocation(x, y);
        balanceDebit.setEditable(false);
        pnlFooter3.add(balanceDebit);
        x = offsetCredit.getX();

        // 差引残(貸方)
        balanceCredit.setSize(AMOUNT_WIDTH, 20);
        balanceCredit.setLocation(x, y);
        balanceCredit.setEditable(false);
        pnlFooter3.add(balanceCredit);

    }

    /**
     * TabIndexの設定を行います.
     */
    public void setTabIndex() {
        // Body controls are numbered first, in screen order: slip header, payment, receive, row
        // buttons. The header buttons come last. Controls not named here get no number from this
        // method. i starts at 1 and ++i hands out the incremented value, so ctrlSlipDate receives
        // 2.
        int i = 1;
        ctrlSlipDate.setTabControlNo(++i);
        ctrlPrintStop.setTabControlNo(i++);

        ctrlPaymentSetting.setTabControlNo(++i);
        ctrlPaymentMethod.setTabControlNo(++i);
        ctrlPaymentBankAccount.setTabControlNo(++i);
        ctrlPaymentDay.setTabControlNo(++i);

        ctrlReceiveBankAccount.setTabControlNo(++i);
        ctrlReceiveDay.setTabControlNo(++i);

        btnRowNew.setTabControlNo(++i);
        btnRowCopy.setTabControlNo(++i);
        btnRowModify.setTabControlNo(++i);
        btnRowDelete.setTabControlNo(++i);

        // ヘッダボタン
        btnSearch.setTabControlNo(++i);
        btnDrillDown.setTabControlNo(++i);
        btnModify.setTabControlNo(++i);
        btnDelete.setTabControlNo(++i);
        btnOutput.setTabControlNo(++i);
        btnSettle.setTabControlNo(++i);
    }

}
