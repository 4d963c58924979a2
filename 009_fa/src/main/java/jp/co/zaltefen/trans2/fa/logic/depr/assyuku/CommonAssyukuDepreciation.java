/*
 * Computes the monthly assyuku theoretical depreciation for the current fiscal year. Each month's
 * share is the main asset's theoretical depreciation scaled by the ratio of the assyuku book value
 * to the main book value. Starting values come from the beginning of the year, or from the month
 * before the trade's start month. Months from that start month to 12 are filled, and month 12 is
 * trued up. The superclass then allocates the detail across movements and merges it into the
 * book's assyuku list, and into the functional-currency list when IFRS is in use.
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
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 共通の圧縮償却計算クラス
 */
public class CommonAssyukuDepreciation extends AssyukuDepreciationMethod {

	/**
	 * @param kaiCode
	 */
	public CommonAssyukuDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * @param company
	 */
	public CommonAssyukuDepreciation(Company company) {
		super(company);
	}

	/**
	 * @see jp.co.zaltefen.trans2.fa.logic.depr.assyuku.AssyukuDepreciationMethod#depreciate(jp.co.zaltefen.trans2.fa.entity.asset.FaBook)
	 */
	@Override
	public FaBook depreciate(FaBook book) throws TException {

		FaTradeDtl currentTrade = book.getCurrentTrade();

		BigDecimal beginBoka = book.getBeginBokaCostPartOfCurrentCost();

		// 期首簿価が0の場合、月度の「増減取得価額」の取得でセット
		if ((beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0) //
			&& (book.getCurrentCost() != null && book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0)) { //

			// An asset with no beginning book value but a nonzero current cost, for example one
			// acquired during the year, starts from the acquisition-cost change recorded for the
			// TUKIDO_T month.
			beginBoka = book.getIncreaseAndDecreaseSyutokuCost(currentTrade.getTUKIDO_T());
		}

		BigDecimal beginAssyukuBoka = book.getBeginAssyukuBokaCostPartOfCurrentCost();

		// 期首圧縮簿価が0の場合、圧縮月度の「増減圧縮取得価額」の取得でセット
		if ((beginAssyukuBoka == null || beginAssyukuBoka.compareTo(BigDecimal.ZERO) == 0) //
			&& (book.getCurrentCost() != null && book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0)) { //

			beginAssyukuBoka = book.getIncreaseAndDecreaseAssyukuSyutokuCost(currentTrade.getTUKIDO_T());
		}

		// 償却開始年度
		int deprNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());

		boolean isDepr = true;

		// Fiscal years before the one holding DEPR_DATE get zero for every month.
		if (currentTrade.getNENDO() < deprNendo) {
			// 計算不要期間
			isDepr = false;
		}

		// 現在日付操作の年度
		int nendo = currentTrade.getNENDO();

		// 資産簿価の償却開始月度
		int deprFromTukido = super.getDeprStartTukido(book);

		// 現在年度の償却開始月度
		int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);

		BigDecimal currentBoka = null;
		BigDecimal currentAssyukuBoka = null;
		// A first calculation of the year, or the book's first trade, starts from the beginning
		// values. A later mid-year trade continues from the balances left at the month before it
		// starts.
		if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
			currentBoka = beginBoka;
			currentAssyukuBoka = beginAssyukuBoka;
		} else {
			currentBoka = book.getBokaAt(deprFromTradeTukido - 1);
			currentAssyukuBoka = book.getAssyukuBokaAt(deprFromTradeTukido - 1);
		}

		// Kept unchanged so that month 12 can recompute the whole period from the starting ratio.
		BigDecimal startBoka = currentBoka;
		BigDecimal startAssyukuBoka = currentAssyukuBoka;

		// 圧縮理論償却計算
		FaAssyukuDtl assyukuDtl = new FaAssyukuDtl();
		assyukuDtl.setCurType(CurrencyType.KEY);

		for (int i = deprFromTradeTukido; i <= 12; i++) {

			// Once the assyuku value reaches zero, every remaining month is zero and the running
			// balances stop changing.
			if (!isDepr || DecimalUtil.isNullOrZero(currentAssyukuBoka)) {
				assyukuDtl.setRironCostAt(i, BigDecimal.ZERO);
				continue;
			}

			// 理論償却を求める
			BigDecimal mainDepr = book.getRironDeprAt(nendo, i);

			BigDecimal rironCost = BigDecimal.ZERO;
			// 圧縮理論償却を求める
			if (currentBoka.compareTo(BigDecimal.ZERO) != 0) {
				// Example: main depreciation 100, assyuku value 300 and main value 1200 give 100 ×
				// 300 / 1200 = 25.
				rironCost = mainDepr.multiply(currentAssyukuBoka).divide(currentBoka, keyCurrencyDecimalPoint,
						BigDecimal.ROUND_HALF_UP);

				// 最終期末の場合、圧縮理論残額が合うように調整
				if (i == 12) {

					// 圧縮理論償却（開始月度～最終月度迄）
					BigDecimal d = BigDecimal.ZERO;
					for (int j = deprFromTradeTukido; j <= 12; j++) {
						d = d.add(book.getRironDeprAt(nendo, j));
					}
					// Month 12 takes the period total, scaled once by the start ratio, and
					// subtracts months already set. Rounding errors in the monthly shares
					// therefore cancel and the year sums to the proportional total.
					rironCost = d.multiply(startAssyukuBoka).divide(startBoka, keyCurrencyDecimalPoint,
							BigDecimal.ROUND_HALF_UP);

					// 前回理論償却分の差引き（年度内で辻褄合わせ）
					for (int j = deprFromTradeTukido; j <= 11; j++) {
						rironCost = rironCost.subtract(assyukuDtl.getRironCostAt(j));
					}
				}

				// 理論残額が備忘価額と一致する場合、圧縮簿価を残す
				if (currentBoka.subtract(mainDepr).compareTo(getMemorandumValue()) == 0) {

					// 圧縮簿価を残す
					rironCost = currentAssyukuBoka;
				}
			}

			// The memorandum check above can override the value here. When the main value lands
			// exactly on the memorandum value, the whole remaining assyuku value is written off.
			assyukuDtl.setRironCostAt(i, rironCost);

			// 次回用の圧縮簿価を設定
			currentAssyukuBoka = currentAssyukuBoka.subtract(rironCost);
			// Both balances shrink so that the next month's ratio uses the post-month amounts.
			currentBoka = currentBoka.subtract(mainDepr);

		}

		// 理論償却明細登録
		setDefaultDeprDtl(currentTrade, assyukuDtl);

		// 異動の断算対応
		List<FaAssyukuDtl> jokyoList = super.allocateDepr(currentTrade, assyukuDtl, keyCurrencyDecimalPoint);
		// Replaces this year's rows from the trade's start month with the allocated rows, using
		// TUKIDO_S as passed.
		book.setAssyukuList(super.getMergedDeprList(book.getAssyukuList(), jokyoList, currentTrade.getNENDO(),
				super.getDeprStartTukido(currentTrade), currentTrade.getTUKIDO_S()));

		// The functional-currency detail is derived from the key-currency detail just computed, so
		// it must run after it.
		if (getCompany().getAccountConfig().isUseIfrs()) {

			FaAssyukuDtl funcDtl = getFunctionalDeprDetail(book, assyukuDtl, deprFromTukido, deprFromTradeTukido);

			List<FaAssyukuDtl> funcList = super.allocateDepr(currentTrade, funcDtl, functionalCurrencyDecimalPoint);
			book.setFuncAssyukuList(super.getMergedDeprList(book.getFuncAssyukuList(), funcList, currentTrade.getNENDO(),
					super.getDeprStartTukido(currentTrade), currentTrade.getTUKIDO_S()));
		}

		return book;
	}
}
