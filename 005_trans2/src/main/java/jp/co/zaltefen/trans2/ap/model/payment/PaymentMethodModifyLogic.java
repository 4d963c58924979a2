package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払方法修正
 */
public interface PaymentMethodModifyLogic {

    /**
     * コードに合致する支払方法修正のリストを返す
     *
     * @param condition 条件
     * @return 結果リスト
     * @throws TException
     */
    public List<PaymentMethodModify> get(PaymentMethodModifyCondition condition) throws TException;

    /**
     * 支払方法修正を更新する
     *
     * @param CompareList 変更前のDTOリスト
     * @param UpdateList 変更後のDTOリスト
     * @throws Exception
     */
    public void updatePayable(List<PaymentMethodModify> CompareList, List<PaymentMethodModify> UpdateList)
        throws Exception;

    /**
     * コードに合致する支払方法修正のリストを返す
     *
     * @param condition 条件
     * @param isGetTotal true : 合計取得
     * @return 結果リスト
     * @throws TException
     */
    public List<PaymentMethodModifySearchSlip> getSlip(PaymentMethodModifyCondition condition, boolean isGetTotal)
        throws TException;

    /**
     * 集計データを取得する
     *
     * @param condition  condition
     * @return 集計データ
     * @throws TException
     */
    public PaymentMethodModify getAPSumData(PaymentMethodModifyCondition condition) throws TException;
}
