/*
 * Reference field for one oil type that hands all lookups and entity state to the
 * BMOilTypeReferenceController created in each constructor. getSearchCondition returns the
 * controller's live condition object, so callers can narrow later searches by changing it;
 * getEntity, setEntity and refleshEntity forward straight to the controller.
 */
package jp.co.zaltefen.trans2.bm.model.ui;

import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilTypeSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;

/**
 * 油種参照
 */
public class BMOilTypeReference extends TReference {

	protected BMOilTypeReferenceController controller;

	public BMOilTypeReference() {
		super();
		// Each constructor assigns the controller only after the base constructor returns, so
		// getController returns null while the base constructor runs.
		controller = createController();
	}

	public BMOilTypeReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public BMOilTypeReference(TYPE type, String nameLabelText) {
		super(type, nameLabelText);
		controller = createController();
	}

	public BMOilTypeReference(String nameLabelText) {
		super(nameLabelText);
		controller = createController();
	}

	protected BMOilTypeReferenceController createController() {
		return new BMOilTypeReferenceController(this);
	}

	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * @return condition
	 */
	public OilTypeSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return entity
	 */
	public OilType getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param oilType OilType セットする
	 */
	public void setEntity(OilType oilType) {
		controller.setEntity(oilType);
	}

	/**
	 * Entityを再検索し、コードがキーとしてEntityの情報を表示しする
	 */
	public void refleshEntity() {
		controller.refleshEntity();
	}
}
