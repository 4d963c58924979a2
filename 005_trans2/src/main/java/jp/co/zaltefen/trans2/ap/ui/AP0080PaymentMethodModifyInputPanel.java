/*
 * Builds the Swing layout for a payment method modification screen: three header buttons, a search
 * block, a detail block, a totals block and a table below them. initComponents creates every
 * control. allocateComponents places each one at fixed pixel coordinates and then calls
 * setProperty and initSpread. setTabIndex sets the keyboard order and has to be called on its own.
 * initComponents must run first, because the other methods dereference the fields with no null
 * checks. Controls are exposed as public fields, and no listeners are attached in this class.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentSettingReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 支払方法修正入力パネル
 */
public class AP0080PaymentMethodModifyInputPanel extends TMainPanel {

	/**
	 * スプレッド列
	 */
	public enum SC {
		/** 選択 */
		SELECT,
		/** 保留 */
		SUSPENSION,
		/** 支払予定日 */
		PAYMENTDATE,
		/** 請求書No. */
		INVOICENO,
		/** 支払方法 */
		PAYMENTMETHOD,
		/** 口座 */
		BANKACCT,
		/** 通貨 */
		CUR,
		/** 差引支払金額 */
		PAYMENTAMOUNTEARNINGS,
		/** 支払金額 */
		PAYMENTAMOUNT,
		/** 取引先コード */
		CUSTOMERCODE,
		/** 取引先名称 */
		CUSTOMERNAMES,
		/** (支払)銀行コード */
		PAYMENTBANK,
		/** 伝票日付 */
		SLIPDATE,
		/** 伝票番号 */
		SLIPNO,
		/** 摘要 */
		SLIPMEMO,
		/** 支払区分 */
		PAYMENTDIVISION,
		/** 行データ */
		BEAN
	}

	/** 検索 */
	public TImageButton btnSearch;

	/** 一括入力 */
	public TImageButton btnLumpInput;

	/** 取込 */
	public TImageButton btnSettle;

	// 1行目

	/** 支払先 */
	public TCustomerReference ctrlPayee;

	/** 配賦部門 */
	public TDepartmentReference ctrlAppropriateDepartment;

	/** 伝票No. */
	public TButtonField ctrlSlipNo;

	/** 請求書No. */
	public TLabelField ctrlInvoiceNumber;

	/** 支払予定日 */
	public TLabelPopupCalendar ctrlPaymentDate;

	/** 伝票日付 */
	public TSlipDate ctrlSlipDate;

	// 2行目 左側

	/** 検索 セパレータ */
	public JSeparator sepSearch;

	/** 支払先銀行 */
	public TPaymentSettingReference ctrlPayeeBank;

	/** 支払方法 */
	public TPaymentMethodReference ctrlPaymentMethod;

	/** 口座 */
	public TBankAccountReference ctrlBankAccount;

	/** 編集 セパレータ */
	public JSeparator sepEdit;

	/** フッタ セパレータ */
	public JSeparator sepFoot;

	/** フッタ セパレータ2 */
	public JSeparator sepFoot2;

	/** 通貨 */
	public TCurrencyReference ctrlCurrency;

	/** 通貨ラベル */
	public TLabel lblCurrency;

	/** レート */
	public TLabelNumericField numRate;

	/** 支払金額 */
	public TLabelNumericField numPaymentMoney;

	/** 通貨支払金額 */
	public TLabelNumericField numCurrencyPaymentMoney;

	/** 配賦部門 */
	public TLabelField ctrlDetailAppropriateDepartment;

	/** 請求書No. */
	public TLabelField ctrlDetailInvoiceNumber;

	/** 伝票No. */
	public TLabelField ctrlDetailSlipNumber;

	/** 勘定科目 */
	public TLabelField ctrlItem;

	/** 補助科目 */
	public TTextField ctrlSubItem;

	/** 内訳科目 */
	public TTextField ctrlBreakDownItem;

	/** 支払予定日 */
	public TPaymentDate ctrlDetailPaymentDate;

	/** 請求金額 */
	public TLabelNumericField numInvoiceAmount;

	/** 通貨請求金額 */
	public TNumericField numCurrencyInvoiceAmount;

	/** 支払済金額 */
	public TLabelNumericField numPaymentFinishAmount;

	/** 通貨支払済金額 */
	public TNumericField numCurrencyPaymentFinishAmount;

	/** 通貨発生金額 */
	public TNumericField numCurrencyAccruedAmount;

	/** 発生金額 */
	public TLabelNumericField numAccruedAmount;

	/** 支払額 */
	public TLabelNumericField numPaymentAmount;

	/** 支払額合計 */
	public TLabelNumericField numTotalAmount;

	/** 選択中予約枠 */
	public TLabelNumericField numInclusiveReservationAmount;

	/** 選択中予約金額 */
	public TLabel lblInclusiveSelectionAmount;

	/** 選択中予約枠1 */
	public TNumericField numInclusiveSelectionAmount1;

	/** 選択中予約枠2 */
	public TNumericField numInclusiveSelectionAmount2;

	/** 選択中予約枠3 */
	public TNumericField numInclusiveSelectionAmount3;

	/** 支払予定金額合計金額通貨1 */
	public TLabelField ctrlTotalAmountCurrency1;

	/** 支払予定金額合計金額通貨2 */
	public TLabelField ctrlTotalAmountCurrency2;

	/** 支払予定金額合計金額通貨3 */
	public TLabelField ctrlTotalAmountCurrency3;

	/** 支払予定金額合計金額1 */
	public TNumericField numTotalAmount1;

	/** 支払予定金額合計金額2 */
	public TNumericField numTotalAmount2;

	/** 支払予定金額合計金額3 */
	public TNumericField numTotalAmount3;

	/** 行削除 */
	public TButton btnDeleteRow;

	/** 行複写 */
	public TButton btnCopyRow;

	/** 一括消込 */
	public TButton btnSettleRow;

	/** テーブル */
	public TTable tbl;

	/** パネル */
	public TPanel pnlBodyTop;

	/** パネル */
	public TPanel pnlBodyButtom;

	/**
	 * コンポーネントの初期化
	 */
	public void initComponents() {

		// Every control field is assigned only in this method, so calling any other method first
		// would hit null fields. btnLumpInput is the one header button built without an IconType.
		btnSearch = new TImageButton(IconType.SEARCH);
		btnLumpInput = new TImageButton();
		btnSettle = new TImageButton(IconType.SETTLE);

		ctrlPayee = new TCustomerReference();
		ctrlAppropriateDepartment = new TDepartmentReference();
		ctrlSlipNo = new TButtonField();
		ctrlInvoiceNumber = new TLabelField();
		ctrlPaymentDate = new TLabelPopupCalendar();
		sepSearch = new JSeparator();
		sepEdit = new JSeparator();
		sepFoot = new JSeparator();
		sepFoot2 = new JSeparator();

		ctrlDetailSlipNumber = new TLabelField();
		ctrlSlipDate = new TSlipDate();

		// tbl gets no columns here; they are added by initSpread, which allocateComponents calls
		// as its last step.
		tbl = new TTable();

		ctrlDetailInvoiceNumber = new TLabelField();
		ctrlDetailAppropriateDepartment = new TLabelField();
		ctrlDetailPaymentDate = new TPaymentDate();
		ctrlItem = new TLabelField();
		ctrlSubItem = new TTextField();
		ctrlBreakDownItem = new TTextField();
		ctrlPayeeBank = new TPaymentSettingReference();
		ctrlPaymentMethod = new TPaymentMethodReference();
		ctrlBankAccount = new TBankAccountReference();
		ctrlCurrency = new TCurrencyReference();
		lblCurrency = new TLabel();
		numRate = new TLabelNumericField();
		numPaymentMoney = new TLabelNumericField();
		numCurrencyPaymentMoney = new TLabelNumericField();
		numInvoiceAmount = new TLabelNumericField();
		numCurrencyInvoiceAmount = new TNumericField();
		numPaymentFinishAmount = new TLabelNumericField();
		numCurrencyPaymentFinishAmount = new TNumericField();
		numCurrencyAccruedAmount = new TNumericField();
		numAccruedAmount = new TLabelNumericField();
		numTotalAmount = new TLabelNumericField();
		ctrlTotalAmountCurrency1 = new TLabelField();
		ctrlTotalAmountCurrency2 = new TLabelField();
		ctrlTotalAmountCurrency3 = new TLabelField();
		numTotalAmount1 = new TNumericField();
		numTotalAmount2 = new TNumericField();
		numTotalAmount3 = new TNumericField();
		numInclusiveReservationAmount = new TLabelNumericField();
		lblInclusiveSelectionAmount = new TLabel();
		numInclusiveSelectionAmount1 = new TNumericField();
		numInclusiveSelectionAmount2 = new TNumericField();
		numInclusiveSelectionAmount3 = new TNumericField();
		numPaymentAmount = new TLabelNumericField();

		// The three row buttons are plain TButton, unlike the header's TImageButton.
		// allocateComponents puts them in pnlBodyTop rather than pnlHeader.
		btnDeleteRow = new TButton();
		btnCopyRow = new TButton();
		btnSettleRow = new TButton();

		// pnlBodyTop holds the absolutely positioned form and pnlBodyButtom holds only the table.
		// Both are added to pnlBody in allocateComponents.
		pnlBodyTop = new TPanel();
		pnlBodyButtom = new TPanel();

	}

	/**
	 * コンポーネントの配置
	 */
	public void allocateComponents() {

		// The header buttons share one row at y 10. Each later button reads its x from the
		// previous button's getX and getWidth, so a button's size must be set before the next
		// button is located.
		btnSearch.setLangMessageID("C00155"); //検索
		// The header uses F1, F2 and F5, and the row buttons use Ctrl with F4, F5 and F6.
		// btnSettle's F5 and btnDeleteRow's Ctrl+F5 are therefore different key combinations.
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 130);
		btnSearch.setLocation(30, 10);
		pnlHeader.add(btnSearch);

		btnLumpInput.setLangMessageID("C00011"); //一括入力
		btnLumpInput.setShortcutKey(KeyEvent.VK_F2);
		btnLumpInput.setSize(25, 130);
		// As an example, if btnSearch sits at x 30 and is 130 wide, this button lands at 30 + 130
		// + 5 = 165, leaving a 5 pixel gap.
		btnLumpInput.setLocation(btnSearch.getX() + btnSearch.getWidth() + 5, 10);
		pnlHeader.add(btnLumpInput);

		btnSettle.setLangMessageID("C01019"); //取込
		btnSettle.setShortcutKey(KeyEvent.VK_F5);
		btnSettle.setSize(25, 130);
		btnSettle.setLocation(btnLumpInput.getX() + btnLumpInput.getWidth() + 5, 10);
		pnlHeader.add(btnSettle);

		// -----------------------------------------------

		pnlBodyTop.setLayout(null);
		// Max, min and preferred height are all 350, which pins the top panel's height. Because
		// the layout is null, every child added below needs an explicit location and size.
		pnlBodyTop.setMaximumSize(new Dimension(0, 350));
		pnlBodyTop.setMinimumSize(new Dimension(0, 350));
		pnlBodyTop.setPreferredSize(new Dimension(0, 350));

		// gc, pnlBody and pnlHeader are not declared in this class, so they are inherited from
		// TMainPanel. gc is replaced with a fresh GridBagConstraints before each add, so no
		// setting carries over from one add to the next.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyTop, gc);

		pnlBodyButtom.setLayout(new GridBagLayout());

		gc = new GridBagConstraints();
		// gridy 1 puts the table panel under pnlBodyTop. Weights of 1 with BOTH fill give it the
		// extra space, so resizing grows the table and not the fixed form.
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlBodyButtom, gc);

		gc = new GridBagConstraints();
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		// The insets give the table 30 pixels on the left and right, matching the x of 30 used by
		// most form controls, plus 5 above and 10 below.
		gc.insets = new Insets(5, 30, 10, 30);
		pnlBodyButtom.add(tbl, gc);

		// ---------------------------------
		// 1行目
		ctrlPayee.setLocation(30, 10);
		// Reference controls expose their button as btn, and the message ID is set on that button
		// rather than on the whole control.
		ctrlPayee.btn.setLangMessageID("C01690"); // 支払先
		pnlBodyTop.add(ctrlPayee);

		// The search block is stacked by reading the row above as getY plus getHeight plus 5. The
		// control read from must already have its final size.
		ctrlAppropriateDepartment.setLocation(30, ctrlPayee.getY() + ctrlPayee.getHeight() + 5);
		ctrlAppropriateDepartment.btn.setLangMessageID("C00863"); // 配賦部門
		pnlBodyTop.add(ctrlAppropriateDepartment);

		// The invoice number shares the department's row. Its x is 30 plus the department
		// control's width, which equals the department's right edge because the department also
		// starts at x 30.
		ctrlInvoiceNumber.setLocation(30 + ctrlAppropriateDepartment.getWidth(),
			ctrlPayee.getY() + ctrlPayee.getHeight() + 5);
		ctrlInvoiceNumber.setLangMessageID("C01708");
		pnlBodyTop.add(ctrlInvoiceNumber);

		// The TButtonField is split into its button and its field. Each part is positioned by hand
		// and added to pnlBodyTop on its own, with the field starting at the button's right edge.
		ctrlSlipNo.getButton().setLocation(30, ctrlAppropriateDepartment.getY() + ctrlAppropriateDepartment.getHeight()
			+ 5);
		ctrlSlipNo.setLangMessageID("C00605");
		ctrlSlipNo.getButton().setSize(20, 80);
		pnlBodyTop.add(ctrlSlipNo.getButton());

		ctrlSlipNo.getField().setLocation(ctrlSlipNo.getButton().getWidth() + ctrlSlipNo.getButton().getX(),
			ctrlAppropriateDepartment.getY() + ctrlAppropriateDepartment.getHeight() + 5);
		ctrlSlipNo.getField().setSize(140, 20);
		pnlBodyTop.add(ctrlSlipNo.getField());

		// The payment date sits on the slip number row. Its x is 30 plus the payee control's
		// width, which is where the payee control ends.
		ctrlPaymentDate.setLocation(30 + ctrlPayee.getWidth(), ctrlAppropriateDepartment.getY()
			+ ctrlAppropriateDepartment.getHeight() + 5);
		ctrlPaymentDate.setLangMessageID("C01098"); // 支払予定日
		ctrlPaymentDate.setLabelSize(100);
		pnlBodyTop.add(ctrlPaymentDate);

		// セパレータ
		sepSearch.setLocation(0, ctrlPaymentDate.getY() + ctrlPaymentDate.getHeight() + 5);
		// This rule is 1500 long and 3 high, starting at x 0, and separates the search block from
		// the detail block. The first detail row takes its y from the rule's bottom plus 5.
		sepSearch.setSize(1500, 3);
		pnlBodyTop.add(sepSearch);

		// -----------------------------------------------

		ctrlDetailSlipNumber.setLocation(30, sepSearch.getY() + sepSearch.getHeight() + 5); // 伝票No.
		// The three detail header fields share the row below sepSearch. Label size 75 here and on
		// ctrlDetailAppropriateDepartment gives both rows the same label width.
		ctrlDetailSlipNumber.setLangMessageID("C00605");
		ctrlDetailSlipNumber.setLabelSize(75);
		pnlBodyTop.add(ctrlDetailSlipNumber);

		// ctrlSlipDate's x is 30 plus the slip number's width, which equals the slip number's
		// right edge since that control starts at x 30.
		ctrlSlipDate.setLocation(30 + ctrlDetailSlipNumber.getWidth(), sepSearch.getY() + sepSearch.getHeight() + 5); // 伝票日付
		ctrlSlipDate.setLangMessageID("C00599");
		pnlBodyTop.add(ctrlSlipDate);

		// Unlike the line above, this x adds getX, so the invoice number starts 30 pixels past the
		// slip date's right edge.
		ctrlDetailInvoiceNumber.setLocation(30 + ctrlSlipDate.getWidth() + ctrlSlipDate.getX(),
			sepSearch.getY() + sepSearch.getHeight() + 5); // 請求書No.
		ctrlDetailInvoiceNumber.setLangMessageID("C01708");
		pnlBodyTop.add(ctrlDetailInvoiceNumber);

		// 2行目
		ctrlDetailAppropriateDepartment.setLocation(30, ctrlDetailSlipNumber.getY() + ctrlDetailSlipNumber.getHeight()
			+ 5); // 配賦部門
		ctrlDetailAppropriateDepartment.setLangMessageID("C00863");
		ctrlDetailAppropriateDepartment.setLabelSize(75);
		pnlBodyTop.add(ctrlDetailAppropriateDepartment);

		// ctrlItem sits on the detail department row. As on that row, the y is computed from
		// ctrlDetailSlipNumber, the row above.
		ctrlItem.setLocation(30 + ctrlDetailAppropriateDepartment.getWidth(), ctrlDetailSlipNumber.getY()
			+ ctrlDetailSlipNumber.getHeight() + 5); // 科目
		ctrlItem.setLangMessageID("C10202");
		ctrlItem.setLabelSize(60);

		pnlBodyTop.add(ctrlItem);

		// 補助科目
		ctrlSubItem.setLocation(30 + ctrlItem.getWidth() + ctrlItem.getX() - 30, ctrlDetailSlipNumber.getY()
			+ ctrlDetailSlipNumber.getHeight() + 5);
		// The +30 and -30 in the x above cancel, so the sub item starts exactly at ctrlItem's
		// right edge. For example, ctrlItem at x 200 and 150 wide puts it at 350.
		// ctrlBreakDownItem repeats the same pattern against ctrlSubItem.
		ctrlSubItem.setSize(135, 20);
		pnlBodyTop.add(ctrlSubItem);

		// 内訳科目
		ctrlBreakDownItem.setLocation(30 + ctrlSubItem.getWidth() + ctrlSubItem.getX() - 30, ctrlDetailSlipNumber.getY()
			+ ctrlDetailSlipNumber.getHeight() + 5);
		ctrlBreakDownItem.setSize(135, 20);
		pnlBodyTop.add(ctrlBreakDownItem);

		// 支払先銀行
		ctrlPayeeBank.btn.setLangMessageID("C10216");
		// The name part is sized to 280 by 20 and the whole control to 450 by 20. This control and
		// ctrlBankAccount start at x 25 instead of 30.
		TGuiUtil.setComponentSize(ctrlPayeeBank.name, new Dimension(280, 20));
		TGuiUtil.setComponentSize(ctrlPayeeBank, new Dimension(450, 20));
		ctrlPayeeBank.setLocation(25, ctrlDetailAppropriateDepartment.getY()
			+ ctrlDetailAppropriateDepartment.getHeight() + 5);
		pnlBodyTop.add(ctrlPayeeBank);

		// 支払方法
		ctrlPaymentMethod.btn.setLangMessageID("C00233");
		// The payee bank, payment method and bank account are stacked one row apart in the left
		// column. The amount fields further down take their x from these controls' right edges.
		ctrlPaymentMethod.setLocation(30, ctrlPayeeBank.getY() + ctrlPayeeBank.getHeight() + 5);
		pnlBodyTop.add(ctrlPaymentMethod);

		// 銀行口座
		ctrlBankAccount.btn.setLangMessageID("C00857");
		TGuiUtil.setComponentSize(ctrlBankAccount.name, new Dimension(280, 20));
		TGuiUtil.setComponentSize(ctrlBankAccount, new Dimension(450, 20));
		ctrlBankAccount.setLocation(25, ctrlPaymentMethod.getY() + ctrlPaymentMethod.getHeight() + 5);
		pnlBodyTop.add(ctrlBankAccount);

		// 3行目
		// 通貨
		lblCurrency.setSize(35, 20);
		// The currency row is built from separate pieces: a label at x 80, then only the code part
		// of ctrlCurrency, then the rate.
		lblCurrency.setLangMessageID("C00371");
		lblCurrency.setLocation(80, ctrlBankAccount.getY() + ctrlBankAccount.getHeight() + 5);
		pnlBodyTop.add(lblCurrency);

		ctrlCurrency.code.setSize(35, 20);
		// The currency code starts 5 pixels left of the label's right edge. Only ctrlCurrency.code
		// is added to the panel; the rest of that reference control is not placed anywhere.
		ctrlCurrency.code.setLocation(lblCurrency.getX() + lblCurrency.getWidth() - 5,
			ctrlBankAccount.getY() + ctrlBankAccount.getHeight() + 5);
		pnlBodyTop.add(ctrlCurrency.code);

		numRate.setLabelSize(52);
		numRate.setLangMessageID("C00556"); // レート
		numRate.setFieldSize(135);
		// The rate starts at the currency code's right edge, on the same y.
		numRate.setLocation(ctrlCurrency.code.getWidth() + ctrlCurrency.code.getX(), ctrlBankAccount.getY()
			+ ctrlBankAccount.getHeight() + 5);
		pnlBodyTop.add(numRate);

		// 支払金額
		numPaymentMoney.setLangMessageID("C00229"); // 支払金額
		numPaymentMoney.setLabelSize(75);
		numPaymentMoney.setFieldSize(145);
		// numPaymentMoney starts the row below the rate, back at x 30.
		numPaymentMoney.setLocation(30, numRate.getY() + numRate.getHeight() + 5);
		pnlBodyTop.add(numPaymentMoney);

		// 通貨支払金額
		numCurrencyPaymentMoney.setLabelSize(0);
		// Label size 0 leaves this control no label space. It is placed 5 pixels left of
		// numPaymentMoney's right edge, so the two payment amount fields sit side by side.
		numCurrencyPaymentMoney.setFieldSize(145);
		numCurrencyPaymentMoney.setLocation(numPaymentMoney.getWidth() + numPaymentMoney.getX() - 5,
			numRate.getY() + numRate.getHeight() + 5);
		pnlBodyTop.add(numCurrencyPaymentMoney);

		// 請求金額
		numInvoiceAmount.setLangMessageID("C10238");
		numInvoiceAmount.setLabelSize(85);
		numInvoiceAmount.setFieldSize(145);
		// The invoice amount uses ctrlPayeeBank's right edge and the same y as ctrlPayeeBank, so
		// the right-hand amount column starts on the payee bank row.
		numInvoiceAmount.setLocation(ctrlPayeeBank.getX() + ctrlPayeeBank.getWidth(), ctrlDetailAppropriateDepartment
			.getY()
			+ ctrlDetailAppropriateDepartment.getHeight() + 5);
		pnlBodyTop.add(numInvoiceAmount);

		numCurrencyInvoiceAmount.setSize(145, 20);
		// The same cancelling +30 and -30 puts the currency invoice field exactly at
		// numInvoiceAmount's right edge.
		numCurrencyInvoiceAmount.setLocation(30 + numInvoiceAmount.getX() + numInvoiceAmount.getWidth() - 30,
			ctrlDetailAppropriateDepartment.getY() + ctrlDetailAppropriateDepartment.getHeight() + 5);
		pnlBodyTop.add(numCurrencyInvoiceAmount);

		// 支払済金額
		numPaymentFinishAmount.setLangMessageID("C10212");
		numPaymentFinishAmount.setLabelSize(190);
		numPaymentFinishAmount.setFieldSize(145);
		// The paid amount's x is ctrlPaymentMethod's right edge plus 30, and its y is one row
		// below numInvoiceAmount.
		numPaymentFinishAmount.setLocation(ctrlPaymentMethod.getX() + ctrlPaymentMethod.getWidth() + 30,
			numInvoiceAmount.getY() + numInvoiceAmount.getHeight() + 5);
		pnlBodyTop.add(numPaymentFinishAmount);

		numCurrencyPaymentFinishAmount.setSize(145, 20);
		// This y follows numCurrencyInvoiceAmount rather than numPaymentFinishAmount, so the
		// currency fields form their own stacked column.
		numCurrencyPaymentFinishAmount.setLocation(30 + numPaymentFinishAmount.getX()
			+ numPaymentFinishAmount.getWidth() - 30, numCurrencyInvoiceAmount.getY()
			+ numCurrencyInvoiceAmount.getHeight() + 5);
		pnlBodyTop.add(numCurrencyPaymentFinishAmount);

		// 発生金額
		numAccruedAmount.setLangMessageID("C10271");
		numAccruedAmount.setLabelSize(110);
		numAccruedAmount.setFieldSize(145);
		// The accrued amount's x is ctrlPaymentMethod's right edge plus 110, with a label of 110.
		// The paid amount is at plus 30 with a label of 190. If each field starts after its label,
		// both fields begin at that edge plus 220.
		numAccruedAmount.setLocation(10 + ctrlPaymentMethod.getX() + ctrlPaymentMethod.getWidth() + 100,
			numPaymentFinishAmount.getY() + numPaymentFinishAmount.getHeight() + 5);
		pnlBodyTop.add(numAccruedAmount);

		// 支払予定日
		ctrlDetailPaymentDate.setLocation(numAccruedAmount.getX() + 35,
			numAccruedAmount.getHeight() + numAccruedAmount.getY() + 30);
		// The detail payment date is placed 35 right of numAccruedAmount's x and 30 below its
		// bottom, a larger gap than the usual 5.
		pnlBodyTop.add(ctrlDetailPaymentDate);

		// 発生金額の下
		// 通貨発生金額
		numCurrencyAccruedAmount.setSize(145, 20);
		// The currency accrued field is the third row of the currency column. It again starts at
		// its amount field's right edge, and its y follows the currency field above it.
		numCurrencyAccruedAmount.setLocation(30 + numAccruedAmount.getX() + numAccruedAmount.getWidth() - 30,
			numCurrencyPaymentFinishAmount.getY() + numCurrencyPaymentFinishAmount.getHeight() + 5);
		pnlBodyTop.add(numCurrencyAccruedAmount);

		// セパレータ
		sepEdit.setLocation(numPaymentFinishAmount.getX() + 100, numPaymentFinishAmount.getY()
			+ numPaymentFinishAmount.getHeight() + 1);
		// This 385 long rule starts 100 pixels into numPaymentFinishAmount and sits 1 pixel below
		// its bottom, between the paid and accrued rows.
		sepEdit.setSize(385, 3);
		pnlBodyTop.add(sepEdit);

		// セパレータ
		sepFoot.setLocation(0, ctrlPaymentDate.getY() + ctrlPaymentDate.getHeight() + 190);
		// sepFoot's y comes from the search row's ctrlPaymentDate plus a fixed 190, not from the
		// detail controls. Detail rows added above it need this offset raised, or they run into
		// the totals block.
		sepFoot.setSize(1500, 3);
		pnlBodyTop.add(sepFoot);

		// 4行目
		// 合計
		numTotalAmount.setLangMessageID("C01077"); // 合計
		numTotalAmount.setLabelSize(75);
		numTotalAmount.setFieldSize(145);
		// The totals row and every row under it take their y from sepFoot or from rows built on
		// it.
		numTotalAmount.setLocation(30, sepFoot.getY() + sepFoot.getHeight() + 5);
		pnlBodyTop.add(numTotalAmount);

		// ラベル通貨
		ctrlTotalAmountCurrency1.setLangMessageID("C01077");
		// ctrlTotalAmountCurrency1 reuses numTotalAmount's message ID, with a 55 label and a 35
		// field. numTotalAmount1 starts at its right edge.
		ctrlTotalAmountCurrency1.setLabelSize(55);
		ctrlTotalAmountCurrency1.setFieldSize(35);
		ctrlTotalAmountCurrency1.setLocation(30 + numTotalAmount.getWidth(), sepFoot.getY() + sepFoot.getHeight() + 5);
		pnlBodyTop.add(ctrlTotalAmountCurrency1);

		// 合計通貨1
		numTotalAmount1.setSize(145, 20);
		numTotalAmount1.setLocation(ctrlTotalAmountCurrency1.getWidth() + ctrlTotalAmountCurrency1.getX(),
			sepFoot.getY() + sepFoot.getHeight() + 5);
		pnlBodyTop.add(numTotalAmount1);

		// ラベル通貨2
		ctrlTotalAmountCurrency2.setLabelSize(0);
		// Slots 2 and 3 use label size 0. Each currency field starts 5 pixels left of the previous
		// amount field's right edge, so it overlaps that field by 5.
		ctrlTotalAmountCurrency2.setFieldSize(35);
		ctrlTotalAmountCurrency2.setLocation(numTotalAmount1.getWidth() + numTotalAmount1.getX() - 5,
			sepFoot.getY() + sepFoot.getHeight() + 5);
		pnlBodyTop.add(ctrlTotalAmountCurrency2);

		// 通貨2
		numTotalAmount2.setSize(145, 20);
		// Each amount field is placed at its own currency field's right edge, which gives three
		// currency and amount pairs on one line.
		numTotalAmount2.setLocation(ctrlTotalAmountCurrency2.getWidth() + ctrlTotalAmountCurrency2.getX(),
			sepFoot.getY() + sepFoot.getHeight() + 5);
		pnlBodyTop.add(numTotalAmount2);

		// ラベル通貨3
		ctrlTotalAmountCurrency3.setLabelSize(0);
		ctrlTotalAmountCurrency3.setFieldSize(35);
		ctrlTotalAmountCurrency3.setLocation(numTotalAmount2.getWidth() + numTotalAmount2.getX() - 5,
			sepFoot.getY() + sepFoot.getHeight() + 5);
		pnlBodyTop.add(ctrlTotalAmountCurrency3);

		// 通貨3
		numTotalAmount3.setSize(145, 20);
		numTotalAmount3.setLocation(ctrlTotalAmountCurrency3.getWidth() + ctrlTotalAmountCurrency3.getX(),
			sepFoot.getY() + sepFoot.getHeight() + 5);
		pnlBodyTop.add(numTotalAmount3);

		// 選択中予約枠
		numInclusiveReservationAmount.setLangMessageID("C10146");
		numInclusiveReservationAmount.setLabelSize(80);
		numInclusiveReservationAmount.setFieldSize(145);
		// The reserved amount starts the row below the totals, at x 25 like the bank controls.
		numInclusiveReservationAmount.setLocation(25, numTotalAmount.getY() + numTotalAmount.getHeight() + 5);
		pnlBodyTop.add(numInclusiveReservationAmount);

		sepFoot2.setLocation(0, numInclusiveReservationAmount.getY() + numInclusiveReservationAmount.getHeight() + 2);
		// sepFoot2 sits 2 pixels under the reserved row and runs 260 from x 0, so it spans only
		// the left part of the panel.
		sepFoot2.setSize(260, 3);
		pnlBodyTop.add(sepFoot2);

		// 選択中予約金額
		lblInclusiveSelectionAmount.setLangMessageID("C10145");
		lblInclusiveSelectionAmount.setSize(75, 20);
		// The selected amount label sits 5 right of the reserved amount control, on the same row.
		lblInclusiveSelectionAmount.setLocation(numInclusiveReservationAmount.getWidth()
			+ numInclusiveReservationAmount.getX() + 5, numTotalAmount.getY() + numTotalAmount.getHeight() + 5);
		pnlBodyTop.add(lblInclusiveSelectionAmount);

		// 選択中予約金額通貨1
		numInclusiveSelectionAmount1.setSize(145, 20);
		// The first selected field is 15 right of the label. The second and third are each 35 past
		// the previous field, so with 145 wide fields each step is 180.
		numInclusiveSelectionAmount1.setLocation(
			lblInclusiveSelectionAmount.getWidth() + lblInclusiveSelectionAmount.getX() + 15,
			numTotalAmount.getY() + numTotalAmount.getHeight() + 5);
		pnlBodyTop.add(numInclusiveSelectionAmount1);

		// 選択中予約金額通貨2
		numInclusiveSelectionAmount2.setSize(145, 20);
		numInclusiveSelectionAmount2.setLocation(numInclusiveSelectionAmount1.getWidth()
			+ numInclusiveSelectionAmount1.getX() + 35, numTotalAmount.getY() + numTotalAmount.getHeight() + 5);
		pnlBodyTop.add(numInclusiveSelectionAmount2);

		// 選択中予約金額通貨3
		numInclusiveSelectionAmount3.setSize(145, 20);
		numInclusiveSelectionAmount3.setLocation(numInclusiveSelectionAmount2.getWidth()
			+ numInclusiveSelectionAmount2.getX() + 35, numTotalAmount.getY() + numTotalAmount.getHeight() + 5);
		pnlBodyTop.add(numInclusiveSelectionAmount3);

		// 支払額
		numPaymentAmount.setLangMessageID("C10217");
		numPaymentAmount.setLabelSize(75);
		numPaymentAmount.setFieldSize(145);
		// numPaymentAmount is one row below the reserved row. The three row buttons share this y.
		numPaymentAmount.setLocation(30, numInclusiveReservationAmount.getY()
			+ numInclusiveReservationAmount.getHeight() + 5);
		pnlBodyTop.add(numPaymentAmount);

		// 行複製
		btnCopyRow.setLangMessageID("C01745");
		btnCopyRow.setSize(20, 125);
		btnCopyRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
		// btnCopyRow's x is numPaymentAmount's right edge plus 200 (30 + 170). Delete and settle
		// each follow 5 pixels after the previous button.
		btnCopyRow.setLocation(30 + numPaymentAmount.getWidth() + numPaymentAmount.getX() + 170,
			numInclusiveReservationAmount.getY() + numInclusiveReservationAmount.getHeight() + 5);
		pnlBodyTop.add(btnCopyRow);

		// 行削除
		btnDeleteRow.setLangMessageID("C01071");
		btnDeleteRow.setSize(20, 125);
		btnDeleteRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
		btnDeleteRow.setLocation(5 + btnCopyRow.getWidth() + btnCopyRow.getX(), numInclusiveReservationAmount.getY()
			+ numInclusiveReservationAmount.getHeight() + 5);
		pnlBodyTop.add(btnDeleteRow);

		// 一括消込
		btnSettleRow.setLangMessageID("C01746");
		btnSettleRow.setSize(20, 125);
		btnSettleRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
		btnSettleRow.setLocation(5 + btnDeleteRow.getWidth() + btnDeleteRow.getX(), numInclusiveReservationAmount
			.getY()
			+ numInclusiveReservationAmount.getHeight() + 5);
		pnlBodyTop.add(btnSettleRow);

		// プロパティ
		setProperty();

		// スプレッド
		initSpread();
	}

	/**
	 * スプレッド初期化
	 */
	public void initSpread() {
		// Columns are added in the same order the SC constants are declared, each keyed by its
		// constant. The number after the message ID is the column width. The optional last
		// argument is either a cell class, as with TCheckBox for the select and hold columns, or a
		// SwingConstants alignment.
		tbl.addColumn(SC.SELECT, "C00324", 50, TCheckBox.class); // 選択
		tbl.addColumn(SC.SUSPENSION, "C01948", 50, TCheckBox.class); // 保留
		tbl.addColumn(SC.PAYMENTDATE, "C10375", 80, SwingConstants.CENTER); // 支払予定日
		tbl.addColumn(SC.INVOICENO, "C01708", 120); // 請求書No.
		tbl.addColumn(SC.PAYMENTMETHOD, "C00233", 160); // 支払方法
		tbl.addColumn(SC.BANKACCT, "C00857", 160); // 口座
		tbl.addColumn(SC.CUR, "C00371", 50, SwingConstants.CENTER); // 通貨
		// Both amount columns are right aligned, while the date, currency and division columns use
		// CENTER.
		tbl.addColumn(SC.PAYMENTAMOUNTEARNINGS, "C10376", 150, SwingConstants.RIGHT); // 差引支払金額
		tbl.addColumn(SC.PAYMENTAMOUNT, "C00229", 150, SwingConstants.RIGHT); // 支払金額
		// 画面コントロール無しのカラム(非表示)
		tbl.addColumn(SC.CUSTOMERCODE, "C10309", 0); // 取引先コード
		tbl.addColumn(SC.CUSTOMERNAMES, "C02534", 0);// 取引先名称
		tbl.addColumn(SC.PAYMENTBANK, "C10216", 160); // (支払)銀行コード
		tbl.addColumn(SC.SLIPDATE, "C00599", 80, SwingConstants.CENTER); // 伝票日付
		tbl.addColumn(SC.SLIPNO, "C00605", 160); // 伝票No.
		tbl.addColumn(SC.SLIPMEMO, "C00569", 280); // 摘要
		tbl.addColumn(SC.PAYMENTDIVISION, "C00682", 80, SwingConstants.CENTER); // 支払区分
		// BEAN passes the literal "BEAN" as its second argument instead of a message ID.
		tbl.addColumn(SC.BEAN, "BEAN", 0); // Bean

		// Sorting is switched off on the table.
		tbl.setSortable(false);
	}

	/**
	 * プロパティ
	 */
	public void setProperty() {
		// 変更不可
		ctrlSlipNo.setEditable(false);
		// Among the controls numbered in setTabIndex, only the search controls other than
		// ctrlSlipNo, the three bank and payment reference controls, and numPaymentMoney and
		// numCurrencyPaymentMoney are left out of these setEditable(false) calls.
		ctrlItem.setEditable(false);
		ctrlDetailSlipNumber.setEditable(false);
		ctrlSlipDate.setEditable(false);
		ctrlDetailAppropriateDepartment.setEditable(false);
		ctrlDetailInvoiceNumber.setEditable(false);
		ctrlSubItem.setEditable(false);
		ctrlBreakDownItem.setEditable(false);
		numInvoiceAmount.setEditable(false);
		numPaymentFinishAmount.setEditable(false);
		numAccruedAmount.setEditable(false);
		numCurrencyAccruedAmount.setEditable(false);
		numCurrencyInvoiceAmount.setEditable(false);
		numCurrencyPaymentFinishAmount.setEditable(false);
		ctrlDetailPaymentDate.setEditable(false);

		numRate.setEditable(false);
		ctrlCurrency.setEditable(false);
		numTotalAmount.setEditable(false);
		numInclusiveReservationAmount.setEditable(false);
		numTotalAmount1.setEditable(false);
		numTotalAmount2.setEditable(false);
		numTotalAmount3.setEditable(false);
		numInclusiveSelectionAmount1.setEditable(false);
		numInclusiveSelectionAmount2.setEditable(false);
		numInclusiveSelectionAmount3.setEditable(false);
		ctrlTotalAmountCurrency3.setEditable(false);
		ctrlTotalAmountCurrency2.setEditable(false);
		ctrlTotalAmountCurrency1.setEditable(false);
		numPaymentAmount.setEditable(false);
		// 使用不可能
		ctrlSlipNo.setButtonEnabled(false);

		// 使用可能
		ctrlSubItem.setEnabled(true);
		// These fields were made non-editable above. Calling setEnabled(true) on them afterwards
		// leaves them enabled but still not editable.
		ctrlBreakDownItem.setEnabled(true);
		numCurrencyAccruedAmount.setEnabled(true);
		numCurrencyInvoiceAmount.setEnabled(true);
		numCurrencyPaymentFinishAmount.setEnabled(true);
		numTotalAmount1.setEnabled(true);
		numTotalAmount2.setEnabled(true);
		numTotalAmount3.setEnabled(true);
		numInclusiveSelectionAmount1.setEnabled(true);
		numInclusiveSelectionAmount2.setEnabled(true);
		numInclusiveSelectionAmount3.setEnabled(true);
		ctrlTotalAmountCurrency3.setEnabled(true);
		ctrlTotalAmountCurrency2.setEnabled(true);

		// ボタン
		btnDeleteRow.setEnabled(false);

		// 最大入力文字数
		ctrlSlipNo.setMaxLength(20);
		// The code parts of the department, payee and bank controls are limited to 10 characters.
		// The slip number and invoice number are limited to 20.
		ctrlAppropriateDepartment.code.setMaxLength(10);
		ctrlInvoiceNumber.setMaxLength(20);
		ctrlPayee.code.setMaxLength(10);

		ctrlItem.setMaxLength(20);
		ctrlDetailSlipNumber.setMaxLength(20);
		ctrlDetailAppropriateDepartment.setMaxLength(20);
		ctrlDetailInvoiceNumber.setMaxLength(20);
		ctrlSubItem.setMaxLength(20);
		ctrlBreakDownItem.setMaxLength(20);

		ctrlPayeeBank.code.setMaxLength(10);
		ctrlBankAccount.code.setMaxLength(10);
		// Amount fields are limited to 17 characters and the rate to 15.
		numInvoiceAmount.setMaxLength(17);
		numPaymentFinishAmount.setMaxLength(17);
		numAccruedAmount.setMaxLength(17);
		numPaymentMoney.setMaxLength(17);
		numCurrencyAccruedAmount.setMaxLength(17);
		numCurrencyPaymentMoney.setMaxLength(17);
		numCurrencyInvoiceAmount.setMaxLength(17);
		numCurrencyPaymentFinishAmount.setMaxLength(17);

		numRate.setMaxLength(15);
		// The currency code, the payment method code and the three total currency fields each take
		// 3 characters.
		ctrlCurrency.code.setMaxLength(3);
		ctrlPaymentMethod.code.setMaxLength(3);
		numTotalAmount.setMaxLength(17);
		numInclusiveReservationAmount.setMaxLength(17);
		numTotalAmount1.setMaxLength(17);
		numTotalAmount2.setMaxLength(17);
		numTotalAmount3.setMaxLength(17);
		numInclusiveSelectionAmount1.setMaxLength(17);
		numInclusiveSelectionAmount2.setMaxLength(17);
		numInclusiveSelectionAmount3.setMaxLength(17);
		ctrlTotalAmountCurrency3.setMaxLength(3);
		ctrlTotalAmountCurrency2.setMaxLength(3);
		ctrlTotalAmountCurrency1.setMaxLength(3);
		numPaymentAmount.setMaxLength(17);

		// IMEの設定
		ctrlSlipNo.setImeMode(false);
		// IME is turned off on these code and number inputs. ctrlTotalAmountCurrency1 is the one
		// total currency field given this setting.
		ctrlAppropriateDepartment.code.setImeMode(false);
		ctrlInvoiceNumber.setImeMode(false);
		ctrlPayee.code.setImeMode(false);

		ctrlDetailSlipNumber.setImeMode(false);
		ctrlPayeeBank.code.setImeMode(false);
		ctrlBankAccount.code.setImeMode(false);

		ctrlCurrency.code.setImeMode(false);
		ctrlTotalAmountCurrency1.setImeMode(false);
		ctrlPaymentMethod.code.setImeMode(false);

		// 初期値
		ctrlPaymentDate.setValue(null);
		// Dates start as null and most amount fields start at 0. numTotalAmount1 to 3 and the
		// three selected amount fields get no initial value here.
		ctrlSlipDate.setValue(null);

		numInvoiceAmount.setNumber(0);
		numPaymentFinishAmount.setNumber(0);
		numAccruedAmount.setNumber(0);
		numPaymentMoney.setNumber(0);
		numCurrencyAccruedAmount.setNumber(0);
		numCurrencyPaymentMoney.setNumber(0);
		numCurrencyInvoiceAmount.setNumber(0);
		numCurrencyPaymentFinishAmount.setNumber(0);
		ctrlDetailPaymentDate.setPaymentDate(null);

		numTotalAmount.setNumber(0);
		numInclusiveReservationAmount.setNumber(0);
		numPaymentAmount.setNumber(0);

	}

	/**
	 * タブインデックスのセット
	 */
	public void setTabIndex() {
		// i starts at 0 and is post-incremented, so each control gets the next number in call
		// order. Moving a call moves that control in the tab order and renumbers the rest.
		// allocateComponents does not call this method, so it must be invoked separately after
		// initComponents.
		int i = 0;

		// 検索条件
		ctrlPayee.setTabControlNo(i++);
		// The search conditions get the first five numbers, in the order payee, department,
		// invoice number, slip number and payment date.
		ctrlAppropriateDepartment.setTabControlNo(i++);
		ctrlInvoiceNumber.setTabControlNo(i++);
		ctrlSlipNo.setTabControlNo(i++);
		ctrlPaymentDate.setTabControlNo(i++);

		// 前半
		ctrlPayeeBank.setTabControlNo(i++);
		ctrlPaymentMethod.setTabControlNo(i++);
		ctrlBankAccount.setTabControlNo(i++);

		// 後半
		numPaymentMoney.setTabControlNo(i++);
		// The two payment amount fields get consecutive numbers, followed by the detail payment
		// date, which setProperty makes non-editable.
		numCurrencyPaymentMoney.setTabControlNo(i++);
		ctrlDetailPaymentDate.setTabControlNo(i++);

		// ボタン
		btnCopyRow.setTabControlNo(i++);
		// btnDeleteRow gets a tab number even though setProperty disables it.
		btnDeleteRow.setTabControlNo(i++);
		btnSettleRow.setTabControlNo(i++);

		// テーブル
		tbl.setTabControlNo(i++);

		// ヘッダボタン
		btnSearch.setTabControlNo(i++);
		// The header buttons are numbered last, after the table.
		btnLumpInput.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);

	}

}
