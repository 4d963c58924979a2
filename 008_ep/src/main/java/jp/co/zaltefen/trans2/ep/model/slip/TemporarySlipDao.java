package jp.co.zaltefen.trans2.ep.model.slip;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ep.model.payment.TemporaryPayment;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 仮払精算伝票Dao
 */
public interface TemporarySlipDao {

    /**
     * 仮払精算済みデータを仮払消込済みに戻す（仮払精算伝票削除用）
     * 
     * @throws TException
     */
    public void cancelExclude() throws TException;

    /**
     * 仮払データに対して仮払消込済みフラグ1をセットする
     * 
     * @param payment
     * @throws TException
     */
    public void exclude(TemporaryPayment payment) throws TException;

    /**
     * 仮払データの仮払精算伝票番号、仮払精算済みフラグをクリアする
     * 
     * @param slip
     * @throws TException
     */
    public void cancelSettlement(Slip slip) throws TException;

    /**
     * 仮払データに仮払精算伝票番号、仮払精算済みフラグをセットする
     * 
     * @param payment
     * @param slip
     * @throws TException
     */
    public void settle(TemporaryPayment payment, Slip slip) throws TException;

}
