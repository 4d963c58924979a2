/*
 * Builds the AP slip pattern search dialog, adding payment date and payment vendor filters and
 * columns to the shared dialog. initComponents creates the two fields, which must exist before
 * allocateComponents and setTabIndex use them. initSpreadSheet defines the table columns,
 * allocateComponents lines the filter fields up in one row from left to right, and setTabIndex
 * numbers the focus order. The payment date, vendor and remarks filters use the same widths as
 * their matching columns.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Frame;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.THalfwayDateField;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternSearchDialog;

/**
 * 伝票パターン検索画面
 */
public class APSlipPatternSearchDialog extends TSlipPatternSearchDialog {

	/** 支払日 */
	public THalfwayDateField txtPaymentDate;

	/** 支払先 */
	public TTextField txtPaymentVendor;

	/**
	 * Dialogのコンポーネント
	 */
	public enum SC {

		/** Bean */
		bean,

		/** パターン番号 */
		patternNo,

		/** 日付 */
		entryDate,

		/** 部門 コード */
		depCode,

		/** 部門 名称 */
		depNames,

		/** 支払日 */
		paymentDate,

		/** 支払先 */
		paymentVendor,

		/** 摘要 */
		remarks

	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親
	 */
	public APSlipPatternSearchDialog(TPanel parent) {
		super(parent);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親
	 */
	public APSlipPatternSearchDialog(Frame parent) {
		super(parent);
	}

	/**
	 * 画面幅
	 */
	public int getDialogWidth() {
		return 1000;
	}

	/**
	 * 画面コンポーネント初期化
	 */
	@Override
	public void initComponents() {
		super.initComponents();

		// 支払日
		txtPaymentDate = new THalfwayDateField();
		// 支払先
		txtPaymentVendor = new TTextField();
	}

	/**
	 * スプレッドシートの初期化
	 */
	public void initSpreadSheet() {

		// オブジェクト
		tbl.addColumn(SC.bean, "", -1);

		// パターン番号
		tbl.addColumn(SC.patternNo, "C00987", 150);

		// 日付
		tbl.addColumn(SC.entryDate, "C10724", 80, SwingConstants.CENTER);

		// 部門
		if (useDepartmentSearch) {
			// Department columns get 80 and 100 when department search is used.
			tbl.addColumn(SC.depCode, "C00698", 80);
			tbl.addColumn(SC.depNames, "C00724", 100);
		} else {
			// When department search is off, the columns are still added, at width 0 with a false
			// flag, so the column count and order stay the same for rows that always carry
			// department values.
			tbl.addColumn(SC.depCode, "C00698", 0, false);
			tbl.addColumn(SC.depNames, "C00724", 0, false);
		}

		// 支払日
		tbl.addColumn(SC.paymentDate, "C01098", 80, SwingConstants.CENTER);

		// 支払先
		tbl.addColumn(SC.paymentVendor, "C02485", 150);

		// 摘要
		tbl.addColumn(SC.remarks, "C00569", dialogWidth - 540);

	}

	/**
	 * コンポーネントの配置
	 */
	@Override
	public void allocateComponents() {
		super.allocateComponents();

		int depX = 0; // 部門の分

		// The base size is dialogWidth by 600; it is widened below when department search is used.
		setSize(dialogWidth, 600);

		txtSlipNo.setLocation(30, 0);
		pnlField.add(txtSlipNo);

		// Each filter field starts at the previous field's X plus its width, giving one contiguous
		// row that begins at x 30.
		txtEntryDate.setLocation(txtSlipNo.getX() + txtSlipNo.getWidth(), 0);
		pnlField.add(txtEntryDate);

		if (useDepartmentSearch) {
			// depX of 180 equals the 80 + 100 width of the two department columns, and the dialog
			// grows by the same amount.
			depX = 180;
			setSize(dialogWidth + depX, 600);
			txtDepCode.setLocation(
					txtEntryDate.getX() + txtEntryDate.getWidth(), 0);
			pnlField.add(txtDepCode);

			txtDepNames.setLocation(txtDepCode.getX() + txtDepCode.getWidth(),
					0);
			pnlField.add(txtDepNames);
		}

		// 支払日
		TGuiUtil.setComponentSize(txtPaymentDate, 80, 20);
		// The payment date is anchored after the entry date plus depX, so it sits after the
		// department fields when they are shown and right after the entry date when they are not.
		txtPaymentDate.setLocation(txtEntryDate.getX() + txtEntryDate.getWidth()
				+ depX, 0);
		pnlField.add(txtPaymentDate);

		// 支払先
		TGuiUtil.setComponentSize(txtPaymentVendor, 150, 20);
		txtPaymentVendor.setLocation(
				txtPaymentDate.getX() + txtPaymentDate.getWidth(), 0);
		pnlField.add(txtPaymentVendor);

		// 摘要
		TGuiUtil.setComponentSize(txtSlipRemarks, dialogWidth - 540, 20);
		// The remarks filter uses dialogWidth - 540, the same width as the remarks column.
		txtSlipRemarks.setLocation(
				txtPaymentVendor.getX() + txtPaymentVendor.getWidth(), 0);
		pnlField.add(txtSlipRemarks);
	}

	/**
	 * タブコントロール設定
	 */
	public void setTabIndex() {
		// Tab numbers start at 1 and follow the listed order; the department fields get numbers
		// even when allocateComponents did not add them to the panel.
		int i = 1;

		txtSlipNo.setTabControlNo(i++);
		txtEntryDate.setTabControlNo(i++);
		txtDepCode.setTabControlNo(i++);
		txtDepNames.setTabControlNo(i++);
		txtPaymentDate.setTabControlNo(i++);
		txtPaymentVendor.setTabControlNo(i++);
		txtSlipRemarks.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnEnter.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
	}

}
