package jp.co.zaltefen.trans2.gl.ui;

import java.util.HashMap;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingSearchGetterCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.T_GL0360;
import jp.co.zaltefen.trans2.gl.ui.GL0360JournalizingPanel.SC;
import jp.co.zaltefen.trans2.gl.ui.GL0360JournalizingPanel.SCItemClass;

public class GL0360JournalizingPanelCtrl extends TController {
	protected GL0360JournalizingResultDialog searchView = null;
	protected GL0360JournalizingPanel panel;
	protected HashMap<String, String> dataKbnMap = new HashMap<String, String>();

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
			String strWhereSql = " ";
			strWhereSql = strWhereSql + Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i, SC.SearchLeft));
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
			strWhereSql = strWhereSql + Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i, SC.SearchRight)) + " ";

			String connectStr = "";
			if (i != 0) {
				connectStr = Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i - 1, SC.SearchAll)) + " ";
			}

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
		condition.setStrWhere(strWhere);
		condition.setStrAPWhere(strAPWhere);
		condition.setStrTable(strTable);
		condition.setStrARWhere(strARWhere);
		condition.setStrGLWhere(strGLWhere);
		condition.setStrDATWhere(strDATWhere);
		condition.setAccountBook(panel.cmbBookComboBox.getAccountBook());
		condition.setCurrencyType(panel.cmbBookCurrencyComboBox.getCurrencyType());

		List<T_GL0360> list = (List<T_GL0360>) request(getModelClass(), "searchResultInit", condition);

		if (list == null || list.isEmpty()) {
			showMessage(panel, "W00100");
			return;
		}

		searchView = new GL0360JournalizingResultDialog(getCompany(), panel.getParentFrame(), true);
		searchViewAddEvent();
		initDataKbnMap();
		searchViewSetDataList(list);
		searchView.setVisible(true);

	}

	protected JournalizingSearchGetterCondition getCondition() {
		JournalizingSearchGetterCondition condition = new JournalizingSearchGetterCondition();
		condition.setCompany(this.getCompany());
		return condition;
	}

	protected JournalizingSearchGetterCondition getMasterCondition(String grpTable, String codeColumn, String nameColumn) {
		JournalizingSearchGetterCondition condition = new JournalizingSearchGetterCondition();
		condition.setCompany(this.getCompany());
		condition.setTableName(grpTable);
		condition.setCodeColumn(codeColumn);
		condition.setNameColumn(nameColumn);
		return condition;
	}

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

}
