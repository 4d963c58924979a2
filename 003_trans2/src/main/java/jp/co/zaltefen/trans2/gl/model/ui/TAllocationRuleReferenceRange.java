/*
 * Pairs two allocation-rule lookup fields as a from/to range. When either field fires its after()
 * callback, its code is pushed into the other field's search condition: the From code becomes the
 * To field's codeFrom and the To code becomes the From field's codeTo. Each end's dialog search is
 * thereby bounded by the other end. Exact code entry is not bounded this way, because the
 * controller clears these bounds for direct lookups.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 範囲指定用の配賦ルールマスター参照コンポーネント
 */
public class TAllocationRuleReferenceRange extends TReferenceRange {

	/** 配賦ルールマスター参照(自) */
	public TAllocationRuleReference ctrlReferenceFrom;

	/** 配賦ルールマスター参照(至) */
	public TAllocationRuleReference ctrlReferenceTo;

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#initComponents()
	 */
	@Override
	public void initComponents() {
		// init dereferences both fields, so initComponents must have run before it.
		ctrlReferenceFrom = new TAllocationRuleReference();
		ctrlReferenceTo = new TAllocationRuleReference();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#init()
	 */
	@Override
	protected void init() {
		ctrlReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				ctrlReferenceTo.getSearchCondition().setCodeFrom(ctrlReferenceFrom.getCode());
			}
		});

		ctrlReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				ctrlReferenceFrom.getSearchCondition().setCodeTo(ctrlReferenceTo.getCode());
			}
		});

	}

	/**
	 * A側のコンポーネントを返します。
	 * 
	 * @return TReference
	 */
	@Override
	public TAllocationRuleReference getFieldFrom() {
		return ctrlReferenceFrom;
	}

	/**
	 * B側のコンポーネントを返します。
	 * 
	 * @return TReference
	 */
	@Override
	public TAllocationRuleReference getFieldTo() {
		return ctrlReferenceTo;
	}

}
