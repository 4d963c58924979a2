/*
 * Computes straight-line monthly depreciation for one asset book and records it as twelve
 * fiscal-month amounts. The book-level depreciate works from the book's current trade. It picks
 * the opening book value, the start months, day-proration counts and a life shortened by
 * impairment. It then calls the detailed depreciate overload, which fills the months from the book
 * start month through month 12. For transaction kinds 2, 3, 4, 5, 6 and 17 it first reruns the
 * overload on the previous trade, so the amount for the transaction month can be split by days.
 * The result is allocated and merged into the book's depreciation list, and again into the
 * functional-currency list when IFRS is enabled.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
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
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * DepreciationMethod Monthly Depreciation method
 */
public class MonthlyDepreciation extends DepreciationMethod {

	/**
	 * @param kaiCode
	 */
	@Deprecated
	public MonthlyDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * @param company
	 */
	public MonthlyDepreciation(Company company) {
		super(company);
	}

	/**
	 * 取引日付より前の最新の減損日
	 * 
	 * @param trnDate 取引日付
	 * @param book
	 * @return 取引日付より前の最新の減損日
	 */
	public Date getImpDate(Date trnDate, FaBook book) {

		// Null means no impairment, and callers then leave the life unchanged.
		if (book.getTradeList() == null || book.getTradeList().size() == 0) {
			return null;
		}

		Date lastDate = null;

		// Keeps the last kind-6 trade in list order that falls before trnDate by year-month-day.
		// This is the latest date only if the trade list is kept in date order.
		for (FaTradeDtl trade : book.getTradeList()) {

			// 減損
			if (6 == trade.getTRANSACT_KBN() && Util.isSmallerThenByYMD(trade.getTRANSACT_DATE(), trnDate)) {

				lastDate = trade.getTRANSACT_DATE();
			}
		}

		// 取引日付より前の最新の減損日
		return lastDate;
	}

	@Override
	public FaBook depreciate(FaBook book) {

		FaTradeDtl currentTrade = book.getCurrentTrade();
		int trnKbn = currentTrade.getTRANSACT_KBN();

		// Compared with the trade's NENDO to decide whether day proration applies and whether
		// earlier-year cost is used.
		int deprNendo = BizUtil.getFiscalYear(
			currentTrade.getDEPR_DATE(),
			currentTrade.getKAI_CODE());

		BigDecimal cost = book.getCurrentCost();
		BigDecimal beginBoka = book.getBeginBokaCostPartOfCurrentCost();

		// Fallbacks for a missing or zero opening book value. If the current cost is non-zero, the
		// increase/decrease cost at TUKIDO_T is used. Otherwise the previous trade's opening cost
		// is used, but only when the trade's year equals the depreciation year; in any other case
		// beginBoka stays as it was.
		if (beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0) {
			if (book.getCurrentCost() != null && book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0) {
				// 増減取得原価を取得
				beginBoka = book.getIncreaseAndDecreaseSyutokuCost(currentTrade.getTUKIDO_T());

			} else {
				if (currentTrade.getNENDO() == deprNendo) {
					beginBoka = book.getTradeBefore(currentTrade).getBEGIN_SYUTOKU_COST();

				}
			}
		}

		int deprFromTukido = super.getDeprStartTukido(book);
		// 処理対象月度
		int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);

		// isALL false marks partial processing. It is set for kinds 2, 3, 4, 5 and 17 when the
		// current cost is non-zero, and always for kind 6. It drops one day from the
		// transaction-month split and makes the overload compute tmpCntAmount.
		boolean isALL = true;

		// 本取引取得金額が0でない場合
		if (!DecimalUtil.isNullOrZero(book.getCurrentCost())) {

			// 対象の取引区分の時は部分処理
			if (trnKbn == 4 || trnKbn == 5 || trnKbn == 17
				|| trnKbn == 2 ||

				trnKbn == 3) {
				isALL = false;
			}
		}

		// For kind 6 the trade start month moves back one. This changes which month the opening
		// book value is read from and where the kind-6 override amount is written.
		if (trnKbn == 6) {
			isALL = false;
			deprFromTradeTukido--;
		}

		// 寿命
		int estimatedLife = currentTrade.getESTIMATED_LIFE().intValue();

		// 減損金額
		BigDecimal ltdGensonAmount = book.getLtdGensonAmount(currentTrade.getTUKIDO_T());
		Date impDate = null;

		BigDecimal currentBoka = null;

		// The opening value comes from beginBoka when the trade starts in month 1 or at the book
		// start. Otherwise it is the book value of the month before, e.g. a start month of 4 reads
		// getBokaAt(3).
		if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
			// 当期の期首
			currentBoka = beginBoka;
		} else {
			// 当期の償却前月度
			currentBoka = book.getBokaAt(deprFromTradeTukido - 1);
		}

		// 取引区分による簿価の調整
		if (trnKbn == 2) {
			currentBoka = book.getBokaAt(deprFromTradeTukido - 1);
		} else if (trnKbn == 3) {
			currentBoka = book.getBokaAt(deprFromTradeTukido);
		}

		// Same start month as deprFromTradeTukido, kept separately because it bounds the
		// move-amount loop used for kind 3.
		int deprStartDeprTukido = super.getDeprStartTukido(currentTrade);
		if (trnKbn == 6) {
			deprStartDeprTukido--;
		}

		// 処理対象月度
		int deprStartSyoriTukido = currentTrade.getTUKIDO_S();
		// 日数按分用
		int baseDays = 0;
		// baseDays stays 0 unless set below, and a zero baseDays makes the overload use the full
		// monthly amount in the first month.
		int monthDays = 0;
		BigDecimal trnDepr = BigDecimal.ZERO;

		// 移動・転用の場合、基準日から日数を計算
		if ((trnKbn == 1) || (trnKbn == 3)) {

			Date syutoku = null;
			// 移動計上
			if (trnKbn == 1) {
				syutoku = currentTrade.getDEPR_DATE();
			} else {
				syutoku = currentTrade.getTRANSACT_DATE();
			}

			// 日数
			baseDays = DateUtil.getDayCountFC(syutoku, DateUtil.getLastDate(syutoku));
			// 月日数
			monthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(syutoku), DateUtil.getLastDate(syutoku));

		} else {

			// 償却日付と同じ年度の場合
			if (currentTrade.getNENDO() == deprNendo) {
				// 償却日付
				Date syutoku = currentTrade.getDEPR_DATE();
				// 日数
				baseDays = DateUtil.getDayCountFC(syutoku, DateUtil.getLastDate(syutoku));
				// 月日数
				monthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(syutoku), DateUtil.getLastDate(syutoku));
			}
		}

		// 当期の移動金額
		BigDecimal moveToAmt = BigDecimal.ZERO;

		// Works out what the previous trade would have depreciated in the current transaction
		// month, and passes it on as trnDepr.
		if (trnKbn == 4 || trnKbn == 5 || trnKbn == 17 || trnKbn == 2 ||

		// 転用
		trnKbn == 3 ||

		// 減損
		trnKbn == 6) {

			// 前取引を取得
			FaTradeDtl dtl = book.getTradeBefore(currentTrade);
			int beforeTrnKbn = dtl.getTRANSACT_KBN();

			int dtlTukido = 1;
			BigDecimal syutokuCost = dtl.getBEGIN_SYUTOKU_COST();
			BigDecimal bokaCost = dtl.getBEGIN_BOKA_COST();

			// 日数
			int tmpBaseDays = 0;
			// 月日数
			int tmpMonthDays = 0;

			// If the previous trade was kind 1, or kind 3 in full mode, it is rerun with its own
			// day split and INC costs. Its month is the transaction month, or the depreciation
			// month in the same year. Otherwise the rerun starts at month 1 with BEGIN costs and
			// no split.
			if (beforeTrnKbn == 1 ||
				(isALL && beforeTrnKbn == 3)) {

				Date syutoku = dtl.getDEPR_DATE();

				// 移動計上
				if (beforeTrnKbn == 1) {
					syutoku = dtl.getDEPR_DATE();
				} else {
					syutoku = dtl.getTRANSACT_DATE();
				}

				// 日数
				tmpBaseDays = DateUtil.getDayCountFC(syutoku, DateUtil.getLastDate(syutoku));
				// 月日数
				tmpMonthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(syutoku), DateUtil.getLastDate(syutoku));

				// 処理対象月度
				dtlTukido = BizUtil.getFiscalMonth(dtl.getTRANSACT_DATE(), getCompany().getCode());

				// 償却日付と同じ年度の場合は償却日付の月度
				if (dtl.getNENDO() == deprNendo) {
					dtlTukido = BizUtil.getFiscalMonth(dtl.getDEPR_DATE(), getCompany().getCode());
				}

				// 取得原価
				syutokuCost = dtl.getINC_SYUTOKU_COST();
				// 簿価
				bokaCost = dtl.getINC_BOKA_COST();
			}

			// Shortens the life used in the rerun by the month count to the latest impairment
			// before the previous trade, plus one.
			Date tempImpDate = getImpDate(dtl.getTRANSACT_DATE(), book);
			int tempImpCnt = 0;

			if (tempImpDate != null) {

				// 減損の場合、寿命から減損月数を減らす
				tempImpCnt = DateUtil.getMonthCount(currentTrade.getDEPR_DATE(), tempImpDate) + 1;
			}

			// The rerun uses isALL false and a zero trnDepr, with impDate still null. So an
			// impairment value can replace the cost there, but it does not move the acquisition
			// month.
			FaDeprDtl decDtl = depreciate(dtl, syutokuCost, bokaCost, dtlTukido, dtlTukido, estimatedLife - tempImpCnt,
				tmpBaseDays, tmpMonthDays, trnDepr, ltdGensonAmount, impDate, false);

			Date trnDate = currentTrade.getTRANSACT_DATE();

			// 日数
			tmpBaseDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(trnDate), trnDate);

			// 部分処理の場合
			if (!isALL) {
				tmpBaseDays--;

			} else if (trnKbn == 2) {
				tmpBaseDays--;
			}

			// 月日数
			tmpMonthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(trnDate), DateUtil.getLastDate(trnDate));

			// 処理対象月度
			int tradeTukido = BizUtil.getFiscalMonth(currentTrade.getTRANSACT_DATE(), getCompany().getCode());
			int tradeNendo = BizUtil.getFiscalYear(currentTrade.getTRANSACT_DATE(), getCompany().getCode());

			boolean blnCheck = false;
			// trnDepr takes the rerun's amount for the transaction month only when the book
			// already has a depreciation row for the transaction's fiscal year. The inner loop
			// just matches tradeTukido within 1..12; if there is no match, trnDepr stays zero.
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

			// 転用の場合、移動金額を設定
			if (trnKbn == 3) {
				trnDepr = decDtl.getRironCostAt(tradeTukido);
				moveToAmt = trnDepr;
			}

			// 取引月の償却額を日数で按分
			BigDecimal cntDay = DecimalUtil.toBigDecimal(tmpBaseDays).divide(DecimalUtil.toBigDecimal(tmpMonthDays),
				10, BigDecimal.ROUND_HALF_UP);

			trnDepr = getCalculated(trnDepr.multiply(cntDay), keyCurrencyDecimalPoint, config.getFractionMethod());

			// 取引区分2・6以外の場合、開始月度を1つ戻す
			if ((trnKbn != 2 && trnKbn != 6)) {
				deprStartDeprTukido--;
				deprStartSyoriTukido--;
			}
		}

		///////////// 転用の場合 /////////////////
		if (trnKbn == 3) {
			// 移動金額
			BigDecimal moveToDeprStartAmt = moveToAmt;
			Date deprDate = currentTrade.getDEPR_DATE();

			// 転用が対象会計年度日付の場合
			int trnNendo = currentTrade.getNENDO();
			int trnTukido = 1;

			// When the trade is in the depreciation year, the moves start at the depreciation
			// month and the first month is split by days to month end. Otherwise they start at
			// month 1 with the full move amount.
			if (deprNendo == trnNendo) {

				trnTukido = BizUtil.getFiscalMonth(deprDate, currentTrade.getKAI_CODE());

				// 日数
				int tmpBaseDays = DateUtil.getDayCountFC(deprDate, DateUtil.getLastDate(deprDate));
				// 月日数
				int tmpMonthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(deprDate), DateUtil.getLastDate(deprDate));

				BigDecimal cntDay = DecimalUtil.toBigDecimal(tmpBaseDays).divide(
					DecimalUtil.toBigDecimal(tmpMonthDays), 10, BigDecimal.ROUND_HALF_UP);

				moveToDeprStartAmt = getCalculated(moveToDeprStartAmt.multiply(cntDay), keyCurrencyDecimalPoint, config
					.getFractionMethod());
			}

			BigDecimal totalMoveAmt = BigDecimal.ZERO;

			// 移動金額合計を計算
			for (int i = trnTukido; i <= deprStartDeprTukido + 1; i++) {

				if (i == trnTukido) {
					totalMoveAmt = totalMoveAmt.add(moveToDeprStartAmt);
				} else if (i == deprStartDeprTukido) {
					totalMoveAmt = totalMoveAmt.add(trnDepr);
				} else {
					totalMoveAmt = totalMoveAmt.add(moveToAmt);
				}
			}

			// 期首簿価
			currentBoka = currentBoka.subtract(totalMoveAmt);

			// 転用の場合の償却金額は0にする
			trnDepr = BigDecimal.ZERO;
		}

		// 減損金額がある場合
		if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
			// 減損日
			impDate = getImpDate(currentTrade.getTRANSACT_DATE(), book);
			if (impDate != null) {
				// 寿命から減損までの月数を引く
				int impCnt = DateUtil.getMonthCount(currentTrade.getDEPR_DATE(), impDate) + 1;
				estimatedLife = estimatedLife - impCnt;
			}
		}

		// 償却額の計算
		FaDeprDtl deprDtl = depreciate(currentTrade, cost, currentBoka, deprFromTukido, deprFromTradeTukido,
			estimatedLife, baseDays, monthDays, trnDepr, ltdGensonAmount, impDate, isALL);
		// Fills default fields on the new detail from the trade before it is allocated.
		setDefaultDeprDtl(currentTrade, deprDtl);

		// 償却額の分配
		List<FaDeprDtl> deprList = super.allocateDepr(currentTrade, deprDtl, keyCurrencyDecimalPoint);

		// Kind 3 merges with the monthly merge variant; every other kind uses the regular merge
		// with the same arguments.
		if (trnKbn == 3) {
			book.setDeprList(super.getMergedMonthlyDeprList(book.getDeprList(), deprList, currentTrade.getNENDO(),
				getDeprTrnTukido(currentTrade), currentTrade.getTUKIDO_S()));
		} else {
			book.setDeprList(super.getMergedDeprList(book.getDeprList(), deprList, currentTrade.getNENDO(),
				getDeprTrnTukido(currentTrade), currentTrade.getTUKIDO_S()));
		}

		// IFRS機能通貨対応
		if (getCompany().getAccountConfig().isUseIfrs()) {

			// 機能通貨の償却を計算
			FaDeprDtl funcDeprDtl = getFunctionalDeprDetail(book, deprDtl, deprFromTukido, deprFromTradeTukido - 1);
			List<FaDeprDtl> funcDeprList = super.allocateDepr(currentTrade, funcDeprDtl, functionalCurrencyDecimalPoint);

			// 機能通貨の償却Listの記帳
			if (trnKbn == 3) {
				book.setFuncDeprList(super.getMergedMonthlyDeprList(book.getFuncDeprList(), funcDeprList, currentTrade
					.getNENDO(), getDeprTrnTukido(currentTrade), currentTrade.getTUKIDO_S()));
			} else {
				book.setFuncDeprList(super.getMergedDeprList(book.getFuncDeprList(), funcDeprList, currentTrade
					.getNENDO(), getDeprTrnTukido(currentTrade), currentTrade.getTUKIDO_S()));
			}
		}

		// Returns the same book instance, with its lists replaced.
		return book;
	}

	/**
	 * 償却計算
	 * 
	 * @param currentTrade
	 * @param cost
	 * @param currentBoka
	 * @param deprFromTukido
	 * @param deprFromTradeTukido
	 * @param estimatedLife 寿命
	 * @param baseDays 日数
	 * @param monthDays 月日数
	 * @param trnDepr 取引月償却額
	 * @param ltdGensonAmount LTD減損金額
	 * @param impDate 減損日
	 * @param isALL true:全部処理、false:部分処理
	 * @return 償却明細
	 */
	public FaDeprDtl depreciate(FaTradeDtl currentTrade, BigDecimal cost, BigDecimal currentBoka, int deprFromTukido,
		int deprFromTradeTukido, int estimatedLife, int baseDays, int monthDays, BigDecimal trnDepr,
		BigDecimal ltdGensonAmount, Date impDate, boolean isALL) {

		// Monthly amount = (cost or impairment value − salvage) × 1/life, rounded by
		// getCalculated.
		BigDecimal annMonthDeprAmount = null;

		Date deprDate = currentTrade.getDEPR_DATE();
		int deprNendo = BizUtil.getFiscalYear(deprDate, currentTrade.getKAI_CODE());
		int trnKbn = currentTrade.getTRANSACT_KBN();

		// 償却日付の年度が取引の年度より後の場合、償却額を0にする
		boolean isDepr = true;
		// When the trade year is before the depreciation year, the monthly amount and day counts
		// are zeroed further down, so only override amounts can be non-zero.
		if (currentTrade.getNENDO() < deprNendo) {
			isDepr = false;
		}

		// 固定資産の取得年度
		int acqNendo = BizUtil.getFiscalYear(deprDate, currentTrade.getKAI_CODE());
		// 固定資産の償却取引月度
		int acqTukido = BizUtil.getFiscalMonth(deprDate, currentTrade.getKAI_CODE());
		// 最新取引の年度
		int currentNendo = BizUtil.getFiscalYear(currentTrade.getTRANSACT_DATE(), currentTrade.getKAI_CODE());

		// 減損金額がある場合
		if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
			// 評価額
			BigDecimal valueAmount = currentTrade.getVALUE_AMOUNT();

			// With an impairment and a non-zero value amount, that value replaces the cost. When
			// impDate is given, the month counts restart from the impairment month.
			if (!DecimalUtil.isNullOrZero(valueAmount)) {
				cost = valueAmount;

				if (impDate != null) {

					acqNendo = BizUtil.getFiscalYear(impDate, currentTrade.getKAI_CODE());
					// 減損処理対象月度
					acqTukido = BizUtil.getFiscalMonth(impDate, currentTrade.getKAI_CODE());
				}
			}
		}

		// 償却月数
		int deprMonthCount = ((currentNendo - acqNendo) * 12) + 12 - acqTukido + 1;

		// 償却月数が寿命を超える場合
		if (deprMonthCount > estimatedLife) {
			deprMonthCount = estimatedLife;
		}

		// 最終償却年度かどうかの判断
		boolean isLastNendo = (deprMonthCount >= estimatedLife);

		// (処理日付の年度 － 取得年月の年度 － １) * １２ ＋ １２ － 取得年月の月度 ＋１
		int lastNendoMonthCount = ((currentNendo - acqNendo - 1) * 12) + 12 - acqTukido + 1;

		// 当期前の償却月数
		int preNendoMonthCount = 0;

		// 取得年度と同じ場合、当期前の償却は無い
		if (currentNendo != acqNendo) {

			// 当期前の償却月数
			preNendoMonthCount = ((currentNendo - acqNendo - 1) * 12) + 12 - acqTukido + 1;

			// 当期前の償却月数が寿命を超える場合
			if (preNendoMonthCount > estimatedLife) {
				preNendoMonthCount = estimatedLife;
			}
		}

		// 当期の償却月数
		int deprMonth = deprMonthCount - preNendoMonthCount;

		// 見積り残存額
		BigDecimal residualValue = currentTrade.getSALVAGE_AMOUNT();

		BigDecimal calcBaseValue = null;

		// The base is the impairment value minus salvage when that value is present. Otherwise it
		// is cost minus salvage.
		if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
			BigDecimal valueAmount = currentTrade.getVALUE_AMOUNT();

			if (!DecimalUtil.isNullOrZero(valueAmount)) {
				calcBaseValue = valueAmount.subtract(residualValue);

			} else {
				calcBaseValue = cost.subtract(residualValue);
			}

		} else {
			calcBaseValue = cost.subtract(residualValue);
		}

		// 見積り残存額を償却補助線とする
		BigDecimal memorandumValue = residualValue;

		// 償却率の計算
		BigDecimal deprRate = new BigDecimal("1").divide(new BigDecimal(Integer.toString(estimatedLife)), 10,
			BigDecimal.ROUND_HALF_UP);
		// 定額法による月次償却額 ＝ （取得原価 － 見積り残存額）× 償却率（1/寿命）
		annMonthDeprAmount = getCalculated(calcBaseValue.multiply(deprRate), keyCurrencyDecimalPoint, config
			.getFractionMethod());

		FaDeprDtl deprDtl = new FaDeprDtl();
		deprDtl.setCurType(CurrencyType.KEY);

		// 初月の按分償却額
		BigDecimal cntAmount = BigDecimal.ZERO;
		// 取引月の按分償却額
		BigDecimal tmpCntAmount = BigDecimal.ZERO;

		// 償却日付の年度が取引の年度より後の場合、償却額を0にする
		if (!isDepr) {
			annMonthDeprAmount = BigDecimal.ZERO;
			baseDays = 0;
			monthDays = 0;
		}

		// 償却時 当期按分処理
		if (trnKbn == 1 || trnKbn == 3) {

			// 移動・転用取引の場合
			if (baseDays != 0) {
				// 月次償却額の按分
				// 日数割計算
				int cntDays = baseDays;
				// 転用の場合
				if (trnKbn == 3) {
					cntDays = monthDays - cntDays;
				}

				// 日数按分計算
				BigDecimal cntDay = DecimalUtil.toBigDecimal(cntDays).divide(DecimalUtil.toBigDecimal(monthDays), 10,
					BigDecimal.ROUND_HALF_UP);
				// 日数按分後の月次償却額
				cntAmount = getCalculated(annMonthDeprAmount.multiply(cntDay), keyCurrencyDecimalPoint, config
					.getFractionMethod());

				// 転用処理対象の場合
				if (trnKbn == 3) {
					cntAmount = annMonthDeprAmount.subtract(cntAmount);
				}
			}

		} else if (currentTrade.getNENDO() == deprNendo) {
			// 日数がある場合
			if (baseDays != 0) {

				// 月次償却額の按分
				// 日数按分計算
				BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDays).divide(DecimalUtil.toBigDecimal(monthDays), 10,
					BigDecimal.ROUND_HALF_UP);
				// 日数按分後の月次償却額
				cntAmount = getCalculated(annMonthDeprAmount.multiply(cntDay), keyCurrencyDecimalPoint, config
					.getFractionMethod());
			}
		}

		// 取引月の金額計算
		if (trnKbn == 4 || trnKbn == 5 || trnKbn == 17
			|| trnKbn == 2 || trnKbn == 6) {
			// 部分処理の場合、金額を計算する
			if (!isALL || trnKbn == 2) {
				// 日数
				int tmpBaseDays = DateUtil.getDayCountFC(currentTrade.getTRANSACT_DATE(), DateUtil
					.getLastDate(currentTrade.getTRANSACT_DATE()));
				// 月日数
				int tmpMonthDays = DateUtil.getDayCountFC(DateUtil.getFirstDate(currentTrade.getTRANSACT_DATE()),
					DateUtil.getLastDate(currentTrade.getTRANSACT_DATE()));

				BigDecimal tmpCntDay = DecimalUtil.toBigDecimal(tmpBaseDays).divide(
					DecimalUtil.toBigDecimal(tmpMonthDays), 10, BigDecimal.ROUND_HALF_UP);
				tmpCntAmount = getCalculated(annMonthDeprAmount.multiply(tmpCntDay), keyCurrencyDecimalPoint, config
					.getFractionMethod());
			}
		}

		// The transaction's fiscal month, where kinds 2, 4, 5 and 17 write tmpCntAmount plus
		// trnDepr.
		int cmpTukido = BizUtil.getFiscalMonth(currentTrade.getTRANSACT_DATE(), getCompany().getCode());
		// Walks the months from the book start to 12, carrying the running book value in
		// currentBoka.
		for (int fromTukido = deprFromTukido; fromTukido <= 12; fromTukido++) {

			// 寿命を超える場合
			if (lastNendoMonthCount > estimatedLife) {
				// 償却額を0にする
				deprDtl.setRironCostAt(fromTukido, BigDecimal.ZERO);
				continue;
			}

			// 月次償却額
			BigDecimal monthlyAmount = BigDecimal.ZERO;

			// The split amount is used only for the first month processed. baseDays is then
			// cleared so later months use the full amount, even if that first month is before the
			// trade start.
			if (deprMonth + 1 != 0) {

				monthlyAmount = annMonthDeprAmount;
				// 初月は按分償却額
				if (baseDays != 0) {
					monthlyAmount = cntAmount;
					baseDays = 0;
				}
			}

			// 償却額を初期化
			BigDecimal rironCost = BigDecimal.ZERO;

			// 処理対象月度
			if (fromTukido >= deprFromTradeTukido) {
				// 月初の帳簿価額が残存額と異なり、且つ0より大きい場合
				if (currentBoka.compareTo(memorandumValue) != 0 && currentBoka.compareTo(BigDecimal.ZERO) > 0) {

					// 償却後に残存額を下回る場合
					if (currentBoka.subtract(monthlyAmount).compareTo(memorandumValue) < 0) {
						// 月初帳簿価額－残存額
						rironCost = currentBoka.subtract(memorandumValue);
					} else {
						// 通常の償却額
						rironCost = monthlyAmount;
					}

				} else {
					// 償却額は0にする
					rironCost = BigDecimal.ZERO;
				}

				// 減損処理する場合
				if (fromTukido == deprFromTradeTukido) {

					// For kind 6 the start month is overwritten without the salvage cap.
					if (trnKbn == 6) {

						rironCost = tmpCntAmount.add(trnDepr);
					}
				}
			}

			// This override applies whether or not the transaction month is before the trade
			// start.
			if ((trnKbn == 4 || trnKbn == 5 || trnKbn == 17 || trnKbn == 2)
				&&
				// 取引月度の場合
				fromTukido == cmpTukido) {

				rironCost = tmpCntAmount.add(trnDepr);
			}

			// 年月数を加算
			lastNendoMonthCount++;

			// 最後年度、且つ、月初の帳簿価額>見積り残存額
			if (isLastNendo && fromTukido == 12 && currentBoka.compareTo(memorandumValue) > 0
				&& lastNendoMonthCount >= estimatedLife) {
				// 月初の帳簿価額－償却補助線の差分を補足する
				BigDecimal lastDepr = currentBoka.subtract(memorandumValue).subtract(rironCost);
				rironCost = rironCost.add(lastDepr);
			}

			deprDtl.setRironCostAt(fromTukido, rironCost);

			// 月初簿価
			currentBoka = currentBoka.subtract(rironCost);
		}
		return deprDtl;
	}
}
