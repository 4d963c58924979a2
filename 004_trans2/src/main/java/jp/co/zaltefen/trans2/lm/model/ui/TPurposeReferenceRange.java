/*
 * Pairs two purpose-reference fields as the start and end of a range and links them so that each
 * side narrows the other's search. When a lookup on the start field finishes, its code becomes the
 * lower bound of the end field's search condition. When a lookup on the end field finishes, its
 * code becomes the upper bound of the start field's search condition.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 目的科目参照範囲指定コンポーネント
 */
public class TPurposeReferenceRange extends TReferenceRange {

	public TPurposeReference ctrlPurposeReferenceFrom;

	public TPurposeReference ctrlPurposeReferenceTo;

	@Override
	public void initComponents() {
		// init adds listeners to both fields, so the fields must be created here before it runs.
		ctrlPurposeReferenceFrom = new TPurposeReference();
		ctrlPurposeReferenceTo = new TPurposeReference();
	}

	@Override
	protected void init() {
		ctrlPurposeReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// 開始側のコードを終了側の検索条件(開始コード)へ引き渡す
				ctrlPurposeReferenceTo.getSearchCondition().setCodeFrom(ctrlPurposeReferenceFrom.getCode());
			}

		});

		ctrlPurposeReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// 終了側のコードを開始側の検索条件(終了コード)へ引き渡す
				ctrlPurposeReferenceFrom.getSearchCondition().setCodeTo(ctrlPurposeReferenceTo.getCode());
			}

		});

	}

	@Override
	public TPurposeReference getFieldFrom() {
		return ctrlPurposeReferenceFrom;
	}

	@Override
	public TPurposeReference getFieldTo() {
		return ctrlPurposeReferenceTo;
	}

}
