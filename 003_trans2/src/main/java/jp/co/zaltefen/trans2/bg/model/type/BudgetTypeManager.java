package jp.co.zaltefen.trans2.bg.model.type;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 予算区分部品
 */
public interface BudgetTypeManager {

    /**
     * 予算区分リスト取得
     *
     * @param bean
     * @return 予算区分リスト
     * @throws TException
     */
    @SuppressWarnings("unchecked")
    public List<BudgetType> get(BudgetTypeSearchCondition bean) throws TException;
}
