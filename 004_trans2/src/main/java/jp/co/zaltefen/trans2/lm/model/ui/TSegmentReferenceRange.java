/*
 * Pairs two segment reference fields as the start and end of a range. Unlike the purpose range,
 * the callbacks added in init do nothing, so choosing one end does not narrow the other end's
 * search.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * セグメント参照範囲指定コンポーネント
 */
public class TSegmentReferenceRange extends TReferenceRange {

	public TSegmentReference ctrlSegmentReferenceFrom;

	public TSegmentReference ctrlSegmentReferenceTo;

	@Override
	public void initComponents() {
		// init adds listeners to both fields, so they have to be created here first.
		ctrlSegmentReferenceFrom = new TSegmentReference();
		ctrlSegmentReferenceTo = new TSegmentReference();
	}

	@Override
	protected void init() {
		ctrlSegmentReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// N.A.
			}

		});

		ctrlSegmentReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// N.A.
			}

		});
	}

	@Override
	public TSegmentReference getFieldFrom() {
		return ctrlSegmentReferenceFrom;
	}

	@Override
	public TSegmentReference getFieldTo() {
		return ctrlSegmentReferenceTo;
	}

}
