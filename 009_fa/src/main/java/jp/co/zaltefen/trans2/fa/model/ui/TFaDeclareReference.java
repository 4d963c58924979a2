/*
 * Provides a declaration reference field that hands its search condition, entity and refresh calls
 * to its own controller.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareMst;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareSearchCondition;

/**
 * 申告参照クラス
 * 
 */
public class TFaDeclareReference extends TReference {

	/** コントローラ */
	protected TFaDeclareReferenceController controller = createController();

	/**
	 * This is called from the field initializer, so an override runs before a subclass's own
	 * fields are initialized.
	 */
	protected TFaDeclareReferenceController createController() {
		return new TFaDeclareReferenceController(this);
	}

	@Override
	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * @return 検索条件
	 */
	public FaDeclareSearchCondition getSearchCondition() {
		return controller.getSearchCondition();
	}

	/**
	 * @return エンティティ
	 */
	public FaDeclareMst getEntity() {
		return controller.getEntity();
	}

	/**
	 * 内部で保持するEntityを設定する
	 * 
	 * @param item
	 */
	public void setEntity(FaDeclareMst item) {
		controller.setEntity(item);
	}

	/**
	 * 名称Entityの更新処理 再検索して更新する
	 */
	public void refleshEntity() {
		controller.refleshEntity();
	}
}
