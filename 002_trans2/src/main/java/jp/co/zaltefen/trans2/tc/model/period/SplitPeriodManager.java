package jp.co.zaltefen.trans2.tc.model.period;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.tc.model.settlement.EstimateHeader;

/**
 * 期間分割
 */
public interface SplitPeriodManager {

    /**
     * 自動伝票登録
     * 
     * @param originalSlipList 元伝票
     * @param splitPeriodList 期間分割情報
     * @param condition
     * @return 伝票登録の結果（エラーメッセージが含まれている）
     * @throws TException
     */
    byte[] entry(List<Slip> originalSlipList, List<SplitPeriod> splitPeriodList, SplitPeriodCondition condition)
            throws TException;

    /**
     * 自動伝票作成
     * 
     * @param originalSlipList 元伝票
     * @param splitPeriodList 期間分割情報
     * @param condition
     * @return 伝票登録の結果（エラーメッセージが含まれている）
     * @throws TException
     */
    byte[] preview(List<Slip> originalSlipList, List<SplitPeriod> splitPeriodList, SplitPeriodCondition condition)
            throws TException;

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
     * @param key
     * @param value
     * @throws TException
     */
    void unlock(String key, String value) throws TException;

    /**
     * ロックされている対象データ取得
     * 
     * @param estimateHeaderList
     * @param condition
     * @return list
     * @throws TException
     */
    SplitPeriodResult getLockedList(List<EstimateHeader> estimateHeaderList, SplitPeriodCondition condition)
            throws TException;

    /**
     * Excel作成
     * 
     * @param slipList
     * @param condition
     * @param langCode
     * @return Excelデータ
     * @throws Exception
     */
    byte[] getExcel(List<SplitPeriod> slipList, SplitPeriodCondition condition, String langCode) throws Exception;

    /**
     * 帳票作成
     * @param splitPeriodList 
     * @param condition
     * @return PDFデータ
     * @throws TException
     */
    byte[] getReport(List<SplitPeriod> splitPeriodList, SplitPeriodCondition condition) throws TException;

}
