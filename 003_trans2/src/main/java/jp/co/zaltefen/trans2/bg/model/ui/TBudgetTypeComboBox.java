/*
 * Builds a combo box listing budget types, with an optional blank first entry and labels that can
 * put each code before its name. The constructor stores the two display flags, sizes the
 * component, then creates a controller that fills the list during its own construction and later
 * reports which code is selected.
 */
package jp.co.zaltefen.trans2.bg.model.ui;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;

/**
 * 予算区分コンボボックス
 */
public class TBudgetTypeComboBox extends TLabelComboBox {

    /**
     * コントローラ
     */
    protected TBudgetTypeComboBoxController controller;

    /**
     * 空白行のセット
     */
    protected boolean hasBlank = false;

    /**
     * コードも併せて表示する/しない
     */
    protected boolean showCode = true;

    /**
     * デフォルトコンストラクタ。 空白行セットしない、コード+ラベル名セットの コンストラクタ経由となる
     */
    public TBudgetTypeComboBox() {
        this(false, true);
    }

    /**
     * 空白行セットのコンストラクタ
     *
     * @param hasBlank
     */
    public TBudgetTypeComboBox(boolean hasBlank) {
        this(hasBlank, true);
    }

    /**
     * コンストラクタ
     *
     * @param hasBlank
     * @param showCode
     */
    public TBudgetTypeComboBox(boolean hasBlank, boolean showCode) {
        // Both flags are stored before the controller is created, because the controller reads
        // them while loading the items in its own constructor.
        this.hasBlank = hasBlank;
        this.showCode = showCode;
        initComponents();
        allocateComponents();
        controller = createController();
    }

    /**
     * コントローラ作成。 Overrideする場合を想定して切り出し。
     *
     * @return コントローラ
     */
    protected TBudgetTypeComboBoxController createController() {
        return new TBudgetTypeComboBoxController(this);
    }

    /**
     * コンポーネントを作成する
     */
    protected void initComponents() {
        // 空実装
    }

    /**
     * コンポーネントを配置する
     */
    protected void allocateComponents() {

        // A label width of 0 leaves the visible area to the 100-wide combo, inside an overall size
        // of 165 by 20.
        setLabelSize(0);
        setComboSize(100);
        setSize(165, 20);
    }

    /**
     * コントローラー取得
     *
     * @return コントローラー
     */
    public TBudgetTypeComboBoxController getController() {
        return controller;
    }

    /**
     * 選択されたコンボボックスのコードエリアを返す。
     *
     * @return String コード
     */
    public String getSelectedCode() {
        return controller.getSelectedCode();
    }

}
