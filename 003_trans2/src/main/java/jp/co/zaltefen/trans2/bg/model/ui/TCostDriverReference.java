/*
 * Provides a cost driver code and name reference field whose lookups and search dialog are handled
 * by a dedicated controller. Each public accessor forwards to that controller, which holds the
 * search condition and the chosen cost driver.
 */
package jp.co.zaltefen.trans2.bg.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.gl.model.costdriver.CostDriver;
import jp.co.zaltefen.trans2.gl.model.costdriver.CostDriverSearchCondition;

/**
 * コストドライバコンポーネント
 */
public class TCostDriverReference extends TReference {

    /**
     * コントローラ
     */
    protected TCostDriverReferenceController controller = createController();

    /**
     * コンストラクタ
     *
     * @param caption キャプション
     */
    public TCostDriverReference(String caption) {
        super(caption);
    }

    /**
     * コンストラクタ
     */
    public TCostDriverReference() {
        super();
    }

    /**
     * コンストラクタ
     *
     * @param style スタイル
     */
    public TCostDriverReference(TYPE style) {
        super(style);
    }

    /**
     * コンストラクタ
     *
     * @param style スタイル
     * @param caption キャプション
     */
    public TCostDriverReference(TYPE style, String caption) {
        super(style, caption);
    }

    /**
     * コントローラの作成 継承したくなった時用に切り出した。
     */
    protected TCostDriverReferenceController createController() {
        // Called from the field initializer, so it runs once per instance right after the
        // superclass constructor returns, whichever constructor was used.
        return new TCostDriverReferenceController(this);
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.gui.TAppletComponent#getController()
     */
    @Override
    protected TReferenceController getController() {
        return controller;
    }

    /**
     * 検索条件取得
     *
     * @return 検索条件
     */
    public CostDriverSearchCondition getSearchCondition() {
        // Returns the controller's live condition object. Changes made by the caller, such as the
        // code bounds set by the range component, affect later searches.
        return controller.getCondition();
    }

    /**
     * コストドライバ 取得
     *
     * @return CostDriver
     */
    public CostDriver getEntity() {
        return controller.getEntity();
    }

    /**
     * コストドライバ 設定
     *
     * @param costDriver
     */
    public void setEntity(CostDriver costDriver) {
        controller.setEntity(costDriver);
    }

    /**
     * コストドライバ情報検索
     */
    public void refleshEntity() {
        // Looks up the code currently typed and shows its data, or clears the field when nothing
        // matches.
        controller.refleshEntity();
    }

}
