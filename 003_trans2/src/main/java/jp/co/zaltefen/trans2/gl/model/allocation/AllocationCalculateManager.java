package jp.co.zaltefen.trans2.gl.model.allocation;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 配賦処理Manager
 */
public interface AllocationCalculateManager {

    /**
     * 配賦処理実行
     * 
     * @param condition
     * @throws TException
     */
    public void execute(AllocationCalculateCondition condition) throws TException;

}
