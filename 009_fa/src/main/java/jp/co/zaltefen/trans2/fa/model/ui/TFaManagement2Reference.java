/*
 * Provides a reference field for management-2 master records. It delegates the search condition,
 * the current entity and reloading to a TFaManagement2ReferenceController. Each constructor passes
 * its arguments to TReference, then creates the controller through the overridable
 * createController. getController returns that controller to the base class.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr2MasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr2Mst;

/**
 * 固定資産管理 2参照コンポーネント
 * 
 */
public class TFaManagement2Reference extends TReference {

    /** コントローラ */
    protected TFaManagement2ReferenceController controller;

    /**
     * インスタンス生成
     */
    public TFaManagement2Reference() {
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
    public TFaManagement2Reference(TReference.TYPE type) {
        super(type);
        this.controller = createController();
    }

    /**
     * インスタンス生成
     * 
     * @param title
     */
    public TFaManagement2Reference(String title) {
        super(title);
        this.controller = createController();
    }

    /**
     * インスタンス生成
     * 
     * @param type
     * @param title
     */
    public TFaManagement2Reference(TReference.TYPE type, String title) {
        super(type, title);
        this.controller = createController();
    }

    /**
     * コントローラ生成メソッド(子クラスでTFaManagement2ReferenceController以外のコントローラが必要な場合はオーバーライド)
     * 
     * @return TFaManagement2ReferenceController
     */
    protected TFaManagement2ReferenceController createController() {
        // Override to supply a subclass controller. It is called once from each constructor.
        return new TFaManagement2ReferenceController(this);
    }

    /**
     * コントローラ取得
     * 
     * @return TFaManagement2ReferenceController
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
    public FaKnr2MasterSearchCondition getSearchCondition() {
        // Returns whatever condition the controller currently holds, so changes made to the
        // returned object affect later searches.
        return controller.getSearchCondition();
    }

    /**
     * 入力された固定資産管理 2を取得
     * 
     * @return 入力された固定資産管理 2
     */
    public FaKnr2Mst getEntity() {
        return controller.getEntity();
    }

    /**
     * 固定資産管理 2を入力済状態にする
     * 
     * @param kind
     */
    public void setEntity(FaKnr2Mst kind) {
        // Forwards the record to the controller. Passing null is how callers clear the field.
        controller.setEntity(kind);
    }

    /**
     * 入力された固定資産管理 2からデータを再取得する
     */
    public void refleshEntity() {
        // Asks the controller to look up the entered code again and update its stored record.
        controller.refleshEntity();
    }
}
