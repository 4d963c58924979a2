/*
 * Reference field for the fixed-asset detail master that gives callers its controller's search
 * condition and entity. Each entity, condition and refresh method passes the call straight to the
 * controller made by createController.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMst;

/**
 * 固定資産内容マスタ
 */
public class TFaDetailReference extends TReference {

    /** コントローラ */
    protected TFaDetailReferenceController controller = createController();

    /**
     * コンストラクタ.
     * 
     * @param labelWord ラベル
     */
    public TFaDetailReference(String labelWord) {
        // Field initializers run only after super(...) returns, so controller is still null while
        // the TReference constructor is running.
        super(labelWord);
    }

    /**
     * コンストラクタ.
     */
    public TFaDetailReference() {
        super();
    }

    /**
     * コンストラクタ.
     * 
     * @param type
     */
    public TFaDetailReference(TYPE type) {
        super(type);
    }

    /**
     * コンストラクタ.
     * 
     * @param type
     * @param labelWord ラベル
     */
    public TFaDetailReference(TYPE type, String labelWord) {
        super(type, labelWord);
    }

    /**
     * コントローラを作成する
     * 
     * @return コントローラ
     */
    protected TFaDetailReferenceController createController() {
        // Overriding this lets a subclass plug in its own controller subclass.
        return new TFaDetailReferenceController(this);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReference#getController()
     */
    @Override
    protected TReferenceController getController() {
        // The base TReference reaches this type's controller through this override.
        return controller;
    }

    /**
     * 検索条件を取得する
     * 
     * @return 検索条件
     */
    public FaDetailMasterSearchCondition getSearchCondition() {
        // Returns the controller's live condition rather than a copy, so bounds set here by a
        // range component affect the next dialog search.
        return controller.getSearchCondition();
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getEntity()
     */
    public FaDetailMst getEntity() {
        return controller.getEntity();
    }

    /**
     * 外部からのセッタにも対応
     * 
     * @param entity
     */
    public void setEntity(FaDetailMst entity) {
        controller.setEntity(entity);
    }

    /**
     * コードのForcus out発生時にoldTextがnullの場合
     * 
     */
    public void refleshEntity() {
        // Fetches the entity again for the typed code. Unlike setEntity, the controller's version
        // leaves the field text as it is.
        controller.refleshEntity();
    }

}
