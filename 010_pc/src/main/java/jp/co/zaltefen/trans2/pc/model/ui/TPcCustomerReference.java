/*
 * Customer reference text field that passes its search condition, current entity and entity reload
 * to a TPcCustomerReferenceController created with this field. getEntity and setEntity hand the
 * customer straight from and to the controller. refleshEntity asks the controller to look the
 * entity up again from the code currently shown in the field.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.pc.model.customer.PcCustomer;
import jp.co.zaltefen.trans2.pc.model.customer.PcCustomerSearchCondition;

/**
 * 顧客名称検索を行うテキストフィールド
 */
public class TPcCustomerReference extends TReference {

	private static final long serialVersionUID = -1369641370951036568L;

	protected TPcCustomerReferenceController controller = new TPcCustomerReferenceController(this);

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReference#getController()
	 */
	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 検索条件
	 */
	public PcCustomerSearchCondition getSearchCondition() {
		// Returns the controller's condition object itself, so callers can narrow this field's
		// search by editing it.
		return controller.getCondition();
	}

	/**
	 * エンティティを返す
	 * 
	 * @return エンティティ
	 */
	public PcCustomer getEntity() {
		return controller.getEntity();
	}

	/**
	 * エンティティをセットする
	 * 
	 * @param customer
	 */
	public void setEntity(PcCustomer customer) {
		controller.setEntity(customer);
	}

	/**
	 * 表示しているコードからエンティティを再取得する
	 */
	public void refleshEntity() {
		controller.refleshEntity();
	}
}
