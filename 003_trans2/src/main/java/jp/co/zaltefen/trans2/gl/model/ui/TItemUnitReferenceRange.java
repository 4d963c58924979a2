/*
 * Pairs two item-unit reference fields as a from/to range and links them so that a dialog choice
 * in one narrows the other's search condition. initComponents creates both fields and init
 * attaches the callbacks to them, so initComponents must run first.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 単位参照用レンジ
 */
public class TItemUnitReferenceRange extends TReferenceRange {

    /** 開始部（参照コントロール） */
    public TItemUnitReference ctrlReferenceFrom;

    /** 終了部（参照コントロール） */
    public TItemUnitReference ctrlReferenceTo;

    /**
     * コンポーネント初期化
     */
    public void initComponents() {
        ctrlReferenceFrom = new TItemUnitReference();
        ctrlReferenceTo = new TItemUnitReference();
    }

    /**
     * 関係作成
     */
    protected void init() {

        // 開始に値が入ったらば、終了の検索条件に設定
        ctrlReferenceFrom.addCallBackListener(new TCallBackListener() {

            public void after() {
                // after() is called from btnSettle_Click, so a code picked in the From dialog
                // becomes the lower bound of To's searches; it also runs when the dialog closes
                // with no row picked, using whatever code the field holds.
                ctrlReferenceTo.getSearchCondition().setCodeFrom(ctrlReferenceFrom.getCode());
            }
        });

        // 終了に値が入ったらば、開始の検索条件に設定
        ctrlReferenceTo.addCallBackListener(new TCallBackListener() {

            public void after() {
                // In the same way, a code picked in the To dialog becomes the upper bound of
                // From's searches. Exact-code focus-out lookups clear both bounds on their clone.
                ctrlReferenceFrom.getSearchCondition().setCodeTo(ctrlReferenceTo.getCode());
            }
        });

    }

    /**
     * 開始部取得
     * 
     * @return 開始部
     */
    public TItemUnitReference getFieldFrom() {
        return ctrlReferenceFrom;
    }

    /**
     * 終了部取得
     * 
     * @return 終了部
     */
    public TItemUnitReference getFieldTo() {
        return ctrlReferenceTo;
    }

}
