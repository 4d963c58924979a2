/*
 * Configures the shared slip-pattern controller for transfer slips by overriding its hooks: it
 * supplies the pattern panel as the view, the slip type code "013", InputGLSlipManager as the
 * server-side manager class, and the transfer-slip input type used for item searches.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternPanelCtrl;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;

/**
 * GL振替伝票パターン登録パネル制御クラス
 */
public class MG0270TransferSlipPatternPanelCtrl extends TSlipPatternPanelCtrl {

    /** このクラスが保持するビュー */
    protected MG0270TransferSlipPatternPanel mainView = (MG0270TransferSlipPatternPanel) super.mainView;

    /**
     * The mainView field casts the view built here, so this must return an
     * MG0270TransferSlipPatternPanel.
     */
    @Override
    protected TSlipPanel createMainView() {
        return new MG0270TransferSlipPatternPanel();
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternPanelCtrl#getSlipTypeNo()
     */
    @Override
    protected String getSlipTypeNo() {
        return "013";
    }

    @Override
    protected Class getManagerClass() {
        return InputGLSlipManager.class;
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternPanelCtrl#getSlipInputType()
     */
    @Override
    protected ItemSearchCondition.SlipInputType getSlipInputType() {
        return ItemSearchCondition.SlipInputType.TransferSlip;
    }

}
