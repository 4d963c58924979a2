/*
 * Shared helpers for factories that build accounting slips: slip type setup, folding detail lines
 * into summary lines with currency conversion, rate and item lookups with per-instance caches,
 * company, slip type and tax lookups, and null-tolerant decimal arithmetic with a rounding mode.
 * Subclasses supply the slip type codes. The two caches live as long as the factory object, so
 * repeated lookups during one slip build reach the service once per key. Master data is fetched
 * through request calls to manager services, and most missing records raise TException.
 */
package jp.co.zaltefen.trans2.tc.model.settlement.slip;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItem;
import jp.co.zaltefen.trans2.tc.ui.TCController;

/**
 * 伝票を生成するファクトリの基底クラス
 */
public abstract class SlipFactoryBase extends TCController {

	/**
	 * Keyed "company<>item<>sub<>detail"; only found items are stored, because a failed lookup
	 * throws before the put.
	 */
	protected Map<String, Item> itemMap = new HashMap<String, Item>();

	/**
	 * Keyed "company<>currency<>date"; only rates the service actually returned are stored.
	 */
	protected Map<String, BigDecimal> rateMap = new TreeMap<String, BigDecimal>();

	protected Slip slip;

	protected Item headerItem = null;

	/**
	 * @return slipTypeCode
	 */
	public abstract String getSlipTypeCode();

	/**
	 * @return slipTypeCode
	 */
	public abstract String getOwnerSlipTypeCode();

	/**
	 * 相手伝票も作る場合、相手伝票タイプ
	 * 
	 * @return 相手伝票型コード
	 */
	public abstract String getBroSlipTypeCode();

	/**
	 * 伝票種別をセットし、状態に応じて承認者情報をセットする
	 * 
	 * @param slip
	 * @param slipType
	 */
	public void setupSlipType(Slip slip, SlipType slipType) {

		slip.setSlipType(slipType);
		// The update class is copied from the slip type's state so the header records how the slip
		// was raised.
		slip.getHeader().setSWK_UPD_KBN(slipType.getSlipState().value); // 起票区分のセットを忘れずに

		if (slipType.getSlipState() != SlipState.ENTRY) { // 入力モード以外ではSlip.headerにUser情報を設定しなければならない
			// For ENTRY the approver fields are left as they are, so this method never clears
			// approver values set earlier.
			slip.getHeader().setSWK_SYO_EMP_CODE(getUser().getEmployee().getCode());
			slip.getHeader().setSWK_SYO_EMP_NAME(getUser().getEmployee().getName());
			slip.getHeader().setSWK_SYO_DATE(getNow());
		}
	}

	/**
	 * @return 現在日付
	 */
	protected Date getNow() {
		return Util.getCurrentDate();
	}

	/**
	 * 要約明細作成.通貨等自動判定する.実行する時に<br>
	 * src.SWK_CUR_RATE,src.SWK_CUR_CODE<br>
	 * target.SWK_CUR_RATE,target.SWK_CUR_CODE<br>
	 * がセットされていること.
	 * 
	 * @param src
	 * @param target
	 */
	protected void summary(SWK_DTL src, SWK_DTL target) {

		// Amounts are folded tax-inclusive with null as zero: a source with 100 foreign and 10
		// foreign tax contributes 110 to SWK_IN_KIN.
		BigDecimal inKin = add(src.getSWK_IN_KIN(), src.getSWK_IN_ZEI_KIN());
		BigDecimal kin = add(src.getSWK_KIN(), src.getSWK_ZEI_KIN());

		// 要約明細とその対象明細の借貸が違うなら差し引き計算
		if (src.isDR() != target.isDR()) {
			// Opposite sides subtract: a debit source of 110 folded into a credit summary line
			// adds -110.
			inKin = inKin.negate();
			kin = kin.negate();
		}

		// Only the target's currency code and rate are checked here; each missing field raises
		// I00204 with its own word code.
		if (Util.isNullOrEmpty(target.getSWK_CUR_CODE())) {
			throw new TRuntimeException("I00204", new Object[] { "C11009" });
		}

		if (DecimalUtil.isNullOrZero(target.getSWK_CUR_RATE())) {
			throw new TRuntimeException("I00204", new Object[] { "C11010" });
		}

		// 通貨調整
		inKin = convertForeignToForeign(inKin, src.getSWK_CUR_RATE(), src.getSWK_CUR_CODE(), target.getSWK_CUR_RATE(),
			target.getSWK_CUR_CODE());

		// Only the foreign amount is converted into the target currency; the base amount is added
		// unchanged.
		target.setSWK_IN_KIN(add(target.getSWK_IN_KIN(), inKin));
		target.setSWK_KIN(add(target.getSWK_KIN(), kin));

		// 要約明細の税情報をクリア
		target.setSWK_ZEI_CODE(null);
		// The folded amounts already contain tax, so the summary line carries no tax code, name,
		// class or rate of its own.
		target.setSWK_ZEI_NAME_S(null);
		target.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		target.setSWK_ZEI_RATE(BigDecimal.ZERO);
	}

	/**
	 * ユーザーの所属を返す
	 * 
	 * @return ユーザの所属
	 */
	protected Department getDefaultDepartment() {
		return getUser().getDepartment();
	}

	/**
	 * ユーザーの担当を返す
	 * 
	 * @return ユーザの担当者
	 */
	protected Employee getDefaultEmployee() {
		return getUser().getEmployee();
	}

	/**
	 * The slip date offered by the controller is the same date getInitDate computes.
	 */
	@Override
	protected Date getSlipDate() {
		return getInitDate();
	}

	/**
	 * @return 初期伝票日付
	 */
	public Date getInitDate() {

		// Today is returned only while it is on or before the prior-period cut-off date; after
		// that the cut-off date is returned, so the initial date never passes it.
		Date priorOverDate = getCompany().getFiscalPeriod().getPriorOverDate();
		Date currentDate = Util.getCurrentYMDDate();

		if (currentDate.compareTo(priorOverDate) != 1) { // 当日<=前期越日
			return currentDate;
		}

		return priorOverDate;
	}

	/**
	 * @param sum
	 * @param currency
	 * @param dueDate
	 * @param slipDate
	 * @throws TException
	 */
	public void initSummaryDetail(SWK_DTL sum, Currency currency, Date dueDate, Date slipDate) throws TException {

		sum.setCurrency(currency);
		sum.setHAS_DATE(dueDate);

		// A missing due date falls back to the slip date, so the rate lookup below always has a
		// date to use.
		if (sum.getHAS_DATE() == null) {
			sum.setHAS_DATE(slipDate);
		}

		// A null currency passes a null code on to the rate lookup.
		String currencyCode = (currency != null) ? currency.getCode() : null;
		BigDecimal rate = getCurrencyRate(getCompanyCode(), currencyCode, sum.getHAS_DATE());
		sum.setSWK_CUR_RATE(rate);
	}

	/**
	 * 下記金額を計算する<br>
	 * 金額<br>
	 * 本位金額<br>
	 * 消費税
	 * 
	 * @param dtl
	 * @throws TException
	 */
	protected void setupRate(SWK_DTL dtl) throws TException {

		// The rate uses the detail's own company, currency and HAS_DATE, so those and the foreign
		// amounts must be set first; the method then overwrites the rate and both base amounts.
		BigDecimal rate = getCurrencyRate(dtl.getKAI_CODE(), dtl.getSWK_CUR_CODE(), dtl.getHAS_DATE());

		BigDecimal foreignAmount = dtl.getSWK_IN_KIN();// 金額 外貨
		BigDecimal foreignTaxAmount = dtl.getSWK_IN_ZEI_KIN();// 消費税 外貨

		BigDecimal keyAmount = convertToBase(foreignAmount, rate);// 金額 本位
		BigDecimal keyTaxAmount = convertToBase(foreignTaxAmount, rate);// 消費税 本位

		dtl.setSWK_CUR_RATE(rate);
		dtl.setSWK_KIN(keyAmount);
		dtl.setSWK_ZEI_KIN(keyTaxAmount);
	}

	/**
	 * レートを取得する
	 * 
	 * @param companyCode 会社コード
	 * @param currencyCode 通貨コード
	 * @param date 適用日付
	 * @return 変換レート
	 * @throws TException
	 */
	public BigDecimal getCurrencyRate(String companyCode, String currencyCode, Date date) throws TException {

		// The key currency gets a rate of 1 with no service call and no cache entry.
		if (Util.equals(keyCurrency.getCode(), currencyCode)) {
			return BigDecimal.ONE;
		}

		// For example company C1, currency USD and a date give "C1<>USD<>" followed by the date's
		// YMD string, so rates differ per day.
		StringBuilder key = new StringBuilder();
		key.append(companyCode);
		key.append("<>");
		key.append(currencyCode);
		key.append("<>");
		key.append(DateUtil.toYMDString(date));

		// Recreates the cache if a subclass has set it to null.
		if (rateMap == null) {
			rateMap = new HashMap<String, BigDecimal>();
		}

		BigDecimal rate = rateMap.get(key.toString());

		if (rate == null) {
			// 取得できない場合はBigDecimal.ONEを返し、キャッシュしない
			rate = (BigDecimal) request(RateManager.class, "getRate", new Object[] { companyCode, currencyCode, date,
				"RATE_MST" });

			// Because misses are not stored, each later call for the same key asks RateManager
			// again.
			if (rate == null) {
				rate = BigDecimal.ONE;
			} else {
				rateMap.put(key.toString(), rate);
			}
		}

		return rate;
	}

	/**
	 * 相手科目から補助科目マスタを取得
	 * 
	 * @param sa
	 * @return 補助科目
	 * @throws TException
	 */
	public Item getPartnerItem(TCItem sa) throws TException {

		// A null TCItem raises I00425 naming the item word C11475.
		if (sa == null) {
			throw new TException("I00425", new Object[] { getWord("C11475") });
		}

		// Uses the partner codes of the TCItem, whereas getItem(TCItem) uses its own codes.
		return getItem(sa.getCompanyCode(), sa.getPartnerItemCode(), sa.getPartnerSubItemCode(), sa
			.getPartnerDetailItemCode());
	}

	/**
	 * 科目から補助科目マスタを取得
	 * 
	 * @param sa
	 * @return 補助科目
	 * @throws TException
	 */
	public Item getItem(TCItem sa) throws TException {

		if (sa == null) {
			throw new TException("I00425", new Object[] { getWord("C11475") });
		}

		return getItem(sa.getCompanyCode(), sa.getItemCode(), sa.getSubItemCode(), sa.getDetailItemCode());
	}

	/**
	 * 科目コードの補助科目マスタを取得
	 * 
	 * @param companyCode 会社コード
	 * @param itemCode 科目
	 * @param subItemCode 補助科目
	 * @param detailItemCode 内訳科目
	 * @return 科目
	 * @throws TException
	 */
	public Item getItem(String companyCode, String itemCode, String subItemCode, String detailItemCode)
		throws TException {

		// Each part goes through Util.avoidNull, so a missing sub-item or detail code still forms
		// a key.
		StringBuilder sb = new StringBuilder();
		sb.append(Util.avoidNull(companyCode));
		sb.append("<>");
		sb.append(Util.avoidNull(itemCode));
		sb.append("<>");
		sb.append(Util.avoidNull(subItemCode));
		sb.append("<>");
		sb.append(Util.avoidNull(detailItemCode));

		Item bean = null;

		if (itemMap.containsKey(sb.toString())) {
			bean = itemMap.get(sb.toString());

		} else {
			bean = (Item) request(ItemManager.class, "getItem", new Object[] { companyCode, itemCode, subItemCode,
				detailItemCode });

			// A missing item raises I00414 with all four codes and is never cached.
			if (bean == null) {
				throw new TException("I00414", new Object[] { companyCode, itemCode, subItemCode, detailItemCode });
			}

			itemMap.put(sb.toString(), bean);
		}

		return bean;
	}

	/**
	 * @return headerItem
	 */
	public Item getHeaderItem() {
		return headerItem;
	}

	/**
	 * @param headerItem 設定する headerItem
	 */
	public void setHeaderItem(Item headerItem) {
		this.headerItem = headerItem;
	}

	/**
	 * 会社情報を取得する。
	 * 
	 * @param companyCode 会社コード
	 * @return 会社情報
	 * @throws TException
	 */
	public Company getCompany(String companyCode) throws TException {
		// Not cached: each call asks CompanyManager again and raises I00052 when nothing is found.
		Company company = (Company) request(CompanyManager.class, "get", new Object[] { companyCode });

		if (company == null) {
			throw new TException("I00052", new Object[] { getWord("C00053"), companyCode });
		}

		return company;
	}

	/**
	 * 取得 <br>
	 * 
	 * @param companyCode 会社コード
	 * @param code コード
	 * @return 伝票型
	 * @throws TException
	 */
	public SlipType getSlipType(String companyCode, String code) throws TException {
		SlipType slipType = (SlipType) request(SlipTypeManager.class, "get", new Object[] { companyCode, code });

		if (slipType == null) {
			// A missing slip type raises I00128 with the requested code.
			throw new TException("I00128", new Object[] { code });
		}

		return slipType;
	}

	/**
	 * 消費税率取得<br>
	 * エラーしてた場合はnullを返す<br>
	 * 
	 * @param companyCode
	 * @param taxCode
	 * @return rate or null
	 */
	public BigDecimal getTaxRate(String companyCode, String taxCode) {

		// Any exception, including a service failure, returns null just like a missing tax code,
		// so callers cannot tell the two apart; with several matches the first rate is used.
		try {
			ConsumptionTaxSearchCondition condition = new ConsumptionTaxSearchCondition();

			condition.setCompanyCode(companyCode);
			condition.setCode(taxCode);

			@SuppressWarnings("unchecked")
			List<ConsumptionTax> taxList = (List<ConsumptionTax>) request(ConsumptionTaxManager.class, "get",
				new Object[] { condition });

			if (taxList == null || taxList.isEmpty()) {
				return null;
			}

			return taxList.get(0).getRate();

		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * bigdecimal同士の演算をnullを考慮して行う
	 * 
	 * @param a
	 * @param b
	 * @return 和
	 */
	public static BigDecimal add(BigDecimal a, BigDecimal b) {
		// Null counts as zero: add(null, 5) gives 5 and add(null, null) gives 0.
		return DecimalUtil.avoidNull(a).add(DecimalUtil.avoidNull(b));
	}

	/**
	 * 小数点端数処理
	 * 
	 * @param number 数値
	 * @param digits 少数点以下桁数
	 * @param exchangeFraction 四捨五入区分 ROUND_OFF – 四捨五入 ROUND_UP – 切り上げ TRUNCATE – 切り捨て
	 * @return 端数処理後
	 */
	public static BigDecimal fraction(BigDecimal number, int digits, ExchangeFraction exchangeFraction) {

		// Per the modes above, 1.235 at 2 digits gives 1.23 truncated, 1.24 rounded up and 1.24
		// rounded off; any other mode returns zero.
		switch (exchangeFraction) {
			case TRUNCATE:
				return DecimalUtil.truncateNum(number, digits);
			case ROUND_UP:
				return DecimalUtil.ceilingNum(number, digits);
			case ROUND_OFF:
				return DecimalUtil.roundNum(number, digits);
		}

		return BigDecimal.ZERO;
	}

	/**
	 * 割り算 端数処理付
	 * 
	 * @param number 数値
	 * @param denomi 除数
	 * @param digits 端数処理桁数
	 * @param exchangeFraction 四捨五入区分
	 * @return 商数
	 */
	public static BigDecimal divide(BigDecimal number, BigDecimal denomi, int digits,
		ExchangeFraction exchangeFraction) {

		// A null or zero divisor returns zero instead of throwing, and a null numerator counts as
		// zero; divide(10, 3, 2, TRUNCATE) gives 3.33 and ROUND_UP gives 3.34.
		if (DecimalUtil.isNullOrZero(denomi)) {
			return BigDecimal.ZERO;
		}

		switch (exchangeFraction) {
			case TRUNCATE:
				return DecimalUtil.divideTruncate(DecimalUtil.avoidNull(number), denomi, digits);
			case ROUND_UP:
				return DecimalUtil.divideCeiling(DecimalUtil.avoidNull(number), denomi, digits);
			case ROUND_OFF:
				return DecimalUtil.divideRound(DecimalUtil.avoidNull(number), denomi, digits);
		}

		return BigDecimal.ZERO;
	}

}
