/*
 * Lays out the payment total sheet screen: search, preview and Excel image buttons in a row across
 * the header, and the ssJournal payment control table in the body. initComponents creates all four
 * components, and allocateComponents and setTabIndex use them, so it has to run before those two.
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
 * 支払集計表
 * 
 */
public class AP0292PaymentTotalSheetPanel extends TMainPanel {

    /** 検索ボタン */
    public TImageButton btnSearch;

    /** プレビューボタン */
    public TImageButton btnPreview;

    /** Excelボタン */
    public TImageButton btnExcel;

    /** 支払集計表スプレッド */
    public TPaymentControlTable ssJournal;

    /**
     * コンポーネントの初期化
     */
    @Override
    public void initComponents() {

        // ボタン
        btnSearch = new TImageButton(IconType.SEARCH); // 検索
        btnPreview = new TImageButton(IconType.PREVIEW); // プレビュー
        btnExcel = new TImageButton(IconType.EXCEL); // Excel
        ssJournal = new TPaymentControlTable(); // 支払集計表スプレッド

    }

    /**
     * コンポーネントエリアの配置
     */
    @Override
    public void allocateComponents() {

        // これ以上の左上座標を使用しないこと（順次加算されます）
        int x = 30;

        // 検索ボタン
        btnSearch.setSize(25, 110);
        // The label is taken from message ID C00155, and F1 triggers the button.
        btnSearch.setLangMessageID("C00155"); // 検索
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        // x starts at 30, and each later button is placed 5 px past the right edge of the one
        // before. Preview sits at 30 + btnSearch.getWidth() + 5, and Excel at that value +
        // btnPreview.getWidth() + 5.
        btnSearch.setLocation(x, 10);

        // コンポーネントの追加
        pnlHeader.add(btnSearch);

        // 次のコンポーネントのX軸を設定
        x = x + btnSearch.getWidth() + 5;

        // プレビューボタン
        btnPreview.setSize(25, 130);
        btnPreview.setLangMessageID("C10019"); // プレビュー
        // F7 triggers preview; Excel below uses F9.
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setLocation(x, 10);

        // コンポーネントの追加
        pnlHeader.add(btnPreview);

        // 次のコンポーネントのX軸を設定
        x = x + btnPreview.getWidth() + 5;

        // Excelボタン
        btnExcel.setSize(25, 130);
        btnExcel.setLangMessageID("C01545"); // Excel出力
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setLocation(x, 10);

        // コンポーネントの追加
        pnlHeader.add(btnExcel);

        // 支払集計表スプレッド
        ssJournal.setMaximumSize(new Dimension(400, 600));
        // The maximum, minimum and preferred sizes are all 400x600, so the table asks for one
        // fixed size.
        ssJournal.setMinimumSize(new Dimension(400, 600));
        ssJournal.setPreferredSize(new Dimension(400, 600));

        gc = new GridBagConstraints();
        // A vertical fill with both weights at 1 gives the cell the spare space and lets the table
        // use its height. The NORTHWEST anchor with a 30 px left inset keeps it at the top-left,
        // in line with the first button.
        gc.fill = GridBagConstraints.VERTICAL;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.insets = new Insets(10, 30, 10, 10);
        // コンポーネントの追加
        pnlBody.add(ssJournal, gc);

    }

    /**
     * タブコントロール順の設定
     */
    @Override
    public void setTabIndex() {
        // Focus moves across the header from left to right and then into the table, numbered from
        // 1.
        int i = 1;
        btnSearch.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
        ssJournal.setTabControlNo(i++);
    }
}
