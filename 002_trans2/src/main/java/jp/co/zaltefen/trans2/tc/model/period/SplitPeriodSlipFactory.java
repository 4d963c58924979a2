/*
 * Builds reversing slips from existing slips. Each source slip is turned into its reverse and
 * given the shared reversing number. It is dated the first day of the next month and linked back
 * to the source slip number. It then gets the reversing slip type and matching approval fields, is
 * rebuilt, and is stamped with the fiscal year and month of its new date. slipTypeMap caches slip
 * types per company and code for the life of the instance, so SlipTypeManager is only asked once
 * per key that it finds.
 */
package jp.co.zaltefen.trans2.tc.model.period;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;

/**
 * 期間分割-自動伝票作成
 */
public class SplitPeriodSlipFactory extends TModel {

    /** 伝票種類（キー：会社コード<>伝票種類コード） */
    protected Map<String, SlipType> slipTypeMap = new TreeMap<String, SlipType>();

    /**
     * 赤伝を生成。
     * 
     * @param slips
     * @param reversingSlipNo
     * @return List<Slip>
     * @throws TException
     */
    protected List<Slip> createReverseSlips(List<Slip> slips, String reversingSlipNo) throws TException {

        // One reverse slip per input, in input order, and every one carries the same
        // reversingSlipNo; empty input gives an empty list.
        List<Slip> list = new ArrayList<Slip>();

        for (Slip slip : slips) {
            list.add(createReverseSlip(slip, reversingSlipNo));
        }

        return list;
    }

    /**
     * 赤伝を生成。
     * 
     * @param slip
     * @param reversingSlipNo
     * @return 伝票
     * @throws TException
     */
    protected Slip createReverseSlip(Slip slip, String reversingSlipNo) throws TException {

        Slip reverseSlip = slip.toReverseSlip(); // 赤伝

        // 赤伝の情報を変更
        reverseSlip.setSlipNo(reversingSlipNo);// 振替伝票番号設定
        // The date comes from the source slip's date; a slip dated the 15th of one month gets the
        // 1st of the following month.
        reverseSlip.setSlipDate(getReverseSlipDate(slip.getSlipDate()));// 赤伝日付

        // 赤伝の情報を保持
        reverseSlip.setReversingSlipNo(slip.getSlipNo());// 振替元伝票番号設定

        reverseSlip.synchDetails();

        SWK_HDR hdr = reverseSlip.getHeader();
        // SWK_KSN_KBN is forced to 0 on every reverse slip, whatever the source header held.
        hdr.setSWK_KSN_KBN(0);

        // The type is set before buildSlip, so the rebuild sees the code from
        // getReverseSlipTypeNo, which a subclass may override.
        setSlipType(reverseSlip, getReverseSlipTypeNo());// 伝種区分設定

        // 伝票再構築
        reverseSlip.buildSlip();

        // 伝票に該当する会計期間・会計月をセット
        int fiscalYear = BizUtil.getFiscalYear(reverseSlip.getSlipDate(), reverseSlip.getCompanyCode());
        // Year and month are worked out from the new next-month date and the company, so the
        // reverse slip can land in a later fiscal period than its source.
        int fiscalMonth = BizUtil.getFiscalMonth(reverseSlip.getSlipDate(), reverseSlip.getCompanyCode());
        reverseSlip.synchDetails(fiscalYear, fiscalMonth);

        return reverseSlip;
    }

    /**
     * 伝票の種別のセット
     * 
     * @param slip
     * @param slipTypeNo
     * @throws TException
     */
    protected void setSlipType(Slip slip, String slipTypeNo) throws TException {

        // Throws TException if the type cannot be found, and the header is then left unchanged.
        SlipType slipType = getSlipType(slip.getCompanyCode(), slipTypeNo);

        SWK_HDR hdr = slip.getHeader();
        hdr.setSlipType(slipType);
        hdr.setSWK_DEN_SYU_NAME_K(slipType.getNamek());

        hdr.setSWK_UPD_KBN(slipType.getSlipState().value); // 更新区分：伝票種類の状態

        if (slipType.getSlipState() == SlipState.APPROVE) {
            // For an APPROVE type the current user's employee becomes the approver and the current
            // time the approval date; for any other state these three fields are cleared, so no
            // approval values already in the header are kept.
            hdr.setSWK_SYO_EMP_CODE(getUser().getEmployee().getCode()); // 承認者
            hdr.setSWK_SYO_EMP_NAME(getUser().getEmployee().getName());
            hdr.setSWK_SYO_DATE(getNow()); // 承認日
        } else {
            // 未承認の伝票を作成する為、承認情報は空にする
            hdr.setSWK_SYO_EMP_CODE(null);
            hdr.setSWK_SYO_EMP_NAME(null);
            hdr.setSWK_SYO_DATE(null);
        }

        // Runs after all header changes so the details reflect the new type and approval values.
        slip.synchDetails();
    }

    /**
     * 赤伝の伝票種類コードを取得
     * 
     * @return 赤伝の伝票種類コード
     */
    protected String getReverseSlipTypeNo() {
        return "TC5";
    }

    /**
     * 赤伝の日付を取得（翌月の初日）
     * 
     * @param slipDate
     * @return 赤伝の日付
     */
    public Date getReverseSlipDate(Date slipDate) {
        // Adds one month, then takes the first day of that month.
        return DateUtil.getFirstDate(DateUtil.addMonth(slipDate, 1));
    }

    /**
     * 伝票種類モデルを取得
     * 
     * @param companyCode
     * @param code
     * @return 伝票種類モデル
     * @throws TException
     */
    protected SlipType getSlipType(String companyCode, String code) throws TException {
        // The cache key joins company code and slip type code with "<>".
        String key = companyCode + "<>" + code;
        SlipType slipType = slipTypeMap.get(key);

        if (slipType == null) {
            // Only reached on a cache miss. A null from the manager throws TException with both
            // codes, and misses are not cached, so a later call asks the manager again.
            SlipTypeManager manager = (SlipTypeManager) getComponent(SlipTypeManager.class);
            slipType = manager.get(companyCode, code);

            if (slipType == null) {
                throw new TException("I00416", new Object[] { companyCode, code });
            }
            slipTypeMap.put(key, slipType);
        }

        return slipType;
    }

}
