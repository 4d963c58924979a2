/*
 * Holds the steps that interest calculations share: choosing the current trade and start months,
 * splitting a monthly detail across charge departments, merging new results into stored lists,
 * deriving booked amounts and converting to the functional currency. Currency digits are fixed at
 * construction. acqDate has to be set before getFunctionalDeprDetail, which uses it for the rate
 * lookup. Monthly values are read and written by month index 1 to 12. getMergedDeprList ends by
 * calling setKeijyoAmount, so callers get lists whose booked amounts already follow the new
 * theoretical ones.
 */
package jp.co.zaltefen.trans2.fa.logic.depr.interest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaInterestDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.currency.RateManager;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 *  利息計算基底クラス
 */
public abstract class InterestMethod {

	/** 会社情報 */
	protected Company company;

	/** キー通貨の小数点以下桁数 */
	protected int keyCurrencyDecimalPoint;

	/** 機能通貨の小数点以下桁数 */
	protected int functionalCurrencyDecimalPoint;

	/** 取得日付 */
	protected Date acqDate = null;

	/**
	 * コンストラクタ
	 * @param kaiCode
	 */
	public InterestMethod(String kaiCode) {
		// This constructor sets only the key-currency digits. company stays null until
		// getCompany() takes the login company, and the functional digits stay 0.
		keyCurrencyDecimalPoint = BizUtil.getBaseCurrencyDigit(kaiCode);
	}

	/**
	 * コンストラクタ
	 * @param company
	 */
	public InterestMethod(Company company) {
		// company must not be null here, as both digit counts are read from its account
		// configuration.
		this.company = company;
		keyCurrencyDecimalPoint = company.getAccountConfig().getKeyCurrency().getDecimalPoint();
		functionalCurrencyDecimalPoint = company.getAccountConfig().getFunctionalCurrency().getDecimalPoint();
	}

	/**
	 * 利息計算を実施する
	 * @param currentBook
	 * @return FaBook
	 * @throws TException 
	 */
	public abstract FaBook calculate(FaBook currentBook) throws TException ;

	/**
	 * 有効な履歴を取得する
	 * @param tradeList 履歴リスト 
	 * @return 有効な履歴
	 */
	public FaTradeDtl getCurrentTrade(List<FaTradeDtl> tradeList) {
		// Returns null for a null or empty list, so callers must handle null.
		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		FaTradeDtl currentTrade;

		// 最大の履歴No.の処理日付を取得
		currentTrade = tradeList.get(0);

		// The highest TRADE_NO wins; among equal numbers a trade with TRANSACT_KBN 3 replaces the
		// one held, and the last such in list order is kept.
		for (FaTradeDtl tradeDtl : tradeList) {
			if (tradeDtl.getTRADE_NO().compareTo(currentTrade.getTRADE_NO()) > 0) {
				currentTrade = tradeDtl;
			}
			if (tradeDtl.getTRADE_NO().compareTo(currentTrade.getTRADE_NO()) == 0 && tradeDtl.getTRANSACT_KBN() == 3) {
				currentTrade = tradeDtl;
			}
		}

		return currentTrade;
	}

	/**
	 * 処理年度における取得原価を求める（履歴が指定された場合）
	 * @param tradeList
	 * @return 取得原価
	 */
	public BigDecimal getCurrentCost(List<FaTradeDtl> tradeList) {

		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		// 有効な履歴を取得
		FaTradeDtl currentTrade;
		currentTrade = getCurrentTrade(tradeList);
		BigDecimal cost = BigDecimal.ZERO;

		// 処理年度における増減を求める
		int nendo = currentTrade.getNENDO();

		// Sums begin and increase costs less decrease costs for every trade in the current trade's
		// year, nulls as 0: begin 1,000, increase 200, decrease 50 give 1,150.
		for (FaTradeDtl d : tradeList) {
			if (nendo == d.getNENDO()) {
				cost = cost.add(avoidNullBigDecimal(d.getBEGIN_SYUTOKU_COST()));
				cost = cost.add(avoidNullBigDecimal(d.getINC_SYUTOKU_COST()));
				cost = cost.subtract(avoidNullBigDecimal(d.getDEC_SYUTOKU_COST()));
			}
		}

		return cost;
	}

	/**
	 * 償却開始月度を返す（履歴が指定された場合）
	 * @param currentTrade
	 * @return 償却開始月度
	 */
	public int getDeprStartTukido(FaTradeDtl currentTrade) {

		// 指定された履歴
		// 償却開始月度の算出
		if (5 != currentTrade.getTRANSACT_KBN() 
				&& 4 != currentTrade.getTRANSACT_KBN()
				&& 6 != currentTrade.getTRANSACT_KBN()
				&& 17 != currentTrade.getTRANSACT_KBN()) {
			// Kinds 2 and 3 start at TUKIDO_T itself; kinds 4, 5, 6 and 17 start the month after
			// it, so TUKIDO_T 12 gives 13 and loops running to 12 then do nothing; all other kinds
			// go through getDeprTrnTukido.
			if (currentTrade.getTRANSACT_KBN() == 2
					|| currentTrade.getTRANSACT_KBN() == 3) {
				return currentTrade.getTUKIDO_T();
			}
			int deprTukido = getDeprTrnTukido(currentTrade, currentTrade.getTUKIDO_T());
			return deprTukido;
		} else {
			// [それ以外の場合]
			return currentTrade.getTUKIDO_T() + 1;// 処理月度の次月
		}
	}

	/**
	 * nullを０に置き換える
	 * @param d
	 * @return BigDecimal
	 */
	protected BigDecimal avoidNullBigDecimal(BigDecimal d) {

		if (d == null) {
			return new BigDecimal(0);
		}

		return d;
	}

	/**
	 * 引数で指定された固定資産履歴から利息データを作成する
	 * @param trade
	 * @return 利息データ
	 */
	public FaInterestDtl getDefaultDeprDtl(FaTradeDtl trade) {

		// Copies only key fields from the trade; no monthly amount is set here.
		FaInterestDtl InterestDtl = new FaInterestDtl();

		InterestDtl.setKAI_CODE(trade.getKAI_CODE());
		InterestDtl.setNENDO(trade.getNENDO());
		InterestDtl.setBOOK_NO(trade.getBOOK_NO());
		InterestDtl.setASSET_NO(trade.getASSET_NO());
		InterestDtl.setASSET_SUB_NO(trade.getASSET_SUB_NO());
		InterestDtl.setDEP_CODE(trade.getDEP_CODE());
		InterestDtl.setASSETKIND_CODE(trade.getASSETKIND_CODE());

		return InterestDtl;

	}

	/**
	 * 引数で指定された償却簿オブジェクトに固定資産履歴からの必要データをセットする
	 * @param trade
	 * @param interestDtl
	 */
	public void setDefaultDeprDtl(FaTradeDtl trade, FaInterestDtl interestDtl) {

		interestDtl.setKAI_CODE(trade.getKAI_CODE());
		interestDtl.setNENDO(trade.getNENDO());
		interestDtl.setBOOK_NO(trade.getBOOK_NO());
		interestDtl.setASSET_NO(trade.getASSET_NO());
		interestDtl.setASSET_SUB_NO(trade.getASSET_SUB_NO());
		interestDtl.setDEP_CODE(trade.getDEP_CODE());
		interestDtl.setASSETKIND_CODE(trade.getASSETKIND_CODE());

		// 処理月度より前の月度データを０にする
		if (trade.getTRANSACT_KBN() == 3) {
			// For TRANSACT_KBN 3, months before TUKIDO_T are reset, e.g. TUKIDO_T 4 clears months
			// 1 to 3; other kinds leave the months as the caller set them.
			for (int i = 1; i < trade.getTUKIDO_T(); i++) {
				interestDtl.setRironInterestAt(i, BigDecimal.ZERO);
			}
		}

	}

	/**
	 * 年間計算月数を取得する
	 * @param book
	 * @return 年間計算月数
	 */
	public int getAnnDeprMonthCount(FaBook book) {

		FaTradeDtl currentTrade = book.getCurrentTrade();

		int deprMonthCount = 0;

		List<FaTradeDtl> tradeList = book.getTradeList();
		for (FaTradeDtl trade : tradeList) {
			if (currentTrade.getNENDO() == trade.getNENDO()) {
				if (trade.getTRANSACT_KBN() == 1) {
					// Only a TRANSACT_KBN 1 trade in the current year shortens the year: TUKIDO_T
					// 4 gives 12 - 3 = 9 months, none gives 12, and with several the last in list
					// order counts.
					deprMonthCount = trade.getTUKIDO_T() - 1;
				}
			}
		}

		return 12 - deprMonthCount;
	}

	/**
	 * 償却開始月度を返す
	 * @param book
	 * @return 償却開始月度
	 */
	public int getDeprStartTukido(FaBook book) {

		FaTradeDtl currentTrade = book.getCurrentTrade();

		for (FaTradeDtl trade : book.getTradeList()) {
			if (currentTrade.getNENDO() == trade.getNENDO()) {
				// The first trade of the current year in list order with kind 13, 2 or 3 fixes the
				// start month; otherwise getDeprTrnTukido decides, falling back to month 1.
				if (trade.getTRANSACT_KBN() == 13) {
					return trade.getTUKIDO_T();
				}
				if (trade.getTRANSACT_KBN() == 2
					|| trade.getTRANSACT_KBN() == 3) {
					return trade.getTUKIDO_T();
				}
			}
		}

		return getDeprTrnTukido(currentTrade, 1);
	}

	/**
	 * 履歴を根拠配賦率にて按分する
	 * @param trade 　履歴DTO
	 * @param deprDtl 償却データ
	 * @param keyCurrencyDegit 小数点以下桁数（キー通貨か機能通貨など用途に応じて指定）
	 * @return 配賦後データ
	 */
	public List<FaInterestDtl> allocateDepr(FaTradeDtl trade, FaInterestDtl deprDtl,int keyCurrencyDegit) {

		// ReturnList
		List<FaInterestDtl> InterestList = new ArrayList<FaInterestDtl>();

		// CHARGE_RATE is a percent, hence the divisor 100.
		BigDecimal bunbo = new BigDecimal("100");

		for (int i = 0; i < trade.getTradeSubDtlList().size(); i++) {
			FaTradeSubDtl tradeSub = trade.getTradeSubDtlList().get(i);

			FaInterestDtl intDtl = getDefaultDeprDtl(trade);
			intDtl.setCurType(deprDtl.getCurType());
			intDtl.setCHARGE_DEP_CODE(tradeSub.getCHARGE_DEP_CODE());

			for (int tukido = 1; tukido <= 12; tukido++) {
				BigDecimal intAmount = deprDtl.getRironInterestAt(tukido);

				// 最後の按分以外は、按分率で計算
				if (i != trade.getTradeSubDtlList().size() - 1) {

					// Each department but the last gets amount times its rate, rounded; the last
					// takes the remainder, so the parts add up exactly to the monthly total. E.g.
					// 100 split 33.3, 33.3, 33.4 at 0 digits gives 33, 33, 34. An empty sub list
					// yields an empty result.
					intAmount = intAmount.multiply(tradeSub.getCHARGE_RATE());

					intAmount = intAmount.divide(bunbo, keyCurrencyDegit, BigDecimal.ROUND_HALF_UP);

				} else {// 最後の按分は端数処理の調整が必要
					// InterestList holds only the departments before this one, since the current
					// detail is added after its twelve months are set.
					BigDecimal sumDeprAmount = getSumDeprAmountAt(InterestList, tukido);

					intAmount = intAmount.subtract(sumDeprAmount);
				}

				intDtl.setRironInterestAt(tukido, intAmount);

			}

			InterestList.add(intDtl);

		}

		return InterestList;
	}

	/**
	 * 指定月度の利息合計を返す
	 * @param intList
	 * @param tukido
	 * @return BigDecimal
	 */
	protected BigDecimal getSumDeprAmountAt(List<FaInterestDtl> intList, int tukido) {

		BigDecimal rt = BigDecimal.ZERO;

		for (FaInterestDtl inerest : intList) {

			rt = rt.add(inerest.getRironInterestAt(tukido));

		}

		return rt;
	}

	/**
	 * 最新の計算結果とこれまで保持していた計算結果をマージする
	 * ・再計算時に、計算範囲外のデータをクリアする
	 * @param intList これまで保持していた計算結果
	 * @param newIntList 最新の計算結果
	 * @param nendo 固定資産履歴の処理年度
	 * @param deprStartMonth クリアする範囲の開始月度
	 * @param keijyoTukido 計上済み月度
	 * [年度][部門][資産種別][負担部門]が一致する場合、[newIntList]のデータを[intList]に上書きする
	 */
	public List<FaInterestDtl> getMergedDeprList(List<FaInterestDtl> intList, List<FaInterestDtl> newIntList, int nendo,
			int deprStartMonth, int keijyoTukido) {

		if (newIntList != null) {

			for (FaInterestDtl newInt : newIntList) {

				boolean isExists = false;

				for (FaInterestDtl oldInt : intList) {
					// Rows match on year, department, asset kind and charge department; each match
					// gets months deprStartMonth to 12 overwritten and keeps earlier months. New
					// rows without a match are appended to intList, so that list must accept
					// additions.
					if (newInt.getNENDO() == oldInt.getNENDO() && newInt.getDEP_CODE().equals(oldInt.getDEP_CODE())
							&& newInt.getASSETKIND_CODE().equals(oldInt.getASSETKIND_CODE())
							&& newInt.getCHARGE_DEP_CODE().equals(oldInt.getCHARGE_DEP_CODE())) {

						// 償却額上書き
						for (int tukido = deprStartMonth; tukido <= 12; tukido++) {

							BigDecimal deprCost = newInt.getRironInterestAt(tukido);

							oldInt.setRironInterestAt(tukido, deprCost);

						}

						isExists = true;
					}
				}

				// 未存在の場合に履歴追加
				if (isExists == false) {
					intList.add(newInt);
				}
			}
		}

		// 残すべき属性を持つリスト以外は上書きしたデータで更新
		for (FaInterestDtl oldInt : intList) {

			// 一致する属性の無いBeanは処理年度のもののみ０で上書きする。年度跨ぎは考慮しない。
			if (nendo == oldInt.getNENDO()) {

				// Rows of the processing year with no counterpart in the new list, such as a
				// department no longer in the split, get months deprStartMonth to 12 zeroed; a
				// null newIntList zeroes all rows of that year. Rows of other years are left as
				// they are.
				boolean isExists = false;
				if (newIntList != null) {
					for (FaInterestDtl newInt : newIntList) {

						if (newInt.getNENDO() == oldInt.getNENDO() && newInt.getDEP_CODE().equals(oldInt.getDEP_CODE())
								&& newInt.getASSETKIND_CODE().equals(oldInt.getASSETKIND_CODE())
								&& newInt.getCHARGE_DEP_CODE().equals(oldInt.getCHARGE_DEP_CODE())) {

							isExists = true;
						}
					}
				}

				if (isExists == false) {
					for (int tukido = deprStartMonth; tukido <= 12; tukido++) {
						oldInt.setRironInterestAt(tukido, BigDecimal.ZERO);
					}
				}
			}
		}
		
		// 計上額の算出
		intList = setKeijyoAmount(intList, nendo, keijyoTukido);
		
		// The same intList object is returned, with booked amounts already derived.
		return intList;

	}
	
	/**
	 * 計上額の算出
	 * 利息データリスト、計上済みの最終月度を引数とし、利息データの計上額を最新の理論利息を元に上書きして
	 * 再編した利息データリストを返す。
	 * @param intList
	 * @param nendo
	 * @param keijyoTukido
	 * @return List<FaInterestDtl>
	 */
	public List<FaInterestDtl> setKeijyoAmount(List<FaInterestDtl> intList, int nendo, int keijyoTukido) {
		
		for (FaInterestDtl depr : intList) {

			if (nendo == depr.getNENDO()) { // 処理年度の科目のみ上書き

				// 計上済み月度より後の月の計上額を理論利息に合わせる
				for (int tukido = keijyoTukido + 1; tukido <= 12; tukido++) {
					// Months after keijyoTukido book exactly their theoretical interest; earlier
					// months keep their booked amounts, and month keijyoTukido absorbs the
					// difference so booked and theoretical totals agree through it.
					depr.setKeijyoInterestAt(tukido, depr.getRironInterestAt(tukido));
				}

				// 確定月度から過去月の計上額合計
				BigDecimal keijyoTotal = BigDecimal.ZERO;// 計上額合計
				for (int tukido = 1; tukido < keijyoTukido; tukido++) {
					keijyoTotal = keijyoTotal.add(depr.getKeijyoInterestAt(tukido));
				}
				
				// 確定月度から過去月の償却額合計
				BigDecimal deprTotal = BigDecimal.ZERO;
				// E.g. keijyoTukido 3, theory 100 a month, booked 90 and 95 in months 1 and 2:
				// month 3 books 300 - 185 = 115.
				for (int tukido = 1; tukido <= keijyoTukido; tukido++) {
					deprTotal = deprTotal.add(depr.getRironInterestAt(tukido));
				}

				// 確定月度の仕訳は[償却額合計 - 計上済み合計]とする
				depr.setKeijyoInterestAt(keijyoTukido, deprTotal.subtract(keijyoTotal));
			}
		}
		
		return intList;

	}
	

	/**
	 * キー通貨の小数点以下桁数を取得
	 * @return keyCurrencyDecimalPoint
	 */
	public int getKeyCurrencyDecimalPoint() {
		return keyCurrencyDecimalPoint;
	}

	/**
	 * キー通貨の小数点以下桁数を設定
	 * @param keyCurrencyDecimalPoint
	 */
	public void setKeyCurrencyDecimalPoint(int keyCurrencyDecimalPoint) {
		this.keyCurrencyDecimalPoint = keyCurrencyDecimalPoint;
	}

	/**
	 * 取得日付を取得
	 * @return acqDate
	 */
	public Date getAcqDate() {
		return acqDate;
	}

	/**
	 * 取得日付を設定
	 * @param acqDate
	 */
	public void setAcqDate(Date acqDate) {
		this.acqDate = acqDate;
	}

	/**
	 * 会社情報の取得
	 * @return company
	 */
	public Company getCompany() {
		if (company == null) {
			// made with the company code only: the login company, as AssyukuDepreciationMethod does
			company = TLoginInfo.getCompany();
		}
		return company;
	}

	/**
	 * 機能通貨償却額の作成
	 * @param currentBook 
	 * @param keyDtl 
	 * @param deprFromTukido 
	 * @param deprFromTradeTukido 
	 * @return FaInterestDtl
	 * @throws TException
	 */
	protected FaInterestDtl getFunctionalDeprDetail(FaBook currentBook, FaInterestDtl keyDtl, int deprFromTukido, int deprFromTradeTukido) throws TException {

		// Walks the months like calculate, starting from the functional estimate and principal,
		// but each value comes from converting the key amount.
		BigDecimal estimated = currentBook.getCurrentEstimatedJokyo(CurrencyType.FUNCTIONAL);
		BigDecimal currentZan = currentBook.getCurrentJokyoPrincipal(CurrencyType.FUNCTIONAL);
		
		FaInterestDtl funcDtl = keyDtl.clone();
		funcDtl.setCurType(CurrencyType.FUNCTIONAL);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		RateManager rateMan = (RateManager) container.getComponent(RateManager.class);
		rateMan.setCompany(company);

		String curCode = company.getAccountConfig().getKeyCurrency().getCode();
		BigDecimal rate;
		// Equal currency codes give rate 1; otherwise the functional rate for the key code at
		// acqDate is used.
		if (curCode.equals(company.getAccountConfig().getFunctionalCurrency().getCode())) {
			rate = BigDecimal.ONE;
		}
		else {
			rate = rateMan.getFunctionalRate(curCode, acqDate);
		}

		TCalculator calculator = TCalculatorFactory.getCalculator();
		TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();

		// The company's convert type is inverted here: multiplication becomes division and any
		// other type becomes multiplication.
		exchangeParam.setConvertType(company.getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION ? ConvertType.DIVIDE
			: ConvertType.MULTIPLICATION);
		exchangeParam.setExchangeFraction(company.getAccountConfig().getExchangeFraction());
		exchangeParam.setDigit(company.getAccountConfig().getFunctionalCurrency().getDecimalPoint());
		exchangeParam.setRate(rate);

		for (int i = deprFromTukido; i <= 12; i++) {

			BigDecimal funcDeprCost = BigDecimal.ZERO;

			// Months before the trade's start month stay 0. In a month where the book's key
			// balance equals the key estimate, the converted value is replaced by the gap to the
			// functional estimate, so both currencies reach their estimates in the same month.
			if (i >= deprFromTradeTukido) {
				exchangeParam.setForeignAmount(keyDtl.getRironInterestAt(i));
				funcDeprCost = calculator.exchangeKeyAmount(exchangeParam);

				// キー通貨の残高が見積額に達した月は、機能通貨も見積額に合わせる
				if (currentBook.getJokyoZanAt(CurrencyType.KEY, i).compareTo(
					currentBook.getCurrentEstimatedJokyo(CurrencyType.KEY)) == 0) {
					funcDeprCost = estimated.subtract(currentZan);
				}
			}
			funcDtl.setRironInterestAt(i, funcDeprCost);

			// 次月のために残高増
			currentZan = currentZan.add(funcDeprCost);
		}
		return funcDtl;
	}

	/**
	 * 処理年度において、処理年度が償却開始年度となる履歴が、償却を始める月度を取得する
	 * @param currentTrade 現在有効となっている固定資産履歴データ
	 * @param defTukido 上記履歴より　償却開始月度を取得できなかった場合の　償却開始月度
	 * @return 償却開始月度
	 */
	public int getDeprTrnTukido(FaTradeDtl currentTrade, int defTukido) {

		if (currentTrade == null) return defTukido;

		Date deprDate = currentTrade.getTRANSACT_DATE();

		// The trade's NENDO is compared with the fiscal year of its TRANSACT_DATE: an earlier
		// NENDO starts at month 1, the same year starts at that date's fiscal month (fiscal month
		// 7 gives 7), and a later NENDO returns defTukido.
		int deprNendo = BizUtil.getFiscalYear(deprDate, currentTrade.getKAI_CODE());
		int deprTukido = getCompany().getFiscalPeriod().getFiscalMonth(deprDate);

		int trnNendo = currentTrade.getNENDO();

		if (trnNendo < deprNendo) {// 処理年度が処理日付の年度より前の場合、1月度目から
			return 1;
		}
		else if (deprNendo == trnNendo) {
			return deprTukido;
		}

		return defTukido;

	}

}
