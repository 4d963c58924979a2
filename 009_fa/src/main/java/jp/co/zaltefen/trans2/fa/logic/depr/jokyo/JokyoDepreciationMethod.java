/*
 * Depreciation logic shared by concrete depreciation methods, which implement depreciate on an
 * FaBook. The helpers pick the current trade from a trade list, derive the first depreciation
 * month from its transaction kind and date, and build monthly FaJokyoDtl rows. Rows are split
 * across charge departments and merged into existing rows. Recorded amounts are then derived from
 * the theoretical ones, and key-currency amounts are converted to functional currency. Currency
 * digit counts and the Company set at construction are state shared by these helpers.
 */
package jp.co.zaltefen.trans2.fa.logic.depr.jokyo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaJokyoDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.RateManager;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 償却方法 基底クラス
 */
public abstract class JokyoDepreciationMethod {

	/** Company */
	protected Company company;

	/** 基軸通貨の小数点以下桁数 */
	protected int keyCurrencyDecimalPoint;

	/** 機能通貨の小数点以下桁数 */
	protected int functionalCurrencyDecimalPoint;

	/** 取得日 */
	protected Date acqDate = null;

	/**
	 * 
	 * @param kaiCode 会社
	 */
	public JokyoDepreciationMethod(String kaiCode) {

		// 基軸通貨の小数点以下桁数を取得
		this.keyCurrencyDecimalPoint = BizUtil.getBaseCurrencyDigit(kaiCode);
	}

	/**
	 * 
	 * @param company
	 */
	public JokyoDepreciationMethod(Company company) {
		// Only this constructor sets company and the functional digit count; getDeprTrnTukido and
		// getFunctionalDeprDetail dereference company, so objects built from a company code alone
		// must not reach them.
		this.company = company;
		this.keyCurrencyDecimalPoint = company.getAccountConfig().getKeyCurrency().getDecimalPoint();
		this.functionalCurrencyDecimalPoint = company.getAccountConfig().getFunctionalCurrency().getDecimalPoint();
	}

	/**
	 * 償却
	 * 
	 * @param book
	 * @return book
	 * @throws TException
	 */
	public abstract FaBook depreciate(FaBook book) throws TException;

	/**
	 * 取引リストから有効な取引を取得する
	 * 
	 * @param tradeList 取引リスト
	 * @return 有効取引
	 */
	public FaTradeDtl getCurrentTrade(List<FaTradeDtl> tradeList) {
		// Returns null on a null or empty list, so callers such as getCurrentCost must check
		// before use.
		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}
		// Keeps the trade with the highest TRADE_NO, and a tie goes to a later kind-3 trade; for
		// numbers 1, 2, 2(kind 3) in that order the kind-3 trade wins, while a tie without kind 3
		// keeps the first trade seen.
		FaTradeDtl currentTrade = tradeList.get(0);
		for (FaTradeDtl trade : tradeList) {
			// 取引番号が前の取引より大きい取引
			if (trade.getTRADE_NO().compareTo(currentTrade.getTRADE_NO()) > 0) {
				currentTrade = trade;
			}
			// 取引番号が前の取引と同じ かつ 取引区分が3の取引
			if (trade.getTRADE_NO().compareTo(currentTrade.getTRADE_NO()) == 0 && trade.getTRANSACT_KBN() == 3) {
				currentTrade = trade;
			}
		}
		return currentTrade;
	}

	/**
	 * 期首の取得原価を取得取引リストから取得する
	 * 
	 * @param tradeList 取引リスト
	 * @return 期首の取得原価
	 */
	public BigDecimal getCurrentCost(List<FaTradeDtl> tradeList) {
		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}
		// Only trades in the same fiscal year as the current trade count, each adding begin cost
		// plus increase minus decrease, with nulls read as zero; begin 1000, increase 200,
		// decrease 50 gives 1150.
		int nendo = getCurrentTrade(tradeList).getNENDO();
		BigDecimal cost = BigDecimal.ZERO;
		for (FaTradeDtl trade : tradeList) {
			if (nendo == trade.getNENDO()) {
				cost = cost.add(avoidNullBigDecimal(trade.getBEGIN_SYUTOKU_COST()));
				cost = cost.add(avoidNullBigDecimal(trade.getINC_SYUTOKU_COST()));
				cost = cost.subtract(avoidNullBigDecimal(trade.getDEC_SYUTOKU_COST()));
			}
		}
		return cost;
	}

	/**
	 * 償却開始月度を取得
	 * 
	 * @param trade 取引
	 * @return 償却開始月度
	 */
	public int getDeprStartTukido(FaTradeDtl trade) {
		// Kinds 4, 5, 6 and 17 start the month after the trade month, so a month-12 trade yields
		// 13, past the 1 to 12 range used elsewhere.
		if (trade.getTRANSACT_KBN() == 5 || trade.getTRANSACT_KBN() == 4 || trade.getTRANSACT_KBN() == 6
			|| trade.getTRANSACT_KBN() == 17) {
			// 固定資産取引日の翌月から算出
			return trade.getTUKIDO_T() + 1;
		} else if (trade.getTRANSACT_KBN() == 2 || trade.getTRANSACT_KBN() == 3) {
			// 固定資産取引日の月度から算出
			return trade.getTUKIDO_T();
		} else {
			// 取引日の年度・月度から算出
			return this.getDeprTrnTukido(trade, trade.getTUKIDO_T());
		}
	}

	/**
	 * nullを避けるfunction
	 * 
	 * @param value 現在値
	 * @return result 結果値
	 */
	protected BigDecimal avoidNullBigDecimal(BigDecimal value) {
		// A fresh zero is returned, so callers can add it without special-casing missing amounts.
		if (value == null) {
			return new BigDecimal(0);
		}
		return value;
	}

	/**
	 * Entity::FaJokyoDtlを生成
	 * 
	 * @param trade 固定資産マスタ情報
	 * @return depr Entity::FaJokyoDtl
	 */
	public FaJokyoDtl getDefaultDeprDtl(FaTradeDtl trade) {
		// Only key fields are copied; currency type, charge department and monthly amounts are
		// left for the caller, as allocateDepr does.
		FaJokyoDtl jokyoDtl = new FaJokyoDtl();
		jokyoDtl.setKAI_CODE(trade.getKAI_CODE());
		jokyoDtl.setNENDO(trade.getNENDO());
		jokyoDtl.setBOOK_NO(trade.getBOOK_NO());
		jokyoDtl.setASSET_NO(trade.getASSET_NO());
		jokyoDtl.setASSET_SUB_NO(trade.getASSET_SUB_NO());
		jokyoDtl.setDEP_CODE(trade.getDEP_CODE());
		jokyoDtl.setASSETKIND_CODE(trade.getASSETKIND_CODE());
		return jokyoDtl;
	}

	/**
	 * Entity::FaJokyoDtlに値設定
	 * 
	 * @param trade 固定資産マスタ情報
	 * @param jokyoDtl 設定先Entity::FaJokyoDtl
	 */
	public void setDefaultDeprDtl(FaTradeDtl trade, FaJokyoDtl jokyoDtl) {
		jokyoDtl.setKAI_CODE(trade.getKAI_CODE());
		jokyoDtl.setNENDO(trade.getNENDO());
		jokyoDtl.setBOOK_NO(trade.getBOOK_NO());
		jokyoDtl.setASSET_NO(trade.getASSET_NO());
		jokyoDtl.setASSET_SUB_NO(trade.getASSET_SUB_NO());
		jokyoDtl.setDEP_CODE(trade.getDEP_CODE());
		jokyoDtl.setASSETKIND_CODE(trade.getASSETKIND_CODE());

		// 取引月度より前の償却額をゼロにする
		if (trade.getTRANSACT_KBN() == 3) {

			// For kind 3 only, months 1 up to but excluding the trade month are zeroed; the trade
			// month and later are left untouched.
			for (int tukido = 1; tukido < trade.getTUKIDO_T(); tukido++) {
				jokyoDtl.setJokyoRironCostAt(tukido, BigDecimal.ZERO);
			}
		}
	}

	/**
	 * 年間計算方法での年間償却計算月数
	 * 
	 * @param book Entity::FaBook
	 * @return 償却計算月数
	 */
	public int getAnnDeprMonthCount(FaBook book) {
		FaTradeDtl currentTrade = book.getCurrentTrade();

		int deprMonthCount = 0;
		for (FaTradeDtl trade : book.getTradeList()) {
			// The last kind-1 trade in the current year decides; an acquisition in month 4 gives
			// 12 - 3 = 9 months, and no acquisition gives the full 12.
			if (currentTrade.getNENDO() == trade.getNENDO() && trade.getTRANSACT_KBN() == 1) {
				deprMonthCount = trade.getTUKIDO_T() - 1;
			}
		}
		// 取得取引の月度から期末月度（12月）までの月数
		return 12 - deprMonthCount;
	}

	/**
	 * 償却開始の月度を取得
	 * 
	 * @param book 資産帳簿
	 * @return 償却開始の月度
	 */
	public int getDeprStartTukido(FaBook book) {
		FaTradeDtl currentTrade = book.getCurrentTrade();
		// The first trade of the current year in list order that is kind 1, 2 or 3 decides, so
		// list order matters when several qualify.
		for (FaTradeDtl trade : book.getTradeList()) {
			if (currentTrade.getNENDO() == trade.getNENDO()) {
				if (trade.getTRANSACT_KBN() == 1) {// 取得取引
					return this.getDeprTrnTukido(currentTrade, trade.getTUKIDO_T());
				} else if (trade.getTRANSACT_KBN() == 2 || trade.getTRANSACT_KBN() == 3) {
					return trade.getTUKIDO_T();
				}
			}
		}
		// With no such trade, the start falls back to month 1 unless the transaction date moves
		// it.
		return this.getDeprTrnTukido(currentTrade, 1);
	}

	/**
	 * 償却情報を部門按分処理
	 * 
	 * @param trade 固定資産マスタ情報
	 * @param jokyo Entity::FaJokyoDtl
	 * @param keyCurrencyDegit 基軸通貨の小数点以下桁数
	 * @return 部門按分済Entity::FaJokyoDtlリスト
	 */
	public List<FaJokyoDtl> allocateDepr(FaTradeDtl trade, FaJokyoDtl jokyo, int keyCurrencyDegit) {
		// Each charge department gets its share of every month, and the last department takes the
		// remainder so the shares always sum exactly to the source amount; an empty department
		// list yields an empty list.
		List<FaJokyoDtl> jokyoList = new ArrayList<FaJokyoDtl>();
		// 100
		BigDecimal bunbo = new BigDecimal("100");
		// Example with 0 digits and rates 33.3, 33.3, 33.4 on 100: 100 × 33.3 / 100 rounds half-up
		// to 33 twice, and the last gets 100 - 66 = 34; the last department's rate is never read.
		for (int i = 0; i < trade.getTradeSubDtlList().size(); i++) {
			// 固定資産補助情報
			FaTradeSubDtl tradeSub = trade.getTradeSubDtlList().get(i);
			// 1:生成
			FaJokyoDtl jokyoDtl = getDefaultDeprDtl(trade);
			jokyoDtl.setCurType(jokyo.getCurType());
			// 2:按分部門コード
			jokyoDtl.setCHARGE_DEP_CODE(tradeSub.getCHARGE_DEP_CODE());
			// 3:各月度の償却
			for (int tukido = 1; tukido <= 12; tukido++) {
				// 各月度の償却を取得
				BigDecimal deprJokyoAmount = jokyo.getJokyoRironCostAt(tukido);
				// 最後へ
				if (i == trade.getTradeSubDtlList().size() - 1) {
					// 計算された現在月度の按分後償却リストの合計を減算
					deprJokyoAmount = deprJokyoAmount.subtract(getSumJoyoDeprAmountAt(jokyoList, tukido));
				} else {
					// 償却 * （按分率）/ 100
					deprJokyoAmount = deprJokyoAmount.multiply(tradeSub.getCHARGE_RATE());
					// Rounding mode 4 is BigDecimal.ROUND_HALF_UP, applied at the key-currency
					// digit count passed in.
					deprJokyoAmount = deprJokyoAmount.divide(bunbo, keyCurrencyDegit, 4);
				}
				jokyoDtl.setJokyoRironCostAt(tukido, deprJokyoAmount);
			}
			// リストに追加
			jokyoList.add(jokyoDtl);
		}
		return jokyoList;
	}

	/**
	 * 計算された現在月度の按分後償却リストの合計を算出
	 * 
	 * @param jokyoList Entity::FaJokyoDtlリスト
	 * @param tukido 現在月度
	 * @return 現在月度の按分後償却リストの合計
	 */
	protected BigDecimal getSumJoyoDeprAmountAt(List<FaJokyoDtl> jokyoList, int tukido) {
		// An empty list sums to zero, which makes a single-department split give the whole amount
		// to that department.
		BigDecimal rt = BigDecimal.ZERO;
		for (FaJokyoDtl jokyo : jokyoList) {
			rt = rt.add(jokyo.getJokyoRironCostAt(tukido));
		}
		return rt;
	}

	/**
	 * 償却情報をマージする
	 * 
	 * @param jokyoList
	 * @param newJokyoList
	 * @param nendo
	 * @param deprStartMonth
	 * @param keijyoTukido
	 * @return マージ後の償却情報リスト
	 */
	public List<FaJokyoDtl> getMergedDeprList(List<FaJokyoDtl> jokyoList, List<FaJokyoDtl> newJokyoList, int nendo,
		int deprStartMonth, int keijyoTukido) {
		// jokyoListにnewJokyoListを償却を追加&置き換え
		// 1 : 年度＆部門＆資産科目＆按分部門
		if (newJokyoList != null) {
			// Rows match on year, department, asset kind and charge department; every matching
			// existing row has months deprStartMonth to 12 replaced while earlier months are kept,
			// and an unmatched new row is appended as is.
			for (FaJokyoDtl newDepr : newJokyoList) {
				boolean isExists = false;

				// 1-1 : 既存リストから一致する償却情報を探す
				for (FaJokyoDtl oldDepr : jokyoList) {
					if (newDepr.getNENDO() == oldDepr.getNENDO() && newDepr.getDEP_CODE().equals(oldDepr.getDEP_CODE())
						&& newDepr.getASSETKIND_CODE().equals(oldDepr.getASSETKIND_CODE())
						&& newDepr.getCHARGE_DEP_CODE().equals(oldDepr.getCHARGE_DEP_CODE())) {
						// 2 : 償却
						for (int tukido = deprStartMonth; tukido <= 12; tukido++) {
							// 1-2 : 置き換え
							oldDepr.setJokyoRironCostAt(tukido, newDepr.getJokyoRironCostAt(tukido));
						}
						isExists = true;
					}
				}
				if (!isExists) {
					// 1-3 : 追加
					jokyoList.add(newDepr);
				}
			}
		}

		// 新しいリストに存在しない償却額をゼロに
		for (FaJokyoDtl oldDepr : jokyoList) {
			// 対象事業年度のみ
			if (nendo == oldDepr.getNENDO()) {
				// Rows of the target year with no match in the new list are cleared from
				// deprStartMonth on; a null new list therefore clears every target-year row over
				// that span.
				boolean isExists = false;

				if (newJokyoList != null) {
					for (FaJokyoDtl newDepr : newJokyoList) {
						if (newDepr.getNENDO() == oldDepr.getNENDO()
							&& newDepr.getDEP_CODE().equals(oldDepr.getDEP_CODE())
							&& newDepr.getASSETKIND_CODE().equals(oldDepr.getASSETKIND_CODE())
							&& newDepr.getCHARGE_DEP_CODE().equals(oldDepr.getCHARGE_DEP_CODE())) {
							isExists = true;
						}
					}
				}

				if (!isExists) {
					// 償却計算対象期間の償却額を全部0でクリアする
					for (int tukido = deprStartMonth; tukido <= 12; tukido++) {
						oldDepr.setJokyoRironCostAt(tukido, BigDecimal.ZERO);
					}
				}
			}
		}

		// 計上金額の算出
		jokyoList = setKeijyoAmount(jokyoList, nendo, keijyoTukido);
		return jokyoList;
	}

	/**
	 * 計上金額算出
	 * 
	 * @param jokyoList
	 * @param nendo
	 * @param keijyoTukido
	 * @return list
	 */
	public List<FaJokyoDtl> setKeijyoAmount(List<FaJokyoDtl> jokyoList, int nendo, int keijyoTukido) {
		// 10 : 期の償却明細リスト数ループ
		for (FaJokyoDtl depr : jokyoList) {
			// Rows of other years are untouched; for the target year, months after keijyoTukido
			// copy the theory amount and months before it keep their recorded values.
			if (nendo == depr.getNENDO()) {
				// 10-1 : 計上月度より後は理論額をコピー
				for (int tukido = keijyoTukido + 1; tukido <= 12; tukido++) {
					depr.setJokyoKeijyoCostAt(tukido, depr.getJokyoRironCostAt(tukido));
				}
				// 10-2 : 計上月度は差額を算出
				// 10-2-1 : 計上月度より前の計上額合計を算出
				BigDecimal jokyoKeijoTotal = BigDecimal.ZERO;
				// The keijyoTukido month absorbs any catch-up: theory 100 a month with 150
				// recorded in months 1 and 2 and keijyoTukido 3 gives 300 - 150 = 150 for month 3.
				for (int tukido = 1; tukido < keijyoTukido; tukido++) {
					jokyoKeijoTotal = jokyoKeijoTotal.add(depr.getJokyoKeijyoCostAt(tukido));
				}
				// 10-2-2 : 計上月度までの理論額合計を算出
				BigDecimal jokyoRironTotal = BigDecimal.ZERO;
				for (int tukido = 1; tukido <= keijyoTukido; tukido++) {
					jokyoRironTotal = jokyoRironTotal.add(depr.getJokyoRironCostAt(tukido));
				}
				// 10-2-3 : 差額を計上月度にセット
				depr.setJokyoKeijyoCostAt(keijyoTukido, jokyoRironTotal.subtract(jokyoKeijoTotal));
			}
		}
		return jokyoList;
	}

	/**
	 * 備忘価値
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getMemorandumValue() {
		return getMemorandumValue(CurrencyType.KEY);
	}

	/**
	 * 備忘価値
	 * 
	 * @param currency 通貨種別
	 * @return BigDecimal
	 */
	public BigDecimal getMemorandumValue(CurrencyType currency) {
		// Computes 10 × 0.1 raised to (digits + 1), the smallest unit of the currency: 2 digits
		// give 0.01 and 0 digits give 1.
		BigDecimal rt = BigDecimal.TEN;

		// The double constructor holds a value slightly above one tenth, so the product carries
		// extra digits that the truncation below removes.
		BigDecimal zeroPointOne = new BigDecimal(0.1);

		// 通貨の小数点以下桁数
		int dec = currency == CurrencyType.KEY ? this.keyCurrencyDecimalPoint : this.functionalCurrencyDecimalPoint;

		for (int i = 0; i <= dec; i++) {
			rt = rt.multiply(zeroPointOne);
		}

		// 小数点以下切り捨て
		return DecimalUtil.truncateNum(rt, dec);
	}

	/**
	 * 現期の帳簿価額を求める
	 * 
	 * @param book 資産帳簿
	 * @return 現期の帳簿価額
	 */
	public BigDecimal getCurrentBoka(FaBook book) {
		// Book value at the month before the trade-based start month plus that start month's
		// increase or decrease; with start month 4 this reads month 3's value plus month 4's
		// change.
		BigDecimal currentBoka = null;
		// 償却開始月度の前月の帳簿価額
		currentBoka = book.getBokaAt(getDeprStartTukido(book.getCurrentTrade()) - 1);
		// 償却開始月度の増減額
		currentBoka = currentBoka.add(book.getIncreaseAndDecreaseBokaCostAt(getDeprStartTukido(book.getCurrentTrade())));
		return currentBoka;
	}

	/**
	 * @return 基軸通貨の小数点以下桁数
	 */
	public int getKeyCurrencyDecimalPoint() {
		return keyCurrencyDecimalPoint;
	}

	/**
	 * @param keyCurrencyDecimalPoint 基軸通貨の小数点以下桁数
	 */
	public void setKeyCurrencyDecimalPoint(int keyCurrencyDecimalPoint) {
		this.keyCurrencyDecimalPoint = keyCurrencyDecimalPoint;
	}

	/**
	 * @return 取得日
	 */
	public Date getAcqDate() {
		// acqDate is the date used for the functional-currency rate lookup in
		// getFunctionalDeprDetail and stays null until set.
		return acqDate;
	}

	/**
	 * @param acqDate 取得日
	 */
	public void setAcqDate(Date acqDate) {
		this.acqDate = acqDate;
	}

	/**
	 * @return Company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * 機能通貨の資産帳簿情報から償却情報を作成する
	 * 
	 * @param book 資産帳簿情報（機能通貨・基軸通貨）
	 * @param keyDtl 基軸通貨の償却情報
	 * @param deprFromTukido 現期償却開始月度
	 * @param deprFromTradeTukido 現期取引償却開始月度
	 * @return 機能通貨の償却情報
	 * @throws TException
	 */
	protected FaJokyoDtl getFunctionalDeprDetail(FaBook book, FaJokyoDtl keyDtl, int deprFromTukido,
		int deprFromTradeTukido) throws TException {

		// 現期取引
		FaTradeDtl currentTrade = book.getCurrentTrade(CurrencyType.FUNCTIONAL);
		// 取引日付けより年度
		int deprNendo = BizUtil.getFiscalYear(currentTrade.getTRANSACT_DATE(), currentTrade.getKAI_CODE());
		// Depreciation is zeroed for all months when the trade's fiscal year is earlier than that
		// of its transaction date, or when ASSYUKU_METHOD is 0.
		boolean isDepr = true;
		// 償却する資産か
		if (currentTrade.getNENDO() < deprNendo) {
			isDepr = false;
		}
		// 償却方法により償却額は０か
		if (currentTrade.getASSYUKU_METHOD() == 0) {
			isDepr = false;
		}

		// 期首減価償却累計価額
		BigDecimal beginJokyoBoka = book.getBeginJokyoBokaCostPartOfCurrentCost(CurrencyType.FUNCTIONAL);// この取引の期首か
		// ０以外から判断する
		if ((beginJokyoBoka == null || beginJokyoBoka.compareTo(BigDecimal.ZERO) == 0) &&

			book.getCurrentCost(CurrencyType.FUNCTIONAL) != null &&
			// ０ではない場合
			book.getCurrentCost(CurrencyType.FUNCTIONAL).compareTo(BigDecimal.ZERO) != 0) {

			// その取得月の増減額を期首償却残高にする。・・・機能通貨の償却残高調整
			beginJokyoBoka = book.getIncreaseAndDecreaseJokyoSyutokuCost(CurrencyType.FUNCTIONAL, currentTrade
				.getTUKIDO_T());
		}

		// The running functional balance starts from the year-opening balance when the trade's
		// start is month 1 or matches the period start, and otherwise from the functional balance
		// of the month before the trade's start.
		BigDecimal currentJokyoBoka = null;

		// 今期の開始月と取引の開始月は等しい場合
		if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {

			// 今期の開始月と取引の開始月は等しい場合、今期の期首減価償却累計は、取引の期首減価償却累計のそのものです。
			currentJokyoBoka = beginJokyoBoka;

		} else {
			// 取引開始月の前月の機能通貨償却残高より取得
			currentJokyoBoka = book.getJokyoBokaAt(CurrencyType.FUNCTIONAL, deprFromTradeTukido - 1);
		}
		FaJokyoDtl funcDtl = keyDtl.clone();
		// 機能通貨を設置
		funcDtl.setCurType(CurrencyType.FUNCTIONAL);
		S2Container container = SingletonS2ContainerFactory.getContainer();
		RateManager rateMan = (RateManager) container.getComponent(RateManager.class);
		rateMan.setCompany(company);
		// 基軸通貨コードを取得
		String curCode = company.getAccountConfig().getKeyCurrency().getCode();
		BigDecimal rate;

		// Identical key and functional codes use a rate of 1, skipping the rate lookup that
		// otherwise depends on acqDate.
		boolean equal = curCode.equals(company.getAccountConfig().getFunctionalCurrency().getCode());
		if (equal) {
			// 基軸通貨=機能通貨の場合,レート==1
			rate = BigDecimal.ONE;
		} else {
			// 上記以外、機能通貨のレートで計算した。
			rate = rateMan.getFunctionalRate(curCode, acqDate);
		}
		// 金額計算
		TCalculator calculator = TCalculatorFactory.getCalculator();
		// The conversion direction is the reverse of the company's setting, with its rounding and
		// functional digits.
		TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();

		// 換算タイプ
		// 会社の換算タイプの逆（乗算⇔除算）にする
		exchangeParam.setConvertType(company.getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION
			? ConvertType.DIVIDE : ConvertType.MULTIPLICATION);
		// 端数処理
		exchangeParam.setExchangeFraction(company.getAccountConfig().getExchangeFraction());
		exchangeParam.setDigit(company.getAccountConfig().getFunctionalCurrency().getDecimalPoint());
		// 換算レート
		exchangeParam.setRate(rate);
		// Months before deprFromTradeTukido get zero; with period start 4 and trade start 6,
		// months 4 and 5 are zero and 6 to 12 are converted.
		for (int fromTukido = deprFromTukido; fromTukido <= 12; fromTukido++) {
			// 基軸取引通貨の償却情報をコピーし
			BigDecimal funcDeprCost = BigDecimal.ZERO;
			if (isDepr && fromTukido >= deprFromTradeTukido) {
				// 金額
				exchangeParam.setForeignAmount(keyDtl.getJokyoRironCostAt(fromTukido));
				// 機能通貨に換算
				funcDeprCost = calculator.exchangeKeyAmount(exchangeParam);

				// 基軸通貨の当月償却残高が０の場合、機能通貨の残高を全額償却する
				if (book.getJokyoBokaAt(CurrencyType.KEY, fromTukido).compareTo(BigDecimal.ZERO) == 0) {
					// When the key-currency balance for the month reaches zero, the whole
					// remaining functional balance is written off so both currencies end at zero
					// together.
					funcDeprCost = currentJokyoBoka;
				}
			}

			// 償却月額を設定
			funcDtl.setJokyoRironCostAt(fromTukido, funcDeprCost);

			// 累計値より今月の償却を引く
			currentJokyoBoka = currentJokyoBoka.subtract(funcDeprCost);
		}

		return funcDtl;
	}

	/**
	 * 取引日から償却開始月度を判断
	 * 
	 * @param currentTrade 処理取引
	 * @param defTukido 償却開始月度
	 * @return 償却開始月度
	 */
	public int getDeprTrnTukido(FaTradeDtl currentTrade, int defTukido) {
		// A null trade returns the default; needs company set, since the fiscal month comes from
		// its fiscal period.
		if (currentTrade == null) return defTukido;
		// 計算日付けより年度を取得
		Date calcDate = currentTrade.getTRANSACT_DATE();
		int calcNendo = BizUtil.getFiscalYear(calcDate, currentTrade.getKAI_CODE());
		int calcTukido = getCompany().getFiscalPeriod().getFiscalMonth(calcDate);
		int trnNendo = currentTrade.getNENDO();

		// A trade of an earlier fiscal year than its transaction date depreciates from month 1;
		// the same year starts at the transaction date's fiscal month; a later year keeps the
		// default.
		if (trnNendo < calcNendo) {
			// 償却月開始は１月にする
			return 1;
		}
		if (calcNendo == trnNendo) {
			// 取引日付けの月度から始まる
			return calcTukido;
		}

		return defTukido;
	}
}
