/*
 * Builds the main list screen for items. It has search, edit and Excel buttons in the header, a
 * titled search-condition box holding a code range, and a seven-column table. initComponents
 * creates the controls and defines the columns keyed by SC; the controller reads the selected row
 * through SC.code and fills rows in the same column order. allocateComponents splits the body with
 * GridBag constraints into a fixed 85-px top strip and a bottom strip that stretches to hold the
 * table.
 */
package jp.co.zaltefen.trans2.tj.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.tj.model.ui.TTjItemReferenceRange;

/**
 * MTJ0010
 * <br>
 * 達人科目マスタ画面<br>
 * 
 * 
 */
public class MTJ0010IfItemMasterPanel extends TMainPanel {

    /** 一覧のカラム定義 */
    public static enum SC {
        /** 達人科目コード */
        code,
        /** 達人科目名称 */
        name,
        /** プレフィックス名称 */
        prefix,
        /** 要素名称 */
        element,
        /** 集計区分 */
        sumType,
        /** 内訳書使用 */
        detailSegment,
        /** 仕入控除対象 */
        purchaseDeduction;

    }

    /** 画面イベント用コンポーネントのボタン－"検索" */
    public TImageButton btnSearch;

    /** 画面イベント用コンポーネントのボタン－"編集" */
    public TImageButton btnModify;

    /** 画面イベント用コンポーネントのボタン－"EXCEL" */
    public TImageButton btnExcel;

    /** 検索参照範囲 */
    public TPanel pnlSearchCondition;

    /** 達人科目参照FROM~TO */
    public TTjItemReferenceRange tTjItemReferenceRange;

    /** コントロール―"達人科目マスタTBl" */
    public TTable tbl;

    /**
     * 各部品の宣言(Wing用)
     */
    @Override
    public void initComponents() {
        btnSearch = new TImageButton(IconType.SEARCH);
        btnModify = new TImageButton(IconType.EDIT);
        btnExcel = new TImageButton(IconType.EXCEL);

        pnlSearchCondition = new TPanel();

        tTjItemReferenceRange = new TTjItemReferenceRange();

        // The columns are added in the order code, name, prefix, element, sum type, segment,
        // purchase deduction. The controller's getRowData returns its array in this same order, so
        // reordering the columns means reordering that array too.
        tbl = new TTable();

        // コントロール―"達人科目コード"
        tbl.addColumn(SC.code, "達人科目コード", 120);

        // コントロール―"達人科目名称"
        tbl.addColumn(SC.name, "達人科目名称", 200);

        // コントロール―"プレフィックス名称"
        tbl.addColumn(SC.prefix, "プレフィックス名称", 200);

        // コントロール―"要素名称"
        tbl.addColumn(SC.element, "要素名称", 200);

        // コントロール―"集計区分"
        tbl.addColumn(SC.sumType, "集計区分", 120);

        // コントロール―"内訳書使用区分"
        tbl.addColumn(SC.detailSegment, "内訳書使用区分", 120);

        // コントロール―"仕入控除対象区分"
        tbl.addColumn(SC.purchaseDeduction, "仕入控除対象区分", 200);
    }

    /***
     * 各部品の設定を行う(Wing用)
     */
    @Override
    public void allocateComponents() {

        // "検索"
        btnSearch.setLangMessageID("検索");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(35, 10);
        pnlHeader.add(btnSearch);

        // "編集"
        btnModify.setLangMessageID("編集");
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setSize(25, 110);
        btnModify.setLocation(150, 10);
        pnlHeader.add(btnModify);
        tbl.addSpreadSheetSelectChange(btnModify);

        // "エクセル"
        btnExcel.setLangMessageID("エクセル");
        btnExcel.setShortcutKey(KeyEvent.VK_F6);
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(640, 10);
        pnlHeader.add(btnExcel);

        // 上部分のメイン画面
        TPanel pnlBodyTop = new TPanel();
        pnlBodyTop.setLayout(null);
        // Minimum, preferred and maximum are all 85 px high, so the strip keeps that height. The
        // width of 0 is overridden by the HORIZONTAL fill, which stretches it across the body.
        pnlBodyTop.setMaximumSize(new Dimension(0, 85));
        pnlBodyTop.setMinimumSize(new Dimension(0, 85));
        pnlBodyTop.setPreferredSize(new Dimension(0, 85));
        // A fresh constraints object for each add stops the fill, weights or insets set for one
        // component from carrying into the next.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);

        // "検索条件"
        pnlSearchCondition.setLayout(null);// 空白のレイアウト(サイズ手入力)
        pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder("検索条件"));
        pnlSearchCondition.setLocation(30, 10);
        // The box is placed at y = 10 with a height of 75, so it ends exactly at the strip's 85-px
        // bottom (10 + 75 = 85).
        pnlSearchCondition.setSize(742, 75);
        pnlBodyTop.add(pnlSearchCondition);

        // 達人科目参照FROM~TO
        tTjItemReferenceRange.setLocation(20, 20);
        pnlSearchCondition.add(tTjItemReferenceRange);

        // 下部分のメイン画面
        TPanel pnlBodyButtom = new TPanel();
        pnlBodyButtom.setLayout(new GridBagLayout());

        gc = new GridBagConstraints();
        // With gridy 1 this strip sits below the top strip. Because only this strip has weighty 1,
        // all extra height goes to the table when the window grows.
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        pnlBody.add(pnlBodyButtom, gc);

        // コントロール―"達人科目マスタTBl"
        gc = new GridBagConstraints();

        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        // The insets give 30 px on the left and right, the same x offset as the search box above,
        // and 10 px above and below the table.
        gc.insets = new Insets(10, 30, 10, 30);
        pnlBodyButtom.add(tbl, gc);

    }

    /**
     * 各コントロールのTabIndexの設定(Wing用)
     */
    @Override
    public void setTabIndex() {

        // Numbering starts at 0 and covers the range control and the three buttons; the table gets
        // no tab number.
        int i = 0;
        // 達人科目参照FROM~TO
        tTjItemReferenceRange.setTabControlNo(i++);

        // "検索"
        btnSearch.setTabControlNo(i++);
        // "編集"
        btnModify.setTabControlNo(i++);
        // "エクセル"
        btnExcel.setTabControlNo(i++);

    }
}
