/*
 * Holds the shared steps that concrete subclasses use inside depreciate. These steps pick the
 * current trade from a trade list, find the month a period's depreciation starts, and seed and
 * split monthly theoretical (riron) amounts across charge departments. They also merge those
 * amounts into existing detail rows, derive booked (keijyo) amounts, and convert key-currency
 * details into functional currency. Monthly values are indexed by fiscal month 1 to 12. Each
 * instance carries the company, the decimal places of the key and functional currencies, and the
 * acquisition date set by the factory. getMergedDeprList calls setKeijyoAmount last, so riron
 * values must be final before keijyo values are derived.
 */
package jp.co.zaltefen.trans2.fa.logic.depr.assyuku;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaAssyukuDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.logic.depr.DeprRateGetter;
import jp.co.zaltefen.trans2.fa.model.util.FaConfig;
import jp.co.zaltefen.trans2.fa.model.util.FaConfigManager;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.RateManager;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 圧縮記帳償却クラス
 */
public abstract class AssyukuDepreciationMethod {

	/** 会社 */
	protected Company company;

	/** 基軸通貨の小数点以下桁数 */
	protected int keyCurrencyDecimalPoint;

	/** 機能通貨の小数点以下桁数 */
	protected int functionalCurrencyDecimalPoint;

	/** 取得日 */
	protected Date acqDate = null;

	/** Config */
	static protected FaConfig config;
	
	static {
		// This static block runs when the class is first initialized, so the singleton S2
		// container must already be set up by then; the config is shared by every instance.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaConfigManager fm = (FaConfigManager) container.getComponent(FaConfigManager.class);
		config = fm.getFaConfig();
	}

	/**
	 * 償却率マネージャ取得
	 * 
	 * @return DeprRateGetter 償却率マネージャ
	 */
	public DeprRateGetter getDeprRateGetter() {
		return deprRateGetter;
	}

	/**
	 * 償却率マネージャ設定
	 * 
	 * @param deprGetter 償却率マネージャ
	 */
	public void setDeprRateGetter(DeprRateGetter deprGetter) {
		this.deprRateGetter = deprGetter;
	}

	/** 償却率マネージャ */
	protected DeprRateGetter deprRateGetter;

	/**
	 * コンストラクタ
	 * 
	 * @param kaiCode 会社コード
	 */
	public AssyukuDepreciationMethod(String kaiCode) {
		// This constructor sets only the key-currency digits. company stays null, so getCompany
		// falls back to the login info, and functionalCurrencyDecimalPoint stays 0.
		keyCurrencyDecimalPoint = BizUtil.getBaseCurrencyDigit(kaiCode);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社
	 */
	public AssyukuDepreciationMethod(Company company) {
		this.company = company;
		// Both digit counts come from the company's account config and are fixed for the life of
		// the instance.
		this.keyCurrencyDecimalPoint = company.getAccountConfig().getKeyCurrency().getDecimalPoint();
		this.functionalCurrencyDecimalPoint = company.getAccountConfig().getFunctionalCurrency().getDecimalPoint();
	}

	/**
	 * 減価償却計算
	 * 
	 * @param book 資産台帳
	 * @return 計算値
	 * @throws TException
	 */
	public abstract FaBook depreciate(FaBook book) throws TException;

	/**
	 * 現在の取引明細取得
	 * 
	 * @param tradeList 取引明細リスト
	 * @return 取引明細
	 */
	public FaTradeDtl getCurrentTrade(List<FaTradeDtl> tradeList) {

		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		FaTradeDtl currentTrade = tradeList.get(0);

		// The highest TRADE_NO wins, and a row with TRANSACT_KBN 3 wins a tie. Example: TRADE_NO
		// 1, 2, 2 (kbn 3) gives the kbn 3 row; the first element can also replace itself this way.
		for (FaTradeDtl trade : tradeList) {

			if (trade.getTRADE_NO().compareTo(currentTrade.getTRADE_NO()) > 0) {
				currentTrade = trade;
			}

			if (trade.getTRADE_NO().compareTo(currentTrade.getTRADE_NO()) == 0) {

				if (trade.getTRANSACT_KBN() == 3) {
					currentTrade = trade;
				}
			}
		}

		return currentTrade;
	}

	/**
	 * 現在の圧縮記帳取得原価取得
	 * 
	 * @param tradeList 取引明細リスト
	 * @return 金額
	 */
	public BigDecimal getCurrentCost(List<FaTradeDtl> tradeList) {

		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		// Only rows in the current trade's NENDO count, with nulls treated as zero. Example: begin
		// 1000, inc 200, dec 50 gives 1150.
		int nendo = getCurrentTrade(tradeList).getNENDO();

		BigDecimal cost = BigDecimal.ZERO;

		for (FaTradeDtl trade : tradeList) {

			if (nendo == trade.getNENDO()) {
				cost = cost.add(avoidNullBigDecimal(trade.getBEGIN_ASSYUKU_SYUTOKU_RESV()));// 期首圧縮記帳
				cost = cost.add(avoidNullBigDecimal(trade.getINC_ASSYUKU_SYUTOKU_RESV()));// 増加圧縮記帳
				cost = cost.subtract(avoidNullBigDecimal(trade.getDEC_ASSYUKU_SYUTOKU_RESV()));// 減少圧縮記帳
			}

		}

		return cost;
	}
	
	/**
	 * 当期の償却開始月を算出(月)
	 * @param trade 現在の取引明細
	 * @return　当期の償却開始月
	 */
	public int getDeprStartTukido(FaTradeDtl trade) {

		// 該当する異動区分は翌月から償却
		if (5 == trade.getTRANSACT_KBN()
			|| 4 == trade.getTRANSACT_KBN()
			|| 6 == trade.getTRANSACT_KBN()
			|| 17 == trade.getTRANSACT_KBN()) {

			// Example: TUKIDO_T 7 gives 8; a trade in month 12 gives 13.
			return trade.getTUKIDO_T() + 1;
		}
		
		if (trade.getTRANSACT_KBN() == 2 
			|| trade.getTRANSACT_KBN() == 3) {
			// Kinds 2 and 3 start in the trade's own month.
			return trade.getTUKIDO_T();
		}

		// Other kinds defer to the DEPR_DATE fiscal-year check, with the trade month as the
		// fallback.
		return getDeprTrnTukido(trade, trade.getTUKIDO_T());
	}
	
	/**
	 * NULLの場合は0に返還する
	 * @param value
	 * @return NULLの場合は0を返す
	 */
	protected BigDecimal avoidNullBigDecimal(BigDecimal value) {
		return DecimalUtil.avoidNull(value);
	}
	
	/**
	 * 初期化明細取得
	 * 
	 * @param trade 現在の取引
	 * 
	 * @return 初期化明細
	 */
	public FaAssyukuDtl getDefaultDeprDtl(FaTradeDtl trade) {
		// Only key fields are copied; CHARGE_DEP_CODE, currency type and monthly amounts are left
		// for the caller, as allocateDepr does.
		FaAssyukuDtl deprDtl = new FaAssyukuDtl();
		deprDtl.setKAI_CODE(trade.getKAI_CODE());
		deprDtl.setNENDO(trade.getNENDO());
		deprDtl.setBOOK_NO(trade.getBOOK_NO());
		deprDtl.setASSET_NO(trade.getASSET_NO());
		deprDtl.setASSET_SUB_NO(trade.getASSET_SUB_NO());
		deprDtl.setDEP_CODE(trade.getDEP_CODE());
		deprDtl.setASSETKIND_CODE(trade.getASSETKIND_CODE());
		
		return deprDtl;
	}
	
	/**
	 * 初期化明細取得
	 * @param trade 現在の取引
	 * @param deprDtl 償却明細
	 */
	public void setDefaultDeprDtl(FaTradeDtl trade, FaAssyukuDtl deprDtl) {

		deprDtl.setKAI_CODE(trade.getKAI_CODE());
		deprDtl.setNENDO(trade.getNENDO());
		deprDtl.setBOOK_NO(trade.getBOOK_NO());
		deprDtl.setASSET_NO(trade.getASSET_NO());
		deprDtl.setASSET_SUB_NO(trade.getASSET_SUB_NO());
		deprDtl.setDEP_CODE(trade.getDEP_CODE());
		deprDtl.setASSETKIND_CODE(trade.getASSETKIND_CODE());

		// 取引月度より前の理論値を0にする
		if (trade.getTRANSACT_KBN() == 3) {
			// Example: TUKIDO_T 4 zeroes months 1 to 3, while months from 4 onward keep whatever
			// they held.
			for (int i = 1; i < trade.getTUKIDO_T(); i++) {
				deprDtl.setRironCostAt(i, BigDecimal.ZERO);// 0(月)
			}
		}
	}
	
	/**
	 * 現在の取引の償却月数を取得
	 * @param book 資産台帳
	 * @return 償却月数
	 */
	public int getAnnDeprMonthCount(FaBook book) {

		FaTradeDtl currentTrade = book.getCurrentTrade();

		int deprMonthCount = 0;

		for (FaTradeDtl trade : book.getTradeList()) {

			// If several kbn 1 rows fall in the year, the last one in list order decides.
			if (currentTrade.getNENDO() == trade.getNENDO()
				&& trade.getTRANSACT_KBN() == 1) {

				deprMonthCount = trade.getTUKIDO_T() - 1;
			}
		}

		// Example: a kbn 1 trade in month 4 gives 12 - 3 = 9 months; with no kbn 1 row the result
		// is 12.
		return 12 - deprMonthCount;
	}

	/**
	 * 償却開始月を算出(月)
	 * @param book 資産台帳
	 * @return 償却開始月
	 */
	public int getDeprStartTukido(FaBook book) {
		FaTradeDtl currentTrade = book.getCurrentTrade();

		for (FaTradeDtl trade : book.getTradeList()) {

			if (currentTrade.getNENDO() == trade.getNENDO()) {

				// The first row of the current year with kbn 1, 2 or 3, in list order, decides.
				// For kbn 1 the fiscal-year check uses the current trade's DEPR_DATE, not that
				// row's.
				if (trade.getTRANSACT_KBN() == 1) {
					return getDeprTrnTukido(currentTrade, trade.getTUKIDO_T());

				} else if (trade.getTRANSACT_KBN() == 2
							|| trade.getTRANSACT_KBN() == 3) {
					return trade.getTUKIDO_T();
				}
			}
		}

		// With no such row the default is month 1, still subject to the DEPR_DATE year check.
		return getDeprTrnTukido(currentTrade, 1);
	}

	/**
	 * 償却額の部門按分
	 * 
	 * @param trade 現在の取引
	 * @param depr 按分対象償却明細
	 * @param keyCurrencyDegit 基軸通貨の端数
	 * 
	 * @return 按分後の計算値
	 */
	public List<FaAssyukuDtl> allocateDepr(FaTradeDtl trade, FaAssyukuDtl depr, int keyCurrencyDegit) {

		// The result has one detail per trade sub-detail, in list order; an empty sub-detail list
		// gives an empty result.
		List<FaAssyukuDtl> deprList = new ArrayList<FaAssyukuDtl>();

		// CHARGE_RATE is read as a percentage.
		BigDecimal bunbo = new BigDecimal("100");

		for (int i = 0; i < trade.getTradeSubDtlList().size(); i++) {

			FaTradeSubDtl tradeSub = trade.getTradeSubDtlList().get(i);
			FaAssyukuDtl deprDtl = getDefaultDeprDtl(trade);
			deprDtl.setCurType(depr.getCurType());
			deprDtl.setCHARGE_DEP_CODE(tradeSub.getCHARGE_DEP_CODE());

			for (int tukido = 1; tukido <= 12; tukido++) {

				BigDecimal deprAmount = depr.getRironCostAt(tukido);
				// The last department gets the remainder, so the parts always sum to the original;
				// a single department takes the whole amount whatever its rate. Example: 1000 at
				// 33.33/33.33/33.34 with 0 digits gives 333, 333, then 334.
				if (i == trade.getTradeSubDtlList().size() - 1) {
					// 最後の按分は誤差調整の為残りの金額を求め設定
					// 按分金額－設定済のDEP_AMOUNTの合計
					deprAmount = deprAmount.subtract(getSumDeprAmountAt(deprList, tukido));
				} else {
					deprAmount = deprAmount.multiply(tradeSub.getCHARGE_RATE());
					deprAmount = deprAmount.divide(bunbo, keyCurrencyDegit, BigDecimal.ROUND_HALF_UP);
				}

				deprDtl.setRironCostAt(tukido, deprAmount);
			}

			deprList.add(deprDtl);

		}

		return deprList;
	}

	/**
	 * 償却額(月)の合計を取得
	 * @param deprList 償却明細リスト
	 * @param tukido 月度
	 * @return 月度分金額
	 */
	protected BigDecimal getSumDeprAmountAt(List<FaAssyukuDtl> deprList, int tukido) {

		// Only rows already added for earlier departments are summed.
		BigDecimal rt = BigDecimal.ZERO;

		for (FaAssyukuDtl depr : deprList) {
			rt = rt.add(depr.getRironCostAt(tukido));
		}

		return rt;
	}

	/**
	 * 既存の償却情報を更新する
	 * @param deprList 既存の償却
	 * @param newDeprList 新しい償却明細リスト
	 * @param nendo 年度
	 * @param deprStartMonth 償却開始月
	 * @param keijyoTukido 計上月度
	 * @return 更新後の償却明細リスト
	 */
	public List<FaAssyukuDtl> getMergedDeprList(List<FaAssyukuDtl> deprList,
		List<FaAssyukuDtl> newDeprList,
		int nendo,
		int deprStartMonth,
		int keijyoTukido) {

		// 新しい償却データを処理
		if (newDeprList != null) {

			for (FaAssyukuDtl newDepr : newDeprList) {

				// 既存に同じ償却データを存在するかどうかを判断する
				boolean isExists = false;

				for (FaAssyukuDtl oldDepr : deprList) {

					// NENDO + DEP_CODE + ASSETKIND_CODE +
					// CHARGE_DEP_CODEが同じ場合のみ、償却費に変更あり
					if (newDepr.getNENDO() == oldDepr.getNENDO()
						&& newDepr.getDEP_CODE().equals(oldDepr.getDEP_CODE())
						&& newDepr.getASSETKIND_CODE().equals(oldDepr.getASSETKIND_CODE())
						&& newDepr.getCHARGE_DEP_CODE().equals(oldDepr.getCHARGE_DEP_CODE())) {

						// Months before deprStartMonth keep their old values.
						for (int tukido = deprStartMonth; tukido <= 12; tukido++) {
							oldDepr.setRironCostAt(tukido, newDepr.getRironCostAt(tukido));
						}

						isExists = true;
					}
				}

				// 既存にない場合は、リストに追加する
				if (isExists == false) {
					// deprList is changed in place and is the same list returned.
					deprList.add(newDepr);
				}
			}
		}

		// 既存の償却データを処理
		for (FaAssyukuDtl oldDepr : deprList) {
			// Rows of this year with no match in the new list are zeroed from the start month, and
			// all of them are when newDeprList is null. Rows appended above always match
			// themselves and stay untouched.
			if (nendo == oldDepr.getNENDO()) {

				boolean isExists = false;

				// 新しい償却データに含まれるかどうかを判断する
				if (newDeprList != null) {
					for (FaAssyukuDtl newDepr : newDeprList) {
						if (newDepr.getNENDO() == oldDepr.getNENDO()
							&& newDepr.getDEP_CODE().equals(oldDepr.getDEP_CODE())
							&& newDepr.getASSETKIND_CODE().equals(oldDepr.getASSETKIND_CODE())
							&& newDepr.getCHARGE_DEP_CODE().equals(oldDepr.getCHARGE_DEP_CODE())) {

							isExists = true;
						}
					}
				}
				if (isExists == false) {
					for (int tukido = deprStartMonth; tukido <= 12; tukido++) {
						oldDepr.setRironCostAt(tukido, BigDecimal.ZERO);// 0(月)
					}
				}
			}
		}

		deprList = setKeijyoAmount(deprList, nendo, keijyoTukido);

		return deprList;
	}

	/**
	 * 計上金額の設定
	 * 
	 * @param deprList 償却明細リスト
	 * @param nendo 年度
	 * @param keijyoTukido 計上月度
	 * @return 償却明細リスト
	 */
	public List<FaAssyukuDtl> setKeijyoAmount(List<FaAssyukuDtl> deprList, int nendo, int keijyoTukido) {

		// 計上月より後は理論値＝計上値
		for (FaAssyukuDtl depr : deprList) {

			if (nendo == depr.getNENDO()) {

				// 計上金額に理論値を設定
				for (int tukido = keijyoTukido + 1; tukido <= 12; tukido++) {
					// Months after the booking month simply copy riron.
					depr.setKeijyoCostAt(tukido, depr.getRironCostAt(tukido));
				}
				// 計上月より前の計上値合計
				BigDecimal keijyoTotal = BigDecimal.ZERO;

				// Earlier months keep their booked values as they are.
				for (int tukido = 1; tukido < keijyoTukido; tukido++) {

					keijyoTotal = keijyoTotal.add(depr.getKeijyoCostAt(tukido));
				}

				// 当月分の計上値を設定
				BigDecimal rironTotal = BigDecimal.ZERO;
				for (int tukido = 1; tukido <= keijyoTukido; tukido++) {

					rironTotal = rironTotal.add(depr.getRironCostAt(tukido));
				}

				// The booking month absorbs the gap between cumulative riron and what was booked
				// before it. Example: month 3, riron 100/100/100, booked 90/100 gives 300 - 190 =
				// 110.
				depr.setKeijyoCostAt(keijyoTukido, rironTotal.subtract(keijyoTotal));
			}
		}
		return deprList;
	}

	/**
	 * 備忘価額を取得
	 * @return 備忘価額（基軸通貨）
	 */
	public BigDecimal getMemorandumValue() {
		// Defaults to the key currency.
		return getMemorandumValue(CurrencyType.KEY);
	}

	/**
	 * 備忘価額を取得
	 * @param type 通貨区分(KEY, FUNCTIONAL)
	 * @return 備忘価額
	 */
	public BigDecimal getMemorandumValue(CurrencyType type) {

		BigDecimal rt = BigDecimal.TEN;
		// new BigDecimal(0.1) holds the double's binary value, slightly above 0.1, so the product
		// carries extra digits that the truncation to dec places removes.
		BigDecimal zeroPointOne = new BigDecimal(0.1);

		int dec = (type == CurrencyType.KEY ? keyCurrencyDecimalPoint : functionalCurrencyDecimalPoint);

		// The loop runs dec + 1 times from 10. Example: dec 2 gives 10 × 0.1³ = 0.01, and dec 0
		// gives 1.
		for (int i = 0; i <= dec; i++) {
			rt = rt.multiply(zeroPointOne);// 0.1を乗すことで 10^(-dec) を求める
		}

		// 小数点以下dec桁で切り捨てる
		rt = DecimalUtil.truncateNum(rt, dec);

		return rt;
	}

	/**
	 * 当期の帳簿価額を求める.<br>
	 * 未償却残高 + 当期期中圧縮(増加分 - 減少分)
	 * 
	 * @param book 資産台帳
	 * @return 帳簿価額
	 */
	public BigDecimal getCurrentBoka(FaBook book) {

		BigDecimal currentBoka = null;

		// 未償却残高
		currentBoka = book.getBokaAt(getDeprStartTukido(book.getCurrentTrade()) - 1);

		// 当期期中圧縮
		currentBoka = currentBoka.add(book.getIncreaseAndDecreaseBokaCostAt(getDeprStartTukido(book
			.getCurrentTrade())));

		return currentBoka;
	}

	/**
	 * @return keyCurrencyDecimalPoint
	 */
	public int getKeyCurrencyDecimalPoint() {
		return keyCurrencyDecimalPoint;
	}

	/**
	 * @param keyCurrencyDecimalPoint 設定する keyCurrencyDecimalPoint
	 */
	public void setKeyCurrencyDecimalPoint(int keyCurrencyDecimalPoint) {
		this.keyCurrencyDecimalPoint = keyCurrencyDecimalPoint;
	}

	/**
	 * @return acqDate
	 */
	public Date getAcqDate() {
		return acqDate;
	}

	/**
	 * @param acqDate 設定する acqDate
	 */
	public void setAcqDate(Date acqDate) {
		this.acqDate = acqDate;
	}

	/**
	 * @return 会社
	 */
	public Company getCompany() {
		// The company is loaded lazily when the kaiCode constructor left it unset.
		if (company == null) {
			company = TLoginInfo.getCompany();
		}
		return company;
	}

	/**
	 * 基軸通貨ベースの償却明細から、機能通貨ベースの償却明細を作成する
	 * 
	 * @param book 資産台帳
	 * @param keyDtl 基軸通貨償却明細
	 * @param deprFromTukido 償却開始月度
	 * @param deprFromTradeTukido 取引日から求めた償却開始月度
	 * @return 機能通貨ベースの償却明細
	 * @throws TException
	 */
	protected FaAssyukuDtl getFunctionalDeprDetail(FaBook book,
		FaAssyukuDtl keyDtl,
		int deprFromTukido,
		int deprFromTradeTukido) throws TException {

		FaTradeDtl currentTrade = book.getCurrentTrade(CurrencyType.FUNCTIONAL);

		int deprNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());
		boolean isDepr = true;
		// If the trade's year is before the fiscal year of DEPR_DATE, every recalculated month
		// stays zero.
		if (currentTrade.getNENDO() < deprNendo) {
			isDepr = false;
		}

		BigDecimal beginAssyukuBoka = book.getBeginAssyukuBokaCostPartOfCurrentCost(CurrencyType.FUNCTIONAL);// 期首圧縮記帳原価

		// 期首圧縮記帳原価がnullか0であり、現在原価が0ではない場合
		if ((beginAssyukuBoka == null || beginAssyukuBoka.compareTo(BigDecimal.ZERO) == 0)
			&& book.getCurrentCost() != null
			&& book.getCurrentCost().compareTo(BigDecimal.ZERO) != 0) {
			// When the begin cost is null or zero but the book still has a cost, the increase and
			// decrease up to the trade month is used instead.
			beginAssyukuBoka = book.getIncreaseAndDecreaseAssyukuSyutokuCost(CurrencyType.FUNCTIONAL,
				currentTrade.getTUKIDO_T());
		}

		BigDecimal currentAssyukuBoka = null;

		// 取引の償却開始月度が1か償却開始月度と等しい場合
		if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
			// 期首帳簿価額
			currentAssyukuBoka = beginAssyukuBoka;

		} else {// 取引のある月度までの帳簿価額
			// Otherwise the running balance starts from the functional book value of the month
			// before the trade's start.
			currentAssyukuBoka = book.getAssyukuBokaAt(CurrencyType.FUNCTIONAL, deprFromTradeTukido - 1);
		}

		// Months before deprFromTukido keep the cloned key-currency values; only later months are
		// recalculated.
		FaAssyukuDtl funcDtl = keyDtl.clone();
		funcDtl.setCurType(CurrencyType.FUNCTIONAL);

		// 換算レートを取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		RateManager rateMan = (RateManager) container.getComponent(RateManager.class);
		rateMan.setCompany(company);

		String curCode = company.getAccountConfig().getKeyCurrency().getCode();// 基軸通貨
		BigDecimal rate;
		// When both currencies share a code, the rate is fixed at 1 and no lookup is made.
		if (curCode.equals(company.getAccountConfig().getFunctionalCurrency().getCode())) {
			// 機能通貨と基軸通貨が同じ場合、レートは1
			rate = BigDecimal.ONE;
		} else {
			// The rate is looked up at acqDate, which the factory sets to the calculation date.
			rate = rateMan.getFunctionalRate(curCode, acqDate); // 償却レートを取得
		}

		// 計算インスタンス
		TCalculator calculator = TCalculatorFactory.getCalculator();

		// 換算パラメータ作成
		TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
		// The company's convert type is swapped, multiplication to divide and the reverse, before
		// it is passed to exchangeKeyAmount.
		exchangeParam.setConvertType(company.getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION
			? ConvertType.DIVIDE
			: ConvertType.MULTIPLICATION);
		exchangeParam.setExchangeFraction(company.getAccountConfig().getExchangeFraction());
		exchangeParam.setDigit(company.getAccountConfig().getFunctionalCurrency().getDecimalPoint());
		exchangeParam.setRate(rate);

		// 機能通貨ベース償却明細
		for (int fromTukido = deprFromTukido; fromTukido <= 12; fromTukido++) {

			BigDecimal funcDeprCost = BigDecimal.ZERO;
			// Months before deprFromTradeTukido get zero.
			if (isDepr && fromTukido >= deprFromTradeTukido) {
				exchangeParam.setForeignAmount(keyDtl.getRironCostAt(fromTukido));
				funcDeprCost = calculator.exchangeKeyAmount(exchangeParam); // 換算実行

				// When the key book value reaches zero, the functional charge takes the whole
				// remaining functional balance, so both balances reach zero in the same month.
				if (book.getAssyukuBokaAt(CurrencyType.KEY, fromTukido).compareTo(BigDecimal.ZERO) == 0) {// 基軸通貨帳簿価額のゼロチェック
					funcDeprCost = currentAssyukuBoka;// 帳簿価額が0の場合、償却費を帳簿価額として設定
				}
			}

			funcDtl.setRironCostAt(fromTukido, funcDeprCost);
			// The running balance feeds the zero-book case of later months.
			currentAssyukuBoka = currentAssyukuBoka.subtract(funcDeprCost);// 機能通貨ベース帳簿価額

		}

		return funcDtl;

	}

	/**
	 * 行った計算結果を返す。
	 * 
	 * @param value 元値
	 * @param degit 桁数
	 * @param fractionMethod 端数処理
	 * @return 計算結果。ceil、round、truncateのいずれも一致しない場合null
	 */
	public static BigDecimal getCalculated(BigDecimal value, int degit, FractionMethod fractionMethod) {
		if (FractionMethod.ceiling == fractionMethod) {
			return DecimalUtil.ceilingNum(value, degit);
		} else if (FractionMethod.round == fractionMethod) {
			return DecimalUtil.roundNum(value, degit);
		} else if (FractionMethod.truncate == fractionMethod) {
			return DecimalUtil.truncateNum(value, degit);
		}
		// Any fraction method other than these three yields null.
		return null;
	}
	
	/**
	 * 取引日を基に、償却月を設定
	 * @param currentTrade 現在の取引明細
	 * @param defTukido 償却月
	 * @return 償却月
	 */
	public int getDeprTrnTukido(FaTradeDtl currentTrade, int defTukido) {

		if (currentTrade == null) {
			// A null trade yields defTukido unchanged.
			return defTukido;
		}

		Date deprDate = currentTrade.getDEPR_DATE();
		int deprNendo = BizUtil.getFiscalYear(deprDate, currentTrade.getKAI_CODE());// 償却開始期
		int deprTukido = getCompany().getFiscalPeriod().getFiscalMonth(deprDate);// 償却開始月度
		int trnNendo = currentTrade.getNENDO();

		// Example: if DEPR_DATE falls in fiscal month 5 of the trade's year, the result is 5; for
		// an earlier year it is 1, and for a later year it is defTukido.
		if (trnNendo < deprNendo) {
			return 1;
		} else if (deprNendo == trnNendo) {
			return deprTukido;
		}

		return defTukido;

	}

}
