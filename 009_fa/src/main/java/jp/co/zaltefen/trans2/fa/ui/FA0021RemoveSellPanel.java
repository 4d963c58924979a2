/*
 * Builds a screen panel fixed at 800x600. It has a header row of four function-key buttons, a
 * titled search-condition box holding two check boxes and an asset-number range field, and a table
 * below that takes all remaining space. The constructor stores the controller, creates and places
 * every component through initComponents, and then runs the base-class initPanel. Each button
 * handler shows the wait cursor, hands the click to the matching controller method, and restores
 * the default cursor. Table columns are addressed by SC ordinals, so that enum, the label and
 * width arrays in initSpreadSheet, and the data source's column count must all stay in the same
 * order and length.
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
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.number.TFaAssetNoRangeField;

/**
 * 固定資産除売却一覧画面パネル
 */
public class FA0021RemoveSellPanel extends TPanelBusiness {

	/**
	 * Controller that receives every button click. The anonymous listeners read this field when
	 * clicked, not when created.
	 */
	protected FA0021RemoveSellPanelCtrl ctrl;

	public TMainHeaderPanel pnlButton;

	public TImageButton btnSearch;

	public TButton btnRemove;

	public TButton btnSell;

	public TImageButton btnEdit;

	public TPanel pnlSearchCondition;

	public TPanel pnlProcessingKbn;

	public TCheckBox chkNew;

	public TCheckBox chkModify;

	public TFaAssetNoRangeField ctrlFaAssetNoRangeReferField;

	/**
	 * Result table whose column positions are the ordinals of SC.
	 */
	public TTable ss;

	/**
	 * スプレッドシートのインデックス
	 */
	public enum SC {
		/**
		 * Ordinal 0 is the first table column. The 13 constants line up index for index with the
		 * 13 labels and 13 widths in initSpreadSheet, so inserting or reordering one shifts every
		 * SC-based style and lookup.
		 */
		assetUtitNo, // 資産番号
		assetName, // 資産名
		acqDate, // 取得年月
		tradeKbn, // 処理区分
		removeDate, // 除売却日
		assetKindCode, // 資産種別コード
		assetKindName, // 資産種別名
		knrDepCode, // 管理部門コード
		knrDepNames, // 管理部門
		cost, // 取得価額
		removeAmount, // 除売却価額
		/**
		 * The last two columns get empty header labels in initSpreadSheet.
		 */
		assetNo, // 資産番号整理用
		assetSubNo, // 枝番整理用
	};

	/** セパレータ */
	JSeparator sprButton;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl FA0021RemoveSellPanelCtrl
	 */
	public FA0021RemoveSellPanel(FA0021RemoveSellPanelCtrl ctrl) {
		// Assigned before initComponents, so the controller is in place before any listener can be
		// clicked.
		this.ctrl = ctrl;
		initComponents();
		// super.initPanel() calls the base-class version directly, so a subclass override of
		// initPanel is bypassed here; it runs only after all components exist.
		super.initPanel();
	}

	/**
	 * 画面コントロールを初期化します。
	 */
	protected void initComponents() {

		// Equal maximum, minimum and preferred sizes pin the panel at 800x600 for the enclosing
		// layout.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		setLayout(new GridBagLayout());

		// TPanelButtons
		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		// Default constraints put the header in row 0, column 0, and HORIZONTAL makes it stretch
		// to the panel width.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

		this.add(pnlButton, gridBagConstraints);

		// TImageButton btnSearch
		btnSearch = new TImageButton(IconType.SEARCH);
		btnSearch.setLangMessageID("C00155");
		// The four header buttons take F2 through F5 in the order they are created.
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));

		gridBagConstraints = new GridBagConstraints();
		// Each button gets fresh constraints with the default RELATIVE gridx, so buttons line up
		// left to right in add order. Because none has a weightx, GridBagLayout centers the group
		// inside the header.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);

		pnlButton.add(btnSearch, gridBagConstraints);

		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The wait cursor is set on this panel before the synchronous controller call and
				// reset to the default after it returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSearch_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// TButton btnRemove
		btnRemove = new TButton();
		btnRemove.setLangMessageID("C03971");
		btnRemove.setShortcutKey(KeyEvent.VK_F3);
		btnRemove.setMaximumSize(new Dimension(110, 25));
		btnRemove.setMinimumSize(new Dimension(110, 25));
		btnRemove.setPreferredSize(new Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);

		pnlButton.add(btnRemove, gridBagConstraints);

		btnRemove.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnRemove_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// TButton btnSell
		btnSell = new TButton();
		btnSell.setLangMessageID("C03972");
		btnSell.setShortcutKey(KeyEvent.VK_F4);
		btnSell.setMaximumSize(new Dimension(110, 25));
		btnSell.setMinimumSize(new Dimension(110, 25));
		btnSell.setPreferredSize(new Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);

		pnlButton.add(btnSell, gridBagConstraints);

		btnSell.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSell_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// TImageButton btnEdit
		btnEdit = new TImageButton(IconType.EDIT);
		// Same message ID that chkModify uses below, so both show the same label text.
		btnEdit.setLangMessageID("C01760");
		btnEdit.setShortcutKey(KeyEvent.VK_F5);
		btnEdit.setMaximumSize(new Dimension(110, 25));
		btnEdit.setMinimumSize(new Dimension(110, 25));
		btnEdit.setPreferredSize(new Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);

		pnlButton.add(btnEdit, gridBagConstraints);

		btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnEdit_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// TPanel pnlSearchCondition
		pnlSearchCondition = new TPanel();
		pnlSearchCondition.setLayout(new GridBagLayout());
		// The border title text is looked up through getWord with a message ID.
		pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C01060")));
		pnlSearchCondition.setMaximumSize(new Dimension(600, 130));
		pnlSearchCondition.setMinimumSize(new Dimension(600, 130));
		pnlSearchCondition.setPreferredSize(new Dimension(600, 130));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.gridx = 0;
		// Row 2 of the panel grid; no component is placed in row 1.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 10, 10, 0);

		add(pnlSearchCondition, gridBagConstraints);

		// TPanel pnlProcessingKbn
		pnlProcessingKbn = new TPanel();
		pnlProcessingKbn.setBorder(TBorderFactory.createTitledBorder(getWord("C02829")));
		pnlProcessingKbn.setMaximumSize(new Dimension(160, 45));
		pnlProcessingKbn.setMinimumSize(new Dimension(160, 45));
		pnlProcessingKbn.setPreferredSize(new Dimension(160, 45));
		pnlProcessingKbn.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The check-box box sits at row 0 of the search box, indented 50 pixels, with the range
		// field at row 1 under it.
		gridBagConstraints.insets = new Insets(0, 50, 5, 0);

		pnlSearchCondition.add(pnlProcessingKbn, gridBagConstraints);

		// TCheckBox chkNew
		chkNew = new TCheckBox();
		chkNew.setLangMessageID("C00303");
		chkNew.setEnabled(true);
		// Both check boxes start enabled and selected.
		chkNew.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);

		pnlProcessingKbn.add(chkNew, gridBagConstraints);

		// TCheckBox chkModify
		chkModify = new TCheckBox();
		chkModify.setLangMessageID("C01760");
		chkModify.setEnabled(true);
		chkModify.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);

		pnlProcessingKbn.add(chkModify, gridBagConstraints);

		// TFaAssetNoRangeField ctrlFaAssetNoRangeReferField
		ctrlFaAssetNoRangeReferField = new TFaAssetNoRangeField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);

		pnlSearchCondition.add(ctrlFaAssetNoRangeReferField, gridBagConstraints);

		// TTable ss
		ss = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		// BOTH fill with weights of 1.0 hands the table all extra space in both directions, since
		// no other child of this panel has a weight.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);

		add(ss, gridBagConstraints);

		// スプレッドシート設定
		initSpreadSheet();

		// Tab順
		int i = 0;
		// The counter gives btnSearch 0 through the range field 6, so focus visits the four
		// buttons first, then the two check boxes, then the range field.
		btnSearch.setTabControlNo(i++);
		btnRemove.setTabControlNo(i++);
		btnSell.setTabControlNo(i++);
		btnEdit.setTabControlNo(i++);
		chkNew.setTabControlNo(i++);
		chkModify.setTabControlNo(i++);
		ctrlFaAssetNoRangeReferField.setTabControlNo(i++);
	}

	/**
	 * Spreadsheet initialization
	 */
	protected void initSpreadSheet() {

		// Entry n becomes the header of column n, matching SC ordinal n.
		String[] columnLabelMessageIDs = { getWord("C01105"), // 1.資産番号
				getWord("C00927"), // 2.資産名
				getWord("C01138"), // 3.取得年月
				getWord("C02829"), // 4.処理区分
				getWord("C03975"), // 5.除売却日
				getWord("C03989"), // 6.資産種別コード
				getWord("C01881"), // 7.資産種別名
				getWord("C03991"), // 8.管理部門コード
				getWord("C10676"), // 9.管理部門名
				getWord("C03976"), // 10.取得価額
				getWord("C03978"), // 11.除売却価額
				"", // 12.資産番号
				"" // 13.枝番
		};

		// Thirteen widths, one per label and SC constant; the last four columns share the value
		// -1.
		int[] columnWidths = { 12, 24, 6, 7, 7, 9, 12, 9, 12, -1, -1, -1, -1 };

		ss.initSpreadSheet(columnLabelMessageIDs, columnWidths);

		// 資産名までの列を固定
		ss.setFrozenColumns(SC.assetName.ordinal() + 1);

		// ヘッダ中央
		CellStyleModel labelStyle = ss.getDefaultLabelStyle();
		labelStyle.setVerticalAlignment(SwingConstants.CENTER);

		// 文字幅設定
		ss.setCharWidth(-1, 3);

		// デフォルトの列のスタイル
		CellStyleModel stDefault = ss.getDefaultCellStyle();

		// 中央
		CellStyleModel stCenter = new JCCellStyle(stDefault);
		// Built from the default style so only the horizontal alignment differs.
		stCenter.setHorizontalAlignment(SwingConstants.CENTER);
		// Centered columns are acqDate, tradeKbn and removeDate, ordinals 2, 3 and 4.
		ss.setCellStyle(-997, SC.acqDate.ordinal(), stCenter);
		ss.setCellStyle(-997, SC.tradeKbn.ordinal(), stCenter);
		ss.setCellStyle(-997, SC.removeDate.ordinal(), stCenter);

		// 右寄せ
		CellStyleModel stRight = new JCCellStyle(stDefault);
		stRight.setHorizontalAlignment(SwingConstants.RIGHT);
		// cost and removeAmount, ordinals 9 and 10, are right-aligned.
		ss.setCellStyle(-997, SC.cost.ordinal(), stRight);
		ss.setCellStyle(-997, SC.removeAmount.ordinal(), stRight);

		// ScrollBarの配置設定
		ss.setHorizSBPosition(1);
		ss.setVertSBPosition(1);

		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from SC, 13 here, so the data source has one column per enum
		// constant. Zero rows means the table starts empty.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(0);
		ss.setDataSource(ds);
	}

}
