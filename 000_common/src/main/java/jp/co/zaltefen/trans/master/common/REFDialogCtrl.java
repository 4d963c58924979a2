package jp.co.zaltefen.trans.master.common;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

import com.klg.jclass.table.data.JCVectorDataSource;

/**
 * Lookup of the older masters for a button field: the button opens a dialog that lists the rows
 * (code, name, search name) its servlet finds for the code and names typed; the chosen row puts
 * its code into the field and its name into the notice. refreshName() looks the name of the typed
 * code up. The requests send the value "flag" ("refSearch" with "code", "names", "namek";
 * "refName" with "code") and the values of the listener's primaryKeysAppending(); the servlet
 * answers a List of String[] {code, name, search name}, or the name (null when none).
 */
public class REFDialogCtrl extends TPanelCtrlBase {

	/** The field looked up */
	protected TButtonField field;

	/** Owner of the lookup dialog and of the messages */
	protected Dialog parent;

	/** Servlet that finds the rows */
	protected String targetServlet;

	/** Title of the lookup dialog (word id or words) */
	protected String titleID;

	/** Column labels: code, name, search name (word ids) */
	protected String[] columnLabels = { "", "", "" };

	/** true: a code without a name shows a message */
	protected boolean showsMsgOnError = true;

	/** Callbacks of the caller */
	protected REFAdapter listener = new REFAdapter();

	/**
	 * @param field field looked up (its button opens the lookup)
	 * @param parent owner of the lookup dialog
	 */
	public REFDialogCtrl(TButtonField field, Dialog parent) {
		this.field = field;
		this.parent = parent;
		field.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				showDialog();
			}
		});
	}

	/** @param targetServlet servlet that finds the rows */
	public void setTargetServlet(String targetServlet) {
		this.targetServlet = targetServlet;
	}

	/** @param titleID title of the lookup dialog */
	public void setTitleID(String titleID) {
		this.titleID = titleID;
	}

	/** @param labels word ids of the columns: code, name, search name */
	public void setColumnLabels(String... labels) {
		this.columnLabels = labels;
	}

	/** @param showsMsgOnError true: a code without a name shows a message */
	public void setShowsMsgOnError(boolean showsMsgOnError) {
		this.showsMsgOnError = showsMsgOnError;
	}

	/** @param listener callbacks of the caller */
	public void setREFListener(REFAdapter listener) {
		this.listener = listener;
	}

	/**
	 * Puts the name of the typed code into the notice (empty when the code is empty or unknown).
	 */
	public void refreshName() {
		String code = field.getValue() == null ? "" : field.getValue().trim();
		if (code.length() == 0) {
			field.setNoticeValue("");
			return;
		}
		addSendValues("flag", "refName");
		addSendValues("code", code);
		if (!send()) {
			field.setNoticeValue("");
			errorHandler(parent);
			return;
		}
		String name = (String) getResultObject();
		field.setNoticeValue(name == null ? "" : name);
		if (name == null && showsMsgOnError) {
			showMessage(parent, "W00081", code);
		}
	}

	/**
	 * @param code code (front match)
	 * @param names name (partial match)
	 * @param namek search name (partial match)
	 * @return rows {code, name, search name}; null when the request failed
	 */
	protected List<String[]> search(String code, String names, String namek) {
		addSendValues("flag", "refSearch");
		addSendValues("code", code);
		addSendValues("names", names);
		addSendValues("namek", namek);
		if (!send()) {
			return null;
		}
		return (List<String[]>) getResultObject();
	}

	/** Adds the caller's values and sends the request */
	protected boolean send() {
		Map keys = listener == null ? null : listener.primaryKeysAppending();
		if (keys != null) {
			for (Object key : keys.keySet()) {
				addSendValues(String.valueOf(key), keys.get(key));
			}
		}
		return requestInProcess(targetServlet);
	}

	/**
	 * Opens the lookup dialog, listing the rows of the typed code at once.
	 */
	public void showDialog() {
		final TDialog dlg = new TDialog(parent, true);
		dlg.setLangMessageID(titleID);
		final TTable tbl = new TTable();
		tbl.initSpreadSheet(columnLabels, new int[] { 12, 24, 24 });
		tbl.setPreferredSize(new Dimension(560, 300));
		final JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(3);
		tbl.setDataSource(ds);

		final TTextField code = new TTextField();
		final TTextField names = new TTextField();
		final TTextField namek = new TTextField();
		code.setValue(field.getValue());
		code.setImeMode(false);
		TPanel pnlSearch = new TPanel(new FlowLayout(FlowLayout.LEFT));
		for (TTextField f : new TTextField[] { code, names, namek }) {
			f.setPreferredSize(new Dimension(f == code ? 100 : 200, 20));
			pnlSearch.add(f);
		}

		final TButton btnSearch = new TButton();
		final TButton btnSettle = new TButton();
		TButton btnBack = new TButton();
		btnSearch.setLangMessageID("C00155");
		btnSettle.setLangMessageID("C01019");
		btnBack.setLangMessageID("C01747");
		TPanel pnlButton = new TPanel(new FlowLayout(FlowLayout.RIGHT));
		pnlButton.add(btnSearch);
		pnlButton.add(btnSettle);
		pnlButton.add(btnBack);
		tbl.addSpreadSheetSelectChange(btnSettle);
		tbl.setEnterToButton(true);

		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				List<String[]> rows = search(code.getText().trim(), names.getText().trim(), namek.getText().trim());
				if (rows == null) {
					errorHandler(dlg);
					return;
				}
				Vector cells = new Vector();
				for (String[] row : rows) {
					Vector cell = new Vector();
					for (String v : row) {
						cell.add(v);
					}
					cells.add(cell);
				}
				ds.setCells(cells);
				tbl.setDataSource(ds);
				if (!rows.isEmpty()) {
					tbl.setRowSelection(0, 0);
				}
			}
		});
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				int row = tbl.getLastSelectedRow();
				if (row < 0) {
					return;
				}
				field.setValue((String) ds.getTableDataItem(row, 0));
				field.setNoticeValue((String) ds.getTableDataItem(row, 1));
				dlg.dispose();
				field.requestTextFocus();
			}
		});
		btnBack.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dlg.dispose();
			}
		});
		ActionListener enter = new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnSearch.doClick();
			}
		};
		code.addActionListener(enter);
		names.addActionListener(enter);
		namek.addActionListener(enter);

		TPanel pnlSouth = new TPanel(new BorderLayout());
		pnlSouth.add(pnlSearch, BorderLayout.NORTH);
		pnlSouth.add(pnlButton, BorderLayout.SOUTH);
		dlg.getContentPane().setLayout(new BorderLayout());
		dlg.getContentPane().add(tbl, BorderLayout.CENTER);
		dlg.getContentPane().add(pnlSouth, BorderLayout.SOUTH);
		dlg.pack();
		dlg.initDialog();
		btnSearch.doClick();
		dlg.setVisible(true);
	}
}
