/*
 * Titled panel for choosing a company range by organization, level and superior company. The
 * constructor first creates the child controls, then places them at fixed pixel positions, and
 * only then builds the controller. That order matters because the controller's constructor reads
 * these public fields to fill the level list, attach listeners and set the starting state. The two
 * public query methods pass straight through to that controller.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TModelUIUtil;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;

/**
 * 会社 担当組織範囲<br>
 */
public class TPcCompanyOrganizationUnit extends TTitlePanel {

    /** SerialversionUID */
    private static final long serialVersionUID = -1175300671844325183L;

    /** 担当組織コンボボックス */
    public TPcCompanyOrganizationComboBox cboPcCompanyOrganization;
    /** レベルコンボボックス */
    public TLabelComboBox cboLevel;
    /** 子会社パネル */
    public TPanel pnlLowCompany;
    /** 含む * */
    public TRadioButton rdoInclude;
    /** 含まない * */
    public TRadioButton rdoNotInclude;
    /** 上位会社参照コントロール */
    public TPcCompanyReference ctrlSuperiorCompany;
    /** 会社参照範囲コントロール */
    public TPcCompanyReferenceRangeUnit ctrlPcCompany;
    /** フィールドのController */
    public TPcCompanyOrganizationUnitController controller;

    /**
     * コンストラクタ
     */
    public TPcCompanyOrganizationUnit() {
        // Components must exist and be placed before the controller is created below, since its
        // constructor reads them right away.
        initComponents();
        allocateComponents();

        controller = new TPcCompanyOrganizationUnitController(this);
    }

    /**
     * コンポーネント初期化 <br>
     */
    protected void initComponents() {
        cboPcCompanyOrganization = new TPcCompanyOrganizationComboBox();
        cboLevel = new TLabelComboBox();
        pnlLowCompany = new TPanel();
        rdoInclude = new TRadioButton();
        rdoNotInclude = new TRadioButton();
        ctrlSuperiorCompany = new TPcCompanyReference();
        ctrlPcCompany = new TPcCompanyReferenceRangeUnit();
    }

    /**
     * コンポーネント配置 <br>
     */
    protected void allocateComponents() {

        // The panel has a fixed size, and each child below is positioned by explicit coordinates.
        this.setSize(365, 165);
        // The panel title comes from this message ID.
        setLangMessageID("C01159");

        cboPcCompanyOrganization.setLocation(30, 7);
        add(cboPcCompanyOrganization);

        cboLevel.setLangMessageID("C00060");
        cboLevel.setLabelSize(60);
        cboLevel.setSize(165, 20);
        cboLevel.setComboSize(100);
        // The level combo starts at x=30 and is 165 wide, so it ends at x=195, just left of the
        // sub-panel placed at x=200.
        cboLevel.setLocation(30, 32);
        add(cboLevel);

        // A null layout makes the setSize and setLocation calls on the two radio buttons take
        // effect inside this sub-panel.
        pnlLowCompany.setLayout(null);
        pnlLowCompany.setBorder(TBorderFactory.createTitledBorder(TModelUIUtil.getWord("C01488")));
        pnlLowCompany.setSize(150, 50);
        pnlLowCompany.setLocation(200, 5);
        add(pnlLowCompany);

        rdoInclude.setLangMessageID("C00461");
        rdoInclude.setSize(60, 20);
        rdoInclude.setLocation(10, 20);
        pnlLowCompany.add(rdoInclude);

        rdoNotInclude.setLangMessageID("C00460");
        rdoNotInclude.setSize(80, 20);
        rdoNotInclude.setLocation(65, 20);
        pnlLowCompany.add(rdoNotInclude);

        // Grouping makes the two radio buttons mutually exclusive; the controller selects
        // rdoInclude at startup.
        ButtonGroup btnGroup = new ButtonGroup();
        btnGroup.add(rdoInclude);
        btnGroup.add(rdoNotInclude);

        // Overrides the caption on the superior-company reference's button with this panel's own
        // message ID.
        ctrlSuperiorCompany.btn.setLangMessageID("C01487");
        ctrlSuperiorCompany.setLocation(15, 60);
        add(ctrlSuperiorCompany);

        ctrlPcCompany.setLocation(15, 80);
        // Gives the From and To reference buttons of the range their own captions.
        ctrlPcCompany.getReferenceRange().getFieldFrom().btn.setLangMessageID("C11366");
        ctrlPcCompany.getReferenceRange().getFieldTo().btn.setLangMessageID("C11367");
        add(ctrlPcCompany);
    }

    /**
     * タブ順序<br>
     * 
     * @param tabControlNo
     */
    public void setTabControlNo(int tabControlNo) {
        // Every focusable child gets the same tab control number.
        cboPcCompanyOrganization.setTabControlNo(tabControlNo);
        cboLevel.setTabControlNo(tabControlNo);
        rdoInclude.setTabControlNo(tabControlNo);
        rdoNotInclude.setTabControlNo(tabControlNo);
        ctrlSuperiorCompany.setTabControlNo(tabControlNo);
        ctrlPcCompany.setTabControlNo(tabControlNo);
    }

    /**
     * 設定情報をクライアントProgramに渡す。
     * 
     * @return 子会社出力情報
     */
    public PcCompanyOutputCondition getPcCompanyOutputCondition() {
        // Builds a new condition from the current control state each time it is called.
        return controller.getPcCompanyOutputCondition();
    }

    /**
     * 範囲部署From To の大小関係の判断 <br>
     * 
     * @return TRUE:小さい、FALSE:小さくない
     */
    public boolean isDepartmentSmallerFrom() {
        // Returns the From/To order check made by the company range control.
        return controller.isDepartmentSmallerFrom();
    }

}
