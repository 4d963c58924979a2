package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 決済管理Dao
 */
public interface PaymentControlDao {

    /**
     * @param companyCode 会社コード
     * @param acceptNo 受付番号
     * @return 決済管理
     * @throws TException
     */
    public PaymentControl get(String companyCode, String acceptNo) throws TException;

    /**
     * @param searchCondition
     * @return 決済管理
     * @throws TException
     */
    public List<PaymentControl> get(PaymentSearchCondition searchCondition) throws TException;

    /**
     * 処理開始
     * 
     * @param modules
     * @throws TException
     */
    public void startProcess(List<PaymentControl> modules) throws TException;

    /**
     * 処理開始
     * 
     * @param paymentControl
     * @throws TException
     */
    public void startProcess(PaymentControl paymentControl) throws TException;

    /**
     * 処理終了
     * 
     * @param modules
     * @throws TException
     */
    public void endProcess(List<PaymentControl> modules) throws TException;

    /**
     * 処理終了
     * 
     * @param paymentControl
     * @throws TException
     */
    public void endProcess(PaymentControl paymentControl) throws TException;

    /**
     * FB処理終了
     * 
     * @param modules
     * @throws TException
     */
    public void endFB(List<PaymentControl> modules) throws TException;

    /**
     * 状態更新
     * 
     * @param paymentControl
     * @throws TException
     */
    public void updateState(PaymentControl paymentControl) throws TException;

}
