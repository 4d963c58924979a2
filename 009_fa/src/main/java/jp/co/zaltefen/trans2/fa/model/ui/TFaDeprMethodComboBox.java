/*
 * Depreciation-method combo box that leaves item setup and the mapping of int method codes to its
 * controller.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;

/**
 * 償却方法コンボボックス
 **/
public class TFaDeprMethodComboBox extends TLabelComboBox {

    /** ctrl */
    protected TFaDeprMethodComboBoxCtrl ctrl = createController();

    /**
     * コンストラクタ
     */
    public TFaDeprMethodComboBox() {
        // The ctrl field initializer runs before this constructor body, so the controller has
        // already added the items when the sizes are applied.
        initComponents();
    }

    /**
     * @return コントローラ
     */
    public TFaDeprMethodComboBoxCtrl createController() {
        return new TFaDeprMethodComboBoxCtrl(this);
    }

    /**
     * 画面部品の初期化
     */
    protected void initComponents() {
        setComboSize(330);
        // A label width of zero leaves only the combo, 330 wide.
        setLabelSize(0);
        setLangMessageID("");
    }

    /**
     * 償却方法を選択
     * 
     * @param deprMethod
     */
    public void setSelectedDeprMethod(int deprMethod) {
        ctrl.setSelectedDeprMethod(deprMethod);
    }

    /**
     * @return int
     */
    public int getSelectedDeprMethod() {
        return ctrl.getSelectedDeprMethod();
    }

}
