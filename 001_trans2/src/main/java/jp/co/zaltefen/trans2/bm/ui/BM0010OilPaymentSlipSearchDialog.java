/*
 * Extends the generic slip search dialog with a payment date field and a vendor text field. It
 * defines the result table columns and lines up the filter row left to right above them.
 * initComponents creates the added fields before allocateComponents places them, and setTabIndex
 * fixes keyboard order.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Frame;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.THalfwayDateField;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchDialog;

public class BM0010OilPaymentSlipSearchDialog extends TSlipSearchDialog {

	public THalfwayDateField txtPaymentDate;

	public TTextField txtPaymentVendor;

	/**
	 * SC keys the table columns. Its declaration order differs from the column order (remarks is
	 * added after paymentVendor), and getRow in the controller follows the column order.
	 */
	public enum SC {
		bean,
		slipNo,
		slipDate,
		remarks,
		paymentDate,
		paymentVendor,
		updDivision

	}

	public BM0010OilPaymentSlipSearchDialog(TPanel panel) {
		super(panel);
	}

	public BM0010OilPaymentSlipSearchDialog(Frame parent) {
		super(parent);
	}

	public int getDialogWidth() {
		return 1000;
	}

	@Override
	public void initComponents() {
		// The parent's components are built first, then the two fields this dialog adds.
		super.initComponents();
		txtPaymentDate = new THalfwayDateField();
		txtPaymentVendor = new TTextField();

	}

	@Override
	public void initSpreadSheet() {

		tbl.addColumn(SC.bean, "", -1);

		tbl.addColumn(SC.slipNo, "C00605", 150);
		tbl.addColumn(SC.slipDate, "C00599", 80, SwingConstants.CENTER);
		tbl.addColumn(SC.paymentDate, "C01098", 80, SwingConstants.CENTER);
		tbl.addColumn(SC.paymentVendor, "C02485", 150);
		// Remarks takes the width left after 640 pixels; with dialogWidth at 1000 that is 360. The
		// remarks filter field uses the same formula.
		tbl.addColumn(SC.remarks, "C00569", dialogWidth - 640);
		tbl.addColumn(SC.updDivision, "C01069", 100, SwingConstants.CENTER);
	}

	@Override
	public void allocateComponents() {
		super.allocateComponents();

		// Resets the size the parent may have set, using this dialog's width and a 600-pixel
		// height.
		this.setSize(dialogWidth, 600);

		int xx = 30;
		int yy = 0;

		// Height shared by the two added fields and the remarks field.
		int sizeTxt = 20;

		txtSlipNo.setLocation(xx, yy);
		pnlField.add(txtSlipNo);

		// Each filter field is placed at the previous one's right edge on row yy = 0, so
		// reordering or resizing one shifts all that follow.
		txtSlipDate.setLocation(txtSlipNo.getX() + txtSlipNo.getWidth(), yy);
		pnlField.add(txtSlipDate);

		TGuiUtil.setComponentSize(txtPaymentDate, 80, sizeTxt);
		txtPaymentDate.setLocation(txtSlipDate.getX() + txtSlipDate.getWidth(), yy);
		pnlField.add(txtPaymentDate);

		TGuiUtil.setComponentSize(txtPaymentVendor, 150, sizeTxt);
		txtPaymentVendor.setLocation(txtPaymentDate.getX() + txtPaymentDate.getWidth(), yy);
		pnlField.add(txtPaymentVendor);

		TGuiUtil.setComponentSize(txtSlipRemarks, dialogWidth - 640, sizeTxt);
		txtSlipRemarks.setLocation(txtPaymentVendor.getX() + txtPaymentVendor.getWidth(), yy);
		pnlField.add(txtSlipRemarks);

		cmbUpdDivision.setLocation(txtSlipRemarks.getX() + txtSlipRemarks.getWidth(), yy);
		pnlField.add(cmbUpdDivision);

	}

	@Override
	public void setTabIndex() {

		// Numbering starts at 1 and runs through the filters left to right, then the buttons and
		// copy mode, with the table last.
		int i = 1;
		txtSlipNo.setTabControlNo(i++);
		txtSlipDate.setTabControlNo(i++);
		txtPaymentDate.setTabControlNo(i++);
		txtPaymentVendor.setTabControlNo(i++);
		txtSlipRemarks.setTabControlNo(i++);
		cmbUpdDivision.setTabControlNo(i++);

		btnSearch.setTabControlNo(i++);
		btnEnter.setTabControlNo(i++);

		ctrlCopyMode.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);

		tbl.setTabControlNo(i++);

	}

}
