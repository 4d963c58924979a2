/*
 * Reference text field for increase/decrease reasons that hands all its work to a
 * TPcIncDecReasonReferenceController created with this field. getSearchCondition exposes the
 * controller's condition object. getEntity and setEntity read and write the reason master entity
 * held by the controller, so the field keeps no state apart from that controller.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.PcIncDecReasonMst;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.PcIncDecReasonSearchCondition;

/**
 * 理由検索
 */
public class TPcIncDecReasonReference extends TReference {

    private static final long serialVersionUID = 6380044260658661264L;

    /** 具体的な処理を行うコントローラ */
    protected TPcIncDecReasonReferenceController controller = new TPcIncDecReasonReferenceController(this);

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReference#getController()
     */
    public TReferenceController getController() {
        return controller;
    }

    /**
     * 検索条件取得
     * 
     * @return 検索条件
     */
    public PcIncDecReasonSearchCondition getSearchCondition() {
        return controller.getCondition();
    }

    /**
     * 入力された理由をgetする
     * 
     * @return 選択された理由
     */
    public PcIncDecReasonMst getEntity() {
        return controller.getEntity();
    }

    /**
     * 理由をセットする
     * 
     * @param bean
     */
    public void setEntity(PcIncDecReasonMst bean) {
        controller.setEntity(bean);
    }

}
