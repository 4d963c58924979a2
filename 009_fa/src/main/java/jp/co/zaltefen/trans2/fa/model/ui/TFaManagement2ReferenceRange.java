/*
 * Pairs two management-2 reference fields as a from–to code range. Picking a code in one field
 * through its dialog narrows the other field's search condition, so the dialog lists for From and
 * To stay on the correct side of each other.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 固定資産管理２コントロール[from]-[to]
 */
public class TFaManagement2ReferenceRange extends TReferenceRange {

	/** 固定資産管理２参照[From] */
	public TFaManagement2Reference ctrlManagement2ReferenceFrom;

	/** 固定資産管理２参照[To] */
	public TFaManagement2Reference ctrlManagement2ReferenceTo;

	/**
	 * コンストラクタ
	 * 
	 * @param title
	 */
	public TFaManagement2ReferenceRange(String title) {
		// Both fields are assigned only in initComponents, so this body needs that to have run
		// during superclass construction; the fields have no initializers here, so values set then
		// are kept.
		this.ctrlManagement2ReferenceFrom.title = title;
		this.ctrlManagement2ReferenceTo.title = title;
	}

	/**
	 * コンポーネント生成
	 */
	@Override
	public void initComponents() {
		ctrlManagement2ReferenceFrom = new TFaManagement2Reference();
		ctrlManagement2ReferenceTo = new TFaManagement2Reference();
	}

	/**
	 * コンポーネント初期化
	 */
	@Override
	protected void init() {

		// 参照コントロール[From]
		ctrlManagement2ReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// A From pick becomes the lower code bound of To's searches.
				ctrlManagement2ReferenceTo.getSearchCondition().setCodeFrom(ctrlManagement2ReferenceFrom.getCode());
			}
		});

		// 参照コントロール[To]
		ctrlManagement2ReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// A To pick becomes the upper code bound of From's searches.
				ctrlManagement2ReferenceFrom.getSearchCondition().setCodeTo(ctrlManagement2ReferenceTo.getCode());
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
		return ctrlManagement2ReferenceFrom;
	}

	/**
	 * 参照コントロール[To]取得
	 * 
	 * @return 参照コントロール[To]
	 */
	@Override
	public TReference getFieldTo() {
		return ctrlManagement2ReferenceTo;
	}

	/**
	 * サイズ調節
	 */
	@Override
	public void reSize() {
		// Width is fixed at 500; the height stacks both fields.
		setSize(500, getFieldFrom().getHeight() + getFieldTo().getHeight());
	}
}
