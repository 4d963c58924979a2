/*
 * Pairs two first-segment lookup fields as the start and end of a range and links them. After a
 * value is taken in one field, its code becomes a bound in the other field's search condition.
 * initComponents must create both fields before init registers the callbacks, or init fails on
 * null fields.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * セグメント１範囲参照コンポーネント
 */
public class TPcSegment1ReferenceRange extends TReferenceRange {

	private static final long serialVersionUID = -3060057638149687743L;

	/** セグメント１参照コンポーネント（開始） */
	public TPcSegment1Reference ctrlSegment1ReferenceFrom;

	/** セグメント１参照コンポーネント（終了） */
	public TPcSegment1Reference ctrlSegment1ReferenceTo;

	/**
	 * コンストラクタ
	 */
	public TPcSegment1ReferenceRange() {
		super();
	}

	public void initComponents() {

		ctrlSegment1ReferenceFrom = new TPcSegment1Reference();
		ctrlSegment1ReferenceTo = new TPcSegment1Reference();
	}

	protected void init() {

		ctrlSegment1ReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {

				// Picking code "100" in the start field sets codeFrom "100" on the end field's
				// condition.
				ctrlSegment1ReferenceTo.getSearchCondition().setCodeFrom(ctrlSegment1ReferenceFrom.getCode());
			}
		});

		ctrlSegment1ReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {

				// Likewise the end field's code becomes codeTo on the start field's condition.
				ctrlSegment1ReferenceFrom.getSearchCondition().setCodeTo(ctrlSegment1ReferenceTo.getCode());
			}
		});
	}

	@Override
	public TReference getFieldFrom() {
		return ctrlSegment1ReferenceFrom;
	}

	@Override
	public TReference getFieldTo() {
		return ctrlSegment1ReferenceTo;
	}

}
