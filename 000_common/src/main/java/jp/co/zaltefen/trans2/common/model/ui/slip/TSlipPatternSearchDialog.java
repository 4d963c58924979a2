package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.THalfwayDateField;

/**
 * Slip pattern search dialog: the pattern number, the entry date, the department and the remark
 * over the list of the patterns found. Driven by TSlipPatternSearchCtrl.
 */
public class TSlipPatternSearchDialog extends TSlipSearchDialog {

	/** columns of the list */
	public enum SC {
		/** the header (SWK_HDR) */
		bean, patternNo, entryDate, depCode, depNames, remarks
	}

	/** entry date (whole or partial date) */
	public THalfwayDateField txtEntryDate;

	/**
	 * @param parent panel of the calling screen
	 */
	public TSlipPatternSearchDialog(TPanel parent) {
		super(parent);
	}

	/**
	 * @param parent frame of the calling screen
	 */
	public TSlipPatternSearchDialog(Frame parent) {
		super(parent);
	}

	@Override
	public void initComponents() {
		super.initComponents();
		txtEntryDate = new THalfwayDateField();
		TGuiUtil.setComponentSize(txtEntryDate, 80, 20);
	}

	@Override
	public void initSpreadSheet() {
		tbl.addColumn(SC.bean, "", -1);
		tbl.addColumn(SC.patternNo, "C00987", 150);
		tbl.addColumn(SC.entryDate, "C10724", 80, SwingConstants.CENTER);
		tbl.addColumn(SC.depCode, "C00698", useDepartmentSearch ? 80 : 0, useDepartmentSearch);
		tbl.addColumn(SC.depNames, "C00724", useDepartmentSearch ? 100 : 0, useDepartmentSearch);
		tbl.addColumn(SC.remarks, "C00569", dialogWidth - 320);
	}

	@Override
	protected Component[] getFieldOrder() {
		TGuiUtil.setComponentSize(txtSlipRemarks, dialogWidth - 320, 20);
		return new Component[] { txtSlipNo, txtEntryDate, txtDepCode, txtDepNames, txtSlipRemarks };
	}

	@Override
	public void setTabIndex() {
		int i = 1;
		txtSlipNo.setTabControlNo(i++);
		txtEntryDate.setTabControlNo(i++);
		txtDepCode.setTabControlNo(i++);
		txtDepNames.setTabControlNo(i++);
		txtSlipRemarks.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnEnter.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
	}
}
