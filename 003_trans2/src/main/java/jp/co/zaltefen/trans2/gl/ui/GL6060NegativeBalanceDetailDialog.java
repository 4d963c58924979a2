/*
 * A dialog that lists slip lines in a table, with a checkbox column, under a header of read-only
 * code and name fields for item, sub-item, detail item, customer, employee and up to six
 * management fields, a currency and balance row and a debit/credit label, plus drill-down, settle
 * and close buttons. initComponents creates every control, and allocateComponents then places them
 * on pnlHeader and pnlBody and finishes by calling initSpread and controlSetting. initComponents
 * must therefore run first, or the placement code dereferences null fields. The company's
 * AccountConfig decides which optional header fields are added and which table columns get width
 * -1.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * ﾏｲﾅｽ残高伝票存在科目・債権回収ﾀﾞｲｱﾛｸﾞ
 */
public class GL6060NegativeBalanceDetailDialog extends TDialog {

	/** ドリルダウンボタン */
	public TImageButton btnDrillDown;

	/** 確定ボタン */
	public TImageButton btnSettle;

	/** 閉じるボタン */
	public TImageButton btnCancel;

	/** ﾍｯﾀﾞｰ情報 */
	public TPanel pnlInfo;

	/** 科目 */
	public NBReference ctrlItem;

	/** 補助科目 */
	public NBReference ctrlSubItem;

	/** 内訳科目 */
	public NBReference ctrlDetailItem;

	/** 取引先 */
	public NBReference ctrlCustomer;

	/** 社員 */
	public NBReference ctrlEmployee;

	/** 管理1 */
	public NBReference ctrlManage1;

	/** 管理2 */
	public NBReference ctrlManage2;

	/** 管理3 */
	public NBReference ctrlManage3;

	/** 管理4 */
	public NBReference ctrlManage4;

	/** 管理5 */
	public NBReference ctrlManage5;

	/** 管理6 */
	public NBReference ctrlManage6;

	/** 通貨 */
	public TTextField ctrlCurrency;

	/** 貸借合計 */
	public TLabel lblBalance;

	/** 貸借合計 */
	public TNumericField numBalance;

	/** 貸借ラベル */
	public TLabelField ctrlDC;

	/** 見出し */
	public TLabel lblTitle;

	/** 明細表 */
	public TTable tbl;

	/**
	 * 明細SC列
	 */
	public enum DETAIL_SC {

		/** 明細 */
		Bean,

		/** 選択 */
		Check,

		/** 伝票日付 */
		SlipDate,

		/** 伝票番号 */
		SlipNo,

		/** 行 */
		RowNo,

		/** 通貨 */
		Currency,

		/** 借方金額 */
		DrAmount,

		/** 貸方金額 */
		CrAmount,

		/** 摘要 */
		RowRemark,

		/** 科目コード */
		ItemCode,
		/** 科目名称 */
		ItemName,

		/** 補助科目コード */
		SubItemCode,
		/** 補助科目名称 */
		SubItemName,

		/** 内訳科目コード */
		DetailItemCode,
		/** 内訳科目名称 */
		DetailItemName,

		/** 取引先コード */
		CustomerCode,
		/** 取引先名称 */
		CustomerName,

		/** 社員コード */
		EmployeeCode,
		/** 社員名称 */
		EmployeeName,

		/** 管理1コード */
		Management1Code,
		/** 管理1名称 */
		Management1Name,

		/** 管理2コード */
		Management2Code,
		/** 管理2名称 */
		Management2Name,

		/** 管理3コード */
		Management3Code,
		/** 管理3名称 */
		Management3Name,

		/** 管理4コード */
		Management4Code,
		/** 管理4名称 */
		Management4Name,

		/** 管理5コード */
		Management5Code,
		/** 管理5名称 */
		Management5Name,

		/** 管理6コード */
		Management6Code,
		/** 管理6名称 */
		Management6Name
	};

	/**
	 * @param panel
	 */
	public GL6060NegativeBalanceDetailDialog(TPanel panel) {
		// The dialog is built on the owning frame of the given panel; the panel itself is not
		// kept.
		super(panel.getParentFrame(), true);
	}

	/**
	 * 画面初期化
	 */
	@Override
	protected void init() {
		super.init();

		// The title and size are set here after super.init(), and the width goes through setWidth
		// so it is clamped to the screen.
		setResizable(true);
		setTitle(getWord("C11814")); // ﾏｲﾅｽ残高伝票存在科目・債権回収
		setWidth(1280);
	}

	/**
	 * 幅設定.
	 * スクリーンの最大幅を超えないようにする.
	 * @param width
	 */
	public void setWidth(int width) {

		// getMaximumWindowBounds gives the usable desktop area, so space such as task bars is
		// excluded. With a usable width of 1024, min(1280, 1024) gives 1024; the height is always
		// 700, whatever the screen.
		Rectangle rect = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		setSize(Math.min(width, rect.width), 700);
	}

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {

		pnlInfo = new TPanel();
		ctrlItem = new NBReference();
		ctrlSubItem = new NBReference();
		ctrlDetailItem = new NBReference();
		ctrlCustomer = new NBReference();
		ctrlEmployee = new NBReference();
		ctrlManage1 = new NBReference();
		ctrlManage2 = new NBReference();
		ctrlManage3 = new NBReference();
		ctrlManage4 = new NBReference();
		ctrlManage5 = new NBReference();
		ctrlManage6 = new NBReference();
		lblBalance = new TLabel();
		ctrlCurrency = new TTextField();
		numBalance = new TNumericField();
		ctrlDC = new TLabelField();
		lblTitle = new TLabel();

		btnDrillDown = new TImageButton();
		btnSettle = new TImageButton(IconType.SETTLE);
		btnCancel = new TImageButton();
		// Only the close button gets this flag; the settle and drill-down buttons are created
		// without it.
		btnCancel.setForClose(true);

		tbl = new TTable();
	}

	/**
	 * コンポーネント配置
	 */
	public void allocateComponents() {

		// The header buttons are laid out from right to left starting at x = 800. The close button
		// sits at 800, the settle button at 665 (800 - 135) and the drill-down button at 505 (665
		// - 160).
		int x = 800;
		int y = 10;

		{
			// ===========================================
			// ＜HEADER部＞
			// ===========================================

			{
				// 閉じるボタン
				btnCancel.setLangMessageID("C00405"); // 閉じる
				btnCancel.setShortcutKey(KeyEvent.VK_F12);
				btnCancel.setSize(25, 110);
				btnCancel.setLocation(x, y);

				pnlHeader.add(btnCancel);
				x -= 135;
			}
			{
				// 確定ボタン
				btnSettle.setLangMessageID("C11815"); // 消込
				btnSettle.setShortcutKey(KeyEvent.VK_F8);
				btnSettle.setEnterFocusable(true);
				btnSettle.setSize(25, 130);
				btnSettle.setLocation(x, y);

				pnlHeader.add(btnSettle);
				x -= 160;
			}
			{
				// ドリルダウンボタン
				btnDrillDown.setLangMessageID("C11816");
				btnDrillDown.setShortcutKey(KeyEvent.VK_F3);
				btnDrillDown.setSize(25, 130);
				btnDrillDown.setLocation(x, y);

				pnlHeader.add(btnDrillDown);
			}
		}

		// This account configuration is read once here and drives the labels and visibility of the
		// detail item and management fields below.
		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

		// ===========================================
		// ＜BODY部＞
		// ===========================================

		{
			// ヘッダ情報パネル
			pnlInfo.setLayout(null);

			// pnlInfo has a null layout, so every child placed on it below must be given an
			// explicit location and size. pnlInfo itself takes grid row 0 and stretches only
			// horizontally, because weighty is left at 0.
			gc = new GridBagConstraints();
			gc.gridx = 0;
			gc.gridy = 0;
			gc.weightx = 1;
			gc.fill = GridBagConstraints.BOTH;
			gc.anchor = GridBagConstraints.NORTHWEST;

			pnlBody.add(pnlInfo, gc);
		}
		{
			// 科目
			x = 0;
			// The first column starts at (0, 5), and each added row moves y down by its height,
			// which is 20 for an NBReference. With a detail item the rows fall at 5, 25, 45, 65
			// and 85; without one, customer moves up to 45 and employee to 65.
			y = 5;

			ctrlItem.lbl.setLangMessageID(ac.getItemName());
			ctrlItem.setLocation(x, y);

			pnlInfo.add(ctrlItem);
			y += ctrlItem.getHeight();
		}
		{
			// 補助科目
			ctrlSubItem.lbl.setLangMessageID(ac.getSubItemName());
			ctrlSubItem.setLocation(x, y);

			pnlInfo.add(ctrlSubItem);
			y += ctrlSubItem.getHeight();
		}
		// When detail items are unused, the control is never added and y does not advance, so the
		// rows below close the gap.
		if (ac.isUseDetailItem()) {
			// 内訳科目マスタを利用する場合のみ画面に表示する
			{
				// 内訳科目
				ctrlDetailItem.lbl.setLangMessageID(ac.getDetailItemName());
				ctrlDetailItem.setLocation(x, y);

				pnlInfo.add(ctrlDetailItem);
				y += ctrlDetailItem.getHeight();
			}
		}
		{
			// 取引先
			ctrlCustomer.lbl.setLangMessageID("C00408");
			ctrlCustomer.setLocation(x, y);

			pnlInfo.add(ctrlCustomer);
			y += ctrlCustomer.getHeight();
		}
		{
			// 社員
			ctrlEmployee.lbl.setLangMessageID("C00246");
			ctrlEmployee.setLocation(x, y);

			// y is not advanced after the employee row because it is reset for the next column
			// straight away.
			pnlInfo.add(ctrlEmployee);
		}

		// The second column begins 5 px right of the first: 0 + 355 + 5 = 360, back at the top
		// row, y = 5.
		x = ctrlItem.getX() + ctrlItem.getWidth() + 5;
		y = ctrlItem.getY();

		{
			// 管理1
			if (ac.isUseManagement1()) {
				// Each enabled management field stacks below the previous one, and disabled ones
				// leave no gap. With only management 1 and 2 enabled, they sit at y = 5 and 25,
				// and the balance row lands at 45. With none enabled, the balance row lands at 5.
				ctrlManage1.lbl.setLangMessageID(ac.getManagement1Name());
				ctrlManage1.setLocation(x, y);

				pnlInfo.add(ctrlManage1);
				y += ctrlManage1.getHeight();
			}

			// 管理2
			if (ac.isUseManagement2()) {
				ctrlManage2.lbl.setLangMessageID(ac.getManagement2Name());
				ctrlManage2.setLocation(x, y);

				pnlInfo.add(ctrlManage2);
				y += ctrlManage2.getHeight();
			}

			// 管理3
			if (ac.isUseManagement3()) {
				ctrlManage3.lbl.setLangMessageID(ac.getManagement3Name());
				ctrlManage3.setLocation(x, y);

				pnlInfo.add(ctrlManage3);
				y += ctrlManage3.getHeight();
			}

			// 管理4
			if (ac.isUseManagement4()) {
				ctrlManage4.lbl.setLangMessageID(ac.getManagement4Name());
				ctrlManage4.setLocation(x, y);

				pnlInfo.add(ctrlManage4);
				y += ctrlManage4.getHeight();
			}

			// 管理5
			if (ac.isUseManagement5()) {
				ctrlManage5.lbl.setLangMessageID(ac.getManagement5Name());
				ctrlManage5.setLocation(x, y);

				pnlInfo.add(ctrlManage5);
				y += ctrlManage5.getHeight();
			}

			// 管理6
			if (ac.isUseManagement6()) {
				ctrlManage6.lbl.setLangMessageID(ac.getManagement6Name());
				ctrlManage6.setLocation(x, y);

				pnlInfo.add(ctrlManage6);
				y += ctrlManage6.getHeight();
			}
		}
		{
			// 貸借合計
			TGuiUtil.setComponentSize(lblBalance, 105, 20);
			lblBalance.setLangMessageID("C11817"); // 貸借合計
			lblBalance.setHorizontalAlignment(SwingConstants.CENTER);
			// The balance row runs left to right from x = 360: the label at 360 (105 wide), the
			// currency at 465 (45 wide) and the amount at 510 (135 wide).
			lblBalance.setLocation(x, y);
			pnlInfo.add(lblBalance);
			x += lblBalance.getWidth();
		}
		{
			// 通貨
			TGuiUtil.setComponentSize(ctrlCurrency, 45, 20);
			ctrlCurrency.setLocation(x, y);
			pnlInfo.add(ctrlCurrency);
			x += ctrlCurrency.getWidth();
		}
		{
			// 貸借合計
			TGuiUtil.setComponentSize(numBalance, 135, 20);
			numBalance.setLocation(x, y);
			pnlInfo.add(numBalance);
		}

		// Third column is measured from the second column's start and ctrlManage1's width, plus a 5 px gap.
		x = ctrlItem.getX() + ctrlItem.getWidth() + 5 + ctrlManage1.getWidth() + 5;
		// ctrlManage1 keeps the 355 width from its constructor even when it is not added to the
		// panel. The third column is therefore always at 360 + 355 + 5 = 720, on the top row,
		// whatever the configuration.
		y = ctrlItem.getY();

		{
			// 貸借ラベル
			ctrlDC.setLangMessageID("C01226");
			// The debit/credit label is the only control in the third column.
			ctrlDC.setFieldSize(45);
			ctrlDC.setLocation(x, y);

			pnlInfo.add(ctrlDC);
		}

		// The heading is indented 10 px. With a detail item and two management fields, max(85, 45)
		// + 30 puts it at y = 115.
		x = 10;
		// The heading goes 30 px below whichever is lower, the employee row or the balance row.
		// Hiding the detail item moves the employee row up, so this keeps the heading clear of
		// both columns.
		y = Math.max(ctrlEmployee.getY(), lblBalance.getY()) + 30;
		{
			// 見出し
			TGuiUtil.setComponentSize(lblTitle, 200, 20);
			lblTitle.setLangMessageID("C11728"); // 伝票情報
			lblTitle.setLocation(x, y);
			pnlInfo.add(lblTitle);
		}

		// 画面サイズ設定
		{
			// pnlInfo's height is derived from the heading position, so in the example above it
			// becomes 115 + 30 = 145. The width of 0 is widened by the horizontal fill of its grid
			// cell.
			TGuiUtil.setComponentSize(pnlInfo, 0, lblTitle.getY() + 30);

			// The table takes grid row 1 and, being the only cell with weighty 1, receives all
			// extra vertical space when the dialog is resized. It keeps a 5 px right inset.
			TGuiUtil.setComponentSize(tbl, 0, 400);

			gc = new GridBagConstraints();
			gc.gridx = 0;
			gc.gridy = 1;
			gc.weightx = 1;
			gc.weighty = 1;
			gc.fill = GridBagConstraints.BOTH;
			gc.anchor = GridBagConstraints.NORTHWEST;
			gc.insets = new Insets(0, 0, 0, 5);
			pnlBody.add(tbl, gc);
		}

		// スプレッド初期化
		initSpread();

		// コントロールの設定を行う
		controlSetting();

	}

	/**
	 * コントロール設定
	 */
	public void controlSetting() {
		// --------------------
		// ヘッダ情報
		// --------------------
		// 通貨
		ctrlCurrency.setEditable(false);
		// 貸借合計
		numBalance.setEditable(false);
		// The amount field can never be edited. Its decimal places follow the company's key
		// currency, not the currency shown beside it.
		numBalance.setMaxLength(17, 4);
		numBalance.setDecimalPoint(TLoginInfo.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
		// 貸借ラベル
		ctrlDC.setEditable(false);

	}

	/**
	 * TAB順設定
	 */
	public void setTabIndex() {

		int i = 0;

		// Focus order runs from the table to the drill-down, settle and close buttons, in that
		// sequence.
		tbl.setTabControlNo(i++);

		btnDrillDown.setTabControlNo(i++);

		btnSettle.setTabControlNo(i++);

		btnCancel.setTabControlNo(i++);
	}

	/**
	 * スプレッド初期化
	 */
	public void initSpread() {

		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

		// Code and name columns share these two widths; unused detail item and management columns
		// get -1 in their place.
		final int codeWidth = 90;
		final int nameWidth = 110;

		// 使用しない項目の列は幅-1で非表示にする
		final int detailItemCodeWidth = ac.isUseDetailItem() ? codeWidth : -1;
		final int detailItemNameWidth = ac.isUseDetailItem() ? nameWidth : -1;
		final int manage1CodeWidth = ac.isUseManagement1() ? codeWidth : -1;
		final int manage1NameWidth = ac.isUseManagement1() ? nameWidth : -1;
		final int manage2CodeWidth = ac.isUseManagement2() ? codeWidth : -1;
		final int manage2NameWidth = ac.isUseManagement2() ? nameWidth : -1;
		final int manage3CodeWidth = ac.isUseManagement3() ? codeWidth : -1;
		final int manage3NameWidth = ac.isUseManagement3() ? nameWidth : -1;
		final int manage4CodeWidth = ac.isUseManagement4() ? codeWidth : -1;
		final int manage4NameWidth = ac.isUseManagement4() ? nameWidth : -1;
		final int manage5CodeWidth = ac.isUseManagement5() ? codeWidth : -1;
		final int manage5NameWidth = ac.isUseManagement5() ? nameWidth : -1;
		final int manage6CodeWidth = ac.isUseManagement6() ? codeWidth : -1;
		final int manage6NameWidth = ac.isUseManagement6() ? nameWidth : -1;

		// Columns are added in the same order as DETAIL_SC declares its constants, each keyed by
		// its constant. The Bean column has an empty header and width -1.
		tbl.addColumn(DETAIL_SC.Bean, "", -1);
		tbl.addColumn(DETAIL_SC.Check, getWord("Check"), 45, TCheckBox.class);
		tbl.addColumn(DETAIL_SC.SlipDate, getWord("C00599"), 75, SwingConstants.CENTER);
		tbl.addColumn(DETAIL_SC.SlipNo, getWord("C00605"), 110);
		tbl.addColumn(DETAIL_SC.RowNo, getWord("C01588"), 45);
		tbl.addColumn(DETAIL_SC.Currency, getWord("C01372"), 30, SwingConstants.CENTER);
		tbl.addColumn(DETAIL_SC.DrAmount, getWord("C01557"), 110, SwingConstants.RIGHT);
		tbl.addColumn(DETAIL_SC.CrAmount, getWord("C01559"), 110, SwingConstants.RIGHT);
		tbl.addColumn(DETAIL_SC.RowRemark, getWord("C00119"), 135);

		// Item and sub-item columns are always shown. Each name header is the configured name
		// followed by the word for C00518.
		tbl.addColumn(DETAIL_SC.ItemCode, ac.getItemName(), codeWidth);
		tbl.addColumn(DETAIL_SC.ItemName, ac.getItemName() + getWord("C00518"), nameWidth);
		tbl.addColumn(DETAIL_SC.SubItemCode, ac.getSubItemName(), codeWidth);
		tbl.addColumn(DETAIL_SC.SubItemName, ac.getSubItemName() + getWord("C00518"), nameWidth);
		// Detail item columns are always added, with their configured headers, even when their
		// width of -1 hides them, so later constants keep the same positions.
		tbl.addColumn(DETAIL_SC.DetailItemCode, ac.getDetailItemName(), detailItemCodeWidth);
		tbl.addColumn(DETAIL_SC.DetailItemName, ac.getDetailItemName() + getWord("C00518"), detailItemNameWidth);

		tbl.addColumn(DETAIL_SC.CustomerCode, getWord("C00786"), codeWidth);
		tbl.addColumn(DETAIL_SC.CustomerName, getWord("C00830"), nameWidth);
		tbl.addColumn(DETAIL_SC.EmployeeCode, getWord("C00697"), codeWidth);
		tbl.addColumn(DETAIL_SC.EmployeeName, getWord("C00807"), nameWidth);

		// The six management code and name pairs follow one pattern, each pair's width depending
		// on that field's use flag.
		tbl.addColumn(DETAIL_SC.Management1Code, ac.getManagement1Name(), manage1CodeWidth);
		tbl.addColumn(DETAIL_SC.Management1Name, ac.getManagement1Name() + getWord("C00518"), manage1NameWidth);
		tbl.addColumn(DETAIL_SC.Management2Code, ac.getManagement2Name(), manage2CodeWidth);
		tbl.addColumn(DETAIL_SC.Management2Name, ac.getManagement2Name() + getWord("C00518"), manage2NameWidth);
		tbl.addColumn(DETAIL_SC.Management3Code, ac.getManagement3Name(), manage3CodeWidth);
		tbl.addColumn(DETAIL_SC.Management3Name, ac.getManagement3Name() + getWord("C00518"), manage3NameWidth);
		tbl.addColumn(DETAIL_SC.Management4Code, ac.getManagement4Name(), manage4CodeWidth);
		tbl.addColumn(DETAIL_SC.Management4Name, ac.getManagement4Name() + getWord("C00518"), manage4NameWidth);
		tbl.addColumn(DETAIL_SC.Management5Code, ac.getManagement5Name(), manage5CodeWidth);
		tbl.addColumn(DETAIL_SC.Management5Name, ac.getManagement5Name() + getWord("C00518"), manage5NameWidth);
		tbl.addColumn(DETAIL_SC.Management6Code, ac.getManagement6Name(), manage6CodeWidth);
		tbl.addColumn(DETAIL_SC.Management6Name, ac.getManagement6Name() + getWord("C00518"), manage6NameWidth);

		// ドリルダウンボタン
		tbl.addSpreadSheetSelectChange(btnDrillDown);
	}

	/**
	 * Reference部の変更処理クラス
	 */
	protected class NBReference extends TReference {

		/**
		 * Every NBReference uses the LABEL type and has a non-editable code field. Its fixed 355 x
		 * 20 size sets both the 20 px row step and the column offsets used in allocateComponents.
		 */
		public NBReference() {
			super(TYPE.LABEL);
			code.setEditable(false);
			setSize(355, 20);
		}

		/**
		 * A new controller is created on each call and is bound to this reference.
		 */
		protected TReferenceController getController() {
			return new NBReferenceController(this);
		}

		/**
		 * コードと名称に値を設定する
		 * 
		 * @param c
		 * @param n
		 */
		public void setValue(String c, String n) {
			// Both texts are written directly, with no lookup or verification, so the caller must
			// supply the matching code and name pair.
			code.setText(c);
			name.setText(n);
		}

	}

	/**
	 * Reference部の変更処理クラス
	 */
	protected class NBReferenceController extends TReferenceController {

		/**
		 * Every hook here is either empty or returns null or false, so these references only show
		 * values passed in through setValue.
		 */
		public NBReferenceController(TReference field) {
			super(field);
		}

		@Override
		public Object getUnspecifiedEntity() {
			return null;
		}

		public boolean code_Verify(JComponent comp) {
			// code_Verify always returns false, whatever the component.
			return false;
		}

		public void btnSearch_Click() {
		}

		/**
		 * 選択クリック
		 */
		public void btnSettle_Click() {
		}

		@Override
		public String getTableKeyName() {
			// The table key name, dialog caption and button caption all return null.
			return null;
		}

		@Override
		public String getDialogCaption() {
			return null;
		}

		public String getButtonCaption() {
			return null;
		}

	}

}
