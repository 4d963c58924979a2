package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountManager;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Controller of TBankAccountReference: searches BankAccountManager for the login company.
 */
public class TBankAccountReferenceController extends TMasterReferenceController<BankAccount, BankAccountSearchCondition> {

	public TBankAccountReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected BankAccountSearchCondition createSearchCondition() {
		BankAccountSearchCondition c = new BankAccountSearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<BankAccount> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<BankAccount>) request(BankAccountManager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C00857";
	}

	@Override
	public Object getUnspecifiedEntity() {
		BankAccount bean = new BankAccount();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
