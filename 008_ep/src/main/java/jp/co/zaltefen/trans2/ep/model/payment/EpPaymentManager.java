package jp.co.zaltefen.trans2.ep.model.payment;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払データ管理サービス
 */
public interface EpPaymentManager {

    /**
     * get and getApCtl take the same condition type but are separate searches.
     */
    List<Payment> get(PaymentDataSearchCondition condition) throws TException;

    void modify(Payment bean) throws TException;

    /**
     * Takes a list, so several payments are closed in one call.
     */
    void close(List<Payment> bean) throws TException;

    List<Payment> getApCtl(PaymentDataSearchCondition condition) throws TException;

    /**
     * Returns the payments used as input for payment slip creation, filtered by the given
     * condition.
     */
    public List<Payment> getDataForPaymentSlip(PaymentDataSearchCondition condition) throws TException;

    public List<TemporaryPayment> getTemporaryPaymentList(TemporaryPaymentCondition condition) throws TException;

    /**
     * 支払データキャンセル処理
     * 
     * @param bean 支払データ
     * @throws TException
     */
    public void cancel(Payment bean) throws TException;

    /**
     * Unlike most methods here, this and isPaymentDate declare no TException, so lookup failures
     * cannot be reported as a checked exception.
     */
    public Date getPaymentDate(String bankCode, Date date);

    public boolean isPaymentDate(String bankCode, Date date);

    /**
     * FBデータ作成
     * 
     * @param bean 支払データ
     * @return FBデータ
     * @throws TException
     */
    public EpPaymentFbDataMake makeEpPaymentFbFile(Payment bean) throws TException;

    /**
     * 支払自動伝票作成処理
     * 
     * @param payment 支払データ
     * @param isPrint 印刷フラグ
     * @return 印刷Report
     * @throws TException
     */
    public byte[] makeAutoSlip(Payment payment, Boolean isPrint) throws TException;

    /**
     * 複数支払自動伝票作成処理
     * 
     * @param condition 支払データ条件
     * @param isPrint 印刷フラグ
     * @return 印刷Report
     * @throws TException
     */
    public byte[] makeAutoSlips(PaymentDataSearchCondition condition, Boolean isPrint) throws TException;

    /**
     * 支払データ削除
     * 
     * @param condition 支払データ条件
     * @throws TException
     */
    public void delete(PaymentDataSearchCondition condition) throws TException;

    /**
     * ロックを行う
     * 
     * @param bean 支払データ
     * @throws TException
     */
    public void lock(Payment bean) throws TException;

    /**
     * ロックを行う
     * 
     * @param condition 支払データ条件
     * @throws TException
     */
    public void lock(PaymentDataSearchCondition condition) throws TException;

    /**
     * ロック解除を行う
     * 
     * @param bean 支払データ
     * @throws TException
     */
    public void unlock(Payment bean) throws TException;

    /**
     * ロック解除を行う
     * 
     * @param condition 支払データ条件
     * @throws TException
     */
    public void unlock(PaymentDataSearchCondition condition) throws TException;

    /**
     * ロックを全て解除する。
     * 
     * @throws TException
     */
    public void unlockAll() throws TException;

}
