/*
 * Builds the cost driver master screen. initComponents creates the six header buttons, the code
 * range control and the list, and adds one column for each SC key. The six management columns are
 * shown or hidden by the company's account config. allocateComponents places these components: the
 * buttons go left to right in the header with F1 to F6 shortcuts, the search condition sits in a
 * fixed-height top area, and the list fills the stretching area below. It and setTabIndex use the
 * fields that initComponents assigns, so initComponents must run first.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.bg.model.ui.TCostDriverReferenceRange;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * Cost driver master: code range, buttons and the list of cost drivers. The management columns
 * show only for the management items the company uses.
 */
public class MG2020CostDriverMasterPanel extends TMainPanel {

	/** Column keys of the list, in the order of the controller's row data */
	public enum SC {
		/** code */
		code,
		/** name */
		name,
		/** short name */
		names,
		/** search name */
		namek,
		/** cost driver type */
		type,
		/** table */
		table,
		/** table item */
		tableItem,
		/** department */
		department,
		/** customer */
		customer,
		/** employee */
		employee,
		/** management 1 */
		management1,
		/** management 2 */
		management2,
		/** management 3 */
		management3,
		/** management 4 */
		management4,
		/** management 5 */
		management5,
		/** management 6 */
		management6
	}

	/** New */
	public TImageButton btnNew;

	/** Search */
	public TImageButton btnSearch;

	/** Modify */
	public TImageButton btnModify;

	/** Copy */
	public TImageButton btnCopy;

	/** Delete */
	public TImageButton btnDelete;

	/** Excel */
	public TImageButton btnExcel;

	/** Search condition */
	public TPanel pnlSearchCondition;

	/** Cost driver code range */
	public TCostDriverReferenceRange ctrlCostDriverRange;

	/** List */
	public TTable tbl;

	/**
	 * @param company the company (its management items decide the columns)
	 */
	public MG2020CostDriverMasterPanel(Company company) {
		super(company);
	}

	@Override
	public void initComponents() {
		btnNew = new TImageButton(IconType.NEW);
		btnSearch = new TImageButton(IconType.SEARCH);
		btnModify = new TImageButton(IconType.EDIT);
		btnCopy = new TImageButton(IconType.COPY);
		btnDelete = new TImageButton(IconType.DELETE);
		btnExcel = new TImageButton(IconType.EXCEL);
		pnlSearchCondition = new TPanel();
		ctrlCostDriverRange = new TCostDriverReferenceRange();
		tbl = new TTable();

		// The account config is read once. For each management column it supplies both the title
		// and the flag passed as addColumn's fourth argument, so a company that does not use an
		// item gets that column with its visibility off.
		AccountConfig ac = getCompany().getAccountConfig();
		tbl.addColumn(SC.code, getWord("C11631"), 100);
		tbl.addColumn(SC.name, getWord("C11701"), 200);
		tbl.addColumn(SC.names, getWord("C11702"), 150);
		tbl.addColumn(SC.namek, getWord("C11703"), 150);
		tbl.addColumn(SC.type, getWord("C11704"), 100);
		tbl.addColumn(SC.table, getWord("C11692"), 100);
		tbl.addColumn(SC.tableItem, getWord("C11705"), 100);
		tbl.addColumn(SC.department, getWord("C11706"), 60);
		tbl.addColumn(SC.customer, getWord("C01134"), 60);
		tbl.addColumn(SC.employee, getWord("C01120"), 60);
		tbl.addColumn(SC.management1, managementWord(ac.getManagement1Name(), "C01026"), 80, ac.isUseManagement1());
		tbl.addColumn(SC.management2, managementWord(ac.getManagement2Name(), "C01028"), 80, ac.isUseManagement2());
		tbl.addColumn(SC.management3, managementWord(ac.getManagement3Name(), "C01030"), 80, ac.isUseManagement3());
		tbl.addColumn(SC.management4, managementWord(ac.getManagement4Name(), "C01032"), 80, ac.isUseManagement4());
		tbl.addColumn(SC.management5, managementWord(ac.getManagement5Name(), "C01034"), 80, ac.isUseManagement5());
		tbl.addColumn(SC.management6, managementWord(ac.getManagement6Name(), "C01036"), 80, ac.isUseManagement6());
	}

	/**
	 * @param name the company's name of the management item
	 * @param defaultWord word when it has none
	 * @return column title
	 */
	protected String managementWord(String name, String defaultWord) {
		// Only null falls back to the word, so a company name that is an empty string becomes an
		// empty column title.
		return name != null ? name : getWord(defaultWord);
	}

	@Override
	public void allocateComponents() {
		// The three arrays are matched by index, so they must keep the same length and order. For
		// example, index 4 is Delete with word C01544 and F5.
		int x = 30;
		TImageButton[] buttons = { btnNew, btnSearch, btnModify, btnCopy, btnDelete, btnExcel };
		String[] words = { "C00303", "C00155", "C00481", "C00459", "C01544", "C01545" };
		int[] keys = { KeyEvent.VK_F1, KeyEvent.VK_F2, KeyEvent.VK_F3, KeyEvent.VK_F4, KeyEvent.VK_F5,
				KeyEvent.VK_F6 };
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setLangMessageID(words[i]);
			buttons[i].setShortcutKey(keys[i]);
			buttons[i].setSize(25, 110);
			buttons[i].setLocation(x, 10);
			pnlHeader.add(buttons[i]);
			// Each next button starts at the previous one's reported width plus a 5-pixel gap,
			// starting from x = 30, so the spacing follows whatever size setSize leaves.
			x = x + buttons[i].getWidth() + 5;
		}
		tbl.addSpreadSheetSelectChange(btnModify);

		// search condition on top
		TPanel pnlBodyTop = new TPanel();
		pnlBodyTop.setLayout(null);
		// A null-layout panel gives GridBagLayout no size of its own, so its height is fixed at
		// 100 here. Width 0 leaves the width to the HORIZONTAL fill.
		pnlBodyTop.setMinimumSize(new Dimension(0, 100));
		pnlBodyTop.setPreferredSize(new Dimension(0, 100));
		// These fresh constraints leave weighty at 0, so the top row keeps its 100-pixel height
		// and all extra height goes to the list row.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyTop, gc);

		pnlSearchCondition.setLayout(null);
		pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C01060")));
		pnlSearchCondition.setLocation(30, 10);
		// The panel at y 10 with height 90 ends exactly at the top area's height of 100.
		pnlSearchCondition.setSize(650, 90);
		pnlBodyTop.add(pnlSearchCondition);

		ctrlCostDriverRange.setLocation(20, 20);
		pnlSearchCondition.add(ctrlCostDriverRange);

		// the list below
		TPanel pnlBodyButtom = new TPanel();
		pnlBodyButtom.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		// gridy 1 places the list area under the search area. The weights of 1 let it take all the
		// width and height left over.
		gc.gridy = 1;
		gc.weightx = 1d;
		gc.weighty = 1d;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlBodyButtom, gc);

		gc = new GridBagConstraints();
		gc.weightx = 1d;
		gc.weighty = 1d;
		gc.fill = GridBagConstraints.BOTH;
		// The left and right insets of 30 line the list up with the first button and the search
		// panel, which both start at x = 30.
		gc.insets = new Insets(10, 30, 10, 30);
		pnlBodyButtom.add(tbl, gc);
	}

	@Override
	public void setTabIndex() {
		// Focus numbering starts at 1 with the range control, then follows the buttons in header
		// order.
		int i = 1;
		ctrlCostDriverRange.setTabControlNo(i++);
		btnNew.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
