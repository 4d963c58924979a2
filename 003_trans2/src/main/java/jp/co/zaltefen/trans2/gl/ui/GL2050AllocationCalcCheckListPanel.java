/*
 * Panel for the allocation calculation journal check list. It holds the preview and Excel buttons,
 * a slip-date control, a start and end allocation level field, and an allocation-rule range unit.
 * initComponents creates these public controls, so it must run before allocateComponents places
 * them and before setTabIndex numbers them. The controller reads and writes the controls directly.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.model.ui.TAllocationRuleReferenceRangeUnit;

/**
 * 振替計算仕訳チェックリスト(Panel)
 */
public class GL2050AllocationCalcCheckListPanel extends TMainPanel {

    /** プレビューボタン */
    public TImageButton btnPreview;

    /** EXCELボタン */
    public TImageButton btnExcel;

    /** 日付選択コントローラ */
    public TSlipDate ctrlSlipDate;

    /** 振替階層From */
    public TLabelNumericField numAllocationLevelStart;

    /** 振替階層To */
    public TLabelNumericField numAllocationLevelEnd;

    /** 振替ルール集計区分コントロール */
    public TAllocationRuleReferenceRangeUnit ctrlTAllocationRuleReferRangeUnit;

    /**
     * コンポーネント初期化
     */
    public void initComponents() {
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);
        ctrlSlipDate = new TSlipDate(2);
        numAllocationLevelStart = new TLabelNumericField();
        numAllocationLevelEnd = new TLabelNumericField();
        ctrlTAllocationRuleReferRangeUnit = new TAllocationRuleReferenceRangeUnit(true, true);
    }

    /**
     * コンポーネントを配置する。
     */
    public void allocateComponents() {

        // ヘッダ部
        int x = 30;

        // プレビューボタン
        btnPreview.setSize(25, 130);
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        // Header buttons sit side by side at y 10. x starts at 30, and btnExcel's x is 30 plus
        // btnPreview's width plus 5. F7 triggers the preview and F9 triggers Excel.
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);

        // excelボタン
        x += btnPreview.getWidth() + 5;
        btnExcel.setSize(25, 130);
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // 画面中央側
        // 画面中央側配置設定
        pnlBody.setLayout(null);
        // 日付指定
        ctrlSlipDate.setLangMessageID("C00606");
        ctrlSlipDate.setLocation(40, 20);
        pnlBody.add(ctrlSlipDate);
        // 振替階層
        numAllocationLevelStart.setLangMessageID("C11622");
        numAllocationLevelStart.setLocation(ctrlSlipDate.getHeight(), 50);
        // A max length of 1 with positive-only input limits each level to one digit. The
        // controller relies on this when it compares the two levels as strings.
        numAllocationLevelStart.setMaxLength(1);
        numAllocationLevelStart.setPositiveOnly(true);
        numAllocationLevelStart.setFieldSize(20);
        pnlBody.add(numAllocationLevelStart);
        // ～
        numAllocationLevelEnd.setLangMessageID("～");
        numAllocationLevelEnd.setLocation(61, 50);
        // Same one-digit, positive-only limits as the start field.
        numAllocationLevelEnd.setMaxLength(1);
        numAllocationLevelEnd.setPositiveOnly(true);
        numAllocationLevelEnd.setFieldSize(20);
        pnlBody.add(numAllocationLevelEnd);
        // 振替ルール集計区分
        ctrlTAllocationRuleReferRangeUnit.setLocation(45, 90);
        // The body uses a null layout, so every control keeps the fixed location set here.
        pnlBody.add(ctrlTAllocationRuleReferRangeUnit);
    }

    /**
     * タブインデックス
     */
    public void setTabIndex() {

        int tabControlNo = 1;
        // The counter numbers the controls 1 to 6 in this order: date, level start, level end,
        // rule range unit, preview, Excel.
        ctrlSlipDate.setTabControlNo(tabControlNo++);
        numAllocationLevelStart.setTabControlNo(tabControlNo++);
        numAllocationLevelEnd.setTabControlNo(tabControlNo++);
        ctrlTAllocationRuleReferRangeUnit.setTabControlNo(tabControlNo++);
        btnPreview.setTabControlNo(tabControlNo++);
        btnExcel.setTabControlNo(tabControlNo++);

    }
}
