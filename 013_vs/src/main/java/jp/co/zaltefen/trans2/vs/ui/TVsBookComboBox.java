package jp.co.zaltefen.trans2.vs.ui;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans2.vs.model.book.VsBookMst;

/**
 * 台帳コンボボックス
 */
public class TVsBookComboBox extends TLabelComboBox {

    /** コントローラ */
    TVsBookComboBoxCtrl ctrl;

    /**
     * コンストラクタ
     */
    public TVsBookComboBox() {
        setLangMessageID("台帳");
        setLabelSize(40);

        // The controller is created after the label is set up and is given this combo box.
        ctrl = new TVsBookComboBoxCtrl(this);
    }

    /**
     * VSBookNoを取得
     * 
     * @return VSBookNo
     */
    public VsBookMst getSelectedBookNo() {
        // Item values are cast to VsBookMst.
        return (VsBookMst) this.getComboBox().getSelectedItemValue();
    }
}
