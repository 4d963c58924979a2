/*
 * Slip-pattern entry panel for receivable slips. It adds customer, own bank account, receive date
 * and bill type controls and a billing-import checkbox to the base parts panel. allocateSlipHeader
 * lays the header out in three columns. Within a column, each control's y is the one above it plus
 * its height; the second and third columns start at the right edge of the department and customer
 * controls. setTabIndex numbers the header controls, then hands the next number to the base class
 * so its own controls continue the sequence. isTFormMode depends on a client configuration flag.
 */
package jp.co.zaltefen.trans2.ar.ui;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans2.ar.model.ui.TBillTypeReference;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternAddPartsPanel;

/**
 * 伝票分類画面(売上伝票)
 */
public class MR0010ReceivableSlipPatternPanel extends TSlipPatternAddPartsPanel {

	/** 得意先コード */
	public TCustomerReference ctrlCustomer;

	/** 自社銀行口座 */
	public TBankAccountReference ctrlBankAccount;

	/** 入金日 */
	public TLabelPopupCalendar ctrlReceiveDay;
	
	/** 手形区分 */
	public TBillTypeReference ctrlBillType;
	
	/** 請求取込チェックボックス */
	public TCheckBox chkBill;
	
	/**
	 * Creates the extra controls after the base ones; allocateSlipHeader and setTabIndex read
	 * them, so this must run first.
	 */
	@Override
	public void initComponents() {
		super.initComponents();

		// 得意先コード
		ctrlCustomer = new TCustomerReference();

		// 手形区分
		ctrlBillType = new TBillTypeReference();

		// 自社銀行口座
		ctrlBankAccount = new TBankAccountReference();

		// 入金日
		ctrlReceiveDay = new TLabelPopupCalendar();

		// 請求取込チェックボックス
		chkBill = new TCheckBox();
	}

	/**
	 * First column: slip date at x 20 with the close-entry control to its right, then slip number,
	 * department and item stacked at x 5, inside a header panel 150 high.
	 */
	public void allocateSlipHeader() {

		TGuiUtil.setComponentHeight(pnlSlipHdr, 150);

		// 伝票日付
		ctrlSlipDate.setLocation(20, 5);
		pnlSlipHdr.add(ctrlSlipDate);

		// 確定予定日
		ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlCloseEntry);

		// 伝票No.
		ctrlSlipNo.setLocation(5, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
		pnlSlipHdr.add(ctrlSlipNo);

		// 部門
		ctrlDepartment.setLocation(5, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
		pnlSlipHdr.add(ctrlDepartment);

		// 科目
		ctrlItem.ctrlItemReference.btn.setLangMessageID("C10198");// 売掛科目
		ctrlItem.setLocation(5, ctrlDepartment.getY() + ctrlDepartment.getHeight());
		pnlSlipHdr.add(ctrlItem);

		// 摘要
		ctrlSlipRemark.setLocation(5, ctrlItem.getY() + 60);
		pnlSlipHdr.add(ctrlSlipRemark);

		// =========================================
		// 次の列

		// X位置
		final int X_POINT2 = ctrlDepartment.getX() + ctrlDepartment.getWidth() + 1;

		// 得意先
		ctrlCustomer.btn.setLangMessageID("C00408");
		ctrlCustomer.setLocation(X_POINT2, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlCustomer);

		// 自社銀行口座
		ctrlBankAccount.btn.setLangMessageID("C00683");
		ctrlBankAccount.setLocation(X_POINT2, ctrlCustomer.getY() + ctrlCustomer.getHeight());
		pnlSlipHdr.add(ctrlBankAccount);

		// 入金日
		ctrlReceiveDay.setLangMessageID("C01273");
		ctrlReceiveDay.setLabelSize(75);
		// Width is label 75 + calendar size + 5, so the control fits its label and calendar.
		ctrlReceiveDay.setSize(ctrlReceiveDay.getLabelSize() + ctrlReceiveDay.getCalendarSize() + 5,
			ctrlReceiveDay.getHeight());
		ctrlReceiveDay.setLocation(X_POINT2, ctrlBankAccount.getY() + ctrlBankAccount.getHeight());
		pnlSlipHdr.add(ctrlReceiveDay);

		// 手形区分
		ctrlBillType.setLocation(X_POINT2, ctrlReceiveDay.getY() + ctrlReceiveDay.getHeight());
		pnlSlipHdr.add(ctrlBillType);

		// 決済方法
		ctrlEvidenceNo.setLangMessageID("C10236");
		ctrlEvidenceNo.setLabelSize(75);
		ctrlEvidenceNo.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
		ctrlEvidenceNo.setFieldSize(110);
		ctrlEvidenceNo.setLocation(X_POINT2, ctrlBillType.getY() + ctrlBillType.getHeight());
		pnlSlipHdr.add(ctrlEvidenceNo);

		// =========================================
		// 次の列
		final int X_POINT3 = ctrlCustomer.getX() + ctrlCustomer.getWidth();

		// 通貨
		ctrlCurrency.setLocation(X_POINT3 + 5, ctrlCustomer.getY());
		pnlSlipHdr.add(ctrlCurrency);

		// レート
		ctrlRate.setLabelSize(80);
		ctrlRate.setFieldSize(110);
		ctrlRate.setLocation(X_POINT3, ctrlCurrency.getY() + ctrlCurrency.getHeight());
		pnlSlipHdr.add(ctrlRate);

		// 入力金額
		ctrlInputAmount.setLangMessageID("C01689");
		ctrlInputAmount.setLabelSize(80);
		ctrlInputAmount.setFieldSize(110);
		ctrlInputAmount.setLocation(X_POINT3, ctrlRate.getY() + ctrlRate.getHeight());
		pnlSlipHdr.add(ctrlInputAmount);

		// 参考金額
		ctrlKeyAmount.setLabelSize(80);
		ctrlKeyAmount.setFieldSize(110);
		ctrlKeyAmount.setLocation(X_POINT3, ctrlInputAmount.getY() + ctrlInputAmount.getHeight());
		pnlSlipHdr.add(ctrlKeyAmount);

	}

	public boolean isTFormMode() {
		// Form mode is on only when the client configuration has this flag set.
		String key = "trans.slip.AR0010.t.form";
		return ClientConfig.isFlagOn(key);
	}

	public int getTFormDetailCount() {
		// Form mode for this panel always uses one detail row.
		return 1;
	}

	/**
	 * Numbering starts at the close-entry control and runs down the first column, then the second
	 * and third; the slip date gets no number here.
	 */
	public void setTabIndex() {
		// タブインデックス
		int i = 1;

		// 確定予定日
		ctrlCloseEntry.setTabControlNo(i++);

		// 伝票No.
		ctrlSlipNo.setTabControlNo(i++);

		// 部門
		ctrlDepartment.setTabControlNo(i++);

		// 科目
		ctrlItem.setTabControlNo(i++);

		// 得意先
		ctrlCustomer.setTabControlNo(i++);

		// 自社銀行口座
		ctrlBankAccount.setTabControlNo(i++);

		// 入金日
		ctrlReceiveDay.setTabControlNo(i++);

		// 手形区分
		ctrlBillType.setTabControlNo(i++);

		// 決済方法
		ctrlEvidenceNo.setTabControlNo(i++);

		// 通貨
		ctrlCurrency.setTabControlNo(i++);

		// レート
		ctrlRate.setTabControlNo(i++);

		// 入力金額
		ctrlInputAmount.setTabControlNo(i++);

		// 参考金額
		ctrlKeyAmount.setTabControlNo(i++);

		// 摘要
		ctrlSlipRemark.setTabControlNo(i++);

		// After 14 controls, i is 15, so the base class numbers its own controls from 15 onward.
		super.setTabIndex(i);
	}

}
