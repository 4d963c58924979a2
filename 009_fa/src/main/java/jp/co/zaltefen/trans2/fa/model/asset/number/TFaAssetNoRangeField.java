/*
 * Panel for entering an asset range as a begin asset and an end asset, each given through a
 * TFaAssetNoReferField that holds an asset number and a sub-number. The constructor lays out a
 * two-by-two grid of labels and reference fields, then runs the controller's init, which links the
 * two fields' search conditions. The value getters read straight from the reference fields.
 * isBeginValueSmallerThanEndValue checks the range order, comparing asset numbers first and using
 * sub-numbers only to break a tie.
 */
package jp.co.zaltefen.trans2.fa.model.asset.number;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資産番号と枝番を範囲指定するフィールド
 */
public class TFaAssetNoRangeField extends TPanel {

    /** 範囲指定コントローラ */
    protected TFaAssetNoRangeFieldCtrl ctrl = createController();

    /** 開始項目ラベル */
    protected TLabel lblBeginItem;

    /** 終了項目ラベル */
    protected TLabel lblEndItem;

    /** 資産（開始） */
    protected TFaAssetNoReferField assetBeginField;

    /** 資産（終了） */
    protected TFaAssetNoReferField assetEndField;

    /**
     * インスタンス生成
     */
    public TFaAssetNoRangeField() {
        // init reaches the begin and end fields through their getters, which return null until
        // initComponents has created them, so this order must stay.
        initComponents();
        ctrl.init();
    }

    /**
     * コントローラ
     * @return コントローラ
     */
    protected TFaAssetNoRangeFieldCtrl createController() {
        // This is called from the field initializer, before the constructor body runs, so the
        // controller receives a panel whose components do not exist yet. Its constructor only
        // stores the reference.
        return new TFaAssetNoRangeFieldCtrl(this);
    }

    /**
     * 各コンポーネントの初期化
     */
    protected void initComponents() {

        // Column 0 holds the labels and column 1 the reference fields; row 0 is the begin side and
        // row 1 the end side.
        setLayout(new java.awt.GridBagLayout());

        GridBagConstraints gridBagConstraints;

        lblBeginItem = new TLabel();
        lblBeginItem.setBackground(Color.red);
        lblBeginItem.setLangMessageID("C01012");
        gridBagConstraints = new java.awt.GridBagConstraints();
        // The 5-pixel bottom inset on the row-0 cells separates the begin row from the end row.
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 5);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        add(lblBeginItem, gridBagConstraints);

        lblEndItem = new TLabel();
        lblEndItem.setLangMessageID("C01143");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        add(lblEndItem, gridBagConstraints);

        assetBeginField = new TFaAssetNoReferField();
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // PAGE_START anchors each reference field to the top of its cell.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        add(assetBeginField, gridBagConstraints);

        assetEndField = new TFaAssetNoReferField();
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        add(assetEndField, gridBagConstraints);
    }

    /**
     * 資産（開始）を取得します。
     * @return 資産（開始）
     */
    public TFaAssetNoReferField getBeginField() {
        return assetBeginField;
    }

    /**
     * 資産（終了）を取得します。
     * @return 資産（終了）
     */
    public TFaAssetNoReferField getEndField() {
        return assetEndField;
    }

    /**
     * 資産番号(開始)の値を取得します。
     * @return 資産番号(開始)
     */
    public String getBeginAssetNoValue() {
        return assetBeginField.getAssetNo();
    }

    /**
     * 資産番号(終了)の値を取得します。
     * @return 資産番号(終了)
     */
    public String getEndAssetNoValue() {
        return assetEndField.getAssetNo();
    }

    /**
     * 枝番(開始)の値を取得します。
     * @return 枝番(開始)
     */
    public String getBeginAssetSubNoValue() {
        return assetBeginField.getAssetSubNo();
    }

    /**
     * 枝番(終了)の値を取得します。
     * @return 枝番(終了)
     */
    public String getEndAssetSubNoValue() {
        return assetEndField.getAssetSubNo();
    }

    /**
     * 開始値が終了値以下であるかチェックする
     * @return true：開始値が終了値以下
     */
    public boolean isBeginValueSmallerThanEndValue() {
        // 資産番号の大小が逆の場合エラー
        if (!Util.isSmallerThen(getBeginAssetNoValue(), getEndAssetNoValue())) {
            // Asset numbers decide first. Sub-numbers are compared only when the two asset numbers
            // are equal strings after avoidNull, so begin 0001-09 with end 0002-01 depends on the
            // first check alone.
            return false;
        }

        // 同じ場合、枝番を比較
        if (Util.avoidNull(getBeginAssetNoValue()).equals(Util.avoidNull(getEndAssetNoValue()))
            && !Util.isSmallerThen(getBeginAssetSubNoValue(), getEndAssetSubNoValue())) {
            // 枝番の大小が逆の場合エラー
            return false;
        }

        return true;
    }

    /**
     * タブ設定を行う
     * @param no タブ順
     */
    public void setTabControlNo(int no) {
        // Both reference fields, and every part inside them, get the same tab control number.
        getBeginField().setTabControlNo(no);
        getEndField().setTabControlNo(no);
    }

    /**
     * @return ctrl
     */
    public TFaAssetNoRangeFieldCtrl getController() {
        return ctrl;
    }

    /**
     * @param ctrl ctrl をセットします。
     */
    public void setController(TFaAssetNoRangeFieldCtrl ctrl) {
        this.ctrl = ctrl;
    }
}
