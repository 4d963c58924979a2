package jp.co.zaltefen.trans2.common.model.ui.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodManager;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.model.ui.TMasterReferenceController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Controller of TPaymentMethodReference: searches PaymentMethodManager for the login company.
 */
public class TPaymentMethodReferenceController extends TMasterReferenceController<PaymentMethod, PaymentMethodSearchCondition> {

	public TPaymentMethodReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected PaymentMethodSearchCondition createSearchCondition() {
		PaymentMethodSearchCondition c = new PaymentMethodSearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<PaymentMethod> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<PaymentMethod>) request(PaymentMethodManager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C00233";
	}

	@Override
	public Object getUnspecifiedEntity() {
		PaymentMethod bean = new PaymentMethod();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
