package jp.co.zaltefen.trans2.vs.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 証券範囲参照のコンポーネント
 */
public class TValuableSecuritiesReferenceRange extends TReferenceRange {

    /** シリアルバージョンＩＤ */
    private static final long serialVersionUID = 3006979451816244850L;

    /** 証券範囲(自) */
    public TValuableSecuritiesReference ctrlVsRefFrom;

    /** 証券範囲(至) */
    public TValuableSecuritiesReference ctrlVsRefTo;

    /**
     * 各種コンポーネント初期化<BR>
     */
    public void initComponents() {

        // 証券参照フィールドのインスタンス生成

        this.ctrlVsRefFrom = new TValuableSecuritiesReference();
        // Both fields are created here. init registers listeners on them and must run afterwards.
        this.ctrlVsRefTo = new TValuableSecuritiesReference();

    }

    /**
     * 各種コンポーネント初期化後の処理
     */
    protected void init() {

        // 開始Field用
        ctrlVsRefFrom.addCallBackListener(new TCallBackListener() {

            // A value picked in From becomes the lower bound of To's search list.
            @Override
            public void after() {
                // 終了Fieldのコードを比較用にセット
                ctrlVsRefTo.getSearchCondition().setVsIDFrom(ctrlVsRefFrom.getCode());
            }
        });

        // 終了Field用
        ctrlVsRefTo.addCallBackListener(new TCallBackListener() {

            // A value picked in To becomes the upper bound of From's search list. Typed-code
            // lookups clear both bounds.
            @Override
            public void after() {
                // 開始Fieldのコードを比較用にセット
                ctrlVsRefFrom.getSearchCondition().setVsIDTo(ctrlVsRefTo.getCode());
            }
        });

    }

    /**
     * 開始Fieldに有価証券参照Fieldを返す
     * 
     * @return FieldFrom
     */
    public TReference getFieldFrom() {
        return ctrlVsRefFrom;
    }

    /**
     * 終了Fieldに有価証券参照Fieldを返す
     * 
     * @return FieldTo
     */
    public TReference getFieldTo() {
        return ctrlVsRefTo;
    }

}
