/*
 * Pairs two bill type reference fields as a from/to range and keeps their searches consistent:
 * picking a code on one side bounds the search condition of the other. initComponents must run
 * before init, since the listeners read both fields.
 */
package jp.co.zaltefen.trans2.ar.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 請求書種別リファレンス範囲指定
 */
public class TBillTypeReferenceRange extends TReferenceRange {

	/** FROM */
	public TBillTypeReference ctrlBillTypeReferenceFrom;

	/** TO */
	public TBillTypeReference ctrlBillTypeReferenceTo;

	/**
	 * 各部品の初期化
	 */
	public void initComponents() {
		ctrlBillTypeReferenceFrom = new TBillTypeReference();
		ctrlBillTypeReferenceTo = new TBillTypeReference();
	}

	/**
	 * 各部品の設定
	 */
	protected void init() {
		ctrlBillTypeReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// The From code becomes the lower code bound for the To field's searches.
				ctrlBillTypeReferenceTo.getSearchCondition().setCodeFrom(ctrlBillTypeReferenceFrom.getCode());
			}
		});

		ctrlBillTypeReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// The To code becomes the upper code bound for the From field's searches.
				ctrlBillTypeReferenceFrom.getSearchCondition().setCodeTo(ctrlBillTypeReferenceTo.getCode());
			}
		});
	}

	/**
	 * 開始側フィールドを取得する。
	 * 
	 * @return 開始フィールド
	 */
	public TReference getFieldFrom() {
		return ctrlBillTypeReferenceFrom;
	}

	/**
	 * 終了側フィールドを取得する。
	 * 
	 * @return 終了フィールド
	 */
	public TReference getFieldTo() {
		return ctrlBillTypeReferenceTo;
	}

}
