/*
 * Table cell editor that rebuilds a tax combo box's choices for the row being edited. When the
 * edited column is the tax code column for the combo's invoice kind, it fills the combo from that
 * row's stored tax list. It then selects the cell's current value again.
 */
package jp.co.zaltefen.trans2.tc.model.ui;

import java.awt.Component;
import java.util.List;

import javax.swing.JTable;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.table.TComboBoxEditor;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.tc.define.TcInvBrokerageColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvBunkerColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvCommissionColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvHireColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvOffHireColumns;
import jp.co.zaltefen.trans2.tc.define.TcInvOtherColumns;

/**
 * 消費税コンボボックスのエディタ
 */
public class TciTaxComboBoxEditor extends TComboBoxEditor {

	/**
	 * コンストラクタ
	 * 
	 * @param cb
	 * @param table
	 */
	public TciTaxComboBoxEditor(TComboBox cb, TTable table) {
		super(cb, table);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.table.TComboBoxEditor#getTableCellEditorComponent(javax.swing.JTable,
	 *      java.lang.Object, boolean, int, int)
	 */
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

		TciTaxComboBox editor = (TciTaxComboBox) getComponent();
		// セルのrowをセット
		editor.setRowIndex(row);
		// モデル上の列番号を取得
		int columns = table.convertColumnIndexToModel(column);

		int col = -1;
		// コンボボックスカラムを取得
		switch (editor.getComboKind()) {
			// 傭船料品目
			case HIRE:
				col = TcInvHireColumns.TAX_CODE.ordinal();
				break;
			// オフハイヤー品目
			case OFFHIRE:
				col = TcInvOffHireColumns.TAX_CODE.ordinal();
				break;
			// 手数料品目
			case COMMISSION:
				col = TcInvCommissionColumns.TAX_CODE.ordinal();
				break;
			// 仲介料品目
			case BROKERAGE:
				col = TcInvBrokerageColumns.TAX_CODE.ordinal();
				break;
			// その他品目
			case OTHERS:
				col = TcInvOtherColumns.TAX_CODE.ordinal();
				break;
			// 燃料品目
			case BUNKER:
				col = TcInvBunkerColumns.TAX_CODE.ordinal();
				break;

			// Kinds not listed leave col at -1, which no model index equals, so the combo is
			// returned unchanged.
			default:
				break;
		}

		if (col == columns) {

			// Item(明細)が再選択された場合を想定
			// 一旦要素を全削除する
			editor.removeAllItems();

			// 明細が登録されている場合は課税個数分要素追加
			List<ConsumptionTax> list = editor.getConsumptionTaxList(row);

			if (list != null && !list.isEmpty()) {
				for (ConsumptionTax tax : list) {
					editor.addTextValueItem(tax.getCode(), Util.avoidNull(tax.getNames()));
				}
			}

			// 選択した要素を選び直す
			TComboBox.TTextValue textValue = (TComboBox.TTextValue) value;
			// Selects the cell's existing tax code again, by its value, after the list is rebuilt.
			editor.setSelectedItemValue(textValue.getValue());
		}

		// コンポーネント返却
		return editor;
	}
}
