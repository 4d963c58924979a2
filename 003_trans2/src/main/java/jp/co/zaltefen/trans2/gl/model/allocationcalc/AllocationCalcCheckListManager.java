package jp.co.zaltefen.trans2.gl.model.allocationcalc;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 配賦計算リスト
 */
public interface AllocationCalcCheckListManager {

    /**
     * 配賦計算リストデータ取得
     * 
     * @param condition
     * @return AllocationCalcCheckListBook
     * @throws TException
     */
    public AllocationCalcCheckListBook get(AllocationCalcCheckListSearchCondition condition) throws TException;

    /**
     * Report作成
     * 
     * @param condition
     * @return byte[]
     * @throws TException
     */
    public byte[] getReport(AllocationCalcCheckListSearchCondition condition) throws TException;

    /**
     * Excel作成
     * 
     * @param condition
     * @return byte[]
     * @throws TException
     */
    public byte[] getExcel(AllocationCalcCheckListSearchCondition condition) throws TException;

}
