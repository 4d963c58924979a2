/*
 * Base controller for TC settlement and estimate screens. It loads shared master data, does
 * lookups, converts currency, calculates tax and releases record locks for its subclasses.
 * initData must run before the lookups that read its results: it loads the owner list, the four
 * standard brokerage items, the TC control master and the three slip types into fields. The
 * isTcOut and isAdjustment flags decide which standard item records are chosen, and isAdjustment
 * also turns validity-term checks on or off. TC items and consumption taxes are cached in maps, so
 * a repeated code is looked up only once. Subclasses supply the selected currency, the table and
 * the exclusive-control method, and they override hooks such as getSlipDate, getManagerClass and
 * isMainViewNull, which return null or true here.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TComboBox.TTextValue;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.ui.ConfermMessageListDialog;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.table.NumberCellValue;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.balance.BalanceManager;
import jp.co.zaltefen.trans2.model.bs.BSEraseCondition;
import jp.co.zaltefen.trans2.model.bs.BSEraseManager;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.calc.TTaxCalculation;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.item.DetailItem;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.SubItem;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;
import jp.co.zaltefen.trans2.model.slip.parts.SlipDetailError;
import jp.co.zaltefen.trans2.model.slip.parts.SlipHeaderError;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.model.ui.TTableController;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.model.vessel.VesselManager;
import jp.co.zaltefen.trans2.model.vessel.VesselSearchCondition;
import jp.co.zaltefen.trans2.tc.define.CalcType;
import jp.co.zaltefen.trans2.tc.define.ItemControlType;
import jp.co.zaltefen.trans2.tc.define.OperateMode;
import jp.co.zaltefen.trans2.tc.define.RegisterOut;
import jp.co.zaltefen.trans2.tc.define.TCCurrencyType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.owner.TCOwner;
import jp.co.zaltefen.trans2.tc.model.owner.TCOwnerCondition;
import jp.co.zaltefen.trans2.tc.model.owner.TCOwnerManager;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlip;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_BROKERAGE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_BUNKER;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_CMMN;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_OFF_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_OTHERS;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_HDR;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlManager;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlSearchCondition;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItem;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemCondition;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager;

/**
 * TC関連の基底コントローラー
 */
public abstract class TCController extends TTableController implements TExclusive {

	/** ブローカー割合の上限 */
	public static final BigDecimal BROKERAGE_NUMBER_MAX = new BigDecimal("9999.99999");

	/** ブローカー割合の下限 */
	public static final BigDecimal BROKERAGE_NUMBER_MIN = new BigDecimal("-9999.99999");

	/** 入力値の最大値 */
	public static final BigDecimal INPUT_LENGTH_MAX = new BigDecimal("9999999999999.9999");

	/** 入力値の最小値 */
	public static final BigDecimal INPUT_LENGTH_MIN = new BigDecimal("-9999999999999.9999");

	/** 時間を9時間ずれる */
	public static int NINEHOUR_MILLISECOND = 9;

	/** キーとする通貨の金額部位のワード */
	public static String keyAmountWord = "";

	/** キーとする通貨の消費税部位のワード */
	public static String keyTaxWord = "";

	/** キーとする通貨が借方金額合計のワード */
	public static String drKeyWord = "";

	/** キーとする通貨が貸方金額合計のワード */
	public static String crKeyWord = "";

	/** キーとする通貨が借方の消費税 */
	public static String drKeyTaxWord = "";

	/** キーとする通貨が貸方の消費税 */
	public static String crKeyTaxWord = "";

	/** 計算ロジックを利用します */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/** OWNERリスト */
	public List<TCOwner> ownerList = null;

	/** 配分先会社マップ key=会社コード、value=会社 */
	public Map<String, Company> allotCompanyMap = null;

	/** MAP：管理表から解除する表情報 */
	public List<String> nowOffHireEraseList = new LinkedList<String>();

	/** 手数料キー */
	public int commissionkey = 0;

	/** 他明細 現在行index */
	public int othersRow = 0;

	/** 現在選択会社コード */
	public String currentCompanyCode = null;

	/** 前払ブローカー　精算用標準ブローカーレコード */
	public TCItem brOutSettleItem = null;

	/** 前払ブローカー　見積用標準ブローカーレコード */
	public TCItem brOutEstimateItem = null;

	/** 後払ブローカー　精算用標準ブローカーレコード */
	public TCItem brInSettleItem = null;

	/** 後払ブローカー　見積用標準ブローカーレコード */
	public TCItem brInEstimateItem = null;

	/** 現在用コスト部位リスト、key=コストコード、Value=コスト名称 */
	public Map<Integer, String> commissionKeyMap = new TreeMap<Integer, String>();

	/** 伝票情報 */
	public SettlementSlip settlementSlip = null;

	/** 基準見積伝票番号 */
	public String baseEstimateSlipNo = null;

	/** 見積伝票番号 */
	public String estimateSlipNo = null;

	/** TRUE：精算画面の操作の場合 */
	public boolean isAdjustment = true;

	/** TRUE：用船(TC out)の操作の場合 */
	public boolean isTcOut = true;

	/** USD:true JPY false */
	public boolean isUSD = true;

	/** 以前のオペモード */
	public OperateMode oldOperateMode = null;

	/** TRUE：supplier cooperation flag **/
	protected boolean isOwnerCooperation = false;

	/** 基準日 */
	protected Date baseDate = null;

	/** 会計設定 */
	protected AccountConfig conf = getCompany().getAccountConfig();

	/** 金額チェック時のキー通貨の小数点 */
	protected int keyDigit = keyCurrency.getDecimalPoint();

	/** ＴＣ管理マスタ */
	protected TCControl tcCtrl = null;

	/** 前払清算伝票種類 */
	protected SlipType tcOutStlType = null;

	/** 後払清算伝票種類 */
	protected SlipType tcInStlType = null;

	/** ブローカー伝票種類 */
	protected SlipType brokerageType = null;

	/** 科目のマスタ情報 */
	protected Map<String, TCItem> mapTcItem = new HashMap<String, TCItem>();

	/** マスタ情報 ＜key:消費税コード, value：消費税マスタ＞ */
	protected Map<String, ConsumptionTax> mapTax = new HashMap<String, ConsumptionTax>();

	/** 処理中かどうか */
	public boolean processing = false;

	/**
	 * コンストラクタ
	 */
	public TCController() {
		// The word fields are static, so every new controller overwrites them for all instances,
		// using its own key currency code; the last controller built decides the labels.
		initWords();
	}

	/**
	 * 時区差初期化
	 */
	protected void initTimeCountInDiff() {
		// Resets the public static field each time initData runs, so any value another class
		// assigned through it is replaced again.
		NINEHOUR_MILLISECOND = 9;
	}

	/**
	 * 画面ごとに使用ワード初期化
	 */
	protected void initWords() {
		// keyCurrency must already be non-null here, because this runs inside the constructor; the
		// keyDigit field initializer reads it too.
		String keyCurrencyCode = keyCurrency.getCode();

		// ------- header 金額・税金額 --------//
		keyAmountWord = getWord("CTC0035") + keyCurrencyCode;
		// Each label is the word text directly followed by the key currency code, with no
		// separator in between.
		keyTaxWord = getWord("CTC0037") + keyCurrencyCode;

		// ------- event 合計・消費税合計 --------//
		drKeyWord = getWord("CTC0040") + keyCurrencyCode;
		// The debit and credit total labels and their tax labels are built the same way as the
		// header labels above.
		crKeyWord = getWord("CTC0041") + keyCurrencyCode;
		drKeyTaxWord = getWord("CTC0044") + keyCurrencyCode;
		crKeyTaxWord = getWord("CTC0045") + keyCurrencyCode;

	}

	/**
	 * 初期データ初期化
	 * 
	 * @throws TException
	 */
	protected void initData() throws TException {

		// ----- 会社コードに対するOWNERリストを取得する -----//
		TCOwnerCondition condition = new TCOwnerCondition();
		// Owners are looked up only for the logged-in company.
		condition.setCompanyCode(getCompanyCode());
		// getOwnerList never returns null: it gives an empty list when group accounting is off or
		// nothing is found, so later code can iterate it directly.
		ownerList = getOwnerList(condition);

		// The map is rebuilt on every initData and holds only the logged-in company at first,
		// keyed by its code.
		allotCompanyMap = new HashMap<String, Company>();
		allotCompanyMap.put(getCompany().getCode(), getCompany());

		// ------- 初期データ --------//
		initBrokerageItem();

		// initTcControl reports errors instead of throwing them, so a missing or failing TC
		// control master does not stop initData.
		initTcControl(getCompanyCode());

		// initSlipType throws when a slip type is not found, so a missing TC1, TC2 or TCB ends
		// initData at that point and initTimeCountInDiff is not run.
		tcOutStlType = initSlipType(getTcOutStlSlipTypeCode()); // TC1
		tcInStlType = initSlipType(getTcInStlSlipTypeCode()); // TC2
		brokerageType = initSlipType(getTcBrokerageSlipTypeCode()); // TCB

		initTimeCountInDiff();

	}

	/**
	 * 科目のマスタ情報を取得
	 * 
	 * @param itemCode
	 * @return TCItem
	 * @throws TException
	 */
	protected TCItem getTcItem(String itemCode) throws TException {
		// A blank item code returns null at once, without a query and without touching the cache.
		if (Util.isNullOrEmpty(itemCode)) {
			return null;
		}

		// 自社コードを取得
		return getTcItem(getCompanyCode(), itemCode);

	}

	/**
	 * 科目のマスタ情報を取得
	 * 
	 * @param kaiCode
	 * @param itemCode
	 * @return TCItem
	 * @throws TException
	 */
	protected TCItem getTcItem(String kaiCode, String itemCode) throws TException {

		// Both codes are required; a blank one returns null without a query.
		if (Util.isNullOrEmpty(kaiCode) || Util.isNullOrEmpty(itemCode)) {
			return null;
		}

		// The cache key joins company and item code with "<>"; for example, company "C1" and item
		// "I1" give "C1<>I1".
		StringBuilder sb = new StringBuilder();
		sb.append(kaiCode);
		sb.append("<>");
		sb.append(itemCode);

		// A cached entry is returned without a new query, so a master change only shows after the
		// controller is rebuilt.
		if (mapTcItem.containsKey(sb.toString())) {
			return mapTcItem.get(sb.toString());

		} else {

			// 共通科目を取得
			TCItemCondition condition = new TCItemCondition();
			condition.setCompanyCode(kaiCode);
			condition.setTCItemCode(itemCode);

			@SuppressWarnings("unchecked")
			List<TCItem> list = (List<TCItem>) request(TCItemManager.class, "getWithoutJoinList", condition);
			// An empty result returns null and caches nothing, so the next call for the same codes
			// queries again.
			if (list == null || list.isEmpty()) {
				return null;
			}

			// Only the first match is cached and returned.
			mapTcItem.put(sb.toString(), list.get(0));
			return list.get(0);

		}

	}

	/**
	 * TC科目マスタより、該当の標準科目情報を取得
	 * 
	 * @param type
	 * @return TCItem
	 * @throws TException
	 */
	protected TCItem getTcItem(ItemControlType type) throws TException {

		// These BOTH defaults are always replaced by the two if/else blocks below.
		VesselFeeType contractType = VesselFeeType.BOTH;
		TCSlipType settleType = TCSlipType.BOTH;
		
		TCItem tcitem = null;

		// TC out selects CHARTERAGE_OUT and TC in selects CHARTERAGE_IN; the settlement flag then
		// picks SETTLEMENT or ESTIMATED.
		if (isTcOut) {
			contractType = VesselFeeType.CHARTERAGE_OUT;
		} else {
			contractType = VesselFeeType.CHARTERAGE_IN;
		}

		if (isAdjustment) {
			settleType = TCSlipType.SETTLEMENT;
		} else {
			settleType = TCSlipType.ESTIMATED;
		}

		// Asks for the standard record of the given control type for the current side and slip
		// kind, always on the debit side.
		tcitem = (TCItem) request(TCItemManager.class, "get", type, contractType, settleType, Dc.DEBIT);

		// The record is cached under the same "company<>code" key that getTcItem(kaiCode,
		// itemCode) reads, so a later call by code finds it there.
		if (tcitem != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(tcitem.getCompanyCode());
			sb.append("<>");
			sb.append(tcitem.getTCItemCode());
			mapTcItem.put(sb.toString(), tcitem);
		}

		// Returns null when no standard record exists; nothing is cached in that case.
		return tcitem;

	}

	/**
	 * TC科目マスタより、該当の標準科目情報のリストを取得
	 * 
	 * @param type
	 * @return TCItemのリスト
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<TCItem> getTcItemList(ItemControlType type) throws TException {

		VesselFeeType contractType = VesselFeeType.BOTH;
		TCSlipType settleType = TCSlipType.BOTH;

		// The contract side and slip kind are chosen from the two flags in the same way as in
		// getTcItem(ItemControlType).
		if (isTcOut) {
			contractType = VesselFeeType.CHARTERAGE_OUT;
		} else {
			contractType = VesselFeeType.CHARTERAGE_IN;
		}

		if (isAdjustment) {
			settleType = TCSlipType.SETTLEMENT;
		} else {
			settleType = TCSlipType.ESTIMATED;
		}

		// The search is limited to the logged-in company and filtered by control type, contract
		// side and slip kind.
		TCItemCondition condition = new TCItemCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setItemControlType(type);
		condition.setVesselFeeType(contractType);
		condition.setTCSlipType(settleType);
		List<TCItem> list = (List<TCItem>) request(TCItemManager.class, "getWithoutJoinList", condition);

		// A null or empty result is handed back as it came, so callers must handle both.
		if (list == null || list.isEmpty()) {
			return list;
		}

		// Each entry is cached under its bare item code, which is not the "company<>code" form
		// used by the other getTcItem methods.
		for (TCItem item : list) {
			mapTcItem.put(item.getTCItemCode(), item);
		}

		return list;

	}

	/**
	 * ブローカー科目の取得
	 * 
	 * @throws TException
	 */
	protected void initBrokerageItem() throws TException {

		// ----- 前払用ブローカー(精算) ----//
		Class manager = TCItemManager.class;
		Item item = null;

		// 請求標準ブローカー取得
		brOutSettleItem = (TCItem) request(manager, "get", ItemControlType.BROKERAGE, VesselFeeType.CHARTERAGE_OUT,
				TCSlipType.SETTLEMENT, Dc.DEBIT);

		// A missing TC-out settlement item shows message I00411 and returns early, so none of the
		// other three brokerage records is loaded.
		if (brOutSettleItem == null || brOutSettleItem.getItem() == null) {
			showMessage("I00411", getWord(ItemControlType.BROKERAGE.getName()));
			return;
		}

		// 補助・内訳科目をセット
		item = brOutSettleItem.getItem().clone();
		// The clone is only read for its codes. The five-argument getItem resolves the preferred
		// item and may return null, which then replaces the record's item.
		item = getItem(getCompanyCode(), item.getCode(), item.getSubItemCode(), item.getDetailItemCode(), false);
		brOutSettleItem.setItem(item);

		// ----- 前払用ブローカー(見積) ----//
		// 請求標準ブローカー取得
		brOutEstimateItem = (TCItem) request(manager, "get", ItemControlType.BROKERAGE, VesselFeeType.CHARTERAGE_OUT,
				TCSlipType.ESTIMATED, Dc.DEBIT);

		// A missing TC-out estimate item also stops here, leaving both TC-in records unset.
		if (brOutEstimateItem == null || brOutEstimateItem.getItem() == null) {
			showMessage("I00411", getWord(ItemControlType.BROKERAGE.getName()));
			return;
		}

		// 補助・内訳科目をセット
		item = brOutEstimateItem.getItem().clone();
		item = getItem(getCompanyCode(), item.getCode(), item.getSubItemCode(), item.getDetailItemCode(), false);
		brOutEstimateItem.setItem(item);

		// ----- 後払用ブローカー(精算) ----//
		// 請求標準ブローカー取得
		brInSettleItem = (TCItem) request(manager, "get", ItemControlType.BROKERAGE, VesselFeeType.CHARTERAGE_IN,
				TCSlipType.SETTLEMENT, Dc.DEBIT);

		// The TC-in records are optional: when one is missing it stays as returned, with no
		// message.
		if (brInSettleItem != null && brInSettleItem.getItem() != null) {
			// 補助・内訳科目をセット
			item = brInSettleItem.getItem().clone();
			// Resolves the preferred account item from the TC-in settlement record's codes, as for
			// the TC-out records above.
			item = getItem(getCompanyCode(), item.getCode(), item.getSubItemCode(), item
					.getDetailItemCode(), false);
			brInSettleItem.setItem(item);

		}

		// ----- 後払用ブローカー(見積) ----//
		// 請求標準ブローカー取得
		brInEstimateItem = (TCItem) request(manager, "get", ItemControlType.BROKERAGE, VesselFeeType.CHARTERAGE_IN,
				TCSlipType.ESTIMATED, Dc.DEBIT);

		if (brInEstimateItem != null && brInEstimateItem.getItem() != null) {
			// 補助・内訳科目をセット
			item = brInEstimateItem.getItem().clone();
			// Same resolution for the TC-in estimate record.
			item = getItem(getCompanyCode(), item.getCode(), item.getSubItemCode(), item
					.getDetailItemCode(), false);
			brInEstimateItem.setItem(item);

		}

	}

	/**
	 * 該当の伝票・保存の標準ブローカー設定（TC子画面のセット）
	 * 
	 * @return TCItem 科目
	 */
	protected TCItem getBrokerageItem() {

		// Fallback record with an empty Item and an empty ConsumptionTax, so callers can read the
		// item and its tax without null checks.
		TCItem tcitem = new TCItem();

		Item item = new Item();
		ConsumptionTax tax = new ConsumptionTax();
		item.setConsumptionTax(tax);
		tcitem.setItem(item);

		// The two flags pick one of the four records; for example, isTcOut true and isAdjustment
		// false return brOutEstimateItem, or the fallback if it was never loaded.
		if (isTcOut && isAdjustment) {
			// 前払用ブローカー(精算)
			return (brOutSettleItem != null) ? brOutSettleItem : tcitem;

		} else if (isTcOut && !isAdjustment) {
			// 前払用ブローカー(見積)
			return (brOutEstimateItem != null) ? brOutEstimateItem : tcitem;

		} else if (!isTcOut && isAdjustment) {
			// 後払用ブローカー(精算)
			return (brInSettleItem != null) ? brInSettleItem : tcitem;

		} else if (!isTcOut && !isAdjustment) {
			// 後払用ブローカー(見積)
			return (brInEstimateItem != null) ? brInEstimateItem : tcitem;

		}

		return tcitem;
	}

	/**
	 * 船舶の取得
	 * 
	 * @param vesselCode
	 * @return 船舶
	 * @throws TException
	 */
	protected Vessel getVessel(String vesselCode) throws TException {

		// Uses the logged-in company; unlike getOwVessel, any request failure is thrown to the
		// caller.
		return (Vessel) request(VesselManager.class, "get", getCompanyCode(), vesselCode);
	}

	/**
	 * キー通貨の種類を取得
	 * 
	 * @return TCCurrencyType
	 */
	protected TCCurrencyType getKeyCurrencyType() {

		// Maps the key currency code to its TCCurrencyType through TCCurrencyType.get.
		TCCurrencyType type = TCCurrencyType.get(keyCurrency.getCode());
		return type;
	}
	
	/**
	 * TC管理マスタ情報取得
	 * 
	 * @return TCControl
	 */
	protected TCControl getTcControl() {

		// Delegates with the logged-in company code.
		return getTcControl(getCompanyCode());
	}
	
	/**
	 * TC管理マスタ情報取得
	 *
	 * @param companyCode 会社コード
	 * @return TCControl
	 */
	protected TCControl getTcControl(String companyCode) {

		// TCコントロール取得
		initTcControl(companyCode);

		// initTcControl queries again on every call and overwrites the shared tcCtrl field, so
		// asking for another company changes what later readers of tcCtrl see.
		return tcCtrl;
	}

	/**
	 * エラーをチェックので、エラーがあります場合、ＦＡＬＳＥを戻す
	 * 
	 * @param list
	 * @return true:正常
	 * @throws TException
	 */
	protected boolean checkError(List<Slip> list) throws TException {

		// Estimate screens skip the server-side error check and always pass.
		if (!isAdjustment) {
			return true;
		}

		// The check runs on the manager given by getManagerClass, which is null here and is meant
		// to come from a subclass.
		@SuppressWarnings("unchecked")
		List<Message> errorList = (List<Message>) request(getManagerClass(), "checkError", list);

		if (!errorList.isEmpty()) {

			// With slip term checking turned off in the account config, any error at all blocks
			// the save.
			if (!conf.isSlipTermCheck()) {
				showMessageList("I00338", errorList);
				return false;
			}

			// With term checking on, only header or detail TERM_OUT errors may be confirmed; the
			// first error of any other type shows the whole list and returns false.
			for (Message err : errorList) {

				if (err.getErrorType() == SlipHeaderError.ErrorType.TERM_OUT
						|| err.getErrorType() == SlipDetailError.ErrorType.TERM_OUT) {
				} else {
					showMessageList("I00338", errorList);
					return false;
				}

			}

			// When every error is TERM_OUT, the user is asked to confirm, and only the OK option
			// lets the slips through.
			if (ConfermMessageListDialog.OK_OPTION != showConfermMessageList("Q00054", errorList)) {
				return false;
			}
		}

		// Reached when there were no errors or the user confirmed the out-of-term ones.
		return true;
	}

	/**
	 * 伝票明細を作成
	 * 
	 * @return SWK_DTL
	 */
	protected SWK_DTL createSlipDetail() {

		return new SWK_DTL();
	}

	/**
	 * 伝票明細のEntityデータからModelデータに変換
	 * 
	 * @param dtl
	 * @return SWK_DTL
	 */
	protected SWK_DTL buildDetail(SWK_DTL dtl) {

		// The nested objects use the company code stored on the detail row.
		String companyCode = dtl.getSWK_K_KAI_CODE();

		// The appropriate company is always the logged-in company, even when the row's company
		// code differs.
		dtl.setAppropriateCompany(getCompany());

		// The department, item and currency are built from the codes and short names stored in the
		// row, with no master lookup.
		Department dept = new Department();
		dept.setCompanyCode(companyCode);
		dept.setCode(dtl.getSWK_DEP_CODE());
		dept.setNames(dtl.getSWK_DEP_NAME_S());
		dtl.setDepartment(dept);

		Item kmk = new Item();
		kmk.setCompanyCode(companyCode);
		kmk.setCode(dtl.getSWK_KMK_CODE());
		kmk.setNames(dtl.getSWK_KMK_NAME_S());

		// A sub item is attached only when the row has an HKM code, and a detail item only under
		// that sub item, so a UKM code without an HKM code is dropped.
		if (!Util.isNullOrEmpty(dtl.getSWK_HKM_CODE())) {
			SubItem hkm = new SubItem();
			hkm.setCompanyCode(companyCode);
			hkm.setCode(dtl.getSWK_HKM_CODE());
			hkm.setNames(dtl.getSWK_HKM_NAME_S());
			kmk.setSubItem(hkm);

			if (!Util.isNullOrEmpty(dtl.getSWK_UKM_CODE())) {
				DetailItem ukm = new DetailItem();
				ukm.setCompanyCode(companyCode);
				ukm.setCode(dtl.getSWK_UKM_CODE());
				ukm.setNames(dtl.getSWK_UKM_NAME_S());
				hkm.setDetailItem(ukm);

			}
		}
		dtl.setItem(kmk);

		// The currency takes its decimal places and rate power from the row, which later amount
		// conversion relies on.
		Currency currency = new Currency();
		currency.setCompanyCode(companyCode);
		currency.setCode(dtl.getSWK_CUR_CODE());
		currency.setDecimalPoint(dtl.getCUR_DEC_KETA());
		currency.setRatePow(dtl.getCUR_RATE_POW());
		dtl.setCurrency(currency);

		// The same instance is changed in place and returned.
		return dtl;
	}

	/**
	 * PKで消込情報の残高がロックされてたら、解除する
	 * 
	 * @param dtl
	 */
	protected void unlock(SWK_DTL dtl) {

		// The three unlocks depend only on which balances the row holds, but they share one try
		// block, so an exception in one skips the ones after it.
		try {

			// 消込情報解除
			SWK_DTL bs = dtl.getBsDetail();
			if (bs != null) {

				BSEraseCondition condition = new BSEraseCondition();
				condition.setCompanyCode(getCompanyCode());
				// The balance-sheet erase lock is released by slip number and line number of the
				// linked detail.
				condition.add(bs.getSWK_DEN_NO(), bs.getSWK_GYO_NO());

				request(BSEraseManager.class, "unlock", condition);
			}

			// 買掛情報解除
			AP_ZAN aps = dtl.getAP_ZAN();
			if (aps != null) {

				BalanceCondition condition = new BalanceCondition();
				condition.setCompanyCode(getCompanyCode());
				// The payable balance is keyed by ZAN_DEN_NO and ZAN_GYO_NO.
				condition.setSlipNo(aps.getZAN_DEN_NO());
				condition.setSlipLineNo(aps.getZAN_GYO_NO());

				request(BalanceManager.class, "unlockApBalance", condition);
			}

			// 売掛情報解除
			AR_ZAN ars = dtl.getAR_ZAN();
			if (ars != null) {

				BalanceCondition condition = new BalanceCondition();
				condition.setCompanyCode(getCompanyCode());
				// The receivable balance is keyed by the SEI slip and line numbers instead.
				condition.setSlipNo(ars.getZAN_SEI_DEN_NO());
				condition.setSlipLineNo(ars.getZAN_SEI_GYO_NO());

				request(BalanceManager.class, "unlockArBalance", condition);
			}
		} catch (TException ex) {
			// Failures are reported through errorHandler and not thrown, so the caller carries on.
			errorHandler(ex);
		}
	}

	/**
	 * 会社コードと船舶コードより船舶情報を取得
	 * 
	 * @param companyCode
	 * @param vesselCode
	 * @return 船舶
	 */
	protected Vessel getOwVessel(String companyCode, String vesselCode) {

		try {

			// Blank codes return null without a query.
			if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(vesselCode)) {
				return null;
			}

			VesselSearchCondition condition = new VesselSearchCondition();
			condition.setCompanyCode(companyCode);
			condition.setCode(vesselCode);
			// The search sets shipBuild to false.
			condition.setShipBuild(false);

			@SuppressWarnings("unchecked")
			List<Vessel> vesselList = (List<Vessel>) request(VesselManager.class, "get", condition);

			// Only the first matching vessel is used.
			if (vesselList == null || vesselList.size() == 0 || vesselList.isEmpty()) {
				return null;
			}

			Vessel owVessel = vesselList.get(0);
			return owVessel;

		} catch (TException ex) {
			// A request failure is reported and the method returns null.
			errorHandler(ex);
		}
		return null;
	}

	/**
	 * 選択された通貨コード.
	 * 
	 * @return 選択された通貨コード
	 */
	protected abstract String getSelectedCurrencyCode();

	/**
	 * 選択された通貨.
	 * 
	 * @return 選択された通貨
	 */
	protected Currency getCurrency() {
		// The currency is taken from the subclass's selection and looked up for the logged-in
		// company.
		return getCurrency(getCompanyCode(), getSelectedCurrencyCode());
	}

	/**
	 * 選択された通貨.
	 * 
	 * @param curCode 通貨コード
	 * @return 選択された通貨
	 */
	protected Currency getCurrency(String curCode) {
		return getCurrency(getCompanyCode(), curCode);
	}

	/**
	 * 選択された通貨.
	 * 
	 * @param companyCode 会社コード
	 * @param curCode 通貨コード
	 * @return 選択された通貨
	 */
	@SuppressWarnings("unchecked")
	protected Currency getCurrency(String companyCode, String curCode) {

		// The USD and key currencies are returned directly, with no query and whatever companyCode
		// was given.
		if (equals(curCode, usdCurrency.getCode())) {
			return usdCurrency;
		} else if (equals(curCode, keyCurrency.getCode())) {
			return keyCurrency;
		}

		List<Currency> list = null;
		try {
			// マスタ取得
			CurrencySearchCondition condition = new CurrencySearchCondition();
			condition.setCompanyCode(companyCode);
			condition.setCode(curCode);
			// Any other code is read from the currency master, and the first match is used.
			list = (List<Currency>) request(CurrencyManager.class, "get", condition);

			if (list == null || list.isEmpty()) {
				return null;
			}

		} catch (TException e) {
			// A failed lookup is reported and gives null, the same result as an unknown code.
			errorHandler(e);
			return null;
		}

		return list.get(0);
	}

	/**
	 * 選択された通貨のレート取得.
	 * 
	 * @return レート
	 */
	protected BigDecimal getSelectedCurrencyRate() {
		// The rate uses the slip date; getSlipDate returns null in this class, which makes
		// getCurrencyRate return ONE unless a subclass overrides it.
		return getCurrencyRate(getSlipDate(), getCurrency());
	}

	/**
	 * スケール変換
	 * 
	 * @param ef
	 * @param value
	 * @param decimalPoint
	 * @return 変換後の数値
	 */
	protected BigDecimal convertScale(ExchangeFraction ef, BigDecimal value, int decimalPoint) {
		// ef must not be null, because a switch on a null enum throws NullPointerException.
		switch (ef) {
			case TRUNCATE:
				return DecimalUtil.truncateNum(value, decimalPoint);
			case ROUND_UP:
				return DecimalUtil.ceilingNum(value, decimalPoint);
			case ROUND_OFF:
			// Any other mode falls through to round-off.
			default:
				return DecimalUtil.roundNum(value, decimalPoint);
		}
	}

	/**
	 * 外貨から外貨に換算する.
	 * 
	 * <pre>
	 * 外貨金額→基軸通貨→外貨
	 * </pre>
	 * 
	 * @param fromForeignAmount 外貨金額
	 * @param fromRate 外貨のレート
	 * @param fromCurrencyCode 外貨
	 * @param toRate 外貨のレート
	 * @param toCurrencyCode 外貨
	 * @return 換算後の外貨金額
	 */
	public BigDecimal convertForeignToForeign(BigDecimal fromForeignAmount, BigDecimal fromRate,
			String fromCurrencyCode, BigDecimal toRate, String toCurrencyCode) {

		// Codes are resolved through getCurrency; an unknown code gives null, which makes the
		// conversion return ZERO.
		Currency fromCurrency = getCurrency(fromCurrencyCode);
		Currency toCurrency = getCurrency(toCurrencyCode);

		return convertForeignToForeign(fromForeignAmount, fromRate, fromCurrency, toRate, toCurrency);
	}

	/**
	 * 外貨から外貨に換算する.
	 * 
	 * <pre>
	 * 外貨金額→基軸通貨→外貨
	 * </pre>
	 * 
	 * @param fromForeignAmount 外貨金額
	 * @param fromRate 外貨のレート
	 * @param fromCurrency 外貨
	 * @param toRate 外貨のレート
	 * @param toCurrency 外貨
	 * @return 換算後の外貨金額
	 */
	public BigDecimal convertForeignToForeign(BigDecimal fromForeignAmount, BigDecimal fromRate,
			Currency fromCurrency, BigDecimal toRate, Currency toCurrency) {

		// The order of checks sets the result: a null rate or amount gives null, while a missing
		// currency, a zero rate or a zero amount gives ZERO.
		if (fromRate == null || toRate == null) {
			return null;
		}
		if (fromForeignAmount == null) {
			return null;
		}
		if (fromCurrency == null) {
			return BigDecimal.ZERO;
		}
		if (toCurrency == null) {
			return BigDecimal.ZERO;
		}
		if (DecimalUtil.isNullOrZero(fromRate) || DecimalUtil.isNullOrZero(toRate)) {
			return BigDecimal.ZERO;
		}
		if (DecimalUtil.isNullOrZero(fromForeignAmount)) {
			return BigDecimal.ZERO;
		}

		// 通貨が同じなら単位変換はいらない
		if (fromCurrency.getCode().equals(toCurrency.getCode())) {
			// With the same currency code on both sides, the amount is returned as is, without
			// rounding.
			return fromForeignAmount;
		}

		// Equal rates with equal rate powers cancel out, for example 1.5 on both sides, so the
		// amount is again returned unrounded.
		if (equals(fromRate, toRate) && fromCurrency.getRatePow() == toCurrency.getRatePow()) {
			return fromForeignAmount;
		}

		// 基軸通貨に換算
		BigDecimal fromKeyAmount = convertToBase(fromForeignAmount, fromRate, fromCurrency);

		// 外貨に換算
		BigDecimal toForeignAmount = convertToForeign(fromKeyAmount, toRate, toCurrency);

		// The result is rounded twice: first to the key currency digits by convertToBase, then to
		// the target currency's decimal places by convertToForeign.
		return toForeignAmount;
	}

	/**
	 * 外貨から基軸通貨へ-外貨の金額から勘定科目のレートより基軸通貨の金額を求める.
	 * 
	 * @param foreignAmount
	 * @param rate
	 * @return 基軸通貨の金額
	 */
	public BigDecimal convertToBase(BigDecimal foreignAmount, BigDecimal rate) {
		// Converts with the selected currency's rate power.
		return convertToBase(foreignAmount, rate, getCurrency());
	}

	/**
	 * 外貨から基軸通貨へ-外貨の金額から勘定科目のレートより基軸通貨の金額を求める.
	 * 
	 * @param foreignAmount
	 * @param rate
	 * @param currency 外貨
	 * @return 基軸通貨の金額
	 */
	public BigDecimal convertToBase(BigDecimal foreignAmount, BigDecimal rate, Currency currency) {
		// Uses the logged-in company's account config for the rounding rules.
		return convertToBase(getCompany(), foreignAmount, rate, currency);
	}

	/**
	 * 外貨から基軸通貨へ
	 * 
	 * @param ownerCompany
	 * @param foreignAmount 外貨の金額
	 * @param rate
	 * @param currency 外貨
	 * @return 基軸通貨の金額
	 */
	public BigDecimal convertToBase(Company ownerCompany, BigDecimal foreignAmount, BigDecimal rate, Currency currency) {

		// A null rate or amount gives null, and a zero rate or amount gives ZERO, before any
		// calculation.
		if (rate == null) {
			return null;
		}
		if (foreignAmount == null) {
			return null;
		}
		if (DecimalUtil.isNullOrZero(rate)) {
			return BigDecimal.ZERO;
		}
		if (DecimalUtil.isNullOrZero(foreignAmount)) {
			return BigDecimal.ZERO;
		}

		// The fraction mode and convert type come from the owner company, but the digits come from
		// this controller's own key currency.
		AccountConfig ac = ownerCompany.getAccountConfig();

		// キー通貨の小数点を取得
		int keyDigits = conf.getKeyCurrency().getDecimalPoint();

		// The calculator does the arithmetic, with the amount, rate, rate power and rounding
		// settings filled into the parameter object.
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		param.setExchangeFraction(ac.getExchangeFraction());
		param.setConvertType(ac.getConvertType());
		param.setDigit(keyDigits);
		param.setForeignAmount(foreignAmount);
		param.setRate(rate);
		param.setRatePow(currency.getRatePow());

		return this.calculator.exchangeKeyAmount(param);
	}

	/**
	 * 基軸通貨から外貨へ-基軸通貨の金額より勘定科目のレートから外貨金額を求める.
	 * 
	 * @param keyAmount
	 * @param rate
	 * @param foreignCur
	 * @return 外貨金額
	 */
	public BigDecimal convertToForeign(BigDecimal keyAmount, BigDecimal rate, Currency foreignCur) {
		// foreignCur must be non-null, because its rate power and decimal places are read
		// directly.
		return convertToForeign(keyAmount, rate, foreignCur.getRatePow(), foreignCur.getDecimalPoint());
	}

	/**
	 * 基軸通貨から外貨へ-基軸通貨の金額より勘定科目のレートから外貨金額を求める.
	 * 
	 * @param keyAmount
	 * @param rate
	 * @param ratePow
	 * @param decimalPoints
	 * @return 外貨金額
	 */
	public BigDecimal convertToForeign(BigDecimal keyAmount, BigDecimal rate, int ratePow, int decimalPoints) {

		// Same null and zero rules as convertToBase.
		if (rate == null) {
			return null;
		}
		if (keyAmount == null) {
			return null;
		}
		if (DecimalUtil.isNullOrZero(rate)) {
			return BigDecimal.ZERO;
		}
		if (DecimalUtil.isNullOrZero(keyAmount)) {
			return BigDecimal.ZERO;
		}

		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		// Rounding follows this controller's own account config, with no owner company involved.
		param.setExchangeFraction(conf.getExchangeFraction());
		param.setConvertType(conf.getConvertType());
		param.setDigit(decimalPoints);
		param.setKeyAmount(keyAmount);
		param.setRate(rate);
		param.setRatePow(ratePow);

		return this.calculator.exchangeForeignAmount(param);
	}

	/**
	 * 消費税金額を計算する.
	 * 
	 * @param company 会社
	 * @param amount 対象金額
	 * @param taxCode 消費税コード
	 * @param calcType 計算区分
	 * @return 金額
	 * @throws TException
	 */
	protected BigDecimal calculateTaxAmount(Company company, BigDecimal amount, String taxCode, TaxCalcType calcType)
			throws TException {
		// Rounds to the selected currency's decimal places.
		return calculateTaxAmount(company, amount, getCurrency().getDecimalPoint(), taxCode, calcType);
	}

	/**
	 * 消費税金額を計算する.
	 * 
	 * @param company 会社
	 * @param amount 対象金額
	 * @param digit
	 * @param taxCode 消費税コード
	 * @param calcType 計算区分
	 * @return 金額
	 * @throws TException
	 */
	protected BigDecimal calculateTaxAmount(Company company, BigDecimal amount, int digit, String taxCode,
			TaxCalcType calcType) throws TException {

		// A blank tax code or a null company gives null.
		if (Util.isNullOrEmpty(taxCode) || company == null) {
			return null;
		}

		AccountConfig ac = company.getAccountConfig();

		// The two-argument lookup does no validity-term check.
		ConsumptionTax tax = getConsumptionTax(taxCode, company.getCode());

		// Returns null, not zero, when there is no tax, the rate is zero, the type is NONE or the
		// amount is zero, so callers must treat null as no tax.
		if (tax == null || DecimalUtil.isNullOrZero(tax.getRate()) || calcType == TaxCalcType.NONE
				|| DecimalUtil.isNullOrZero(amount)) {
			return null;
		}

		TTaxCalculation param = TCalculatorFactory.createTaxCalculation();
		// Only IN marks the tax as included in the amount; every other type is calculated as tax
		// added on top.
		param.setInside(calcType == TaxCalcType.IN);
		param.setAmount(amount);
		param.setTax(tax);
		param.setDigit(digit);
		// The receiving and payment rounding functions come from the given company's config.
		param.setReceivingFunction(ac.getReceivingFunction());
		param.setPaymentFunction(ac.getPaymentFunction());

		return this.calculator.calculateTax(param);
	}

	/**
	 * 消費税金額を計算する.
	 * 
	 * @param amount 対象金額
	 * @param digit 保存通貨の小数点
	 * @param taxCode 消費税コード
	 * @param calcType 計算区分
	 * @return 金額
	 * @throws TException
	 */
	public BigDecimal calculateTaxAmount(BigDecimal amount, int digit, String taxCode, int calcType) throws TException {

		if (Util.isNullOrEmpty(taxCode)) {
			return null;
		}

		// The tax is looked up for the logged-in company without a term check.
		ConsumptionTax tax = getConsumptionTax(taxCode, getCompanyCode());

		return calculateTaxAmount(amount, digit, tax, calcType);
	}

	/**
	 * 消費税金額を計算する
	 * 
	 * @param amount 対象金額
	 * @param digit 保存通貨の小数点
	 * @param tax 消費税
	 * @param calcType 計算区分
	 * @return 金額
	 */
	public BigDecimal calculateTaxAmount(BigDecimal amount, int digit, ConsumptionTax tax, int calcType) {

		// The int variant compares calcType against the enum value fields instead of the enum
		// constants.
		if (tax == null || DecimalUtil.isNullOrZero(tax.getRate()) || calcType == TaxCalcType.NONE.value
				|| DecimalUtil.isNullOrZero(amount)) {
			return null;
		}

		TTaxCalculation param = TCalculatorFactory.createTaxCalculation();
		param.setInside(calcType == TaxCalcType.IN.value);
		param.setAmount(amount);
		param.setTax(tax);
		param.setDigit(digit);
		// Rounding functions come from this controller's own config here.
		param.setReceivingFunction(conf.getReceivingFunction());
		param.setPaymentFunction(conf.getPaymentFunction());

		return this.calculator.calculateTax(param);
	}

	/**
	 * 消費税取得(自社コード).
	 * 
	 * @param taxCode 消費税コード
	 * @return ConsumptionTax
	 * @throws TException
	 */
	protected ConsumptionTax getConsumptionTax(String taxCode) throws TException {

		// No validity-term check is made.
		return getConsumptionTax(taxCode, getCompanyCode(), false);
	}

	/**
	 * 消費税取得.
	 * 
	 * @param taxCode 消費税コード
	 * @param companyCode 会社コード
	 * @return ConsumptionTax
	 * @throws TException
	 */
	protected ConsumptionTax getConsumptionTax(String taxCode, String companyCode) throws TException {

		// No validity-term check is made.
		return getConsumptionTax(taxCode, companyCode, false);
	}

	/**
	 * 消費税取得.
	 * 
	 * @param taxCode 消費税コード
	 * @param companyCode 会社コード
	 * @param isError true:エラー確認付き
	 * @return ConsumptionTax
	 * @throws TException
	 */
	protected ConsumptionTax getConsumptionTax(String taxCode, String companyCode, boolean isError) throws TException {

		ConsumptionTax bean = null;
		Date validTerm = baseDate; // 消費税は基準日を使用

		// Blank inputs return null without a query.
		if (Util.isNullOrEmpty(taxCode) || Util.isNullOrEmpty(companyCode)) {
			return bean;
		}

		// The cache is keyed by tax code alone, so a hit is returned only when its company code matches,
		// and without the term check even when isError is true.
		if (mapTax.containsKey(taxCode) && equals(companyCode, mapTax.get(taxCode).getCompanyCode())) {
			return mapTax.get(taxCode);

		} else {
			// On a cache miss, the tax is read from the consumption tax master.
			ConsumptionTaxSearchCondition condition = new ConsumptionTaxSearchCondition();
			condition.setCompanyCode(companyCode);
			condition.setCode(taxCode);

			// This lookup already caches every returned tax by code before the term check below.
			List<ConsumptionTax> list = getConsumptionTax(condition);
			if (list == null || list.isEmpty()) {
				return null;
			}

			bean = list.get(0);

			// The term check runs only when isError is true and isCheckValidTerm allows it; the
			// date it compares against is baseDate, not the slip date.
			if (isError && bean != null && isCheckValidTerm()) {
				Date from = bean.getDateFrom();
				Date to = bean.getDateTo();

				// An out-of-term tax asks for confirmation and gives null if declined, but it was
				// already cached above, so a repeat call for the same code and company returns it
				// without asking.
				if ((from != null && !Util.isSmallerThenByYMD(from, validTerm))
						|| (to != null && !Util.isSmallerThenByYMD(validTerm, to))) {

					// 有効期限外エラー
					if (!showConfirmMessage("Q00025", bean.getCode())) {
						// いいえの場合
						return null;
					}
				}
			}

			// The accepted tax is stored under its code.
			mapTax.put(bean.getCode(), bean);

		}

		return bean;
	}

	/**
	 * 消費税マスタを取得
	 *
	 * @param condition 検索条件
	 * @return 消費税情報のリスト
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<ConsumptionTax> getConsumptionTax(ConsumptionTaxSearchCondition condition) throws TException {
		// Reads the taxes that match the condition from the consumption tax master.
		List<ConsumptionTax> list = (List<ConsumptionTax>) request(ConsumptionTaxManager.class, "get", condition);

		// An empty result gives null.
		if (list.size() == 0 || list.isEmpty()) {
			return null;
		}

		// Entries overwrite by code, so the cache keeps the last company fetched for each code;
		// this is why a cache hit also checks the company.
		for (ConsumptionTax tax : list) {
			mapTax.put(tax.getCode(), tax);
		}

		return list;
	}

	/**
	 * 消費税コンボを初期化.
	 * 
	 * @param tax
	 * @return TTextValue
	 */
	protected TTextValue convertTax(ConsumptionTax tax) {

		// A null tax gives an empty text and value pair.
		if (tax == null) {
			return new TTextValue("", "");
		}

		// Delegates with the tax's code and names.
		return convertTax(tax.getCode(), tax.getNames());
	}

	/**
	 * 消費税コンボを初期化.
	 * 
	 * @param taxCode
	 * @param taxName
	 * @return TTextValue
	 */
	protected TTextValue convertTax(String taxCode, String taxName) {

		// Both the code and the name are required; otherwise the pair is blank.
		if (Util.isNullOrEmpty(taxCode) || Util.isNullOrEmpty(taxName)) {
			return new TTextValue("", "");
		}

		// The name is the displayed text and the code is the value.
		return new TTextValue(taxName, taxCode);
	}

	/**
	 * コンボを初期化.
	 * 
	 * @param code
	 * @return TTextValue
	 */
	protected TTextValue convertCurTextValue(String code) {

		if (Util.isNullOrEmpty(code)) {
			return new TTextValue("", "");
		}

		// The code serves as both text and value.
		return new TTextValue(code, code);
	}

	/**
	 * BigDecimalをNumberCellValueに変換.
	 * 
	 * @param value
	 * @param decimalPoint
	 * @return ナンバーセルバリュー
	 */
	protected NumberCellValue toNumberCellValue(BigDecimal value, int decimalPoint) {
		// Rounds with this company's exchange fraction setting.
		return toNumberCellValue(conf.getExchangeFraction(), value, decimalPoint);
	}

	/**
	 * BigDecimalをNumberCellValueに変換.
	 * 
	 * @param ef
	 * @param value
	 * @param decimalPoint
	 * @return ナンバーセルバリュー
	 */
	protected NumberCellValue toNumberCellValue(ExchangeFraction ef, BigDecimal value, int decimalPoint) {

		NumberCellValue numberValue = new NumberCellValue();

		// A null value leaves the number unset, but the length and decimal limits are still
		// applied.
		if (value != null) {
			numberValue.setNumber(convertScale(ef, value, decimalPoint));
		}

		// MAX_LENGTH is a constant inherited from the base controller.
		numberValue.setMaxLength(MAX_LENGTH);
		numberValue.setDecimalPoint(decimalPoint);

		return numberValue;
	}

	/**
	 * 現在選択通貨の基準日のレートを取得.
	 * 
	 * @return レート
	 */
	protected BigDecimal getCurrencyRate() {
		// Uses baseDate, while getSelectedCurrencyRate uses the slip date.
		return getCurrencyRate(baseDate, getCurrency());
	}

	/**
	 * 現在選択通貨のレートを取得.
	 * 
	 * @param date
	 * @return レート
	 */
	protected BigDecimal getCurrencyRate(Date date) {
		return getCurrencyRate(date, getCurrency());
	}

	/**
	 * レート取得 通貨、基準日
	 * 
	 * @param date
	 * @param currency
	 * @return レート
	 */
	protected BigDecimal getCurrencyRate(Date date, Currency currency) {

		BigDecimal rate = null;

		// A null date or currency gives ONE instead of null.
		if (Util.isNullOrEmpty(date) || currency == null) {
			return BigDecimal.ONE;
		}

		try {
			// 外貨レート取得
			rate = (BigDecimal) request(RateManager.class, "getRate", currency, date);

		} catch (TException ex) {
			// A failed rate request is reported, and the method falls back to ONE.
			errorHandler(ex);
		}

		// A missing rate is also treated as ONE, so conversions go on at parity.
		return (rate == null) ? BigDecimal.ONE : rate;
	}

	/**
	 * String to DECIMAL 金額項目に変換
	 * 
	 * @param value
	 * @return BigDecimal
	 */
	protected static BigDecimal convertBigDecimal(Object value) {
		// The value is passed through Util.avoidNull before it is parsed into a BigDecimal.
		return DecimalUtil.toBigDecimal(Util.avoidNull(value));
	}

	/**
	 * 0 TO NULL
	 * 
	 * @param value
	 * @return BigDecimal
	 */
	protected BigDecimal getBigDecimalZeroToNull(BigDecimal value) {
		// Null and any zero, such as 0.00, both become null.
		if (DecimalUtil.isNullOrZero(value)) {
			return null;
		} else {
			return value;
		}
	}

	/**
	 * 金額 ゼロ判定
	 * 
	 * @param value
	 * @return true:非０　false:０
	 */
	protected boolean checkDecimalBlank(BigDecimal value) {

		// The value is passed through toBigDecimalNVL before the comparison.
		BigDecimal amount = DecimalUtil.toBigDecimalNVL(value);

		// compareTo ignores scale, so 0.00 gives false and -1 gives true.
		if (BigDecimal.ZERO.compareTo(amount) != 0) {
			return true;
		}

		return false;
	}

	/**
	 * 科目を取得
	 * 
	 * @param compCode 会社コード
	 * @param itemCode 科目コード
	 * @return Item
	 */
	protected Item getItem(String compCode, String itemCode) {

		// Defaults to no confirmation and to the preferred item.
		return getItem(compCode, itemCode, "", "", false);
	}

	/**
	 * 補助科目を取得
	 * 
	 * @param compCode 会社コード
	 * @param itemCode 科目コード
	 * @param subItemCode 補助科目コード
	 * @return Item
	 */
	protected Item getSubItem(String compCode, String itemCode, String subItemCode) {
		// A blank sub item code gives null without a lookup.
		if (Util.isNullOrEmpty(subItemCode)) {
			return null;
		}

		// isPrefered false returns the exact record instead of its preferred item.
		return getItem(compCode, itemCode, subItemCode, "", false, false);
	}

	/**
	 * 内訳科目を取得
	 * 
	 * @param compCode 会社コード
	 * @param itemCode 科目コード
	 * @param subItemCode 補助科目コード
	 * @param detailItemCode 内訳補助科目コード
	 * @return Item
	 */
	protected Item getDetailItem(String compCode, String itemCode, String subItemCode,
		String detailItemCode) {

		// Both the sub item and detail item codes are required.
		if (Util.isNullOrEmpty(subItemCode) || Util.isNullOrEmpty(detailItemCode)) {
			return null;
		}

		return getItem(compCode, itemCode, subItemCode, detailItemCode, false, false);
	}

	/**
	 * 科目を取得
	 * 
	 * @param compCode 会社コード
	 * @param itemCode 科目コード
	 * @param isError エラー確認するかどうか
	 * @return Item
	 */
	protected Item getItem(String compCode, String itemCode, boolean isError) {

		// Empty sub and detail codes with the preferred item, and isError as given.
		return getItem(compCode, itemCode, "", "", isError);
	}

	/**
	 * 補助科目を取得
	 * 
	 * @param compCode 会社コード
	 * @param itemCode 科目コード
	 * @param subItemCode 補助科目コード
	 * @param isError エラー確認するかどうか
	 * @return Item
	 */
	protected Item getSubItem(String compCode, String itemCode, String subItemCode, boolean isError) {
		if (Util.isNullOrEmpty(subItemCode)) {
			return null;
		}

		// Returns the exact sub item record, without the preferred swap.
		return getItem(compCode, itemCode, subItemCode, "", isError, false);
	}

	/**
	 * 内訳科目を取得
	 * 
	 * @param compCode 会社コード
	 * @param itemCode 科目コード
	 * @param subItemCode 補助科目コード
	 * @param detailItemCode 内訳補助科目コード
	 * @param isError エラー確認するかどうか
	 * @return Item
	 */
	protected Item getDetailItem(String compCode, String itemCode, String subItemCode,
		String detailItemCode, boolean isError) {
		if (Util.isNullOrEmpty(subItemCode) || Util.isNullOrEmpty(detailItemCode)) {
			return null;
		}

		// Returns the exact detail item record, without the preferred swap.
		return getItem(compCode, itemCode, subItemCode, detailItemCode, isError, false);
	}

	/**
	 * 内訳科目を取得
	 * 
	 * @param companyCode 会社コード
	 * @param tcitem TCItem
	 * @param isError エラー確認するかどうか
	 * @return Item
	 */
	protected Item getDetailItem(String companyCode, TCItem tcitem, boolean isError) {
		// The codes come from the TC item; the preferred item is returned.
		if (Util.isNullOrEmpty(companyCode) || tcitem == null) {
			return null;
		}

		return getItem(companyCode, tcitem.getItemCode(), tcitem.getSubItemCode(), tcitem.getDetailItemCode(),
			isError);
	}

	/**
	 * 科目を取得
	 * 
	 * @param compCode 会社コード
	 * @param itemCode 科目コード
	 * @param subItemCode 補助科目コード
	 * @param detailItemCode 内訳補助科目コード
	 * @param isError エラー確認するかどうか
	 * @return Item
	 */
	protected Item getItem(String compCode, String itemCode, String subItemCode, String detailItemCode,
		boolean isError) {
		// The five-argument form always asks for the preferred item.
		return getItem(compCode, itemCode, subItemCode, detailItemCode, isError, true);
	}

	/**
	 * 科目を取得
	 * 
	 * @param compCode 会社コード
	 * @param itemCode 科目コード
	 * @param subItemCode 補助科目コード
	 * @param detailItemCode 内訳補助科目コード
	 * @param isError エラー確認するかどうか
	 * @param isPrefered 優先科目取得フラグ
	 * @return Item
	 */
	protected Item getItem(String compCode, String itemCode, String subItemCode, String detailItemCode,
		boolean isError, boolean isPrefered) {

		try {

			// A blank company or item code gives null.
			if (Util.isNullOrEmpty(compCode) || Util.isNullOrEmpty(itemCode)) {
				return null;
			}

			// Reads the master record for the given code combination; null means it does not
			// exist.
			Item item = (Item) request(ItemManager.class, "getItem", compCode, itemCode,
				subItemCode, detailItemCode);

			if (item == null) {
				return null;
			}

			// Swaps in the preferred item when one is asked for.
			if (isPrefered) {
				item = item.getPreferedItem();
			}

			// With term checks off, the item is returned without any date test.
			if (!isCheckValidTerm()) {
				return item;
			}

			// The validity dates always come from the preferred item, even when isPrefered is
			// false.
			Date from = item.getPreferedItem().getDateFrom();
			Date to = item.getPreferedItem().getDateTo();

			// The term is tested against the slip date.
			Date validTerm = getSlipDate();

			// The item is in term when each bound is either absent or passes isSmallerThenByYMD in
			// the order shown.
			if ((from == null || Util.isSmallerThenByYMD(from, validTerm))
				&& (to == null || Util.isSmallerThenByYMD(validTerm, to))) {
				return item;
			}

			// The message shows the most specific non-blank code; for example, item "A", sub "B"
			// and a blank detail show "B".
			String showCode = !Util.isNullOrEmpty(detailItemCode) ? detailItemCode
				: (!Util.isNullOrEmpty(subItemCode) ? subItemCode : itemCode);

			// Without isError, an out-of-term item is returned silently.
			if (!isError) {
				return item;
			}

			// 有効期限外エラー
			if (showConfirmMessage("Q00025", showCode)) {
				// はいの場合
				return item;
			}

			// いいえの場合
			return null;

		} catch (TException ex) {
			// A request failure is reported and gives null.
			errorHandler(ex);
		}
		return null;
	}

	/**
	 * 取引先の取得
	 * 
	 * @param companyCode
	 * @param triCode
	 * @return Customer
	 * @throws TException
	 */
	protected Customer getCustomer(String companyCode, String triCode) throws TException {

		// Searches the customer master by company and customer code.
		CustomerSearchCondition condition = new CustomerSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(triCode);

		@SuppressWarnings("unchecked")
		List<Customer> customerList = (List<Customer>) request(CustomerManager.class, "get", condition);

		// No match gives null; otherwise the first match is used.
		if (customerList == null || customerList.isEmpty()) {
			return null;
		}

		Customer broker = customerList.get(0);

		// 有効期限チェック
		if (broker != null && isCheckValidTerm()) {

			Date from = broker.getDateFrom();
			Date to = broker.getDateTo();

			Date validTerm = getSlipDate();

			// An out-of-term customer needs confirmation and gives null if declined; unlike
			// getItem, request failures are thrown.
			if ((from != null && !Util.isSmallerThenByYMD(from, validTerm))
				|| (to != null && !Util.isSmallerThenByYMD(validTerm, to))) {

				// 有効期限外エラー
				if (!showConfirmMessage("Q00025", triCode)) {
					// いいえの場合
					return null;
				}
			}
		}

		return broker;
	}

	/**
	 * 日付取得.
	 * 
	 * @return 日付
	 */
	protected Date getSlipDate() {
		// Returning null turns off every validity-term check through isCheckValidTerm until a
		// subclass supplies a date.
		return null;
	}

	/**
	 * マネージャーが取得
	 * 
	 * @return マネージャークラス
	 */
	public Class getManagerClass() {
		// checkError and unlock() send their requests to this class; it is null here.
		return null;
	}

	/**
	 * 精算登録アクションのコンボに項目を追加.
	 * 
	 * @param cmb 追加先コンボ
	 * @param type 追加する項目
	 */
	protected static void addRegisterOutItem(TComboBox cmb, RegisterOut type) {

		// The label uses the logged-in user's language through MessageUtil instead of getWord.
		String name = MessageUtil.getWord(TClientLoginInfo.getInstance().getUserLanguage(), type.getName());

		// The combo value is the enum's value field.
		cmb.addTextValueItem(type.value, name);

	}

	/**
	 * 指定された項目数の空データを作成する
	 * 
	 * @param count 項目数
	 * @return データ
	 */
	protected List<Object> createDataList(int count) {

		List<Object> list = new ArrayList<Object>();

		// A count of 3 gives ["", "", ""]; zero or a negative count gives an empty list.
		for (int i = 0; i < count; i++) {
			list.add("");
		}
		return list;
	}

	/**
	 * 前払清算用伝票種類を取得する TC1
	 * 
	 * @return 前払清算用伝票種類
	 */
	public String getTcOutStlSlipTypeCode() {
		// initData reads this code to load the TC-out settlement slip type.
		return "TC1";
	}

	/**
	 * 後払清算用伝票種類を取得する TC2
	 * 
	 * @return 後払清算用伝票種類
	 */
	public String getTcInStlSlipTypeCode() {
		// initData reads this code to load the TC-in settlement slip type.
		return "TC2";
	}

	/**
	 * ブローカー伝票の伝票種類を取得する TCB
	 * 
	 * @return ブローカー伝票の伝票種類
	 */
	public String getTcBrokerageSlipTypeCode() {
		// initData reads this code to load the brokerage slip type.
		return "TCB";
	}

	/**
	 * 支払条件マスタを検索する(有効期限で検索)<br>
	 * 
	 * @param customer 取引先マスタ
	 * @return 支払条件マスタ
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected PaymentSetting getPaymentSetting(Customer customer) throws TException {

		PaymentSetting paymentSetting = null;

		// Payment settings are matched by today's date, not the slip date; customer must be
		// non-null.
		PaymentSettingSearchCondition condition = new PaymentSettingSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCustomerCode(customer.getCode());
		condition.setValidTerm(Util.getCurrentDate());

		List<PaymentSetting> list = (List<PaymentSetting>) request(PaymentSettingManager.class, "get", condition);

		// The first match is used, and null is returned when there is none.
		if (list != null && !list.isEmpty()) {
			paymentSetting = list.get(0);
		}

		return paymentSetting;
	}

	/**
	 * ブローカー割合の範囲と桁数をチェック
	 * 
	 * @param pointNum チェック対象の数値文字列
	 * @return true :OK ，false：範囲ＯＵＴ
	 */
	protected boolean checkBrokerNumber(String pointNum) {

		boolean flag = false;

		// Examples: "12.345678" has more than 5 decimals and fails; "10000" is above the maximum
		// and fails; "-9999.99999" equals the minimum and passes.
		try {
			// 小数点以下5桁超、または範囲外の場合はNG
			if (DecimalUtil.getScale(pointNum.trim()) > 5
				|| DecimalUtil.toBigDecimal(pointNum.trim()).compareTo(BROKERAGE_NUMBER_MIN) < 0
				|| BROKERAGE_NUMBER_MAX.compareTo(DecimalUtil.toBigDecimal(pointNum.trim())) < 0) {

				return flag;
			}

		} catch (Exception e) {
			// Any exception, including one from a null input, counts as out of range.
			return false;
		}

		// Reached only when the scale is at most 5 and the value lies within both bounds, bounds
		// included.
		flag = true;

		return flag;
	}

	// ------- 以下（編集中の伝票のロック）▼--------//

	/**
	 * PKで伝票情報の残高がロックされてたら、解除する
	 */
	protected void unlock() {

		try {

			// The condition names the current slip, its off-hire rows and its other rows, together
			// with the program and user.
			SettlementSlipCondition condition = getUnlockCondition();

			// Sent to getManagerClass, which is null in this class.
			request(getManagerClass(), "unlock", condition);

		} catch (TException ex) {
			// Unlock failures are reported and not thrown.
			errorHandler(ex);
		}
	}

	/**
	 * 排他制御方法を取得
	 */
	public abstract TExclusiveControlMethod getExclusiveControlMethod();

	/**
	 * ロック解除するTC伝票キーを取る
	 * 
	 * @return TC伝票キー条件
	 */
	protected SettlementSlipCondition getUnlockCondition() {

		SettlementSlipCondition condition = new SettlementSlipCondition();

		// The program and user identify the lock owner.
		condition.setProgramId(getProgramCode());
		condition.setUserId(getUserCode());

		if (settlementSlip != null) {

			// Header keys of the slip being edited identify the TC slip lock.
			TC_HDR hdrEntity = settlementSlip.getHeader();

			condition.setCompanyCode(hdrEntity.getKAI_CODE());
			condition.setVoucherDate(hdrEntity.getVOUCHER_DATE());
			condition.setVoucherNo(hdrEntity.getVOUCHER_NO());
			// BR_KBN is mapped to a VesselFeeType, while SA_KBN is passed on unchanged.
			condition.setVesselFeeType(VesselFeeType.get(hdrEntity.getBR_KBN()));
			condition.setTcSlipType(hdrEntity.getSA_KBN());
			condition.setOffHireCondition(getUnlockOffHireCondition());
			condition.setOthersCondition(getUnlockArBalanceCondition());
			condition.setOwnerVoucherNo(hdrEntity.getOW_VOUCHER_NO());

		} else {

			// Without a slip, only the row conditions are set, and both are null when
			// isMainViewNull is true.
			condition.setOffHireCondition(getUnlockOffHireCondition());
			condition.setOthersCondition(getUnlockArBalanceCondition());

		}

		// Falls back to the logged-in company when the slip had no company code or there was no
		// slip.
		if (Util.isNullOrEmpty(condition.getCompanyCode())) {

			condition.setCompanyCode(getCompanyCode());
		}

		return condition;
	}

	/**
	 * ロック解除するTC伝票明細条件(他)を取る
	 * 
	 * @return TC伝票明細条件(他)
	 */
	protected List<BalanceCondition> getUnlockArBalanceCondition() {

		// Gives null rather than an empty list; isMainViewNull returns true in this class.
		if (isMainViewNull()) {
			return null;
		}

		List<BalanceCondition> list = new ArrayList<BalanceCondition>();
		BalanceCondition condition = null;

		// Rows are collected only when editing an existing slip in MODIFY mode; otherwise the list
		// is empty.
		if (settlementSlip != null && oldOperateMode == OperateMode.MODIFY) {

			for (TC_DTL_OTHERS otherData : settlementSlip.getOthersList()) {

				// Only other rows linked to a settlement voucher are released.
				if (!Util.isNullOrEmpty(otherData.getKES_VOUCHER_NO())) {

					condition = new BalanceCondition();

					condition.setSlipNo(otherData.getKES_VOUCHER_NO());
					condition.setSlipLineNo(otherData.getKES_DTL_NO());

					// Program and user codes are set on these conditions but not on the off-hire
					// ones.
					condition.setProgramCode(this.getProgramCode());
					condition.setUserCode(this.getUserCode());

					list.add(condition);

				}
			}
		} else {
			return list;
		}

		return list;
	}

	/**
	 * ロック解除するTC伝票明細条件を取る
	 * 
	 * @return TC伝票明細条件
	 */
	protected List<BalanceCondition> getUnlockOffHireCondition() {

		// Gives null when the screen has no main data, as the other-row version does.
		if (isMainViewNull()) {
			return null;
		}

		List<BalanceCondition> list = new ArrayList<BalanceCondition>();
		BalanceCondition condition = null;

		// Only MODIFY mode with a loaded slip collects conditions.
		if (settlementSlip != null && oldOperateMode == OperateMode.MODIFY) {

			for (TC_DTL_OFF_HIRE offHire : settlementSlip.getOffHireList()) {

				// A row can add two conditions: one for its off-hire bean's voucher, with no line
				// number, and one for its own voucher and line.
				if (offHire.getOffHireBean() != null && !Util.isNullOrEmpty(offHire.getOffHireBean().getVOUCHER_NO())) {

					condition = new BalanceCondition();
					condition.setSlipNo(offHire.getOffHireBean().getVOUCHER_NO());

					list.add(condition);
				}

				// The row's own lock needs both the voucher number and the line number.
				if (!Util.isNullOrEmpty(offHire.getVOUCHER_NO()) && !Util.isNullOrEmpty(offHire.getDTL_NO())) {

					condition = new BalanceCondition();
					condition.setSlipNo(offHire.getVOUCHER_NO());
					condition.setSlipLineNo(offHire.getDTL_NO());

					list.add(condition);
				}
			}
		} else {
			return list;
		}

		return list;
	}
	
	/**
	 * 各画面のメイン情報（伝票ヘッダーや明細）の存在チェック
	 * 
	 * @return TRUE：未登録状態か、FALSE：編集状態
	 */
	protected boolean isMainViewNull() {

		// 各画面でオーバーライドしてください。
		return true;
	}
	
	/**
	 * 他明細表のコンポーネント
	 * 
	 * @return 他明細表のコンポーネント
	 */
	protected TTable getOtherTbl() {
		// This class has no other-details table.
		return null;
	}

	/**
	 * 管理表のコンポーネント
	 * 
	 * @return 管理表のコンポーネント
	 */
	protected TTable getOffHireTbl() {
		// This class has no off-hire table.
		return null;
	}
	
	/**
	 * 税計算区分のText&Valueを作成.
	 * 
	 * @param code 税計算区分コード
	 * @return value & text
	 */
	protected TTextValue convertTaxUnit(int code) {

		// The int code is converted through TaxCalcType.get.
		TaxCalcType unit = TaxCalcType.get(code);

		return convertTaxUnit(unit);
	}
			
	/**
	 * 税計算区分のText&Valueを作成.
	 * 
	 * @param type 税計算区分（nullの場合は外税）
	 * @return value & text
	 */
	protected TTextValue convertTaxUnit(TaxCalcType type) {
		
		// A null type, including one get could not resolve, is shown as OUT.
		if (type == null) {
			type = TaxCalcType.OUT;
		}

		// The value is the enum constant itself, not its int code.
		return new TTextValue(getWord(type.getName()) , type);
	}

	/**
	 * 計算区分のText&Valueを作成.
	 * 
	 * @param type
	 * @return value & text
	 */
	protected TTextValue getCalcTypeTextValue(CalcType type) {
		// type must be non-null, because its name is read directly.
		return new TTextValue(getWord(type.getName()), type);
	}
	
	/**
	 * TC管理マスタを取得
	 * 
	 * @param companyCode
	 */
	protected void initTcControl(String companyCode) {
		
		TCControl bean = null;
		
		try {

			//---- TCコントロールマスタの取得 ----//
			TCControlSearchCondition condition = new TCControlSearchCondition();
			condition.setCompanyCode(companyCode);
			
			// Reads the TC control master for the given company.
			bean = (TCControl) request(TCControlManager.class, "get", condition);

			// メッセージ
			if (bean == null) {
				
				// The message shows the company word, a full-width colon and the logged-in
				// company's name.
				String strKaiName = getWord("C00053") + "：" + getCompany().getName();
				showMessage("W01123", strKaiName, getWord("CTC0002"));
				
				// ダミーを作成
				bean = new TCControl();
				// The placeholder uses the logged-in company's code, not the companyCode argument,
				// and sets the vessel type to Department.
				bean.setCompanyCode(getCompany().getCode());
				bean.setVesselType(ManagementDivision.Department);
				
			}

		} catch (TException e) {
			// On a request failure, bean stays null, so tcCtrl is set to null.
			errorHandler(e);
		}
		
		// tcCtrl is replaced on every call.
		tcCtrl = bean;

	}
	

	/**
	 * Owner連携フラグを設定
	 */
	protected void setOwnerCooperation() {

		// Reads the owner cooperation flag from the client configuration each time it is called.
		this.isOwnerCooperation = ClientConfig.isFlagOn("trans.TC0010.owner.cooperation");

	}
	
	/**
	 * 有効期限のチェックをするかどうか。
	 * 
	 * @return true：する
	 */
	protected boolean isCheckValidTerm() {

		// 精算画面の場合のみチェックする
		if (!isAdjustment) {
			// Estimate screens never check validity terms.
			return false;
		}

		// 会計設定参照
		if (!getCompany().getAccountConfig().isSlipTermCheck()) {
			// The logged-in company's account config can turn the check off.
			return false;
		}

		// 伝票日付が条件
		if (getSlipDate() == null) {
			// Without a slip date there is nothing to compare against, so the check is skipped.
			return false;
		}

		return true;
	}

	/**
	 * 伝票種類取得
	 * 
	 * @param slipTypeNo：e.g.(TC1)
	 * @return SlipType
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected SlipType initSlipType(String slipTypeNo) throws TException {

		// 伝票種類
		SlipTypeSearchCondition scon = new SlipTypeSearchCondition();
		scon.setCompanyCode(getCompanyCode());
		// The code is passed as a one-element array.
		scon.setCode(new String[] { slipTypeNo });

		List<SlipType> typeList = (List<SlipType>) request(SlipTypeManager.class, "get", scon);
		// A missing slip type throws I00128 with the code, which ends initData.
		if (typeList.isEmpty()) {
			throw new TException("I00128", slipTypeNo);
		}

		return typeList.get(0);
	}

	/**
	 * 指定OWNERがグループ会社のOWNERかどうか
	 * 
	 * @param companyCode
	 * @param ownerCode
	 * @return true:グループ会社のOWNER
	 * @throws TException
	 */
	public boolean isOwnerCompany(String companyCode, String ownerCode) throws TException {

		// Blank codes give false without a query.
		if (Util.isNullOrEmpty(companyCode) || Util.isNullOrEmpty(ownerCode)) {
			return false;
		}

		TCOwnerCondition condition = new TCOwnerCondition();
		condition.setCompanyCode(companyCode);
		condition.setOwnerCode(ownerCode);

		// getOwnerList never returns null, and with group accounting off it is always empty, so
		// this always returns false then.
		if (getOwnerList(condition).size() == 0) {
			return false;
		}

		return true;
	}

	/**
	 * OWNERリストの取得（グループ会計を使用しない場合は空）
	 * 
	 * @param condition
	 * @return OWNERリスト
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<TCOwner> getOwnerList(TCOwnerCondition condition) throws TException {

		// Gives an empty list without a query when group accounting is off.
		if (!conf.isUseGroupAccount()) {
			return new ArrayList<TCOwner>();
		}

		List<TCOwner> list = (List<TCOwner>) request(TCOwnerManager.class, "get", condition);

		// A null or empty result becomes a new empty list.
		if (list == null || list.isEmpty()) {
			return new ArrayList<TCOwner>();
		}

		return list;
	}

	/**
	 * 伝票情報一覧明細表のコンポーネント
	 * 
	 * @return 伝票情報一覧明細表のコンポーネント
	 */
	@Override
	public abstract TTable getTable();

	/**
	 * @return true:処理中
	 */
	protected boolean isProcessing() {
		// Reads the public processing field.
		return processing;
	}
	
	/**
	 * 用船明細を作成
	 * 
	 * @return TC_DTL_HIRE
	 */
	protected TC_DTL_HIRE createTC_DTL_HIRE() {

		// These factory methods let subclasses supply their own detail row types.
		return new TC_DTL_HIRE();
	}

	/**
	 * オフハイヤー明細を作成
	 * 
	 * @return TC_DTL_OFF_HIRE
	 */
	protected TC_DTL_OFF_HIRE createTC_DTL_OFF_HIRE() {

		return new TC_DTL_OFF_HIRE();
	}

	/**
	 * 清算明細の共通部を作成
	 * 
	 * @return TC_DTL_CMMN
	 */
	protected TC_DTL_CMMN createTC_DTL_CMMN() {

		return new TC_DTL_CMMN();
	}

	/**
	 * ブローカー明細を作成
	 * 
	 * @return TC_DTL_BROKERAGE
	 */
	protected TC_DTL_BROKERAGE createTC_DTL_BROKERAGE() {

		return new TC_DTL_BROKERAGE();
	}

	/**
	 * その他明細を作成
	 * 
	 * @return TC_DTL_OTHERS
	 */
	protected TC_DTL_OTHERS createTC_DTL_OTHERS() {

		return new TC_DTL_OTHERS();
	}

	/**
	 * バンカー明細を作成
	 * 
	 * @return TC_DTL_BUNKER
	 */
	protected TC_DTL_BUNKER createTC_DTL_BUNKER() {

		return new TC_DTL_BUNKER();
	}

}
