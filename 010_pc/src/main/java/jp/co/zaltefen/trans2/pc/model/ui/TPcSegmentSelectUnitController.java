/*
 * Builds a selector for which segment a search is made by: a combo box whose items are paired, by
 * position, with a list of reference range input units stacked at one spot on the panel. setModel
 * always adds "none" and customer, then adds each of the three segments only when the loaded
 * account config turns it on, using its configured name. Picking an item hides every unit and
 * shows the one at the same index. The search condition is then built from the selected angle and
 * the visible unit's code range and optional codes.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TNoneReferenceRangeUnit;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * セグメント選択ユニットのコントローラ
 */
public class TPcSegmentSelectUnitController extends TController {

    /** フィールド */
    protected TPcSegmentSelectUnit field;

    /**
     * コンストラクタ
     * @param field
     */
    public TPcSegmentSelectUnitController(TPcSegmentSelectUnit field) {
        this.field = field;
        init();
    }

    /**
     * 初期化処理
     */
    protected void init() {
        // The units must exist before the listener is attached, and the last call shows the unit
        // for the initial selection, since no item event has fired yet.
        setModel();
        addEvent();
        cbo_itemStateChanged();
    }

    /**
     * モデル設定
     */
    protected void setModel() {
        PcAccountConfig pcConfig;
        try {
            pcConfig = (PcAccountConfig) request(PcCompanyManager.class, "getAccountConfig", getCompanyCode());
        } catch (TException ex) {
            // If the config cannot be loaded, only the segment items and units are left out and
            // nothing is reported here.
            pcConfig = null;
        }
        // なし
        field.cbo.addTextValueItem(SegmentAngle.NONE, getWord("C01748"));
        // Every combo item is added together with one unit, so combo index N always matches list
        // index N; adding an item without a unit, or in another order, would show and read the
        // wrong unit.
        field.ctrlReferenceRangeUnits.add(new TNoneReferenceRangeUnit());
        // 得意先
        field.cbo.addTextValueItem(SegmentAngle.CUSTOMER, getWord("C00408"));
        field.ctrlReferenceRangeUnits.add(new TPcCustomerReferenceRangeUnit());
        // セグメント1
        if (pcConfig != null && pcConfig.isUseSegment1()) {
            field.cbo.addTextValueItem(SegmentAngle.SEGMENT1, pcConfig.getSegment1Name());
            field.ctrlReferenceRangeUnits.add(new TPcSegment1ReferenceRangeUnit());
        }
        // セグメント2
        if (pcConfig != null && pcConfig.isUseSegment2()) {
            field.cbo.addTextValueItem(SegmentAngle.SEGMENT2, pcConfig.getSegment2Name());
            field.ctrlReferenceRangeUnits.add(new TPcSegment2ReferenceRangeUnit());
        }
        // セグメント3
        if (pcConfig != null && pcConfig.isUseSegment3()) {
            field.cbo.addTextValueItem(SegmentAngle.SEGMENT3, pcConfig.getSegment3Name());
            field.ctrlReferenceRangeUnits.add(new TPcSegment3ReferenceRangeUnit());
        }
        // 参照コンポーネントの設置
        for (TReferenceRangeUnit rangeUnit : field.ctrlReferenceRangeUnits) {
            // All units share one position, so only the visible one is seen; a bordered panel
            // shifts them to leave room for the border and title.
            if (field.isBorder()) {
                rangeUnit.setLocation(15, 40);
            } else {
                rangeUnit.setLocation(0, 20);
            }

            field.add(rangeUnit);
        }
    }

    /**
     * イベント追加
     */
    public void addEvent() {
        // コンボボックス選択時
        field.cbo.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // Only SELECTED is handled, because a change of choice also fires a DESELECTED
                // event for the old item, which would redo the same work.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    cbo_itemStateChanged();
                }
            }
        });
    }

    /**
     * コンボボックス選択イベント
     */
    protected void cbo_itemStateChanged() {

        // すべて非表示にする
        for (TReferenceRangeUnit rangeUnit : field.ctrlReferenceRangeUnits) {
            // Hiding all first keeps exactly one unit visible even when the previous choice is not
            // known.
            rangeUnit.setVisible(false);
        }
        // 選択状態のみ表示
        field.ctrlReferenceRangeUnits.get(field.cbo.getSelectedIndex()).setVisible(true);
    }

    /**
     * 起動イベント
     */
    public void start() {
        // 処理なし
    }

    @Override
    public TPanelBusiness getPanel() {
        // 処理なし
        return null;
    }

    /**
     * @return SegmentAngle
     */
    public SegmentAngle getSegmentAngle() {
        // The combo values are the SegmentAngle constants added in setModel.
        return (SegmentAngle) field.cbo.getSelectedItemValue();
    }

    /**
     * @return 管理アングルサーチ条件
     */
    public SegmentAngleSearchCondition getManagementAngleSearchCondition() {
        SegmentAngleSearchCondition condition = new SegmentAngleSearchCondition();
        condition.setSegmentAngle(getSegmentAngle());
        // 無しの場合コード範囲は空
        if (SegmentAngle.NONE == condition.getSegmentAngle()) {
            return condition;
        }

        TReferenceRangeUnit unit = getReferenceRangeUnit();
        condition.setCodeFrom(unit.getReferenceRange().getCodeFrom());
        condition.setCodeTo(unit.getReferenceRange().getCodeTo());
        condition.setOptionalCodes(unit.getOptionalSelector().getCodeList());

        return condition;
    }

    /**
     * @return 参照コンポーネント
     */
    public TReferenceRangeUnit getReferenceRangeUnit() {
        // Relies on the index pairing set up in setModel.
        return field.ctrlReferenceRangeUnits.get(field.cbo.getSelectedIndex());
    }
}
