/*
 * Lays out an image master screen: initComponents creates a table and four header buttons, and
 * allocateComponents calls setHeader then setBody to place them. The buttons run left to right
 * across the header at one shared size, and the body stacks a fixed gap above a single-selection
 * table that stretches to fill the panel. setTabIndex assigns a tab number to btnEntry alone.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ListSelectionModel;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * イメージマスタ画面
 */
public class TC0080ImageMasterPanel extends TMainPanel {

    /** 検索ボタン */
    public TImageButton btnSearch;

    /** 変更ボタン */
    public TButton btnChange;

    /** クリアボタン */
    public TButton btnClear;

    /** 実行ボタン */
    public TImageButton btnEntry;

    /** テーブル */
    public TC0080Table tblData;

    @Override
    public void initComponents() {

        // 一覧
        tblData = new TC0080Table();

        // ボタン
        btnSearch = new TImageButton(IconType.SEARCH);
        btnEntry = new TImageButton(IconType.SETTLE);
        btnChange = new TButton();
        btnClear = new TButton();
    }

    /**
     * setHeader and setBody only place controls created in initComponents, so that method must
     * have run first.
     */
    @Override
    public void allocateComponents() {
        // ヘッダ設定
        setHeader();
        // 明細設定
        setBody();
    }

    /**
     * ヘッダ設定
     */
    protected void setHeader() {

        // Each button after the first moves right by the previous button's width plus 10; since
        // all four share defBtnSize, with width w they land at x = 30, 40 + w, 50 + 2w and 60 +
        // 3w, all at y 8.
        int x = 30;
        int y = 8;
        Dimension defBtnSize = new Dimension(28, 150);

        // 検索ボタン
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setSize(defBtnSize);
        btnSearch.setLocation(x, y);
        pnlHeader.add(btnSearch);

        x += btnSearch.getWidth() + 10;
        // 変更ボタン
        btnChange.setLangMessageID("C00482");
        btnChange.setShortcutKey(KeyEvent.VK_F3);
        btnChange.setSize(defBtnSize);
        btnChange.setLocation(x, y);
        pnlHeader.add(btnChange);

        x += btnChange.getWidth() + 10;
        // クリアボタン
        btnClear.setLangMessageID("C10974");
        btnClear.setShortcutKey(KeyEvent.VK_F4);
        btnClear.setSize(defBtnSize);
        btnClear.setLocation(x, y);
        pnlHeader.add(btnClear);

        x += btnClear.getWidth() + 10;
        // 実行ボタン
        btnEntry.setLangMessageID("C01019");
        btnEntry.setShortcutKey(KeyEvent.VK_F8);
        btnEntry.setSize(defBtnSize);
        btnEntry.setLocation(x, y);
        pnlHeader.add(btnEntry);

    }

    /**
     * 明細設定
     */
    protected void setBody() {

        // TOPに寄せる
        pnlBody.setLayout(new BoxLayout(pnlBody, BoxLayout.PAGE_AXIS));

        // BoxLayout on the page axis stacks children top to bottom, so this 30-pixel-high rigid
        // area is a fixed gap above the table.
        pnlBody.add(Box.createRigidArea(new Dimension(10, 30)));

        // 一覧
        tblData.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // BoxLayout won't grow a child past its maximum size, so raising it to Short.MAX_VALUE
        // lets the table take the space left below the gap; single selection allows one row at a
        // time.
        tblData.setMaximumSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
        pnlBody.add(tblData);
    }

    @Override
    public void setTabIndex() {
        int tabControlNo = 1;

        btnEntry.setTabControlNo(tabControlNo++);
    }
}
