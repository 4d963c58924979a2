/*
 * Supplies subclasses that build accounting slips with cached lookups of master data, exchange
 * rates and loan management info, plus helpers that convert foreign amounts to key-currency
 * amounts and finish slips. Each lookup builds a string key from its arguments joined by "<>" and
 * returns a hit from its own map. On a miss it asks a manager component, throws TException when
 * nothing is found, and otherwise stores the result. The maps are instance fields that are never
 * cleared here, so repeated lookups on one factory reuse the first answer. Subclasses supply the
 * slip type number and call these helpers while they build headers and details.
 */
package jp.co.zaltefen.trans2.lm.model.slip;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.lm.model.info.LmManagementInfo;
import jp.co.zaltefen.trans2.lm.model.info.LmManagementInfoCondition;
import jp.co.zaltefen.trans2.lm.model.info.LmManagementInfoManager;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.lm.model.purpose.PurposeManager;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentManager;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.parts.FunctionalCurrency;
import jp.co.zaltefen.trans2.model.slip.parts.LossOrProfit;
import jp.co.zaltefen.trans2.model.user.User;
import jp.co.zaltefen.trans2.model.user.UserManager;

/**
 * 伝票生成工場
 */
public abstract class SlipFactory extends TModel {

	/** 対象会社 */
	protected Map<String, Company> cmpMap = new TreeMap<String, Company>();

	/** 科目 */
	protected Map<String, Item> itemMap = new TreeMap<String, Item>();

	/** ユーザ */
	protected Map<String, User> userMap = new TreeMap<String, User>();

	/** 部門 */
	protected Map<String, Department> deptMap = new TreeMap<String, Department>();

	/** 用途 */
	protected Map<String, Purpose> purposeMap = new TreeMap<String, Purpose>();

	/** 通貨 */
	protected Map<String, Currency> currencyMap = new TreeMap<String, Currency>();

	/** レート */
	protected Map<String, BigDecimal> rateMap = new TreeMap<String, BigDecimal>();

	/** 決済レート */
	protected Map<String, BigDecimal> settleRateMap = new TreeMap<String, BigDecimal>();

	/** 伝票区分 */
	protected Map<String, SlipType> slipTypeMap = new TreeMap<String, SlipType>();

	/** 管理情報 */
	protected Map<String, LmManagementInfo> managementMap = new TreeMap<String, LmManagementInfo>();

	/** レートマネージャ */
	protected RateManager rateManager;

	/** 計算ロジック */
	public TCalculator calculator = TCalculatorFactory.getCalculator();

	/**
	 * 伝票種別番号を取得
	 * 
	 * @return 伝票種別番号
	 */
	protected abstract String getSlipTypeNo();

	/**
	 * 科目情報取得
	 * 
	 * @param company 会社
	 * @param item 科目
	 * @param sub 補助科目
	 * @param detail 内訳科目
	 * @return 科目情報
	 * @throws TException anet ロジック内の例外
	 */
	protected Item getItem(String company, String item, String sub, String detail) throws TException {

		// The cache key joins all four codes, so the same item under a different sub or detail
		// code is cached separately; a null code becomes the text "null" in the key.
		String key = company + "<>" + item + "<>" + sub + "<>" + detail;

		Item ite = itemMap.get(key);

		if (ite == null) {
			// 科目マスタロジック
			ItemManager itemMana = (ItemManager) getComponent(ItemManager.class);

			// On a cache miss the item master is queried; a null result is reported as TException
			// W01124 with the company and item codes, and nothing is cached.
			ite = itemMana.getItem(company, item, sub, detail);
			if (ite == null) {
				throw new TException("W01124", new Object[] { (getWord("C00053") + "[" + company + "] "
					+ getWord("C00077") + "[" + item + ",") + sub + "," + detail + "]" });
			}

			// Only items that were found are stored, so a failed lookup is tried again on the next
			// call.
			itemMap.put(key, ite);
		}

		return ite;
	}

	/**
	 * ユーザ情報取得
	 * 
	 * @param companyCode 会社コード
	 * @param userCode ユーザコード
	 * @return ユーザ
	 * @throws TException anet ロジック内の例外
	 */
	protected User getUser(String companyCode, String userCode) throws TException {

		String key = companyCode + "<>" + userCode;

		User user = userMap.get(key);

		if (user == null) {
			// On a miss the user comes from UserManager fetched through get; a null result throws
			// W01124 naming the company and user codes.
			UserManager um = (UserManager) get(UserManager.class);

			user = um.get(companyCode, userCode);

			if (user == null) {
				throw new TException("W01124", new Object[] { getWord("C00053") + "[" + companyCode + "]"
					+ getWord("C00528") + "[" + userCode + "]" });
			}

			userMap.put(key, user);
		}

		return user;
	}

	/**
	 * 部門情報取得
	 * 
	 * @param company 会社
	 * @param code 部門コード
	 * @return 部門情報
	 * @throws TException anet ロジック内の例外
	 */
	protected Department getDepartment(String company, String code) throws TException {

		String key = company + "<>" + code;

		Department dept = deptMap.get(key);

		if (dept == null) {

			DepartmentManager depMana = (DepartmentManager) getComponent(DepartmentManager.class);

			DepartmentSearchCondition condition = new DepartmentSearchCondition();
			condition.setCompanyCode(company);
			condition.setCode(code);

			// The search can return several departments; an empty list throws, otherwise the first
			// entry is taken and cached under the company and code key.
			List<Department> list = depMana.get(condition);

			if (list.isEmpty()) {
				throw new TException("W01124", new Object[] { getWord("C00053") + "[" + company + "]"
					+ getWord("C00467") + "[" + code + "]" });
			}

			dept = list.get(0);

			deptMap.put(key, dept);
		}

		return dept;
	}

	/**
	 * 用途取得
	 * 
	 * @param company 会社
	 * @param code 用途
	 * @return 用途
	 * @throws TException anet ロジック内の例外
	 */
	protected Purpose getPurpose(String company, String code) throws TException {
		String key = company + "<>" + code;

		Purpose purpose = purposeMap.get(key);

		if (purpose == null) {

			PurposeManager purLogic = (PurposeManager) getComponent(PurposeManager.class);

			// Same miss-then-throw pattern as the other lookups, here for the purpose master.
			purpose = purLogic.get(company, code);

			if (purpose == null) {
				throw new TException("W01124", new Object[] { getWord("C00053") + "[" + company + "]"
					+ getWord("C00533") + "[" + code + "]" });
			}

			purposeMap.put(key, purpose);
		}

		return purpose;
	}

	/**
	 * 通貨に関連する当日レートを取得
	 * 
	 * @param companyCode 会社コード
	 * @param currencyCode 通貨コード
	 * @param date 日付
	 * @return レート
	 * @throws TException anet ロジック内の例外
	 */
	public BigDecimal getCurrentRate(String companyCode, String currencyCode, Date date) throws TException {

		Company cmp = null;

		// With a company code, the company comes from cmpMap or is loaded and stored; if
		// CompanyManager returns null, that null is stored too and the check below falls back to
		// the current company.
		if (!Util.isNullOrEmpty(companyCode)) {
			cmp = cmpMap.get(companyCode);

			if (cmp == null) {
				CompanyManager cm = (CompanyManager) get(CompanyManager.class);

				cmp = cm.get(companyCode);

				cmpMap.put(companyCode, cmp);
			}
		}

		if (cmp == null) {
			cmp = getCompany();
		}

		// 基軸通貨なら1を返す
		if (cmp.getAccountConfig().getKeyCurrency().getCode().equals(currencyCode)) {
			return BigDecimal.ONE;
		}

		// The rate manager is fetched once and then shared with getSettlementRate.
		if (rateManager == null) {
			rateManager = (RateManager) getComponent(RateManager.class);
		}

		// Rates are cached by the companyCode argument as given, the currency code and the date as
		// formatted by DateUtil.toYMDString, even when the company itself fell back to the current
		// one.
		String key = companyCode + "<>" + currencyCode + "<>" + DateUtil.toYMDString(date);

		BigDecimal rate = rateMap.get(key);

		if (rate == null) {
			Currency currency = new Currency();
			currency.setCompanyCode(companyCode);
			currency.setCode(currencyCode);

			// A missing rate throws I00339 with the company, currency and formatted date; rates
			// that are found are cached.
			rate = rateManager.getRate(currency, date);

			if (rate == null) {
				throw new TException("I00339", new Object[] { companyCode, currencyCode, DateUtil.toYMDString(date) });
			}

			rateMap.put(key, rate);
		}

		return rate;
	}

	/**
	 * 決済レートを取得
	 * 
	 * @param companyCode 会社コード
	 * @param currencyCode 通貨コード
	 * @param date 日付
	 * @return レート
	 * @throws TException anet ロジック内の例外
	 */
	protected BigDecimal getSettlementRate(String companyCode, String currencyCode, Date date) throws TException {
		// Mirrors getCurrentRate, including the key-currency shortcut and the company fallback,
		// but asks for the settlement rate and caches it in settleRateMap, so settlement and
		// current rates for the same key never mix; a missing rate throws I00340.
		Company cmp = null;

		if (!Util.isNullOrEmpty(companyCode)) {
			cmp = cmpMap.get(companyCode);

			if (cmp == null) {
				CompanyManager cm = (CompanyManager) get(CompanyManager.class);

				cmp = cm.get(companyCode);

				cmpMap.put(companyCode, cmp);
			}
		}

		if (cmp == null) {
			cmp = getCompany();
		}

		// 基軸通貨なら1を返す
		if (cmp.getAccountConfig().getKeyCurrency().getCode().equals(currencyCode)) {
			return BigDecimal.ONE;
		}

		if (rateManager == null) {
			rateManager = (RateManager) getComponent(RateManager.class);
		}

		String key = companyCode + "<>" + currencyCode + "<>" + DateUtil.toYMDString(date);

		BigDecimal rate = settleRateMap.get(key);

		if (rate == null) {
			Currency currency = new Currency();
			currency.setCompanyCode(companyCode);
			currency.setCode(currencyCode);

			rate = rateManager.getSettlementRate(currency, date);

			if (rate == null) {
				throw new TException("I00340", new Object[] { companyCode, currencyCode, DateUtil.toYMDString(date) });
			}

			settleRateMap.put(key, rate);
		}
		return rate;
	}

	/**
	 * 伝票区分を取得
	 * 
	 * @param companyCode 会社コード
	 * @param code 伝票区分コード
	 * @return 伝票区分
	 * @throws TException anet ロジック内の例外
	 */
	protected SlipType getSlipType(String companyCode, String code) throws TException {
		// Slip types are cached per company and code; an unknown code throws W01124 and is not
		// cached.
		String key = companyCode + "<>" + code;

		SlipType slipType = slipTypeMap.get(key);

		if (slipType == null) {
			SlipTypeManager manager = (SlipTypeManager) getComponent(SlipTypeManager.class);

			slipType = manager.get(companyCode, code);

			if (slipType == null) {
				throw new TException("W01124", new Object[] { getWord("C00053") + "[" + companyCode + "]"
					+ getWord("C00917") + "[" + code + "]" });
			}
			slipTypeMap.put(key, slipType);
		}

		return slipType;
	}

	/**
	 * 借入/貸出に関わる管理情報を取得
	 * 
	 * @param condition 借入/貸出管理情報の条件
	 * @return 借入/貸出管理情報
	 * @throws TException anet ロジック内の例外
	 */
	public LmManagementInfo getManagementInfo(LmManagementInfoCondition condition) throws TException {
		// The cache key is the condition's toString, so two conditions share an entry only when
		// their text is equal.
		String key = condition.toString();

		LmManagementInfo info = managementMap.get(key);

		if (info == null) {
			LmManagementInfoManager manager = (LmManagementInfoManager) getComponent(LmManagementInfoManager.class);
			info = manager.get(condition);
			if (info == null) {
				throw new TException("W01124", new Object[] { getWord("C00053") + "[" + condition.getCompany() + "]" });
			}
			// checkEntity runs only when the info is first loaded; a cached entry is returned
			// without being checked again.
			manager.checkEntity(info);
			managementMap.put(key, info);
		}

		return info;
	}

	/**
	 * 基軸金額を設定する
	 * 
	 * @param dtl 伝票明細
	 * @throws TException anet ロジック内の例外
	 */
	protected void setKeyAmount(SWK_DTL dtl) throws TException {
		// The currency comes from the detail's own company and currency code, while fraction,
		// convert type and key-currency digits come from the current company's account config.
		Currency currency = getCurrency(dtl.getKAI_CODE(), dtl.getSWK_CUR_CODE());
		// A null or zero rate sets the key amount to zero instead of converting; for example, rate
		// 0 with a foreign amount of 500 gives 0.
		if (DecimalUtil.isNullOrZero(dtl.getSWK_CUR_RATE())) {
			dtl.setSWK_KIN(BigDecimal.ZERO);
		} else {
			TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
			param.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
			param.setConvertType(getCompany().getAccountConfig().getConvertType());
			param.setDigit(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
			param.setForeignAmount(dtl.getSWK_IN_KIN());
			param.setRate(dtl.getSWK_CUR_RATE());
			// Rate power comes from the detail's currency, and the calculator combines it with the
			// rate and the digit settings to produce the key amount.
			param.setRatePow(currency.getRatePow());

			dtl.setSWK_KIN(TCalculatorFactory.getCalculator().exchangeKeyAmount(param));
		}
		// The currency's decimal places are set on the detail in both branches.
		dtl.setCUR_DEC_KETA(currency.getDecimalPoint());
	}

	/**
	 * 通貨情報取得
	 * 
	 * @param company 会社
	 * @param code 通貨コード
	 * @return 通貨
	 * @throws TException anet ロジック内の例外
	 */
	protected Currency getCurrency(String company, String code) throws TException {

		String key = company + "<>" + code;

		Currency currency = currencyMap.get(key);

		if (currency == null) {

			CurrencyManager manager = (CurrencyManager) getComponent(CurrencyManager.class);

			CurrencySearchCondition condition = new CurrencySearchCondition();
			condition.setCompanyCode(company);
			condition.setCode(code);
			// An empty result throws W01124; otherwise the first match is cached.
			List<Currency> list = manager.get(condition);
			if (list.isEmpty()) {
				throw new TException("W01124", new Object[] { getWord("C00053") + "[" + company + "]"
					+ getWord("C00371") + "[" + code + "]" });
			}

			currency = list.get(0);

			currencyMap.put(key, currency);
		}

		return currency;
	}

	/**
	 * 伝票の残作業を行う
	 * 
	 * @param slip 伝票
	 * @param user 作成者
	 */
	protected void buildSlip(Slip slip, User user) {
		// Without an explicit user, the current user becomes the issuer; the issuer is set before
		// slip.buildSlip runs.
		slip.setIssuer(user != null ? user : getUser());
		slip.buildSlip();
	}

	/**
	 * 伝票番号採番
	 * 
	 * @param slip 伝票
	 * @throws TException anet ロジック内の例外
	 */
	protected void setSlipNo(Slip slip) throws TException {
		// 伝票ロジック
		SlipManager manager = (SlipManager) getComponent(SlipManager.class);
		// Numbering is handed to SlipManager.setSlipNo with the slip passed in; this method
		// returns nothing.
		manager.setSlipNo(slip);
	}

	/**
	 * IFRS邦貨情報作成
	 * 
	 * @param slip 伝票
	 * @return IFRS伝票
	 * @throws TException anet ロジック内の例外
	 */
	protected Slip createFunctionalSlip(Slip slip) throws TException {
		// IFRS未使用の場合、0件の伝票が生成される
		if (!getCompany().getAccountConfig().isUseIfrs()) {
			// Returning a new Slip rather than null lets callers call getDetails on the result
			// without a null check.
			return new Slip();
		}

		// IFRS邦貨ロジック
		FunctionalCurrency logic = (FunctionalCurrency) getComponent("LmFunctionalCurrency");

		// The functional-currency component is looked up by the name "LmFunctionalCurrency"; the
		// settlement variant below differs only in the name it looks up.
		return logic.create(slip);
	}

	/**
	 * 決済用IFRS邦貨情報作成
	 * 
	 * @param slip 伝票
	 * @return IFRS伝票
	 * @throws TException anet ロジック内の例外
	 */
	protected Slip createSettlementFunctionalSlip(Slip slip) throws TException {
		// IFRS未使用の場合、0件の伝票が生成される
		if (!getCompany().getAccountConfig().isUseIfrs()) {
			return new Slip();
		}

		FunctionalCurrency logic = (FunctionalCurrency) getComponent("LmFunctionalSettlementCurrency");

		return logic.create(slip);
	}

	/**
	 * 為替差損益明細を追加
	 * 
	 * @param company 会社
	 * @param slip 伝票
	 */
	protected void addLossOrProfit(Company company, Slip slip) {

		// The component is given the company first and then asked to add gain or loss details to
		// the slip for CurrencyType.KEY.
		LossOrProfit lop = (LossOrProfit) getComponent(LossOrProfit.class);
		lop.setCompany(company);
		lop.addLossOrProfit(slip, CurrencyType.KEY);
	}

	/**
	 * 基軸金額変換
	 * 
	 * @param company 会社
	 * @param foreignAmount 外貨金額
	 * @param rate レート
	 * @param currency 通貨
	 * @return 基軸金額
	 */
	public BigDecimal convertToBase(Company company, BigDecimal foreignAmount, BigDecimal rate, Currency currency) {

		// Any null argument yields null, and a zero rate or zero amount yields zero without
		// calling the calculator; for example, amount 0 at rate 1.5 returns 0.
		if (rate == null) {
			return null;
		}

		if (foreignAmount == null) {
			return null;
		}

		if (currency == null) {
			return null;
		}

		if (DecimalUtil.isNullOrZero(rate)) {
			return BigDecimal.ZERO;
		}

		if (DecimalUtil.isNullOrZero(foreignAmount)) {
			return BigDecimal.ZERO;
		}

		// Unlike setKeyAmount, the conversion settings come from the company passed in, so
		// setupGroupDetails can convert with the group company's configuration.
		AccountConfig conf = company.getAccountConfig();

		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		param.setExchangeFraction(conf.getExchangeFraction());
		param.setConvertType(conf.getConvertType());
		param.setDigit(conf.getKeyCurrency().getDecimalPoint());
		param.setForeignAmount(foreignAmount);
		param.setRate(rate);
		param.setRatePow(currency.getRatePow());
		// Uses the calculator field, which is public and can be replaced from outside.
		return calculator.exchangeKeyAmount(param);
	}

	/**
	 * グループ明細設定
	 * 
	 * @param parent 親会社
	 * @param group 子会社
	 * @param details グループ明細リスト
	 * @throws TException anet ロジック内の例外
	 */
	public void setupGroupDetails(Company parent, Company group, List<SWK_DTL> details) throws TException {

		// 基軸通貨取得
		String parentKeyCur = parent.getAccountConfig().getKeyCurrency().getCode();
		// Details change only when the parent and group key currencies differ; with equal key
		// currencies the list is left as it is.
		String groupKeyCur = group.getAccountConfig().getKeyCurrency().getCode();

		if (!Util.equals(parentKeyCur, groupKeyCur)) {

			for (SWK_DTL dtl : details) {

				String curCode = dtl.getSWK_CUR_CODE();

				// A detail already in the group's key currency needs no conversion; for example, a
				// detail of 1,000 with tax 100 gets rate 1, key amount 1,000 and key tax 100.
				if (Util.equals(groupKeyCur, curCode)) {
					// 基軸金額の場合
					dtl.setSWK_CUR_RATE(BigDecimal.ONE);
					dtl.setSWK_KIN(dtl.getSWK_IN_KIN());
					dtl.setSWK_ZEI_KIN(dtl.getSWK_IN_ZEI_KIN());
				} else {
					// 外貨の場合は再計算する
					Currency currency = dtl.getCurrency();
					// The currency is resolved once and stored on the detail, so later calls reuse
					// it.
					if (currency == null) {
						currency = getCurrency(dtl.getKAI_CODE(), dtl.getSWK_CUR_CODE());
						dtl.setCurrency(currency);
					}

					// 基軸通貨レート
					BigDecimal rate = getCurrentRate(group.getCode(), dtl.getSWK_CUR_CODE(), dtl.getHAS_DATE());

					// Amount and tax are converted with the group company's current rate for the
					// detail's HAS_DATE and the group's account settings; a missing rate throws
					// from getCurrentRate.
					BigDecimal kin = convertToBase(group, dtl.getSWK_IN_KIN(), rate, currency);
					BigDecimal zeiKin = convertToBase(group, dtl.getSWK_IN_ZEI_KIN(), rate, currency);

					dtl.setSWK_CUR_RATE(rate);
					dtl.setSWK_KIN(kin);
					dtl.setSWK_ZEI_KIN(zeiKin);
				}
			}
		}
	}
}
