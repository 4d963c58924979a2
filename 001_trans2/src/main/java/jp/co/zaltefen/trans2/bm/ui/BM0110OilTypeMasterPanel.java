/*
 * Builds the oil-type list screen: six action buttons in pnlHeader, a search-range control in a
 * top area of fixed height, and a table that takes the rest of pnlBody. initComponents creates
 * every component and defines the table columns, each keyed by an SC constant; the widths of the
 * detail-item columns depend on the company's account configuration. allocateComponents places the
 * components that initComponents created, so it must run afterwards. setTabIndex numbers focus
 * from the search range through the table to the buttons. SC declares the columns in the same
 * order as the addColumn calls and ends with a bean column that holds each row's data object.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.bm.model.ui.BMOilTypeReferenceRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 油種設定のパネル
 */
public class BM0110OilTypeMasterPanel extends TMainPanel {

    /** 新規 */
    public TImageButton btnNew;

    /** 検索 */
    public TImageButton btnSearch;

    /** 修正 */
    public TImageButton btnModify;

    /** 複写 */
    public TImageButton btnCopy;

    /** 削除 */
    public TImageButton btnDelete;

    /** 出力 */
    public TImageButton btnExcel;

    /** 検索範囲 */
    public BMOilTypeReferenceRange ctrlSearch;

    /** パネル 検索条件 */
    public TPanel pnlSearchCondition;

    /** SpredSheet */
    public TTable tbl;

    /**
     * テーブル上のカラム
     */
    public enum SC {
            /** 油種コード */
            oilType,
            /** 油種名称 */
            oilTypeName,
            /** 油種略称 */
            oilTypeNames,
            /** 油種カナ名称 */
            oilTypeNamek,
            /** 単位 */
            tani,
            /** 在庫管理区分 */
            inventKbn,
            /** 価格仮確 */
            oilPriceType,
            /** タテ管理有無 */
            tateType,
            /** 評価法 */
            evlType,

            // 在庫
            /** 在庫/計上時科目 科目コード */
            stockKmkCode,
            /** 在庫/計上時科目 科目名称 */
            stockKmkName,
            /** 在庫/計上時科目 補助科目コード */
            stockHkmCode,
            /** 在庫/計上時科目 補助科目 名称 */
            stockHkmName,
            /** 在庫/計上時科目 内訳科目コード */
            stockUkmCode,
            /** 在庫/計上時科目 内訳科目名称 */
            stockUkmName,

            // ブンカー
            /** ブンカー/計上時科目 科目コード */
            bunkerKmkCode,
            /** ブンカー/計上時科目 科目名称 */
            bunkerKmkName,
            /** ブンカー/計上時科目 補助科目コード */
            bunkerHkmCode,
            /** ブンカー/計上時科目 補助科目 名称 */
            bunkerHkmName,
            /** ブンカー/計上時科目 内訳科目コード */
            bunkerUkmCode,
            /** ブンカー/計上時科目 内訳科目名称 */
            bunkerUkmName,

            // タテ
            /** タテ/計上時科目 科目コード */
            tateKmkCode,
            /** タテ/計上時科目 科目名称 */
            tateKmkName,
            /** タテ/計上時科目 補助科目コード */
            tateHkmCode,
            /** タテ/計上時科目 補助科目 名称 */
            tateHkmName,
            /** タテ/計上時科目 内訳科目コード */
            tateUkmCode,
            /** タテ/計上時科目 内訳科目名称 */
            tateUkmName,

            /** RowData */
            bean
    }

    /**
     * コンストラクター.
     * 
     * @param company
     */
    public BM0110OilTypeMasterPanel(Company company) {
        super(company);
    }

    /**
     * コンポーネントの配置
     */
    @Override
    public void allocateComponents() {

        // Header buttons run left to right from x = 30, and after each one x grows by that
        // button's width plus a 5-pixel gap, so changing one button's size shifts every button
        // after it.
        int x = 30;

        // 新規
        btnNew.setLangMessageID("C00303");
        // Shortcut keys run F1 to F6 in the same order as the buttons.
        btnNew.setShortcutKey(KeyEvent.VK_F1);
        btnNew.setSize(25, 110);
        btnNew.setLocation(x, 10);
        pnlHeader.add(btnNew);

        x = x + btnNew.getWidth() + 5;

        // 検索
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        x = x + btnSearch.getWidth() + 5;

        // 修正
        btnModify.setLangMessageID("C00481");
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setSize(25, 110);
        btnModify.setLocation(x, 10);
        pnlHeader.add(btnModify);
        // Registers btnModify with the table's selection-change handling, which needs tbl to exist
        // already; initComponents creates both.
        tbl.addSpreadSheetSelectChange(btnModify);

        x = x + btnModify.getWidth() + 5;

        // 複写
        btnCopy.setLangMessageID("C00459");
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnCopy.setSize(25, 110);
        btnCopy.setLocation(x, 10);
        pnlHeader.add(btnCopy);

        x = x + btnCopy.getWidth() + 5;

        // 削除
        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 110);
        btnDelete.setLocation(x, 10);
        pnlHeader.add(btnDelete);

        x = x + btnDelete.getWidth() + 5;

        // 出力
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F6);
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // ---- pnlBody ----
        TPanel pnlBodyTop = new TPanel();
        pnlBodyTop.setLayout(null);
        TGuiUtil.setComponentSize(pnlBodyTop, 0, 95);
        // gc is an inherited field reused for every add; building a fresh GridBagConstraints each
        // time stops the fill, weights and insets of one component from carrying over to the next.
        gc = new GridBagConstraints();
        // With fill HORIZONTAL and no weights, the top area stretches across pnlBody but gets none
        // of the spare height.
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);

        // 検索条件パネル
        pnlSearchCondition.setLayout(null);
        pnlSearchCondition.setLangMessageID("C01060");
        // The search-condition frame sits at (30, 10) inside pnlBodyTop, which also has a null
        // layout, and ctrlSearch sits at (20, 20) inside that frame.
        pnlSearchCondition.setLocation(30, 10);
        pnlSearchCondition.setSize(450, 85);
        pnlBodyTop.add(pnlSearchCondition);

        ctrlSearch.setLocation(20, 20);
        TGuiUtil.setComponentSize(ctrlSearch, 500, 300);
        pnlSearchCondition.add(ctrlSearch);

        TPanel pnlBodyButtom = new TPanel();
        pnlBodyButtom.setLayout(new GridBagLayout());

        gc = new GridBagConstraints();
        // gridy 1 places the bottom area under the top one, and weights of 1 with fill BOTH give
        // it all the remaining space in both directions.
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        pnlBody.add(pnlBodyButtom, gc);

        gc = new GridBagConstraints();
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        // The table fills the bottom area, inset 10 pixels at top and bottom and 30 at left and
        // right.
        gc.insets = new Insets(10, 30, 10, 30);
        pnlBodyButtom.add(tbl, gc);
    }

    /**
     * コンポネント生成
     */
    @Override
    public void initComponents() {

        // 新規
        btnNew = new TImageButton(IconType.NEW);

        // 検索
        btnSearch = new TImageButton(IconType.SEARCH);

        // 修正
        btnModify = new TImageButton(IconType.EDIT);

        // 複写
        btnCopy = new TImageButton(IconType.COPY);

        // 削除
        btnDelete = new TImageButton(IconType.DELETE);

        // 出力
        btnExcel = new TImageButton(IconType.EXCEL);

        // 検索条件パネル
        pnlSearchCondition = new TPanel();

        // 検索範囲
        ctrlSearch = new BMOilTypeReferenceRange();

        // 会社条件でサイズを切り替える
        int detailItemCodeWidth = -1;
        int detailItemNameWidth = -1;

        // The detail-item widths stay -1 unless the company's account config enables detail items,
        // in which case codes get 150 and names 200; all six detail columns for stock, bunker and
        // tate take these two values.
        if (company.getAccountConfig().isUseDetailItem()) {
            detailItemCodeWidth = 150;
            detailItemNameWidth = 200;
        }

        // テーブル
        tbl = new TTable();
        // Each addColumn binds an SC key to a header word key and a width, with an optional
        // alignment, and the calls follow SC's declaration order.
        tbl.addColumn(SC.oilType, "CBM0017", 100);
        tbl.addColumn(SC.oilTypeName, "CBM0044", 200);
        tbl.addColumn(SC.oilTypeNames, "CBM0054", 150);
        tbl.addColumn(SC.oilTypeNamek, "CBM0055", 200);
        // The unit column and the four classification columns are centered; every other column
        // uses addColumn's default alignment.
        tbl.addColumn(SC.tani, "C00360", 100, SwingConstants.CENTER);
        tbl.addColumn(SC.inventKbn, "CBM0056", 100, SwingConstants.CENTER);
        tbl.addColumn(SC.oilPriceType, "CBM0156", 100, SwingConstants.CENTER);
        tbl.addColumn(SC.tateType, "CBM0178", 100, SwingConstants.CENTER);
        tbl.addColumn(SC.evlType, "CBM0199", 100, SwingConstants.CENTER);

        // 在庫
        tbl.addColumn(SC.stockKmkCode, "CBM0057", 150);
        // Each posting group (stock, bunker, tate) gets the same six columns: account code and
        // name at 150 and 200, sub-account code and name at 150 and 200, then detail code and name
        // at the company-dependent widths.
        tbl.addColumn(SC.stockKmkName, "CBM0058", 200);
        tbl.addColumn(SC.stockHkmCode, "CBM0059", 150);
        tbl.addColumn(SC.stockHkmName, "CBM0060", 200);
        tbl.addColumn(SC.stockUkmCode, "CBM0061", detailItemCodeWidth);
        tbl.addColumn(SC.stockUkmName, "CBM0062", detailItemNameWidth);

        // ブンカー
        tbl.addColumn(SC.bunkerKmkCode, "CBM0063", 150);
        tbl.addColumn(SC.bunkerKmkName, "CBM0064", 200);
        tbl.addColumn(SC.bunkerHkmCode, "CBM0065", 150);
        tbl.addColumn(SC.bunkerHkmName, "CBM0066", 200);
        tbl.addColumn(SC.bunkerUkmCode, "CBM0067", detailItemCodeWidth);
        tbl.addColumn(SC.bunkerUkmName, "CBM0068", detailItemNameWidth);

        // タテ
        tbl.addColumn(SC.tateKmkCode, "CBM0180", 150);
        tbl.addColumn(SC.tateKmkName, "CBM0181", 200);
        tbl.addColumn(SC.tateHkmCode, "CBM0182", 150);
        tbl.addColumn(SC.tateHkmName, "CBM0183", 200);
        tbl.addColumn(SC.tateUkmCode, "CBM0184", detailItemCodeWidth);
        tbl.addColumn(SC.tateUkmName, "CBM0185", detailItemNameWidth);

        tbl.addColumn(SC.bean, "BEAN", 0); // RowData保持用

    }

    /**
     * タブINDEX調整
     */
    @Override
    public void setTabIndex() {

        // Focus starts at 0 with the search range, then the table, then the header buttons in
        // their left-to-right order.
        int i = 0;

        ctrlSearch.setTabControlNo(i++);
        tbl.setTabControlNo(i++);
        btnNew.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnModify.setTabControlNo(i++);
        btnCopy.setTabControlNo(i++);
        btnDelete.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }

}
