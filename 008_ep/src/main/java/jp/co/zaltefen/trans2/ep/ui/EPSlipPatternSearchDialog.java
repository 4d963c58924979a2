/*
 * Adds a payment date range and an employee name box to the inherited slip pattern search dialog,
 * and defines the grid columns and a single row of search fields for them. Each field in the row
 * sits at the previous field's x plus its width. The department fields appear only when the
 * inherited useDepartmentSearch flag is on. In that case the dialog is 180 pixels wider, and
 * everything from the payment date onward moves 180 pixels right.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Frame;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.THalfwayDateField;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternSearchDialog;

/**
 * 支払伝票パターンの検索ダイアログ
 */
public class EPSlipPatternSearchDialog extends TSlipPatternSearchDialog {

	/** 支払日FROM・TO */
	public THalfwayDateField txtPaymentDate;

	/** 社員名テキスト */
	public TTextField txtEmployeeName;

	/**
	 * スプレッドのカラム定義
	 */
	public enum SC {

		/**
		 * Column keys in display order, starting with the BEAN column that holds the row object.
		 */
		BEAN,
		/** パターン番号 */
		PATTERN_NO,
		/** 伝票日付 */
		INPUT_DATE,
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

	}

	/**
	 * コンストラクタ
	 * 
	 * @param panel
	 */
	public EPSlipPatternSearchDialog(TPanel panel) {
		super(panel);
	}

	/**
	 * @param parent
	 */
	public EPSlipPatternSearchDialog(Frame parent) {
		super(parent);
	}

	public int getDialogWidth() {
		return 1000;
	}

	/**
	 * Creates the two extra fields, which allocateComponents and setTabIndex then read, so it has
	 * to run before them.
	 */
	@Override
	public void initComponents() {
		super.initComponents();

		// 支払日FROM・TO
		txtPaymentDate = new THalfwayDateField();

		// 社員
		txtEmployeeName = new TTextField();
	}

	public void initSpreadSheet() {

		// The BEAN column is added with width -1 and an empty title.
		tbl.addColumn(SC.BEAN, "", -1);

		// パターン番号
		tbl.addColumn(SC.PATTERN_NO, "C00987", 150);

		// 伝票日付
		tbl.addColumn(SC.INPUT_DATE, "C10724", 80, SwingConstants.CENTER);

		// 部門の表示/非表示
		if (useDepartmentSearch) {
			tbl.addColumn(SC.depCode, "C00698", 80);
			tbl.addColumn(SC.depNames, "C00724", 100);
		} else {
			// The department columns are still added when hidden, with width 0 and false, so the
			// later columns keep the same positions in both modes.
			tbl.addColumn(SC.depCode, "C00698", 0, false);
			tbl.addColumn(SC.depNames, "C00724", 0, false);
		}

		// 支払日
		tbl.addColumn(SC.PAYMENT_DATE, "C01098", 80, SwingConstants.CENTER);

		// 社員
		tbl.addColumn(SC.EMPLOYEE, "C04240", 150);

		// 伝票摘要
		tbl.addColumn(SC.SLIP_REMARKS, "C00569", 450);

	}

	@Override
	public void allocateComponents() {

		super.allocateComponents();

		int depX = 0;
		// The base size is applied first and is widened again below only when department search is
		// on.
		setSize(dialogWidth, 600);

		// 伝票番号
		txtSlipNo.setLocation(30, 0);
		pnlField.add(txtSlipNo);

		// 入力日
		txtEntryDate.setLocation(txtSlipNo.getX() + txtSlipNo.getWidth(), 0);
		pnlField.add(txtEntryDate);

		// 部門コード部分
		if (useDepartmentSearch) {
			depX = 180;
			setSize(dialogWidth + depX, 600);

			// 部門Code
			txtDepCode.setLocation(txtEntryDate.getX() + txtEntryDate.getWidth(), 0);
			pnlField.add(txtDepCode);

			// 部門名
			txtDepNames.setLocation(txtDepCode.getX() + txtDepCode.getWidth(), 0);
			pnlField.add(txtDepNames);
		}

		// 支払日FROM・TO
		TGuiUtil.setComponentSize(txtPaymentDate, 80, 20); // サイズ
		// The payment date is placed after the entry date plus depX rather than after the
		// department name field. For example, if the entry date ends at x 230, the payment date
		// starts at 230, or at 410 with department search on.
		txtPaymentDate.setLocation(txtEntryDate.getX() + txtEntryDate.getWidth() + depX, 0);
		pnlField.add(txtPaymentDate);

		// 社員
		TGuiUtil.setComponentSize(txtEmployeeName, 150, 20); // サイズ
		// The payment date was sized to 80 above, so the employee name starts 80 pixels after the
		// payment date's x.
		txtEmployeeName.setLocation(txtPaymentDate.getX() + txtPaymentDate.getWidth(), 0);
		pnlField.add(txtEmployeeName);

		// 伝票摘要
		TGuiUtil.setComponentSize(txtSlipRemarks, 450, 20); // サイズ
		txtSlipRemarks.setLocation(txtEmployeeName.getX() + txtEmployeeName.getWidth(), 0);
		pnlField.add(txtSlipRemarks);
	}

	/**
	 * Tab numbers run 1 to 11 in this order, and the department fields get numbers even when they
	 * were not added to the panel.
	 */
	public void setTabIndex() {
		int i = 1;
		txtSlipNo.setTabControlNo(i++);
		txtEntryDate.setTabControlNo(i++);
		txtDepCode.setTabControlNo(i++);
		txtDepNames.setTabControlNo(i++);
		txtPaymentDate.setTabControlNo(i++);
		txtEmployeeName.setTabControlNo(i++);
		txtSlipRemarks.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnEnter.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
	}

}
