package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.util.Comparator;

import jp.co.zaltefen.trans.common.util.Util;

/**
 * 並び順変更クラス: orders the ship items of the budget sheets by item code.
 */
public class ShipItemForShipBudgetComparator implements Comparator<ShipItemForShipBudget> {

	/**
	 * 項目コードで比較する。
	 */
	@Override
	public int compare(ShipItemForShipBudget item1, ShipItemForShipBudget item2) {
		String code1 = item1 == null ? "" : Util.avoidNull(item1.getCode());
		String code2 = item2 == null ? "" : Util.avoidNull(item2.getCode());
		return code1.compareTo(code2);
	}
}
