package jp.co.zaltefen.trans2.common.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;

/**
 * Check list of the login company's slip types (codes and names), all checked when listed. The
 * list is read from the slip type master with the condition (refresh).
 */
public class TSlipTypeListSelector extends TTable {

	/** columns */
	public static enum SC {
		/** checked */
		CHECK,
		/** code */
		CODE,
		/** name */
		NAME
	}

	/** search condition */
	protected SlipTypeSearchCondition condition;

	/** Lists the slip types at once. */
	public TSlipTypeListSelector() {
		this(true);
	}

	/**
	 * @param refresh true: lists the slip types at once; false: the caller refreshes after setting
	 *            the condition
	 */
	public TSlipTypeListSelector(boolean refresh) {
		super();
		addColumn(SC.CHECK, "", 30, TCheckBox.class);
		addColumn(SC.CODE, TModelUIUtil.getWord("C00174"), 50);
		addColumn(SC.NAME, TModelUIUtil.getWord("C00917"), 150);
		setAllCheckWhenHeaderClicked(true);
		condition = new SlipTypeSearchCondition();
		condition.setCompanyCode(TLoginInfo.getCompany() == null ? null : TLoginInfo.getCompany().getCode());
		setSize(270, 100);
		if (refresh) {
			refresh();
		}
	}

	/**
	 * @return search condition
	 */
	public SlipTypeSearchCondition getCondition() {
		return condition;
	}

	/** Lists the slip types of the condition, all checked. */
	@SuppressWarnings("unchecked")
	public void refresh() {
		TController ctrl = new TController();
		try {
			removeRow();
			for (SlipType type : (List<SlipType>) ctrl.request(SlipTypeManager.class, "get", condition)) {
				addRow(new Object[] { Boolean.TRUE, type.getCode(), type.getNames() });
			}
		} catch (Exception e) {
			ctrl.errorHandler(e);
		}
	}

	/**
	 * @return number of checked slip types
	 */
	public int getCheckedRowCount() {
		return getCheckedRowCount(SC.CHECK);
	}

	/**
	 * @return codes of the checked slip types
	 */
	public List<String> getCheckedSlipType() {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < getRowCount(); i++) {
			if (Boolean.TRUE.equals(getRowValueAt(i, SC.CHECK))) {
				list.add((String) getRowValueAt(i, SC.CODE));
			}
		}
		return list;
	}
}
