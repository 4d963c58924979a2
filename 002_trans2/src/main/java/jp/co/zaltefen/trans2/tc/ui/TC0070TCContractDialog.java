/*
 * Lays out a Swing dialog for entering a time-charter contract. It covers the parties and vessel,
 * the dates and positions, the delivery and redelivery bunker tables, the payment terms, the hire
 * rate table, and the commission, bonus and brokerage fields. The constructor relies on the
 * controls already existing, then caps their input lengths. allocateComponents places the header
 * buttons and stacks three body panels in rows 0 to 2 of the inherited pnlBody, and initSprd adds
 * editor columns to the tables created in initComponents. init wraps pnlBody in a scroll pane, and
 * setTabIndex fixes the focus order. The methods share the inherited pnlBody, pnlHeader and gc.
 * Call order matters: components must exist before they are laid out or given columns, and
 * allocateTop must run before allocateUnder.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import jp.co.zaltefen.plaf.mint.MintBorderFactory;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextArea;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TEnumCombo;
import jp.co.zaltefen.trans2.common.gui.TEnumComboBox;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableComponent;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentSettingReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.tc.define.FixDurationUnit;
import jp.co.zaltefen.trans2.tc.define.PaymentTermCycle;
import jp.co.zaltefen.trans2.tc.define.TCBrokerageUnit;
import jp.co.zaltefen.trans2.tc.define.TCBunkerUnit;
import jp.co.zaltefen.trans2.tc.define.TCCommissionUnit;
import jp.co.zaltefen.trans2.tc.define.TCCveUnit;
import jp.co.zaltefen.trans2.tc.define.TCDisCommissionUnit;
import jp.co.zaltefen.trans2.tc.define.TCHireType;
import jp.co.zaltefen.trans2.tc.define.TccBrokerageColumns;
import jp.co.zaltefen.trans2.tc.define.TccBunkerColumns;
import jp.co.zaltefen.trans2.tc.define.TccHireColumns;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * TC契約入力ダイアログ
 */
public class TC0070TCContractDialog extends TDialog {

	// パネル
	public TPanel pnlBodyTop;

	/**
	 * Middle body panel holding the hire toolbar, buttons, table and totals; allocateCenter puts
	 * it in row 1 of pnlBody with both weights at 1, so it is the row that takes up spare space.
	 */
	public TPanel pnlBodyCenter;

	/**
	 * Bottom body panel with absolute positioning and a fixed height of 180, placed in row 2 of
	 * pnlBody by allocateUnder.
	 */
	public TPanel pnlBodyUnder;

	public JScrollPane scrollBody;

	/**
	 * Header button bound to the F6 shortcut and placed first of the three header buttons by
	 * allocateHeader.
	 */
	public TImageButton btnSchedule;

	/**
	 * Header button bound to F8, placed 5 pixels to the right of btnSchedule.
	 */
	public TImageButton btnSettle;

	/**
	 * Header button bound to F12 and last in the header row; setTabIndex also gives it the last
	 * focus number.
	 */
	public TImageButton btnClose;

	/**
	 * Right-aligned caption placed to the left of the contract type radio panel at the top-left
	 * corner of pnlBodyTop.
	 */
	public TLabel lblContractType;

	// ラジオボタン
	public TEnumRadioPanel<VesselFeeType> ctrlContractType;

	// 登録会社・船
	public TCompanyVesselGroup ctrlCompanyVessel;

	// 部門
	public TDepartmentReference ctrlDept;

	// 依頼者
	public TCustomerReference ctrlCustomer;

	// 契約No
	public TLabelField ctrlContractNo;

	// 支払設定
	public TPaymentSettingReference ctrlAccount;

	// CP date
	public TLabelPopupCalendar dateCPDate;

	// Laycan
	public TDateRange dateLayCan;

	// CP
	public TLabelField ctrlCPForm;

	// Del Position
	public TLabelField ctrlDelPosition;

	// ReDel Position
	public TLabelField ctrlRedelPosition;

	// Time In
	public TEnumComboBox<TimeCountIn> cboTimeIn;

	// 期間
	public TLabelNumericField ctrlFixDuration;

	// 単位
	public TEnumCombo<FixDurationUnit> cboFixDuration;

	// 備考
	public TLabelField ctrlDurRemark;

	// 支払条件ラベル
	public TLabel lblPaymentTerm;

	// 支払サイクル
	public TEnumComboBox<PaymentTermCycle> cboCycle;

	// 支払日
	public TLabelNumericField ctrlDueDate;

	// 通貨
	public TLabelComboBox cboCur;

	// 備考
	public TLabelField ctrlTermMemo;

	// DEL ラベル
	public TLabel lblDEL;

	// Delivery日
	public TLabelPopupCalendar ctrlDEL;

	// Port
	public TTextField ctrlDEL_PORT;

	// メモ
	public TLabel lblDEL_MEMO;

	/**
	 * Multi-line delivery memo. It is not added to the panel directly; allocateTop wraps it in
	 * spDEL_MEMO, and initMaxLength caps it at 500 characters.
	 */
	public TTextArea ctrlDEL_MEMO;

	/**
	 * Created in allocateTop rather than initComponents, so it stays null until the layout has
	 * been built; its width is derived from the delivery date and port fields above it.
	 */
	public JScrollPane spDEL_MEMO;

	// 追加ボタン
	public TButton btnDEL_ADD;

	// 削除ボタン
	public TButton btnDEL_DEL;

	// テーブル ｽﾌﾟﾚｯﾄﾞ
	public TTable tblBOD;

	// BODS/S No.
	public TLabelField ctrlBODSlipNo;

	// BODS/S Date
	public TLabelPopupCalendar ctrlBODSlipDate;

	// Delivery Total
	public TLabelNumericField ctrlDEL_TOTAL;

	// comboBOX BUNKER TYPE
	protected TComboBox cboDEL_TBL_BUNKER;

	// number PRICE
	protected TNumericField numDEL_TBL_PRICE;

	// number QUANTITY
	protected TNumericField numDEL_TBL_QUANTITY;

	// コンボ UNIT
	protected TComboBox cboDEL_TBL_UNIT;

	// number AMOUNT
	protected TNumericField numDEL_TBL_AMOUNT;

	// REDEL ラベル
	public TLabel lblREDEL;

	// Re-Delivery日
	public TLabelPopupCalendar ctrlREDEL;

	// Port
	public TTextField ctrlREDEL_PORT;

	// メモ
	public TLabel lblREDEL_MEMO;

	/**
	 * Multi-line redelivery memo, mirroring ctrlDEL_MEMO: it is wrapped in spREDEL_MEMO and capped
	 * at 500 characters by initMaxLength.
	 */
	public TTextArea ctrlREDEL_MEMO;

	/**
	 * Like spDEL_MEMO, created only inside allocateTop, so it is null before that method runs.
	 */
	public JScrollPane spREDEL_MEMO;

	// 追加ボタン
	public TButton btnREDEL_ADD;

	// 削除ボタン
	public TButton btnREDEL_DEL;

	// テーブル ｽﾌﾟﾚｯﾄﾞ
	public TTable tblBOR;

	// BORS/S No.
	public TLabelField ctrlBORSlipNo;

	// BORS/S Date
	public TLabelPopupCalendar ctrlBORSlipDate;

	// ReDelivery Total
	public TLabelNumericField ctrlREDEL_TOTAL;

	// comboBOX BUNKER TYPE
	protected TComboBox cboREDEL_TBL_BUNKER;

	// number PRICE
	protected TNumericField numREDEL_TBL_PRICE;

	// number QUANTITY
	protected TNumericField numREDEL_TBL_QUANTITY;

	// コンボ UNIT
	protected TComboBox cboREDEL_TBL_UNIT;

	// number AMOUNT
	protected TNumericField numREDEL_TBL_AMOUNT;

	// HIRE RATE ラベル
	public TLabel lblHire;

	// HIRE TYPE
	public TEnumComboBox<TCHireType> cboHireType;

	// 追加ボタン
	public TButton btnHIRE_ADD;

	// 削除ボタン
	public TButton btnHIRE_DEL;

	// 改訂ボタン
	public TButton btnHIRE_REVISE;

	// 編集ボタン
	public TButton btnHIRE_EDIT;

	// テーブル ｽﾌﾟﾚｯﾄﾞ
	public TTable tblHire;

	// HIRE Total
	public TLabelNumericField ctrlHIRE_TOTAL;

	// ＢＢＣhire
	public TNumericField ctrlBBC_TOTAL;

	// SM fee
	public TNumericField ctrlSMFEE_TOTAL;

	// OTHERS ラベル
	public TLabel lblOther;

	// 別途COMM
	public TNumericField ctrlAddComm;

	// 別途COMM単位
	public TEnumComboBox<TCCommissionUnit> cboAddCommUnit;

	// 別途COMM対象項目
	public TLabelComboBox cboAddCommItem;

	// 出港BONUS
	public TLabelNumericField ctrlBBonus;

	// 到達BONUS
	public TLabelNumericField ctrlRBonus;

	// CVE
	public TNumericField ctrlCVE;

	// CVE単位
	public TEnumComboBox<TCCveUnit> cboCVE;

	// CVE対象項目
	public TLabelComboBox cboCVEItem;

	// 船Owner HC
	public TLabelNumericField ctrlILOHC;

	// その他
	public TLabelField ctrlOther;

	// その他数値
	public TNumericField numOther;

	/** ハイヤ表 HIRE RATE 編集 */
	public TNumericField numHIRE_TBL_HIRE_RATE;

	/** ハイヤ表 BBC HIRE RATE 編集 */
	public TNumericField numHIRE_TBL_BBCHIRE_RATE;

	/** ハイヤ表 SM FEE RATE 編集 */
	public TNumericField numHIRE_TBL_SMFEE_RATE;

	/** ハイヤ表 HIRE 科目 編集 */
	public TComboBox cboHIRE_TBL_HIRE_ITEM;

	/** ハイヤ表 BBC HIRE 科目 編集 */
	public TComboBox cboHIRE_TBL_BBCHIRE_ITEM;

	/** ハイヤ表 SM FEE 科目 編集 */
	public TComboBox cboHIRE_TBL_SMFEE_ITEM;

	// DIS COMM
	public TLabelNumericField ctrlDISCOMM;

	// 単位
	public TEnumComboBox<TCDisCommissionUnit> ctrlDISCOMM_UNIT;

	// TAXABLE
	public TCheckBox chkDISCOMM_TAX;

	// ADD
	public TButton btnBROKER_ADD;

	// DEL
	public TButton btnBROKER_DEL;

	// BROKERAGE 得意先参照
	public TCustomerReference btnBroker;

	/**
	 * Section caption for the brokerage block, built as "< word >" and placed at the top of the
	 * right-hand area of pnlBodyUnder.
	 */
	public TLabel lblBroker;

	// BROKERAGE テーブル ｽﾌﾟﾚｯﾄﾞ
	public TTable tblBroker;

	// Brokerage 税区分
	public TComboBox cboBrokerTaxDiv;

	// number RATE
	protected TNumericField numBRKRG_TBL_RATE;

	// 摘要
	public TLabelField ctrlRemark;

	/**
	 * コンストラクタ
	 * 
	 * @param company
	 * @param parent 親フレーム
	 * @param mordal true:モーダル
	 */
	public TC0070TCContractDialog(Company company, Frame parent, boolean mordal) {
		// The super constructor must leave the control fields already created, because the next
		// call dereferences them; any field still null at that point would throw a
		// NullPointerException.
		super(company, parent, mordal);

		// Applies the input length limits once the components exist. A field whose length is also
		// set during layout ends up with whichever setMaxLength call runs last.
		initMaxLength();
	}

	/**
	 * コンポーネントの生成
	 */
	public void initComponents() {

		// Every public control and panel is created here, apart from the two memo scroll panes
		// (made in allocateTop) and the table cell editors (made by the initSprd helpers). Layout
		// and table setup both assume this method has already run.
		btnSchedule = new TImageButton(IconType.PREVIEW);
		btnSettle = new TImageButton(IconType.SETTLE);
		btnClose = new TImageButton();

		// The three body panels are created empty here; allocateTop, allocateCenter and
		// allocateUnder later give them layouts, sizes and grid rows 0, 1 and 2.
		pnlBodyTop = new TPanel();
		pnlBodyCenter = new TPanel();
		pnlBodyUnder = new TPanel();

		lblContractType = new TLabel();
		ctrlContractType = new TEnumRadioPanel<VesselFeeType>();
		ctrlCompanyVessel = new TCompanyVesselGroup(false);
		ctrlDept = new TDepartmentReference();
		ctrlCustomer = new TCustomerReference();
		ctrlAccount = new TPaymentSettingReference(true);
		ctrlContractNo = new TLabelField();
		dateCPDate = new TLabelPopupCalendar();
		dateLayCan = new TDateRange(5);
		ctrlCPForm = new TLabelField();
		ctrlDelPosition = new TLabelField();
		ctrlRedelPosition = new TLabelField();
		cboTimeIn = new TEnumComboBox<TimeCountIn>();

		ctrlFixDuration = new TLabelNumericField();
		cboFixDuration = new TEnumCombo<FixDurationUnit>();
		ctrlDurRemark = new TLabelField();

		lblDEL = new TLabel();
		ctrlDEL = new TLabelPopupCalendar(5);
		ctrlDEL_PORT = new TTextField();
		lblDEL_MEMO = new TLabel();
		ctrlDEL_MEMO = new TTextArea();
		btnDEL_ADD = new TButton();
		btnDEL_DEL = new TButton();

		ctrlBODSlipNo = new TLabelField();
		ctrlBODSlipDate = new TLabelPopupCalendar();
		ctrlDEL_TOTAL = new TLabelNumericField();

		// The four tables are created here as bare components; their columns are added only later
		// by initSprdBunker, initSprdHire and initSprdBrokerage.
		tblBOD = new TTable();

		lblREDEL = new TLabel();
		ctrlREDEL = new TLabelPopupCalendar(5);
		ctrlREDEL_PORT = new TTextField();
		lblREDEL_MEMO = new TLabel();
		ctrlREDEL_MEMO = new TTextArea();
		btnREDEL_ADD = new TButton();
		btnREDEL_DEL = new TButton();

		ctrlBORSlipNo = new TLabelField();
		ctrlBORSlipDate = new TLabelPopupCalendar();
		ctrlREDEL_TOTAL = new TLabelNumericField();

		tblBOR = new TTable();

		lblPaymentTerm = new TLabel();
		cboCycle = new TEnumComboBox<PaymentTermCycle>();
		ctrlDueDate = new TLabelNumericField();
		cboCur = new TLabelComboBox();
		ctrlTermMemo = new TLabelField();

		lblHire = new TLabel();
		cboHireType = new TEnumComboBox<TCHireType>();
		btnHIRE_REVISE = new TButton();
		btnHIRE_EDIT = new TButton();
		btnHIRE_ADD = new TButton();
		btnHIRE_DEL = new TButton();

		tblHire = new TTable();

		ctrlHIRE_TOTAL = new TLabelNumericField();
		ctrlBBC_TOTAL = new TNumericField();
		ctrlSMFEE_TOTAL = new TNumericField();

		lblOther = new TLabel();
		ctrlAddComm = new TNumericField();
		cboAddCommUnit = new TEnumComboBox<TCCommissionUnit>();
		cboAddCommItem = new TLabelComboBox();
		ctrlBBonus = new TLabelNumericField();
		ctrlRBonus = new TLabelNumericField();
		ctrlCVE = new TNumericField();
		cboCVE = new TEnumComboBox<TCCveUnit>();
		cboCVEItem = new TLabelComboBox();
		ctrlILOHC = new TLabelNumericField();
		ctrlOther = new TLabelField();
		numOther = new TNumericField();
		ctrlDISCOMM = new TLabelNumericField();
		ctrlDISCOMM_UNIT = new TEnumComboBox<TCDisCommissionUnit>();
		chkDISCOMM_TAX = new TCheckBox();
		lblBroker = new TLabel();
		btnBroker = new TCustomerReference();
		cboBrokerTaxDiv = new TComboBox();
		btnBROKER_ADD = new TButton();
		btnBROKER_DEL = new TButton();
		tblBroker = new TTable();
		ctrlRemark = new TLabelField();

	}

	/**
	 * テーブルのセットアップ
	 * 
	 * @param daysDigits 日数の桁数
	 */
	public void initSprd(int daysDigits) {

		// -------------
		// ★ 以下、ｽﾌﾟﾚｯﾄﾞｺﾝﾎﾟｰﾈﾝﾄﾃｰﾌﾞﾙ生成
		// -------------

		// ｽﾌﾟﾚｯﾄﾞｺﾝﾎﾟｰﾈﾝﾄ：BUNKER
		initSprdBunker();

		// ｽﾌﾟﾚｯﾄﾞｺﾝﾎﾟｰﾈﾝﾄ：HIRE
		initSprdHire(daysDigits);

		// ｽﾌﾟﾚｯﾄﾞｺﾝﾎﾟｰﾈﾝﾄ：BROKERAGE
		initSprdBrokerage();

		// -------------
		// ★ 以上、ｽﾌﾟﾚｯﾄﾞｺﾝﾎﾟｰﾈﾝﾄﾃｰﾌﾞﾙ生成 終了
		// -------------
	}

	/**
	 * コンポーネントの配備
	 */
	public void allocateComponents() {

		// pnlBody must have a GridBagLayout before the three allocate methods add their panels
		// with gc constraints; setSize then fixes the dialog at 1100 by 740.
		pnlBody.setLayout(new GridBagLayout());

		setSize(1100, 740);

		// 各ブロック配備
		allocateHeader();

		// Order matters: allocateUnder positions its first row from ctrlDEL's x, which is only set
		// inside allocateTop.
		allocateTop();

		allocateCenter();

		allocateUnder();
	}

	/**
	 * ヘッダーパネルの配備
	 */
	protected void allocateHeader() {

		// Buttons are placed with absolute coordinates on the inherited pnlHeader. x is reset to
		// 600 before use, so the row starts at x = 600, y = 10, and each following button starts 5
		// pixels after the previous one's right edge.
		int x = 5;
		int y = 10;
		x = 600;

		// scheduleボタン
		btnSchedule.setLangMessageID("COP863");
		// Each header button gets a message ID for its caption, a function-key shortcut, a size
		// and a location, and is then added to pnlHeader; the three blocks differ only in those
		// values.
		btnSchedule.setShortcutKey(KeyEvent.VK_F6);
		btnSchedule.setSize(25, 140);
		btnSchedule.setLocation(x, y);
		pnlHeader.add(btnSchedule);
		x = btnSchedule.getX() + btnSchedule.getWidth() + 5; // 5:同列の部品から5ドット開ける ※○○.getWidth()を使用する場合は、自分の横幅も取得されるので注意

		// settleボタン
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 140);
		btnSettle.setLocation(x, y);
		pnlHeader.add(btnSettle);
		x = btnSettle.getX() + btnSettle.getWidth() + 5; // 5:同列の部品から5ドット開ける ※○○.getWidth()を使用する場合は、自分の横幅も取得されるので注意

		// closeボタン
		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 140);
		btnClose.setLocation(x, y);
		pnlHeader.add(btnClose);
	}

	/**
	 * 上部パネルの配置
	 */
	protected void allocateTop() {

		// The top panel uses no layout manager, so every control below needs an explicit size and
		// location. Its height is fixed at 450, and it sits in row 0 of pnlBody.
		int x = 5;
		int y = 10;

		pnlBodyTop.setLayout(null);
		TGuiUtil.setComponentHeight(pnlBodyTop, 450);

		// pnlBody配置
		gc = new GridBagConstraints();
		// Row 0 fills horizontally only and has no weights, so the top panel keeps its fixed
		// height while the middle row absorbs extra vertical space.
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 0;
		gc.gridy = 0;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBody.add(pnlBodyTop, gc);

		x = 10;
		y = 10;

		// 幅
		final int codeWidth = 80;
		// These widths are shared across several rows so that labels and fields line up in
		// columns; for example, labelWidth 100 is reused for nearly every left-hand caption.
		final int nameWidth = 180;
		final int fieldWidth = 150;
		final int fieldWidth2 = 230;
		final int labelWidth = 100;

		// TYPE *****************************************************************
		lblContractType.setLangMessageID("COP680");
		lblContractType.setSize(labelWidth, 20);
		lblContractType.setLocation(x, y);
		lblContractType.setHorizontalAlignment(SwingConstants.RIGHT);
		pnlBodyTop.add(lblContractType);
		// The next x is the caption's right edge plus 5. With the caption at x 10 and 100 wide,
		// the radio panel starts at 115.
		x = lblContractType.getX() + lblContractType.getWidth() + 5; // 5:同列の部品から5ドット開ける ※○○.getWidth()を使用する場合は、自分の横幅も取得されるので注意

		// 契約種別
		ctrlContractType.setLangMessageID(null);
		// The two radio options are added in this order, each 70 wide, inside a 150 by 30 panel.
		ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_IN, 70);
		ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_OUT, 70);
		ctrlContractType.setSize(150, 30);
		ctrlContractType.setLocation(x, y);
		pnlBodyTop.add(ctrlContractType);

		// ｺﾝﾎﾟｰﾈﾝﾄ配置
		// 登録会社 *************************************************************
		x = -35;
		// The company/vessel group starts at x = -35, so part of its left edge lies off the panel.
		// Its y is 10 + 30 + 5 = 45, just below the radio panel.
		y = ctrlContractType.getY() + ctrlContractType.getHeight() + 5; // 5:別の列から5ドット開ける ※○○.getHeight()を使用する場合は、自分の縦幅も取得されるので注意

		// Button, code and name widths are set on both inner references before resize() is called
		// on each and before the group is located.
		ctrlCompanyVessel.ctrlCompany.setButtonSize(80);
		ctrlCompanyVessel.ctrlCompany.setCodeSize(codeWidth);
		ctrlCompanyVessel.ctrlCompany.setNameSize(nameWidth);

		ctrlCompanyVessel.ctrlVessel.setButtonSize(80);
		ctrlCompanyVessel.ctrlVessel.setCodeSize(codeWidth);
		ctrlCompanyVessel.ctrlVessel.setNameSize(nameWidth);

		ctrlCompanyVessel.ctrlCompany.resize();
		ctrlCompanyVessel.ctrlVessel.resize();

		ctrlCompanyVessel.setLocation(x, y);

		pnlBodyTop.add(ctrlCompanyVessel);

		// 部門 *****************************************************************
		x = 35;
		// The department reference sits directly under the company/vessel group with no gap, at x
		// 35.
		y = ctrlCompanyVessel.getY() + ctrlCompanyVessel.getHeight();

		ctrlDept.setCodeSize(codeWidth);
		ctrlDept.setNameSize(nameWidth);
		ctrlDept.setLocation(x, y);
		pnlBodyTop.add(ctrlDept);

		// 依頼者 ***************************************************************
		x = ctrlDept.getX() + ctrlDept.getWidth() + 20;
		// The customer column starts 20 pixels right of the department reference and goes back up
		// to the radio panel's row, forming a second column beside the left block.
		y = ctrlContractType.getY();

		ctrlCustomer.lbl.setLangMessageID("COP346");
		ctrlCustomer.setLabelSize(labelWidth);
		ctrlCustomer.setNameSize(nameWidth);
		ctrlCustomer.resize();
		ctrlCustomer.setLocation(x, y);
		pnlBodyTop.add(ctrlCustomer);

		// 支払設定 *************************************************************

		y = ctrlCustomer.getY() + ctrlCustomer.getHeight();

		// The payment setting reference stacks directly under the customer reference at the same
		// x, with a wider name area of 308 and an account number area of 139.
		int accountNameWidth = 308;
		ctrlAccount.setLabelSize(labelWidth);
		ctrlAccount.setNameSize(accountNameWidth);
		ctrlAccount.setAccountNoSize(139);
		ctrlAccount.resize();
		ctrlAccount.setLocation(x, y);
		pnlBodyTop.add(ctrlAccount);

		// Contract No *********************************************************

		x = ctrlAccount.getX() - 25;
		// The contract number row starts 25 pixels left of the account reference's x. CP date and
		// laycan then stack beneath it at that same x.
		y = ctrlAccount.getY() + ctrlAccount.getHeight();

		ctrlContractNo.setLangMessageID("COP203");
		ctrlContractNo.setLabelSize(labelWidth);
		ctrlContractNo.setFieldSize(nameWidth);
		ctrlContractNo.setImeMode(false);
		ctrlContractNo.setLocation(x, y);
		pnlBodyTop.add(ctrlContractNo);

		// CP Date *************************************************************

		y = ctrlContractNo.getY() + ctrlContractNo.getHeight();

		// Each row in this column takes its y from the bottom edge of the row above, so changing
		// one control's height shifts everything below it.
		dateCPDate.setLabelSize(labelWidth);
		dateCPDate.setLangMessageID("COP167");
		dateCPDate.setLocation(x, y);
		pnlBodyTop.add(dateCPDate);

		// Laycan *************************************************************

		y = dateCPDate.getY() + dateCPDate.getHeight();

		// Only the from-date carries the caption, using the shared 100-pixel label width; the
		// to-date gets a narrow 12-pixel label, and the whole range is 400 by 20.
		dateLayCan.dateFrom.setLangMessageID(getWord("COP531"));
		dateLayCan.dateFrom.setLabelSize(labelWidth);
		dateLayCan.dateTo.setLabelSize(12);
		dateLayCan.setSize(400, 20);
		dateLayCan.setLocation(x, y);
		pnlBodyTop.add(dateLayCan);

		// CP FORM *************************************************************

		x = ctrlContractNo.getX() + ctrlContractNo.getWidth();
		// CP form starts at the contract number row's right edge and y, opening a third column.
		// The delivery and redelivery position fields stack below it, with limits of 20, 40 and 40
		// characters.
		y = ctrlContractNo.getY();
		ctrlCPForm.setLangMessageID(getWord("COW143"));
		ctrlCPForm.setLabelSize(fieldWidth);
		ctrlCPForm.setSize(400, 20);
		ctrlCPForm.setMaxLength(20);
		ctrlCPForm.setLocation(x, y);
		pnlBodyTop.add(ctrlCPForm);

		// Delivery Place *************************************************************

		y = ctrlCPForm.getY() + ctrlCPForm.getHeight();

		ctrlDelPosition.setLangMessageID(getWord("COW150"));
		ctrlDelPosition.setLabelSize(fieldWidth);
		ctrlDelPosition.setSize(400, 20);
		ctrlDelPosition.setMaxLength(40);
		ctrlDelPosition.setLocation(x, y);
		pnlBodyTop.add(ctrlDelPosition);

		// ReDelivery Place *************************************************************

		y = ctrlDelPosition.getY() + ctrlDelPosition.getHeight();

		ctrlRedelPosition.setLangMessageID(getWord("COW151"));
		ctrlRedelPosition.setLabelSize(fieldWidth);
		ctrlRedelPosition.setSize(400, 20);
		ctrlRedelPosition.setMaxLength(40);
		ctrlRedelPosition.setLocation(x, y);
		pnlBodyTop.add(ctrlRedelPosition);

		// 【 FIXED TIME COUNT 】 ***********************************************

		x = 10;
		// The time-count row returns to the left margin and starts 10 pixels below the department
		// reference, independent of how far down the right-hand columns reach.
		y = ctrlDept.getY() + ctrlDept.getHeight() + 10; // 10:別の列から10ドット開ける

		// Time In
		cboTimeIn.setLangMessageID("COW230");
		cboTimeIn.setLabelSize(labelWidth);
		cboTimeIn.setComboSize(labelWidth);
		cboTimeIn.setLocation(x, y);
		// The combo items are added in the order GMT, LCT, JST, so that is the order the user
		// sees.
		cboTimeIn.addItem(TimeCountIn.GMT);
		cboTimeIn.addItem(TimeCountIn.LCT);
		cboTimeIn.addItem(TimeCountIn.JST);
		pnlBodyTop.add(cboTimeIn);

		// Fixed Duration
		x = cboTimeIn.getX() + cboTimeIn.getWidth() - 15;

		// The duration field starts 15 pixels left of the time-in combo's right edge and accepts
		// only positive numbers; initMaxLength later limits it to 2 digits with no decimals.
		ctrlFixDuration.setLabelSize(labelWidth);
		ctrlFixDuration.setFieldSize(50);
		ctrlFixDuration.setPositiveOnly();
		ctrlFixDuration.setLangMessageID("COP306");
		ctrlFixDuration.setLocation(x, y);
		pnlBodyTop.add(ctrlFixDuration);

		// Fixed Duration 単位 *************************************************

		x = ctrlFixDuration.getX() + ctrlFixDuration.getWidth();

		// The unit combo sits flush against the duration field's right edge, with items in the
		// order YEARS, MONTHS, DAYS.
		cboFixDuration.setSize(110, 20);
		cboFixDuration.setLocation(x, y);

		cboFixDuration.addItem(FixDurationUnit.YEARS);
		cboFixDuration.addItem(FixDurationUnit.MONTHS);
		cboFixDuration.addItem(FixDurationUnit.DAYS);
		pnlBodyTop.add(cboFixDuration);

		// Duration Remark *************************************************

		x = cboFixDuration.getX() + cboFixDuration.getWidth() + 10;

		// The duration remark starts 10 pixels after the unit combo. Its layout limit of 80 and
		// the limit of 40 in initMaxLength both apply, and the later call decides.
		ctrlDurRemark.setLangMessageID("COW149");
		ctrlDurRemark.setLabelSize(labelWidth);
		ctrlDurRemark.setFieldSize(fieldWidth2);
		ctrlDurRemark.setMaxLength(80);
		ctrlDurRemark.setLocation(x, y);
		pnlBodyTop.add(ctrlDurRemark);

		// Delivery *****************************************************************

		x = 10;
		// The delivery block starts 5 pixels below the time-in combo.
		y = cboTimeIn.getY() + cboTimeIn.getHeight() + 5;

		lblDEL.setSize(labelWidth, 20);
		// Unlike most captions here, which pass a message ID, this one passes already looked-up
		// text wrapped as "< word >". The same pattern builds the redelivery, payment term, hire,
		// others and brokerage headings.
		StringBuilder sb = new StringBuilder();
		sb.append("< ");
		sb.append(getWord("COP604"));
		sb.append(" >");
		lblDEL.setLangMessageID(sb.toString());
		lblDEL.setLocation(x, y);
		pnlBodyTop.add(lblDEL);

		// 日付
		x = lblDEL.getWidth() - 50;
		// x is taken from the caption's width, not its position: 100 - 50 = 50, and setLocation
		// then subtracts 40, so the date field lands at x 10.
		y = lblDEL.getY() + lblDEL.getHeight();
		// The date caption joins two looked-up words with " / ", because this one caption also
		// covers the port field that follows without its own label.
		sb = new StringBuilder();
		sb.append(getWord("COP697"));
		sb.append(" / ");
		sb.append(getWord("COP040")); // Port
		ctrlDEL.setLangMessageID(sb.toString());
		ctrlDEL.setLabelSize(labelWidth);
		ctrlDEL.setLocation(x - 40, y);
		pnlBodyTop.add(ctrlDEL);

		// 港　****************************************************************

		x = ctrlDEL.getX() + ctrlDEL.getWidth();
		// The port field is fieldWidth + 30 = 180 wide and sits flush against the date field's
		// right edge, on the same row.
		TGuiUtil.setComponentSize(ctrlDEL_PORT, fieldWidth + 30, 20);
		ctrlDEL_PORT.setMaxLength(80);
		ctrlDEL_PORT.setLocation(x, y);
		pnlBodyTop.add(ctrlDEL_PORT);

		// ﾒﾓ *****************************************************************

		// ラベル
		x = ctrlDEL.getX();
		// The memo caption goes under the date field at the same x and is right-aligned, so its
		// text ends next to the memo box.
		y = ctrlDEL.getY() + ctrlDEL.getHeight();
		TGuiUtil.setComponentSize(lblDEL_MEMO, labelWidth, 20);
		lblDEL_MEMO.setText(getWord("COP684"));
		lblDEL_MEMO.setHorizontalAlignment(SwingConstants.RIGHT);
		lblDEL_MEMO.setLocation(x, y);
		pnlBodyTop.add(lblDEL_MEMO);

		// テキスト
		x = lblDEL_MEMO.getX() + lblDEL_MEMO.getWidth() + 5; // 5:同列の部品から5ドット開ける ※○○.getWidth()を使用する場合は、自分の横幅も取得されるので注意

		// 複数行変換
		ctrlDEL_MEMO.setEnterToChangingLine(true);
		// The text area's own location is set, but it lives inside the scroll pane's viewport, so
		// on the panel it is spDEL_MEMO's position that counts.
		ctrlDEL_MEMO.setCaretPosition(0);
		ctrlDEL_MEMO.setLocation(x, y);

		// 水平方向のスクロールバーが表示されないようにする
		spDEL_MEMO = new JScrollPane(ctrlDEL_MEMO);
		spDEL_MEMO.setBorder(MintBorderFactory.getInstance().getTextFieldBorder());
		// The memo width is the calendar part of the date field plus the port field's width, so
		// the box lines up under both; its height is 70.
		TGuiUtil.setComponentSize(spDEL_MEMO, new Dimension(ctrlDEL.getCalendarSize() + ctrlDEL_PORT.getWidth(), 70));
		spDEL_MEMO.getVerticalScrollBar().setUnitIncrement(40);
		spDEL_MEMO.getHorizontalScrollBar().setUnitIncrement(40);
		spDEL_MEMO.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		spDEL_MEMO.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		spDEL_MEMO.setLocation(x, y);
		pnlBodyTop.add(spDEL_MEMO);

		// 追加／削除
		x = spDEL_MEMO.getX() + spDEL_MEMO.getWidth();
		// The add button starts at the memo's right edge, on the date row; the delete button is
		// stacked directly beneath it.
		y = ctrlDEL.getY();
		btnDEL_ADD.setLangMessageID("C01343");
		btnDEL_ADD.setSize(25, 50);
		btnDEL_ADD.setLocation(x, y);
		pnlBodyTop.add(btnDEL_ADD);

		y = btnDEL_ADD.getY() + btnDEL_ADD.getHeight();
		btnDEL_DEL.setLangMessageID("C01381");
		btnDEL_DEL.setSize(25, 50);
		btnDEL_DEL.setLocation(x, y);
		pnlBodyTop.add(btnDEL_DEL);

		// テーブル
		x = btnDEL_ADD.getX() + btnDEL_ADD.getWidth();
		// The bunker table sits right of the buttons, top-aligned with the date row, at a fixed
		// 550 by 92. Sorting and column reordering are turned off, so column positions match the
		// definitions.
		y = ctrlDEL.getY();
		tblBOD.setSortable(false);
		tblBOD.setReorderingAllowed(false);
		TGuiUtil.setComponentSize(tblBOD, 550, 92);
		tblBOD.setLocation(x, y);
		pnlBodyTop.add(tblBOD);

		// BODS/S *****************************************************************

		x = btnDEL_ADD.getX();
		// The slip row starts at the buttons' x, just below the table. Slip number, slip date and
		// total are all read-only, so they only display values set elsewhere.
		y = tblBOD.getY() + tblBOD.getHeight();

		ctrlBODSlipNo.setLangMessageID("COP063");
		ctrlBODSlipNo.setLabelSize(60);
		ctrlBODSlipNo.setEditable(false);
		ctrlBODSlipNo.setLocation(x, y);
		pnlBodyTop.add(ctrlBODSlipNo);

		// The slip date starts 5 pixels after the slip number. The delivery total at the next step
		// follows the slip date with no gap.
		x = ctrlBODSlipNo.getX() + ctrlBODSlipNo.getWidth() + 5;

		ctrlBODSlipDate.setLangMessageID("COP064");
		ctrlBODSlipDate.setLabelSize(50);
		ctrlBODSlipDate.setEditable(false);
		ctrlBODSlipDate.setLocation(x, y);
		pnlBodyTop.add(ctrlBODSlipDate);

		x = ctrlBODSlipDate.getX() + ctrlBODSlipDate.getWidth();

		ctrlDEL_TOTAL.setLangMessageID("COP810");
		ctrlDEL_TOTAL.setLabelSize(labelWidth);
		ctrlDEL_TOTAL.setFieldSize(90);
		ctrlDEL_TOTAL.setEditable(false);
		ctrlDEL_TOTAL.setLocation(x, y);
		pnlBodyTop.add(ctrlDEL_TOTAL);

		// ********** ★ReDelivery*****************************************************

		x = lblDEL.getX();
		// The redelivery heading is placed 10 pixels above the slip row's bottom edge, so it
		// starts slightly higher than a straight stack would put it.
		y = ctrlBODSlipNo.getY() + ctrlBODSlipNo.getHeight() - 10;

		lblREDEL.setSize(labelWidth, 20);
		StringBuilder sbRedel = new StringBuilder();
		sbRedel.append("< ");
		sbRedel.append(getWord("COP605"));
		sbRedel.append(" >");
		lblREDEL.setLangMessageID(sbRedel.toString());
		lblREDEL.setLocation(x, y);
		pnlBodyTop.add(lblREDEL);

		// 日付
		x = lblREDEL.getWidth() - 50;
		// Same arithmetic as the delivery side: 100 - 50 = 50, then minus 40, which puts the
		// redelivery date at x 10.
		y = lblREDEL.getY() + lblREDEL.getHeight();
		sbRedel = new StringBuilder();
		sbRedel.append(getWord("COP697"));
		sbRedel.append(" / ");
		sbRedel.append(getWord("COP040")); // Port
		ctrlREDEL.setLangMessageID(sbRedel.toString());
		ctrlREDEL.setLabelSize(labelWidth);
		ctrlREDEL.setLocation(x - 40, y);
		pnlBodyTop.add(ctrlREDEL);

		// 港　****************************************************************

		x = ctrlREDEL.getX() + ctrlREDEL.getWidth();
		// The redelivery port field, memo and buttons mirror the delivery block, each positioned
		// from this block's own controls.
		TGuiUtil.setComponentSize(ctrlREDEL_PORT, fieldWidth + 30, 20);
		ctrlREDEL_PORT.setMaxLength(80);
		ctrlREDEL_PORT.setLocation(x, y);
		pnlBodyTop.add(ctrlREDEL_PORT);

		// ﾒﾓ *****************************************************************

		// ラベル
		x = ctrlREDEL.getX();
		y = ctrlREDEL.getY() + ctrlREDEL.getHeight();
		TGuiUtil.setComponentSize(lblREDEL_MEMO, labelWidth, 20);
		lblREDEL_MEMO.setText(getWord("COP684"));
		lblREDEL_MEMO.setHorizontalAlignment(SwingConstants.RIGHT);
		lblREDEL_MEMO.setLocation(x, y);
		pnlBodyTop.add(lblREDEL_MEMO);

		// テキスト
		x = lblREDEL_MEMO.getX() + lblREDEL_MEMO.getWidth() + 5; // 5:同列の部品から5ドット開ける ※○○.getWidth()を使用する場合は、自分の横幅も取得されるので注意

		// 複数行変換
		ctrlREDEL_MEMO.setEnterToChangingLine(true);
		ctrlREDEL_MEMO.setCaretPosition(0);
		ctrlREDEL_MEMO.setLocation(x, y);

		// 水平方向のスクロールバーが表示されないようにする
		spREDEL_MEMO = new JScrollPane(ctrlREDEL_MEMO);
		spREDEL_MEMO.setBorder(MintBorderFactory.getInstance().getTextFieldBorder());
		// As on the delivery side, the memo width equals the redelivery calendar width plus the
		// 180-pixel port field.
		TGuiUtil.setComponentSize(spREDEL_MEMO, new Dimension(ctrlREDEL.getCalendarSize() + ctrlREDEL_PORT.getWidth(),
			70));
		spREDEL_MEMO.getVerticalScrollBar().setUnitIncrement(40);
		spREDEL_MEMO.getHorizontalScrollBar().setUnitIncrement(40);
		spREDEL_MEMO.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		spREDEL_MEMO.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		spREDEL_MEMO.setLocation(x, y);
		pnlBodyTop.add(spREDEL_MEMO);

		// 追加／削除
		x = spREDEL_MEMO.getX() + spREDEL_MEMO.getWidth();
		y = ctrlREDEL.getY();
		btnREDEL_ADD.setLangMessageID("C01343");
		btnREDEL_ADD.setSize(25, 50);
		btnREDEL_ADD.setLocation(x, y);
		pnlBodyTop.add(btnREDEL_ADD);

		y = btnREDEL_ADD.getY() + btnREDEL_ADD.getHeight();
		btnREDEL_DEL.setLangMessageID("C01381");
		btnREDEL_DEL.setSize(25, 50);
		btnREDEL_DEL.setLocation(x, y);
		pnlBodyTop.add(btnREDEL_DEL);

		// テーブル
		x = btnREDEL_ADD.getX() + btnREDEL_ADD.getWidth();
		// The redelivery table has the same fixed 550 by 92 size and the same flags as the
		// delivery table, positioned right of its own add/delete buttons.
		y = ctrlREDEL.getY();
		tblBOR.setSortable(false);
		tblBOR.setReorderingAllowed(false);
		TGuiUtil.setComponentSize(tblBOR, 550, 92);
		tblBOR.setLocation(x, y);
		pnlBodyTop.add(tblBOR);

		// BORS/S *****************************************************************

		x = btnREDEL_ADD.getX();
		y = tblBOR.getY() + tblBOR.getHeight();

		ctrlBORSlipNo.setLangMessageID("COP063");
		ctrlBORSlipNo.setLabelSize(60);
		ctrlBORSlipNo.setEditable(false);
		ctrlBORSlipNo.setLocation(x, y);
		pnlBodyTop.add(ctrlBORSlipNo);

		x = ctrlBORSlipNo.getX() + ctrlBORSlipNo.getWidth() + 5;

		ctrlBORSlipDate.setLangMessageID("COP064");
		ctrlBORSlipDate.setLabelSize(50);
		ctrlBORSlipDate.setEditable(false);
		ctrlBORSlipDate.setLocation(x, y);
		pnlBodyTop.add(ctrlBORSlipDate);

		// Here the total starts 5 pixels after the slip date, whereas on the delivery side the
		// total sits flush against it.
		x = ctrlBORSlipDate.getX() + ctrlBORSlipDate.getWidth() + 5;

		ctrlREDEL_TOTAL.setLangMessageID("COP810");
		ctrlREDEL_TOTAL.setLabelSize(labelWidth);
		ctrlREDEL_TOTAL.setFieldSize(90);
		ctrlREDEL_TOTAL.setEditable(false);
		ctrlREDEL_TOTAL.setLocation(x, y);
		pnlBodyTop.add(ctrlREDEL_TOTAL);

		// PAYMENT TERM *********************************************************

		// 支払条件
		x = 10;
		// The payment term heading starts at the left margin directly under the redelivery slip
		// row, with a wider caption of 150.
		y = ctrlBORSlipNo.getY() + ctrlBORSlipNo.getHeight();

		lblPaymentTerm.setSize(fieldWidth, 20);
		StringBuilder sbPaymentTerm = new StringBuilder();
		sbPaymentTerm.append("< ");
		sbPaymentTerm.append(getWord("COP692"));
		sbPaymentTerm.append(" >");
		lblPaymentTerm.setLangMessageID(sbPaymentTerm.toString());
		lblPaymentTerm.setLocation(x, y);
		pnlBodyTop.add(lblPaymentTerm);

		// Monthly
		x = cboTimeIn.getX();
		// The cycle combo aligns with the time-in combo's x, so the two rows form a column; items
		// are added in the order MONTHLY, CYCLE30, CYCLE15.
		y = lblPaymentTerm.getY() + lblPaymentTerm.getHeight();

		cboCycle.setLabelSize(labelWidth);
		cboCycle.setComboSize(labelWidth);
		cboCycle.setLangMessageID("COP700");
		cboCycle.setLocation(x, y);
		cboCycle.addItem(PaymentTermCycle.MONTHLY);
		cboCycle.addItem(PaymentTermCycle.CYCLE30);
		cboCycle.addItem(PaymentTermCycle.CYCLE15);
		pnlBodyTop.add(cboCycle);

		// 支払日
		x = cboCycle.getX() + cboCycle.getWidth() - 20;

		// The due date field starts 20 pixels left of the cycle combo's right edge and takes at
		// most 2 characters.
		ctrlDueDate.setLangMessageID("C01387");
		ctrlDueDate.setLabelSize(labelWidth);
		ctrlDueDate.setFieldSize(50);
		ctrlDueDate.setMaxLength(2);
		ctrlDueDate.setLocation(x, y);
		pnlBodyTop.add(ctrlDueDate);

		// 通貨
		x = ctrlDueDate.getX() + ctrlDueDate.getWidth();

		// Both the currency caption and its combo are only 50 wide; no items are added to it here.
		cboCur.setLangMessageID("COP672");
		cboCur.setLabelSize(50);
		cboCur.setComboSize(50);
		cboCur.setLocation(x, y);
		pnlBodyTop.add(cboCur);

		// 備考
		x = cboCur.getX() + cboCur.getWidth() + 10;
		// The payment memo starts 10 pixels after the currency combo, with a caption of labelWidth
		// + 30 = 130 and an 80-character limit.
		ctrlTermMemo.setLangMessageID("COW204");
		ctrlTermMemo.setLabelSize(labelWidth + 30);
		ctrlTermMemo.setFieldSize(fieldWidth2);
		ctrlTermMemo.setMaxLength(80);
		ctrlTermMemo.setLocation(x, y);
		pnlBodyTop.add(ctrlTermMemo);

	}

	/**
	 * 中部パネルの配置
	 */
	protected void allocateCenter() {

		// Only the caption width is shared within this method; positions in the hire area are
		// relative to three sub-panels, not to pnlBodyCenter.
		int labelWidth = 100;

		// Unlike the top and bottom panels, this one uses a GridBagLayout. Its grid is a toolbar
		// across row 0, buttons and table in row 1, and totals across row 2.
		pnlBodyCenter.setLayout(new GridBagLayout());
		TGuiUtil.setComponentHeight(pnlBodyCenter, 200);

		// pnlBody配置
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.gridx = 0;
		gc.gridy = 1;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBody.add(pnlBodyCenter, gc);

		// 上部ツールバー
		TPanel pnlHireTop = new TPanel();
		// The toolbar uses absolute positioning at a fixed height of 25 and spans both grid
		// columns, so it runs above both the button strip and the table.
		pnlHireTop.setLayout(null);
		TGuiUtil.setComponentHeight(pnlHireTop, 25);

		// pnlBody配置
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 0;
		gc.gridy = 0;
		gc.gridwidth = 2;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBodyCenter.add(pnlHireTop, gc);

		int x = 10;
		int y = 0;

		// The caption is 60 wide and the hire type combo starts 5 pixels after it; the combo lists
		// PER_DAY then PER_MONTH.
		lblHire.setSize(60, 20);
		StringBuilder sb = new StringBuilder();
		sb.append("< ");
		sb.append(getWord("COP318")); // HIRE
		sb.append(" >");
		lblHire.setLangMessageID(sb.toString());
		lblHire.setLocation(x, y);
		pnlHireTop.add(lblHire);

		x = lblHire.getX() + lblHire.getWidth() + 5;

		cboHireType.setLangMessageID("HIRE TYPE");
		cboHireType.setLabelSize(labelWidth);
		cboHireType.setComboSize(120);
		cboHireType.setLocation(x, y);
		cboHireType.addItem(TCHireType.PER_DAY);
		cboHireType.addItem(TCHireType.PER_MONTH);
		pnlHireTop.add(cboHireType);

		// pnlBody配置
		TPanel pnlHireLeft = new TPanel();
		// The button strip is a fixed 60 by 150 in column 0 and stretches only vertically, so the
		// table beside it gets all of the horizontal growth.
		pnlHireLeft.setLayout(null);
		TGuiUtil.setComponentSize(pnlHireLeft, 60, 150);
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.fill = GridBagConstraints.VERTICAL;
		gc.gridx = 0;
		gc.gridy = 1;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBodyCenter.add(pnlHireLeft, gc);

		int leftX = 5;
		int leftY = 5;

		// ボタン
		btnHIRE_ADD.setLangMessageID("C01343"); // ADD
		btnHIRE_ADD.setSize(25, 50);
		btnHIRE_ADD.setLocation(leftX, leftY);
		pnlHireLeft.add(btnHIRE_ADD);

		// Each button's y is the previous button's bottom edge, so the four buttons stack without
		// gaps from (5, 5).
		leftY = btnHIRE_ADD.getY() + btnHIRE_ADD.getHeight();
		btnHIRE_DEL.setLangMessageID("C01381"); // DEL
		btnHIRE_DEL.setSize(25, 50);
		btnHIRE_DEL.setLocation(leftX, leftY);
		pnlHireLeft.add(btnHIRE_DEL);

		leftY = btnHIRE_DEL.getY() + btnHIRE_DEL.getHeight();
		btnHIRE_REVISE.setLangMessageID("REVISE"); // REVISE
		btnHIRE_REVISE.setSize(25, 50);
		btnHIRE_REVISE.setLocation(leftX, leftY);
		pnlHireLeft.add(btnHIRE_REVISE);

		leftY = btnHIRE_REVISE.getY() + btnHIRE_REVISE.getHeight();
		btnHIRE_EDIT.setLangMessageID("EDIT"); // EDIT
		btnHIRE_EDIT.setSize(25, 50);
		btnHIRE_EDIT.setLocation(leftX, leftY);
		pnlHireLeft.add(btnHIRE_EDIT);

		// ｼｰﾄ
		TGuiUtil.setComponentSize(tblHire, 50, 100);

		// pnlBody配置
		gc = new GridBagConstraints();
		// The table sits in column 1 of row 1 with both weights at 1 and fill BOTH; the right
		// inset of 10 keeps it off the panel edge. The 50 by 100 size set above is only a starting
		// size.
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.gridx = 1;
		gc.gridy = 1;
		gc.insets = new Insets(0, 0, 0, 10);
		pnlBodyCenter.add(tblHire, gc);// この水平成分weightx=1すると表が水平全体に広がる

		// 下部パネル
		TPanel pnlHireUnder = new TPanel();
		// The totals strip mirrors the toolbar: absolute positioning, a fixed height of 25, and
		// spanning both columns in row 2.
		pnlHireUnder.setLayout(null);
		TGuiUtil.setComponentHeight(pnlHireUnder, 25);

		// pnlBody配置
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 0;
		gc.gridy = 2;
		gc.gridwidth = 2;
		gc.insets = new Insets(0, 0, 0, 0);

		pnlBodyCenter.add(pnlHireUnder, gc);

		// The totals row starts at x 340. The hire total has a 100 caption plus a 110 field, and
		// the BBC and SM fee totals follow flush as 110-wide fields without captions.
		int underX = 340;
		int underY = 0;

		// Hire Total *************************************************************

		ctrlHIRE_TOTAL.setLangMessageID("CTC0076");
		ctrlHIRE_TOTAL.setLabelSize(100);
		ctrlHIRE_TOTAL.setFieldSize(110);
		ctrlHIRE_TOTAL.setEditable(false);
		// All three totals are read-only and formatted with the same 17 and 2 length arguments, so
		// they display values computed elsewhere.
		ctrlHIRE_TOTAL.setMaxLength(17, 2);
		ctrlHIRE_TOTAL.setLocation(underX, underY);
		pnlHireUnder.add(ctrlHIRE_TOTAL);

		// BBC HIRE Total *************************************************************

		underX = ctrlHIRE_TOTAL.getX() + ctrlHIRE_TOTAL.getWidth();
		ctrlBBC_TOTAL.setSize(110, 20);
		ctrlBBC_TOTAL.setEditable(false);
		ctrlBBC_TOTAL.setMaxLength(17, 2);
		ctrlBBC_TOTAL.setLocation(underX, underY);
		pnlHireUnder.add(ctrlBBC_TOTAL);

		// SM Fee 合計 *************************************************************

		underX = ctrlBBC_TOTAL.getX() + ctrlBBC_TOTAL.getWidth();
		ctrlSMFEE_TOTAL.setSize(110, 20);
		ctrlSMFEE_TOTAL.setEditable(false);
		ctrlSMFEE_TOTAL.setMaxLength(17, 2);
		ctrlSMFEE_TOTAL.setLocation(underX, underY);
		pnlHireUnder.add(ctrlSMFEE_TOTAL);
	}

	/**
	 * 下部パネルの配置
	 */
	protected void allocateUnder() {
		// The bottom panel is laid out by absolute position and placed in row 2 of pnlBody, which
		// fills horizontally with no weights.
		pnlBodyUnder.setLayout(null);
		TGuiUtil.setComponentHeight(pnlBodyUnder, 180);

		// pnlBody配置
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 0;
		gc.gridy = 2;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBody.add(pnlBodyUnder, gc);

		int x = 10;
		int y = 0;

		final int labelWidth = 100;

		x = 10;
		y = 5;

		// Shared widths for the three-part rows (item combo, amount, unit combo), so the
		// additional commission and CVE rows line up.
		final int itemField = 170;
		final int numField = 80;
		final int cmbField = 70;

		lblOther.setSize(labelWidth, 20);
		StringBuilder sb = new StringBuilder();
		sb.append("< ");
		sb.append(getWord("COP676"));
		sb.append(" >");
		lblOther.setLangMessageID(sb.toString());
		lblOther.setLocation(x, y);
		pnlBodyUnder.add(lblOther);

		// 別途COMM
		x = ctrlDEL.getX() - 5;
		// x is derived from ctrlDEL in the top panel: 10 - 5 = 5. This ties the bottom block's
		// left edge to allocateTop having already run.
		y = lblOther.getY() + lblOther.getHeight();

		cboAddCommItem.setLabelSize(labelWidth);
		cboAddCommItem.setComboSize(itemField);
		cboAddCommItem.setLangMessageID("COW205");
		cboAddCommItem.setLocation(x, y);
		pnlBodyUnder.add(cboAddCommItem);

		// The amount field starts 5 pixels after the item combo. The unit combo then starts 5
		// pixels before the amount field's right edge, overlapping it slightly.
		x = cboAddCommItem.getX() + cboAddCommItem.getWidth() + 5;

		ctrlAddComm.setSize(numField, 20);
		ctrlAddComm.setLocation(x, y);
		pnlBodyUnder.add(ctrlAddComm);

		x = ctrlAddComm.getX() + ctrlAddComm.getWidth() - 5;

		// ラベルを設定しないでおく。
		cboAddCommUnit.setLabelSize(0);
		cboAddCommUnit.setComboSize(cmbField);
		cboAddCommUnit.setLocation(x, y);
		// Additional commission units are added in the order PCT, DAY.
		cboAddCommUnit.addItem(TCCommissionUnit.PCT);
		cboAddCommUnit.addItem(TCCommissionUnit.DAY);
		pnlBodyUnder.add(cboAddCommUnit);

		// CVE
		x = cboAddCommItem.getX();
		// The CVE row repeats the additional commission pattern one row down, with units in the
		// order DAYS, MONTH, DAYS30, MONTH2.
		y = cboAddCommItem.getY() + cboAddCommItem.getHeight();

		cboCVEItem.setLabelSize(labelWidth);
		cboCVEItem.setComboSize(itemField);
		cboCVEItem.setLangMessageID("COP687");
		cboCVEItem.setLocation(x, y);
		pnlBodyUnder.add(cboCVEItem);

		x = cboCVEItem.getX() + cboCVEItem.getWidth() + 5;

		ctrlCVE.setSize(numField, 20);
		ctrlCVE.setLocation(x, y);
		pnlBodyUnder.add(ctrlCVE);

		x = ctrlCVE.getX() + ctrlCVE.getWidth() - 5;

		// ラベルを設定しないでおく。
		cboCVE.setLabelSize(0);
		cboCVE.setComboSize(cmbField);
		cboCVE.setLocation(x, y);
		cboCVE.addItem(TCCveUnit.DAYS);
		cboCVE.addItem(TCCveUnit.MONTH);
		cboCVE.addItem(TCCveUnit.DAYS30);
		cboCVE.addItem(TCCveUnit.MONTH2);
		pnlBodyUnder.add(cboCVE);

		// BBONUS
		x = cboCVEItem.getX();
		// The departure bonus row is followed on the same line by the ILOHC field, which starts 10
		// pixels before the bonus field's right edge.
		y = cboCVEItem.getY() + cboCVEItem.getHeight();

		ctrlBBonus.setLabelSize(labelWidth);
		ctrlBBonus.setFieldSize(numField);
		ctrlBBonus.setLangMessageID("COP688");
		ctrlBBonus.setLocation(x, y);
		pnlBodyUnder.add(ctrlBBonus);

		x = ctrlBBonus.getX() + ctrlBBonus.getWidth() - 10;

		ctrlILOHC.setLabelSize(labelWidth);
		ctrlILOHC.setFieldSize(numField);
		ctrlILOHC.setLangMessageID("COP690");
		ctrlILOHC.setLocation(x, y);
		pnlBodyUnder.add(ctrlILOHC);

		// RBONUS
		x = ctrlBBonus.getX();
		// The arrival bonus row carries the DIS COMM field, its single-item PCT unit combo and the
		// taxable checkbox. Each one overlaps or sits just after the one before it.
		y = ctrlBBonus.getY() + ctrlBBonus.getHeight();

		ctrlRBonus.setLabelSize(labelWidth);
		ctrlRBonus.setFieldSize(numField);
		ctrlRBonus.setLangMessageID("COP689");
		ctrlRBonus.setLocation(x, y);
		pnlBodyUnder.add(ctrlRBonus);

		// DISCOMMISION
		x = ctrlRBonus.getX() + ctrlRBonus.getWidth() - 10;

		ctrlDISCOMM.setLabelSize(labelWidth);
		ctrlDISCOMM.setFieldSize(numField);
		ctrlDISCOMM.setLangMessageID("DIS COMM");
		ctrlDISCOMM.setLocation(x, y);
		pnlBodyUnder.add(ctrlDISCOMM);

		x = ctrlDISCOMM.getX() + ctrlDISCOMM.getWidth() - 5;

		// ラベルを設定しないでおく。
		ctrlDISCOMM_UNIT.setLabelSize(0);
		ctrlDISCOMM_UNIT.setComboSize(cmbField);
		ctrlDISCOMM_UNIT.setLocation(x, y);
		ctrlDISCOMM_UNIT.addItem(TCDisCommissionUnit.PCT);
		pnlBodyUnder.add(ctrlDISCOMM_UNIT);

		// 消費税
		x = ctrlDISCOMM_UNIT.getX() + ctrlDISCOMM_UNIT.getWidth() + 2;

		chkDISCOMM_TAX.setLangMessageID("DIS COMM TAX");
		// The checkbox is 25 high rather than 20, and the next row's y is taken from its bottom
		// edge, so the "other" row sits 5 pixels lower than a 20-high step would put it.
		chkDISCOMM_TAX.setSize(150, 25);
		chkDISCOMM_TAX.setLocation(x, y);
		pnlBodyUnder.add(chkDISCOMM_TAX);

		// その他費用
		x = cboAddCommItem.getX();
		// The "other" row pairs a 250-wide text field, which has IME mode on, with an 80-wide
		// numeric field flush to its right.
		y = chkDISCOMM_TAX.getY() + chkDISCOMM_TAX.getHeight();

		ctrlOther.setLabelSize(labelWidth);
		ctrlOther.setFieldSize(250);
		ctrlOther.setImeMode(true);
		ctrlOther.setLangMessageID("COP691");
		ctrlOther.setLocation(x, y);
		pnlBodyUnder.add(ctrlOther);

		x = ctrlOther.getX() + ctrlOther.getWidth();

		numOther.setSize(new Dimension(numField, 20));
		numOther.setLocation(x, y);
		pnlBodyUnder.add(numOther);

		x = ctrlAddComm.getX();
		y = ctrlILOHC.getY() + ctrlILOHC.getHeight();

		// ★右上部領域★ *********************************************************

		// Brokerage
		// ラベル
		x = numOther.getX() + numOther.getWidth() + 100;
		// The brokerage area starts 100 pixels right of the "other" numeric field and goes back up
		// to the OTHERS heading's row, forming a right-hand column.
		y = lblOther.getY();

		lblBroker.setSize(100, 20);
		sb = new StringBuilder();
		sb.append("< ");
		sb.append(getWord("COP314")); // Brokerage
		sb.append(" >");
		lblBroker.setLangMessageID(sb.toString());
		lblBroker.setLocation(x, y);
		pnlBodyUnder.add(lblBroker);

		// 参照ボタン
		x = lblBroker.getX() + lblBroker.getWidth() + 10;
		// Only the button part of this customer reference is shown: its code and name parts are
		// hidden before resize(), inside a 40 by 20 size.
		btnBroker.setSize(40, 20);
		btnBroker.code.setVisible(false);
		btnBroker.name.setVisible(false);
		btnBroker.resize();
		btnBroker.setLocation(x, y);
		pnlBodyUnder.add(btnBroker);

		// Brokerage Table
		x = lblBroker.getX();
		// The add and delete buttons (20 by 50) stack under the brokerage caption, and the 470 by
		// 100 table starts at the add button's right edge and top.
		y = lblBroker.getY() + lblBroker.getHeight();

		btnBROKER_ADD.setLangMessageID("C01343");
		btnBROKER_ADD.setSize(20, 50);
		btnBROKER_ADD.setLocation(x, y);
		pnlBodyUnder.add(btnBROKER_ADD);

		y = btnBROKER_ADD.getY() + btnBROKER_ADD.getHeight();
		btnBROKER_DEL.setLangMessageID("C01381");
		btnBROKER_DEL.setSize(20, 50);
		btnBROKER_DEL.setLocation(x, y);
		pnlBodyUnder.add(btnBROKER_DEL);

		x = btnBROKER_ADD.getX() + btnBROKER_ADD.getWidth();
		y = btnBROKER_ADD.getY();

		TGuiUtil.setComponentSize(tblBroker, 470, 100);
		tblBroker.setLocation(x, y);
		pnlBodyUnder.add(tblBroker);

		// *****************************************************************

		// 摘要
		x = -30;
		// The remark row spans the bottom, 10 pixels below the "other" row, starting at x = -30
		// with an 800-wide field.
		y = numOther.getY() + numOther.getHeight() + 10;

		ctrlRemark.setLabelSize(labelWidth);
		ctrlRemark.setFieldSize(800);
		ctrlRemark.setLangMessageID("COW245");
		ctrlRemark.setLocation(x, y);
		pnlBodyUnder.add(ctrlRemark);

	}

	/**
	 * 各項目の最大長設定
	 */
	protected void initMaxLength() {

		// Contract No
		ctrlContractNo.setMaxLength(20);

		// Fixed Duration
		ctrlFixDuration.setMaxLength(2, 0);

		// Duration Remark
		ctrlDurRemark.setMaxLength(40);

		// Delivery メモ
		ctrlDEL_MEMO.setMaxLength(500);

		// ReDeliveryメモ
		ctrlREDEL_MEMO.setMaxLength(500);

		// HIRE Total 入力されない
		ctrlHIRE_TOTAL.setMaxLength(17, 2);

		// 別途COMM
		ctrlAddComm.setMaxLength(14, 3);

		// BBONUS
		ctrlBBonus.setMaxLength(15, 2);

		// RBONUS
		ctrlRBonus.setMaxLength(15, 2);

		// CVE
		ctrlCVE.setMaxLength(14, 3);

		// ILOHC
		ctrlILOHC.setMaxLength(15, 2);

		// その他
		ctrlOther.setMaxLength(40);

		// その他数値
		numOther.setMaxLength(15, 2);

		// 摘要
		ctrlRemark.setMaxLength(500);

	}

	/**
	 * BUNKER SPREAD設定
	 */
	protected void initSprdBunker() {

		// -------------
		// ★ 以下、ｽﾌﾟﾚｯﾄﾞｺﾝﾎﾟｰﾈﾝﾄﾃｰﾌﾞﾙ生成
		// -------------

		// ★ 各ｺﾝﾎﾟｰﾈﾝﾄの out put
		cboDEL_TBL_BUNKER = new TComboBox();
		// These editor components are created here rather than in initComponents, so they stay
		// null until initSprd has run.
		numDEL_TBL_PRICE = new TNumericField();
		numDEL_TBL_QUANTITY = new TNumericField();
		cboDEL_TBL_UNIT = new TComboBox();
		numDEL_TBL_AMOUNT = new TNumericField();

		// 数値入力は右揃えとする
		numDEL_TBL_PRICE.setHorizontalAlignment(SwingConstants.RIGHT);
		numDEL_TBL_QUANTITY.setHorizontalAlignment(SwingConstants.RIGHT);
		numDEL_TBL_AMOUNT.setHorizontalAlignment(SwingConstants.RIGHT);

		// コンボ
		for (TCBunkerUnit unit : TCBunkerUnit.values()) {
			// Unit items follow TCBunkerUnit's declaration order; each item pairs the constant's
			// value with the looked-up word for its name.
			cboDEL_TBL_UNIT.addTextValueItem(unit.value, getWord(unit.getName()));
		}

		// ﾃｰﾌﾞﾙ生成
		TTable bodTable = tblBOD;
		// The first column is added with an empty header and width 0, ahead of the visible
		// columns, which then follow in the order added.
		bodTable.addColumn(TccBunkerColumns.BEAN, "", 0, SwingConstants.LEFT, false);
		addColumn(bodTable, TccBunkerColumns.BUNKER_TYPE, cboDEL_TBL_BUNKER);
		addColumn(bodTable, TccBunkerColumns.PRICE, numDEL_TBL_PRICE);
		addColumn(bodTable, TccBunkerColumns.QUANTITY, numDEL_TBL_QUANTITY);
		addColumn(bodTable, TccBunkerColumns.UNIT, cboDEL_TBL_UNIT);
		addColumn(bodTable, TccBunkerColumns.AMOUNT, numDEL_TBL_AMOUNT);

		// ｺﾝﾎﾟｰﾈﾝﾄ configuring
		bodTable.restoreComponent();
		// Column setup is finished before restoreComponent is called, and the selection,
		// reordering and focus settings are applied after it.
		bodTable.setCellSelectionEnabled(true);
		bodTable.setRowSelectionAllowed(true);
		bodTable.setReorderingAllowed(false);
		bodTable.setFocusable(true);

		// -------------

		// ★ 以下、REDELivery側のｽﾌﾟﾚｯﾄﾞｺﾝﾎﾟｰﾈﾝﾄﾃｰﾌﾞﾙ生成

		// -------------
		// ★ 各ｺﾝﾎﾟｰﾈﾝﾄの out put
		cboREDEL_TBL_BUNKER = new TComboBox();
		// The redelivery table gets its own editor instances, separate from the delivery table's,
		// built with the same steps.
		numREDEL_TBL_PRICE = new TNumericField();
		numREDEL_TBL_QUANTITY = new TNumericField();
		cboREDEL_TBL_UNIT = new TComboBox();
		numREDEL_TBL_AMOUNT = new TNumericField();

		// 数値入力は右揃えとする
		numREDEL_TBL_PRICE.setHorizontalAlignment(SwingConstants.RIGHT);
		numREDEL_TBL_QUANTITY.setHorizontalAlignment(SwingConstants.RIGHT);
		numREDEL_TBL_AMOUNT.setHorizontalAlignment(SwingConstants.RIGHT);

		// コンボ
		for (TCBunkerUnit unit : TCBunkerUnit.values()) {
			cboREDEL_TBL_UNIT.addTextValueItem(unit.value, getWord(unit.getName()));
		}
		// ﾃｰﾌﾞﾙ生成
		TTable borTable = tblBOR;
		// Column order and flags are the same as the delivery table's, so both bunker tables share
		// one column layout.
		borTable.addColumn(TccBunkerColumns.BEAN, "", 0, SwingConstants.LEFT, false);
		addColumn(borTable, TccBunkerColumns.BUNKER_TYPE, cboREDEL_TBL_BUNKER);
		addColumn(borTable, TccBunkerColumns.PRICE, numREDEL_TBL_PRICE);
		addColumn(borTable, TccBunkerColumns.QUANTITY, numREDEL_TBL_QUANTITY); // 数量
		addColumn(borTable, TccBunkerColumns.UNIT, cboREDEL_TBL_UNIT);
		addColumn(borTable, TccBunkerColumns.AMOUNT, numREDEL_TBL_AMOUNT);
		// ｺﾝﾎﾟｰﾈﾝﾄ configuring
		borTable.restoreComponent();
		borTable.setCellSelectionEnabled(true);
		borTable.setRowSelectionAllowed(true);
		borTable.setReorderingAllowed(false);
		borTable.setFocusable(true);
	}

	/**
	 * HIRE SPREAD設定
	 * 
	 * @param daysDigits 日数桁数
	 */
	protected void initSprdHire(int daysDigits) {

		// Tableﾃｰﾌﾞﾙ生成 *********************************************************

		// ★ 各ｺﾝﾎﾟｰﾈﾝトの out put
		TCheckBox chk = new TCheckBox();
		// The checkbox, days field, remark field and date picker are locals; after this method
		// only the table refers to them, while the rate and item editors stay reachable as fields.
		TNumericField numDays = new TNumericField();
		numHIRE_TBL_HIRE_RATE = new TNumericField();
		numHIRE_TBL_BBCHIRE_RATE = new TNumericField();
		numHIRE_TBL_SMFEE_RATE = new TNumericField();
		cboHIRE_TBL_HIRE_ITEM = new TComboBox();
		cboHIRE_TBL_BBCHIRE_ITEM = new TComboBox();
		cboHIRE_TBL_SMFEE_ITEM = new TComboBox();
		TTextField txt = new TTextField();
		TPopupCalendar date = new TPopupCalendar();

		// 数値入力は右揃えとする
		numHIRE_TBL_HIRE_RATE.setHorizontalAlignment(SwingConstants.RIGHT);
		numHIRE_TBL_BBCHIRE_RATE.setHorizontalAlignment(SwingConstants.RIGHT);
		numHIRE_TBL_SMFEE_RATE.setHorizontalAlignment(SwingConstants.RIGHT);
		numDays.setMaxLength(13, daysDigits); // 最大13文字、小数点以下daysDigits桁で設定
		numDays.setHorizontalAlignment(SwingConstants.RIGHT);
		txt.setMaxLength(80);
		txt.setHorizontalAlignment(SwingConstants.LEFT);
		// The same date picker instance is used as the editor for both the FROM and TO columns
		// below.
		date.setCalendarType(5);

		// ﾃｰﾌﾞﾙ生成
		TTable ss = tblHire;

		// Column order here is the hire table's display order: the hidden zero-width column first,
		// then type, period, days, the three rates, the three items and the remark.
		ss.addColumn(TccHireColumns.BEAN, "", 0, SwingConstants.LEFT, false);
		addColumn(ss, TccHireColumns.HIRE_TYPE, chk);
		addColumn(ss, TccHireColumns.FROM, date);
		addColumn(ss, TccHireColumns.TO, date);
		addColumn(ss, TccHireColumns.DAYS, numDays);
		addColumn(ss, TccHireColumns.HIRE_RATE, numHIRE_TBL_HIRE_RATE);
		addColumn(ss, TccHireColumns.BBCHIRE_RATE, numHIRE_TBL_BBCHIRE_RATE);
		addColumn(ss, TccHireColumns.SMFEE_RATE, numHIRE_TBL_SMFEE_RATE);
		addColumn(ss, TccHireColumns.HIRE_ITEM, cboHIRE_TBL_HIRE_ITEM);
		addColumn(ss, TccHireColumns.BBC_HIRE_ITEM, cboHIRE_TBL_BBCHIRE_ITEM);
		addColumn(ss, TccHireColumns.SM_FEE_ITEM, cboHIRE_TBL_SMFEE_ITEM);
		addColumn(ss, TccHireColumns.REMARK, txt);

		// ｺﾝﾎﾟｰﾈﾝﾄ configuring
		ss.restoreComponent();
		// The same settings as the bunker tables: cell and row selection on, column reordering
		// off, focus allowed.
		ss.setCellSelectionEnabled(true);
		ss.setRowSelectionAllowed(true); // 行選択
		ss.setReorderingAllowed(false); // 列移動禁止
		ss.setFocusable(true);
	}

	/**
	 * BROKERAGE SPREAD設定
	 */
	protected void initSprdBrokerage() {

		// -------------
		// ★ 以下、ｽﾌﾟﾚｯﾄﾞｺﾝﾎﾟｰﾈﾝﾄﾃｰﾌﾞﾙ生成
		// -------------

		// ★ 各ｺﾝﾎﾟｰﾈﾝﾄの out put
		numBRKRG_TBL_RATE = new TNumericField();
		// Code and name are read-only text editors capped at 10 and 40 characters; only the rate
		// and unit columns take input. Units come from TCBrokerageUnit in declaration order.
		TTextField txtCode = new TTextField();
		TTextField txtName = new TTextField();
		TComboBox combo = new TComboBox();

		for (TCBrokerageUnit unit : TCBrokerageUnit.values()) {
			combo.addTextValueItem(unit.value, getWord(unit.getName()));
		}

		// 数値入力は右揃えとする
		numBRKRG_TBL_RATE.setHorizontalAlignment(SwingConstants.RIGHT);
		txtCode.setMaxLength(10);
		txtCode.setHorizontalAlignment(SwingConstants.LEFT);
		txtCode.setEditable(false); // 編集不可
		txtName.setMaxLength(40);
		txtName.setHorizontalAlignment(SwingConstants.LEFT);
		txtName.setEditable(false); // 編集不可

		// ﾃｰﾌﾞﾙ生成
		TTable ss = tblBroker;

		// The first column uses the addColumn overload without an alignment argument, still
		// empty-headed and zero-width.
		ss.addColumn(TccBrokerageColumns.BEAN, "", 0, false);
		addColumn(ss, TccBrokerageColumns.CODE, txtCode);
		addColumn(ss, TccBrokerageColumns.NAME, txtName);
		addColumn(ss, TccBrokerageColumns.RATE, numBRKRG_TBL_RATE);
		addColumn(ss, TccBrokerageColumns.UNIT, combo);

		// ｺﾝﾎﾟｰﾈﾝﾄ configuring
		ss.restoreComponent();
		// Unlike the bunker and hire tables, this table does not call setCellSelectionEnabled.
		ss.setRowSelectionAllowed(true);
		ss.setReorderingAllowed(false);
		ss.setFocusable(true);
	}

	/**
	 * 列追加
	 * 
	 * @param tbl 表
	 * @param e カラム定義
	 * @param comp 内容コンポーネント
	 */
	protected void addColumn(TTable tbl, TccBunkerColumns e, TTableComponent comp) {
		// The header text is the looked-up word for the column constant's name, and the width
		// comes from the constant itself, so renaming or resizing a column means changing the
		// column definition.
		tbl.addColumn(e, getWord(e.getName()), e.getWidth(), comp);
	}

	/**
	 * 列追加
	 * 
	 * @param tbl 表
	 * @param e カラム定義
	 * @param comp 内容コンポーネント
	 */
	protected void addColumn(TTable tbl, TccHireColumns e, TTableComponent comp) {
		// Same rule as the bunker overload, applied to hire column definitions.
		tbl.addColumn(e, getWord(e.getName()), e.getWidth(), comp);
	}

	/**
	 * 列追加
	 * 
	 * @param tbl 表
	 * @param column カラム定義
	 * @param comp 内容コンポーネント
	 */
	protected void addColumn(TTable tbl, TccBrokerageColumns column, TTableComponent comp) {
		// Same rule again, for brokerage column definitions.
		tbl.addColumn(column, getWord(column.getName()), column.getWidth(), comp);
	}

	/**
	 * 初期化。本体パネルをスクロールペインに載せ替える
	 */
	@Override
	protected void init() {

		// super.init() runs first. pnlBody is then given a fixed 1000 by 800 size and wrapped in a
		// scroll pane that scrolls 40 pixels per unit, so the fixed-position panels can exceed the
		// visible area.
		super.init();
		TGuiUtil.setComponentSize(pnlBody, 1000, 800);
		JScrollPane scrollpane = new JScrollPane(pnlBody);
		scrollpane.getVerticalScrollBar().setUnitIncrement(40);

		remove(pnlBody);

		// scrollPane配置
		gc.gridy = 2;
		// The inherited gc is reused rather than replaced, so any gridx, anchor or insets values
		// left by super.init() carry over. Only gridy 2, both weights and fill BOTH are set,
		// letting the scroll pane take all spare space.
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		add(scrollpane, gc);
	}

	/**
	 * タブ順設定
	 */
	public void setTabIndex() {
		// Numbers come from post-increment, so the first control gets 0 and the three header
		// buttons at the end get 54, 55 and 56. Controls not listed here, such as the slip fields,
		// totals, item combos and broker reference, get no number.
		int i = 0;

		// ヘッダ部の配備　********************************************************
		ctrlContractType.setTabControlNo(i++);
		// The tab order follows the top panel's left column, then the right-hand reference column,
		// then the contract number column.
		ctrlCompanyVessel.setTabControlNo(i++);
		ctrlDept.setTabControlNo(i++);
		ctrlCustomer.setTabControlNo(i++);
		ctrlAccount.setTabControlNo(i++);
		// Contract No
		ctrlContractNo.setTabControlNo(i++);
		// CP Date
		dateCPDate.setTabControlNo(i++);
		// Laycan
		dateLayCan.dateFrom.setTabControlNo(i++);
		// The two ends of the laycan range get consecutive, separate numbers.
		dateLayCan.dateTo.setTabControlNo(i++);
		// CP form
		ctrlCPForm.setTabControlNo(i++);
		// Del position
		ctrlDelPosition.setTabControlNo(i++);
		// Re-Del position
		ctrlRedelPosition.setTabControlNo(i++);
		// Time In
		cboTimeIn.setTabControlNo(i++);
		// Fixed Duration
		ctrlFixDuration.setTabControlNo(i++);
		// 単位
		cboFixDuration.setTabControlNo(i++);
		// Duration Remark
		ctrlDurRemark.setTabControlNo(i++);
		// Delivery 日
		ctrlDEL.setTabControlNo(i++);
		// Delivery 港
		ctrlDEL_PORT.setTabControlNo(i++);
		// Delivery メモ
		ctrlDEL_MEMO.setTabControlNo(i++);
		// 追加ボタン
		btnDEL_ADD.setTabControlNo(i++);
		// 削除ボタン
		btnDEL_DEL.setTabControlNo(i++);
		// テーブル
		tblBOD.setTabControlNo(i++);
		// re-Delivery 日
		ctrlREDEL.setTabControlNo(i++);
		// re-Delivery 港
		ctrlREDEL_PORT.setTabControlNo(i++);
		// re-Delivery メモ
		ctrlREDEL_MEMO.setTabControlNo(i++);
		// 追加ボタン
		btnREDEL_ADD.setTabControlNo(i++);
		// 削除ボタン
		btnREDEL_DEL.setTabControlNo(i++);
		// テーブル
		tblBOR.setTabControlNo(i++);

		// PAYMENT TERM *********************************************************
		// Monthly
		cboCycle.setTabControlNo(i++);
		// 支払日
		ctrlDueDate.setTabControlNo(i++);
		// 通貨
		cboCur.setTabControlNo(i++);
		// 備考
		ctrlTermMemo.setTabControlNo(i++);

		// 中間部の数値入力領域　---------------------------------
		// コンボ HIRE TYPE
		cboHireType.setTabControlNo(i++);
		// 追加ボタン
		btnHIRE_ADD.setTabControlNo(i++);
		// 削除ボタン
		btnHIRE_DEL.setTabControlNo(i++);
		// 改訂ボタン
		btnHIRE_REVISE.setTabControlNo(i++);
		// 編集ボタン
		btnHIRE_EDIT.setTabControlNo(i++);
		// テーブル
		tblHire.setTabControlNo(i++);

		// ---------------------------
		// 下部入力領域 OTHER PARAMETER
		// ---------------------------
		// 別途COMM
		ctrlAddComm.setTabControlNo(i++);
		// 別途COMM単位
		cboAddCommUnit.setTabControlNo(i++);
		// CVE
		ctrlCVE.setTabControlNo(i++);
		// CVE単位
		cboCVE.setTabControlNo(i++);
		// DISCOMM
		ctrlDISCOMM.setTabControlNo(i++);
		// 単位
		ctrlDISCOMM_UNIT.setTabControlNo(i++);
		// TAXABLE
		chkDISCOMM_TAX.setTabControlNo(i++);
		// 出港BONUS
		ctrlBBonus.setTabControlNo(i++);
		// 到達BONUS
		ctrlRBonus.setTabControlNo(i++);
		// ILOHC
		ctrlILOHC.setTabControlNo(i++);
		// その他
		ctrlOther.setTabControlNo(i++);
		// The "other" numeric field follows its text field. Tabbing then moves to the brokerage
		// buttons and table, so the item combos for commission and CVE are skipped.
		numOther.setTabControlNo(i++);
		// Brokerage Add
		btnBROKER_ADD.setTabControlNo(i++);
		// Brokerage DEL
		btnBROKER_DEL.setTabControlNo(i++);
		// テーブル
		tblBroker.setTabControlNo(i++);
		// 摘要
		ctrlRemark.setTabControlNo(i++);
		// scheduleボタン
		btnSchedule.setTabControlNo(i++);
		// settleボタン
		btnSettle.setTabControlNo(i++);
		// closeボタン
		btnClose.setTabControlNo(i++);
	}
}
