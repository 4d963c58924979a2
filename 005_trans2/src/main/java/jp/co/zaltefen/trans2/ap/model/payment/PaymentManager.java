package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Looks up payment control records matching the given search condition.
 */
public interface PaymentManager {

    /**
     * 支払制御情報取得
     * 
     * @param cond 検索条件
     * @return 支払制御
     * @throws TException
     */
    public List<PaymentControl> getPaymentControl(PaymentSearchCondition cond) throws TException;

}
