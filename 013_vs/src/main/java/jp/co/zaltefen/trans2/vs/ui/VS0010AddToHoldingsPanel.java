/*
 * Lays out the VS0010 main screen. Five header buttons (new F1, search F2, add F3, sell/redeem F4,
 * cancel F5) run left to right. Below them, a fixed-height top area holds a titled
 * search-condition box with a securities range reference, and a results table takes the remaining
 * space. The table's columns are keyed by the SC enum, whose last entry holds each row's entity in
 * a column the user does not see. initComponents has to run before allocateComponents and
 * setTabIndex, which use the components it creates.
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
 * VS0010 追加取得
 */
public class VS0010AddToHoldingsPanel extends TMainPanel {

    private static final long serialVersionUID = -6170021596968496269L;

    /** 新規取得ボタン */
    TImageButton btnNew;

    /** 検索ボタン */
    TImageButton btnSearch;

    /** 追加取得ボタン */
    TImageButton btnAdd;

    /** 売却・償還ボタン */
    TImageButton btnSell;

    /** 取消ボタン */
    TImageButton btnDelete;

    /** 検索条件パネル */
    TPanel pnlSearchCondition;

    /** ボディの下部パネル */
    TPanel pnlBodyBottom;

    /** 有価証券コード 名称 種類の範囲指定コンポーネント */
    TValuableSecuritiesReferenceRange vsRefRange;

    /** テーブル列 */
    public enum SC {

        /** 証券ID */
        code,

        /** 銘柄 */
        name,

        /** 証券種類コード */
        categCode,

        /** 証券種類名称 */
        categName,

        /** 取引区分 */
        tradeDivision,

        /** 処理日 */
        tradeDate,

        /** 見えないデータ用格納 */
        entity;
    }

    /** テーブル */
    public TTable tbl;

    /**
     * 画面アイテムの作成
     */
    public void initComponents() {
        // 新規取得ボタン
        btnNew = new TImageButton(IconType.NEW);
        // 検索ボタン
        btnSearch = new TImageButton(IconType.SEARCH);
        // 追加取得ボタン
        btnAdd = new TImageButton();
        // 売却・償還ボタン
        btnSell = new TImageButton();
        // 取消ボタン
        btnDelete = new TImageButton(IconType.DELETE);
        // 検索条件パネル
        pnlSearchCondition = new TPanel();
        // 有価証券範囲指定コンポーネント
        vsRefRange = new TValuableSecuritiesReferenceRange();
        // ボディ下部パネル
        pnlBodyBottom = new TPanel();

        // テーブル
        tbl = new TTable();
        // Columns are added in SC order. The entity column gets an empty title, width -1 and a
        // false flag, and SC.entity's javadoc marks it as storage for data the user does not see.
        tbl.addColumn(SC.code, "証券ID", 100);
        tbl.addColumn(SC.name, "銘柄", 200);
        tbl.addColumn(SC.categCode, "証券種類コード", 100);
        tbl.addColumn(SC.categName, "証券種類名称", 100);
        tbl.addColumn(SC.tradeDivision, "取引区分", 150);
        // Only the date column passes an alignment, SwingConstants.CENTER.
        tbl.addColumn(SC.tradeDate, "処理日", 150, SwingConstants.CENTER);
        tbl.addColumn(SC.entity, "", -1, false);
    }

    /**
     * 画面アイテムの配置
     */
    public void allocateComponents() {

        // Header buttons start at x 30, and each next one starts at the previous one's x plus its
        // width plus 5, so the five sit in one row in the order new, search, add, sell, cancel.
        int x = 30;
        int y = 10;

        // 新規取得ボタン
        btnNew.setLangMessageID("新規取得");
        btnNew.setShortcutKey(KeyEvent.VK_F1);
        btnNew.setSize(25, 110);
        btnNew.setLocation(x, y);
        pnlHeader.add(btnNew);

        x = x + btnNew.getWidth() + 5;
        // 検索ボタン
        btnSearch.setLangMessageID("検索");
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, y);
        pnlHeader.add(btnSearch);

        x = x + btnSearch.getWidth() + 5;
        // 追加取得ボタン
        btnAdd.setLangMessageID("追加取得");
        btnAdd.setShortcutKey(KeyEvent.VK_F3);
        btnAdd.setSize(25, 110);
        btnAdd.setLocation(x, y);
        pnlHeader.add(btnAdd);

        x = x + btnAdd.getWidth() + 5;
        // 売却・償還ボタン
        btnSell.setLangMessageID("売却・償還");
        btnSell.setShortcutKey(KeyEvent.VK_F4);
        btnSell.setSize(25, 110);
        btnSell.setLocation(x, y);
        pnlHeader.add(btnSell);

        x = x + btnSell.getWidth() + 5;
        // 取消ボタン
        btnDelete.setLangMessageID("取消");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 110);
        btnDelete.setLocation(x, y);
        pnlHeader.add(btnDelete);

        // ///////// ボディ ///////////////
        // TOPパネル
        TPanel pnlBodyTop = new TPanel();
        // The top panel has null layout and the same 100-pixel height as both its minimum and
        // preferred size. This pins its height, while fill HORIZONTAL stretches it across its
        // cell.
        pnlBodyTop.setLayout(null);
        pnlBodyTop.setMinimumSize(new Dimension(0, 100));
        pnlBodyTop.setPreferredSize(new Dimension(0, 100));
        // gc is inherited rather than declared here; making a fresh instance for each add keeps
        // the top panel's settings from carrying over to the table.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);

        pnlSearchCondition.setLayout(null);
        pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder("検索条件"));
        pnlSearchCondition.setLocation(30, 10);
        pnlSearchCondition.setSize(700, 90);
        pnlBodyTop.add(pnlSearchCondition);

        vsRefRange.setLocation(20, 30);
        pnlSearchCondition.add(vsRefRange);

        // The table is placed at gridy 1, below the top panel, with weight 1 in both directions
        // and fill BOTH, so it takes whatever space the body has left. The insets keep 10 pixels
        // above and below it and 30 at each side.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.BOTH;
        gc.gridy = 1;
        gc.weightx = 1d;
        gc.weighty = 1d;
        gc.insets = new Insets(10, 30, 10, 30);
        pnlBody.add(tbl, gc);
    }

    /**
     * TabIndexの設定
     */
    public void setTabIndex() {
        // Tabインデックス
        int i = 1;
        btnNew.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnAdd.setTabControlNo(i++);
        btnDelete.setTabControlNo(i++);
        vsRefRange.setTabControlNo(i++);
    }
}
