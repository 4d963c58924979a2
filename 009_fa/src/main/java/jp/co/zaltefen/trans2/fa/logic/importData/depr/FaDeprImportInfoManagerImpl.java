/*
 * Reads an estimated-depreciation import file through a converter component, checks that the rows
 * belong to one asset and one book with strictly rising fiscal years, and then fills in asset and
 * book names from the database. update then applies each row by comparing its year with the
 * current trade's year. Earlier years are rejected. Rows for the current year are turned into
 * monthly depreciation, merged into the book's key-currency list (and the functional-currency list
 * when IFRS is on) and saved through Depreciater. Later years are upserted as estimated
 * depreciation records.
 */
package jp.co.zaltefen.trans2.fa.logic.importData.depr;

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
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.depr.Depreciater;
import jp.co.zaltefen.trans2.fa.logic.depr.VoluntaryDepreciation;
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
 * 固定資産情報マネージャ実装クラス
 * 取込データ
 */
public class FaDeprImportInfoManagerImpl extends TModel implements FaDeprImportInfoManager {

	/**
	 * 取込データ読込及び変換
	 * 
	 * @param file
	 * @return 変換後データ
	 * @throws TException
	 */
	public List<FaEstmDeprDtl> importData(File file) throws TException {

		try {
			// 取込用コンバーターを取得
			DeprImportDataConverter converter = (DeprImportDataConverter) getComponent(DeprImportDataConverter.class);

			// An empty list passes check, but setAssetName then fails at get(0), and that
			// exception is wrapped in a TException by the catch below.
			List<FaEstmDeprDtl> deprList = converter.getConvertedData(file);
            // チェック
            check(deprList);

			// 資産名，帳簿名をセットする
			setAssetName(deprList);

			return deprList;
		} catch (TException e) {
			// A TException from check() keeps its message code.
			throw e;
		} catch (Exception e) {
			// Any other failure is wrapped in a new TException.
			throw new TException(e);
		}
	}

	/**
	 * 資産の資産名，帳簿名をセットする
	 *
	 * @param deprList
	 * @throws TException
	 */
	protected void setAssetName(List<FaEstmDeprDtl> deprList) throws TException {

		// Only the first row's keys drive the lookup, and the names found are written onto every
		// row, so this relies on check having already required one asset across the list.
		FaEstmDeprDtl deprDtl = deprList.get(0);

		Connection conn = DBUtil.getConnection();

		try {
			// SQL
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT");
			sql.add("	ASSET_NAME,");
			sql.add("	BOOK_NAME");
			sql.add("FROM FA_BASE_DTL base");
			sql.add("INNER JOIN FA_BOOK_MST book");
			sql.add("ON base.KAI_CODE = book.KAI_CODE");
			// The book table is joined on company code alone; the book number narrows it only
			// through this WHERE clause.
			sql.add("WHERE base.KAI_CODE = ?", deprDtl.getKAI_CODE());
			sql.add("AND ASSET_NO = ?", deprDtl.getASSET_NO());
			sql.add("AND ASSET_SUB_NO = ?", deprDtl.getASSET_SUB_NO());
			sql.add("AND book.BOOK_NO = ?", deprDtl.getBOOK_NO());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			String assetName = "";
			String bookName = ""; // 帳簿名

			// If nothing matches, both names keep their initial values; if several rows match, the
			// last one read is used.
			while (rs.next()) {
				assetName = rs.getString("ASSET_NAME");
				bookName = rs.getString("BOOK_NAME");
			}

			// 取得したデータをセット
			for (FaEstmDeprDtl dep : deprList) {
				dep.setASSET_NAME(assetName);
				// The book label is the number, a space, then the name; for example, book number 2
				// gives "2 " followed by the name.
				dep.setBOOK_NAME(dep.getBOOK_NO() + " " + bookName);
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			// The connection is released whether the query succeeds or throws.
			DBUtil.close(conn);
		}
	}


    /**
     * ファイルチェック
     *
     * @param deprList
     * @throws TException
     */
    protected void check(List<FaEstmDeprDtl> deprList) throws TException {
        // 帳簿番号のチェック
        // 同一資産のまとまりか
        // 同一資産内、同一帳簿番号のみ存在するか
        // 年度が昇順か
        String assetNo ="";
        // Zero in bookNo and nendo means no previous row yet, so the book and year checks start
        // from the second row. For example, years 2020, 2021, 2021 for one asset and book fail on
        // the third row with I00170, because 2021 <= 2021.
        int bookNo = 0;
        int nendo = 0;
        for (FaEstmDeprDtl dep : deprList) {
            // 同一資産
            if(!Util.isNullOrEmpty(assetNo) && !assetNo.equals(dep.getASSET_NO() + "-" + dep.getASSET_SUB_NO())){
                // Assets are compared as number, hyphen, sub number; any change between
                // consecutive rows rejects the whole file.
                throw new TException("I00168", new Object[] { "C00212" });
            }
            if(bookNo != 0){
                // 同一資産内、全て同じ帳簿番号か
                if(bookNo !=dep.getBOOK_NO()){
                    throw new TException("I00168", new Object[] { "C00349" });
                }
                // 同一資産内、同一帳簿の年度が昇順か
                if(nendo != 0 && dep.getNENDO() <= nendo){
                    throw new TException("I00170");
                }

            }
            // The current row's values become the comparison baseline for the next row.
            assetNo = dep.getASSET_NO() + "-" + dep.getASSET_SUB_NO();
            nendo = dep.getNENDO();
            bookNo = dep.getBOOK_NO();
        }
    }




	/**
     * 見積額更新処理
     *
     * @param list
     * @param condition
     * @param tukido
     * @throws TException
     */
	public void update(List<FaEstmDeprDtl> list, FaSearchConditon condition, int tukido) throws TException {
		try {
			FaManager famana = (FaManager) getComponent(FaManager.class);

			// 編集データ取得
			List<Fa> faList = famana.getFa(condition);
			// A null result is rejected with I00172; otherwise only the first asset in the list is
			// used.
			if (faList == null) {
				throw new TException("I00172");
			}

			Fa fa = faList.get(0);
			FaBook book = fa.getFaBookByBookNo(condition.getSelectedBookNo());

			FaTradeDtl currentTrade = book.getCurrentTrade();
			// 償却方法が8、9以外の場合はエラーとする
			if (currentTrade.getDEPR_METHOD() != 8 && currentTrade.getDEPR_METHOD() != 9) {
				throw new TException("I00173",
						new Object[] { "C11094" });
			}

			for (FaEstmDeprDtl depDtl : list) {

				// Each row takes its department and asset-kind codes from the current trade before
				// it is saved.
				depDtl.setDEP_CODE(currentTrade.getDEP_CODE());
				depDtl.setASSETKIND_CODE(currentTrade.getASSETKIND_CODE());

				// 過年度を取込出来ないようにする
				if (depDtl.getNENDO() < currentTrade.getNENDO()) {
					throw new TException("I00169");
				}
				// Rows for the current fiscal year are recalculated and saved through Depreciater,
				// and rows for later years go to the estimate table.
				if (depDtl.getNENDO() == currentTrade.getNENDO()) {
					Depreciater dep = (Depreciater) getComponent(Depreciater.class);

					VoluntaryDepreciation volu = new VoluntaryDepreciation(getCompanyCode());

					// 償却開始月度を算出
					int deprFromTukido = volu.getDeprStartTukido(book);
					// The book and trade start months are compared below to choose the starting
					// functional book value. The allocated monthly rows are merged into the book's
					// existing list from the trade's start month using the caller's tukido.
					int deprFromTradeTukido = volu.getDeprStartTukido(currentTrade);

					// 取込データを月計算分に変換
					FaDeprDtl keyDeprDtl = depDtl.convertToDeprDtl();

					// 月計算分から変動分を含めて変動後年額に持っていく
					List<FaDeprDtl> deprList = volu.allocateDepr(currentTrade, keyDeprDtl, getCompany()
						.getAccountConfig()
						.getKeyCurrency()
						.getDecimalPoint());

					// 既存データとマージ
					List<FaDeprDtl> mergedList = volu.getMergedDeprList(book.getDeprList(),
																		deprList,
																		currentTrade.getNENDO(),
																		volu.getDeprStartTukido(currentTrade),
						tukido);
					// 算出用償却データとしてfaBook.deprListをマージ済みのものと差し替え
					book.setDeprList(mergedList);

					// IFRSを利用する場合は機能通貨にマージ済みの償却データ作成
					if (getCompany().getAccountConfig().isUseIfrs()) {

						// 機能通貨取込データ生成
						FaDeprDtl funcDeprDtl = keyDeprDtl.clone();
						// The functional row starts as a copy of the key row, and its twelve
						// monthly costs are replaced by the loop below.
						funcDeprDtl.setCurType(CurrencyType.FUNCTIONAL);

						S2Container container = SingletonS2ContainerFactory.getContainer();
						RateManager rateMan = (RateManager) container.getComponent(RateManager.class);
						rateMan.setCompany(getCompany());

						// レート取得
						String curCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
						BigDecimal rate;
						// If the key and functional currencies match, the rate is 1; otherwise the
						// functional rate at the asset's acquisition date is used.
						if (curCode.equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
							rate = BigDecimal.ONE;
						} else {
							rate = rateMan.getFunctionalRate(curCode, fa.getBase().getSYUTOKU_DATE());
						}

						// 通貨換算クラス生成
						TCalculator calculator = TCalculatorFactory.getCalculator();
						TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
						// The conversion direction is the reverse of the company setting:
						// MULTIPLICATION becomes DIVIDE, and any other setting becomes
						// MULTIPLICATION.
						exchangeParam.setConvertType(getCompany().getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION ? ConvertType.DIVIDE: ConvertType.MULTIPLICATION);
						exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
						exchangeParam.setDigit(getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint());
						exchangeParam.setRate(rate);

						// 月計算
						BigDecimal beginBoka = book.getBeginBokaCostPartOfCurrentCost(CurrencyType.FUNCTIONAL);
                        // When the opening functional book value is missing or zero but the
                        // current functional cost is non-zero, the increase/decrease acquisition
                        // cost for the trade's month is used instead.
                        if (beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0) {
							if (book.getCurrentCost(CurrencyType.FUNCTIONAL) != null && book.getCurrentCost(CurrencyType.FUNCTIONAL).compareTo(BigDecimal.ZERO) != 0) {
								beginBoka = book.getIncreaseAndDecreaseSyutokuCost(CurrencyType.FUNCTIONAL, currentTrade.getTUKIDO_T());
							}

						}
						BigDecimal currentBoka = null;
						// When depreciation starts in month 1 or in the book's own start month,
						// the opening value is used; otherwise the book value of the month before
						// is used, so a start in month 4 reads month 3.
						if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
							currentBoka = beginBoka;
						} else {
							currentBoka = book.getBokaAt(CurrencyType.FUNCTIONAL, deprFromTradeTukido - 1);
						}
						BigDecimal funcDeprCost = BigDecimal.ZERO;
						// Each month converts the key amount. Where the key book value for that
						// month is zero, the whole remaining functional value is taken instead.
						// The running value then drops by the month's amount; for example, 100
						// remaining and 30 converted leaves 70.
						for (int i = 1; i <= 12; i++) {
							exchangeParam.setForeignAmount(keyDeprDtl.getRironCostAt(i));
							funcDeprCost = calculator.exchangeKeyAmount(exchangeParam);

							if(book.getBokaAt(CurrencyType.KEY, i).compareTo(BigDecimal.ZERO) == 0){
								funcDeprCost = currentBoka;
							}

							funcDeprDtl.setRironCostAt(i, funcDeprCost);
							currentBoka = currentBoka.subtract(funcDeprCost);
						}

						// 機能通貨既存データ取込データとマージ
						List<FaDeprDtl> funcDeprList = volu.allocateDepr(currentTrade, funcDeprDtl, getCompany()
							.getAccountConfig()
							.getFunctionalCurrency()
							.getDecimalPoint());
						// The functional merge passes the same tukido as the key merge.
						book.setFuncDeprList(volu.getMergedDeprList(book.getFuncDeprList(),
																	funcDeprList,
																	currentTrade.getNENDO(),
																	volu.getDeprStartTukido(currentTrade),
																	tukido));
					}

					// The asset is saved with the book whose lists were just replaced, once for
					// each current-year row.
					dep.saveDepreciation(fa);
				} else {

					// Future-year rows are stored as estimates and leave the book's depreciation
					// lists unchanged.
					saveEstmDepreciation(depDtl);
				}
			}
		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			// Failures other than TException are wrapped; TExceptions above pass through with
			// their message codes.
			throw new TException(e);
		}
	}

	/**
	 * 見積償却データ更新
	 * 
	 * @param depDtl
	 * @throws TException
	 */
	protected void saveEstmDepreciation(FaEstmDeprDtl depDtl) throws TException {

		FaEstimatedDeprDtlManager estMan = (FaEstimatedDeprDtlManager) getComponent(FaEstimatedDeprDtlManager.class);

		int updateCount = estMan.modify(depDtl);
		// A zero update count means no matching record yet, so the row is inserted instead.
		if (updateCount == 0) {
			estMan.entry(depDtl);
		}
	}

}
