/*
 * Builds the header area of a payment slip pattern screen on top of the inherited slip controls.
 * initComponents runs the parent setup and then creates the payment-specific controls.
 * allocateSlipHeader places the inherited and new controls in three columns of a 150-pixel-high
 * header panel, so it must run after initComponents has created its fields. setTabIndex numbers
 * the controls for focus order and passes the next free number to the superclass. T-form display
 * is switched by a client configuration flag and is limited to one detail row.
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
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternAddPartsPanel;

/**
 * 支払伝票パターンパネル
 */
public class MP0060PaymentSlipPatternPanel extends TSlipPatternAddPartsPanel {

	/** 取引先 */
	public TCustomerReference ctrlCustomer;

	/** 支払条件 */
	public TPaymentSettingReference ctrlPaymentSetting;

	/** 支払方法 */
	public TPaymentMethodReference ctrlPaymentMethod;

	/** 引出銀行口座 */
	public TBankAccountReference ctrlDrawingBank;

	/** 支払日 */
	public TPaymentDate ctrlPaymentDay;

	/** 差止 */
	public TCheckBox chkSuspension;

	/**
	 * 画面初期化
	 */
	@Override
	public void initComponents() {
		// The parent initializes first so the inherited controls exist alongside the payment
		// controls created below; allocateSlipHeader and setTabIndex use both sets.
		super.initComponents();

		ctrlCustomer = new TCustomerReference();
		ctrlPaymentSetting = new TPaymentSettingReference(true);
		ctrlPaymentMethod = new TPaymentMethodReference();
		ctrlDrawingBank = new TBankAccountReference();
		ctrlPaymentDay = new TPaymentDate();
		chkSuspension = new TCheckBox();
	}

	/**
	 * コンポーネント配置
	 */
	public void allocateSlipHeader() {

		// ヘッダパネルの高さ
		TGuiUtil.setComponentHeight(pnlSlipHdr, 150);

		// The slip date anchors the first column at (20, 5); the close-entry box and the slip
		// number are positioned from its coordinates.
		ctrlSlipDate.setLocation(20, 5);
		pnlSlipHdr.add(ctrlSlipDate);

		// 決算仕訳
		ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlCloseEntry);
		// Left-column controls are stacked by adding the previous control's height to its y, so a
		// taller control pushes every control below it down.
		ctrlSlipNo.setLocation(5, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
		pnlSlipHdr.add(ctrlSlipNo);

		// 部門
		ctrlDepartment.setLocation(5, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
		pnlSlipHdr.add(ctrlDepartment);

		ctrlItem.ctrlItemReference.btn.setLangMessageID("C10202"); // 支払内容
		ctrlItem.setLocation(5, ctrlDepartment.getY() + ctrlDepartment.getHeight());
		pnlSlipHdr.add(ctrlItem);

		// 伝票摘要
		ctrlSlipRemark.setLocation(5, ctrlItem.getY() + 60);
		pnlSlipHdr.add(ctrlSlipRemark);

		// 支払先
		final int X_POINT2 = ctrlDepartment.getX() + ctrlDepartment.getWidth() + 1;
		ctrlCustomer.btn.setLangMessageID("C01690"); // 支払先
		ctrlCustomer.setLocation(X_POINT2, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlCustomer);

		// 支払条件
		TButton btn = ctrlPaymentSetting.btn;
		TTextField code = ctrlPaymentSetting.code;
		TTextField name = ctrlPaymentSetting.name;
		TTextField accountNo = ctrlPaymentSetting.accountNo;

		TGuiUtil.setComponentSize(btn, 20, 80);
		btn.setLocation(X_POINT2, ctrlCustomer.getY() + ctrlCustomer.getHeight());
		pnlSlipHdr.add(btn);

		// Code and name follow on one row, each starting at the right edge of the piece before it.
		code.setLocation(btn.getX() + btn.getWidth(), btn.getY());
		pnlSlipHdr.add(code);

		
		name.setLocation(code.getX() + code.getWidth(), code.getY());
		pnlSlipHdr.add(name);

		// The account number takes the name field's width and sits directly under it at the same
		// x.
		TGuiUtil.setComponentWidth(accountNo, name.getWidth());
		accountNo.setLocation(name.getX(), name.getY() + name.getHeight());
		pnlSlipHdr.add(accountNo);

		// 支払方法
		ctrlPaymentMethod.setLocation(X_POINT2, accountNo.getY() + accountNo.getHeight());
		pnlSlipHdr.add(ctrlPaymentMethod);

		// 引出銀行
		ctrlDrawingBank.btn.setLangMessageID("C01634"); // 引出銀行
		ctrlDrawingBank.setLocation(X_POINT2, ctrlPaymentMethod.getY() + ctrlPaymentMethod.getHeight());
		pnlSlipHdr.add(ctrlDrawingBank);

		// 支払日
		ctrlPaymentDay.setReferenceComponent(ctrlSlipDate, ctrlPaymentSetting);
		ctrlPaymentDay.setLocation(X_POINT2, ctrlDrawingBank.getY() + ctrlDrawingBank.getHeight());
		pnlSlipHdr.add(ctrlPaymentDay);

		// 差止
		TGuiUtil.setComponentSize(chkSuspension, 100, 20);
		chkSuspension.setLangMessageID("C01948");
		// The suspension checkbox sits 5 pixels right of the payment date on the same row.
		chkSuspension.setLocation(ctrlPaymentDay.getX() + ctrlPaymentDay.getWidth() + 5, ctrlPaymentDay.getY());
		pnlSlipHdr.add(chkSuspension);

		// 証憑番号
		final int X_POINT3 = ctrlCustomer.getX() + ctrlCustomer.getWidth();
		ctrlEvidenceNo.setLangMessageID("C10236");
		ctrlEvidenceNo.setLabelSize(80);
		ctrlEvidenceNo.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
		ctrlEvidenceNo.setFieldSize(110);

		ctrlEvidenceNo.setLocation(X_POINT3, ctrlCustomer.getY());
		pnlSlipHdr.add(ctrlEvidenceNo);

		// 通貨
		ctrlCurrency.btn.setLangMessageID("C10218");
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

		// 支払金額
		ctrlKeyAmount.setLabelSize(80);
		ctrlKeyAmount.setFieldSize(110);
		ctrlKeyAmount.setLocation(X_POINT3, ctrlInputAmount.getY() + ctrlInputAmount.getHeight());
		pnlSlipHdr.add(ctrlKeyAmount);
	}

	/**
	 * タブインデックスを設定します
	 */
	public void setTabIndex() {

		// Numbering starts at 1 and runs through 16 controls, from close entry to slip remark, so
		// the superclass receives 17; the slip date gets no number here.
		int i = 1;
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

		// The remark is numbered after the third column even though it is placed in the left
		// column.
		ctrlSlipRemark.setTabControlNo(i++);

		super.setTabIndex(i);
	}

	/**
	 * Reads the client configuration flag on every call, so the result follows the current
	 * setting.
	 */
	public boolean isTFormMode() {

		String key = "trans.slip.AP0010.t.form";
		return ClientConfig.isFlagOn(key);
	}

	public int getTFormDetailCount() {

		// 支払伝票のT型表示は1明細のみ
		return 1;
	}
}
