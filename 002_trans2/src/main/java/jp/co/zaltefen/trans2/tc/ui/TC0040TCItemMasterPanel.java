/*
 * Builds the item master list screen. initComponents creates the six header buttons, the
 * search-condition controls and a table whose columns are keyed by TCITEM_SC. allocateComponents
 * places the buttons in a row in pnlHeader and stacks a fixed-height condition area above a
 * stretching table in pnlBody. setTabIndex numbers the controls for keyboard order. Both later
 * methods read the fields that initComponents fills, so it has to run before either of them. The
 * company's account configuration, read at init, decides whether the four detail-account columns
 * get a visible width.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.tc.model.ui.TCItemReferenceRange;

/**
 * [TC0040]TC品目マスタパネル。
 */
public class TC0040TCItemMasterPanel extends TMainPanel {

    /** 新規 */
    public TImageButton btnNew;

    /** 検索 */
    public TImageButton btnSearch;

    /** 詳細 */
    public TImageButton btnEdit;

    /** 複写 */
    public TImageButton btnCopy;

    /** 削除 */
    public TImageButton btnDelete;

    /** Excel出力 */
    public TImageButton btnExcelOutPut;

    /** 検索条件 */
    public TPanel pnlSearchCondition;

    /** 品目コード */
    public TCItemReferenceRange ctrlTCItemRange;

    /** 有効期間終了月のみ出力 */
    public TCheckBox chkOutputTermEnd;

    /** 一覧 */
    public TTable ssTCItemTbl;

    /** スプレッドシートカラム */
    public enum TCITEM_SC {
        /** 品目コード */
        ITEM_CODE,
        /** 品目名称 */
        ITEM_NAME,
        /** 品目名称(略称) */
        ITEM_NAME_S,
        /** 品目名称(カナ) */
        ITEM_NAME_K,
        /** 仕入内外税区分 */
        BR_KBN,
        /** 売上内外税区分 */
        SA_KBN,
        /** 貸方借方区分 */
        DC_KBN,
        /** 消費税入力設定 */
        ITEM_NAI_KBN,
        /** 伝票摘要作成設定 */
        REGISTER_OUT_NAME,
        /** 仕入勘定科目名称 */
        KMK_NAME,
        /** 仕入補助科目名称 */
        HKM_NAME,
        /** 仕入内訳科目名称 */
        UKM_NAME,
        /** 仕入用税区分名称 */
        ZEI_NAME,
        /** 栗払い/仕入勘定科目名称 */
        KURI_KMK_NAME,
        /** 栗払い/仕入勘定補助科目名称 */
        KURI_HKM_NAME,
        /** 栗払い/仕入勘定内訳科目名称 */
        KURI_UKM_NAME,
        /** 栗払い/仕入用税区分名称 */
        KURI_ZEI_NAME,
        /** 摘要 */
        REMARKS,
        /** 売上勘定科目名称 */
        AT_KMK_NAME,
        /** 売上補助科目名称 */
        AT_HKM_NAME,
        /** 売上内訳科目名称 */
        AT_UKM_NAME,
        /** 売上用税区分名称 */
        AT_ZEI_NAME,
        /** 栗払い/売上勘定科目名称 */
        AT_KURI_KMK_NAME,
        /** 栗払い/売上補助科目名称 */
        AT_KURI_HKM_NAME,
        /** 栗払い/売上内訳科目名称 */
        AT_KURI_UKM_NAME,
        /** 栗払い/用税区分名称 */
        AT_KURI_ZEI_NAME,
        /** 有効期間開始 */
        STR_DATE,
        /** 有効期間終了 */
        END_DATE,

        /**
         * Keys the last table column, which initComponents adds with an empty header, width -1 and
         * a false flag, the column its own code comment calls hidden.
         */
        bean;
    }

    /**
     * コンストラクタ。<br>
     */
    public TC0040TCItemMasterPanel() {
        // Only delegates to TMainPanel and sets no field here, so every component field stays null
        // until initComponents assigns it.
        super();
    }

    /**
     * 画面初期化
     */
    @Override
    public void initComponents() {

        // イメージボタン
        btnNew = new TImageButton(IconType.NEW);
        btnSearch = new TImageButton(IconType.SEARCH);
        btnEdit = new TImageButton(IconType.EDIT);
        btnCopy = new TImageButton(IconType.COPY);
        btnDelete = new TImageButton(IconType.DELETE);
        btnExcelOutPut = new TImageButton(IconType.EXCEL);

        // 検索条件
        pnlSearchCondition = new TPanel();
        // Holds the From and To reference controls whose buttons allocateComponents labels, and it
        // takes tab numbers in setTabIndex.
        ctrlTCItemRange = new TCItemReferenceRange();

        // 有効期限終了月のみ
        chkOutputTermEnd = new TCheckBox();

        // 一覧
        ssTCItemTbl = new TTable();

        // Read once and reused for all four detail-account decisions below, so the column widths
        // follow the company logged in when the panel is built.
        AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

        // Columns are appended in TCITEM_SC order, each with a header message ID and a width; only
        // the three flag columns and the two date columns are given SwingConstants.CENTER.
        ssTCItemTbl.addColumn(TCITEM_SC.ITEM_CODE, "C11493", 100); // 品目コード
        ssTCItemTbl.addColumn(TCITEM_SC.ITEM_NAME, "C11496", 150); // 品目名称
        ssTCItemTbl.addColumn(TCITEM_SC.ITEM_NAME_S, "C11497", 150); // 品目名称(略称)
        ssTCItemTbl.addColumn(TCITEM_SC.ITEM_NAME_K, "C11494", 150); // 品目名称(カナ)
        ssTCItemTbl.addColumn(TCITEM_SC.BR_KBN, "C11537", 120, SwingConstants.CENTER); // 仕入内外税区分
        ssTCItemTbl.addColumn(TCITEM_SC.SA_KBN, "C11523", 110, SwingConstants.CENTER); // 売上内外税区分
        ssTCItemTbl.addColumn(TCITEM_SC.DC_KBN, "C11469", 100, SwingConstants.CENTER); // 貸方借方区分
        ssTCItemTbl.addColumn(TCITEM_SC.ITEM_NAI_KBN, "C11495", 150); // 消費税入力設定
        // Given width 0, unlike the 150 of the columns around it.
        ssTCItemTbl.addColumn(TCITEM_SC.REGISTER_OUT_NAME, "C11540", 0); // 伝票摘要作成設定

        ssTCItemTbl.addColumn(TCITEM_SC.KMK_NAME, "C00077", 150); // 科目
        ssTCItemTbl.addColumn(TCITEM_SC.HKM_NAME, "C00487", 150); // 補助科目

        // 内訳科目を利用する場合
        if (ac.isUseDetailItem()) {
            // With detail accounts on, the column gets width 150; otherwise it is still added with
            // width -1, so the constant keeps a column either way. The same choice repeats for the
            // three other detail-account columns.
            ssTCItemTbl.addColumn(TCITEM_SC.UKM_NAME, "C00024", 150); // 内訳科目
        } else {
            ssTCItemTbl.addColumn(TCITEM_SC.UKM_NAME, "C00024", -1); // 内訳科目
        }

        ssTCItemTbl.addColumn(TCITEM_SC.ZEI_NAME, "C00077", 150); // 税区分
        ssTCItemTbl.addColumn(TCITEM_SC.KURI_KMK_NAME, "C11507", 150); // 栗払い／科目
        ssTCItemTbl.addColumn(TCITEM_SC.KURI_HKM_NAME, "C11509", 150); // 栗払い／補助科目
        // 内訳科目を利用する場合
        if (ac.isUseDetailItem()) {
            ssTCItemTbl.addColumn(TCITEM_SC.KURI_UKM_NAME, "C11508", 150); // 栗払い／内訳科目
        } else {
            ssTCItemTbl.addColumn(TCITEM_SC.KURI_UKM_NAME, "C11508", -1); // 栗払い／内訳科目
        }

        ssTCItemTbl.addColumn(TCITEM_SC.KURI_ZEI_NAME, "C00077", 150); // 栗払い／税区分
        ssTCItemTbl.addColumn(TCITEM_SC.REMARKS, "C00119", 150); // 摘要

        // The sales columns repeat the purchase group's layout: account, sub account, detail
        // account, then tax class, each with an advance-payment variant.
        ssTCItemTbl.addColumn(TCITEM_SC.AT_KMK_NAME, "C11527", 150); // 売上／科目
        ssTCItemTbl.addColumn(TCITEM_SC.AT_HKM_NAME, "C11533", 150); // 売上／補助科目
        // 内訳科目を利用する場合
        if (ac.isUseDetailItem()) {
            ssTCItemTbl.addColumn(TCITEM_SC.AT_UKM_NAME, "C11532", 150); // 売上／内訳科目
        } else {
            ssTCItemTbl.addColumn(TCITEM_SC.AT_UKM_NAME, "C11532", -1); // 売上／内訳科目
        }
        ssTCItemTbl.addColumn(TCITEM_SC.AT_ZEI_NAME, "C00077", 150); // 税区分
        ssTCItemTbl.addColumn(TCITEM_SC.AT_KURI_KMK_NAME, "C11529", 150); // 栗払い／科目
        ssTCItemTbl.addColumn(TCITEM_SC.AT_KURI_HKM_NAME, "C11531", 150); // 栗払い／補助科目
        // 内訳科目を利用する場合
        if (ac.isUseDetailItem()) {
            ssTCItemTbl.addColumn(TCITEM_SC.AT_KURI_UKM_NAME, "C11530", 150); // 栗払い／内訳科目
        } else {
            ssTCItemTbl.addColumn(TCITEM_SC.AT_KURI_UKM_NAME, "C11530", -1); // 栗払い／内訳科目
        }
        ssTCItemTbl.addColumn(TCITEM_SC.AT_KURI_ZEI_NAME, "C00077", 150); // 栗払い／税区分

        // Both period columns are centred and 100 wide, like the item code column.
        ssTCItemTbl.addColumn(TCITEM_SC.STR_DATE, "C00055", 100, SwingConstants.CENTER); // 有効期間開始
        ssTCItemTbl.addColumn(TCITEM_SC.END_DATE, "C00261", 100, SwingConstants.CENTER); // 有効期間終了

        // Beanは非表示
        ssTCItemTbl.addColumn(TCITEM_SC.bean, "", -1, false);
    }

    /**
     * コンポーネントの配置
     */
    @Override
    public void allocateComponents() {

        // x is the left edge for the next header button. Each step adds that button's width plus a
        // 5-pixel gap, so the buttons share one row at y 10, starting at 30.
        int x = 30;

        // 新規
        btnNew.setLangMessageID("C00303");
        btnNew.setShortcutKey(KeyEvent.VK_F1);
        btnNew.setSize(25, 110);
        btnNew.setLocation(x, 10);
        pnlHeader.add(btnNew);

        x += btnNew.getWidth() + 5;

        // 検索
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        x += btnSearch.getWidth() + 5;

        // 詳細
        btnEdit.setLangMessageID("C00481");
        btnEdit.setShortcutKey(KeyEvent.VK_F3);
        btnEdit.setSize(25, 110);
        btnEdit.setLocation(x, 10);
        pnlHeader.add(btnEdit);
        // 連動
        ssTCItemTbl.addSpreadSheetSelectChange(btnEdit);

        x += btnEdit.getWidth() + 5;

        // 複写
        btnCopy.setLangMessageID("C00459");
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnCopy.setSize(25, 110);
        btnCopy.setLocation(x, 10);
        pnlHeader.add(btnCopy);

        x += btnCopy.getWidth() + 5;

        // 削除
        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 110);
        btnDelete.setLocation(x, 10);
        pnlHeader.add(btnDelete);

        x += btnDelete.getWidth() + 5;

        // Excel出力
        btnExcelOutPut.setLangMessageID("C01545");
        btnExcelOutPut.setShortcutKey(KeyEvent.VK_F6);
        // Given 130 rather than the 110 of the other buttons; it is the last in the row, so
        // nothing is placed after it.
        btnExcelOutPut.setSize(25, 130);
        btnExcelOutPut.setLocation(x, 10);
        pnlHeader.add(btnExcelOutPut);

        // ------------------------------------------------------------

        // ボディ上
        TPanel pnlBodyTop = new TPanel();
        // A null layout means every child below is placed by the absolute setLocation and setSize
        // values.
        pnlBodyTop.setLayout(null);
        // Maximum, minimum and preferred height are all 85, so the condition area keeps a fixed
        // height and extra space goes to the table row.
        pnlBodyTop.setMaximumSize(new Dimension(0, 85));
        pnlBodyTop.setMinimumSize(new Dimension(0, 85));
        pnlBodyTop.setPreferredSize(new Dimension(0, 85));

        // gc is reassigned to fresh constraints before each add, so settings from an earlier add
        // do not carry over.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);

        // -------------------------------------------------------------

        // 検索条件
        pnlSearchCondition.setLayout(null);
        pnlSearchCondition.setLangMessageID("C01060"); // 条件
        pnlSearchCondition.setLocation(30, 10);
        // Placed at y 10 with height 75, its bottom edge reaches exactly the 85-pixel height of
        // pnlBodyTop.
        pnlSearchCondition.setSize(480, 75);
        pnlBodyTop.add(pnlSearchCondition);

        ctrlTCItemRange.setLocation(20, 20);
        ctrlTCItemRange.ctrlTCItemReferenceFrom.btn.setLangMessageID("C01012"); // FROM
        ctrlTCItemRange.ctrlTCItemReferenceTo.btn.setLangMessageID("C01143"); // TO
        pnlSearchCondition.add(ctrlTCItemRange);

        chkOutputTermEnd.setLangMessageID("C11089");
        chkOutputTermEnd.setSize(140, 20);
        // The checkbox spans x 340 to 340 + 140 = 480, which meets the right edge of the 480-wide
        // condition panel.
        chkOutputTermEnd.setLocation(340, 40);
        pnlSearchCondition.add(chkOutputTermEnd);

        // --------------------------------------------------------------

        // ボディ下
        TPanel pnlBodyButtom = new TPanel();
        pnlBodyButtom.setLayout(new GridBagLayout());

        gc = new GridBagConstraints();
        // Row 1 with weight 1 in both directions, so this panel takes all height and width left
        // over by the fixed top row.
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        pnlBody.add(pnlBodyButtom, gc);

        // 一覧
        gc = new GridBagConstraints();
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        // Side insets of 30 line the table up with the 30-pixel left offset of the header buttons
        // and the condition panel.
        gc.insets = new Insets(10, 30, 10, 30);
        pnlBodyButtom.add(ssTCItemTbl, gc);

    }

    /**
     * タブ順設定
     */
    @Override
    public void setTabIndex() {

        // Numbers run from 0: buttons 0 to 5, then the range control is set twice and takes 6 and
        // then 7, and the checkbox takes 8.
        int i = 0;

        btnNew.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnEdit.setTabControlNo(i++);
        btnCopy.setTabControlNo(i++);
        btnDelete.setTabControlNo(i++);
        btnExcelOutPut.setTabControlNo(i++);

        ctrlTCItemRange.setTabControlNo(i++);
        ctrlTCItemRange.setTabControlNo(i++);
        chkOutputTermEnd.setTabControlNo(i++);
    }

}
