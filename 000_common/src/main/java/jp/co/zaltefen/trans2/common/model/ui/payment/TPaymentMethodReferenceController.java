/*
 * Supplies the search behaviour behind TPaymentMethodReference: a search condition scoped by
 * forLoginCompany, lookups delegated to searchMaster on PaymentMethodManager, a caption word id
 * and an unspecified entity. TPaymentMethodReference.setErrPaymentKinds adds excluded payment
 * kinds to the condition this controller builds.
 */
package jp.co.zaltefen.trans2.common.model.ui.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodManager;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.model.ui.TMasterReferenceController;

/**
 * Controller of TPaymentMethodReference: searches PaymentMethodManager for the login company.
 */
public class TPaymentMethodReferenceController extends TMasterReferenceController<PaymentMethod, PaymentMethodSearchCondition> {

	public TPaymentMethodReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected PaymentMethodSearchCondition createSearchCondition() {
		// The condition is built once here and kept by the base class, so kinds excluded later
		// through setErrPaymentKinds stay on it for every later search.
		return forLoginCompany(new PaymentMethodSearchCondition());
	}

	@Override
	protected List<PaymentMethod> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		// All four code and name filters pass straight to searchMaster unchanged.
		return searchMaster(PaymentMethodManager.class, code, codeLike, namesLike, namekLike);
	}

	@Override
	protected String getCaptionWord() {
		return "C00233";
	}

	@Override
	public Object getUnspecifiedEntity() {
		// The placeholder row is a new, empty PaymentMethod passed through unspecified.
		return unspecified(new PaymentMethod());
	}
}
