/*
 * Computes one book's "jokyo" theoretical depreciation for its current trade, month by month from
 * the trade's start month through month 12. Each month's amount is the main theoretical
 * depreciation scaled by the ratio of jokyo book value to main book value. Both running book
 * values fall each month. The monthly results are collected in a key-currency FaJokyoDtl, which
 * goes through allocateDepr and is merged into the book's jokyo list. When the company uses IFRS,
 * a functional-currency detail is merged into the functional list the same way.
 */
package jp.co.zaltefen.trans2.fa.logic.depr.jokyo;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaJokyoDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * トレード単位の状況償却計算
 */
public class CommonJokyoDepreciation extends JokyoDepreciationMethod {

	/**
	 * @param kaiCode 会社コード
	 */
	public CommonJokyoDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * @param company 会社
	 */
	public CommonJokyoDepreciation(Company company) {
		super(company);
	}

	/**
	 * 対象の取引項目にあった償却計算を実施する<br>
	 * 償却計算実施結果は台帳の状況償却明細に格納される
	 * 
	 * @param book 対象の台帳情報(この情報に実施結果を格納)
	 * @return book 対象の台帳情報
	 * @throws TException
	 */
	@Override
	public FaBook depreciate(FaBook book) throws TException {

		FaTradeDtl currentTrade = book.getCurrentTrade();

		// 取引の会計年度
		int trnNendo = BizUtil.getFiscalYear(currentTrade.getTRANSACT_DATE(), currentTrade.getKAI_CODE());

		// isDepr is false when the trade's NENDO is earlier than the fiscal year of its
		// transaction date. Every month then records zero jokyo cost and zero main depreciation,
		// so both book values stay at their start values.
		boolean isDepr = true;

		// 会計年度が取引年度より小さい場合は償却計算を行わない
		if (currentTrade.getNENDO() < trnNendo) {
			isDepr = false;
		}

		// 期首簿価
		BigDecimal beginBoka = book.getBeginBokaCostPartOfCurrentCost();

		// 期首簿価が無く、償却開始取得差額がある場合
		if ((beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0) && book.getCurrentCost() != null
			&& book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0) {
			// 期首簿価(期首殘高のなし資産で本期償却開始のものは、取引の台帳単位ごとの本期取得金額、本期圧縮金額の差額)
			beginBoka = book.getIncreaseAndDecreaseSyutokuCost(currentTrade.getTUKIDO_T());
		}

		// 期首状況簿価
		BigDecimal beginJokyoBoka = book.getBeginJokyoBokaCostPartOfCurrentCost();

		// 期首状況簿価が無く、状況償却開始取得差額がある場合
		if ((beginJokyoBoka == null || beginJokyoBoka.compareTo(BigDecimal.ZERO) == 0) && book.getCurrentCost() != null
			&& book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0) {
			// 状況期首簿価(期首殘高のなし資産で本期償却開始のものは、取引の状況台帳単位ごとの本期取得金額、本期圧縮金額の差額)
			beginJokyoBoka = book.getIncreaseAndDecreaseJokyoSyutokuCost(currentTrade.getTUKIDO_T());
		}

		// 会計年度
		int nendo = currentTrade.getNENDO();
		// [償却開始取得]月度
		int deprFromTukido = super.getDeprStartTukido(book);
		// 取引の[償却開始取得]月度
		int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);

		BigDecimal currentBoka = null;
		BigDecimal currentJokyoBoka = null;

		// A trade that starts in month 1 or at the book's own start month uses beginning balances,
		// falling back to the in-period acquisition difference when those are zero. Otherwise it
		// uses the values at the end of the previous month; for example, a start month of 5 reads
		// getBokaAt(4).
		if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
			// 期首簿価を取得
			currentBoka = beginBoka;
			currentJokyoBoka = beginJokyoBoka;
		} else {
			// 一ヶ月前の取引の期末簿価を取得

			currentBoka = book.getBokaAt(deprFromTradeTukido - 1);
			currentJokyoBoka = book.getJokyoBokaAt(deprFromTradeTukido - 1);
		}

		// These are kept fixed for the month-12 recalculation while currentBoka and
		// currentJokyoBoka fall each month.
		final BigDecimal startBoka = currentBoka;
		final BigDecimal startJokyoBoka = currentJokyoBoka;

		FaJokyoDtl jokyoDtl = new FaJokyoDtl();

		jokyoDtl.setCurType(CurrencyType.KEY);

		// 月度ごとにループ
		for (int fromTukido = deprFromTradeTukido; fromTukido <= 12; fromTukido++) {

			// 主処理の償却額
			BigDecimal mainDepr = book.getRironDeprAt(nendo, fromTukido);
			BigDecimal rironCost = BigDecimal.ZERO;

			// The amount is computed only while currentBoka is above zero; otherwise rironCost
			// stays zero but mainDepr is still subtracted. For example, mainDepr 100, jokyo 600
			// and boka 1000 give 60. If boka minus mainDepr equals the memorandum value, the whole
			// remaining jokyo boka is written off.
			if (isDepr) {
				// 償却対象金額が残っている場合のみ状況処理の償却を行う

				// 償却前簿価が0以下の場合、計算は不要
				if (currentBoka.compareTo(BigDecimal.ZERO) == 1) {

					// 状況資産理論償却額=主処理理論償却額×状況理論簿価／主処理理論簿価
					rironCost = mainDepr.multiply(currentJokyoBoka).divide(currentBoka, keyCurrencyDecimalPoint,
						BigDecimal.ROUND_HALF_UP);

					// Month 12 absorbs rounding. With main depreciation of 100 in each of months
					// 10 to 12 and a start of 600/1000, it computes 300 × 0.6 = 180, minus the 60
					// + 60 already set for months 10 and 11, giving 60.
					if (fromTukido == 12) {
						// 12月度の場合、その年度内で開始月から計算した償却額を再計算する
						// 年度償却額=主処理理論償却額(全体)
						BigDecimal d = BigDecimal.ZERO;
						for (int i = deprFromTradeTukido; i <= 12; i++) {
							d = d.add(book.getRironDeprAt(nendo, i));
						}

						// 本償却額 = 主処理理論償却額(全体)×開始時状況簿価／開始時簿価
						rironCost = d.multiply(startJokyoBoka).divide(startBoka, keyCurrencyDecimalPoint,
							BigDecimal.ROUND_HALF_UP);

						// 本償却額=本償却額-当該年度内の状況理論償却額(開始月から１１月度までの総計)
						for (int i = deprFromTradeTukido; i <= 11; i++) {
							// These reads depend on the amounts stored by setJokyoRironCostAt in
							// earlier passes of this loop.
							rironCost = rironCost.subtract(jokyoDtl.getJokyoRironCostAt(i));
						}
					}

					// 最終償却
					if (currentBoka.subtract(mainDepr).compareTo(getMemorandumValue()) == 0) {
						// 償却後簿価が備忘価額となる場合、状況簿価の残りを全額償却
						rironCost = currentJokyoBoka;
					}
				}

			} else {

				// With mainDepr at zero, currentBoka stays at startBoka.
				mainDepr = BigDecimal.ZERO;
			}

			// 状況資産理論償却額を設定
			jokyoDtl.setJokyoRironCostAt(fromTukido, rironCost);

			// 状況償却後簿価を再設定
			currentJokyoBoka = currentJokyoBoka.subtract(rironCost);

			// 主処理償却後簿価を再設定
			currentBoka = currentBoka.subtract(mainDepr);
		}

		// 状況資産償却明細を作成
		setDefaultDeprDtl(currentTrade, jokyoDtl);

		// The allocated rows use the key-currency decimal places and replace the earlier list
		// through a merge keyed on NENDO, the trade's start month and TUKIDO_S.
		List<FaJokyoDtl> jokyoList = super.allocateDepr(currentTrade, jokyoDtl, keyCurrencyDecimalPoint);

		// 前回の「償却実行」までの償却明細
		List<FaJokyoDtl> srcList = book.getJokyoList();

		book.setJokyoList(super.getMergedDeprList(srcList, jokyoList, currentTrade.getNENDO(),
			super.getDeprStartTukido(currentTrade), currentTrade.getTUKIDO_S()));

		// The functional detail gets the same treatment, with the functional-currency decimal
		// places.
		if (this.getCompany().getAccountConfig().isUseIfrs()) {

			// 機能通貨の状況資産償却明細を作成
			FaJokyoDtl funcDtl = getFunctionalDeprDetail(book, jokyoDtl, deprFromTukido, deprFromTradeTukido);

			List<FaJokyoDtl> funcList = super.allocateDepr(currentTrade, funcDtl, functionalCurrencyDecimalPoint);

			// 前回の「償却実行」までの償却明細
			List<FaJokyoDtl> funcSrcList = book.getFuncJokyoList();

			book.setFuncJokyoList(super.getMergedDeprList(funcSrcList, funcList, currentTrade.getNENDO(),
				super.getDeprStartTukido(currentTrade), currentTrade.getTUKIDO_S()));

		}

		// The returned object is the same book that was passed in, with its lists replaced.
		return book;
	}

}
