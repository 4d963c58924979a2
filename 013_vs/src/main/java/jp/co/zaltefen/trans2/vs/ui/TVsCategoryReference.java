/*
 * Reference field for securities category codes whose entity, search condition and name refresh
 * are all held by a TVsCategoryReferenceController. Every constructor funnels into the (type,
 * title) one, with a button type and an empty title as defaults when they are not given. That
 * constructor creates the controller right after the base constructor returns, and the getters and
 * setters then read and write through it.
 */
package jp.co.zaltefen.trans2.vs.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategorySearchCondition;

/**
 * 有価証券種類コード参照コンポーネント
 */
public class TVsCategoryReference extends TReference {

    /** コントローラ */
    protected TVsCategoryReferenceController controller;

    /**
     * コンストラクタ
     */
    public TVsCategoryReference() {
        this(TYPE.BUTTON, "");
    }

    /**
     * コンストラクタ
     * 
     * @param title タイトル
     */
    public TVsCategoryReference(String title) {
        this(TYPE.BUTTON, title);
    }

    /**
     * コンストラクタ
     * 
     * @param type
     */
    public TVsCategoryReference(TYPE type) {
        this(type, "");
    }

    /**
     * コンストラクタ
     * 
     * @param type
     * @param title タイトル
     */
    public TVsCategoryReference(TYPE type, String title) {
        super(type, title);
        // createController() is public and overridable, so a subclass can supply its own
        // controller; controller stays null until this line runs.
        controller = createController();
    }

    /**
     * このコンポーネントに対応したコントローラのインスタンスを返す
     * 
     * @return コントローラのインスタンス
     */
    public TVsCategoryReferenceController createController() {
        return new TVsCategoryReferenceController(this);
    }

    /**
     * コントローラを返す
     * 
     * @return コントローラ
     */
    @Override
    public TReferenceController getController() {
        return controller;
    }

    /**
     * 検索条件を返す
     * 
     * @return 検索条件
     */
    public SecuritiesCategorySearchCondition getSearchCondition() {
        // TVsCategoryReferenceRange sets code bounds on the condition returned here to limit this
        // field's lookup.
        return controller.getCondition();
    }

    /**
     * エンティティを返す
     * 
     * @return Entity
     */
    public SecuritiesCategory getEntity() {
        return controller.getEntity();
    }

    /**
     * エンティティをセットする。
     * 
     * @param currency Entity
     */
    public void setEntity(SecuritiesCategory currency) {
        controller.setEntity(currency);
    }

    /**
     * IDREFの最大桁数を返す
     * 
     * @return IDREFの最大桁数
     */
    @Override
    protected int getCodeLength() {
        return 10;
    }

    /**
     * 画面に保持しているコードから再び名称を参照する
     */
    @Override
    public void refleshEntity() {
        controller.refleshEntity();
    }

}
