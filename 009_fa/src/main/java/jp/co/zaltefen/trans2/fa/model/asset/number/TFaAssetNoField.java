/*
 * Swing input for an asset number whose size and maximum length follow the company's FA control
 * master. The controller is built during field initialization, and if it can fetch the master it
 * calls initComponent on this field right away. setEditableAuto asks the controller to lock input
 * when that master turns on automatic numbering.
 */
package jp.co.zaltefen.trans2.fa.model.asset.number;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;

/**
 * 資産番号入力項目
 */
public class TFaAssetNoField extends TLabelField {

    /** 資産番号入力コントローラー */
    protected TFaAssetNoFieldCtrl ctrl = createController();

    /**
     * コントローラー作成
     * @return 資産番号入力コントローラー
     */
    protected TFaAssetNoFieldCtrl createController() {
        return new TFaAssetNoFieldCtrl(this);
    }

    /**
     * コンポーネント初期化
     * @param bean FA管理マスタ（資産）
     */
    public void initComponent(FaControll bean) {
        setLangMessageID("");
        setLabelHAlignment(SwingConstants.LEFT);
        // Width is a base of 12 plus 8 for each allowed digit. For example, a length of 10 gives
        // 92.
        setFieldSize(12 + (bean.getTRUEASSETNO_LEN() * 8));
        setLabelSize(0);
        setImeMode(false);
        setMaxLength(bean.getTRUEASSETNO_LEN());
        field.setAllowedSpace(false);
    }

    /**
     * @return ctrl
     */
    public TFaAssetNoFieldCtrl getCtrl() {
        return ctrl;
    }

    /**
     * @param ctrl ctrl をセットします。
     */
    public void setCtrl(TFaAssetNoFieldCtrl ctrl) {
        this.ctrl = ctrl;
    }

    /**
     * 入力エリアの使用可不可の設定
     */
    public void setEditableAuto() {
        ctrl.setEditableAuto();
    }
}
