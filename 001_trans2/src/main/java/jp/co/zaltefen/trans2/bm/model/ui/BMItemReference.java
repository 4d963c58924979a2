/*
 * Reference field for BM items that hands every lookup to a BMItemReferenceController, which each
 * constructor creates after the base constructor. Callers narrow the search, and set, read or
 * refresh the chosen item, through this class. The base TReference receives the same controller
 * through getController.
 */
package jp.co.zaltefen.trans2.bm.model.ui;

import jp.co.zaltefen.trans2.bm.model.bmitem.BMItem;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItemSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;

/**
 * 船舶勘定科目参照
 */
public class BMItemReference extends TReference {

	/** serialVersionUID */
	private static final long serialVersionUID = -1369641370951036568L;

	/** コントローラ */
	protected BMItemReferenceController controller;

	/**
	 * コンストラクター
	 * 
	 * @param args
	 */
	public BMItemReference(String args) {
		super(args);
		controller = createController();
	}

	/**
	 * コンストラクター
	 */
	public BMItemReference() {
		super();
		controller = createController();
	}

	/**
	 * コンストラクター
	 * 
	 * @param type
	 */
	public BMItemReference(TYPE type) {
		super(type);
		controller = createController();
	}

	/**
	 * コントローラ生成
	 * 
	 * @return コントローラ
	 */
	protected BMItemReferenceController createController() {
		// Overridable so that a subclass can supply its own controller subclass. All three
		// constructors go through here.
		return new BMItemReferenceController(this);
	}

	/**
	 * コントローラを取得
	 * 
	 * @return コントローラ
	 */
	@Override
	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * 検索条件を取得
	 * 
	 * @return 検索条件
	 */
	public BMItemSearchCondition getSearchCondition() {
		// Returns the controller's condition field directly, so changes the caller makes carry
		// into later searches and code lookups.
		return controller.getCondition();
	}

	/**
	 * 
	 * @return 定義エンティティを取得
	 */
	public BMItem getEntity() {
		return controller.getEntity();
	}

	/**
	 * 定義エンティティをセットする
	 * 
	 * @param customer
	 */
	public void setEntity(BMItem customer) {
		controller.setEntity(customer);
	}

	/**
	 * 定義エンティティの再取得
	 */
	public void refleshEntity() {
		controller.refleshEntity();
	}

	/**
	 * 有効期間外となるデータへの確認メッセージの要否を設定
	 * 
	 * @param isAllowed true:確認メッセージを表示します false:エラーとします
	 */
	public void setAllowedOverValidDate(boolean isAllowed) {
		controller.setAllowedOverValidDate(isAllowed);
	}
}
