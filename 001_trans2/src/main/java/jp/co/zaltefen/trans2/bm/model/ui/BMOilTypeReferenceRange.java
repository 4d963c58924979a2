/*
 * Pairs two oil type references as a From/To code range. After the From reference's callback runs,
 * its code becomes the lower bound of the To reference's search condition; the To callback sets
 * the upper bound of the From condition the same way. initComponents must create both references
 * before init registers these listeners.
 */
package jp.co.zaltefen.trans2.bm.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 絞り込み参照 - 油種参照
 */
public class BMOilTypeReferenceRange extends TReferenceRange {

	/** 油種Reference */
	public BMOilTypeReference ctrlOilTypeReferenceFrom;

	/** 油種Reference */
	public BMOilTypeReference ctrlOilTypeReferenceTo;

	/*
	 * @see jp.co.zaltefen.trans2.common.gui.TGuiComponent#initComponents()
	 */
	public void initComponents() {

		ctrlOilTypeReferenceFrom = new BMOilTypeReference();
		ctrlOilTypeReferenceTo = new BMOilTypeReference();
	}

	/*
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#init()
	 */
	@Override
	protected void init() {

		ctrlOilTypeReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// The To reference's getInputtedEntity clears codeFrom, so this bound narrows its
				// dialog searches but never hides a typed code.
				ctrlOilTypeReferenceTo.getSearchCondition().setCodeFrom(ctrlOilTypeReferenceFrom.getCode());

			}
		});

		ctrlOilTypeReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				ctrlOilTypeReferenceFrom.getSearchCondition().setCodeTo(ctrlOilTypeReferenceTo.getCode());
			}

		});
	}

	/*
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldFrom()
	 */
	@Override
	public BMOilTypeReference getFieldFrom() {
		return ctrlOilTypeReferenceFrom;
	}

	/*
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldTo()
	 */
	@Override
	public BMOilTypeReference getFieldTo() {
		return ctrlOilTypeReferenceTo;
	}

}
