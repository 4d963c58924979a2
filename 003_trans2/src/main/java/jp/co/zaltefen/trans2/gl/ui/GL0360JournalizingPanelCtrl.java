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

/**
 * Controller for the journalizing search panel. It wires the panel's events, loads item groups and
 * their items through JournalizingSearchManager, and rebuilds the data input table for the chosen
 * item and operator.
 */
public class GL0360JournalizingPanelCtrl extends TController {

	protected GL0360JournalizingSettingDialog editView = null;

	protected GL0360JournalizingResultDialog searchView = null;

	protected GL0360JournalizingItemDialog itemSelectionsDialog = null;

	protected GL0360JournalizingSummaryDialog summaryDialog = null;

	protected static final int COMPARE_SMALLER = 1;

	protected static final int COMPARE_SMALLER_EQUALS = 3;

	protected static final int COMPARE_LARGER = 2;

	protected static final int COMPARE_LARGER_EQUALS = 4;

	protected static final int COMPARE_EQUALS = 5;

	protected static final int COMPARE_NOT_EQUALS = 6;

	protected static final int COMPARE_INCLUDE = 7;

	protected static final int COMPARE_NOT_INCLUDE = 8;

	protected static final int COMPARE_IN = 9;

	protected static final int COMPARE_NOT_IN = 10;

	protected String ssDataInputLabel = getWord("C11025");

	protected String codeLabel = getWord("C00174");

	protected String nameLabel = getWord("C00518");

	protected String multiInputLabel = getMessage("I00018");

	protected String chekInputLabel = getMessage("I00019");

	protected String compareDataLabel = getWord("C11026");

	protected AccountConfig conf = getCompany().getAccountConfig();

	protected GL0360JournalizingPanel panel;

	protected String selectedGrpCodeComm = "";

	protected String selectedSerCodeComm = "";

	/**
	 * -1 means no operator chosen yet. viewSsDataInput does nothing while it holds this value.
	 */
	protected int compareType = -1;

	protected String compareName = "";

	protected int inputDataType;

	protected boolean isKbnFlg;

	protected boolean isListFlg;

	protected HashMap<String, String> dataKbnMap = new HashMap<String, String>();

	/**
	 * The view must exist before reflesh, because reflesh writes rows and enable states into the
	 * panel.
	 */
	public void start() {
		try {
			createMainView();
			reflesh();
			panel.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	protected void createMainView() {
		panel = new GL0360JournalizingPanel();

		panelAddEvent();
	}

	protected void panelAddEvent() {
		panel.cmbBookComboBox.getComboBox().addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// A combo change fires a DESELECTED and a SELECTED event. Acting only on SELECTED
				// keeps the reset below from running twice.
				if (ItemEvent.SELECTED == e.getStateChange()) {
					// The currency combo is usable only when a book other than the first entry is
					// chosen.
					if (panel.cmbBookComboBox.getComboBox().getSelectedIndex() == 0) {
						panel.cmbBookCurrencyComboBox.getComboBox().setEnabled(false);
					} else {
						panel.cmbBookCurrencyComboBox.getComboBox().setEnabled(true);
					}

					// Every book change returns the currency to its first entry, even when the
					// combo stays enabled.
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

		panel.ssItemClassification.addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent arg0) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				selectItemClassification();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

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

	protected Class getModelClass() {
		return JournalizingSearchManager.class;
	}

	protected void reflesh() {
		try {
			JournalizingSearchGetterCondition condition = getCondition();

			@SuppressWarnings("unchecked")
			List<JournalizingSearch> recordIte = (List<JournalizingSearch>) request(getModelClass(),
					"responseInitData", condition);

			setSsGroupItemData(recordIte);

			panel.btnDelete.setEnabled(false);
			panel.btnModify.setEnabled(false);

			// The currency combo starts disabled. The book listener enables it once a book other
			// than the first entry is chosen.
			panel.cmbBookCurrencyComboBox.getComboBox().setEnabled(false);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * The list is iterated as GRP_TBL, so every element must actually be a GRP_TBL or the loop
	 * throws ClassCastException.
	 */
	protected void setSsGroupItemData(List<JournalizingSearch> recordIte) {
		setSsItemData(recordIte, 1);
	}

	protected void setSsItemData(List<SER_TBL> list) {
		setSsItemData(list, 2);
	}

	@SuppressWarnings("unchecked")
	protected void setSsItemData(List recordIte, int argType) {
		String code = "";
		String name = "";
		String itemName = "";
		String itemKbn = "";
		String itemList = "";
		String itemData = "";

		// argType 1 fills the group table from GRP_TBL rows. Any other value fills the item table
		// from SER_TBL rows.
		TTable table = (argType == 1) ? panel.ssItemClassification : panel.ssItemName;

		table.removeRow();

		if (argType == 1) {

			List<GRP_TBL> list = recordIte;
			for (GRP_TBL bean1 : list) {
				code = Util.avoidNull(bean1.getGRP_CODE());
				name = Util.avoidNull(bean1.getGRP_NAME());
				itemName = Util.avoidNull(bean1.getGRP_TBL_NAME());

				Object[] rowData = new Object[] { code, name, itemName };

				table.addRow(rowData);
			}
		} else {

			List<SER_TBL> list = recordIte;
			for (SER_TBL bean1 : list) {
				code = Util.avoidNull(bean1.getSER_CODE());
				name = Util.avoidNull(bean1.getSER_NAME());
				itemKbn = BooleanUtil.toString(bean1.isOptionCategory());
				itemList = BooleanUtil.toString(bean1.isMasterCategory());
				itemName = bean1.getSER_COL_NAME();
				itemData = bean1.getSER_DATA_NAME();
				String itemInputType = String.valueOf(bean1.getSER_DATA_FLG());

				// The whole SER_TBL record rides along as the last cell, so later code can reach
				// it from the selected row.
				Object[] rowData = new Object[] { code, name, itemKbn, itemList, itemName, itemData, itemInputType,
						bean1 };

				table.addRow(rowData);
			}
		}

		table.setRowSelectionInterval(0, 0);

		// The handler is called directly after selecting row 0. If the selection listener already
		// handled that row, the stored-code check inside the handler turns this second call into a
		// no-op.
		if (argType == 1) {
			selectItemClassification();
		} else {
			selectItemName();
		}
	}

	protected void selectItemClassification() {
		try {

			if (panel.ssItemClassification.getSelectedRow() < 0) {
				return;
			}

			String grpCode = (String) panel.ssItemClassification
					.getSelectedRowValueAt(GL0360JournalizingPanel.SCItemClass.ItemClassCode);

			// Items are reloaded only when the group code changes. Repeated selection events on
			// the same row do not reset the inputs.
			if (!selectedGrpCodeComm.equals(grpCode)) {

				selectedGrpCodeComm = grpCode;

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

	protected void selectItemName() {
		selectItemName(-1, "");
	}

	protected void selectItemName(int type, String strCompPare) {

		if (panel.ssItemName.getRowCount() == 0) {
			return;
		}

		if (panel.ssItemName.getSelectedRow() < 0) {
			return;
		}

		String serCode = (String) panel.ssItemName.getSelectedRowValueAt(GL0360JournalizingPanel.SCItemName.ItemCode);

		// Integer.parseInt throws NumberFormatException on a non-numeric cell, and this method
		// does not catch it.
		inputDataType = Integer.parseInt(
				(String) panel.ssItemName.getSelectedRowValueAt(GL0360JournalizingPanel.SCItemName.ItemData));

		isKbnFlg = BooleanUtil
				.toBoolean((String) panel.ssItemName.getSelectedRowValueAt(GL0360JournalizingPanel.SCItemName.ItemKbn));

		isListFlg = BooleanUtil.toBoolean(
				(String) panel.ssItemName.getSelectedRowValueAt(GL0360JournalizingPanel.SCItemName.ItemList));

		// Display fields and input table headers are reset only for a new item. The operator is
		// re-applied when either the item or the operator changes.
		boolean isChangeSerCode = !selectedSerCodeComm.equals(serCode);

		if (isChangeSerCode) {
			selectedSerCodeComm = serCode;

			// Include and exclude are offered only for data types 1 and 2.
			panel.btnInclude.setEnabled(1 == inputDataType || 2 == inputDataType);
			panel.btnExclude.setEnabled(1 == inputDataType || 2 == inputDataType);

			panel.txtItemName.setText(Util
					.avoidNull(panel.ssItemName.getSelectedRowValueAt(GL0360JournalizingPanel.SCItemName.ItemName)));
			panel.txtCompareParenthesis.setText("");
			panel.txtData.setText("");

			panel.ssDataInput.removeRow();

			panel.ssDataInput.getColumnModel().getColumn(0).setHeaderValue("");
			panel.ssDataInput.getColumnModel().getColumn(1).setHeaderValue(ssDataInputLabel);
			panel.ssDataInput.getColumnModel().getColumn(2).setHeaderValue(ssDataInputLabel);

			// Columns 0 and 2 are hidden by a zero max width, so only column 1 is visible, at 260
			// pixels or more.
			panel.ssDataInput.getColumnModel().getColumn(0).setMaxWidth(0);
			panel.ssDataInput.getColumnModel().getColumn(1).setMinWidth(260);
			panel.ssDataInput.getColumnModel().getColumn(2).setMaxWidth(0);
		}

		// The no-argument selectItemName passes -1. Choosing a new item therefore clears the
		// operator, and viewSsDataInput returns early until a compare button is pressed.
		if (isChangeSerCode || compareType != type) {

			compareType = type;
			compareName = strCompPare;

			viewSsDataInput();
		}
	}

	protected void viewSsDataInput() {

		if (compareType == -1) {
			return;
		}

		panel.txtCompareParenthesis.setText(compareName);

		boolean isOptionList = isKbnFlg;

		boolean isMsterList = isListFlg;

		// Include and exclude always take free text, even for items backed by option or master
		// lists.
		if (compareType == COMPARE_INCLUDE || compareType == COMPARE_NOT_INCLUDE) {
			isOptionList = false;
			isMsterList = false;
		}

		// IN and NOT IN take up to 13 values. Every other operator takes exactly one.
		boolean isSingle = compareType != COMPARE_IN && compareType != COMPARE_NOT_IN;

		// List-backed items show the check prompt. Multi-value operators show the multiple-input
		// prompt. Single free input shows nothing.
		String valueLabel = isOptionList || isMsterList ? chekInputLabel : (isSingle ? "" : multiInputLabel);

		panel.txtData.setText(valueLabel);

		// When both flags are set, the option list takes precedence over the master list.
		if (isOptionList) {
			setSsDataInputForOption();
		} else if (isMsterList) {
			setSsDataInputForMaster();
		} else {
			setSsDataInput(isSingle ? 1 : 13);
		}
	}

	// Chooses the input field by the selected item's data type
	protected TTextField createTextField() {
		TTextField textField;

		// Type 3 is a whole number of at most 10 characters. Type 4 is an amount of at most 14
		// characters with four decimals. Types 5 and 6 use calendars. Any other type is plain text
		// with IME turned off.
		switch (inputDataType) {
			case 2:
				textField = new TTextField();

				break;

			case 3:
				textField = new TNumericField();

				textField.setMaxLength(10);

				((TNumericField) textField).setNumericFormat("#");

				break;

			case 4:
				textField = new TNumericField();

				textField.setMaxLength(14);

				((TNumericField) textField).setNumericFormat("#,##0.0000");

				break;

			case 5:
				textField = new TPopupCalendar();

				break;

			case 6:
				textField = new TPopupCalendar(6);

				break;

			default:
				textField = new TTextField();
				textField.setImeMode(false);
		}

		return textField;
	}

	protected void setSsDataInput(int intRows) {

		for (int i = 0; i < intRows; i++) {

			final TTextField textField = createTextField();

			textField.setRowIndex(i);
			// Each field starts empty rather than carrying a value from the previous item.
			textField.setValue(null);

			textField.setInputVerifier(new TInputVerifier() {

				public boolean verifyCommit(JComponent comp) {

					// With a single row, the typed value is mirrored into txtData and reselected.
					// With several rows, only the table cell is updated.
					if (panel.ssDataInput.getRowCount() == 1) {
						panel.txtData.setText(textField.getText());

						textField.selectAll();
					}

					// Column 1 is written because it is the only visible column and the one
					// carrying the editor.
					panel.ssDataInput.setValueAt(textField.getText(), textField.getRowIndex(), 1);

					return true;
				}
			});

			textField.addValueCopyTextField(panel.txtData);

			// The table object is replaced rather than cleared. Listeners or references bound to
			// the previous panel.ssDataInput do not carry over to the new one.
			panel.pnlDataInput.removeAll();

			panel.remove(panel.pnlDataInput);
			panel.remove(panel.ssDataInput);

			panel.ssDataInput = new TTable();

			panel.ssDataInput.getTableHeader().setReorderingAllowed(false);

			panel.ssDataInput.setSortOff();

			panel.pnlDataInput.setMaximumSize(new Dimension(270, 270));
			panel.pnlDataInput.setMinimumSize(new Dimension(270, 270));
			panel.pnlDataInput.setPreferredSize(new Dimension(270, 270));

			panel.pnlDataInput.add(panel.ssDataInput);

			panel.ssDataInput.addColumn(GL0360JournalizingPanel.SCData.InputData1, "", 0);

			panel.ssDataInput.addColumn(GL0360JournalizingPanel.SCData.InputData2, ssDataInputLabel, 260, textField);

			panel.ssDataInput.addColumn(GL0360JournalizingPanel.SCData.InputData3, "", 0);

			// One empty row is added per expected value, for example 13 rows for IN.
			for (int rows = 0; rows < intRows; rows++) {
				panel.ssDataInput.addRow(new String[] {});
			}

			panel.ssDataInput.setRowLabelNumber(false);

			panel.ssDataInput.setTabControlNo(16);

			panel.repaint();
			panel.updateUI();
		}
	}

}
