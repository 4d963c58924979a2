/*
 * Builds a Swing screen for setting journalizing conditions: a slip date range and book selectors,
 * lists of item classes, item names and entered data, comparison and IN/NOT IN buttons,
 * parenthesis and AND/OR/END selectors, and a table of conditions with add, modify and delete
 * buttons. The three framework hooks share the public fields. initComponents creates every
 * component and defines the four tables' columns. allocateComponents sizes the components and
 * places them in pnlHeader and pnlBody, and setTabIndex numbers them for keyboard movement. Both
 * of those read fields that only initComponents assigns, so initComponents must run first; no
 * listeners are registered here.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TBookComboBox;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencyComboBox;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 仕訳条件設定のPanel
 */
public class GL0360JournalizingPanel extends TMainPanel {

	/** 仕訳条件設定一覧の列 */
	public enum SC {
		/**
		 * Constants are declared in the same order initSSJournalizingSearch passes them to
		 * addColumn, so each constant's position matches its column's position; SearchCol10 and
		 * SearchCol11 sit at zero-based positions 10 and 11.
		 */
		SearchClassCode, SearchNameCode, SearchDataCode, SearchLeft, SearchClass, SearchName, SearchEqual, SearchData, SearchRight, SearchAll, SearchCol10, SearchCol11, SearchObject;

	}

	/** GRID項目内容 */
	public enum SCItemClass {
		/**
		 * Declared in the order initSSItemClassification adds the columns; only ItemClassName is
		 * given a positive width.
		 */
		ItemClassCode, ItemClassName, ItemClassTable;

	}

	/** GRID項目内容 */
	public enum SCItemName {
		/**
		 * Same order as the addColumn calls in initSSItemName, where ItemName is the only column
		 * with a positive width.
		 */
		ItemCode, ItemName, ItemKbn, ItemList, ItemClm, ItemNameClm, ItemData;

	}

	/** GRID入力データ */
	public enum SCData {
		/**
		 * Same order as the addColumn calls in initSSDataInput.
		 */
		InputData1, InputData2, InputData3;

	}

	/** btnSmaller */
	public TButton btnSmaller;

	/** btnBigger */
	public TButton btnBigger;

	/** btnSmallerEqual */
	public TButton btnSmallerEqual;

	/** btnBiggerEqual */
	public TButton btnBiggerEqual;

	/** btnEqual */
	public TButton btnEqual;

	/** btnNotEqual */
	public TButton btnNotEqual;

	/** btnInclude */
	public TButton btnInclude;

	/** btnExclude */
	public TButton btnExclude;

	/** btnIN */
	public TButton btnIN;

	/** btnNOTIN */
	public TButton btnNOTIN;

	/** btnAdd */
	public TButton btnAdd;

	/** btnModify */
	public TButton btnModify;

	/** btnDelete */
	public TButton btnDelete;

	/** btnTermsSetting */
	public TButton btnTermsSetting;

	/** cmbLeftParenthesisDivision */
	public TComboBox cmbLeftParenthesisDivision;

	/** cmbRightParenthesisDivision */
	public TComboBox cmbRightParenthesisDivision;

	/** cmbJointMark */
	public TComboBox cmbJointMark;

	/** txtItemClassification */
	public TTextField txtItemClassification;

	/** txtItemName */
	public TTextField txtItemName;

	/** txtCompareParenthesis */
	public TTextField txtCompareParenthesis;

	/** txtData */
	public TTextField txtData;

	/** ctrlSearchTerms */
	public TLabelField ctrlSearchTerms;

	/** txtSearchTerms */
	public TTextField txtSearchTerms;

	/** btnSearch */
	public TImageButton btnSearch;

	/** cmbBookComboBox */
	public TBookComboBox cmbBookComboBox;

	/** cmbBookCurrencyComboBox */
	public TBookCurrencyComboBox cmbBookCurrencyComboBox;

	/** ctrlSlipDateRange */
	public TSlipDateRange ctrlSlipDateRange;

	/** ssItemClassification */
	public TTable ssItemClassification;

	/** ssItemName */
	public TTable ssItemName;

	/** ssDataInput */
	public TTable ssDataInput;

	/** ssJournalizingSearch */
	public TTable ssJournalizingSearch;

	/** pnlDataHeader */
	public TPanel pnlDataHeader;

	/** pnlBodyHeader */
	public TPanel pnlBodyHeader;

	/** pnlDetail1 */
	public TPanel pnlDetail1;

	/** pnlDetail2 */
	public TPanel pnlDetail2;

	/** pnlDetail3 */
	public TPanel pnlDetail3;

	/** pnlDetail4 */
	public TPanel pnlDetail4;

	/** pnlSelection */
	public TPanel pnlSelection;

	/** pnlSingleSelection */
	public TPanel pnlSingleSelection;

	/** pnlMultiSelection */
	public TPanel pnlMultiSelection;

	/** pnlItemClassification */
	public TPanel pnlItemClassification;

	/** pnlItemName */
	public TPanel pnlItemName;

	/** pnlDataInput */
	public TPanel pnlDataInput;

	/** pnlButton */
	public TPanel pnlButton;

	/**
	 * コンポーネントの初期化<br>
	 */
	@Override
	public void initComponents() {
		// Every component is created here, before any layout or tab numbering; allocateComponents
		// and setTabIndex dereference these fields without null checks.
		pnlButton = new TPanel();
		ctrlSlipDateRange = new TSlipDateRange(3);
		cmbBookComboBox = new TBookComboBox();
		cmbBookCurrencyComboBox = new TBookCurrencyComboBox();
		pnlBodyHeader = new TPanel();
		pnlDataHeader = new TPanel();
		// Created with the search icon; its caption, F1 shortcut, size and position are set in
		// allocateComponents.
		btnSearch = new TImageButton(IconType.SEARCH);
		btnTermsSetting = new TButton();
		pnlDetail1 = new TPanel();
		pnlItemClassification = new TPanel();
		ssItemClassification = new TTable();
		pnlDataInput = new TPanel();
		ssDataInput = new TTable();
		pnlItemName = new TPanel();
		ssItemName = new TTable();
		pnlSelection = new TPanel();
		pnlSingleSelection = new TPanel();
		btnSmaller = new TButton();
		btnBigger = new TButton();
		btnSmallerEqual = new TButton();
		btnBiggerEqual = new TButton();
		btnEqual = new TButton();
		btnNotEqual = new TButton();
		btnInclude = new TButton();
		btnExclude = new TButton();
		pnlMultiSelection = new TPanel();
		btnIN = new TButton();
		btnNOTIN = new TButton();
		pnlDetail2 = new TPanel();
		cmbLeftParenthesisDivision = new TComboBox();
		txtItemClassification = new TTextField();
		txtItemName = new TTextField();
		txtCompareParenthesis = new TTextField();
		cmbRightParenthesisDivision = new TComboBox();
		cmbJointMark = new TComboBox();
		txtData = new TTextField();
		pnlDetail3 = new TPanel();
		ctrlSearchTerms = new TLabelField();
		txtSearchTerms = new TTextField();
		btnAdd = new TButton();
		btnModify = new TButton();
		btnDelete = new TButton();
		pnlDetail4 = new TPanel();
		ssJournalizingSearch = new TTable();

		// 列の入れ替えとソートを無効にする
		ssJournalizingSearch.getTableHeader().setReorderingAllowed(false);
		ssJournalizingSearch.setSortOff();
		ssItemClassification.getTableHeader().setReorderingAllowed(false);
		ssItemClassification.setSortOff();
		ssDataInput.getTableHeader().setReorderingAllowed(false);
		ssDataInput.setSortOff();
		ssItemName.getTableHeader().setReorderingAllowed(false);
		ssItemName.setSortOff();

		// Columns are defined only after header reordering and sorting are off for all four
		// tables, so each table shows its columns in the order its init method adds them.
		initSSItemClassification();
		initSSItemName();
		initSSDataInput();
		initSSJournalizingSearch();
	}

	/**
	 * コンポーネントの配置<br>
	 */
	@Override
	public void allocateComponents() {
		// x holds the left edge for the next header button, starting at 30 and advancing by each
		// button's width plus a 5-pixel gap.
		int x = 30;

		btnSearch.setLangMessageID("C00155");
		// Shortcut keys on this screen are F1 for search, F11 for terms setting, and F2, F4 and F5
		// for add, modify and delete.
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setMargin(new Insets(0, 0, 0, 0));
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		// Because setSize ran first, getWidth returns the width just set, so the terms-setting
		// button starts at 30 plus that width plus 5.
		x = x + btnSearch.getWidth() + 5;

		btnTermsSetting.setLangMessageID("C10546");
		btnTermsSetting.setShortcutKey(KeyEvent.VK_F11);
		btnTermsSetting.setSize(25, 110);
		btnTermsSetting.setMargin(new Insets(0, 0, 0, 0));
		btnTermsSetting.setLocation(x, 10);
		pnlHeader.add(btnTermsSetting);

		// With no layout manager, children of pnlBodyHeader keep the positions given by
		// setLocation, so each x below is computed from the previous control's bounds.
		pnlBodyHeader.setLayout(null);
		TGuiUtil.setComponentSize(pnlBodyHeader, 750, 30);

		// X座標
		x = 5;
		// Y座標
		int y = 5;

		// The same message ID C00599 names the from-date and supplies the label text through
		// getWord, with a label width of 75.
		ctrlSlipDateRange.dateFrom.setLangMessageID("C00599");
		ctrlSlipDateRange.setLocation(x, y);
		ctrlSlipDateRange.setLabelFrom(getWord("C00599"), 75);
		pnlBodyHeader.add(ctrlSlipDateRange);

		// The book selector starts 10 pixels right of the range's to-date field, so the date
		// control's own layout decides where both selectors go; the currency selector follows 5
		// pixels after the book selector.
		x = ctrlSlipDateRange.dateTo.getX() + ctrlSlipDateRange.dateTo.getWidth() + 10;
		cmbBookComboBox.setLocation(x, y);
		pnlBodyHeader.add(cmbBookComboBox);

		x = cmbBookComboBox.getX() + cmbBookComboBox.getWidth() + 5;
		cmbBookCurrencyComboBox.setLocation(x, y);
		pnlBodyHeader.add(cmbBookCurrencyComboBox);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.anchor = GridBagConstraints.WEST;
		// pnlBody rows run top to bottom: 0 this header, 1 the data header, 2 the condition editor
		// row, 3 the search-terms row with its buttons, 4 the condition table.
		pnlBody.add(pnlBodyHeader, gc);

		TGuiUtil.setComponentSize(pnlDataHeader, 880, 280);

		// X座標
		x = 5;
		// Y座標
		y = 5;

		// Each list panel uses an X-axis BoxLayout holding one table and takes its own column of
		// pnlDataHeader: gridx 0 item classes, 1 item names, 2 the operator buttons, 3 entered
		// data.
		pnlItemClassification.setLayout(new BoxLayout(pnlItemClassification, BoxLayout.X_AXIS));
		TGuiUtil.setComponentSize(pnlItemClassification, 210, 270);
		pnlItemClassification.add(ssItemClassification);
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlDataHeader.add(pnlItemClassification, gc);

		pnlItemName.setLayout(new BoxLayout(pnlItemName, BoxLayout.X_AXIS));
		TGuiUtil.setComponentSize(pnlItemName, 210, 270);
		pnlItemName.add(ssItemName);
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlDataHeader.add(pnlItemName, gc);

		// pnlSelection stacks two boxes with GridBagLayout: the single-operator box is added
		// without constraints, so it lands in row 0, and the IN/NOT IN box is placed in row 1
		// below it.
		pnlSelection.setLayout(new GridBagLayout());
		TGuiUtil.setComponentSize(btnSmaller, 150, 270);
		// No layout manager, so the eight operator buttons keep the coordinates computed below.
		pnlSingleSelection.setLayout(null);
		pnlSingleSelection.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlSingleSelection.setLangMessageID("C01237");
		TGuiUtil.setComponentSize(pnlSingleSelection, 148, 151);

		// X座標
		x = 15;
		// Y座標
		y = 20;

		// 単項選択 〜
		btnSmaller.setLangMessageID("C01533");
		TGuiUtil.setComponentSize(btnSmaller, 20, 50);
		btnSmaller.setLocation(x, y);
		pnlSingleSelection.add(btnSmaller);
		btnBigger.setLangMessageID("C01534");
		TGuiUtil.setComponentSize(btnBigger, 20, 50);
		// Buttons go in pairs: the right one starts 15 past the left one's right edge, and each
		// new row starts 5 below the previous row's bottom. If setComponentSize takes height then
		// width, btnBigger lands at x = 15 + 50 + 15 = 80 and the next row at y = 20 + 20 + 5 =
		// 45.
		x = btnSmaller.getWidth() + btnSmaller.getX() + 15;
		btnBigger.setLocation(x, y);
		pnlSingleSelection.add(btnBigger);

		x = 15;
		y = btnSmaller.getHeight() + btnSmaller.getY() + 5;
		btnSmallerEqual.setLangMessageID("C01535");
		TGuiUtil.setComponentSize(btnSmallerEqual, 20, 50);
		btnSmallerEqual.setLocation(x, y);
		pnlSingleSelection.add(btnSmallerEqual);
		btnBiggerEqual.setLangMessageID("C01536");
		TGuiUtil.setComponentSize(btnBiggerEqual, 20, 50);
		x = btnSmallerEqual.getWidth() + btnSmallerEqual.getX() + 15;
		btnBiggerEqual.setLocation(x, y);
		pnlSingleSelection.add(btnBiggerEqual);

		x = 15;
		y = btnSmallerEqual.getHeight() + btnSmallerEqual.getY() + 5;
		btnEqual.setLangMessageID("C01537");
		TGuiUtil.setComponentSize(btnEqual, 20, 50);
		btnEqual.setLocation(x, y);
		pnlSingleSelection.add(btnEqual);
		btnNotEqual.setLangMessageID("C01538");
		TGuiUtil.setComponentSize(btnNotEqual, 20, 50);
		x = btnEqual.getWidth() + btnEqual.getX() + 15;
		btnNotEqual.setLocation(x, y);
		pnlSingleSelection.add(btnNotEqual);

		x = 15;
		y = btnEqual.getHeight() + btnEqual.getY() + 5;
		btnInclude.setLangMessageID("C00461");
		// btnInclude and btnExclude get 115 where the paired buttons get 50, and each takes a row
		// of its own, so x goes back to 15 for both.
		TGuiUtil.setComponentSize(btnInclude, 20, 115);
		btnInclude.setLocation(x, y);
		pnlSingleSelection.add(btnInclude);
		btnExclude.setLangMessageID("C00460");
		TGuiUtil.setComponentSize(btnExclude, 20, 115);
		x = 15;
		// Under the same reading, the rows start at y = 20, 45, 70, 95 and 120, so btnExclude ends
		// at 140, inside the 151 given to pnlSingleSelection.
		y = btnInclude.getHeight() + btnInclude.getY() + 5;
		btnExclude.setLocation(x, y);
		pnlSingleSelection.add(btnExclude);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlSelection.add(pnlSingleSelection);
		// 多項選択〜
		pnlMultiSelection.setLayout(null);
		TGuiUtil.setComponentSize(pnlMultiSelection, 148, 80);

		// pnlMultiSelection also has no layout manager; its two buttons share x = 25, and btnNOTIN
		// starts 5 below btnIN's bottom.
		x = 25;
		y = 20;
		pnlMultiSelection.setLangMessageID("C01308");
		// 多項選択〜
		btnIN.setLangMessageID("C01539");
		TGuiUtil.setComponentSize(btnIN, 20, 88);
		btnIN.setLocation(x, y);
		pnlMultiSelection.add(btnIN);
		btnNOTIN.setLangMessageID("C01540");
		TGuiUtil.setComponentSize(btnNOTIN, 20, 88);
		y = btnIN.getHeight() + btnIN.getY() + 5;
		btnNOTIN.setLocation(x, y);
		pnlMultiSelection.add(btnNOTIN);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// HORIZONTAL fill stretches the IN/NOT IN box to the width of its pnlSelection column.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlSelection.add(pnlMultiSelection, gridBagConstraints);
		gc = new GridBagConstraints();
		gc.gridx = 2;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlDataHeader.add(pnlSelection, gc);

		pnlDataInput.setLayout(new BoxLayout(pnlDataInput, BoxLayout.X_AXIS));
		TGuiUtil.setComponentSize(pnlDataInput, 270, 270);
		pnlDataInput.add(ssDataInput);
		gc = new GridBagConstraints();
		gc.gridx = 3;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlDataHeader.add(pnlDataInput, gc);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlBody.add(pnlDataHeader, gc);

		gc = new GridBagConstraints();

		// X座標
		x = 0;
		// Y座標
		y = 0;

		TGuiUtil.setComponentSize(pnlDetail2, 800, 25);
		// The model holds a fixed array, and DefaultComboBoxModel selects its first entry, so the
		// left parenthesis starts on the empty choice, with one or two opening parentheses as the
		// alternatives.
		cmbLeftParenthesisDivision.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "", "(", "((" }));
		TGuiUtil.setComponentSize(cmbLeftParenthesisDivision, 60, 20);
		cmbLeftParenthesisDivision.setLocation(x, y);
		pnlDetail2.add(cmbLeftParenthesisDivision);

		// Each of the four fields in this row is read-only, and their lengths are capped at 30,
		// 30, 8 and 255 characters in turn.
		txtItemClassification.setEditable(false);
		txtItemClassification.setMaxLength(30);
		TGuiUtil.setComponentSize(txtItemClassification, 135, 20);
		y = cmbLeftParenthesisDivision.getWidth() + cmbLeftParenthesisDivision.getY() + 5;
		txtItemClassification.setLocation(x, y);
		pnlDetail2.add(txtItemClassification, gridBagConstraints);

		txtItemName.setEditable(false);
		txtItemName.setMaxLength(30);
		TGuiUtil.setComponentSize(txtItemName, 135, 20);
		y = txtItemClassification.getWidth() + txtItemClassification.getY() + 5;
		txtItemName.setLocation(x, y);
		pnlDetail2.add(txtItemName);

		txtCompareParenthesis.setEditable(false);
		txtCompareParenthesis.setMaxLength(8);
		TGuiUtil.setComponentSize(txtCompareParenthesis, 80, 20);
		y = txtItemName.getWidth() + txtItemName.getY() + 5;
		txtCompareParenthesis.setLocation(x, y);
		pnlDetail2.add(txtCompareParenthesis);

		txtData.setEditable(false);
		txtData.setMaxLength(255);
		// txtData is sized through the three Swing size hints directly, 185 by 20, rather than
		// through TGuiUtil like its neighbours.
		txtData.setMaximumSize(new java.awt.Dimension(185, 20));
		txtData.setMinimumSize(new java.awt.Dimension(185, 20));
		txtData.setPreferredSize(new java.awt.Dimension(185, 20));
		y = txtCompareParenthesis.getWidth() + txtCompareParenthesis.getY() + 5;
		txtData.setLocation(x, y);
		pnlDetail2.add(txtData);

		// Right-parenthesis choices mirror the left ones, starting on the empty entry.
		cmbRightParenthesisDivision.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "", ")", "))" }));
		TGuiUtil.setComponentSize(cmbRightParenthesisDivision, 60, 20);
		y = txtData.getWidth() + txtData.getY() + 5;
		cmbRightParenthesisDivision.setLocation(x, y);
		pnlDetail2.add(cmbRightParenthesisDivision);

		// The joint selector starts on AND, the first entry of its model.
		cmbJointMark.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "AND", "OR", "END" }));
		TGuiUtil.setComponentSize(cmbJointMark, 60, 20);
		y = cmbRightParenthesisDivision.getWidth() + cmbRightParenthesisDivision.getY() + 5;
		cmbJointMark.setLocation(x, y);
		pnlDetail2.add(cmbJointMark);

		gc.gridx = 0;
		gc.gridy = 2;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.anchor = GridBagConstraints.WEST;
		pnlBody.add(pnlDetail2, gc);

		// X座標
		x = 5;
		// Y座標
		y = 5;

		// No layout manager, so the search-terms controls and the three buttons keep the positions
		// set below.
		pnlDetail3.setLayout(null);
		TGuiUtil.setComponentSize(pnlDetail3, 800, 30);

		// ctrlSearchTerms is read-only, with an 80 label size and a 120 field size, and its text
		// is capped at 10 characters.
		ctrlSearchTerms.setEditable(false);
		ctrlSearchTerms.setFieldSize(120);
		ctrlSearchTerms.setLabelSize(80);
		ctrlSearchTerms.setLangMessageID("C01060");
		ctrlSearchTerms.setMaxLength(10);
		ctrlSearchTerms.setLocation(x, y);
		pnlDetail3.add(ctrlSearchTerms);

		txtSearchTerms.setEditable(false);
		txtSearchTerms.setMaxLength(30);
		TGuiUtil.setComponentSize(txtSearchTerms, 200, 20);
		x = ctrlSearchTerms.getWidth() + ctrlSearchTerms.getY() + 5;
		txtSearchTerms.setLocation(x, y);
		pnlDetail3.add(txtSearchTerms);

		btnAdd.setLangMessageID("C03263");
		btnAdd.setShortcutKey(KeyEvent.VK_F2);
		TGuiUtil.setComponentSize(btnAdd, 25, 110);
		// Add, modify and delete follow each other left to right, each 5 pixels past the previous
		// button's right edge.
		x = txtSearchTerms.getWidth() + txtSearchTerms.getX() + 5;
		btnAdd.setLocation(x, y);
		pnlDetail3.add(btnAdd);

		btnModify.setLangMessageID("C00482");
		btnModify.setShortcutKey(KeyEvent.VK_F4);
		TGuiUtil.setComponentSize(btnModify, 25, 110);
		// Modify starts disabled, and so does delete below; until other code enables them, only
		// add is usable in this row.
		btnModify.setEnabled(false);
		x = btnAdd.getWidth() + btnAdd.getX() + 5;
		btnModify.setLocation(x, y);
		pnlDetail3.add(btnModify);

		btnDelete.setLangMessageID("C01544");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		TGuiUtil.setComponentSize(btnDelete, 25, 110);
		btnDelete.setEnabled(false);
		x = btnModify.getWidth() + btnModify.getX() + 5;
		btnDelete.setLocation(x, y);
		pnlDetail3.add(btnDelete);

		gc.gridx = 0;
		gc.gridy = 3;
		gc.anchor = GridBagConstraints.WEST;
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlBody.add(pnlDetail3, gc);

		pnlDetail4.setLayout(new BoxLayout(pnlDetail4, BoxLayout.X_AXIS));
		TGuiUtil.setComponentSize(pnlDetail4, 800, 194);
		pnlDetail4.add(ssJournalizingSearch);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(5, 5, 10, 10);
		// BOTH fill with weights of 1.0 lets the condition table's panel take whatever space is
		// left in pnlBody under GridBagLayout; the rows added earlier keep the default weights of
		// 0.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlBody.add(pnlDetail4, gridBagConstraints);
	}

	/**
	 * 項目分類の一覧を生成
	 */
	protected void initSSItemClassification() {

		// Row numbers are turned off, and only the name column gets a width (190), while the code
		// and table columns get -1.
		ssItemClassification.setRowLabelNumber(false);
		ssItemClassification.addColumn(SCItemClass.ItemClassCode, getWord("C11027"), -1);
		ssItemClassification.addColumn(SCItemClass.ItemClassName, getWord("C10987"), 190);
		ssItemClassification.addColumn(SCItemClass.ItemClassTable, getWord("C11028"), -1);

	}

	/**
	 * 項目名の一覧を生成
	 */
	protected void initSSItemName() {

		// Row numbers are off, and of the seven columns only the item name gets a positive width,
		// 190.
		ssItemName.setRowLabelNumber(false);
		ssItemName.addColumn(SCItemName.ItemCode, getWord("C11029"), -1); // 項目コード
		ssItemName.addColumn(SCItemName.ItemName, getWord("C02572"), 190); // 項目名
		ssItemName.addColumn(SCItemName.ItemKbn, getWord("C11030"), -1); // 項目区分
		ssItemName.addColumn(SCItemName.ItemList, getWord("C11031"), -1); // 項目リスト
		ssItemName.addColumn(SCItemName.ItemClm, getWord("C11032"), -1); // 項目欄
		ssItemName.addColumn(SCItemName.ItemNameClm, getWord("C11033"), -1); // 項目名欄
		ssItemName.addColumn(SCItemName.ItemData, getWord("C11034"), -1); // 項目データ欄

	}

	/**
	 * 入力したデータの一覧を生成
	 */
	protected void initSSDataInput() {

		// Row numbers are off. The first column has no header and width 0, while the second (260
		// wide) and third (-1) share header word C11025.
		ssDataInput.setRowLabelNumber(false);
		ssDataInput.addColumn(SCData.InputData1, "", 0);
		ssDataInput.addColumn(SCData.InputData2, getWord("C11025"), 260);
		ssDataInput.addColumn(SCData.InputData3, getWord("C11025"), -1);

	}

	/**
	 * 仕訳条件設定一覧を生成
	 */
	protected void initSSJournalizingSearch() {

		// Row numbers are off. The positive widths are 30 for each parenthesis column, 200 for
		// class, name and data, and 60 for the comparison and SearchAll; the three code columns
		// get -1.
		ssJournalizingSearch.setRowLabelNumber(false);
		ssJournalizingSearch.addColumn(SC.SearchClassCode, getWord("C11027"), -1); // 項目コード
		ssJournalizingSearch.addColumn(SC.SearchNameCode, getWord("C11035"), -1); // 項目名コード
		ssJournalizingSearch.addColumn(SC.SearchDataCode, getWord("C11036"), -1); // データコード
		ssJournalizingSearch.addColumn(SC.SearchLeft, "", 30); // 左かっこ
		ssJournalizingSearch.addColumn(SC.SearchClass, getWord("C10987"), 200);
		ssJournalizingSearch.addColumn(SC.SearchName, getWord("C02572"), 200);
		ssJournalizingSearch.addColumn(SC.SearchEqual, getWord("C11037"), 60);
		ssJournalizingSearch.addColumn(SC.SearchData, getWord("C00381"), 200);
		ssJournalizingSearch.addColumn(SC.SearchRight, "", 30); // 右かっこ
		ssJournalizingSearch.addColumn(SC.SearchAll, getWord("C11040"), 60);

		// The last three columns all get width -1, and SearchObject's header is the literal text
		// "Object" rather than a word looked up by ID.
		ssJournalizingSearch.addColumn(SC.SearchCol10, getWord("C11039"), -1);
		ssJournalizingSearch.addColumn(SC.SearchCol11, getWord("C11038"), -1);
		ssJournalizingSearch.addColumn(SC.SearchObject, "Object", -1); // Object

	}

	/**
	 * TabIndex設定
	 */
	@Override
	public void setTabIndex() {

		// Numbers come from a post-increment starting at 1, so ctrlSlipDateRange gets 1 and the
		// header buttons come last, search as 24 and terms setting as 25. Inserting a control
		// shifts every number after it.
		int i = 1;
		ctrlSlipDateRange.setTabControlNo(i++);
		cmbBookComboBox.setTabControlNo(i++);
		cmbBookCurrencyComboBox.setTabControlNo(i++);

		ssItemClassification.setTabControlNo(i++);
		ssItemName.setTabControlNo(i++);
		// 一択選択 〜
		btnSmaller.setTabControlNo(i++);
		btnBigger.setTabControlNo(i++);
		btnSmallerEqual.setTabControlNo(i++);
		btnBiggerEqual.setTabControlNo(i++);
		btnEqual.setTabControlNo(i++);
		btnNotEqual.setTabControlNo(i++);
		btnInclude.setTabControlNo(i++);
		btnExclude.setTabControlNo(i++);
		// 多項選択〜
		btnIN.setTabControlNo(i++);
		btnNOTIN.setTabControlNo(i++);
		ssDataInput.setTabControlNo(i++);

		// The parenthesis and joint combos are numbered in sequence, while the read-only fields
		// placed between them in the same row are not.
		cmbLeftParenthesisDivision.setTabControlNo(i++);
		cmbRightParenthesisDivision.setTabControlNo(i++);
		cmbJointMark.setTabControlNo(i++);

		btnAdd.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);

		ssJournalizingSearch.setTabControlNo(i++);

		btnSearch.setTabControlNo(i++);
		btnTermsSetting.setTabControlNo(i++);

		// The six read-only text controls get -1 in place of a number in the sequence.
		txtItemClassification.setTabControlNo(-1);
		txtItemName.setTabControlNo(-1);
		txtCompareParenthesis.setTabControlNo(-1);
		txtData.setTabControlNo(-1);
		ctrlSearchTerms.setTabControlNo(-1);
		txtSearchTerms.setTabControlNo(-1);

	}

}
