/*
 * Prepares a payment journal slip for saving and returns the slips it becomes after splitting.
 * buildSlip assigns a number if needed and stamps either entry or update audit fields. It clears
 * approval data and per-line clearing and offset links, deletes any stored copy, and splits the
 * slip through transferCompanySlip. For each resulting slip, it appends functional-currency lines
 * when the company uses IFRS, then stamps the details with the fiscal year and month.
 * createFunctionalJournal hands the conversion to ExPayFunctionalCurrency and keeps only its
 * detail lines.
 */
package jp.co.zaltefen.trans2.ap.logic.journal.payment;

import java.util.Collections;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.slip.GLSlipLogic;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 支払伝票用の仕訳伝票ロジック
 */
public class ExPaymentSlipLogic extends GLSlipLogic {

    /**
     * 仕訳伝票を構築する
     * 
     * @param slip 仕訳伝票
     * @return 分割された伝票
     * @throws TException
     */
    @Override
    public List<Slip> buildSlip(Slip slip) throws TException {
        SWK_HDR hdr = slip.getHeader();

        // 伝票番号未設定の場合は採番
        if (Util.isNullOrEmpty(hdr.getSWK_DEN_NO())) {
            String slipNo = newSlipNo(slip);
            // A generated number longer than 20 characters is rejected with W00159 before it is
            // stored on the header.
            if (slipNo.length() > 20) {
                // 伝票番号の桁数オーバーです。
                throw new TException("W00159");
            }
            hdr.setSWK_DEN_NO(slipNo);
        }

        checkNull(slip);

        // A slip counts as new only when both input dates are null. If either one is set, the slip
        // takes the update branch and its update count goes up by one.
        boolean isNew = hdr.getINP_DATE() == null && hdr.getSWK_INP_DATE() == null;

        if (isNew) {
            // 登録

            hdr.setINP_DATE(getNow());
            hdr.setSWK_INP_DATE(getNow());
            hdr.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
            hdr.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
            hdr.setSWK_IRAI_DATE(getNow());
        } else {
            // 更新

            hdr.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT() + 1);
            hdr.setUPD_DATE(getNow());
        }

        // 承認状態以外、承認者、承認日をなし
        if (!hdr.getSlipState().equals(SlipState.APPROVE)) {
            // Approver and approval date are kept only for slips in the APPROVE state.
            hdr.setSWK_SYO_EMP_CODE(null);
            hdr.setSWK_SYO_DATE(null);
        }

        hdr.setUSR_ID(getUserCode());
        hdr.setPRG_ID(getProgramCode());

        // 仕訳伝票の消込日付、消込伝票番号、相殺日付、相殺伝票番号を初期化
        for (SWK_DTL dtl : slip.getDetails()) {
            // Clearing and offset links are removed from every detail, so the saved slip starts
            // with none.
            dtl.setSWK_KESI_DATE(null);
            dtl.setSWK_KESI_DEN_NO(null);
            dtl.setSWK_SOUSAI_DATE(null);
            dtl.setSWK_SOUSAI_DEN_NO(null);
        }

        // 伝票削除
        delete(slip.getSlipNo(), !isNew, false);

        // 会社間伝票編集処理
        List<Slip> slipList = transferCompanySlip(slip);

        int maxRowNum = 0;

        // 全伝票の明細行数合計
        for (Slip tslip : slipList) {
            maxRowNum += tslip.getDetails().size();
        }

        // Each split slip gets its own functional lines, appended after its existing details. With
        // IFRS off the list is empty and the details stay as they were.
        for (Slip tslip : slipList) {
            // 機能通貨仕訳作成
            List<SWK_DTL> funcList = createFunctionalJournal(tslip);
            // 機能通貨の仕訳を明細の最後に追加
            tslip.getDetails().addAll(funcList);
            tslip.matchingItem();
        }

        for (Slip tslip : slipList) {
            // 会計年度、会計月の算出
            int fiscalYear = BizUtil.getFiscalYear(tslip.getSlipDate(), tslip.getCompanyCode());

            // Fiscal year and month are worked out for each split slip from its own date and
            // company code, not once for the input slip.
            int fiscalMonth = BizUtil.getFiscalMonth(tslip.getSlipDate(), tslip.getCompanyCode());

            // 明細に会計年度、会計月を反映
            tslip.synchDetails(fiscalYear, fiscalMonth);
        }

        return slipList;
    }

    /**
     * IFRS対策の機能通貨仕訳を作成
     * 
     * @param slip
     * @return 機能通貨仕訳
     * @throws TException
     */
    protected List<SWK_DTL> createFunctionalJournal(Slip slip) throws TException {
        // IFRS対策の機能通貨未使用の場合
        if (!getCompany().getAccountConfig().isUseIfrs()) {
            // An immutable empty list is returned, so the addAll in buildSlip adds nothing.
            return Collections.emptyList();
        }
        ExPayFunctionalCurrency logic = (ExPayFunctionalCurrency) getComponent(ExPayFunctionalCurrency.class);
        // Only the detail lines of the generated functional slip are used; its header is dropped.
        return logic.create(slip).getDetails();
    }

}
