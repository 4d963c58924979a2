/*
 * Joins two city reference fields into a from/to range. Choosing a city in either dialog narrows
 * the other field's search condition to that code. initComponents must run before init, because
 * init attaches the listeners to the two fields that initComponents creates.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 市参照範囲クラス
 * 
 */
public class TFaCityReferenceRange extends TReferenceRange {

	/** 開始項目 */
	public TFaCityReference ctrlCityReferenceFrom;

	/** 終了項目 */
	public TFaCityReference ctrlCityReferenceTo;

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {
		ctrlCityReferenceFrom = new TFaCityReference();
		ctrlCityReferenceTo = new TFaCityReference();
	}

	/**
	 * 初期化
	 */
	protected void init() {
		// コントロールイベント
		ctrlCityReferenceFrom.addCallBackListener(new TCallBackListener() {

			public void after() {
				// For example, settling city code 100 in the From field makes the To field's
				// dialog search start its code range at 100.
				ctrlCityReferenceTo.getSearchCondition().setCodeFrom(ctrlCityReferenceFrom.getCode());
			}

		});

		ctrlCityReferenceTo.addCallBackListener(new TCallBackListener() {

			public void after() {
				ctrlCityReferenceFrom.getSearchCondition().setCodeTo(ctrlCityReferenceTo.getCode());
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
		return ctrlCityReferenceFrom;
	}

	/**
	 * 右項目取得
	 * 
	 * @return 右項目
	 */
	public TReference getFieldTo() {
		return ctrlCityReferenceTo;
	}

	/**
	 * サイズ変更
	 */
	public void reSize() {
		// The width is fixed at 500 and the height is the sum of both fields, so two fields 20
		// high give 40.
		setSize(500, getFieldFrom().getHeight() + getFieldTo().getHeight());

	}

}
