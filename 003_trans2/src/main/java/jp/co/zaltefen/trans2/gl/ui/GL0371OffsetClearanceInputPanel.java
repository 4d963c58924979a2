/*
 * Builds the offset clearance input screen in three steps: initComponents creates every control,
 * allocateComponents sizes and positions them, and setTabIndex assigns keyboard tab numbers.
 * Header action buttons go on the inherited pnlHeader. Everything else is stacked in the inherited
 * pnlBody as GridBagLayout rows 0 to 8: slip header, payment and receipt boxes side by side, the
 * detail table, row buttons, then three footer strips. Each strip uses a null layout with absolute
 * coordinates, and many positions are read back from controls already placed, so the placement
 * order matters. Both later steps dereference every field, so initComponents must run first.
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
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TCodeRadio;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerClosedDaySetting;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentSettingReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipNo;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPrintStopCheck;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.define.OPCodeDivision;

/**
 * 未消込振替(入力)画面Panel
 */
public class GL0371OffsetClearanceInputPanel extends TMainPanel {

    /** 金額フィールド幅 */
    public final int AMOUNT_WIDTH = 130;

    /** レートフィールド幅 */
    public final int RATE_WIDTH = 110;

    /** セパレーター幅 */
    public final int SEP_WIDTH = 760;

    /** ヘッダ部 検索ボタン */
    public TButton btnSearch;

    /** ヘッダ部 ドリルダウンボタン */
    public TButton btnDrillDown;

    /** ヘッダ部 変更ボタン */
    public TImageButton btnModify;

    /** ヘッダ部 取消ボタン */
    public TImageButton btnDelete;

    /** ヘッダ部 出力ボタン */
    public TButton btnOutput;

    /** ヘッダ部 確定ボタン */
    public TImageButton btnSettle;

    /** ヘッダ部 伝票情報パネル */
    public TPanel pnlBodyHdr;

    /** 伝票入力パネル */
    public TSlipDate ctrlSlipDate;

    /** 締日 */
    public TLabelPopupCalendar ctrlClosedDate;

    /** 取引先入力パネル */
    public TCustomerReference ctrlCustomer;

    /** 伝票番号 */
    public TSlipNo ctrlSlipNo;

    /** 印刷禁止チェック */
    public TSlipPrintStopCheck ctrlPrintStop;

    /** 通貨 */
    public TCurrencyReference ctrlCurrency;

    /** 部門 */
    public TDepartmentReference ctrlDepartment;

    /** 業伝パネル 支払(業伝) */
    public TPaymentSettingReference ctrlPaymentSetting;

    /** 支払案内条件 */
    public TCustomerClosedDaySetting ctrlPaymentCondition;

    /** 支払方法 */
    public TPaymentMethodReference ctrlPaymentMethod;

    /** 支払口座 */
    public TBankAccountReference ctrlPaymentBankAccount;

    /**  支払日 */
    public TPaymentDate ctrlPaymentDay;

    /**  請求案内条件 */
    public TCustomerClosedDaySetting ctrlReceiveCondition;

    /**  口座 */
    public TBankAccountReference ctrlReceiveBankAccount;

    /** 入金予定日  */
    public TLabelPopupCalendar ctrlReceiveDay;

    /** 明細テーブル */
    public TTable tbl;

    /** 現地レート */
    public TNumericField ctrlBalRate;

    /** 現地通貨借方残高 */
    public TNumericField ctrlBalDebitAmount;

    /** 現地通貨貸方残高 */
    public TNumericField ctrlBalCreditAmount;

    /** 新規消込ボタン */
    public TButton btnRowNew;

    /** 複写消込ボタン */
    public TButton btnRowCopy;

    /** 変更消込ボタン */
    public TButton btnRowModify;

    /** 取消消込ボタン */
    public TButton btnRowDelete;

    /** 消込通貨コード */
    public TTextField clearanceCurrency;

    /** 消込外貨借方 */
    public TNumericField clearanceForeignDebit;

    /** 消込外貨貸方 */
    public TNumericField clearanceForeignCredit;

    /** 消込機能通貨借方 */
    public TNumericField clearanceDebit;

    /** 消込機能通貨貸方 */
    public TNumericField clearanceCredit;

    /** 原通貨コード */
    public TTextField offsetCurrency;

    /** 原外貨借方 */
    public TNumericField offsetForeignDebit;

    /** 原外貨貸方 */
    public TNumericField offsetForeignCredit;

    /** レート */
    public TNumericField ctrlRate;

    /** 原機能通貨借方 */
    public TNumericField offsetDebit;

    /** 原機能通貨貸方 */
    public TNumericField offsetCredit;

    /** 為替差損益借方 */
    public TNumericField exchangeDebit;

    /** 為替差損益貸方 */
    public TNumericField exchangeCredit;

    /** 残高借方 */
    public TNumericField balanceDebit;

    /** 残高貸方 */
    public TNumericField balanceCredit;

    /** SOA表示区分 */
    public TCodeRadio ctrlSOADisplayType;

    /** 取引先ラベル */
    public TLabel lblCustomer;

    /** 支払情報パネル */
    public TPanel pnlPaymentInfo;

    /** 入金情報パネル */
    public TPanel pnlReceiveInfo;

    /** 明細行ボタンパネル */
    public TPanel pnlRowBtn;

    /** フッタ部１ */
    public TPanel pnlFooter1;

    /** 入力金額 */
    public TLabel lblInputAmount;

    /** レート */
    public TLabel lblRate;

    /** 機能通貨金額 */
    public TLabel lblBaseAmount;

    /**
     * Rule under the footer 1 column captions. It is added straight to pnlBody as grid row 5, not
     * into pnlFooter1, and is sized from SEP_WIDTH.
     */
    public JSeparator sep1;

    /** フッタ部２ */
    public TPanel pnlFooter2;

    /** 合計 */
    public TLabel lblTotalAmount;

    /** 金額 */
    public TLabel lblAmount;

    /**
     * Rule between the footer 2 totals and the footer 3 exchange and balance strip. It is added
     * straight to pnlBody as grid row 7 with the same SEP_WIDTH sizing and 40-pixel left inset as
     * sep1.
     */
    public JSeparator sep2;

    /** フッタ部３ */
    public TPanel pnlFooter3;

    /** 為替差損益 */
    public TLabel lblForeignExchange;

    /** 残高 */
    public TLabel lblBalanceAmount;

    /**
     * コンストラクタ
     */
    public GL0371OffsetClearanceInputPanel() {
        // Only delegates to TMainPanel. Every control field stays null until initComponents
        // assigns it, and allocateComponents and setTabIndex dereference those fields without null
        // checks.
        super();
    }

    /**
     * コンポーネントの初期化を行います
     */
    @Override
    public void initComponents() {

        // 項目パネル
        btnSearch = new TButton();

        btnDrillDown = new TButton();

        // Modify, delete and settle are image buttons keyed by an IconType. Search, drill-down and
        // output are plain text buttons whose captions are set later from message IDs.
        btnModify = new TImageButton(IconType.EDIT);

        btnDelete = new TImageButton(IconType.DELETE);

        btnOutput = new TButton();

        btnSettle = new TImageButton(IconType.SETTLE);

        // ヘッダ部
        pnlBodyHdr = new TPanel();

        // 伝票入力パネル
        ctrlSlipDate = new TSlipDate();
        // The closing date is created as a TSlipDate although the field is declared as
        // TLabelPopupCalendar, so code using the field only sees the TLabelPopupCalendar methods.
        // allocateComponents makes it read-only.
        ctrlClosedDate = new TSlipDate();
        ctrlCustomer = new TCustomerReference();
        ctrlSlipNo = new TSlipNo();
        ctrlPrintStop = new TSlipPrintStopCheck();
        ctrlCurrency = new TCurrencyReference();
        ctrlDepartment = new TDepartmentReference();

        // 業伝パネル
        ctrlPaymentSetting = new TPaymentSettingReference(true);
        // The same closed-day setting class serves both sides. The payment instance is built with
        // true and the receipt instance below with false; what the flag selects is decided inside
        // TCustomerClosedDaySetting.
        ctrlPaymentCondition = new TCustomerClosedDaySetting(true);
        ctrlPaymentMethod = new TPaymentMethodReference();
        // Both bank account references, payment and receipt, are constructed with the same true
        // argument.
        ctrlPaymentBankAccount = new TBankAccountReference(true);
        ctrlPaymentDay = new TPaymentDate();
        ctrlReceiveCondition = new TCustomerClosedDaySetting(false);
        ctrlReceiveBankAccount = new TBankAccountReference(true);
        ctrlReceiveDay = new TLabelPopupCalendar();

        // ボタンリスナー登録
        tbl = new TTable();
        // Hooks btnDrillDown to the table's selection changes through the TTable API. Turning off
        // header reordering stops users dragging columns, so the on-screen column order stays the
        // model's order.
        tbl.addSpreadSheetSelectChange(btnDrillDown);
        tbl.getTableHeader().setReorderingAllowed(false);

        ctrlBalRate = new TNumericField();
        // setMaxLength(17, 4) is applied to these three balance fields only. The footer amount
        // fields created below get no setMaxLength call here.
        ctrlBalRate.setMaxLength(17, 4);

        ctrlBalDebitAmount = new TNumericField();
        ctrlBalDebitAmount.setMaxLength(17, 4);

        ctrlBalCreditAmount = new TNumericField();
        ctrlBalCreditAmount.setMaxLength(17, 4);

        // The four row buttons only get captions, sizes and Ctrl+function-key shortcuts in
        // allocateComponents; no action is attached to them in this class.
        btnRowNew = new TButton();
        btnRowCopy = new TButton();
        btnRowModify = new TButton();
        btnRowDelete = new TButton();

        // Footer 2 totals come in two matching sets, clearance and original. Each set has a
        // currency code, a foreign-currency debit and credit pair, and a functional-currency debit
        // and credit pair. All are made read-only during layout.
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

        // Exchange gain/loss and balance pairs go in footer 3, aligned under the original
        // functional-currency debit and credit columns.
        exchangeDebit = new TNumericField();
        exchangeCredit = new TNumericField();

        balanceDebit = new TNumericField();
        balanceCredit = new TNumericField();

        // SOA Statement Display Type
        ctrlSOADisplayType = new TCodeRadio(true, OPCodeDivision.TC_SOA_DISPLAY_TYPE, new String[]{});

        // 項目パネル
        // 取引先ラベル
        lblCustomer = new TLabel();

        // 仕訳伝票ヘッダ部パネル
        // 支払情報パネル
        pnlPaymentInfo = new TPanel();

        // 入金情報パネル
        pnlReceiveInfo = new TPanel();

        // 明細行ボタンパネル
        pnlRowBtn = new TPanel();

        // フッタ部１パネル
        pnlFooter1 = new TPanel();
        // Footer 1 holds only three caption labels over the amount columns; their x ranges are
        // chosen to sit above the footer 2 field columns.
        lblInputAmount = new TLabel();
        lblRate = new TLabel();
        lblBaseAmount = new TLabel();
        sep1 = new JSeparator();

        // フッタ部２パネル
        pnlFooter2 = new TPanel();
        lblTotalAmount = new TLabel();
        lblAmount = new TLabel();
        sep2 = new JSeparator();

        // フッタ部３パネル
        pnlFooter3 = new TPanel();
        lblForeignExchange = new TLabel();
        lblBalanceAmount = new TLabel();

    }

    /**
     * コンポーネントの配置を行います
     */
    @Override
    public void allocateComponents() {

        // x and y serve as a layout cursor for the whole method. Each section resets them, and
        // most steps advance x by the width just placed plus a small gap.
        int x = 10;
        int y = 10;

        // 検索ボタン
        btnSearch.setLangMessageID("C02672");
        // Header buttons run left to right from (10, 10). The function keys bound are F1, F2, F3,
        // F5, F8 and F9.
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setSize(25, 120);
        btnSearch.setLocation(x, y);
        // pnlHeader is not declared in this class; it is the inherited header container.
        pnlHeader.add(btnSearch);

        // x advances by the width read back after setSize, so any size change moves every button
        // to its right.
        x += btnSearch.getWidth() + 5;

        // ドリルダウンボタン
        btnDrillDown.setLangMessageID("C10017");
        btnDrillDown.setShortcutKey(KeyEvent.VK_F2);
        btnDrillDown.setSize(25, 120);
        btnDrillDown.setLocation(x, y);
        pnlHeader.add(btnDrillDown);

        x += btnDrillDown.getWidth() + 5;

        // 変更ボタン
        btnModify.setLangMessageID("C01760");
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        // Only this header button gets 130 instead of 120 as the second size argument; the buttons
        // after it shift by the difference.
        btnModify.setSize(25, 130);
        btnModify.setLocation(x, y);
        pnlHeader.add(btnModify);

        x += btnModify.getWidth() + 5;

        // 取消ボタン
        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 120);
        btnDelete.setLocation(x, y);
        pnlHeader.add(btnDelete);

        x += btnDelete.getWidth() + 5;

        // 出力ボタン
        btnOutput.setLangMessageID("C10985");
        btnOutput.setShortcutKey(KeyEvent.VK_F8);
        btnOutput.setSize(25, 120);
        btnOutput.setLocation(x, y);
        pnlHeader.add(btnOutput);

        x += btnOutput.getWidth() + 5;

        // 確定ボタン
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F9);
        btnSettle.setSize(25, 120);
        btnSettle.setLocation(x, y);
        pnlHeader.add(btnSettle);

        // ヘッダ部 仕訳伝票ヘッダ部
        pnlBodyHdr.setLayout(null);

        // Fixing the maximum, minimum and preferred sizes pins the slip header at 800 by 55. With
        // its null layout, children keep exactly the coordinates set below.
        pnlBodyHdr.setMaximumSize(new Dimension(800, 55));
        pnlBodyHdr.setMinimumSize(new Dimension(800, 55));
        pnlBodyHdr.setPreferredSize(new Dimension(800, 55));

        // gc is an inherited field. A fresh GridBagConstraints is created for each pnlBody row so
        // that anchor, fill, weight or insets set for one row never carry into the next.
        gc = new GridBagConstraints();

        // ヘッダ部
        // 伝票入力パネル 伝票ヘッダ部
        gc.gridx = 0;
        gc.gridy = 0;

        // Spanning both grid columns lets the header sit over the payment box (column 0) and the
        // receipt box (column 1) in row 1.
        gc.gridwidth = 2;

        gc.fill = GridBagConstraints.HORIZONTAL;

        pnlBody.add(pnlBodyHdr, gc);

        // 伝票入力パネル
        x = 17;
        y = 5;
        // 伝票入力パネル 伝票日付
        ctrlSlipDate.setAllowableBlank(false);
        // The slip date must not be blank. setPanelSize runs after the label size is set, and the
        // getWidth() read right after it places the closing date.
        ctrlSlipDate.setLangMessageID("C01203");
        ctrlSlipDate.setLabelSize(75);
        ctrlSlipDate.setLocation(x, y);
        ctrlSlipDate.setPanelSize();

        // 伝票ヘッダ部 仕訳伝票ヘッダ部
        pnlBodyHdr.add(ctrlSlipDate);

        // 伝票入力パネル 締日
        x += ctrlSlipDate.getWidth();
        // The closing date sits directly to the right of the slip date on the same row, is
        // read-only and may not be blank.
        ctrlClosedDate.setEditable(false);
        ctrlClosedDate.setAllowableBlank(false);
        // Unlike the other controls, this label text is looked up with getWord and set directly
        // rather than through setLangMessageID.
        ctrlClosedDate.setLabelText(getWord("C00244"));
        ctrlClosedDate.setLabelSize(60);
        ctrlClosedDate.setLocation(x, y);
        ctrlClosedDate.setPanelSize();
        // 伝票ヘッダ部 仕訳伝票ヘッダ部
        pnlBodyHdr.add(ctrlClosedDate);

        // 伝票入力パネル 取引先
        x = 17;
        // The second header row starts at y = 5 plus the slip date's height.
        y += ctrlSlipDate.getHeight();

        lblCustomer.setText(getWord("C00408"));
        lblCustomer.setHorizontalAlignment(TLabel.RIGHT);

        lblCustomer.setSize(75, 20);
        lblCustomer.setLocation(x, y);
        pnlBodyHdr.add(lblCustomer);

        // With the 75-wide customer label at x 17 and a 5-pixel gap, the customer control starts
        // at x 97.
        x += lblCustomer.getWidth() + 5;
        ctrlCustomer.setEditable(false);
        // The customer lookup button is hidden and resize() is called before getWidth() is read,
        // because that width sets the slip number's x.
        ctrlCustomer.btn.setVisible(false);
        ctrlCustomer.resize();
        ctrlCustomer.setLocation(x, y);
        // 伝票ヘッダ部 仕訳伝票ヘッダ部
        pnlBodyHdr.add(ctrlCustomer);

        // 伝票入力パネル 伝票番号
        x += ctrlCustomer.getWidth() + 10;
        // The slip number goes back to the top row (y 5), starting a right-hand column 10 pixels
        // past the customer control.
        y = 5;
        ctrlSlipNo.setEditable(false);
        ctrlSlipNo.setLocation(x, y);

        // 伝票ヘッダ部 仕訳伝票ヘッダ部
        pnlBodyHdr.add(ctrlSlipNo);

        // 伝票入力パネル 印刷禁止チェック
        x += ctrlSlipNo.getWidth() + 10;
        ctrlPrintStop.setLocation(x, y);

        // 伝票ヘッダ部 仕訳伝票ヘッダ部
        pnlBodyHdr.add(ctrlPrintStop);

        // 伝票入力パネル 通貨
        x = ctrlSlipNo.getX();
        // The currency control sits under the slip number, taking its x and the customer row's y.
        y = ctrlCustomer.getY();

        // Its name part is hidden and resize() runs before its width is used to place the
        // department, which is also why setEditable comes after the size is fixed.
        ctrlCurrency.btn.setLangMessageID("C04274");
        ctrlCurrency.name.setVisible(false);
        ctrlCurrency.resize();
        ctrlCurrency.setLocation(x, y);
        ctrlCurrency.setEditable(false);
        // 伝票ヘッダ部 仕訳伝票ヘッダ部
        pnlBodyHdr.add(ctrlCurrency);

        // The department follows immediately to the right of the currency control with no gap.
        x = ctrlCurrency.getX() + ctrlCurrency.getWidth();
        ctrlDepartment.btn.setLangMessageID("C00863");

        ctrlDepartment.setLocation(x, y);
        // 伝票ヘッダ部 仕訳伝票ヘッダ部
        pnlBodyHdr.add(ctrlDepartment);

        // 支払情報パネル
        pnlPaymentInfo.setLayout(null);
        // The payment box has a titled border, is pinned at 395 by 130, sits in column 0 of row 1
        // and has a 10-pixel left inset.
        pnlPaymentInfo.setBorder(TBorderFactory.createTitledBorder(getWord("C01095")));
        pnlPaymentInfo.setMaximumSize(new Dimension(395, 130));
        pnlPaymentInfo.setMinimumSize(new Dimension(395, 130));
        pnlPaymentInfo.setPreferredSize(new Dimension(395, 130));

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.insets = new Insets(0, 10, 0, 0);

        pnlBody.add(pnlPaymentInfo, gc);

        // 支払情報パネル 支払業伝
        x = 7;
        // Payment controls stack from (7, 20). Each next y adds the height of a control placed
        // above it.
        y = 20;
        ctrlPaymentSetting.setLocation(x, y);
        pnlPaymentInfo.add(ctrlPaymentSetting);

        y += ctrlPaymentSetting.getHeight();
        ctrlPaymentCondition.setLocation(x, y);
        pnlPaymentInfo.add(ctrlPaymentCondition);

        y += ctrlPaymentCondition.getHeight();
        ctrlPaymentMethod.setLocation(x, y);
        pnlPaymentInfo.add(ctrlPaymentMethod);

        y += ctrlPaymentMethod.getHeight();
        ctrlPaymentBankAccount.setLocation(x, y);
        pnlPaymentInfo.add(ctrlPaymentBankAccount);

        y += ctrlPaymentMethod.getHeight();
        ctrlPaymentDay.setLocation(x, y);
        pnlPaymentInfo.add(ctrlPaymentDay);

        // 入金情報パネル
        pnlReceiveInfo.setLayout(null);
        // The receipt box is pinned at 400 by 130 and is anchored west in column 1, so together
        // with the 10-pixel inset row 1 spans 10 + 395 + 400 = 805 pixels.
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

        // 入金情報パネル
        x = 12;
        y = 20;
        // Receipt controls stack from (12, 20), three rows deep.
        ctrlReceiveCondition.setLocation(x, y);
        pnlReceiveInfo.add(ctrlReceiveCondition);

        y += ctrlReceiveCondition.getHeight();
        ctrlReceiveBankAccount.setLocation(x, y);
        pnlReceiveInfo.add(ctrlReceiveBankAccount);

        y += ctrlReceiveBankAccount.getHeight();
        ctrlReceiveDay.setLangMessageID("C01273");
        // Of the receipt controls, only the due date gets a message ID and label size here.
        ctrlReceiveDay.setLabelSize(80);
        setSize(new Dimension(ctrlReceiveDay.getCalendarSize() + 60 + 5, 20));
        // Placed at x 7, five pixels left of the other receipt controls.
        ctrlReceiveDay.setLocation(x - 5, y);
        pnlReceiveInfo.add(ctrlReceiveDay);

        // 明細テーブル
        gc = new GridBagConstraints();
        // The table is the only pnlBody row with nonzero weights and BOTH fill, so it takes all
        // extra space when the screen grows. The strips above and below keep their fixed preferred
        // heights.
        gc.gridx = 0;
        gc.gridy = 2;

        gc.gridwidth = 2;

        gc.anchor = GridBagConstraints.WEST;
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 1;
        gc.weighty = 1;
        // The 12-pixel left inset lines the table up just inside the payment box edge.
        gc.insets = new Insets(0, 12, 0, 0);

        pnlBody.add(tbl, gc);

        // 明細行ボタン
        pnlRowBtn.setLayout(null);
        // The row-button strip is pinned at 800 by 30 and placed in row 3 with a 5-pixel bottom
        // gap.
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

        // Row buttons start at x 300, are each 5 pixels apart, and use Ctrl+F2 through Ctrl+F5.
        x = 300;
        y = 5;

        // 新規消込ボタン
        btnRowNew.setLangMessageID("C01744");
        btnRowNew.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2);
        btnRowNew.setSize(25, 120);
        btnRowNew.setLocation(x, y);
        pnlRowBtn.add(btnRowNew);

        x = x + btnRowNew.getWidth() + 5;

        // 複写消込ボタン
        btnRowCopy.setLangMessageID("C01745");
        btnRowCopy.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F3);
        btnRowCopy.setSize(25, 120);
        btnRowCopy.setLocation(x, y);
        pnlRowBtn.add(btnRowCopy);

        x = x + btnRowCopy.getWidth() + 5;

        // 変更消込ボタン
        btnRowModify.setLangMessageID("C10986");
        btnRowModify.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
        btnRowModify.setSize(25, 120);
        btnRowModify.setLocation(x, y);
        pnlRowBtn.add(btnRowModify);

        x = x + btnRowModify.getWidth() + 5;

        // 取消消込ボタン
        btnRowDelete.setLangMessageID("C01071");
        btnRowDelete.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
        btnRowDelete.setSize(25, 120);
        btnRowDelete.setLocation(x, y);
        pnlRowBtn.add(btnRowDelete);

        // フッタ部１
        pnlFooter1.setLayout(null);
        // Footer 1 is a single 20-pixel caption row in grid row 4.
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

        // Caption spans: from 155, the 260-wide input caption covers 155 to 415, the 120-wide rate
        // caption 415 to 535, and the 260-wide base caption 535 to 795. These match the footer 2
        // foreign pair, rate slot and functional pair.
        x = 155;
        y = 0;

        // 入力金額
        lblInputAmount.setText(getWord("C01129"));
        lblInputAmount.setSize(260, 20);
        lblInputAmount.setLocation(x, y);
        lblInputAmount.setHorizontalAlignment(SwingConstants.CENTER);
        pnlFooter1.add(lblInputAmount);

        x += lblInputAmount.getWidth();

        // 現地レート
        lblRate.setText(getWord("C01024"));
        lblRate.setSize(120, 20);
        lblRate.setLocation(x, y);
        lblRate.setHorizontalAlignment(SwingConstants.CENTER);
        pnlFooter1.add(lblRate);

        x += lblRate.getWidth();

        // 現地通貨金額
        lblBaseAmount.setText(getWord("C00576"));
        lblBaseAmount.setSize(260, 20);
        lblBaseAmount.setLocation(x, y);
        lblBaseAmount.setHorizontalAlignment(SwingConstants.CENTER);
        pnlFooter1.add(lblBaseAmount);

        // フッタ部１
        // セパレーター
        sep1.setMaximumSize(new Dimension(SEP_WIDTH, 5));
        sep1.setMinimumSize(new Dimension(SEP_WIDTH, 5));
        sep1.setPreferredSize(new Dimension(SEP_WIDTH, 5));

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 5;

        gc.gridwidth = 2;

        // The 40-pixel inset starts the rule at the same x as the total label in footer 2.
        gc.insets = new Insets(0, 40, 0, 0);
        gc.anchor = GridBagConstraints.WEST;

        pnlBody.add(sep1, gc);

        // フッタ部２
        pnlFooter2.setLayout(null);
        // Footer 2 is pinned at 800 by 45 and holds two 20-pixel rows: clearance totals at y 0 and
        // original amounts at y 20.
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

        // In the first row, the total label spans 40 to 115, the clearance currency starts at 120,
        // the foreign debit at 155 and the foreign credit at 285.
        x = 40;
        y = 0;

        // 合計
        lblTotalAmount.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotalAmount.setLangMessageID("C02682");
        lblTotalAmount.setSize(75, 20);
        lblTotalAmount.setLocation(x, y);
        pnlFooter2.add(lblTotalAmount);

        x += lblTotalAmount.getWidth() + 5;

        // 消込通貨コード
        clearanceCurrency.setSize(30, 20);
        clearanceCurrency.setHorizontalAlignment(SwingConstants.CENTER);
        clearanceCurrency.setLocation(x, y);
        // Every footer field is read-only, so these controls only display values set elsewhere
        // through the public fields.
        clearanceCurrency.setEditable(false);
        pnlFooter2.add(clearanceCurrency);

        x += clearanceCurrency.getWidth() + 5;

        // 消込外貨借方
        clearanceForeignDebit.setSize(AMOUNT_WIDTH, 20);
        clearanceForeignDebit.setLocation(x, y);
        clearanceForeignDebit.setEditable(false);
        pnlFooter2.add(clearanceForeignDebit);

        x += clearanceForeignDebit.getWidth();

        // 消込外貨貸方
        clearanceForeignCredit.setSize(AMOUNT_WIDTH, 20);
        clearanceForeignCredit.setLocation(x, y);
        clearanceForeignCredit.setEditable(false);
        pnlFooter2.add(clearanceForeignCredit);

        // Skipping RATE_WIDTH plus 10 leaves an empty rate slot: 285 + 130 + 110 + 10 = 535. The
        // functional debit therefore lands at 535 and the credit at 665, the same x as offsetDebit
        // and offsetCredit in the row below.
        x += clearanceForeignCredit.getWidth() + RATE_WIDTH + 10;

        // 消込機能通貨借方
        clearanceDebit.setSize(AMOUNT_WIDTH, 20);
        clearanceDebit.setLocation(x, y);
        clearanceDebit.setEditable(false);
        pnlFooter2.add(clearanceDebit);

        x += clearanceDebit.getWidth();

        // 消込機能通貨貸方
        clearanceCredit.setSize(AMOUNT_WIDTH, 20);
        clearanceCredit.setLocation(x, y);
        clearanceCredit.setEditable(false);
        pnlFooter2.add(clearanceCredit);

        // The second row starts at x 5 with a RATE_WIDTH (110) label, so after the 5 gap the
        // original currency also lands at 120, under the clearance currency.
        x = 5;
        y = 20;

        // 金額
        lblAmount.setHorizontalAlignment(SwingConstants.RIGHT);
        lblAmount.setLangMessageID("C02683");
        lblAmount.setSize(RATE_WIDTH, 20);
        lblAmount.setLocation(x, y);
        pnlFooter2.add(lblAmount);

        x += lblAmount.getWidth() + 5;

        // 原通貨コード
        offsetCurrency.setSize(30, 20);
        offsetCurrency.setHorizontalAlignment(SwingConstants.CENTER);
        offsetCurrency.setLocation(x, y);
        offsetCurrency.setEditable(false);
        pnlFooter2.add(offsetCurrency);

        x += offsetCurrency.getWidth() + 5;

        // 原外貨借方
        offsetForeignDebit.setSize(AMOUNT_WIDTH, 20);
        offsetForeignDebit.setLocation(x, y);
        offsetForeignDebit.setEditable(false);
        pnlFooter2.add(offsetForeignDebit);

        x += offsetForeignDebit.getWidth();

        // 原外貨貸方
        offsetForeignCredit.setSize(AMOUNT_WIDTH, 20);
        offsetForeignCredit.setLocation(x, y);
        offsetForeignCredit.setEditable(false);
        pnlFooter2.add(offsetForeignCredit);

        // The original foreign credit starts at 285 and ends at 415. The 5 gap puts the rate at
        // 420, and its 110 width plus 5 more brings offsetDebit to 535.
        x += offsetForeignCredit.getWidth() + 5;

        // レート
        ctrlRate.setSize(RATE_WIDTH, 20);
        ctrlRate.setLocation(x, y);
        ctrlRate.setEditable(false);
        pnlFooter2.add(ctrlRate);

        x += ctrlRate.getWidth() + 5;

        // 原機能通貨借方
        offsetDebit.setSize(AMOUNT_WIDTH, 20);
        offsetDebit.setLocation(x, y);
        offsetDebit.setEditable(false);
        pnlFooter2.add(offsetDebit);

        x += offsetDebit.getWidth();

        // 原機能通貨貸方
        offsetCredit.setSize(AMOUNT_WIDTH, 20);
        offsetCredit.setLocation(x, y);
        offsetCredit.setEditable(false);
        pnlFooter2.add(offsetCredit);

        // フッタ部２
        // セパレーター
        sep2.setMaximumSize(new Dimension(SEP_WIDTH, 5));
        sep2.setMinimumSize(new Dimension(SEP_WIDTH, 5));
        sep2.setPreferredSize(new Dimension(SEP_WIDTH, 5));

        // Grid row 7 places this rule between footer 2 and footer 3.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 7;

        gc.gridwidth = 2;

        gc.insets = new Insets(0, 40, 0, 0);
        gc.anchor = GridBagConstraints.WEST;

        pnlBody.add(sep2, gc);

        // フッタ部３
        pnlFooter3.setLayout(null);
        // Footer 3 is pinned at 800 by 45 and also holds two 20-pixel rows.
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

        // Footer 3 reads positions already assigned in footer 2, so it must be laid out after
        // offsetDebit and offsetCredit. With offsetDebit at 535, the caption starts at 420 and its
        // 105 width ends 10 pixels before the debit column.
        x = offsetDebit.getX() - 115;
        y = 0;

        // 為替差損益
        lblForeignExchange.setLangMessageID("C00995");
        lblForeignExchange.setHorizontalAlignment(TLabel.RIGHT);
        lblForeignExchange.setSize(105, 20);
        lblForeignExchange.setLocation(x, y);
        pnlFooter3.add(lblForeignExchange);

        // 為替差損益借方
        x = offsetDebit.getX();
        exchangeDebit.setSize(AMOUNT_WIDTH, 20);
        exchangeDebit.setLocation(x, y);
        exchangeDebit.setEditable(false);
        pnlFooter3.add(exchangeDebit);

        // 為替差損益貸方
        x = offsetCredit.getX();
        exchangeCredit.setSize(AMOUNT_WIDTH, 20);
        exchangeCredit.setLocation(x, y);
        exchangeCredit.setEditable(false);
        pnlFooter3.add(exchangeCredit);

        // The balance caption reuses the exchange caption's x one row lower. Its amounts again
        // take offsetDebit's and offsetCredit's x, at 535 and 665.
        x = lblForeignExchange.getX();
        y = 20;

        // 残高
        lblBalanceAmount.setHorizontalAlignment(SwingConstants.RIGHT);
        lblBalanceAmount.setLangMessageID("C01227");
        lblBalanceAmount.setSize(105, 20);
        lblBalanceAmount.setLocation(x, y);
        pnlFooter3.add(lblBalanceAmount);

        // 残高借方
        x = offsetDebit.getX();
        balanceDebit.setSize(AMOUNT_WIDTH, 20);
        balanceDebit.setLocation(x, y);
        balanceDebit.setEditable(false);
        pnlFooter3.add(balanceDebit);

        // 残高貸方
        x = offsetCredit.getX();
        balanceCredit.setSize(AMOUNT_WIDTH, 20);
        balanceCredit.setLocation(x, y);
        balanceCredit.setEditable(false);
        pnlFooter3.add(balanceCredit);

        // SOA表示区分
        if (!Util.isNullOrEmpty(ctrlSOADisplayType.getSelected())) {

            // Reached only when the SOA radio reports a selection. Otherwise the radio is never
            // added to any panel, although setTabIndex still numbers it. When shown, it sits right
            // of the department on the top header row (the print-stop y, 5).
            x = ctrlDepartment.getX() + ctrlDepartment.getWidth();
            y = ctrlPrintStop.getY();

            // The caption is two looked-up words joined by a space, and the joined text is passed
            // to setLangMessageID.
            StringBuilder sb = new StringBuilder();
            sb.append(getWord("SOA"));
            sb.append(" ");
            sb.append(getWord("C11837"));

            ctrlSOADisplayType.setLangMessageID(sb.toString());
            ctrlSOADisplayType.setSize(180, 40);
            ctrlSOADisplayType.setLocation(x, y);

            pnlBodyHdr.add(ctrlSOADisplayType);
        }
    }

    /**
     * コンポーネントの連携を行います.ここをタブ順の設定とします
     */
    @Override
    public void setTabIndex() {

        // Trace of the mixed increments from i = 1: ctrlSlipDate gets 2 from ++i. Then i++ gives
        // ctrlPrintStop 2, ctrlSOADisplayType 3 and ctrlDepartment 4, leaving i at 5.
        int i = 1;

        // ctrlClosedDate, ctrlCustomer, ctrlSlipNo, ctrlCurrency, ctrlPaymentCondition,
        // ctrlReceiveCondition and the table get no number from this method.
        ctrlSlipDate.setTabControlNo(++i);
        ctrlPrintStop.setTabControlNo(i++);
        ctrlSOADisplayType.setTabControlNo(i++);
        ctrlDepartment.setTabControlNo(i++);

        // From here every call pre-increments: payment controls take 6 to 9, receipt controls 10
        // and 11, row buttons 12 to 15, and header buttons 16 to 21.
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

        // The header buttons are numbered last, after the row buttons, even though they sit at the
        // top of the screen.
        btnSearch.setTabControlNo(++i);
        btnDrillDown.setTabControlNo(++i);
        btnModify.setTabControlNo(++i);
        btnDelete.setTabControlNo(++i);
        btnOutput.setTabControlNo(++i);
        btnSettle.setTabControlNo(++i);
    }

}
