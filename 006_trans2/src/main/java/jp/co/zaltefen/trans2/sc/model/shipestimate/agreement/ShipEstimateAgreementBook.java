/*
 * Holds the data for the ship cost agreement report: the search condition that produced it and the
 * list of view rows, on top of the ledger book base.
 */
package jp.co.zaltefen.trans2.sc.model.shipestimate.agreement;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 船費・補助科目集計同意書(Book)
 * @see jp.co.zaltefen.trans2.common.ledger.LedgerBook
 */
public class ShipEstimateAgreementBook extends LedgerBook {

	/** 検索条件 */
	protected ShipEstimateAgreementCondition condition = null;
	
	/** 行 */
	List<ShipEstimateAgreementViewObject> viewList = null;

	/**
	 * コンストラクタ 会計帳表固有の処理を行う
	 */
	public ShipEstimateAgreementBook() {
		// The title is set from a fixed code in the constructor, so every book has it before any
		// rows are added.
		setTitle("C02827");
	}
	
	/**
	 * 条件を取得
	 * @return condition
	 */
	public ShipEstimateAgreementCondition getCondition() {
		return condition;
	}

	/**
	 * 条件を設定
	 * @param condition
	 */
	public void setCondition(ShipEstimateAgreementCondition condition) {
		this.condition = condition;
	}

	/**
	 * @return List<ShipEstimateAgreementViewObject>
	 */
	public List<ShipEstimateAgreementViewObject> getView() {
		return viewList;
	}
	
	/**
	 * @param view 追加する view
	 */
	public void addView(ShipEstimateAgreementViewObject view) {
		// The list is created on the first add, so getView returns null until addView or setView
		// is called.
		if (viewList == null) {
			viewList = new ArrayList<ShipEstimateAgreementViewObject>();
		}
		viewList.add(view);
	}
	
	/**
	 * @param viewList 設定する viewList
	 */
	public void setView(List<ShipEstimateAgreementViewObject> viewList) {
		// Replaces any rows added earlier through addView.
		this.viewList = viewList;
	}
}
