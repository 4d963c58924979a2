package jp.co.zaltefen.trans2.tc.model.period;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.tc.model.settlement.EstimateHeader;

/**
 * 期間分割
 */
public interface SplitPeriodDao {

    /**
     * 伝票反映
     * 
     * @param splitPeriodList
     * @param condition
     * @throws TException
     */
    void updateFiscalYearMonth(List<SplitPeriod> splitPeriodList, SplitPeriodCondition condition) throws TException;

    /**
     * 対象データ取得
     * 
     * @param estimateHeaderList
     * @param condition
     * @return list
     * @throws TException
     */
    List<SplitPeriod> getList(List<EstimateHeader> estimateHeaderList, SplitPeriodCondition condition)
            throws TException;

    /**
     * 対象データ取得
     * 
     * @param condition
     * @return list
     * @throws TException
     */
    List<EstimateHeader> getEstimateHeaderList(SplitPeriodCondition condition) throws TException;

    /**
     * 排他制御用ロック，更新年月日設定
     * 
     * @param estimateHeaderList
     * @throws TException
     */
    void lock(List<EstimateHeader> estimateHeaderList) throws TException;

    /**
     * 指定したキーのテーブル内全レコードのUPD_PRGを""(空文字）、UPD_DATEにnull(NULL)にする
     * 
     * @param compCode
     * @param userID
     * @throws TException
     */
    void unlockAll(String compCode, String userID) throws TException;

    /**
     * 指定したキーのUPD_PRGを""(空文字）、UPD_DATEにnull(NULL)にする
     * 
     * @param compCode
     * @param userID
     * @throws TException
     */
    void unlock(String compCode, String userID) throws TException;

}
