/*
 * Lays out the port item master screen: a header row of six function-key buttons, a fixed-height
 * search area holding the item range control, and a table that fills the rest of the body.
 * initComponents creates every control and defines the table columns. It must run before
 * allocateComponents, which dereferences those fields. setTabIndex then numbers the focus order.
 * The controller reads ctrlSearch, fills tbl with rows in SC order and toggles the buttons.
 */
package jp.co.zaltefen.trans2.pe.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TDetailItemRange;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * ポートマスタのパネル
 */
public class PE0050PortItemMasterPanel extends TMainPanel {

	/** 新規モードボタン */
	public TImageButton btnNew;

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** 修正モードボタン */
	public TImageButton btnModify;

	/** 複写モードボタン */
	public TImageButton btnCopy;

	/** 削除ボタン */
	public TImageButton btnDelete;

	/** エクセルボタン */
	public TImageButton btnExcel;

	/** 検索範囲 */
	public TDetailItemRange ctrlSearch;

	/** 検索条件パネル */
	public TPanel pnlSearchCondition;
	
	/** 期間終了出力チェック */
	public TCheckBox chkOutputTermEnd;

	/** 一覧 */
	public TTable tbl;

	/**
	 * スプレッドシートのヘッダ
	 */
	public enum SC {

		/** コード */
		kmkcode,

		/** 名称 */
		kmkname,

		/** コード */
		hkmcode,

		/** 名称 */
		hkmname,

		/** コード */
		code,

		/** 名称 */
		name,

		/** Bean */
		bean
	}

	/**
	 * コンストラクタ
	 * 
	 * @param company
	 */
	public PE0050PortItemMasterPanel(Company company) {
		super(company);
	}

	/**
	 * 各コントロールを画面に追加します。
	 */
	public void allocateComponents() {

		// Each button is placed 5 past the right edge of the one before it: for a width w, New is
		// at 30, Search at 35 + w, Modify at 40 + 2w, and so on.
		int x = 30;

		btnNew.setLangMessageID("C00303");
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.setSize(25, 110);
		btnNew.setLocation(x, 10);
		pnlHeader.add(btnNew);

		x += btnNew.getWidth() + 5;
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		x += btnSearch.getWidth() + 5;
		btnModify.setLangMessageID("C00481");
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		btnModify.setSize(25, 110);
		btnModify.setLocation(x, 10);
		pnlHeader.add(btnModify);
		tbl.addSpreadSheetSelectChange(btnModify);

		x += btnModify.getWidth() + 5;
		btnCopy.setLangMessageID("C00459");
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setSize(25, 110);
		btnCopy.setLocation(x, 10);
		pnlHeader.add(btnCopy);

		x += btnCopy.getWidth() + 5;
		btnDelete.setLangMessageID("C01544");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setSize(25, 110);
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);

		x += btnDelete.getWidth() + 5;
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F6);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// The top panel's height is pinned at 145 because its maximum, minimum and preferred sizes
		// are all set to it. Its horizontal fill with no weights leaves all extra vertical space
		// to the bottom panel.
		TPanel pnlBodyTop = new TPanel();
		pnlBodyTop.setLayout(null);
		pnlBodyTop.setMaximumSize(new Dimension(0, 145));
		pnlBodyTop.setMinimumSize(new Dimension(0, 145));
		pnlBodyTop.setPreferredSize(new Dimension(0, 145));
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyTop, gc);

		pnlSearchCondition.setLayout(null);
		pnlSearchCondition.setLangMessageID("C01060");
		pnlSearchCondition.setLocation(30, 10);
		pnlSearchCondition.setSize(450, 135);
		pnlBodyTop.add(pnlSearchCondition);
		
		// The checkbox takes no area at the search box's origin, but it is still added and
		// receives a tab number.
		chkOutputTermEnd.setLocation(0, 0);
		chkOutputTermEnd.setSize(0,0);
		pnlSearchCondition.add(chkOutputTermEnd);

		ctrlSearch.setLocation(20, 20);
		TGuiUtil.setComponentSize(ctrlSearch, 500, 400);
		pnlSearchCondition.add(ctrlSearch);

		// Row 1 with both weights at 1 and fill BOTH makes this panel take the remaining width and
		// height. The table inside does the same, with a margin of 10 above and below and 30 on
		// each side.
		final TPanel pnlBodyButtom = new TPanel();
		pnlBodyButtom.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlBodyButtom, gc);

		gc = new GridBagConstraints();
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(10, 30, 10, 30);
		pnlBodyButtom.add(tbl, gc);
	}

	public void initComponents() {
		
		btnNew = new TImageButton(IconType.NEW);
		btnSearch = new TImageButton(IconType.SEARCH);
		btnModify = new TImageButton(IconType.EDIT);
		btnCopy = new TImageButton(IconType.COPY);
		btnDelete = new TImageButton(IconType.DELETE);
		btnExcel = new TImageButton(IconType.EXCEL);

		pnlSearchCondition = new TPanel();
		
		chkOutputTermEnd = new TCheckBox();
		
		ctrlSearch = new TDetailItemRange();

		tbl = new TTable();

		// The detail-item switch reads the login company's account config.
		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

		tbl.addColumn(SC.kmkcode, "C00572", 100);

		// The item and sub-item name columns use the account config's caption when it is
		// non-empty, and otherwise take a message ID as the header.
		if (!Util.isNullOrEmpty(company.getAccountConfig().getItemName())) {
			tbl.addColumn(SC.kmkname,company.getAccountConfig().getItemName(), 200);
		} else {
			tbl.addColumn(SC.kmkname, "C00700",200);
		}

		tbl.addColumn(SC.hkmcode, "C00602", 100);
		if(!Util.isNullOrEmpty(company.getAccountConfig().getSubItemName())) {
			tbl.addColumn(SC.hkmname, company.getAccountConfig().getSubItemName(), 200);
		} else {
			tbl.addColumn(SC.hkmname, "C00701",200);
		} 


		if (ac.isUseDetailItem()) {
			tbl.addColumn(SC.code, "C00603", 100);
			tbl.addColumn(SC.name, company.getAccountConfig().getDetailItemName(), 200);
		} else {
			// The detail columns are added even when detail items are unused, with -1 as the
			// width, so the column order still matches the seven values getRowData supplies.
			tbl.addColumn(SC.code, "C00603", -1);
			tbl.addColumn(SC.name, company.getAccountConfig().getDetailItemName(), -1);
		}

		// The zero-width bean column stores the PEItem itself; the controller reads it back by
		// SC.bean to find the selected record.
		tbl.addColumn(SC.bean, "BEAN", 0);
	}

	/**
	 * Focus runs from the search range to the checkbox, then the table, then the six buttons,
	 * numbered 0 to 8.
	 */
	public void setTabIndex() {
		int i = 0;

		ctrlSearch.setTabControlNo(i++);
		chkOutputTermEnd.setTabControlNo(i++);
		tbl.setTabControlNo(i++);

		btnNew.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
