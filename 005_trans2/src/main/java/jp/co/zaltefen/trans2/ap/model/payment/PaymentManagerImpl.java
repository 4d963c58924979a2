/*
 * Returns payment control records for a search condition. It looks up PaymentControlDao from the
 * component container and passes the condition unchanged to its get method.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払制御Managerクラス
 */
public class PaymentManagerImpl extends TModel implements PaymentManager {

    /**
     * @see jp.co.zaltefen.trans2.ap.model.payment.PaymentManager#getPaymentControl(jp.co.zaltefen.trans2.ap.model.payment.PaymentSearchCondition)
     */
    public List<PaymentControl> getPaymentControl(PaymentSearchCondition cond) throws TException {
        // Dao
        PaymentControlDao dao = (PaymentControlDao) getComponent(PaymentControlDao.class);
        // 検索実行
        List<PaymentControl> list = dao.get(cond);
        // The DAO's list is returned as it is, with no null check and no TException wrapping.
        return list;
    }

}
