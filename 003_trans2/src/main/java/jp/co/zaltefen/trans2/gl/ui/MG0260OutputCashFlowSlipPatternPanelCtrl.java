/*
 * Controller for this cash-flow slip pattern panel. It builds the concrete panel, turns on the
 * cash flag of the management item search condition, and returns the fixed slip type, input type
 * and manager class that the base controller uses.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternAddPartsPanelCtrl;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;

public class MG0260OutputCashFlowSlipPatternPanelCtrl extends TSlipPatternAddPartsPanelCtrl {

    protected MG0260OutputCashFlowSlipPatternPanel mainView;

    protected TSlipPanel createMainView() {
        // Stored in a field of the concrete panel type so initHeaderView can reach ctrlItem; this
        // must run before initHeaderView.
        mainView = new MG0260OutputCashFlowSlipPatternPanel();
        return mainView;
    }

    /**
     * ヘッダのコンポーネント初期化
     */
    @Override
    protected void initHeaderView() {
        // Base setup first, so the cash flag set next is not overwritten by it.
        super.initHeaderView();
        // キャッシュフローのみ表示
        mainView.ctrlItem.getItemSearchCondition().setCash(true);
    }

    /**
     * 伝票区分を取得します。
     * 
     * @return 伝票区分
     */
    protected String getSlipTypeNo() {
        return "012";
    }

    /**
     * 伝票入力区分を取得します。
     * 
     * @return 伝票入力区分
     */
    protected ItemSearchCondition.SlipInputType getSlipInputType() {
        return ItemSearchCondition.SlipInputType.OutputCashFlowSlip;
    }

    /**
     * Managerのクラスを取得
     * 
     * @return Managerのクラス
     */
    protected Class getManagerClass() {
        return InputGLSlipManager.class;
    }
}
