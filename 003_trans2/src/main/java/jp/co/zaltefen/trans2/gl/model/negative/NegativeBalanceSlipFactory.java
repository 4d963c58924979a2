/*
 * Builds a negative-balance reversal slip from balance rows. createSlip stores the condition and
 * makes a new slip. createHeader fills the header from that condition and the current user.
 * negative expands each row into its selected source lines plus one adjusting line on the row's
 * destination item. previewSlip also builds the reversing copy, dated the day after and with debit
 * and credit swapped. The fields slip, slipType and condition carry state between these calls, so
 * previewSlip and getNegativeBalance only work after createSlip has set them.
 */
package jp.co.zaltefen.trans2.gl.model.negative;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;

/**
 * 負残高伝票Factoryクラス
 */
public class NegativeBalanceSlipFactory extends TModel {

	/** 最大値 */
	public static final BigDecimal MAX_VALUE = new BigDecimal("9999999999999.9999");

	/** 最小値 */
	public static final BigDecimal MIN_VALUE = new BigDecimal("-9999999999999.9999");

	/** 伝票 */
	protected Slip slip = null;

	/** 伝票種別 */
	protected SlipType slipType = null;

	/** 生成パラメータ */
	protected NegativeBalanceSlipCondition condition = null;

	/**
	 * 伝票種別コード
	 * 
	 * @return 伝票種別コード
	 */
	public String getSlipTypeCode() {
		// Code used by createHeader to look up the main slip type when none is cached yet.
		return "NB1";
	}

	/**
	 * 逆仕訳種別コード
	 * 
	 * @return 逆仕訳種別コード
	 */
	public String getReversingSlipTypeCode() {
		// Fallback reversing type code, used by previewSlip only when the main slip type has no
		// reversing code of its own.
		return "NB2";
	}

	/**
	 * 伝票プレビュー
	 * 
	 * @param list
	 * @param condition_
	 * @return 伝票
	 * @throws TException
	 */
	public List<Slip> previewSlip(List<NegativeBalanceDetail> list, NegativeBalanceSlipCondition condition_)
		throws TException {
		// Index 0 holds the main slip and index 1 its reversing copy.
		List<Slip> slips = new ArrayList<Slip>();

		// 伝票を作成する
		slips.add(createSlip(list, condition_));

		// setupDetails acts on the field slip that createSlip just assigned, and the clone below
		// is taken afterwards so it carries the prepared details.
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		slipManager.setupDetails(slip);

		// 逆仕訳起票
		Slip revSlip = slip.clone();

		String reversingSlipTypeCode = null;

		// The main slip type's own reversing code takes precedence, and a null or empty code falls
		// back to the fixed code from getReversingSlipTypeCode.
		if (slipType != null) {
			reversingSlipTypeCode = slipType.getReversingCode();
		}

		if (Util.isNullOrEmpty(reversingSlipTypeCode)) {
			reversingSlipTypeCode = getReversingSlipTypeCode();
		}

		// 逆仕訳伝票種別を設定する
		SlipType revSlipType = getSlipType(slip.getCompanyCode(), reversingSlipTypeCode);
		revSlip.setSlipType(revSlipType);
		// This is the reverse date createHeader set, the day after the slip date.
		revSlip.setSlipDate(slip.getReverseDate());

		// 逆ＤＣ
		for (SWK_DTL dtl : revSlip.getDetails()) {
			// Swapping the side of every line makes the copy cancel the main slip on its date.
			dtl.reverseDC();
		}

		slips.add(revSlip);

		return slips;
	}

	/**
	 * 負残高反転伝票作成
	 * 
	 * @return 伝票
	 * @param list
	 * @param condition_
	 * @throws TException
	 */
	public Slip createSlip(List<NegativeBalanceDetail> list, NegativeBalanceSlipCondition condition_)
		throws TException {

		// Kept in a field because createHeader, getSlipRemark and getNegativeBalance read it
		// instead of taking it as a parameter.
		this.condition = condition_;

		// 伝票生成
		slip = new Slip();

		// ヘッダ作成
		createHeader();

		// 伝票明細作成
		for (NegativeBalanceDetail dtl : negative(list)) {
			// Lines are added in the order negative produced them: for each row, its selected
			// sources followed by its adjustment line.
			slip.addDetail(dtl);
		}

		// 伝票を返す
		return slip;
	}

	/**
	 * ヘッダ作成
	 * 
	 * @throws TException
	 */
	protected void createHeader() throws TException {

		// 伝票種別取得
		if (slipType == null) {
			// Looked up only once per factory instance, so later calls on the same instance reuse
			// the first type found.
			slipType = getSlipType(condition.getCompany().getCode(), getSlipTypeCode());
		}

		// The header belongs to the new slip, and the setters below write into it directly.
		SWK_HDR hdr = slip.getHeader();

		// 会社
		slip.setCompany(condition.getCompany());

		// 会社コード
		hdr.setKAI_CODE(condition.getCompany().getCode());

		// 伝票日付
		hdr.setSWK_DEN_DATE(condition.getSlipDate());

		// 自動逆仕訳
		slip.setReversing(true);

		// 逆仕訳日付
		slip.setReverseDate(DateUtil.addDay(slip.getSlipDate(), 1));

		// 伝票種別を設定する
		slip.setSlipType(slipType);

		// 受付部門
		hdr.setSWK_UKE_DEP_CODE(getUser().getDepartment().getCode());
		// The receiving department and, below, the requester fields are all taken from the current
		// user.
		hdr.setSWK_UKE_DEP_NAME(getUser().getDepartment().getName());

		// 摘要
		hdr.setSWK_TEK(getSlipRemark());

		// 更新区分
		hdr.setSWK_UPD_KBN(SlipState.ENTRY.value);

		// 依頼者
		hdr.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
		hdr.setSWK_IRAI_EMP_NAME(getUser().getEmployee().getName());
		hdr.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
		hdr.setSWK_IRAI_DEP_NAME(getUser().getDepartment().getName());
		hdr.setSWK_IRAI_DATE(getNow());

		// These flags and the update count start at zero for a newly built slip.
		hdr.setSWK_SHR_KBN(0);
		hdr.setSWK_KSN_KBN(0);
		hdr.setSWK_TUKE_KBN(0);
		hdr.setSWK_UPD_CNT(0);

		hdr.setAccountBook(AccountBook.BOTH);
	}

	/**
	 * ヘッダー摘要
	 * 
	 * @return ヘッダー摘要
	 */
	protected String getSlipRemark() {
		// The year-month of the slip date plus a fixed label; getNegativeBalance also copies this
		// text into every adjustment line.
		String ym = DateUtil.toYMString(condition.getSlipDate());
		return ym + " Negative Balance";
	}

	/**
	 * 伝票明細作成
	 * 
	 * @param fromList
	 * @return 伝票明細リスト
	 * @throws TException
	 */
	protected List<NegativeBalanceDetail> negative(List<NegativeBalanceDetail> fromList) throws TException {

		// Unselected sources are skipped, but each row always yields its adjustment line; for
		// example, a row with three sources of which two are selected gives three output lines.
		List<NegativeBalanceDetail> toList = new ArrayList<NegativeBalanceDetail>();

		// 伝票明細作成
		for (NegativeBalanceDetail dtl : fromList) {

			for (NegativeBalanceDetail src : dtl.getSourceList()) {
				if (!src.isSelected()) {
					continue;
				}
				toList.add(getNegativeDetail(src));
			}

			toList.add(getNegativeBalance(dtl));
		}

		return toList;
	}

	/**
	 * 負データ行
	 * 
	 * @param src
	 * @return 負データ
	 * @throws TException
	 */
	protected NegativeBalanceDetail getNegativeDetail(NegativeBalanceDetail src) throws TException {

		// The setters below act on the clone, not on src.
		NegativeBalanceDetail dtl = src.clone();

		BigDecimal amount = dtl.getSWK_KIN();
		BigDecimal inputAmount = dtl.getSWK_IN_KIN();

		// 数値オーバーチェック
		if (amount.compareTo(MAX_VALUE) == 1 || amount.compareTo(MIN_VALUE) == -1
			|| inputAmount.compareTo(MAX_VALUE) == 1 || inputAmount.compareTo(MIN_VALUE) == -1) {
			// An amount or input amount outside MIN_VALUE to MAX_VALUE aborts the whole slip with
			// a TException.
			throw new TException("I00386", new Object[] { "C00123" });
		}

		// The copied line is reset to a fresh entry state in both books.
		dtl.setSWK_UPD_KBN(SlipState.ENTRY.value);
		dtl.setSWK_KSN_KBN(0);
		dtl.setSWK_KESI_KBN(0);
		dtl.setSWK_TUKE_KBN(0);
		dtl.setAccountBook(AccountBook.BOTH);

		// 通貨区分 = 基軸通貨
		dtl.setCurrencyType(CurrencyType.KEY);

		// 借貸
		if (dtl.getSWK_KIN().signum() == 1) {
			// A positive amount swaps side so the line offsets the source. Debit 500 becomes
			// credit 500, while debit -500 stays a debit and becomes 500 after abs below.
			dtl.reverseDC();
		}

		// 金額
		dtl.setSWK_KIN(dtl.getSWK_KIN().abs());
		// Amounts are made absolute only after the side is settled, because the sign test above
		// reads the signed value.
		dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().abs());
		dtl.setSWK_ZEI_KIN(dtl.getSWK_ZEI_KIN().abs());
		dtl.setSWK_IN_ZEI_KIN(dtl.getSWK_IN_ZEI_KIN().abs());

		return dtl;
	}

	/**
	 * 負調整行
	 * 
	 * @param from
	 * @return 負調整
	 * @throws TException
	 */
	protected NegativeBalanceDetail getNegativeBalance(NegativeBalanceDetail from) throws TException {

		NegativeBalanceDetail to = from.clone();

		BigDecimal amount = to.getSWK_KIN();
		BigDecimal inputAmount = to.getSWK_IN_KIN();

		// 数値オーバーチェック
		if (amount.compareTo(MAX_VALUE) == 1 || amount.compareTo(MIN_VALUE) == -1
			|| inputAmount.compareTo(MAX_VALUE) == 1 || inputAmount.compareTo(MIN_VALUE) == -1) {
			throw new TException("I00386", new Object[] { "C00123" });
		}

		// 勘定科目
		Item item = to.getToItem();
		// The adjustment line moves to the row's destination item, and setupItem then refills its
		// customer, employee and management codes to suit that item.
		setupItem(to, item);

		// 摘要
		to.setSWK_GYO_TEK_CODE(null);
		// Relies on createHeader having already set the header remark.
		to.setSWK_GYO_TEK(slip.getHeader().getSWK_TEK());

		to.setHAS_DATE(condition.getSlipDate());

		// 借貸
		if (to.getSWK_KIN().signum() == -1) {
			// This is the opposite rule to getNegativeDetail: a negative amount swaps side, so
			// debit -800 becomes credit 800, and a positive amount keeps its side.
			to.reverseDC();
		}

		// 金額
		to.setSWK_KIN(to.getSWK_KIN().abs());
		to.setSWK_IN_KIN(to.getSWK_IN_KIN().abs());
		to.setSWK_ZEI_KIN(to.getSWK_ZEI_KIN().abs());
		to.setSWK_IN_ZEI_KIN(to.getSWK_IN_ZEI_KIN().abs());

		return to;
	}

	/**
	 * 伝票明細設定
	 * 
	 * @param dtl
	 * @param item
	 */
	protected void setupItem(NegativeBalanceDetail dtl, Item item) {

		dtl.setItem(item);
		// The preferred item decides which attributes the line may keep.
		Item preferedItem = item.getPreferedItem();

		// Each attribute takes the first non-empty code among the selected sources, independently
		// of the others. For example, source A with an empty customer and employee E1, then source
		// B with customer C2, gives customer C2 and employee E1. A name always comes from the same
		// source as its code.
		String customerCode = null;
		String customerName = null;
		String employeeCode = null;
		String employeeName = null;
		String knr1Code = null;
		String knr1Name = null;
		String knr2Code = null;
		String knr2Name = null;
		String knr3Code = null;
		String knr3Name = null;
		String knr4Code = null;
		String knr4Name = null;
		String knr5Code = null;
		String knr5Name = null;
		String knr6Code = null;
		String knr6Name = null;

		// 選択された元明細から最初に設定されている値を取得
		for (NegativeBalanceDetail src : dtl.getSourceList()) {
			// Unselected sources contribute nothing.
			if (!src.isSelected()) {
				continue;
			}

			// 取引先
			if (Util.isNullOrEmpty(customerCode)) {
				customerCode = src.getSWK_TRI_CODE();
				customerName = src.getSWK_TRI_NAME();
			}

			// 従業員
			if (Util.isNullOrEmpty(employeeCode)) {
				employeeCode = src.getSWK_EMP_CODE();
				employeeName = src.getSWK_EMP_NAME();
			}

			// 管理1
			if (Util.isNullOrEmpty(knr1Code)) {
				knr1Code = src.getSWK_KNR_CODE_1();
				knr1Name = src.getSWK_KNR_NAME_1();
			}

			// 管理2
			if (Util.isNullOrEmpty(knr2Code)) {
				knr2Code = src.getSWK_KNR_CODE_2();
				knr2Name = src.getSWK_KNR_NAME_2();
			}

			// 管理3
			if (Util.isNullOrEmpty(knr3Code)) {
				knr3Code = src.getSWK_KNR_CODE_3();
				knr3Name = src.getSWK_KNR_NAME_3();
			}

			// 管理4
			if (Util.isNullOrEmpty(knr4Code)) {
				knr4Code = src.getSWK_KNR_CODE_4();
				knr4Name = src.getSWK_KNR_NAME_4();
			}

			// 管理5
			if (Util.isNullOrEmpty(knr5Code)) {
				knr5Code = src.getSWK_KNR_CODE_5();
				knr5Name = src.getSWK_KNR_NAME_5();
			}

			// 管理6
			if (Util.isNullOrEmpty(knr6Code)) {
				knr6Code = src.getSWK_KNR_CODE_6();
				knr6Name = src.getSWK_KNR_NAME_6();
			}

		}

		// 取引先
		if (preferedItem.getClientType() == CustomerType.NONE) {
			// When the item uses customers, the gathered value overwrites whatever the clone
			// carried, even if it is null.
			dtl.setSWK_TRI_CODE(null);
			dtl.setSWK_TRI_NAME(null);
		} else {
			dtl.setSWK_TRI_CODE(customerCode);
			dtl.setSWK_TRI_NAME(customerName);
		}

		// 従業員
		if (!preferedItem.isUseEmployee()) {
			// Employee and management 1 to 6 follow the same rule: cleared when the item does not
			// use them, otherwise set from the gathered values.
			dtl.setSWK_EMP_CODE(null);
			dtl.setSWK_EMP_NAME(null);
		} else {
			dtl.setSWK_EMP_CODE(employeeCode);
			dtl.setSWK_EMP_NAME(employeeName);
		}

		// 管理1
		if (!preferedItem.isUseManagement1()) {
			dtl.setSWK_KNR_CODE_1(null);
			dtl.setSWK_KNR_NAME_1(null);
		} else {
			dtl.setSWK_KNR_CODE_1(knr1Code);
			dtl.setSWK_KNR_NAME_1(knr1Name);
		}

		// 管理2
		if (!preferedItem.isUseManagement2()) {
			dtl.setSWK_KNR_CODE_2(null);
			dtl.setSWK_KNR_NAME_2(null);
		} else {
			dtl.setSWK_KNR_CODE_2(knr2Code);
			dtl.setSWK_KNR_NAME_2(knr2Name);
		}

		// 管理3
		if (!preferedItem.isUseManagement3()) {
			dtl.setSWK_KNR_CODE_3(null);
			dtl.setSWK_KNR_NAME_3(null);
		} else {
			dtl.setSWK_KNR_CODE_3(knr3Code);
			dtl.setSWK_KNR_NAME_3(knr3Name);
		}

		// 管理4
		if (!preferedItem.isUseManagement4()) {
			dtl.setSWK_KNR_CODE_4(null);
			dtl.setSWK_KNR_NAME_4(null);
		} else {
			dtl.setSWK_KNR_CODE_4(knr4Code);
			dtl.setSWK_KNR_NAME_4(knr4Name);
		}

		// 管理5
		if (!preferedItem.isUseManagement5()) {
			dtl.setSWK_KNR_NAME_5(null);
			dtl.setSWK_KNR_CODE_5(null);
		} else {
			dtl.setSWK_KNR_CODE_5(knr5Code);
			dtl.setSWK_KNR_NAME_5(knr5Name);
		}

		// 管理6
		if (!preferedItem.isUseManagement6()) {
			dtl.setSWK_KNR_CODE_6(null);
			dtl.setSWK_KNR_NAME_6(null);
		} else {
			dtl.setSWK_KNR_CODE_6(knr6Code);
			dtl.setSWK_KNR_NAME_6(knr6Name);
		}

		// 非会計項目
		if (!preferedItem.isUseNonAccount1()) {
			// Non-account fields are only cleared; when the item uses them they keep the value
			// cloned from the row.
			dtl.setSWK_HM_1(null);
		}

		if (!preferedItem.isUseNonAccount2()) {
			dtl.setSWK_HM_2(null);
		}

		if (!preferedItem.isUseNonAccount3()) {
			dtl.setSWK_HM_3(null);
		}
	}

	/**
	 * 伝票種別を取得する
	 * 
	 * @param companyCode
	 * @param code
	 * @return 伝票種別
	 * @throws TException
	 */
	protected SlipType getSlipType(String companyCode, String code) throws TException {
		SlipTypeManager manager = (SlipTypeManager) getComponent(SlipTypeManager.class);
		SlipType bean = manager.get(companyCode, code);
		// A null result from the manager becomes a TException naming the company code and slip
		// type code.
		if (bean == null) {
			throw new TException("W01124", new Object[] { getWord("C00053") + "[" + companyCode + "]"
				+ getWord("C00917") + "[" + code + "]" });
		}
		return bean;
	}

}
