/*
 * Pairs two company reference fields as the start and end of a code range and links them so each
 * one narrows the other's search. initComponents creates both fields, and init must run after it
 * because the listeners it registers dereference both fields. When the start field fires its
 * after-callback, its code becomes the lower bound of the end field's search condition. When the
 * end field fires, its code becomes the upper bound of the start field's condition.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 会社コード範囲指定フィールド
 */
public class TPcCompanyReferenceRange extends TReferenceRange {

    /** serialVersionUID */
    private static final long serialVersionUID = 396055456213700038L;

    /** 補助コントロール(から) */
    public TPcCompanyReference ctrlPcCompanyReferenceFrom;

    /** 補助コントロール(まで) */
    public TPcCompanyReference ctrlPcCompanyReferenceTo;

    /**
     * フィールドの生成および初期化
     */
    public void initComponents() {
        this.ctrlPcCompanyReferenceFrom = new TPcCompanyReference();
        this.ctrlPcCompanyReferenceTo = new TPcCompanyReference();
    }

    /**
     * コントロールの初期化
     */
    protected void init() {
        // 各種コントロールの関連付け
        ctrlPcCompanyReferenceFrom.addCallBackListener(new TCallBackListener() {

            @Override
            public void after() {
                // Example: picking code 100 in the start field sets codeFrom of the end field's
                // condition to 100, so the end field's lookup starts from that code.
                ctrlPcCompanyReferenceTo.getSearchCondition().setCodeFrom(
                    ctrlPcCompanyReferenceFrom.getCode());
            }
        });

        ctrlPcCompanyReferenceTo.addCallBackListener(new TCallBackListener() {

            @Override
            public void after() {
                ctrlPcCompanyReferenceFrom.getSearchCondition().setCodeTo(ctrlPcCompanyReferenceTo.getCode());
            }
        });
    }

    /**
     * 抽出条件「自」のテキストフィールドを取得します。
     * 
     * @return 抽出条件「自」のテキストフィールド
     */
    @Override
    public TPcCompanyReference getFieldFrom() {
        return ctrlPcCompanyReferenceFrom;
    }

    /**
     * 抽出条件「至」のテキストフィールドを取得します。
     * 
     * @return 抽出条件「至」のテキストフィールド
     */
    @Override
    public TPcCompanyReference getFieldTo() {
        return ctrlPcCompanyReferenceTo;
    }
}
