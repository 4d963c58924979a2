/*
 * Supplies the bank-account specifics to TMasterReferenceController: the search condition, the
 * master search through BankAccountManager, the caption word and an unspecified entry. Each method
 * hands its work to a helper of the base class.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountManager;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TBankAccountReference: searches BankAccountManager for the login company.
 */
public class TBankAccountReferenceController extends TMasterReferenceController<BankAccount, BankAccountSearchCondition> {

	public TBankAccountReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected BankAccountSearchCondition createSearchCondition() {
		// The fresh condition goes through forLoginCompany before it is returned, unlike the plain
		// condition of the company controller.
		return forLoginCompany(new BankAccountSearchCondition());
	}

	@Override
	protected List<BankAccount> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(BankAccountManager.class, code, codeLike, namesLike, namekLike);
	}

	@Override
	protected String getCaptionWord() {
		return "C00857";
	}

	@Override
	public Object getUnspecifiedEntity() {
		return unspecified(new BankAccount());
	}
}
