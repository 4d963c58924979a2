package jp.co.zaltefen.trans2.fa.model.asset.number;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.fa.logic.info.FaAssetSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;

/**
 * 資産番号入力項目コントロール
 */
public class TFaAssetNoFieldCtrl extends TController {

    /** FA管理マスタ（資産） */
    protected FaControll faControllBean = null;

    /** 資産検索条件 */
    protected FaAssetSearchCondition condition = null;

    /** field */
    protected TFaAssetNoField field = null;

    /**
     * コンストラクタ
     * @param field 資産番号入力項目
     */
    public TFaAssetNoFieldCtrl(TFaAssetNoField field) {
        super();
        this.init(field);
    }

    /**
     * 初期化
     * @param field 資産番号入力項目
     */
    protected void init(TFaAssetNoField field) {
        // 検索条件初期化
        condition = new FaAssetSearchCondition();
        // The control master is read for the company of the logged-in user.
        condition.setKaiCode(super.getLoginUserCompanyCode());
        // FA管理マスタ（資産）
        faControllBean = getFaControll(condition.getKaiCode());
        // コンポーネント
        this.field = field;
        // This runs while the field is still being constructed, when the master was obtained.
        if (faControllBean != null) {
            this.field.initComponent(faControllBean);
        }
    }

    /**
     * FA管理マスタを取得します。
     * @param kaiCode 会社コード
     * @return FA管理マスタ（取得できない場合はnull）
     */
    protected FaControll getFaControll(String kaiCode) {
        try {
            // Any failure of the request returns null instead of throwing, so callers must handle
            // a null master.
            return (FaControll) request(FaControllInfoManager.class, "getFaControllInfo", new Object[] { kaiCode });
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 資産検索条件VOを返します。
     * @return 資産検索条件VO
     */
    public FaAssetSearchCondition getCondition() {
        return condition;
    }

    /**
     * 資産検索条件VOを設定します。
     * @param condition 資産検索条件VO
     */
    public void setCondition(FaAssetSearchCondition condition) {
        this.condition = condition;
    }

    /**
     * FA管理マスタを返します。
     * @return FA管理マスタ
     */
    public FaControll getFaControllBean() {
        return faControllBean;
    }

    /**
     * FA管理マスタを設定します。
     * @param faControllBean FA管理マスタ
     */
    public void setFaControllBean(FaControll faControllBean) {
        this.faControllBean = faControllBean;
    }

    /**
     * 資産番号自動採番の場合、入力不可にする
     */
    public void setEditableAuto() {
        // With no master loaded the editable state is left as it is. When asset numbers are
        // assigned automatically, the field becomes read-only.
        if (faControllBean != null) {
            field.setEditable(!faControllBean.isTrueAssetNoAuto());
        }
    }
}
