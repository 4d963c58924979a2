/*
 * Builds the borrowing slip-entry screen: a header row of three shortcut buttons, a fixed-height
 * filter area (date range, department, six management references, processing division, contract
 * type, creation type) and a table whose columns are keyed by the SC_LM0020 enum. The constructor
 * passes the company to the parent, stores the LM configuration, defines the table columns from
 * that configuration and the company's account settings, then calls restoreComponent and disables
 * the action buttons. initComponents creates the controls and allocateComponents positions them,
 * using parent fields such as pnlHeader, pnlBody and gc. setTabIndex numbers the controls for
 * keyboard traversal.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioTitlePanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement2Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement3Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement4Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement5Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement6Reference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CreateType;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.ui.TProcessDivisionSelector;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 借入起票パネル
 */
public class LM0020BorrowProcessingPanel extends TMainPanel {

    /** 明細起票ボタン */
    public TImageButton btnEnterSlip;

    /** 明細削除ボタン */
    public TImageButton btnDelete;

    /** 表示ボタン */
    public TImageButton btnSearch;

    /** 部門 */
    public TDepartmentReference ctrlDepartment;

    /** 管理1 入力エリアパネル */
    public TManagement1Reference ctrlManagement1;

    /** 管理2 入力エリアパネル */
    public TManagement2Reference ctrlManagement2;

    /** 管理3 入力エリアパネル */
    public TManagement3Reference ctrlManagement3;

    /** 管理4 入力エリアパネル */
    public TManagement4Reference ctrlManagement4;

    /** 管理5 入力エリアパネル */
    public TManagement5Reference ctrlManagement5;

    /** 管理6 入力エリアパネル */
    public TManagement6Reference ctrlManagement6;

    /** 借入日範囲 */
    public TSlipDateRange ctrlBorrowedDateRange;

    /** 種類 */
    public TEnumRadioTitlePanel<ContractType> ctrlContractType;

    /** 作成区分 */
    public TEnumRadioTitlePanel<CreateType> ctrlCreateType;

    /** 処理区分 */
    public TProcessDivisionSelector ctrlProcessingDivision;

    /** Grid */
    public TTable ssJournal;

    /** パネルヘッダ */
    public TPanel pnlBodyHeader;

    /** LM設定 */
    protected LM_CTL_MST LMconfig;

    /**
     * initSpreadSheet adds exactly one table column for each constant, in the same order as
     * declared here, so a new constant needs a matching addColumn call there.
     */
    public static enum SC_LM0020 {

        /** 選択 */
        SELECT,

        /** 会社コード */
        KAI_CODE,

        /** 会社名称 */
        KAI_NAME,

        /** 借入番号 */
        KARI_NO,

        /** 資本区分 */
        CAPITAL_KBN,

        /** 種類 */
        CONTRACT_KBN,

        /** 取引先コード */
        TRI_CODE,

        /** 取引先名称 */
        TRI_NAME,

        /** 使用者コード */
        USE_CODE,

        /** 使用者名称 */
        USE_NAME,

        /** 部門コード */
        DEP_CODE,

        /** 部門名称 */
        DEP_NAME,

        /** 管理1コード */
        KNR1_CODE,

        /** 管理1名 */
        KNR1_NAME,

        /** 管理2コード */
        KNR2_CODE,

        /** 管理2名 */
        KNR2_NAME,

        /** 管理3コード */
        KNR3_CODE,

        /** 管理3名 */
        KNR3_NAME,

        /** 管理4コード */
        KNR4_CODE,

        /** 管理4名 */
        KNR4_NAME,

        /** 管理5コード */
        KNR5_CODE,

        /** 管理5名 */
        KNR5_NAME,

        /** 管理6コード */
        KNR6_CODE,

        /** 管理6名 */
        KNR6_NAME,

        /** 借入日 */
        KARI_DATE,

        /** 通貨 */
        CUR_CODE,

        /** 通貨レート */
        CUR_RATE,

        /** 金額 */
        KIN,

        /** 入金額 */
        IN_KIN,

        /** 元伝票番号 */
        MOTO_NO,

        /** 銀行取引日 */
        BNK_DATE,

        /** 借入金額 */
        KARI_KIN,

        /** 起票日 */
        SLIP_DATE,

        /** 起票番号 */
        SLIP_NO,

        /** 借入情報 */
        LOAN_INFO

    }

    /**
     * @param company
     * @param LMconfig
     */
    public LM0020BorrowProcessingPanel(Company company, LM_CTL_MST LMconfig) {
        // The parent is built first; initSpreadSheet below dereferences ssJournal and
        // this.company, so both must be set by the time this call returns.
        super(company);

        // Assigned before initSpreadSheet because the six management column widths are read from
        // this configuration there; a null value would fail at that point.
        this.LMconfig = LMconfig;

        // スプレッドの初期化
        initSpreadSheet();

        // Runs after the columns are defined and before controlSetting, so the two action buttons
        // end up disabled whatever state this call leaves them in.
        restoreComponent();

        // コンポーネントの制御
        controlSetting();
    }

    /**
     * コンポーネントの初期化
     *
     */
    public void initComponents() {

        // 表示ボタン
        btnSearch = new TImageButton(IconType.SEARCH);

        // 明細起票ボタン
        btnEnterSlip = new TImageButton(IconType.SETTLE);

        // 処理区分
        ctrlProcessingDivision = new TProcessDivisionSelector();

        // ヘッダ部パネル
        pnlBodyHeader = new TPanel();

        // 日付
        ctrlBorrowedDateRange = new TSlipDateRange();

        // Grid
        ssJournal = new TTable();

        // 明細削除ボタン
        btnDelete = new TImageButton(IconType.DELETE);

        // 部門
        ctrlDepartment = new TDepartmentReference();

        // 管理1
        ctrlManagement1 = new TManagement1Reference();

        // 管理2
        ctrlManagement2 = new TManagement2Reference();

        // 管理3
        ctrlManagement3 = new TManagement3Reference();

        // 管理4
        ctrlManagement4 = new TManagement4Reference();

        // 管理5
        ctrlManagement5 = new TManagement5Reference();

        // 管理6
        ctrlManagement6 = new TManagement6Reference();

        // 種類
        ctrlContractType = new TEnumRadioTitlePanel<ContractType>();

        // 作成区分
        ctrlCreateType = new TEnumRadioTitlePanel<CreateType>();

    }

    /**
     * コンポーネントの配置
     *
     */
    public void allocateComponents() {

        // x and y walk left to right across the header button row, starting 30 pixels from the
        // left and 10 from the top.
        int x = 30;
        int y = 10;

        // 表示ボタン
        btnSearch.setLangMessageID("C00155");
        // Shortcuts: F1 searches, F8 enters slips and F5 deletes rows.
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setSize(25, 130);
        btnSearch.setLocation(x, y);
        // The buttons go on the parent's header panel, not on pnlBodyHeader.
        pnlHeader.add(btnSearch);

        // 明細起票ボタン
        x += btnSearch.getWidth() + 130;
        // Placed to the right of the search button, offset by that button's width plus a 130-pixel
        // gap.
        btnEnterSlip.setLangMessageID("C03053");
        btnEnterSlip.setSize(25, 130);
        btnEnterSlip.setLocation(x, y);
        // Starts disabled; controlSetting disables it again after construction.
        btnEnterSlip.setEnabled(false);
        btnEnterSlip.setShortcutKey(KeyEvent.VK_F8);
        pnlHeader.add(btnEnterSlip);

        // 明細削除ボタン
        x += btnEnterSlip.getWidth() + 30;
        // Offset from the slip button by that button's width plus 30 pixels.
        btnDelete.setLangMessageID("C01544"); // 削除
        btnDelete.setSize(25, 130);
        btnDelete.setLocation(x, y);
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        pnlHeader.add(btnDelete);

        // ヘッダー部設定
        pnlBodyHeader.setLayout(null);
        // Height is fixed at 195 pixels; with a null layout the panel does not grow to fit its
        // children, so any control placed lower than that is cut off.
        TGuiUtil.setComponentSize(pnlBodyHeader, new Dimension(0, 195));
        // Row 0 of the body's GridBag stretches horizontally (weightx 1) but has weighty 0, so all
        // extra vertical space goes to the table in row 1.
        gc = new GridBagConstraints();
        gc.gridy = 0;
        gc.weightx = 1;
        gc.fill = GridBagConstraints.BOTH;
        gc.anchor = GridBagConstraints.NORTHWEST;
        pnlBody.add(pnlBodyHeader, gc);

        // Coordinates restart inside the filter panel, relative to its top-left corner.
        x = 10;
        y = 10;

        // 日付
        ctrlBorrowedDateRange.setLabelFrom("C02815", 80);
        ctrlBorrowedDateRange.setLocation(x, y);
        pnlBodyHeader.add(ctrlBorrowedDateRange);

        // 部門
        x += 5;
        // The reference column is indented 5 pixels (x becomes 15) and starts 5 pixels below the
        // date range.
        y += ctrlBorrowedDateRange.getHeight() + 5;
        ctrlDepartment.btn.setLangMessageID("C00863");
        ctrlDepartment.setLocation(x, y);
        pnlBodyHeader.add(ctrlDepartment);

        // 管理1
        y += ctrlDepartment.getHeight() + 5;
        // Management rows follow with no extra gap, each at the previous row's y plus its height;
        // changing one control's height shifts every row below it.
        ctrlManagement1.setLocation(x, y);
        pnlBodyHeader.add(ctrlManagement1);

        // 管理2
        y += ctrlManagement1.getHeight();
        ctrlManagement2.setLocation(x, y);
        pnlBodyHeader.add(ctrlManagement2);

        // 管理3
        y += ctrlManagement2.getHeight();
        ctrlManagement3.setLocation(x, y);
        pnlBodyHeader.add(ctrlManagement3);

        // 管理4
        y += ctrlManagement3.getHeight();
        ctrlManagement4.setLocation(x, y);
        pnlBodyHeader.add(ctrlManagement4);

        // 管理5
        y += ctrlManagement4.getHeight();
        ctrlManagement5.setLocation(x, y);
        pnlBodyHeader.add(ctrlManagement5);

        // 管理6
        y += ctrlManagement5.getHeight();
        ctrlManagement6.setLocation(x, y);
        pnlBodyHeader.add(ctrlManagement6);

        // 処理
        x += ctrlDepartment.getWidth() + 5;
        // Second column: x moves past the department control plus 5 pixels and y returns to the
        // date range's top, so the processing division sits level with the date.
        y = ctrlBorrowedDateRange.getY();
        // Sets the labels of the two check boxes inside the processing division selector.
        ctrlProcessingDivision.chkConfirmationDetailsPrint.setLangMessageID("CLM0376");
        ctrlProcessingDivision.chkDateTrayCase.setLangMessageID("CLM0377");
        ctrlProcessingDivision.setLocation(x, y);
        pnlBodyHeader.add(ctrlProcessingDivision);

        // 種類
        x += ctrlProcessingDivision.getWidth() + 5;
        ctrlContractType.setLangMessageID("CLM0061"); // 種類
        // Radio slots are 55, 55 and 75 pixels wide, giving the lease option the widest slot.
        ctrlContractType.addRadioButton(ContractType.LOAN, 55);
        ctrlContractType.addRadioButton(ContractType.CREDIT, 55);
        ctrlContractType.addRadioButton(ContractType.LEASE, 75);
        ctrlContractType.setLocation(x, y);
        pnlBodyHeader.add(ctrlContractType);

        // 作成区分
        y += ctrlContractType.getHeight() + 5;
        // Creation type sits under the contract type, at the same x and 5 pixels below it.
        ctrlCreateType.setLangMessageID("CLM0378");
        ctrlCreateType.addRadioButton(CreateType.None, 70);
        ctrlCreateType.addRadioButton(CreateType.Created, 70);
        ctrlCreateType.setLocation(x, y);
        pnlBodyHeader.add(ctrlCreateType);

        // Grid
        gc = new GridBagConstraints();
        // Row 1 takes all extra space in both directions (weightx and weighty 1), with 10-pixel
        // top and bottom and 30-pixel side insets.
        gc.gridy = 1;
        gc.insets = new Insets(10, 30, 10, 30);
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.anchor = GridBagConstraints.NORTHWEST;
        pnlBody.add(ssJournal, gc);

    }

    /**
     * スプレッドの初期化
     */
    protected void initSpreadSheet() {

        // Supplies the company's display names for the six management items, used as the first
        // part of their column headers.
        AccountConfig ac = this.company.getAccountConfig();

        // Read once so both company columns follow the same choice; when false they are still
        // added, with width -1 instead of 100, keeping the column order aligned with the enum.
        boolean showCompany = showCompany();

        // 値入力コンポーネント
        ssJournal.addColumn(SC_LM0020.SELECT, "C00324", 30, TCheckBox.class);
        ssJournal.addColumn(SC_LM0020.KAI_CODE, "C00596", showCompany ? 100 : -1);
        ssJournal.addColumn(SC_LM0020.KAI_NAME, "C00053", showCompany ? 100 : -1);
        ssJournal.addColumn(SC_LM0020.KARI_NO, "C01895", 125);
        // Classification columns are centred; the rate and amount columns further down are
        // right-aligned.
        ssJournal.addColumn(SC_LM0020.CAPITAL_KBN, "C03055", 60, SwingConstants.CENTER);
        ssJournal.addColumn(SC_LM0020.CONTRACT_KBN, "CLM0061", 60, SwingConstants.CENTER);
        ssJournal.addColumn(SC_LM0020.TRI_CODE, "C02689", 75);
        ssJournal.addColumn(SC_LM0020.TRI_NAME, "C02690", 110);
        ssJournal.addColumn(SC_LM0020.USE_CODE, "C00650", 105);
        ssJournal.addColumn(SC_LM0020.USE_NAME, "C00533", 75);
        ssJournal.addColumn(SC_LM0020.DEP_CODE, "C00571", 75);
        ssJournal.addColumn(SC_LM0020.DEP_NAME, "C10538", 85);

        // Each management pair gets width 75 when its LMconfig flag is on and -1 when it is off;
        // for example, with flag 3 off, KNR3_CODE and KNR3_NAME are both added with -1.
        int code = 75;
        int name = 75;
        int code_wid = LMconfig.isLM_KNR_KBN_1() ? code : -1;
        int name_wid = LMconfig.isLM_KNR_KBN_1() ? name : -1;
        // Each header is the company's own name for the item plus a suffix word, so the headers
        // change with the account configuration.
        ssJournal.addColumn(SC_LM0020.KNR1_CODE, ac.getManagement1Name() + getWord("C00174"), code_wid);
        ssJournal.addColumn(SC_LM0020.KNR1_NAME, ac.getManagement1Name() + getWord("C00518"), name_wid);
        code_wid = LMconfig.isLM_KNR_KBN_2() ? code : -1;
        name_wid = LMconfig.isLM_KNR_KBN_2() ? name : -1;
        ssJournal.addColumn(SC_LM0020.KNR2_CODE, ac.getManagement2Name() + getWord("C00174"), code_wid);
        ssJournal.addColumn(SC_LM0020.KNR2_NAME, ac.getManagement2Name() + getWord("C00518"), name_wid);
        code_wid = LMconfig.isLM_KNR_KBN_3() ? code : -1;
        name_wid = LMconfig.isLM_KNR_KBN_3() ? name : -1;
        ssJournal.addColumn(SC_LM0020.KNR3_CODE, ac.getManagement3Name() + getWord("C00174"), code_wid);
        ssJournal.addColumn(SC_LM0020.KNR3_NAME, ac.getManagement3Name() + getWord("C00518"), name_wid);
        code_wid = LMconfig.isLM_KNR_KBN_4() ? code : -1;
        name_wid = LMconfig.isLM_KNR_KBN_4() ? name : -1;
        ssJournal.addColumn(SC_LM0020.KNR4_CODE, ac.getManagement4Name() + getWord("C00174"), code_wid);
        ssJournal.addColumn(SC_LM0020.KNR4_NAME, ac.getManagement4Name() + getWord("C00518"), name_wid);
        code_wid = LMconfig.isLM_KNR_KBN_5() ? code : -1;
        name_wid = LMconfig.isLM_KNR_KBN_5() ? name : -1;
        ssJournal.addColumn(SC_LM0020.KNR5_CODE, ac.getManagement5Name() + getWord("C00174"), code_wid);
        ssJournal.addColumn(SC_LM0020.KNR5_NAME, ac.getManagement5Name() + getWord("C00518"), name_wid);
        code_wid = LMconfig.isLM_KNR_KBN_6() ? code : -1;
        name_wid = LMconfig.isLM_KNR_KBN_6() ? code : -1;
        ssJournal.addColumn(SC_LM0020.KNR6_CODE, ac.getManagement6Name() + getWord("C00174"), code_wid);
        ssJournal.addColumn(SC_LM0020.KNR6_NAME, ac.getManagement6Name() + getWord("C00518"), name_wid);

        ssJournal.addColumn(SC_LM0020.KARI_DATE, "C02815", 75, SwingConstants.CENTER);
        ssJournal.addColumn(SC_LM0020.CUR_CODE, "C00371", 30, SwingConstants.CENTER);
        ssJournal.addColumn(SC_LM0020.CUR_RATE, "C00556", 60, SwingConstants.RIGHT);
        ssJournal.addColumn(SC_LM0020.KIN, "C02887", 85, SwingConstants.RIGHT);
        ssJournal.addColumn(SC_LM0020.IN_KIN, "C02696", 85, SwingConstants.RIGHT);
        ssJournal.addColumn(SC_LM0020.MOTO_NO, "C02858", 125);
        ssJournal.addColumn(SC_LM0020.BNK_DATE, "C03074", 95, SwingConstants.CENTER);
        ssJournal.addColumn(SC_LM0020.KARI_KIN, "C01932", 85, SwingConstants.RIGHT);
        // These two headers are resolved with getWord here, whereas the other fixed headers pass
        // only the message ID.
        ssJournal.addColumn(SC_LM0020.SLIP_DATE, getWord("CLM0379"), 80, SwingConstants.CENTER); // 起票日
        ssJournal.addColumn(SC_LM0020.SLIP_NO, getWord("CLM0380"), 135); // 起票番号
        // The last column has an empty header and width -1, the same width the switched-off
        // columns above receive.
        ssJournal.addColumn(SC_LM0020.LOAN_INFO, "", -1);
    }

    /**
     * 会社カラムの表示有無
     *
     * @return 会社カラムの表示有無
     */
    protected boolean showCompany() {
        // Always false here. It is protected and is reached from the constructor through
        // initSpreadSheet, so a subclass override runs before that subclass's own field
        // initializers and must not rely on them.
        return false;
    }

    /**
     * コントロールの設定
     */
    public void controlSetting() {
        // ボタン制御
        btnEnterSlip.setEnabled(false);
        // Unlike the slip button, the delete button is disabled only here, not in
        // allocateComponents.
        btnDelete.setEnabled(false);
    }

    /**
     * TabIndexの設定
     *
     */
    public void setTabIndex() {
        // Numbers follow screen order: the filters first (date range 1 through creation type 11),
        // then the table 12, then the search 13, slip 14 and delete 15 buttons.
        int i = 1;

        ctrlBorrowedDateRange.setTabControlNo(i++);// 日付
        ctrlDepartment.setTabControlNo(i++);// 部門
        ctrlManagement1.setTabControlNo(i++);// 管理1
        ctrlManagement2.setTabControlNo(i++);// 管理2
        ctrlManagement3.setTabControlNo(i++);// 管理3
        ctrlManagement4.setTabControlNo(i++);// 管理4
        ctrlManagement5.setTabControlNo(i++);// 管理5
        ctrlManagement6.setTabControlNo(i++);// 管理6
        ctrlProcessingDivision.setTabControlNo(i++);// 処理
        ctrlContractType.setTabControlNo(i++);// 種類
        ctrlCreateType.setTabControlNo(i++);// 作成区分
        ssJournal.setTabControlNo(i++);// スプレッド
        btnSearch.setTabControlNo(i++);// 表示ボタン
        btnEnterSlip.setTabControlNo(i++);// 明細起票ボタン
        btnDelete.setTabControlNo(i++);// 明細削除ボタン
    }

}
