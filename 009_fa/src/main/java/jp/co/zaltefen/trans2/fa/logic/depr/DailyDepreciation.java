/*
 * Computes one fiscal year of monthly depreciation with the life given in months. The depreciable
 * limit is spread over the days from the start date to the end date. Each month, createDeprDtl
 * books the limit times the share of days elapsed so far, minus what is already booked, so
 * rounding does not pile up. depreciate allocates that detail across charge departments, merges it
 * into the book and, under IFRS, repeats this for the functional currency. An impairment recorded
 * by a kind 6 trade shortens the life and, on that trade, resets the limit.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 日数按分による減価償却
 */
public class DailyDepreciation extends DepreciationMethod {

	/**
	 * コンストラクタ
	 * 
	 * @param kaiCode 会社コード
	 */
	@Deprecated
	public DailyDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社
	 */
	public DailyDepreciation(Company company) {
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
		// The book's start month is used only for the functional-currency conversion.
		int deprFromTukido = getDeprStartTukido(book);
		int deprFromTradeTukido = getDeprStartTukido(currentTrade);

		// 減価償却明細（1年間分）
		FaDeprDtl deprDtl = createDeprDtl(book);

		setDefaultDeprDtl(currentTrade, deprDtl);

		// 配賦計算
		List<FaDeprDtl> deprList = allocateDepr(currentTrade, deprDtl, keyCurrencyDecimalPoint);

		// 既存の償却リストからマージ
		book.setDeprList(getMergedDeprList(book.getDeprList(), deprList,
			currentTrade.getNENDO(), deprFromTradeTukido, currentTrade.getTUKIDO_S()));

		// Without IFRS, the book is returned with only the key-currency list updated.
		if (!getCompany().getAccountConfig().isUseIfrs()) {
			return book;
		}

		// 機能通貨額へ換算
		FaDeprDtl funcDeprDtl = getFunctionalDeprDetail(book, deprDtl, deprFromTukido, deprFromTradeTukido);

		// 配賦計算
		List<FaDeprDtl> funcDeprList = allocateDepr(currentTrade, funcDeprDtl, functionalCurrencyDecimalPoint);

		// 既存の機能通貨償却リストからマージ
		book.setFuncDeprList(getMergedDeprList(book.getFuncDeprList(), funcDeprList,
			currentTrade.getNENDO(), deprFromTradeTukido, currentTrade.getTUKIDO_S()));

		return book;
	}

	/**
	 * 取引明細から当年の償却明細データを作成（１年間分）
	 * 
	 * @param book 帳簿の情報
	 * @return 償却明細
	 */
	public FaDeprDtl createDeprDtl(FaBook book) {
		FaDeprDtl deprDtl = new FaDeprDtl();
		deprDtl.setCurType(CurrencyType.KEY);

		FaTradeDtl currentTrade = book.getCurrentTrade();
		int transact_KBN = currentTrade.getTRANSACT_KBN();
		int deprFromTradeTukido = getDeprStartTukido(currentTrade);
		Date deprDate = currentTrade.getDEPR_DATE();

		// 減損額がある場合は、取引区分6の取引日までの月数を耐用月数から除く
		BigDecimal ltdGensonAmount = book.getLtdGensonAmount(currentTrade.getTUKIDO_T());
		Date impDate = null;
		int impCnt = 0;
		if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
			FaTradeDtl impTrade = book.getCurrentTrade(6);
			if (impTrade != null) {
				impDate = impTrade.getTRANSACT_DATE();
				// The months from the start date to the impairment, less one, come off the life,
				// e.g. 60 months with a count of 23 leaves 37.
				impCnt = DateUtil.getMonthCount(deprDate, impDate) - 1;
			}
		}

		int deprMonths = Integer.parseInt(currentTrade.getESTIMATED_LIFE().toString()); // 耐用年数（月）
		// With no impairment, a start on 1 April with 60 months ends on 31 March five years later.
		Date deprEndDate = DateUtil.addDay(DateUtil.addMonth(deprDate, deprMonths - impCnt), -1); // 償却終了日
		int deprNendo = BizUtil.getFiscalYear(deprDate, currentTrade.getKAI_CODE()); // 償却開始可能会計年度

		boolean isDepr = true; // 償却計算を実行するか
		if (currentTrade.getNENDO() < deprNendo) {
			isDepr = false;
		}

		// 償却対象日（日付）
		Date currentTradeDate = new Date();
		if (transact_KBN == 1) {
			// 取得時は償却開始日
			currentTradeDate = deprDate;
		} else if (currentTrade.isReflectNextFromMonth()) { // 翌月度からの場合
			// When the trade takes effect from the next month, counting begins on the first day of
			// that month.
			currentTradeDate = DateUtil.getFirstDate(DateUtil.addMonth(currentTrade.getTRANSACT_DATE(), 1));
		} else {
			currentTradeDate = DateUtil.getFirstDate(currentTrade.getTRANSACT_DATE());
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
		}

		// 償却限度額
		BigDecimal deprPermittedValue = currentBoka;

		// 減損額がある取引区分6の場合は、評価額から残存価額を差し引いた額を償却限度額とする
		if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0
			&& transact_KBN == 6) {
			// On the impairing trade itself, the limit is the appraised value less salvage instead
			// of the book value.
			deprPermittedValue = currentTrade.getVALUE_AMOUNT().subtract(salvageAmount);
		}

		BigDecimal single = BigDecimal.ZERO; // 当月償却金額
		BigDecimal ruikei = BigDecimal.ZERO; // 累計金額
		BigDecimal nowAmount = deprPermittedValue; // 現在償却額金額

		Date last = getLastDateOfDeprFromTukido(currentTrade); // 償却開始月の最終日

		for (int i = deprFromTradeTukido; i <= 12; i++) { // 月次ループ

			// 償却開始年度前は0を設定する
			if (isDepr) {

				if (deprPermittedValue.compareTo(salvageAmount) <= 0 || nowAmount.compareTo(salvageAmount) <= 0) {
					return deprDtl;
				}

				if (last.compareTo(deprEndDate) > 0) {
					last = deprEndDate;
				}

				// 計算対象日数
				int count = DateUtil.getDayCountFC(currentTradeDate, last);
				// 償却率＝経過日数÷償却対象日数
				BigDecimal rate = getRate(count, deprDayCount);

				// e.g. a limit of 100,000 and 100 days: 30 days gives 30,000, 61 days gives 61,000
				// - 30,000 = 31,000, and the final month books the remainder.
				single = getCalculated(deprPermittedValue.multiply(rate).subtract(ruikei),
					keyCurrencyDecimalPoint,
					config.getFractionMethod()); // 当月原価＝（償却限度額×償却率）-（累計額）

				last = DateUtil.getLastDate(DateUtil.addMonth(last, 1));

				// 残額から当月償却額を差し引く
				nowAmount = nowAmount.subtract(single);

				// 残存価額を下回った分を当月償却額から差し引く
				if (nowAmount.compareTo(salvageAmount) <= 0) {
					// nowAmount is not reset here, so the check at the top of the next month ends
					// the loop.
					single = single.subtract(salvageAmount.subtract(nowAmount));
				}

				// 累計金額
				ruikei = ruikei.add(single);

				// 当月償却金額をセットする．
				deprDtl.setRironCostAt(i, single);

				// 累計額＝償却限度額の場合償却完了
				if (ruikei.compareTo(deprPermittedValue) == 0) {
					return deprDtl;
				}
			} else {
				deprDtl.setRironCostAt(i, BigDecimal.ZERO);
			}
		}
		return deprDtl;
	}

	/**
	 * 償却月の最終日を返す。
	 * 
	 * @param currentTrade 償却対象
	 * @return 償却月の最終日
	 */
	protected Date getLastDateOfDeprFromTukido(FaTradeDtl currentTrade) {
		Date last = null;

		// The first window ends on the last day of the start-date month for acquisitions, or of
		// the trade month otherwise, one month later when the trade takes effect from the next
		// month.
		if (currentTrade.getTRANSACT_KBN() == 1) {
			last = DateUtil.getLastDate(currentTrade.getDEPR_DATE());
		} else {
			last = DateUtil.getLastDate(currentTrade.getTRANSACT_DATE());
		}

		if (currentTrade.isReflectNextFromMonth()) {
			last = DateUtil.getLastDate(DateUtil.addMonth(last, 1));
		}

		return last;
	}

	/**
	 * 償却率（分子÷分母、小数10桁四捨五入）を返す。
	 * 
	 * @param numerator 分子
	 * @param denominator 分母
	 * @return 償却率
	 */
	protected BigDecimal getRate(int numerator, int denominator) {
		// Half-up at 10 places, e.g. 30 / 100 gives 0.3000000000.
		BigDecimal deprRate = new BigDecimal(numerator).divide(new BigDecimal(denominator), 10, 4);
		return deprRate;
	}

}
