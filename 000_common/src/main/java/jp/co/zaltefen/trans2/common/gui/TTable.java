package jp.co.zaltefen.trans2.common.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans2.common.gui.table.NumberCellValue;
import jp.co.zaltefen.trans2.common.gui.table.TBaseCellRenderer;
import jp.co.zaltefen.trans2.common.gui.table.TCheckBoxEditor;

/**
 * Table widget: a JTable (with a row header) in a scroll pane. Columns are added in the order of
 * the caller's enum keys, so a key's column is its ordinal; values are read and written by row and
 * key (or model column index). Row arguments are view rows (as shown, after sorting) unless the
 * method name says Model.
 */
public class TTable extends JScrollPane {

	/** Layouts saved by table key name while the program runs */
	protected static final Map<String, TTableInformation> LAYOUTS = new HashMap<String, TTableInformation>();

	/** Table */
	public BaseTable table;

	/** Row header */
	protected JTable rowHeaderView;

	/** Data */
	protected DefaultTableModel model;

	/** Sorter */
	protected TableRowSorter<TableModel> sorter;

	/** A click on a header sorts (sorting off keeps the sorter, so a row filter still applies) */
	protected boolean sortable = true;

	/** Column definitions (model order) */
	protected List<TTableColumn> columns = new ArrayList<TTableColumn>();

	/** Model column by key */
	protected Map<Enum, Integer> keyIndex = new HashMap<Enum, Integer>();

	/** Adapter */
	protected TTableAdapter adapter;

	/** Button pressed by a double click (and Enter) on a row */
	protected AbstractButton doubleClickLinkButton;

	/** Enter presses the link button */
	protected boolean isEnterToButton = true;

	/** Tab order number */
	protected int tabControlNo = -1;

	/** Key name under which the layout is kept */
	protected String tableKeyName;

	/** Header settings for the columns added next */
	protected ColumnSetting columnSetting;

	/** Row header shows row numbers */
	protected boolean rowLabelNumber = true;

	/** Row header marks the selected row with a star */
	protected boolean showRowHeaderStar = true;

	/** Row header texts (instead of numbers) */
	protected List<String> rowHeaderMessage;

	/** Width of the row header */
	protected int rowColumnWidth = 40;

	/** A click on the header of a check box column checks (or clears) every row */
	protected boolean allCheckWhenHeaderClicked;

	/** Background of unselected rows */
	protected Color notSelectedColor = Color.WHITE;

	/** Background of every other unselected row */
	protected Color notSelectedColor2 = new Color(235, 242, 255);

	/**
	 * Creates an empty table.
	 */
	public TTable() {
		init();
	}

	/**
	 * Builds the table, its row header and listeners.
	 */
	public void init() {
		model = new DefaultTableModel();
		table = new BaseTable(this);
		table.setModel(model);
		table.setAutoCreateColumnsFromModel(false);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setSurrendersFocusOnKeystroke(true);
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		sorter = new TableRowSorter<TableModel>(model) {

			@Override
			public Comparator<?> getComparator(int column) {
				return useToString(column) ? VALUE_ORDER : super.getComparator(column);
			}

			@Override
			public void toggleSortOrder(int column) {
				if (sortable) {
					super.toggleSortOrder(column);
				}
			}
		};
		table.setRowSorter(sorter);
		sorter.addRowSorterListener(rowHeaderRefresher);
		model.addTableModelListener(rowHeaderRefresher);
		setViewportView(table);
		getViewport().setBackground(Color.WHITE);

		rowHeaderView = new JTable(new AbstractTableModel() {

			public int getRowCount() {
				return table.getRowCount();
			}

			public int getColumnCount() {
				return 1;
			}

			public Object getValueAt(int row, int column) {
				return getRowLabel(row);
			}
		});
		rowHeaderView.setFocusable(false);
		rowHeaderView.setRowSelectionAllowed(false);
		rowHeaderView.setRowHeight(table.getRowHeight());
		DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer();
		headerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
		headerRenderer.setBackground(UIManager.getColor("TableHeader.background"));
		rowHeaderView.setDefaultRenderer(Object.class, headerRenderer);
		updateRowHeader();

		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
				rowHeaderView.repaint();
				if (adapter != null) {
					adapter.rowSelectionChanged();
				}
			}
		});
		table.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && table.rowAtPoint(e.getPoint()) >= 0 && doubleClickLinkButton != null
					&& doubleClickLinkButton.isEnabled()) {
					doubleClickLinkButton.doClick();
				}
			}
		});
		table.getTableHeader().addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				int column = table.columnAtPoint(e.getPoint());
				if (allCheckWhenHeaderClicked && column >= 0) {
					checkAll(table.convertColumnIndexToModel(column));
				}
				if (adapter != null) {
					adapter.afterHeaderClicked(column);
				}
			}
		});
		table.getColumnModel().addColumnModelListener(new TableColumnModelListener() {

			public void columnMoved(TableColumnModelEvent e) {
				if (e.getFromIndex() != e.getToIndex()) {
					saveLayout();
				}
			}

			public void columnMarginChanged(ChangeEvent e) {
				saveLayout();
			}

			public void columnAdded(TableColumnModelEvent e) {
				// nothing to save
			}

			public void columnRemoved(TableColumnModelEvent e) {
				// nothing to save
			}

			public void columnSelectionChanged(ListSelectionEvent e) {
				// nothing to save
			}
		});
		addKeyListener();
	}

	/**
	 * Registers the keys of the table: Enter presses the link button.
	 */
	protected void addKeyListener() {
		table.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent ev) {
				if (ev.getKeyCode() == KeyEvent.VK_ENTER && doubleClickLinkButton != null && isEnterToButton) {
					ev.consume();
					doubleClickLinkButton.doClick();
				}
			}
		});
	}

	// ------------------------------------------------------------------ columns

	/**
	 * @param e key
	 * @param word title
	 * @param width width (0 or less: hidden)
	 */
	public void addColumn(Enum e, String word, int width) {
		addColumn(new TTableColumn(e, word, width));
	}

	/**
	 * @param e key
	 * @param word title
	 * @param width width
	 * @param alignment horizontal alignment (SwingConstants)
	 */
	public void addColumn(Enum e, String word, int width, int alignment) {
		addColumn(new TTableColumn(e, word, width, alignment));
	}

	/**
	 * @param e key
	 * @param word title
	 * @param width width
	 * @param visible visible
	 */
	public void addColumn(Enum e, String word, int width, boolean visible) {
		addColumn(new TTableColumn(e, word, width, visible));
	}

	/**
	 * @param e key
	 * @param word title
	 * @param width width
	 * @param alignment horizontal alignment (SwingConstants)
	 * @param visible visible
	 */
	public void addColumn(Enum e, String word, int width, int alignment, boolean visible) {
		TTableColumn column = new TTableColumn(e, word, width, alignment);
		column.visible = visible;
		addColumn(column);
	}

	/**
	 * @param e key
	 * @param word title
	 * @param width width
	 * @param type component class of the cells (a check box class: check box column)
	 */
	public void addColumn(Enum e, String word, int width, Class type) {
		TTableColumn column = new TTableColumn(e, word, width, SwingConstants.CENTER);
		column.checkBox = JCheckBox.class.isAssignableFrom(type);
		addColumn(column);
	}

	/**
	 * @param e key
	 * @param word title
	 * @param width width
	 * @param component input component of the cells
	 */
	public void addColumn(Enum e, String word, int width, TTableComponent component) {
		addColumn(e, word, width, component, true);
	}

	/**
	 * @param e key
	 * @param word title
	 * @param width width
	 * @param component input component of the cells
	 * @param visible visible
	 */
	public void addColumn(Enum e, String word, int width, TTableComponent component, boolean visible) {
		TTableColumn column = new TTableColumn(e, word, width, visible);
		column.component = component;
		if (component != null) {
			column.alignment = component.getDefaultCellRendererHorizontalAlignment();
		}
		addColumn(column);
	}

	/**
	 * Adds a column without a key (reached by its index).
	 * @param word title
	 * @param width width (0 or less: hidden)
	 */
	public void addColumn(String word, int width) {
		addColumn(new TTableColumn(null, word, width));
	}

	/**
	 * Adds a column without a key (reached by its index).
	 * @param word title
	 * @param width width
	 * @param alignment horizontal alignment (SwingConstants)
	 */
	public void addColumn(String word, int width, int alignment) {
		addColumn(new TTableColumn(null, word, width, alignment));
	}

	/**
	 * Adds a column without a key (reached by its index).
	 * @param word title
	 * @param width width
	 * @param component input component of the cells
	 */
	public void addColumn(String word, int width, TTableComponent component) {
		addColumn((Enum) null, word, width, component, true);
	}

	/**
	 * Adds a column at the end.
	 * @param column column definition
	 */
	public void addColumn(TTableColumn column) {
		int index = columns.size();
		column.setting = columnSetting;
		columns.add(column);
		if (column.e != null) {
			keyIndex.put(column.e, index);
		}
		model.addColumn(column.title);
		TableColumn tc = new TableColumn(index);
		tc.setHeaderValue(column.title);
		table.addColumn(tc);
		configure(tc, column);
	}

	/**
	 * Sets the renderer, editor, header and width of a column from its definition.
	 */
	protected void configure(TableColumn tc, TTableColumn column) {
		if (column.checkBox) {
			tc.setCellRenderer(new CheckBoxRenderer());
			tc.setCellEditor(new TCheckBoxEditor(new TCheckBox(), this));
		} else if (column.component != null) {
			tc.setCellRenderer(column.component.getCellRenderer(this));
			tc.setCellEditor(column.component.getCellEditor(this));
		} else {
			TBaseCellRenderer renderer = new TBaseCellRenderer(this);
			renderer.setHorizontalAlignment(column.alignment);
			tc.setCellRenderer(renderer);
		}
		if (column.setting != null) {
			tc.setHeaderRenderer(new HeaderRenderer(column.setting));
		}
		setWidth(tc, column.isShown() ? column.width : 0);
	}

	/**
	 * Sets a column width; width 0 hides the column.
	 */
	protected void setWidth(TableColumn tc, int width) {
		if (width <= 0) {
			tc.setMinWidth(0);
			tc.setMaxWidth(0);
			tc.setPreferredWidth(0);
			tc.setWidth(0);
			tc.setResizable(false);
		} else {
			tc.setMaxWidth(Integer.MAX_VALUE);
			tc.setMinWidth(Math.min(15, width));
			tc.setPreferredWidth(width);
			tc.setWidth(width);
			tc.setResizable(true);
		}
	}

	/**
	 * Turns a column into a check box column.
	 * @param column model column
	 */
	public void addCheckBoxColumn(int column) {
		TTableColumn def = columns.get(column);
		def.checkBox = true;
		def.alignment = SwingConstants.CENTER;
		configure(getColumn(column), def);
	}

	/**
	 * @param e key
	 * @return the Swing column of the key
	 */
	public TableColumn getColumn(Enum e) {
		return getColumn(index(e));
	}

	/**
	 * @param column model column
	 * @return the Swing column
	 */
	protected TableColumn getColumn(int column) {
		return table.getColumnModel().getColumn(table.convertColumnIndexToView(column));
	}

	/**
	 * @param e key
	 * @param width width
	 */
	public void setColumnWidth(Enum e, int width) {
		TTableColumn def = columns.get(index(e));
		def.width = width;
		setWidth(getColumn(e), def.isShown() ? width : 0);
	}

	/**
	 * @param e key
	 * @return title of the column
	 */
	public String getColumnTitle(Enum e) {
		return columns.get(index(e)).title;
	}

	/**
	 * @param column model column
	 * @return column definition
	 */
	public TTableColumn getTableColumnAt(int column) {
		return columns.get(column);
	}

	/** @return column definitions (model order) */
	public List<TTableColumn> getTableColumn() {
		return columns;
	}

	/**
	 * @param setting header settings for the columns added next
	 */
	public void setColumnSetting(ColumnSetting setting) {
		this.columnSetting = setting;
	}

	/**
	 * Sets the decimals of a number column (its input component).
	 * @param e key
	 * @param decimalPoint decimals
	 */
	public void setDecimalPoint(Enum e, int decimalPoint) {
		TTableComponent component = columns.get(index(e)).component;
		if (component instanceof TNumericField) {
			((TNumericField) component).setDecimalPoint(decimalPoint);
		}
		table.repaint();
	}

	/**
	 * Same as setDecimalPoint.
	 * @param e key
	 * @param decimalPoint decimals
	 */
	public void setDecimalPointAt(Enum e, int decimalPoint) {
		setDecimalPoint(e, decimalPoint);
	}

	/**
	 * @param column model column
	 * @return true: the column takes input (it has an input component or check boxes)
	 */
	boolean isColumnEditable(int column) {
		TTableColumn def = columns.get(column);
		return def.checkBox || def.component != null;
	}

	/**
	 * @param e key (null: not a key)
	 * @return model column of the key (its ordinal when the key was not added by name)
	 */
	protected int index(Enum e) {
		Integer index = keyIndex.get(e);
		return index != null ? index : e.ordinal();
	}

	// ------------------------------------------------------------------ rows

	/** @param values row values (model column order) */
	public void addRow(List values) {
		addRow(values.toArray());
	}

	/** @param values row values (model column order) */
	public void addRow(Object... values) {
		model.addRow(values);
	}

	/**
	 * @param row position (model row)
	 * @param values row values
	 */
	public void insertRow(int row, List values) {
		insertRow(row, values.toArray());
	}

	/**
	 * @param row position (model row)
	 * @param values row values
	 */
	public void insertRow(int row, Object[] values) {
		model.insertRow(row, values);
	}

	/**
	 * Replaces the values of a row.
	 * @param row row
	 * @param values row values
	 */
	public void modifyRow(int row, List values) {
		modifyRow(row, values.toArray());
	}

	/**
	 * Replaces the values of a row.
	 * @param row row
	 * @param values row values
	 */
	public void modifyRow(int row, Object[] values) {
		int modelRow = table.convertRowIndexToModel(row);
		for (int i = 0; i < values.length && i < model.getColumnCount(); i++) {
			model.setValueAt(values[i], modelRow, i);
		}
	}

	/** @param values values of the selected row */
	public void modifySelectedRow(List values) {
		modifyRow(getSelectedRow(), values);
	}

	/** @param values values of the selected row */
	public void modifySelectedRow(Object[] values) {
		modifyRow(getSelectedRow(), values);
	}

	/**
	 * Removes every row.
	 */
	public void removeRow() {
		stopCellEditing();
		model.setRowCount(0);
	}

	/**
	 * @param row row to remove
	 */
	public void removeRow(int row) {
		stopCellEditing();
		model.removeRow(table.convertRowIndexToModel(row));
	}

	/**
	 * @param rows rows to remove
	 */
	public void removeRows(int[] rows) {
		stopCellEditing();
		int[] modelRows = new int[rows.length];
		for (int i = 0; i < rows.length; i++) {
			modelRows[i] = table.convertRowIndexToModel(rows[i]);
		}
		Arrays.sort(modelRows);
		for (int i = modelRows.length - 1; i >= 0; i--) {
			model.removeRow(modelRows[i]);
		}
	}

	/**
	 * Removes the selected row.
	 */
	public void removeSelectedRow() {
		int row = getSelectedRow();
		if (row >= 0) {
			removeRow(row);
		}
	}

	/**
	 * Removes every selected row.
	 */
	public void removeSelectedRows() {
		removeRows(getSelectedRows());
	}

	/**
	 * Moves the rows start..end so that they begin at to (model rows).
	 * @param start first row
	 * @param end last row
	 * @param to new position of the first row
	 */
	public void moveRow(int start, int end, int to) {
		model.moveRow(start, end, to);
	}

	/**
	 * Moves one row.
	 * @param from row
	 * @param to new position
	 */
	public void moveRow(int from, int to) {
		model.moveRow(from, from, to);
	}

	/** @return number of rows shown */
	public int getRowCount() {
		return table.getRowCount();
	}

	/** @return number of rows held (shown or filtered out) */
	public int getModelRowCount() {
		return model.getRowCount();
	}

	// ------------------------------------------------------------------ values

	/**
	 * @param row row
	 * @param e key
	 * @return value
	 */
	public Object getRowValueAt(int row, Enum e) {
		return getRowValueAt(row, index(e));
	}

	/**
	 * @param row row (-1, no row: null, as when the selection is gone with a removed row)
	 * @param column model column
	 * @return value
	 */
	public Object getRowValueAt(int row, int column) {
		if (row < 0) {
			return null;
		}
		return model.getValueAt(table.convertRowIndexToModel(row), column);
	}

	/**
	 * @param value value
	 * @param row row
	 * @param e key
	 */
	public void setRowValueAt(Object value, int row, Enum e) {
		setRowValueAt(value, row, index(e));
	}

	/**
	 * @param value value
	 * @param row row
	 * @param column model column
	 */
	public void setRowValueAt(Object value, int row, int column) {
		model.setValueAt(value, table.convertRowIndexToModel(row), column);
	}

	/**
	 * @param row row
	 * @param e key
	 * @return value
	 */
	public Object getValueAt(int row, Enum e) {
		return getRowValueAt(row, e);
	}

	/**
	 * @param row row
	 * @param column model column
	 * @return value
	 */
	public Object getValueAt(int row, int column) {
		return getRowValueAt(row, column);
	}

	/**
	 * @param value value
	 * @param row row
	 * @param e key
	 */
	public void setValueAt(Object value, int row, Enum e) {
		setRowValueAt(value, row, e);
	}

	/**
	 * @param value value
	 * @param row row
	 * @param column model column
	 */
	public void setValueAt(Object value, int row, int column) {
		setRowValueAt(value, row, column);
	}

	/**
	 * @param row model row
	 * @param e key
	 * @return value
	 */
	public Object getModelValueAt(int row, Enum e) {
		return model.getValueAt(row, index(e));
	}

	/**
	 * @param row model row
	 * @param e key of a combo box column
	 * @return the value of the combo box item in the cell (the cell value itself when it is no item)
	 */
	public Object getModelComboBoxValueAt(int row, Enum e) {
		Object value = getModelValueAt(row, e);
		return value instanceof TComboBox.TTextValue ? ((TComboBox.TTextValue) value).getValue() : value;
	}

	/**
	 * @param row model row
	 * @param column model column
	 * @return value
	 */
	public Object getModelValueAt(int row, int column) {
		return model.getValueAt(row, column);
	}

	/**
	 * @param value value
	 * @param row model row
	 * @param e key
	 */
	public void setModelValueAt(Object value, int row, Enum e) {
		model.setValueAt(value, row, index(e));
	}

	/**
	 * @param value value
	 * @param row model row
	 * @param column model column
	 */
	public void setModelValueAt(Object value, int row, int column) {
		model.setValueAt(value, row, column);
	}

	/**
	 * @param row row
	 * @param e key
	 * @return value as a number (null when empty)
	 */
	public BigDecimal getRowDecimalValueAt(int row, Enum e) {
		return toDecimal(getRowValueAt(row, e));
	}

	/**
	 * @param row row
	 * @param column model column
	 * @return value as a number (null when empty)
	 */
	public BigDecimal getRowDecimalValueAt(int row, int column) {
		return toDecimal(getRowValueAt(row, column));
	}

	/**
	 * @param row row
	 * @param e key
	 * @return value as a number (null when empty)
	 */
	public BigDecimal getDecimalValueAt(int row, Enum e) {
		return getRowDecimalValueAt(row, e);
	}

	/**
	 * @param row row
	 * @param column model column
	 * @return value as a number (null when empty)
	 */
	public BigDecimal getDecimalValueAt(int row, int column) {
		return getRowDecimalValueAt(row, column);
	}

	/**
	 * @param row model row
	 * @param e key
	 * @return value as a number (null when empty)
	 */
	public BigDecimal getModelDecimalValueAt(int row, Enum e) {
		return toDecimal(getModelValueAt(row, e));
	}

	/**
	 * @param row model row
	 * @param column model column
	 * @return value as a number (null when empty)
	 */
	public BigDecimal getModelDecimalValueAt(int row, int column) {
		return toDecimal(getModelValueAt(row, column));
	}

	/**
	 * @param e key
	 * @return value of the selected row (null without selection)
	 */
	public Object getSelectedRowValueAt(Enum e) {
		return getSelectedRowValueAt(index(e));
	}

	/**
	 * @param column model column
	 * @return value of the selected row (null without selection)
	 */
	public Object getSelectedRowValueAt(int column) {
		int row = getSelectedRow();
		return row < 0 ? null : getRowValueAt(row, column);
	}

	/**
	 * @param e key of a check box column
	 * @return number of checked rows
	 */
	public int getCheckedRowCount(Enum e) {
		int count = 0;
		for (int i = 0; i < getRowCount(); i++) {
			if (Boolean.TRUE.equals(getRowValueAt(i, e))) {
				count++;
			}
		}
		return count;
	}

	/**
	 * @param e key of a check box column
	 * @return first checked row (-1: none)
	 */
	public int getFirstCheckedRowIndex(Enum e) {
		for (int i = 0; i < getRowCount(); i++) {
			if (Boolean.TRUE.equals(getRowValueAt(i, e))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Checks every row of a check box column, or clears them all when all are checked.
	 */
	protected void checkAll(int column) {
		if (!columns.get(column).checkBox || !table.isEnabled()) {
			return;
		}
		stopCellEditing();
		boolean all = true;
		for (int i = 0; i < getRowCount(); i++) {
			all &= Boolean.TRUE.equals(getRowValueAt(i, column));
		}
		for (int i = 0; i < getRowCount(); i++) {
			if (table.isCellEditable(i, table.convertColumnIndexToView(column))) {
				table.setValueAt(!all, i, table.convertColumnIndexToView(column));
			}
		}
	}

	/**
	 * @param value cell value
	 * @return the value as a number (null when empty or not numeric)
	 */
	protected static BigDecimal toDecimal(Object value) {
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		if (value instanceof NumberCellValue) {
			return ((NumberCellValue) value).getNumber();
		}
		String s = value == null ? "" : value.toString().replace(",", "").trim();
		if (s.length() == 0) {
			return null;
		}
		try {
			return new BigDecimal(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Sort order: numbers by value, other values by text */
	protected static final Comparator<Object> VALUE_ORDER = new Comparator<Object>() {

		public int compare(Object a, Object b) {
			BigDecimal x = toDecimal(a);
			BigDecimal y = toDecimal(b);
			if (x != null && y != null) {
				return x.compareTo(y);
			}
			return String.valueOf(a == null ? "" : a).compareTo(String.valueOf(b == null ? "" : b));
		}
	};

	// ------------------------------------------------------------------ selection

	/** @return selected row (-1: none) */
	public int getSelectedRow() {
		return table.getSelectedRow();
	}

	/** @return selected rows */
	public int[] getSelectedRows() {
		return table.getSelectedRows();
	}

	/** @return true: a row is selected */
	public boolean isSelectedRow() {
		return table.getSelectedRowCount() > 0;
	}

	/**
	 * Selects one row and scrolls to it.
	 * @param row row
	 */
	public void setRowSelection(int row) {
		if (row < 0 || row >= getRowCount()) {
			return;
		}
		table.setRowSelectionInterval(row, row);
		table.scrollRectToVisible(table.getCellRect(row, 0, true));
	}

	/**
	 * Adds a row to the selection.
	 * @param row row
	 */
	public void addRowSelection(int row) {
		table.addRowSelectionInterval(row, row);
	}

	/**
	 * @param from first row
	 * @param to last row
	 */
	public void setRowSelectionInterval(int from, int to) {
		// an empty table has no row to select: nothing happens
		if (table.getRowCount() == 0) {
			return;
		}
		table.setRowSelectionInterval(from, to);
	}

	/**
	 * @param from first column (view)
	 * @param to last column (view)
	 */
	public void setColumnSelectionInterval(int from, int to) {
		table.setColumnSelectionInterval(from, to);
	}

	/** Clears the selection. */
	public void clearSelection() {
		table.clearSelection();
	}

	/** Selects every row. */
	public void selectAll() {
		table.selectAll();
	}

	/** @param mode selection mode (ListSelectionModel) */
	public void setSelectionMode(int mode) {
		table.setSelectionMode(mode);
	}

	/** @param allowed rows can be selected */
	public void setRowSelectionAllowed(boolean allowed) {
		table.setRowSelectionAllowed(allowed);
	}

	/** @param enabled single cells can be selected */
	public void setCellSelectionEnabled(boolean enabled) {
		table.setCellSelectionEnabled(enabled);
	}

	/** @return selection model of the rows */
	public ListSelectionModel getSelectionModel() {
		return table.getSelectionModel();
	}

	/** @param listener listener of the row selection */
	public void addListSelectionListener(ListSelectionListener listener) {
		table.getSelectionModel().addListSelectionListener(listener);
	}

	/**
	 * @param adapter adapter (editability, edits, selection)
	 */
	public void setAdapter(TTableAdapter adapter) {
		this.adapter = adapter;
		adapter.table = this;
	}

	/**
	 * Links a button to the rows: a double click on a row (and Enter) presses it.
	 * @param button button
	 */
	public void addSpreadSheetSelectChange(AbstractButton button) {
		this.doubleClickLinkButton = button;
	}

	/** @param isEnterToButton true: Enter presses the linked button */
	public void setEnterToButton(boolean isEnterToButton) {
		this.isEnterToButton = isEnterToButton;
	}

	// ------------------------------------------------------------------ editing

	/**
	 * @param row row (view)
	 * @param column column (view)
	 * @return true: the cell can be edited
	 */
	boolean isCellEditableAt(int row, int column) {
		if (adapter != null) {
			return adapter.isCellEditable(row, column);
		}
		return isColumnEditable(table.convertColumnIndexToModel(column));
	}

	/**
	 * Tells the adapter about an edited value.
	 */
	void fireValueChanged(Object before, Object after, int row, int column) {
		if (adapter != null && adapter.isValueChanged(before, after, row, column)) {
			adapter.changedValueAt(before, after, row, column);
		}
	}

	/** @return true: a cell is being edited */
	public boolean isEditing() {
		return table.isEditing();
	}

	/**
	 * @param row row
	 * @param column model column
	 * @return true: editing started
	 */
	public boolean editCellAt(int row, int column) {
		return table.editCellAt(row, table.convertColumnIndexToView(column));
	}

	/**
	 * Ends the editing in progress and keeps the value.
	 */
	public void stopCellEditing() {
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
	}

	/**
	 * @param row row
	 * @param column model column
	 * @return editor of the cell
	 */
	public TableCellEditor getCellEditor(int row, int column) {
		return table.getCellEditor(row, table.convertColumnIndexToView(column));
	}

	// ------------------------------------------------------------------ JTable passes

	/** @return column model */
	public TableColumnModel getColumnModel() {
		return table.getColumnModel();
	}

	/** @return header */
	public JTableHeader getTableHeader() {
		return table.getTableHeader();
	}

	/** @return data model */
	public TableModel getModel() {
		return model;
	}

	/**
	 * @param column view column
	 * @return model column
	 */
	public int convertColumnIndexToModel(int column) {
		return table.convertColumnIndexToModel(column);
	}

	/**
	 * @param column model column
	 * @return view column
	 */
	public int convertColumnIndexToView(int column) {
		return table.convertColumnIndexToView(column);
	}

	/**
	 * @param row view row
	 * @return model row
	 */
	public int convertRowIndexToModel(int row) {
		return table.convertRowIndexToModel(row);
	}

	/** @param allowed columns can be dragged */
	public void setReorderingAllowed(boolean allowed) {
		table.getTableHeader().setReorderingAllowed(allowed);
	}

	/** @param height height of every row */
	public void setRowHeight(int height) {
		table.setRowHeight(height);
		rowHeaderView.setRowHeight(height);
	}

	/** @param height height of the column header (0: no header) */
	public void setHeaderRowHeight(int height) {
		JTableHeader header = table.getTableHeader();
		header.setPreferredSize(new Dimension(header.getPreferredSize().width, height));
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		table.setEnabled(enabled);
	}

	@Override
	public void requestFocus() {
		table.requestFocus();
	}

	/**
	 * Moves the cell cursor to a cell, scrolls it into view and focuses the table.
	 * @param row row
	 * @param column model column
	 */
	public void requestFocus(int row, int column) {
		int viewColumn = table.convertColumnIndexToView(column);
		table.changeSelection(row, viewColumn < 0 ? 0 : viewColumn, false, false);
		table.requestFocus();
	}

	/**
	 * Moves the cell cursor to a cell, scrolls it into view and focuses the table.
	 * @param row row
	 * @param e column key
	 */
	public void requestFocus(int row, Enum e) {
		requestFocus(row, index(e));
	}

	@Override
	public synchronized void addFocusListener(FocusListener l) {
		if (table == null) {
			super.addFocusListener(l);
		} else {
			table.addFocusListener(l);
		}
	}

	@Override
	public synchronized void addMouseListener(MouseListener l) {
		if (table == null) {
			super.addMouseListener(l);
		} else {
			table.addMouseListener(l);
		}
	}

	/** @param tabControlNo tab order number */
	public void setTabControlNo(int tabControlNo) {
		this.tabControlNo = tabControlNo;
	}

	/** @return tab order number */
	public int getTabControlNo() {
		return tabControlNo;
	}

	/** Scrolls to the top left. */
	public void setScrollDefault() {
		getVerticalScrollBar().setValue(0);
		getHorizontalScrollBar().setValue(0);
	}

	// ------------------------------------------------------------------ sorting

	/** Turns sorting off; rows stay in the order they were added. */
	public void setSortOff() {
		setSortable(false);
	}

	/** @param sortable true: a click on a header sorts */
	public void setSortable(boolean sortable) {
		sorter.setSortKeys(null);
		this.sortable = sortable;
	}

	/** @return sorter of the rows */
	public TableRowSorter getSorter() {
		return sorter;
	}

	/** @param sorter sorter of the rows */
	public void setSorter(TableRowSorter sorter) {
		this.sorter = sorter;
		this.sortable = true;
		table.setRowSorter(sorter);
		sorter.addRowSorterListener(rowHeaderRefresher);
	}

	// ------------------------------------------------------------------ colours

	/**
	 * @param row row
	 * @param isSelected selected
	 * @param hasFocus has focus
	 * @return background of a cell
	 */
	public Color getBackgroundColor(int row, boolean isSelected, boolean hasFocus) {
		if (isSelected) {
			return table.getSelectionBackground();
		}
		return row % 2 == 0 ? notSelectedColor2 : notSelectedColor;
	}

	/** @return background of unselected rows */
	public Color getNotSelectedColor() {
		return notSelectedColor;
	}

	/** @return background of every other unselected row */
	public Color getNotSelectedColor2() {
		return notSelectedColor2;
	}

	// ------------------------------------------------------------------ row header

	/** @param rowLabelNumber true: the row header shows row numbers */
	public void setRowLabelNumber(boolean rowLabelNumber) {
		this.rowLabelNumber = rowLabelNumber;
		updateRowHeader();
	}

	/** @param showRowHeaderStar true: the selected row is marked with a star */
	public void setShowRowHeaderStar(boolean showRowHeaderStar) {
		this.showRowHeaderStar = showRowHeaderStar;
		rowHeaderView.repaint();
	}

	/** @param messages row header texts by row */
	public void setRowHeaderMessage(List<String> messages) {
		this.rowHeaderMessage = messages;
		updateRowHeader();
	}

	/** @param width width of the row header */
	public void setRowColumnWidth(int width) {
		this.rowColumnWidth = width;
		updateRowHeader();
	}

	/** @return width of the row header (0: no row header) */
	public int getRowColumnWidth() {
		return getRowHeader() == null || getRowHeader().getView() == null ? 0 : rowColumnWidth;
	}

	/**
	 * Shows or hides the row header and sets its width.
	 */
	protected void updateRowHeader() {
		if (rowLabelNumber || rowHeaderMessage != null) {
			rowHeaderView.setPreferredScrollableViewportSize(new Dimension(rowColumnWidth, 0));
			setRowHeaderView(rowHeaderView);
		} else {
			setRowHeaderView(null);
		}
		((AbstractTableModel) rowHeaderView.getModel()).fireTableDataChanged();
	}

	/** Makes the row header follow the rows of the table */
	protected final RowHeaderRefresher rowHeaderRefresher = new RowHeaderRefresher();

	/**
	 * Refreshes the row header when rows are added, removed, sorted or filtered.
	 */
	protected class RowHeaderRefresher implements TableModelListener, RowSorterListener {

		public void tableChanged(TableModelEvent e) {
			refresh();
		}

		public void sorterChanged(RowSorterEvent e) {
			refresh();
		}

		/** Refreshes the row header. */
		protected void refresh() {
			if (rowHeaderView != null) {
				((AbstractTableModel) rowHeaderView.getModel()).fireTableDataChanged();
			}
		}
	}

	/**
	 * @param row row
	 * @return text of the row header
	 */
	protected String getRowLabel(int row) {
		String label;
		if (rowHeaderMessage != null) {
			label = row < rowHeaderMessage.size() ? rowHeaderMessage.get(row) : "";
		} else {
			label = rowLabelNumber ? String.valueOf(row + 1) : "";
		}
		if (showRowHeaderStar && table.getSelectedRow() == row && rowHeaderMessage == null) {
			label = "*" + label;
		}
		return label;
	}

	// ------------------------------------------------------------------ layout

	/** @param tableKeyName key name under which the column layout is kept */
	public void setTableKeyName(String tableKeyName) {
		this.tableKeyName = tableKeyName;
	}

	/** @return key name under which the column layout is kept */
	public String getTableKeyName() {
		return tableKeyName;
	}

	/** @return current layout (widths by model column, view order) */
	public TTableInformation getTableInformation() {
		TTableInformation info = new TTableInformation();
		TableColumnModel cm = table.getColumnModel();
		for (int i = 0; i < columns.size(); i++) {
			info.widthList.add(getColumn(i).getWidth());
			info.orderList.add(cm.getColumn(i).getModelIndex());
		}
		return info;
	}

	/**
	 * Applies the layout kept under the table key name (or the defined one).
	 */
	public void restoreComponent() {
		restoreComponent(null);
	}

	/**
	 * Applies a layout.
	 * @param info layout (null: the one kept under the table key name, else the defined one)
	 */
	public void restoreComponent(TTableInformation info) {
		if (info == null && tableKeyName != null) {
			info = LAYOUTS.get(tableKeyName);
		}
		restoreLayout(info);
	}

	/**
	 * Puts the columns back in their order and widths (as kept under the table key name, else as
	 * defined).
	 */
	public void restoreTable() {
		stopCellEditing();
		restoreLayout(tableKeyName == null ? null : LAYOUTS.get(tableKeyName));
	}

	/**
	 * Applies a layout; null: the defined order and widths.
	 */
	protected void restoreLayout(TTableInformation info) {
		String key = tableKeyName;
		tableKeyName = null; // applying is not a change to keep
		try {
			TableColumnModel cm = table.getColumnModel();
			for (int pos = 0; pos < columns.size(); pos++) {
				int modelIndex = info != null && pos < info.orderList.size() ? info.orderList.get(pos) : pos;
				int from = table.convertColumnIndexToView(modelIndex);
				if (from >= 0 && from != pos) {
					cm.moveColumn(from, pos);
				}
			}
			for (int i = 0; i < columns.size(); i++) {
				TTableColumn def = columns.get(i);
				int width = def.width;
				if (info != null && i < info.widthList.size()) {
					width = info.widthList.get(i);
				}
				setWidth(getColumn(i), def.isShown() ? width : 0);
			}
		} finally {
			tableKeyName = key;
		}
	}

	/**
	 * Keeps the current layout under the table key name.
	 */
	protected void saveLayout() {
		if (tableKeyName != null && tableKeyName.length() > 0 && !columns.isEmpty()) {
			LAYOUTS.put(tableKeyName, getTableInformation());
		}
	}

	/**
	 * @param allCheck true: a click on a check box column's header checks every row
	 */
	public void setAllCheckWhenHeaderClicked(boolean allCheck) {
		this.allCheckWhenHeaderClicked = allCheck;
	}

	// ------------------------------------------------------------------ renderers

	/**
	 * Check box of a check box column.
	 */
	protected class CheckBoxRenderer extends JCheckBox implements TableCellRenderer {

		/** Creates the renderer. */
		public CheckBoxRenderer() {
			setHorizontalAlignment(SwingConstants.CENTER);
			setBorderPainted(false);
		}

		public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
			setSelected(Boolean.TRUE.equals(value));
			setBackground(getBackgroundColor(row, isSelected, hasFocus));
			setEnabled(t.isEnabled());
			return this;
		}
	}

	/**
	 * Column header drawn after a ColumnSetting (wrapped, centred, vertical alignment).
	 */
	protected class HeaderRenderer extends DefaultTableCellRenderer {

		/** Settings */
		protected ColumnSetting setting;

		/** @param setting settings */
		public HeaderRenderer(ColumnSetting setting) {
			this.setting = setting;
		}

		@Override
		public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
			String text = value == null ? "" : value.toString();
			if (setting.autoWordwrap) {
				text = "<html>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</html>";
			}
			setText(text);
			setHorizontalAlignment(setting.textAlignCenter ? SwingConstants.CENTER : SwingConstants.LEADING);
			setVerticalAlignment(setting.verticalAlign);
			setBackground(UIManager.getColor("TableHeader.background"));
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setFont(t.getTableHeader().getFont());
			return this;
		}
	}
}
