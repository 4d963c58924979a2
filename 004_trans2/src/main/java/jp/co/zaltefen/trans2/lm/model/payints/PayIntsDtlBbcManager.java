package jp.co.zaltefen.trans2.lm.model.payints;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払利息明細表(借入金の利子費用：BBC)
 */
public interface PayIntsDtlBbcManager {

    /**
     * 支払利息明細表(借入金の利子費用：BBC)の取得
     * 
     * @param condition 条件
     * @return 支払利息明細表(借入金の利子費用：BBC)
     * @throws TException
     */
    public List<PayIntsDtlDetail> getBBC(PayIntsDtlGetterCondition condition) throws TException;
}
