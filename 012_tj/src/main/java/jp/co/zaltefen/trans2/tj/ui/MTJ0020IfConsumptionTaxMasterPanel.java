/*
 * Builds the list screen for the tax master: a header with search (F2), edit (F3) and Excel (F6)
 * buttons, a titled search box holding a code range input, and a two-column code and name table.
 * The body uses GridBag, with a fixed 85-pixel strip for the search box in the top row and a
 * stretching bottom row for the table. Controls are public fields that a controller reads and
 * wires. initComponents must run before allocateComponents and setTabIndex, which use the fields
 * it creates.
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
import jp.co.zaltefen.trans2.tj.model.ui.TTjConsumptionTaxReferenceRange;

/**
 * 達人消費税マスタ画面
 */
public class MTJ0020IfConsumptionTaxMasterPanel extends TMainPanel {

    /**
     * 列定義
     */
    public static enum SC {

        /**
         * コード
         */
        code,
        /**
         * 名称
         */
        name

    }

    /** 検索ボタン */
    public TImageButton btnSearch;
    /** 編集ボタン */
    public TImageButton btnModify;
    /** エクセルボタン */
    public TImageButton btnExcel;
    /** 検索条件パネル */
    public TPanel pnlSearchCondition;
    /** 達人消費税範囲入力部品 */
    public TTjConsumptionTaxReferenceRange ctrlTjConsumptionTaxRange;
    /** テーブル */
    public TTable tbl;

    /**
     * 
     */
    public MTJ0020IfConsumptionTaxMasterPanel() {
        super();
    }

    /**
     * 各コンポーネントを初期化します。
     */
    @Override
    public void initComponents() {
        btnSearch = new TImageButton(IconType.SEARCH);
        btnModify = new TImageButton(IconType.EDIT);
        btnExcel = new TImageButton(IconType.EXCEL);
        pnlSearchCondition = new TPanel();
        ctrlTjConsumptionTaxRange = new TTjConsumptionTaxReferenceRange();
        tbl = new TTable();
        // Columns are keyed by the SC constants, and the controller reads the selected code
        // through SC.code, so that lookup depends on this key; widths are 180 and 500.
        tbl.addColumn(SC.code, "達人消費税コード", 180);
        tbl.addColumn(SC.name, "達人消費税名称", 500);

    }

    /**
     * 各コンポーネントを画面に配置します。
     */
    @Override
    public void allocateComponents() {
        int x = 100;

        btnSearch.setLangMessageID("検索");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(35, 10);
        this.pnlHeader.add(btnSearch);
        x += btnSearch.getWidth() + 100;
        btnModify.setLangMessageID("編集");
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setSize(25, 110);
        btnModify.setLocation(150, 10);
        this.pnlHeader.add(btnModify);
        tbl.addSpreadSheetSelectChange(btnModify);
        x += btnModify.getWidth() + 100;
        btnExcel.setLangMessageID("エクセル");
        btnExcel.setShortcutKey(KeyEvent.VK_F6);
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(640, 10);
        this.pnlHeader.add(btnExcel);

        TPanel pnlBodyTop = new TPanel();
        pnlBodyTop.setLayout(null);
        // Minimum, preferred and maximum heights are all 85, so the strip never grows or shrinks
        // vertically. The search box, placed at y 10 with height 75, ends exactly at 85. The zero
        // width is widened by the horizontal fill.
        pnlBodyTop.setMaximumSize(new Dimension(0, 85));
        pnlBodyTop.setMinimumSize(new Dimension(0, 85));
        pnlBodyTop.setPreferredSize(new Dimension(0, 85));
        // A fresh GridBagConstraints is made for each add so settings from an earlier component do
        // not carry over.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);

        pnlSearchCondition.setLayout(null);
        pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder("検索条件"));
        pnlSearchCondition.setLocation(30, 10);
        pnlSearchCondition.setSize(742, 75);
        pnlBodyTop.add(pnlSearchCondition);

        ctrlTjConsumptionTaxRange.setLocation(20, 20);
        pnlSearchCondition.add(ctrlTjConsumptionTaxRange);

        TPanel pnlBodyButtom = new TPanel();
        pnlBodyButtom.setLayout(new GridBagLayout());
        gc = new GridBagConstraints();
        // Row 1 places the table area under the strip, and weights of 1 with BOTH fill give it all
        // spare space when the window is resized.
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        pnlBody.add(pnlBodyButtom, gc);

        gc = new GridBagConstraints();
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        // Left and right insets of 30 line the table up with the search box, which also starts at
        // x 30.
        gc.insets = new Insets(10, 30, 10, 30);
        pnlBodyButtom.add(tbl, gc);

    }

    /**
     * タブオーダーを設定します。
     */
    @Override
    public void setTabIndex() {
        int tabIndex = 1;

        // Focus goes to the range input first, then the three buttons; the table is not numbered.
        ctrlTjConsumptionTaxRange.setTabControlNo(tabIndex++);

        btnSearch.setTabControlNo(tabIndex++);
        btnModify.setTabControlNo(tabIndex++);
        btnExcel.setTabControlNo(tabIndex++);

    }
}
