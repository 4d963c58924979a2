/*
 * Lays out a fixed 900×700 dialog whose labels, visible panels, tab order and table columns depend
 * on the Trade value passed to the constructor; SELL and REMOVE are the two values the code tests
 * for. The dialog holds no business logic: every button, radio button and input verifier forwards
 * to a method on the FA0021RemoveSellPanelCtrl it was given, and the public fields let that
 * controller read and fill the controls. The constructor has to store ctrl before building
 * components, because the management reference fields take their labels from ctrl.faControll. The
 * SC enum fixes the table's column order: its ordinals index the label and width arrays and the
 * per-column styles, and its size sets the data source's column count. SSData is a row bean with
 * one field for each SC member. Most controls share grid column 0 and are placed by row and left
 * inset, so two controls can sit side by side in one cell.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.number.TFaAssetNoReferField;
import jp.co.zaltefen.trans2.fa.model.asset.status.TFaAllPartSelectField;
import jp.co.zaltefen.trans2.fa.model.exchange.TAmountExchangeUnit;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetGroupReference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetKindReference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaConsDetField;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement1Reference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement2Reference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement3Reference;

/**
 * 除却・売却
 */
public class FA0021RemoveSellDialog extends TDialog {

	// コントロール
	protected FA0021RemoveSellPanelCtrl ctrl;

	/**
	 * Panel holding the three action buttons; it is added with default constraints, so as the
	 * first component it takes the top cell, above the separator at gridy 1.
	 */
	public TPanel pnlButton;

	/**
	 * Cancel button (F5); its label is replaced in SELL mode, and a click runs
	 * ctrl.btnCancel_Click.
	 */
	public TButton btnCancel;

	/**
	 * Execute button (F8) with the SETTLE icon; a click runs ctrl.btnExecute_Click.
	 */
	public TImageButton btnExecute;

	/**
	 * Return button (F12); a click runs ctrl.btnReturn_Click.
	 */
	public TButton btnReturn;

	public JSeparator sprButton;

	/**
	 * Asset number shown in label mode with its notice text hidden.
	 */
	public TFaAssetNoReferField ctrlAssetsNo;

	public TFaAssetKindReference ctrlAssetsType;

	public TLabelField ctrlAssetName;

	public TLabelField ctrlItem1;

	public TLabelField ctrlItem2;

	public TLabelField ctrlItem3;

	public TLabelField ctrlItem4;

	/**
	 * Supplies two components, the construction field and its detail field, which are added
	 * separately on rows 7 and 8 rather than as one control.
	 */
	public TFaConsDetField consDetField;

	public TFaAssetGroupReference ctrlAssetGrp;

	/**
	 * Label-mode reference whose caption comes from ctrl.faControll, so ctrl must already be set
	 * when initComponents runs.
	 */
	public TFaManagement1Reference ctrlManagement1;

    public TFaManagement2Reference ctrlManagement2;

    public TFaManagement3Reference ctrlManagement3;

	public TLabelPopupCalendar dtAcqDate;

	/**
	 * Amount field created hidden; its decimal places follow the company's key currency.
	 */
	public TLabelNumericField acqCost;

	/**
	 * All/part choice; each radio button forwards its click to ctrl (rdoAll_Click or
	 * rdoPart_Click).
	 */
	public TFaAllPartSelectField allPartSelectField;

	/**
	 * Date checked through ctrl.dtRemoveDate_Verify; SELL mode gives it a different label.
	 */
	public TLabelPopupCalendar dtRemoveDate;

	/**
	 * Customer reference shown only in SELL mode; hidden in every other mode.
	 */
	public TCustomerReference ctrlCustomer;

    /**
     * Holds the amount, tax, tax-mode and tax-amount fields of amountUnit; hidden in every mode
     * except SELL.
     */
    public TPanel pnlExchange;

    /**
     * Owns the amount-related fields; the dialog places its kin, tax, tax-select and tax-amount
     * fields one by one inside pnlExchange.
     */
    public TAmountExchangeUnit amountUnit;

    /**
     * Quantity field checked through ctrl.removeCost_Verify; it starts at "0" and is relabelled in
     * SELL mode.
     */
    public TLabelNumericField ctrlNumber;

    /**
     * Read-only quantity that starts at "0"; the user cannot edit it, so only code can change it.
     */
    public TLabelNumericField ctrlPreNumber;

    public TLabel ctrlNoUnit;

    public TLabel ctrlPreNoUnit;

    public TPanel pnlSs;

    /**
     * Table whose column order is defined by SC; initSpreadSheet sets its labels, widths, styles
     * and an empty data source.
     */
    public TTable ss;

    public TLabel lblManDept;// 管理部門

    public TDepartmentReference ctrlManDept;// 管理部門

    public TRemarkReference ctrlBrief;// 摘要

    /**
     * Panel holding realJokyoCost; hidden in SELL mode.
     */
    public TPanel pnlSagaku;

    /**
     * Amount field checked through ctrl.realJokyoCost_Verify; it gets a tab stop only in REMOVE
     * mode.
     */
    public TLabelNumericField realJokyoCost;

    public JSeparator line;

    /**
     * Date shown in row 10, to the right of dtAcqDate in the same cell.
     */
    public TLabelPopupCalendar dtDeprDate;

    /**
     * Column order of ss: each ordinal is a column index, so bookNo is 0, mainCost is 2 and
     * sagakuCost is 18, giving 19 columns. The label and width arrays in initSpreadSheet must keep
     * this order and length.
     */
    public static enum SC {
    	bookNo, bookName, mainCost, assyukuMethod, assyukuCost, syutokuCost, retSyutokuCost, retAssyukuCost, retirementDateBookCost, retirementBookCost, retDateAssyukuResv, retAssyukuResv, retDateJokyoCost, retJokyoCost, retDateJokyoZan, retJokyoZan,
        lossOnRetirement, AssetRetirementObligations, sagakuCost
    }

    /** SSデータ */
    public class SSData {

        /**
         * 帳簿番号
         */
        protected int bookNo;

        /**
         * 帳簿名
         */
        protected String bookName = null;

        /**
         * 除却日簿価
         */
        protected BigDecimal retirementDateBookCost = null;

        /**
         * 除却簿価
         */
        protected BigDecimal retirementBookCost = null;

        /**
         * 除却損
         */
        protected BigDecimal lossOnRetirement = null;

        /**
         * 本体
         */
        protected BigDecimal mainCost = null;

        /**
         * 圧縮方法
         */
        protected int assyukuMethod;

        /**
         * 圧縮額
         */
        protected BigDecimal assyukuCost = null;

        /**
         * 取得価額
         */
        protected BigDecimal syutokuCost = null;

        /**
         * 除却取得価額
         */
        protected BigDecimal retSyutokuCost = null;

        /**
         * 除却圧縮額
         */
        protected BigDecimal retAssyukuCost = null;

        /**除却日圧縮積立金*/
        protected BigDecimal retDateAssyukuResv = null;

        /**除却圧縮積立金*/
        protected BigDecimal retAssyukuResv = null;

        /**除却日除去費用 */
        protected BigDecimal retDateJokyoCost = null;

        /**除却除去費用 */
        protected BigDecimal retJokyoCost = null;

        /**除却日除去費用残高 */
        protected BigDecimal retDateJokyoZan = null;

        /**除却除去費用残高 */
        protected BigDecimal retJokyoZan = null;

        /** 資産除去債務*/
        protected BigDecimal AssetRetirementObligations = null;

        /** 差額*/
        protected BigDecimal sagakuCost = null;

        /**
         * SSData is a non-static inner class, so creating an instance needs an enclosing dialog;
         * its fields match the SC columns one for one and start null, or 0 for the int fields.
         */
        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        /**
         * The book number goes in column SC.bookNo, which initSpreadSheet gives an empty header
         * and width -1.
         */
        public int getBookNo() {
            return bookNo;
        }

        public void setBookNo(int bookNo) {
            this.bookNo = bookNo;
        }

        public BigDecimal getLossOnRetirement() {
            return lossOnRetirement;
        }

        public void setLossOnRetirement(BigDecimal lossOnRetirement) {
            this.lossOnRetirement = lossOnRetirement;
        }

        public BigDecimal getRetirementBookCost() {
            return retirementBookCost;
        }

        public void setRetirementBookCost(BigDecimal retirementBookCost) {
            this.retirementBookCost = retirementBookCost;
        }

        public BigDecimal getRetirementDateBookCost() {
            return retirementDateBookCost;
        }

        public void setRetirementDateBookCost(BigDecimal retirementDateBookCost) {
            this.retirementDateBookCost = retirementDateBookCost;
        }

        public BigDecimal getSyutokuCost() {
            return syutokuCost;
        }

        /**
         * The parameter name differs, but the value is stored into syutokuCost, the field behind
         * column SC.syutokuCost.
         */
        public void setSyutokuCost(BigDecimal retDateSyutokuCost) {
            this.syutokuCost = retDateSyutokuCost;
        }

        public BigDecimal getRetSyutokuCost() {
            return retSyutokuCost;
        }

        public void setRetSyutokuCost(BigDecimal retSyutokuCost) {
            this.retSyutokuCost = retSyutokuCost;
        }

        public BigDecimal getAssyukuCost() {
            return assyukuCost;
        }

        public void setAssyukuCost(BigDecimal assyukuCost) {
            this.assyukuCost = assyukuCost;
        }

        public BigDecimal getMainCost() {
            return mainCost;
        }

        public void setMainCost(BigDecimal mainCost) {
            this.mainCost = mainCost;
        }

        public BigDecimal getRetAssyukuCost() {
            return retAssyukuCost;
        }

        public void setRetAssyukuCost(BigDecimal retAssyukuCost) {
            this.retAssyukuCost = retAssyukuCost;
        }

        public BigDecimal getRetAssyukuResv() {
            return retAssyukuResv;
        }

        public void setRetAssyukuResv(BigDecimal retAssyukuResv) {
            this.retAssyukuResv = retAssyukuResv;
        }

        public BigDecimal getRetDateAssyukuResv() {
            return retDateAssyukuResv;
        }

        public void setRetDateAssyukuResv(BigDecimal retDateAssyukuResv) {
            this.retDateAssyukuResv = retDateAssyukuResv;
        }

        public BigDecimal getRetDateJokyoCost() {
            return retDateJokyoCost;
        }

        public void setRetDateJokyoCost(BigDecimal retDateJokyoCost) {
            this.retDateJokyoCost = retDateJokyoCost;
        }

        public BigDecimal getRetDateJokyoZan() {
            return retDateJokyoZan;
        }

        public void setRetDateJokyoZan(BigDecimal retDateJokyoZan) {
            this.retDateJokyoZan = retDateJokyoZan;
        }

        public BigDecimal getRetJokyoCost() {
            return retJokyoCost;
        }

        public void setRetJokyoCost(BigDecimal retJokyoCost) {
            this.retJokyoCost = retJokyoCost;
        }

        public BigDecimal getRetJokyoZan() {
            return retJokyoZan;
        }

        public void setRetJokyoZan(BigDecimal retJokyoZan) {
            this.retJokyoZan = retJokyoZan;
        }

        /**
         * @return AssetRetirementObligations
         */
        public BigDecimal getAssetRetirementObligations() {
            // Backs column SC.AssetRetirementObligations; in SELL mode that column has an empty
            // header and width -1.
            return AssetRetirementObligations;
        }

        /**
         * @param AssetRetirementObligations 設定する AssetRetirementObligations
         */
        public void setAssetRetirementObligations(BigDecimal AssetRetirementObligations) {
            this.AssetRetirementObligations = AssetRetirementObligations;
        }

        /**
         * @return sagakuCost
         */
        public BigDecimal getSagakuCost() {
            // Backs column SC.sagakuCost, the last column, which SELL mode also sets up with an
            // empty header and width -1.
            return sagakuCost;
        }

        /**
         * @param sagakuCost 設定する sagakuCost
         */
        public void setSagakuCost(BigDecimal sagakuCost) {
            this.sagakuCost = sagakuCost;
        }

        /**
         * An int rather than BigDecimal, matching SC.assyukuMethod, one of the three columns left
         * without the right-aligned amount style.
         */
        public int getAssyukuMethod() {
            return assyukuMethod;
        }

        public void setAssyukuMethod(int assyukuMethod) {
            this.assyukuMethod = assyukuMethod;
        }
    }

    /**
     * コンストラクタ
     * @param parent
     * @param modal
     * @param ctrl
     * @param bratio
     */
    public FA0021RemoveSellDialog(Frame parent, boolean modal, FA0021RemoveSellPanelCtrl ctrl, FA0021RemoveSellPanelCtrl.Trade bratio) {
        // Builds the underlying dialog with the given owner frame and modality before any
        // component exists.
        super(parent, modal);
        // Must come before initComponents: the management references and every listener read this
        // field.
        this.ctrl = ctrl;
        // Builds the layout, listeners, mode-specific labels and table for the given Trade value.
        initComponents(bratio);
        // Runs the base dialog setup only after all components and tab numbers exist.
        super.initDialog();
    }

    /**
     * コンポーネント初期化
     */
    protected void initComponents(FA0021RemoveSellPanelCtrl.Trade bratio) {

        // 自身
        setMaximumSize(new Dimension(900, 700));
        // Minimum and preferred sizes equal the maximum, so the dialog keeps a fixed 900×700 size.
        setMinimumSize(new Dimension(900, 700));
        setPreferredSize(new Dimension(900, 700));
        // One grid for the whole dialog; rows go from 0 (buttons) to 20 (remark).
        setLayout(new GridBagLayout());

        // ボタンパネル
        pnlButton = new TPanel();
        // Fixed 880×40 size, 20 pixels narrower than the dialog.
        pnlButton.setMaximumSize(new Dimension(880, 40));
        pnlButton.setMinimumSize(new Dimension(880, 40));
        pnlButton.setPreferredSize(new Dimension(880, 40));
        pnlButton.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // No gridx or gridy is set, so the layout places this panel by its relative defaults as
        // the first cell.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlButton, gridBagConstraints);

        // 取消
        btnCancel = new TButton();
        // Message ID that the SELL branch at the end of initComponents overwrites.
        btnCancel.setLangMessageID("C03979");
        btnCancel.setMaximumSize(new Dimension(120, 25));
        btnCancel.setMinimumSize(new Dimension(120, 25));
        btnCancel.setPreferredSize(new Dimension(120, 25));
        btnCancel.setShortcutKey(KeyEvent.VK_F5);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 150-pixel left inset pushes the cancel button right within the button row.
        gridBagConstraints.insets = new Insets(10, 150, 5, 20);
        pnlButton.add(btnCancel, gridBagConstraints);
        btnCancel.addActionListener(new ActionListener() {

            // The wait cursor is shown while the controller runs on the event thread and is
            // restored once the call returns.
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnCancel_Click();
                setCursor(Cursor.getDefaultCursor());
            }
        });

        // 執行
        btnExecute = new TImageButton(IconType.SETTLE);
        btnExecute.setLangMessageID("C01019");
        btnExecute.setShortcutKey(KeyEvent.VK_F8);
        btnExecute.setMaximumSize(new Dimension(120, 25));
        btnExecute.setMinimumSize(new Dimension(120, 25));
        btnExecute.setPreferredSize(new Dimension(120, 25));
        gridBagConstraints = new GridBagConstraints();
        // Column 1 of the button panel, to the right of the cancel button, which uses default grid
        // positions.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // A 200-pixel left gap separates execute from cancel, and a 50-pixel right gap separates
        // it from return.
        gridBagConstraints.insets = new Insets(10, 200, 5, 50);
        pnlButton.add(btnExecute, gridBagConstraints);
        btnExecute.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnExecute_Click();
                setCursor(Cursor.getDefaultCursor());
            }
        });

        // 戻る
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
        btnReturn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnReturn_Click();
                setCursor(Cursor.getDefaultCursor());
            }
        });

        // 區画線
        sprButton = new JSeparator();
        // 900 pixels wide, the full dialog width, with fill HORIZONTAL so it spans the row.
        sprButton.setMaximumSize(new Dimension(900, 3));
        sprButton.setMinimumSize(new Dimension(900, 3));
        sprButton.setPreferredSize(new Dimension(900, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(sprButton, gridBagConstraints);
        
        // 資産番号
        ctrlAssetsNo = new TFaAssetNoReferField(TFaAssetNoReferField.TYPE.LABEL);
        // Only the reference's notice part is hidden; the number itself stays visible.
        ctrlAssetsNo.getNotice().setVisible(false);// コメントを非表示
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(10, 70, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(ctrlAssetsNo, gridBagConstraints);

        // 資産種類
        ctrlAssetsType = new TFaAssetKindReference(TReference.TYPE.LABEL);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 70, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(ctrlAssetsType, gridBagConstraints);

        // 資産名称
        ctrlAssetName = new TLabelField();
        // Label 108 plus field 320 fits inside the 440-pixel fixed width set below.
        ctrlAssetName.setLabelSize(108);
        ctrlAssetName.setLangMessageID("C00927");
        ctrlAssetName.setFieldSize(320);
        // Up to 40 characters, twice the 20 allowed for the item fields.
        ctrlAssetName.setMaxLength(40);
        ctrlAssetName.setMaximumSize(new Dimension(440, 20));
        ctrlAssetName.setMinimumSize(new Dimension(440, 20));
        ctrlAssetName.setPreferredSize(new Dimension(440, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 40, 0, 0);
        add(ctrlAssetName, gridBagConstraints);

        // 項目1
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
        gridBagConstraints.insets = new Insets(5, 40, 0, 0);
        add(ctrlItem1, gridBagConstraints);

        // 項目2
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
        gridBagConstraints.insets = new Insets(0, 40, 0, 0);
        add(ctrlItem2, gridBagConstraints);
        
        // 項目3
        ctrlItem3 = new TLabelField();
        ctrlItem3.setLabelSize(70);
        ctrlItem3.setLangMessageID("C03982");
        ctrlItem3.setFieldSize(320);
        ctrlItem3.setMaxLength(20);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Same row 5 and column 0 as ctrlItem1; the 450-pixel left inset places it to the right
        // inside the same cell instead of in a second column.
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 450, 0, 0);
        add(ctrlItem3, gridBagConstraints);

        // 項目4
        ctrlItem4 = new TLabelField();
        ctrlItem4.setLabelSize(70);
        ctrlItem4.setLangMessageID("C03983");
        ctrlItem4.setFieldSize(320);
        ctrlItem4.setMaxLength(20);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Shares row 6 with ctrlItem2, placed to the right by the 450-pixel inset, as with
        // ctrlItem3.
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 450, 0, 0);
        add(ctrlItem4, gridBagConstraints);
        
        // 工事
        consDetField = new TFaConsDetField(TFaConsDetField.TYPE.LABEL);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 70, 0, 0);
        // Only the construction part of consDetField is added here; its detail part is added on
        // the next row.
        add(consDetField.getConstructionField(), gridBagConstraints);
        
        // 工事明細
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 70, 0, 0);
        // Detail part of the same TFaConsDetField, directly below its construction field.
        add(consDetField.getDetailField(), gridBagConstraints);

        // 資産グループ
        ctrlAssetGrp = new TFaAssetGroupReference(TReference.TYPE.LABEL);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 70, 0, 0);
        add(ctrlAssetGrp, gridBagConstraints);

        // 管理1
        ctrlManagement1 = new TFaManagement1Reference(TReference.TYPE.LABEL, ctrl.faControll.getKNR_NAME_1());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 7 with a 440-pixel inset, so it sits to the right of the construction field in the
        // same row.
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 440, 0, 0);
        add(ctrlManagement1, gridBagConstraints);

        // 管理2
        ctrlManagement2 = new TFaManagement2Reference(TReference.TYPE.LABEL, ctrl.faControll.getKNR_NAME_2());
        // Reuses the constraints object from ctrlManagement1, keeping gridx 0 and NORTHWEST and
        // changing only row and insets. The layout copies constraints on add, so the earlier
        // component does not move.
        gridBagConstraints.gridy = 8;
        gridBagConstraints.insets = new Insets(0, 440, 0, 0);
        add(ctrlManagement2, gridBagConstraints);

        // 管理3
        ctrlManagement3 = new TFaManagement3Reference(TReference.TYPE.LABEL, ctrl.faControll.getKNR_NAME_3());
        // Same reuse again: row 9, to the right of ctrlAssetGrp.
        gridBagConstraints.gridy = 9;
        gridBagConstraints.insets = new Insets(0, 440, 0, 0);
        add(ctrlManagement3, gridBagConstraints);

        // 取得日
        dtAcqDate = new TLabelPopupCalendar();
        dtAcqDate.setLabelSize(80);
        // Starts with no date; the controller is expected to fill it.
        dtAcqDate.setValue(null);
        dtAcqDate.setLangMessageID("C01138");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.insets = new Insets(5, 70, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(dtAcqDate, gridBagConstraints);

        // 償却日
        dtDeprDate = new TLabelPopupCalendar();
        dtDeprDate.setLabelSize(80);
        dtDeprDate.setValue(null);
        dtDeprDate.setLangMessageID("C11925");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        // Same row 10 as dtAcqDate; the 236-pixel inset places it to its right.
        gridBagConstraints.insets = new Insets(5, 236, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(dtDeprDate, gridBagConstraints);

        // 取得価格
        acqCost = new TLabelNumericField();
        acqCost.setLangMessageID("C03976");
        acqCost.setMaxLength(17);
        // Decimal places come from the logged-in company's key currency, so amounts follow that
        // currency's precision.
        acqCost.setNumericFormat(NumberFormatUtil.makeNumberFormat(TLoginInfo.getCompany()
            .getAccountConfig()
            .getKeyCurrency()
            .getDecimalPoint()));
        // Hidden from the start, but it still occupies grid row 11.
        acqCost.setVisible(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.insets = new Insets(5, 13, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(acqCost, gridBagConstraints);

        // 全部・一部選択
        allPartSelectField = new TFaAllPartSelectField();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 12;
        // Row 12 with a 15-pixel top gap that sets the choice apart from the date rows above.
        gridBagConstraints.insets = new Insets(15, 155, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(allPartSelectField, gridBagConstraints);

        //　event
        allPartSelectField.rdoAll.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Forwards the "all" selection to the controller with the wait cursor shown.
                ctrl.rdoAll_Click();
                setCursor(Cursor.getDefaultCursor());
            }
        });
       //　event
        allPartSelectField.rdoPart.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Forwards the "part" selection to the controller in the same way as rdoAll.
                ctrl.rdoPart_Click();
                setCursor(Cursor.getDefaultCursor());
            }
        });

        // 除却日
        dtRemoveDate = new TLabelPopupCalendar();
        dtRemoveDate.setLabelSize(80);
        dtRemoveDate.setValue(null);
        dtRemoveDate.setLangMessageID("C03985");
        // The tooltip is given as a message ID string.
        dtRemoveDate.setToolTipText("I00080");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.insets = new Insets(5, 70, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(dtRemoveDate, gridBagConstraints);
        // The verifier goes on the calendar's inner component, not on the labelled wrapper, and
        // its answer is whatever ctrl.dtRemoveDate_Verify returns.
        dtRemoveDate.getCalendar().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {
                return ctrl.dtRemoveDate_Verify();
            }
        });

        // 取引先
        ctrlCustomer = new TCustomerReference("C03986");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.insets = new Insets(5, 75, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(ctrlCustomer, gridBagConstraints);

        // 差額用
        pnlSagaku = new TPanel();
        pnlSagaku.setMaximumSize(new Dimension(300, 90));
        pnlSagaku.setMinimumSize(new Dimension(300, 90));
        pnlSagaku.setPreferredSize(new Dimension(300, 90));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        // Spans rows 11 to 13, and its 367-pixel inset puts it to the right of the amount,
        // all/part and date rows.
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.insets = new Insets(5, 367, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(pnlSagaku, gridBagConstraints);

        // 実除去費用
        realJokyoCost = new TLabelNumericField();
        realJokyoCost.setLangMessageID("C10782");
        realJokyoCost.setLabelSize(150);
        // At most 17 characters, the same limit as acqCost.
        realJokyoCost.setMaxLength(17);
        realJokyoCost.setNumericFormat(NumberFormatUtil.makeNumberFormat(TLoginInfo.getCompany()
            .getAccountConfig()
            .getKeyCurrency()
            .getDecimalPoint()));
        // The controller validates the entered amount through realJokyoCost_Verify.
        realJokyoCost.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {
                return ctrl.realJokyoCost_Verify();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(25, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // Top inset 25 moves the field down within the 300×90 panel.
        pnlSagaku.add(realJokyoCost, gridBagConstraints);

        // 売却金額用
        pnlExchange = new TPanel();
        // Own grid, so its fields form a small two-row block: amount and tax on row 0, the tax
        // amount on row 1, and the tax-mode choice spanning both.
        pnlExchange.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.insets = new Insets(5, 50, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(pnlExchange, gridBagConstraints);

        // 金額
        amountUnit = new TAmountExchangeUnit();
        // Only the label of the amount field is set here; its format stays as TAmountExchangeUnit
        // defines it.
        amountUnit.getKinField().setLangMessageID("C10690");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlExchange.add(amountUnit.getKinField(), gridBagConstraints);
        // Leaving the amount field asks ctrl.sellAmount_Verify for the verifier's result.
        amountUnit.getKinField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {
                return ctrl.sellAmount_Verify();
            }
        });

        // 消費税
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 55, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // Tax field in column 1 beside the amount.
        pnlExchange.add(amountUnit.getTaxField(), gridBagConstraints);
        amountUnit.getTaxField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {
                // The tax field is checked through ctrl.tax_Verify.
                return ctrl.tax_Verify();
            }
        });

        // 税抜、税込
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        // Spans both rows of pnlExchange in column 2.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.insets = new Insets(0, 40, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlExchange.add(amountUnit.getTaxSelectField(), gridBagConstraints);
        // Switching between tax-included and tax-excluded forwards to ctrl.rdoIn_Click or
        // ctrl.rdoOut_Click.
        amountUnit.getTaxSelectField().rdoIn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.rdoIn_Click();
                setCursor(Cursor.getDefaultCursor());
            }
        });
        amountUnit.getTaxSelectField().rdoOut.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.rdoOut_Click();
                setCursor(Cursor.getDefaultCursor());
            }
        });

        // 消費税額
        amountUnit.getTaxKinField().setLabelSize(60);
        // Tax amount goes under the tax field in column 1, row 1, with a 60-pixel label.
        amountUnit.getTaxKinField().setLangMessageID("C00286");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 70, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlExchange.add(amountUnit.getTaxKinField(), gridBagConstraints);
        // The tax amount is checked through ctrl.taxKin_Verify.
        amountUnit.getTaxKinField().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {
                return ctrl.taxKin_Verify();
            }
        });

        // 前数量
        ctrlPreNumber = new TLabelNumericField();
        ctrlPreNumber.setFieldSize(75);
        ctrlPreNumber.setLabelSize(150);
        // Eight characters at most, including separators.
        ctrlPreNumber.setMaxLength(8);
        ctrlPreNumber.setValue("0");
        // The pattern groups thousands and allows up to four fractional digits, so 1234.5 reads as
        // 1,234.5.
        ctrlPreNumber.setNumericFormat("#,###.####");
        ctrlPreNumber.setLangMessageID("C10781");
        // Read-only, and it gets no tab stop in either mode.
        ctrlPreNumber.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(ctrlPreNumber, gridBagConstraints);

        // 単位
        ctrlPreNoUnit = new TLabel();
        ctrlPreNoUnit.setLangMessageID("C00360");
        // Reuses ctrlPreNumber's constraints (row 17, NORTHWEST) with a 232-pixel inset, so the
        // unit label follows the quantity field in the same cell.
        gridBagConstraints.insets = new Insets(8, 232, 0, 0);
        add(ctrlPreNoUnit, gridBagConstraints);

        // 数量
        ctrlNumber = new TLabelNumericField();
        ctrlNumber.setFieldSize(75);
        ctrlNumber.setLabelSize(145);
        ctrlNumber.setMaxLength(8);
        ctrlNumber.setValue("0");
        ctrlNumber.setNumericFormat("#,###.####");
        ctrlNumber.setLangMessageID("C10780");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 17;
        // Same row 17 as ctrlPreNumber; the 280-pixel inset places it to the right.
        gridBagConstraints.insets = new Insets(5, 280, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(ctrlNumber, gridBagConstraints);
        ctrlNumber.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {
                // The verifier result comes from ctrl.removeCost_Verify.
                return ctrl.removeCost_Verify();
            }
        });

        // 単位
        ctrlNoUnit = new TLabel();
        ctrlNoUnit.setLangMessageID("C00360");
        // Reuses ctrlNumber's constraints; the 507-pixel inset places this unit label after the
        // editable quantity.
        gridBagConstraints.insets = new Insets(8, 507, 0, 0);
        add(ctrlNoUnit, gridBagConstraints);

        // SSパネル
        pnlSs = new TPanel();
        pnlSs.setLayout(new GridBagLayout());
        // Fixed 800×80 area; the table inside fills it.
        pnlSs.setMaximumSize(new Dimension(800, 80));
        pnlSs.setMinimumSize(new Dimension(800, 80));
        pnlSs.setPreferredSize(new Dimension(800, 80));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.insets = new Insets(10, 118, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(pnlSs, gridBagConstraints);

        // SS
        ss = new TTable();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // BOTH fill with weight 1 makes the table take the whole panel.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlSs.add(ss, gridBagConstraints);
        // Needs ss created above; it sets the columns, styles and an empty data source for the
        // chosen mode.
        initSpreadSheet(bratio);

        // 管理部門
        ctrlManDept = new TDepartmentReference(TReference.TYPE.LABEL, getShortWord("C03942"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 19;
        gridBagConstraints.insets = new Insets(5, 70, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(ctrlManDept, gridBagConstraints);

        // 摘要
        ctrlBrief = new TRemarkReference(false);
        ctrlBrief.name.setSize(400, 20);
        // Reuses the department constraints for row 20. Weight 1 here gives the spare width to
        // column 0 and the spare height to this last row, so everything above stays packed at the
        // top-left instead of being centered.
        gridBagConstraints.gridy = 20;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 75, 0, 0);
        add(ctrlBrief, gridBagConstraints);

        // SELL relabels cancel, date and both quantities and hides the cost panel. Any other
        // value, including REMOVE, hides the sale amount panel and the customer.
        if (FA0021RemoveSellPanelCtrl.Trade.SELL == bratio) {
            btnCancel.setLangMessageID("C04007");
            dtRemoveDate.setLangMessageID("C04008");
            ctrlNumber.setLangMessageID("C10693");
            ctrlPreNumber.setLangMessageID("C10778");
            pnlSagaku.setVisible(false);
        } else {
            pnlExchange.setVisible(false);
            ctrlCustomer.setVisible(false);
        }

        // Tab numbers are handed out in sequence from 0 and set the order in which focus moves
        // through the fields.
        int tabIndex = 0;
        // REMOVE numbers 8 controls, 0 to 7, with realJokyoCost third. Every other value numbers
        // 9, 0 to 8, with the customer and amount unit after the date.
        if (FA0021RemoveSellPanelCtrl.Trade.REMOVE == bratio) {
            allPartSelectField.setTabControlNo(tabIndex++);
            dtRemoveDate.setTabControlNo(tabIndex++);
            realJokyoCost.setTabControlNo(tabIndex++);
            ctrlNumber.setTabControlNo(tabIndex++);
            ctrlBrief.setTabControlNo(tabIndex++);
            btnCancel.setTabControlNo(tabIndex++);
            btnExecute.setTabControlNo(tabIndex++);
            btnReturn.setTabControlNo(tabIndex++);
        } else {
            allPartSelectField.setTabControlNo(tabIndex++);
            dtRemoveDate.setTabControlNo(tabIndex++);
            ctrlCustomer.setTabControlNo(tabIndex++);
            amountUnit.setTabControlNo(tabIndex++);
            ctrlNumber.setTabControlNo(tabIndex++);
            ctrlBrief.setTabControlNo(tabIndex++);
            btnCancel.setTabControlNo(tabIndex++);
            btnExecute.setTabControlNo(tabIndex++);
            btnReturn.setTabControlNo(tabIndex++);
        }
    }

    /**
     * Tableの初期化
     * 
     */
    protected void initSpreadSheet(FA0021RemoveSellPanelCtrl.Trade bratio) {

        // Both stay null unless bratio is REMOVE or SELL; in that case they reach
        // ss.initSpreadSheet as null.
        String[] columnLabelMessageIDs = null;
        int[] columnWidths = null;

        if (FA0021RemoveSellPanelCtrl.Trade.REMOVE == bratio) {
            // 19 headers in SC order; the first is empty for the bookNo column.
            columnLabelMessageIDs = new String[] { "", getWord("C00753"),
                getWord("C10779"),
                getWord("C10770"),
                getWord("C10771"),
                getWord("C10772"),
                getWord("C10773"),
                getWord("C10774"),
                getWord("C10694"),
                getWord("C10695"),
                getWord("C11107"),
                getWord("C11108"),
                getWord("C11109"),
                getWord("C11110"),
                getWord("C11111"),
                getWord("C10777"),
                getWord("C10673"),
                getWord("C10776"),
                getWord("C10775"), };

            // One width per column in SC order, e.g. index 2 (mainCost) gets 9 and index 12
            // (retDateJokyoCost) gets 18; column 0 gets -1.
            columnWidths = new int[] { -1, 6, 9, 9, 9, 9, 12, 12, 9, 9, 9, 15, 18, 18, 15, 15, 9, 12, 9 };
        }
        if (FA0021RemoveSellPanelCtrl.Trade.SELL == bratio) {
            // The first six headers match REMOVE; from column 6 the words differ, and the last two
            // columns (AssetRetirementObligations, sagakuCost) get empty headers.
            columnLabelMessageIDs = new String[] { "", getWord("C00753"),
                getWord("C10779"),
                getWord("C10770"),
                getWord("C10771"),
                getWord("C10772"),
                getWord("C10792"),
                getWord("C10791"),
                getWord("C10696"),
                getWord("C10697"),
                getWord("C10787"),
                getWord("C10788"),
                getWord("C10789"),
                getWord("C10793"),
                getWord("C10790"),
                getWord("C11112"),
                getWord("C10698"),
                "", "" };

            // Same widths as REMOVE except the last two, which get -1 like column 0.
            columnWidths = new int[] { -1, 6, 9, 9, 9, 9, 12, 12, 9, 9, 9, 15, 18, 18, 15, 15, 9, -1, -1 };
        }

        // Label and width arrays must both have the 19 entries that SC defines.
        ss.initSpreadSheet(columnLabelMessageIDs, columnWidths);

        CellStyleModel csmTime = ss.getDefaultLabelStyle();
        // Header text is centered vertically.
        csmTime.setVerticalAlignment(SwingConstants.CENTER);

        // 行ヘッダーの幅
        ss.setCharWidth(-1, 3);

        // 金額列を右寄せ（-997：全行）
        CellStyleModel stDefault = ss.getDefaultCellStyle();
        // One right-aligned style built from the default cell style and shared by all 16 amount
        // columns.
        CellStyleModel stRight = new JCCellStyle(stDefault);
        stRight.setHorizontalAlignment(SwingConstants.RIGHT);
        // The column index is the SC ordinal, so mainCost styles column 2.
        ss.setCellStyle(-997, SC.mainCost.ordinal(), stRight);
        
        // bookNo, bookName and assyukuMethod (columns 0, 1 and 3) are the only columns not given
        // this style.
        ss.setCellStyle(-997, SC.assyukuCost.ordinal(), stRight);
        ss.setCellStyle(-997, SC.retirementDateBookCost.ordinal(), stRight);
        ss.setCellStyle(-997, SC.retirementBookCost.ordinal(), stRight);
        ss.setCellStyle(-997, SC.syutokuCost.ordinal(), stRight);
        ss.setCellStyle(-997, SC.retSyutokuCost.ordinal(), stRight);
        ss.setCellStyle(-997, SC.lossOnRetirement.ordinal(), stRight);

        ss.setCellStyle(-997, SC.retAssyukuCost.ordinal(), stRight);
        ss.setCellStyle(-997, SC.retDateAssyukuResv.ordinal(), stRight);
        ss.setCellStyle(-997, SC.retAssyukuResv.ordinal(), stRight);
        ss.setCellStyle(-997, SC.retDateJokyoCost.ordinal(), stRight);
        ss.setCellStyle(-997, SC.retJokyoCost.ordinal(), stRight);
        ss.setCellStyle(-997, SC.retDateJokyoZan.ordinal(), stRight);
        ss.setCellStyle(-997, SC.retJokyoZan.ordinal(), stRight);

        ss.setCellStyle(-997, SC.AssetRetirementObligations.ordinal(), stRight);
        ss.setCellStyle(-997, SC.sagakuCost.ordinal(), stRight);

        // スクロールバー位置
        ss.setHorizSBPosition(1);
        ss.setVertSBPosition(1);

        // 明細初期化
        JCVectorDataSource ds = new JCVectorDataSource();
        // The column count comes from SC, 19, so changing SC also changes the table width and must
        // be matched in both header and width arrays.
        ds.setNumColumns(SC.values().length);
        // The table starts with no rows.
        ds.setNumRows(0);
        ss.setDataSource(ds);

    }
}
