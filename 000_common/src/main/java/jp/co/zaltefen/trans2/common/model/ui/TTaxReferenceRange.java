/*
 * Pairs two tax reference fields as a from-to range. init dereferences both fields, so
 * initComponents must have created them first. A settled from code becomes the lower bound of the
 * to field's search, and a settled to code becomes the upper bound of the from field's search.
 * Each lookup therefore offers only codes on its own side of the other end.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Range of two Tax references (from, to); each settled end bounds the other's search.
 */
public class TTaxReferenceRange extends TReferenceRange {

	/** from */
	public TTaxReference ctrlTaxReferenceFrom;

	/** to */
	public TTaxReference ctrlTaxReferenceTo;

	@Override
	public void initComponents() {
		ctrlTaxReferenceFrom = new TTaxReference();
		ctrlTaxReferenceTo = new TTaxReference();
	}

	@Override
	protected void init() {
		ctrlTaxReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// The ok flag is not read, so the bound is reset to the current code after every
				// callback.
				ctrlTaxReferenceTo.getSearchCondition().setCodeFrom(ctrlTaxReferenceFrom.getCode());
			}
		});
		ctrlTaxReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				ctrlTaxReferenceFrom.getSearchCondition().setCodeTo(ctrlTaxReferenceTo.getCode());
			}
		});
	}

	@Override
	public TTaxReference getFieldFrom() {
		return ctrlTaxReferenceFrom;
	}

	@Override
	public TTaxReference getFieldTo() {
		return ctrlTaxReferenceTo;
	}

	/**
	 * @return entity from
	 */
	public ConsumptionTax getEntityFrom() {
		return ctrlTaxReferenceFrom.getEntity();
	}

	/**
	 * @return entity to
	 */
	public ConsumptionTax getEntityTo() {
		return ctrlTaxReferenceTo.getEntity();
	}
}
