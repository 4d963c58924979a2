/*
 * Reference field for sub-items that hands all of its work to its controller. The controller is
 * created after the parent constructor has run. The search condition and the entity get and set
 * methods all delegate to it.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.item.PcSubItemSearchCondition;

/**
 * 子科目Reference
 */
public class TPcSubItemReference extends TReference {

    /**
     * コントローラ
     */
    protected TPcSubItemReferenceController controller;

    /**
     * コンストラクター
     * 
     */
    public TPcSubItemReference() {
        super();
        // The controller field stays null until this call, so nothing can delegate to it before
        // it.
        createController();
    }

    /**
     * コントローラ作成
     */
    protected void createController() {
        // Subclasses can override this to supply another controller, which must still be a
        // TPcSubItemReferenceController.
        controller = new TPcSubItemReferenceController(this);
    }

    /**
     * @return コントローラ
     */
    public TReferenceController getController() {
        return controller;
    }

    /**
     * 検索条件を取得
     * 
     * @return 検索条件
     */
    public PcSubItemSearchCondition getSearchCondition() {
        return controller.getCondition();
    }

    /**
     * 子科目を取得
     * 
     * @return 子科目
     */
    public PcItem getEntity() {
        return controller.getEntity();
    }

    /**
     * 子科目を設定
     * 
     * @param entity
     */
    public void setEntity(PcItem entity) {
        controller.setEntity(entity);
    }
}
