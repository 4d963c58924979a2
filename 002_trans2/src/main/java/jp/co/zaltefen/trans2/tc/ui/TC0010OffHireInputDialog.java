/*
 * Builds a Swing dialog for entering off-hire data. It has a header row of search, settle and
 * close buttons, a top panel of fields placed at fixed pixel positions, and a bottom panel that
 * stacks three editable tables under GridBagLayout. initComponents creates the components and then
 * calls initTable, which sends column definitions to the three tables through addColumn overloads
 * chosen by the type of the column enum. allocateComponents sizes and places what initComponents
 * created, and setTabIndex numbers controls in a fixed sequence, so both depend on initComponents
 * having run first. Captions and titles take their text from getWord results or setLangMessageID
 * keys.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableComponent;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.tc.define.TCBunkerUnit;
import jp.co.zaltefen.trans2.tc.define.TcOffHireBunkerColumns;
import jp.co.zaltefen.trans2.tc.define.TcOffHireLossColumns;
import jp.co.zaltefen.trans2.tc.define.TcOffHireOtherColumns;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * Off-Hire入力ダイアログ
 */
public class TC0010OffHireInputDialog extends TDialog {

    /** 検索ボタン */
    protected TImageButton btnSearch;

    /** 精算ボタン */
    protected TImageButton btnSettle;

    /** 閉じるボタン */
    protected TButton btnClose;

    /** 上Panel */
    protected TPanel pnlBodyTop;

    /** 下Panel */
    protected TPanel pnlBodyButtom;

    /** 会社-船舶コードペア */
    protected TCompanyVesselGroup ctrlCompanyVessel;

    /** 傭船先 */
    protected TCustomerReference ctrlCharterer;

    /** Off-Hire No. */
    protected TLabelField ctrlNo;

    /** 通貨区分 */
    protected TLabelComboBox ctrlCurrency;

    /** 契約種別 */
    protected TEnumRadioPanel<VesselFeeType> ctrlContractType;

    /** 水平線 */
    public JSeparator spr1;

    /** 水平線 */
    public JSeparator spr2;

    /** 水平線 */
    public JSeparator spr3;

    /** 水平線 */
    public JSeparator spr4;

    /** PLACE */
    protected TLabelField ctrlPlace;

    /** REASON1 */
    protected TRemarkReference ctrlReason1;

    /** REASON2 */
    protected TTextField ctrlReason2;

    /** REASON3 */
    protected TTextField ctrlReason3;

    /** REASON4 */
    protected TTextField ctrlReason4;

    /** PERIOD OF OFF-HIRE */
    protected TLabel lblOffHirePeriod;

    /** PERIOD OF OFF-HIRE 開始日・終了日 */
    protected TDateRange ctrlOffHirePeriod;

    /** ( */
    protected TLabel lblOffHireStr;

    /** xx D */
    protected TNumericField ctrlOffHireDay;

    /** 日 */
    protected TLabel lblOffHireD;

    /** xx H */
    protected TNumericField ctrlOffHireHour;

    /** 時 */
    protected TLabel lblOffHireH;

    /** xx M */
    protected TNumericField ctrlOffHireMinute;

    /** 分 */
    protected TLabel lblOffHireM;

    /** (xxxdays) */
    protected TNumericField ctrlOffHireDays;

    /** 期間 */
    protected TLabel lblOffHireDays;

    /** Agreement Period 開始日・終了日 */
    protected TDateRange ctrlAgreementPeriod;

    /** ( */
    protected TLabel lblAgreementStr;

    /** xx D */
    protected TNumericField ctrlAgreementDay;

    /** 日 */
    protected TLabel lblAgreementD;

    /** xx H */
    protected TNumericField ctrlAgreementHour;

    /** 時 */
    protected TLabel lblAgreementH;

    /** xx M */
    protected TNumericField ctrlAgreementMinute;

    /** 分 */
    protected TLabel lblAgreementM;

    /** (xxxdays) */
    protected TNumericField ctrlAgreementDays;

    /** 期間 */
    protected TLabel lblAgreementDays;

    /** LOSS OF OFF-HIRE */
    protected TLabel lblLossOffHire1;

    /** Loss of hire用テーブル */
    protected TTable tblOffHire;

    /** FROM */
    protected TPopupCalendar ctrlLossTblFrom;

    /** TO */
    protected TPopupCalendar ctrlLossTblTo;

    /** HIRE RATE */
    protected TNumericField ctrlLossTblHireRate;

    /** DAYS */
    protected TNumericField ctrlLossTblDays;

    /** AMOUNT */
    protected TNumericField ctrlLossTblAmount;

    /** EX-RATE */
    protected TNumericField ctrlLossTblExRate;

    /** 自国通貨 */
    protected TNumericField ctrlLossTblBaseAmount;

    /** BUNKER利用分OFF-HIRE */
    protected TLabel lblBunkerOffHire;

    /** 追加ボタン */
    protected TButton btnAdd;

    /** 削除ボタン */
    protected TButton btnDel;

    /** Bunker用テーブル */
    protected TTable tblBunker;

    /** BUNKER TYPE */
    protected TComboBox ctrlBnkTblBunkerType;

    /** PRICE */
    protected TNumericField ctrlBnkTblPrice;

    /** QUANTITY */
    protected TNumericField ctrlBnkTblQuantity;

    /** UNIT */
    protected TComboBox ctrlBnkTblUnit;

    /** AMOUNT */
    protected TNumericField ctrlBnkTblAmount;

    /** EX-RATE */
    protected TNumericField ctrlBnkTblExRate;

    /** 自国通貨 */
    protected TNumericField ctrlBnkTblBaseAmount;

    /** その他のコストに関するOFF-HIRE */
    protected TLabel lblOtherOffHire;

    /** 追加ボタン */
    protected TButton btnAddOther;

    /** 削除ボタン */
    protected TButton btnDelOther;

    /** Other用テーブル */
    protected TTable tblOther;

    /** 科目 */
    protected TComboBox ctrlOthTblTCItem;

    /** 科目名 */
    protected TTextField ctrlOthTblTCItemName;

    /** DR */
    protected TNumericField ctrlOthTblDr;

    /** CR */
    protected TNumericField ctrlOthTblCr;

    /** EX-RATE */
    protected TNumericField ctrlOthTblExRate;

    /** 自国通貨 */
    protected TNumericField ctrlOthTblDrBase;

    /** 自国通貨 */
    protected TNumericField ctrlOthTblCrBase;

    /**
     * コンストラクタ
     * 
     * @param company 会社情報
     * @param parent 親Frame
     * @param mordal モーダルフラグ
     */
    public TC0010OffHireInputDialog(Company company, Frame parent, boolean mordal) {
        // The company, parent frame and modal flag go to the base constructor unchanged; Java
        // requires that call first, so the title can only be assembled after it.
        super(company, parent, mordal);
        // The title joins the results of two getWord calls with a slash, so words A and B give the
        // title "A/B".
        StringBuilder sb = new StringBuilder();
        sb.append(getWord("COP092"));
        sb.append("/");
        sb.append(getWord("COP100"));
        setTitle(sb.toString());
    }

    /**
     * コンポーネント初期化
     */
    @Override
    public void initComponents() {

        // Only construction happens here; sizes, texts, positions and parent panels are all set
        // later in allocateComponents, which dereferences these fields and would fail on any of
        // them still null.
        btnSettle = new TImageButton(IconType.SETTLE);
        btnSearch = new TImageButton(IconType.SEARCH);
        btnClose = new TButton();
        pnlBodyTop = new TPanel();
        pnlBodyButtom = new TPanel();
        ctrlCompanyVessel = new TCompanyVesselGroup();
        ctrlCharterer = new TCustomerReference();
        // The two int arguments go to TEnumRadioPanel as they are; the radio buttons themselves
        // are added in allocateComponents.
        ctrlContractType = new TEnumRadioPanel<VesselFeeType>(0, 10);
        ctrlNo = new TLabelField();
        ctrlCurrency = new TLabelComboBox();
        // Four separators are created here; spr1 and spr2 go into the absolutely positioned top
        // panel, and spr3 and spr4 go into the GridBag bottom panel.
        spr1 = new JSeparator();
        spr2 = new JSeparator();
        spr3 = new JSeparator();
        spr4 = new JSeparator();
        ctrlPlace = new TLabelField();
        ctrlReason1 = new TRemarkReference();
        ctrlReason2 = new TTextField();
        ctrlReason3 = new TTextField();
        ctrlReason4 = new TTextField();
        lblOffHirePeriod = new TLabel();
        ctrlOffHirePeriod = new TDateRange(5);
        lblOffHireStr = new TLabel();
        ctrlOffHireDay = new TNumericField();
        lblOffHireD = new TLabel();
        ctrlOffHireHour = new TNumericField();
        lblOffHireH = new TLabel();
        ctrlOffHireMinute = new TNumericField();
        lblOffHireM = new TLabel();
        ctrlOffHireDays = new TNumericField();
        lblOffHireDays = new TLabel();
        ctrlAgreementPeriod = new TDateRange(5);
        lblAgreementStr = new TLabel();
        ctrlAgreementDay = new TNumericField();
        lblAgreementD = new TLabel();
        ctrlAgreementHour = new TNumericField();
        lblAgreementH = new TLabel();
        ctrlAgreementMinute = new TNumericField();
        lblAgreementM = new TLabel();
        ctrlAgreementDays = new TNumericField();
        lblAgreementDays = new TLabel();
        lblLossOffHire1 = new TLabel();
        // The three tables must exist before initTable runs, because every addColumn overload
        // calls addColumn on one of them.
        tblOffHire = new TTable();
        lblBunkerOffHire = new TLabel();
        btnAdd = new TButton();
        btnDel = new TButton();
        tblBunker = new TTable();
        lblOtherOffHire = new TLabel();
        btnAddOther = new TButton();
        btnDelOther = new TButton();
        tblOther = new TTable();

        // Called last so that tblOffHire, tblBunker and tblOther are already built; it also
        // creates the cell editor fields, which are not constructed above.
        initTable();

    }

    /**
     * テーブル初期化
     */
    protected void initTable() {

        // Off-Hire Loss
        ctrlLossTblFrom = new TPopupCalendar(5);
        ctrlLossTblTo = new TPopupCalendar(5);
        // The order in which these editors are created does not matter; the column order comes
        // from the addColumn calls below, where DAYS comes before HIRE_RATE.
        ctrlLossTblHireRate = new TNumericField();
        ctrlLossTblDays = new TNumericField();
        ctrlLossTblAmount = new TNumericField();
        ctrlLossTblExRate = new TNumericField();
        ctrlLossTblBaseAmount = new TNumericField();

        // The compile-time type of the column constant picks the overload, so every
        // TcOffHireLossColumns value lands in tblOffHire; an int alignment such as TLabel.LEFT
        // selects the overload that passes an alignment and no editor component.
        this.addColumn(TcOffHireLossColumns.BEAN, TLabel.LEFT, false);
        // The seven columns from FROM to BASE_AMOUNT carry an editor and are passed edit true; the
        // BEAN column and the tax and remark columns are added as aligned text with edit false.
        this.addColumn(TcOffHireLossColumns.FROM, ctrlLossTblFrom, true);
        this.addColumn(TcOffHireLossColumns.TO, ctrlLossTblTo, true);
        this.addColumn(TcOffHireLossColumns.DAYS, ctrlLossTblDays, true);
        this.addColumn(TcOffHireLossColumns.HIRE_RATE, ctrlLossTblHireRate, true);
        this.addColumn(TcOffHireLossColumns.AMOUNT, ctrlLossTblAmount, true);
        this.addColumn(TcOffHireLossColumns.EX_RATE, ctrlLossTblExRate, true);
        this.addColumn(TcOffHireLossColumns.BASE_AMOUNT, ctrlLossTblBaseAmount, true);
        this.addColumn(TcOffHireLossColumns.TAX_CODE, TLabel.LEFT, false);
        this.addColumn(TcOffHireLossColumns.TAX_CALC, TLabel.CENTER, false);
        this.addColumn(TcOffHireLossColumns.TAX_AMOUNT, TLabel.RIGHT, false);
        this.addColumn(TcOffHireLossColumns.TAX_BASE_AMOUNT, TLabel.RIGHT, false);
        this.addColumn(TcOffHireLossColumns.REMARK, TLabel.LEFT, false);
        // Sorting is turned off only after all columns are added; the bunker and other tables end
        // the same way.
        tblOffHire.setSortOff();

        // Bunker
        ctrlBnkTblBunkerType = new TComboBox();
        ctrlBnkTblPrice = new TNumericField();
        ctrlBnkTblQuantity = new TNumericField();
        ctrlBnkTblUnit = new TComboBox();
        ctrlBnkTblAmount = new TNumericField();
        ctrlBnkTblExRate = new TNumericField();
        ctrlBnkTblBaseAmount = new TNumericField();

        // The unit combo is filled before it is registered as the UNIT column editor. values()
        // yields the constants in declaration order, so the list follows the enum; each item
        // stores unit.value and shows the getWord text of the unit's name.
        for (TCBunkerUnit unit : TCBunkerUnit.values()) {
            ctrlBnkTblUnit.addTextValueItem(unit.value, getWord(unit.getName()));
        }

        // Seven editor columns come first, followed by five alignment-only columns; unlike the
        // loss table, the bunker table has no BEAN column.
        this.addColumn(TcOffHireBunkerColumns.BUNKER_TYPE, ctrlBnkTblBunkerType, true);
        this.addColumn(TcOffHireBunkerColumns.PRICE, ctrlBnkTblPrice, true);
        this.addColumn(TcOffHireBunkerColumns.QUANTITY, ctrlBnkTblQuantity, true);
        this.addColumn(TcOffHireBunkerColumns.UNIT, ctrlBnkTblUnit, true);
        this.addColumn(TcOffHireBunkerColumns.AMOUNT, ctrlBnkTblAmount, true);
        this.addColumn(TcOffHireBunkerColumns.EX_RATE, ctrlBnkTblExRate, true);
        this.addColumn(TcOffHireBunkerColumns.BASE_AMOUNT, ctrlBnkTblBaseAmount, true);
        this.addColumn(TcOffHireBunkerColumns.TAX_CODE, TLabel.LEFT, false);
        this.addColumn(TcOffHireBunkerColumns.TAX_CALC, TLabel.CENTER, false);
        this.addColumn(TcOffHireBunkerColumns.TAX_AMOUNT, TLabel.RIGHT, false);
        this.addColumn(TcOffHireBunkerColumns.TAX_BASE_AMOUNT, TLabel.RIGHT, false);
        this.addColumn(TcOffHireBunkerColumns.REMARK, TLabel.LEFT, false);
        tblBunker.setSortOff();

        // Other Cost
        ctrlOthTblTCItem = new TComboBox();
        ctrlOthTblTCItemName = new TTextField();
        ctrlOthTblDr = new TNumericField();
        ctrlOthTblCr = new TNumericField();
        ctrlOthTblExRate = new TNumericField();
        ctrlOthTblDrBase = new TNumericField();
        ctrlOthTblCrBase = new TNumericField();

        // All seven columns of this table pass through the component overload with edit true; DR
        // and CR each have a home-currency counterpart, DR_BASE and CR_BASE.
        this.addColumn(TcOffHireOtherColumns.TC_ITEM, ctrlOthTblTCItem, true);
        this.addColumn(TcOffHireOtherColumns.TC_ITEM_NAME, ctrlOthTblTCItemName, true);
        this.addColumn(TcOffHireOtherColumns.DR, ctrlOthTblDr, true);
        this.addColumn(TcOffHireOtherColumns.CR, ctrlOthTblCr, true);
        this.addColumn(TcOffHireOtherColumns.EX_RATE, ctrlOthTblExRate, true);
        this.addColumn(TcOffHireOtherColumns.DR_BASE, ctrlOthTblDrBase, true);
        this.addColumn(TcOffHireOtherColumns.CR_BASE, ctrlOthTblCrBase, true);
        tblOther.setSortOff();

    }

    /**
     * テーブルカラム追加
     * 
     * @param column TcOffHireLossColumns
     * @param comp コンポ
     * @param edit 入力可否
     */
    public void addColumn(TcOffHireLossColumns column, TTableComponent comp, boolean edit) {
        // The caption is the getWord result for the enum's name and the width comes from the enum
        // constant, so a column's caption key or width is changed in TcOffHireLossColumns, not
        // here; the first argument is always null.
        tblOffHire.addColumn(null, getWord(column.getName()), column.getWidth(), comp, edit);
    }

    /**
     * テーブルカラム追加
     * 
     * @param column TcOffHireLossColumns
     * @param align 文字位置
     * @param edit 入力可否
     */
    public void addColumn(TcOffHireLossColumns column, int align, boolean edit) {
        // Same mapping as the editor overload, but it passes an alignment int instead of a
        // component; initTable gives it TLabel.LEFT, CENTER or RIGHT.
        tblOffHire.addColumn(null, getWord(column.getName()), column.getWidth(), align, edit);
    }

    /**
     * テーブルカラム追加
     * 
     * @param column TcOffHireBunkerColumns
     * @param comp コンポ
     * @param edit 入力可否
     */
    public void addColumn(TcOffHireBunkerColumns column, TTableComponent comp, boolean edit) {
        // Bunker counterpart of the loss overloads, with the same argument mapping but tblBunker
        // as the target.
        tblBunker.addColumn(null, getWord(column.getName()), column.getWidth(), comp, edit);
    }

    /**
     * テーブルカラム追加
     * 
     * @param column TcOffHireBunkerColumns
     * @param align 文字位置
     * @param edit 入力可否
     */
    public void addColumn(TcOffHireBunkerColumns column, int align, boolean edit) {
        // Alignment-only variant for the bunker table, used for its tax and remark columns.
        tblBunker.addColumn(null, getWord(column.getName()), column.getWidth(), align, edit);
    }

    /**
     * テーブルカラム追加
     * 
     * @param column TcOffHireOtherColumns
     * @param comp コンポ
     * @param edit 入力可否
     */
    public void addColumn(TcOffHireOtherColumns column, TTableComponent comp, boolean edit) {
        // Sends TcOffHireOtherColumns to tblOther with the same caption and width lookup as the
        // other overloads.
        tblOther.addColumn(null, getWord(column.getName()), column.getWidth(), comp, edit);
    }

    /**
     * テーブルカラム追加
     * 
     * @param column TcOffHireOtherColumns
     * @param align 文字位置
     * @param edit 入力可否
     */
    public void addColumn(TcOffHireOtherColumns column, int align, boolean edit) {
        tblOther.addColumn(null, getWord(column.getName()), column.getWidth(), align, edit);
    }

    /**
     * コンポーネント配置
     */
    @Override
    public void allocateComponents() {

        // 画面サイズ
        this.setSize(820, 650);

        // x and y act as a cursor for the whole method. Each block sets them from a fixed value or
        // from the position and size of a component placed earlier, so moving one component also
        // shifts every component derived from it.
        int x = 100;
        int y = 10;

        // 検索ボタン
        btnSearch.setLangMessageID("C00155");
        // Each header button gets a message key, a function-key shortcut (F2 search, F8 settle,
        // F12 close) and the same 25, 110 size arguments, then goes into pnlHeader.
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, y);
        pnlHeader.add(btnSearch);

        x = 500;

        // 精算ボタン
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x, y);
        pnlHeader.add(btnSettle);

        // 閉じるボタン
        x = btnSettle.getX() + btnSettle.getWidth() + 10;

        // Close is placed 10 pixels right of the settle button's right edge as read back from
        // btnSettle, so it follows any change to settle's position or size.
        btnClose.setLangMessageID("C01747");
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        btnClose.setLocation(x, y);
        pnlHeader.add(btnClose);

        // 上部パネル
        pnlBodyTop.setLayout(null);

        // A width of 0 in all three size hints leaves the horizontal extent to the GridBag fill.
        // The height of 255 is requested as minimum, preferred and maximum, and the children use
        // absolute coordinates under the null layout.
        pnlBodyTop.setMaximumSize(new Dimension(0, 255));
        pnlBodyTop.setMinimumSize(new Dimension(0, 255));
        pnlBodyTop.setPreferredSize(new Dimension(0, 255));

        // gc is replaced with a new object for every add rather than modified, so no constraint
        // carries over from one component to the next; gridy 0 puts this panel above pnlBodyButtom
        // at gridy 1.
        gc = new GridBagConstraints();
        gc.gridy = 0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(5, 0, 0, 5);
        pnlBody.add(pnlBodyTop, gc);

        x = -45;
        y = 0;
        // These widths are reused across the top panel: 80 for code and button parts, 180 for
        // names, 100 for labels and 30 for the small day, hour and minute cells.
        final int codeWidth = 80;
        final int nameWidth = 180;
        final int labelWidth = 100;
        final int labelMini = 30;

        // 会社-船舶コードペア
        ctrlCompanyVessel.ctrlCompany.setVisible(false);
        ctrlCompanyVessel.ctrlVessel.setButtonSize(codeWidth);
        ctrlCompanyVessel.ctrlVessel.setCodeSize(codeWidth);
        ctrlCompanyVessel.ctrlVessel.setNameSize(nameWidth);
        ctrlCompanyVessel.ctrlVessel.resize();
        ctrlCompanyVessel.setLocation(x, y);
        pnlBodyTop.add(ctrlCompanyVessel);

        // 傭船先
        x = 25;
        // Because it starts 10 pixels above the bottom of the company-vessel group, the charterer
        // row overlaps that group by 10.
        y = ctrlCompanyVessel.getY() + ctrlCompanyVessel.getHeight() - 10;

        ctrlCharterer.setButtonSize(codeWidth);
        ctrlCharterer.setCodeSize(codeWidth);
        ctrlCharterer.setNameSize(nameWidth);
        ctrlCharterer.btn.setLangMessageID("COW141");
        ctrlCharterer.setLocation(x, y);
        pnlBodyTop.add(ctrlCharterer);

        // 契約種別
        x = ctrlCharterer.getX() + ctrlCharterer.getWidth() + 10;
        // Contract type sits 10 pixels right of the charterer but at the top of the company-vessel
        // group, and its 45 pixel height spans the rows beside them.
        y = ctrlCompanyVessel.getY();

        // Only CHARTERAGE_IN and CHARTERAGE_OUT are offered, 80 wide each, inside a panel 180
        // wide.
        ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_IN, 80);
        ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_OUT, 80);
        ctrlContractType.setSize(180, 45);
        ctrlContractType.setLangMessageID("COW219");
        ctrlContractType.setLocation(x, y);
        pnlBodyTop.add(ctrlContractType);

        // 通貨区分
        x = ctrlContractType.getX() - 50;
        // Currency shares the row below the charterer with the Off-Hire number, and its x is 50
        // left of the contract-type panel, so it moves with that panel.
        y = ctrlCharterer.getY() + ctrlCharterer.getHeight();

        ctrlCurrency.setLabelSize(codeWidth);
        ctrlCurrency.setComboSize(50);
        ctrlCurrency.setLangMessageID("CTC0029");
        ctrlCurrency.setLocation(x, y);
        pnlBodyTop.add(ctrlCurrency);

        // Off-Hire No.
        x = ctrlCharterer.getX() - 5;
        // The number field's x is 5 left of the charterer's x, on the same y as the currency
        // field.
        y = ctrlCharterer.getY() + ctrlCharterer.getHeight();

        ctrlNo.setLabelSize(codeWidth);
        ctrlNo.setFieldSize(140);
        ctrlNo.setLangMessageID("OFF-HIRE No");
        ctrlNo.setLocation(x, y);
        pnlBodyTop.add(ctrlNo);

        // 水平線
        x = 0;
        y = ctrlNo.getY() + ctrlNo.getHeight() + 5;

        // Separators are 1000 wide, wider than the 820 wide dialog, and 3 high; the next row
        // starts 5 below.
        TGuiUtil.setComponentSize(spr1, new Dimension(1000, 3));
        spr1.setLocation(x, y);
        pnlBodyTop.add(spr1);

        // This builder reference is replaced by a fresh StringBuilder before each composed caption
        // further down.
        StringBuilder sb = new StringBuilder();

        // PLACE
        x = 0;
        y = spr1.getY() + spr1.getHeight() + 5;

        ctrlPlace.setLabelSize(labelWidth);
        // PLACE receives its caption through setLabelText with a getWord result rather than
        // through setLangMessageID; its field is twice the name width, 360.
        ctrlPlace.setLabelText(getWord("PLACE"));
        ctrlPlace.setFieldSize(nameWidth * 2);
        ctrlPlace.setLocation(x, y);
        pnlBodyTop.add(ctrlPlace);

        // REASON
        x = 25;
        y = ctrlPlace.getY() + ctrlPlace.getHeight();

        ctrlReason1.setButtonSize(codeWidth);
        ctrlReason1.setLangMessageID("REASON");
        // The name part of REASON1 is 2 × 180 − 80 = 280 wide, and REASON2 to REASON4 reuse that
        // width.
        ctrlReason1.setNameSize(nameWidth * 2 - 80);
        ctrlReason1.setLocation(x, y);
        pnlBodyTop.add(ctrlReason1);

        // The follow-on reason fields start at reason1's x plus the 80 code width plus the width
        // its code part reports; for example, 25 + 80 + 80 = 185 if that part is 80 wide.
        x = ctrlReason1.getX() + codeWidth + ctrlReason1.code.getWidth();
        // REASON2 starts at reason1's bottom, and each later reason field starts where the one
        // above ends, with no gap.
        y = ctrlReason1.getY() + ctrlReason1.getHeight();

        ctrlReason2.setSize(nameWidth * 2 - 80, 20);
        ctrlReason2.setLocation(x, y);
        pnlBodyTop.add(ctrlReason2);

        y = ctrlReason2.getY() + ctrlReason2.getHeight();

        ctrlReason3.setSize(nameWidth * 2 - 80, 20);
        ctrlReason3.setLocation(x, y);
        pnlBodyTop.add(ctrlReason3);

        y = ctrlReason3.getY() + ctrlReason3.getHeight();

        ctrlReason4.setSize(nameWidth * 2 - 80, 20);
        ctrlReason4.setLocation(x, y);
        pnlBodyTop.add(ctrlReason4);

        // PERIOD OF OFF-HIRE
        x = -10;
        // The period heading starts 5 below the last reason field, at x −10, 180 wide with centred
        // text.
        y = ctrlReason4.getY() + ctrlReason4.getHeight() + 5;

        lblOffHirePeriod.setLangMessageID("PERIOD OF OFF-HIRE");
        lblOffHirePeriod.setSize(nameWidth, 20);
        lblOffHirePeriod.setHorizontalAlignment(TLabel.CENTER);
        lblOffHirePeriod.setLocation(x, y);
        pnlBodyTop.add(lblOffHirePeriod);

        // PERIOD OF OFF-HIRE 開始日・終了日
        x = 30;
        y = lblOffHirePeriod.getY() + lblOffHirePeriod.getHeight();

        // The from label uses key C01913 at label width 100, and the to label gets that key's
        // getWord text in a label 20 wide; the range is 350 wide and 20 high.
        ctrlOffHirePeriod.setLabelFrom("C01913", labelWidth);
        ctrlOffHirePeriod.dateTo.setLabelSize(20);
        ctrlOffHirePeriod.dateTo.setLabelText(getWord("C01913"));
        ctrlOffHirePeriod.setSize(350, 20);
        ctrlOffHirePeriod.setLocation(x, y);
        pnlBodyTop.add(ctrlOffHirePeriod);

        // ( xx D xx H xx M = (xxx days)
        x = ctrlOffHirePeriod.getX() + ctrlOffHirePeriod.getWidth();

        // Each piece of the breakdown row starts at the right edge of the one before it. It begins
        // at 30 + 350 = 380; "(", the day field, "D", hour, "H", minute and "M =" each take 30.
        // That puts the day-count field at 590 (80 wide) and the closing label at 670 (50 wide),
        // ending at 720.
        lblOffHireStr.setLangMessageID("(");
        lblOffHireStr.setSize(labelMini, 20);
        lblOffHireStr.setHorizontalAlignment(TLabel.CENTER);
        lblOffHireStr.setLocation(x, y);
        pnlBodyTop.add(lblOffHireStr);

        x = lblOffHireStr.getX() + lblOffHireStr.getWidth();

        ctrlOffHireDay.setSize(labelMini, 20);
        ctrlOffHireDay.setLocation(x, y);
        pnlBodyTop.add(ctrlOffHireDay);

        x = ctrlOffHireDay.getX() + ctrlOffHireDay.getWidth();

        lblOffHireD.setLangMessageID("D");
        lblOffHireD.setSize(labelMini, 20);
        lblOffHireD.setHorizontalAlignment(TLabel.CENTER);
        lblOffHireD.setLocation(x, y);
        pnlBodyTop.add(lblOffHireD);

        x = lblOffHireD.getX() + lblOffHireD.getWidth();

        ctrlOffHireHour.setSize(labelMini, 20);
        ctrlOffHireHour.setLocation(x, y);
        pnlBodyTop.add(ctrlOffHireHour);

        x = ctrlOffHireHour.getX() + ctrlOffHireHour.getWidth();

        lblOffHireH.setLangMessageID("H");
        lblOffHireH.setSize(labelMini, 20);
        lblOffHireH.setHorizontalAlignment(TLabel.CENTER);
        lblOffHireH.setLocation(x, y);
        pnlBodyTop.add(lblOffHireH);

        x = lblOffHireH.getX() + lblOffHireH.getWidth();

        ctrlOffHireMinute.setSize(labelMini, 20);
        ctrlOffHireMinute.setLocation(x, y);
        pnlBodyTop.add(ctrlOffHireMinute);

        x = ctrlOffHireMinute.getX() + ctrlOffHireMinute.getWidth();
        // "M =" is composed here and passed to setLangMessageID as text, in the same way that "(",
        // "D" and "H" are passed as literal strings.
        sb = new StringBuilder();
        sb.append("M");
        sb.append(" ");
        sb.append("=");
        lblOffHireM.setLangMessageID(sb.toString());
        lblOffHireM.setSize(labelMini, 20);
        lblOffHireM.setHorizontalAlignment(TLabel.CENTER);
        lblOffHireM.setLocation(x, y);
        pnlBodyTop.add(lblOffHireM);

        x = lblOffHireM.getX() + lblOffHireM.getWidth();

        ctrlOffHireDays.setSize(codeWidth, 20);
        ctrlOffHireDays.setLocation(x, y);
        pnlBodyTop.add(ctrlOffHireDays);

        x = ctrlOffHireDays.getX() + ctrlOffHireDays.getWidth();
        // The closing caption is the getWord text for CTC0082, a space and ")"; its width is
        // labelWidth / 2 = 50.
        sb = new StringBuilder();
        sb.append(TC0010OffHireInputDialog.this.getWord("CTC0082"));
        sb.append(" ");
        sb.append(")");
        lblOffHireDays.setLangMessageID(sb.toString());
        lblOffHireDays.setSize(labelWidth / 2, 20);
        lblOffHireDays.setHorizontalAlignment(TLabel.CENTER);
        lblOffHireDays.setLocation(x, y);
        pnlBodyTop.add(lblOffHireDays);

        // Agreement
        x = 30;
        // The agreement row repeats the off-hire row's geometry one row lower, taking its y from
        // the bottom of ctrlOffHirePeriod, so both rows share x positions from 380 to 720.
        y = ctrlOffHirePeriod.getY() + ctrlOffHirePeriod.getHeight();

        // Here setLabelFrom receives text already built from two getWord results joined by a
        // space, whereas the off-hire range passes the key C01913 itself.
        sb = new StringBuilder();
        sb.append(TC0010OffHireInputDialog.this.getWord("Agreement"));
        sb.append(" ");
        sb.append(TC0010OffHireInputDialog.this.getWord("C01913"));
        ctrlAgreementPeriod.setLabelFrom(sb.toString(), labelWidth);
        ctrlAgreementPeriod.dateTo.setLabelSize(20);
        ctrlAgreementPeriod.dateTo.setLabelText(getWord("C01913"));
        ctrlAgreementPeriod.setSize(350, 20);
        ctrlAgreementPeriod.setLocation(x, y);
        pnlBodyTop.add(ctrlAgreementPeriod);

        // ( xx D xx H xx M = (xxx days)
        x = ctrlAgreementPeriod.getX() + ctrlAgreementPeriod.getWidth();

        // From here the pieces mirror the off-hire row one by one; a spacing change in one row has
        // to be repeated in the other to keep the two rows aligned.
        lblAgreementStr.setLangMessageID("(");
        lblAgreementStr.setSize(labelMini, 20);
        lblAgreementStr.setHorizontalAlignment(TLabel.CENTER);
        lblAgreementStr.setLocation(x, y);
        pnlBodyTop.add(lblAgreementStr);

        x = lblAgreementStr.getX() + lblAgreementStr.getWidth();

        ctrlAgreementDay.setSize(labelMini, 20);
        ctrlAgreementDay.setLocation(x, y);
        pnlBodyTop.add(ctrlAgreementDay);

        x = ctrlAgreementDay.getX() + ctrlAgreementDay.getWidth();

        lblAgreementD.setLangMessageID("D");
        lblAgreementD.setSize(labelMini, 20);
        lblAgreementD.setHorizontalAlignment(TLabel.CENTER);
        lblAgreementD.setLocation(x, y);
        pnlBodyTop.add(lblAgreementD);

        x = lblAgreementD.getX() + lblAgreementD.getWidth();

        ctrlAgreementHour.setSize(labelMini, 20);
        ctrlAgreementHour.setLocation(x, y);
        pnlBodyTop.add(ctrlAgreementHour);

        x = ctrlAgreementHour.getX() + ctrlAgreementHour.getWidth();

        lblAgreementH.setLangMessageID("H");
        lblAgreementH.setSize(labelMini, 20);
        lblAgreementH.setHorizontalAlignment(TLabel.CENTER);
        lblAgreementH.setLocation(x, y);
        pnlBodyTop.add(lblAgreementH);

        x = lblAgreementH.getX() + lblAgreementH.getWidth();

        ctrlAgreementMinute.setSize(labelMini, 20);
        ctrlAgreementMinute.setLocation(x, y);
        pnlBodyTop.add(ctrlAgreementMinute);

        x = ctrlAgreementMinute.getX() + ctrlAgreementMinute.getWidth();
        sb = new StringBuilder();
        sb.append("M");
        sb.append(" ");
        sb.append("=");
        lblAgreementM.setLangMessageID(sb.toString());
        lblAgreementM.setSize(labelMini, 20);
        lblAgreementM.setHorizontalAlignment(TLabel.CENTER);
        lblAgreementM.setLocation(x, y);
        pnlBodyTop.add(lblAgreementM);

        x = lblAgreementM.getX() + lblAgreementM.getWidth();

        ctrlAgreementDays.setSize(codeWidth, 20);
        ctrlAgreementDays.setLocation(x, y);
        pnlBodyTop.add(ctrlAgreementDays);

        x = ctrlAgreementDays.getX() + ctrlAgreementDays.getWidth();
        sb = new StringBuilder();
        sb.append(TC0010OffHireInputDialog.this.getWord("CTC0082"));
        sb.append(" ");
        sb.append(")");
        lblAgreementDays.setLangMessageID(sb.toString());
        lblAgreementDays.setSize(labelWidth / 2, 20);
        lblAgreementDays.setHorizontalAlignment(TLabel.CENTER);
        lblAgreementDays.setLocation(x, y);
        pnlBodyTop.add(lblAgreementDays);

        // 水平線
        x = 0;
        // spr2 ends the top panel 5 below the agreement row; everything after it goes into
        // pnlBodyButtom.
        y = ctrlAgreementPeriod.getY() + ctrlAgreementPeriod.getHeight() + 5;

        TGuiUtil.setComponentSize(spr2, new Dimension(1000, 3));
        spr2.setLocation(x, y);
        pnlBodyTop.add(spr2);

        // 下部
        y = spr2.getY() + spr2.getHeight() + 5;

        // Bottom grid layout: column 0 holds heading panels 120 wide and column 1 holds the
        // tables. Rows 0, 2 and 4 carry the loss, bunker and other tables, and rows 1 and 3 carry
        // separators spanning both columns.
        pnlBodyButtom.setLayout(new GridBagLayout());
        gc = new GridBagConstraints();
        gc.gridy = 1;
        // Weights of 1.0 with fill BOTH let the bottom panel take the dialog's spare space, while
        // the top panel keeps its 255 height request.
        gc.weightx = 1.0;
        gc.weighty = 1.0;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(5, 0, 5, 5);
        pnlBody.add(pnlBodyButtom, gc);

        // ヘッダパネル
        TPanel pnl = new TPanel();
        // The loss heading panel is 50 high because it holds only its title, while pnl1 and pnl2
        // are 200 high to fit their add and delete buttons; all three use absolute coordinates.
        pnl.setLayout(null);
        pnl.setMaximumSize(new Dimension(120, 50));
        pnl.setMinimumSize(new Dimension(120, 50));
        pnl.setPreferredSize(new Dimension(120, 50));

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(0, 5, 5, 5);
        pnlBodyButtom.add(pnl, gc);

        x = 10;
        y = 5;

        // LOSS OF OFF-HIRE
        lblLossOffHire1.setLangMessageID("LOSS OF OFF-HIRE");
        lblLossOffHire1.setSize(nameWidth, 20);
        lblLossOffHire1.setLocation(x, y);
        pnl.add(lblLossOffHire1);

        // テーブル
        tblOffHire.setMinimumSize(new Dimension(0, 180));

        // The loss table asks for a 180 minimum height. It and the other two tables all use
        // weights of 0.5 and the separator rows have none, so GridBag shares spare height equally
        // among the three table rows.
        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 0;
        gc.weightx = 0.5;
        gc.weighty = 0.5;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(5, 0, 0, 0);
        pnlBodyButtom.add(tblOffHire, gc);

        // 水平線
        TGuiUtil.setComponentSize(spr3, new Dimension(1000, 3));
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        // gridwidth 2 stretches spr3 across both the heading column and the table column.
        gc.gridwidth = 2;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(5, 0, 5, 0);
        pnlBodyButtom.add(spr3, gc);

        // ヘッダパネル
        TPanel pnl1 = new TPanel();
        pnl1.setLayout(null);
        pnl1.setMaximumSize(new Dimension(120, 200));
        pnl1.setMinimumSize(new Dimension(120, 200));
        pnl1.setPreferredSize(new Dimension(120, 200));

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(5, 5, 5, 5);
        pnlBodyButtom.add(pnl1, gc);

        x = 10;
        y = 5;

        sb = new StringBuilder();
        // The bunker heading is two getWord results joined by a space.
        sb.append(TC0010OffHireInputDialog.this.getWord("COP986"));
        sb.append(" ");
        sb.append(TC0010OffHireInputDialog.this.getWord("COP661"));
        lblBunkerOffHire.setLangMessageID(sb.toString());
        lblBunkerOffHire.setSize(nameWidth, 20);
        lblBunkerOffHire.setLocation(x, y);
        pnl1.add(lblBunkerOffHire);

        // Buttons sit at x 50 inside the heading panel, which is 120 wide. The add button's y is 5
        // + 20 + 10 = 35, and delete starts directly under it at the height add reports.
        x = 50;
        y = lblBunkerOffHire.getY() + lblBunkerOffHire.getHeight() + 10;

        btnAdd.setLangMessageID("C01343");
        btnAdd.setSize(20, 60);
        btnAdd.setLocation(x, y);
        pnl1.add(btnAdd);

        y = btnAdd.getY() + btnAdd.getHeight();

        btnDel.setLangMessageID("C01381");
        btnDel.setSize(20, 60);
        btnDel.setLocation(x, y);
        pnl1.add(btnDel);

        // Bunker用テーブル
        gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 2;
        gc.weightx = 0.5;
        gc.weighty = 0.5;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(0, 0, 0, 0);
        // Zero insets let the bunker table sit flush beside pnl1 in row 2.
        pnlBodyButtom.add(tblBunker, gc);

        // 水平線
        TGuiUtil.setComponentSize(spr4, new Dimension(1000, 3));
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 3;
        gc.gridwidth = 2;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(5, 0, 5, 0);
        pnlBodyButtom.add(spr4, gc);

        // ヘッダパネル
        TPanel pnl2 = new TPanel();
        pnl2.setLayout(null);
        pnl2.setMaximumSize(new Dimension(120, 200));
        pnl2.setMinimumSize(new Dimension(120, 200));
        pnl2.setPreferredSize(new Dimension(120, 200));

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 4;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(5, 5, 5, 5);
        pnlBodyButtom.add(pnl2, gc);

        x = 10;
        y = 5;

        // その他のコストに関するOFF-HIRE
        sb = new StringBuilder();
        // Same heading scheme as the bunker block, with the second word taken from CTC0066 instead
        // of COP661.
        sb.append(TC0010OffHireInputDialog.this.getWord("COP986"));
        sb.append(" ");
        sb.append(TC0010OffHireInputDialog.this.getWord("CTC0066"));

        lblOtherOffHire.setLangMessageID(sb.toString());
        lblOtherOffHire.setSize(nameWidth, 20);
        lblOtherOffHire.setLocation(x, y);
        pnl2.add(lblOtherOffHire);

        x = 50;
        y = lblOtherOffHire.getY() + lblOtherOffHire.getHeight() + 10;

        // 追加
        btnAddOther.setLangMessageID("C01343");
        // btnAddOther and btnDelOther reuse the C01343 and C01381 keys and the 20, 60 size of the
        // bunker buttons, at the same x 50 and y 35 within pnl2.
        btnAddOther.setSize(20, 60);
        btnAddOther.setLocation(x, y);
        pnl2.add(btnAddOther);

        y = btnAddOther.getY() + btnAddOther.getHeight();

        // 削除
        btnDelOther.setLangMessageID("C01381");
        btnDelOther.setSize(20, 60);
        btnDelOther.setLocation(x, y);
        pnl2.add(btnDelOther);

        // Other用テーブル
        gc = new GridBagConstraints();
        // tblOther takes row 4 of column 1 beside pnl2, with the same weights as the other two
        // tables.
        gc.gridx = 1;
        gc.gridy = 4;
        gc.weightx = 0.5;
        gc.weighty = 0.5;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(0, 0, 0, 0);
        pnlBodyButtom.add(tblOther, gc);

    }

    /**
     * TABインデックス設定
     */
    @Override
    public void setTabIndex() {

        // Numbers start at 1 and rise by one per call, so the list order sets the traversal order.
        // The company-vessel group gets 1, and the controls run down the top panel to the loss
        // table at 20, add at 21, delete at 22 and the bunker table at 23. Search, settle and
        // close take 24 to 26, although they sit in the header.
        int tabIndex = 1;

        ctrlCompanyVessel.setTabControlNo(tabIndex++);
        ctrlCharterer.setTabControlNo(tabIndex++);
        ctrlContractType.setTabControlNo(tabIndex++);
        ctrlCurrency.setTabControlNo(tabIndex++);
        ctrlPlace.setTabControlNo(tabIndex++);
        ctrlReason1.setTabControlNo(tabIndex++);
        ctrlReason2.setTabControlNo(tabIndex++);
        ctrlReason3.setTabControlNo(tabIndex++);
        ctrlReason4.setTabControlNo(tabIndex++);
        // Each date range and its day, hour, minute and day-count fields take consecutive numbers:
        // 10 to 14 for off-hire and 15 to 19 for agreement.
        ctrlOffHirePeriod.setTabControlNo(tabIndex++);
        ctrlOffHireDay.setTabControlNo(tabIndex++);
        ctrlOffHireHour.setTabControlNo(tabIndex++);
        ctrlOffHireMinute.setTabControlNo(tabIndex++);
        ctrlOffHireDays.setTabControlNo(tabIndex++);
        ctrlAgreementPeriod.setTabControlNo(tabIndex++);
        ctrlAgreementDay.setTabControlNo(tabIndex++);
        ctrlAgreementHour.setTabControlNo(tabIndex++);
        ctrlAgreementMinute.setTabControlNo(tabIndex++);
        ctrlAgreementDays.setTabControlNo(tabIndex++);
        // Adding a control anywhere in this list shifts the number of every control after it.
        tblOffHire.setTabControlNo(tabIndex++);
        btnAdd.setTabControlNo(tabIndex++);
        btnDel.setTabControlNo(tabIndex++);
        tblBunker.setTabControlNo(tabIndex++);
        btnSearch.setTabControlNo(tabIndex++);
        btnSettle.setTabControlNo(tabIndex++);
        btnClose.setTabControlNo(tabIndex++);

    }

}
