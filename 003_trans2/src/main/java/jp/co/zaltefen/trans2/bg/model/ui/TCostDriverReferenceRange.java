/*
 * Pairs two cost driver reference fields as a from/to range. After a code is settled in either
 * field, its callback writes that code as a bound into the other field's search condition. The
 * partner's dialog searches are then narrowed to its side of the range.
 */
package jp.co.zaltefen.trans2.bg.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * コストドライバレンジコンポーネント
 */
public class TCostDriverReferenceRange extends TReferenceRange {

    /** fromフィールド */
    public TCostDriverReference ctrlReferenceFrom;

    /** Toフィールド */
    public TCostDriverReference ctrlReferenceTo;

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#initComponents()
     */
    @Override
    public void initComponents() {
        // Both fields are created here and get their listeners later in init, so init must run
        // after initComponents.
        ctrlReferenceFrom = new TCostDriverReference();
        ctrlReferenceTo = new TCostDriverReference();

    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#init()
     */
    @Override
    protected void init() {

        ctrlReferenceFrom.addCallBackListener(new TCallBackListener() {

            public void after() {
                // Fromに値が入った時点で、BeanにFromをセットする
                ctrlReferenceTo.getSearchCondition().setCodeFrom(ctrlReferenceFrom.getCode());
            }

        });

        // Mirrors the From listener: the To code becomes the upper bound of the From field's
        // dialog searches, while exact code checks clear these bounds.
        ctrlReferenceTo.addCallBackListener(new TCallBackListener() {

            public void after() {
                // Toに値が入った時点で、BeanにToをセットする
                ctrlReferenceFrom.getSearchCondition().setCodeTo(ctrlReferenceTo.getCode());
            }

        });

    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldFrom()
     */
    @Override
    public TCostDriverReference getFieldFrom() {
        return ctrlReferenceFrom;
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldTo()
     */
    @Override
    public TCostDriverReference getFieldTo() {
        return ctrlReferenceTo;
    }

}
