/*
 * Reference field for choosing a bill type; it hands search conditions, the selected entity and
 * display to a TBillTypeReferenceController created in the constructor.
 */
package jp.co.zaltefen.trans2.ar.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.model.bill.BillType;
import jp.co.zaltefen.trans2.model.bill.BillTypeSearchCondition;

/**
 * 請求書種別リファレンス
 */
public class TBillTypeReference extends TReference {

	/** ID */
	private static final long serialVersionUID = 5845285285425873551L;

	/** Controller */
	protected TBillTypeReferenceController controller;

	/**
	 * コンストラクター
	 */
	public TBillTypeReference() {
		controller = new TBillTypeReferenceController(this);
	}

	/**
	 * コントローラー取得
	 * 
	 * @return controller
	 */
	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * 条件Bean取得
	 * 
	 * @return 検索条件Bean
	 */
	public BillTypeSearchCondition getSearchCondition() {
		// Returns the controller's own condition object, so changes made to it apply to later
		// searches from this field.
		return controller.getCondition();
	}

	/**
	 * 入力された値のEntity取得
	 * 
	 * @return 入力された値のエンティティ
	 */
	public BillType getEntity() {
		return controller.getEntity();
	}

	/**
	 * 一致する条件のEntity表示
	 * 
	 * @param ClaimType
	 */
	public void setEntity(BillType ClaimType) {
		// Passing null clears the field instead of showing an entity.
		controller.setEntity(ClaimType);
	}

}
