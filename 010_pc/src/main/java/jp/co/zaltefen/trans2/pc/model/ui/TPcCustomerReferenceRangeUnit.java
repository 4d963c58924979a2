/*
 * Customer counterpart of the company range unit. It bundles a customer code range field and a
 * customer multi-selector and exposes them through the base class's getters. initComponents must
 * run before those getters, or they return null. getBorderTitle returns a fixed string constant.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * 顧客マスター検索（複数対応）フィールド
 */
public class TPcCustomerReferenceRangeUnit extends TReferenceRangeUnit {

    private static final long serialVersionUID = -7792095504739309324L;

    /** 顧客マスター参照範囲 */
    public TPcCustomerReferenceRange ctrlReferenceRange;

    /** 選択コンポーネント */
    public TPcCustomerOptionalSelector ctrlOptionalSelector;

    /**
     * 各種コントロールの初期化
     */
    public void initComponents() {
        ctrlReferenceRange = new TPcCustomerReferenceRange();
        ctrlOptionalSelector = new TPcCustomerOptionalSelector();
    }

    /**
     * 参照範囲の項目を取得します。
     * 
     * @return 参照範囲の項目
     */
    @Override
    public TReferenceRange getReferenceRange() {
        // The return type is the generic TReferenceRange, so callers that need customer-specific
        // methods read the public field instead.
        return ctrlReferenceRange;
    }

    /**
     * 選択コンポーネントを取得します。
     * 
     * @return 選択コンポーネント
     */
    @Override
    public TOptionalSelector getOptionalSelector() {
        return ctrlOptionalSelector;
    }

    /**
     * @return タイトル
     */
    public String getBorderTitle() {
        return "C10338";
    }
}
