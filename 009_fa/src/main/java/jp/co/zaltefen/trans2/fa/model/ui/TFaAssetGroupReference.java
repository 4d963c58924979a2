/*
 * Provides an asset group code lookup field. It holds a TFaAssetGroupReferenceController and
 * forwards the entity, search condition and refresh calls to it. The field supplies the code and
 * name components that the controller fills in.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupMst;
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupSearchCondition;

public class TFaAssetGroupReference extends TReference {

	/** コントローラ */
	protected TFaAssetGroupReferenceController controller = createController();

	/**
	 * @param title
	 */
	public TFaAssetGroupReference(String title) {
		super(title);
	}

	/**
	 * @param type
	 */
	public TFaAssetGroupReference(TYPE type) {
		super(type);
	}

	/**
	 * @param type
	 * @param title
	 */
	public TFaAssetGroupReference(TYPE type, String title) {
		super(type, title);
	}

	/**
	 *
	 */
	public TFaAssetGroupReference() {
		super();
	}

	/**
	 * {@link TFaAssetGroupReferenceController}作成
	 * 
	 * @return TFaAssetGroupReferenceController
	 */
	protected TFaAssetGroupReferenceController createController() {
		// Called once per instance by the field initializer, after the superclass constructor
		// returns; subclasses can override it to supply a different controller.
		return new TFaAssetGroupReferenceController(this);
	}

	@Override
	protected TReferenceController getController() {
		// Returns the controller built by createController.
		return controller;
	}

	/**
	 * @return FaAssetGroupSearchCondition
	 */
	public FaAssetGroupSearchCondition getSearchCondition() {
		// Returns the controller's live condition, not a copy, so changes made here narrow every
		// later lookup and dialog search.
		return controller.getSearchCondition();
	}

	/**
	 * @return FaAssetGroupMst
	 */
	public FaAssetGroupMst getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param kind FaAssetGroupMst
	 */
	public void setEntity(FaAssetGroupMst kind) {
		// A null argument clears the field instead of setting it.
		controller.setEntity(kind);
	}

	/**
	 * DBから最新情報を参照して再表示
	 */
	public void refleshEntity() {
		// Fetches the group for the current code again and clears the field if it no longer
		// exists.
		controller.refleshEntity();
	}

}
