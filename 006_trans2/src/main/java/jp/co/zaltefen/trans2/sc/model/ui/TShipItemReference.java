/*
 * Ship item reference field whose controller is created once and handles every entity, condition
 * and lookup call made on the field.
 */
package jp.co.zaltefen.trans2.sc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItem;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemSearchCondition;

/**
 * 品目マスタ参照コンポーネント
 */
public class TShipItemReference extends TReference {

    /**
     * Controller
     */
    protected TShipItemReferenceController controller;

    /**
     * コンストラクタ.
     */
    public TShipItemReference() {

        initController();
    }

    /**
     * コントローラーを初期化
     */
    protected void initController() {

        // Guarded so that later calls keep the existing controller and its state.
        if (controller == null) {
            controller = new TShipItemReferenceController(this);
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
     * 品目マスタの検索条件を取得する.
     * 
     * @return 品目マスタ
     */
    public ShipItemSearchCondition getSearchCondition() {
        return controller.getCondition();
    }

    /**
     * 品目マスタ(管理用)を取得する.
     * 
     * @return 品目マスタ(管理用)
     */
    public ShipItem getEntity() {
        return controller.getEntity();
    }

    /**
     * 品目マスタ(管理用)を設定する.
     * 
     * @param shipItem 品目マスタ(管理用)
     */
    public void setEntity(ShipItem shipItem) {
        controller.setEntity(shipItem);
    }

    /**
     * 会社コードを設定
     * 
     * @param companyCode 会社コード
     */
    public void setCompanyCode(String companyCode) {
        // Unlike the group reference, the company code is written straight into the controller's
        // search condition, so the field keeps no copy of it.
        getSearchCondition().setCompanyCode(companyCode);
    }

    /**
     * コード確定時に内容を再判定し内容を最新化して取得する
     */
    public void refleshEntity() {
        // Re-runs the controller's lookup for the code currently in the field.
        controller.refleshEntity();
    }
}
