package jp.co.zaltefen.trans.common.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import com.klg.jclass.cell.editors.JCStringCellEditor;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.JCEditCellListener;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCEditableVectorDataSource;
import com.klg.jclass.table.data.JCVectorDataSource;

import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Spreadsheet of the older screens: JTables showing a JClass-style data source (cells by row and
 * column), with cell styles (alignment, editability, editor, background) set per cell, column or
 * row, live components in cells, a row label column and frozen rows and columns. Cells of an
 * editable data source (JCEditableVectorDataSource) whose style is editable can be edited; the
 * typed text goes back to the data source. Row -1 and column -1 stand for the labels, a row below
 * -1 (-997, -998) for every row; getCurrentRow gives -999 when there is no current cell.
 */
public class TTable extends TPanel {

	/** No value (no current row) */
	public static final int NOVALUE = -999;

	/** Row or column standing for all of them */
	protected static final int ALL = -997;

	/** Scroll pane */
	protected JScrollPane scroll = new JScrollPane();

	/** Data */
	protected TableDataModel dataSource = new JCVectorDataSource();

	/** Models of the frozen rows and of the other rows */
	protected PartModel topModel = new PartModel(true), bottomModel = new PartModel(false);

	/** Panes: the main cells, frozen columns, frozen rows and their corner */
	protected Pane main, left, top, topLeft;

	/** Column models of the frozen columns (with the row labels) and of the others */
	protected TableColumnModel leftColumns, rightColumns;

	/** Word ids (or words) of the column labels */
	protected String[] columnLabels = new String[0];

	/** Column widths in characters (0 or less: hidden) */
	protected int[] columnWidths = new int[0];

	/** Hidden columns */
	protected Set<Integer> hiddenColumns = new HashSet<Integer>();

	/** Styles by (column, row) */
	protected Map<Point, CellStyleModel> cellStyles = new HashMap<Point, CellStyleModel>();

	/** Components by (column, row) */
	protected Map<Point, Component> components = new HashMap<Point, Component>();

	/** Spanned ranges */
	protected List<JCCellRange> spans = new ArrayList<JCCellRange>();

	/** Default cell style */
	protected CellStyleModel defaultCellStyle = new JCCellStyle();

	/** Default label style */
	protected CellStyleModel defaultLabelStyle = new JCCellStyle();

	/** Edit listeners */
	protected List<JCEditCellListener> editListeners = new ArrayList<JCEditCellListener>();

	/** Swing editors of the cell editors */
	protected Map<Object, TableCellEditor> editors = new IdentityHashMap<Object, TableCellEditor>();

	/** Editor of the cell components */
	protected ComponentEditor componentEditor = new ComponentEditor();

	/** Editor of cells without an own editor */
	protected JCStringCellEditor defaultEditor = new JCStringCellEditor();

	/** Current cell */
	protected int currentRow = NOVALUE, currentColumn = NOVALUE;

	/** Frozen rows and columns */
	protected int frozenRows, frozenColumns;

	/** Labels shown */
	protected boolean rowLabelDisplay = true, columnLabelDisplay = true;

	/** Width of the row labels in characters */
	protected int rowLabelWidth = 3;

	/** First row numbered 1 in the row labels */
	protected int startLabelNumberRow;

	/** Selection policy (0: none shown) */
	protected int selectionPolicy = 1;

	/** Focus indicator (0: none) */
	protected int focusIndicator = 1;

	/** One click starts editing */
	protected boolean autoEdit;

	/** Scroll bar positions (kept: the scroll bars always sit at the side) */
	protected int horizSBPosition, vertSBPosition;

	/** Button linked to the row selection */
	protected AbstractButton selectButton;

	/** Enter presses the linked button */
	protected boolean enterToButton;

	/**
	 * Empty spreadsheet.
	 */
	public TTable() {
		super(new BorderLayout());
		defaultLabelStyle.setHorizontalAlignment(SwingConstants.CENTER);
		defaultLabelStyle.setEditable(false);
		defaultLabelStyle.setBackground(UIManager.getColor("TableHeader.background"));
		DefaultListSelectionModel bottomSelection = new DefaultListSelectionModel();
		DefaultListSelectionModel topSelection = new DefaultListSelectionModel();
		main = new Pane(bottomModel, bottomSelection);
		left = new Pane(bottomModel, bottomSelection);
		top = new Pane(topModel, topSelection);
		topLeft = new Pane(topModel, topSelection);
		for (Pane p : new Pane[] { left, top, topLeft }) {
			p.putClientProperty(TGuiUtil.TAB_ENABLED, Boolean.FALSE);
		}
		main.setFillsViewportHeight(true);
		ListSelectionListener selection = new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting() && selectButton != null) {
					selectButton.setEnabled(getLastSelectedRow() >= 0);
				}
			}
		};
		bottomSelection.addListSelectionListener(selection);
		topSelection.addListSelectionListener(selection);
		scroll.getViewport().setBackground(Color.WHITE);
		add(scroll, BorderLayout.CENTER);
		buildColumns();
	}

	// ------------------------------------------------------------------ set up

	/**
	 * Sets the columns: labels and widths.
	 *
	 * @param columnLabelMessageIDs word ids of the labels (or the words)
	 * @param columnWidths widths in characters (0 or less: hidden)
	 */
	public void initSpreadSheet(String[] columnLabelMessageIDs, int[] columnWidths) {
		this.columnLabels = columnLabelMessageIDs == null ? new String[0] : columnLabelMessageIDs;
		this.columnWidths = columnWidths == null ? new int[0] : columnWidths.clone();
		buildColumns();
	}

	/**
	 * @param column column (-1: the row labels)
	 * @param width width in characters
	 */
	public void setCharWidth(int column, int width) {
		if (column == -1) {
			rowLabelWidth = width;
		} else if (column >= 0) {
			if (column >= columnWidths.length) {
				int[] w = new int[column + 1];
				System.arraycopy(columnWidths, 0, w, 0, columnWidths.length);
				for (int i = columnWidths.length; i < column; i++) {
					w[i] = 10;
				}
				columnWidths = w;
			}
			columnWidths[column] = width;
		}
		buildColumns();
	}

	/**
	 * @param row row (below -1: every row)
	 * @param height height in pixels
	 */
	public void setPixelHeight(int row, int height) {
		if (row < -1) {
			for (Pane p : panes()) {
				p.setRowHeight(height);
			}
		} else if (row >= 0) {
			boolean frozen = row < frozenRows;
			for (Pane p : frozen ? new Pane[] { top, topLeft } : new Pane[] { main, left }) {
				p.setRowHeight(frozen ? row : row - frozenRows, height);
			}
		}
	}

	/**
	 * @param column column
	 * @param hidden true: hidden
	 */
	public void setColumnHidden(int column, boolean hidden) {
		if (hidden) {
			hiddenColumns.add(Integer.valueOf(column));
		} else {
			hiddenColumns.remove(Integer.valueOf(column));
		}
		TableColumn c = findColumn(column);
		if (c != null) {
			sizeColumn(c, column);
			layoutPanes();
		}
	}

	/** @param columns columns that stay while scrolling sideways */
	public void setFrozenColumns(int columns) {
		this.frozenColumns = columns;
		buildColumns();
	}

	/** @param rows rows that stay while scrolling down */
	public void setFrozenRows(int rows) {
		this.frozenRows = rows;
		refresh();
		layoutPanes();
	}

	/** @param display true: the row labels are shown */
	public void setRowLabelDisplay(boolean display) {
		this.rowLabelDisplay = display;
		buildColumns();
	}

	/** @param display true: the column labels are shown */
	public void setColumnLabelDisplay(boolean display) {
		this.columnLabelDisplay = display;
		layoutPanes();
	}

	/** @param row first row numbered 1 in the row labels (rows above it have none) */
	public void setStartLabelNumberRow(int row) {
		this.startLabelNumberRow = row;
		repaintPanes();
	}

	/**
	 * Shows the cells of a range as one: the first cell's value, the others blank.
	 *
	 * @param range range (column -1: the row labels)
	 */
	public void addSpannedRange(JCCellRange range) {
		spans.add(range);
		repaintPanes();
	}

	/** @param policy 0: no selection shown; else rows are selected */
	public void setSelectionPolicy(int policy) {
		this.selectionPolicy = policy;
		repaintPanes();
	}

	/** @param indicator 0: no mark on the current cell */
	public void setFocusIndicator(int indicator) {
		this.focusIndicator = indicator;
		repaintPanes();
	}

	/** @param allow 0: the columns cannot be resized */
	public void setAllowResizeBy(int allow) {
		for (Pane p : panes()) {
			p.getTableHeader().setResizingAllowed(allow != 0);
		}
	}

	/** @param autoEdit true: one click starts editing */
	public void setAutoEdit(boolean autoEdit) {
		this.autoEdit = autoEdit;
	}

	/** @param position position of the horizontal scroll bar */
	public void setHorizSBPosition(int position) {
		this.horizSBPosition = position;
	}

	/** @param position position of the vertical scroll bar */
	public void setVertSBPosition(int position) {
		this.vertSBPosition = position;
	}

	/** @param no place in the tab order */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		commitEdit(true);
		for (Pane p : panes()) {
			p.setEnabled(enabled);
		}
	}

	@Override
	public void requestFocus() {
		main.requestFocus();
	}

	@Override
	public boolean requestFocusInWindow() {
		return main.requestFocusInWindow();
	}

	/** Scrolls to the top left. */
	public void setScrollDefault() {
		scroll.getViewport().setViewPosition(new Point(0, 0));
	}

	// ------------------------------------------------------------------ data

	/** @return the data */
	public TableDataModel getDataSource() {
		return dataSource;
	}

	/**
	 * Shows other data (styles and components set on cells stay).
	 *
	 * @param ds data
	 */
	public void setDataSource(TableDataModel ds) {
		commitEdit(true);
		if (dataSource instanceof TableModel) {
			((TableModel) dataSource).removeTableModelListener(dataListener);
		}
		dataSource = ds == null ? new JCVectorDataSource() : ds;
		if (dataSource instanceof TableModel) {
			((TableModel) dataSource).addTableModelListener(dataListener);
		}
		currentRow = NOVALUE;
		currentColumn = NOVALUE;
		refresh();
	}

	/**
	 * Shows the data again (after it changed), keeping the current row.
	 *
	 * @param ds data
	 */
	public void resetDataSource(TableDataModel ds) {
		int row = currentRow;
		int column = currentColumn;
		if (ds != dataSource) {
			setDataSource(ds);
		} else {
			refresh();
		}
		if (row >= 0 && row < dataSource.getNumRows()) {
			setRowSelection(row, row);
			currentRow = row;
			currentColumn = column;
		}
	}

	/** Follows the changes of the data source. */
	protected TableModelListener dataListener = new TableModelListener() {

		public void tableChanged(TableModelEvent e) {
			int row = e.getFirstRow();
			if (e.getType() == TableModelEvent.UPDATE && row >= 0 && row == e.getLastRow() && e.getColumn() >= 0) {
				PartModel m = row < frozenRows ? topModel : bottomModel;
				m.fireTableCellUpdated(row < frozenRows ? row : row - frozenRows, e.getColumn() + 1);
			} else {
				refresh();
			}
		}
	};

	/**
	 * Puts a component into a cell: it shows and takes the input there.
	 *
	 * @param row row
	 * @param column column
	 * @param component component
	 */
	public void setComponent(int row, int column, Component component) {
		components.put(new Point(column, row), component);
		repaintPanes();
	}

	/**
	 * @param row row
	 * @param column column
	 * @return the component of the cell (null: none)
	 */
	public Component getComponent(int row, int column) {
		return components.get(new Point(column, row));
	}

	// ------------------------------------------------------------------ styles

	/** @return the style of cells without one of their own (changes show at once) */
	public CellStyleModel getDefaultCellStyle() {
		return defaultCellStyle;
	}

	/** @return the style of the labels (changes show at once) */
	public CellStyleModel getDefaultLabelStyle() {
		return defaultLabelStyle;
	}

	/**
	 * @param row row (below -1: every row of the column)
	 * @param column column (below -1: every column of the row)
	 * @param style style
	 */
	public void setCellStyle(int row, int column, CellStyleModel style) {
		cellStyles.put(new Point(column < -1 ? ALL : column, row < -1 ? ALL : row), style);
		repaintPanes();
	}

	/**
	 * @param row row
	 * @param column column
	 * @return the style in force: the cell's, else its column's, else its row's, else the default
	 */
	public CellStyleModel getCellStyle(int row, int column) {
		CellStyleModel s = cellStyles.get(new Point(column, row));
		if (s == null && row >= 0) {
			s = cellStyles.get(new Point(column, ALL));
		}
		if (s == null && column >= 0) {
			s = cellStyles.get(new Point(ALL, row));
		}
		if (s == null) {
			s = row == -1 || column == -1 ? defaultLabelStyle : defaultCellStyle;
		}
		return s;
	}

	// ------------------------------------------------------------------ selection and editing

	/** @return the row of the current cell (-999: none) */
	public int getCurrentRow() {
		return currentRow >= 0 && currentRow < dataSource.getNumRows() ? currentRow : NOVALUE;
	}

	/**
	 * Makes a cell the current one and scrolls to it.
	 *
	 * @param row row
	 * @param column column
	 */
	public void setCurrentCell(int row, int column) {
		if (row < 0 || row >= dataSource.getNumRows()) {
			return;
		}
		boolean frozen = row < frozenRows;
		Pane p = column < frozenColumns ? (frozen ? topLeft : left) : (frozen ? top : main);
		p.changeSelection(frozen ? row : row - frozenRows, Math.max(0, p.convertColumnIndexToView(column + 1)), false,
			false);
		currentRow = row;
		currentColumn = column;
	}

	/**
	 * Selects rows.
	 *
	 * @param start first row
	 * @param end last row
	 */
	public void setRowSelection(int start, int end) {
		if (start < 0 || end < 0) {
			return;
		}
		boolean frozen = start < frozenRows;
		int off = frozen ? 0 : frozenRows;
		(frozen ? main : top).getSelectionModel().clearSelection();
		(frozen ? top : main).getSelectionModel().setSelectionInterval(start - off, end - off);
	}

	/** @return the row selected last (-1: none) */
	public int getLastSelectedRow() {
		ListSelectionModel s = main.getSelectionModel();
		int off = frozenRows;
		if (s.isSelectionEmpty()) {
			s = top.getSelectionModel();
			off = 0;
		}
		if (s.isSelectionEmpty()) {
			return -1;
		}
		int lead = s.getLeadSelectionIndex();
		return (s.isSelectedIndex(lead) ? lead : s.getMaxSelectionIndex()) + off;
	}

	/**
	 * Links a button to the rows: enabled while a row is selected, pressed by a double click on a row.
	 *
	 * @param button button
	 */
	public void addSpreadSheetSelectChange(AbstractButton button) {
		this.selectButton = button;
		button.setEnabled(getLastSelectedRow() >= 0);
	}

	/** @param enterToButton true: Enter presses the linked button */
	public void setEnterToButton(boolean enterToButton) {
		this.enterToButton = enterToButton;
	}

	/** @param listener told before and after a cell is edited */
	public void addEditCellListener(JCEditCellListener listener) {
		editListeners.add(listener);
	}

	/**
	 * Ends the editing of the cell, keeping the typed value.
	 *
	 * @param hideEditor true: the editor is removed even when the value cannot be kept
	 * @return false when the value could not be kept
	 */
	public boolean commitEdit(boolean hideEditor) {
		boolean ok = true;
		for (Pane p : panes()) {
			if (p.isEditing() && !p.getCellEditor().stopCellEditing()) {
				ok = false;
				if (hideEditor) {
					p.getCellEditor().cancelCellEditing();
				}
			}
		}
		return ok;
	}

	/**
	 * Ends the editing of the cell, dropping the typed value.
	 *
	 * @param hideEditor editor removed (it always is)
	 */
	public void cancelEdit(boolean hideEditor) {
		for (Pane p : panes()) {
			if (p.isEditing()) {
				p.getCellEditor().cancelCellEditing();
			}
		}
	}

	/** @return the table of the main cells (editors use it to pass keys on) */
	public JTable getJTable() {
		return main;
	}

	// ------------------------------------------------------------------ internals

	/** @return all panes */
	protected Pane[] panes() {
		return new Pane[] { main, left, top, topLeft };
	}

	/** @return number of data columns */
	protected int columnCount() {
		return Math.max(dataSource.getNumColumns(), columnWidths.length);
	}

	/** Rebuilds the columns (labels, widths, frozen part) and the panes. */
	protected void buildColumns() {
		leftColumns = new DefaultTableColumnModel();
		rightColumns = new DefaultTableColumnModel();
		if (rowLabelDisplay) {
			TableColumn c = new TableColumn(0);
			c.setHeaderValue("");
			sizeColumn(c, -1);
			leftColumns.addColumn(c);
		}
		for (int i = 0; i < columnCount(); i++) {
			TableColumn c = new TableColumn(i + 1);
			String label = i < columnLabels.length ? columnLabels[i] : null;
			if (label == null || label.length() == 0) {
				Object l = dataSource.getNumColumns() > i ? dataSource.getTableColumnLabel(i) : null;
				label = l == null ? "" : l.toString();
			} else {
				label = MessageUtil.getWord(label);
			}
			c.setHeaderValue(label);
			sizeColumn(c, i);
			(i < frozenColumns ? leftColumns : rightColumns).addColumn(c);
		}
		main.setColumnModel(rightColumns);
		top.setColumnModel(rightColumns);
		left.setColumnModel(leftColumns);
		topLeft.setColumnModel(leftColumns);
		layoutPanes();
	}

	/**
	 * @param c column
	 * @param column data column (-1: row labels)
	 */
	protected void sizeColumn(TableColumn c, int column) {
		int chars = column < 0 ? rowLabelWidth : column < columnWidths.length ? columnWidths[column] : 10;
		int width = hiddenColumns.contains(Integer.valueOf(column)) || chars <= 0 ? 0
			: chars * main.getFontMetrics(main.getFont()).charWidth('M') + 4;
		c.setMinWidth(0);
		c.setMaxWidth(width == 0 ? 0 : Integer.MAX_VALUE);
		c.setPreferredWidth(width);
		c.setWidth(width);
	}

	/**
	 * @param column data column
	 * @return its column (null: none)
	 */
	protected TableColumn findColumn(int column) {
		for (TableColumnModel m : new TableColumnModel[] { leftColumns, rightColumns }) {
			for (int i = 0; i < m.getColumnCount(); i++) {
				if (m.getColumn(i).getModelIndex() == column + 1) {
					return m.getColumn(i);
				}
			}
		}
		return null;
	}

	/** Places the panes in the scroll pane: frozen columns left, frozen rows on top. */
	protected void layoutPanes() {
		scroll.setViewportView(main);
		int leftWidth = leftColumns.getTotalColumnWidth();
		if (leftColumns.getColumnCount() > 0) {
			left.setPreferredScrollableViewportSize(new java.awt.Dimension(leftWidth, 0));
			scroll.setRowHeaderView(left);
		} else {
			scroll.setRowHeader(null);
		}
		if (columnLabelDisplay && frozenRows == 0) {
			scroll.setColumnHeaderView(main.getTableHeader());
			scroll.setCorner(JScrollPane.UPPER_LEFT_CORNER, left.getTableHeader());
		} else if (columnLabelDisplay || frozenRows > 0) {
			scroll.setColumnHeaderView(stack(main, top));
			scroll.setCorner(JScrollPane.UPPER_LEFT_CORNER, stack(left, topLeft));
		} else {
			scroll.setColumnHeader(null);
			scroll.setCorner(JScrollPane.UPPER_LEFT_CORNER, null);
		}
		scroll.revalidate();
		repaintPanes();
	}

	/**
	 * @param labels pane whose column labels show
	 * @param frozen pane of the frozen rows
	 * @return the labels above the frozen rows
	 */
	private JPanel stack(Pane labels, Pane frozen) {
		JPanel p = new JPanel(new BorderLayout());
		if (columnLabelDisplay) {
			p.add(labels.getTableHeader(), BorderLayout.NORTH);
		}
		if (frozenRows > 0) {
			p.add(frozen, BorderLayout.CENTER);
		}
		return p;
	}

	/** Shows the data again. */
	protected void refresh() {
		cancelEdit(true);
		int columns = leftColumns == null ? -1 : leftColumns.getColumnCount() + rightColumns.getColumnCount()
			- (rowLabelDisplay ? 1 : 0);
		topModel.fireTableDataChanged();
		bottomModel.fireTableDataChanged();
		if (columns != columnCount()) {
			buildColumns();
		} else {
			scroll.revalidate();
			repaintPanes();
		}
	}

	private void repaintPanes() {
		for (Pane p : panes()) {
			p.repaint();
			p.getTableHeader().repaint();
		}
	}

	/**
	 * @param row row
	 * @param column column (-1: row labels)
	 * @return true when a spanned range holds the cell but does not start there
	 */
	protected boolean isSpanned(int row, int column) {
		for (JCCellRange r : spans) {
			if (row >= r.start_row && row <= r.end_row && column >= r.start_column && column <= r.end_column
				&& (row != r.start_row || column != r.start_column)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param row row
	 * @return its label
	 */
	protected String getRowLabel(int row) {
		return row >= startLabelNumberRow ? String.valueOf(row - startLabelNumberRow + 1) : "";
	}

	/**
	 * @param row row
	 * @param column column
	 * @param edit true: after the editing, else before
	 */
	protected void fireEditCell(int row, int column, boolean edit) {
		JCEditCellEvent e = new JCEditCellEvent(this, row, column);
		for (JCEditCellListener l : new ArrayList<JCEditCellListener>(editListeners)) {
			if (edit) {
				l.afterEditCell(e);
			} else {
				l.beforeEditCell(e);
			}
		}
	}

	/**
	 * Rows of the frozen part or of the rest, as a Swing model: model column 0 is the row label,
	 * column c + 1 the data column c.
	 */
	protected class PartModel extends AbstractTableModel {

		/** true: the frozen rows */
		protected boolean frozen;

		PartModel(boolean frozen) {
			this.frozen = frozen;
		}

		int offset() {
			return frozen ? 0 : frozenRows;
		}

		public int getRowCount() {
			int n = dataSource.getNumRows();
			return frozen ? Math.min(frozenRows, n) : Math.max(0, n - frozenRows);
		}

		public int getColumnCount() {
			return columnCount() + 1;
		}

		public Object getValueAt(int row, int column) {
			int r = row + offset();
			if (column == 0) {
				return getRowLabel(r);
			}
			Component c = getComponent(r, column - 1);
			if (c != null) {
				return c;
			}
			return column - 1 < dataSource.getNumColumns() ? dataSource.getTableDataItem(r, column - 1) : null;
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			int r = row + offset();
			if (column == 0 || !TTable.this.isEnabled()) {
				return false;
			}
			Component c = getComponent(r, column - 1);
			if (c != null) {
				return c.isEnabled();
			}
			return dataSource instanceof JCEditableVectorDataSource && getCellStyle(r, column - 1).isEditable();
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			if (column > 0 && !(value instanceof Component) && dataSource instanceof JCVectorDataSource) {
				((JCVectorDataSource) dataSource).setCell(row + offset(), column - 1, value);
			}
		}
	}

	/** One pane of cells. */
	protected class Pane extends JTable {

		/** Renderer of the cells */
		protected CellRenderer renderer = new CellRenderer();

		Pane(PartModel model, ListSelectionModel selection) {
			super(model, new DefaultTableColumnModel(), selection);
			setAutoCreateColumnsFromModel(false);
			setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			getTableHeader().setReorderingAllowed(false);
			getTableHeader().setDefaultRenderer(new LabelRenderer(getTableHeader().getDefaultRenderer()));
			putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			addMouseListener(new MouseAdapter() {

				@Override
				public void mouseClicked(MouseEvent e) {
					if (e.getClickCount() == 2 && rowAtPoint(e.getPoint()) >= 0 && selectButton != null
						&& selectButton.isEnabled()) {
						selectButton.doClick();
					}
				}
			});
			addKeyListener(new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent e) {
					int k = e.getKeyCode();
					if (k == KeyEvent.VK_ENTER && enterToButton && selectButton != null && selectButton.isEnabled()
						&& !isEditing()) {
						e.consume();
						selectButton.doClick();
					} else if (k >= KeyEvent.VK_F1 && k <= KeyEvent.VK_F12) {
						TGuiUtil.dispatchPanelBusinessFunctionKey(Pane.this, e);
					}
				}
			});
		}

		int offset() {
			return ((PartModel) getModel()).offset();
		}

		@Override
		protected void configureEnclosingScrollPane() {
			// the spreadsheet places the labels itself
		}

		@Override
		public void changeSelection(int row, int column, boolean toggle, boolean extend) {
			currentRow = row + offset();
			currentColumn = convertColumnIndexToModel(column) - 1;
			(this == main || this == left ? top : main).getSelectionModel().clearSelection();
			super.changeSelection(row, column, toggle, extend);
		}

		@Override
		public TableCellRenderer getCellRenderer(int row, int column) {
			return renderer;
		}

		@Override
		public TableCellEditor getCellEditor(int row, int column) {
			int r = row + offset();
			int c = convertColumnIndexToModel(column) - 1;
			if (TTable.this.getComponent(r, c) != null) {
				return componentEditor;
			}
			JCStringCellEditor ed = getCellStyle(r, c).getCellEditor();
			if (ed == null) {
				ed = defaultEditor;
				ed.setHorizontalAlignment(getCellStyle(r, c).getHorizontalAlignment());
			}
			TableCellEditor editor = editors.get(ed);
			if (editor == null) {
				editor = new DefaultCellEditor(ed);
				editors.put(ed, editor);
			}
			((DefaultCellEditor) editor).setClickCountToStart(autoEdit ? 1 : 2);
			return editor;
		}

		@Override
		public boolean editCellAt(int row, int column, EventObject e) {
			if (isEditing() && !getCellEditor().stopCellEditing()) {
				return false;
			}
			if (!isCellEditable(row, column) || e != null && !getCellEditor(row, column).isCellEditable(e)) {
				return false;
			}
			fireEditCell(row + offset(), convertColumnIndexToModel(column) - 1, false);
			if (!super.editCellAt(row, column, e)) {
				return false;
			}
			Component editor = getEditorComponent();
			if (e instanceof KeyEvent && editor instanceof javax.swing.text.JTextComponent) {
				((javax.swing.text.JTextComponent) editor).setText("");
			} else if (editor != null && !(e instanceof KeyEvent)) {
				editor.requestFocus();
			}
			return true;
		}

		@Override
		public void editingStopped(ChangeEvent e) {
			int row = editingRow + offset();
			int column = convertColumnIndexToModel(editingColumn) - 1;
			boolean component = getCellEditor() == componentEditor;
			super.editingStopped(e);
			if (!component) {
				fireEditCell(row, column, true);
			}
		}
	}

	/** Draws cells by their style; components draw themselves. */
	protected class CellRenderer extends DefaultTableCellRenderer {

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
			int r = row + ((Pane) table).offset();
			int c = table.convertColumnIndexToModel(column) - 1;
			if (value instanceof Component) {
				return (Component) value;
			}
			boolean spanned = isSpanned(r, c);
			boolean selected = isSelected && selectionPolicy != 0 && c >= 0;
			super.getTableCellRendererComponent(table, spanned ? "" : value, selected, hasFocus && focusIndicator != 0,
				row, column);
			CellStyleModel style = c < 0 ? defaultLabelStyle : getCellStyle(r, c);
			setHorizontalAlignment(style.getHorizontalAlignment());
			setVerticalAlignment(style.getVerticalAlignment());
			if (!selected) {
				Color bg = style.getBackground() != null ? style.getBackground() : table.getBackground();
				int repeat = style.getRepeatBackground();
				if (repeat > 0 && (r / repeat) % 2 == 1) {
					bg = new Color(Math.max(0, bg.getRed() - 16), Math.max(0, bg.getGreen() - 10), bg.getBlue());
				}
				setBackground(bg);
				setForeground(table.getForeground());
			}
			return this;
		}
	}

	/** Draws the column labels by the label style. */
	protected class LabelRenderer implements TableCellRenderer {

		/** Header renderer of the look and feel */
		protected TableCellRenderer base;

		LabelRenderer(TableCellRenderer base) {
			this.base = base;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
			Component c = base.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			if (c instanceof JLabel) {
				((JLabel) c).setHorizontalAlignment(defaultLabelStyle.getHorizontalAlignment());
				((JLabel) c).setVerticalAlignment(defaultLabelStyle.getVerticalAlignment());
			}
			return c;
		}
	}

	/** Edits a cell through the component put into it. */
	protected class ComponentEditor extends AbstractCellEditor implements TableCellEditor {

		/** Component being edited */
		protected Component component;

		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
			int column) {
			component = (Component) value;
			return component;
		}

		public Object getCellEditorValue() {
			return component;
		}
	}
}
