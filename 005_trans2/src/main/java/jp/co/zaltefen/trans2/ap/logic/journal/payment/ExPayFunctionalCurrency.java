/*
 * Produces a functional-currency copy of a payment slip that includes exchange gain and loss
 * lines, leaving the input slip as it was. Each call resets and then fills the base class's shared
 * fields rateMap, kcompany, rateManager and lossOrProfit before the copy is converted.
 */
package jp.co.zaltefen.trans2.ap.logic.journal.payment;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.parts.FunctionalCurrency;
import jp.co.zaltefen.trans2.model.slip.parts.LossOrProfit;

/**
 * 支払伝票の機能通貨仕訳の作成処理
 */
public class ExPayFunctionalCurrency extends FunctionalCurrency {

    /**
     * 入力された仕訳から機能通貨仕訳を生成して返す
     * 
     * @param motoSlip 仕訳
     * @return 為替差損益を含む仕訳
     * @throws TException
     */
    public Slip create(Slip motoSlip) throws TException {
        // rateMap is cleared so that entries from an earlier call do not carry over into this
        // slip.
        rateMap.clear();

        CompanyManager companyManager = (CompanyManager) getComponent(CompanyManager.class);
        kcompany = companyManager.get(motoSlip.getCompanyCode());

        rateManager = (RateManager) getComponent(RateManager.class);
        lossOrProfit = (LossOrProfit) getComponent(LossOrProfit.class);
        // lossOrProfit must be given the company before addLossOrProfit runs below.
        lossOrProfit.setCompany(kcompany);

        // 元の仕訳を複製する
        Slip slip = motoSlip.clone();

        // 会社
        slip.setCompany(kcompany);

        // 機能通貨の仕訳を生成する
        makeFunctional(slip);

        // 為替差損益合算
        lossOrProfit.addLossOrProfit(slip, CurrencyType.FUNCTIONAL);

        // buildSlip runs after the gain and loss lines are added, so the returned slip includes
        // them.
        slip.buildSlip();
        return slip;
    }
}
