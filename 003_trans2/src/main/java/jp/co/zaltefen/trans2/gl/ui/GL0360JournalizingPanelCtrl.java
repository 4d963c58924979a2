/*
 * Drives a journal-entry search screen and the four dialogs it opens. The user picks a group and
 * an item, picks a comparison button and fills in values, and each choice becomes a row in a
 * condition list. On search, those rows are turned into WHERE-clause fragments split by source
 * table, and the model's matches are shown in a result dialog. The result dialog leads to the
 * item-selection and summary-table dialogs, which export to Excel. A settings dialog saves and
 * reloads named condition sets. All steps share state held in fields: the selected group and item
 * codes, the chosen comparison, the item's data type and list flags, and the data-input table,
 * which is rebuilt whenever the comparison or item changes.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.gl.model.journalizing.GRP_TBL;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingSearch;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingSearchGetterCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingSearchManager;
import jp.co.zaltefen.trans2.gl.model.journalizing.SER_TBL;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import javax.swing.DefaultCellEditor;
import javax.swing.table.TableColumn;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.gui.table.TCheckBoxEditor;
import jp.co.zaltefen.trans2.gl.model.journalizing.OPT_TBL;
import jp.co.zaltefen.trans2.gl.ui.GL0360JournalizingPanel.SC;
import jp.co.zaltefen.trans2.gl.ui.GL0360JournalizingPanel.SCData;
import jp.co.zaltefen.trans2.gl.ui.GL0360JournalizingPanel.SCItemClass;
import jp.co.zaltefen.trans2.gl.ui.GL0360JournalizingPanel.SCItemName;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.gl.model.journalizing.T_GL0360;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Collections;
import jp.co.zaltefen.trans2.gl.model.journalizing.SEJ_COL_TBL;
import jp.co.zaltefen.trans2.gl.model.journalizing.SearchItem;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans2.gl.model.journalizing.SEJ_MST;
import java.util.Map;
import jp.co.zaltefen.trans2.common.print.TPrinter;

/**
 * Every handler in this controller reads and writes the shared fields below. Methods therefore
 * depend on call order: a group must be selected before an item, and an item before a comparison.
 */
public class GL0360JournalizingPanelCtrl extends TController {

	/**
	 * Settings dialog for named condition sets. termsNameSetting creates a new one each time, and
	 * disposeDialog(3) hides it.
	 */
	protected GL0360JournalizingSettingDialog editView = null;

	/**
	 * Result dialog. getDataList creates it again for every search that returns rows and attaches
	 * fresh listeners to the new instance.
	 */
	protected GL0360JournalizingResultDialog searchView = null;

	/**
	 * Item-selection dialog. showItemSelectionDialog creates a new one each time it is opened from
	 * the result dialog.
	 */
	protected GL0360JournalizingItemDialog itemSelectionsDialog = null;

	/**
	 * Summary-table dialog. showItemSummaryDialog creates a new one each time it is opened from
	 * the result dialog.
	 */
	protected GL0360JournalizingSummaryDialog summaryDialog = null;

	/**
	 * Comparison codes 1 to 10 are stored as an int in the last column of each condition row.
	 * getDataList, setSSDataRepaint, cbxListener and checkInputData compare against the literal
	 * numbers, not these constants, so the values must not be renumbered. Note that codes 1 to 4
	 * alternate between smaller and larger rather than running in the order declared here.
	 */
	protected static final int COMPARE_SMALLER = 1;

	protected static final int COMPARE_SMALLER_EQUALS = 3;

	protected static final int COMPARE_LARGER = 2;

	protected static final int COMPARE_LARGER_EQUALS = 4;

	protected static final int COMPARE_EQUALS = 5;

	protected static final int COMPARE_NOT_EQUALS = 6;

	/**
	 * INCLUDE and NOT_INCLUDE (7 and 8) become LIKE '%value%' and NOT LIKE. They always take free
	 * text, even for items that would otherwise show a check list.
	 */
	protected static final int COMPARE_INCLUDE = 7;

	protected static final int COMPARE_NOT_INCLUDE = 8;

	/**
	 * IN and NOT IN (9 and 10) accept several values. setSsDataInput gets 13 text rows, or the
	 * check list allows more than one ticked row.
	 */
	protected static final int COMPARE_IN = 9;

	protected static final int COMPARE_NOT_IN = 10;

	/**
	 * These labels are resolved once, when the controller is constructed, and reused as table
	 * headers and as hint text in txtData.
	 */
	protected String ssDataInputLabel = getWord("C11025");

	protected String codeLabel = getWord("C00174");

	protected String nameLabel = getWord("C00518");

	/**
	 * Hint shown in txtData for IN and NOT IN on free-text items. chekInputLabel replaces it
	 * whenever a check list is shown.
	 */
	protected String multiInputLabel = getMessage("I00018");

	protected String chekInputLabel = getMessage("I00019");

	protected String compareDataLabel = getWord("C11026");

	/**
	 * Account settings used by getItemName to build labels from the company's configured item
	 * names.
	 */
	protected AccountConfig conf = getCompany().getAccountConfig();

	protected GL0360JournalizingPanel panel;

	/**
	 * Group code whose items are currently loaded. It starts as "" so the first real selection
	 * always loads. selectItemClassification skips reloading while the code stays the same.
	 */
	protected String selectedGrpCodeComm = "";

	/**
	 * Item code currently shown in the editors. A change here resets the comparison, the texts and
	 * the data-input table in selectItemName.
	 */
	protected String selectedSerCodeComm = "";

	/**
	 * -1 means no comparison has been chosen yet. viewSsDataInput does nothing while it is -1, and
	 * checkInputData refuses to add a row.
	 */
	protected int compareType = -1;

	/**
	 * Caption of the comparison button that was pressed. It is shown in txtCompareParenthesis and
	 * saved into the condition row.
	 */
	protected String compareName = "";

	/**
	 * Data type of the selected item, parsed from its table cell. It picks the editor in
	 * createTextField and enables the include/exclude buttons only for types 1 and 2.
	 */
	protected int inputDataType;

	/**
	 * True when the selected item is an option-category item. Its values are then chosen from a
	 * check list filled by setSsDataInputForOption.
	 */
	protected boolean isKbnFlg;

	/**
	 * True when the selected item is a master-category item. Its values are then chosen from a
	 * check list filled by setSsDataInputForMaster.
	 */
	protected boolean isListFlg;

	/**
	 * Maps header data-kind codes to display words. initDataKbnMap refills it before each result
	 * list is built; repeated puts overwrite, so it does not grow.
	 */
	protected HashMap<String, String> dataKbnMap = new HashMap<String, String>();

	/**
	 * Entry point. It builds the panel, loads the group list and then shows the panel. Any
	 * exception goes to errorHandler.
	 */
	public void start() {
		try {
			createMainView();
			// The load runs before the panel becomes visible, so the group and item tables are
			// already filled and selected when it appears.
			reflesh();
			panel.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	protected void createMainView() {
		// Creates a new panel each call; the listeners added next are attached only to this
		// instance.
		panel = new GL0360JournalizingPanel();

		panelAddEvent();
	}

	/**
	 * Wires every panel control to its worker method. Each handler shows the wait cursor around
	 * its call so long requests are visible to the user.
	 */
	protected void panelAddEvent() {
		panel.cmbBookComboBox.getComboBox().addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// The combo also fires DESELECTED for the old item. Reacting only to SELECTED
				// makes this run once per change.
				if (ItemEvent.SELECTED == e.getStateChange()) {
					// Index 0 of the book combo disables the currency combo and any other index
					// enables it. Either way the currency is reset to its first entry.
					if (panel.cmbBookComboBox.getComboBox().getSelectedIndex() == 0) {
						panel.cmbBookCurrencyComboBox.getComboBox().setEnabled(false);
					} else {
						panel.cmbBookCurrencyComboBox.getComboBox().setEnabled(true);
					}

					panel.cmbBookCurrencyComboBox.getComboBox().setSelectedIndex(0);
				}
			}
		});

		panel.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				searchResult();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		panel.btnTermsSetting.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				termsNameSetting();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// Selecting a group loads its items, which in turn selects the first item.
		panel.ssItemClassification.addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent arg0) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				selectItemClassification();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// Selecting a condition row loads it back into the group, item, comparison and value
		// editors.
		panel.ssJournalizingSearch.addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				selectSsJournalizingSearch();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		panel.ssItemName.addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent arg0) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				selectItemName();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// Each comparison button passes its own code and caption. editViewModify later maps the
		// caption back to a code through word labels, so the caption must match one of those
		// labels to be saved.
		panel.btnSmaller.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				compareActionPerformed(COMPARE_SMALLER, panel.btnSmaller.getText());

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		panel.btnBigger.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				compareActionPerformed(COMPARE_LARGER, panel.btnBigger.getText());

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		panel.btnSmallerEqual.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				compareActionPerformed(COMPARE_SMALLER_EQUALS, panel.btnSmallerEqual.getText());

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		panel.btnBiggerEqual.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				compareActionPerformed(COMPARE_LARGER_EQUALS, panel.btnBiggerEqual.getText());

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		panel.btnEqual.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				compareActionPerformed(COMPARE_EQUALS, panel.btnEqual.getText());

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		panel.btnNotEqual.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				compareActionPerformed(COMPARE_NOT_EQUALS, panel.btnNotEqual.getText());

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		panel.btnInclude.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				compareActionPerformed(COMPARE_INCLUDE, panel.btnInclude.getText());

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		panel.btnExclude.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				compareActionPerformed(COMPARE_NOT_INCLUDE, panel.btnExclude.getText());

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		panel.btnIN.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				compareActionPerformed(COMPARE_IN, panel.btnIN.getText());

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		panel.btnNOTIN.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				compareActionPerformed(COMPARE_NOT_IN, panel.btnNOTIN.getText());

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		panel.btnAdd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnAddActionPerformed();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		panel.btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnModifyActionPerformed();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		panel.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnDeleteActionPerformed();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});
	}

	/**
	 * Records the chosen comparison and redraws the value-entry area. Switching between single and
	 * multiple comparisons rebuilds that area with 1 or 13 rows.
	 */
	protected void compareActionPerformed(int type, String name) {
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		setCompareType(type);
		setCompareName(name);

		viewSsDataInput();

		panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * Every request() in this class goes to this model class; a subclass can override it to use
	 * another model.
	 */
	protected Class getModelClass() {
		return JournalizingSearchManager.class;
	}

	/**
	 * Loads the group list through "responseInitData" and fills the group table, which cascades
	 * into loading the first group's items. Modify and delete start disabled because no condition
	 * row is selected yet.
	 */
	protected void reflesh() {
		try {
			JournalizingSearchGetterCondition condition = getCondition();

			// The list is declared as JournalizingSearch, but setSsItemData with type 1 reads each
			// element as GRP_TBL, so the model must return GRP_TBL instances.
			@SuppressWarnings("unchecked")
			List<JournalizingSearch> recordIte = (List<JournalizingSearch>) request(getModelClass(),
					"responseInitData", condition);

			setSsGroupItemData(recordIte);

			panel.btnDelete.setEnabled(false);
			panel.btnModify.setEnabled(false);

			// Matches the book combo's starting index 0, which the item listener also maps to a
			// disabled currency combo.
			panel.cmbBookCurrencyComboBox.getComboBox().setEnabled(false);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * argType 1 targets the group table.
	 */
	protected void setSsGroupItemData(List<JournalizingSearch> recordIte) {
		setSsItemData(recordIte, 1);
	}

	/**
	 * argType 2 targets the item table.
	 */
	protected void setSsItemData(List<SER_TBL> list) {
		setSsItemData(list, 2);
	}

	/**
	 * Fills either the group table or the item table, selects the first row and then cascades the
	 * selection. Changing item rows is how a new item also resets the comparison: selectItemName()
	 * runs with type -1.
	 */
	@SuppressWarnings("unchecked")
	protected void setSsItemData(List recordIte, int argType) {
		String code = "";
		String name = "";
		String itemName = "";
		String itemKbn = "";
		String itemList = "";
		String itemData = "";

		// argType 1 means the group table; any other value means the item table.
		TTable table = (argType == 1) ? panel.ssItemClassification : panel.ssItemName;

		table.removeRow();

		if (argType == 1) {

			// Group rows hold three values: code, name and source table name. getDataList later
			// uses the table name to prefix the column and to choose its WHERE bucket.
			List<GRP_TBL> list = recordIte;
			for (GRP_TBL bean1 : list) {
				code = Util.avoidNull(bean1.getGRP_CODE());
				name = Util.avoidNull(bean1.getGRP_NAME());
				itemName = Util.avoidNull(bean1.getGRP_TBL_NAME());

				Object[] rowData = new Object[] { code, name, itemName };

				table.addRow(rowData);
			}
		} else {

			// Item rows hold eight values: code, name, the option and master flags as text, column
			// name, data name, data type as text, and the SER_TBL bean itself.
			List<SER_TBL> list = recordIte;
			for (SER_TBL bean1 : list) {
				code = Util.avoidNull(bean1.getSER_CODE());
				name = Util.avoidNull(bean1.getSER_NAME());
				// The flags are stored as text through BooleanUtil and read back with
				// BooleanUtil.toBoolean in selectItemName and selectSsJournalizingSearch.
				itemKbn = BooleanUtil.toString(bean1.isOptionCategory());
				itemList = BooleanUtil.toString(bean1.isMasterCategory());
				itemName = bean1.getSER_COL_NAME();
				itemData = bean1.getSER_DATA_NAME();
				String itemInputType = String.valueOf(bean1.getSER_DATA_FLG());

				Object[] rowData = new Object[] { code, name, itemKbn, itemList, itemName, itemData, itemInputType,
						bean1 };

				table.addRow(rowData);
			}
		}

		// The selection change fires the table listener. The explicit call below covers the case
		// where no event fires, and a repeat is harmless because both methods skip work when the
		// code is unchanged.
		table.setRowSelectionInterval(0, 0);

		if (argType == 1) {
			selectItemClassification();
		} else {
			selectItemName();
		}
	}

	/**
	 * Loads the items of the selected group, but only when the group code differs from the one
	 * already loaded. Reselecting the same group therefore keeps the current item and comparison.
	 */
	protected void selectItemClassification() {
		try {

			// No selection, as while the table is being cleared, means there is nothing to load.
			if (panel.ssItemClassification.getSelectedRow() < 0) {
				return;
			}

			String grpCode = (String) panel.ssItemClassification
					.getSelectedRowValueAt(GL0360JournalizingPanel.SCItemClass.ItemClassCode);

			if (!selectedGrpCodeComm.equals(grpCode)) {

				// Records the group before the request, so a failed request is not retried by
				// reselecting the same group.
				selectedGrpCodeComm = grpCode;

				// The old item's texts belong to the previous group and are cleared before the new
				// items load.
				panel.txtItemName.setText("");
				panel.txtCompareParenthesis.setText("");
				panel.txtData.setText("");

				panel.txtItemClassification.setText(
						(String) panel.ssItemClassification.getSelectedRowValueAt(GL0360JournalizingPanel.SCItemClass.ItemClassName));

				JournalizingSearchGetterCondition condition = new JournalizingSearchGetterCondition();
				condition.setGroupCode(grpCode);

				@SuppressWarnings("unchecked")
				List<SER_TBL> list = (List<SER_TBL>) request(getModelClass(), "responseGroupData", condition);

				setSsItemData(list);
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Type -1 with an empty caption makes a change of item clear the chosen comparison.
	 */
	protected void selectItemName() {
		selectItemName(-1, "");
	}

	/**
	 * Reads the selected item's data type and flags on every call, so the shared fields always
	 * follow the selected row. When the item code changes it resets the comparison editors. When
	 * either the item or the requested comparison type differs from the current one, it stores the
	 * type and caption and redraws the value area. selectSsJournalizingSearch passes a saved type
	 * here to restore a condition row.
	 */
	protected void selectItemName(int type, String strCompPare) {

		// Both guards keep the cell reads below from running against an empty table or with no
		// selection.
		if (panel.ssItemName.getRowCount() == 0) {
			return;
		}

		if (panel.ssItemName.getSelectedRow() < 0) {
			return;
		}

		String serCode = (String) panel.ssItemName.getSelectedRowValueAt(GL0360JournalizingPanel.SCItemName.ItemCode);

		// Throws NumberFormatException if the cell is not an integer string. There is no catch
		// here, so the exception leaves the listener.
		inputDataType = Integer.parseInt(
				(String) panel.ssItemName.getSelectedRowValueAt(GL0360JournalizingPanel.SCItemName.ItemData));

		isKbnFlg = BooleanUtil
				.toBoolean((String) panel.ssItemName.getSelectedRowValueAt(GL0360JournalizingPanel.SCItemName.ItemKbn));

		isListFlg = BooleanUtil.toBoolean(
				(String) panel.ssItemName.getSelectedRowValueAt(GL0360JournalizingPanel.SCItemName.ItemList));

		boolean isChangeSerCode = !selectedSerCodeComm.equals(serCode);

		if (isChangeSerCode) {
			selectedSerCodeComm = serCode;

			// Include and exclude are enabled only for data types 1 and 2, the types that
			// createTextField gives a plain text field.
			panel.btnInclude.setEnabled(1 == inputDataType || 2 == inputDataType);
			panel.btnExclude.setEnabled(1 == inputDataType || 2 == inputDataType);

			panel.txtItemName.setText(Util
					.avoidNull(panel.ssItemName.getSelectedRowValueAt(GL0360JournalizingPanel.SCItemName.ItemName)));
			panel.txtCompareParenthesis.setText("");
			panel.txtData.setText("");

			// Old values belong to the previous item, so the rows are dropped before the columns
			// are reset.
			panel.ssDataInput.removeRow();

			panel.ssDataInput.getColumnModel().getColumn(0).setHeaderValue("");
			panel.ssDataInput.getColumnModel().getColumn(1).setHeaderValue(ssDataInputLabel);
			panel.ssDataInput.getColumnModel().getColumn(2).setHeaderValue(ssDataInputLabel);

			// A maximum width of 0 hides the first and third columns, leaving only the middle
			// input column visible.
			panel.ssDataInput.getColumnModel().getColumn(0).setMaxWidth(0);
			panel.ssDataInput.getColumnModel().getColumn(1).setMinWidth(260);
			panel.ssDataInput.getColumnModel().getColumn(2).setMaxWidth(0);
		}

		// For a new item, type -1 sets compareType to -1 and viewSsDataInput then returns at once.
		// For a restored row, the saved type redraws the input area.
		if (isChangeSerCode || compareType != type) {

			compareType = type;
			compareName = strCompPare;

			viewSsDataInput();
		}
	}

	/**
	 * Chooses the value editor for the current item and comparison, then fills txtData with a
	 * matching hint. Example: IN on a master item gives no option list, a master list and multiple
	 * values, so it shows the check hint and a master check list. INCLUDE on an option item forces
	 * both lists off and gives one text row.
	 */
	protected void viewSsDataInput() {

		// No comparison chosen yet, so no editor is shown.
		if (compareType == -1) {
			return;
		}

		panel.txtCompareParenthesis.setText(compareName);

		boolean isOptionList = isKbnFlg;

		boolean isMsterList = isListFlg;

		// LIKE comparisons need free text, so the option and master lists are bypassed even when
		// the item has them.
		if (compareType == COMPARE_INCLUDE || compareType == COMPARE_NOT_INCLUDE) {
			isOptionList = false;
			isMsterList = false;
		}

		boolean isSingle = compareType != COMPARE_IN && compareType != COMPARE_NOT_IN;

		// A check list takes precedence over the multiple-value hint; a single text value gets no
		// hint.
		String valueLabel = isOptionList || isMsterList ? chekInputLabel : (isSingle ? "" : multiInputLabel);

		panel.txtData.setText(valueLabel);

		// When an item has both flags set, the option list is used.
		if (isOptionList) {
			setSsDataInputForOption();
		} else if (isMsterList) {
			setSsDataInputForMaster();
		} else {
			// One row for a single value; 13 rows for IN and NOT IN.
			setSsDataInput(isSingle ? 1 : 13);
		}
	}

	// Chooses the input field by the selected item's data type
	protected TTextField createTextField() {
		TTextField textField;

		switch (inputDataType) {
			case 2:
				textField = new TTextField();

				break;

			// Integers: at most 10 characters with the "#" format, so no grouping separator.
			case 3:
				textField = new TNumericField();

				textField.setMaxLength(10);

				((TNumericField) textField).setNumericFormat("#");

				break;

			// Decimals: at most 14 characters, with grouping and four decimal places.
			case 4:
				textField = new TNumericField();

				textField.setMaxLength(14);

				((TNumericField) textField).setNumericFormat("#,##0.0000");

				break;

			// Type 5 uses the calendar's default constructor, while type 6 passes 6 to it.
			case 5:
				textField = new TPopupCalendar();

				break;

			case 6:
				textField = new TPopupCalendar(6);

				break;

			// Types 1 and 2 both end up with a plain text field; this default path also turns IME
			// mode off.
			default:
				textField = new TTextField();
				textField.setImeMode(false);
		}

		return textField;
	}

	/**
	 * Rebuilds the data-input table as one editable text column with intRows empty rows. The old
	 * table and its container are detached from the panel and a new TTable is put in place, so any
	 * code must read panel.ssDataInput afresh rather than keep a reference to it.
	 */
	protected void setSsDataInput(int intRows) {

		for (int i = 0; i < intRows; i++) {

			// The editor type follows inputDataType from the selected item, for example a numeric
			// field for type 3.
			final TTextField textField = createTextField();

			textField.setRowIndex(i);
			// Each editor starts empty, so a previous item's value never carries over.
			textField.setValue(null);

			// On commit, with a single row the typed text is mirrored into txtData and selected.
			// In every case the text is written into column 1 of the field's row. Returning true
			// means focus is never held back.
			textField.setInputVerifier(new TInputVerifier() {

				public boolean verifyCommit(JComponent comp) {

					if (panel.ssDataInput.getRowCount() == 1) {
						panel.txtData.setText(textField.getText());

						textField.selectAll();
					}

					panel.ssDataInput.setValueAt(textField.getText(), textField.getRowIndex(), 1);

					return true;
				}
			});

			textField.addValueCopyTextField(panel.txtData);

			panel.pnlDataInput.removeAll();

			panel.remove(panel.pnlDataInput);
			panel.remove(panel.ssDataInput);

			// A new TTable drops the previous columns, editors, listeners and any check-list
			// settings from setSSDataRepaint.
			panel.ssDataInput = new TTable();

			panel.ssDataInput.getTableHeader().setReorderingAllowed(false);

			panel.ssDataInput.setSortOff();

			// Fixing the maximum, minimum and preferred size to 270 keeps the layout stable when
			// the table is swapped.
			panel.pnlDataInput.setMaximumSize(new Dimension(270, 270));
			panel.pnlDataInput.setMinimumSize(new Dimension(270, 270));
			panel.pnlDataInput.setPreferredSize(new Dimension(270, 270));

			panel.pnlDataInput.add(panel.ssDataInput);

			// Columns are added in the order InputData1, InputData2, InputData3, so InputData2 is
			// view column 1. checkInputData and setSsJournalizingSearch read the values from
			// there.
			panel.ssDataInput.addColumn(GL0360JournalizingPanel.SCData.InputData1, "", 0);

			panel.ssDataInput.addColumn(GL0360JournalizingPanel.SCData.InputData2, ssDataInputLabel, 260, textField);

			panel.ssDataInput.addColumn(GL0360JournalizingPanel.SCData.InputData3, "", 0);

			// One empty row per value slot; for IN this is 13 rows.
			for (int rows = 0; rows < intRows; rows++) {
				panel.ssDataInput.addRow(new String[] {});
			}

			panel.ssDataInput.setRowLabelNumber(false);

			// Uses the same tab control number as setSSDataRepaint, so both kinds of table take
			// the same place in tab order.
			panel.ssDataInput.setTabControlNo(16);

			// Both repaint and updateUI run so the swapped component is laid out and drawn at
			// once.
			panel.repaint();
			panel.updateUI();
		}
	}
	
	/**
	 * Fills the value area with rows read from a master table. The group's source table and the
	 * item's code and name columns tell the model where to look.
	 */
	protected void setSsDataInputForMaster() {
		try{
			String grpName = (String) panel.ssItemClassification.getSelectedRowValueAt(SCItemClass.ItemClassName);
			String grpTable = (String) panel.ssItemClassification.getSelectedRowValueAt(SCItemClass.ItemClassTable);
			String codeColumn = (String) panel.ssItemName.getSelectedRowValueAt(SCItemName.ItemClm);
			String nameColumn = (String) panel.ssItemName.getSelectedRowValueAt(SCItemName.ItemNameClm);
	
			// If any of the three names is missing, only a warning is shown and the current value
			// table stays as it was.
			if (Util.isNullOrEmpty(grpTable) || Util.isNullOrEmpty(codeColumn) || Util.isNullOrEmpty(nameColumn)) {
				showMessage(panel, "W00219", new Object[] { "C01059" });
				return;
			}
	
			JournalizingSearchGetterCondition condition = getMasterCondition(grpTable, codeColumn, nameColumn);
	
			// setSsDataInputForDataList reads getCode and getName from each element, so the
			// elements must be OPT_TBL objects.
			@SuppressWarnings("unchecked")
			List dataList = (List<OPT_TBL>) request(getModelClass(), "responseMasterData", new Object[] { condition });
	
			// An empty result warns with the group name and clears the rows, leaving the existing
			// columns. A null list would throw here and reach errorHandler.
			if (dataList.isEmpty()) {
				showMessage(panel, "W00219", new Object[] { grpName });
				panel.ssDataInput.removeRow();
				return;
			}
	
			setSsDataInputForDataList(dataList);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Fills the value area with the option values defined for the selected group and item, looked
	 * up by the two stored codes.
	 */
	protected void setSsDataInputForOption() {
		try{
			JournalizingSearchGetterCondition condition = new JournalizingSearchGetterCondition();
			condition.setGroupCode(selectedGrpCodeComm);
			condition.setSerCode(selectedSerCodeComm);
	
			List<OPT_TBL> recordIte = (List<OPT_TBL>) request(getModelClass(), "responseOptionData",
				new Object[] { condition });
	
			// Both null and empty results warn and clear the rows.
			if (recordIte == null || recordIte.isEmpty()) {
				showMessage(panel, "W00219", new Object[] { getWord("C00127") + getWord("C00319") });
				panel.ssDataInput.removeRow();
				return;
			}
	
			setSsDataInputForDataList(recordIte);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Replaces the value area with a check-list table, using one row per data item and unticked
	 * rows, then selects the first row.
	 */
	protected void setSsDataInputForDataList(final List<OPT_TBL> dataList) {
		
		// 現在の列をクリアする
		for (int i = 0; i < this.panel.ssDataInput.getColumnModel().getColumnCount(); i++) {
			TableColumn column = this.panel.ssDataInput.getColumnModel().getColumn(i);
			this.panel.ssDataInput.getColumnModel().removeColumn(column);
		}
		
		// setSSDataRepaint puts a new TTable in place with a check column, a code column and a
		// name column, whatever was left of the old table.
		setSSDataRepaint();
		
		for (OPT_TBL bean : dataList) {
			// Row values are: tick flag, code, name. The OPT_TBL bean is added as a fourth value
			// after the three columns.
			Object[] rowData = new Object[] { false, Util.avoidNull(bean.getCode()), Util.avoidNull(bean.getName()), bean };
			this.panel.ssDataInput.addRow(rowData);
		}
		// Selects the first row only when rows exist.
		if (this.panel.ssDataInput.getRowCount() >= 1) {
			this.panel.ssDataInput.setRowSelection(0);
		}
	}
	
	/**
	 * Builds a new, empty check-list table in the 270 by 270 area. Header clicks tick every row
	 * only for IN and NOT IN. Any other compare value matches no case, so TTable keeps its own
	 * default for header clicks.
	 */
	protected void setSSDataRepaint() {
		this.panel.pnlDataInput.removeAll();
		this.panel.ssDataInput = new TTable();
		this.panel.ssDataInput.getTableHeader().setReorderingAllowed(false);
		this.panel.ssDataInput.setSortOff();
		
		TGuiUtil.setComponentSize(this.panel.pnlDataInput, 270, 270);
		this.panel.pnlDataInput.add(this.panel.ssDataInput);
		
		// 比較タイプによってヘッダークリック時の全選択を切り替える
		switch (compareType) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				// ヘッダークリックで全選択しない
				this.panel.ssDataInput.setAllCheckWhenHeaderClicked(false);
				break;
				
			case 9:
			case 10:
				// ヘッダークリックで全選択する
				this.panel.ssDataInput.setAllCheckWhenHeaderClicked(true);
				break;
		}
		
		TCheckBox chkBox = new TCheckBox();
		// cbxListener keeps at most one row ticked for comparisons 1 to 8.
		chkBox.addItemListener(cbxListener);
		
		// 選択、コード、名称
		this.panel.ssDataInput.addColumn(SCData.InputData1, "", 30, chkBox);
		this.panel.ssDataInput.addColumn(SCData.InputData2, codeLabel, 100);
		this.panel.ssDataInput.addColumn(SCData.InputData3, nameLabel, 100);
		
		this.panel.ssDataInput.setRowLabelNumber(false);
		
		this.panel.ssDataInput.setTabControlNo(16);
		
		this.panel.repaint();
		this.panel.updateUI();
		
	}
	
	/**
	 * Runs on each tick change in the check list. For comparisons other than IN and NOT IN it
	 * unticks every other ticked row. It copies the ticked row's code into txtData, or clears
	 * txtData when the tick is removed. Example: with row 1 ticked and the user ticking row 2, row
	 * 1 is rewritten as unticked and txtData shows row 2's code.
	 */
	protected ItemListener cbxListener = new ItemListener() {
		@Override
		public void itemStateChanged(ItemEvent e) {
			
			// 比較タイプ9,10では単一選択の制御を行わない
			if (compareType == 9 || compareType == 10) {
				return;
			}
			
			// The editor's row index tells which table row was clicked.
			TCheckBox cbx = (TCheckBox) e.getSource();
			int rowNo = cbx.getRowIndex();
			
			if (cbx.isSelected()) {
				
				// 選択した行以外は非選択にする
				for (int i = 0; i < panel.ssDataInput.getRowCount(); i++) {
					
					// The row is rebuilt with its own code and name, so modifyRow changes only the
					// tick. Slot 0 is filled only when the row has to be unticked.
					Object[] objRow = new Object[3];
					objRow[1] = panel.ssDataInput.getRowValueAt(i, SCData.InputData2);
					objRow[2] = panel.ssDataInput.getRowValueAt(i, SCData.InputData3);
					
					if(i != rowNo){
						// コード
						panel.ssDataInput.getRowValueAt(i, SCData.InputData2);
						// 名称
						panel.ssDataInput.getRowValueAt(i, SCData.InputData3);
						// 選択CHK
						boolean isCheck = (boolean) panel.ssDataInput.getRowValueAt(i, SCData.InputData1);
						
						//　選択されていればチェックを外す
						if(isCheck){
							objRow[0] = false;
							panel.ssDataInput.modifyRow(i,objRow);
						}
					}
				}
				
				//　選択項目はテキストに反映する
				panel.txtData.setText((String) panel.ssDataInput.getRowValueAt(rowNo, SCData.InputData2));
			} else {
				//　選択を解除された場合はテキストをクリアする
				panel.txtData.setText("");
			}
			// 選択行を選択された状態にする
			panel.ssDataInput.setRowSelection(rowNo);
		}
	};
	
	/**
	 * Appends a validated condition row, then enables modify and delete because the new row is
	 * selected.
	 */
	protected void btnAddActionPerformed() {

		if (!checkInputData()) {
			return;
		}
		
		setSsJournalizingSearch(1);

		this.panel.btnModify.setEnabled(true);
		this.panel.btnDelete.setEnabled(true);
	}

	/**
	 * Overwrites the selected condition row with the current editor values once they pass
	 * validation.
	 */
	protected void btnModifyActionPerformed() {
		
		if (!checkInputData()) {
			return;
		}
		
		setSsJournalizingSearch(2);
	}

	/**
	 * Removes the selected condition row and keeps a nearby row selected. Example with 3 rows:
	 * removing row 2 selects row 1, and removing row 0 selects the new row 0.
	 */
	protected void btnDeleteActionPerformed() {

		int curRow = panel.ssJournalizingSearch.getSelectedRow();
		int intRows = panel.ssJournalizingSearch.getRowCount();

		panel.ssJournalizingSearch.removeRow(curRow);

		// intRows is the count before removal, so 1 means the table is now empty.
		if (intRows == 1) {
			panel.btnDelete.setEnabled(false);
		} else {
			// If rows remain below, the same index now points at the next row; otherwise the
			// selection moves up by one.
			if (curRow < intRows - 1) {
				panel.ssJournalizingSearch.setRowSelectionInterval(curRow, curRow);
			} else {
				panel.ssJournalizingSearch.setRowSelectionInterval(curRow - 1, curRow - 1);
			}
		}

		// A final check on the live count disables both buttons whenever the list ends up empty.
		if (panel.ssJournalizingSearch.getRowCount() == 0) {
			this.panel.btnModify.setEnabled(false);
			this.panel.btnDelete.setEnabled(false);
		}
	}
	
	/**
	 * Checks the editors before a row is added or changed. A comparison must be chosen. Free-text
	 * values must be non-empty and must not contain a single quote, double quote or parenthesis. A
	 * check list must have at least one ticked row. On failure it shows a message, moves focus to
	 * the faulty place and returns false.
	 */
	protected boolean checkInputData() {
		
		// 比較式の選択チェック
		if (compareType == -1) {
			showMessage(panel, "I00003", new Object[]{getWord("C00441") + getWord("C00103")});
			panel.btnSmaller.requestFocus();
			return false;
		}
		// 区分フラグ・リスト表示フラグがともに立っていない場合は入力とする
		boolean isInput = !isKbnFlg && !isListFlg;
		
		if (compareType == 7 || compareType == 8) {
			isInput = true;
		}
		
		// 入力項目
		if(isInput){
			
			// 入力チェック
			boolean doInput = false;
			boolean hasProhibit = false;
			int rowNo = 0;
			
			// 比較タイプ9,10の場合は全行をチェックする
			if (compareType == 9 || compareType == 10) {
				// The labelled break leaves both loops at the first forbidden character, and rowNo
				// keeps that row for focusing.
				outer:
					for (int i = 0; i < panel.ssDataInput.getRowCount(); i++) {
						String value = Util.avoidNull(panel.ssDataInput.getRowValueAt(i, SCData.InputData2));
						
						if (! Util.isNullOrEmpty(value)) {
							doInput = true;
						}
						// '"() が含まれているかチェック
						for (char ch : value.toCharArray()) {
					        String charStr = Character.toString(ch);
					        // The character class matches a single quote, a double quote, an
					        // opening parenthesis or a closing parenthesis. Each character is
					        // tested on its own.
					        hasProhibit = charStr.matches("['\"()]");
					        if(hasProhibit){
					        	rowNo = i;
					        	break outer;
					        }
						} 
					}
			}else{
				// それ以外は先頭行の値をチェックする
				String value = Util.avoidNull(panel.ssDataInput.getRowValueAt(0, SCData.InputData2));
				
				if (! Util.isNullOrEmpty(value)) {
					doInput = true;
				}
				// '"() が含まれているかチェック
				for (char ch : value.toCharArray()) {
			        String charStr = Character.toString(ch);
			        hasProhibit = charStr.matches("['\"()]");
			        if(hasProhibit){
			        	rowNo = 0;
			        	break;
			        }
				}
			}
			
			// Missing input is reported before forbidden characters.
			if(! doInput){
				showMessage(panel, "I00002", new Object[]{getWord("C03527")});
				// Editing cell (0, 1) makes the text editor exist, so it can be fetched and
				// focused. The cast assumes that editor is a DefaultCellEditor.
				panel.ssDataInput.editCellAt(0, 1);
				panel.ssDataInput.setRowSelection(0);
				((DefaultCellEditor) panel.ssDataInput.getCellEditor(0, 1)).getComponent().requestFocus();
				return false;
			}
			if(hasProhibit){
				showMessage(panel, "W00027", new Object[]{"'" + " \" " + "()" });
				panel.ssDataInput.editCellAt(rowNo, 1);
				panel.ssDataInput.setRowSelection(rowNo);
				((DefaultCellEditor) panel.ssDataInput.getCellEditor(rowNo, 1)).getComponent().requestFocus();
				return false;
			}
			
			return true;
			
		}else{		// 選択項目：いずれかの行がチェックされているか
			boolean doChecked = false;
			for (int i = 0; i < panel.ssDataInput.getRowCount(); i++) {
				boolean isCheck = (boolean) panel.ssDataInput.getRowValueAt(i, SCData.InputData1);
				if (isCheck) {
					doChecked = true;
					break;
				}
			}
			if(! doChecked){
				showMessage(panel, "I00020", new Object[]{compareDataLabel});
				// Focus goes to the check cell of the row that is currently selected.
				panel.ssDataInput.editCellAt(panel.ssDataInput.getSelectedRow(), 0);
				panel.ssDataInput.setRowSelection(panel.ssDataInput.getSelectedRow());
				((TCheckBoxEditor) panel.ssDataInput.getCellEditor(panel.ssDataInput.getSelectedRow(), 0)).getComponent().requestFocus();
				return false;
			}
			return true;
		}
	}

	/**
	 * Builds a 12-value condition row from the editors and either appends it (argType 1) or
	 * replaces the selected row. The positions are: 0 group code, 1 item code, 2 values, 3 left
	 * parenthesis, 4 group name, 5 item name, 6 comparison caption, 7 values again, 8 right
	 * parenthesis, 9 joining word, 10 column name, 11 comparison code.
	 */
	protected void setSsJournalizingSearch(int argType) {

		String strLeftDiv = Util.avoidNull(panel.cmbLeftParenthesisDivision.getSelectedItem());
		String strGrpCode = this.selectedGrpCodeComm;
		String strGrpName = this.panel.txtItemClassification.getText();
		String strSerCode = this.selectedSerCodeComm;
		String strSerName = this.panel.txtItemName.getText();
		String strCompPare = this.panel.txtCompareParenthesis.getText();
		String strRightDiv = Util.avoidNull(panel.cmbRightParenthesisDivision.getSelectedItem());
		String strJointMark = Util.avoidNull(panel.cmbJointMark.getSelectedItem());
		String strSerColName = "";
		String strDataCode = "";
		
		
		// 項目名のカラム名を取得
		for (int i = 0; i < panel.ssItemName.getRowCount(); i++) {
			String strCode = (String)panel.ssItemName.getRowValueAt(i, SCItemName.ItemCode);
			if (strSerCode.equals(strCode)) {
				strSerColName = Util.avoidNull(panel.ssItemName.getRowValueAt(i, SCItemName.ItemClm));
				break;
			}
		}

		// 条件項目
		boolean isInput = !isKbnFlg && !isListFlg;
		
		// 比較タイプが7,8の場合は必ず入力とする
		if (compareType == 7 || compareType == 8) {
			isInput = true;
		}
		
		// Collects the values and joins them with ", ". Example: IN with text rows "A", "" and "B"
		// gives "A, B". In a check list, only ticked rows add their code.
		for (int i = 0; i < panel.ssDataInput.getRowCount(); i++) {
			
			String text = "";
			// 入力項目
			if (isInput) {
				text = (String)panel.ssDataInput.getRowValueAt(i, SCData.InputData2);
			}else{
				// 選択項目
				boolean isCheck = (boolean) panel.ssDataInput.getRowValueAt(i, SCData.InputData1);
				if (isCheck) {
					text = panel.ssDataInput.getRowValueAt(i, SCData.InputData2).toString();
				}
			}
			if (!Util.isNullOrEmpty(text)) {
				if(!Util.isNullOrEmpty(strDataCode)){
					strDataCode = strDataCode + ", ";
				}
				
				// The separator is added only once something has been collected, so there is no
				// leading comma.
				strDataCode = strDataCode + text;
			}
		}

		int intRow = 0;
		Object[] rowData = new Object[12];

		rowData[0] = strGrpCode;
		rowData[1] = strSerCode;
		// The same joined text goes into positions 2 and 7; selectSsJournalizingSearch reads both
		// when restoring a row.
		rowData[2] = strDataCode;
		rowData[3] = strLeftDiv;
		rowData[4] = strGrpName;
		rowData[5] = strSerName;
		rowData[6] = strCompPare;
		rowData[7] = strDataCode;
		rowData[8] = strRightDiv;
		rowData[9] = strJointMark;
		rowData[10] = strSerColName;
		// The comparison code is stored as an Integer; getDataList and selectSsJournalizingSearch
		// unbox it.
		rowData[11] = compareType;

		if (argType == 1) {
			// For an append, the new row's index equals the old row count.
			intRow = panel.ssJournalizingSearch.getRowCount();
			panel.ssJournalizingSearch.addRow(rowData);
			panel.ssJournalizingSearch.setRowSelection(panel.ssJournalizingSearch.getRowCount() - 1);
		} else {
			intRow = panel.ssJournalizingSearch.getSelectedRow();
			panel.ssJournalizingSearch.modifyRow(intRow, rowData);
		}
		// Selecting the row fires the list listener, which reloads the editors from the row just
		// written.
		panel.ssJournalizingSearch.setRowSelection(intRow);
	}

	/**
	 * Restores the editors from the selected condition row. It selects the matching group, then
	 * the matching item, then lets selectItemName rebuild the value area for the saved comparison.
	 * It then fills the values back in and restores the parentheses, caption and joining word. The
	 * order matters because each step rebuilds what the next one fills.
	 */
	protected void selectSsJournalizingSearch() {
		TTable tbl = panel.ssJournalizingSearch;

		int nowRow = tbl.getSelectedRow();
		if (nowRow < 0) {
			return;
		}

		tbl.getRowValueAt(0, 1);
		String strGrpCode = Util.avoidNull(tbl.getRowValueAt(nowRow, SC.SearchClassCode));
		String strSerCode = Util.avoidNull(tbl.getRowValueAt(nowRow, SC.SearchNameCode));
		String strDataCode = Util.avoidNull(tbl.getRowValueAt(nowRow, SC.SearchDataCode));
		String strLeftDiv = Util.avoidNull(tbl.getRowValueAt(nowRow, SC.SearchLeft));
		String strCompPare = Util.avoidNull(tbl.getRowValueAt(nowRow, SC.SearchEqual));
		String strData = Util.avoidNull(tbl.getRowValueAt(nowRow, SC.SearchData));
		String strRightDiv = Util.avoidNull(tbl.getRowValueAt(nowRow, SC.SearchRight));
		String strJointMark = Util.avoidNull(tbl.getRowValueAt(nowRow,SC.SearchAll));
		// The saved comparison is unboxed from the Integer stored at position 11.
		int type = (int) tbl.getRowValueAt(nowRow,SC.SearchCol11);

		for (int i = 0; i < panel.ssItemClassification.getRowCount(); i++) {
			String grpCodeComm = Util.avoidNull(panel.ssItemClassification.getRowValueAt(i, SCItemClass.ItemClassCode));
			if (strGrpCode.equals(grpCodeComm)) {
				panel.ssItemClassification.setRowSelection(i);
				break;
			}
		}

		// Loads the group's items if the group changed. Selecting the item below depends on these
		// rows.
		selectItemClassification();

		// 比較データ表示形態 TRUE => コード表示 FALSE => 選択形式
		boolean isInput = false;
		// LIKE comparisons always restore as text; otherwise an item with neither list flag
		// restores as text too.
		if (type == 7 || type == 8) {//コード表示を行うフラグ
			isInput = true;
		}
		
		for (int i = 0; i < panel.ssItemName.getRowCount(); i++) {
			String serCodeComm = Util.avoidNull(panel.ssItemName.getRowValueAt(i, SCItemName.ItemCode));
			if (strSerCode.equals(serCodeComm)) {
				// These locals shadow the fields of the same name and are used only to decide the
				// restore mode.
				boolean isKbnFlg = BooleanUtil.toBoolean((String) panel.ssItemName.getRowValueAt(i, SCItemName.ItemKbn));
				boolean isListFlg = BooleanUtil.toBoolean((String) panel.ssItemName.getRowValueAt(i, SCItemName.ItemList));
				isInput |= (!isKbnFlg && !isListFlg);
				panel.ssItemName.setRowSelectionInterval(i, i);
				break;
			}
		}

		// selectItemName rebuilds the value area only if the item or comparison differs from what
		// is shown. Otherwise the existing table is reused and overwritten below.
		selectItemName(type, strCompPare);
		
		// 比較データを各行に設定する
		String[] dataCodes = StringUtil.split(strDataCode, ",");
		if (isInput) {
			// Row r gets the r-th saved value, or "" when there are fewer values. Example: "A, B"
			// into 13 rows fills rows 0 and 1 and blanks the rest.
			for (int row = 0; row < panel.ssDataInput.getRowCount(); row++) {
				String text = "";
				// コード表示の場合はそのまま使用
				if (row < dataCodes.length) {
					text = dataCodes[row].trim();
				}
				Object[] rowData = new Object[] { "", text, "" };
				panel.ssDataInput.modifyRow(row, rowData);
			}
		} else {
			// 選択形式
			for (int row = 0; row < panel.ssDataInput.getRowCount(); row++) {
				Object[] data = new Object[] { false,
						(String) panel.ssDataInput.getRowValueAt(row, SCData.InputData2),
						(String) panel.ssDataInput.getRowValueAt(row, SCData.InputData3) };
				panel.ssDataInput.modifyRow(row, data);
			}
			
			// For single-choice comparisons, only the first list row whose code is among the saved
			// values is ticked; the outer loop stops after that.
			if (compareType != 9 && compareType != 10) {
				
				// 最初に一致したコードの行だけチェックを入れる
				boolean codeCount = false;
				for (int row = 0; row < panel.ssDataInput.getRowCount(); row++) {
					
					String code = (String) panel.ssDataInput.getRowValueAt(row, SCData.InputData2);
					
					if(codeCount){
						break;
					}
					
					for(int k = 0; k < dataCodes.length; k++){
						if(dataCodes[k].trim().equals(code)){
							Object[] rowData = new Object[] { true,
									(String) panel.ssDataInput.getRowValueAt(row, SCData.InputData2),
									(String) panel.ssDataInput.getRowValueAt(row, SCData.InputData3) };
							panel.ssDataInput.modifyRow(row, rowData);
							panel.ssDataInput.setRowSelectionInterval(row, row);
							codeCount = true;
							break;
						}
					}
				}
				panel.txtData.setText(strData);
			} else {
				
				// コードごとの出現数を数える
				String searchData = (String) tbl.getRowValueAt(tbl.getSelectedRow(), SC.SearchData);
				String[] arrData = searchData.split(",");
				HashMap table = new HashMap();
				for (int row = 0; row < arrData.length; row++) {
					int count = 0;
					String code = arrData[row].trim();
					// A code is counted only the first time it appears; later pieces with the same
					// code find an entry already present.
					if (Util.isNullOrEmpty(table.get(code))) {
						for (int k = 0; k < arrData.length; k++) {
							if (code.trim().equals(arrData[k].trim())) {
								count++;
							}
						}
						table.put(code.trim(), count);
					}
				}
				
				HashMap newTable = new HashMap();
				// 出現数の分だけ行にチェックを入れる
				for (int row = 0; row < panel.ssDataInput.getRowCount(); row++) {
					String code = (String) panel.ssDataInput.getRowValueAt(row, SCData.InputData2);
					if (!newTable.containsKey(code)) {
						int count = row;
						if (table.containsKey(code)) {
							for (int k = 0; k < (int) table.get(code); k++) {
								Object[] rowData = new Object[] { true,
										(String) panel.ssDataInput.getRowValueAt(count, SCData.InputData2),
										(String) panel.ssDataInput.getRowValueAt(count, SCData.InputData3) };
								panel.ssDataInput.modifyRow(count, rowData);
								panel.ssDataInput.setRowSelectionInterval(count, count);
								count++;
							}
							newTable.put(code, 0);
						}
					}
				}
				
			}
		}

		panel.cmbLeftParenthesisDivision.setSelectedItem(strLeftDiv);
		panel.txtCompareParenthesis.setText(strCompPare);
		panel.cmbRightParenthesisDivision.setSelectedItem(strRightDiv);

		panel.cmbJointMark.setSelectedItem(strJointMark);
		
		// For free-text single values, txtData shows the saved value. For IN and NOT IN it keeps
		// the hint set when the area was built.
		if (isInput) {
			if (compareType != 9 && compareType != 10) {
				panel.txtData.setText(strData);
			}
		} 

		// A selected row can always be changed or removed.
		panel.btnModify.setEnabled(true);
		panel.btnDelete.setEnabled(true);
	}

	/**
	 * Validates the search inputs, then runs the search. Both slip dates are required, the from
	 * date must not be after the to date, and the condition rows must pass inputCheck. Each
	 * failure focuses the field concerned.
	 */
	protected void searchResult() {

		try {
			if (panel.ctrlSlipDateRange.dateFrom.getValue() == null) {
				showMessage(panel, "W00034", new Object[] { "C00599" });
				panel.ctrlSlipDateRange.dateFrom.requestTextFocus();
				return;
			}

			if (panel.ctrlSlipDateRange.dateTo.getValue() == null) {
				showMessage(panel, "W00034", new Object[] { "C00599" });
				panel.ctrlSlipDateRange.dateTo.requestTextFocus();
				return;
			}

			// isSmallerFrom is the range control's own check that the from date does not come
			// after the to date.
			if (!panel.ctrlSlipDateRange.isSmallerFrom()) {
				showMessage(panel, "W00035", new Object[] { "C00599" });
				panel.ctrlSlipDateRange.dateFrom.requestTextFocus();
				return;
			}

			if (!inputCheck()) {
				return;
			}

			getDataList();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Turns every condition row into a SQL fragment and collects the fragments into four WHERE
	 * strings by source table. It sends them with the dates, user, book and currency to
	 * "searchResultInit", then shows the matches. Example: left "(", table SWK_DTL, column X,
	 * comparison 5, value a'b, no right parenthesis gives " (SWK_DTL.X = 'a''b' ".
	 */
	protected void getDataList() throws TException {

		String strDATWhere = "";
		String strGLWhere = "";
		String strAPWhere = "";
		String strARWhere = "";
		String strWhere = "";
		String strTable = "";
		int intNums = panel.ssJournalizingSearch.getRowCount();
		for (int i = 0; i < intNums; i++) {
			String strTableKbn = "";
			// Each fragment starts with a space so fragments can be appended directly.
			String strWhereSql = " ";
			strWhereSql = strWhereSql + Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i, SC.SearchLeft));
			// The row's group code is matched in the group table to find the source table. If none
			// matches, there is no table prefix and the row lands in the detail bucket.
			for (int j = 0; j < panel.ssItemClassification.getRowCount(); j++) {
				if (Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i, SC.SearchClassCode))
					.equals(Util.avoidNull(panel.ssItemClassification.getRowValueAt(j, SCItemClass.ItemClassCode)))) {
					strWhereSql = strWhereSql
						+ Util.avoidNull(panel.ssItemClassification.getRowValueAt(j, SCItemClass.ItemClassTable))
						+ "." + Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i, SC.SearchCol10)) + " ";
					strTableKbn = Util.avoidNull(panel.ssItemClassification.getRowValueAt(j, SCItemClass.ItemClassTable));
					break;
				}
			}
			int type = (Integer) panel.ssJournalizingSearch.getRowValueAt(i, SC.SearchCol11);
			String value = (String) panel.ssJournalizingSearch.getRowValueAt(i, SC.SearchDataCode);
			// escape quotes so the value stays inside its SQL string literal
			if (value != null) {
				value = value.replace("'", "''");
			}
			switch (type) {
				case 1:
					strWhereSql = strWhereSql + "< '" + value + "'";
					break;
				case 2:
					strWhereSql = strWhereSql + "> '" + value + "'";
					break;
				case 3:
					strWhereSql = strWhereSql + "<= '" + value + "'";
					break;
				case 4:
					strWhereSql = strWhereSql + ">= '" + value + "'";
					break;
				case 5:
					strWhereSql = strWhereSql + "= '" + value + "'";
					break;
				case 6:
					strWhereSql = strWhereSql + "<> '" + value + "'";
					break;
				case 7:
					strWhereSql = strWhereSql + "LIKE '%" + value + "%'";
					break;
				case 8:
					strWhereSql = strWhereSql + "NOT LIKE '%" + value + "%'";
					break;
				case 9:
				case 10:
					String compare = type == 9 ? "IN" : "NOT IN";
					strWhereSql = strWhereSql + compare + " (";
					// IN lists are split on commas and each piece is trimmed and quoted. Example:
					// "A, B" gives IN ('A','B').
					String[] strIn = value.split(",");
					for (int j = 0; j < strIn.length; j++) {
						strWhereSql = strWhereSql + "'" + strIn[j].trim() + "'";
						if (j == strIn.length - 1)
							strWhereSql = strWhereSql + ")";
						else
							strWhereSql = strWhereSql + ",";
					}
					break;
			}
			// The right parenthesis and a trailing space close the fragment.
			strWhereSql = strWhereSql + Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i, SC.SearchRight)) + " ";

			String connectStr = "";
			// The joining word comes from the row before, whichever bucket that row went into. It
			// is added only when this row's bucket already has text, so no bucket starts with AND
			// or OR.
			if (i != 0) {
				connectStr = Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i - 1, SC.SearchAll)) + " ";
			}

			// Detail-table rows and rows with an unknown table go to the detail WHERE string.
			if ("SWK_DTL".equals(strTableKbn)) {
				if (!Util.isNullOrEmpty(strDATWhere)) {
					strWhereSql = connectStr + strWhereSql;
				}
				strDATWhere = strDATWhere + strWhereSql;
			} else if ("GL_SWK_HDR".equals(strTableKbn)) {
				if (!Util.isNullOrEmpty(strGLWhere)) {
					strWhereSql = connectStr + strWhereSql;
				}
				strGLWhere = strGLWhere + strWhereSql;
				// Header table names are rewritten to SWK_HDR across the whole accumulated string,
				// so each WHERE string refers to one common header name.
				strGLWhere = strGLWhere.replaceAll("GL_SWK_HDR", "SWK_HDR");
				strGLWhere = strGLWhere.replaceAll("GL_SWK_DEL_HDR", "SWK_HDR");
			} else if ("AP_SWK_HDR".equals(strTableKbn)) {
				if (!Util.isNullOrEmpty(strAPWhere)) {
					strWhereSql = connectStr + strWhereSql;
				}
				strAPWhere = strAPWhere + strWhereSql;
				strAPWhere = strAPWhere.replaceAll("AP_SWK_HDR", "SWK_HDR");
			} else if ("AR_SWK_HDR".equals(strTableKbn)) {
				if (!Util.isNullOrEmpty(strARWhere)) {
					strWhereSql = connectStr + strWhereSql;
				}
				strARWhere = strARWhere + strWhereSql;
				strARWhere = strARWhere.replaceAll("AR_SWK_HDR", "SWK_HDR");
			} else {
				if (!Util.isNullOrEmpty(strDATWhere)) {
					strWhereSql = connectStr + strWhereSql;
				}
				strDATWhere = strDATWhere + strWhereSql;
			}
		}

		JournalizingSearchGetterCondition condition = getCondition();
		condition.setUserID(super.getLoginUserID());
		condition.setStrDate(DateUtil.toYMDString(panel.ctrlSlipDateRange.dateFrom.getValue()));
		condition.setEndDate(DateUtil.toYMDString(panel.ctrlSlipDateRange.dateTo.getValue()));
		// strWhere and strTable are never filled and are always sent as "".
		condition.setStrWhere(strWhere);
		condition.setStrAPWhere(strAPWhere);
		condition.setStrTable(strTable);
		condition.setStrARWhere(strARWhere);
		condition.setStrGLWhere(strGLWhere);
		condition.setStrDATWhere(strDATWhere);
		// Book and currency come from the combos; the currency is also used when formatting
		// amounts in searchViewSetDataList.
		condition.setAccountBook(panel.cmbBookComboBox.getAccountBook());
		condition.setCurrencyType(panel.cmbBookCurrencyComboBox.getCurrencyType());

		List<T_GL0360> list = (List<T_GL0360>) request(getModelClass(), "searchResultInit", condition);

		// No matches gives a message and no dialog.
		if (list == null || list.isEmpty()) {
			showMessage(panel, "W00100");
			return;
		}

		searchView = new GL0360JournalizingResultDialog(getCompany(), panel.getParentFrame(), true);
		searchViewAddEvent();
		// The data-kind map must be filled before rows are built, because searchViewMakeVectorData
		// reads it.
		initDataKbnMap();
		searchViewSetDataList(list);
		searchView.setVisible(true);

	}

	/**
	 * Base condition carrying only the company; callers add the fields they need.
	 */
	protected JournalizingSearchGetterCondition getCondition() {
		JournalizingSearchGetterCondition condition = new JournalizingSearchGetterCondition();
		condition.setCompany(this.getCompany());
		return condition;
	}

	/**
	 * Condition for a master-table lookup: the table and its code and name columns as read from
	 * the group and item rows.
	 */
	protected JournalizingSearchGetterCondition getMasterCondition(String grpTable, String codeColumn, String nameColumn) {
		JournalizingSearchGetterCondition condition = new JournalizingSearchGetterCondition();
		condition.setCompany(this.getCompany());
		condition.setTableName(grpTable);
		condition.setCodeColumn(codeColumn);
		condition.setNameColumn(nameColumn);
		return condition;
	}

	/**
	 * Fills the data-kind labels for codes 11 to 14, 21 to 26, 31 and 32. An unknown code shows as
	 * "" in the result list.
	 */
	protected void initDataKbnMap() {
		dataKbnMap.put("11", getWord("C00419"));
		dataKbnMap.put("12", getWord("C00264"));
		dataKbnMap.put("13", getWord("C00469"));
		dataKbnMap.put("14", getWord("C01903"));

		dataKbnMap.put("21", getWord("C01949") + getWord("C01952"));
		dataKbnMap.put("22", getWord("C01951") + getWord("C01952"));
		dataKbnMap.put("23", getWord("C00314"));
		dataKbnMap.put("24", getWord("C00226") + getWord("C00390") + "(" + getWord("C00246") + ")");
		dataKbnMap.put("25", getWord("C00226") + getWord("C00390") + "(" + getWord("C00555") + ")");
		dataKbnMap.put("26", getWord("C00226") + getWord("C00390") + "(" + getWord("C00380") + ")");

		dataKbnMap.put("31", getWord("C01978"));
		dataKbnMap.put("32", getWord("C01979"));

	}

    /**
     * 照会画面データ
     * 
     * @param entity 仕訳データ
     * @param bookDecimal 帳簿通貨の小数点桁数
     * @return データ
     */
    protected Object[] searchViewMakeVectorData(T_GL0360 entity, int bookDecimal) {
        // 会社の通貨小数点桁数が設定されていればそちらを使う
        int digit = bookDecimal;
        // A currency digit count on the entity overrides the book's count for base-currency
        // amounts. Example: book 2 with the entity value "0" formats those amounts with no
        // decimals.
        if (!Util.isNullOrEmpty(entity.getCMP_CUR_MST())) {
            digit = Integer.parseInt(entity.getCMP_CUR_MST());
        }

        // Slots 113 to 118 and 120 to 122 are filled out of order and slot 119 holds the entity.
        // The result table's columns must follow these positions.
        Object[] result = new Object[138];
        result[0] = Util.avoidNull(entity.getSWK_KAI_CODE());// 会社コード
        result[1] = DateUtil.toYMDString(entity.getSWK_DEN_DATE());// 伝票日付
        result[2] = Util.avoidNull(entity.getSWK_DEN_NO());// 伝票番号
        result[3] = Util.avoidNull(entity.getSWK_GYO_NO());// 行NO
        result[4] = Util.avoidNull(entity.getSWK_NENDO());// 年度
        result[5] = Util.avoidNull(entity.getSWK_TUKIDO());// 月度
        result[6] = Util.avoidNull(entity.getSWK_DC_KBN());// 貸借区分

        result[7] = Util.avoidNull(entity.getSWK_KMK_CODE());// 借方科目コード
        result[8] = Util.avoidNull(entity.getSWK_KMK_NAME());// 借方科目名称
        result[9] = Util.avoidNull(entity.getSWK_HKM_CODE());// 借方補助科目コード
        result[10] = Util.avoidNull(entity.getSWK_HKM_NAME());// 借方補助科目名称
        // Columns for items the company does not use are blanked. setHiddenRow hides the same
        // items from the selection lists.
        if (super.getCompany().getAccountConfig().isUseDetailItem()) {
            result[11] = Util.avoidNull(entity.getSWK_UKM_CODE());// 借方内訳科目コード
            result[12] = Util.avoidNull(entity.getSWK_UKM_NAME());// 借方内訳科目名称
        } else {
            result[11] = "";// 借方内訳科目コード
            result[12] = "";// 借方内訳科目名称
        }
        result[13] = Util.avoidNull(entity.getSWK_DEP_CODE());// 借方部門コード
        result[14] = Util.avoidNull(entity.getSWK_DEP_NAME());// 借方部門名称

        // Known tax codes show as words; any other value is shown as is.
        if ("0".equals(entity.getSWK_ZEI_KBN())) {
            result[15] = getWord("C00337");// 税区分
        } else if ("1".equals(entity.getSWK_ZEI_KBN())) {
            result[15] = getWord("C00023");// 税区分
        } else if ("2".equals(entity.getSWK_ZEI_KBN())) {
            result[15] = getWord("C01971");// 税区分
        } else {
            result[15] = Util.avoidNull(entity.getSWK_ZEI_KBN());// 税区分
        }

        result[16] = Util.avoidNull(entity.getSWK_CUR_CODE());// 通貨コード
        // Rates are always formatted with four decimals, while amounts use their currency's digit
        // count.
        result[17] = NumberFormatUtil.formatNumber(entity.getSWK_CUR_RATE(), 4);// 通貨レート
        // Document-currency amounts use the entity's own digit count rather than the adjusted one.
        result[18] = NumberFormatUtil.formatNumber(entity.getSWK_DR_IN_KIN(), entity.getSWK_CUR_MST());// 借方伝票通貨金額
        result[19] = NumberFormatUtil.formatNumber(entity.getSWK_CR_IN_KIN(), entity.getSWK_CUR_MST());// 貸方伝票通貨金額
        result[20] = NumberFormatUtil.formatNumber(entity.getSWK_OC_IN_KIN(), entity.getSWK_CUR_MST());// 転記伝票通貨金額
        result[21] = NumberFormatUtil.formatNumber(entity.getSWK_DR_IN_ZEI_KIN(), entity.getSWK_CUR_MST());// 借方伝票通貨税抜本体金額
        result[22] = NumberFormatUtil.formatNumber(entity.getSWK_CR_IN_ZEI_KIN(), entity.getSWK_CUR_MST());// 貸方伝票通貨税抜本体金額
        result[23] = NumberFormatUtil.formatNumber(entity.getSWK_OC_IN_ZEI_KIN(), entity.getSWK_CUR_MST());// 転記伝票通貨税抜本体金額
        result[24] = NumberFormatUtil.formatNumber(entity.getSWK_DR_KIN(), digit);// 借方基軸通貨金額
        result[25] = NumberFormatUtil.formatNumber(entity.getSWK_CR_KIN(), digit);// 貸方基軸通貨金額
        result[26] = NumberFormatUtil.formatNumber(entity.getSWK_OC_KIN(), digit);// 転記基軸通貨金額
        result[27] = Util.avoidNull(entity.getSWK_ZEI_CODE());// 税コード
        result[28] = Util.avoidNull(entity.getSWK_ZEI_NAME());// 税名称
        result[29] = Util.avoidNull(entity.getSWK_ZEI_RATE());// 税率
        result[30] = Util.avoidNull(entity.getSWK_GYO_TEK_CODE());// 行摘要コード
        result[31] = Util.avoidNull(entity.getSWK_GYO_TEK());// 行摘要

        result[32] = Util.avoidNull(entity.getSWK_TRI_CODE());// 借方取引先コード
        result[33] = Util.avoidNull(entity.getSWK_TRI_NAME());// 借方取引先名称
        result[34] = Util.avoidNull(entity.getSWK_EMP_CODE());// 借方社員コード
        result[35] = Util.avoidNull(entity.getSWK_EMP_NAME_S());// 借方社員名称

        if (super.getCompany().getAccountConfig().isUseManagement1()) {
            result[36] = Util.avoidNull(entity.getSWK_KNR_CODE_1());// 借方管理１コード
            result[37] = Util.avoidNull(entity.getSWK_KNR_NAME_1());// 借方管理１名称
        } else {
            result[36] = "";// 借方管理１コード
            result[37] = "";// 借方管理１名称
        }
        if (super.getCompany().getAccountConfig().isUseManagement2()) {
            result[38] = Util.avoidNull(entity.getSWK_KNR_CODE_2());// 借方管理２コード
            result[39] = Util.avoidNull(entity.getSWK_KNR_NAME_2());// 借方管理２名称
        } else {
            result[38] = "";// 借方管理２コード
            result[39] = "";// 借方管理２名称
        }
        if (super.getCompany().getAccountConfig().isUseManagement3()) {
            result[40] = Util.avoidNull(entity.getSWK_KNR_CODE_3());// 借方管理３コード
            result[41] = Util.avoidNull(entity.getSWK_KNR_NAME_3());// 借方管理３名称
        } else {
            result[40] = "";// 借方管理３コード
            result[41] = "";// 借方管理３名称
        }
        if (super.getCompany().getAccountConfig().isUseManagement4()) {
            result[42] = Util.avoidNull(entity.getSWK_KNR_CODE_4());// 借方管理４コード
            result[43] = Util.avoidNull(entity.getSWK_KNR_NAME_4());// 借方管理４名称
        } else {
            result[42] = "";// 借方管理４コード
            result[43] = "";// 借方管理４名称
        }
        if (super.getCompany().getAccountConfig().isUseManagement5()) {
            result[44] = Util.avoidNull(entity.getSWK_KNR_CODE_5());// 借方管理５コード
            result[45] = Util.avoidNull(entity.getSWK_KNR_NAME_5());// 借方管理５名称
        } else {
            result[44] = "";// 借方管理５コード
            result[45] = "";// 借方管理５名称
        }
        if (super.getCompany().getAccountConfig().isUseManagement6()) {
            result[46] = Util.avoidNull(entity.getSWK_KNR_CODE_6());// 借方管理６コード
            result[47] = Util.avoidNull(entity.getSWK_KNR_NAME_6());// 借方管理６名称
        } else {
            result[46] = "";// 借方管理６コード
            result[47] = "";// 借方管理６名称
        }

        result[48] = Util.isNullOrEmpty(entity.getSWK_HAS_DATE()) ? "" : DateUtil.toYMDString(entity.getSWK_HAS_DATE());// 発生日

        if (super.getCompany().getAccountConfig().isUseNotAccounting1()) {
            result[49] = Util.avoidNull(entity.getSWK_HM_1());// 非会計項目1
        } else {
            result[49] = "";// 非会計項目1
        }
        if (super.getCompany().getAccountConfig().isUseNotAccounting2()) {
            result[50] = Util.avoidNull(entity.getSWK_HM_2());// 非会計項目2
        } else {
            result[50] = "";// 非会計項目2
        }
        if (super.getCompany().getAccountConfig().isUseNotAccounting3()) {
            result[51] = Util.avoidNull(entity.getSWK_HM_3());// 非会計項目3
        } else {
            result[51] = "";// 非会計項目3
        }

        if ("0".equals(entity.getSWK_AUTO_KBN())) {
            result[52] = getWord("C00372") + getWord("C00390");// 自動入力区分
        } else if ("1".equals(entity.getSWK_AUTO_KBN())) {
            result[52] = getWord("C01107") + getWord("C01633");// 自動入力区分
        } else {
            result[52] = Util.avoidNull(entity.getSWK_AUTO_KBN());// 自動入力区分
        }
        // A code missing from dataKbnMap shows as "".
        result[53] = Util.avoidNull(dataKbnMap.get(entity.getHEAD_SWK_DATA_KBN())); // データ区分

        // 更新区分
        if ("1".equals(entity.getHEAD_SWK_UPD_KBN())) {
            result[54] = getWord("C01258");
        } else if ("2".equals(entity.getHEAD_SWK_UPD_KBN())) {
            result[54] = getWord("C00157");
        } else if ("3".equals(entity.getHEAD_SWK_UPD_KBN())) {
            result[54] = getWord("C01168");
        } else if ("4".equals(entity.getHEAD_SWK_UPD_KBN())) {
            result[54] = getWord("C00169");
        } else if ("11".equals(entity.getHEAD_SWK_UPD_KBN())) {
            result[54] = getWord("C01617");
        } else if ("12".equals(entity.getHEAD_SWK_UPD_KBN())) {
            result[54] = getWord("C01615");
        } else {
            result[54] = Util.avoidNull(entity.getHEAD_SWK_UPD_KBN());
        }

        // Every value other than "0" is shown as the raw code followed by a word.
        if ("0".equals(entity.getHEAD_SWK_KSN_KBN())) {
            result[55] = getWord("C00372");// 換算区分
        } else {
            result[55] = entity.getHEAD_SWK_KSN_KBN() + getWord("C00373");
        }

        result[56] = Util.avoidNull(entity.getSWK_AT_KMK_CODE());// 相手科目コード
        result[57] = Util.avoidNull(entity.getSWK_AT_KMK_NAME());// 相手科目名称
        result[58] = Util.avoidNull(entity.getSWK_AT_HKM_CODE());// 相手補助科目コード
        result[59] = Util.avoidNull(entity.getSWK_AT_HKM_NAME());// 相手補助科目名称
        if (super.getCompany().getAccountConfig().isUseDetailItem()) {
            result[60] = Util.avoidNull(entity.getSWK_AT_UKM_CODE());// 相手内訳科目コード
            result[61] = Util.avoidNull(entity.getSWK_AT_UKM_NAME());// 相手内訳科目名称
        } else {
            result[60] = "";// 相手内訳科目コード
            result[61] = "";// 相手内訳科目名称
        }
        result[62] = Util.avoidNull(entity.getSWK_AT_DEP_CODE());// 相手部門コード
        result[63] = Util.avoidNull(entity.getSWK_AT_DEP_NAME());// 相手部門名称

        result[64] = Util.avoidNull(entity.getSWK_KESI_KBN());// 消込区分
        result[65] = DateUtil.toYMDHMSString(entity.getSWK_INP_DATE());// 入力日付
        result[66] = DateUtil.toYMDHMSString(entity.getSWK_UPD_DATE());// 更新日付
        result[67] = Util.avoidNull(entity.getSWK_PRG_ID());// プログラムＩＤ
        result[68] = Util.avoidNull(entity.getSWK_USR_ID());// ユーザーＩＤ
        result[69] = Util.avoidNull(entity.getSWK_SEI_NO());// 伝票番号

        result[70] = Util.avoidNull(entity.getHEAD_SWK_KMK_CODE());// 借方科目コード(貸方科目コード)
        result[71] = Util.avoidNull(entity.getHEAD_SWK_KMK_NAME());// 借方科目名称(貸方科目名称)
        result[72] = Util.avoidNull(entity.getHEAD_SWK_HKM_CODE());// 借方補助科目コード(貸方補助科目コード)
        result[73] = Util.avoidNull(entity.getHEAD_SWK_HKM_NAME());// 借方補助科目名称(貸方補助科目名称)
        if (super.getCompany().getAccountConfig().isUseDetailItem()) {
            result[74] = Util.avoidNull(entity.getHEAD_SWK_UKM_CODE());// 借方内訳科目コード(貸方内訳科目コード)
            result[75] = Util.avoidNull(entity.getHEAD_SWK_UKM_NAME());// 借方内訳科目名称(貸方内訳科目名称)
        } else {
            result[74] = "";// 借方内訳科目コード(貸方内訳科目コード)
            result[75] = "";// 借方内訳科目名称(貸方内訳科目名称)
        }
        result[76] = Util.avoidNull(entity.getHEAD_SWK_DEP_CODE());// 借方部門コード(貸方部門コード)
        result[77] = Util.avoidNull(entity.getHEAD_SWK_DEP_NAME());// 借方部門名称(貸方部門名称)
        result[78] = Util.avoidNull(entity.getHEAD_SWK_TRI_CODE());// 借方取引先コード(貸方取引先コード)
        result[79] = Util.avoidNull(entity.getHEAD_SWK_TRI_NAME());// 借方取引先名称(貸方取引先名称)
        result[80] = Util.avoidNull(entity.getHEAD_SWK_TJK_CODE());// 取引者コード
        result[81] = Util.avoidNull(entity.getHEAD_SWK_EMP_CODE());// 借方社員コード(貸方社員コード)
        result[82] = Util.avoidNull(entity.getHEAD_SWK_EMP_NAME());// 借方社員名称(貸方社員名称)
        result[83] = Util.avoidNull(entity.getHEAD_SWK_CUR_CODE());// 通貨コード
        result[84] = NumberFormatUtil.formatNumber(entity.getHEAD_SWK_CUR_RATE(), 4);// 通貨レート
        result[85] = NumberFormatUtil.formatNumber(entity.getHEAD_SWK_IN_SIHA_KIN(), entity.getHDR_IN_DEC_KETA());// 支払通貨金額
        result[86] = NumberFormatUtil.formatNumber(entity.getHEAD_SWK_SIHA_KIN(), digit);// 支払基軸通貨金額
        result[87] = Util.avoidNull(entity.getHEAD_SWK_TEK_CODE());// 摘要コード
        result[88] = Util.avoidNull(entity.getHEAD_SWK_TEK());// 摘要
        result[89] = Util.avoidNull(entity.getHEAD_SWK_BEFORE_DEN_NO());// 修正元伝ＮＯ

        // 承認情報
        result[90] = Util.avoidNull(entity.getHEAD_SWK_SYO_EMP_CODE());// 承認者
        result[91] = Util.isNullOrEmpty(entity.getHEAD_SWK_SYO_DATE()) ? "" : DateUtil.toYMDString(entity
            .getHEAD_SWK_SYO_DATE());// 承認日
        result[92] = Util.avoidNull(entity.getHEAD_SWK_IRAI_EMP_CODE());// 依頼者
        result[93] = Util.avoidNull(entity.getHEAD_SWK_IRAI_DEP_CODE());// 依頼部門
        result[94] = Util.isNullOrEmpty(entity.getHEAD_SWK_IRAI_DATE()) ? "" : DateUtil.toYMDString(entity
            .getHEAD_SWK_IRAI_DATE());// 依頼日
        // 振戻区分
        if ("0".equals(entity.getHEAD_SWK_SHR_KBN())) {
            result[95] = getWord("C00372");
        } else {
            result[95] = getWord("C01980");
        }
        result[96] = Util.avoidNull(entity.getHEAD_SWK_SYS_KBN()); // システム区分
        result[97] = Util.avoidNull(entity.getHEAD_SWK_DEN_SYU_NAME()); // 伝票種別
        result[98] = Util.avoidNull(entity.getHEAD_SWK_UPD_CNT());// 更新回数
        if ("00".equals(entity.getHEAD_SWK_SIHA_KBN())) {
            result[99] = getWord("C00555") + getWord("C00226");// 支払区分
        } else if ("10".equals(entity.getHEAD_SWK_SIHA_KBN())) {
            result[99] = getWord("C00380") + getWord("C00226");// 支払区分
        } else {
            result[99] = Util.avoidNull(entity.getHEAD_SWK_SIHA_KBN());
        }
        result[100] = Util.isNullOrEmpty(entity.getHEAD_SWK_SIHA_DATE()) ? "" : DateUtil.toYMDString(entity
            .getHEAD_SWK_SIHA_DATE());// 支払日
        result[101] = Util.avoidNull(entity.getHEAD_SWK_HOH_CODE());// 支払方法コード
        result[102] = Util.avoidNull(entity.getHEAD_SWK_HOH_HOH_NAME());// 支払方法名称
        // 保留区分
        if ("0".equals(entity.getHEAD_SWK_HORYU_KBN())) {
            result[103] = getWord("C01981");
        } else if ("1".equals(entity.getHEAD_SWK_HORYU_KBN())) {
            result[103] = getWord("C01982");
        } else {
            result[103] = Util.avoidNull(entity.getHEAD_SWK_HORYU_KBN());
        }

        // 仮払仮受情報
        result[104] = Util.avoidNull(entity.getHEAD_SWK_KARI_DEP_CODE());// 仮払仮受部門コード
        result[105] = Util.avoidNull(entity.getHEAD_SWK_KARI_CUR_CODE());// 仮払仮受通貨コード
        result[106] = NumberFormatUtil.formatNumber(entity.getHEAD_SWK_KARI_CUR_RATE(), 4);// 仮払仮受通貨レート
        result[107] =
                NumberFormatUtil.formatNumber(entity.getHEAD_SWK_IN_KARI_KIN(), Integer.valueOf(entity.getHDR_KARI_DEC_KETA()));// 仮払仮受通貨金額
        result[108] = NumberFormatUtil.formatNumber(entity.getHEAD_SWK_KARI_KIN(), digit);// 仮払仮受基軸通貨金額
        result[109] = NumberFormatUtil.formatNumber(entity.getHEAD_SWK_IN_KEIHI_KIN(), entity.getHDR_IN_DEC_KETA());// 経費通貨金額
        result[110] = NumberFormatUtil.formatNumber(entity.getHEAD_SWK_KEIHI_KIN(), digit);// 経費基軸通貨金額
        result[111] = Util.avoidNull(entity.getHEAD_SWK_KARI_DR_DEN_NO());// 仮払金伝票番号
        result[112] = Util.avoidNull(entity.getHEAD_SWK_KARI_CR_DEN_NO());// 仮受金伝票番号

        // The tax amounts are set here and then adjusted by the debit/credit block below.
        result[120] = NumberFormatUtil.formatNumber(entity.getSWK_DR_ZEI_KIN(), digit);// 借方税金額
        result[121] = NumberFormatUtil.formatNumber(entity.getSWK_CR_ZEI_KIN(), digit);// 貸方税金額
        result[122] = NumberFormatUtil.formatNumber(entity.getSWK_OC_ZEI_KIN(), digit);// 転記税金額

        if ("0".equals(entity.getHEAD_SWK_KESAI_KBN())) {
            result[113] = getWord("C00372");// 決裁区分
        } else if ("1".equals(entity.getHEAD_SWK_KESAI_KBN())) {
            result[113] = getWord("C01983");// 決裁区分
        } else if ("2".equals(entity.getHEAD_SWK_KESAI_KBN())) {
            result[113] = getWord("C00226") + getWord("C00311");// 決裁区分
        } else {
            result[113] = Util.avoidNull(entity.getHEAD_SWK_KESAI_KBN());// 決裁区分
        }
        result[114] = Util.isNullOrEmpty(entity.getHEAD_SWK_SSY_DATE()) ? "" : DateUtil.toYMDString(entity
            .getHEAD_SWK_SSY_DATE());// 採用日
        result[115] = Util.avoidNull(entity.getHEAD_SWK_UTK_NO());// 打刻番号
        result[116] = Util.avoidNull(entity.getHEAD_SWK_CBK_CODE());// 出金口座
        result[117] = Util.avoidNull(entity.getHEAD_SWK_SEI_KBN());// 請求区分
        result[118] = Util.isNullOrEmpty(entity.getHEAD_SWK_AR_DATE()) ? "" : DateUtil.toYMDString(entity
            .getHEAD_SWK_AR_DATE());// ＡＲ対象日
        // For "0" the credit-side columns are blanked and the debit side is kept; "1" does the
        // reverse. Any other value keeps both sides, and the posting columns are never cleared.
        if ("0".equals(entity.getSWK_DC_KBN())) {
            result[6] = getWord("C00080");// 貸借区分

            result[18] = NumberFormatUtil.formatNumber(entity.getSWK_DR_IN_KIN(), entity.getSWK_CUR_MST());// 借方伝票通貨金額
            result[19] = "";// 貸方伝票通貨金額
            result[21] = NumberFormatUtil.formatNumber(entity.getSWK_DR_IN_ZEI_KIN(), entity.getSWK_CUR_MST());// 借方伝票通貨税抜本体金額
            result[120] = NumberFormatUtil.formatNumber(entity.getSWK_DR_ZEI_KIN(), digit);// 借方税金額
            result[22] = "";// 貸方伝票通貨税抜本体金額
            result[121] = "";// 貸方税金額

            result[24] = NumberFormatUtil.formatNumber(entity.getSWK_DR_KIN(), digit);// 借方基軸通貨金額
            result[25] = "";// 貸方基軸通貨金額

        } else if ("1".equals(entity.getSWK_DC_KBN())) {
            result[6] = getWord("C00068");// 貸借区分

            result[18] = "";// 借方伝票通貨金額
            result[19] = NumberFormatUtil.formatNumber(entity.getSWK_CR_IN_KIN(), entity.getSWK_CUR_MST());// 貸方伝票通貨金額
            result[21] = "";// 借方伝票通貨税抜本体金額
            result[120] = "";// 借方税金額
            result[22] = NumberFormatUtil.formatNumber(entity.getSWK_CR_IN_ZEI_KIN(), entity.getSWK_CUR_MST());// 貸方伝票通貨税抜本体金額
            result[121] = NumberFormatUtil.formatNumber(entity.getSWK_CR_ZEI_KIN(), digit);// 貸方税金額
            result[24] = "";// 借方基軸通貨金額
            result[25] = NumberFormatUtil.formatNumber(entity.getSWK_CR_KIN(), digit);// 貸方基軸通貨金額
        }

        result[123] = Util.isNullOrEmpty(entity.getSWK_KESI_DATE()) ? "" : DateUtil.toYMDString(entity
            .getSWK_KESI_DATE());// 消込日
        result[124] = Util.avoidNull(entity.getSWK_KESI_DEN_NO());// 消込伝票番号
        result[125] = Util.isNullOrEmpty(entity.getSWK_SOUSAI_DATE()) ? "" : DateUtil.toYMDString(entity
            .getSWK_SOUSAI_DATE());// 相殺日
        result[126] = Util.avoidNull(entity.getSWK_SOUSAI_DEN_NO());// 相殺伝票番号
        result[127] = Util.avoidNull(entity.getDEN_SYU_CODE());// 伝票種別
        result[128] = Util.avoidNull(entity.getSWK_BOOK_NO());// 帳簿番号
        result[129] = Util.avoidNull(entity.getSWK_ADJ_KBN());// 調整区分
        result[130] = Util.avoidNull(entity.getSWK_SOUSAI_GYO_NO());// 相殺行番号
        result[131] = Util.avoidNull(entity.getSWK_EST_DEN_NO());// 見積伝票番号
        result[132] = Util.avoidNull(entity.getSWK_STL_DEN_NO());// 決済伝票番号
        result[133] = Util.avoidNull(entity.getSWK_MAE_DEN_NO());// 前伝票番号
        result[134] = Util.avoidNull(entity.getSWK_MAE_GYO_NO());// 前行番号
        result[135] = Util.avoidNull(entity.getSWK_APAR_KESI_KBN());// AP/AR消込区分
        result[136] = Util.avoidNull(entity.getSWK_APAR_DEN_NO());// AP/AR消込伝票ＮＯ
        result[137] = Util.avoidNull(entity.getSWK_APAR_GYO_NO());// AP/AR消込行ＮＯ

        // エンティティを設定
        result[119] = entity;

        return result;
    }

    /**
     * 照会画面に検索結果を設定する
     * 
     * @param dataList 検索結果
     */
    protected void searchViewSetDataList(List<T_GL0360> dataList) {
        searchView.ctrlSearchTerms.setValue(panel.ctrlSearchTerms.getValue());
        searchView.txtSearchTerms.setValue(panel.txtSearchTerms.getText());

        // The KEY currency type formats with the key currency's digits; anything else uses the
        // functional currency's digits.
        int digit =
                panel.cmbBookCurrencyComboBox.getCurrencyType() == CurrencyType.KEY ? super.getCompany()
                    .getAccountConfig()
                    .getKeyCurrency()
                    .getDecimalPoint() : super.getCompany()
                    .getAccountConfig()
                    .getFunctionalCurrency()
                    .getDecimalPoint();

        for (T_GL0360 sp : dataList) {
            searchView.ssJournalizingSearchSearchResult.addRow(searchViewMakeVectorData(sp, digit));
        }

        searchView.numObjectNumber.setNumberValue(dataList.size());

        // メモリの容量確保のため。
        System.gc();
    }

	/**
	 * 仕訳(項目数仕訳)一覧画面_イベント追加
	 */
	protected void searchViewAddEvent() {
		searchView.btnItemSummary.addActionListener(new ActionListener() {// 項目数サマリー(F3)

					@Override
					public void actionPerformed(ActionEvent evt) {
						searchView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						showItemSummaryDialog();
						searchView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});
		searchView.btnReturn.addActionListener(new ActionListener() {// 戻る(F5)

					@Override
					public void actionPerformed(ActionEvent evt) {
						// Only hides the result dialog; the next search creates a new one.
						disposeDialog(1);
					}
				});

		searchView.btnItemSelections.addActionListener(new ActionListener() {// SEJ項目選択(F6)

			@Override
			public void actionPerformed(ActionEvent evt) {
				searchView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				showItemSelectionDialog();
				searchView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * SEJ項目選択画面表示
	 */
	protected void showItemSelectionDialog() {

		try {

			itemSelectionsDialog = new GL0360JournalizingItemDialog(getCompany(), panel.getParentFrame(), true);

			// 「条件明細」の値を設定
			itemSelectionsDialog.ctrlSearchCondition.setValue(panel.ctrlSearchTerms.getValue());
			// 条件明細の値を設定
			itemSelectionsDialog.txtSearchCondition.setValue(panel.txtSearchTerms.getText());

			itemSelectionsReflesh();

			itemSelectionsSetupPreSejCol();

			itemSelectionsAddEvent();

			itemSelectionsDialog.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * SEJ項目選択画面に関するイベントを設定する
	 */
	protected void itemSelectionsAddEvent() {
		itemSelectionsDialog.btnExcel.addActionListener(new ActionListener() {// EXCEL出力(F1)

					@Override
					public void actionPerformed(ActionEvent evt) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						excelOutPut();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});
		itemSelectionsDialog.btnReturn.addActionListener(new ActionListener() {// 戻る(F5)

					@Override
					public void actionPerformed(ActionEvent evt) {
						disposeDialog(2);
					}
				});

		itemSelectionsDialog.ssRightItem.addFocusListener(new FocusAdapter() {// 集計・表示項目右

					@Override
					public void focusLost(FocusEvent e) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						itemSelDialogSSRightItemafterSelect();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});

		itemSelectionsDialog.ssRightItem.addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent evt) {
				itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				itemSelDialogSSRightItemafterSelect();
				itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		itemSelectionsDialog.btnEntry.addActionListener(new ActionListener() {// 追加

					@Override
					public void actionPerformed(ActionEvent evt) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						itemSelDialogBtnEntryActionPerformed();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});

		itemSelectionsDialog.btnAllItemEntry.addActionListener(new ActionListener() {// 追加ALL

					@Override
					public void actionPerformed(ActionEvent evt) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						itemSelDialogBtnAllItemEntryActionPerformed();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});

		itemSelectionsDialog.btnCancel.addActionListener(new ActionListener() {// 除外

					@Override
					public void actionPerformed(ActionEvent evt) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						itemSelDialogBtnCancelActionPerformed();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});

		itemSelectionsDialog.btnAllItemCancel.addActionListener(new ActionListener() {// 除外ALL

					@Override
					public void actionPerformed(ActionEvent evt) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						itemSelDialogBtnAllItemCancelActionPerformed();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});

		itemSelectionsDialog.btnUp.addActionListener(new ActionListener() {// ⇧

					@Override
					public void actionPerformed(ActionEvent evt) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						itemSelDialogBtnUpActionPerformed();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});

		itemSelectionsDialog.btnDown.addActionListener(new ActionListener() {// ⇩

					@Override
					public void actionPerformed(ActionEvent evt) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						itemSelDialogBtnDownPerformed();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});
	}

	/**
	 * ⇧
	 */
	protected void itemSelDialogBtnUpActionPerformed() {

		int[] selectRow = itemSelectionsDialog.ssRightItem.getSelectedRows();
		int startRow = selectRow[0];
		int endRow = selectRow[selectRow.length - 1];

		// The swap handles an index array in descending order.
		if (startRow > endRow) {
			startRow = endRow;
			endRow = selectRow[0];
		}
		if (startRow == 0) {
			return;
		}

		itemSelectionsDialog.ssRightItem.moveRow(startRow, endRow, startRow - 1);
		itemSelectionsDialog.ssRightItem.setRowSelectionInterval(startRow - 1, endRow - 1);

		if (startRow == 1) {

			itemSelectionsDialog.btnUp.setEnabled(false);
		}
		itemSelectionsDialog.btnDown.setEnabled(true);
	}

	/**
	 * ⇩
	 */
	protected void itemSelDialogBtnDownPerformed() {
		int[] selectRow = itemSelectionsDialog.ssRightItem.getSelectedRows();
		int startRow = selectRow[0];
		int endRow = selectRow[selectRow.length - 1];

		if (startRow > endRow) {
			startRow = endRow;
			endRow = selectRow[0];
		}
		itemSelectionsDialog.ssRightItem.moveRow(startRow, endRow, startRow + 1);
		itemSelectionsDialog.ssRightItem.setRowSelectionInterval(startRow + 1, endRow + 1);
		if (endRow == itemSelectionsDialog.ssRightItem.getRowCount() - 2) {

			itemSelectionsDialog.btnDown.setEnabled(false);

		}
		itemSelectionsDialog.btnUp.setEnabled(true);
	}

	/**
	 * 除外
	 */
	protected void itemSelDialogBtnCancelActionPerformed() {
		int[] selectRow = itemSelectionsDialog.ssRightItem.getSelectedRows();
		int startRow = selectRow[0];
		int endRow = selectRow[selectRow.length - 1];

		if (startRow > endRow) {
			startRow = endRow;
			endRow = selectRow[0];
		}
		int intIndex = 0;
		for (int i = startRow; i <= endRow; i++) {
			Object[] rowData = new Object[3];
			rowData[0] = itemSelectionsDialog.ssRightItem.getRowValueAt(i,
					GL0360JournalizingItemDialog.SCLeft.ItemClassCode);
			rowData[1] = itemSelectionsDialog.ssRightItem.getRowValueAt(i,
					GL0360JournalizingItemDialog.SCLeft.ItemClassName);
			rowData[2] = itemSelectionsDialog.ssRightItem.getRowValueAt(i,
					GL0360JournalizingItemDialog.SCLeft.ItemClassIndex);

			// 集計・表示項目（左）項目分類の整列順にて追加行のindexを決める
			intIndex = itemSelectionsDialog.ssLeftItem.getRowCount();
			for (int k = 0; k < itemSelectionsDialog.ssLeftItem.getRowCount(); k++) {
				int right = Util.avoidNullAsInt(itemSelectionsDialog.ssRightItem.getRowValueAt(i,
						GL0360JournalizingItemDialog.SCRight.ItemClassIndex));
				int left = Util.avoidNullAsInt(itemSelectionsDialog.ssLeftItem.getRowValueAt(k,
						GL0360JournalizingItemDialog.SCLeft.ItemClassIndex));
				if (right <= left) {
					intIndex = k;
					break;
				}

			}
			itemSelectionsDialog.ssLeftItem.insertRow(intIndex, rowData);
		}
		// Selects where the last returned row was inserted.
		itemSelectionsDialog.ssLeftItem.setRowSelection(intIndex);
		// Removing at startRow repeatedly works because each removal shifts the next selected row
		// up into that position.
		for (int i = startRow; i <= endRow; i++) {
			itemSelectionsDialog.ssRightItem.removeRow(startRow);
		}

		// After removal, the row now at startRow is selected, or the one above when startRow is
		// past the end.
		if (startRow == 0) { // 削除行先頭

			if (itemSelectionsDialog.ssRightItem.getRowCount() >= 1) {
				itemSelectionsDialog.ssRightItem.setRowSelection(0);
			}
		} else { // 削除範囲内行以外先頭以外.

			if (itemSelectionsDialog.ssRightItem.getRowCount() > startRow) {
				itemSelectionsDialog.ssRightItem.setRowSelection(startRow);
			} else {
				itemSelectionsDialog.ssRightItem.setRowSelection(startRow - 1);
			}
		}

		// ボタン設定

		itemSelectionsDialog.btnEntry.setEnabled(true);
		itemSelectionsDialog.btnAllItemEntry.setEnabled(true);
		if (itemSelectionsDialog.ssRightItem.getRowCount() == 0) {
			itemSelectionsDialog.btnExcel.setEnabled(false);
			itemSelectionsDialog.btnCancel.setEnabled(false);
			itemSelectionsDialog.btnAllItemCancel.setEnabled(false);
			itemSelectionsDialog.btnDown.setEnabled(false);
			itemSelectionsDialog.btnUp.setEnabled(false);
		}

		// The up and down buttons follow the new selection.
		if (itemSelectionsDialog.ssRightItem.getSelectedRow() == 0) {
			itemSelectionsDialog.btnUp.setEnabled(false);
		}
		if (itemSelectionsDialog.ssRightItem.getSelectedRow() == itemSelectionsDialog.ssRightItem.getRowCount() - 1) {
			itemSelectionsDialog.btnDown.setEnabled(false);
		}
	}

	/**
	 * 除外 ALL
	 */
	protected void itemSelDialogBtnAllItemCancelActionPerformed() {
		itemSelectionsDialog.ssLeftItem.removeRow();
		getItemListData(false);
		if (itemSelectionsDialog.ssLeftItem.getRowCount() >= 1) {
			itemSelectionsDialog.ssLeftItem.setRowSelection(0);
		}
		itemSelectionsDialog.ssRightItem.removeRow();
		itemSelectionsDialog.btnEntry.setEnabled(true);
		itemSelectionsDialog.btnAllItemEntry.setEnabled(true);
		itemSelectionsDialog.btnExcel.setEnabled(false);
		itemSelectionsDialog.btnCancel.setEnabled(false);
		itemSelectionsDialog.btnAllItemCancel.setEnabled(false);
		itemSelectionsDialog.btnUp.setEnabled(false);
		itemSelectionsDialog.btnDown.setEnabled(false);
	}

	/**
	 * 追加
	 */
	protected void itemSelDialogBtnEntryActionPerformed() {

		int[] selectRow = itemSelectionsDialog.ssLeftItem.getSelectedRows();
		int startRow = selectRow[0];
		int endRow = selectRow[selectRow.length - 1];

		if (startRow > endRow) {
			startRow = endRow;
			endRow = selectRow[0];
		}

		for (int i = startRow; i <= endRow; i++) {
			Object[] rowData = new Object[3];
			rowData[0] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i,
					GL0360JournalizingItemDialog.SCLeft.ItemClassCode);
			rowData[1] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i,
					GL0360JournalizingItemDialog.SCLeft.ItemClassName);
			rowData[2] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i,
					GL0360JournalizingItemDialog.SCLeft.ItemClassIndex);
			itemSelectionsDialog.ssRightItem.addRow(rowData);
		}

		// The start of the appended block is rowCount - (end - start) - 1.
		itemSelectionsDialog.ssRightItem.setRowSelectionInterval(itemSelectionsDialog.ssRightItem.getRowCount()
				- (endRow - startRow) - 1, itemSelectionsDialog.ssRightItem.getRowCount() - 1);
		for (int i = startRow; i <= endRow; i++) {
			itemSelectionsDialog.ssLeftItem.removeRow(startRow);
		}

		if (startRow == 0) { // 削除行先頭

			if (itemSelectionsDialog.ssLeftItem.getRowCount() >= 1) {
				itemSelectionsDialog.ssLeftItem.setRowSelection(0);
			}
		} else { // 削除範囲内行以外先頭以外.

			if (itemSelectionsDialog.ssLeftItem.getRowCount() > startRow) {
				itemSelectionsDialog.ssLeftItem.setRowSelection(startRow);
			} else {
				itemSelectionsDialog.ssLeftItem.setRowSelection(startRow - 1);
			}
		}

		// ボタン設定

		itemSelectionsDialog.btnExcel.setEnabled(true);
		itemSelectionsDialog.btnCancel.setEnabled(true);
		itemSelectionsDialog.btnAllItemCancel.setEnabled(true);
		if (itemSelectionsDialog.ssLeftItem.getRowCount() == 0) {
			itemSelectionsDialog.btnEntry.setEnabled(false);
			itemSelectionsDialog.btnAllItemEntry.setEnabled(false);
		}

		// The new block sits at the bottom, so down is disabled and up is enabled when there are 2
		// or more rows.
		if (itemSelectionsDialog.ssRightItem.getRowCount() >= 2) {
			itemSelectionsDialog.btnDown.setEnabled(false);
			itemSelectionsDialog.btnUp.setEnabled(true);
		}
		// The count minus (end - start) equals 1 only when the right list holds just the added
		// block, which starts at row 0, so up is disabled.
		if (itemSelectionsDialog.ssRightItem.getRowCount() - (endRow - startRow) == 1) {
			itemSelectionsDialog.btnUp.setEnabled(false);
		}

	}

	/**
	 * 追加 ALL
	 */
	protected void itemSelDialogBtnAllItemEntryActionPerformed() {
		int nowRowS = itemSelectionsDialog.ssLeftItem.getRowCount();
		for (int i0 = 0; i0 < nowRowS; i0++) {
			Object[] rowData = new Object[3];
			rowData[0] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i0,
					GL0360JournalizingItemDialog.SCLeft.ItemClassCode);
			rowData[1] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i0,
					GL0360JournalizingItemDialog.SCLeft.ItemClassName);
			rowData[2] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i0,
					GL0360JournalizingItemDialog.SCLeft.ItemClassIndex);

			itemSelectionsDialog.ssRightItem.addRow(rowData);
		}
		if (itemSelectionsDialog.ssRightItem.getRowCount() >= 1) {
			itemSelectionsDialog.ssRightItem.setRowSelection(0);
		}

		itemSelectionsDialog.ssLeftItem.removeRow();
		// ボタン設定
		itemSelectionsDialog.btnExcel.setEnabled(true);
		itemSelectionsDialog.btnCancel.setEnabled(true);
		itemSelectionsDialog.btnAllItemCancel.setEnabled(true);
		itemSelectionsDialog.btnEntry.setEnabled(false);
		itemSelectionsDialog.btnAllItemEntry.setEnabled(false);
		itemSelectionsDialog.btnDown.setEnabled(true);
		itemSelectionsDialog.btnUp.setEnabled(false);

	}

	/**
	 * 集計・表示項目（右）フォーカス時に発生するロジック 
	 */
	protected void itemSelDialogSSRightItemafterSelect() {

		int[] selectRow = itemSelectionsDialog.ssRightItem.getSelectedRows();

		// 右リストの選択行がない時
		if (Util.isNullOrEmpty(selectRow) || selectRow.length == 0) {
			return;
		}
		int startRow = selectRow[0];
		int endRow = selectRow[selectRow.length - 1];

		if (startRow > endRow) {
			startRow = endRow;
			endRow = selectRow[0];
		}
		itemSelectionsDialog.btnDown.setEnabled(true);
		itemSelectionsDialog.btnUp.setEnabled(true);
		if (startRow == 0) { // 選択範囲、先頭

			itemSelectionsDialog.btnUp.setEnabled(false);
		}
		if (endRow == itemSelectionsDialog.ssRightItem.getRowCount() - 1) { // 範囲末尾（集計・表示項目（右）最終行）

			itemSelectionsDialog.btnDown.setEnabled(false);
		}

	}

	/**
	 * 仕訳項目選択 保存画面呼び出し時 保存済み集計・表示項目の設定.
	 */
	protected void itemSelectionsSetupPreSejCol() {

		try {

			// 保存済みの集計・表示項目を取得する
			if (Util.isNullOrEmpty(itemSelectionsDialog.ctrlSearchCondition.getValue())) {
				return;
			}
			JournalizingSearchGetterCondition condition = new JournalizingSearchGetterCondition();
			condition.setStrSumKbn("0");
			condition.setStrSejCode(itemSelectionsDialog.ctrlSearchCondition.getValue());

			List<SEJ_COL_TBL> recordIte = (List<SEJ_COL_TBL>) request(getModelClass(), "getSejColData",
					new Object[] { condition });

			if (recordIte == null || recordIte.size() == 0) {
				return;
			}
			itemSelDialogSetSaveSejColForSS(recordIte);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 仕訳項目選択 保存画面呼び出し時の保存済み集計・表示項目を設定.
	 */
	protected void itemSelDialogSetSaveSejColForSS(List<SEJ_COL_TBL> recordIte) {

		int rowCount = itemSelectionsDialog.ssLeftItem.getRowCount();
		List selectRow = new ArrayList();
		for (int listCount = 0; listCount < recordIte.size(); listCount++) {

			SEJ_COL_TBL bean = recordIte.get(listCount);
			for (int i = 0; i < rowCount; i++) {
				if (Util.avoidNull(bean.getCOL_NO()).equals(
						itemSelectionsDialog.ssLeftItem.getRowValueAt(i,
								GL0360JournalizingItemDialog.SCLeft.ItemClassIndex))) {

					Object[] rowData = new Object[3];
					rowData[0] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i,
							GL0360JournalizingItemDialog.SCLeft.ItemClassCode);
					rowData[1] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i,
							GL0360JournalizingItemDialog.SCLeft.ItemClassName);
					rowData[2] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i,
							GL0360JournalizingItemDialog.SCLeft.ItemClassIndex);
					itemSelectionsDialog.ssRightItem.addRow(rowData);

					selectRow.add(i);
				}
			}
		}
		// Sorting is needed because matches are collected in saved order, not row order.
		Collections.sort(selectRow);
		for (int listCount = selectRow.size() - 1; listCount >= 0; listCount--) {
			itemSelectionsDialog.ssLeftItem.removeRow(Util.avoidNullAsInt(selectRow.get(listCount)));
		}
		if (itemSelectionsDialog.ssRightItem.getRowCount() >= 1) {
			itemSelectionsDialog.ssRightItem.setRowSelection(0);
		}
		if (itemSelectionsDialog.ssLeftItem.getRowCount() >= 1) {
			itemSelectionsDialog.ssLeftItem.setRowSelection(0);
		}
		itemSelectionsDialog.btnExcel.setEnabled(true);
		itemSelectionsDialog.btnCancel.setEnabled(true);
		itemSelectionsDialog.btnAllItemCancel.setEnabled(true);
		if (itemSelectionsDialog.ssLeftItem.getRowCount() == 0) {
			itemSelectionsDialog.btnEntry.setEnabled(false);
			itemSelectionsDialog.btnAllItemEntry.setEnabled(false);
		}
		// The right list's first row is selected, so up is disabled and, with 2 or more rows, down
		// is disabled as well.
		if (itemSelectionsDialog.ssRightItem.getRowCount() >= 2) {
			itemSelectionsDialog.btnDown.setEnabled(false);
			itemSelectionsDialog.btnUp.setEnabled(true);
		}
		if (itemSelectionsDialog.ssRightItem.getRowCount() == 1) {
			itemSelectionsDialog.btnUp.setEnabled(false);
		}
	}

	/**
	 * リストの取得（集計項目選択ダイアログ、集計表設定ダイアログ）
	 * 
	 * @param isSummaryDialog
	 */
	protected void getItemListData(boolean isSummaryDialog) {
		String lang = getUser().getLanguage();

		AccountConfig accountConfig = getCompany().getAccountConfig();
		for (int i = 0; i < SearchItem.values().length; i++) {
			SearchItem type = SearchItem.values()[i];
			Object[] rowData = new Object[3];

			rowData[0] = type.getItemClass(lang, accountConfig);
			rowData[1] = type.getItemName(lang, accountConfig);
			// The enum position is kept as text in the third column. The summary dialog reads it
			// back as GL0360JournalizingSummaryDialog.SC.Index to put returned items back in their original place.
			rowData[2] = i + "";

			// "Auto" items take their names from the company's configured item names instead of a
			// fixed word.
			if ("Auto".equals(type.key)) {
				rowData[1] = getItemName(type);
			}

			// The same rows go to either the summary dialog or the item-selection dialog.
			if (isSummaryDialog) {
				summaryDialog.ssSearchItem.addRow(rowData);
			} else {
				itemSelectionsDialog.ssLeftItem.addRow(rowData);
			}
		}

		// 集計表設定ダイアログの場合
		if (isSummaryDialog) {
			setHiddenRow(summaryDialog.ssSearchItem);
		} else {

			// 集計項目選択ダイアログの場合
			setHiddenRow(itemSelectionsDialog.ssLeftItem);
		}
	}

	/**
	 * 会計設定に応じた項目名称を取得
	 * 
	 * @param type
	 * @return 項目名称
	 */
	public String getItemName(SearchItem type) {

		String name = "";
		String headerWord = getWord("C01943"); // ヘッダ
		String codeWord = getWord("C00174"); // コード
		String nameWord = getWord("C00518"); // 名称
		String partnerWord = getWord("C01942"); // 相手

		String kmkName = conf.getItemName();
		String hkmName = conf.getSubItemName();
		String ukmName = conf.getDetailItemName();
		String mng1Name = conf.getManagement1Name();
		String mng2Name = conf.getManagement2Name();
		String mng3Name = conf.getManagement3Name();
		String mng4Name = conf.getManagement4Name();
		String mng5Name = conf.getManagement5Name();
		String mng6Name = conf.getManagement6Name();
		String hkm1Name = conf.getNonAccounting1Name(); // 非会計科目の名前称
		String hkm2Name = conf.getNonAccounting2Name(); // 非会計科目の名前称
		String hkm3Name = conf.getNonAccounting3Name(); // 非会計科目の名前

		if (SearchItem.ITEM_SWK_KMK_CODE == type) {

			name = kmkName + codeWord;
		} else if (SearchItem.ITEM_SWK_KMK_NAME == type) {

			name = kmkName + nameWord;
		} else if (SearchItem.ITEM_SWK_HKM_CODE == type) {

			name = hkmName + codeWord;
		} else if (SearchItem.ITEM_SWK_HKM_NAME == type) {

			name = hkmName + nameWord;
		} else if (SearchItem.ITEM_SWK_UKM_CODE == type) {

			name = ukmName + codeWord;
		} else if (SearchItem.ITEM_SWK_UKM_NAME == type) {

			name = ukmName + nameWord;
		} else if (SearchItem.ITEM_HDR_SWK_KMK_CODE == type) {

			name = headerWord + kmkName + codeWord;
		} else if (SearchItem.ITEM_HDR_SWK_KMK_NAME == type) {

			name = headerWord + kmkName + nameWord;
		} else if (SearchItem.ITEM_HDR_SWK_HKM_CODE == type) {

			name = headerWord + hkmName + codeWord;
		} else if (SearchItem.ITEM_HDR_SWK_HKM_NAME == type) {

			name = headerWord + hkmName + nameWord;
		} else if (SearchItem.ITEM_HDR_SWK_UKM_CODE == type) {

			// Header detail items fall back to a fixed word when the company has no detail-item
			// name.
			if (!Util.isNullOrEmpty(ukmName)) {
				name = headerWord + ukmName + codeWord;
			} else {
				name = headerWord + getWord("C00025") + codeWord;
			}
		} else if (SearchItem.ITEM_HDR_SWK_UKM_NAME == type) {

			if (!Util.isNullOrEmpty(ukmName)) {
				name = headerWord + ukmName + nameWord;
			} else {
				name = headerWord + getWord("C00025") + nameWord;
			}
		} else if (SearchItem.ITEM_SWK_AT_KMK_CODE == type) {

			name = partnerWord + kmkName + codeWord;
		} else if (SearchItem.ITEM_SWK_AT_KMK_NAME == type) {

			name = partnerWord + kmkName + nameWord;
		} else if (SearchItem.ITEM_SWK_AT_HKM_CODE == type) {

			name = partnerWord + hkmName + codeWord;
		} else if (SearchItem.ITEM_SWK_AT_HKM_NAME == type) {

			name = partnerWord + hkmName + nameWord;
		} else if (SearchItem.ITEM_SWK_AT_UKM_CODE == type) {

			name = partnerWord + ukmName + codeWord;
		} else if (SearchItem.ITEM_SWK_AT_UKM_NAME == type) {

			name = partnerWord + ukmName + nameWord;
		} else if (SearchItem.ITEM_SWK_AT_DEP_NAME == type) {

			name = partnerWord + getWord("C00723"); // 部門
		} else if (SearchItem.ITEM_SWK_KNR_CODE_1 == type) {

			name = mng1Name + getWord("C00174");
		} else if (SearchItem.ITEM_SWK_KNR_CODE_2 == type) {

			name = mng2Name + getWord("C00174");
		} else if (SearchItem.ITEM_SWK_KNR_CODE_3 == type) {

			name = mng3Name + getWord("C00174");
		} else if (SearchItem.ITEM_SWK_KNR_CODE_4 == type) {

			name = mng4Name + getWord("C00174");
		} else if (SearchItem.ITEM_SWK_KNR_CODE_5 == type) {

			name = mng5Name + getWord("C00174");
		} else if (SearchItem.ITEM_SWK_KNR_CODE_6 == type) {

			name = mng6Name + getWord("C00174");
		} else if (SearchItem.ITEM_SWK_KNR_NAME_1 == type) {

			name = mng1Name;
		} else if (SearchItem.ITEM_SWK_KNR_NAME_2 == type) {

			name = mng2Name;
		} else if (SearchItem.ITEM_SWK_KNR_NAME_3 == type) {

			name = mng3Name;
		} else if (SearchItem.ITEM_SWK_KNR_NAME_4 == type) {

			name = mng4Name;
		} else if (SearchItem.ITEM_SWK_KNR_NAME_5 == type) {

			name = mng5Name;
		} else if (SearchItem.ITEM_SWK_KNR_NAME_6 == type) {

			name = mng6Name;

		} else if (SearchItem.ITEM_SWK_HM_1 == type) {

			name = hkm1Name;
		} else if (SearchItem.ITEM_SWK_HM_2 == type) {

			name = hkm2Name;
		} else if (SearchItem.ITEM_SWK_HM_3 == type) {

			name = hkm3Name;
		}

		return name;

	}

	/**
	 * 会計情報で使用しない情報のリストを非表示にする
	 * 
	 * @param table 対象のテーブル
	 */
	protected void setHiddenRow(TTable table) {
		table.getRowCount();
		int intRemove = 0;

		// The detail-item setting also removes rows 60, 61, 77 and 78 at the end, so its single
		// flag controls six rows.
		if (!super.getCompany().getAccountConfig().isUseDetailItem()) {
			table.removeRow(11 - intRemove);
			intRemove++;
			table.removeRow(12 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseManagement1()) {
			table.removeRow(36 - intRemove);
			intRemove++;
			table.removeRow(37 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseManagement2()) {
			table.removeRow(38 - intRemove);
			intRemove++;
			table.removeRow(39 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseManagement3()) {
			table.removeRow(40 - intRemove);
			intRemove++;
			table.removeRow(41 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseManagement4()) {
			table.removeRow(42 - intRemove);
			intRemove++;
			table.removeRow(43 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseManagement5()) {
			table.removeRow(44 - intRemove);
			intRemove++;
			table.removeRow(45 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseManagement6()) {
			table.removeRow(46 - intRemove);
			intRemove++;
			table.removeRow(47 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseNotAccounting1()) {
			table.removeRow(49 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseNotAccounting2()) {
			table.removeRow(50 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseNotAccounting3()) {
			table.removeRow(51 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseDetailItem()) {
			table.removeRow(60 - intRemove);
			intRemove++;
			table.removeRow(61 - intRemove);
			intRemove++;
			table.removeRow(77 - intRemove);
			intRemove++;
			table.removeRow(78 - intRemove);
			intRemove++;
		}

	}

	/**
	 * 集計項目選択画面再表示
	 */
	protected void itemSelectionsReflesh() {
		itemSelectionsDialog.btnExcel.setEnabled(false); // 「エクセル出力」ボタン
		itemSelectionsDialog.btnCancel.setEnabled(false); // 「取消」の設定
		itemSelectionsDialog.btnAllItemCancel.setEnabled(false); // 「全取消」の設定
		itemSelectionsDialog.btnUp.setEnabled(false); // 「↑」の設定
		itemSelectionsDialog.btnDown.setEnabled(false); // 「↓」の設定

		// 集計項目選択ダイアログにデータを表示
		getItemListData(false);
		if (itemSelectionsDialog.ssLeftItem.getRowCount() >= 1) {
			itemSelectionsDialog.ssLeftItem.setRowSelection(0);

		}

		itemSelectionsDialog.ssRightItem.removeRow(); // 右には行をクリア
	}

	/**
	 * 集計表設定ダイアログ表示
	 */
	protected void showItemSummaryDialog() {
		try {

			// 集計表設定ダイアログ
			summaryDialog = new GL0360JournalizingSummaryDialog(getCompany(), panel.getParentFrame(), true);

			// 親画面からデータを取得する
			// 親画面の検索条件コードを渡す
			summaryDialog.ctrlSearchCondition.setValue(panel.ctrlSearchTerms.getValue());
			// 親画面の検索条件名称を渡す
			summaryDialog.txtSearchCondition.setValue(panel.txtSearchTerms.getText());

			// 集計表設定のアクションを取得する
			summaryDialogAddEvent();

			// 集計表設定のリフレッシュ
			summaryDialogReflesh();

			// 前回選択した項目を選択表示
			summaryDialogRefleshSetupPreSejCol();

			// 集計表設定ダイアログを表示する
			summaryDialog.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * ダイアログを閉じる
	 * 
	 * @param dialogKbn
	 */
	protected void disposeDialog(int dialogKbn) {
		if (dialogKbn == 1) {

			// 検索ポップアップ画面を閉じる
			searchView.setVisible(false);
		} else if (dialogKbn == 2) {

			// 「集計項目選択」ポップアップ画面を閉じる
			itemSelectionsDialog.setVisible(false);
		} else if (dialogKbn == 3) {

			// 設定ポップアップ画面を閉じる
			editView.setVisible(false);
		} else if (dialogKbn == 4) {

			// 「集計表設定」ポップアップ画面を閉じる
			summaryDialog.setVisible(false);
		}
	}

	/**
	 * 集計表設定ダイアログのアクションを有効化処理
	 */
	protected void summaryDialogAddEvent() {
		// 「エクセル出力」ボタン押下の処理設定
		summaryDialog.btnExcel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 集計表出力
				sumExcelOutPut();

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「終了」ボタン押下の処理設定
		summaryDialog.btnReturn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {

				// 「集計表設定」ポップアップ画面を閉じる
				disposeDialog(4);
			}
		});

		// 「集計項目一覧」リストの変更
		summaryDialog.ssSearchItem.addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent event) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「集計表設定」ダイアログのコンポーネントを制御
				summaryDialogCntrolComponentBySS(summaryDialog.ssSearchItem.getSelectedRow());

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// 「縦軸」の「設定」のボタン
		summaryDialog.btnVerticalAxisEntry.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「縦軸」の「設定」
				summaryDialogBtnVerticalEntry();

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「縦軸」の取消ボタン押下
		summaryDialog.btnVerticalAxisCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「縦軸」の取消ボタン押下
				summaryDialogBtnVerticalCancel();

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「横軸」の「設定」ボタン
		summaryDialog.btnHorizontalAxisEntry.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「横軸」の「設定」ボタン
				summaryDialogBtnHorizontalEntry();

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「横軸」の取消ボタン押下
		summaryDialog.btnHorizontalCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「横軸」の取消ボタン押下
				summaryDialogBtnHorizontalCancel();

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「係数」の設定ボタン押下
		summaryDialog.btnCoefficientInfoEntry.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「係数」の設定ボタン押下
				summaryDialogBtnCoefficientInfoEntry();

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「係数」の取消ボタン押下
		summaryDialog.btnCoefficientInfoCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「係数」の取消ボタン押下
				summaryDialogBtnCoefficientInfoCancel();

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * 「集計表設定」ダイアログの各種コンポーネントをテーブルの状態に応じて制御する
	 * 
	 * @param row 選択行
	 */
	protected void summaryDialogCntrolComponentBySS(int row) {
		// 制御処理なし

	}

	/**
	 * 「集計表設定」ダイアログ-「係数」の取消ボタン押下
	 */
	protected void summaryDialogBtnCoefficientInfoCancel() {
		// 選択範囲の開始インデクスと終了インデクスを取得
		int[] selectRow = summaryDialog.ssCoefficientInfo.getSelectedRows();
		int startRow = selectRow[0];
		int endRow = selectRow[selectRow.length - 1];
		if (startRow > endRow) {
			startRow = endRow;
			endRow = selectRow[0];
		}

		// 「係数」リストの取消ボタン
		int intIndex = 0;
		for (int i = startRow; i <= endRow; i++) {
			Object[] rowData = new Object[3];
			rowData[0] = Util.avoidNull(summaryDialog.ssCoefficientInfo.getRowValueAt(i, GL0360JournalizingSummaryDialog.SC.Code)); // コード
			rowData[1] = Util.avoidNull(summaryDialog.ssCoefficientInfo.getRowValueAt(i, GL0360JournalizingSummaryDialog.SC.Name)); // 名称
			rowData[2] = Util.avoidNull(summaryDialog.ssCoefficientInfo.getRowValueAt(i, GL0360JournalizingSummaryDialog.SC.Index)); // インデックス

			// 表示位置を計算
			intIndex = summaryDialog.ssSearchItem.getRowCount();
			for (int j = 0; j < summaryDialog.ssSearchItem.getRowCount(); j++) {
				int right = Util.avoidNullAsInt(summaryDialog.ssCoefficientInfo.getRowValueAt(i, GL0360JournalizingSummaryDialog.SC.Index));
				int left = Util.avoidNullAsInt(summaryDialog.ssSearchItem.getRowValueAt(j, GL0360JournalizingSummaryDialog.SC.Index));

				if (right <= left) {
					intIndex = j;
					break;
				}
			}

			// 「集計項目一覧」リストに戻す
			summaryDialog.ssSearchItem.insertRow(intIndex, rowData);
		}

		// 最後に戻した項目を選択
		summaryDialog.ssSearchItem.setRowSelection(intIndex);

		// 「係数」リストの選択項目を削除
		for (int i = startRow; i <= endRow; i++) {
			// Removing at startRow repeatedly deletes the whole block because each removal shifts
			// the next row up.
			summaryDialog.ssCoefficientInfo.removeRow(startRow);
		}

		// 次に選択される位置を計算
		if (startRow == 0) {
			if (summaryDialog.ssCoefficientInfo.getRowCount() >= 1) {
				summaryDialog.ssCoefficientInfo.setRowSelection(0);
			}
		} else {
			if (summaryDialog.ssCoefficientInfo.getRowCount() > startRow) {
				summaryDialog.ssCoefficientInfo.setRowSelection(startRow);
			} else {
				summaryDialog.ssCoefficientInfo.setRowSelection(startRow - 1);
			}
		}

		// 「縦軸」-「設定」ボタン
		summaryDialog.btnVerticalAxisEntry.setEnabled(true);

		// 「横軸」-「設定」ボタン
		summaryDialog.btnHorizontalAxisEntry.setEnabled(true);

		// 「係数」-「設定」ボタン
		// 有効
		summaryDialog.btnCoefficientInfoEntry.setEnabled(true);

		// 「係数」-「取消」ボタン
		// 「係数」用リスト[係数　一覧]に項目が無ければ
		if (summaryDialog.ssCoefficientInfo.getRowCount() == 0) {
			// 無効
			summaryDialog.btnCoefficientInfoCancel.setEnabled(false);
		}

		// パラメータの集計項目一覧の状態をEnabledに設定処理
		summaryDialogSetEnabled();
	}

	/**
	 * 「集計表設定」ダイアログ-「係数」の設定ボタン押下
	 */
	protected void summaryDialogBtnCoefficientInfoEntry() {
		// 選択範囲の開始インデクスと終了インデクスを取得
		int[] selectRow = summaryDialog.ssSearchItem.getSelectedRows();
		int startRow = selectRow[0];
		int endRow = selectRow[selectRow.length - 1];
		if (startRow > endRow) {
			startRow = endRow;
			endRow = selectRow[0];
		}

		// 「係数」リストに追加
		for (int i = startRow; i <= endRow; i++) {
			Object[] rowData = new Object[3];
			rowData[0] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i, GL0360JournalizingSummaryDialog.SC.Code)); // コード
			rowData[1] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i, GL0360JournalizingSummaryDialog.SC.Name)); // 名称
			rowData[2] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i, GL0360JournalizingSummaryDialog.SC.Index)); // インデックス

			// 「係数」用リスト[係数　一覧]に追加
			summaryDialog.ssCoefficientInfo.addRow(rowData);
		}

		// 追加された値を選択表示
		summaryDialog.ssCoefficientInfo.setRowSelection(summaryDialog.ssCoefficientInfo.getRowCount() - 1);

		// 「集計項目」リストの選択項目を削除
		for (int i = startRow; i <= endRow; i++) {
			summaryDialog.ssSearchItem.removeRow(startRow);
		}

		// 次に選択される位置を計算
		if (startRow == 0) {
			if (summaryDialog.ssSearchItem.getRowCount() >= 1) {
				summaryDialog.ssSearchItem.setRowSelection(0);
			}
		} else {
			if (summaryDialog.ssSearchItem.getRowCount() > startRow) {
				summaryDialog.ssSearchItem.setRowSelection(startRow);
			} else {
				summaryDialog.ssSearchItem.setRowSelection(startRow - 1);
			}
		}

		// 「係数」-「取消」ボタン
		// 有効
		summaryDialog.btnCoefficientInfoCancel.setEnabled(true);

		// [集計項目一覧]リストに項目がない
		if (summaryDialog.ssSearchItem.getRowCount() == 0) {
			// 「縦軸」-「設定」ボタンが無効
			summaryDialog.btnVerticalAxisEntry.setEnabled(false);

			// 「横軸」-「設定」ボタンが無効
			summaryDialog.btnHorizontalAxisEntry.setEnabled(false);

			// 「係数」-「設定」ボタンが無効
			summaryDialog.btnCoefficientInfoEntry.setEnabled(false);
		}

		// パラメータの集計項目一覧の状態をEnabledに設定処理
		summaryDialogSetEnabled();
	}

    /**
     * 集計表設定画面の横軸｢取消｣ボタン押下処理
     */
    protected void summaryDialogBtnHorizontalCancel() {
        // 選択された数を取得する
        // 選択された行の値を取得
        int[] selectRow = summaryDialog.ssHorizontalAxis.getSelectedRows();
        int startRow = selectRow[0];
        int endRow = selectRow[selectRow.length - 1];

        if (startRow > endRow) {
            startRow = endRow;
            endRow = selectRow[0];

        }

        int intIndex = 0;

        // 選択された行のみ、取消処理を行う。
        for (int i = startRow; i <= endRow; i++) {

            // 横軸項目から選択された行の値を退避する。
            Object[] rowData = new Object[3];
            rowData[0] = Util.avoidNull(summaryDialog.ssHorizontalAxis.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Code));
            rowData[1] = Util.avoidNull(summaryDialog.ssHorizontalAxis.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Name));
            rowData[2] = Util.avoidNull(summaryDialog.ssHorizontalAxis.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Index));

            // 横軸から項目へ戻す行の挿入先を取得する。
            // 既定は項目の末尾とする。
            intIndex = summaryDialog.ssSearchItem.getRowCount();

            for (int j = 0; j < summaryDialog.ssSearchItem.getRowCount(); j++) {

                int right = Util.avoidNullAsInt(summaryDialog.ssHorizontalAxis.getRowValueAt(i,
                        GL0360JournalizingSummaryDialog.SC.Index));
                int left = Util.avoidNullAsInt(summaryDialog.ssSearchItem.getRowValueAt(j,
                        GL0360JournalizingSummaryDialog.SC.Index));

                if (right <= left) {
                    intIndex = j;
                    break;
                }
            }

            // 項目に退避した行を挿入する
            summaryDialog.ssSearchItem.insertRow(intIndex, rowData);

        }

        // 最後に挿入された行を選択状態にする。
        summaryDialog.ssSearchItem.setRowSelection(intIndex);

        // 選択された行を削除する。
        for (int i = startRow; i <= endRow; i++) {
            summaryDialog.ssHorizontalAxis.removeRow(startRow);
        }

        // 次に残った行を選択状態に遷移させる
        if (startRow == 0) {

            // 選択された行が一番上の場合。
            // ⇒項目に何か行が残っている場合(0件より大きい)
            if (summaryDialog.ssSearchItem.getRowCount() >= 1) {
                // ⇒先頭行が選択された状態にする
                summaryDialog.ssSearchItem.setRowSelection(0);
            }

        } else if (summaryDialog.ssHorizontalAxis.getRowCount() > startRow) {
            // 選択された行より下に行がある場合、その行を選択された状態にする。
            summaryDialog.ssHorizontalAxis.setRowSelection(startRow);

            // 選択された行が一番下の場合。
        } else {
            // ⇒その上の行を選択された状態にする。
            summaryDialog.ssHorizontalAxis.setRowSelection(startRow - 1);

        }

        // 横軸から「取消」を行ったため、各軸や係数情報の追加が可能とする。
        summaryDialog.btnVerticalAxisEntry.setEnabled(true);
        summaryDialog.btnHorizontalAxisEntry.setEnabled(true);
        summaryDialog.btnCoefficientInfoEntry.setEnabled(true);

        if (summaryDialog.ssHorizontalAxis.getRowCount() == 0) {
            summaryDialog.btnHorizontalCancel.setEnabled(false);
        }

        summaryDialogSetEnabled();
    }

    /**
     * 集計表設定画面の横軸｢追加｣ボタン押下処理
     */
    protected void summaryDialogBtnHorizontalEntry() {
        // 選択された数を取得する
        // 選択された行の値を取得
        int[] selectRow = summaryDialog.ssSearchItem.getSelectedRows();
        int startRow = selectRow[0];
        int endRow = selectRow[selectRow.length - 1];

        if (startRow > endRow) {
            startRow = endRow;
            endRow = selectRow[0];

        }

        // 選択された行のみ横軸へそれぞれ追加する
        for (int i = startRow; i <= endRow; i++) {
            // 横軸項目に選択された行の値を退避する。
            Object[] rowData = new Object[3];
            rowData[0] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Code));
            rowData[1] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Name));
            rowData[2] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Index));

            // 「横軸」に選択された行を追加する
            summaryDialog.ssHorizontalAxis.addRow(rowData);
        }

        // 「横軸」に一番下の行を選択状態にする
        summaryDialog.ssHorizontalAxis.setRowSelection(summaryDialog.ssHorizontalAxis.getRowCount() - 1);

        for (int i = startRow; i <= endRow; i++) {
            summaryDialog.ssSearchItem.removeRow(startRow);
        }

        if (startRow == 0) {

            // 選択された行が一番上の場合。
            // ⇒項目に行が残っている場合(0件より大きい)
            if (summaryDialog.ssSearchItem.getRowCount() >= 1) {
                // ⇒その先頭行を選択された状態にする
                summaryDialog.ssSearchItem.setRowSelection(0);
            }

            // 選択された行より下に行がある場合。
        } else if (summaryDialog.ssSearchItem.getRowCount() > startRow) {
            // ⇒その下の行を選択された状態にする。
            summaryDialog.ssSearchItem.setRowSelection(startRow);

            // 選択された行が一番下の場合。
        } else {
            // ⇒その上の行を選択された状態にする。
            summaryDialog.ssSearchItem.setRowSelection(startRow - 1);
        }

        // 横軸の取消ボタンを可とする。
        summaryDialog.btnHorizontalCancel.setEnabled(true);
        if (summaryDialog.ssSearchItem.getRowCount() == 0) {
            summaryDialog.btnVerticalAxisEntry.setEnabled(false);
            summaryDialog.btnHorizontalAxisEntry.setEnabled(false);
            summaryDialog.btnCoefficientInfoEntry.setEnabled(false);
        }

        summaryDialogSetEnabled();
    }

    /**
     * 集計表設定画面の縦軸｢取消｣ボタン押下処理
     */
    protected void summaryDialogBtnVerticalCancel() {
        // 選択された数を取得する
        // 選択された行の値を取得
        int[] selectRow = summaryDialog.ssVerticalAxis.getSelectedRows();
        int startRow = selectRow[0];
        int endRow = selectRow[selectRow.length - 1];

        if (startRow > endRow) {
            startRow = endRow;
            endRow = selectRow[0];

        }

        int intIndex = 0;

        // 選択された行のみ、取消処理を行う。
        for (int i = startRow; i <= endRow; i++) {
            // 縦軸項目から選択された行の値を退避する。
            Object[] rowData = new Object[3];
            rowData[0] = Util.avoidNull(summaryDialog.ssVerticalAxis.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Code));
            rowData[1] = Util.avoidNull(summaryDialog.ssVerticalAxis.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Name));
            rowData[2] = Util.avoidNull(summaryDialog.ssVerticalAxis.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Index));

            // 縦軸から項目へ戻す行の挿入先を取得する。
            // 既定は項目の末尾とする。
            intIndex = summaryDialog.ssSearchItem.getRowCount();

            for (int j = 0; j < summaryDialog.ssSearchItem.getRowCount(); j++) {

                int right = Util.avoidNullAsInt(summaryDialog.ssVerticalAxis.getRowValueAt(i,
                        GL0360JournalizingSummaryDialog.SC.Index));
                int left = Util.avoidNullAsInt(summaryDialog.ssSearchItem.getRowValueAt(j,
                        GL0360JournalizingSummaryDialog.SC.Index));

                if (right <= left) {
                    intIndex = j;
                    break;
                }
            }

            // 項目に退避した行を挿入する
            summaryDialog.ssSearchItem.insertRow(intIndex, rowData);

        }

        // 最後に挿入された行を選択状態にする。
        summaryDialog.ssSearchItem.setRowSelection(intIndex);

        // 選択された行を削除する。
        for (int i = startRow; i <= endRow; i++) {
            summaryDialog.ssVerticalAxis.removeRow(startRow);
        }

        // 次に残った行を選択状態に遷移させる
        if (startRow == 0) {

            // 選択された行が一番上の場合。
            // ⇒縦軸に何か行が残っている場合(0件より大きい)
            if (summaryDialog.ssVerticalAxis.getRowCount() >= 1) {
                // ⇒先頭行が選択された状態にする
                summaryDialog.ssVerticalAxis.setRowSelection(0);
            }

        } else if (summaryDialog.ssVerticalAxis.getRowCount() > startRow) {
            // 選択された行より下に行がある場合、その行を選択された状態にする。
            summaryDialog.ssVerticalAxis.setRowSelection(startRow);

            // 選択された行が一番下の場合。
        } else {
            // ⇒その上の行を選択された状態にする。
            summaryDialog.ssVerticalAxis.setRowSelection(startRow - 1);

        }

        // 縦軸から「取消」を行ったため、各軸や係数情報の追加が可能とする。
        summaryDialog.btnVerticalAxisEntry.setEnabled(true);
        summaryDialog.btnHorizontalAxisEntry.setEnabled(true);
        summaryDialog.btnCoefficientInfoEntry.setEnabled(true);

        if (summaryDialog.ssVerticalAxis.getRowCount() == 0) {
            summaryDialog.btnVerticalAxisCancel.setEnabled(false);
        }
        summaryDialogSetEnabled();
    }

    /**
     * 集計表設定画面の縦軸｢追加｣ボタン押下処理
     */
    protected void summaryDialogBtnVerticalEntry() {
        // 選択された数を取得する
        // 選択された行の値を取得
        int[] selectRow = summaryDialog.ssSearchItem.getSelectedRows();
        int startRow = selectRow[0];
        int endRow = selectRow[selectRow.length - 1];

        if (startRow > endRow) {
            startRow = endRow;
            endRow = selectRow[0];

        }

        // 選択された行のみ縦軸へそれぞれ追加する
        for (int i = startRow; i <= endRow; i++) {

            // 縦軸項目に選択された行の値を退避する。
            Object[] rowData = new Object[3];
            rowData[0] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Code));
            rowData[1] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Name));
            rowData[2] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Index));

            // 「縦軸」に選択された行を追加する
            summaryDialog.ssVerticalAxis.addRow(rowData);
        }

        // 「縦軸」に一番下の行を選択状態にする
        summaryDialog.ssVerticalAxis.setRowSelection(summaryDialog.ssVerticalAxis.getRowCount() - 1);

        for (int i = startRow; i <= endRow; i++) {
            summaryDialog.ssSearchItem.removeRow(startRow);
        }

        if (startRow == 0) {

            // 選択された行が一番上の場合。
            // ⇒項目に行が残っている場合(0件より大きい)
            if (summaryDialog.ssSearchItem.getRowCount() >= 1) {
                // ⇒その先頭行を選択された状態にする
                summaryDialog.ssSearchItem.setRowSelection(0);
            }

            // 選択された行より下に行がある場合。
        } else if (summaryDialog.ssSearchItem.getRowCount() > startRow) {
            // ⇒その下の行を選択された状態にする。
            summaryDialog.ssSearchItem.setRowSelection(startRow);

            // 選択された行が一番下の場合。
        } else {
            // ⇒その上の行を選択された状態にする。
            summaryDialog.ssSearchItem.setRowSelection(startRow - 1);
        }

        // 縦軸の取消ボタンを可とする。
        summaryDialog.btnVerticalAxisCancel.setEnabled(true);
        if (summaryDialog.ssSearchItem.getRowCount() == 0) {
            summaryDialog.btnVerticalAxisEntry.setEnabled(false);
            summaryDialog.btnHorizontalAxisEntry.setEnabled(false);
            summaryDialog.btnCoefficientInfoEntry.setEnabled(false);
        }
        summaryDialogSetEnabled();
    }

    /**
     * 集計表条件項目一覧を作成
     */
    protected void summaryDialogRefleshSetupPreSejCol() {
        try {
            if (Util.isNullOrEmpty(summaryDialog.ctrlSearchCondition.getValue())) {
                return;
            }

            // モデルの引数。
            JournalizingSearchGetterCondition bean = new JournalizingSearchGetterCondition();
            bean.setStrSumKbn("1"); // 集計区分[1:集計表]
            bean.setStrSejCode(summaryDialog.ctrlSearchCondition.getValue()); // 検索条件コード

            // モデル。
            List<SEJ_COL_TBL> recordIte = (List<SEJ_COL_TBL>) request(getModelClass(), "getSejColData", new Object[] { bean });
            summaryDialogSetColData(recordIte);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 集計表設定画面に表示する値を設定する
     * 縦軸、横軸、係数情報に表示する項目を設定する
     * 
     * @param recordIte リスト
     */
    protected void summaryDialogSetColData(List<SEJ_COL_TBL> recordIte) {
        for (SEJ_COL_TBL bean : recordIte) {
            // 保存情報の設定。
            summaryDialogSetSaveSejColForSS(Util.avoidNull(bean.getCOL_NO()), Util.avoidNull(bean.getSEJ_KBN()));
        }

        summaryDialogSetEnabled();
    }

    /**
     * 集計表系ボタンの使用可・不可設定
     */
    protected void summaryDialogSetEnabled() {
        // Excelボタン
        boolean enabledExcel = (summaryDialog.ssVerticalAxis.getRowCount() != 0
                || summaryDialog.ssHorizontalAxis.getRowCount() != 0) && summaryDialog.ssCoefficientInfo.getRowCount() != 0;
        summaryDialog.btnExcel.setEnabled(enabledExcel);

        // 小計チェック
        boolean enableTotal = summaryDialog.ssVerticalAxis.getRowCount() >= 2;
        summaryDialog.chkSubtotalStatus.setEnabled(enableTotal);
        if (!enableTotal) {
            summaryDialog.chkSubtotalStatus.setSelected(false);
        }
    }

    /**
     * 保存情報の設定。
     * 
     * @param colNo 列の番号
     * @param strKbn 項目/表頭,表側,区分
     */
    protected void summaryDialogSetSaveSejColForSS(String colNo, String strKbn) {

        TTable ssTable = null;
        TButton tbtn = null;
        // 設定項目/表頭,表側,区分
        if ("10".equals(strKbn)) { // 縦軸の場合
            ssTable = summaryDialog.ssVerticalAxis;
            tbtn = summaryDialog.btnVerticalAxisCancel;
        } else if ("11".equals(strKbn)) { // 横軸の場合
            ssTable = summaryDialog.ssHorizontalAxis;
            tbtn = summaryDialog.btnHorizontalCancel;
        } else if ("12".equals(strKbn)) { // 係数情報の場合
            ssTable = summaryDialog.ssCoefficientInfo;
            tbtn = summaryDialog.btnCoefficientInfoCancel;
        }
        // 2行以上削除、挿入する時のインデックスチェック用の配列
        List selectRow = new ArrayList();

        int rowCount = summaryDialog.ssSearchItem.getRowCount();
        // 項目でループを回し列の番号が
        for (int i = 0; i < rowCount; i++) {
            // 一致した行の情報を取得する
            if (colNo.equals(summaryDialog.ssSearchItem.getRowValueAt(i, GL0360JournalizingSummaryDialog.SC.Index))) {
                Object[] rowData = new Object[3];
                rowData[0] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                        GL0360JournalizingSummaryDialog.SC.Code));
                rowData[1] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                        GL0360JournalizingSummaryDialog.SC.Name));
                rowData[2] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                        GL0360JournalizingSummaryDialog.SC.Index));
                ssTable.addRow(rowData);
                selectRow.add(i);
            }
        }
        Collections.sort(selectRow);
        // 移動した行を下から削除する。
        for (int count = selectRow.size() - 1; count >= 0; count--) {
            int iSel = Util.avoidNullAsInt(selectRow.get(count));
            summaryDialog.ssSearchItem.removeRow(iSel);
        }
        if (ssTable.getRowCount() >= 1) {// 設定先に行があるとき
            ssTable.setRowSelection(0);// 一番上の行を選択状態にする
        }
        if (summaryDialog.ssSearchItem.getRowCount() >= 1) {
            summaryDialog.ssSearchItem.setRowSelection(0);// 一番上の行を選択状態にする
        }

        // 設定先の取消ボタンを可とする。
        tbtn.setEnabled(true);
        if (summaryDialog.ssSearchItem.getRowCount() == 0) {
            summaryDialog.btnVerticalAxisEntry.setEnabled(false);
            summaryDialog.btnHorizontalAxisEntry.setEnabled(false);
            summaryDialog.btnCoefficientInfoEntry.setEnabled(false);
        }
    }

    /**
     * 集計表の反映後の画面状態
     */
    protected void summaryDialogReflesh() {
        summaryDialog.btnExcel.setEnabled(false); // excelボタンを使用不可とする。

        summaryDialog.btnVerticalAxisCancel.setEnabled(false); // 縦軸のボタン
        summaryDialog.btnHorizontalCancel.setEnabled(false); // 横軸のボタン
        summaryDialog.btnCoefficientInfoCancel.setEnabled(false); // 係数情報のボタン

        // 項目一覧を取得する。
        getItemListData(true);
        if (summaryDialog.ssSearchItem.getRowCount() >= 1) {
            summaryDialog.ssSearchItem.setRowSelection(0);// 一番上の行を選択状態にする
        }

        summaryDialog.ssVerticalAxis.removeRow(); // 縦軸を全件削除
        summaryDialog.ssHorizontalAxis.removeRow(); // 横軸を全件削除
        summaryDialog.ssCoefficientInfo.removeRow(); // 係数情報を全件削除

    }

    /**
     * 項目設定
     */
    protected void termsNameSetting() {
        try {
            editView = new GL0360JournalizingSettingDialog(getCompany(), panel.getParentFrame(), true);

            // 一覧情報を設定する
            editViewReflesh();

            editViewAddEvent();// テーブルにイベントを追加する

            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 条件項目設定一覧を作成
     * 
     * @throws Exception 一覧取得時の例外
     */
    protected void editViewReflesh() throws Exception {
        // モデルの引数。
        JournalizingSearchGetterCondition bean = new JournalizingSearchGetterCondition();
        bean.setArgSejCode(""); // コード
        bean.setArgSejName(""); // 名称

        // モデル。
        List<SEJ_MST> recordIte = (List<SEJ_MST>) request(getModelClass(), "responseSejMst", new Object[] { bean });

        editView.ssSearchTerms.removeRow();
        for (SEJ_MST list : recordIte) {
            // コードを保持
            Object rowData[] = { Util.avoidNull(list.getSEJ_CODE()), // コード
                    Util.avoidNull(list.getSEJ_NAME()), // 名称
                    list };

            editView.ssSearchTerms.addRow(rowData); // 行追加
        }

        editView.btnSettle.setEnabled(true); // 設定ボタンを可とする。
        editView.ssSearchTerms.addSpreadSheetSelectChange(editView.btnSettle);
    }

    /**
     * 検索条件の登録・更新
     * 
     * @param isEntry true:新規登録、false:更新
     * @return 登録・更新した場合true
     * @throws TException 登録・更新時の例外
     */
    protected boolean editViewModify(boolean isEntry) throws TException {

        String code = editView.ctrlSearchTermsCode.getValue();
        String name = editView.ctrlSearchTermsName.getValue();
        int colno = 1;

        if (Util.isNullOrEmpty(code)) {
            super.showMessage(editView, "I00002", new Object[] { "C00174" });
            editView.ctrlSearchTermsCode.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(name)) {
            super.showMessage(editView, "I00002", new Object[] { "C00518" });
            editView.ctrlSearchTermsName.requestTextFocus();
            return false;
        }

        if (panel.ssJournalizingSearch.getRowCount() == 0) {
            super.showMessage(editView, "W00219", new Object[] { "C01060" });
            return false;
        }

        for (int i = 0; i < panel.ssJournalizingSearch.getRowCount(); i++) {
            // String.valueOf on the Object turns a null cell into "null" instead of throwing.
            String data = String.valueOf((Object) panel.ssJournalizingSearch.getRowValueAt(i,
                    GL0360JournalizingPanel.SC.SearchDataCode));
            // The length is counted in bytes of the platform default charset, so multi-byte
            // characters count more than once toward 2000.
            if (data.getBytes().length > 2000) {
                super.showMessage(editView, "W01114", new Object[] { "C03527", Integer.valueOf(i + 1) });
                return false;
            }
        }

        if (!showConfirmMessage(editView, isEntry ? "Q00005" : "Q00006", new Object[0])) {
            return false;
        }

        // 項目設置パラメータ配置換え用Map
        HashMap<String, String> map = new HashMap<>();
        // 括弧
        map.put("null", "0");
        map.put("(", "1");
        map.put("((", "2");
        map.put(")", "1");
        map.put("))", "2");
        // 比較
        map.put(getWord("C01533"), "1");
        map.put(getWord("C01534"), "2");
        map.put(getWord("C01535"), "3");
        map.put(getWord("C01536"), "4");
        map.put(getWord("C01537"), "5");
        map.put(getWord("C01538"), "6");
        map.put(getWord("C00461"), "7");
        map.put(getWord("C00460"), "8");
        map.put(getWord("C01539"), "9");
        map.put(getWord("C01540"), "10");
        // 接合符
        map.put("AND", "0");
        map.put("OR", "1");
        map.put("END", "2");
        // モデルの引数。
        JournalizingSearchGetterCondition bean = new JournalizingSearchGetterCondition();

        String[] dataList = new String[panel.ssJournalizingSearch.getRowCount()];
        for (int i = 0; i < panel.ssJournalizingSearch.getRowCount(); i++) {
            String strLeftDiv = Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                    GL0360JournalizingPanel.SC.SearchLeft));
            // An empty parenthesis becomes "null" so it maps to "0".
            strLeftDiv = Util.isNullOrEmpty(strLeftDiv) ? "null" : strLeftDiv;
            strLeftDiv = map.get(strLeftDiv); // 括弧
            String strRightDiv = Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                    GL0360JournalizingPanel.SC.SearchRight));
            strRightDiv = Util.isNullOrEmpty(strRightDiv) ? "null" : strRightDiv;
            strRightDiv = map.get(strRightDiv); // 括弧
            String strCompPare = Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                    GL0360JournalizingPanel.SC.SearchEqual));
            strCompPare = map.get(strCompPare); // 比較
            String strJointMark = Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                    GL0360JournalizingPanel.SC.SearchAll));
            strJointMark = map.get(strJointMark); // 接合符
            // Row fields: set code, a 1-based sequence, set name, left parenthesis, group code,
            // item code, comparison, values, right parenthesis, joining word and login user.
            String[] strValue1 = { code, String.valueOf(colno + i), name,
                    strLeftDiv, // 括弧
                    Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                            GL0360JournalizingPanel.SC.SearchClassCode)), // 項目一
                    Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                            GL0360JournalizingPanel.SC.SearchNameCode)), // 項目二
                    strCompPare,
                    String.valueOf((Object) panel.ssJournalizingSearch.getRowValueAt(i,
                            GL0360JournalizingPanel.SC.SearchDataCode)),
                    strRightDiv,
                    strJointMark,
                    getLoginUserID() };

            dataList[i] = StringUtil.toHTMLEscapeString(strValue1);
        }

        bean.setDataList(dataList);
        bean.setCode(code);
        bean.setEntry(isEntry);

        request(getModelClass(), "entrySEJ", new Object[] { bean });

        // 登録成功したのでパネルにコードと名称の設定
        panel.ctrlSearchTerms.setValue(code);
        panel.txtSearchTerms.setValue(name);

        return true;
    }

    /**
     * 検索条件の新規登録
     */
    protected void editViewEntry() {
        try {
            if (editViewModify(true)) {
                disposeDialog(3);
            }
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索条件の更新
     */
    protected void editViewUpdate() {
        try {
            if (editViewModify(false)) {
                disposeDialog(3);
            }
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索条件の削除
     */
    protected void editViewDelete() {
        try {
            if (!showConfirmMessage(editView, FocusButton.NO, "Q00007", new Object[0])) {
                return;
            }

            int nowRow = editView.ssSearchTerms.getSelectedRow();// 現在行数
            if (nowRow < 0) {
                return;
            }

            String strCode = (String) editView.ssSearchTerms
                    .getSelectedRowValueAt(GL0360JournalizingSettingDialog.SC.Code);

            // モデルの引数。
            JournalizingSearchGetterCondition bean = new JournalizingSearchGetterCondition();
            bean.setCode(strCode);

            editView.ssSearchTerms.removeRow(nowRow);

            request(getModelClass(), "deleteSEJ", new Object[] { bean });

            editView.ssSearchTerms.getRowCount();
            int intRows = editView.ssSearchTerms.getRowCount();

            // When no sets remain, modify, delete and set are all disabled.
            if (intRows == 0) {
                editView.btnModify.setEnabled(false);
                editView.btnDelete.setEnabled(false);
                editView.btnSettle.setEnabled(false);

            } else {
                int selectRow = (nowRow <= intRows - 1) ? nowRow : nowRow - 1;
                editView.ssSearchTerms.setRowSelectionInterval(selectRow, selectRow);
                editViewReflectInfo(selectRow);
            }

            // 削除した事前登録項目が現在選択されている事前登録項目と等しい場合、選択を解除する
            String strPanelCode = Util.avoidNull(panel.ctrlSearchTerms.getValue());

            // If the deleted set is the one shown on the panel, the panel's code and name are
            // cleared.
            if (strCode.equals(strPanelCode)) {
                panel.ctrlSearchTerms.setValue("");
                panel.txtSearchTerms.setText("");
            }

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 掛条件設定ボタン押下
     */
    protected void editViewConfim() {
        try {
            // 未選択の場合
            if (Util.isNullOrEmpty(editView.ctrlSearchTermsCode.getValue())) {
                panel.ctrlSearchTerms.setValue("");
                panel.txtSearchTerms.setValue("");
                panel.ssJournalizingSearch.removeRow();
                panel.btnModify.setEnabled(false);
                panel.btnDelete.setEnabled(false);
                disposeDialog(3);
                return;
            }

            editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // The rows are loaded for the set selected in the list, while the code and name shown
            // on the panel come from the text fields.
            String strCode = (String) editView.ssSearchTerms.getSelectedRowValueAt(GL0360JournalizingSettingDialog.SC.Code);

            JournalizingSearchGetterCondition condition1 = new JournalizingSearchGetterCondition();
            condition1.setArgSejCode(strCode);

            List<SEJ_MST> recordIte = (List<SEJ_MST>) request(getModelClass(), "responseSejMstList", condition1);

            panel.ctrlSearchTerms.setValue(editView.ctrlSearchTermsCode.getValue());
            panel.txtSearchTerms.setValue(editView.ctrlSearchTermsName.getValue());

            panel.ssJournalizingSearch.removeRow();
            int count = panel.ssJournalizingSearch.getRowCount();
            for (SEJ_MST list : recordIte) {

                Object[] rowData = new Object[12];
                
                // グループコード
                rowData[0] = Util.avoidNull(list.getSEJ_GRP_CODE());
                
                // 項目コード
                rowData[1] = Util.avoidNull(list.getSEJ_SER_CODE());
                
                //データ
                rowData[2] = String.valueOf(list.getSEJ_DATA());
                
                //左カッコ
                switch (Integer.parseInt(Util.avoidNull(list.getSEJ_LEFT_SIGN()))) {
                    case 0:
                        rowData[3] = "";
                        break;
                    case 1:
                        rowData[3] = "(";
                        break;
                    case 2:
                        rowData[3] = "((";
                        break;
                    default:
                        rowData[3] = "";
                        break;
                }
                
                //グループ名
                rowData[4] = Util.avoidNull(list.getGRP_NAME());
                
                //項目名
                rowData[5] = Util.avoidNull(list.getSER_NAME());
                
                //演算子
                int sejSignKbn = Integer.parseInt(Util.avoidNull(list.getSEJ_SIGN_KBN()));
                // The comparison code is kept both as a caption at position 6 and as an int at
                // position 11, which getDataList switches on.
                switch (sejSignKbn) {
                    case 1:
                        rowData[6] = getWord("C01533");
                        break;
                    case 2:
                        rowData[6] = getWord("C01534");
                        break;
                    case 3:
                        rowData[6] = getWord("C01535");
                        break;
                    case 4:
                        rowData[6] = getWord("C01536");
                        break;
                    case 5:
                        rowData[6] = getWord("C01537");
                        break;
                    case 6:
                        rowData[6] = getWord("C01538");
                        break;
                    case 7:
                        rowData[6] = getWord("C00461");
                        break;
                    case 8:
                        rowData[6] = getWord("C00460");
                        break;
                    case 9:
                        rowData[6] = getWord("C01539");
                        break;
                    case 10:
                        rowData[6] = getWord("C01540");
                        break;
                    default:
                        rowData[6] = "";
                        break;
                }

                //項目データ
                rowData[7] = String.valueOf(list.getSEJ_SER_DATA());
                
                //右カッコ
                switch (Integer.parseInt(Util.avoidNull(list.getSEJ_RIGHT_SIGN()))) {
                    case 1:
                        rowData[8] = ")";
                        break;
                    case 2:
                        rowData[8] = "))";
                        break;
                    default:
                        rowData[8] = "";
                        break;
                }
                
                //END
                switch (Integer.parseInt(Util.avoidNull(list.getSEJ_END()))) {
                    case 1:
                        rowData[9] = "OR";
                        break;
                    case 2:
                        rowData[9] = "END";
                        break;
                    default:
                        rowData[9] = "AND";
                        break;
                }
                
                // 項目カラム名
                rowData[10] = Util.avoidNull(list.getSER_COL_NAME());
                
                // 演算子区分
                rowData[11] = sejSignKbn;
                
                panel.ssJournalizingSearch.addRow(rowData);
                
            }
            count = panel.ssJournalizingSearch.getRowCount();
            // Selecting the first row fires the listener. The explicit call makes sure the editors
            // load, and a repeat run only refills the same values.
            if (!recordIte.isEmpty()) {
                panel.ssJournalizingSearch.setRowSelectionInterval(0, 0);
                selectSsJournalizingSearch();
            }
            disposeDialog(3);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 掛条件コード入力後イベント
     */
    protected void editViewChangedCode() {

        String code = editView.ctrlSearchTermsCode.getValue();

        editView.ssSearchTerms.clearSelection();

        // 未入力の場合
        if (Util.isNullOrEmpty(code)) {

            editView.btnEntry.setEnabled(false);
            editView.btnModify.setEnabled(false);
            editView.btnDelete.setEnabled(false);
            editView.btnSettle.setEnabled(true);

        } else {

            for (int i = 0; i <= editView.ssSearchTerms.getRowCount() - 1; i++) {

                String strCode = (String) editView.ssSearchTerms.getRowValueAt(i, GL0360JournalizingSettingDialog.SC.Code);

                if (code.equals(strCode)) {

                    editView.btnEntry.setEnabled(false);
                    editView.btnModify.setEnabled(true);
                    editView.btnDelete.setEnabled(true);
                    editView.btnSettle.setEnabled(true);

                    editView.ctrlSearchTermsName.setValue((String) editView.ssSearchTerms.getRowValueAt(i,
                                                                                                            GL0360JournalizingSettingDialog.SC.Name));
                    editView.ssSearchTerms.setRowSelection(i);
                    return;
                }
            }
            editView.btnEntry.setEnabled(true);
            editView.btnModify.setEnabled(false);
            editView.btnDelete.setEnabled(false);
            editView.btnSettle.setEnabled(false);
        }
    }

    /**
     * 一覧の選択行の情報を反映する
     * @param row 行
     */
    protected void editViewReflectInfo(int row) {

        if (row < 0) {
            return;
        }

        String strCode = (String) editView.ssSearchTerms.getSelectedRowValueAt(GL0360JournalizingSettingDialog.SC.Code);
        String strName = (String) editView.ssSearchTerms.getSelectedRowValueAt(GL0360JournalizingSettingDialog.SC.Name);

        editView.ctrlSearchTermsCode.setValue(strCode);
        editView.ctrlSearchTermsName.setValue(strName);

        editView.btnEntry.setEnabled(false);
        editView.btnModify.setEnabled(true);
        editView.btnDelete.setEnabled(true);
        editView.btnSettle.setEnabled(true);
    }

    /**
     * 掛条件設定用画面のイベント追加を行う
     */
    protected void editViewAddEvent() {

        // 登録ボタンチェック
        editView.btnEntry.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // 待機中
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                editViewEntry();

                // 元に戻る
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 修正ボタンチェック
        editView.btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // 待機中
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                editViewUpdate();

                // 元に戻る
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 削除ボタンチェック
        editView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // 待機中
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                editViewDelete();

                // 元に戻る
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 設定ボタンチェック
        editView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // 待機中
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                editViewConfim();

                // 元に戻る
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 掛条件クローズ
        editView.btnEnd.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                disposeDialog(3);
            }
        });

        // 掛条件設定ダイアログ掛条件コードLostFocus
        editView.ctrlSearchTermsCode.setInputVerifier(new TInputVerifier() {

            // The code field's commit check reacts only when the value changed and never blocks
            // focus, because it always returns true.
            public boolean verifyCommit(JComponent comp) {

                if (!editView.ctrlSearchTermsCode.isValueChanged()) {
                    return true;
                }
                editViewChangedCode();
                return true;
            }
        });

        editView.ssSearchTerms.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent event) {

                // 待機中
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                editViewReflectInfo(editView.ssSearchTerms.getSelectedRow());

                // 元に戻る
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 掛条件 入力チェック
     * 
     * @return true:OK false:NG
     */
    protected boolean inputCheck() {

        int intRows = panel.ssJournalizingSearch.getRowCount();
        int intNum = 0;
        for (int i = 0; i < intRows; i++) {

            // 最終行チェック
            if (i == (intRows - 1)) {
                if (!"END".equals(Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                                                                                                      GL0360JournalizingPanel.SC.SearchAll)))) {
                    // 掛条件入力内容表の最終行は「END」になります。
                    showMessage(panel, "W00135");
                    panel.ssJournalizingSearch.setRowSelection(i);
                    return false;
                }
            } else {
                if ("END".equals(Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i, GL0360JournalizingPanel.SC.SearchAll)))) {
                    // 最終行以外には、「END」入れません。
                    showMessage(panel, "W00136");
                    panel.ssJournalizingSearch.setRowSelection(i);
                    return false;
                }
            }

            // カッコの対応関係チェック
            String strLeft = Util.avoidNull(Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                                                                                                          GL0360JournalizingPanel.SC.SearchLeft)));
            String strRight = Util.avoidNull(Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                                                                                                               GL0360JournalizingPanel.SC.SearchRight)));

            // 左カッコの判定
            if ("((".equals(strLeft)) {
                intNum += 2;
            } else if ("(".equals(strLeft)) {
                intNum += 1;
            }

            // 右カッコの判定
            if ("))".equals(strRight)) {
                intNum -= 2;
            } else if (")".equals(strRight)) {
                intNum -= 1;
            }

            // カッコの数が整っていないの場合
            if (intNum < 0) {
                // カッコを合わせてください。
                showMessage(panel, "W00137");
                panel.ssJournalizingSearch.setRowSelection(i);
                return false;
            }
        }

        // カッコの数が整っていないの場合
        if (intNum != 0) {
            // カッコを合わせてください。
            showMessage(panel, "W00137");
            // An imbalance found only at the end has no single row to blame, so row 0 is selected.
            panel.ssJournalizingSearch.setRowSelection(0);
            return false;
        }

        return true;
    }

    /**
     * 比較タイプ名を設定
     * 
     * @param compareName
     */
    protected void setCompareName(String compareName) {
        this.compareName = compareName;
    }

    /**
     * 比較タイプを設定
     * 
     * @param compareType
     */
    protected void setCompareType(int compareType) {
        this.compareType = compareType;
    }

    /**
     * 明細項目設定画面のエクセル出力ボタン押下
     */
    protected void excelOutPut() {
        try {
            if (!showConfirmMessage(itemSelectionsDialog, "Q00011")) {
                return;
            }
            if (!Util.isNullOrEmpty(itemSelectionsDialog.ctrlSearchCondition.getValue())) {
                if (showConfirmMessage(itemSelectionsDialog, "Q00001", "C01060")) {
                    saveConditon();
                }
            }
            // 選択コードより
            int rowCount = itemSelectionsDialog.ssRightItem.getRowCount();
            int[] indexList = new int[rowCount];
            for (int i = 0; i < rowCount; i++) {
                // Column 2 holds the position text written by getItemListData, so each value
                // parses to the item's position.
                indexList[i] = Integer.parseInt((String) itemSelectionsDialog.ssRightItem.getRowValueAt(i, 2));
            }
            // データ集計
            CurrencyType currencyType = panel.cmbBookCurrencyComboBox.getCurrencyType();
            byte[] data = (byte[]) request(getModelClass(), "getItemSelectionsExcel", indexList, currencyType);
            if (data == null || data.length == 0) {
                showMessage(itemSelectionsDialog, "I00022");
                return;
            }
            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C11239") + ".xls");
        } catch (TException ex) {
            errorHandler(ex);
        }
    }

    /**
     * 
     * 明細項目情報を保存する。
     * @throws TException
     */
    protected void saveConditon() throws TException {
        List<String[]> list = getDataLsit();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("SUM_KBN", "0");
        map.put("SEJ_CODE", itemSelectionsDialog.ctrlSearchCondition.getValue());
        map.put("ARRAY_SEJ_COL", list);
        request(getModelClass(), "insertSejColTbl", map);
    }

    /**
     * データ取得
     * @return List
     */
    protected List<String[]> getDataLsit() {
        List<String[]> list = new ArrayList<String[]>();
        int rowCount = itemSelectionsDialog.ssRightItem.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            list.add(setRowData(Util.avoidNull(itemSelectionsDialog.ssRightItem.getRowValueAt(i, 2)), i + 1));
        }
        return list;
    }

    /**
     * 明細項目の保存用行データを作成
     * @param rowData 項目
     * @param num 順番
     * @return String[]
     */
    protected String[] setRowData(String rowData, int num) {
        String[] arrayRowData = new String[4];
        arrayRowData[0] = itemSelectionsDialog.ctrlSearchCondition.getValue();
        arrayRowData[1] = "00";
        arrayRowData[2] = String.valueOf(num);
        arrayRowData[3] = rowData;
        return arrayRowData;
    }
    
     /**
      * 集計表設定画面の「Excelボタン」を押下
      */
     public void sumExcelOutPut() {
         try {
             if (!showConfirmMessage(summaryDialog, "Q00011")) {
                 return;
             }
             if (!Util.isNullOrEmpty(summaryDialog.ctrlSearchCondition.getValue())) {
                 if (showConfirmMessage(summaryDialog, "Q00001", "C01060")) {
                     saveSumConditon();
                 }
             }
             int verRowCount = summaryDialog.ssVerticalAxis.getRowCount();
             int[] verIndexList = new int[verRowCount];
             for (int i = 0; i < verRowCount; i++) {
                 verIndexList[i] = Integer.parseInt((String) summaryDialog.ssVerticalAxis.getRowValueAt(i, 2));
             }
             int horRowCount = summaryDialog.ssHorizontalAxis.getRowCount();
             int[] horIndexList = new int[horRowCount];
             for (int i = 0; i < horRowCount; i++) {
                 horIndexList[i] = Integer.parseInt((String) summaryDialog.ssHorizontalAxis.getRowValueAt(i, 2));
             }
             int coefRowCount = summaryDialog.ssCoefficientInfo.getRowCount();
             int[] cIndexList = new int[coefRowCount];
             for (int i = 0; i < coefRowCount; i++) {
                 cIndexList[i] = Integer.parseInt((String) summaryDialog.ssCoefficientInfo.getRowValueAt(i, 2));
             }
             // 小計要否
             boolean hasTotal = summaryDialog.chkSubtotalStatus.isSelected();
             // データ集計
             CurrencyType currencyType = panel.cmbBookCurrencyComboBox.getCurrencyType();
             byte[] data = (byte[]) request(getModelClass(),
                                            "getSummaryExcel",
                                            verIndexList,
                                            horIndexList,
                                            cIndexList,
                                            hasTotal,
                                            currencyType);
             if (data == null || data.length == 0) {
                 showMessage(summaryDialog, "I00022");
                 return;
             }
             TPrinter printer = new TPrinter();
             printer.preview(data, getWord("C11282") + ".xls");
         } catch (Exception ex) {
             errorHandler(ex);
         }
     }
     
    /**
     * Save changes from the Summary Information Form information 
     * @throws TException
     */
     protected void saveSumConditon() throws TException {
         List<String[]> list = new ArrayList<String[]>();
         // 縦軸
         list = convertArrayList(list, summaryDialog.ssVerticalAxis, "10");
         // 横軸
         list = convertArrayList(list, summaryDialog.ssHorizontalAxis, "11");
         // 係数
         list = convertArrayList(list, summaryDialog.ssCoefficientInfo, "12");
         Map<String, Object> map = new HashMap<String, Object>();
         map.put("SUM_KBN", "1");
         map.put("SEJ_CODE", summaryDialog.ctrlSearchCondition.getValue());
         map.put("ARRAY_SEJ_COL", list);
         request(getModelClass(), "insertSejColTbl", map);
     }
     
     /**
      * 変換
      * @param list 
      * @param ssTable
      * @param strKbn
      * @return List
      */
     protected List<String[]> convertArrayList(List<String[]> list , TTable ssTable , String strKbn){
         int rowCount = ssTable.getRowCount();
         for (int i = 0; i < rowCount; i++) {
             list.add(setSumRowData(Util.avoidNull(ssTable.getRowValueAt(i, 2)), i + 1 , strKbn));
         }
         return list;
     }

     /**
      * 集計表の保存用行データを作成
      * @param rowData 項目
      * @param num 順番
      * @param strKbn 縦軸/横軸/係数の区分
      * @return String[]
      */
     protected String[] setSumRowData(String rowData, int num , String strKbn) {
         String[] arrayRowData = new String[4];
         arrayRowData[0] = summaryDialog.ctrlSearchCondition.getValue();
         arrayRowData[1] = strKbn;
         arrayRowData[2] = String.valueOf(num);
         arrayRowData[3] = rowData;
         return arrayRowData;
     }

}
