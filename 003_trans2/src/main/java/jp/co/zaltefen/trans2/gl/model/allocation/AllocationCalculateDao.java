package jp.co.zaltefen.trans2.gl.model.allocation;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 配賦処理dao
 */
public interface AllocationCalculateDao {

    /**
     * 配賦処理実行
     * 
     * @param condition
     * @throws TException
     */
    public void calculate(AllocationCalculateCondition condition) throws TException;

}
