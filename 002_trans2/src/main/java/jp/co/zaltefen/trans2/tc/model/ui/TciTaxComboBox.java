package jp.co.zaltefen.trans2.tc.model.ui;

import java.awt.Font;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.table.TComboBoxRenderer;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.tc.define.TCITaxComboKind;

/**
 * Tci用消費税コンボボックス
 */
public class TciTaxComboBox extends TComboBox {

	/** 列配置 */
	protected int horizontalAlignment = SwingConstants.LEFT;

	/** 消費税エンティティマップ */
	protected Map<Integer, List<ConsumptionTax>> map = null;

	/** コンボボックス画面種別 */
	protected TCITaxComboKind kind = null;

	/**
	 * コンストラクタ
	 * 
	 * @param kind
	 */
	public TciTaxComboBox(TCITaxComboKind kind) {
		this.kind = kind;
	}

	/**
	 * コンボボックス画面種別を返す
	 * 
	 * @return kind kind
	 */
	public TCITaxComboKind getComboKind() {
		return kind;
	}

	/**
	 * 行ごとに消費税エンティティを保持
	 * 
	 * @param row 行
	 * @param cons : 消費税エンティティ
	 */
	public void addTaxMap(int row, List<ConsumptionTax> cons) {

		if (map == null) {
			map = new HashMap<Integer, List<ConsumptionTax>>();
		}

		// Each table row has its own tax choices. A later call for the same row replaces the
		// earlier list.
		map.put(row, cons);

	}

	/**
	 * 消費税エンティティを返す
	 * 
	 * @param row 行
	 * @return 消費税エンティティ
	 */
	public List<ConsumptionTax> getConsumptionTaxList(int row) {
		// Null means no tax list has been stored for this row, or none at all yet.
		return map == null ? null : map.get(row);
	}

	/**
	 * このクラス独自の描画用コンポーネントを取得します。
	 * 
	 * @see jp.co.zaltefen.trans.common.gui.TComboBox#getCellRenderer(jp.co.zaltefen.trans2.common.gui.TTable)
	 * @param table
	 * @return コンポーネント
	 */
	public TableCellRenderer getCellRenderer(TTable table) {
		// The renderer gets a separate box, so painting never changes the editor's items. Its font
		// is taken from this box so that rendered and edited cells look the same.
		TComboBox comp = new TciTaxComboBox(kind) {

			/**
			 * フォントを返します。
			 * 
			 * @see jp.co.zaltefen.trans.common.gui.TComboBox#getFont()
			 * @return フォント
			 */
			@Override
			public Font getFont() {
				return TciTaxComboBox.this.getFont();
			}
		};
		return new TComboBoxRenderer(comp, table);
	}

	/**
	 * このクラス独自の編集用コンポーネントを取得します。
	 * 
	 * @see jp.co.zaltefen.trans.common.gui.TComboBox#getCellEditor(jp.co.zaltefen.trans2.common.gui.TTable)
	 * @param table
	 * @return コンポーネント
	 */
	public TableCellEditor getCellEditor(TTable table) {
		// The box is flagged as a table cell editor before the editor wraps it.
		this.tableCellEditor = true;
		return new TciTaxComboBoxEditor(this, table);
	}

	/**
	 * このコンポーネントが設定されたセルレンダラーの列配置を取得します。
	 * 
	 * @see jp.co.zaltefen.trans.common.gui.TComboBox#getHorizontalAlignment()
	 * @return 列配置
	 */
	public int getDefaultCellRendererHorizontalAlignment() {
		return horizontalAlignment;
	}

}
