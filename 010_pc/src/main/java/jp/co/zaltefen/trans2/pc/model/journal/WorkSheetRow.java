/*
 * One worksheet row of text items followed by decimal amounts, tagged TITLE, DATA or TOTAL, with
 * DATA as the default.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class WorkSheetRow extends TransferBase {

	public static enum TYPE {
		TITLE, DATA, TOTAL;
	};

	public TYPE type = TYPE.DATA;

	/**
	 * A capacity of 7 only sizes the list at the start; more items can still be added.
	 */
	public List<String> itemList = new ArrayList<String>(7);

	public List<BigDecimal> amountList = new LinkedList<BigDecimal>();

	public TYPE getType() {
		return type;
	}

	public void setType(TYPE type) {
		this.type = type;
	}

	public void addDetailValue(String detail) {
		itemList.add(detail);
	}

	public void addAmount(BigDecimal amount) {
		amountList.add(amount);
	}

	/**
	 * WorkSheetBook.getColumnCount uses this sum of items and amounts as the table width.
	 */
	public int size() {
		return itemList.size() + amountList.size();
	}

	public List<String> getItemList() {
		return itemList;
	}

	public List<BigDecimal> getAmountList() {
		return amountList;
	}

	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		for (String name : itemList) {
			buff.append(name).append(", ");
		}
		for (BigDecimal amount : amountList) {
			buff.append(amount).append(", ");
		}
		// drop the trailing separator
		if (buff.length() >= 2) {
			// For example, items [A] and amounts [10] build "A, 10, ", which is trimmed to "A,
			// 10". An empty row stays an empty string.
			buff.delete(buff.length() - 2, buff.length());
		}
		return buff.toString();
	}
}
