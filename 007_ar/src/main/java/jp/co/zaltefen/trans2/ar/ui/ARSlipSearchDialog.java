/*
 * Adds an AR receive-date filter and a customer filter to the shared slip search dialog, with
 * matching result columns. initComponents creates the extra fields, allocateComponents places
 * every filter in one row left to right with each x taken from the previous field's right edge,
 * and initSpreadSheet adds the columns that ARSlipSearchCtrl.getRow fills in the same order.
 * Department filters and columns appear only when useDepartmentSearch is set; otherwise the
 * department columns are added with width 0 and a false flag. The columns are added in a different
 * order from the SC enum: receive date and customer come before remarks.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Frame;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.THalfwayDateField;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchDialog;

/**
 * AR伝票参照ダイアログ
 */
public class ARSlipSearchDialog extends TSlipSearchDialog {

	/**
	 * スプレッドシートのカラム
	 */
	public enum SC {

		/** DTO */
		BEAN,

		/** 伝票 */
		SLIP_NO,

		/** 伝票日付 */
		SLIP_DATE,

		/** 部門コード */
		depCode,

		/** 部門略称 */
		depNames,

		/** 摘要 */
		REMARKS,

		/** AR入金日 */
		RECEIVE_DATE,

		/** AR得意先 */
		CUSTOMER,

		/** 伝票状態 */
		SLIP_STATE,

	}

	/** 入金日 */
	public THalfwayDateField txtReceiveDate;

	/** 得意先 */
	public TTextField txtCustomer;

	/**
	 * コンストラクタ
	 *
	 * @param parent 親コンポーネント
	 */
	public ARSlipSearchDialog(TPanel parent) {
		super(parent);
	}

	/**
	 * コンストラクタ
	 *
	 * @param owner 親画面
	 */
	public ARSlipSearchDialog(Frame owner) {
		super(owner);
	}

	/**
	 * ダイアログの幅を返す
	 *
	 * @return 幅
	 */
	public int getDialogWidth() {
		// Fixed width for this dialog; the remarks width is derived from dialogWidth.
		return 1000;
	}

	/**
	 * コンポーネントの初期化
	 */
	@Override
	public void initComponents() {
		super.initComponents();

		txtReceiveDate = new THalfwayDateField();
		// Must be created before allocateComponents sizes them and setTabIndex numbers them.
		txtCustomer = new TTextField();
	}

	/**
	 * スプレッドシートの初期化
	 */
	public void initSpreadSheet() {

		// Width -1 is used for the column that holds the slip header object itself.
		tbl.addColumn(SC.BEAN, "", -1);
		tbl.addColumn(SC.SLIP_NO, getWord("C00605"), 150);
		tbl.addColumn(SC.SLIP_DATE, getWord("C00599"), 80, SwingConstants.CENTER);

		if (useDepartmentSearch) {
			tbl.addColumn(SC.depCode, "C00698", 80);
			tbl.addColumn(SC.depNames, "C00724", 100);
		} else {
			// Added even without department search, so each SC entry still has its column.
			tbl.addColumn(SC.depCode, "C00698", 0, false);
			tbl.addColumn(SC.depNames, "C00724", 0, false);
		}

		tbl.addColumn(SC.RECEIVE_DATE, getWord("C01691"), 80, SwingConstants.CENTER);
		tbl.addColumn(SC.CUSTOMER, getWord("C02508"), 150);
		// The remarks column gets what is left; with a dialogWidth of 1000 it is 1000 - 150 - 80 -
		// 80 - 180 - 150 = 340, leaving room for the 100-wide state column.
		tbl.addColumn(SC.REMARKS, getWord("C00569"), dialogWidth - 150 - 80 - 80 - 180 - 150);
		tbl.addColumn(SC.SLIP_STATE, getWord("C01069"), 100, SwingConstants.CENTER);
	}

	/**
	 * コンポーネントの配置
	 */
	@Override
	public void allocateComponents() {

		super.allocateComponents();
		int depX = 0;
		// Base size; it is widened by depX below only when the department fields are shown.
		setSize(dialogWidth, 600);

		// 伝票No.
		txtSlipNo.setLocation(30, 0);
		pnlField.add(txtSlipNo);

		// 伝票日付
		txtSlipDate.setLocation(txtSlipNo.getX() + txtSlipNo.getWidth(), 0);
		pnlField.add(txtSlipDate);

		if (useDepartmentSearch) {
			// 部門コード
			depX = 180;
			// Adds 180 to the width for the department code and name fields.
			setSize(dialogWidth + depX, 600);
			txtDepCode.setLocation(txtSlipDate.getX() + txtSlipDate.getWidth(), 0);
			pnlField.add(txtDepCode);

			// 部門名称
			txtDepNames.setLocation(txtDepCode.getX() + txtDepCode.getWidth(), 0);
			pnlField.add(txtDepNames);
		}

		// 入金日
		TGuiUtil.setComponentSize(txtReceiveDate, 80, 20);
		// depX shifts the receive date past the department fields; when it is 0, the field follows
		// the slip date directly.
		txtReceiveDate.setLocation(txtSlipDate.getX() + txtSlipDate.getWidth() + depX, 0);
		pnlField.add(txtReceiveDate);

		// 得意先
		TGuiUtil.setComponentSize(txtCustomer, 150, 20);
		txtCustomer.setLocation(txtReceiveDate.getX() + txtReceiveDate.getWidth(), 0);
		pnlField.add(txtCustomer);

		// 摘要
		TGuiUtil.setComponentSize(txtSlipRemarks, dialogWidth - 150 - 80 - 80 - 180 - 150, 20);
		txtSlipRemarks.setLocation(txtCustomer.getX() + txtCustomer.getWidth(), 0);
		pnlField.add(txtSlipRemarks);

		// 伝票状態
		cmbUpdDivision.setLocation(txtSlipRemarks.getX() + txtSlipRemarks.getWidth(), 0);
		pnlField.add(cmbUpdDivision);
	}

	/**
	 * タブ順の設定
	 */
	public void setTabIndex() {
		// Tab order follows the row left to right, then the buttons and copy-mode control, then
		// the table; the department fields are numbered even when they are hidden.
		int i = 1;
		txtSlipNo.setTabControlNo(i++);
		txtSlipDate.setTabControlNo(i++);
		txtDepCode.setTabControlNo(i++);
		txtDepNames.setTabControlNo(i++);
		txtReceiveDate.setTabControlNo(i++);
		txtCustomer.setTabControlNo(i++);
		txtSlipRemarks.setTabControlNo(i++);
		cmbUpdDivision.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnEnter.setTabControlNo(i++);
		ctrlCopyMode.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
	}

}
