/*
 * Pairs two declaration-place reference fields as a from/to range and keeps their searches
 * consistent. When a code is settled in one field, a callback writes it as the opposite bound of
 * the other field's search condition.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 固定資産申告マスタ 範囲参照
 * 
 */
public class TFaDeclareReferenceRange extends TReferenceRange {

    /** ctrlDeclareReference */
    public TFaDeclareReference ctrlDeclareReferenceFrom;

    /** ctrlDeclareReference */
    public TFaDeclareReference ctrlDeclareReferenceTo;

    /**
     * 初期化する。
     */
    public void initComponents() {
        ctrlDeclareReferenceFrom = new TFaDeclareReference();
        ctrlDeclareReferenceTo = new TFaDeclareReference();
    }

    /**
     * 画面部品の起動をする。
     */
    protected void init() {

        // 参照画面AddCallBackListener
        ctrlDeclareReferenceFrom.addCallBackListener(new TCallBackListener() {

            public void after() {
                // After a From choice, for example code 100, the To dialog's search receives
                // codeFrom 100.
                ctrlDeclareReferenceTo.getSearchCondition().setCodeFrom(ctrlDeclareReferenceFrom.getCode());
            }
        });

        // 参照画面AddCallBackListener
        ctrlDeclareReferenceTo.addCallBackListener(new TCallBackListener() {

            public void after() {
                // After a To choice, its code becomes codeTo in the From field's search condition.
                ctrlDeclareReferenceFrom.getSearchCondition().setCodeTo(ctrlDeclareReferenceTo.getCode());
            }
        });

    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldFrom()
     */
    @Override
    public TReference getFieldFrom() {
        return ctrlDeclareReferenceFrom;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldTo()
     */
    public TReference getFieldTo() {
        return ctrlDeclareReferenceTo;
    }

    /**
     * 再表示
     */
    public void reSize() {
        // The width is fixed at 500 and the height is the sum of both fields; two fields 20 high
        // give 500 by 40.
        this.setSize(500, getFieldFrom().getHeight() + getFieldTo().getHeight());
    }
}
