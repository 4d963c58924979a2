/*
 * Links a from reference and a to reference for segment 3 so that each one bounds the other's
 * lookup. After a code is entered in one field, that code becomes the limit in the other field's
 * search condition. init dereferences both references, so initComponents must have created them
 * first.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * セグメント3参照範囲
 */
public class TPcSegment3ReferenceRange extends TReferenceRange {

	private static final long serialVersionUID = -3060057638149687743L;

	/** セグメント3参照(自) */
	public TPcSegment3Reference ctrlSegment3ReferenceFrom;

	/** セグメント3参照(至) */
	public TPcSegment3Reference ctrlSegment3ReferenceTo;

	/**
	 * 各コンポーネントを初期化する
	 */
	public void initComponents() {
		ctrlSegment3ReferenceFrom = new TPcSegment3Reference();
		ctrlSegment3ReferenceTo = new TPcSegment3Reference();
	}

	/**
	 * イベント生成
	 */
	protected void init() {
		// 相手の参照への検索条件に自身の参照の入力値をセット
		ctrlSegment3ReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// For example, entering 100 in the from field sets codeFrom to 100 on the to
				// field's search condition.
				ctrlSegment3ReferenceTo.getSearchCondition().setCodeFrom(ctrlSegment3ReferenceFrom.getCode());
			}
		});

		// 相手の参照への検索条件に自身の参照の入力値をセット
		ctrlSegment3ReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// This works the same way in reverse: the to field's code becomes codeTo on the
				// from field's search condition.
				ctrlSegment3ReferenceFrom.getSearchCondition().setCodeTo(ctrlSegment3ReferenceTo.getCode());
			}
		});
	}

	/**
	 * (自)の参照を返す
	 *
	 * @return (自)の参照
	 */
	@Override
	public TReference getFieldFrom() {
		return ctrlSegment3ReferenceFrom;
	}

	/**
	 * (至)の参照を返す
	 *
	 * @return (至)の参照
	 */
	@Override
	public TReference getFieldTo() {
		return ctrlSegment3ReferenceTo;
	}
}
