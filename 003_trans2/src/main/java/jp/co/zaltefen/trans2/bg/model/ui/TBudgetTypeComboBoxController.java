/*
 * Fills the owning budget-type combo box from a server request filtered by the logged-in company,
 * and reads back the value of the chosen item. The constructor runs init, which builds the search
 * condition and then loads the list. initBgList reloads the list with that same stored condition.
 * Each load clears the combo, adds a blank entry if the box's hasBlank flag is set, then adds one
 * entry per budget type, reading the box's showCode flag directly.
 */
package jp.co.zaltefen.trans2.bg.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.bg.model.type.BudgetType;
import jp.co.zaltefen.trans2.bg.model.type.BudgetTypeManager;
import jp.co.zaltefen.trans2.bg.model.type.BudgetTypeSearchCondition;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * 予算区分コンボボックスのコントローラ
 */
public class TBudgetTypeComboBoxController extends TController {

    /**
     * コンボボックス
     */
    protected TBudgetTypeComboBox comboBox;

    /**
     * 検索条件
     */
    protected BudgetTypeSearchCondition condition;

    /**
     * コンストラクタ
     *
     * @param comboBox コンボボックス
     */
    public TBudgetTypeComboBoxController(TBudgetTypeComboBox comboBox) {
        // The combo must be assigned before init runs, since loading the list writes into it.
        this.comboBox = comboBox;

        // 初期化処理
        init();
    }

    /**
     * 初期化処理
     */
    protected void init() {
        initSearchCondition();

        getListName(condition);
    }

    /**
     * 検索条件初期化処理
     */
    protected void initSearchCondition() {
        condition = createSearchCondition();
        condition.setCompanyCode(TLoginInfo.getCompany().getCode());
    }

    /**
     * 検索条件の作成
     *
     * @return 条件
     */
    protected BudgetTypeSearchCondition createSearchCondition() {
        return new BudgetTypeSearchCondition();
    }

    /**
     * コンボボックスの情報を再設定する
     */
    public void initBgList() {
        getListName(condition);
    }

    /**
     * コンボボックスにセットを実行する
     *
     * @param searchCondition 条件
     */
    @SuppressWarnings("unchecked")
    public void getListName(BudgetTypeSearchCondition searchCondition) {
        try {
            // Clearing first keeps repeated loads from duplicating entries.
            comboBox.getComboBox().removeAllItems();

            List<BudgetType> list = getDataList(searchCondition);

            if (comboBox.hasBlank) {
                // The blank entry carries a null value, so getSelectedCode returns null when it is
                // chosen.
                comboBox.getComboBox().addTextValueItem(null, "");
            }

            for (BudgetType bt : list) {

                String name = bt.getName();
                if (comboBox.showCode) {
                    // With code "01" and name "Sales", the shown text becomes "01 Sales", while
                    // the item value stays "01".
                    name = bt.getCode() + " " + bt.getName();
                }
                comboBox.getComboBox().addTextValueItem(bt.getCode(), name);
            }

        } catch (TException ex) {
            // A failed fetch throws before the blank entry is added, so the combo is left empty
            // after the error is handled.
            errorHandler(ex);
        }

    }

    /**
     * リストデータの取得
     *
     * @param searchCondition 検索条件
     * @return リスト
     * @throws TException 例外
     */
    @SuppressWarnings("unchecked")
    protected List<BudgetType> getDataList(BudgetTypeSearchCondition searchCondition) throws TException {
        // Asks the server to run the manager interface's "get" method, passing the condition as
        // its only argument.
        List<BudgetType> list = (List<BudgetType>) request(getModelClass(), "get", new Object[] { searchCondition });
        return list;
    }

    /**
     * リクエストクラスの取得
     *
     * @return クラス
     */
    protected Class getModelClass() {
        return BudgetTypeManager.class;
    }

    /**
     * 起動
     */
    public void start() {
        // 空実装
    }

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return null;
    }

    /**
     * 選択されたコードエリアの値を返す。
     *
     * @return String コードエリア
     */
    public String getSelectedCode() {
        return (String) comboBox.getComboBox().getSelectedItemValue();
    }

}
