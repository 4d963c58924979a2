/*
 * Reference field for one PC company: a code box with a name display and a search button. Its
 * controller, created in the constructor, holds the search condition and the resolved company, and
 * every public method here passes straight to it.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.define.SlipRole;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanySearchCondition;

/**
 * PC会社用汎用参照
 */
public class TPcCompanyReference extends TReference {

	/** serialVersionUID */
	private static final long serialVersionUID = 5845285285425873551L;

	/** コントローラ */
	protected TPcCompanyReferenceController controller;

	/**
	 * コンストラクタ
	 */
	public TPcCompanyReference() {
		super();
		// The controller holds the live condition and entity that every method below works
		// through.
		controller = new TPcCompanyReferenceController(this);
	}

	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * 検索条件を返す
	 *
	 * @return 検索条件
	 */
	public PcCompanySearchCondition getSearchCondition() {
		// Returns the controller's own condition object, so changes made to it affect later
		// lookups and validation.
		return controller.getCondition();
	}

	/**
	 * 会社を取得する
	 *
	 * @return 会社
	 */
	public PcCompany getEntity() {
		return controller.getEntity();
	}

	/**
	 * 会社を設定する。
	 *
	 * @param department
	 */
	public void setEntity(PcCompany department) {
		controller.setEntity(department);
	}

	/**
	 * Set the slip role to fields
	 *
	 * @param slipRole
	 * @param pcCompany
	 */
	public void setSlipRole(SlipRole slipRole, PcCompany pcCompany) {
		// ALL enables the field; any other role fixes the company and makes the field read-only.
		controller.setSlipRole(slipRole, pcCompany);
	}
}
