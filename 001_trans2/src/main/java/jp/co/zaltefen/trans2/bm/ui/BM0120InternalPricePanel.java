/*
 * Builds a search screen for internal prices, with a header row of action buttons, vessel and
 * oil-type From/To filters, two currency check boxes and a result table. The methods must run in
 * order: initComponents creates every control, allocateComponents sizes and places them, and
 * setTabIndex numbers them for keyboard navigation. Each later method dereferences the fields set
 * by initComponents, so calling them out of order fails with a NullPointerException. The controls
 * are public fields, and the containers pnlHeader and pnlBody and the constraint field gc are
 * inherited from TMainPanel, so the layout code shares that state with the base class.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.bm.model.ui.BMOilTypeReferenceRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TVesselReferenceRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 自社建船卸売値検索画面(BM0120)
 */
public class BM0120InternalPricePanel extends TMainPanel {

    /** 新規 */
    public TImageButton btnNew;

    /** 照会 */
    public TImageButton btnSearch;

    /** 修正 */
    public TImageButton btnModify;

    /** 複写 */
    public TImageButton btnCopy;

    /** 削除 */
    public TImageButton btnDelete;

    /** Excel出力 */
    public TImageButton btnExcel;

    // Panel

    /** ヘッダー部2段目パネル */
    public TPanel pnlBodyTop;

    /** 自社船舶コードFrom/To */
    public TPanel pnlVesselRefRan;

    /** 自社船舶 */
    public TVesselReferenceRange ctrlOwnerVessel;

    /** 油種コードFrom/To */
    public TPanel pnlOilTypeRefRan;

    /** 油種範囲 */
    public BMOilTypeReferenceRange ctrlOilType;

    /** 通貨エリア */
    public TPanel pnlCurrency;

    /** 日本円 */
    public TCheckBox chkJpy;

    /** USD */
    public TCheckBox chkUsd;

    // Table

    /** SpreadSheet */
    public TTable tbList;

    /**
     * SpreadSheet列
     */
    public enum SC {

        /** 自社船舶コード */
        VESSEL_CODE,
        /** 自社船舶名 */
        VESSEL_NAME,
        /** 油種コード */
        OIL_KBN_CODE,
        /** 油種名 */
        OIL_KBN_NAME,
        /** 通貨 */
        CUR_CODE,
        /** 開始日 */
        STR_DATE,
        /** 単価 */
        COST,
        /** 小数点桁数 */
        DEC_KETA,

        // Table内
        ENTITY;
    }

    /**
     * コンポーネント初期化
     */
    public void initComponents() {

        // Each button gets the icon matching its action; the buttons are created before any
        // placement because allocateComponents reads their sizes.
        btnNew = new TImageButton(IconType.NEW);
        btnSearch = new TImageButton(IconType.SEARCH);
        btnModify = new TImageButton(IconType.EDIT);
        btnCopy = new TImageButton(IconType.COPY);
        btnDelete = new TImageButton(IconType.DELETE);
        btnExcel = new TImageButton(IconType.EXCEL);

        // new Panel
        pnlBodyTop = new TPanel();
        // The From/To range controls are created separately from the titled panels that will hold
        // them, because allocateComponents later moves their inner From and To parts into those
        // panels.
        pnlVesselRefRan = new TPanel();
        ctrlOwnerVessel = new TVesselReferenceRange();
        pnlOilTypeRefRan = new TPanel();
        ctrlOilType = new BMOilTypeReferenceRange();
        pnlCurrency = new TPanel();
        chkJpy = new TCheckBox();
        chkUsd = new TCheckBox();

        // SpreadSheetの設定
        tbList = new TTable();
        // Columns are added in the same order as the SC constants, and getWord resolves each
        // header text from a message ID; the third argument is the pixel width and the optional
        // fourth argument is the horizontal alignment.
        tbList.addColumn(SC.VESSEL_CODE, getWord("CBM0014"), 80);
        tbList.addColumn(SC.VESSEL_NAME, getWord("C01630"), 150);
        tbList.addColumn(SC.OIL_KBN_CODE, getWord("CBM0017"), 80);
        tbList.addColumn(SC.OIL_KBN_NAME, getWord("CBM0044"), 150);
        tbList.addColumn(SC.CUR_CODE, getWord("C00371"), 80, SwingConstants.CENTER);
        tbList.addColumn(SC.STR_DATE, getWord("CBM0038"), 80, SwingConstants.CENTER);
        tbList.addColumn(SC.COST, getWord("CBM0010"), 150, SwingConstants.RIGHT);

        // DEC_KETA and ENTITY get an empty header and -1 in place of a pixel width, and ENTITY
        // passes false in place of an alignment.
        tbList.addColumn(SC.DEC_KETA, "", -1, SwingConstants.RIGHT);

        tbList.addColumn(SC.ENTITY, "", -1, false);
    }

    /**
     * コンポーネント配置
     */
    public void allocateComponents() {

        // 位置X
        int x = 30;

        // 新規
        btnNew.setSize(25, 110);
        btnNew.setLangMessageID("C00303");
        // Shortcut keys run F1 to F6 in the same left-to-right order as the buttons.
        btnNew.setShortcutKey(KeyEvent.VK_F1);
        btnNew.setLocation(x, 10);
        pnlHeader.add(btnNew);

        // The x position advances by the width the button reports plus a 5 px gap; if btnNew
        // reports 25 after setSize(25, 110), btnSearch lands at 30 + 25 + 5 = 60.
        x += btnNew.getWidth() + 5;

        // 照会
        btnSearch.setSize(25, 110);
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        x += btnSearch.getWidth() + 5;

        // 修正
        btnModify.setSize(25, 110);
        btnModify.setLangMessageID("C00481");
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setLocation(x, 10);
        pnlHeader.add(btnModify);

        // Only btnModify is handed to the table's selection-change hook; the copy and delete
        // buttons are not registered here.
        tbList.addSpreadSheetSelectChange(btnModify);

        x += btnModify.getWidth() + 5;

        // 複写
        btnCopy.setSize(25, 110);
        btnCopy.setLangMessageID("C00459");
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnCopy.setLocation(x, 10);
        pnlHeader.add(btnCopy);

        x += btnCopy.getWidth() + 5;

        // 削除
        btnDelete.setSize(25, 110);
        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setLocation(x, 10);
        pnlHeader.add(btnDelete);

        x += btnDelete.getWidth() + 5;

        // Excel出力
        btnExcel.setSize(25, 130);
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F6);
        btnExcel.setLocation(x, 10);
        // This is the last header button, so x is not advanced after it.
        pnlHeader.add(btnExcel);

        // ヘッダー部2段目パネル
        pnlBodyTop.setLayout(null);
        // With a null layout, children are placed only by their own setLocation and setSize.
        // Maximum, minimum and preferred sizes all share height 158, so the panel keeps that
        // height, and width 0 leaves its width to the horizontal fill below.
        pnlBodyTop.setMaximumSize(new Dimension(0, 158));
        pnlBodyTop.setMinimumSize(new Dimension(0, 158));
        pnlBodyTop.setPreferredSize(new Dimension(0, 158));

        // A fresh GridBagConstraints is assigned to the inherited gc so settings from an earlier
        // add do not carry over to this one.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);

        // 自社船舶コードFrom/To
        pnlVesselRefRan.setLayout(null);
        pnlVesselRefRan.setSize(500, 75);
        pnlVesselRefRan.setLangMessageID("CBM0147");// 自社船舶コード
        pnlVesselRefRan.setLocation(30, 10);
        pnlBodyTop.add(pnlVesselRefRan);

        // 自社船舶コードFrom/To
        ctrlOwnerVessel.ctrlVesselReferenceFrom.setButtonSize(80);
        ctrlOwnerVessel.ctrlVesselReferenceFrom.setCodeSize(75);
        ctrlOwnerVessel.ctrlVesselReferenceFrom.setNameSize(250);
        ctrlOwnerVessel.ctrlVesselReferenceTo.setButtonSize(80);
        ctrlOwnerVessel.ctrlVesselReferenceTo.setCodeSize(75);
        ctrlOwnerVessel.ctrlVesselReferenceTo.setNameSize(250);

        ctrlOwnerVessel.ctrlVesselReferenceFrom.setLocation(30, 20);
        ctrlOwnerVessel.ctrlVesselReferenceTo.setLocation(30, 40);

        pnlVesselRefRan.add(ctrlOwnerVessel.ctrlVesselReferenceFrom);
        pnlVesselRefRan.add(ctrlOwnerVessel.ctrlVesselReferenceTo);

        // Company-code verification is turned off on both ends of the vessel range.
        ctrlOwnerVessel.ctrlVesselReferenceFrom.setVerifyCompanyCode(false);
        ctrlOwnerVessel.ctrlVesselReferenceTo.setVerifyCompanyCode(false);

        // 油種コードFrom/To
        pnlOilTypeRefRan.setLayout(null);
        pnlOilTypeRefRan.setSize(500, 75);
        pnlOilTypeRefRan.setLangMessageID("CBM0107");// 油種コード
        pnlOilTypeRefRan.setLocation(30, 85);
        pnlBodyTop.add(pnlOilTypeRefRan);

        // 油種コードFrom/To
        ctrlOilType.ctrlOilTypeReferenceFrom.setButtonSize(80);
        ctrlOilType.ctrlOilTypeReferenceFrom.setCodeSize(75);
        ctrlOilType.ctrlOilTypeReferenceFrom.setNameSize(250);
        ctrlOilType.ctrlOilTypeReferenceTo.setButtonSize(80);
        ctrlOilType.ctrlOilTypeReferenceTo.setCodeSize(75);
        ctrlOilType.ctrlOilTypeReferenceTo.setNameSize(250);

        ctrlOilType.ctrlOilTypeReferenceFrom.setLocation(30, 20);
        ctrlOilType.ctrlOilTypeReferenceTo.setLocation(30, 40);

        pnlOilTypeRefRan.add(ctrlOilType.ctrlOilTypeReferenceFrom);
        pnlOilTypeRefRan.add(ctrlOilType.ctrlOilTypeReferenceTo);

        // 通貨 Tag
        pnlCurrency.setLangMessageID("C00371");// 通貨
        // The currency panel's x is derived from the oil-type panel: 30 + 500 + 10 = 540. Its y of
        // 10 matches the top of the vessel panel.
        pnlCurrency.setLocation(pnlOilTypeRefRan.getX() + pnlOilTypeRefRan.getWidth() + 10, 10);
        pnlCurrency.setSize(130, 50);
        pnlBodyTop.add(pnlCurrency);

        // 日本円
        chkJpy.setSelected(true);// 初期チェック
        chkJpy.setLangMessageID("JPY");// 日本円
        chkJpy.setSize(50, 20);
        chkJpy.setLocation(5, 5);
        pnlCurrency.add(chkJpy);

        // USD
        chkUsd.setSelected(true);// 初期チェック
        chkUsd.setLangMessageID("USD");// USD
        chkUsd.setSize(50, 20);
        chkUsd.setLocation(35, 5);
        pnlCurrency.add(chkUsd);

        // SpreadSheetの設定
        gc = new GridBagConstraints();
        // Row 1 puts the table below pnlBodyTop. Weights of 1 in both directions give it all spare
        // space, and the 30 px side insets match the x of 30 used for the filter panels.
        gc.fill = GridBagConstraints.BOTH;
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.insets = new Insets(10, 30, 10, 30);
        pnlBody.add(tbList, gc);
    }

    /**
     * Tabキー設定
     */
    public void setTabIndex() {
        // Tab numbers start at 1 and increase with each call: the filters from top to bottom, then
        // the currency boxes, then the header buttons from left to right. Inserting a control in
        // this sequence renumbers every later control automatically.
        int i = 1;
        ctrlOwnerVessel.ctrlVesselReferenceFrom.setTabControlNo(i++); // 自社船舶FROM
        ctrlOwnerVessel.ctrlVesselReferenceTo.setTabControlNo(i++); // 自社船舶TO
        ctrlOilType.ctrlOilTypeReferenceFrom.setTabControlNo(i++); // 油種FROM
        ctrlOilType.ctrlOilTypeReferenceTo.setTabControlNo(i++); // 油種TO

        chkJpy.setTabControlNo(i++); // 日本円
        chkUsd.setTabControlNo(i++); // USD

        btnNew.setTabControlNo(i++); // 新規
        btnSearch.setTabControlNo(i++); // 照会
        btnModify.setTabControlNo(i++); // 修正
        btnCopy.setTabControlNo(i++); // 複写
        btnDelete.setTabControlNo(i++); // 削除
        btnExcel.setTabControlNo(i++); // Excel出力
    }
}
