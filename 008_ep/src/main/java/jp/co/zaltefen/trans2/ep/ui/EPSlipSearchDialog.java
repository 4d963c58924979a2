/*
 * Adds a payment date range and an employee name box to the inherited slip search dialog, and
 * defines its grid columns, ending with the slip update state. The search fields form one row, and
 * each field sits at the previous field's x plus its width. When useDepartmentSearch is on, the
 * dialog grows by 180 pixels and the department code and name fields come after the slip date. The
 * column order here must match the row lists that EPSlipSearchCtrl.getRow builds.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Frame;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.THalfwayDateField;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchDialog;

/**
 * 精算支払伝票情報の検索ダイアログ
 */
public class EPSlipSearchDialog extends TSlipSearchDialog {

	/** 支払日FROM・TO */
	public THalfwayDateField txtPaymentDate;

	/** 社員名テキスト */
	public TTextField txtEmployeeName;

	/**
	 * スプレッドのカラム定義
	 */
	public enum SC {

		/**
		 * Column keys in display order, starting with the BEAN column that holds the SWK_HDR row
		 * object.
		 */
		BEAN,
		/** 伝票番号 */
		SLIP_NO,
		/** 伝票日付 */
		SLIP_DATE,
		/** 部門コード */
		depCode,
		/** 部門略称 */
		depNames,
		/** 支払日 */
		PAYMENT_DATE,
		/** 社員 */
		EMPLOYEE,
		/** 伝票摘要 */
		SLIP_REMARKS,
		/** 伝票更新状態 */
		UPDATE_DIVISION,

	}

	/**
	 * コンストラクタ
	 * 
	 * @param panel
	 */
	public EPSlipSearchDialog(TPanel panel) {
		super(panel);
	}

	/**
	 * @param parent
	 */
	public EPSlipSearchDialog(Frame parent) {
		super(parent);
	}

	public int getDialogWidth() {
		return 1000;
	}

	@Override
	public void initComponents() {
		// The inherited components are created first, and the two payment fields are created after
		// them. allocateComponents and setTabIndex read them, so it has to run before either.
		super.initComponents();

		// 支払日FROM・TO
		txtPaymentDate = new THalfwayDateField();

		// 社員
		txtEmployeeName = new TTextField();
	}

	public void initSpreadSheet() {

		tbl.addColumn(SC.BEAN, "", -1);

		// 伝票番号
		tbl.addColumn(SC.SLIP_NO, "C00605", 150);

		// 伝票日付
		tbl.addColumn(SC.SLIP_DATE, "C00599", 80, SwingConstants.CENTER);

		// 部門の表示/非表示
		if (useDepartmentSearch) {
			tbl.addColumn(SC.depCode, "C00698", 80);
			tbl.addColumn(SC.depNames, "C00724", 100);
		} else {
			// When department search is off, the department columns are still added with width 0
			// and false, so later column positions do not shift.
			tbl.addColumn(SC.depCode, "C00698", 0, false);
			tbl.addColumn(SC.depNames, "C00724", 0, false);
		}

		// 支払日
		tbl.addColumn(SC.PAYMENT_DATE, "C01098", 80, SwingConstants.CENTER);

		// 社員
		tbl.addColumn(SC.EMPLOYEE, "C04240", 150);

		// 伝票摘要
		tbl.addColumn(SC.SLIP_REMARKS, "C00569", 350);

		// 伝票更新状態
		tbl.addColumn(SC.UPDATE_DIVISION, "C01069", 80, SwingConstants.CENTER);

	}

	@Override
	public void allocateComponents() {

		super.allocateComponents();

		int depX = 0;

		setSize(dialogWidth, 600);

		// 伝票番号
		txtSlipNo.setLocation(30, 0);
		pnlField.add(txtSlipNo);

		// 伝票日付
		txtSlipDate.setLocation(txtSlipNo.getX() + txtSlipNo.getWidth(), 0);
		pnlField.add(txtSlipDate);

		// 部門コード部分
		if (useDepartmentSearch) {
			depX = 180;
			// The 180 pixels added to the width is the same depX that pushes the payment date and
			// the fields after it to the right.
			setSize(dialogWidth + depX, 600);

			// 部門Code
			txtDepCode.setLocation(txtSlipDate.getX() + txtSlipDate.getWidth(), 0);
			pnlField.add(txtDepCode);

			// 部門名
			txtDepNames.setLocation(txtDepCode.getX() + txtDepCode.getWidth(), 0);
			pnlField.add(txtDepNames);
		}

		// 支払日FROM・TO
		TGuiUtil.setComponentSize(txtPaymentDate, 80, 20); // サイズ
		// The payment date is positioned from the slip date plus depX, not from the department
		// name field.
		txtPaymentDate.setLocation(txtSlipDate.getX() + txtSlipDate.getWidth() + depX, 0);
		pnlField.add(txtPaymentDate);

		// 社員
		TGuiUtil.setComponentSize(txtEmployeeName, 150, 20); // サイズ
		txtEmployeeName.setLocation(txtPaymentDate.getX() + txtPaymentDate.getWidth(), 0);
		pnlField.add(txtEmployeeName);

		// 伝票摘要
		TGuiUtil.setComponentSize(txtSlipRemarks, 350, 20); // サイズ
		txtSlipRemarks.setLocation(txtEmployeeName.getX() + txtEmployeeName.getWidth(), 0);
		pnlField.add(txtSlipRemarks);

		// 伝票状態
		TGuiUtil.setComponentSize(cmbUpdDivision, 80, 20); // サイズ
		cmbUpdDivision.setLocation(txtSlipRemarks.getX() + txtSlipRemarks.getWidth(), 0);
		pnlField.add(cmbUpdDivision);

	}

	/**
	 * Tab numbers run 1 to 13. The update state box comes after the remarks, and the copy mode
	 * control sits between the enter and cancel buttons.
	 */
	public void setTabIndex() {
		int i = 1;
		txtSlipNo.setTabControlNo(i++);
		txtSlipDate.setTabControlNo(i++);
		txtDepCode.setTabControlNo(i++);
		txtDepNames.setTabControlNo(i++);
		txtPaymentDate.setTabControlNo(i++);
		txtEmployeeName.setTabControlNo(i++);
		txtSlipRemarks.setTabControlNo(i++);
		cmbUpdDivision.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnEnter.setTabControlNo(i++);
		ctrlCopyMode.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
	}

}
