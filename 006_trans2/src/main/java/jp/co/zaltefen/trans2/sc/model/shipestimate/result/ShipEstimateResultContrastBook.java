/*
 * Bundles a search condition with an ordered list of result rows; rows are appended one at a time
 * through addView or replaced as a whole through setView.
 */
package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 動静見積実績対比資料Bean
 */
public class ShipEstimateResultContrastBook extends LedgerBook {

    /** 検索条件 */
    protected ShipEstimateResultCondition condition = null;

    /** 表示順リスト */
    protected List<ShipEstimateResultViewObject> viewList;

    /**
     * @return condition 検索条件
     */
    public ShipEstimateResultCondition getCondition() {
        return condition;
    }

    /**
     * @param condition 検索条件
     */
    public void setCondition(ShipEstimateResultCondition condition) {
        this.condition = condition;
    }

    /**
     * @return view 表示順リスト
     */
    public List<ShipEstimateResultViewObject> getView() {
        // Returns the live list, or null if neither addView nor setView has run.
        return viewList;
    }

    /**
     * @param view 表示順リストに追加する行
     */
    public void addView(ShipEstimateResultViewObject view) {
        // The list is created on the first add, and rows keep their insertion order; after
        // setView, added rows go into the list the caller passed in.
        if (viewList == null) {
            viewList = new ArrayList<ShipEstimateResultViewObject>();
        }
        viewList.add(view);
    }

    /**
     * @param viewList 表示順リスト
     */
    public void setView(List<ShipEstimateResultViewObject> viewList) {
        this.viewList = viewList;
    }

}
