/*
 * Imports compressed-estimate detail rows from a file and stores them against one asset book.
 * importData converts the file through a container component, validates the rows with check, then
 * fills in asset and book names from the database. update loads the asset for the search condition
 * and requires a suitable current trade on the selected book. It then handles each row by year: an
 * earlier year fails, the current year recomputes and saves depreciation (adding
 * functional-currency amounts when IFRS is on), and a later year is upserted through
 * saveEstmAssyuku.
 */
package jp.co.zaltefen.trans2.fa.logic.importData.assyuku;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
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
 * 資産の圧縮記帳インポートのヘルパークラス
 */
public class FaAssyukuImportInfoManagerImpl extends TModel implements FaAssyukuImportInfoManager {

	/**
	 * 圧縮見積データを取り込む
	 * @param file ファイル
	 * @return ファイルから読み込んだ圧縮見積明細
	 * @throws TException
	 */
	public List<FaEstmAssyukuDtl> importData(File file) throws TException {
		try {
			AssyukuImportDataConverter converter = (AssyukuImportDataConverter) getComponent(AssyukuImportDataConverter.class);
			List<FaEstmAssyukuDtl> deprList = converter.getConvertedData(file);

			// check runs before the name lookup because setAssetName keys the query on the first
			// row only, which is valid only once every row shares one asset and book.
			check(deprList);
			setAssetName(deprList);
			return deprList;
		} catch (Exception e) {
			// Every failure is wrapped in a new TException, including the TExceptions thrown by
			// check.
			throw new TException(e);
		}
	}

	/**
	 * 資産名称、帳簿名称を明細毎に設定する
	 * @param deprList
	 * @throws TException
	 */
	protected void setAssetName(List<FaEstmAssyukuDtl> deprList) throws TException {

		// ファイルから読み込んだ先頭の明細をキーに資産名称、帳簿名称を取得する
		FaEstmAssyukuDtl deprDtl = deprList.get(0);

		// The connection is closed in the finally block whether or not the query succeeds.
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

			// If no row matches, both names stay empty; if several rows match, the last one read
			// wins.
			String assetName = "";
			String bookName = "";
			while (rs.next()) {
				assetName = rs.getString("ASSET_NAME");
				bookName = rs.getString("BOOK_NAME");
			}
			// Every row gets the same names, which the single-asset rule in check allows; for
			// example, book number 1 with book name X yields the book label "1 X".
			for (FaEstmAssyukuDtl dep : deprList) {
				dep.setASSET_NAME(assetName);
				dep.setBOOK_NAME(dep.getBOOK_NO() + " " + bookName);
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * データを検証
	 * 
	 * @param deprList
	 */
	protected void check(List<FaEstmAssyukuDtl> deprList) throws TException {
		// Each row is compared only with the row before it: same "ASSET_NO-ASSET_SUB_NO", same
		// book, and a strictly larger year. For example, years 2020 then 2020 throw I00170, while
		// 2020 then 2021 pass.
		String assetNo = "";
		int bookNo = 0;
		int nendo = 0;
		for (FaEstmAssyukuDtl dep : deprList) {
			if (!Util.isNullOrEmpty(assetNo)
					&& !assetNo.equals(dep.getASSET_NO() + "-" + dep.getASSET_SUB_NO())) {
				throw new TException("I00168", new Object[] { "C00212" });
			} else if (bookNo != 0) {
				if (bookNo != dep.getBOOK_NO()) {
					throw new TException("I00168", new Object[] { "C00349" });
				} else if (nendo != 0 && dep.getNENDO() <= nendo) {
					throw new TException("I00170");
				}
			}

			// The state is updated after the checks, so the first row is never compared with
			// anything. Chained comparisons of neighbouring rows enforce ascending years across
			// the whole list.
			assetNo = dep.getASSET_NO() + "-" + dep.getASSET_SUB_NO();
			nendo = dep.getNENDO();
			bookNo = dep.getBOOK_NO();
		}
	}

	/**
	 * 圧縮見積明細を登録し、現行年度分は償却を再計算する
	 * 
	 * @param list
	 * @param condition 資産検索条件
	 * @param tukido 償却時点
	 * @throws TException
	 */
	public void update(List<FaEstmAssyukuDtl> list, FaSearchConditon condition, int tukido) throws TException {
		try {

			// 資産情報を取得
			FaManager famana = (FaManager) getComponent(FaManager.class);
			List<Fa> faList = famana.getFa(condition);
			if (faList == null) {
				throw new TException("I00172");
			}
			// Only the first asset returned for the condition is used.
			Fa fa = faList.get(0);
			FaBook book = fa.getFaBookByBookNo(condition.getSelectedBookNo());
			FaTradeDtl currentTrade = book.getCurrentTrade();

			// 対象の償却方法でなければ処理しない
			if (!(currentTrade.getDEPR_METHOD() == 8 || currentTrade.getDEPR_METHOD() == 9)) {
				throw new TException("I00173", new Object[] { "C11094" });
			}
			// 対象の圧縮方法でなければ処理しない
			if (!(currentTrade.getASSYUKU_METHOD() == 2)) {
				throw new TException("I00173", new Object[] { "C10845" });
			}

			// 入力明細ごとに保存する
			for (FaEstmAssyukuDtl dtl : list) {

				// The department and asset-kind codes come from the current trade, replacing
				// whatever the file row held, on both save paths.
				dtl.setDEP_CODE(currentTrade.getDEP_CODE());
				dtl.setASSETKIND_CODE(currentTrade.getASSETKIND_CODE());

				// 現行期より年度が前の場合はエラー
				if (dtl.getNENDO() < currentTrade.getNENDO()) {
					throw new TException("I00169");
				}

				// 現行期の場合はファイルからインポートした償却を現行の償却に上書きしてDB保存する
				if (dtl.getNENDO() == currentTrade.getNENDO()) {
					AssyukuDepreciater dep = (AssyukuDepreciater) getComponent(AssyukuDepreciater.class);

					// 償却金額の按分
					VoluntaryAssyukuDepreciation volu = new VoluntaryAssyukuDepreciation(getCompanyCode());
					// 償却を反映する償却時点
					int deprFromTukido = volu.getDeprStartTukido(book);
					// This start month and the book's start month decide which starting book value
					// the IFRS branch uses.
					int deprFromTradeTukido = volu.getDeprStartTukido(currentTrade);
					FaAssyukuDtl keyDtl = dtl.convertToAssyukuDtl();
					List<FaAssyukuDtl> assList = volu.allocateDepr(currentTrade, keyDtl, getCompany()
							.getAccountConfig()
							.getKeyCurrency()
							.getDecimalPoint());

					// 按分金額で更新されたリストを、按分される前のリストにマージする
					book.setAssyukuList(volu.getMergedDeprList(book.getAssyukuList(),
							assList,
							currentTrade.getNENDO(),
							volu.getDeprStartTukido(currentTrade),
							tukido));

					if (getCompany().getAccountConfig().isUseIfrs()) {

						// 機能通貨用明細の設定
						FaAssyukuDtl funcDtl = keyDtl.clone();
						funcDtl.setCurType(CurrencyType.FUNCTIONAL);

						// 適用すべきレート
						S2Container container = SingletonS2ContainerFactory.getContainer();
						RateManager rateMan = (RateManager) container.getComponent(RateManager.class);
						rateMan.setCompany(getCompany());
						String curCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
						BigDecimal rate;
						// When the key and functional currencies match, the rate is 1. Otherwise
						// the functional rate at the asset's acquisition date is used.
						if (curCode.equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
							rate = BigDecimal.ONE;
						} else {
							rate = rateMan.getFunctionalRate(curCode, fa.getBase().getSYUTOKU_DATE());
						}

						TCalculator calculator = TCalculatorFactory.getCalculator();
						TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
						// The configured conversion direction is inverted for this exchange of
						// key-currency amounts into the functional currency.
						exchangeParam.setConvertType(getCompany()
								.getAccountConfig()
								.getConvertType() == ConvertType.MULTIPLICATION ? ConvertType.DIVIDE
								: ConvertType.MULTIPLICATION);
						exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
						exchangeParam.setDigit(getCompany()
								.getAccountConfig()
								.getFunctionalCurrency()
								.getDecimalPoint());
						exchangeParam.setRate(rate);

						// 取得時簿価の取得
						BigDecimal beginAssyukuBoka = book.getBeginAssyukuBokaCostPartOfCurrentCost(CurrencyType.FUNCTIONAL);
						// 取得時簿価が0の場合は増減からの計算で取得する
						if ((beginAssyukuBoka == null || beginAssyukuBoka.compareTo(BigDecimal.ZERO) == 0)
								&& book.getCurrentCost() != null
								&& book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0) {
							beginAssyukuBoka = book.getIncreaseAndDecreaseAssyukuSyutokuCost(CurrencyType.FUNCTIONAL,
									currentTrade.getTUKIDO_T());
						}

						// 集計開始から償却するか否かで使う簿価を判定
						BigDecimal currentAssyukuBoka = null;
						// The starting value is used when depreciation starts in month 1 or in the
						// same month for both book and trade. Otherwise the value at the month
						// before the start is used; for example, a start month of 4 reads month 3.
						if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
							currentAssyukuBoka = beginAssyukuBoka;
						} else {
							// 償却開始の前月時点の簿価を取得
							currentAssyukuBoka = book.getAssyukuBokaAt(CurrencyType.FUNCTIONAL,
									deprFromTradeTukido - 1);
						}
						// 機能通貨用償却費の計算
						BigDecimal funcDeprCost = BigDecimal.ZERO;
						// Months 1 to 12 are converted one by one while a running functional
						// balance is reduced. When the key-currency book value for a month is
						// zero, the remaining balance becomes that month's cost, so both balances
						// end at zero. For example, a remaining 300 at month 7 gives a cost of 300
						// and a balance of 0.
						for (int i = 1; i <= 12; i++) {
							exchangeParam.setForeignAmount(keyDtl.getRironCostAt(i));
							funcDeprCost = calculator.exchangeKeyAmount(exchangeParam);

							// 基軸通貨の簿価が0の場合は残りの簿価を償却費とする
							if (book.getAssyukuBokaAt(CurrencyType.KEY, i).compareTo(BigDecimal.ZERO) == 0) {
								funcDeprCost = currentAssyukuBoka;
							}
							funcDtl.setRironCostAt(i, funcDeprCost);
							currentAssyukuBoka = currentAssyukuBoka.subtract(funcDeprCost);
						}

						// The functional list is allocated with the functional currency's decimal
						// places. Its merge ends at TUKIDO_S rather than tukido.
						List<FaAssyukuDtl> funcAssList = volu.allocateDepr(currentTrade, funcDtl, getCompany().getAccountConfig()
								.getFunctionalCurrency()
								.getDecimalPoint());

						// 按分金額で更新されたリストを、按分される前のリストにマージする
						book.setFuncAssyukuList(volu.getMergedDeprList(book.getFuncAssyukuList(),
								funcAssList,
								currentTrade.getNENDO(),
								volu.getDeprStartTukido(currentTrade),
								currentTrade.getTUKIDO_S()));
					}

					// The book lists were replaced above, so this save writes the merged key and
					// functional depreciation.
					dep.saveDepreciation(fa);

					// 現行期より後の場合
				} else {

					// DBへエントリ
					saveEstmAssyuku(dtl);

				}

			}

		} catch (Exception e) {
			throw new TException(e);

		}
	}

	/**
	 * 圧縮見積明細をエントリまたは更新する
	 * @param depDtl
	 * @throws TException
	 */
	protected void saveEstmAssyuku(FaEstmAssyukuDtl depDtl) throws TException {
		// 圧縮見積明細をDBに更新、更新件数が0なら登録
		FaEstimatedAssyukuDtlManager estMan = (FaEstimatedAssyukuDtlManager) getComponent(FaEstimatedAssyukuDtlManager.class);
		// modify returns the update count, and zero means no stored row exists, so entry inserts
		// one; a row is therefore updated or inserted, never both.
		int updateCount = estMan.modify(depDtl);
		if (updateCount == 0) {
			estMan.entry(depDtl);
		}
	}
}
