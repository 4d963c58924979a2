/*
 * Builds the layout of a dialog for a TC payment schedule: a header with settle, Excel and close
 * buttons, a fixed-height top panel of charterer, contract and hire filters, and a schedule table
 * below it. initComponents creates the controls and then calls initTable, which makes one editor
 * component per editable column and registers all the columns in display order. allocateComponents
 * then sizes and places the controls, and setTabIndex numbers the focus order. Because
 * allocateComponents and setTabIndex use the fields, initComponents must run first, and initTable
 * needs tbl to exist already.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableComponent;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.tc.define.TccScheduleColumns;

/**
 * 支払書作成(TC)のリストを表示するダイアログ
 */
public class TC0070TCPaymentScheduleDialog extends TDialog {

    /** 決定ボタン */
    protected TImageButton btnSettle;

    /** Excel出力 */
    protected TImageButton btnExcel;

    /** 閉じるボタン */
    protected TButton btnClose;

    /** スケジュール作成ボタン */
    protected TButton btnScheduleCreate;

    /** Body上部分 */
    protected TPanel pnlBodyTop;

    /** Body下部分 */
    protected TPanel pnlBodyButtom;

    // ---------------------------------------------------------
    // Bodyコンポネント 開始
    // ---------------------------------------------------------

    /** 会社・船 */
    protected TCompanyVesselGroup ctrlCompanyVessel;

    /** 用船者コンポーネント */
    protected TCustomerReference ctrlCharterer;

    /** 契約No */
    protected TLabelField ctrlContractNo;

    /** DEL/REDEL */
    protected TDateRange ctrlDelivery;

    /** PAY IN */
    protected TLabelField ctrlPayIn;

    /** サイクル */
    protected TLabelField ctrlCycle;

    /** 支払期日 */
    protected TLabelNumericField ctrlDueDate;

    /** HIRE TYPE */
    protected TLabelField ctrlHireType;

    /** 行追加ボタン */
    protected TButton btnAdd;

    /** 行削除ボタン */
    protected TButton btnDel;

    /** テーブル */
    protected TTable tbl;

    // ---------------------------------------------------------
    // Bodyコンポネント 終了
    // ---------------------------------------------------------

    // ---------------------------------------------------------
    // テーブルコンポネント 開始
    // ---------------------------------------------------------

    /** SCHEDULE COUNT テーブルコンポネント */
    protected TNumericField numCOUNT;

    /** DUE DATE テーブルコンポネント */
    protected TPopupCalendar datDUE_DATE;

    /** FROM テーブルコンポネント */
    protected TPopupCalendar datFROM;

    /** TO テーブルコンポネント */
    protected TPopupCalendar datTO;

    /** DAYS テーブルコンポネント */
    protected TNumericField numDAYS;

    /** HIRE RATE テーブルコンポネント */
    protected TNumericField numHIRE_RATE;

    /** HIRE テーブルコンポネント */
    protected TNumericField numHIRE;

    /** ADD COMM テーブルコンポネント */
    protected TNumericField numADD_COMM;

    /** BROKERAGE テーブルコンポネント */
    protected TNumericField numBROKERAGE;

    /** CVE テーブルコンポネント */
    protected TNumericField numCVE;

    /** BB C/HIRE テーブルコンポネント */
    protected TNumericField numBBC_HIRE;

    /** SM FEE テーブルコンポネント */
    protected TNumericField numSM_FEE;

    /** HIRE ITEM テーブルコンポネント */
    protected TTextField txtHIRE_ITEM;

    /** ADD COMM ITEM テーブルコンポネント */
    protected TTextField txtADD_COMM_ITEM;

    /** CVE ITEM テーブルコンポネント */
    protected TTextField txtCVE_ITEM;

    /** REMARK テーブルコンポネント */
    protected TTextField txtREMARK;

    // ---------------------------------------------------------
    // テーブルコンポネント 終了
    // ---------------------------------------------------------

    /**
     * コンストラクタ
     * 
     * @param comp
     * @param parent 親ダイアログ
     * @param mordal
     */
    public TC0070TCPaymentScheduleDialog(Company comp, Frame parent, boolean mordal) {
        // The parent receives the company, owner frame and modality unchanged; the title comes
        // from the word looked up for its message key, not from a literal.
        super(comp, parent, mordal);
        setTitle(getWord("COW228"));

    }

    /**
     * Only instantiates components; captions, sizes and positions are set later in
     * allocateComponents, so a control added here also needs placing there and, if it should take
     * focus, a number in setTabIndex.
     */
    @Override
    public void initComponents() {

        btnSettle = new TImageButton(IconType.SETTLE);
        btnExcel = new TImageButton(IconType.EXCEL);
        btnClose = new TButton();

        // 以下、動的コンポネント設定
        pnlBodyTop = new TPanel();
        pnlBodyButtom = new TPanel();
        ctrlCompanyVessel = new TCompanyVesselGroup();
        ctrlCharterer = new TCustomerReference();
        ctrlContractNo = new TLabelField();
        ctrlDelivery = new TDateRange(5);
        ctrlHireType = new TLabelField();
        ctrlDueDate = new TLabelNumericField();
        ctrlPayIn = new TLabelField();
        ctrlCycle = new TLabelField();
        btnScheduleCreate = new TButton();
        btnAdd = new TButton();
        btnDel = new TButton();
        // tbl must exist before initTable runs, because every addColumn call there writes to it.
        tbl = new TTable();

        // テーブル内コンポネント設定
        initTable();
    }

    /**
     * The order of the addColumn calls below is the left-to-right column order, so a new column
     * goes where it should appear.
     */
    protected void initTable() {
        // テーブル 動的コンポネントインスタンス
        numCOUNT = new TNumericField();
        datDUE_DATE = new TPopupCalendar(3);
        datFROM = new TPopupCalendar(5);
        datTO = new TPopupCalendar(5);
        numDAYS = new TNumericField();
        numHIRE_RATE = new TNumericField();
        numHIRE = new TNumericField();
        numADD_COMM = new TNumericField();
        numBROKERAGE = new TNumericField();
        numCVE = new TNumericField();
        numBBC_HIRE = new TNumericField();
        numSM_FEE = new TNumericField();
        txtHIRE_ITEM = new TTextField();
        txtADD_COMM_ITEM = new TTextField();
        txtCVE_ITEM = new TTextField();
        txtREMARK = new TTextField();

        // 領域設定
        numCOUNT.setMaxLength(3);
        numCOUNT.isPositiveOnly();
        // REMARK text is capped at 80 characters; the count editor was capped at 3 characters just
        // above, so a three-digit value such as 999 is the largest count that fits.
        txtREMARK.setMaxLength(80);

        // FROM and TO get calendar type 5 here in addition to the 5 passed to their constructors;
        // DUE_DATE was built with 3 and is not changed.
        datFROM.setCalendarType(5);
        datTO.setCalendarType(5);

        // テーブルにカラムを追加
        addColumn(TccScheduleColumns.BEAN, false);
        // BEAN, registered just above, is added hidden and without an editor through the boolean
        // overload; COUNT onward carry editors.
        addColumn(TccScheduleColumns.COUNT, numCOUNT);
        addColumn(TccScheduleColumns.DUE_DATE, datDUE_DATE);
        addColumn(TccScheduleColumns.FROM, datFROM);
        addColumn(TccScheduleColumns.TO, datTO);
        addColumn(TccScheduleColumns.DAYS, numDAYS);
        addColumn(TccScheduleColumns.HIRE_RATE, numHIRE_RATE);
        addColumn(TccScheduleColumns.HIRE, numHIRE);
        addColumn(TccScheduleColumns.ADD_COMM, numADD_COMM);
        addColumn(TccScheduleColumns.CVE, numCVE);
        addColumn(TccScheduleColumns.BROKERAGE, numBROKERAGE);
        addColumn(TccScheduleColumns.BBC_HIRE, numBBC_HIRE);
        addColumn(TccScheduleColumns.SM_FEE, numSM_FEE);
        addColumn(TccScheduleColumns.HIRE_ITEM, txtHIRE_ITEM);
        addColumn(TccScheduleColumns.ADD_COMM_ITEM, txtADD_COMM_ITEM);
        addColumn(TccScheduleColumns.CVE_ITEM, txtCVE_ITEM);
        addColumn(TccScheduleColumns.REMARK, txtREMARK);
        // SLIP_NO goes through the same boolean overload but visible, so it shows as the last
        // column without an editor; after it, sorting is switched off so rows are not reordered by
        // sorting.
        addColumn(TccScheduleColumns.SLIP_NO, true);

        // ソート不可
        tbl.setSortOff();

    }

    /**
     * テーブルにカラムを追加
     * 
     * @param key
     * @param visible 表示/非表示
     */
    public void addColumn(TccScheduleColumns key, boolean visible) {
        // Passes null in place of the column key, a left alignment and the visible flag, with no
        // editor component; only the header text, via getWord on the key's name, and the width
        // come from the key.
        tbl.addColumn(null, getWord(key.getName()), key.getWidth(), SwingConstants.LEFT, visible);
    }

    /**
     * テーブルにカラムを追加
     * 
     * @param key
     * @param comp
     */
    protected void addColumn(TccScheduleColumns key, TTableComponent comp) {
        // Unlike the boolean overload, passes the key itself along with the looked-up header text,
        // the key's width and the editor, so the column is tied to its key and edited through
        // comp.
        tbl.addColumn(key, getWord(key.getName()), key.getWidth(), comp);
    }

    /**
     * Places every control by explicit coordinates in the header and the top panel, then adds the
     * top and bottom panels to pnlBody with GridBag constraints. Most positions are computed from
     * a control already placed, so moving or resizing one shifts those laid out after it, and the
     * order of the blocks matters.
     */
    @Override
    public void allocateComponents() {

        int x = 0;
        int y = 0;

        // メイン画面サイズ設定
        setSize(1150, 500);

        // 右側から設定
        btnClose.setLangMessageID("C01747");
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        // Close is right-aligned first, 30 pixels in from the dialog width set above; Excel and
        // settle then chain leftwards with 10-pixel gaps. For example, if getWidth() returned 110
        // for close, x would be 1150 - 110 - 30 = 1010.
        x = getWidth() - btnClose.getWidth() - 30;
        y = 10;
        btnClose.setLocation(x, y);
        pnlHeader.add(btnClose);

        // Excel出力ボタン
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F6);
        btnExcel.setSize(25, 130);
        x = btnClose.getX() - btnExcel.getWidth() - 10;
        y = 10;
        btnExcel.setLocation(x, y);
        pnlHeader.add(btnExcel);

        // 確定ボタン
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        // Settle comes last in the header because its x depends on btnExcel's x, which in turn
        // depends on btnClose's.
        x = btnExcel.getX() - btnSettle.getWidth() - 10;
        y = 10;
        btnSettle.setLocation(x, y);
        pnlHeader.add(btnSettle);

        // Bodyレイアウト設定
        pnlBodyTop.setLayout(null);
        // Because the top panel uses absolute positioning, its height is pinned at 120 by setting
        // maximum, minimum and preferred sizes alike; the controls placed inside must fit in that
        // height.
        pnlBodyTop.setMaximumSize(new Dimension(0, 120));
        pnlBodyTop.setMinimumSize(new Dimension(0, 120));
        pnlBodyTop.setPreferredSize(new Dimension(0, 120));

        // A fresh GridBagConstraints is created for each add so that fields set earlier, such as
        // gridy, weights or insets, don't carry into the next component.
        gc = new GridBagConstraints();
        // Row 0 with horizontal fill and no weights: the top panel spans the width but takes no
        // extra height, leaving that to the bottom panel at gridy 1.
        gc.gridy = 0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(10, 10, 0, 5);
        pnlBody.add(pnlBodyTop, gc);

        // ---------------------------------------------------------
        // 全画面インスタンス、詳細設定 開始
        // ---------------------------------------------------------

        x = -45;
        y = 0;

        // コントロールサイズ設定
        int companySize = 80;
        int companyNameSize = 180;
        int labelWidth = 100;

        // Button and code fields share the width 80 and names use 180, for both company and
        // vessel; the same three values are reused for the charterer below.
        ctrlCompanyVessel.ctrlCompany.setButtonSize(companySize);
        ctrlCompanyVessel.ctrlCompany.setCodeSize(companySize);
        ctrlCompanyVessel.ctrlCompany.setNameSize(companyNameSize);

        ctrlCompanyVessel.ctrlVessel.setButtonSize(companySize);
        ctrlCompanyVessel.ctrlVessel.setCodeSize(companySize);
        ctrlCompanyVessel.ctrlVessel.setNameSize(companyNameSize);

        // resize() on each sub-control runs after its size setters and before the group is placed,
        // since the group's height is read below to put the charterer under it.
        ctrlCompanyVessel.ctrlCompany.resize();
        ctrlCompanyVessel.ctrlVessel.resize();

        // コントロールサイズ設定完了

        // ---------------------------------------------------------
        // 個別設定
        // ---------------------------------------------------------

        // 1行目 ヘッダー部分:会社, 船, 用船者
        ctrlCompanyVessel.setLocation(x, y);
        pnlBodyTop.add(ctrlCompanyVessel);

        // The charterer row goes directly under the company/vessel group: y is the group's bottom
        // edge, its y plus its height.
        x = 25;
        y = ctrlCompanyVessel.getY() + ctrlCompanyVessel.getHeight();
        // 用船者
        ctrlCharterer.setButtonSize(companySize);
        ctrlCharterer.setCodeSize(companySize);
        ctrlCharterer.setNameSize(companyNameSize);
        ctrlCharterer.btn.setLangMessageID("COW141");
        ctrlCharterer.setLocation(x, y);
        pnlBodyTop.add(ctrlCharterer);

        // 2行目 契約No, フィルター1
        x = 0;
        // The contract number row sits under the charterer at x 0, using the shared 100-pixel
        // label width.
        y = ctrlCharterer.getY() + ctrlCharterer.getHeight();
        // 契約No
        ctrlContractNo.setLabelSize(labelWidth);
        ctrlContractNo.setFieldSize(160);
        ctrlContractNo.setLangMessageID("COW142");
        ctrlContractNo.setLocation(x, y);
        pnlBodyTop.add(ctrlContractNo);

        // 1行目 DEL/REDEL, フィルター1
        x = ctrlCharterer.getX() + ctrlCharterer.getWidth() + 5;
        // The delivery range opens a right-hand column: x is 5 pixels past the charterer's right
        // edge and y is the company/vessel group's top, so it shares the first row.
        y = ctrlCompanyVessel.getY();
        ctrlDelivery.setLabelFrom("DEL/REDEL", labelWidth);
        ctrlDelivery.setSize(400, 20);
        ctrlDelivery.setLocation(x, y);
        pnlBodyTop.add(ctrlDelivery);

        // 3行目 HIRE TYPE, フィルター1
        y = ctrlDelivery.getY() + ctrlDelivery.getHeight();
        // HIRE TYPE keeps the delivery column's x and sits directly under the range.
        ctrlHireType.setLabelSize(labelWidth);
        ctrlHireType.setFieldSize(110);
        ctrlHireType.setLangMessageID("HIRE TYPE");
        ctrlHireType.setLocation(x, y);
        pnlBodyTop.add(ctrlHireType);

        // フィルター1
        x = ctrlHireType.getX() + ctrlHireType.getWidth();
        // PAY IN goes on the same row right after HIRE TYPE, with its field text centred.
        ctrlPayIn.getField().setHorizontalAlignment(SwingConstants.CENTER);
        ctrlPayIn.setLabelSize(80);
        ctrlPayIn.setFieldSize(50);
        ctrlPayIn.setLangMessageID("C01439");
        ctrlPayIn.setLocation(x, y);
        pnlBodyTop.add(ctrlPayIn);

        // 4行目 CYCLE, フィルター1
        x = ctrlHireType.getX();
        // CYCLE returns to the column's x under HIRE TYPE, and the due-date field then follows on
        // that row with the same label and field widths as PAY IN (80 and 50).
        y = ctrlHireType.getY() + ctrlHireType.getHeight();
        ctrlCycle.setLabelSize(labelWidth);
        ctrlCycle.setFieldSize(110);
        ctrlCycle.setLangMessageID("C02261");
        ctrlCycle.setLocation(x, y);
        pnlBodyTop.add(ctrlCycle);

        // フィルター1
        x = ctrlCycle.getX() + ctrlCycle.getWidth();
        ctrlDueDate.setLabelSize(80);
        ctrlDueDate.setFieldSize(50);
        ctrlDueDate.setLangMessageID("COW225");
        ctrlDueDate.setLocation(x, y);
        pnlBodyTop.add(ctrlDueDate);

        // 5行目 スケジュール作成ボタン, フィルター1
        x = ctrlCycle.getX() + ctrlCycle.getWidth();
        // The schedule button lines up under the due-date field, whose x is also CYCLE's right
        // edge, with a 10-pixel gap below the CYCLE row.
        y = ctrlCycle.getY() + ctrlCycle.getHeight() + 10;
        btnScheduleCreate.setLangMessageID("COP673");
        btnScheduleCreate.setShortcutKey(KeyEvent.VK_F2);
        btnScheduleCreate.setSize(30, 160);
        btnScheduleCreate.setLocation(x, y);
        pnlBodyTop.add(btnScheduleCreate);

        // 6行目 追加ボタン, 削除ボタン
        x = 5;
        // Add and delete use fixed coordinates rather than neighbours: y is 95 inside the 120-high
        // top panel, and delete sits flush against add's right edge with no gap.
        y = 95;
        btnAdd.setLangMessageID("C01343");
        btnAdd.setSize(25, 50);
        btnAdd.setLocation(x, y);
        pnlBodyTop.add(btnAdd);

        x = btnAdd.getX() + btnAdd.getWidth();
        btnDel.setLangMessageID("C01381");
        btnDel.setSize(25, 50);
        btnDel.setLocation(x, y);
        pnlBodyTop.add(btnDel);

        // Body下部分 レイアウト設定
        pnlBodyButtom.setLayout(new GridBagLayout());
        // The bottom panel takes row 1 with weight 1 both ways and fills both ways, so it absorbs
        // the space left after the fixed-height top panel.
        gc = new GridBagConstraints();
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(0, 5, 5, 5);
        pnlBody.add(pnlBodyButtom, gc);

        // テーブル設定
        gc = new GridBagConstraints();
        // The table has both weights 1 and fills both ways, so it grows with the bottom panel; it
        // is the only component added to that GridBagLayout.
        gc.gridx = 0;
        gc.gridy = 1;
        gc.gridwidth = 4;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(0, 0, 0, 0);
        pnlBodyButtom.add(tbl, gc);

    }

    /**
     * Numbers controls from 1 in call order, so inserting a call shifts every number after it; the
     * filter controls come first, then the table, with the settle, Excel and close buttons last.
     */
    @Override
    public void setTabIndex() {
        int tabControlNo = 1;

        // 最初にヘッダー部分
        ctrlCompanyVessel.setTabControlNo(tabControlNo++);

        ctrlCharterer.setTabControlNo(tabControlNo++);
        ctrlDelivery.setTabControlNo(tabControlNo++);
        ctrlPayIn.setTabControlNo(tabControlNo++);
        ctrlCycle.setTabControlNo(tabControlNo++);
        btnScheduleCreate.setTabControlNo(tabControlNo++);
        btnAdd.setTabControlNo(tabControlNo++);
        btnDel.setTabControlNo(tabControlNo++);
        tbl.setTabControlNo(tabControlNo++);

        btnSettle.setTabControlNo(tabControlNo++);
        btnExcel.setTabControlNo(tabControlNo++);
        btnClose.setTabControlNo(tabControlNo++);
    }

}
