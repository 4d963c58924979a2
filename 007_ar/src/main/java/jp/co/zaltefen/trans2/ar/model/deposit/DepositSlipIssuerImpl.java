/*
 * Builds and issues one receipt journal slip for each detail of a deposit record, then writes the
 * issued slip number back through the DAO and reconciles the receivables it clears. issueSlip
 * first loads the three auto-journal accounts (suspense receipt, exchange gain, exchange loss) and
 * the company's receive policy. For each detail it adds a debit cash line, then either one credit
 * line per erased receivable plus an optional gain or loss line, or a single suspense credit line,
 * and finally a debit fee line when there is a fee. createHeader and createDetail supply the
 * defaults each slip and line start from.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceManager;
import jp.co.zaltefen.trans2.common.exception.TWarningException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicy;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicyManager;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * 入金データの伝票発行を行う。<br>
 * 入金データの明細ごとに入金伝票を発行する。<br>
 * ┏入金伝票<br>
 * ┃ DR[現預金]
 * ┃ CR[消込対象の債権（消込明細の分だけ）] または CR[入金消込仮勘定]
 * ┃ CR/DR[為替差益 / 為替差損]
 * ┃ DR[振込手数料]
 * ┗━━━━━ <br>
 */
public class DepositSlipIssuerImpl extends TModel implements DepositSlipIssuer {

	/**
	 * @see jp.co.zaltefen.trans2.ar.model.deposit.DepositSlipIssuer#issueSlip(jp.co.zaltefen.trans2.model.company.Company,
	 *      jp.co.zaltefen.trans2.model.user.User, jp.co.zaltefen.trans2.ar.model.deposit.DepositData)
	 */
	@Override
	public List<List<Slip>> issueSlip(Company company, User user, DepositData data) throws TWarningException,
		TException {

		SlipManager sm = (SlipManager) getComponent(SlipManager.class);

		AccountConfig ac = company.getAccountConfig();
		// 入金明細ごとの伝票リスト
		List<List<Slip>> slipList = new ArrayList<List<Slip>>();

		// All three account lookups and the receive policy check run before the loop, so if any
		// configuration is missing a warning is thrown and no slip is built at all.
		AutoJornalAccount suspenseReceiptItem = sm.getAutoJornalAccount(company.getCode(),
			AutoJornalAccountType.DEBT_COLLECTION);
		if (suspenseReceiptItem == null) {
			throw new TWarningException("W01121", "C02121");
		}

		AutoJornalAccount exchangeGainItem = sm.getAutoJornalAccount(company.getCode(),
			AutoJornalAccountType.EXCHANGE_GAIN);
		if (exchangeGainItem == null) {
			throw new TWarningException("W01121", "C11273");
		}
		AutoJornalAccount exchangeGainLoss = sm.getAutoJornalAccount(company.getCode(),
			AutoJornalAccountType.EXCHANGE_LOSE);
		if (exchangeGainLoss == null) {
			throw new TWarningException("W01121", "C11274");
		}

		ReceivePolicyManager rpm = (ReceivePolicyManager) getComponent(ReceivePolicyManager.class);
		ReceivePolicy receivePolicy = rpm.get(company.getCode());
		if (receivePolicy == null) {
			throw new TWarningException("W01121", "C11275");
		}

		// Each deposit detail yields its own slip, and slipList keeps one entry per detail in the
		// same order. A warning thrown for a later detail leaves the slips already built for
		// earlier details in place.
		for (DepositDataDetail depoDetail : data.getDetails()) {

			Slip slip = new Slip();

			// ヘッダ作成
			SWK_HDR header = createHeader(company, user, data);
			slip.setHeader(header);

			// 入金
			SWK_DTL cashDetail = createDetail();
			// The cash line is a debit on the bank account's item, sub item, detail item and
			// department, carried in the bank account's currency.
			cashDetail.setSWK_DC_KBN(Dc.DEBIT.value);
			cashDetail.setSWK_KMK_CODE(data.getBankAccount().getItemCode());
			cashDetail.setSWK_HKM_CODE(data.getBankAccount().getSubItemCode());
			cashDetail.setSWK_UKM_CODE(data.getBankAccount().getDetailItemCode());
			cashDetail.setSWK_DEP_CODE(data.getBankAccount().getDepartmentCode());
			cashDetail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

			// Three currency cases: the deposit is in the key currency (rate 1); it is foreign but
			// matches the bank account's currency (converted to key at the detail's rate); or it
			// differs from both, which needs the actual amounts recorded on the detail.
			if (depoDetail.getCurrency().getCode().equals(ac.getKeyCurrency().getCode())) {
				cashDetail.setSWK_KIN(depoDetail.getAmount());
				cashDetail.setSWK_IN_KIN(depoDetail.getAmount());
				cashDetail.setSWK_CUR_RATE(BigDecimal.ONE);
			} else if (!depoDetail.getCurrency().getCode().equals(ac.getKeyCurrency().getCode())
				&& (depoDetail.getCurrency().getCode().equals(data.getBankAccount().getCurrencyCode()))) {

				// 通貨→基軸で計算する。
				TCalculator calculator = TCalculatorFactory.getCalculator();
				TExchangeAmount ea = new TExchangeAmount();
				// 会計情報
				ea.setAccountConfig(ac);
				// 外貨額を設定
				ea.setForeignAmount(depoDetail.getAmount());
				// 為替レートを設定
				ea.setRate(depoDetail.getRate());
				// 通貨情報を設定
				ea.setCurrency(depoDetail.getCurrency());
				// 丸め桁を設定
				ea.setDigit(ac.getKeyCurrency().getDecimalPoint());
				// 基軸に換算
				BigDecimal keyAmount = calculator.exchangeKeyAmount(ea);

				// SWK_KIN holds the converted key-currency amount, while SWK_IN_KIN keeps the
				// original foreign amount.
				cashDetail.setSWK_KIN(keyAmount);
				cashDetail.setSWK_IN_KIN(depoDetail.getAmount());
				cashDetail.setSWK_CUR_RATE(depoDetail.getRate());
			} else {
				// 入金通貨と口座通貨が異なる場合は実入金額を使う。実入金額が未設定なら警告。
				if (DecimalUtil.isNullOrZero(depoDetail.getActualAmount())) {
					// This branch stops only when the actual key amount is null or zero; the
					// actual foreign amount and rate are used without being checked.
					throw new TWarningException("W01142", "C11269");
				}
				cashDetail.setSWK_KIN(depoDetail.getActualAmount());
				cashDetail.setSWK_IN_KIN(depoDetail.getActualForeignAmount());
				cashDetail.setSWK_CUR_RATE(depoDetail.getActualRate());
			}
			cashDetail.setSWK_ZEI_KIN(BigDecimal.ZERO);
			cashDetail.setSWK_ZEI_CODE(null);
			cashDetail.setSWK_ZEI_RATE(BigDecimal.ZERO);
			// The same remark, the clearing word followed by the client name (empty when null), is
			// reused on every line of this slip.
			String remark = StringUtil.leftBX(getWord("C11276") + " " + Util.avoidNull(depoDetail.getClientName()), 80);
			cashDetail.setSWK_GYO_TEK(remark);
			// Only the cash line is marked with auto flag 1; every other line built here sets 0.
			cashDetail.setSWK_AUTO_KBN(1);
			cashDetail.setSWK_K_KAI_CODE(company.getCode());
			cashDetail.setSWK_CUR_CODE(data.getBankAccount().getCurrencyCode());
			cashDetail.setHAS_DATE(data.getCashDate());
			slip.addDetail(cashDetail);

			// The header totals mirror the cash line, so they show the deposit amount and not the
			// slip's credit total.
			slip.getHeader().setSWK_KIN(cashDetail.getSWK_KIN());
			slip.getHeader().setSWK_IN_KIN(cashDetail.getSWK_IN_KIN());
			slip.getHeader().setSWK_CUR_RATE(cashDetail.getSWK_CUR_RATE());

			// A null or empty erased list sends the whole deposit to the suspense receipt account
			// in the else branch.
			if ((depoDetail.getErasedList() != null) && (!depoDetail.getErasedList().isEmpty())) {

				for (ErasedData eraseData : depoDetail.getErasedList()) {

					// 消込対象の債権（貸方）
					SWK_DTL detail = createDetail();
					// Each erased receivable becomes a credit line in its own currency, using its
					// erased key and input amounts with a rate of 1.
					detail.setSWK_DC_KBN(Dc.CREDIT.value);
					detail.setSWK_KMK_CODE(eraseData.getItemCode());
					detail.setSWK_HKM_CODE(eraseData.getSubItemCode());
					detail.setSWK_UKM_CODE(eraseData.getDetailItemCode());
					detail.setSWK_DEP_CODE(eraseData.getDepartmentCode());
					detail.setSWK_TRI_CODE(eraseData.getCustomerCode());
					detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

					detail.setSWK_KIN(eraseData.getErasedAmount());
					detail.setSWK_IN_KIN(eraseData.getErasedInputAmount());
					detail.setSWK_CUR_RATE(BigDecimal.ONE);

					detail.setSWK_ZEI_KIN(BigDecimal.ZERO);
					detail.setSWK_ZEI_CODE(null);
					detail.setSWK_ZEI_RATE(BigDecimal.ZERO);
					detail.setSWK_GYO_TEK(remark);
					detail.setSWK_AUTO_KBN(0);
					detail.setSWK_K_KAI_CODE(company.getCode());
					detail.setSWK_CUR_CODE(eraseData.getCurrencyCode());
					detail.setHAS_DATE(eraseData.getSlipDate());
					// Clearing flag 4, together with the receivable's own slip number and row,
					// links this credit line back to the receivable being cleared.
					detail.setSWK_APAR_KESI_KBN(4);
					detail.setSWK_APAR_DEN_NO(eraseData.getSlipNo());
					detail.setSWK_APAR_GYO_NO(eraseData.getSlipRowNo());
					slip.addDetail(detail);
				}

				// 借方（手数料を含む）と貸方の差額は為替差益・為替差損として計上する。
				BigDecimal debit = slip.getDebitKeyAmount().add(DecimalUtil.avoidNull(depoDetail.getFeeAmount()));
				BigDecimal credit = slip.getCreditKeyAmount();

				if (debit.compareTo(credit) != 0) {
					SWK_DTL detail = createDetail();
					BigDecimal amount = null;
					// When debit exceeds credit, the difference is credited to exchange gain.
					// Otherwise it is debited to exchange loss, so the line restores the balance
					// in both cases.
					if (debit.compareTo(credit) > 0) {
						detail.setSWK_DC_KBN(Dc.CREDIT.value);
						detail.setSWK_KMK_CODE(exchangeGainItem.getItemCode());
						detail.setSWK_HKM_CODE(exchangeGainItem.getSubItemCode());
						detail.setSWK_UKM_CODE(exchangeGainItem.getDetailItemCode());
						detail.setSWK_DEP_CODE(exchangeGainItem.getDepertmentCode());
						amount = debit.subtract(credit);
					} else {
						detail.setSWK_DC_KBN(Dc.DEBIT.value);
						detail.setSWK_KMK_CODE(exchangeGainLoss.getItemCode());
						detail.setSWK_HKM_CODE(exchangeGainLoss.getSubItemCode());
						detail.setSWK_UKM_CODE(exchangeGainLoss.getDetailItemCode());
						detail.setSWK_DEP_CODE(exchangeGainLoss.getDepertmentCode());
						amount = credit.subtract(debit);
					}
					detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

					// The difference is already in key currency, so the input amount equals the
					// key amount and the rate is 1.
					detail.setSWK_KIN(amount);
					detail.setSWK_IN_KIN(amount);
					detail.setSWK_CUR_RATE(BigDecimal.ONE);

					detail.setSWK_ZEI_KIN(BigDecimal.ZERO);
					detail.setSWK_ZEI_CODE(null);
					detail.setSWK_ZEI_RATE(BigDecimal.ZERO);
					detail.setSWK_GYO_TEK(remark);
					detail.setSWK_AUTO_KBN(0);
					detail.setSWK_K_KAI_CODE(company.getCode());
					detail.setSWK_CUR_CODE(ac.getKeyCurrency().getCode());
					detail.setHAS_DATE(data.getCashDate());
					slip.addDetail(detail);
				}

			} else {
				// 消込がない場合は入金消込仮勘定に計上する。
				SWK_DTL detail = cashDetail.clone();
				// The line starts as a clone of the cash line, so amount, rate, currency, date and
				// remark carry over; only the side, the accounts and the auto flag change.
				detail.setSWK_DC_KBN(Dc.CREDIT.value);
				detail.setSWK_KMK_CODE(suspenseReceiptItem.getItemCode());
				detail.setSWK_HKM_CODE(suspenseReceiptItem.getSubItemCode());
				detail.setSWK_UKM_CODE(suspenseReceiptItem.getDetailItemCode());
				detail.setSWK_DEP_CODE(suspenseReceiptItem.getDepertmentCode());
				detail.setSWK_AUTO_KBN(0);
				slip.addDetail(detail);
			}

			// 手数料の分とする。
			if (!DecimalUtil.isNullOrZero(depoDetail.getFeeAmount())) {
				// The fee line is a debit to the receive policy's account, and its amounts are in
				// key currency.
				SWK_DTL detail = createDetail();
				detail.setSWK_DC_KBN(Dc.DEBIT.value);
				detail.setSWK_KMK_CODE(receivePolicy.getItemCode());
				detail.setSWK_HKM_CODE(receivePolicy.getSubItemCode());
				detail.setSWK_UKM_CODE(receivePolicy.getDetailCode());
				detail.setSWK_DEP_CODE(receivePolicy.getDepartmentCode());
				if (DecimalUtil.isNullOrZero(depoDetail.getTaxAmount())) {
					detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
				} else {
					detail.setSWK_ZEI_KBN(TaxCalcType.IN.value); // 内税
				}

				// The fee is tax-inclusive, so the tax is subtracted. For example, fee 330 with
				// tax 30 gives 300 here and 30 in SWK_ZEI_KIN; with no tax the full fee is posted
				// under NONE.
				detail.setSWK_KIN(depoDetail.getFeeAmount().subtract(DecimalUtil.avoidNull(depoDetail.getTaxAmount()))); // 税抜の金額
				detail.setSWK_IN_KIN(depoDetail.getFeeAmount().subtract(DecimalUtil.avoidNull(depoDetail.getTaxAmount()))); // 税抜の金額
				detail.setSWK_CUR_RATE(BigDecimal.ONE);
				detail.setSWK_ZEI_KIN(DecimalUtil.avoidNull(depoDetail.getTaxAmount())); // 税金の金額
				detail.setSWK_IN_ZEI_KIN(DecimalUtil.avoidNull(depoDetail.getTaxAmount()));
				detail.setSWK_ZEI_CODE(receivePolicy.getTaxCode());
				detail.setSWK_ZEI_RATE(receivePolicy.getTax().getRate());
				detail.setSWK_GYO_TEK(remark);
				detail.setSWK_AUTO_KBN(0);
				detail.setSWK_K_KAI_CODE(company.getCode());
				detail.setSWK_CUR_CODE(ac.getKeyCurrency().getCode());
				detail.setHAS_DATE(data.getCashDate());
				slip.addDetail(detail);
			}

			// The first slip returned by buildSlip supplies the number and date that are written
			// into the erased data below, so it must return at least one slip.
			List<Slip> slips = sm.buildSlip(slip);
			slipList.add(slips);

			// The deposit detail is updated with the slip only after buildSlip has run.
			updateCashInSlipNo(slip, depoDetail);

			// An empty, non-null list skips the numbering loop but still calls reconcile.
			if (depoDetail.getErasedList() != null) {
				// 消込データに発行した伝票の番号・日付と行番号（入金明細の次の行から）を設定し、債権残高を消し込む。
				int rowNo = 2;
				// Row numbering starts at 2 because the cash line was added first, and the erased
				// credit lines followed in list order.
				for (ErasedData ed : depoDetail.getErasedList()) {
					ed.setErasedSlipNo(slips.get(0).getSlipNo());
					ed.setErasedSlipDate(slips.get(0).getSlipDate());
					ed.setErasedSlipRowNo(rowNo);
					rowNo++;
				}

				AccountReceivableBalanceManager arbm = (AccountReceivableBalanceManager) getComponent(AccountReceivableBalanceManager.class);
				// Reconciliation runs after each erased item carries the new slip number, date and
				// row.
				arbm.reconcileAccountReceivableBalance(depoDetail);
			}
		}
		return slipList;
	}

	/**
	 * 伝票ヘッダの作成
	 * 
	 * @param company 会社
	 * @param user ユーザー
	 * @param data 入金データ
	 * @return ヘッダ情報
	 */
	protected SWK_HDR createHeader(Company company, User user, DepositData data) {

		// ヘッダ情報の作成
		SWK_HDR header = new SWK_HDR();

		header.setKAI_CODE(company.getCode());
		header.setSWK_DEN_DATE(data.getCashDate());
		header.setSWK_ADJ_KBN(AccountBook.BOTH.value);
		header.setSWK_SEI_NO(data.getAcceptNo());
		header.setSWK_KMK_CODE(data.getBankAccount().getItemCode());
		header.setSWK_HKM_CODE(data.getBankAccount().getSubItemCode());
		header.setSWK_UKM_CODE(data.getBankAccount().getDetailItemCode());
		header.setSWK_DEP_CODE(data.getBankAccount().getDepartmentCode());
		// Each header carries data type "11", system "AR" and slip type "03A".
		header.setSWK_DATA_KBN("11");
		header.setSWK_UKE_DEP_CODE(user.getDepartment().getCode());
		header.setSWK_TEK(getWord("C11277"));

		// Approval takes precedence over field approval; when neither is enabled the slip stays in
		// entry state.
		if (getCompany().getAccountConfig().isUseApprove()) {
			header.setSWK_UPD_KBN(SlipState.APPROVE.value);
		} else if (getCompany().getAccountConfig().isUseFieldApprove()) {
			header.setSWK_UPD_KBN(SlipState.FIELD_APPROVE.value);
		} else {
			header.setSWK_UPD_KBN(SlipState.ENTRY.value);
		}

		// The entry date and the request date both come from getNow(), reduced to a date by
		// DateUtil.toYMDDate.
		header.setSWK_SYO_DATE(DateUtil.toYMDDate(getNow()));
		header.setSWK_SYO_EMP_CODE(user.getEmployee().getCode());
		header.setSWK_IRAI_EMP_CODE(user.getEmployee().getCode());
		header.setSWK_IRAI_DEP_CODE(user.getDepartment().getCode());
		header.setSWK_IRAI_DATE(DateUtil.toYMDDate(getNow()));
		header.setSWK_KSN_KBN(0);
		header.setSWK_CUR_CODE(data.getBankAccount().getCurrencyCode());
		header.setSWK_SYS_KBN("AR");
		header.setSWK_DEN_SYU("03A");
		return header;
	}

	/**
	 * 伝票明細の作成
	 * 
	 * @return 伝票明細
	 */
	protected SWK_DTL createDetail() {

		// Every line starts in book 1 and both account books; callers fill in everything else.
		SWK_DTL detail = new SWK_DTL();

		detail.setSWK_BOOK_NO(1);
		detail.setSWK_ADJ_KBN(AccountBook.BOTH.value);

		return detail;
	}

	/**
	 * 入金データの明細にDao経由で伝票番号を入れる。
	 * 
	 * @param slip 発行した伝票
	 * @param depoDetail 入金データ明細
	 * @throws TException
	 */
	protected void updateCashInSlipNo(Slip slip, DepositDataDetail depoDetail) throws TException {
		// The DAO is looked up on every call.
		DepositDataDao dao = (DepositDataDao) getComponent(DepositDataDao.class);
		dao.updateCashInSlipNo(slip, depoDetail);
	}
}
