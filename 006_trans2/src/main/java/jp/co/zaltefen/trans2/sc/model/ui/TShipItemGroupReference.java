/*
 * Holds the ship item group reference field and a company code that its controller reads on every
 * verify and search; the controller is created once, and all entity and condition calls are passed
 * to it.
 */
package jp.co.zaltefen.trans2.sc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroup;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroupSearchCondition;

/**
 * 品目グループ参照コンポーネント
 */
public class TShipItemGroupReference extends TReference {

    /**
     * Controller
     */
    protected TShipItemGroupReferenceController controller;

    /** 会社コード */
    public String companyCode;

    /**
     * コンストラクタ.
     */
    public TShipItemGroupReference() {

        initController();
    }

    /**
     * コンストラクタ.
     * 
     * @param companyCode 会社コード
     */
    public TShipItemGroupReference(String companyCode) {
        // This constructor sets the company code and then creates the controller.
        this.companyCode = companyCode;
        initController();
    }

    /**
     * 会社コードを設定する.
     * 
     * @param companyCode 会社コード
     */
    public void setCompanyCode(String companyCode) {
        // The controller reads this field whenever it verifies or searches, so a new code takes
        // effect on the next lookup without rebuilding the controller.
        this.companyCode = companyCode;
    }

    /**
     * コントローラーを初期化
     */
    protected void initController() {

        // Guarded so that repeated calls keep the same controller, which holds the entity and the
        // search condition.
        if (controller == null) {
            controller = new TShipItemGroupReferenceController(this);
        }
    }

    /**
     * コントローラーの取得
     */
    @Override
    public TReferenceController getController() {
        return controller;
    }

    /**
     * 品目グループの検索条件を取得する.
     * 
     * @return 品目グループ
     */
    public ShipItemGroupSearchCondition getSearchCondition() {
        return controller.getCondition();
    }

    /**
     * 品目グループ(管理用)を取得する.
     * 
     * @return 品目グループ(管理用)
     */
    public ShipItemGroup getEntity() {
        return controller.getEntity();
    }

    /**
     * 品目グループ(管理用)を設定する.
     * 
     * @param shipItem 品目グループ(管理用)
     */
    public void setEntity(ShipItemGroup shipItem) {
        controller.setEntity(shipItem);
    }

    /**
     * コード確定時に内容を再判定し内容を最新化して取得する
     */
    public void refleshEntity() {
        // Re-runs the exact-code lookup for the typed code; the field is cleared when nothing
        // matches.
        controller.refleshEntity();
    }
}
