/*
 * Pairs two BM item reference fields as a from/to range. init registers callbacks so that after
 * either field is settled, its code becomes a search bound on the other field: the start code sets
 * codeFrom on the end field's condition, and the end code sets codeTo on the start field's
 * condition. initComponents must run before init, because init uses both fields.
 */
package jp.co.zaltefen.trans2.bm.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 船舶勘定科目範囲参照
 */
public class BMItemReferenceRange extends TReferenceRange {

	/** serialVersionUID */
	private static final long serialVersionUID = -3516288811418285985L;

	/** 船舶勘定科目参照（開始） */
	public BMItemReference ctrlBmItemReferenceFrom;

	/** 船舶勘定科目参照（終了） */
	public BMItemReference ctrlBmItemReferenceTo;

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {
		ctrlBmItemReferenceFrom = new BMItemReference();
		ctrlBmItemReferenceTo = new BMItemReference();
	}

	/**
	 * 継承して独自処理を追加する
	 */
	@Override
	protected void init() {
		// The bound is written into the other field's condition object, so it narrows that field's
		// dialog searches. Exact code lookups clear these bounds on their clone.
		ctrlBmItemReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				ctrlBmItemReferenceTo.getSearchCondition().setCodeFrom(ctrlBmItemReferenceFrom.getCode());
			}
		});

		ctrlBmItemReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				ctrlBmItemReferenceFrom.getSearchCondition().setCodeTo(ctrlBmItemReferenceTo.getCode());
			}
		});
	}

	/**
	 * 開始参照コントロールを返す
	 * 
	 * @return From
	 */
	@Override
	public BMItemReference getFieldFrom() {
		return ctrlBmItemReferenceFrom;

	}

	/**
	 * 終点参照コントロールを返す
	 * 
	 * @return To
	 */
	@Override
	public BMItemReference getFieldTo() {
		return ctrlBmItemReferenceTo;

	}
}
