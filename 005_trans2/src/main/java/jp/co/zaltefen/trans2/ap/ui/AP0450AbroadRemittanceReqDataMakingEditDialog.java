/*
 * Builds the Swing form for maintaining one overseas remittance request record, without loading or
 * reading any values itself. initComponents assigns every control field, allocateComponents sizes
 * and places those controls by absolute coordinates on the inherited header and body panels, and
 * setTabIndex assigns tab-control numbers. Fields meant for entry are made editable and get
 * positive tab numbers. Record codes, sequence numbers and amounts are made enabled but
 * non-editable, are tab-disabled, and get -1. initComponents must run before the other two
 * methods, because both dereference the fields it assigns; the fields are package-private, so
 * other classes in this package can reach them directly.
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
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 海外送金依頼データメンテナンスダイアログ
 */
public class AP0450AbroadRemittanceReqDataMakingEditDialog extends TDialog {

	/** [クローズ]ボタン */
	TButton btnCancel;

	/** [内訳プレビュー]ボタン */
	TImageButton btnPreview;

	/** [Excelへ出力]ボタン */
	TImageButton btnExcel;

	/** [決定]ボタン */
	TImageButton btnSettle;

	/** 送金目的ｺｰﾄﾞコンボボックス */
	TComboBox cmbRemittancePurposeCode;

	/** 中継銀行住所 */
	TLabelField ctrViaBankAddress;

	/** 受取人口座番号 */
	TLabelField ctrlAccountNumber;

	/** 受取銀行住所1 */
	TLabelField ctrlBankAddress;

	/** 受取銀行支店名 */
	TLabelField ctrlBranchName;

	/** 受取銀行 */
	TLabelField ctrlIncomingBank;

	/** メッセージ */
	TLabelField ctrlMessage;

	/** 支払銀行 */
	TLabelField ctrlPaymentBank;

	/** 支払銀行住所 */
	TLabelField ctrlPaymentBankAddress;

	/** 支払銀行支店名 */
	TLabelField ctrlPaymentBranchName;

	/** 受取人住所1 */
	TLabelField ctrlRecipientAddress;

	/** 受取人 */
	TLabelField ctrlRecipientName;

	/** 依頼人 */
	TLabelField ctrlRequesterName;

	/** 中継銀行 */
	TLabelField ctrlViaBank;

	/** 中継銀行支店名 */
	TLabelField ctrlViaBranchName;

	/** 依頼人の続き(利用不可) */
	TLabel lblAbbreviationCan3;

	/** メッセージの続き(利用不可) */
	TLabel lblAbbreviationCan4;

	/** 支払人住所2番目以降 */
	TLabel lblAbbreviationCan5;

	/** 処理単位内訳情報 */
	TLabel lblAccountProcessingBreakDown;

	/** ﾍｯﾀﾞｰシステムﾚｺｰﾄﾞ */
	TLabel lblBodyInfo;

	/** 振込情報手数料区分 */
	TLabel lblCommissionDivision;

	/** 振込情報手数料区分詳細 */
	TLabel lblCommissionDivisionDetail;

	/** 顧客参照番号 */
	TLabel lblCustomerReferNumber;

	/** 外貨金額 */
	TLabel lblDetailRemittanceAmount;

	/** 邦貨金額 */
	TLabel lblDetailTranslateAmount;

	/** 外貨金額 */
	TLabel lblHeaderRemittanceAmount;

	/** 手数料(円) */
	TLabel lblHeaderTranslateAmount;

	/** 発行日 */
	TLabel lblLicenceDate;

	/** 許可番号 */
	TLabel lblLicenceNo;

	/** その他 */
	TLabel lblOther;

	/** 支払銀行住所の補足 */
	TLabel lblPaymentBankAddressDetail;

	/** 為替支払区分 */
	TLabel lblPaymentDivision;

	/** 気配値区分 */
	TLabel lblQuotationDivision;

	/** 気配値区分詳細 */
	TLabel lblQuotationDivisionDetail;

	/** 送金種類 */
	TLabel lblRemittanceKind;

	/** 送金目的 */
	TLabel lblRemittancePurpose;

	/** 送金目的ｺｰﾄﾞ */
	TLabel lblRemittancePurposeCode;

	/** 予約番号 */
	TLabel lblReservationNumber;

	/** 予約番号情報 */
	TLabel lblReservationNumberCondition;

	/** 電文種別 */
	TLabel lblTeleKind;

	/** 明細口座 */
	TLabel lblRemitInstructedDtl;

	/** 引落し口座 */
	TLabel lblWithdrawalAcct;

	/** 利用不可 */
	TLabel lblSkippable1;

	/** 利用不可 */
	TLabel lblSkippable2;

	/** 利用不可 */
	TLabel lblSkippable3;

	/** 口座内訳通番 */
	TTextField txtAccountBreakdownNumber;

	/** 処理単位内訳ﾃﾞｰﾀ区分 */
	TTextField txtAccountProcessingBreakDownDataDivision;

	/** 処理単位内訳ﾃﾞｰﾀﾚｺｰﾄﾞ区分 */
	TTextField txtAccountProcessingBreakDownDataRecordDivision;

	/** 処理単位内訳ﾃﾞｰﾀﾚｺｰﾄﾞ番号 */
	TTextField txtAccountProcessingBreakDownDataRecordNo;

	/** 処理単位内訳ﾃﾞｰﾀﾚｺｰﾄﾞ番号 */
	TTextField txtAccountProcessingBreakDownDataRecordNumber;

	/** システム識別 */
	TTextField txtBodyInfoDataDivision;

	/** レコード種別 */
	TTextField txtBodyInfoDataRecordDivision;

	/** 連番 */
	TTextField txtBodyInfoProcessingNo;

	/** 明細通番 */
	TTextField txtChangeItemNumber;

	/** 変更項目の桁数 */
	TTextField txtChangeItemNumberDigits;

	/** 振込情報手数料区分 */
	TTextField txtCommissionDivision;

	/** 顧客参照番号 */
	TTextField txtCustomerReferNumber;

	/** 外貨金額 */
	TTextField txtDetailRemittanceAmount;

	/** 外貨金額通貨単位 */
	TTextField txtDetailRemittanceAmountCurrency;

	/** 小数点以下桁数 */
	TTextField txtDetailRemittanceAmountDecimalPoint;

	/** 円貨金額 */
	TTextField txtDetailTranslateAmount;

	/** 円貨金額通貨単位 */
	TTextField txtDetailTranslateAmountCurrency;

	/** 小数点以下桁数 */
	TTextField txtDetailTranslateDecimalPoint;

	/** 外貨金額 */
	TTextField txtHeaderRemittanceAmount;

	/** 外貨金額通貨単位 */
	TTextField txtHeaderRemittanceAmountCurrency;

	/** 小数点以下桁数 */
	TTextField txtHeaderRemittanceAmountDecimalPoint;

	/** 手数料(円) */
	TTextField txtHeaderTranslateAmount;

	/** 邦貨金額通貨単位 */
	TTextField txtHeaderTranslateAmountCurrency;

	/** 預入 */
	TTextField txtHiotAccountDeposit;

	/** HIOT番号 */
	TTextField txtHiotAccountHiotNumber;

	/** レコード種別 */
	TTextField txtHiotAccountRecordCode;

	/** 発行日 */
	TTextField txtLicenceDate;

	/** 許可番号 */
	TTextField txtLicenceNo;

	/** 為替支払区分 */
	TTextField txtPaymentDivision;

	/** 気配値区分 */
	TTextField txtQuotationDivision;

	/** 送金種類 */
	TTextField txtRemittanceKind;

	/** 明細口座ﾃﾞｰﾀ区分 */
	TTextField txtRemittanceOrderBreakDownDataDivision;

	/** 明細口座ﾃﾞｰﾀﾚｺｰﾄﾞ区分 */
	TTextField txtRemittanceOrderBreakDownRecordDivision;

	/** 明細口座ﾃﾞｰﾀﾚｺｰﾄﾞ番号 */
	TTextField txtRemittanceOrderBreakDownRecordNo;

	/** 明細口座ﾃﾞｰﾀﾚｺｰﾄﾞ番号 */
	TTextField txtRemittanceOrderBreakDownRecordNumber;

	/** 送金目的 */
	TTextField txtRemittancePurpose;

	/** 予約番号 */
	TTextField txtReservationNumber;

	/** 電文種別 */
	TTextField txtTeleKind;

	/** セパレータ */
	JSeparator spr1;

	/** セパレータ */
	JSeparator spr2;

	/**
	 * @param parent
	 * @param mordal
	 */
	public AP0450AbroadRemittanceReqDataMakingEditDialog(Frame parent, boolean mordal) {
		// Only hands the owner frame and modality to TDialog. The control fields carry no
		// initializers, so if the superclass constructor calls initComponents, the instances it
		// creates are not reset to null when this subclass finishes its own field initialization;
		// adding an explicit "= null" initializer to any field would change that.
		super(parent, mordal);
	}

	/**
	 * コンポーネント生成
	 */
	public void initComponents() {

		// Only creates objects: captions, sizes, positions and panel membership are all set later
		// in allocateComponents, so a control created here stays invisible until it is also
		// configured and added there. The three image buttons take their icons from IconType
		// constants, while the close button is a plain TButton with no icon.
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		btnSettle = new TImageButton(IconType.SETTLE);
		btnCancel = new TButton();

		// Creation order in this method has no visual effect, because each control's place on
		// screen comes only from setLocation in allocateComponents, and its stacking from the
		// order of the add calls there.
		lblBodyInfo = new TLabel();
		lblHeaderRemittanceAmount = new TLabel();
		lblCustomerReferNumber = new TLabel();
		lblHeaderTranslateAmount = new TLabel();
		lblRemittanceKind = new TLabel();
		lblTeleKind = new TLabel();
		// Three separate instances are needed even though allocateComponents gives all three the
		// same message ID, because a Swing component can have only one parent at one position;
		// adding one label three times would just move it.
		lblSkippable1 = new TLabel();
		lblSkippable2 = new TLabel();
		lblSkippable3 = new TLabel();

		// Header system record controls: three code fields, the customer reference, the foreign
		// amount as a currency / decimal-places / amount triple, the translated amount as a
		// currency / amount pair, and the two one-character kind codes.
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

		// Captions for the second header band (payment division through licence date) plus the
		// note label that sits under the commission division.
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
		// The combo box gets its model in allocateComponents, not here.
		cmbRemittancePurposeCode = new TComboBox();

		lblAccountProcessingBreakDown = new TLabel();

		// Breakdown controls: five code and sequence fields, the detail amounts in the same
		// currency / decimal-places / amount layout as the header, then the quotation division and
		// reservation number.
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

		// The three fields of the withdrawal-account row, which allocateComponents places at y
		// 195.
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

		// Fourteen TLabelField controls, each pairing a caption with an entry field.
		// allocateComponents sizes them through setFieldSize and setLabelSize rather than setSize.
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

		// Note labels that allocateComponents places at x 560, to the right of the requester,
		// message, payment bank address and intermediary bank address rows.
		lblPaymentBankAddressDetail = new TLabel();
		lblAbbreviationCan3 = new TLabel();
		lblAbbreviationCan5 = new TLabel();
		lblAbbreviationCan4 = new TLabel();

		// Two horizontal rules that split the body into the header record, breakdown and
		// detail-account blocks.
		spr1 = new JSeparator();
		spr2 = new JSeparator();
	}

	/**
	 * ダイアログの配置
	 */
	public void allocateComponents() {
		// Fixes the dialog at 800 by 630 pixels. Every body control below is positioned by
		// absolute coordinates, so resizing the dialog does not reflow them; changing this size
		// means checking all the x and y values.
		this.setSize(800, 630);

		// ヘッダ

		// Preview
		{
			// The four header buttons form a left-to-right chain at y 10, each starting where the
			// previous one ends plus a 5-pixel gap, so moving or resizing btnPreview shifts all
			// three that follow.
			btnPreview.setLangMessageID("C10019"); // 内訳プレビュー
			// Shortcuts are F7 here, then F9, F8 and F12 for the next three buttons. The keys are
			// not in button order, so check all four before reassigning one.
			btnPreview.setShortcutKey(KeyEvent.VK_F7);
			btnPreview.setSize(25, 130);
			btnPreview.setLocation(30, 10);
			pnlHeader.add(btnPreview);
		}

		// Excel
		{
			btnExcel.setLangMessageID("C01545");
			btnExcel.setShortcutKey(KeyEvent.VK_F9);
			btnExcel.setSize(25, 130);
			// Reads btnPreview's x and width, so this line depends on btnPreview having been sized
			// and located just above.
			btnExcel.setLocation(btnPreview.getX() + btnPreview.getWidth() + 5, 10);
			pnlHeader.add(btnExcel);
		}

		// 決定
		{
			btnSettle.setLangMessageID("C01019");
			btnSettle.setShortcutKey(KeyEvent.VK_F8);
			btnSettle.setSize(25, 120);
			// Chained from btnExcel in the same way; moving these blocks ahead of btnExcel's setup
			// would place the button from stale coordinates.
			btnSettle.setLocation(btnExcel.getX() + btnExcel.getWidth() + 5, 10);
			pnlHeader.add(btnSettle);
		}

		// キャンセル
		{
			btnCancel.setLangMessageID("C00405");
			btnCancel.setShortcutKey(KeyEvent.VK_F12);
			btnCancel.setSize(25, 120);
			// Ends the chain. Like the other three buttons it goes into pnlHeader, not pnlBody, so
			// it is outside the body's null layout.
			btnCancel.setLocation(btnSettle.getX() + btnSettle.getWidth() + 5, 10);
			pnlHeader.add(btnCancel);
		}

		// ボディ
		pnlBody.setLayout(null);

		// ヘッダシステムレコード
		{
			{
				// pnlBody now has a null layout, which is why every label and text field in the
				// body gets an explicit setSize and setLocation; under a null layout a Swing
				// component with no size stays 0 by 0 and does not appear. This block uses
				// 20-pixel bands: captions at y 0, values at y 20, a note at y 40, then captions,
				// values and notes again at y 60, 80 and 100, so adjacent bands touch without
				// overlapping.
				lblBodyInfo.setLangMessageID("C10269");
				lblBodyInfo.setSize(80, 20);
				lblBodyInfo.setLocation(30, 0);
				pnlBody.add(lblBodyInfo);

			}

			// 顧客参照番号
			{
				// The caption spans x 140 to 300, above the customer reference field (x 140, width
				// 155) and the note label at y 40 that uses the same x and width.
				lblCustomerReferNumber.setLangMessageID("C10223");
				lblCustomerReferNumber.setSize(160, 20);
				lblCustomerReferNumber.setLocation(140, 0);

				pnlBody.add(lblCustomerReferNumber);
			}

			// 外貨金額
			{
				// Caption at x 370 with width 125 matches the amount field below exactly, leaving
				// the currency and decimal fields at x 305 and 350 without a caption of their own.
				// The same message ID is used for lblDetailRemittanceAmount, so both captions show
				// the same text.
				lblHeaderRemittanceAmount.setLangMessageID("C10245");
				lblHeaderRemittanceAmount.setSize(125, 20);
				lblHeaderRemittanceAmount.setLocation(370, 0);

				pnlBody.add(lblHeaderRemittanceAmount);
			}

			// 手数料(円)
			{
				// Shares its message ID with lblDetailTranslateAmount in the breakdown block, so
				// one text serves both captions.
				lblHeaderTranslateAmount.setLangMessageID("C10182");
				lblHeaderTranslateAmount.setSize(125, 20);
				lblHeaderTranslateAmount.setLocation(510, 0);

				pnlBody.add(lblHeaderTranslateAmount);
			}

			// 送金種類
			{
				lblRemittanceKind.setLangMessageID("C10248");
				lblRemittanceKind.setSize(50, 20);
				lblRemittanceKind.setLocation(650, 0);

				pnlBody.add(lblRemittanceKind);
			}

			// 電文種別
			{
				lblTeleKind.setLangMessageID("C10259");
				lblTeleKind.setSize(50, 20);
				lblTeleKind.setLocation(710, 0);

				pnlBody.add(lblTeleKind);
			}

			// システム識別
			{
				// Display-only pattern used across the form: the field stays enabled but not
				// editable and is tab-disabled. The value is therefore not shown as a disabled
				// control, yet the user can neither type into it nor tab onto it.
				txtBodyInfoDataDivision.setEnabled(true);
				txtBodyInfoDataDivision.setEditable(false);
				// Maximum lengths of 1, 2 and 4 across these three fields come with widths 20, 35
				// and 55. The fields butt together at x 30, 50 and 85 (30 + 20 = 50, 50 + 35 =
				// 85), and the last ends at 85 + 55 = 140, where the customer reference starts.
				txtBodyInfoDataDivision.setMaxLength(1);
				txtBodyInfoDataDivision.setTabEnabled(false);
				txtBodyInfoDataDivision.setSize(20, 20);
				txtBodyInfoDataDivision.setLocation(30, 20);

				pnlBody.add(txtBodyInfoDataDivision);
			}

			// レコード種別
			{
				txtBodyInfoDataRecordDivision.setEnabled(true);
				txtBodyInfoDataRecordDivision.setEditable(false);
				txtBodyInfoDataRecordDivision.setMaxLength(2);
				txtBodyInfoDataRecordDivision.setTabEnabled(false);
				txtBodyInfoDataRecordDivision.setSize(35, 20);
				txtBodyInfoDataRecordDivision.setLocation(50, 20);

				pnlBody.add(txtBodyInfoDataRecordDivision);
			}

			// 連番
			{
				txtBodyInfoProcessingNo.setEnabled(true);
				txtBodyInfoProcessingNo.setEditable(false);
				txtBodyInfoProcessingNo.setMaxLength(4);
				txtBodyInfoProcessingNo.setTabEnabled(false);
				txtBodyInfoProcessingNo.setSize(55, 20);
				txtBodyInfoProcessingNo.setLocation(85, 20);

				pnlBody.add(txtBodyInfoProcessingNo);
			}

			// 顧客参照番号
			{
				// The first editable field of the form, taking tab number 1 in setTabIndex; it
				// allows 16 characters in a 155-pixel box spanning x 140 to 295.
				txtCustomerReferNumber.setImeMode(false);
				txtCustomerReferNumber.setEnabled(true);
				txtCustomerReferNumber.setEditable(true);
				txtCustomerReferNumber.setMaxLength(16);
				txtCustomerReferNumber.setSize(155, 20);
				txtCustomerReferNumber.setLocation(140, 20);

				pnlBody.add(txtCustomerReferNumber);
			}

			// 外貨
			{
				// The foreign amount group sits edge to edge: currency, 3 characters, x 305 to
				// 350; decimal-places digit, 1 character, x 350 to 370; amount, 15 characters, x
				// 370 to 495.
				txtHeaderRemittanceAmountCurrency.setEnabled(true);
				txtHeaderRemittanceAmountCurrency.setEditable(false);
				txtHeaderRemittanceAmountCurrency.setMaxLength(3);
				txtHeaderRemittanceAmountCurrency.setTabEnabled(false);
				txtHeaderRemittanceAmountCurrency.setSize(45, 20);
				txtHeaderRemittanceAmountCurrency.setLocation(305, 20);

				pnlBody.add(txtHeaderRemittanceAmountCurrency);

				// 小数点以下
				txtHeaderRemittanceAmountDecimalPoint.setEnabled(true);
				txtHeaderRemittanceAmountDecimalPoint.setEditable(false);
				txtHeaderRemittanceAmountDecimalPoint.setMaxLength(1);
				txtHeaderRemittanceAmountDecimalPoint.setTabEnabled(false);
				txtHeaderRemittanceAmountDecimalPoint.setSize(20, 20);
				txtHeaderRemittanceAmountDecimalPoint.setLocation(350, 20);
				pnlBody.add(txtHeaderRemittanceAmountDecimalPoint);

				// The 15-character amount field is display-only and has the same x and width as
				// its caption above.
				txtHeaderRemittanceAmount.setEnabled(true);
				txtHeaderRemittanceAmount.setEditable(false);
				txtHeaderRemittanceAmount.setMaxLength(15);
				txtHeaderRemittanceAmount.setTabEnabled(false);
				txtHeaderRemittanceAmount.setSize(125, 20);
				txtHeaderRemittanceAmount.setLocation(370, 20);

				pnlBody.add(txtHeaderRemittanceAmount);
			}

			// 邦貨
			{
				txtHeaderTranslateAmountCurrency.setEnabled(true);
				txtHeaderTranslateAmountCurrency.setEditable(false);
				txtHeaderTranslateAmountCurrency.setMaxLength(3);
				txtHeaderTranslateAmountCurrency.setTabEnabled(false);
				txtHeaderTranslateAmountCurrency.setSize(45, 20);
				txtHeaderTranslateAmountCurrency.setLocation(305, 20);

				pnlBody.add(txtHeaderTranslateAmountCurrency);

				// Placed at x 510 with width 125, the same x and width as its caption at y 0.
				txtHeaderTranslateAmount.setEnabled(true);
				txtHeaderTranslateAmount.setEditable(false);
				txtHeaderTranslateAmount.setMaxLength(15);
				txtHeaderTranslateAmount.setTabEnabled(false);
				txtHeaderTranslateAmount.setSize(125, 20);
				txtHeaderTranslateAmount.setLocation(510, 20);

				pnlBody.add(txtHeaderTranslateAmount);
			}

			// 送金種類
			{
				// Editable one-character code with tab number 2 in setTabIndex, which puts it
				// right after the customer reference.
				txtRemittanceKind.setImeMode(false);
				txtRemittanceKind.setEnabled(true);
				txtRemittanceKind.setEditable(true);
				txtRemittanceKind.setMaxLength(1);
				txtRemittanceKind.setSize(25, 20);
				txtRemittanceKind.setLocation(650, 20);

				pnlBody.add(txtRemittanceKind);
			}

			// 電文種別
			{
				// A display-only one-character code under its 50-pixel caption at x 710, the
				// rightmost field of the row.
				txtTeleKind.setEnabled(true);
				txtTeleKind.setEditable(false);
				txtTeleKind.setImeMode(false);
				txtTeleKind.setMaxLength(1);
				txtTeleKind.setTabEnabled(false);
				txtTeleKind.setSize(25, 20);
				txtTeleKind.setLocation(710, 20);

				pnlBody.add(txtTeleKind);

			}

			// (利用不可)
			{
				// The note sits under the customer reference at the same x 140 and width 160 as
				// that field's caption. lblSkippable2 and lblSkippable3 reuse this message ID at x
				// 430 and 610, under licence number and licence date.
				lblSkippable1.setLangMessageID("C10138");
				lblSkippable1.setSize(160, 20);
				lblSkippable1.setLocation(140, 40);

				pnlBody.add(lblSkippable1);
			}

			// 為替支払区分
			{
				// The second caption band starts at y 60. The caption x values 30, 80, 150, 240,
				// 430 and 610 match the x values of the fields placed at y 80 below.
				lblPaymentDivision.setLangMessageID("C00682");
				lblPaymentDivision.setSize(50, 20);
				lblPaymentDivision.setLocation(30, 60);
				pnlBody.add(lblPaymentDivision);
			}

			// 振込情報手数料区分
			{
				lblCommissionDivision.setLangMessageID("C10224");
				lblCommissionDivision.setSize(60, 20);
				lblCommissionDivision.setLocation(80, 60);
				pnlBody.add(lblCommissionDivision);
			}

			// 送金目的コード
			{
				lblRemittancePurposeCode.setLangMessageID("C00174");
				lblRemittancePurposeCode.setSize(40, 20);
				lblRemittancePurposeCode.setLocation(150, 60);

				pnlBody.add(lblRemittancePurposeCode);
			}

			// 送金目的
			{
				lblRemittancePurpose.setLangMessageID("C00947");
				lblRemittancePurpose.setSize(70, 20);
				lblRemittancePurpose.setLocation(240, 60);

				pnlBody.add(lblRemittancePurpose);
			}

			// 許可番号
			{
				lblLicenceNo.setLangMessageID("C10173");
				lblLicenceNo.setSize(160, 20);
				lblLicenceNo.setLocation(430, 60);

				pnlBody.add(lblLicenceNo);
			}

			// 発行日
			{
				lblLicenceDate.setLangMessageID("C10174");
				lblLicenceDate.setSize(160, 20);
				lblLicenceDate.setLocation(610, 60);

				pnlBody.add(lblLicenceDate);
			}

			// 為替支払区分
			{
				// Display-only one-character division at x 30, directly under its caption.
				txtPaymentDivision.setEnabled(true);
				txtPaymentDivision.setEditable(false);
				txtPaymentDivision.setMaxLength(1);
				txtPaymentDivision.setTabEnabled(false);
				txtPaymentDivision.setSize(25, 20);
				txtPaymentDivision.setLocation(30, 80);

				pnlBody.add(txtPaymentDivision);

			}

			// 振込情報手数料区分
			{
				// Editable one-character code with tab number 3, following the remittance kind in
				// entry order.
				txtCommissionDivision.setImeMode(false);
				txtCommissionDivision.setEnabled(true);
				txtCommissionDivision.setEditable(true);
				txtCommissionDivision.setMaxLength(1);
				txtCommissionDivision.setSize(25, 20);
				txtCommissionDivision.setLocation(80, 80);

				pnlBody.add(txtCommissionDivision);

			}

			// 送金目的ｺｰﾄﾞ
			{
				// Installs an empty String model, so the list has no entries and the selection is
				// null until items are added elsewhere. The box is 75 wide at x 150, which ends at
				// 225, 15 pixels before the purpose text at 240.
				cmbRemittancePurposeCode.setModel(new DefaultComboBoxModel<String>(new String[] {}));
				cmbRemittancePurposeCode.setSize(75, 20);
				cmbRemittancePurposeCode.setLocation(150, 80);

				pnlBody.add(cmbRemittancePurposeCode);

			}

			// 送金目的
			{
				// Shows up to 22 characters of purpose text beside the code combo; because it is
				// read-only, the user does not type the purpose here.
				txtRemittancePurpose.setEnabled(true);
				txtRemittancePurpose.setEditable(false);
				txtRemittancePurpose.setMaxLength(22);
				txtRemittancePurpose.setTabEnabled(false);
				txtRemittancePurpose.setSize(180, 20);
				txtRemittancePurpose.setLocation(240, 80);

				pnlBody.add(txtRemittancePurpose);

			}

			// 許可番号
			{
				// Editable, 20 characters, 180 pixels wide from x 430, ending at 610 where the
				// licence date begins; tab number 5.
				txtLicenceNo.setImeMode(false);
				txtLicenceNo.setEnabled(true);
				txtLicenceNo.setEditable(true);
				txtLicenceNo.setMaxLength(20);
				txtLicenceNo.setSize(180, 20);
				txtLicenceNo.setLocation(430, 80);

				pnlBody.add(txtLicenceNo);

			}

			// 発行日
			{
				// Editable eight-character field, 75 pixels wide, with tab number 6 as the last
				// entry point of the header block.
				txtLicenceDate.setImeMode(false);
				txtLicenceDate.setEnabled(true);
				txtLicenceDate.setEditable(true);
				txtLicenceDate.setMaxLength(8);
				txtLicenceDate.setSize(75, 20);
				txtLicenceDate.setLocation(610, 80);

				pnlBody.add(txtLicenceDate);

			}

			// 振込情報手数料区分
			{
				// Note under the commission division, starting at x 75 and running 180 pixels into
				// the space under the purpose-code combo.
				lblCommissionDivisionDetail.setLangMessageID("C10143");
				lblCommissionDivisionDetail.setSize(180, 20);
				lblCommissionDivisionDetail.setLocation(75, 100);
				pnlBody.add(lblCommissionDivisionDetail);
			}

			// (利用不可)
			{
				// Note labels under licence number and licence date, with the same message ID and
				// size as lblSkippable1.
				lblSkippable2.setLangMessageID("C10138");
				lblSkippable2.setSize(160, 20);
				lblSkippable2.setLocation(430, 100);
				pnlBody.add(lblSkippable2);

				lblSkippable3.setLangMessageID("C10138");
				lblSkippable3.setSize(160, 20);
				lblSkippable3.setLocation(610, 100);
				pnlBody.add(lblSkippable3);
			}

		}

		// セパレータ
		{
			// A full-width rule: 780 pixels starting at x 10 leaves 10 pixels each side of the
			// 800-pixel dialog width. It sits at y 120, where the note band at y 100 (height 20)
			// ends.
			spr1.setSize(780, 3);
			spr1.setLocation(10, 120);
			pnlBody.add(spr1);

		}

		// 処理単位内訳情報
		{
			// The breakdown block uses captions at y 125, values at y 145 and notes at y 165,
			// followed by a withdrawal-account caption at y 175 with its fields at y 195.
			lblAccountProcessingBreakDown.setLangMessageID("C10185");
			lblAccountProcessingBreakDown.setSize(100, 20);
			lblAccountProcessingBreakDown.setLocation(30, 125);

			pnlBody.add(lblAccountProcessingBreakDown);

			// 気配値区分
			{
				lblQuotationDivision.setLangMessageID("C10242");
				lblQuotationDivision.setSize(90, 20);
				lblQuotationDivision.setLocation(180, 125);

				pnlBody.add(lblQuotationDivision);
			}

			// 外貨金額
			{
				lblDetailRemittanceAmount.setLangMessageID("C10245");
				lblDetailRemittanceAmount.setSize(80, 20);
				lblDetailRemittanceAmount.setLocation(285, 125);

				pnlBody.add(lblDetailRemittanceAmount);
			}

			// 邦貨金額
			{
				lblDetailTranslateAmount.setLangMessageID("C10182");
				lblDetailTranslateAmount.setSize(120, 20);
				lblDetailTranslateAmount.setLocation(390, 125);

				pnlBody.add(lblDetailTranslateAmount);
			}

			// 予約番号
			{
				lblReservationNumber.setLangMessageID("C10273");
				lblReservationNumber.setSize(80, 20);
				lblReservationNumber.setLocation(530, 125);

				pnlBody.add(lblReservationNumber);
			}

			// 記号
			{
				// Code and sequence fields butt together: 30 + 20 = 50, 50 + 30 = 80, 80 + 30 =
				// 110, 110 + 30 = 140 and 140 + 30 = 170. This leaves a 10-pixel gap before the
				// quotation division at 180.
				txtAccountProcessingBreakDownDataDivision.setEnabled(true);
				txtAccountProcessingBreakDownDataDivision.setEditable(false);
				txtAccountProcessingBreakDownDataDivision.setMaxLength(1);
				txtAccountProcessingBreakDownDataDivision.setTabEnabled(false);
				txtAccountProcessingBreakDownDataDivision.setSize(20, 20);
				txtAccountProcessingBreakDownDataDivision.setLocation(30, 145);

				pnlBody.add(txtAccountProcessingBreakDownDataDivision);
			}

			// 種別
			{
				txtAccountProcessingBreakDownDataRecordDivision.setEnabled(true);
				txtAccountProcessingBreakDownDataRecordDivision.setEditable(false);
				txtAccountProcessingBreakDownDataRecordDivision.setMaxLength(2);
				txtAccountProcessingBreakDownDataRecordDivision.setTabEnabled(false);
				txtAccountProcessingBreakDownDataRecordDivision.setSize(30, 20);
				txtAccountProcessingBreakDownDataRecordDivision.setLocation(50, 145);
				pnlBody.add(txtAccountProcessingBreakDownDataRecordDivision);
			}

			// 枝版
			{
				txtAccountProcessingBreakDownDataRecordNumber.setEnabled(true);
				txtAccountProcessingBreakDownDataRecordNumber.setEditable(false);
				txtAccountProcessingBreakDownDataRecordNumber.setMaxLength(2);
				txtAccountProcessingBreakDownDataRecordNumber.setTabEnabled(false);
				txtAccountProcessingBreakDownDataRecordNumber.setSize(30, 20);
				txtAccountProcessingBreakDownDataRecordNumber.setLocation(80, 145);

				pnlBody.add(txtAccountProcessingBreakDownDataRecordNumber);
			}

			// 枝番
			{
				txtAccountProcessingBreakDownDataRecordNo.setEnabled(true);
				txtAccountProcessingBreakDownDataRecordNo.setEditable(false);
				txtAccountProcessingBreakDownDataRecordNo.setImeMode(false);
				txtAccountProcessingBreakDownDataRecordNo.setMaxLength(2);
				txtAccountProcessingBreakDownDataRecordNo.setTabEnabled(false);
				txtAccountProcessingBreakDownDataRecordNo.setSize(30, 20);
				txtAccountProcessingBreakDownDataRecordNo.setLocation(110, 145);

				pnlBody.add(txtAccountProcessingBreakDownDataRecordNo);
			}

			// 口座内訳通番
			{
				txtAccountBreakdownNumber.setEnabled(true);
				txtAccountBreakdownNumber.setEditable(false);
				txtAccountBreakdownNumber.setMaxLength(2);
				txtAccountBreakdownNumber.setTabEnabled(false);
				txtAccountBreakdownNumber.setSize(30, 20);
				txtAccountBreakdownNumber.setLocation(140, 145);

				pnlBody.add(txtAccountBreakdownNumber);
			}

			// 気配値区分
			{
				// Editable two-character code with tab number 7, the first entry point after the
				// header block.
				txtQuotationDivision.setImeMode(false);
				txtQuotationDivision.setEnabled(true);
				txtQuotationDivision.setEditable(true);
				txtQuotationDivision.setMaxLength(2);
				txtQuotationDivision.setSize(30, 20);
				txtQuotationDivision.setLocation(180, 145);

				pnlBody.add(txtQuotationDivision);
			}

			// 外貨
			{
				// The detail amount group mirrors the header: currency at x 220 to 265, decimal
				// digit at 265 to 285, then the 15-character amount from 285, which is the
				// caption's x.
				txtDetailRemittanceAmountCurrency.setEnabled(true);
				txtDetailRemittanceAmountCurrency.setEditable(false);
				txtDetailRemittanceAmountCurrency.setMaxLength(3);
				txtDetailRemittanceAmountCurrency.setTabEnabled(false);
				txtDetailRemittanceAmountCurrency.setSize(45, 20);
				txtDetailRemittanceAmountCurrency.setLocation(220, 145);

				pnlBody.add(txtDetailRemittanceAmountCurrency);
			}

			// 小数点以下
			{
				txtDetailRemittanceAmountDecimalPoint.setEnabled(true);
				txtDetailRemittanceAmountDecimalPoint.setEditable(false);
				txtDetailRemittanceAmountDecimalPoint.setMaxLength(1);
				txtDetailRemittanceAmountDecimalPoint.setTabEnabled(false);
				txtDetailRemittanceAmountDecimalPoint.setSize(20, 20);
				txtDetailRemittanceAmountDecimalPoint.setLocation(265, 145);

				pnlBody.add(txtDetailRemittanceAmountDecimalPoint);
			}

			// 外貨
			{
				txtDetailRemittanceAmount.setEnabled(true);
				txtDetailRemittanceAmount.setEditable(false);
				txtDetailRemittanceAmount.setMaxLength(15);
				txtDetailRemittanceAmount.setTabEnabled(false);
				txtDetailRemittanceAmount.setSize(130, 20);
				txtDetailRemittanceAmount.setLocation(285, 145);

				pnlBody.add(txtDetailRemittanceAmount);
			}

			// 邦貨通貨単位
			{
				txtDetailTranslateAmountCurrency.setEnabled(true);
				txtDetailTranslateAmountCurrency.setEditable(false);
				txtDetailTranslateAmountCurrency.setMaxLength(3);
				txtDetailTranslateAmountCurrency.setTabEnabled(false);
				txtDetailTranslateAmountCurrency.setSize(35, 20);
				txtDetailTranslateAmountCurrency.setLocation(330, 145);

				pnlBody.add(txtDetailTranslateAmountCurrency);
			}

			// 邦貨小数点以下
			{
				txtDetailTranslateDecimalPoint.setEnabled(true);
				txtDetailTranslateDecimalPoint.setEditable(false);
				txtDetailTranslateDecimalPoint.setMaxLength(1);
				txtDetailTranslateDecimalPoint.setTabEnabled(false);
				txtDetailTranslateDecimalPoint.setSize(25, 20);
				txtDetailTranslateDecimalPoint.setLocation(365, 145);

				pnlBody.add(txtDetailTranslateDecimalPoint);
			}

			// 邦貨金額
			{
				txtDetailTranslateAmount.setEnabled(true);
				txtDetailTranslateAmount.setEditable(false);
				txtDetailTranslateAmount.setMaxLength(15);
				txtDetailTranslateAmount.setTabEnabled(false);
				txtDetailTranslateAmount.setSize(125, 20);
				txtDetailTranslateAmount.setLocation(390, 145);

				pnlBody.add(txtDetailTranslateAmount);
			}

			// 予約番号
			{
				// Editable, 16 characters at x 530, with tab number 8; this is the last numbered
				// field before the label-field rows.
				txtReservationNumber.setImeMode(false);
				txtReservationNumber.setEnabled(true);
				txtReservationNumber.setEditable(true);
				txtReservationNumber.setMaxLength(16);
				txtReservationNumber.setSize(125, 20);
				txtReservationNumber.setLocation(530, 145);

				pnlBody.add(txtReservationNumber);
			}

			// 気配値区分
			{
				// A 250-pixel note under the quotation division and amount fields, at y 165.
				lblQuotationDivisionDetail.setLangMessageID("C10142");
				lblQuotationDivisionDetail.setSize(250, 20);
				lblQuotationDivisionDetail.setLocation(180, 165);
				pnlBody.add(lblQuotationDivisionDetail);
			}

			// 予約番号
			{
				// A 200-pixel note for the reservation number, on the same y 165 band as the
				// quotation note.
				lblReservationNumberCondition.setLangMessageID("C10243");
				lblReservationNumberCondition.setSize(200, 20);
				lblReservationNumberCondition.setLocation(520, 165);
				pnlBody.add(lblReservationNumberCondition);
			}

			// 引落し口座
			{
				// Caption for a small sub-block at y 175 whose three fields sit 20 pixels lower.
				lblWithdrawalAcct.setLangMessageID("C10181");
				lblWithdrawalAcct.setSize(100, 20);
				lblWithdrawalAcct.setLocation(30, 175);
				pnlBody.add(lblWithdrawalAcct);
			}

			// レコード種別
			{
				// The withdrawal-account fields butt together: record code, 3 characters, x 30 to
				// 75; deposit code, 1 character, 75 to 100; HIOT number, 10 characters, from 100
				// with width 125.
				txtHiotAccountRecordCode.setEditable(false);
				txtHiotAccountRecordCode.setEnabled(true);
				txtHiotAccountRecordCode.setMaxLength(3);
				txtHiotAccountRecordCode.setTabEnabled(false);
				txtHiotAccountRecordCode.setSize(45, 20);
				txtHiotAccountRecordCode.setLocation(30, 195);

				pnlBody.add(txtHiotAccountRecordCode);
			}

			// 預入
			{
				txtHiotAccountDeposit.setEditable(false);
				txtHiotAccountDeposit.setEnabled(true);
				txtHiotAccountDeposit.setMaxLength(1);
				txtHiotAccountDeposit.setTabEnabled(false);
				txtHiotAccountDeposit.setSize(25, 20);
				txtHiotAccountDeposit.setLocation(75, 195);

				pnlBody.add(txtHiotAccountDeposit);
			}

			// HIOT番号
			{
				txtHiotAccountHiotNumber.setEditable(false);
				txtHiotAccountHiotNumber.setEnabled(true);
				txtHiotAccountHiotNumber.setMaxLength(10);
				txtHiotAccountHiotNumber.setTabEnabled(false);
				txtHiotAccountHiotNumber.setSize(125, 20);
				txtHiotAccountHiotNumber.setLocation(100, 195);

				pnlBody.add(txtHiotAccountHiotNumber);
			}
		}

		// セパレータ
		{
			// The second rule at y 220 leaves 5 pixels below the withdrawal-account fields, which
			// end at 195 + 20 = 215.
			spr2.setSize(780, 3);
			spr2.setLocation(10, 220);
			pnlBody.add(spr2);
		}

		// 明細口座情報
		{
			// 明細口座
			{
				// The detail-account block puts its caption at y 225 and all its fields on one row
				// at y 245.
				lblRemitInstructedDtl.setLangMessageID("C10246");
				lblRemitInstructedDtl.setSize(150, 20);
				lblRemitInstructedDtl.setLocation(30, 225);

				pnlBody.add(lblRemitInstructedDtl);
			}

			// 記号
			{
				// The fields run edge to edge: 30 + 25 = 55, 55 + 30 = 85, 85 + 55 = 140 and 140 +
				// 55 = 195. A gap follows, then 220 + 35 = 255 and 255 + 45 = 300.
				txtRemittanceOrderBreakDownDataDivision.setEnabled(true);
				txtRemittanceOrderBreakDownDataDivision.setEditable(false);
				txtRemittanceOrderBreakDownDataDivision.setMaxLength(1);
				txtRemittanceOrderBreakDownDataDivision.setTabEnabled(false);
				txtRemittanceOrderBreakDownDataDivision.setSize(25, 20);
				txtRemittanceOrderBreakDownDataDivision.setLocation(30, 245);

				pnlBody.add(txtRemittanceOrderBreakDownDataDivision);
			}

			// 種別
			{
				txtRemittanceOrderBreakDownRecordDivision.setEnabled(true);
				txtRemittanceOrderBreakDownRecordDivision.setEditable(false);
				txtRemittanceOrderBreakDownRecordDivision.setMaxLength(2);
				txtRemittanceOrderBreakDownRecordDivision.setTabEnabled(false);
				txtRemittanceOrderBreakDownRecordDivision.setSize(30, 20);
				txtRemittanceOrderBreakDownRecordDivision.setLocation(55, 245);
				pnlBody.add(txtRemittanceOrderBreakDownRecordDivision);
			}

			// 枝版
			{
				txtRemittanceOrderBreakDownRecordNumber.setEnabled(true);
				txtRemittanceOrderBreakDownRecordNumber.setEditable(false);
				txtRemittanceOrderBreakDownRecordNumber.setMaxLength(4);
				txtRemittanceOrderBreakDownRecordNumber.setTabEnabled(false);
				txtRemittanceOrderBreakDownRecordNumber.setSize(55, 20);
				txtRemittanceOrderBreakDownRecordNumber.setLocation(85, 245);

				pnlBody.add(txtRemittanceOrderBreakDownRecordNumber);
			}

			// 枝番
			{
				txtRemittanceOrderBreakDownRecordNo.setEnabled(true);
				txtRemittanceOrderBreakDownRecordNo.setEditable(false);
				txtRemittanceOrderBreakDownRecordNo.setMaxLength(4);
				txtRemittanceOrderBreakDownRecordNo.setTabEnabled(false);
				txtRemittanceOrderBreakDownRecordNo.setSize(55, 20);
				txtRemittanceOrderBreakDownRecordNo.setLocation(140, 245);

				pnlBody.add(txtRemittanceOrderBreakDownRecordNo);
			}

			// 明細通番
			{
				// A display-only two-character sequence, 35 pixels wide at x 220, followed
				// directly by the three-character digit count.
				txtChangeItemNumber.setEnabled(true);
				txtChangeItemNumber.setEditable(false);
				txtChangeItemNumber.setMaxLength(2);
				txtChangeItemNumber.setTabEnabled(false);
				txtChangeItemNumber.setSize(35, 20);
				txtChangeItemNumber.setLocation(220, 245);

				pnlBody.add(txtChangeItemNumber);
			}

			// 変更項目の桁数
			{
				txtChangeItemNumberDigits.setEnabled(true);
				txtChangeItemNumberDigits.setEditable(false);
				txtChangeItemNumberDigits.setMaxLength(3);
				txtChangeItemNumberDigits.setTabEnabled(false);
				txtChangeItemNumberDigits.setSize(45, 20);
				txtChangeItemNumberDigits.setLocation(255, 245);

				pnlBody.add(txtChangeItemNumberDigits);
			}

			// その他
			{
				// A 400-pixel note label at x 350 to 750, on the same row as the detail fields.
				lblOther.setLangMessageID("C10247");
				lblOther.setSize(400, 20);
				lblOther.setLocation(350, 245);

				pnlBody.add(lblOther);
			}
		}

		// 受取人情報
		{
			// 受取人
			{
				// Label-field rows run 25 pixels apart, from y 275 down to y 525 (eleven rows), 5
				// pixels more than the 20-pixel rows above. Recipient name and address each take
				// up to 70 characters in a 400-pixel field behind a 120-pixel caption.
				ctrlRecipientName.setImeMode(false);
				ctrlRecipientName.setFieldSize(400);
				ctrlRecipientName.setLabelSize(120);
				ctrlRecipientName.setLangMessageID("C10226");
				ctrlRecipientName.setMaxLength(70);
				ctrlRecipientName.setLocation(30, 275);

				pnlBody.add(ctrlRecipientName);
			}

			// 受取人住所1
			{
				ctrlRecipientAddress.setImeMode(false);
				ctrlRecipientAddress.setFieldSize(400);
				ctrlRecipientAddress.setLabelSize(120);
				ctrlRecipientAddress.setLangMessageID("C10225");
				ctrlRecipientAddress.setMaxLength(70);
				ctrlRecipientAddress.setLocation(30, 300);

				pnlBody.add(ctrlRecipientAddress);
			}

			// 受取人口座番号
			{
				// The account number takes up to 34 characters in a 200-pixel field, the narrower
				// of the two field sizes used here.
				ctrlAccountNumber.setFieldSize(200);
				ctrlAccountNumber.setImeMode(false);
				ctrlAccountNumber.setLabelSize(120);
				ctrlAccountNumber.setLangMessageID("C10196");
				ctrlAccountNumber.setMaxLength(34);
				ctrlAccountNumber.setLocation(30, 325);

				pnlBody.add(ctrlAccountNumber);
			}

			// 受取銀行
			{
				// The receiving bank shares row y 350 with its branch name at x 400; both take up
				// to 35 characters.
				ctrlIncomingBank.setFieldSize(200);
				ctrlIncomingBank.setLabelSize(120);
				ctrlIncomingBank.setImeMode(false);
				ctrlIncomingBank.setLangMessageID("C10262");
				ctrlIncomingBank.setMaxLength(35);
				ctrlIncomingBank.setLocation(30, 350);

				pnlBody.add(ctrlIncomingBank);
			}

			// 受取銀行支店名
			{
				ctrlBranchName.setFieldSize(200);

				ctrlBranchName.setLangMessageID("C10208");
				ctrlBranchName.setImeMode(false);
				ctrlBranchName.setMaxLength(35);
				ctrlBranchName.setLocation(400, 350);

				pnlBody.add(ctrlBranchName);
			}

			// 受取銀行住所1
			{
				// The receiving bank address follows the same 70-character, 400-pixel pattern as
				// the recipient address.
				ctrlBankAddress.setFieldSize(400);
				ctrlBankAddress.setImeMode(false);
				ctrlBankAddress.setLabelSize(120);
				ctrlBankAddress.setLangMessageID("C10191");
				ctrlBankAddress.setMaxLength(70);
				ctrlBankAddress.setLocation(30, 375);

				pnlBody.add(ctrlBankAddress);
			}

			// 依頼人
			{
				// Requester and message allow 140 characters each, twice the 70 of the address
				// fields, in the same 400-pixel field.
				ctrlRequesterName.setFieldSize(400);
				ctrlRequesterName.setLabelSize(120);
				ctrlRequesterName.setImeMode(false);
				ctrlRequesterName.setLangMessageID("C10177");
				ctrlRequesterName.setMaxLength(140);
				ctrlRequesterName.setLocation(30, 400);

				pnlBody.add(ctrlRequesterName);

			}

			// 依頼人の続き(利用不可)
			{
				// A note placed to the right of the requester row at x 560, same y 400.
				lblAbbreviationCan3.setLangMessageID("C10138");
				lblAbbreviationCan3.setSize(80, 20);
				lblAbbreviationCan3.setLocation(560, 400);

				pnlBody.add(lblAbbreviationCan3);
			}

			// メッセージ
			{

				ctrlMessage.setFieldSize(400);
				ctrlMessage.setLabelSize(120);
				ctrlMessage.setImeMode(false);
				ctrlMessage.setLangMessageID("C10172");
				ctrlMessage.setMaxLength(140);
				ctrlMessage.setLocation(30, 425);

				pnlBody.add(ctrlMessage);
			}

			// ﾒｯｾｰｼﾞの続き(利用不可)
			{
				// The same note text as for the requester, placed to the right of the message row
				// at y 425.
				lblAbbreviationCan4.setLangMessageID("C10138");
				lblAbbreviationCan4.setSize(80, 20);
				lblAbbreviationCan4.setLocation(560, 425);

				pnlBody.add(lblAbbreviationCan4);
			}

			// 支払銀行
			{
				// The payment bank row at y 450 pairs the bank name with its branch name at x 380;
				// both take up to 35 characters.
				ctrlPaymentBank.setFieldSize(200);
				ctrlPaymentBank.setLabelSize(120);
				ctrlPaymentBank.setImeMode(false);
				ctrlPaymentBank.setLangMessageID("C10210");
				ctrlPaymentBank.setMaxLength(35);
				ctrlPaymentBank.setLocation(30, 450);

				pnlBody.add(ctrlPaymentBank);

			}

			// 支払銀行支店名
			{
				ctrlPaymentBranchName.setLabelSize(120);
				ctrlPaymentBranchName.setFieldSize(200);
				ctrlPaymentBranchName.setImeMode(false);
				ctrlPaymentBranchName.setLangMessageID("C10213");
				ctrlPaymentBranchName.setMaxLength(35);
				ctrlPaymentBranchName.setLocation(380, 450);

				pnlBody.add(ctrlPaymentBranchName);
			}

			// 支払銀行住所
			{

				ctrlPaymentBankAddress.setFieldSize(400);
				ctrlPaymentBankAddress.setLabelSize(120);
				ctrlPaymentBankAddress.setImeMode(false);
				ctrlPaymentBankAddress.setLangMessageID("C10211");
				ctrlPaymentBankAddress.setMaxLength(70);
				ctrlPaymentBankAddress.setLocation(30, 475);

				pnlBody.add(ctrlPaymentBankAddress);
			}

			// 支払銀行住所の補足
			{
				// A 200-pixel supplementary note to the right of the payment bank address on row y
				// 475.
				lblPaymentBankAddressDetail.setLangMessageID("C01583");
				lblPaymentBankAddressDetail.setSize(200, 20);
				lblPaymentBankAddressDetail.setLocation(560, 475);
				pnlBody.add(lblPaymentBankAddressDetail);
			}

			// 中継銀行
			{
				// The intermediary bank row at y 500 uses the same layout as the payment bank row:
				// bank at x 30, branch at x 380.
				ctrlViaBank.setFieldSize(200);
				ctrlViaBank.setLabelSize(120);
				ctrlViaBank.setImeMode(false);
				ctrlViaBank.setLangMessageID("C10192");
				ctrlViaBank.setMaxLength(35);
				ctrlViaBank.setLocation(30, 500);

				pnlBody.add(ctrlViaBank);

			}

			// 中継銀行支店名
			{
				ctrlViaBranchName.setLabelSize(120);
				ctrlViaBranchName.setFieldSize(200);
				ctrlViaBranchName.setLangMessageID("C10194");
				ctrlViaBranchName.setImeMode(false);
				ctrlViaBranchName.setMaxLength(35);
				ctrlViaBranchName.setLocation(380, 500);

				pnlBody.add(ctrlViaBranchName);
			}

			// 中継銀行住所
			{

				{
					// The lowest label field, at y 525, and the last numbered entry point (22) in
					// setTabIndex.
					ctrViaBankAddress.setFieldSize(400);
					ctrViaBankAddress.setLabelSize(120);
					ctrViaBankAddress.setImeMode(false);
					ctrViaBankAddress.setLangMessageID("C10193");
					ctrViaBankAddress.setMaxLength(70);
					ctrViaBankAddress.setLocation(30, 525);

					pnlBody.add(ctrViaBankAddress);
				}

				// 支払人住所2番目以降
				{
					// The widest note label, 230 pixels from x 560, which reaches x 790, the right
					// edge of the separators.
					lblAbbreviationCan5.setLangMessageID("C01584");
					lblAbbreviationCan5.setSize(230, 20);
					lblAbbreviationCan5.setLocation(560, 525);

					pnlBody.add(lblAbbreviationCan5);

				}
			}

		}
	}

	/**
	 * タブインデックス設定
	 */
	public void setTabIndex() {

		// ヘッダシステムレコード
		{
			// Entry numbers run 1 to 8 through the header and breakdown blocks and 9 to 22 through
			// the label fields; the header buttons take 24 to 27. In this numbering the buttons
			// come after the last address field even though they are drawn at the top. The field
			// numbers follow screen position row by row, left to right. For example, remittance
			// kind at (650, 20) gets 2 before commission division at (80, 80) gets 3, because its
			// row is higher.
			txtBodyInfoDataDivision.setTabControlNo(-1);
			txtBodyInfoDataRecordDivision.setTabControlNo(-1);
			txtBodyInfoProcessingNo.setTabControlNo(-1);
			// Each field given -1 in this method is one that allocateComponents made non-editable
			// and tab-disabled. Keeping the row-by-row order when adding an editable field means
			// inserting its number and shifting the numbers after it.
			txtCustomerReferNumber.setTabControlNo(1);

			txtHeaderRemittanceAmountCurrency.setTabControlNo(-1);
			txtHeaderRemittanceAmountDecimalPoint.setTabControlNo(-1);
			txtHeaderRemittanceAmount.setTabControlNo(-1);
			txtHeaderTranslateAmountCurrency.setTabControlNo(-1);
			txtHeaderTranslateAmount.setTabControlNo(-1);
			txtRemittanceKind.setTabControlNo(2);
			txtTeleKind.setTabControlNo(-1);
			txtPaymentDivision.setTabControlNo(-1);
			// The commission division gets 3 and the purpose-code combo 4, so the combo box sits
			// in the same numbered sequence as the text fields.
			txtCommissionDivision.setTabControlNo(3);

			cmbRemittancePurposeCode.setTabControlNo(4);
			txtRemittancePurpose.setTabControlNo(-1);
			txtLicenceNo.setTabControlNo(5);
			txtLicenceDate.setTabControlNo(6);

		}

		// 処理単位内訳情報
		{

			// The only entry points in the breakdown block are the quotation division (7) and the
			// reservation number (8); every code, sequence and amount field here gets -1.
			txtAccountProcessingBreakDownDataDivision.setTabControlNo(-1);
			txtAccountProcessingBreakDownDataRecordDivision.setTabControlNo(-1);
			txtAccountProcessingBreakDownDataRecordNumber.setTabControlNo(-1);
			txtAccountProcessingBreakDownDataRecordNo.setTabControlNo(-1);
			txtAccountBreakdownNumber.setTabControlNo(-1);
			txtQuotationDivision.setTabControlNo(7);
			txtDetailRemittanceAmountCurrency.setTabControlNo(-1);
			txtDetailRemittanceAmountDecimalPoint.setTabControlNo(-1);
			txtDetailRemittanceAmount.setTabControlNo(-1);
			txtDetailTranslateAmountCurrency.setTabControlNo(-1);
			txtDetailTranslateDecimalPoint.setTabControlNo(-1);

			txtReservationNumber.setTabControlNo(8);

			// The withdrawal-account fields are all display-only and get -1.
			txtHiotAccountRecordCode.setTabControlNo(-1);
			txtHiotAccountDeposit.setTabControlNo(-1);

			txtHiotAccountHiotNumber.setTabControlNo(-1);
		}

		// 明細口座情報
		{
			// Every field of the detail-account block gets -1, so numbering goes straight from the
			// reservation number (8) to the recipient name label field (9).
			txtRemittanceOrderBreakDownDataDivision.setTabControlNo(-1);
			txtRemittanceOrderBreakDownRecordDivision.setTabControlNo(-1);
			txtRemittanceOrderBreakDownRecordNumber.setTabControlNo(-1);
			txtRemittanceOrderBreakDownRecordNo.setTabControlNo(-1);
			txtChangeItemNumber.setTabControlNo(-1);
			txtChangeItemNumberDigits.setTabControlNo(-1);

		}

		// 受取人情報
		{
			// 受取人
			ctrlRecipientName.setTabControlNo(9);

			// 受取人住所1
			ctrlRecipientAddress.setTabControlNo(10);

			// 受取人口座番号
			ctrlAccountNumber.setTabControlNo(11);

			// 受取銀行
			ctrlIncomingBank.setTabControlNo(12);

			// 受取銀行支店名
			ctrlBranchName.setTabControlNo(13);

			// 受取銀行住所1
			ctrlBankAddress.setTabControlNo(14);

			// 依頼人
			ctrlRequesterName.setTabControlNo(15);

			// メッセージ
			ctrlMessage.setTabControlNo(16);

			// 支払銀行
			ctrlPaymentBank.setTabControlNo(17);

			// 支払銀行支店名
			ctrlPaymentBranchName.setTabControlNo(18);

			// 支払銀行住所
			ctrlPaymentBankAddress.setTabControlNo(19);

			// 中継銀行
			ctrlViaBank.setTabControlNo(20);

			// 中継銀行支店名
			ctrlViaBranchName.setTabControlNo(21);

			// 中継銀行住所
			ctrViaBankAddress.setTabControlNo(22);

		}

		// ボタン
		{

			// 内訳プレビュー
			btnPreview.setTabControlNo(24);

			// Excelへ出力
			btnExcel.setTabControlNo(25);

			// 決定
			btnSettle.setTabControlNo(26);

			// キャンセル
			btnCancel.setTabControlNo(27);

		}
	}

}
