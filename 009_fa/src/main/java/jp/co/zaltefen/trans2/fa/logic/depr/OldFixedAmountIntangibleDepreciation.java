/*
 * Computes one fiscal year of monthly depreciation for an intangible asset under the old
 * straight-line method, with no salvage value, no depreciation limit and a memorandum value of
 * zero. The book-level depreciate works out the starting book value and start months, then calls
 * the overload that fills a key-currency FaDeprDtl month by month. It then splits the detail and
 * merges it into the book's list, repeating this for the functional currency when the company uses
 * IFRS. Both getMemorandumValue overrides return zero, so the monthly cap lets book value fall all
 * the way to zero.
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
 * 旧定額法(無形資産)のロジック
 */
public class OldFixedAmountIntangibleDepreciation extends DepreciationMethod {

	/**
	 * @param kaiCode
	 */
	public OldFixedAmountIntangibleDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * @param company
	 */
	public OldFixedAmountIntangibleDepreciation(Company company) {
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
		// Only the book value at the loop's start reaches the overload. The opening value itself
		// is not passed, because no limit test is made against it here.
		if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
			currentBoka = beginBoka;
		} else {
			currentBoka = book.getBokaAt(deprFromTradeTukido - 1);
		}
		// A nonzero cumulative impairment up to TUKIDO_T makes the overload use the rate and
		// VALUE_AMOUNT already stored on the trade.
		BigDecimal ltdGensonAmount = book.getLtdGensonAmount(currentTrade.getTUKIDO_T());
		// 変更後簿価(償却基準額)
		BigDecimal changeBeginBoka = currentTrade.getCHANGE_BEGIN_BOKA_COST();
		// 変更後耐用年数
		BigDecimal changeEstimatedLife = currentTrade.getCHANGE_ESTIMATED_LIFE();

		// 償却計算
		FaDeprDtl deprDtl = depreciate(currentTrade, cost, currentBoka, ltdGensonAmount, deprFromTukido,
			deprFromTradeTukido, estimatedLife, changeBeginBoka, changeEstimatedLife);
		// 初期値の設定
		setDefaultDeprDtl(currentTrade, deprDtl);
		// 償却通貨明細計算
		List<FaDeprDtl> deprList = super.allocateDepr(currentTrade, deprDtl, this.keyCurrencyDecimalPoint);
		// The merge is keyed by the trade's fiscal year, its depreciation transaction month and
		// TUKIDO_S.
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
	 * 旧定額法(無形資産)用に減価償却を行います。
	 * 
	 * @param currentTrade
	 * @param cost
	 * @param currentBoka
	 * @param ltdGensonAmount
	 * @param deprFromTukido
	 * @param deprFromTradeTukido
	 * @param estimatedLife
	 * @param changeBeginBoka
	 * @param changeEstimatedLife
	 * @return 償却の計算結果
	 * 
	 */
	public FaDeprDtl depreciate(FaTradeDtl currentTrade, BigDecimal cost, BigDecimal currentBoka,
		BigDecimal ltdGensonAmount, int deprFromTukido, int deprFromTradeTukido, BigDecimal estimatedLife,
		BigDecimal changeBeginBoka, BigDecimal changeEstimatedLife) {

		// 償却日の年度
		int deprNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());
		// An earlier trade fiscal year than that of DEPR_DATE zeroes the annual amount, but the
		// month loop still runs.
		boolean isDepr = true;
		// 取引の年度が償却日の年度より前の場合は、償却を実施しない
		if (currentTrade.getNENDO() < deprNendo) {
			isDepr = false;
		}

		// 償却基準額
		BigDecimal calcBaseValue = null;

		// The whole base is depreciated with nothing deducted. For example, cost 600,000 at a rate
		// of 0.2 gives an annual amount of 120,000.
		BigDecimal deprRate = null;

		// 減損がない場合は、耐用年数から償却率を取得する
		if (ltdGensonAmount == null || ltdGensonAmount.compareTo(BigDecimal.ZERO) == 0) {

			deprRate = getDeprRateGetter().getDeprRare(this, estimatedLife);
			// 償却原価
			calcBaseValue = cost;

		} else {
			// 減損がある場合は、取引に設定済みの値を使用する
			deprRate = currentTrade.getDEPR_RATE();
			// 償却原価
			calcBaseValue = currentTrade.getVALUE_AMOUNT();
		}

		// 変更後簿価がある場合は、変更後の耐用年数で計算する
		if (!DecimalUtil.isNullOrZero(changeBeginBoka)) {
			// A changed base replaces cost or VALUE_AMOUNT entirely and is used as is, with the
			// rate taken from the changed life.
			deprRate = getDeprRateGetter().getDeprRare(this, changeEstimatedLife);
			// 償却原価
			calcBaseValue = changeBeginBoka;
		}

		// 残存価格(無形資産なのでゼロ)
		BigDecimal residualValue = BigDecimal.ZERO;
		// 償却限度額
		BigDecimal deprLimitValue = BigDecimal.ZERO;

		// 年間償却額
		BigDecimal annDeprAmount = getCalculated(calcBaseValue.multiply(deprRate), this.keyCurrencyDecimalPoint,
			this.config.getFractionMethod());
		// 備忘価格
		BigDecimal memorandumValue = getMemorandumValue();

		// 償却データ
		FaDeprDtl deprDtl = new FaDeprDtl();

		// 計算の単位
		deprDtl.setCurType(CurrencyType.KEY);

		// deprAmount sums scheduled rather than booked amounts, so each month is computed as a
		// cumulative target minus what was scheduled before it.
		BigDecimal deprAmount = BigDecimal.ZERO;
		// 小数点以下の償却計算誤差は丸め計算時に吸収できるようにする
		BigDecimal decPointSum = BigDecimal.ZERO;
		// 取引年度以前の資産である場合は償却を行わない
		if (!isDepr) {
			// There is no five-year rule here, so this zeroing is the only override of the annual
			// amount.
			annDeprAmount = BigDecimal.ZERO;
		}

		// 月単位で償却を行う
		// 　償却開始月度～12月まで
		for (int fromTukido = deprFromTukido; fromTukido <= 12; fromTukido++) {

			BigDecimal monthlyAmount = BigDecimal.ZERO;
			// In adjustment mode, truncated remainders carry forward. With an annual amount of 100
			// at 0 decimals, the shares are 8, 8, 8 and then 9 in the fourth month, when the carry
			// passes one unit.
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
				if ((decPointSum.compareTo(basePoint) == 0) || (decPointSum.compareTo(basePoint) > 0)) {
					monthlyAmount = monthlyAmount.add(basePoint);
					decPointSum = decPointSum.subtract(basePoint);
				}
				// 最後の月の場合、償却金額合計を調整する
				if (fromTukido == 12) {
					// December takes the rounded pro-rata total for the months run, minus
					// everything scheduled so far, which absorbs any leftover carry.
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
				// Without adjustment, the rounded share times the months elapsed, minus deprAmount
				// below, books one rounded share per month. December instead settles against the
				// unrounded pro-rata total.
				monthlyAmount = monthlyAmount.multiply(new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1)));
				if (fromTukido == 12) {
					monthlyAmount = getCalculated(
						(annDeprAmount.multiply(new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1))))
							.divide(new BigDecimal("12"), 10, BigDecimal.ROUND_HALF_UP),
						this.keyCurrencyDecimalPoint, this.config.getFractionMethod());
				}
				monthlyAmount = monthlyAmount.subtract(deprAmount);
			}

			// Months before the trade's start month book zero but still advance deprAmount.
			BigDecimal rironCost = BigDecimal.ZERO;

			// 通常の償却
			if (fromTukido >= deprFromTradeTukido) {
				// 簿価が備忘価格に達しておらず、正の場合
				if (currentBoka.compareTo(memorandumValue) != 0 && currentBoka.compareTo(BigDecimal.ZERO) > 0) {
					// 先月時点の簿価が備忘価格未満にならないように
					if ((currentBoka.subtract(monthlyAmount)).compareTo(memorandumValue) < 0) {
						// 簿価-備忘価格
						rironCost = currentBoka.subtract(memorandumValue);
					} else {
						// The cap is against zero here. With book value 25,000 and a monthly
						// amount of 10,000, the months book 10,000, 10,000 and then 5,000. After
						// that the book value is no longer positive, so nothing more is booked.
						rironCost = monthlyAmount;
					}
				} else {
					// 先月時点の簿価が既に備忘価格に達している場合は償却しない
					rironCost = BigDecimal.ZERO;
				}
			}

			// 償却情報を設定
			deprDtl.setRironCostAt(fromTukido, rironCost);
			// 簿価の更新
			currentBoka = currentBoka.subtract(rironCost);
			// 累計償却額の更新
			deprAmount = deprAmount.add(monthlyAmount);
		}

		// Salvage and limit are written as zero. The rate written here is what the impairment
		// branch reads back from the trade on a later call.
		currentTrade.setREV_COST(BigDecimal.ZERO);
		currentTrade.setDEPR_RATE(deprRate);
		currentTrade.setDEPR_ASSURE_COST(BigDecimal.ZERO);
		currentTrade.setSALVAGE_AMOUNT(residualValue);
		currentTrade.setDEPR_LIM_AMOUNT(deprLimitValue);

		return deprDtl;
	}

	/**
	 * 備忘価格を返します
	 * 
	 * @return 備忘価格
	 */
	@Override
	public BigDecimal getMemorandumValue() {
		// 無形固定資産では0
		return BigDecimal.ZERO;
	}

	/**
	 * 備忘価格を返します
	 * 
	 * @param type
	 * @return 備忘価格
	 */
	@Override
	public BigDecimal getMemorandumValue(CurrencyType type) {
		// 無形固定資産では0
		return BigDecimal.ZERO;
	}

}
