/*
 * Builds a Swing dialog with a button bar and two tabs of input controls, and exposes every
 * control as a public field so that the MF0010FaControllMasterPanelCtrl passed to the constructor
 * can read and fill them. The constructor stores that controller, runs initComponents to create,
 * place and number the controls, and only then calls the inherited initDialog. Events flow one way
 * into the controller: the execute and close buttons call ctrl.btnExecute_Click and
 * ctrl.btnClose_Click under a wait cursor, and the three numbered checkboxes call
 * ctrl.chkKnr_Click with their paired name field and new checked state. The dialog keeps no values
 * of its own; the controls' contents are the state it shares with the controller. The nested
 * TPanelAssset bundles two exclusive radio buttons and a one-character numeric field, and the
 * first tab uses it twice.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTextArea;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReference;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * Each control field is assigned once, inside initComponents, and is null until the constructor
 * has run that method. The fields are public so the controller can reach them directly.
 */
public class MF0010FaControllMasterDialog extends TDialog {

    /**
     * Target of every wired event. The anonymous listeners read this field when an event fires,
     * not when they are created, so whatever value it holds at click time is the one that is
     * called.
     */
    protected MF0010FaControllMasterPanelCtrl ctrl;

    public TPanel pnlButton;

    public TImageButton btnExecute;

    public TButton btnClose;

    public JSeparator sprButton;

    public TPanel pnlWork;

    public TLabelField ctrlKaiCode;

    public TLabelField ctrlKaiName;

    public JTabbedPane tbpnlBase;

    public TPanel pnlCompany;

    /**
     * The same nested class is used for both asset boxes, which differ only in their border title
     * and position: pnlTrueAsset at x 5 and pnlAsset at x 415 on the first tab.
     */
    public TPanelAssset pnlTrueAsset;

    public TPanelAssset pnlAsset;

    public TLabelPopupCalendar ctrlNumNendo;

    public TLabelNumericField ctrlNumTukido;

    public TPanel pnlJournal;

    public TRadioButton rdoJournalNot;

    public TRadioButton rdoJournal;

    public ButtonGroup grpJournal;

    public TPanel pnlDeprJournal;

    public TLabelComboBox cboDeprJournal;

    public TLabelComboBox cboDeprTotalJournal;

    public TCheckBox chkDeprSettlement;

    public TPanel pnlAssyukuJournal;

    public TLabelComboBox cboAssyukuJournal;

    public TLabelComboBox cboAssyukuTotalJournal;

    public TCheckBox chkAssyukuSettlement;

    public TPanel pnlTax;

    public TTaxReference taxUri;

    public TTaxReference taxSir;

    public TPanel pnlKnr;

    public TCheckBox chkYot;

    public TCheckBox chkSai;

    public TCheckBox chkGroup;

    public TCheckBox chkKnr1;

    public TCheckBox chkKnr2;

    public TCheckBox chkKnr3;

    public TLabelField ctrlknr1Name;

    public TLabelField ctrlknr2Name;

    public TLabelField ctrlknr3Name;

    public TPanel pnlReturn;

    public TPanel pnlOwnerCode;

    public TLabelField ctrlOwnerCode;

    public TLabelField ctrlOwnerName;

    public TPanel pnlInformation;

    public TPanel pnllAddress;

    public TLabel lblAddress;

    public TTextArea ctrlAddress1;

    public JScrollPane pnlAddress;

    public TLabelField ctrlAddressTel;

    public TPanel pnlName;

    public TLabel lblName;

    public TTextArea ctrlAddress2;

    public JScrollPane pnlChiefName;

    public TLabelField ctrlHouseNo;

    public TPanel pnlOfficeType;

    public TLabelField ctrlOfficeType;

    public TLabelNumericField ctrlCapitalAmount;

    public TLabel lblYen;

    public TPanel pnlOfficeStartDate;

    public TLabelPopupCalendar ctrlOfficeStartDate;

    public TPanel pnlManagerName;

    public TLabel lblManagerName;

    public TTextField txtManagerName;

    public TLabelField ctrlManagerNameTel;

    public TPanel pnlTaxName;

    public TLabelField ctrlTaxName;

    public TLabelField ctrlTaxTel;

    public TPanel pnlUsefullife;

    public ButtonGroup btngrpUsefullife;

    public TRadioButton rdoUsefullifeYes;

    public TRadioButton rdoUsefullifeNo;

    public TRadioButton rdoUsefullifeExpression;

    public TLabel lblUsefullife;

    public TPanel pnlDepreciation;

    public ButtonGroup btngrpDepreciation;

    public TRadioButton rdoDepreciationYes;

    public TRadioButton rdoDepreciationNo;

    public TRadioButton rdoDepreciationExpression;

    public TLabel lblDepreciation;

    public TPanel pnlNoTaxAsset;

    public ButtonGroup btngrpNoTaxAsset;

    public TRadioButton rdoNoTaxAssetYes;

    public TRadioButton rdoNoTaxAssetNo;

    public TRadioButton rdoNoTaxAssetExpression;

    public TLabel lblNoTaxAsset;

    public TPanel pnlTaxLevel;

    public ButtonGroup btngrpTaxLevel;

    public TRadioButton rdoTaxLevelYes;

    public TRadioButton rdoTaxLevelNo;

    public TRadioButton rdoTaxLevelExpression;

    public TLabel lblTaxLevel;

    public TPanel pnlSpeciallyExtinguishment;

    public ButtonGroup btngrpSpeciallyExtinguishment;

    public TRadioButton rdoSpeciallyExtinguishmentYes;

    public TRadioButton rdoSpeciallyExtinguishmentNo;

    public TRadioButton rdoSpeciallyExtinguishmentExpression;

    public TLabel lblSpeciallyExtinguishment;

    public TPanel pnlFinanceAccount;

    public ButtonGroup btngrpFinanceAccount;

    public TRadioButton rdoFinanceAccountRate;

    public TRadioButton rdoFinanceAccountAmount;

    public TRadioButton rdoFinanceAccountExpression;

    public TLabel lblFinanceAccount;

    public TPanel pnlTaxReportForm;

    public ButtonGroup btngrpTaxReportForm;

    public TRadioButton rdoTaxReportFormYes;

    public TRadioButton rdoTaxReportFormNo;

    public TRadioButton rdoTaxReportFormExpression;

    public TLabel lblTaxReportForm;

    /**
     * The steps run in a fixed order: ctrl is stored, initComponents builds and numbers every
     * control, and initDialog runs last, so anything initDialog does sees the finished component
     * tree. A null ctrl is not checked here; it would only fail with a NullPointerException when a
     * wired button or checkbox event fires.
     */
    public MF0010FaControllMasterDialog(Frame parent, boolean modal, MF0010FaControllMasterPanelCtrl ctrl) {
        super(parent, modal);
        this.ctrl = ctrl;
        initComponents();

        super.initDialog();
    }

    /**
     * Builds the whole tree top-down. The dialog's GridBagLayout holds the button bar in row 0, a
     * separator in row 1 and the work area in row 2. The work area holds the code and name row
     * above a JTabbedPane, and the two tabs are filled in order. The closing block hands out tab
     * numbers, and it must come after every control exists because it dereferences each field.
     */
    protected void initComponents() {

        // Running tab-order counter. Each setTabControlNo(i++) at the end passes the current value
        // and then increments it, so pnlTrueAsset gets 0, pnlAsset 1 and ctrlNumNendo 2, and the
        // 59th and last call gives btnClose 58.
        int i = 0;

        setLayout(new GridBagLayout());
        setSize(920, 760);
        setTitle(getWord("C04114"));
        setMaximumSize(new java.awt.Dimension(850, 760));
        setMinimumSize(new java.awt.Dimension(850, 760));
        setPreferredSize(new java.awt.Dimension(850, 760));

        // The button bar is fixed at 850 by 40, the same 850 width the dialog's minimum, maximum
        // and preferred sizes use.
        pnlButton = new TPanel();
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new java.awt.Dimension(850, 40));
        pnlButton.setMinimumSize(new java.awt.Dimension(850, 40));
        pnlButton.setPreferredSize(new java.awt.Dimension(850, 40));

        // The default constraints leave gridx and gridy RELATIVE, which puts the first component
        // added, the button bar, in cell 0,0. The separator and the work area then name rows 1 and
        // 2 explicitly.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        btnExecute = new TImageButton(IconType.SETTLE);

        btnExecute.setLangMessageID("C01019");
        btnExecute.setMargin(new java.awt.Insets(0, 0, 0, 0));
        btnExecute.setMaximumSize(new java.awt.Dimension(120, 25));
        btnExecute.setMinimumSize(new java.awt.Dimension(120, 25));
        btnExecute.setPreferredSize(new java.awt.Dimension(120, 25));
        btnExecute.setShortcutKey(KeyEvent.VK_F8);
        // Runs on the event thread. The wait cursor is set just before the synchronous controller
        // call and the default cursor is restored right after it returns, so the cursor change
        // spans exactly that call.
        btnExecute.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnExecute.grabFocus();
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnExecute_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();

        // The 400-pixel left inset pushes the execute button toward the right of the 850-wide bar.
        // The close button follows in the next cell with a 10-pixel gap.
        gridBagConstraints.insets = new Insets(10, 400, 5, 5);
        pnlButton.add(btnExecute, gridBagConstraints);

        btnClose = new TButton();
        btnClose.setLangMessageID("C01747");
        btnClose.setMargin(new java.awt.Insets(0, 0, 0, 0));
        btnClose.setMaximumSize(new java.awt.Dimension(120, 25));
        btnClose.setMinimumSize(new java.awt.Dimension(120, 25));
        btnClose.setPreferredSize(new java.awt.Dimension(120, 25));
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setForClose(true);
        // Handled the same way as the execute button: focus moves to the button, and the wait
        // cursor is shown around the synchronous call to ctrl.btnClose_Click.
        btnClose.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btnClose.grabFocus();
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnClose_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new Insets(10, 10, 5, 5);
        pnlButton.add(btnClose, gridBagConstraints);

        sprButton = new JSeparator();
        sprButton.setMaximumSize(new java.awt.Dimension(950, 3));
        sprButton.setMinimumSize(new java.awt.Dimension(950, 3));
        sprButton.setPreferredSize(new java.awt.Dimension(950, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(sprButton, gridBagConstraints);

        // The work area takes all spare dialog space (weightx and weighty 1.0, fill BOTH), so
        // resizing goes to it and not to the button bar or separator.
        pnlWork = new TPanel();
        pnlWork.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(pnlWork, gridBagConstraints);

        // A read-only field limited to 10 characters; it displays the code and is not meant for
        // entry, since editing is switched off.
        ctrlKaiCode = new TLabelField();
        ctrlKaiCode.setLangMessageID("C01920");
        ctrlKaiCode.setLabelSize(100);
        ctrlKaiCode.setFieldSize(50);
        ctrlKaiCode.setMaxLength(10);
        ctrlKaiCode.setEditable(false);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlWork.add(ctrlKaiCode, gridBagConstraints);

        ctrlKaiName = new TLabelField();
        ctrlKaiName.setLabelSize(0);
        ctrlKaiName.setFieldSize(300);
        ctrlKaiName.setEditable(false);
        ctrlKaiName.setMaxLength(40);
        // This reuses the constraints object that still holds gridx 0 and gridy 0, so the name
        // field shares the code field's cell. The left inset of 162 is 2 pixels past 10 + 100 + 50
        // = 160, which is the code control's inset plus its label and field sizes, so the name
        // sits just to its right. GridBagLayout copies constraints on add, so changing insets here
        // does not move ctrlKaiCode.
        gridBagConstraints.insets = new Insets(10, 162, 10, 10);
        pnlWork.add(ctrlKaiName, gridBagConstraints);

        // The tabbed pane fills everything below the code row (weights 1.0, fill BOTH). Its first
        // tab uses absolute positions and its second uses a grid.
        tbpnlBase = new JTabbedPane();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 10, 10, 10);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        pnlWork.add(tbpnlBase, gridBagConstraints);

        pnlCompany = new TPanel();
        // With a null layout this tab places children only by their setLocation and setSize calls,
        // and nothing reflows when the dialog resizes. The left column sits at x 5 and the right
        // column at x 415, which is 5 plus the 400-pixel box width plus a 10-pixel gap.
        pnlCompany.setLayout(null);
        tbpnlBase.addTab("\u3000" + getShortWord("C04115") + "\u3000", pnlCompany);
        pnlTrueAsset = new TPanelAssset(getShortWord("C01316"));
        // TPanelAssset sets its own preferred size, but a null-layout parent ignores preferred
        // size, so setSize and setLocation are what give the box its 400 by 50 area here.
        pnlTrueAsset.setSize(400, 50);
        pnlTrueAsset.setLocation(5, 10);
        pnlCompany.add(pnlTrueAsset);
        pnlAsset = new TPanelAssset(getShortWord("C04117"));
        pnlAsset.setSize(400, 50);
        pnlAsset.setLocation(415, 10);
        pnlCompany.add(pnlAsset);
        // The constructor argument 1 is passed through as given. With 65-pixel labels, this
        // control sits at x 5 and ctrlNumTukido starts at x 130 on the same y of 70.
        ctrlNumNendo = new TLabelPopupCalendar(1);
        ctrlNumNendo.setLangMessageID("C00052");
        ctrlNumNendo.setLabelSize(65);
        ctrlNumNendo.setLocation(5, 70);
        pnlCompany.add(ctrlNumNendo);
        ctrlNumTukido = new TLabelNumericField();
        ctrlNumTukido.setLangMessageID("C00752");
        ctrlNumTukido.setFieldSize(30);
        ctrlNumTukido.setLabelSize(65);
        ctrlNumTukido.setMaxLength(2);
        // Max length 2, the "##" format, a minimum of zero and a maximum of 11 together bound the
        // field to a value from 0 to 11 written in at most two digits.
        ctrlNumTukido.setNumericFormat("##");
        ctrlNumTukido.setLocation(130, 70);
        ctrlNumTukido.setMinValue(BigDecimal.ZERO);
        ctrlNumTukido.setMaxValue(DecimalUtil.toBigDecimal("11"));
        pnlCompany.add(ctrlNumTukido);
        // The left column stacks with 10-pixel gaps. The journal box at y 100 with height 50 ends
        // at 150, the depreciation box runs from 160 to 270, the next box runs from 280 to 390,
        // and the tax box starts at 400.
        pnlJournal = new TPanel();
        pnlJournal.setLayout(new GridBagLayout());
        pnlJournal.setBorder(TBorderFactory.createTitledBorder(getShortWord("C00298") + getShortWord("C00094")));
        pnlJournal.setSize(new java.awt.Dimension(400, 50));
        pnlJournal.setLocation(5, 100);
        pnlCompany.add(pnlJournal);
        // Membership in grpJournal makes the two buttons exclusive. The group is filled with
        // rdoJournal first even though rdoJournalNot is shown first; display position comes from
        // gridx, not from group order. This method selects neither button.
        grpJournal = new ButtonGroup();
        rdoJournalNot = new TRadioButton();
        rdoJournalNot.setLangMessageID("C04119");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 20, 5, 20);
        pnlJournal.add(rdoJournalNot, gridBagConstraints);
        rdoJournal = new TRadioButton();
        rdoJournal.setLangMessageID("C04118");
        // Only gridx changes, so rdoJournal keeps the row, anchor and insets already set for
        // rdoJournalNot and takes the next column.
        gridBagConstraints.gridx = 1;
        pnlJournal.add(rdoJournal, gridBagConstraints);
        grpJournal.add(rdoJournal);
        grpJournal.add(rdoJournalNot);
        pnlDeprJournal = new TPanel();
        pnlDeprJournal.setLayout(null);
        pnlDeprJournal.setBorder(TBorderFactory.createTitledBorder(getShortWord("C04139")));
        pnlDeprJournal.setSize(400, 110);
        pnlDeprJournal.setLocation(5, 160);
        pnlCompany.add(pnlDeprJournal);
        // Combo rows in this box sit at y 30 and 55, and the checkbox at 80. The 25-pixel steps
        // keep all three inside the 110-high titled border.
        cboDeprJournal = new TLabelComboBox();
        cboDeprJournal.setLabelSize(110);
        cboDeprJournal.setComboSize(150);
        cboDeprJournal.setLocation(10, 30);
        cboDeprJournal.setSize(265, 20);
        cboDeprJournal.setLangMessageID("C10874");
        // Each item pairs an int value from 0 to 4 with a translated word. The same five pairs, in
        // the same order, are built again for cboAssyukuJournal, so both combos map values to
        // words identically. A change to one list needs the same change in the other to keep that
        // true.
        cboDeprJournal.getComboBox().addTextValueItem(0, getShortWord("C04119"));
        cboDeprJournal.getComboBox().addTextValueItem(1, getShortWord("C04120"));
        cboDeprJournal.getComboBox().addTextValueItem(2, getShortWord("C00435"));
        cboDeprJournal.getComboBox().addTextValueItem(3, getShortWord("C00239"));
        cboDeprJournal.getComboBox().addTextValueItem(4, getShortWord("C00147"));
        pnlDeprJournal.add(cboDeprJournal);
        // Two items with values 0 and 1. It uses a wider combo (260) and control (375) than the
        // five-item combo above, which is 150 and 265.
        cboDeprTotalJournal = new TLabelComboBox();
        cboDeprTotalJournal.setLabelSize(110);
        cboDeprTotalJournal.setComboSize(260);
        cboDeprTotalJournal.setLocation(10, 55);
        cboDeprTotalJournal.setSize(375, 20);
        cboDeprTotalJournal.setLangMessageID("C10875");
        cboDeprTotalJournal.getComboBox().addTextValueItem(0, getShortWord("C10876"));
        cboDeprTotalJournal.getComboBox().addTextValueItem(1, getShortWord("C10877"));
        pnlDeprJournal.add(cboDeprTotalJournal);
        // Under the null layout the checkbox needs its explicit 120 by 25 size, or it would have
        // no visible area. x 133 places it under the combo rather than under the 110-pixel label.
        chkDeprSettlement = new TCheckBox();
        chkDeprSettlement.setSize(120, 25);
        chkDeprSettlement.setLocation(133, 80);
        chkDeprSettlement.setLangMessageID("C03530");
        pnlDeprJournal.add(chkDeprSettlement);
        // Built to match the depreciation box: same 400 by 110 size, same inner offsets, same
        // combo item lists and the same checkbox label. It differs only in its border title, its y
        // of 280 and the fields that hold its controls.
        pnlAssyukuJournal = new TPanel();
        pnlAssyukuJournal.setLayout(null);
        pnlAssyukuJournal.setBorder(TBorderFactory.createTitledBorder(getShortWord("C10799")));
        pnlAssyukuJournal.setSize(400, 110);
        pnlAssyukuJournal.setLocation(5, 280);
        pnlCompany.add(pnlAssyukuJournal);
        cboAssyukuJournal = new TLabelComboBox();
        cboAssyukuJournal.setLabelSize(110);
        cboAssyukuJournal.setComboSize(150);
        cboAssyukuJournal.setLocation(10, 30);
        cboAssyukuJournal.setSize(265, 20);
        cboAssyukuJournal.setLangMessageID("C10874");
        cboAssyukuJournal.getComboBox().addTextValueItem(0, getShortWord("C04119"));
        cboAssyukuJournal.getComboBox().addTextValueItem(1, getShortWord("C04120"));
        cboAssyukuJournal.getComboBox().addTextValueItem(2, getShortWord("C00435"));
        cboAssyukuJournal.getComboBox().addTextValueItem(3, getShortWord("C00239"));
        cboAssyukuJournal.getComboBox().addTextValueItem(4, getShortWord("C00147"));
        pnlAssyukuJournal.add(cboAssyukuJournal);
        cboAssyukuTotalJournal = new TLabelComboBox();
        cboAssyukuTotalJournal.setLabelSize(110);
        cboAssyukuTotalJournal.setComboSize(260);
        cboAssyukuTotalJournal.setLocation(10, 55);
        cboAssyukuTotalJournal.setSize(375, 20);
        cboAssyukuTotalJournal.setLangMessageID("C10875");
        cboAssyukuTotalJournal.getComboBox().addTextValueItem(0, getShortWord("C10876"));
        cboAssyukuTotalJournal.getComboBox().addTextValueItem(1, getShortWord("C10877"));
        pnlAssyukuJournal.add(cboAssyukuTotalJournal);
        chkAssyukuSettlement = new TCheckBox();
        chkAssyukuSettlement.setLangMessageID("C03530");
        chkAssyukuSettlement.setSize(120, 25);
        chkAssyukuSettlement.setLocation(133, 80);
        chkAssyukuSettlement.setLangMessageID("C03530");
        pnlAssyukuJournal.add(chkAssyukuSettlement);
        // The tax box is 400 by 80 at y 400. It holds two TTaxReference controls stacked
        // vertically.
        pnlTax = new TPanel();
        pnlTax.setLayout(null);
        pnlTax.setBorder(TBorderFactory.createTitledBorder(getShortWord("C04141")));
        pnlTax.setSize(400, 80);
        pnlTax.setLocation(5, 400);
        pnlCompany.add(pnlTax);
        taxUri = new TTaxReference(getShortWord("C04122"));
        // Each tax control configures its own search condition right after construction and before
        // it is added. taxUri has sales set and purchase cleared, and taxSir below has the
        // reverse.
        taxUri.getSearchCondition().setHasPurcharse(false);
        taxUri.getSearchCondition().setHasSales(true);
        taxUri.setLocation(55, 25);
        pnlTax.add(taxUri);
        taxSir = new TTaxReference(getShortWord("C04123"));
        taxSir.getSearchCondition().setHasPurcharse(true);
        taxSir.getSearchCondition().setHasSales(false);
        // taxSir is placed from taxUri's current geometry: same x of 55, and y of 25 plus taxUri's
        // height plus 2. The height is read once here, so taxUri must already have its size from
        // its constructor, and a later resize of taxUri would not move taxSir.
        taxSir.setLocation(taxUri.getX(), taxUri.getY() + taxUri.getHeight() + 2);
        pnlTax.add(taxSir);
        // The right-column box at x 415, y 100, sized 400 by 210, uses its own GridBagLayout
        // inside the null-layout tab.
        pnlKnr = new TPanel();
        pnlKnr.setLayout(new GridBagLayout());
        pnlKnr.setBorder(TBorderFactory.createTitledBorder(getShortWord("C04140")));
        pnlKnr.setSize(400, 210);
        pnlKnr.setLocation(415, 100);
        pnlCompany.add(pnlKnr);
        chkYot = new TCheckBox();
        TGuiUtil.setComponentSize(chkYot, 150, 20);
        chkYot.setLangMessageID("C03938");
        chkYot.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkYot.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The first three checkboxes span both columns. gridwidth returns to 1 before the chkKnr
        // rows so that column 1 of rows 3 to 5 is free for the matching name fields.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        pnlKnr.add(chkYot, gridBagConstraints);
        chkSai = new TCheckBox();
        TGuiUtil.setComponentSize(chkSai, 150, 20);
        chkSai.setLangMessageID("C03933");
        chkSai.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSai.setMargin(new Insets(0, 0, 0, 0));
        // Reusing the constraints object works because GridBagLayout keeps its own copy of the
        // constraints from each add. Only gridy changes, so chkSai keeps the insets and anchor of
        // chkYot.
        gridBagConstraints.gridy = 1;
        pnlKnr.add(chkSai, gridBagConstraints);
        chkGroup = new TCheckBox();
        TGuiUtil.setComponentSize(chkGroup, 150, 20);
        chkGroup.setLangMessageID("C03920");
        chkGroup.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkGroup.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints.gridy = 2;
        pnlKnr.add(chkGroup, gridBagConstraints);
        chkKnr1 = new TCheckBox();
        TGuiUtil.setComponentSize(chkKnr1, 150, 20);
        chkKnr1.setLangMessageID("C00893");
        chkKnr1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkKnr1.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridy = 3;
        pnlKnr.add(chkKnr1, gridBagConstraints);
        // Passes the paired name field and the checkbox's new state to the controller.
        // ctrlknr1Name is still null at this point in the method, but the listener reads the field
        // only when clicked, which is after initComponents has assigned it.
        chkKnr1.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                ctrl.chkKnr_Click(ctrlknr1Name, chkKnr1.isSelected());
            }
        });
        chkKnr2 = new TCheckBox();
        TGuiUtil.setComponentSize(chkKnr2, 150, 20);
        chkKnr2.setLangMessageID("C00894");
        chkKnr2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkKnr2.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints.gridy = 4;
        pnlKnr.add(chkKnr2, gridBagConstraints);
        // Same wiring as chkKnr1, paired with ctrlknr2Name. Each checkbox passes only its own name
        // field, so the controller acts on one row at a time.
        chkKnr2.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                ctrl.chkKnr_Click(ctrlknr2Name, chkKnr2.isSelected());
            }
        });
        chkKnr3 = new TCheckBox();
        TGuiUtil.setComponentSize(chkKnr3, 150, 20);
        chkKnr3.setLangMessageID("C00895");
        chkKnr3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkKnr3.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints.gridy = 5;
        pnlKnr.add(chkKnr3, gridBagConstraints);
        // Third and last numbered checkbox, paired with ctrlknr3Name and read at click time like
        // the other two.
        chkKnr3.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                ctrl.chkKnr_Click(ctrlknr3Name, chkKnr3.isSelected());
            }
        });
        // The name fields sit in column 1 of rows 3 to 5, beside chkKnr1 to chkKnr3, each limited
        // to 10 characters. Each gets fresh constraints with the same insets and anchor as the
        // checkbox column so the rows line up.
        ctrlknr1Name = new TLabelField();
        ctrlknr1Name.setLabelSize(80);
        ctrlknr1Name.setFieldSize(100);
        ctrlknr1Name.setMaxLength(10);
        ctrlknr1Name.setLangMessageID("C04121");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        pnlKnr.add(ctrlknr1Name, gridBagConstraints);
        ctrlknr2Name = new TLabelField();
        ctrlknr2Name.setLabelSize(80);
        ctrlknr2Name.setFieldSize(100);
        ctrlknr2Name.setMaxLength(10);
        ctrlknr2Name.setLangMessageID("C04121");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        pnlKnr.add(ctrlknr2Name, gridBagConstraints);
        ctrlknr3Name = new TLabelField();
        ctrlknr3Name.setLabelSize(80);
        ctrlknr3Name.setFieldSize(100);
        ctrlknr3Name.setMaxLength(10);
        ctrlknr3Name.setLangMessageID("C04121");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        pnlKnr.add(ctrlknr3Name, gridBagConstraints);
        // The second tab uses a GridBagLayout, unlike the first, so its panels are positioned by
        // grid cell and by their fixed preferred sizes.
        pnlReturn = new TPanel();
        pnlReturn.setLayout(new GridBagLayout());
        tbpnlBase.addTab("\u3000 " + getShortWord("C04116") + "\u3000 ", pnlReturn);
        pnlOwnerCode = new TPanel();
        pnlOwnerCode.setBorder(TBorderFactory.createTitledBorder(""));
        pnlOwnerCode.setMaximumSize(new java.awt.Dimension(850, 40));
        pnlOwnerCode.setMinimumSize(new java.awt.Dimension(850, 40));
        pnlOwnerCode.setPreferredSize(new java.awt.Dimension(850, 40));
        pnlOwnerCode.setLayout(new GridBagLayout());

        // Second-tab grid: row 0 is the owner panel spanning both columns. Column 0, rows 1 to 5,
        // holds pnlInformation (gridheight 5). Column 1, rows 2 to 5, holds the office type, start
        // date, manager and tax name panels, right-aligned. Rows 7 to 13 hold seven radio rows
        // spanning both columns, and row 6 stays empty.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 2;

        pnlReturn.add(pnlOwnerCode, gridBagConstraints);
        ctrlOwnerCode = new TLabelField();
        ctrlOwnerCode.setFieldSize(160);
        // The code field turns IME mode off and disallows spaces, with a 20-character limit; the
        // name field beside it sets neither and allows 40.
        ctrlOwnerCode.setImeMode(false);
        ctrlOwnerCode.setAllowedSpace(false);
        ctrlOwnerCode.setLangMessageID("C03958");
        ctrlOwnerCode.setMaxLength(20);
        // Both fields use fresh default constraints, so they fall into consecutive columns of row
        // 0 in the order they are added.
        pnlOwnerCode.add(ctrlOwnerCode, new GridBagConstraints());
        ctrlOwnerName = new TLabelField();
        ctrlOwnerName.setFieldSize(300);
        ctrlOwnerName.setLangMessageID("C03959");
        ctrlOwnerName.setMaxLength(40);
        pnlOwnerCode.add(ctrlOwnerName, new GridBagConstraints());
        // A fixed 395 by 275 box in the left column. Its rows are the address block, the address
        // telephone, the name block and the house number, stacked by gridy 0 to 3.
        pnlInformation = new TPanel();
        pnlInformation.setLayout(new GridBagLayout());
        pnlInformation.setBorder(TBorderFactory.createTitledBorder(""));
        pnlInformation.setMaximumSize(new java.awt.Dimension(395, 275));
        pnlInformation.setMinimumSize(new java.awt.Dimension(395, 275));
        pnlInformation.setPreferredSize(new java.awt.Dimension(395, 275));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);

        pnlReturn.add(pnlInformation, gridBagConstraints);
        pnllAddress = new TPanel();
        pnllAddress.setMaximumSize(new java.awt.Dimension(360, 95));
        pnllAddress.setMinimumSize(new java.awt.Dimension(360, 95));
        pnllAddress.setPreferredSize(new java.awt.Dimension(360, 95));
        pnllAddress.setLayout(new GridBagLayout());
        pnlInformation.add(pnllAddress, new GridBagConstraints());
        lblAddress = new TLabel();
        // Builds a three-line HTML label: a shared word in parentheses, then a second word
        // indented by two non-breaking spaces, then a third word in parentheses. lblName below
        // uses the same shape with a different second and third word.
        String str = "<html>(" + getShortWord("C10677") + ")" + "<br>&nbsp;&nbsp;" + getShortWord("C11265") + "<br>("
                + getShortWord("C11260") + ")";
        lblAddress.setText(str);
        lblAddress.setMaximumSize(new java.awt.Dimension(90, 90));
        lblAddress.setMinimumSize(new java.awt.Dimension(90, 90));
        lblAddress.setPreferredSize(new java.awt.Dimension(90, 90));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        pnllAddress.add(lblAddress, gridBagConstraints);
        ctrlAddress1 = new TTextArea();
        ctrlAddress1.setMaxLength(160);
        ctrlAddress1.setMaximumSize(new java.awt.Dimension(270, 90));
        ctrlAddress1.setMinimumSize(new java.awt.Dimension(270, 90));
        // The scroll pane, not the text area, is what gets added to the panel, so its fixed 270 by
        // 90 size governs layout. The horizontal bar is turned off, and a vertical bar appears
        // once the text is taller than that area.
        pnlAddress = new JScrollPane(ctrlAddress1);
        pnlAddress.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        pnlAddress.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        // One arrow click or wheel step scrolls 40 pixels.
        pnlAddress.getVerticalScrollBar().setUnitIncrement(40);
        pnlAddress.getHorizontalScrollBar().setUnitIncrement(40);
        pnlAddress.setMaximumSize(new java.awt.Dimension(270, 90));
        pnlAddress.setMinimumSize(new java.awt.Dimension(270, 90));
        pnlAddress.setPreferredSize(new java.awt.Dimension(270, 90));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        pnllAddress.add(pnlAddress, gridBagConstraints);
        ctrlAddressTel = new TLabelField();
        ctrlAddressTel.setLabelSize(35);
        ctrlAddressTel.setLangMessageID("C04137");
        ctrlAddressTel.setMaxLength(15);
        ctrlAddressTel.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // A negative left inset of -30 pulls the telephone field 30 pixels left of its cell's
        // start to line it up with the blocks above. GridBagLayout accepts negative insets.
        gridBagConstraints.insets = new Insets(5, -30, 0, 50);
        pnlInformation.add(ctrlAddressTel, gridBagConstraints);
        pnlName = new TPanel();
        pnlName.setLayout(new GridBagLayout());
        pnlName.setMaximumSize(new java.awt.Dimension(380, 105));
        pnlName.setMinimumSize(new java.awt.Dimension(380, 105));
        pnlName.setPreferredSize(new java.awt.Dimension(380, 105));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        pnlInformation.add(pnlName, gridBagConstraints);
        lblName = new TLabel();
        str = "<html>(" + getShortWord("C10677") + ")" + "<br>&nbsp;&nbsp;" + getShortWord("C11261") + "<br>("
                + getShortWord("C11262") + ")";
        lblName.setText(str);
        lblName.setMaximumSize(new java.awt.Dimension(90, 100));
        lblName.setMinimumSize(new java.awt.Dimension(90, 100));
        lblName.setPreferredSize(new java.awt.Dimension(90, 100));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlName.add(lblName, gridBagConstraints);
        // Mirrors the address block: a 160-character text area in a fixed 270 by 90 scroll pane
        // beside a 90 by 100 three-line label.
        ctrlAddress2 = new TTextArea();
        ctrlAddress2.setMaxLength(160);
        ctrlAddress2.setMaximumSize(new java.awt.Dimension(270, 90));
        ctrlAddress2.setMinimumSize(new java.awt.Dimension(270, 90));
        pnlChiefName = new JScrollPane(ctrlAddress2);
        pnlChiefName.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        pnlChiefName.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        pnlChiefName.getVerticalScrollBar().setUnitIncrement(40);
        pnlChiefName.getHorizontalScrollBar().setUnitIncrement(40);
        pnlChiefName.setMaximumSize(new java.awt.Dimension(270, 90));
        pnlChiefName.setMinimumSize(new java.awt.Dimension(270, 90));
        pnlChiefName.setPreferredSize(new java.awt.Dimension(270, 90));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        pnlName.add(pnlChiefName, gridBagConstraints);
        ctrlHouseNo = new TLabelField();
        ctrlHouseNo.setLabelSize(90);
        ctrlHouseNo.setFieldSize(225);
        ctrlHouseNo.setLangMessageID("C04124");
        ctrlHouseNo.setMaxLength(30);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // The -49 left inset shifts the house number field left within its cell, the same way as
        // the telephone field above.
        gridBagConstraints.insets = new Insets(0, -49, 0, 0);
        pnlInformation.add(ctrlHouseNo, gridBagConstraints);
        // A fixed 435 by 60 box at column 1, row 2, right-aligned. It holds the office type on its
        // first line and the amount with its unit label on its second.
        pnlOfficeType = new TPanel();
        pnlOfficeType.setLayout(new GridBagLayout());
        pnlOfficeType.setBorder(TBorderFactory.createTitledBorder(""));
        pnlOfficeType.setMaximumSize(new java.awt.Dimension(435, 60));
        pnlOfficeType.setMinimumSize(new java.awt.Dimension(435, 60));
        pnlOfficeType.setPreferredSize(new java.awt.Dimension(435, 60));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlReturn.add(pnlOfficeType, gridBagConstraints);
        ctrlOfficeType = new TLabelField();
        ctrlOfficeType.setFieldSize(210);
        ctrlOfficeType.setLabelSize(140);
        ctrlOfficeType.setLangMessageID("C04125");
        ctrlOfficeType.setMaxLength(30);
        gridBagConstraints = new GridBagConstraints();
        // gridwidth 3 lets the office type field span the columns used by the amount and the unit
        // label in the row below.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(0, 33, 0, 60);
        pnlOfficeType.add(ctrlOfficeType, gridBagConstraints);
        ctrlCapitalAmount = new TLabelNumericField();
        ctrlCapitalAmount.setLabelSize(140);
        ctrlCapitalAmount.setMaxLength(10);
        // In java.text.DecimalFormat notation this pattern groups thousands and always shows four
        // decimals, so 1234.5 would read 1,234.5000. The field limit is 10 characters.
        ctrlCapitalAmount.setNumericFormat("###,##0.0000");
        ctrlCapitalAmount.setLangMessageID("(" + getShortWord("C04126") + ")");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 33, 0, 0);
        pnlOfficeType.add(ctrlCapitalAmount, gridBagConstraints);
        // The unit label sits in column 1 of row 1, directly right of the amount field.
        lblYen = new TLabel();
        lblYen.setLangMessageID("C04127");
        lblYen.setMaximumSize(new java.awt.Dimension(90, 20));
        lblYen.setMinimumSize(new java.awt.Dimension(90, 20));
        lblYen.setPreferredSize(new java.awt.Dimension(90, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlOfficeType.add(lblYen, gridBagConstraints);
        pnlOfficeStartDate = new TPanel();
        pnlOfficeStartDate.setBorder(TBorderFactory.createTitledBorder(""));
        pnlOfficeStartDate.setMaximumSize(new java.awt.Dimension(435, 30));
        pnlOfficeStartDate.setMinimumSize(new java.awt.Dimension(435, 30));
        pnlOfficeStartDate.setPreferredSize(new java.awt.Dimension(435, 30));
        pnlOfficeStartDate.setLayout(new GridBagLayout());
        // The calendar type 2 is passed as given. The insets of -30 left and 145 right shift the
        // control left inside its fixed 435 by 30 box.
        ctrlOfficeStartDate = new TLabelPopupCalendar();
        ctrlOfficeStartDate.setCalendarType(2);
        ctrlOfficeStartDate.setLabelSize(140);
        ctrlOfficeStartDate.setLangMessageID("C04128");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, -30, 0, 145);
        pnlOfficeStartDate.add(ctrlOfficeStartDate, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlReturn.add(pnlOfficeStartDate, gridBagConstraints);
        pnlManagerName = new TPanel();
        pnlManagerName.setBorder(TBorderFactory.createTitledBorder(""));
        pnlManagerName.setMaximumSize(new java.awt.Dimension(435, 100));
        pnlManagerName.setMinimumSize(new java.awt.Dimension(435, 100));
        pnlManagerName.setPreferredSize(new java.awt.Dimension(435, 100));
        pnlManagerName.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);

        pnlReturn.add(pnlManagerName, gridBagConstraints);
        lblManagerName = new TLabel();
        // Two-line HTML label. It is placed with a 60-pixel left inset in column 0, and the
        // 40-character text field sits beside it in column 1.
        str = "<html>" + getShortWord("C11263") + "<br>" + getShortWord("C11264");
        lblManagerName.setText(str);
        lblManagerName.setMaximumSize(new java.awt.Dimension(100, 60));
        lblManagerName.setMinimumSize(new java.awt.Dimension(100, 60));
        lblManagerName.setPreferredSize(new java.awt.Dimension(100, 60));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 60, 0, 0);
        pnlManagerName.add(lblManagerName, gridBagConstraints);
        txtManagerName = new TTextField();
        txtManagerName.setMaxLength(40);
        txtManagerName.setMaximumSize(new java.awt.Dimension(250, 20));
        txtManagerName.setMinimumSize(new java.awt.Dimension(250, 20));
        txtManagerName.setPreferredSize(new java.awt.Dimension(250, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlManagerName.add(txtManagerName, gridBagConstraints);
        ctrlManagerNameTel = new TLabelField();
        ctrlManagerNameTel.setLabelSize(24);
        ctrlManagerNameTel.setLangMessageID("C04137");
        ctrlManagerNameTel.setMaxLength(15);
        ctrlManagerNameTel.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The telephone field spans three columns on the second line of the manager box, below the
        // label and the name.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(5, 20, 0, 0);
        pnlManagerName.add(ctrlManagerNameTel, gridBagConstraints);
        // A fixed 435 by 70 box at column 1, row 5, with the tax name (40 characters) on its first
        // line and a 15-character telephone field below it.
        pnlTaxName = new TPanel();
        pnlTaxName.setBorder(TBorderFactory.createTitledBorder(""));
        pnlTaxName.setMaximumSize(new java.awt.Dimension(435, 70));
        pnlTaxName.setMinimumSize(new java.awt.Dimension(435, 70));
        pnlTaxName.setPreferredSize(new java.awt.Dimension(435, 70));
        pnlTaxName.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 20, 0, 0);
        pnlReturn.add(pnlTaxName, gridBagConstraints);
        ctrlTaxName = new TLabelField();
        ctrlTaxName.setLabelSize(160);
        ctrlTaxName.setFieldSize(250);
        ctrlTaxName.setLangMessageID("C04129");
        ctrlTaxName.setMaxLength(40);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlTaxName.add(ctrlTaxName, gridBagConstraints);
        ctrlTaxTel = new TLabelField();
        ctrlTaxTel.setLangMessageID("C04137");
        ctrlTaxTel.setMaxLength(15);
        ctrlTaxTel.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 0, 0, 60);
        pnlTaxName.add(ctrlTaxTel, gridBagConstraints);
        // The row panel is laid into pnlReturn's grid first, then its own layout is replaced with
        // null. Its children are therefore placed by setLocation and setSize, and the
        // GridBagConstraints passed when each child is added are not used by the null layout.
        pnlUsefullife = new TPanel();
        pnlUsefullife.setBorder(TBorderFactory.createTitledBorder(""));
        pnlUsefullife.setMaximumSize(new java.awt.Dimension(610, 30));
        pnlUsefullife.setMinimumSize(new java.awt.Dimension(610, 30));
        pnlUsefullife.setPreferredSize(new java.awt.Dimension(610, 30));
        pnlUsefullife.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlReturn.add(pnlUsefullife, gridBagConstraints);

        pnlUsefullife.setLayout(null);
        lblUsefullife = new TLabel();
        lblUsefullife.setLangMessageID("C04130");
        // Every radio row uses the same pixel columns: label at x 18, first choice at 230, second
        // at 370 and third at 520, all at y 8 inside a 30-high panel.
        lblUsefullife.setLocation(18, 8);
        lblUsefullife.setSize(200, 15);
        pnlUsefullife.add(lblUsefullife, gridBagConstraints);
        // Each row has its own ButtonGroup, so a choice is exclusive within its row and
        // independent of the other six rows. No button is selected here.
        btngrpUsefullife = new ButtonGroup();
        rdoUsefullifeYes = new TRadioButton();
        rdoUsefullifeYes.setLangMessageID("C02156");
        rdoUsefullifeYes.setSize(150, 15);
        rdoUsefullifeYes.setLocation(230, 8);
        btngrpUsefullife.add(rdoUsefullifeYes);
        pnlUsefullife.add(rdoUsefullifeYes, gridBagConstraints);
        rdoUsefullifeNo = new TRadioButton();
        rdoUsefullifeNo.setLangMessageID("C02155");
        rdoUsefullifeNo.setSize(150, 15);
        rdoUsefullifeNo.setLocation(370, 8);
        btngrpUsefullife.add(rdoUsefullifeNo);
        pnlUsefullife.add(rdoUsefullifeNo, gridBagConstraints);

        rdoUsefullifeExpression = new TRadioButton();
        rdoUsefullifeExpression.setLangMessageID("C01297");
        rdoUsefullifeExpression.setSize(100, 15);
        rdoUsefullifeExpression.setLocation(520, 8);
        btngrpUsefullife.add(rdoUsefullifeExpression);
        pnlUsefullife.add(rdoUsefullifeExpression, gridBagConstraints);
        // The second radio row, at gridy 8. It uses the same construction as the row above, with
        // the same three choice words and its own group.
        pnlDepreciation = new TPanel();
        pnlDepreciation.setBorder(TBorderFactory.createTitledBorder(""));
        pnlDepreciation.setMaximumSize(new java.awt.Dimension(610, 30));
        pnlDepreciation.setMinimumSize(new java.awt.Dimension(610, 30));
        pnlDepreciation.setPreferredSize(new java.awt.Dimension(610, 30));
        pnlDepreciation.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlReturn.add(pnlDepreciation, gridBagConstraints);
        pnlDepreciation.setLayout(null);
        lblDepreciation = new TLabel();
        lblDepreciation.setLangMessageID("C04131");
        lblDepreciation.setLocation(18, 8);
        lblDepreciation.setSize(200, 15);
        pnlDepreciation.add(lblDepreciation, gridBagConstraints);
        btngrpDepreciation = new ButtonGroup();
        rdoDepreciationYes = new TRadioButton();
        rdoDepreciationYes.setLangMessageID("C02156");
        rdoDepreciationYes.setSize(150, 15);
        rdoDepreciationYes.setLocation(230, 8);
        btngrpDepreciation.add(rdoDepreciationYes);
        pnlDepreciation.add(rdoDepreciationYes, gridBagConstraints);
        rdoDepreciationNo = new TRadioButton();
        rdoDepreciationNo.setLangMessageID("C02155");
        rdoDepreciationNo.setSize(150, 15);
        rdoDepreciationNo.setLocation(370, 8);
        btngrpDepreciation.add(rdoDepreciationNo);
        pnlDepreciation.add(rdoDepreciationNo, gridBagConstraints);
        rdoDepreciationExpression = new TRadioButton();
        rdoDepreciationExpression.setLangMessageID("C01297");
        btngrpDepreciation.add(rdoDepreciationExpression);
        rdoDepreciationExpression.setSize(100, 15);
        rdoDepreciationExpression.setLocation(520, 8);
        pnlDepreciation.add(rdoDepreciationExpression, gridBagConstraints);
        // The third radio row, at gridy 9, built on the same pattern: grid placement, then a null
        // layout, then absolutely positioned label and choices.
        pnlNoTaxAsset = new TPanel();
        pnlNoTaxAsset.setBorder(TBorderFactory.createTitledBorder(""));
        pnlNoTaxAsset.setMaximumSize(new java.awt.Dimension(610, 30));
        pnlNoTaxAsset.setMinimumSize(new java.awt.Dimension(610, 30));
        pnlNoTaxAsset.setPreferredSize(new java.awt.Dimension(610, 30));
        pnlNoTaxAsset.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlReturn.add(pnlNoTaxAsset, gridBagConstraints);
        pnlNoTaxAsset.setLayout(null);
        lblNoTaxAsset = new TLabel();
        lblNoTaxAsset.setLangMessageID("C04134");
        lblNoTaxAsset.setLocation(18, 8);
        lblNoTaxAsset.setSize(200, 15);
        pnlNoTaxAsset.add(lblNoTaxAsset, gridBagConstraints);
        btngrpNoTaxAsset = new ButtonGroup();
        rdoNoTaxAssetYes = new TRadioButton();
        rdoNoTaxAssetYes.setLangMessageID("C02156");
        rdoNoTaxAssetYes.setSize(150, 15);
        rdoNoTaxAssetYes.setLocation(230, 8);
        btngrpNoTaxAsset.add(rdoNoTaxAssetYes);
        pnlNoTaxAsset.add(rdoNoTaxAssetYes, gridBagConstraints);
        rdoNoTaxAssetNo = new TRadioButton();
        rdoNoTaxAssetNo.setLangMessageID("C02155");
        rdoNoTaxAssetNo.setSize(150, 15);
        rdoNoTaxAssetNo.setLocation(370, 8);
        btngrpNoTaxAsset.add(rdoNoTaxAssetNo);
        pnlNoTaxAsset.add(rdoNoTaxAssetNo, gridBagConstraints);
        rdoNoTaxAssetExpression = new TRadioButton();
        rdoNoTaxAssetExpression.setLangMessageID("C01297");
        rdoNoTaxAssetExpression.setSize(100, 15);
        rdoNoTaxAssetExpression.setLocation(520, 8);
        btngrpNoTaxAsset.add(rdoNoTaxAssetExpression);
        pnlNoTaxAsset.add(rdoNoTaxAssetExpression, gridBagConstraints);
        // The fourth radio row, at gridy 10, again with the label at 18 and choices at 230, 370
        // and 520.
        pnlTaxLevel = new TPanel();
        pnlTaxLevel.setBorder(TBorderFactory.createTitledBorder(""));
        pnlTaxLevel.setMaximumSize(new java.awt.Dimension(610, 30));
        pnlTaxLevel.setMinimumSize(new java.awt.Dimension(610, 30));
        pnlTaxLevel.setPreferredSize(new java.awt.Dimension(610, 30));
        pnlTaxLevel.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlReturn.add(pnlTaxLevel, gridBagConstraints);
        pnlTaxLevel.setLayout(null);
        lblTaxLevel = new TLabel();
        lblTaxLevel.setLangMessageID("C04132");
        lblTaxLevel.setLocation(18, 8);
        lblTaxLevel.setSize(200, 15);
        pnlTaxLevel.add(lblTaxLevel, gridBagConstraints);
        btngrpTaxLevel = new ButtonGroup();
        rdoTaxLevelYes = new TRadioButton();
        rdoTaxLevelYes.setLangMessageID("C02156");
        rdoTaxLevelYes.setSize(150, 15);
        rdoTaxLevelYes.setLocation(230, 8);
        btngrpTaxLevel.add(rdoTaxLevelYes);
        pnlTaxLevel.add(rdoTaxLevelYes, gridBagConstraints);
        rdoTaxLevelNo = new TRadioButton();
        rdoTaxLevelNo.setLangMessageID("C02155");
        rdoTaxLevelNo.setSize(150, 15);
        rdoTaxLevelNo.setLocation(370, 8);
        btngrpTaxLevel.add(rdoTaxLevelNo);
        pnlTaxLevel.add(rdoTaxLevelNo, gridBagConstraints);
        rdoTaxLevelExpression = new TRadioButton();
        rdoTaxLevelExpression.setLangMessageID("C01297");
        rdoTaxLevelExpression.setSize(100, 15);
        rdoTaxLevelExpression.setLocation(520, 8);
        btngrpTaxLevel.add(rdoTaxLevelExpression);
        pnlTaxLevel.add(rdoTaxLevelExpression, gridBagConstraints);
        // The fifth radio row, at gridy 11, with its own ButtonGroup and the same three choice
        // words.
        pnlSpeciallyExtinguishment = new TPanel();
        pnlSpeciallyExtinguishment.setBorder(TBorderFactory.createTitledBorder(""));
        pnlSpeciallyExtinguishment.setMaximumSize(new java.awt.Dimension(610, 30));
        pnlSpeciallyExtinguishment.setMinimumSize(new java.awt.Dimension(610, 30));
        pnlSpeciallyExtinguishment.setPreferredSize(new java.awt.Dimension(610, 30));
        pnlSpeciallyExtinguishment.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlReturn.add(pnlSpeciallyExtinguishment, gridBagConstraints);
        pnlSpeciallyExtinguishment.setLayout(null);
        lblSpeciallyExtinguishment = new TLabel();
        lblSpeciallyExtinguishment.setLangMessageID("C04135");
        lblSpeciallyExtinguishment.setLocation(18, 8);
        lblSpeciallyExtinguishment.setSize(200, 15);
        pnlSpeciallyExtinguishment.add(lblSpeciallyExtinguishment, gridBagConstraints);
        btngrpSpeciallyExtinguishment = new ButtonGroup();
        rdoSpeciallyExtinguishmentYes = new TRadioButton();
        rdoSpeciallyExtinguishmentYes.setLangMessageID("C02156");
        rdoSpeciallyExtinguishmentYes.setSize(150, 15);
        rdoSpeciallyExtinguishmentYes.setLocation(230, 8);
        btngrpSpeciallyExtinguishment.add(rdoSpeciallyExtinguishmentYes);
        pnlSpeciallyExtinguishment.add(rdoSpeciallyExtinguishmentYes, gridBagConstraints);
        rdoSpeciallyExtinguishmentNo = new TRadioButton();
        rdoSpeciallyExtinguishmentNo.setLangMessageID("C02155");
        rdoSpeciallyExtinguishmentNo.setSize(150, 15);
        rdoSpeciallyExtinguishmentNo.setLocation(370, 8);
        btngrpSpeciallyExtinguishment.add(rdoSpeciallyExtinguishmentNo);
        pnlSpeciallyExtinguishment.add(rdoSpeciallyExtinguishmentNo, gridBagConstraints);
        rdoSpeciallyExtinguishmentExpression = new TRadioButton();
        rdoSpeciallyExtinguishmentExpression.setLangMessageID("C01297");
        rdoSpeciallyExtinguishmentExpression.setSize(100, 15);
        rdoSpeciallyExtinguishmentExpression.setLocation(520, 8);
        btngrpSpeciallyExtinguishment.add(rdoSpeciallyExtinguishmentExpression);
        pnlSpeciallyExtinguishment.add(rdoSpeciallyExtinguishmentExpression, gridBagConstraints);
        // The sixth radio row, at gridy 12. Its first two choices use different words from the
        // other rows; the third choice is shared with them.
        pnlFinanceAccount = new TPanel();
        pnlFinanceAccount.setBorder(TBorderFactory.createTitledBorder(""));
        pnlFinanceAccount.setMaximumSize(new java.awt.Dimension(610, 30));
        pnlFinanceAccount.setMinimumSize(new java.awt.Dimension(610, 30));
        pnlFinanceAccount.setPreferredSize(new java.awt.Dimension(610, 30));
        pnlFinanceAccount.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlReturn.add(pnlFinanceAccount, gridBagConstraints);
        pnlFinanceAccount.setLayout(null);
        lblFinanceAccount = new TLabel();
        lblFinanceAccount.setLangMessageID("C04136");
        lblFinanceAccount.setLocation(18, 8);
        lblFinanceAccount.setSize(200, 15);
        // Added without constraints, unlike the other rows' labels; under the null layout both
        // forms place it the same way.
        pnlFinanceAccount.add(lblFinanceAccount);
        btngrpFinanceAccount = new ButtonGroup();
        rdoFinanceAccountRate = new TRadioButton();
        rdoFinanceAccountRate.setLangMessageID("C02236");
        rdoFinanceAccountRate.setSize(150, 15);
        rdoFinanceAccountRate.setLocation(230, 8);
        btngrpFinanceAccount.add(rdoFinanceAccountRate);
        pnlFinanceAccount.add(rdoFinanceAccountRate, gridBagConstraints);
        rdoFinanceAccountAmount = new TRadioButton();
        rdoFinanceAccountAmount.setLangMessageID("C00376");
        rdoFinanceAccountAmount.setSize(150, 15);
        rdoFinanceAccountAmount.setLocation(370, 8);
        btngrpFinanceAccount.add(rdoFinanceAccountAmount);
        pnlFinanceAccount.add(rdoFinanceAccountAmount, gridBagConstraints);
        rdoFinanceAccountExpression = new TRadioButton();
        rdoFinanceAccountExpression.setLangMessageID("C01297");
        rdoFinanceAccountExpression.setSize(100, 15);
        rdoFinanceAccountExpression.setLocation(520, 8);
        btngrpFinanceAccount.add(rdoFinanceAccountExpression);
        pnlFinanceAccount.add(rdoFinanceAccountExpression, gridBagConstraints);
        // The seventh and last radio row, at gridy 13, the bottom row of the second tab's grid.
        pnlTaxReportForm = new TPanel();
        pnlTaxReportForm.setBorder(TBorderFactory.createTitledBorder(""));
        pnlTaxReportForm.setMaximumSize(new java.awt.Dimension(610, 30));
        pnlTaxReportForm.setMinimumSize(new java.awt.Dimension(610, 30));
        pnlTaxReportForm.setPreferredSize(new java.awt.Dimension(610, 30));
        pnlTaxReportForm.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlReturn.add(pnlTaxReportForm, gridBagConstraints);
        pnlTaxReportForm.setLayout(null);
        lblTaxReportForm = new TLabel();
        lblTaxReportForm.setLangMessageID("C04133");
        lblTaxReportForm.setLocation(18, 8);
        lblTaxReportForm.setSize(200, 15);
        pnlTaxReportForm.add(lblTaxReportForm, gridBagConstraints);
        btngrpTaxReportForm = new ButtonGroup();
        rdoTaxReportFormYes = new TRadioButton();
        rdoTaxReportFormYes.setLangMessageID("C02156");
        rdoTaxReportFormYes.setSize(150, 15);
        rdoTaxReportFormYes.setLocation(230, 8);
        btngrpTaxReportForm.add(rdoTaxReportFormYes);
        pnlTaxReportForm.add(rdoTaxReportFormYes, gridBagConstraints);
        rdoTaxReportFormNo = new TRadioButton();
        rdoTaxReportFormNo.setLangMessageID("C02155");
        rdoTaxReportFormNo.setSize(150, 15);
        rdoTaxReportFormNo.setLocation(370, 8);
        btngrpTaxReportForm.add(rdoTaxReportFormNo);
        pnlTaxReportForm.add(rdoTaxReportFormNo, gridBagConstraints);
        rdoTaxReportFormExpression = new TRadioButton();
        rdoTaxReportFormExpression.setLangMessageID("C01297");
        rdoTaxReportFormExpression.setSize(100, 15);
        rdoTaxReportFormExpression.setLocation(520, 8);
        btngrpTaxReportForm.add(rdoTaxReportFormExpression);
        pnlTaxReportForm.add(rdoTaxReportFormExpression, gridBagConstraints);

        // Tab control order
        pnlTrueAsset.setTabControlNo(i++);
        // Each asset box takes a single number, which its setTabControlNo passes to all three of
        // its inner controls.
        pnlAsset.setTabControlNo(i++);
        ctrlNumNendo.setTabControlNo(i++);
        ctrlNumTukido.setTabControlNo(i++);
        rdoJournalNot.setTabControlNo(i++);
        rdoJournal.setTabControlNo(i++);
        cboDeprJournal.setTabControlNo(i++);
        cboDeprTotalJournal.setTabControlNo(i++);
        chkDeprSettlement.setTabControlNo(i++);
        cboAssyukuJournal.setTabControlNo(i++);
        cboAssyukuTotalJournal.setTabControlNo(i++);
        chkAssyukuSettlement.setTabControlNo(i++);
        taxUri.setTabControlNo(i++);
        taxSir.setTabControlNo(i++);
        chkYot.setTabControlNo(i++);
        chkSai.setTabControlNo(i++);
        chkGroup.setTabControlNo(i++);
        chkKnr1.setTabControlNo(i++);
        // Each name field follows its own checkbox, so in this numbering chkKnr1 is followed by
        // ctrlknr1Name and then chkKnr2, rather than by the next checkbox.
        ctrlknr1Name.setTabControlNo(i++);
        chkKnr2.setTabControlNo(i++);
        ctrlknr2Name.setTabControlNo(i++);
        chkKnr3.setTabControlNo(i++);
        ctrlknr3Name.setTabControlNo(i++);
        // The numbering runs across the tab boundary: ctrlOwnerCode, the first control of the
        // second tab, gets 23, right after ctrlknr3Name's 22.
        ctrlOwnerCode.setTabControlNo(i++);
        ctrlOwnerName.setTabControlNo(i++);
        // The text areas are numbered, not the scroll panes around them.
        ctrlAddress1.setTabControlNo(i++);
        ctrlAddressTel.setTabControlNo(i++);
        ctrlAddress2.setTabControlNo(i++);
        ctrlHouseNo.setTabControlNo(i++);
        ctrlOfficeType.setTabControlNo(i++);
        ctrlCapitalAmount.setTabControlNo(i++);
        ctrlOfficeStartDate.setTabControlNo(i++);
        txtManagerName.setTabControlNo(i++);
        ctrlManagerNameTel.setTabControlNo(i++);
        ctrlTaxName.setTabControlNo(i++);
        ctrlTaxTel.setTabControlNo(i++);
        // The radio rows are numbered row by row, left to right, which gives 36 through 56 to the
        // 21 buttons.
        rdoUsefullifeYes.setTabControlNo(i++);
        rdoUsefullifeNo.setTabControlNo(i++);
        rdoUsefullifeExpression.setTabControlNo(i++);
        rdoDepreciationYes.setTabControlNo(i++);
        rdoDepreciationNo.setTabControlNo(i++);
        rdoDepreciationExpression.setTabControlNo(i++);
        rdoNoTaxAssetYes.setTabControlNo(i++);
        rdoNoTaxAssetNo.setTabControlNo(i++);
        rdoNoTaxAssetExpression.setTabControlNo(i++);
        rdoTaxLevelYes.setTabControlNo(i++);
        rdoTaxLevelNo.setTabControlNo(i++);
        rdoTaxLevelExpression.setTabControlNo(i++);
        rdoSpeciallyExtinguishmentYes.setTabControlNo(i++);
        rdoSpeciallyExtinguishmentNo.setTabControlNo(i++);
        rdoSpeciallyExtinguishmentExpression.setTabControlNo(i++);
        rdoFinanceAccountRate.setTabControlNo(i++);
        rdoFinanceAccountAmount.setTabControlNo(i++);
        rdoFinanceAccountExpression.setTabControlNo(i++);
        rdoTaxReportFormYes.setTabControlNo(i++);
        rdoTaxReportFormNo.setTabControlNo(i++);
        rdoTaxReportFormExpression.setTabControlNo(i++);
        // The buttons come last, at 57 and 58, after every input on both tabs.
        btnExecute.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);
    }

    /**
     * An inner, non-static class, so each instance is tied to a dialog instance. It is a fixed 400
     * by 50 titled box whose three controls are public so the controller can reach them through
     * pnlTrueAsset and pnlAsset. The border title is the string the caller passes in.
     */
    class TPanelAssset extends TPanel {

        public TRadioButton rdoManual;

        public TRadioButton rdoAuto;

        public ButtonGroup grpNoKbn;

        public TLabelNumericField ctrlNumKeta;

        /**
         * Calls init directly, so all three control fields are non-null once construction returns.
         */
        public TPanelAssset(String str) {
            this.init(str);
        }

        /**
         * Forwards one index to all three controls, so the whole box occupies a single position in
         * the dialog's numbering: 0 for pnlTrueAsset and 1 for pnlAsset.
         */
        public void setTabControlNo(int TabControlIndex) {
            rdoManual.setTabControlNo(TabControlIndex);
            rdoAuto.setTabControlNo(TabControlIndex);
            ctrlNumKeta.setTabControlNo(TabControlIndex);
        }

        /**
         * Lays out a single row: the manual radio in column 0, the auto radio in column 1 and the
         * numeric field in column 2. grpNoKbn makes the two radios exclusive but selects neither.
         */
        protected void init(String str) {
            setLayout(new GridBagLayout());
            setBorder(TBorderFactory.createTitledBorder(str));
            setMaximumSize(new java.awt.Dimension(400, 50));
            setMinimumSize(new java.awt.Dimension(400, 50));
            setPreferredSize(new java.awt.Dimension(400, 50));
            grpNoKbn = new ButtonGroup();
            rdoManual = new TRadioButton();
            rdoManual.setLangMessageID("C00387");
            grpNoKbn.add(rdoManual);
            rdoAuto = new TRadioButton();
            rdoAuto.setLangMessageID("C01107");
            grpNoKbn.add(rdoAuto);
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 10, 5, 10);
            add(rdoManual, gridBagConstraints);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 10, 5, 10);
            add(rdoAuto, gridBagConstraints);
            ctrlNumKeta = new TLabelNumericField();
            ctrlNumKeta.setLangMessageID("C01054");
            ctrlNumKeta.setFieldSize(25);
            ctrlNumKeta.setLabelSize(90);
            // A maximum length of 1 and a minimum value of 1 limit the entry to one character
            // whose value is not below 1. No maximum value is set.
            ctrlNumKeta.setMaxLength(1);
            ctrlNumKeta.setMinValue(BigDecimal.ONE);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 10, 5, 10);
            add(ctrlNumKeta, gridBagConstraints);
        }
    }
}
