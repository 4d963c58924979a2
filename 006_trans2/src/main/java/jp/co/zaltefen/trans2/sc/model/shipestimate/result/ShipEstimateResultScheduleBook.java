/*
 * Holds the schedule-table report data: the extraction condition and a list of row view objects.
 * Rows can be appended one by one with addView or replaced wholesale with setView.
 */
package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 船費見積実績表（スケジュール表）
 */
public class ShipEstimateResultScheduleBook extends LedgerBook {

	/** 抽出条件 */
	protected ShipEstimateResultCondition condition = null;
	
	/** スケジュール表データリスト */
	List<ShipEstimateResultViewObject> viewList;

	/**
	 * @return condition
	 */
	public ShipEstimateResultCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition セットする condition
	 */
	public void setCondition(ShipEstimateResultCondition condition) {
		this.condition = condition;
	}

	/**
	 * スケジュール表データリストを取得する
	 * @return スケジュール表データリスト
	 */
	public List<ShipEstimateResultViewObject> getView() {
		// Returns null until addView or setView has been called.
		return viewList;
	}
	
	/**
	 * スケジュール表データリストを追加する
	 * @param view スケジュール表データ
	 */
	public void addView(ShipEstimateResultViewObject view) {
		// The list is created lazily on the first add. A book with no added rows keeps a null
		// list.
		if (viewList == null) {
			viewList = new ArrayList<ShipEstimateResultViewObject>();
		}
		viewList.add(view);
	}
	
	/**
	 * スケジュール表データリストを設定する
	 * @param viewList スケジュール表データリスト
	 */
	public void setView(List<ShipEstimateResultViewObject> viewList) {
		// Replaces any rows added earlier. Passing null resets the book to the no-list state.
		this.viewList = viewList;
	}
}
