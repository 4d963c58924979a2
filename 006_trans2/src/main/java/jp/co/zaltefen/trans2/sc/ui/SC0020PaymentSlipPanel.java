/*
 * Builds the payment slip entry screen on top of TSlipPanel. initComponents creates this screen's
 * own controls. allocateComponents then lays out the body: allocateButtons fills the action bar,
 * allocateSlipHeader places the header controls at fixed pixel positions, and the detail lists go
 * below the header either in a split pane or under a separator, depending on a client flag.
 * setTabIndex numbers the focus order across the header, the detail panel and the action buttons.
 * The layout and tab methods read the fields created in initComponents, so initComponents must run
 * first or they fail on null fields.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentSettingReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.sc.define.ODType;

/**
 * Payment slip panel whose controls are public fields, so other code can read and fill them
 * directly.
 */
public class SC0020PaymentSlipPanel extends TSlipPanel {

    public static Color TXT_DARKAR = new Color(205, 205, 205);

    /**
     * Radio selector over ODType; initComponents adds the OD, MD and OM choices in that order.
     */
    public TEnumRadioTitlePanel<ODType> ctrlOD;

    public TCompanyVesselGroup ctrlCompanyVessel;

    public TDepartmentReference ctrlDepartment;

    public TCustomerReference ctrlCustomer;

    public TPaymentSettingReference ctrlPaymentSetting;

    public TPaymentMethodReference ctrlPaymentMethod;

    public TBankAccountReference ctrlDrawingBank;

    public TPaymentDate ctrlPaymentDay;

    public TCheckBox chkSuspension;

    public TSlipDate ctrlEvidenceDate;

    public TCurrencyReference ctrlCurrency;

    public TLabelNumericField ctrlRate;

    public TLabelNumericField ctrlInputAmount;

    public TLabelNumericField ctrlKeyAmount;

    public SC0020SlipDatailListsPanel ctrlDetailPanel;

    /**
     * Only stores the company; no control exists until initComponents runs.
     */
    public SC0020PaymentSlipPanel(Company company) {
        this.company = company;
    }

    @Override
    public void initComponents() {

        // The inherited setup runs before this screen's own controls are created.
        super.initComponents();

        ctrlOD = new TEnumRadioTitlePanel<ODType>(1, 5, 5);
        ctrlOD.addRadioButton(ODType.OD, 70);
        ctrlOD.addRadioButton(ODType.MD, 70);
        ctrlOD.addRadioButton(ODType.OM, 70);

        ctrlCompanyVessel = new TCompanyVesselGroup(false, true);

        ctrlDepartment = new TDepartmentReference();

        ctrlCustomer = new TCustomerReference();

        ctrlPaymentSetting = new TPaymentSettingReference(true);

        ctrlPaymentMethod = new TPaymentMethodReference();

        ctrlDrawingBank = new TBankAccountReference();

        ctrlPaymentDay = new TPaymentDate();

        chkSuspension = new TCheckBox();

        ctrlEvidenceDate = new TSlipDate();

        ctrlCurrency = new TCurrencyReference();

        ctrlRate = new TLabelNumericField();

        ctrlInputAmount = new TLabelNumericField();

        ctrlKeyAmount = new TLabelNumericField();

        ctrlDetailPanel = new SC0020SlipDatailListsPanel();
    }

    /**
     * Places the header in three columns using absolute coordinates. Most controls take their y
     * from the previous control's y plus height, so changing one control's height shifts
     * everything below it in that column. The first column starts just right of ctrlOD. For
     * example, with ctrlOD at x 20 and 90 wide, xx is 115, and the slip date and slip number sit
     * at 130.
     */
    public void allocateSlipHeader() {

        // Fixes the header height at 160. allocateComponents calls this method after resetting
        // pnlSlipHdr to size 0, so this height is the one that remains.
        TGuiUtil.setComponentHeight(pnlSlipHdr, 160);

        TGuiUtil.setComponentSize(ctrlOD, new Dimension(90, 90));
        ctrlOD.setLangMessageID(getShortWord("CSC007"));
        ctrlOD.setLocation(20, 15);
        pnlSlipHdr.add(ctrlOD);

        int xx = ctrlOD.getX() + ctrlOD.getWidth() + 5;

        int yy = 10;

        ctrlSlipDate.setLocation(xx + 15, yy);
        pnlSlipHdr.add(ctrlSlipDate);

        ctrlSlipNo.setLocation(xx + 15, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
        pnlSlipHdr.add(ctrlSlipNo);

        // Company/vessel, department and remark stack in the first column with 10 pixel gaps after
        // the first two.
        ctrlCompanyVessel.setLocation(xx, ctrlSlipNo.getY() + ctrlSlipNo.getHeight() + 10);

        // Only the company field inside the group is made read-only here.
        ctrlCompanyVessel.ctrlCompany.setEditable(false);
        pnlSlipHdr.add(ctrlCompanyVessel);

        ctrlDepartment.setLocation(xx, ctrlCompanyVessel.getY() + ctrlCompanyVessel.getHeight() + 10);
        pnlSlipHdr.add(ctrlDepartment);

        ctrlSlipRemark.setLocation(xx, ctrlDepartment.getY() + ctrlDepartment.getHeight());
        pnlSlipHdr.add(ctrlSlipRemark);

        ctrlPrintStop.setLocation(ctrlSlipRemark.getX() + ctrlSlipRemark.getWidth() + 5, ctrlSlipRemark.getY());
        pnlSlipHdr.add(ctrlPrintStop);


        // The second column begins 3 pixels right of the department control, so widening that
        // control moves the whole column.
        final int X_POINT2 = ctrlDepartment.getX() + ctrlDepartment.getWidth() + 3;

        ctrlCustomer.btn.setLangMessageID("C01690");
        ctrlCustomer.setLocation(X_POINT2, yy);
        pnlSlipHdr.add(ctrlCustomer);

        // The payment setting's parts are added to the header one by one rather than as a single
        // component. Button, code and name form one row, and the account number goes under the
        // name.
        TButton btn = ctrlPaymentSetting.btn;
        TTextField code = ctrlPaymentSetting.code;
        TTextField name = ctrlPaymentSetting.name;
        TTextField accountNo = ctrlPaymentSetting.accountNo;

        TGuiUtil.setComponentSize(btn, 20, 80);
        btn.setLocation(X_POINT2, ctrlCustomer.getY() + ctrlCustomer.getHeight());
        pnlSlipHdr.add(btn);
        code.setLocation(btn.getX() + btn.getWidth(), btn.getY());
        pnlSlipHdr.add(code);
        name.setLocation(code.getX() + code.getWidth(), code.getY());
        pnlSlipHdr.add(name);
        // The account number gets the name field's width so the two line up.
        TGuiUtil.setComponentWidth(accountNo, name.getWidth());
        accountNo.setLocation(name.getX(), name.getY() + name.getHeight());
        pnlSlipHdr.add(accountNo);

        // Payment method goes under the account number row, not under the button row.
        ctrlPaymentMethod.setLocation(X_POINT2, accountNo.getY() + accountNo.getHeight());
        pnlSlipHdr.add(ctrlPaymentMethod);

        ctrlDrawingBank.btn.setLangMessageID("C01634");
        ctrlDrawingBank.setLocation(X_POINT2, ctrlPaymentMethod.getY() + ctrlPaymentMethod.getHeight());
        pnlSlipHdr.add(ctrlDrawingBank);

        ctrlPaymentDay.setLocation(X_POINT2, ctrlDrawingBank.getY() + ctrlDrawingBank.getHeight());
        pnlSlipHdr.add(ctrlPaymentDay);

        TGuiUtil.setComponentSize(chkSuspension, 100, 20);
        chkSuspension.setLangMessageID("C01948");
        // The suspension checkbox sits on the payment date row, 5 pixels to its right.
        chkSuspension.setLocation(ctrlPaymentDay.getX() + ctrlPaymentDay.getWidth() + 5, ctrlPaymentDay.getY());
        pnlSlipHdr.add(chkSuspension);


        // The third column starts exactly at the customer control's right edge, with no gap.
        final int X_POINT3 = ctrlCustomer.getX() + ctrlCustomer.getWidth();

        // Third-column rows share an 80 pixel right-aligned label and a 110 pixel field, so their
        // input boxes line up vertically.
        ctrlEvidenceNo.setLangMessageID("C10236");
        ctrlEvidenceNo.setLabelSize(80);
        ctrlEvidenceNo.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
        ctrlEvidenceNo.setFieldSize(110);
        ctrlEvidenceNo.setLocation(X_POINT3, ctrlCustomer.getY());
        pnlSlipHdr.add(ctrlEvidenceNo);

        // The attach button goes right of the evidence number, nudged 2 pixels down.
        btnAttach.setLocation(ctrlEvidenceNo.getX() + ctrlEvidenceNo.getWidth() + 2, ctrlEvidenceNo.getY() + 2);
        pnlSlipHdr.add(btnAttach);

        ctrlEvidenceDate.setLangMessageID("C10378");
        ctrlEvidenceDate.setLabelSize(80);
        ctrlEvidenceDate.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
        ctrlEvidenceDate.setLocation(X_POINT3, ctrlEvidenceNo.getY() + ctrlEvidenceNo.getHeight());
        pnlSlipHdr.add(ctrlEvidenceDate);

        // Currency is display-only. Its name part is hidden and resize() is called after that, and
        // it is indented 5 pixels from the column.
        ctrlCurrency.setEditable(false);
        ctrlCurrency.name.setVisible(false);
        ctrlCurrency.resize();
        ctrlCurrency.btn.setLangMessageID("C10218");
        ctrlCurrency.setLocation(X_POINT3 + 5, ctrlEvidenceDate.getY() + ctrlEvidenceDate.getHeight());
        pnlSlipHdr.add(ctrlCurrency);

        // The rate is read-only and accepts positive values only.
        ctrlRate.setEditable(false);
        ctrlRate.setLangMessageID("C00556");
        ctrlRate.setMaxLength(13, 4);
        ctrlRate.setPositiveOnly(true);
        ctrlRate.setLabelSize(80);
        ctrlRate.setFieldSize(110);
        ctrlRate.setLocation(X_POINT3, ctrlCurrency.getY() + ctrlCurrency.getHeight());
        pnlSlipHdr.add(ctrlRate);

        // Of the three amount rows, only the input amount is left editable. Negative values show
        // in red.
        ctrlInputAmount.setMaxLength(13, 4);
        ctrlInputAmount.setChangeRedOfMinus(true);
        ctrlInputAmount.setLangMessageID("C00229");
        ctrlInputAmount.setLabelSize(80);
        ctrlInputAmount.setFieldSize(110);
        ctrlInputAmount.setLocation(X_POINT3, ctrlRate.getY() + ctrlRate.getHeight());
        pnlSlipHdr.add(ctrlInputAmount);

        // The key amount is read-only and also shows negatives in red.
        ctrlKeyAmount.setEditable(false);
        ctrlKeyAmount.setLangMessageID("C00576");
        ctrlKeyAmount.setMaxLength(13, 4);
        ctrlKeyAmount.setChangeRedOfMinus(true);
        ctrlKeyAmount.setLabelSize(80);
        ctrlKeyAmount.setFieldSize(110);
        ctrlKeyAmount.setLocation(X_POINT3, ctrlInputAmount.getY() + ctrlInputAmount.getHeight());
        pnlSlipHdr.add(ctrlKeyAmount);

        // The last step links the payment date to the slip date and payment setting controls.
        initReferenceComponent();
    }

    /**
     * Arranges the whole body, with the action bar first. pnlSlipHdr gets a null layout because
     * allocateSlipHeader positions its children by coordinates.
     */
    public void allocateComponents() {

        allocateButtons();

        this.pnlBody.setLayout(new BorderLayout());

        TPanel hdr = new TPanel(new GridBagLayout());

        pnlSlipHdr.setLayout(null);
        TGuiUtil.setComponentSize(pnlSlipHdr, new Dimension(0, 0));

        // gc is shared inherited state. The weights and BOTH fill set here stay in effect when the
        // separator is added below, and only gridy changes.
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.gridx = 0;
        gc.gridy = 0;
        hdr.add(pnlSlipHdr, gc);

        // This must follow the size reset above; otherwise that reset would overwrite the 160
        // pixel height.
        allocateSlipHeader();

        this.pnlBody.add(hdr, BorderLayout.NORTH);

        pnlSlipDtl.setLayout(new BorderLayout());
        pnlSlipDtl.add(ctrlDetailPanel);

        // When the flag is on, header and detail go into a draggable vertical split. A Swing
        // component has only one parent, so passing pnlSlipHdr to the split pane takes it out of
        // hdr, leaving hdr empty in the NORTH slot.
        if (ClientConfig.isFlagOn("trans.slip.splitpane")) {

            spBody = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, pnlSlipHdr, pnlSlipDtl);
            spBody.setOpaque(false);

            // A zero minimum header size lets the divider be dragged all the way up. The detail
            // side asks for 330 pixels of height.
            pnlSlipHdr.setMinimumSize(new Dimension(0, 0));

            pnlSlipDtl.setPreferredSize(new Dimension(0, 330));

            this.pnlBody.add(spBody, BorderLayout.CENTER);

        } else {

            // Without the split, a 3 pixel separator goes in row 1 of hdr under the header, and
            // the detail area keeps at least 550 pixels of height.
            sepSlip = new JSeparator();
            TGuiUtil.setComponentSize(sepSlip, new Dimension(0, 3));
            gc.gridx = 0;
            gc.gridy = 1;
            hdr.add(sepSlip, gc);

            pnlSlipDtl.setMinimumSize(new Dimension(0, 550));

            this.pnlBody.add(pnlSlipDtl, BorderLayout.CENTER);
        }
    }

    /**
     * Lays out the status label and four buttons left to right at y 10, each 5 pixels after the
     * previous right edge. For example, lblState at x 5 and 30 wide puts btnNew at x 40. The
     * shortcuts are F2 new, F3 modify, F5 delete and F8 entry.
     */
    public void allocateButtons() {
        int x = 5;
        lblState.setSize(30, 25);
        lblState.setHorizontalAlignment(SwingConstants.CENTER);
        lblState.setOpaque(true);
        lblState.setLocation(x, 10);
        pnlHeader.add(lblState);

        x = x + lblState.getWidth() + 5;
        btnNew.setLangMessageID("C00303");
        btnNew.setShortcutKey(KeyEvent.VK_F2);
        btnNew.setSize(25, 110);
        btnNew.setLocation(x, 10);
        pnlHeader.add(btnNew);

        x = x + btnNew.getWidth() + 5;
        btnModify.setLangMessageID("C01760");
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setSize(25, 110);
        btnModify.setLocation(x, 10);
        pnlHeader.add(btnModify);

        x = x + btnModify.getWidth() + 5;
        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setSize(25, 110);
        btnDelete.setLocation(x, 10);
        pnlHeader.add(btnDelete);

        x = x + btnDelete.getWidth() + 5;
        btnEntry.setLangMessageID("C01019");
        btnEntry.setShortcutKey(KeyEvent.VK_F8);
        btnEntry.setSize(25, 110);
        btnEntry.setLocation(x, 10);
        pnlHeader.add(btnEntry);
    }

    /**
     * Ties the payment date to the slip date and payment setting. allocateSlipHeader calls this
     * once the controls are placed.
     */
    public void initReferenceComponent() {
        ctrlPaymentDay.setReferenceComponent(ctrlSlipDate, ctrlPaymentSetting);
    }

    /**
     * Numbers the focus order consecutively from 1, so a control is moved by moving its call and
     * the rest renumber themselves. The 20 header entries take 1 to 20, the 16 detail controls
     * take 21 to 36, and the action buttons take 37 to 40. Only the button and code of the payment
     * setting are numbered; its name and account number are not.
     */
    public void setTabIndex() {

        int i = 1;

        ctrlSlipDate.setTabControlNo(i++);
        ctrlCloseEntry.setTabControlNo(i++);
        ctrlSlipNo.setTabControlNo(i++);
        ctrlCompanyVessel.setTabControlNo(i++);
        ctrlDepartment.setTabControlNo(i++);
        ctrlCustomer.setTabControlNo(i++);
        ctrlPaymentSetting.btn.setTabControlNo(i++);
        ctrlPaymentSetting.code.setTabControlNo(i++);
        ctrlPaymentMethod.setTabControlNo(i++);
        ctrlDrawingBank.setTabControlNo(i++);
        ctrlPaymentDay.setTabControlNo(i++);
        chkSuspension.setTabControlNo(i++);
        ctrlEvidenceNo.setTabControlNo(i++);
        ctrlEvidenceDate.setTabControlNo(i++);
        ctrlCurrency.setTabControlNo(i++);
        ctrlRate.setTabControlNo(i++);
        ctrlInputAmount.setTabControlNo(i++);
        ctrlKeyAmount.setTabControlNo(i++);
        ctrlSlipRemark.setTabControlNo(i++);
        ctrlPrintStop.setTabControlNo(i++);

        // Detail panel controls follow the header and come before the action buttons.
        ctrlDetailPanel.ctrlBdtDate.setTabControlNo(i++);
        ctrlDetailPanel.btnBdt.setTabControlNo(i++);
        ctrlDetailPanel.btnBdtRowDel.setTabControlNo(i++);
        ctrlDetailPanel.btnBdtTax.setTabControlNo(i++);
        ctrlDetailPanel.btnSc.setTabControlNo(i++);
        ctrlDetailPanel.btnScTri.setTabControlNo(i++);
        ctrlDetailPanel.btnScTriClear.setTabControlNo(i++);
        ctrlDetailPanel.btnScRowDel.setTabControlNo(i++);
        ctrlDetailPanel.btnScTax.setTabControlNo(i++);
        ctrlDetailPanel.btnManaErase.setTabControlNo(i++);
        ctrlDetailPanel.btnManaRowAdd.setTabControlNo(i++);
        ctrlDetailPanel.btnManaRowDel.setTabControlNo(i++);
        ctrlDetailPanel.btnChtErase.setTabControlNo(i++);
        ctrlDetailPanel.btnCht.setTabControlNo(i++);
        ctrlDetailPanel.btnChtRowAdd.setTabControlNo(i++);
        ctrlDetailPanel.btnChtRowDel.setTabControlNo(i++);

        // The action buttons come last, in the same order as on the action bar.
        btnNew.setTabControlNo(i++);
        btnModify.setTabControlNo(i++);
        btnDelete.setTabControlNo(i++);
        btnEntry.setTabControlNo(i++);
    }
}
