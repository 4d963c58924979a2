package jp.co.zaltefen.trans2.gl.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.table.TableColumn;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.table.TCheckBoxEditor;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingSearchGetterCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.OPT_TBL;
import jp.co.zaltefen.trans2.gl.ui.GL0360JournalizingPanel.SC;
import jp.co.zaltefen.trans2.gl.ui.GL0360JournalizingPanel.SCData;
import jp.co.zaltefen.trans2.gl.ui.GL0360JournalizingPanel.SCItemClass;
import jp.co.zaltefen.trans2.gl.ui.GL0360JournalizingPanel.SCItemName;

/**
 * Controller for GL0360JournalizingPanel. It fills the data input table, checks it, and builds the
 * condition rows in ssJournalizingSearch.
 */
public class GL0360JournalizingPanelCtrl extends TController {

	/** 列見出し:コード */
	protected String codeLabel = getWord("C00174");

	/** 列見出し:名称 */
	protected String nameLabel = getWord("C00518");

	/** 比較データの名称 */
	protected String compareDataLabel = getWord("C11026");

	protected GL0360JournalizingPanel panel;

	/**
	 * Starts as "" rather than null because setSsJournalizingSearch calls equals on it.
	 */
	protected String selectedGrpCodeComm = "";

	protected String selectedSerCodeComm = "";

	/** 比較タイプ（-1:未選択） */
	protected int compareType = -1;
	
	// 区分フラグ
	protected boolean isKbnFlg;
	
	// リスト表示フラグ
	protected boolean isListFlg;
	
	/**
	 * Needs a selected classification row and item name row that give a table, a code column and a
	 * name column. An empty result clears the data input table.
	 */
	protected void setSsDataInputForMaster() {
		try{
			String grpName = (String) panel.ssItemClassification.getSelectedRowValueAt(SCItemClass.ItemClassName);
			String grpTable = (String) panel.ssItemClassification.getSelectedRowValueAt(SCItemClass.ItemClassTable);
			String codeColumn = (String) panel.ssItemName.getSelectedRowValueAt(SCItemName.ItemClm);
			String nameColumn = (String) panel.ssItemName.getSelectedRowValueAt(SCItemName.ItemNameClm);
	
			if (Util.isNullOrEmpty(grpTable) || Util.isNullOrEmpty(codeColumn) || Util.isNullOrEmpty(nameColumn)) {
				showMessage(panel, "W00219", new Object[] { "C01059" });
				return;
			}
	
			JournalizingSearchGetterCondition condition = getMasterCondition(grpTable, codeColumn, nameColumn);
	
			@SuppressWarnings("unchecked")
			List dataList = (List<OPT_TBL>) request(getModelClass(), "responseMasterData", new Object[] { condition });
	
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
	 * A null result is handled the same as an empty list.
	 */
	protected void setSsDataInputForOption() {
		try{
			JournalizingSearchGetterCondition condition = new JournalizingSearchGetterCondition();
			condition.setGroupCode(selectedGrpCodeComm);
			condition.setSerCode(selectedSerCodeComm);
	
			List<OPT_TBL> recordIte = (List<OPT_TBL>) request(getModelClass(), "responseOptionData",
				new Object[] { condition });
	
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
	 * Each row is check off, code, name, then the bean itself, which sits past the three visible
	 * columns.
	 */
	protected void setSsDataInputForDataList(final List<OPT_TBL> dataList) {
		
		// 現在の列をクリアする
		for (int i = 0; i < this.panel.ssDataInput.getColumnModel().getColumnCount(); i++) {
			TableColumn column = this.panel.ssDataInput.getColumnModel().getColumn(i);
			this.panel.ssDataInput.getColumnModel().removeColumn(column);
		}
		
		// The table is replaced with a new TTable before rows are added, so any earlier reference
		// to ssDataInput no longer points at the shown table.
		setSSDataRepaint();
		
		for (OPT_TBL bean : dataList) {
			Object[] rowData = new Object[] { false, Util.avoidNull(bean.getCode()), Util.avoidNull(bean.getName()), bean };
			this.panel.ssDataInput.addRow(rowData);
		}
		if (this.panel.ssDataInput.getRowCount() >= 1) {
			this.panel.ssDataInput.setRowSelection(0);
		}
	}
	
	/**
	 * Any compareType other than 1-10, including -1, leaves the header-click behaviour at the
	 * TTable default.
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
	 * Keeps at most one box ticked for types other than 9 and 10, and copies the ticked code into
	 * txtData.
	 */
	protected ItemListener cbxListener = new ItemListener() {
		@Override
		public void itemStateChanged(ItemEvent e) {
			
			// 比較タイプ9,10では単一選択の制御を行わない
			if (compareType == 9 || compareType == 10) {
				return;
			}
			
			TCheckBox cbx = (TCheckBox) e.getSource();
			int rowNo = cbx.getRowIndex();
			
			if (cbx.isSelected()) {
				
				// 選択した行以外は非選択にする
				for (int i = 0; i < panel.ssDataInput.getRowCount(); i++) {
					
					// Index 0 is set only when a row must be unticked, so modifyRow keeps the code
					// and name and clears the check.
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
	
	protected void btnAddActionPerformed() {

		if (!checkInputData()) {
			return;
		}
		
		setSsJournalizingSearch(1);

		this.panel.btnModify.setEnabled(true);
		this.panel.btnDelete.setEnabled(true);
	}

	protected void btnModifyActionPerformed() {
		
		if (!checkInputData()) {
			return;
		}
		
		setSsJournalizingSearch(2);
	}

	protected void btnDeleteActionPerformed() {

		// After removal the same index, now the next row, is selected, or the previous one if the
		// last row was removed. For example, deleting index 2 of 3 rows selects index 1.
		int curRow = panel.ssJournalizingSearch.getSelectedRow();
		int intRows = panel.ssJournalizingSearch.getRowCount();

		panel.ssJournalizingSearch.removeRow(curRow);

		if (intRows == 1) {
			panel.btnDelete.setEnabled(false);
		} else {
			if (curRow < intRows - 1) {
				panel.ssJournalizingSearch.setRowSelectionInterval(curRow, curRow);
			} else {
				panel.ssJournalizingSearch.setRowSelectionInterval(curRow - 1, curRow - 1);
			}
		}

		// When no rows remain, both edit buttons are disabled.
		if (panel.ssJournalizingSearch.getRowCount() == 0) {
			this.panel.btnModify.setEnabled(false);
			this.panel.btnDelete.setEnabled(false);
		}
	}
	
	protected boolean checkInputData() {
		
		// 比較式の選択チェック
		if (compareType == -1) {
			showMessage(panel, "I00003", new Object[]{getWord("C00441") + getWord("C00103")});
			panel.btnSmaller.requestFocus();
			return false;
		}
		// 区分フラグ・リスト表示フラグがともに立っていない場合は入力とする
		boolean isInput = !isKbnFlg && !isListFlg;
		
		// Types 7 and 8 always count as free input. setSsJournalizingSearch and
		// selectSsJournalizingSearch use the same rule, so all three must change together.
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
				// The labelled break stops every row's scan at the first forbidden character, so
				// rowNo names that row.
				outer:
					for (int i = 0; i < panel.ssDataInput.getRowCount(); i++) {
						String value = Util.avoidNull(panel.ssDataInput.getRowValueAt(i, SCData.InputData2));
						
						if (! Util.isNullOrEmpty(value)) {
							doInput = true;
						}
						// '"() が含まれているかチェック
						for (char ch : value.toCharArray()) {
					        String charStr = Character.toString(ch);
					        // hasProhibit is overwritten for each character, and only the break
					        // keeps a true result. For "A'B" it stops at the quote.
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
			
			// The empty check comes before the forbidden character check. In both cases focus
			// moves to the code column.
			if(! doInput){
				showMessage(panel, "I00002", new Object[]{getWord("C03527")});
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
				panel.ssDataInput.editCellAt(panel.ssDataInput.getSelectedRow(), 0);
				panel.ssDataInput.setRowSelection(panel.ssDataInput.getSelectedRow());
				((TCheckBoxEditor) panel.ssDataInput.getCellEditor(panel.ssDataInput.getSelectedRow(), 0)).getComponent().requestFocus();
				return false;
			}
			return true;
		}
	}

	/**
	 * argType 1 appends a row and any other value replaces the selected row. Input rows "A", ""
	 * and "B" give strDataCode "A, B", because empty texts are skipped so no separator is doubled.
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
			// strSerColName stays "" when no item name row has the selected code.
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
				
				strDataCode = strDataCode + text;
			}
		}

		int intRow = 0;
		// This array is read back by the SC columns in selectSsJournalizingSearch, and indexes 2
		// and 7 both hold the joined codes.
		Object[] rowData = new Object[12];

		rowData[0] = strGrpCode;
		rowData[1] = strSerCode;
		rowData[2] = strDataCode;
		rowData[3] = strLeftDiv;
		rowData[4] = strGrpName;
		rowData[5] = strSerName;
		rowData[6] = strCompPare;
		rowData[7] = strDataCode;
		rowData[8] = strRightDiv;
		rowData[9] = strJointMark;
		rowData[10] = strSerColName;
		rowData[11] = compareType;

		if (argType == 1) {
			intRow = panel.ssJournalizingSearch.getRowCount();
			panel.ssJournalizingSearch.addRow(rowData);
			panel.ssJournalizingSearch.setRowSelection(panel.ssJournalizingSearch.getRowCount() - 1);
		} else {
			intRow = panel.ssJournalizingSearch.getSelectedRow();
			panel.ssJournalizingSearch.modifyRow(intRow, rowData);
		}
		// When adding, intRow is the row count before the add, which is the index of the new row.
		panel.ssJournalizingSearch.setRowSelection(intRow);
	}

	/**
	 * Puts the selected condition row back into the editors. Nothing happens when no row is
	 * selected.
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
		int type = (int) tbl.getRowValueAt(nowRow,SC.SearchCol11);

		for (int i = 0; i < panel.ssItemClassification.getRowCount(); i++) {
			String grpCodeComm = Util.avoidNull(panel.ssItemClassification.getRowValueAt(i, SCItemClass.ItemClassCode));
			if (strGrpCode.equals(grpCodeComm)) {
				panel.ssItemClassification.setRowSelection(i);
				break;
			}
		}

		selectItemClassification();

		// 比較データ表示形態 TRUE => コード表示 FALSE => 選択形式
		boolean isInput = false;
		if (type == 7 || type == 8) {//コード表示を行うフラグ
			isInput = true;
		}
		
		for (int i = 0; i < panel.ssItemName.getRowCount(); i++) {
			String serCodeComm = Util.avoidNull(panel.ssItemName.getRowValueAt(i, SCItemName.ItemCode));
			if (strSerCode.equals(serCodeComm)) {
				boolean isKbnFlg = BooleanUtil.toBoolean((String) panel.ssItemName.getRowValueAt(i, SCItemName.ItemKbn));
				boolean isListFlg = BooleanUtil.toBoolean((String) panel.ssItemName.getRowValueAt(i, SCItemName.ItemList));
				// The |= keeps types 7 and 8 as input even when the item's flags are set.
				isInput |= (!isKbnFlg && !isListFlg);
				panel.ssItemName.setRowSelectionInterval(i, i);
				break;
			}
		}

		selectItemName(type, strCompPare);
		
		// 比較データを各行に設定する
		String[] dataCodes = StringUtil.split(strDataCode, ",");
		if (isInput) {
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
			
			// This branch depends on the compareType field, not the stored type read above.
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
					// Each distinct code is counted once. A code not yet in the table gives null.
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
					// newTable makes sure a code's block of checks is applied only from the first
					// row holding it.
					if (!newTable.containsKey(code)) {
						int count = row;
						if (table.containsKey(code)) {
							// Ticks as many consecutive rows as the code occurred, starting at the
							// first matching row, whatever codes those rows hold. "A, A, B" with A
							// first at row 3 ticks rows 3 and 4.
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
		
		if (isInput) {
			if (compareType != 9 && compareType != 10) {
				panel.txtData.setText(strData);
			}
		} 

		panel.btnModify.setEnabled(true);
		panel.btnDelete.setEnabled(true);
	}

	/**
	 * Both dates are required, and from must not be later than to, before inputCheck and the
	 * search run.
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
}
