/*
 * Defines the input screen for the consolidated worksheet comparison: a slip date, an
 * item-organization reference, book and currency selectors, and an Excel button. The controls are
 * created in initComponents, positioned in allocateComponents and given a keyboard order in
 * setTabIndex. Positions are absolute and chained, so each later control depends on the earlier
 * ones already being placed and sized.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.pc.model.ui.TPcCompanyOrganizationUnit;
import jp.co.zaltefen.trans2.pc.model.ui.TPcItemOrganizationReference;

/**
 * 連結精算表比較表 画面
 */
public class PC0330ConsolidatedWorksheetComparePanel extends TMainPanel {

    /** Excelボタン */
    public TButton btnExcel;

    /** 伝票日付 */
    public TSlipDate ctrlSlipDate;

    /** 連結品目管理 */
    public TPcItemOrganizationReference ctrlItemOrganizationReference;

    /** 帳簿コンポーネント */
    public TBookSelector ctrlBookSelector;

    /** 通貨系コンポーネント */
    public TBookCurrencySelector ctrlBookCurrencySelector;

    /** 指定部門ラジオ */
    public TPcCompanyOrganizationUnit ctrlPcCompanyOrganizationUnit;

    /**
     * コンポーネントの初期化を行います。
     */
    public void initComponents() {

        // ボタン
        btnExcel = new TButton();

        // 伝票日付
        ctrlSlipDate = new TSlipDate(2);

        ctrlItemOrganizationReference = new TPcItemOrganizationReference();

        ctrlBookCurrencySelector = new TBookCurrencySelector();
        // The currency selector is built first because the book selector receives it in its
        // constructor.
        ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);

        ctrlPcCompanyOrganizationUnit = new TPcCompanyOrganizationUnit();
    }

    /**
     * 各コンポーネント配置を行います。<BR>
     */
    public void allocateComponents() {
        // ボタン

        int x = 30;

        // Excelボタン
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9); // ショートカットKEY F9
        btnExcel.setSize(25, 110);
        btnExcel.setMargin(new Insets(0, 0, 0, 0));
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // With a null layout, the body uses the absolute locations set below, inside a fixed 800
        // by 600 area.
        pnlBody.setLayout(null);
        pnlBody.setMaximumSize(new Dimension(800, 600));
        pnlBody.setMinimumSize(new Dimension(800, 600));
        pnlBody.setPreferredSize(new Dimension(800, 600));
        pnlBody.setSize(800, 600);

        // 伝票日付
        ctrlSlipDate.setLangMessageID("C00606");
        ctrlSlipDate.setLocation(10, 10);
        pnlBody.add(ctrlSlipDate);

        // 連結品目管理
        ctrlItemOrganizationReference.setLocation(ctrlSlipDate.getX(), ctrlSlipDate.getY() + 30);
        pnlBody.add(ctrlItemOrganizationReference);

        // 帳簿コンポーネント
        ctrlBookSelector.setLocation(ctrlSlipDate.getX(), ctrlItemOrganizationReference.getY()
            + ctrlItemOrganizationReference.getHeight() + 10);
        pnlBody.add(ctrlBookSelector);

        // 通貨コンポーネント
        ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
            ctrlBookSelector.getY());
        pnlBody.add(ctrlBookCurrencySelector);

    }

    /**
     * TabIndexを設定します。
     */
    public void setTabIndex() {
        // Numbers run from 1 in the order listed, ending at 5 with the Excel button.
        int i = 1;
        ctrlSlipDate.setTabControlNo(i++);
        ctrlItemOrganizationReference.setTabControlNo(i++);
        ctrlBookSelector.setTabControlNo(i++);
        ctrlBookCurrencySelector.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }

}
