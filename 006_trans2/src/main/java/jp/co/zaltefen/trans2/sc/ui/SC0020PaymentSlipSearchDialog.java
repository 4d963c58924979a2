/*
 * Builds the Swing dialog for the payment slip search. It declares the result table's column keys
 * in SC, creates the seven filter components it adds to the base dialog, and lays out three rows:
 * the table, a line of filter fields and a button bar. The filter fields are placed by hand,
 * starting at x = 30, and each one's width repeats the width of a table column. The controller
 * fills the table rows in the same order as the SC columns.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.THalfwayDateField;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchDialog;

/**
 * SC支払伝票を検索する参照画面
 */
public class SC0020PaymentSlipSearchDialog extends TSlipSearchDialog {

	/**
	 * スプレッドカラム定義
	 */
	public static enum SC {

		/** データ */
		bean,

		/** 伝票番号 */
		slipNo,

		/** 伝票日付 */
		slipDate,

		/** 支払日 */
		paymentDate,

		/** 得意先コード */
		customerCode,

		/** 得意先名 */
		customerName,

		/** 船コード */
		vesselCode,

		/** 船名 */
		vesselName,

		/** 通貨コード */
		currencyCode,

		/** OD区分 */
		odDivision,

		/** 摘要 */
		remarks,

		/** 更新区分 */
		updDivision

	}

	/** 得意先コード */
	public TTextField txtCustomerCode;

	/** 得意先名 */
	public TTextField txtCustomerNames;

	/** 船コード */
	public TTextField txtVesselCode;

	/** 船名 */
	public TTextField txtVesselNames;

	/** 通貨コード */
	public TTextField txtCurrencyCode;

	/** OD区分 */
	public TComboBox cmbOD;

	/** 支払日 */
	public THalfwayDateField txtPaymentDate;

	/**
	 * ダイアログサイズの取得
	 * 
	 * @return ダイアログ幅
	 */
	public int getDialogWidth() {

		Rectangle rect = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		// Caps the width at 1210 or the usable screen width, whichever is smaller. On a screen
		// with 1024 pixels of usable width it returns 1024.
		return Math.min(1210, rect.width);
	}

	/**
	 * @param panel
	 */
	public SC0020PaymentSlipSearchDialog(TPanel panel) {
		super(panel);
	}

	/**
	 * @param owner
	 */
	public SC0020PaymentSlipSearchDialog(Frame owner) {
		super(owner);
	}

	/**
	 * コンポーネントを初期化する
	 */
	@Override
	public void initComponents() {
		// The base components are made first. The fields created after them must exist before
		// allocateComponents and setTabIndex, which use them all.
		super.initComponents();

		txtCustomerCode = new TTextField();
		txtCustomerNames = new TTextField();
		txtVesselCode = new TTextField();
		txtVesselNames = new TTextField();
		txtCurrencyCode = new TTextField();
		cmbOD = new TComboBox();
		txtPaymentDate = new THalfwayDateField();
	}

	/**
	 * SpreadSheet初期化
	 */
	public void initSpreadSheet() {
		// The string arguments are message ids for the headers. The bean column has width -1, and
		// SC0020PaymentSlipSearchCtrl.getRow must add its values in this column order.
		tbl.addColumn(SC.bean, "", -1);
		tbl.addColumn(SC.slipNo, "C00605", 130);
		tbl.addColumn(SC.slipDate, "C00599", 80, SwingConstants.CENTER);
		tbl.addColumn(SC.paymentDate, "C01098", 80, SwingConstants.CENTER);
		tbl.addColumn(SC.customerCode, "C01690", 75);
		tbl.addColumn(SC.customerName, "C02467", 110);
		tbl.addColumn(SC.vesselCode, "C00466", 75);
		tbl.addColumn(SC.vesselName, "C01630", 110);
		tbl.addColumn(SC.currencyCode, "C10218", 55, SwingConstants.CENTER);
		tbl.addColumn(SC.odDivision, "CSC007", 55, SwingConstants.CENTER);
		tbl.addColumn(SC.remarks, "C00569", 285);
		tbl.addColumn(SC.updDivision, "C01069", 75, SwingConstants.CENTER);
	} // end initSpreadSheet

	/**
	 * コンポーネントの配置のみ
	 */
	public void allocateComponents() {

		// The height is fixed at 600 and the width comes from dialogWidth, which also places the
		// Cancel button below.
		this.setSize(this.dialogWidth, 600);
		this.setLayout(new BorderLayout());
		pnlMain.setLayout(new GridBagLayout());
		GridBagConstraints gc = new GridBagConstraints();
		gc.weightx = 1.0D;

		// SpreadSheet
		pnlSS.setLayout(new BorderLayout());
		TGuiUtil.setComponentSize(pnlSS, 0, 0);
		tbl.addSpreadSheetSelectChange(btnEnter);
		tbl.setEnterToButton(true);
		// 列順移動不可
		tbl.getTableHeader().setReorderingAllowed(false);
		TGuiUtil.setComponentSize(tbl, new Dimension(0, 0));
		pnlSS.add(tbl, BorderLayout.CENTER);
		gc.gridx = 0;
		gc.gridy = 0;
		// Only the table row has weighty 1, with 0 for the filter and button rows, so
		// GridBagLayout gives all extra height to the table.
		gc.weighty = 1.0D;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(10, 10, 0, 10);
		pnlMain.add(pnlSS, gc);

		// 条件入力
		pnlField.setLayout(null);
		// With a null layout each field keeps the position set by setLocation, and x moves by each
		// width. For example, slip no. sits at 30 and is 130 wide, so the slip date is at 160, the
		// payment date at 240 and the customer code at 320.
		TGuiUtil.setComponentSize(pnlField, 0, 30);
		int x = 30;
		int y = 0;

		// 伝票番号
		txtSlipNo.setImeMode(false);
		txtSlipNo.setMaxLength(20);
		TGuiUtil.setComponentSize(txtSlipNo, 130, 20);
		txtSlipNo.setLocation(x, y);
		pnlField.add(txtSlipNo);
		x += txtSlipNo.getWidth();

		// 伝票日付
		TGuiUtil.setComponentSize(txtSlipDate, 80, 20);
		txtSlipDate.setLocation(x, y);
		pnlField.add(txtSlipDate);
		x += txtSlipDate.getWidth();

		// 支払日
		TGuiUtil.setComponentSize(txtPaymentDate, 80, 20);
		txtPaymentDate.setLocation(x, y);
		pnlField.add(txtPaymentDate);
		x += txtPaymentDate.getWidth();

		// 得意先コード
		TGuiUtil.setComponentSize(txtCustomerCode, 75, 20);
		txtCustomerCode.setLocation(x, y);
		pnlField.add(txtCustomerCode);
		x += txtCustomerCode.getWidth();

		// 得意先名
		TGuiUtil.setComponentSize(txtCustomerNames, 110, 20);
		txtCustomerNames.setLocation(x, y);
		pnlField.add(txtCustomerNames);
		x += txtCustomerNames.getWidth();

		// 船コード
		TGuiUtil.setComponentSize(txtVesselCode, 75, 20);
		txtVesselCode.setLocation(x, y);
		pnlField.add(txtVesselCode);
		x += txtVesselCode.getWidth();

		// 船名
		TGuiUtil.setComponentSize(txtVesselNames, 110, 20);
		txtVesselNames.setLocation(x, y);
		pnlField.add(txtVesselNames);
		x += txtVesselNames.getWidth();

		// 通貨コード
		TGuiUtil.setComponentSize(txtCurrencyCode, 55, 20);
		txtCurrencyCode.setLocation(x, y);
		pnlField.add(txtCurrencyCode);
		x += txtCurrencyCode.getWidth();

		// OD区分
		TGuiUtil.setComponentSize(cmbOD, 55, 20);
		cmbOD.setLocation(x, y);
		pnlField.add(cmbOD);
		x += cmbOD.getWidth();

		// 摘要
		TGuiUtil.setComponentSize(txtSlipRemarks, 285, 20);
		txtSlipRemarks.setLocation(x, y);
		pnlField.add(txtSlipRemarks);
		x += txtSlipRemarks.getWidth();

		// 更新区分
		TGuiUtil.setComponentSize(cmbUpdDivision, 75, 20);
		cmbUpdDivision.setLocation(x, y);
		pnlField.add(cmbUpdDivision);

		gc.gridx = 0;
		gc.gridy = 1;
		gc.weighty = 0.0D;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = new Insets(5, 10, 0, 10);
		pnlMain.add(pnlField, gc);

		// ボタン関係
		pnlButton.setLayout(null);
		TGuiUtil.setComponentSize(pnlButton, 0, 45);

		// 検索ボタン
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		TGuiUtil.setComponentSize(btnSearch, 25, 100);
		btnSearch.setLocation(0, 10);
		pnlButton.add(btnSearch);

		// 選択ボタン
		btnEnter.setLangMessageID("C01019");
		btnEnter.setShortcutKey(KeyEvent.VK_F8);
		// Enter starts disabled; the controller enables it only after a search returns rows.
		btnEnter.setEnabled(false);
		TGuiUtil.setComponentSize(btnEnter, 25, 100);
		// Enter sits 2 pixels to the right of Search.
		btnEnter.setLocation(btnSearch.getX() + btnSearch.getWidth() + 2, 10);
		pnlButton.add(btnEnter);

		// 閉じるボタン
		btnCancel.setLangMessageID("C00405");
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		TGuiUtil.setComponentSize(btnCancel, 25, 100);
		// Cancel is placed from the right edge: dialogWidth minus its own width minus 30.
		btnCancel.setLocation(dialogWidth - btnCancel.getWidth() - 30, 10);
		pnlButton.add(btnCancel);

		// コピーモードラジオボタン
		ctrlCopyMode.setLangMessageID("C00459");
		ctrlCopyMode.addRadioButton(getWord("C10758"), 80); // 通常
		ctrlCopyMode.addRadioButton(getWord("C10759"), 80); // 明細別
		ctrlCopyMode.addRadioButton(getWord("C10760"), 80); // 明細一括
		ctrlCopyMode.setSelectON(0);
		// The copy mode selector gets its three options with the first one selected, but stays
		// hidden.
		ctrlCopyMode.setVisible(false);
		ctrlCopyMode.setLocation(btnEnter.getX() + btnEnter.getWidth() + 30, -2);
		pnlButton.add(ctrlCopyMode);
		gc.gridx = 0;
		gc.gridy = 2;
		gc.weighty = 0.0D;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = new Insets(0, 10, 0, 10);
		pnlMain.add(pnlButton, gc);

		this.add(pnlMain);
	} // end allocateComponents

	/**
	 * タブ遷移順の設定
	 */
	public void setTabIndex() {
		// The tab numbers start at 1 and follow the field order from left to right, then the
		// buttons, and end at the table.
		int i = 1;
		txtSlipNo.setTabControlNo(i++);
		txtSlipDate.setTabControlNo(i++);
		txtPaymentDate.setTabControlNo(i++);
		txtCustomerCode.setTabControlNo(i++);
		txtCustomerNames.setTabControlNo(i++);
		txtVesselCode.setTabControlNo(i++);
		txtVesselNames.setTabControlNo(i++);
		txtCurrencyCode.setTabControlNo(i++);
		cmbOD.setTabControlNo(i++);
		txtSlipRemarks.setTabControlNo(i++);
		cmbUpdDivision.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnEnter.setTabControlNo(i++);
		ctrlCopyMode.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
	}

}
