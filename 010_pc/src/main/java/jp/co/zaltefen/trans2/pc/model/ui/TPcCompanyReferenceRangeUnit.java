/*
 * Bundles a company code range field and a company multi-selector into one unit and supplies both
 * through the base class's getter hooks. Both controls stay null until initComponents runs, so the
 * getters return null if called before it. getBorderTitle returns a fixed string constant.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * 会社マスター範囲参照複数フィールド
 */
public class TPcCompanyReferenceRangeUnit extends TReferenceRangeUnit {

    /** serialVersionUID */
    private static final long serialVersionUID = -2902592693036294403L;

    /** 会社マスター参照範囲 */
    public TPcCompanyReferenceRange ctrlReferenceRange;

    /** 選択コンポーネント */
    public TPcCompanyOptionalSelector ctrlOptionalSelector;

    /**
     * 各種コントロールの初期化
     */
    public void initComponents() {
        // The fields are public and assigned here rather than at declaration, so callers can reach
        // the concrete company types directly.
        this.ctrlReferenceRange = new TPcCompanyReferenceRange();
        this.ctrlOptionalSelector = new TPcCompanyOptionalSelector();
    }

    /**
     * 参照範囲の項目を取得します。
     * 
     * @return 参照範囲の項目
     */
    @Override
    public TPcCompanyReferenceRange getReferenceRange() {
        return ctrlReferenceRange;
    }

    /**
     * 選択コンポーネントを取得します。
     * 
     * @return 選択コンポーネント
     */
    @Override
    public TPcCompanyOptionalSelector getOptionalSelector() {
        return ctrlOptionalSelector;
    }

    /**
     * @return 指定枠のタイトル
     */
    public String getBorderTitle() {
        return "C11368";
    }

}
