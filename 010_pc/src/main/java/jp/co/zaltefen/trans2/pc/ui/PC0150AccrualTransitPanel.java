/*
 * Lays out a report input form in the header and body panels. The header holds preview and Excel
 * buttons. The body holds a target date with a settlement term combo beside it, the company
 * organization unit, and a titled item panel containing the item organization reference and level
 * chooser. The book and currency selectors sit below them. initComponents has to run first,
 * because allocateComponents reads the created controls' sizes to place each one beneath the
 * previous. setTabIndex then sets the focus sequence.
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

public class PC0150AccrualTransitPanel extends TMainPanel {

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
        // The currency selector is passed into the book selector's constructor, so it has to be
        // created first.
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

        // The next button starts 5 pixels after the preview button's reported width. For a width
        // w, the Excel button lands at x = 35 + w.
        x += btnPreview.getWidth() + 5;

        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 130);
        btnExcel.setMargin(new Insets(0, 0, 0, 0));
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // A null body layout makes the setLocation calls below the final positions.
        pnlBody.setLayout(null);

        ctrlObjectDate.getLabel().setLangMessageID("C00606");
        ctrlObjectDate.setLocation(40, 10);
        pnlBody.add(ctrlObjectDate);

        // Each body row starts 5 pixels below the previous control's y plus its height.
        ctrlPcCompanyOrganizationUnit.setLocation(10, ctrlObjectDate.getY() + ctrlObjectDate.getHeight() + 5);
        pnlBody.add(ctrlPcCompanyOrganizationUnit);


        // The height is computed from the child heights before the children are positioned. They
        // fill 5 + reference + 5 + chooser from the panel top, which leaves 30 of the extra 40
        // pixels under the chooser.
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

        // This sits on the book selector's row, 10 pixels past the book selector's right edge.
        ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
                                             pnlPcItem.getY() + pnlPcItem.getHeight() + 5);
        pnlBody.add(ctrlBookCurrencySelector);

        // The term combo is placed on the date's row, 15 pixels past the date control's right
        // edge.
        cmbTermDivision.setLocation(ctrlObjectDate.getX() + ctrlObjectDate.getWidth() + 15, ctrlObjectDate.getY());
        pnlBody.add(cmbTermDivision);
    }

    public void setTabIndex() {
        // Focus order runs from 1 to 9 in this sequence. The term combo comes directly after the
        // date even though it is added last, and the two buttons come at the end.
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
