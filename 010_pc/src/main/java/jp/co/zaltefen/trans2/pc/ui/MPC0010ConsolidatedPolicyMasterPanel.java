/*
 * Builds the layout of the consolidated company policy master screen. The header holds a settle
 * button and a close button. The body holds a parent-company reference and an inner panel with
 * item checkboxes and their name fields, a currency reference, a settlement radio group and start
 * and end dates. Callers run initComponents to create and label the controls, then
 * allocateComponents to size and place them at absolute coordinates, and setTabIndex last to
 * number the focus order. The fields are protected, and the controller reads and writes them
 * directly.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.pc.model.ui.TPcSettlementTermRadio;

/**
 * 連結会社ポリシーマスタのデザインパネルクラス
 * 
 */
public class MPC0010ConsolidatedPolicyMasterPanel extends TMainPanel {

    /** 設定ボタン */
    protected TImageButton btnSettle;
    
    /** 閉じるボタン */
    protected TButton btnCancel;
    
    /** 親会社参照 */
    protected TCompanyReference ctrlParentCompany;
    
    /** 連結資金管理、管理項目設定のパネル */
    protected TPanel pnlNameControlItem;
    
    /** 科目のチェック */
    protected TCheckBox chkSubItem;
    
    /** 内訳のチェック */
    protected TCheckBox chkBreakDownItem;
    
    /** 仕訳セグメント1のチェック */
    protected TCheckBox chkSegment1;
    
    /** 仕訳セグメント2のチェック */
    protected TCheckBox chkSegment2;
    
    /** 仕訳セグメント3のチェック */
    protected TCheckBox chkSegment3;
    
    /** 内訳の名称 */
    protected TTextField txtBreakDownItem;
    
    /** 科目の名称 */
    protected TTextField txtSubItem;
    
    /** 仕訳セグメント1の名称 */
    protected TTextField txtSegment1;
    
    /** 仕訳セグメント2の名称 */
    protected TTextField txtSegment2;
    
    /** 仕訳セグメント3の名称 */
    protected TTextField txtSegment3;
    
    /** 通貨参照 */
    protected TCurrencyReference ctrlCurrency;
    
    /** 伝票計上区分 */
    protected TPcSettlementTermRadio pnlSettlementSlipTerm;
    
    /** 開始日 */
    protected TLabelPopupCalendar dtBeginDate;
    
    /** 終了日 */
    protected TLabelPopupCalendar dtEndDate;

    /**
     * 画面の初期化
     * 
     */
    public void initComponents() {

        // The three steps must run in this order, because the later two call methods on the
        // fields, which stay null until initChildComponentInstance creates them.
        initChildComponentInstance();
        initComponentLangMessageID();
        initComponentProperties();
    }

    /**
     * 子コンポーネントのインスタンスの初期化
     * 
     */
    protected void initChildComponentInstance() {
        // Only creates the controls; labels, properties, sizes and positions are all set by the
        // later steps.
        btnSettle = new TImageButton();
        btnCancel = new TButton();
        ctrlParentCompany = new TCompanyReference();
        pnlNameControlItem = new TPanel();

        chkSubItem = new TCheckBox();
        chkBreakDownItem = new TCheckBox();
        chkSegment1 = new TCheckBox();
        chkSegment2 = new TCheckBox();
        chkSegment3 = new TCheckBox();

        txtBreakDownItem = new TTextField();
        txtSubItem = new TTextField();
        txtSegment1 = new TTextField();
        txtSegment2 = new TTextField();
        txtSegment3 = new TTextField();
        ctrlCurrency = new TCurrencyReference();

        pnlSettlementSlipTerm = new TPcSettlementTermRadio();
        dtBeginDate = new TLabelPopupCalendar();
        dtEndDate = new TLabelPopupCalendar();

    }

    /**
     * コンポーネントのメッセージを設定する
     * 
     */
    protected void initComponentLangMessageID() {
        // Labels are set by message ID, not by literal text. The name fields and the currency
        // reference get no ID here, and for the parent company only its btn part is labelled.
        btnSettle.setLangMessageID("C01019");//設定
        btnCancel.setLangMessageID("C00405");//閉じる
        ctrlParentCompany.btn.setLangMessageID("C10233");//親会社
        pnlNameControlItem.setLangMessageID("C01321");//管理項目設定
        chkSubItem.setLangMessageID("C10293");// 科目
        chkSegment1.setLangMessageID("C10306");// 仕訳セグメント1
        chkSegment2.setLangMessageID("C10307");// 仕訳セグメント2
        chkSegment3.setLangMessageID("C10308");// 仕訳セグメント3
        chkBreakDownItem.setLangMessageID("C10288");//内訳
        pnlSettlementSlipTerm.setLangMessageID("C01056");//伝票計上区分
        dtBeginDate.setLangMessageID("C00055");//開始日
        dtEndDate.setLangMessageID("C00261");//終了日
    }

    /**
     * コンポーネントの詳細設定
     * 
     */
    protected void initComponentProperties() {
        // With the text LEFT of the box and the content aligned RIGHT, each label comes before its
        // checkbox. The box sits at the right edge of its 130-pixel cell, next to the name field
        // that starts where the cell ends.
        chkSubItem.setHorizontalTextPosition(SwingConstants.LEFT);
        chkSubItem.setHorizontalAlignment(SwingConstants.RIGHT);

        chkSegment1.setHorizontalTextPosition(SwingConstants.LEFT);
        chkSegment1.setHorizontalAlignment(SwingConstants.RIGHT);

        chkSegment2.setHorizontalTextPosition(SwingConstants.LEFT);
        chkSegment2.setHorizontalAlignment(SwingConstants.RIGHT);

        chkSegment3.setHorizontalTextPosition(SwingConstants.LEFT);
        chkSegment3.setHorizontalAlignment(SwingConstants.RIGHT);

        chkBreakDownItem.setHorizontalTextPosition(SwingConstants.LEFT);
        chkBreakDownItem.setHorizontalAlignment(SwingConstants.RIGHT);

        // Hides the name part of the currency reference so that only the code entry shows;
        // resize() is called after the change so the control can size itself to what remains.
        ctrlCurrency.name.setVisible(false);
        ctrlCurrency.resize();
    }

    /**
     * コンポーネントの配置を行う
     * 
     */
    public void allocateComponents() {
        setSize(800, 600);

        this.allocateMainButtons();

        this.allocateBody();
    }

    /**
     * メインボタンの配置
     * 
     */
    protected void allocateMainButtons() {
        // Buttons are placed left to right in pnlHeader from x = 400. Each one goes at the
        // previous button's actual width plus a 5-pixel gap, so resizing btnSettle shifts
        // btnCancel with it.
        int x;
        x = 400;

        btnSettle.setShortcutKey(KeyEvent.VK_F8);// 設定
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x, 10);
        pnlHeader.add(btnSettle);

        x += btnSettle.getWidth() + 5;

        btnCancel.setShortcutKey(KeyEvent.VK_F12);// 閉じる
        btnCancel.setSize(25, 110);
        btnCancel.setLocation(x, 10);
        pnlHeader.add(btnCancel);

    }

    /**
     * ボディ部の配置
     * 
     */
    protected void allocateBody() {
        // With a null layout nothing is sized or moved automatically: positions come only from
        // setLocation, and each control must already have a size to be visible.
        pnlBody.setLayout(null);
        int y;
        y = 10;
        addBody(ctrlParentCompany, 10, y);

        y += 30;
        // Placed 30 pixels below the parent company row, at y = 40, and sized 700 x 140; every row
        // added inside it must fit that height.
        addBody(pnlNameControlItem, 10, y);
        TGuiUtil.setComponentSize(pnlNameControlItem, 700, 140);

        // From here on, y is relative to pnlNameControlItem, because the remaining controls are
        // added to it rather than to pnlBody; y restarts at 20 inside that panel.
        pnlNameControlItem.setLayout(null);

        y = 20;

        int COMP_SPAN = 130; // 左の項目から右のコンポーネントまで空けるスパン
        int LEFT_NAME_POS = 30; // 左の項目(チェックボックス)の横位置
        // Worked positions: the left name fields start at 30 + 130 = 160 and the right ones at 280
        // + 130 = 410, so each 130-pixel checkbox ends exactly where its field begins.
        int LEFT_COMPO_POS = LEFT_NAME_POS + COMP_SPAN; // 左のコンポーネント(名称)の横位置

        int RIGHT_NAME_POS = 280; // 右の項目(チェックボックス)の横位置
        int RIGHT_COMPO_POS = RIGHT_NAME_POS + COMP_SPAN; // 右のコンポーネント(名称)の横位置

        // チェックボックスと名称のサイズ設定
        TGuiUtil.setComponentSize(chkSubItem, 130, 20);
        TGuiUtil.setComponentSize(chkBreakDownItem, 130, 20);
        TGuiUtil.setComponentSize(chkSegment1, 130, 20);
        TGuiUtil.setComponentSize(chkSegment2, 130, 20);
        TGuiUtil.setComponentSize(chkSegment3, 130, 20);

        TGuiUtil.setComponentSize(txtSubItem, 130, 20);
        TGuiUtil.setComponentSize(txtBreakDownItem, 130, 20);
        TGuiUtil.setComponentSize(txtSegment1, 130, 20);
        TGuiUtil.setComponentSize(txtSegment2, 130, 20);
        TGuiUtil.setComponentSize(txtSegment3, 130, 20);

        // Rows are 20 pixels apart, the same as the control height. Item and breakdown sit at y =
        // 20, left and right; segments 1, 2 and 3 follow at y = 40, 60 and 80 on the left only.
        addNameCtlPanel(chkSubItem, LEFT_NAME_POS, y);
        addNameCtlPanel(txtSubItem, LEFT_COMPO_POS, y);

        addNameCtlPanel(chkBreakDownItem, RIGHT_NAME_POS, y);
        addNameCtlPanel(txtBreakDownItem, RIGHT_COMPO_POS, y);

        y += 20;
        addNameCtlPanel(chkSegment1, LEFT_NAME_POS, y);
        addNameCtlPanel(txtSegment1, LEFT_COMPO_POS, y);

        y += 20;
        addNameCtlPanel(chkSegment2, LEFT_NAME_POS, y);
        addNameCtlPanel(txtSegment2, LEFT_COMPO_POS, y);

        y += 20;
        addNameCtlPanel(chkSegment3, LEFT_NAME_POS, y);
        addNameCtlPanel(txtSegment3, LEFT_COMPO_POS, y);

        // Reads the y just assigned to chkSegment1 (40). The currency reference at x = 330 and the
        // settlement radio at x = 300, y = 60 therefore stay level with segment rows 1 and 2 if
        // the left rows move.
        y = chkSegment1.getY(); // 左と高さを合わせる

        addNameCtlPanel(ctrlCurrency, RIGHT_NAME_POS + 50, y);

        y += 20;
        addNameCtlPanel(pnlSettlementSlipTerm, RIGHT_NAME_POS + 20, y);

        // The dates go one row below segment 3, at 80 + 20 = 100. The start date sits at x = 30
        // and the end date at x = 280, inside the 140-pixel-high panel.
        y = chkSegment3.getY() + 20;

        addNameCtlPanel(dtBeginDate, LEFT_NAME_POS, y);
        addNameCtlPanel(dtEndDate, RIGHT_NAME_POS, y);

    }

    /**
     * ボディパネルへの配置
     * 
     * @param comp
     * @param x
     * @param y
     */
    protected void addBody(Component comp, int x, int y) {
        // The location is set before adding, and it only takes effect because pnlBody uses a null
        // layout.
        comp.setLocation(x, y);
        pnlBody.add(comp);
    }

    /**
     * 管理項目設定パネルへの配置
     * 
     * @param comp
     * @param x
     * @param y
     */
    protected void addNameCtlPanel(Component comp, int x, int y) {
        // Works like addBody but targets pnlNameControlItem, so x and y are relative to that
        // panel.
        comp.setLocation(x, y);
        pnlNameControlItem.add(comp);
    }

    /**
     * タブオーダーの指定。 各コンポーネント配置後、最後に呼び出すこと
     * 
     */
    public void setTabIndex() {

        // Numbers run from 0 to 16 in reading order: the parent company, each checkbox followed by
        // its name field, currency, settlement term, the two dates, then settle and close. Because
        // i++ assigns them, inserting a control renumbers every later one.
        int i = 0;

        ctrlParentCompany.setTabControlNo(i++);// 親会社

        chkSubItem.setTabControlNo(i++);// 科目
        txtSubItem.setTabControlNo(i++);

        chkBreakDownItem.setTabControlNo(i++);// 内訳
        txtBreakDownItem.setTabControlNo(i++);

        chkSegment1.setTabControlNo(i++);// 仕訳セグメント1
        txtSegment1.setTabControlNo(i++);

        chkSegment2.setTabControlNo(i++);// 仕訳セグメント2
        txtSegment2.setTabControlNo(i++);

        chkSegment3.setTabControlNo(i++);// 仕訳セグメント3
        txtSegment3.setTabControlNo(i++);

        ctrlCurrency.setTabControlNo(i++);// 通貨

        pnlSettlementSlipTerm.setTabControlNo(i++);// 伝票計上区分

        dtBeginDate.setTabControlNo(i++);// 開始日
        dtEndDate.setTabControlNo(i++);// 終了日

        btnSettle.setTabControlNo(i++);
        btnCancel.setTabControlNo(i++);
    }
}
