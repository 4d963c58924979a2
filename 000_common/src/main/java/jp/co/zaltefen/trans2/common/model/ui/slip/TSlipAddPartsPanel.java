package jp.co.zaltefen.trans2.common.model.ui.slip;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;

/**
 * Slip entry screen whose header makes one journal line itself (cash, payable, receivable): the
 * header adds the department, the item, the currency with its rate and the input and key amounts
 * of that line. Driven by TSlipAddPartsPanelCtrl.
 */
public class TSlipAddPartsPanel extends TSlipPanel {

	/** department of the header line */
	public TDepartmentReference ctrlDepartment;

	/** item of the header line */
	public TItemGroup ctrlItem;

	/** currency */
	public TCurrencyReference ctrlCurrency;

	/** rate */
	public TLabelNumericField ctrlRate;

	/** amount in the currency */
	public TLabelNumericField ctrlInputAmount;

	/** amount in the key currency */
	public TLabelNumericField ctrlKeyAmount;

	@Override
	public void initComponents() {
		super.initComponents();
		ctrlDepartment = new TDepartmentReference();
		ctrlItem = new TItemGroup();
		ctrlCurrency = new TCurrencyReference();
		ctrlRate = new TLabelNumericField();
		ctrlRate.setLangMessageID("C00556");
		ctrlRate.setMaxLength(13, 4);
		ctrlRate.setPositiveOnly(true);
		ctrlInputAmount = new TLabelNumericField();
		ctrlInputAmount.setLangMessageID("C00574");
		ctrlInputAmount.setMaxLength(13, 4);
		ctrlInputAmount.setChangeRedOfMinus(true);
		ctrlKeyAmount = new TLabelNumericField();
		ctrlKeyAmount.setLangMessageID("C00576");
		ctrlKeyAmount.setMaxLength(13, 4);
		ctrlKeyAmount.setChangeRedOfMinus(true);
	}

	/**
	 * Places the header: date, closing entry, number, department, item and remark on the left;
	 * currency, rate, amounts and evidence number on the right.
	 */
	@Override
	public void allocateSlipHeader() {
		TGuiUtil.setComponentHeight(pnlSlipHdr, 150);
		ctrlSlipDate.setLocation(20, 5);
		pnlSlipHdr.add(ctrlSlipDate);
		ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlCloseEntry);
		ctrlSlipNo.setLocation(20, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
		pnlSlipHdr.add(ctrlSlipNo);
		ctrlDepartment.setLocation(5, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
		pnlSlipHdr.add(ctrlDepartment);
		ctrlItem.setLocation(5, ctrlDepartment.getY() + ctrlDepartment.getHeight());
		pnlSlipHdr.add(ctrlItem);
		ctrlSlipRemark.setLocation(5, ctrlItem.getY() + 60);
		pnlSlipHdr.add(ctrlSlipRemark);
		ctrlPrintStop.setLocation(ctrlSlipRemark.getX() + ctrlSlipRemark.getWidth() + 5, ctrlSlipRemark.getY());
		pnlSlipHdr.add(ctrlPrintStop);
		int x = ctrlDepartment.getX() + ctrlDepartment.getWidth() + 5;
		ctrlCurrency.setLocation(x, ctrlSlipNo.getY());
		pnlSlipHdr.add(ctrlCurrency);
		int y = ctrlCurrency.getY() + ctrlCurrency.getHeight();
		for (TLabelNumericField f : new TLabelNumericField[] { ctrlRate, ctrlInputAmount, ctrlKeyAmount }) {
			f.setLabelSize(75);
			f.setFieldSize(110);
			f.setLocation(x, y);
			pnlSlipHdr.add(f);
			y += f.getHeight();
		}
		ctrlEvidenceNo.setLangMessageID("C01178");
		ctrlEvidenceNo.setLabelSize(75);
		ctrlEvidenceNo.setFieldSize(110);
		ctrlEvidenceNo.setLocation(x, y);
		pnlSlipHdr.add(ctrlEvidenceNo);
		btnAttach.setLocation(ctrlEvidenceNo.getX() + ctrlEvidenceNo.getWidth() + 2, ctrlEvidenceNo.getY() + 2);
		pnlSlipHdr.add(btnAttach);
	}

	@Override
	public void setTabIndex() {
		int i = 1;
		ctrlSlipDate.setTabControlNo(i++);
		ctrlCloseEntry.setTabControlNo(i++);
		ctrlSlipNo.setTabControlNo(i++);
		ctrlDepartment.setTabControlNo(i++);
		ctrlItem.setTabControlNo(i++);
		ctrlCurrency.setTabControlNo(i++);
		ctrlRate.setTabControlNo(i++);
		ctrlInputAmount.setTabControlNo(i++);
		ctrlKeyAmount.setTabControlNo(i++);
		ctrlEvidenceNo.setTabControlNo(i++);
		ctrlSlipRemark.setTabControlNo(i++);
		ctrlPrintStop.setTabControlNo(i++);
		setTabIndex(i);
	}

	/**
	 * @return number of journal lines allowed in T-form mode
	 */
	public int getTFormDetailCount() {
		return 1;
	}
}
