package jp.co.zaltefen.trans2.tc.model.settlement;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Service-level settlement operations. entry, entryEstimate and preview return a raw Map, so
 * callers must already know the keys and value types the implementation puts in it. get takes two
 * separate conditions plus the useIssueDate flag.
 */
public interface SettlementSlipManager {

    /**
     * エントリー
     *
     * @param settlementSlip
     * @param header
     * @param brokerage
     * @param billing
     * @param Status
     * @return Map
     * @throws TException
     */
    Map entry(SettlementSlip settlementSlip, Slip header, Slip brokerage, Slip billing, String Status)
            throws TException;


    /**
     * 概算計上処理
     *
     * @param settlementSlip
     * @return Map
     * @throws TException
     */
    Map entryEstimate(SettlementSlip settlementSlip) throws TException;


    /**
     * @param list List of Slip
     * @return error message
     * @throws TException
     */
    List<Message> checkError(List<Slip> list) throws TException;


    /**
     * 指定の伝票をロックする
     *
     * @param condition
     * @throws TException
     */
    void lock(SettlementSlipCondition condition) throws TException;

    /**
     * 指定の伝票をアンロックする
     *
     * @param condition
     * @throws TException
     */
    void unlock(SettlementSlipCondition condition) throws TException;

    /**
     * 指定の伝票をアンロックする
     *
     * @param list
     * @param condition
     * @throws TException
     */
    void unlockAll(List<String> list, SettlementSlipCondition condition) throws TException;

    /**
     * All Data
     *
     * @param condition
     * @param condition1
     * @param useIssueDate
     * @return SettlementSlip
     * @throws TException
     */
    SettlementSlip get(SettlementSlipCondition condition, SettlementSlipCondition condition1, boolean useIssueDate)
            throws TException;

    /**
     * @param dto
     * @throws TException
     */
    void delete(SettlementSlip dto) throws TException;


    /**
     * @param settlementSlip
     * @throws TException
     */
    void update(SettlementSlip settlementSlip) throws TException;


    /**
     * レポートを取得する
     *
     * @param condition
     * @return　Map
     * @throws TException
     */
    Map<String, byte[]> getReport(StatementOfAccountCondition condition) throws TException;


    /**
     * @param condition
     * @return List
     * @throws TException
     */
    List<TC_HDR> getHdrDataList(SettlementSlipCondition condition) throws TException;


    /**
     * @param kaiCode
     * @param ownerKaiCode
     * @return Company
     * @throws TException
     */
    Company getOwnerCompany(String kaiCode, String ownerKaiCode) throws TException;


    /**
     * Preview
     *
     * @param dto
     * @param list
     * @return Map
     * @throws TException
     */
    Map preview(SettlementSlip dto, List<Slip> list) throws TException;

    /**
     * @param condition
     * @return list of TC_HDR
     * @throws TException
     */
    List<TC_HDR> getTcHdrList(SettlementSlipCondition condition) throws TException;

    /**
     * 超えた時間
     *
     * @return Integer
     * @throws TException
     */
    Integer getTimeCountInDiff() throws TException;
}
