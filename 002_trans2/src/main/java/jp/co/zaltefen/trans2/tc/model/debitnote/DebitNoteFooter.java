package jp.co.zaltefen.trans2.tc.model.debitnote;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetFooter;

/**
 * Debit Noteフッタ (the remark printed at the foot, and the remark as first given)
 */
public class DebitNoteFooter extends LedgerSheetFooter {

	/** Remark */
	protected String remark;
	/** OriginalRemark */
	protected String originalRemark;

	/** @return Remark */
	public String getRemark() {
		return remark;
	}

	/** @param remark Remark */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/** @return OriginalRemark */
	public String getOriginalRemark() {
		return originalRemark;
	}

	/** @param originalRemark OriginalRemark */
	public void setOriginalRemark(String originalRemark) {
		this.originalRemark = originalRemark;
	}
}
