/*
 * Multiple-selection field for companies. Its controller, built in the constructor, owns the
 * search condition and the dialog. The field only forwards getSearchCondition, getController and
 * getEntities to it.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanySearchCondition;

/**
 * 会社複数選択コンポーネント(帳票版)
 */
public class TPcCompanyOptionalSelector extends TOptionalSelector {

    /** Serialize UID */
    private static final long serialVersionUID = 5706695198239130705L;

    /** コントローラ */
    protected TPcCompanyOptionalSelectorController controller;

    /**
     * コンストラクタ
     */
    public TPcCompanyOptionalSelector() {
        super();
        // Every accessor uses controller, so it is assigned right after super().
        controller = new TPcCompanyOptionalSelectorController(this);
    }

    /**
     * 会社詳細条件の取得
     * 
     * @return 条件
     */
    public PcCompanySearchCondition getSearchCondition() {
        return controller.getCondition();
    }

    @Override
    public TPcCompanyOptionalSelectorController getController() {
        return controller;
    }

    /**
     * @return 選択済み会社リスト
     */
    public List<PcCompany> getEntities() {
        // Returns an empty list while the controller has no dialog; otherwise returns the
        // companies in its selected table.
        return controller.getEntities();
    }

}
