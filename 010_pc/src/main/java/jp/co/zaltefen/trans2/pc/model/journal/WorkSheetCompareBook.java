/*
 * A LedgerBook that can carry the WorkSheetCompareGetterCondition it was built for; the
 * constructor sets a fixed title code, and the condition stays null until setCondition.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

public class WorkSheetCompareBook extends LedgerBook {

	protected WorkSheetCompareGetterCondition condition = null;

	public WorkSheetCompareBook() {
		setTitle("C11374");
	}

	public WorkSheetCompareGetterCondition getCondition() {
		return condition;
	}

	public void setCondition(WorkSheetCompareGetterCondition condition) {
		this.condition = condition;
	}

}
