/*
 * Ledger book for a trial balance that sets a fixed title code when it is built and carries the
 * condition it was fetched with.
 */
package jp.co.zaltefen.trans2.gl.model.trialBalance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

public class TrialBalanceBook extends LedgerBook {

	protected TrialBalanceGetterCondition condition = null;

	public TrialBalanceBook() {
		setTitle("C01906");
	}

	public TrialBalanceGetterCondition getCondition() {
		return condition;
	}

	public void setCondition(TrialBalanceGetterCondition condition) {
		this.condition = condition;
	}

}
