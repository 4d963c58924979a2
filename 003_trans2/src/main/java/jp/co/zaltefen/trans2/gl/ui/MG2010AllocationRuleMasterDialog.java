/*
 * Builds the allocation rule edit dialog. The upper panel holds the resource code, name and stage
 * count, plus a source-range table with add, modify, copy and delete row buttons. The
 * settlement-period combo and the sort button sit between the two panels. The lower panel holds
 * three mutually exclusive allocation-way radio buttons, a cost-driver reference and a
 * destination-range table with its own row buttons. initComponents creates every field;
 * allocateComponents then sizes and places them, and setTabIndex numbers them. Both later methods
 * dereference the fields, so initComponents has to run first.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.bg.model.ui.TCostDriverReference;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.define.AllocationMethodType;
import jp.co.zaltefen.trans2.gl.define.AllocationTermType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 振替ルールマスタのダイアログ
 */
public class MG2010AllocationRuleMasterDialog extends TDialog {

    /**
     * スプレッドシートの列 From
     */
    public enum ALLOCATION_FROM_SC {
        /** 範囲名称 */
        rangeName,
        /** 範囲 自 項目コード */
        fromItemCode,
        /** 範囲 自 項目名称 */
        fromItemName,
        /** 範囲 至 項目コード */
        toItemCode,
        /** 範囲 至 項目名称 */
        toItemName,
        /** 内部情報 */
        bean

    }

    /**
     * スプレッドシートの列 To
     */
    public enum ALLOCATION_TO_SC {
        /** 範囲名称 */
        rangeName,
        /** 範囲 自 項目コード */
        fromItemCode,
        /** 範囲 自 項目名称 */
        fromItemName,
        /** 範囲 至 項目コード */
        toItemCode,
        /** 範囲 至 項目名称 */
        toItemName,
        /** 固定値 */
        fixed,
        /** 内部情報 */
        bean,
    }

    /** 決定 */
    public TImageButton btnSettle;

    /** ボタン 閉じる */
    public TButton btnClose;

    /** パネル 内容（移動元） */
    public TPanel pnlAllocationFrom;

    /** コントロール 振替リソースコード */
    public TLabelField ctrlResourceCode;

    /** コントロール 名称 */
    public TLabelField ctrlResourceName;

    /** コントロール 配賦段数 */
    public TNumericField ctrlAllocationStage;

    /** ラベル 配賦段数 */
    public TLabel lblAllocationStage;

    /** ボタン 行の追加 */
    public TButton btnRowAddFrom;

    /** ボタン 行の変更 */
    public TButton btnRowModifyFrom;

    /** ボタン 行の複写 */
    public TButton btnRowCopyFrom;

    /** ボタン 行の削除 */
    public TButton btnRowDeleteFrom;

    /** スプレッド 移動元 */
    public TTable ssFrom;

    /** コントロール 決済期間 */
    public TLabelComboBox cmbSettlementPer;

    /** ボタン ソート設定 */
    public TButton btnSortingSet;

    /** パネル 内容（移動先） */
    public TPanel pnlAllocationTo;

    /** 振替方法のボタングループ */
    public ButtonGroup bgAllocationWay;

    /** ラジオボタン 均等割り */
    public TRadioButton rdoEqual;

    /** ラジオボタン  固定割 */
    public TRadioButton rdoFixed;

    /** ラジオボタン  コストドライバー割 */
    public TRadioButton rdoProportion;

    /** コントロール コストドライバー */
    public TCostDriverReference ctrlCostDriverReference;

    /** ボタン 行の追加 */
    public TButton btnRowAddTo;

    /** ボタン 行の変更  */
    public TButton btnRowModifyTo;

    /** ボタン 行の複写 */
    public TButton btnRowCopyTo;

    /** ボタン 行の削除 */
    public TButton btnRowDeleteTo;

    /** スプレッド 移動先 */
    public TTable ssTo;

    /**
     * コンストラクタ
     * @param company 会社情報
     * @param parent 親コンポーネント
     * @param mordal モーダルならtrue
     */
    public MG2010AllocationRuleMasterDialog(Company company, Frame parent, boolean mordal) {
        super(company, parent, mordal);
    }

    /**
     * 構成コンポーネント初期化
     */
    public void initComponents() {
        // Every field is null until this method assigns it, so it must run before
        // allocateComponents and setTabIndex, which both call methods on these fields.
        btnSettle = new TImageButton(IconType.SETTLE);
        btnClose = new TButton();
        pnlAllocationFrom = new TPanel();
        ctrlResourceCode = new TLabelField();
        ctrlResourceName = new TLabelField();
        ctrlAllocationStage = new TNumericField();
        lblAllocationStage = new TLabel();
        btnRowAddFrom = new TButton();
        btnRowModifyFrom = new TButton();
        btnRowCopyFrom = new TButton();
        btnRowDeleteFrom = new TButton();
        ssFrom = new TTable();
        // Columns are added in the same order as the ALLOCATION_FROM_SC constants are declared.
        // The five caption words are reused unchanged for the destination table below.
        ssFrom.addColumn(ALLOCATION_FROM_SC.rangeName, getWord("C11714"), 100); // 範囲名称 [C11714]
        ssFrom.addColumn(ALLOCATION_FROM_SC.fromItemCode, getWord("C11735"), 100); // 範囲 自 項目コード [C11735]
        ssFrom.addColumn(ALLOCATION_FROM_SC.fromItemName, getWord("C11736"), 100); // 範囲 自 項目名称 [C11736]
        ssFrom.addColumn(ALLOCATION_FROM_SC.toItemCode, getWord("C11737"), 100); // 範囲 至 項目コード [C11737]
        ssFrom.addColumn(ALLOCATION_FROM_SC.toItemName, getWord("C11738"), 100); // 範囲 至 項目名称 [C11738]
        // The bean column gets an empty caption and a width of 0, unlike the five 100-wide range
        // columns before it.
        ssFrom.addColumn(ALLOCATION_FROM_SC.bean, "", 0); // 内部情報
        // The modify-row button is handed to the source table's selection-change registration, so
        // each table is paired with its own modify button.
        ssFrom.addSpreadSheetSelectChange(btnRowModifyFrom); // 変更ボタン

        cmbSettlementPer = new TLabelComboBox();
        btnSortingSet = new TButton();
        pnlAllocationTo = new TPanel();
        rdoEqual = new TRadioButton();
        rdoFixed = new TRadioButton();
        rdoProportion = new TRadioButton();
        ctrlCostDriverReference = new TCostDriverReference();
        btnRowAddTo = new TButton();
        btnRowModifyTo = new TButton();
        btnRowCopyTo = new TButton();
        btnRowDeleteTo = new TButton();
        ssTo = new TTable();
        // Same five captions as the source table, with an extra fixed column before bean. That
        // gives ALLOCATION_TO_SC seven constants against six for ALLOCATION_FROM_SC, and each
        // table's columns follow its own enum's order.
        ssTo.addColumn(ALLOCATION_TO_SC.rangeName, getWord("C11714"), 100); // 範囲名称 [C11714]
        ssTo.addColumn(ALLOCATION_TO_SC.fromItemCode, getWord("C11735"), 100); // 範囲 自 項目コード [C11735]
        ssTo.addColumn(ALLOCATION_TO_SC.fromItemName, getWord("C11736"), 100); // 範囲 自 項目名称 [C11736]
        ssTo.addColumn(ALLOCATION_TO_SC.toItemCode, getWord("C11737"), 100); // 範囲 至 項目コード [C11737]
        ssTo.addColumn(ALLOCATION_TO_SC.toItemName, getWord("C11738"), 100); // 範囲 至 項目名称 [C11738]
        ssTo.addColumn(ALLOCATION_TO_SC.fixed, "", 0); // 固定値
        ssTo.addColumn(ALLOCATION_TO_SC.bean, "", 0); // 内部情報
        ssTo.addSpreadSheetSelectChange(btnRowModifyTo); // 変更ボタン
    }

    /**
     * コンポーネントの配置
     */
    public void allocateComponents() {

        // The header buttons come from two base values. Settle lands at 195 + 300 = 495 and close
        // at 310 + 300 = 610, both 10 pixels down in pnlHeader.
        setSize(750, 700);
        int x = 195;
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x + 300, 10);
        pnlHeader.add(btnSettle);
        x = 310;
        btnClose.setLangMessageID("C01747");
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        btnClose.setLocation(x + 300, 10);
        pnlHeader.add(btnClose);

        // With a null layout, every child of pnlBody and of the two content panels is placed
        // absolutely. Each one therefore needs its own size and location, or it will not appear.
        pnlBody.setLayout(null);

        // 内容
        pnlAllocationFrom.setLayout(null);
        pnlAllocationFrom.setLangMessageID("C11739"); // 内容（移動元）
        // The source panel covers y 10 to 280 of pnlBody. The settlement-period row at y 290 and
        // the destination panel starting at y 320 are placed under it, so a change to this height
        // means moving those as well.
        pnlAllocationFrom.setSize(700, 270);
        pnlAllocationFrom.setLocation(15, 10);
        pnlBody.add(pnlAllocationFrom);
        // 振替リソースコード
        ctrlResourceCode.setLabelSize(90);
        ctrlResourceCode.setFieldSize(80);
        ctrlResourceCode.setSize(175, 20);
        ctrlResourceCode.setLocation(0, 15);
        ctrlResourceCode.setLangMessageID("C11623"); // 振替リソースコード:
        // Resource code: at most 10 characters, input method turned off, spaces not allowed.
        ctrlResourceCode.setMaxLength(10);
        ctrlResourceCode.setImeMode(false);
        ctrlResourceCode.setAllowedSpace(false);
        pnlAllocationFrom.add(ctrlResourceCode);
        // 名称
        ctrlResourceName.setLabelSize(90);
        ctrlResourceName.setFieldSize(240);
        ctrlResourceName.setSize(335, 20);
        ctrlResourceName.setLocation(160, 15);
        ctrlResourceName.setLangMessageID("C11624"); // 名称:
        ctrlResourceName.setMaxLength(40);
        pnlAllocationFrom.add(ctrlResourceName);
        // 配賦段数
        ctrlAllocationStage.setSize(20, 20);
        // The stage count is marked positive-only and given a maximum length of 1. Its label sits
        // just to the right, at x 535.
        ctrlAllocationStage.setPositiveOnly(true);
        ctrlAllocationStage.setLocation(510, 15);
        ctrlAllocationStage.setMaxLength(1);
        pnlAllocationFrom.add(ctrlAllocationStage);
        lblAllocationStage.setLangMessageID("C11740"); // 段
        lblAllocationStage.setSize(40, 20);
        lblAllocationStage.setLocation(535, 15);
        pnlAllocationFrom.add(lblAllocationStage);
        // 行追加
        btnRowAddFrom.setSize(20, 70);
        btnRowAddFrom.setLangMessageID("C01744");// 行の追加
        btnRowAddFrom.setLocation(360, 50);
        pnlAllocationFrom.add(btnRowAddFrom);
        // 行修正
        btnRowModifyFrom.setSize(20, 70);
        btnRowModifyFrom.setLangMessageID("C10986");// 行の変更
        btnRowModifyFrom.setLocation(440, 50);
        pnlAllocationFrom.add(btnRowModifyFrom);
        // 行複写
        btnRowCopyFrom.setSize(20, 70);
        btnRowCopyFrom.setLangMessageID("C01745");// 行の複写
        btnRowCopyFrom.setLocation(520, 50);
        pnlAllocationFrom.add(btnRowCopyFrom);
        // 行削除
        btnRowDeleteFrom.setSize(20, 70);
        btnRowDeleteFrom.setLangMessageID("C01071");// 行の削除
        btnRowDeleteFrom.setLocation(600, 50);
        pnlAllocationFrom.add(btnRowDeleteFrom);
        // 配賦段内容SPREAD
        TGuiUtil.setComponentSize(ssFrom, 680, 180);
        ssFrom.setLocation(10, 75);
        pnlAllocationFrom.add(ssFrom);

        // 決済期間
        cmbSettlementPer.setLabelSize(90);
        cmbSettlementPer.setComboSize(140);
        cmbSettlementPer.setSize(235, 20);
        cmbSettlementPer.setLocation(0, 290);
        cmbSettlementPer.setLangMessageID("C11698"); // 決済期間:
        // A blank entry comes first, ahead of the month, quarter, half and year types. Each type's
        // caption is looked up with getWord on the name AllocationTermType gives for it.
        cmbSettlementPer.getComboBox().addTextValueItem("", null);
        cmbSettlementPer.getComboBox()
            .addTextValueItem(AllocationTermType.MONTH, getWord(AllocationTermType.getName(AllocationTermType.MONTH))); // 月
        cmbSettlementPer.getComboBox().addTextValueItem(AllocationTermType.QUARTER,
                                                        getWord(AllocationTermType.getName(AllocationTermType.QUARTER))); // 四半期
        cmbSettlementPer.getComboBox()
            .addTextValueItem(AllocationTermType.HALF, getWord(AllocationTermType.getName(AllocationTermType.HALF))); // 半期
        cmbSettlementPer.getComboBox()
            .addTextValueItem(AllocationTermType.YEAR, getWord(AllocationTermType.getName(AllocationTermType.YEAR))); // 年度
        pnlBody.add(cmbSettlementPer);
        // ソート設定
        btnSortingSet.setLangMessageID("C11741");
        btnSortingSet.setSize(25, 110);
        btnSortingSet.setLocation(250, 288);
        pnlBody.add(btnSortingSet);

        // 振替先
        pnlAllocationTo.setLayout(null);
        pnlAllocationTo.setLangMessageID("C11742");// 内容（移動先）
        pnlAllocationTo.setSize(700, 270);
        pnlAllocationTo.setLocation(15, 320);
        pnlBody.add(pnlAllocationTo);
        // 均等割
        rdoEqual.setLangMessageID(getWord(AllocationMethodType.getName(AllocationMethodType.EQUAL))); // 均等割
        rdoEqual.setSize(100, 15);
        rdoEqual.setLocation(25, 25);
        // Equal split starts selected, so the group holds a choice from the moment the dialog is
        // laid out.
        rdoEqual.setSelected(true);
        // The radio buttons are first added to pnlBody. A Swing component has only one parent, so
        // the later adds to pnlAllocationTo move them there, and their locations are measured from
        // that panel's corner.
        pnlBody.add(rdoEqual);
        // 固定割
        rdoFixed.setLangMessageID(getWord(AllocationMethodType.getName(AllocationMethodType.FIXED))); // 固定割
        rdoFixed.setSize(100, 15);
        rdoFixed.setLocation(130, 25);
        pnlBody.add(rdoFixed);
        // コストドライバー割
        rdoProportion.setLangMessageID(getWord(AllocationMethodType.getName(AllocationMethodType.PROPORTION))); // コストドライバー割
        rdoProportion.setSize(100, 15);
        rdoProportion.setLocation(245, 25);
        pnlBody.add(rdoProportion);
        // The ButtonGroup makes the three allocation-way buttons mutually exclusive; selecting one
        // clears the other two.
        bgAllocationWay = new ButtonGroup();
        bgAllocationWay.add(rdoEqual);
        bgAllocationWay.add(rdoFixed);
        bgAllocationWay.add(rdoProportion);
        pnlAllocationTo.add(rdoEqual);
        pnlAllocationTo.add(rdoFixed);
        pnlAllocationTo.add(rdoProportion);
        ctrlCostDriverReference.setSize(400, 20);
        ctrlCostDriverReference.setLocation(320, 23);
        pnlAllocationTo.add(ctrlCostDriverReference);

        // 行追加
        btnRowAddTo.setSize(20, 70);
        btnRowAddTo.setLangMessageID("C01744");// 行の追加
        // The destination row buttons and table sit 5 pixels lower than their source counterparts
        // (55 and 80 against 50 and 75), leaving room for the radio row at y 25.
        btnRowAddTo.setLocation(360, 55);
        pnlAllocationTo.add(btnRowAddTo);
        // 行修正
        btnRowModifyTo.setSize(20, 70);
        btnRowModifyTo.setLangMessageID("C10986");// 行の変更
        btnRowModifyTo.setLocation(440, 55);
        pnlAllocationTo.add(btnRowModifyTo);
        // 行複写
        btnRowCopyTo.setSize(20, 70);
        btnRowCopyTo.setLangMessageID("C01745");// 行の複写
        btnRowCopyTo.setLocation(520, 55);
        pnlAllocationTo.add(btnRowCopyTo);
        // 行削除
        btnRowDeleteTo.setSize(20, 70);
        btnRowDeleteTo.setLangMessageID("C01071");// 行の削除
        btnRowDeleteTo.setLocation(600, 55);
        pnlAllocationTo.add(btnRowDeleteTo);
        // 配賦段内容SPREAD
        TGuiUtil.setComponentSize(ssTo, 680, 180);
        ssTo.setLocation(10, 80);
        pnlAllocationTo.add(ssTo);

    }

    /**
     * コンポーネントタブ順設定
     */
    public void setTabIndex() {
        // Numbers run 0 to 20. The ten source-section controls take 0 to 9, the nine
        // destination-section controls take 10 to 18, and settle and close take 19 and 20. The
        // stage label and the button group get no number.
        int i = 0;
        // 内容（移動元） タブ

        ctrlResourceCode.setTabControlNo(i++);
        ctrlResourceName.setTabControlNo(i++);
        ctrlAllocationStage.setTabControlNo(i++);
        btnRowAddFrom.setTabControlNo(i++);
        btnRowModifyFrom.setTabControlNo(i++);
        btnRowCopyFrom.setTabControlNo(i++);
        btnRowDeleteFrom.setTabControlNo(i++);
        ssFrom.setTabControlNo(i++);
        cmbSettlementPer.setTabControlNo(i++);
        btnSortingSet.setTabControlNo(i++);

        // 内容（移動先） タブ

        rdoEqual.setTabControlNo(i++);
        rdoFixed.setTabControlNo(i++);
        rdoProportion.setTabControlNo(i++);
        ctrlCostDriverReference.setTabControlNo(i++);

        btnRowAddTo.setTabControlNo(i++);
        btnRowModifyTo.setTabControlNo(i++);
        btnRowCopyTo.setTabControlNo(i++);
        btnRowDeleteTo.setTabControlNo(i++);
        ssTo.setTabControlNo(i++);

        btnSettle.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);
    }

}
