/*
 * Holds the selector's state logic. The constructor stores the panel and runs init, which selects
 * Include, so isSelectedInclude reports true until the user picks Exclude.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.client.TController;

/**
 * コントローラ
 */
public class TPcAdjustJournalSelectorController extends TController {

    /** フィールド */
    protected TPcAdjustJournalSelector field;

    /**
     * コンストラクタ
     * 
     * @param field
     */
    public TPcAdjustJournalSelectorController(TPcAdjustJournalSelector field) {
        this.field = field;
        init();
    }

    /**
     * ﾌｨｰﾙﾄﾞの状態の初期化
     */
    public void init() {
        // 含めるを選択状態にする
        field.rdoInclude.setSelected(true);
    }

    /**
     * 含めるが選択された場合trueを返す
     * @return 含めるが選択された場合true
     */
    public boolean isSelectedInclude() {
        return field.rdoInclude.isSelected();
    }
}
