/*
 * Builds accounting slips from a time-charter settlement statement held in a SettlementSlip: a
 * Slip with an SWK_HDR header and a list of SWK_DTL rows. Each of the three entry points copies
 * the statement header and its detail lists into instance fields, loads the charter control data
 * and the company's accounting settings, looks up a slip type, then runs setupHeader and a detail
 * builder. Because every helper reads those fields, one instance can serve only one build at a
 * time. createDetails books hire, off-hire, hire adjustment, commission, other and bunker rows
 * into the shared details list, then derives a balance row and an exchange gain or loss row from
 * the rows already there. In owner mode, company, customer and department codes switch to the
 * owner's values, and debit and credit are swapped on each row booked.
 */
package jp.co.zaltefen.trans2.tc.model.settlement.slip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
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
import jp.co.zaltefen.trans2.model.management.Management5;
import jp.co.zaltefen.trans2.model.management.Management5Manager;
import jp.co.zaltefen.trans2.model.management.Management5SearchCondition;
import jp.co.zaltefen.trans2.model.management.Management6;
import jp.co.zaltefen.trans2.model.management.Management6Manager;
import jp.co.zaltefen.trans2.model.management.Management6SearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.tc.define.CommCveType;
import jp.co.zaltefen.trans2.tc.define.DebitCreditType;
import jp.co.zaltefen.trans2.tc.define.ItemControlType;
import jp.co.zaltefen.trans2.tc.define.TCHireType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.owner.TCOwner;
import jp.co.zaltefen.trans2.tc.model.owner.TCOwnerCondition;
import jp.co.zaltefen.trans2.tc.model.owner.TCOwnerManager;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlip;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_BROKERAGE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_BUNKER;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_CMMN;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_OFF_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_DTL_OTHERS;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_HDR;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_OFF_HIRE_LOSS;
import jp.co.zaltefen.trans2.tc.model.slip.TC_SWK_DTL;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItem;

/**
 * Per-build state lives in the protected fields below together with slip, tcCtrl, isTcOut, conf,
 * keyCurrency and usdCurrency, which are assigned here but inherited. SEI_KBN_JPN is static and is
 * reread from ClientConfig at the start of each build, so all instances share its latest value.
 */
public abstract class TcInvoiceSlipFactoryBase extends SlipFactoryBase {

	/** 勘定請求書 */
	protected SettlementSlip invoice = null;

	/** ヘッダ */
	protected TC_HDR hdr = null;

	/** 用船料 */
	protected List<TC_DTL_HIRE> hireList = null;

	/** オフハイア損料 */
	protected List<TC_DTL_OFF_HIRE> offhireList = null;

	/** 手数料 */
	protected List<TC_DTL_CMMN> cmmnList = null;

	/** ブローカー */
	protected List<TC_DTL_BROKERAGE> brkrgList = null;

	/** その他 */
	protected List<TC_DTL_OTHERS> otherList = null;

	/** 燃料 */
	protected List<TC_DTL_BUNKER> bunkerList = null;

	/** 伝票タイプ */
	protected SlipType slipType = null;

	/** 伝票明細 */
	protected List<SWK_DTL> details = null;

	/** 会社 */
	protected Company company = null;

	/** 邦貨 */
	protected static String SEI_KBN_JPN = null;

	/** 用船届の種類(VesselFeeType) */
	protected abstract VesselFeeType getContractType();

	/** 明細のタイプ */
	protected enum DetailType {
		/** 用船料 */
		HIRE,
		/** オフハイア損料 */
		OFF_HIRE,
		/** 手数料 */
		COMMISSION,
		/** ブローカー */
		BROKERAGE,
		/** その他 */
		OTHER,
		/** 燃料 */
		BUNKER
	}

	/**
	 * 伝票作成
	 * @param bean 勘定請求書
	 * @return 伝票
	 * @throws TException
	 */
	public Slip createSlip(SettlementSlip bean) throws TException {
		// 勘定請求書
		this.invoice = bean;
		// ヘッダ
		this.hdr = bean.getHeader();
		// 用船料
		this.hireList = bean.getHireList();
		// オフハイア損料
		this.offhireList = bean.getOffHireList();
		// 手数料
		this.cmmnList = bean.getCmmnList();
		// ブローカー
		this.brkrgList = bean.getBrokerageList();
		// その他
		this.otherList = bean.getOthersList();
		// 燃料
		this.bunkerList = bean.getBunkerList();
		// 邦貨
		SEI_KBN_JPN = ClientConfig.getProperty("trans.TC.SOA.output.lang.form.jpn");
		// 用船管理マスタを取得
		getTcControl();
		// 支払い
		this.isTcOut = VesselFeeType.CHARTERAGE_OUT.value == bean.getHeader().getBR_KBN();

		// 会社
		company = getCompany(hdr.getKAI_CODE());
		// 会計設定
		conf = company.getAccountConfig();
		// 基軸通貨マスタ
		keyCurrency = company.getAccountConfig().getKeyCurrency();
		// USD
		usdCurrency = company.getUSD();

		// 伝票作成
		slip = new Slip();
		// 会社
		slip.setCompany(company);

		// 伝票タイプ
		slipType = getSlipType(hdr.getKAI_CODE(), getSlipTypeCode());
		// 伝票設定
		setupSlipType(slip, slipType);
		// ヘッダ部
		setupHeader();
		// 伝票明細
		createDetails();

		// If no row was booked from any list, including the balance and exchange rows, the caller
		// receives null instead of an empty slip, so callers must check for null.
		if (slip.getDetails() == null || slip.getDetails().isEmpty()) {
			return null;
		}

		return slip;
	}

	/**
	 * オーナー会社へ一括請求始末書作成
	 * @param bean 勘定請求書
	 * @return 伝票
	 * @throws TException
	 */
	public Slip createSpcSlip(SettlementSlip bean) throws TException {
		// 一括で起票する会社分の会社コード、取引先コードを取得
		TCOwner owner = getTcOwnerCompany(bean.getHeader().getKAI_CODE(), bean.getHeader().getCHARTERER_CODE());

		// オーナーが存在しない場合、またはオーナーコードが空の場合は始末書を作成しない
		if (owner == null || Util.isNullOrEmpty(owner.getOWNER_CODE())) {
			// There are three ways to get no owner slip: group accounting is off in the login
			// company (getTcOwnerCompany then returns null), no owner entry exists for this
			// company and charterer, or the entry has an empty OWNER_CODE.
			return null;
		}

		// 勘定請求書
		this.invoice = bean;
		// ヘッダ
		this.hdr = bean.getHeader();
		// 用船料
		this.hireList = bean.getHireList();
		// オフハイア損料
		this.offhireList = bean.getOffHireList();
		// 手数料
		this.cmmnList = bean.getCmmnList();
		// ブローカー
		this.brkrgList = bean.getBrokerageList();
		// その他
		this.otherList = bean.getOthersList();
		// 燃料
		this.bunkerList = bean.getBunkerList();
		// 邦貨
		SEI_KBN_JPN = ClientConfig.getProperty("trans.TC.SOA.output.lang.form.jpn");
		// 用船管理マスタを取得
		getTcControl(owner.getOWNER_KAI_CODE());
		// 支払い
		this.isTcOut = VesselFeeType.CHARTERAGE_OUT.value == bean.getHeader().getBR_KBN();

		// 会社
		company = getCompany(owner.getOWNER_KAI_CODE());
		// 会計設定
		conf = company.getAccountConfig();
		// 基軸通貨マスタ
		keyCurrency = company.getAccountConfig().getKeyCurrency();
		// USD
		usdCurrency = company.getUSD();

		// 伝票作成
		slip = new Slip();
		// 会社
		slip.setCompany(company);

		// オーナー用の伝票タイプ
		slipType = getSlipType(hdr.getKAI_CODE(), getOwnerSlipTypeCode());
		// 伝票設定
		setupSlipType(slip, slipType);
		// ヘッダ部
		setupHeader(owner);
		// 伝票明細
		createDetails(owner);

		// Same rule as createSlip. Owner slips skip other and bunker lines for customers other
		// than the charterer, so they can end up empty more easily and are then dropped as null.
		if (slip.getDetails() == null || slip.getDetails().isEmpty()) {
			return null;
		}

		return slip;
	}

	/**
	 * ブローカー始末書の作成
	 * @param bean 勘定請求書
	 * @return 伝票
	 * @throws TException
	 */
	public Slip createBrokerageSlip(SettlementSlip bean) throws TException {

		// ヘッダ
		this.hdr = bean.getHeader();
		// ブローカー
		this.brkrgList = bean.getBrokerageList();
		// 邦貨
		SEI_KBN_JPN = ClientConfig.getProperty("trans.TC.SOA.output.lang.form.jpn");
		// 用船管理マスタを取得
		getTcControl();
		// 支払い
		this.isTcOut = VesselFeeType.CHARTERAGE_OUT.value == bean.getHeader().getBR_KBN();

		// 伝票作成
		slip = new Slip();

		// 会社
		this.company = getCompany(hdr.getKAI_CODE());
		// 会計設定
		this.conf = company.getAccountConfig();
		// 基軸通貨マスタ
		this.keyCurrency = company.getAccountConfig().getKeyCurrency();
		// USD
		this.usdCurrency = company.getUSD();
		// 会社
		slip.setCompany(company);

		// ブローカー用の伝票タイプ
		slipType = getSlipType(hdr.getKAI_CODE(), getBroSlipTypeCode());
		// 伝票設定
		setupSlipType(slip, slipType);
		// ヘッダ部
		setupHeader();
		// 伝票明細
		createBroDetails();

		// Unlike the other two entry points, the brokerage slip is returned even when it has no
		// rows. Only hdr and brkrgList are reassigned here, and createBroDetails reads nothing
		// else from the statement.
		return slip;
	}

	/**
	 * ブローカ用の伝票タイプコードを取得
	 * @return 伝票タイプコード
	 */
	@Override
	public String getBroSlipTypeCode() {
		// Fixed type code for brokerage slips. createBrokerageSlip looks this code up under the
		// statement header's company code.
		return "TCB";
	}

	/**
	 * 伝票ヘッダ部
	 * @throws TException
	 */
	protected void setupHeader() throws TException {

		// A null owner makes every owner-aware branch of setupHeader take the company's own codes,
		// department and customer.
		setupHeader(null);

	}

	/**
	 * ヘッダ部の作成
	 * 
	 * @param owner オーナー対応用
	 */
	protected void setupHeader(TCOwner owner) throws TException {

		// The header bean belongs to the new Slip. Every entry point calls this after
		// setupSlipType, and the customer, payment and amount handling below branches on the slip
		// kind.
		SWK_HDR bean = slip.getHeader();

		if (owner == null) {
			// The company code written here is read back through bean.getKAI_CODE() when the
			// owner's customer and the payment condition are looked up further down.
			bean.setKAI_CODE(hdr.getKAI_CODE());
		} else {
			// オーナー用にはTCOWNERのOWNER_KAI_CODEに切り替え
			bean.setKAI_CODE(owner.getOWNER_KAI_CODE());
		}

		// 伝票日付
		bean.setSWK_DEN_DATE(hdr.getVOUCHER_DATE());

		// 伝票番号
		bean.setSWK_DEN_NO(hdr.getVOUCHER_NO());

		// 更新回数
		bean.setSWK_UPD_CNT(hdr.getUPD_CNT());

		// 伝票入力部門コード
		if (owner == null) {
			// In owner mode the department code is the owner's company code, the same value
			// createDetailCommon gives each owner row. The receiving department then copies
			// whichever value was set here.
			bean.setSWK_DEP_CODE(hdr.getDEP_CODE());
		} else {
			// オーナー用にはTCOWNERのOWNER_KAI_CODEに切り替え
			bean.setSWK_DEP_CODE(owner.getOWNER_KAI_CODE());
		}

		// 摘要
		bean.setSWK_TEK(getRemarkHeader());

		// 受付部門は伝票入力部門
		bean.setSWK_UKE_DEP_CODE(bean.getSWK_DEP_CODE());
		// 依頼者コード
		bean.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
		// 依頼者名称
		bean.setSWK_IRAI_EMP_NAME(getUser().getEmployee().getName());
		// 依頼者略称
		bean.setSWK_IRAI_EMP_NAME_S(getUser().getEmployee().getNames());
		// 依頼部門コード
		bean.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
		// 依頼部門名称
		bean.setSWK_IRAI_DEP_NAME(getUser().getDepartment().getName());
		// 依頼部門略称
		bean.setSWK_IRAI_DEP_NAME_S(getUser().getDepartment().getNames());
		// 依頼日付
		bean.setSWK_IRAI_DATE(hdr.getVOUCHER_DATE());

		// 承認区分 0固定とする
		bean.setSWK_SHR_KBN(0);

		// 決算区分
		bean.setSWK_KSN_KBN(hdr.getKSN_KBN());

		// プログラムID
		bean.setPRG_ID(hdr.getPRG_ID());

		// ユーザーID
		bean.setUSR_ID(hdr.getUSR_ID());

		// 取引先
		Customer customer = null;
		// Own slips use the customer object already attached to the statement header. Owner slips
		// look the customer up in the owner's company by OWNER_TRI_CODE.
		if (owner == null) {
			customer = hdr.getCustomer();
		} else {
			// オーナー用ではオーナーの取引先コードを使う
			customer = getCustomer(bean.getKAI_CODE(), owner.getOWNER_TRI_CODE());
		}

		// 伝票区分に合う方へ取引先を入れる
		switch (slip.getSlipKind()) {

			// 請求書
			case SALES:

				// 取引先
				bean.setCustomer(customer);
				// 取引先銀行口座
				bean.setBankAccount(customer.getBankAccount());
				// 銀行口座コード
				bean.setSWK_CBK_CODE(customer.getBankAccountCode());

				// 請求支払区分は入力形態を設定
				bean.setSWK_SEI_KBN(hdr.getPAY_FORM());

				// 請求日付
				bean.setSWK_AR_DATE(hdr.getVOUCHER_DATE());

				// 通貨
				bean.setSWK_CUR_CODE(hdr.getCUR_CODE());

				// 換算レート
				bean.setSWK_CUR_RATE(hdr.getCUR_RATE());

				// 現地金額
				// 貸方金額がある場合は-1をかけとく
				if (!DecimalUtil.isNullOrZero(hdr.getBALANCE_CR_J())) {
					// Sales sign rule: a nonzero base-currency credit balance makes both header
					// amounts negative. For example, BALANCE_CR 300 and BALANCE_CR_J 45000 give
					// SWK_IN_KIN -300 and SWK_KIN -45000. Otherwise the debit balances are used
					// unchanged. The test reads the base credit even for the foreign amount.
					bean.setSWK_IN_KIN(hdr.getBALANCE_CR().multiply(new BigDecimal(-1)));
				} else {
					bean.setSWK_IN_KIN(hdr.getBALANCE_DR());
				}

				// 金額
				// 貸方金額がある場合は-1をかけとく
				if (!DecimalUtil.isNullOrZero(hdr.getBALANCE_CR_J())) {
					bean.setSWK_KIN(hdr.getBALANCE_CR_J().multiply(new BigDecimal(-1)));
				} else {
					bean.setSWK_KIN(hdr.getBALANCE_DR_J());
				}

				// These header amounts are provisional. Whenever a balance row is built,
				// createDetails overwrites SWK_IN_KIN and SWK_KIN from that row.
				break;

			// 支払依頼書
			case PURCHASE:

				// 取引先
				bean.setCustomer(customer);

				// 契約毎の支払条件を取得する
				PaymentSetting ps = null;
				// Purchase slips require a payment condition code on the statement header. A
				// missing code stops the build with message I00255 before any lookup is made.
				if (Util.isNullOrEmpty(hdr.getTJK_CODE())) {
					// 支払条件が設定されていません。
					throw new TException("I00255", new Object[] { "C00238" });
				}

				// 支払条件マスタ取得
				PaymentSettingSearchCondition condition = new PaymentSettingSearchCondition();
				// 会社コード
				condition.setCompanyCode(bean.getKAI_CODE());
				// 支払条件コード
				condition.setCode(hdr.getTJK_CODE());
				// 取引先コード
				condition.setCustomerCode(bean.getSWK_TRI_CODE());

				// 支払条件マスタ取得
				List<PaymentSetting> list = (List<PaymentSetting>) request(PaymentSettingManager.class, "get", condition);
				// Only the first match is used. A null or empty result leaves ps null, and the
				// next check raises I00052 with the code that was searched for.
				if (list != null && !list.isEmpty()) {
					ps = list.get(0);
				}

				if (ps == null || Util.isNullOrEmpty(ps.getCode())) {
					throw new TException("I00052", new Object[] { "C00238", hdr.getTJK_CODE() });
				}

				// 支払方法情報が無い場合は却下
				if (ps.getPaymentMethod() == null || Util.isNullOrEmpty(ps.getPaymentMethod().getCode())) {
					// The message argument is built as charterer code, a comma, the word for
					// C00238, a colon, then the condition code. This tells the user which contract
					// and condition lack a payment method.
					StringBuilder sb = new StringBuilder();
					sb.append(hdr.getCHARTERER_CODE()).append(", ").append(getWord("C00238")).append(":").append(
						hdr.getTJK_CODE());
					// 支払方法が設定されていません。
					throw new TException("I00290", new Object[] { sb.toString() });
				}

				// 支払条件
				bean.setPaymentSetting(ps);

				// 支払方法
				bean.setPaymentMethod(ps == null ? null : ps.getPaymentMethod());
				// 支払口座
				bean.setBankAccount(ps == null ? null : ps.getBankAccount());

				// 支払区分
				bean.setPaymentType(PaymentDateType.TEMPORARY);

				// 預金種目
				if (ps != null && null != ps.getDepositKind()) {
					// The deposit kind is optional. When the payment setting has none,
					// SWK_TJK_YKN_KBN is not written at all.
					bean.setSWK_TJK_YKN_KBN(ps.getDepositKind().value);
				}
				// 口座番号
				bean.setSWK_TJK_YKN_NO(ps == null ? null : ps.getAccountNo());

				// 支払日付
				bean.setSWK_SIHA_DATE(hdr.getPAY_DATE());

				// 保留区分
				bean.setSWK_HORYU_KBN(0);

				// 支払通貨
				bean.setSWK_CUR_CODE(hdr.getCUR_CODE());

				// 支払換算レート
				bean.setSWK_CUR_RATE(hdr.getCUR_RATE());

				// 現地支払金額
				// 貸方金額がある場合はそのまま、それ以外は借方金額に-1をかける
				if (!DecimalUtil.isNullOrZero(hdr.getBALANCE_CR_J())) {
					// Purchase uses the opposite sign to sales. A nonzero base credit balance is
					// stored as is; otherwise the debit balance is negated, so BALANCE_DR 700
					// becomes SWK_IN_SIHA_KIN -700.
					bean.setSWK_IN_SIHA_KIN(hdr.getBALANCE_CR());
				} else {
					bean.setSWK_IN_SIHA_KIN(hdr.getBALANCE_DR().multiply(new BigDecimal(-1)));
				}

				// 支払金額
				// 貸方金額がある場合はそのまま、それ以外は借方金額に-1をかける
				if (!DecimalUtil.isNullOrZero(hdr.getBALANCE_CR_J())) {
					bean.setSWK_SIHA_KIN(hdr.getBALANCE_CR_J());
				} else {
					bean.setSWK_SIHA_KIN(hdr.getBALANCE_DR_J().multiply(new BigDecimal(-1)));
				}

				// As with sales, createDetails replaces these payment amounts with the balance
				// row's amounts when a balance row exists.
				break;

			// Transfer slips and any other kind leave the customer, currency and amounts on the
			// header as setupSlipType left them.
			default:
				break;
		}
		// 付替区分
		bean.setSWK_TUKE_KBN(0);

		// 添付は使わない
		bean.setAttachments(null);

		// An empty voucher number marks a new slip, and both input dates are stamped with the
		// current time. For an existing slip, the statement's original input date is kept and only
		// the update date becomes now.
		if (Util.isNullOrEmpty(bean.getSWK_DEN_NO())) {
			// 新規
			bean.setINP_DATE(getNow());
			bean.setSWK_INP_DATE(getNow());
		} else {
			// 更新
			bean.setINP_DATE(hdr.getINP_DATE());
			bean.setSWK_INP_DATE(hdr.getINP_DATE());
			bean.setUPD_DATE(getNow());
		}

	}

	/**
	 * 明細作成
	 * @throws TException
	 */
	protected void createDetails() throws TException {

		// A null owner builds the company's own rows in each detail builder.
		createDetails(null);

	}

	/**
	 * 明細作成 オーナー対応用を条件付する
	 * 
	 * @param owner オーナー対応用（NULLなら自社のみ）
	 * @throws TException
	 */
	protected void createDetails(TCOwner owner) throws TException {

		// Each build starts with a fresh list. createDetailCommon numbers rows from this list's
		// size, so the list must exist before any detail builder runs.
		details = new ArrayList<SWK_DTL>();

		// 用船料
		createDetailHire(owner);
		// オフハイア損料
		createDetailOffHire(owner);
		// 用船料調整
		createDetailHireAdjustment(owner);
		// 手数料
		createDetailCommission(owner);
		// その他
		createDetailOthers(owner);
		// 燃料
		createDetailBunker(owner);
		// 差引残
		SWK_DTL balanceDetail = createDetailBalance(owner);
		// The balance row is built after all other rows because, in owner mode, it totals them.
		// The exchange row comes last and, in owner mode, nets every row including this balance
		// row, so this order must be kept.
		if (balanceDetail != null) {
			details.add(balanceDetail);

			// ヘッダの金額を作り直す
			SWK_HDR bean = slip.getHeader();
			// Header totals are rebuilt from the balance row and signed by slip kind: sales keep a
			// debit balance positive, purchases keep a credit balance positive, and the opposite
			// side is negated. For example, a sales slip whose balance row is a credit of 700 ends
			// with SWK_KIN -700. Currency, rate and the account codes of the balance row also move
			// to the header.
			BigDecimal inKin = balanceDetail.getSWK_IN_KIN();
			BigDecimal kin = balanceDetail.getSWK_KIN();

			// 請求は借方が正、支払いは貸方が正
			switch (slip.getSlipKind()) {

			// 請求書
				case SALES:
					if (balanceDetail.getDC() != Dc.DEBIT) {
						inKin = inKin.multiply(new BigDecimal(-1));
						kin = kin.multiply(new BigDecimal(-1));
					}
					break;
				// 支払い依頼
				case PURCHASE:
					if (balanceDetail.getDC() != Dc.CREDIT) {
						inKin = inKin.multiply(new BigDecimal(-1));
						kin = kin.multiply(new BigDecimal(-1));
					}
					break;
				default:
					break;
			}

			// 現地金額
			bean.setSWK_IN_KIN(inKin);
			// 現地支払金額
			bean.setSWK_IN_SIHA_KIN(inKin);

			// 金額
			bean.setSWK_KIN(kin);
			// 支払金額
			bean.setSWK_SIHA_KIN(kin);

			// 通貨
			bean.setSWK_CUR_CODE(balanceDetail.getSWK_CUR_CODE());

			// レート
			bean.setSWK_CUR_RATE(balanceDetail.getSWK_CUR_RATE());

			// ヘッダの科目
			bean.setSWK_KMK_CODE(balanceDetail.getSWK_KMK_CODE());
			// 補助
			bean.setSWK_HKM_CODE(balanceDetail.getSWK_HKM_CODE());
			// 内訳
			bean.setSWK_UKM_CODE(balanceDetail.getSWK_UKM_CODE());

		}

		// 為替差損益
		SWK_DTL exchangeDetail = createDetailExchange(owner);
		// The exchange row is appended without changing the header amounts set from the balance
		// row.
		if (exchangeDetail != null) {
			details.add(exchangeDetail);
		}

		// Row numbers given by createDetailCommon are only provisional. slip.setRowNo and
		// synchDetails run once, after the balance and exchange rows are in the list.
		slip.setDetails(details);
		// 行番号セット
		slip.setRowNo();

		// 明細同期
		slip.synchDetails();

	}

	/**
	 * 明細作成 ブローカーのみ
	 * @throws TException
	 */
	protected void createBroDetails() throws TException {

		// 明細
		details = new ArrayList<SWK_DTL>();
		// ブローカー始末書
		createDetailBrokerage();

		// 明細を入れる
		slip.setDetails(details);
		// 行番号セット
		slip.setRowNo();
		// 明細同期
		slip.synchDetails();

	}

	// ==========================================================================

	/**
	 * 自動仕訳を取得
	 * @param kaiCode 会社コード
	 * @param kmkCnt 科目制御タイプ
	 * @return 自動仕訳
	 */
	protected AutoJornalAccount getAutoItem(String kaiCode, AutoJornalAccountType kmkCnt) {

		// Both a lookup failure and a missing setting surface as the unchecked TRuntimeException,
		// so this helper declares no checked exception to its callers.
		try {

			// 対象の会社CD
			String companyCode = kaiCode;

			AutoJornalAccount bean = (AutoJornalAccount) request(SlipManager.class, "getAutoJornalAccount", companyCode,
				kmkCnt);

			// A null result means the company has no auto-journal setting. Message I00160 carries
			// the company code.
			if (bean == null) {
				// 自動仕訳マスタが設定されていません。会社コード：{0}
				throw new TRuntimeException("I00160", new Object[] { companyCode });
			}

			return bean;

		} catch (TException ex) {
			throw new TRuntimeException(ex);
		}

	}

	/**
	 * 用船料
	 * 
	 * @param owner オーナー（NULLなら自社）
	 * @throws TException
	 */
	protected void createDetailHire(TCOwner owner) throws TException {

		// A null or empty hire list books nothing and leaves details unchanged.
		if (hireList == null || hireList.isEmpty()) {
			return;
		}

		// One journal row is booked per hire line, in list order, each starting from the common
		// row for this owner or the company.
		for (TC_DTL_HIRE bean : hireList) {
			// 共通
			SWK_DTL detail = createDetailCommon(owner);

			// 貸借
			DebitCreditType dcType = DebitCreditType.DEBIT;
			// The side follows the base-currency credit: any nonzero HIRE_CR_J makes the row a
			// credit, otherwise it is a debit, and owner mode then swaps it. For example,
			// HIRE_CR_J 0 with HIRE_DR_J 150000 books a debit on the company slip and a credit on
			// the owner slip.
			if (!DecimalUtil.isNullOrZero(bean.getHIRE_CR_J())) {
				dcType = DebitCreditType.CREDIT;
			}
			if (owner != null) {
				// 貸借逆にする
				dcType = dcType == DebitCreditType.DEBIT ? DebitCreditType.CREDIT : DebitCreditType.DEBIT;
			}
			detail.setSWK_DC_KBN(dcType.value);
			// 現地金額 金額
			if (!DecimalUtil.isNullOrZero(bean.getHIRE_CR_J())) {
				// Amounts and both tax values come from the same side that decided the debit or
				// credit above, so a credit row never carries the debit fields.
				detail.setSWK_IN_KIN(bean.getHIRE_CR());
				detail.setSWK_KIN(bean.getHIRE_CR_J());
				// 消費税額 外貨・邦貨
				detail.setSWK_IN_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getHIRE_CR_TAX()));
				detail.setSWK_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getHIRE_CR_TAX_J()));

			} else {
				detail.setSWK_IN_KIN(bean.getHIRE_DR());
				detail.setSWK_KIN(bean.getHIRE_DR_J());
				// 消費税額 外貨・邦貨
				detail.setSWK_IN_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getHIRE_DR_TAX()));
				detail.setSWK_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getHIRE_DR_TAX_J()));
			}

			// レート
			detail.setSWK_CUR_RATE(bean.getHIRE_EX_RATE());
			// 税コード
			detail.setSWK_ZEI_CODE(bean.getTAX_CODE());
			// 税区分
			detail.setSWK_ZEI_KBN(bean.getTAX_CALC_KBN());

			// 消費税率
			ConsumptionTax tax = getConsumptionTax(bean.getTAX_CODE());
			if (tax != null) {
				detail.setSWK_ZEI_RATE(tax.getRate());
			}
			// Tax-inclusive rows are stored net, with tax taken out of both the foreign and base
			// amounts. For example, SWK_IN_KIN 1100 with SWK_IN_ZEI_KIN 100 becomes 1000. The tax
			// rate is set only when the tax code resolves.
			if (TaxCalcType.IN.value == detail.getSWK_ZEI_KBN()) {
				// 現地金額 = 現地金額 - 現地金額税
				detail.setSWK_IN_KIN(this.subtract(detail.getSWK_IN_KIN(), detail.getSWK_IN_ZEI_KIN()));
				// 金額 = 金額 - 金額税
				detail.setSWK_KIN(this.subtract(detail.getSWK_KIN(), detail.getSWK_ZEI_KIN()));
			}

			// 品目
			TCItem tcItem = getTcItem(bean.getITEM_CODE());
			Item item = null;
			// Own rows map the charter item to the company's item; owner rows map it through
			// getPartnerItem. The same split recurs in each owner-aware builder.
			if (owner == null) {
				// 通常用の場合
				item = getItem(tcItem);
			} else {
				// オーナー用の場合
				item = getPartnerItem(tcItem);
			}
			// オーナー用の場合金額はオーナーのマスタレートで再計算
			setupOwnerAmount(detail, owner);
			// 品目
			setupItem(detail, item, bean.getVESSEL_CODE());
			// 部門
			setupDepartment(detail);

			// 管理1～6
			setupManagement(detail, item, bean);

			// 行摘要
			detail.setSWK_GYO_TEK(bean.getHIRE_REMARKS());

			details.add(detail);

		}

	}

	/**
	 * オフハイア損料
	 * 
	 * @param owner オーナー（NULLなら自社）
	 * @throws TException
	 */
	protected void createDetailOffHire(TCOwner owner) throws TException {

		if (offhireList == null || offhireList.isEmpty()) {
			return;
		}

		// 通貨
		Currency currency = getCurrency(hdr.getCUR_CODE());

		// 通貨の小数点以下桁数
		int digits = currency.getDecimalPoint();

		// 基軸通貨の小数点以下桁数
		int keyDigits = keyCurrency.getDecimalPoint();

		// An off-hire line can carry several loss periods, and one row is booked per
		// TC_OFF_HIRE_LOSS. A line with three loss records yields three rows sharing the line's
		// tax code, item and side, each with its own rate, amounts and period.
		LP : for (TC_DTL_OFF_HIRE bean : offhireList) {

			if (bean.getOffHireBean() == null) {
				// A row without off-hire data is skipped, and later rows are still booked.
				continue LP;
			}

			for (TC_OFF_HIRE_LOSS d : bean.getOffHireBean().getOffHireLossList()) {

				// 共通
				SWK_DTL detail = createDetailCommon(owner);

				// 貸借
				DebitCreditType dcType = DebitCreditType.DEBIT;
				// The side is decided by the parent line, not by the loss record. A nonzero
				// OFF_HIRE_DR_J books the loss rows as credits, otherwise as debits, and owner
				// mode swaps that again.
				if (!DecimalUtil.isNullOrZero(bean.getOFF_HIRE_DR_J())) {
					dcType = DebitCreditType.CREDIT;
				}
				if (owner != null) {
					// 貸借逆にする
					dcType = dcType == DebitCreditType.DEBIT ? DebitCreditType.CREDIT : DebitCreditType.DEBIT;
				}
				detail.setSWK_DC_KBN(dcType.value);
				// 税コード
				detail.setSWK_ZEI_CODE(bean.getTAX_CODE());
				// 税区分
				detail.setSWK_ZEI_KBN(bean.getTAX_CALC_KBN());
				// 消費税率
				ConsumptionTax tax = getConsumptionTax(bean.getTAX_CODE());
				// Unlike hire lines, off-hire tax is computed here by calculateTaxAmount from each
				// loss amount. The foreign tax uses the statement currency's decimal places and
				// the base tax uses the key currency's.
				if (tax != null) {
					detail.setSWK_ZEI_RATE(tax.getRate());
				}
				// レート
				detail.setSWK_CUR_RATE(d.getOFF_HIRE_EX_RATE());
				// 現地金額
				detail.setSWK_IN_KIN(d.getOFF_HIRE_CUR_AMOUNT());
				// 金額
				detail.setSWK_KIN(d.getOFF_HIRE_AMOUNT());

				// 現地金額の消費税額
				detail.setSWK_IN_ZEI_KIN(calculateTaxAmount(detail.getSWK_IN_KIN(), digits, tax, detail
					.getSWK_ZEI_KBN()));

				// 金額の消費税額
				detail.setSWK_ZEI_KIN(calculateTaxAmount(detail.getSWK_KIN(), keyDigits, tax, detail.getSWK_ZEI_KBN()));

				// 内税の場合
				if (TaxCalcType.IN.value == detail.getSWK_ZEI_KBN()) {
					// 現地金額 = 現地金額 - 現地金額税
					detail.setSWK_IN_KIN(this.subtract(detail.getSWK_IN_KIN(), detail.getSWK_IN_ZEI_KIN()));
					// 金額 = 金額 - 金額税
					detail.setSWK_KIN(this.subtract(detail.getSWK_KIN(), detail.getSWK_ZEI_KIN()));
				}

				// 品目
				TCItem tcItem = getTcItem(bean.getITEM_CODE());
				Item item = null;
				if (owner == null) {
					// 通常用の場合
					item = getItem(tcItem);
				} else {
					// オーナー用の場合
					item = getPartnerItem(tcItem);
				}
				// オーナー用の場合金額はオーナーのマスタレートで再計算
				setupOwnerAmount(detail, owner);

				// 品目
				setupItem(detail, item, bean.getVESSEL_CODE());
				// 部門
				setupDepartment(detail);

				// 管理1～6
				setupManagement(detail, item, bean, d);

				// 行摘要
				detail.setSWK_GYO_TEK(createDetailOffHireRemark(d, digits));

				details.add(detail);

			}

		}

	}

	/**
	 * オフハイア損料 明細の行摘要を取得
	 * @param bean オフハイア損料
	 * @param digits 小数点以下桁数
	 * @return 行摘要
	 */
	protected String createDetailOffHireRemark(TC_OFF_HIRE_LOSS bean, int digits) {

		// Builds the row text from the loss rate, the loss days and, for monthly hire, the
		// calendar days of the month in which the loss starts, separated by spaces and slashes
		// with label words from getWord.
		StringBuilder sb = new StringBuilder();

		// The hire type comes from the first contract schedule on the statement. With no schedule
		// it stays per day, which leaves out both month parts of the text.
		TCHireType hireType = TCHireType.PER_DAY;
		if (invoice.getScheduleList() != null && invoice.getScheduleList().size() > 0) {
			// 1個めの契約スケジュールのデータ
			hireType = TCHireType.get(invoice.getScheduleList().get(0).getHIRE_TYPE());
		}

		// 邦貨か否か
		boolean isSeiJpn = false;
		if (!Util.equals(hdr.getPAY_FORM(), SEI_KBN_JPN)) {
			isSeiJpn = false;
		}

		// 通貨の文字
		if (isSeiJpn) {
			// 邦貨の文字
			sb.append(getWord("C01340"));
		} else {
			// USD
			sb.append("USD");
		}

		// レート
		sb.append(RDec(bean.getOFF_HIRE_RATE(), digits));

		// 月決めの場合は/月
		if (isSeiJpn) {
			switch (hireType) {
				case PER_MONTH:
					sb.append(" ");
					sb.append("/");
					// 月
					sb.append(getWord("C01546"));
					break;
				default:
					break;
			}
		} else {
			switch (hireType) {
				case PER_MONTH:
					sb.append(" ");
					sb.append("/");
					// 月
					sb.append(getWord("COP896"));
					break;

				default:
					break;
			}
		}

		sb.append(" ");
		// ×
		sb.append(getWord(CONST_MULTIPLY));

		// 日数
		sb.append(" ");

		// Days are formatted with DAYS_DIGITS decimals, while the rate above uses the decimal
		// places passed in by the caller.
		sb.append(RDec(bean.getOFF_HIRE_DAYS(), DAYS_DIGITS));

		sb.append(" ");
		if (isSeiJpn) {
			// 日
			sb.append(getWord("C00439"));
		} else {
			// 日
			sb.append(getWord("CTC0082"));
		}

		// 月決めの場合月の暦での日数を追加
		if (hireType == TCHireType.PER_MONTH) {

			// 月の暦日数を取得
			BigDecimal lastDay = new BigDecimal(DateUtil.getLastDay(bean.getOFF_HIRE_FROM()));

			// For monthly hire the divisor is the last day number of the month containing
			// OFF_HIRE_FROM, for example 28 or 31, shown without decimals.
			sb.append(" ");
			sb.append("/");
			// 月の暦日数
			sb.append(RDec(lastDay, 0));

			if (isSeiJpn) {
				// 日
				sb.append(getWord("C00439"));
			} else {
				// 日
				sb.append(getWord("CTC0082"));
			}
		}

		// The text is passed through StringUtil.leftBX with a limit of 80, the same limit used by
		// the other remark builders here.
		return StringUtil.leftBX(sb.toString(), 80);
	}

	/**
	 * 用船調整料
	 * 
	 * @param owner オーナー（NULLなら自社）
	 * @throws TException
	 */
	protected void createDetailHireAdjustment(TCOwner owner) throws TException {
		// 用船調整項目あり
		if (!isValidHireAdjustment()) {
			// The adjustment row exists exactly when HIRE_ADJ_REMARKS is non-empty (see
			// isValidHireAdjustment). The adjustment amounts are not consulted for this decision.
			return;
		}

		// 共通
		SWK_DTL detail = createDetailCommon(owner);

		// レート
		detail.setSWK_CUR_RATE(hdr.getHIRE_ADJ_EX_RATE());
		// 税コード
		detail.setSWK_ZEI_CODE(hdr.getHIRE_ADJ_TAX_CODE());
		// 税区分
		detail.setSWK_ZEI_KBN(hdr.getHIRE_ADJ_TAX_CALC());
		// 消費税率
		ConsumptionTax tax = getConsumptionTax(hdr.getHIRE_ADJ_TAX_CODE());
		if (tax != null) {
			detail.setSWK_ZEI_RATE(tax.getRate());
		}

		// 貸借
		DebitCreditType dcType = DebitCreditType.DEBIT;
		// Header-level HIRE_ADJ fields follow the same rule as hire lines: a nonzero base credit
		// means credit, otherwise debit, and owner mode swaps the result.
		if (!DecimalUtil.isNullOrZero(hdr.getHIRE_ADJ_CR_J())) {
			dcType = DebitCreditType.CREDIT;
		}
		if (owner != null) {
			// 貸借逆にする
			dcType = dcType == DebitCreditType.DEBIT ? DebitCreditType.CREDIT : DebitCreditType.DEBIT;
		}

		detail.setSWK_DC_KBN(dcType.value);
		// 現地金額 金額
		if (!DecimalUtil.isNullOrZero(hdr.getHIRE_ADJ_CR_J())) {
			detail.setSWK_IN_KIN(hdr.getHIRE_ADJ_CR());
			detail.setSWK_KIN(hdr.getHIRE_ADJ_CR_J());
			// 消費税額 外貨・邦貨
			detail.setSWK_IN_ZEI_KIN(DecimalUtil.toBigDecimalNVL(hdr.getHIRE_ADJ_CR_TAX()));
			detail.setSWK_ZEI_KIN(DecimalUtil.toBigDecimalNVL(hdr.getHIRE_ADJ_CR_TAX_J()));
		} else {
			detail.setSWK_IN_KIN(hdr.getHIRE_ADJ_DR());
			detail.setSWK_KIN(hdr.getHIRE_ADJ_DR_J());
			// 消費税額 外貨・邦貨
			detail.setSWK_IN_ZEI_KIN(DecimalUtil.toBigDecimalNVL(hdr.getHIRE_ADJ_DR_TAX()));
			detail.setSWK_ZEI_KIN(DecimalUtil.toBigDecimalNVL(hdr.getHIRE_ADJ_DR_TAX_J()));
		}

		// 内税の場合
		if (TaxCalcType.IN.value == detail.getSWK_ZEI_KBN()) {
			// 現地金額 = 現地金額 - 現地金額税
			detail.setSWK_IN_KIN(this.subtract(detail.getSWK_IN_KIN(), detail.getSWK_IN_ZEI_KIN()));
			// 金額 = 金額 - 金額税
			detail.setSWK_KIN(this.subtract(detail.getSWK_KIN(), detail.getSWK_ZEI_KIN()));
		}

		// 品目
		TCItem tcItem = getTcItem(hdr.getHIRE_ADJ_ITEM_CODE());
		Item item = null;
		if (owner == null) {
			// 通常用の場合
			item = getItem(tcItem);
		} else {
			// オーナー用の場合
			item = getPartnerItem(tcItem);
		}
		// オーナー用の場合金額はオーナーのマスタレートで再計算
		setupOwnerAmount(detail, owner);
		// 品目
		setupItem(detail, item, hdr.getVESSEL_CODE());
		// 部門
		setupDepartment(detail);

		// 管理1～6
		setupManagement(detail, item, hdr);

		// 行摘要
		detail.setSWK_GYO_TEK(hdr.getHIRE_ADJ_REMARKS());

		details.add(detail);

	}

	/**
	 * 手数料
	 * 
	 * @param owner オーナー（NULLなら自社）
	 * @throws TException
	 */
	protected void createDetailCommission(TCOwner owner) throws TException {

		if (cmmnList == null || cmmnList.isEmpty()) {
			return;
		}

		// One row is booked per commission line, built like a hire row from the CMMN fields,
		// including the tax-inclusive net-down and the owner reconversion.
		for (TC_DTL_CMMN bean : cmmnList) {
			// 共通
			SWK_DTL detail = createDetailCommon(owner);

			// レート
			detail.setSWK_CUR_RATE(bean.getCMMN_EX_RATE());

			// 税コード
			detail.setSWK_ZEI_CODE(bean.getTAX_CODE());
			// 税区分
			detail.setSWK_ZEI_KBN(bean.getTAX_CALC_KBN());

			// 消費税率
			ConsumptionTax tax = getConsumptionTax(bean.getTAX_CODE());
			if (tax != null) {
				detail.setSWK_ZEI_RATE(tax.getRate());
			}

			// 貸借
			DebitCreditType dcType = DebitCreditType.DEBIT;
			if (!DecimalUtil.isNullOrZero(bean.getCMMN_CR_J())) {
				dcType = DebitCreditType.CREDIT;
			}
			if (owner != null) {
				// 貸借逆にする
				dcType = dcType == DebitCreditType.DEBIT ? DebitCreditType.CREDIT : DebitCreditType.DEBIT;
			}

			detail.setSWK_DC_KBN(dcType.value);
			// 現地金額 金額
			if (!DecimalUtil.isNullOrZero(bean.getCMMN_DR_J())) {
				detail.setSWK_IN_KIN(bean.getCMMN_DR());
				detail.setSWK_KIN(bean.getCMMN_DR_J());
				// 消費税額 外貨・邦貨
				detail.setSWK_IN_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getCMMN_DR_TAX()));
				detail.setSWK_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getCMMN_DR_TAX_J()));

			} else {
				detail.setSWK_IN_KIN(bean.getCMMN_CR());
				detail.setSWK_KIN(bean.getCMMN_CR_J());
				// 消費税額 外貨・邦貨
				detail.setSWK_IN_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getCMMN_CR_TAX()));
				detail.setSWK_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getCMMN_CR_TAX_J()));
			}

			// 内税の場合
			if (TaxCalcType.IN.value == detail.getSWK_ZEI_KBN()) {
				// 現地金額 = 現地金額 - 現地金額税
				detail.setSWK_IN_KIN(this.subtract(detail.getSWK_IN_KIN(), detail.getSWK_IN_ZEI_KIN()));
				// 金額 = 金額 - 金額税
				detail.setSWK_KIN(this.subtract(detail.getSWK_KIN(), detail.getSWK_ZEI_KIN()));
			}

			// 品目
			TCItem tcItem = getTcItem(bean.getITEM_CODE());
			Item item = null;
			if (owner == null) {
				// 通常用の場合
				item = getItem(tcItem);
			} else {
				// オーナー用の場合
				item = getPartnerItem(tcItem);
			}
			// オーナー用の場合金額はオーナーのマスタレートで再計算
			setupOwnerAmount(detail, owner);
			// 品目
			setupItem(detail, item, bean.getVESSEL_CODE());
			// 部門
			setupDepartment(detail);

			// 管理1～6
			setupManagement(detail, item, bean);

			// 行摘要
			detail.setSWK_GYO_TEK(bean.getCMMN_REMARKS());

			details.add(detail);
		}

	}

	/**
	 * ブローカー明細作成 想定はブローカー始末書
	 * 
	 * @throws TException
	 */
	protected void createDetailBrokerage() throws TException {

		// Each brokerage line books a pair of rows: one on the line's own charter item and an
		// opposite row on the BROKERAGE_AC item. Both use the broker as customer and the line's
		// own currency and rate.
		if (brkrgList == null || brkrgList.isEmpty()) {
			return;
		}

		for (TC_DTL_BROKERAGE bean : brkrgList) {
			// 共通
			SWK_DTL detail = createDetailCommon(null);

			// 取引先
			detail.setSWK_TRI_CODE(bean.getBROKER_CODE());

			// 通貨
			detail.setSWK_CUR_CODE(bean.getCUR_CODE());

			// レート
			detail.setSWK_CUR_RATE(bean.getEX_RATE());

			// 税コード
			detail.setSWK_ZEI_CODE(bean.getTAX_CODE());
			// 税区分
			detail.setSWK_ZEI_KBN(bean.getTAX_CALC_KBN());
			// 消費税率
			ConsumptionTax tax = getConsumptionTax(bean.getTAX_CODE());
			if (tax != null) {
				detail.setSWK_ZEI_RATE(tax.getRate());
			}

			// 貸借 契約種別で決める
			if (VesselFeeType.CHARTERAGE_OUT == this.getContractType()) {
				detail.setDC(Dc.DEBIT);
			} else {
				detail.setDC(Dc.CREDIT);
			}

			if (!isSmallerThen(bean.getAMOUNT(), BigDecimal.ZERO)) {
				// 金額の符号により貸借反転
				detail.setDC(detail.isDR() ? Dc.CREDIT : Dc.DEBIT);
			}

			// 品目
			TCItem tcitem = getTcItem(bean.getITEM_CODE());
			Item item = getItem(tcitem);

			// 金額は絶対値で計上する
			detail.setSWK_IN_KIN(bean.getAMOUNT().abs());
			// Amounts and taxes are stored as absolute values because the sign has already been
			// folded into the side above.
			detail.setSWK_KIN(bean.getAMOUNT_J().abs());
			// 消費税額 外貨・邦貨
			detail.setSWK_IN_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getTAX()).abs());
			detail.setSWK_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getTAX_J()).abs());

			// 内税の場合
			if (TaxCalcType.IN.value == detail.getSWK_ZEI_KBN()) {
				// 現地金額 = 現地金額 - 現地金額税
				detail.setSWK_IN_KIN(this.subtract(detail.getSWK_IN_KIN(), detail.getSWK_IN_ZEI_KIN()));
				// 金額 = 金額 - 金額税
				detail.setSWK_KIN(this.subtract(detail.getSWK_KIN(), detail.getSWK_ZEI_KIN()));
			}

			// 品目
			setupItem(detail, item, bean.getVESSEL_CODE());
			// 部門
			setupDepartment(detail);

			// 管理1～6
			setupManagement(detail, item, bean);

			// 行摘要
			detail.setSWK_GYO_TEK(bean.getBROKERAGE_REMARKS());

			details.add(detail);

			// 相手側の行の作成
			{
				// The counter row takes the opposite starting side and the same flip rule, so the
				// two rows of a pair always land on opposite sides.
				SWK_DTL detail1 = createDetailCommon(null);

				// 取引先
				detail1.setSWK_TRI_CODE(bean.getBROKER_CODE());

				// 通貨
				detail1.setSWK_CUR_CODE(bean.getCUR_CODE());

				// レート
				detail1.setSWK_CUR_RATE(bean.getEX_RATE());

				// 貸借 上の行の逆
				if (VesselFeeType.CHARTERAGE_OUT == this.getContractType()) {
					detail1.setDC(Dc.CREDIT);
				} else {
					detail1.setDC(Dc.DEBIT);
				}
				if (!isSmallerThen(bean.getAMOUNT(), BigDecimal.ZERO)) {
					// 金額の符号により貸借反転
					detail1.setDC(detail1.isDR() ? Dc.CREDIT : Dc.DEBIT);
				}
				// 現地金額 金額
				detail1.setSWK_IN_KIN(bean.getAMOUNT().abs());
				detail1.setSWK_KIN(bean.getAMOUNT_J().abs());
				// 外税の場合は消費税を加算
				if (TaxCalcType.OUT.value == bean.getTAX_CALC_KBN()) {
					// Outer tax is added to the counter row so that the pair balances. For
					// example, with outer tax, amount 1000 and tax 100 give a main row of 1000
					// plus tax 100 against a counter row of 1100. With inner tax, amount 1100 and
					// tax 100 give a main row of 1000 plus 100 against 1100.
					detail1.setSWK_IN_KIN(add(detail1.getSWK_IN_KIN(), bean.getTAX()));
					detail1.setSWK_KIN(add(detail1.getSWK_KIN(), bean.getTAX_J()));
				}

				// 品目
				TCItem tcitem1 = getTcItem(ItemControlType.BROKERAGE_AC);
				// The counter row's tax code comes from the BROKERAGE_AC charter item, while its
				// tax kind stays NONE as set by createDetailCommon.
				detail1.setSWK_ZEI_CODE(tcitem1 != null ? tcitem1.getItemTaxCode() : null);
				Item item1 = getItem(tcitem1);
				// 品目
				setupItem(detail1, item1, bean.getVESSEL_CODE());
				// 部門
				setupDepartment(detail1);

				// 管理1～6
				setupManagement(detail1, item1, bean);

				// 行摘要
				detail1.setSWK_GYO_TEK(bean.getBROKERAGE_REMARKS());

				details.add(detail1);

			}

		}

	}

	/**
	 * その他
	 * 
	 * @param owner オーナー（NULLなら自社）
	 * @throws TException
	 */
	protected void createDetailOthers(TCOwner owner) throws TException {

		if (otherList == null || otherList.isEmpty()) {
			return;
		}

		for (TC_DTL_OTHERS bean : otherList) {

			// 備考のみはとばす
			if (bean.isRemarkOnly()) {
				// Remark-only lines carry nothing to post, so they book no row on either slip.
				continue;
			}

			// オーナー用の場合は、用船者以外の取引先は無視
			if (owner != null && !equals(hdr.getCHARTERER_CODE(), bean.getTRI_CODE())) {
				// Owner slips take only lines whose customer is the charterer. Lines for other
				// customers appear on the company's own slip only.
				continue;
			}

			// オーナー用の場合は、消込・相殺対象は無視
			if (owner != null && (bean.isKesiDenAP() || bean.isKesiDenAR() || bean.isKesiDenBS())) {
				// Lines that clear AP, AR or balance-sheet items are never posted to the owner's
				// books and are dropped from owner slips.
				continue;
			}

			// 共通
			SWK_DTL detail = createDetailCommon(owner);

			// 計上会社
			detail.setSWK_K_KAI_CODE(bean.getK_KAI_CODE());
			// 取引先
			detail.setSWK_TRI_CODE(bean.getTRI_CODE());

			// レート
			detail.setSWK_CUR_RATE(bean.getOTHERS_EX_RATE());

			// その他の摘要
			detail.setSWK_GYO_TEK(bean.getREMARKS());

			// 品目
			TCItem tcItem = null;
			Item item = null;
			// Own rows use the account, sub-account and breakdown codes stored on the line for its
			// booking company. Owner rows go through a charter item instead, using the line's item
			// code or the OTHERS control item when that code is blank.
			if (owner == null) {
				// 通常用の場合
				item = getItem(bean.getK_KAI_CODE(), bean.getKMK_CODE(), bean.getHKM_CODE(), bean.getUKM_CODE());
			} else {
				// オーナー用の場合
				if (!Util.isNullOrEmpty(bean.getITEM_CODE())) {
					// 品目コードが入っているならそれを使う
					tcItem = getTcItem(bean.getITEM_CODE());
				} else {
					// 品目コードがない場合はその他品目を使う
					tcItem = getTcItem(ItemControlType.OTHERS);
				}
				item = getPartnerItem(tcItem);
			}
			// 品目
			setupItem(detail, item, bean.getVESSEL_CODE());
			// 部門
			setupDepartment(detail);

			detail.setSWK_ZEI_KBN(bean.getTAX_CALC_KBN());
			// 税コード オーナー用の場合は相手品目の税コード
			detail.setSWK_ZEI_CODE(owner != null && tcItem != null ? tcItem.getPartnerItemTaxCode() : bean
				.getTAX_CODE());
			{
				// The tax name and short name are looked up by the row's final tax code in the
				// row's company, and both are cleared when that code does not resolve.
				ConsumptionTax tax = getConsumptionTax(detail.getSWK_ZEI_CODE(), detail.getKAI_CODE());
				detail.setSWK_ZEI_NAME(tax == null ? null : tax.getName());
				detail.setSWK_ZEI_NAME_S(tax == null ? null : tax.getNames());
				detail.setSWK_ZEI_RATE(getTaxRate(detail.getKAI_CODE(), bean.getTAX_CODE()));
			}

			// 貸借
			DebitCreditType dcType = DebitCreditType.DEBIT;
			if (!DecimalUtil.isNullOrZero(bean.getOTHERS_CR_J())) {
				dcType = DebitCreditType.CREDIT;
			}
			if (owner != null) {
				// 貸借逆にする
				dcType = dcType == DebitCreditType.DEBIT ? DebitCreditType.CREDIT : DebitCreditType.DEBIT;
			}
			detail.setSWK_DC_KBN(dcType.value);
			// 現地金額 金額 相殺対象がある場合はその明細の値を使う
			if (!DecimalUtil.isNullOrZero(bean.getOTHERS_DR_J())) {
				// When the line offsets an existing slip row (getBsDetail), currency, rate,
				// amounts and both taxes are copied from that row on either side, instead of the
				// line's own figures.
				if (bean.getBsDetail() != null) {
					detail.setSWK_CUR_CODE(bean.getBsDetail().getSWK_CUR_CODE());
					detail.setSWK_CUR_RATE(bean.getBsDetail().getSWK_CUR_RATE());

					detail.setSWK_KIN(bean.getBsDetail().getSWK_KIN());
					detail.setSWK_IN_KIN(bean.getBsDetail().getSWK_IN_KIN());
					// 消費税額 外貨・邦貨
					detail.setSWK_IN_ZEI_KIN(bean.getBsDetail().getSWK_IN_ZEI_KIN());
					detail.setSWK_ZEI_KIN(bean.getBsDetail().getSWK_ZEI_KIN());
				} else {
					detail.setSWK_KIN(bean.getOTHERS_DR_J());
					detail.setSWK_IN_KIN(bean.getOTHERS_DR());
					// 消費税額 外貨・邦貨
					detail.setSWK_IN_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getOTHERS_DR_TAX()));
					detail.setSWK_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getOTHERS_DR_TAX_J()));
				}
			} else {
				if (bean.getBsDetail() != null) {
					detail.setSWK_CUR_CODE(bean.getBsDetail().getSWK_CUR_CODE());
					detail.setSWK_CUR_RATE(bean.getBsDetail().getSWK_CUR_RATE());

					detail.setSWK_KIN(bean.getBsDetail().getSWK_KIN());
					detail.setSWK_IN_KIN(bean.getBsDetail().getSWK_IN_KIN());
					// 消費税額 外貨・邦貨
					detail.setSWK_IN_ZEI_KIN(bean.getBsDetail().getSWK_IN_ZEI_KIN());
					detail.setSWK_ZEI_KIN(bean.getBsDetail().getSWK_ZEI_KIN());
				} else {
					detail.setSWK_KIN(bean.getOTHERS_CR_J());
					detail.setSWK_IN_KIN(bean.getOTHERS_CR());
					// 消費税額 外貨・邦貨
					detail.setSWK_IN_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getOTHERS_CR_TAX()));
					detail.setSWK_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getOTHERS_CR_TAX_J()));
				}
			}

			// 内税の場合
			if (TaxCalcType.IN.value == detail.getSWK_ZEI_KBN()) {
				// 現地金額 = 現地金額 - 現地金額税
				detail.setSWK_IN_KIN(this.subtract(detail.getSWK_IN_KIN(), detail.getSWK_IN_ZEI_KIN()));
				// 金額 = 金額 - 金額税
				detail.setSWK_KIN(this.subtract(detail.getSWK_KIN(), detail.getSWK_ZEI_KIN()));
			}

			// オーナー用の場合金額はオーナーのマスタレートで再計算
			setupOwnerAmount(detail, owner);

			// 管理1～6
			setupManagement(detail, item, bean);

			// 残高セット
			detail.setAR_ZAN(bean.getArZan());
			detail.setAP_ZAN(bean.getApZan());
			// AP消込
			if (detail.isAPErasing()) {
				detail.setSWK_APAR_KESI_KBN(2);
			}
			// AR消込
			if (detail.isARErasing()) {
				detail.setSWK_APAR_KESI_KBN(4);
			}

			// An offset row is linked to its target by that row's slip number and row number and
			// gets SWK_KESI_KBN 2.
			if (bean.getBsDetail() != null) {
				// 相殺対象明細
				detail.setBsDetail(bean.getBsDetail());
				// 消込区分
				detail.setSWK_KESI_KBN(2);
				// 相殺伝票番号
				detail.setSWK_SOUSAI_DEN_NO(bean.getBsDetail().getSWK_DEN_NO());
				// 相殺行番号
				detail.setSWK_SOUSAI_GYO_NO(bean.getBsDetail().getSWK_GYO_NO());
			}

			details.add(detail);

		}

	}

	/**
	 * 燃料
	 * 
	 * @param owner オーナー（NULLなら自社）
	 * @throws TException
	 */
	protected void createDetailBunker(TCOwner owner) throws TException {

		if (bunkerList == null || bunkerList.isEmpty()) {
			return;
		}

		// Bunker lines follow the same filters as other lines: remark-only lines are skipped, and
		// owner slips keep only the charterer's lines. They have no clearing or offset handling.
		for (TC_DTL_BUNKER bean : bunkerList) {

			// 備考のみはとばす
			if (bean.isRemarkOnly()) {
				continue;
			}

			// オーナー用の場合は、用船者以外の取引先は無視
			if (owner != null && !equals(hdr.getCHARTERER_CODE(), bean.getTRI_CODE())) {
				continue;
			}

			// 共通
			SWK_DTL detail = createDetailCommon(owner);

			// 計上会社
			detail.setSWK_K_KAI_CODE(bean.getK_KAI_CODE());
			// 取引先
			detail.setSWK_TRI_CODE(bean.getTRI_CODE());

			// レート
			detail.setSWK_CUR_RATE(bean.getBUNKER_EX_RATE());

			// 品目
			TCItem tcItem = null;
			Item item = null;
			if (owner == null) {
				// 通常用の場合
				item = getItem(bean.getK_KAI_CODE(), bean.getKMK_CODE(), bean.getHKM_CODE(), bean.getUKM_CODE());
			} else {
				// オーナー用の場合
				if (!Util.isNullOrEmpty(bean.getITEM_CODE())) {
					// 品目コードが入っているならそれを使う
					tcItem = getTcItem(bean.getITEM_CODE());
				} else {
					// 品目コードがない場合はその他品目を使う
					tcItem = getTcItem(ItemControlType.OTHERS);
				}
				item = getPartnerItem(tcItem);
			}
			// 品目
			setupItem(detail, item, bean.getVESSEL_CODE());
			// 部門
			setupDepartment(detail);

			// 貸借
			DebitCreditType dcType = DebitCreditType.DEBIT;
			// The side comes from BUNKER_CR_J, and owner mode swaps it. Amounts come from the
			// debit fields when BUNKER_DR_J is nonzero, otherwise from the credit fields.
			if (!DecimalUtil.isNullOrZero(bean.getBUNKER_CR_J())) {
				dcType = DebitCreditType.CREDIT;
			}
			if (owner != null) {
				// 貸借逆にする
				dcType = dcType == DebitCreditType.DEBIT ? DebitCreditType.CREDIT : DebitCreditType.DEBIT;
			}
			detail.setSWK_DC_KBN(dcType.value);
			detail.setSWK_ZEI_KBN(bean.getTAX_CALC_KBN());
			// 税コード オーナー用の場合は相手品目の税コード
			detail.setSWK_ZEI_CODE(owner != null && tcItem != null ? tcItem.getPartnerItemTaxCode() : bean
				.getTAX_CODE());
			{
				ConsumptionTax tax = getConsumptionTax(detail.getSWK_ZEI_CODE(), detail.getKAI_CODE());
				detail.setSWK_ZEI_NAME(tax == null ? null : tax.getName());
				detail.setSWK_ZEI_NAME_S(tax == null ? null : tax.getNames());
				detail.setSWK_ZEI_RATE(getTaxRate(detail.getKAI_CODE(), bean.getTAX_CODE()));
			}
			// 現地金額 金額
			if (!DecimalUtil.isNullOrZero(bean.getBUNKER_DR_J())) {
				detail.setSWK_KIN(bean.getBUNKER_DR_J());
				detail.setSWK_IN_KIN(bean.getBUNKER_DR());
				// 消費税額 外貨・邦貨
				detail.setSWK_IN_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getBUNKER_DR_TAX()));
				detail.setSWK_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getBUNKER_DR_TAX_J()));
			} else {
				detail.setSWK_KIN(bean.getBUNKER_CR_J());
				detail.setSWK_IN_KIN(bean.getBUNKER_CR());
				// 消費税額 外貨・邦貨
				detail.setSWK_IN_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getBUNKER_CR_TAX()));
				detail.setSWK_ZEI_KIN(DecimalUtil.toBigDecimalNVL(bean.getBUNKER_CR_TAX_J()));
			}

			// 内税の場合
			if (TaxCalcType.IN.value == detail.getSWK_ZEI_KBN()) {
				// 現地金額 = 現地金額 - 現地金額税
				detail.setSWK_IN_KIN(this.subtract(detail.getSWK_IN_KIN(), detail.getSWK_IN_ZEI_KIN()));
				// 金額 = 金額 - 金額税
				detail.setSWK_KIN(this.subtract(detail.getSWK_KIN(), detail.getSWK_ZEI_KIN()));
			}

			// オーナー用の場合金額はオーナーのマスタレートで再計算
			setupOwnerAmount(detail, owner);

			// 管理1～6
			setupManagement(detail, item, bean);

			// 行摘要
			detail.setSWK_GYO_TEK(bean.getREMARKS());

			details.add(detail);

		}

	}

	// ==========================================================================

	/**
	 * オーナー分の場合の金額を計算する
	 * @param detail 伝票明細
	 * @param owner オーナー対応用
	 * @throws TException
	 */
	protected void setupOwnerAmount(SWK_DTL detail, TCOwner owner) throws TException {

		// オーナー用の場合のみ
		if (owner == null) {
			// Own rows keep the base amounts computed from the statement's rates.
			return;
		}

		// ログイン会社の基軸通貨
		Currency loginKeyCur = getCompany().getAccountConfig().getKeyCurrency();

		// Owner rows are reconverted only when the owner company's key currency (keyCurrency,
		// loaded from the owner company) differs from the login company's. In that case the rate
		// for the row's currency on its occurrence date replaces the statement rate, and the base
		// amount and base tax are recomputed from the foreign amounts.
		if (Util.equals(loginKeyCur.getCode(), keyCurrency.getCode())) {
			// 基軸通貨が同じなら再計算しない
			return;
		}

		// レートを取得
		BigDecimal exRate = getCurrencyRate(detail.getKAI_CODE(), detail.getSWK_CUR_CODE(), detail.getHAS_DATE());
		detail.setSWK_CUR_RATE(exRate);
		// 金額換算
		detail.setSWK_KIN(convertToBase(detail.getSWK_IN_KIN(), exRate, detail.getCurrency()));
		// 消費税
		detail.setSWK_ZEI_KIN(convertToBase(detail.getSWK_IN_ZEI_KIN(), exRate, detail.getCurrency()));

	}

	/**
	 * 用船調整料の設定
	 * @param dtl 伝票明細
	 * @param item 品目
	 * @param data 勘定請求書
	 * @throws TException
	 */
	protected void setupManagement(SWK_DTL dtl, Item item, TC_HDR data) throws TException {

		// Fills the management slots 1 to 6 that the item uses and that are not vessel-driven;
		// setupItem fills the vessel-driven ones. Codes come from the header's HIRE_ADJ_KNR_CODE
		// fields. A code that does not resolve ends the method, so later slots keep whatever
		// setupItem left.
		Item preferedItem = item.getPreferedItem();

		// 管理1
		if (preferedItem.isUseManagement1() && !tcCtrl.isVesselManagement1()) {
			Management1 mng1 = (Management1) getManagement(data.getHIRE_ADJ_KNR_CODE_1(), 1);
			if (mng1 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_1(mng1.getCode());
			dtl.setSWK_KNR_NAME_1(mng1.getName());
			dtl.setSWK_KNR_NAME_S_1(mng1.getNames());
		}
		// 管理2
		if (preferedItem.isUseManagement2() && !tcCtrl.isVesselManagement2()) {
			Management2 mng2 = (Management2) getManagement(data.getHIRE_ADJ_KNR_CODE_2(), 2);
			if (mng2 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_2(mng2.getCode());
			dtl.setSWK_KNR_NAME_2(mng2.getName());
			dtl.setSWK_KNR_NAME_S_2(mng2.getNames());
		}
		// 管理3
		if (preferedItem.isUseManagement3() && !tcCtrl.isVesselManagement3()) {
			Management3 mng3 = (Management3) getManagement(data.getHIRE_ADJ_KNR_CODE_3(), 3);
			if (mng3 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_3(mng3.getCode());
			dtl.setSWK_KNR_NAME_3(mng3.getName());
			dtl.setSWK_KNR_NAME_S_3(mng3.getNames());
		}
		// 管理4
		if (preferedItem.isUseManagement4() && !tcCtrl.isVesselManagement4()) {
			Management4 mng4 = (Management4) getManagement(data.getHIRE_ADJ_KNR_CODE_4(), 4);
			if (mng4 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_4(mng4.getCode());
			dtl.setSWK_KNR_NAME_4(mng4.getName());
			dtl.setSWK_KNR_NAME_S_4(mng4.getNames());
		}
		// 管理5
		if (preferedItem.isUseManagement5() && !tcCtrl.isVesselManagement5()) {
			Management5 mng5 = (Management5) getManagement(data.getHIRE_ADJ_KNR_CODE_5(), 5);
			if (mng5 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_5(mng5.getCode());
			dtl.setSWK_KNR_NAME_5(mng5.getName());
			dtl.setSWK_KNR_NAME_S_5(mng5.getNames());
		}
		// 管理6
		if (preferedItem.isUseManagement6() && !tcCtrl.isVesselManagement6()) {
			Management6 mng6 = (Management6) getManagement(data.getHIRE_ADJ_KNR_CODE_6(), 6);
			if (mng6 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_6(mng6.getCode());
			dtl.setSWK_KNR_NAME_6(mng6.getName());
			dtl.setSWK_KNR_NAME_S_6(mng6.getNames());
		}

	}

	/**
	 * 用船料の設定
	 * @param dtl 伝票明細
	 * @param item 品目
	 * @param data 用船料
	 * @throws TException
	 */
	protected void setupManagement(SWK_DTL dtl, Item item, TC_DTL_HIRE data) throws TException {

		// Same slot rule, using the hire line's codes. Non-account fields 2 and 3 receive the hire
		// period start and end through DateUtil.toYMDHMString, but only when every management code
		// used resolved, because a failed lookup returns early.
		Item preferedItem = item.getPreferedItem();

		// 管理1
		if (preferedItem.isUseManagement1() && !tcCtrl.isVesselManagement1()) {
			Management1 mng1 = (Management1) getManagement(data.getKNR_CODE_1(), 1);
			if (mng1 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_1(mng1.getCode());
			dtl.setSWK_KNR_NAME_1(mng1.getName());
			dtl.setSWK_KNR_NAME_S_1(mng1.getNames());
		}
		// 管理2
		if (preferedItem.isUseManagement2() && !tcCtrl.isVesselManagement2()) {
			Management2 mng2 = (Management2) getManagement(data.getKNR_CODE_2(), 2);
			if (mng2 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_2(mng2.getCode());
			dtl.setSWK_KNR_NAME_2(mng2.getName());
			dtl.setSWK_KNR_NAME_S_2(mng2.getNames());
		}
		// 管理3
		if (preferedItem.isUseManagement3() && !tcCtrl.isVesselManagement3()) {
			Management3 mng3 = (Management3) getManagement(data.getKNR_CODE_3(), 3);
			if (mng3 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_3(mng3.getCode());
			dtl.setSWK_KNR_NAME_3(mng3.getName());
			dtl.setSWK_KNR_NAME_S_3(mng3.getNames());
		}
		// 管理4
		if (preferedItem.isUseManagement4() && !tcCtrl.isVesselManagement4()) {
			Management4 mng4 = (Management4) getManagement(data.getKNR_CODE_4(), 4);
			if (mng4 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_4(mng4.getCode());
			dtl.setSWK_KNR_NAME_4(mng4.getName());
			dtl.setSWK_KNR_NAME_S_4(mng4.getNames());
		}
		// 管理5
		if (preferedItem.isUseManagement5() && !tcCtrl.isVesselManagement5()) {
			Management5 mng5 = (Management5) getManagement(data.getKNR_CODE_5(), 5);
			if (mng5 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_5(mng5.getCode());
			dtl.setSWK_KNR_NAME_5(mng5.getName());
			dtl.setSWK_KNR_NAME_S_5(mng5.getNames());
		}
		// 管理6
		if (preferedItem.isUseManagement6() && !tcCtrl.isVesselManagement6()) {
			Management6 mng6 = (Management6) getManagement(data.getKNR_CODE_6(), 6);
			if (mng6 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_6(mng6.getCode());
			dtl.setSWK_KNR_NAME_6(mng6.getName());
			dtl.setSWK_KNR_NAME_S_6(mng6.getNames());
		}

		// 非会計2 期間from
		if (preferedItem.isUseNonAccount2()) {
			dtl.setSWK_HM_2(DateUtil.toYMDHMString(data.getHIRE_FROM()));
		}
		// 非会計3 期間to
		if (preferedItem.isUseNonAccount3()) {
			dtl.setSWK_HM_3(DateUtil.toYMDHMString(data.getHIRE_TO()));
		}

	}

	/**
	 * オフハイア損料の設定
	 * @param dtl 伝票明細
	 * @param item 品目
	 * @param data オフハイア損料
	 * @param loss オフハイア損料明細
	 * @throws TException 例外発生
	 */
	protected void setupManagement(SWK_DTL dtl, Item item, TC_DTL_OFF_HIRE data, TC_OFF_HIRE_LOSS loss)
			throws TException {

		// Management codes come from the off-hire line, but the period in non-account fields 2 and
		// 3 comes from the individual loss record. Rows from one line therefore share codes but
		// each shows its own period.
		Item preferedItem = item.getPreferedItem();

		// 管理1
		if (preferedItem.isUseManagement1() && !tcCtrl.isVesselManagement1()) {
			Management1 mng1 = (Management1) getManagement(data.getKNR_CODE_1(), 1);
			if (mng1 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_1(mng1.getCode());
			dtl.setSWK_KNR_NAME_1(mng1.getName());
			dtl.setSWK_KNR_NAME_S_1(mng1.getNames());
		}
		// 管理2
		if (preferedItem.isUseManagement2() && !tcCtrl.isVesselManagement2()) {
			Management2 mng2 = (Management2) getManagement(data.getKNR_CODE_2(), 2);
			if (mng2 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_2(mng2.getCode());
			dtl.setSWK_KNR_NAME_2(mng2.getName());
			dtl.setSWK_KNR_NAME_S_2(mng2.getNames());
		}
		// 管理3
		if (preferedItem.isUseManagement3() && !tcCtrl.isVesselManagement3()) {
			Management3 mng3 = (Management3) getManagement(data.getKNR_CODE_3(), 3);
			if (mng3 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_3(mng3.getCode());
			dtl.setSWK_KNR_NAME_3(mng3.getName());
			dtl.setSWK_KNR_NAME_S_3(mng3.getNames());
		}
		// 管理4
		if (preferedItem.isUseManagement4() && !tcCtrl.isVesselManagement4()) {
			Management4 mng4 = (Management4) getManagement(data.getKNR_CODE_4(), 4);
			if (mng4 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_4(mng4.getCode());
			dtl.setSWK_KNR_NAME_4(mng4.getName());
			dtl.setSWK_KNR_NAME_S_4(mng4.getNames());
		}
		// 管理5
		if (preferedItem.isUseManagement5() && !tcCtrl.isVesselManagement5()) {
			Management5 mng5 = (Management5) getManagement(data.getKNR_CODE_5(), 5);
			if (mng5 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_5(mng5.getCode());
			dtl.setSWK_KNR_NAME_5(mng5.getName());
			dtl.setSWK_KNR_NAME_S_5(mng5.getNames());
		}
		// 管理6
		if (preferedItem.isUseManagement6() && !tcCtrl.isVesselManagement6()) {
			Management6 mng6 = (Management6) getManagement(data.getKNR_CODE_6(), 6);
			if (mng6 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_6(mng6.getCode());
			dtl.setSWK_KNR_NAME_6(mng6.getName());
			dtl.setSWK_KNR_NAME_S_6(mng6.getNames());
		}

		// 非会計2 期間from
		if (preferedItem.isUseNonAccount2()) {
			dtl.setSWK_HM_2(DateUtil.toYMDHMString(loss.getOFF_HIRE_FROM()));
		}
		// 非会計3 期間to
		if (preferedItem.isUseNonAccount3()) {
			dtl.setSWK_HM_3(DateUtil.toYMDHMString(loss.getOFF_HIRE_TO()));
		}

	}

	/**
	 * 手数料の設定
	 * @param dtl 伝票明細
	 * @param item 品目
	 * @param data 手数料
	 * @throws TException 例外発生
	 */
	protected void setupManagement(SWK_DTL dtl, Item item, TC_DTL_CMMN data) throws TException {

		// Commission rows take management codes from the line and the period from CMMN_FROM and
		// CMMN_TO, under the same early-return rule.
		Item preferedItem = item.getPreferedItem();

		// 管理1
		if (preferedItem.isUseManagement1() && !tcCtrl.isVesselManagement1()) {
			Management1 mng1 = (Management1) getManagement(data.getKNR_CODE_1(), 1);
			if (mng1 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_1(mng1.getCode());
			dtl.setSWK_KNR_NAME_1(mng1.getName());
			dtl.setSWK_KNR_NAME_S_1(mng1.getNames());
		}
		// 管理2
		if (preferedItem.isUseManagement2() && !tcCtrl.isVesselManagement2()) {
			Management2 mng2 = (Management2) getManagement(data.getKNR_CODE_2(), 2);
			if (mng2 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_2(mng2.getCode());
			dtl.setSWK_KNR_NAME_2(mng2.getName());
			dtl.setSWK_KNR_NAME_S_2(mng2.getNames());
		}
		// 管理3
		if (preferedItem.isUseManagement3() && !tcCtrl.isVesselManagement3()) {
			Management3 mng3 = (Management3) getManagement(data.getKNR_CODE_3(), 3);
			if (mng3 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_3(mng3.getCode());
			dtl.setSWK_KNR_NAME_3(mng3.getName());
			dtl.setSWK_KNR_NAME_S_3(mng3.getNames());
		}
		// 管理4
		if (preferedItem.isUseManagement4() && !tcCtrl.isVesselManagement4()) {
			Management4 mng4 = (Management4) getManagement(data.getKNR_CODE_4(), 4);
			if (mng4 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_4(mng4.getCode());
			dtl.setSWK_KNR_NAME_4(mng4.getName());
			dtl.setSWK_KNR_NAME_S_4(mng4.getNames());
		}
		// 管理5
		if (preferedItem.isUseManagement5() && !tcCtrl.isVesselManagement5()) {
			Management5 mng5 = (Management5) getManagement(data.getKNR_CODE_5(), 5);
			if (mng5 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_5(mng5.getCode());
			dtl.setSWK_KNR_NAME_5(mng5.getName());
			dtl.setSWK_KNR_NAME_S_5(mng5.getNames());
		}
		// 管理6
		if (preferedItem.isUseManagement6() && !tcCtrl.isVesselManagement6()) {
			Management6 mng6 = (Management6) getManagement(data.getKNR_CODE_6(), 6);
			if (mng6 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_6(mng6.getCode());
			dtl.setSWK_KNR_NAME_6(mng6.getName());
			dtl.setSWK_KNR_NAME_S_6(mng6.getNames());
		}

		// 非会計2 期間from
		if (preferedItem.isUseNonAccount2()) {
			dtl.setSWK_HM_2(DateUtil.toYMDHMString(data.getCMMN_FROM()));
		}
		// 非会計3 期間to
		if (preferedItem.isUseNonAccount3()) {
			dtl.setSWK_HM_3(DateUtil.toYMDHMString(data.getCMMN_TO()));
		}

	}

	/**
	 * ブローカーの設定
	 * @param dtl 伝票明細
	 * @param item 品目
	 * @param data ブローカー
	 * @throws TException 例外発生
	 */
	protected void setupManagement(SWK_DTL dtl, Item item, TC_DTL_BROKERAGE data) throws TException {

		// Also used for the counter row of each pair, so both brokerage rows get the same
		// management codes and period where their items use those slots.
		Item preferedItem = item.getPreferedItem();

		// 管理1
		if (preferedItem.isUseManagement1() && !tcCtrl.isVesselManagement1()) {
			Management1 mng1 = (Management1) getManagement(data.getKNR_CODE_1(), 1);
			if (mng1 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_1(mng1.getCode());
			dtl.setSWK_KNR_NAME_1(mng1.getName());
			dtl.setSWK_KNR_NAME_S_1(mng1.getNames());
		}
		// 管理2
		if (preferedItem.isUseManagement2() && !tcCtrl.isVesselManagement2()) {
			Management2 mng2 = (Management2) getManagement(data.getKNR_CODE_2(), 2);
			if (mng2 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_2(mng2.getCode());
			dtl.setSWK_KNR_NAME_2(mng2.getName());
			dtl.setSWK_KNR_NAME_S_2(mng2.getNames());
		}
		// 管理3
		if (preferedItem.isUseManagement3() && !tcCtrl.isVesselManagement3()) {
			Management3 mng3 = (Management3) getManagement(data.getKNR_CODE_3(), 3);
			if (mng3 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_3(mng3.getCode());
			dtl.setSWK_KNR_NAME_3(mng3.getName());
			dtl.setSWK_KNR_NAME_S_3(mng3.getNames());
		}
		// 管理4
		if (preferedItem.isUseManagement4() && !tcCtrl.isVesselManagement4()) {
			Management4 mng4 = (Management4) getManagement(data.getKNR_CODE_4(), 4);
			if (mng4 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_4(mng4.getCode());
			dtl.setSWK_KNR_NAME_4(mng4.getName());
			dtl.setSWK_KNR_NAME_S_4(mng4.getNames());
		}
		// 管理5
		if (preferedItem.isUseManagement5() && !tcCtrl.isVesselManagement5()) {
			Management5 mng5 = (Management5) getManagement(data.getKNR_CODE_5(), 5);
			if (mng5 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_5(mng5.getCode());
			dtl.setSWK_KNR_NAME_5(mng5.getName());
			dtl.setSWK_KNR_NAME_S_5(mng5.getNames());
		}
		// 管理6
		if (preferedItem.isUseManagement6() && !tcCtrl.isVesselManagement6()) {
			Management6 mng6 = (Management6) getManagement(data.getKNR_CODE_6(), 6);
			if (mng6 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_6(mng6.getCode());
			dtl.setSWK_KNR_NAME_6(mng6.getName());
			dtl.setSWK_KNR_NAME_S_6(mng6.getNames());
		}

		// 非会計2 期間from
		if (preferedItem.isUseNonAccount2()) {
			dtl.setSWK_HM_2(DateUtil.toYMDHMString(data.getBROKERAGE_FROM()));
		}
		// 非会計3 期間to
		if (preferedItem.isUseNonAccount3()) {
			dtl.setSWK_HM_3(DateUtil.toYMDHMString(data.getBROKERAGE_TO()));
		}

	}

	/**
	 * その他の設定
	 * @param dtl 伝票明細
	 * @param item 品目
	 * @param data その他
	 * @throws TException 例外発生
	 */
	protected void setupManagement(SWK_DTL dtl, Item item, TC_DTL_OTHERS data) throws TException {

		// Unlike the dated variants, non-account fields 1 to 3 are copied as free values from the
		// line and explicitly cleared when the item does not use them. These assignments are
		// skipped if a management lookup fails first.
		Item preferedItem = item.getPreferedItem();

		// 管理1
		if (preferedItem.isUseManagement1() && !tcCtrl.isVesselManagement1()) {
			Management1 mng1 = (Management1) getManagement(data.getKNR_CODE_1(), 1);
			if (mng1 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_1(mng1.getCode());
			dtl.setSWK_KNR_NAME_1(mng1.getName());
			dtl.setSWK_KNR_NAME_S_1(mng1.getNames());
		}
		// 管理2
		if (preferedItem.isUseManagement2() && !tcCtrl.isVesselManagement2()) {
			Management2 mng2 = (Management2) getManagement(data.getKNR_CODE_2(), 2);
			if (mng2 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_2(mng2.getCode());
			dtl.setSWK_KNR_NAME_2(mng2.getName());
			dtl.setSWK_KNR_NAME_S_2(mng2.getNames());
		}
		// 管理3
		if (preferedItem.isUseManagement3() && !tcCtrl.isVesselManagement3()) {
			Management3 mng3 = (Management3) getManagement(data.getKNR_CODE_3(), 3);
			if (mng3 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_3(mng3.getCode());
			dtl.setSWK_KNR_NAME_3(mng3.getName());
			dtl.setSWK_KNR_NAME_S_3(mng3.getNames());
		}
		// 管理4
		if (preferedItem.isUseManagement4() && !tcCtrl.isVesselManagement4()) {
			Management4 mng4 = (Management4) getManagement(data.getKNR_CODE_4(), 4);
			if (mng4 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_4(mng4.getCode());
			dtl.setSWK_KNR_NAME_4(mng4.getName());
			dtl.setSWK_KNR_NAME_S_4(mng4.getNames());
		}
		// 管理5
		if (preferedItem.isUseManagement5() && !tcCtrl.isVesselManagement5()) {
			Management5 mng5 = (Management5) getManagement(data.getKNR_CODE_5(), 5);
			if (mng5 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_5(mng5.getCode());
			dtl.setSWK_KNR_NAME_5(mng5.getName());
			dtl.setSWK_KNR_NAME_S_5(mng5.getNames());
		}
		// 管理6
		if (preferedItem.isUseManagement6() && !tcCtrl.isVesselManagement6()) {
			Management6 mng6 = (Management6) getManagement(data.getKNR_CODE_6(), 6);
			if (mng6 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_6(mng6.getCode());
			dtl.setSWK_KNR_NAME_6(mng6.getName());
			dtl.setSWK_KNR_NAME_S_6(mng6.getNames());
		}

		dtl.setSWK_HM_1(preferedItem.isUseNonAccount1() ? data.getHM_1() : null);
		dtl.setSWK_HM_2(preferedItem.isUseNonAccount2() ? data.getHM_2() : null);
		dtl.setSWK_HM_3(preferedItem.isUseNonAccount3() ? data.getHM_3() : null);

	}

	/**
	 * 燃料
	 * @param dtl 伝票明細
	 * @param item 品目
	 * @param data 燃料
	 * @throws TException 例外発生
	 */
	protected void setupManagement(SWK_DTL dtl, Item item, TC_DTL_BUNKER data) throws TException {

		// The bunker variant mirrors the other-lines variant field for field, including clearing
		// unused non-account fields.
		Item preferedItem = item.getPreferedItem();

		// 管理1
		if (preferedItem.isUseManagement1() && !tcCtrl.isVesselManagement1()) {
			Management1 mng1 = (Management1) getManagement(data.getKNR_CODE_1(), 1);
			if (mng1 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_1(mng1.getCode());
			dtl.setSWK_KNR_NAME_1(mng1.getName());
			dtl.setSWK_KNR_NAME_S_1(mng1.getNames());
		}
		// 管理2
		if (preferedItem.isUseManagement2() && !tcCtrl.isVesselManagement2()) {
			Management2 mng2 = (Management2) getManagement(data.getKNR_CODE_2(), 2);
			if (mng2 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_2(mng2.getCode());
			dtl.setSWK_KNR_NAME_2(mng2.getName());
			dtl.setSWK_KNR_NAME_S_2(mng2.getNames());
		}
		// 管理3
		if (preferedItem.isUseManagement3() && !tcCtrl.isVesselManagement3()) {
			Management3 mng3 = (Management3) getManagement(data.getKNR_CODE_3(), 3);
			if (mng3 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_3(mng3.getCode());
			dtl.setSWK_KNR_NAME_3(mng3.getName());
			dtl.setSWK_KNR_NAME_S_3(mng3.getNames());
		}
		// 管理4
		if (preferedItem.isUseManagement4() && !tcCtrl.isVesselManagement4()) {
			Management4 mng4 = (Management4) getManagement(data.getKNR_CODE_4(), 4);
			if (mng4 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_4(mng4.getCode());
			dtl.setSWK_KNR_NAME_4(mng4.getName());
			dtl.setSWK_KNR_NAME_S_4(mng4.getNames());
		}
		// 管理5
		if (preferedItem.isUseManagement5() && !tcCtrl.isVesselManagement5()) {
			Management5 mng5 = (Management5) getManagement(data.getKNR_CODE_5(), 5);
			if (mng5 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_5(mng5.getCode());
			dtl.setSWK_KNR_NAME_5(mng5.getName());
			dtl.setSWK_KNR_NAME_S_5(mng5.getNames());
		}
		// 管理6
		if (preferedItem.isUseManagement6() && !tcCtrl.isVesselManagement6()) {
			Management6 mng6 = (Management6) getManagement(data.getKNR_CODE_6(), 6);
			if (mng6 == null) {
				return;
			}
			dtl.setSWK_KNR_CODE_6(mng6.getCode());
			dtl.setSWK_KNR_NAME_6(mng6.getName());
			dtl.setSWK_KNR_NAME_S_6(mng6.getNames());
		}

		dtl.setSWK_HM_1(preferedItem.isUseNonAccount1() ? data.getHM_1() : null);
		dtl.setSWK_HM_2(preferedItem.isUseNonAccount2() ? data.getHM_2() : null);
		dtl.setSWK_HM_3(preferedItem.isUseNonAccount3() ? data.getHM_3() : null);

	}

	/**
	 * 管理データを取得
	 * @param code 管理コード
	 * @param no 管理番号
	 * @return 管理データ
	 * @throws TException 例外発生
	 */
	protected Object getManagement(String code, int no) throws TException {

		// Looks a management record up by code in the current company field, which is the owner's
		// company in owner mode, through the manager for the given slot number. The first match is
		// returned. An unknown code or a slot number outside 1 to 6 gives null.
		switch (no) {
			case 1:
				Management1SearchCondition condition1 = new Management1SearchCondition();
				condition1.setCompanyCode(company.getCode());
				condition1.setCode(code);

				List<Management1> list1 = (List<Management1>) request(Management1Manager.class, "get", condition1);
				if (list1 != null && !list1.isEmpty()) {
					return list1.get(0);
				}
				break;
			case 2:
				Management2SearchCondition condition2 = new Management2SearchCondition();
				condition2.setCompanyCode(company.getCode());
				condition2.setCode(code);

				List<Management2> list2 = (List<Management2>) request(Management2Manager.class, "get", condition2);
				if (list2 != null && !list2.isEmpty()) {
					return list2.get(0);
				}
				break;
			case 3:
				Management3SearchCondition condition3 = new Management3SearchCondition();
				condition3.setCompanyCode(company.getCode());
				condition3.setCode(code);

				List<Management3> list3 = (List<Management3>) request(Management3Manager.class, "get", condition3);
				if (list3 != null && !list3.isEmpty()) {
					return list3.get(0);
				}
				break;
			case 4:
				Management4SearchCondition condition4 = new Management4SearchCondition();
				condition4.setCompanyCode(company.getCode());
				condition4.setCode(code);

				List<Management4> list4 = (List<Management4>) request(Management4Manager.class, "get", condition4);
				if (list4 != null && !list4.isEmpty()) {
					return list4.get(0);
				}
				break;
			case 5:
				Management5SearchCondition condition5 = new Management5SearchCondition();
				condition5.setCompanyCode(company.getCode());
				condition5.setCode(code);

				List<Management5> list5 = (List<Management5>) request(Management5Manager.class, "get", condition5);
				if (list5 != null && !list5.isEmpty()) {
					return list5.get(0);
				}
				break;
			case 6:
				Management6SearchCondition condition6 = new Management6SearchCondition();
				condition6.setCompanyCode(company.getCode());
				condition6.setCode(code);

				List<Management6> list6 = (List<Management6>) request(Management6Manager.class, "get", condition6);
				if (list6 != null && !list6.isEmpty()) {
					return list6.get(0);
				}
				break;
		}

		return null;
	}

	/**
	 * 差引残
	 * 
	 * @param owner オーナー（NULLなら自社）
	 * @return 差引残明細
	 * @throws TException
	 */
	protected SWK_DTL createDetailBalance(TCOwner owner) throws TException {

		// 共通
		SWK_DTL detail = createDetailCommon(owner);

		// Marks the row as the balance row. createTC_SWK_DTL returns a TC_SWK_DTL, so rows made
		// through createDetailCommon pass this test.
		if (detail instanceof TC_SWK_DTL) {
			TC_SWK_DTL tcDetail = (TC_SWK_DTL) detail;
			// 差引残フラグ
			tcDetail.setBalanceFlg(true);
		}

		BigDecimal balance = BigDecimal.ZERO;
		BigDecimal balanceBase = BigDecimal.ZERO;

		// 品目
		TCItem tcItem = getTcItem(ItemControlType.BALANCE);
		Item item = null;
		if (owner == null) {
			// 通常用の場合
			item = getItem(tcItem);
		} else {
			// オーナー用の場合
			item = getPartnerItem(tcItem);
		}

		// 取引先
		detail.setSWK_TRI_CODE(owner == null ? hdr.getCHARTERER_CODE() : owner.getOWNER_TRI_CODE());

		// 税コード
		if (owner == null) {
			// Own rows use the BALANCE control item's tax code and owner rows its partner tax
			// code. A missing control item leaves the tax code null.
			detail.setSWK_ZEI_CODE(tcItem != null ? tcItem.getItemTaxCode() : null);
		} else {
			// オーナー用の場合は相手品目の税コード
			detail.setSWK_ZEI_CODE(tcItem != null ? tcItem.getPartnerItemTaxCode() : null);
		}

		// 換算レート
		detail.setSWK_CUR_RATE(hdr.getBALANCE_EX_RATE());

		// 摘要
		detail.setSWK_GYO_TEK(hdr.getREMARK());

		// The names are crossed: dr starts from the header's credit balance and cr from its debit
		// balance. The owner re-total below keeps that pairing, with debit rows adding to cr.
		BigDecimal dr = add(hdr.getBALANCE_CR(), BigDecimal.ZERO);
		BigDecimal cr = add(hdr.getBALANCE_DR(), BigDecimal.ZERO);

		BigDecimal drBase = add(hdr.getBALANCE_CR_J(), BigDecimal.ZERO);
		BigDecimal crBase = add(hdr.getBALANCE_DR_J(), BigDecimal.ZERO);

		// オーナー用の場合
		if (owner != null) {

			// ログイン会社の基軸通貨
			Currency loginKeyCur = getCompany().getAccountConfig().getKeyCurrency();

			// 基軸通貨が異なる場合は明細から外貨金額を集計し直す
			if (!Util.equals(loginKeyCur.getCode(), keyCurrency.getCode())) {

				// With a different key currency, the header balances no longer match the
				// reconverted rows, so the foreign amounts plus tax of the rows built so far are
				// summed afresh. For example, a debit row of 1000 with tax 100 and a credit row of
				// 300 give cr 1100 and dr 300. The base amounts are redone later by
				// setupOwnerAmount.
				dr = BigDecimal.ZERO;
				cr = BigDecimal.ZERO;

				if (details != null) {
					for (SWK_DTL d : details) {
						if (d.isDR()) {
							cr = add(cr, add(d.getSWK_IN_KIN(), d.getSWK_IN_ZEI_KIN()));
						} else {
							dr = add(dr, add(d.getSWK_IN_KIN(), d.getSWK_IN_ZEI_KIN()));
						}
					}
				}

			}

		}

		// 伝票種別により貸借を決める
		Dc dcType = null;
		// Transfer slips pick the side from the totals and drop the row when the totals are equal.
		// Sales start from debit and purchases from credit, and both are marked automatic with
		// SWK_AUTO_KBN 1.
		switch (slip.getSlipKind()) {

		// 振替伝票
			case TRANSFER:
				if (equals(dr, cr)) {
					return null;
				}
				if (isSmallerThen(dr, cr)) {
					dcType = Dc.CREDIT;
				} else {
					dcType = Dc.DEBIT;
				}
				detail.setSWK_AUTO_KBN(0);
				break;

			// 請求
			case SALES:
				dcType = Dc.DEBIT;
				detail.setSWK_AUTO_KBN(1);
				break;

			// 支払依頼
			case PURCHASE:
				dcType = Dc.CREDIT;
				detail.setSWK_AUTO_KBN(1);
				break;

			default:
				break;
		}

		detail.setSWK_DC_KBN(dcType.value);

		// 差引を出して代入
		if (Dc.DEBIT == dcType) {
			// A debit balance is cr minus dr and a credit balance is dr minus cr. For example, a
			// sales slip with cr 1000 and dr 300 gives a debit row of 700. With cr 300 and dr 1000
			// it gives -700, which the next step turns into a credit of 700.
			balance = cr.subtract(dr);
			balanceBase = crBase.subtract(drBase);

		} else {
			balance = dr.subtract(cr);
			balanceBase = drBase.subtract(crBase);

		}

		// マイナスの場合は正とし貸借を逆転させる
		if (balance.signum() == -1) {
			balance = balance.abs();
			balanceBase = balanceBase.abs();
			// 貸借逆転
			detail.setSWK_DC_KBN(Dc.DEBIT == dcType ? Dc.CREDIT.value : Dc.DEBIT.value);
		}

		// The owner swap reads the side after the negative-balance flip, so it reverses the final
		// side, not the initial dcType.
		if (owner != null) {
			// 貸借逆にする
			dcType = detail.getDC() == Dc.DEBIT ? Dc.CREDIT : Dc.DEBIT;
			detail.setSWK_DC_KBN(dcType.value);
		}

		// 現地金額
		detail.setSWK_IN_KIN(balance);
		// 基軸金額
		detail.setSWK_KIN(balanceBase);

		// 金額がゼロの場合は作成しない
		if (DecimalUtil.isNullOrZero(detail.getSWK_IN_KIN())
			&& DecimalUtil.isNullOrZero(detail.getSWK_KIN())) {
			// A balance of zero in both currencies books no row, and the header then keeps the
			// amounts written by setupHeader.
			return null;
		}

		// オーナー用の場合金額はオーナーのマスタレートで再計算
		setupOwnerAmount(detail, owner);

		// 品目
		setupItem(detail, item, hdr.getVESSEL_CODE());
		// 部門
		setupDepartment(detail);

		return detail;
	}

	/**
	 * 為替差損益
	 * @param owner オーナー対応用
	 * @return 為替差損益
	 * @throws TException 例外発生
	 */
	protected SWK_DTL createDetailExchange(TCOwner owner) throws TException {

		SWK_DTL dtl = null;

		BigDecimal sa = BigDecimal.ZERO;

		// 自社
		if (owner == null) {

			// 借方・貸方為替差損益
			if (DecimalUtil.isNullOrZero(hdr.getEX_GAIN_OR_LOSS_DR_J())
				&& DecimalUtil.isNullOrZero(hdr.getEX_GAIN_OR_LOSS_CR_J())) {
				return null;
			}
			// Own slips take the net of the statement's base-currency exchange fields, debit minus
			// credit. For example, DR 500 and CR 200 give 300, which is booked as a loss.
			sa = subtract(hdr.getEX_GAIN_OR_LOSS_DR_J(), hdr.getEX_GAIN_OR_LOSS_CR_J());

		} else {
			// オーナー用の場合は明細の借方－貸方で差損益を出す
			if (details != null && !details.isEmpty()) {
				// Owner slips net the base amounts plus tax of every row built so far, balance row
				// included, adding debits and subtracting credits. Any remainder left after
				// reconversion becomes the exchange row.
				for (SWK_DTL d : details) {
					if (d.isDR()) {
						sa = add(sa, add(d.getSWK_KIN(), d.getSWK_ZEI_KIN()));
					} else {
						sa = subtract(sa, add(d.getSWK_KIN(), d.getSWK_ZEI_KIN()));
					}
				}
			}

			if (DecimalUtil.isNullOrZero(sa)) {
				return null;
			}

		}

		// 借方 - 貸方が正なら差損
		boolean isDR = sa.compareTo(BigDecimal.ZERO) > 0;

		// 対象の会社CD
		String companyCode = company.getCode();
		// 自動仕訳マスタの取得
		AutoJornalAccount aja = getAutoItem(company.getCode(), isDR ? AutoJornalAccountType.EXCHANGE_LOSE
			: AutoJornalAccountType.EXCHANGE_GAIN);
		// A positive net books a debit on the EXCHANGE_LOSE auto-journal item, otherwise a credit
		// on EXCHANGE_GAIN. Owner mode swaps the side but keeps the item chosen from the sign.
		Item item = getItem(companyCode, aja.getItemCode(), aja.getSubItemCode(), aja.getDetailItemCode());

		// A missing item for the configured account codes is reported with the same message as a
		// missing auto-journal setting.
		if (item == null) {
			// 自動仕訳マスタが設定されていません。会社コード：{0}
			throw new TRuntimeException("I00160", new Object[] { companyCode });
		}

		// 共通
		dtl = createDetailCommon(owner);

		// 部門は自動仕訳マスタから
		dtl.setSWK_DEP_CODE(aja.getDepertmentCode());
		dtl.setSWK_DEP_NAME(aja.getDepertmentName());
		dtl.setSWK_DEP_NAME_S(aja.getDepertmentNames());

		// 品目
		setupItem(dtl, item, hdr.getVESSEL_CODE());

		// 計上会社
		dtl.setAppropriateCompany(company);

		// 貸借
		dtl.setDC(isDR ? Dc.DEBIT : Dc.CREDIT);

		if (owner != null) {
			dtl.setDC(dtl.isDR() ? Dc.CREDIT : Dc.DEBIT);
		}

		// 通貨
		dtl.setSWK_CUR_CODE(keyCurrency.getCode());
		// 現地金額
		dtl.setSWK_IN_KIN(sa.abs());
		// レート
		dtl.setSWK_CUR_RATE(BigDecimal.ONE);
		// 金額
		dtl.setSWK_KIN(sa.abs());
		// 税区分
		dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		// 消費税
		dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		// The row is in key currency at rate 1 with no tax, so foreign and base amounts are both
		// the absolute net. For example, a net of -300 books 300 in each.
		dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
		// 発生日
		dtl.setHAS_DATE(slip.getSlipDate());
		// 自動
		dtl.setSWK_AUTO_KBN(1);
		// 摘要
		dtl.setSWK_GYO_TEK(slip.getRemarks());

		return dtl;
	}

	/**
	 * 用船調整項目の有無
	 * @return true:あり
	 */
	protected boolean isValidHireAdjustment() {

		// Blank remarks mean no hire adjustment row, whatever the adjustment amounts are.
		if (Util.isNullOrEmpty(hdr.getHIRE_ADJ_REMARKS()) || hdr.getHIRE_ADJ_REMARKS().isEmpty()) {
			return false;
		}

		return true;

	}

	/**
	 * 伝票摘要を取得
	 * @return 伝票摘要
	 */
	protected String getRemarkHeader() {
		String remark = "";
		// Estimated statements get the ESTIMATED label word and a space in front of the header
		// remark.
		if (TCSlipType.ESTIMATED.value == hdr.getSA_KBN()) {
			remark += getWord(TCSlipType.ESTIMATED.getName()) + " ";
		}
		// String concatenation turns a null REMARK into the text "null" in the slip remark.
		remark += hdr.getREMARK();
		return remark;
	}

	/**
	 * 日数摘要
	 * @param factor 係数
	 * @param amount 金額
	 * @param mark 単位の文字列
	 * @param point 小数点桁数
	 * @return 日数摘要
	 */
	protected String getRemarkDetail(BigDecimal factor, BigDecimal amount, String mark, int point) {
		StringBuilder result = new StringBuilder();

		// The text has the shape "(amount@factor unit)": the amount with point decimals and the
		// factor with up to 6 decimals through formatNumberAbsentZero. For example, amount 12000
		// and factor 1.5 read as a rate times 1.5 units.
		result.append("(");
		// 金額
		result.append(NumberFormatUtil.formatNumber(amount, point));
		// @
		result.append(getWord("CTC0003"));
		// 係数
		result.append(NumberFormatUtil.formatNumberAbsentZero(factor, 6));
		// 単位
		result.append(mark + ")");

		return result.toString();
	}

	/**
	 * 期間の書式化
	 * 
	 * @param beginDate 期間from
	 * @param endDate 期間to
	 * @return 期間の書式化
	 */
	protected String getFromToRemark(Date beginDate, Date endDate) {
		StringBuilder result = new StringBuilder();
		boolean isAddedHyphen = false;

		// Both dates give "from - to", only the start gives "from - ", only the end gives "-to",
		// and neither gives an empty string.
		if (beginDate != null) {
			result.append(DateUtil.toYMDHMString(beginDate));
			result.append(" - ");
			isAddedHyphen = true;
		}
		if (endDate != null) {
			if (!isAddedHyphen) {
				result.append("-");
			}
			result.append(DateUtil.toYMDHMString(endDate));
		}

		return result.toString();
	}

	/**
	 * 用船料の摘要
	 * @param bean 用船料
	 * @return 用船料の摘要
	 */
	protected String getRemarkHire(TC_DTL_HIRE bean) {
		// 通貨
		Currency currency = getCurrency(hdr.getCUR_CODE());
		// 小数点以下桁数
		int digits = currency.getDecimalPoint();
		// 摘要の書式化
		String result = getFromToRemark(bean.getHIRE_FROM(), bean.getHIRE_TO());
		// Hire remark: the line's remarks, a space, the period, then the rate-times-days detail
		// with the days as factor. The result is passed through leftBX with a limit of 80.
		result += getRemarkDetail(bean.getHIRE_DAYS(), bean.getHIRE_RATE(), getWord("COP533"), digits);
		return StringUtil.leftBX(bean.getHIRE_REMARKS() + " " + result, 80);
	}

	/**
	 * オフハイア損料の摘要
	 * @param bean オフハイア損料
	 * @return オフハイア損料の摘要
	 */
	protected String getRemarkOffHire(TC_DTL_OFF_HIRE bean) {
		// 通貨
		Currency currency = getCurrency(hdr.getCUR_CODE());
		// 小数点以下桁数
		int digits = currency.getDecimalPoint();
		// 摘要の書式化
		String result = getFromToRemark(bean.getOFF_HIRE_FROM(), bean.getOFF_HIRE_TO());
		// Off-hire remark, built in the same shape from the off-hire period, days and rate.
		result += getRemarkDetail(bean.getOFF_HIRE_DAYS(), bean.getOFF_HIRE_RATE(), getWord("COP533"), digits);
		return StringUtil.leftBX(bean.getOFF_HIRE_REMARKS() + " " + result, 80);
	}

	/**
	 * 手数料の摘要
	 * @param cmmnData 手数料
	 * @return 手数料の摘要
	 */
	protected String getRemarkCommission(TC_DTL_CMMN cmmnData) {

		// 摘要の書式化
		String result = getFromToRemark(cmmnData.getCMMN_FROM(), cmmnData.getCMMN_TO());
		result += " ";
		// The commission remark ends with the label word for the commission kind given by
		// COMCVE_KBN.
		result += getWord(CommCveType.getName(CommCveType.get(cmmnData.getCOMCVE_KBN())));
		return StringUtil.leftBX(cmmnData.getCMMN_REMARKS() + " " + result, 80);
	}

	// ==========================================================================

	/**
	 * 用船伝票明細共通
	 * 
	 * @param owner オーナー
	 * @return 用船伝票明細共通
	 */
	protected SWK_DTL createDetailCommon(TCOwner owner) {

		// Every row starts from the statement's voucher date and number, currency and rate, no tax
		// and zero flags; each builder then overrides what differs. details.size() + 1 is only a
		// provisional row number and needs details to be initialised first.
		SWK_DTL detail = createTC_SWK_DTL();

		// 行番号(仮)
		detail.setSWK_GYO_NO(details.size() + 1);

		// 会社コード オーナーがいる場合はOWNER_KAI_CODE
		detail.setKAI_CODE(owner == null ? hdr.getKAI_CODE() : owner.getOWNER_KAI_CODE());

		// 伝票日付
		detail.setSWK_DEN_DATE(hdr.getVOUCHER_DATE());
		// 伝票番号
		detail.setSWK_DEN_NO(hdr.getVOUCHER_NO());

		// 部門コード
		detail.setSWK_DEP_CODE(owner == null ? hdr.getDEP_CODE() : owner.getOWNER_KAI_CODE());
		// 部門名称・略称
		if (owner == null) {
			// Department names are set only for own rows. Owner rows carry the owner company code
			// as department code and no name.
			Department dep = hdr.getDepartment();
			detail.setSWK_DEP_NAME(dep.getName());
			detail.setSWK_DEP_NAME_S(dep.getNames());

		}

		// 取引先
		detail.setSWK_TRI_CODE(owner == null ? hdr.getCHARTERER_CODE() : owner.getOWNER_TRI_CODE());

		// 計上会社コード
		detail.setSWK_K_KAI_CODE(owner == null ? hdr.getKAI_CODE() : owner.getOWNER_KAI_CODE());

		{
			// 通貨
			detail.setCurrency(getCurrency(hdr.getCUR_CODE()));

			// 換算レート
			detail.setSWK_CUR_RATE(hdr.getCUR_RATE());
		}

		// 消費税
		detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

		// 発生日・伝票日付と同じ
		{
			// The occurrence date equals the voucher date, and setupOwnerAmount uses it to look up
			// the owner's rate.
			detail.setHAS_DATE(hdr.getVOUCHER_DATE());
		}

		// 非会計1
		detail.setSWK_HM_1(null);
		// 非会計2
		detail.setSWK_HM_2(null);
		// 非会計3
		detail.setSWK_HM_3(null);
		// 自動仕訳区分
		detail.setSWK_AUTO_KBN(0);
		// 付替区分
		detail.setSWK_TUKE_KBN(0);
		// 決算区分
		detail.setSWK_KSN_KBN(0);
		// 消込区分
		detail.setSWK_KESI_KBN(0);

		detail.setAccountBook(AccountBook.BOTH);
		detail.setCurrencyType(CurrencyType.KEY);

		// 登録日付
		detail.setINP_DATE(hdr.getINP_DATE());
		// 更新日付
		detail.setUPD_DATE(hdr.getUPD_DATE());

		return detail;
	}

	/**
	 * 品目情報をセットする
	 * 
	 * @param dtl 伝票明細
	 * @param item Itemクラス
	 * @param vesselCode 船舶コード
	 * @throws TException 例外発生
	 */
	protected void setupItem(SWK_DTL dtl, Item item, String vesselCode) throws TException {

		// 科目
		dtl.setItem(item);

		// Rules come from the item's preferred item. A customer type of NONE strips any customer
		// set earlier, including the broker or the line's customer.
		Item preferedItem = item.getPreferedItem();

		// 取引先
		if (preferedItem.getClientType() == CustomerType.NONE) {
			dtl.setCustomer(null);
			dtl.setSWK_TRI_CODE(null);
			dtl.setSWK_TRI_NAME(null);
		}

		// 社員
		dtl.setSWK_EMP_CODE(preferedItem.isUseEmployee() ? getUser().getEmployee().getCode() : null);
		dtl.setSWK_EMP_NAME(preferedItem.isUseEmployee() ? getUser().getEmployee().getName() : null);

		// 管理区分1-6
		// 船舶を基準に管理コードをセットする
		Vessel vessel = getVessel(vesselCode);
		// An unknown vessel is replaced by an empty Vessel, so vessel-driven slots receive its
		// empty values instead of the build failing.
		if (vessel == null) {
			vessel = new Vessel();
		}

		// =====================================================================
		// 管理区分1
		if (preferedItem.isUseManagement1()) {
			// 船舶を管理とする場合は船を複写する
			if (tcCtrl.isVesselManagement1()) {
				dtl.setSWK_KNR_CODE_1(vessel.getCode());
				dtl.setSWK_KNR_NAME_1(vessel.getName());
				dtl.setSWK_KNR_NAME_S_1(vessel.getNames());
			}
			// =====================================================================
		}
		else
		{
			// 未使用の場合は項目をクリア
			dtl.setSWK_KNR_CODE_1(null);
			// Clearing unused slots matters because setupManagement writes only slots the item
			// uses, so without this a stale code could stay on the row.
			dtl.setSWK_KNR_NAME_1(null);
			dtl.setSWK_KNR_NAME_S_1(null);
		}

		// 管理区分2
		if (preferedItem.isUseManagement2()) {
			// 船舶を管理とする場合は船を複写する
			if (tcCtrl.isVesselManagement2()) {
				dtl.setSWK_KNR_CODE_2(vessel.getCode());
				dtl.setSWK_KNR_NAME_2(vessel.getName());
				dtl.setSWK_KNR_NAME_S_2(vessel.getNames());
			}
			// =====================================================================
		}
		else
		{
			// 未使用の場合は項目をクリア
			dtl.setSWK_KNR_CODE_2(null);
			dtl.setSWK_KNR_NAME_2(null);
			dtl.setSWK_KNR_NAME_S_2(null);
		}

		// 管理区分3
		if (preferedItem.isUseManagement3()) {
			// 船舶を管理とする場合は船を複写する
			if (tcCtrl.isVesselManagement3()) {
				dtl.setSWK_KNR_CODE_3(vessel.getCode());
				dtl.setSWK_KNR_NAME_3(vessel.getName());
				dtl.setSWK_KNR_NAME_S_3(vessel.getNames());
			}
			// =====================================================================
		}
		else
		{
			// 未使用の場合は項目をクリア
			dtl.setSWK_KNR_CODE_3(null);
			dtl.setSWK_KNR_NAME_3(null);
			dtl.setSWK_KNR_NAME_S_3(null);
		}

		// 管理区分4
		if (preferedItem.isUseManagement4()) {
			// 船舶を管理とする場合は船を複写する
			if (tcCtrl.isVesselManagement4()) {
				dtl.setSWK_KNR_CODE_4(vessel.getCode());
				dtl.setSWK_KNR_NAME_4(vessel.getName());
				dtl.setSWK_KNR_NAME_S_4(vessel.getNames());
			}
			// =====================================================================
		}
		else
		{
			// 未使用の場合は項目をクリア
			dtl.setSWK_KNR_CODE_4(null);
			dtl.setSWK_KNR_NAME_4(null);
			dtl.setSWK_KNR_NAME_S_4(null);
		}

		// 管理区分5
		if (preferedItem.isUseManagement5()) {
			// 船舶を管理とする場合は船を複写する
			if (tcCtrl.isVesselManagement5()) {
				dtl.setSWK_KNR_CODE_5(vessel.getCode());
				dtl.setSWK_KNR_NAME_5(vessel.getName());
				dtl.setSWK_KNR_NAME_S_5(vessel.getNames());
			}
			// =====================================================================
		}
		else
		{
			// 未使用の場合は項目をクリア
			dtl.setSWK_KNR_CODE_5(null);
			dtl.setSWK_KNR_NAME_5(null);
			dtl.setSWK_KNR_NAME_S_5(null);
		}

		// 管理区分6
		if (preferedItem.isUseManagement6()) {
			// 船舶を管理とする場合は船を複写する
			if (tcCtrl.isVesselManagement6()) {
				dtl.setSWK_KNR_CODE_6(vessel.getCode());
				dtl.setSWK_KNR_NAME_6(vessel.getName());
				dtl.setSWK_KNR_NAME_S_6(vessel.getNames());
			}
			// =====================================================================
		}
		else
		{
			// 未使用の場合は項目をクリア
			dtl.setSWK_KNR_CODE_6(null);
			dtl.setSWK_KNR_NAME_6(null);
			dtl.setSWK_KNR_NAME_S_6(null);
		}

	}

	/**
	 * 部門情報をセットする
	 * 
	 * @param dtl 伝票明細
	 * @throws TException 例外発生
	 */
	protected void setupDepartment(SWK_DTL dtl) throws TException {

		// 船舶を部門とする場合
		if (tcCtrl.isVesselDepartment()) {
			// With vessel-as-department, the statement's vessel replaces the row's department. If
			// the vessel is not found, only the code is cleared and any department names already
			// set remain.
			Vessel vessel = getVessel(hdr.getVESSEL_CODE());
			if (vessel != null) {
				dtl.setSWK_DEP_CODE(vessel.getCode());
				dtl.setSWK_DEP_NAME(vessel.getName());
				dtl.setSWK_DEP_NAME_S(vessel.getNames());
			} else {
				dtl.setSWK_DEP_CODE(null);
			}
		}

	}

	/**
	 * オーナー情報を取得する
	 * 
	 * @param companyCode 会社コード
	 * @param ownerCode オーナーコード
	 * @return オーナー情報（グループ会計を使わない場合はnull）
	 * @throws TException
	 */
	protected TCOwner getTcOwnerCompany(String companyCode, String ownerCode) throws TException {

		// Owner slips depend on group accounting being enabled in the login company
		// (getCompany()), not in the statement's company. Without it, no owner lookup is made.
		if (!getCompany().getAccountConfig().isUseGroupAccount()) {
			// グループ会計を使わない場合
			return null;
		}

		TCOwnerCondition condition = new TCOwnerCondition();
		// 会社コード
		condition.setCompanyCode(companyCode);
		// オーナーコード
		condition.setOwnerCode(ownerCode);

		TCOwner bean = (TCOwner) request(TCOwnerManager.class, "getTcOwner", condition);
		if (bean == null) {
			return null;
		}

		return bean;

	}

	// ==========================================================================

	/**
	 * 用船伝票明細の生成
	 * 
	 * @return TC_SWK_DTL
	 */
	protected TC_SWK_DTL createTC_SWK_DTL() {
		// All rows are created through this method, so a subclass can supply its own TC_SWK_DTL
		// subtype for every row at once.
		return new TC_SWK_DTL();
	}

}
