package jp.co.zaltefen.trans2.common.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout of a TTable: the width of each column (model order) and the view order of the columns.
 */
public class TTableInformation {

	/** Widths by model column */
	protected List<Integer> widthList = new ArrayList<Integer>();

	/** Model column of each view position */
	protected List<Integer> orderList = new ArrayList<Integer>();

	/** @return widths by model column */
	public List<Integer> getWidthList() {
		return widthList;
	}
}
