/*
 * Ties the detail reference to the construction reference of one TFaConsDetField. After the
 * construction changes, the detail field is cleared, enabled only if a construction entity exists,
 * and its search is limited to that construction's code.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMst;

/**
 * 工事・工事内訳コントローラ
 * 
 */
public class TFaConsDetFieldCtrl {

	/** 画面 */
	protected TFaConsDetField field;

	/**
	 * コンストラクタ.
	 * 
	 * @param field 画面
	 */
	public TFaConsDetFieldCtrl(TFaConsDetField field) {
		this.field = field;
	}

	/**
	 * イベント設定
	 */
	public void init() {
		field.getConstructionField().addCallBackListener(new TCallBackListener() {

			public void after() {
				ctrlConstructionReference_after();
			}
		});
	}

	/**
	 * 工事のアフターイベント
	 */
	protected void ctrlConstructionReference_after() {

		FaConstructionMst consMst = field.getConstructionField().getEntity();

		if (consMst != null) {
			// In both branches the detail is cleared first, so a detail chosen under the previous
			// construction never remains.
			field.getDetailField().clear();
			field.getDetailField().setEditable(true);
			// 工事に紐づく内訳の参照条件に必要な情報を設定
			field.getDetailField().getSearchCondition().setConsCode(consMst.getCONS_CODE());
		} else {
			field.getDetailField().clear();
			field.getDetailField().setEditable(false);
			// 工事に紐づく内訳の参照条件に必要な情報をクリアする
			field.getDetailField().getSearchCondition().setConsCode("");
		}

	}

	/**
	 * 工事設定
	 * 
	 * @param cons 工事
	 */
	public void setConsEntity(FaConstructionMst cons) {
		field.getConstructionField().setEntity(cons);
		// setEntity does not run the callback listeners, so the after-event is called directly
		// here to keep the detail field in step.
		ctrlConstructionReference_after();
	}

}
