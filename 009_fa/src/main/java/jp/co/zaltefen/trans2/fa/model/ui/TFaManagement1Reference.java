/*
 * Provides a reference field for management-1 master records. It delegates search conditions, the
 * current entity and reloading to a TFaManagement1ReferenceController. Each constructor passes its
 * arguments to TReference, then creates the controller through the overridable createController.
 * getController hands that controller to the base class.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1MasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1Mst;

/**
 * 固定資産管理 1参照コンポーネント
 * 
 */
public class TFaManagement1Reference extends TReference {

    /** コントローラ */
    protected TFaManagement1ReferenceController controller;

    /**
     * インスタンス生成
     */
    public TFaManagement1Reference() {
        super();
        // The controller is assigned only after super() returns, so getController returns null
        // until this line runs.
        this.controller = createController();
    }

    /**
     * インスタンス生成
     * 
     * @param type
     */
    public TFaManagement1Reference(TReference.TYPE type) {
        super(type);
        this.controller = createController();
    }

    /**
     * インスタンス生成
     * 
     * @param title
     */
    public TFaManagement1Reference(String title) {
        super(title);
        this.controller = createController();
    }

    /**
     * インスタンス生成
     * 
     * @param type
     * @param title
     */
    public TFaManagement1Reference(TReference.TYPE type, String title) {
        super(type, title);
        this.controller = createController();
    }

    /**
     * コントローラ生成メソッド(子クラスでTFaManagement1ReferenceController以外のコントローラが必要な場合はオーバーライド)
     * 
     * @return TFaManagement1ReferenceController
     */
    protected TFaManagement1ReferenceController createController() {
        // Override to plug in a subclass controller. It is called once per constructor.
        return new TFaManagement1ReferenceController(this);
    }

    /**
     * コントローラ取得
     * 
     * @return TFaManagement1ReferenceController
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
    public FaKnr1MasterSearchCondition getSearchCondition() {
        // The condition is created by the controller's init, so this returns null if init has not
        // run yet.
        return controller.getSearchCondition();
    }

    /**
     * 入力された固定資産管理 1を取得
     * 
     * @return 入力された固定資産管理 1
     */
    public FaKnr1Mst getEntity() {
        return controller.getEntity();
    }

    /**
     * 固定資産管理 1を入力済状態にする
     * 
     * @param kind
     */
    public void setEntity(FaKnr1Mst kind) {
        // Passing null clears the field. Otherwise the code and short name are displayed and the
        // record is stored.
        controller.setEntity(kind);
    }

    /**
     * 入力された固定資産管理 1からデータを再取得する
     */
    public void refleshEntity() {
        // Looks the typed code up again and replaces the stored record, or clears the field when
        // nothing is found.
        controller.refleshEntity();
    }
}
