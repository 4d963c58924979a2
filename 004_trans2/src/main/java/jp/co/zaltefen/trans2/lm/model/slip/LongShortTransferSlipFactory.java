/*
 * Builds long/short transfer closing slips from LongShortDetail rows. createSlip first attaches a
 * Purpose to every row. It then makes one main slip holding a debit/credit pair per row with a
 * non-zero rounded amount, adds settlement function lines, and appends a reverse slip. Rows whose
 * purpose is a group transfer also get cloned lines for the purpose's group company. These are
 * gathered per Purpose into extra group slips, each followed by its reverse slip. Slip type codes
 * and the debit/credit direction depend on the inherited condition's contract type.
 */
package jp.co.zaltefen.trans2.lm.model.slip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortDetail;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 長短振替伝票の作成処理
 */
public class LongShortTransferSlipFactory extends ClosingSlipFactory {

	/**
	 * コンストラクタ
	 */
	public LongShortTransferSlipFactory() {
		super();
	}

	@Override
	@Deprecated
	protected String getSlipTypeNo() {
		// The no-argument form acts as a LOAN contract, so it yields the default code.
		return getSlipTypeNo(ContractType.LOAN);
	}

	/**
	 * CREDIT and LEASE have their own codes. Every other contract type, LOAN included, falls to
	 * the default branch.
	 */
	protected String getSlipTypeNo(ContractType type) {
		switch (type) {
			case CREDIT:
				return "92C";
			case LEASE:
				return "94C";
			default:
				return "90C";
		}
	}

	@Deprecated
	protected String getReverseSlipTypeNo() {
		return getReverseSlipTypeNo(ContractType.LOAN);
	}

	/**
	 * This follows the same mapping as getSlipTypeNo, with a different suffix letter.
	 */
	@Override
	protected String getReverseSlipTypeNo(ContractType type) {
		switch (type) {
			case CREDIT:
				return "92F";
			case LEASE:
				return "94F";
			default:
				return "90F";
		}
	}

	@Override
	protected String getReverseSlipTypeNo(CapitalType type) {
		// Every capital type yields an empty string.
		switch (type) {
			default:
				return "";
		}
	}

	/**
	 * Group slips use this fixed code whatever the contract type. It is the same value
	 * getSlipTypeNo returns for CREDIT.
	 */
	@Override
	protected String getGroupSlipTypeNo() {
		return "92C";
	}

	@Override
	protected String getGroupReverseSlipTypeNo() {
		return "92F";
	}

	/**
	 * 伝票リストの作成<br>
	 * 
	 * @param list
	 * @return 伝票オブジェクト
	 * @throws TException
	 */
	public List<Slip> createSlip(List<LongShortDetail> list) throws TException {

		// 入力科目、及び相手科目をセットします
		for (LongShortDetail item : list) {

			// 仕訳機能から、入力科目、及び相手科目を取得する
			Purpose purpose = getPurpose(item.getCompanyCode(), item.getUseCode());
			// Purposes are resolved for every row, including rows later skipped as zero.
			// createDetails and the group path both read item.getPurpose(), so this loop must run
			// first.
			item.setPurpose(purpose);
		}

		// 戻り値
		List<Slip> slipList = new ArrayList<Slip>();

		// 伝票ヘッダ情報の作成
		Slip slip = createSlip(getCompany());
		// The slip date is also the accrual date and the date used for the settlement rate of each
		// line.
		slip.setSlipDate(getSlipDate());
		slip.getHeader().setSWK_KSN_KBN(getSettlementStage()); // 決算仕訳区分

		// 伝票種別
		setSlipType(slip, getSlipTypeNo(condition.getContractType()));

		// 明細部
		List<SWK_DTL> details = new ArrayList<SWK_DTL>();

		// 集約単位のリスト
		Map<Purpose, List<SWK_DTL>> groupMap = new LinkedHashMap<Purpose, List<SWK_DTL>>();

		for (LongShortDetail item : list) {

			// A row is skipped when its one-year amount rounds to zero at the row's decimal
			// places. It then gets no main lines and no group lines.
			if (DecimalUtil.isZero(getInAmount(item))) {
				continue;
			}

			// 詳細部
			List<SWK_DTL> detailList = createDetails(item);
			// The main slip keeps these original lines. The group path works on clones, so the
			// main lines stay unchanged.
			details.addAll(detailList);

			Purpose purpose = item.getPurpose();

			if (purpose.isGroupTransfer()) {
				// 集約する場合、グループ会社向けの明細に置き換える

				List<SWK_DTL> tlist = convertGroupDetails(item, detailList);

				// The LinkedHashMap merges rows with an equal Purpose key into one group slip and
				// keeps the order in which keys first appear.
				List<SWK_DTL> dlist = groupMap.get(purpose);

				if (dlist == null) {
					// The first list is stored as is. It is a fresh ArrayList from
					// convertGroupDetails, so later addAll calls are allowed.
					groupMap.put(purpose, tlist);
				} else {
					dlist.addAll(tlist);
				}

			}
		}

		// If every row was skipped, an empty list is returned. The group map is then also empty.
		if (details.isEmpty()) {
			return slipList;
		}

		slip.setDetails(details);
		// The slip is built before settlement lines are appended to it.
		buildSlip(slip, getUser());

		// 決済関連仕訳の作成
		addFunctionSlip(slip);

		// 伝票番号取得
		if (isEntry()) {
			// Slip numbers are assigned only in entry mode, to the main and group slips.
			setSlipNo(slip);
		}

		// The resulting order is the main slip, its reverse slip, then each group slip followed by
		// its reverse.
		slipList.add(slip);

		// 逆仕訳伝票
		addReverseSlip(slipList, slip);

		// グループ会社向けでも伝票を作成する
		for (Slip groupSlip : createGroupSlips(groupMap)) {

			if (isEntry()) {
				// 伝票番号取得
				setSlipNo(groupSlip);
			}

			slipList.add(groupSlip);
			addGroupReverseSlip(slipList, groupSlip);
		}

		for (Slip cslip : slipList) {
			// Unused items are trimmed from every slip in the list, reverse slips included.
			cutNotUseItems(cslip);
		}

		return slipList;
	}

	/**
	 * 詳細部の作成
	 * 
	 * @param item
	 * @return 詳細部の作成
	 * @throws TException
	 */
	protected List<SWK_DTL> createDetails(LongShortDetail item) throws TException {

		List<SWK_DTL> list = new ArrayList<SWK_DTL>();

		// -------------------
		// 借方データの作成
		// -------------------

		SWK_DTL debit = createSWK_DTL();

		// The company comes from the row, not from getCompany().
		debit.setKAI_CODE(item.getCompanyCode());
		debit.setDC(Dc.DEBIT); // 貸借区分
		// The debit account is the purpose's long account, so the purpose must already be attached
		// to the row.
		Item debigItem = getDebitItem(item);
		debit.setItem(debigItem);

		// 授受部門
		debit.setSWK_DEP_CODE(item.getDepartmentCode());
		debit.setSWK_DEP_NAME(item.getDepartmentName());

		// 税額を明細につけないようにする
		debit.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		// Together with the NONE tax division and zero tax amounts, this keeps the line from
		// producing a tax journal line.
		debit.setTaxJornal(false);
		// 消費税情報
		debit.setSWK_ZEI_CODE(debigItem.getPreferedItem().getConsumptionTax().getCode());
		debit.setSWK_ZEI_NAME(debigItem.getPreferedItem().getConsumptionTax().getName());
		debit.setSWK_ZEI_RATE(BigDecimal.ZERO);
		debit.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		debit.setSWK_ZEI_KIN(BigDecimal.ZERO);

		// The partner and management fields are copied from the row without checking the account.
		debit.setSWK_TRI_CODE(item.getCustomerCode());
		debit.setSWK_TRI_NAME(item.getCustomerName());

		// 入力者
		debit.setSWK_EMP_CODE(getUser().getEmployee().getCode());
		debit.setSWK_EMP_NAME(getUser().getEmployee().getName());

		// 管理
		debit.setSWK_KNR_CODE_1(item.getManageCode1());
		debit.setSWK_KNR_CODE_2(item.getManageCode2());
		debit.setSWK_KNR_CODE_3(item.getManageCode3());
		debit.setSWK_KNR_CODE_4(item.getManageCode4());
		debit.setSWK_KNR_CODE_5(item.getManageCode5());
		debit.setSWK_KNR_CODE_6(item.getManageCode6());
		debit.setSWK_KNR_NAME_1(item.getManageName1());
		debit.setSWK_KNR_NAME_2(item.getManageName2());
		debit.setSWK_KNR_NAME_3(item.getManageName3());
		debit.setSWK_KNR_NAME_4(item.getManageName4());
		debit.setSWK_KNR_NAME_5(item.getManageName5());
		debit.setSWK_KNR_NAME_6(item.getManageName6());

		// 自動仕訳
		debit.setSWK_AUTO_KBN(0);

		// 会社
		debit.setAppropriateCompany(getCompany());

		// 通貨
		debit.setSWK_CUR_CODE(item.getCurrencyCode());
		// レート
		debit.setSWK_CUR_RATE(getDetailRate(item));
		// 金額
		debit.setSWK_IN_KIN(getInAmount(item));

		debit.setSWK_TUKE_KBN(0); // 付款区分
		debit.setSWK_KESI_KBN(0); // 貸借反転区分

		// 計上日
		debit.setHAS_DATE(getAccrualDate(item));

		debit.setCurrencyType(CurrencyType.KEY); // 計上通貨

		debit.setAccountBook(AccountBook.BOTH); // 会計区分

		// This runs once the currency code, rate and input amount are in place. The credit clone
		// copies whatever it sets.
		setKeyAmount(debit);

		// 借入番号
		debit.setSWK_GYO_TEK(item.getBorrowNo()); // 借入番号を摘要へ

		// The borrow number is recorded only when the line is an LM_SWK_DTL, which is what
		// createSWK_DTL returns here.
		if (debit instanceof LM_SWK_DTL) {
			((LM_SWK_DTL) debit).setLMH_KARI_NO(item.getBorrowNo());

		}

		// -------------------
		// 貸方データの作成
		// -------------------

		SWK_DTL credit = debit.clone();
		// The credit line is a clone of the finished debit line, so it shares the amount, rate,
		// date and codes. Only the side, the account and the tax code and name are changed.
		credit.setDC(Dc.CREDIT); // 貸借区分

		Item creditItem = getCreditItem(item);
		credit.setItem(creditItem);
		// 消費税情報
		credit.setSWK_ZEI_CODE(creditItem.getPreferedItem().getConsumptionTax().getCode());
		credit.setSWK_ZEI_NAME(creditItem.getPreferedItem().getConsumptionTax().getName());

		// For CREDIT or LEASE contracts both lines swap sides. The long account then sits on the
		// credit side and the short account on the debit side.
		boolean isReverse = !ContractType.LOAN.equals(condition.getContractType());

		if (isReverse) {
			// 借入以外は貸借を反転
			debit.reverseDC();
			credit.reverseDC();
		}

		list.add(debit);
		list.add(credit);
		return list;
	}

	/**
	 * @return DTLインスタンス
	 */
	protected LM_SWK_DTL createSWK_DTL() {
		// Subclasses can override this to supply another line type. Lines that are not LM_SWK_DTL
		// do not receive the borrow number.
		return new LM_SWK_DTL();
	}

	@Override
	protected void addFunctionSlip(Slip slip) throws TException {

		{
			// The settlement lines are appended to this same slip's details, not returned as a
			// separate slip.
			Slip functionSlip = createSettlementFunctionalSlip(slip);
			slip.getDetails().addAll(functionSlip.getDetails());
		}

	}

	protected Date getAccrualDate(LongShortDetail item) {
		// This defaults to the slip date and can be overridden per row.
		return getSlipDate();
	}

	/**
	 * @param item
	 * @return 金額
	 */
	protected BigDecimal getInAmount(LongShortDetail item) {
		// 端数処理
		int point = item.getDecimalPoint();
		// The one-year amount is rounded to the row's decimal places. The same value is used for
		// the zero check and as the line amount.
		return DecimalUtil.roundNum(item.getOneYearAmount(), point);
	}

	/**
	 * @param item
	 * @return レート
	 * @throws TException
	 */
	protected BigDecimal getDetailRate(LongShortDetail item) throws TException {
		// 通貨レート
		return getSettlementRate(item.getCompanyCode(), item.getCurrencyCode(), getSlipDate());

	}

	/**
	 * @param item
	 * @return 借方科目
	 */
	protected Item getDebitItem(LongShortDetail item) {
		Purpose purpose = item.getPurpose();
		// Each side pairs two accounts. The main lines use the long account for debit and the
		// short-long account for credit. The group lines swap them, with the short-long account
		// for debit and the long account for credit.
		return purpose.getUseLong();

	}

	/**
	 * @param item
	 * @return 貸方科目
	 */
	protected Item getCreditItem(LongShortDetail item) {
		Purpose purpose = item.getPurpose();
		return purpose.getUseShortLong();
	}

	/**
	 * @param item
	 * @param motoList
	 * @return グループ会社向け明細
	 * @throws TException
	 */
	protected List<SWK_DTL> convertGroupDetails(LongShortDetail item, List<SWK_DTL> motoList) throws TException {
		Purpose purpose = item.getPurpose();

		List<SWK_DTL> list = new ArrayList<SWK_DTL>(motoList.size());

		Company tcompany = purpose.getCmpBean();

		for (SWK_DTL dtl : motoList) {
			// Each original line is cloned, so amounts and management fields carry over unchanged.
			SWK_DTL tdtl = dtl.clone();

			tdtl.setKAI_CODE(tcompany.getCode());
			tdtl.setAppropriateCompany(tcompany);
			// The account is chosen from the line's current side. For non-LOAN contracts the lines
			// were already swapped in createDetails, so the swap carries over.
			tdtl.setItem(dtl.isDR() ? getGroupDebitItem(item) : getGroupCreditItem(item));
			tdtl.setDepartment(purpose.getDepBean());

			list.add(tdtl);
		}

		// グループ会社向け明細の設定
		setupGroupDetails(getCompany(), tcompany, list);

		return list;
	}

	/**
	 * @param item
	 * @return グループ関係部分の借方科目
	 */
	protected Item getGroupDebitItem(LongShortDetail item) {
		Purpose purpose = item.getPurpose();
		return purpose.getGrpShortLong();
	}

	/**
	 * @param item
	 * @return グループ関係部分の貸方科目
	 */
	protected Item getGroupCreditItem(LongShortDetail item) {
		Purpose purpose = item.getPurpose();
		return purpose.getGrpLong();
	}
}
