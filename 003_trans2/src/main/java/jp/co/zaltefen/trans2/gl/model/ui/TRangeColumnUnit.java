/*
 * Lays out a titled panel holding a labelled combo box and a list of range reference components,
 * and leaves the choice of the active range to TRangeColumnUnitController. The constructor builds
 * the components, places them according to the border flag, and creates the controller last, after
 * cmb and the list exist. Requests for the selected column type, its search condition and the
 * active range all go to the controller, and isSmallerFrom compares the start and end codes of
 * that active range.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.gl.define.RangeColumnType;
import jp.co.zaltefen.trans2.gl.model.itemunit.ItemAngleSearchCondition;

/**
 * 範囲検索の共通コンポーネント。
 */
public class TRangeColumnUnit extends TTitlePanel {

    /** コンボボックス */
    public TLabelComboBox cmb;

    /** 選択項目の参照コンポーネント */
    public List<TReferenceRange> ctrlReferenceRange;

    /** 参照 Controller */
    protected TRangeColumnUnitController controller;

    /** 境界線 */
    protected boolean border = false;

    /**
     * コンストラクタ.
     */
    public TRangeColumnUnit() {
        // The default unit has no border.
        this(false);
    }

    /**
     * コンストラクタ.
     * 
     * @param border
     */
    public TRangeColumnUnit(boolean border) {
        this.border = border;
        initComponents();

        // allocateComponents reads border, so the flag must be stored before it runs.
        allocateComponents();

        // 参照Controller
        controller = createController();
    }

    /**
     * コントローラ生成
     * 
     * @return コントローラ
     */
    public TRangeColumnUnitController createController() {
        return new TRangeColumnUnitController(this);
    }

    /**
     * コンポーネント初期化
     */
    public void initComponents() {
        cmb = new TLabelComboBox();
        // The list starts empty; ranges added after setTabControlNo has run do not get its tab
        // number.
        ctrlReferenceRange = new ArrayList<TReferenceRange>();
    }

    /**
     * コンポーネント配置
     */
    public void allocateComponents() {

        // The borderless layout is 400 by 80 with the combo at the origin; the bordered branch
        // below changes the panel size and the combo position.
        setSize(400, 80);
        cmb.setLangMessageID("C11714");
        cmb.setLabelSize(100);
        cmb.setLocation(0, 0);
        cmb.setSize(280, 20);
        add(cmb);

        if (border) {
            // 外枠を設定する場合
            setSize(365, 115);
            cmb.setLocation(15, 5);
        } else {
            // 外枠を設定しない場合

            titlePanel.setVisible(false);
            // A null argument resolves to the Swing setBorder(Border) overload rather than
            // setBorder(boolean) below, so the visible border is removed while the flag stays
            // false.
            setBorder(null);
        }

    }

    /**
     * タブ値の指定
     * 
     * @param tabControlNo
     */
    public void setTabControlNo(int tabControlNo) {

        cmb.setTabControlNo(tabControlNo);

        // 各参照
        for (TReferenceRange unit : ctrlReferenceRange) {
            // Every range in the list at this moment gets the same tab number as the combo.
            unit.setTabControlNo(tabControlNo);
        }

    }

    /**
     * 選択中の項目
     * 
     * @return ItemAngle
     */
    public RangeColumnType getItemAngle() {
        return controller.getItemAngle();
    }

    /**
     * ItemAngleSearchConditionを返す
     * 
     * @return ItemAngleSearchCondition
     */
    public ItemAngleSearchCondition getItemAngleSearchCondition() {
        return controller.getItemAngleSearchCondition();
    }

    /**
     * 選択中の範囲検索コンポーネントを返す
     * 
     * @return 選択中の範囲検索コンポーネント
     */
    public TReferenceRange getReferenceRange() {
        return controller.getReferenceRange();
    }

    /**
     * 開始が終了以下であるか
     * 
     * @return 開始が終了以下の場合true
     */
    public boolean isSmallerFrom() {
        // getReferenceRange must return a non-null range, or this throws a NullPointerException.
        return Util.isSmallerThen(getReferenceRange().getCodeFrom(), getReferenceRange().getCodeTo());
    }

    /**
     * @return border
     */
    public boolean isBorder() {
        return border;
    }

    /**
     * @param border 設定する border
     */
    public void setBorder(boolean border) {
        // Only stores the flag; the layout was applied in the constructor, so this call alone does
        // not change how the panel looks.
        this.border = border;
    }
}
