/*
 * Turns the monthly pattern slips selected by a condition into the slips to be posted. Each slip
 * read through the DAO is set up by the slip logic for its type, and its header input fields are
 * reset. Each non-historical detail gets a new rate and new key-currency amount and tax. Automatic
 * loss-or-profit lines are then added on a clone, and the result goes to SlipManager.buildSlip.
 * Rates, convert type and digits follow the logged-in company, while the exchange fraction comes
 * from each detail's appropriate company.
 */
package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.parts.LossOrProfit;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * 月次取込管理情報から、計上先企業の仕訳を生成する。
 */
public class MonthlyPatternTransferSlipBuilder extends TModel {

	/**
	 * 月次仕訳一括取込情報の基軸通貨換算と損益の自動線引きを行う
	 * 
	 * @param md 月次取込履歴条件パラメータ
	 * @return list 計上先企業のTrans2標準仕訳データ
	 * @throws TException
	 */
	protected List<Slip> build(MonthlyPatternSlipCondition md) throws TException {

		// 伝票リスト
		List<Slip> buildAllSlips = new LinkedList<Slip>();

		// 伝票ヘッダーDao
		MonthlyPatternSlipDao dao = (MonthlyPatternSlipDao) getComponent(MonthlyPatternSlipDao.class);

		// 条件から取込対象を選択
		List<Slip> mpSlips = dao.findByCondition(md);

		for (int i = 0; i < mpSlips.size(); i++) {
			MonthlyPatternSlip mpSlip = (MonthlyPatternSlip) mpSlips.get(i);

			// SlipManager is fetched for every slip, and setupSlip runs before the header is read
			// or changed.
			SlipManager sm = (SlipManager) getComponent(SlipManager.class);
			SlipLogic logic = sm.getSlipLogic(mpSlip.getSlipType());
			logic.setupSlip(mpSlip);

			// 仕訳ヘッダー情報のセット
			GL_SWK_MPTN_HDR header = mpSlip.getHeader();

			// Only a header whose stored SWK_KSN_KBN is above zero gets a recalculated stage, so a
			// zero stays zero.
			if (header.getSWK_KSN_KBN() > 0) {
				// 決算段階コードのセット
				header.setSWK_KSN_KBN(setSettlementStage(mpSlip.getSlipDate()));
			}

			// Resetting these fields makes the built slip start fresh, with its update count at 0.
			header.setSWK_IRAI_DATE(null);
			header.setINP_DATE(null);
			header.setSWK_UPD_CNT(0);

			// 仕訳明細調整処理
			for (int j = 0; j < mpSlip.getDetailCount(); j++) {
				SWK_MPTN_DTL det = mpSlip.getDetail(j);

				// Historical details keep their stored rate and amounts as they are.
				if (det.isHistorical()) {
					// 過去情報の場合無処理
				} else {

					// レートのセット
					det.setSWK_CUR_RATE(getRate(det));

					// 換算値の設定
					det.setSWK_KIN(convertKeyAmount(det));
					// Both conversions read SWK_CUR_RATE, so the rate must be set before either of
					// them runs.
					det.setSWK_ZEI_KIN(convertKeyTaxAmount(det));

					det.setINP_DATE(null);
					det.setSWK_UPD_CNT(0);
				}
			}

			// 損益自動線引き
			mpSlip = addLossOrProfit(mpSlip);

			// 取込元伝票をもとに取込先へ計上する伝票を生成
			List<Slip> buildSlip = sm.buildSlip(mpSlip);

			// buildSlip can return several slips for one pattern slip, and all of them are
			// appended in order.
			buildAllSlips.addAll(buildSlip);

		}
		return buildAllSlips;
	}

	/**
	 * 決算段階コードのセット
	 * 
	 * @param slipDate 伝票日付
	 * @return int 決算段階コード
	 */
	protected int setSettlementStage(Date slipDate) {

		// A missing slip date gives stage 0.
		if (slipDate == null) {
			return 0;
		}

		FiscalPeriod fiscalPeriod = getCompany().getFiscalPeriod();

		Date lastClosedDate = fiscalPeriod.getLastDateOfClosedPeriod();
		int settlementStage = fiscalPeriod.getSettlementStage();
		int maxSettlementStage = fiscalPeriod.getMaxSettlementStage();

		// When the slip falls in the same year and month as the last closed date, the stage
		// advances by one and wraps to 1 past the maximum. With stage 2 and max 3 it returns 3,
		// and with stage 3 and max 3 it returns 1. Any other month returns 1.
		if (DateUtil.getYear(lastClosedDate) == DateUtil.getYear(slipDate)
			&& DateUtil.getMonth(lastClosedDate) == DateUtil.getMonth(slipDate)) {

			if (maxSettlementStage < settlementStage + 1) {
				return 1;

			} else {
				return settlementStage + 1;
			}
		}

		return 1;
	}

	/**
	 * 明細のレートを取得する
	 * 
	 * @param dtl 明細情報
	 * @return rate レート
	 * @throws TException
	 */
	protected BigDecimal getRate(SWK_MPTN_DTL dtl) throws TException {

		// A detail already in the importing company's key currency gets rate 1, with no lookup.
		if (dtl.getSWK_CUR_CODE().equals(getCompany().getAccountConfig().getKeyCurrency().getCode())) {

			// 対象伝票通貨が取込企業の基軸通貨の場合
			return BigDecimal.ONE;
		}

		RateManager rate = (RateManager) getComponent(RateManager.class);

		// 決算伝票の場合
		if (dtl.getSWK_KSN_KBN() > 0) {
			// Details with SWK_KSN_KBN above zero use the settlement rate for HAS_DATE, and all
			// others use the ordinary rate for that date.
			return rate.getSettlementRate(dtl.getCurrency(), dtl.getHAS_DATE());
		}

		// レートマスタから取得
		return rate.getRate(dtl.getCurrency(), dtl.getHAS_DATE());
	}

	/**
	 * 基軸通貨建て外貨金額
	 * 
	 * @param dtl 明細情報
	 * @return 基軸通貨建て外貨金額
	 */
	protected BigDecimal convertKeyAmount(SWK_DTL dtl) {

		// A null or zero foreign amount returns zero without calling the calculator. A missing
		// company or currency also yields zero.
		if (DecimalUtil.isNullOrZero(dtl.getSWK_IN_KIN())) {
			// 外貨金額がゼロ円の場合
			return BigDecimal.ZERO;
		}

		Company kcompany = dtl.getAppropriateCompany();
		Currency currency = dtl.getCurrency();

		if (kcompany == null || currency == null) {
			return BigDecimal.ZERO;
		}

		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		// The exchange fraction comes from the detail's appropriate company, while convert type
		// and digit come from the logged-in company.
		param.setExchangeFraction(kcompany.getAccountConfig().getExchangeFraction());
		// 取込先企業の通貨端数処理
		param.setConvertType(getCompany().getAccountConfig().getConvertType());
		// 取込先企業の基軸通貨の少数桁数
		param.setDigit(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
		param.setForeignAmount(dtl.getSWK_IN_KIN());
		param.setRate(dtl.getSWK_CUR_RATE());
		param.setRatePow(currency.getRatePow());

		return TCalculatorFactory.getCalculator().exchangeKeyAmount(param);
	}

	/**
	 * 基軸通貨建て外貨消費税
	 * 
	 * @param dtl 明細情報
	 * @return 基軸通貨建て外貨消費税
	 */
	protected BigDecimal convertKeyTaxAmount(SWK_DTL dtl) {

		// Mirrors convertKeyAmount but converts SWK_IN_ZEI_KIN. A missing tax also yields zero.
		if (DecimalUtil.isNullOrZero(dtl.getSWK_IN_ZEI_KIN())) {
			// 消費税額がゼロ円の場合
			return BigDecimal.ZERO;
		}

		Company kcompany = dtl.getAppropriateCompany();
		Currency currency = dtl.getCurrency();
		ConsumptionTax tax = dtl.getTax();

		if (kcompany == null || currency == null || tax == null) {
			return BigDecimal.ZERO;
		}

		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		param.setExchangeFraction(kcompany.getAccountConfig().getExchangeFraction());
		// 取込先企業の通貨端数処理
		param.setConvertType(getCompany().getAccountConfig().getConvertType());
		// 取込先企業の基軸通貨の少数桁数
		param.setDigit(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
		param.setForeignAmount(dtl.getSWK_IN_ZEI_KIN());
		param.setRate(dtl.getSWK_CUR_RATE());
		param.setRatePow(currency.getRatePow());

		return TCalculatorFactory.getCalculator().exchangeKeyAmount(param);
	}

	/**
	 * 基軸ベースの仕訳に対して損益自動線引きを行う
	 * 
	 * @param mpSlip 仕訳
	 * @return 月次取込元仕訳に損益自動線引きを行った仕訳情報
	 */
	protected MonthlyPatternSlip addLossOrProfit(MonthlyPatternSlip mpSlip) {

		// Works on a clone, and the clone is what gets returned and posted.
		MonthlyPatternSlip cmpSlip = (MonthlyPatternSlip) mpSlip.clone();

		for (SWK_DTL dtl : cmpSlip.getDetails()) {

			// 基軸レートでの対象伝票金額＋対象伝票消費税額
			if (!DecimalUtil.isNullOrZero(dtl.getSWK_ZEI_KIN())) {
				// Tax is added to SWK_KIN for the duration of the balancing, e.g. 1000 plus 100
				// tax gives 1100.
				dtl.setSWK_KIN(dtl.getSWK_KIN().add(dtl.getSWK_ZEI_KIN()));
			}

		}

		// 損益自動線引き
		LossOrProfit lossOrProfit = (LossOrProfit) getComponent(LossOrProfit.class);
		lossOrProfit.addLossOrProfit(cmpSlip, CurrencyType.KEY);

		for (SWK_DTL dtl : cmpSlip.getDetails()) {

			// 加算した消費税額を対象伝票金額から戻す
			if (!DecimalUtil.isNullOrZero(dtl.getSWK_ZEI_KIN())) {
				// Subtracting the same tax restores the net amount, e.g. 1100 goes back to 1000.
				dtl.setSWK_KIN(dtl.getSWK_KIN().subtract(dtl.getSWK_ZEI_KIN()));
			}

		}

		return cmpSlip;
	}

}
