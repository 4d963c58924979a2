/*
 * Slip logic for IFRS account adjustments that branches on the header data kind "16". Slips of
 * that kind get a dedicated header check and the inherited build. Any other kind gets the standard
 * header check and a build that first removes the stored version of the slip, then runs the tax,
 * matching and period steps. Detail checks always follow the header checks.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.gl.model.slip.parts.IfrsAdjustmentHeaderCheck;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.parts.HeaderCheck;

/**
 * IFRS勘定調整用の伝票ロジック
 */
public class IfrsAdjustmentSlipLogic extends GLSlipLogic {

    /**
     * 伝票エラーチェック
     * @see jp.co.zaltefen.trans2.model.slip.SlipLogic#checkSlipError(jp.co.zaltefen.trans2.model.slip.Slip)
     */
    public List<Message> checkSlipError(Slip slip) throws TException {

        HeaderCheck checker;

        // データ区分が16の場合
        if ("16".equals(slip.getHeader().getSWK_DATA_KBN())) {
            // 勘定調整仕訳用チェック処理
            checker = (IfrsAdjustmentHeaderCheck) getComponent(IfrsAdjustmentHeaderCheck.class);
        } else {
            checker = super.getSlipHeaderChecker();
        }

        // Detail messages are appended to the list the header checker returns, so header messages
        // come first and that list must accept additions.
        List<Message> list = checker.checkHeader(slip);

        list.addAll(getJournalDetailChecker().checkDetail(slip));

        return list;
    }

    /**
     * 伝票生成
     * @see jp.co.zaltefen.trans2.model.slip.SlipLogic#buildSlip(jp.co.zaltefen.trans2.model.slip.Slip)
     */
    @Override
    public List<Slip> buildSlip(Slip slip) throws TException {

        // データ区分が16の場合は標準の伝票生成
        if ("16".equals(slip.getHeader().getSWK_DATA_KBN())) {
            // Goes to the inherited SlipLogic build, so none of the steps below, including the
            // delete, run for this data kind.
            return super.buildSlip(slip);
        }

        // Captured before buildBaseSlip so that the delete below uses whether the slip was new on
        // entry.
        boolean isNew = slip.isNew();

        buildBaseSlip(slip);

        // the stored version of a modified slip is replaced (kept in the deleted tables)
        delete(slip.getSlipNo(), !isNew, false);

        // Unlike the IFRS and own-book logics, this path makes no account-book check; the
        // remaining steps mirror theirs.
        List<Slip> slipList = transferCompanySlip(slip);

        // 明細数を数える
        int maxRowNum = 0;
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

            tslip.synchDetails(fiscalYear, fiscalMonth);
        }

        return slipList;
    }
}
