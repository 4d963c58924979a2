/*
 * Posts and cancels amortized-cost adjustment trades. Posting writes one trade row per book of the
 * company, all under one trade number, and cancelling accepts only rows of the amortizing kind.
 */
package jp.co.zaltefen.trans2.vs.manager.amortization;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.logic.TradeNoManager;
import jp.co.zaltefen.trans2.vs.model.action.AmortizedAction;
import jp.co.zaltefen.trans2.vs.model.book.VsBookMst;
import jp.co.zaltefen.trans2.vs.model.book.VsBookMstManager;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;
import jp.co.zaltefen.trans2.vs.model.securities.manager.VsTradeDtlManager;

/**
 * 償却原価調整入力Manager実装
 */
public class VsAmortizationManagerImpl extends TModel implements VsAmortizationManager {

    @Override
    public void amortise(AmortizedAction target) throws TException {

        VsTradeDtlManager vsTradeDtlManager = (VsTradeDtlManager) getComponent("VsTradeDtlManager");
        TradeNoManager tradeNoManager = (TradeNoManager) getComponent("VsTradeNoManager");
        // The number is taken once for the target's company and the current fiscal year, and all
        // rows inserted below share it.
        String maxTradeNo = tradeNoManager.getTradeNo(target.getBaseInfo().getCompanyCode(), getCompany()
                .getFiscalPeriod()
                .getFiscalYear());// 管理取引番号を取得
        VsBookMstManager bookManager = (VsBookMstManager) getComponent("VsBookMstManager");
        List<VsBookMst> bookMstList = bookManager.get(getCompanyCode());

        // Each book gets its own trade row from the action; with three books, three rows share the
        // number.
        for (VsBookMst book : bookMstList) {
            VsTradeDtl settleDtl = target.getTradeDtl(book.getBOOK_NO());
            settleDtl.setTRADE_NO(maxTradeNo);
            vsTradeDtlManager.insert(settleDtl);
        }
    }

    @Override
    public void delete(VsTradeDtl deletedDtl) throws TException {
        // Any other trade kind is rejected before anything is cancelled.
        if (!deletedDtl.getTRADE_KBN().equals(TransactionDivision.Amortizing)) {
            throw new TException("償却原価調整入力処理以外の取消はできません。");
        }

        VsTradeDtlManager vsTradeDtlManager = (VsTradeDtlManager) getComponent("VsTradeDtlManager");

        String kai_code = deletedDtl.getKAI_CODE();
        String vs_id = deletedDtl.getVS_ID();
        String trade_no = deletedDtl.getTRADE_NO();

        // Cancels the rows matching company, security and trade number.
        vsTradeDtlManager.cancelTradeDtl(kai_code, vs_id, trade_no);
    }

}
