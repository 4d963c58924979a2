/*
 * Builds the layout of a dialog with a header of settle and close buttons, a condition area of
 * radio buttons, text fields, a date picker, lookup groups, a cost-type combo and four row
 * buttons, a table of fourteen columns (three hidden), and a footer with two read-only totals.
 * initComponents creates every control. allocateComponents then sizes them and places most of them
 * by absolute pixel coordinates, each computed from controls placed before it. setTabIndex numbers
 * the focus order. The controls are public fields, and this class attaches no listeners and loads
 * no data itself.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.sc.define.AttachFileType;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;
import jp.co.zaltefen.trans2.sc.model.ui.TScAttachButton;
import jp.co.zaltefen.trans2.sc.model.ui.TShipItemGroupReference;

/**
 * オーダー入力編集ダイアログ
 */
public class SC0010OrderEntryEditDialog extends TDialog {

	/** 清算Button */
	public TImageButton btnSettle;

	/** 閉じる */
	public TButton btnClose;

	/** OD区分パネル */
	public TPanel pnlOD;

	/** ODの区分ボタングループ */
	public ButtonGroup btngrpOD;

	/** O/D区分 */
	public TRadioButton rdoOD;

	/** M/D区分 */
	public TRadioButton rdoMD;

	/** O/M区分 */
	public TRadioButton rdoOM;

	/** ｵｰﾀﾞｰ番号 */
	public TLabelField ctrlOrderNo;

	/** REF No */
	public TLabelField ctrlRefNo;

	/** ｵｰﾀﾞｰ日付 */
	public TLabelPopupCalendar ctrlOrderDate;

	/** 自社船 */
	public TCompanyVesselGroup ctrlOwnerVessel;

	/** 顧客 */
	public TCustomerReference ctrlCustomer;

	/** 品目 */
	public TShipItemGroupReference ctrlItemGrp;

	/** 契約No */
	public TLabelField ctrlContractOrder;

	/** 費用区分 */
	public TLabelComboBox cmbScKbn;

	/** 部門 */
	public TDepartmentReference ctrlDepartment;

	/** 通貨 */
	public TCurrencyReference ctrlCur;

	/** 追加ボタン */
	public TButton btnRowAdd;

	/** 変更ボタン */
	public TButton btnRowMod;

	/** ｺﾋﾟｰボタン */
	public TButton btnRowCopy;

	/** 削除ボタン */
	public TButton btnRowDel;

	/** スプレッドシート */
	public TTable ss;

	/** 明細エリアパネル */
	public TPanel pnlDetail;

	/** 条件エリアパネル */
	public TPanel pnlCondition;

	/** 本体部上部 */
	protected TPanel pnlBodyTop;

	/** フッター */
	public TPanel pnlFooter;

	/** (見積)合計 */
	public TLabelNumericField ctrlEstAmtTotal;

	/** (実績)合計 */
	public TNumericField ctrlActAmtTotal;

	/** O/D添付ボタン */
	public TScAttachButton btnOdAttach;

	/** REFNo添付ボタン */
	public TScAttachButton btnRfAttach;

	/** スプレッドシート */
	public enum SC_ORDER_MOD {

		/** 品目ｺｰﾄﾞ */
		ITEM_CODE(0),
		/** 品目 */
		ITEM_NAME(1),
		/** 見積額 */
		EST_AMOUNT(2),
		/** 実績額 */
		ACT_AMOUNT(3),
		/** 配達日 */
		DELIVERY_DATE(4),
		/** 支払日 */
		DUE_DATE(5),
		/** ﾎﾟｰﾄ */
		PORT(6),
		/** 日付 */
		BILL_DATE(7),
		/** 請求No */
		BILL_NO(8),
		/** 伝票No */
		SLIP_NO(9),
		/** ﾘﾏｰｸ */
		REMARK(10),
		/** 入力日 */
		INP_DATE(11),
		/** Bean*/
		bean(12),
		/** SETTLE_NO */
		SETTLE_NO(13);

		/** 値 */
		public int value;

		/**
		 * コンストラクタ
		 * @param value
		 */
		private SC_ORDER_MOD(int value) {
			// Each constant stores its column number, and the declared values run from 0 to 13 in
			// the same order as the addColumn calls in initComponents.
			this.value = value;
		}

		/**
		 * 設定値よりEnumを取得する
		 * @param col
		 * @return key
		 */
		public static SC_ORDER_MOD get(int col) {
			// A linear scan over all fourteen constants. A column number with no matching
			// constant, such as 14 or -1, falls through and returns null, so callers must check
			// for null.
			for (SC_ORDER_MOD em : values()) {
				if (em.value == col) {
					return em;
				}
			}
			return null;
		}
	}

	/**
	 * コンストラクタ
	 * @param parent
	 * @param mordal
	 */
	public SC0010OrderEntryEditDialog(Frame parent, boolean mordal) {
		super(parent, mordal);
	}

	/**
	 * コンポーネントの初期化
	 */
	@Override
	public void initComponents() {
		// Only creates the controls and the table columns; sizes, positions and labels are applied
		// later in allocateComponents. allocateComponents and setTabIndex dereference every field
		// created here, so this method has to run first.
		btnSettle = new TImageButton(IconType.SETTLE);
		btnClose = new TButton();
		pnlOD = new TPanel();
		btngrpOD = new ButtonGroup();
		rdoMD = new TRadioButton();
		rdoOM = new TRadioButton();
		rdoOD = new TRadioButton();
		ctrlOrderNo = new TLabelField();
		ctrlRefNo = new TLabelField();
		ctrlOrderDate = new TLabelPopupCalendar();
		ctrlOwnerVessel = new TCompanyVesselGroup();
		ctrlCustomer = new TCustomerReference();
		ctrlItemGrp = new TShipItemGroupReference();
		ctrlContractOrder = new TLabelField();
		cmbScKbn = new TLabelComboBox();
		ctrlDepartment = new TDepartmentReference();
		ctrlCur = new TCurrencyReference();
		btnRowAdd = new TButton();
		btnRowMod = new TButton();
		btnRowCopy = new TButton();
		btnRowDel = new TButton();
		// The currency lookup shows only its button and code. allocateComponents also gives the
		// name part a width of 0.
		ctrlCur.name.setVisible(false); // 通貨名は表示しない

		// Columns are added by enum constant with a message ID, a width and an optional alignment.
		// They are added in enum value order, so get(int) can map a column number back to its
		// constant.
		ss = new TTable();
		ss.addColumn(SC_ORDER_MOD.ITEM_CODE, "CSC020", 100);
		ss.addColumn(SC_ORDER_MOD.ITEM_NAME, "CSC021", 100);
		ss.addColumn(SC_ORDER_MOD.EST_AMOUNT, "CSC017", 100, SwingConstants.RIGHT);
		ss.addColumn(SC_ORDER_MOD.ACT_AMOUNT, "CSC018", 100, SwingConstants.RIGHT);
		ss.addColumn(SC_ORDER_MOD.DELIVERY_DATE, "CSC022", 100, SwingConstants.CENTER);
		ss.addColumn(SC_ORDER_MOD.DUE_DATE, "C01100", 100, SwingConstants.CENTER);
		ss.addColumn(SC_ORDER_MOD.PORT, "CSC023", 100);
		ss.addColumn(SC_ORDER_MOD.BILL_DATE, "C10378", 110, SwingConstants.CENTER);
		ss.addColumn(SC_ORDER_MOD.BILL_NO, "C01708", 110);
		ss.addColumn(SC_ORDER_MOD.SLIP_NO, "CAG026", 110);
		ss.addColumn(SC_ORDER_MOD.REMARK, "CSC024", 110);
		// The last three columns have width -1 and hold the input date, the row's bean and the
		// settle number for code that reads them back.
		ss.addColumn(SC_ORDER_MOD.INP_DATE, "", -1); // 不表示
		ss.addColumn(SC_ORDER_MOD.bean, "", -1); // 不表示
		ss.addColumn(SC_ORDER_MOD.SETTLE_NO, "", -1); // 不表示

		pnlCondition = new TPanel();
		pnlDetail = new TPanel();
		pnlBodyTop = new TPanel();
		pnlFooter = new TPanel();
		ctrlEstAmtTotal = new TLabelNumericField();
		ctrlActAmtTotal = new TNumericField();
		// Both attach buttons get this dialog. They are told apart only by the attach flag set in
		// allocateComponents.
		btnOdAttach = new TScAttachButton(this);
		btnRfAttach = new TScAttachButton(this);

	}

	/**
	 * コンポーネントの配置
	 */
	@Override
	public void allocateComponents() {

		// The size has to be set before the header buttons are placed, because their x positions
		// are computed from getWidth().
		setSize(920, 600);

		// *****************************
		// NORTHエリア(上部) 定番ボタン
		// *****************************
		btnSettle.setLangMessageID("C01019"); // 清算
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		// With the 920-pixel width this gives x = 920 - 260 - 5 = 655, which is 115 pixels left of
		// the close button at 920 - 150 = 770.
		btnSettle.setLocation(getWidth() - 260 - 5, 10);
		pnlHeader.add(btnSettle);

		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setForClose(true);
		btnClose.setLocation(getWidth() - 150, 10);
		pnlHeader.add(btnClose);

		// ***********************
		// CENTERエリア(明細部分)
		// ***********************
		pnlBodyTop.setLayout(null);
		// 本体部分上部のサイズ
		Dimension pnlBodyTopDimension = new Dimension(0, 190);
		// Minimum, maximum and preferred size are all set to the same value, so under the GridBag
		// layout of pnlBody the top area stays 190 pixels high. Its width comes from the
		// horizontal fill.
		pnlBodyTop.setMinimumSize(pnlBodyTopDimension);
		pnlBodyTop.setMaximumSize(pnlBodyTopDimension);
		pnlBodyTop.setPreferredSize(pnlBodyTopDimension);

		GridBagConstraints gb = new GridBagConstraints();
		gb.gridx = 0;
		gb.gridy = 0;
		gb.fill = GridBagConstraints.HORIZONTAL;
		// pnlBody has three rows. Row 0 is the fixed-height condition area, row 1 is the table
		// area, and row 2 is the footer.
		pnlBody.add(pnlBodyTop, gb);

		pnlDetail.setLayout(new GridLayout());
		gb = new GridBagConstraints();
		gb.gridx = 0;
		gb.gridy = 1;
		gb.weightx = 1;
		gb.weighty = 1;
		// Only the detail row has non-zero weights, so all extra height and width of the dialog
		// goes to the table.
		gb.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlDetail, gb);

		// A null layout means every control in the condition area keeps the exact position and
		// size set in this method.
		pnlCondition.setLayout(null);
		pnlCondition.setLocation(20, 0);
		pnlCondition.setSize(920, 200);
		pnlBodyTop.add(pnlCondition);

		pnlDetail.add(ss);

		int hdrX = 5;
		int hdrY = 10;

		// ***************** O/D/M区分
		btngrpOD.add(rdoOD);
		// The button group lets only one of the three radio buttons be selected at a time. rdoOD
		// is selected by default below.
		btngrpOD.add(rdoMD);
		btngrpOD.add(rdoOM);
		// The titled box is 170 by 45 pixels at (5, 10) in pnlCondition, and the radio buttons are
		// drawn over it.
		TGuiUtil.setComponentSize(pnlOD, new Dimension(170, 45));
		pnlOD.setLangMessageID("CSC007");
		pnlOD.setLayout(null);
		pnlOD.setLocation(hdrX, hdrY);
		pnlCondition.add(pnlOD);

		// O/D
		hdrX = 15;
		hdrY = 25;
		TGuiUtil.setComponentSize(rdoOD, new Dimension(59, 23));
		pnlOD.add(rdoOD);
		rdoOD.setLangMessageID("CSC008");
		rdoOD.setSelected(true);
		rdoOD.setLocation(hdrX, hdrY);
		// A Swing component has only one parent, so this later add moves the radio button into
		// pnlCondition. Its location (15, 25) is therefore in pnlCondition coordinates, inside the
		// box at (5, 10).
		pnlCondition.add(rdoOD);

		// The radio buttons step by 50 pixels, which puts them at x = 15, 65 and 115.
		hdrX += 50;

		// M/D
		TGuiUtil.setComponentSize(rdoMD, new Dimension(59, 23));
		rdoMD.setLangMessageID("CSC009");
		pnlOD.add(rdoMD);
		rdoMD.setLocation(hdrX, hdrY);
		pnlCondition.add(rdoMD);

		hdrX += 50;

		// O/M
		rdoOM.setLangMessageID("CSC010");
		pnlOD.add(rdoOM);
		rdoOM.setLocation(hdrX, hdrY);
		TGuiUtil.setComponentSize(rdoOM, new Dimension(59, 23));
		pnlCondition.add(rdoOM);

		// **************** OrderNo ~ OrderDate
		hdrX = 15;
		// The order row sits 50 pixels below the top of the box, at 10 + 50 = 60, so pnlOD must
		// already be placed.
		hdrY = pnlOD.getY() + 50;

		ctrlOrderNo.setFieldSize(165);
		ctrlOrderNo.setLocation(hdrX, hdrY);
		ctrlOrderNo.setMaxLength(20);
		ctrlOrderNo.setImeMode(false);
		ctrlOrderNo.setLangMessageID("CSC014");
		pnlCondition.add(ctrlOrderNo);
		// Moves x to the right edge of the order number field so that its attach button sits
		// directly after it, 3 pixels lower.
		hdrX += ctrlOrderNo.getWidth();

		// 添付ボタン（オーダーno）
		btnOdAttach.setLocation(hdrX, hdrY + 3);
		btnOdAttach.setAttachFlg(AttachFileType.ORDER_NO.value);
		pnlCondition.add(btnOdAttach);
		hdrX = ctrlOrderNo.getX() + ctrlOrderNo.getWidth() - 30;

		ctrlRefNo.setFieldSize(165);
		ctrlRefNo.setLocation(hdrX, hdrY);
		ctrlRefNo.setLangMessageID("CSC019");
		ctrlRefNo.setMaxLength(20);
		ctrlRefNo.setImeMode(false);
		pnlCondition.add(ctrlRefNo);
		hdrX += ctrlRefNo.getWidth();

		// 添付ボタン（RefNo）
		btnRfAttach.setLocation(hdrX, hdrY + 3);
		btnRfAttach.setAttachFlg(AttachFileType.REF_NO.value);
		pnlCondition.add(btnRfAttach);
		// The date picker starts at the Ref No field's right edge minus 30, plus the width of its
		// attach button.
		hdrX = ctrlRefNo.getX() + ctrlRefNo.getWidth()-30  + btnRfAttach.getWidth();

		// 発生日
		TGuiUtil.setComponentSize(ctrlOrderDate, new Dimension(160, 20));
		TGuiUtil.setComponentSize(ctrlOrderDate.getLabel(), new Dimension(80, 20));
		ctrlOrderDate.setLocation(hdrX, hdrY);
		ctrlOrderDate.setLangMessageID("CSC001");
		ctrlOrderDate.setValue(null);
		pnlCondition.add(ctrlOrderDate);

		// prevOrder is used only as a height reference for the vessel group.
		Component prevOrder = ctrlOrderNo;

		// **************** OwnerVessel ~ ItemGroup
		hdrX = 20;
		// The vessel, customer and item group rows start 5 pixels below the order number row.
		hdrY = ctrlOrderNo.getY() + ctrlOrderNo.getHeight() + 5;

		// 自社船
		ctrlOwnerVessel.setButtonSize(100);
		ctrlOwnerVessel.setCodeSize(70);
		ctrlOwnerVessel.setNameSize(230);
		// The vessel group is two field heights plus a 5-pixel gap tall. For a 20-pixel field that
		// is 45.
		ctrlOwnerVessel.setSize(new Dimension(400, prevOrder.getHeight() * 2 + 5));
		ctrlOwnerVessel.setLocation(hdrX, hdrY);
		pnlCondition.add(ctrlOwnerVessel);

		// 顧客
		hdrY = ctrlOwnerVessel.getY() + 42;
		TGuiUtil.setComponentSize(ctrlCustomer, new Dimension(400, 20));
		TGuiUtil.setComponentSize(ctrlCustomer.btn, new Dimension(100, 20));
		TGuiUtil.setComponentSize(ctrlCustomer.code, new Dimension(70, 20));
		TGuiUtil.setComponentSize(ctrlCustomer.name, new Dimension(230, 20));
		ctrlCustomer.btn.setLangMessageID("C01690");
		ctrlCustomer.setLocation(hdrX, hdrY);
		pnlCondition.add(ctrlCustomer);

		// 品目グループ
		hdrY = ctrlCustomer.getY() + 20;
		TGuiUtil.setComponentSize(ctrlItemGrp, new Dimension(400, 20));
		TGuiUtil.setComponentSize(ctrlItemGrp.btn, new Dimension(100, 20));
		TGuiUtil.setComponentSize(ctrlItemGrp.code, new Dimension(70, 20));
		TGuiUtil.setComponentSize(ctrlItemGrp.name, new Dimension(230, 20));
		ctrlItemGrp.btn.setLangMessageID("CSC006");

		ctrlItemGrp.setLocation(hdrX, hdrY);
		pnlCondition.add(ctrlItemGrp);

		// The right-hand column begins 10 pixels past the customer lookup. With the 400-pixel
		// width at x = 20, that is 430, and the contract field adds another 10, giving 440.
		hdrX = ctrlCustomer.getX() + ctrlCustomer.getWidth() + 10;
		// The right column starts on the same line as the vessel group.
		hdrY = ctrlOrderNo.getY() + ctrlOrderNo.getHeight() + 5;

		ctrlContractOrder.setFieldSize(300);
		ctrlContractOrder.setLocation(hdrX + 10, hdrY);
		ctrlContractOrder.setLangMessageID("CSC016");
		ctrlContractOrder.setMaxLength(100);
		pnlCondition.add(ctrlContractOrder);

		// 部門
		hdrX = ctrlContractOrder.getX() + 5;
		// Department, cost type, currency and the row buttons stack downward from the contract
		// field. Each y is taken from the control above it.
		hdrY = ctrlContractOrder.getY() + ctrlContractOrder.getHeight();

		TGuiUtil.setComponentSize(ctrlDepartment, new Dimension(400, 20));
		TGuiUtil.setComponentSize(ctrlDepartment.btn, new Dimension(100, 20));
		TGuiUtil.setComponentSize(ctrlDepartment.code, new Dimension(70, 20));
		TGuiUtil.setComponentSize(ctrlDepartment.name, new Dimension(230, 20));
		ctrlDepartment.btn.setLangMessageID("C03942");

		ctrlDepartment.setLocation(hdrX, hdrY);
		pnlCondition.add(ctrlDepartment);

		hdrX = ctrlContractOrder.getX() - 20;
		hdrY = ctrlDepartment.getY() + ctrlDepartment.getHeight();

		cmbScKbn.setComboSize(125);
		cmbScKbn.setLocation(hdrX, hdrY);
		cmbScKbn.setLangMessageID("CSC002");
		// The combo's items are filled before the combo is added to the panel.
		initShipCostComboBox(cmbScKbn.getComboBox());
		pnlCondition.add(cmbScKbn);

		// 通貨
		hdrY = cmbScKbn.getY() + 20;

		TGuiUtil.setComponentSize(ctrlCur, new Dimension(100, 20));
		TGuiUtil.setComponentSize(ctrlCur.btn, new Dimension(60, 20));
		TGuiUtil.setComponentSize(ctrlCur.code, new Dimension(40, 20));
		TGuiUtil.setComponentSize(ctrlCur.name, new Dimension(0, 20));
		// The currency lookup is shifted 65 pixels right of the combo's x. The row buttons below
		// use the same shifted x, so the add button lines up with the currency button.
		ctrlCur.setLocation(hdrX + 65, hdrY);
		pnlCondition.add(ctrlCur);

		// 4つの追加・変更・コピー・削除ボタン
		hdrX += 65;
		hdrY = ctrlCur.getY() + 20;

		// 追加ボタン
		btnRowAdd.setLangMessageID("CSC025");
		btnRowAdd.setMargin(new Insets(0, 0, 0, 0));
		TGuiUtil.setComponentSize(btnRowAdd, new Dimension(20, 60));
		btnRowAdd.setLocation(hdrX, hdrY);
		pnlCondition.add(btnRowAdd);
		// The four row buttons are spaced 83 pixels apart.
		hdrX += 83;

		// 変更ボタン
		btnRowMod.setLangMessageID("CSC026");
		btnRowMod.setMargin(new Insets(0, 0, 0, 0));
		TGuiUtil.setComponentSize(btnRowMod, new Dimension(20, 60));
		btnRowMod.setLocation(hdrX, hdrY);
		pnlCondition.add(btnRowMod);
		// Only the modify button is registered with the table's selection-change handling; add,
		// copy and delete are not.
		ss.addSpreadSheetSelectChange(btnRowMod);
		hdrX += 83;

		// コピーボタン
		btnRowCopy.setLangMessageID("CSC027");
		btnRowCopy.setMargin(new Insets(0, 0, 0, 0));
		TGuiUtil.setComponentSize(btnRowCopy, new Dimension(20, 60));
		btnRowCopy.setLocation(hdrX, hdrY);
		pnlCondition.add(btnRowCopy);
		hdrX += 83;

		// 削除ボタン
		btnRowDel.setLangMessageID("CSC028");
		btnRowDel.setMargin(new Insets(0, 0, 0, 0));
		TGuiUtil.setComponentSize(btnRowDel, new Dimension(20, 60));
		btnRowDel.setLocation(hdrX, hdrY);
		pnlCondition.add(btnRowDel);

		// ***********************
		// SOUTHエリア
		// ***********************
		pnlFooter.setLayout(null);
		// The footer is one 20-pixel row spanning the width of pnlBody.
		TGuiUtil.setComponentSize(pnlFooter, 0, 20);
		gb = new GridBagConstraints();
		gb.gridx = 0;
		gb.gridy = 2;
		gb.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlFooter, gb);

		ctrlEstAmtTotal.setLangMessageID("CSC029");
		ctrlEstAmtTotal.setLabelSize(225);
		ctrlEstAmtTotal.setFieldSize(100);
		ctrlEstAmtTotal.setEditable(false);
		ctrlEstAmtTotal.setLocation(0, 0);
		pnlFooter.add(ctrlEstAmtTotal);

		TGuiUtil.setComponentSize(ctrlActAmtTotal, 100, 20);
		ctrlActAmtTotal.setEditable(false);
		// The actual total is placed directly to the right of the estimated total, on the same y.
		// The estimated total is made of a 225-pixel label and a 100-pixel field, and both fields
		// are read-only.
		ctrlActAmtTotal.setLocation(ctrlEstAmtTotal.getX() + ctrlEstAmtTotal.getWidth(), ctrlEstAmtTotal.getY());
		pnlFooter.add(ctrlActAmtTotal);

	}

	/**
	 * 費用区分コンボに項目をセットします。
	 * @param comboBox
	 */
	protected void initShipCostComboBox(TComboBox comboBox) {
		// Adds four items in a fixed order: blank, pre-operation, running and sell. Each shown
		// text is the localized word for that type's name, and the item value is the ShipCostType
		// constant.
		comboBox.addTextValueItem(ShipCostType.BLANK, getWord(ShipCostType.getName(ShipCostType.BLANK)));
		comboBox.addTextValueItem(ShipCostType.PRE_OPE, getWord(ShipCostType.getName(ShipCostType.PRE_OPE)));
		comboBox.addTextValueItem(ShipCostType.RUNNING, getWord(ShipCostType.getName(ShipCostType.RUNNING)));
		comboBox.addTextValueItem(ShipCostType.SELL, getWord(ShipCostType.getName(ShipCostType.SELL)));
	}

	/**
	 * Tabの順序を設定します。
	 */
	@Override
	public void setTabIndex() {
		// The counter starts at 0 and increases once per control, from the settle button at 0 to
		// the table at 19. The attach buttons, the radio box panel and the two totals get no
		// number.
		int i = 0;

		// *****************************
		// NORTHエリア(上部) 定番ボタン
		// *****************************
		// 清算
		btnSettle.setTabControlNo(i++);

		// 閉じる
		btnClose.setTabControlNo(i++);

		// *****************************
		// NORTHエリア(明細部)
		// *****************************
		// O/D区分
		rdoOD.setTabControlNo(i++);

		// M/D区分
		rdoMD.setTabControlNo(i++);

		// O/M区分
		rdoOM.setTabControlNo(i++);

		// ｵｰﾀﾞｰNo
		ctrlOrderNo.setTabControlNo(i++);

		// Ref No.
		ctrlRefNo.setTabControlNo(i++);

		// 発生日付
		ctrlOrderDate.setTabControlNo(i++);

		// 自社船
		ctrlOwnerVessel.setTabControlNo(i++);

		// 顧客
		ctrlCustomer.setTabControlNo(i++);

		// 品目グループ
		ctrlItemGrp.setTabControlNo(i++);

		// 契約Ｎｏ.
		ctrlContractOrder.setTabControlNo(i++);

		// 部門
		ctrlDepartment.setTabControlNo(i++);

		// 費用区分
		cmbScKbn.setTabControlNo(i++);

		// 通貨
		ctrlCur.setTabControlNo(i++);

		// 追加
		btnRowAdd.setTabControlNo(i++);

		// 変更
		btnRowMod.setTabControlNo(i++);

		// ｺﾋﾟｰ
		btnRowCopy.setTabControlNo(i++);

		// 削除
		btnRowDel.setTabControlNo(i++);

		// ｽﾌﾟﾚｯﾄﾞｼｰﾄ
		ss.setTabControlNo(i++);
	}
}
