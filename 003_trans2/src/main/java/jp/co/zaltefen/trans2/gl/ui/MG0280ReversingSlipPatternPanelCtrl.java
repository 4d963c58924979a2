/*
 * Adapts the shared slip-pattern controller to reversing slips: besides supplying the view, slip
 * type "014", InputReversingSlipManager and the reversing input type, it carries the reversal date
 * between the slip and the read-only date control. The date is cleared on header init and on
 * clear, shown from the slip in dispatch, and copied back into the slip after the parent has
 * reflected the header.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternPanelCtrl;
import jp.co.zaltefen.trans2.gl.model.slip.InputReversingSlipManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

/**
 * GL赤伝パターン登録パネル制御クラス
 */
public class MG0280ReversingSlipPatternPanelCtrl extends TSlipPatternPanelCtrl {

    /** このクラスが保持するビュー */
    protected MG0280ReversingSlipPatternPanel mainView = (MG0280ReversingSlipPatternPanel) super.mainView;

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#createMainView()
     */
    @Override
    protected TSlipPanel createMainView() {
        return new MG0280ReversingSlipPatternPanel();
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();

        // 取消日
        mainView.ctrlReverseDate.clear();
    }

    @Override
    protected void clearComponents() {
        super.clearComponents();

        // 取消日
        mainView.ctrlReverseDate.clear();
    }

    @Override
    protected void dispatch() {
        super.dispatch();

        // 取消日
        mainView.ctrlReverseDate.setValue(slip.getReverseDate());
    }

    @Override
    protected void reflectHeader(SWK_HDR hdr) {
        super.reflectHeader(hdr);

        // 取消日
        slip.setReverseDate(mainView.ctrlReverseDate.getValue());
    }

    @Override
    protected String getSlipTypeNo() {
        return "014";
    }

    @Override
    protected Class getManagerClass() {
        return InputReversingSlipManager.class;
    }

    @Override
    protected ItemSearchCondition.SlipInputType getSlipInputType() {
        return ItemSearchCondition.SlipInputType.ReversingSlip;
    }
}
