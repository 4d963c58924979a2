/*
 * Records and cancels acquisition, adding and selling trades for securities, using component
 * managers looked up by name. A new security stores its base detail first and then its trade rows,
 * while an additional entry stores only trade rows. Each store writes one trade row per book of
 * the company, all under a single trade number. Cancelling marks the trade rows cancelled and, for
 * an acquisition with no slip made yet, also deletes the base detail.
 */
package jp.co.zaltefen.trans2.vs.manager.acquisition;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.logic.TradeNoManager;
import jp.co.zaltefen.trans2.vs.model.action.AcquisitionOrSellingAction;
import jp.co.zaltefen.trans2.vs.model.action.VsAction;
import jp.co.zaltefen.trans2.vs.model.book.VsBookMst;
import jp.co.zaltefen.trans2.vs.model.book.VsBookMstManager;
import jp.co.zaltefen.trans2.vs.model.securities.VsBaseDtl;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;
import jp.co.zaltefen.trans2.vs.model.securities.manager.VsBaseDtlManager;
import jp.co.zaltefen.trans2.vs.model.securities.manager.VsTradeDtlManager;

/**
 * 取得売却Manager
 * 
 */
public class AcquisitionOrSellingActionManagerImpl extends TModel implements AcquisitionOrSellingActionManager {

    @Override
    public void entryNewSecurities(AcquisitionOrSellingAction target) throws TException {

        // The base detail is inserted before the trade rows, so a failure here means no trade rows
        // are written.
        insertBaseDtl(target);

        insertAddTrade(target);
    }

    @Override
    public void additionalEntry(AcquisitionOrSellingAction target) throws TException {

        try {
            // Adds only trade rows; the security's base detail must already exist.
            insertAddTrade(target);
        } catch (TException e) {
            throw e;
        }
    }

    /**
     * 基本情報をVS_BASE_DTLに登録します
     * 
     * @param target
     * @throws TException
     */
    private void insertBaseDtl(VsAction target) throws TException {

        // The base detail comes from the book of the action, not from the action's own base info.
        VsBaseDtl baseDtl = target.getBook().getBaseInfo().getBaseDtl();

        VsBaseDtlManager vsBaseDtlManager = (VsBaseDtlManager) getComponent("VsBaseDtlManager");

        vsBaseDtlManager.insert(baseDtl);
    }

    /**
     * 有価証券追加処理を実行し、トレードデータの登録を行います。
     * 
     * @param target
     * @throws TException
     */
    private void insertAddTrade(AcquisitionOrSellingAction target) throws TException {

        VsTradeDtlManager vsTradeDtlManager = (VsTradeDtlManager) getComponent("VsTradeDtlManager");
        TradeNoManager tradeNoManager = (TradeNoManager) getComponent("VsTradeNoManager");
        // One trade number is taken per call for the target's company and the fiscal year of the
        // current company, and every row written below shares it.
        String maxTradeNo = tradeNoManager.getTradeNo(target.getBaseInfo().getCompanyCode(), getCompany()
            .getFiscalPeriod()
            .getFiscalYear());// 管理取引番号を取得
        VsBookMstManager bookManager = (VsBookMstManager) getComponent("VsBookMstManager");
        // Books are listed for the current company's code, while the trade number above uses the
        // company code on the target.
        List<VsBookMst> bookMstList = bookManager.get(getCompanyCode());
        // One trade row is written per book; with two books, two rows are inserted, both with the
        // same trade number, and an empty list inserts nothing.
        for (VsBookMst book : bookMstList) {
            VsTradeDtl deliveryDateDtl = target.createTradeDtl(book.getBOOK_NO());
            deliveryDateDtl.setTRADE_NO(maxTradeNo);
            vsTradeDtlManager.insert(deliveryDateDtl);
        }
    }

    @Override
    public void delete(ValuableSecurities deleted) throws TException {

        VsTradeDtlManager vsTradeDtlManager = (VsTradeDtlManager) getComponent("VsTradeDtlManager");

        VsTradeDtl deletedDtl = deleted.getCurrentTrade();
        TransactionDivision trade_kbn = deletedDtl.getTRADE_KBN();
        String kai_code = deletedDtl.getKAI_CODE();
        String vs_id = deletedDtl.getVS_ID();

        try {
            // 取得・追加・売却処理以外の場合は取り消し失敗
            if (!trade_kbn.equals(TransactionDivision.Acquisition) && !trade_kbn.equals(TransactionDivision.Adding)
                && !trade_kbn.equals(TransactionDivision.Selling)) {
                throw new TException("取得・売却処理以外は取り消せません。");
            }

            // The trade rows are cancelled before the slip check, so for an acquisition the base
            // detail is removed only after its trade rows are gone.
            vsTradeDtlManager.cancelTradeDtl(kai_code, vs_id, deletedDtl.getTRADE_NO());

            if (trade_kbn.equals(TransactionDivision.Acquisition)) {
                // If no slip has been made for the security, its base detail is deleted too, so
                // cancelling an acquisition removes the security entirely.
                boolean hasMakedSlip = vsTradeDtlManager.checkMakedSlip(deleted);
                if (!hasMakedSlip) {
                    VsBaseDtlManager vsBaseDtlManager = (VsBaseDtlManager) getComponent("VsBaseDtlManager");
                    // 伝票未作成の場合は基本情報も削除
                    vsBaseDtlManager.delete(kai_code, vs_id);
                }
            }

        } catch (TException e) {
            throw e;
        }
    }

}
