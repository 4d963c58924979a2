/*
 * Calculates old-method straight-line depreciation for one fixed-asset trade, prorating by days in
 * the month of acquisition or disposal. depreciate(FaBook) works out the opening book value, start
 * months and day counts from the book's current trade. For a disposal it first reruns the inner
 * calculation on the preceding trade to get the disposal month's full amount. It then calls the
 * thirteen-argument depreciate to fill a twelve-month theoretical schedule, splits the result into
 * monthly rows and merges them into the book's depreciation list, repeating this in functional
 * currency when the company uses IFRS. The inner method also writes the rate, salvage amount and
 * limit back onto the trade it receives.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 旧定額法（日割り）
 */
public class OldFixedAmountDailyDepreciation extends DepreciationMethod {

	/**
	 * コンストラクタ
	 * 
	 * @param kaiCode 会社Code
	 */
	public OldFixedAmountDailyDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社情報
	 */
	public OldFixedAmountDailyDepreciation(Company company) {
		super(company);
	}

	/**
	 * 旧定額法（日割り）償却計算
	 * 
	 * @param book
	 * @return book
	 */
	@Override
	public FaBook depreciate(FaBook book) {
		// 当該の移動明細
		FaTradeDtl currentTrade = book.getCurrentTrade();

		// 現在金額
		BigDecimal cost = book.getCurrentCost();

		// 期首簿価-日付変更期首簿価
		BigDecimal beginBoka = book.getBeginBokaCostPartOfCurrentCost();

		// 期首簿価-日付変更期首簿価が 0、現在金額が 0 ではない場合、日付変更期首簿価＝増加・減少後簿価＋当該の移動の取得価額
		if ((beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0) && book.getCurrentCost() != null
			&& book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0) {
			// When there is a current cost but no opening book value, the value after increases
			// and decreases in the trade's month stands in, so later comparisons against the limit
			// never see null.
			beginBoka = book.getIncreaseAndDecreaseSyutokuCost(currentTrade.getTUKIDO_T());
		}

		// 償却開始月度
		int deprFromTukido = super.getDeprStartTukido(book);

		// 償却開始月度_計算用
		int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);

		// 耐用年数
		BigDecimal estimatedLife = currentTrade.getESTIMATED_LIFE();

		// 期首簿価 -- 開始月度は取得月度の場合は、取得価額を設定し、日割計算を行う
		BigDecimal currentBoka = null;

		// If the trade starts in month 1 or in the same month as the book, depreciation runs from
		// the opening value. Otherwise it continues from the book value at the end of the month
		// before the trade's start.
		if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
			currentBoka = beginBoka;
		} else {
			currentBoka = book.getBokaAt(deprFromTradeTukido - 1);
		}

		// 再取得額合計
		BigDecimal ltdGensonAmount = book.getLtdGensonAmount(currentTrade.getTUKIDO_T());

		// When nonzero, the inner method takes the rate from the changed life and the base from
		// this changed opening value, whatever else applies.
		BigDecimal changeBeginBoka = currentTrade.getCHANGE_BEGIN_BOKA_COST();
		BigDecimal changeEstimatedLife = currentTrade.getCHANGE_ESTIMATED_LIFE();

		// 償却処理を開始する月度
		int deprStartDeprTukido = super.getDeprStartTukido(currentTrade);
		// A disposal lowers this by one, and it bounds where the new rows are merged into the book
		// list.
		int deprStartSyoriTukido = currentTrade.getTUKIDO_S();

		// Both stay zero unless an acquisition starts from the opening value or a disposal sets
		// them. A zero baseDays turns day proration off in the inner method.
		int baseDays = 0;
		int monthDays = 0;

		// 除売却月の償却額
		BigDecimal trnDepr = BigDecimal.ZERO;
		// 取得の場合
		if (currentTrade.getTRANSACT_KBN() == 1) {
			// This is a reference comparison; it is true when the branch above assigned beginBoka
			// itself to currentBoka.
			if (currentBoka == beginBoka) {
				// 増減日
				Date syutoku = currentTrade.getDEPR_DATE();
				// 基準日数=増減日 - 月の末日
				baseDays = DateUtil.getDayCountFC(syutoku, DateUtil.getLastDate(syutoku));
				// 月日数＝月の最初の日 - 月の末日
				monthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(syutoku), DateUtil.getLastDate(syutoku));
			}
			// 除売却の場合
		} else if (currentTrade.getTRANSACT_KBN() == 4 || currentTrade.getTRANSACT_KBN() == 5
			|| currentTrade.getTRANSACT_KBN() == 17) {
			FaTradeDtl dtl = book.getTradeBefore(currentTrade);
			// Reruns the previous trade from month 1 with its own opening cost and book value and
			// zero day counts, so decDtl holds undivided monthly amounts. This call also
			// overwrites the rate, salvage and limit fields on dtl.
			FaDeprDtl decDtl = depreciate(dtl, dtl.getBEGIN_SYUTOKU_COST(), dtl.getBEGIN_BOKA_COST(), dtl
				.getBEGIN_BOKA_COST(), ltdGensonAmount, 1, 1, estimatedLife, changeBeginBoka, changeEstimatedLife,
				baseDays, monthDays, trnDepr);
			// For a disposal, the prorated share runs from the first day of the month to the
			// disposal date.
			Date jobaikyaku = currentTrade.getTRANSACT_DATE();
			// 基準日数=処分日－月の最初の日　→　日計算MAX算定
			baseDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(jobaikyaku), jobaikyaku);
			// 月日数＝月の最初の日 - 月の末日　→　 月計算MAX算定
			monthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(jobaikyaku), DateUtil.getLastDate(jobaikyaku));
			int tradeTukido = BizUtil.getFiscalMonth(currentTrade.getTRANSACT_DATE(), getCompany().getCode());
			int tradeNendo = BizUtil.getFiscalYear(currentTrade.getTRANSACT_DATE(), getCompany().getCode());

			boolean blnCheck = false;
			// The amount is taken only when the book has a row for the disposal's fiscal year and
			// the fiscal month lies in 1 to 12; otherwise trnDepr stays zero. The flag stops the
			// scan after the first matching year.
			for (FaDeprDtl list : book.getDeprList()) {
				if (blnCheck) {
					break;
				}
				if (list.getNENDO() == tradeNendo) {
					for (int ii = 1; ii <= 12; ii++) {
						if (ii == tradeTukido) {
							// 処分月の償却額（日割は後で計算）
							trnDepr = decDtl.getRironCostAt(tradeTukido);
							blnCheck = true;
							break;
						}
					}
				}
			}

			// The day ratio keeps 10 places, rounded half up, before it scales the full month
			// amount, which is then rounded to key-currency digits; for example, 7,500 at a ratio
			// of 0.5 gives 3,750.
			BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDays).divide(DecimalUtil.toBigDecimal(monthDays), 10,
				BigDecimal.ROUND_HALF_UP);
			trnDepr = getCalculated(trnDepr.multiply(cntDay), keyCurrencyDecimalPoint, config.getFractionMethod());

			// 償却計算開始 除却処分した月は償却しない→－１
			deprStartDeprTukido = deprStartDeprTukido - 1;

			// 償却処理開始 除却処分した月は償却しない→－１
			deprStartSyoriTukido = deprStartSyoriTukido - 1;
		}

		// For disposals, the prorated trnDepr replaces the theoretical amount of the disposal
		// month inside this call.
		FaDeprDtl deprDtl = depreciate(currentTrade, cost, beginBoka, currentBoka, ltdGensonAmount, deprFromTukido,
			deprFromTradeTukido, estimatedLife, changeBeginBoka, changeEstimatedLife, baseDays, monthDays, trnDepr);

		setDefaultDeprDtl(currentTrade, deprDtl);

		// 償却額を月割りする、セットする
		List<FaDeprDtl> deprList = super.allocateDepr(currentTrade, deprDtl, keyCurrencyDecimalPoint);

		// New rows replace the book's rows for the trade's fiscal year, bounded by the trade month
		// and the processing start month.
		book.setDeprList(super.getMergedDeprList(book.getDeprList(), deprList, currentTrade.getNENDO(),
			getDeprTrnTukido(currentTrade), deprStartSyoriTukido));

		// IFRS対応
		if (getCompany().getAccountConfig().isUseIfrs()) {

			// 機能通貨償却額セット
			FaDeprDtl funcDeprDtl = getFunctionalDeprDetail(book, deprDtl, deprFromTukido, deprFromTradeTukido);

			// 償却額を月割りする、セットする
			List<FaDeprDtl> funcDeprList = super.allocateDepr(currentTrade, funcDeprDtl, functionalCurrencyDecimalPoint);

			// Same merge for the functional-currency list; allocation uses that currency's decimal
			// places.
			book.setFuncDeprList(super.getMergedDeprList(book.getFuncDeprList(), funcDeprList,
				currentTrade.getNENDO(), getDeprTrnTukido(currentTrade), deprStartSyoriTukido));

		}

		// The book passed in is modified in place and returned.
		return book;
	}

	/**
	 * @param currentTrade 移動明細
	 * @param cost 取得金額
	 * @param beginBoka 期首簿価
	 * @param currentBoka 現在簿価
	 * @param ltdGensonAmount 再取得額合計
	 * @param deprFromTukido 償却計算開始月度
	 * @param deprFromTradeTukido 償却処理を開始する月度
	 * @param estimatedLife
	 * @param changeBeginBoka
	 * @param changeEstimatedLife
	 * @param baseDays 基準日数
	 * @param monthDays 月日数
	 * @param trnDepr 除売却月の償却額
	 * @return 償却明細
	 */
	public FaDeprDtl depreciate(FaTradeDtl currentTrade, BigDecimal cost, BigDecimal beginBoka,
		BigDecimal currentBoka, BigDecimal ltdGensonAmount, int deprFromTukido, int deprFromTradeTukido,
		BigDecimal estimatedLife, BigDecimal changeBeginBoka, BigDecimal changeEstimatedLife, int baseDays,
		int monthDays, BigDecimal trnDepr) {

		// 償却率
		BigDecimal deprRate = null;
		// 残存簿価
		BigDecimal residualValue = null;
		// 算定基準額
		BigDecimal calcBaseValue = null;
		// 減価償却限度額
		BigDecimal deprLimitValue = cost.subtract(getCalculated(cost.multiply(new BigDecimal("0.95")),
			keyCurrencyDecimalPoint, config.getDepreciationLimitFractionMethod()));

		// 再取得額の合計額がある時
		if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
			// When there is a reacquisition total, the rate, salvage and value amount already
			// stored on the trade are reused; the end of this method writes the first two.
			deprRate = currentTrade.getDEPR_RATE();
			residualValue = currentTrade.getSALVAGE_AMOUNT();
			calcBaseValue = currentTrade.getVALUE_AMOUNT().subtract(residualValue);
		} else {
			// Otherwise the rate comes from the useful life and salvage is 10% of cost, rounded;
			// for a cost of 1,000,000, salvage is 100,000 and the base is 900,000.
			deprRate = getDeprRateGetter().getDeprRare(this, estimatedLife);
			residualValue = getCalculated(cost.multiply(new BigDecimal("0.1")), keyCurrencyDecimalPoint, config
				.getSalvageAmountFractionMethod());
			calcBaseValue = cost.subtract(residualValue);
		}

		// A nonzero changed opening value overrides the rate and base chosen above.
		if (!DecimalUtil.isNullOrZero(changeBeginBoka)) {
			deprRate = getDeprRateGetter().getDeprRare(this, changeEstimatedLife);
			residualValue = getCalculated(cost.multiply(new BigDecimal("0.1")), keyCurrencyDecimalPoint, config
				.getSalvageAmountFractionMethod());
			// 算定基準額＝変更日簿価 > 取得価額×10％
			if (changeBeginBoka.compareTo(residualValue) > 0) {
				calcBaseValue = changeBeginBoka.subtract(residualValue);
			} else {
				// When the changed value is not above salvage, the base is measured down to the
				// limit instead. The limit is cost minus the rounded 95% of cost, e.g. 50,000 for
				// a cost of 1,000,000.
				calcBaseValue = changeBeginBoka.subtract(deprLimitValue);
			}
		}

		// 年間償却額＝算定基準額×償却率
		BigDecimal annDeprAmount = getCalculated(calcBaseValue.multiply(deprRate), keyCurrencyDecimalPoint, config
			.getFractionMethod());

		// 備忘簿価
		BigDecimal memorandumValue = super.getMemorandumValue();

		// 期首簿価が減価償却限度額以下の場合、年間償却額＝（減価償却限度額−備忘簿価）÷５
		if (beginBoka.compareTo(deprLimitValue) <= 0) {
			// Once the opening value is at or below the limit, the rest down to the memorandum
			// value is spread over five years; a limit of 50,000 and a memorandum of 1 give
			// 9,999.8 before five-year rounding.
			annDeprAmount = getCalculated(deprLimitValue.subtract(memorandumValue).divide(new BigDecimal("5"), 10,
				BigDecimal.ROUND_HALF_UP), keyCurrencyDecimalPoint, config.getFiveYearsDepreciationFractionMethod());
		}

		FaDeprDtl deprDtl = new FaDeprDtl();
		// 通貨設定（キー通貨取得）
		deprDtl.setCurType(CurrencyType.KEY);
		// 償却額
		BigDecimal deprAmount = BigDecimal.ZERO;
		// 年間償却累計額＝１２か月累計
		BigDecimal annBeginDeprAmount = BigDecimal.ZERO;
		// 月間償却額
		BigDecimal cntAmount = BigDecimal.ZERO;

		// 取得の場合
		if (currentTrade.getTRANSACT_KBN() == 1) {
			// Only an acquisition with day counts prorates. With an annual amount of 90,000 and a
			// ratio of 0.5, the monthly amount is 7,500, cntAmount is 3,750, and
			// annBeginDeprAmount is 86,250, so the first-month shortfall is 3,750.
			if (baseDays != 0) {
				BigDecimal monthlyAmount = getCalculated(annDeprAmount.divide(new BigDecimal("12"), 10,
					BigDecimal.ROUND_HALF_UP), keyCurrencyDecimalPoint, config.getFractionMethod());
				// 日割率
				BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDays).divide(DecimalUtil.toBigDecimal(monthDays), 10,
					BigDecimal.ROUND_HALF_UP);
				// 月間償却額
				cntAmount = getCalculated(monthlyAmount.multiply(cntDay), keyCurrencyDecimalPoint, config
					.getFractionMethod());
				// 年間償却累計額＝年間償却額 −（年間償却額/１２ − 月間償却額）
				annBeginDeprAmount = annDeprAmount.subtract(monthlyAmount.subtract(cntAmount));
			}
		} else if (currentTrade.getTRANSACT_KBN() != 4 && currentTrade.getTRANSACT_KBN() != 5) {
			currentTrade.getTRANSACT_KBN();
		}

		BigDecimal decPointSum = BigDecimal.ZERO;

		// deprAmount adds up the scheduled monthly amounts, not the clamped theoretical amounts,
		// so December reconciles against the schedule.
		for (int fromTukido = deprFromTukido; fromTukido <= 12; fromTukido++) {

			BigDecimal monthlyAmount = BigDecimal.ZERO;

			// 月次償却調整
			if (config.isMonthlyDepreciationAjustment()) {
				// 年間償却額/１２
				monthlyAmount = annDeprAmount.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_DOWN);
				// 小数点以下端数
				BigDecimal decPointAmt = monthlyAmount.subtract(getCalculated(monthlyAmount, keyCurrencyDecimalPoint,
					FractionMethod.truncate));
				// 通貨小数点以下に丸め

				monthlyAmount = getCalculated(monthlyAmount, keyCurrencyDecimalPoint, FractionMethod.truncate);

				// 端数累計
				decPointSum = decPointSum.add(decPointAmt);

				// This is one unit of the last currency digit. With 0 decimals and an annual
				// amount of 100,000, each month truncates 8,333.3333333333 to 8,333; the fractions
				// reach 1 in the fourth month, which gets 8,334.
				BigDecimal basePoint = BigDecimal.ONE.divide(BigDecimal.TEN.pow(keyCurrencyDecimalPoint));
				// 端数調整確認
				if (decPointSum.compareTo(basePoint) == 0 || decPointSum.compareTo(basePoint) > 0) {
					// 端数調整1を月次償却額に足す
					monthlyAmount = monthlyAmount.add(basePoint);
					// 端数累計
					decPointSum = decPointSum.subtract(basePoint);
				}

				// 取得の場合
				if (currentTrade.getTRANSACT_KBN() == 1 && baseDays != 0) {
					// 日割額を入れる
					monthlyAmount = cntAmount;
					// Clearing baseDays makes the day-prorated amount apply to the first month of
					// the loop only.
					baseDays = 0;
				}

				// １２月の時に年間償却全体を引く
				if (fromTukido == 12) {
					// 月間償却額
					monthlyAmount = getCalculated(annDeprAmount.multiply(
						new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1))).divide(new BigDecimal("12"),
						10, BigDecimal.ROUND_HALF_UP), keyCurrencyDecimalPoint, config.getFractionMethod());
					// December recomputes the cumulative amount for the months covered, subtracts
					// the first-month shortfall for acquisitions, then subtracts the amounts
					// already scheduled, so any rounding remainder lands in December.
					if (monthDays != 0 && currentTrade.getTRANSACT_KBN() == 1) {
						// 月間償却額 −（年間償却額 − 年間償却累計額）
						monthlyAmount = monthlyAmount.subtract(annDeprAmount.subtract(annBeginDeprAmount));
						monthDays = 0;
					}

					// 償却累計額を引く
					monthlyAmount = monthlyAmount.subtract(deprAmount);
				}

			} else {// 月次償却調整 ＝false

				monthlyAmount = getCalculated(annDeprAmount.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_HALF_UP),
					keyCurrencyDecimalPoint, config.getFractionMethod());

				monthlyAmount = monthlyAmount.multiply(new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1)));

				// The acquisition-month shortfall is excluded from the cumulative scheduled amount.
				if (currentTrade.getTRANSACT_KBN() == 1 && monthDays != 0) {
					monthlyAmount = monthlyAmount.subtract(annDeprAmount.subtract(annBeginDeprAmount));
				}

				// 取得の場合
				if (currentTrade.getTRANSACT_KBN() == 1 && baseDays != 0) {
					// 日割額を入れる
					monthlyAmount = cntAmount;
					// The first month takes the day-prorated amount, which equals the cumulative
					// figure less the shortfall.
					baseDays = 0;
				}

				// １２月の時に年間償却全体を引く
				if (fromTukido == 12) {
					// 月間償却額
					monthlyAmount = getCalculated(annDeprAmount.multiply(
						new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1))).divide(new BigDecimal("12"),
						10, BigDecimal.ROUND_HALF_UP), keyCurrencyDecimalPoint, config.getFractionMethod());
					if (monthDays != 0 && currentTrade.getTRANSACT_KBN() == 1) {
						// 月間償却額 −（年間償却額 − 年間償却累計額）
						monthlyAmount = monthlyAmount.subtract(annDeprAmount.subtract(annBeginDeprAmount));
						monthDays = 0;
					}
				}
				monthlyAmount = monthlyAmount.subtract(deprAmount);
			}

			// 理論償却額を0に初期化
			BigDecimal rironCost = BigDecimal.ZERO;

			// 償却処理開始月度以降
			if (fromTukido >= deprFromTradeTukido) {

				// 現在簿価!=備忘簿価＆現在簿価＞0 の場合
				if (currentBoka.compareTo(memorandumValue) != 0 && currentBoka.compareTo(BigDecimal.ZERO) > 0) {

					// 当年度中に減価償却限度額に達する場合
					if (beginBoka.compareTo(BigDecimal.ZERO) != 0
						&& beginBoka.subtract(annDeprAmount).compareTo(deprLimitValue) <= 0
						&& beginBoka.compareTo(deprLimitValue) > 0) {

						// 現在簿価 - 月間償却額 <= 減価償却限度額
						if (currentBoka.subtract(monthlyAmount).compareTo(deprLimitValue) <= 0) {
							// 理論償却額＝現在簿価 − 減価償却限度額
							rironCost = currentBoka.subtract(deprLimitValue);
						} else {
							// In the year the book value reaches the limit, the amount is cut so
							// the value stops at the limit.
							rironCost = monthlyAmount;
						}

					} else {
						// 現在簿価 - 月間償却額 < 備忘簿価
						if (currentBoka.subtract(monthlyAmount).compareTo(memorandumValue) < 0) {
							// 理論償却額＝現在簿価 − 備忘簿価
							rironCost = currentBoka.subtract(memorandumValue);
						} else {
							// Otherwise the amount is cut so the book value never drops below the
							// memorandum value.
							rironCost = monthlyAmount;
						}
					}

					// 備忘を超えませんようにする
				} else {
					// 理論償却額
					rironCost = BigDecimal.ZERO;
				}
			}

			// 除売却の場合、月累計額＝日割計算額
			if (currentTrade.getTRANSACT_KBN() == 4 || currentTrade.getTRANSACT_KBN() == 5
				|| currentTrade.getTRANSACT_KBN() == 17) {
				// In the disposal's fiscal month the prorated amount from the caller replaces the
				// clamped value. It is zero when the caller passed zero.
				if (fromTukido == BizUtil.getFiscalMonth(currentTrade.getTRANSACT_DATE(), getCompany().getCode())) {
					rironCost = trnDepr;
				}
			}

			// Months before the trade's start month store zero here, but their scheduled amount
			// still counts in deprAmount.
			deprDtl.setRironCostAt(fromTukido, rironCost);

			// 現在簿価を再計算
			currentBoka = currentBoka.subtract(rironCost);

			// 償却累計額
			deprAmount = deprAmount.add(monthlyAmount);

		}

		// The results are written onto the trade; revaluation and assured amounts are reset to
		// zero.
		currentTrade.setREV_COST(BigDecimal.ZERO);
		currentTrade.setDEPR_RATE(deprRate);
		currentTrade.setDEPR_ASSURE_COST(BigDecimal.ZERO);
		currentTrade.setSALVAGE_AMOUNT(residualValue);
		currentTrade.setDEPR_LIM_AMOUNT(deprLimitValue);

		// The detail is in key currency; the caller applies defaults and monthly allocation.
		return deprDtl;
	}

}
