/*
 * Pairs two construction references as a from/to range. Settling a construction in one field
 * limits the other field's dialog search: From sets the lower bound of To, and To sets the upper
 * bound of From. init relies on initComponents having created both fields.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 工事範囲参照クラス
 * 
 */
public class TFaConstructionReferenceRange extends TReferenceRange {

	/** 開始項目 */
	public TFaConstructionReference ctrlConstReferenceFrom;

	/** 終了項目 */
	public TFaConstructionReference ctrlConstReferenceTo;

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {
		ctrlConstReferenceFrom = new TFaConstructionReference();
		ctrlConstReferenceTo = new TFaConstructionReference();
	}

	/**
	 * 初期化
	 */
	@Override
	protected void init() {
		// コントロールイベント
		ctrlConstReferenceFrom.addCallBackListener(new TCallBackListener() {

			public void after() {
				// Example: settling code 200 in From makes the To search begin its code range at
				// 200.
				ctrlConstReferenceTo.getSearchCondition().setCodeFrom(ctrlConstReferenceFrom.getCode());
			}

		});

		ctrlConstReferenceTo.addCallBackListener(new TCallBackListener() {

			public void after() {
				ctrlConstReferenceFrom.getSearchCondition().setCodeTo(ctrlConstReferenceTo.getCode());
			}

		});
	}

	/**
	 * 左項目取得
	 * 
	 * @return 左項目
	 */
	@Override
	public TReference getFieldFrom() {
		return ctrlConstReferenceFrom;
	}

	/**
	 * 右項目取得
	 * 
	 * @return 右項目
	 */
	public TReference getFieldTo() {
		return ctrlConstReferenceTo;
	}

	/**
	 * サイズ変更
	 */
	public void reSize() {
		// The width is fixed at 500 and the height is the two field heights added together.
		setSize(500, getFieldFrom().getHeight() + getFieldTo().getHeight());

	}

}
