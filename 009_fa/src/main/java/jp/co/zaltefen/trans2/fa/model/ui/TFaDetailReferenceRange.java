/*
 * Pairs two fixed-asset detail reference fields as a from/to range. Settling a code in either
 * field sets it as the matching bound in the other field's search condition, so each dialog lists
 * only codes on its side of the range.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 固定資産内容マスタ 範囲参照
 * 
 */
public class TFaDetailReferenceRange extends TReferenceRange {

    /** ctrlDetailReference */
    public TFaDetailReference ctrlDetailReferenceFrom;

    /** ctrlDetailReference */
    public TFaDetailReference ctrlDetailReferenceTo;

    /**
     * 初期化する
     */
    public void initComponents() {
        ctrlDetailReferenceFrom = new TFaDetailReference();
        ctrlDetailReferenceTo = new TFaDetailReference();
    }

    /**
     * 画面部品の起動をする
     */
    protected void init() {

        // 参照画面AddCallBackListener
        ctrlDetailReferenceFrom.addCallBackListener(new TCallBackListener() {

            public void after() {
                // A From choice such as code 200 becomes codeFrom 200 for the To dialog's
                // searches.
                ctrlDetailReferenceTo.getSearchCondition().setCodeFrom(ctrlDetailReferenceFrom.getCode());
            }
        });

        // 参照画面AddCallBackListener
        ctrlDetailReferenceTo.addCallBackListener(new TCallBackListener() {

            public void after() {
                // A To choice becomes codeTo for the From dialog's searches.
                ctrlDetailReferenceFrom.getSearchCondition().setCodeTo(ctrlDetailReferenceTo.getCode());
            }
        });

    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldFrom()
     */
    @Override
    public TReference getFieldFrom() {
        return ctrlDetailReferenceFrom;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldTo()
     */
    public TReference getFieldTo() {
        return ctrlDetailReferenceTo;
    }

    /**
     * 再表示
     */
    public void reSize() {
        // The size is 500 wide, and the height is the From height plus the To height.
        this.setSize(500, getFieldFrom().getHeight() + getFieldTo().getHeight());
    }
}
