/*
 * Reference text field for detail item masters that passes its search condition and its current
 * PcItem entity to a TPcDetailItemReferenceController built with this field. getSearchCondition
 * returns the controller's condition. getEntity and setEntity read and write the controller's
 * entity directly, with no handling in this class.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.pc.model.item.PcDetailItemSearchCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;

public class TPcDetailItemReference extends TReference {

    private static final long serialVersionUID = -2442214843620387829L;

    protected TPcDetailItemReferenceController controller = new TPcDetailItemReferenceController(this);

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReference#getController()
     */
    public TReferenceController getController() {
        return controller;
    }

    /**
     * 条件を取得する。
     * 
     * @return 明細系マスタ一覧のSearchCondition
     */
    public PcDetailItemSearchCondition getSearchCondition() {
        return controller.getCondition();
    }

    /** 明細系マスタ一覧 */
    public PcItem getEntity() {
        return controller.getEntity();
    }

    /** 明細系マスタ一覧 */
    public void setEntity(PcItem item) {
        controller.setEntity(item);
    }
}
