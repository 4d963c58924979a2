package jp.co.zaltefen.trans2.ap.model.payment.checkList;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * The payment check list (AP0260) as a ledger book: its condition and the company's item name.
 */
public class PaymentCheckListBook extends LedgerBook {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** Search condition */
	protected PaymentCheckListCondition condition = null;

	/** Item name of the company (empty: the default headings) */
	protected String itemName = null;

	/**
	 * @return condition
	 */
	public PaymentCheckListCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition condition
	 */
	public void setCondition(PaymentCheckListCondition condition) {
		this.condition = condition;
	}

	/**
	 * @return item name
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * @param itemName item name
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
}
