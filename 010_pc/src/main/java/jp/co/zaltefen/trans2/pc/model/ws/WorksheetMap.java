package jp.co.zaltefen.trans2.pc.model.ws;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.ItemSumType;

/**
 * {@link java.util.TreeMap}継承
 */
public class WorksheetMap extends TreeMap<String, Worksheet> {

	/**
	 * 指定された{@link Worksheet}の各金額をその集計項目に反映させる。<br><br>
	 * この{@link Worksheet}の集計項目の金額に反映させ、<br>
	 * その集計項目もさらに親の集計項目に対して金額を反映させていく。<br>
	 * 途中に入力項目がある場合はそれも同様に金額を加算していく。<br><br>
	 * 
	 * @param inputItem 自身が入力項目に設定された{@link Worksheet}
	 * @throws TException 集計回数が既定値を超えた場合
	 */
	protected void addInputItemValues(Worksheet inputItem) throws TException {

		if (!inputItem.getSumType().equals(ItemSumType.INPUT)) {
			return;
		}

		// Only input items spread their amounts; propagation starts at the item's own summary
		// item.
		makeUpSummary(inputItem, get(inputItem.getSummryItemKey()), 0);
	}

	/**
	 * {@link #addInputItemValues(Worksheet)}メソッドの再帰関数用
	 * 
	 * @param inputItem 入力項目として金額を呼び出し元('addInputItemValues'メソッド)から受け取ったオブジェクト
	 * @param summary 金額を反映させたいひとつ上の階層にあたる集計項目のオブジェクト
	 * @param count 再帰処理の回数
	 * @throws TException 再帰処理の回数が既定値を超えた場合
	 */
	private void makeUpSummary(Worksheet inputItem, Worksheet summary, int count) throws TException {

		if (summary != null) {
			summary.addAmounts(inputItem);

			// This is reached after the amount is added, so up to 101 levels are updated before
			// the exception. Amounts already added are not undone. A cycle in the summary keys
			// would otherwise recurse forever.
			if (count == 100) {
				throw new TException("集計回数が既定値を超えました。科目集計マスタの設定を変更して下さい。");
			}

			makeUpSummary(inputItem, get(summary.getSummryItemKey()), ++count);

		}
	}

	/**
	 * 入力項目の合計から各集計項目の反映させる
	 * 
	 * @throws TException
	 */
	public void reflectSummaryValues() throws TException {
		// Calling this twice adds every input amount twice.
		// Upper items are reflected before the items below them, so an input item passes up only its own amounts.
		List<Worksheet> items = new ArrayList<Worksheet>(values());
		Collections.sort(items, new Comparator<Worksheet>() {
			@Override
			public int compare(Worksheet a, Worksheet b) {
				return depthOf(a) - depthOf(b);
			}
		});
		for (Worksheet one : items) {
			addInputItemValues(one);
		}
	}

	private int depthOf(Worksheet item) {
		if (!item.getSumType().equals(ItemSumType.INPUT)) {
			return 0;
		}
		int depth = 0;
		for (Worksheet s = get(item.getSummryItemKey()); s != null && depth <= 100; s = get(s.getSummryItemKey())) {
			depth++;
		}
		return depth;
	}

}
