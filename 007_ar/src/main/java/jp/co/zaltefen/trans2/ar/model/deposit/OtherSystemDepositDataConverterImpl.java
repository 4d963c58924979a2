/*
 * Gives concrete other-system deposit converters a lookup of one bank account master row by
 * company, bank, branch, deposit kind and zero-filled account number; the interface's conversion
 * methods are left to subclasses.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountManager;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;

/**
 * 他システム入金データ変換Impl
 */
public abstract class OtherSystemDepositDataConverterImpl extends TModel implements OtherSystemDepositDataConverter {

	/**
	 * bankaccountを取得する
	 * 
	 * @param companyCode
	 * @param bankCode
	 * @param branchCode
	 * @param depositKind
	 * @param accountNo
	 * @return bankAccount 銀行口座マスタ
	 */
	protected BankAccount getBankAccount(String companyCode, String bankCode, String branchCode, String depositKind,
		String accountNo) {
		
		BankAccountManager bam = (BankAccountManager) getComponent(BankAccountManager.class);

		BankAccountSearchCondition sc = new BankAccountSearchCondition();
		sc.setCompanyCode(companyCode);
		sc.setBankCode(bankCode);
		sc.setBranchCode(branchCode);
		// A non-numeric depositKind throws NumberFormatException, which the TException catch below
		// does not handle.
		sc.setDepositKind(DepositKind.getDepositKind(Integer.parseInt(depositKind)));
		sc.setAccountNoFillZero(accountNo);

		try {
			List<BankAccount> bas = bam.get(sc);

			if (bas == null || bas.isEmpty()) {
				// 該当なし
				return null;
			}

			// When several accounts match, the first in the returned list is used; none found and
			// a TException both give null.
			return bas.get(0);

		} catch (TException e) {
			return null;
		}
	}
}
