/*
 * Combines two asset group lookup fields into a from/to code range. After the user settles a
 * choice in one field, its callback narrows the other field's search condition, so the dialog of
 * each end only offers codes on the right side of the other.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 資産グループコード範囲
 */
public class TFaAssetGroupReferenceRange extends TReferenceRange {

	/** 資産グループFrom */
	public TFaAssetGroupReference ctrlAssetKindReferenceFrom;

	/** 資産グループTo */
	public TFaAssetGroupReference ctrlAssetKindReferenceTo;

	/**
	 * 初期化
	 */
	@Override
	public void initComponents() {
		// Both ends are plain asset group lookups; init then links them together.
		ctrlAssetKindReferenceFrom = new TFaAssetGroupReference();
		ctrlAssetKindReferenceTo = new TFaAssetGroupReference();
	}

	@Override
	protected void init() {

		// 開始
		ctrlAssetKindReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// The chosen start code becomes the lower code bound for searches in the end
				// field.
				ctrlAssetKindReferenceTo.getSearchCondition().setCodeFrom(
						ctrlAssetKindReferenceFrom.getCode());
			}
		});

		// 終了
		ctrlAssetKindReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// The chosen end code becomes the upper code bound for searches in the start
				// field.
				ctrlAssetKindReferenceFrom.getSearchCondition().setCodeTo(
						ctrlAssetKindReferenceTo.getCode());
			}
		});
	}

	@Override
	public TReference getFieldFrom() {
		return ctrlAssetKindReferenceFrom;
	}

	@Override
	public TReference getFieldTo() {
		return ctrlAssetKindReferenceTo;
	}

	/**
	 * 項目の集合値によりパネルサイズを再定義<br>
	 */
	@Override
	public void reSize() {

		// The width is fixed at 500, and the height is the sum of the two fields, which are
		// stacked.
		setSize(500, getFieldFrom().getHeight() + getFieldTo().getHeight());
	}
}
