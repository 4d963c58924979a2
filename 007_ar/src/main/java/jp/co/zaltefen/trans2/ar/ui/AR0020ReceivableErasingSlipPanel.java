/*
 * Lays out the collection-erasing slip dialog on top of the inherited TSlipPanel controls.
 * initComponents calls the parent first and then creates the extra customer, department and amount
 * display fields plus a close button. allocateButtons places delete, entry and close in the
 * header. allocateSlipHeader stacks the inherited slip controls on the left and three read-only
 * rows in a second column. setTabIndex numbers the header, hands the count on to ctrlDetail, and
 * then numbers the buttons. isTFormMode reads a client flag, and getTFormDetailCount fixes one
 * detail row.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;

public class AR0020ReceivableErasingSlipPanel extends TSlipPanel {

	/** 「閉じる」ボタン */
	public TButton btnClose;

	/** 顧客 */
	public TLabel lblCustomer;

	/** 顧客コード */
	public TTextField txtCustomerCode;

	/** 顧客名 */
	public TTextField txtCustomerNames;

	/** 部門 */
	public TLabel lblDepartment;

	/** 部門コード */
	public TTextField txtDepartmentCode;

	/** 部門名 */
	public TTextField txtDepartmentNames;

	/** 回収額 */
	public TLabel lblCollect;

	/** 通貨コード */
	public TTextField txtCurrencyCode;

	/** 入金指定金額額(外貨) */
	public TNumericField txtInputAmount;

	/** 金額（基軸） */
	public TNumericField txtAmount;

	/**
	 * 各コンポーネントを初期化します。
	 */
	@Override
	public void initComponents() {
		// The parent call creates the inherited controls that allocateButtons, allocateSlipHeader
		// and setTabIndex position and number.
		super.initComponents();

		btnClose = new TButton();

		lblCustomer = new TLabel();
		txtCustomerCode = new TTextField();
		txtCustomerNames = new TTextField();

		lblDepartment = new TLabel();
		txtDepartmentCode = new TTextField();
		txtDepartmentNames = new TTextField();

		lblCollect = new TLabel();
		txtCurrencyCode = new TTextField();
		txtInputAmount = new TNumericField();
		txtAmount = new TNumericField();
	}

	public void allocateButtons() {

		// ボタンのみ配置(各ボタンの有効、無効は別途変更すること。)
		int x = 30;

		// 削除ボタン
		btnDelete.setLangMessageID("C01544");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setSize(25, 110);
		// The delete button starts at x 30; entry follows 5 pixels after delete's width.
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);

		// 登録ボタン
		x = x + btnDelete.getWidth() + 5;
		btnEntry.setLangMessageID("C01019");
		btnEntry.setShortcutKey(KeyEvent.VK_F8);
		btnEntry.setSize(25, 110);
		btnEntry.setLocation(x, 10);
		pnlHeader.add(btnEntry);

		// 閉じるボタン
		btnClose.setLangMessageID("C00260");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		// The close button's position uses btnEntry's width, which equals its own since both get
		// the same size: 800 minus that width minus 30.
		btnClose.setLocation(800 - btnEntry.getWidth() - 30, 10);
		pnlHeader.add(btnClose);
	}

	/**
	 * ヘッダ部のレイアウトを行います。
	 */
	public void allocateSlipHeader() {

		// 日付
		TGuiUtil.setComponentHeight(pnlSlipHdr, 90);
		// The header panel is fixed at 90 high, and the date control sits at its top left.
		ctrlSlipDate.setLocation(20, 5);
		pnlSlipHdr.add(ctrlSlipDate);

		// 月次締め・解除
		ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
		// Month-end close sits 15 pixels right of the date, on the same row.
		pnlSlipHdr.add(ctrlCloseEntry);

		// 伝票
		ctrlSlipNo.setLocation(20, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
		pnlSlipHdr.add(ctrlSlipNo);

		// 証憑番号
		ctrlEvidenceNo.setLangMessageID("C01178");
		// Slip number, evidence number and remark are each placed directly below the previous
		// control's bottom.
		ctrlEvidenceNo.setLocation(20, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
		pnlSlipHdr.add(ctrlEvidenceNo);

		// 添付ファイル
		btnAttach.setLocation(ctrlEvidenceNo.getX() + ctrlEvidenceNo.getWidth() + 2, ctrlEvidenceNo.getY() + 2);
		pnlSlipHdr.add(btnAttach);

		// 伝票備考
		ctrlSlipRemark.setLocation(5, ctrlEvidenceNo.getY() + ctrlEvidenceNo.getHeight());
		pnlSlipHdr.add(ctrlSlipRemark);

		// 印刷抑止
		ctrlPrintStop.setLocation(ctrlSlipRemark.getX() + ctrlSlipRemark.getWidth() + 5, ctrlSlipRemark.getY());
		pnlSlipHdr.add(ctrlPrintStop);

		// The second column starts 26 pixels right of the slip number control's right edge; all
		// three label rows share this x.
		final int X_POINT2 = ctrlSlipNo.getX() + ctrlSlipNo.getWidth() + 26;

		// 顧客
		TGuiUtil.setComponentSize(lblCustomer, 70, 20);
		lblCustomer.setLangMessageID("C00408");
		lblCustomer.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCustomer.setLocation(X_POINT2, ctrlSlipDate.getY());
		pnlSlipHdr.add(lblCustomer);

		TGuiUtil.setComponentSize(txtCustomerCode, 80, 20);
		txtCustomerCode.setEditable(false);
		// The code field starts 5 pixels after the 70-wide label, at X_POINT2 + 75, and the name
		// field follows directly at X_POINT2 + 155.
		txtCustomerCode.setLocation(lblCustomer.getX() + lblCustomer.getWidth() + 5, lblCustomer.getY());
		pnlSlipHdr.add(txtCustomerCode);

		TGuiUtil.setComponentSize(txtCustomerNames, 150, 20);
		txtCustomerNames.setEditable(false);
		txtCustomerNames.setLocation(txtCustomerCode.getX() + txtCustomerCode.getWidth(), lblCustomer.getY());
		pnlSlipHdr.add(txtCustomerNames);

		// 部門
		TGuiUtil.setComponentSize(lblDepartment, 70, 20);
		lblDepartment.setLangMessageID("C10341");
		lblDepartment.setHorizontalAlignment(SwingConstants.RIGHT);
		// Each row sits directly under the previous 20-high row, giving y offsets 0, 20 and 40
		// from the date row.
		lblDepartment.setLocation(X_POINT2, lblCustomer.getY() + lblCustomer.getHeight());
		pnlSlipHdr.add(lblDepartment);

		TGuiUtil.setComponentSize(txtDepartmentCode, 80, 20);
		txtDepartmentCode.setEditable(false);
		txtDepartmentCode.setLocation(lblDepartment.getX() + lblDepartment.getWidth() + 5, lblDepartment.getY());
		pnlSlipHdr.add(txtDepartmentCode);

		TGuiUtil.setComponentSize(txtDepartmentNames, 150, 20);
		txtDepartmentNames.setEditable(false);
		txtDepartmentNames.setLocation(txtDepartmentCode.getX() + txtDepartmentCode.getWidth(), lblDepartment.getY());
		pnlSlipHdr.add(txtDepartmentNames);

		// 回収額
		TGuiUtil.setComponentSize(lblCollect, 70, 20);
		lblCollect.setLangMessageID("C10342");
		lblCollect.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCollect.setLocation(X_POINT2, lblDepartment.getY() + lblDepartment.getHeight());
		pnlSlipHdr.add(lblCollect);

		TGuiUtil.setComponentSize(txtCurrencyCode, 39, 20);
		txtCurrencyCode.setEditable(false);
		// Currency is at X_POINT2 + 75 and 39 wide, so the two 140-wide amount fields start at
		// X_POINT2 + 114 and X_POINT2 + 254.
		txtCurrencyCode.setLocation(lblCollect.getX() + lblCollect.getWidth() + 5, lblCollect.getY());
		pnlSlipHdr.add(txtCurrencyCode);

		TGuiUtil.setComponentSize(txtInputAmount, 140, 20);
		txtInputAmount.setEditable(false);
		// The "#,##0" pattern groups thousands and shows no fractional digits, for both amounts.
		txtInputAmount.setNumericFormat("#,##0");
		txtInputAmount.setLocation(txtCurrencyCode.getX() + txtCurrencyCode.getWidth(), lblCollect.getY());
		pnlSlipHdr.add(txtInputAmount);

		TGuiUtil.setComponentSize(txtAmount, 140, 20);
		txtAmount.setEditable(false);
		txtAmount.setNumericFormat("#,##0");
		txtAmount.setLocation(txtInputAmount.getX() + txtInputAmount.getWidth(), lblCollect.getY());
		pnlSlipHdr.add(txtAmount);
	}

	public void setTabIndex() {

		int i = 1;

		// ヘッダ
		ctrlSlipDate.setTabControlNo(i++);// 1.日付
		ctrlCloseEntry.setTabControlNo(i++);// 2.月次締め・解除
		ctrlSlipNo.setTabControlNo(i++);// 3.伝票
		ctrlEvidenceNo.setTabControlNo(i++);// 4.証憑番号
		ctrlSlipRemark.setTabControlNo(i++);// 5.伝票備考
		ctrlPrintStop.setTabControlNo(i++);// 6.印刷抑止

		// 明細部の
		i = ctrlDetail.setTabIndex(i);

		// ボタン
		btnDelete.setTabControlNo(i++);// 削除
		// The buttons continue from the number that ctrlDetail.setTabIndex returned after
		// numbering the detail part.
		btnEntry.setTabControlNo(i++);// 登録
		btnClose.setTabControlNo(i++);// 閉じる
	}

	/**
	 * TFormモードかどうか
	 */
	public boolean isTFormMode() {
		// The mode is switched by this client configuration key.
		String key = "trans.slip.AR0020.t.form";
		return ClientConfig.isFlagOn(key);
	}

	/**
	 * TFormモード時の1伝票当たりの明細行数(入力行数)<br>
	 * TFormモードでない場合は値は使用されない
	 */
	public int getTFormDetailCount() {
		// This is fixed at one detail row per slip.
		return 1;
	}
}
