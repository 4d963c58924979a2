/*
 * Pairs two ship item group references as a from–to range. When a value is settled in one field,
 * its code becomes a bound on the other field's search condition: the start's code sets the end's
 * codeFrom, and the end's code sets the start's codeTo. Each dialog therefore searches within the
 * range set by the other.
 */
package jp.co.zaltefen.trans2.sc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 品目グループ範囲参照コンポーネント
 */
public class TShipItemGroupReferenceRange extends TReferenceRange {

    /** 品目グループ参照(開始) */
    public TShipItemGroupReference ctrlShipItemGroupReferenceFrom;

    /** 品目グループ参照(終了) */
    public TShipItemGroupReference ctrlShipItemGroupReferenceTo;

    @Override
    public void initComponents() {
        // Both use the no-argument constructor, so companyCode stays unset until setCompanyCode is
        // called on each; until then their lookups stop at the company check.
        ctrlShipItemGroupReferenceFrom = new TShipItemGroupReference();
        ctrlShipItemGroupReferenceTo = new TShipItemGroupReference();
    }

    @Override
    protected void init() {

        ctrlShipItemGroupReferenceFrom.addCallBackListener(new TCallBackListener() {

            public void after() {
                ctrlShipItemGroupReferenceTo.getSearchCondition().setCodeFrom(ctrlShipItemGroupReferenceFrom.getCode());
            }
        });

        ctrlShipItemGroupReferenceTo.addCallBackListener(new TCallBackListener() {

            public void after() {
                ctrlShipItemGroupReferenceFrom.getSearchCondition().setCodeTo(ctrlShipItemGroupReferenceTo.getCode());
            }
        });
    }

    @Override
    public TShipItemGroupReference getFieldFrom() {
        return ctrlShipItemGroupReferenceFrom;
    }

    @Override
    public TShipItemGroupReference getFieldTo() {
        return ctrlShipItemGroupReferenceTo;
    }

}
