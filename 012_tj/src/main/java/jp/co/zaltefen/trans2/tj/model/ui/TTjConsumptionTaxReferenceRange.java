/*
 * Pairs two consumption tax reference fields as a From/To range and keeps their dialog searches
 * consistent. Settling a code in one field writes it as a bound into the other field's live search
 * condition. For example, settling 100 in From sets codeFrom 100 on To's condition, and settling
 * 300 in To sets codeTo 300 on From's. init dereferences both fields, so initComponents must run
 * before it.
 */
package jp.co.zaltefen.trans2.tj.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 【JP】 達人消費税の範囲参照
 * <br>【EN】
 */
public class TTjConsumptionTaxReferenceRange extends TReferenceRange {

    /** 達人消費税コード from */
    public TTjConsumptionTaxReference ctrlTjConsumptionTaxReferenceFrom;

    /** 達人消費税コード to */
    public TTjConsumptionTaxReference ctrlTjConsumptionTaxReferenceTo;
    
	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#initComponents()
	 */
	@Override
    public void initComponents() {
		this.ctrlTjConsumptionTaxReferenceFrom = new TTjConsumptionTaxReference();
		this.ctrlTjConsumptionTaxReferenceTo = new TTjConsumptionTaxReference();
    }

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#init()
	 */
	@Override
    protected void init() {
		// 開始のフィールドのイベントを登録
		ctrlTjConsumptionTaxReferenceFrom.addCallBackListener(new TCallBackListener() {
			public void after() {
				// Bounds change only when a code is settled through the dialog; a code that is
				// typed and verified directly runs no callbacks, so the other field's bound stays
				// as it was.
				ctrlTjConsumptionTaxReferenceTo.getSearchCondition().setCodeFrom(ctrlTjConsumptionTaxReferenceFrom.getCode());
			}
		});

		//  終了のフィールドのイベントを登録
		ctrlTjConsumptionTaxReferenceTo.addCallBackListener(new TCallBackListener() {
			public void after() {
				ctrlTjConsumptionTaxReferenceFrom.getSearchCondition().setCodeTo(ctrlTjConsumptionTaxReferenceTo.getCode());
			}
		});
    }

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldFrom()
	 */
	@Override
    public TReference getFieldFrom() {
	    return ctrlTjConsumptionTaxReferenceFrom;
    }

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldTo()
	 */
	@Override
    public TReference getFieldTo() {
	    return ctrlTjConsumptionTaxReferenceTo;
    }

}
