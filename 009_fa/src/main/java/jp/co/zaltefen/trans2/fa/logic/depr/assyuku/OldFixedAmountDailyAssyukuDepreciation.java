/*
 * Computes the reduced-reserve (assyuku) depreciation of a book's current trade by the old
 * straight-line method, with daily proration of one month, and writes the result into the book.
 * depreciate(FaBook) works out the opening and current book values. For an acquisition (kind 1) it
 * counts the days used to prorate the first month. For kinds 4, 5 and 17 it first depreciates the
 * preceding trade and prorates that trade's amount for the transaction month. It then calls the
 * detailed overload, which fills months deprFromTukido through 12. The result is allocated and
 * merged into the key-currency list, and into the functional-currency list when IFRS is on.
 */
package jp.co.zaltefen.trans2.fa.logic.depr.assyuku;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaAssyukuDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.depr.DeprRateGetter;
import jp.co.zaltefen.trans2.fa.logic.depr.DepreciationMethod;
import jp.co.zaltefen.trans2.fa.logic.depr.OldFixedAmountDepreciation;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 固定資産縮小積立減価償却(旧定額法・日割).
 */
public class OldFixedAmountDailyAssyukuDepreciation extends AssyukuDepreciationMethod {

	/**
	 * @param kaiCode
	 */
	public OldFixedAmountDailyAssyukuDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * @param company
	 */
	public OldFixedAmountDailyAssyukuDepreciation(Company company) {
		super(company);
	}

	/**
	 * @param book
	 * @return 縮小積立減価償却を実行したFaBook
	 * @throws TException
	 */
	@Override
	public FaBook depreciate(FaBook book) throws TException {
		FaTradeDtl currentTrade = book.getCurrentTrade();
		BigDecimal cost = book.getCurrentAssyukuCost();
		BigDecimal beginBoka = book.getBeginAssyukuBokaCostPartOfCurrentCost();

		// With no opening value but a nonzero current cost, the opening value falls back to the
		// increase/decrease acquisition cost for TUKIDO_T.
		if ((beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0) && book.getCurrentCost() != null
				&& book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0) {
			beginBoka = book.getIncreaseAndDecreaseAssyukuSyutokuCost(currentTrade.getTUKIDO_T());
		}
		// 今回償却を行う会計月
		int deprFromTukido = super.getDeprStartTukido(book);
		// 今回償却取引への最初の償却を行う会計月
		int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);

		BigDecimal estimatedLife = currentTrade.getESTIMATED_LIFE();
		BigDecimal currentBoka = null;

		// If the trade starts in month 1 or in the book's own start month, it depreciates from the
		// opening value; otherwise it starts from the book value at the month before the trade's
		// first month.
		if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
			currentBoka = beginBoka;
		} else {
			currentBoka = book.getAssyukuBokaAt(deprFromTradeTukido - 1);
		}
		BigDecimal ltdGensonAmount = book.getLtdGensonAmount(currentTrade.getTUKIDO_T());

		// 変更時の期首簿価
		BigDecimal changeBeginBoka = currentTrade.getCHANGE_BEGIN_BOKA_COST();
		// 変更後の耐用年数
		BigDecimal changeEstimatedLife = currentTrade.getCHANGE_ESTIMATED_LIFE();

		// 最初の償却月までとびとびになる場合は、償却データを実際の会計期と同じリストにはマージしない。
		int deprStartDeprTukido = super.getDeprStartTukido(currentTrade);
		int deprStartSyoriTukido = currentTrade.getTUKIDO_S();

		// 日割り計算の日数
		int baseDays = 0;
		// 対象月の日数
		int monthDays = 0;
		// 取引月の日割り償却額
		BigDecimal trnAssyuku = BigDecimal.ZERO;

		if (currentTrade.getTRANSACT_KBN() == 1) {
			// 取引が取得の場合
			if (currentBoka == beginBoka) {
				// 期首の簿価から償却計算をする場合の計算日数算出
				Date syutoku = currentTrade.getDEPR_DATE();
				baseDays = DateUtil.getDayCountFC(syutoku, DateUtil.getLastDate(syutoku));
				monthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(syutoku), DateUtil.getLastDate(syutoku));
			}
		} else if (currentTrade.getTRANSACT_KBN() == 4
				|| currentTrade.getTRANSACT_KBN() == 5
				|| currentTrade.getTRANSACT_KBN() == 17) {
			// The preceding trade is depreciated over months 1 to 12 from its reserve opening
			// values, with baseDays and monthDays still 0 and a zero trnAssyuku, so that pass has
			// no proration of its own.
			FaTradeDtl dtl = book.getTradeBefore(currentTrade);
			// 直前の取引での償却計算
			FaAssyukuDtl decDtl = depreciate(dtl, dtl.getBEGIN_ASSYUKU_SYUTOKU_RESV(),
					dtl.getBEGIN_ASSYUKU_BOKA_RESV(), dtl.getBEGIN_ASSYUKU_BOKA_RESV(), ltdGensonAmount, 1, 1,
					estimatedLife, changeBeginBoka, changeEstimatedLife, baseDays, monthDays, trnAssyuku);
			Date jobaikyaku = currentTrade.getTRANSACT_DATE();

			// 取引月の月初から取引日までの日数
			baseDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(jobaikyaku), jobaikyaku);
			monthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(jobaikyaku), DateUtil.getLastDate(jobaikyaku));
			int tradeTukido = BizUtil.getFiscalMonth(currentTrade.getTRANSACT_DATE(), getCompany().getCode());
			int tradeNendo = BizUtil.getFiscalYear(currentTrade.getTRANSACT_DATE(), getCompany().getCode());

			// trnAssyuku takes the preceding trade's monthly cost at the transaction's fiscal
			// month only when some assyuku entry has the transaction's fiscal year; otherwise it
			// stays zero.
			boolean blnCheck = false;
			for (FaAssyukuDtl list : book.getAssyukuList()) {
				if (blnCheck) {
					break;
				} else {
					if (list.getNENDO() == tradeNendo) {
						for (int ii = 1; ii <= 12; ii++) {
							if (ii == tradeTukido) {
								trnAssyuku = decDtl.getRironCostAt(tradeTukido);
								blnCheck = true;
								break;
							}
						}
					}

				}
			}

			// 取引月の償却額を日割りする
			BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDays).divide(DecimalUtil.toBigDecimal(monthDays), 10,
					RoundingMode.HALF_UP);

			trnAssyuku = getCalculated(trnAssyuku.multiply(cntDay), keyCurrencyDecimalPoint, config.getFractionMethod());

			// Both start months are lowered by one only for the merges below; the depreciation
			// call still receives the unchanged start months.
			deprStartDeprTukido--;
			deprStartSyoriTukido--;

		}
		// 償却
		FaAssyukuDtl deprDtl = depreciate(currentTrade, cost, beginBoka, currentBoka, ltdGensonAmount, deprFromTukido,
				deprFromTradeTukido, estimatedLife, changeBeginBoka, changeEstimatedLife, baseDays, monthDays,
				trnAssyuku);

		// Defaults are stamped on the detail before it is split into ledger entries.
		setDefaultDeprDtl(currentTrade, deprDtl);

		// 取引帳に記帳する。
		List<FaAssyukuDtl> deprList = super.allocateDepr(currentTrade, deprDtl, keyCurrencyDecimalPoint);

		book.setAssyukuList(super.getMergedDeprList(book.getAssyukuList(), deprList, currentTrade.getNENDO(),
				deprStartDeprTukido, deprStartSyoriTukido));

		// IFRS処理
		if (getCompany().getAccountConfig().isUseIfrs()) {
			// The functional-currency detail is derived from the key-currency result and allocated
			// with the functional currency's decimal places, using the same lowered start months.
			FaAssyukuDtl funcDeprDtl = getFunctionalDeprDetail(book, deprDtl, deprFromTukido, deprFromTradeTukido);
			List<FaAssyukuDtl> funcDeprList = super.allocateDepr(currentTrade, funcDeprDtl,
					functionalCurrencyDecimalPoint);

			book.setFuncAssyukuList(super.getMergedDeprList(book.getFuncAssyukuList(), funcDeprList,
					currentTrade.getNENDO(), deprStartDeprTukido, deprStartSyoriTukido));
		}
		return book;
	}

	/**
	 * 償却月額計算処理.
	 * 
	 * @param currentTrade 償却対象の取引
	 * @param cost 償却対象取引の取得原価
	 * @param beginBoka 償却対象の取引の期首簿価
	 * @param currentBoka 償却対象の取引の現在の簿価
	 * @param ltdGensonAmount 減損処理額
	 * @param deprFromTukido 償却開始会計月
	 * @param deprFromTradeTukido 償却対象の取引の償却開始会計月
	 * @param estimatedLife
	 * @param changeBeginBoka
	 * @param changeEstimatedLife
	 * @param baseDays 日割り計算の日数
	 * @param monthDays 対象月の日数
	 * @param trnDepr 取引月の日割り償却額
	 * @return 償却明細
	 */
	public FaAssyukuDtl depreciate(FaTradeDtl currentTrade, BigDecimal cost, BigDecimal beginBoka,
			BigDecimal currentBoka, BigDecimal ltdGensonAmount, int deprFromTukido, int deprFromTradeTukido,
			BigDecimal estimatedLife, BigDecimal changeBeginBoka, BigDecimal changeEstimatedLife, int baseDays,
			int monthDays, BigDecimal trnDepr) {

		BigDecimal deprRate = null;
		BigDecimal residualValue = null;
		BigDecimal calcBaseValue = null;
		// The limit is cost minus 95% of cost rounded by the limit fraction method; for a cost of
		// 1,000,000 that is 1,000,000 − 950,000 = 50,000.
		BigDecimal deprLimitValue = cost.subtract(DepreciationMethod.getCalculated(cost.multiply(new BigDecimal(
				"0.95")), keyCurrencyDecimalPoint, config.getDepreciationLimitFractionMethod()));

		// With a nonzero impairment, the rate, salvage and base come from the trade's stored
		// values. Otherwise the rate comes from the estimated life, salvage is 10% of cost and the
		// base is cost minus salvage; for example, 1,000,000 gives a salvage of 100,000 and a base
		// of 900,000.
		if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
			deprRate = currentTrade.getDEPR_RATE();
			residualValue = currentTrade.getSALVAGE_AMOUNT();
			calcBaseValue = currentTrade.getVALUE_AMOUNT().subtract(residualValue);
		} else {
			deprRate = getDeprRateGetter().getDeprRare(new OldFixedAmountDepreciation(currentTrade.getKAI_CODE()),
					estimatedLife);
			residualValue = DepreciationMethod.getCalculated(cost.multiply(new BigDecimal("0.1")),
					keyCurrencyDecimalPoint, config.getSalvageAmountFractionMethod());
			calcBaseValue = cost.subtract(residualValue);
		}

		// 耐用年数が変更になった場合、変更後の耐用年数の償却率と変更時の期首簿価から償却基礎価額を求める。
		if (!DecimalUtil.isNullOrZero(changeBeginBoka)) {

			DeprRateGetter depr = getDeprRateGetter();
			deprRate = depr.getDeprRare(new OldFixedAmountDepreciation(currentTrade.getKAI_CODE()),
					changeEstimatedLife);
			residualValue = DepreciationMethod.getCalculated(cost.multiply(new BigDecimal("0.1")),
					keyCurrencyDecimalPoint, config.getSalvageAmountFractionMethod());

			if (changeBeginBoka.compareTo(residualValue) > 0) {
				calcBaseValue = changeBeginBoka.subtract(residualValue);
			} else {
				calcBaseValue = changeBeginBoka.subtract(deprLimitValue);
			}
		}

		// 償却開始年度より前の年度は償却しない。
		int deprNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());
		boolean isDepr = true;

		// A trade whose fiscal year precedes that of its DEPR_DATE gets a zero annual amount. This
		// is applied only after the proration figures below are prepared.
		if (currentTrade.getNENDO() < deprNendo) {
			isDepr = false;
		}

		// 年償却額(=償却基礎価額*償却率)
		BigDecimal annDeprAmount = DepreciationMethod.getCalculated(calcBaseValue.multiply(deprRate),
				keyCurrencyDecimalPoint, config.getFractionMethod());

		// 備忘価額
		BigDecimal memorandumValue = getMemorandumValue();

		// 期首簿価が償却可能限度額以下の場合
		if (beginBoka.compareTo(deprLimitValue) <= 0) {
			// ====================
			// 5年償却月割計算
			// 償却可能限度額と備忘価額の差額を5年で割った値を年償却額とする。
			annDeprAmount = DepreciationMethod.getCalculated(deprLimitValue.subtract(memorandumValue).divide(
					new BigDecimal("5"), 10, RoundingMode.HALF_UP), keyCurrencyDecimalPoint,
					config.getFiveYearsDepreciationFractionMethod());
		}

		FaAssyukuDtl deprDtl = new FaAssyukuDtl();
		deprDtl.setCurType(CurrencyType.KEY);

		// 償却累計額(本処理の先頭で0円を設定)
		BigDecimal deprAmount = BigDecimal.ZERO;
		// 日割り月の端数を除いた年償却額
		BigDecimal annBeginDeprAmount = BigDecimal.ZERO;
		// 日割り月の償却額
		BigDecimal cntAmount = BigDecimal.ZERO;

		// 取引区分が取得の場合、日割り計算を行う必要があるので必要な情報を準備する
		if (currentTrade.getTRANSACT_KBN() == 1) {
			// 取引が取得の場合
			if (baseDays != 0) {

				// 1月分の償却額算出
				BigDecimal monthlyAmount = getCalculated(annDeprAmount.divide(new BigDecimal("12"), 10,
						RoundingMode.HALF_UP), keyCurrencyDecimalPoint, config.getFractionMethod());

				// 日割りの比率
				BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDays).divide(DecimalUtil.toBigDecimal(monthDays), 10,
						RoundingMode.HALF_UP);

				// 日割り償却額の確定
				cntAmount = getCalculated(monthlyAmount.multiply(cntDay), keyCurrencyDecimalPoint, config
						.getFractionMethod());

				// 日割り月の端数を除いた年償却額を求める
				annBeginDeprAmount = annDeprAmount.subtract(monthlyAmount.subtract(cntAmount));
			}
		} else if (currentTrade.getTRANSACT_KBN() == 4
				|| currentTrade.getTRANSACT_KBN() == 5) {
			// 取引区分が4、5の場合は何もしない
		}
		BigDecimal decPointSum = BigDecimal.ZERO;
		// 償却対象外の年度は年償却額を0とする。
		if (!isDepr)
			annDeprAmount = BigDecimal.ZERO;

		// deprAmount accumulates monthlyAmount, not the capped rironCost, so the cumulative
		// targets below are measured against scheduled amounts.
		for (int fromTukido = deprFromTukido; fromTukido <= 12; fromTukido++) {

			// 当月償却額
			BigDecimal monthlyAmount = BigDecimal.ZERO;

			// Each month's share is truncated to the currency's digits, and the cut-off fractions
			// are carried forward. Example with 0 digits and an annual amount of 100,000: each
			// month is 8,333 with a remainder of 0.3333333333. The sum first reaches 1 in the
			// fourth month, which then gets 8,334.
			if (config.isMonthlyDepreciationAjustment()) {

				// 1月当たり上位桁以下調整をする場合、1月当たりの償却額を計算
				monthlyAmount = annDeprAmount.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_DOWN);

				// 切捨て固定
				BigDecimal decPointAmt = monthlyAmount.subtract(getCalculated(monthlyAmount, keyCurrencyDecimalPoint,
						FractionMethod.truncate));
				monthlyAmount = getCalculated(monthlyAmount, keyCurrencyDecimalPoint, FractionMethod.truncate);

				// 仮に導き出した1月当たりの償却額の下位桁合計を求める。
				decPointSum = decPointSum.add(decPointAmt);
				// 通貨の最小単位
				BigDecimal basePoint = BigDecimal.ONE.divide(BigDecimal.TEN.pow(keyCurrencyDecimalPoint));

				// 下位桁合計が最小単位以上であれば、1月当たりの償却額に最小単位を足す。
				if (decPointSum.compareTo(basePoint) == 0 || decPointSum.compareTo(basePoint) > 0) {

					monthlyAmount = monthlyAmount.add(basePoint);
					decPointSum = decPointSum.subtract(basePoint);
				}

				// 取引区分が取得の場合、日割り計算に即変更
				if (currentTrade.getTRANSACT_KBN() == 1 && baseDays != 0) {
					monthlyAmount = cntAmount;
					baseDays = 0;
				}
				// 12月償却月の場合は、計算誤差を補正
				if (fromTukido == 12) {
					monthlyAmount = getCalculated(annDeprAmount.multiply(
							new BigDecimal(Integer.toString((fromTukido - deprFromTukido) + 1))).divide(
							new BigDecimal("12"), 10, RoundingMode.HALF_UP), keyCurrencyDecimalPoint, config
							.getFractionMethod());

					// 日割り月の端数を差し引く
					if (monthDays != 0 && currentTrade.getTRANSACT_KBN() == 1) {
						monthlyAmount = monthlyAmount.subtract(annDeprAmount.subtract(annBeginDeprAmount));
						monthDays = 0;
					}
					monthlyAmount = monthlyAmount.subtract(deprAmount);
				}
			} else {
				// Here monthlyAmount is first a cumulative target, the rounded monthly amount ×
				// months elapsed, and becomes this month's amount after deprAmount is subtracted.
				// Example: 7,500 × 3 − 15,000 = 7,500.
				monthlyAmount = getCalculated(annDeprAmount.divide(new BigDecimal("12"), 10, RoundingMode.HALF_UP),
						keyCurrencyDecimalPoint, config.getFractionMethod());

				monthlyAmount = monthlyAmount.multiply(new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1)));

				// 日割り月以降は日割りで除いた端数を差し引く
				if (currentTrade.getTRANSACT_KBN() == 1 && monthDays != 0 && baseDays == 0) {
					monthlyAmount = monthlyAmount.subtract(annDeprAmount.subtract(annBeginDeprAmount));
				}

				// 取引区分が取得の場合、日割り計算に即変更
				if (currentTrade.getTRANSACT_KBN() == 1 && baseDays != 0) {
					monthlyAmount = cntAmount;
					baseDays = 0;
				}
				// 12月償却月の場合は、計算誤差を補正
				if (fromTukido == 12) {
					monthlyAmount = getCalculated(annDeprAmount.multiply(
							new BigDecimal(Integer.toString((fromTukido - deprFromTukido) + 1))).divide(
							new BigDecimal("12"), 10, RoundingMode.HALF_UP), keyCurrencyDecimalPoint, config
							.getFractionMethod());

					// 日割り月の端数を差し引く
					if (monthDays != 0 && currentTrade.getTRANSACT_KBN() == 1) {
						monthlyAmount = monthlyAmount.subtract(annDeprAmount.subtract(annBeginDeprAmount));
						monthDays = 0;
					}
				}
				monthlyAmount = monthlyAmount.subtract(deprAmount);
			}

			// 償却対象になるかのチェック
			BigDecimal rironCost = BigDecimal.ZERO;

			// Months before the trade's own start month keep a zero cost.
			if (fromTukido >= deprFromTradeTukido) {

				// 簿価(現在の取引時の簿価)がない場合は対象外
				if (currentBoka.compareTo(BigDecimal.ZERO) <= 0) {

					rironCost = BigDecimal.ZERO;
				} else if (beginBoka.compareTo(BigDecimal.ZERO) != 0
						// 期首簿価から年償却額を引くと償却可能限度額以下になる場合
						&& beginBoka.subtract(annDeprAmount).compareTo(deprLimitValue) <= 0
						// 期首簿価が償却可能限度額を上回る場合
						&& beginBoka.compareTo(deprLimitValue) > 0) {

					// 月末簿価が償却可能限度額以下になる場合
					if (currentBoka.subtract(monthlyAmount).compareTo(deprLimitValue) <= 0) {
						// 簿価−償却可能限度額
						rironCost = currentBoka.subtract(deprLimitValue);
					} else {

						rironCost = monthlyAmount;
					}
				} else {
					// 月末簿価がマイナスにならないように補正

					if (currentBoka.subtract(monthlyAmount).compareTo(BigDecimal.ZERO) < 0) {

						rironCost = currentBoka;
					} else {

						rironCost = monthlyAmount;
					}
				}
			}
			// 取引月は日割りで求めた償却額とする

			if ((currentTrade.getTRANSACT_KBN() == 4
					|| currentTrade.getTRANSACT_KBN() == 5 || currentTrade.getTRANSACT_KBN() == 17)
					&& (fromTukido == BizUtil.getFiscalMonth(currentTrade.getTRANSACT_DATE(), getCompany().getCode()))) {

				rironCost = trnDepr;
			}

			deprDtl.setRironCostAt(fromTukido, rironCost);

			// 月末簿価を求める
			currentBoka = currentBoka.subtract(rironCost);
			// 償却累計を求める
			deprAmount = deprAmount.add(monthlyAmount);

		}
		return deprDtl;
	}
}
