/*
 * Builds the item master list screen: six header action buttons with F1–F6 shortcuts, a from/to
 * item code range block, and a result table whose columns are keyed by the SC enum. The fields are
 * public and are read and wired directly by BM0100ItemMasterPanelCtrl. allocateComponents and
 * setTabIndex use fields that initComponents creates, so initComponents has to run first.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.bm.model.ui.BMItemReferenceRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

public class BM0100ItemMasterPanel extends TMainPanel {

    public TImageButton btnNew;
    public TImageButton btnSearch;
    public TImageButton btnModify;
    public TImageButton btnCopy;
    public TImageButton btnDelete;
    public TImageButton btnExcel;

    public TPanel pnlBodyTop;
    public TPanel pnlItemRefRan;
    public BMItemReferenceRange ctrlBMItem;

    public TTable tbList;

    /**
     * 品目マスタ一覧での、選択エンティティ格納用シート列IDを定義する。
     */
    public enum SC {
        /**
         * 品目コード
         */
        ITEM_CODE,

        /**
         * 品目名
         */
        ITEM_NAME,

        /**
         * 品目略名
         */
        ITEM_NAME_S,

        /**
         * 品目名カナ
         */
        ITEM_NAME_K,

        /**
         * 油種区分コード
         */
        OIL_KBN_CODE,

        /**
         * 油種区分名
         */
        OIL_KBN_NAME,

        /**
         * エンティティ
         */
        ENTITY,
    }

    public void initComponents() {
        btnNew = new TImageButton(IconType.NEW);
        btnSearch = new TImageButton(IconType.SEARCH);
        btnModify = new TImageButton(IconType.EDIT);
        btnCopy = new TImageButton(IconType.COPY);
        btnDelete = new TImageButton(IconType.DELETE);
        btnExcel = new TImageButton(IconType.EXCEL);

        // body
        pnlBodyTop = new TPanel();
        pnlItemRefRan = new TPanel();
        ctrlBMItem = new BMItemReferenceRange();
        tbList = new TTable();
        // Columns are keyed by SC so the controller can read a cell by key, for example the item
        // code of the selected row. The first six columns match the order of the six values that
        // the controller's getRowData returns.
        tbList.addColumn(SC.ITEM_CODE, getWord("CBM0040"), 80);
        tbList.addColumn(SC.ITEM_NAME, getWord("CBM0041"), 150);
        tbList.addColumn(SC.ITEM_NAME_S, getWord("CBM0042"), 120);
        tbList.addColumn(SC.ITEM_NAME_K, getWord("CBM0043"), 150);
        tbList.addColumn(SC.OIL_KBN_CODE, getWord("CBM0016"), 80);
        tbList.addColumn(SC.OIL_KBN_NAME, getWord("CBM0044"), 150);
        // The ENTITY column has an empty header, a width argument of -1 and an extra false flag,
        // unlike the six visible data columns above.
        tbList.addColumn(SC.ENTITY, "", -1, false);
    }

    public void allocateComponents() {
        // x is the running left edge of the next header button. It advances by each button's own
        // getWidth() plus a 5-pixel gap, so the spacing follows whatever size setSize produced.
        int x = 30;

        // 新規
        btnNew.setSize(25, 110);
        btnNew.setLangMessageID("C00303");
        btnNew.setShortcutKey(KeyEvent.VK_F1);
        btnNew.setLocation(x, 10);
        pnlHeader.add(btnNew);

        x += btnNew.getWidth() + 5;

        // 検索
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
        // Of the six header buttons, only btnModify is registered with the table's
        // selection-change hook.
        tbList.addSpreadSheetSelectChange(btnModify);

        x += btnModify.getWidth() + 5;

        // コピー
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

        // Excel
        btnExcel.setSize(25, 130);
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F6);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // A null layout means every child is placed by absolute setLocation. Equal min, max and
        // preferred heights pin the strip at 90, and the HORIZONTAL fill below stretches it across
        // the width.
        pnlBodyTop.setLayout(null);
        pnlBodyTop.setMaximumSize(new java.awt.Dimension(0, 90));
        pnlBodyTop.setMinimumSize(new java.awt.Dimension(0, 90));
        pnlBodyTop.setPreferredSize(new java.awt.Dimension(0, 90));

        // Resetting x to 30 lines the range block up with the left margin used for the header
        // buttons and with the table's 30-pixel insets.
        x = 30;
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);

        pnlItemRefRan.setLayout(null);
        pnlItemRefRan.setSize(500, 75);
        pnlItemRefRan.setLangMessageID("CBM0144");
        pnlItemRefRan.setLocation(x, 10);
        pnlBodyTop.add(pnlItemRefRan);

        // Both range rows get identical button, code and name sizes so their columns line up
        // vertically.
        ctrlBMItem.ctrlBmItemReferenceFrom.setButtonSize(80);
        ctrlBMItem.ctrlBmItemReferenceFrom.setCodeSize(75);
        ctrlBMItem.ctrlBmItemReferenceFrom.setNameSize(250);
        ctrlBMItem.ctrlBmItemReferenceTo.setButtonSize(80);
        ctrlBMItem.ctrlBmItemReferenceTo.setCodeSize(75);
        ctrlBMItem.ctrlBmItemReferenceTo.setNameSize(250);

        // These positions are relative to pnlItemRefRan, not the body. From sits at y 20 and To at
        // y 40 inside the 75-high group.
        ctrlBMItem.ctrlBmItemReferenceFrom.setLocation(x, 20);
        ctrlBMItem.ctrlBmItemReferenceTo.setLocation(x, 40);

        pnlItemRefRan.add(ctrlBMItem.ctrlBmItemReferenceFrom);
        pnlItemRefRan.add(ctrlBMItem.ctrlBmItemReferenceTo);

        // gridy 1 puts the table below the top strip. Weights of 1.0 give it all the leftover
        // space, and the left and right insets of 30 match the x margin.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.BOTH;
        gc.gridy = 1;
        gc.weightx = 1.0;
        gc.weighty = 1.0;
        gc.insets = new Insets(10, 30, 10, 30);
        pnlBody.add(tbList, gc);
    }

    /**
     * Tab order runs through the two range inputs first and then the header buttons from left to
     * right. The table is given no number here.
     */
    public void setTabIndex() {
        int i = 1;
        ctrlBMItem.ctrlBmItemReferenceFrom.setTabControlNo(i++);
        ctrlBMItem.ctrlBmItemReferenceTo.setTabControlNo(i++);
        btnNew.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnModify.setTabControlNo(i++);
        btnCopy.setTabControlNo(i++);
        btnDelete.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }

}
