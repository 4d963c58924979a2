/*
 * Builds the accounting slips for a borrowing, certificate loan or lease. createSlip picks a slip
 * type from the contract kind, fills the header through setupHeader, then builds debit and credit
 * lines through setupDetails, createDR and createCR. When the loan merges earlier loans,
 * setupDetails also posts their repayment and interest lines and cuts the main debit by what they
 * cover. If the purpose asks for a group transfer, createGroupSlip copies the finished slip for
 * the purpose's group company. The slip field is shared state: setupHeader and setupDetails write
 * into it and createGroupSlip clones it, so createSlip must assign it before calling them.
 */
package jp.co.zaltefen.trans2.lm.model.slip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.DataDivision;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalAddType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestType;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_DTL;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * 借入伝票作成クラス
 */
public class BorrowSlipFactory extends LoanInfoBaseSlipFactory {

	/** ヘッダ情報 */
	protected Slip slip = null;

	/** 財務関連の設定マスター */
	public static LM_CTL_MST ctl = null;

	/**
	 * 借入伝票区分コード 借入 90A 証書借入 92A リース 94A
	 * 
	 * @param contractType
	 * @return 伝票区分コード
	 */
	public static String getSlipTypeNo(ContractType contractType) {

		// CREDIT and LEASE have their own codes; LOAN and every other contract type fall to the
		// default code.
		switch (contractType) {
			case CREDIT:
				return "92A";
			case LEASE:
				return "94A";
			default:
				return "90A";
		}
	}

	/**
	 * Group伝票区分コード コード 92A
	 * 
	 * @return 伝票区分コード
	 */
	public String getGroupSlipTypeNo() {
		// One code is used for every contract type, the same one getSlipTypeNo gives for CREDIT.
		return "92A";
	}

	/**
	 * 一本化用借入伝票区分コード 借入 90H 証書借入 92H リース 94H
	 * 
	 * @param contractType
	 * @return 一本化用伝票区分コード
	 */
	public static String getUnifySlipTypeNo(ContractType contractType) {

		// Same mapping as getSlipTypeNo, with the H code family in place of the A family.
		switch (contractType) {
			case CREDIT:
				return "92H";
			case LEASE:
				return "94H";
			default:
				return "90H";
		}
	}

	/**
	 * This form always gives the LOAN code; createSlip uses the header's contract type instead.
	 */
	@Override
	public String getSlipTypeNo() {

		return getSlipTypeNo(ContractType.LOAN);
	}

	/**
	 * Returns the main slip first, then the group slip only when the purpose has group transfer.
	 * When flag is false, neither slip gets a slip number.
	 */
	@Override
	public List<Slip> createSlip(LoanInfo list, boolean flag) throws TException {

		// 借入ヘッダ情報
		LM_LOAN_HDR hdr = list.getBaseLoan();

		// 目的
		Purpose purposeDtl = getPurpose(getCompanyCode(), hdr.getLMH_USE_CODE());
		// The purpose is stored on the header because setupDetails, createDR, createCR and
		// createGroupSlip read it back through hdr.getPurpose().
		hdr.setPurpose(purposeDtl);

		List<Slip> slips = new LinkedList<Slip>();

		// 伝票作成
		slip = new Slip();
		// The slip field must be set before setupHeader and setupDetails, because both write into
		// it.
		slip.setCompany(getCompany());

		// 伝票種類
		SlipType type = getSlipType(getCompanyCode(), getSlipTypeNo(ContractType.get(hdr.getCONTRACT_KBN())));

		// 伝票ヘッダ情報をSlipHeaderに設定
		setupHeader(list, type);

		// 明細部分の加工
		setupDetails(list);

		// 伝票の組み立て
		buildSlip(slip, getUser());

		if (flag) {
			// 伝票番号を発行
			setSlipNo(slip);
		}

		// (機能通貨)の伝票対応
		Slip slip2 = createFunctionalSlip(slip);
		// Functional-currency lines are appended to the same slip rather than returned as a
		// separate slip.
		slip.getDetails().addAll(slip2.getDetails());
		slips.add(slip);

		Slip groupSlip = null;

		// Group振替が「有り」の場合
		if (purposeDtl.isGroupTransfer()) {

			/** Group伝票作成 */
			groupSlip = createGroupSlip(list.getBaseLoan());

			// Numbering follows the same flag as the main slip.
			if (flag) {
				// 伝票番号を発行
				setSlipNo(groupSlip);
			}

			// Group伝票(機能通貨)の伝票対応
			slip2 = createFunctionalSlip(groupSlip);
			groupSlip.getDetails().addAll(slip2.getDetails());
		}

		// Adding the group slip last keeps the list order as main slip, then group slip.
		if (groupSlip != null) {
			slips.add(groupSlip);
		}

		return slips;
	}

	/**
	 * 伝票ヘッダ情報をセットする
	 * 
	 * @param dArgs
	 * @param type
	 *            伝票種類
	 */
	public void setupHeader(LoanInfo dArgs, SlipType type) {

		// 借入ヘッダ情報
		LM_LOAN_HDR borrowLoanHeaderDtl = dArgs.getBaseLoan();

		// LoanHeader内の借入の明細
		LM_LOAN_DTL borrowLoanDtl = dArgs.getPaticular();

		// The base class fills the common header fields first; the lines below override date,
		// customer, account and decimal digits.
		super.createHeader(slip, borrowLoanHeaderDtl, type);

		SWK_HDR hdr = slip.getHeader();

		// 入力期首日
		Date tmpDate = getCompany().getFiscalPeriod().getFirstDateOfCurrentPeriod();
		// The slip date is the later of the bank date and the first day of the current fiscal
		// period. A bank date before the period start therefore dates the slip on the period
		// start.
		Date slipDenDate = DateUtil.max(borrowLoanDtl.getLMD_BNK_DATE(), tmpDate);
		hdr.setSWK_DEN_DATE(slipDenDate);
		// 取引先
		hdr.setSWK_TRI_CODE(borrowLoanHeaderDtl.getLMH_TRI_CODE());
		// 口座
		hdr.setSWK_CBK_CODE(borrowLoanHeaderDtl.getLMH_KOZA_CODE());
		// 通貨小数点以下桁数
		hdr.setSWK_CUR_DEC_KETA(borrowLoanHeaderDtl.getCUR_DIGIT());

	}

	/**
	 * 借入伝票明細情報を作成します
	 * 
	 * @param loan
	 *            借入情報
	 * @throws TException
	 */
	public void setupDetails(LoanInfo loan) throws TException {

		LM_LOAN_HDR hdr = loan.getBaseLoan();

		// Every contract type other than LOAN, such as CREDIT or LEASE, swaps debit and credit.
		boolean isRev = !ContractType.LOAN.equals(ContractType.get(hdr.getCONTRACT_KBN()));

		Purpose purposeDtl = hdr.getPurpose();

		// 借方の作成
		SWK_DTL debitDtl = createDR(loan);

		// 貸方の作成
		SWK_DTL creditDtl = createCR(loan, debitDtl);

		// 借入以外の契約の場合
		if (isRev) {
			// The swap comes after createCR because createCR clones the debit and sets CREDIT
			// itself.
			debitDtl.reverseDC();
			creditDtl.reverseDC();
		}

		// 明細に追加
		slip.addDetail(debitDtl);
		slip.addDetail(creditDtl);

		// Stays true unless the merged loans cover the whole debit. When it is false, the main
		// debit line is removed and the unify slip type is applied instead of the header item.
		boolean isDeleteHD = true;

		// 一本化処理がある場合
		if (hdr.getOriginLoan() != null && !hdr.getOriginLoan().isEmpty()) {

			// 一本化(借方金額自動調整)
			BigDecimal debitAmount = debitDtl.getSWK_IN_KIN();
			// Input and key-currency totals of the main debit; each merged repayment credit is
			// subtracted from them below.
			BigDecimal debitAmountKey = debitDtl.getSWK_KIN();

			BigDecimal returnMoney = BigDecimal.ZERO;
			BigDecimal returnMoneyInt = BigDecimal.ZERO;
			BigDecimal returnMoneyKey = BigDecimal.ZERO;
			BigDecimal returnMoneyIntKey = BigDecimal.ZERO;
			List<BigDecimal> listReturnMoneyInt = new ArrayList<BigDecimal>();
			List<BigDecimal> listReturnMoneyIntKey = new ArrayList<BigDecimal>();
			List<BigDecimal> listReturnMoney = new ArrayList<BigDecimal>();
			List<BigDecimal> listReturnMoneyKey = new ArrayList<BigDecimal>();

			// 借入No毎に返金額と利息を集計
			String kariNo = "";

			// First pass: consecutive origin rows with the same LMD_KARI_NO are summed into one
			// repayment total and one interest total. Rows with a null or zero repayment are
			// skipped entirely, interest included. For numbers A, A, B the repayment list becomes
			// [A1+A2, B]. On a number change, interest totals are pushed only when the new row has
			// interest type Interest.
			for (LoanInfo item : hdr.getOriginLoan()) {
				if (DecimalUtil.isNullOrZero(item.getPaticular().getLMD_HEN_KIN())) {
					continue;
				}

				// While kariNo is still empty, the first counted row seeds the running totals.
				if (Util.isNullOrEmpty(kariNo)) {

					// 返金額
					returnMoney = item.getPaticular().getLMD_HEN_KIN();
					returnMoneyKey = convertToKeyAmount(item, item.getPaticular().getLMD_HEN_KIN());

					// 利息
					if (item.getPaticular().getLMD_INTEREST_KBN() == InterestType.Interest.value) {
						returnMoneyInt = item.getPaticular().getLMD_INTEREST_KIN();
						returnMoneyIntKey = convertToKeyAmount(item, item.getPaticular().getLMD_INTEREST_KIN());
					}
				}

				// 借入No変更した場合
				if (!Util.isNullOrEmpty(kariNo) && !item.getPaticular().getLMD_KARI_NO().equals(kariNo)) {

					// 返金額
					listReturnMoney.add(returnMoney);
					listReturnMoneyKey.add(returnMoneyKey);

					returnMoney = item.getPaticular().getLMD_HEN_KIN();
					returnMoneyKey = convertToKeyAmount(item, item.getPaticular().getLMD_HEN_KIN());

					// 利息
					if (item.getPaticular().getLMD_INTEREST_KBN() == InterestType.Interest.value) {
						listReturnMoneyInt.add(returnMoneyInt);
						listReturnMoneyIntKey.add(returnMoneyIntKey);

						returnMoneyInt = item.getPaticular().getLMD_INTEREST_KIN();
						returnMoneyIntKey = convertToKeyAmount(item, item.getPaticular().getLMD_INTEREST_KIN());
					}
				}

				if (kariNo.equals(item.getPaticular().getLMD_KARI_NO())) {

					// 返金額
					returnMoney = returnMoney.add(item.getPaticular().getLMD_HEN_KIN());
					returnMoneyKey = returnMoneyKey
							.add(convertToKeyAmount(item, item.getPaticular().getLMD_HEN_KIN()));

					// 利息
					if (item.getPaticular().getLMD_INTEREST_KBN() == InterestType.Interest.value) {
						returnMoneyInt = returnMoneyInt.add(item.getPaticular().getLMD_INTEREST_KIN());
						returnMoneyIntKey = returnMoneyIntKey.add(convertToKeyAmount(item, item
								.getPaticular().getLMD_INTEREST_KIN()));
					}
				}

				kariNo = item.getPaticular().getLMD_KARI_NO();
			}

			// 最後の借入No
			listReturnMoneyInt.add(returnMoneyInt);
			listReturnMoneyIntKey.add(returnMoneyIntKey);

			listReturnMoney.add(returnMoney);
			listReturnMoneyKey.add(returnMoneyKey);

			int intKariKbn = 0;
			int kariKbn = 0;
			kariNo = "";

			// These hold the latest repayment debit and credit. The interest branch clones them,
			// and it is the only place sDetails is added to the slip.
			SWK_DTL tmpDetails = new SWK_DTL();
			SWK_DTL sDetails = new SWK_DTL();

			// Second pass: the n-th non-interest row with a non-zero borrowed amount takes the
			// n-th repayment total, and the n-th interest row with a new number takes the n-th
			// interest total.
			for (LoanInfo aoi : hdr.getOriginLoan()) {
				if (aoi.getPaticular().getLMD_INTEREST_KBN() != InterestType.Interest.value) {

					if (DecimalUtil.isNullOrZero(aoi.getPaticular().getLMD_KARI_KIN())) {
						continue;
					}

					kariKbn++;

					// 目的
					Purpose purposeDtls = getPurpose(getCompanyCode(), aoi.getBaseLoan().getLMH_USE_CODE());
					// The origin header needs its own purpose set, because createDR and createCR
					// read it from that header.
					aoi.getBaseLoan().setPurpose(purposeDtls);

					boolean isRevAndLog = !ContractType.LOAN.equals(ContractType.get(aoi.getBaseLoan()
							.getCONTRACT_KBN()));

					// 借方の作成
					SWK_DTL tmpDetails2 = createDR(aoi);

					// 借入明細の借方金額
					tmpDetails2.setSWK_IN_KIN(listReturnMoney.get(kariKbn - 1));
					// The key amount comes from the first-pass conversion, not from setKeyAmount.
					tmpDetails2.setSWK_KIN(listReturnMoneyKey.get(kariKbn - 1));

					// 貸方の作成
					SWK_DTL creditDtl2 = createCR(aoi, tmpDetails2);

					// 借入明細の貸方金額
					creditDtl2.setSWK_IN_KIN(listReturnMoney.get(kariKbn - 1));

					// 借入以外の契約の場合
					if (isRevAndLog) {
						tmpDetails2.reverseDC();
						creditDtl2.reverseDC();
					}

					// 借方の金額が0でなければ、(返金額は0でも伝票に計上する)
					if (!DecimalUtil.isNullOrZero(tmpDetails2.getSWK_KIN())) {
						// 明細に追加
						slip.addDetail(tmpDetails2);
					}

					// 借方の作成
					tmpDetails = tmpDetails2;

					// 貸方の作成
					sDetails = creditDtl2;

				}

				if (aoi.getPaticular().getLMD_INTEREST_KBN() == InterestType.Interest.value) {

					// Due to operator precedence this reduces to "kariNo empty or number changed",
					// so further interest rows with the same number are skipped.
					if (Util.isNullOrEmpty(kariNo) || !Util.isNullOrEmpty(kariNo)
							&& !aoi.getPaticular().getLMD_KARI_NO().equals(kariNo)) {

						intKariKbn++;

						// 借方の作成
						SWK_DTL intDebitDtls = tmpDetails.clone();

						// 利息の科目を設定
						Item interestItem = purposeDtl.getUseInterestDue();
						// The interest debit takes its item and tax from the main loan's purpose,
						// not from the origin loan's purpose.
						intDebitDtls = setItemInfo(intDebitDtls, interestItem, aoi.getBaseLoan());

						// 借入明細の借方金額
						intDebitDtls.setSWK_IN_KIN(listReturnMoneyInt.get(intKariKbn - 1));
						intDebitDtls.setSWK_KIN(listReturnMoneyIntKey.get(intKariKbn - 1));

						// 目的の情報（消費税コード）
						intDebitDtls.setTax(purposeDtl.getUseInterestDueTax());
						// 利息部門をセットする
						setupInterestDepartmentInfo(aoi.getBaseLoan(), intDebitDtls);

						// 借方の金額が0でなければ、(利息が0円でも仕訳に計上する)
						if (!DecimalUtil.isNullOrZero(intDebitDtls.getSWK_KIN())) {
							// 明細に追加
							slip.addDetail(intDebitDtls);
						}

						// The purpose is reloaded from the origin header's use code before
						// getInterestItem reads it.
						aoi.getBaseLoan().setPurpose(getPurpose(getCompanyCode(), aoi.getBaseLoan().getLMH_USE_CODE()));
						interestItem = getInterestItem(aoi);

						// With no separate interest item, interest is folded into the repayment
						// credit. For example, a repayment of 100 with interest of 5 gives a
						// credit of 105, and its key amount is set to the repayment key plus the
						// interest key.
						if (interestItem == null) {
							// 貸方の金額の合計
							sDetails.setSWK_IN_KIN(sDetails.getSWK_IN_KIN().add(listReturnMoneyInt.get(intKariKbn - 1)));
							sDetails.setSWK_KIN(tmpDetails.getSWK_KIN().add(intDebitDtls.getSWK_KIN()));
						} else {

							// 貸方の作成
							SWK_DTL intcreditDtl = sDetails.clone();

							// 目的の情報を設定
							intcreditDtl = setItemInfo(intcreditDtl, interestItem, aoi.getBaseLoan());

							// 借入明細の貸方金額
							intcreditDtl.setSWK_IN_KIN(listReturnMoneyInt.get(intKariKbn - 1));

							// 貸方の金額が0でなければ、(利息が0円でも仕訳に計上する)
							if (!DecimalUtil.isNullOrZero(intcreditDtl.getSWK_IN_KIN())) {
								// ｷｰ通貨金額
								setKeyAmount(intcreditDtl);
								// 明細に追加
								slip.addDetail(intcreditDtl);
							}
						}

						// 貸方の金額が0でなければ、(返金額は0でも伝票に計上する)
						if (!DecimalUtil.isNullOrZero(sDetails.getSWK_KIN())) {
							// 明細に追加
							slip.addDetail(sDetails);
						}

						// The main debit shrinks by this credit, folded interest included. A debit
						// of 1000 against a credit of 305 leaves 695.
						debitAmount = debitAmount.subtract(sDetails.getSWK_IN_KIN());
						debitAmountKey = debitAmountKey.subtract(sDetails.getSWK_KIN());

						// INPUT打込と入力伝票　はヘッターに必要資な情報を加える
						DataDivision div = DataDivision.getDataDivision(slip.getHeader().getSWK_DATA_KBN());
						// For these data divisions, the header takes its item and amounts from the
						// repayment credit; each later group overwrites them, so the last one
						// wins.
						if (div == DataDivision.INPUT || div == DataDivision.OUTPUT
								|| div == DataDivision.ACCOUNT || div == DataDivision.CREDIT_SLIP) {
							slip.getHeader().setItem(sDetails.getItem());

							slip.getHeader().setSWK_IN_KIN(sDetails.getSWK_IN_KIN());
							slip.getHeader().setSWK_KIN(sDetails.getSWK_KIN());

							// 仕訳明細自動作成により追加されたかどうか設定
							sDetails.setSWK_AUTO_KBN(1);
							slip.getHeader().setSWK_DEP_CODE(hdr.getLMH_BMN_CODE());
							slip.getHeader().setSWK_DEP_NAME(hdr.getDEP_NAME());
							// 通貨コード
							slip.getHeader().setSWK_CUR_CODE(hdr.getLMH_CUR_CODE());
							// 通貨レート
							slip.getHeader().setSWK_CUR_RATE(hdr.getLMH_CUR_RATE());
						}
					}

					// kariNo is updated only on interest rows, so the number-change test above
					// compares against the last interest row.
					kariNo = aoi.getPaticular().getLMD_KARI_NO();
				}

			}

			// If the merged credits use up the whole input debit, the debit line is dropped. Any
			// key-currency remainder is taken off the main credit, so a leftover key amount of 2
			// lowers that credit by 2.
			if (DecimalUtil.isNullOrZero(debitAmount)) {
				slip.removeDetail(debitDtl);
				isDeleteHD = false;

				if (!DecimalUtil.isNullOrZero(debitAmountKey)) {
					creditDtl.setSWK_KIN(creditDtl.getSWK_KIN().subtract(debitAmountKey));
				}

			} else {
				// Otherwise both main lines carry the remaining amount, so they still balance.
				debitDtl.setSWK_IN_KIN(debitAmount);
				debitDtl.setSWK_KIN(debitAmountKey);

				creditDtl.setSWK_IN_KIN(debitAmount);
				creditDtl.setSWK_KIN(debitAmountKey);
			}
		}

		// Without a merge, or with some debit left, the header takes its item, amounts and
		// department from the main debit for these data divisions.
		if (isDeleteHD) {
			// INPUT打込と入力伝票　はヘッターに必要資な情報を加える
			DataDivision div = DataDivision.getDataDivision(slip.getHeader().getSWK_DATA_KBN());
			if (div == DataDivision.INPUT || div == DataDivision.OUTPUT || div == DataDivision.ACCOUNT
					|| div == DataDivision.CREDIT_SLIP) {
				slip.getHeader().setItem(debitDtl.getItem());

				slip.getHeader().setSWK_IN_KIN(debitDtl.getSWK_IN_KIN());
				slip.getHeader().setSWK_KIN(debitDtl.getSWK_KIN());

				slip.getHeader().setSWK_DEP_CODE(hdr.getLMH_BMN_CODE());
				slip.getHeader().setSWK_DEP_NAME(hdr.getDEP_NAME());

				// 通貨コード
				slip.getHeader().setSWK_CUR_CODE(hdr.getLMH_CUR_CODE());
				// 通貨レート
				slip.getHeader().setSWK_CUR_RATE(hdr.getLMH_CUR_RATE());
				// 仕訳明細自動作成により追加されたかどうか設定
				debitDtl.setSWK_AUTO_KBN(1);
			}

		} else {

			// When the debit line was removed, the slip is switched to the unify type (H code
			// family) for its contract type.
			SlipType type = getSlipType(getCompanyCode(), getUnifySlipTypeNo(ContractType.get(hdr.getCONTRACT_KBN())));
			// 設定
			setSlipTypeInfo(slip, type);
		}

	}

	/**
	 * 借方の作成
	 * 
	 * @param loan
	 *            明細情報
	 * @return 借方明細
	 * @throws TException
	 */
	protected SWK_DTL createDR(LoanInfo loan) throws TException {

		// With a partner-type purpose, the debit uses the purpose's partner item and the loan
		// department; otherwise it uses the bank account's item and department. Its amount is
		// LMD_KARI_KIN, its key amount is derived, and its date is the bank date.
		LM_LOAN_HDR hdr = loan.getBaseLoan();

		LM_LOAN_DTL loanDtl = loan.getPaticular();

		Purpose purposeDtl = hdr.getPurpose();

		SWK_DTL dr = new SWK_DTL();

		setDtlParam(dr, hdr);

		// 借方
		dr.setDC(Dc.DEBIT);

		Item item = null;

		// 目的の設定が相手方の場合
		if (purposeDtl.isUsePartnerType()) {
			// 目的の摘要設定の相手方の科目情報を使用
			Item bkItem = purposeDtl.getPartnerItem();

			// The partner item is looked up again by its codes, so setItemInfo gets the master
			// record for this company.
			item = getItem(getCompanyCode(), bkItem.getCode(), bkItem.getSubItemCode(), bkItem.getDetailItemCode());

			dr.setSWK_DEP_CODE(hdr.getLMH_BMN_CODE());
			dr.setSWK_DEP_NAME(hdr.getDEP_NAME());

		} else {

			item = getItem(getCompanyCode(), hdr.getCBK_KMK_CODE(), hdr.getCBK_HKM_CODE(), hdr.getCBK_UKM_CODE());

			dr.setSWK_DEP_CODE(hdr.getCBK_DEP_CODE());
			dr.setSWK_DEP_NAME(hdr.getCBK_DEP_NAME());
		}

		// 科目を設定
		dr = setItemInfo(dr, item, hdr);

		// 借方金額
		dr.setSWK_IN_KIN(loanDtl.getLMD_KARI_KIN());

		// 自社基軸
		setKeyAmount(dr);

		dr.setAppropriateCompany(getCompany());

		dr.setHAS_DATE(loanDtl.getLMD_BNK_DATE());

		return dr;
	}

	/**
	 * 利息部門をセットする
	 * 
	 * @param hdr
	 *            hdr
	 * @param tmpDetails
	 *            tmpDetails
	 */
	protected void setupInterestDepartmentInfo(LM_LOAN_HDR hdr, SWK_DTL tmpDetails) {

		// The interest line is moved to the loan header's interest department, replacing any
		// department copied from the cloned line.
		tmpDetails.setSWK_DEP_CODE(hdr.getLMH_INTEREST_BMN_CODE());
		tmpDetails.setSWK_DEP_NAME(hdr.getLMH_INTEREST_BMN_NAME());
	}

	/**
	 * 貸方の作成
	 * 
	 * @param aoi
	 *            借入情報
	 * @param debitDtl
	 *            借方情報
	 * @return 貸方明細
	 */
	protected SWK_DTL createCR(LoanInfo aoi, SWK_DTL debitDtl) {

		LM_LOAN_HDR hdr = aoi.getBaseLoan();

		// Cloning carries the amounts, date and company over from the debit, so only side, item
		// and department change below.
		SWK_DTL creditDtl = debitDtl.clone();

		// 貸方
		creditDtl.setDC(Dc.CREDIT);

		Item item = null;

		// 長期か短期か判断
		if (hdr.isLongTermBorrowing()) {
			// 利用長期の科目
			item = hdr.getPurpose().getUseLong();
		} else {
			// 利用短期の科目
			item = hdr.getPurpose().getUseShort();
		}

		// 目的の情報を設定
		creditDtl = setItemInfo(creditDtl, item, hdr);

		creditDtl.setSWK_DEP_CODE(hdr.getLMH_BMN_CODE());
		creditDtl.setSWK_DEP_NAME(hdr.getDEP_NAME());

		return creditDtl;
	}

	/**
	 * Group伝票作成
	 * 
	 * @param baseLoanHeader
	 * @return Group伝票
	 * @throws TException
	 */
	protected Slip createGroupSlip(LM_LOAN_HDR baseLoanHeader) throws TException {

		// The target company comes from the purpose; the main slip must already be complete, since
		// it is cloned below.
		Company tcompany = baseLoanHeader.getPurpose().getCmpBean();

		// 目的
		Purpose purposeDtl = baseLoanHeader.getPurpose();

		// User
		User tmpUser = getUser(tcompany.getCode(), getUserCode());

		// Slipを復製
		Slip groupSlip = slip.clone();

		// Only key-currency lines are kept, because createSlip appends this slip's
		// functional-currency lines afterwards.
		groupSlip.setDetails(groupSlip.getDetails(CurrencyType.KEY));

		groupSlip.setCompany(tcompany);
		// Header情報を設定
		{
			SWK_HDR hdr = groupSlip.getHeader();
			hdr.setDepartment(baseLoanHeader.getPurpose().getDepBean()); // 部門

			hdr.setCustomer(purposeDtl.getCustomerBean()); // 取引先

			hdr.setBankAccount(purposeDtl.getBankBean()); // 口座

		}

		// 伝票タイプ
		SlipType type = getSlipType(tcompany.getCode(), getGroupSlipTypeNo());
		setSlipTypeInfo(groupSlip, type);

		// Group伝票の借方作成
		for (SWK_DTL dtl : groupSlip.getDetails(Dc.DEBIT)) {

			// Debit lines move to the target company and take the group long-term or short-term
			// item plus the purpose department.
			dtl.setKAI_CODE(tcompany.getCode()); // 会社コード

			dtl.setAppropriateCompany(tcompany);

			Item item;
			// 長期か短期か判断
			if (baseLoanHeader.isLongTermBorrowing()) {
				// 利用長期の科目
				item = purposeDtl.getGrpLong();
			} else {
				// 利用短期の科目
				item = purposeDtl.getGrpShort();
			}

			dtl = setGroupItemInfo(dtl, item, baseLoanHeader, purposeDtl);

			dtl.setDepartment(purposeDtl.getDepBean()); // 部門
		}

		for (SWK_DTL dtl : groupSlip.getDetails(Dc.CREDIT)) {

			dtl.setKAI_CODE(tcompany.getCode()); // 会社コード

			dtl.setAppropriateCompany(tcompany);

			Item item;

			// 目的の設定が相手方の場合
			if (purposeDtl.isUseGrpPartnerType()) {
				// 目的の摘要設定の相手方の科目情報を使用
				Item bkItem = purposeDtl.getUseGrpPartnerItem();

				// The partner item is looked up under the current company code, while the
				// bank-account item below uses the target company code.
				item = getItem(getCompanyCode(), bkItem.getCode(), bkItem.getSubItemCode(),
						bkItem.getDetailItemCode());

			} else {

				item = getItem(tcompany.getCode(), purposeDtl.getBankBean().getItemCode(), purposeDtl.getBankBean()
						.getSubItemCode(), purposeDtl.getBankBean().getDetailItemCode());
			}

			dtl = setGroupItemInfo(dtl, item, baseLoanHeader, purposeDtl);

			// Credit lines take the department of the purpose's bank account in the target
			// company.
			Department dep = getDepartment(tcompany.getCode(), purposeDtl.getBankBean().getDepartmentCode());

			dtl.setDepartment(dep);
		}

		// Both the source and the target company are passed so the group lines can be adjusted
		// between them.
		setupGroupDetails(getCompany(), tcompany, groupSlip.getDetails());

		// 伝票の組み立て
		buildSlip(groupSlip, tmpUser);

		return groupSlip;
	}

	/**
	 * 利息仕訳を入れるかどうかを判断し、よかったら BS科目を返す
	 * 
	 * @param loan
	 * @return 利息仕訳を入れるかどうか
	 * @throws TException
	 */
	protected Item getInterestItem(LoanInfo loan) throws TException {

		// 借入ヘッダ情報
		LM_LOAN_HDR hdr = loan.getBaseLoan();

		// 借入明細
		LM_LOAN_DTL loanDtl = loan.getPaticular();

		// 目的
		Purpose purposeDtl = hdr.getPurpose();

		// CapitalAddType Add always yields the balance-sheet item. Principal yields it only when
		// the base date passes the isSmallerThenByYMDNVL check against LMH_INT_TERM_DATE. Any
		// other value yields null.
		boolean isInt = false;

		if (loanDtl.getLMD_INT_KBN() == CapitalAddType.Add.value) {
			isInt = true;
		} else if (loanDtl.getLMD_INT_KBN() == CapitalAddType.Principal.value) {

			// The control master is loaded for the loan's company code on each need.
			LmInfoManager lmInfo = (LmInfoManager) getComponent(LmInfoManager.class);
			// The control master is read for the loan's own company code; its settlement base date
			// type chooses the bank date or the payment date.
			LM_CTL_MST ctl = lmInfo.get(loan.getBaseLoan().getKAI_CODE());

			// 基準日.
			Date baseDate = null;

			if (SettlementBaseDateType.PAYMENT_ACTUAL_DATE.equals(ctl.getSettlementBaseDateType())) {
				baseDate = loanDtl.getLMD_BNK_DATE();
			} else {
				baseDate = loanDtl.getLMD_SIHA_DATE();
			}

			if (Util.isSmallerThenByYMDNVL(baseDate, hdr.getLMH_INT_TERM_DATE())) {
				isInt = true;
			}
		}

		// 1.利息(仮)
		if (isInt) {

			// 長期か短期か判断
			if (hdr.isLongTermBorrowing()) {
				// 利用長期の科目
				return purposeDtl.getUseLong();
			} else {
				// 利用短期の科目
				return purposeDtl.getUseShort();
			}
		}

		// Null tells setupDetails to fold interest into the repayment credit instead of posting a
		// separate line.
		return null;
	}

	/**
	 * ｷｰ通貨金額に換算
	 * 
	 * @param dtl
	 *            借入情報
	 * @param amount
	 * @return ｷｰ通貨金額
	 * @throws TException
	 */
	protected BigDecimal convertToKeyAmount(LoanInfo dtl, BigDecimal amount) throws TException {

		Currency targetCurrency = getCurrency(dtl.getBaseLoan().getKAI_CODE(), dtl.getBaseLoan().getLMH_CUR_CODE());

		// A null or zero rate gives a key amount of zero, with no exchange done.
		if (DecimalUtil.isNullOrZero(dtl.getBaseLoan().getLMH_CUR_RATE())) {
			return BigDecimal.ZERO;
		}

		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		// Rounding, conversion type and key-currency digits come from the current company's
		// account settings; the rate and rate power come from the loan's currency.
		param.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
		param.setConvertType(getCompany().getAccountConfig().getConvertType());
		param.setDigit(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
		param.setForeignAmount(amount);
		param.setRate(dtl.getBaseLoan().getLMH_CUR_RATE());
		param.setRatePow(targetCurrency.getRatePow());

		// ｷｰ金額を取り出し
		return TCalculatorFactory.getCalculator().exchangeKeyAmount(param);
	}

}
