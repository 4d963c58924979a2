/*
 * Computes straight-line assyuku depreciation for the current fiscal year. depreciate(FaBook)
 * gathers the assyuku cost, starting assyuku book value, start months, useful life, prior
 * impairment total and changed values. It passes these to the overload to build the monthly
 * detail, then allocates and merges it like the other assyuku methods. The overload picks an
 * annual amount, spreads it over the months with one of two rounding schemes, and caps each month
 * by the remaining book value.
 */
package jp.co.zaltefen.trans2.fa.logic.depr.assyuku;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaAssyukuDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.depr.DepreciationMethod;
import jp.co.zaltefen.trans2.fa.logic.depr.FixedAmountDepreciation;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 定額法の圧縮償却計算クラス
 */
public class FixedAmountAssyukuDepreciation extends AssyukuDepreciationMethod {

	/**
	 * @param kaiCode
	 */
	public FixedAmountAssyukuDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * @param company
	 */
	public FixedAmountAssyukuDepreciation(Company company) {
		super(company);
	}

	/**
	 * @see jp.co.zaltefen.trans2.fa.logic.depr.assyuku.AssyukuDepreciationMethod#depreciate(jp.co.zaltefen.trans2.fa.entity.asset.FaBook)
	 */
	@Override
	public FaBook depreciate(FaBook book) throws TException {

		FaTradeDtl currentTrade = book.getCurrentTrade();

		BigDecimal cost = book.getCurrentAssyukuCost();

		BigDecimal beginBoka = book.getBeginAssyukuBokaCostPartOfCurrentCost();

		// 期首簿価が0の場合、月度の「増減取得価額」の取得でセット
		if ((beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0) //
			&& (book.getCurrentAssyukuCost() != null && book.getCurrentAssyukuCost().compareTo(BigDecimal.ZERO) != 0)) { //

			// A zero beginning value with a nonzero assyuku cost falls back to the assyuku cost
			// change of the TUKIDO_T month.
			beginBoka = book.getIncreaseAndDecreaseAssyukuSyutokuCost(currentTrade.getTUKIDO_T());
		}

		// 資産簿価の償却開始月度
		int deprFromTukido = super.getDeprStartTukido(book);

		// 現在年度の償却開始月度
		int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);

		// 耐用年数
		BigDecimal estimatedLife = currentTrade.getESTIMATED_LIFE();

		BigDecimal currentBoka = null;

		// 現在年度の圧縮簿価を探す
		if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
			// 現在年度の一番初めの償却計算、または、最初の取引の償却計算
			currentBoka = beginBoka;
		} else {
			// A later mid-year trade resumes from the assyuku balance at the month before its
			// start month.
			currentBoka = book.getAssyukuBokaAt(deprFromTradeTukido - 1);
		}

		// 前回減損累計金額
		BigDecimal ltdGensonAmount = book.getLtdGensonAmount(currentTrade.getTUKIDO_T());

		// 変更した償却開始簿価
		BigDecimal changeBeginBoka = currentTrade.getCHANGE_BEGIN_BOKA_COST();

		// 変更した耐用年数
		BigDecimal changeEstimatedLife = currentTrade.getCHANGE_ESTIMATED_LIFE();

		// 定額法の圧縮償却金額を計算する
		FaAssyukuDtl deprDtl = depreciate(currentTrade, cost, currentBoka, ltdGensonAmount, deprFromTukido,
				deprFromTradeTukido, estimatedLife, changeBeginBoka, changeEstimatedLife);

		// 理論償却明細登録
		setDefaultDeprDtl(currentTrade, deprDtl);

		// 異動の断算対応
		List<FaAssyukuDtl> deprList = super.allocateDepr(currentTrade, deprDtl, keyCurrencyDecimalPoint);
		book.setAssyukuList(super.getMergedDeprList(book.getAssyukuList(), deprList, currentTrade.getNENDO(),
				super.getDeprStartTukido(currentTrade), currentTrade.getTUKIDO_S()));

		// The functional-currency detail depends on deprDtl, so it runs after the key-currency
		// merge.
		if (getCompany().getAccountConfig().isUseIfrs()) {

			FaAssyukuDtl funcDeprDtl = getFunctionalDeprDetail(book, deprDtl, deprFromTukido, deprFromTradeTukido);

			List<FaAssyukuDtl> funcDeprList = super.allocateDepr(currentTrade, funcDeprDtl,
					functionalCurrencyDecimalPoint);
			book.setFuncAssyukuList(super.getMergedDeprList(book.getFuncAssyukuList(), funcDeprList,
					currentTrade.getNENDO(), super.getDeprStartTukido(currentTrade), currentTrade.getTUKIDO_S()));
		}

		return book;
	}

	/**
	 * 定額法の償却金額を計算する
	 * 
	 * @param currentTrade 異動
	 * @param cost 取得価額
	 * @param currentBoka 簿価
	 * @param ltdGensonAmount 前回減損累計金額
	 * @param deprFromTukido 償却開始月度（年度対応用）
	 * @param deprFromTradeTukido 異動の償却開始月度
	 * @param estimatedLife 耐用年数
	 * @param changeBeginBoka 変更した償却開始簿価
	 * @param changeEstimatedLife 変更した耐用年数
	 * @return 定額法償却明細
	 */
	public FaAssyukuDtl depreciate(FaTradeDtl currentTrade, BigDecimal cost, BigDecimal currentBoka,
		BigDecimal ltdGensonAmount, int deprFromTukido, int deprFromTradeTukido, BigDecimal estimatedLife,
		BigDecimal changeBeginBoka, BigDecimal changeEstimatedLife) {

		BigDecimal deprRate = null;
		BigDecimal annDeprAmount = null;

		// 償却開始年度
		int deprNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());

		boolean isDepr = true;

		if (currentTrade.getNENDO() < deprNendo) {
			// 計算不要期間
			isDepr = false;
		}

		// A nonzero impairment total switches the base to the revalued VALUE_AMOUNT at the trade's
		// stored DEPR_RATE, instead of a rate looked up from the useful life.
		if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {

			// 前回減損がある場合、再評価した価額×償却率
			deprRate = currentTrade.getDEPR_RATE();
			annDeprAmount = DepreciationMethod.getCalculated(currentTrade.getVALUE_AMOUNT().multiply(deprRate),
				keyCurrencyDecimalPoint, config.getFractionMethod());

		} else {

			deprRate = getDeprRateGetter().getDeprRare(new FixedAmountDepreciation(currentTrade.getKAI_CODE()),
				estimatedLife);

			// 取得価額×償却率
			annDeprAmount = DepreciationMethod.getCalculated(cost.multiply(deprRate), keyCurrencyDecimalPoint,
				config.getFractionMethod());
		}

		// A nonzero changed beginning value overrides both branches above, using the rate for the
		// changed life.
		if (!DecimalUtil.isNullOrZero(changeBeginBoka)) {
			// 耐用年数変更の場合、変更した償却開始簿価×変更後の償却率
			deprRate = getDeprRateGetter().getDeprRare(new FixedAmountDepreciation(currentTrade.getKAI_CODE()),
				changeEstimatedLife);

			annDeprAmount = DepreciationMethod
				.getCalculated(changeBeginBoka.multiply(deprRate), keyCurrencyDecimalPoint, config.getFractionMethod());

		}

		FaAssyukuDtl deprDtl = new FaAssyukuDtl();
		deprDtl.setCurType(CurrencyType.KEY);
		BigDecimal deprAmount = BigDecimal.ZERO;

		BigDecimal decPointSum = BigDecimal.ZERO;

		// Before the start fiscal year the loop still runs but produces zero for every month.
		if (!isDepr) {
			annDeprAmount = BigDecimal.ZERO;
		}

		// The schedule starts at the book's start month, not the trade's. Cumulative amounts
		// therefore count the earlier months, while only months from the trade's start month
		// record a cost.
		for (int i = deprFromTukido; i <= 12; i++) {

			// 月間償却金額
			BigDecimal monthlyAmount = BigDecimal.ZERO;

			if (config.isMonthlyDepreciationAjustment()) {

				// Example at 0 decimals with annual 1000: 83.3333333333 truncates to 83 and
				// 0.3333333333 is carried. By month 4 the carry reaches 1.3333333332, so that
				// month becomes 84.
				monthlyAmount = annDeprAmount.divide(new BigDecimal(12), 10, BigDecimal.ROUND_DOWN);

				// 通貨の小数点桁数未満を取得
				BigDecimal decPointAmt = monthlyAmount.subtract(
					DepreciationMethod.getCalculated(monthlyAmount, keyCurrencyDecimalPoint, FractionMethod.truncate));

				// 通貨の小数点桁数未満を切り捨て
				monthlyAmount = DepreciationMethod.getCalculated(monthlyAmount, keyCurrencyDecimalPoint,
					FractionMethod.truncate);

				decPointSum = decPointSum.add(decPointAmt);
				// The smallest currency unit, for example 0.01 for two decimals.
				BigDecimal basePoint = BigDecimal.ONE.divide(BigDecimal.TEN.pow(keyCurrencyDecimalPoint));

				// 切り捨て分の累計が最小単位以上になったならば、Monthlyに最小単位を加算する
				if (decPointSum.compareTo(basePoint) == 0 || decPointSum.compareTo(basePoint) > 0) {
					monthlyAmount = monthlyAmount.add(basePoint);
					decPointSum = decPointSum.subtract(basePoint);
				}

				// 最後に端数処理分を追加します。
				if (i == 12) {
					// Month 12 becomes the rounded total for the elapsed months minus what earlier
					// months took. Starting in month 1, the year then sums to exactly the rounded
					// annual amount.
					monthlyAmount = DepreciationMethod.getCalculated(
						annDeprAmount
							.multiply(new BigDecimal(Integer.toString((i - deprFromTukido + 1)))).divide(
								new BigDecimal(12), 10, BigDecimal.ROUND_HALF_UP),
						keyCurrencyDecimalPoint, config.getFractionMethod());
					// 既存の分はマイナスします
					monthlyAmount = monthlyAmount.subtract(deprAmount);
				}

			} else {

				// 年間償却金額を12で割って、端数処理とします。
				monthlyAmount = DepreciationMethod.getCalculated(
					annDeprAmount.divide(new BigDecimal(12), 10, BigDecimal.ROUND_HALF_UP), keyCurrencyDecimalPoint,
					config.getFractionMethod());

				// Works cumulatively: the rounded monthly amount times the months elapsed, minus
				// the prior sum. Example: annual 1000 rounded to 83 per month gives 83 each month
				// and 1000 − 913 = 87 in month 12.
				monthlyAmount = monthlyAmount.multiply(
					new BigDecimal(Integer.toString((i - deprFromTukido + 1))));

				// 最後に端数処理分を追加します。
				if (i == 12) {
					monthlyAmount = DepreciationMethod.getCalculated(
						annDeprAmount.multiply(new BigDecimal(Integer.toString(i - deprFromTukido + 1))).divide(
							new BigDecimal(12), 10, BigDecimal.ROUND_HALF_UP),
						keyCurrencyDecimalPoint, config.getFractionMethod());
				}
				// 既存の分はマイナスします
				monthlyAmount = monthlyAmount.subtract(deprAmount);
			}

			// deprAmount keeps the uncapped schedule, so capping one month does not shift later
			// months' amounts.
			BigDecimal rironCost = BigDecimal.ZERO;
			if (i >= deprFromTradeTukido) {
				// A used-up assyuku value yields zero, so a negative balance is never driven
				// further down.
				if (currentBoka.compareTo(BigDecimal.ZERO) <= 0) {
					// 簿価が0 の場合、0を設定
					rironCost = BigDecimal.ZERO;

				} else {

					// 月間償却金額を減らします
					if (currentBoka.subtract(monthlyAmount).compareTo(BigDecimal.ZERO) < 0) {
						// 残っている簿価以上の償却金額の場合
						// 残っている簿価を償却金額にします
						rironCost = currentBoka;
					} else {
						// Otherwise the scheduled amount is used, and the cap applies only when it
						// exceeds the remaining value.
						rironCost = monthlyAmount;
					}
				}
			}

			// 理論償却を設定します。
			deprDtl.setRironCostAt(i, rironCost);

			// 次回用の簿価を設定
			currentBoka = currentBoka.subtract(rironCost);

			// 償却累計金額に加算します。
			deprAmount = deprAmount.add(monthlyAmount);
		}

		// Months before deprFromTukido are never set here.
		return deprDtl;
	}
}
