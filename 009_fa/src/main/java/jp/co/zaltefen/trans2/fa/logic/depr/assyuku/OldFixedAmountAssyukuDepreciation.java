/*
 * Computes old straight-line depreciation for an asset under compressed (assyuku) bookkeeping and
 * writes the monthly detail rows back into the asset book. The book-level depreciate reads the
 * cost, the opening compressed book value and the start months from the book and its current
 * trade. It passes them to the detail-level depreciate, which builds one detail of per-month
 * theoretical amounts. That detail is then split by allocateDepr and merged into the book's
 * assyuku list. When the company uses IFRS, the same steps run again for a functional-currency
 * detail with its own decimal places.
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
import jp.co.zaltefen.trans2.fa.logic.depr.DeprRateGetter;
import jp.co.zaltefen.trans2.fa.logic.depr.DepreciationMethod;
import jp.co.zaltefen.trans2.fa.logic.depr.OldFixedAmountDepreciation;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 圧縮記帳減価償却の旧定額法
 */
public class OldFixedAmountAssyukuDepreciation extends AssyukuDepreciationMethod {

	/**
	 * コンストラクタ.
	 * 
	 * @param kaiCode 会社コード
	 */
	public OldFixedAmountAssyukuDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * コンストラクタ.
	 * 
	 * @param company 会社
	 */
	public OldFixedAmountAssyukuDepreciation(Company company) {
		super(company);
	}

	@Override
	public FaBook depreciate(FaBook book) throws TException {

		// 現在の履歴
		FaTradeDtl currentTrade = book.getCurrentTrade();

		// 取得金額
		BigDecimal cost = book.getCurrentAssyukuCost();

		// 期首圧縮簿価
		BigDecimal beginBoka = book.getBeginAssyukuBokaCostPartOfCurrentCost();

		// When there is no opening compressed value but the book's current cost is nonzero, the
		// opening value falls back to the compressed acquisition cost of increases and decreases
		// up to the trade's TUKIDO_T month.
		if ((beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0)
			&& (book.getCurrentCost() != null && book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0)) {
			beginBoka = book.getIncreaseAndDecreaseAssyukuSyutokuCost(currentTrade.getTUKIDO_T());
		}

		// 償却開始月度
		int deprFromTukido = super.getDeprStartTukido(book);
		// The trade's start month can be later than the book's when the trade begins mid-year. It
		// decides where the running book value starts and from which month theoretical amounts are
		// recorded.
		int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);

		// 償却月数
		BigDecimal estimatedLife = currentTrade.getESTIMATED_LIFE();
		// 現時点簿価
		BigDecimal currentBoka = null;
		// If the trade starts in month 1 or together with the book, the running value starts at
		// the opening value. Otherwise it starts at the compressed book value of the month before,
		// so a trade starting in month 7 reads month 6.
		if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
			// 期首圧縮簿価の入力された履歴
			currentBoka = beginBoka;
		} else {
			// 履歴償却開始月度の前月度時点の圧縮簿価
			currentBoka = book.getAssyukuBokaAt(deprFromTradeTukido - 1);
		}

		// 減損額累計
		BigDecimal ltdGensonAmount = book.getLtdGensonAmount(currentTrade.getTUKIDO_T());
		// 変更後期首圧縮簿価額
		BigDecimal changeBeginBoka = currentTrade.getCHANGE_BEGIN_BOKA_COST();
		// 変更後耐用月数
		BigDecimal changeEstimatedLife = currentTrade.getCHANGE_ESTIMATED_LIFE();

		// 明細行作成
		FaAssyukuDtl deprDtl = depreciate(currentTrade, cost, beginBoka, currentBoka, ltdGensonAmount, deprFromTukido,
			deprFromTradeTukido, estimatedLife, changeBeginBoka, changeEstimatedLife);

		// 耐用年数の初期値を履歴に設定
		setDefaultDeprDtl(currentTrade, deprDtl);

		// 減価償却費明細を作成
		List<FaAssyukuDtl> deprList = super.allocateDepr(currentTrade, deprDtl, keyCurrencyDecimalPoint);

		// 減価償却明細リストに追加
		book.setAssyukuList(super.getMergedDeprList(book.getAssyukuList(), deprList, currentTrade.getNENDO(), super
			.getDeprStartTukido(currentTrade), currentTrade.getTUKIDO_S()));

		// IFRSの場合
		if (getCompany().getAccountConfig().isUseIfrs()) {
			// The functional-currency detail is built from the book and the key-currency detail.
			// It goes through the same allocate-and-merge path, rounded to
			// functionalCurrencyDecimalPoint and stored in the functional list.
			FaAssyukuDtl funcDeprDtl = getFunctionalDeprDetail(book, deprDtl, deprFromTukido, deprFromTradeTukido);

			// 減価償却費明細を作成
			List<FaAssyukuDtl> funcDeprList = super.allocateDepr(currentTrade, funcDeprDtl, functionalCurrencyDecimalPoint);

			// 減価償却明細リストに追加
			book.setFuncAssyukuList(super.getMergedDeprList(book.getFuncAssyukuList(), funcDeprList, currentTrade
				.getNENDO(), super.getDeprStartTukido(currentTrade), currentTrade.getTUKIDO_S()));
		}

		// The passed-in book is updated in place and returned.
		return book;
	}

	/**
	 * 圧縮記帳減価償却の旧定額法
	 * 
	 * @param currentTrade 償却対象履歴
	 * @param cost 取得原価額
	 * @param beginBoka 期首圧縮簿価
	 * @param currentBoka 現時点簿価
	 * @param ltdGensonAmount 減損額累計
	 * @param deprFromTukido 償却開始月度
	 * @param deprFromTradeTukido 履歴償却開始月度
	 * @param estimatedLife 償却月数
	 * @param changeBeginBoka 変更後期首圧縮簿価額
	 * @param changeEstimatedLife 変更後耐用月数
	 * @return 減価償却明細
	 */
	public FaAssyukuDtl depreciate(FaTradeDtl currentTrade, BigDecimal cost, BigDecimal beginBoka,
		BigDecimal currentBoka, BigDecimal ltdGensonAmount, int deprFromTukido, int deprFromTradeTukido,
		BigDecimal estimatedLife, BigDecimal changeBeginBoka, BigDecimal changeEstimatedLife) {

		// 償却率
		BigDecimal deprRate = null;
		// 残存価額
		BigDecimal residualValue = null;

		// 減価償却限度額 = 取得原価 - 残存簿価((取得原価 * 0.95)の端数処理)
		BigDecimal deprLimitValue = cost.subtract(DepreciationMethod.getCalculated(cost.multiply(new BigDecimal("0.95")),
			keyCurrencyDecimalPoint, config.getDepreciationLimitFractionMethod()));

		// 計算基準額(残存価額を引いた金額)
		BigDecimal calcBaseValue = null;

		// 減損額累計がある場合
		if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
			// 履歴の情報を使う
			deprRate = currentTrade.getDEPR_RATE();

			// 残存簿価
			residualValue = currentTrade.getSALVAGE_AMOUNT();

			// 計算基準金額(残存価額を引いた金額)
			calcBaseValue = currentTrade.getVALUE_AMOUNT().subtract(residualValue);

		} else {
			// ファクター表から取得
			deprRate = getDeprRateGetter().getDeprRare(new OldFixedAmountDepreciation(currentTrade.getKAI_CODE()),
				estimatedLife);

			// 残存簿価
			residualValue = DepreciationMethod.getCalculated(cost.multiply(new BigDecimal("0.1")),
				keyCurrencyDecimalPoint, config.getSalvageAmountFractionMethod());

			// 計算基準金額(残存価額を引いた金額)
			calcBaseValue = cost.subtract(residualValue);
		}

		// 変更後期首圧縮簿価
		if (!DecimalUtil.isNullOrZero(changeBeginBoka)) {
			// A nonzero changed opening value overrides both branches above, including the
			// impairment one. The rate comes from the factor table for the changed life, and
			// salvage is recomputed as 10% of cost. The base is the changed value minus salvage,
			// or minus the limit when it does not exceed salvage. For example, cost 1,000,000
			// gives salvage 100,000 and a limit of 1,000,000 − 950,000 = 50,000.
			DeprRateGetter depr = getDeprRateGetter();

			deprRate = depr.getDeprRare(new OldFixedAmountDepreciation(currentTrade.getKAI_CODE()), changeEstimatedLife);

			residualValue = DepreciationMethod.getCalculated(cost.multiply(new BigDecimal("0.1")),
				keyCurrencyDecimalPoint, config.getSalvageAmountFractionMethod());

			// 簿価が残存簿価より大きい場合
			if (changeBeginBoka.compareTo(residualValue) > 0) {
				// 計算基準金額(簿価から残存簿価を引いた額)
				calcBaseValue = changeBeginBoka.subtract(residualValue);
			} else {
				// 計算基準金額(簿価から減価償却限度額を引いた額)
				calcBaseValue = changeBeginBoka.subtract(deprLimitValue);
			}
		}

		// 償却開始年度
		int deprNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());
		// 償却開始年度以前は償却しない
		boolean isDepr = true;
		// A trade whose fiscal year precedes that of DEPR_DATE later gets a zero annual amount, so
		// every month comes out zero.
		if (currentTrade.getNENDO() < deprNendo) {
			isDepr = false;
		}

		// 年償却額 = 計算基準額 * 償却率 ((残存価額を差し引いた金額の端数処理))
		BigDecimal annDeprAmount = DepreciationMethod.getCalculated(calcBaseValue.multiply(deprRate),
			keyCurrencyDecimalPoint, config.getFractionMethod());

		// The memorandum value enters only the five-year case below. Once the opening value is at
		// or under the limit, the annual amount becomes (limit − memorandum) / 5, for example
		// (50,000 − 1) / 5 = 9,999.8 before rounding.
		BigDecimal memorandumValue = getMemorandumValue();

		// 期首圧縮簿価が減価償却限度額以下の場合
		if (beginBoka.compareTo(deprLimitValue) <= 0) {

			// 年償却額 = (減価償却限度額 - 備忘価額) / 5 の端数処理
			annDeprAmount = DepreciationMethod.getCalculated(
				deprLimitValue.subtract(memorandumValue).divide(new BigDecimal("5"), 10, BigDecimal.ROUND_HALF_UP),
				keyCurrencyDecimalPoint, config.getFiveYearsDepreciationFractionMethod());
		}

		// 償却明細 [12]月度
		FaAssyukuDtl deprDtl = new FaAssyukuDtl();
		deprDtl.setCurType(CurrencyType.KEY);

		// deprAmount accumulates the scheduled monthly amounts, so each month is a cumulative
		// target minus what is already scheduled. decPointSum carries truncated fractions from
		// month to month.
		BigDecimal deprAmount = BigDecimal.ZERO;
		BigDecimal decPointSum = BigDecimal.ZERO;

		// 開始年度前の場合
		if (!isDepr) {
			// This runs after the five-year override, so a year before the start is zero in that
			// case too.
			annDeprAmount = BigDecimal.ZERO;
		}

		// 償却計算 (@ := 償却開始) ~ [12]月度
		for (int i = deprFromTukido; i <= 12; i++) {

			// [i]月度償却金額
			BigDecimal monthlyAmount = BigDecimal.ZERO;

			// 月ごとの償却額調整処理
			if (config.isMonthlyDepreciationAjustment()) {

				// Each month takes annual / 12 truncated to the currency's decimals and carries
				// the dropped fraction. When the carry reaches one smallest unit, that month gets
				// one extra unit. With annual 30 and 0 decimals, 2.5 per month gives 2, 3, 2, 3,
				// and so on.
				monthlyAmount = annDeprAmount.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_DOWN);

				// 切り捨てられる端数部分
				BigDecimal decPointAmt = monthlyAmount.subtract(getCalculated(monthlyAmount, keyCurrencyDecimalPoint,
					FractionMethod.truncate));

				// [i]月度償却額
				monthlyAmount = getCalculated(monthlyAmount, keyCurrencyDecimalPoint, FractionMethod.truncate);
				decPointSum = decPointSum.add(decPointAmt);

				// 基準値
				BigDecimal basePoint = BigDecimal.ONE.divide(BigDecimal.TEN.pow(keyCurrencyDecimalPoint));

				// decPointSumが基準値以上の場合
				if (decPointSum.compareTo(basePoint) == 0 || decPointSum.compareTo(basePoint) > 0) {
					monthlyAmount = monthlyAmount.add(basePoint);
					decPointSum = decPointSum.subtract(basePoint);
				}

				// 期末の場合月度償却額を調整する
				if (i == 12) {
					// Month 12 is recomputed as the rounded pro-rated annual amount for the months
					// covered, minus what is already scheduled, so the year totals exactly. With
					// annual 30 from month 1, month 12 is 30 − 27 = 3.
					monthlyAmount = getCalculated(annDeprAmount.multiply(new BigDecimal(Integer.toString(i
						- deprFromTukido + 1))).divide(new BigDecimal("12"), 10, BigDecimal.ROUND_HALF_UP),
						keyCurrencyDecimalPoint, config.getFractionMethod());

					monthlyAmount = monthlyAmount.subtract(deprAmount);
				}

			} else {
				// [i]月度償却額
				monthlyAmount = getCalculated(annDeprAmount.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_HALF_UP),
					keyCurrencyDecimalPoint, config.getFractionMethod());

				// 経過月数分の累計額に換算する
				monthlyAmount = monthlyAmount.multiply(new BigDecimal(Integer.toString(i - deprFromTukido + 1)));

				// 期末の場合月度償却額を調整する
				if (i == 12) {
					// The rounded monthly amount times the months elapsed is the cumulative
					// target, and month 12 uses the exact pro-rated value. With annual 100,000
					// from month 1 the monthly amount is 8,333, so month 12 is 100,000 − 91,663 =
					// 8,337.
					monthlyAmount = getCalculated(annDeprAmount.multiply(new BigDecimal(Integer.toString(i
						- deprFromTukido + 1))).divide(new BigDecimal("12"), 10, BigDecimal.ROUND_HALF_UP),
						keyCurrencyDecimalPoint, config.getFractionMethod());
				}

				// [i]月度償却額 = [i]月度償却額 - 償却累計額
				monthlyAmount = monthlyAmount.subtract(deprAmount);
			}

			// 理論償却額
			BigDecimal rironCost = BigDecimal.ZERO;

			// 履歴償却開始月度以降のみ理論償却額を設定
			if (i >= deprFromTradeTukido) {

				// Months before the trade's start keep a zero theoretical amount. A running value
				// of zero or less also records zero.
				if (currentBoka.compareTo(BigDecimal.ZERO) <= 0) {
					// 帳簿価額が0以下の場合
					rironCost = BigDecimal.ZERO;

				} else if (beginBoka.compareTo(BigDecimal.ZERO) != 0
					&& beginBoka.subtract(annDeprAmount).compareTo(deprLimitValue) <= 0
					&& beginBoka.compareTo(deprLimitValue) > 0) {
					// When this year's annual amount would take the opening value from above the
					// limit to at or below it, the crossing month stops exactly at the limit.
					if (currentBoka.subtract(monthlyAmount).compareTo(deprLimitValue) <= 0) {
						rironCost = currentBoka.subtract(deprLimitValue);
					} else {
						rironCost = monthlyAmount;
					}

				} else {

					// Otherwise the theoretical amount is capped at the running value, so the
					// value never drops below zero.
					if (currentBoka.subtract(monthlyAmount).compareTo(BigDecimal.ZERO) < 0) {
						rironCost = currentBoka;
					} else {
						rironCost = monthlyAmount;
					}
				}
			}
			// The running value falls by the theoretical amount, while deprAmount grows by the
			// scheduled amount, so the caps do not shift the schedule.
			deprDtl.setRironCostAt(i, rironCost);

			// 次月度の償却前繰越計算
			currentBoka = currentBoka.subtract(rironCost);

			deprAmount = deprAmount.add(monthlyAmount);
		}

		// Only months deprFromTukido through 12 have theoretical amounts set here.
		return deprDtl;
	}
}
