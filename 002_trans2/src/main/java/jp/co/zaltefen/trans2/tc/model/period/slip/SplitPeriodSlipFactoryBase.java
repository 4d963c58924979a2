/*
 * Builds accounting slips that move period-split charter amounts between regular and deferred
 * accounts, one slip per company code. The list entry point walks the SplitPeriod beans and skips
 * those with no yen amount. For each remaining bean it builds a pair of opposite-side lines plus
 * an optional tax line. When the subclass reports a charter-in contract, it also builds a
 * counterpart pair in the owner's company. The per-bean builders share mutable fields (company,
 * slipType, keyCurrency, isOpposite, ownerTriCode, slip), which must be set before the detail
 * builders read them. Merged slips end with unused fields cleared, and owners, TC items, journal
 * accounts and taxes are cached in maps keyed "company<>code".
 */
package jp.co.zaltefen.trans2.tc.model.period.slip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.define.TaxType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.management.Management1;
import jp.co.zaltefen.trans2.model.management.Management1Manager;
import jp.co.zaltefen.trans2.model.management.Management1SearchCondition;
import jp.co.zaltefen.trans2.model.management.Management2;
import jp.co.zaltefen.trans2.model.management.Management2Manager;
import jp.co.zaltefen.trans2.model.management.Management2SearchCondition;
import jp.co.zaltefen.trans2.model.management.Management3;
import jp.co.zaltefen.trans2.model.management.Management3Manager;
import jp.co.zaltefen.trans2.model.management.Management3SearchCondition;
import jp.co.zaltefen.trans2.model.management.Management4;
import jp.co.zaltefen.trans2.model.management.Management4Manager;
import jp.co.zaltefen.trans2.model.management.Management4SearchCondition;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.tc.define.DetailType;
import jp.co.zaltefen.trans2.tc.define.ItemControlType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.owner.TCOwner;
import jp.co.zaltefen.trans2.tc.model.owner.TCOwnerCondition;
import jp.co.zaltefen.trans2.tc.model.owner.TCOwnerManager;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriod;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriodCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.slip.SlipFactoryBase;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItem;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager;

/**
 * 船期間按分伝票生成クラス
 *
 */
public abstract class SplitPeriodSlipFactoryBase extends SlipFactoryBase {

	/** 伝票種別 */
	protected SlipType slipType = null;

	/** 伝票-MAP */
	protected Map<String, Slip> mapSlip = null;

	/** 社 */
	protected Company company = null;

	/** 行番号 */
	protected int rowNo = 0;

	/** 表示のみ(true:表示/false:データ作成) */
	protected boolean isPreview = false;

	/** 相手先伝票 false:借り(貸し)/true:貸し(借り) */
	protected boolean isOpposite = false;

	/** 取引先コード */
	protected String ownerTriCode = null;

	/** オーナー-MAP */
	protected Map<String, TCOwner> ownerMap = new TreeMap<String, TCOwner>();

	/** TC明細項目-MAP */
	protected Map<String, TCItem> tcItemMap = new TreeMap<String, TCItem>();

	/** 自動仕訳科目-MAP */
	protected Map<String, AutoJornalAccount> jornalAcccountMap = new TreeMap<String, AutoJornalAccount>();

	/** 税コード-MAP */
	protected Map<String, ConsumptionTax> taxMap = new HashMap<String, ConsumptionTax>();

	/** 管理1-MAP */
	protected Map<String, Management1> manager1Map = new HashMap<String, Management1>();

	/** 管理2-MAP */
	protected Map<String, Management2> manager2Map = new HashMap<String, Management2>();

	/** 管理3-MAP */
	protected Map<String, Management3> manager3Map = new HashMap<String, Management3>();

	/** 管理4-MAP */
	protected Map<String, Management4> manager4Map = new HashMap<String, Management4>();

	/** 未指定用管理1 */
	protected Management1 mng1 = null;

	/** 未指定用管理1コード */
	protected String mng1Code = "9999";

	/** 未指定用管理2 */
	protected Management2 mng2 = null;

	/** 未指定用管理2コード */
	protected String mng2Code = "9999";

	/** 未指定用管理3 */
	protected Management3 mng3 = null;

	/** 未指定用管理3コード */
	protected String mng3Code = "0";

	/** 未指定用管理4 */
	protected Management4 mng4 = null;

	/** 未指定用管理4コード */
	protected String mng4Code = "0";

	/**
	 * 船期間按分伝票生成
	 *
	 * @param beans 船期間按分リスト
	 * @param condition 船期間按分検索条件
	 * @return 伝票
	 * @throws TException
	 */
	public List<Slip> createSlip(List<SplitPeriod> beans, SplitPeriodCondition condition) throws TException {
		// Null or empty input returns null, while input whose beans are all skipped returns an
		// empty list, so callers must handle both results.
		if (beans == null || beans.isEmpty()) {
			return null;
		}

		for (SplitPeriod bean : beans) {

			// The map is only created when null and is not cleared here, so on a reused instance
			// earlier slips stay in it and new details merge into them by company code.
			if (mapSlip == null) {
				// MAP生成
				mapSlip = new TreeMap<String, Slip>();
			}

			// 明細
			if (DecimalUtil.isNullOrZero(bean.getOtherAmountYen())) {
				// A bean with a null or zero yen amount yields nothing, not even a tax line or a
				// counterpart slip, whatever its foreign amount or tax.
				continue;
			}

			// 明細生成準備とデータ生成
			createSlip(bean, condition);

			// The own-company slip is built first; createOppoSlip then replaces the shared company
			// fields, which the next bean's createSlip resets. createOppoSlip itself only handles
			// HIRE and OFF_HIRE beans.
			if (VesselFeeType.CHARTERAGE_IN == getContractType()) {
				// 相手先明細生成準備
				// 定期借船の場合は、貸し側の伝票も作成する
				createOppoSlip(bean, condition);
			}
		}

		List<Slip> slips = new ArrayList<Slip>();
		if (mapSlip == null || mapSlip.isEmpty()) {
			return slips;
		}

		// Values come out of the TreeMap sorted by company code, so the returned list is ordered
		// by company code.
		for (Slip bean : mapSlip.values()) {

			if (bean == null) {
				continue;
			}

			// 利用しない項目のクリア
			cutNotUseItems(bean);

			slips.add(bean);
		}

		return slips;
	}

	/**
	 * 船期間按分伝票生成
	 *
	 * @param bean 船期間按分
	 * @param condition 船期間按分検索条件
	 * @throws TException
	 */
	protected void createSlip(SplitPeriod bean, SplitPeriodCondition condition) throws TException {

		// 会社コード
		String kaiCode = bean.getKaiCode();

		// 初期化
		isOpposite = false;
		// isOpposite has just been reset because createOppoSlip for the previous bean leaves it
		// true, and createCommonDetail and getSlipRemark both read it.
		getTcControl(kaiCode);

		// インスタンス生成
		this.company = getCompany(kaiCode);
		// These instance fields are swapped to the bean's company on every bean; createHeader,
		// createCommonDetail and createDetailTax read company and slipType, so this must come
		// before the slip is built.
		this.conf = company.getAccountConfig();
		this.keyCurrency = company.getAccountConfig().getKeyCurrency();
		this.usdCurrency = company.getUSD();
		// The header is built below as a settlement header when the condition is not estimated,
		// and as an estimate header otherwise; that choice only changes the slip remark.
		this.slipType = getSlipType(kaiCode, getSlipTypeCode());

		// 伝票ｲﾝｽﾀﾝｽ取得
		slip = new Slip(createHeader(condition, !condition.isEstimated()));
		slip.setCompany(company);
		setupSlipType(slip, slipType);

		// 明細-借り
		slip.addDetail(createDetail(bean, condition, true));
		// 明細-貸し
		slip.addDetail(createDetail(bean, condition, false));

		// Tested on the foreign tax amount, not the yen tax. createDetailTax is called with
		// isDeferred true, so the tax line takes the reversed DC like the first amount line.
		if (!DecimalUtil.isNullOrZero(bean.getOtherTax())) {
			// 明細-消費税
			SWK_DTL dtl = createDetailTax(bean, condition, true);

			// 消費税の情報にデータがあれば作成対象
			if (dtl != null) {
				// createDetailTax returns null only when the bean has no OtTaxKbn and the TC item
				// has no item tax code; in that case the slip is not flagged as carrying
				// journalized tax.
				slip.addDetail(dtl);
				slip.setJournalizedTax(true);
			}
		}

		if (slip.getDetails() == null || slip.getDetails().isEmpty()) {
			return;
		}

		// When the company has no slip yet, the clone is stored. Otherwise the new lines are
		// appended to the stored slip and the clone is dropped. For example, two beans for one
		// company, the first with tax and the second without, end as one slip of 3 + 2 = 5 lines.
		Slip slipEntity = slip.clone();
		// 指定の会社の伝票がすでに作成済みMapに含んでいるかを判断する
		if (mapSlip.containsKey(kaiCode)) {
			slipEntity = mapSlip.get(kaiCode);

			// 作成済みの場合、明細追加する。
			slipEntity.addDetails(slip.getDetails());
		}

		// MAPに追加
		mapSlip.put(kaiCode, slipEntity);
	}

	/**
	 * ヘッダの作成.
	 *
	 * @param condition
	 * @param isSettlement 精算の場合true 見積の場合false
	 * @return ヘッダ情報
	 */
	protected SWK_HDR createHeader(SplitPeriodCondition condition, boolean isSettlement) {

		SWK_HDR header = createSWK_HDR();
		header.setKAI_CODE(company.getCode());
		// The fiscal last date of the condition is used as the slip date here and as the line date
		// and occurrence date in every detail builder.
		header.setSWK_DEN_DATE(condition.getFiscalLastDate());
		// 伝票摘要の設定
		header.setSWK_TEK(getSlipRemark(isSettlement));
		header.setSlipType(slipType);
		header.setSWK_UPD_KBN(SlipState.ENTRY.value);
		header.setSWK_IRAI_DATE(Util.getCurrentDate());
		header.setSWK_SHR_KBN(0);
		// The closing number from the condition goes on the header and also on each line, so both
		// stay in step.
		header.setSWK_KSN_KBN(condition.getCloseNumber());
		header.setPRG_ID(getProgramCode());
		header.setUSR_ID(getUserCode());
		header.setSWK_TUKE_KBN(0);
		header.setUPD_DATE(null);
		header.setSWK_INP_DATE(null);

		return header;
	}

	/**
	 * 明細の作成.
	 *
	 * @param bean 明細情報
	 * @param condition
	 * @param isDeferred 繰延の場合true 計上の場合false
	 * @return 明細情報
	 * @throws TException
	 */
	protected SWK_DTL createDetail(SplitPeriod bean, SplitPeriodCondition condition, boolean isDeferred)
			throws TException {

		// The common detail brings the bean's amounts with their original signs, zero tax amounts
		// and TaxCalcType.NONE as tax class; isOpposite is false on this path.
		SWK_DTL dtl = createCommonDetail(bean, condition);

		// ＤＣ区分
		dtl.setSWK_DC_KBN(bean.getDc().value);

		if (isDeferred) {
			// Only the deferred side flips the bean's DC and carries the bean's tax amounts; the
			// other side keeps the bean's DC, and its tax stays zero from createCommonDetail.
			dtl.reverseDC(); // 計上は行っている(*_I関連)ので、DCを逆とする。

			// 繰延の場合、表示税額等は消費税情報の金額or含まれない
			dtl.setSWK_IN_ZEI_KIN(DecimalUtil.avoidNull(bean.getOtherTax()));
			dtl.setSWK_ZEI_KIN(DecimalUtil.avoidNull(bean.getOtherTaxYen()));
		}

		// 明細項目
		TCItem tcItem = getTCItem(getCompanyCode(), bean.getOtItemCode());

		// 科目コード(AND_BUNKER_F)
		dtl.setSWK_KMK_CODE(isDeferred ? tcItem.getItemCode() : tcItem.getDeferredItemCode());
		// With isDeferred true the line gets the item's regular account, sub and detail codes and
		// the bean's tax code; with false it gets the deferred account codes and the item's
		// deferred tax code.
		dtl.setSWK_HKM_CODE(isDeferred ? tcItem.getSubItemCode() : tcItem.getDeferredSubItemCode());
		dtl.setSWK_UKM_CODE(isDeferred ? tcItem.getDetailItemCode() : tcItem.getDeferredDetailItemCode());
		dtl.setSWK_ZEI_CODE(isDeferred ? bean.getOtTaxKbn() : tcItem.getDeferredItemTaxCode());

		// 課税区分＋消費税率の取得(AND_BUNKER_F)
		ConsumptionTax tax = null;
		// Default tax class 2 with zero rate. Only a deferred line with a tax code looks up the
		// tax: type NOT gives 2 and any other type gives 0, with the rate from that tax code.
		int zeiKbn = 2;
		BigDecimal taxRate = BigDecimal.ZERO;
		if (isDeferred && !Util.isNullOrEmpty(dtl.getSWK_ZEI_CODE())) {
			// 税区分(課税 or  非課税のみ)
			// 税率は、税コードから持って來る。
			// ※　AND_BUNKER_Fからは持って来ない。
			tax = getTax(getCompanyCode(), dtl.getSWK_ZEI_CODE());
			zeiKbn = tax.getTaxType() == TaxType.NOT ? 2 : 0;
			taxRate = tax.getRate();
		}
		// 繰り戻の際に使用するため、伝票入力できる値に変換
		if (!Util.isNullOrEmpty(bean.getOtTaxCalcKbn())) {
			// The bean's own tax class, when present, overrides the value chosen above on both
			// lines; the rate from the tax code is kept.
			zeiKbn = bean.getOtTaxCalcKbn();
		}
		dtl.setSWK_ZEI_KBN(zeiKbn);
		dtl.setSWK_ZEI_RATE(taxRate);

		// Set by whichever sign rule below adjusts the amounts, so the tax-only fallback in the
		// same case does not run a second time.
		boolean isCharInOut = false;
		// 出し入れ形態、ＤＲ区分によって、ＤＣを決める
		// 伝票登録と同様にこの時点ではINの決済確定額に値を入れる
		switch (bean.getDetailType()) {
		case HIRE:

			// 繰り戻の際に使用するため、0以下の指名はだめ
			// ここで、コンバートする。
			dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().abs());
			// HIRE forces both amounts positive whatever the bean's sign. For example, amount
			// -1000 with tax 100 gives 1000 with tax 100 on the deferred line and 1000 + 100 =
			// 1100 on the other line.
			dtl.setSWK_KIN(dtl.getSWK_KIN().abs());

			if (isDeferred) {
				dtl.setSWK_IN_ZEI_KIN(dtl.getSWK_IN_ZEI_KIN().abs());
				dtl.setSWK_ZEI_KIN(dtl.getSWK_ZEI_KIN().abs());
			} else {
				// 貸借逆の場合に、キャリ変動が発生するので、対応のため、消費税＋
				dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().add(DecimalUtil.avoidNull(bean.getOtherTax()).abs()));
				// The non-deferred line carries the absolute tax on top of its amount, because its
				// own tax amounts stay zero.
				dtl.setSWK_KIN(dtl.getSWK_KIN().add(DecimalUtil.avoidNull(bean.getOtherTaxYen()).abs()));
			}

			break;

		case OFF_HIRE:

			// OFF_HIRE negates rather than takes the absolute value. For example, amount 1000 with
			// tax 100 gives -1000 and tax -100 on the deferred line, and -1000 + 100 = -900 on the
			// other line.
			dtl.setSWK_IN_KIN(negateAmount(dtl.getSWK_IN_KIN()));
			dtl.setSWK_KIN(negateAmount(dtl.getSWK_KIN()));

			if (isDeferred) {
				dtl.setSWK_IN_ZEI_KIN(negateAmount(dtl.getSWK_IN_ZEI_KIN()));
				dtl.setSWK_ZEI_KIN(negateAmount(dtl.getSWK_ZEI_KIN()));
			} else {
				// 貸借逆の場合に、キャリ変動が発生するので、対応のため、消費税+
				dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().add(DecimalUtil.avoidNull(bean.getOtherTax()).abs()));
				dtl.setSWK_KIN(dtl.getSWK_KIN().add(DecimalUtil.avoidNull(bean.getOtherTaxYen()).abs()));
			}

			break;

		// 外部CVE
		case CVE:

			// 定期傭船／CVE(OT)⇒　-1を掛けて、DR(DC逆)
			// ※両建_Fの金額は全て＋値
			// ※DC逆のため、付替の際、-1を掛ける。
			if (VesselFeeType.CHARTERAGE_OUT == condition.getVesselFeeType() && bean.isDR()) {
				// ここで、コンバートする。
				dtl.setSWK_IN_KIN(negateAmount(dtl.getSWK_IN_KIN()));
				// CVE: charter-out with a debit bean is negated, as is charter-in with a credit
				// bean, the next block. The vessel fee type is read from the condition, not from
				// getContractType.
				dtl.setSWK_KIN(negateAmount(dtl.getSWK_KIN()));

				if (isDeferred) {
					dtl.setSWK_IN_ZEI_KIN(negateAmount(dtl.getSWK_IN_ZEI_KIN()));
					dtl.setSWK_ZEI_KIN(negateAmount(dtl.getSWK_ZEI_KIN()));
				} else {
					// 貸借逆の場合に、キャリ変動が発生するので、対応のため、消費税＋
					dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().add(DecimalUtil.avoidNull(bean.getOtherTax()).abs()));
					dtl.setSWK_KIN(dtl.getSWK_KIN().add(DecimalUtil.avoidNull(bean.getOtherTaxYen()).abs()));
				}

				// At most one of the two CVE rules can match, since they require different vessel
				// fee types.
				isCharInOut = true;
			}

			// 定期借船／CVE(OT)⇒　＋1を掛けて、CR(DC逆)
			// ※両建_Fの金額は全て＋値
			// ※DC逆のため、付替の際、-1を掛ける。
			if (VesselFeeType.CHARTERAGE_IN == condition.getVesselFeeType() && !bean.isDR()) {
				// ここで、コンバートする。
				dtl.setSWK_IN_KIN(negateAmount(dtl.getSWK_IN_KIN()));
				dtl.setSWK_KIN(negateAmount(dtl.getSWK_KIN()));

				if (isDeferred) {
					dtl.setSWK_IN_ZEI_KIN(negateAmount(dtl.getSWK_IN_ZEI_KIN()));
					dtl.setSWK_ZEI_KIN(negateAmount(dtl.getSWK_ZEI_KIN()));
				} else {
					// 貸借逆の場合に、キャリ変動が発生するので、対応のため、消費税＋
					dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().add(DecimalUtil.avoidNull(bean.getOtherTax()).abs()));
					dtl.setSWK_KIN(dtl.getSWK_KIN().add(DecimalUtil.avoidNull(bean.getOtherTaxYen()).abs()));
				}

				isCharInOut = true;
			}

			// 上記以外は消費税のみ処理する。
			if (!isCharInOut) {
				// CVE lines matching neither rule, such as charter-out with a credit bean, keep
				// their base amount sign. Only the deferred tax amounts are negated, and the other
				// line still adds the absolute tax.
				if (isDeferred) {
					dtl.setSWK_IN_ZEI_KIN(negateAmount(dtl.getSWK_IN_ZEI_KIN()));
					dtl.setSWK_ZEI_KIN(negateAmount(dtl.getSWK_ZEI_KIN()));
				} else {
					// キャリ変動が発生するので、対応のため、消費税＋
					dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().add(DecimalUtil.avoidNull(bean.getOtherTax()).abs()));
					dtl.setSWK_KIN(dtl.getSWK_KIN().add(DecimalUtil.avoidNull(bean.getOtherTaxYen()).abs()));
				}
			}

			break;

		// These four types use the mirror of the CVE rule: charter-out credit beans and charter-in
		// debit beans are negated, and everything else gets only the tax handling.
		case HIRE_ADJUSTMENT:
		case COMMISSION:
		case OTHERS:
		case BUNKER:
			// 定期傭船／貸方⇒　-1を掛けて、DC逆
			if (VesselFeeType.CHARTERAGE_OUT == condition.getVesselFeeType() && !bean.isDR()) {
				// ここで、コンバートする。
				dtl.setSWK_IN_KIN(negateAmount(dtl.getSWK_IN_KIN()));
				dtl.setSWK_KIN(negateAmount(dtl.getSWK_KIN()));

				if (isDeferred) {
					dtl.setSWK_IN_ZEI_KIN(negateAmount(dtl.getSWK_IN_ZEI_KIN()));
					dtl.setSWK_ZEI_KIN(negateAmount(dtl.getSWK_ZEI_KIN()));
				} else {
					// キャリ変動が発生するので、対応のため、消費税＋
					dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().add(DecimalUtil.avoidNull(bean.getOtherTax()).abs()));
					dtl.setSWK_KIN(dtl.getSWK_KIN().add(DecimalUtil.avoidNull(bean.getOtherTaxYen()).abs()));
				}

				// Marks that the amounts were negated, so the tax-only fallback below is skipped.
				isCharInOut = true;
			}

			// 定期借船／借方⇒　-1を掛けて、DC逆
			if (VesselFeeType.CHARTERAGE_IN == condition.getVesselFeeType() && bean.isDR()) {
				// ここで、コンバートする。
				dtl.setSWK_IN_KIN(negateAmount(dtl.getSWK_IN_KIN()));
				dtl.setSWK_KIN(negateAmount(dtl.getSWK_KIN()));

				if (isDeferred) {
					dtl.setSWK_IN_ZEI_KIN(negateAmount(dtl.getSWK_IN_ZEI_KIN()));
					dtl.setSWK_ZEI_KIN(negateAmount(dtl.getSWK_ZEI_KIN()));
				} else {
					// キャリ変動が発生するので、対応のため、消費税＋
					dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().add(DecimalUtil.avoidNull(bean.getOtherTax()).abs()));
					dtl.setSWK_KIN(dtl.getSWK_KIN().add(DecimalUtil.avoidNull(bean.getOtherTaxYen()).abs()));
				}

				isCharInOut = true;
			}

			// 上記以外は消費税のみ処理する。
			if (!isCharInOut) {
				// Same fallback as for CVE: base amounts keep their sign, and the deferred line
				// negates its tax while the other line adds the absolute tax.
				if (isDeferred) {
					dtl.setSWK_IN_ZEI_KIN(negateAmount(dtl.getSWK_IN_ZEI_KIN()));
					dtl.setSWK_ZEI_KIN(negateAmount(dtl.getSWK_ZEI_KIN()));
				} else {
					// キャリ変動が発生するので、対応のため、消費税＋
					dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().add(DecimalUtil.avoidNull(bean.getOtherTax()).abs()));
					dtl.setSWK_KIN(dtl.getSWK_KIN().add(DecimalUtil.avoidNull(bean.getOtherTaxYen()).abs()));
				}
			}

			break;

		case BROKERAGE:
			// A second DC flip: the deferred line, already flipped at the top, ends with the
			// bean's own DC, and the other line ends reversed. The broker replaces the charterer
			// as customer and the broker tax class replaces the value set above.
			dtl.reverseDC();
			// 取引先はブローカーを使用する
			dtl.setSWK_TRI_CODE(bean.getBrBrokerCode());
			dtl.setSWK_ZEI_KBN(bean.getBrTaxCalcKbn());
			// Amounts are reloaded from the bean with their original signs, undoing nothing else,
			// and both lines get the bean's tax amounts.
			dtl.setSWK_KIN(DecimalUtil.avoidNull(bean.getOtherAmountYen())); // 計上用
			dtl.setSWK_IN_KIN(DecimalUtil.avoidNull(bean.getOtherAmount())); // 決済確定用

			dtl.setSWK_ZEI_KIN(DecimalUtil.avoidNull(bean.getOtherTaxYen())); // 計上用消費税額
			dtl.setSWK_IN_ZEI_KIN(DecimalUtil.avoidNull(bean.getOtherTax())); // 決済確定用消費税額

			if (!isDeferred) {
				// 税込の場合の対応。

				// 金額に消費税額を加算＝全体金額
				dtl.setSWK_KIN(dtl.getSWK_KIN().add(dtl.getSWK_ZEI_KIN()));
				// The non-deferred broker line becomes a tax-included total with zero tax. For
				// example, yen amount 5000 and yen tax 500 give SWK_KIN 5500 and SWK_ZEI_KIN 0,
				// under the deferred tax code with no tax calculation.
				dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().add(dtl.getSWK_IN_ZEI_KIN()));

				dtl.setTaxCalcType(TaxCalcType.NONE);
				dtl.setSWK_ZEI_CODE(tcItem.getDeferredItemTaxCode());

				dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
				dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
			}

			break;

		default:
			// Detail types not listed keep the common-detail amounts with the bean's signs and
			// only the DC, accounts and tax class set above.
			break;
		}

		return dtl;
	}

	/**
	 * 明細の作成(共通).
	 *
	 * @param bean 明細情報
	 * @param condition
	 * @return 明細情報
	 * @throws TException
	 */
	protected SWK_DTL createCommonDetail(SplitPeriod bean, SplitPeriodCondition condition) throws TException {

		// Fills the fields shared by own and counterpart amount lines from the bean and from state
		// set by the caller: company, slipType, isOpposite, ownerTriCode, keyCurrency and tcCtrl.
		SWK_DTL detail = createSWK_DTL();
		detail.setKAI_CODE(company.getCode());
		detail.setSWK_K_KAI_CODE(company.getCode());

		// 部門コード
		if (!isOpposite) {
			// Own lines take the bean's department, while counterpart lines use the company code
			// as department. Either can still be replaced by the vessel code below.
			detail.setSWK_DEP_CODE(bean.getDepCode());
		} else {
			detail.setSWK_DEP_CODE(company.getCode());
		}
		detail.setSWK_DEN_DATE(condition.getFiscalLastDate());
		// 取引先コード
		if (!isOpposite) {
			// Own lines use the charterer as customer, and counterpart lines use the owner's
			// customer code that createOppoSlip stored in ownerTriCode.
			detail.setSWK_TRI_CODE(bean.getChartererCode());
		} else {
			// 相手先の場合、相手先会社でのオーナーの取引先を設定する
			detail.setSWK_TRI_CODE(ownerTriCode);
		}

		detail.setSWK_KSN_KBN(condition.getCloseNumber());
		// Amount lines are marked 0 here, unlike the tax line of createDetailTax, which uses 1.
		detail.setSWK_AUTO_KBN(0); // 自動手動区分
		detail.setDEN_SYU_CODE(slipType.getCode());
		detail.setSWK_DATA_KBN(slipType.getDataType());
		detail.setSWK_UPD_KBN(SlipState.ENTRY.value); // 伝票更新区分
		detail.setINP_DATE(getNow()); // 入力日
		detail.setPRG_ID(getProgramCode());
		detail.setUSR_ID(getUserCode());
		detail.setSWK_CUR_CODE(bean.getCurCode());
		detail.setSWK_CUR_RATE(bean.getExRate());

		detail.setSWK_TUKE_KBN(0);
		detail.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		detail.setSWK_ZEI_KIN(BigDecimal.ZERO);
		detail.setSWK_KESI_KBN(0);
		detail.setHAS_DATE(condition.getFiscalLastDate());
		// createDetail overwrites this tax class, while createOppoDetail leaves it as NONE.
		detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

		// 計上金額
		detail.setSWK_KIN(bean.getOtherAmountYen());
		// 決済確定額
		detail.setSWK_IN_KIN(bean.getOtherAmount());
		// 行摘要
		detail.setSWK_GYO_TEK(bean.getSlipRamarks());

		// 管理セットは各項目にコピーしておく
		detail.setSWK_KNR_CODE_2(bean.getOtKnrCode2());
		// Management codes 2 to 6 and the three non-account fields are copied as given. The vessel
		// flags below may overwrite any of them, and management 1 can only receive the vessel
		// code.
		detail.setSWK_KNR_CODE_3(bean.getOtKnrCode3());
		detail.setSWK_KNR_CODE_4(bean.getOtKnrCode4());
		detail.setSWK_KNR_CODE_5(bean.getOtKnrCode5());
		detail.setSWK_KNR_CODE_6(bean.getOtKnrCode6());

		detail.setSWK_HM_1(bean.getOtHm1());
		detail.setSWK_HM_2(bean.getOtHm2());
		detail.setSWK_HM_3(bean.getOtHm3());

		// 船コード
		if (tcCtrl.isVesselDepartment()) {
			// Each flag that tcCtrl enables gets the vessel code, so with several flags on, the
			// same vessel code lands in several fields, including the department set above.
			detail.setSWK_DEP_CODE(bean.getVesselCode());
		}
		if (tcCtrl.isVesselManagement1()) {
			detail.setSWK_KNR_CODE_1(bean.getVesselCode());
		}
		if (tcCtrl.isVesselManagement2()) {
			detail.setSWK_KNR_CODE_2(bean.getVesselCode());
		}
		if (tcCtrl.isVesselManagement3()) {
			detail.setSWK_KNR_CODE_3(bean.getVesselCode());
		}
		if (tcCtrl.isVesselManagement4()) {
			detail.setSWK_KNR_CODE_4(bean.getVesselCode());
		}
		if (tcCtrl.isVesselManagement5()) {
			detail.setSWK_KNR_CODE_5(bean.getVesselCode());
		}
		if (tcCtrl.isVesselManagement6()) {
			detail.setSWK_KNR_CODE_6(bean.getVesselCode());
		}

		// 繰延に関わらず消費税はゼロ設定
		detail.setSWK_ZEI_KIN(BigDecimal.ZERO);
		// Both detail builders in this class overwrite this tax code afterwards.
		detail.setSWK_ZEI_CODE(bean.getBrTaxKbn());

		// 為替レートの設定
		// 相手先の場合、相手先会社の基軸通貨で換算し直す
		if (isOpposite) {

			// ログイン会社の通貨
			Currency loginKeyCur = getCompany().getAccountConfig().getKeyCurrency();

			// ログイン会社の通貨≠相手先会社の通貨の場合
			if (!Util.equals(loginKeyCur.getCode(), this.keyCurrency.getCode())) {
				// 為替情報
				BigDecimal exRate = getCurrencyRate(company.getCode(), detail.getSWK_CUR_CODE(), detail.getHAS_DATE());
				// 入力通貨
				Currency currency = getCurrency(detail.getSWK_CUR_CODE());
				// Only when the login company's key currency differs from the counterpart
				// company's: the rate is fetched for the counterpart company at the occurrence
				// date, and the base amount is recomputed from the transaction amount. If the
				// currencies match, the bean's rate and yen amount stay.
				detail.setSWK_CUR_RATE(exRate);

				BigDecimal baseAmt = convertToBase(company, detail.getSWK_IN_KIN(), exRate, currency);
				detail.setSWK_KIN(baseAmt);

				// The transaction tax amount is still zero at this point, so this conversion
				// starts from zero.
				BigDecimal baseTaxAmt = convertToBase(company, detail.getSWK_IN_ZEI_KIN(), exRate, currency);
				detail.setSWK_ZEI_KIN(baseTaxAmt);
			}
		}

		return detail;
	}

	/**
	 * 相手先伝票の作成準備
	 *
	 * @param bean 明細情報
	 * @param condition
	 * @throws TException
	 */
	protected void createOppoSlip(SplitPeriod bean, SplitPeriodCondition condition) throws TException {

		// HIRE・OFF_HIREの明細のみ作成可
		if (bean.getDetailType() != DetailType.HIRE && bean.getDetailType() != DetailType.OFF_HIRE) {
			// Only hire and off-hire lines are mirrored; every other detail type returns here and
			// leaves the own-company state in place.
			return;
		}

		// 相手先会社コード取得
		String ownerCompanyCode = getOwnerCompanyCode(condition.getCompanyCode(), bean.getChartererCode());

		// No counterpart slip is built when no owner is found; getOwner also returns null when the
		// login company does not use group accounting.
		if (Util.isNullOrEmpty(ownerCompanyCode)) {
			return;
		}
		// 会社＋傭船者に対応している相手先の取引先コードを持って来る。
		ownerTriCode = getOwnerCustomerCode(condition.getCompanyCode(), bean.getChartererCode());

		// 会社コード
		String kaiCode = ownerCompanyCode;

		// 初期化
		isOpposite = true;
		// isOpposite is now true and stays so until the next createSlip resets it; getSlipRemark
		// and createCommonDetail read it to switch to counterpart behaviour.
		getTcControl(kaiCode);

		// インスタンス生成
		this.company = getCompany(kaiCode);
		// From here on, company, currency and slip type describe the owner's company, so header
		// and lines are built in that company's terms.
		this.conf = company.getAccountConfig();
		this.keyCurrency = company.getAccountConfig().getKeyCurrency();
		this.usdCurrency = company.getUSD();
		this.slipType = getSlipType(kaiCode, getSlipTypeCode());

		// 伝票ｲﾝｽﾀﾝｽ取得
		slip = new Slip(createHeader(condition, true));
		// The counterpart header is always built as a settlement header regardless of
		// condition.isEstimated, so its remark is always the counterpart settlement text.
		slip.setCompany(company);
		setupSlipType(slip, slipType);

		// 明細-借り
		slip.addDetail(createOppoDetail(bean, condition, true));

		// 明細-貸し
		slip.addDetail(createOppoDetail(bean, condition, false));

		// 消費税は作成しない

		// 精算伝票取得
		Slip slipEntity = slip.clone();

		// Keyed by the owner's company code, so if that code also belongs to an own-company bean,
		// both sets of lines end in the same slip.
		if (mapSlip.containsKey(kaiCode)) {

			slipEntity = mapSlip.get(kaiCode);

			// 作成済みの場合、明細追加する。
			slipEntity.addDetails(slip.getDetails());
		}

		// MAPに追加(会社ごとに１伝票のみ作成のため、相手先の物もMAPに追加する)
		mapSlip.put(kaiCode, slipEntity);
	}

	/**
	 * 明細の作成(相手先用).
	 *
	 * @param bean 明細情報
	 * @param condition
	 * @param isDeferred 借りの場合true 貸しの場合false
	 * @return 明細情報
	 * @throws TException
	 */
	protected SWK_DTL createOppoDetail(SplitPeriod bean, SplitPeriodCondition condition, boolean isDeferred)
			throws TException {

		// Built with isOpposite true, so department, customer and possibly rate and base amount
		// already follow the counterpart rules.
		SWK_DTL detail = createCommonDetail(bean, condition);

		// 計上・決済確定共に絶対値にコンバートする。
		detail.setSWK_IN_KIN(detail.getSWK_IN_KIN().abs());
		// Unlike createDetail, both counterpart lines use absolute amounts, so the bean's sign
		// never reaches the counterpart slip.
		detail.setSWK_KIN(detail.getSWK_KIN().abs());

		// 明細項目
		TCItem tcItem = getTCItem(getCompanyCode(), bean.getOtItemCode());

		if (isDeferred) {

			// The first counterpart line keeps the bean's DC without flipping it and posts to the
			// item's partner accounts.
			detail.setSWK_DC_KBN(bean.getDc().value); // 計上分

			// 相手先会社用の科目を設定する
			detail.setSWK_KMK_CODE(tcItem.getPartnerItemCode());
			detail.setSWK_HKM_CODE(tcItem.getPartnerSubItemCode());
			detail.setSWK_UKM_CODE(tcItem.getPartnerDetailItemCode());
			detail.setSWK_ZEI_CODE(tcItem.getPartnerItemTaxCode());

			detail.setSWK_IN_ZEI_KIN(detail.getSWK_IN_ZEI_KIN().abs());
			detail.setSWK_ZEI_KIN(detail.getSWK_ZEI_KIN().abs());

		} else {

			// The second line takes the side opposite the bean: a debit bean gives CREDIT, and any
			// other bean gives DEBIT.
			if (bean.isDR()) {
				detail.setSWK_DC_KBN(Dc.CREDIT.value); // 計上分
			} else {
				detail.setSWK_DC_KBN(Dc.DEBIT.value); // 計上分
			}

			// 相手先会社用の繰延科目を設定する
			detail.setSWK_KMK_CODE(tcItem.getPartnerDeferredItemCode());
			detail.setSWK_HKM_CODE(tcItem.getPartnerDeferredSubItemCode());
			detail.setSWK_UKM_CODE(tcItem.getPartnerDeferredDetailItemCode());
			detail.setSWK_ZEI_CODE(tcItem.getPartnerDeferredItemTaxCode());

			// 消費税額を加算
			detail.setSWK_IN_KIN(detail.getSWK_IN_KIN().add(DecimalUtil.avoidNull(bean.getOtherTax()).abs()));
			// The absolute bean tax is folded into the second line's amounts, since the
			// counterpart slip has no separate tax line.
			detail.setSWK_KIN(detail.getSWK_KIN().add(DecimalUtil.avoidNull(bean.getOtherTaxYen()).abs()));
		}

		// 消費税額はゼロ
		detail.setSWK_ZEI_KIN(BigDecimal.ZERO);
		// Both tax amounts end at zero on every counterpart line; the tax class stays NONE from
		// createCommonDetail.
		detail.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);

		return detail;
	}

	/**
	 * 消費税明細の作成.
	 *
	 * @param bean 明細情報
	 * @param condition
	 * @param isDeferred 繰延の場合true 計上の場合false
	 * @return 明細情報
	 * @throws TException
	 */
	protected SWK_DTL createDetailTax(SplitPeriod bean, SplitPeriodCondition condition, boolean isDeferred)
			throws TException {

		// Builds a standalone tax line without createCommonDetail, so it always uses the charterer
		// as customer and ignores isOpposite; it is only called for own-company slips.
		SWK_DTL dtl = createSWK_DTL();
		dtl.setKAI_CODE(company.getCode());
		dtl.setAppropriateCompany(company);

		dtl.setSWK_DEN_DATE(condition.getFiscalLastDate());
		// 取引先コード
		dtl.setSWK_TRI_CODE(bean.getChartererCode());
		dtl.setSWK_AUTO_KBN(1); // 自動手動区分
		dtl.setDEN_SYU_CODE(slipType.getCode());
		dtl.setSWK_DATA_KBN(slipType.getDataType());
		dtl.setSWK_UPD_KBN(SlipState.ENTRY.value); // 伝票更新区分
		dtl.setINP_DATE(getNow()); // 入力日
		dtl.setPRG_ID(getProgramCode());
		dtl.setUSR_ID(getUserCode());
		dtl.setSWK_CUR_CODE(bean.getCurCode());
		dtl.setSWK_CUR_RATE(bean.getExRate());

		dtl.setSWK_TUKE_KBN(0);
		dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
		dtl.setSWK_KESI_KBN(0);
		dtl.setHAS_DATE(condition.getFiscalLastDate());

		// The line's amounts are the absolute bean tax values: yen tax as the base amount and
		// foreign tax as the transaction amount. A tax of -80 gives 80.
		dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

		// 計上金額
		dtl.setSWK_KIN(bean.getOtherTaxYen().abs());
		// 決済確定額
		dtl.setSWK_IN_KIN(bean.getOtherTax().abs());
		// 行摘要
		dtl.setSWK_GYO_TEK(bean.getSlipRamarks());

		// 管理セットは各項目にコピーしておく
		dtl.setSWK_KNR_CODE_2(bean.getOtKnrCode2());
		// Same copy of management codes and vessel placement as createCommonDetail, so the tax
		// line carries the same analysis codes as its amount lines.
		dtl.setSWK_KNR_CODE_3(bean.getOtKnrCode3());
		dtl.setSWK_KNR_CODE_4(bean.getOtKnrCode4());
		dtl.setSWK_KNR_CODE_5(bean.getOtKnrCode5());
		dtl.setSWK_KNR_CODE_6(bean.getOtKnrCode6());

		dtl.setSWK_HM_1(bean.getOtHm1());
		dtl.setSWK_HM_2(bean.getOtHm2());
		dtl.setSWK_HM_3(bean.getOtHm3());

		// 船コード
		if (tcCtrl.isVesselDepartment()) {
			dtl.setSWK_DEP_CODE(bean.getVesselCode());
		}
		if (tcCtrl.isVesselManagement1()) {
			dtl.setSWK_KNR_CODE_1(bean.getVesselCode());
		}
		if (tcCtrl.isVesselManagement2()) {
			dtl.setSWK_KNR_CODE_2(bean.getVesselCode());
		}
		if (tcCtrl.isVesselManagement3()) {
			dtl.setSWK_KNR_CODE_3(bean.getVesselCode());
		}
		if (tcCtrl.isVesselManagement4()) {
			dtl.setSWK_KNR_CODE_4(bean.getVesselCode());
		}
		if (tcCtrl.isVesselManagement5()) {
			dtl.setSWK_KNR_CODE_5(bean.getVesselCode());
		}
		if (tcCtrl.isVesselManagement6()) {
			dtl.setSWK_KNR_CODE_6(bean.getVesselCode());
		}

		// 繰延に関わらず無し
		dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);

		// 行番号
		dtl.setSWK_GYO_NO(++rowNo);

		// 決算区分
		dtl.setSWK_KSN_KBN(condition.getCloseNumber());

		// 貸借区分
		dtl.setSWK_DC_KBN(bean.getDc().value);
		// rowNo was pre-incremented above, so the first tax line gets 1 and numbering continues
		// across beans and calls on this instance; only tax lines are numbered here.
		if (isDeferred) {
			dtl.reverseDC();
		}

		// 課税区分は繰延有無で取得元が変わる
		ConsumptionTax tax = null;
		// A deferred line with a bean tax code reads the type from that code. Otherwise the TC
		// item's tax code is used, and a missing code there ends with null so no tax line is
		// added.
		int taxType = TaxType.NOT.value;
		if (isDeferred && !Util.isNullOrEmpty(bean.getOtTaxKbn())) {
			// 本来なら前に計上しているので、税コードが所得（VRCDAN_F のみ）
			tax = getTax(getCompanyCode(), bean.getOtTaxKbn());
			taxType = tax.getTaxType().value;
		} else {
			// 計上時
			TCItem tcItem = getTCItem(getCompanyCode(), bean.getOtItemCode());
			if (Util.isNullOrEmpty(tcItem.getItemTaxCode())) {
				// 税コードなしの場合、ここで終了
				return null;
			}

			tax = getTax(getCompanyCode(), tcItem.getItemTaxCode());
			taxType = tax.getTaxType().value;
		}

		// 消費税の科目
		AutoJornalAccountType type;
		// A purchase tax type posts to the payment tax account, and every other type, including
		// NOT, posts to the receipt tax account.
		if (TaxType.PURCHAESE.value == taxType) {
			// 仮払消費税
			type = AutoJornalAccountType.PAY_TAX;
		} else {
			// 仮受消費税
			type = AutoJornalAccountType.RECEIVE_TAX;
		}
		// getAutoJornalAccount throws instead of returning null when no account is set up, so a
		// missing setup stops the whole run.
		AutoJornalAccount account = getAutoJornalAccount(getCompanyCode(), type);

		if (account != null) {
			dtl.setSWK_KMK_CODE(account.getItemCode()); // 科目
			dtl.setSWK_HKM_CODE(account.getSubItemCode()); // 補助
			dtl.setSWK_UKM_CODE(account.getDetailItemCode()); // 内訳
			// The account's department replaces any department or vessel code set above on the tax
			// line.
			dtl.setSWK_DEP_CODE(account.getDepertmentCode()); // 部門
		}

		return dtl;
	}

	/**
	 * 利用しない項目をクリアする.
	 *
	 * @param bean 伝票
	 * @throws TException
	 */
	protected void cutNotUseItems(Slip bean) throws TException {
		for (SWK_DTL dtl : bean.getDetails()) {

			// Each line of the merged slip, own, counterpart or tax, is checked against the
			// account found from its company and account codes.
			Item item = getItem(dtl.getSWK_K_KAI_CODE(), dtl.getSWK_KMK_CODE(), dtl.getSWK_HKM_CODE(),
					dtl.getSWK_UKM_CODE()).getPreferedItem();

			// A customer type of NONE on the account clears both customer code and name.
			if (item.getClientType() == CustomerType.NONE) {
				dtl.setSWK_TRI_CODE(null);
				dtl.setSWK_TRI_NAME(null);
			}
			if (!item.isUseEmployee()) {
				dtl.setSWK_EMP_CODE(null);
				dtl.setSWK_EMP_NAME(null);
			}
			// 必須チェックのため、未指定に値を設定する
			if (!item.isUseManagement1()) {
				// Management 1 to 4 are cleared when the account does not use them; when used but
				// empty they get the current mng1Code to mng4Code values (defaults "9999", "9999",
				// "0", "0") so the required check passes. An account using management 3 with an
				// empty code gets "0".
				dtl.setSWK_KNR_CODE_1(null);
				dtl.setSWK_KNR_NAME_1(null);
			} else {
				// 管理１
				if (Util.isNullOrEmpty(dtl.getSWK_KNR_CODE_1())) {
					dtl.setSWK_KNR_CODE_1(mng1Code); // 未指定
				}
			}
			// 必須チェックのため、未指定に値を設定する
			if (!item.isUseManagement2()) {
				dtl.setSWK_KNR_CODE_2(null);
				dtl.setSWK_KNR_NAME_2(null);
			} else {
				// 管理2
				if (Util.isNullOrEmpty(dtl.getSWK_KNR_CODE_2())) {
					dtl.setSWK_KNR_CODE_2(mng2Code); // 未指定
				}
			}
			// 必須チェックのため、未指定に値を設定する
			if (!item.isUseManagement3()) {
				dtl.setSWK_KNR_CODE_3(null);
				dtl.setSWK_KNR_NAME_3(null);
			} else {
				// 管理3
				if (Util.isNullOrEmpty(dtl.getSWK_KNR_CODE_3())) {
					dtl.setSWK_KNR_CODE_3(mng3Code); // 未指定
				}
			}
			// 必須チェックのため、未指定に値を設定する
			if (!item.isUseManagement4()) {
				dtl.setSWK_KNR_CODE_4(null);
				dtl.setSWK_KNR_NAME_4(null);
			} else {
				// 管理4
				if (Util.isNullOrEmpty(dtl.getSWK_KNR_CODE_4())) {
					dtl.setSWK_KNR_CODE_4(mng4Code); // 未指定
				}
			}
			// Management 5 and 6 and the three non-account fields are only cleared, never filled
			// with a placeholder.
			if (!item.isUseManagement5()) {
				dtl.setSWK_KNR_CODE_5(null);
				dtl.setSWK_KNR_NAME_5(null);
			}
			if (!item.isUseManagement6()) {
				dtl.setSWK_KNR_CODE_6(null);
				dtl.setSWK_KNR_NAME_6(null);
			}
			if (!item.isUseNonAccount1()) {
				dtl.setSWK_HM_1(null);
			}
			if (!item.isUseNonAccount2()) {
				dtl.setSWK_HM_2(null);
			}
			if (!item.isUseNonAccount3()) {
				dtl.setSWK_HM_3(null);
			}
		}
	}

	/**
	 * 未指定用の管理コードを取得する.
	 *
	 * @throws TException
	 */
	protected void getManagement() throws TException {

		{
			// 未指定用の管理1の取得
			Management1SearchCondition param = new Management1SearchCondition();
			// Each block looks up the placeholder code in the current company and keeps the first
			// match. When nothing matches, it keeps a new object holding only the code.
			param.setCompanyCode(getCompanyCode());
			param.setCode(mng1Code); // 未指定用管理1コード
			// 管理1情報の一覧
			@SuppressWarnings("unchecked")
			List<Management1> mng1List = (List<Management1>) request(Management1Manager.class, "get", param);
			if (mng1List == null || mng1List.isEmpty()) {
				mng1 = new Management1();
				mng1.setCode(mng1Code); // 未指定用管理1コード
			} else {
				mng1 = mng1List.get(0);

			}
		}

		{
			// 未指定用の管理2の取得
			Management2SearchCondition param = new Management2SearchCondition();
			param.setCompanyCode(getCompanyCode());
			param.setCode(mng2Code); // 未指定用管理2コード
			// 管理2情報の一覧
			@SuppressWarnings("unchecked")
			List<Management2> mng2List = (List<Management2>) request(Management2Manager.class, "get", param);
			if (mng2List == null || mng2List.isEmpty()) {
				mng2 = new Management2();
				mng2.setCode(mng2Code); // 未指定用管理2コード
			} else {
				mng2 = mng2List.get(0);

			}
		}

		{
			// 未指定用の管理3の取得
			Management3SearchCondition param = new Management3SearchCondition();
			param.setCompanyCode(getCompanyCode());
			param.setCode(mng3Code); // 未指定用管理3コード
			// 管理3情報の一覧
			@SuppressWarnings("unchecked")
			List<Management3> mng3List = (List<Management3>) request(Management3Manager.class, "get", param);
			if (mng3List == null || mng3List.isEmpty()) {
				mng3 = new Management3();
				mng3.setCode(mng3Code); // 未指定用管理3コード
			} else {
				mng3 = mng3List.get(0);

			}
		}

		{
			// 未指定用の管理4の取得
			Management4SearchCondition param = new Management4SearchCondition();
			param.setCompanyCode(getCompanyCode());
			param.setCode(mng4Code); // 未指定用管理4コード
			// 管理4情報の一覧
			@SuppressWarnings("unchecked")
			List<Management4> mng4List = (List<Management4>) request(Management4Manager.class, "get", param);
			if (mng4List == null || mng4List.isEmpty()) {
				mng4 = new Management4();
				mng4.setCode(mng4Code); // 未指定用管理4コード
			} else {
				mng4 = mng4List.get(0);

			}
		}
	}

	/**
	 * 伝票摘要を取得する.
	 *
	 * @param isSettlement 精算の場合true 見積の場合false
	 * @return 伝票摘要
	 */
	protected String getSlipRemark(boolean isSettlement) {

		// 自社伝票(見積)
		String remark = getWord("C11484");

		// 相手先伝票(見積)の場合
		if (isOpposite) {
			remark = getWord("C11485");
		}

		// The settlement check runs after the counterpart check, so a settlement remark replaces
		// either estimate remark; with both flags true the counterpart settlement text wins.
		if (isSettlement) {

			// 自社伝票(精算)
			remark = getWord("C11477");

			// 相手先伝票(精算)の場合
			if (isOpposite) {
				remark = getWord("C11478");
			}
		}

		return remark;
	}

	/**
	 * オーナーコード、オーナー会社に対応している相手会社コードを取得する.
	 *
	 * @param companyCode 会社コード
	 * @param ownerCode オーナーコード
	 * @return 相手会社コード
	 * @throws TException
	 */
	protected String getOwnerCompanyCode(String companyCode, String ownerCode) throws TException {
		String ownerCompanyCode;

		// キャッシュに存在すれば
		TCOwner owner = ownerMap.get(companyCode + "<>" + ownerCode);
		// Cache key is company + "<>" + owner. An entry whose owner company code is empty counts
		// as a miss and is fetched again.
		if (owner == null || Util.isNullOrEmpty(owner.getOWNER_KAI_CODE())) {
			// キャッシュに存在しない場合は、最新データを取得する
			TCOwnerCondition condition = createTcOwnerCondition();
			condition.setCompanyCode(companyCode);
			condition.setOwnerCode(ownerCode);
			owner = getOwner(condition);
			if (owner == null) {
				// Owners that are not found are not cached, so each later call queries again.
				return null;
			}
		}
		ownerCompanyCode = owner.getOWNER_KAI_CODE();
		// The found or cached owner is stored under the same key, so getOwnerCustomerCode reuses
		// it.
		ownerMap.put(companyCode + "<>" + ownerCode, owner);

		return ownerCompanyCode;
	}

	/**
	 * オーナーの取引先コードを取得する.
	 *
	 * @param companyCode 会社コード
	 * @param ownerCode オーナーコード
	 * @return オーナーの取引先コード
	 * @throws TException
	 */
	protected String getOwnerCustomerCode(String companyCode, String ownerCode) throws TException {
		String triCode;

		// キャッシュに存在すれば
		TCOwner owner = ownerMap.get(companyCode + "<>" + ownerCode);
		// Shares ownerMap and the same miss test on the owner company code. In createOppoSlip this
		// runs only after getOwnerCompanyCode returned a non-empty code, so it is served from the
		// cache.
		if (owner == null || Util.isNullOrEmpty(owner.getOWNER_KAI_CODE())) {
			// キャッシュに存在しない場合は、最新データを取得する
			TCOwnerCondition condition = createTcOwnerCondition();
			condition.setCompanyCode(companyCode);
			condition.setOwnerCode(ownerCode);
			owner = getOwner(condition);
			if (owner == null) {
				return null;
			}
		}
		triCode = owner.getOWNER_TRI_CODE();
		ownerMap.put(companyCode + "<>" + ownerCode, owner);

		return triCode;
	}

	/**
	 * オーナー情報を取得する.
	 *
	 * @param condition 検索条件
	 * @return オーナー情報
	 * @throws TException
	 */
	protected TCOwner getOwner(TCOwnerCondition condition) throws TException {
		// The group-accounting flag of the login company, not of the company being processed,
		// decides whether any owner is returned.
		if (!getCompany().getAccountConfig().isUseGroupAccount()) {
			return null;
		}

		@SuppressWarnings("unchecked")
		List<TCOwner> list = (List<TCOwner>) request(TCOwnerManager.class, "get", condition);
		// Only the first owner matching the condition is used.
		if (list.isEmpty()) {
			return null;
		}
		return list.get(0);
	}

	/**
	 * キーに対応した明細項目を取得する.
	 *
	 * @param controlType 明細項目区分
	 * @param vesselFee 契約形態区分
	 * @param tcSlip 貿易伝票区分
	 * @param dc 借貸区分
	 * @return 明細項目Entity
	 * @throws TException 該当するデータが存在しない場合エラーが発生
	 */
	protected TCItem getTCItem(ItemControlType controlType, VesselFeeType vesselFee, TCSlipType tcSlip, Dc dc)
			throws TException {
		// Four-part key in the same map as the two-part company/item keys below, so the two
		// overloads never collide.
		String key = controlType.value + "<>" + vesselFee.value + "<>" + tcSlip.value + "<>" + dc.value;

		TCItem tcItem;

		// キャッシュに存在しなければ取得する
		if ((tcItem = tcItemMap.get(key)) == null) {
			tcItem = (TCItem) request(TCItemManager.class, "getWithoutJoin", controlType, vesselFee, dc);
			if (tcItem == null) {
				// Never returns null: a lookup the manager cannot satisfy throws I00411 with the
				// control type's name.
				throw new TException("I00411", controlType.getName());
			}
			tcItemMap.put(key, tcItem);
		}

		return tcItem;
	}

	/**
	 * キーに対応した明細項目を取得する.
	 *
	 * @param companyCode 会社コード
	 * @param itemCode 明細項目コード
	 * @return 明細項目Entity
	 * @throws TException 該当するデータが存在しない場合エラーが発生
	 */
	protected TCItem getTCItem(String companyCode, String itemCode) throws TException {
		String key = companyCode + "<>" + itemCode;
		TCItem tcItem;

		// キャッシュに存在しなければ取得する
		if ((tcItem = tcItemMap.get(key)) == null) {
			tcItem = (TCItem) request(TCItemManager.class, "getWithoutJoin", companyCode, itemCode);
			if (tcItem == null) {
				// Never returns null: an unknown item code throws I00412 with that code, which
				// stops createDetail and createDetailTax.
				throw new TException("I00412", itemCode);
			}
			tcItemMap.put(key, tcItem);
		}

		return tcItem;
	}

	/**
	 * 自動仕訳科目情報を取得する.
	 *
	 * @param companyCode 会社コード
	 * @param accountType 自動仕訳科目の区分
	 * @return 自動仕訳科目情報
	 * @throws TException
	 */
	protected AutoJornalAccount getAutoJornalAccount(String companyCode, AutoJornalAccountType accountType)
			throws TException {

		// キャッシュデータ確認
		StringBuilder sb = new StringBuilder();
		sb.append(companyCode);
		sb.append("<>");
		sb.append(accountType.value);
		AutoJornalAccount item = jornalAcccountMap.get(sb.toString());

		if (item == null) {
			item = (AutoJornalAccount) request(SlipManager.class, "getAutoJornalAccount", companyCode, accountType);
			if (item == null) {
				throw new TException("I00163", companyCode);
			}
			// Only found accounts are cached; a missing one throws I00163 with the company code
			// instead of returning null.
			jornalAcccountMap.put(sb.toString(), item);
		}

		return item;
	}

	/**
	 * 消費税コードから 消費税の取得.
	 * <p>
	 * 消費税情報が取れなかった場合, nullを返す
	 *
	 * @param companyCode 会社コード
	 * @param taxCode 消費税コード
	 * @return Entity
	 */
	protected ConsumptionTax getTax(String companyCode, String taxCode) {

		try {
			// コードが未指定の場合nullを返す。
			if (Util.isNullOrEmpty(taxCode)) {
				// An empty tax code returns null without touching the cache.
				return null;
			}

			{
				String key = companyCode + "<>" + taxCode;
				// containsKey rather than a null check, so a code already found missing returns
				// the cached null without another query.
				if (taxMap.containsKey(key)) {
					ConsumptionTax tax = taxMap.get(key);
					return tax;
				}
			}

			ConsumptionTaxSearchCondition condition = new ConsumptionTaxSearchCondition();
			condition.setCompanyCode(companyCode);
			condition.setCode(taxCode);

			@SuppressWarnings("unchecked")
			List<ConsumptionTax> list = (List<ConsumptionTax>) request(ConsumptionTaxManager.class, "get", condition);

			if (list == null || list.isEmpty()) {
				// A code with no match is remembered as null for this instance.
				taxMap.put(companyCode + "<>" + taxCode, null);
				return null;
			}
			taxMap.put(companyCode + "<>" + taxCode, list.get(0));

			return list.get(0);

		} catch (Exception ex) {
			// 例外は伝えない。
			return null;
		}
	}

	/**
	 * 貸借の金額を反転する.
	 *
	 * @param amount 金額
	 * @return 反転後の金額
	 */
	protected BigDecimal negateAmount(BigDecimal amount) {
		// Null passes through as null instead of failing.
		if (amount == null) {
			return null;
		}

		return amount.negate();
	}

	/**
	 * 契約タイプ(貸し・借り)の取得.
	 *
	 * @return 契約タイプ(貸し・借り)
	 */
	abstract protected VesselFeeType getContractType();

	// -----------------------------------------------------------------------------------Entity

	/**
	 * エンティティ生成
	 *
	 * @return エンティティ ※必ずnewすること
	 */
	protected SWK_DTL createSWK_DTL() {
		// Each detail is filled and stored in a slip, so an override must return a new instance on
		// every call.
		return new SWK_DTL();
	}

	/**
	 * エンティティ生成
	 *
	 * @return エンティティ ※必ずnewすること
	 */
	protected SWK_HDR createSWK_HDR() {
		// Each slip gets its own header object, so an override must not share one instance.
		return new SWK_HDR();
	}

	/**
	 * 検索条件生成
	 *
	 * @return エンティティ ※必ずnewすること
	 */
	protected TCOwnerCondition createTcOwnerCondition() {
		// A new condition is filled per owner lookup, so a fresh instance is needed on every call.
		return new TCOwnerCondition();
	}
}
