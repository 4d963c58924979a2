/*
 * Pairs two category reference fields as a From/To code range. initComponents creates both fields,
 * and init, which relies on them already existing, hooks each field's callback so that a chosen
 * code bounds the other field's search.
 */
package jp.co.zaltefen.trans2.vs.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 有価証券種類コードの範囲指定コンポーネント
 */
public class TVsCategoryReferenceRange extends TReferenceRange {

    private static final long serialVersionUID = 3006979451816244850L;

    /** 有価証券種類コード */
    public TVsCategoryReference ctrlVsCategoryRefFrom;

    /** 有価証券種類コード */
    public TVsCategoryReference ctrlVsCategoryRefTo;

    /**
     * コンストラクタ
     */
    public TVsCategoryReferenceRange() {
        super();
    }

    /**
     * 画面項目の生成を行う。
     */
    public void initComponents() {

        // 有価証券種類コード
        ctrlVsCategoryRefFrom = new TVsCategoryReference();

        // 有価証券種類コード
        ctrlVsCategoryRefTo = new TVsCategoryReference();
    }

    /**
     * 画面項目の生成後に必要な設定を行う。
     */
    @Override
    protected void init() {

        // After the From field's callback fires with, for example, code A01, the To field's search
        // condition gets A01 as its lower bound.
        ctrlVsCategoryRefFrom.addCallBackListener(new TCallBackListener() {

            public void after() {
                // 範囲検索の条件を更新（To-->From）
                ctrlVsCategoryRefTo.getSearchCondition().setCodeFrom(ctrlVsCategoryRefFrom.getCode());
            }
        });

        // The mirror rule: the To field's code becomes the upper bound of the From field's search,
        // so each condition reflects the other field's code as of that field's last callback.
        ctrlVsCategoryRefTo.addCallBackListener(new TCallBackListener() {

            public void after() {
                // 範囲検索の条件を更新（From-->To）
                ctrlVsCategoryRefFrom.getSearchCondition().setCodeTo(ctrlVsCategoryRefTo.getCode());
            }
        });
    }

    /**
     * Fromのフィールドを返す
     * 
     * @return FromのTReference
     */
    public TReference getFieldFrom() {
        return this.ctrlVsCategoryRefFrom;
    }

    /**
     * Toのフィールドを返す
     * 
     * @return ToのTReference
     */
    public TReference getFieldTo() {
        return this.ctrlVsCategoryRefTo;
    }
}
