/*
 * Labelled combo box for picking a sort column: it sets the label width to 48 and the combo width
 * to 150, then creates the controller that fills the entries, and getSelectedSort delegates to
 * that controller.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;

/**
 * ソートコンボボックス
 */

public class TSortComboBox extends TLabelComboBox {

    /** コントローラクラス */
    public TSortComboBoxCtrl ctrl;

    /**
     * コンストラクト
     */
    public TSortComboBox() {
        super();
        init();
        ctrl = createCtrl();
    }

    /**
     * @return TSortComboBoxCtrl
     */
    public TSortComboBoxCtrl createCtrl() {
        return new TSortComboBoxCtrl(this);
    }

    /**
     * 初期化
     */
    public void init() {
        setLabelSize(48);
        setComboSize(150);
    }

    /**
     * 選択されているソートカラムを返す、
     *
     * @return sort
     */
    public String getSelectedSort() {
        return ctrl.getSelectedSort();
    }
}
