/*
 * Builds the header area of a payment slip entry panel on top of the inherited slip panel.
 * initComponents creates six payment controls, and allocateSlipHeader places them with the
 * inherited controls in three columns using absolute coordinates. Each position is computed from
 * the position and size of the control placed before it, so the placement order matters.
 * allocateSlipHeader ends by linking the payment date control to the slip date and payment setting
 * controls. setTabIndex then numbers the focus order and hands the next free number to the base
 * class.
 */
package jp.co.zaltefen.trans2.ap.ui;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentSettingReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipAddPartsPanel;

/**
 * 支払伝票入力パネル
 */
public class AP0010PaymentSlipPanel extends TSlipAddPartsPanel {

	/** 仕入先参照 */
	public TCustomerReference ctrlCustomer;

	/** 支払条件参照 */
	public TPaymentSettingReference ctrlPaymentSetting;

	/** 支払方法参照 */
	public TPaymentMethodReference ctrlPaymentMethod;

	/** 振出銀行口座参照 */
	public TBankAccountReference ctrlDrawingBank;

	/** 支払予定日・支払い日付参照 */
	public TPaymentDate ctrlPaymentDay;

	/** 支払休止チェックボックス */
	public TCheckBox chkSuspension;

	/**
	 * コンポーネントの初期化
	 */
	@Override
	public void initComponents() {
		// Base setup runs first, then the six payment-specific controls are created;
		// allocateSlipHeader, initReferenceComponent and setTabIndex all dereference these fields,
		// so they must run after this method.
		super.initComponents();

		ctrlCustomer = new TCustomerReference();
		ctrlPaymentSetting = new TPaymentSettingReference(true);
		ctrlPaymentMethod = new TPaymentMethodReference();
		ctrlDrawingBank = new TBankAccountReference();
		ctrlPaymentDay = new TPaymentDate();
		chkSuspension = new TCheckBox();
	}

	/**
	 * ヘッダ部レイアウト振分
	 */
	public void allocateSlipHeader() {

		// The header panel is fixed at a height of 150, and everything below is positioned
		// absolutely inside it.
		TGuiUtil.setComponentHeight(pnlSlipHdr, 150);

		ctrlSlipDate.setLocation(20, 5);
		pnlSlipHdr.add(ctrlSlipDate);

		// Close entry sits on the same row as the slip date, 15 pixels to the right of its right
		// edge.
		ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlCloseEntry);

		// First-column controls stack vertically: each y is the previous control's y plus its
		// height, so resizing one control shifts every control below it.
		ctrlSlipNo.setLocation(20, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
		pnlSlipHdr.add(ctrlSlipNo);

		ctrlDepartment.setLocation(5, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
		pnlSlipHdr.add(ctrlDepartment);

		// 科目
		ctrlItem.ctrlItemReference.btn.setLangMessageID("C10202");
		ctrlItem.setLocation(5, ctrlDepartment.getY() + ctrlDepartment.getHeight());
		pnlSlipHdr.add(ctrlItem);

		// The remark is placed 60 pixels below the top of the item group rather than below its
		// measured height.
		ctrlSlipRemark.setLocation(5, ctrlItem.getY() + 60);
		pnlSlipHdr.add(ctrlSlipRemark);

		ctrlPrintStop.setLocation(ctrlSlipRemark.getX() + ctrlSlipRemark.getWidth() + 5, ctrlSlipRemark.getY());
		pnlSlipHdr.add(ctrlPrintStop);

		// 2列目のX座標（部門の右端）
		final int X_POINT2 = ctrlDepartment.getX() + ctrlDepartment.getWidth() + 1;

		ctrlCustomer.btn.setLangMessageID("C01690");
		ctrlCustomer.setLocation(X_POINT2, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlCustomer);

		// The payment setting's parts are added to the header one by one instead of as a single
		// component, so the account number can sit on its own row under the name.
		TButton btnSetting = ctrlPaymentSetting.btn;
		TTextField txtCode = ctrlPaymentSetting.code;
		TTextField txtName = ctrlPaymentSetting.name;
		TTextField txtAccountNo = ctrlPaymentSetting.accountNo;
		// The button is sized before the code field is placed, because the code field's x is
		// derived from the button's width.
		TGuiUtil.setComponentSize(btnSetting, 20, 80);
		btnSetting.setLocation(X_POINT2, ctrlCustomer.getY() + ctrlCustomer.getHeight());
		pnlSlipHdr.add(btnSetting);

		txtCode.setLocation(btnSetting.getX() + btnSetting.getWidth(), btnSetting.getY());
		pnlSlipHdr.add(txtCode);

		txtName.setLocation(txtCode.getX() + txtCode.getWidth(), txtCode.getY());
		pnlSlipHdr.add(txtName);

		// The account number takes the name field's width and x, so the two line up in a column.
		TGuiUtil.setComponentWidth(txtAccountNo, txtName.getWidth());
		txtAccountNo.setLocation(txtName.getX(), txtName.getY() + txtName.getHeight());
		pnlSlipHdr.add(txtAccountNo);

		// 支払方法
		ctrlPaymentMethod.setLocation(X_POINT2, txtAccountNo.getY() + txtAccountNo.getHeight());
		pnlSlipHdr.add(ctrlPaymentMethod);

		// 引出口座
		ctrlDrawingBank.btn.setLangMessageID("C01634");
		ctrlDrawingBank.setLocation(X_POINT2, ctrlPaymentMethod.getY() + ctrlPaymentMethod.getHeight());
		pnlSlipHdr.add(ctrlDrawingBank);

		// 予定日・支払日付
		ctrlPaymentDay.setLocation(X_POINT2, ctrlDrawingBank.getY() + ctrlDrawingBank.getHeight());
		pnlSlipHdr.add(ctrlPaymentDay);

		// 支払休止
		TGuiUtil.setComponentSize(chkSuspension, 100, 20);
		chkSuspension.setLangMessageID("C01948");
		chkSuspension.setLocation(ctrlPaymentDay.getX() + ctrlPaymentDay.getWidth() + 5, ctrlPaymentDay.getY());
		pnlSlipHdr.add(chkSuspension);

		// 右側
		final int X_POINT3 = ctrlCustomer.getX() + ctrlCustomer.getWidth();
		ctrlEvidenceNo.setLangMessageID("C10236");
		ctrlEvidenceNo.setLabelSize(80);
		ctrlEvidenceNo.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
		ctrlEvidenceNo.setFieldSize(110);
		ctrlEvidenceNo.setLocation(X_POINT3, ctrlCustomer.getY());
		pnlSlipHdr.add(ctrlEvidenceNo);

		// The attach button is placed 2 pixels right of the evidence number and 2 pixels lower, on
		// the same row.
		btnAttach.setLocation(ctrlEvidenceNo.getX() + ctrlEvidenceNo.getWidth() + 2, ctrlEvidenceNo.getY() + 2);
		pnlSlipHdr.add(btnAttach);

		// 通貨
		ctrlCurrency.btn.setLangMessageID("C10218");
		// Currency is indented 5 pixels relative to the other third-column controls.
		ctrlCurrency.setLocation(X_POINT3 + 5, ctrlEvidenceNo.getY() + ctrlEvidenceNo.getHeight());
		pnlSlipHdr.add(ctrlCurrency);

		// レート
		ctrlRate.setLabelSize(80);
		ctrlRate.setFieldSize(110);
		ctrlRate.setLocation(X_POINT3, ctrlCurrency.getY() + ctrlCurrency.getHeight());
		pnlSlipHdr.add(ctrlRate);

		// 入力金額
		ctrlInputAmount.setLangMessageID("C00229");
		ctrlInputAmount.setLabelSize(80);
		ctrlInputAmount.setFieldSize(110);
		ctrlInputAmount.setLocation(X_POINT3, ctrlRate.getY() + ctrlRate.getHeight());
		pnlSlipHdr.add(ctrlInputAmount);

		// 金額
		ctrlKeyAmount.setLabelSize(80);
		ctrlKeyAmount.setFieldSize(110);
		ctrlKeyAmount.setLocation(X_POINT3, ctrlInputAmount.getY() + ctrlInputAmount.getHeight());
		pnlSlipHdr.add(ctrlKeyAmount);

		// The reference link is set only after every header control has been created and placed.
		initReferenceComponent();
	}

	/**
	 * 参照コンポーネントの初期化
	 */
	public void initReferenceComponent() {
		// The payment date control receives the slip date and payment setting controls as its
		// references.
		ctrlPaymentDay.setReferenceComponent(ctrlSlipDate, ctrlPaymentSetting);
	}

	/**
	 * タブの追加順序を設定する
	 */
	public void setTabIndex() {
		// Numbering starts at 1 and covers the first column, second column and third column in
		// turn; remark and print stop come last even though they sit in the first column. Eighteen
		// controls take 1 to 18, and super receives 19 to continue from there.
		int i = 1;
		ctrlSlipDate.setTabControlNo(i++);
		ctrlCloseEntry.setTabControlNo(i++);
		ctrlSlipNo.setTabControlNo(i++);
		ctrlDepartment.setTabControlNo(i++);
		ctrlItem.setTabControlNo(i++);
		ctrlCustomer.setTabControlNo(i++);
		ctrlPaymentSetting.setTabControlNo(i++);
		ctrlPaymentMethod.setTabControlNo(i++);

		ctrlDrawingBank.setTabControlNo(i++);
		ctrlPaymentDay.setTabControlNo(i++);
		chkSuspension.setTabControlNo(i++);

		ctrlEvidenceNo.setTabControlNo(i++);
		ctrlCurrency.setTabControlNo(i++);
		ctrlRate.setTabControlNo(i++);
		ctrlInputAmount.setTabControlNo(i++);
		ctrlKeyAmount.setTabControlNo(i++);

		ctrlSlipRemark.setTabControlNo(i++);
		ctrlPrintStop.setTabControlNo(i++);
		super.setTabIndex(i);
	}

	/**
	 * TFormへの対応
	 *
	 * 明細/伝票共通項目を対応させるかどうか
	 *
	 * @return そのようにするならtrue
	 */
	public boolean isTFormMode() {
		// The mode is read from the client configuration flag under this key on every call.
		String key = "trans.slip.AP0010.t.form";
		return ClientConfig.isFlagOn(key);
	}

	/**
	 * TFormへの対応
	 *
	 * 明細行数
	 *
	 * @return 明細行数
	 */
	public int getTFormDetailCount() {
		// A fixed single detail row is reported.
		return 1;
	}
}
