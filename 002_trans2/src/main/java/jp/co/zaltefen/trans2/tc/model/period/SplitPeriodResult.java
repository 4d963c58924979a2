/*
 * Holds the result of a split-period lookup: a list of split-period rows and the estimate headers
 * they belong to. SplitPeriodManager.getLockedList returns this type. Both lists start empty, and
 * the setters replace them by reference.
 */
package jp.co.zaltefen.trans2.tc.model.period;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.tc.model.settlement.EstimateHeader;

/**
 * 期間分割結果
 */
public class SplitPeriodResult extends TransferBase implements Cloneable {

    /** 一覧 */
    protected List<SplitPeriod> splitPeriodList = null;

    /** 見積ヘッダリスト */
    protected List<EstimateHeader> estimateHeaderList = null;

    /**
     * コンストラクタ
     */
    public SplitPeriodResult() {
        // Both lists start empty rather than null, so callers can loop over or add to them at
        // once, unless a setter later stores null.
        splitPeriodList = new ArrayList<SplitPeriod>();
        estimateHeaderList = new ArrayList<EstimateHeader>();
    }

    /**
     * 一覧を取得します。
     * 
     * @return 一覧
     */
    public List<SplitPeriod> getSplitPeriodList() {
        // Returns the live list, not a copy, so a caller's changes alter this result.
        return splitPeriodList;
    }

    /**
     * 一覧を設定します。
     * 
     * @param splitPeriodList 一覧
     */
    public void setSplitPeriodList(List<SplitPeriod> splitPeriodList) {
        // Stores the given reference as is; passing null makes the getter return null.
        this.splitPeriodList = splitPeriodList;
    }

    /**
     * 見積ヘッダリストを取得します。
     * 
     * @return 見積ヘッダリスト
     */
    public List<EstimateHeader> getEstimateHeaderList() {
        return estimateHeaderList;
    }

    /**
     * 見積ヘッダリストを設定します。
     * 
     * @param estimateHeaderList 見積ヘッダリスト
     */
    public void setEstimateHeaderList(List<EstimateHeader> estimateHeaderList) {
        this.estimateHeaderList = estimateHeaderList;
    }

}
