/*
 * Lays out the overseas remittance request screen, with search, preview and Excel buttons above a
 * payment control table. initComponents creates the parts and builds the table with no parameter;
 * the controller supplies the table's query later. allocateComponents places the parts and
 * setTabIndex orders focus, and both read fields that initComponents assigns.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * AP0220 海外送金依頼画面のメインパネルクラス
 */
public class AP0220ExtPayBankTransferReqPanel extends TMainPanel {

    /** 検索ボタン */
    public TImageButton btnSearch;

    /** EXCELボタン */
    public TImageButton btnExcel;

    /** 表示ボタン */
    public TImageButton btnPreview;

    /** 伝票一覧表ｺﾝｸﾞﾘｯﾄﾞ */
    public TPaymentControlTable ssJournal;

    /**
     * 部品初期化
     */
    public void initComponents() {
        // コンポーネントの生成
        btnSearch = new TImageButton(IconType.SEARCH);
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);
        // Built without a parameter; the controller sets one through setApCtlParameter in
        // initMainView.
        ssJournal = new TPaymentControlTable();
    }

    /**
     * 画面コンポーネント配置
     */
    public void allocateComponents() {

        // x moves right by each button's width plus 5, so the buttons sit left to right as search,
        // preview, Excel.
        int x = 30; // コンポーネント表示座標

        // 検索ボタン
        btnSearch.setSize(25, 110);
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);
        x += btnSearch.getWidth() + 5;

        // 表示ボタン
        btnPreview.setSize(25, 130);
        // Preview and Excel use 130 in the same setSize slot where search uses 110.
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);
        x += btnPreview.getWidth() + 5;

        // EXCELボタン
        btnExcel.setSize(25, 130);
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // 伝票一覧
        ssJournal.setMaximumSize(new Dimension(400, 600));
        ssJournal.setMinimumSize(new Dimension(400, 600));
        ssJournal.setPreferredSize(new Dimension(400, 600));
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.VERTICAL;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.insets = new Insets(5, 30, 10, 10);
        pnlBody.add(ssJournal, gc);
    }

    /**
     * タブオーダー設定
     */
    public void setTabIndex() {

        // Focus runs table, preview, Excel, then search, which differs from the left-to-right
        // placement.
        int i = 1;  // タブオーダー

        ssJournal.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
    }

}
