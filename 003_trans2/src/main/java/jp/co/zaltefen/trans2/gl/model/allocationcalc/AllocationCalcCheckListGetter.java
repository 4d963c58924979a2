package jp.co.zaltefen.trans2.gl.model.allocationcalc;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 配賦計算リスト
 */
public interface AllocationCalcCheckListGetter {

    /**
     * 配賦計算リストデータ取得
     * 
     * @param condition
     * @return AllocationCalcCheckListBook
     * @throws TException
     */
    public AllocationCalcCheckListBook get(AllocationCalcCheckListSearchCondition condition) throws TException;

}
