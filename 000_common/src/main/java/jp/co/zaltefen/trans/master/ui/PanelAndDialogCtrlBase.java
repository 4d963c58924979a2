package jp.co.zaltefen.trans.master.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TComboBox;

/**
 * Base of the older master controllers of a panel or dialog: the servlet requests and messages of
 * TPanelCtrlBase, plus code/name combo boxes (items carry the code as value, show the name) and
 * the result list of the last request.
 */
public class PanelAndDialogCtrlBase extends TPanelCtrlBase {

	/**
	 * Fills a combo box with the entries of a map: the key as value, the value as text, in the order
	 * of the map.
	 * 
	 * @param combo combo box
	 * @param items code to name
	 * @param withBlank true: an empty item comes first
	 */
	public void fillItemsToComboBox(TComboBox combo, Map<String, String> items, boolean withBlank) {
		combo.removeAllItems();
		if (withBlank) {
			combo.addTextValueItem("", "");
		}
		for (Map.Entry<String, String> e : items.entrySet()) {
			combo.addTextValueItem(e.getKey(), e.getValue());
		}
	}

	/**
	 * @param combo combo box
	 * @return code of the selected item, null when nothing is selected
	 */
	public String getComboBoxSelectedValue(TComboBox combo) {
		Object value = combo.getSelectedItemValue();
		return value == null ? null : value.toString();
	}

	/**
	 * Selects the item with the code (nothing when no item has it).
	 * 
	 * @param combo combo box
	 * @param code code
	 */
	public void setComboBoxSelectedItem(TComboBox combo, String code) {
		combo.setSelectedItemValue(code);
	}

	/**
	 * @return the list that the last request answered (empty when it answered none)
	 */
	public List getResultList() {
		Object result = getResultObject();
		return result instanceof List ? (List) result : new ArrayList();
	}
}
