package jp.co.zaltefen.trans2.vs.manager.markToMarket;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.vs.model.action.MarkToMarketActionMap;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;

/**
 * Mark-to-market settlement, its cancellation, reversal and reversal cancellation. Cancellations
 * throw TException for trade kinds they do not accept.
 */
public interface VsMarkToMarketManager {

    /**
     * 評価換算処理
     * 
     * @param target
     * @throws TException
     */
    public void settleMarkingToMarket(MarkToMarketActionMap target) throws TException;

    /**
     * 取消処理
     * 
     * @param delete
     * @throws TException
     */
    public void delete(VsTradeDtl delete) throws TException;

    /**
     * 洗替処理
     * 
     * @param reverseDataList
     * @throws TException
     */
    public void reverse(List<VsTradeDtl> reverseDataList) throws TException;

    /**
     * 洗替取消処理
     * 
     * @param trade
     * @throws TException
     */
    public void cancelReverse(VsTradeDtl trade) throws TException;

}
