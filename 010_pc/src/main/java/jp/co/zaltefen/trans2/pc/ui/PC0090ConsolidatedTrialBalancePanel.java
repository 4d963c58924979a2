/*
 * Defines the consolidated trial balance screen's widgets as public fields that the controller
 * reads directly. initComponents constructs them, allocateComponents places them, and setTabIndex
 * numbers them; the last two dereference the fields, so initComponents must run first. The body
 * uses absolute positions, each control placed relative to the one above or beside it.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.pc.model.ui.TPCItemLevelChooser;
import jp.co.zaltefen.trans2.pc.model.ui.TPcAdjustJournalSelector;
import jp.co.zaltefen.trans2.pc.model.ui.TPcCompanyOrganizationUnit;
import jp.co.zaltefen.trans2.pc.model.ui.TPcItemOrganizationReference;

/**
 * 連結試算表パネル
 */
public class PC0090ConsolidatedTrialBalancePanel extends TMainPanel {

    /** プレビューボタン */
    public TButton btnPreview;

    /** 出力ボタン */
    public TButton btnExcel;

    /** 日付(伝票) */
    public TSlipDateRange ctrlSlipDateRange;

    /** 組織体系 */
    public TPcItemOrganizationReference ctrlItemOrganizationReference;

    /** ボタンパネル */
    public TPanel pnlButton;

    /** フッターパネル */
    public TPanel pnlFooter;

    /** 連結会社出力条件 */
    public TPcCompanyOrganizationUnit ctrlPcCompanyOrganizationUnit;

    /** 連結仕訳 */
    public TPcAdjustJournalSelector ctrlAdjustJournalSelector;

    /** 科目マスタ出力選択 */
    public TPCItemLevelChooser ctrlItemLevelChooser;

    /** 帳簿選択 */
    public TBookSelector ctrlBookSelector;

    /** 通貨種別選択 */
    public TBookCurrencySelector ctrlBookCurrencySelector;

    /**
     * 各種コンポーネント
     */
    public void initComponents() {
        btnPreview = new TButton();
        btnExcel = new TButton();
        ctrlAdjustJournalSelector = new TPcAdjustJournalSelector();
        ctrlSlipDateRange = new TSlipDateRange(2);
        ctrlItemOrganizationReference = new TPcItemOrganizationReference();
        pnlButton = new TPanel();
        pnlFooter = new TPanel();
        ctrlPcCompanyOrganizationUnit = new TPcCompanyOrganizationUnit();
        ctrlItemLevelChooser = new TPCItemLevelChooser(true);

        // 帳簿選択は通貨種別選択を受け取るため、通貨種別選択を先に生成する
        ctrlBookCurrencySelector = new TBookCurrencySelector();
        // The book selector keeps a reference to the currency selector passed here, so both must
        // be this same instance.
        ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
    }

    /**
     * 各種コンポーネント
     */
    public void allocateComponents() {
        // プレビューボタン
        int x = 30;
        // x starts at 30 and advances by each button's width plus a 5-pixel gap, placing the
        // buttons side by side in the header.
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 110);
        btnPreview.setMargin(new Insets(0, 0, 0, 0));
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);
        x += btnPreview.getWidth() + 5;

        // 出力ボタン
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 110);
        btnExcel.setMargin(new Insets(0, 0, 0, 0));
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // With a null layout every body child needs an explicit setLocation; sizes come from the
        // components themselves.
        pnlBody.setLayout(null);

        // 日付(伝票)
        ctrlSlipDateRange.dateFrom.setLangMessageID("C00606");
        ctrlSlipDateRange.setLocation(10, 10);
        pnlBody.add(ctrlSlipDateRange);

        // 組織体系
        ctrlItemOrganizationReference.setLocation(ctrlSlipDateRange.getX(), ctrlSlipDateRange.getY() + 30);
        pnlBody.add(ctrlItemOrganizationReference);

        // 連結会社出力条件
        ctrlPcCompanyOrganizationUnit.setLocation(10,
                ctrlItemOrganizationReference.getY() + ctrlItemOrganizationReference.getHeight() + 5);
        pnlBody.add(ctrlPcCompanyOrganizationUnit);

        // 科目マスタ出力選択
        ctrlItemLevelChooser
                .setLocation(ctrlPcCompanyOrganizationUnit.getX(), ctrlPcCompanyOrganizationUnit.getY()
                        + ctrlPcCompanyOrganizationUnit.getHeight() + 5);
        pnlBody.add(ctrlItemLevelChooser);

        // 連結仕訳
        ctrlAdjustJournalSelector.setLocation(ctrlItemLevelChooser.getX() + ctrlItemLevelChooser.getWidth() + 10,
                ctrlItemLevelChooser.getY());
        pnlBody.add(ctrlAdjustJournalSelector);

        // 帳簿選択
        ctrlBookSelector.setLocation(ctrlItemLevelChooser.getX(), ctrlItemLevelChooser.getY()
                + ctrlItemLevelChooser.getHeight() + 5);
        pnlBody.add(ctrlBookSelector);

        // 通貨選択
        ctrlBookCurrencySelector.setLocation(ctrlItemLevelChooser.getX() + ctrlItemLevelChooser.getWidth() + 10,
                ctrlItemLevelChooser.getY() + ctrlItemLevelChooser.getHeight() + 5);
        pnlBody.add(ctrlBookCurrencySelector);
    }

    /**
     * Tabの順番を指定する
     */
    public void setTabIndex() {
        // Numbering starts at 1 and follows the layout from top to bottom, with the two buttons
        // last.
        int i = 1;
        ctrlSlipDateRange.setTabControlNo(i++);
        ctrlItemOrganizationReference.setTabControlNo(i++);
        ctrlPcCompanyOrganizationUnit.setTabControlNo(i++);
        ctrlItemLevelChooser.setTabControlNo(i++);
        ctrlAdjustJournalSelector.setTabControlNo(i++);
        ctrlBookSelector.setTabControlNo(i++);
        ctrlBookCurrencySelector.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);

    }

}
