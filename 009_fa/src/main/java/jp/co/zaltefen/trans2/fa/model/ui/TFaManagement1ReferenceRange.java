/*
 * Pairs two management-1 reference fields as a from/to range. initComponents creates both fields.
 * init adds callbacks so that confirming a code in one field narrows the other field's search
 * condition, and the from code becomes the to field's lower bound.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 固定資産管理 1参照コンポーネント<br>
 * 範囲指定で使う場合
 * 
 */
public class TFaManagement1ReferenceRange extends TReferenceRange {

    /** 固定資産管理 1参照コンポーネント(開始) */
    public TFaManagement1Reference ctrlManagement1ReferenceFrom;

    /** 固定資産管理 1参照コンポーネント(終了) */
    public TFaManagement1Reference ctrlManagement1ReferenceTo;

    /**
     * インスタンス生成
     * 
     * @param title
     */
    public TFaManagement1ReferenceRange(String title) {
        // Both fields must already exist when this body runs, because the constructor itself
        // creates neither. Both halves share the same title.
        ctrlManagement1ReferenceFrom.title = title;
        ctrlManagement1ReferenceTo.title = title;
    }

    /**
     * コンポーネントの生成と初期化
     */
    @Override
    public void initComponents() {
        ctrlManagement1ReferenceFrom = new TFaManagement1Reference();
        ctrlManagement1ReferenceTo = new TFaManagement1Reference();
    }

    /**
     * 初期化
     */
    @Override
    protected void init() {

        // After a from code is settled, the to field's search starts from it. For example,
        // choosing "100" makes the to dialog search with code-from "100".
        ctrlManagement1ReferenceFrom.addCallBackListener(new TCallBackListener() {

            @Override
            public void after() {
                ctrlManagement1ReferenceTo.getSearchCondition().setCodeFrom(ctrlManagement1ReferenceFrom.getCode());
            }
        });

        // This is the mirror case: the to code becomes the upper bound of the from field's search.
        ctrlManagement1ReferenceTo.addCallBackListener(new TCallBackListener() {

            @Override
            public void after() {
                ctrlManagement1ReferenceFrom.getSearchCondition().setCodeTo(ctrlManagement1ReferenceTo.getCode());
            }
        });

    }

    /**
     * 開始の参照コンポーネントを取得
     * 
     * @return 開始の参照コンポーネント
     */
    @Override
    public TReference getFieldFrom() {
        return ctrlManagement1ReferenceFrom;
    }

    /**
     * 終了の参照コンポーネントを取得
     * 
     * @return 終了の参照コンポーネント
     */
    @Override
    public TReference getFieldTo() {
        return ctrlManagement1ReferenceTo;
    }

    /**
     * Sizeの再計算
     */
    @Override
    public void reSize() {

        // 入力フィールドごとSize変更
        setSize(500, getFieldFrom().getHeight() + getFieldTo().getHeight());
    }
}
