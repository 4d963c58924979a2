package jp.co.zaltefen.trans2.common.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.define.SlipState;

/**
 * Check list of slip states (all states, or all but the given ones: the approval screens leave out
 * the states they cannot act on), all checked at first.
 */
public class TSlipStateListSelector extends TTable {

	/** columns */
	public static enum SC {
		/** checked */
		CHECK,
		/** state name */
		NAME,
		/** the state */
		VALUE
	}

	/** Every slip state. */
	public TSlipStateListSelector() {
		this(new SlipState[0]);
	}

	/**
	 * @param states states left out
	 */
	public TSlipStateListSelector(SlipState[] states) {
		super();
		addColumn(SC.CHECK, "", 30, TCheckBox.class);
		addColumn(SC.NAME, TModelUIUtil.getWord("C01069"), 120);
		addColumn(SC.VALUE, "", -1, false);
		setAllCheckWhenHeaderClicked(true);
		List<SlipState> excluded = java.util.Arrays.asList(states);
		for (SlipState state : SlipState.values()) {
			if (excluded.contains(state)) {
				continue;
			}
			addRow(new Object[] { Boolean.TRUE, TModelUIUtil.getWord(SlipState.getSlipStateName(state)), state });
		}
		setSize(200, 100);
	}

	/**
	 * @return number of checked states
	 */
	public int getCheckedRowCount() {
		return getCheckedRowCount(SC.CHECK);
	}

	/**
	 * @return the checked states
	 */
	public List<SlipState> getCheckedSlipState() {
		List<SlipState> list = new ArrayList<SlipState>();
		for (int i = 0; i < getRowCount(); i++) {
			if (Boolean.TRUE.equals(getRowValueAt(i, SC.CHECK))) {
				list.add((SlipState) getRowValueAt(i, SC.VALUE));
			}
		}
		return list;
	}
}
