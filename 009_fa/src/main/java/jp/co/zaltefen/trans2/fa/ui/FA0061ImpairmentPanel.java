/*
 * Builds a fixed 800 by 600 Swing screen: a header row of four action buttons over a detail area
 * holding a calculation date, a book selector, a search box with two mutually exclusive radio
 * choices, amount fields, a remark reference and an asset table. Every user action (button clicks,
 * radio clicks, book selection changes and the two input verifications) is passed straight to the
 * controller in ctrl, so the panel does nothing itself beyond layout. The constructor stores the
 * controller, builds the components, then calls the superclass initPanel. Table columns are
 * addressed by the ordinals of the nested SC enum, so the title and width arrays and the data
 * source column count must stay in step with it.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.number.TFaAssetNoReferField;
import jp.co.zaltefen.trans2.fa.model.book.TFaBookComboBox;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetGroupReference;

/**
 * 減損パネル
 */
public class FA0061ImpairmentPanel extends TPanelBusiness {

    /** 画面コントローラ */
    protected FA0061ImpairmentPanelCtrl ctrl;

    //ボタン
    TMainHeaderPanel pnlButton;

    /** 検索ボタン */
    TImageButton btnSearch;

    /** 修正ボタン */
    TImageButton btnModify;

    /** 削除ボタン */
    TImageButton btnDelete;

    /** 実行ボタン */
    TImageButton btnExecute;

    /** セパレータ */
    JSeparator sprButton;

    /** 詳細 */
    TPanel pnlDetail;

    /** 計算日 */
    TLabelPopupCalendar dtDenDate;

    /** 検索条件 */
    TPanel pnlSearchCondition;

    /** ボタングループ */
    ButtonGroup btnGrp;

    /** 資産グループ */
    TRadioButton rdoGroup;

    /** グループコード */
    TFaAssetGroupReference ctrlAssetGrp;

    /** 資産個別 */
    TRadioButton rdoOne;

    /** 資産ID */
    TFaAssetNoReferField assetNoField;

    /** 摘要 */
    TRemarkReference ctrlBrief;

    /** 詳細条件 */
    TPanel pnlDetail2;

    /** 取得価額 */
    TLabelNumericField ctrlCost;

    /** 現在価額 */
    TLabelNumericField ctrlNowAmount;

    /** 評価価額 */
    TLabelNumericField ctrlValue;

    /** セパレータ */
    JSeparator sprValue;

    /** 減損後純資産価格 */
    TLabelNumericField ctrlGensonAmount;

    /** 一覧 */
    TTable ssAsset;

    /** 台帳 */
    TFaBookComboBox cmboBook;

    /**
     * Spread列挙体
     */
    public static enum SC {

        /** 識別番号 */
        assetUtitNo,

        /** 資産名 */
        assetName,

        /** 取得価額 */
        acqCost,

        /** 現在価額 */
        nowAmount,

        /** 評価価額 */
        valueAmount,

        /** 減損後純資産価額 */
        gensonAmount,

        /** 残存価額 */
        salvageAmount,

        /** 償却方法 */
        deprMethod,

        /** 耐用年数 */
        estimatedLife,

        /** 償却率 */
        deprRate,

        /** 変更後耐用年数 */
        estimatedLifeAfter,

        /** 変更後償却率 */
        deprRateAfter,

        /** 変更後残存価額 */
        salvageAmountAfter,

        /** 資産ID */
        assetNo,

        /** 枝番 */
        assetSubNo,

        /** 取得年度 */
        acqNendo,

        /** 償却方法ID */
        deprMethodInt,

        /** 取得日 */
        acqDate,

        /** 評価価額（圧縮） */
        assyukuValue,

        /** 保留金額（圧縮） */
        assyukuResv,

        /** 減損後純資産価額（圧縮分） */
        gensonAssyuku,

        /** 圧縮方法 */
        assyukuMethod;

    }

    /**
     * コンストラクタ
     * @param ctrl コントローラ
     */
    public FA0061ImpairmentPanel(FA0061ImpairmentPanelCtrl ctrl) {
        // Assigned first so the field is already set when initComponents wires listeners and
        // verifiers to it; those callbacks read this field, not the parameter, at the moment they
        // fire.
        this.ctrl = ctrl;
        initComponents();
        // Called last, once every component has been created, placed in the grid and given its tab
        // number.
        super.initPanel();
    }

    /**
     * コンポーネントの初期化
     */
    protected void initComponents() {

        // One variable is reused for every add; GridBagLayout copies the constraints when a
        // component is added, so later changes to the same object do not move components already
        // placed.
        GridBagConstraints gridBagConstraints;

        setLayout(new GridBagLayout());
        // Equal minimum, maximum and preferred sizes pin the panel at 800 by 600 for any layout
        // that honours these hints.
        this.setMaximumSize(new Dimension(800, 600));
        this.setMinimumSize(new Dimension(800, 600));
        this.setPreferredSize(new Dimension(800, 600));

        pnlButton = new TMainHeaderPanel();
        pnlButton.setLayout(new GridBagLayout());

        // The header is pinned the same way at 800 by 40.
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));

        // Row 0 of the outer grid, stretched horizontally; rows 1 and 2 hold the separator and the
        // detail area.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

        add(pnlButton, gridBagConstraints);

        // 検索ボタン
        btnSearch = new TImageButton(IconType.SEARCH);
        btnSearch.setText(getWord("C00155"));

        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        // F2 triggers search; the other three buttons use F3, F5 and F8.
        btnSearch.setShortcutKey(KeyEvent.VK_F2);

        // gridx and gridy stay at their relative defaults, so each button is placed to the right
        // of the one added before it, giving the order search, modify, delete, execute.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnSearch, gridBagConstraints);

        // The wait cursor is set before the controller call and the default cursor after it
        // returns, so it covers the synchronous btnSearch_Click call made on the event thread.
        btnSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                FA0061ImpairmentPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnSearch_Click();
                FA0061ImpairmentPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 修正ボタン
        btnModify = new TImageButton(IconType.EDIT);
        btnModify.setText(getWord("C01760"));

        btnModify.setMaximumSize(new Dimension(110, 25));
        btnModify.setMinimumSize(new Dimension(110, 25));
        btnModify.setPreferredSize(new Dimension(110, 25));
        btnModify.setShortcutKey(KeyEvent.VK_F3);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnModify, gridBagConstraints);

        // Same wait-cursor wrapper as the search button, delegating to btnModify_Click.
        btnModify.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                FA0061ImpairmentPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnModify_Click();
                FA0061ImpairmentPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 削除ボタン
        btnDelete = new TImageButton(IconType.DELETE);
        btnDelete.setText(getWord("C01544"));

        btnDelete.setMaximumSize(new Dimension(110, 25));
        btnDelete.setMinimumSize(new Dimension(110, 25));
        btnDelete.setPreferredSize(new Dimension(110, 25));
        btnDelete.setShortcutKey(KeyEvent.VK_F5);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnDelete, gridBagConstraints);

        // Same wrapper again, delegating to btnDelete_Click.
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                FA0061ImpairmentPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnDelete_Click();
                FA0061ImpairmentPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 実行ボタン
        btnExecute = new TImageButton(IconType.SETTLE);
        btnExecute.setText(getWord("C01019"));

        btnExecute.setMaximumSize(new Dimension(110, 25));
        btnExecute.setMinimumSize(new Dimension(110, 25));
        btnExecute.setPreferredSize(new Dimension(110, 25));
        btnExecute.setShortcutKey(KeyEvent.VK_F8);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlButton.add(btnExecute, gridBagConstraints);

        // Same wrapper, delegating to btnExecute_Click.
        btnExecute.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                FA0061ImpairmentPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnExecute_Click();
                FA0061ImpairmentPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // A 3-pixel rule the full 800 width, in outer row 1 directly under the header.
        sprButton = new JSeparator();
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;

        add(sprButton, gridBagConstraints);

        //------------------------------------------------------------
        // 詳細
        pnlDetail = new TPanel();
        pnlDetail.setLayout(new GridBagLayout());

        // Only the detail area has weights of 1.0 in the outer grid, so it receives all spare
        // space and fills it in both directions.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

        add(pnlDetail, gridBagConstraints);

        // 計算日
        dtDenDate = new TLabelPopupCalendar(3);
        // Label is 85 wide, and a blank date is not allowed.
        dtDenDate.setLabelSize(85);
        dtDenDate.setAllowableBlank(false);
        dtDenDate.setLangMessageID("C10589");
        // The verifier goes on the inner calendar component rather than the labelled wrapper; its
        // result is whatever ctrl.dtDenDate_Verify returns.
        dtDenDate.getCalendar().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                return ctrl.dtDenDate_Verify();
            }
        });

        // Cell (0,0) of the detail grid, spanning two columns, 20 pixels below the header.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 0, 0, 0);

        pnlDetail.add(dtDenDate, gridBagConstraints);

        // 台帳
        cmboBook = new TFaBookComboBox();
        // A selection change reports both a deselection and a selection; checking for SELECTED
        // makes changeBookNo run once per change, for the newly chosen item.
        cmboBook.getComboBox().addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    ctrl.changeBookNo();

                }
            }
        });

        // Shares cell (0,0) with the calculation date; the 150-pixel left inset shifts the combo
        // box so it draws to the right of the date field.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 150, 0, 0);
        pnlDetail.add(cmboBook, gridBagConstraints);

        // 検索条件
        pnlSearchCondition = new TPanel();
        pnlSearchCondition.setLayout(new GridBagLayout());
        pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C01060")));

        // A fixed 500 by 100 box in detail cell (0,1); pnlDetail2 sits beside it in cell (1,1).
        pnlSearchCondition.setMaximumSize(new Dimension(500, 100));
        pnlSearchCondition.setMinimumSize(new Dimension(500, 100));
        pnlSearchCondition.setPreferredSize(new Dimension(500, 100));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

        pnlDetail.add(pnlSearchCondition, gridBagConstraints);

        // 資産グループ検索
        rdoGroup = new TRadioButton();
        rdoGroup.setLangMessageID("");
        // Clicking this choice calls rdoGroup_Click under a wait cursor; rdoOne below does the
        // same with rdoOne_Click.
        rdoGroup.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                FA0061ImpairmentPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.rdoGroup_Click();
                FA0061ImpairmentPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

        pnlSearchCondition.add(rdoGroup, gridBagConstraints);

        // 資産グループ
        ctrlAssetGrp = new TFaAssetGroupReference();
        // Column 1 of the search box, beside its radio button; the asset ID field sits the same
        // way beside rdoOne in row 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

        pnlSearchCondition.add(ctrlAssetGrp, gridBagConstraints);

        // 資産個別検索
        rdoOne = new TRadioButton();
        rdoOne.setLangMessageID("");
        rdoOne.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                FA0061ImpairmentPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.rdoOne_Click();
                FA0061ImpairmentPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(10, 5, 5, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

        pnlSearchCondition.add(rdoOne, gridBagConstraints);

        // 資産ID
        assetNoField = new TFaAssetNoReferField();

        // Only the reference button inside the asset ID field is fixed, at 78 by 20.
        assetNoField.button.setMaximumSize(new Dimension(78, 20));
        assetNoField.button.setMinimumSize(new Dimension(78, 20));
        assetNoField.button.setPreferredSize(new Dimension(78, 20));

        // Weights of 1.0 on this last cell take up the spare room in the fixed-size box, so both
        // rows stay packed toward its top-left corner.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;

        pnlSearchCondition.add(assetNoField, gridBagConstraints);

        // ボタングループ
        btnGrp = new ButtonGroup();
        // The group makes the two radio buttons mutually exclusive; this method selects neither of
        // them.
        btnGrp.add(this.rdoGroup);
        btnGrp.add(this.rdoOne);

        // 詳細情報
        pnlDetail2 = new TPanel();
        pnlDetail2.setLayout(new GridBagLayout());

        // Placed to the right of the search box, with 10 pixels of right inset.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(10, 0, 10, 10);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

        pnlDetail.add(pnlDetail2, gridBagConstraints);

        // 取得価額
        ctrlCost = new TLabelNumericField();
        ctrlCost.setLabelSize(105);
        ctrlCost.setLangMessageID("C03976");

        // Amount fields stack in column 0 of pnlDetail2: rows 0 to 2 for the three inputs, row 3
        // for the separator, row 4 for the resulting amount.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 10, 10);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

        pnlDetail2.add(ctrlCost, gridBagConstraints);

        // 現在価額
        ctrlNowAmount = new TLabelNumericField();
        ctrlNowAmount.setLabelSize(105);
        ctrlNowAmount.setLangMessageID("C03977");
        // Reuses the previous constraints object and changes only gridy, so gridx 0 and insets
        // 0,0,10,10 carry over from the acquisition cost field.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

        pnlDetail2.add(ctrlNowAmount, gridBagConstraints);

        // 評価価額
        ctrlValue = new TLabelNumericField();
        ctrlValue.setLabelSize(105);
        ctrlValue.setLangMessageID("C10702");
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // The bottom inset drops to 0 for this field, leaving the separator's own 5-pixel top
        // inset as the gap below it.
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);

        pnlDetail2.add(ctrlValue, gridBagConstraints);

        // Unlike the calendar, this verifier is set on the labelled field itself; its result comes
        // from ctrl.ctrlValue_Verify.
        ctrlValue.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                return ctrl.ctrlValue_Verify();
            }
        });

        // セパレータ
        sprValue = new JSeparator();
        // A 250-pixel rule separating the three input amounts from the resulting amount beneath.
        sprValue.setMaximumSize(new Dimension(250, 3));
        sprValue.setMinimumSize(new Dimension(250, 3));
        sprValue.setPreferredSize(new Dimension(250, 3));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 0);

        pnlDetail2.add(sprValue, gridBagConstraints);

        // 減損後純資産価格
        ctrlGensonAmount = new TLabelNumericField();
        ctrlGensonAmount.setLangMessageID("C10703");
        // A label width of 95 plus the 10-pixel left inset set below totals 105, the label width
        // of the three fields above it.
        ctrlGensonAmount.setLabelSize(95);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);

        pnlDetail2.add(ctrlGensonAmount, gridBagConstraints);

        // 摘要
        ctrlBrief = new TRemarkReference(false);
        ctrlBrief.name.setSize(400, 20);

        // Detail row 2 spans both columns, below the search box and amount panel, with a 40-pixel
        // left inset.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(5, 40, 5, 10);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

        pnlDetail.add(ctrlBrief, gridBagConstraints);

        // sp一覧
        ssAsset = new TTable();

        // Row 3 spans both columns and is the only weighted cell in pnlDetail, so the table
        // absorbs all of the detail area's spare width and height.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;

        pnlDetail.add(ssAsset, gridBagConstraints);

        // Columns, styles and the data source are set up right after the table is added and before
        // the tab numbers are assigned.
        initSpreadSheet();

        // Post-increment numbers the components 0 to 14 in the order listed, so the four header
        // buttons come last (11 to 14) even though they appear at the top of the screen.
        int no = 0;
        dtDenDate.setTabControlNo(no++);
        cmboBook.setTabControlNo(no++);
        rdoGroup.setTabControlNo(no++);
        ctrlAssetGrp.setTabControlNo(no++);
        rdoOne.setTabControlNo(no++);
        assetNoField.setTabControlNo(no++);
        ctrlCost.setTabControlNo(no++);
        ctrlNowAmount.setTabControlNo(no++);
        ctrlValue.setTabControlNo(no++);
        ctrlGensonAmount.setTabControlNo(no++);
        ctrlBrief.setTabControlNo(no++);
        btnSearch.setTabControlNo(no++);
        btnModify.setTabControlNo(no++);
        btnDelete.setTabControlNo(no++);
        btnExecute.setTabControlNo(no++);
    }

    /**
     * スプレッドの初期化
     */
    protected void initSpreadSheet() {

        // Entry i of this array and of widths belongs to the column whose SC ordinal is i, and
        // both hold 22 entries, one per constant; adding or reordering a constant needs a matching
        // entry at the same position in each. The four amount columns reuse the message IDs of the
        // matching detail fields.
        String[] titles = new String[] { getWord("C01105"), getWord("C00927"), getWord("C03976"), getWord("C03977"),
                getWord("C10702"), getWord("C10703"), getWord("C00198"), getWord("C01165"), getWord("C00350"),
                getWord("C01166"), getWord("C10704"), getWord("C10705"), getWord("C10706"), "", "", "", "", "",
                getWord("C10741"), getWord("C11117"), getWord("C11118"), "" };

        // Ordinals 13 to 17 (assetNo through acqDate) and 21 (assyukuMethod) pair an empty title
        // with width -1; every other column has a title and a positive width.
        int[] widths = new int[] { 8, 18, 9, 9, 9, 9, 9, 7, 7, 7, 7, 7, 9, -1, -1, -1, -1, -1, 9, 9, 9, -1 };

        ssAsset.initSpreadSheet(titles, widths);

        // assetName has ordinal 1, so 2 is passed, covering the first two columns, assetUtitNo and
        // assetName.
        ssAsset.setFrozenColumns(SC.assetName.ordinal() + 1);
        ssAsset.setHorizSBPosition(1);
        ssAsset.setVertSBPosition(1);

        CellStyleModel defStyle = ssAsset.getDefaultCellStyle();

        JCCellStyle numStyleCenter = new JCCellStyle(defStyle);
        numStyleCenter.setHorizontalAlignment(SwingConstants.CENTER);
        numStyleCenter.setVerticalAlignment(SwingConstants.BOTTOM);

        // Right horizontal and bottom vertical alignment, built from the table's default cell
        // style fetched above.
        JCCellStyle numStyleRight = new JCCellStyle(defStyle);
        numStyleRight.setHorizontalAlignment(SwingConstants.RIGHT);
        numStyleRight.setVerticalAlignment(SwingConstants.BOTTOM);

        // 全データ行の数値列を右寄せ
        ssAsset.setCellStyle(-997, SC.acqCost.ordinal(), numStyleRight);
        // Right alignment goes to every amount, life and rate column, before and after change,
        // plus the three assyuku amount columns; assetUtitNo, assetName, deprMethod and the
        // untitled columns keep the default style.
        ssAsset.setCellStyle(-997, SC.nowAmount.ordinal(), numStyleRight);
        ssAsset.setCellStyle(-997, SC.valueAmount.ordinal(), numStyleRight);
        ssAsset.setCellStyle(-997, SC.gensonAmount.ordinal(), numStyleRight);
        ssAsset.setCellStyle(-997, SC.salvageAmount.ordinal(), numStyleRight);
        ssAsset.setCellStyle(-997, SC.estimatedLife.ordinal(), numStyleRight);
        ssAsset.setCellStyle(-997, SC.deprRate.ordinal(), numStyleRight);
        ssAsset.setCellStyle(-997, SC.estimatedLifeAfter.ordinal(), numStyleRight);
        ssAsset.setCellStyle(-997, SC.deprRateAfter.ordinal(), numStyleRight);
        ssAsset.setCellStyle(-997, SC.salvageAmountAfter.ordinal(), numStyleRight);
        ssAsset.setCellStyle(-997, SC.assyukuValue.ordinal(), numStyleRight);
        ssAsset.setCellStyle(-997, SC.assyukuResv.ordinal(), numStyleRight);
        ssAsset.setCellStyle(-997, SC.gensonAssyuku.ordinal(), numStyleRight);

        JCVectorDataSource dataSource = new JCVectorDataSource();

        // The column count is SC.values().length, which is 22, so it follows the enum; starting at
        // zero rows shows an empty table until rows are added.
        dataSource.setNumColumns(SC.values().length);
        dataSource.setNumRows(0);

        // Attaching the data source after initSpreadSheet and the styles leaves the table with 22
        // styled, titled columns and no rows.
        ssAsset.setDataSource(dataSource);

    }

}
