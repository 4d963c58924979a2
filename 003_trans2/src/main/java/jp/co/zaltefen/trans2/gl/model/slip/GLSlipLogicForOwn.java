/*
 * Builds slips for the company's own (single-entity) book. It has the same steps as the IFRS logic
 * but rejects any slip whose account book is not OWN. After the base build and expansion by
 * transferCompanySlip, it adds missing tax journals, then matching entries, then fiscal periods
 * per slip.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 単体用伝票ロジック
 */
public class GLSlipLogicForOwn extends GLSlipLogic {

    /**
     * 伝票生成
     * @see jp.co.zaltefen.trans2.model.slip.SlipLogic#buildSlip(jp.co.zaltefen.trans2.model.slip.Slip)
     * @param slip 補助科目を含む伝票
     * @return 補助科目→消込・仕訳再構成伝票
     * @throws TException
     */
    @Override
    public List<Slip> buildSlip(Slip slip) throws TException {

        // 帳簿区分チェック
        if (slip.getAccountBook() != AccountBook.OWN) {
            // Thrown before buildBaseSlip, so a slip from another book is left unchanged here.
            throw new TException("I00221");
        }

        buildBaseSlip(slip);

        List<Slip> slipList = transferCompanySlip(slip);

        // 明細数を数える
        int maxRowNum = 0;
        // The row total across all slips seeds the running count that addTaxJournal takes and
        // returns, slip after slip.
        for (Slip tslip : slipList) {
            maxRowNum += tslip.getDetails().size();
        }

        // 消費税伝票の自動生成
        for (Slip tslip : slipList) {
            // 消費税伝票起票フラグがfalseの場合
            if (!tslip.isJournalizedTax()) {
                // 消費税伝票自動生成
                maxRowNum = addTaxJournal(tslip, maxRowNum);
            }

            // マッチング仕訳の生成
            tslip.matchingItem();
        }

        // 会計期間設定
        for (Slip tslip : slipList) {

            // 会計期間
            int fiscalYear = BizUtil.getFiscalYear(tslip.getSlipDate(), tslip.getCompanyCode());
            int fiscalMonth = BizUtil.getFiscalMonth(tslip.getSlipDate(), tslip.getCompanyCode());

            // The fiscal year and month come from each slip's own date and company code, so slips
            // in the list can get different periods.
            tslip.synchDetails(fiscalYear, fiscalMonth);
        }

        return slipList;
    }

}
