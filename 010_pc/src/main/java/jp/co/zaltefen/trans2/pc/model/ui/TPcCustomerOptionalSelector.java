/*
 * Customer multi-select component that keeps no state of its own. The search condition and the
 * chosen customer entities both come from the controller that is created with this component.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.pc.model.customer.PcCustomer;
import jp.co.zaltefen.trans2.pc.model.customer.PcCustomerSearchCondition;

/**
 * 顧客選択コンポーネント
 */
public class TPcCustomerOptionalSelector extends TOptionalSelector {

	private static final long serialVersionUID = 2394679071996877186L;

	protected TPcCustomerOptionalSelectorController controller = new TPcCustomerOptionalSelectorController(this);

	/**
	 * 検索条件を返す
	 * 
	 * @return 検索条件
	 */
	public PcCustomerSearchCondition getSearchCondition() {
		// Returns the controller's own condition object, not a copy made here, so edits made
		// through it change what the controller's next refresh searches for.
		return controller.getCondition();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TOptionalSelector#getController()
	 */
	@Override
	public TPcCustomerOptionalSelectorController getController() {
		return controller;
	}

    /**
     * 選択済みのエンティティを取得します。
     * 
     * @return 選択済みのエンティティ
     */
    public List<PcCustomer> getEntities() {
        return controller.getEntities();
    }
	
}
