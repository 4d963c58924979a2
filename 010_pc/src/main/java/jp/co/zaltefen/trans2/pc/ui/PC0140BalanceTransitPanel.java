/*
 * Builds a report input form with a target date and a settlement term beside it, the company
 * organization unit, and a titled item panel. That panel holds the item organization reference and
 * the level chooser, with the book and currency selectors below and preview and Excel buttons in
 * the header. allocateComponents reads sizes of controls that initComponents creates, so it needs
 * them first. Each row is placed by absolute coordinates taken from the control above, and
 * setTabIndex numbers the focus order.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSettlementTermComboBox;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.pc.model.ui.TPCItemLevelChooser;
import jp.co.zaltefen.trans2.pc.model.ui.TPcCompanyOrganizationUnit;
import jp.co.zaltefen.trans2.pc.model.ui.TPcItemOrganizationReference;

public class PC0140BalanceTransitPanel extends TMainPanel {

    public TImageButton   btnPreview;

    public TImageButton   btnExcel;

    public TSlipDate      ctrlObjectDate;

    public TPcCompanyOrganizationUnit ctrlPcCompanyOrganizationUnit;

    public TTitlePanel pnlPcItem;

    public TPcItemOrganizationReference ctrlPcItemOrganizationReference;

    public TPCItemLevelChooser ctrlPcItemLevelChooser;

    public TBookSelector  ctrlBookSelector;

    public TBookCurrencySelector ctrlBookCurrencySelector;

    public TSettlementTermComboBox cmbTermDivision;

    public void initComponents() {
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);
        ctrlObjectDate = new TSlipDate(2);
        ctrlPcCompanyOrganizationUnit = new TPcCompanyOrganizationUnit();
        pnlPcItem = new TTitlePanel();
        ctrlPcItemOrganizationReference = new TPcItemOrganizationReference();
        ctrlPcItemLevelChooser = new TPCItemLevelChooser(0);
        ctrlBookCurrencySelector = new TBookCurrencySelector();
        // The book selector is constructed with the currency selector, so the currency selector is
        // created on the line before.
        ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
        cmbTermDivision = new TSettlementTermComboBox();
    }

    public void allocateComponents() {

        int x = 30;

        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 130);
        btnPreview.setMargin(new Insets(0, 0, 0, 0));
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);

        // x advances by the preview button's reported width plus a 5-pixel gap, so a width of w
        // puts the Excel button at x = 35 + w.
        x += btnPreview.getWidth() + 5;

        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 130);
        btnExcel.setMargin(new Insets(0, 0, 0, 0));
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // With a null layout on the body, the setLocation calls below fix each control's position
        // directly.
        pnlBody.setLayout(null);

        ctrlObjectDate.getLabel().setLangMessageID("C00606");
        ctrlObjectDate.setLocation(40, 10);
        pnlBody.add(ctrlObjectDate);

        // Each row sits 5 pixels below the control above it, using that control's current y plus
        // its height.
        ctrlPcCompanyOrganizationUnit.setLocation(10, ctrlObjectDate.getY() + ctrlObjectDate.getHeight() + 5);
        pnlBody.add(ctrlPcCompanyOrganizationUnit);


        // The item panel's height comes from its children's heights before they are placed. The
        // children span 5 + reference + 5 + chooser from the top, so the extra 40 leaves 30 pixels
        // below the level chooser.
        pnlPcItem.setSize(365, ctrlPcItemLevelChooser.getHeight() + ctrlPcItemOrganizationReference.getHeight() + 40);
        pnlPcItem.setLocation(10, ctrlPcCompanyOrganizationUnit.getY() + ctrlPcCompanyOrganizationUnit.getHeight() + 5);
        pnlPcItem.setLangMessageID("C00077");

        pnlBody.add(pnlPcItem);

        ctrlPcItemOrganizationReference.setLocation(15, 5);
        pnlPcItem.add(ctrlPcItemOrganizationReference);

        ctrlPcItemLevelChooser.setLocation(15, ctrlPcItemOrganizationReference.getY()
                                                       + ctrlPcItemOrganizationReference.getHeight() + 5);
        pnlPcItem.add(ctrlPcItemLevelChooser);

        ctrlBookSelector.setLocation(10, pnlPcItem.getY() + pnlPcItem.getHeight() + 5);
        pnlBody.add(ctrlBookSelector);

        // The currency selector shares the book selector's row and starts 10 pixels after its
        // right edge.
        ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
                                             pnlPcItem.getY() + pnlPcItem.getHeight() + 5);
        pnlBody.add(ctrlBookCurrencySelector);

        // The term combo is laid out last but shares the date's row, 15 pixels to its right.
        cmbTermDivision.setLocation(ctrlObjectDate.getX() + ctrlObjectDate.getWidth() + 15, ctrlObjectDate.getY());
        pnlBody.add(cmbTermDivision);
    }

    public void setTabIndex() {
        // Tab numbers run from 1 to 9 in this order. The term combo comes second even though it is
        // placed last, and both buttons come at the end.
        int i = 1;

        ctrlObjectDate.setTabControlNo(i++);
        cmbTermDivision.setTabControlNo(i++);
        ctrlPcCompanyOrganizationUnit.setTabControlNo(i++);
        ctrlPcItemOrganizationReference.setTabControlNo(i++);
        ctrlPcItemLevelChooser.setTabControlNo(i++);
        ctrlBookSelector.setTabControlNo(i++);
        ctrlBookCurrencySelector.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }

}
