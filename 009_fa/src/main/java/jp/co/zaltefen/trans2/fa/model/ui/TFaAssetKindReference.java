/*
 * Provides an asset kind code lookup field. It has the same shape as the asset group lookup: each
 * instance builds a TFaAssetKindReferenceController while it is created, and every public accessor
 * (search condition, entity, set entity, refresh) forwards to that controller.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindSearchCondition;

public class TFaAssetKindReference extends TReference {

	/** コントローラ */
	protected TFaAssetKindReferenceController controller = createController();

	/**
	 * @param title
	 */
	public TFaAssetKindReference(String title) {
		super(title);
	}

	/**
	 * @param type
	 */
	public TFaAssetKindReference(TYPE type) {
		super(type);
	}

	/**
	 * @param type
	 * @param title
	 */
	public TFaAssetKindReference(TYPE type, String title) {
		super(type, title);
	}

	/**
	 *
	 */
	public TFaAssetKindReference() {
		super();
	}

	/**
	 * {@link TFaAssetKindReferenceController}作成
	 * 
	 * @return TFaAssetKindReferenceController
	 */
	protected TFaAssetKindReferenceController createController() {
		// Called once per instance by the field initializer after the superclass constructor
		// returns; override it to supply another controller.
		return new TFaAssetKindReferenceController(this);
	}

	@Override
	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * @return FaAssetKindSearchCondition
	 */
	public FaAssetKindSearchCondition getSearchCondition() {
		// Returns whatever condition the controller exposes; callers change lookups through it.
		return controller.getSearchCondition();
	}

	/**
	 * @return FaAssetKindMst
	 */
	public FaAssetKindMst getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param kind FaAssetKindMst
	 */
	public void setEntity(FaAssetKindMst kind) {
		// Passes the kind to the controller, which handles display.
		controller.setEntity(kind);
	}

	/**
	 * DBから最新情報を参照して再表示
	 */
	public void refleshEntity() {
		// The refresh work is left entirely to the controller.
		controller.refleshEntity();
	}

}
