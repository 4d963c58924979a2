/*
 * Lays out the book value transition report screen. The header holds preview and Excel buttons.
 * The body holds, in one column, a settlement-month date range, a book selector, a titled box
 * containing the security range, and a currency selector. initComponents creates the widgets;
 * allocateComponents and setTabIndex dereference them, so they need it to have run first. The
 * fields are package-private so the controller in the same package can read them.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 有価証券簿価推移表
 */
public class VS0070BookValueTransitionReportPanel extends TMainPanel {

    /** serialVersionUID */
    private static final long serialVersionUID = -6170021596968496269L;
    /** プレビュー */
    TImageButton btnPreview;
    /** EXCEL */
    TImageButton btnExcel;
    /** 決算月 */
    TSlipDateRange dateRange;
    /** 帳簿 */
    TVsBookComboBox bookSelector;
    /** 有価証券範囲 */
    TValuableSecuritiesReferenceRange vsRefRange;
    /** 通貨 */
    TBookCurrencySelector ctrlBookCurrencySelector;

    /**
     * コンポーネント初期化
     */
    @Override
    public void initComponents() {
        // Every widget used by the layout and tab-order methods is created here; if one is
        // skipped, those methods fail with a NullPointerException.
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);
        dateRange = new TSlipDateRange(2);
        bookSelector = new TVsBookComboBox();
        vsRefRange = new TValuableSecuritiesReferenceRange();
        ctrlBookCurrencySelector = new TBookCurrencySelector();
    }

    /**
     * コンポーネント設定
     */
    @Override
    public void allocateComponents() {
        // Header buttons run left to right: the Excel button goes at 30 + preview width + 30.
        int x = 30;

        // プレビュー
        btnPreview.setLangMessageID("プレビュー");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 130);
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);
        x += btnPreview.getWidth() + 30;

        // EXCEL
        btnExcel.setLangMessageID("エクセル");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // 検索条件
        pnlBody.setLayout(null);
        // With a null layout, every body child needs explicit coordinates. x stays at 100 for one
        // column, and y grows by each widget's height plus a 10-pixel gap.
        x = 100;
        int y = 10;

        // 決算月
        dateRange.dateFrom.setLangMessageID("C00606");
        dateRange.setLocation(x, y);
        pnlBody.add(dateRange);
        y += dateRange.getHeight() + 10;

        // 帳簿
        bookSelector.setLocation(x, y);
        pnlBody.add(bookSelector);
        y += bookSelector.getHeight() + 10;

        // 有価証券範囲
        TTitlePanel vsPanel = new TTitlePanel();
        // The titled box needs a fixed size under the null layout, and its 80-pixel height sets
        // where the currency selector goes.
        vsPanel.setSize(350, 80);
        vsPanel.setLangMessageID("有価証券範囲");
        vsPanel.setLocation(x, y);
        pnlBody.add(vsPanel);

        // These coordinates are relative to vsPanel, not pnlBody.
        vsRefRange.setLocation(10, 10);
        vsPanel.add(vsRefRange);
        y += vsPanel.getHeight() + 10;

        // 通貨
        ctrlBookCurrencySelector.setLocation(x, y);
        pnlBody.add(ctrlBookCurrencySelector);
    }

    /**
     * Tab順の設定
     */
    @Override
    public void setTabIndex() {
        // Tab numbers start at 1 and follow the body from top to bottom, then the two buttons, so
        // the header buttons come last even though they appear first on screen.
        int i = 1;
        dateRange.setTabControlNo(i++);
        bookSelector.setTabControlNo(i++);
        vsRefRange.setTabControlNo(i++);
        ctrlBookCurrencySelector.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }
}
