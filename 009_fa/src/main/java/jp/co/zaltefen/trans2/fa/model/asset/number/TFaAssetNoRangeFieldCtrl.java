/*
 * Links the begin and end reference fields of a TFaAssetNoRangeField so that the asset chosen in
 * each one bounds the search of the other. init must run after the panel's components exist. It
 * registers one callback on each field. Each callback fires after any value change on its own
 * field and either copies the full asset number and sub-number into the opposite field's search
 * condition or clears them.
 */
package jp.co.zaltefen.trans2.fa.model.asset.number;

import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資産番号範囲指定コントロール
 */
public class TFaAssetNoRangeFieldCtrl {

    /** field */
    protected TFaAssetNoRangeField field;

    /**
     * @param field 資産番号範囲指定フィールド
     */
    public TFaAssetNoRangeFieldCtrl(TFaAssetNoRangeField field) {
        this.field = field;
    }

    /**
     * 初期化
     */
    public void init() {
        // Both reference controllers get setInputVerify(false) before the callbacks are attached.
        field.getBeginField().getController().setInputVerify(false);
        field.getEndField().getController().setInputVerify(false);

        // 開始資産のコールバック
        field.getBeginField().addCallControl(new CallBackListener() {

            public void after() {
                // Only a complete pair counts. With either part empty, both "from" values on the
                // end field's condition go back to null, so no bound remains from an earlier
                // choice.
                if (!Util.isNullOrEmpty(field.getBeginField().assetNoField.getValue())
                    && !Util.isNullOrEmpty(field.getBeginField().assetSubNoField.getValue())) {
                    // The begin asset becomes the lower bound of the end field's search. For
                    // example, begin 0001-02 sets the from values to 0001 and 02.
                    field.getEndField()
                        .getController()
                        .getCondition()
                        .setAssetNoFrom(field.getBeginField().assetNoField.getValue());
                    field.getEndField().getController().getCondition().setAssetSubNoFrom(
                                                                                         field.getBeginField().assetSubNoField.getValue());
                } else {
                    field.getEndField().getController().getCondition().setAssetNoFrom(null);
                    field.getEndField().getController().getCondition().setAssetSubNoFrom(null);
                }
            }
        });

        // 終了資産のコールバック
        field.getEndField().addCallControl(new CallBackListener() {

            public void after() {
                // Mirror of the begin callback: a complete end asset sets the begin field's upper
                // bound; otherwise both "to" values are cleared.
                if (!Util.isNullOrEmpty(field.getEndField().assetNoField.getValue())
                    && !Util.isNullOrEmpty(field.getEndField().assetSubNoField.getValue())) {
                    field.getBeginField().getController().getCondition().setAssetNoTo(
                                                                                      field.getEndField().assetNoField.getValue());
                    field.getBeginField()
                        .getController()
                        .getCondition()
                        .setAssetSubNoTo(field.getEndField().assetSubNoField.getValue());
                } else {
                    field.getBeginField().getController().getCondition().setAssetNoTo(null);
                    field.getBeginField().getController().getCondition().setAssetSubNoTo(null);
                }
            }
        });
    }

}
