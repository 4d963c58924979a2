/*
 * Computes an asset book's monthly depreciation for the current fiscal year under the old
 * fixed-percentage method. The book-level depreciate collects cost, opening book value, start
 * months and impairment totals from the book and its latest trade. It then calls the nine-argument
 * depreciate, which builds a key-currency detail holding one theoretical amount per month. That
 * detail is defaulted, allocated and merged into the book's depreciation list. When IFRS is
 * enabled, a functional-currency detail is derived and merged the same way.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 旧定率法による償却クラス
 */
public class OldFixedPercentageDepreciation extends DepreciationMethod {

	/**
	 * コンストラクタ
	 * 
	 * @param kaiCode 会社コード
	 */
	public OldFixedPercentageDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社情報
	 */
	public OldFixedPercentageDepreciation(Company company) {
		super(company);
	}

	@Override
	public FaBook depreciate(FaBook book) {
		// 現時点で最新の取引明細を取得
		FaTradeDtl currentTrade = book.getCurrentTrade();
		BigDecimal cost = book.getCurrentCost();
		// When the opening book value is null or zero but the current cost is not, such as an
		// asset acquired this year, the cost added or removed in the trade's month is used as the
		// opening value instead.
		BigDecimal beginBoka = book.getBeginBokaCostPartOfCurrentCost();
		// 前期末のbokaがない場合 当期の増減分の取得価格をbokaとする
		if ((beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0)
			&& book.getCurrentCost() != null && book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0) {
			beginBoka = book.getIncreaseAndDecreaseSyutokuCost(currentTrade.getTUKIDO_T());
		}
		// Two start months are taken: one for the whole book and one for the latest trade. When
		// they differ, the starting value is the book value in the month before the trade starts.
		// For example, a trade starting in month 7 reads getBokaAt(6).
		int deprFromTukido = super.getDeprStartTukido(book);
		int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);
		BigDecimal estimatedLife = currentTrade.getESTIMATED_LIFE();
		BigDecimal currentBoka = null;
		// 最新の取引明細の償却開始月度が、会計期首または、その会計期間内の最初の償却開始月度の場合
		if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
			currentBoka = beginBoka;
		} else {
			currentBoka = book.getBokaAt(deprFromTradeTukido - 1);
		}
		BigDecimal ltdGensonAmount = book.getLtdGensonAmount(currentTrade.getTUKIDO_T());
		BigDecimal ytdGensonAmount = book.getYtdGensonAmount(currentTrade.getTUKIDO_T());

		// Besides returning the detail, this call writes the rate, salvage amount and depreciation
		// limit back onto currentTrade.
		FaDeprDtl deprDtl = depreciate(currentTrade, cost, beginBoka, currentBoka, ltdGensonAmount, ytdGensonAmount, deprFromTukido, deprFromTradeTukido, estimatedLife);

		// 前期末/期中償却額等が入っていなければセット
		setDefaultDeprDtl(currentTrade, deprDtl);

		// 基軸通貨の償却明細のリスト配賦
		List<FaDeprDtl> deprList = super.allocateDepr(currentTrade, deprDtl, keyCurrencyDecimalPoint);

		// Bookクラスに償却明細リストを割り当て
		book.setDeprList(super.getMergedDeprList(book.getDeprList(), deprList, currentTrade.getNENDO(), getDeprTrnTukido(currentTrade), currentTrade.getTUKIDO_S()));

		// 機能通貨の償却明細のリスト配賦
		if (getCompany().getAccountConfig().isUseIfrs()) {
			// The functional-currency detail is derived from the key-currency detail computed
			// above, so that detail must be built first.
			FaDeprDtl funcDeprDtl = getFunctionalDeprDetail(book, deprDtl, deprFromTukido, deprFromTradeTukido);
			List<FaDeprDtl> funcDeprList = super.allocateDepr(currentTrade, funcDeprDtl, functionalCurrencyDecimalPoint);

			// Bookクラスに償却明細リストを割り当て
			book.setFuncDeprList(super.getMergedDeprList(book.getFuncDeprList(), funcDeprList, currentTrade.getNENDO(), getDeprTrnTukido(currentTrade), currentTrade.getTUKIDO_S()));
		}
		return book;
	}

	/**
	 * 旧定率法を用いて償却する
	 * <P>
	 * 年間償却額を算出し、償却開始月度から期末まで月度ごとの償却額を算出する。<br>
	 * 期首帳簿価額が償却可能限度額以下の場合は5年均等償却とし、<br>
	 * 償却可能限度額及び備忘価額を下回らないように月度の償却額を調整する。
	 * 
	 * @param currentTrade currentTrade
	 * @param cost cost
	 * @param beginBoka beginBoka
	 * @param currentBoka currentBoka
	 * @param ltdGensonAmount ltdGensonAmount
	 * @param ytdGensonAmount ytdGensonAmount
	 * @param deprFromTukido deprFromTukido
	 * @param deprFromTradeTukido deprFromTradeTukido
	 * @param estimatedLife estimatedLife
	 * @return FaDeprDtl
	 */
	public FaDeprDtl depreciate(FaTradeDtl currentTrade, BigDecimal cost, BigDecimal beginBoka, BigDecimal currentBoka,
			BigDecimal ltdGensonAmount, BigDecimal ytdGensonAmount, int deprFromTukido, int deprFromTradeTukido, BigDecimal estimatedLife) {

		// 償却開始年度が当期以前か否か
		int deprNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());
		// When the trade's fiscal year is earlier than the fiscal year of the depreciation date,
		// the annual amount is later forced to zero. Every month from the start month still
		// receives an entry.
		boolean isDepr = true;
		if (currentTrade.getNENDO() < deprNendo) {
			isDepr = false;
		}

		// 桁端数処理
		int fractionDigit = keyCurrencyDecimalPoint;

		// Without cumulative impairment, the rate comes from the estimated life and the salvage is
		// 10% of cost. With impairment, the trade's stored rate and salvage are reused. If an
		// impairment fell in this year, VALUE_AMOUNT replaces the opening value. Example: an
		// opening value of 1,000,000 at rate 0.25 gives an annual amount of 250,000.
		BigDecimal deprRate = null;
		BigDecimal residualValue = null;
		BigDecimal annDeprAmount = null;

		// 減損累計額がない場合、償却率は耐用年数から求め、残存価額は取得価額の10%とする
		if (ltdGensonAmount == null || ltdGensonAmount.compareTo(BigDecimal.ZERO) == 0) {
			// 償却率を取得する
			deprRate = getDeprRateGetter().getDeprRare(this, estimatedLife);

			// 残存価額を取得する
			residualValue = getCalculated(cost.multiply(new BigDecimal("0.1")), fractionDigit, this.config.getSalvageAmountFractionMethod());

			annDeprAmount = getCalculated(beginBoka.multiply(deprRate), fractionDigit, this.config.getFractionMethod());
		} else {
			// 償却率を取得する
			deprRate = currentTrade.getDEPR_RATE();
			// 残存価額を取得する
			residualValue = currentTrade.getSALVAGE_AMOUNT();
			// 当期の減損額がない場合は期首帳簿価額、ある場合は取引の価額に償却率を掛ける
			if (ytdGensonAmount == null || ytdGensonAmount.compareTo(BigDecimal.ZERO) == 0) {
				annDeprAmount = getCalculated(beginBoka.multiply(deprRate), fractionDigit, this.config.getFractionMethod());
			} else {
				annDeprAmount = getCalculated((currentTrade.getVALUE_AMOUNT()).multiply(deprRate), fractionDigit, this.config.getFractionMethod());
			}
		}

		// 備忘価額
		BigDecimal memorandumValue = super.getMemorandumValue();

		// 償却可能限度額(取得価額の5%)
		cost = cost.subtract(getCalculated(cost.multiply(new BigDecimal("0.95")), fractionDigit, this.config.getDepreciationLimitFractionMethod()));

		// 期首帳簿価額が償却可能限度額以下の場合、5年均等償却
		if ((beginBoka.compareTo(cost) <= 0)) {
			// From the previous line on, cost holds the 5% depreciation limit, for example
			// 1,000,000 - 950,000 = 50,000. The straight five-year amount is (limit - memorandum
			// value) / 5, so a limit of 50,000 and a memorandum value of 1 give 9,999.8 before
			// rounding.
			annDeprAmount = getCalculated((cost.subtract(memorandumValue)).divide(new BigDecimal("5"), 10, RoundingMode.HALF_UP), fractionDigit, this.config.getFiveYearsDepreciationFractionMethod());
		}

		FaDeprDtl deprDtl = new FaDeprDtl();
		deprDtl.setCurType(CurrencyType.KEY);

		// 月度ごとの償却額を算出し、帳簿価額から減算していく
		BigDecimal rironCost;
		BigDecimal deprAmount = BigDecimal.ZERO;
		BigDecimal decPointSum = BigDecimal.ZERO;

		// 当期に償却しない場合
		if (!isDepr) {
			annDeprAmount = BigDecimal.ZERO;
		}

		// 月度ごとの償却額を算出
		for (int fromTukido = deprFromTukido; fromTukido <= 12; fromTukido++) {
			// With monthly adjustment on, each month takes annual/12 truncated to the currency's
			// digits. The cut fractions are summed, and one smallest unit is added whenever the
			// sum reaches it. Example: an annual amount of 240,006 with 0 digits gives 20,000 in
			// month 1, then 20,001 in month 2 once the fractions total 1.
			BigDecimal monthlyAmount = BigDecimal.ZERO;
			// 月割調整する場合
			if (config.isMonthlyDepreciationAjustment()) {
				// 月割償却額（均等額）
				monthlyAmount = annDeprAmount.divide(new BigDecimal("12"), 10, RoundingMode.DOWN);
				// 端数部分
				BigDecimal decPointAmt = monthlyAmount.subtract(getCalculated(monthlyAmount, fractionDigit, FractionMethod.truncate));
				// 端数を切り捨て
				monthlyAmount = getCalculated(monthlyAmount, fractionDigit, FractionMethod.truncate);
				// 端数の累計
				decPointSum = decPointSum.add(decPointAmt);

				// The smallest unit for the digit count, for example 0.01 for 2 digits.
				BigDecimal basePoint = BigDecimal.ONE.divide(BigDecimal.TEN.pow(fractionDigit));

				// 累計した値が基準点以上になった場合、
				if (decPointSum.compareTo(basePoint) == 0 || decPointSum.compareTo(basePoint) > 0) {
					monthlyAmount = monthlyAmount.add(basePoint);
					decPointSum = decPointSum.subtract(basePoint);
				}

				// 期末の場合,不足分はそのまま加える
				if (fromTukido == 12) {
					// Month 12 recomputes the total due for the elapsed months and subtracts what
					// earlier months took, so all rounding residue lands in the last month.
					monthlyAmount = getCalculated((annDeprAmount.multiply(new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1))).divide(new BigDecimal("12"), 10,
							RoundingMode.HALF_UP)), fractionDigit, this.config.getFractionMethod());
					// 期末・漏れ金額の調整
					monthlyAmount = monthlyAmount.subtract(deprAmount);
				}
			} else {
				// 月割償却額
				monthlyAmount = getCalculated(annDeprAmount.divide(new BigDecimal("12"), 10, RoundingMode.HALF_UP), fractionDigit, this.config.getFractionMethod());
				// 償却開始月度からの経過月数分の累計額
				monthlyAmount = monthlyAmount.multiply(new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1)));
				// 期末の場合,
				if (fromTukido == 12) {
					monthlyAmount = getCalculated((annDeprAmount.multiply(new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1))).divide(new BigDecimal("12"), 10,
							RoundingMode.HALF_UP)), fractionDigit, this.config.getFractionMethod());
				}
				// Without adjustment, the monthly amount times the elapsed months is the total due
				// through this month, and subtracting earlier months leaves this month's share.
				// Example: 250,000 from month 1 gives 20,833 per month and 250,000 - 229,163 =
				// 20,837 in month 12.
				monthlyAmount = monthlyAmount.subtract(deprAmount);
			}
			// Months before the trade's start month record zero. deprAmount still accumulates
			// their monthlyAmount so the running totals stay aligned to the book's start month.
			rironCost = BigDecimal.ZERO;
			// 取引の償却開始月度以降の場合
			if (fromTukido >= deprFromTradeTukido) {
				// 償却が終了していない場合
				if (currentBoka.compareTo(memorandumValue) != 0 && currentBoka.compareTo(BigDecimal.ZERO) > 0) {
					// 当期中に償却可能限度額に達する場合
					if (beginBoka.compareTo(BigDecimal.ZERO) != 0 && ((beginBoka.subtract(annDeprAmount)).compareTo(cost) <= 0) && (beginBoka.compareTo(cost) > 0)) {
						// 償却後に限度額以下となる場合は限度額までとする
						if ((currentBoka.subtract(monthlyAmount)).compareTo(cost) <= 0) {
							// When this year crosses the limit, the month that would go below it
							// takes only the remainder. For example, a value of 55,000, a monthly
							// amount of 8,000 and a limit of 50,000 record 5,000.
							rironCost = currentBoka.subtract(cost);
						} else {
							rironCost = monthlyAmount;
						}
					} else {
						// 償却後に備忘価額を下回る場合
						if ((currentBoka.subtract(monthlyAmount)).compareTo(memorandumValue) < 0) {
							// 備忘価額まで償却
							rironCost = currentBoka.subtract(memorandumValue);
						} else {
							// 正常時、配賦
							rironCost = monthlyAmount;
						}
					}
				} else {
					// 終了済の場合
					rironCost = BigDecimal.ZERO;
				}
			}
			// currentBoka decreases by the capped amount, while deprAmount adds the uncapped
			// monthlyAmount, which the cumulative formulas above need.
			deprDtl.setRironCostAt(fromTukido, rironCost);
			// 帳簿価格から計算した償却予定額を差し引く
			currentBoka = currentBoka.subtract(rironCost);
			// 償却総額を加算する
			deprAmount = deprAmount.add(monthlyAmount);
		}
		// 評価増金額はここでは算出しないため、０で渡す
		currentTrade.setREV_COST(BigDecimal.ZERO);
		// Storing the rate, salvage amount and limit (cost now holds the limit) lets the
		// impairment branch reuse them on a later run.
		currentTrade.setDEPR_RATE(deprRate);
		currentTrade.setDEPR_ASSURE_COST(BigDecimal.ZERO);
		currentTrade.setSALVAGE_AMOUNT(residualValue);
		currentTrade.setDEPR_LIM_AMOUNT(cost);

		return deprDtl;
	}
}
