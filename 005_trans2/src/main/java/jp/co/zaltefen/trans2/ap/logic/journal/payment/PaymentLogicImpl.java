/*
 * Abstract base for payment entry logic that holds the AP_CTL DAO passed to the constructor. It
 * implements the lock and unlock steps and leaves makeSlip to subclasses. Locking first confirms
 * that a control row exists for the company and number, and only then updates the lock. The number
 * is parsed with new BigDecimal, so a null or non-numeric ukeNo throws before any query runs.
 */
package jp.co.zaltefen.trans2.ap.logic.journal.payment;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払入力画面用のロジック<br>
 *
 */
public abstract class PaymentLogicImpl extends TModel implements PaymentLogic {

    /** AP_CTLDaoクラス */
    protected AP_CTLDao aP_CTLDao;

    /**
     * コンストラクタ
     */
    public PaymentLogicImpl(AP_CTLDao aP_CTLDao) {
        this.aP_CTLDao = aP_CTLDao;
    }

    /**
     * ロックする
     * 
     * @see jp.co.zaltefen.trans2.ap.logic.journal.payment.PaymentLogic#lockHaita(PaymentParam)
     */
    @Override
    public void lockHaita(PaymentParam param) throws TException {

        // UTKＮＯより、AP_CTLを取得
        List<Object> lstPay = aP_CTLDao.getPaymentupDateByAPCTL(param.getKaiCode(), new BigDecimal(param.getUkeNo()));

        // AP_CTLが存在しない場合
        if (lstPay == null || lstPay.isEmpty()) {
            // Reached when the lookup returns null or no rows; the lock update is skipped and
            // ukeNo becomes the argument of message I00053.
            throw new TException("I00053", new Object[] { param.getUkeNo() });
        }

        // ロック
        aP_CTLDao.updateExLockByUtkNo(param);

    }

    /**
     * アンロックする
     * 
     * @see jp.co.zaltefen.trans2.ap.logic.journal.payment.PaymentLogic#unlockHaita(PaymentParam)
     */
    @Override
    public void unlockHaita(PaymentParam param) {
        // Unlike lockHaita, no existence check is made and no TException is declared, so the
        // update runs for whatever number param holds.
        aP_CTLDao.updateExUnLockByUtkNo(param);
    }
}
