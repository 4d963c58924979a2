/*
 * Computes one fiscal year of monthly depreciation for an asset whose useful life is given in
 * days, charging a fixed amount per day. depreciate picks the depreciable base from the current
 * trade's transaction kind and has createDeprDtl fill the months from the start month through
 * month 12. It then allocates the result across charge departments and merges it into the book's
 * list. When the company uses IFRS, the same steps run again on the functional-currency detail.
 * getSalvageAmount supplies the earlier trade's salvage value for the decrease kinds.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 日割（耐用日数）による減価償却
 */
public class DailyDaysDepreciation extends DepreciationMethod {

	/**
	 * コンストラクタ
	 * 
	 * @param kaiCode 会社コード
	 */
	@Deprecated
	public DailyDaysDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社
	 */
	public DailyDaysDepreciation(Company company) {
		super(company);
	}

	/**
	 * 減価償却計算.<br>
	 * 計算結果はFaBook#deprListとFaBook#funcDeprListに格納<br>
	 * 取引種別に応じた償却計算が実行される<br>
	 * あわせて配賦計算も実行
	 * @param book 台帳情報
	 * @return 台帳情報
	 */
	@Override
	public FaBook depreciate(FaBook book) {

		FaTradeDtl currentTrade = book.getCurrentTrade();
		int transactKBN = currentTrade.getTRANSACT_KBN();
		// The book's start month is used only for the functional-currency conversion; the trade's
		// start month drives createDeprDtl and the month range.
		int deprFromTukido = super.getDeprStartTukido(book);
		int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);

		// 取引区分4・5・17の場合は開始月度を1つ戻す
		if (transactKBN == 4 || transactKBN == 5 || transactKBN == 17) {

			// For these kinds createDeprDtl computes only this single, decremented month, and
			// reads the prior book value from the month before it.
			deprFromTradeTukido--;
		}

		// 取引種によって取得価額を変える．
		BigDecimal syutokuCost = BigDecimal.ZERO; // 取得価額金額
		BigDecimal salvageAmount = currentTrade.getSALVAGE_AMOUNT(); // 残存価額

		if (transactKBN == 1 || transactKBN == 3) {

			// The base is the increased acquisition cost less this trade's salvage, e.g. 1,100,000
			// - 100,000 = 1,000,000 spread over the life in days.
			syutokuCost = currentTrade.getINC_SYUTOKU_COST() // 取得価額
				.subtract(salvageAmount); // 残存価額
		} else if (transactKBN == 4
			|| transactKBN == 5
			|| transactKBN == 17
			|| transactKBN == 2) {

			// For decreases the salvage comes from the trade before this one, or from this trade
			// when there is none.
			syutokuCost = currentTrade.getDEC_SYUTOKU_COST() // 減額価額
				.subtract(getSalvageAmount(book, currentTrade));
		} else {

			// Any other kind bases the charge on the cost at the start of the period.
			syutokuCost = currentTrade.getBEGIN_SYUTOKU_COST().subtract(salvageAmount);
		}

		// 減価償却明細（1年間分）
		FaDeprDtl deprDtl = createDeprDtl(book, syutokuCost, deprFromTradeTukido);

		setDefaultDeprDtl(currentTrade, deprDtl);

		// 配賦計算
		List<FaDeprDtl> deprList = allocateDepr(currentTrade, deprDtl, keyCurrencyDecimalPoint);

		// 既存の償却リストからマージ
		book.setDeprList(getMergedDeprList(book.getDeprList(), deprList, currentTrade.getNENDO(),
			getDeprTrnTukido(currentTrade), currentTrade.getTUKIDO_S()));

		List<FaDeprDtl> newlist = new ArrayList<FaDeprDtl>();
		// For kind 3, only rows whose charge department appears in the trade's sub-details are
		// kept; a department listed twice there adds its rows twice.
		if (transactKBN == 3) {
			// 付替先部門の明細のみ残す

			for (int i = 0; i < currentTrade.getTradeSubDtlList().size(); i++) {

				FaTradeSubDtl sub = currentTrade.getTradeSubDtlList().get(i);

				for (FaDeprDtl chk : book.getDeprList()) {
					if (Util.equals(chk.getCHARGE_DEP_CODE(), sub.getCHARGE_DEP_CODE())) {
						newlist.add(chk);
					}
				}
			}

			// If no row matches, the merged list stays as it was rather than being emptied.
			if (newlist.size() > 0) {
				book.setDeprList(newlist);
			}
		}

		// Without IFRS the functional-currency list is left untouched.
		if (!getCompany().getAccountConfig().isUseIfrs()) {
			return book;
		}

		// 機能通貨額へ換算
		FaDeprDtl funcDeprDtl = getFunctionalDeprDetail(book, deprDtl, deprFromTukido, deprFromTradeTukido);

		// 配賦計算
		List<FaDeprDtl> funcDeprList = allocateDepr(currentTrade, funcDeprDtl, functionalCurrencyDecimalPoint);

		// 既存の機能通貨償却リストからマージ
		book.setFuncDeprList(getMergedDeprList(book.getFuncDeprList(), funcDeprList, currentTrade.getNENDO(),
			getDeprTrnTukido(currentTrade), currentTrade.getTUKIDO_S()));

		newlist = new ArrayList<FaDeprDtl>();
		// The same department filter is applied to the functional-currency list.
		if (transactKBN == 3) {
			// 付替先部門の明細のみ残す

			for (int i = 0; i < currentTrade.getTradeSubDtlList().size(); i++) {

				FaTradeSubDtl sub = currentTrade.getTradeSubDtlList().get(i);

				for (FaDeprDtl chk : book.getFuncDeprList()) {
					if (Util.equals(chk.getCHARGE_DEP_CODE(), sub.getCHARGE_DEP_CODE())) {
						newlist.add(chk);
					}
				}
			}

			if (newlist.size() > 0) {
				book.setFuncDeprList(newlist);
			}
		}

		return book;
	}

	/**
	 * 取引明細から当年の償却明細データを作成（１年間分）
	 * 
	 * @param book 帳簿の情報
	 * @param syutokuCost 取得原価
	 * @param deprFromTradeTukido 償却開始月度
	 * @return 償却明細
	 */
	public FaDeprDtl createDeprDtl(FaBook book, BigDecimal syutokuCost, int deprFromTradeTukido) {

		// The early returns below hand back this detail with only the months set so far.
		FaDeprDtl deprDtl = new FaDeprDtl();
		deprDtl.setCurType(CurrencyType.KEY);

		FaTradeDtl currentTrade = book.getCurrentTrade();
		int transact_KBN = currentTrade.getTRANSACT_KBN();
		Date deprDate = currentTrade.getDEPR_DATE();
		int deprDays = Integer.parseInt(currentTrade.getESTIMATED_LIFE().toString()); // 耐用年数（日）
		// The end date is the last depreciable day, e.g. a start on 1 April with 365 days ends on
		// 31 March of the next year when no 29 February falls between.
		Date deprEndDate = DateUtil.addDay(deprDate, deprDays - 1); // 償却終了日
		int deprNendo = BizUtil.getFiscalYear(deprDate, currentTrade.getKAI_CODE()); // 償却開始可能会計年度

		boolean isDepr = true; // 償却計算を実行するか
		// A trade in a fiscal year before the one containing the start date gets zero for every
		// month in range.
		if (currentTrade.getNENDO() < deprNendo) {
			isDepr = false;
		}

		// 償却対象日（日付）
		Date currentTradeDate = new Date();
		if (transact_KBN == 1) {
			// 取得時は償却開始日
			currentTradeDate = deprDate;
		} else if (transact_KBN == 3) {
			// Kind 3 counts from the exact trade date; other non-acquisition kinds count from the
			// first of the trade month.
			currentTradeDate = currentTrade.getTRANSACT_DATE();
		} else {
			currentTradeDate = DateUtil.getFirstDate(currentTrade.getTRANSACT_DATE());

		}

		// 償却対象最終日（日付）
		Date last = new Date();
		// -1 means every month in range is computed; any other value limits the charge to that one
		// month.
		int intDeprDec = -1; // 計算対象の月度

		if (transact_KBN == 1) {

			last = DateUtil.getLastDate(deprDate);
		} else if (transact_KBN == 4
			|| transact_KBN == 5
			|| transact_KBN == 17
			|| transact_KBN == 2) {
			// 開始月度のみ計算し、取引日までを対象とする
			int subDays = 0;
			if (transact_KBN == 2) {
				// 取引日が月初でない場合は前日までとする
				if (!DateUtil.getFirstDate(currentTrade.getTRANSACT_DATE()).equals(currentTrade.getTRANSACT_DATE())) {
					// A kind 2 trade on the 1st counts up to the trade date itself; a trade on the
					// 15th counts only to the 14th.
					subDays = -1;
				}
			}
			last = DateUtil.addDay(currentTrade.getTRANSACT_DATE(), subDays);
			intDeprDec = deprFromTradeTukido;
		} else {
			last = DateUtil.getLastDate(currentTradeDate);
		}

		// 償却対象日数
		int deprDayCount = DateUtil.getDayCountFC(currentTradeDate, deprEndDate);
		// 償却終了日を過ぎている場合
		if (deprDayCount < 0) {
			return deprDtl;
		}

		// 前月度の償却残額
		BigDecimal currentBoka = book.getBokaAt(deprFromTradeTukido - 1);

		// 残存価額
		BigDecimal salvageAmount = currentTrade.getSALVAGE_AMOUNT();

		// 取得時は現在の取得価額から残存価額を差し引く
		if (transact_KBN == 1) {

			currentBoka = book.getCurrentCost().subtract(salvageAmount);

		} else if (transact_KBN == 2) {

			// 減少簿価を戻す
			currentBoka = currentBoka.add(currentTrade.getDEC_BOKA_COST());

		}

		// 償却限度額
		BigDecimal deprPermittedValue = currentBoka;

		BigDecimal single = BigDecimal.ZERO; // 当月償却金額
		// The fraction method's ordinal is passed as the rounding-mode number, and 15 places keep
		// the per-day share precise so rounding happens once per month, e.g. 1,000,000 / 365 ≈
		// 2739.726027397260274.
		BigDecimal dayAmount = syutokuCost.divide(DecimalUtil.toBigDecimal(Integer.valueOf(deprDays)), 15, // 日割償却金額
			config.getFractionMethod().ordinal()); // (取得価額÷耐用日数)
		dayAmount = getCalculated(dayAmount, 15, config.getFractionMethod());

		BigDecimal ruikei = BigDecimal.ZERO; // 累計金額
		BigDecimal nowAmount = deprPermittedValue; // 現在償却額金額

		// 償却開始月度から12月度までのループ
		for (int i = deprFromTradeTukido; i <= 12; i++) {

			// 償却計算．当月残価と比較する。
			if (isDepr) {

				// In single-month mode, the months other than the chosen one get zero.
				if (intDeprDec != -1 && i != intDeprDec) {

					deprDtl.setRironCostAt(i, BigDecimal.ZERO);
				} else {

					// Stops once the limit or the remaining balance is at or below salvage, so
					// later months stay unset.
					if (deprPermittedValue.compareTo(salvageAmount) <= 0
						|| nowAmount.compareTo(salvageAmount) <= 0) {
						return deprDtl;
					}

					boolean isLast = false;
					// Clamping to the end date marks this as the final month.
					if (last.compareTo(deprEndDate) > 0) {
						last = deprEndDate;
						isLast = true;
					}

					// 計算対象日数
					int count = DateUtil.getDayCountFC(currentTradeDate, last);

					// 償却対象金額
					if (count < 0) {

						deprDtl.setRironCostAt(i, BigDecimal.ZERO);
					} else {

						// 当月償却額 ＝ 日割償却金額 × 日数
						single = getCalculated(dayAmount.multiply(DecimalUtil.toBigDecimal(Integer.valueOf(count))),
							keyCurrencyDecimalPoint, config.getFractionMethod());

						// 残額から当月償却額を差し引く
						nowAmount = nowAmount.subtract(single);

						// 残存価額を下回った分を当月償却額から差し引く
						if (nowAmount.compareTo(salvageAmount) <= 0) {
							// Trims the charge so the balance lands on salvage: balance 5,000,
							// salvage 1,000 and charge 6,000 give a charge of 4,000.
							single = single.subtract(salvageAmount.subtract(nowAmount));
							nowAmount = salvageAmount;
						}

						// The final month takes any rounding residue still above salvage, so the
						// balance ends exactly at salvage.
						if (isLast) {
							// 差額を最後の月に加算する．
							single = single.add(nowAmount.subtract(salvageAmount));
						}

						// 累計金額
						ruikei = ruikei.add(single);

						// 当月償却金額をセットする．
						deprDtl.setRironCostAt(i, single);

						// Moves the window to the next whole month, from its first day to its
						// last.
						last = DateUtil.getLastDate(DateUtil.addMonth(last, 1));
						// 償却対象日を次月
						currentTradeDate = DateUtil.getFirstDate(DateUtil.addMonth(currentTradeDate, 1));

						// 累計額＝償却限度額の場合償却完了
						if (ruikei.compareTo(deprPermittedValue) == 0) {
							// The comparison is exact, so a difference of a single unit keeps the
							// loop going.
							return deprDtl;
						}

					}
				}

			} else {
				deprDtl.setRironCostAt(i, BigDecimal.ZERO);
			}
		}

		return deprDtl;
	}

	/**
	 * 直前の取引から残存価額取得
	 * 
	 * @param book 帳簿
	 * @param currentTrade カレントトレード
	 * @return 直前の取引の残存価額（無い場合はカレントトレードの残存価額）
	 */
	protected BigDecimal getSalvageAmount(FaBook book, FaTradeDtl currentTrade) {

		BigDecimal salvageAmount = BigDecimal.ZERO;
		FaTradeDtl befTrade = book.getTradeBefore(currentTrade);
		// The earlier trade is looked up in the book; both branches pass the value through
		// DecimalUtil.avoidNull.
		if (befTrade != null) {
			// 直前の取引があればその残存価額を取る
			salvageAmount = DecimalUtil.avoidNull(befTrade.getSALVAGE_AMOUNT());
		} else {
			salvageAmount = DecimalUtil.avoidNull(currentTrade.getSALVAGE_AMOUNT());
		}

		return salvageAmount;
	}

	/**
	 * 償却率（分子÷分母、小数10桁四捨五入）を返す。
	 * 
	 * @param numerator 分子
	 * @param denominator 分母
	 * @return 償却率
	 */
	protected BigDecimal getRate(int numerator, int denominator) {
		// Rounding mode 4 is half-up at 10 places, e.g. 2 / 3 gives 0.6666666667; a zero
		// denominator throws ArithmeticException.
		BigDecimal deprRate = new BigDecimal(numerator).divide(new BigDecimal(denominator), 10, 4);
		return deprRate;
	}

}
