/*
 * Runs the fixed-asset monthly close and answers period and date questions for one company code.
 * Every query reads that code's control record through FaControllInfoManager and works from its
 * fiscal year and stored period. closeMonthly first runs checks that throw TException while
 * unissued trades or posted estimates remain. Only after all checks pass does it advance the
 * period and save it. When that advance opens a new fiscal year, it carries qualifying assets
 * forward under one shared trade number and reruns depreciation, compression, automatic
 * depreciation and interest on each of them.
 */
package jp.co.zaltefen.trans2.fa.model.close;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.dao.FaBookMstDao;
import jp.co.zaltefen.trans2.fa.entity.FaBookMst;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetBroughtForward;
import jp.co.zaltefen.trans2.fa.logic.asset.TradeManager;
import jp.co.zaltefen.trans2.fa.logic.depr.Depreciater;
import jp.co.zaltefen.trans2.fa.logic.depr.assyuku.AssyukuDepreciater;
import jp.co.zaltefen.trans2.fa.logic.depr.interest.CalculateInterest;
import jp.co.zaltefen.trans2.fa.logic.depr.jokyo.JokyoDepreciater;
import jp.co.zaltefen.trans2.fa.logic.importData.assyuku.FaEstimatedAssyukuDtlGetCondition;
import jp.co.zaltefen.trans2.fa.logic.importData.assyuku.FaEstimatedAssyukuDtlManager;
import jp.co.zaltefen.trans2.fa.logic.importData.depr.FaEstimatedDeprDtlGetCondition;
import jp.co.zaltefen.trans2.fa.logic.importData.depr.FaEstimatedDeprDtlManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.fa.logic.slip.FaSlipManager;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.fa.model.trade.FaTradeSearchConditon;
import jp.co.zaltefen.trans2.model.TModel;

public class FaCloseManagerImpl extends TModel implements FaCloseManager {

	/**
	 * Starts on day 1 of the fiscal-period start month in the control record's year, adds
	 * getCurrentTukido minus 1 months, and returns the last day of that month; for example, stored
	 * period 2 gives tukido 3, so two months are added and the result is the last day of the
	 * period's third month.
	 */
	public Date getCloseDate(String kaiCode) {
		FaControll controll = getFaControll(kaiCode);

		Date rt = DateUtil.getDate(controll.getFISCALYEAR(), getCompany().getFiscalPeriod()
				.getMonthBeginningOfPeriod(), 1);

		rt = DateUtil.getLastDate(DateUtil.addMonth(rt, getCurrentTukido(kaiCode) - 1));

		return rt;
	}

	public Date getCurrentDate(String kaiCode) {
		Date rt = getCloseDate(kaiCode);

		// Taking the last day again makes the result a month-end, whatever day addMonth lands on.
		rt = DateUtil.getLastDate(DateUtil.addMonth(rt, 1));

		return rt;
	}

	public int getCurrentNendo(String kaiCode) {
		FaControll controll = getFaControll(kaiCode);

		return controll.getFISCALYEAR();
	}

	public int getCurrentTukido(String kaiCode) {
		FaControll controll = getFaControll(kaiCode);

		// closeMonthly keeps the stored period between 0 and 11 and wraps to 0 after 11, so this
		// returns a month number from 1 to 12.
		return controll.getFISCALPERIOD() + 1;
	}

	/**
	 * Each call fetches the record anew, so values read after closeMonthly has saved reflect the
	 * advanced period.
	 */
	protected FaControll getFaControll(String kaiCode) {
		FaControllInfoManager fcm = (FaControllInfoManager) getComponent(FaControllInfoManager.class);
		return fcm.getFaControllInfo(kaiCode);
	}

	/**
	 * The checks run in order and the first one that fails throws, before the control record is
	 * touched; the period is advanced and saved only after every check has passed.
	 */
	public void closeMonthly(String kaiCode, Date date) throws Exception {

		// FA固定資産コントロールマスターを取得
		FaControllInfoManager fcm = (FaControllInfoManager) getComponent(FaControllInfoManager.class);
		FaControll faControll = fcm.getFaControllInfo(kaiCode);

		// 7.1 前チェックを行う

		// 伝票発行管理を行う場合
		if (faControll.isIssueSlip() || faControll.getDEPRJOURNAL() != 0) {

			TradeManager manager = (TradeManager) getComponent(TradeManager.class);

			// 共通項目のチェック
			// 伝票発行管理を行う場合
			if (faControll.isIssueSlip()) {
				// 帳簿マスタリスト取得
				FaBookMstDao dao = (FaBookMstDao) getComponent(FaBookMstDao.class);
				List<FaBookMst> bookList = dao.getDataByKaiCode(kaiCode);

				for (FaBookMst bookMst : bookList) {

					// 会計帳簿でない帳簿は処理しない
					if (bookMst.getACCOUNT_BOOK_FLG() == 0) {
						continue;
					}

					// 異動検索条件をセット
					FaTradeSearchConditon conditon = new FaTradeSearchConditon();
					conditon.setKaiCode(kaiCode);

					// The fiscal year and month are taken from date, not from the control record;
					// the condition limits the search to unissued, non-simulation trades of this
					// book with transaction kinds 1 through 6.
					conditon.setNendo(new BigDecimal(getCompany().getFiscalPeriod().getFiscalYear(date)));
					conditon.setTukidoSBefore(new BigDecimal(getCompany().getFiscalPeriod().getFiscalMonth(date)));
					conditon.setOnlyNotIssuedSlip(true);
					conditon.setIncludeSimulation(false);
					conditon.setBookNo(new BigDecimal(Integer.toString(bookMst.getBOOK_NO())));
					conditon.addTransactKbn(1);
					conditon.addTransactKbn(5);
					conditon.addTransactKbn(4);
					conditon.addTransactKbn(2);
					conditon.addTransactKbn(3);
					conditon.addTransactKbn(6);

					// 異動を取得
					List<FaTradeDtl> trade = manager.getTrade(conditon);

					// 異動が存在する場合
					if (trade != null && !trade.isEmpty()) {
						// 仕訳未発行異動が存在します。
						throw new TException("W01128");
					}
				}
			}

			// 償却伝票の発行をチェック
			FaSlipManager fsm = (FaSlipManager) getComponent(FaSlipManager.class);
			// Three queries run only in months that FaSlipManager allows for depreciation slips,
			// each as of the month-end of date; the first one that returns a non-empty list
			// throws.
			boolean isDeprIssueEnableMonth = fsm.isDeprIssueEnableDate(date, kaiCode);

			// 償却の伝票発行管理を行う場合
			if (isDeprIssueEnableMonth) {

				// 対象期間の期の未発行異動を取得
				List<FaTradeDtl> trade = manager.getDepreciationTrade(kaiCode, DateUtil.getLastDate(date));
				if (trade != null && !trade.isEmpty()) {
					// 償却の未発行異動が存在します。
					throw new TException("W01129");
				}

				// 資産状況区分が自動償却の異動を取得
				trade = manager.getJokyoTrade(kaiCode, DateUtil.getLastDate(date));
				if (trade != null && !trade.isEmpty()) {
					// {0}を実行するには{1}の操作が必要です。 (資産状況区分の自動償却仕訳計上未発行)
					throw new TException("W01138", new Object[] { "C10826" });
				}

				// 資産状況区分が自動金利計算の異動を取得
				trade = manager.getInterestTrade(kaiCode, DateUtil.getLastDate(date));
				if (trade != null && !trade.isEmpty()) {
					// 金利自動計算仕訳計上未発行異動
					throw new TException("W01138", new Object[] { "C10827" });
				}
			}

			// 圧縮仕訳の発行をチェック
			boolean isAssyukuIssueEnableMonth = fsm.isAssyukuIssueEnableDate(date, kaiCode);
			if (isAssyukuIssueEnableMonth) {
				// 対象期間の期の未発行異動を取得
				List<FaTradeDtl> trade = manager.getAssyukuTrade(kaiCode, DateUtil.getLastDate(date));

				if (trade != null && !trade.isEmpty()) {
					// {0}を実行するには{1}の操作が必要です。
					throw new TException("W01138", new Object[] { "C10828" });
				}

			}

		}

		// 対話金額計上済の未償却見積明細が存在するかチェックし、存在すれば処理を終了します。
		FaEstimatedDeprDtlManager estMan = (FaEstimatedDeprDtlManager) getComponent(FaEstimatedDeprDtlManager.class);
		// Both estimate checks use the fiscal year and the one-based month from before the
		// advance, which is the same value getCurrentTukido returns.
		estMan.checkBoka(kaiCode, faControll.getFISCALYEAR(), faControll.getFISCALPERIOD() + 1);

		// 対話圧縮金額計上済の未償却見積明細が存在するかチェックし、存在すれば処理を終了します。
		FaEstimatedAssyukuDtlManager assMan = (FaEstimatedAssyukuDtlManager) getComponent(FaEstimatedAssyukuDtlManager.class);
		assMan.checkBoka(kaiCode, faControll.getFISCALYEAR(), faControll.getFISCALPERIOD() + 1);

		// 8.0 年度月度を１増やし、更新する
		if (faControll.getFISCALPERIOD() == 11) {
			faControll.setFISCALYEAR(faControll.getFISCALYEAR() + 1);
			faControll.setFISCALPERIOD(0);
		} else {
			faControll.setFISCALPERIOD(faControll.getFISCALPERIOD() + 1);
		}

		// 上を計算したら記録
		fcm.entryFaControllInfo(faControll);

		// 8.1 8.0の処理完了後、年度を迎えた時に繰越仕訳を前期末で作成する
		if (faControll.getFISCALPERIOD() == 0) {
			// 期首月を取得
			int kisyuMonth = getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
			// 繰越異動作成日付
			Date broughtForwardDate = DateUtil.getDate(faControll.getFISCALYEAR(), kisyuMonth, 1);

			// 異動Noをセット
			TradeManager tradeManager = (TradeManager) getComponent(TradeManager.class);
			// A single trade number is fetched once and shared by every trade added for every
			// asset carried forward in this close.
			String tradeNo = tradeManager.getTradeNo(kaiCode);

			FaManager fm = (FaManager) getComponent(FaManager.class);
			FaSearchConditon condition = new FaSearchConditon();
			condition.setKaiCode(kaiCode);

			List<Fa> faList = fm.getFa(condition);

			// A null list ends the method at this point, but the advanced period has already been
			// saved.
			if (faList == null) {
				return;
			}

			// 償却計算ロジックを取得
			Depreciater depreciater = (Depreciater) getComponent(Depreciater.class);
			// The four calculators are fetched once, before the loop, and reused for every asset.
			AssyukuDepreciater assyuku = (AssyukuDepreciater) getComponent(AssyukuDepreciater.class);
			JokyoDepreciater jokyo = (JokyoDepreciater) getComponent(JokyoDepreciater.class);
			CalculateInterest interest = (CalculateInterest) getComponent(CalculateInterest.class);

			// 繰越FA資産情報取得
			AssetBroughtForward abf = (AssetBroughtForward) getComponent(AssetBroughtForward.class);

			for (Fa fa : faList) {

				// Each asset is replaced by its carried-forward form as of day 1 of the new year's
				// start month, and all later steps work on that object.
				fa = abf.getBroughtForwardFa(fa, broughtForwardDate);

				boolean isBroughtForward = false;

				// An asset is carried forward when at least one of its books has a nonzero current
				// cost or a nonzero beginning book value; books where both are zero do not count.
				for (FaBook book : fa.getFaBookList()) {

					BigDecimal currentCost = book.getCurrentCost();
					BigDecimal beginCost = book.getBeginBokaCost();

					if (DecimalUtil.isZero(currentCost) && DecimalUtil.isZero(beginCost)) {
						continue;
					}
					// 繰越処理実施フラグ
					isBroughtForward = true;
				}

				// 現在の年度より大きい年度の資産は処理しない
				if (faControll.getFISCALYEAR() < fa.getCurrentTradeFromAll().getNENDO()) {
					// An asset whose current trade year is later than the control year is skipped,
					// even if its costs are nonzero.
					isBroughtForward = false;
				}

				// 計算ロジック開始
				if (isBroughtForward) {

					// Each book's KEY-currency trade gets the shared number and is added; when
					// IFRS is enabled, its FUNCTIONAL-currency trade is added too.
					for (FaBook book : fa.getFaBookList()) {
						// 異動Noをセットする
						book.getCurrentTrade(CurrencyType.KEY).setTRADE_NO(tradeNo);
						tradeManager.addTrade(book.getCurrentTrade(CurrencyType.KEY));

						if (getCompany().getAccountConfig().isUseIfrs()) {
							book.getCurrentTrade(CurrencyType.FUNCTIONAL).setTRADE_NO(tradeNo);
							tradeManager.addTrade(book.getCurrentTrade(CurrencyType.FUNCTIONAL));
						}
					}

					// 1.0 通常償却
					fa = depreciater.depreciate(fa);
					// The four calculations run in a fixed order, and each one saves before the
					// next. Each step receives the asset returned by the step before it, so later
					// steps build on earlier results.
					depreciater.saveDepreciation(fa);

					// 1.1 圧縮償却
					fa = assyuku.depreciate(fa);
					assyuku.saveDepreciation(fa);

					// 1.2 自動償却
					fa = jokyo.depreciate(fa);
					jokyo.saveDepreciation(fa);

					// 1.3 金利計算
					fa = interest.calculateInterest(fa);
					interest.saveResult(fa);

					// 償却方法が8または9の帳簿は見積明細を削除
					for (FaBook book : fa.getFaBookList()) {
						FaTradeDtl currentTrade = book.getCurrentTrade();
						// For books whose current trade uses method 8 or 9, this deletes the
						// depreciation and compression estimate details that match that trade's
						// company, asset, sub-number, year and book.
						if (book.getCurrentTrade().getDEPR_METHOD() == 8 || book.getCurrentTrade().getDEPR_METHOD() == 9) {
							FaEstimatedDeprDtlGetCondition conditionEst = new FaEstimatedDeprDtlGetCondition();
							conditionEst.setKAI_CODE(currentTrade.getKAI_CODE());
							conditionEst.setASSET_NO(currentTrade.getASSET_NO());
							conditionEst.setASSET_SUB_NO(currentTrade.getASSET_SUB_NO());
							conditionEst.setNENDO(currentTrade.getNENDO());
							conditionEst.setBOOK_NO(currentTrade.getBOOK_NO());
							estMan.delete(conditionEst);

							FaEstimatedAssyukuDtlGetCondition conditionAss = new FaEstimatedAssyukuDtlGetCondition();
							conditionAss.setKAI_CODE(currentTrade.getKAI_CODE());
							conditionAss.setASSET_NO(currentTrade.getASSET_NO());
							conditionAss.setASSET_SUB_NO(currentTrade.getASSET_SUB_NO());
							conditionAss.setNENDO(currentTrade.getNENDO());
							conditionAss.setBOOK_NO(currentTrade.getBOOK_NO());
							assMan.delete(conditionAss);

						}
					}
				}

			}
		}

	}

	/**
	 * kaiCode is not used; the result is the start month of the company's fiscal period.
	 */
	public int getInitialMonth(String kaiCode) throws Exception {
		return getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
	}
}
