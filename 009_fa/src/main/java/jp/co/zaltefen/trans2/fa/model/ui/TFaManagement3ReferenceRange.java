/*
 * Joins two 固定資産管理３ reference controls into a From–To range. initComponents creates both controls,
 * the constructor gives them the same title, and init links them so that a choice in either
 * control narrows the other's search condition. getFieldFrom and getFieldTo hand the pair to
 * TReferenceRange, and reSize sizes the range from their heights.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 固定資産管理３コントロール[from]-[to]
 */
public class TFaManagement3ReferenceRange extends TReferenceRange {

	/** 固定資産管理３参照[From] */
	public TFaManagement3Reference ctrlManagement3ReferenceFrom;

	/** 固定資産管理３参照[To] */
	public TFaManagement3Reference ctrlManagement3ReferenceTo;

	/**
	 * コンストラクタ
	 * 
	 * @param title
	 */
	public TFaManagement3ReferenceRange(String title) {
		// Both fields are read here but never assigned in this constructor, so initComponents must
		// already have created them when this body runs; otherwise this line fails on a null
		// field.
		this.ctrlManagement3ReferenceFrom.title = title;
		this.ctrlManagement3ReferenceTo.title = title;
	}

	/**
	 * コンポーネント生成
	 */
	@Override
	public void initComponents() {
		ctrlManagement3ReferenceFrom = new TFaManagement3Reference();
		ctrlManagement3ReferenceTo = new TFaManagement3Reference();
	}

	/**
	 * コンポーネント初期化
	 */
	@Override
	protected void init() {

		// 参照コントロール[From]
		ctrlManagement3ReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// After a From choice, its code becomes the From bound of the To control's search
				// condition. The To lookup then starts at the chosen From code.
				ctrlManagement3ReferenceTo.getSearchCondition().setCodeFrom(ctrlManagement3ReferenceFrom.getCode());
			}
		});

		// 参照コントロール[To]
		ctrlManagement3ReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// The mirror step: after a To choice, its code becomes the To bound of the From
				// control's search condition.
				ctrlManagement3ReferenceFrom.getSearchCondition().setCodeTo(ctrlManagement3ReferenceTo.getCode());
			}
		});
	}

	/**
	 * 参照コントロール[From]取得
	 * 
	 * @return 参照コントロール[From]
	 */
	@Override
	public TReference getFieldFrom() {
		return ctrlManagement3ReferenceFrom;
	}

	/**
	 * 参照コントロール[To]取得
	 * 
	 * @return 参照コントロール[To]
	 */
	@Override
	public TReference getFieldTo() {
		return ctrlManagement3ReferenceTo;
	}

	/**
	 * サイズ調節
	 */
	@Override
	public void reSize() {
		// The width is fixed at 500 and the height is the two controls stacked. For example, two
		// controls 20 pixels tall give 500 × 40.
		setSize(500, getFieldFrom().getHeight() + getFieldTo().getHeight());
	}
}
