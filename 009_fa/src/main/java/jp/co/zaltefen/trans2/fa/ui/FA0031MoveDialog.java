/*
 * Builds a modal-capable Swing dialog that shows one fixed asset's attributes as read-only label
 * fields, collects a move date and quantities, and lists per-book amounts in a table. The
 * constructor stores the controller first, then initComponents builds the button bar, a separator
 * and a scrollable main panel. initComponents calls initSpreadSheet once the table exists and
 * finishes by numbering the tab order. The SC enum fixes the table's column order by ordinal, and
 * the SSData inner class holds one value per SC column for a row. The widgets are public fields,
 * so other code reads and fills them directly.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.number.TFaAssetNoReferField;
import jp.co.zaltefen.trans2.fa.model.asset.status.TFaAllPartSelectField;
import jp.co.zaltefen.trans2.fa.model.department.TFaDeprDepartmentUnit;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetGroupReference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetKindReference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaConsDetField;
import jp.co.zaltefen.trans2.fa.model.ui.TFaDeclareReference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaEstimatedLifeUnit;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement1Reference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement2Reference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement3Reference;

/**
 * Holds every widget as a public field and builds them all once from the constructor. The dialog
 * has three rows: the button panel, a separator at gridy 1, and the scroll pane holding pnlMain at
 * gridy 2.
 */
public class FA0031MoveDialog extends TDialog {

    /**
     * Must be non-null before initComponents runs, because the three management references take
     * their label text from ctrl.faControll while being built.
     */
    protected FA0031MovePanelCtrl ctrl;

    public TPanel pnlButton;

    public TPanel pnlMain;

    public TButton btnCancel;

    public TImageButton btnExecute;

    public TButton btnReturn;

    public JSeparator sprButton;

    public TFaAssetNoReferField ctrlAssetsNo;

    public TFaAssetKindReference ctrlAssetsType;

    public TLabelField ctrlAssetName;

    public TLabelField ctrlItem1;

    public TLabelField ctrlItem2;

    public TLabelField ctrlItem3;

    public TLabelField ctrlItem4;

    public TFaConsDetField consDetField;

    public TFaAssetGroupReference ctrlAssetGrp;

    public TFaManagement1Reference ctrlManagement1;

    public TFaManagement2Reference ctrlManagement2;

    public TFaManagement3Reference ctrlManagement3;

    public TLabelPopupCalendar dtAcqDate;

    public TLabelPopupCalendar dtDeprDate;

    public TPanel pnlMove;

    public TFaAllPartSelectField allPartSelectField;

    public TLabelPopupCalendar dtMoveDate;

    public TLabelNumericField moveCost;

    public TLabelNumericField ctrlPreNumber;

    public TLabelNumericField ctrlNumber;

    public TLabel ctrlNoUnit;

    public TLabel ctrlPreNoUnit;

    public TTable ss;

    public TFaEstimatedLifeUnit estimatedLifeField;

    public TDepartmentReference ctrlManDept;

    public TFaDeprDepartmentUnit deprDepfield;

    public TFaDeclareReference ctrlReport;

    public TRemarkReference ctrlBrief;

    /**
     * The declaration order is the table's column order. initSpreadSheet uses ordinal() as the
     * column index for styling and values().length (10) as the data source's column count. The
     * label and width arrays there must list their ten entries in this same order.
     */
    public enum SC {
        bookNo,

        bookName,

        moveDateBookCost,

        moveBookCost,

        moveDateAssyukuResv,

        moveAssyukuResv,

        moveDateJokyoCost,

        moveJokyoCost,

        moveDateJokyoZan,

        moveJokyoZan;
    }

    /**
     * The order matters: ctrl is assigned before initComponents, which dereferences it.
     * super.initDialog() runs only after every component, layout constraint and tab number is in
     * place.
     */
    public FA0031MoveDialog(Frame parent, boolean modal, FA0031MovePanelCtrl ctrl) {
        super(parent, modal);

        this.ctrl = ctrl;
        initComponents();
        super.initDialog();
    }

    protected void initComponents() {

        setMaximumSize(new Dimension(1000, 710));
        setMinimumSize(new Dimension(1000, 710));
        setPreferredSize(new Dimension(1100, 710));
        // The frame uses a GridBagLayout, and each child is added with a freshly built
        // GridBagConstraints to pick its row.
        setLayout(new GridBagLayout());

        pnlButton = new TPanel();
        pnlButton.setMaximumSize(new Dimension(1000, 40));
        pnlButton.setMinimumSize(new Dimension(1000, 40));
        pnlButton.setPreferredSize(new Dimension(1000, 40));
        pnlButton.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        // These constraints leave gridx and gridy at their defaults. As the first component added,
        // the button panel takes the top cell, above the separator at gridy 1 and the scroll pane
        // at gridy 2.
        add(pnlButton, gridBagConstraints);

        btnCancel = new TButton();
        btnCancel.setLangMessageID("C04015");
        btnCancel.setMaximumSize(new Dimension(120, 25));
        btnCancel.setMinimumSize(new Dimension(120, 25));
        btnCancel.setPreferredSize(new Dimension(120, 25));
        // The three buttons carry the function-key shortcuts F5 (cancel), F8 (execute) and F12
        // (return). Changing a key here changes what users press.
        btnCancel.setShortcutKey(KeyEvent.VK_F5);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The buttons sit in columns 0, 1 and 2 of the button panel. Their large left and right
        // insets (150, then 200 and 50) space them across the 1000-pixel panel, so shrinking the
        // panel means revisiting these gaps.
        gridBagConstraints.insets = new Insets(10, 150, 5, 20);
        pnlButton.add(btnCancel, gridBagConstraints);

        // Unlike the other two buttons, Execute is an image button built with IconType.SETTLE.
        btnExecute = new TImageButton(IconType.SETTLE);
        btnExecute.setLangMessageID("C01019");
        btnExecute.setShortcutKey(KeyEvent.VK_F8);
        btnExecute.setMaximumSize(new Dimension(120, 25));
        btnExecute.setMinimumSize(new Dimension(120, 25));
        btnExecute.setPreferredSize(new Dimension(120, 25));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 200, 5, 50);
        pnlButton.add(btnExecute, gridBagConstraints);

        btnReturn = new TButton();
        btnReturn.setLangMessageID("C01747");
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.setMaximumSize(new Dimension(120, 25));
        btnReturn.setMinimumSize(new Dimension(120, 25));
        btnReturn.setPreferredSize(new Dimension(120, 25));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnReturn, gridBagConstraints);

        sprButton = new JSeparator();
        sprButton.setMaximumSize(new Dimension(900, 3));
        sprButton.setMinimumSize(new Dimension(900, 3));
        sprButton.setPreferredSize(new Dimension(900, 3));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(sprButton, gridBagConstraints);

        pnlMain = new TPanel();
        pnlMain.setLayout(new GridBagLayout());

        // pnlMain is not added to the dialog directly. It is wrapped in a fixed 750x650 scroll
        // pane, so content taller or wider than that scrolls. A unit increment of 40 pixels per
        // scroll step keeps wheel and arrow scrolling from crawling.
        JScrollPane scrollPane = new JScrollPane(pnlMain);
        scrollPane.getVerticalScrollBar().setUnitIncrement(40);
        scrollPane.getHorizontalScrollBar().setUnitIncrement(40);
        scrollPane.setMaximumSize(new Dimension(750, 650));
        scrollPane.setMinimumSize(new Dimension(750, 650));
        scrollPane.setPreferredSize(new Dimension(750, 650));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(scrollPane, gridBagConstraints);

        // Rows in pnlMain start at gridy 2. GridBagLayout gives empty rows no height, so rows 0
        // and 1 take no space. Every component is in column 0, and side-by-side placement is done
        // only with large left insets, as with items 3 and 4 below.
        ctrlAssetsNo = new TFaAssetNoReferField(TFaAssetNoReferField.TYPE.LABEL);
        // The asset-number field is created in LABEL mode, and its notice component is hidden.
        ctrlAssetsNo.getNotice().setVisible(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(10, 69, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlMain.add(ctrlAssetsNo, gridBagConstraints);

        ctrlAssetsType = new TFaAssetKindReference();

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 75, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlMain.add(ctrlAssetsType, gridBagConstraints);

        ctrlAssetName = new TLabelField();
        // Items 1 and 2 use a 108-pixel label and a 320-pixel field inside a fixed 440-pixel size.
        // The asset name accepts up to 40 characters, while items 1 to 4 accept 20.
        ctrlAssetName.setLabelSize(108);
        ctrlAssetName.setLangMessageID("C00927");
        ctrlAssetName.setFieldSize(320);
        ctrlAssetName.setMaxLength(40);
        ctrlAssetName.setMaximumSize(new Dimension(440, 20));
        ctrlAssetName.setMinimumSize(new Dimension(440, 20));
        ctrlAssetName.setPreferredSize(new Dimension(440, 20));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 39, 0, 0);
        pnlMain.add(ctrlAssetName, gridBagConstraints);

        ctrlItem1 = new TLabelField();
        ctrlItem1.setLabelSize(108);
        ctrlItem1.setLangMessageID("C03980");
        ctrlItem1.setFieldSize(320);
        ctrlItem1.setMaxLength(20);
        ctrlItem1.setMaximumSize(new Dimension(440, 20));
        ctrlItem1.setMinimumSize(new Dimension(440, 20));
        ctrlItem1.setPreferredSize(new Dimension(440, 20));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 39, 0, 0);
        pnlMain.add(ctrlItem1, gridBagConstraints);

        ctrlItem2 = new TLabelField();
        ctrlItem2.setLabelSize(108);
        ctrlItem2.setLangMessageID("C03981");
        ctrlItem2.setFieldSize(320);
        ctrlItem2.setMaxLength(20);
        ctrlItem2.setMaximumSize(new Dimension(440, 20));
        ctrlItem2.setMinimumSize(new Dimension(440, 20));
        ctrlItem2.setPreferredSize(new Dimension(440, 20));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 39, 0, 0);
        pnlMain.add(ctrlItem2, gridBagConstraints);

        ctrlItem3 = new TLabelField();
        // ctrlItem3 and ctrlItem4 share rows 5 and 6 with items 1 and 2 in the same grid cell. A
        // 490-pixel left inset places them to the right, so widening items 1 and 2 past about 450
        // pixels would make them overlap. They also use a shorter 70-pixel label and no fixed
        // size.
        ctrlItem3.setLabelSize(70);
        ctrlItem3.setLangMessageID("C03982");
        ctrlItem3.setFieldSize(320);
        ctrlItem3.setMaxLength(20);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 490, 0, 0);
        pnlMain.add(ctrlItem3, gridBagConstraints);

        ctrlItem4 = new TLabelField();
        ctrlItem4.setLabelSize(70);
        ctrlItem4.setLangMessageID("C03983");
        ctrlItem4.setFieldSize(320);
        ctrlItem4.setMaxLength(20);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 490, 0, 0);
        pnlMain.add(ctrlItem4, gridBagConstraints);

        consDetField = new TFaConsDetField(TFaConsDetField.TYPE.LABEL);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 70, 0, 0);
        // TFaConsDetField is not a component itself here. It supplies two separate components,
        // placed on rows 7 and 8.
        pnlMain.add(consDetField.getConstructionField(), gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 70, 0, 0);
        pnlMain.add(consDetField.getDetailField(), gridBagConstraints);

        ctrlAssetGrp = new TFaAssetGroupReference(TReference.TYPE.LABEL);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 70, 0, 0);
        pnlMain.add(ctrlAssetGrp, gridBagConstraints);

        // The management references use the LABEL type and take their caption text from the
        // controller's faControll. They share rows 7 to 9 with the construction, detail and group
        // fields, offset by a 440-pixel left inset.
        ctrlManagement1 = new TFaManagement1Reference(TReference.TYPE.LABEL, ctrl.faControll.getKNR_NAME_1());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 440, 0, 0);
        pnlMain.add(ctrlManagement1, gridBagConstraints);

        ctrlManagement2 = new TFaManagement2Reference(TReference.TYPE.LABEL, ctrl.faControll.getKNR_NAME_2());

        // The constraints object is reused after the previous add. This works because
        // GridBagLayout stores its own copy of the constraints at add time, so changing gridy and
        // insets here affects only the next component.
        gridBagConstraints.gridy = 8;
        gridBagConstraints.insets = new Insets(0, 440, 0, 0);
        pnlMain.add(ctrlManagement2, gridBagConstraints);

        ctrlManagement3 = new TFaManagement3Reference(TReference.TYPE.LABEL, ctrl.faControll.getKNR_NAME_3());

        gridBagConstraints.gridy = 9;
        gridBagConstraints.insets = new Insets(0, 440, 0, 0);
        pnlMain.add(ctrlManagement3, gridBagConstraints);

        dtAcqDate = new TLabelPopupCalendar();

        dtAcqDate.setLabelSize(80);
        // The date fields start with no value rather than a default date.
        dtAcqDate.setValue(null);
        dtAcqDate.setLangMessageID("C01138");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.insets = new Insets(5, 70, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlMain.add(dtAcqDate, gridBagConstraints);

        dtDeprDate = new TLabelPopupCalendar();

        dtDeprDate.setLabelSize(80);
        dtDeprDate.setValue(null);
        dtDeprDate.setLangMessageID("C11925");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.insets = new Insets(5, 236, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // dtDeprDate shares row 10 with dtAcqDate and is pushed right by a 236-pixel left inset.
        pnlMain.add(dtDeprDate, gridBagConstraints);

        // pnlMove is a nested grid on row 11. Column 0 holds the selection field (row 0), the move
        // date (row 1) and, on row 2, the cost and quantity fields with their unit labels. Column
        // 1 holds the table, spanning all three rows.
        pnlMove = new TPanel();
        pnlMove.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        pnlMain.add(pnlMove, gridBagConstraints);

        allPartSelectField = new TFaAllPartSelectField();

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 155, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlMove.add(allPartSelectField, gridBagConstraints);
        dtMoveDate = new TLabelPopupCalendar();

        dtMoveDate.setLabelSize(80);
        dtMoveDate.setValue(null);
        dtMoveDate.setLangMessageID("C04014");
        // The move date is the only field here given a tooltip, taken from message I00107.
        dtMoveDate.setToolTipText(getMessage("I00107"));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 70, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlMove.add(dtMoveDate, gridBagConstraints);

        moveCost = new TLabelNumericField();
        // moveCost starts hidden but still occupies the row 2 cell. Its display format takes its
        // number of decimals from the logged-in company's key currency, so amounts follow that
        // currency's decimal point.
        moveCost.setVisible(false);
        moveCost.setLangMessageID("C10707");
        moveCost.setNumericFormat(NumberFormatUtil.makeNumberFormat(TLoginInfo.getCompany().getAccountConfig()
            .getKeyCurrency().getDecimalPoint()));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 13, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlMove.add(moveCost, gridBagConstraints);

        // ctrlPreNumber is added with the same reused constraints as moveCost, so it lands in
        // gridx 0, gridy 2. Only the insets change between it, ctrlNumber and the two unit labels,
        // which lines them up left to right at offsets 0, 230, 255 and 485.
        ctrlPreNumber = new TLabelNumericField();

        ctrlPreNumber.setFieldSize(75);
        ctrlPreNumber.setLabelSize(150);
        ctrlPreNumber.setMaxLength(8);
        // Both quantity fields start at "0", accept at most 8 characters, and use the pattern
        // "#,###.####", which groups thousands and allows up to four fraction digits.
        ctrlPreNumber.setValue("0");
        ctrlPreNumber.setNumericFormat("#,###.####");
        ctrlPreNumber.setLangMessageID("C11113");

        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlMove.add(ctrlPreNumber, gridBagConstraints);

        // ctrlPreNoUnit and ctrlNoUnit show the same unit text (C00360). Their top inset of 8
        // instead of 5 is the only vertical difference from the fields beside them.
        ctrlPreNoUnit = new TLabel();
        ctrlPreNoUnit.setLangMessageID("C00360");

        gridBagConstraints.insets = new Insets(8, 230, 0, 0);
        pnlMove.add(ctrlPreNoUnit, gridBagConstraints);

        ctrlNumber = new TLabelNumericField();

        ctrlNumber.setFieldSize(75);
        ctrlNumber.setLabelSize(150);
        ctrlNumber.setMaxLength(8);
        ctrlNumber.setValue("0");
        ctrlNumber.setNumericFormat("#,###.####");
        ctrlNumber.setLangMessageID("C11114");

        gridBagConstraints.insets = new Insets(5, 255, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlMove.add(ctrlNumber, gridBagConstraints);

        ctrlNoUnit = new TLabel();
        ctrlNoUnit.setLangMessageID("C00360");

        gridBagConstraints.insets = new Insets(8, 485, 0, 0);
        pnlMove.add(ctrlNoUnit, gridBagConstraints);

        // The table takes column 1 of pnlMove across three rows. Weights of 1.0 and BOTH fill let
        // it absorb all spare width and height, while the column 0 controls keep their size.
        ss = new TTable();

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 35, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        pnlMove.add(ss, gridBagConstraints);
        // This must run after ss is assigned, since initSpreadSheet configures ss directly.
        initSpreadSheet();

        estimatedLifeField = new TFaEstimatedLifeUnit();

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // A weighty of 0.1 lets this row take a small share of spare vertical space, compared with
        // the 1.0 on the last row.
        gridBagConstraints.weighty = 0.1;
        gridBagConstraints.insets = new Insets(5, 29, 0, 5);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        pnlMain.add(estimatedLifeField, gridBagConstraints);

        // The department reference takes its caption as a word looked up from C03942, rather than
        // as a message ID set afterwards.
        ctrlManDept = new TDepartmentReference(getShortWord("C03942"));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.insets = new Insets(5, 29, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlMain.add(ctrlManDept, gridBagConstraints);

        deprDepfield = new TFaDeprDepartmentUnit();

        // These constraints continue from ctrlManDept (column 0, inset 5/29, NORTHWEST), so rows
        // 14 to 16 differ only in gridy until the remark row changes its weights and insets.
        gridBagConstraints.gridy = 14;
        pnlMain.add(deprDepfield, gridBagConstraints);

        ctrlReport = new TFaDeclareReference();

        gridBagConstraints.gridy = 15;
        pnlMain.add(ctrlReport, gridBagConstraints);

        ctrlBrief = new TRemarkReference(false);
        ctrlBrief.name.setSize(400, 20);

        gridBagConstraints.gridy = 16;
        // Giving the last row weightx and weighty of 1.0, plus a 20-pixel bottom inset, sends
        // leftover space to the bottom of pnlMain, so the rows above stay packed at the top.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 29, 20, 0);

        pnlMain.add(ctrlBrief, gridBagConstraints);

        // Tab numbers run from 0 to 10 in this order. The LABEL-type display fields, the
        // acquisition and depreciation dates, ctrlPreNumber, moveCost, estimatedLifeField and the
        // table get none. To insert a control, place its call in the sequence and the counter
        // renumbers the rest.
        int i = 0;

        ctrlAssetsType.setTabControlNo(i);
        i++;

        allPartSelectField.setTabControlNo(i);
        i++;

        dtMoveDate.setTabControlNo(i);
        i++;

        ctrlNumber.setTabControlNo(i);
        i++;

        ctrlManDept.setTabControlNo(i);
        i++;

        deprDepfield.setTabControlNo(i);
        i++;

        ctrlReport.setTabControlNo(i);
        i++;

        ctrlBrief.setTabControlNo(i);
        i++;

        btnCancel.setTabControlNo(i);
        i++;

        btnExecute.setTabControlNo(i);
        i++;

        btnReturn.setTabControlNo(i);
        i++;
    }

    /**
     * Sets up the table's selection policy, headers, column widths and alignment, then attaches an
     * empty ten-column data source. The number of entries here must match the SC enum.
     */
    protected void initSpreadSheet() {

        ss.setSelectionPolicy(0);

        // The entries are resolved words from getWord, not message IDs. Position 0 has an empty
        // header for the bookNo column, and positions 1 to 9 follow the SC order from bookName to
        // moveJokyoZan.
        String[] columnLabelMessageIDs = { "",
            getWord("C00753"),
            getWord("C10709"),
            getWord("C10710"),
            getWord("C10764"),
            getWord("C10765"),
            getWord("C10766"),
            getWord("C10767"),
            getWord("C10768"),
            getWord("C10769")
        };

        // One width per SC column, in the same order as the labels.
        int[] columnWidths = { -1, 6, 9, 9, 15, 15, 17, 17, 15, 15};

        ss.initSpreadSheet(columnLabelMessageIDs, columnWidths);
        CellStyleModel labelStyle = ss.getDefaultLabelStyle();
        labelStyle.setVerticalAlignment(SwingConstants.CENTER);
        ss.setCharWidth(-1, 3);

        CellStyleModel stDefault = ss.getDefaultCellStyle();
        CellStyleModel stRight = new JCCellStyle(stDefault);
        // stRight is built from the default cell style and then set to right alignment. bookNo and
        // bookName keep the default style, and the eight BigDecimal columns below are addressed by
        // SC ordinal, so reordering the enum moves their styling with it.
        stRight.setHorizontalAlignment(SwingConstants.RIGHT);

        // Right-align the amount columns
        ss.setCellStyle(-997, SC.moveDateBookCost.ordinal(), stRight);
        ss.setCellStyle(-997, SC.moveBookCost.ordinal(), stRight);
        ss.setCellStyle(-997, SC.moveDateAssyukuResv.ordinal(), stRight);
        ss.setCellStyle(-997, SC.moveAssyukuResv.ordinal(), stRight);
        ss.setCellStyle(-997, SC.moveDateJokyoCost.ordinal(), stRight);
        ss.setCellStyle(-997, SC.moveJokyoCost.ordinal(), stRight);
        ss.setCellStyle(-997, SC.moveDateJokyoZan.ordinal(), stRight);
        ss.setCellStyle(-997, SC.moveJokyoZan.ordinal(), stRight);

        ss.setHorizSBPosition(1);
        ss.setVertSBPosition(1);

        // The table starts with zero rows and exactly SC.values().length columns (10). Rows must
        // supply values in SC ordinal order to land under the right headers.
        JCVectorDataSource ds = new JCVectorDataSource();
        ds.setNumColumns(SC.values().length);
        ds.setNumRows(0);
        ss.setDataSource(ds);
    }

    /**
     * Holds one table row, with one field per SC constant. As a non-static inner class, each
     * instance needs an enclosing FA0031MoveDialog.
     */
    public class SSData {

        /**
         * An int, so it defaults to 0 rather than null when never set.
         */
        protected int bookNo;

        protected String bookName = null;

        /**
         * Every amount starts as null, which stays distinct from a zero amount until a setter
         * assigns it.
         */
        protected BigDecimal moveDateBookCost = null;

        protected BigDecimal moveBookCost = null;

        protected BigDecimal moveDateAssyukuResv = null;

        protected BigDecimal moveAssyukuResv = null;

        protected BigDecimal moveDateJokyoCost = null;

        protected BigDecimal moveJokyoCost = null;

        protected BigDecimal moveDateJokyoZan = null;

        protected BigDecimal moveJokyoZan = null;

        /**
         * The accessors store and return values as given, with no validation, so null amounts pass
         * through unchanged.
         */
        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public int getBookNo() {
            return bookNo;
        }

        public void setBookNo(int bookNo) {
            this.bookNo = bookNo;
        }

        public BigDecimal getMoveBookCost() {
            return moveBookCost;
        }

        public void setMoveBookCost(BigDecimal moveBookCost) {
            this.moveBookCost = moveBookCost;
        }

        public BigDecimal getMoveDateBookCost() {
            return moveDateBookCost;
        }

        public void setMoveDateBookCost(BigDecimal moveDateBookCost) {
            this.moveDateBookCost = moveDateBookCost;
        }

        public BigDecimal getMoveAssyukuResv() {
            return moveAssyukuResv;
        }

        public void setMoveAssyukuResv(BigDecimal moveAssyukuResv) {
            this.moveAssyukuResv = moveAssyukuResv;
        }

        public BigDecimal getMoveDateAssyukuResv() {
            return moveDateAssyukuResv;
        }

        public void setMoveDateAssyukuResv(BigDecimal moveDateAssyukuResv) {
            this.moveDateAssyukuResv = moveDateAssyukuResv;
        }

        public BigDecimal getMoveDateJokyoCost() {
            return moveDateJokyoCost;
        }

        public void setMoveDateJokyoCost(BigDecimal moveDateJokyoCost) {
            this.moveDateJokyoCost = moveDateJokyoCost;
        }

        public BigDecimal getMoveDateJokyoZan() {
            return moveDateJokyoZan;
        }

        public void setMoveDateJokyoZan(BigDecimal moveDateJokyoZan) {
            this.moveDateJokyoZan = moveDateJokyoZan;
        }

        public BigDecimal getMoveJokyoCost() {
            return moveJokyoCost;
        }

        public void setMoveJokyoCost(BigDecimal moveJokyoCost) {
            this.moveJokyoCost = moveJokyoCost;
        }

        public BigDecimal getMoveJokyoZan() {
            return moveJokyoZan;
        }

        public void setMoveJokyoZan(BigDecimal moveJokyoZan) {
            this.moveJokyoZan = moveJokyoZan;
        }

        /**
         * Leaves bookNo at 0 and every other field null. Callers fill a row through the setters.
         */
        public SSData() {
        }

    }
}
