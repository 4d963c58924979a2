/*
 * Reference field for the management-3 fixed-asset master that hands its search condition, entity
 * access and refresh to a TFaManagement3ReferenceController created for it.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3MasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3Mst;

/**
 * 固定資産＞マスタメンテナンス＞固定資産管理３コンポーネントクラス
 */
public class TFaManagement3Reference extends TReference {

	/**
	 * The initializer runs after the superclass constructor returns and before any constructor
	 * body here, so each of the four constructors ends with a controller bound to this field;
	 * overriding createController swaps the controller type.
	 */
	protected TFaManagement3ReferenceController controller = createController();

	/**
	 * コンストラクタ
	 * 
	 * @param title
	 */
	public TFaManagement3Reference(String title) {
		super(title);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param type
	 */
	public TFaManagement3Reference(TYPE type) {
		super(type);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param type
	 * @param title
	 */
	public TFaManagement3Reference(TYPE type, String title) {
		super(type, title);
	}

	/**
	 * コンストラクタ
	 */
	public TFaManagement3Reference() {
	}

	/**
	 * コントローラ作成
	 * 
	 * @return コントローラ
	 */
	protected TFaManagement3ReferenceController createController() {
		return new TFaManagement3ReferenceController(this);
	}

	/**
	 * コントローラ
	 * 
	 * @return コントローラ
	 */
	@Override
	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * 検索条件
	 * 
	 * @return 検索条件
	 */
	public FaKnr3MasterSearchCondition getSearchCondition() {
		return controller.getSearchCondition();
	}

	/**
	 * エンティティを取得する
	 * 
	 * @return エンティティ
	 */
	@Override
	public FaKnr3Mst getEntity() {
		return controller.getEntity();

	}

	/**
	 * 固定資産管理3をセットする
	 * 
	 * @param kind
	 */
	public void setEntity(FaKnr3Mst kind) {
		controller.setEntity(kind);
	}

	/**
	 * Re-reads the record for the code now in the field through the controller.
	 */
	public void refleshEntity() {
		controller.refleshEntity();
	}

}
