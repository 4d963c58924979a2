package jp.co.zaltefen.trans2.tc.model.settlement;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Settlement slip persistence. Reads are driven by a SettlementSlipCondition. TC_HDR and each
 * TC_DTL_* kind has a matching get and insert. All detail inserts take a list, except
 * insertTC_DTL_OFF_HIRE, which takes one row per call.
 */
public interface SettlementSlipDao {

    /**
     * TC請求書をロックする
     * @param condition
     * @throws TException
     */
    void lockTcInvoice(SettlementSlipCondition condition) throws TException;

    /**
     * TC請求書をアンロックする
     * @param condition
     * @throws TException
     */
    void unlockTcInvoice(SettlementSlipCondition condition) throws TException;

    /**
     * @param condition
     * @param useIssueDate
     * @return SettlementSlip
     * @throws TException
     */
    SettlementSlip get(SettlementSlipCondition condition, boolean useIssueDate) throws TException;

    /**
     * @param dto
     * @throws TException
     */
    void delete(SettlementSlip dto) throws TException;


    /**
     * @param condition
     * @return List
     * @throws TException
     */
    List<TC_HDR> getHdrDataList(SettlementSlipCondition condition) throws TException;


    /**
     * @param condition
     * @return List
     * @throws TException
     */
    List<TC_HDR> getTcHdrList(SettlementSlipCondition condition) throws TException;

    /**
     * 決済伝票削除
     * @param dto
     */
    void removeAdjustment(SettlementSlip dto) throws TException;

    /**
     * TC_HDR
     *
     * @param condition
     * @return TC_HDR
     * @throws TException
     */
    TC_HDR getTC_HDR(SettlementSlipCondition condition) throws TException;

    /**
     * TC_DTL_HIRE
     *
     * @param condition
     * @return TC_DTL_HIRE
     * @throws TException
     */
    List<TC_DTL_HIRE> getTC_DTL_HIRE(SettlementSlipCondition condition) throws TException;

    /**
     * TC_DTL_OFF_HIRE
     *
     * @param condition
     * @return TC_DTL_OFF_HIRE
     * @throws TException
     */
    List<TC_DTL_OFF_HIRE> getTC_DTL_OFF_HIRE(SettlementSlipCondition condition) throws TException;

    /**
     * TC_DTL_CMMN
     *
     * @param condition
     * @return TC_DTL_CMMN
     * @throws TException
     */
    List<TC_DTL_CMMN> getTC_DTL_CMMN(SettlementSlipCondition condition) throws TException;

    /**
     * TC_DTL_BROKERAGE
     *
     * @param condition
     * @return TC_DTL_BROKERAGE
     * @throws TException
     */
    List<TC_DTL_BROKERAGE> getTC_DTL_BROKERAGE(SettlementSlipCondition condition) throws TException;

    /**
     * TC_DTL_OTHERS
     *
     * @param condition
     * @return TC_DTL_OTHERS
     * @throws TException
     */
    List<TC_DTL_OTHERS> getTC_DTL_OTHERS(SettlementSlipCondition condition) throws TException;

    /**
     * TC_DTL_BUNKER
     *
     * @param condition
     * @return TC_DTL_BUNKER
     * @throws TException
     */
    List<TC_DTL_BUNKER> getTC_DTL_BUNKER(SettlementSlipCondition condition) throws TException;

    /**
     * TC_HDR
     *
     * @param dto
     * @throws TException
     */
    void insertTC_HDR(TC_HDR dto) throws TException;

    /**
     * TC_DTL_HIRE
     *
     * @param dto
     * @throws TException
     */
    void insertTC_DTL_HIRE(List<TC_DTL_HIRE> dto) throws TException;

    /**
     * TC_DTL_OFF_HIRE
     *
     * @param dto
     * @throws TException
     */
    void insertTC_DTL_OFF_HIRE(TC_DTL_OFF_HIRE dto) throws TException;

    /**
     * TC_DTL_CMMN
     *
     * @param dto
     * @throws TException
     */
    void insertTC_DTL_CMMN(List<TC_DTL_CMMN> dto) throws TException;

    /**
     * TC_DTL_BROKERAGE
     *
     * @param dto
     * @throws TException
     */
    void insertTC_DTL_BROKERAGE(List<TC_DTL_BROKERAGE> dto) throws TException;

    /**
     * TC_DTL_OTHERS
     *
     * @param dto
     * @throws TException
     */
    void insertTC_DTL_OTHERS(List<TC_DTL_OTHERS> dto) throws TException;

    /**
     * TC_DTL_BUNKER
     *
     * @param dto
     * @throws TException
     */
    void insertTC_DTL_BUNKER(List<TC_DTL_BUNKER> dto) throws TException;

    /**
     * Unlike the other methods, this takes the company code and slip number directly and declares
     * no TException.
     */
    Slip getSlip(String companyCode,String slipNo);


}
