/*
 * Computes one fiscal year of monthly depreciation for a tangible asset under the old
 * straight-line rate method, and merges the result into the asset book. The book-level depreciate
 * gathers the cost, opening book value, start months, cumulative impairment and any changed base
 * and life. It passes these to the overload, which fills a key-currency FaDeprDtl month by month
 * and writes the rate, salvage amount and depreciation limit back onto the trade. The detail is
 * then split by allocateDepr and merged into the book's list. When the company uses IFRS, the same
 * split and merge is repeated for the functional currency.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 旧定額法(償却率法)のロジック
 */
public class OldFixedAmountDepreciation extends DepreciationMethod {

	/**
	 * @param kaiCode
	 */
	public OldFixedAmountDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * @param company
	 */
	public OldFixedAmountDepreciation(Company company) {
		super(company);
	}

	/**
	 * @see jp.co.zaltefen.trans2.fa.logic.depr.DepreciationMethod#depreciate(jp.co.zaltefen.trans2.fa.entity.asset.FaBook)
	 */
	@Override
	public FaBook depreciate(FaBook book) {

		// 当期取引
		FaTradeDtl currentTrade = book.getCurrentTrade();
		// 現在取得額
		BigDecimal cost = book.getCurrentCost();
		// 期首簿価(原価)
		BigDecimal beginBoka = book.getBeginBokaCostPartOfCurrentCost();
		// 期首簿価(原価)
		if ((beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0) && book.getCurrentCost() != null
			&& book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0) {
			// 取引・当期取得に期首簿価(原価)が存在しなければ、当期取引の増加合計を期首簿価(原価)とする
			beginBoka = book.getIncreaseAndDecreaseSyutokuCost(currentTrade.getTUKIDO_T());
		}
		// 償却の開始月度
		int deprFromTukido = super.getDeprStartTukido(book);
		// 償却の開始月度(当期取引)
		int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);

		// 耐用年数
		BigDecimal estimatedLife = currentTrade.getESTIMATED_LIFE();
		// 償却開始時点の簿価
		BigDecimal currentBoka = null;
		// When the trade's own start month is January or matches the book's start month, the loop
		// starts from the opening value. Otherwise it starts from the book value at the month
		// before the trade's start.
		if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
			currentBoka = beginBoka;
		} else {
			currentBoka = book.getBokaAt(deprFromTradeTukido - 1);
		}
		// A nonzero cumulative impairment up to TUKIDO_T makes the overload take the rate, salvage
		// and value amounts stored on the trade instead of recomputing them from cost.
		BigDecimal ltdGensonAmount = book.getLtdGensonAmount(currentTrade.getTUKIDO_T());
		// 変更後簿価(償却基準額)
		BigDecimal changeBeginBoka = currentTrade.getCHANGE_BEGIN_BOKA_COST();
		// 変更後耐用年数
		BigDecimal changeEstimatedLife = currentTrade.getCHANGE_ESTIMATED_LIFE();

		// 償却計算
		FaDeprDtl deprDtl = depreciate(currentTrade, cost, beginBoka, currentBoka, ltdGensonAmount, deprFromTukido,
			deprFromTradeTukido, estimatedLife, changeBeginBoka, changeEstimatedLife);
		// 初期値の設定
		setDefaultDeprDtl(currentTrade, deprDtl);
		// 償却通貨明細計算
		List<FaDeprDtl> deprList = super.allocateDepr(currentTrade, deprDtl, this.keyCurrencyDecimalPoint);
		// The merge is keyed by the trade's fiscal year, its depreciation transaction month and
		// TUKIDO_S, and the same keys are used for the functional-currency list.
		book.setDeprList(super.getMergedDeprList(book.getDeprList(), deprList, currentTrade.getNENDO(),
			getDeprTrnTukido(currentTrade), currentTrade.getTUKIDO_S()));

		// IFRS使用時
		if (getCompany().getAccountConfig().isUseIfrs()) {
			// 機能通貨での償却情報
			FaDeprDtl funcDeprDtl = getFunctionalDeprDetail(book, deprDtl, deprFromTukido, deprFromTradeTukido);
			// 機能通貨での償却通貨明細計算
			List<FaDeprDtl> funcDeprList = super.allocateDepr(currentTrade, funcDeprDtl,
				this.functionalCurrencyDecimalPoint);
			book.setFuncDeprList(super.getMergedDeprList(book.getFuncDeprList(), funcDeprList, currentTrade.getNENDO(),
				getDeprTrnTukido(currentTrade), currentTrade.getTUKIDO_S()));
		}

		return book;
	}

	/**
	 * 旧定額法(償却率法)用の減価償却を行います
	 * 
	 * @param currentTrade
	 * @param cost
	 * @param beginBoka
	 * @param currentBoka
	 * @param ltdGensonAmount
	 * @param deprFromTukido
	 * @param deprFromTradeTukido
	 * @param estimatedLife
	 * @param changeBeginBoka
	 * @param changeEstimatedLife
	 * @return 償却情報
	 */
	public FaDeprDtl depreciate(FaTradeDtl currentTrade, BigDecimal cost, BigDecimal beginBoka, BigDecimal currentBoka,
		BigDecimal ltdGensonAmount, int deprFromTukido, int deprFromTradeTukido, BigDecimal estimatedLife,
		BigDecimal changeBeginBoka, BigDecimal changeEstimatedLife) {

		// 償却日の年度
		int deprNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());
		// When the trade's fiscal year precedes that of DEPR_DATE, depreciation is suppressed
		// rather than skipped: the monthly loop still runs, but with a zero annual amount.
		boolean isDepr = true;
		// 取引の年度が償却日の年度より前の場合は、償却を実施しない
		if (currentTrade.getNENDO() < deprNendo) {
			isDepr = false;
		}

		// deprLimitValue below is cost minus the rounded 95% of cost. For example, cost 1,000,000
		// gives 1,000,000 − 950,000 = 50,000.
		BigDecimal deprRate = null;
		BigDecimal residualValue = null;
		BigDecimal calcBaseValue = null;
		// 償却限度額
		BigDecimal deprLimitValue = cost.subtract(getCalculated(cost.multiply(new BigDecimal("0.95")),
			this.keyCurrencyDecimalPoint, this.config.getDepreciationLimitFractionMethod()));

		// 減損がない場合は、耐用年数から償却率を取得する
		if (ltdGensonAmount == null || ltdGensonAmount.compareTo(BigDecimal.ZERO) == 0) {
			// Without impairment, salvage is 10% of cost and the base is cost minus salvage. Cost
			// 1,000,000 gives salvage 100,000 and base 900,000, so a rate of 0.1 yields an annual
			// amount of 90,000.
			deprRate = getDeprRateGetter().getDeprRare(this, estimatedLife);
			// 残存価格(取得価格×10%)
			residualValue = getCalculated(cost.multiply(new BigDecimal("0.1")), this.keyCurrencyDecimalPoint,
				this.config.getSalvageAmountFractionMethod());
			calcBaseValue = cost.subtract(residualValue);

		} else {
			// 減損がある場合は、取引に設定済みの値を使用する
			deprRate = currentTrade.getDEPR_RATE();
			residualValue = currentTrade.getSALVAGE_AMOUNT();
			// The base starts from the trade's VALUE_AMOUNT rather than cost, less the salvage
			// already stored on the trade.
			calcBaseValue = currentTrade.getVALUE_AMOUNT().subtract(residualValue);
		}

		// 変更後簿価がある場合は、変更後の耐用年数で計算する
		if (!DecimalUtil.isNullOrZero(changeBeginBoka)) {
			// A changed base value overrides both branches above: the rate comes from the changed
			// life, and salvage is again 10% of the current cost.
			deprRate = getDeprRateGetter().getDeprRare(this, changeEstimatedLife);
			// 残存価格(取得価格×10%)
			residualValue = getCalculated(cost.multiply(new BigDecimal("0.1")), this.keyCurrencyDecimalPoint,
				this.config.getSalvageAmountFractionMethod());

			// If the changed base is not above salvage, it is measured against the limit instead.
			// A changed base of 80,000 with salvage 100,000 and limit 50,000 gives a base of
			// 30,000.
			if (changeBeginBoka.compareTo(residualValue) > 0) {
				calcBaseValue = changeBeginBoka.subtract(residualValue);
			} else {
				calcBaseValue = changeBeginBoka.subtract(deprLimitValue);
			}
		}

		// 年間償却額
		BigDecimal annDeprAmount = getCalculated(calcBaseValue.multiply(deprRate), this.keyCurrencyDecimalPoint,
			this.config.getFractionMethod());
		// 備忘価格
		BigDecimal memorandumValue = super.getMemorandumValue();

		// 償却データ
		FaDeprDtl deprDtl = new FaDeprDtl();

		// 計算の単位
		deprDtl.setCurType(CurrencyType.KEY);

		// deprAmount sums the scheduled monthly amounts, not the booked ones. Below, an opening
		// value at or below the limit switches to five-year equal depreciation: with limit 50,000
		// and a memorandum value of 1, the annual amount is 49,999 / 5 = 9,999.8 before rounding.
		BigDecimal deprAmount = BigDecimal.ZERO;
		// 小数点以下の償却計算誤差は丸め計算時に吸収できるようにする
		BigDecimal decPointSum = BigDecimal.ZERO;
		// 期首簿価が償却限度額以下の場合は5年均等償却
		if (beginBoka.compareTo(deprLimitValue) <= 0) {
			// 5年均等償却の年間償却額
			annDeprAmount = getCalculated(
				(deprLimitValue.subtract(memorandumValue)).divide(new BigDecimal("5"), 10, BigDecimal.ROUND_HALF_UP),
				this.keyCurrencyDecimalPoint, this.config.getFiveYearsDepreciationFractionMethod());
		}
		// 取引年度以前の資産である場合は償却を行わない
		if (!isDepr) {
			// This zeroing runs after the five-year override, so a trade from an earlier fiscal
			// year gets no annual amount in either case.
			annDeprAmount = BigDecimal.ZERO;
		}

		// 月単位で償却を行う
		// 　償却開始月度～12月まで
		for (int fromTukido = deprFromTukido; fromTukido <= 12; fromTukido++) {

			BigDecimal monthlyAmount = BigDecimal.ZERO;
			// In adjustment mode, each month's share is truncated to the currency's decimals and
			// the remainder is carried forward.
			if (this.config.isMonthlyDepreciationAjustment()) {
				// 月償却額
				monthlyAmount = annDeprAmount.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_DOWN);
				// 小数点以下の償却計算誤差を計算
				BigDecimal decPointAmt = monthlyAmount.subtract(getCalculated(monthlyAmount, this.keyCurrencyDecimalPoint,
					FractionMethod.truncate));
				// 月償却額
				monthlyAmount = getCalculated(monthlyAmount, this.keyCurrencyDecimalPoint, FractionMethod.truncate);
				// 小数点以下の金額を償却計算の月単位の累積小数点合計
				decPointSum = decPointSum.add(decPointAmt);
				// 累積が最小単位以上になったら最小単位を月償却額に加算して累積から引いておく
				BigDecimal basePoint = BigDecimal.ONE.divide(BigDecimal.TEN.pow(this.keyCurrencyDecimalPoint));
				// With an annual amount of 100 at 0 decimals, each share is 8 and 0.333… is
				// carried each month. In the fourth month the carry passes 1, so that month gets 9
				// and the carry drops back to about 0.333.
				if ((decPointSum.compareTo(basePoint) == 0) || (decPointSum.compareTo(basePoint) > 0)) {
					monthlyAmount = monthlyAmount.add(basePoint);
					decPointSum = decPointSum.subtract(basePoint);
				}
				// 最後の月の場合、償却金額合計を調整する
				if (fromTukido == 12) {
					// December becomes the rounded pro-rata annual amount for the months run,
					// minus everything scheduled before it, so the year's total matches that
					// amount exactly.
					monthlyAmount = getCalculated(
						(annDeprAmount.multiply(new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1))))
							.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_HALF_UP),
						this.keyCurrencyDecimalPoint, this.config.getFractionMethod());
					// 既に償却した部分を引く
					monthlyAmount = monthlyAmount.subtract(deprAmount);
				}
			} else {
				// 月割額×経過月数の累計から既償却分を引いて月償却額とする
				monthlyAmount = getCalculated(annDeprAmount.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_HALF_UP),
					this.keyCurrencyDecimalPoint, this.config.getFractionMethod());
				// Without adjustment, the rounded monthly share times the months elapsed is a
				// running target. Subtracting deprAmount then leaves one share per month.
				monthlyAmount = monthlyAmount.multiply(new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1)));
				if (fromTukido == 12) {
					// December uses the unrounded pro-rata total, so rounding leftovers fall into
					// the last month. If the share rounds to 8 over eleven months, December gets
					// 100 − 88 = 12.
					monthlyAmount = getCalculated(
						(annDeprAmount.multiply(new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1))))
							.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_HALF_UP),
						this.keyCurrencyDecimalPoint, this.config.getFractionMethod());
				}
				monthlyAmount = monthlyAmount.subtract(deprAmount);
			}

			// Months before the trade's start month book zero but still advance deprAmount, so the
			// schedule stays aligned with the book's start month.
			BigDecimal rironCost = BigDecimal.ZERO;

			// 通常の償却
			if (fromTukido >= deprFromTradeTukido) {
				// 簿価が備忘価格に達しておらず、正の場合
				if (currentBoka.compareTo(memorandumValue) != 0 && currentBoka.compareTo(BigDecimal.ZERO) > 0) {
					// 当期中に償却限度額に達する場合
					if (beginBoka.compareTo(BigDecimal.ZERO) != 0
						&& (beginBoka.subtract(annDeprAmount)).compareTo(deprLimitValue) <= 0
						&& beginBoka.compareTo(deprLimitValue) > 0) {
						// 簿価が償却限度額を下回らないように
						if ((currentBoka.subtract(monthlyAmount)).compareTo(deprLimitValue) <= 0) {
							// 簿価-償却限度
							rironCost = currentBoka.subtract(deprLimitValue);
						} else {
							// In the crossing year, take an opening value of 60,000, limit 50,000,
							// annual amount 90,000 and monthly amount 7,500. The first month books
							// 7,500, the second only 2,500 to stop at 50,000, and later months
							// book 0.
							rironCost = monthlyAmount;
						}
					} else if ((currentBoka.subtract(monthlyAmount)).compareTo(memorandumValue) < 0) {
						// 先月時点の簿価が備忘価格未満にならないように
						rironCost = currentBoka.subtract(memorandumValue);
					} else {
						// Outside the crossing year, the amount is only capped so that book value
						// stops at the memorandum value.
						rironCost = monthlyAmount;
					}
				} else {
					// 先月時点の簿価が既に備忘価格に達している場合は償却しない
					rironCost = BigDecimal.ZERO;
				}
			}

			// 償却情報を設定
			deprDtl.setRironCostAt(fromTukido, getCalculated(rironCost, this.keyCurrencyDecimalPoint,
				this.config.getFractionMethod()));
			// 簿価の更新
			currentBoka = currentBoka.subtract(rironCost);
			// 累計償却額の更新
			deprAmount = deprAmount.add(monthlyAmount);
		}

		// The impairment branch above reads DEPR_RATE and SALVAGE_AMOUNT back from the trade, so
		// these writes are what a later call on the same trade would use.
		currentTrade.setREV_COST(BigDecimal.ZERO);
		currentTrade.setDEPR_RATE(deprRate);
		currentTrade.setDEPR_ASSURE_COST(BigDecimal.ZERO);
		currentTrade.setSALVAGE_AMOUNT(residualValue);
		currentTrade.setDEPR_LIM_AMOUNT(deprLimitValue);

		return deprDtl;
	}

}
