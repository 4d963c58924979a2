/*
 * Lays out the screen that lists securities' base information. The header has edit and search
 * buttons. The body is a GridBag with two rows: a fixed-height strip holding the titled
 * search-condition box with the security range, and below it a table that takes all remaining
 * space. Table columns are keyed by the SC constants, and the entity column is added with an empty
 * header alongside the visible ones.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 有価証券基本情報登録画面
 */
public class VS0080BaseInfoEditPanel extends TMainPanel {

    /** serialVersionUID */
    private static final long serialVersionUID = -6170021596968496269L;
    /** 編集 */
    TImageButton btnEdit;
    /** 検索 */
    TImageButton btnSearch;
    /** 検索条件用パネル */
    TPanel pnlSearchCondition;
    /** 証券範囲 */
    TValuableSecuritiesReferenceRange vsRefRange;
    /** テーブル */
    TTable tbl;

    /**
     * TTableのソース。 Columnのソースを管理する
     */
    public enum SC {
        /** 証券ID */
        code,
        /** 銘柄 */
        name,
        /** 証券種類コード */
        categCode,
        /** 証券種類名 */
        categName,
        /** 取引区分 */
        tradeDivision,
        /** 処理日 */
        tradeDate,
        /** エンティティ */
        entity,
    }

    /**
     * コンポーネント初期化
     */
    @Override
    public void initComponents() {
        // Creates every widget used by allocateComponents and setTabIndex; those methods assume
        // none is null.
        btnEdit = new TImageButton(IconType.EDIT);
        btnSearch = new TImageButton(IconType.SEARCH);
        pnlSearchCondition = new TPanel();
        vsRefRange = new TValuableSecuritiesReferenceRange();
        tbl = new TTable();
        // Each column is registered under its SC key with a header text and a width, e.g. 100 for
        // the ID and 200 for the name.
        tbl.addColumn(SC.code, "証券ID", 100);
        tbl.addColumn(SC.name, "銘柄", 200);
        tbl.addColumn(SC.categCode, "証券種類コード", 100);
        tbl.addColumn(SC.categName, "証券種類名称", 100);
        tbl.addColumn(SC.tradeDivision, "取引区分", 150);
        // Only the processing-date column passes an explicit alignment (centred).
        tbl.addColumn(SC.tradeDate, "処理日", 150, SwingConstants.CENTER);
        // The entity column is registered with an empty header, a width of -1 and a false flag,
        // unlike the displayed columns above.
        tbl.addColumn(SC.entity, "", -1, false);
    }

    /**
     * コンポーネント設定
     */
    @Override
    public void allocateComponents() {
        // The search button goes at 30 + edit width + 5.
        int x = 30;

        // 編集
        btnEdit.setLangMessageID("編集");
        // The edit button uses F1 and the search button uses F2.
        btnEdit.setShortcutKey(KeyEvent.VK_F1);
        btnEdit.setSize(25, 110);
        btnEdit.setLocation(x, 10);
        pnlHeader.add(btnEdit);
        x += btnEdit.getWidth() + 5;

        // 検索
        btnSearch.setLangMessageID("検索");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        // 検索条件に関する部分
        TPanel pnlBodyTop = new TPanel();
        pnlBodyTop.setLayout(null);
        // Minimum and preferred heights are both 100, so the GridBag keeps this strip at 100
        // pixels. With gridy left at its default it sits in the first row and stretches only
        // horizontally.
        pnlBodyTop.setMinimumSize(new Dimension(0, 100));
        pnlBodyTop.setPreferredSize(new Dimension(0, 100));
        // A new constraints object is made for each add, so the fill from this strip does not
        // carry over to the table.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);

        // 検索条件
        pnlSearchCondition.setLayout(null);
        pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder("検索条件"));
        // The 700×90 box placed at y = 10 fits inside the 100-pixel strip.
        pnlSearchCondition.setLocation(30, 10);
        pnlSearchCondition.setSize(700, 90);
        pnlBodyTop.add(pnlSearchCondition);

        // 証券ID
        vsRefRange.setLocation(20, 30);
        pnlSearchCondition.add(vsRefRange);

        // テーブルにEditを反映
        tbl.addSpreadSheetSelectChange(btnEdit);

        // Row 1 with weights of 1 lets the table take all extra width and height, inset 10 pixels
        // vertically and 30 horizontally.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.BOTH;
        gc.gridy = 1;
        gc.weightx = 1d;
        gc.weighty = 1d;
        gc.insets = new Insets(10, 30, 10, 30);
        pnlBody.add(tbl, gc);
    }

    /**
     * Tab順の設定
     */
    @Override
    public void setTabIndex() {
        // Only the two buttons and the security range get tab numbers; the table gets none here.
        int i = 1;
        btnEdit.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        vsRefRange.setTabControlNo(i++);
    }
}
