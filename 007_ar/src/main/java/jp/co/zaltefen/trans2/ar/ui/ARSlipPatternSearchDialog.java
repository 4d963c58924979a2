/*
 * Adds a receive-date filter and a customer filter to the shared slip-pattern search dialog, and
 * lays out its filter fields and result columns in one row. initComponents creates the two extra
 * fields after the base ones. allocateComponents places the filters left to right, each x being
 * the previous field's x plus its width. initSpreadSheet adds one column per SC entry. Department
 * filters and columns are shown only when useDepartmentSearch is set; otherwise the department
 * columns are still added, with width 0 and a false flag.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Frame;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.THalfwayDateField;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternSearchDialog;

/**
 * 伝票分類伝票参照ダイアログ
 */
public class ARSlipPatternSearchDialog extends TSlipPatternSearchDialog {

	/**
	 * スプレッドシートのカラム
	 */
	public enum SC {

		/** DTO */
		BEAN,

		/** 伝票分類コード */
		PATTERN_NO,

		/** 伝票日付 */
		SLIP_DATE,

		/** 部門コード */
		depCode,

		/** 部門略称 */
		depNames,

		/** 入金日 */
		RECEIVE_DATE,

		/** 得意先名受取人名 */
		CUSTOMER,

		/** 摘要 */
		REMARKS,

	}

	/** 入金日 */
	public THalfwayDateField txtReceiveDate;

	/** 得意先 */
	public TTextField txtCustomer;

	/**
	 * コンストラクタ
	 * @param parent 親コンポーネント
	 */
	public ARSlipPatternSearchDialog(TPanel parent) {
		super(parent);
	}

	/**
	 * コンストラクタ
	 * @param owner 親画面
	 */
	public ARSlipPatternSearchDialog(Frame owner) {
		super(owner);
	}
	
	/**
	 * ダイアログの幅を返す
	 * 
	 * @return 幅
	 */
	public int getDialogWidth() {
		// Fixed width for this dialog; the column and field widths below are derived from
		// dialogWidth.
		return 1000;
	}

	/**
	 * コンポーネントの初期化
	 */
	@Override
	public void initComponents() {
		super.initComponents();
		txtReceiveDate = new THalfwayDateField();
		// allocateComponents sizes these two fields and setTabIndex numbers them, so they must
		// exist before either runs.
		txtCustomer = new TTextField();
	}

	/**
	 * スプレッドシートの初期化
	 */
	public void initSpreadSheet() {

		// Width -1 is used for the column that holds the row object itself.
		tbl.addColumn(SC.BEAN, "", -1);
		tbl.addColumn(SC.PATTERN_NO, getWord("C00987"), 150);
		tbl.addColumn(SC.SLIP_DATE, getWord("C10724"), 80, SwingConstants.CENTER);

		if (useDepartmentSearch) {
			tbl.addColumn(SC.depCode, "C00698", 80);
			tbl.addColumn(SC.depNames, "C00724", 100);
		} else {
			// The columns are still added when department search is off, so every SC entry, and
			// the columns after it, keep their place.
			tbl.addColumn(SC.depCode, "C00698", 0, false);
			tbl.addColumn(SC.depNames, "C00724", 0, false);
		}
		
		tbl.addColumn(SC.RECEIVE_DATE, getWord("C01691"), 80, SwingConstants.CENTER);
		
		tbl.addColumn(SC.CUSTOMER, getWord("C02508"), 150);
		// The remarks column takes the remaining width; with a dialogWidth of 1000 it is 1000 -
		// 200 - 80 - 80 - 180 = 460.
		tbl.addColumn(SC.REMARKS, getWord("C00569"), dialogWidth - 200 - 80 - 80 - 180);
	}

	/**
	 * コンポーネントの配置
	 */
	@Override
	public void allocateComponents() {

		super.allocateComponents();
		int depX = 0;
		// Base size first; it is widened below only when the department fields are shown.
		setSize(dialogWidth, 600);

		// 伝票No.
		txtSlipNo.setLocation(30, 0);
		pnlField.add(txtSlipNo);

		// 伝票日付
		txtEntryDate.setLocation(txtSlipNo.getX() + txtSlipNo.getWidth(), 0);
		pnlField.add(txtEntryDate);

		if (useDepartmentSearch) {
			// 部門コード
			depX = 180;
			// Adds depX (180) to the width to make room for the department code and name fields.
			setSize(dialogWidth + depX, 600);
			txtDepCode.setLocation(txtEntryDate.getX() + txtEntryDate.getWidth(), 0);
			pnlField.add(txtDepCode);

			// 部門名称
			txtDepNames.setLocation(txtDepCode.getX() + txtDepCode.getWidth(), 0);
			pnlField.add(txtDepNames);
		}

		// 入金日
		TGuiUtil.setComponentSize(txtReceiveDate, 80, 20);
		// depX pushes the receive date past the department fields; when it is 0, the field sits
		// right after the entry date.
		txtReceiveDate.setLocation(txtEntryDate.getX() + txtEntryDate.getWidth() + depX, 0);
		pnlField.add(txtReceiveDate);

		// 得意先
		TGuiUtil.setComponentSize(txtCustomer, 150, 20);
		txtCustomer.setLocation(txtReceiveDate.getX() + txtReceiveDate.getWidth(), 0);
		pnlField.add(txtCustomer);

		// 摘要
		TGuiUtil.setComponentSize(txtSlipRemarks, dialogWidth - 200 - 80 - 80 - 180, 20);
		txtSlipRemarks.setLocation(txtCustomer.getX() + txtCustomer.getWidth(), 0);
		pnlField.add(txtSlipRemarks);
	}

	/**
	 * タブ順の設定
	 */
	public void setTabIndex() {
		// Tab numbers start at 1 and follow the left-to-right layout; the department fields are
		// numbered even when they are not placed.
		int i = 1;
		txtSlipNo.setTabControlNo(i++);
		txtEntryDate.setTabControlNo(i++);
		txtDepCode.setTabControlNo(i++);
		txtDepNames.setTabControlNo(i++);
		txtReceiveDate.setTabControlNo(i++);
		txtCustomer.setTabControlNo(i++);
		txtSlipRemarks.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnEnter.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
	}

}
