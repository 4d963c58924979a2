/*
 * Reference field for item units. It gets its controller from the overridable createController and
 * forwards search condition, entity get/set and reload to it, so every constructor variant ends up
 * with the same kind of controller.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.gl.model.itemunit.ItemUnit;
import jp.co.zaltefen.trans2.gl.model.itemunit.ItemUnitSearchCondition;

/**
 * 品目単位参照用.
 */
public class TItemUnitReference extends TReference {

    /** コントローラー */
    protected TItemUnitReferenceController controller = createController();

    /**
     * デフォルト
     */
    public TItemUnitReference() {
        // The controller field initializer runs only after super() returns, so the controller is
        // still null during superclass construction in every constructor.
        super();
    }

    /**
     * コンストラクタ
     * 
     * @param type 表示タイプ
     */
    public TItemUnitReference(TYPE type) {
        super(type);

    }

    /**
     * コンストラクタ
     * 
     * @param title
     */
    public TItemUnitReference(String title) {
        super(title);
    }

    /**
     * コンストラクタ
     * 
     * @param type
     * @param title
     */
    public TItemUnitReference(TYPE type, String title) {
        super(type, title);
    }

    /**
     * コントローラーの作成
     * 
     * @return controller
     */
    protected TItemUnitReferenceController createController() {
        // Subclasses can override this to return a controller subtype; it is called from a field
        // initializer, before any subclass field initializers have run.
        return new TItemUnitReferenceController(this);
    }

    /**
     * @return コントローラー
     */
    protected TReferenceController getController() {
        return controller;
    }

    /**
     * 検索条件を取得
     * 
     * @return 検索条件
     */
    public ItemUnitSearchCondition getSearchCondition() {
        return controller.getCondition();
    }

    /**
     * Entityを返す
     * 
     * @return Entity
     */
    public ItemUnit getEntity() {
        return controller.getEntity();
    }

    /**
     * Entityを設定する
     * 
     * @param itemUnit
     */
    public void setEntity(ItemUnit itemUnit) {
        controller.setEntity(itemUnit);
    }

    /**
     * Entityをリロードする
     */
    public void refleshEntity() {
        // Re-reads the entity on the server using the code currently in the field.
        controller.refleshEntity();
    }

}
