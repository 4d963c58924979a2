/*
 * Loads the organization codes of the logged-in user's company into the combo box once, when the
 * controller is built, and reads the chosen code back as a String. The constructor stores the
 * combo box and then calls init, which builds the search condition and only then fetches the list.
 * That fetch goes through request to the model class, calling "getPcCompanyOrganization" with the
 * condition as its only argument.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOrganization;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOrganizationSearchCondition;

/**
 * 担当組織Combo BOX のContoller
 */
public class TPcCompanyOrganizationComboBoxController extends TController {

    /** 会社コンポーネント */
    protected TPcCompanyOrganizationComboBox comboBox;

    /** 会社検索条件 */
    protected PcCompanyOrganizationSearchCondition condition;

    /**
     * コンストラクタ <br>
     * @param comboBox 会社コンボボックスUIクラス
     */
    public TPcCompanyOrganizationComboBoxController(TPcCompanyOrganizationComboBox comboBox) {
        // Must be set before init, because getList writes the fetched codes into this combo box's
        // model.
        this.comboBox = comboBox;

        init();
    }

    /**
     * 初期化
     */
    private void init() {
        // 検索条件作成
        initSearchCondition();

        //会社の取得
        getList(condition);

    }

    /**
     * 検索条件作成
     */
    protected void initSearchCondition() {

        condition = createSearchCondition();
        // Narrows the search to the company of the logged-in user, so only that company's
        // organizations are listed.
        condition.setCompanyCode(TLoginInfo.getCompany().getCode());
    }

    /**
     * 検索条件作成
     * @return 会社検索条件
     */
    protected PcCompanyOrganizationSearchCondition createSearchCondition() {
        return new PcCompanyOrganizationSearchCondition();
    }

    /**
     * リスト取得 <br>
     * @param condition
     */
    private void getList(PcCompanyOrganizationSearchCondition condition) {
        try {
            List<PcCompanyOrganization> list = (List<PcCompanyOrganization>) request(getModelClass(),
                                                                                     "getPcCompanyOrganization",
                                                                                     new Object[] { condition });
            // Only the codes go into the model, kept in list order: for example, three
            // organizations give a three-element array.
            String[] code = new String[list.size()];

            for (int i = 0; i < list.size(); i++) {
                code[i] = list.get(i).getCode();
            }
            // Replaces the whole model, so the combo box holds exactly the fetched codes.
            comboBox.getComboBox().setModel(code);
        } catch (TException ex) {
            // When the request fails, the stack trace is printed and the model is left as it was
            // before the call.
            ex.printStackTrace();
        }
    }

    /**
     * モデルクラス
     * @return モデルクラス
     */
    protected Class getModelClass() {
        return PcCompanyManager.class;
    }

    /**
     * Not used by this controller.
     */
    public void start() {
        // 使わない
    }

    /**
     * Not used; always returns null.
     */
    @Override
    public TPanelBusiness getPanel() {
        // 使わない
        return null;
    }

    /**
     * 指定された担当組織を取得する。
     * 
     * @return 会社コード
     */
    public String getSelectedOrganizationCode() {
        // The cast relies on the items being the code strings that getList placed in the model.
        return (String) comboBox.getComboBox().getSelectedItem();
    }
}
