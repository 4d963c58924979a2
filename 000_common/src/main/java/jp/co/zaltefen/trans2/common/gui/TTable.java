package jp.co.zaltefen.trans2.common.gui;

import javax.swing.JScrollPane;
import javax.swing.JTable;

public class TTable extends JScrollPane {
	public JTable table;
	protected JTable rowHeaderView;
	public void init() {}
	protected void addKeyListener() {}
}
