/*
 * Defines the AP0260 payment data checklist screen as a TMainPanel whose public fields a
 * controller reads: search, preview and Excel buttons in the header, and in the body a payment
 * date range, reference fields for payee, payment method, own bank account and department, plus
 * check-box groups for payment status, update division and payment division. initComponents only
 * creates the components, allocateComponents configures and places them with absolute coordinates,
 * and setTabIndex fixes the keyboard order. allocateComponents and setTabIndex dereference every
 * component field, so initComponents has to run before them. Labels are set by message IDs rather
 * than literal text.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.ap.define.ReservationDivsionView;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioTitlePanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * [AP0260] 支払データチェックリスト
 */
public class AP0260PaymentCheckListPanel extends TMainPanel {

	/** コントローラ */
	public AP0260PaymentCheckListPanelCtrl ctrl;

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** プレビューボタン */
	public TImageButton btnPreview;

	/** Excelボタン */
	public TImageButton btnExcel;

	/** 支払日 */
	public TDateRange ctrlPaymentDateRange;

	/** 支払先 */
	public TCustomerReference ctrlPayer;

	/** 支払方法 */
	public TPaymentMethodReference ctrlItem;

	/** 当社銀行口座 */
	public TBankAccountReference ctrlBankAccount;

	/** 支払部門 */
	public TDepartmentReference ctrlDepartment;

	/** 支払データステータス */
	public TTitlePanel pnlPaymentStatus;

	/** 未処理 */
	public TCheckBox chkNotProcessing;

	/** 支払決済 */
	public TCheckBox chkPaymentSettle;

	/** 消込済 */
	public TCheckBox chkSettled;

	/** 支払済み */
	public TCheckBox chkPaid;

	/** 再振替 */
	public TCheckBox chkReservation;

	/** 更新区分 */
	public TTitlePanel pnlUpdateDivision;

	/** 更新区分_振替関連 */
	public TEnumRadioTitlePanel<ReservationDivsionView> pnlReservation;

	/** 入力 */
	public TCheckBox chkEntry;

	/** 承認 */
	public TCheckBox chkApprove;

	/** 支払区分 */
	public TTitlePanel pnlPaymentDivision;

	/** 随時 */
	public TCheckBox chkOnTime;

	/** 臨時 */
	public TCheckBox chkTemporary;

	/*************************************************************************************
	 * components area {追加、変更禁止}
	 *************************************************************************************/

	/**
	 * 画面項目のインスタンス作成<br>
	 * このメソッドは直すな
	 */
	@Override
	public void initComponents() {

		// Only construction happens here; labels, sizes and positions are all left to
		// allocateComponents.
		btnSearch = new TImageButton(IconType.SEARCH);

		btnPreview = new TImageButton(IconType.PREVIEW);

		btnExcel = new TImageButton(IconType.EXCEL);

		ctrlPaymentDateRange = new TDateRange();

		ctrlPayer = new TCustomerReference();

		ctrlItem = new TPaymentMethodReference();

		ctrlBankAccount = new TBankAccountReference();

		ctrlDepartment = new TDepartmentReference();

		pnlPaymentStatus = new TTitlePanel();

		chkNotProcessing = new TCheckBox();

		chkPaymentSettle = new TCheckBox();

		chkSettled = new TCheckBox();

		chkPaid = new TCheckBox();

		chkReservation = new TCheckBox();

		// No radio buttons are added here; allocateComponents adds RESERVATION, NORMAL and ALL.
		pnlReservation = new TEnumRadioTitlePanel<ReservationDivsionView>(0, 3);

		pnlUpdateDivision = new TTitlePanel();

		chkEntry = new TCheckBox();

		chkApprove = new TCheckBox();

		pnlPaymentDivision = new TTitlePanel();

		chkOnTime = new TCheckBox();

		chkTemporary = new TCheckBox();

	}

	/**
	 * コンポーネントの配置を行う。<br>
	 * このメソッドは直すな
	 */
	@Override
	public void allocateComponents() {
		// /////////////////////////////////////////////////////////////////////
		// initComponentsで生成したコンポーネントの設定をする
		// メインパネルにコンポーネント配置
		// /////////////////////////////////////////////////////////////////////
		// ///////////////////////////////////////////////////////////////////
		// ヘッダー設定
		// ///////////////////////////////////////////////////////////////////
		int headerY = 10;
		// Each button gets a message-ID label, a function-key shortcut (F1 search, F7 preview, F9
		// Excel) and a fixed size.
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 130);
		btnSearch.setLocation(30, headerY);
		pnlHeader.add(btnSearch);

		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		// Buttons are chained left to right from X 30: each X is the previous button's X plus its
		// width plus a 5-pixel gap.
		btnPreview.setLocation(btnSearch.getX() + btnSearch.getWidth() + 5, headerY);
		pnlHeader.add(btnExcel);
		pnlHeader.add(btnPreview);

		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(btnPreview.getX() + btnPreview.getWidth() + 5, headerY);
		pnlHeader.add(btnExcel);

		int bodyY = 10;
		// With a null layout, every body component keeps the absolute location and size set below.
		pnlBody.setLayout(null);

		ctrlPaymentDateRange.setLocation(35, bodyY);
		ctrlPaymentDateRange.setLabelFrom(getWord("C01098"), 75);
		pnlBody.add(ctrlPaymentDateRange);

		ctrlPayer.btn.setLangMessageID("C01690");
		// Body fields are stacked at X 35, each Y being the previous component's Y plus its height
		// plus 5, so changing one height shifts everything below it.
		ctrlPayer.setLocation(35, ctrlPaymentDateRange.getY() + ctrlPaymentDateRange.getHeight() + 5);
		pnlBody.add(ctrlPayer);

		ctrlItem.btn.setLangMessageID("C00233");
		ctrlItem.setLocation(35, ctrlPayer.getY() + ctrlPayer.getHeight() + 5);
		pnlBody.add(ctrlItem);

		ctrlBankAccount.btn.setLangMessageID("C00857");
		ctrlBankAccount.setLocation(35, ctrlItem.getY() + ctrlItem.getHeight() + 5);
		pnlBody.add(ctrlBankAccount);

		ctrlDepartment.btn.setLangMessageID("C00863");
		ctrlDepartment.setLocation(35, ctrlBankAccount.getY() + ctrlBankAccount.getHeight() + 5);
		pnlBody.add(ctrlDepartment);

		pnlPaymentStatus.setLangMessageID("C10214");
		// The status panel is 560 wide and 50 high; its check boxes are positioned in the panel's
		// own coordinates, not the body's.
		pnlPaymentStatus.setSize(560, 50);
		pnlPaymentStatus.setLocation(35, ctrlDepartment.getY() + ctrlDepartment.getHeight() + 5);
		pnlBody.add(pnlPaymentStatus);

		chkNotProcessing.setSize(100, 20);
		chkNotProcessing.setLangMessageID("C01749");
		chkNotProcessing.setLocation(20, 5);
		pnlPaymentStatus.add(chkNotProcessing);

		chkPaymentSettle.setSize(100, 20);
		chkPaymentSettle.setLangMessageID("C10228");
		chkPaymentSettle.setLocation(120, 5);
		pnlPaymentStatus.add(chkPaymentSettle);

		chkSettled.setSize(180, 20);
		chkSettled.setLangMessageID("C11605");
		chkSettled.setLocation(220, 5);
		pnlPaymentStatus.add(chkSettled);

		chkPaid.setSize(100, 20);
		chkPaid.setLangMessageID("C02472");
		// chkPaid follows the wider chkSettled: 220 + 180 gives X 400, and chkReservation then
		// lands at 400 + 100 = 500.
		chkPaid.setLocation(chkSettled.getX() + chkSettled.getWidth(), 5);
		pnlPaymentStatus.add(chkPaid);

		chkReservation.setSize(100, 20);
		chkReservation.setLangMessageID("C01948");
		chkReservation.setLocation(chkPaid.getX() + chkPaid.getWidth(), 5);
		pnlPaymentStatus.add(chkReservation);

		pnlUpdateDivision.setLangMessageID("C01069");
		// The update-division panel is 160 wide, holding two 50-wide boxes at X 20 and 80.
		pnlUpdateDivision.setSize(160, 50);
		pnlUpdateDivision.setLocation(35, pnlPaymentStatus.getY() + pnlPaymentStatus.getHeight() + 5);
		pnlBody.add(pnlUpdateDivision);

		pnlReservation.setLangMessageID("C10267");
		// It starts hidden; nothing in this class makes it visible. It holds three radio options,
		// each 80 wide.
		pnlReservation.setVisible(false);
		pnlReservation.addRadioButton(ReservationDivsionView.RESERVATION, 80);
		pnlReservation.addRadioButton(ReservationDivsionView.NORMAL, 80);
		pnlReservation.addRadioButton(ReservationDivsionView.ALL, 80);
		pnlReservation.setHeight(50);
		// Placed beside the update-division panel on the same row: X = 35 + 160 + 5 = 200.
		pnlReservation.setLocation(pnlUpdateDivision.getX() + pnlUpdateDivision.getWidth() + 5,
			pnlUpdateDivision.getY());
		pnlBody.add(pnlReservation);

		chkEntry.setSize(50, 20);
		chkEntry.setLangMessageID("C01258");
		chkEntry.setLocation(20, 5);
		pnlUpdateDivision.add(chkEntry);

		chkApprove.setSize(50, 20);
		chkApprove.setLangMessageID("C01168");
		chkApprove.setLocation(80, 5);
		pnlUpdateDivision.add(chkApprove);

		pnlPaymentDivision.setLangMessageID("C00682");
		pnlPaymentDivision.setSize(160, 50);
		// The payment-division panel sits one row below, again with two 50-wide boxes at X 20 and
		// 80.
		pnlPaymentDivision.setLocation(35, pnlUpdateDivision.getY() + pnlUpdateDivision.getHeight() + 5);
		pnlBody.add(pnlPaymentDivision);

		chkTemporary.setSize(50, 20);
		// Temporary is placed first at X 20 and on-time second at X 80, the reverse of the field
		// order; the tab order follows this placement.
		chkTemporary.setLangMessageID("C00555");
		chkTemporary.setLocation(20, 5);
		pnlPaymentDivision.add(chkTemporary);

		chkOnTime.setSize(50, 20);
		chkOnTime.setLangMessageID("C00380");
		chkOnTime.setLocation(80, 5);
		pnlPaymentDivision.add(chkOnTime);

	}

	/**
	 * コンポーネントのタブインデックスを設定する。<br>
	 * このメソッドは直すな
	 */
	@Override
	public void setTabIndex() {

		// Numbers run from 0 through 17 across 18 components: body inputs top to bottom, then the
		// three header buttons last.
		int tabIndex = 0;

		ctrlPaymentDateRange.setTabControlNo(tabIndex++);
		ctrlPayer.setTabControlNo(tabIndex++);
		ctrlItem.setTabControlNo(tabIndex++);
		ctrlBankAccount.setTabControlNo(tabIndex++);
		ctrlDepartment.setTabControlNo(tabIndex++);

		chkNotProcessing.setTabControlNo(tabIndex++);
		chkPaymentSettle.setTabControlNo(tabIndex++);
		chkSettled.setTabControlNo(tabIndex++);
		chkPaid.setTabControlNo(tabIndex++);
		chkReservation.setTabControlNo(tabIndex++);
		chkEntry.setTabControlNo(tabIndex++);
		chkApprove.setTabControlNo(tabIndex++);
		// The reservation panel keeps a slot between approve and the payment-division boxes even
		// while hidden.
		pnlReservation.setTabControlNo(tabIndex++);
		chkTemporary.setTabControlNo(tabIndex++);
		chkOnTime.setTabControlNo(tabIndex++);
		btnSearch.setTabControlNo(tabIndex++);
		btnPreview.setTabControlNo(tabIndex++);
		btnExcel.setTabControlNo(tabIndex++);
	}

}
