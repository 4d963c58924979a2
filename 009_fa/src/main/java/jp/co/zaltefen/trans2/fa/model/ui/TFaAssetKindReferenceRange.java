/*
 * Pairs two fixed asset kind reference fields as a From and To range and keeps their searches
 * consistent. When a code is settled in one field, its callback writes that code into the other
 * field's search condition as the lower or upper bound. initComponents creates both fields and
 * init registers the callbacks, so both fields must exist before init runs.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 固定資産 固定資産種別参照範囲
 */
public class TFaAssetKindReferenceRange extends TReferenceRange {

	/** 参照－固定資産種別からの範囲指定 */
	public TFaAssetKindReference ctrlAssetKindReferenceFrom;

	/** 参照－固定資産種別までの範囲指定 */
	public TFaAssetKindReference ctrlAssetKindReferenceTo;

	/**
	 * コンポーネント生成
	 */
	@Override
	public void initComponents() {
		this.ctrlAssetKindReferenceFrom = new TFaAssetKindReference();
		this.ctrlAssetKindReferenceTo = new TFaAssetKindReference();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#init()
	 */

	protected void init() {

		// 固定資産種別コードからに値を変化させる。
		ctrlAssetKindReferenceFrom.addCallBackListener(new TCallBackListener() {

			// For example, settling 100 in From sets To's codeFrom to 100, so To's list starts at
			// that code.
			public void after() {

				// To用の検索条件にSetする
				ctrlAssetKindReferenceTo.getSearchCondition().setCodeFrom(ctrlAssetKindReferenceFrom.getCode());

			}
		});

		// 固定資産種別コードまで値を変化させる
		ctrlAssetKindReferenceTo.addCallBackListener(new TCallBackListener() {

			// Mirrors the From callback: the settled To code becomes From's upper bound.
			public void after() {

				// From用の検索条件にSetする
				ctrlAssetKindReferenceFrom.getSearchCondition().setCodeTo(ctrlAssetKindReferenceTo.getCode());
			}
		});

	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldFrom()
	 */
	@Override
	public TReference getFieldFrom() {
		return ctrlAssetKindReferenceFrom;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldTo()
	 */
	@Override
	public TReference getFieldTo() {
		return ctrlAssetKindReferenceTo;
	}

	/**
	 * サイズ再調整
	 */
	public void reSize() {
		// Width is fixed at 500; height is the two fields' heights added together.
		setSize(500, getFieldFrom().getHeight() + getFieldTo().getHeight());
	}
}
