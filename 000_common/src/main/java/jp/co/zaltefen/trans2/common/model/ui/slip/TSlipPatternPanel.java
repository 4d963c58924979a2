package jp.co.zaltefen.trans2.common.model.ui.slip;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;

/**
 * Slip pattern screen: a slip entry screen whose slip number is the pattern number the user
 * types; the slip is kept as a pattern (no printing, no attachments). Driven by
 * TSlipPatternPanelCtrl.
 */
public class TSlipPatternPanel extends TSlipPanel {

	@Override
	public void initComponents() {
		super.initComponents();
		toPatternNo(ctrlSlipNo);
	}

	/**
	 * Makes the slip number field the pattern number field (editable, its word).
	 * 
	 * @param no slip number field
	 */
	static void toPatternNo(TSlipNo no) {
		no.setLangMessageID("C00987");
		no.setMaxLength(20);
		no.setEditable(true);
	}

	/**
	 * Places the header: date and closing entry, pattern number, evidence number and remark.
	 */
	@Override
	public void allocateSlipHeader() {
		TGuiUtil.setComponentHeight(pnlSlipHdr, 90);
		ctrlSlipDate.setLocation(20, 5);
		pnlSlipHdr.add(ctrlSlipDate);
		ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlCloseEntry);
		ctrlSlipNo.setLocation(5, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
		pnlSlipHdr.add(ctrlSlipNo);
		ctrlEvidenceNo.setLangMessageID("C01178");
		ctrlEvidenceNo.setLabelSize(65);
		ctrlEvidenceNo.setLocation(15, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
		pnlSlipHdr.add(ctrlEvidenceNo);
		ctrlSlipRemark.setLocation(5, ctrlEvidenceNo.getY() + ctrlEvidenceNo.getHeight());
		pnlSlipHdr.add(ctrlSlipRemark);
	}

	@Override
	public void setTabIndex() {
		int i = 1;
		ctrlCloseEntry.setTabControlNo(i++);
		ctrlSlipNo.setTabControlNo(i++);
		ctrlEvidenceNo.setTabControlNo(i++);
		ctrlSlipRemark.setTabControlNo(i++);
		setTabIndex(i);
	}
}
