/*
 * Builds and arranges the header of the advance-payment slip entry screen on top of the shared
 * slip panel it extends. initComponents must run first: it creates the header reference controls
 * and installs a PE0010SlipDetailPanel as the detail part. allocateSlipHeader then positions those
 * controls together with ones inherited from the parent. The header is laid out in two columns by
 * absolute coordinates, each control placed relative to the one before it. setTabIndex numbers the
 * same controls in visual order, left column first, then hands the following numbers to the detail
 * panel and the parent.
 */
package jp.co.zaltefen.trans2.pe.ui;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentSettingReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipAddPartsPanel;

/**
 * 立替金入力画面の伝票パネル
 */
public class PE0010AdvancesInputPanel extends TSlipAddPartsPanel {

	/** 取引先 */
	public TCustomerReference ctrlCustomer;

	/** 支払条件 */
	public TPaymentSettingReference ctrlPaymentSetting;

	/** 支払方法 */
	public TPaymentMethodReference ctrlPaymentMethod;

	/** 振出銀行 */
	public TBankAccountReference ctrlDrawingBank;

	/** 支払日 */
	public TPaymentDate ctrlPaymentDay;

	/** 伝票発行停止 */
	public jp.co.zaltefen.trans.common.gui.TCheckBox chkSuspension;

	/**
	 * 画面部品の初期化
	 */
	@Override
	public void initComponents() {
		// The parent's components are created first so the inherited fields used in
		// allocateSlipHeader exist; ctrlDetail is assigned after this call, so this panel's detail
		// type is the one left in the field.
		super.initComponents();

		ctrlDetail = new PE0010SlipDetailPanel();
		ctrlCustomer = new TCustomerReference();
		ctrlPaymentSetting = new TPaymentSettingReference(true);
		ctrlPaymentMethod = new TPaymentMethodReference();
		ctrlDrawingBank = new TBankAccountReference();
		ctrlPaymentDay = new TPaymentDate();
		chkSuspension = new TCheckBox();
	}

	/**
	 * ヘッダの部品配置
	 */
	public void allocateSlipHeader() {

		// 高さ計
		int y = 0;

		// ヘッダパネルの高さ調整
		TGuiUtil.setComponentHeight(pnlSlipHdr, 170);

		// SLIP日付
		ctrlSlipDate.setLocation(20, 5 + y); // 仕訳日
		pnlSlipHdr.add(ctrlSlipDate);

		// 番号
		ctrlSlipNo.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlSlipNo);
		// y holds the bottom edge of the last left-column control, and each following row starts
		// there; with the date at y 5 and height h, the department row starts at 5 + h.
		y = ctrlSlipDate.getY() + ctrlSlipDate.getHeight();

		// 部門
		ctrlDepartment.btn.setLangMessageID("C00863");
		// Shifted 15 px left of the date (x 5 against 20), the same x as the customer row; every
		// reference row in this column gets a 245-wide name and a 405-wide total so the rows line
		// up.
		ctrlDepartment.setLocation(ctrlSlipDate.getX() - 15, y);
		TGuiUtil.setComponentSize(ctrlDepartment.name, 245, 20); // 名称フィールド
		TGuiUtil.setComponentSize(ctrlDepartment, 405, 20); // 部門
		pnlSlipHdr.add(ctrlDepartment);
		y = ctrlDepartment.getY() + ctrlDepartment.getHeight();

		// 得意先コード
		ctrlCustomer.btn.setLangMessageID("C01690");
		ctrlCustomer.setLocation(ctrlSlipDate.getX() - 15, y);
		TGuiUtil.setComponentSize(ctrlCustomer.name, 245, 20); // 名称フィールド
		TGuiUtil.setComponentSize(ctrlCustomer, 405, 20); // 得意先
		pnlSlipHdr.add(ctrlCustomer);
		y = ctrlCustomer.getY() + ctrlCustomer.getHeight();

		// 入金条件
		TButton btn = ctrlPaymentSetting.btn;
		// The payment-setting control is not added as a whole: its button, code, name and
		// account-number parts are added to the header one by one, so the account number can sit
		// on its own row under the name.
		TTextField code = ctrlPaymentSetting.code;
		TTextField name = ctrlPaymentSetting.name;
		TTextField accountNo = ctrlPaymentSetting.accountNo;

		TGuiUtil.setComponentSize(btn, 20, 80); // 検索ボタン
		btn.setLocation(ctrlCustomer.getX(), y); // 検索ボタン
		pnlSlipHdr.add(btn);

		code.setLocation(btn.getX() + btn.getWidth(), btn.getY()); // コード
		pnlSlipHdr.add(code);

		name.setLocation(code.getX() + code.getWidth(), code.getY()); // 名前
		pnlSlipHdr.add(name);

		TGuiUtil.setComponentWidth(accountNo, name.getWidth()); // 口座番号
		accountNo.setLocation(name.getX(), name.getY() + name.getHeight());
		pnlSlipHdr.add(accountNo);

		// Both fields end up 245 wide, replacing the width the account number copied from the
		// name; the x positions computed above used the widths as they were before this resize.
		TGuiUtil.setComponentSize(name, 245, 20); // 名前フィールド
		TGuiUtil.setComponentSize(accountNo, 245, 20); // 口座
		// The next row starts under the account number, one row below the button's row, so the
		// payment-setting block takes two rows.
		y = accountNo.getY() + accountNo.getHeight();

		// 受領方法
		ctrlPaymentMethod.setLocation(btn.getX(), y);
		// Aligned to the payment-setting button's x, which equals the customer's x, as are the
		// drawing bank and the remark below.
		pnlSlipHdr.add(ctrlPaymentMethod);
		TGuiUtil.setComponentSize(ctrlPaymentMethod.name, 245, 20); // 名称フィールド
		TGuiUtil.setComponentSize(ctrlPaymentMethod, 405, 20); // 受領方法
		y = ctrlPaymentMethod.getY() + ctrlPaymentMethod.getHeight();

		// 手形用振出銀行
		ctrlDrawingBank.btn.setLangMessageID("C01634");
		ctrlDrawingBank.setLocation(btn.getX(), y);
		pnlSlipHdr.add(ctrlDrawingBank);
		TGuiUtil.setComponentSize(ctrlDrawingBank.name, 245, 20); // 名称フィールド
		TGuiUtil.setComponentSize(ctrlDrawingBank, 405, 20); // 振出銀行
		y = ctrlDrawingBank.getY() + ctrlDrawingBank.getHeight();

		// 伝票備考
		ctrlSlipRemark.setLocation(btn.getX(), y);
		pnlSlipHdr.add(ctrlSlipRemark);

		// 伝票発行停止
		ctrlPrintStop.setLocation(ctrlSlipRemark.getX() + ctrlSlipRemark.getWidth() + 5, ctrlSlipRemark.getY());
		// Print stop sits 5 px right of the remark on the same row, closing the left column.
		pnlSlipHdr.add(ctrlPrintStop);

		// 証憑番号
		final int X_POINT2 = ctrlSlipNo.getX() + ctrlSlipNo.getWidth() + 35;
		// The right column is keyed to X_POINT2, 35 px past the slip number's right edge: rate and
		// both amounts sit exactly on it, the evidence number at -18, and currency (evidence x
		// minus 5) and payment date both at -23, so their fields line up.
		ctrlEvidenceNo.setLangMessageID("C10236");// 証憑No
		ctrlEvidenceNo.setLabelSize(70);
		ctrlEvidenceNo.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
		ctrlEvidenceNo.setFieldSize(110);
		ctrlEvidenceNo.setMaxLength(20);
		ctrlEvidenceNo.setLocation(X_POINT2 - 18, ctrlSlipNo.getY());// 伝票番号と同じ高さ
		pnlSlipHdr.add(ctrlEvidenceNo);
		TGuiUtil.setComponentSize(ctrlEvidenceNo.getField(), 125, 20);

		TGuiUtil.setComponentSize(ctrlEvidenceNo, 201, 20);
		// The evidence number shares the slip number's row, so the right column starts at the top
		// of the header, and y restarts from here instead of continuing from the left column.
		y = ctrlEvidenceNo.getY() + ctrlEvidenceNo.getHeight(); // 次の有効ロケーション

		// 通貨
		ctrlCurrency.btn.setLangMessageID("C10218"); // 通貨コード
		ctrlCurrency.setLocation(ctrlEvidenceNo.getX() - 5, y);
		pnlSlipHdr.add(ctrlCurrency);
		y = ctrlCurrency.getY() + ctrlCurrency.getHeight();

		// レート
		ctrlRate.setLabelSize(52);
		ctrlRate.setFieldSize(110);
		ctrlRate.setMaxLength(15, 4);
		ctrlRate.setLocation(X_POINT2, y);
		pnlSlipHdr.add(ctrlRate);
		TGuiUtil.setComponentSize(ctrlRate.getField(), 125, 20);

		TGuiUtil.setComponentSize(ctrlRate, 183, 20);
		y = ctrlRate.getY() + ctrlRate.getHeight(); // 次の有効ロケーション

		// 入力金額
		ctrlInputAmount.setLangMessageID("C00229");
		ctrlInputAmount.setLabelSize(52);
		ctrlInputAmount.setFieldSize(110);
		ctrlInputAmount.setLocation(X_POINT2, y);
		pnlSlipHdr.add(ctrlInputAmount);

		TGuiUtil.setComponentSize(ctrlInputAmount.getField(), 125, 20);
		TGuiUtil.setComponentSize(ctrlInputAmount, 183, 20);
		y = ctrlInputAmount.getY() + ctrlInputAmount.getHeight(); // 次の有効ロケーション

		// 基軸金額
		ctrlKeyAmount.setLabelSize(52);
		ctrlKeyAmount.setFieldSize(110);
		ctrlKeyAmount.setLocation(X_POINT2, y);
		pnlSlipHdr.add(ctrlKeyAmount);

		TGuiUtil.setComponentSize(ctrlKeyAmount.getField(), 125, 20);
		TGuiUtil.setComponentSize(ctrlKeyAmount, 183, 20);
		y = ctrlKeyAmount.getY() + ctrlKeyAmount.getHeight(); // 次の有効ロケーション

		// 支払・振込期日
		ctrlPaymentDay.setReferenceComponent(ctrlSlipDate, ctrlPaymentSetting);
		// The payment date is linked to the slip-date and payment-setting controls before being
		// placed under the key amount.
		ctrlPaymentDay.setLocation(X_POINT2 - 23, y); // 基軸金額の下に配置
		pnlSlipHdr.add(ctrlPaymentDay);

		// パターン
		btnPattern.setVisible(false);
	}

	/**
	 * タブ順の設定
	 */
	public void setTabIndex() {

		// Tab numbers run from 1 in visual order: six left-column rows, six right-column rows,
		// then remark (13) and print stop (14).
		int i = 1;

		// ヘッダ部項目

		ctrlSlipDate.setTabControlNo(i++); // 仕訳日
		ctrlDepartment.setTabControlNo(i++); // 部門
		ctrlCustomer.setTabControlNo(i++); // 得意先
		ctrlPaymentSetting.setTabControlNo(i++); // 入金条件
		ctrlPaymentMethod.setTabControlNo(i++); // 受領方法
		ctrlDrawingBank.setTabControlNo(i++); // 手形用振出銀行

		ctrlEvidenceNo.setTabControlNo(i++); // 証憑No
		ctrlCurrency.setTabControlNo(i++); // 通貨選択
		ctrlRate.setTabControlNo(i++); // レート
		ctrlInputAmount.setTabControlNo(i++); // 仕訳合計
		ctrlKeyAmount.setTabControlNo(i++); // 仕訳合計(基軸通貨)
		ctrlPaymentDay.setTabControlNo(i++); // 支払・振込期日

		ctrlSlipRemark.setTabControlNo(i++);// 伝票備考
		// After print stop takes 14, the detail panel numbers its controls from 15 and the parent
		// is then called with 16.
		ctrlPrintStop.setTabControlNo(i++); // 伝票発行停止

		// 伝票詳細
		ctrlDetail.setTabIndex(i++);

		// 共通処理
		super.setTabIndex(i);
	}

}
