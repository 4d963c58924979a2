/*
 * Lays out a Swing dialog of labeled fields, reference pickers, item groups and tax references.
 * Its three methods split the work: initComponents constructs every control, allocateComponents
 * sizes, labels and positions them, and setTabIndex assigns tab-control numbers. Both later
 * methods dereference the fields, so initComponents must run first. The dialog has two header
 * buttons, a fixed company panel above a two-page tab pane, and titled boxes on each page. The
 * pages use absolute positioning, and most boxes are placed from the bounds of a box placed just
 * before them. Every control is a public field, so code outside the class can reach it directly.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTabbedPane;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReference;
import jp.co.zaltefen.trans2.common.ui.TScrollPane;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.lm.model.ui.TContractTypeSelector;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * Holds layout only, with no event handling. pnlHeader, pnlBody, gc and getShortWord are used
 * below but not declared here, so they come from TDialog or one of its ancestors.
 */
public class ML0020PurposeMasterDialog extends TDialog {

    /**
     * Gets the F8 shortcut and tab-control number 47, one past the last control on the tab pages.
     */
    public TImageButton btnSettle;

    /**
     * Gets the F12 shortcut and is passed to setForClose; setTabIndex numbers it last, 48.
     */
    public TButton btnClose;

    /**
     * Only forwards the company, owner frame and mordal flag to TDialog. It creates no controls,
     * so every field below stays null until initComponents runs.
     */
    public ML0020PurposeMasterDialog(Company company, Frame parent, boolean mordal) {
        super(company, parent, mordal);
    }

    /**
     * Holds two pages, pnlAutoItem and then pnlTransfer, each wrapped in its own TScrollPane in
     * allocateComponents.
     */
    public TTabbedPane tab;

    public TPanel pnlBase;

    /**
     * Content of the first tab page. It has a null layout, so children keep the exact bounds set
     * for them, and the panel's extent is the 500 x 730 size given in allocateComponents.
     */
    public TPanel pnlAutoItem;

    /**
     * Content of the second tab page, laid out the same way as pnlAutoItem but with a 500 x 805
     * extent.
     */
    public TPanel pnlTransfer;

    /**
     * Top strip of pnlBody, 840 x 125 with a null layout. It holds the five header-field rows, the
     * contract-type selector and the company reference, so it stays visible whichever tab page is
     * selected.
     */
    public TPanel pnlCompany;

    public TLabelField ctrlPurposeCode;

    public TLabelField ctrlPurposeName;

    public TLabelField ctrlPurposeNames;

    public TLabelField ctrlPurposeSearchName;

    /**
     * Sits on the company panel rather than on a tab page; its embedded button is fixed at 90 x 20
     * inside a 350 x 20 control.
     */
    public TCompanyReference ctrlCompanyReference;

    /**
     * This reference and the department and customer references below head the second tab page.
     * They are stacked by their own heights, since none of them is sized here.
     */
    public TBankAccountReference ctrlBankAccountReference;

    public TDepartmentReference ctrlDepartmentReference;

    public TCustomerReference ctrlCustomerReference;


    /**
     * First-page boxes. Each holds one TItemGroup at (10, 20); the two interest boxes also hold
     * two tax references stacked under it.
     */
    public TPanel pnlShortTermBorrowedMoney;

    public TPanel pnlLongShortTransFer;

    public TPanel pnlInterestExpense;

    public TPanel pnlPaymentOnDeliveryInterest;

    public TPanel pnlUnpaidInterest;

    public TPanel pnlDeferredInterest;

    public TPanel pnlLongTermBorrowedMoney;

    public TPanel pnlInterestIncome;

    public TPanel pnlPreviousReputationInterest;

    /**
     * Second-page counterparts of the boxes above. They reuse the first page's message IDs, except
     * for the short-term and long-term boxes, which get their own.
     */
    public TPanel pnlTransferShortTermBorrowedMoney;

    public TPanel pnlTransferLongShortTransFer;

    public TPanel pnlTransferInterestExpense;

    public TPanel pnlTransferPaymentOnDeliveryInterest;

    public TPanel pnlTransferUnpaidInterest;

    public TPanel pnlTransferDeferredInterest;

    public TPanel pnlTransferLongTermBorrowedMoney;

    public TPanel pnlTransferInterestIncome;

    public TPanel pnlTransferPreviousReputationInterest;

    /**
     * Combo box on the company panel's first row, starting at x 335 to the right of the code
     * field.
     */
    public TLabelComboBox cboGroupKbn;

    /**
     * Only located, not sized, here. It comes first in the tab-control order although it sits at
     * (540, 50) on the right of the company panel.
     */
    public TContractTypeSelector ctrlContractType;

    /**
     * Bottom row of the first page. Each of these two boxes pairs a check box with an item group
     * placed 5 pixels below it.
     */
    public TPanel pnlPartnerItem;

    public TPanel pnlRepayPartnerItem;

    public TCheckBox chkUsePartnerItem;

    public TItemGroup ctrlPartnerItem;

    public TCheckBox chkUseRepayPartnerItem;

    public TItemGroup ctrlRepayPartnerItem;

    /**
     * Check box on the company panel's last row, to the left of the company reference.
     */
    public TCheckBox ctrlGroup;


    /**
     * Each of these item groups sits at (10, 20) inside the pnlTransfer box of the matching name;
     * they are only located, so their heights come from TItemGroup itself.
     */
    public TItemGroup ctrlTransferLongTermBorrowedMoney;

    public TItemGroup ctrlTransferLongShortTransFer;

    public TItemGroup ctrlTransferInterestExpense;

    public TItemGroup ctrlTransferInterestIncome;

    public TItemGroup ctrlTransferPaymentOnDeliveryInterest;

    public TItemGroup ctrlTransferPreviousReputationInterest;

    public TItemGroup ctrlTransferUnpaidInterest;

    public TItemGroup ctrlTransferDeferredInterest;

    public TItemGroup ctrlTransferShortTermBorrowedMoney;


    /**
     * First-page item groups, each at (10, 20) inside the pnl box of the matching name.
     */
    public TItemGroup ctrlLongTermBorrowedMoney;

    public TItemGroup ctrlLongShortTransFer;

    public TItemGroup ctrlInterestExpense;

    public TItemGroup ctrlInterestIncome;

    public TItemGroup ctrlPaymentOnDeliveryInterest;

    public TItemGroup ctrlPreviousReputationInterest;

    public TItemGroup ctrlUnpaidInterest;

    public TItemGroup ctrlDeferredInterest;

    public TItemGroup ctrlShortTermBorrowedMoney;


    /**
     * Stacked 5 pixels below the item group inside the first-page interest boxes.
     */
    public TTaxReference ctrlTaxOfInterestExpense;

    public TTaxReference ctrlTaxOfInterestIncome;


    /**
     * Second-page equivalents, stacked the same way inside the pnlTransfer interest boxes.
     */
    public TTaxReference ctrlTransferTaxOfInterestExpense;

    public TTaxReference ctrlTransferTaxOfInterestIncome;


    /**
     * Second tax reference in each first-page interest box. Its button text is C11327, the ID
     * shared by all four Close references.
     */
    public TTaxReference ctrlCloseTaxOfInterestExpense;

    public TTaxReference ctrlCloseTaxOfInterestIncome;


    public TTaxReference ctrlTransferCloseTaxOfInterestExpense;

    public TTaxReference ctrlTransferCloseTaxOfInterestIncome;

    /**
     * Bottom row of the second page, built the same way as pnlPartnerItem and pnlRepayPartnerItem
     * on the first page.
     */
    public TPanel pnlTransferPartnerItem;

    public TPanel pnlTransferRepayPartnerItem;

    public TCheckBox chkTransferUsePartnerItem;

    public TItemGroup ctrlTransferPartnerItem;

    public TCheckBox chkTransferUseRepayPartnerItem;

    public TItemGroup ctrlTransferRepayPartnerItem;

    /**
     * Constructs every control with no size, text or parent. Calling it again after
     * allocateComponents would replace the fields with new, unplaced instances while the old ones
     * stay in their panels.
     */
    public void initComponents() {

        // The settle button takes its icon at construction; the close button gets only its text
        // later.
        btnSettle = new TImageButton(IconType.SETTLE);
        btnClose = new TButton();

        tab = new TTabbedPane();

        pnlBase = new TPanel();
        pnlAutoItem = new TPanel();
        pnlTransfer = new TPanel();
        pnlCompany = new TPanel();
        ctrlPurposeCode = new TLabelField();
        ctrlPurposeName = new TLabelField();
        ctrlPurposeNames = new TLabelField();
        ctrlPurposeSearchName = new TLabelField();
        ctrlGroup = new TCheckBox();
        cboGroupKbn = new TLabelComboBox();

        pnlShortTermBorrowedMoney = new TPanel();
        pnlLongShortTransFer = new TPanel();
        pnlInterestExpense = new TPanel();
        pnlPaymentOnDeliveryInterest = new TPanel();
        pnlUnpaidInterest = new TPanel();
        pnlDeferredInterest = new TPanel();
        pnlLongTermBorrowedMoney = new TPanel();
        pnlInterestIncome = new TPanel();
        pnlPreviousReputationInterest = new TPanel();
        pnlTransferShortTermBorrowedMoney = new TPanel();
        pnlTransferLongShortTransFer = new TPanel();
        pnlTransferInterestExpense = new TPanel();
        pnlTransferPaymentOnDeliveryInterest = new TPanel();
        pnlTransferUnpaidInterest = new TPanel();
        pnlTransferDeferredInterest = new TPanel();
        pnlTransferLongTermBorrowedMoney = new TPanel();
        pnlTransferInterestIncome = new TPanel();
        pnlTransferPreviousReputationInterest = new TPanel();

        ctrlTransferLongTermBorrowedMoney = new TItemGroup();
        ctrlTransferLongShortTransFer = new TItemGroup();
        ctrlTransferInterestExpense = new TItemGroup();
        ctrlTransferInterestIncome = new TItemGroup();
        ctrlTransferPaymentOnDeliveryInterest = new TItemGroup();
        ctrlTransferPreviousReputationInterest = new TItemGroup();
        ctrlTransferUnpaidInterest = new TItemGroup();
        ctrlTransferDeferredInterest = new TItemGroup();
        ctrlTransferShortTermBorrowedMoney = new TItemGroup();

        ctrlLongTermBorrowedMoney = new TItemGroup();
        ctrlLongShortTransFer = new TItemGroup();

        ctrlInterestExpense = new TItemGroup();
        ctrlInterestIncome = new TItemGroup();
        ctrlPaymentOnDeliveryInterest = new TItemGroup();
        ctrlPreviousReputationInterest = new TItemGroup();
        ctrlUnpaidInterest = new TItemGroup();
        ctrlDeferredInterest = new TItemGroup();
        ctrlShortTermBorrowedMoney = new TItemGroup();

        ctrlCompanyReference = new TCompanyReference();
        ctrlBankAccountReference = new TBankAccountReference();
        ctrlCustomerReference = new TCustomerReference();
        ctrlDepartmentReference = new TDepartmentReference();

        ctrlTaxOfInterestExpense = new TTaxReference();
        ctrlTaxOfInterestIncome = new TTaxReference();

        ctrlTransferTaxOfInterestExpense = new TTaxReference();
        ctrlTransferTaxOfInterestIncome = new TTaxReference();

        ctrlCloseTaxOfInterestExpense = new TTaxReference();
        ctrlCloseTaxOfInterestIncome = new TTaxReference();

        ctrlTransferCloseTaxOfInterestExpense = new TTaxReference();
        ctrlTransferCloseTaxOfInterestIncome = new TTaxReference();

        ctrlContractType = new TContractTypeSelector();

        pnlPartnerItem = new TPanel();
        pnlRepayPartnerItem = new TPanel();
        chkUsePartnerItem = new TCheckBox();
        ctrlPartnerItem = new TItemGroup();
        chkUseRepayPartnerItem = new TCheckBox();
        ctrlRepayPartnerItem = new TItemGroup();

        pnlTransferPartnerItem = new TPanel();
        pnlTransferRepayPartnerItem = new TPanel();
        chkTransferUsePartnerItem = new TCheckBox();
        ctrlTransferPartnerItem = new TItemGroup();
        chkTransferUseRepayPartnerItem = new TCheckBox();
        ctrlTransferRepayPartnerItem = new TItemGroup();
    }

    /**
     * Sizes the dialog, fills pnlHeader and pnlBody, then lays out the company panel and both tab
     * pages with absolute coordinates. Statement order matters here. Many setLocation calls read
     * getX, getY, getWidth or getHeight of a control positioned just before, so moving a block
     * above the control it measures would place it from that control's bounds before they are set.
     */
    public void allocateComponents() {

        this.setSize(850, 745);

        // Both header buttons are placed by fixed coordinates inside pnlHeader, 115 pixels apart
        // (x 540 and x 655).
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(540, 10);
        pnlHeader.add(btnSettle);

        btnClose.setLangMessageID("C01747");
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        btnClose.setLocation(655, 10);
        btnClose.setForClose(true);
        pnlHeader.add(btnClose);

        // pnlCompany is added again with GridBag constraints below. AWT removes a component from
        // its current parent before adding it, so that later add, with its constraints, is the one
        // that stays in effect.
        pnlBody.add(pnlCompany);

        // With a null layout the scroll pane has nothing to measure but the size handed to
        // TGuiUtil here, so that Dimension must cover the lowest box placed on this page.
        pnlAutoItem.setLayout(null);
        TScrollPane spAutoItem = new TScrollPane(pnlAutoItem);
        TGuiUtil.setComponentSize(pnlAutoItem, new Dimension(500, 730));
        // Tab titles are resolved through getShortWord from message IDs.
        tab.addTab(getShortWord("C02813"), spAutoItem);

        pnlTransfer.setLayout(null);
        TScrollPane spTransfer = new TScrollPane(pnlTransfer);
        TGuiUtil.setComponentSize(pnlTransfer, new Dimension(500, 805));
        tab.addTab(getShortWord("C11328"), spTransfer);

        pnlCompany.setLayout(null);
        TGuiUtil.setComponentSize(pnlCompany, new Dimension(840, 125));
        // Row 0 of the body: a 10-pixel top inset, anchored west, with no weight, so the panel
        // keeps its size when the dialog grows.
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.insets = new Insets(10, 0, 0, 0);
        gc.anchor = GridBagConstraints.WEST;
        pnlBody.add(pnlCompany, gc);

        TGuiUtil.setComponentSize(tab, new Dimension(720, 530));
        // Row 1: both weights set to 1 and BOTH fill let the tab pane absorb all spare body space,
        // starting from its 720 x 530 request.
        gc = new GridBagConstraints();
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        pnlBody.add(tab, gc);

        // Company-panel rows sit 25 pixels apart (y 0, 25, 50, 75, 100) for 20-pixel-high
        // controls. In each label field the control width is label plus field plus 5, for example
        // 110 + 75 + 5 = 190 here and 110 + 400 + 5 = 515 for the name fields.
        ctrlPurposeCode.setLabelSize(110);
        ctrlPurposeCode.setFieldSize(75);
        ctrlPurposeCode.setSize(190, 20);
        ctrlPurposeCode.setLocation(10, 0);
        ctrlPurposeCode.setLangMessageID(getShortWord("C00650"));
        ctrlPurposeCode.setMaxLength(3);
        ctrlPurposeCode.setImeMode(false);
        ctrlPurposeCode.setAllowedSpace(false);
        pnlCompany.add(ctrlPurposeCode);

        // Shares row 0 with the code field; its label and combo widths are 90 and 100.
        cboGroupKbn.setLabelSize(90);
        cboGroupKbn.setComboSize(100);
        cboGroupKbn.setSize(515, 20);
        cboGroupKbn.setLocation(335, 0);
        cboGroupKbn.setLabelText(getShortWord("C02805"));
        pnlCompany.add(cboGroupKbn);

        ctrlPurposeName.setLabelSize(110);
        ctrlPurposeName.setFieldSize(400);
        ctrlPurposeName.setSize(515, 20);
        ctrlPurposeName.setLocation(10, 25);
        ctrlPurposeName.setLangMessageID(getShortWord("C02806"));
        ctrlPurposeName.setMaxLength(40);
        pnlCompany.add(ctrlPurposeName);

        ctrlPurposeNames.setLabelSize(110);
        ctrlPurposeNames.setFieldSize(150);
        ctrlPurposeNames.setSize(265, 20);
        ctrlPurposeNames.setLocation(10, 50);
        ctrlPurposeNames.setLangMessageID(getShortWord("C01877"));
        ctrlPurposeNames.setMaxLength(20);
        pnlCompany.add(ctrlPurposeNames);

        ctrlPurposeSearchName.setLabelSize(110);
        ctrlPurposeSearchName.setFieldSize(400);
        ctrlPurposeSearchName.setSize(515, 20);
        ctrlPurposeSearchName.setLocation(10, 75);
        ctrlPurposeSearchName.setLangMessageID(getShortWord("C01878"));
        ctrlPurposeSearchName.setMaxLength(40);
        pnlCompany.add(ctrlPurposeSearchName);

        ctrlGroup.setSize(90, 20);
        ctrlGroup.setLocation(40, 100);
        ctrlGroup.setLangMessageID("C11326");
        pnlCompany.add(ctrlGroup);

        // The embedded button gets its text and a fixed 90 x 20 size before the whole reference is
        // sized to 350 x 20.
        ctrlCompanyReference.btn.setLangMessageID("C10583");
        TGuiUtil.setComponentSize(ctrlCompanyReference.btn, new Dimension(90, 20));
        TGuiUtil.setComponentSize(ctrlCompanyReference, new Dimension(350, 20));
        ctrlCompanyReference.setLocation(120, 100);
        pnlCompany.add(ctrlCompanyReference);
        ctrlCompanyReference.setCheckExist(true);

        // Only a location is set, so the selector keeps whatever size it gives itself.
        ctrlContractType.setLocation(540, 50);
        pnlCompany.add(ctrlContractType);

        // x is the left column of each tab page. Right-column boxes go at the left box's x + width
        // + 20, that is 10 + 330 + 20 = 360.
        int x = 10;
        int y = 0;

        // Each box has a null layout and puts its item group at (10, 20), leaving the top 20
        // pixels of the box clear.
        pnlShortTermBorrowedMoney.setLayout(null);
        pnlShortTermBorrowedMoney.setLangMessageID("C02807");
        pnlShortTermBorrowedMoney.setSize(330, 100);
        pnlShortTermBorrowedMoney.setLocation(x, y);
        ctrlShortTermBorrowedMoney.setLocation(10, 20);
        pnlShortTermBorrowedMoney.add(ctrlShortTermBorrowedMoney);
        pnlAutoItem.add(pnlShortTermBorrowedMoney);

        pnlLongTermBorrowedMoney.setLayout(null);
        pnlLongTermBorrowedMoney.setLangMessageID("C02808");
        pnlLongTermBorrowedMoney.setSize(330, 100);
        pnlLongTermBorrowedMoney.setLocation(pnlShortTermBorrowedMoney.getX() + pnlShortTermBorrowedMoney.getWidth()
            + 20, pnlShortTermBorrowedMoney.getY());
        ctrlLongTermBorrowedMoney.setLocation(10, 20);
        pnlLongTermBorrowedMoney.add(ctrlLongTermBorrowedMoney);
        pnlAutoItem.add(pnlLongTermBorrowedMoney);

        pnlLongShortTransFer.setLayout(null);
        pnlLongShortTransFer.setLangMessageID("C02809");
        pnlLongShortTransFer.setSize(330, 100);
        // Rows stack at the previous row's y + height + 10. This row lands at 0 + 100 + 10 = 110,
        // and the interest row below at 110 + 100 + 10 = 220.
        pnlLongShortTransFer.setLocation(x, pnlShortTermBorrowedMoney.getY()
            + pnlShortTermBorrowedMoney.getHeight() + 10);
        ctrlLongShortTransFer.setLocation(10, 20);
        pnlLongShortTransFer.add(ctrlLongShortTransFer);
        pnlAutoItem.add(pnlLongShortTransFer);

        // Interest boxes are 150 high instead of 100. Each holds the item group plus two tax
        // references, each placed 5 pixels below the control above it.
        pnlInterestExpense.setLayout(null);
        pnlInterestExpense.setLangMessageID("C00235");
        pnlInterestExpense.setSize(330, 150);
        pnlInterestExpense.setLocation(x, pnlLongShortTransFer.getY() + pnlLongShortTransFer.getHeight() + 10);
        ctrlInterestExpense.setLocation(10, 20);
        pnlInterestExpense.add(ctrlInterestExpense);
        // No setSize is called on the item group or the tax reference, so this y depends on the
        // item group's own height.
        ctrlTaxOfInterestExpense.setLocation(ctrlInterestExpense.getX(), ctrlInterestExpense.getY()
            + ctrlInterestExpense.getHeight() + 5);
        pnlInterestExpense.add(ctrlTaxOfInterestExpense);
        ctrlCloseTaxOfInterestExpense.btn.setLangMessageID("C11327");
        ctrlCloseTaxOfInterestExpense.setLocation(ctrlTaxOfInterestExpense.getX(), ctrlTaxOfInterestExpense.getY()
            + ctrlTaxOfInterestExpense.getHeight() + 5);
        pnlInterestExpense.add(ctrlCloseTaxOfInterestExpense);
        pnlAutoItem.add(pnlInterestExpense);

        pnlInterestIncome.setLayout(null);
        pnlInterestIncome.setLangMessageID("C00022");
        pnlInterestIncome.setSize(330, 150);
        // Right column at 360, at the same y as the expense box. On this page expense sits left
        // and income right; the second page swaps them.
        pnlInterestIncome.setLocation(pnlInterestExpense.getX() + pnlInterestExpense.getWidth() + 20, pnlInterestExpense
            .getY());
        ctrlInterestIncome.setLocation(10, 20);
        pnlInterestIncome.add(ctrlInterestIncome);
        ctrlTaxOfInterestIncome.setLocation(ctrlInterestIncome.getX(), ctrlInterestIncome.getY()
            + ctrlInterestIncome.getHeight() + 5);
        pnlInterestIncome.add(ctrlTaxOfInterestIncome);
        ctrlCloseTaxOfInterestIncome.btn.setLangMessageID("C11327");
        ctrlCloseTaxOfInterestIncome.setLocation(ctrlTaxOfInterestIncome.getX(), ctrlTaxOfInterestIncome.getY()
            + ctrlTaxOfInterestIncome.getHeight() + 5);
        pnlInterestIncome.add(ctrlCloseTaxOfInterestIncome);
        pnlAutoItem.add(pnlInterestIncome);

        pnlPaymentOnDeliveryInterest.setLayout(null);
        pnlPaymentOnDeliveryInterest.setLangMessageID("C02810");
        pnlPaymentOnDeliveryInterest.setSize(330, 100);
        // Placed from the taller expense box, giving y = 220 + 150 + 10 = 380.
        pnlPaymentOnDeliveryInterest.setLocation(x, pnlInterestExpense.getY() + pnlInterestExpense.getHeight() + 10);
        ctrlPaymentOnDeliveryInterest.setLocation(10, 20);
        pnlPaymentOnDeliveryInterest.add(ctrlPaymentOnDeliveryInterest);
        pnlAutoItem.add(pnlPaymentOnDeliveryInterest);

        pnlPreviousReputationInterest.setLayout(null);
        pnlPreviousReputationInterest.setLangMessageID("C02811");
        pnlPreviousReputationInterest.setSize(330, 100);
        pnlPreviousReputationInterest.setLocation(pnlPaymentOnDeliveryInterest.getX()
            + pnlPaymentOnDeliveryInterest.getWidth() + 20, pnlPaymentOnDeliveryInterest.getY());
        ctrlPreviousReputationInterest.setLocation(10, 20);
        pnlPreviousReputationInterest.add(ctrlPreviousReputationInterest);
        pnlAutoItem.add(pnlPreviousReputationInterest);

        pnlUnpaidInterest.setLayout(null);
        pnlUnpaidInterest.setLangMessageID("C02812");
        pnlUnpaidInterest.setSize(330, 100);
        // y = 380 + 100 + 10 = 490.
        pnlUnpaidInterest.setLocation(x, pnlPaymentOnDeliveryInterest.getY()
            + pnlPaymentOnDeliveryInterest.getHeight() + 10);
        ctrlUnpaidInterest.setLocation(10, 20);
        pnlUnpaidInterest.add(ctrlUnpaidInterest);
        pnlAutoItem.add(pnlUnpaidInterest);
        
        // Right of the unpaid box at x 360; the second page puts the deferred box on the left
        // instead.
        pnlDeferredInterest.setLayout(null);
        pnlDeferredInterest.setLangMessageID("C02890");
        pnlDeferredInterest.setSize(330, 100);
        pnlDeferredInterest.setLocation(pnlUnpaidInterest.getX() + pnlUnpaidInterest.getWidth() + 20, pnlUnpaidInterest
            .getY());
        ctrlDeferredInterest.setLocation(10, 20);
        pnlDeferredInterest.add(ctrlDeferredInterest);
        pnlAutoItem.add(pnlDeferredInterest);

        // y = 490 + 100 + 10 = 600, and with a height of 125 the bottom is 725, within the 730
        // extent given to pnlAutoItem.
        pnlPartnerItem.setLayout(null);
        pnlPartnerItem.setLangMessageID("C00001");
        pnlPartnerItem.setSize(330, 125);
        pnlPartnerItem.setLocation(pnlUnpaidInterest.getX(), pnlUnpaidInterest.getY() + pnlUnpaidInterest.getHeight()
            + 10);
        // Right-aligned with its text to the right of the box. The item group goes below it at y
        // 20 + 15 + 5 = 40.
        chkUsePartnerItem.setSize(70, 15);
        chkUsePartnerItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        chkUsePartnerItem.setHorizontalAlignment(SwingConstants.RIGHT);
        chkUsePartnerItem.setLocation(10, 20);
        chkUsePartnerItem.setLangMessageID("C00281");
        pnlPartnerItem.add(chkUsePartnerItem);
        ctrlPartnerItem.setLocation(chkUsePartnerItem.getX(), chkUsePartnerItem.getY() + chkUsePartnerItem.getHeight()
            + 5);
        pnlPartnerItem.add(ctrlPartnerItem);
        pnlAutoItem.add(pnlPartnerItem);

        pnlRepayPartnerItem.setLayout(null);
        // The title joins two looked-up words rather than using a single message ID.
        pnlRepayPartnerItem.setLangMessageID(getShortWord("C00483") + getShortWord("C00001"));
        pnlRepayPartnerItem.setSize(330, 125);
        pnlRepayPartnerItem.setLocation(pnlPartnerItem.getX() + pnlPartnerItem.getWidth() + 20, pnlPartnerItem.getY());
        chkUseRepayPartnerItem.setSize(70, 15);
        chkUseRepayPartnerItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        chkUseRepayPartnerItem.setHorizontalAlignment(SwingConstants.RIGHT);
        chkUseRepayPartnerItem.setLocation(10, 20);
        chkUseRepayPartnerItem.setLangMessageID("C00281");
        pnlRepayPartnerItem.add(chkUseRepayPartnerItem);
        ctrlRepayPartnerItem.setLocation(chkUseRepayPartnerItem.getX(), chkUseRepayPartnerItem.getY()
            + chkUseRepayPartnerItem.getHeight() + 5);
        pnlRepayPartnerItem.add(ctrlRepayPartnerItem);
        pnlAutoItem.add(pnlRepayPartnerItem);


        // Second page: the three references are stacked with no gap, each at the previous one's y
        // + height.
        x = 10;
        y = 10;

        ctrlCustomerReference.btn.setLangMessageID("C10582");
        ctrlCustomerReference.setLocation(10, 10);
        pnlTransfer.add(ctrlCustomerReference);

        ctrlBankAccountReference.btn.setLangMessageID("C11329");
        ctrlBankAccountReference.setLocation(x, ctrlCustomerReference.getY() + ctrlCustomerReference.getHeight());
        pnlTransfer.add(ctrlBankAccountReference);

        ctrlDepartmentReference.btn.setLangMessageID("C00863");
        ctrlDepartmentReference.setLocation(x, ctrlBankAccountReference.getY() + ctrlBankAccountReference.getHeight());
        pnlTransfer.add(ctrlDepartmentReference);

        // Box rows start 10 pixels below the department reference. The six rows and five 10-pixel
        // gaps span 100 + 100 + 150 + 100 + 100 + 125 + 50 = 725 pixels, so the bottom is 745 plus
        // the three reference heights, and the 805 extent leaves 60 pixels for those heights.
        pnlTransferShortTermBorrowedMoney.setLayout(null);
        pnlTransferShortTermBorrowedMoney.setLangMessageID("C10580");
        pnlTransferShortTermBorrowedMoney.setSize(330, 100);
        pnlTransferShortTermBorrowedMoney.setLocation(x, ctrlDepartmentReference.getY()
            + ctrlDepartmentReference.getHeight() + 10);
        ctrlTransferShortTermBorrowedMoney.setLocation(10, 20);
        pnlTransferShortTermBorrowedMoney.add(ctrlTransferShortTermBorrowedMoney);
        pnlTransfer.add(pnlTransferShortTermBorrowedMoney);

        pnlTransferLongTermBorrowedMoney.setLayout(null);
        pnlTransferLongTermBorrowedMoney.setLangMessageID("C10581");
        pnlTransferLongTermBorrowedMoney.setSize(330, 100);
        pnlTransferLongTermBorrowedMoney.setLocation(pnlTransferShortTermBorrowedMoney.getX()
            + pnlTransferShortTermBorrowedMoney.getWidth() + 20, pnlTransferShortTermBorrowedMoney.getY());
        ctrlTransferLongTermBorrowedMoney.setLocation(10, 20);
        pnlTransferLongTermBorrowedMoney.add(ctrlTransferLongTermBorrowedMoney);
        pnlTransfer.add(pnlTransferLongTermBorrowedMoney);

        pnlTransferLongShortTransFer.setLayout(null);
        // Same message ID as the first page's counterpart box.
        pnlTransferLongShortTransFer.setLangMessageID("C02809");
        pnlTransferLongShortTransFer.setSize(330, 100);
        pnlTransferLongShortTransFer.setLocation(x, pnlTransferShortTermBorrowedMoney.getY()
            + pnlTransferShortTermBorrowedMoney.getHeight() + 10);
        ctrlTransferLongShortTransFer.setLocation(10, 20);
        pnlTransferLongShortTransFer.add(ctrlTransferLongShortTransFer);
        pnlTransfer.add(pnlTransferLongShortTransFer);

        // Here interest income is the left box and expense the right, the reverse of the first
        // page; setTabIndex numbers them in this order.
        pnlTransferInterestIncome.setLayout(null);
        pnlTransferInterestIncome.setLangMessageID("C00022");
        pnlTransferInterestIncome.setSize(330, 150);
        pnlTransferInterestIncome.setLocation(x, pnlTransferLongShortTransFer.getY()
            + pnlTransferLongShortTransFer.getHeight() + 10);
        ctrlTransferInterestIncome.setLocation(10, 20);
        pnlTransferInterestIncome.add(ctrlTransferInterestIncome);
        // Stacked 5 pixels below the item group, so its y follows that group's own height.
        ctrlTransferTaxOfInterestIncome.setLocation(ctrlTransferInterestIncome.getX(), ctrlTransferInterestIncome
            .getY()
            + ctrlTransferInterestIncome.getHeight() + 5);
        pnlTransferInterestIncome.add(ctrlTransferTaxOfInterestIncome);
        ctrlTransferCloseTaxOfInterestIncome.btn.setLangMessageID("C11327");
        ctrlTransferCloseTaxOfInterestIncome.setLocation(ctrlTransferTaxOfInterestIncome.getX(),
                                                         ctrlTransferTaxOfInterestIncome.getY()
                                                         + ctrlTransferTaxOfInterestIncome.getHeight() + 5);
        pnlTransferInterestIncome.add(ctrlTransferCloseTaxOfInterestIncome);
        pnlTransfer.add(pnlTransferInterestIncome);

        pnlTransferInterestExpense.setLayout(null);
        pnlTransferInterestExpense.setLangMessageID("C00235");
        pnlTransferInterestExpense.setSize(330, 150);
        pnlTransferInterestExpense.setLocation(pnlTransferInterestIncome.getX() + pnlTransferInterestIncome.getWidth()
            + 20, pnlTransferInterestIncome.getY());
        ctrlTransferInterestExpense.setLocation(10, 20);
        pnlTransferInterestExpense.add(ctrlTransferInterestExpense);
        ctrlTransferTaxOfInterestExpense.setLocation(ctrlTransferInterestExpense.getX(), ctrlTransferInterestExpense
            .getY()
            + ctrlTransferInterestExpense.getHeight() + 5);
        pnlTransferInterestExpense.add(ctrlTransferTaxOfInterestExpense);
        ctrlTransferCloseTaxOfInterestExpense.btn.setLangMessageID("C11327");
        ctrlTransferCloseTaxOfInterestExpense.setLocation(ctrlTransferTaxOfInterestExpense.getX(),
                                                         ctrlTransferTaxOfInterestExpense.getY()
                                                         + ctrlTransferTaxOfInterestExpense.getHeight() + 5);
        pnlTransferInterestExpense.add(ctrlTransferCloseTaxOfInterestExpense);
        pnlTransfer.add(pnlTransferInterestExpense);

        // Placed from the left income box, which is 150 high like the expense box beside it.
        pnlTransferPreviousReputationInterest.setLayout(null);
        pnlTransferPreviousReputationInterest.setLangMessageID("C02811");
        pnlTransferPreviousReputationInterest.setSize(330, 100);
        pnlTransferPreviousReputationInterest.setLocation(x, pnlTransferInterestIncome.getY()
            + pnlTransferInterestIncome.getHeight() + 10);
        ctrlTransferPreviousReputationInterest.setLocation(10, 20);
        pnlTransferPreviousReputationInterest.add(ctrlTransferPreviousReputationInterest);
        pnlTransfer.add(pnlTransferPreviousReputationInterest);

        pnlTransferPaymentOnDeliveryInterest.setLayout(null);
        pnlTransferPaymentOnDeliveryInterest.setLangMessageID("C02810");
        pnlTransferPaymentOnDeliveryInterest.setSize(330, 100);
        pnlTransferPaymentOnDeliveryInterest.setLocation(pnlTransferPreviousReputationInterest.getX()
            + pnlTransferPreviousReputationInterest.getWidth() + 20, pnlTransferPreviousReputationInterest.getY());
        ctrlTransferPaymentOnDeliveryInterest.setLocation(10, 20);
        pnlTransferPaymentOnDeliveryInterest.add(ctrlTransferPaymentOnDeliveryInterest);
        pnlTransfer.add(pnlTransferPaymentOnDeliveryInterest);

        
        // Deferred sits left and unpaid right on this page, and setTabIndex numbers them 37 and 38
        // in that order.
        pnlTransferDeferredInterest.setLayout(null);
        pnlTransferDeferredInterest.setLangMessageID("C02890");
        pnlTransferDeferredInterest.setSize(330, 100);
        pnlTransferDeferredInterest.setLocation(x, pnlTransferPreviousReputationInterest.getY()
            + pnlTransferPreviousReputationInterest.getHeight() + 10);
        ctrlTransferDeferredInterest.setLocation(10, 20);
        pnlTransferDeferredInterest.add(ctrlTransferDeferredInterest);
        pnlTransfer.add(pnlTransferDeferredInterest);
        
        pnlTransferUnpaidInterest.setLayout(null);
        pnlTransferUnpaidInterest.setLangMessageID("C02812");
        pnlTransferUnpaidInterest.setSize(330, 100);
        pnlTransferUnpaidInterest.setLocation(pnlTransferDeferredInterest.getX()
            + pnlTransferDeferredInterest.getWidth() + 20, pnlTransferDeferredInterest.getY());
        ctrlTransferUnpaidInterest.setLocation(10, 20);
        pnlTransferUnpaidInterest.add(ctrlTransferUnpaidInterest);
        pnlTransfer.add(pnlTransferUnpaidInterest);

        // Placed under the left deferred box, 10 pixels down.
        pnlTransferPartnerItem.setLayout(null);
        pnlTransferPartnerItem.setLangMessageID("C00001");
        pnlTransferPartnerItem.setSize(330, 125);
        pnlTransferPartnerItem.setLocation(pnlTransferDeferredInterest.getX(), pnlTransferDeferredInterest.getY()
            + pnlTransferDeferredInterest.getHeight() + 10);
        chkTransferUsePartnerItem.setSize(70, 15);
        chkTransferUsePartnerItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        chkTransferUsePartnerItem.setHorizontalAlignment(SwingConstants.RIGHT);
        chkTransferUsePartnerItem.setLocation(10, 20);
        chkTransferUsePartnerItem.setLangMessageID("C00281");
        pnlTransferPartnerItem.add(chkTransferUsePartnerItem);
        ctrlTransferPartnerItem.setLocation(chkTransferUsePartnerItem.getX(), chkTransferUsePartnerItem.getY()
            + chkTransferUsePartnerItem.getHeight() + 5);
        pnlTransferPartnerItem.add(ctrlTransferPartnerItem);
        pnlTransfer.add(pnlTransferPartnerItem);

        pnlTransferRepayPartnerItem.setLayout(null);
        // Same two-word title as pnlRepayPartnerItem on the first page.
        pnlTransferRepayPartnerItem.setLangMessageID(getShortWord("C00483") + getShortWord("C00001"));
        pnlTransferRepayPartnerItem.setSize(330, 125);
        pnlTransferRepayPartnerItem.setLocation(pnlTransferPartnerItem.getX() + pnlTransferPartnerItem.getWidth() + 20,
                                                pnlTransferPartnerItem.getY());
        chkTransferUseRepayPartnerItem.setSize(70, 15);
        chkTransferUseRepayPartnerItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        chkTransferUseRepayPartnerItem.setHorizontalAlignment(SwingConstants.RIGHT);
        chkTransferUseRepayPartnerItem.setLocation(10, 20);
        chkTransferUseRepayPartnerItem.setLangMessageID("C00281");
        pnlTransferRepayPartnerItem.add(chkTransferUseRepayPartnerItem);
        ctrlTransferRepayPartnerItem.setLocation(chkTransferUseRepayPartnerItem.getX(),
                                                 chkTransferUseRepayPartnerItem.getY()
                                                 + chkTransferUseRepayPartnerItem.getHeight() + 5);
        pnlTransferRepayPartnerItem.add(ctrlTransferRepayPartnerItem);
        pnlTransfer.add(pnlTransferRepayPartnerItem);
        pnlShortTermBorrowedMoney.setLangMessageID("C02807");

    }

    /**
     * Assigns consecutive tab-control numbers from 1, 48 in total. The sequence runs through the
     * company-panel controls 1 to 8, the tab pane 9, first-page controls 10 to 22, second-page
     * controls 23 to 38, the eight partner-item controls 39 to 46, and the header buttons 47 and
     * 48. Within each page it follows the left-then-right, top-to-bottom placement in
     * allocateComponents, so moving a box there calls for the matching move here.
     */
    public void setTabIndex() {

        int i = 1;
        // The selector comes first even though it sits at the right of the company panel.
        ctrlContractType.setTabControlNo(i++);
        ctrlPurposeCode.setTabControlNo(i++);
        cboGroupKbn.setTabControlNo(i++);
        ctrlPurposeName.setTabControlNo(i++);
        ctrlPurposeNames.setTabControlNo(i++);
        ctrlPurposeSearchName.setTabControlNo(i++);
        ctrlGroup.setTabControlNo(i++);
        ctrlCompanyReference.setTabControlNo(i++);
        // The tab pane gets its own number between the company panel and the page contents.
        tab.setTabControlNo(i++);
        ctrlShortTermBorrowedMoney.setTabControlNo(i++);
        ctrlLongTermBorrowedMoney.setTabControlNo(i++);
        ctrlLongShortTransFer.setTabControlNo(i++);
        ctrlInterestExpense.setTabControlNo(i++);
        ctrlTaxOfInterestExpense.setTabControlNo(i++);
        ctrlCloseTaxOfInterestExpense.setTabControlNo(i++);
        ctrlInterestIncome.setTabControlNo(i++);
        ctrlTaxOfInterestIncome.setTabControlNo(i++);
        ctrlCloseTaxOfInterestIncome.setTabControlNo(i++);
        ctrlPaymentOnDeliveryInterest.setTabControlNo(i++);
        ctrlPreviousReputationInterest.setTabControlNo(i++);
        ctrlUnpaidInterest.setTabControlNo(i++);
        ctrlDeferredInterest.setTabControlNo(i++);

        // Second-page numbering starts at 23 with the three references. Income precedes expense
        // and deferred precedes unpaid, mirroring this page's layout.
        ctrlCustomerReference.setTabControlNo(i++);
        ctrlBankAccountReference.setTabControlNo(i++);
        ctrlDepartmentReference.setTabControlNo(i++);
        ctrlTransferShortTermBorrowedMoney.setTabControlNo(i++);
        ctrlTransferLongTermBorrowedMoney.setTabControlNo(i++);
        ctrlTransferLongShortTransFer.setTabControlNo(i++);
        ctrlTransferInterestIncome.setTabControlNo(i++);
        ctrlTransferTaxOfInterestIncome.setTabControlNo(i++);
        ctrlTransferCloseTaxOfInterestIncome.setTabControlNo(i++);
        ctrlTransferInterestExpense.setTabControlNo(i++);
        ctrlTransferTaxOfInterestExpense.setTabControlNo(i++);
        ctrlTransferCloseTaxOfInterestExpense.setTabControlNo(i++);
        ctrlTransferPreviousReputationInterest.setTabControlNo(i++);
        ctrlTransferPaymentOnDeliveryInterest.setTabControlNo(i++);
        ctrlTransferDeferredInterest.setTabControlNo(i++);
        ctrlTransferUnpaidInterest.setTabControlNo(i++);

        // The partner-item pairs of both pages are numbered after the whole second page, 39 to 46,
        // each check box just before its item group. The first four sit on the first page.
        chkUsePartnerItem.setTabControlNo(i++);
        ctrlPartnerItem.setTabControlNo(i++);
        chkUseRepayPartnerItem.setTabControlNo(i++);
        ctrlRepayPartnerItem.setTabControlNo(i++);
        chkTransferUsePartnerItem.setTabControlNo(i++);
        ctrlTransferPartnerItem.setTabControlNo(i++);
        chkTransferUseRepayPartnerItem.setTabControlNo(i++);
        ctrlTransferRepayPartnerItem.setTabControlNo(i++);

        // Header buttons are numbered last, after every control on both pages.
        btnSettle.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);
    }

}
