/*
 * Imports and applies a per-asset compression depreciation plan. importData gets the converter
 * component, checks that the rows share one asset and book with strictly rising years, then copies
 * the asset and book names from the database onto every row. update loads the asset selected by
 * the search condition and checks its depreciation and compression methods. Rows for years after
 * the current trade year go to the estimate table through saveEstmAssyuku. Rows for the current
 * year are allocated into the book's key-currency list, and into the functional-currency list when
 * IFRS is on, then saved. Depreciation is run on the asset at the end.
 */
package jp.co.zaltefen.trans2.fa.logic.importData.assyuku;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaAssyukuDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.depr.assyuku.AssyukuDepreciater;
import jp.co.zaltefen.trans2.fa.logic.depr.assyuku.VoluntaryAssyukuDepreciation;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.currency.RateManager;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 償却予測計算の取り込みInfoManagerクラス
 */
public class FaAssyukuImportInfoManagerExImpl extends TModel implements FaAssyukuImportInfoManager {

	/**
	 * 償却プラン取り込み
	 *
	 * @param file
	 * @return 取込後のList
	 * @throws TException
	 */
	@Override
	public List<FaEstmAssyukuDtl> importData(File file) throws TException {

		try {
			// 取込コンポーネントの取得
			AssyukuImportDataConverter converter = (AssyukuImportDataConverter) getComponent(AssyukuImportDataConverter.class);

			// 償却データの取得
			List<FaEstmAssyukuDtl> deprList = converter.getConvertedData(file);

			// チェック
			check(deprList);

			// 資産名、帳簿名のセット
			setAssetName(deprList);

			return deprList;
		} catch (Exception e) {
			// Every failure, including the TExceptions thrown by check, is rewrapped in a new
			// TException.
			throw new TException(e);
		}
	}

	/**
	 * 資産名、帳簿名のセット
	 *
	 * @param deprList
	 * @throws TException
	 */
	protected void setAssetName(List<FaEstmAssyukuDtl> deprList) throws TException {

		// Only the first row supplies the lookup key, since check has already required one asset
		// and book across rows. An empty list makes get(0) throw.
		FaEstmAssyukuDtl deprDtl = deprList.get(0);

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add("SELECT");
			sql.add("	ASSET_NAME,");
			sql.add("	BOOK_NAME");
			sql.add("FROM FA_BASE_DTL base");
			sql.add("INNER JOIN FA_BOOK_MST book");
			sql.add("ON base.KAI_CODE = book.KAI_CODE");

			sql.add("WHERE base.KAI_CODE = ?", deprDtl.getKAI_CODE());
			sql.add("AND ASSET_NO = ?", deprDtl.getASSET_NO());
			sql.add("AND ASSET_SUB_NO = ?", deprDtl.getASSET_SUB_NO());
			sql.add("AND book.BOOK_NO = ?", deprDtl.getBOOK_NO());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			String assetName = "";
			String bookName = "";

			// If several rows match, the last row's names win. If none match, both names stay
			// empty strings.
			while (rs.next()) {
				assetName = rs.getString("ASSET_NAME");
				bookName = rs.getString("BOOK_NAME");
			}

			// List全てにセット
			for (FaEstmAssyukuDtl dep : deprList) {
				dep.setASSET_NAME(assetName);
				// Book number and name are joined with a space, so book 1 named "X" gives "1 X".
				dep.setBOOK_NAME(dep.getBOOK_NO() + " " + bookName);
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * チェック
	 *
	 * @param deprList
	 * @throws TException
	 */
	protected void check(List<FaEstmAssyukuDtl> deprList) throws TException {

		// These hold the previous row's values. Empty and zero mark the first row, so the first
		// row is never compared.
		String assetNo = "";
		int bookNo = 0;
		int nendo = 0;

		for (FaEstmAssyukuDtl dep : deprList) {

			// 複数の資産を取り込むことは出来ない
			if (!Util.isNullOrEmpty(assetNo)
				&& !assetNo.equals(dep.getASSET_NO() + "-" + dep.getASSET_SUB_NO())) {
				// Asset identity is compared as the composite "assetNo-subNo".
				throw new TException("I00168", new Object[] { "C00212" });
			}

			// 帳簿分が異なる場合、取り込めない
			if (bookNo != 0) {
				// The book and year checks run only once a nonzero book number has been seen.
				// Years must strictly rise: 2020 then 2021 passes, while 2021 then 2021 throws
				// I00170.
				if (bookNo != dep.getBOOK_NO()) {
					throw new TException("I00168", new Object[] { "C00349" });
				}

				// 年度が繰り上がっているか
				if (nendo != 0) {
					if (dep.getNENDO() <= nendo) {
						throw new TException("I00170");
					}
				}
			}

			assetNo = dep.getASSET_NO() + "-" + dep.getASSET_SUB_NO();
			nendo = dep.getNENDO();
			bookNo = dep.getBOOK_NO();
		}
	}

	/**
	 * 償却処理の更新
	 *
	 * @param estList
	 * @param cond
	 * @param keijoTukido 計上月度
	 * @throws TException
	 */
	@Override
	public void update(List<FaEstmAssyukuDtl> estList, FaSearchConditon cond, int keijoTukido) throws TException {
		try {
			// 更新対象資産の取得
			FaManager famana = (FaManager) getComponent(FaManager.class);
			List<Fa> faList = famana.getFa(cond);
			if (faList == null || faList.isEmpty()) {
				throw new TException("I00172");
			}
			// Only the first matching asset is used, and its book is chosen by the condition's
			// selected book number.
			Fa fa = faList.get(0);
			FaBook book = fa.getFaBookByBookNo(cond.getSelectedBookNo());
			FaTradeDtl currentTrade = book.getCurrentTrade();

			// 償却方法が対象外の場合エラー
			if (currentTrade.getDEPR_METHOD() != 8
				&& currentTrade.getDEPR_METHOD() != 9) {
				throw new TException("I00173", new Object[] { "C11094" });
			}
			// 圧縮方法が対象外の場合エラー
			if (currentTrade.getASSYUKU_METHOD() != 2) {
				throw new TException("I00173", new Object[] { "C10845" });
			}
			// 指定された年度のPlanに基づいて償却額の計算
			int loopCnt = 1;
			AssyukuDepreciater dep = (AssyukuDepreciater) getComponent(AssyukuDepreciater.class);
			VoluntaryAssyukuDepreciation volu = new VoluntaryAssyukuDepreciation(getCompanyCode());
			for (FaEstmAssyukuDtl dtl : estList) {
				dtl.setDEP_CODE(currentTrade.getDEP_CODE());
				dtl.setASSETKIND_CODE(currentTrade.getASSETKIND_CODE());

				// 取り込んだリストの年度は、対象資産は既に償却済みの年度の場合エラー
				if (dtl.getNENDO() < currentTrade.getNENDO()) {
					throw new TException("I00169");
				}

				// 対象年月度が現在の年度を過ぎているか（第一レコードのみ）
				if (loopCnt == 1) {
					// Together with the check above, the first row must be exactly the current
					// trade year.
					if (dtl.getNENDO() > currentTrade.getNENDO()) {
						throw new TException("I00066", new Object[] { "C10663" });
					}
				}

				// 取り込んだList第一レコードの場合のみ
				if (loopCnt == 1) {
					// 第一償却月度の月度を取得
					int chkDeprFromTukido = volu.getDeprStartTukido(book);

					// 第一レコードのデータ内で、償却開始前の月度の取込金額が存在する場合、エラー
					for (int chkTukido = 1; chkTukido < chkDeprFromTukido; chkTukido++) {
						// Months before the book's first depreciation month must be null or zero.
						// With a start month of 4, any amount in months 1 to 3 throws, reporting
						// the depreciation start date's year and month.
						BigDecimal extCost = dtl.getEstmCostAt(chkTukido);
						if (!DecimalUtil.isNullOrZero(extCost)) {

							Date deprDate = fa.getBase().getDEPR_DATE(); // 償却開始日付
							// 償却開始日付の年月を通知
							throw new TException("I00887", new Object[] { DateUtil.toYMString(deprDate) });
						}
					}
				}
				loopCnt++;

				// 対象年月度より未来の場合、償却予測計算一時データに登録
				if (dtl.getNENDO() > currentTrade.getNENDO()) {
					// modify is tried first and entry only when nothing was updated, so a year
					// already stored is overwritten rather than duplicated.
					saveEstmAssyuku(dtl);
				}

				// 対象年月度が、現在の年度と同じ場合
				if (dtl.getNENDO() == currentTrade.getNENDO()) {

					// 本帳償却
					// 現在の年度の償却開始月度
					int deprFromTukido = volu.getDeprStartTukido(book);
					// deprFromTukido comes from the book and deprFromTradeTukido from the current
					// trade. Both are used later to choose the functional starting book value.
					int deprFromTradeTukido = volu.getDeprStartTukido(currentTrade);

					FaAssyukuDtl keyDtl = dtl.convertToAssyukuDtl();
					List<FaAssyukuDtl> assList = volu.allocateDepr(currentTrade,
						keyDtl,
						getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());

					// The key-currency allocation, rounded to the key currency's decimals, is
					// merged into the book's existing list for the current year, from the trade's
					// start month up to keijoTukido.
					book.setAssyukuList(volu.getMergedDeprList(book.getAssyukuList(), assList, currentTrade.getNENDO(),
						volu.getDeprStartTukido(currentTrade),
						keijoTukido));

					// IFRS償却
					if (getCompany().getAccountConfig().isUseIfrs()) {
						// The functional detail starts as a copy of the key detail, and its twelve
						// theoretical costs are overwritten below.
						FaAssyukuDtl funcDtl = keyDtl.clone();
						funcDtl.setCurType(CurrencyType.FUNCTIONAL);

						// 為替情報(対基軸通貨)
						S2Container container = SingletonS2ContainerFactory.getContainer();
						RateManager rateMan = (RateManager) container.getComponent(RateManager.class);
						rateMan.setCompany(getCompany());
						String curCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
						BigDecimal rate;
						// The rate is 1 when the key and functional currencies match. Otherwise it
						// is the functional rate at the acquisition date.
						if (curCode.equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
							rate = BigDecimal.ONE;
						} else {
							rate = rateMan.getFunctionalRate(curCode, fa.getBase().getSYUTOKU_DATE());
						}
						TCalculator calculator = TCalculatorFactory.getCalculator();
						TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
						// The configured convert type is inverted, because this converts the key
						// amount through exchangeKeyAmount.
						exchangeParam.setConvertType(getCompany().getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION ? ConvertType.DIVIDE
							: ConvertType.MULTIPLICATION);
						exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
						exchangeParam.setDigit(getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint());
						exchangeParam.setRate(rate);

						BigDecimal beginAssyukuBoka = book.getBeginAssyukuBokaCostPartOfCurrentCost(CurrencyType.FUNCTIONAL);
						// ビギニングが算出不可能な場合、増減を考慮した取得価額を取得
						if ((beginAssyukuBoka == null || beginAssyukuBoka.compareTo(BigDecimal.ZERO) == 0)
							&& book.getCurrentCost() != null && book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0) {
							beginAssyukuBoka = book.getIncreaseAndDecreaseAssyukuSyutokuCost(CurrencyType.FUNCTIONAL,
								currentTrade.getTUKIDO_T());
						}

						/** 償却対象金額 */
						// 償却開始月度=1月度、または帳簿の償却開始月度と同じ場合は期首の償却簿価
						BigDecimal currentAssyukuBoka = null;
						// With a start month of 1, or one equal to the book's start month, the
						// opening value is used. Otherwise the book value at the month before the
						// trade start is used.
						if (deprFromTradeTukido == 1
							|| deprFromTradeTukido == deprFromTukido) {
							currentAssyukuBoka = beginAssyukuBoka;
						} else {
							// 償却開始月度の前月度の償却簿価
							currentAssyukuBoka = book.getAssyukuBokaAt(CurrencyType.FUNCTIONAL,
								deprFromTradeTukido - 1);
						}

						BigDecimal funcDeprCost = BigDecimal.ZERO;
						// Months 1 to 12 are converted in order. In a month where the key-currency
						// book value is zero, the whole remaining functional value becomes that
						// month's cost, so remaining 100 gives cost 100 and leaves 0.
						for (int i = 1; i <= 12; i++) {
							exchangeParam.setForeignAmount(keyDtl.getRironCostAt(i));
							// 機能通貨換算
							funcDeprCost = calculator.exchangeKeyAmount(exchangeParam);
							// 基軸通貨の償却簿価が0の場合、残りの償却簿価を償却額とする
							if (book.getAssyukuBokaAt(CurrencyType.KEY, i).compareTo(BigDecimal.ZERO) == 0) {
								funcDeprCost = currentAssyukuBoka;
							}
							funcDtl.setRironCostAt(i, funcDeprCost);
							// The running balance feeds the zero-book-value case in later months.
							currentAssyukuBoka = currentAssyukuBoka.subtract(funcDeprCost);
						}
						List<FaAssyukuDtl> funcAssList = volu.allocateDepr(currentTrade, funcDtl, getCompany()
							.getAccountConfig()
							.getFunctionalCurrency()
							.getDecimalPoint());
						book.setFuncAssyukuList(volu.getMergedDeprList(book.getFuncAssyukuList(),
							funcAssList,
							currentTrade.getNENDO(),
							volu.getDeprStartTukido(currentTrade),
							keijoTukido));
					}

					// The depreciation is saved once for each current-year row after its lists are
					// merged.
					dep.saveDepreciation(fa);
				}
			}

			// 償却計算実行
			famana.executeDepriciation(fa);

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 償却予測計算一時登録
	 *
	 * @param depDtl
	 * @throws TException
	 */
	protected void saveEstmAssyuku(FaEstmAssyukuDtl depDtl) throws TException {
		// 償却予測計算一時情報登録
		FaEstimatedAssyukuDtlManager estMan = (FaEstimatedAssyukuDtlManager) getComponent(FaEstimatedAssyukuDtlManager.class);
		// This performs an upsert: an update count of 0 means no stored row matched, so a new one
		// is inserted.
		int updateCount = estMan.modify(depDtl);
		// 更新対象が無い場合は新規登録
		if (updateCount == 0) {
			estMan.entry(depDtl);
		}
	}
}
