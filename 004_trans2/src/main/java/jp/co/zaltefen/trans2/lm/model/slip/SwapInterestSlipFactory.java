/*
 * Builds the swap interest slip for a loan. It resolves the loan's purpose, picks one of three
 * slip types by comparing the interest amount with the swap interest received, and fills the
 * header and details on the shared slip field. The details are an interest expense debit, an
 * income credit for a non-zero swap amount, and a balancing line on a cash or partner item for any
 * difference. IFRS functional details are appended before the slip is finished with the current
 * user, and a one-element list is returned. createSlip must run first, because setupHeader and
 * setupDetails work on the slip it creates.
 */
package jp.co.zaltefen.trans2.lm.model.slip;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.define.DataDivision;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_DTL;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;

/**
 * スワップ金利の伝票生成工場
 */
public class SwapInterestSlipFactory extends LoanInfoBaseSlipFactory {

	/** 伝票 */
	protected Slip slip = null;

	/**
	 * 伝票区分番号を取得
	 * 
	 * @return 伝票区分番号
	 */
	@Override
	public String getSlipTypeNo() {
		// Slip type used when the interest exceeds the swap interest received; getSlipTypeNo2 and
		// getSlipTypeNo3 serve the less-than and equal cases in createSlip.
		return "91B";
	}

	/**
	 * 伝票区分番号を取得
	 * 
	 * @return 伝票区分番号
	 */
	public String getSlipTypeNo2() {
		return "93B";
	}

	/**
	 * 伝票区分番号を取得
	 * 
	 * @return 伝票区分番号
	 */
	public String getSlipTypeNo3() {
		return "91A";
	}

	/**
	 * スワップ金利伝票の作成<br>
	 * 用途情報を取得し、提供されたloanに設定する．<br>
	 * @param loan 払出情報
	 * @param isUpdate 更新かどうか
	 * @return 作成された伝票リスト
	 * @throws TException anet ロジック内の例外
	 */
	@Override
	public List<Slip> createSlip(LoanInfo loan, boolean isUpdate) throws TException {

		// 用途情報
		Purpose purpose = getPurpose(getCompanyCode(), loan.getBaseLoan().getLMH_USE_CODE());
		// The purpose is stored on the loan header because setupDetails reads items, taxes and
		// partner settings from it.
		loan.getBaseLoan().setPurpose(purpose);

		List<Slip> slipList = new LinkedList<Slip>();

		// スワップ金利伝票登録
		slip = new Slip();

		// The slip field is replaced on each call, so one factory instance builds one slip at a
		// time.
		slip.setCompany(getCompany());

		SlipType type;

		// For example, interest 100 against swap in 80 picks 91B, 80 against 100 picks 93B, and
		// equal amounts pick 91A.
		if (loan.getPaticular().getLMD_INTEREST_KIN().compareTo(loan.getPaticular().getSwapInterestIn()) > 0) {
			// 利息>スワップ金利入なら（スワップ金利出）
			type = getSlipType(getCompanyCode(), getSlipTypeNo());
		} else if (loan.getPaticular().getLMD_INTEREST_KIN().compareTo(loan.getPaticular().getSwapInterestIn()) < 0) {
			// 利息<スワップ金利入なら（スワップ金利入）
			type = getSlipType(getCompanyCode(), getSlipTypeNo2());
		} else {
			// 利息＝スワップ金利入なら
			type = getSlipType(getCompanyCode(), getSlipTypeNo3());
		}

		// 伝票ヘッダー設定
		setupHeader(loan, type);

		// 伝票明細設定
		setupDetails(loan);

		// The IFRS logic receives the slip after its header and details are filled, and only its
		// details are merged back.
		Slip ifrsSlip = createFunctionalSlip(slip);

		// IFRS伝票生成(明細のみ)
		slip.getDetails().addAll(ifrsSlip.getDetails());

		// buildSlip runs last, after the IFRS details are merged in.
		buildSlip(slip, getUser());

		slipList.add(slip);

		return slipList;
	}

	/**
	 * 払出伝票ヘッダ部<br>
	 * @param loan 払出情報
	 * @param type 伝票区分
	 */
	public void setupHeader(LoanInfo loan, SlipType type) {

		// 借入ヘッダー情報
		LM_LOAN_HDR loanHeader = loan.getBaseLoan();

		// 借入明細情報
		LM_LOAN_DTL loanDetail = loan.getPaticular();

		// Common header fields come from createHeader in the base class; date and number from the
		// loan detail, and the other fields from the loan header, are then set on top.
		super.createHeader(slip, loanHeader, type);

		SWK_HDR bean = slip.getHeader();

		bean.setSWK_DEN_DATE(loanDetail.getLMD_DEN_DATE());
		bean.setSWK_DEN_NO(loanDetail.getLMD_DEN_NO());
		bean.setSWK_TRI_CODE(loanHeader.getLMH_TRI_CODE());
		bean.setSWK_CBK_CODE(loanHeader.getLMH_KOZA_CODE());
		bean.setSWK_CUR_DEC_KETA(loanHeader.getCUR_DIGIT());
	}

	/**
	 * 払出伝票明細部設定<br>
	 * @param loan 払出情報
	 * @throws TException anet ロジック内の例外
	 */
	public void setupDetails(LoanInfo loan) throws TException {

		// 借入ヘッダー情報
		LM_LOAN_HDR hdr = loan.getBaseLoan();
		// 借入明細情報
		LM_LOAN_DTL dtl = loan.getPaticular();
		// 用途情報
		Purpose purpose = hdr.getPurpose();

		Item item;
		SWK_DTL debit;
		SWK_DTL swapDtl;

		// 支払利息
		debit = new SWK_DTL();
		// The debit starts from the loan header's common parameters and uses the purpose's
		// interest-due item; its department is then replaced by the interest department.
		setDtlParam(debit, hdr);
		debit.setDC(Dc.DEBIT);
		item = hdr.getPurpose().getUseInterestDue(); // 支払利息(AA)

		// 費用科目の仕訳明細
		debit = setItemInfo(debit, item, hdr);
		setupInterestDepartmentInfo(hdr, debit);

		// 明細の通貨レートは銀行日付の当日レートを使用する
		BigDecimal rate = getCurrentRate(hdr.getKAI_CODE(), hdr.getLMH_CUR_CODE(), dtl.getLMD_BNK_DATE());

		// 金額設定
		debit.setSWK_CUR_RATE(rate);
		// The debit's foreign amount is the full interest, converted at the bank-date rate; the
		// later lines are cloned from this debit and inherit its rate, date and department.
		debit.setSWK_IN_KIN(dtl.getLMD_INTEREST_KIN());
		setKeyAmount(debit);

		debit.setAppropriateCompany(getCompany());
		debit.setHAS_DATE(dtl.getLMD_BNK_DATE());
		debit.setTax(hdr.getPurpose().getUseInterestDueTax());
		slip.addDetail(debit);

		// スワップ金利入
		swapDtl = new SWK_DTL();

		// スワップ金利入が0じゃなければ
		if (dtl.getSwapInterestIn().compareTo(BigDecimal.ZERO) != 0) {

			// 収入利息の仕訳明細
			swapDtl = debit.clone();
			// Cloned from the debit, the income line keeps the debit's rate, bank date and
			// interest department and differs only in side, item, amount and tax.
			swapDtl.setDC(Dc.CREDIT);
			item = hdr.getPurpose().getUseInterestEarn(); // 収入利息

			swapDtl = setItemInfo(swapDtl, item, hdr);

			swapDtl.setSWK_IN_KIN(dtl.getSwapInterestIn());
			setKeyAmount(swapDtl);

			swapDtl.setTax(hdr.getPurpose().getUseInterestEarnTax());
			slip.addDetail(swapDtl);
		}

		// 入力利息とスワップ金利入が違う場合原資科目に投げる
		// 入力利息とスワップ金利入が同じ場合、原資科目に入力金額は発生しないため明細生成しない
		if (dtl.getLMD_INTEREST_KIN().compareTo(dtl.getSwapInterestIn()) != 0) {

			// 原資科目
			SWK_DTL cashDtl = debit.clone();

			// 原資科目は（スワップ金利出の場合）逆仕訳をする
			if (dtl.getLMD_INTEREST_KIN().compareTo(dtl.getSwapInterestIn()) > 0) {
				cashDtl.setDC(Dc.CREDIT);
			} else {
				cashDtl.setDC(Dc.DEBIT);
			}

			// 振替元部門を反映
			if (purpose.isUseRepayPartnerType()) {
				// With partner repayment, the purpose's partner item is read again through getItem
				// and the loan's department is used; otherwise the bank account item and its
				// department are used.
				Item pItem = purpose.getRepayPartnerItem();
				item = getItem(getCompanyCode(), pItem.getCode(), pItem.getSubItemCode(), pItem
					.getDetailItemCode());

				cashDtl.setSWK_DEP_CODE(hdr.getLMH_BMN_CODE());
				cashDtl.setSWK_DEP_NAME(hdr.getDEP_NAME());
			} else {
				item = getItem(getCompanyCode(), hdr.getCBK_KMK_CODE(), hdr.getCBK_HKM_CODE(), hdr
					.getCBK_UKM_CODE()); // 口座科目

				cashDtl.setSWK_DEP_CODE(hdr.getCBK_DEP_CODE());
				cashDtl.setSWK_DEP_NAME(hdr.getCBK_DEP_NAME());
			}

			cashDtl = setItemInfo(cashDtl, item, hdr);

			// The cash line carries the absolute difference. For example, interest 100 and swap 80
			// give 20 on the credit side, so debit 100 balances credits 80 and 20. Interest 80 and
			// swap 100 give 20 on the debit side, so debits 80 and 20 match credit 100.
			BigDecimal cash = dtl.getLMD_INTEREST_KIN().subtract(dtl.getSwapInterestIn()).abs();

			// 外貨情報は費用科目の明細からコピー
			cashDtl.setSWK_IN_KIN(cash);

			// The key amount is the difference of the two key amounts rather than a fresh
			// conversion, so the key-currency totals balance; when swap in is zero, swapDtl is
			// still the blank detail and avoidNull covers its missing key amount.
			cashDtl.setSWK_KIN(debit.getSWK_KIN().subtract(DecimalUtil.avoidNull(swapDtl.getSWK_KIN())).abs());

			slip.addDetail(cashDtl);

			// データ区分に応じて原資科目の情報を伝票ヘッダーに反映
			DataDivision div = DataDivision.getDataDivision(slip.getHeader().getSWK_DATA_KBN());
			// For these data divisions, the header takes the cash line's item and amounts plus the
			// loan department, currency and rate, and the cash line gets auto journal division 1.
			if (div == DataDivision.INPUT || div == DataDivision.OUTPUT || div == DataDivision.ACCOUNT
				|| div == DataDivision.CREDIT_SLIP) {

				slip.getHeader().setItem(cashDtl.getItem());

				slip.getHeader().setSWK_IN_KIN(cashDtl.getSWK_IN_KIN());

				slip.getHeader().setSWK_KIN(cashDtl.getSWK_KIN());

				// 自動仕訳区分
				cashDtl.setSWK_AUTO_KBN(1);

				slip.getHeader().setSWK_DEP_CODE(hdr.getLMH_BMN_CODE());
				slip.getHeader().setSWK_DEP_NAME(hdr.getDEP_NAME());
				slip.getHeader().setSWK_CUR_CODE(hdr.getLMH_CUR_CODE());
				slip.getHeader().setSWK_CUR_RATE(hdr.getLMH_CUR_RATE());
			}
		}
	}

	/**
	 * 利息負担部門を伝票明細に設定<br>
	 * @param hdr 借入ヘッダー情報
	 * @param dtl 伝票明細
	 */
	protected void setupInterestDepartmentInfo(LM_LOAN_HDR hdr, SWK_DTL dtl) {
		// Called after setItemInfo in setupDetails, so these are the department values the debit
		// and its clones keep.
		dtl.setSWK_DEP_CODE(hdr.getLMH_INTEREST_BMN_CODE());
		dtl.setSWK_DEP_NAME(hdr.getLMH_INTEREST_BMN_NAME());
	}
}
