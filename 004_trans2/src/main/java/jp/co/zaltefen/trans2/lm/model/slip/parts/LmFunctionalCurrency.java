package jp.co.zaltefen.trans2.lm.model.slip.parts;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.parts.FunctionalCurrency;
import jp.co.zaltefen.trans2.model.slip.parts.LossOrProfit;

/**
 * 機能通貨取得クラス(借入金管理の伝票用): 伝票の会社で機能通貨仕訳を作る
 */
public class LmFunctionalCurrency extends FunctionalCurrency {

	/**
	 * 入力された仕訳から機能通貨仕訳を生成して返す
	 * 
	 * @param motoSlip 仕訳
	 * @return 為替差損益を含む機能通貨の仕訳
	 * @throws TException
	 */
	@Override
	public Slip create(Slip motoSlip) throws TException {
		// Rates of an earlier slip do not carry over (the instance is shared).
		rateMap.clear();

		CompanyManager companyManager = (CompanyManager) getComponent(CompanyManager.class);
		kcompany = companyManager.get(motoSlip.getCompanyCode());

		rateManager = (RateManager) getComponent(RateManager.class);
		lossOrProfit = (LossOrProfit) getComponent(LossOrProfit.class);
		lossOrProfit.setCompany(kcompany);

		Slip slip = motoSlip.clone();
		slip.setCompany(kcompany);

		// 機能通貨の仕訳を生成する
		makeFunctional(slip);

		// 為替差損益合算
		lossOrProfit.addLossOrProfit(slip, CurrencyType.FUNCTIONAL);

		slip.buildSlip();
		return slip;
	}
}
