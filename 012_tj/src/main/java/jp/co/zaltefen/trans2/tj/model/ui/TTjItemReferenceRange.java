/*
 * Pairs two item reference fields as a From/To range. Settling a code in one field writes it as a
 * bound into the other field's live search condition, which narrows that field's dialog search.
 * For example, settling 200 in From sets codeFrom 200 on To's condition. Both fields are created
 * in initComponents, which must run before init registers the callbacks.
 */
package jp.co.zaltefen.trans2.tj.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 【JP】 達人科目の範囲参照
 * <br>【EN】
 */
public class TTjItemReferenceRange extends TReferenceRange {

    /** 達人科目コード from */
    public TTjItemReference ctrlTjItemReferenceFrom;

    /** 達人科目コード to */
    public TTjItemReference ctrlTjItemReferenceTo;
    
	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#initComponents()
	 */
	@Override
    public void initComponents() {
		this.ctrlTjItemReferenceFrom = new TTjItemReference();
		this.ctrlTjItemReferenceTo = new TTjItemReference();
    }

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#init()
	 */
	@Override
    protected void init() {
		// 開始のフィールドのイベントを登録
		ctrlTjItemReferenceFrom.addCallBackListener(new TCallBackListener() {
			public void after() {
				// Only a settle through the dialog updates the bound; a code that is typed and
				// verified directly runs no callbacks.
				ctrlTjItemReferenceTo.getSearchCondition().setCodeFrom(ctrlTjItemReferenceFrom.getCode());
			}
		});

		//  終了のフィールドのイベントを登録
		ctrlTjItemReferenceTo.addCallBackListener(new TCallBackListener() {
			public void after() {
				ctrlTjItemReferenceFrom.getSearchCondition().setCodeTo(ctrlTjItemReferenceTo.getCode());
			}
		});
    }

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldFrom()
	 */
	@Override
    public TReference getFieldFrom() {
	    return ctrlTjItemReferenceFrom;
    }

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldTo()
	 */
	@Override
    public TReference getFieldTo() {
	    return ctrlTjItemReferenceTo;
    }

}
