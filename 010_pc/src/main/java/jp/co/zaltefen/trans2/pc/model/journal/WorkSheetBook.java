/*
 * Holds a table of title rows, each a list of strings, and data rows, each a WorkSheetRow, in
 * public linked lists that keep insertion order. addTitleList and addRow append to these lists,
 * and the getters return the same live lists, so changes made through them show up here.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class WorkSheetBook extends TransferBase {

	public List<List<String>> titleList = new LinkedList<List<String>>();

	public List<WorkSheetRow> rowList = new LinkedList<WorkSheetRow>();

	public int itemColumnCount;

	public int decimalPoint;

	public void addTitleList(List<String> title) {
		this.titleList.add(title);
	}

	public void addRow(WorkSheetRow row) {
		rowList.add(row);
	}

	public List<List<String>> getTitleList() {
		return titleList;
	}

	public List<WorkSheetRow> getRowList() {
		return rowList;
	}

	/**
	 * The width comes from the first title row if there is one, else from the size of the first
	 * data row (its items plus its amounts), else 0. For example, no titles and a first row with 2
	 * items and 3 amounts gives 5; the other rows are never compared.
	 */
	public int getColumnCount() {
		if (titleList.isEmpty()) {
			if (rowList.isEmpty()) {
				return 0;
			} else {
				return rowList.get(0).size();
			}
		} else {
			return titleList.get(0).size();
		}
	}

	public int getItemColumnCount() {
		return itemColumnCount;
	}

	public void setItemColumnCount(int itemColCount) {
		this.itemColumnCount = itemColCount;
	}

	public int getDecimalPoint() {
		return decimalPoint;
	}

	public void setDecimalPoint(int isDecimalPoint) {
		this.decimalPoint = isDecimalPoint;
	}

	/**
	 * The new row is not attached to this book; the caller must still pass it to addRow.
	 */
	public WorkSheetRow createWorkSheetRow() {
		return new WorkSheetRow();
	}

	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		buff.append("-- TITLE ---").append("\n");
		for (List<String> list : titleList) {
			buff.append(list).append("\n");

		}
		buff.append("-- DATA ---").append("\n");

		for (WorkSheetRow row : rowList) {
			buff.append(row).append("\n");
		}

		return buff.toString();
	}
}
