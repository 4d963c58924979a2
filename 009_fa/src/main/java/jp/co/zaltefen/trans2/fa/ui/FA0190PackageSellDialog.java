/*
 * Lays out a fixed 880 by 700 dialog: a row of three action buttons, display fields for asset
 * attributes, a removal date, a customer reference, an amount and tax entry unit, a per-book
 * spreadsheet, a department and a remark. The dialog itself holds no business logic; every button,
 * radio button, input verifier and callback forwards to the FA0190PackageSellPanelCtrl passed to
 * the constructor, and the public control fields are what that controller can read and fill. The
 * controller must be stored before initComponents runs, because the layout code reads
 * ctrl.faControll and the listeners call ctrl. SSData holds one book's amounts as BigDecimal
 * values that start at zero and can be accumulated. SC fixes the spreadsheet's column order by
 * ordinal.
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
import javax.swing.JLabel;
import javax.swing.JSeparator;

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
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.number.TFaAssetNoReferField;
import jp.co.zaltefen.trans2.fa.model.exchange.TAmountExchangeUnit;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetGroupReference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetKindReference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaConsDetField;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement1Reference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement2Reference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement3Reference;

/**
 * 資産一括除売却画面
 */
public class FA0190PackageSellDialog extends TDialog {

	/** Spread Sheet のカラムのenum */
	public enum SC {

		/** 帳簿 */
		bookNo,
		/** 帳簿名 */
		bookName,
		/** 除却日時点取得価額 */
		syutokuCost,
		/** 除却日時点圧縮積立金 */
		assyukuCost,
		/** 除却日時点簿価 */
		bokaCost,
		/** 除却日時点圧縮積立準備金 */
		assyukuResv,
		/** 除却日時点償却累計額 */
		jokyoCost,
		/** 除却日時点償却残高 */
		jokyoZan,
		/** 除却損 */
		lossOrProfit,
	}

	/**
	 * Target of every user action in this dialog. It is assigned in the constructor before
	 * initComponents, which dereferences it for the management labels and captures it in every
	 * listener, so it must not be null.
	 */
	protected FA0190PackageSellPanelCtrl ctrl;

	/**
	 * Top row holding the cancel, execute and return buttons; its fixed 880-pixel width matches
	 * the dialog's width.
	 */
	public TPanel pnlButton;

	public TButton btnCancel;

	public TImageButton btnExecute;

	public TButton btnReturn;

	public JSeparator sprButton;

	/**
	 * The asset attribute controls from here through ctrlManagement3 are only placed on the grid;
	 * none of them gets a tab control number in initComponents.
	 */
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

	/**
	 * dtAcqDate and dtDeprDate are created with a null value and share grid row 10.
	 */
	public TLabelPopupCalendar dtAcqDate;

	public TLabelPopupCalendar dtDeprDate;

	/**
	 * Hidden at creation; its number format uses the decimal places of the company's key currency.
	 */
	public TLabelNumericField acqCost;

	/**
	 * First control in the tab order; its calendar's commit check is decided by
	 * ctrl.dtRemoveDate_Verify.
	 */
	public TLabelPopupCalendar dtRemoveDate;

	public TCustomerReference ctrlCustomer;

	public TPanel pnlExchange;

	/**
	 * Its four sub-fields are placed one by one into pnlExchange, but the tab order is set once on
	 * the unit as a whole.
	 */
	public TAmountExchangeUnit amountUnit;

	public TPanel pnlSs;

	/**
	 * Per-book grid whose column indexes are SC ordinals; it starts with zero rows.
	 */
	public TTable ss;

	public TLabel lblManDept;

	public TDepartmentReference ctrlManDept;

	public TRemarkReference ctrlBrief;

	/**
	 * Empty 300 by 90 panel spanning grid rows 11 to 13; it is hidden at the end of
	 * initComponents.
	 */
	public TPanel pnlSagaku;
	public javax.swing.JSeparator line;

	/**
	 * 帳簿別情報クラス
	 */
	public class SSData {

		/** 帳簿コード */
		protected int bookNo;

		/** 帳簿名 */
		protected String bookName = null;

		/** 除却日時点取得価額 */
		protected BigDecimal syutokuCost = BigDecimal.ZERO;

		/** 除却日時点圧縮積立金 */
		protected BigDecimal assyukuCost = BigDecimal.ZERO;

		/** 除却日時点簿価 */
		protected BigDecimal retirementDateBookCost = BigDecimal.ZERO;

		/** 除却日時点圧縮積立準備金 */
		protected BigDecimal retDateAssyukuResv = BigDecimal.ZERO;

		/** 除却日時点償却累計額 */
		protected BigDecimal retDateJokyoCost = BigDecimal.ZERO;

		/** 除却日時点償却残高 */
		protected BigDecimal retDateJokyoZan = BigDecimal.ZERO;

		/** 除却損 */
		protected BigDecimal lossOnRetirement = BigDecimal.ZERO;

		/** 帳簿価額 */
		protected BigDecimal retirementBookCost = BigDecimal.ZERO;

		/**
		 * @return bookName 帳簿名
		 */
		public String getBookName() {
			// Starts as null, unlike the amount fields, so this returns null until setBookName has
			// been called.
			return bookName;
		}

		/**
		 * @param bn 帳簿名
		 */
		public void setBookName(String bn) {
			this.bookName = bn;
		}

		/**
		 * @return bookNo 帳簿
		 */
		public int getBookNo() {
			// An int field, so this returns 0 until setBookNo has been called.
			return bookNo;
		}

		/**
		 * @param bn 帳簿
		 */
		public void setBookNo(int bn) {
			this.bookNo = bn;
		}

		/**
		 * @return lossOnRetirement 除却損
		 */
		public BigDecimal getLossOnRetirement() {
			return lossOnRetirement;
		}

		/**
		 * @param retirementLoss 除却損
		 */
		public void setLossOnRetirement(BigDecimal retirementLoss) {
			this.lossOnRetirement = retirementLoss;
		}

		/**
		 * @return retirementBookCost 帳簿原価
		 */
		public BigDecimal getRetirementBookCost() {
			// Unlike the other amounts, this one has no add method and no SC column, so it changes
			// only through setRetirementBookCost.
			return retirementBookCost;
		}

		/**
		 * @param rbc 帳簿原価
		 */
		public void setRetirementBookCost(BigDecimal rbc) {
			this.retirementBookCost = rbc;
		}

		/**
		 * @return retirementDateBookCost 帳簿簿価
		 */
		public BigDecimal getRetirementDateBookCost() {
			return retirementDateBookCost;
		}

		/**
		 * @param retirementDateBookCost 帳簿簿価
		 */
		public void setRetirementDateBookCost(BigDecimal retirementDateBookCost) {
			this.retirementDateBookCost = retirementDateBookCost;
		}

		/**
		 * @return syutokuCost 除却日時点取得価額
		 */
		public BigDecimal getSyutokuCost() {
			return syutokuCost;
		}

		/**
		 * @param retDateSyutokuCost 除却日時点取得価額
		 */
		public void setSyutokuCost(BigDecimal retDateSyutokuCost) {
			this.syutokuCost = retDateSyutokuCost;
		}

		/**
		 * @return assyukuCost 除却日時点圧縮積立金
		 */
		public BigDecimal getAssyukuCost() {
			return assyukuCost;
		}

		/**
		 * @param assyukuCost 除却日時点圧縮積立金
		 */
		public void setAssyukuCost(BigDecimal assyukuCost) {
			this.assyukuCost = assyukuCost;
		}

		/**
		 * @return retDateAssyukuResv 除却日時点圧縮積立準備金
		 */
		public BigDecimal getRetDateAssyukuResv() {
			return retDateAssyukuResv;
		}

		/**
		 * @param retDateAssyukuResv 除却日時点圧縮積立準備金
		 */
		public void setRetDateAssyukuResv(BigDecimal retDateAssyukuResv) {
			this.retDateAssyukuResv = retDateAssyukuResv;
		}

		/**
		 * @return retDateJokyoCost 除却日時点償却累計額
		 */
		public BigDecimal getRetDateJokyoCost() {
			return retDateJokyoCost;
		}

		/**
		 * @param retDateJokyoCost 除却日時点償却累計額
		 */
		public void setRetDateJokyoCost(BigDecimal retDateJokyoCost) {
			this.retDateJokyoCost = retDateJokyoCost;
		}

		/**
		 * @return retDateJokyoZan 除却日時点償却残高
		 */
		public BigDecimal getRetDateJokyoZan() {
			return retDateJokyoZan;
		}

		/**
		 * @param retDateJokyoZan 除却日時点償却残高
		 */
		public void setRetDateJokyoZan(BigDecimal retDateJokyoZan) {
			this.retDateJokyoZan = retDateJokyoZan;
		}

		/**
		 * @param addRetirementDateBookCost 帳簿簿価
		 */
		public void addRetirementDateBookCost(BigDecimal addRetirementDateBookCost) {
			// BigDecimal is immutable, so add returns a new value that replaces the field. Because
			// the field starts at ZERO, repeated calls build a total: 0 + 1000 + 250 gives 1250. A
			// null argument, or a field previously set to null through its setter, makes add throw
			// NullPointerException.
			this.retirementDateBookCost = this.retirementDateBookCost.add(addRetirementDateBookCost);
		}

		/**
		 * @param addLossOnRetirement 除却損
		 */
		public void addLossOnRetirement(BigDecimal addLossOnRetirement) {
			// Accumulates in the same way as addRetirementDateBookCost; a total set through
			// setLossOnRetirement becomes the new starting point.
			this.lossOnRetirement = this.lossOnRetirement.add(addLossOnRetirement);
		}

		/**
		 * @param addAssyukuCost 除却日時点圧縮積立金
		 */
		public void addAssyukuCost(BigDecimal addAssyukuCost) {
			this.assyukuCost = this.assyukuCost.add(addAssyukuCost);
		}

		/**
		 * @param addSyutokuCost 除却日時点取得価額
		 */
		public void addSyutokuCost(BigDecimal addSyutokuCost) {
			// The other add methods here follow the same pattern: each one reassigns its own field
			// and leaves the rest untouched.
			this.syutokuCost = this.syutokuCost.add(addSyutokuCost);
		}

		/**
		 * @param addRetDateAssyukuResv 除却日時点圧縮積立準備金
		 */
		public void addRetDateAssyukuResv(BigDecimal addRetDateAssyukuResv) {
			this.retDateAssyukuResv = this.retDateAssyukuResv.add(addRetDateAssyukuResv);
		}

		/**
		 * @param addRetDateJokyoCost 除却日時点償却累計額
		 */
		public void addRetDateJokyoCost(BigDecimal addRetDateJokyoCost) {
			this.retDateJokyoCost = this.retDateJokyoCost.add(addRetDateJokyoCost);
		}

		/**
		 * @param addRetDateJokyoZan 除却日時点償却残高
		 */
		public void addRetDateJokyoZan(BigDecimal addRetDateJokyoZan) {
			this.retDateJokyoZan = this.retDateJokyoZan.add(addRetDateJokyoZan);
		}
	}

	/**
	 * コンストラクタです。
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public FA0190PackageSellDialog(Frame parent, boolean modal, FA0190PackageSellPanelCtrl ctrl) {
		super(parent, modal);
		// Must come before initComponents, whose layout code reads ctrl.faControll; with the order
		// swapped, the field would still be null there.
		this.ctrl = ctrl;
		initComponents();
		// Runs last, after every control and the tab order are in place.
		super.initDialog();
	}

	/**
	 * 初期化処理
	 */
	protected void initComponents() {

		// Maximum, minimum and preferred sizes are equal, so any layout honouring these hints
		// gives exactly 880 by 700.
		setMaximumSize(new Dimension(880, 700));
		setMinimumSize(new Dimension(880, 700));
		setPreferredSize(new Dimension(880, 700));
		// Most controls sit in column 0; where two share a row, large left insets set their
		// horizontal position instead of extra grid columns.
		setLayout(new GridBagLayout());

		pnlButton = new TPanel();
		pnlButton.setMaximumSize(new Dimension(880, 40));
		pnlButton.setMinimumSize(new Dimension(880, 40));
		pnlButton.setPreferredSize(new Dimension(880, 40));
		pnlButton.setLayout(new GridBagLayout());

		// gridx and gridy stay RELATIVE, so the button panel takes the first cell, above the
		// separator at gridy 1.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);

		btnCancel = new TButton();
		btnCancel.setLangMessageID("C04007");
		btnCancel.setMaximumSize(new Dimension(120, 25));
		btnCancel.setMinimumSize(new Dimension(120, 25));
		btnCancel.setPreferredSize(new Dimension(120, 25));
		btnCancel.setShortcutKey(KeyEvent.VK_F5);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The insets spread the buttons across the row: 150+120+20 for cancel, 200+120+50 for
		// execute and 0+120+10 for return use 790 of the panel's 880 pixels.
		gridBagConstraints.insets = new java.awt.Insets(10, 150, 5, 20);
		pnlButton.add(btnCancel, gridBagConstraints);

		btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The wait cursor is shown only while the controller call runs. If the call
				// throws, the reset below is not reached and the wait cursor stays.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnCancel_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		btnExecute = new TImageButton(IconType.SETTLE);
		btnExecute.setLangMessageID("C01019");
		btnExecute.setShortcutKey(KeyEvent.VK_F8);
		btnExecute.setMaximumSize(new java.awt.Dimension(120, 25));
		btnExecute.setMinimumSize(new java.awt.Dimension(120, 25));
		btnExecute.setPreferredSize(new java.awt.Dimension(120, 25));

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(10, 200, 5, 50);
		pnlButton.add(btnExecute, gridBagConstraints);

		btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Same wait-cursor wrapper as cancel; the execute work itself is done by the
				// controller.
				ctrl.btnExecute_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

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
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 10);
		pnlButton.add(btnReturn, gridBagConstraints);

		btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnReturn_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(900, 3));
		sprButton.setMinimumSize(new Dimension(900, 3));
		sprButton.setPreferredSize(new Dimension(900, 3));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// Horizontal fill stretches the 900-pixel separator across the full cell width.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;

		add(sprButton, gridBagConstraints);

		ctrlAssetsNo = new TFaAssetNoReferField(TFaAssetNoReferField.TYPE.LABEL);
		// Only the notice part of the asset-number field is hidden; the field itself stays
		// visible.
		ctrlAssetsNo.getNotice().setVisible(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 31, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(ctrlAssetsNo, gridBagConstraints);

		ctrlAssetsType = new TFaAssetKindReference(TReference.TYPE.LABEL);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new java.awt.Insets(5, 33, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		add(ctrlAssetsType, gridBagConstraints);

		ctrlAssetName = new TLabelField();
		// A 108-pixel label plus a 320-pixel field fit inside the fixed 440-pixel width set below;
		// input is limited to 40 characters.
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
		gridBagConstraints.insets = new java.awt.Insets(5, 2, 0, 0);
		add(ctrlAssetName, gridBagConstraints);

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
		gridBagConstraints.insets = new java.awt.Insets(5, 2, 0, 0);
		add(ctrlItem1, gridBagConstraints);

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
		gridBagConstraints.insets = new java.awt.Insets(0, 2, 0, 0);
		add(ctrlItem2, gridBagConstraints);

		ctrlItem3 = new TLabelField();
		// Uses a 70-pixel label instead of 108 because this field sits in the right half of the
		// row.
		ctrlItem3.setLabelSize(70);
		ctrlItem3.setLangMessageID("C03982");
		ctrlItem3.setFieldSize(320);
		ctrlItem3.setMaxLength(20);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Shares grid cell (0,5) with ctrlItem1. ctrlItem1 ends at 2 + 440 = 442 pixels, so a 450
		// inset places this field just to its right.
		gridBagConstraints.insets = new java.awt.Insets(5, 450, 0, 0);
		add(ctrlItem3, gridBagConstraints);

		ctrlItem4 = new TLabelField();
		ctrlItem4.setLabelSize(70);
		ctrlItem4.setLangMessageID("C03983");
		ctrlItem4.setFieldSize(320);
		ctrlItem4.setMaxLength(20);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Likewise shares cell (0,6) with ctrlItem2.
		gridBagConstraints.insets = new java.awt.Insets(0, 450, 0, 0);
		add(ctrlItem4, gridBagConstraints);

		// consDetField itself is never added; its two sub-fields are placed on rows 7 and 8.
		consDetField = new TFaConsDetField(TFaConsDetField.TYPE.LABEL);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(5, 33, 0, 0);
		add(consDetField.getConstructionField(), gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 33, 0, 0);
		add(consDetField.getDetailField(), gridBagConstraints);

		ctrlAssetGrp = new TFaAssetGroupReference(TReference.TYPE.LABEL);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 33, 0, 0);
		add(ctrlAssetGrp, gridBagConstraints);

		// This line dereferences ctrl, which is why the constructor assigns ctrl first. The 440
		// inset puts this field beside the construction field on row 7.
		ctrlManagement1 = new TFaManagement1Reference(TReference.TYPE.LABEL, ctrl.faControll.getKNR_NAME_1());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(5, 440, 0, 0);
		add(ctrlManagement1, gridBagConstraints);

		ctrlManagement2 = new TFaManagement2Reference(TReference.TYPE.LABEL, ctrl.faControll.getKNR_NAME_2());
		// Reuses the constraints object from ctrlManagement1. GridBagLayout copies constraints
		// when a component is added, so changing gridy and insets here affects only this field.
		gridBagConstraints.gridy = 8;
		gridBagConstraints.insets = new java.awt.Insets(0, 440, 0, 0);
		add(ctrlManagement2, gridBagConstraints);

		ctrlManagement3 = new TFaManagement3Reference(TReference.TYPE.LABEL, ctrl.faControll.getKNR_NAME_3());
		gridBagConstraints.gridy = 9;
		gridBagConstraints.insets = new java.awt.Insets(0, 440, 0, 0);
		add(ctrlManagement3, gridBagConstraints);

		dtAcqDate = new TLabelPopupCalendar();
		dtAcqDate.setLabelSize(80);
		dtAcqDate.setValue(null);
		dtAcqDate.setLangMessageID("C01138");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.insets = new java.awt.Insets(5, 33, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(dtAcqDate, gridBagConstraints);

		dtDeprDate = new TLabelPopupCalendar();
		dtDeprDate.setLabelSize(80);
		dtDeprDate.setValue(null);
		dtDeprDate.setLangMessageID("C11925");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		// Shares row 10 with dtAcqDate; the 199 inset places it to the right.
		gridBagConstraints.insets = new java.awt.Insets(5, 199, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(dtDeprDate, gridBagConstraints);

		acqCost = new TLabelNumericField();
		acqCost.setLangMessageID("C03976");
		acqCost.setMaxLength(17);
		acqCost.setNumericFormat(NumberFormatUtil.makeNumberFormat(TLoginInfo.getCompany().getAccountConfig()
			.getKeyCurrency().getDecimalPoint()));
		// GridBagLayout skips invisible components, so row 11 gives this field no space until it
		// is made visible.
		acqCost.setVisible(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.insets = new java.awt.Insets(5, 13, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(acqCost, gridBagConstraints);

		dtRemoveDate = new TLabelPopupCalendar();
		dtRemoveDate.setLabelSize(80);
		dtRemoveDate.setValue(null);
		dtRemoveDate.setLangMessageID("C04008");
		// The tooltip text comes from the message lookup for I00101.
		dtRemoveDate.setToolTipText(getMessage("I00101"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.insets = new java.awt.Insets(5, 33, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(dtRemoveDate, gridBagConstraints);

		// The verifier delegates the whole commit decision to the controller's result.
		dtRemoveDate.getCalendar().setInputVerifier(new TInputVerifier() {

			@Override
			public boolean verifyCommit(JComponent input) {
				return ctrl.dtRemoveDate_Verify();
			}
		});

		// Gets tab number 1, directly after the removal date.
		ctrlCustomer = new TCustomerReference("C03986");
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.insets = new java.awt.Insets(5, 38, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		add(ctrlCustomer, gridBagConstraints);

		pnlSagaku = new TPanel();
		pnlSagaku.setMaximumSize(new Dimension(300, 90));
		pnlSagaku.setMinimumSize(new Dimension(300, 90));
		pnlSagaku.setPreferredSize(new Dimension(300, 90));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.gridheight = 3;
		// The 3-row span and 385 inset place this panel to the right of rows 11 to 13, beside
		// acqCost and dtRemoveDate.
		gridBagConstraints.insets = new java.awt.Insets(5, 385, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(pnlSagaku, gridBagConstraints);

		pnlExchange = new TPanel();
		pnlExchange.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Rows 12, 15 and 17 receive no component in this method, so the dialog grid jumps from 14
		// to 16 and then to 18.
		gridBagConstraints.gridy = 16;
		gridBagConstraints.insets = new java.awt.Insets(5, 13, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(pnlExchange, gridBagConstraints);

		amountUnit = new TAmountExchangeUnit();
		amountUnit.getKinField().setLangMessageID("C10690");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Inside pnlExchange the amount field takes (0,0), the tax field (1,0), the selector (2,0
		// spanning two rows) and the tax amount (1,1).
		pnlExchange.add(amountUnit.getKinField(), gridBagConstraints);

		amountUnit.getKinField().setInputVerifier(new TInputVerifier() {

			@Override
			public boolean verifyCommit(JComponent input) {
				// Whether the sale amount can be committed is decided by ctrl.sellAmount_Verify.
				return ctrl.sellAmount_Verify();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(0, 55, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlExchange.add(amountUnit.getTaxField(), gridBagConstraints);

		amountUnit.getTaxField().addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// after() has no return value, so tax_Verify runs only for its effect; nothing
				// here can block a commit as the verifiers do.
				ctrl.tax_Verify();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		// A height of 2 lets the selector span both the tax row and the tax-amount row.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.insets = new java.awt.Insets(0, 40, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlExchange.add(amountUnit.getTaxSelectField(), gridBagConstraints);

		amountUnit.getTaxSelectField().rdoIn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Each radio button calls its own controller method under the same wait-cursor
				// wrapper as the buttons.
				ctrl.rdoIn_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		amountUnit.getTaxSelectField().rdoOut.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.rdoOut_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		amountUnit.getTaxKinField().setLabelSize(60);
		amountUnit.getTaxKinField().setLangMessageID("C00286");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// The tax-amount field sits under the tax field, with a 70 inset against the tax field's
		// 55.
		gridBagConstraints.insets = new java.awt.Insets(5, 70, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlExchange.add(amountUnit.getTaxKinField(), gridBagConstraints);

		amountUnit.getTaxKinField().setInputVerifier(new TInputVerifier() {

			@Override
			public boolean verifyCommit(JComponent input) {
				// Commit of the tax amount depends on ctrl.taxKin_Verify.
				return ctrl.taxKin_Verify();
			}
		});

		pnlSs = new TPanel();
		pnlSs.setLayout(new GridBagLayout());
		pnlSs.setMaximumSize(new Dimension(800, 80));
		pnlSs.setMinimumSize(new Dimension(800, 80));
		// A fixed 800 by 80 size limits the visible area of the grid regardless of how many rows
		// it gets.
		pnlSs.setPreferredSize(new Dimension(800, 80));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 18;
		gridBagConstraints.insets = new java.awt.Insets(10, 76, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(pnlSs, gridBagConstraints);

		ss = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Fill BOTH with weights of 1.0 makes the table take the whole panel.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		pnlSs.add(ss, gridBagConstraints);
		// Must follow the creation of ss, because initSpreadSheet dereferences it.
		initSpreadSheet();

		// The department's label text comes from getShortWord("C03942").
		ctrlManDept = new TDepartmentReference(TReference.TYPE.LABEL, getShortWord("C03942"));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 19;
		gridBagConstraints.insets = new java.awt.Insets(5, 34, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		add(ctrlManDept, gridBagConstraints);

		ctrlBrief = new TRemarkReference(false);
		ctrlBrief.name.setSize(400, 20);

		// Reuses ctrlManDept's constraints, so gridx 0 and NORTHWEST carry over. The weights added
		// here make this last row absorb leftover space, which keeps the rows above packed toward
		// the top.
		gridBagConstraints.gridy = 20;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new java.awt.Insets(5, 38, 0, 0);
		add(ctrlBrief, gridBagConstraints);

		// Hidden after it has been added, so the panel is in the layout but takes no space.
		pnlSagaku.setVisible(false);

		// タブオーダ
		int i = 0;
		// The counter assigns 0 to dtRemoveDate through 6 to btnReturn in this order. A new
		// focusable control has to be inserted at its place in this sequence.
		dtRemoveDate.setTabControlNo(i++);
		ctrlCustomer.setTabControlNo(i++);
		amountUnit.setTabControlNo(i++);
		ctrlBrief.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
		btnExecute.setTabControlNo(i++);
		btnReturn.setTabControlNo(i++);
	}

	/**
	 * SpreadSheet初期化
	 */
	protected void initSpreadSheet() {

		String[] columnLabelMessageIDs = null;
		int[] columnWidths = null;

		// Position i of this array heads the column whose SC ordinal is i; for example, index 2
		// (C10868) heads syutokuCost. The array holds 11 entries, and positions 0, 9 and 10 are
		// blank.
		columnLabelMessageIDs = new String[] { "", getWord("C00753"), getWord("C10868"), getWord("C10869"),
				getWord("C10870"), getWord("C10871"), getWord("C10872"), getWord("C10873"), getWord("C10698"), "", "" };

		// Widths pair with the label array by position, so both arrays need to change together.
		columnWidths = new int[] { -1, 6, 12, 12, 12, 12, 12, 12, 9, -1, -1 };

		ss.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		CellStyleModel labelStyle = ss.getDefaultLabelStyle();
		// Column and row headers are centred vertically.
		labelStyle.setVerticalAlignment(JLabel.CENTER);
		ss.setCharWidth(-1, 3);

		CellStyleModel stDefault = ss.getDefaultCellStyle();
		CellStyleModel stRight = new JCCellStyle(stDefault);
		// The right-aligned style is a separate object built from the default style, so columns
		// that are not set below keep the default alignment.
		stRight.setHorizontalAlignment(JLabel.RIGHT);

		// Amount columns get right alignment through their SC ordinals, so reordering SC moves the
		// style along. bookNo and bookName keep the default alignment.
		ss.setCellStyle(-997, SC.syutokuCost.ordinal(), stRight);
		ss.setCellStyle(-997, SC.assyukuCost.ordinal(), stRight);
		ss.setCellStyle(-997, SC.assyukuResv.ordinal(), stRight);
		ss.setCellStyle(-997, SC.bokaCost.ordinal(), stRight);
		ss.setCellStyle(-997, SC.syutokuCost.ordinal(), stRight);
		ss.setCellStyle(-997, SC.jokyoCost.ordinal(), stRight);
		ss.setCellStyle(-997, SC.jokyoZan.ordinal(), stRight);
		ss.setCellStyle(-997, SC.lossOrProfit.ordinal(), stRight);

		// スクロールバー表示位置
		ss.setHorizSBPosition(1);
		// setHorizSBPosition and setVertSBPosition both receive 1.
		ss.setVertSBPosition(1);

		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from SC, which has 9 constants. With zero rows the grid starts
		// empty until rows are added to this data source.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(0);
		ss.setDataSource(ds);
	}
}
