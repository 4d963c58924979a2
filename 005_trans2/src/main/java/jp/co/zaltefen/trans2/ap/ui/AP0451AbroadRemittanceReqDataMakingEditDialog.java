/*
 * A modal-capable Swing dialog that lays out the input form for overseas remittance request data,
 * one section per record kind: common request data, account data, withdrawal account and
 * remittance instruction detail. initComponents creates every component field, allocateComponents
 * sizes the dialog and places each component at fixed pixel coordinates on pnlHeader and pnlBody,
 * and setTabIndex numbers the input controls for keyboard focus. The two later methods dereference
 * the fields, so initComponents must run first or they throw NullPointerException. The static
 * isUseNewRemittance flag, read once from ClientConfig when the class loads, chooses between the
 * purpose-code combo with its text field and the TRemittanceReference control, and both layout and
 * tab numbering follow it. The components are public fields, so code outside this class fills and
 * reads them directly.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TRemittanceReference;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * <br>
 * [機 能] 海外送金依頼データ作成画面
 */
public class AP0451AbroadRemittanceReqDataMakingEditDialog extends TDialog {

    /** キャンセル */
    public TButton btnCancel;

    /** プレビュー */
    public TImageButton btnPreview;

    /** エクセルボタン */
    public TImageButton btnExcel;

    /** 確定 */
    public TImageButton btnSettle;

    /** コンボ 送金目的コード */
    public TComboBox cmbRemittancePurposeCode;

    /** 依頼人名 */
    public TLabelField ctrlRequesterName;

    /** メッセージ */
    public TLabelField ctrlMessage;

    /** 支払銀行 */
    public TLabelField ctrlPaymentBank;

    /** 支店名 */
    public TLabelField ctrlPaymentBranchName;

    /** 銀行所在地 */
    public TLabelField ctrlPaymentBankAddress;

    /** 被仕向銀行 */
    public TLabelField ctrlIncomingBank;

    /** 支店名(被仕向) */
    public TLabelField ctrlBranchName;

    /** 銀行所在地(被仕向) */
    public TLabelField ctrlBankAddress;

    /** 中継銀行 */
    public TLabelField ctrlViaBank;

    /** 支店名(中継) */
    public TLabelField ctrlViaBranchName;

    /** 銀行所在地(中継) */
    public TLabelField ctrViaBankAddress;

    /** 受取人名 */
    public TLabelField ctrlRecipientName;

    /** 受取人所在地 */
    public TLabelField ctrlRecipientAddress;

    /** 口座番号 */
    public TLabelField ctrlAccountNumber;

    /** 省略可 */
    public TLabel lblAbbreviationCan3;

    /** 省略可 */
    public TLabel lblAbbreviationCan4;

    /** 略5 */
    public TLabel lblAbbreviationCan5;

    /** 顧客レファレンス */
    public TLabel lblCustomerReferNumber;

    /** 送金受付番号 */
    public TLabel lblReservationNumber;

    /** 共通依頼データ */
    public TLabel lblBodyInfo;

    /** 見積区分 */
    public TLabel lblQuotationDivision;

    /** 送金区分 */
    public TLabel lblRemittanceKind;

    /** テレ区分 */
    public TLabel lblTeleKind;

    /** 取組口座データ */
    public TLabel lblAccountProcessingBreakDown;

    /** 取扱い手数料区分 */
    public TLabel lblCommissionDivision;

    /** 送金目的 */
    public TLabel lblRemittancePurpose;

    /** 許可証番号 */
    public TLabel lblLicenceNo;

    /** 取扱い手数料区分の詳細 */
    public TLabel lblCommissionDivisionDetail;

    /** 支払区分 */
    public TLabel lblPaymentDivision;

    /** 見積区分詳細 */
    public TLabel lblQuotationDivisionDetail;

    /** 送金金額(明細) */
    public TLabel lblDetailRemittanceAmount;

    /** 換算金額(明細) */
    public TLabel lblDetailTranslateAmount;

    /** 送金金額(ヘッダ) */
    public TLabel lblHeaderRemittanceAmount;

    /** 換算金額(ヘッダ) */
    public TLabel lblHeaderTranslateAmount;

    /** その他 */
    public TLabel lblOther;

    /** 送金指示詳細 */
    public TLabel lblRemitInstructedDtl;

    /** 許可証交付日 */
    public TLabel lblLicenceDate;

    /** 省略可 */
    public TLabel lblSkippable1;
    
    /** 省略可 */
    public TLabel lblSkippable2;
    
    /** 省略可 */
    public TLabel lblSkippable3;

    /** 予約番号条件 */
    public TLabel lblReservationNumberCondition;

    /** 送金目的コード */
    public TLabel lblRemittancePurposeCode;

    /** 引落口座 */
    public TLabel lblWithdrawalAcct;

    /** 支払銀行所在地詳細 */
    public TLabel lblPaymentBankAddressDetail;

    /** 口座内訳番号 */
    public TTextField txtAccountBreakdownNumber;

    /** データ区分 */
    public TTextField txtAccountProcessingBreakDownDataDivision;

    /** レコード区分 */
    public TTextField txtAccountProcessingBreakDownDataRecordDivision;

    /** レコードNo */
    public TTextField txtAccountProcessingBreakDownDataRecordNo;

    /** レコード番号 */
    public TTextField txtAccountProcessingBreakDownDataRecordNumber;

    /** データ区分 */
    public TTextField txtBodyInfoDataDivision;

    /** レコード区分 */
    public TTextField txtBodyInfoDataRecordDivision;

    /** 処理番号 */
    public TTextField txtBodyInfoProcessingNo;

    /** 変更項目番号 */
    public TTextField txtChangeItemNumber;

    /** 変更項目桁数 */
    public TTextField txtChangeItemNumberDigits;

    /** 取扱い手数料区分 */
    public TTextField txtCommissionDivision;

    /** 顧客レファレンス */
    public TTextField txtCustomerReferNumber;

    /** 送金目的 */
    public TTextField txtRemittancePurpose;

    /** 支払区分 */
    public TTextField txtPaymentDivision;

    /** 送金金額 */
    public TTextField txtDetailRemittanceAmount;

    /** 送金金額通貨 */
    public TTextField txtDetailRemittanceAmountCurrency;

    /** 小数点位置 */
    public TTextField txtDetailRemittanceAmountDecimalPoint;

    /** 送金受付番号 */
    public TTextField txtReservationNumber;

    /** 見積区分 */
    public TTextField txtQuotationDivision;

    /** 概算金額通貨 */
    public TTextField txtDetailTranslateAmountCurrency;

    /** 概算金額小数点 */
    public TTextField txtDetailTranslateDecimalPoint;

    /** 概算金額 */
    public TTextField txtDetailTranslateAmount;

    /** 送金区分 */
    public TTextField txtRemittanceKind;

    /** 送金金額通貨 */
    public TTextField txtHeaderRemittanceAmountCurrency;

    /** 小数点位置 */
    public TTextField txtHeaderRemittanceAmountDecimalPoint;

    /** 送金金額(ヘッダ) */
    public TTextField txtHeaderRemittanceAmount;

    /** 換算金額通貨 */
    public TTextField txtHeaderTranslateAmountCurrency;

    /** 換算金額 */
    public TTextField txtHeaderTranslateAmount;

    /** テレ区分 */
    public TTextField txtTeleKind;

    /** 引落口座 レコードコード */
    public TTextField txtHiotAccountRecordCode;

    /** 引落口座 預金種目 */
    public TTextField txtHiotAccountDeposit;

    /** 引落口座 口座番号 */
    public TTextField txtHiotAccountHiotNumber;

    /** データ区分 */
    public TTextField txtRemittanceOrderBreakDownDataDivision;

    /** レコード区分 */
    public TTextField txtRemittanceOrderBreakDownRecordDivision;

    /** レコードNo. */
    public TTextField txtRemittanceOrderBreakDownRecordNo;

    /** レコード番号 */
    public TTextField txtRemittanceOrderBreakDownRecordNumber;

    /** 許可証番号 */
    public TTextField txtLicenceNo;

    /** 許可証交付日 */
    public TTextField txtLicenceDate;

    /** 区切り線 */
    public JSeparator spr1, spr2;

    /** 送金目的関連コントローラ */
    public TRemittanceReference ctrlRemittance;

    /** 新送金目的コード使用フラグ */
    protected static final boolean isUseNewRemittance = ClientConfig.isFlagOn("trans.new.mp0100.use");

    /**
     * コンストラクタ
     * 
     * @param parent 親画面
     * @param modal モーダル
     */
    public AP0451AbroadRemittanceReqDataMakingEditDialog(Frame parent, boolean modal) {
        // Only hands the parent frame and the modality to TDialog. No component is created here,
        // so every field below stays null until initComponents is called.
        super(parent, modal);
    }

    /**
     * Instantiates every component field and does nothing else: no text, size, position or parent
     * is set. allocateComponents and setTabIndex use these fields without null checks, so this
     * must run before them. A second call would replace the field references, and any instances
     * already added to a panel would stay there, no longer reachable through these fields.
     */
    public void initComponents() {

        // The three image buttons get their icon from an IconType at construction. btnCancel is a
        // plain TButton and receives no icon argument.
        btnPreview = new TImageButton(IconType.PREVIEW); // プレビュー
        btnExcel = new TImageButton(IconType.EXCEL); // エクセル
        btnSettle = new TImageButton(IconType.SETTLE); // 確定
        btnCancel = new TButton();
        lblBodyInfo = new TLabel();
        lblHeaderRemittanceAmount = new TLabel();
        lblCustomerReferNumber = new TLabel();
        lblHeaderTranslateAmount = new TLabel();
        lblRemittanceKind = new TLabel();
        lblTeleKind = new TLabel();
        lblSkippable1 = new TLabel();
        lblSkippable2 = new TLabel();
        lblSkippable3 = new TLabel();
        txtBodyInfoDataDivision = new TTextField();
        txtBodyInfoDataRecordDivision = new TTextField();
        txtBodyInfoProcessingNo = new TTextField();
        txtCustomerReferNumber = new TTextField();
        txtHeaderRemittanceAmountCurrency = new TTextField();
        txtHeaderRemittanceAmountDecimalPoint = new TTextField();
        txtHeaderRemittanceAmount = new TTextField();
        txtHeaderTranslateAmountCurrency = new TTextField();
        txtHeaderTranslateAmount = new TTextField();
        txtRemittanceKind = new TTextField();
        txtTeleKind = new TTextField();
        lblPaymentDivision = new TLabel();
        lblCommissionDivision = new TLabel();
        lblRemittancePurposeCode = new TLabel();
        lblRemittancePurpose = new TLabel();
        lblLicenceNo = new TLabel();
        lblLicenceDate = new TLabel();
        lblCommissionDivisionDetail = new TLabel();
        txtPaymentDivision = new TTextField();
        txtCommissionDivision = new TTextField();
        txtRemittancePurpose = new TTextField();
        txtLicenceNo = new TTextField();
        txtLicenceDate = new TTextField();
        // Created with no items. allocateComponents installs an empty model, so the combo offers
        // nothing to choose until its model or items are set from outside this class.
        cmbRemittancePurposeCode = new TComboBox();
        lblAccountProcessingBreakDown = new TLabel();
        txtAccountProcessingBreakDownDataDivision = new TTextField();
        txtAccountProcessingBreakDownDataRecordDivision = new TTextField();
        txtAccountProcessingBreakDownDataRecordNumber = new TTextField();
        txtDetailTranslateDecimalPoint = new TTextField();
        txtDetailTranslateAmountCurrency = new TTextField();
        txtDetailTranslateAmount = new TTextField();
        txtAccountProcessingBreakDownDataRecordNo = new TTextField();
        txtDetailRemittanceAmount = new TTextField();
        txtDetailRemittanceAmountDecimalPoint = new TTextField();
        txtAccountBreakdownNumber = new TTextField();
        txtDetailRemittanceAmountCurrency = new TTextField();
        txtQuotationDivision = new TTextField();
        txtReservationNumber = new TTextField();
        lblQuotationDivision = new TLabel();
        lblDetailRemittanceAmount = new TLabel();
        lblDetailTranslateAmount = new TLabel();
        lblReservationNumber = new TLabel();
        lblQuotationDivisionDetail = new TLabel();
        lblReservationNumberCondition = new TLabel();
        txtHiotAccountRecordCode = new TTextField();
        txtHiotAccountDeposit = new TTextField();
        txtHiotAccountHiotNumber = new TTextField();
        lblWithdrawalAcct = new TLabel();
        lblRemitInstructedDtl = new TLabel();
        txtRemittanceOrderBreakDownDataDivision = new TTextField();
        lblOther = new TLabel();
        txtRemittanceOrderBreakDownRecordDivision = new TTextField();
        txtRemittanceOrderBreakDownRecordNo = new TTextField();
        txtRemittanceOrderBreakDownRecordNumber = new TTextField();
        txtChangeItemNumberDigits = new TTextField();
        txtChangeItemNumber = new TTextField();
        ctrlRecipientName = new TLabelField();
        ctrlRecipientAddress = new TLabelField();
        ctrlAccountNumber = new TLabelField();
        ctrlIncomingBank = new TLabelField();
        ctrlBranchName = new TLabelField();
        ctrlBankAddress = new TLabelField();
        ctrlRequesterName = new TLabelField();
        ctrlMessage = new TLabelField();
        ctrlPaymentBank = new TLabelField();
        ctrlPaymentBranchName = new TLabelField();
        ctrlPaymentBankAddress = new TLabelField();
        ctrlViaBank = new TLabelField();
        ctrlViaBranchName = new TLabelField();
        ctrViaBankAddress = new TLabelField();
        lblPaymentBankAddressDetail = new TLabel();
        lblAbbreviationCan3 = new TLabel();
        lblAbbreviationCan5 = new TLabel();
        lblAbbreviationCan4 = new TLabel();
        spr1 = new JSeparator();
        spr2 = new JSeparator();
        // Built even when isUseNewRemittance is off. In that case allocateComponents never adds it
        // to pnlBody and setTabIndex gives it no number, so the instance exists but is never laid
        // out.
        ctrlRemittance = new TRemittanceReference();
    }

    /**
     * Places every component at absolute pixel coordinates. Header buttons go on pnlHeader,
     * chained left to right. Body components go on pnlBody, whose layout manager is removed, so
     * each one needs an explicit size and location or it will not show properly. Rows in the body
     * are 20 pixels high: labels sit on one row and their fields on the row directly below. Where
     * the x positions of adjacent fields add up exactly, the fields are meant to touch, and
     * changing one width means moving its neighbours.
     */
    public void allocateComponents() {

        // 820 by 630 pixels. The body uses x up to 790 (separators at 10 plus 780 wide) and rows
        // down to y 525 plus 20, so shrinking the dialog clips the bank rows first.
        this.setSize(820, 630);

        // #region ヘッダ

        btnPreview.setLangMessageID("C10019"); // プレビュー
        // The shortcut keys do not follow screen order: Preview is F7, Excel is F9, Settle is F8
        // and Cancel is F12.
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 130);
        btnPreview.setLocation(30, 10);
        pnlHeader.add(btnPreview);

        btnExcel.setLangMessageID("C01545"); // エクセル
        btnExcel.setShortcutKey(KeyEvent.VK_F9);

        btnExcel.setSize(25, 130);
        // The x position comes from the previous button's x plus its reported width plus a 5-pixel
        // gap. For example, if btnPreview reports a width of 25, btnExcel lands at 30 + 25 + 5 =
        // 60. Resizing any button therefore shifts every button to its right.
        btnExcel.setLocation(btnPreview.getX() + btnPreview.getWidth() + 5, 10);
        pnlHeader.add(btnExcel);

        btnSettle.setLangMessageID("C01019"); // 確定
        btnSettle.setShortcutKey(KeyEvent.VK_F8);

        btnSettle.setSize(25, 120);
        // Chained from btnExcel in the same way, so the header order is Preview, Excel, Settle,
        // Cancel.
        btnSettle.setLocation(btnExcel.getX() + btnExcel.getWidth() + 5, 10);
        pnlHeader.add(btnSettle);

        btnCancel.setLangMessageID("C00405"); // キャンセル
        btnCancel.setShortcutKey(KeyEvent.VK_F12);

        btnCancel.setSize(25, 120);

        // The last link in the chain. Its x depends on all three earlier buttons, and nothing is
        // placed after it.
        btnCancel.setLocation(btnSettle.getX() + btnSettle.getWidth() + 5, 10);

        pnlHeader.add(btnCancel);
        // #endregion

        // #region 本体
        pnlBody.setLayout(null);

        // The first band of the body, the common request data section, runs from y 0 to the
        // separator at y 120. Its labels sit at y 0 and their fields at y 20.
        lblBodyInfo.setLangMessageID("C10269"); // 共通依頼データ
        lblBodyInfo.setSize(80, 20);
        lblBodyInfo.setLocation(30, 0);
        pnlBody.add(lblBodyInfo);

        lblCustomerReferNumber.setLangMessageID("C10223"); // 顧客レファレンス
        lblCustomerReferNumber.setSize(160, 20);
        lblCustomerReferNumber.setLocation(140, 0);
        pnlBody.add(lblCustomerReferNumber);

        lblHeaderRemittanceAmount.setLangMessageID("C10245"); // 送金金額
        lblHeaderRemittanceAmount.setSize(125, 20);
        lblHeaderRemittanceAmount.setLocation(370, 0);
        pnlBody.add(lblHeaderRemittanceAmount);

        // Left edge 510 matches txtHeaderTranslateAmount below it, in the same way that the
        // remittance amount label at 370 matches its field.
        lblHeaderTranslateAmount.setLangMessageID("C10182");
        lblHeaderTranslateAmount.setSize(125, 20);
        lblHeaderTranslateAmount.setLocation(510, 0);
        pnlBody.add(lblHeaderTranslateAmount);

        lblRemittanceKind.setLangMessageID("C10248"); // 送金区分
        lblRemittanceKind.setSize(50, 20);
        lblRemittanceKind.setLocation(650, 0);
        pnlBody.add(lblRemittanceKind);

        lblTeleKind.setLangMessageID("C10259"); // テレ区分
        lblTeleKind.setSize(50, 20);
        lblTeleKind.setLocation(710, 0);
        pnlBody.add(lblTeleKind);

        // This is the display-only pattern used for most record fields in this dialog: the field
        // stays enabled but is not editable, input is capped with setMaxLength, and
        // setTabEnabled(false) keeps Tab off it. setTabIndex then gives the same fields -1.
        // Editable fields instead turn IME off and get a positive tab number.
        txtBodyInfoDataDivision.setEnabled(true); // イネーブル
        txtBodyInfoDataDivision.setEditable(false); // 入力不可
        txtBodyInfoDataDivision.setMaxLength(1); // 最大入力数
        txtBodyInfoDataDivision.setTabEnabled(false); // Tab機能可否

        // The three body-info fields touch edge to edge: 30 + 20 = 50 for the record division, 50
        // + 35 = 85 for the processing number, and 85 + 55 = 140, where the customer reference
        // field starts.
        txtBodyInfoDataDivision.setSize(20, 20);
        txtBodyInfoDataDivision.setLocation(30, 20);
        pnlBody.add(txtBodyInfoDataDivision);

        txtBodyInfoDataRecordDivision.setEnabled(true);
        txtBodyInfoDataRecordDivision.setEditable(false);
        txtBodyInfoDataRecordDivision.setMaxLength(2);
        txtBodyInfoDataRecordDivision.setTabEnabled(false);
        txtBodyInfoDataRecordDivision.setSize(35, 20);
        txtBodyInfoDataRecordDivision.setLocation(50, 20);
        pnlBody.add(txtBodyInfoDataRecordDivision);

        txtBodyInfoProcessingNo.setEnabled(true);
        txtBodyInfoProcessingNo.setEditable(false);
        txtBodyInfoProcessingNo.setMaxLength(4);
        txtBodyInfoProcessingNo.setTabEnabled(false);
        txtBodyInfoProcessingNo.setSize(55, 20);
        txtBodyInfoProcessingNo.setLocation(85, 20);
        pnlBody.add(txtBodyInfoProcessingNo);

        // The first editable input, holding up to 16 characters. It is number 1 in setTabIndex and
        // sits under lblCustomerReferNumber at x 140.
        txtCustomerReferNumber.setImeMode(false); // IMEモード
        txtCustomerReferNumber.setEnabled(true);
        txtCustomerReferNumber.setEditable(true);
        txtCustomerReferNumber.setMaxLength(16);
        txtCustomerReferNumber.setSize(155, 20);
        txtCustomerReferNumber.setLocation(140, 20);
        pnlBody.add(txtCustomerReferNumber);

        // The header amount group touches edge to edge: currency at 305 + 45 = 350 for the
        // decimal-point field, then 350 + 20 = 370 for the amount, which lines up with
        // lblHeaderRemittanceAmount at 370.
        txtHeaderRemittanceAmountCurrency.setEnabled(true);
        txtHeaderRemittanceAmountCurrency.setEditable(false);
        txtHeaderRemittanceAmountCurrency.setMaxLength(3);
        txtHeaderRemittanceAmountCurrency.setTabEnabled(false);
        txtHeaderRemittanceAmountCurrency.setSize(45, 20);
        txtHeaderRemittanceAmountCurrency.setLocation(305, 20);
        pnlBody.add(txtHeaderRemittanceAmountCurrency);

        txtHeaderRemittanceAmountDecimalPoint.setEnabled(true);
        txtHeaderRemittanceAmountDecimalPoint.setEditable(false);
        txtHeaderRemittanceAmountDecimalPoint.setMaxLength(1);
        txtHeaderRemittanceAmountDecimalPoint.setTabEnabled(false);
        txtHeaderRemittanceAmountDecimalPoint.setSize(20, 20);
        txtHeaderRemittanceAmountDecimalPoint.setLocation(350, 20);
        pnlBody.add(txtHeaderRemittanceAmountDecimalPoint);

        txtHeaderRemittanceAmount.setEnabled(true);
        txtHeaderRemittanceAmount.setEditable(false);
        txtHeaderRemittanceAmount.setMaxLength(15);
        txtHeaderRemittanceAmount.setTabEnabled(false);
        txtHeaderRemittanceAmount.setSize(125, 20);
        txtHeaderRemittanceAmount.setLocation(370, 20);
        pnlBody.add(txtHeaderRemittanceAmount);

        // Hidden, and placed at exactly the same spot as txtHeaderRemittanceAmountCurrency (305,
        // 20) with the same size. Showing it would cover that field.
        txtHeaderTranslateAmountCurrency.setVisible(false);
        txtHeaderTranslateAmountCurrency.setEnabled(true);
        txtHeaderTranslateAmountCurrency.setEditable(false);
        txtHeaderTranslateAmountCurrency.setMaxLength(3);
        txtHeaderTranslateAmountCurrency.setTabEnabled(false);
        txtHeaderTranslateAmountCurrency.setSize(45, 20);
        txtHeaderTranslateAmountCurrency.setLocation(305, 20);
        pnlBody.add(txtHeaderTranslateAmountCurrency);

        txtHeaderTranslateAmount.setEnabled(true);
        txtHeaderTranslateAmount.setEditable(false);
        txtHeaderTranslateAmount.setMaxLength(15);
        txtHeaderTranslateAmount.setTabEnabled(false);
        txtHeaderTranslateAmount.setSize(125, 20);
        txtHeaderTranslateAmount.setLocation(510, 20);
        pnlBody.add(txtHeaderTranslateAmount);

        // Editable, one character, IME off, tab number 2.
        txtRemittanceKind.setImeMode(false); // IMEモード
        txtRemittanceKind.setEnabled(true);
        txtRemittanceKind.setEditable(true);
        txtRemittanceKind.setMaxLength(1);
        txtRemittanceKind.setSize(25, 20);
        txtRemittanceKind.setLocation(650, 20);
        pnlBody.add(txtRemittanceKind);

        // Read-only despite the IME call: not editable, and skipped by Tab both here and in
        // setTabIndex.
        txtTeleKind.setEnabled(true);
        txtTeleKind.setEditable(false);
        txtTeleKind.setImeMode(false); // IMEモード
        txtTeleKind.setMaxLength(1);
        txtTeleKind.setTabEnabled(false);
        txtTeleKind.setSize(25, 20);
        txtTeleKind.setLocation(710, 20);
        pnlBody.add(txtTeleKind);

        // Placed at (140, 40), directly under txtCustomerReferNumber (140, 20) and just as wide as
        // its label, so the optional marker belongs to the customer reference.
        lblSkippable1.setLangMessageID("C10138"); // (省略可)
        lblSkippable1.setSize(160, 20);
        lblSkippable1.setLocation(140, 40);
        pnlBody.add(lblSkippable1);

        // The second row of the common band puts labels at y 60 and fields at y 80.
        lblPaymentDivision.setLangMessageID("C00682"); // 区分
        lblPaymentDivision.setSize(50, 20);
        lblPaymentDivision.setLocation(30, 60);
        pnlBody.add(lblPaymentDivision);

        lblCommissionDivision.setLangMessageID("C10224"); // 取扱い手数料区分
        lblCommissionDivision.setSize(60, 20);
        lblCommissionDivision.setLocation(80, 60);
        pnlBody.add(lblCommissionDivision);

        lblRemittancePurposeCode.setLangMessageID("C00174"); // コード
        lblRemittancePurposeCode.setSize(40, 20);
        lblRemittancePurposeCode.setLocation(150, 60);
        pnlBody.add(lblRemittancePurposeCode);

        lblRemittancePurpose.setLangMessageID("C00947"); // 送金目的
        lblRemittancePurpose.setSize(70, 20);
        lblRemittancePurpose.setLocation(240, 60);
        pnlBody.add(lblRemittancePurpose);

        // Only the size is set here. The location of the licence labels, the licence fields and
        // lblSkippable2/3 is chosen in the isUseNewRemittance branch below, because their column
        // depends on which purpose control is shown.
        lblLicenceNo.setLangMessageID("C10173"); // 許可証番号
        lblLicenceNo.setSize(160, 20);
        pnlBody.add(lblLicenceNo);

        lblLicenceDate.setLangMessageID("C10174"); // 許可証交付日
        lblLicenceDate.setSize(160, 20);
        pnlBody.add(lblLicenceDate);

        txtPaymentDivision.setEnabled(true);
        txtPaymentDivision.setEditable(false);
        txtPaymentDivision.setMaxLength(1);
        txtPaymentDivision.setTabEnabled(false);
        txtPaymentDivision.setSize(25, 20);
        txtPaymentDivision.setLocation(30, 80);
        pnlBody.add(txtPaymentDivision);

        // Editable one-character field with IME off, tab number 3. The label
        // lblCommissionDivisionDetail sits below it at (75, 100).
        txtCommissionDivision.setImeMode(false); // IMEモード
        txtCommissionDivision.setEnabled(true);
        txtCommissionDivision.setEditable(true);
        txtCommissionDivision.setMaxLength(1);
        txtCommissionDivision.setSize(25, 20);
        txtCommissionDivision.setLocation(80, 80);
        pnlBody.add(txtCommissionDivision);

        // Installs an empty model, which leaves no selectable code at this point.
        cmbRemittancePurposeCode.setModel(new DefaultComboBoxModel(new String[] {}));
        cmbRemittancePurposeCode.setSize(75, 20);
        cmbRemittancePurposeCode.setLocation(150, 80);
        pnlBody.add(cmbRemittancePurposeCode);

        // Read-only companion to the combo, holding up to 22 characters. It is 180 wide from x
        // 240, so it ends at 420, just left of the licence column at 430 in the non-flag layout.
        txtRemittancePurpose.setEnabled(true);
        txtRemittancePurpose.setEditable(false);
        txtRemittancePurpose.setMaxLength(22);
        txtRemittancePurpose.setTabEnabled(false);
        txtRemittancePurpose.setSize(180, 20);
        txtRemittancePurpose.setLocation(240, 80);
        pnlBody.add(txtRemittancePurpose);

        // With the flag on, the four old purpose components stay on pnlBody but are hidden,
        // ctrlRemittance is added at (130, 80) in their place, and the licence column moves 105
        // pixels right: 430 to 535 and 610 to 715. With the flag off, ctrlRemittance is never
        // added and the licence column stays at 430 and 610.
        if (isUseNewRemittance) {
            lblRemittancePurposeCode.setVisible(false);
            lblRemittancePurpose.setVisible(false);
            cmbRemittancePurposeCode.setVisible(false);
            txtRemittancePurpose.setVisible(false);

            // Only the location is set. Its parent panel is pnlBody, and it is added only in this
            // branch.
            ctrlRemittance.setLocation(130, 80);
            // The control's public btn member gets the same message ID as the hidden
            // lblRemittancePurpose.
            ctrlRemittance.btn.setLangMessageID("C00947"); // 送金目的
            pnlBody.add(ctrlRemittance);

            lblLicenceNo.setLocation(535, 60);
            lblLicenceDate.setLocation(715, 60);
            txtLicenceNo.setLocation(535, 80);
            txtLicenceDate.setLocation(715, 80);
            lblSkippable2.setLocation(535, 100);
            lblSkippable3.setLocation(715, 100);
        } else {
            lblLicenceNo.setLocation(430, 60);
            lblLicenceDate.setLocation(610, 60);
            txtLicenceNo.setLocation(430, 80);
            txtLicenceDate.setLocation(610, 80);
            lblSkippable2.setLocation(430, 100);
            lblSkippable3.setLocation(610, 100);
        }

        // Editable, up to 20 characters, IME off, tab number 5. Its x was set in the branch above.
        txtLicenceNo.setImeMode(false); // IMEモード
        txtLicenceNo.setEnabled(true);
        txtLicenceNo.setEditable(true);
        txtLicenceNo.setMaxLength(20);
        txtLicenceNo.setSize(180, 20);
        pnlBody.add(txtLicenceNo);

        // Editable, up to 8 characters, tab number 6. It is 75 wide, so in the flag-on layout it
        // spans x 715 to 790, ending at the separators' right edge.
        txtLicenceDate.setImeMode(false); // IMEモード
        txtLicenceDate.setEnabled(true);
        txtLicenceDate.setEditable(true);
        txtLicenceDate.setMaxLength(8);
        txtLicenceDate.setSize(75, 20);
        pnlBody.add(txtLicenceDate);

        // Placed under the commission division field, which is at x 80, y 80.
        lblCommissionDivisionDetail.setLangMessageID("C10143");
        lblCommissionDivisionDetail.setSize(180, 20);
        lblCommissionDivisionDetail.setLocation(75, 100);
        pnlBody.add(lblCommissionDivisionDetail);

        // The two optional markers get only size and text here. Their positions come from the flag
        // branch, under the licence number and licence date fields.
        lblSkippable2.setLangMessageID("C10138"); // (省略可)
        lblSkippable2.setSize(160, 20);
        pnlBody.add(lblSkippable2);

        lblSkippable3.setLangMessageID("C10138"); // (省略可)
        lblSkippable3.setSize(160, 20);
        pnlBody.add(lblSkippable3);

        // The two 780-wide separators at y 120 and y 220 split the body into three bands: common
        // data, account data with the withdrawal account, and instruction detail.
        spr1.setSize(780, 3);
        spr1.setLocation(10, 120);
        pnlBody.add(spr1);

        // The account band puts labels at y 125 and fields at y 145.
        lblAccountProcessingBreakDown.setLangMessageID("C10185"); // 取扱い口座データ
        lblAccountProcessingBreakDown.setSize(100, 20);
        lblAccountProcessingBreakDown.setLocation(30, 125);
        pnlBody.add(lblAccountProcessingBreakDown);

        lblQuotationDivision.setLangMessageID("C10242");
        lblQuotationDivision.setSize(90, 20);
        lblQuotationDivision.setLocation(180, 125);
        pnlBody.add(lblQuotationDivision);

        lblDetailRemittanceAmount.setLangMessageID("C10245"); // 送金金額
        lblDetailRemittanceAmount.setSize(80, 20);
        lblDetailRemittanceAmount.setLocation(285, 125);
        pnlBody.add(lblDetailRemittanceAmount);

        lblDetailTranslateAmount.setLangMessageID("C10182");
        lblDetailTranslateAmount.setSize(120, 20);
        lblDetailTranslateAmount.setLocation(475, 125);
        pnlBody.add(lblDetailTranslateAmount);

        lblReservationNumber.setLangMessageID("C10273"); // 送金受付番号
        lblReservationNumber.setSize(80, 20);
        lblReservationNumber.setLocation(615, 125);
        pnlBody.add(lblReservationNumber);

        // The five account-data fields touch edge to edge: 30 + 20 = 50, 50 + 30 = 80, 80 + 30 =
        // 110, 110 + 30 = 140, and 140 + 30 = 170. txtQuotationDivision then starts at 180, after
        // a 10-pixel gap.
        txtAccountProcessingBreakDownDataDivision.setEnabled(true);
        txtAccountProcessingBreakDownDataDivision.setEditable(false);
        txtAccountProcessingBreakDownDataDivision.setMaxLength(1);
        txtAccountProcessingBreakDownDataDivision.setTabEnabled(false);
        txtAccountProcessingBreakDownDataDivision.setSize(20, 20);
        txtAccountProcessingBreakDownDataDivision.setLocation(30, 145);
        pnlBody.add(txtAccountProcessingBreakDownDataDivision);

        txtAccountProcessingBreakDownDataRecordDivision.setEnabled(true);
        txtAccountProcessingBreakDownDataRecordDivision.setEditable(false);
        txtAccountProcessingBreakDownDataRecordDivision.setMaxLength(2);
        txtAccountProcessingBreakDownDataRecordDivision.setTabEnabled(false);
        txtAccountProcessingBreakDownDataRecordDivision.setSize(30, 20);
        txtAccountProcessingBreakDownDataRecordDivision.setLocation(50, 145);
        pnlBody.add(txtAccountProcessingBreakDownDataRecordDivision);

        txtAccountProcessingBreakDownDataRecordNumber.setEnabled(true);
        txtAccountProcessingBreakDownDataRecordNumber.setEditable(false);
        txtAccountProcessingBreakDownDataRecordNumber.setMaxLength(2);
        txtAccountProcessingBreakDownDataRecordNumber.setTabEnabled(false);
        txtAccountProcessingBreakDownDataRecordNumber.setSize(30, 20);
        txtAccountProcessingBreakDownDataRecordNumber.setLocation(80, 145);
        pnlBody.add(txtAccountProcessingBreakDownDataRecordNumber);

        txtAccountProcessingBreakDownDataRecordNo.setEnabled(true);
        txtAccountProcessingBreakDownDataRecordNo.setEditable(false);
        txtAccountProcessingBreakDownDataRecordNo.setImeMode(false); // IMEモード
        txtAccountProcessingBreakDownDataRecordNo.setMaxLength(2);
        txtAccountProcessingBreakDownDataRecordNo.setTabEnabled(false);
        txtAccountProcessingBreakDownDataRecordNo.setSize(30, 20);
        txtAccountProcessingBreakDownDataRecordNo.setLocation(110, 145);
        pnlBody.add(txtAccountProcessingBreakDownDataRecordNo);

        txtAccountBreakdownNumber.setEnabled(true);
        txtAccountBreakdownNumber.setEditable(false);
        txtAccountBreakdownNumber.setMaxLength(2);
        txtAccountBreakdownNumber.setTabEnabled(false);
        txtAccountBreakdownNumber.setSize(30, 20);
        txtAccountBreakdownNumber.setLocation(140, 145);
        pnlBody.add(txtAccountBreakdownNumber);

        // Editable, two characters, IME off, tab number 7. The only other editable field in this
        // band is txtReservationNumber.
        txtQuotationDivision.setImeMode(false); // IMEモード
        txtQuotationDivision.setEnabled(true);
        txtQuotationDivision.setEditable(true);
        txtQuotationDivision.setMaxLength(2);
        txtQuotationDivision.setSize(30, 20);
        txtQuotationDivision.setLocation(180, 145);
        pnlBody.add(txtQuotationDivision);

        // The detail remittance group touches edge to edge: currency 220 + 45 = 265, decimal point
        // 265 + 20 = 285, and the amount at 285 lines up with lblDetailRemittanceAmount. The
        // amount ends at 285 + 125 = 410.
        txtDetailRemittanceAmountCurrency.setEnabled(true);
        txtDetailRemittanceAmountCurrency.setEditable(false);
        txtDetailRemittanceAmountCurrency.setMaxLength(3);
        txtDetailRemittanceAmountCurrency.setTabEnabled(false);
        txtDetailRemittanceAmountCurrency.setSize(45, 20);
        txtDetailRemittanceAmountCurrency.setLocation(220, 145);
        pnlBody.add(txtDetailRemittanceAmountCurrency);

        txtDetailRemittanceAmountDecimalPoint.setEnabled(true);
        txtDetailRemittanceAmountDecimalPoint.setEditable(false);
        txtDetailRemittanceAmountDecimalPoint.setMaxLength(1);
        txtDetailRemittanceAmountDecimalPoint.setTabEnabled(false);
        txtDetailRemittanceAmountDecimalPoint.setSize(20, 20);
        txtDetailRemittanceAmountDecimalPoint.setLocation(265, 145);
        pnlBody.add(txtDetailRemittanceAmountDecimalPoint);

        txtDetailRemittanceAmount.setEnabled(true);
        txtDetailRemittanceAmount.setEditable(false);
        txtDetailRemittanceAmount.setMaxLength(15);
        txtDetailRemittanceAmount.setTabEnabled(false);
        txtDetailRemittanceAmount.setSize(125, 20);
        txtDetailRemittanceAmount.setLocation(285, 145);
        pnlBody.add(txtDetailRemittanceAmount);

        // The converted group starts at 415, 5 pixels after the remittance amount: currency 415 +
        // 35 = 450, decimal point 450 + 25 = 475, and the amount at 475 lines up with
        // lblDetailTranslateAmount.
        txtDetailTranslateAmountCurrency.setEnabled(true);
        txtDetailTranslateAmountCurrency.setEditable(false);
        txtDetailTranslateAmountCurrency.setMaxLength(3);
        txtDetailTranslateAmountCurrency.setTabEnabled(false);
        txtDetailTranslateAmountCurrency.setSize(35, 20);
        txtDetailTranslateAmountCurrency.setLocation(415, 145);
        pnlBody.add(txtDetailTranslateAmountCurrency);

        txtDetailTranslateDecimalPoint.setEnabled(true);
        txtDetailTranslateDecimalPoint.setEditable(false);
        txtDetailTranslateDecimalPoint.setMaxLength(1);
        txtDetailTranslateDecimalPoint.setTabEnabled(false);
        txtDetailTranslateDecimalPoint.setSize(25, 20);
        txtDetailTranslateDecimalPoint.setLocation(450, 145);
        pnlBody.add(txtDetailTranslateDecimalPoint);

        // Read-only like its neighbours. setTabIndex never calls setTabControlNo on it, so its
        // number is whatever TTextField starts with.
        txtDetailTranslateAmount.setEnabled(true);
        txtDetailTranslateAmount.setEditable(false);
        txtDetailTranslateAmount.setMaxLength(15);
        txtDetailTranslateAmount.setTabEnabled(false);
        txtDetailTranslateAmount.setSize(125, 20);
        txtDetailTranslateAmount.setLocation(475, 145);
        pnlBody.add(txtDetailTranslateAmount);

        // Editable, up to 16 characters, IME off, tab number 8, under lblReservationNumber at x
        // 615.
        txtReservationNumber.setImeMode(false); // IMEモード
        txtReservationNumber.setEnabled(true);
        txtReservationNumber.setEditable(true);
        txtReservationNumber.setMaxLength(16);
        txtReservationNumber.setSize(125, 20);
        txtReservationNumber.setLocation(615, 145);
        pnlBody.add(txtReservationNumber);

        // A 440-wide explanatory label starting under txtQuotationDivision. Its message ID has no
        // inline comment.
        lblQuotationDivisionDetail.setLangMessageID("C10142");
        lblQuotationDivisionDetail.setSize(440, 20);
        lblQuotationDivisionDetail.setLocation(180, 165);
        pnlBody.add(lblQuotationDivisionDetail);

        lblReservationNumberCondition.setLangMessageID("C10243");
        lblReservationNumberCondition.setSize(200, 20);
        lblReservationNumberCondition.setLocation(605, 165);
        pnlBody.add(lblReservationNumberCondition);

        // The withdrawal account label sits at y 175, with its fields at y 195, still above the
        // separator at y 220.
        lblWithdrawalAcct.setLangMessageID("C10181"); // 引落口座
        lblWithdrawalAcct.setSize(100, 20);
        lblWithdrawalAcct.setLocation(30, 175);
        pnlBody.add(lblWithdrawalAcct);

        // The withdrawal account fields touch edge to edge: record code 30 + 45 = 75, deposit type
        // 75 + 25 = 100, then a 10-character account number from x 100. All three are read-only.
        txtHiotAccountRecordCode.setEditable(false);
        txtHiotAccountRecordCode.setEnabled(true);
        txtHiotAccountRecordCode.setMaxLength(3);
        txtHiotAccountRecordCode.setTabEnabled(false);
        txtHiotAccountRecordCode.setSize(45, 20);
        txtHiotAccountRecordCode.setLocation(30, 195);
        pnlBody.add(txtHiotAccountRecordCode);

        txtHiotAccountDeposit.setEditable(false);
        txtHiotAccountDeposit.setEnabled(true);
        txtHiotAccountDeposit.setMaxLength(1);
        txtHiotAccountDeposit.setTabEnabled(false);
        txtHiotAccountDeposit.setSize(25, 20);
        txtHiotAccountDeposit.setLocation(75, 195);
        pnlBody.add(txtHiotAccountDeposit);

        txtHiotAccountHiotNumber.setEditable(false);
        txtHiotAccountHiotNumber.setEnabled(true);
        txtHiotAccountHiotNumber.setMaxLength(10);
        txtHiotAccountHiotNumber.setTabEnabled(false);
        txtHiotAccountHiotNumber.setSize(125, 20);
        txtHiotAccountHiotNumber.setLocation(100, 195);
        pnlBody.add(txtHiotAccountHiotNumber);

        // The second separator closes the account band. The instruction detail band starts just
        // below it at y 225.
        spr2.setSize(780, 3);
        spr2.setLocation(10, 220);
        pnlBody.add(spr2);

        lblRemitInstructedDtl.setLangMessageID("C10246"); // 送金指示明細
        lblRemitInstructedDtl.setSize(150, 20);
        lblRemitInstructedDtl.setLocation(30, 225);
        pnlBody.add(lblRemitInstructedDtl);

        // The instruction-detail record fields touch edge to edge: 30 + 25 = 55, 55 + 30 = 85, 85
        // + 55 = 140, and 140 + 55 = 195. The change-item pair then starts at 220 after a gap,
        // with 220 + 35 = 255.
        txtRemittanceOrderBreakDownDataDivision.setEnabled(true);
        txtRemittanceOrderBreakDownDataDivision.setEditable(false);
        txtRemittanceOrderBreakDownDataDivision.setMaxLength(1);
        txtRemittanceOrderBreakDownDataDivision.setTabEnabled(false);
        txtRemittanceOrderBreakDownDataDivision.setSize(25, 20);
        txtRemittanceOrderBreakDownDataDivision.setLocation(30, 245);
        pnlBody.add(txtRemittanceOrderBreakDownDataDivision);

        txtRemittanceOrderBreakDownRecordDivision.setEnabled(true);
        txtRemittanceOrderBreakDownRecordDivision.setEditable(false);
        txtRemittanceOrderBreakDownRecordDivision.setMaxLength(2);
        txtRemittanceOrderBreakDownRecordDivision.setTabEnabled(false);
        txtRemittanceOrderBreakDownRecordDivision.setSize(30, 20);
        txtRemittanceOrderBreakDownRecordDivision.setLocation(55, 245);
        pnlBody.add(txtRemittanceOrderBreakDownRecordDivision);

        txtRemittanceOrderBreakDownRecordNumber.setEnabled(true);
        txtRemittanceOrderBreakDownRecordNumber.setEditable(false);
        txtRemittanceOrderBreakDownRecordNumber.setMaxLength(4);
        txtRemittanceOrderBreakDownRecordNumber.setTabEnabled(false);
        txtRemittanceOrderBreakDownRecordNumber.setSize(55, 20);
        txtRemittanceOrderBreakDownRecordNumber.setLocation(85, 245);
        pnlBody.add(txtRemittanceOrderBreakDownRecordNumber);

        txtRemittanceOrderBreakDownRecordNo.setEnabled(true);
        txtRemittanceOrderBreakDownRecordNo.setEditable(false);
        txtRemittanceOrderBreakDownRecordNo.setMaxLength(4);
        txtRemittanceOrderBreakDownRecordNo.setTabEnabled(false);
        txtRemittanceOrderBreakDownRecordNo.setSize(55, 20);
        txtRemittanceOrderBreakDownRecordNo.setLocation(140, 245);
        pnlBody.add(txtRemittanceOrderBreakDownRecordNo);

        txtChangeItemNumber.setEnabled(true);
        txtChangeItemNumber.setEditable(false);
        txtChangeItemNumber.setMaxLength(2);
        txtChangeItemNumber.setTabEnabled(false);
        txtChangeItemNumber.setSize(35, 20);
        txtChangeItemNumber.setLocation(220, 245);
        pnlBody.add(txtChangeItemNumber);

        txtChangeItemNumberDigits.setEnabled(true);
        txtChangeItemNumberDigits.setEditable(false);
        txtChangeItemNumberDigits.setMaxLength(3);
        txtChangeItemNumberDigits.setTabEnabled(false);
        txtChangeItemNumberDigits.setSize(45, 20);
        txtChangeItemNumberDigits.setLocation(255, 245);
        pnlBody.add(txtChangeItemNumberDigits);

        // A 400-wide text label to the right of the read-only record fields on the same row. Its
        // message ID has no inline comment.
        lblOther.setLangMessageID("C10247");
        lblOther.setSize(400, 20);
        lblOther.setLocation(350, 245);
        pnlBody.add(lblOther);

        // The TLabelField rows start here and step down 25 pixels from y 275 to y 525. Each
        // control takes a label width, a field width, a message ID for its caption and an input
        // cap, and every one has IME off. The caps used are 70 for names and addresses, 35 for
        // bank and branch names, 34 for the account number and 140 for the requester name and
        // message.
        ctrlRecipientName.setImeMode(false);
        ctrlRecipientName.setFieldSize(400);
        ctrlRecipientName.setLabelSize(120);
        ctrlRecipientName.setLangMessageID("C10226");
        ctrlRecipientName.setMaxLength(70);
        ctrlRecipientName.setLocation(30, 275);
        pnlBody.add(ctrlRecipientName);

        ctrlRecipientAddress.setImeMode(false);
        ctrlRecipientAddress.setFieldSize(400);
        ctrlRecipientAddress.setLabelSize(120);
        ctrlRecipientAddress.setLangMessageID("C10225");
        ctrlRecipientAddress.setMaxLength(70);
        ctrlRecipientAddress.setLocation(30, 300);
        pnlBody.add(ctrlRecipientAddress);

        ctrlAccountNumber.setFieldSize(200);
        ctrlAccountNumber.setImeMode(false);
        ctrlAccountNumber.setLabelSize(120);
        ctrlAccountNumber.setLangMessageID("C10196");
        ctrlAccountNumber.setMaxLength(34);
        ctrlAccountNumber.setLocation(30, 325);
        pnlBody.add(ctrlAccountNumber);

        ctrlIncomingBank.setFieldSize(200);
        ctrlIncomingBank.setLabelSize(120);
        ctrlIncomingBank.setImeMode(false);
        ctrlIncomingBank.setLangMessageID("C10262");
        ctrlIncomingBank.setMaxLength(35);
        ctrlIncomingBank.setLocation(30, 350);
        pnlBody.add(ctrlIncomingBank);

        // Shares row y 350 with ctrlIncomingBank and starts at x 400. Unlike the other label-field
        // controls, it gets no setLabelSize call, so its label width is whatever TLabelField uses
        // by default.
        ctrlBranchName.setFieldSize(200);
        ctrlBranchName.setLangMessageID("C10208");
        ctrlBranchName.setImeMode(false);
        ctrlBranchName.setMaxLength(35);
        ctrlBranchName.setLocation(400, 350);
        pnlBody.add(ctrlBranchName);

        ctrlBankAddress.setFieldSize(400);
        ctrlBankAddress.setImeMode(false);
        ctrlBankAddress.setLabelSize(120);
        ctrlBankAddress.setLangMessageID("C10191");
        ctrlBankAddress.setMaxLength(70);
        ctrlBankAddress.setLocation(30, 375);
        pnlBody.add(ctrlBankAddress);

        // The requester name and the message both accept up to 140 characters, twice the address
        // cap. Each has an optional marker at x 560 on its own row.
        ctrlRequesterName.setFieldSize(400);
        ctrlRequesterName.setLabelSize(120);
        ctrlRequesterName.setImeMode(false);
        ctrlRequesterName.setLangMessageID("C10177");
        ctrlRequesterName.setMaxLength(140);
        ctrlRequesterName.setLocation(30, 400);
        pnlBody.add(ctrlRequesterName);

        // Placed at x 560 on the same row as ctrlRequesterName (y 400), to mark that field as
        // optional.
        lblAbbreviationCan3.setLangMessageID("C10138"); // (省略可)
        lblAbbreviationCan3.setSize(80, 20);
        lblAbbreviationCan3.setLocation(560, 400);
        pnlBody.add(lblAbbreviationCan3);

        ctrlMessage.setFieldSize(400);
        ctrlMessage.setLabelSize(120);
        ctrlMessage.setImeMode(false);
        ctrlMessage.setLangMessageID("C10172");
        ctrlMessage.setMaxLength(140);
        ctrlMessage.setLocation(30, 425);
        pnlBody.add(ctrlMessage);

        // The same optional marker, placed on the ctrlMessage row at y 425.
        lblAbbreviationCan4.setLangMessageID("C10138"); // (省略可)
        lblAbbreviationCan4.setSize(80, 20);
        lblAbbreviationCan4.setLocation(560, 425);
        pnlBody.add(lblAbbreviationCan4);

        // The payment bank and its branch share row y 450. The branch control starts at x 380
        // here, while the incoming-bank branch starts at 400.
        ctrlPaymentBank.setFieldSize(200);
        ctrlPaymentBank.setLabelSize(120);
        ctrlPaymentBank.setImeMode(false);
        ctrlPaymentBank.setLangMessageID("C10210");
        ctrlPaymentBank.setMaxLength(35);
        ctrlPaymentBank.setLocation(30, 450);
        pnlBody.add(ctrlPaymentBank);

        ctrlPaymentBranchName.setLabelSize(120);
        ctrlPaymentBranchName.setFieldSize(200);
        ctrlPaymentBranchName.setImeMode(false);
        ctrlPaymentBranchName.setLangMessageID("C10213");
        ctrlPaymentBranchName.setMaxLength(35);
        ctrlPaymentBranchName.setLocation(380, 450);
        pnlBody.add(ctrlPaymentBranchName);

        ctrlPaymentBankAddress.setFieldSize(400);
        ctrlPaymentBankAddress.setLabelSize(120);
        ctrlPaymentBankAddress.setImeMode(false);
        ctrlPaymentBankAddress.setLangMessageID("C10211");
        ctrlPaymentBankAddress.setMaxLength(70);
        ctrlPaymentBankAddress.setLocation(30, 475);
        pnlBody.add(ctrlPaymentBankAddress);

        // A note placed at x 560 on the payment bank address row (y 475). Its message ID has no
        // inline comment.
        lblPaymentBankAddressDetail.setLangMessageID("C01583");
        lblPaymentBankAddressDetail.setSize(200, 20);
        lblPaymentBankAddressDetail.setLocation(560, 475);
        pnlBody.add(lblPaymentBankAddressDetail);

        // The intermediary bank rows repeat the payment bank pattern: bank at y 500 with its
        // branch at x 380, then the address at y 525.
        ctrlViaBank.setFieldSize(200);
        ctrlViaBank.setLabelSize(120);
        ctrlViaBank.setImeMode(false);
        ctrlViaBank.setLangMessageID("C10192");
        ctrlViaBank.setMaxLength(35);
        ctrlViaBank.setLocation(30, 500);
        pnlBody.add(ctrlViaBank);

        ctrlViaBranchName.setLabelSize(120);
        ctrlViaBranchName.setFieldSize(200);
        ctrlViaBranchName.setLangMessageID("C10194");
        ctrlViaBranchName.setImeMode(false);
        ctrlViaBranchName.setMaxLength(35);
        ctrlViaBranchName.setLocation(380, 500);
        pnlBody.add(ctrlViaBranchName);

        ctrViaBankAddress.setFieldSize(400);
        ctrViaBankAddress.setLabelSize(120);
        ctrViaBankAddress.setImeMode(false);
        ctrViaBankAddress.setLangMessageID("C10193");
        ctrViaBankAddress.setMaxLength(70);
        ctrViaBankAddress.setLocation(30, 525);
        pnlBody.add(ctrViaBankAddress);

        // It uses message ID C01584, not the C10138 marker used by the other optional labels. It
        // is 230 wide from x 560, so it ends at 790, the same right edge as the separators.
        lblAbbreviationCan5.setLangMessageID("C01584");
        lblAbbreviationCan5.setSize(230, 20);
        lblAbbreviationCan5.setLocation(560, 525);
        pnlBody.add(lblAbbreviationCan5);

    }

    /**
     * Gives each component its tab control number. The editable inputs get 1 to 22 in on-screen
     * order, top to bottom and then left to right within a row, and the header buttons get 24 to
     * 27. Read-only fields are given -1. This must run after initComponents, and it reads the same
     * isUseNewRemittance flag as allocateComponents so that number 4 goes to the purpose control
     * actually on screen.
     */
    public void setTabIndex() {

        txtBodyInfoDataDivision.setTabControlNo(-1);
        txtBodyInfoDataRecordDivision.setTabControlNo(-1);
        txtBodyInfoProcessingNo.setTabControlNo(-1);
        txtCustomerReferNumber.setTabControlNo(1);
        txtHeaderRemittanceAmountCurrency.setTabControlNo(-1);
        txtHeaderRemittanceAmountDecimalPoint.setTabControlNo(-1);
        txtHeaderRemittanceAmount.setTabControlNo(-1);
        txtHeaderTranslateAmountCurrency.setTabControlNo(-1);
        txtHeaderTranslateAmount.setTabControlNo(-1);
        txtRemittanceKind.setTabControlNo(2);
        txtTeleKind.setTabControlNo(-1);
        txtPaymentDivision.setTabControlNo(-1);
        txtCommissionDivision.setTabControlNo(3);
        // Only the purpose control shown by allocateComponents gets number 4. The other one is
        // never given a number here.
        if (isUseNewRemittance) {
            ctrlRemittance.setTabControlNo(4);
        } else {
            cmbRemittancePurposeCode.setTabControlNo(4);
        }
        // The purpose text field gets -1 in both modes, matching its read-only setup.
        txtRemittancePurpose.setTabControlNo(-1);
        txtLicenceNo.setTabControlNo(5);
        txtLicenceDate.setTabControlNo(6);

        txtAccountProcessingBreakDownDataDivision.setTabControlNo(-1);
        txtAccountProcessingBreakDownDataRecordDivision.setTabControlNo(-1);
        txtAccountProcessingBreakDownDataRecordNumber.setTabControlNo(-1);
        txtAccountProcessingBreakDownDataRecordNo.setTabControlNo(-1);
        txtAccountBreakdownNumber.setTabControlNo(-1);
        // Only txtQuotationDivision (7) and txtReservationNumber (8) get positive numbers in the
        // account band. Every other field assigned in this band gets -1.
        txtQuotationDivision.setTabControlNo(7);
        txtDetailRemittanceAmountCurrency.setTabControlNo(-1);
        txtDetailRemittanceAmountDecimalPoint.setTabControlNo(-1);
        txtDetailRemittanceAmount.setTabControlNo(-1);
        txtDetailTranslateAmountCurrency.setTabControlNo(-1);
        txtDetailTranslateDecimalPoint.setTabControlNo(-1);
        txtReservationNumber.setTabControlNo(8);
        txtHiotAccountRecordCode.setTabControlNo(-1);
        txtHiotAccountDeposit.setTabControlNo(-1);
        txtHiotAccountHiotNumber.setTabControlNo(-1);

        // All six instruction-detail record fields are read-only and get -1, so numbering moves
        // straight from 8 to the label-field controls.
        txtRemittanceOrderBreakDownDataDivision.setTabControlNo(-1);
        txtRemittanceOrderBreakDownRecordDivision.setTabControlNo(-1);
        txtRemittanceOrderBreakDownRecordNumber.setTabControlNo(-1);
        txtRemittanceOrderBreakDownRecordNo.setTabControlNo(-1);
        txtChangeItemNumber.setTabControlNo(-1);
        txtChangeItemNumberDigits.setTabControlNo(-1);

        // Numbers 9 to 22 follow the label-field rows downward. On a shared row, the left control
        // comes first: incoming bank 12 before branch 13, payment bank 17 before branch 18,
        // intermediary bank 20 before branch 21.
        ctrlRecipientName.setTabControlNo(9);
        ctrlRecipientAddress.setTabControlNo(10);
        ctrlAccountNumber.setTabControlNo(11);
        ctrlIncomingBank.setTabControlNo(12);
        ctrlBranchName.setTabControlNo(13);
        ctrlBankAddress.setTabControlNo(14);
        ctrlRequesterName.setTabControlNo(15);
        ctrlMessage.setTabControlNo(16);
        ctrlPaymentBank.setTabControlNo(17);
        ctrlPaymentBranchName.setTabControlNo(18);
        ctrlPaymentBankAddress.setTabControlNo(19);
        ctrlViaBank.setTabControlNo(20);
        ctrlViaBranchName.setTabControlNo(21);
        ctrViaBankAddress.setTabControlNo(22);

        // The header buttons are numbered after every body input, in the same left-to-right order
        // as their placement on pnlHeader. Number 23 is not assigned anywhere here.
        btnPreview.setTabControlNo(24);
        btnExcel.setTabControlNo(25);
        btnSettle.setTabControlNo(26);
        btnCancel.setTabControlNo(27);
    }

    // End of Class
}
