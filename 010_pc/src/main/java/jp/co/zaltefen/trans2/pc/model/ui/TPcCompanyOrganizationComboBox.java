/*
 * Labelled combo box for choosing an organization. The constructor lays out the label and the
 * combo, then builds the controller that getSelectedOrganizationCode asks.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;

/**
 * 組織コンボ
 */
public class TPcCompanyOrganizationComboBox extends TLabelComboBox {

    /** Serialize UID */
    private static final long serialVersionUID = -4317954935871258956L;

    /** コントローラ */
    protected TPcCompanyOrganizationComboBoxController controller;

    /**
     * コンストラクタ
     */
    public TPcCompanyOrganizationComboBox() {
        initComponents();
        allocateComponents();

        controller = new TPcCompanyOrganizationComboBoxController(this);
    }

    /**
     * 初期化
     */
    protected void initComponents() {

    }

    /**
     * 配置
     */
    protected void allocateComponents() {

        label.setLangMessageID("C00335"); // 組織
        // A 60-wide label and a 100-wide combo sit inside the 165 by 20 size set below.
        setLabelSize(60);

        setComboSize(100);

        // サイズ指定
        setSize(165, 20);
    }

    public TPcCompanyOrganizationComboBoxController getController() {
        return controller;
    }

    public String getSelectedOrganizationCode() {
        // Delegates to the controller, which the constructor assigns after layout.
        return controller.getSelectedOrganizationCode();
    }
}
