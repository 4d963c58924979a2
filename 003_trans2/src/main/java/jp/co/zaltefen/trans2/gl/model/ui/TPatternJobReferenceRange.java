/*
 * Pairs two pattern reference fields as the start and end of a document number range. When a
 * header is settled in either field, that field's callback copies its code into the other field's
 * search condition: as SwkJobNoFrom on the end field and as SwkJobNoTo on the start field. The
 * bounds are written into each field's own condition object and stay there until overwritten.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 振替伝票パターン範囲検索
 */
public class TPatternJobReferenceRange extends TReferenceRange {

    /** 開始 */
    public TPatternJobReference ctrlPatternJobReferenceFrom;

    /** 終了 */
    public TPatternJobReference ctrlPatternJobReferenceTo;

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#initComponents()
     */
    public void initComponents() {

        // Both fields must exist before init, because init registers callbacks on them.
        ctrlPatternJobReferenceFrom = new TPatternJobReference();
        ctrlPatternJobReferenceTo = new TPatternJobReference();

    }

    /**
     * 初期化
     */
    protected void init() {

        ctrlPatternJobReferenceFrom.addCallBackListener(new TCallBackListener() {

            // getCode here sees the code just written by btnSettle_Click, since callbacks run
            // after the field text is set.
            public void after() {
                // 終了側の検索型参照の検索条件.開始側のコードに開始側のコードと同じ値をセットする
                ctrlPatternJobReferenceTo.getSearchCondition().setSwkJobNoFrom(
                        ctrlPatternJobReferenceFrom.getCode());
            }

        });

        ctrlPatternJobReferenceTo.addCallBackListener(new TCallBackListener() {

            // Mirrors the start field's callback: the end code chosen here becomes the start
            // field's SwkJobNoTo.
            public void after() {
                // 開始側の検索型参照の検索条件.終了側のコードに終了側のコードと同じ値をセットする
                ctrlPatternJobReferenceFrom.getSearchCondition().setSwkJobNoTo(
                        ctrlPatternJobReferenceTo.getCode());
            }

        });
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldFrom()
     */
    public TReference getFieldFrom() {
        return ctrlPatternJobReferenceFrom;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldTo()
     */
    public TReference getFieldTo() {
        return ctrlPatternJobReferenceTo;
    }

}
