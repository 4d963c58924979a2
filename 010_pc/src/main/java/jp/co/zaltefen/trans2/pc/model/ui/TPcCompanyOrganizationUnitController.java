/*
 * Drives the organization range panel: it fills the level list, wires listeners and resets every
 * company control whenever the organization or level changes. At level 0 only the From/To range is
 * editable. At higher levels the superior company becomes editable, and the range is enabled again
 * only once a superior company has been resolved. clear() pushes the selected organization code
 * into every search condition, sets the level to index 0 and then runs the level handler, so all
 * reference controls start from matching conditions. getPcCompanyOutputCondition reads the current
 * widget state into a fresh result object.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;

/**
 * 会社 担当組織範囲Controller<br>
 */
public class TPcCompanyOrganizationUnitController extends TController {

    /** 本画面 */
    protected TPcCompanyOrganizationUnit field;

    /**
     * コンストラクタ <br>
     * 
     * @param field
     */
    public TPcCompanyOrganizationUnitController(TPcCompanyOrganizationUnit field) {
        // Stored before init, because every init step reads the panel's components.
        this.field = field;

        init();
    }

    /**
     * 初期化 <br>
     */
    protected void init() {

        // The items must exist before clear() calls setSelectedIndex(0) at the end of init.
        initLevelCombobox();

        // "Include" is the starting choice of the include/exclude pair.
        field.rdoInclude.setSelected(true);

        // イベント追加
        addEvent();

        // 会社コントロールの設定
        field.ctrlSuperiorCompany.getSearchCondition().setSumCompany(true);
        // With checkExist on, code_Verify rejects codes that match no company and shows a message.
        field.ctrlSuperiorCompany.setCheckExist(true);

        // With sumCompany true, code_Verify does not reject sum companies for the From and To
        // fields.
        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceFrom.getSearchCondition().setSumCompany(true);
        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceTo.getSearchCondition().setSumCompany(true);

        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceFrom.setCheckExist(true);
        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceTo.setCheckExist(true);

        // The optional selector also accepts sum companies, but no existence check is set for it
        // here.
        field.ctrlPcCompany.ctrlOptionalSelector.getSearchCondition().setSumCompany(true);

        // 画面クリア
        clear();
    }

    /**
     * イベント追加<br>
     */
    protected void addEvent() {
        // 担当組織コンボボックス
        field.cboPcCompanyOrganization.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                // Only SELECTED events are handled, so a change of selection runs the reset once
                // and not also for the DESELECTED event.
                if (evt.SELECTED == evt.getStateChange()) {
                    cboDepartmentOrganization_itemStateChanged();
                }
            }
        });
        // レベルコンボボックス
        field.cboLevel.getComboBox().addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                if (evt.SELECTED == evt.getStateChange()) {
                    cboLevel_itemStateChanged();
                }
            }
        });

        // 上位会社
        field.ctrlSuperiorCompany.addCallBackListener(new TCallBackListener() {

            // Runs after a company has been settled in the superior reference's dialog.
            public void after() {
                ctrlSuperiorDepartment_after();
            }
        });
    }

    /**
     * レベル;コンボボックス <br>
     */
    protected void initLevelCombobox() {

        // Adds ten entries for levels 0 to 9, each a word plus the digit, so an entry's index
        // equals its level: index 3 is the word followed by "3".
        for (int i = 0; i <= 9; i++) {
            field.cboLevel.getComboBox().addItem(getWord("C01739") + Integer.toString(i));
        }
    }

    public void start() {
        // 使わない
    }

    @Override
    public TPanelBusiness getPanel() {
        // Not used; this controller has no business panel.
        return null;
    }

    /**
     * 担当会社 変更<br>
     */
    protected void cboDepartmentOrganization_itemStateChanged() {
        // 各会社を初期化
        clear();
    }

    /**
     * レベル  変更<br>
     */
    protected void cboLevel_itemStateChanged() {

        // 上位会社フィールドは Level　１以上を選択したら、参照可能
        field.ctrlSuperiorCompany.setEditable(field.cboLevel.getSelectedIndex() != 0);

        // 会社参照範囲 Level　０を選択したら、参照可能
        field.ctrlPcCompany.ctrlReferenceRange.setEditable(field.cboLevel.getSelectedIndex() == 0);

        // コードと検索条件をクリア
        field.ctrlSuperiorCompany.clear();

        // The From/To entries and the code bounds in both range conditions are cleared, so stale
        // bounds cannot narrow the search at the new level.
        field.ctrlPcCompany.getReferenceRange().clear();
        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceFrom.getSearchCondition()
            .setCodeFrom(null);
        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceFrom.getSearchCondition().setCodeTo(null);
        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceTo.getSearchCondition()
            .setCodeFrom(null);
        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceTo.getSearchCondition().setCodeTo(null);

        // The superior company is searched one level above the chosen one: level 3 gives 2, and
        // level 0 gives -1 while that field is not editable.
        field.ctrlSuperiorCompany.getSearchCondition().setLevel(field.cboLevel.getSelectedIndex() - 1);
        // The From/To references and the optional selector search at the chosen level itself.
        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceFrom.getSearchCondition()
            .setLevel(field.cboLevel.getSelectedIndex());
        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceTo.getSearchCondition()
            .setLevel(field.cboLevel.getSelectedIndex());

        // The superior link is dropped because the superior company was just cleared.
        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceFrom.getSearchCondition()
            .setSuperiorCompanyCode(null);
        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceTo.getSearchCondition()
            .setSuperiorCompanyCode(null);

        field.ctrlPcCompany.ctrlOptionalSelector.getSearchCondition().setLevel(field.cboLevel.getSelectedIndex());
        // Refreshes the optional selector so its choices match the new level condition.
        field.ctrlPcCompany.ctrlOptionalSelector.refresh();
    }

    /**
     * 入力項目を初期化 <br>
     */
    public void clear() {
        // 各コントロールのパラメータ設置

        // 上位会社
        field.ctrlSuperiorCompany.getSearchCondition()
            .setOrganizationCode(field.cboPcCompanyOrganization.getSelectedOrganizationCode());

        // 範囲会社
        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceFrom.getSearchCondition()
            .setOrganizationCode(field.cboPcCompanyOrganization.getSelectedOrganizationCode());
        // Every company control is filtered by the currently selected organization code.
        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceTo.getSearchCondition()
            .setOrganizationCode(field.cboPcCompanyOrganization.getSelectedOrganizationCode());

        // レベル
        field.cboLevel.setSelectedIndex(0);

        // 任意選択会社
        field.ctrlPcCompany.ctrlOptionalSelector.getSearchCondition()
            .setOrganizationCode(field.cboPcCompanyOrganization.getSelectedOrganizationCode());

        // Called directly so that the level-dependent reset also happens when the index was
        // already 0 and no SELECTED event fires.
        cboLevel_itemStateChanged();
    }

    /**
     * 上位会社 参照後<br>
     */
    protected void ctrlSuperiorDepartment_after() {
        // The range entries and bounds are cleared only when the superior code actually changed,
        // so settling the same superior again keeps the chosen range.
        if (field.ctrlSuperiorCompany.code.isValueChanged()) {

            field.ctrlPcCompany.getReferenceRange().clear();

            field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceFrom.getSearchCondition()
                .setCodeFrom(null);
            field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceFrom.getSearchCondition()
                .setCodeTo(null);
            field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceTo.getSearchCondition()
                .setCodeFrom(null);
            field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceTo.getSearchCondition()
                .setCodeTo(null);
        }

        // 上位会社の選択具合により、範囲会社FROM TOコントロールの活性化制御
        PcCompany department = field.ctrlSuperiorCompany.getEntity();

        // The range can be edited only while the superior company has resolved to an entity.
        if (department == null) {
            field.ctrlPcCompany.ctrlReferenceRange.setEditable(false);
        } else {
            field.ctrlPcCompany.ctrlReferenceRange.setEditable(true);
        }

        // Limits From/To lookups to companies under the chosen superior company.
        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceFrom
            .getSearchCondition()
            .setSuperiorCompanyCode(field.ctrlSuperiorCompany.getCode());
        field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceTo.getSearchCondition()
            .setSuperiorCompanyCode(field.ctrlSuperiorCompany.getCode());
    }

    /**
     * 設定情報をクライアントProgramに渡す。
     * 
     * @return 会社範囲条件
     */
    public PcCompanyOutputCondition getPcCompanyOutputCondition() {

        // A new object each call, so the result never holds earlier state.
        PcCompanyOutputCondition condition = new PcCompanyOutputCondition();

        condition.setCompanyCode(getCompany().getCode());
        // The organization is the combo box's selected code string.
        condition.setCompanyOrganizationCode(field.cboPcCompanyOrganization.getSelectedOrganizationCode());

        // レベル
        condition.setLevel(field.cboLevel.getSelectedIndex());
        // 上位会社の配下会社を含むか
        condition.setIncludeUnderCompany(field.rdoInclude.isSelected());
        // 上位会社
        condition.setSuperiorCompany(field.ctrlSuperiorCompany.getEntity());

        // 範囲会社
        condition.setCompanyFrom(field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceFrom.getEntity());
        // From and To are the resolved entities and may be null when nothing was entered.
        condition.setCompanyTo(field.ctrlPcCompany.ctrlReferenceRange.ctrlPcCompanyReferenceTo.getEntity());
        // 任意選択会社
        condition.setOptionalCompanies(field.ctrlPcCompany.ctrlOptionalSelector.getEntities());

        return condition;
    }

    /**
     * 範囲部署From To の大小関係の判断 <br>
     * 
     * @return TRUE:小さい、FALSE:小さくない
     */
    public boolean isDepartmentSmallerFrom() {
        // Returns the range control's own From/To comparison.
        return this.field.ctrlPcCompany.ctrlReferenceRange.isSmallerFrom();
    }
}
