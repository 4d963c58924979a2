/*
 * Computes straight-line depreciation for a fixed-asset book. An annual amount (cost times a rate)
 * is spread over the fiscal months. The first month is prorated by days, and a disposal month is
 * prorated from the previous trade's schedule. The book-level depreciate picks the start book
 * value and the day counts, and for disposal trades 4, 5 and 17 it also picks the disposal-month
 * amount. It hands these to the per-trade depreciate, which fills a detail with one theoretical
 * amount per month from the start month to month 12. That detail is allocated per currency and
 * merged into the book's depreciation list, and into the functional-currency list when the company
 * uses IFRS.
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
 * 定額償却(日割り)<br>
 * 原価に償却率を掛けた年額を月割りし、取得月・除売却月は日数で按分する償却方法。
 */
public class FixedAmountDailyDepreciation extends DepreciationMethod {

	/**
	 * コンストラクタ
	 * 
	 * @param kaiCode 会社コード
	 */
	@Deprecated
	public FixedAmountDailyDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社
	 */
	public FixedAmountDailyDepreciation(Company company) {
		super(company);
	}

	@Override
	public FaBook depreciate(FaBook book) {
		FaTradeDtl currentTrade = book.getCurrentTrade();

		// beginBoka falls back to the cost added or removed up to the trade's TUKIDO_T month only
		// when no begin-period value is present and the current cost is non-zero; if both are
		// missing it stays null or zero.
		BigDecimal cost = book.getCurrentCost();
		// 期首簿価部分の取得原価
		BigDecimal beginBoka = book.getBeginBokaCostPartOfCurrentCost();
		// 期首簿価データが存在しない(nullもしくは0)　かつ　簿価が存在＆0ではない場合
		if ((beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0) && book.getCurrentCost() != null
			&& book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0) {
			// 開始月度における取得原価を取得
			beginBoka = book.getIncreaseAndDecreaseSyutokuCost(currentTrade.getTUKIDO_T());
		}

		// 償却処理の対象月度
		int deprFromTukido = super.getDeprStartTukido(book);

		// 償却開始月度
		int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);

		// 期首簿価
		BigDecimal currentBoka = null;

		// 現在の期の簿価＝期首簿価として設定する
		if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
			// Starting in month 1, or at the book's own start month, means the opening value
			// applies; otherwise the value left after the month before the trade's start month is
			// used.
			currentBoka = beginBoka;

		} else {
			// 過去の残存簿価
			currentBoka = book.getBokaAt(deprFromTradeTukido - 1);
		}

		// 減損累計額
		BigDecimal ltdGensonAmount = book.getLtdGensonAmount(currentTrade.getTUKIDO_T());

		// 耐用年数
		BigDecimal estimatedLife = currentTrade.getESTIMATED_LIFE();

		// 変更の場合 変更時の期首簿価を設定する
		BigDecimal changeBeginBoka = currentTrade.getCHANGE_BEGIN_BOKA_COST();

		// 変更の場合 変更時の耐用年数を設定する
		BigDecimal changeEstimatedLife = currentTrade.getCHANGE_ESTIMATED_LIFE();

		// 償却開始月度
		int deprStartDeprTukido = super.getDeprStartTukido(currentTrade);

		// 償却処理の処理月度
		int deprStartSyoriTukido = currentTrade.getTUKIDO_S();

		// 決算期
		int deprNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());

		int baseDays = 0;
		int monthDays = 0;
		BigDecimal trnDepr = BigDecimal.ZERO;

		// baseDays and monthDays stay zero unless set here, and zero later disables the
		// first-month proration in the per-trade method.
		if (currentTrade.getTRANSACT_KBN() == 1) {
			// 期首簿価
			if (currentBoka == beginBoka) {
				// Only when currentBoka is the same object as beginBoka, as the first branch above
				// sets it, is the acquisition month prorated: baseDays counts from the
				// depreciation date to month end and monthDays covers the whole month, so their
				// ratio is the share of the month being depreciated.
				Date syutoku = currentTrade.getDEPR_DATE();
				baseDays = DateUtil.getDayCountFC(syutoku, DateUtil.getLastDate(syutoku));
				monthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(syutoku), DateUtil.getLastDate(syutoku));
			}

		} else {
			// 取得取引からみて決算期が同じ場合
			if (currentTrade.getNENDO() == deprNendo) {
				// 償却の基準日が含まれる月の日数で設定
				Date syutoku = currentTrade.getDEPR_DATE();
				// For other trades the same proration applies only when the trade's fiscal year
				// equals the fiscal year of its depreciation date.
				baseDays = DateUtil.getDayCountFC(syutoku, DateUtil.getLastDate(syutoku));
				monthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(syutoku), DateUtil.getLastDate(syutoku));
			}
		}

		// 除売却取引の場合、一つ前の取引を参照
		if (currentTrade.getTRANSACT_KBN() == 4 || currentTrade.getTRANSACT_KBN() == 5
			|| currentTrade.getTRANSACT_KBN() == 17) {

			// For a disposal the month's amount is taken from the schedule of the previous trade,
			// so that trade is run through the per-trade depreciate first; that call also
			// overwrites the rate and zeroes several fields on dtl.
			FaTradeDtl dtl = book.getTradeBefore(currentTrade);

			// dtlTukido is passed as both the start month and the trade start month of that rerun;
			// it stays 1 unless a branch below moves it.
			int dtlTukido = 1;
			BigDecimal syutokuCost = dtl.getBEGIN_SYUTOKU_COST();
			BigDecimal bokaCost = dtl.getBEGIN_BOKA_COST();

			int tmpBaseDays = 0;
			int tmpMonthDays = 0;

			// 前の取引が取得系の取引で行われた場合
			if (dtl.getTRANSACT_KBN() == 1) {
				// 償却の基準日が含まれる月の日数で設定
				Date syutoku = dtl.getDEPR_DATE();
				tmpBaseDays = DateUtil.getDayCountFC(syutoku, DateUtil.getLastDate(syutoku));
				tmpMonthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(syutoku), DateUtil.getLastDate(syutoku));

				// 取引日付の月度を取引の処理月度として償却する
				dtlTukido = BizUtil.getFiscalMonth(dtl.getTRANSACT_DATE(), getCompany().getCode());

				// 開始月度における取得原価をとりなおす
				syutokuCost = dtl.getINC_SYUTOKU_COST();
				// For an acquisition both cost and start value are replaced by its increase amount
				// rather than its begin-period figures.
				bokaCost = dtl.getINC_SYUTOKU_COST();
			}

			// 決算期が同じ場合は償却取引のもとなる月度で償却実施
			if (dtl.getNENDO() == deprNendo) {
				// When dtl falls in the same fiscal year as this trade's depreciation date, its
				// depreciation-date month overrides the transaction-date month set above.
				dtlTukido = BizUtil.getFiscalMonth(dtl.getDEPR_DATE(), getCompany().getCode());
			}

			// 償却処理
			FaDeprDtl decDtl = depreciate(dtl, syutokuCost, bokaCost, ltdGensonAmount,
				dtlTukido, dtlTukido, estimatedLife, dtl.getCHANGE_BEGIN_BOKA_COST(), changeEstimatedLife,
				tmpBaseDays, tmpMonthDays, trnDepr);

			Date jobaikyaku = currentTrade.getTRANSACT_DATE();
			// Days from the first of the disposal month up to the disposal date, over the days of
			// the whole month, give the share of the disposal month to depreciate.
			tmpBaseDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(jobaikyaku), jobaikyaku);
			tmpMonthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(jobaikyaku),
				DateUtil.getLastDate(jobaikyaku));

			// 月度取得
			int tradeTukido = BizUtil.getFiscalMonth(currentTrade.getTRANSACT_DATE(), getCompany().getCode());

			int tradeNendo = BizUtil.getFiscalYear(currentTrade.getTRANSACT_DATE(), getCompany().getCode());
			boolean blnCheck = false;

			// trnDepr is taken from the rerun only if some existing book detail belongs to the
			// disposal's fiscal year and the disposal month lies in 1 to 12; otherwise it stays
			// zero. The first matching detail ends the search.
			for (FaDeprDtl list : book.getDeprList()) {
				if (blnCheck) {
					break;
				}

				if (list.getNENDO() == tradeNendo) {
					for (int ii = 1; ii <= 12; ii++) {
						if (ii == tradeTukido) {
							trnDepr = decDtl.getRironCostAt(tradeTukido);
							blnCheck = true;
							break;
						}
					}
				}
			}

			BigDecimal cntDay = DecimalUtil.toBigDecimal(tmpBaseDays)
				.divide(DecimalUtil.toBigDecimal(tmpMonthDays), 10, BigDecimal.ROUND_HALF_UP);

			// Example: if the day counts come to 15 and 30, a rerun amount of 10000 for the
			// disposal month becomes 5000 after rounding to the key currency's decimals.
			trnDepr = getCalculated(trnDepr.multiply(cntDay), keyCurrencyDecimalPoint,
				config.getFractionMethod());

			deprStartDeprTukido--;
		}

		// 償却処理
		FaDeprDtl deprDtl = depreciate(currentTrade, cost, currentBoka, ltdGensonAmount,
			deprFromTukido, deprFromTradeTukido, estimatedLife, changeBeginBoka, changeEstimatedLife, baseDays,
			monthDays, trnDepr);

		setDefaultDeprDtl(currentTrade, deprDtl);

		// 償却明細を各通貨別に配賦する
		List<FaDeprDtl> deprList = super.allocateDepr(currentTrade, deprDtl, keyCurrencyDecimalPoint);

		// 償却明細を更新する
		book.setDeprList(super.getMergedDeprList(book.getDeprList(), deprList, currentTrade.getNENDO(),
			getDeprTrnTukido(currentTrade), deprStartSyoriTukido));

		// The functional-currency detail is derived from the key-currency result, passing the
		// month before the trade's start month, and is allocated with the functional currency's
		// decimal places into a separate list.
		if (getCompany().getAccountConfig().isUseIfrs()) {

			// 機能通貨建償却明細処理
			// 機能通貨建償却明細を取得する
			FaDeprDtl funcDeprDtl = getFunctionalDeprDetail(book, deprDtl, deprFromTukido,
				deprFromTradeTukido - 1);

			// 償却明細を各通貨別に配賦する
			List<FaDeprDtl> funcDeprList = super.allocateDepr(currentTrade, funcDeprDtl,
				functionalCurrencyDecimalPoint);

			// 機能通貨建償却明細を更新する
			book.setFuncDeprList(super.getMergedDeprList(book.getFuncDeprList(), funcDeprList, currentTrade
				.getNENDO(), getDeprTrnTukido(currentTrade), deprStartSyoriTukido));
		}

		// The same book instance is returned, with its depreciation lists replaced by the merged
		// ones.
		return book;
	}

	/**
	 * 定額償却(日割り) メイン償却ロジック
	 * 
	 * @param currentTrade 取引明細
	 * @param cost 原価(期首簿価が無い場合は取得原価、期首簿価が存在する場合は期首簿価)
	 * @param currentBoka 開始簿価
	 * @param ltdGensonAmount 減損累計額
	 * @param deprFromTukido 償却対象月度(Fromの月度。期首簿価が存在する場合は当期１月からのデータ。期首簿価が無い場合は取引月からのデータが設定される)
	 * @param deprFromTradeTukido 償却開始月度(開始簿価を求める為の基準の月度)
	 * @param estimatedLife 耐用年数
	 * @param changeBeginBoka 変更時の期首簿価
	 * @param changeEstimatedLife 変更時の耐用年数
	 * @param baseDays 計算された開始月度の日数
	 * @param monthDays 償却の基準日が含まれる月の日数
	 * @param trnDepr 除売却月の償却額
	 * @return 償却明細
	 */
	public FaDeprDtl depreciate(FaTradeDtl currentTrade, BigDecimal cost, BigDecimal currentBoka,
		BigDecimal ltdGensonAmount, int deprFromTukido, int deprFromTradeTukido, BigDecimal estimatedLife,
		BigDecimal changeBeginBoka, BigDecimal changeEstimatedLife, int baseDays, int monthDays,
		BigDecimal trnDepr) {

		// 償却率
		BigDecimal deprRate = null;
		BigDecimal annDeprAmount = null;

		// 償却の決算期の取得
		int deprNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());
		// A trade whose fiscal year precedes that of its depreciation date is not depreciated: the
		// annual amount and both day counts are forced to zero below, after the rate is chosen, so
		// the rate is still written back to the trade.
		boolean isDepr = true; // 償却判定用

		// 決算期と期首の期が一致するかチェック
		if (currentTrade.getNENDO() < deprNendo) {
			isDepr = false;
		}

		// 減損額が存在する(nullでも0でもない)場合
		if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {

			// 償却率の取得
			deprRate = currentTrade.getDEPR_RATE();
			// With a non-zero accumulated impairment the rate stored on the trade is applied to
			// its VALUE_AMOUNT instead of to cost.
			annDeprAmount = getCalculated(currentTrade.getVALUE_AMOUNT().multiply(deprRate),
				keyCurrencyDecimalPoint, config.getFractionMethod());
		} else {

			deprRate = getDeprRateGetter().getDeprRare(this, estimatedLife);
			// 年額の算出
			annDeprAmount = getCalculated(cost.multiply(deprRate), keyCurrencyDecimalPoint,
				config.getFractionMethod());
		}

		// 変更時
		if (!DecimalUtil.isNullOrZero(changeBeginBoka)) {
			// A non-zero change begin value overrides either rate choice above: the rate comes
			// from the changed life and is applied to that value.
			deprRate = getDeprRateGetter().getDeprRare(this, changeEstimatedLife);
			// 年額の算出
			annDeprAmount = getCalculated(changeBeginBoka.multiply(deprRate), keyCurrencyDecimalPoint,
				config.getFractionMethod());
		}

		// 備忘価額
		BigDecimal memorandumValue = getMemorandumValue(CurrencyType.KEY);

		// 償却明細作成
		FaDeprDtl deprDtl = new FaDeprDtl();
		deprDtl.setCurType(CurrencyType.KEY);

		// 累計償却額、積数償却額、累計償却基
		BigDecimal deprAmount = BigDecimal.ZERO;
		// annBeginDeprAmount is the year's amount less the first-month shortfall; it stays zero
		// without proration and is only used at month 12 when monthDays is non-zero.
		BigDecimal annBeginDeprAmount = BigDecimal.ZERO;
		BigDecimal cntAmount = BigDecimal.ZERO;

		// 取得償却額
		BigDecimal acqAmount = BigDecimal.ZERO;

		// 取得の決算期が当期より以前の場合は償却しない
		if (isDepr == false) {
			annDeprAmount = BigDecimal.ZERO;
			baseDays = 0;
			monthDays = 0;
		}

		if (currentTrade.getTRANSACT_KBN() == 1) {
			// 期首簿価の場合

			// 日数が0でない場合
			if (baseDays != 0) {

				// 月割償却額の算出
				// 年額/12か月で計算
				BigDecimal monthlyAmount = getCalculated(
					annDeprAmount.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_HALF_UP),
					keyCurrencyDecimalPoint, config.getFractionMethod());

				// 取引発生月の当期償却基準
				BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDays).divide(
					DecimalUtil.toBigDecimal(monthDays), 10, BigDecimal.ROUND_HALF_UP);

				// 取引発生月の当期償却基礎の算出
				cntAmount = getCalculated(monthlyAmount.multiply(cntDay), keyCurrencyDecimalPoint,
					config.getFractionMethod());
				// Example: annual 120000 gives a monthly 10000; a half-month ratio gives cntAmount
				// 5000, so annBeginDeprAmount is 120000 - (10000 - 5000) = 115000.
				annBeginDeprAmount = annDeprAmount.subtract(monthlyAmount.subtract(cntAmount));
			}

		} else if (currentTrade.getNENDO() == deprNendo) {
			// 当期の取得取引からみて決算期が同じ場合

			// 日数が0でない場合
			if (baseDays != 0) {

				// 月割償却額の算出
				// 年額/12か月で計算
				BigDecimal monthlyAmount = getCalculated(
					annDeprAmount.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_HALF_UP),
					keyCurrencyDecimalPoint, config.getFractionMethod());

				// 取引発生月の当期償却基準
				BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDays).divide(
					DecimalUtil.toBigDecimal(monthDays), 10, BigDecimal.ROUND_HALF_UP);

				// 取引発生月の当期償却基礎の算出
				cntAmount = getCalculated(monthlyAmount.multiply(cntDay), keyCurrencyDecimalPoint,
					config.getFractionMethod());
				// Same proration as for acquisitions, for other trades whose fiscal year matches
				// the depreciation date's; disposal trades outside that year get no proration.
				annBeginDeprAmount = annDeprAmount.subtract(monthlyAmount.subtract(cntAmount));
			}

		} else if (currentTrade.getTRANSACT_KBN() == 4 || currentTrade.getTRANSACT_KBN() == 5) {
			// 除売却の場合

		} else if (currentTrade.getTRANSACT_KBN() == 17) {

		}

		// Carries the part of each truncated monthly amount below the currency's smallest unit
		// across months, in the adjustment mode only.
		BigDecimal decPointSum = BigDecimal.ZERO; // 小数点以下合計
		// 償却処理
		for (int fromTukido = deprFromTukido; fromTukido <= 12; fromTukido++) {

			BigDecimal monthlyAmount = BigDecimal.ZERO;

			// Adjustment mode truncates each month to the currency unit and adds one unit whenever
			// the carried fractions reach it. Example with annual 100 and no decimals: each month
			// is 8.3333333333, months 1 to 3 give 8 because the carry reaches only 0.9999999999,
			// and month 4 gives 9 with the carry back near 0.33.
			if (config.isMonthlyDepreciationAjustment()) {
				// 月割償却額の算出 年額/12か月で計算
				monthlyAmount = annDeprAmount.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_DOWN);

				// 少数点以下を求める
				BigDecimal decPointAmt = monthlyAmount.subtract(getCalculated(monthlyAmount,
					keyCurrencyDecimalPoint, FractionMethod.truncate));

				monthlyAmount = getCalculated(monthlyAmount, keyCurrencyDecimalPoint,
					FractionMethod.truncate);

				// 少数点以下を累計する
				decPointSum = decPointSum.add(decPointAmt);

				// 少数点以下配賦基準(通貨の最小単位)
				BigDecimal basePoint = BigDecimal.ONE.divide(BigDecimal.TEN.pow(keyCurrencyDecimalPoint));

				// 配賦基準より大きい場合、配賦基準と同値の場合償却値に加算
				if (decPointSum.compareTo(basePoint) == 0 || decPointSum.compareTo(basePoint) > 0) {
					monthlyAmount = monthlyAmount.add(basePoint); // 月割償却額を調整
					decPointSum = decPointSum.subtract(basePoint); // 調整した値分小数点合計値から引く
				}

				// 開始月度において取得月の償却が発生する場合(baseDaysが0を超えている場合) 償却額を再設定
				if (baseDays != 0) {
					// Only the first iteration can see a non-zero baseDays; it books the prorated
					// amount and clears baseDays.
					monthlyAmount = cntAmount;
					baseDays = 0; // 次回以降は必要が無いのでこちらは不要
				}

				// 期末(12か月)で償却累計額と償却済み累計額の差額を償却する
				// 通常の償却額を基に計算する
				if (fromTukido == 12) {
					// Month 12 books what brings the year to annual times months covered over 12,
					// less the first-month shortfall when prorated, minus what has accumulated.
					// Example: from month 1 with 5000 in month 1 and 10000 in months 2 to 11,
					// month 12 gets 120000 - 5000 - 105000 = 10000.
					monthlyAmount = getCalculated(
						annDeprAmount.multiply(new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1)))
							.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_HALF_UP),
						keyCurrencyDecimalPoint, config.getFractionMethod());

					// 取得年度の場合 取得月の償却額を調整する
					if (monthDays != 0) {
						monthlyAmount = monthlyAmount.subtract(annDeprAmount.subtract(annBeginDeprAmount));
						monthDays = 0; // 次回以降は必要が無いのでこちらは不要
					}

					// 通常の償却額から現在の累計額を引く
					monthlyAmount = monthlyAmount.subtract(deprAmount);
				}

			} else {

				// 月割償却額の算出 年額/12か月で計算
				monthlyAmount = getCalculated(
					annDeprAmount.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_HALF_UP),
					keyCurrencyDecimalPoint, config.getFractionMethod());

				// 償却対象月分月割額の算出
				monthlyAmount = monthlyAmount.multiply(new BigDecimal(Integer.toString(fromTukido
					- deprFromTukido + 1)));

				// 開始月度において取得月の償却が発生する場合 償却額を再設定
				if (baseDays != 0) {

					// 取得月の通常月割額との差額を保持する
					acqAmount = monthlyAmount.subtract(cntAmount);
					// In this mode monthlyAmount is a cumulative target, the rounded monthly
					// amount times months elapsed, until deprAmount is subtracted. acqAmount keeps
					// the first month's shortfall so later months subtract it too: with 10000 a
					// month and 5000 in month 1, month 2 is 20000 - 5000 - 5000 = 10000.
					monthlyAmount = cntAmount;

					baseDays = 0; // 次回以降は必要が無いのでこちらは不要
				}

				// 期末(12か月)で償却累計額と償却済み累計額の差額を償却する
				// 通常の償却額を基に計算する
				if (fromTukido == 12) {
					monthlyAmount = getCalculated(
						annDeprAmount.multiply(new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1)))
							.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_HALF_UP),
						keyCurrencyDecimalPoint, config.getFractionMethod());

					// 取得年度の場合 取得月の償却額を調整する
					if (monthDays != 0) {
						monthlyAmount = monthlyAmount.subtract(annDeprAmount.subtract(annBeginDeprAmount));
						monthDays = 0; // 次回以降は必要が無いのでこちらは不要
					}

					// At month 12 the target already nets off the shortfall through
					// annBeginDeprAmount, so acqAmount is cleared to avoid subtracting it twice.
					acqAmount = BigDecimal.ZERO;
				}

				// 通常の償却額から現在の累計額を引く
				monthlyAmount = monthlyAmount.subtract(deprAmount);

				// 開始月度以外の場合 日数の重複計算を避ける為に取得償却額を引いておく
				if (fromTukido != deprFromTukido) {
					monthlyAmount = monthlyAmount.subtract(acqAmount);
				}
			}

			// 償却対象月度が償却開始月度以降の場合
			BigDecimal rironCost = BigDecimal.ZERO;

			// Months before the trade's start month record zero but still add to deprAmount,
			// keeping later months on schedule. A book value equal to the memorandum value, or not
			// above zero, takes nothing more; otherwise a month that would drop below the
			// memorandum value is capped at the excess over it.
			if (fromTukido >= deprFromTradeTukido) {
				// 償却後の簿価
				if (currentBoka.compareTo(memorandumValue) != 0 && currentBoka.compareTo(BigDecimal.ZERO) > 0) {

					// 簿価から理論償却額を引いて備忘価額を下回る場合 現時点の簿価から備忘価額を引いた額を設定する
					if (currentBoka.subtract(monthlyAmount).compareTo(memorandumValue) < 0) {

						// 理論償却額の算出
						rironCost = currentBoka.subtract(memorandumValue);

					} else {
						rironCost = monthlyAmount;
					}

				} else {
					rironCost = BigDecimal.ZERO;
				}
			}

			// 除売却月は除売却時の償却額を設定
			if ((currentTrade.getTRANSACT_KBN() == 4 || currentTrade.getTRANSACT_KBN() == 5 || currentTrade
				.getTRANSACT_KBN() == 17)
				&& fromTukido == BizUtil.getFiscalMonth(currentTrade.getTRANSACT_DATE(), getCompany().getCode())) {

				// In the disposal month the amount prepared by the book-level method replaces the
				// computed one, even for a month before the start month.
				rironCost = trnDepr;
			}

			// deprAmount later adds the uncapped monthlyAmount rather than rironCost, so a cap at
			// the memorandum value does not shift the cumulative schedule.
			deprDtl.setRironCostAt(fromTukido, rironCost);

			// 償却後簿価の計算
			currentBoka = currentBoka.subtract(rironCost);

			// 償却累計
			deprAmount = deprAmount.add(monthlyAmount);
		}

		// 必要項目を設定する
		currentTrade.setREV_COST(BigDecimal.ZERO);
		// The final rate, after any change override, is stored on the trade and the other
		// rate-related fields are zeroed, so the caller's trade object is modified.
		currentTrade.setDEPR_RATE(deprRate);
		currentTrade.setDEPR_ASSURE_COST(BigDecimal.ZERO);
		currentTrade.setSALVAGE_AMOUNT(BigDecimal.ZERO);
		currentTrade.setDEPR_LIM_AMOUNT(BigDecimal.ZERO);

		return deprDtl;
	}
}
