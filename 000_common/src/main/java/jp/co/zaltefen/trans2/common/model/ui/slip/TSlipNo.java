package jp.co.zaltefen.trans2.common.model.ui.slip;

import jp.co.zaltefen.trans.common.gui.TLabelField;

/**
 * Slip number of a slip screen: a read-only labelled field that also keeps the update count of the
 * slip shown (for the optimistic check on saving).
 */
public class TSlipNo extends TLabelField {

	/** update count of the slip shown */
	protected int updateCount;

	/**
	 * Slip number field (not editable).
	 */
	public TSlipNo() {
		super();
		setLangMessageID("C00605");
		setLabelSize(65);
		setFieldSize(180);
		setEditable(false);
	}

	/**
	 * @param slipNo slip number shown
	 */
	public void setSlipNo(String slipNo) {
		setValue(slipNo);
	}

	/**
	 * @return slip number shown
	 */
	public String getSlipNo() {
		return getValue();
	}

	/**
	 * @return update count of the slip shown
	 */
	public int getUpdateCount() {
		return updateCount;
	}

	/**
	 * @param updateCount update count of the slip shown
	 */
	public void setUpdateCount(int updateCount) {
		this.updateCount = updateCount;
	}

	/**
	 * Empties the number and the update count.
	 */
	@Override
	public void clear() {
		super.clear();
		updateCount = 0;
	}
}
