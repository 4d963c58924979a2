/*
 * Labelled combo box for the new/used acquisition type, which hands item setup and the
 * index-to-code mapping to a TFaNewUsedComboBoxCtrl.
 */
package jp.co.zaltefen.trans2.fa.model.asset.status;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;

/**
 * 取得区分選択のコンボボックス
 */
public class TFaNewUsedComboBox extends TLabelComboBox {

    /**
     * Field initializers run after super() and before the constructor body, so the controller
     * fills the items before initComponents sets the label and sizes.
     */
    protected TFaNewUsedComboBoxCtrl ctrl = createController();

    /**
     * コンストラクタ
     */
    public TFaNewUsedComboBox() {
        super();
        initComponents();
    }

    /**
     * コントローラ作成
     * 
     * @return コントローラ
     */
    protected TFaNewUsedComboBoxCtrl createController() {
        return new TFaNewUsedComboBoxCtrl(this);
    }

    /**
     * コンポーネント作成
     */
    protected void initComponents() {
        // labelComboBox
        setLabelSize(99);
        setLangMessageID("C04101"); // 新規/使用
        setComboSize(90);
    }

    /**
     * 選択されている新規/中古区分を取得
     * 
     * @return 新規/中古区分
     */
    public int getSelectedUsedKbn() {
        return ctrl.getSelectedUsedKbn();
    }

    /**
     * 新規/中古区分でコンボを選択
     * 
     * @param NEW_USED_KBN 新規/中古区分
     */
    public void setSelectedUsedKbn(int NEW_USED_KBN) {
        ctrl.setSelectedUsedKbn(NEW_USED_KBN);
    }
}
