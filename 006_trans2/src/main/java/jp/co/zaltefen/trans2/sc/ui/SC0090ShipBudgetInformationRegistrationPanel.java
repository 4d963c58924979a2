/*
 * Builds a ship budget screen with a header row of six image buttons, a search box (budget year,
 * ship management company, company and vessel), and a table of vessel data below it.
 * initComponents creates every control field, and allocateComponents must run after it, because it
 * sizes those fields, places them into pnlHeader and pnlBody and finally calls initTable.
 * setTabIndex numbers the same fields, so it also needs initComponents to have run first. The
 * buttons and table are public fields, so code outside this class can reach them.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 船舶予算情報建ユニット
 *
 */
public class SC0090ShipBudgetInformationRegistrationPanel extends TMainPanel {

	/** ボタン */
	/** 新規ボタン */
	public TButton btnNew;

	/** 検索ボタン */
	public TButton btnSeach;

	/** 編集ボタン */
	public TButton btnEdit;

	/** コピー作成ボタン */
	public TButton btnCopy;

	/** 削除ボタン */
	public TButton btnDelete;

	/** 一覧出力ボタン */
	public TButton btnListOutput;

	/** パネル */
	/** パネル3 */
	public TPanel pnlShipBudgetHeader;

	/** テーブル */
	public TTable tbl;

	/**
	 * Search-condition box holding the budget year, manager company and company/vessel controls in
	 * one GridBagLayout column, fixed at 580 by 130.
	 */
	protected TPanel pnlCondition;

	/**
	 * Built with Calendar.YEAR as its calendar field, matching the budget year label it gets in
	 * allocateComponents.
	 */
	protected TLabelPopupCalendar ctrlBudgetYear;

	/**
	 * Built with "C01424", the same message ID that allocateComponents' table uses for the ship
	 * management company name column.
	 */
	protected TCustomerReference ctrlManagerCompany;

	/**
	 * Built with false; allocateComponents relabels the buttons of its ctrlCompany and ctrlVessel
	 * parts.
	 */
	protected TCompanyVesselGroup ctrlCompanyVessel;

	/**
	 * 船舶予算情報建テーブルヘッダー定義
	 */
	protected static enum SHIP_SPREAD {
		/** 直接保持 **/
		bean,

		/** 船舶CD */
		VESSEL_CODE,
		/** 船名 */
		VESSEL_NAME,
		/** 船種 */
		TYPE,
		/** 容積(CBM) */
		CAPACITY,
		/** 船主会社CD */
		OWNER_COMPANY_CODE,
		/** 船主会社名 */
		OWNER_COMPANY_NAME,
		/** 完成日 */
		BUILT_DATE,
		/** 船齢 */
		AGE,

		/** 船舶管理会社CD */
		MANAGER_COMPANY_CODE,
		/** 船舶管理会社名 */
		MANAGER_COMPANY_NAME,
		/** 船籍 */
		SHIP_FLAG,
		/** 乗員情報 */
		CREW_INFO,
		/** PI保険会社CD */
		PI_CUST,
		/** PI保険会社名 */
		PI_NAME,
		/** Hull&Mマーケット保険会社CD */
		HM_CUST,
		/** Hull&Mマーケット保険会社名 */
		HM_NAME,
		/** 備考 **/
		REMARKS,
		/** 最終更新日時 **/
		UPD_DATE,
		/**
		 * Constants are the column keys for tbl, and initTable adds them in this same order,
		 * starting with the width-0 bean column.
		 */
		;
	}

	/**
	 * コンストラクター
	 *
	 * @param company
	 */
	public SC0090ShipBudgetInformationRegistrationPanel(Company company) {
		// Only passes the company to the base panel; the controls are created later in
		// initComponents, not here.
		super(company);

	}

	/**
	 * コンポーネントの初期化
	 */
	@Override
	public void initComponents() {

		// Every button is a TImageButton with its own icon; the list output button uses the EXCEL
		// icon.
		btnNew = new TImageButton(IconType.NEW);
		btnSeach = new TImageButton(IconType.SEARCH);
		btnEdit = new TImageButton(IconType.EDIT);
		btnCopy = new TImageButton(IconType.COPY);
		btnDelete = new TImageButton(IconType.DELETE);
		btnListOutput = new TImageButton(IconType.EXCEL);

		pnlShipBudgetHeader = new TPanel();
		tbl = new TTable();

		pnlCondition = new TPanel();
		ctrlBudgetYear = new TLabelPopupCalendar(Calendar.YEAR);
		ctrlManagerCompany = new TCustomerReference("C01424");
		ctrlCompanyVessel = new TCompanyVesselGroup(false);
	}

	/**
	 * 画面コンポーネントの配置
	 */
	@Override
	public void allocateComponents() {

		// x is the left edge of the next button; after each one it moves right by that button's
		// getWidth() plus a 5-pixel gap, so the second button starts at 30 plus the first button's
		// width plus 5.
		int x = 30;

		// Buttons get shortcut keys F1 to F6 in the same left-to-right order as they are placed.
		btnNew.setLangMessageID("C00303");//新規
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.setSize(25, 110);
		btnNew.setLocation(x, 10);
		pnlHeader.add(btnNew);
		x = x + btnNew.getWidth() + 5;

		btnSeach.setLangMessageID("C00155");//検索
		btnSeach.setShortcutKey(KeyEvent.VK_F2);
		btnSeach.setSize(25, 110);
		btnSeach.setLocation(x, 10);
		pnlHeader.add(btnSeach);
		x = x + btnSeach.getWidth() + 5;

		btnEdit.setLangMessageID("C00481");//編集
		btnEdit.setShortcutKey(KeyEvent.VK_F3);
		btnEdit.setSize(25, 110);
		btnEdit.setLocation(x, 10);
		pnlHeader.add(btnEdit);
		x = x + btnEdit.getWidth() + 5;

		btnCopy.setLangMessageID("C00459");//コピー作成
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setSize(25, 110);
		btnCopy.setLocation(x, 10);
		pnlHeader.add(btnCopy);
		x = x + btnCopy.getWidth() + 5;

		btnDelete.setLangMessageID("C01544");//削除
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setSize(25, 110);
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);
		x = x + btnDelete.getWidth() + 5;

		btnListOutput.setLangMessageID("C03084");//一覧出力
		btnListOutput.setShortcutKey(KeyEvent.VK_F6);
		// Second size argument is 120 here against 110 for the other buttons; as the last button,
		// x is not advanced after it.
		btnListOutput.setSize(25, 120);
		btnListOutput.setLocation(x, 10);
		pnlHeader.add(btnListOutput);

		// 初期条件
		{
			// One height feeds the maximum, minimum and preferred sizes, so the box keeps 580 by
			// 130 whatever space pnlBody offers.
			int pnlConditionHeight = 130;

			pnlCondition.setLayout(new GridBagLayout());
			pnlCondition.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
			pnlCondition.setLangMessageID("C01060");
			pnlCondition.setMaximumSize(new Dimension(580, pnlConditionHeight));
			pnlCondition.setMinimumSize(new Dimension(580, pnlConditionHeight));
			pnlCondition.setPreferredSize(new Dimension(580, pnlConditionHeight));

			ctrlBudgetYear.setLangMessageID("CSC061");//予算計上年
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			// The weight sits only on row 0; with WEST anchors on all three rows, every control
			// stays left-aligned in the column. The year row is indented 20 pixels, the other rows
			// 10.
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.insets = new Insets(0, 20, 5, 0);
			pnlCondition.add(ctrlBudgetYear, gridBagConstraints);

			{
				// Both reference controls share these code and name widths, so their code and name
				// fields line up across rows 1 and 2.
				final int CODE_WIDTH = 80;
				final int NAME_WIDTH = 270;

				//船舶管理会社
				ctrlManagerCompany.setButtonSize(125);
				ctrlManagerCompany.setCodeSize(CODE_WIDTH);
				ctrlManagerCompany.setNameSize(NAME_WIDTH);
				gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = 1;
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.insets = new Insets(0, 10, 5, 0);
				pnlCondition.add(ctrlManagerCompany,gridBagConstraints);

					//船舶会社
					ctrlCompanyVessel.setButtonSize(125);
					ctrlCompanyVessel.setCodeSize(CODE_WIDTH);
					ctrlCompanyVessel.setNameSize(NAME_WIDTH);
					// The inner buttons of the group are relabelled through its public ctrlCompany
					// and ctrlVessel fields.
					ctrlCompanyVessel.ctrlCompany.btn.setLangMessageID("C00053");//船舶会社
					ctrlCompanyVessel.ctrlVessel.btn.setLangMessageID("C00466");//船舶
					gridBagConstraints = new GridBagConstraints();
					gridBagConstraints.gridx = 0;
					gridBagConstraints.gridy = 2;
					gridBagConstraints.anchor = GridBagConstraints.WEST;
					gridBagConstraints.insets = new Insets(0, 10, 5, 0);
					pnlCondition.add(ctrlCompanyVessel,gridBagConstraints);

			}



			// 基本検索条件
			gridBagConstraints = new GridBagConstraints();
			// Condition box takes row 0 of pnlBody with no weights, so it keeps its fixed size
			// while the table panel in row 1 gets the extra space.
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(10, 10, 0, 0);
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			pnlBody.add(pnlCondition, gridBagConstraints);

		}

		// ヘッダー部
		{
			// Horizontal box holding only the table, so the table spans the panel's width.
			pnlShipBudgetHeader.setLayout(new BoxLayout(pnlShipBudgetHeader, BoxLayout.X_AXIS));
			pnlShipBudgetHeader.add(tbl);

			GridBagConstraints gridBagConstraints;

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(5, 5, 10, 0);
			// BOTH fill and weights of 1 make this row grow with the window in both directions.
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 1;
			gridBagConstraints.weighty = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			pnlBody.add(pnlShipBudgetHeader, gridBagConstraints);
		}

		// Runs after tbl has been added to pnlShipBudgetHeader, so its columns are defined once
		// the table is in place.
		initTable();
	}

	/**
	 * コントロールに対しTabIndexを設定
	 */
	@Override
	public void setTabIndex() {
		// Tab order runs through the three conditions, then the table, then the buttons from left
		// to right.
		int i = 0;
		ctrlBudgetYear.setTabControlNo(i++);
		ctrlManagerCompany.setTabControlNo(i++);
		ctrlCompanyVessel.setTabControlNo(i++);
		tbl.setTabControlNo(i++);

		btnNew.setTabControlNo(i++);
		btnSeach.setTabControlNo(i++);
		btnEdit.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnListOutput.setTabControlNo(i++);
	}

	protected void initTable() {
		// init() comes first, then the columns are added in SHIP_SPREAD order. The bean column is
		// hidden with width 0 and a false flag. Numeric columns (capacity, age) are right-aligned,
		// and date columns (built date, update date) are centred.
		tbl.init();

		// 直接保持
		tbl.addColumn(SHIP_SPREAD.bean, "", 0, false);
		// 船舶CD
		tbl.addColumn(SHIP_SPREAD.VESSEL_CODE, getWord("C00638"), 100);
		// 船名
		tbl.addColumn(SHIP_SPREAD.VESSEL_NAME, getWord("C01481"), 100);
		// 船種
		tbl.addColumn(SHIP_SPREAD.TYPE, getWord("C01477"), 100);
		// 容積(CBM)
		tbl.addColumn(SHIP_SPREAD.CAPACITY, getWord("C01355"), 100, SwingConstants.RIGHT);
		// 船主会社CD
		tbl.addColumn(SHIP_SPREAD.OWNER_COMPANY_CODE, getWord("C00633"), 100);
		// 船主会社名
		tbl.addColumn(SHIP_SPREAD.OWNER_COMPANY_NAME, getWord("C00827"), 100);
		// 完成日
		tbl.addColumn(SHIP_SPREAD.BUILT_DATE, getWord("C01353"), 100, SwingConstants.CENTER);
		// 船齢
		tbl.addColumn(SHIP_SPREAD.AGE, getWord("C01344"), 100, SwingConstants.RIGHT);
		// 船舶管理会社CD
		tbl.addColumn(SHIP_SPREAD.MANAGER_COMPANY_CODE, getWord("C00645"), 100);
		// 船舶管理会社名
		tbl.addColumn(SHIP_SPREAD.MANAGER_COMPANY_NAME, getWord("C01424"), 100);
		// 船籍
		tbl.addColumn(SHIP_SPREAD.SHIP_FLAG, getWord("C01397"), 100);
		// 乗員情報
		tbl.addColumn(SHIP_SPREAD.CREW_INFO, getWord("C01371"), 100);
		// PI保険会社CD
		tbl.addColumn(SHIP_SPREAD.PI_CUST, getWord("CSC133"), 100);
		// PI保険会社名
		tbl.addColumn(SHIP_SPREAD.PI_NAME, getWord("CSC134"), 100);
		// Hull&Mマーケット保険会社CD
		tbl.addColumn(SHIP_SPREAD.HM_CUST, getWord("CSC135"), 100);
		//Hull&Mマーケット保険会社名
		tbl.addColumn(SHIP_SPREAD.HM_NAME, getWord("CSC136"), 100);
		// 備考
		tbl.addColumn(SHIP_SPREAD.REMARKS, getWord("C00932"), 100);
		// 最終更新日
		tbl.addColumn(SHIP_SPREAD.UPD_DATE, getWord("C10993"), 100, SwingConstants.CENTER);

		// Registers btnEdit with the table's selection-change hook, tying the edit button to the
		// selected row.
		tbl.addSpreadSheetSelectChange(btnEdit);
	}
}
