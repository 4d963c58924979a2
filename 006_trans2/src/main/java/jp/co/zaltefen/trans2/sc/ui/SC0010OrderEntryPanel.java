/*
 * Builds a Swing search-and-list screen for ship cost orders. It has a header row of seven action
 * buttons, a fixed-height area of filter controls (owner/vessel, payee, department, two date
 * ranges, a category combo, an item group and status choices), and a result table that fills the
 * rest. The three overridden hooks split the work: initComponents creates every control and table
 * column, allocateComponents sizes and places them with hard-coded coordinates, and setTabIndex
 * numbers the focus order. The last two dereference fields that only initComponents assigns, so it
 * must run first.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;
import jp.co.zaltefen.trans2.sc.model.ui.TShipItemGroupReferenceRange;

public class SC0010OrderEntryPanel extends TMainPanel {

	/**
	 * Column identifiers for the result table; each constant's value is the column index it was
	 * registered under in initComponents, so the declaration order and the addColumn order must
	 * stay in step.
	 */
	public enum SC_ORDER_MAIN {
		ORDER_NO(0),
		OWNER(1),
		VESSEL(2),
		PAYEE(3),
		CONTACT_ORDER(4),
		ORDER_DATE(5),
		ITEM_TYPE(6),
		CURRENCY(7),
		EST_AMOUNT(8),
		ACT_AMOUNT(9),
		Yen_AMOUNT_OF_DOLL(10),
		DOLL_AMOUNT_OF_YEN(11),
		INP_DATE(12),
		bean(13),
		SETTLE_NO(14);
		
		public int value;
		
		private SC_ORDER_MAIN(int value) {
			this.value = value;
		}
		
		/**
		 * Maps a column index back to its constant by scanning every constant, and returns null
		 * for an index no constant carries (for example -1 or 15); callers must handle that null.
		 */
		public static SC_ORDER_MAIN get(int col) {
			for (SC_ORDER_MAIN em : values()) {
				if (em.value == col) {
					return em;
				}
			}
			return null;
		}
	}
	/**
	 * Light grey colour, RGB 205,205,205; the field is public, static and not final, so any code
	 * can reassign it for every instance.
	 */
	public static Color TXT_DARKAR = new Color(205, 205, 205);

	// ﾍｯﾀﾞ部名称編集
	
	/** コンディションPanel */
	protected TPanel pnlCondition;
	
	/** 上部body */
	protected TPanel pnlBodyTop;
	
	/** 明細Panel */
	protected TPanel pnlDetail;
	
	// グループ部名称編集
	/** OD Panel */
	public TPanel pnlOD;
	
	/** 作成状態 Panel */
	public TPanel pnlCreateStatus;
	
	/** 船費グループPanel */
	public TTitlePanel pnlShipCostDive;

	/** 新規ボタン */
	public TImageButton btnNew;
	/** 照会ボタン */
	public TImageButton btnSearch;
	/** 修正ボタン */
	public TImageButton btnModify;
	/** 複写ボタン */
	public TImageButton btnCopy;
	/** 削除ボタン */
	public TImageButton btnDelete;
	/** 読込ボタン */
	public TImageButton btnImport;
	/** 出力ボタン */
	public TImageButton btnExport;

	/** 船社 Vessel 検索コントロール */
	public TCompanyVesselGroup ctrlOwnerVessel;

	/** 提供先　検索コントロール */
	public TCustomerReference ctrlCustomer;

	/** 部門検索コントロール */
	public TDepartmentReference ctrlDepartment;

	/** 作成日 */
	public TDateRange ctrlOrderDate;
	
	/** 納期 */
	public TDateRange ctrlDueDate;

	/** 区分設定 */
	public TLabelComboBox cmbScKbn;

	/** ODラジオボタン */
	public TRadioButton rdoOD;
	/** MAEラジオボタン */
	public TRadioButton rdoMD;
	/** OMRラジオボタン */
	public TRadioButton rdoOM;
	/** 未作成チェックボックス */
	public TCheckBox rdoNotCreated;
	/** 作成チェックボックス */
	public TCheckBox rdoCreated;

	/** 品名　検索コントロール */
	public TShipItemGroupReferenceRange ctrlGrp;

	/** ODグループ */
	public ButtonGroup btngrpOD;

	/** 表 */
	public TTable ss;
	
	public SC0010OrderEntryPanel() {
		
	}

	/**
	 * コンストラクタ
	 * 
	 * @param company
	 */
	public SC0010OrderEntryPanel(Company company) {
		// Passes the company to the superclass; the no-argument constructor above adds no setup of
		// its own beyond the implicit super() call.
		super(company);
	}
	
	@Override
	public void initComponents() {
		
		// Every control is created here rather than at declaration, so the layout and tab-order
		// hooks see non-null fields only after this method has run.
		pnlCondition = new TPanel();
		pnlBodyTop = new TPanel();
		pnlDetail = new TPanel();

		btnNew = new TImageButton(IconType.NEW);
		btnSearch = new TImageButton(IconType.SEARCH);
		btnModify = new TImageButton(IconType.EDIT);
		btnCopy = new TImageButton(IconType.COPY);
		btnDelete = new TImageButton(IconType.DELETE);
		btnImport = new TImageButton(IconType.PATTERN);
		btnExport = new TImageButton(IconType.PATTERN);

		ctrlOwnerVessel = new TCompanyVesselGroup(false);

		ctrlCustomer = new TCustomerReference();

		ctrlOrderDate = new TDateRange();
		
		ctrlDueDate = new TDateRange();
		
		cmbScKbn = new TLabelComboBox();
		
		ctrlDepartment = new TDepartmentReference();

		btngrpOD = new ButtonGroup();
		rdoMD = new TRadioButton();
		rdoOM = new TRadioButton();
		rdoOD = new TRadioButton();
		rdoCreated = new TCheckBox();
		rdoNotCreated = new TCheckBox();

		ctrlGrp = new TShipItemGroupReferenceRange();

		ss = new TTable();
		pnlOD = new TPanel();
		pnlCreateStatus = new TPanel();
		pnlShipCostDive = new TTitlePanel();

		// Columns are added in SC_ORDER_MAIN value order, 0 through 14; the string is a message ID
		// or literal header and the number a width, with the last five columns passing -1 rather
		// than a pixel width.
		ss.addColumn(SC_ORDER_MAIN.ORDER_NO, "CSC014", 135); // ｵｰﾀﾞｰ番号
		ss.addColumn(SC_ORDER_MAIN.OWNER, "CSC015", 150); // 船社
		ss.addColumn(SC_ORDER_MAIN.VESSEL, "C00922", 150); // 船
		ss.addColumn(SC_ORDER_MAIN.PAYEE, "C01690", 150); // 請求先
		ss.addColumn(SC_ORDER_MAIN.CONTACT_ORDER, "CSC016", 100); // 連絡とり次第オーダー
		ss.addColumn(SC_ORDER_MAIN.ORDER_DATE, "CSC001", 80, SwingConstants.CENTER); // 登録日付
		ss.addColumn(SC_ORDER_MAIN.ITEM_TYPE, "CSC006", 150); // 品名
		ss.addColumn(SC_ORDER_MAIN.CURRENCY, "C00371", 50, SwingConstants.CENTER); // 通貨
		ss.addColumn(SC_ORDER_MAIN.EST_AMOUNT, "CSC017", 110, SwingConstants.RIGHT); // 合計見積
		ss.addColumn(SC_ORDER_MAIN.ACT_AMOUNT, "CSC018", 110, SwingConstants.RIGHT); // 合計実績		
		ss.addColumn(SC_ORDER_MAIN.Yen_AMOUNT_OF_DOLL, "\\ AMOUNT OF $", -1); // ドル額を円に計算
		ss.addColumn(SC_ORDER_MAIN.DOLL_AMOUNT_OF_YEN, "$ AMOUNT OF \\", -1); // 円を米ドルに計算
		ss.addColumn(SC_ORDER_MAIN.INP_DATE, "", -1); // 入力日
		ss.addColumn(SC_ORDER_MAIN.bean, "", -1);
		ss.addColumn(SC_ORDER_MAIN.SETTLE_NO, "", -1); // Hidden support
		
		// Lets the user select several non-adjacent rows at once; btnModify is tied to selection
		// changes in allocateComponents.
		ss.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}
	
	@Override
	public void allocateComponents() {
		// x is the running left edge of the header buttons: each next button starts at the
		// previous button's getWidth() plus a 5-pixel gap, so a width change shifts every button
		// to its right.
		int x = 30;
		btnNew.setLangMessageID("C00303"); // 新規
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.setSize(25, 110);
		btnNew.setLocation(x, 10);
		pnlHeader.add(btnNew);

		x += btnNew.getWidth() + 5;
		btnSearch.setLangMessageID("C00155"); // 照会
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		x += btnSearch.getWidth() + 5;
		btnModify.setLangMessageID("C00481"); // 修正
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		btnModify.setSize(25, 110);
		btnModify.setLocation(x, 10);
		pnlHeader.add(btnModify);
		// Registers the modify button with the table's selection-change notification, the only
		// header button wired to the table here.
		ss.addSpreadSheetSelectChange(btnModify);

		x += btnModify.getWidth() + 5;
		btnCopy.setLangMessageID("C00459"); // 複写
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setSize(25, 110);
		btnCopy.setLocation(x, 10);
		pnlHeader.add(btnCopy);

		x += btnCopy.getWidth() + 5;
		btnDelete.setLangMessageID("C01544"); // 削除
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setSize(25, 110);
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);

		x += btnDelete.getWidth() + 5;
		btnExport.setLangMessageID("C03278"); // 出力
		btnExport.setShortcutKey(KeyEvent.VK_F6);
		// Export and import pass 140 where the other buttons pass 110 to setSize.
		btnExport.setSize(25, 140);
		btnExport.setLocation(x, 10);
		pnlHeader.add(btnExport);

		x += btnExport.getWidth() + 5;
		btnImport.setLangMessageID("C03259"); // 読込
		btnImport.setShortcutKey(KeyEvent.VK_F7);
		btnImport.setSize(25, 140);
		btnImport.setLocation(x, 10);
		pnlHeader.add(btnImport);

		// ①上部条件

		pnlBodyTop.setLayout(null);
		// Width 0 with equal minimum, maximum and preferred heights pins the condition area at 280
		// pixels tall; the horizontal fill below stretches it across the body instead.
		java.awt.Dimension pnlBodyTopDimension = new java.awt.Dimension(0, 280);
		pnlBodyTop.setMinimumSize(pnlBodyTopDimension);
		pnlBodyTop.setMaximumSize(pnlBodyTopDimension);
		pnlBodyTop.setPreferredSize(pnlBodyTopDimension);

		GridBagConstraints gb = new GridBagConstraints();
		gb.gridx = 0;
		gb.gridy = 0;
		gb.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyTop, gb);

		// ②詳細エリア
		pnlDetail.setLayout(new GridLayout());
		// The detail panel takes row 1 with both weights 1, so it alone absorbs extra window space
		// and the table inside its GridLayout grows with it.
		gb = new GridBagConstraints();
		gb.gridx = 0;
		gb.gridy = 1;
		gb.weightx = 1;
		gb.weighty = 1;
		gb.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlDetail, gb);

		// ①上部条件 TitlePanel

		pnlCondition.setLayout(null);
		pnlCondition.setLangMessageID("C01060"); // 検索条件
		pnlCondition.setLocation(30, 10);
		// The 265-pixel height at Y 10 ends at 275, just inside the 280-pixel top area.
		pnlCondition.setSize(800, 265);
		pnlBodyTop.add(pnlCondition);
		
		// ②詳細エリア	
		pnlDetail.add(ss);
		
		int hdrX;
		int hdrY;
		
		// 1,Panel行１

		hdrX = 30;
		hdrY = 20;
		
		Component preCom;
		
		// ctrlCustomer is not yet placed or sized at this point, so its getY() and getHeight() are
		// whatever its constructor left; if its Y is still 0, hdrY becomes 18. Moving its sizing
		// above this line would change the owner/vessel control's height.
		preCom = ctrlCustomer;
		hdrY = ctrlCustomer.getY() + 18;
		ctrlOwnerVessel.setButtonSize(120);
		ctrlOwnerVessel.setCodeSize(70);
		ctrlOwnerVessel.setNameSize(270);
		ctrlOwnerVessel.setSize(new java.awt.Dimension(460, preCom.getHeight() * 2 + 5));
		ctrlOwnerVessel.setLocation(hdrX, hdrY);
		pnlCondition.add(ctrlOwnerVessel);
		
		// Continuing the trace from hdrY 18: payee lands at Y 60, department directly under it at
		// Y 80 because each row is 20 high, and the date ranges at Y 110 and 130.
		hdrY = ctrlOwnerVessel.getY() + 42;
		TGuiUtil.setComponentSize(ctrlCustomer, new java.awt.Dimension(460, 20));
		TGuiUtil.setComponentSize(ctrlCustomer.btn, new java.awt.Dimension(120, 20));
		TGuiUtil.setComponentSize(ctrlCustomer.code, new java.awt.Dimension(70, 20));
		TGuiUtil.setComponentSize(ctrlCustomer.name, new java.awt.Dimension(270, 20));
		ctrlCustomer.btn.setLangMessageID("C01690"); // 請求先
		ctrlCustomer.setLocation(hdrX, hdrY);
		pnlCondition.add(ctrlCustomer);

		hdrY = ctrlCustomer.getY() + ctrlCustomer.getHeight();
		TGuiUtil.setComponentSize(ctrlDepartment, new java.awt.Dimension(460, 20));
		TGuiUtil.setComponentSize(ctrlDepartment.btn, new java.awt.Dimension(120, 20));
		TGuiUtil.setComponentSize(ctrlDepartment.code, new java.awt.Dimension(70, 20));
		TGuiUtil.setComponentSize(ctrlDepartment.name, new java.awt.Dimension(270, 20));
		ctrlDepartment.btn.setLangMessageID("C03942"); // 船 承認部門
		ctrlDepartment.setLocation(hdrX, hdrY);
		pnlCondition.add(ctrlDepartment);

		hdrX += 35;		// 65
		hdrY = ctrlDepartment.getY() + 30;
		
		TGuiUtil.setComponentSize(ctrlOrderDate, new java.awt.Dimension(300, 20));
		ctrlOrderDate.setLabelFrom("CSC001", 80); // 作成日
		ctrlOrderDate.setValue(null, null);
		ctrlOrderDate.setLocation(hdrX, hdrY);
		pnlCondition.add(ctrlOrderDate);
		
		hdrY = ctrlOrderDate.getY() + 20;
		TGuiUtil.setComponentSize(ctrlDueDate, new java.awt.Dimension(300, 20));
		ctrlDueDate.setLabelFrom("C01100", 80); // 納期
		ctrlDueDate.setValue(null, null);
		ctrlDueDate.setLocation(hdrX, hdrY);		
		pnlCondition.add(ctrlDueDate);

		// hdrX is 65 here, so the combo's X is 65 + 210 + 5 = 280, and hdrY - 20 puts it on the
		// same row as the order date range.
		hdrX = ctrlOrderDate.getX() + 210;
		TGuiUtil.setComponentSize(cmbScKbn, new java.awt.Dimension(250, 20));
		cmbScKbn.setComboSize(125);
		cmbScKbn.setLangMessageID("CSC002"); // 区分設定
		cmbScKbn.setLocation(hdrX + 5, hdrY - 20);
		initShipCostComboBox(cmbScKbn.getComboBox());
		pnlCondition.add(cmbScKbn);
		
		// With the trace values, hdrX becomes 345 and hdrY 120, so the titled frame sits at Y 160
		// and the item-group control at (50, 190), inside that frame.
		hdrX = ctrlOrderDate.getX() + 280;
		hdrY = hdrY - 10;
		TGuiUtil.setComponentSize(pnlShipCostDive, new java.awt.Dimension(360, 85));
		pnlShipCostDive.setLangMessageID("CSC006"); // 品名
		pnlShipCostDive.setLocation(30, hdrY + 40);
		ctrlGrp.setLocation(50, hdrY + 70);
		// Adding ctrlGrp before pnlShipCostDive gives it the lower z-order index, and Swing paints
		// lower indexes on top, so the control shows over the frame that encloses it.
		pnlCondition.add(ctrlGrp);
		pnlCondition.add(pnlShipCostDive);

		// Moves to hdrX 435 and hdrY 155; the OD frame sits there and the creation-status frame 45
		// pixels below it at Y 200.
		hdrX += 90;
		hdrY += 35;
		TGuiUtil.setComponentSize(pnlOD, new java.awt.Dimension(170, 45));
		pnlOD.setLangMessageID("CSC007");
		pnlOD.setLayout(null);
		pnlOD.setLocation(hdrX, hdrY);
		pnlCondition.add(pnlOD);
		
		TGuiUtil.setComponentSize(pnlCreateStatus, new java.awt.Dimension(170, 45));
		pnlCreateStatus.setLangMessageID("CSC011");
		pnlCreateStatus.setLayout(null);
		pnlCreateStatus.setLocation(hdrX, hdrY + 45);
		pnlCondition.add(pnlCreateStatus);
				
		// Only the three radio buttons share a group, so exactly one of OD, MD and OM is selected;
		// the two status check boxes stay independent and can both be on or both off.
		btngrpOD.add(rdoOD);
		btngrpOD.add(rdoMD);
		btngrpOD.add(rdoOM);

		hdrX += 15;
		TGuiUtil.setComponentSize(rdoOD, new java.awt.Dimension(59, 23));
		rdoOD.setLangMessageID("CSC008");
		rdoOD.setSelected(true);
		rdoOD.setMaximumSize(new java.awt.Dimension(35, 25));
		// A component has one parent, so the later add to pnlCondition moves the button out of
		// pnlOD; its location is therefore read in pnlCondition coordinates, which is why it uses
		// hdrX and hdrY and not offsets inside the frame.
		pnlOD.add(rdoOD);
		// Trace: hdrX 450 and hdrY + 15 = 170; the next two buttons follow at X 500 and 550 on the
		// same row.
		rdoOD.setLocation(hdrX, hdrY + 15);
		pnlCondition.add(rdoOD);

		hdrX += 50;
		TGuiUtil.setComponentSize(rdoMD, new java.awt.Dimension(59, 23));
		rdoMD.setLangMessageID("CSC009");
		rdoMD.setMaximumSize(new java.awt.Dimension(35, 25));
		pnlOD.add(rdoMD);
		rdoMD.setLocation(hdrX, hdrY + 15);
		pnlCondition.add(rdoMD);

		hdrX += 50;
		rdoOM.setLangMessageID("CSC010");
		rdoOM.setMaximumSize(new java.awt.Dimension(35, 25));
		pnlOD.add(rdoOM);
		rdoOM.setLocation(hdrX, hdrY + 15);
		TGuiUtil.setComponentSize(rdoOM, new java.awt.Dimension(59, 23));
		pnlCondition.add(rdoOM);
		
		// hdrY becomes 215 and hdrX is still 550, so "not created" sits at X 460 and, after hdrX
		// += 70, "created" at X 530, both inside the status frame.
		hdrY += 60;
		TGuiUtil.setComponentSize(rdoNotCreated, new java.awt.Dimension(59, 23));
		rdoNotCreated.setLangMessageID("CSC012");
		rdoNotCreated.setSelected(true);
		rdoNotCreated.setMaximumSize(new java.awt.Dimension(35, 25));
		rdoNotCreated.setLocation(hdrX - 90, hdrY);
		pnlCreateStatus.add(rdoNotCreated);
		pnlCondition.add(rdoNotCreated);
		
		hdrX += 70;
		rdoCreated.setLangMessageID("CSC013");
		rdoCreated.setMaximumSize(new java.awt.Dimension(35, 25));
		pnlCreateStatus.add(rdoCreated);
		rdoCreated.setLocation(hdrX - 90, hdrY);
		TGuiUtil.setComponentSize(rdoCreated, new java.awt.Dimension(59, 23));
		pnlCondition.add(rdoCreated);
	}

	/**
	 * 船費区分コンボボックス初期化
	 * 
	 * @param comboBox 船費区分コンボボックス
	 */
	protected void initShipCostComboBox(TComboBox comboBox) {

		// Items are added in the order blank, pre-operation, running, sell; each stores the
		// ShipCostType value and shows its name translated through getWord. The combo has no other
		// items, so that order is also the display order.
		comboBox.addTextValueItem(ShipCostType.BLANK, getWord(ShipCostType.getName(ShipCostType.BLANK)));
		comboBox.addTextValueItem(ShipCostType.PRE_OPE, getWord(ShipCostType.getName(ShipCostType.PRE_OPE)));
		comboBox.addTextValueItem(ShipCostType.RUNNING, getWord(ShipCostType.getName(ShipCostType.RUNNING)));
		comboBox.addTextValueItem(ShipCostType.SELL, getWord(ShipCostType.getName(ShipCostType.SELL)));
	}

	@Override
	public void setTabIndex() {

		// Tab numbers are assigned from 0 upward in the order of these calls: header buttons
		// first, then filters top to bottom, then the table last.
		int i = 0;

		btnNew.setTabControlNo(i++); // 新規
		btnSearch.setTabControlNo(i++); // 照会
		btnModify.setTabControlNo(i++); // 修正
		btnCopy.setTabControlNo(i++); // 複写
		btnDelete.setTabControlNo(i++); // 削除
		btnExport.setTabControlNo(i++); // 出力
		btnImport.setTabControlNo(i++); // 読込

		ctrlOwnerVessel.setTabControlNo(i++);
		ctrlCustomer.setTabControlNo(i++); // 提供先PNL
		ctrlDepartment.setTabControlNo(i++); // 部門PNL
		ctrlDepartment.setTabControlNo(i++);
		ctrlOrderDate.setTabControlNo(i++); // 作成日PNL
		ctrlDueDate.setTabControlNo(i++); // 納期PNL
		cmbScKbn.setTabControlNo(i++); // 区分設定PNL
		ctrlGrp.setTabControlNo(i++); // 品名PNL		
		rdoOD.setTabControlNo(i++); // OD
		rdoMD.setTabControlNo(i++); // MD
		rdoOM.setTabControlNo(i++); // OM
		rdoNotCreated.setTabControlNo(i++);// 未作成
		rdoCreated.setTabControlNo(i++);// 作成
		ss.setTabControlNo(i++); // 表

	}
}
