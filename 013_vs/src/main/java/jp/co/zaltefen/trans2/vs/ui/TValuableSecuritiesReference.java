package jp.co.zaltefen.trans2.vs.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.logic.VsSearchCondition;

/**
 * 有価証券参照
 */
public class TValuableSecuritiesReference extends TReference {

    /** コントローラ */
    protected TValuableSecuritiesReferenceController controller;

    /**
     * コンストラクタ<BR>
     * DrilldownDataTypeがTYPE.BUTTON型 タイトル引数無し
     */
    public TValuableSecuritiesReference() {
        // Defaults to the button type with an empty title.
        this(TYPE.BUTTON, "");
    }

    /**
     * コンストラクタ<BR>
     * DrilldownDataTypeがTYPE.BUTTON型
     * 
     * @param title TitledBorder表示用のTitle文字列 有無が混在の場合は無しで
     */
    public TValuableSecuritiesReference(String title) {
        this(TYPE.BUTTON, title);
    }

    /**
     * コンストラクタ<BR>
     * タイトル引数無し
     * 
     * @param type DrilldownDataType
     */
    public TValuableSecuritiesReference(TYPE type) {
        this(type, "");
    }

    /**
     * コンストラクタ<BR>
     * 
     * @param type DrilldownDataType
     * @param title TitledBorder表示用のTitle文字列 有無が混在の場合は無しで
     */
    public TValuableSecuritiesReference(TYPE type, String title) {
        super(type, title);
        // Runs after the super constructor. A subclass override of createController runs before
        // that subclass's own field initialisers.
        controller = createController();

        // 名称フィールドはスパンさせない
        controller.setShow3rdColumn(false);
    }

    /**
     * コントローラを生成する（継承クラスでOverrideすることを想定）
     * 
     * @return TValuableSecuritiesReferenceController
     */
    public TValuableSecuritiesReferenceController createController() {
        return new TValuableSecuritiesReferenceController(this);
    }

    /**
     * コントローラを返す
     * 
     * @return TValuableSecuritiesReferenceController
     */
    public TReferenceController getController() {
        return controller;
    }

    /**
     * 検索条件を返す
     * 
     * @return VsSearchCondition
     */
    public VsSearchCondition getSearchCondition() {
        return controller.getCondition();
    }

    /**
     * Getter
     * 
     * @return 有価証券エンティティ
     */
    public ValuableSecurities getEntity() {
        return controller.getEntity();
    }

    /**
     * コードのMAX長を返す
     * 
     * @return コードのMAX長
     */
    protected int getCodeLength() {
        // Codes are limited to 10 characters.
        return 10;
    }

    /**
     * Setter
     * 
     * @param vs 設定する有価証券エンティティ
     */
    public void setEntity(ValuableSecurities vs) {
        controller.setEntity(vs);
    }

    /**
     * エンティティの情報を最新に更新する
     */
    public void refleshEntity() {
        // Looks the current code up again. An empty or unknown code clears the field through
        // setEntity(null).
        controller.refleshEntity();
    }

}
