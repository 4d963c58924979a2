/*
 * Provides the field for picking a monthly pattern slip header by document number: it creates its
 * own TPatternJobReferenceController after the base constructor and hands search condition and
 * entity requests to it.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.GL_SWK_MPTN_HDR;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlipCondition;

/**
 * 月次振替伝票パターン参照コンポーネント
 */
public class TPatternJobReference extends TReference {

    /** Controller */
    protected TPatternJobReferenceController controller;

    /**
     * constructor
     */
    public TPatternJobReference() {
        super();
        controller = createController();
    }

    /**
     * controller生成
     * 
     * @return controller
     */
    protected TPatternJobReferenceController createController() {
        // Overridable, so a subclass can supply a different controller.
        return (new TPatternJobReferenceController(this));
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReference#getController()
     */
    protected TReferenceController getController() {
        return controller;
    }

    /**
     * 画面の条件の取得
     * 
     * @return 条件
     */
    public MonthlyPatternSlipCondition getSearchCondition() {
        // Returns the controller's own condition object, so changes made through it, such as the
        // range bounds set by TPatternJobReferenceRange, affect later searches.
        return controller.getCondition();
    }

    /**
     * Get entity
     * 
     * @return GL_SWK_MPTN_HDR
     */
    public GL_SWK_MPTN_HDR getEntity() {
        // Returns the header last set by settling a dialog row or by verifying a typed code.
        return controller.getEntity();
    }

}
