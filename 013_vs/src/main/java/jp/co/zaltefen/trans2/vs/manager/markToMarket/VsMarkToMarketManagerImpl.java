/*
 * Posts and cancels mark-to-market settlement trades and their reversing (reverse) trades.
 * Settlement writes one row per action under a shared trade number and, for qualifying actions, a
 * reversing row under a second shared number; it then links the two numbers. Reversal inserts
 * prepared rows and links them back to the original trade. Cancelling a settlement also cancels
 * its linked reversing row, and cancelling a reversal cancels the reversing row and deletes its
 * memo on the original.
 */
package jp.co.zaltefen.trans2.vs.manager.markToMarket;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.vs.difine.ImpairmentDivision;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.logic.TradeNoManager;
import jp.co.zaltefen.trans2.vs.model.action.MarkToMarketAction;
import jp.co.zaltefen.trans2.vs.model.action.MarkToMarketActionMap;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;
import jp.co.zaltefen.trans2.vs.model.securities.manager.VsTradeDtlManager;

/**
 * 評価・換算入力Manager実装
 */
public class VsMarkToMarketManagerImpl extends TModel implements VsMarkToMarketManager {

    @Override
    public void settleMarkingToMarket(MarkToMarketActionMap target) throws TException {
        String companyCode = null;
        // These values carry across loop iterations, so all actions in one call share both trade
        // numbers.
        boolean isReversed = false; // 洗替要否フラグ
        String mtmTradeNo = "";
        String reverseTradeNo = ""; // 評換取引番号、洗替取引番号

        try {
            for (MarkToMarketAction one : target.values()) {
                companyCode = one.getBaseInfo().getCompanyCode();

                // The settlement number is taken only on the first action; with three actions, all
                // three settlement rows get the same number.
                if (mtmTradeNo.isEmpty()) {
                    mtmTradeNo = getMaxTradeNo(one);
                }

                // 評換取引データ
                VsTradeDtl settleDtl = one.createSettlementDtl(one.getBook().getBookNo());
                // 取引番号
                settleDtl.setTRADE_NO(mtmTradeNo);
                insert(settleDtl);
                // 洗替取引
                if (reverseTradeNo.isEmpty()) {
                    // The reversing number is taken on the first iteration, right after the first
                    // settlement row is inserted, whether or not any action later qualifies for
                    // reversal.
                    reverseTradeNo = getMaxTradeNo(one);
                }
                // A reversing row is made only when a reverse date is set and the impairment
                // division is None or OptionalDownValue; actions with other impairment divisions
                // get only their settlement row.
                if (one.getReverseDate() != null // 洗替日付に入力あり
                    && one.getImpairmentDivision().equalsAny(ImpairmentDivision.None,
                                                             ImpairmentDivision.OptionalDownValue)) {// 減損処理がNOまたは洗替対象

                    isReversed = true;
                    // The reversing row is built from the settlement row just inserted, and it
                    // takes the shared reversing number.
                    VsTradeDtl reverseDtl = settleDtl.createReverseDtl();
                    reverseDtl.setTRADE_NO(reverseTradeNo); // 取引番号
                    insert(reverseDtl);
                }
            }
            // The link is made once after the loop, using the company code of the last action and
            // no reverse date; if no action qualified, nothing is linked.
            if (isReversed) {
                updateReverseTradeNo(companyCode, mtmTradeNo, reverseTradeNo, null);
            }
        } catch (TException e) {
            throw e;
        }
    }

    /**
     * 洗替取引番号を更新します
     * 
     * @param companyCode 会社コード
     * @param tradeNo 取引番号
     * @param reverseTradeNo 洗替取引番号
     * @param reverseDate 洗替日付
     * @throws TException
     */
    private void updateReverseTradeNo(String companyCode, String tradeNo, String reverseTradeNo, Date reverseDate)
        throws TException {
        VsTradeDtlManager vsTradeDtlManager = (VsTradeDtlManager) getComponent("VsTradeDtlManager");
        vsTradeDtlManager.updateReverseTradeNo(companyCode, tradeNo, reverseTradeNo, reverseDate);
    }

    /**
     * 取引番号最大値を取得
     * 
     * @param target
     * @return 管理取引番号
     * @throws TException
     */
    private String getMaxTradeNo(MarkToMarketAction target) throws TException {
        TradeNoManager tradeNoManager = (TradeNoManager) getComponent("VsTradeNoManager");
        String maxTradeNo = tradeNoManager.getTradeNo(target.getBaseInfo().getCompanyCode(), getCompany()
            .getFiscalPeriod()
            .getFiscalYear());// 管理取引番号を取得
        return maxTradeNo;
    }

    /**
     * 追加
     * 
     * @param settleDtl
     * @throws TException
     */
    private void insert(VsTradeDtl settleDtl) throws TException {
        VsTradeDtlManager vsTradeDtlManager = (VsTradeDtlManager) getComponent("VsTradeDtlManager");
        vsTradeDtlManager.insert(settleDtl);
    }

    @Override
    public void delete(VsTradeDtl deletedDtl) throws TException {

        try {
            // Only valuation profit, valuation loss or impairment rows may be cancelled here; any
            // other kind throws before any row changes.
            TransactionDivision trade_kbn = deletedDtl.getTRADE_KBN();

            // 評価益(MTM_PROFIT)、評価損(MTM_LOSS)または減損(Impairment)のみ取消対象
            if (trade_kbn.equals(TransactionDivision.MTM_LOSS) || trade_kbn.equals(TransactionDivision.MTM_PROFIT)
                || trade_kbn.equals(TransactionDivision.Impairment)) {
                VsTradeDtlManager vsTradeDtlManager = (VsTradeDtlManager) getComponent("VsTradeDtlManager");

                String kai_code = deletedDtl.getKAI_CODE();
                String vs_id = deletedDtl.getVS_ID();
                String trade_no = deletedDtl.getTRADE_NO();

                // The settlement row is cancelled first, then any reversing row that was recorded
                // against it.
                vsTradeDtlManager.cancelTradeDtl(kai_code, vs_id, trade_no);

                // 元取引が原因で登録された洗替追加取引データを取り消し
                String reverse_trade_no = deletedDtl.getREVERSE_TRADE_NO();
                // A reversing number is recorded only for settlements that were reversed, so an
                // empty or null value means there is only one row to cancel.
                if (reverse_trade_no != null && !reverse_trade_no.isEmpty()) {
                    vsTradeDtlManager.cancelTradeDtl(kai_code, vs_id, reverse_trade_no);
                }
            } else {
                // Reached for kinds such as acquisition or amortizing, which have their own cancel
                // paths.
                throw new TException("データ不正:デグレ");
            }

        } catch (TException e) {
            throw e;
        }

    }

    @Override
    public void reverse(List<VsTradeDtl> reverseDataList) throws TException {
        // These values are overwritten on each iteration, so the link after the loop uses the
        // company, original number and date of the last row.
        String maxTradeNo = "";
        String original = "";
        String compCode = "";
        Date reverseDate = null;
        try {
            for (VsTradeDtl trade : reverseDataList) {
                compCode = trade.getKAI_CODE();
                // The original number must be read before the next step replaces it on the same
                // object with the reversing number.
                original = trade.getTRADE_NO(); // 元取引番号
                reverseDate = trade.getTRANSACT_DATE();

                TradeNoManager tradeNoManager = (TradeNoManager) getComponent("VsTradeNoManager");
                // 洗替取引番号をセット
                if (maxTradeNo.isEmpty()) {
                    // The number is taken on the first row only, so every reversing row inserted
                    // in this call shares it.
                    maxTradeNo = tradeNoManager.getTradeNo(trade.getKAI_CODE(), getCompany().getFiscalPeriod()
                        .getFiscalYear());// 管理取引番号を取得
                }

                // The passed row is changed in place and then inserted as the reversing row.
                trade.setTRADE_NO(maxTradeNo);
                // 洗替データ作成
                insert(trade);
            }

            // 元データに対する洗替番号を登録
            updateReverseTradeNo(compCode, original, maxTradeNo, reverseDate);

        } catch (TException e) {
            throw e;
        }
    }

    /**
     * Unlike the settlement cancel, impairment rows are refused here; only valuation profit or
     * loss can have their reversal undone.
     */
    @Override
    public void cancelReverse(VsTradeDtl trade) throws TException {

        // 洗替取り消し

        String kai_code = trade.getKAI_CODE();
        String vs_id = trade.getVS_ID();
        String trade_no = trade.getTRADE_NO();
        // The reversing number stored on the original row selects which reversing rows to cancel.
        String reverse_no = trade.getREVERSE_TRADE_NO();

        try {
            // The manager is looked up before the kind check, so this lookup still runs even when
            // the kind is rejected.
            VsTradeDtlManager vsTradeDtlManager = (VsTradeDtlManager) getComponent("VsTradeDtlManager");

            TransactionDivision trade_kbn = trade.getTRADE_KBN();
            // 評価益(MTM_PROFIT)または評価損(MTM_LOSS)のみ取消対象
            if (trade_kbn.equals(TransactionDivision.MTM_LOSS) || trade_kbn.equals(TransactionDivision.MTM_PROFIT)) {

                // 洗替追加取引データを取り消し
                vsTradeDtlManager.cancelTradeDtl(kai_code, vs_id, reverse_no);
                // メモを削除
                vsTradeDtlManager.deleteReverseMemo(kai_code, vs_id, trade_no);

            } else {
                // Thrown before any change, so a rejected call leaves both rows as they were.
                throw new TException("データ不正:デグレ");
            }

        } catch (TException e) {
            throw e;
        }

    }

}
