/*
 * Reference field for increase/decrease reason records. The constructor creates a
 * TIncDecReasonReferenceController that is given this field, and the search condition, entity
 * getters and setEntity all forward to it, so this state lives in the controller and not in the
 * field.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.gl.model.cashflow.IncDecReasonMst;
import jp.co.zaltefen.trans2.gl.model.cashflow.IncDecReasonSearchCondition;

/**
 * 資金繰り在庫の増減事由コントロール
 */
public class TIncDecReasonReference extends TReference {

    /** SerialVersionUID */
    private static final long serialVersionUID = 6380044260658661264L;

    /** コントローラ */
    protected TIncDecReasonReferenceController controller;

    public TIncDecReasonReference() {
        // The controller keeps this instance so it can read and write the field's code and name
        // components.
        controller = new TIncDecReasonReferenceController(this);
    }

    public TReferenceController getController() {
        return controller;
    }

    /**
     * 検索条件を取得
     * 
     * @return 検索条件
     */
    public IncDecReasonSearchCondition getSearchCondition() {
        return controller.getCondition();
    }

    /**
     * Entityを返す
     * 
     * @return Entity
     */
    public IncDecReasonMst getEntity() {
        return controller.getEntity();
    }

    /**
     * Entityを設定する
     * 
     * @param bean IncDecReasonMst
     */
    public void setEntity(IncDecReasonMst bean) {
        controller.setEntity(bean);
    }
}
