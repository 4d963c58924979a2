package jp.co.zaltefen.trans2.tj.model.lm;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払利息明細
 */
public interface IfInterestExpenseDao {

    /**
     * 取得
     * 
     * @param param IFのCSV作成用のコンディション
     * @return 結果
     * @throws TException 業務障害例外
     */
    public List<IfInterestExpense> get(IfInterestExpenseCondition param) throws TException;

}
