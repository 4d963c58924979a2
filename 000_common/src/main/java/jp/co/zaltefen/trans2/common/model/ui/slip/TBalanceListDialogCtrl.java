package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.customer.Customer;

/**
 * Choice of open balances to erase on a slip line: those of the customer and currency, without
 * the ones already erased on the slip. The AP and AR dialogs say which balances and columns.
 * 
 * @param <Z> balance row
 */
public abstract class TBalanceListDialogCtrl<Z> extends TController {

	/** parent */
	protected Component parent;

	/** slip being entered */
	protected String nowSlipNo;

	/** balances already erased on the slip */
	protected List<Z> nowEraseList = new LinkedList<Z>();

	/** 0: one row, else several */
	protected int selectionMode = 1;

	/** customer (null: all) */
	protected Customer customer;

	/** currency code (null: all) */
	protected String currencyCode;

	/** chosen balances */
	protected List<Z> selectedList = new ArrayList<Z>();

	/**
	 * @param parent parent
	 */
	public TBalanceListDialogCtrl(Component parent) {
		this.parent = parent;
	}

	/** @param slipNo slip being entered */
	public void setNowSlipNo(String slipNo) {
		this.nowSlipNo = slipNo;
	}

	/** @param list balances already erased on the slip */
	public void setNowEraseList(List<Z> list) {
		this.nowEraseList = list == null ? new LinkedList<Z>() : list;
	}

	/** @param mode 0: one row, else several */
	public void setSelectionMode(int mode) {
		this.selectionMode = mode;
	}

	/** @param customer customer */
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	/** @param currencyCode currency code */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/** @return chosen balances */
	public List<Z> getSelectedList() {
		return selectedList;
	}

	/**
	 * @param c condition (company)
	 * @return the balances of the company
	 * @throws Exception when the request fails
	 */
	protected abstract List<Z> getBalances(BalanceCondition c) throws Exception;

	/** @return whether the balance is already erased on another slip */
	protected abstract boolean isErasedElsewhere(Z zan);

	/** @return customer code of the balance */
	protected abstract String getCustomerCode(Z zan);

	/** @return currency code of the balance */
	protected abstract String getCurrencyCode(Z zan);

	/** @return whether both are the same balance */
	protected abstract boolean isSame(Z now, Z zan);

	/** @return the row that the list shows for the balance */
	protected abstract Object[] toRow(Z zan);

	/** @return title word id */
	protected abstract String getTitleId();

	/** @return column word ids */
	protected abstract String[] getColumnIds();

	/**
	 * Shows the open balances and lets the user choose.
	 * 
	 * @return 1 when chosen, 0 when cancelled
	 */
	public int show() {
		try {
			BalanceCondition c = new BalanceCondition();
			c.setCompanyCode(getCompanyCode());
			List<Z> list = new ArrayList<Z>();
			for (Z zan : getBalances(c)) {
				if (isErasedElsewhere(zan)) {
					continue;
				}
				if (customer != null && !customer.getCode().equals(getCustomerCode(zan))) {
					continue;
				}
				if (currencyCode != null && !currencyCode.equals(getCurrencyCode(zan))) {
					continue;
				}
				if (contains(zan)) {
					continue;
				}
				list.add(zan);
			}
			List<Object[]> rows = new ArrayList<Object[]>();
			for (Z zan : list) {
				rows.add(toRow(zan));
			}
			String[] ids = getColumnIds();
			String[] columns = new String[ids.length];
			for (int i = 0; i < ids.length; i++) {
				columns[i] = getWord(ids[i]);
			}
			int[] chosen = choose(parent, getWord(getTitleId()), columns, rows, selectionMode != 0);
			selectedList = new ArrayList<Z>();
			for (int i : chosen) {
				selectedList.add(list.get(i));
			}
			return selectedList.isEmpty() ? 0 : 1;
		} catch (Exception e) {
			errorHandler(parent, e);
			return 0;
		}
	}

	/** @return whether the balance is already erased on the slip */
	private boolean contains(Z zan) {
		for (Z now : nowEraseList) {
			if (isSame(now, zan)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Modal list of rows with OK / cancel.
	 * 
	 * @param parent parent
	 * @param title title
	 * @param columns column titles
	 * @param rows rows
	 * @param multiple whether several rows may be chosen
	 * @return indexes of the chosen rows (none when cancelled)
	 */
	static int[] choose(Component parent, String title, String[] columns, List<Object[]> rows, boolean multiple) {
		Window owner = parent == null ? null : SwingUtilities.getWindowAncestor(parent);
		final JDialog dialog = new JDialog(owner, title, JDialog.ModalityType.APPLICATION_MODAL);
		DefaultTableModel model = new DefaultTableModel(columns, 0) {

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		for (Object[] row : rows) {
			model.addRow(row);
		}
		final JTable table = new JTable(model);
		table.setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
			: ListSelectionModel.SINGLE_SELECTION);
		final int[][] result = { new int[0] };
		TButton ok = new TButton();
		ok.setLangMessageID("C00977");
		ok.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				int[] sel = table.getSelectedRows();
				for (int i = 0; i < sel.length; i++) {
					sel[i] = table.convertRowIndexToModel(sel[i]);
				}
				result[0] = sel;
				dialog.dispose();
			}
		});
		TButton cancel = new TButton();
		cancel.setLangMessageID("C00405");
		cancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		dialog.getContentPane().setLayout(new BorderLayout());
		dialog.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.setSize(800, 400);
		dialog.setLocationRelativeTo(parent);
		dialog.setVisible(true);
		return result[0];
	}
}
