/*
 * Links two customer reference fields as a from/to range. After either field's callback runs, its
 * code is written as a bound in the other field's search condition. The from field's code becomes
 * the lower bound of the to field's search, and the to field's code becomes the upper bound of the
 * from field's search.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Range (from / to) of consolidation customers: each side bounds the search of the other.
 */
public class TPcCustomerReferenceRange extends TReferenceRange {

	/** customer (from) */
	public TPcCustomerReference ctrlPcCustomerReferenceFrom;

	/** customer (to) */
	public TPcCustomerReference ctrlPcCustomerReferenceTo;

	public void initComponents() {
		ctrlPcCustomerReferenceFrom = new TPcCustomerReference();
		ctrlPcCustomerReferenceTo = new TPcCustomerReference();
	}

	/**
	 * initComponents must run first, because both listeners use the two fields. Whatever getCode
	 * returns, empty or null included, is set as the bound.
	 */
	protected void init() {
		ctrlPcCustomerReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				ctrlPcCustomerReferenceTo.getSearchCondition().setCodeFrom(ctrlPcCustomerReferenceFrom.getCode());
			}
		});
		ctrlPcCustomerReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				ctrlPcCustomerReferenceFrom.getSearchCondition().setCodeTo(ctrlPcCustomerReferenceTo.getCode());
			}
		});
	}

	@Override
	public TPcCustomerReference getFieldFrom() {
		return ctrlPcCustomerReferenceFrom;
	}

	@Override
	public TPcCustomerReference getFieldTo() {
		return ctrlPcCustomerReferenceTo;
	}
}
