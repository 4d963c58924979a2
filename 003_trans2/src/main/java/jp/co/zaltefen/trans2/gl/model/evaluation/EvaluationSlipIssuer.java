package jp.co.zaltefen.trans2.gl.model.evaluation;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 外貨評価推移表の精算データ起票
 */
public interface EvaluationSlipIssuer {

    /**
     * 外貨評価推移表の精算データ起票
     * 
     * @param condition
     * @return 起票された精算データ
     * @throws TException
     */
    public List<Slip> issueSlip(EvaluationGetterCondition condition) throws TException;
}
