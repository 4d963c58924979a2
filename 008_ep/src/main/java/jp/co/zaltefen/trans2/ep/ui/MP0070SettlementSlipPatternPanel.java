/*
 * Lays out the header of the settlement slip pattern screen on top of the inherited pattern panel.
 * initComponents creates the extra controls, and allocateSlipHeader places them in two columns.
 * The left column stacks the slip date, slip number, currency, rate, expense total, settlement
 * amounts and remarks. The right column starts just past the rate's right edge and holds the
 * employee, evidence number, payment method, drawing bank and payment date. setTabIndex numbers
 * the header controls and then passes the next number on to the base class.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Dimension;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TEmployeeReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternAddPartsPanel;
import jp.co.zaltefen.trans2.ep.model.ui.TEpPaymentDate;

/**
 * 精算伝票パターン画面
 */
public class MP0070SettlementSlipPatternPanel extends TSlipPatternAddPartsPanel {

	/** 経費合計 */
	public TLabelNumericField numTotalExpense;

	/** 精算 */
	public TLabel lblSttlement;

	/** 精算金額(内) */
	public TLabelNumericField numSettlementInAmount;

	/** 精算金額 */
	public TNumericField numSettlementAmount;

	/** 社員 */	
	public TEmployeeReference ctrlEmployee;
	
    /** 支払方法 */
	public TPaymentMethodReference ctrlPaymentMethod;
	
	/** 振出銀行 */
	public TBankAccountReference ctrlDrawingBank;
	
	/** 支払日 */
    public TEpPaymentDate ctrlPaymentDay;    
    
    /** 親パネル */
    public TPanel parentPanel;

	@Override
	public void initComponents() {
		// The inherited components must exist first, because numSettlementInAmount reuses the base
		// class's ctrlInputAmount.
		super.initComponents();
		numTotalExpense = new TLabelNumericField();
		lblSttlement = new TLabel();

		// 精算金額(内)
		numSettlementInAmount = ctrlInputAmount;

		// 精算金額
		numSettlementAmount = new TNumericField();
		ctrlEmployee = new TEmployeeReference();
		ctrlPaymentMethod = new TPaymentMethodReference();
		ctrlDrawingBank = new TBankAccountReference();
		ctrlPaymentDay = new TEpPaymentDate();
	}

	public void allocateSlipHeader() {

		// ヘッダーの高さ
		TGuiUtil.setComponentHeight(pnlSlipHdr, 150);	// 高さ

		// 伝票日付
		ctrlSlipDate.setLocation(20, 5);
		ctrlSlipDate.setEditable(false);
		pnlSlipHdr.add(ctrlSlipDate);

		// 決算仕訳チェック
		ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlCloseEntry);

		// 伝票コントロール
		ctrlSlipNo.setLocation(5, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
		pnlSlipHdr.add(ctrlSlipNo);

		// 通貨コントロール
		ctrlCurrency.btn.setLangMessageID("C04274");
		ctrlCurrency.setEditable(true);
		ctrlCurrency.setLocation(5, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
		pnlSlipHdr.add(ctrlCurrency);

		// レート
		ctrlRate.setLabelSize(60);
		ctrlRate.setLangMessageID("C04275");
		ctrlRate.setLocation(ctrlCurrency.getX() + ctrlCurrency.getWidth() + 35, ctrlCurrency.getY());
		pnlSlipHdr.add(ctrlRate);

		// 経費合計（レートの右端に揃える）
		numTotalExpense.setLangMessageID("C04273");
		numTotalExpense.setMaxLength(13, 4);
		numTotalExpense.setChangeRedOfMinus(true);
		// Right-aligns the expense total under the rate. For example, if the rate starts at x 200
		// and is 200 wide, a total 150 wide starts at 250.
		int teX = ctrlRate.getX() + ctrlRate.getWidth() - numTotalExpense.getWidth();
		numTotalExpense.setLocation(teX, ctrlRate.getY() + ctrlRate.getHeight());
		pnlSlipHdr.add(numTotalExpense);

		// 内
		numSettlementInAmount.setLangMessageID("C01707");
		// The inner settlement amount and the settlement amount next to it are both read-only here
		// and show negative values in red.
		numSettlementInAmount.setEditable(false);
		numSettlementInAmount.setLabelSize(60);
		numSettlementInAmount.setFieldSize(140);
		numSettlementInAmount.setChangeRedOfMinus(true);
		numSettlementInAmount.setLocation(20, numTotalExpense.getY() + numTotalExpense.getHeight());
		pnlSlipHdr.add(numSettlementInAmount);

		// 精算金額
		TGuiUtil.setComponentSize(numSettlementAmount, new Dimension(140, 20));
		numSettlementAmount.setEditable(false);
		numSettlementAmount.setChangeRedOfMinus(true);
		numSettlementAmount.setMaxLength(13, 4);
		// Sits directly to the right of the inner amount, at that field's x plus its width and on
		// the same y.
		numSettlementAmount.setLocation(numSettlementInAmount.getX()
			+ numSettlementInAmount.getWidth(), numSettlementInAmount.getY());
		pnlSlipHdr.add(numSettlementAmount);

		// 伝票摘要
		ctrlSlipRemark.setLocation(5, numSettlementInAmount.getY() + numSettlementInAmount.getHeight());
		pnlSlipHdr.add(ctrlSlipRemark);

		// 社員コントロール
		int X_POINT2 = ctrlRate.getX() + ctrlRate.getWidth() + 5;
		ctrlEmployee.setLocation(X_POINT2, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlEmployee);

		// 証憑Noコントロール
		ctrlEvidenceNo.setLangMessageID("C01178");
		ctrlEvidenceNo.setLocation(X_POINT2 + 15, ctrlEmployee.getY() + ctrlEmployee.getHeight());
		pnlSlipHdr.add(ctrlEvidenceNo);

		// 支払方法コントロール
		ctrlPaymentMethod.setLocation(X_POINT2, ctrlEvidenceNo.getY() + ctrlEvidenceNo.getHeight() );
		pnlSlipHdr.add(ctrlPaymentMethod);

		// 振出銀行コントロール
		ctrlDrawingBank.btn.setLangMessageID("C01634");
		ctrlDrawingBank.setLocation(X_POINT2, ctrlPaymentMethod.getY() + ctrlPaymentMethod.getHeight() );
		pnlSlipHdr.add(ctrlDrawingBank);

		// 支払日コントロール
		ctrlPaymentDay.setLocation(X_POINT2 + 25, ctrlDrawingBank.getY() + ctrlDrawingBank.getHeight());
		pnlSlipHdr.add(ctrlPaymentDay);

	}

	public void setTabIndex() {
		// The slip date, set read-only above, gets no tab number. Twelve header controls take 1 to
		// 12, and 13 is passed to super.setTabIndex so its numbering continues after them.
		int i = 1;
		ctrlCloseEntry.setTabControlNo(i++);
		ctrlSlipNo.setTabControlNo(i++);
		ctrlCurrency.setTabControlNo(i++);
		ctrlRate.setTabControlNo(i++);
		numTotalExpense.setTabControlNo(i++);
		numSettlementInAmount.setTabControlNo(i++);
		ctrlEmployee.setTabControlNo(i++);
		ctrlEvidenceNo.setTabControlNo(i++);
		ctrlPaymentMethod.setTabControlNo(i++);
		ctrlDrawingBank.setTabControlNo(i++);
		ctrlPaymentDay.setTabControlNo(i++);
		ctrlSlipRemark.setTabControlNo(i++);
		super.setTabIndex(i);
	}

	public boolean isTFormMode() {
		// The result depends on the client configuration flag under this key.
		String key = "trans.slip.AP0030.t.form";
		return ClientConfig.isFlagOn(key);
	}

	/**
	 * Always returns a detail count of 1.
	 */
	public int getTFormDetailCount() {
        return 1;
    }
}
