/*
 * Lays out a report-criteria screen with Preview and Excel buttons in the header and selector
 * controls in the body. initComponents creates every control, allocateComponents then positions
 * them, and setTabIndex numbers them, so controls must exist before they are placed or numbered.
 * The body uses absolute coordinates, with each control placed relative to the position and size
 * of one placed earlier, so a size change in one control shifts the ones below it. The book
 * selector receives the currency selector in its constructor, which links the two controls.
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
 * Consolidated balance sheet view
 */
public class PC0010ConsolidatedBalanceSheetPanel extends TMainPanel {
    
    /** preview button */
    public TButton btnPreview;

    /** Excel button */
    public TButton btnExcel;

    /** date range */
    public TSlipDateRange ctrlSlipDateRange;
    
    /** item organization reference */
    public TPcItemOrganizationReference ctrlItemOrganizationReference;

    /** button panel */
    public TPanel pnlButton;
    
    /** footer panel */
    public TPanel pnlFooter;
    
    /** company organization unit */
    public TPcCompanyOrganizationUnit ctrlPcCompanyOrganizationUnit;
    
    /** item level chooser */
    public TPCItemLevelChooser ctrlItemLevelChooser;
    
    /** adjust journal selector */
    public TPcAdjustJournalSelector ctrlAdjustJournalSelector;
    
    /** book selector */
    public TBookSelector ctrlBookSelector;
    
    /** book currency selector */
    public TBookCurrencySelector ctrlBookCurrencySelector;

    /**
     * コンポーネント生成
     */
    public void initComponents() {
        btnPreview = new TButton();
        btnExcel = new TButton();
        ctrlSlipDateRange = new TSlipDateRange(2);
        ctrlItemOrganizationReference = new TPcItemOrganizationReference();
        pnlButton = new TPanel();
        pnlFooter = new TPanel();
        ctrlAdjustJournalSelector = new TPcAdjustJournalSelector();
        ctrlPcCompanyOrganizationUnit = new TPcCompanyOrganizationUnit();
        ctrlItemLevelChooser = new TPCItemLevelChooser(true);
        ctrlBookCurrencySelector = new TBookCurrencySelector();
        // The currency selector must already exist here because the book selector takes it as its
        // constructor argument.
        ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
    }

    /**
     * 各コンポーネント割り当て
     */
    public void allocateComponents() {
        // X軸位置
        int x = 30;

        // 表示ボタン
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 110);
        btnPreview.setMargin(new Insets(0, 0, 0, 0));
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);

        // Advancing x by the preview button's width plus a 5 px gap puts the Excel button directly
        // to the right of Preview.
        x += btnPreview.getWidth() + 5;

        // Excelボタン
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 110);
        btnExcel.setMargin(new Insets(0, 0, 0, 0));
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);
        
        //BODY
        pnlBody.setLayout(null);
        
        //date range
        ctrlSlipDateRange.dateFrom.setLangMessageID("C00606");
        ctrlSlipDateRange.setLocation(10, 10);
        pnlBody.add(ctrlSlipDateRange);

        //item organization
        ctrlItemOrganizationReference.setLocation(ctrlSlipDateRange.getX(), ctrlSlipDateRange.getY()+30);
        pnlBody.add(ctrlItemOrganizationReference);

        //company organization unit
        ctrlPcCompanyOrganizationUnit.setLocation(10, ctrlItemOrganizationReference.getY()+ctrlItemOrganizationReference.getHeight()+5);
        pnlBody.add(ctrlPcCompanyOrganizationUnit);
        
        //item level chooser
        ctrlItemLevelChooser.setLocation(ctrlPcCompanyOrganizationUnit.getX(), ctrlPcCompanyOrganizationUnit.getY()+ctrlPcCompanyOrganizationUnit.getHeight()+5);
        pnlBody.add(ctrlItemLevelChooser);
                
        //journal
        ctrlAdjustJournalSelector.setLocation(ctrlItemLevelChooser.getX()+ ctrlItemLevelChooser.getWidth()+10, ctrlItemLevelChooser.getY());
        pnlBody.add(ctrlAdjustJournalSelector);
        
        // book
        ctrlBookSelector.setLocation(ctrlItemLevelChooser.getX(), ctrlItemLevelChooser.getY()+ctrlItemLevelChooser.getHeight()+5);
        pnlBody.add(ctrlBookSelector);
        
        // book currency
        ctrlBookCurrencySelector.setLocation(ctrlItemLevelChooser.getX()+ ctrlItemLevelChooser.getWidth()+10, ctrlItemLevelChooser.getY()+ctrlItemLevelChooser.getHeight()+5);
        pnlBody.add(ctrlBookCurrencySelector);
              
    }

    /**
     * タブ順設定
     */
    public void setTabIndex() {
        // Numbering starts at 1 and runs through the body controls from top to bottom before
        // reaching the two header buttons.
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
