/*
 * Runs the allocation calculation by looking up the AllocationCalculateDao component and passing
 * it the caller's condition unchanged; any TException from the DAO propagates.
 */
package jp.co.zaltefen.trans2.gl.model.allocation;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 配賦処理managerクラス
 */
public class AllocationCalculateManagerImpl extends TModel implements AllocationCalculateManager {

    @Override
    public void execute(AllocationCalculateCondition condition) throws TException {
        AllocationCalculateDao dao = (AllocationCalculateDao) getComponent(AllocationCalculateDao.class);
        dao.calculate(condition);
    }

}
