/*
 * Computes monthly depreciation detail rows (FaDeprDtl) for a fixed-asset book, as a base class
 * whose subclasses supply depreciate(). Helpers pick the month depreciation starts from the trade
 * kind, the reflect-next-month flag and the fiscal year of the depreciation date. Other helpers
 * split a row across cost-bearing departments, merge recomputed rows into an existing list and
 * then derive booked (keijyo) amounts from theoretical (riron) amounts. getFunctionalDeprDetail
 * converts a key-currency row into functional currency at the acquisition rate, which must first
 * be set with setAcquireRate. All instances share one FaConfig, read once when the class loads.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.model.util.FaConfig;
import jp.co.zaltefen.trans2.fa.model.util.FaConfigManager;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 償却方法の抽象クラス
 * 
 */
public abstract class DepreciationMethod {

	/** 会社クラス */
	protected Company company;

	/** 取得日付(償却率の導き出しのため) */
	protected Date acqDate = null;

	/** 会社毎の設定マスタ */
	protected static FaConfig config;

	/** 償却率取得クラスのインスタンス */
	protected DeprRateGetter deprRateGetter;

	/** 機軸通貨の小数点以下桁数 */
	protected int keyCurrencyDecimalPoint;

	/** 機能通貨の小数点以下桁数 */
	protected int functionalCurrencyDecimalPoint;

	/** 外貨取得日の換算レート */
	protected BigDecimal acquireRate;

	static {
		// Runs once when the class loads and fills the static config that every instance shares,
		// so the S2 container must be initialised before this class is first used.
		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaConfigManager fm = (FaConfigManager) container.getComponent(FaConfigManager.class);
		config = fm.getFaConfig();

	}

	/**
	 * 
	 * @return 償却率取得クラスのインスタンス
	 */
	public DeprRateGetter getDeprRateGetter() {
		return deprRateGetter;
	}

	/**
	 * 
	 * @param deprGetter 償却率取得クラスのインスタンス
	 */
	public void setDeprRateGetter(DeprRateGetter deprGetter) {
		deprRateGetter = deprGetter;
	}

	/**
	 * コンストラクタ
	 * 
	 * @param kaiCode 会社コード
	 */
	@Deprecated
	public DepreciationMethod(String kaiCode) {
		// Sets only the key-currency decimal places; company stays null until getCompany fills it,
		// and the functional decimal places stay at 0.
		this.keyCurrencyDecimalPoint = BizUtil.getBaseCurrencyDigit(kaiCode);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社
	 */
	public DepreciationMethod(Company company) {
		this.company = company;
		// Both decimal places come from the company's account settings; getMemorandumValue uses
		// them to pick the scale for each currency.
		this.keyCurrencyDecimalPoint = company.getAccountConfig().getKeyCurrency().getDecimalPoint();
		this.functionalCurrencyDecimalPoint = company.getAccountConfig().getFunctionalCurrency().getDecimalPoint();
	}

	/**
	 * 償却処理
	 * 
	 * @param book 帳簿
	 * @return FaBook 帳簿
	 * @throws TException
	 */
	public abstract FaBook depreciate(FaBook book) throws TException;

	/**
	 * 償却開始月を取得する
	 * 
	 * @param trade 取引データ
	 * @return 償却開始月
	 */
	public int getDeprStartTukido(FaTradeDtl trade) {

		// This check comes first, so a flagged trade starts the month after its trade month even
		// when its kind is 2 or 3 (trade month 4 gives 5).
		if (trade.isReflectNextFromMonth()) {
			// 取引当月の翌月から反映
			return trade.getTUKIDO_T() + 1;
		}

		// Any other kind (such as 1) falls through to the fiscal-year rule, with the trade month
		// as the fallback.
		if (trade.getTRANSACT_KBN() == 2 || trade.getTRANSACT_KBN() == 3) {
			// 取引区分2、3の場合は 取引当月を返す。
			return trade.getTUKIDO_T();
		}

		// 償却日（減価償却開始日）の年度に応じて償却開始月を決定する
		return getDeprTrnTukido(trade, trade.getTUKIDO_T());

	}

	/**
	 * 初期値を補完したFaDeprDtlを返す
	 * 
	 * @param trade 取引データ
	 * @return DeprDtl 償却データ
	 */
	public FaDeprDtl getDefaultDeprDtl(FaTradeDtl trade) {

		// Returns a new object on each call, so allocateDepr gets a separate row for each
		// department; only the key fields are set here and monthly amounts are left to the caller.
		FaDeprDtl deprDtl = new FaDeprDtl();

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
	 * FaDeprDtlに初期値を補完する
	 * 
	 * @param trade 取引データ
	 * @param deprDtl deprDtl
	 */
	public void setDefaultDeprDtl(FaTradeDtl trade, FaDeprDtl deprDtl) {

		deprDtl.setKAI_CODE(trade.getKAI_CODE());
		deprDtl.setNENDO(trade.getNENDO());
		deprDtl.setBOOK_NO(trade.getBOOK_NO());
		deprDtl.setASSET_NO(trade.getASSET_NO());
		deprDtl.setASSET_SUB_NO(trade.getASSET_SUB_NO());
		deprDtl.setDEP_CODE(trade.getDEP_CODE());
		deprDtl.setASSETKIND_CODE(trade.getASSETKIND_CODE());

		// 月毎の均等償却かどうか
		boolean blnMothlyMethod = trade.getDEPR_METHOD() == 15;

		// Method 15 rows keep every month as they are; the key fields above are still copied
		// first.
		if (blnMothlyMethod) {
			// 月毎の均等償却であれば計算済
			return;
		}

		// For kind 3 only, months 1 up to but not including the trade month are zeroed, and the
		// rest stay as calculated.
		if (trade.getTRANSACT_KBN() == 3) {

			// 取引当月より前の月は0を設定
			for (int tukido = 1; tukido < trade.getTUKIDO_T(); tukido++) {
				deprDtl.setRironCostAt(tukido, BigDecimal.ZERO);
			}
		}

		// その他の取引は計算済
	}

	/**
	 * 償却開始月を取得する
	 * 
	 * @param book 帳簿
	 * @return 償却開始月
	 */
	public int getDeprStartTukido(FaBook book) {

		// Walks the trade list in order and lets the first trade in the current trade's year with
		// kind 1, 2 or 3 decide; kind 1 still reads the current trade's depreciation date. If no
		// trade matches, the fallback month is 1.
		FaTradeDtl currentTrade = book.getCurrentTrade();

		for (FaTradeDtl trade : book.getTradeList()) {

			if (currentTrade.getNENDO() != trade.getNENDO()) {
				continue;
			}

			// 取引区分1の場合は 償却日（減価償却開始日）の年度に応じて償却開始月を決定する
			if (trade.getTRANSACT_KBN() == 1) {
				return getDeprTrnTukido(currentTrade, trade.getTUKIDO_T());

			} else if (trade.getTRANSACT_KBN() == 2 || trade.getTRANSACT_KBN() == 3) {
				// 取引区分2、3の場合は取引月から反映させる。
				return trade.getTUKIDO_T();

			}
		}

		// 該当する取引がない場合
		return getDeprTrnTukido(currentTrade, 1);
	}

	/**
	 * アロケーション配賦を行う
	 * 
	 * @param trade 取引データ
	 * @param depr 償却
	 * @param keyCurrencyDegit 金額桁数
	 * @return 配賦
	 */
	public List<FaDeprDtl> allocateDepr(FaTradeDtl trade, FaDeprDtl depr, int keyCurrencyDegit) {

		// A null row gives null rather than an empty list, and a trade with no sub-lines gives an
		// empty list.
		if (depr == null) {
			return null;
		}

		List<FaDeprDtl> deprList = new ArrayList<FaDeprDtl>();

		// CHARGE_RATE is a percentage, so each share is amount × rate / 100.
		BigDecimal bunbo = new BigDecimal("100");

		for (int i = 0; i < trade.getTradeSubDtlList().size(); i++) {

			FaTradeSubDtl tradeSub = trade.getTradeSubDtlList().get(i);

			FaDeprDtl deprDtl = getDefaultDeprDtl(trade);

			deprDtl.setCurType(depr.getCurType());

			deprDtl.setCHARGE_DEP_CODE(tradeSub.getCHARGE_DEP_CODE());// コスト負担部門セット

			for (int tukido = 1; tukido <= 12; tukido++) {
				BigDecimal deprAmount = depr.getRironCostAt(tukido);

				// 最後の配賦先なら金額は差分をとり再計算。最後以外は按分
				if (i == trade.getTradeSubDtlList().size() - 1) {
					// The last department takes whatever is left, so the shares always add up to
					// the original month amount. For example, 1000 split 33.33/66.67 at scale 0
					// gives 333, then 1000 − 333 = 667.
					deprAmount = deprAmount.subtract(getSumDeprAmountAt(deprList, tukido));
				} else {
					deprAmount = deprAmount.multiply(tradeSub.getCHARGE_RATE());
					// Rounding mode 4 is BigDecimal.ROUND_HALF_UP, applied at the given number of
					// key-currency decimal places.
					deprAmount = deprAmount.divide(bunbo, keyCurrencyDegit, 4);
				}

				deprDtl.setRironCostAt(tukido, deprAmount);
			}

			deprList.add(deprDtl);
		}

		return deprList;
	}

	/**
	 * 配賦がある場合の金額算出 配賦済deprListの指定月の償却額を合計する
	 * 
	 * @param deprList 償却明細
	 * @param tukido 月
	 * @return 指定月の償却額
	 */
	public BigDecimal getSumDeprAmountAt(List<FaDeprDtl> deprList, int tukido) {
		// Adds the chosen month across every row allocated so far; an empty list gives zero.
		BigDecimal rt = BigDecimal.ZERO;
		for (FaDeprDtl depr : deprList) {
			rt = rt.add(depr.getRironCostAt(tukido));
		}
		return rt;
	}

	/**
	 * 減価償却を行う月からdeprDtlをマージする
	 * 
	 * @param deprList 減価償却データリスト
	 * @param newDeprList 新しい減価償却データリスト
	 * @param nendo 年度
	 * @param deprStartMonth 減価償却開始月
	 * @param keijyoTukido 経常計上月
	 * @return 減価償却データリスト
	 */
	public List<FaDeprDtl> getMergedDeprList(List<FaDeprDtl> deprList, List<FaDeprDtl> newDeprList, int nendo,
		int deprStartMonth, int keijyoTukido) {

		// deprList is changed in place, rows are appended to it, and it is returned, so the caller
		// must pass a modifiable list.
		if (newDeprList != null) {
			for (FaDeprDtl newDepr : newDeprList) {

				boolean isExists = false;

				for (FaDeprDtl oldDepr : deprList) {

					// Rows are matched on year, department, asset kind and cost-bearing
					// department, and any of the three codes being null on a new row would stop
					// the comparison.
					if ((newDepr.getNENDO() == oldDepr.getNENDO())
						&& newDepr.getDEP_CODE().equals(oldDepr.getDEP_CODE())
						&& newDepr.getASSETKIND_CODE().equals(oldDepr.getASSETKIND_CODE())
						&& newDepr.getCHARGE_DEP_CODE().equals(oldDepr.getCHARGE_DEP_CODE())) {

						// Months from the start month onward are replaced, and earlier months keep
						// their old amounts. For example, old 100 and new 30 in a month at or
						// after the start becomes 30.
						for (int tukido = deprStartMonth; tukido <= 12; tukido++) {
							oldDepr.setRironCostAt(tukido, newDepr.getRironCostAt(tukido));
						}

						isExists = true;
					}
				}

				// New rows with no match are appended, and the second pass then finds them in
				// newDeprList, so they are not zeroed.
				if (!isExists) {
					deprList.add(newDepr);
				}
			}
		}

		// Rows of the target year that the new list does not cover are zeroed from the start month
		// onward, so their depreciation stops from that month.
		for (FaDeprDtl oldDepr : deprList) {

			// 年度が合えば処理
			if (nendo == oldDepr.getNENDO()) {

				// 新しい減価償却データに含まれる場合は0クリアしない
				boolean isExists = false;

				if (newDeprList != null) {
					for (FaDeprDtl newDepr : newDeprList) {
						if (newDepr.getNENDO() == oldDepr.getNENDO()
							&& newDepr.getDEP_CODE().equals(oldDepr.getDEP_CODE())
							&& newDepr.getASSETKIND_CODE().equals(oldDepr.getASSETKIND_CODE())
							&& newDepr.getCHARGE_DEP_CODE().equals(oldDepr.getCHARGE_DEP_CODE())) {
							isExists = true;
						}
					}
				}

				// The match test is the same four-field key used in the first loop and must stay
				// in step with it.
				if (isExists) {
					continue;
				}

				// 償却開始月以降を0クリア
				for (int tukido = deprStartMonth; tukido <= 12; tukido++) {
					oldDepr.setRironCostAt(tukido, BigDecimal.ZERO);
				}
			}
		}

		// 経常計上額を再計算
		deprList = setKeijyoAmount(deprList, nendo, keijyoTukido);

		return deprList;
	}

	/**
	 * 減価償却を行う月から減価償却データをマージする月毎の均等償却用
	 * 
	 * @param deprList 減価償却データリスト
	 * @param newDeprList 新しい減価償却データリスト
	 * @param nendo 年度
	 * @param deprStartMonth 減価償却開始月
	 * @param keijyoTukido 経常計上月
	 * @return 結合された減価償却データリスト
	 */
	public List<FaDeprDtl> getMergedMonthlyDeprList(List<FaDeprDtl> deprList, List<FaDeprDtl> newDeprList, int nendo,
		int deprStartMonth, int keijyoTukido) {

		// Same flow as getMergedDeprList, except that matched months are added to the old amounts
		// instead of replacing them.
		if (newDeprList != null) {
			for (FaDeprDtl newDepr : newDeprList) {

				boolean isExists = false;

				for (FaDeprDtl oldDepr : deprList) {

					if ((newDepr.getNENDO() == oldDepr.getNENDO())
						&& newDepr.getDEP_CODE().equals(oldDepr.getDEP_CODE())
						&& newDepr.getASSETKIND_CODE().equals(oldDepr.getASSETKIND_CODE())
						&& newDepr.getCHARGE_DEP_CODE().equals(oldDepr.getCHARGE_DEP_CODE())) {

						// 償却開始月以降は既存の償却額に加算する
						for (int tukido = deprStartMonth; tukido <= 12; tukido++) {
							// For example, old 100 and new 30 in a month at or after the start
							// becomes 130 here, where the plain merge would give 30.
							BigDecimal deprAmt = oldDepr.getRironCostAt(tukido);
							oldDepr.setRironCostAt(tukido, deprAmt.add(newDepr.getRironCostAt(tukido)));
						}

						isExists = true;
					}
				}

				if (!isExists) {
					deprList.add(newDepr);
				}
			}
		}

		for (FaDeprDtl oldDepr : deprList) {

			// 年度が合えば処理
			if (nendo == oldDepr.getNENDO()) {

				// 新しい減価償却データに含まれる場合は0クリアしない
				boolean isExists = false;

				if (newDeprList != null) {
					for (FaDeprDtl newDepr : newDeprList) {
						if (newDepr.getNENDO() == oldDepr.getNENDO()
							&& newDepr.getDEP_CODE().equals(oldDepr.getDEP_CODE())
							&& newDepr.getASSETKIND_CODE().equals(oldDepr.getASSETKIND_CODE())
							&& newDepr.getCHARGE_DEP_CODE().equals(oldDepr.getCHARGE_DEP_CODE())) {
							isExists = true;
						}
					}
				}

				if (isExists) {
					continue;
				}

				// 償却開始月以降を0クリア
				for (int tukido = deprStartMonth; tukido <= 12; tukido++) {
					oldDepr.setRironCostAt(tukido, BigDecimal.ZERO);
				}
			}
		}

		// 経常計上額を再計算
		deprList = setKeijyoAmount(deprList, nendo, keijyoTukido);

		return deprList;
	}

	/**
	 * 経常計上額を計算する
	 * 
	 * @param deprList 減価償却データ
	 * @param nendo 年度
	 * @param keijyoTukido 経常計上月
	 * @return 減価償却データリスト
	 */
	public List<FaDeprDtl> setKeijyoAmount(List<FaDeprDtl> deprList, int nendo, int keijyoTukido) {
		// Rows from other years are left untouched. Months before keijyoTukido keep their booked
		// amounts, and months after it copy the theoretical amounts.
		for (FaDeprDtl depr : deprList) {

			if (nendo != depr.getNENDO()) {
				continue;
			}

			// 未来の月はamountと同額
			for (int tukido = keijyoTukido + 1; tukido <= 12; tukido++) {
				depr.setKeijyoCostAt(tukido, depr.getRironCostAt(tukido));
			}

			// 累計
			BigDecimal keijyoTotal = BigDecimal.ZERO;
			for (int tukido = 1; tukido < keijyoTukido; tukido++) {
				keijyoTotal = keijyoTotal.add(depr.getKeijyoCostAt(tukido));
			}

			// For example, with keijyoTukido 3, theoretical months 1..3 = 100, 100, 120 and booked
			// months 1..2 = 100, 90, month 3 is booked as 320 − 190 = 130, so the cumulative
			// booked total matches the theoretical total.
			BigDecimal rironTotal = BigDecimal.ZERO;
			for (int tukido = 1; tukido <= keijyoTukido; tukido++) {
				rironTotal = rironTotal.add(depr.getRironCostAt(tukido));
			}

			// 経常計上月は理論累計 - 前月までの経常累計
			depr.setKeijyoCostAt(keijyoTukido, rironTotal.subtract(keijyoTotal));
		}
		return deprList;
	}

	/**
	 * 
	 * @return 帳簿価格1を返す
	 */
	public BigDecimal getMemorandumValue() {
		return getMemorandumValue(CurrencyType.KEY);
	}

	/**
	 * 
	 * @param type
	 * @return 帳簿価格1を返す
	 */
	public BigDecimal getMemorandumValue(CurrencyType type) {
		// The value one is truncated to the chosen currency's decimal places;
		// getFunctionalDeprDetail uses this as the default floor that book value is depreciated
		// down to.
		BigDecimal rt = BigDecimal.ONE;

		int dec = (type == CurrencyType.KEY) ? keyCurrencyDecimalPoint : functionalCurrencyDecimalPoint;

		return DecimalUtil.truncateNum(rt, dec);
	}

	/**
	 * 現在の簿価を返す
	 * 
	 * @param book 帳簿
	 * @return 現在の簿価
	 */
	public BigDecimal getCurrentBoka(FaBook book) {

		// Takes the book value of the month before the start month and adds the start month's
		// increase or decrease; getDeprStartTukido is evaluated twice on the same trade.
		BigDecimal currentBoka = null;

		// 償却開始月前月の簿価
		currentBoka = book.getBokaAt(getDeprStartTukido(book.getCurrentTrade()) - 1);

		currentBoka = currentBoka.add(book.getIncreaseAndDecreaseBokaCostAt(getDeprStartTukido(book.getCurrentTrade())));

		return currentBoka;
	}

	/**
	 * @return keyCurrencyDecimalPoint
	 */
	public int getKeyCurrencyDecimalPoint() {
		return keyCurrencyDecimalPoint;
	}

	/**
	 * @param keyCurrencyDecimalPoint セットする keyCurrencyDecimalPoint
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
	 * @param acqDate セットする acqDate
	 */
	public void setAcqDate(Date acqDate) {
		this.acqDate = acqDate;
	}

	/**
	 * @return company
	 */
	public Company getCompany() {
		// Filled lazily on first use and then kept, which lets getDeprTrnTukido read a fiscal
		// period for instances built with the company code.
		if (company == null) {
			// made with the company code only: the login company, as AssyukuDepreciationMethod does
			company = TLoginInfo.getCompany();
		}
		return company;
	}

	/**
	 * 端数処理
	 * 
	 * @param value 指定金額
	 * @param degit 指定桁数
	 * @param fractionMethod 指定端数処理
	 * @return 算出金額
	 */
	public static BigDecimal getCalculated(BigDecimal value, int degit, FractionMethod fractionMethod) {

		// Dispatches on the configured fraction method.
		if (FractionMethod.ceiling == fractionMethod) {
			return DecimalUtil.ceilingNum(value, degit);
		}

		if (FractionMethod.round == fractionMethod) {
			return DecimalUtil.roundNum(value, degit);
		}

		if (FractionMethod.truncate == fractionMethod) {
			return DecimalUtil.truncateNum(value, degit);
		}

		// Any other fraction method, including null, gives null.
		return null;
	}

	/**
	 * 機能通貨の償却データを作成する<br>
	 * 
	 * @param book 減価償却計算/帳簿
	 * @param keyDtl 機軸通貨の償却データ
	 * @param deprFromTukido 償却開始月 帳簿の開始月であり、当期償却の開始月にも使用する
	 * @param deprFromTradeTukido 取引の償却開始月 当年度の取引償却を外貨で計算する際に使用する
	 * @return 機能通貨の償却データ
	 */
	protected FaDeprDtl getFunctionalDeprDetail(FaBook book, FaDeprDtl keyDtl, int deprFromTukido,
		int deprFromTradeTukido) {

		// Without a functional-currency trade there is nothing to convert, and the method returns
		// null.
		FaTradeDtl currentTrade = book.getCurrentTrade(CurrencyType.FUNCTIONAL);

		if (currentTrade == null) {
			return null;
		}

		// 機軸通貨の取引
		FaTradeDtl keyTrade = book.getCurrentTrade(CurrencyType.KEY);

		Date astBaseDate = FaConst.LAW_DATE_20120401; // 基準日の設定

		Date syutokuDate = currentTrade.getSYUTOKU_DATE();
		// 減価償却方法
		int deprMethod = currentTrade.getDEPR_METHOD();
		// 当期取引区分
		int trnKbn = currentTrade.getTRANSACT_KBN();

		// The result starts as a copy of the key row, so months before deprFromTukido keep the
		// cloned key-currency amounts; only the months from deprFromTukido onward are rewritten
		// below.
		FaDeprDtl funcDeprDtl = keyDtl.clone();
		funcDeprDtl.setCurType(CurrencyType.FUNCTIONAL);

		// Method 0 zeros all twelve months and returns before any conversion.
		if (deprMethod == 0) {
			// 償却方法が0の場合、全額0
			for (int fromTukido = 1; fromTukido <= 12; fromTukido++) {
				funcDeprDtl.setRironCostAt(fromTukido, BigDecimal.ZERO);
			}
			return funcDeprDtl;
		}

		// 当期首簿価
		BigDecimal beginBoka = book.getBeginBokaCostPartOfCurrentCost(CurrencyType.FUNCTIONAL);
		// If the functional opening book value is null or zero while a current functional cost
		// exists, both opening values switch to the increase/decrease acquisition cost for the
		// trade month.
		BigDecimal beginKeyBoka = book.getBeginBokaCostPartOfCurrentCost(CurrencyType.KEY);

		// 当期首簿価がなく、現在の取得価額がある場合は増減の取得価額を使用する
		if ((beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0)
			&& book.getCurrentCost(CurrencyType.FUNCTIONAL) != null
			&& book.getCurrentCost(CurrencyType.FUNCTIONAL).compareTo(BigDecimal.ZERO) != 0) {

			// 簿価
			beginBoka = book.getIncreaseAndDecreaseSyutokuCost(CurrencyType.FUNCTIONAL, currentTrade.getTUKIDO_T());
			// 機軸簿価
			beginKeyBoka = book.getIncreaseAndDecreaseSyutokuCost(CurrencyType.KEY, currentTrade.getTUKIDO_T());
		}

		BigDecimal currentBoka = null;
		// 機軸帳簿価
		BigDecimal currentKeyBoka = null;
		// The starting book value depends on the trade: kind 1 uses the trade's acquisition cost;
		// a trade start month of 1 or equal to the book start uses the opening value; otherwise it
		// uses the book value just before the trade start month.
		if (trnKbn == 1) {
			// 現取引の取得価格

			currentBoka = currentTrade.getINC_SYUTOKU_COST();

			currentKeyBoka = keyTrade.getINC_SYUTOKU_COST();

		} else if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
			// 取引の償却開始月が期首または帳簿の償却開始月と同じ場合は当期首簿価

			currentBoka = beginBoka;

			currentKeyBoka = beginKeyBoka;

		} else {
			// 取引の償却開始月直前の簿価

			currentBoka = book.getBokaAt(CurrencyType.FUNCTIONAL, deprFromTradeTukido - 1);

			currentKeyBoka = book.getBokaAt(CurrencyType.KEY, deprFromTradeTukido - 1);

		}

		TCalculator calculator = TCalculatorFactory.getCalculator();
		// The conversion direction is the opposite of the company's setting, so key amounts are
		// turned into functional amounts; the rate is acquireRate and the company field is read
		// directly.
		TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();

		// 換算処理
		exchangeParam.setConvertType(company.getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION
			? ConvertType.DIVIDE : ConvertType.MULTIPLICATION);
		exchangeParam.setExchangeFraction(this.company.getAccountConfig().getExchangeFraction());
		// 小数点以下桁数
		exchangeParam.setDigit(this.company.getAccountConfig().getFunctionalCurrency().getDecimalPoint());
		// 取得日付の通貨換算レート
		exchangeParam.setRate(this.acquireRate);

		// 償却年度
		int deprNendo = BizUtil.getFiscalYear(currentTrade.getDEPR_DATE(), currentTrade.getKAI_CODE());
		// 償却実行区分（取引年度が償却年度より前の場合、false）
		boolean isDepr = true;
		// 現在年度
		int nendo = currentTrade.getNENDO();
		// 機軸通貨の取得価額
		BigDecimal cost = book.getCurrentCostByBook();

		// When the trade's year is before the depreciation year, no month gets a converted amount,
		// so those months stay zero apart from the December rule.
		if (nendo < deprNendo) {
			isDepr = false;
		}

		boolean isNotZeroCost = !DecimalUtil.isNullOrZero(cost);

		// 償却方法15、14で取引区分2、3の場合は機軸の簿価を換算する
		boolean isCalc = false;
		// For methods 14 and 15 with kind 2 or 3, the starting book value is the key trade's
		// decrease (kind 2, nonzero cost only) or increase (kind 3) book cost, converted to
		// functional currency.
		if ((deprMethod == 15 || deprMethod == 14)
			&& (trnKbn == 2 || trnKbn == 3)) {

			if (trnKbn == 2 && isNotZeroCost) {
				currentBoka = (keyTrade.getDEC_BOKA_COST());
				isCalc = true;

			} else if (trnKbn == 3) {
				currentBoka = (keyTrade.getINC_BOKA_COST());
				isCalc = true;
			}

			currentKeyBoka = currentBoka;

			if (isCalc) {
				exchangeParam.setForeignAmount(currentBoka);
				currentBoka = calculator.exchangeKeyAmount(exchangeParam);
			}
		}

		// 備忘価額
		BigDecimal memorandumValue = getMemorandumValue(CurrencyType.FUNCTIONAL);
		BigDecimal memorandumValueKey = getMemorandumValue(CurrencyType.KEY);
		// 償却限度額
		BigDecimal deprLimitValue = BigDecimal.ZERO;

		// Sets the floor that depreciation stops at: zero for methods 14, 2, 5 and 4, and the
		// trades' salvage amounts for 15, 13 and 16.
		if (deprMethod == 14 || deprMethod == 2
			|| deprMethod == 5 || deprMethod == 4) {
			// 備忘価額
			memorandumValue = BigDecimal.ZERO;
			memorandumValueKey = BigDecimal.ZERO;
		} else if (deprMethod == 15 || deprMethod == 13
			|| deprMethod == 16) {
			// 備忘価額
			memorandumValue = currentTrade.getSALVAGE_AMOUNT();
			memorandumValueKey = book.getCurrentTrade(CurrencyType.KEY).getSALVAGE_AMOUNT();
		} else if (!Util.isSmallerThenByYMD(astBaseDate, syutokuDate)
			&& (deprMethod == 1 || deprMethod == 2
				|| deprMethod == 3) || deprMethod == 6
			|| deprMethod == 7) {

			// Because && binds tighter than ||, methods 6 and 7 reach here whatever the
			// acquisition date, and methods 1 and 3 only when isSmallerThenByYMD returns false.
			// The limit is cost minus 95% of cost after the configured fraction method; for
			// example, 100000 gives 5000.
			deprLimitValue = cost.subtract(getCalculated(cost.multiply(new BigDecimal("0.95")),
				keyCurrencyDecimalPoint,
				config.getDepreciationLimitFractionMethod()));
			// The limit becomes the floor, converted to functional currency, only while the key
			// book value is still above it; otherwise the limit is reset to zero, and the
			// zero-limit checks below then apply.
			if (!DecimalUtil.equals(memorandumValue, currentBoka) && deprLimitValue.compareTo(currentKeyBoka) < 0) {
				exchangeParam.setForeignAmount(deprLimitValue);

				memorandumValue = calculator.exchangeKeyAmount(exchangeParam);
				memorandumValueKey = deprLimitValue;
			} else {
				deprLimitValue = BigDecimal.ZERO;
			}
		}

		// 償却終了フラグ
		boolean isDeprEnd = false;

		// currentBoka falls by each month's amount, so every month's checks see the book value
		// left after the earlier months.
		for (int fromTukido = deprFromTukido; fromTukido <= 12; fromTukido++) {

			// 当月の償却額
			BigDecimal funcDeprCost = BigDecimal.ZERO;

			// Once the book value has reached the floor, the month and every later month get zero.
			if (isNotZeroCost && currentBoka.compareTo(memorandumValue) == 0) {
				// 帳簿価格と現在簿価が一致した場合は以後発生しない
				funcDeprDtl.setRironCostAt(fromTukido, BigDecimal.ZERO);
				continue;
			}

			if (isDepr && fromTukido >= deprFromTradeTukido) {
				// 再計算
				exchangeParam.setForeignAmount(keyDtl.getRironCostAt(fromTukido));

				// Each month normally converts the key amount. In the month the key book value
				// hits its floor, the functional amount becomes whatever is left above the floor.
				// With no limit, an amount that would go below the floor is reduced to reach it
				// exactly (book 300, floor 1, converted 350 gives 299), and a converted zero while
				// above the floor takes the whole book value.
				funcDeprCost = calculator.exchangeKeyAmount(exchangeParam);

				// 機軸の簿価が備忘価額に達した月に償却額を調整
				if (isNotZeroCost && book.getBokaAt(CurrencyType.KEY, fromTukido).compareTo(memorandumValueKey) == 0) {
					// 機能の現在簿価 - 帳簿価格(機能) = 機能の当月償却額
					funcDeprCost = currentBoka.subtract(memorandumValue);
					isDeprEnd = true;
				}

				// 償却限度額がない場合
				if (!isDeprEnd && isNotZeroCost && DecimalUtil.isNullOrZero(deprLimitValue)) {
					// 現在簿価 - 当月償却額が帳簿価格を下回る場合は、当月で調整
					if (currentBoka.subtract(funcDeprCost).compareTo(memorandumValue) < 0) {

						// 機能の現在簿価 - 帳簿価格(機能) = 機能の当月償却額
						funcDeprCost = currentBoka.subtract(memorandumValue);
						isDeprEnd = true;

					} else if (currentBoka.compareTo(memorandumValue) == 0) {
						// 現在簿価が帳簿価格と等しい場合は償却しない
						funcDeprCost = BigDecimal.ZERO;
						isDeprEnd = true;
					} else if (currentBoka.compareTo(memorandumValue) > 0
						&& DecimalUtil.isNullOrZero(funcDeprCost)) {
						// 換算後の償却額が0の場合は簿価全額を償却
						funcDeprCost = currentBoka;
						isDeprEnd = true;
					}
				}
			}

			// 償却終了しないまま12月に機軸の簿価が備忘価額となる場合は、12月の機能償却額に簿価がそのまま乗る
			if (!isDeprEnd && isNotZeroCost && DecimalUtil.isNullOrZero(deprLimitValue) && fromTukido == 12
				&& book.getBokaAt(CurrencyType.KEY, 12).compareTo(memorandumValueKey) == 0
				&& !DecimalUtil.isNullOrZero(currentBoka.subtract(funcDeprCost))) {
				// 当月の機能通貨簿価は、そのまま全部が乗る
				funcDeprCost = funcDeprCost.add(currentBoka);
			}

			// Writing the amount before reducing currentBoka keeps the stored month and the
			// running book value in step.
			funcDeprDtl.setRironCostAt(fromTukido, funcDeprCost);
			currentBoka = currentBoka.subtract(funcDeprCost);
		}

		return funcDeprDtl;
	}

	/**
	 * 取得日付の通貨換算レートを設定する
	 * 
	 * @param acquireRate 取得日付の通貨換算レート
	 */
	public void setAcquireRate(BigDecimal acquireRate) {
		this.acquireRate = acquireRate;
	}

	/**
	 * 償却の当期月を取得する 償却日（減価償却開始日）の年度が取引年度と同じであれば償却日の月、取引年度より後であれば期首（1ヶ月）、それ以外はデフォルトの月を返す
	 * 
	 * @param currentTrade 最新の取引
	 * @param defTukido デフォルトの月
	 * @return the tukido
	 */
	public int getDeprTrnTukido(FaTradeDtl currentTrade, int defTukido) {
		// A null trade gives the fallback month.
		if (currentTrade == null) {
			return defTukido;
		}

		Date deprDate = currentTrade.getDEPR_DATE();

		int deprNendo = BizUtil.getFiscalYear(deprDate, currentTrade.getKAI_CODE());
		// 償却日の会計月
		int deprTukido = getCompany().getFiscalPeriod().getFiscalMonth(deprDate);

		// 取引の年度
		int trnNendo = currentTrade.getNENDO();
		// A trade year before the depreciation year starts from month 1. The same year starts from
		// the fiscal month of the depreciation date, and a later trade year uses defTukido; for
		// example, trade year N with depreciation year N+1 gives 1.
		if (trnNendo < deprNendo) {
			// 取引の年度が償却年度より前の場合は期首から
			return 1;
		} else if (deprNendo == trnNendo) {
			// 同じ場合は取引の年度の償却日月から償却
			return deprTukido;
		}

		return defTukido;
	}

	/**
	 * ループ処理用
	 * 
	 * @param currentTrade 最新の取引
	 * @return the tukido
	 */
	public int getDeprTrnTukido(FaTradeDtl currentTrade) {
		// A null trade starts from month 1.
		if (currentTrade == null) {
			return 1;
		}

		int deprMethod = currentTrade.getDEPR_METHOD();

		// Methods 15, 14 and 16 ignore the reflect-next-month flag and always use the trade month,
		// while other methods move one month later when the flag is set.
		if (deprMethod == 15 || deprMethod == 14
			|| deprMethod == 16) {
			return currentTrade.getTUKIDO_T();
		} else {
			if (currentTrade.isReflectNextFromMonth()) {
				return currentTrade.getTUKIDO_T() + 1;
			}
			return currentTrade.getTUKIDO_T();
		}
	}

}
