/*
 * Joins two second-segment lookup fields as a range's start and end and keeps them linked. When a
 * value is taken in one field, its code is set as a bound on the other field's search condition.
 * The fields are created in initComponents, which must run before init adds the callbacks, or init
 * fails on null fields.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * セグメント２範囲参照コンポーネント
 */
public class TPcSegment2ReferenceRange extends TReferenceRange {

	private static final long serialVersionUID = -3060057638149687743L;

	/** セグメント２参照コンポーネント（開始） */
	public TPcSegment2Reference ctrlSegment2ReferenceFrom;

	/** セグメント２参照コンポーネント（終了） */
	public TPcSegment2Reference ctrlSegment2ReferenceTo;

	/**
	 * コンストラクタ
	 */
	public TPcSegment2ReferenceRange() {
		super();
	}

	public void initComponents() {

		ctrlSegment2ReferenceFrom = new TPcSegment2Reference();
		ctrlSegment2ReferenceTo = new TPcSegment2Reference();
	}

	protected void init() {

		ctrlSegment2ReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {

				// Choosing code "200" at the start sets codeFrom "200" on the end field's
				// condition.
				ctrlSegment2ReferenceTo.getSearchCondition().setCodeFrom(ctrlSegment2ReferenceFrom.getCode());
			}
		});

		ctrlSegment2ReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {

				// In turn, the end field's code is set as codeTo on the start field's condition.
				ctrlSegment2ReferenceFrom.getSearchCondition().setCodeTo(ctrlSegment2ReferenceTo.getCode());
			}
		});
	}

	@Override
	public TReference getFieldFrom() {
		return ctrlSegment2ReferenceFrom;
	}

	@Override
	public TReference getFieldTo() {
		return ctrlSegment2ReferenceTo;
	}

}
