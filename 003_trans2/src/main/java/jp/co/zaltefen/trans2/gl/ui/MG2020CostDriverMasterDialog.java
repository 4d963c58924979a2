/*
 * Lays out a registration dialog for a cost driver table. It holds four code and name fields, two
 * grouped radio buttons choosing table or import-time specification, two combo boxes, and a nested
 * panel of mandatory-entry check boxes. initComponents creates the controls, allocateComponents
 * places them by absolute pixel coordinates and fills the table combo through tableComboBox, and
 * setTabIndex numbers the focus order. Each of the six management check boxes appears only when
 * the login company's account configuration enables that slot. allocateComponents and setTabIndex
 * dereference fields that initComponents creates, so initComponents must run first.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.bg.model.ui.TBudgetTypeComboBox;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TModelUIUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.define.CostDriverTableType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 経費配賦テーブルマスタ登録ダイアログ
 */
public class MG2020CostDriverMasterDialog extends TDialog {

    /** 決定 */
    public TImageButton btnSettle;

    /** 閉じる */
    public TButton btnClose;

    /**コード*/
    public TLabelField ctrlCostDriverCode;

    /**名称*/
    public TLabelField ctrlCostDriverName;

    /**略名*/
    public TLabelField ctrlCostDriverNames;

    /**カナ名*/
    public TLabelField ctrlCostDriverNamek;

    /** ラジオボタン テーブル指定 */
    public TRadioButton rdoTable;

    /** ラジオボタン インポート時指定 */
    public TRadioButton rdoImport;

    /** ButtonGroup [CostDriver] */
    public ButtonGroup bgCostDriver;

    /**インポートパネル*/
    public TPanel pnlCostDriver;

    /**テーブルコンボボックス*/
    public TLabelComboBox cmbTable;

    /** 項目コンボボックス */
    public TBudgetTypeComboBox cmbItem;

    /** 登録必須 */
    public TPanel pnlMandatory;

    /** 部門 */
    public TCheckBox chkDepartmentFlg;

    /** 取引先 */
    public TCheckBox chkCustomerFlg;

    /** 従業員 */
    public TCheckBox chkEmployeeFlg;

    /** 管理１ */
    public TCheckBox chkKnrFlg1;

    /** 管理２ */
    public TCheckBox chkKnrFlg2;

    /** 管理３ */
    public TCheckBox chkKnrFlg3;

    /** 管理４ */
    public TCheckBox chkKnrFlg4;

    /** 管理５ */
    public TCheckBox chkKnrFlg5;

    /** 管理６ */
    public TCheckBox chkKnrFlg6;

    /**
     * コンストラクタ
     * @param company
     * @param frame
     * @param isModal
     */
    public MG2020CostDriverMasterDialog(Company company, Frame frame, boolean isModal) {
        // The constructor only passes its arguments on; all control setup happens in the init,
        // allocate and tab-index methods.
        super(company, frame, isModal);
    }

    /**
     * 画面の初期化
     */
    public void initComponents() {
        btnSettle = new TImageButton(IconType.SETTLE);
        btnClose = new TButton();

        ctrlCostDriverCode = new TLabelField();
        ctrlCostDriverName = new TLabelField();
        ctrlCostDriverNames = new TLabelField();
        ctrlCostDriverNamek = new TLabelField();

        pnlCostDriver = new TPanel();

        rdoTable = new TRadioButton();
        rdoImport = new TRadioButton();
        cmbTable = new TLabelComboBox();
        // Whatever items this combo is built with are discarded in allocateComponents.
        cmbItem = new TBudgetTypeComboBox(true);

        pnlMandatory = new TPanel();
        chkDepartmentFlg = new TCheckBox();
        chkCustomerFlg = new TCheckBox();
        chkEmployeeFlg = new TCheckBox();
        chkKnrFlg1 = new TCheckBox();
        chkKnrFlg2 = new TCheckBox();
        chkKnrFlg3 = new TCheckBox();
        chkKnrFlg4 = new TCheckBox();
        chkKnrFlg5 = new TCheckBox();
        chkKnrFlg6 = new TCheckBox();
    }

    /**
     * 画面のコンポーネント設定
     */
    public void allocateComponents() {

        // The overall size is fixed because the body and the nested panels use null layouts.
        this.setSize(750, 450);

        int x;

        // Header buttons sit at x + 300, so Settle lands at 495 and Close at 610, both 10 pixels
        // from the top.
        x = 195;

        // 決定
        btnSettle.setLangMessageID("C01019"); // 決定
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x + 300, 10);
        pnlHeader.add(btnSettle);

        x = 310;

        // 閉じる
        btnClose.setLangMessageID("C01747"); // 閉じる
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        btnClose.setLocation(x + 300, 10);
        pnlHeader.add(btnClose);

        // With a null layout, each setLocation in the body is an absolute pixel offset.
        pnlBody.setLayout(null);

        // コード

        ctrlCostDriverCode.setLabelSize(130);
        // The code field has a 130 pixel label and a 100 pixel field inside a 235 wide control. It
        // allows 10 characters, turns the IME off and rejects spaces.
        ctrlCostDriverCode.setFieldSize(100);
        ctrlCostDriverCode.setSize(235, 20);
        ctrlCostDriverCode.setLocation(10, 5);
        ctrlCostDriverCode.setLangMessageID("C11631");
        ctrlCostDriverCode.setMaxLength(10);
        ctrlCostDriverCode.setImeMode(false);
        ctrlCostDriverCode.setAllowedSpace(false);
        pnlBody.add(ctrlCostDriverCode);

        // 名称

        ctrlCostDriverName.setLabelSize(130);
        // The name rows are 25 pixels apart, at y 5, 30, 55 and 80. Name and kana name share the
        // 380 field width and the 40 character limit, while the short name gets 150 pixels and 20
        // characters.
        ctrlCostDriverName.setFieldSize(380);
        ctrlCostDriverName.setSize(515, 20);
        ctrlCostDriverName.setLocation(10, 30);
        ctrlCostDriverName.setLangMessageID("C11701");
        ctrlCostDriverName.setMaxLength(40);
        pnlBody.add(ctrlCostDriverName);

        // 略名

        ctrlCostDriverNames.setLabelSize(130);
        ctrlCostDriverNames.setFieldSize(150);
        ctrlCostDriverNames.setSize(285, 20);
        ctrlCostDriverNames.setLocation(10, 55);
        ctrlCostDriverNames.setLangMessageID("C11702");
        ctrlCostDriverNames.setMaxLength(20);
        pnlBody.add(ctrlCostDriverNames);

        // カナ名

        ctrlCostDriverNamek.setLabelSize(130);
        ctrlCostDriverNamek.setFieldSize(380);
        ctrlCostDriverNamek.setSize(515, 20);
        ctrlCostDriverNamek.setLocation(10, 80);
        ctrlCostDriverNamek.setLangMessageID("C11703");
        ctrlCostDriverNamek.setMaxLength(40);
        pnlBody.add(ctrlCostDriverNamek);

        // テーブル指定
        rdoTable.setLangMessageID("C11692");
        // These coordinates end up relative to pnlCostDriver, not the body, because both radio
        // buttons are re-added to that panel below. The table option starts selected.
        rdoTable.setSize(100, 15);
        rdoTable.setLocation(25, 35);
        rdoTable.setSelected(true);
        rdoTable.setIndex(0);
        pnlBody.add(rdoTable);

        // インポート時指定
        rdoImport.setLangMessageID("C11693");
        rdoImport.setSize(200, 15);
        rdoImport.setLocation(25, 75);
        rdoImport.setIndex(1);
        pnlBody.add(rdoImport);

        // グループ化
        bgCostDriver = new ButtonGroup();
        // The ButtonGroup makes selecting one radio button clear the other. It is created here
        // rather than in initComponents, so it stays null until allocateComponents has run.
        bgCostDriver.add(rdoTable);
        bgCostDriver.add(rdoImport);
        // Swing moves a component to its newest container, so these calls take both radio buttons
        // out of pnlBody and into the cost driver panel.
        pnlCostDriver.add(rdoImport);
        pnlCostDriver.add(rdoTable);

        // パネル

        pnlCostDriver.setLayout(null);
        pnlCostDriver.setLangMessageID("C11752");
        pnlCostDriver.setSize(700, 220);
        pnlCostDriver.setLocation(15, 120);
        // The panel sits at (15, 120) in the body, below the kana row at y 80.
        pnlBody.add(pnlCostDriver);

        // テーブルコンボボックス
        cmbTable.setLabelSize(0);
        // A zero label size leaves only the 160 pixel combo. It is placed at y 32, level with the
        // table radio at y 35 and to its right.
        cmbTable.setComboSize(160);
        cmbTable.setSize(165, 20);
        cmbTable.setLocation(110, 32);
        // The combo is filled before it is added to the panel.
        tableComboBox(cmbTable.getComboBox());
        pnlCostDriver.add(cmbTable);

        // 項目コンボボックス
        cmbItem.setLabelSize(100);
        cmbItem.setComboSize(160);
        cmbItem.setSize(265, 20);
        cmbItem.setLocation(290, 32);
        cmbItem.setLangMessageID("C11753");
        // Clearing the combo here means the item list starts empty.
        cmbItem.getComboBox().removeAllItems();
        pnlCostDriver.add(cmbItem);

        // 登録必須

        pnlMandatory.setLayout(null);
        pnlMandatory.setLangMessageID("C11754");
        pnlMandatory.setSize(630, 100);
        // The mandatory panel is nested inside the cost driver panel at (50, 95), below the import
        // radio at y 75.
        pnlMandatory.setLocation(50, 95);
        pnlCostDriver.add(pnlMandatory);

        // 部門

        chkDepartmentFlg.setLangMessageID("C11706");
        // The check boxes form three columns at x 15, 220 and 420. Row 20 holds department,
        // customer and employee, and management slots 1 to 3 and 4 to 6 fill rows 40 and 60.
        chkDepartmentFlg.setSize(120, 20);
        chkDepartmentFlg.setLocation(15, 20);
        pnlMandatory.add(chkDepartmentFlg);

        // 取引先

        chkCustomerFlg.setLangMessageID("C01134");
        chkCustomerFlg.setSize(120, 20);
        chkCustomerFlg.setLocation(220, 20);
        pnlMandatory.add(chkCustomerFlg);

        // 従業員

        chkEmployeeFlg.setLangMessageID("C01120");
        chkEmployeeFlg.setSize(120, 20);
        chkEmployeeFlg.setLocation(420, 20);
        pnlMandatory.add(chkEmployeeFlg);

        // 管理１～管理６
        AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

        // 管理１
        if (ac.isUseManagement1()) {
            // Whether a slot is used comes from the TLoginInfo company, while its name comes from
            // this dialog's company. A non-null name is joined with the word for C02386 to form
            // the label; with no name, the slot's fixed message ID is used instead. An unused slot
            // never adds its check box to the panel.
            if (company.getAccountConfig().getManagement1Name() != null) {
                chkKnrFlg1.setLangMessageID(company.getAccountConfig().getManagement1Name() + TModelUIUtil.getWord("C02386"));
            } else {
                chkKnrFlg1.setLangMessageID("C01026"); // 管理1
            }
            chkKnrFlg1.setSize(120, 20);
            chkKnrFlg1.setLocation(15, 40);
            pnlMandatory.add(chkKnrFlg1);
        }

        // 管理２
        if (ac.isUseManagement2()) {
            if (company.getAccountConfig().getManagement2Name() != null) {
                chkKnrFlg2.setLangMessageID(company.getAccountConfig().getManagement2Name() + TModelUIUtil.getWord("C02386"));
            } else {
                chkKnrFlg2.setLangMessageID("C01028"); // 管理2
            }
            chkKnrFlg2.setSize(120, 20);
            chkKnrFlg2.setLocation(220, 40);
            pnlMandatory.add(chkKnrFlg2);
        }

        // 管理３
        if (ac.isUseManagement3()) {
            if (company.getAccountConfig().getManagement3Name() != null) {
                chkKnrFlg3.setLangMessageID(company.getAccountConfig().getManagement3Name() + TModelUIUtil.getWord("C02386"));
            } else {
                chkKnrFlg3.setLangMessageID("C01030"); // 管理3
            }
            chkKnrFlg3.setSize(120, 20);
            chkKnrFlg3.setLocation(420, 40);
            pnlMandatory.add(chkKnrFlg3);
        }

        // 管理４
        if (ac.isUseManagement4()) {
            if (company.getAccountConfig().getManagement4Name() != null) {
                chkKnrFlg4.setLangMessageID(company.getAccountConfig().getManagement4Name() + TModelUIUtil.getWord("C02386"));
            } else {
                chkKnrFlg4.setLangMessageID("C01032"); // 管理4
            }
            chkKnrFlg4.setSize(120, 20);
            chkKnrFlg4.setLocation(15, 60);
            pnlMandatory.add(chkKnrFlg4);
        }

        // 管理５
        if (ac.isUseManagement5()) {
            if (company.getAccountConfig().getManagement5Name() != null) {
                chkKnrFlg5.setLangMessageID(company.getAccountConfig().getManagement5Name() + TModelUIUtil.getWord("C02386"));
            } else {
                chkKnrFlg5.setLangMessageID("C01034"); // 管理5
            }
            chkKnrFlg5.setSize(120, 20);
            chkKnrFlg5.setLocation(220, 60);
            pnlMandatory.add(chkKnrFlg5);
        }

        // 管理６
        if (ac.isUseManagement6()) {
            if (company.getAccountConfig().getManagement6Name() != null) {
                chkKnrFlg6.setLangMessageID(company.getAccountConfig().getManagement6Name() + TModelUIUtil.getWord("C02386"));
            } else {
                chkKnrFlg6.setLangMessageID("C01036"); // 管理6
            }
            chkKnrFlg6.setSize(120, 20);
            chkKnrFlg6.setLocation(420, 60);
            pnlMandatory.add(chkKnrFlg6);
        }

    }

    /**
     * テーブルコンボボックスの選択肢を設定する
     * @param comboBox
     */
    protected void tableComboBox(TComboBox comboBox) {
        // The first entry is blank and paired with null, so the combo has a choice with no table
        // type.
        comboBox.addTextValueItem("", null);
        // Each later entry pairs a CostDriverTableType constant with the localized word for that
        // type's name, in the order listed here.
        comboBox.addTextValueItem(CostDriverTableType.BALANCE, getWord(CostDriverTableType
            .getName(CostDriverTableType.BALANCE))); // 残額
        comboBox.addTextValueItem(CostDriverTableType.ESTIMATE, getWord(CostDriverTableType
            .getName(CostDriverTableType.ESTIMATE))); // 予算
        comboBox.addTextValueItem(CostDriverTableType.SORTING, getWord(CostDriverTableType
            .getName(CostDriverTableType.SORTING))); // 振分
        comboBox.addTextValueItem(CostDriverTableType.DEPARTMENT, getWord(CostDriverTableType
            .getName(CostDriverTableType.DEPARTMENT))); // 人員
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TDialog#setTabIndex()
     */
    public void setTabIndex() {

        // Tab numbers follow the form top to bottom, except that the two combos come right after
        // the table radio and before the import radio. All six management check boxes are
        // numbered, whether or not allocateComponents added them.
        int i = 0;

        // コード
        ctrlCostDriverCode.setTabControlNo(i++);

        // 名称
        ctrlCostDriverName.setTabControlNo(i++);

        // 略名
        ctrlCostDriverNames.setTabControlNo(i++);

        // カナ名
        ctrlCostDriverNamek.setTabControlNo(i++);

        // テーブル指定
        rdoTable.setTabControlNo(i++);

        // テーブルコンボボックス

        cmbTable.setTabControlNo(i++);

        // 項目コンボボックス

        cmbItem.setTabControlNo(i++);

        // インポート時指定
        rdoImport.setTabControlNo(i++);

        // 部門

        chkDepartmentFlg.setTabControlNo(i++);

        // 取引先

        chkCustomerFlg.setTabControlNo(i++);

        // 従業員

        chkEmployeeFlg.setTabControlNo(i++);

        // 管理１
        chkKnrFlg1.setTabControlNo(i++);

        // 管理２
        chkKnrFlg2.setTabControlNo(i++);

        // 管理３
        chkKnrFlg3.setTabControlNo(i++);

        // 管理４
        chkKnrFlg4.setTabControlNo(i++);

        // 管理５
        chkKnrFlg5.setTabControlNo(i++);

        // 管理６
        chkKnrFlg6.setTabControlNo(i++);

        // 各種ボタン
        btnSettle.setTabControlNo(i++);
        // The header buttons are numbered last, after every body control.
        btnClose.setTabControlNo(i++);
    }

}
