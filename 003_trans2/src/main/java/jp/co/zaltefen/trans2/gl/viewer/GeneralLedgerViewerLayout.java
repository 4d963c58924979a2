/*
 * Builds and fills the read-only screen of a general ledger viewer tab: a header panel of
 * fixed-position, non-editable labelled fields that describe the query, a drill-down button, and a
 * table with one row per ledger detail. init reads the GeneralLedgerGetterCondition from the book.
 * initComponent then creates the controls and defines the table columns, and allocateComponent
 * places them on the tab's panels. Only after that is the controller made. drawHeader copies a
 * header and the condition into the header fields, and drawDetail rebuilds the table rows from a
 * detail list. The condition and the company's AccountConfig are shared state: they decide which
 * columns are visible in initComponent and which values are blanked in drawDetail, so both methods
 * must read the same settings.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerBook;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerGetterCondition;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 総勘定元帳参照のレイアウト
 */
public class GeneralLedgerViewerLayout extends TViewerLayout {

	/** 列挙型 テーブルカラム */
	protected enum SC {
		/** 取引日付 */
		slipDate,
		/** （起票）伝票no */
		slipNo,
		/** （起票）部門情報 */
		depCode,
		/**
		 * Each code entry is followed by its name entry, matching the code and name column pairs
		 * added in initComponent.
		 */
		depName,
		/** （仕訳）相手科目情報 */
		otherItemCode,
		otherItemName,
		/** （仕訳）取引先info */
		customerCode,
		customerName,
		/** （仕訳）通貨コード */
		curCode,
		/** （仕訳）換算レート */
		rate,
		/** 借方（外貨額） */
		debitAmount,
		/** 貸方（外貨額） */
		creditAmount,
		/** 残高（外貨額） */
		balance,
		/** 摘要コード */
		rowRemarkCode,
		/** 摘要（桁自由） */
		rowRemark,
		/** （仕訳）伝票番号 */
		voucherNo,
		/** （仕訳）伝票区分Code */
		slipTypeCode,
		/** （仕訳）伝票区分 */
		slipType,
		/** （仕訳）伝票状態 */
		slipState,
		/** （仕訳）税区分code */
		taxCode,
		/** （仕訳）税区分名 */
		taxName,
		/** （仕訳）消費税額 */
		taxAmount,
		/** （仕訳）外貨税 */
		taxForeignAmount,
		/** （仕訳）社員 */
		employeeCode,
		employeeName,
		/** （仕訳）管理1コード&コード名 */
		management1Code,
		management1Name,
		/** （仕訳）管理２コード&コード名 */
		management2Code,
		management2Name,
		/** （仕訳）管理３コード&コード名 */
		management3Code,
		management3Name,
		/** （仕訳）管理４コード&コード名 */
		management4Code,
		management4Name,
		/** （仕訳）管理５コード&コード名 */
		management5Code,
		management5Name,
		/** （仕訳）管理６コード&コード名 */
		management6Code,
		management6Name,
		/** （仕訳）入力項目1 */
		notAcountMemo1,
		/** （仕訳）入力項目2 */
		notAcountMemo2,
		/** （仕訳）入力項目3 */
		notAcountMemo3,
		/** （仕訳）計上日 */
		occurDate,
		/** BS消込 */
		bsErase,
		/** BS消込 起票元伝票番号 */
		bsEraseSlipNo,
		/** AP残 */
		ap,
		/** AP 起票元伝票番号 */
		apSlipNo,
		/** AR残 */
		ar,
		/** AR 起票元伝票番号 */
		arSlipNo
	}

	/** BS消込機能利用 */
	public static boolean isUseBS = ClientConfig.isFlagOn("trans.slip.use.bs");

	/** 消込残高すべて表示 */
	public static boolean isShowAllBS = ClientConfig.isFlagOn("trans.slip.use.bs.sousai.mark");

	/** 買掛残高を利用しない フラグ */
	public static boolean isNotUseAP = ClientConfig.isFlagOn("trans.slip.disable.ap.zan");

	/** 売掛残高を利用しない フラグ */
	public static boolean isNotUseAR = ClientConfig.isFlagOn("trans.slip.disable.ar.zan");

	/** ドリルダウン */
	public TButton btnDrillDown;

	/** 部門コード */
	public TLabelField ctrlDepartmentCode;

	/** 部門名 */
	public TTextField ctrlDepartmentName;

	/** 科目コード */
	public TLabelField ctrlItemCode;

	/** 科目名 */
	public TTextField itemName;

	/** 補助科目コード */
	public TLabelField ctrlSubItemCode;

	/** 補助科目名 */
	public TTextField ctrlSubItemName;

	/** 内訳科目コード */
	public TLabelField ctrlDetailItemCode;

	/** 内訳科目名 */
	public TTextField ctrlDetailItemName;

	/** 管理1コード */
	public TLabelField ctrlManagementAngle1Code;

	/** 管理1名 */
	public TTextField ctrlManagementAngle1Name;

	/** 管理2コード */
	public TLabelField ctrlManagementAngle2Code;

	/** 管理2名 */
	public TTextField ctrlManagementAngle2Name;

	/** 管理3コード */
	public TLabelField ctrlManagementAngle3Code;

	/** 管理3名 */
	public TTextField ctrlManagementAngle3Name;

	/** 伝票日付(From) */
	protected TLabelPopupCalendar ctrlSlipDateFrom;

	/** 伝票日付(To) */
	protected TLabelPopupCalendar ctrlSlipDateTo;

	// @formatter:off

	/** 会計 **/					protected TLabelField ctrlAccounting;
	/** 帳簿区分 */					protected TLabelField ctrlBookKbn;
	/** 表示通貨 */					protected TLabelField ctrlPresentationCurrency;
	/** 指示情報 */					protected TLabelField ctrlItem;
	/** 指示情報部署名 */			protected TTextField ctrlItemName;
	/** 組織 */						protected TLabelField ctrlOrganizationCode;
	/** 通貨コード */				protected TLabelField ctrlCurrency;
	/** 部門 */						protected TLabelField ctrlDepCode;
	/** 伝票状態(更新区分) */		protected TLabelField ctrlUpdate;

	// @formatter:on

	/** テーブル */
	public TTable tbl;

	/** 総勘定元帳指定 */
	protected GeneralLedgerGetterCondition condition;

	/** コントローラ */
	protected GeneralLedgerViewerController controller;

	/**
	 * 初期化
	 * 
	 * @param tab
	 */
	public void init(TFrameViewer tab) {
		// The condition must be fetched first, because initComponent reads the company's
		// AccountConfig from it for column titles and visibility, and allocateComponent reads its
		// output condition and management angle list. getBook() must return a GeneralLedgerBook,
		// or the cast throws ClassCastException.
		condition = ((GeneralLedgerBook) getBook()).getCondition();
		// Controls are created here before allocateComponent sizes and places them, so swapping
		// these two calls would hit null fields.
		initComponent();
		allocateComponent(tab);
		// The controller is created last, after every control exists and sits on the tab, through
		// an overridable factory method.
		controller = createGeneralLedgerViewerController(tab);
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponent() {

		// Controls are only instantiated here; labels, sizes, positions and editability are all
		// set later in allocateComponent.
		btnDrillDown = new TButton();
		ctrlDepartmentCode = new TLabelField();
		ctrlDepartmentName = new TTextField();
		ctrlItemCode = new TLabelField();
		itemName = new TTextField();
		ctrlSubItemCode = new TLabelField();
		ctrlSubItemName = new TTextField();
		ctrlDetailItemCode = new TLabelField();
		ctrlDetailItemName = new TTextField();
		ctrlManagementAngle1Code = new TLabelField();
		ctrlManagementAngle1Name = new TTextField();
		ctrlManagementAngle2Code = new TLabelField();
		ctrlManagementAngle2Name = new TTextField();
		ctrlManagementAngle3Code = new TLabelField();
		ctrlManagementAngle3Name = new TTextField();
		ctrlSlipDateFrom = new TLabelPopupCalendar();
		ctrlSlipDateTo = new TLabelPopupCalendar();
		ctrlAccounting = new TLabelField();
		ctrlItem = new TLabelField();
		ctrlItemName = new TTextField();
		ctrlBookKbn = new TLabelField();
		ctrlPresentationCurrency = new TLabelField();
		ctrlOrganizationCode = new TLabelField();
		ctrlDepCode = new TLabelField();
		ctrlUpdate = new TLabelField();
		ctrlCurrency = new TLabelField();
		// Every column is registered once here, in a fixed order. drawDetail appends each row's
		// values in exactly this order, one value per column and hidden ones included, so adding,
		// removing or moving a column here needs the same change there.
		tbl = new TTable();
		// Row-number labels are switched off for this table.
		tbl.setRowLabelNumber(false);

		// Rows are 35 px high. The amount, balance and tax cells built in drawDetail stack two
		// values, foreign and key currency, in one HTML cell.
		tbl.setRowHeight(35);

		// Column titles come from getWord message IDs. The number after the title is the column
		// width, and the optional SwingConstants value is the horizontal alignment, centred here
		// for the date.
		tbl.addColumn(SC.slipDate, getWord("C00599"), 80, SwingConstants.CENTER);
		tbl.addColumn(SC.slipNo, getWord("C00605"), 100);
		// （起票）部門情報
		tbl.addColumn(SC.depCode, getWord("C00571"), 100);
		tbl.addColumn(SC.depName, getWord("C00863"), 200);
		// （仕訳）相手科目情報
		tbl.addColumn(SC.otherItemCode, getWord("C10897"), 100);
		tbl.addColumn(SC.otherItemName, getWord("C00001"), 200);
		// （仕訳）取引先info
		tbl.addColumn(SC.customerCode, getWord("C00786"), 100);
		tbl.addColumn(SC.customerName, getWord("C00408"), 200);
		// The posting-date column is added right after the customer columns, not where occurDate
		// sits in the SC enum. drawDetail adds the posting date at this same position, so the enum
		// order is not the display order.
		tbl.addColumn(SC.occurDate, getWord("C00431"), 100, SwingConstants.CENTER);
		// Currency codes are centred, while the rate and amount columns that follow are right
		// aligned so figures line up.
		tbl.addColumn(SC.curCode, getWord("C00371"), 60, SwingConstants.CENTER);
		// （仕訳）換算レート
		tbl.addColumn(SC.rate, getWord("C00556"), 100, SwingConstants.RIGHT);
		// 借方（外貨額）
		tbl.addColumn(SC.debitAmount, getWord("C00080"), 150, SwingConstants.RIGHT);
		// 貸方（外貨額）
		tbl.addColumn(SC.creditAmount, getWord("C00068"), 150, SwingConstants.RIGHT);
		// 残高（外貨額）
		tbl.addColumn(SC.balance, getWord("C00199"), 150, SwingConstants.RIGHT);
		// 摘要コード
		tbl.addColumn(SC.rowRemarkCode, getWord("C01560"), 100);
		tbl.addColumn(SC.rowRemark, getWord("C00119"), 300);
		// （仕訳）伝票番号
		tbl.addColumn(SC.voucherNo, getWord("C01178"), 100);
		// （仕訳）伝票区分
		tbl.addColumn(SC.slipTypeCode, getWord("C00837"), 100);
		tbl.addColumn(SC.slipType, getWord("C00917"), 200);
		// （仕訳）伝票状態
		tbl.addColumn(SC.slipState, getWord("C01069"), 60, SwingConstants.CENTER);
		// （仕訳）税区分code
		tbl.addColumn(SC.taxCode, getWord("C00573"), 100);
		tbl.addColumn(SC.taxName, getWord("C00286"), 200);
		// （仕訳）消費税額
		tbl.addColumn(SC.taxAmount, getWord("C00674"), 100, SwingConstants.RIGHT);
		// 社員
		tbl.addColumn(SC.employeeCode, getWord("C00697"), 100);
		tbl.addColumn(SC.employeeName, getWord("C00246"), 200);
		// （仕訳）管理1コード&コード名
		if (condition.getCompany().getAccountConfig().isUseManagement1()) {
			tbl.addColumn(SC.management1Code,
					condition.getCompany().getAccountConfig().getManagement1Name() + getWord("C00174"), 100);
			tbl.addColumn(SC.management1Name, condition.getCompany().getAccountConfig().getManagement1Name(), 200);
		} else {
			// Width -1 with the false flag is the form used for unused columns here; drawDetail
			// still supplies empty strings for them.
			tbl.addColumn(SC.management1Code, "", -1, false);
			tbl.addColumn(SC.management1Name, "", -1, false);
		}

		// （仕訳）管理２コード&コード名
		if (condition.getCompany().getAccountConfig().isUseManagement2()) {
			tbl.addColumn(SC.management2Code,
					condition.getCompany().getAccountConfig().getManagement2Name() + getWord("C00174"), 100);
			tbl.addColumn(SC.management2Name, condition.getCompany().getAccountConfig().getManagement2Name(), 200);
		} else {
			tbl.addColumn(SC.management2Code, "", -1, false);
			tbl.addColumn(SC.management2Name, "", -1, false);
		}
		// （仕訳）管理３コード&コード名
		if (condition.getCompany().getAccountConfig().isUseManagement3()) {
			tbl.addColumn(SC.management3Code,
					condition.getCompany().getAccountConfig().getManagement3Name() + getWord("C00174"), 100);
			tbl.addColumn(SC.management3Name, condition.getCompany().getAccountConfig().getManagement3Name(), 200);
		} else {
			tbl.addColumn(SC.management3Code, "", -1, false);
			tbl.addColumn(SC.management3Name, "", -1, false);
		}
		// （仕訳）管理４コード&コード名
		if (condition.getCompany().getAccountConfig().isUseManagement4()) {
			tbl.addColumn(SC.management4Code,
					condition.getCompany().getAccountConfig().getManagement4Name() + getWord("C00174"), 100);
			tbl.addColumn(SC.management4Name, condition.getCompany().getAccountConfig().getManagement4Name(), 200);
		} else {
			tbl.addColumn(SC.management4Code, "", -1, false);
			tbl.addColumn(SC.management4Name, "", -1, false);
		}
		// （仕訳）管理５コード&コード名
		if (condition.getCompany().getAccountConfig().isUseManagement5()) {
			tbl.addColumn(SC.management5Code,
					condition.getCompany().getAccountConfig().getManagement5Name() + getWord("C00174"), 100);
			tbl.addColumn(SC.management5Name, condition.getCompany().getAccountConfig().getManagement5Name(), 200);
		} else {
			tbl.addColumn(SC.management5Code, "", -1, false);
			tbl.addColumn(SC.management5Name, "", -1, false);
		}
		// （仕訳）管理６コード&コード名
		if (condition.getCompany().getAccountConfig().isUseManagement6()) {
			tbl.addColumn(SC.management6Code,
					condition.getCompany().getAccountConfig().getManagement6Name() + getWord("C00174"), 100);
			tbl.addColumn(SC.management6Name, condition.getCompany().getAccountConfig().getManagement6Name(), 200);
		} else {
			tbl.addColumn(SC.management6Code, "", -1, false);
			tbl.addColumn(SC.management6Name, "", -1, false);
		}

		// （仕訳）入力項目1
		if (condition.getCompany().getAccountConfig().isUseNotAccounting1()) {
			tbl.addColumn(SC.notAcountMemo1, condition.getCompany().getAccountConfig().getNonAccounting1Name(), 100);
		} else {
			tbl.addColumn(SC.notAcountMemo1, "", -1, false);
		}
		// （仕訳）入力項目2
		if (condition.getCompany().getAccountConfig().isUseNotAccounting2()) {
			tbl.addColumn(SC.notAcountMemo2, condition.getCompany().getAccountConfig().getNonAccounting2Name(), 100);
		} else {
			tbl.addColumn(SC.notAcountMemo2, "", -1, false);
		}
		// （仕訳）入力項目3
		if (condition.getCompany().getAccountConfig().isUseNotAccounting3()) {
			tbl.addColumn(SC.notAcountMemo3, condition.getCompany().getAccountConfig().getNonAccounting3Name(), 100);
		} else {
			tbl.addColumn(SC.notAcountMemo3, "", -1, false);
		}

		// isUseBS, like the other three flags, is a static field read from ClientConfig when the
		// class is initialised, not each time a screen is built.
		if (isUseBS) {
			tbl.addColumn(SC.bsErase, getWord("C04291"), 75, SwingConstants.CENTER); // BS消込
			tbl.addColumn(SC.bsEraseSlipNo, getWord("C01582"), 100); // 起票元伝票
		} else {
			// BS消込を利用しない場合は非表示にする
			tbl.addColumn(SC.bsErase, getWord("C04291"), -1); // BS消込
			// Hidden BS columns are still added so the AP and AR columns after them keep their
			// positions; drawDetail then supplies an empty mark and an empty slip number for them.
			tbl.addColumn(SC.bsEraseSlipNo, getWord("C01582"), -1); // 起票元伝票
		}

		// 買掛残高・売掛残高
		tbl.addColumn(SC.ap, getWord("C01084"), isNotUseAP ? -1 : 100, SwingConstants.CENTER);
		// Each AP and AR column gets width -1 when its disable flag is on. For example, isNotUseAP
		// true gives ap and apSlipNo width -1, while ar and arSlipNo stay 100 wide. The same
		// slip-number title word is reused for the BS, AP and AR origin columns.
		tbl.addColumn(SC.apSlipNo, getWord("C01582"), isNotUseAP ? -1 : 100);
		tbl.addColumn(SC.ar, getWord("C01080"), isNotUseAR ? -1 : 100, SwingConstants.CENTER);
		tbl.addColumn(SC.arSlipNo, getWord("C01582"), isNotUseAR ? -1 : 100);
	}

	/**
	 * コンポーネント配置
	 * 
	 * @param tab
	 */
	protected void allocateComponent(TFrameViewer tab) {

		// ドリルダウン
		btnDrillDown.setLangMessageID("C10017");
		// F11 acts as a shortcut for the drill-down button. Preferred, maximum and minimum sizes
		// are all 110x25, so the layout can neither stretch nor shrink it.
		btnDrillDown.setShortcutKey(KeyEvent.VK_F11);
		btnDrillDown.setPreferredSize(new Dimension(110, 25));
		btnDrillDown.setMaximumSize(new Dimension(110, 25));
		btnDrillDown.setMinimumSize(new Dimension(110, 25));
		// weightx 1 with an EAST anchor lets the cell take the spare width of pnlTopAdd while the
		// button stays at its right side, 10 px in because of the right inset.
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(0, 0, 0, 10);
		gc.weightx = 1;
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.EAST;
		tab.pnlTopAdd.add(btnDrillDown, gc);

		// ヘッダー
		tab.pnlHeader.setLayout(null);
		// pnlHeader has a null layout, set just above, so every header control below needs an
		// explicit location. The panel is fixed at 100 px tall, which holds the four rows at y 10,
		// 31, 52 and 73, each 21 px apart.
		tab.pnlHeader.setPreferredSize(new Dimension(0, 100));
		tab.pnlHeader.setMaximumSize(new Dimension(0, 100));
		tab.pnlHeader.setMinimumSize(new Dimension(0, 100));
		tab.pnlHeader.setBackground(new Color(250, 250, 250));
		// 部門表記変更
		String depWord = "C00467";// 部門
		String subDepWord = "C00904";// (下位)部門

		// When the output condition is a CompanyOutputCondition, the header labels switch from the
		// department words to the company words. depWord labels ctrlDepartmentCode and subDepWord
		// labels ctrlDepCode.
		if (condition.getOutputCondition() instanceof CompanyOutputCondition) {
			depWord = "C00053";// 会社
			subDepWord = "C01281";// 下位会社
		}

		// 部門コード
		ctrlDepartmentCode.setEditable(false);
		ctrlDepartmentCode.setOpaque(false);
		// The inner field is also made non-opaque, so the panel's light grey background shows
		// through behind the read-only value.
		ctrlDepartmentCode.getField().setOpaque(false);
		// Only this code control gets an explicit 100x25 size, so ctrlDepartmentName below is
		// placed at x = 0 + 100 = 100.
		ctrlDepartmentCode.setSize(100, 25);
		ctrlDepartmentCode.setLabelSize(75);
		ctrlDepartmentCode.setFieldSize(80);
		ctrlDepartmentCode.setLangMessageID(depWord);
		ctrlDepartmentCode.setLocation(0, 10);
		tab.pnlHeader.add(ctrlDepartmentCode);

		// 部門名
		ctrlDepartmentName.setEditable(false);
		ctrlDepartmentName.setOpaque(false);
		ctrlDepartmentName.setSize(140, 20);
		// The location is computed from the code control's x and width, so the code control must
		// already be sized and located when this runs.
		ctrlDepartmentName.setLocation(ctrlDepartmentCode.getX() + ctrlDepartmentCode.getWidth(), 10);
		tab.pnlHeader.add(ctrlDepartmentName);

		// 科目
		ctrlItemCode.setEditable(false);
		ctrlItemCode.setOpaque(false);
		ctrlItemCode.getField().setOpaque(false);
		ctrlItemCode.setLabelSize(75);
		ctrlItemCode.setFieldSize(80);
		ctrlItemCode.setLangMessageID("C00077");
		ctrlItemCode.setLocation(0, 31);
		tab.pnlHeader.add(ctrlItemCode);

		// 科目名
		itemName.setEditable(false);
		itemName.setOpaque(false);
		itemName.setSize(140, 20);
		// The name field is placed at the code control's right edge on the same row, which relies
		// on ctrlItemCode already being located just above.
		itemName.setLocation(ctrlItemCode.getX() + ctrlItemCode.getWidth(), 31);
		tab.pnlHeader.add(itemName);

		// 補助科目
		ctrlSubItemCode.setEditable(false);
		ctrlSubItemCode.setOpaque(false);
		ctrlSubItemCode.getField().setOpaque(false);
		ctrlSubItemCode.setLabelSize(75);
		ctrlSubItemCode.setFieldSize(80);
		ctrlSubItemCode.setLangMessageID("C00487");
		ctrlSubItemCode.setLocation(0, 52);
		tab.pnlHeader.add(ctrlSubItemCode);

		// 補助科目名
		ctrlSubItemName.setEditable(false);
		ctrlSubItemName.setOpaque(false);
		ctrlSubItemName.setSize(140, 20);
		ctrlSubItemName.setLocation(ctrlSubItemCode.getX() + ctrlSubItemCode.getWidth(), 52);
		tab.pnlHeader.add(ctrlSubItemName);

		// 内訳科目
		ctrlDetailItemCode.setEditable(false);
		ctrlDetailItemCode.setOpaque(false);
		ctrlDetailItemCode.getField().setOpaque(false);
		ctrlDetailItemCode.setLabelSize(75);
		ctrlDetailItemCode.setFieldSize(80);
		ctrlDetailItemCode.setLangMessageID("C00024");
		ctrlDetailItemCode.setLocation(0, 73);
		tab.pnlHeader.add(ctrlDetailItemCode);

		// 内訳科目名
		ctrlDetailItemName.setEditable(false);
		ctrlDetailItemName.setOpaque(false);
		ctrlDetailItemName.setSize(140, 20);
		ctrlDetailItemName.setLocation(ctrlDetailItemCode.getX() + ctrlDetailItemCode.getWidth(), 73);
		tab.pnlHeader.add(ctrlDetailItemName);

		// 管理1
		ctrlManagementAngle1Code.setEditable(false);
		ctrlManagementAngle1Code.setOpaque(false);
		ctrlManagementAngle1Code.getField().setOpaque(false);
		ctrlManagementAngle1Code.setLabelSize(75);
		ctrlManagementAngle1Code.setFieldSize(80);
		// The label text comes from the management angle of the first search condition, resolved
		// against the company. This block and the next two read indexes 0, 1 and 2, so the
		// condition must hold at least three management angle search conditions.
		ctrlManagementAngle1Code.setLangMessageID(ManagementAngle.getName(
				condition.getManagementAngleSearchConditions().get(0).getManagementAngle(), condition.getCompany()));
		// The management rows form a second column starting at x 285, on the same y values as the
		// item, sub item and detail item rows.
		ctrlManagementAngle1Code.setLocation(285, 31);
		tab.pnlHeader.add(ctrlManagementAngle1Code);
		ctrlManagementAngle1Name.setEditable(false);
		ctrlManagementAngle1Name.setOpaque(false);
		ctrlManagementAngle1Name.setSize(205, 20);
		ctrlManagementAngle1Name.setLocation(ctrlManagementAngle1Code.getX() + ctrlManagementAngle1Code.getWidth(), 31);
		tab.pnlHeader.add(ctrlManagementAngle1Name);

		// 管理2
		ctrlManagementAngle2Code.setEditable(false);
		ctrlManagementAngle2Code.setOpaque(false);
		ctrlManagementAngle2Code.getField().setOpaque(false);
		ctrlManagementAngle2Code.setLabelSize(75);
		ctrlManagementAngle2Code.setFieldSize(80);
		ctrlManagementAngle2Code.setLangMessageID(ManagementAngle.getName(
				condition.getManagementAngleSearchConditions().get(1).getManagementAngle(), condition.getCompany()));
		ctrlManagementAngle2Code.setLocation(285, 52);
		tab.pnlHeader.add(ctrlManagementAngle2Code);
		ctrlManagementAngle2Name.setEditable(false);
		ctrlManagementAngle2Name.setOpaque(false);
		ctrlManagementAngle2Name.setSize(205, 20);
		ctrlManagementAngle2Name.setLocation(ctrlManagementAngle2Code.getX() + ctrlManagementAngle2Code.getWidth(), 52);
		tab.pnlHeader.add(ctrlManagementAngle2Name);

		// 管理3
		ctrlManagementAngle3Code.setEditable(false);
		ctrlManagementAngle3Code.setOpaque(false);
		ctrlManagementAngle3Code.getField().setOpaque(false);
		ctrlManagementAngle3Code.setLabelSize(75);
		ctrlManagementAngle3Code.setFieldSize(80);
		ctrlManagementAngle3Code.setLangMessageID(ManagementAngle.getName(
				condition.getManagementAngleSearchConditions().get(2).getManagementAngle(), condition.getCompany()));
		ctrlManagementAngle3Code.setLocation(285, 73);
		tab.pnlHeader.add(ctrlManagementAngle3Code);
		ctrlManagementAngle3Name.setEditable(false);
		ctrlManagementAngle3Name.setOpaque(false);
		ctrlManagementAngle3Name.setSize(205, 20);
		ctrlManagementAngle3Name.setLocation(ctrlManagementAngle3Code.getX() + ctrlManagementAngle3Code.getWidth(), 73);
		tab.pnlHeader.add(ctrlManagementAngle3Name);

		// 伝票日付(From)
		ctrlSlipDateFrom.setEditable(false);
		ctrlSlipDateFrom.setOpaque(false);
		ctrlSlipDateFrom.setLabelSize(75);
		// The From control is 120 plus the calendar button size plus 5 px wide. The To control
		// below uses 110 instead, sits 100 px further right on the same row, and is labelled with
		// a literal range mark rather than a message ID.
		ctrlSlipDateFrom.setSize(120 + ctrlSlipDateFrom.getCalendarSize() + 5, 20);
		ctrlSlipDateFrom.setLocation(263, 10);
		ctrlSlipDateFrom.setLangMessageID("C00599");
		tab.pnlHeader.add(ctrlSlipDateFrom);

		// 伝票日付(To)
		ctrlSlipDateTo.setEditable(false);
		ctrlSlipDateTo.setOpaque(false);
		ctrlSlipDateTo.setLabelSize(75);
		ctrlSlipDateTo.setSize(110 + ctrlSlipDateTo.getCalendarSize() + 5, 20);
		ctrlSlipDateTo.setLocation(363, 10);
		ctrlSlipDateTo.setLangMessageID("～");
		tab.pnlHeader.add(ctrlSlipDateTo);

		// The settlement stage field has a 65 px label and a 48 px field; drawHeader writes either
		// a stage count or the settlement word into it.
		ctrlAccounting.setEditable(false);
		ctrlAccounting.setOpaque(false);
		ctrlAccounting.getField().setOpaque(false);
		ctrlAccounting.setFieldSize(48);
		ctrlAccounting.setLabelSize(65);
		ctrlAccounting.setLangMessageID("C00610");
		ctrlAccounting.setLocation(532, 10);
		tab.pnlHeader.add(ctrlAccounting);

		// The right side of the header holds two more columns of labelled fields. At x 655 are
		// instruction info, book type, presentation currency and organization, and at x 820 are
		// the lower-department, currency and slip-state fields.
		ctrlBookKbn.setEditable(false);
		ctrlBookKbn.setOpaque(false);
		ctrlBookKbn.getField().setOpaque(false);
		ctrlBookKbn.setFieldSize(90);
		ctrlBookKbn.setLabelSize(75);
		ctrlBookKbn.setLangMessageID("C10961");
		ctrlBookKbn.setLocation(655, 31);
		tab.pnlHeader.add(ctrlBookKbn);

		ctrlPresentationCurrency.setEditable(false);
		ctrlPresentationCurrency.setOpaque(false);
		ctrlPresentationCurrency.getField().setOpaque(false);
		ctrlPresentationCurrency.setFieldSize(90);
		ctrlPresentationCurrency.setLabelSize(75);
		ctrlPresentationCurrency.setLangMessageID("C10549");
		ctrlPresentationCurrency.setLocation(655, 52);
		tab.pnlHeader.add(ctrlPresentationCurrency);

		ctrlItem.setEditable(false);
		ctrlItem.setOpaque(false);
		ctrlItem.getField().setOpaque(false);
		ctrlItem.setFieldSize(90);
		ctrlItem.setLabelSize(75);
		ctrlItem.setLangMessageID("C00609");
		ctrlItem.setLocation(655, 10);
		tab.pnlHeader.add(ctrlItem);
		ctrlItemName.setEditable(false);
		ctrlItemName.setOpaque(false);
		ctrlItemName.setSize(180, 20);
		// The instruction name is placed at ctrlItem's right edge on the same row.
		ctrlItemName.setLocation(ctrlItem.getX() + ctrlItem.getWidth(), 10);
		tab.pnlHeader.add(ctrlItemName);

		ctrlOrganizationCode.setEditable(false);
		ctrlOrganizationCode.setOpaque(false);
		ctrlOrganizationCode.getField().setOpaque(false);
		ctrlOrganizationCode.setFieldSize(90);
		ctrlOrganizationCode.setLabelSize(75);
		ctrlOrganizationCode.setLangMessageID("C00335");
		ctrlOrganizationCode.setLocation(655, 73);
		tab.pnlHeader.add(ctrlOrganizationCode);

		ctrlDepCode.setEditable(false);
		ctrlDepCode.setOpaque(false);
		ctrlDepCode.getField().setOpaque(false);
		ctrlDepCode.setFieldSize(90);
		// The x 820 column uses 90 px labels, wider than the 75 px used in the other columns.
		ctrlDepCode.setLabelSize(90);
		ctrlDepCode.setLangMessageID(subDepWord);
		ctrlDepCode.setLocation(820, 31);
		tab.pnlHeader.add(ctrlDepCode);

		ctrlCurrency.setEditable(false);
		ctrlCurrency.setOpaque(false);
		ctrlCurrency.getField().setOpaque(false);
		ctrlCurrency.setFieldSize(90);
		ctrlCurrency.setLabelSize(90);
		ctrlCurrency.setLangMessageID("C10962");
		ctrlCurrency.setLocation(820, 52);
		tab.pnlHeader.add(ctrlCurrency);

		ctrlUpdate.setEditable(false);
		ctrlUpdate.setOpaque(false);
		ctrlUpdate.getField().setOpaque(false);
		ctrlUpdate.setFieldSize(90);
		ctrlUpdate.setLabelSize(90);
		ctrlUpdate.setLangMessageID("C01069");
		ctrlUpdate.setLocation(820, 73);
		tab.pnlHeader.add(ctrlUpdate);

		// テーブル
		tab.pnlDetail.setLayout(new GridBagLayout());
		// Sorting is turned off, so rows stay in the order drawDetail adds them, which is the
		// order of the detail list.
		tbl.setSortOff();
		// Ties the drill-down button to table selection changes through TTable.
		tbl.addSpreadSheetSelectChange(btnDrillDown);
		gc = new GridBagConstraints();
		gc.weightx = 1;
		gc.weighty = 1;
		// The table fills pnlDetail (fill BOTH, both weights 1) inside 10 px top and bottom and 20
		// px left and right margins.
		gc.insets = new Insets(10, 20, 10, 20);
		gc.fill = GridBagConstraints.BOTH;
		tab.pnlDetail.add(tbl, gc);
	}

	/**
	 * １．画面のヘッダー部の描画
	 * 
	 * @param header
	 */
	public void drawHeader(LedgerSheetHeader header) {

		// The header must be a GeneralLedgerHeader, or the cast throws ClassCastException. Code
		// and name fields come from the header, while organization, lower department, dates, slip
		// state, currency, settlement stage, instruction info, book type and presentation currency
		// come from the condition stored by init.
		GeneralLedgerHeader h = (GeneralLedgerHeader) header;

		// 部門コード
		ctrlDepartmentCode.setValue(h.getDepartmentCode());
		// 部門名
		ctrlDepartmentName.setValue(h.getDepartmentName());
		// 科目
		ctrlItemCode.setValue(h.getItemCode());
		// 科目名
		itemName.setValue(h.getItemName());
		// 補助科目
		ctrlSubItemCode.setValue(h.getSubItemCode());
		// 補助科目名
		ctrlSubItemName.setValue(h.getSubItemName());
		// 内訳科目
		ctrlDetailItemCode.setValue(h.getDetailItemCode());
		// 内訳科目名
		ctrlDetailItemName.setValue(h.getDetailItemName());

		// 管理1
		ctrlManagementAngle1Code.setValue(h.getManagementAngle1Code());
		ctrlManagementAngle1Name.setValue(h.getManagementAngle1Name());
		// 管理2
		ctrlManagementAngle2Code.setValue(h.getManagementAngle2Code());
		ctrlManagementAngle2Name.setValue(h.getManagementAngle2Name());
		// 管理3
		ctrlManagementAngle3Code.setValue(h.getManagementAngle3Code());
		ctrlManagementAngle3Name.setValue(h.getManagementAngle3Name());

		// 組織
		ctrlOrganizationCode.setValue(condition.getOutputCondition().getOrganizationCode());
		// 部門
		if (condition.getOutputCondition().isIncludeUnder()) {// もし下位部門も集計する指定があれば↓
			// isIncludeUnder only picks between the include and exclude wording for lower
			// departments; no department code is written into this field.
			ctrlDepCode.setValue(getWord("C00461"));// 下位部門を含む
		} else {
			ctrlDepCode.setValue(getWord("C00460"));// 下位部門を含まない
		}

		// 伝票日付(From)
		ctrlSlipDateFrom.setValue(condition.getDateFrom());
		// 伝票日付(To)
		ctrlSlipDateTo.setValue(condition.getDateTo());
		// 更新区分
		if (condition.isApprove() && !condition.isEntry()) {
			// The slip-state text depends on the approve and entry flags. Approve only or entry
			// only shows that word plus a common suffix word. Both shows the entry word, the
			// approve word and then the suffix, space separated. Neither shows the suffix word
			// alone.
			ctrlUpdate.setValue(getWord("C01168") + " " + getWord("C00169"));
		} else if (condition.isEntry() && !condition.isApprove()) {
			ctrlUpdate.setValue(getWord("C01258") + " " + getWord("C00169"));
		} else if (condition.isApprove() && condition.isEntry()) {
			ctrlUpdate.setValue(getWord("C01258") + " " + getWord("C01168") + " " + getWord("C00169"));
		} else {
			ctrlUpdate.setValue(getWord("C00169"));
		}
		// 通貨コード
		if (condition.isByCurrency() && condition.getCurrency() == null) {
			// With currency breakdown on and no currency set, the "all" word is shown. With a
			// currency whose code is set, that code is shown. Any other case falls to the last
			// word, including breakdown off or a currency with a null code.
			ctrlCurrency.setValue(getWord("C00310"));// 全て
		} else if (condition.isByCurrency() && condition.getCurrency().getCode() != null) {
			ctrlCurrency.setValue(condition.getCurrency().getCode());
		} else {
			ctrlCurrency.setValue(getWord("C02099"));
		}

		// 「CTRLD_会計」を描画する
		if (condition.getSettlementStage() != 0) {
			// A non-zero stage shows the number followed by a short suffix word; for example,
			// stage 2 gives "2" plus that word. Zero shows a separate short word instead.
			ctrlAccounting.setValue(Integer.toString(condition.getSettlementStage())+ getShortWord("C00373")); // もしZERO以外なら「x回」
		} else { // ZEROなら「決算」
			ctrlAccounting.setValue(getShortWord("C00372"));
		}

		// 指示情報
		if (condition.getItemOrganization() == null) {
			// Without an item organization, both fields are cleared so values from an earlier draw
			// are not left behind. Otherwise the name passes through Util.avoidNull before
			// display.
			ctrlItem.setValue("");
			ctrlItemName.setValue("");
		} else {
			ctrlItem.setValue(condition.getItemOrganization().getCode());
			ctrlItemName.setValue(Util.avoidNull(condition.getItemOrganization().getName()));
		}

		// Book type and presentation currency are first mapped to message IDs by AccountBook and
		// CurrencyType, then translated with getWord.
		ctrlBookKbn.setValue(getWord(AccountBook.getAccountBookName(condition.getAccountBook())));
		ctrlPresentationCurrency.setValue(getWord(CurrencyType.getCurrencyTypeName(condition.getCurrencyType())));
	}

	/**
	 * ２．画面の明細部の描画
	 * 
	 * @param detail
	 * @throws TException
	 */
	public void drawDetail(List<LedgerSheetDetail> detail) throws TException {
		// Formatting uses the company's key currency, or its functional currency when the
		// condition asks for functional output. Its code decides how currency code, rate and
		// foreign amounts are formatted, and its decimal point sets the digits of every
		// key-currency amount.
		AccountConfig ac = condition.getCompany().getAccountConfig();

		Currency keyCurrency = ac.getKeyCurrency();

		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			// 機能通貨
			keyCurrency = ac.getFunctionalCurrency();
		}

		// Existing rows are removed and table colours restored before any row is added, so each
		// call replaces the whole table instead of appending to it.
		tbl.removeRow();

		// テーブル色戻し
		tbl.restoreTable();

		for (LedgerSheetDetail rows : detail) {
			// Every detail must be a GeneralLedgerDetail. Values go into list in the same order as
			// the columns defined in initComponent, one per column, hidden ones included.
			GeneralLedgerDetail row = (GeneralLedgerDetail) rows;

			List<Object> list = new ArrayList<Object>();

			// 取引日付
			list.add(DateUtil.toYMDString(row.getSlipDate()));
			// （起票）伝票no
			list.add(row.getSlipNo());
			// （起票）部門情報
			list.add(row.getDepartmentCode());
			list.add(row.getDepartmentName());
			// （仕訳）相手科目情報
			list.add(row.getOtherItemCode());
			list.add(row.getOtherItemName());
			// （仕訳）取引先info
			list.add(row.getCustomerCode());
			list.add(row.getCustomerName());
			// （仕訳）計上日
			list.add(DateUtil.toYMDString(row.getOccurDate()));
			// 通貨コード
			list.add(FormatUtil.currencyFormat(keyCurrency.getCode(), row.getCurrencyCode()));
			// （仕訳）換算レート
			list.add(FormatUtil.rateFormat(keyCurrency.getCode(), row.getCurrencyCode(), row.getRate()));

			// 借方（外貨額）
			// 貸方（外貨額）
			if (GeneralLedgerDetail.RowType.KeyCurrencyPreBalance != row.getRowType()
					&& GeneralLedgerDetail.RowType.ByCurrencyPreBalance != row.getRowType()
					&& GeneralLedgerDetail.RowType.KeyCurrencyBalance != row.getRowType()
					&& GeneralLedgerDetail.RowType.ByCurrencyBalance != row.getRowType()) {

				// This branch is reached only for rows that are not one of the four pre-balance or
				// balance row types; those rows get two empty cells from the else branch instead.
				String debitKeyAmount = "";
				// A null key-currency debit leaves the lower line of the cell empty. A non-null
				// debit is formatted with the key currency's decimal point.
				if (row.getDebitAmount() != null) {
					debitKeyAmount = NumberFormatUtil.formatNumber(row.getDebitAmount(),
							keyCurrency.getDecimalPoint());
				}

				// Each amount cell is a right-aligned HTML string with two values: first the
				// foreign amount, formatted for the row's currency and decimal point against the
				// key currency, then the key-currency amount.
				String debit = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
						FormatUtil.foreingAmountFormat(keyCurrency.getCode(), row.getCurrencyCode(),
								row.getDebitForeignAmount(), row.getDecimalPoint()), debitKeyAmount });
				list.add(debit);

				String creditKeyAmount = "";
				if (row.getCreditAmount() != null) {
					creditKeyAmount = NumberFormatUtil.formatNumber(row.getCreditAmount(),
							keyCurrency.getDecimalPoint());
				}

				String credit = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
						FormatUtil.foreingAmountFormat(keyCurrency.getCode(), row.getCurrencyCode(),
								row.getCreditForeignAmount(), row.getDecimalPoint()), creditKeyAmount });
				list.add(credit);

			} else {
				list.add("");
				list.add("");
			}

			// 残高
			String balanceKeyAmount = "";

			// The key-currency balance is shown on every row type whenever it is non-null,
			// including the pre-balance and balance rows that have blank debit and credit.
			if (row.getBalance() != null) {
				balanceKeyAmount = NumberFormatUtil.formatNumber(row.getBalance(), keyCurrency.getDecimalPoint());
			}

			String balanceForeignAmount = "";
			// The foreign balance is added only when currency breakdown is on and the row is not a
			// key-currency pre-balance or balance row. For example, with breakdown on, a
			// by-currency balance row shows both lines, while a key-currency balance row shows
			// only the key amount.
			if (GeneralLedgerDetail.RowType.KeyCurrencyPreBalance != row.getRowType()
					&& GeneralLedgerDetail.RowType.KeyCurrencyBalance != row.getRowType() && condition.isByCurrency()) {
				// 基軸通貨の前残・残高行以外で、通貨別指定の場合
				balanceForeignAmount = FormatUtil.foreingAmountFormat(keyCurrency.getCode(), row.getCurrencyCode(), row
						.getForeignBalance(), row.getDecimalPoint());
			}

			String balance = StringUtil.getHtmlString(SwingConstants.RIGHT,
					new String[] { balanceForeignAmount, balanceKeyAmount });
			list.add(balance);
			// 摘要コード
			list.add(row.getRemarkCode());
			// 摘要（桁自由）
			list.add(row.getRemark());
			// （仕訳）伝票番号
			list.add(row.getVoucherNo());
			// （仕訳）伝票区分
			list.add(row.getSlipTypeCode());
			list.add(row.getSlipTypeName());
			// （仕訳）伝票状態
			list.add(getWord(SlipState.getSlipStateName(row.getSlipState())));
			// （仕訳）税区分code
			list.add(row.getTaxCode());
			list.add(row.getTaxName());

			// （仕訳）消費税額
			if (GeneralLedgerDetail.RowType.Detail == row.getRowType()) {
				// Tax is filled only for plain Detail rows, and every other row type gets an empty
				// cell. Like the amount cells, the tax cell stacks the foreign tax over the
				// key-currency tax.
				String tax = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
						FormatUtil.foreingAmountFormat(keyCurrency.getCode(), row.getCurrencyCode(),
								row.getTaxForeignAmount(), row.getDecimalPoint()),
						NumberFormatUtil.formatNumber(row.getTaxAmount(), keyCurrency.getDecimalPoint()) });
				list.add(tax);
			} else {
				list.add("");
			}
			// （仕訳）社員
			list.add(row.getEmployeeCode());
			list.add(row.getEmployeeName());
			// （仕訳）管理1コード&コード名
			if (ac.isUseManagement1()) {
				// Unused management and free input columns still receive empty strings, keeping
				// the value count equal to the column count set in initComponent.
				list.add(row.getManagement1Code());
				list.add(row.getManagement1Name());
			} else {
				list.add("");
				list.add("");
			}

			// （仕訳）管理２コード&コード名
			if (ac.isUseManagement2()) {
				list.add(row.getManagement2Code());
				list.add(row.getManagement2Name());
			} else {
				list.add("");
				list.add("");
			}

			// （仕訳）管理３コード&コード名
			if (ac.isUseManagement3()) {
				list.add(row.getManagement3Code());
				list.add(row.getManagement3Name());
			} else {
				list.add("");
				list.add("");
			}

			// （仕訳）管理４コード&コード名
			if (ac.isUseManagement4()) {
				list.add(row.getManagement4Code());
				list.add(row.getManagement4Name());
			} else {
				list.add("");
				list.add("");
			}

			// （仕訳）管理５コード&コード名
			if (ac.isUseManagement5()) {
				list.add(row.getManagement5Code());
				list.add(row.getManagement5Name());
			} else {
				list.add("");
				list.add("");
			}

			// （仕訳）管理６コード&コード名
			if (ac.isUseManagement6()) {
				list.add(row.getManagement6Code());
				list.add(row.getManagement6Name());
			} else {
				list.add("");
				list.add("");
			}

			// （仕訳）入力項目
			if (ac.isUseNotAccounting1()) {
				list.add(row.getNonAccounting1());
			} else {
				list.add("");
			}

			// （仕訳）入力項目
			if (ac.isUseNotAccounting2()) {
				list.add(row.getNonAccounting2());
			} else {
				list.add("");
			}

			// （仕訳）入力項目
			if (ac.isUseNotAccounting3()) {
				list.add(row.getNonAccounting3());
			} else {
				list.add("");
			}

			// BS消込情報
			String bsMark = "";
			String bsSlipNo = "";

			// With isShowAllBS on, every row gets its BS slip number, plus a mark when
			// isBsEraseOriginal or isBsEraseOppt is true. Otherwise only rows with a non-null BS
			// erase row number are filled, and any such row that is not the original gets the
			// second mark.
			if (isUseBS) {
				if (isShowAllBS) {
					// 消込にかかわらず常に表示
					if (row.isBsEraseOriginal()) {
						bsMark = getWord("C03191");
					} else if (row.isBsEraseOppt()) {
						bsMark = getWord("C11766");
					}
					bsSlipNo = row.getBsEraseSlipNo();
				} else if (row.getBsEraseRowNo() != null) {
					// 消込レコードの場合
					if (row.isBsEraseOriginal()) {
						bsMark = getWord("C03191");
					} else {
						bsMark = getWord("C11766");
					}
					bsSlipNo = row.getBsEraseSlipNo();
				}
			}

			// The two BS cells are added even when isUseBS is off, holding empty strings for the
			// hidden columns.
			list.add(bsMark);
			list.add(bsSlipNo);

			// 買掛残高、売掛残高の消込区分 (1、2:買掛 / 3、4:売掛)
			int aparKbn = row.getSWK_APAR_KESI_KBN();

			// 買掛
			String apMark = "";
			String apSlipNo = "";

			// aparKbn 1 or 2 fills the AP pair and 3 or 4 the AR pair, using the first mark for 1
			// and 3 and the second for 2 and 4. For example, 4 with isNotUseAR false gives the AR
			// second mark plus the row's slip number, and both AP cells stay empty. Any other
			// value leaves all four cells empty.
			if (isNotUseAP == false && (aparKbn == 1 || aparKbn == 2)) {
				if (aparKbn == 1) {
					apMark = getWord("C03191");

				} else {
					apMark = getWord("C11766");
				}

				// AP and AR read the same slip number getter; since a row carries a single
				// aparKbn, only one of the two pairs ever receives it.
				apSlipNo = row.getSWK_APAR_DEN_NO();
			}
			list.add(apMark);
			list.add(apSlipNo);

			// 売掛
			String arMark = "";
			String arSlipNo = "";

			if (isNotUseAR == false && (aparKbn == 3 || aparKbn == 4)) {
				if (aparKbn == 3) {
					arMark = getWord("C03191");

				} else {
					arMark = getWord("C11766");
				}

				arSlipNo = row.getSWK_APAR_DEN_NO();
			}
			list.add(arMark);
			list.add(arSlipNo);

			// One row is added per detail, so an empty detail list leaves the table empty after
			// the removal above.
			tbl.addRow(list);
		}

	}

	/**
	 * GeneralLedgerViewerControllerクラス（参照）のインスタンスを返します。
	 * 
	 * @param tab
	 * @return GeneralLedgerViewerController（参照）
	 */
	protected GeneralLedgerViewerController createGeneralLedgerViewerController(TFrameViewer tab) {
		// Factory hook called once from init after the layout is built; a subclass can override it
		// to supply a different controller for the same tab.
		return new GeneralLedgerViewerController(tab);
	}
}
